/*
 * Static helpers behind an H5 web page hosted in a BaseWebViewActivity: picking photos through a
 * bottom chooser that starts the camera or the gallery, shrinking picked images to a kilobyte
 * target, picking contacts, posting page arguments over the network, showing dialogs, collecting
 * device and root/emulator flags, and checking form input. Activity launches use the REQUEST_*
 * codes with startActivityForResult, so every Context passed to those paths must be a
 * BaseWebViewActivity or the cast throws. State that must outlive a call (the chooser dialog, the
 * camera output Uri, the contact callback) lives in public static fields, and each new launch
 * overwrites it. pickPhoto runs prepare before showing the chooser, so the camera folder exists
 * first. Results for the page are JSON strings built by buildH5Result around a ReGroupMsg head.
 */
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

import com.ralmetra.R;
import com.ralmetra.api.SDKInitListener;
import com.ralmetra.contact.ProductWebHelper;
import com.ralmetra.d.HttpResponse;
import com.ralmetra.d.NetClientImpl;
import com.ralmetra.d.RequestMethod;
import com.ralmetra.entity.ReGroupMsg;
import com.ralmetra.g.ToastUtil;
import com.ralmetra.log.LogUtil;
import com.ralmetra.web.bridge.core.BridgeCallback;
import com.ralmetra.web.callback.ResultCallback;
import com.ralmetra.ui.activity.BaseWebViewActivity;
import com.ralmetra.ui.views.CloudWebView;
import com.ralmetra.ui.views.CommonDialog;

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
 */
public class JsCloudUtils {

    private final String logTag = "JsCloud";

    public Context context;

    /**
     * Request codes for startActivityForResult, also matched by dispatchCode; their distinct
     * values let camera, gallery and contact results be told apart.
     */
    public static final int REQUEST_CAMERA = 0x0010;
    public static final int REQUEST_GALLERY = 0x0011;
    public static final int REQUEST_CONTACT = 0x0012;
    private static Toast toast;
    /**
     * Chooser dialog shown by showPhotoChooser; its option listeners dismiss it through this
     * field, which is assigned before show, so it is set by the time an option is tapped.
     */
    public static AlertDialog photoDialog;
    /**
     * Bridge callback for contact picking, set by pickContact or registerListener; dispatchCode
     * reuses it when it relaunches the picker.
     */
    public static BridgeCallback contactCallback;
    /**
     * Output location given to the camera; each launchCamera call replaces it, so only the latest
     * capture's Uri is kept.
     */
    public static Uri cameraUri;

    //跳出选择菜单
    private static void showPhotoChooser(Context context) {
        // Inflates the two-option sheet: the photograph row goes through launchCamera, the album
        // row starts ACTION_PICK on external images with REQUEST_GALLERY.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.cobp_kfpt_alert_checkphoto, null);
        LinearLayout photograph = (LinearLayout) inflate.findViewById(R.id.checkPhoto_photograph);
        LinearLayout album = (LinearLayout) inflate.findViewById(R.id.checkPhoto_album);
        photograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
                launchCamera(context);
            }
        });
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                ((BaseWebViewActivity) context).startActivityForResult(intent, REQUEST_GALLERY);
            }
        });

        photoDialog = builder.create();
        photoDialog.setView(inflate);
        photoDialog.show();
        // The window is adjusted after show(): pinned to the bottom, stretched to full width and
        // given a transparent background so the inflated layout supplies its own look.
        Window window = photoDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    //跳转相机
    private static void launchCamera(Context context) {
        File outputImage = new File(Environment.getExternalStorageDirectory() + File.separator + "img_external_storage_path" + File.separator);
        // The name uses the yyyyMMdd_HHmmss pattern, precise to the second, so two launches within
        // one second map to the same file.
        String cameramImageFile = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        File imgFileVal = new File(outputImage, cameramImageFile);
        // Creates the folder if prepare has not already done so.
        if (!imgFileVal.getParentFile().exists()) {
            imgFileVal.getParentFile().mkdirs();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraUri = FileProvider.getUriForFile(context, getPlatformName(context), imgFileVal);
        } else {
            cameraUri = Uri.fromFile(imgFileVal);
        }
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full-size photo to cameraUri instead of
        // returning only a thumbnail.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        ((BaseWebViewActivity) context).startActivityForResult(cameraIntent, REQUEST_CAMERA);
    }

    //压缩图片
    public static byte[] compressImage(Context context, Uri uri, int requestsize) throws IOException {
        // Returns null, not an empty array, when the source is not an image or its size could not
        // be read.
        byte[] compressedBitmap1 = null;
        ContentResolver cr = context.getContentResolver();
        // readImageBounds consumes and closes this stream, so a second stream is opened further
        // down for the real decode.
        InputStream is = cr.openInputStream(uri);
        BitmapFactory.Options options = readImageBounds(is);
        int width = options.outWidth;
        int height = options.outHeight;
        // outMimeType is null when the bounds decode fails; mapping it to an empty string makes
        // the image check below reject it with a toast.
        String type = options.outMimeType == null ? "" : options.outMimeType.toLowerCase();
        if (!type.contains("image")) {
            ToastUtil.show(context, "请选择图片文件压缩");
            return compressedBitmap1;
        }
        // BitmapFactory reports -1 for dimensions it could not read.
        if (width == -1 || height == -1) {
            return compressedBitmap1;
        }
        // Sample size is the integer ratio to a 720-wide landscape or 1080-tall portrait limit:
        // 3000x2000 gives (int)(3000/720)=4, 1000x2500 gives (int)(2500/1080)=2. Square images
        // keep 1 because both comparisons are strict.
        int mSilile = 1;
        if (width > height && width > 720.0f) {
            mSilile = (int) (width / 720.0f);
        } else if (width < height && height > 1080.0f) {
            mSilile = (int) (height / 1080.0f);
        }
        // Keeps inSampleSize at least 1, which BitmapFactory treats as a full-size decode.
        if (mSilile <= 0) {
            mSilile = 1;
        }
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inSampleSize = mSilile;// 设置采样率
        newOpts.inDither = true;
        // RGB_565 takes 2 bytes per pixel instead of 4, halving decode memory, and drops alpha.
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
        // inSampleSize 2 halves width and height, so the pixel count drops to a quarter;
        // compressBitmap uses this when lowering quality alone cannot reach the target.
        opt.inSampleSize = 2;
        opt.inDither = true;
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeByteArray(data, 0, data.length, opt);
    }

    //压缩图片详实现
    public static byte[] compressBitmap(Bitmap image, String type, int requestSize) {
        // size is the quality for the next pass; it starts at 100 and drops by 10 after each pass.
        int size = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        LogUtil.log("JsCloud", "H5图片要求大小：" + requestSize);
        // type comes from the source MIME type; PNG output is lossless and ignores the quality
        // value, so only halving the bitmap can shrink it.
        if (type.contains("png")) {
            image.compress(Bitmap.CompressFormat.PNG, 100, baos);// 质量压缩方法，这里不压缩图片，把压缩后的数据存放到baos中
        } else {
            image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里不压缩图片，把压缩后的数据存放到baos中
        }
        LogUtil.log("JsCloud", "开始清晰度压缩的图片大小" + baos.toByteArray().length / 1024);
        // The loop test compares kilobytes (integer division by 1024) with requestSize, while the
        // checks inside compare the raw byte count cSize with the same value.
        while (baos.toByteArray().length / 1024 > requestSize) {  // 当现在的大小还大于rq大小时，循环压缩
            baos.reset();// 重置baos即清空baos
            if (type.contains("png")) {
                image.compress(Bitmap.CompressFormat.PNG, size, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
            } else {
                image.compress(Bitmap.CompressFormat.JPEG, size, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
            }
            size -= 10;// 每次都减少10
            int cSize = baos.toByteArray().length;
            // After the pass at quality 10, size reaches 0; if the output still exceeds
            // requestSize bytes, those bytes are decoded at half size and quality restarts at 100.
            // Each cycle of ten passes (100, 90 … 10) therefore quarters the pixel count.
            if (size <= 0 && cSize > requestSize) {
                byte[] bytes = baos.toByteArray();
                image = decodeHalfSize(bytes);
                size = 100;
                continue;
            }

            // Stops early once the byte count is below requestSize; otherwise the kilobyte test at
            // the top decides.
            if (cSize < requestSize) {
                break;
            }
        }
        LogUtil.log("JsCloud", "被压缩图片最终大小" + baos.toByteArray().length / 1024);
        return baos.toByteArray();
    }

    //读取图片信息
    public static BitmapFactory.Options readImageBounds(InputStream input) {
        // With inJustDecodeBounds, decodeStream returns no bitmap but fills outWidth, outHeight
        // and outMimeType. The stream is closed here, so callers cannot reuse it.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//不加载到内存
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeStream(input, null, options);
        try {
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return options;
    }

    /**
     * Single-method hook run after the user confirms a promptAndRun dialog.
     */
    public interface Callback {
        void onResult();
    }

    public static void promptAndRun(Activity activity, final String tip, final Callback callback) {
        // Not cancelable, so back presses and outside taps do not close it; the only exit is the
        // confirm button, whose DialogClickListener dismisses it and then runs callback.
        new AlertDialog.Builder(activity)
                .setMessage(tip)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogClickListener(callback))
                .show();
    }

    /**
     * Re-runs the action for a request code; any other code does nothing. The contact branch
     * reuses the stored contactCallback.
     */
    public static void dispatchCode(Context context, int flg) {
        if (flg == REQUEST_CAMERA) {
            launchCamera(context);
        } else if (flg == REQUEST_GALLERY) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            ((BaseWebViewActivity) context).startActivityForResult(intent, REQUEST_GALLERY);
        } else if (flg == REQUEST_CONTACT) {
            pickContact(context, contactCallback);
        }
    }

    //选择联系人
    public static void pickContact(Context context, BridgeCallback cb) {
        // Stored in the static field before the picker starts; a later call replaces it.
        contactCallback = cb;
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        ((BaseWebViewActivity) context).startActivityForResult(intent, REQUEST_CONTACT);
    }

    public static void registerListener(Context context, BridgeCallback listener) {
        // Only records the callback; nothing is launched.
        contactCallback = listener;
    }

    public static void dispatchWithArgs(Context context, final String url, final String args, final ResultCallback listener) {
        // args is a JSON object string turned into POST parameters by parseMap, which gives an
        // empty map for bad input. On success the listener gets the response body; otherwise it
        // gets an SDK0000009 result carrying url and args. With a null listener the response is
        // dropped.
        NetClientImpl.getInstance().sendWithCallback(RequestMethod.POST.ordinal(), url, parseMap(args), new com.ralmetra.d.ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                if (listener != null) {
                    listener.onResult(response.isSuccess() ? response.getBody()
                            : buildH5Result("SDK0000009", "网络连接异常", url, args));
                }
            }
        });
    }

    public static void prepare(final Context context) {
        // Same directory launchCamera writes into; mkdirs also creates missing parents, and its
        // result is ignored.
        File dir = new File(Environment.getExternalStorageDirectory() + File.separator + "img_external_storage_path");
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    //根据Uri获取文件路径
    @SuppressLint("NewApi")
    private static String getPathFromUri(Context context, Uri uri) {
        // Returns null when no branch matches or a query finds nothing.
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if (isMediaUri(uri)) {
                // Media document ids have the form type:id; the prefix picks the media table and
                // the part after the colon becomes the _id selection value. For any other prefix
                // contentUri stays null.
                String type = docId.split(":")[0];
                String selection = "_id=?";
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
                // Downloads documents carry a numeric id appended to the public downloads Uri; a
                // non-numeric id makes Long.valueOf throw NumberFormatException.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                path = queryFilePath(context, contentUri, null, null);
            } else if (isStorageUri(uri)) {
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                // Only the primary volume is mapped, to the external storage root plus the part
                // after the colon; other volumes leave path null.
                if ("primary".equalsIgnoreCase(split[0])) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = queryFilePath(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
        }
        return path;
    }

    public static boolean canHandle(Context context, String uri) {
        // Accepts every input; neither argument is inspected.
        return true;
    }

    private static boolean isMediaUri(Uri uri) {
        // Each of these three checks exactly matches the authority of a platform document provider
        // (media, external storage, downloads).
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private static boolean isStorageUri(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsUri(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean checkFlag(Context context, String flag) {
        // Only the exact string "1" counts; null, "true" or " 1" give false.
        return "1".equals(flag);
    }

    public static boolean isValid(Context context, String value) {
        // Rejects null, empty and the text "null" in any case, even with surrounding spaces; other
        // whitespace-only strings still pass.
        return !TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value.trim());
    }

    public static String buildH5Result(String code, String msg, b.a.a.JsonObject args) {
        // Head carries only code and msg; it is converted to JSON and passed with args to
        // getBodyInfo, whose result is serialized.
        ReGroupMsg head = new ReGroupMsg("", "", "", code, msg, "");
        return head.getBodyInfo(args, (b.a.a.JsonObject) b.a.a.Json.toJson(head)).toJsonString();
    }

    public static String buildH5Result(String code, String msg, String url, String args) {
        b.a.a.JsonObject data = new b.a.a.JsonObject();
        // A null url or args becomes an empty string, so the data object has both keys.
        data.put("url", url == null ? "" : url);
        data.put("userInput", args == null ? "" : args);
        return buildH5Result(code, msg, data);
    }

    public static void reportEvent(String url) {
        if (!TextUtils.isEmpty(url)) {
            // GET with no parameters and no callback, so the outcome is not observed; an empty or
            // null url sends nothing.
            NetClientImpl.getInstance().sendWithCallback(RequestMethod.GET.ordinal(), url, null, null);
        }
    }

    public static Map parseMap(String args) {
        try {
            // Never returns null: a null parse result or any exception, including one from
            // malformed or null input, gives a new empty HashMap.
            Map map = b.a.a.Json.parseObject(args);
            return map == null ? new java.util.HashMap() : map;
        } catch (Exception e) {
            return new java.util.HashMap();
        }
    }

    //处理网络异常
    public static void showNetworkErrorDialog(final BaseWebViewActivity activity, final CloudWebView webView, String msg, final String url, final String msg1) {
        new CommonDialog(activity, R.style._cobp_dialog, msg, new CommonDialog.OnDialogResultListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirm) {
                // On confirm, the SDK listener, if registered, gets SDK0000013 when msg1 is empty,
                // else SDK0000009 with url and msg1; then the JS interfaces are removed, the
                // newest cache entry dropped and the activity finished. In either case the dialog
                // is dismissed.
                if (confirm) {
                    SDKInitListener sdkListener = ProductWebHelper.getListener();
                    if (sdkListener != null) {
                        if (TextUtils.isEmpty(msg1)) {
                            sdkListener.onReceiveH5Result(buildH5Result("SDK0000013", "用户主动关闭了页面", "", ""));
                        } else {
                            sdkListener.onReceiveH5Result(buildH5Result("SDK0000009", "网络连接异常", url, msg1));
                        }
                    }
                    webView.removeJsInterface("invoke");
                    webView.removeJsInterface("send");
                    // With an empty cache index is -1, so nothing is removed and instanceCount is
                    // left unchanged.
                    int index = BaseWebViewActivity.resultCache.size() - 1;
                    if (index > -1) {
                        BaseWebViewActivity.resultCache.remove(Integer.valueOf(index));
                        BaseWebViewActivity.instanceCount -= 1;
                    }
                    // finish only schedules the close, so the activity is still usable for
                    // afterFinish.
                    activity.finish();
                    activity.afterFinish();
                }
                dialog.dismiss();
            }
        }).setLabelText("提示").show();
    }

    //通知对话框
    public static void showSimpleDialog(BaseWebViewActivity activity, String msg) {
        new CommonDialog(activity, R.style._cobp_dialog, msg, new CommonDialog.OnDialogResultListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirm) {
                // Confirm and cancel both just dismiss.
                dialog.dismiss();
            }
        }).setLabelText("提示").show();
    }

    public static boolean isAllowed(Context context, String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public static void saveText(String path, String text) throws Exception {
        // Overwrites any existing file; finally closes the stream even if write throws, and the
        // exception still propagates.
        java.io.FileOutputStream out = new java.io.FileOutputStream(path);
        try {
            out.write(text.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    public static String getChannelId(Context context) {
        try {
            // Reads the CHANNEL meta-data entry from the manifest; String.valueOf turns non-string
            // values, such as a numeric channel stored as Integer, into text. A missing entry or
            // package gives "".
            android.content.pm.ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // no channel
        }
        return "";
    }

    private static String queryFilePath(Context context, Uri contentUri, String selection, String[] selectionArgs) {
        android.database.Cursor cursor = null;
        try {
            // Asks only for the _data column and reads the first row; an empty cursor, a missing
            // column or any exception gives null, and the cursor is closed in every case.
            cursor = context.getContentResolver().query(contentUri, new String[]{"_data"}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } catch (Exception e) {
            // no path
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    //获取FileProvider的authority
    public static final String getPlatformName(Context context) {
        // Must match the FileProvider authority declared in the manifest, or getUriForFile in
        // launchCamera throws IllegalArgumentException.
        return context.getPackageName() + ".fileprovider";
    }

    public static String getDeviceInfo(Context context) {
        b.a.a.JsonObject info = new b.a.a.JsonObject();
        // Rooted when either su probe finds an executable su file.
        info.put("isRooted", hasSuBinary() || hasSuInSystemPaths() ? "1" : "0");
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        // Emulator guesses from build properties: a generic or emulator fingerprint, the SDK
        // emulator model name, or goldfish/ranchu hardware. String.valueOf keeps null fields from
        // throwing.
        boolean emulator = fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || String.valueOf(Build.MODEL).contains("Android SDK built for")
                || String.valueOf(Build.HARDWARE).contains("goldfish") || String.valueOf(Build.HARDWARE).contains("ranchu");
        info.put("isEmulator", emulator ? "1" : "0");
        info.put("model", Build.MODEL);
        info.put("osVersion", Build.VERSION.RELEASE);
        // Flags are the strings "1"/"0", which flagOf reads back.
        return info.toJsonString();
    }

    private static List<String> getSearchPaths() {
        // PATH entries come first in their order, then each fixed location not already listed;
        // e.g. PATH "/sbin:/system/bin" gives those two, then /system/xbin, /su/bin,
        // /data/local/bin, /data/local/xbin.
        List<String> paths = new java.util.ArrayList<String>();
        String env = System.getenv("PATH");
        if (!TextUtils.isEmpty(env)) {
            for (String path : env.split(":")) {
                if (!TextUtils.isEmpty(path)) {
                    paths.add(path);
                }
            }
        }
        String[] extra = {"/system/bin", "/system/xbin", "/sbin", "/su/bin", "/data/local/bin", "/data/local/xbin"};
        for (String path : extra) {
            if (!paths.contains(path)) {
                paths.add(path);
            }
        }
        return paths;
    }

    private static boolean hasSuBinary() {
        List<String> searchPaths = getSearchPaths();
        try {
            for (String path : searchPaths) {
                // Only an su that exists and is executable by this process counts; an exception
                // from the file checks ends the search with false.
                File suFile = new File(path, "su");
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
            // Overlaps the search list but adds /system/sbin and /vendor/bin; the trailing slashes
            // let "su" be appended directly.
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
            return false;
        }
    }

    /** 响应头：成功码与提示信息。 */
    public static b.a.a.JsonObject buildHead(String msg) {
        // Same head shape as in buildH5Result, but with the success code and the caller's message.
        return (b.a.a.JsonObject) b.a.a.Json.toJson(new ReGroupMsg("", "", "", "000000000000", msg, ""));
    }

    /** 选择图片（拍照或相册），结果经 callback 交回H5页面。 */
    public static void pickPhoto(Context context, BridgeCallback callback) {
        // A null callback keeps whatever CloudObject.callBackFunction already holds.
        if (callback != null) {
            CloudObject.callBackFunction = callback;
        }
        prepare(context);
        showPhotoChooser(context);
    }

    /** getDeviceInfo 的结果中是否root："1"/"0"。 */
    public static String toRootFlag(String deviceInfo) {
        return flagOf(deviceInfo, "isRooted");
    }

    /** getDeviceInfo 的结果中是否模拟器："1"/"0"。 */
    public static String toEmulatorFlag(String deviceInfo) {
        return flagOf(deviceInfo, "isEmulator");
    }

    private static String flagOf(String deviceInfo, String key) {
        // Anything but "1" maps to "0": a missing key, unparsable JSON (parseMap gives an empty
        // map) and a null value, because String.valueOf(null) is "null".
        Object value = parseMap(deviceInfo).get(key);
        return "1".equals(String.valueOf(value)) ? "1" : "0";
    }

    public static boolean checkName(Context context, String name) {
        // Whitespace-only names are rejected as empty; each failure shows a toast.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
            ToastUtil.show(context, "姓名不能为空");
            return false;
        }
        return true;
    }

    public static boolean checkIdNo(Context context, String idNo) {
        // Accepts 15 digits, or 17 digits followed by a digit or X in either case, the two
        // mainland resident ID lengths; 16 digits fail. No checksum or birth-date check is done.
        if (idNo == null || !idNo.matches("\\d{15}|\\d{17}[0-9Xx]")) {
            ToastUtil.show(context, "证件号码格式错误");
            return false;
        }
        return true;
    }

    public static boolean checkCstId(Context context, String cstId) {
        // Unlike checkName, this check lets whitespace-only ids pass.
        if (TextUtils.isEmpty(cstId)) {
            ToastUtil.show(context, "客户编号不能为空");
            return false;
        }
        return true;
    }
}
