package unnamed;

import android.media.AudioManager;

/**
 * Pauses the player while another app holds the audio focus and resumes it when the focus returns.
 */
class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
	final PcmPlayer player;

	AudioFocusListener(PcmPlayer player) {
		this.player = player;
	}

	@Override
	public void onAudioFocusChange(int focusChange) {
		// Transient loss pauses as well. Other changes, such as may-duck loss, leave playback as
		// it is.
		if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
			player.pause();
		} else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
			player.resume();
		}
	}
}
