/*
 * Carries the rating summary: the average score as a string and the number of ratings at each star
 * level. The header view doubles the score to a ten-point scale and sizes each level's bar against
 * the largest of the five counts.
 */
package com.solrotra.client.app.app.detail.comment;

import java.io.Serializable;

public class CommentScoreResponse implements Serializable {
    private int code;
    private String msg;
    private ScoreInfo data;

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

    public ScoreInfo getData() {
        return data;
    }

    public void setData(ScoreInfo data) {
        this.data = data;
    }

    public static class ScoreInfo implements Serializable {
        /**
         * Treated as zero by the header when null or empty; otherwise it must be a decimal string
         * that BigDecimal accepts.
         */
        private String score;
        /**
         * The header reads this without a null check, so it must be present whenever the header
         * draws the score.
         */
        private ScoreDistribution score_detail;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public ScoreDistribution getScoreDetail() {
            return score_detail;
        }

        public void setScoreDetail(ScoreDistribution scoreDetail) {
            this.score_detail = scoreDetail;
        }

        /**
         * Rating counts per star level. As primitive ints they are 0 unless set.
         */
        public static class ScoreDistribution implements Serializable {
            private int five;
            private int four;
            private int three;
            private int two;
            private int one;

            public int getFive() {
                return five;
            }

            public void setFive(int five) {
                this.five = five;
            }

            public int getFour() {
                return four;
            }

            public void setFour(int four) {
                this.four = four;
            }

            public int getThree() {
                return three;
            }

            public void setThree(int three) {
                this.three = three;
            }

            public int getTwo() {
                return two;
            }

            public void setTwo(int two) {
                this.two = two;
            }

            public int getOne() {
                return one;
            }

            public void setOne(int one) {
                this.one = one;
            }
        }
    }
}
