/*
 * Single-method contract for anything that supplies key bytes.
 */
package cn.galtatix.lib_open.session.provider;

public interface ByteSource {
    byte[] getKey();
}
