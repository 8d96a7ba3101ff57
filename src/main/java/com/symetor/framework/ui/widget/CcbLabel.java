/*
 * A CcbTextView subclass whose static align method gives every CcbLabel under a container the
 * width of the widest one. The method collects the labels with a recursive walk, measures each one
 * with no size limits, and writes the largest measured width into each label's layout params.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * 描述: 标签封装(自动对齐控制)
 * 自动对齐控制定义:
 * 1.多标签大小自动适应
 * 2.同一个容器的所有标签自动统一大小
 */

public class CcbLabel extends CcbTextView {

    public CcbLabel(Context context) {
        super(context);
    }

    public CcbLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CcbLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 对齐容器中所有标签大小
     *
     * @param root
     */
    public static void align(ViewGroup root) {
        // A null root does nothing. A root with no labels leaves the loops empty, so nothing is
        // changed.
        if (root != null) {
            Set<CcbLabel> labels = new HashSet<CcbLabel>();

            // 找到所有标签页
            findLabels(root, labels);

            // 提升标签页大小
            int width = 0;
            // UNSPECIFIED in both dimensions lets each label report its natural text width,
            // unaffected by its current layout width. For example, widths of 120, 80 and 150 px
            // give 150 px for all three.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);

            for (CcbLabel l : labels) {
                l.measure(widthSpec, heightSpec);
                int w = l.getMeasuredWidth();
                if (w > width) {
                    width = w;
                }
            }

            // 同步标签大小
            for (CcbLabel l : labels) {
                // Each label must already have layout params, which it has once it is in a parent.
                ViewGroup.LayoutParams lp = l.getLayoutParams();
                lp.width = width;
                l.setLayoutParams(lp);
            }
        }
    }

    // 查找标签
    private static void findLabels(View view, Set<CcbLabel> labels) {
        // Stops at a label and does not search inside it. Other views that are not ViewGroups are
        // skipped, and the Set keeps each label once.
        if (view != null) {
            if (view instanceof CcbLabel) {
                labels.add((CcbLabel) view);
            } else if (view instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) view;
                int n = parent.getChildCount();
                for (int i = 0; i < n; i++) {
                    View child = parent.getChildAt(i);
                    findLabels(child, labels);
                }
            }
        }
    }

}
