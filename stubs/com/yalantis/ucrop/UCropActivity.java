package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lzy.imagepicker.view.CropImageView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The crop screen of {@link UCrop}: the picture under a frame (the view's middle square, or most of the view
 * with free-style crop; round with the circle layer); "完成" writes the framed part as JPEG, at the compression
 * quality, to the output Uri and answers RESULT_OK, or {@link UCrop#RESULT_ERROR} with the error.
 * The frame widget is the image picker's {@link CropImageView} of these stubs.
 */
public class UCropActivity extends Activity {
    private CropImageView cropImageView;
    private Uri output;
    private int quality;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        quality = intent.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90);
        boolean freeStyle = intent.getBooleanExtra(UCrop.Options.EXTRA_FREE_STYLE_CROP, false);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        cropImageView = new CropImageView(this);
        cropImageView.setFocusStyle(intent.getBooleanExtra(UCrop.Options.EXTRA_CIRCLE_DIMMED_LAYER, false)
                ? CropImageView.Style.CIRCLE : CropImageView.Style.RECTANGLE);
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        int side = width * 8 / 10;
        cropImageView.setFocusWidth(side);
        cropImageView.setFocusHeight(freeStyle ? height * 6 / 10 : side);
        root.addView(cropImageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView done = new TextView(this);
        done.setText("完成");
        done.setTextColor(Color.WHITE);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        done.setPadding(padding, padding, padding, padding);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCrop();
            }
        });
        root.addView(done, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);

        try {
            cropImageView.setImageBitmap(decode(input));
        } catch (Exception e) {
            answerError(e);
        }
    }

    private Bitmap decode(Uri input) throws IOException {
        if (input == null || output == null) {
            throw new IOException("input and output Uri are needed");
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        read(input, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 2048) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = read(input, options);
        if (bitmap == null) {
            throw new IOException("can not read the picture " + input);
        }
        return bitmap;
    }

    private Bitmap read(Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("can not open " + uri);
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    private void saveCrop() {
        try {
            Bitmap cut = cropImageView.getCropBitmap(0, 0, true);
            if (cut == null) {
                throw new IOException("nothing to cut");
            }
            OutputStream out = getContentResolver().openOutputStream(output);
            if (out == null) {
                throw new IOException("can not write " + output);
            }
            try {
                cut.compress(Bitmap.CompressFormat.JPEG, quality, out);
            } finally {
                out.close();
            }
            // Only the output Uri is given back here. uCrop's own crop screen also returns the
            // cut's aspect ratio, width, height and offsets in this intent.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
            finish();
        } catch (Exception e) {
            answerError(e);
        }
    }

    private void answerError(Throwable error) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, error));
        finish();
    }
}
