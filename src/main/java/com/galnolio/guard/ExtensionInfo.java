package com.galnolio.guard;


import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Holds one extension's directory, its native library and its .so and .dex loadables, plus the
 * loader that supplies their bytes.
 */
public class ExtensionInfo implements Extension
{
    public int status;
    public String message;
    public boolean loaded;
    public String name;

    public class NativeLibInfo extends ExtensionBase
    {
        public final String name;
        public String path;
        public String version;
        public JSONObject manifest;

        public NativeLibInfo(String name)
        {
            super();
            this.name = name;
            version = null;
            manifest = null;
        }

        @Override
        public boolean check()
        {
            java.io.File file = new java.io.File(dirPath, name);
            path = file.getAbsolutePath();
            verified = file.isFile() && file.length() > 0;
            return verified;
        }
    }

    public abstract static class ExtensionBase
    {
        public boolean verified;
        public boolean enabled;

        public ExtensionBase()
        {
            verified = false;
            enabled = true;
        }

        public boolean isEnabled()
        {
            return enabled && verified;
        }

        public abstract boolean check();

    }

    public class LoadableInfo extends ExtensionBase
    {
        public final String dexPath;
        public String extractedPath;
        public final String optDir;
        public String error;

        public LoadableInfo(String error, String loadableName)
        {
            super();
            // Only names ending in .so or .dex are accepted; any other name throws before a path
            // is built.
            if (!loadableName.endsWith(".so") && !loadableName.endsWith(".dex"))
            {
                throw new RuntimeException("loadable name invalid : " + loadableName);
            }
            // dirPath is the enclosing ExtensionInfo's field, so it must be set before a
            // LoadableInfo is built. For example, dirPath "/a" and "x.dex" give "/a/x.dex".
            dexPath = String.format("%s/%s", dirPath, loadableName);
            // The optimization directory is always ".opt" under the same extension directory.
            optDir = String.format("%s/%s", dirPath, ".opt");
            this.error = error;
        }

        @Override
        public boolean check()
        {
            verified = new java.io.File(dexPath).isFile();
            if (!verified && error == null) {
                error = dexPath + " not exists";
            }
            return verified;
        }

        public boolean isNewerThan(LoadableInfo ldInfo)
        {
            return ldInfo == null || getVersion() > ldInfo.getVersion();
        }

        public final boolean isOptimized()
        {
            String[] files = new java.io.File(optDir).list();
            return files != null && files.length > 0;
        }

        public int getVersion()
        {
            java.io.File versionFile = new java.io.File(dexPath + ".ver");
            if (!versionFile.isFile()) {
                return -1;
            }
            java.io.BufferedReader reader = null;
            try {
                reader = new java.io.BufferedReader(new java.io.FileReader(versionFile));
                String line = reader.readLine();
                return line == null ? -1 : Integer.parseInt(line.trim());
            } catch (Exception e) {
                return -1;
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (java.io.IOException e) {
                        // closed
                    }
                }
            }
        }
    }

    public String dirPath;
    public NativeLibInfo nativeInfo;
    public LoadableInfo soInfo;
    public LoadableInfo dexInfo;
    public ExtensionLoader loader;
    public String label;

    public ExtensionInfo(ExtensionLoader loader, String name, String label,
            String dirPath, List<String> loadables, boolean enableLibR, String error)
    {
        this.loader = loader;
        this.name = name;
        this.label = label;
        this.dirPath = dirPath;
        this.message = error;
        this.status = error == null ? 0 : 10011;
        if (loadables != null) {
            for (String loadable : loadables) {
                if (loadable.endsWith(".so")) {
                    soInfo = new LoadableInfo(error, loadable);
                    nativeInfo = new NativeLibInfo(loadable);
                    nativeInfo.enabled = enableLibR;
                } else if (loadable.endsWith(".dex")) {
                    dexInfo = new LoadableInfo(error, loadable);
                }
            }
        }
    }

    public int compareVersion(Extension ep)
    {
        // The result stays 10013 unless the name check passes and ep is an ExtensionInfo.
        int result = 10013;
        if (verifyName("compare", 2) && ep instanceof ExtensionInfo)
        {
            final ExtensionInfo newOne = (ExtensionInfo) ep;

            // A missing dexInfo or soInfo on either extension counts as version -1.
            final int sdk1 = dexInfo == null ? -1 : dexInfo.getVersion();
            final int lib1 = soInfo == null ? -1 : soInfo.getVersion();

            final int sdk2 = newOne.dexInfo == null ? -1 : newOne.dexInfo.getVersion();
            final int lib2 = newOne.soInfo == null ? -1 : newOne.soInfo.getVersion();

            // The formatted string is built and discarded.
            String.format(Locale.CHINA, "Extension version comparing<%s>(so : %d, java : %d), <%s>(so : %d, java : %d)",
                    name, lib1, sdk1, newOne.name, lib2, sdk2);
            // only known versions that differ count as a mismatch
            if (sdk1 != -1 && lib1 != -1 && sdk2 != -1 && lib2 != -1 && (sdk1 != sdk2 || lib1 != lib2))
            {
                // For example, so 3 against 3 with java 2 against 4 gives 10010. If any version is
                // -1, the result stays 10013.
                result = 10010;
            }
        }
        return result;
    }

    public void initialize()
    {
        loaded = false;
        if (loader == null || !loader.validate()) {
            status = 10011;
            message = loader == null ? "no loader" : loader.getError();
            return;
        }
        java.io.File dir = new java.io.File(dirPath);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            status = 10012;
            message = "extension dir create failed " + dirPath;
            return;
        }
        LoadableInfo[] infos = {soInfo, dexInfo};
        for (LoadableInfo info : infos) {
            if (info == null) {
                continue;
            }
            String loadable = info.dexPath.substring(info.dexPath.lastIndexOf('/') + 1);
            byte[] bytes = loader.readBytes(loadable);
            if (bytes == null) {
                status = 10011;
                message = loader.getError();
                return;
            }
            java.io.FileOutputStream out = null;
            try {
                out = new java.io.FileOutputStream(info.dexPath);
                out.write(bytes);
                info.extractedPath = info.dexPath;
            } catch (java.io.IOException e) {
                status = 10012;
                message = e.getMessage();
                return;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (java.io.IOException e) {
                        // closed
                    }
                }
            }
            new java.io.File(info.optDir).mkdirs();
        }
        status = 0;
        message = null;
    }

    public final boolean verify(ExtensionSource source, String from, int level)
    {
        return source != null && source.isValid() && verifyName(from, level) && isAvailable();
    }

    public final boolean verifyName(String from, int level)
    {
        return name != null && name.length() > 0 && from != null && level >= 0;
    }

    public boolean isAvailable()
    {
        return loader != null && loader.validate();
    }

    public boolean matches(Extension ep)
    {
        if (!(ep instanceof ExtensionInfo)) {
            return false;
        }
        ExtensionInfo other = (ExtensionInfo) ep;
        return name != null && name.equals(other.name) && compareVersion(ep) != 10010;
    }

    public boolean isUsable()
    {
        return isAvailable() && dexInfo != null && soInfo != null && dexInfo.check() && soInfo.check();
    }

    public boolean isReady()
    {
        return loaded && isUsable();
    }

    public boolean isSafe()
    {
        return status == 0;
    }

    public boolean isRecorded()
    {
        return label != null && PrefStore.get(label, false) != null;
    }

    public interface ExtensionSource
    {
        abstract String getName();

        abstract boolean isValid();
    }
}
