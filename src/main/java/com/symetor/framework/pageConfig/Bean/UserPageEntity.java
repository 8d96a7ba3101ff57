/*
 * The list of floors a user selected for a page.
 */
package com.symetor.framework.pageConfig.Bean;

import java.util.List;

public class UserPageEntity {
    public List<String> floors_selected;
}
