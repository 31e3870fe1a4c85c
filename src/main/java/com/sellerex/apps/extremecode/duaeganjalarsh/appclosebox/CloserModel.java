/*
 * Plain holder for one listed app: display name, link opened on tap, icon drawable id.
 */
package com.sellerex.apps.extremecode.duaeganjalarsh.appclosebox;

public class CloserModel {
    public int icon;
    public String appLink;
    public String appName;

    public CloserModel(String name, String link, int iconIs) {
        icon = iconIs;
        appLink = link;
        appName = name;
    }

}
