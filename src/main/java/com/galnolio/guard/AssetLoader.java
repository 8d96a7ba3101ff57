package com.galnolio.guard;

import android.content.res.AssetManager;

import com.misarel.andJni.JniLib1606994133;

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
        JniLib1606994133.cV(this, assets, dirName, assetPath, loadables, 58);
    }

    @Override
    public String getError()
    {
        return error;
    }

    public final byte[] readAsset(String name)
    {
        return (byte[]) JniLib1606994133.cL(this, name, 56);
    }

    @Override
    public byte[] readBytes(String loadable)
    {
        return (byte[]) JniLib1606994133.cL(this, loadable, 55);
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
        return (String) JniLib1606994133.cL(this, 57);
    }
}
