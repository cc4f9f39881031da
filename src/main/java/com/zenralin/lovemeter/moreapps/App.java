package com.zenralin.lovemeter.moreapps;

/**
 * An app of the app wall: its page URL, and the name, description and cover image read from it.
 */
public class App {

    private String id;
    private String url;
    private String name;
    private String description;
    private String imgUrl;

    public App(String id, String url, String name, String description) {
        this.id = id;
        this.url = url;
        this.name = name;
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
