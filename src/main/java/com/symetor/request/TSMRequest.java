/*
 * Builds and sends signed request messages for a set of card transactions, and sends encrypted
 * face and voice-print recognition packets. Each public transaction method runs on an AsyncTask.
 * On the background thread it fills a header map from TSMP_Header_Map, adds its own "request"
 * sub-map serialised to XML, and wraps the resulting "tsm" XML with createTransContent, which
 * Base64-encodes and signs it. That result is serialised as "TX" XML. In onPostExecute the method
 * passes the result to doRequest, and the caller's Handler finally gets a Message whose what is
 * either the caller's msgwhat or GlobalInfo.NETACCESSERROR. Static state (transNo, checkStatus,
 * SEID, and GlobalInfo.SEID, which the header builder may fill in lazily) is shared by every
 * request, while the recognition methods share one Triple3DesUtils instance per TSMRequest object.
 */
package com.symetor.request;

import CCB.NETBANK.SAFE.eSafeLib;

import Log.BTCLogManager;

import Utils.AppUtil;
import Utils.DateTimeUtil;
import Utils.GlobalInfo;
import Utils.XmlCreator;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.symetor.hce.PBOCHCE.sign.CommonSignUtil;
import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.hce.PBOCHCE.util.Triple3DesUtils;
import com.symetor.mobile.platform.PlatformController;
import com.symetor.pboc.PbocFactory;
import com.symetor.platform.InitData;
import com.symetor.safe.phone.CharsetUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xml.sax.SAXException;

public class TSMRequest {
    public static Activity activity = null;
    public static String response;
    /**
     * Last transaction number handed out by getTransNo; getTransNo reads and updates it on every
     * header built, so it carries over between requests.
     */
    public static int transNo = 0;
    /**
     * When false, TSMTradeStauts accepts every response without looking at statusCode.
     */
    public static boolean checkStatus = true;
    public static final String IP = "203.0.113.35";
    public static final int PORT = 21009;
    /**
     * Copied from GlobalInfo.SEID once, when the class is initialised; later assignments to
     * GlobalInfo.SEID do not change this field. verifyDynamic, verifyInfo and notifyResult send
     * this copy, while the other transaction methods send the SEID argument they are given.
     */
    public static String SEID = GlobalInfo.SEID;
    public AppUtil appUtil;
    /**
     * Shared by FaceRecognition, VoicePrintRecognition and VoicePrintForP6, which call init before
     * and clear after each use, including inside their response callbacks.
     */
    private Triple3DesUtils desUtil = new Triple3DesUtils();

    /**
     * Returns the common header fields for a request. A LinkedHashMap keeps insertion order, so
     * iteration yields the fields in the order they are put here. Callers add a "request" entry
     * afterwards, and it then comes last.
     */
    public static LinkedHashMap<String, String> TSMP_Header_Map(String envtype, String SEID, String phonenum,
            String cardtype, String tradecode, String optionCode) {
        LinkedHashMap<String, String> contentmap = new LinkedHashMap<String, String>();
        contentmap.put("person_payment_envtype", envtype);
        // String20 right-pads with '0' to 20 characters, so "12345678901" becomes
        // "12345678901000000000". appLoad, notifyResult, deleteAPP and cardActivate pass
        // GlobalInfo.ATR in this slot instead of a phone number.
        contentmap.put("terminalID", String20(phonenum));
        contentmap.put("safety_equipment", "");
        // An SEID that is null or shorter than 2 characters is replaced by the global one. If that
        // is also short, the SE is queried once and the answer is stored in GlobalInfo.SEID, so
        // later headers reuse it. If the query throws, the trace is only printed, and the short
        // global value is still used.
        if (SEID == null || SEID.length() < 2) {
            if (GlobalInfo.SEID.length() < 2) {
                try {
                    GlobalInfo.SEID = PbocFactory.getInstance(GlobalInfo.sddev).GetSEID();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            SEID = GlobalInfo.SEID;
        }
        contentmap.put("payment_carrier", SEID);
        contentmap.put("senderID", "3000000000");
        contentmap.put("receiverID", "1FFFFF");
        contentmap.put("receiverWorktype", "1");
        contentmap.put("interfaceVersion", "01.01.01");
        contentmap.put("transTimeSource", DateTimeUtil.getDateAndTime());
        contentmap.put("transTimeDestination", "");
        // Each header draws a fresh 4-digit number, which also updates the static transNo.
        contentmap.put("transNoSource", getTransNo());
        contentmap.put("transNoDestination", "");
        // Keeps only the last two characters of the trade code, so "ICMP03" gives "1003" and
        // "ICMP11" gives "1011". A trade code shorter than 2 characters makes substring throw.
        contentmap.put("transCode", "10" + tradecode.substring(tradecode.length() - 2));
        contentmap.put("tradeType", "01");
        contentmap.put("channelType", "01");
        contentmap.put("accountType", cardtype);
        // A null or empty option code is sent as "0". Only notifyResult passes a caller-supplied
        // option code; the other callers pass "0" themselves.
        if (optionCode != null && !optionCode.equals("")) {
            contentmap.put("optionCode", optionCode);
        } else {
            contentmap.put("optionCode", "0");
        }

        return contentmap;
    }

    /**
     * Single entry point used by every transaction method's onPostExecute. It runs on the thread
     * that calls it, and the reply reaches the handler asynchronously through doRequestCCB.
     */
    private static void doRequest(final Activity cxt, String txcode, final Handler handler, String content,
            final int msgwhat) {
        // A null request means createTransContent could not sign it: nothing is sent, and the
        // handler gets the same error message as a failed request.
        if (content == null) {
            Message msg = new Message();
            msg.what = GlobalInfo.NETACCESSERROR;
            msg.obj = "获取证书签名失败";
            handler.sendMessage(msg);
            return;
        }
        doRequestCCB(cxt, txcode, handler, content, msgwhat);
    }

    /**
     * Sends the signed XML through PlatformController under the interface name "CCB_TSMREQUEST".
     * The callback turns the outcome into one Handler message: on success it carries the reply
     * string with the caller's msgwhat; on failure it carries an empty string with NETACCESSERROR.
     */
    private static void doRequestCCB(final Activity cxt, String txcode, final Handler handler, String content,
            final int msgwhat) {
        InitData idata = new InitData(cxt);
        // The config is initialised from the activity before the platform call is made.
        idata.iniConfig(cxt);
        List<NameValuePair> pa = new ArrayList<NameValuePair>();
        pa.add(new BasicNameValuePair("CCB_IBSVersion", GlobalInfo.CCB_IBSVersion));
        pa.add(new BasicNameValuePair("TXCODE", txcode));
        pa.add(new BasicNameValuePair("xmlstr", content));

        // The three parameter names are distinct, so converting to a HashMap loses no value,
        // though it does drop the list order.
        HashMap<String, String> hashpa = arraylist2Hashmap(pa);

        PlatformController.callInterface(cxt, hashpa, "CCB_TSMREQUEST", new PlatformController.Callback() {

            @Override
            public void onFinished(boolean isSuccess, Object data) {
                if (isSuccess) {
                    BTCLogManager.logI("收到报文：" + data);
                    // The platform result is cast directly to String; the reply is logged above
                    // before the cast.
                    String value = (String) data;
                    Message msg = new Message();
                    msg.what = msgwhat;
                    msg.obj = value;
                    handler.sendMessage(msg);
                } else {

                    Message msg = new Message();
                    msg.what = GlobalInfo.NETACCESSERROR; // 后台没有数据
                    msg.obj = "";
                    handler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Alternative sender that issues an HTTP GET to GlobalInfo.EBS_URL on a new thread instead of
     * going through PlatformController. Its messages are built from handler.obtainMessage and are
     * sent from that worker thread.
     */
    private static void doRequestHttp(final Activity cxt, final String txcode, final Handler handler,
            final String content, final int msgwhat) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                HttpUtil http = new HttpUtil();
                http.setUrl(GlobalInfo.EBS_URL);
                http.setHttpClient(http.getHttpClient());

                List<NameValuePair> pa = new ArrayList<NameValuePair>();
                pa.add(new BasicNameValuePair("CCB_IBSVersion", GlobalInfo.CCB_IBSVersion));
                pa.add(new BasicNameValuePair("TXCODE", txcode));
                // Unlike the platform path, xmlstr is URL-encoded here, using the single-argument
                // URLEncoder.encode and therefore the platform default charset.
                pa.add(new BasicNameValuePair("xmlstr", URLEncoder.encode(content)));

                BTCLogManager.logI(txcode + " 正在请求\n");
                String value = http.doGet(pa);
                // The raw reply is re-decoded from ISO-8859-1 to GBK before the empty check. A
                // null or empty result sends NETACCESSERROR with no obj at all.
                value = CharsetUtil.ISO2GBK(value);
                if (value == null || value.equals("")) {
                    Message msg = handler.obtainMessage();
                    msg.what = GlobalInfo.NETACCESSERROR; // 后台没有数据
                    handler.sendMessage(msg);
                } else {
                    BTCLogManager.logI(txcode + "后台返回:\t" + value);
                    Message msg = handler.obtainMessage();
                    msg.what = msgwhat;
                    msg.obj = value;
                    handler.sendMessage(msg);
                }

            }
        }).start();
    }

    /**
     * Copies name/value pairs into a HashMap. If two pairs share a name, the later one overwrites
     * the earlier.
     */
    public static HashMap<String, String> arraylist2Hashmap(List<NameValuePair> pa) {
        HashMap<String, String> para = new HashMap<String, String>();
        for (NameValuePair nameValuePair : pa) {
            para.put(nameValuePair.getName(), nameValuePair.getValue());
        }
        return para;
    }

    /**
     * Wraps a "tsm" XML string into the outer TX fields. The payload is Base64-encoded into
     * POS_PKG, and that encoded string is signed with the device certificate. It returns null if
     * encoding or signing throws, or if the signature comes back null or empty; every caller then
     * passes null to doRequest.
     */
    private static LinkedHashMap<String, String> createTransContent(String request, String txcode) {
        LinkedHashMap<String, String> transcontent = new LinkedHashMap<String, String>();
        String pos_no = GlobalInfo.SEID;
        if (pos_no.length() > 32) {
            pos_no = pos_no.substring(pos_no.length() - 32);
        }
        // REQUEST_SN is a 16-character value from getRequest_sn: 12 date/time digits plus 4 random
        // digits.
        transcontent.put("REQUEST_SN", getRequest_sn());
        transcontent.put("POS_NO", GlobalInfo.POS_NO);
        BTCLogManager.logI("POS_NO=" + GlobalInfo.POS_NO);
        transcontent.put("TX_CODE", txcode);
        transcontent.put("LANGUAGE", "CN");
        // The body map is serialised on its own, with an empty root name, and stored as the
        // TX_INFO string. The resulting field order is CURCODE, AMOUNT, POS_PKG, REM1, REM2.
        LinkedHashMap<String, String> transbody = new LinkedHashMap<String, String>();
        transbody.put("CURCODE", "0156");
        transbody.put("AMOUNT", "0.00");
        String encode;
        String signData;
        try {
            BTCLogManager.logI(txcode + "      POS_PKG    ");
            // getBytes uses the platform default charset. NO_WRAP keeps the Base64 output on one
            // line, so the exact same string is stored and signed.
            encode = Base64.encodeToString(request.getBytes(), Base64.NO_WRAP);
            transbody.put("POS_PKG", encode);
            BTCLogManager.logI("证书签名开始时间：" + new Date().toLocaleString());
            // The signature covers the Base64 text, not the raw XML, so POS_PKG must stay exactly
            // this value once it has been signed.
            signData = CommonSignUtil.getCertificateSign(encode);
            BTCLogManager.logI("证书签名结束时间：" + new Date().toLocaleString());
        } catch (Exception e) {
            return null;
        }
        if (TextUtils.isEmpty(signData)) {
            transcontent = null;
        } else {
            transbody.put("REM1", "");
            transbody.put("REM2", "");
            // TX_INFO, SIGN_INFO and SIGNCERT are added only after a non-empty signature, so a
            // successful map always ends with these three keys after LANGUAGE.
            transcontent.put("TX_INFO", XmlCreator.createXML2String("", transbody));
            transcontent.put("SIGN_INFO", signData);
            transcontent.put("SIGNCERT", "");
        }
        return transcontent;
    }

    /**
     * Identity check request (trade code ICMP01, funcCode "1"). It sends card number, holder name,
     * ID type and number, CVN2 and expiry, with an empty PSWD and encFlag "01". The XML is built
     * and signed off the UI thread, and it is sent from onPostExecute.
     */
    public static void verifyID(final String SEID, final String name, final String idno,
            final String cardno, final String idtype, final String phonenum, final String cvn,
            final String expdate, final String cardtype, final Activity cxt1, final Handler handler,
            final int msgwhat) {
        AsyncTask<String, String, String> asyncTask = new AsyncTask<String, String, String>() {

            @Override
            protected String doInBackground(String... params) {
                BTCLogManager.logI("step 1 in");
                // This call may block on the SE lookup inside TSMP_Header_Map, which is one reason
                // the message is built in doInBackground.
                LinkedHashMap<String, String> contentmap = TSMRequest.TSMP_Header_Map("113", SEID,
                        phonenum, cardtype, "ICMP01", "0");
                LinkedHashMap<String, String> subtab_request = new LinkedHashMap<String, String>();
                subtab_request.put("funcCode", "1");
                subtab_request.put("SEID", SEID);
                subtab_request.put("pan", cardno);
                subtab_request.put("cardHolderName", name);
                subtab_request.put("idType", idtype);
                subtab_request.put("idNo", idno);
                subtab_request.put("msisdn", phonenum);
                subtab_request.put("PSWD", "");
                subtab_request.put("CVN2", cvn);
                subtab_request.put("expDate", expdate);
                subtab_request.put("encFlag", "01");
                // cardinfo is a fixed prefix followed directly by the phone number, with no
                // separator.
                subtab_request.put("cardinfo", "CUPAM0000000010000000011" + phonenum);
                String subtb_requestString = XmlCreator.createXML2String("", subtab_request);
                contentmap.put("request", subtb_requestString);
                LinkedHashMap<String, String> transcontent = TSMRequest.createTransContent(
                        XmlCreator.createXML2String("tsm", contentmap), "ICMP01");
                // A null from createTransContent is passed on as null, so doRequest reports the
                // signing failure instead of sending anything.
                String trans_request = transcontent == null ? null : XmlCreator.createXML2String("TX", transcontent);
                return trans_request;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                doRequest(cxt1, "ICMP01", handler, result, msgwhat);
            }
        };
        // The three null params are ignored by doInBackground; all inputs come from the captured
        // final arguments.
        asyncTask.execute(null, null, null);

    }

    /**
     * Requests a dynamic code for the customer name and phone number (ICMP06). It uses the static
     * SEID field rather than taking one as an argument.
     */
    public static void verifyDynamic(final String cardno, final String name,
            final String phonenum, final String cardtype, final Activity cxt1,
            final Handler handler, final int msgwhat) {
        AsyncTask<String, String, String> asyncTask = new AsyncTask<String, String, String>() {

            @Override
            protected String doInBackground(String... params) {
                LinkedHashMap<String, String> tsmcontent = TSMRequest.TSMP_Header_Map("113", SEID,
                        phonenum, cardtype, "ICMP06", "0");
                LinkedHashMap<String, String> requestcontent = new LinkedHashMap<String, String>();
                requestcontent.put("custName", name);
                requestcontent.put("custMsisdn", phonenum);
                String re = XmlCreator.createXML2String("", requestcontent);
                tsmcontent.put("request", re);
                LinkedHashMap<String, String> transcontent = TSMRequest.createTransContent(
                        XmlCreator.createXML2String("tsm", tsmcontent), "ICMP06");
                String trans_request = transcontent == null ? null : XmlCreator.createXML2String("TX", transcontent);
                return trans_request;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                doRequest(cxt1, "ICMP06", handler, result, msgwhat);
            }
        };
        asyncTask.execute(null, null, null);
    }

    /**
     * Submits the customer name, phone number and the authCode received after verifyDynamic, as
     * trade code ICMP07. The static SEID field is used here too.
     */
    public static void verifyInfo(final String cardno, final String name, final String phoneno,
            final String authcode, final String cardtype, final Activity cxt1,
            final Handler handler, final int msgwhat) {
        AsyncTask<String, String, String> asyncTask = new AsyncTask<String, String, String>() {

            @Override
            protected String doInBackground(String... params) {
                LinkedHashMap<String, String> contentmap = TSMRequest.TSMP_Header_Map("113", SEID,
                        phoneno, cardtype, "ICMP07", "0");
                LinkedHashMap<String, String> subtab = new LinkedHashMap<String, String>();
                subtab.put("custName", name);
                subtab.put("custMsisdn", phoneno);
                subtab.put("authCode", authcode);
                String reqsubtab = XmlCreator.createXML2String("", subtab);
                contentmap.put("request", reqsubtab);
                LinkedHashMap<String, String> transcontent = TSMRequest.createTransContent(
                        XmlCreator.createXML2String("tsm", contentmap), "ICMP07");
                String xml = transcontent == null ? null : XmlCreator.createXML2String("TX", transcontent);
                return xml;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                doRequest(cxt1, "ICMP07", handler, result, msgwhat);
            }

        };
        asyncTask.execute(null, null, null);

    }

    /**
     * Application request (ICMP02). It carries the card and holder details, the card ATR, a fixed
     * appVersion "1.0.1", dpanChlType "00", the data source and a PKCS#10 string. The SEID
     * argument is used both in the header fallback check and in the sub-map.
     */
    public static void appApply(final String SEID, final String cardno, final String panInstCode,
            final String aid, final String cardTypeCode, final String name, final String idtype,
            final String idno, final String cardAtr, final String cardtype,
            final String phoneno, final String dataSource, final String pkcs10,
            final Activity cxt1, final Handler handler, final int msgwhat) {

        AsyncTask<String, String, String> asyncTask = new AsyncTask<String, String, String>() {

            @Override
            protected String doInBackground(String... params) {
                LinkedHashMap<String, String> contentmap = TSMRequest.TSMP_Header_Map("113", SEID,
                        phoneno, cardtype, "ICMP02", "0");
                LinkedHashMap<String, String> subtab = new LinkedHashMap<String, String>();
                subtab.put("SEID", SEID);
                subtab.put("pan", cardno);
                // The literal string "null", as well as a null or empty value, is treated as
                // missing and replaced with the fixed default institution code.
                if (panInstCode == null || panInstCode.equals("null") || panInstCode.equals("")) {
                    subtab.put("panInstCode", "310210000");
                } else {
                    subtab.put("panInstCode", panInstCode);
                }
                subtab.put("appAid", aid);
                subtab.put("appVersion", "1.0.1");
                subtab.put("cardTypeCode", cardTypeCode);
                subtab.put("cardHolderName", name);
                subtab.put("idType", idtype);
                subtab.put("idNo", idno);
                subtab.put("msisdn", phoneno);
                subtab.put("cardAtr", cardAtr);
                subtab.put("dpanChlType", "00");
                subtab.put("dataSource", dataSource);
                subtab.put("PKCS10", pkcs10);
                String reqsubtab = XmlCreator.createXML2String("", subtab);
                contentmap.put("request", reqsubtab);
                LinkedHashMap<String, String> transcontent = TSMRequest.createTransContent(
                        XmlCreator.createXML2String("tsm", contentmap), "ICMP02");
                String trans_request = transcontent == null ? null : XmlCreator.createXML2String("TX", transcontent);
                return trans_request;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                doRequest(cxt1, "ICMP02", handler, result, msgwhat);
            }

        };

        asyncTask.execute(null, null, null);

    }

    /**
     * One batch of a load session (ICMP03). It sends processId, the batch number and the card's
     * answers to the previous batch of commands, so callers call it repeatedly with increasing
     * batch values. The declared checked exceptions are not thrown by the body, which runs on the
     * background thread.
     */
    public static void appLoad(final String SEID, final String cardtype, final String dpen,
            final String panInstCode, final String processId, final String cardatr,
            final int batch, final ArrayList<String> rspList, final Activity cxt1,
            final Handler handler, final int msgwhat) throws UnsupportedEncodingException,
            SAXException, ParserConfigurationException, IOException {

        AsyncTask<String, String, String> asyncTask = new AsyncTask<String, String, String>() {

            @Override
            protected String doInBackground(String... params) {
                // Batch size is fixed at 50; batchSeq is the caller's int turned to decimal text.
                int batchSize = 50;
                String batchSeq = batch + "";
                // GlobalInfo.ATR is passed where other methods pass a phone number, so terminalID
                // becomes the ATR padded or left as is by String20.
                LinkedHashMap<String, String> contentmap = TSMRequest.TSMP_Header_Map("113", SEID,
                        GlobalInfo.ATR, cardtype, "ICMP03", "0");
                LinkedHashMap<String, String> subtab = new LinkedHashMap<String, String>();
                subtab.put("SEID", SEID);
                subtab.put("dpan", dpen);
                if (panInstCode == null || panInstCode.equals("null") || panInstCode.equals("")) {
                    subtab.put("panInstCode", "310210000");
                } else {
                    subtab.put("panInstCode", panInstCode);
                }
                subtab.put("processId", processId);
                subtab.put("batchSize", batchSize + "");
                subtab.put("batchSeq", batchSeq);
                // A null list sends count "0" and an empty list. A non-null list sends its size,
                // and an empty non-null list also sends "0" with an empty string.
                if (rspList != null) {
                    int lastcmdCount = rspList.size();
                    subtab.put("responselistcount", lastcmdCount + "");
                    String strResponseList = "";
                    for (int i = 1; i <= lastcmdCount; i++) {
                        String rsp = rspList.get(i - 1);
                        // Each response is a hex string; its byte length is half its character
                        // count, written in lowercase hex. For example, "9000" is 2 bytes, giving
                        // "2", padded to "02", and so "029000". Lengths of 256 bytes or more give
                        // three or more hex digits with no padding.
                        String lenHex = Integer.toHexString(rsp.length() / 2);
                        if (lenHex.length() == 1) {
                            lenHex = "0" + lenHex;
                        }
                        rsp = lenHex + rsp;
                        // Responses are concatenated as raw <response> elements in list order into
                        // one string value, which XmlCreator then places under responselist.
                        strResponseList += "<response>" + rsp + "</response>";
                    }
                    subtab.put("responselist", strResponseList);
                } else {
                    subtab.put("responselistcount", "0");
                    subtab.put("responselist", "");
                }
                subtab.put("cardAtr", cardatr);
                String reqsubtab = XmlCreator.createXML2String("", subtab);
                contentmap.put("request", reqsubtab);
                LinkedHashMap<String, String> transcontent = TSMRequest.createTransContent(
                        XmlCreator.createXML2String("tsm", contentmap), "ICMP03");
                String trans_request = transcontent == null ? null : XmlCreator.createXML2String("TX", transcontent);
                BTCLogManager.logI("请求:" + trans_request);
                return trans_request;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                doRequest(cxt1, "ICMP03", handler, result, msgwhat);
            }

        };

        asyncTask.execute(null, null, null);
    }

    /**
     * Reports the outcome of an operation (ICMP04) with the AID, dpan, processId and app state. It
     * is the only transaction method that passes its own optionCode into the header, and it uses
     * the static SEID field.
     */
    public static void notifyResult(final String cardno, final String operType, final String aid,
            final String cardtype, final String dpan, final String processId, final String appstate,
            final String optionCode, final Activity cxt1, final Handler handler, final int msgwhat) {
        AsyncTask<String, String, String> asyncTask = new AsyncTask<String, String, String>() {

            @Override
            protected String doInBackground(String... params) {
                LinkedHashMap<String, String> contentmap = TSMRequest.TSMP_Header_Map("113", SEID,
                        GlobalInfo.ATR, cardtype, "ICMP04", optionCode);
                LinkedHashMap<String, String> subtab = new LinkedHashMap<String, String>();
                subtab.put("SEID", SEID);
                subtab.put("extCardID", "");
                subtab.put("pan", cardno);
                subtab.put("dpan", dpan);
                subtab.put("fpanID", "");
                subtab.put("dpanID", "");
                // mapStatus is chosen in order: "00" by default, "01" when operType is "00", then
                // empty whenever cardtype is "1". For example, operType "00" with cardtype "1"
                // ends as "". A null operType or cardtype makes equals throw on the background
                // thread.
                String mapStatus = "00";
                if (operType.equals("00")) {
                    mapStatus = "01";
                }
                if (cardtype.equals("1")) {
                    mapStatus = "";
                }
                subtab.put("mapStatus", mapStatus);
                // oprResult carries the raw operType, independent of how mapStatus was derived.
                subtab.put("oprResult", operType);
                subtab.put("dpanSeqNum", "001");
                subtab.put("dpanPswd", "");
                subtab.put("appAid", aid);
                subtab.put("processId", processId);
                subtab.put("appState", appstate);
                String reqsubtab = XmlCreator.createXML2String("", subtab);
                contentmap.put("request", reqsubtab);
                LinkedHashMap<String, String> transcontent = TSMRequest.createTransContent(
                        XmlCreator.createXML2String("tsm", contentmap), "ICMP04");
                String trans_request = transcontent == null ? null : XmlCreator.createXML2String("TX", transcontent);
                return trans_request;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                doRequest(cxt1, "ICMP04", handler, result, msgwhat);
            }

        };

        asyncTask.execute(null, null, null);

    }

    /**
     * Delete request (ICMP05). It follows the same batch protocol as appLoad: fixed batch size
     * "50", a caller-supplied batchSeq string, and the previous card responses with length
     * prefixes. It also adds the AID and operation code.
     */
    public static void deleteAPP(final String SEID, final String dpan, final String panInstCode,
            final String appAid, final String operCode, final String batchSeq,
            final ArrayList<String> rspList, final String cardAtr, final String cardType,
            final Activity cxt1, final Handler handler, final int msgwhat) {

        AsyncTask<String, String, String> asyncTask = new AsyncTask<String, String, String>() {

            @Override
            protected String doInBackground(String... params) {
                LinkedHashMap<String, String> contentmap = TSMRequest.TSMP_Header_Map("113", SEID,
                        GlobalInfo.ATR, cardType, "ICMP05", "0");
                LinkedHashMap<String, String> subtab = new LinkedHashMap<String, String>();
                subtab.put("SEID", SEID);
                // The dpan goes under the key "dan", unlike the "dpan" key used by the other
                // requests.
                subtab.put("dan", dpan);
                if (panInstCode == null || panInstCode.equals("null") || panInstCode.equals("")) {
                    subtab.put("panInstCode", "310210000");
                } else {
                    subtab.put("panInstCode", panInstCode);
                }

                subtab.put("appAid", appAid);
                subtab.put("operCode", operCode);
                subtab.put("batchSize", "50");
                subtab.put("batchSeq", batchSeq);
                // Same length-prefix encoding as in appLoad: each hex response gets its byte count
                // in hex, zero-padded to two digits when shorter, so "6a82" becomes "026a82".
                if (rspList != null) {
                    int lastcmdCount = rspList.size();
                    subtab.put("responselistcount", lastcmdCount + "");
                    String strResponseList = "";
                    for (int i = 1; i <= lastcmdCount; i++) {
                        String rsp = rspList.get(i - 1);
                        String lenHex = Integer.toHexString(rsp.length() / 2);
                        if (lenHex.length() == 1) {
                            lenHex = "0" + lenHex;
                        }
                        rsp = lenHex + rsp;
                        strResponseList += "<response>" + rsp + "</response>";
                    }
                    subtab.put("responselist", strResponseList);
                } else {
                    subtab.put("responselistcount", "0");
                    subtab.put("responselist", "");
                }
                subtab.put("cardAtr", cardAtr);
                String reqsubtab = XmlCreator.createXML2String("", subtab);
                contentmap.put("request", reqsubtab);
                LinkedHashMap<String, String> transcontent = TSMRequest.createTransContent(
                        XmlCreator.createXML2String("tsm", contentmap), "ICMP05");
                String trans_request = transcontent == null ? null : XmlCreator.createXML2String("TX", transcontent);
                return trans_request;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                doRequest(cxt1, "ICMP05", handler, result, msgwhat);
            }

        };

        asyncTask.execute(null, null, null);

    }

    /**
     * Card activation (ICMP11). cardtype "1" selects funCode "3" and sends the caller's extCardID;
     * any other cardtype selects funCode "2" with an empty extCardID. mapStatus and appState are
     * sent exactly as the caller passes them.
     */
    public static void cardActivate(final String SEID, final String extCardID, final String pan,
            final String dpan, final String mapStatus, final String msisdn, final String appState,
            final String cardtype, final Activity _cxt, final Handler handler, final int msgwhat) {
        AsyncTask<String, String, String> asyncTask = new AsyncTask<String, String, String>() {

            @Override
            protected String doInBackground(String... params) {
                LinkedHashMap<String, String> contentmap = TSMRequest.TSMP_Header_Map("113", SEID,
                        GlobalInfo.ATR, cardtype, "ICMP11", "0");
                LinkedHashMap<String, String> subtab = new LinkedHashMap<String, String>();
                if (cardtype.equals("1")) {
                    subtab.put("funCode", "3");
                } else {
                    subtab.put("funCode", "2");
                }

                subtab.put("SEID", SEID);
                if (cardtype.equals("1")) {
                    subtab.put("extCardID", extCardID);
                } else {
                    subtab.put("extCardID", "");
                }

                subtab.put("pan", pan);
                subtab.put("dpan", dpan);
                subtab.put("fpanID", "");
                subtab.put("dpanID", "");
                subtab.put("mapStatus", mapStatus);
                subtab.put("msisdn", msisdn);
                subtab.put("appState", appState);
                String reqsubtab = XmlCreator.createXML2String("", subtab);
                contentmap.put("request", reqsubtab);
                LinkedHashMap<String, String> transcontent = TSMRequest.createTransContent(
                        XmlCreator.createXML2String("tsm", contentmap), "ICMP11");
                String trans_request = transcontent == null ? null : XmlCreator.createXML2String("TX", transcontent);
                return trans_request;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                doRequest(_cxt, "ICMP11", handler, result, msgwhat);
            }

        };

        asyncTask.execute(null, null, null);

    }

    // TSM/SE报文状态
    public static boolean responseStauts(HashMap<String, String> responseMap) {
        // True only when RETURN_CODE is "0" or "0000" and a POS_PKG key is also present. A success
        // code without POS_PKG still counts as a failure.
        return (responseMap.containsKey("RETURN_CODE")
                && (responseMap.get("RETURN_CODE").equals("0") || responseMap.get("RETURN_CODE")
                        .equals("0000")) && responseMap.containsKey("POS_PKG"));
    }

    // 移动支付平台交易结果
    public static boolean TSMTradeStauts(HashMap<String, String> responseMap) {
        // With checkStatus on, only a statusCode of "0000" passes, and a missing statusCode fails.
        if (checkStatus) {
            return (responseMap.containsKey("statusCode") && responseMap.get("statusCode")
                    .equals("0000"));
        } else {
            return true;
        }
    }

    /**
     * Appends '0' until the string is 20 characters long. Longer strings are returned unchanged,
     * and a null string throws.
     */
    public static String String20(String str) {
        while (str.length() < 20) {
            str += "0";
        }
        return str;
    }

    /**
     * Draws a random value in 0..9999 (the remainder of nextInt lies in -9999..9999 before abs). A
     * draw equal to the previous number is bumped by one so two headers in a row do not share it.
     * For example, previous 42 and draw 42 give 43, returned as "0043". Previous 9999 and draw
     * 9999 give transNo 10000, and % 10000 turns that into "0000".
     */
    public static String getTransNo() {
        Random random = new Random();
        int temp = Math.abs(random.nextInt() % 10000);
        if (temp == transNo) {
            transNo++;
        } else {
            transNo = temp;
        }
        String result = "" + (transNo % 10000);
        // Left-pads to exactly four digits: 7 becomes "0007" and 123 becomes "0123".
        if (result.length() == 1) {
            result = "000" + result;
        } else if (result.length() == 2) {
            result = "00" + result;
        } else if (result.length() == 3) {
            result = "0" + result;
        }
        return result;
    }

    /**
     * request_sn 规则：当前时间 yyMMddhhmmss + 4位随机数
     */
    public static String getRequest_sn() {
        Random random = new Random();
        // The random part is padded to four digits below, so the result is 12 time digits plus 4
        // random ones. hh in the pattern is the 01–12 hour field, not 00–23.
        int dom = Math.abs(random.nextInt()) % 10000;
        String strDom = "" + dom;
        if (strDom.length() == 1) {
            strDom = "000" + strDom;
        } else if (strDom.length() == 2) {
            strDom = "00" + strDom;
        } else if (strDom.length() == 3) {
            strDom = "0" + strDom;
        }
        SimpleDateFormat df = new SimpleDateFormat("yyMMddhhmmss");// 设置日期格式
        String tm_log = df.format(new Date()) + strDom;
        return tm_log;
    }

    /**
     * Joins the entries as key=value pairs separated by '&' in HashMap iteration order, with no
     * URL encoding, then logs and returns the string. The final substring removes the trailing
     * '&', so the map must have at least one entry; an empty map makes substring(0, -1) throw.
     */
    public static String printURL(HashMap<String, String> hashpa) {
        String url = "";
        Iterator<String> iter = hashpa.keySet().iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            String value = hashpa.get(key);
            url += key;
            url += "=";
            url += value;
            url += "&";
        }
        url = url.substring(0, url.length() - 1);
        BTCLogManager.logI("请求URL为：\n" + url);
        return url;
    }


    /**
     * Sends a face recognition packet. The content is Base64-encoded into COMMPKG, that query
     * string is 3DES-encrypted into ccbParam, and it goes out through PlatformController as
     * "CCB_REQUEST_FACE". A reply containing "RETURN_CODE" is passed to the handler as-is with
     * msgwhat. Any other reply is 3DES-decrypted and then Base64-decoded. An empty decrypt gives
     * 1005, and a failed call gives 1005 with an empty obj.
     */
    public void FaceRecognition(final Context cxt, String txcode, final Handler handler, String content,
            final int msgwhat) {
        String encode = Base64.encodeToString(content.getBytes(), Base64.NO_WRAP);
        // init and clear bracket the encryption so the shared desUtil is prepared only for the
        // duration of this call; the callback repeats the same pairing for decryption.
        desUtil.init(cxt);
        String COMMPKG = "&TXCODE=" + txcode + "&BRANCHID=110000000&USERID=&COMMPKG=" + encode;
        String cipherText = desUtil.TripleDesEncrypt(COMMPKG, "UTF-8");
        desUtil.clear();
        List<NameValuePair> pa = new ArrayList<NameValuePair>();
        // Outer parameters are sent in clear beside the encrypted ccbParam; only the COMMPKG
        // string inside is encrypted.
        pa.add(new BasicNameValuePair("APP_NAME", "com.symetor.atms.mobilepay_forsd"));
        pa.add(new BasicNameValuePair("TXCODE", "QR0001"));
        pa.add(new BasicNameValuePair("MP_CODE", "01"));
        pa.add(new BasicNameValuePair("SEC_VERSION", "1.4.2"));
        pa.add(new BasicNameValuePair("SYS_CODE", "0130"));
        pa.add(new BasicNameValuePair("ccbParam", cipherText));

        HashMap<String, String> hashpa = arraylist2Hashmap(pa);
        PlatformController.callInterface(cxt, hashpa, "CCB_REQUEST_FACE", new PlatformController.Callback() {

            @Override
            public void onFinished(boolean isSuccess, Object data) {

                if (isSuccess) {
                    String value = (String) data;
                    MyLog.i("人脸识别返回报文：\n" + value);
                    // A reply containing RETURN_CODE is treated as an unencrypted status message
                    // and delivered with msgwhat, not the 1005 code used by the voice-print
                    // methods for the same case.
                    if (value.contains("RETURN_CODE")) {
                        Message msg = new Message();
                        msg.what = msgwhat;
                        msg.obj = value;
                        handler.sendMessage(msg);
                    } else {
                        desUtil.init(cxt);
                        String str = desUtil.TripleDesDecrypt(value, "UTF-8");
                        desUtil.clear();
                        if (str == null || "".equals(str)) {
                            Message msg = new Message();
                            msg.what = 1005; // 人脸识别失败
                            msg.obj = str;
                            handler.sendMessage(msg);
                        } else {
                            MyLog.i("人脸识别返回报文解密前：\n" + str);
                            // The decrypted text is itself Base64, so it is decoded once more and
                            // turned into a String with the default charset before delivery.
                            str = new String(Base64.decode(str, Base64.NO_WRAP));
                            MyLog.i("人脸识别返回报文解密后：\n" + str);
                            if (handler != null) {
                                Message msg = new Message();
                                msg.what = msgwhat;
                                msg.obj = str;
                                handler.sendMessage(msg);
                            }
                        }
                    }
                } else {
                    if (handler != null) {
                        Message msg = new Message();
                        msg.what = 1005; // 人脸识别失败
                        msg.obj = "";
                        handler.sendMessage(msg);
                    }
                }
            }
        });
    }

    /**
     * 声纹识别，请求报文由 eSafeLib 加密
     */
    public void VoicePrintRecognition(final Context cxt, String txcode, final Handler handler, String content,
                                      final int msgwhat) {
        // The request body is built the same way as in FaceRecognition, but it is encrypted with
        // eSafeLib.getEncryptString instead of desUtil. It is sent as "CCB_REQUEST_VOICE" with
        // SEC_VERSION "1.0", and the reply is decrypted through an eSafeLib instance made from the
        // same context.
        String encode = Base64.encodeToString(content.getBytes(), Base64.NO_WRAP);
        desUtil.init(cxt);
        String COMMPKG = "&TXCODE=" + txcode + "&BRANCHID=110000000&USERID=&COMMPKG=" + encode;
        String cipherText = eSafeLib.getEncryptString(COMMPKG.getBytes());

        desUtil.clear();
        appUtil = new AppUtil();
        AppUtil.getVersionName();
        List<NameValuePair> pa = new ArrayList<NameValuePair>();
        pa.add(new BasicNameValuePair("APP_NAME", "com.symetor.atms.mobilepay_forsd"));
        pa.add(new BasicNameValuePair("TXCODE", "QR0001"));
        pa.add(new BasicNameValuePair("MP_CODE", "01"));
        pa.add(new BasicNameValuePair("SEC_VERSION", "1.0"));
        pa.add(new BasicNameValuePair("SYS_CODE", "0130"));
        pa.add(new BasicNameValuePair("ccbParam", cipherText));

        eSafeLib eSafe = new eSafeLib(cxt);

        HashMap<String, String> hashpa = arraylist2Hashmap(pa);
        PlatformController.callInterface(cxt, hashpa, "CCB_REQUEST_VOICE", new PlatformController.Callback() {

            @Override
            public void onFinished(boolean isSuccess, Object data) {

                if (isSuccess) {
                    String value = (String) data;
                    MyLog.i("声纹识别返回报文：\n" + value);
                    String str ="";
                    // For this request, any reply containing RETURN_CODE is reported as failure
                    // 1005 with an empty obj.
                    if (value.contains("RETURN_CODE")) {
                        Message msg = new Message();
                        msg.what = 1005; // 声纹识别失败
                        msg.obj = "";
                        handler.sendMessage(msg);
                    } else {
                        desUtil.init(cxt);
                        byte[] str_byte=null;
                        try {
                            // If the AES decrypt throws, str_byte stays null. new String(null)
                            // then throws too, that exception is caught, and str stays "", so the
                            // empty check below sends 1005.
                            str_byte = eSafe.AESByteDecrypt("NETCRYPTO",null,value);
                        } catch (eSafeLib.EScurityException e) {
                            e.printStackTrace();

                        }
                        try {
                            str = new String(str_byte);
                        } catch (Exception e) {
                            e.printStackTrace();
                            BTCLogManager.logI("--------------字符串str转错：  "+str);
                        }
                        desUtil.clear();
                        // Unlike FaceRecognition, the decrypted bytes are delivered directly as
                        // the result string, with no further Base64 decoding.
                        if (str == null || "".equals(str)) {
                            Message msg = new Message();
                            msg.what = 1005; // 声纹识别失败
                            msg.obj = str;
                            handler.sendMessage(msg);
                        } else {
                            MyLog.i("声纹识别返回报文：\n" + str);
                            if (handler != null) {
                                Message msg = new Message();
                                msg.what = msgwhat;
                                msg.obj = str;
                                handler.sendMessage(msg);
                            }
                        }
                    }
                } else {
                    if (handler != null) {
                        Message msg = new Message();
                        msg.what = 1005; // 声纹识别失败
                        msg.obj = "";
                        handler.sendMessage(msg);
                    }
                }
            }
        });
    }

    /**
     * 声纹识别（P6，请求报文 3DES 加密）
     */
    public void VoicePrintForP6(final Context cxt, String txcode, final Handler handler, String content,
                                final int msgwhat) {
        // Same request shape and 3DES encryption as FaceRecognition, sent as
        // "CCB_REQUEST_VOICE_P6" with SEC_VERSION "1.4.2". A successful reply is 3DES-decrypted
        // and delivered without the extra Base64 decode.
        String encode = Base64.encodeToString(content.getBytes(), Base64.NO_WRAP);
        desUtil.init(cxt);
        String COMMPKG = "&TXCODE=" + txcode + "&BRANCHID=110000000&USERID=&COMMPKG=" + encode;
        String cipherText = desUtil.TripleDesEncrypt(COMMPKG, "UTF-8");
        desUtil.clear();
        List<NameValuePair> pa = new ArrayList<NameValuePair>();
        pa.add(new BasicNameValuePair("APP_NAME", "com.symetor.atms.mobilepay_forsd"));
        pa.add(new BasicNameValuePair("TXCODE", "QR0001"));
        pa.add(new BasicNameValuePair("MP_CODE", "01"));
        pa.add(new BasicNameValuePair("SEC_VERSION", "1.4.2"));
        pa.add(new BasicNameValuePair("SYS_CODE", "0130"));
        pa.add(new BasicNameValuePair("ccbParam", cipherText));

        HashMap<String, String> hashpa = arraylist2Hashmap(pa);
        PlatformController.callInterface(cxt, hashpa, "CCB_REQUEST_VOICE_P6", new PlatformController.Callback() {

            @Override
            public void onFinished(boolean isSuccess, Object data) {

                if (isSuccess) {
                    String value = (String) data;
                    MyLog.i("声纹识别返回报文：\n" + value);
                    // A RETURN_CODE reply is reported as failure 1005 but keeps the raw reply as
                    // obj, so the handler can read the returned code; VoicePrintRecognition sends
                    // an empty obj for the same case.
                    if (value.contains("RETURN_CODE")) {
                        Message msg = new Message();
                        msg.what = 1005; // 声纹识别失败
                        msg.obj = value;
                        handler.sendMessage(msg);
                    } else {
                        desUtil.init(cxt);
                        String str = desUtil.TripleDesDecrypt(value, "UTF-8");
                        desUtil.clear();
                        // A null or empty decrypt result is reported as 1005, with that null or
                        // empty value as obj.
                        if (str == null || "".equals(str)) {
                            Message msg = new Message();
                            msg.what = 1005; // 声纹识别失败
                            msg.obj = str;
                            handler.sendMessage(msg);
                        } else {
                            MyLog.i("声纹识别返回报文：\n" + str);
                            if (handler != null) {
                                Message msg = new Message();
                                msg.what = msgwhat;
                                msg.obj = str;
                                handler.sendMessage(msg);
                            }
                        }
                    }
                } else {
                    if (handler != null) {
                        Message msg = new Message();
                        msg.what = 1005; // 声纹识别失败
                        msg.obj = "";
                        handler.sendMessage(msg);
                    }
                }
            }
        });
    }

}
