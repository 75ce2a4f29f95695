/*
 * Carries the form fields sent with the auth-code and registration requests: mobile, password,
 * request type, client tag, token, tt, vcode and three id values. Every setter returns the same
 * instance, so callers chain them. RegisterPresenter writes token and tt from the token reply into
 * the body before passing it on. The body is changed in place rather than copied, so a caller that
 * keeps its reference sees those written values.
 */
package com.solrotra.client.app.app.login;

import java.io.Serializable;

public class RegisterBody implements Serializable {

    /**
     * mobile : 手机号
     * pwd : 密码
     * type : 请求类型，如"reg"
     * client : 终端标识
     * token : 注册token
     * tt : tt值
     * vcode : 验证码
     * cch_id : cch_id参数
     * app_id : app_id参数
     * md_id : md_id参数
     */

    private String mobile;
    private String pwd;
    private String type;
    private String client;
    private String token;
    private String tt;
    private String vcode;
    /**
     * These underscore field names differ from their camel-case accessors, such as getCchId and
     * setCchId, so renaming one does not rename the other.
     */
    private String cch_id;
    private String app_id;
    private String md_id;

    public String getMobile() {
        return mobile;
    }

    /**
     * Returns this so a chain such as setMobile(m).setPwd(p) fills the body in one expression; no
     * copy is made at any step.
     */
    public RegisterBody setMobile(String mobile) {
        this.mobile = mobile;

        return this;
    }

    public String getPwd() {
        return pwd;
    }

    public RegisterBody setPwd(String pwd) {
        this.pwd = pwd;

        return this;
    }

    public String getType() {
        return type;
    }

    /**
     * RegisterPresenter sets this to "reg" before the auth-code request, while the registration
     * path keeps whatever the caller set.
     */
    public RegisterBody setType(String type) {
        this.type = type;

        return this;
    }

    public String getClient() {
        return client;
    }

    public RegisterBody setClient(String client) {
        this.client = client;

        return this;
    }

    public String getToken() {
        return token;
    }

    public RegisterBody setToken(String token) {
        this.token = token;

        return this;
    }

    public String getTt() {
        return tt;
    }

    public RegisterBody setTt(String tt) {
        this.tt = tt;

        return this;
    }

    public String getVcode() {
        return vcode;
    }

    public RegisterBody setVcode(String vcode) {
        this.vcode = vcode;

        return this;
    }

    public String getCchId() {
        return cch_id;
    }

    public RegisterBody setCchId(String cch_id) {
        this.cch_id = cch_id;

        return this;
    }

    public String getAppId() {
        return app_id;
    }

    public RegisterBody setAppId(String app_id) {
        this.app_id = app_id;

        return this;
    }

    public String getMdId() {
        return md_id;
    }

    public RegisterBody setMdId(String md_id) {
        this.md_id = md_id;

        return this;
    }

    /**
     * Every field but the password prints as stored, token and vcode included. A null password
     * prints as null, and any other value, even an empty string, prints as ***.
     */
    @Override
    public String toString() {
        // 密码不输出明文，避免出现在日志中
        return "RegisterBody{" +
                "mobile='" + mobile + '\'' +
                ", pwd='" + (pwd == null ? null : "***") + '\'' +
                ", type='" + type + '\'' +
                ", client='" + client + '\'' +
                ", token='" + token + '\'' +
                ", tt='" + tt + '\'' +
                ", vcode='" + vcode + '\'' +
                ", cch_id='" + cch_id + '\'' +
                ", app_id='" + app_id + '\'' +
                ", md_id='" + md_id + '\'' +
                '}';
    }
}
