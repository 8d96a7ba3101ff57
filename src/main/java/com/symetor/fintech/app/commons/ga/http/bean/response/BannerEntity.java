/*
 * Holds one list entry as plain mutable data, with a getter and setter per field and no logic.
 * Every field is a String except tms, which is a boxed Long. Flag-like values such as is_audit,
 * top_state and isUrl are therefore text and must be compared with equals rather than ==.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class BannerEntity {
	private String audit_state;
	/**
	 * isUrl and link_url are set independently; nothing here ties one to the other.
	 */
	private String isUrl;
	/**
	 * Text here, unlike the int is_audit in BannerDetailRsp.DataModel.
	 */
	private String is_audit;
	private String link_url;
	private String news_id;
	private String news_title;
	private String orgName;
	/**
	 * A String, so this class does no date parsing, and any ordering by it is textual.
	 */
	private String publish_time;
	private String publish_user_id;
	private String regncode;
	private String sum_mary;
	private String tenant;
	private String thumbnail_url;
	/**
	 * Boxed Long, so it is null until set. Assigning getTms() to a long or using it in arithmetic
	 * unboxes it and throws NullPointerException when it is null.
	 */
	private Long tms;
	private String top_state;
	private String txnIttChnlCgyCode;
	private String txnIttChnlId;


	public String getAudit_state() {
		return audit_state;
	}

	public void setAudit_state(String audit_state) {
		this.audit_state = audit_state;
	}

	public String getIsUrl() {
		return isUrl;
	}

	public void setIsUrl(String isUrl) {
		this.isUrl = isUrl;
	}

	public String getIs_audit() {
		return is_audit;
	}

	public String getLink_url() {
		return link_url;
	}

	public void setLink_url(String link_url) {
		this.link_url = link_url;
	}

	public void setIs_audit(String is_audit) {
		this.is_audit = is_audit;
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

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getPublish_time() {
		return publish_time;
	}

	public void setPublish_time(String publish_time) {
		this.publish_time = publish_time;
	}

	public String getPublish_user_id() {
		return publish_user_id;
	}

	public void setPublish_user_id(String publish_user_id) {
		this.publish_user_id = publish_user_id;
	}

	public String getRegncode() {
		return regncode;
	}

	public void setRegncode(String regncode) {
		this.regncode = regncode;
	}

	public String getSum_mary() {
		return sum_mary;
	}

	public void setSum_mary(String sum_mary) {
		this.sum_mary = sum_mary;
	}

	public String getTenant() {
		return tenant;
	}

	public void setTenant(String tenant) {
		this.tenant = tenant;
	}

	public Long getTms() {
		return tms;
	}

	public void setTms(Long tms) {
		this.tms = tms;
	}

	public String getTop_state() {
		return top_state;
	}

	public void setTop_state(String top_state) {
		this.top_state = top_state;
	}

	public String getTxnIttChnlCgyCode() {
		return txnIttChnlCgyCode;
	}

	public void setTxnIttChnlCgyCode(String txnIttChnlCgyCode) {
		this.txnIttChnlCgyCode = txnIttChnlCgyCode;
	}

	public String getTxnIttChnlId() {
		return txnIttChnlId;
	}

	public void setTxnIttChnlId(String txnIttChnlId) {
		this.txnIttChnlId = txnIttChnlId;
	}

	public String getThumbnail_url() {
		return thumbnail_url;
	}

	public void setThumbnail_url(String thumbnail_url) {
		this.thumbnail_url = thumbnail_url;
	}
}
