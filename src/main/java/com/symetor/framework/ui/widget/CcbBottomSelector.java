/*
 * Bottom-sheet card selector for a list of strings. It restyles the views inherited from
 * CcbPopWindowCardsSelector with a white title and close icon, a skin-coloured row selector and no
 * dividers. init runs after every constructor and again after each setData, so the styling is
 * applied once the base class has set up or refreshed its views. convert builds each row from
 * cards, adjusting alignment, text size and colour to each item.
 */
package com.symetor.framework.ui.widget;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.ui.skin.CcbSkinColorTool;

import java.util.List;

public class CcbBottomSelector extends CcbPopWindowCardsSelector<String> {

    public CcbBottomSelector(Activity mContext, String title, List<String> cards) {
        super(mContext, title, cards);
        init();
    }

    public CcbBottomSelector(Activity mContext, String title, List<String> cards, View... footViews) {
        super(mContext, title, cards, footViews);
        init();
    }

    public CcbBottomSelector(Activity mContext, String title) {
        super(mContext, title);
        init();
    }

    /**
     * Depends on closeLeftbtn, ccbTextView, listView and layoutTitle having been created by the
     * base constructor. The close icon drawable is tinted white through the skin tool before it is
     * set.
     */
    private void init() {
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ccb_bottom_selector_close);
        closeLeftbtn.setImageDrawable(CcbSkinColorTool.getInstance().changeDrawableColor(drawable, Color.WHITE));
        ccbTextView.setTextColor(Color.WHITE);
        ccbTextView.setGeneralSkin(false);
        listView.setSelector(CcbSkinColorTool.getInstance().getCustomSelectorDrawable(0, CcbSkinColorTool.getInstance().getSkinColor()));
        listView.setDividerHeight(0);
        listView.setHorizontalScrollBarEnabled(true);
        layoutTitle.setBackgroundResource(R.drawable.ccb_bottom_selector);
        layoutTitle.setGeneralSkin(true);
    }

    @Override
    protected void initPopWindow() {
        super.initPopWindow();
    }

    @Override
    public void setData(List<String> cards) {
        // Styling is reapplied after the base class has handled the new cards.
        super.setData(cards);
        init();
    }

    @Override
    public void showPopWindow(View parent) {
        super.showPopWindow(parent);
    }

    @Override
    public void showPopWindow(View parent, int gravity, int x, int y) {
        super.showPopWindow(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View activityView) {
        super.showAsDropDown(activityView);
    }

    /**
     * Rows reuse the inflated ccb_bottom_selector_item through a ViewHolder stored in the view
     * tag. Because recycled rows keep their earlier gravity, padding, size and colour, every
     * branch below sets all four.
     */
    @NonNull
    @Override
    public View convert(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.ccb_bottom_selector_item, null);
            holder.mTextView = (TextView) convertView.findViewById(R.id.bottom_selector_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String item = cards.get(position);
        // Items containing a space are left-aligned with x43 left padding. Other items are centred
        // with the padding reset to zero.
        if (item.contains(" ")) {//存在多个分类
            holder.mTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            holder.mTextView.setPadding((int) (mContext.getResources().getDimension(R.dimen.x43)), 0, 0, 0);
        } else {
            holder.mTextView.setGravity(Gravity.CENTER);
            holder.mTextView.setPadding(0, 0, 0, 0);
        }
        // Text length picks the size: 21 characters use x49, and 22 or more use the smaller x35.
        if (item.length() < 22) {
            holder.mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.x49));
        } else {
            holder.mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.x35));
        }
        // The selected index gets a colour state list based on the skin colour, and the other rows
        // one based on spec_font_normal, both paired with white.
        if (selected == position) {
            ColorStateList titleColor = CcbSkinColorTool.getInstance().getCustomSelectorColor(CcbSkinColorTool.getInstance().getSkinColor(), Color.WHITE);
            holder.mTextView.setTextColor(titleColor);
        } else {
            ColorStateList titleColor = CcbSkinColorTool.getInstance().getCustomSelectorColor(mContext.getResources().getColor(R.color.spec_font_normal), Color.WHITE);
            holder.mTextView.setTextColor(titleColor);
        }
        holder.mTextView.setText(item);
        return convertView;
    }

    class ViewHolder {
        TextView mTextView;
    }
}
