/*
 * A common page floor: its type plus fixed, all optional and shown optional entry lists.
 */
package com.symetor.framework.pageConfig.Bean;

import java.util.List;

public class ComFloorEntity {
    public String floor_type;
    public List<String> fix_entries;
    public List<String> optional_entries_all;
    public List<String> optional_entries_shown;

}
