/*
 * Describes one gallery image as a Serializable object, so that a list of them can travel in the
 * "image_attr" intent extra read by ImagesActivity. Each setter returns this, so one image can be
 * built in a single chained expression. Only url has a getter.
 */
package com.solrotra.client.app.app.detail.details.gallery;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 图集中一张图片：地址及其缩略图在列表中的位置
 */
public class ImageAttr implements Serializable {

    private String thumbnailUrl;
    private String url;
    private int width;
    private int height;
    private int left;
    private int top;
    private HashMap<Integer, Integer> positionMap;

    public String getUrl() {
        return url;
    }

    public ImageAttr setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
        return this;
    }

    public ImageAttr setUrl(String url) {
        this.url = url;
        return this;
    }

    public ImageAttr setWidth(int width) {
        this.width = width;
        return this;
    }

    public ImageAttr setHeight(int height) {
        this.height = height;
        return this;
    }

    public ImageAttr setLeft(int left) {
        this.left = left;
        return this;
    }

    public ImageAttr setTop(int top) {
        this.top = top;
        return this;
    }

    public ImageAttr setPositionMap(HashMap<Integer, Integer> positionMap) {
        this.positionMap = positionMap;
        return this;
    }
}
