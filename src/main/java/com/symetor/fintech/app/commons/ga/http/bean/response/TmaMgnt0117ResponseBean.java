/*
 * Wraps a list of TmaMgnt0117Bean items behind a getter and setter; setList keeps the list it is
 * given, not a copy.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import com.symetor.fintech.app.commons.ga.http.bean.request.TmaMgnt0117Bean;

import java.io.Serializable;
import java.util.List;

public class TmaMgnt0117ResponseBean implements Serializable {
    private List<TmaMgnt0117Bean> list;

    public List<TmaMgnt0117Bean> getList() {
        return list;
    }

    public void setList(List<TmaMgnt0117Bean> list) {
        this.list = list;
    }
}
