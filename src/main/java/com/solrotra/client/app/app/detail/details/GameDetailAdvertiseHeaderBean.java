/*
 * Holds the width and height of an advertise header item as two plain int values, with accessors
 * and a toString that prints both.
 */
package com.solrotra.client.app.app.detail.details;

import java.io.Serializable;

public class GameDetailAdvertiseHeaderBean implements Serializable {

    /**
     * Both dimensions stay 0 until their setters are called.
     */
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public String toString() {
        return "GameDetailAdvertiseHeaderBean{" +
                "width=" + width +
                ", height=" + height +
                '}';
    }
}
