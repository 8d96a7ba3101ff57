/*
 * Holds one service item's fields and translates between them and the fields of
 * ServiceInfoResponseBean, so callers can read either naming. getLoginFlag and getVisitFlag
 * compute "00" or "01" on every call from orgCode, regnCode, serviceObject, authGrade, isNameVeri,
 * handleAuthority and the tenancy id in MemoryData, so their result follows whatever was set last.
 * setServiceObject and setHandleAuthority also write derived superclass values when they are
 * called. setRelRecId branches on the tenancy id and reads matterId, so for tenancy "341000000000"
 * setMatterId has to run before setRelRecId. getRelRecId reads the tenancy again when it is
 * called, so the same object can answer differently if that id changes.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import android.text.TextUtils;

import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;

public class ServiceInfoResponseNewBean extends ServiceInfoResponseBean {
    private String name;
    private String serviceObject;
    private String authGrade;
    private String isNameVeri;
    private String handleAuthority;
    private String relRecId;
    private String appVersion;
    private String bmType;
    private String smallAppIcon;
    private String sematterId;
    private String sematterDesc;
    private String orgCode;
    private String id;
    private String matterId;
    private String implementCode;
    private String exeLevel;
    private String regnCode;
    private String isStandardMatter;
    private String handleWay;
    private String pcLink;//此事项定义为是服务地址pcLink，不是接口那边返回的pclink字段
    private String isRecommend;//是否推荐
    /**
     * A primitive long, so it reads 0 until setRecommend_time is called and is never null.
     */
    private long recommend_time;

    private String regnName;//地址名称


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getLoginFlag() {
        // Java binds && tighter than ||, so the test is (orgCode non-null and starting "3410") or
        // (regnCode non-null and starting "3410"). For example, orgCode null with regnCode
        // "341002000000" still takes this branch, and the null checks keep startsWith from
        // throwing.
        if (getOrgCode() != null && getOrgCode().startsWith("3410") || (getRegnCode() != null && getRegnCode().startsWith("3410"))) {//机构或区划以 3410 开头的 只有 02 可办件
            // A null or blank handleAuthority falls through to "01".
            if (getHandleAuthority() != null && "02".equals(getHandleAuthority().trim())) {
                // The match uses equals after trim, so " 02 " passes but a multi-code value such
                // as "01,02" does not, unlike setHandleAuthority, which uses contains.
                return "00";
            }
            return "01";//不可办件
        }
        // Also stops a null serviceObject from reaching the contains calls below.
        if (TextUtils.isEmpty(getServiceObject())) {//不可办件
            return "01";
        }
        // contains matches any "1" character, so "0,1" and "10" both count as personal. For
        // example, serviceObject "0,1" with authGrade "1" makes isAuthNecessary false and returns
        // "01".
        if (getServiceObject().contains("1") && !isAuthNecessary()) {//个人不必须认证 的 不可办件
            return "01";
        }
        // A null isNameVeri is not "0", so it passes this check and the method goes on to "00".
        if (!getServiceObject().contains("1") && "0".equals(getIsNameVeri())) {//非个人且不需实名 的  不可办件
            return "01";
        }
        // Reached, for example, with serviceObject "0" and isNameVeri "1", or with serviceObject
        // "1" and authGrade "2".
        return "00";
    }

    /**
     * @return 个人事项办件时是否必须认证
     */
    public boolean isAuthNecessary() {
        // Only exact, untrimmed matches count: null, "0", "1" or " 2" give false.
        return "2".equals(getAuthGrade()) || "3".equals(getAuthGrade()) || "4".equals(getAuthGrade());
    }

    @Override
    public String getVisitFlag() {
        // Same precedence grouping as getLoginFlag, but here only a trimmed "08" returns "00".
        if (getOrgCode() != null && getOrgCode().startsWith("3410") || (getRegnCode() != null && getRegnCode().startsWith("3410"))) {//机构或区划以 3410 开头的 只有 08 可访问
            if (getHandleAuthority() != null && "08".equals(getHandleAuthority().trim())) {
                return "00";
            }
            return "01";//不可引导
        }

        // The tenancy id is dereferenced directly, so MemoryData must hold a non-null id before
        // this line runs.
        if (MemoryData.getInstance().getTenancyId().equals("610000000000")) {//此租户只有 00 和 08 才可以访问
            // A null or empty handleAuthority gives "00", as does a trimmed "00" or "08"; anything
            // else, for example "01", gives "01".
            if (!TextUtils.isEmpty(getHandleAuthority()) && (!"00".equals(getHandleAuthority().trim())) && (!"08".equals(getHandleAuthority().trim()))) {
                return "01";
            } else {
                return "00";
            }
        } else {
            // Tenancies other than "610000000000" accept only a trimmed "00" or a blank value, so
            // "08" gives "01" here.
            if (!TextUtils.isEmpty(getHandleAuthority()) && (!"00".equals(getHandleAuthority().trim()))) {
                return "01";
            } else {
                return "00";
            }
        }
    }

    public String getServiceObject() {
        return serviceObject;
    }

    public void setServiceObject(String serviceObject) {
        this.serviceObject = serviceObject;
        //0是法人 1是个人
        if (TextUtils.isEmpty(serviceObject)) {
            setServiceObj("2");
        } else {
            if (serviceObject.contains("1") && !"1".equals(serviceObject.trim())) {
                setServiceObj("2");
            } else {
                if (!serviceObject.contains("1")) {
                    setServiceObj("1");
                } else {
                    if ("1".trim().equals(serviceObject.trim())) {
                        setServiceObj("0");
                    } else {
                        setServiceObj("2");
                    }
                }
            }
        }
    }

    /**
     * 0:无需认证，
     * 1:可选认证，
     * 2:必须认证，
     * 3:非法人单位认证，
     * 4:其它组织认证
     */
    public void setAuthGrade(String authGrade) {
        this.authGrade = authGrade;
    }

    public String getAuthGrade() {
        return authGrade;
    }

    /**
     * 0:不需要实名认证
     * 1:需要实名认证
     */
    public void setIsNameVeri(String isNameVeri) {
        this.isNameVeri = isNameVeri;
    }

    public String getIsNameVeri() {
        return isNameVeri;
    }

    /**
     * 含 "01" 时 faceHandleFlag = 00，否则 01；
     * 含 "00" 时 openFlag = 00，否则 01
     */
    public void setHandleAuthority(String handleAuthority) {
        this.handleAuthority = handleAuthority;

        // contains is called on the argument, so a null argument is stored and then throws
        // NullPointerException before either flag is set. Matches are substrings: "00,01" sets
        // both flags to "00", and "08" sets both to "01".
        if (handleAuthority.contains("01")) {
            setFaceHandleFlag("00");
        } else {
            setFaceHandleFlag("01");
        }
        if (handleAuthority.contains("00")) {
            setOpenFlag("00");
        } else {
            setOpenFlag("01");
        }
    }

    public String getHandleAuthority() {
        return handleAuthority;
    }

    @Override
    public void setRelRecId(String relRecId) {
        // id and businessId always take the argument, whatever the tenancy.
        setId(relRecId);
        setBusinessId(relRecId);
        // The literal comes first, so a null tenancy id simply takes the else branch here.
        if ("341000000000".equals(MemoryData.getInstance().getTenancyId())) {
            this.relRecId = relRecId;
            super.setRelRecId(relRecId);
            // matter_id is copied from the current matterId, so setMatterId must have run first.
            // For example, matterId "M" followed by setRelRecId("A") leaves matter_id "M", and
            // getRelRecId returns "A".
            setMatter_id(getMatterId());
        } else {
            // Other tenancies keep no local relRecId: setRelRecId("A") leaves matter_id "A", which
            // getRelRecId then returns.
            setMatter_id(relRecId);
        }
    }

    /**
     * If the tenancy id changes to "341000000000" after a set made under another tenancy, the
     * local relRecId is still null, and null is returned.
     */
    @Override
    public String getRelRecId() {
        // 此租户用 relRecId，其它租户用 matterId
        return "341000000000".equals(MemoryData.getInstance().getTenancyId()) ? relRecId : getMatter_id();
    }

    /**
     * relId has no field of its own; it reads and writes the superclass detailId.
     */
    public String getRelId() {
        return getDetailId();
    }

    public void setRelId(String relId) {
        setDetailId(relId);
    }

    /**
     * jumpType is stored as the superclass inlineApply.
     */
    public void setJumpType(String jumpType) {
        setInlineApply(jumpType);
    }

    public String getJumpType() {
        return getInlineApply();
    }

    /**
     * Writes the value to both icon and matter_icon_url, while getAppIcon reads back only icon.
     */
    public void setAppIcon(String appIcon) {
        setIcon(appIcon);
        setMatter_icon_url(appIcon);
    }

    public String getAppIcon() {
        return getIcon();
    }

    /**
     * appLink is stored in the superclass url.
     */
    public void setAppLink(String appLink) {
        setUrl(appLink);
    }

    public String getAppLink() {
        return getUrl();
    }

    /**
     * abbreName is kept in short_matter_name, so both names share one value.
     */
    @Override
    public void setAbbreName(String abbreName) {
        setShort_matter_name(abbreName);
    }

    @Override
    public String getAbbreName() {
        return getShort_matter_name();
    }

    /**
     * matterName is stored in matter_name, which is separate from matterId and matter_id.
     */
    public void setMatterName(String matterName) {
        setMatter_name(matterName);
    }

    public String getMatterName() {
        return getMatter_name();
    }

    /**
     * These overrides keep regnName in this class's own field, so they never write the superclass
     * copy.
     */
    @Override
    public String getRegnName() {
        return regnName;
    }

    @Override
    public void setRegnName(String regnName) {
        this.regnName = regnName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * 0个人1法人2处理
     */
    public void setBmType(String bmType) {
        this.bmType = bmType;
    }

    @Override
    public String getBmType() {
        return bmType;
    }

    public void setSmallAppIcon(String smallAppIcon) {
        this.smallAppIcon = smallAppIcon;
    }

    public String getSmallAppIcon() {
        return smallAppIcon;
    }

    @Override
    public void setSematterId(String sematterId) {
        this.sematterId = sematterId;
    }

    @Override
    public String getSematterId() {
        return sematterId;
    }

    public void setSematterDesc(String sematterDesc) {
        this.sematterDesc = sematterDesc;
    }

    public String getSematterDesc() {
        return sematterDesc;
    }

    @Override
    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * setRelRecId calls this override, so the id it stores lands in this class's field.
     */
    @Override
    public void setId(String id) {
        this.id = id;
    }

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }

    @Override
    public String getImplementCode() {
        return implementCode;
    }

    public void setImplementCode(String implementCode) {
        this.implementCode = implementCode;
    }

    @Override
    public String getExeLevel() {
        return exeLevel;
    }

    public void setExeLevel(String exeLevel) {
        this.exeLevel = exeLevel;
    }

    @Override
    public String getRegnCode() {
        return regnCode;
    }

    public void setRegnCode(String regnCode) {
        this.regnCode = regnCode;
    }

    @Override
    public String getIsStandardMatter() {
        return isStandardMatter;
    }

    @Override
    public void setIsStandardMatter(String isStandardMatter) {
        this.isStandardMatter = isStandardMatter;
    }

    @Override
    public String getHandleWay() {
        return handleWay;
    }

    @Override
    public void setHandleWay(String handleWay) {
        this.handleWay = handleWay;
    }


    public String getPcLink() {
        return pcLink;
    }

    public void setPcLink(String pcLink) {
        this.pcLink = pcLink;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public long getRecommend_time() {
        return recommend_time;
    }

    public void setRecommend_time(long recommend_time) {
        this.recommend_time = recommend_time;
    }

}
