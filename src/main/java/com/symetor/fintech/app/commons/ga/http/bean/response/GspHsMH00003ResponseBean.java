/*
 * Holds one reply as three nested levels of mutable beans: an outer envelope with result, flag,
 * failCode and a Data payload; Data with a count and a list of Rows; and Rows, one record per list
 * entry with its codes, names, statuses, channels and times. Each field is set and read only
 * through a plain setter and getter, with no validation, conversion or copying, so values come
 * back exactly as stored. Data and Rows are non-static inner classes, so a Data needs an outer
 * bean to exist and a Rows needs a Data. Apart from failCode and total, every value is text, and
 * callers compare or parse it themselves.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

/**
 * 功能简述：获取专区信息
 */
public class GspHsMH00003ResponseBean {

    /**
     * result
     */
    private String result;

    /**
     * 返回的标志 true、false
     */
    private String flag;


    /**
     * 对应的返回数据
     */
    private Data data;


    /**
     * 移动端自定义code
     */
    private int failCode;


    /**
     * Payload level of the reply. Because the class is not static it is created as outer.new
     * Data(), which ties it to one envelope. setTotal and setRows are independent, so nothing here
     * keeps total equal to rows.size().
     */
    public class Data {
        /**
         * 对应的数据条数
         */
        private long total;
        /**
         * Null until setRows is called. Both accessors pass the same list reference through, so
         * the list is shared with whoever set or read it.
         */
        private List<Rows> rows;

        /**
         * One record of the list. Being a non-static inner class, it is created as data.new Rows()
         * from an existing Data. Every field starts as null and changes only through its own
         * setter.
         */
        public class Rows {
            /**
             * 专区名称
             */
            private String ssqdName;
            /**
             * 事项编码
             */
            private String ssqdCode;
            /**
             * 业务根编码
             */
            private String ssqdBaseCode;
            /**
             * 专区类型(1 我成年了 2 我要开餐馆 3 企业开办)
             */
            private String ssqdTypeCode;
            /**
             * 专区类型(1 我成年了 2 我要开餐馆 3 企业开办)
             */
            private String ssqdTypeName;
            /**
             * 所属专区编码
             */
            private String ssqdZoneCode;
            /**
             * 所属专区名字（多个父级，以 > 隔开）
             */
            private String ssqdZoneName;
            /**
             * 办理方式
             */
            private String agentInfo;
            /**
             *  办理渠道（A：窗口办理，B：网上办理， C：定点帮办， D：刷脸机办理， E：单位社保经办，F：政务APP，G：其它）
             */
            private String appApply;
            /**
             * 窗口办理地点
             */
            private String appYy;
            /**
             * 主题性质
             */
            private String ssqdSubjectNature;
            /**
             * 主题性质名字
             */
            private String ssqdSubjectNatureName;
            /**
             * 版本号
             */
            private String ssqdVersion;
            /**
             * 娴熟等级代码
             */
            private String exerciseLevel;
            /**
             * 娴熟等级显示名字(5 特殊 1 精通 2 熟练 3 基础 4 预约)
             */
            private String exerciseLevelName;
            /**
             * 事项状态
             */
            private String ssqdMasterStatusCode;
            /**
             * 事项状态名字(1 再建 2 全标准化 3 部分标准化 4 不规范 5 无材料)
             */
            private String ssqdMasterStatusName;
            /**
             * 是否存在网上办理
             */
            private String isOnline;
            /**
             * 网上办理入口链接
             */
            private String onlineUrl;
            /**
             * 子专区编码
             */
            private String tmplSsqdCode;
            /**
             * 子版本编码
             */
            private String tmplSsqdVersion;
            /**
             * id
             */
            private String tmplId;
            /**
             * 三级目录id
             */
            private String mlqdCode;
            /**
             * 三级目录版本号
             */
            private String mlqdVersion;
            /**
             * 办理人数单位时间
             */
            private String pcsfdddl;
            /**
             * 排除申领的登记
             */
            private String pcbltzdz;
            /**
             * 网上/自助办理深度(0 :无 1:预约 2:申请 3:收件 4:结果反馈 5:评价)
             */
            private String webHandleDepth;
            /**
             * 完整所属专区名字
             */
            private String wholeSsqdZoneName;
            /**
             * 是否需要材料(1 无材料 2 有材料)
             */
            private String isNeed;
            /**
             * 服务对象(0个人 1企业 2个人和企业)
             */

            private String serviceObject;
            /**
             * 来源(1 市自建 2 省市自建 3 省配发)
             */
            private String ssqdOrigin;
            /**
             * 来源名字
             */
            private String ssqdOriginName;

            /**
             * 生效时间(yyyy-MM-dd HH:mm:ss)
             */
            private String legalTime;
            /**
             * 更新时间(yyyy-MM-dd HH:mm:ss)
             */
            private String upStringTime;
            /**
             * 创建时间(yyyy-MM-dd HH:mm:ss)
             */
            private String createTime;
            /**
             * id
             */
            private String id;
            /**
             * 部门编码
             */
            private String ssqdDeptCode;
            /**
             * 部门名字
             */
            private String ssqdDeptName;
            /**
             * 是否需要填写预约信息(0否1是)
             */
            private String isBook;
            /**
             * 是否删除
             */
            private String isDelete;
            /**
             * 相似性
             */
            private String similaritySize;
            /**
             * 审核状态
             */
            private String ssqdApproveStatusCode;
            /**
             * 审核状态名字
             */
            private String ssqdApproveStatusName;
            /**
             * 实施机构
             */
            private String implementOrgName;
            /**
             * 承诺办理时间
             */
            private String promiseTime;
            /**
             * 事项类型
             */
            private String itemType;
            /**
             * 事项名字（联办 单办）
             */
            private String itemTypeName;
            /**
             * 网办深度名字，（申请、收件、反馈、评价）
             */
            private String gatewayApplyUrlType;
            /**
             * 发布状态（0 未发布 1 已发布）
             */
            private String publishStatus;
            /**
             * 发布时间
             */
            private String publishTime;
            /**
             * 移动综合服务平台入口
             */
            private String isSinkFlow;

            /**
             * Stores the code exactly as given, with no trimming or check, so null or an empty
             * string is kept and later returned by getSsqdCode.
             */
            public void setSsqdCode(String ssqdCode) {
                this.ssqdCode = ssqdCode;
            }

            public String getSsqdCode() {
                return ssqdCode;
            }

            /**
             * mlqdCode and mlqdVersion are set separately. A caller that changes one must also set
             * the other for the two to stay a matching pair.
             */
            public void setMlqdCode(String mlqdCode) {
                this.mlqdCode = mlqdCode;
            }

            public String getMlqdCode() {
                return mlqdCode;
            }

            /**
             * Held as text rather than as a boolean, so callers test it by string comparison
             * against the values listed on the field. Any other text, null included, is stored
             * without complaint.
             */
            public void setIsBook(String isBook) {
                this.isBook = isBook;
            }

            public String getIsBook() {
                return isBook;
            }

            /**
             * The department code and ssqdDeptName are independent fields. Setting one leaves the
             * other as it was.
             */
            public void setSsqdDeptCode(String ssqdDeptCode) {
                this.ssqdDeptCode = ssqdDeptCode;
            }

            public String getSsqdDeptCode() {
                return ssqdDeptCode;
            }

            public void setSsqdName(String ssqdName) {
                this.ssqdName = ssqdName;
            }

            public String getSsqdName() {
                return ssqdName;
            }

            /**
             * Nothing derives ssqdMasterStatusName from this code, so the name has to be set on
             * its own and can disagree with the code.
             */
            public void setSsqdMasterStatusCode(String ssqdMasterStatusCode) {
                this.ssqdMasterStatusCode = ssqdMasterStatusCode;
            }

            public String getSsqdMasterStatusCode() {
                return ssqdMasterStatusCode;
            }

            public void setSsqdSubjectNatureName(String ssqdSubjectNatureName) {
                this.ssqdSubjectNatureName = ssqdSubjectNatureName;
            }

            public String getSsqdSubjectNatureName() {
                return ssqdSubjectNatureName;
            }

            /**
             * tmplId and id are separate fields. Setting one never touches the other.
             */
            public void setTmplId(String tmplId) {
                this.tmplId = tmplId;
            }

            public String getTmplId() {
                return tmplId;
            }

            public void setSsqdBaseCode(String ssqdBaseCode) {
                this.ssqdBaseCode = ssqdBaseCode;
            }

            public String getSsqdBaseCode() {
                return ssqdBaseCode;
            }

            /**
             * Paired with tmplSsqdVersion, which has its own setter. Updating only one of them
             * leaves the pair mismatched.
             */
            public void setTmplSsqdCode(String tmplSsqdCode) {
                this.tmplSsqdCode = tmplSsqdCode;
            }

            public String getTmplSsqdCode() {
                return tmplSsqdCode;
            }

            /**
             * Kept as text and never parsed here. A caller that needs a number must convert it and
             * handle null or non-numeric input itself.
             */
            public void setPcsfdddl(String pcsfdddl) {
                this.pcsfdddl = pcsfdddl;
            }

            public String getPcsfdddl() {
                return pcsfdddl;
            }

            /**
             * Not computed from exerciseLevel. Both values are stored exactly as set, so they can
             * disagree.
             */
            public void setExerciseLevelName(String exerciseLevelName) {
                this.exerciseLevelName = exerciseLevelName;
            }

            public String getExerciseLevelName() {
                return exerciseLevelName;
            }

            public void setSsqdOriginName(String ssqdOriginName) {
                this.ssqdOriginName = ssqdOriginName;
            }

            public String getSsqdOriginName() {
                return ssqdOriginName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getId() {
                return id;
            }

            /**
             * A text flag, not a boolean. Compare it as a string, for example
             * "1".equals(getPublishStatus()), which also gives false rather than an exception when
             * the value is null.
             */
            public void setPublishStatus(String publishStatus) {
                this.publishStatus = publishStatus;
            }

            public String getPublishStatus() {
                return publishStatus;
            }

            /**
             * Held as an unparsed string with no enforced format. A value in another layout is
             * accepted and returned unchanged.
             */
            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setGatewayApplyUrlType(String gatewayApplyUrlType) {
                this.gatewayApplyUrlType = gatewayApplyUrlType;
            }

            public String getGatewayApplyUrlType() {
                return gatewayApplyUrlType;
            }

            public void setAppYy(String appYy) {
                this.appYy = appYy;
            }

            public String getAppYy() {
                return appYy;
            }

            /**
             * Stored as plain text. This class gives it no meaning and does not check its value.
             */
            public void setIsSinkFlow(String isSinkFlow) {
                this.isSinkFlow = isSinkFlow;
            }

            public String getIsSinkFlow() {
                return isSinkFlow;
            }

            public void setSsqdOrigin(String ssqdOrigin) {
                this.ssqdOrigin = ssqdOrigin;
            }

            public String getSsqdOrigin() {
                return ssqdOrigin;
            }

            /**
             * A single text value that nothing limits to the listed depths. Comparing depths as
             * text only works while every value is one digit: "2" sorts before "4", but "10" would
             * sort before "2". Parse to int before ordering.
             */
            public void setWebHandleDepth(String webHandleDepth) {
                this.webHandleDepth = webHandleDepth;
            }

            public String getWebHandleDepth() {
                return webHandleDepth;
            }

            public void setMlqdVersion(String mlqdVersion) {
                this.mlqdVersion = mlqdVersion;
            }

            public String getMlqdVersion() {
                return mlqdVersion;
            }

            /**
             * Kept as text despite the name. Parse it before any numeric comparison, and handle
             * null when setSimilaritySize was never called.
             */
            public void setSimilaritySize(String similaritySize) {
                this.similaritySize = similaritySize;
            }

            public String getSimilaritySize() {
                return similaritySize;
            }

            public void setSsqdApproveStatusCode(String ssqdApproveStatusCode) {
                this.ssqdApproveStatusCode = ssqdApproveStatusCode;
            }

            public String getSsqdApproveStatusCode() {
                return ssqdApproveStatusCode;
            }

            public void setSsqdMasterStatusName(String ssqdMasterStatusName) {
                this.ssqdMasterStatusName = ssqdMasterStatusName;
            }

            public String getSsqdMasterStatusName() {
                return ssqdMasterStatusName;
            }

            public void setImplementOrgName(String implementOrgName) {
                this.implementOrgName = implementOrgName;
            }

            public String getImplementOrgName() {
                return implementOrgName;
            }

            /**
             * A raw string with no unit or format applied here. Interpreting it is left to the
             * caller.
             */
            public void setPromiseTime(String promiseTime) {
                this.promiseTime = promiseTime;
            }

            public String getPromiseTime() {
                return promiseTime;
            }

            public void setItemTypeName(String itemTypeName) {
                this.itemTypeName = itemTypeName;
            }

            public String getItemTypeName() {
                return itemTypeName;
            }

            /**
             * Stored as one string exactly as given. This class neither splits it nor checks it
             * against the listed channel letters.
             */
            public void setAppApply(String appApply) {
                this.appApply = appApply;
            }

            public String getAppApply() {
                return appApply;
            }

            /**
             * Independent of ssqdZoneName. Neither field is built from the other, so they must be
             * kept consistent by whoever sets them.
             */
            public void setWholeSsqdZoneName(String wholeSsqdZoneName) {
                this.wholeSsqdZoneName = wholeSsqdZoneName;
            }

            public String getWholeSsqdZoneName() {
                return wholeSsqdZoneName;
            }

            public void setSsqdSubjectNature(String ssqdSubjectNature) {
                this.ssqdSubjectNature = ssqdSubjectNature;
            }

            public String getSsqdSubjectNature() {
                return ssqdSubjectNature;
            }

            public void setItemType(String itemType) {
                this.itemType = itemType;
            }

            public String getItemType() {
                return itemType;
            }

            public void setAgentInfo(String agentInfo) {
                this.agentInfo = agentInfo;
            }

            public String getAgentInfo() {
                return agentInfo;
            }

            public void setSsqdApproveStatusName(String ssqdApproveStatusName) {
                this.ssqdApproveStatusName = ssqdApproveStatusName;
            }

            public String getSsqdApproveStatusName() {
                return ssqdApproveStatusName;
            }

            public void setIsNeed(String isNeed) {
                this.isNeed = isNeed;
            }

            public String getIsNeed() {
                return isNeed;
            }

            public void setIsOnline(String isOnline) {
                this.isOnline = isOnline;
            }

            public String getIsOnline() {
                return isOnline;
            }

            public void setSsqdTypeName(String ssqdTypeName) {
                this.ssqdTypeName = ssqdTypeName;
            }

            public String getSsqdTypeName() {
                return ssqdTypeName;
            }

            public void setServiceObject(String serviceObject) {
                this.serviceObject = serviceObject;
            }

            public String getServiceObject() {
                return serviceObject;
            }

            public void setExerciseLevel(String exerciseLevel) {
                this.exerciseLevel = exerciseLevel;
            }

            public String getExerciseLevel() {
                return exerciseLevel;
            }

            /**
             * Stored unparsed. Ordering two such values by string comparison matches time order
             * only while both keep the same fixed-width layout described on the field.
             */
            public void setLegalTime(String legalTime) {
                this.legalTime = legalTime;
            }

            public String getLegalTime() {
                return legalTime;
            }

            public void setSsqdZoneCode(String ssqdZoneCode) {
                this.ssqdZoneCode = ssqdZoneCode;
            }

            public String getSsqdZoneCode() {
                return ssqdZoneCode;
            }

            /**
             * Not checked as a well-formed address. It can also be set whatever isOnline holds,
             * since nothing links the two fields.
             */
            public void setOnlineUrl(String onlineUrl) {
                this.onlineUrl = onlineUrl;
            }

            public String getOnlineUrl() {
                return onlineUrl;
            }

            /**
             * A text flag only. A row whose value marks it deleted still stays in the rows list,
             * because nothing in this bean filters rows.
             */
            public void setIsDelete(String isDelete) {
                this.isDelete = isDelete;
            }

            public String getIsDelete() {
                return isDelete;
            }

            public void setSsqdTypeCode(String ssqdTypeCode) {
                this.ssqdTypeCode = ssqdTypeCode;
            }

            public String getSsqdTypeCode() {
                return ssqdTypeCode;
            }

            /**
             * Same handling as the other time fields: a raw string, not parsed or validated.
             */
            public void setUpStringTime(String upStringTime) {
                this.upStringTime = upStringTime;
            }

            public String getUpStringTime() {
                return upStringTime;
            }

            public void setTmplSsqdVersion(String tmplSsqdVersion) {
                this.tmplSsqdVersion = tmplSsqdVersion;
            }

            public String getTmplSsqdVersion() {
                return tmplSsqdVersion;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setPcbltzdz(String pcbltzdz) {
                this.pcbltzdz = pcbltzdz;
            }

            public String getPcbltzdz() {
                return pcbltzdz;
            }

            public void setSsqdVersion(String ssqdVersion) {
                this.ssqdVersion = ssqdVersion;
            }

            public String getSsqdVersion() {
                return ssqdVersion;
            }

            public void setSsqdDeptName(String ssqdDeptName) {
                this.ssqdDeptName = ssqdDeptName;
            }

            public String getSsqdDeptName() {
                return ssqdDeptName;
            }

            /**
             * The value may join several names with the separator described on the field. It is
             * stored whole and never split here.
             */
            public void setSsqdZoneName(String ssqdZoneName) {
                this.ssqdZoneName = ssqdZoneName;
            }

            public String getSsqdZoneName() {
                return ssqdZoneName;
            }
        }

        /**
         * Being a primitive long, total reads as 0 when never set, so an unset count cannot be
         * told apart from a genuine zero by this field alone.
         */
        public void setTotal(long total) {
            this.total = total;
        }

        public long getTotal() {
            return total;
        }

        /**
         * Keeps the caller's list itself, not a copy, so later changes to that list show through
         * getRows.
         */
        public void setRows(List<Rows> rows) {
            this.rows = rows;
        }

        /**
         * Returns null if setRows was never called. Check before iterating to avoid a
         * NullPointerException.
         */
        public List<Rows> getRows() {
            return rows;
        }
    }


    public void setResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    /**
     * flag is a String, so a check must compare text. For example, "true".equals(getFlag()) also
     * copes with null without throwing.
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }

    /**
     * data stays null until this setter runs. A chain like getData().getRows() throws
     * NullPointerException in that case.
     */
    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    /**
     * An int, so an unset code reads as 0. Nothing here separates an absent code from an explicit
     * 0.
     */
    public void setFailCode(int failCode) {
        this.failCode = failCode;
    }

    public int getFailCode() {
        return failCode;
    }
}
