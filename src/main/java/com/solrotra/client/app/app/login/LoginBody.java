/*
 * Mutable request body for the login call, carrying the user name, the password, the token and tt
 * values from the token request, and the image captcha text.
 */
package com.solrotra.client.app.app.login;

public class LoginBody {
    private String vname;
    private String pwd;
    private String token;
    private String tt;
    private String vcode;

    public String getVname() {
        return vname;
    }

    /**
     * Setters return this so calls chain; LoginPresenter fills token and tt on the instance the
     * view passed in, so the caller's object is changed in place.
     */
    public LoginBody setVname(String vname) {
        this.vname = vname;
        return this;
    }

    public String getPwd() {
        return pwd;
    }

    public LoginBody setPwd(String pwd) {
        this.pwd = pwd;
        return this;
    }

    public String getToken() {
        return token;
    }

    public LoginBody setToken(String token) {
        this.token = token;
        return this;
    }

    public String getTt() {
        return tt;
    }

    public LoginBody setTt(String tt) {
        this.tt = tt;
        return this;
    }

    public String getVcode() {
        return vcode;
    }

    public LoginBody setVcode(String vcode) {
        this.vcode = vcode;
        return this;
    }

    @Override
    public String toString() {
        return "LoginBody{" +
                "vname='" + vname + '\'' +
                ", pwd='" + pwd + '\'' +
                ", token='" + token + '\'' +
                ", tt='" + tt + '\'' +
                ", vcode='" + vcode + '\'' +
                '}';
    }
}
