/*
 * Single callback that receives the int index of the selected item.
 */
package cn.galtatix.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
