/*
 * Describes one thread by id, name, stack text, an optional state string and a native flag, and
 * converts it to and from JSON for the thread list in BasicInfo. toJSONObject writes only id, name
 * and stack, folding a non-empty state into the front of the stack text; nativeThread is never
 * written. The string overload of fromJson parses the text and delegates to the JSONObject
 * overload. That overload rebuilds an instance with the three-argument constructor, so after a
 * round trip threadState is null and nativeThread is false, with the state surviving only inside
 * threadStack.
 */
package com.iflytek.crashcollect.baseinfocollect;

import com.iflytek.crashcollect.util.Logger;
import com.iflytek.crashcollect.text.StringUtils;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 线程信息
 */
public class ThreadInfo implements Serializable {
    
    /** 线程的名称 */
    private String threadName;
    /** 线程编号 */
    private long threadId;
    /** 线程堆栈 */
    private String threadStack;
    /** 线程的状态 */
    private String threadState;
    /** 是否是native线程 */
    private boolean nativeThread;
    
    
    
    /**
     * @param threadId
     * @param threadName
     * @param threadStack
     */
    public ThreadInfo(long threadId, String threadName, String threadStack) {
        // threadState stays null and nativeThread false until their setters are called.
        super();
        this.threadId = threadId;
        this.threadName = threadName;
        this.threadStack = threadStack;
    }
    
    
    /**
     * @return the threadName
     */
    public String getThreadName() {
        return threadName;
    }
    /**
     * @param threadName the threadName to set
     */
    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }
    /**
     * @return the threadId
     */
    public long getThreadId() {
        return threadId;
    }
    /**
     * @param threadId the threadId to set
     */
    public void setThreadId(long threadId) {
        this.threadId = threadId;
    }
    /**
     * @return the threadStack
     */
    public String getThreadStack() {
        return threadStack;
    }
    /**
     * @param threadStack the threadStack to set
     */
    public void setThreadStack(String threadStack) {
        this.threadStack = threadStack;
    }
    /**
     * @return the threadState
     */
    public String getThreadState() {
        return threadState;
    }
    /**
     * @param threadState the threadState to set
     */
    public void setThreadState(String threadState) {
        this.threadState = threadState;
    }


    /**
     * @return the nativeThread
     */
    public boolean isNativeThread() {
        return nativeThread;
    }


    /**
     * @param nativeThread the nativeThread to set
     */
    public void setNativeThread(boolean nativeThread) {
        this.nativeThread = nativeThread;
    }


    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return toJson();
    }

    /**
     * json对象
     * 
     * @return JSONObject
     */
    public JSONObject toJSONObject() {
        JSONObject jsonObject = null;
        try {
            // Created before the puts, so a failure partway still returns the keys already
            // written.
            jsonObject = new JSONObject();
            jsonObject.putOpt("threadId", threadId);
            jsonObject.putOpt("threadName", threadName);
            // 有线程状态时拼接在堆栈之前
            if(StringUtils.isEmpty(threadState)) {
                // putOpt omits a null stack, leaving no "threadStack" key.
                jsonObject.putOpt("threadStack", threadStack);
            } else {
                // The state and stack are joined with one space. For example, state "BLOCKED" and
                // stack "at a.b()" give "BLOCKED at a.b()"; with a null stack, string
                // concatenation gives "BLOCKED null".
                jsonObject.putOpt("threadStack", threadState + " " + threadStack);
            }
        } catch (Exception e) {
            Logger.error("ThreadInfo", "toJSONObject error", e);
        }
        return jsonObject;
    }

    /**
     * json数据
     * 
     * @return String
     */
    public String toJson() {
        // Returned when toJSONObject or its toString throws.
        String json = "";
        try {
            json = toJSONObject().toString();
        } catch (Exception e) {
            Logger.error("ThreadInfo", "toJson error", e);
        }
        return json;
    }
    
    
    /**
     * json转换ThreadInfo
     * @param json
     * @return ThreadInfo
     */
    public static ThreadInfo fromJson(String json) {
        ThreadInfo threadInfo = null;
        // Empty text returns null without parsing; malformed text is caught below and also returns
        // null.
        if(!StringUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // Parsing is shared with the JSONObject overload, so both entry points read the
                // same keys.
                threadInfo = fromJson(jsonObject);
            } catch (Exception e) {
                Logger.error("ThreadInfo", "toJson error", e);
            }
        }
        return threadInfo;
    }

    /**
     * json转换ThreadInfo
     * @param jsonObject
     * @return ThreadInfo
     */
    public static ThreadInfo fromJson(JSONObject jsonObject) {
        ThreadInfo threadInfo = null;
        // A null object returns null. BasicInfo relies on this to drop array elements that are not
        // JSON objects.
        if(null != jsonObject) {
            try {
                long threadId = jsonObject.optLong("threadId");
                String threadName = jsonObject.optString("threadName");
                // threadState is not read back, so any state remains as the prefix of this stack
                // text. Missing string keys become empty strings and a missing id becomes 0.
                String threadStack = jsonObject.optString("threadStack");
                threadInfo = new ThreadInfo(threadId, threadName, threadStack);
            } catch (Exception e) {
                Logger.error("ThreadInfo", "toJson error", e);
                threadInfo = null;
            }
        }
        return threadInfo;
    }
}
