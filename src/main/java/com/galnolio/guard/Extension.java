package com.galnolio.guard;

/**
 * Marker interface with no members; callers cast to ExtensionInfo to reach its data.
 */
public interface Extension
{
}
