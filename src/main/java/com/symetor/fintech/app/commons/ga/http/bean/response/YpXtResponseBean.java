package com.symetor.fintech.app.commons.ga.http.bean.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.parser.deserializer.ExtraProcessable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Envelope of the YpXt services: resultStatus "SYS000001" means success and resultMessage carries
 * the message. Besides these two the replies carry keys of their own (TOKEN, resultData, ...), which
 * the callers read from the JSON of the whole reply, so the envelope keeps every other key it is
 * given and writes them out again. T only types the Retrofit call.
 */
public class YpXtResponseBean<T> implements ExtraProcessable {

    private String resultStatus;
    private String resultMessage;
    /**
     * Insertion-ordered, so the extra keys are written out in the order they arrived.
     */
    private Map<String, Object> extra = new LinkedHashMap<>();

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    /**
     * unwrapped writes the map's entries as top-level keys beside resultStatus and resultMessage,
     * not under an "extra" key.
     */
    @JSONField(unwrapped = true)
    public Map<String, Object> getExtra() {
        return extra;
    }

    @Override
    public void processExtra(String key, Object value) {
        extra.put(key, value);
    }
}
