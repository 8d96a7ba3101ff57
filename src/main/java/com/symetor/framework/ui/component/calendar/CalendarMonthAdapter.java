/*
 * Supplies one row per month for the calendar list, each item a "year/month" string with the month
 * counted from 0. Each row gets a day grid whose CalendarDateAdapter is built once per month and
 * cached, and shows the month name above the column of that month's first day. Building a month
 * reuses CalendarDate objects already in the shared selection, so selections survive scrolling and
 * the screen's list holds the same objects the grid toggles.
 */
package com.symetor.framework.ui.component.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.ui.widget.CcbGridView;
import com.symetor.framework.ui.widget.CcbLinearLayout;
import com.symetor.framework.ui.widget.CcbTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class CalendarMonthAdapter extends ArrayAdapter<String> {
  
  private static final int LAYOUT_FILE = R.layout.ccb_calendar_month_item;
  
  private static final String[] MONTHS=new String[]{
    "一月","二月","三月","四月","五月","六月",
    "七月","八月","九月","十月","十一月","十二月",
  };
  
  private LayoutInflater mInflater;
  
  /**
   * Day of week of the first day of the month last passed to createDateAdapter, from 1 for Sunday
   * to 7 for Saturday; getView reads it right after that call.
   */
  private int index;
  
  private CcbGridView monthView;
  private CalendarDateAdapter.OnDateClickListener dateClickListener;
  
  /**
   * Keyed by "year/month"; entries are only ever added, so each month keeps its dates and their
   * state for as long as this adapter lives.
   */
  private Map<String,CalendarDateAdapter> dateAdapterCache=new HashMap<String,CalendarDateAdapter>(12);
  
  public CalendarMonthAdapter(Context context, CalendarDateAdapter.OnDateClickListener dateClickListener) {
    super(context, LAYOUT_FILE);
    mInflater = (LayoutInflater) context
      .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    
    this.dateClickListener=dateClickListener;
  }
  
  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    View root;

    if (convertView == null) {
      root = mInflater.inflate(LAYOUT_FILE, parent, false);
    } else {
      root = convertView;
    }
    
    monthView=root.findViewById(R.id._month_);
    String[] values=getItem(position).split("/");
    int y=Integer.parseInt(values[0]);
    int m=Integer.parseInt(values[1]);
    // This has to run before the label loop, because it sets index even when the adapter comes
    // from the cache.
    CalendarDateAdapter dateAdapter=createDateAdapter(y,m);
    monthView.setAdapter(dateAdapter);
    //月份名称显示在当月第一天所在的列.
    CcbLinearLayout monthBar=root.findViewById(R.id._monthBar_);
    CcbTextView t;
    for(int i=0;i<7;i++){
      t=(CcbTextView)monthBar.getChildAt(i);
      // Column index-1 holds the first day: a month that starts on a Wednesday has index 4, so its
      // name sits above column 3.
      if(index-1==i){
        t.setVisibility(View.VISIBLE);
        t.setText(MONTHS[m]);
      }else{
        t.setVisibility(View.INVISIBLE);
      }
    }
    return root;
  }
  
  private CalendarDateAdapter createDateAdapter(int year, int month){
    String key=year+"/"+month;
    int d=1;
    Calendar calendar=Calendar.getInstance();
    calendar.set(year, month, d);
    index=calendar.get(Calendar.DAY_OF_WEEK);
    CalendarDateAdapter dateAdapter=dateAdapterCache.get(key);
    if(dateAdapter!=null){
      return dateAdapter;
    }
    dateAdapter=new CalendarDateAdapter(getContext(),dateClickListener);
    CcbCalendar c=CcbCalendar.getInstance();
    int n=calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    // index-1 blank dates pad the grid so that day 1 falls under the same column as the month
    // name.
    for(int i=1;i<index;i++){
      dateAdapter.add(new CalendarDate());
    }
    SimpleDateFormat formatter=new SimpleDateFormat("yyyy/MM/dd");
    for(d=1;d<=n;d++){
      CalendarDate cd=null;
      // A date already in the shared selection is reused instead of recreated, so each selected
      // day stays one object.
      for(CalendarDate t:c.selected){
        String s=formatter.format(calendar.getTime());
        if(t.formatted.equals(s)){
          cd=t;
          break;
        }
      }
      if(cd==null){
        cd=new CalendarDate(calendar.getTime(), d);
      }
      // A day is clickable only if it lies in the section, when one is set, and the excluder, when
      // set, does not reject it; default values select only clickable days.
      boolean e=true;
      if(c.section!=null && !c.section.contains(cd)){
        e=false;
      }
      if(e && c.excluder!=null && c.excluder.exclude(cd.getDate())){
        e=false;
      }
      cd.setClickable(e);
      if(e && c.defaultValues.contains(cd.getDateString())){
        cd.setSelected(true);
      }
      dateAdapter.add(cd);
      // Advances the same Calendar to the next day; after the last day this rolls into the next
      // month, but by then the loop has ended.
      calendar.set(Calendar.DAY_OF_MONTH, d+1); //下一天.
    }
    dateAdapterCache.put(key, dateAdapter);
    return dateAdapter;
  }
}
