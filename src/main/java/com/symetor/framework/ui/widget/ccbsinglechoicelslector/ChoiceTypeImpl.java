/*
 * Mutable holder implementing ChoiceType: each setter fills the field its getter returns, with
 * strings null and position 0 until set. It keeps Object's equals, so the selector's indexOf
 * lookup matches only the same instance.
 */
package com.symetor.framework.ui.widget.ccbsinglechoicelslector;

/**
 * 
 * ChoiceType 的默认实现
 *
 */
public class ChoiceTypeImpl implements ChoiceType {
	private String mChoiceType;
	private String mContent;
	private int mBelongListPosition;
	@Override
	public String getChoiceType() {
		return mChoiceType;
	}

	@Override
	public String getContent() {
		return mContent;
	}

	@Override
	public int getBelongListPosition() {
		return mBelongListPosition;
	}

	public void setContent(String content){
		this.mContent = content;
	}
	public void setChoiceType(String choiceType){
		this.mChoiceType = choiceType;
	}
	public void setBelongListPosition(int belongListPosition){
		this.mBelongListPosition = belongListPosition;
	}
}
