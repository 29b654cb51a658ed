/*
 * Plain data holder for a banner entry with an action, a type, payload data, an image URL and a
 * title, each stored exactly as given.
 */
package com.talvevo.carsaleassistant.ui.main.homepage;

public class BannerInfo {

    private String action;
    private String bannerType;
    private String data;
    private String imageUrl;
    private String title;

    public String getAction() {
        return action;
    }

    public String getBannerType() {
        return bannerType;
    }

    public String getData() {
        return data;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Unlike AppImage, none of these setters trims or otherwise changes its value.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
