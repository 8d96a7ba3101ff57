package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
* 交易号：  GSPFSX06002
*/
public class GspFsx06002ResponseBean extends GspFsx06001ResponseBean{

}
