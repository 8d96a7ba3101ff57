/*
 * Carries a list response whose items can travel both by Java serialization and inside an Android
 * Parcel. The outer bean holds the paging data, the item list, rstCode and msg through plain
 * getters and setters. Each item is flattened by writeToParcel and rebuilt by CREATOR through the
 * Parcel constructor, which reads the same 21 strings in the same order; that shared order is the
 * rule both methods must keep.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable response whose paging field is not itself declared Serializable here. Java
 * serialization of a populated instance depends on that field's type.
 */
public class GspYypthl51102ResponseBean implements Serializable {

    private TxnCommComBean txnCommCom;
    /**
     * The item list; the outer bean implements only Serializable, so this code can put single
     * items into a Parcel but not the whole response.
     */
    private List<GspYypthl51102Bean> list;
    private String rstCode;
    private String msg;

    public TxnCommComBean getTxnCommCom() {
        return txnCommCom;
    }

    public void setTxnCommCom(TxnCommComBean txnCommCom) {
        this.txnCommCom = txnCommCom;
    }

    public List<GspYypthl51102Bean> getList() {
        return list;
    }

    public void setList(List<GspYypthl51102Bean> list) {
        this.list = list;
    }

    public String getRstCode() {
        return rstCode;
    }

    public void setRstCode(String rstCode) {
        this.rstCode = rstCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so items can be created without an outer response; all 21 fields are strings,
     * which keeps the Parcel and the Java serialized form a plain run of strings. With no
     * serialVersionUID declared, the JVM derives one from the class structure, so adding or
     * removing a field makes earlier serialized forms incompatible.
     */
    public static class GspYypthl51102Bean implements Parcelable, Serializable {

        private String news_id;
        private String news_title;
        private String publish_user_id;
        private String publish_time;
        private String sum_mary;
        private String thumbnail_url;
        private String is_audit;
        private String top_state;
        private String regncode;
        private String recommendImage;
        private String recommendImageTime;
        private String recommendHotspot;
        private String recommendHotspotTime;
        /**
         * A separate field from sum_mary; each has its own accessors and Parcel slot, so setting
         * one leaves the other unchanged.
         */
        private String sumMary;
        private String isImageText;
        private String stickyPost;
        private String createTime;
        private String videoLink;
        private String getText;
        private String orgName;
        private String getMomo;

        public String getGetMomo() {
            return getMomo;
        }

        public void setGetMomo(String getMomo) {
            this.getMomo = getMomo;
        }

        /**
         * Lets callers build an empty item and fill it through setters; every field starts null.
         */
        public GspYypthl51102Bean() {

        }

        /**
         * Reads fields in exactly the order writeToParcel writes them, because Parcel strings
         * carry no names; if a write were added after news_id without a matching read, news_title
         * would receive that value and every later field would shift one slot down. Null fields
         * come back as null, since writeString and readString preserve null.
         */
        protected GspYypthl51102Bean(Parcel in) {
            news_id = in.readString();
            news_title = in.readString();
            publish_user_id = in.readString();
            publish_time = in.readString();
            sum_mary = in.readString();
            thumbnail_url = in.readString();
            is_audit = in.readString();
            top_state = in.readString();
            regncode = in.readString();
            recommendImage = in.readString();
            recommendImageTime = in.readString();
            recommendHotspot = in.readString();
            recommendHotspotTime = in.readString();
            sumMary = in.readString();
            isImageText = in.readString();
            stickyPost = in.readString();
            createTime = in.readString();
            videoLink = in.readString();
            getText = in.readString();
            orgName = in.readString();
            getMomo = in.readString();
        }

        /**
         * Static field the Android framework uses to rebuild items from a Parcel; newArray returns
         * an array of the given size with every slot null.
         */
        public static final Creator<GspYypthl51102Bean> CREATOR = new Creator<GspYypthl51102Bean>() {
            @Override
            public GspYypthl51102Bean createFromParcel(Parcel in) {
                return new GspYypthl51102Bean(in);
            }

            @Override
            public GspYypthl51102Bean[] newArray(int size) {
                return new GspYypthl51102Bean[size];
            }
        };

        public String getGetText() {
            return getText;
        }

        public void setGetText(String getText) {
            this.getText = getText;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getNews_id() {
            return news_id;
        }

        public void setNews_id(String news_id) {
            this.news_id = news_id;
        }

        public String getNews_title() {
            return news_title;
        }

        public void setNews_title(String news_title) {
            this.news_title = news_title;
        }

        public String getPublish_user_id() {
            return publish_user_id;
        }

        public void setPublish_user_id(String publish_user_id) {
            this.publish_user_id = publish_user_id;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public String getSum_mary() {
            return sum_mary;
        }

        public void setSum_mary(String sum_mary) {
            this.sum_mary = sum_mary;
        }

        public String getThumbnail_url() {
            return thumbnail_url;
        }

        public void setThumbnail_url(String thumbnail_url) {
            this.thumbnail_url = thumbnail_url;
        }

        public String getIs_audit() {
            return is_audit;
        }

        public void setIs_audit(String is_audit) {
            this.is_audit = is_audit;
        }

        public String getTop_state() {
            return top_state;
        }

        public void setTop_state(String top_state) {
            this.top_state = top_state;
        }

        public String getRegncode() {
            return regncode;
        }

        public void setRegncode(String regncode) {
            this.regncode = regncode;
        }

        public String getRecommendImage() {
            return recommendImage;
        }

        public void setRecommendImage(String recommendImage) {
            this.recommendImage = recommendImage;
        }

        public String getRecommendImageTime() {
            return recommendImageTime;
        }

        public void setRecommendImageTime(String recommendImageTime) {
            this.recommendImageTime = recommendImageTime;
        }

        public String getRecommendHotspot() {
            return recommendHotspot;
        }

        public void setRecommendHotspot(String recommendHotspot) {
            this.recommendHotspot = recommendHotspot;
        }

        public String getRecommendHotspotTime() {
            return recommendHotspotTime;
        }

        public void setRecommendHotspotTime(String recommendHotspotTime) {
            this.recommendHotspotTime = recommendHotspotTime;
        }

        public String getSumMary() {
            return sumMary;
        }

        public void setSumMary(String sumMary) {
            this.sumMary = sumMary;
        }

        public String getIsImageText() {
            return isImageText;
        }

        public void setIsImageText(String isImageText) {
            this.isImageText = isImageText;
        }

        public String getStickyPost() {
            return stickyPost;
        }

        public void setStickyPost(String stickyPost) {
            this.stickyPost = stickyPost;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getVideoLink() {
            return videoLink;
        }

        public void setVideoLink(String videoLink) {
            this.videoLink = videoLink;
        }

        /**
         * Returns 0 because the item holds only strings and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int i) {
            dest.writeString(news_id);
            dest.writeString(news_title);
            dest.writeString(publish_user_id);
            dest.writeString(publish_time);
            dest.writeString(sum_mary);
            dest.writeString(thumbnail_url);
            dest.writeString(is_audit);
            dest.writeString(top_state);
            dest.writeString(regncode);
            dest.writeString(recommendImage);
            dest.writeString(recommendImageTime);
            dest.writeString(recommendHotspot);
            dest.writeString(recommendHotspotTime);
            dest.writeString(sumMary);
            dest.writeString(isImageText);
            dest.writeString(stickyPost);
            dest.writeString(createTime);
            dest.writeString(videoLink);
            dest.writeString(getText);
            dest.writeString(orgName);
            dest.writeString(getMomo);
        }
    }
}
