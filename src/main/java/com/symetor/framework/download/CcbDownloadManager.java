package com.symetor.framework.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.common.net.httpconnection.MbsHttpUtils;
import com.symetor.framework.app.CcbApplication;
import com.symetor.framework.util.CcbUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

/**
 * Description 文件下载、图片加载、图片缓存等
 * =============================================
 */
@SuppressWarnings("deprecation")
public class CcbDownloadManager {

    /**
     * Single shared instance; created on the first getInstance call and never reset.
     */
    private static CcbDownloadManager instance = null;

    // ImageLoader 加载本地 drawable 资源的 uri 前缀
    private static final String DOWNLOAD_IMG_PREFIX = "drawable://";

    /**
     * Display options shared by calls without a loading placeholder: memory and disk caching with
     * RGB_565 bitmaps. Null until checkInit or getDefaultOptions builds them.
     */
    private DisplayImageOptions mOptions;

    /**
     * Asked for a new HttpClient on every download call.
     */
    private final MbsHttpUtils httpUtils = new MbsHttpUtils();

    /**
     * Timeout in milliseconds (45 seconds) passed to each download's HttpClient.
     */
    private final long timeout = 45 * 1000;

    /**
     * Root of the image disk cache, a Ccb/Pic folder under external storage; computed once when
     * the class loads.
     */
    public static final String CACHE_DIR = Environment.getExternalStorageDirectory()
            .getPath() + File.separator + "Ccb" + File.separator + "Pic";

    /**
     * Pool size: at most three downloads run at once, and later ones wait in the executor's queue.
     */
    private final int httpThreadCount = 3;

    /**
     * Names worker threads with a running number starting at 1 and gives them priority 4, one
     * below Thread.NORM_PRIORITY.
     */
    private final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            Thread tread = new Thread(r, "CcbDownloadManager #" + mCount.getAndIncrement());
            tread.setPriority(4); // 优先级
            return tread;
        }
    };

    /**
     * Shared by all downloads; handed to executeOnExecutor so download tasks run here rather than
     * on AsyncTask's default executor.
     */
    private final Executor executor = Executors.newFixedThreadPool(httpThreadCount, sThreadFactory);

    /**
     * Private, so getInstance is the only way to obtain the manager.
     */
    private CcbDownloadManager() {

    }

    /**
     * Synchronized so concurrent first calls still create a single instance.
     */
    public static synchronized CcbDownloadManager getInstance() {
        if (instance == null) {
            instance = new CcbDownloadManager();
        }
        return instance;

    }

    /**
     * 下载任务
     * 功能描述:带有传参的下载
     *
     * @param url                 下载地址
     * @param requestParams       下载传参参数
     * @param targetPath          文件保存路径
     * @param resume              是否需要断点续传
     * @param fileDownloadListener 下载回调
     * @return 下载任务，url 为空时返回 null
     */
    public ICcbDownloadHandler download(final String url, final HashMap<String, String> requestParams,
                                        final String targetPath, final boolean resume, final ICcbFileDownloadListener fileDownloadListener) {
        CcbFileDownloadHandler fileHandler = null;

        // An empty or null URL returns null without any listener callback, so callers must
        // null-check the returned handler.
        if (TextUtils.isEmpty(url)) {
            MbsLogManager.logD("url is null");
            return null;
        }

        HttpClient client = httpUtils.getNewHttpClient((int) timeout);
        // assembleUrl returns the URL unchanged when the params are null or empty.
        HttpGet get = new HttpGet(assembleUrl(url, requestParams));

        fileHandler = new CcbFileDownloadHandler(client, fileDownloadListener);
        // The three task arguments are the order doInBackground reads them in: request, target
        // path, resume flag.
        fileHandler.executeOnExecutor(executor, get, targetPath, resume);

        return fileHandler;
    }

    /**
     * 下载任务
     * 功能描述:无参的下载
     *
     * @param url                 下载地址
     * @param targetPath          文件保存路径
     * @param resume              是否需要断点续传
     * @param fileDownloadListener 下载回调
     * @return 下载任务，url 为空时返回 null
     */
    public ICcbDownloadHandler download(final String url, final String targetPath, final boolean resume,
                                        final ICcbFileDownloadListener fileDownloadListener) {
        return this.download(url, null, targetPath, resume, fileDownloadListener);
    }

    /**
     * 功能描述: 检查是否配置imageloader参数
     */
    private void checkInit() {
        // Configures the global ImageLoader only when it is not yet initialised, using the
        // application context.
        if (!ImageLoader.getInstance().isInited()) {
            initImageLoader(CcbApplication.getInstance());
        }
        if (mOptions == null) {
            initDefaultOptions();
        }
    }

    /**
     * 图片加载任务
     * 功能描述:带有传参的直接加载图片
     *
     * @param url
     * @param requestParams
     * @param bitmapLoadListener
     * @param targetWidth
     * @param targetHeight
     */
    public void loadImage(final String url, final HashMap<String, String> requestParams,
                          final ICcbBitmapLoadListener bitmapLoadListener, final int targetWidth, final int targetHeight) {
        if (TextUtils.isEmpty(url)) {
            MbsLogManager.logD("url is null");
            return;
        }

        // 客户端添加传参后的url
        String targetUrl = url;
        // Null params keep the URL as given, and this exact string becomes the cache key used
        // below.
        if (requestParams != null) {
            targetUrl = assembleUrl(url, requestParams);
        }

        // 参数配置
        checkInit();
        ImageSize imageSize = null;

        // 保证图片显示效果，修改清除缓存
        clearCache(targetUrl);

        // 是否需要有限定图片加载大小
        if (-1 != targetWidth && -1 != targetHeight) {
            imageSize = new ImageSize(targetWidth, targetHeight);
        }
        // bitmapLoadListener is called directly in both callbacks, so it must not be null.
        ImageLoader.getInstance().loadImage(targetUrl, imageSize, getDefaultOptions(),
                new SimpleImageLoadingListener() {

                    // Loading start is not forwarded, so the listener's onStart is not called from
                    // this path.
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String s, final View view, FailReason failReason) {
                        Throwable throwable = failReason.getCause();
                        // A null cause or an Error is wrapped so the listener always gets a failure callback.
                        if (throwable instanceof Exception) {
                            bitmapLoadListener.onFailure((Exception) throwable);
                        } else {
                            bitmapLoadListener.onFailure(new Exception(String.valueOf(failReason.getType()), throwable));
                        }
                    }

                    @Override
                    public void onLoadingComplete(String s, final View view, Bitmap bitmap) {
                        bitmapLoadListener.onSuccess(bitmap);
                    }
                });
    }

    /**
     * 功能描述: 加载传入url的图片， 可限制图片显示大小，也可不限定大小
     */
    public void loadImage(final String url, final ICcbBitmapLoadListener bitmapLoadListener, final int targetWidth,
                          final int targetHeight) {
        this.loadImage(url, null, bitmapLoadListener, targetWidth, targetHeight);
    }

    /**
     * 功能描述: 无限定图片大小，加载带有传参url的图片
     */
    public void loadImage(final String url, final HashMap<String, String> requestParams,
                          final ICcbBitmapLoadListener bitmapLoadListener) {
        // Passing -1, -1 selects the unsized branch of the full loadImage.
        this.loadImage(url, requestParams, bitmapLoadListener, -1, -1);
    }

    /**
     * 功能描述: 无限定图片大小，加载传入url的图片
     */
    public void loadImage(final String url, final ICcbBitmapLoadListener bitmapLoadListener) {
        this.loadImage(url, null, bitmapLoadListener);
    }

    /**
     * 功能描述: 加载图片， 图片在本地或网络均可加载。 不带 loadingImg.
     */
    public void loadImageWithView(String loadingPathOrUrl, View imgView) {
        // A resource id of 0 means no placeholder; loadImageByUrl then falls back to the default
        // options.
        this.loadImageWithView(loadingPathOrUrl, imgView, 0);
    }

    /**
     * 功能描述: 加载图片，图片在本地或网络均可加载。带loadingImg:本地图片名称
     */
    public void loadImageWithView(String loadingPathOrUrl, View imgView, String loadingImgPathOrUrl) {
        // A name matching no resource resolves to 0, which also means no placeholder.
        this.loadImageWithView(loadingPathOrUrl, imgView, getResIdByName(CcbApplication.getInstance(), loadingImgPathOrUrl));
    }

    /**
     * 功能描述: 加载图片，图片在本地或网络均可加载。 带loadingImg
     */
    public void loadImageWithView(String loadingPathOrUrl, View imgView, int loadingImgResId) {
        if (TextUtils.isEmpty(loadingPathOrUrl)) {
            MbsLogManager.logD("url is null");
            return;
        }

        // Any string starting with "http", including https, goes to the network; anything else is
        // treated as a resource name.
        if (loadingPathOrUrl.startsWith("http")) {
            this.loadImageByUrl(loadingPathOrUrl, imgView, loadingImgResId);
            return;
        }

        // 此时的url 不是http 开头，为项目工程中的 信息， 将信息封装成本地图片加载的样式
        // 但不排除有可能是无法知道的url.

        // 通过跟picName 获取资源Id.
        int resId = getResIdByName(CcbApplication.getInstance(), loadingPathOrUrl);
        // Unknown names are only logged, and the view keeps whatever it already showed.
        if (resId == 0) {
            MbsLogManager.logD(String.format("==============has no drawable name==%s ==============",
                    loadingPathOrUrl));
            return;
        }
        this.loadImageWithView(resId, imgView, loadingImgResId);
    }

    /**
     * 功能描述: 加载本地资源图片。 不带loadingImg
     */
    public void loadImageWithView(int picId, View imgView) {
        this.loadImageByUrl(DOWNLOAD_IMG_PREFIX + picId, imgView, 0);
    }

    /**
     * 功能描述: 加载本地资源图片。带loadingImg
     */
    public void loadImageWithView(int picId, View imgView, int loadingImgResId) {
        this.loadImageByUrl(DOWNLOAD_IMG_PREFIX + picId, imgView, loadingImgResId);
    }

    /**
     * 功能描述: 加载图片， 图片在本地或网络均可加载。
     */
    public void loadImageWithImageView(String url, ImageView imgView) {
        this.loadImageWithImageView(url, imgView, 0);
    }

    /**
     * 功能描述: 加载图片，图片在本地或网络均可加载。 带loadingImg:本地图片名称
     */
    public void loadImageWithImageView(String url, ImageView imgView, String loadingImgName) {
        this.loadImageWithImageView(url, imgView, getResIdByName(CcbApplication.getInstance(), loadingImgName));
    }

    /**
     * 功能描述: 加载图片，图片在本地或网络均可加载。 带loadingImg
     */
    public void loadImageWithImageView(String url, ImageView imgView, int loadingImgResId) {
        if (TextUtils.isEmpty(url)) {
            MbsLogManager.logD("url is null");
            return;
        }

        // Same routing as loadImageWithView, but the target is always an ImageView, so
        // loadImageByUrl takes its displayImage branch.
        if (url.startsWith("http")) {
            this.loadImageByUrl(url, imgView, loadingImgResId);
            return;
        }

        // 此时的url 不是http 开头，为项目工程中的 信息， 将信息封装成本地图片加载的样式
        // 但不排除有可能是无法知道的url.

        // 通过跟picName 获取资源Id.
        int resId = getResIdByName(CcbApplication.getInstance(), url);
        if (resId == 0) {
            MbsLogManager.logD(String.format("==============has no drawable name==%s ==============", url));
            return;
        }
        this.loadImageWithImageView(resId, imgView, loadingImgResId);
    }

    /**
     * 功能描述: 加载图片，在本地。
     */
    public void loadImageWithImageView(int resId, ImageView imgView) {
        this.loadImageByUrl(DOWNLOAD_IMG_PREFIX + resId, imgView, 0);
    }

    /**
     * 功能描述: 加载本地资源图片。带loadingImg
     */
    public void loadImageWithImageView(int resId, ImageView imgView, int loadingImgResId) {
        this.loadImageByUrl(DOWNLOAD_IMG_PREFIX + resId, imgView, loadingImgResId);
    }

    /**
     * 功能描述: 加载图片ByUrl
     */
    private void loadImageByUrl(final String url, final View imgView, final int loadingImgResId) {
        if (TextUtils.isEmpty(url)) {
            MbsLogManager.logD("url is null");
            return;
        }

        // 加载图片初始化.
        this.checkInit();
        MbsLogManager.logD(String.format("start loading img %s", url));
        DisplayImageOptions mOptionsWithLoadingRes;

        // A placeholder needs its own options object because showImageOnLoading is fixed when the
        // options are built; the shared defaults stay without a placeholder.
        if (loadingImgResId != 0) {
            mOptionsWithLoadingRes = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
                    .bitmapConfig(Bitmap.Config.RGB_565).showImageOnLoading(loadingImgResId).build();
        } else {
            mOptionsWithLoadingRes = this.getDefaultOptions();
        }

        // ImageView targets use ImageLoader's own display handling. Any other View gets the image
        // as its background through a listener.
        if (imgView instanceof ImageView) {
            ImageLoader.getInstance().displayImage(url, (ImageView) imgView, mOptionsWithLoadingRes);
        } else {
            // With no ImageView target, the placeholder is set by hand when loading starts and
            // replaced by the loaded bitmap on completion. On failure the background is left
            // unchanged.
            ImageLoader.getInstance().loadImage(url, mOptionsWithLoadingRes, new SimpleImageLoadingListener() {
                public void onLoadingStarted(String imageUri, View view) {
                    super.onLoadingStarted(imageUri, view);

                    if (loadingImgResId != 0) {
                        // The placeholder bitmap is decoded through CcbUtils.readBitMap on each
                        // load rather than taken from the image cache.
                        imgView.setBackgroundDrawable(
                                new BitmapDrawable(CcbApplication.getInstance().getResources(),
                                        CcbUtils.readBitMap(imgView.getContext(), loadingImgResId)));
                    }
                }

                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    imgView.setBackgroundDrawable(
                            new BitmapDrawable(CcbApplication.getInstance().getResources(), bitmap));
                }
            });
        }
    }

    /**
     * 功能描述: 判断缓存是是否存在
     */
    public boolean hasCache(String url) {
        // Returns true when the disk cache holds a file for this exact URL or memory holds a
        // bitmap of any size for it. Appended query parameters must match for a hit.
        checkInit();
        ImageLoader imageLoader = ImageLoader.getInstance();
        File diskFile = imageLoader.getDiskCache().get(url);
        return ((diskFile != null && diskFile.exists())
                || !MemoryCacheUtils.findCachedBitmapsForImageUri(url, imageLoader.getMemoryCache()).isEmpty()) ? true
                : false;
    }

    /**
     * 功能描述: 通过图片名称 获取 当前工程资源文件的Id
     */
    public int getResIdByName(Context context, String picName) {
        // Empty names return 0. CcbUtils.defType is tried first and CcbUtils.defTypeMipmap second,
        // and 0 from both means no resource.
        if (TextUtils.isEmpty(picName)) {
            return 0;
        }
        int id = context.getResources().getIdentifier(picName, CcbUtils.defType,
                context.getPackageName());
        return (id == 0 ? context.getResources().getIdentifier(picName, CcbUtils.defTypeMipmap, context.getPackageName())
                : id);
    }

    /**
     * 功能描述:组装传参url
     */
    public String assembleUrl(String url, HashMap<String, String> requestParams) {
        // A null or empty map returns the URL untouched.
        if (requestParams != null && !requestParams.isEmpty()) {
            StringBuffer sb = new StringBuffer();
            // Uses & when the URL already has a query. Example: a?x=1 with {k=v} becomes
            // a?x=1&k=v.
            sb.append(url.contains("?") ? "&" : "?");
            for (String key : requestParams.keySet()) {
                // Keys and values are each URL-encoded, and they appear in HashMap iteration
                // order, which is not fixed.
                sb.append(String.format("%s=%s", new Object[]{encodeParam(key), encodeParam(requestParams.get(key))}));
                sb.append("&");
            }
            // Drops the trailing & left by the loop.
            sb = sb.replace(sb.length() - 1, sb.length(), "");
            url = url + sb.toString();
            MbsLogManager.logI("download url=======================>>>" + url);
        }
        return url;
    }

    private static String encodeParam(String s) {
        try {
            // String.valueOf turns a null into the text "null" before encoding. UTF-8 is a
            // required charset, so the catch branch is not expected to run.
            return URLEncoder.encode(String.valueOf(s), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(s);
        }
    }

    /**
     * 初始化 ImageLoader
     *
     * @param context
     */
    @SuppressWarnings("deprecation")
    private void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        // Images held in the memory cache are decoded to at most 1080 by 1920.
        config.memoryCacheExtraOptions(1080, 1920);
        // Keep only one size of each image in memory.
        config.denyCacheImageMultipleSizesInMemory();
        // Disk cache file names are MD5 hashes of the URI, so lookups and removals need the exact
        // same URL string.
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.diskCacheSize(50 * 1024 * 1024); // 50 MiB
        // Weak references let the VM reclaim bitmaps, so hasCache can return false for an image
        // loaded earlier.
        config.memoryCache(new WeakMemoryCache());
        config.diskCache(new UnlimitedDiskCache(new File(CACHE_DIR)));
        // LIFO: the most recently requested image is loaded first.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        ImageLoader.getInstance().init(config.build());
    }

    private void initDefaultOptions() {
        mOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * Creates the options lazily, so it also works before checkInit has run.
     */
    public DisplayImageOptions getDefaultOptions() {
        if (mOptions == null) {
            initDefaultOptions();
        }
        return mOptions;
    }

    /**
     * 清空磁盘图片缓存
     */
    public void clearImgCache() {
        // remove the cache.
        checkInit();
        // Clears only the disk cache; bitmaps still in memory can keep being shown.
        ImageLoader.getInstance().clearDiscCache();
    }

    /**
     * 清空内存图片缓存
     */
    public void clearMemoryImgCache() {
        checkInit();
        ImageLoader.getInstance().clearMemoryCache();
    }

    /**
     * 清空传入 url 指向的 图片缓存
     *
     * @param url
     */
    public void clearCache(final String url) {
        checkInit();
        // Removes every cached size of this URL from memory and its file from disk; the key must
        // be the exact URL string that was loaded.
        MemoryCacheUtils.removeFromCache(url, ImageLoader.getInstance().getMemoryCache());
        DiskCacheUtils.removeFromCache(url, ImageLoader.getInstance().getDiskCache());
    }

}
