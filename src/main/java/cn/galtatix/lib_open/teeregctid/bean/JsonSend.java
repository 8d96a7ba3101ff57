/*
 * Serializable outgoing message pairing a session id with encrypted info.
 */
package cn.galtatix.lib_open.teeregctid.bean;

import java.io.Serializable;

public class JsonSend implements Serializable {

    public String session_id;

    public String enc_info;
}
