/*
 * Holds the parsed reply of the token request: an integer status code, a message string and a
 * nested data object with vcode, tt and token strings. RegisterPresenter treats a reply as usable
 * only when code is 200 and data is non-null. It then copies token and tt from the data into a
 * RegisterBody for the next request. Both classes are Serializable, so the reply and its nested
 * data serialize together.
 */
package com.solrotra.client.app.app.login;

import java.io.Serializable;

/**
 * 用于封装获取token请求返回的结果实体，包含状态码code、信息msg和数据data。
 */
public class LoginResult implements Serializable {

    /**
     * code : 200
     * msg :
     * data : {"vcode":"","tt":"","token":""}
     */
    //服务器返回的状态码
    private int code;
    //错误信息
    private String msg;
    private LoginData data;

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

    public LoginData getData() {
        return data;
    }

    public void setData(LoginData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // The label reads TokenBean, not the class name, so logs show this object under that name;
        // the data field prints through LoginData's own toString.
        return "TokenBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }


    /**
     * Also Serializable, because serializing a LoginResult also serializes its data field, and
     * that fails unless the field's type is serializable too.
     */
    public static class LoginData implements Serializable {
        /**
         * vcode :
         * tt :
         * token :
         */

        private String vcode;
        private String tt;
        private String token;

        public String getVcode() {
            return vcode;
        }

        public void setVcode(String vcode) {
            this.vcode = vcode;
        }

        public String getTt() {
            return tt;
        }

        public void setTt(String tt) {
            this.tt = tt;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "vcode='" + vcode + '\'' +
                    ", tt='" + tt + '\'' +
                    ", token='" + token + '\'' +
                    '}';
        }
    }
}
