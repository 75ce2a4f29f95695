/*
 * Result of the like request. code, msg and data hold the response envelope, which the presenter
 * checks for code 200. mainCommentId and type are set through the only constructor or through the
 * setters.
 */
package com.solrotra.client.app.app.detail.details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GameDetailLikeResult implements Serializable {

    private int code;

    private String msg;

    /**
     * Kept as an untyped Object, so any shape the response carries is stored without conversion
     * and callers must cast it themselves.
     */
    @SerializedName("data")
    private Object data;

    private String mainCommentId;

    private int type;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * There is no no-arg constructor; instances built in code must supply the comment id and the
     * like type.
     */
    public GameDetailLikeResult(String mainCommentId, int type){
        this.mainCommentId = mainCommentId;
        this.type = type;
    }

    public String getMainCommentId() {
        return mainCommentId;
    }

    public void setMainCommentId(String mainCommentId) {
        this.mainCommentId = mainCommentId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
