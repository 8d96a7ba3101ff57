/*
 * Base for crash log upload requests. packBody builds a multipart body from an XML header
 * describing the app and device plus an optional binary part from subclasses. startRequest gzips
 * and XORs that body with a key built from the request timestamp, adds query parameters and queues
 * a PostTask on a thread pool. PostTask reports back through onResult or handleError on the worker
 * thread. onResult reverses the XOR and gzip using the stored requestTime, and both paths post a
 * Response through ResponseDelivery, so listener callbacks run on that handler's thread. Starting
 * the same instance again before its reply arrives would replace the key used to decode the first
 * reply.
 */
package com.iflytek.crashcollect.request;

import com.iflytek.crashcollect.userstrategy.UserStrategy;
import com.iflytek.crashcollect.userstrategy.UserStrategyInfo;
import com.iflytek.crashcollect.util.DeviceInfo;
import com.iflytek.crashcollect.util.Logger;
import com.iflytek.crashcollect.compress.DataUtil;
import com.iflytek.crashcollect.concurrent.ThreadPoolManager;
import com.iflytek.crashcollect.text.StringUtils;
import com.iflytek.crashcollect.xml.XmlDocument;
import com.iflytek.crashcollect.xml.XmlElement;
import com.iflytek.crashcollect.xml.XmlPacker;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日志上报请求基类
 */

public abstract class LogRequest<T> extends Request<T> {

    private final String tag = "BaseLogRequest";
    /**
     * Set in startRequest only on the compressed path and reused in onResult to rebuild the XOR
     * key; it stays empty otherwise.
     */
    private String requestTime;
    private ResponseListener listener;
    private String url;
    /**
     * Governs both directions: the outgoing body is compressed and XORed, and the reply is decoded
     * the same way in reverse.
     */
    private boolean gzipEnabled;

    /**
     * Defaults to gzip enabled.
     */
    public LogRequest(String url, ResponseListener<T> listener) {
        this(url, listener, true);
    }

    public LogRequest(String url, ResponseListener<T> listener, boolean gzipEnabled) {
        this.url = url;
        this.listener = listener;
        this.gzipEnabled = gzipEnabled;
        this.requestTime = "";
    }

    protected String getUrl() {
        return url;
    }

    /**
     * 打包请求体：xml请求头和二进制正文分段写入
     */
    protected final byte[] packBody() {

        //将请求内容片段加入到正文中
        final String header = packRequestHead();
        byte[] headerOutBytes = StringUtils.getBytes(header);
        byte[] binaryBody = getBinaryBody();

        ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
        if (headerOutBytes != null) {
            packPart(byteOutputStream, headerOutBytes, "text/xml");
        }
        if (binaryBody != null) {
            packPart(byteOutputStream, binaryBody, "application/json");
        }
        return byteOutputStream.toByteArray();
    }

    /**
     * Subclasses override this to supply the JSON part; the default null leaves only the XML
     * header.
     */
    protected byte[] getBinaryBody() {
        return null;
    }

    protected String getVersion() {
        return "2.0";
    }

    /**
     * Returns the time the task was queued, or -1 if the request is canceled or if packing or
     * queuing throws. Only the throwing case also posts error -1 to the listener; a canceled
     * request posts nothing.
     */
    public long startRequest() {
        Logger.debug(tag, "startRequest");
        //判断当前对象是否被取消
        if (isCanceled()) {
            Logger.debug(tag, "startRequest | it's canceled ---> return");
            return -1;
        }
        long executeTime = -1;
        try {
            byte[] postBody = packBody();
            // The same timestamp string is sent as t and, on the compressed path, becomes both
            // requestTime and the start of the XOR key.
            String nowTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            String url = getUrl() + "?c=" + getExtraParams() + "&t=" + nowTime + "&v=" + getVersion();

            //判断请求体是否为null,判断是否采用压缩
            if (postBody != null && gzipEnabled) {

                if (Logger.isEnabled()) {
                    Logger.debug(tag, "sendRequest | body = " + new String(postBody));
                }
                try {
                    postBody = DataUtil.gzip(postBody);
                } catch (Exception e) {
                    Logger.error(tag, "startRequest | gZip error!", e);
                }
                requestTime = nowTime;
                //加密
                postBody = DataUtil.xor(postBody, (nowTime + postBody.length).getBytes());
                // gz=1 marks a body that went through compression and XOR; gz=0 marks a body sent
                // as is, or no body at all.
                url += "&gz=1";
            } else {
                url += "&gz=0";
            }

            Logger.debug(tag, "sendRequest | url = " + url);
            // This returns right away; the outcome arrives later through onResult or handleError
            // on a pool thread.
            postAsync(url, postBody);
            executeTime = System.currentTimeMillis();
        } catch (Exception e) {
            Logger.error(tag, "sendRequest error", e);
            deliverError(-1);
        }
        return executeTime;
    }

    /**
     * Called by PostTask when the connection throws. The message is only logged; the listener
     * receives just the code.
     */
    void handleError(final int errorCode, final String errorMessage) {
        Logger.debug(tag, "onError | error " + errorCode + ", msg = " + errorMessage);
        occurError(errorCode);
    }

    /**
     * Null or empty input, which PostTask passes for any non-200 status, becomes error -2.
     * Decoding or parsing failures become -3.
     */
    void onResult(final byte[] result) {
        Logger.debug(tag, "result");
        if (result == null || result.length == 0) {
            Logger.debug(tag, " onResult | result is null");
            occurError(-2);
            return;
        }
        try {
            byte[] body = result;

            //判断返回的byte数据是否被压缩过，true的话进行解压
            if (gzipEnabled) {
                Logger.debug(tag, "onResult |  isNeedGZip = true");

                //先解密，再反压缩
                body = DataUtil.xor(body, (requestTime + result.length).getBytes());
                body = DataUtil.ungzip(body);
            }

            Logger.debug(tag, " onResult | str_res =  " + (body == null ? null : new String(body)));

            // Any exception thrown while parsing also ends in the -3 error path.
            T response = parseResponse(body);
            deliverResult(response);
        } catch (Exception e) {
            Logger.error(tag, "onResult | ungiz or encrypt error", e);
            deliverError(-3);
        }
    }

    private void occurError(int errorCode) {
        Logger.debug(tag, "occurError | errorCode = " + errorCode);
        deliverError(errorCode);
    }

    /**
     * Both deliver helpers depend on ResponseDelivery.getInstance, which returns null until init
     * has run, so init must happen before any request completes.
     */
    private void deliverError(int errorCode) {
        Response response = Response.error(errorCode);
        ResponseDelivery.getInstance().postResponse(this , response);
    }

    private void deliverResult(T response) {
        Response result2 = Response.success(response);
        ResponseDelivery.getInstance().postResponse(this , result2);
    }

    protected String getExtraParams() {
        return "";
    }

    /**
     * Runs on the ResponseDelivery handler thread and only if the request was not canceled before
     * delivery. A null listener drops the result silently.
     */
    @Override
    protected void onSuccess(T response) {
        if (listener != null) {
            listener.onSuccess(response);
        }
    }

    @Override
    protected void onError(int errorCode) {
        if (listener != null) {
            listener.onError(errorCode);
        }
    }

    /**
     * 把请求放入线程池
     *
     * @param url      链接
     * @param postBody body
     */
    private void postAsync(String url, byte[] postBody) {
        // Runs the POST on the shared executor, so startRequest never blocks on the network.
        ThreadPoolManager.executor.submit(new PostTask(this, url, postBody));
    }

    /**
     * Builds a request root with cmd set to upload, an empty param element, and base fields from
     * DeviceInfo and UserStrategy. Any throwable is logged and null is returned, and packBody then
     * leaves out the header part.
     */
    private String packRequestHead() {
        String sRequst = null;
        try {
            XmlDocument docRequest = new XmlDocument();
            DeviceInfo deviceInfo = DeviceInfo.getInstance();

            XmlElement eleRoot = docRequest.createRoot("request");
            UserStrategyInfo userStrategyInfo = UserStrategy.getUserStrategyInfo();

            //cmd
            XmlElement cmdEle = eleRoot.addSubElement("cmd");
            cmdEle.setValue("upload");

            //请求的基本属性
            XmlElement eleBase = eleRoot.addSubElement("base");
            eleRoot.addSubElement("param");

            eleBase.addSubElement("aid").setValue(userStrategyInfo.getAppId());
            eleBase.addSubElement("imei").setValue(deviceInfo.getImei());
            eleBase.addSubElement("imsi").setValue(deviceInfo.getImsi());
            eleBase.addSubElement("caller").setValue("");
            eleBase.addSubElement("osid").setValue("android");
            eleBase.addSubElement("ua").setValue(deviceInfo.getUserAgent());

            eleBase.addSubElement("ap").setValue(deviceInfo.getPackageName());
            eleBase.addSubElement("uid").setValue(StringUtils.trimToNull(UserStrategy.getUid()));
            eleBase.addSubElement("userid").setValue("");
            eleBase.addSubElement("sid").setValue("");
            eleBase.addSubElement("df").setValue(StringUtils.trimToNull(userStrategyInfo.getChannelId()));

            // 未设置版本号时使用应用自身的版本名
            String appVersionName = userStrategyInfo.getAppVersion();
            if (StringUtils.isEmpty((CharSequence) appVersionName))
                appVersionName = deviceInfo.getAppVersionName();
            eleBase.addSubElement("version").setValue(appVersionName);

            String location = null;
            eleBase.addSubElement("lg").setValue(location);

            sRequst = XmlPacker.pack(docRequest);
        } catch (Throwable t) {
            if (Logger.isEnabled())
                Logger.error(tag, "packRequest error", t);
            return sRequst;
        }

        if (Logger.isEnabled())
            Logger.debug(tag, "sRequst = " + sRequst);
        return sRequst;
    }

    @Override
    public String getContentType() {
        // The boundary here must match the one packPart writes around each part, or the parts
        // won't line up with the declared content type.
        return "multipart/mixed;boundary=\"=====acme_ydhl_ossp2.0_blc1.0_nextpart=====\"";
    }

    /**
     * 将请求数据以分段的方式放进byte流中,在http请求中使用.
     * @param outputStream 输出流
     * @param data 某一部分的数据
     * @param contentType 当前段的内容协议类型
     */
    private void packPart(ByteArrayOutputStream outputStream,byte[] data,String contentType) {

        // Each part is written as two dashes and the boundary, Content-Type and Content-Length
        // header lines, a blank line, the data, then CRLF, the boundary, two dashes and CRLF. A
        // 100-byte part gets Content-Length 100.
        StringBuilder builder = new StringBuilder();

        builder.append("--");
        builder.append("=====acme_ydhl_ossp2.0_blc1.0_nextpart=====");
        builder.append("\r\n");
        builder.append("Content-Type");
        builder.append(":");
        builder.append(contentType);
        builder.append("\r\n");
        builder.append("Content-Length");
        builder.append(":");
        // The length counts the part as packed, before startRequest gzips the whole body.
        builder.append(data.length);
        builder.append("\r\n");
        builder.append("\r\n");
        byte[] headOut = StringUtils.getBytes(builder.toString());

        builder.delete(0,builder.length());
        builder.append("\r\n");
        builder.append("=====acme_ydhl_ossp2.0_blc1.0_nextpart=====");
        builder.append("--");
        builder.append("\r\n");
        byte[] endOut = StringUtils.getBytes(builder.toString());
        outputStream.write(headOut, 0, headOut.length);
        Logger.debug(tag,"packNextPart | length = " + data.length);
        outputStream.write(data, 0, data.length);
        outputStream.write(endOut, 0, endOut.length);
    }

}
