/*
 * Plain config holder: active defaults to true, ready to false, and text to empty.
 */
package cn.bribedex;

public class TitleInfo {
    public boolean ready;
    public boolean active = true;
    public String text = "";
}
