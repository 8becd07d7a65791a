// Stand-in for the maker's clean module (com.android_x.base_clean), which is not served: one junk item
// (a folder or a cache) of a group.
package com.android_x.base_clean.newclean.bean;

public class SecondLevelGarbageInfo {
    private String garbageName;
    private String appGarbageName;
    private String packageName;
    private String filecatalog;
    private long garbageSize;
    private int filesCount;
    private boolean checked;
    private GarbageType garbageType;

    public String getGarbageName() { return garbageName; }
    public void setGarbageName(String garbageName) { this.garbageName = garbageName; }
    public String getAppGarbageName() { return appGarbageName; }
    public void setAppGarbageName(String appGarbageName) { this.appGarbageName = appGarbageName; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getFilecatalog() { return filecatalog; }
    public void setFilecatalog(String filecatalog) { this.filecatalog = filecatalog; }
    public long getGarbageSize() { return garbageSize; }
    public void setGarbageSize(long garbageSize) { this.garbageSize = garbageSize; }
    public int getFilesCount() { return filesCount; }
    public void setFilesCount(int filesCount) { this.filesCount = filesCount; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
    public GarbageType getGarbageType() { return garbageType; }
    public void setGarbageType(GarbageType garbageType) { this.garbageType = garbageType; }
}
