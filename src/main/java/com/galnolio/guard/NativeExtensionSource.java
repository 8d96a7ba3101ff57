package com.galnolio.guard;

import com.misarel.andJni.JniLib1606994133;

/**
 * Extension source tied to one ExtensionInfo. Both its name and its validity come from native
 * calls.
 */
public class NativeExtensionSource implements ExtensionInfo.ExtensionSource
{
    public ExtensionInfo info;

    public NativeExtensionSource(ExtensionInfo extensionInfo)
    {
        JniLib1606994133.cV(this, extensionInfo, 28);
    }

    @Override
    public String getName()
    {
        return (String) JniLib1606994133.cL(this, 26);
    }

    @Override
    public boolean isValid()
    {
        return JniLib1606994133.cZ(this, 27);
    }
}
