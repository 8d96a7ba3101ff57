package com.galnolio.guard;

import android.content.res.AssetManager;


import java.util.List;

public class ExtensionFactory
{
    public ExtensionFactory()
    {

    }

    /**
     * 创建assets拓展包信息
     */
    public Extension createFromAssets(String label, List<String> names, String dirPath,
                                      String loaderLocation, AssetManager assets,
                                      String assetPath)
    {
        AssetLoader loader = new AssetLoader(assets, loaderLocation, assetPath, names);
        return new ExtensionInfo(loader, assetPath, label, dirPath, names, true, null);
    }

    /**
     * 创建文件路径的拓展包信息
     */
    public Extension createFromPaths(String label, List<String> names, String dirPath,
                                     String loaderLocation, String soPath,
                                     String dexPath)
    {
        FileLoader loader = new FileLoader(loaderLocation, label, names);
        String name = dexPath != null ? dexPath : soPath;
        return new ExtensionInfo(loader, name, label, dirPath, names, soPath != null, null);
    }

}
