/*
 * Holds one service item from a server response, and builds the web addresses that open it. Most
 * fields are set and read through plain accessors. generateAffairUrl joins the item's url with the
 * query string from generateUrlParameterString and then the raw splicingParameters. generateJGJUrl
 * joins any given url with the shorter user-only query string from generateUrlByParameter. Both
 * query builders read the logged-in user from the shared MemoryData singleton and fetch the token
 * (and, in one case, a uuid) through CCBRouter routes at call time, so the result reflects the
 * session when the method is called, not when the bean was filled.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import android.text.TextUtils;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.constant.GAConstants;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Implements Serializable, so every field, including the ones typed as Object, must hold
 * serializable values whenever an instance is serialized.
 */
public class ServiceInfoResponseBean implements Serializable{

	/**
	 * Both start as empty strings rather than null. splicingParameters is appended verbatim at the
	 * very end of generateAffairUrl with no separator added, so any "&" it needs must be part of
	 * the value itself.
	 */
	private String kwType="", splicingParameters ="";
	private String matter_name;// 标题

	private String short_matter_name; // 横坐标标题

	private String icon;// 中间按钮图片

	private String matter_icon_url;// 横坐标按钮图片

	private String url;// 接口地址

	/**
	 * id is sent on its own as the id parameter and also stands in for mainKey whenever detailId
	 * is null.
	 */
	private String businessId, id;

	private String parentID;

	public String getSplicingParameters() {
		return splicingParameters;
	}

	public void setSplicingParameters(String splicingParameters) {
		this.splicingParameters = splicingParameters;
	}

	public String getKwType() {
		return kwType;
	}

	public void setKwType(String kwType) {
		this.kwType = kwType;
	}

	private String matter_id;

	private String detailId;// mainKey为detailId

	private String basicCode;// 基本编码

	private String sort_code;

	/**
	 * Sent unencoded as the collectType parameter; it stays "00" unless overwritten.
	 */
	private String type = "00";// 采集方式

	private String matter_type = "00";

	private String loginFlag = "00";// 是否登录

	private String visitFlag = "01";// 是否可游客访问

	private String inlineApply = "00";// 是否可内联

	private String serviceObj;

	private String faceHandleFlag = "01";// 是否可面对面服务

	private String openFlag = "01";// 是否公开

	private String top_flag = "00";// 是否置顶

	private String handleWay;// 办理渠道

	private String appname;

	private int matter_sort_code;

	private int ROW_ID;

	private String category_id;

	private String category_name;

	private String category_parent_id;

	private String category_code;

	private String pcurl;

	private Object txnCommCom;

	private String matter_icon;

	private String tenant;

	private String area_id;

	private String province;

	private String city;

	private String town;

	private String county;

	private String village;

	private String dacVerf;

	private long tms;

	private String txnIttChnlCgyCode;

	private String oprgdayPrd;

	private String txnIttChnlId;

	private Object deep;

	private Object handleDeep;

	private Object exeLevel;

	private String strLevel;

	private Object bizCode;

	private Object implementCode;

	private Object bmType;

	private Object isOnline;

	private Object tbrange;

	private Object orgCode;

	private Object isAppoint;

	private String isCatalog;

	private Object publishTime;

	private String orgName;

	private Object regnCode;

	private Object basis;

	private Object version;

	private Object field1;

	private Object doPromise;

	private Object handleForm;

	private String status;

	private String classiName;

	private String matterRelDesc;

	private String regnName;

	private String abbreName;

	private String relMatterMode; // 关联事项类型

	private String sematterId;

	private String isStandardMatter;

	private boolean isXZSPService;

	private String recId = "";

	private String relRecId = "";

	private String source = "";

	private String dataSource;  //数据源，为空时按01处理

	public ServiceInfoResponseBean() {
	}

	/**
	 * Sets only these seven fields; every other field keeps its declared default, so type is "00"
	 * and splicingParameters is empty.
	 */
	public ServiceInfoResponseBean(String matter_name, String icon, String url, String businessId, String matter_id,
			String detailId, String basicCode) {
		this.matter_name = matter_name;
		this.icon = icon;
		this.url = url;
		this.businessId = businessId;
		this.matter_id = matter_id;
		this.detailId = detailId;
		this.basicCode = basicCode;
	}
	
	/**
	 * 标准url地址
	 */
	public String generateAffairUrl() {
		// Returns the GAConstants fallback when url is null. Otherwise the joiner is "&" if url
		// already contains "?" anywhere and "?" if not; then the generated pairs and
		// splicingParameters follow. Example: " page?a=1 " gives "page?a=1&matterFullName=..." and
		// "page" gives "page?matterFullName=...". An empty url gives a result that starts with
		// "?".
		return url == null ? GAConstants.getInstance().getUrlNull() :
						(url.contains("?") ? getUrl().trim() + "&" + generateUrlParameterString() + getSplicingParameters()
								: getUrl().trim() + "?" + generateUrlParameterString() + getSplicingParameters());
	}

	/**
	 * 通用生成URL参数列表
	 */
	public String generateUrlParameterString() {
		// Both stay empty unless the account type is "10" or "20"; for any other type the username
		// and certificateType parameters go out with empty values.
		String Legalname="";
		String Legalpaperstype="";
		try {
			// Requires MemoryData to hold user info. Only UnsupportedEncodingException is caught
			// here, so any other exception thrown while reading the user or the routes reaches the
			// caller.
			String acctType = MemoryData.getInstance().getUserInfo().getAcctType();
			// Account type "10" uses the user's own name with every space removed and then
			// URL-encoded, e.g. "Ab Cd" becomes "AbCd". The certificate type falls back to "111"
			// when empty.
			if(!TextUtils.isEmpty(acctType) && "10".equals(acctType)){
				String username = MemoryData.getInstance().getUserInfo().getUserName();
				Legalname = TextUtils.isEmpty(username)? "": URLEncoder.encode(username.replace(" ",""), "utf-8");
				Legalpaperstype = TextUtils.isEmpty(MemoryData.getInstance().getUserInfo().getCertType())? "111":MemoryData.getInstance().getUserInfo().getCertType();
			}else if(!TextUtils.isEmpty(acctType) && "20".equals(acctType)){
				// Account type "20" treats the legal name the same way, and the legal certificate
				// type falls back to "001" when empty.
				String Legalname2 = MemoryData.getInstance().getUserInfo().getLegalName();
				Legalname = TextUtils.isEmpty(Legalname2)? "": URLEncoder.encode(Legalname2.replace(" ",""), "utf-8");
				Legalpaperstype = TextUtils.isEmpty(MemoryData.getInstance().getUserInfo().getLegalCertType())? "001":MemoryData.getInstance().getUserInfo().getLegalCertType();
			}
			// Each key is followed by its value, matching the order of the slots in
			// PARAM_STRING_FORMAT, so adding or removing a parameter means editing both the
			// arguments and the format. Only the matter name, username and company name are
			// URL-encoded; everything else goes in raw, and a null value appears as the text
			// "null". mainKey prefers detailId over id. cardNo takes certNo when applyerType is 1
			// and the legal certificate number otherwise. dataSource becomes "01" when null or
			// empty, and addrCode is empty when no region code is set.
			return String.format(PARAM_STRING_FORMAT,
					PARAM_KEY_MATTER_FULL_NAME, URLEncoder.encode(getMatter_name() == null ? "" : getMatter_name(), "utf-8"),
					PARAM_KEY_MAIN_KEY, getDetailId() != null ? getDetailId() : getId(),
					PARAM_KEY_ID, getId(),
					PARAM_KEY_BASIC_CODE, getBasicCode(),
					PARAM_KEY_MATTERID, getMatter_id(),
					PARAM_KEY_COLLECT_TYPE, getType(),
					PARAM_KEY_BUSSINESS_ID, getBusinessId(),
					PARAM_KEY_TOKEN, (String) CCBRouter.getInstance().build("/GASPD/getToken").value(),
					PARAM_KEY_USERNAME, Legalname,
					PARAM_KEY_DATA_SOURECE, getDataSource() == null || getDataSource().equals("")? "01":getDataSource(),
					PARAM_KEY_USERID, MemoryData.getInstance().getUserInfo().getLoginAccountId(),
					PARAM_KEY_COMPANY_NAME, URLEncoder.encode(MemoryData.getInstance().getUserInfo().getCorpName() == null ? "" : MemoryData.getInstance().getUserInfo().getCorpName(), "utf-8"),
					PARAM_KEY_SOCIAL_NUMBER, MemoryData.getInstance().getUserInfo().getCertificateSno(),
					PARAM_KEY_CARD_NO, MemoryData.getInstance().getUserInfo().getApplyerType() == 1?MemoryData.getInstance().getUserInfo().getCertNo():MemoryData.getInstance().getUserInfo().getLegalCertno(),
					PARAM_KEY_PHONE, MemoryData.getInstance().getUserInfo().getPhone(),
					PARAM_KEY_APPLYER_TYPE, MemoryData.getInstance().getUserInfo().getApplyerType(),
					PARAM_KEY_CERTIFICATE_TYPE, Legalpaperstype,
					PARAM_KEY_LEGAL_CERT_TYPE, MemoryData.getInstance().getUserInfo().getLegalCertType(),
					PARAM_KEY_UUID, (String) CCBRouter.getInstance().build("/GASPD/getUuid").value(),
					PARAM_KEY_USER_REALLVL, MemoryData.getInstance().getUserInfo().getUserRealLvl(),
					PARAM_KEY_ADDRCODE, TextUtils.isEmpty(MemoryData.getInstance().getRegionCode()) ? "" :
							MemoryData.getInstance().getRegionCode());
		} catch (UnsupportedEncodingException e) {
			// Logs and falls through to return an empty string, so generateAffairUrl then produces
			// the url and its joiner followed directly by splicingParameters.
			LogUtils.e("生成url参数列表失败" + e.getStackTrace());
		}
		return "";
	}

	/**
	 * Query keys for generateUrlParameterString. PARAM_STRING_FORMAT holds one "%s=%s" slot per
	 * key, joined by "&". String.format throws when it gets fewer arguments than slots and
	 * silently ignores extra ones.
	 */
	private static final String PARAM_KEY_MATTER_FULL_NAME = "matterFullName",
			PARAM_KEY_MAIN_KEY = "mainKey", PARAM_KEY_BASIC_CODE = "basicCode", PARAM_KEY_ID = "id",
			PARAM_KEY_MATTERID="matterid",PARAM_KEY_COLLECT_TYPE="collectType",PARAM_KEY_BUSSINESS_ID="businessId",
			PARAM_KEY_TOKEN="token",PARAM_KEY_USERNAME="username",PARAM_KEY_USERID="userid",PARAM_KEY_COMPANY_NAME="companyName",
			PARAM_KEY_SOCIAL_NUMBER="socialNumber",PARAM_KEY_CARD_NO="cardNo",PARAM_KEY_PHONE="phone",PARAM_KEY_APPLYER_TYPE="applyerType",
			PARAM_KEY_CERTIFICATE_TYPE="certificateType",PARAM_KEY_LEGAL_CERT_TYPE="legalCertType", PARAM_KEY_USER_REALLVL = "userRealLvl",
			PARAM_KEY_ADDRCODE = "addrCode",//业务系统地区代码
			PARAM_KEY_DATA_SOURECE = "dataSource",//渠道标识
			PARAM_KEY_UUID = "uuid",
			PARAM_STRING_FORMAT = "%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s";

	/**
	 * Eleven "%s=%s" slots joined by "&"; unlike the private format above, this one is public.
	 */
	public static final String PARAM_JGJ_STRING_FORMAT =  "%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s";

	/**
	 * 生成带用户参数的URL
	 * @param url
	 * @return
	 */
	public String generateJGJUrl(String url){
		// Falls back to the base URL from Hosts when url is empty or is the literal text "null".
		// Otherwise it picks the joiner: "?" when url has none, nothing when url already ends in
		// "?" or "&", and "&" in every other case. Examples: "page" and "page?" both give
		// "page?userid=...", while "page?a=1" gives "page?a=1&userid=...". The user pairs are
		// rebuilt on every call.
		return StringUtil.isEmpty(url, true) || "null".equals(url) ? Hosts.getInstance().getBaseUrl()+"?"+generateUrlByParameter() :
						(!url.contains("?") ? url + "?" +generateUrlByParameter() :
						(url.endsWith("?")||url.endsWith("&")?url+generateUrlByParameter():url+ "&" + generateUrlByParameter()));
	}

	private String generateUrlByParameter(){
		// User info and the token are read before the try block. An exception from the route call
		// here is not caught by this method.
		UserInfoResponseBean userInfo = MemoryData.getInstance().getUserInfo();
		String token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();
		try {
			String urlParameter ;
			// With no token every value is the literal text "null", and the user info is not read
			// at all.
			if(StringUtil.isEmpty(token, true)){
				//token为null,没有token的情况
				 urlParameter = "userid=null&token=null&username=null&phone=null&cardNo=null&companyName=null&socialNumber=null&applyerType=null&certificateType=null&legalCertType=null";
			}else {
				// Ten pairs in fixed order, one per "%s=%s" slot. The username is URL-encoded as
				// it is, while the company name has its spaces removed first; empty names become
				// empty values. applyerType and certificateType both come from getUser_Type(): 0
				// yields "1" and "111", and any other value yields "2" and "001". cardNo here
				// reads getIdcard(), not the certificate numbers used by
				// generateUrlParameterString.
				urlParameter = String.format("%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s",
						//userid
						"userid",
						userInfo.getLoginAccountId(),
						//token
						"token",token,
						//username
						"username",
						StringUtil.isNotEmpty(userInfo.getUserName(),true)?URLEncoder.encode(userInfo.getUserName(),"UTF-8"):"",
						//phone
						"phone",userInfo.getPhone(),
						//cardNo
						"cardNo",userInfo.getIdcard(),
						//companyName
						"companyName",
						StringUtil.isNotEmpty(userInfo.getCorpName(),true)? URLEncoder.encode(userInfo.getCorpName().replace(" ",""), "utf-8"):"",
						//socialNumber
						"socialNumber",userInfo.getCertificateSno(),
						"applyerType",userInfo.getUser_Type()== 0 ?"1":"2",//申办人类型:个人1   企业2
						//证照类型:个人111， 法人001
						"certificateType",userInfo.getUser_Type()== 0 ?"111":"001",
						"legalCertType",userInfo.getLegalCertType()
				);
			}
			return urlParameter;
		}catch (Exception e){
			// Any exception, including one from a null user info dereferenced above, is logged and
			// turns into an empty string, so generateJGJUrl appends nothing after its joiner.
			LogUtils.e(e.toString());
		}
		return  "";
	}

	public String getRelRecId() {
		return relRecId;
	}

	public void setRelRecId(String relRecId) {
		this.relRecId = relRecId;
	}

	public String getRecId() {
		return recId;
	}

	public void setRecId(String recId) {
		this.recId = recId;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getClassiName() {
		return classiName;
	}

	public void setClassiName(String classiName) {
		this.classiName = classiName;
	}

	public String getMatterRelDesc() {
		return matterRelDesc;
	}

	public void setMatterRelDesc(String matterRelDesc) {
		this.matterRelDesc = matterRelDesc;
	}

	public String getRegnName() {
		return regnName;
	}

	public void setRegnName(String regnName) {
		this.regnName = regnName;
	}

	public String getAbbreName() {
		return abbreName;
	}

	public void setAbbreName(String abbreName) {
		this.abbreName = abbreName;
	}

	public String getSematterId() {
		return sematterId;
	}

	public void setSematterId(String sematterId) {
		this.sematterId = sematterId;
	}

	// 是否是标准事项
	public String getIsStandardMatter() {
		return isStandardMatter;
	}

	public void setIsStandardMatter(String isStandardMatter) {
		this.isStandardMatter = isStandardMatter;
	}

	public boolean isXZSPService() {
		return isXZSPService;
	}

	public void setXZSPService(boolean XZSPService) {
		isXZSPService = XZSPService;
	}

	/**
	 * generateUrlParameterString URL-encodes this as matterFullName and sends an empty value when
	 * it is null.
	 */
	public String getMatter_name() {
		return matter_name;
	}

	public void setMatter_name(String matter_name) {
		this.matter_name = matter_name;
	}

	public String getShort_matter_name() {
		return short_matter_name;
	}

	public void setShort_matter_name(String short_matter_name) {
		this.short_matter_name = short_matter_name;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getMatter_icon_url() {
		return matter_icon_url;
	}

	public void setMatter_icon_url(String matter_icon_url) {
		this.matter_icon_url = matter_icon_url;
	}

	/**
	 * A null url makes generateAffairUrl return the GAConstants fallback instead of building a
	 * query; generateAffairUrl trims the url before appending.
	 */
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Sent unencoded as the businessId parameter.
	 */
	public String getBusinessId() {
		return businessId;
	}

	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}

	/**
	 * Used as mainKey only when detailId is null.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMatter_id() {
		return matter_id;
	}

	public void setMatter_id(String matter_id) {
		this.matter_id = matter_id;
	}

	/**
	 * When non-null, this takes priority over id as the mainKey parameter.
	 */
	public String getDetailId() {
		return detailId;
	}

	public void setDetailId(String detailId) {
		this.detailId = detailId;
	}

	public String getBasicCode() {
		return basicCode;
	}

	public void setBasicCode(String basicCode) {
		this.basicCode = basicCode;
	}

	public String getSort_code() {
		return sort_code;
	}

	public void setSort_code(String sort_code) {
		this.sort_code = sort_code;
	}

	/**
	 * Read by generateUrlParameterString as the collectType value.
	 */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getMatter_type() {
		return matter_type;
	}

	public void setMatter_type(String matter_type) {
		this.matter_type = matter_type;
	}

	public String getLoginFlag() {
		return loginFlag;
	}

	public void setLoginFlag(String loginFlag) {
		this.loginFlag = loginFlag;
	}

	public String getVisitFlag() {
		return visitFlag;
	}

	public void setVisitFlag(String visitFlag) {
		this.visitFlag = visitFlag;
	}

	public String getInlineApply() {
		return inlineApply;
	}

	public void setInlineApply(String inlineApply) {
		this.inlineApply = inlineApply;
	}

	public String getServiceObj() {
		return serviceObj;
	}

	public void setServiceObj(String serviceObj) {
		this.serviceObj = serviceObj;
	}

	public String getFaceHandleFlag() {
		return faceHandleFlag;
	}

	public void setFaceHandleFlag(String faceHandleFlag) {
		this.faceHandleFlag = faceHandleFlag;
	}

	public String getOpenFlag() {
		return openFlag;
	}

	public void setOpenFlag(String openFlag) {
		this.openFlag = openFlag;
	}

	public String getTop_flag() {
		return top_flag;
	}

	public void setTop_flag(String top_flag) {
		this.top_flag = top_flag;
	}

	public String getHandleWay() {
		return handleWay;
	}

	public void setHandleWay(String handleWay) {
		this.handleWay = handleWay;
	}

	public String getAppname() {
		return appname;
	}

	public void setAppname(String appname) {
		this.appname = appname;
	}

	public int getMatter_sort_code() {
		return matter_sort_code;
	}

	public void setMatter_sort_code(int matter_sort_code) {
		this.matter_sort_code = matter_sort_code;
	}

	public int getROW_ID() {
		return ROW_ID;
	}

	public void setROW_ID(int ROW_ID) {
		this.ROW_ID = ROW_ID;
	}

	public String getCategory_id() {
		return category_id;
	}

	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}

	public String getCategory_name() {
		return category_name;
	}

	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}

	public String getCategory_parent_id() {
		return category_parent_id;
	}

	public void setCategory_parent_id(String category_parent_id) {
		this.category_parent_id = category_parent_id;
	}

	public String getCategory_code() {
		return category_code;
	}

	public void setCategory_code(String category_code) {
		this.category_code = category_code;
	}

	public String getPcurl() {
		return pcurl;
	}

	public void setPcurl(String pcurl) {
		this.pcurl = pcurl;
	}

	public Object getTxnCommCom() {
		return txnCommCom;
	}

	public void setTxnCommCom(Object txnCommCom) {
		this.txnCommCom = txnCommCom;
	}

	public String getMatter_icon() {
		return matter_icon;
	}

	public void setMatter_icon(String matter_icon) {
		this.matter_icon = matter_icon;
	}

	public String getTenant() {
		return tenant;
	}

	public void setTenant(String tenant) {
		this.tenant = tenant;
	}

	public String getArea_id() {
		return area_id;
	}

	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getTown() {
		return town;
	}

	public void setTown(String town) {
		this.town = town;
	}

	public String getCounty() {
		return county;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public String getVillage() {
		return village;
	}

	public void setVillage(String village) {
		this.village = village;
	}

	public String getDacVerf() {
		return dacVerf;
	}

	public void setDacVerf(String dacVerf) {
		this.dacVerf = dacVerf;
	}

	public long getTms() {
		return tms;
	}

	public void setTms(long tms) {
		this.tms = tms;
	}

	public String getTxnIttChnlCgyCode() {
		return txnIttChnlCgyCode;
	}

	public void setTxnIttChnlCgyCode(String txnIttChnlCgyCode) {
		this.txnIttChnlCgyCode = txnIttChnlCgyCode;
	}

	public String getOprgdayPrd() {
		return oprgdayPrd;
	}

	public void setOprgdayPrd(String oprgdayPrd) {
		this.oprgdayPrd = oprgdayPrd;
	}

	public String getTxnIttChnlId() {
		return txnIttChnlId;
	}

	public void setTxnIttChnlId(String txnIttChnlId) {
		this.txnIttChnlId = txnIttChnlId;
	}

	public String getParentID() {
		return parentID;
	}

	public void setParentID(String parentID) {
		this.parentID = parentID;
	}

	public Object getDeep() {
		return deep;
	}

	public void setDeep(Object deep) {
		this.deep = deep;
	}

	public Object getHandleDeep() {
		return handleDeep;
	}

	public void setHandleDeep(Object handleDeep) {
		this.handleDeep = handleDeep;
	}

	public Object getExeLevel() {
		return exeLevel;
	}

	public void setExeLevel(Object exeLevel) {
		this.exeLevel = exeLevel;
	}

	public String getStrLevel() {
		return strLevel;
	}

	public void setStrLevel(String strLevel) {
		this.strLevel = strLevel;
	}

	public Object getBizCode() {
		return bizCode;
	}

	public void setBizCode(Object bizCode) {
		this.bizCode = bizCode;
	}

	public Object getImplementCode() {
		return implementCode;
	}

	public void setImplementCode(Object implementCode) {
		this.implementCode = implementCode;
	}

	public Object getBmType() {
		return bmType;
	}

	public void setBmType(Object bmType) {
		this.bmType = bmType;
	}

	public Object getIsOnline() {
		return isOnline;
	}

	public void setIsOnline(Object isOnline) {
		this.isOnline = isOnline;
	}

	public Object getTbrange() {
		return tbrange;
	}

	public void setTbrange(Object tbrange) {
		this.tbrange = tbrange;
	}

	public Object getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(Object orgCode) {
		this.orgCode = orgCode;
	}

	public Object getIsAppoint() {
		return isAppoint;
	}

	public void setIsAppoint(Object isAppoint) {
		this.isAppoint = isAppoint;
	}

	public String getIsCatalog() {
		return isCatalog;
	}

	public void setIsCatalog(String isCatalog) {
		this.isCatalog = isCatalog;
	}

	public Object getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(Object publishTime) {
		this.publishTime = publishTime;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public Object getRegnCode() {
		return regnCode;
	}

	public void setRegnCode(Object regnCode) {
		this.regnCode = regnCode;
	}

	public Object getBasis() {
		return basis;
	}

	public void setBasis(Object basis) {
		this.basis = basis;
	}

	public Object getVersion() {
		return version;
	}

	public void setVersion(Object version) {
		this.version = version;
	}

	public Object getField1() {
		return field1;
	}

	public void setField1(Object field1) {
		this.field1 = field1;
	}

	public Object getDoPromise() {
		return doPromise;
	}

	public void setDoPromise(Object doPromise) {
		this.doPromise = doPromise;
	}

	public Object getHandleForm() {
		return handleForm;
	}

	public void setHandleForm(Object handleForm) {
		this.handleForm = handleForm;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRelMatterMode() {
		return relMatterMode;
	}

	public void setRelMatterMode(String relMatterMode) {
		this.relMatterMode = relMatterMode;
	}

	public String getDataSource() {
		return dataSource;
	}

	/**
	 * Any non-empty value set here is sent unencoded as the dataSource parameter.
	 */
	public void setDataSource(String dataSource) {
		this.dataSource = dataSource;
	}
}
