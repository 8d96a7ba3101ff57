/*
 * RData with an extra state field that starts at -1.
 */
package cn.galtatix.lib_open.ui.model;

import cn.galtatix.lib_open.teeregctid.bean.RData;

public class ResultStatus extends RData{
    public int state = -1;
}
