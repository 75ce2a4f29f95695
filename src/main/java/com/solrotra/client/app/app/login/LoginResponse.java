/*
 * Serializable reply of the login call: an integer code, a message and a nested LoginData holding
 * two token strings. LoginPresenter treats code 200 as success and passes getData to the view.
 */
package com.solrotra.client.app.app.login;

import java.io.Serializable;

public class LoginResponse implements Serializable {

    private int code;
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
        return "LoginBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * The accessors expose the two fields as token and second token. toString prints the field
     * names under the label DataBean, just as the outer class prints LoginBean.
     */
    public static class LoginData implements Serializable {

        private String _XH_U;
        private String _XH_U_CL;

        public String getToken() {
            return _XH_U;
        }

        public void setToken(String token) {
            this._XH_U = token;
        }

        public String getSecondToken() {
            return _XH_U_CL;
        }

        public void setSecondToken(String secondToken) {
            this._XH_U_CL = secondToken;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "_XH_U='" + _XH_U + '\'' +
                    ", _XH_U_CL='" + _XH_U_CL + '\'' +
                    '}';
        }
    }
}
