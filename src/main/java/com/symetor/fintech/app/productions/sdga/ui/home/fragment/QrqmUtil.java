package com.symetor.fintech.app.productions.sdga.ui.home.fragment;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the full matter list of the home page's "qrqm" service group, for the pages that show all of it.
 */
public class QrqmUtil {

    private static List<GspYypthl10001ResponseBean.Children.SematterList> sematterList = new ArrayList<>();

    private QrqmUtil() {
    }

    public static void setSematterList(List<GspYypthl10001ResponseBean.Children.SematterList> list) {
        // Null is stored as an empty list, so the getter never returns null. Any other list is
        // kept, not copied, so the caller's later changes show here.
        sematterList = list == null ? new ArrayList<GspYypthl10001ResponseBean.Children.SematterList>() : list;
    }

    public static List<GspYypthl10001ResponseBean.Children.SematterList> getSematterList() {
        return sematterList;
    }
}
