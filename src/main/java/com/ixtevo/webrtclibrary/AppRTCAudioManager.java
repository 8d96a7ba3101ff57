package com.ixtevo.webrtclibrary;

import android.content.Context;
import android.media.AudioManager;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * Audio routing of a video call: while started the phone is in communication mode, on the wired
 * headset when one is plugged in and on the speaker otherwise; stop gives the previous settings back.
 */
public class AppRTCAudioManager {

    public enum AudioDevice {
        SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, NONE
    }

    public interface AudioManagerEvents {
        void onAudioDeviceChanged(AudioDevice selectedAudioDevice, Set<AudioDevice> availableAudioDevices);
    }

    private final AudioManager audioManager;
    private boolean running;
    /**
     * MODE_INVALID until start() saves the real mode.
     */
    private int savedAudioMode = AudioManager.MODE_INVALID;
    private boolean savedIsSpeakerPhoneOn;
    private boolean savedIsMicrophoneMute;

    private AppRTCAudioManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static AppRTCAudioManager create(Context context) {
        return new AppRTCAudioManager(context);
    }

    @SuppressWarnings("deprecation")
    public void start(AudioManagerEvents events) {
        // A second start() returns early, so the saved settings are never overwritten with the
        // call's own settings.
        if (running || audioManager == null) {
            return;
        }
        running = true;
        // Saved before any change so that stop() can put them back.
        savedAudioMode = audioManager.getMode();
        savedIsSpeakerPhoneOn = audioManager.isSpeakerphoneOn();
        savedIsMicrophoneMute = audioManager.isMicrophoneMute();
        // Communication mode is set before routing, and the microphone is unmuted for the call.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setMicrophoneMute(false);
        boolean headset = audioManager.isWiredHeadsetOn();
        AudioDevice selected = headset ? AudioDevice.WIRED_HEADSET : AudioDevice.SPEAKER_PHONE;
        // The speaker is off while a wired headset is plugged in and on otherwise.
        audioManager.setSpeakerphoneOn(!headset);
        // Listed options: only the headset when one is plugged in, else the speaker and the
        // earpiece.
        Set<AudioDevice> available = headset ? EnumSet.of(AudioDevice.WIRED_HEADSET) : EnumSet.of(AudioDevice.SPEAKER_PHONE, AudioDevice.EARPIECE);
        if (events != null) {
            events.onAudioDeviceChanged(selected, Collections.unmodifiableSet(available));
        }
    }

    public void stop() {
        if (!running || audioManager == null) {
            return;
        }
        running = false;
        audioManager.setSpeakerphoneOn(savedIsSpeakerPhoneOn);
        audioManager.setMicrophoneMute(savedIsMicrophoneMute);
        // Mode is restored last, the reverse of start().
        audioManager.setMode(savedAudioMode);
    }
}
