/*
 * Plain generic holder pairing a code and a message with a typed value.
 */
package cn.galtatix.beans;

public class Result<R> {
    public String code;
    public String msg;
    public R value;
}
