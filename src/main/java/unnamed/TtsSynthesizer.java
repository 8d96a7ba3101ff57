/*
 * Runs one text-to-speech request on the message thread inherited from BaseRecognizer and reports
 * the audio through a TtsListener. startSynthesis stores the text and listener. handleMessage then
 * routes message 0 to procMsgStart, which posts message 1. procSessionBegin opens an engine
 * session, applies parameters, hands over the text and posts message 5. procTtsAudio polls the
 * engine for audio chunks until it finishes, passing them on through reportProgress and a final
 * onAudioData call. Errors close the session through endSession and leave through exit. onEnd
 * closes the session again and forwards the error unless the user cancelled.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.iflytek.aipsdk.param.HashParam;
import com.iflytek.aipsdk.util.ResourceUtil;
import com.iflytek.aipsdk.util.SpeechError;
import com.iflytek.mt_scylla.mt_scylla;
import com.iflytek.util.Logs;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class TtsSynthesizer extends BaseRecognizer {

	/**
	 * Used as the engine input and as the divisor for progress, so it must be non-empty once
	 * synthesis runs; startSynthesis only starts when it is non-empty.
	 */
	private String text = ""; // 合成用文本
	private TtsListener listener = null; // 回调接口

	/**
	 * Holds the chunks gathered since the last report. reportProgress hands this list to the
	 * listener and then swaps in a new list rather than clearing it.
	 */
	private ArrayList<byte[]> audioChunks = null;
	/**
	 * procTtsAudio sets this from a counter that grows by 5 for each non-empty chunk, so after
	 * three chunks it is 15, whatever the text length.
	 */
	private int textPosition = 0; // 文本当前位置
	/**
	 * Start offset passed with each report; reportProgress moves it just past the last reported
	 * position.
	 */
	private int beginPosition = 0; // 当前段落起始位置
	private mt_scylla engine = null; // 合成引擎
	private String sessionId = ""; // 合成的sessionid
	/**
	 * Its contents are passed to the listener as segText and emptied after each progress report.
	 */
	private StringBuilder segmentBuffer = null; // 断句缓冲区
	private boolean spellInfo = false;
	/**
	 * A negative value holds each chunk until the next one arrives; zero or more reports every
	 * chunk at once. initConfig reads it from tts_buffer_time and keeps -1 when that key is
	 * absent.
	 */
	private int bufferTime = -1; // 缓冲时间
	/**
	 * Shared by session-begin and text-put failures; the third failure, which makes the count 3,
	 * is thrown instead of retried.
	 */
	private int retryCount = 0; // 重试计数
	private String extraParams = ""; // 额外参数
	/**
	 * Local parameter set built from initParams, separate from getParam(); it supplies res,
	 * common, speaker and output.
	 */
	HashParam params;
	/**
	 * Comma-separated key=value string. bindSpeakPath appends common_path and speaker_path to it,
	 * and it is the string used to open each engine session.
	 */
	private String initParams;
	private String localPath;
	private Context context;

	public TtsSynthesizer(Context context, HashParam configParam,
			HandlerThread msgProcThread, String initParams) {
		super(context, msgProcThread);

		this.context = context;
		params = new HashParam();
		audioChunks = new ArrayList<byte[]>();
		segmentBuffer = new StringBuilder();

		engine = new mt_scylla();

		setParams(configParam);
		this.initParams = initParams;
		Logs.v("AIPSDK", "[" + Thread.currentThread().getName()
				+ "][MscSynthesizer][MscSynthesizer] [Line "
				+ Thread.currentThread().getStackTrace()[2].getLineNumber()
				+ "] MscSynthesizer-init--:" + System.currentTimeMillis());
		String[] params = this.initParams.split(",");

		// Parsing initParams here makes res, common, speaker and output readable by bindSpeakPath
		// and setLocalPath.
		this.params.putMultiParam(this.initParams);

		// res 0 resolves resources from assets, while 1 and 2 resolve them as file paths. Any
		// other value skips bindSpeakPath, so no resource paths are appended.
		int resourceType = this.params.getInt("res", 0);
		switch (resourceType) {
		case 0:
			bindSpeakPath(params, ResourceUtil.TYPE_ASSETS);
			break;
		case 1:
			bindSpeakPath(params, ResourceUtil.TYPE_PATH);
			break;
		case 2:
			bindSpeakPath(params, ResourceUtil.TYPE_PATH);
			break;
		}
		if (configParam != null) {
			Logs.v("AIPSDK", "[" + Thread.currentThread().getName()
					+ "][MscSynthesizer][MscSynthesizer] [Line "
					+ Thread.currentThread().getStackTrace()[2].getLineNumber()
					+ "] getResult:result=" + configParam);
		}
	}

	/**
	 * 绑定资源路径
	 */
	private void bindSpeakPath(String[] paramStrings, int type) {
		// Both start empty, so a missing common or speaker key still appends the key with an empty
		// value, such as ",common_path=".
		String commonPath = "", speakerPath = "";

		switch (type) {
		case ResourceUtil.TYPE_ASSETS:
			String commonString = this.params.getString("common");
			String speakerString = this.params.getString("speaker");
			if (commonString != null) {
				commonPath = ResourceUtil.generateResourcePath(this.context,
						ResourceUtil.TYPE_ASSETS, commonString);
			}
			if (speakerString != null) {
				speakerPath = ResourceUtil.generateResourcePath(this.context,
						ResourceUtil.TYPE_ASSETS, speakerString);
			}
			break;
		case ResourceUtil.TYPE_PATH:
			String commonString1 = this.params.getString("common");
			String speakerString2 = this.params.getString("speaker");
			if (commonString1 != null) {
				commonPath = ResourceUtil.generateResourcePath(this.context,
						ResourceUtil.TYPE_PATH, commonString1);
			}
			if (speakerString2 != null) {
				speakerPath = ResourceUtil.generateResourcePath(this.context,
						ResourceUtil.TYPE_PATH, speakerString2);
			}
			break;
		default:
			break;
		}
		// Each pair is added with a leading comma, so "svc=tts" becomes
		// "svc=tts,common_path=<path>,speaker_path=<path>".
		String newParams = "";
		newParams += ",common_path=" + commonPath;
		newParams += ",speaker_path=" + speakerPath;
		initParams += newParams;
		Logs.v("AIPSDK", "[" + Thread.currentThread().getName()
				+ "][MscSynthesizer][bindSpeakPath] [Line "
				+ Thread.currentThread().getStackTrace()[2].getLineNumber()
				+ "] newParams:newParams" + initParams);
	}

	@Override
	protected void initConfig() {
		// Read before super.initConfig so that an absent key keeps the current value, -1 by
		// default.
		bufferTime = getParam().getInt("tts_buffer_time", bufferTime);
		super.initConfig();
	}

	public void startSynthesis(String text, TtsListener listener) {
		Logs.d("AIPSDK", "[" + Thread.currentThread().getName()
				+ "][MscSynthesizer][startSyn] [Line "
				+ Thread.currentThread().getStackTrace()[2].getLineNumber()
				+ "] startSyn:" + System.currentTimeMillis());

		if (text != null) {
			Logs.v("AIPSDK", "[" + Thread.currentThread().getName()
					+ "][MscSynthesizer][startSyn] [Line "
					+ Thread.currentThread().getStackTrace()[2].getLineNumber()
					+ "] startSyn:text=" + text);
		}
		this.text = text;
		this.listener = listener;
		if (text != null && !TextUtils.isEmpty(text)) {
			spellInfo = getParam().getBoolean("tts_spell_info", false);
			start();
		} else {

			SpeechError cbError = new SpeechError(20009);
			Logs.e("AIPSDK", "[" + Thread.currentThread().getName()
					+ "][MscSynthesizer][startSyn] [Line "
					+ Thread.currentThread().getStackTrace()[2].getLineNumber()
					+ "]  onError:20009");
			// Empty or null text is rejected with error 20009 at once, on the caller's thread,
			// without starting the message flow; the listener must not be null here.
			listener.onError(cbError);
		}

	}

	/*
	 * 消息处理
	 */

	@Override
	protected void handleMessage(Message msg) throws SpeechError,
			UnsupportedEncodingException, InterruptedException {

		// 0 starts the request, 1 opens a session (and is re-posted on retries), and 5 pulls
		// audio.
		switch (msg.what) {
		case 0:
			procMsgStart();
			break;

		case 1:
			procSessionBegin();
			break;

		case 5:
			procTtsAudio();//提取音频
			break;

		default:
			break;
		}
	}

	/*
	 * 消息处理错误时中止合成
	 */
	@Override
	protected void onProcError(SpeechError error) {

		Logs.e("AIPSDK", "[" + Thread.currentThread().getName()
				+ "][MscSynthesizer][onMsgProcError] [Line "
				+ Thread.currentThread().getStackTrace()[2].getLineNumber()
				+ "] onMsgProcError:" + error);
		// Any processing error closes the engine session so it is not left open.
		endSession();
	}

	/*
	 * 处理消息启动
	 */
	protected void procMsgStart() {

		Logs.d("AIPSDK", "[" + Thread.currentThread().getName()
				+ "][MscSynthesizer][proc_Msg_Start] [Line "
				+ Thread.currentThread().getStackTrace()[2].getLineNumber()
				+ "] tts msg start:" + System.currentTimeMillis());

		getParam().getString("engine_type");
		getParam().getBoolean("net_check", true);

		// Moves straight on to opening a session.
		sendMsg(1);
	}

	/*
	 * 处理会话开始处理
	 * 
	 * @exception SpeechError
	 */
	protected void procSessionBegin() throws SpeechError,
			UnsupportedEncodingException {

		if (engine == null) {
			Logs.v("AIPSDK", "[" + Thread.currentThread().getName()
					+ "][MscSynthesizer][proc_Msg_SessionBegin] [Line "
					+ Thread.currentThread().getStackTrace()[2].getLineNumber()
					+ "] SCYMTSessionBegin is error, mtscylla not init ");
			Logs.e("AIPSDK", "[" + Thread.currentThread().getName()
					+ "][MscSynthesizer][proc_Msg_SessionBegin] [Line "
					+ Thread.currentThread().getStackTrace()[2].getLineNumber()
					+ "]  onError:10111");
			// Without an engine no session can open, so the request fails with 10111.
			throw new SpeechError(10111);
		}

		Logs.d("AIPSDK", "[" + Thread.currentThread().getName()
				+ "][MscSynthesizer][proc_Msg_SessionBegin] [Line "
				+ Thread.currentThread().getStackTrace()[2].getLineNumber()
				+ "] proc_Msg_SessionBegin:" + System.currentTimeMillis());

		int[] ret = new int[1];

		String svc = getParam().getString("svc");
		String type = getParam().getString("type");
		String uid = getParam().getString("uid");
		String vid = getParam().getString("vid");
		String txt_code = getParam().getString("txt_code");
		txt_code = (txt_code == "" || txt_code == null) ? "utf8" : txt_code;
		String paramsBegin = "svc=" + svc + "," + "type=" + type + "," + "uid="
				+ uid + "," + "vid=" + vid + "," + "txt_code=" + txt_code;
		paramsBegin = initParams;
		String engineType = getParam().getString("engine_type");
		if (engineType != "" && engineType != null) {
			paramsBegin += ",engine_type=" + engineType;
		}
		String resType = getParam().getString("tts_res_path");
		if (resType != "" && resType != null) {
			paramsBegin += "," + resType;
		}

		Logs.e("AIPSDK", "[" + Thread.currentThread().getName()
				+ "][MscSynthesizer][proc_Msg_SessionBegin] [Line "
				+ Thread.currentThread().getStackTrace()[2].getLineNumber()
				+ "] param is " + paramsBegin);
		// An empty initParams is replaced by a default service parameter string before the session
		// opens.
		if (TextUtils.isEmpty(initParams)) {
			initParams = "svc=tts,type=1,uid=YOUR_UID,aue=speex-wb,vid=hym,url=tts-service.example,appid=YOUR_APP_ID";
		}
		// Closes a session left from an earlier attempt, as on a retry, before opening a new one;
		// a close failure is only logged.
		if (sessionId != null && !TextUtils.isEmpty(sessionId)) {
			int error = engine.SCYMTSessionEndEx(sessionId);
			if (error != 0) {
				Logs.v("AIPSDK", "[" + Thread.currentThread().getName()
						+ "][MscSynthesizer][proc_Msg_SessionBegin] [Line "
						+ Thread.currentThread().getStackTrace()[2].getLineNumber()
						+ "] 会话关闭失败,错误码是" + error);
			}
			sessionId = "";
		}
		sessionId = engine.SCYMTSessionBeginEx(initParams, ret, null);

		Logs.e("AIPSDK", "[" + Thread.currentThread().getName()
				+ "][MscSynthesizer][proc_Msg_SessionBegin] [Line "
				+ Thread.currentThread().getStackTrace()[2].getLineNumber()
				+ "] SCYMTSessionBegin is error " + ret[0] + " ;sesionid=" + sessionId);
		Logs.e("AIPSDK", "[" + Thread.currentThread().getName()
				+ "][MscSynthesizer][proc_Msg_SessionBegin] [Line "
				+ Thread.currentThread().getStackTrace()[2].getLineNumber()
				+ "] mListener " + listener);
		// On a begin failure the code is passed to onErrorCode. The first and second failures
		// re-post message 1 after a delay of 15, but only while running. The third failure throws.
		if (ret[0] != 0) {
			Logs.v("AIPSDK", "[" + Thread.currentThread().getName()
					+ "][MscSynthesizer][proc_Msg_SessionBegin] [Line "
					+ Thread.currentThread().getStackTrace()[2].getLineNumber()
					+ "] SCYMTSessionBegin is error " + ret[0]);
			if (listener != null) {
				listener.onErrorCode(ret[0]);
			}
			retryCount++;
			if (retryCount > 2) {
				throw new SpeechError(ret[0]);
			}
			else if (isRunning()) {
				sendMsgDelayed(1, ErrorPolicy.normal,
						false, 15);
			}
			return;
		} else if (engineType != "local") {
			// Builds a semicolon-separated list with numeric keys. For example, speed 50 and pitch
			// 60 give "6=50;9=60", and volume 70 alone gives ";8=70".
			String params1 = "";
			String speed = getParam().getString("speed");
			if (speed != "" && speed != null) {
				params1 = "6=" + speed;
			}
			String volume = getParam().getString("volume");
			if (volume != "" && volume != null) {
				params1 = params1 + ";" + "8=" + volume;
			}
			String pitch = getParam().getString("pitch");
			if (pitch != "" && pitch != null) {
				params1 = params1 + ";" + "9=" + pitch;
			}
			if (params1 != "") {
				int[] retCode = new int[1];
				byte buffer[] = new byte[128];
				engine.SCYTTSSetParams(sessionId, params1, retCode,
						buffer);
			}
		}
		// get text data
		byte[] textData = null;
		// textLen is the UTF-8 byte count, not the character count; "你好" gives 6.
		textData = text.getBytes("utf-8");
		int textLen = textData.length;
		/**
		 * 如果是合成参数配置，是通过extraparams 传参过来的。走如下逻辑。
		 */
		if (!TextUtils.isEmpty(extraParams)) {
			// extraParams is applied once and then cleared, so later sessions do not apply it
			// again unless setParamEx is called again. If the engine rejects it, the session ends
			// and the request exits with that code.
			String params = extraParams;
			int[] retCode = new int[1];
			byte buffer[] = new byte[100];
			Logs.e("AIPSDK", "[" + Thread.currentThread().getName()
					+ "][MscSynthesizer][proc_Msg_SessionBegin] [Line "
					+ Thread.currentThread().getStackTrace()[2].getLineNumber()
					+ "] paramEx is ： " + extraParams);
			int err = engine.SCYTTSSetParams(sessionId, params, retCode, buffer);
			Logs.v("AIPSDK", "[" + Thread.currentThread().getName()
					+ "][MscSynthesizer][proc_Msg_SessionBegin] [Line "
					+ Thread.currentThread().getStackTrace()[2].getLineNumber()
					+ "] SCYTTSSetParams params is " + extraParams);
			if (err != 0) {
				Logs.e("AIPSDK", "[" + Thread.currentThread().getName()
						+ "][MscSynthesizer][proc_Msg_SessionBegin] [Line "
						+ Thread.currentThread().getStackTrace()[2].getLineNumber()
						+ "] SCYTTSSetParams is error " + err);
				endSession();
				exit(new SpeechError(err));
				return;
			}
			// 清空合成参数
			extraParams = "";
		}
		// call mtscylla api
		if (sessionId != null) {
			// Must run after the session opens, because the output file is named after sessionId.
			setLocalPath();
		}
		int synRet = engine.SCYMTTextPutEx(sessionId, text, textLen, null);
		// A text-put failure uses the same retry count and delay as a begin failure.
		if (synRet != 0) {
			Logs.e("AIPSDK", "[" + Thread.currentThread().getName()
					+ "][MscSynthesizer][proc_Msg_SessionBegin] [Line "
					+ Thread.currentThread().getStackTrace()[2].getLineNumber()
					+ "] SCYMTTextPut is error " + synRet);
			retryCount++;
			if (retryCount > 2) {
				throw new SpeechError(synRet);
			}
			// 重新开始上传
			else if (isRunning()) {
				sendMsgDelayed(1, ErrorPolicy.normal,
						false, 15);
			}
		} else {
			// 启动音频流管道
			setStatus(RecordState.waitresult);
			sendMsg(5);
			updateActiveTime();
		}
	}

	/*
	 * 获取音频合成数据
	 * 
	 * @exception InterruptedException
	 */
	protected void procTtsAudio() throws InterruptedException {

		Logs.v("AIPSDK", "[" + Thread.currentThread().getName()
				+ "][MscSynthesizer][proc_Msg_Tts_Audio] [Line "
				+ Thread.currentThread().getStackTrace()[2].getLineNumber()
				+ "] proc_Msg_Tts_Audio:");

		int[] error = new int[1];
		int[] status = new int[1];
		int[] audioLen = new int[1];
		// Setting status to 1 first makes the loop run at least once.
		status[0] = 1;
		startTime = System.currentTimeMillis();
		int position = 0;
		// Loops until the engine reports status 0 (finished) or a nonzero error. An error ends the
		// session and exits with that error.
		while (status[0] != 0 && error[0] == 0) {

			audioLen[0] = 0;
			// A fresh 1 MiB buffer is used on every pass; audioLen says how many of its bytes are
			// valid, and only those are copied out below.
			byte[] audioData = new byte[1024 * 1024];
			engine.SCYMTAudioGetEx(sessionId, audioData, audioLen, status,
					error, null);

			Logs.e("AIPSDK", "[" + Thread.currentThread().getName()
					+ "][MscSynthesizer][proc_Msg_Tts_Audio] [Line "
					+ Thread.currentThread().getStackTrace()[2].getLineNumber()
					+ "] SCYMTAudioGetEx errorCode:" + error[0] + "   recStatus:" + status[0]);

			if (error[0] != 0) {

				endSession();
				exit(new SpeechError(error[0]));
				return;
			} else {

				Logs.perf(startTime, "[" + Thread.currentThread().getName()
						+ "][MscSynthesizer][proc_Msg_Tts_Audio] [Line "
						+ Thread.currentThread().getStackTrace()[2].getLineNumber()
						+ "] TTS_TIME");
			}

			// No audio yet: wait 10 ms and poll again without touching the position.
			if (audioLen[0] == 0) {

				Thread.sleep(10);
			} else {

				position += 5;
				byte[] audioPiece = new byte[audioLen[0]];
				System.arraycopy(audioData, 0, audioPiece, 0, audioLen[0]);

				// In buffered mode the chunks held so far are reported before the new one is
				// added. With chunk 1, textPosition is still 0, so nothing is reported. With chunk
				// 2, position is 10 and textPosition is 5, so chunk 1 is reported.
				if (bufferTime < 0 && textPosition != 0
						&& position != textPosition) {

					if (audioChunks.size() > 0) {

						reportProgress();
					}
				}

				updateActiveTime();

				textPosition = position;
				audioChunks.add(audioPiece);

				// In unbuffered mode each chunk is reported right after it is added.
				if (bufferTime >= 0) {

					reportProgress();
				}
			}
		}
		Logs.perf(startTime, "[" + Thread.currentThread().getName()
				+ "][MscSynthesizer][proc_Msg_Tts_Audio] [Line "
				+ Thread.currentThread().getStackTrace()[2].getLineNumber()
				+ "] TTS_TIME");

		// The final callback delivers the chunks not yet reported, with progress 100 and an end
		// position of text.length() - 1.
		if (listener != null) {

			if (error[0] == 0) {

				listener.onAudioData(audioChunks, 100, beginPosition,
						text.length() - 1, segmentBuffer.toString(),localPath);
			} else {

				int progress = Math
						.min(99, textPosition * 100 / text.length());
				listener.onAudioData(audioChunks, progress, beginPosition,
						textPosition, segmentBuffer.toString(),localPath);
			}
			// As TtsListener documents, the path is reported with 0 when external storage is
			// mounted, and null with -1 when it is not.
			if (Environment.MEDIA_MOUNTED.equals(Environment
					.getExternalStorageState())) {
				Logs.e("AIPSDK", "[" + Thread.currentThread().getName()
						+ "][MscSynthesizer][proc_Msg_Tts_Audio] [Line "
						+ Thread.currentThread().getStackTrace()[2].getLineNumber()
						+ "] localPath is  " + localPath);
				listener.onAudioPath(localPath, 0);
			} else
				listener.onAudioPath(null, -1);
		}
		// A null error marks a normal finish.
		exit((SpeechError) null);
	}

	/**
	 * Cancel synthesis
	 */
	@Override
	public void onCancel(boolean doCallback) {

		// 20017 is reported only when a callback is requested and synthesis is still running.
		if (doCallback && isRunning()) {
			if (listener != null) {
				Logs.e("AIPSDK", "[" + Thread.currentThread().getName()
						+ "][MscSynthesizer][cancel] [Line "
						+ Thread.currentThread().getStackTrace()[2].getLineNumber()
						+ "]  onError:20017");
				listener.onError(new SpeechError(20017));
			}
		}
		super.onCancel(doCallback);
	}

	/*
	 * 会话结束,回调到listener提供的接口
	 */
	@Override
	protected void onEnd(SpeechError error) {

		Logs.e("AIPSDK", "[" + Thread.currentThread().getName()
				+ "][MscSynthesizer][onEnd] [Line "
				+ Thread.currentThread().getStackTrace()[2].getLineNumber()
				+ "] error:" + error);
		// The session is closed before the base class ends the request. Unless the user cancelled,
		// the listener's onError then receives whatever error onEnd was given, null included.
		endSession();

		super.onEnd(error);
		if (listener != null) {

			if (userCancel)
				Logs.d("AIPSDK", "[" + Thread.currentThread().getName()
						+ "][MscSynthesizer][onEnd] [Line "
						+ Thread.currentThread().getStackTrace()[2].getLineNumber()
						+ "] MscSynthesizer#onCancel");
			else {

				Logs.d("AIPSDK", "[" + Thread.currentThread().getName()
						+ "][MscSynthesizer][onEnd] [Line "
						+ Thread.currentThread().getStackTrace()[2].getLineNumber()
						+ "] MscSynthesizer#onEnd");
				listener.onError(error);
			}
		}
	}

	/*
	 * 会话结束
	 */
	private void endSession() {
		Logs.e("AIPSDK", "[" + Thread.currentThread().getName()
				+ "][MscSynthesizer][sessionEnd] [Line "
				+ Thread.currentThread().getStackTrace()[2].getLineNumber()
				+ "] ");
		// close session
		int ret = 0;
		// An empty sessionId skips the engine call, so calling this again is harmless. Clearing
		// the id afterwards lets the next session begin start without closing anything.
		if (!TextUtils.isEmpty(sessionId))
			ret = engine.SCYMTSessionEndEx(sessionId);

		if (ret != 0)
			Logs.e("AIPSDK", "[" + Thread.currentThread().getName()
					+ "][MscSynthesizer][sessionEnd] [Line "
					+ Thread.currentThread().getStackTrace()[2].getLineNumber()
					+ "] 会话关闭失败,错误码是" + ret);

		sessionId = "";
	}

	@Override
	public String getSessionID() {
		Logs.e("AIPSDK", "[" + Thread.currentThread().getName()
				+ "][MscSynthesizer][getSessionID] [Line "
				+ Thread.currentThread().getStackTrace()[2].getLineNumber()
				+ "] tts_sid:" + sessionId);
		return sessionId;
	}


	
	/**
	 * Progress uses integer division capped at 99. With textPosition 15 and a text of 10
	 * characters, 150 becomes 99, and beginPosition becomes min(16, 9) = 9. The segment buffer and
	 * chunk list are reset so the next report starts empty.
	 */
	private void reportProgress(){
		int progress = Math.min(99, textPosition * 100/ text.length());
		listener.onAudioData(audioChunks, progress, beginPosition,
				textPosition, segmentBuffer.toString(),localPath);
		segmentBuffer.delete(0, segmentBuffer.length());
		audioChunks = new ArrayList<byte[]>();
		beginPosition = Math.min(textPosition + 1,text.length() - 1);

	}
	
	/*
	 * 设置合成参数
	 */
	public void setParamEx(String params) {
		Logs.e("AIPSDK", "[" + Thread.currentThread().getName()
				+ "][MscSynthesizer][setParamEx] [Line "
				+ Thread.currentThread().getStackTrace()[2].getLineNumber()
				+ "] --setParamEx----" + params);
		// Stored only; it is applied and cleared at the next session begin.
		extraParams = params;
	}
	/**
	 * Splits the path at its last '/', creates any missing folders, and creates or truncates an
	 * empty file. It returns false only on FileNotFoundException; an IOException while closing
	 * still returns true. A path with no '/' makes substring throw.
	 */
	public boolean ensureFileExists(String filePath) {

		String ttsApath = filePath;
		// 文件本身的文件名
		String ttsAname = ttsApath.substring(ttsApath.lastIndexOf("/") + 1);
		// 文件目录
		String ttsApatha = ttsApath.substring(0, ttsApath.lastIndexOf("/"));
		File ttsAFile = new File(ttsApatha);
		if (!ttsAFile.exists()) {

			// mkdir makes specified directory ,mkdirs make dir include it's
			// parent folder if it doesn't exist
			ttsAFile.mkdirs();
		}
		// 在该文件目录下创建空文件

		File recFile = new File(ttsAFile, ttsAname);
		try {
			FileOutputStream mOutput;
			mOutput = new FileOutputStream(recFile);
			mOutput.close();
		} catch (FileNotFoundException e) {

			Logs.v("AIPSDK", "[" + Thread.currentThread().getName()
					+ "][MscSynthesizer][checkPath] [Line "
					+ Thread.currentThread().getStackTrace()[2].getLineNumber()
					+ "] e=" + e);
			e.printStackTrace();
			return false;

		} catch (IOException e) {
			Logs.v("AIPSDK", "[" + Thread.currentThread().getName()
					+ "][MscSynthesizer][checkPath] [Line "
					+ Thread.currentThread().getStackTrace()[2].getLineNumber()
					+ "] e=" + e);
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * With a non-blank output parameter, the file is <output>/<sessionId>.pcm. If that file cannot
	 * be created, a file of the same name under ttsAudio in external storage is used instead.
	 * Otherwise localPath is null.
	 */
	public void setLocalPath() {
		if(params!=null&&params.getString("output") != null&& !params.getString("output").trim().equals("")){
			String tts_local_audio = sessionId +".pcm";
			String outputpath = params.getString("output");
			Logs.e("AIPSDK", "[" + Thread.currentThread().getName()
					+ "][MscSynthesizer][setLocalPath] [Line "
					+ Thread.currentThread().getStackTrace()[2].getLineNumber()
					+ "]  output:" + outputpath);
			String audio= outputpath+"/"+tts_local_audio;
			
			if(ensureFileExists(audio)){
			localPath = audio;
			}else{
				localPath = Environment.getExternalStorageDirectory().getPath() + "/"
						+"ttsAudio"+"/"+tts_local_audio;
			}
		}else{
			
			localPath = null;
		}
		Logs.e("AIPSDK", "[" + Thread.currentThread().getName()
				+ "][MscSynthesizer][setLocalPath] [Line "
				+ Thread.currentThread().getStackTrace()[2].getLineNumber()
				+ "]  localPath:" + localPath);
	}
	public static int sessionCount = 0;
	public static int errorCount = 0;
	
	/**
	 * Set at the start of each audio loop and used by the timing logs.
	 */
	private long startTime;
}
