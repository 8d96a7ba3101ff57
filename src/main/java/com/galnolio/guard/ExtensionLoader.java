package com.galnolio.guard;

/**
 * Source of an extension's files: validate checks presence, readBytes supplies content and
 * getError explains failures.
 */
public interface ExtensionLoader
{
    abstract String getError();

    abstract byte[] readBytes(String name);

    abstract boolean validate();

    abstract String getLocation();

}
