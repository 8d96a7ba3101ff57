package unnamed;

import com.iflytek.aipsdk.util.SpeechError;

import java.util.ArrayList;

/**
 * Callbacks may run on the message-processing thread, not the caller's.
 */
public interface TtsListener {
	/*
	 * 音频数据回调
	 */
	void onAudioData(
			ArrayList<byte[]> audioChunks, // 音频数据
			int progress, // 当前进度
			int beginPos, // 合成当前语音段落在内容中的起始位置

			int endPos, // 合成当前语音段落在内容中的结束位置

			String segText, // 当前合成语音段落内容
			String content); // 本地音频输出文件的地址

	/*
	 * 合成出错时回调
	 * 
	 * @param e 错误信息
	 */
	void onError(SpeechError e);

	/**
	 * Receives the raw engine code on each failed session begin, including failures that are
	 * retried.
	 */
	void onErrorCode(int errorcode);

	/**
	 * @param filePath
	 *            本地音频输出文件的地址
	 * @param errorCode
	 *            0 表示成功，-1 表示无sd卡挂载
	 * 
	 */
	void onAudioPath(String filePath, int errorCode);
}
