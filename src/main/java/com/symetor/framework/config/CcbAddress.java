/*
 * Holds server addresses and request paths as static strings, read through static getters. Fields
 * without final can be replaced at runtime, through their setters or, when public, directly, and
 * every later read sees the new value. Final fields and getters that return literals are fixed.
 * Several finals are built from other fields during class initialisation, so they keep the values
 * those fields had at that moment. Three int arrays hold character codes that getString turns into
 * text by lowering each code by one.
 */
package com.symetor.framework.config;

public class CcbAddress {
    /**
     * These are character codes meant for getString rather than for direct use, and each one is
     * one above the character it yields.
     */
    public static final int MBSBANKURL[] = new int[]{0x30, 0x64, 0x6E, 0x64, 0x64, 0x63, 0x30, 0x74, 0x66, 0x73, 0x77,
            0x6D, 0x66, 0x75, 0x30, 0x64, 0x64, 0x63, 0x4F, 0x66, 0x78, 0x44, 0x6D,
            0x6A, 0x66, 0x6F, 0x75};
    /**
     * Shares its leading codes with MBSBANKURL but has two extra codes near the end, so it yields
     * a different string.
     */
    public static final int MBSBANKNEWURL[] = new int[]{0x30, 0x64, 0x6E, 0x64, 0x64, 0x63, 0x30, 0x74, 0x66, 0x73, 0x77,
            0x6D, 0x66, 0x75, 0x30, 0x64, 0x64, 0x63, 0x4F, 0x66, 0x78, 0x56, 0x4A,
            0x44, 0x6D, 0x6A, 0x66, 0x6F, 0x75};
    /**
     * Holds exactly the same codes as MBSBANKURL, so both give equal strings. final fixes only the
     * array reference, and elements can still be assigned.
     */
    public static final int MBSBANKOLDWURL[] = new int[]{0x30, 0x64, 0x6E, 0x64, 0x64, 0x63, 0x30, 0x74, 0x66, 0x73, 0x77,
            0x6D, 0x66, 0x75, 0x30, 0x64, 0x64, 0x63, 0x4F, 0x66, 0x78, 0x44, 0x6D,
            0x6A, 0x66, 0x6F, 0x75};

    /**
     * Replaced through setHOST_MBS. HOST_SPECIAL_TRANSACTION copies this value only once, during
     * class initialisation.
     */
    private static String HOST_MBS = "https://mobile.bank.example";
    private static String HOST_EBS = "http://203.0.113.1:8302";


    private static String HOST_COMMON = "https://zwfw.yn.gov.cn";

    private static String HOST_MBS_PRODUCT = "http://wap.bank.example";

    private static String HOST_CCBCOM = "http://203.0.113.2:7001";

    private static String HOST_CCBCOM2 = "http://life.bank.example";

    private static String HOST_CCBCOM_IMAGECDN = "http://image3.bank.example";

    private static String HOST_CCBCOM_WWW = "http://203.0.113.3";

    private static String HOST_CCBCOM_M = "http://m.bank.example";

    private static String HOST_SECURITY = "https://ea.bank.example:442";
    /**
     * Holds a path starting with a slash rather than a host, and is replaced through
     * setHOST_SECURITY_TYPE.
     */
    private static String HOST_SECURITY_TYPE = "/NCCB/CCBCommonTXRoute";

    private static String HOST_CCBCOM_ADV = "http://203.0.113.4/advall";

    private static String HOST_CCBCOM_STAR = "http://www.bank.example/cn/home/news/xjfwml_new_4mobile.html";

    private static String HOST_XIAOFANGKUAI_PREFIX = "http://image3.bank.example";


    private static String HOST_CLOUD = "http://payment.cloud.bank.example";

    private static String HOST_B2B = "https://203.0.113.5";

    /**
     * Like every setter here, stores the argument as given, including null or a value with a
     * trailing slash, with no check.
     */
    public static void setHostMbsProduct(String host) {
        HOST_MBS_PRODUCT = host;
    }

    public static void setHOST_SECURITY_TYPE(String hosttype) {
        HOST_SECURITY_TYPE = hosttype;
    }

    public static String getHostMbsProduct() {
        return HOST_MBS_PRODUCT;
    }

    public static String getHostSecurityType() {
        return HOST_SECURITY_TYPE;
    }

    /**
     * Relative paths starting with a slash; nothing in this class joins them to a host.
     */
    private static final String PAPER_GOLD_DATA = "/mbs_web/invest_accMetal_marketTrendInfo.do";
    private static final String PAPER_GOLD_TIME = "/mbs_web/invest_metal_marketTrendInfo.do";

    public static String getPaperGoldData() {
        return PAPER_GOLD_DATA;
    }

    public static String getPaperGoldTime() {
        return PAPER_GOLD_TIME;
    }

    public static String getHOST_MBS() {
        return HOST_MBS;
    }

    public static void setHOST_MBS(String host) {
        HOST_MBS = host;
    }

    public static String getHOST_EBS() {
        return HOST_EBS;
    }

    public static void setHOST_EBS(String host) {
        HOST_EBS = host;
    }

    public static String getHOST_CCBCOM() {
        return HOST_CCBCOM;
    }

    public static void setHOST_CCBCOM(String host) {
        HOST_CCBCOM = host;
    }

    public static String getHOST_CCBCOM2() {
        return HOST_CCBCOM2;
    }

    public static void setHOST_CCBCOM2(String host) {
        HOST_CCBCOM2 = host;
    }

    public static String getHOST_CCBCOM_IMAGECDN() {
        return HOST_CCBCOM_IMAGECDN;
    }

    public static void setHOST_CCBCOM_IMAGECDN(String host) {
        HOST_CCBCOM_IMAGECDN = host;
    }

    public static String getHOST_CCBCOM_WWW() {
        return HOST_CCBCOM_WWW;
    }

    public static void setHOST_CCBCOM_WWW(String host) {
        HOST_CCBCOM_WWW = host;
    }

    public static String getHOST_CCBCOM_M() {
        return HOST_CCBCOM_M;
    }

    public static void setHOST_CCBCOM_M(String host) {
        HOST_CCBCOM_M = host;
    }

    public static String getHostCommon() {
        return HOST_COMMON;
    }

    public static void setHostCommon(String host) {
        HOST_COMMON = host;
    }

    public static String getHostSecurity() {
        return HOST_SECURITY;
    }

    public static void setHostSecurity(String host) {
        HOST_SECURITY = host;
    }

    public static String getHOST_CCBCOM_ADV() {
        return HOST_CCBCOM_ADV;
    }

    public static void setHOST_CCBCOM_ADV(String host) {
        HOST_CCBCOM_ADV = host;
    }

    public static String getHOST_CCBCOM_STAR() {
        return HOST_CCBCOM_STAR;
    }

    public static void setHOST_CCBCOM_STAR(String host) {
        HOST_CCBCOM_STAR = host;
    }

    /**
     * 获取信用卡页面基本地址
     */
    public static String getHostCcbcomCreditcard() {
        // Returns a literal instead of a field, so no setter can change this address.
        return "http://creditcard.bank.example:80";
    }

    /**
     * 获取保险页面基本地址
     */
    public static String getHostCcbcomInsurance() {
        // Also a literal, fixed like the credit card address above.
        return "http://insurance.bank.example";
    }

    /**
     * Copied from HOST_MBS when the class initialises; this gets the literal only because HOST_MBS
     * is declared earlier. A later setHOST_MBS call leaves this value and
     * getSpecialTransactionHost unchanged.
     */
    private static final String HOST_SPECIAL_TRANSACTION = HOST_MBS;

    /**
     * 特殊交易转发地址
     */
    public static String getSpecialTransactionHost() {
        return HOST_SPECIAL_TRANSACTION;
    }

    /**
     * A full URL with a path, fixed at compile time and independent of HOST_MBS and its setter.
     */
    private static final String HOST_DATA_COLLECTION = "https://mobile.bank.example/dataacq/DataAcqMain";

    /**
     * 数据采集地址
     */
    public static String getDataCollectionHost() {
        return HOST_DATA_COLLECTION;
    }

    private static final String HOST_YINXIN_TRANSACTION = "http://203.0.113.6:8101/NCCB/MNECV6B2BMainPlat";

    /**
     * 银信相关交易转发地址
     */
    public static String getYinXinTransactionHost() {
        return HOST_YINXIN_TRANSACTION;
    }

    /**
     * Same initial text as HOST_CCBCOM_M, but final: setHOST_CCBCOM_M changes getHOST_CCBCOM_M
     * only, never getMCcbComHost.
     */
    private static final String HOST_M_CCB_COM = "http://m.bank.example";

    public static String getMCcbComHost() {
        return HOST_M_CCB_COM;
    }

    /**
     * 网银问答
     */
    private static final String HOST_WENDA = "http://vchat.bank.example:8090";

    public static String getWendaHost() {
        return HOST_WENDA;
    }

    private static final String UPLOAD_IMG = "http://sns.bank.example/msg_adapter/uploadplatformservlet";

    /**
     * Returns the full upload endpoint in UPLOAD_IMG, path included, not just a host.
     */
    public static String getUploadIDCARDHost() {
        return UPLOAD_IMG;
    }

    private static final String FUND_HOT_FUND_URL = "http://fund.bank.example/fund/flash/flashdata.xml";

    public static String getFundHotUrl() {
        return FUND_HOT_FUND_URL;
    }

    /**
     * 网点更新主机
     */
    private static final String HOST_UPDATE_CCBSTORE = "http://store.bank.example";

    public static String getCcbStoreUpdateHost() {
        return HOST_UPDATE_CCBSTORE;
    }

    /**
     * 网点详情主机
     */
    private static final String HOST_DETAIL_CCBSTORE = "http://group.bank.example";

    public static String getCcbStoreDetailHost() {
        return HOST_DETAIL_CCBSTORE;
    }

    /**
     * 外资业务资讯路由
     */
    private static final String FOREIGN_BUSINESS_NEWS_URL = "/mbs_web/invest_information_list.do?catidType=05";

    /**
     * The path already carries one query parameter, so any further parameters must be joined with
     * an ampersand, not a question mark.
     */
    public static String getForeignBusinessNewsUrl() {
        return FOREIGN_BUSINESS_NEWS_URL;
    }

    /**
     * 外资业务详情K线图路由
     */
    private static final String FOREIGN_BUSINESS_DETAILS_KLINE_URL = "/mbs_web/invest_metal_marketTrendInfo8.do";

    public static String getForeignBusinessDetailsKlineUrl() {
        return FOREIGN_BUSINESS_DETAILS_KLINE_URL;
    }

    /**
     * Both fields are public and non-final, so they can be assigned directly as well as through
     * setProductIp. The port has no setter.
     */
    public static String PRODUCT_IP = "203.0.113.7";
    public static int PRODUCT_IP_PORT = 6113;

    public static String getProductIp() {
        return PRODUCT_IP;
    }

    public static void setProductIp(String PRODUCT_IP) {
        CcbAddress.PRODUCT_IP = PRODUCT_IP;
    }

    //纪念币地址
    private static final String JINIANBI_URL = "http://203.0.113.2:7001";

    public static String getJinianbiUrl() {
        return JINIANBI_URL;
    }

    /**
     * Public and non-final, with no accessor in this class, so any change comes from direct
     * assignment.
     */
    public static String NOBLE_METAIL_URL = "http://wap.bank.example/mbs_web/invest_metal_marketTrendList.do";

    /**
     * Three of these five share one value, so getOnlineChatUrl, getOnlineCJWTUrl and
     * getOnlineRDWTUrl return equal strings.
     */
    private static final String ONLINE_CHAT = "http://203.0.113.8:6004";
    private static final String ONLINE_PIC = "http://203.0.113.9:8011";
    private static final String ONLINE_CJWT = "http://203.0.113.8:6004";
    private static final String ONLINE_RDWT = "http://203.0.113.8:6004";
    private static final String ONLINE_APPRAISE = "http://vchat.bank.example:8080/online/survey4mobile";

    public static String getOnlineChatUrl() {
        return ONLINE_CHAT;
    }

    public static String getOnlinePicUrl() {
        return ONLINE_PIC;
    }

    public static String getOnlineCJWTUrl() {
        return ONLINE_CJWT;
    }

    public static String getOnlineRDWTUrl() {
        return ONLINE_RDWT;
    }

    public static String getOnlineAppraiseUrl() {
        return ONLINE_APPRAISE;
    }

    /**
     * Mutable both by direct assignment and through setThousandAdvUrl.
     */
    public static String ThOUSAND_ADV_URL = "http://adv.bank.example/advall";
    private static final String HOST_CCBCOM_INSURANCE = "http://insurance.bank.example";

    public static String getThousandAdvUrl() {
        return ThOUSAND_ADV_URL;
    }

    public static void setThousandAdvUrl(String thousandAdvUrl) {
        ThOUSAND_ADV_URL = thousandAdvUrl;
    }

    /**
     * No setter exists for HOST_XIAOFANGKUAI_PREFIX, so this returns its initial value.
     */
    public static String get_XiaoFangKuaiPrefix() {
        return HOST_XIAOFANGKUAI_PREFIX;
    }

    public static String getHostCloud() {
        return HOST_CLOUD;
    }

    public static void setHostCloud(String host) {
        HOST_CLOUD = host;
    }

    /**
     * 获取b2b的界面的端口地址
     */
    public static String getHostB2b() {
        return HOST_B2B;
    }

    /**
     * 设置b2B的界面端口地址
     */
    public static void setHost_CCBB2B(String host) {
        // The setter's name does not match the getter getHostB2b, but both use HOST_B2B.
        HOST_B2B = host;
    }

    /**
     * A final literal, unaffected by setHOST_MBS.
     */
    public static final String ZD_CONTRACT_CONTENT_URL = "https://mobile.bank.example";

    public static String getZdContractContentUrl() {
        return ZD_CONTRACT_CONTENT_URL;
    }

    public static final String RECOMMEND_BRANCH_HOT_APP_URL_SUFFIX = ".json";
    /**
     * BASE_URL is not final, so the URL constants below are not compile-time constants. They are
     * concatenated once at class initialisation, and later assignments to BASE_URL leave them
     * unchanged.
     */
    public static String BASE_URL = "http://www.bank.example";
    public static final String RECOMMEND_APP_URL = BASE_URL + "/cn/mobile/applist/recommendAndroid.json";
    /**
     * Ends with an underscore and no extension, so on its own it is not a complete file URL.
     * RECOMMEND_BRANCH_HOT_APP_URL_SUFFIX holds an extension.
     */
    public static final String RECOMMEND_BRANCH_HOT_APP_URL = BASE_URL + "/cn/mobile/applist/recommendAndroid_";
    public static final String BLACKLIST_APP_URL = BASE_URL + "/cn/mobile/applist/blacklistAndroid.json";
    public static final String WHITELIST_APP_URL = BASE_URL + "/cn/mobile/applist/whiteAndroid.json";


    // 代 币地址
    public static String DaiBa_BASE_URL = "http://jf.bank.example";
    /**
     * Built from DaiBa_BASE_URL at class initialisation, so reassigning that public field later
     * does not change this value. It ends in a question mark, ready for query parameters.
     */
    public static final String DAIBA_INTEGRAL_MALL = DaiBa_BASE_URL + "/exchangecenter/mobilebankLogin.jhtml?";

    public static String getDaibaIntegralMall() {
        return DAIBA_INTEGRAL_MALL;
    }


    private static final String MANAGER_URL_PREFIX = "http://203.0.113.10:8105";

    public static String getManagerUrlPrefix() {
        return MANAGER_URL_PREFIX;
    }

    private static final String VOICE_NAVIGATION = "http://vchat.bank.example:8090";

    public static String getVOICENAVIGATION() {
        return VOICE_NAVIGATION;
    }

    // 每个字符码减一后拼成字符串
    public static String getString(int[] arr) {
        String result = "";
        if (arr != null && arr.length > 0) {
            StringBuffer str = new StringBuffer();
            for (int j = 0, len = arr.length; j < len; j++) {
                str.append((char) (arr[j] - 1));
            }
            result = str.toString();
        }
        return result;
    }

}
