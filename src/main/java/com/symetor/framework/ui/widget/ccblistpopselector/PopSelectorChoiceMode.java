/*
 * Chooses whether a pop-up list selector allows several choices or only one.
 */
package com.symetor.framework.ui.widget.ccblistpopselector;

/**
 * Popwindow 选择器选择模式 单选或者多选
 */
public enum PopSelectorChoiceMode {
	CHOICE_MODE_MULTIPLE, CHOICE_MODE_SINGLE;
}
