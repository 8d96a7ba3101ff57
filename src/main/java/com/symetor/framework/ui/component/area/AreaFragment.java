/*
 * Shows one level of the area picker. newInstance wires in a loader, the parent area (null at the
 * top level) and a selection listener, and picks a title from the parent's type. onCreateView
 * builds the expandable list, its adapter and the side letter index. onResume then asks the loader
 * once for the parent's children and hands them to the adapter on the main thread. Touching a
 * letter in the index shows it in a label for a second and scrolls the list to that letter's
 * group.
 */
package com.symetor.framework.ui.component.area;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.app.CcbFragment;
import com.symetor.framework.async.ResultListener;

import java.util.List;

public class AreaFragment extends CcbFragment {
    private Area parent;
    private AreaLoader loader;
    private OnAreaSelectedListener listener;
    private boolean loaded;
    private AreaSelectorAdapter adapter;
    private ExpandableListView owner;
    IndexView index;
    private TextView letterLabel;
    /**
     * Main-thread handler used both to deliver loader results and to hide the letter label after a
     * delay.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable hideLetter = new Runnable() {
        @Override
        public void run() {
            letterLabel.setVisibility(View.GONE);
        }
    };

    public static AreaFragment newInstance(AreaLoader loader, Area parent, OnAreaSelectedListener listener) {
        AreaFragment fragment = new AreaFragment();
        fragment.loader = loader;
        fragment.parent = parent;
        fragment.listener = listener;
        // When parent is neither null, a Province nor a City, no title is set.
        if (parent == null) {
            fragment.setTitle("省份");
        } else if (parent instanceof Province) {
            fragment.setTitle("城市");
        } else if (parent instanceof City) {
            fragment.setTitle("区县");
        }
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // loaded is set on the main thread when the load starts, so a resume before the callback
        // runs does not start a second load.
        if (!loaded) {
            loaded = true;
            // The adapter is created in onCreateView, which runs before onResume, so it exists by
            // the time the posted result arrives.
            loader.loadChildren(parent, new ResultListener<List<Area>>() {
                @Override
                public void onExecuted(final List<Area> areas, Exception err) {
                    // The loader may call back on any thread, and setAreas touches views, so the
                    // update is posted to the main looper.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setAreas(areas);
                            loaded = true;
                        }
                    });
                }
            });
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ccb_area, null);
        letterLabel = (TextView) view.findViewById(R.id._letter_);
        index = (IndexView) view.findViewById(R.id._index_);
        index.setLetterClickListener(new IndexView.OnLetterClickListener() {
            @Override
            public void onLetterClick(String letter) {
                letterLabel.setText(letter);
                letterLabel.setVisibility(View.VISIBLE);
                // hideLetter hides the label again 1000 ms after this tap.
                handler.postDelayed(hideLetter, 1000);

                adapter.selectGroup(letter);
            }
        });

        owner = (ExpandableListView) view.findViewById(R.id._area_list_);
        // Returning true consumes group clicks, so tapping a letter header cannot collapse it; the
        // adapter expands every group.
        owner.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        adapter = new AreaSelectorAdapter(this, owner, listener);
        owner.setAdapter(adapter);
        return view;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

}
