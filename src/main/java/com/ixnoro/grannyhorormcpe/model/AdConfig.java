/*
 * Holds the ad and promotion settings that Gson fills from the panel's JSON and that
 * AdConfigLoader stores and reads back. The getters only read fields, and setShowInstallMod is the
 * sole setter. Gson builds it through the implicit no-argument constructor, so the empty-string
 * defaults survive when a key is absent. A key sent as JSON null still leaves that field null.
 */
package com.ixnoro.grannyhorormcpe.model;

/**
 * Panel config, parsed from the panel's JSON, whose keys are the field names. The network fields
 * start empty, so a config without them loads no ads; the other fields stay null when absent.
 */
public class AdConfig {

    /**
     * Left null when the JSON lacks it, and setShowInstallMod can overwrite it after parsing.
     */
    private String showInstallMod;
    /**
     * The package whose store page the promotion links to; it stays null when absent.
     */
    private String promotedPackage;
    private String logoUrl;
    private String title;
    private String description;
    /**
     * Values used in the tests are ADMOB, FACEBOOK, STARTAPP and APPNEXT.
     */
    private String bannerNetwork = "";
    /**
     * Ad unit ids have no default and stay null when absent.
     */
    private String bannerAdUnitId;
    /**
     * Per the screen tests, this network is tried once after the primary banner fails to load.
     */
    private String fallbackBannerNetwork = "";
    private String fallbackBannerAdUnitId;
    private String interstitialNetwork = "";
    private String interstitialAdUnitId;
    private String fallbackInterstitialNetwork = "";
    private String fallbackInterstitialAdUnitId;
    private String installInterstitialNetwork = "";
    private String installInterstitialAdUnitId;

    public String getShowInstallMod() {
        return showInstallMod;
    }

    public String getPromotedPackage() {
        return promotedPackage;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getBannerNetwork() {
        return bannerNetwork;
    }

    public String getBannerAdUnitId() {
        return bannerAdUnitId;
    }

    public String getFallbackBannerNetwork() {
        return fallbackBannerNetwork;
    }

    public String getFallbackBannerAdUnitId() {
        return fallbackBannerAdUnitId;
    }

    public String getInterstitialNetwork() {
        return interstitialNetwork;
    }

    public String getInterstitialAdUnitId() {
        return interstitialAdUnitId;
    }

    public String getFallbackInterstitialNetwork() {
        return fallbackInterstitialNetwork;
    }

    public String getFallbackInterstitialAdUnitId() {
        return fallbackInterstitialAdUnitId;
    }

    public String getInstallInterstitialNetwork() {
        return installInterstitialNetwork;
    }

    public String getInstallInterstitialAdUnitId() {
        return installInterstitialAdUnitId;
    }

    public void setShowInstallMod(String showInstallMod) {
        this.showInstallMod = showInstallMod;
    }
}
