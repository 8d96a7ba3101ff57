package com.eldero.android.complat.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.eldero.android.complat.utils.CaptchaUtils;
import com.eldero.android.complat.utils.ToastUtils;

import java.util.Map;

/**
 * Picture code check: the user types the code shown; a match closes the dialog and calls the positive
 * listener, a mismatch shows a new code. A tap on the picture also shows a new code.
 */
public class JmCaptchaDialog extends Dialog {

    public JmCaptchaDialog(Context context) {
        super(context);
    }

    public interface OnPositiveListener {
        void onClick();
    }

    public static class Builder {
        private final Context context;
        private OnPositiveListener positiveListener;
        private String code;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPositiveButton(OnPositiveListener listener) {
            this.positiveListener = listener;
            return this;
        }

        /**
         * Replaces the stored code on every call, so only the code of the picture now shown is
         * accepted. Everything up to the first comma is dropped before Base64 decoding, which
         * removes a "data:image/png;base64," style prefix. With no comma, indexOf gives -1 and the
         * whole string is decoded.
         */
        private void refresh(ImageView image) {
            Map<String, Object> map = CaptchaUtils.getInstance().bitmapToBase64(240, 80);
            code = (String) map.get("code");
            String data = (String) map.get("image");
            byte[] png = Base64.decode(data.substring(data.indexOf(',') + 1), Base64.NO_WRAP);
            image.setImageBitmap(BitmapFactory.decodeByteArray(png, 0, png.length));
        }

        public JmCaptchaDialog create() {
            final JmCaptchaDialog dialog = new JmCaptchaDialog(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            final ImageView image = new ImageView(context);
            final EditText input = new EditText(context);
            Button ok = new Button(context);
            ok.setText("确定");
            layout.addView(image);
            layout.addView(input);
            layout.addView(ok);
            // The first picture is drawn while building, so the code is set before the OK button
            // can be tapped.
            refresh(image);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refresh(image);
                }
            });
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Case and surrounding spaces are ignored, so "ab12 " matches "AB12". A null
                    // code never matches.
                    if (code != null && code.equalsIgnoreCase(input.getText().toString().trim())) {
                        dialog.dismiss();
                        if (positiveListener != null) {
                            positiveListener.onClick();
                        }
                    } else {
                        // A wrong entry clears the field and swaps the picture, so each picture
                        // gets one attempt.
                        ToastUtils.showShort("验证码错误");
                        input.setText("");
                        refresh(image);
                    }
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
