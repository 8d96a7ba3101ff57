/*
 * Queries an account's transaction details one page at a time. getCardTradeLogInfo stores the
 * callback, puts the time range on a CardTradeLogBean and sends TSMRequest.QueryTradeLog with
 * mHandler as the reply target. The handler unwraps the reply with XmlProcessor and reads it with
 * SAX into a map from tag to value list. processMap then copies the paging fields into the bean
 * and calls onSuccess or onFailure. The bean outlives each call, so paging keys from one reply
 * stay in it for the next request on the same instance, and getInstance decides whether an
 * instance is reused.
 */
package com.symetor.hce.PBOCHCE.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.symetor.hce.CallbackAggregation;
import com.symetor.hce.PBOCHCE.YunpayHBApp;
import com.symetor.hce.PBOCHCE.bean.CardTradeLogBean;
import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.hce.PBOCHCE.xml.TSMRequest;
import com.symetor.hce.PBOCHCE.xml.XmlProcessor;
import com.symetor.hce.PBOCHCE.xml.XmlReadRequestList;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 查询账户交易明细
 */
public class CardTradeLogImpl {

    /**
     * The shared instance handed out by getInstance.
     */
    private static CardTradeLogImpl cardTradeLogImpl;
    private Context mContext;

    //查询账户交易明细
    private Handler mHandler;
    private final int QUERY_TRADE_LOG = 1;
    /**
     * Public failure text sent to onFailure when a successful reply carries no GROUP entries.
     */
    public static final String ERRORMSG = "groupnull";
    private CardTradeLogBean cardTradeLogBean;
    private CallbackAggregation.QueryTradeLogInfo queryTradeLogInfo;
    private XmlProcessor xmlProcessor;

    private String startTime;
    private String endTime;
    private String dPan;

    private String branchid;

    private String ceshiString;

    public CardTradeLogImpl() {
    }

    /**
     * flag true always replaces the instance, which drops the bean's paging state; false reuses
     * any existing instance.
     */
    public static CardTradeLogImpl getInstance(boolean flag) {
        if (flag || cardTradeLogImpl == null) {
            cardTradeLogImpl = new CardTradeLogImpl();
        }
        return cardTradeLogImpl;
    }

    /**
     * 创建QueryTradeLogInfo回调，用于返回查询的交易明细数据
     *
     * @param queryTradeLogInfo 回调
     * @param startTime         交易开始时间
     * @param endTime           交易结束时间
     * @param dPan              卡片动态卡号
     * @param page_jump         翻页查询条件
     * @param branchid          支行机构号
     */
    public void getCardTradeLogInfo(CallbackAggregation.QueryTradeLogInfo queryTradeLogInfo, String startTime, String endTime, String dPan, String page_jump, String branchid) {
        // The processor, the bean and the handler are each created once per instance. Later calls
        // overwrite only the times, so paging keys from earlier replies remain on the bean.
        if (xmlProcessor == null) {
            xmlProcessor = new XmlProcessor();
        }
        if (cardTradeLogBean == null) {
            cardTradeLogBean = new CardTradeLogBean();
        }
        if (mHandler == null) {
            initHandler();
        }

        mContext = YunpayHBApp.mContext;
        this.queryTradeLogInfo = queryTradeLogInfo;
        cardTradeLogBean.setEndTime(endTime);
        cardTradeLogBean.setStartTime(startTime);
        this.dPan = dPan;
        this.branchid = branchid;

        // page_jump is passed through unchanged with the bean and branchid.
        TSMRequest.QueryTradeLog(dPan, page_jump, cardTradeLogBean, mContext, mHandler, QUERY_TRADE_LOG, branchid);
    }

    private void initHandler() {
        mHandler = new Handler() {

            @Override
            public void handleMessage(android.os.Message msg) {
                try {
                    String tradeLogResult = null;
                    switch (msg.what) {
                        case QUERY_TRADE_LOG://查询账户交易明细
                            tradeLogResult = (String) msg.obj;
                            // The transport's network-failure reply is this literal string in
                            // msg.obj, and it is caught before any parsing.
                            if ("Network Error!".equals(tradeLogResult)) {
                                queryTradeLogInfo.onFailure("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5");
                                return;
                            }
                            String pos_pkgString = xmlProcessor.processTradeLog(tradeLogResult);
                            MyLog.i("IP1001\u67e5\u8be2pos_pkg\u7684\u660e\u6587\uff1a" + pos_pkgString);
                            if (!TextUtils.isEmpty(pos_pkgString)) {
                                pos_pkgString = pos_pkgString.trim();
                                MyLog.i("IP1001\u67e5\u8be2pos_pkg\u7684\u660e\u6587\uff1a" + pos_pkgString);
                                // getBytes uses the platform default charset to feed the SAX
                                // reader.
                                InputStream is = new ByteArrayInputStream(pos_pkgString.getBytes());
                                XmlReadRequestList xmlReadRequestList = new XmlReadRequestList();
                                HashMap<String, ArrayList<String>> resultMapList = xmlReadRequestList.readXmlBySAX(is);
                                is.close();
                                // A reply that cannot be parsed, or that has no RESP_CODE, is
                                // treated as a failed query.
                                if (resultMapList == null || !resultMapList.containsKey("RESP_CODE")) {
                                    queryTradeLogInfo.onFailure("\u67e5\u8be2\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                                } else {
                                    processMap(resultMapList);
                                }
                            } else {
                                queryTradeLogInfo.onFailure("\u67e5\u8be2\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                            }
                            break;
                    }
                } catch (Exception e) {
                    // Any exception is reported to the callback as a failure, including a cast
                    // error, a SAX error or a missing tag in processMap.
                    e.printStackTrace();
                    queryTradeLogInfo.onFailure("\u67e5\u8be2\u5931\u8d25");
                }

            }
        };
    }

    private void processMap(HashMap<String, ArrayList<String>> resultMapList) {
        // Only the first value of each tag list is used.
        String respCode = resultMapList.get("RESP_CODE").get(0);//响应码
        switch (respCode) {
            case "00"://获取成功
                // OPM_ITI_ID, OPM_PAGE_NO_DATA and GROUP_COUNT are read without containsKey. If
                // one is absent, get returns null and the resulting exception reaches the
                // handler's catch, which calls onFailure.
                if (!TextUtils.isEmpty(resultMapList.get("OPM_ITI_ID").get(0))) {
                    cardTradeLogBean.setInm_iti_id(resultMapList.get("OPM_ITI_ID").get(0));
                }
                // The reply's OPM_* paging keys are stored on the bean under its inm_* fields.
                if (resultMapList.containsKey("OPM_PAGE_STA_KEY")) {
                    cardTradeLogBean.setInm_page_sta_key(resultMapList.get("OPM_PAGE_STA_KEY").get(0));
                }
                if (resultMapList.containsKey("OPM_PAGE_END_KEY")) {
                    cardTradeLogBean.setInm_page_end_key(resultMapList.get("OPM_PAGE_END_KEY").get(0));
                }
                if (resultMapList.containsKey("CURR_TOTAL_PAGE")) {
                    String curr_total_page = resultMapList.get("CURR_TOTAL_PAGE").get(0);
                    if (!TextUtils.isEmpty(curr_total_page)) {
                        cardTradeLogBean.setcurr_total_page(curr_total_page);
                    }
                }
                // Example: TOTAL_PAGE "5" with no OPM_PAGE_END_KEY sets the page end key to "5";
                // when both tags are present, OPM_PAGE_END_KEY's value stays.
                if (resultMapList.containsKey("TOTAL_PAGE")) {
                    String total_page = resultMapList.get("TOTAL_PAGE").get(0);
                    if (!TextUtils.isEmpty(total_page) && !resultMapList.containsKey("OPM_PAGE_END_KEY")) {
                        // TOTAL_PAGE is written into the page end key only when the reply has no
                        // OPM_PAGE_END_KEY.
                        cardTradeLogBean.setInm_page_end_key(total_page);
                    }
                }
                String opm_page_no_data = resultMapList.get("OPM_PAGE_NO_DATA").get(0);
                if (!TextUtils.isEmpty(opm_page_no_data)) {
                    cardTradeLogBean.setOpm_page_no_data(opm_page_no_data);
                }
                String connt = resultMapList.get("GROUP_COUNT").get(0);
                if (!TextUtils.isEmpty(connt)) {
                    // A non-numeric GROUP_COUNT throws NumberFormatException here, which ends in
                    // onFailure through the handler's catch.
                    int count = Integer.parseInt(connt);
                    cardTradeLogBean.setCount(count);
                }
                List<String> groupStrings = resultMapList.get("GROUP");
                // Success needs a GROUP list. The fixed status and page direction values are set
                // on the bean just before it goes to onSuccess.
                if (groupStrings != null) {
                    cardTradeLogBean.setGroups(groupStrings);
                    cardTradeLogBean.setInm_msg_status("36865");
                    cardTradeLogBean.setInm_page_up_down("2");
                    queryTradeLogInfo.onSuccess(cardTradeLogBean);
                } else {
                    queryTradeLogInfo.onFailure(ERRORMSG);
                }

                break;
            default://获取失败
                // Any response code other than "00" is a failure. The RESP_RSP text is passed on,
                // with one specific server message swapped for a different text, and the generic
                // message is used when RESP_RSP is empty.
                String errormsg = resultMapList.get("RESP_RSP").get(0);
                if (TextUtils.isEmpty(errormsg)) {
                    queryTradeLogInfo.onFailure("\u67e5\u8be2\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                } else {
                    if (errormsg.contains("\u65e0\u7b26\u5408\u6761\u4ef6\u7684\u4ea4\u6613\u660e\u7ec6\u8bb0\u5f55")) {
                        errormsg = "\u8be5\u5361\u5728\u60a8\u67e5\u8be2\u65f6\u95f4\u5185\u6ca1\u6709\u4ea4\u6613\u8bb0\u5f55";
                    }
                    queryTradeLogInfo.onFailure(errormsg);
                }
                break;
        }
    }
}
