/*
 * Shows a scrollable list of 2400 months, 100 years either side of a starting year, and turns taps
 * on day cells into one date, a from/to range or a set of dates, depending on the type in the
 * shared CcbCalendar singleton (1, 2, or any other value). The singleton carries the settings and
 * the live selection list between this screen, CalendarMonthAdapter and CalendarDateAdapter. A
 * date adapter flips a cell's selected flag and then calls dateClickListener here, which edits
 * calendar.selected and the from/to labels. Results reach calendar.listener through a post on the
 * main looper, issued just before finish().
 */
package com.symetor.framework.ui.component.calendar;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.app.CcbActivity;
import com.symetor.framework.ui.widget.CcbListView;
import com.symetor.framework.ui.widget.CcbTextView;
import com.symetor.framework.util.CcbLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CalendarActivity extends CcbActivity{
  private static final String TAG=CalendarActivity.class.getSimpleName();
  
  /**
   * Shared singleton; its selected list is the same list CalendarMonthAdapter searches when
   * building days, so the CalendarDate objects in it are the very cells the grid shows and
   * toggles.
   */
  private CcbCalendar calendar=CcbCalendar.getInstance();
  
  /**
   * Listener callbacks are posted here instead of being called directly, so they run only after
   * the current click handling and the finish() call that follows it.
   */
  private Handler handler=new Handler(Looper.getMainLooper());
  
  private CalendarMonthAdapter monthAdapter;
  private CcbListView monthList;
  
  private CcbTextView titleLabel;
  private CcbTextView fromLabel;
  private CcbTextView toLabel;
  private CcbTextView yearLabel;
  
  /**
   * Year of the month at the top of the list; onScroll keeps it current and scrollToYear measures
   * its jump from it.
   */
  private int year;
  private int month;
  
  /**
   * Called by CalendarDateAdapter after it has already flipped the date's selected flag, so
   * !isSelected() means the tap deselected a date; n is the selection size before this tap.
   */
  private CalendarDateAdapter.OnDateClickListener dateClickListener=new CalendarDateAdapter.OnDateClickListener(){
    @Override
    public void onDateClick(CalendarDate date) {
      CcbLogger.debug(TAG, "onDateClick("+date.getDateString()+")...");
      int n=calendar.selected.size();
      String ds=date.getDateString();
      if(!date.isSelected()){
        // Outside range mode a deselect just drops the date; in range mode a tap on a selected
        // date re-selects it and is handled like a fresh pick.
        if(calendar.type!=2){
          calendar.selected.remove(date);
          monthAdapter.notifyDataSetChanged();
          return;
        }else{
          date.setSelected(true);
        }
      }
      // Single mode: the previous pick is unselected and replaced, keeping at most one entry;
      // without a confirm step the choice is reported and the screen closes at once.
      if(calendar.type==1){
        if(n>0){
          CalendarDate cd=calendar.selected.remove(0);
          cd.setSelected(false);
        }
        calendar.selected.add(date);
        monthAdapter.notifyDataSetChanged();
        if(!calendar.confirmRequired){
          handler.post(new Runnable(){
            @Override
            public void run() {
              ((CcbCalendar.SingleCalendarListener)calendar.listener).onSelected(ds);
            }
          });
          finish();
        }
      }else if(calendar.type==2){
        // A full range already exists, so this tap clears it and starts a new one holding only a
        // start date.
        if(n==2){
          CalendarDate cd=calendar.selected.remove(1);
          cd.setSelected(false);
          cd=calendar.selected.remove(0);
          cd.setSelected(false);
          date.setSelected(true);
          fromLabel.setText(ds);
          toLabel.setText(null);
          calendar.selected.add(date);
          monthAdapter.notifyDataSetChanged();
        }else if(n==0){
          fromLabel.setText(ds);
          calendar.selected.add(date);
        }else{
          // One date is picked: dates are compared as zero-padded year/month/day text, which
          // orders them by date. Example: start 2024/05/10 and a tap on 2024/05/03 gives compareTo
          // > 0, so the tap becomes the new start; a tap on 2024/05/20 completes the range and
          // reports it.
          String from=calendar.selected.get(0).formatted;
          String to=ds;
          if(from.compareTo(to)>=0){
            CalendarDate cd=calendar.selected.remove(0);
            cd.setSelected(false);
            date.setSelected(true);
            fromLabel.setText(to);
            // Index 0 keeps the start at the head of the list, matching what fromLabel shows.
            calendar.selected.add(0, date);
            monthAdapter.notifyDataSetChanged();
          }else{
            fromLabel.setText(from);
            toLabel.setText(to);
            calendar.selected.add(date);
            monthAdapter.notifyDataSetChanged();
            handler.post(new Runnable(){
              @Override
              public void run() {
                CcbCalendar.SectionCalendarListener l=(CcbCalendar.SectionCalendarListener)calendar.listener;
                if(from.compareTo(to)>0){
                  l.onSelected(to, from);
                }else{
                  l.onSelected(from, to);
                }
              }
            });
            finish();
          }
        }
      }else{
        // Any other type collects dates; a deselected date was already removed by the early return
        // above.
        calendar.selected.add(date);
      }
    }
  };
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Window features must be requested before content is added, hence before setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    setTheme(R.style.translucent_window);
    setContentView(R.layout.ccb_calendar_act);
 
    // The first default value, parsed as yyyy/MM/dd, picks the starting year and month; an empty
    // list or unparsable text falls back to today.
    List<String> selected=calendar.defaultValues;
    SimpleDateFormat formatter=new SimpleDateFormat("yyyy/MM/dd");
    Date date;
    Calendar c=Calendar.getInstance();
    if(selected.isEmpty()){
      date=new Date();
    }else{
      try {
        date=formatter.parse(selected.get(0));
      } catch (ParseException e) {
        date=new Date();
      }
    }
    c.setTime(date);
    year=c.get(Calendar.YEAR);
    month=c.get(Calendar.MONTH);
    
    titleLabel=findViewById(R.id._title_);
    fromLabel=findViewById(R.id._dateFrom_);
    toLabel=findViewById(R.id._dateTo_);
    View dateBar=findViewById(R.id._dateBar_);
    View divider=findViewById(R.id._divider2_);
    // Only range mode shows the from/to bar, prefilled from the first two default values.
    if(calendar.type==2){
      titleLabel.setText("选择时段");
      dateBar.setVisibility(View.VISIBLE);
      divider.setVisibility(View.VISIBLE);
      if(selected.size()>0){
        fromLabel.setText(selected.get(0));
      }else{
        fromLabel.setText(null);
      }
      if(selected.size()>1){
        toLabel.setText(selected.get(1));
      }else{
        toLabel.setText(null);
      }
    }else{
      titleLabel.setText("选择日期");
      dateBar.setVisibility(View.GONE);
      divider.setVisibility(View.GONE);
    }
    
    yearLabel=findViewById(R.id._year_);
    View down=findViewById(R.id._yearDown_);
    View up=findViewById(R.id._yearUp_);
    View close=findViewById(R.id._close_);
    
    down.setOnClickListener(new View.OnClickListener(){
      @Override
      public void onClick(View v) {
        scrollToYear(year-1);
      }
    });
    up.setOnClickListener(new View.OnClickListener(){
      @Override
      public void onClick(View v) {
        scrollToYear(year+1);
      }
    });
    close.setOnClickListener(new View.OnClickListener(){
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    View confirm=findViewById(R.id._confirm_);
    // Confirm reports the whole current selection, sorted as strings; an empty selection reports
    // nothing, and a range holding one date is sent with that date as both ends.
    confirm.setOnClickListener(new View.OnClickListener(){
      @Override
      public void onClick(View v) {
        final List<String> selected=new ArrayList<>();
        if(!calendar.selected.isEmpty()){
          for(CalendarDate cd:calendar.selected){
            selected.add(cd.getDateString());
          }
          Collections.sort(selected);
        }
        handler.post(new Runnable(){
          @Override
          public void run() {
            switch(calendar.type){
            case 0:
              if(!selected.isEmpty()){
                ((CcbCalendar.MultipleCalendarListener)calendar.listener).onSelected(selected);
              }
              break;
            case 1:
              if(!selected.isEmpty()){
                ((CcbCalendar.SingleCalendarListener)calendar.listener).onSelected(selected.get(0));
              }
              break;
            case 2:
              if(selected.size()==1){
                ((CcbCalendar.SectionCalendarListener)calendar.listener).onSelected(selected.get(0), selected.get(0));
              }else if(selected.size()==2){
                ((CcbCalendar.SectionCalendarListener)calendar.listener).onSelected(selected.get(0), selected.get(1));
              }
              break;
            }
          }
        });
        finish();
      }
    });
    
    monthList=findViewById(R.id._monthList_);
    monthAdapter=new CalendarMonthAdapter(this, dateClickListener);
    monthList.setAdapter(monthAdapter);
    
    monthList.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
        
      }
      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, 
        int visibleItemCount, int totalItemCount) {
        // Each item is "year/month"; the year of the top visible item updates the label and the
        // year field, so the year buttons step from what is on screen.
        if(monthAdapter.getCount()>0){
          int current=Integer.parseInt(monthAdapter.getItem(firstVisibleItem).split("/")[0]);
          if(year!=current){
            year=current;
            yearLabel.setText(Integer.toString(year));
          }
        }
      }
    });
    
    // Builds the list around the starting year, so position 1200 + month is the starting month.
    setupYear(year);

    // locateDate is used once and then cleared. Its position is (y - year + 100) * 12 + m with m
    // counted from 0; for a starting year 2020 and a locateDate in March 2022 that gives delta 102
    // and position 1226. Dates outside the 200-year window leave the list at its top.
    Date ld=calendar.locateDate;
    if(ld!=null){
      calendar.locateDate=null;
      c.setTime(ld);
      int y=c.get(Calendar.YEAR);
      int m=c.get(Calendar.MONTH);
      int delta=(y-year)+100;
      if(delta>=0 && delta<200){
        monthList.setSelection(delta*12+m);
      }
    }else if(calendar.section!=null && calendar.section.getMin()!=null){
      c.setTime(calendar.section.getMin());
      int y=c.get(Calendar.YEAR);
      int m=c.get(Calendar.MONTH);
      int delta=(y-year)+100;
      if(delta>=0 && delta<200){
        monthList.setSelection(delta*12+m);
      }
    }else{
      monthList.setSelection(month+100*12);
    }
  }
  
  /**
   * Views set through this overload fill the window in both directions; the params passed in are
   * ignored.
   */
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    getWindow().setContentView(view, 
      new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.FILL_PARENT,
        ViewGroup.LayoutParams.FILL_PARENT));
  }
  
  /**
   * Loads years year-100 to year+99 with 12 entries each, months 0 to 11, in that order; every
   * list position computed in this class depends on this layout.
   */
  private void setupYear(int year){
    yearLabel.setText(Integer.toString(year));
    
    monthAdapter.clear();
    //200年, 2400个月
    for(int i=year-100;i<year+100;i++){
      for(int k=0;k<12;k++){
        monthAdapter.add(i+"/"+k);
      }
    }
    monthAdapter.notifyDataSetChanged();
  }
  
  /**
   * Rebuilds the 2400 entries around the new year and jumps to its January at position 1200. It is
   * only called with this.year plus or minus one: going from 2020 to 2019 gives delta 99 and
   * 99*12+12 = 1200, and going from 2020 to 2021 gives delta 101 and 101*12-12 = 1200.
   */
  private void scrollToYear(int year){
    yearLabel.setText(Integer.toString(year));
    
    monthAdapter.clear();
    for(int i=year-100;i<year+100;i++){
      for(int k=0;k<12;k++){
        monthAdapter.add(i+"/"+k);
      }
    }
    monthAdapter.notifyDataSetChanged();
    
    int mar;
    if(year<this.year){
      mar=12;
    }else{
      mar=-12;
    }
    int delta=(year-this.year)+100;
    // this.year may change only after delta has been computed from its old value.
    this.year=year;
    if(delta>=0 && delta<200){
      monthList.setSelection(delta*12+mar);
    }
  }
}
