/*
 * Runs one natural-language request on whatever thread executes it. The text goes through a UTF-8
 * round trip, the start time is stored on the helper, and the helper's mtScylla engine is called
 * with the params, the text and its byte length. The result string and the error code then go to
 * the listener that was supplied. Logging records the inputs, the output and the elapsed time.
 */
package unnamed;

import com.iflytek.aipsdk.nlp.INlpListener;
import com.iflytek.aipsdk.nlp.NlpHelper;
import com.iflytek.util.Logs;

import java.io.UnsupportedEncodingException;

public class NlpTask implements Runnable {
    final NlpHelper nlpHelper;
    final String text;
    final String params;
    final INlpListener listener;

    public NlpTask(NlpHelper nlpHelper, String text, String params, INlpListener listener) {
        this.nlpHelper = nlpHelper;
        this.text = text;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void run() {
        // One-element out parameter for the engine's error code; it starts at 0.
        int[] errorCode = new int[1];
        String format;
        try {
            format = new String(this.text.getBytes("utf-8"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, an empty string with length 0 is sent instead.
            format = "";
            Logs.e("AIPSDK", "[" + Thread.currentThread().getName() + "][" + this.nlpHelper.TAG + "][getResult] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] e=" + e);
        }
        // The start time lives on the shared helper, so Logs.perf at the end reports elapsed time
        // from it. Another task using the same helper rewrites this value.
        this.nlpHelper.nlpTime = System.currentTimeMillis();
        Logs.v("AIPSDK", "[" + Thread.currentThread().getName() + "][" + this.nlpHelper.TAG + "][getResult] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] NlpHelper---begin:" + System.currentTimeMillis());
        // Android's default charset is UTF-8, so this counts UTF-8 bytes, not characters. For
        // example, "你好" gives 6, not 2.
        int dataLen = format.getBytes().length;
        if (this.params != null) {
            Logs.v("AIPSDK", "[" + Thread.currentThread().getName() + "][" + this.nlpHelper.TAG + "][getResult] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] getResult:params=" + this.params);
        }
        if (this.text != null) {
            Logs.v("AIPSDK", "[" + Thread.currentThread().getName() + "][" + this.nlpHelper.TAG + "][getResult] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] getResult:text=" + this.text);
        }
        String result = this.nlpHelper.mtScylla.SCYMTNLPEx(this.params, format, dataLen, errorCode, null);
        if (result != null) {
            Logs.v("AIPSDK", "[" + Thread.currentThread().getName() + "][" + this.nlpHelper.TAG + "][getResult] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] getResult:result=" + result);
        }
        Logs.e("AIPSDK", "[" + Thread.currentThread().getName() + "][" + this.nlpHelper.TAG + "][getResult] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] onResult--result:" + result + "error:" + errorCode[0]);
        // The listener is called on this worker thread and can receive a null result along with
        // the engine's error code.
        this.listener.onResult(result, errorCode[0]);
        Logs.v("AIPSDK", "[" + Thread.currentThread().getName() + "][" + this.nlpHelper.TAG + "][getResult] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] NlpHelper---end:" + System.currentTimeMillis());
        Logs.perf(this.nlpHelper.nlpTime, "[" + Thread.currentThread().getName() + "][" + this.nlpHelper.TAG + "][getResult] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] NLP_TIME");
    }
}
