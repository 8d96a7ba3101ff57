package com.galnolio.guard;


import java.io.File;
import java.util.List;

/**
 * 文件目录中拓展包的加载器
 */
public class FileLoader implements ExtensionLoader
{
    public File dir;
    public String prefKey;
    public List<String> names;
    public String error;

    public FileLoader(String addonDirName, String prefKey, List<String> loadables)
    {
        this.dir = new File(addonDirName);
        this.prefKey = prefKey;
        this.names = loadables;
    }

    @Override
    public String getError()
    {
        return error;
    }

    @Override
    public byte[] readBytes(String name)
    {
        java.io.FileInputStream in = null;
        try {
            File file = new File(dir, name);
            in = new java.io.FileInputStream(file);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (java.io.IOException e) {
            error = String.format("read %s failed : %s", name, e.getLocalizedMessage());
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
    public boolean validate()
    {
        // Checks run in order: directory, then preference entry, then each file. The first failure
        // sets error and returns.
        if (!dir.exists())
        {
            error = dir.getAbsolutePath() + " not exists";
            return false;
        }
        else if (PrefStore.get(prefKey, false) != null) {
            for (String name : names)
            {
                // Each name is resolved directly under dir, with no special case for .so files.
                String path = String.format("%s/%s", dir.getAbsolutePath(), name);
                if (!new File(path).exists())
                {
                    error = path + " not exists";
                    return false;
                }
            }
            return true;
        }
        else
        {
            error = prefKey + " not found at share preference";
            return false;
        }
    }

    @Override
    public String getLocation() {
        // May return null when the preference entry is absent.
        return PrefStore.get(prefKey, false);
    }
}
