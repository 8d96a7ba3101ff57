/*
 * Binds the day cells of one month grid to CalendarDate items and paints each cell from its own
 * state and the shared CcbCalendar selection. Items without a date are leading blanks and are left
 * invisible. A tap flips the date's selected flag, passes the date to the listener the owning
 * screen supplied, then redraws this grid. Range mode (type 2) paints start, end and in-between
 * days from the sorted shared selection.
 */
package com.symetor.framework.ui.component.calendar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.ui.skin.CcbSkinColorTool;
import com.symetor.framework.ui.widget.CcbTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CalendarDateAdapter extends ArrayAdapter<CalendarDate> {
  private static final int LAYOUT_FILE = R.layout.ccb_calendar_date_item;
  private LayoutInflater mInflater;
  private OnDateClickListener dateClickListener;
  private CcbCalendar calendar=CcbCalendar.getInstance();

  public CalendarDateAdapter(Context context, OnDateClickListener dateClickListener) {
    super(context, LAYOUT_FILE);
    this.dateClickListener = dateClickListener;
    mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    View root;
    // A recycled cell is reused when given, so every style below has to be set again on each bind.
    if (convertView == null) {
      root = mInflater.inflate(LAYOUT_FILE, parent, false);
    } else {
      root = convertView;
    }
    View dateContainer=root.findViewById(R.id._date_container_);
    final CcbTextView dateView = root.findViewById(R.id._date_);
    
    CalendarDate date = getItem(position);
    if(date.getDate()!=null){
      dateView.setText(String.valueOf(date.day));
      root.setVisibility(View.VISIBLE);
    }else{
      dateView.setText(null);
      // Recycled views may have been hidden by a placeholder, so real dates restore visibility
      // above.
      root.setVisibility(View.INVISIBLE);
    }
    
    if(date.isClickable()){
      root.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The flag is flipped before the listener runs, and the listener depends on that: it
          // reads isSelected() to tell a select from a deselect.
          date.setSelected(!date.isSelected());
          dateClickListener.onDateClick(date);

          notifyDataSetChanged();
        }
      });
      // Range mode: from and to are the two smallest selected dates in string order; with fewer
      // than two selected, to stays null and no day counts as in between.
      if(calendar.type==2){
        String from=null;
        String to=null;
        List<String> selected=new ArrayList<>();
        for(CalendarDate cd:calendar.selected){
          selected.add(cd.formatted);
        }
        Collections.sort(selected);
        int n=selected.size();
        if(n>0){
          from=selected.get(0);
        }
        if(n>1){
          to=selected.get(1);
        }
        // A selected date equal to from gets the start background, and any other selected date
        // gets the end background; both are recoloured by the skin tool before use.
        if(date.isSelected()){
          dateView.setTextColor(getContext().getResources().getColor(R.color.spec_button_minor_dark_font_enabled));
          Drawable bg;
          if(date.getDateString().equals(from)){
            bg=getContext().getResources().getDrawable(R.drawable.ccb_calendar_date_start_bg);
          }else{
            bg=getContext().getResources().getDrawable(R.drawable.ccb_calendar_date_end_bg);
          }
          CcbSkinColorTool.getInstance().changeDrawableColor(bg);
          dateContainer.setBackground(bg);
        }else{
          String d=date.getDateString();
          // Strictly between from and to: a range from 2024/05/03 to 2024/05/07 fills days 04 to
          // 06 with the skin colour, while 03 and 07 take the selected branch above.
          if(from!=null && to!=null 
            && from.compareTo(d)<0
            && to.compareTo(d)>0){
            dateView.setTextColor(getContext().getResources().getColor(R.color.spec_button_minor_dark_font_enabled));
            dateContainer.setBackgroundColor(CcbSkinColorTool.getInstance().getSkinColor());
          }else{
            dateView.setTextColor(getContext().getResources().getColor(R.color.spec_button_major_dark_font_enabled));
            dateContainer.setBackgroundColor(getContext().getResources().getColor(R.color.spec_button_major_dark_style_enabled));
          }
        }
      }else if(date.isSelected()){
        dateView.setTextColor(getContext().getResources().getColor(R.color.spec_button_minor_dark_font_enabled));
        Drawable bg=getContext().getResources().getDrawable(R.drawable.ccb_calendar_date_selected_bg);
        CcbSkinColorTool.getInstance().changeDrawableColor(bg);
        dateView.setBackground(bg);
      }else{
        dateView.setTextColor(getContext().getResources().getColor(R.color.spec_button_major_dark_font_enabled));
        dateView.setBackgroundColor(getContext().getResources().getColor(R.color.spec_button_major_dark_style_enabled));
      }
    }else {
      // Dates the month adapter marked unclickable, being outside the section or excluded, are
      // drawn in the disabled colours.
      root.setClickable(false);
      dateView.setTextColor(getContext().getResources().getColor(R.color.spec_button_minor_tint_font_disabled));
      dateContainer.setBackgroundColor(getContext().getResources().getColor(R.color.spec_button_minor_tint_style_disabled));
    }
    return root;
  }
  
  /**
   * Implemented by the owning screen and called once per tap, after the selected flag has been
   * flipped.
   */
  public interface OnDateClickListener {
    void onDateClick(CalendarDate date);
  }
}
