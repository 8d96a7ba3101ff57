/*
 * Registration result that adds the sealed data as a Base64 string.
 */
package cn.galtatix.lib_open.teeregctid.bean;

public class RetDataReg extends RetData {

    public String jsonData;
}
