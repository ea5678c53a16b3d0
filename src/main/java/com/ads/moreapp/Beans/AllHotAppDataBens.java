package com.ads.moreapp.Beans;

/**
 * One promoted ("hot") app. The text fields are never null: the store and the bundled entries
 * give "" where a value is missing.
 */
public class AllHotAppDataBens {
    /**
     * The fields follow the hot_apps columns of OurAppDatabaseAdapter and the keys of the bundled
     * asset entries, spellings such as shortDiscription included.
     */
    private final String aId, appName, packageName, logo, primaryLogos, shortDiscription, downloads,
            views, promoBanner, ssbanner, tId;

    /**
     * Arguments come in hot_apps column order. getHotApps and getAssestImageArray both pass them
     * in that order, so reordering them here means changing both calls.
     */
    public AllHotAppDataBens(String aId, String appName, String packageName, String logo, String primaryLogos,
                             String shortDiscription, String downloads, String views, String promoBanner,
                             String ssbanner, String tId) {
        this.aId = aId;
        this.appName = appName;
        this.packageName = packageName;
        this.logo = logo;
        this.primaryLogos = primaryLogos;
        this.shortDiscription = shortDiscription;
        this.downloads = downloads;
        this.views = views;
        this.promoBanner = promoBanner;
        this.ssbanner = ssbanner;
        this.tId = tId;
    }

    public String getAId() {
        return aId;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getLogo() {
        return logo;
    }

    public String getPrimaryLogos() {
        return primaryLogos;
    }

    public String getShortDiscription() {
        return shortDiscription;
    }

    public String getDownloads() {
        return downloads;
    }

    public String getViews() {
        return views;
    }

    public String getPromoBanner() {
        return promoBanner;
    }

    public String getSsbanner() {
        return ssbanner;
    }

    /** A comma-separated list of tag ids, "" when the app has none. */
    public String getTId() {
        return tId;
    }
}
