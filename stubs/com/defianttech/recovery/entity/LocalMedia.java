// Stand-in for the maker's recovery engine (com.defianttech.recovery), which is not served: one found
// media item, a plain data class with the fields MediaScanner fills.
package com.defianttech.recovery.entity;

public class LocalMedia {
    public long id;
    public int mediaType;
    public boolean checked;
    public String fileName;
    public long duration;
    public boolean cut;
    public boolean compressed;
    public boolean original;
    public boolean longImage;
    public boolean hidden;
    public int position;
    public String mimeType;
    public long dateModified;
    /** Start of the month of dateModified: the group the item is shown in. */
    public long monthMillis;
    public int width;
    public int height;
    public int orientation;
    public String cutPath;
    public String parentFolderName;
    public String path;
    public String realPath;
    public long size;
    public boolean fromDocument;
    public boolean fromFallback;
    public long recoverOffset;
    public long recoverLength;
    public String sourceTag;
    public int globalIndex;
    public int indexInGroup;
    public int globalPosition;
}
