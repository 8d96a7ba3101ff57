/*
 * A common page's fixed, all optional and shown optional floor lists.
 */
package com.symetor.framework.pageConfig.Bean;

import java.util.List;

public class ComPageEntity {
    public List<String> fix_floors;
    public List<String> optional_floors_all;
    public List<String> optional_floors_shown;
}
