/*
 * Holds the init response: a status code, a message and a data part with three optional sections,
 * namely the ad handed to the home screen, the splash image with its click target, and the version
 * and update information. All classes are Serializable; WinBean is also Parcelable because
 * SplashActivity puts it in a Bundle for MainActivity. Fields keep snake_case names behind
 * camelCase accessors, and nothing is validated, so any section or field may be null.
 */
package com.solrotra.client.app.app.splash;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SplashBean implements Serializable {

    /**
     * SplashPresenter accepts the data only when this is 200; any other code goes straight to the
     * no-data path.
     */
    private int code;
    private String msg;
    /**
     * Passed unchanged to SplashActivity.showSplashData when code is 200.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "SplashBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * The three sections are independent and each may be absent; flick and version info are
     * checked for null before use, while win is passed on even when null.
     */
    public static class DataBean implements Serializable {

        /**
         * Handed to MainActivity as the "advertisement" extra.
         */
        private WinBean win;
        /**
         * Without it no splash image is loaded and clicks on the image are ignored.
         */
        private FlickInfoBean flick_info;
        /**
         * Without it the presenter treats the update type as 0.
         */
        private VersionInfoBean version_info;

        public FlickInfoBean getFlickInfo() {
            return flick_info;
        }

        public void setFlickInfo(FlickInfoBean flick_info) {
            this.flick_info = flick_info;
        }

        public WinBean getWin() {
            return win;
        }

        public void setWin(WinBean win) {
            this.win = win;
        }

        public VersionInfoBean getVersionInfo() {
            return version_info;
        }

        public void setVersionInfo(VersionInfoBean version_info) {
            this.version_info = version_info;
        }

        /**
         * Describes the latest build and how strongly to push it.
         */
        public static class VersionInfoBean implements Serializable {

            private String app_ver;
            /**
             * A String, although the request sends the version code as an int; downloadApk
             * searches the APK URL for it and appends it to file names.
             */
            private String app_vercode;
            /**
             * Must contain "/" and ".apk" for downloadApk to start anything.
             */
            private String version_url;
            private String update_desc;
            //0非强制更新 1强制更新
            private int update_type;

            public String getAppVer() {
                return app_ver;
            }

            public void setAppVer(String app_ver) {
                this.app_ver = app_ver;
            }

            public String getAppVercode() {
                return app_vercode;
            }

            public void setAppVercode(String app_vercode) {
                this.app_vercode = app_vercode;
            }

            public String getVersionUrl() {
                return version_url;
            }

            public void setVersionUrl(String version_url) {
                this.version_url = version_url;
            }

            public String getUpdateDesc() {
                return update_desc;
            }

            public void setUpdateDesc(String update_desc) {
                this.update_desc = update_desc;
            }

            /**
             * SplashPresenter shows no dialog for 0, the optional dialog for 2 and the forced
             * dialog for any other value, so 3 is treated as forced; SplashActivity blocks clicks
             * only for 1.
             */
            public int getUpdateType() {
                return update_type;
            }

            public void setUpdateType(int update_type) {
                this.update_type = update_type;
            }

            @Override
            public String toString() {
                return "VersionInfoBean{" +
                        "app_ver='" + app_ver + '\'' +
                        ", app_vercode='" + app_vercode + '\'' +
                        ", version_url='" + version_url + '\'' +
                        ", update_desc='" + update_desc + '\'' +
                        ", update_type=" + update_type +
                        '}';
            }
        }

        /**
         * Parcelable so it can ride in an Intent Bundle, and Serializable like the other beans.
         */
        public static class WinBean implements Parcelable, Serializable {

            private String id;
            private String img_url;
            private String img_origin_url;
            private int redirect_type;
            private String redirect_app;
            private String redirect_url;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImgUrl() {
                return img_url;
            }

            public void setImgUrl(String img_url) {
                this.img_url = img_url;
            }

            public String getImgOriginUrl() {
                return img_origin_url;
            }

            public void setImgOriginUrl(String img_origin_url) {
                this.img_origin_url = img_origin_url;
            }

            public int getRedirectType() {
                return redirect_type;
            }

            public void setRedirectType(int redirect_type) {
                this.redirect_type = redirect_type;
            }

            public String getRedirectApp() {
                return redirect_app;
            }

            public void setRedirectApp(String redirect_app) {
                this.redirect_app = redirect_app;
            }

            public String getRedirectUrl() {
                return redirect_url;
            }

            public void setRedirectUrl(String redirect_url) {
                this.redirect_url = redirect_url;
            }

            @Override
            public String toString() {
                return "WinBean{" +
                        "id='" + id + '\'' +
                        ", img_url='" + img_url + '\'' +
                        ", img_origin_url='" + img_origin_url + '\'' +
                        ", redirect_type=" + redirect_type +
                        ", redirect_app='" + redirect_app + '\'' +
                        ", redirect_url='" + redirect_url + '\'' +
                        '}';
            }

            /**
             * 0 because no file descriptors are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The write order must match the read order in WinBean(Parcel): five strings and one
             * int, with redirect_type fourth; swapping two lines here would shift every later
             * field.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.img_url);
                dest.writeString(this.img_origin_url);
                dest.writeInt(this.redirect_type);
                dest.writeString(this.redirect_app);
                dest.writeString(this.redirect_url);
            }

            /**
             * Needed because declaring the Parcel constructor removes the implicit no-argument
             * constructor.
             */
            public WinBean() {
            }

            /**
             * Reads the fields in exactly the order writeToParcel wrote them.
             */
            protected WinBean(Parcel in) {
                this.id = in.readString();
                this.img_url = in.readString();
                this.img_origin_url = in.readString();
                this.redirect_type = in.readInt();
                this.redirect_app = in.readString();
                this.redirect_url = in.readString();
            }

            /**
             * Android looks up this public static field by the name CREATOR to rebuild WinBean
             * from a Parcel, so renaming it breaks unparcelling.
             */
            public static final Creator<WinBean> CREATOR = new Creator<WinBean>() {
                @Override
                public WinBean createFromParcel(Parcel source) {
                    return new WinBean(source);
                }

                @Override
                public WinBean[] newArray(int size) {
                    // Only the array is allocated; its elements start as null.
                    return new WinBean[size];
                }
            };
        }

        /**
         * Describes the splash image and where a click on it leads.
         */
        public static class FlickInfoBean implements Serializable {

            private String id;
            private String fs_name;
            private String redirect_url;
            private String img_origin_url;
            /**
             * SplashActivity loads this twice: first through Glide to confirm it arrives, then
             * into the image view.
             */
            private String img_url;
            /**
             * 1 opens a game detail page using redirect_app, 2 opens a web page using
             * redirect_url, and any other value only opens the home screen.
             */
            private int redirect_type;
            private String redirect_app;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFsName() {
                return fs_name;
            }

            public void setFsName(String fs_name) {
                this.fs_name = fs_name;
            }

            public String getRedirectUrl() {
                return redirect_url;
            }

            public void setRedirectUrl(String redirect_url) {
                this.redirect_url = redirect_url;
            }

            public String getImgUrl() {
                return img_url;
            }

            public void setImgUrl(String img_url) {
                this.img_url = img_url;
            }

            public String getImgOriginUrl() {
                return img_origin_url;
            }

            public void setImgOriginUrl(String img_origin_url) {
                this.img_origin_url = img_origin_url;
            }

            public int getRedirectType() {
                return redirect_type;
            }

            public void setRedirectType(int redirect_type) {
                this.redirect_type = redirect_type;
            }

            public String getRedirectApp() {
                return redirect_app;
            }

            public void setRedirectApp(String redirect_app) {
                this.redirect_app = redirect_app;
            }

            @Override
            public String toString() {
                return "FlickInfoBean{" +
                        "id='" + id + '\'' +
                        ", fs_name='" + fs_name + '\'' +
                        ", redirect_url='" + redirect_url + '\'' +
                        ", img_url='" + img_url + '\'' +
                        ", img_origin_url='" + img_origin_url + '\'' +
                        ", redirect_type=" + redirect_type +
                        ", redirect_app='" + redirect_app + '\'' +
                        '}';
            }
        }
    }


}
