/*
 * A worker created by each PcmPlayer.play call that moves source data into the AudioTrack while
 * honouring playState changes made on other threads, reading and writing the player's fields
 * directly. It reports to PlayerHandler by message code: 0 error with a SpeechError, 1 paused for
 * lack of data, 2 resumed, 3 progress with arg1 the source percent and arg2 the chunk's end
 * percent, 4 completed.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Message;

import com.iflytek.aipsdk.util.FuncAdapter;
import com.iflytek.aipsdk.util.SpeechError;
import com.iflytek.util.Logs;

/**
 * 播放线程
 */
class PlayThread extends Thread {
	final PcmPlayer player;

	PlayThread(PcmPlayer player) {
		super();
		this.player = player;
	}

	/**
	 * Requests audio focus, prepares the source, then loops until state 4, and at the end releases
	 * the focus, and the track while it is still the player's thread.
	 */
	public void run() {
		try {

			Logs.d(
					"AIPSDK",
					"["
							+ Thread.currentThread().getName()
							+ "][PcmPlayer][run] [Line "
							+ Thread.currentThread().getStackTrace()[1]
									.getLineNumber() + "] start player");

			Logs.d("AIPSDK", "[" + Thread.currentThread().getName() + "]"
					+ "[PcmPlayer][run] [Line "
					+ Thread.currentThread().getStackTrace()[1].getLineNumber()
					+ "] mAudioFocus= " + player.audioFocus);

			// 申请Audio焦点
			if (player.audioFocus) {
				// UnLock in the finally block mirrors this choice of listener argument.
				FuncAdapter.Lock(player.context, player.lockEnabled,
						player.focusListener);
			} else {
				FuncAdapter.Lock(player.context, player.lockEnabled, null);
			}

			// 初始化音频源
			player.source.prepare();
			// 播放进行中
			if (player.playState != 4
					&& player.playState != 3) {
				player.playState = 2;
			}

			// 连续播放
			while (player.playState != 4) {
				// 检查AudioTrack的状态
				player.prepAudioPlayer();
				// 处于播放状态或等待数据状态
				if (player.playState == 2
						|| player.playState == 1) {
					// 播放源是否就绪
					if (player.source.hasData()) {
						// 状态预切换到播放状态
						if (player.playState == 1) {
							player.playState = 2;
							Message.obtain(player.handler, 2).sendToTarget();
						}
						int cnt = player.source.getPercent();
						AudioChunk chunk = player.source.getCurrentChunk();
						if (chunk != null) {
							// position is set before the progress message goes out because the
							// handler reads the field, not the message, when it runs.
							player.position = chunk.position;
							Message.obtain(player.handler,
									3, cnt, chunk.endPercent)
									.sendToTarget();
						}
						// The track is started lazily here, which also restarts a track paused in
						// state 3 after resume.
						if (player.audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
							player.audioTrack.play();
						}
						// 读取缓存，并写入AudioTrack
						player.source.write(player.audioTrack, player.bufferSize);
					} else {
						// 播放源已结束，播放过程结束
						if (player.source.isFinished()) {
							Logs.d(
									"AIPSDK",
									"["
											+ Thread.currentThread().getName()
											+ "][PcmPlayer][run] [Line "
											+ Thread.currentThread()
													.getStackTrace()[1]
													.getLineNumber()
											+ "] play stoped");
							player.playState = 4;

							// 发送结束消息
							Message.obtain(player.handler,
									4).sendToTarget();
							break;
						}

						// A source with no data that is not finished drops from 2 to 1 and posts a
						// pause once; later empty passes in state 1 just poll every 5 ms.
						if (player.playState == 2) {
							Logs.d(
									"AIPSDK",
									"["
											+ Thread.currentThread().getName()
											+ "][PcmPlayer][run] [Line "
											+ Thread.currentThread()
													.getStackTrace()[1]
													.getLineNumber()
											+ "] play onpaused!");
							player.playState = 1;
							Message.obtain(player.handler,
									1).sendToTarget();
						}
						sleep(5);
					}
				} else if (player.playState == 3) {					
					// The track is paused once; while paused the loop polls every 5 ms, and
					// prepAudioPlayer still runs on each pass.
					if (AudioTrack.PLAYSTATE_PAUSED != player.audioTrack.getPlayState()) {
						player.audioTrack.pause();
					}
					sleep(5);
				}
				continue;
			}

			if (player.audioTrack != null) {
				player.audioTrack.stop(); 
			}
		} catch (Exception e) {
			Logs.e(e);
			Logs.e(
					"AIPSDK",
					"["
							+ Thread.currentThread().getName()
							+ "][PcmPlayer][run] [Line "
							+ Thread.currentThread().getStackTrace()[1]
									.getLineNumber() + "]  onError:"
							+ 20011);
			// Any exception, including a failed track creation, is reported as error 20011.
			Message.obtain(player.handler, 0,
					new SpeechError(20011)).sendToTarget();
		} finally {
			// / 播放状态设置为结束
			boolean current = player.playThread == this;
			if (current) {
				player.playState = 4;
				if (player.audioTrack != null) {
					player.audioTrack.release();
					player.audioTrack = null;
				}
			}

			// 释放audio focus
			if (player.audioFocus) {
				FuncAdapter.UnLock(player.context, player.lockEnabled,
						player.focusListener);
			} else {
				FuncAdapter.UnLock(player.context, player.lockEnabled, null);
			}

			if (current) {
				player.playThread = null;
			}
		}
	}
}
