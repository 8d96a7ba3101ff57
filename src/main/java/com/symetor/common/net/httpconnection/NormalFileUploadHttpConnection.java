/*
 * Sends files and text parameters as one multipart/form-data POST body through the
 * HttpURLConnection path of SNSHttpConnection. The base httpPost calls the overridden hooks in
 * order: getHttpPostTargetUrl picks the URL, resetUrlConn sets method, timeouts, headers and the
 * multipart Content-Type, and readFileParams2OutputStream writes the body. Header and body use the
 * same boundary, fixed per instance in the constructor. Request parameters travel as form parts,
 * not in the query string.
 */
package com.symetor.common.net.httpconnection;

import android.content.Context;
import android.support.annotation.NonNull;

import com.symetor.mobile.platform.utils.MbsLogManager;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map.Entry;
import java.util.Set;
import java.util.UUID;

public class NormalFileUploadHttpConnection extends SNSHttpConnection {
    private static final String TAG = NormalFileUploadHttpConnection.class.getSimpleName();
    /**
     * Random UUID chosen once per instance, so every request sent through one instance uses the
     * same boundary.
     */
    private final String mBoundary;
    private final String twoLine;
    private final String crlf;
    private final String startLine;
    private final String endline;

    public NormalFileUploadHttpConnection(Context context) {
        super(context);
        mBoundary = UUID.randomUUID().toString();
        twoLine = "--";
        crlf = "\r\n";
        // With boundary abc, startLine is "--abc\r\n" and endline is "--abc--\r\n": the delimiter
        // that opens each part and the one that ends the body.
        startLine = twoLine + mBoundary + crlf;
        endline = twoLine + mBoundary + twoLine + crlf;

    }

    @NonNull
    @Override
    protected String getHttpPostTargetUrl(MbsRequest request) {
        String targetURL;
        // Returns the URL unchanged; unlike the base version no query string is added, because
        // writeOtherParams puts the parameters in the body.
        targetURL = request.getUrl();
        return targetURL;
    }

    //urlconnection
    @Override
    protected void resetUrlConn(HttpURLConnection urlConn, MbsRequest request)
            throws Exception {
        //设置请求参数 -start
        urlConn.setRequestMethod("POST");// 提交模式
        urlConn.setConnectTimeout(request.soTimeOut);
        urlConn.setReadTimeout(request.readTimeOut);
        urlConn.setDoInput(true); // 是否输入参数
        urlConn.setDoOutput(true);//是否允许输出
        urlConn.setUseCaches(false);
        HashMap<String, String> header = request.getHeader();
        if (header != null && header.size() >= 0) {
            Set<String> herder_set = header.keySet();
            for (String key : herder_set) {
                urlConn.setRequestProperty(key, header.get(key));
            }
        }
        // Set after the custom headers so any Content-Type from the header map is replaced; this
        // boundary must match the delimiters written into the body.
        urlConn.setRequestProperty("Content-Type",
                "multipart/form-data;boundary=" + mBoundary);
    }


    @Override
    protected void readFileParams2OutputStream(HttpURLConnection urlConn, MbsRequest request, HashMap<String, File> fileParams, OutputStream outputStream)
            throws IOException {
        // File parts are written first, then text parts, then the closing delimiter.
        DataOutputStream dataOutputStream = new DataOutputStream(outputStream);
        if (fileParams != null) {
            writeFileParams(fileParams, dataOutputStream);
        }

        //get params , send map (Args，args)
        if (request.getParams() != null) {
            writeOtherParams(dataOutputStream, request);
        }

        //请求结束标志
        dataOutputStream.write(endline.getBytes());
        dataOutputStream.flush();
        outputStream.flush();
        // Both streams are closed here, so the body is complete before the base httpPost calls
        // getResponseCode.
        dataOutputStream.close();
        outputStream.close();
    }

    private void writeFileParams(HashMap<String, File> fileParams, DataOutputStream dataOutputStream) throws IOException {
        //get file，send map
        Set<Entry<String, File>> fileset = fileParams
                .entrySet();
        for (Entry<String, File> fileentry : fileset) {
            File file = fileentry.getValue();
            int bytes = 0;

            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(startLine);

            // A file part header is the delimiter, a Content-Disposition with field name and file
            // name, and a Content-Type guessed from the file name, followed by an empty line
            // before the raw bytes.
            stringBuffer
                    .append("Content-Disposition: form-data; " + "name=\""
                            + fileentry.getKey()
                            + "\"; filename=\"" + file.getName() + "\"" + crlf);
            stringBuffer
                    .append("Content-Type:"
                            + URLConnection.guessContentTypeFromName(file
                            .getName()));
            stringBuffer.append(crlf).append(crlf);

            String stringbuffer = stringBuffer.toString();
            // getBytes uses the platform default charset, so non-ASCII names are encoded per
            // device setting.
            dataOutputStream.write(stringbuffer.getBytes());

            MbsLogManager.logI(TAG + " :  stringBuffer = " + stringBuffer + ",");

            InputStream fin = new FileInputStream(file);
            byte[] tmp = new byte[1024 * 1024];
            while ((bytes = fin.read(tmp)) != -1) {
                dataOutputStream.write(tmp, 0, bytes);
            }
            fin.close();

            // This CRLF ends the file data so the next delimiter starts on its own line.
            dataOutputStream.write(crlf.getBytes());
        }
    }

    private void writeOtherParams(DataOutputStream dataOutputStream, MbsRequest request) throws IOException {
//            get params , send map (Args，args)
        Set<Entry<String, String>> set1 = request.getParams().entrySet();
        for (Entry<String, String> entry : set1) {
            StringBuffer stringBuffer = new StringBuffer();
//            start line
            stringBuffer.append(startLine);
            stringBuffer.append("Content-Disposition: form-data; "
                    + "name=\"" + entry.getKey() + "\"");
            stringBuffer.append(crlf).append(crlf);
            // With boundary abc, key k and value v this part is "--abc\r\nContent-Disposition:
            // form-data; name=\"k\"\r\n\r\nv\r\n".
            stringBuffer.append(entry.getValue()).append(crlf);


            String stringbuffer = stringBuffer.toString();
            dataOutputStream.write(stringbuffer.getBytes());

            MbsLogManager.logI(TAG + " :  stringBuffer = " + stringBuffer + ",");
        }
    }


}
