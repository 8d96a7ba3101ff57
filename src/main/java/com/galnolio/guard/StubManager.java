package com.galnolio.guard;

import android.os.Build;


import java.io.File;
import java.util.Arrays;
import java.util.List;

public class StubManager
{
    public static StubManager instance;
    public final ExtensionFactory factory;
    public final File dir;
    public final String abi;

    public final List<String> extensionFiles;

    public final Extension getAssetExtension()
    {
        return factory.createFromAssets("asset", extensionFiles, dir.getAbsolutePath(), "lib/" + abi,
                StubBootstrap.instance.context.getAssets(), extensionFiles.get(0));
    }

    public final Extension getFileExtension()
    {
        String path = dir.getAbsolutePath();
        return factory.createFromPaths("file", extensionFiles, path, path,
                path + "/" + extensionFiles.get(1), path + "/" + extensionFiles.get(0));
    }

    public static synchronized boolean isSupported()
    {
        if (StubBootstrap.instance == null) {
            return false;
        }
        if (instance == null) {
            instance = new StubManager();
        }
        return instance.isReady();
    }

    public final boolean isReady()
    {
        ExtensionInfo info = (ExtensionInfo) getFileExtension();
        if (!info.isAvailable()) {
            info = (ExtensionInfo) getAssetExtension();
            if (!info.isAvailable()) {
                ErrorReporter.report("-103#" + info.loader.getError());
                return false;
            }
            info.initialize();
        }
        if (!info.isSafe() || !info.isUsable()) {
            ErrorReporter.report("-104#" + info.message);
            return false;
        }
        try {
            ClassLoader loader = new dalvik.system.DexClassLoader(info.dexInfo.dexPath, info.dexInfo.optDir,
                    dir.getAbsolutePath(), StubManager.class.getClassLoader());
            MessageDispatcher.getInstance().initWithLoader(loader, StubBootstrap.instance.getCallerName());
            info.loaded = true;
            return true;
        } catch (Throwable e) {
            ErrorReporter.report("-105#" + e.getMessage());
            return false;
        }
    }

    public StubManager()
    {
        // Requires StubBootstrap.instance and its context to be set already, otherwise this throws
        // NullPointerException.
        String fileDir = StubBootstrap.instance.context.getFilesDir().getParent();
        dir = new File(String.format("%s/%s", fileDir, ".RiskStub"));
        // A failed mkdirs is not raised; construction continues, so later file access must cope
        // with a missing directory.
        if (!dir.isDirectory() && !dir.mkdirs())
        {
            String error = "extension dir create failed " + dir.getAbsolutePath();
        }

        // Arrays.asList gives a fixed-size list, so add or remove throws.
        this.extensionFiles = Arrays.asList("RiskStub.dex",
                "libRiskStub.so");
        this.abi = Build.CPU_ABI;
        this.factory = new ExtensionFactory();
    }
}
