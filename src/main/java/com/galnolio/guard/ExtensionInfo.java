package com.galnolio.guard;

import com.misarel.andJni.JniLib1606994133;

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
            return JniLib1606994133.cZ(this, 33);
        }
    }

    public abstract static class ExtensionBase
    {
        public boolean verified;
        public boolean enabled;

        public ExtensionBase()
        {
            JniLib1606994133.cV(this, 32);
        }

        public boolean isEnabled()
        {
            return JniLib1606994133.cZ(this, 31);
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
            return JniLib1606994133.cZ(this, 34);
        }

        public boolean isNewerThan(LoadableInfo ldInfo)
        {
            return JniLib1606994133.cZ(this, ldInfo, 35);
        }

        public final boolean isOptimized()
        {
            return JniLib1606994133.cZ(this, 36);
        }

        public int getVersion()
        {
            return JniLib1606994133.cI(this, 37);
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
        JniLib1606994133.cV(this, loader, name, label, dirPath, loadables, enableLibR, error, 47);
    }

    public int compareVersion(Extension ep)
    {
        // The result stays 10013 unless the name check passes and ep is an ExtensionInfo.
        int result = 10013;
        if (verifyName("compare", 2) && ep instanceof ExtensionInfo)
        {
            final ExtensionInfo newOne = (ExtensionInfo) ep;

            // dexInfo and soInfo must be non-null on both extensions, or this throws
            // NullPointerException.
            final int sdk1 = dexInfo.getVersion();
            final int lib1 = soInfo.getVersion();

            final int sdk2 = newOne.dexInfo.getVersion();
            final int lib2 = newOne.soInfo.getVersion();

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
        JniLib1606994133.cV(this, 38);
    }

    public final boolean verify(ExtensionSource source, String from, int level)
    {
        return JniLib1606994133.cZ(this, source, from, level, 39);
    }

    public final boolean verifyName(String from, int level)
    {
        return JniLib1606994133.cZ(this, from, level, 40);
    }

    public boolean isAvailable()
    {
        return JniLib1606994133.cZ(this, 41);
    }

    public boolean matches(Extension ep)
    {
        return JniLib1606994133.cZ(this, ep, 42);
    }

    public boolean isUsable()
    {
        return JniLib1606994133.cZ(this, 43);
    }

    public boolean isReady()
    {
        return JniLib1606994133.cZ(this, 44);
    }

    public boolean isSafe()
    {
        return JniLib1606994133.cZ(this, 45);
    }

    public boolean isRecorded()
    {
        return JniLib1606994133.cZ(this, 46);
    }

    public interface ExtensionSource
    {
        abstract String getName();

        abstract boolean isValid();
    }
}
