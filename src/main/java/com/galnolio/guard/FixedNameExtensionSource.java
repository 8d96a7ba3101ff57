package com.galnolio.guard;

import com.misarel.andJni.JniLib1606994133;

public class FixedNameExtensionSource implements ExtensionInfo.ExtensionSource
{
    public String name;
    public ExtensionInfo info;

    public FixedNameExtensionSource(ExtensionInfo extensionInfo)
    {
        JniLib1606994133.cV(this, extensionInfo, 30);
    }

    @Override
    public String getName()
    {
        // Returns the field as stored, which is null until something assigns it.
        return name;
    }

    @Override
    public boolean isValid()
    {
        return JniLib1606994133.cZ(this, 29);
    }
}
