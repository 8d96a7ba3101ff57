/*
 * Copies the "type" string extra from the target activity's launching intent into its type field;
 * any other target type makes the cast throw ClassCastException.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.licences;

import com.symetor.fintech.app.commons.router.template.IExtra;

public class EmployeePensionInfoActivity$$JXRouterParam implements IExtra {
    @Override
    public void loadExtra(Object target) {
        EmployeePensionInfoActivity employeePensionInfoActivity = (EmployeePensionInfoActivity) target;
        
        employeePensionInfoActivity.type=employeePensionInfoActivity.getIntent().getStringExtra("type");
        
    }
}
