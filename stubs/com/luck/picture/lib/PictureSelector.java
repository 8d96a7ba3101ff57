package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picture picker on what Android offers: {@link PictureSelectionModel#forResult} opens the system's picker
 * (or camera) for the caller's request code; {@link #obtainMultipleResult} turns its answer into local files
 * in the picture cache (compressed copies too, when asked for). Preview shows the pictures in a full-screen
 * pager.
 */
public final class PictureSelector {
    private static Context appContext;
    private static PictureSelectionModel lastRequest;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        appContext = (activity != null ? activity : fragment.getActivity()).getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    public PictureSelectionModel themeStyle(int themeStyleId) {
        return openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage()).themeStyle(themeStyleId);
    }

    Activity getActivity() {
        return activity != null ? activity : fragment.getActivity();
    }

    void startActivityForResult(Intent intent, int requestCode, PictureSelectionModel model) {
        lastRequest = model;
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** Shows the pictures full-screen, starting at position; a tap closes the preview. */
    void preview(int position, List<LocalMedia> medias) {
        Activity context = getActivity();
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(context);
        final List<LocalMedia> items = new ArrayList<>(medias);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                LocalMedia media = items.get(index);
                String path = media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
                Glide.with(container.getContext()).load(path).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position);
        dialog.setContentView(pager);
        dialog.show();
    }

    /** The pictures the picker answered with, as local files. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null || appContext == null) {
            return result;
        }
        PictureSelectionModel request = lastRequest;
        String suffix = request != null && request.imageFormat != null ? request.imageFormat : ".jpg";
        File dir = new File(PictureFileUtils.getDiskCacheDir(appContext));
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            File file = new File(dir, "picture_" + System.nanoTime() + suffix);
            if (copy(uri, file)) {
                result.add(finish(new LocalMedia(file.getPath()), request));
            }
        }
        // With no EXTRA_OUTPUT, the camera gives only a small thumbnail in "data", so a shot saved
        // here is low resolution. The library saves the full photo to a file.
        Object thumbnail = data.getExtras() != null ? data.getExtras().get("data") : null;
        if (uris.isEmpty() && thumbnail instanceof Bitmap) {
            File file = new File(dir, "camera_" + System.nanoTime() + suffix);
            if (write((Bitmap) thumbnail, file, 100)) {
                result.add(finish(new LocalMedia(file.getPath()), request));
            }
        }
        return result;
    }

    private static LocalMedia finish(LocalMedia media, PictureSelectionModel request) {
        if (request != null && request.enableCrop) {
            media.setCutPath(media.getPath());
        }
        if (request == null || !request.compress) {
            return media;
        }
        File source = new File(media.getPath());
        if (source.length() < request.minimumCompressSize * 1024L) {
            media.setCompressPath(media.getPath());
            media.setCompressed(true);
            return media;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(media.getPath());
        File out = new File(source.getParentFile(), "compressed_" + source.getName());
        if (bitmap != null && write(bitmap, out, request.compressQuality)) {
            media.setCompressPath(out.getPath());
            media.setCompressed(true);
        } else {
            media.setCompressPath(media.getPath());
        }
        return media;
    }

    private static boolean copy(Uri uri, File file) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = "file".equals(uri.getScheme()) ? new java.io.FileInputStream(uri.getPath())
                    : appContext.getContentResolver().openInputStream(uri);
            if (in == null) {
                return false;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static boolean write(Bitmap bitmap, File file, int quality) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing more to do with it
            }
        }
    }
}
