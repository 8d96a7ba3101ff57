/*
 * Plain holder of five public string fields, each starting as an empty string.
 */
package com.symetor.framework.cache;

public class BeanAdInfo {
    public String catagory = "";
    public String catagoryId = "";
    public String catagory_url = "";
    public String catagory_ico = "";
    public String category_ico_name = "";

}
