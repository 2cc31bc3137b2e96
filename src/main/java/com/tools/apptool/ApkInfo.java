/*
 * Holds the details of one app package as plain mutable fields, each set through its own setter.
 * No setter checks or converts its value, so a field the caller never sets stays null, 0 or false.
 */
package com.tools.apptool;

import android.graphics.drawable.Drawable;

public class ApkInfo {
    private String name;
    private String packageName;
    private String versionName;
    private Drawable icon;
    private long size;
    /**
     * Kept exactly as given; nothing here checks that the path exists or that size matches it.
     */
    private String path;
    private boolean userApp;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getVersionName() { return versionName; }
    public void setVersionName(String versionName) { this.versionName = versionName; }
    public Drawable getIcon() { return icon; }
    public void setIcon(Drawable icon) { this.icon = icon; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public void setUserApp(boolean userApp) { this.userApp = userApp; }
}
