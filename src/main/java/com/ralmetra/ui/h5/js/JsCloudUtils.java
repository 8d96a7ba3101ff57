package com.ralmetra.ui.h5.js;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.misarel.andJni.JniLib1604572629;
import com.ralmetra.R;
import com.ralmetra.api.SDKInitListener;
import com.ralmetra.contact.SdkListenerHolder;
import com.ralmetra.framework.api.callback.ResultListener;
import com.ralmetra.framework.bridge.ResponseListener;
import com.ralmetra.general.MessageUtils;
import com.ralmetra.log.LogUtils;
import com.ralmetra.ui.activity.BaseWebViewActivity;
import com.ralmetra.ui.views.CloudWebView;
import com.ralmetra.ui.views.PromptDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * H5的一些辅助业务逻辑类。
 * 部分方法的实现位于加固后的本地代码中，通过JniLib1604572629调用。
 */
public class JsCloudUtils {

    /**
     * Tag used when logging from this class.
     */
    private final String logTag = "JsCloud";

    public Context context;

    /**
     * Request codes for startActivityForResult; the host activity matches results against these to
     * tell camera, gallery and contact picks apart.
     */
    public static final int REQUEST_CAMERA = 0x0010;
    public static final int REQUEST_GALLERY = 0x0011;
    public static final int REQUEST_CONTACT = 0x0012;
    private static Toast toast;
    /**
     * Static so the click handlers can reach and dismiss the chooser after it is shown.
     */
    public static AlertDialog photoDialog;
    /**
     * Held statically because the contact result arrives later in the activity's onActivityResult,
     * not here.
     */
    public static ResultListener contactCallback;
    /**
     * Static so the capture result can be read back from this URI once the camera activity
     * returns.
     */
    public static Uri cameraUri;

    //跳出选择菜单
    private static void showPhotoChooser(Context context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.cobp_kfpt_alert_checkphoto, null);
        LinearLayout photograph = (LinearLayout) inflate.findViewById(R.id.checkPhoto_photograph);
        LinearLayout album = (LinearLayout) inflate.findViewById(R.id.checkPhoto_album);
        photograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JniLib1604572629.cV(this, v, 143);
            }
        });
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JniLib1604572629.cV(this, v, 145);
            }
        });

        // The window is only styled after show(), since the dialog's window attributes are applied
        // once it is shown.
        photoDialog = builder.create();
        photoDialog.setView(inflate);
        photoDialog.show();
        Window window = photoDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    //跳转相机
    private static void launchCamera(Context context) {
        // Output folder on external storage; created below if absent so the camera app has
        // somewhere to write.
        File outputImage = new File(Environment.getExternalStorageDirectory() + File.separator + "img_external_storage_path" + File.separator);
        // A second-resolution timestamp keeps names distinct, e.g. JPEG_20240101_120000.jpg; two
        // captures in the same second share a name.
        String cameramImageFile = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        File imgFileVal = new File(outputImage, cameramImageFile);
        if (!imgFileVal.getParentFile().exists()) {
            imgFileVal.getParentFile().mkdirs();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraUri = FileProvider.getUriForFile(context, getPlatformName(context), imgFileVal);
        } else {
            cameraUri = Uri.fromFile(imgFileVal);
        }
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Requires context to be a BaseWebViewActivity, otherwise the cast throws
        // ClassCastException.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        ((BaseWebViewActivity) context).startActivityForResult(cameraIntent, REQUEST_CAMERA);
    }

    //压缩图片
    public static byte[] compressImage(Context context, Uri uri, int requestsize) throws IOException {
        byte[] compressedBitmap1 = null;
        ContentResolver cr = context.getContentResolver();
        // This first stream is only for reading bounds and is closed inside readImageBounds; a
        // second stream is opened for the real decode because the first is consumed.
        InputStream is = cr.openInputStream(uri);
        BitmapFactory.Options options = readImageBounds(is);
        int width = options.outWidth;
        int height = options.outHeight;
        // A null MIME type means the bounds decode failed, so it is treated as not an image.
        String type = options.outMimeType == null ? "" : options.outMimeType.toLowerCase();
        if (!type.contains("image")) {
            MessageUtils.show(context, "请选择图片文件压缩");
            return compressedBitmap1;
        }
        // The decoder leaves -1 in outWidth and outHeight when it cannot read the image.
        if (width == -1 || height == -1) {
            return compressedBitmap1;
        }
        // Sample factor keeps landscape images near 720 wide and portrait near 1080 high,
        // truncated: 3000x2000 gives 4, 1000x4000 gives 3. Square images are never downscaled
        // here.
        int mSilile = 1;
        if (width > height && width > 720.0f) {
            mSilile = (int) (width / 720.0f);
        } else if (width < height && height > 1080.0f) {
            mSilile = (int) (height / 1080.0f);
        }
        if (mSilile <= 0) {
            mSilile = 1;
        }
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inSampleSize = mSilile;// 设置采样率
        newOpts.inDither = true;
        // RGB_565 uses half the memory of ARGB_8888 and drops alpha.
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream isCompress = cr.openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(isCompress, null, newOpts);
        isCompress.close();
        compressedBitmap1 = compressBitmap(bitmap, type, requestsize);
        return compressedBitmap1;
    }

    //按一半尺寸重新解码图片
    private static Bitmap decodeHalfSize(byte[] data) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inSampleSize = 2;
        opt.inDither = true;
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeByteArray(data, 0, data.length, opt);
    }

    //压缩图片详实现
    public static byte[] compressBitmap(Bitmap image, String type, int requestSize) {
        // JPEG or PNG quality, starting at full and lowered by 10 on each pass.
        int size = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        LogUtils.log("JsCloud", "H5图片要求大小：" + requestSize);
        // The first pass is at full quality, to measure the size before any reduction.
        if (type.contains("png")) {
            image.compress(Bitmap.CompressFormat.PNG, 100, baos);// 质量压缩方法，这里不压缩图片，把压缩后的数据存放到baos中
        } else {
            image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里不压缩图片，把压缩后的数据存放到baos中
        }
        LogUtils.log("JsCloud", "开始清晰度压缩的图片大小" + baos.toByteArray().length / 1024);
        // Loop runs while the output in KB exceeds requestSize. Quality goes 100, 90, down to 10;
        // when it reaches 0 and the output is still too big, the current output is redecoded at
        // half size and quality restarts at 100, so the loop keeps shrinking until it fits.
        while (baos.toByteArray().length / 1024 > requestSize) {  // 当现在的大小还大于rq大小时，循环压缩
            baos.reset();// 重置baos即清空baos
            if (type.contains("png")) {
                image.compress(Bitmap.CompressFormat.PNG, size, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
            } else {
                image.compress(Bitmap.CompressFormat.JPEG, size, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
            }
            size -= 10;// 每次都减少10
            int cSize = baos.toByteArray().length;
            if (size <= 0 && cSize > requestSize) {
                byte[] bytes = baos.toByteArray();
                // Each restart halves both dimensions, so a 2000x1500 image becomes 1000x750, then
                // 500x375.
                image = decodeHalfSize(bytes);
                size = 100;
                continue;
            }

            if (cSize < requestSize) {
                break;
            }
        }
        LogUtils.log("JsCloud", "被压缩图片最终大小" + baos.toByteArray().length / 1024);
        return baos.toByteArray();
    }

    //读取图片信息
    public static BitmapFactory.Options readImageBounds(InputStream input) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only width, height and MIME type are filled in; no pixel memory is allocated and
        // decodeStream returns null.
        options.inJustDecodeBounds = true;//不加载到内存
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeStream(input, null, options);
        try {
            // The stream is always closed here, so callers must not reuse it.
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return options;
    }

    public interface Callback {
        void onResult();
    }

    /**
     * Hands the tip and callback on; the callback's onResult has no arguments, so any outcome must
     * be known to the callback itself.
     */
    public static void promptAndRun(Activity activity, final String tip, final Callback callback) {
        JniLib1604572629.cV(activity, tip, callback, 152);
    }

    public static void dispatchCode(Context context, int flg) {
        JniLib1604572629.cV(context, flg, 153);
    }

    //选择联系人
    public static void pickContact(Context context, ResultListener cb) {
        // Overwrites any earlier pending callback; only the latest pick is answered.
        contactCallback = cb;
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        ((BaseWebViewActivity) context).startActivityForResult(intent, REQUEST_CONTACT);
    }

    public static void registerListener(Context context, ResultListener listener) {
        JniLib1604572629.cV(context, listener, 164);
    }

    public static void dispatchWithArgs(Context context, final String url, final String args, final ResponseListener listener) {
        JniLib1604572629.cV(context, url, args, listener, 154);
    }

    public static void prepare(final Context context) {
        JniLib1604572629.cV(context, 167);
    }

    //根据Uri获取文件路径
    @SuppressLint("NewApi")
    private static String getPathFromUri(Context context, Uri uri) {
        String path = null;
        // Document URIs carry an id like "image:123"; the part before the colon picks the media
        // table and the part after is the row id.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if (isMediaUri(uri)) {
                String type = docId.split(":")[0];
                String selection = "_id=?";
                // Ids without a colon throw ArrayIndexOutOfBoundsException here.
                String[] selectionArgs = new String[]{docId.split(":")[1]};
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                path = queryFilePath(context, contentUri, selection, selectionArgs);
            } else if (isDownloadsUri(uri)) {
                // Downloads ids must be numeric, otherwise Long.valueOf throws
                // NumberFormatException.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                path = queryFilePath(context, contentUri, null, null);
            } else if (isStorageUri(uri)) {
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                // Only the primary volume is mapped to a path; other volumes return null.
                if ("primary".equalsIgnoreCase(split[0])) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = queryFilePath(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
        }
        // Null when the URI matches none of the branches.
        return path;
    }

    public static boolean canHandle(Context context, String uri) {
        // Accepts every URI regardless of arguments.
        return true;
    }

    private static boolean isMediaUri(Uri uri) {
        return JniLib1604572629.cZ(uri, 160);
    }

    private static boolean isStorageUri(Uri uri) {
        return JniLib1604572629.cZ(uri, 166);
    }

    private static boolean isDownloadsUri(Uri uri) {
        return JniLib1604572629.cZ(uri, 157);
    }

    public static boolean checkFlag(Context context, String flag) {
        return JniLib1604572629.cZ(context, flag, 156);
    }

    public static boolean isValid(Context context, String value) {
        return JniLib1604572629.cZ(context, value, 162);
    }

    public static String buildH5Result(String code, String msg, b.a.a.cobp_nseilw args) {
        return (String) JniLib1604572629.cL(code, msg, args, 148);
    }

    public static String buildH5Result(String code, String msg, String url, String args) {
        return (String) JniLib1604572629.cL(code, msg, url, args, 149);
    }

    public static void reportEvent(String url) {
        JniLib1604572629.cV(url, 165);
    }

    public static Map parseMap(String args) {
        return (Map) JniLib1604572629.cL(args, 151);
    }

    //处理网络异常
    public static void showNetworkErrorDialog(final BaseWebViewActivity activity, final CloudWebView webView, String msg, final String url, final String msg1) {
        // The callback runs whether the user confirms or cancels; only confirm closes the page.
        new PromptDialog(activity, R.style._cobp_dialog, msg, new PromptDialog.OnResultListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirm) {
                if (confirm) {
                    SDKInitListener sdkListener = SdkListenerHolder.getInitListener();
                    if (sdkListener != null) {
                        // No extra message means the user closed the page, reported as SDK0000013;
                        // otherwise the network failure is reported with url and msg1.
                        if (TextUtils.isEmpty(msg1)) {
                            sdkListener.onReceiveH5Result(buildH5Result("SDK0000013", "用户主动关闭了页面", "", ""));
                        } else {
                            sdkListener.onReceiveH5Result(buildH5Result("SDK0000009", "网络连接异常", url, msg1));
                        }
                    }
                    // The JS bridges are removed before finishing so the page cannot call back
                    // into a closing activity.
                    webView.removeJsInterface("invoke");
                    webView.removeJsInterface("send");
                    // Drops the newest cached entry and keeps instanceCount in step; skipped when
                    // the cache is empty.
                    int index = BaseWebViewActivity.resultCache.size() - 1;
                    if (index > -1) {
                        BaseWebViewActivity.resultCache.remove(Integer.valueOf(index));
                        BaseWebViewActivity.instanceCount -= 1;
                    }
                    activity.finish();
                    // afterFinish runs after finish() so any cleanup it does follows the finish
                    // request.
                    activity.afterFinish();
                }
                // Always dismissed, whether or not the user confirmed.
                dialog.dismiss();
            }
        }).setTitleText("提示").show();
    }

    //通知对话框
    public static void showSimpleDialog(BaseWebViewActivity activity, String msg) {
        new PromptDialog(activity, R.style._cobp_dialog, msg, new PromptDialog.OnResultListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirm) {
                JniLib1604572629.cV(this, dialog, confirm, 146);
            }
        }).setTitleText("提示").show();
    }

    public static boolean isAllowed(Context context, String url) {
        return JniLib1604572629.cZ(context, url, 159);
    }

    public static void saveText(String path, String text) throws Exception {
        JniLib1604572629.cV(path, text, 155);
    }

    public static String getChannelId(Context context) {
        return (String) JniLib1604572629.cL(context, 161);
    }

    private static String queryFilePath(Context context, Uri contentUri, String selection, String[] selectionArgs) {
        return (String) JniLib1604572629.cL(context, contentUri, selection, selectionArgs, 147);
    }

    //获取FileProvider的authority
    public static final String getPlatformName(Context context) {
        return (String) JniLib1604572629.cL(context, 163);
    }

    public static String getDeviceInfo(Context context) {
        return (String) JniLib1604572629.cL(context, 158);
    }

    private static List<String> getSearchPaths() {
        return (List) JniLib1604572629.cL(150);
    }

    private static boolean hasSuBinary() {
        // A null list, or any error while checking a path, is caught and treated as no su binary
        // found.
        List<String> searchPaths = getSearchPaths();
        try {
            for (String path : searchPaths) {
                File suFile = new File(path, "su");
                // A file counts only if it both exists and is executable.
                if (suFile.exists() && suFile.canExecute()) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    private static boolean hasSuInSystemPaths() {
        try {
            // Fixed system locations checked in addition to the list from getSearchPaths; each
            // ends in a slash so "su" is appended directly.
            String[] paths = {
                    "/system/bin/",
                    "/system/xbin/",
                    "/system/sbin/",
                    "/sbin/",
                    "/vendor/bin/"
            };

            for (String path : paths) {
                File suFile = new File(path + "su");
                if (suFile.exists() && suFile.canExecute()) {
                    return true;
                }
            }
            return false;

        } catch (Exception e) {
            // Any error while checking is reported as no su binary, never as found.
            return false;
        }
    }
}
