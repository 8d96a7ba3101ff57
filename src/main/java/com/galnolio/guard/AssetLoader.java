package com.galnolio.guard;

import android.content.res.AssetManager;


import java.io.InputStream;
import java.util.List;

/**
 * 拓展包安装包资产存储加载器
 */
public class AssetLoader implements ExtensionLoader
{
    public AssetManager assets;
    public List<String> names;
    public String dirName;
    public String assetPath;
    public String error;

    public AssetLoader(AssetManager assets, String dirName, String assetPath, List<String> loadables)
    {
        this.assets = assets;
        this.dirName = dirName;
        this.assetPath = assetPath;
        this.names = loadables;
    }

    @Override
    public String getError()
    {
        return error;
    }

    public final byte[] readAsset(String name)
    {
        InputStream in = null;
        try {
            in = assets.open(name);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (java.io.IOException e) {
            error = String.format("read asset %s failed : %s", name, e.getLocalizedMessage());
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (java.io.IOException e) {
                    // closed
                }
            }
        }
    }

    @Override
    public byte[] readBytes(String loadable)
    {
        String name = loadable.endsWith(".so") ? String.format("%s/%s", dirName, loadable) : loadable;
        return readAsset(name);
    }

    @Override
    public boolean validate()
    {
        InputStream stream = null;
        try
        {
            // The asset at assetPath must open before any named file is checked.
            stream = assets.open(assetPath);
            stream.close();
            stream = null;
            for (String name : names)
            {
                // Names ending in .so are looked up under dirName; all other names are opened from
                // the asset root as given.
                if (name.endsWith(".so"))
                {
                    name = String.format("%s/%s", dirName, name);
                }
                // Each file is opened only to prove it exists, then closed at once.
                stream = assets.open(name);
                stream.close();
                stream = null;
            }
            return true;
        }
        catch (Exception e)
        {
            // Any failure, including a missing asset or a null list, gives false with the message
            // kept in error.
            error = String.format("assets extension is invalid : %s", e.getLocalizedMessage());
            return false;
        }
        finally
        {
            // a stream whose close failed is closed once more
            if (stream != null)
            {
                try
                {
                    stream.close();
                }
                catch (Exception e)
                {
                    // This overwrites the message set by the catch block above.
                    error = String.format("assets extension is invalid : %s", e.getLocalizedMessage());
                }
            }
        }
    }

    @Override
    public String getLocation()
    {
        return "assets://" + assetPath;
    }
}
