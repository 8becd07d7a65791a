// Stand-in for the file-manager library ZFileManager (com.zp.z_file), which is not served: one entry of a
// folder listing.
package com.zp.z_file.content

data class ZFileBean(
    var fileName: String = "",
    var isFile: Boolean = true,
    var filePath: String = "",
    /** Last modified time, in milliseconds, as text. */
    var originalDate: String = "",
    /** Size in bytes. */
    var originaSize: Long = 0L
)
