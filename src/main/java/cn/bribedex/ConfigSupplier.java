/*
 * Supplies the TitleInfo that TitleBarController reads through CtidSession.
 */
package cn.bribedex;

public interface ConfigSupplier<R> {

    TitleInfo get();
}
