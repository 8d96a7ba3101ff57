package com.symetor.fintech.app.commons.chat.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.symetor.fintech.app.commons.chat.enity.MessageInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * Input bar of the chat screens. Binds the edit text, the send / add / emotion / voice buttons, the
 * "按住 说话" text and the panel below the bar:
 * <ul>
 * <li>typing posts the text (a CharSequence) on EventBus for the suggestion list, and swaps the add
 * button for the send button while there is text;</li>
 * <li>send posts a {@link MessageInfo} of type 2 with the text and clears the field;</li>
 * <li>the voice button switches between typing and the hold-to-talk text; holding it calls
 * {@link VoiceStatusListener#myDown()}, releasing {@link VoiceStatusListener#myUp(long)} with the
 * held time in ms, sliding up off the text and releasing {@link VoiceStatusListener#myCancel()};</li>
 * <li>the emotion and add buttons open or close the panel in place of the soft keyboard.</li>
 * </ul>
 */
public class EmotionInputDetector {
    /**
     * A distance in dp, scaled by screen density on each move; at density 3 the cancel line lies
     * 150 px above the text's top edge.
     */
    private static final int CANCEL_DISTANCE = 50;

    private final Activity mActivity;
    private final InputMethodManager mInputManager;
    private View mEmotionLayout;
    private ViewPager mViewPager;
    private View mContentView;
    private EditText mEditText;
    private View mEmotionButton;
    private View mAddButton;
    private View mSendButton;
    private View mVoiceButton;
    private TextView mVoiceText;
    private VoiceStatusListener voiceStatusListener;
    /**
     * Non-zero only while a finger is on the hold-to-talk text; setVolumeChange uses it to tell
     * that recording is going on.
     */
    private long downTime;
    private boolean cancelled;

    /**
     * Instances come from with(). Call the bind and set methods first, then build(), which reads
     * the bound views.
     */
    private EmotionInputDetector(Activity activity) {
        this.mActivity = activity;
        this.mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static EmotionInputDetector with(Activity activity) {
        return new EmotionInputDetector(activity);
    }

    public EmotionInputDetector setEmotionView(View emotionView) {
        mEmotionLayout = emotionView;
        return this;
    }

    public EmotionInputDetector setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        return this;
    }

    public EmotionInputDetector bindToContent(View contentView) {
        mContentView = contentView;
        return this;
    }

    public EmotionInputDetector bindToEditText(EditText editText) {
        mEditText = editText;
        mEditText.requestFocus();
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tapping the field while the panel is open swaps the panel for the keyboard.
                // Returning false lets the EditText still place its cursor.
                if (event.getAction() == MotionEvent.ACTION_UP && isEmotionShown()) {
                    hideEmotionLayout(true);
                }
                return false;
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, the same as in send(), which trims.
                boolean hasText = s.toString().trim().length() > 0;
                if (mSendButton != null) {
                    mSendButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
                }
                if (mAddButton != null) {
                    mAddButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
                }
                // Posted on every change, untrimmed, including the empty text that send() leaves
                // behind.
                EventBus.getDefault().post(s.toString());
            }
        });
        return this;
    }

    public EmotionInputDetector bindToEmotionButton(View emotionButton) {
        mEmotionButton = emotionButton;
        emotionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePanel();
            }
        });
        return this;
    }

    /**
     * Shares togglePanel with the emotion button, so both open and close the same panel.
     */
    public EmotionInputDetector bindToAddButton(View addButton) {
        mAddButton = addButton;
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePanel();
            }
        });
        return this;
    }

    public EmotionInputDetector bindToSendButton(View sendButton) {
        mSendButton = sendButton;
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        return this;
    }

    public EmotionInputDetector bindToVoiceButton(View voiceButton) {
        mVoiceButton = voiceButton;
        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleVoice();
            }
        });
        return this;
    }

    public EmotionInputDetector bindToVoiceText(TextView voiceText) {
        mVoiceText = voiceText;
        voiceText.setText("按住 说话");
        voiceText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onVoiceTouch(event);
            }
        });
        return this;
    }

    public EmotionInputDetector build() {
        // ADJUST_RESIZE shrinks the window around the keyboard. ALWAYS_HIDDEN keeps the keyboard
        // closed when the screen opens.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        hideSoftInput();
        if (mSendButton != null && mEditText != null) {
            // The text watcher only fires on changes, so the starting visibility of the send
            // button is set here.
            mSendButton.setVisibility(TextUtils.isEmpty(mEditText.getText()) ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public void setVoiceStatusListener(VoiceStatusListener voiceStatusListener) {
        this.voiceStatusListener = voiceStatusListener;
    }

    /** Shows the input volume (0-30) on the hold-to-talk text while recording. */
    public void setVolumeChange(int volume) {
        // Ignored unless a finger is down and outside the cancel zone, so the cancel hint is not
        // overwritten.
        if (mVoiceText != null && downTime > 0 && !cancelled) {
            StringBuilder bars = new StringBuilder("松开 结束 ");
            // The volume is clamped to 0–30, with one bar per 6 plus one: 0 gives 1 bar, 12 gives
            // 3, 30 gives 6.
            for (int i = 0; i < Math.max(0, Math.min(volume, 30)) / 6 + 1; i++) {
                bars.append('|');
            }
            mVoiceText.setText(bars.toString());
        }
    }

    public boolean isEmotionShown() {
        return mEmotionLayout != null && mEmotionLayout.getVisibility() == View.VISIBLE;
    }

    public void hideEmotionLayout(boolean showSoftInput) {
        // Does nothing when the panel is already hidden, so the keyboard is not raised on its own.
        if (mEmotionLayout != null && mEmotionLayout.getVisibility() == View.VISIBLE) {
            mEmotionLayout.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    public void hideSoftInput() {
        if (mEditText != null) {
            mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    private void showSoftInput() {
        if (mEditText != null) {
            mEditText.requestFocus();
            // Posted so the keyboard request runs on a later pass of the message loop, after the
            // focus request has taken effect.
            mEditText.post(new Runnable() {
                @Override
                public void run() {
                    mInputManager.showSoftInput(mEditText, 0);
                }
            });
        }
    }

    private void togglePanel() {
        if (mEmotionLayout == null) {
            return;
        }
        if (isEmotionShown()) {
            hideEmotionLayout(true);
        } else {
            // Keyboard, panel and hold-to-talk text share the space below the bar. The other two
            // are closed before the panel shows.
            hideSoftInput();
            showVoiceText(false);
            mEmotionLayout.setVisibility(View.VISIBLE);
            // The pager is touched only when it has pages. Each opening returns it to the first
            // page.
            if (mViewPager != null && mViewPager.getAdapter() != null && mViewPager.getAdapter().getCount() > 0) {
                mViewPager.setCurrentItem(0);
            }
        }
    }

    private void toggleVoice() {
        // Read before the panel closes, which decides the mode to switch to.
        boolean voiceShown = mVoiceText != null && mVoiceText.getVisibility() == View.VISIBLE;
        // False so that closing the panel does not raise the keyboard before the mode is chosen.
        hideEmotionLayout(false);
        if (voiceShown) {
            showVoiceText(false);
            showSoftInput();
        } else {
            hideSoftInput();
            showVoiceText(true);
        }
    }

    private void showVoiceText(boolean show) {
        // The field and the hold-to-talk text swap, so exactly one of them is visible.
        if (mVoiceText != null) {
            mVoiceText.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (mEditText != null) {
            mEditText.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    private void send() {
        if (mEditText == null) {
            return;
        }
        String text = mEditText.getText().toString().trim();
        if (text.length() == 0) {
            return;
        }
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setContent(text);
        messageInfo.setType(2);
        messageInfo.setHeader("");
        EventBus.getDefault().post(messageInfo);
        // Clearing fires the text watcher, which hides send, shows add and posts an empty string.
        mEditText.setText("");
    }

    private boolean onVoiceTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true for DOWN is what makes the MOVE and UP events arrive here.
                downTime = System.currentTimeMillis();
                cancelled = false;
                // mVoiceText is set here because this listener is installed only on it.
                mVoiceText.setPressed(true);
                mVoiceText.setText("松开 结束");
                if (voiceStatusListener != null) {
                    voiceStatusListener.myDown();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // getY is measured from the text's top edge, so it becomes negative once the
                // finger moves above the text.
                boolean outside = event.getY() < -CANCEL_DISTANCE * mActivity.getResources().getDisplayMetrics().density;
                // The text changes only when the finger crosses the line, not on every move.
                if (outside != cancelled) {
                    cancelled = outside;
                    mVoiceText.setText(outside ? "松开手指，取消发送" : "松开 结束");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                long held = System.currentTimeMillis() - downTime;
                // Resetting to 0 stops setVolumeChange from updating the text.
                downTime = 0;
                mVoiceText.setPressed(false);
                mVoiceText.setText("按住 说话");
                if (voiceStatusListener != null) {
                    // A system ACTION_CANCEL always cancels; it never sends.
                    if (cancelled || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        voiceStatusListener.myCancel();
                    } else {
                        voiceStatusListener.myUp(held);
                    }
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * After each myDown comes exactly one of myUp or myCancel, as long as the listener is still
     * set.
     */
    public interface VoiceStatusListener {
        void myDown();

        void myUp(long time);

        void myCancel();
    }
}
