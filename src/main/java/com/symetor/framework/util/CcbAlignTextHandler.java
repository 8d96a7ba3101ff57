/*
 * Lines up labels in a view tree by adding to their left margins. The right-align variants gather
 * CcbTextViews whose isAlignRight is true, find the widest or rightmost, and shift every other one
 * right by its shortfall. The left-align variant gathers any view with a public isAlignLeft method
 * returning true and shifts each to the largest x in the window. The Activity overloads start from
 * the first child of the content frame, so a content view must already be set. Variants reading
 * view positions post their work to run after layout, while the text-measuring ones run at once.
 * Margins are added to rather than set, so each call of a text-measuring variant adds its offsets
 * again.
 */
package com.symetor.framework.util;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.symetor.framework.ui.widget.CcbTextView;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 文字对齐 处理
 */
public class CcbAlignTextHandler {

    public static void textViewAlignRight(Activity act) {
        View rootView = ((ViewGroup) act.getWindow().getDecorView()
                .findViewById(android.R.id.content)).getChildAt(0);
        textViewAlignRight(rootView);
    }

    public static void textViewAlignRight(Activity act, int maxLength) {
        View rootView = ((ViewGroup) act.getWindow().getDecorView()
                .findViewById(android.R.id.content)).getChildAt(0);
        textViewAlignRight(rootView, maxLength);
    }

    public static void textViewAlignRight(Activity act, boolean withoutColon) {
        View rootView = ((ViewGroup) act.getWindow().getDecorView()
                .findViewById(android.R.id.content)).getChildAt(0);
        textViewAlignRight(rootView, withoutColon);
    }


    public static void viewAlignLeft(Activity act) {
        View rootView = ((ViewGroup) act.getWindow().getDecorView()
                .findViewById(android.R.id.content)).getChildAt(0);
        viewAlignLeft(rootView);
    }

    /**
     * Example: two views at window x 40 and 100 give maxX 100, so the first gains 60 px of left
     * margin and the second 0.
     */
    public static void viewAlignLeft(final View viewContainsEt) {

        List<View> alignList = Collections.synchronizedList(new LinkedList<View>());
        alignList = findAlignLeftViews(viewContainsEt, alignList);

        final List<View> finalAlignList = alignList;
        // Posted so that positions are read after the pending layout; before that,
        // getLocationInWindow can still report unlaid-out coordinates.
        viewContainsEt.post(new Runnable() {
            @Override
            public void run() {
                int maxX = 0;
                for (View v : finalAlignList) {
                    int[] location = new int[2];
                    v.getLocationInWindow(location);
                    if (location[0] > maxX) {
                        maxX = location[0];
                    }
                }

                for (View v : finalAlignList) {
                    int[] location = new int[2];
                    v.getLocationInWindow(location);
                    // Every collected view must use MarginLayoutParams, or this cast throws.
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                    mlp.leftMargin += maxX - location[0];
                }
                // Only fields of the existing layout params are changed, so a new layout must be
                // requested for them to apply.
                viewContainsEt.requestLayout();
            }
        });
    }

    /**
     * getRight is in the parent's coordinates, so this aligns right edges only when the labels'
     * parents share the same x. Example: rights 200 and 150 give maxRight 200, and the second view
     * gains 50 px.
     */
    public static void textViewAlignRight(final View viewContainsEt) {

        List<CcbTextView> alignList = Collections.synchronizedList(new LinkedList<CcbTextView>());
        alignList = findAlignRightViews(viewContainsEt, alignList);

        final List<CcbTextView> finalAlignList = alignList;
        viewContainsEt.post(new Runnable() {
            @Override
            public void run() {
                int maxRight = 0;
                for (CcbTextView tv : finalAlignList) {
                    int right = tv.getRight();
                    if (right > maxRight) {
                        maxRight = right;
                    }
                }

                for (CcbTextView tv : finalAlignList) {
                    int right = tv.getRight();
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) tv.getLayoutParams();
                    mlp.leftMargin += maxRight - right;
                }
                viewContainsEt.requestLayout();
            }
        });
    }

    /**
     * Works from measured text width, not view bounds, and runs without waiting for layout, so it
     * assumes the labels start at the same left edge and wrap their text. maxLength -1 means no
     * limit; a label longer than maxLength, e.g. "Address:" with maxLength 4, is neither measured
     * nor moved.
     */
    public static void textViewAlignRight(View viewContainsEt, int maxLength) {

        List<CcbTextView> alignList = Collections.synchronizedList(new LinkedList<CcbTextView>());
        alignList = findAlignRightViews(viewContainsEt, alignList);

        int maxWidth = 0;
        for (CcbTextView tv : alignList) {
            Paint textPaint = tv.getPaint();
            String str = tv.getText().toString();
            if (-1 != maxLength
                    && str.length() > maxLength) {
                continue;
            }
            // The float width is truncated, so labels can still differ by up to a pixel after
            // alignment.
            int width = (int) textPaint.measureText(str);
            if (width > maxWidth) {
                maxWidth = width;
            }
        }

        for (CcbTextView tv : alignList) {
            Paint textPaint = tv.getPaint();
            String str = tv.getText().toString();
            if (-1 != maxLength
                    && str.length() > maxLength) {
                continue;
            }
            int width = (int) textPaint.measureText(str);
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) tv.getLayoutParams();
            mlp.leftMargin += maxWidth - width;
        }
        viewContainsEt.requestLayout();
    }

    /**
     * With withoutColon, one trailing ASCII or full-width colon is ignored when measuring, so the
     * text before the colons lines up and the colons extend past it; "Name:" is measured as
     * "Name".
     */
    public static void textViewAlignRight(View viewContainsEt, boolean withoutColon) {

        List<CcbTextView> alignList = Collections.synchronizedList(new LinkedList<CcbTextView>());
        alignList = findAlignRightViews(viewContainsEt, alignList);

        int maxWidth = 0;
        for (CcbTextView tv : alignList) {
            Paint textPaint = tv.getPaint();
            String str = tv.getText().toString();
            if (withoutColon && (str.endsWith(":") || str.endsWith("："))) {
                str = str.substring(0, str.length() - 1);
            }
            int width = (int) textPaint.measureText(str);
            if (width > maxWidth) {
                maxWidth = width;
            }
        }

        for (CcbTextView tv : alignList) {
            Paint textPaint = tv.getPaint();
            String str = tv.getText().toString();
            if (withoutColon && (str.endsWith(":") || str.endsWith("："))) {
                str = str.substring(0, str.length() - 1);
            }
            int width = (int) textPaint.measureText(str);
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) tv.getLayoutParams();
            mlp.leftMargin += maxWidth - width;
        }
        viewContainsEt.requestLayout();
    }

    /**
     * Depth-first in child order; a matching view is added without searching its children, and the
     * caller's list is filled and returned.
     */
    private static List<CcbTextView> findAlignRightViews(View view, List<CcbTextView> list) {
        if (view instanceof CcbTextView && ((CcbTextView) view).isAlignRight()) {
            list.add((CcbTextView) view);
        } else {
            if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;

                int count = vg.getChildCount();
                for (int i = 0; i < count; i++) {
                    View child = vg.getChildAt(i);
                    findAlignRightViews(child, list);
                }
            }
        }

        return list;
    }

    /**
     * A matching view is taken whole, and its children are not searched.
     */
    private static List<View> findAlignLeftViews(View view, List<View> viewList) {

        boolean alignLeft = false;
        // getMethod finds only public methods; a missing method, a non-Boolean or null result, or
        // any invocation error counts as not aligned.
        try {
            Method method = view.getClass().getMethod("isAlignLeft");
            method.setAccessible(true);
            alignLeft = (Boolean) method.invoke(view);
        } catch (Exception e) {
        }

        if (alignLeft) {
            viewList.add(view);
        } else {
            if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;

                int count = vg.getChildCount();
                for (int i = 0; i < count; i++) {
                    View child = vg.getChildAt(i);
                    findAlignLeftViews(child, viewList);
                }
            }
        }

        return viewList;
    }

}
