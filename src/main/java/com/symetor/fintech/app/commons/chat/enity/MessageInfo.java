package com.symetor.fintech.app.commons.chat.enity;

import android.text.SpannableStringBuilder;

import com.alibaba.fastjson.annotation.JSONField;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One bubble of the assistant chat. type 1 is the assistant's side, 2 the user's; the bubble shows
 * either text (content, or the styled text in bulider when span is set), a voice clip (filepath,
 * voiceTime in ms) or a structured answer (body). sendState tells how the send went, questionId and
 * locationQuestion which question the bubble asks, and comment/solved/unSolved the user's rating.
 */
public class MessageInfo implements MultiItemEntity {
    private int type;
    private String content;
    private String time;
    private String header;
    private String filepath;
    private long voiceTime;
    private int sendState;
    private String questionId;
    private boolean locationQuestion;
    private boolean span;
    private SpannableStringBuilder bulider;
    private Object body;
    private boolean comment;
    private boolean solved;
    private boolean unSolved;

    /**
     * Not serialized, so JSON holds the value once, under "type".
     */
    @Override
    @JSONField(serialize = false)
    public int getItemType() {
        // The multi-item adapter picks the bubble layout from this, so item type and the type
        // field (1 or 2) are the same value.
        return type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public long getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(long voiceTime) {
        this.voiceTime = voiceTime;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public boolean isLocationQuestion() {
        return locationQuestion;
    }

    public void setLocationQuestion(boolean locationQuestion) {
        this.locationQuestion = locationQuestion;
    }

    public boolean isSpan() {
        return span;
    }

    public void setSpan(boolean span) {
        this.span = span;
    }

    /** Styled text; not kept when the chat is saved as JSON. */
    @JSONField(serialize = false, deserialize = false)
    public SpannableStringBuilder getBulider() {
        // Text set here is lost when the chat is saved, and only content survives a restore.
        return bulider;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setBulider(SpannableStringBuilder bulider) {
        this.bulider = bulider;
    }

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public boolean isComment() {
        return comment;
    }

    public void setComment(boolean comment) {
        this.comment = comment;
    }

    public boolean isSolved() {
        return solved;
    }

    public void setSolved(boolean solved) {
        this.solved = solved;
    }

    public boolean isUnSolved() {
        return unSolved;
    }

    public void setUnSolved(boolean unSolved) {
        this.unSolved = unSolved;
    }
}
