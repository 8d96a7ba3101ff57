package com.iflytek.crashcollect.request;

import com.iflytek.crashcollect.xml.XmlDocument;
import com.iflytek.crashcollect.xml.XmlElement;
import com.iflytek.crashcollect.xml.XmlParser;

import java.util.List;

/**
 * The upload server's answer, an xml document in the form of the request head:
 * &lt;response&gt;&lt;status&gt;000000&lt;/status&gt;&lt;desc&gt;...&lt;/desc&gt;&lt;/response&gt;.
 * Status "000000" means the upload was taken.
 */
public class HttpResponse {

    public static final String SUCCESS_CODE = "000000";

    private final String code;
    private final String message;

    public HttpResponse(String code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Reads an answer; a body without a status gives a response whose code is null.
     */
    public static HttpResponse parse(String xml) {
        if (xml == null) {
            return new HttpResponse(null, null);
        }
        XmlDocument doc = XmlParser.parse(xml);
        XmlElement root = doc.getRoot();
        return new HttpResponse(childValue(root, "status"), childValue(root, "desc"));
    }

    private static String childValue(XmlElement parent, String name) {
        if (parent == null || parent.getSubElements() == null) {
            return null;
        }
        List<XmlElement> children = parent.getSubElements().get(name);
        if (children == null || children.isEmpty()) {
            return null;
        }
        String value = children.get(0).getValue();
        return value == null ? null : value.trim();
    }

    public boolean isSuccess() {
        return SUCCESS_CODE.equals(code);
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
