/*
 * Holds one server entry's start time and server name as strings. GameDetailGameServerBean uses it
 * both as the group header and as each child.
 */
package com.solrotra.client.app.app.detail.details;

import java.io.Serializable;

public class GameDetailGameServerChildBean implements Serializable {

    private String start_time;
    private String server_name;

    /**
     * The no-arg constructor leaves both fields null until the setters are called.
     */
    public GameDetailGameServerChildBean() {
    }

    /**
     * Fills both fields at once.
     */
    public GameDetailGameServerChildBean(String start_time, String server_name) {
        this.start_time = start_time;
        this.server_name = server_name;
    }

    public String getStartTime() {
        return start_time;
    }

    public void setStartTime(String start_time) {
        this.start_time = start_time;
    }

    public String getServerName() {
        return server_name;
    }

    public void setServerName(String server_name) {
        this.server_name = server_name;
    }

    @Override
    public String toString() {
        return "GameDetailGameServerChildBean{" +
                "start_time='" + start_time + '\'' +
                ", server_name='" + server_name + '\'' +
                '}';
    }
}
