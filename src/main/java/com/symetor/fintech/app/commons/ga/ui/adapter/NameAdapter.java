/*
 * Renders a three-level name tree as a multi-type list, with each level mapped to its own layout
 * by the type constants. convert casts each item to the bean class for its view type, fills in the
 * name and registers child-click ids, which the owner's BaseQuickAdapter child-click listener then
 * receives. For first-level rows, a tag string chooses between an unselected, a selected and an
 * arrow appearance. The arrow case saves the layout's image so that restoreImage can bring it back
 * when the recycled view later shows tag "0" or "1".
 */
package com.symetor.fintech.app.commons.ga.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc21011ResponseBean2;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class NameAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * These values must match what each bean returns from getItemType. The constructor binds each
     * value to its layout.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    public NameAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_ONE, R.layout.item_name);
        addItemType(TYPE_TWO, R.layout.item_name_two);
        addItemType(TYPE_THREE, R.layout.item_name_three);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The cast in each case relies on the entity of that type being the matching bean class; a
        // mismatch throws ClassCastException.
        switch (helper.getItemViewType()) {
            case TYPE_ONE:
                GspUc21011ResponseBean2 oneBean = (GspUc21011ResponseBean2) item;
                helper.setText(R.id.tv_name, oneBean.getAgentName());
                helper.addOnClickListener(R.id.ll_add).addOnClickListener(R.id.tv_name);
                ImageView imageView = (ImageView) helper.getView(R.id.image);

                // Tags other than "0", "1" and "2" leave the image and its selected state as the
                // recycled view last had them.
                if ("0".equals(oneBean.getTag())) {
                    restoreImage(imageView);
                    imageView.setSelected(false);
                } else if ("1".equals(oneBean.getTag())) {
                    restoreImage(imageView);
                    imageView.setSelected(true);
                } else if ("2".equals(oneBean.getTag())) {
                    // Keeps the layout's image, which may be none, for tags "0" and "1" to put back.
                    if (imageView.getTag(R.id.image) == null) {
                        // Wrapping the drawable in an array lets a stored null drawable be told
                        // apart from nothing stored, since otherwise getTag would return null in
                        // both cases.
                        imageView.setTag(R.id.image, new Drawable[]{imageView.getDrawable()});
                    }
                    imageView.setImageResource(R.mipmap.arrows_right);
                    // Registers child clicks for image_two so that a tap on the arrow reaches the
                    // owner's child-click listener.
                    helper.addOnClickListener(R.id.image_two);
                }
                break;
            case TYPE_TWO:
                ImageView imageView2 = (ImageView) helper.getView(R.id.image_two);
                GspUc21011ResponseBean2.ChildrenBeanX nameBeanTwo = (GspUc21011ResponseBean2.ChildrenBeanX) item;
                helper.setText(R.id.tv_name_2, nameBeanTwo.getAgentName());
                helper.addOnClickListener(R.id.ll_add_two).addOnClickListener(R.id.tv_name_2);
                // Second-level rows only toggle the selected state for "0" and "1", and tag "2"
                // swaps in the arrow image.
                if ("0".equals(nameBeanTwo.getTag())) {
                    imageView2.setSelected(false);
                } else if ("1".equals(nameBeanTwo.getTag())) {
                    imageView2.setSelected(true);
                } else if ("2".equals(nameBeanTwo.getTag())) {
                    imageView2.setImageResource(R.mipmap.arrows_right);
                    helper.addOnClickListener(R.id.image_two);
                }
                break;
            case TYPE_THREE:
                GspUc21011ResponseBean2.ChildrenBeanX.ChildrenBean nameBeanThree = (GspUc21011ResponseBean2.ChildrenBeanX.ChildrenBean) item;
                helper.setText(R.id.tv_name_3, nameBeanThree.getAgentName());
                helper.addOnClickListener(R.id.ll_add3).addOnClickListener(R.id.tv_name_3);
                break;
        }
    }

    /**
     * Does nothing when no image was saved, so a view that never showed tag "2" keeps its layout
     * image.
     */
    private static void restoreImage(ImageView imageView) {
        Object original = imageView.getTag(R.id.image);
        if (original instanceof Drawable[]) {
            imageView.setImageDrawable(((Drawable[]) original)[0]);
        }
    }

}
