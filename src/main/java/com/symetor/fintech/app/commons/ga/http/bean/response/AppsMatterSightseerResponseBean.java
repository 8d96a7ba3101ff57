/*
 * Holds a record id and a list of entries, each entry extending ServiceInfoResponseNewBean and
 * copying its own setter values onto the base bean's fields. Several getters read the base value
 * instead of the local field, so the base holds the real value for the relation id, relation
 * record id, service object, icon and matter name. Setting the handle authority derives the visit,
 * face-handle and open flags. The service object, auth grade and name verification together derive
 * the login flag, and whichever of them is set last triggers it, so fields may arrive in any
 * order.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class AppsMatterSightseerResponseBean implements Serializable {

    private String recId;
    /**
     * The field shares the name of the List type; Java keeps variable and type names apart, so the
     * declaration still compiles.
     */
    private List<ListBean> List;

    public String getRecId() {
        return recId;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * One entry of the list; its overrides route incoming values into the base bean's fields so
     * the base bean's own fields hold the same data.
     */
    public static class ListBean extends ServiceInfoResponseNewBean implements Serializable {

        private String abbreName;
        private String appIcon;
        private String appLink;
        private String authGrade;
        /**
         * Set once setAuthGrade has run, so a later setServiceObject knows the grade is ready to
         * decide the login flag.
         */
        private boolean isAuthGradeSet;
        private String basicCode;
        private String bmType;
        private String handleAuthority;
        private String handleWay;
        private String implementCode;
        private String isNameVeri;
        /**
         * Set once setIsNameVeri has run, so a later setServiceObject can use the verification
         * value for the login flag.
         */
        private boolean isNameVeriSet;
        private String isStandardMatter;
        private String jumpType;
        private String matterId;
        private String matterName;
        private String orgCode;
        private String orgName;
        private String pcLink;
        private String regnCode;
        private String regnName;
        private String relId;
        private String relMatterMode;
        private String relRecId;
        private String sematterId;
        private String serviceObject;
        /**
         * Set once setServiceObject has run, so a later setAuthGrade or setIsNameVeri can compute
         * the login flag straight away.
         */
        private boolean isServiceObjectSet;
        private String smallAppIcon;

        /**
         * The relation id is kept only as the base detail id, and getRelId reads it back from
         * there.
         */
        @Override
        public void setRelId(String relId) {
            this.setDetailId(relId);
        }

        @Override
        public String getRelId() {
            return getDetailId();
        }

        @Override
        public void setRegnName(String regnName) {
            this.regnName = regnName;
        }

        @Override
        public String getRegnName() {
            return regnName;
        }

        /**
         * The short name is also copied to the base short_matter_name, so both names carry the
         * same value.
         */
        @Override
        public void setAbbreName(String abbreName) {
            this.abbreName = abbreName;
            this.setShort_matter_name(abbreName);
        }

        @Override
        public String getAbbreName() {
            return abbreName;
        }

        @Override
        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        @Override
        public String getOrgName() {
            return orgName;
        }

        @Override
        public void setHandleWay(String handleway) {
            this.handleWay = handleway;
        }

        @Override
        public String getHandleWay() {
            return handleWay;
        }

        /**
         * Flags come from substring tests: null or empty sets visit "00" only and leaves the other
         * two untouched; "0001" gives visit "01", face-handle "00" (contains "01") and open "00"
         * (contains "00"); "02" gives "01" for all three.
         */
        @Override
        public void setHandleAuthority(String handleAuthority) {
            this.handleAuthority = handleAuthority;
            if (TextUtils.isEmpty(handleAuthority)) {
                setVisitFlag("00");
            } else {
                setVisitFlag("01");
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
        }

        @Override
        public String getHandleAuthority() {
            return handleAuthority;
        }

        @Override
        public void setRegnCode(String regnCode) {
            this.regnCode = regnCode;
        }

        @Override
        public String getRegnCode() {
            return regnCode;
        }

        /**
         * The link is also copied to the base url.
         */
        @Override
        public void setAppLink(String appLink) {
            this.appLink = appLink;
            this.setUrl(appLink);
        }

        @Override
        public String getAppLink() {
            return appLink;
        }

        @Override
        public void setBasicCode(String basicCode) {
            this.basicCode = basicCode;
        }

        @Override
        public String getBasicCode() {
            return basicCode;
        }

        @Override
        public void setSmallAppIcon(String smallAppIcon) {
            this.smallAppIcon = smallAppIcon;
        }

        @Override
        public String getSmallAppIcon() {
            return smallAppIcon;
        }

        @Override
        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        @Override
        public String getOrgCode() {
            return orgCode;
        }

        @Override
        public void setPcLink(String pcLink) {
            this.pcLink = pcLink;
        }

        @Override
        public String getPcLink() {
            return pcLink;
        }

        /**
         * The service object is stored in the base serviceObj, which getServiceObject reads back.
         */
        @Override
        public void setServiceObject(String serviceObject) {
            this.serviceObject = serviceObject;
            this.setServiceObj(serviceObject);
            isServiceObjectSet = true;
            // the login flag follows the auth grade or the name verification, whichever is already set
            if (isAuthGradeSet) {
                // A service object containing "1" uses the auth grade: "3" to "5" give "00", any
                // other grade, null included, gives "01".
                if (serviceObject.contains("1")) {
                    switch (getAuthGrade() == null ? "" : getAuthGrade()) {
                        case "3":
                        case "4":
                        case "5":
                            setLoginFlag("00");
                            break;
                        default:
                            setLoginFlag("01");
                            break;
                    }
                }
            }
            // Without "1" the name verification decides instead, e.g. service object "2" with
            // isNameVeri "1" gives "00" and with "0" gives "01".
            if (isNameVeriSet && !serviceObject.contains("1")) {
                if ("1".equals(getIsNameVeri())) {
                    setLoginFlag("00");
                } else {
                    setLoginFlag("01");
                }
            }
        }

        @Override
        public String getServiceObject() {
            return getServiceObj();
        }

        /**
         * Mirrors the auth-grade branch of setServiceObject for when the grade arrives second,
         * e.g. service object "1" then grade "4" gives login flag "00" and grade "2" gives "01".
         */
        @Override
        public void setAuthGrade(String authGrade) {
            this.authGrade = authGrade;
            isAuthGradeSet = true;
            if (isServiceObjectSet) {
                // If the service object has no "1", the grade leaves the login flag unchanged.
                if (getServiceObject().contains("1")) {
                    // Null is mapped to "" because a Java switch on a null String throws, so a
                    // null grade falls to the default "01".
                    switch (authGrade == null ? "" : authGrade) {
                        case "3":
                        case "4":
                        case "5":
                            setLoginFlag("00");
                            break;
                        default:
                            setLoginFlag("01");
                            break;
                    }
                }
            }
        }

        @Override
        public String getAuthGrade() {
            return authGrade;
        }

        /**
         * The icon goes to both the base icon and matter_icon_url, and getAppIcon reads the base
         * icon.
         */
        @Override
        public void setAppIcon(String appIcon) {
            this.appIcon = appIcon;
            this.setIcon(appIcon);
            this.setMatter_icon_url(appIcon);
        }

        @Override
        public String getAppIcon() {
            return getIcon();
        }

        /**
         * The name is mirrored into the base matter_name, which getMatterName reads.
         */
        @Override
        public void setMatterName(String matterName) {
            this.matterName = matterName;
            this.setMatter_name(matterName);
        }

        @Override
        public String getMatterName() {
            return getMatter_name();
        }

        /**
         * The same value becomes both the base id and business id, and getRelRecId reads the id.
         */
        @Override
        public void setRelRecId(String relRecId) {
            this.setId(relRecId);
            this.setBusinessId(relRecId);
        }

        @Override
        public String getRelRecId() {
            return getId();
        }

        @Override
        public void setSematterId(String sematterId) {
            this.sematterId = sematterId;
        }

        @Override
        public String getSematterId() {
            return sematterId;
        }

        @Override
        public void setRelMatterMode(String relMatterMode) {
            this.relMatterMode = relMatterMode;
        }

        @Override
        public String getRelMatterMode() {
            return relMatterMode;
        }

        @Override
        public void setIsStandardMatter(String isStandardMatter) {
            this.isStandardMatter = isStandardMatter;
        }

        @Override
        public String getIsStandardMatter() {
            return isStandardMatter;
        }

        @Override
        public void setBmType(String bmType) {
            this.bmType = bmType;
        }

        @Override
        public String getBmType() {
            return bmType;
        }

        @Override
        public void setImplementCode(String implementCode) {
            this.implementCode = implementCode;
        }

        @Override
        public String getImplementCode() {
            return implementCode;
        }

        /**
         * Applies only when the service object is already set and has no "1": "1" gives login flag
         * "00", any other value, null included, gives "01".
         */
        @Override
        public void setIsNameVeri(String isNameVeri) {
            this.isNameVeri = isNameVeri;
            isNameVeriSet = true;
            if (isServiceObjectSet) {
                if (!getServiceObject().contains("1")) {
                    if ("1".equals(isNameVeri)) {
                        setLoginFlag("00");
                    } else {
                        setLoginFlag("01");
                    }
                }
            }
        }

        @Override
        public String getIsNameVeri() {
            return isNameVeri;
        }

        /**
         * The id is also copied to the base matter_id.
         */
        @Override
        public void setMatterId(String matterId) {
            this.matterId = matterId;
            this.setMatter_id(matterId);
        }

        @Override
        public String getMatterId() {
            return matterId;
        }

        /**
         * The jump type is also stored as the base inline-apply value.
         */
        @Override
        public void setJumpType(String jumpType) {
            this.jumpType = jumpType;
            this.setInlineApply(jumpType);
        }

        @Override
        public String getJumpType() {
            return jumpType;
        }
    }
}
