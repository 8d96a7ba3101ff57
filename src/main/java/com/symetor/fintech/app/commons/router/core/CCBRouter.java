package com.symetor.fintech.app.commons.router.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.symetor.fintech.app.commons.router.exception.NoRouteFoundException;
import com.symetor.fintech.app.commons.router.template.IExtra;
import com.symetor.fintech.app.commons.router.template.IRouteGroup;
import com.symetor.fintech.app.commons.router.template.IRouteRoot;
import com.symetor.fintech.app.commons.router.template.ITransferProvider;
import com.symetor.fintech.app.commons.router.utils.Consts;
import com.symetor.fintech.router_annotation.JXRouterModel;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import dalvik.system.DexFile;

/**
 * 描述：路由框架入口。
 * init 时找出所有生成的根表 CCBRouter$$Root$$*，把分组表登记到 {@link Warehouse}；
 * build(path) 得到 {@link Postcard}，go()/value() 时按需加载分组，再跳转页面、执行方法或取服务；
 * inject(this) 用生成的 *$$JXRouterParam 把 Intent 里的参数写入目标的字段。
 */
public class CCBRouter {

    private static final String TAG = "CCBRouter";
    /**
     * 生成的路由表所在的包
     */
    public static final String ROUTE_ROOT_PACKAGE = "com.symetor.fintech.app.commons.router";
    /**
     * Generated root tables carry this class-name prefix, and both scans match on it.
     */
    private static final String ROUTE_ROOT_PREFIX = ROUTE_ROOT_PACKAGE + ".CCBRouter$$Root$$";
    private static final String PARAM_SUFFIX = "$$JXRouterParam";

    private static volatile CCBRouter instance;
    /**
     * Set only after the roots are loaded. It is volatile so callers on other threads see it.
     */
    private static volatile boolean hasInit = false;
    /**
     * Holds the application context where there is one, so no Activity is kept alive.
     */
    private static Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * 目标类 -> 参数注入器（没有注入器的类记为 null，避免重复查找）
     */
    private final Map<Class<?>, IExtra> extraCache = new HashMap<>();

    private CCBRouter() {
    }

    public static CCBRouter getInstance() {
        if (instance == null) {
            synchronized (CCBRouter.class) {
                if (instance == null) {
                    instance = new CCBRouter();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化：加载所有根路由表，记下应用 Context 供 go()/value() 使用
     */
    public static synchronized void init(Context context) {
        // A second call does nothing, even with another context.
        if (hasInit) {
            return;
        }
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        loadRoots(mContext);
        hasInit = true;
    }

    public Postcard build(String path) {
        // A null or empty path throws instead of returning a postcard.
        if (TextUtils.isEmpty(path)) {
            throw new NoRouteFoundException("路由地址不能为空");
        }
        return new Postcard(path, extractGroup(path));
    }

    /**
     * 注入路由参数：依次查找目标类及其父类的 *$$JXRouterParam 注入器
     */
    public void inject(Object target) {
        if (target == null) {
            return;
        }
        // The result is cached per concrete class, including the case where no injector is found.
        IExtra extra = findExtra(target.getClass());
        if (extra != null) {
            extra.loadExtra(target);
        }
    }

    private synchronized IExtra findExtra(Class<?> targetClass) {
        // containsKey is needed because null is cached as "no injector"; get alone could not tell
        // that apart from "not looked up yet".
        if (extraCache.containsKey(targetClass)) {
            return extraCache.get(targetClass);
        }
        IExtra extra = null;
        // The nearest class that has an injector wins; injectors of classes above it are not run.
        // The walk stops at Object.
        for (Class<?> c = targetClass; c != null && c != Object.class && extra == null; c = c.getSuperclass()) {
            try {
                // Loads with initialisation, through the class's own loader. newInstance needs an
                // accessible no-argument constructor.
                extra = (IExtra) Class.forName(c.getName() + PARAM_SUFFIX, true, c.getClassLoader()).newInstance();
            } catch (ClassNotFoundException e) {
                // 这一层没有注入器，继续找父类
            } catch (Exception e) {
                // Any other failure is logged, and the search moves on to the superclass.
                Log.e(TAG, "注入器创建失败：" + c.getName() + PARAM_SUFFIX, e);
            }
        }
        extraCache.put(targetClass, extra);
        return extra;
    }

    /**
     * 处理一次路由请求
     */
    Object navigation(Context context, final Postcard postcard) {
        // A null context falls back to the one given to init.
        final Context currentContext = context == null ? mContext : context;
        // Initialises lazily with whatever context is at hand.
        if (!hasInit && currentContext != null) {
            init(currentContext);
        }
        if (currentContext == null) {
            throw new IllegalStateException("CCBRouter::init() 未调用，且没有传入 Context：" + postcard.getPath());
        }
        // An unknown path throws here, before anything is started.
        completion(postcard);

        switch (postcard.getType()) {
            case ACTIVITY:
                final Intent intent = new Intent(currentContext, postcard.getDestination());
                intent.putExtras(postcard.getExtras());
                if (!(currentContext instanceof Activity)) {
                    // Starting an activity from a context that is not an Activity requires a new
                    // task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // Off the main thread the start is posted, so this returns before the activity
                // starts.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    currentContext.startActivity(intent);
                } else {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            currentContext.startActivity(intent);
                        }
                    });
                }
                return null;
            case METHOD:
                return new MethodRouter(postcard, currentContext).value;
            case ITRANSFERPROVIDER:
                // Every call for a provider path returns the same cached instance.
                return postcard.getProvider();
            default:
                return null;
        }
    }

    /**
     * 用路由表补全 postcard：目的地类、类型，服务类的实例
     */
    private static synchronized void completion(Postcard postcard) {
        // Static and synchronized, so lazy group loading and provider creation never run twice at
        // once.
        JXRouterModel routeMeta = Warehouse.routes.get(postcard.getPath());
        if (routeMeta == null) {
            // The route is not known yet, so its whole group is loaded.
            Class<? extends IRouteGroup> groupClass = Warehouse.groupsIndex.get(postcard.getGroup());
            if (groupClass == null) {
                throw new NoRouteFoundException("没有找到路由：" + postcard.getPath() + "（分组 " + postcard.getGroup() + "）");
            }
            try {
                IRouteGroup group = groupClass.getConstructor().newInstance();
                // After loading, the group leaves the index. A later unknown path in the same
                // group then fails with "no route" without reloading it.
                group.loadInto(Warehouse.routes);
                // 分组只加载一次
                Warehouse.groupsIndex.remove(postcard.getGroup());
            } catch (Exception e) {
                throw new NoRouteFoundException("路由分组加载失败：" + groupClass.getName() + "，" + e.getMessage());
            }
            // The group loaded, but this path is not in it.
            routeMeta = Warehouse.routes.get(postcard.getPath());
            if (routeMeta == null) {
                throw new NoRouteFoundException("没有找到路由：" + postcard.getPath());
            }
        }
        postcard.setDestination(routeMeta.getDestination());
        postcard.setType(routeMeta.getType());
        // One provider instance per class, created on first use and then reused.
        if (routeMeta.getType() == JXRouterModel.Type.ITRANSFERPROVIDER) {
            Class<?> providerClass = routeMeta.getDestination();
            ITransferProvider provider = Warehouse.services.get(providerClass);
            if (provider == null) {
                try {
                    provider = (ITransferProvider) providerClass.getConstructor().newInstance();
                    Warehouse.services.put(providerClass, provider);
                } catch (Exception e) {
                    throw new NoRouteFoundException("服务创建失败：" + providerClass.getName() + "，" + e.getMessage());
                }
            }
            postcard.setProvider(provider);
        }
    }

    /**
     * "/GASPD/getToken" -> "GASPD"
     */
    private static String extractGroup(String path) {
        // "/a" and "a/b" are rejected. For "/a/b/c" the group is "a".
        if (!path.startsWith("/") || path.indexOf('/', 1) < 0) {
            throw new NoRouteFoundException("路由地址格式应为 /分组/名称：" + path);
        }
        return path.substring(1, path.indexOf('/', 1));
    }

    /**
     * 找出所有根表并登记其分组。类名清单缓存在 SharedPreferences 中，版本变化或调试包时重新扫描。
     */
    private static void loadRoots(Context context) {
        Set<String> rootClassNames = null;
        SharedPreferences sp = context.getSharedPreferences(Consts.JXROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE);
        // The cached list is read only in a release build whose versionName and versionCode match
        // the saved ones; otherwise the list is rescanned.
        if (!isDebuggable(context) && !isNewVersion(context, sp)) {
            rootClassNames = sp.getStringSet(Consts.JXROUTER_SP_KEY_MAP, null);
        }
        if (rootClassNames == null || rootClassNames.isEmpty()) {
            rootClassNames = scanRootClassNames(context);
            // An empty scan is not cached, so the next start scans again.
            if (!rootClassNames.isEmpty()) {
                sp.edit().putStringSet(Consts.JXROUTER_SP_KEY_MAP, rootClassNames).apply();
                saveVersion(context, sp);
            }
        }
        for (String className : rootClassNames) {
            try {
                // A root that fails to load is logged, and the others still load.
                IRouteRoot root = (IRouteRoot) Class.forName(className, true, context.getClassLoader()).newInstance();
                root.loadInto(Warehouse.groupsIndex);
            } catch (Exception e) {
                Log.e(TAG, "根路由表加载失败：" + className, e);
            }
        }
        Log.d(TAG, "路由分组：" + Warehouse.groupsIndex.keySet());
    }

    private static boolean isDebuggable(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // Missing ApplicationInfo counts as debuggable, which forces a rescan.
        return info == null || (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private static boolean isNewVersion(Context context, SharedPreferences sp) {
        PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo == null) {
            return true;
        }
        // String.valueOf turns a null versionName into "null", just as saveVersion stores it, so
        // null names still compare equal. With nothing saved yet (null or -1), the version counts
        // as new.
        return !String.valueOf(packageInfo.versionName).equals(sp.getString(Consts.LAST_VERSION_NAME, null))
                || packageInfo.versionCode != sp.getInt(Consts.LAST_VERSION_CODE, -1);
    }

    private static void saveVersion(Context context, SharedPreferences sp) {
        PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo != null) {
            sp.edit().putString(Consts.LAST_VERSION_NAME, String.valueOf(packageInfo.versionName))
                    .putInt(Consts.LAST_VERSION_CODE, packageInfo.versionCode).apply();
        }
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    /**
     * 先从 apk 的 dex 中找；找不到（如在 JVM 上运行）时从类加载器的类路径中找
     */
    private static Set<String> scanRootClassNames(Context context) {
        Set<String> names = new HashSet<>();
        ApplicationInfo info = context.getApplicationInfo();
        // The base APK must be an existing file.
        if (info != null && info.sourceDir != null && new File(info.sourceDir).isFile()) {
            scanDex(info.sourceDir, names);
            // Split APKs are scanned as well.
            if (info.splitSourceDirs != null) {
                for (String split : info.splitSourceDirs) {
                    scanDex(split, names);
                }
            }
        }
        // The class path is searched only when the dex files gave nothing.
        if (names.isEmpty()) {
            scanClassPath(context.getClassLoader(), names);
        }
        return names;
    }

    @SuppressWarnings("deprecation")
    private static void scanDex(String path, Set<String> names) {
        DexFile dexFile = null;
        // UnsatisfiedLinkError is caught for when DexFile's native part is absent, e.g. on a plain
        // JVM. The class path scan then takes over.
        try {
            dexFile = new DexFile(path);
            Enumeration<String> entries = dexFile.entries();
            while (entries.hasMoreElements()) {
                String className = entries.nextElement();
                if (className.startsWith(ROUTE_ROOT_PREFIX)) {
                    names.add(className);
                }
            }
        } catch (IOException | RuntimeException | UnsatisfiedLinkError e) {
            Log.w(TAG, "扫描 dex 失败：" + path + "，" + e);
        } finally {
            if (dexFile != null) {
                try {
                    dexFile.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    private static void scanClassPath(ClassLoader classLoader, Set<String> names) {
        String packagePath = ROUTE_ROOT_PACKAGE.replace('.', '/');
        // The simple-name prefix, i.e. "CCBRouter$$Root$$".
        String prefix = ROUTE_ROOT_PREFIX.substring(ROUTE_ROOT_PACKAGE.length() + 1);
        try {
            Enumeration<URL> urls = classLoader.getResources(packagePath);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    // The URL path is percent-encoded (a space is "%20") and must be decoded to
                    // find the directory. list() gives null when the path is not a directory.
                    String[] files = new File(URLDecoder.decode(url.getFile(), "UTF-8")).list();
                    if (files == null) {
                        continue;
                    }
                    for (String file : files) {
                        if (file.startsWith(prefix) && file.endsWith(".class")) {
                            names.add(ROUTE_ROOT_PACKAGE + "." + file.substring(0, file.length() - ".class".length()));
                        }
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    URLConnection connection = url.openConnection();
                    if (!(connection instanceof JarURLConnection)) {
                        continue;
                    }
                    JarFile jarFile = ((JarURLConnection) connection).getJarFile();
                    Enumeration<JarEntry> entries = jarFile.entries();
                    while (entries.hasMoreElements()) {
                        String entry = entries.nextElement().getName();
                        // Only classes directly in the package directory count; subdirectories are
                        // skipped. For example,
                        // "com/symetor/fintech/app/commons/router/CCBRouter$$Root$$a.class"
                        // becomes "com.symetor.fintech.app.commons.router.CCBRouter$$Root$$a".
                        if (entry.startsWith(packagePath + "/" + prefix) && entry.endsWith(".class")
                                && entry.indexOf('/', packagePath.length() + 1) < 0) {
                            names.add(entry.substring(0, entry.length() - ".class".length()).replace('/', '.'));
                        }
                    }
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "扫描类路径失败：" + e);
        }
    }
}
