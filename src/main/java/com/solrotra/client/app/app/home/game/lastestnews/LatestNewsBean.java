/*
 * Holds one news entry: an id, a title, an image address and a web destination address. The
 * getters and setters are camelCase over snake_case fields. The class implements Serializable, so
 * an entry can go through Java serialization.
 */
package com.solrotra.client.app.app.home.game.lastestnews;

import java.io.Serializable;

public class LatestNewsBean implements Serializable {

    private String id;
    private String title;
    private String img_url;
    private String web_dst_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return img_url;
    }

    public void setImgUrl(String imgUrl) {
        this.img_url = imgUrl;
    }

    public String getWebDstUrl() {
        return web_dst_url;
    }

    public void setWebDstUrl(String webDstUrl) {
        this.web_dst_url = webDstUrl;
    }

    @Override
    public String toString() {
        // The id is printed without quotes, while the other three fields are wrapped in single
        // quotes.
        return "LatestNewsBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", img_url='" + img_url + '\'' +
                ", web_dst_url='" + web_dst_url + '\'' +
                '}';
    }
}
