/*
 * Wraps a server reply as an integer code, a message and one nested UserInfo payload, where all
 * ten UserInfo fields are Strings. MinePresenter reads getCode to decide success and passes
 * getData to the view. UserInfo implements Serializable, but the outer BaseResponse does not.
 */
package com.solrotra.client.app.app.home.mine;

import java.io.Serializable;

public class BaseResponse {

    /**
     * Status of the reply; MinePresenter accepts only 200, and any other value keeps the payload
     * from reaching the view.
     */
    private int code;

    private String msg;

    /**
     * Stays null unless setData is called, and MinePresenter forwards it to the view without a
     * null check.
     */
    private UserInfo data;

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

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }

    /**
     * Money amounts, levels and the percentage are all kept as text, so a caller must parse them
     * before doing arithmetic or comparisons.
     */
    public static class UserInfo implements Serializable {

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        /**
         * Accessor names are camel case while the fields keep underscores; for example,
         * getTotalMoney returns total_money.
         */
        public String getTotalMoney() {
            return total_money;
        }

        public void setTotalMoney(String total_money) {
            this.total_money = total_money;
        }

        public String getDiffMoney() {
            return diff_money;
        }

        public void setDiffMoney(String diff_money) {
            this.diff_money = diff_money;
        }

        public String getVipLevel() {
            return vip_level;
        }

        public void setVipLevel(String vip_level) {
            this.vip_level = vip_level;
        }

        public String getUpperLevel() {
            return upper_level;
        }

        public void setUpperLevel(String upper_level) {
            this.upper_level = upper_level;
        }

        /**
         * getPercent and setPercent read and write the field named precent.
         */
        public String getPercent() {
            return precent;
        }

        public void setPercent(String precent) {
            this.precent = precent;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getScoreBalance() {
            return score_balance;
        }

        public void setScoreBalance(String score_balance) {
            this.score_balance = score_balance;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        /**
         * Fields are declared after their accessors; Java does not depend on that order.
         */
        private String balance;

        private String total_money;

        private String diff_money;

        private String vip_level;

        private String upper_level;

        private String precent;

        private String nickname;

        private String avatar;

        private String score_balance;

        private String uname;

        /**
         * Output is labelled DataBean and uses the raw field names; a null field prints inside
         * quotes, e.g. balance='null'.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "balance='" + balance + '\'' +
                    ", total_money='" + total_money + '\'' +
                    ", diff_money='" + diff_money + '\'' +
                    ", vip_level='" + vip_level + '\'' +
                    ", upper_level='" + upper_level + '\'' +
                    ", precent='" + precent + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", score_balance='" + score_balance + '\'' +
                    ", uname='" + uname + '\'' +
                    '}';
        }
    }
}
