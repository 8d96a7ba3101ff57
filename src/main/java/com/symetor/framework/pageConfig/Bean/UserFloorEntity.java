/*
 * A user's floor choice: its type and the selected entries.
 */
package com.symetor.framework.pageConfig.Bean;

import java.util.List;

public class UserFloorEntity {
    public String floor_type;
    public List<String> entries_selected;
}
