package com.symetor.framework.ui.widget.ProtocolActivity;

import java.io.Serializable;

/**
 * 协议列表中的一项：标题和内容。
 */
public class CcbProtocolEntity implements Serializable {

    /**
     * Serializable with no explicit serialVersionUID, so changing the fields changes the computed
     * id. Previously serialized instances then fail to read.
     */
    private String title;
    private String content;

    public CcbProtocolEntity(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
