package com.galnolio.guard;


public class FixedNameExtensionSource implements ExtensionInfo.ExtensionSource
{
    public String name;
    public ExtensionInfo info;

    public FixedNameExtensionSource(ExtensionInfo extensionInfo)
    {
        this.info = extensionInfo;
        this.name = extensionInfo == null ? null : extensionInfo.name;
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
        return info != null && name != null && name.equals(info.name);
    }
}
