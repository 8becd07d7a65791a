/*
 * Checks the GL error state after an operation and throws a message that names the operation.
 */
package unnamed

import android.opengl.GLES20

/** GL helpers of the shapes. */
object ShapeCoords {
    /** Throws when the last GL call failed. */
    @JvmStatic
    fun checkGlError(op: String) {
        // glGetError returns one error flag and clears it, and must be called on the thread that
        // owns the GL context. For example, GL_INVALID_ENUM gives "draw: glError 0x500".
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) {
            throw RuntimeException("$op: glError 0x${Integer.toHexString(error)}")
        }
    }
}
