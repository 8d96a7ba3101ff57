/*
 * Supplies pager pages that each show a title and an animated image for one motion code, taken
 * from a copied int array. Each page is inflated on demand and filled according to the code at its
 * position. Its animation is started and the page is added to the container, and destroyItem
 * removes it again. The page view itself serves as the key object, and isViewFromObject compares
 * it by identity.
 */
package com.brivono.liveness.motion.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivono.liveness.R;

import java.util.Arrays;

public class MotionPagerAdapter extends PagerAdapter
{
    private int[] modes;

    public MotionPagerAdapter(final int[] motionArray)
    {
        // The copy keeps later changes to the caller's array from altering page contents; a null
        // array throws here.
        modes = Arrays.copyOf(motionArray, motionArray.length);
    }

    @Override
    public int getCount()
    {
        return this.modes == null ? 0 : this.modes.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        Context context = container.getContext();
        // Inflated with no parent so that it can be added to the container explicitly below.
        View view = View.inflate(context, R.layout.common_view_motion, null);
        TextView motionTextView = (TextView) view.findViewById(R.id.txt_title);
        ImageView motionImageView = (ImageView) view.findViewById(R.id.img_image);

        // 动作编号: 0 眨眼, 1 张嘴, 2 摇头, 3 点头
        switch (modes[position])
        {
            case 0:
                motionTextView.setText(context.getString(R.string.common_blink));
                motionImageView.setImageResource(R.drawable.common_img_blink);
                break;
            case 1:
                motionTextView.setText(context.getString(R.string.common_mouth));
                motionImageView.setImageResource(R.drawable.common_img_mouth);
                break;
            case 2:
                motionTextView.setText(context.getString(R.string.common_yaw));
                motionImageView.setImageResource(R.drawable.common_img_yaw);
                break;
            case 3:
                motionTextView.setText(context.getString(R.string.common_nod));
                motionImageView.setImageResource(R.drawable.common_img_nod);
                break;
            // An unknown code leaves the title and image that the layout itself defines.
            default:
                break;
        }
        // The cast requires the image's drawable to be an AnimationDrawable for every code,
        // including an unknown one; any other drawable throws ClassCastException.
        final AnimationDrawable animationDrawable = (AnimationDrawable) motionImageView.getDrawable();
        animationDrawable.start();

        container.addView(view);
        return view;
    }
}
