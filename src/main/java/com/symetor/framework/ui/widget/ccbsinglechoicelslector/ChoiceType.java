package com.symetor.framework.ui.widget.ccbsinglechoicelslector;

/**
 * 单选对象实现的功能.
 * 
 *
 */
public interface ChoiceType {
	/**
	 * 获取分类名称，作为分组标题显示到列表上.
	 * @return
	 */
	public String getChoiceType();
	/**
	 * 获取列表选项内容
	 * @return
	 */
	public String getContent();
	/**
	 * 计算类属于列表的位置
	 * @return
	 */
	public int getBelongListPosition();
}
