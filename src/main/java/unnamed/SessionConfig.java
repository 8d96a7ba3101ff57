/*
 * Holds a session's parameters in a HashParam, where the key "params" addresses the whole set at
 * once. It also stores a separate newParams string that nothing here reads.
 */
package unnamed;

import android.text.TextUtils;

import com.iflytek.aipsdk.param.HashParam;

public abstract class SessionConfig {
    public HashParam mSessionParams = new HashParam();

    protected String newParams = "";

    /**
     * An empty key is rejected. For "params", text is merged in through putMultiParam and an empty
     * value clears everything. Any other key is removed when its value is empty, returning
     * removeParam's answer; otherwise it is put and true is returned.
     */
    public boolean setParameter(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (key.equals("params")) {
            if (TextUtils.isEmpty(value)) {
                this.mSessionParams.clear();
            } else {
                this.mSessionParams.putMultiParam(value);
            }
            return true;
        } else if (TextUtils.isEmpty(value)) {
            return this.mSessionParams.removeParam(key);
        } else {
            this.mSessionParams.putParam(key, value);
            return true;
        }
    }

    public void setNewParams(String newParams) {
        this.newParams = newParams;
    }

    public boolean setParameter(HashParam param) {
        // Stores a clone rather than the caller's object. A null param throws here.
        this.mSessionParams = param.clone();
        return true;
    }

    public String getParameter(String key) {
        if ("params".equals(key)) {
            return this.mSessionParams.toString();
        }
        return this.mSessionParams.getString(key);
    }
}
