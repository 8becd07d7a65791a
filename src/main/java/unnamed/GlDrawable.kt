/*
 * Subclasses supply the vertex buffer and the drawing, and may override coordsPerVertex for
 * another vertex layout.
 */
package unnamed

import java.nio.FloatBuffer

/** A shape drawn with OpenGL from a vertex buffer. */
abstract class GlDrawable {
    /** Floats per vertex: x and y. */
    open val coordsPerVertex: Int = 2

    abstract fun getVertexBuffer(): FloatBuffer

    abstract fun draw()
}
