package com.galnolio.guard;


/**
 * Extension source tied to one ExtensionInfo. Both its name and its validity come from native
 * calls.
 */
public class NativeExtensionSource implements ExtensionInfo.ExtensionSource
{
    public ExtensionInfo info;

    public NativeExtensionSource(ExtensionInfo extensionInfo)
    {
        this.info = extensionInfo;
    }

    @Override
    public String getName()
    {
        return info == null || info.nativeInfo == null ? null : info.nativeInfo.name;
    }

    @Override
    public boolean isValid()
    {
        return info != null && info.nativeInfo != null && info.nativeInfo.check();
    }
}
