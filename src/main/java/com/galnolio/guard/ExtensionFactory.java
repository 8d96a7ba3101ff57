package com.galnolio.guard;

import android.content.res.AssetManager;

import com.misarel.andJni.JniLib1606994133;

import java.util.List;

public class ExtensionFactory
{
    public ExtensionFactory()
    {
        JniLib1606994133.cV(this, 50);
    }

    /**
     * 创建assets拓展包信息
     */
    public Extension createFromAssets(String label, List<String> names, String dirPath,
                                      String loaderLocation, AssetManager assets,
                                      String assetPath)
    {
        return (Extension) JniLib1606994133.cL(this, label, names, dirPath, loaderLocation, assets, assetPath, 48);
    }

    /**
     * 创建文件路径的拓展包信息
     */
    public Extension createFromPaths(String label, List<String> names, String dirPath,
                                     String loaderLocation, String soPath,
                                     String dexPath)
    {
        return (Extension) JniLib1606994133.cL(this, label, names, dirPath, loaderLocation, soPath, dexPath, 49);
    }

}
