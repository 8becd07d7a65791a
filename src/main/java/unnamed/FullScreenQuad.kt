/*
 * Draws a quad that covers the whole clip space as a four-vertex triangle strip. Its vertices are
 * copied into a float buffer once, at construction.
 */
package unnamed

import android.opengl.GLES20
import java.nio.FloatBuffer

open class FullScreenQuad : GlDrawable() {
    companion object {
        @Deprecated("")
        val vertices = floatArrayOf(
            -1f, -1f, 1f, -1f,
            -1f, 1f, 1f, 1f
        )
    }

    private var vertexBuffer: FloatBuffer

    override fun getVertexBuffer(): FloatBuffer {
        return vertexBuffer
    }

    override fun draw() {
        ShapeCoords.checkGlError("glDrawArrays start")
        // The vertex count is the buffer limit divided by coordsPerVertex. For example, 8 floats
        // at 2 coordinates per vertex gives 4 vertices.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexBuffer.limit() / coordsPerVertex)
        ShapeCoords.checkGlError("glDrawArrays end")
    }

    init {
        val buf = ViewUtils.createFloatBuffer(vertices.size)
        buf.put(vertices)
        // clear() sets the position back to 0, so GL reads from the first vertex.
        buf.clear()
        vertexBuffer = buf
    }
}
