/*
 * Holds an app's name and icon URL, built from one feed entry and carried in the list that
 * DSAppWall hands to its adapter.
 */
package com.belvinex.dsappwall.model;

/**
 * One app of the app wall: its name and its icon's URL.
 */
public class Apps {
    private String appName;
    private String appIcon;

    public Apps(String appName, String appIcon) {
        this.appName = appName;
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppIcon() {
        return appIcon;
    }
}
