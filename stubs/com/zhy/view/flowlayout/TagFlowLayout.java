package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A {@link FlowLayout} of the tags of a {@link TagAdapter}; tapping a tag toggles its selection, and the
 * adapter is told through onSelected/unSelected.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private final Set<Integer> mSelectedView = new HashSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.attach(this);
        mSelectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        mSelectedView.clear();
        Set<Integer> preChecked = mTagAdapter.getPreCheckedList();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            final View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            final int position = i;
            addView(tagView);
            if (preChecked.contains(i)) {
                select(position, tagView, true);
            }
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every tap toggles, with no cap on how many tags are selected; the library's
                    // TagFlowLayout can cap this through max_select, which this stub lacks.
                    select(position, tagView, !mSelectedView.contains(position));
                }
            });
        }
    }

    private void select(int position, View view, boolean selected) {
        view.setSelected(selected);
        if (selected) {
            mSelectedView.add(position);
            mTagAdapter.onSelected(position, view);
        } else {
            mSelectedView.remove(position);
            mTagAdapter.unSelected(position, view);
        }
    }
}
