/*
 * Drains engine.vadBuffer until engine.cancelled, passing each frame with engine.audioHandle to
 * SCYMTAudioHandel.
 */
package unnamed;

class VadRunnable implements Runnable {
	final AsrRecognizer engine;

	VadRunnable(AsrRecognizer engine) {
		this.engine = engine;
	}

	public void run() {
		while (!engine.cancelled) {
			byte dBuff[] = engine.vadBuffer.poll();
			// These one-element arrays serve as out-parameters that the call fills.
			int rSample[] = new int[1];
			int rType[] = new int[1];
			int rLevel[] = new int[1];
			if (dBuff != null && !dBuff.equals("") && engine.audioHandle != null
					&& !engine.audioHandle.equals("")) {
			byte[] hResult = engine.engine.SCYMTAudioHandel(engine.audioHandle, dBuff,
					dBuff.length, rSample, rType, rLevel);
			// Only rType 0 is acted on. rSample 2 stops recording and posts MSG_VAD with arg1 1;
			// rSample 1 posts MSG_VAD with 2; rSample 3 posts MSG_PARTIAL with 4. Other values are
			// dropped.
			if (rType[0] == 0) {
				// /VAD结束，停止录音
				if (rSample[0] == 2) {
					engine.stopRecord(1,
							ErrorPolicy.normal, false, 0);
					engine.sendResult(engine.obtainMessage(AsrRecognizer.MSG_VAD,
							1, 0, hResult));
					continue;
				}
				// /处于VAD可能的开始
				if (rSample[0] == 1) {
					engine.sendResult(engine.obtainMessage(AsrRecognizer.MSG_VAD,
							2, 0, hResult));
					continue;
				}
				// /处于VAD符合条件的音频数据段
				if (rSample[0] == 3) {
					engine.sendResult(engine.obtainMessage(AsrRecognizer.MSG_PARTIAL,
							4, 0, hResult));
					continue;
				}
			}
			}
		}
	}

}
