/*
 * Runs one text translation as a Runnable so it can be handed to a thread or executor. The
 * constructor captures the Translate engine, the parameter string, the input text and the
 * listener. run stores its start time on the shared Translate instance, calls the engine's
 * SCYMTTranslateEx, logs inputs, output and timing, and then passes the returned string and error
 * code to the listener.
 */
package unnamed;

import com.iflytek.aipsdk.translate.ITranslateListener;
import com.iflytek.aipsdk.translate.Translate;
import com.iflytek.util.Logs;

/**
 * 翻译结果task
 */
public class TranslateTask implements Runnable{

	/**
	 * The engine whose mtScylla member does the translation; this task also overwrites its
	 * translateTime field with the task's start time.
	 */
	final Translate translate;
	final String params;
	final String text;
	final ITranslateListener listener;
	
	public TranslateTask(Translate translate, String params, String text,
			ITranslateListener listener) {
		super();
		this.translate = translate;
		this.params = params;
		this.text = text;
		this.listener = listener;
	}

	@Override
	public void run() {
		// A one-element array used as an out parameter. It starts at 0, the translate call can
		// write its error code into error[0], and that value is what the listener receives.
		int[] error = new int[1];
	   	translate.translateTime = System.currentTimeMillis();
	    Logs.v("AIPSDK","["+Thread.currentThread().getName()+"]"+"[Translate][translate]"+" [Line "+Thread.currentThread().getStackTrace()[2].getLineNumber()+"] translate---begin:"+System.currentTimeMillis());
	    if(null!=params)
	    	Logs.v("AIPSDK","["+Thread.currentThread().getName()+"]"+"[Translate][translate]"+" [Line "+Thread.currentThread().getStackTrace()[2].getLineNumber()+"] getResult:params="+params);
	    if(null!=text)
	    	Logs.v("AIPSDK","["+Thread.currentThread().getName()+"]"+"[Translate][translate]"+" [Line "+Thread.currentThread().getStackTrace()[2].getLineNumber()+"] getResult:text="+text);
	 	// The third argument is the byte length of text in the platform default charset, not its
	 	// character count; for example, "ab" gives 2, while a Chinese character takes 3 bytes
	 	// under UTF-8. A null text throws NullPointerException here, although the logging above
	 	// checks it for null.
	 	String result = translate.mtScylla.SCYMTTranslateEx(params, text, text.getBytes().length, error, null);
	 	Logs.v("AIPSDK","["+Thread.currentThread().getName()+"]"+"[Translate][translate]"+" [Line "+Thread.currentThread().getStackTrace()[2].getLineNumber()+"] translate---complete:"+System.currentTimeMillis());
	    // The start time passed to Logs.perf is read back from the Translate instance, where it
	    // was stored at the top of run.
	    Logs.perf(translate.translateTime,"["+Thread.currentThread().getName()+"]"+"[Translate][translate]"+" [Line "+Thread.currentThread().getStackTrace()[2].getLineNumber()+"] "+"TRANSLATE_TIME");
	    if(null!=result)			    	
	    	Logs.v("AIPSDK","["+Thread.currentThread().getName()+"]"+"[Translate][translate]"+" [Line "+Thread.currentThread().getStackTrace()[2].getLineNumber()+"] getResult:result="+result);
	    Logs.e("AIPSDK","["+Thread.currentThread().getName()+"]"+"[Translate][translate]"+" [Line "+Thread.currentThread().getStackTrace()[2].getLineNumber()+"] result="+result+"error:" + error[0]);
	    // The listener is called on the thread that runs this task, with a result that may be null
	    // and the error code from error[0].
	    listener.onResult(result, error[0]);
		 
	}

}
