// Stand-in for the maker's clean module (com.android_x.base_clean), which is not served: a junk group
// (an app, an APK, memory...) with its items. subGarbages are the items cleaned; subItems are the
// children the group shows when expanded in a list.
package com.android_x.base_clean.newclean.bean;

import java.util.ArrayList;
import java.util.List;

public class OneLevelGarbageInfo {
    private String appGarbageName;
    private String appPackageName;
    private String garbageCatalog;
    private String descp;
    private String versionName;
    private int versionCode;
    private long totalSize;
    private boolean allChecked;
    private GarbageType garbageType;
    private List<SecondLevelGarbageInfo> subGarbages = new ArrayList<>();
    private List<SecondLevelGarbageInfo> subItems;

    public String getAppGarbageName() { return appGarbageName; }
    public void setAppGarbageName(String appGarbageName) { this.appGarbageName = appGarbageName; }
    public String getAppPackageName() { return appPackageName; }
    public void setAppPackageName(String appPackageName) { this.appPackageName = appPackageName; }
    public String getGarbageCatalog() { return garbageCatalog; }
    public void setGarbageCatalog(String garbageCatalog) { this.garbageCatalog = garbageCatalog; }
    public String getDescp() { return descp; }
    public void setDescp(String descp) { this.descp = descp; }
    public void setVersionName(String versionName) { this.versionName = versionName; }
    public void setVersionCode(int versionCode) { this.versionCode = versionCode; }
    public long getTotalSize() { return totalSize; }
    public void setTotalSize(long totalSize) { this.totalSize = totalSize; }
    public boolean isAllChecked() { return allChecked; }
    public void setAllChecked(boolean allChecked) { this.allChecked = allChecked; }
    public GarbageType getGarbageType() { return garbageType; }
    public void setGarbageType(GarbageType garbageType) { this.garbageType = garbageType; }
    public List<SecondLevelGarbageInfo> getSubGarbages() { return subGarbages; }
    public void setSubGarbages(List<SecondLevelGarbageInfo> subGarbages) { this.subGarbages = subGarbages; }

    public void addSecondGarbage(SecondLevelGarbageInfo item) {
        subGarbages.add(item);
    }

    public void addSubItem(SecondLevelGarbageInfo item) {
        if (subItems == null) {
            subItems = new ArrayList<>();
        }
        subItems.add(item);
    }

    public List<SecondLevelGarbageInfo> getSubItems() { return subItems; }
}
