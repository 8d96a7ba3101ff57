/*
 * Carries a single ReadLocal flag, readable as a public field or through the accessors, and false
 * until set.
 */
package com.symetor.framework.sqladdress.tableBean;

public class TableSwitchBean {

    public boolean ReadLocal;

    public boolean isReadLocal() {
        return ReadLocal;
    }

    public void setReadLocal(boolean readLocal) {
        ReadLocal = readLocal;
    }

    @Override
    public String toString() {
        return "TableSwitchBean{" +
                "ReadLocal=" + ReadLocal +
                '}';
    }
}
