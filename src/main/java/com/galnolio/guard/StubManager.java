package com.galnolio.guard;

import android.os.Build;

import com.misarel.andJni.JniLib1606994133;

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
        return (Extension) JniLib1606994133.cL(this, 51);
    }

    public final Extension getFileExtension()
    {
        return (Extension) JniLib1606994133.cL(this, 52);
    }

    public static synchronized boolean isSupported()
    {
        return JniLib1606994133.cZ(54);
    }

    public final boolean isReady()
    {
        return JniLib1606994133.cZ(this, 53);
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
