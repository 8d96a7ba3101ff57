/*
 * Runs on the main looper and turns PlayThread's message codes into PlayerListener calls, reading
 * listener and position from the player when the message is handled. Error (0) and completion (4)
 * clear the listener, so later progress or pause messages of that run are dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.iflytek.aipsdk.util.SpeechError;
import com.iflytek.util.Logs;

class PlayerHandler extends Handler {

	final PcmPlayer player;

	PlayerHandler(PcmPlayer player, Looper looper) {
		super(looper);
		this.player = player;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		// / 错误信息
		case 0:
			if (player.listener != null) {
				{
					Logs.e("AIPSDK", "["
							+ Thread.currentThread().getName()
							+ "][PcmPlayer][handleMessage] [Line "
							+ Thread.currentThread().getStackTrace()[2]
									.getLineNumber() + "]  onError:"
							+ (SpeechError) msg.obj);
					// The object is the SpeechError that PlayThread attached for code 0.
					player.listener.onError((SpeechError) msg.obj);
				}
				player.listener = null;
			}
			break;
		// / 播放进度调整
		case 3:
			if (player.listener != null)
				player.listener.onProgress(msg.arg1, msg.arg2, player.position);
			break;
		// / 播放结束
		case 4:
			if (player.listener != null) {
				player.listener.onCompleted();
				player.listener = null;
			}
			break;
		// 暂停播放
		case 1:
			if (player.listener != null) {
				player.listener.onPaused();
			}
			break;
		// 恢复播放
		case 2:
			if (player.listener != null) {
				player.listener.onResumed();
			}
			break;
		}
	}
}
