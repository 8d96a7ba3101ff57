/*
 * Turns a flat list of areas into letter groups for an expandable list. setAreas buckets each area
 * under one uppercase letter, sorts the letters, feeds them to the fragment's IndexView and
 * expands every group. letters fixes the group order and areaCache holds each group's members, so
 * a group position first indexes letters and then the map. Child rows forward clicks straight to
 * the selection listener, and selectGroup scrolls to a letter picked in the index.
 */
package com.symetor.framework.ui.component.area;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.symetor.cloudauthentication.R;
import com.symetor.common.util.ChineseUtils;
import com.symetor.framework.util.CcbLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Groups areas by the uppercase head letter each area holds (else the first letter of its name),
 * sorted, with every group expanded.
 */
class AreaSelectorAdapter extends BaseExpandableListAdapter {

    /**
     * Its size is the group count, so every key must also appear in letters, or group lookups by
     * position fail.
     */
    private final Map<String, List<Area>> areaCache = new HashMap<>();
    private final List<String> letters = new ArrayList<>();
    private final LayoutInflater inflater;
    private OnAreaSelectedListener listener;
    ExpandableListView owner;
    AreaFragment fragment;

    AreaSelectorAdapter(AreaFragment fragment, ExpandableListView parent, OnAreaSelectedListener l) {
        listener = l;
        owner = parent;
        this.fragment = fragment;
        // The fragment must already be attached here, because getActivity supplies the inflater.
        inflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getGroupCount() {
        return areaCache.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return areaCache.get(letters.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return letters.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return areaCache.get(letters.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within a group, so the same id repeats across groups.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.ccb_area_letter_item, parent, false);
        }
        TextView label = (TextView) view.findViewById(R.id._area_letter_);
        label.setText(letters.get(groupPosition));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.ccb_area_item, parent, false);
        }
        final Area area = (Area) getChild(groupPosition, childPosition);
        final TextView nameLabel = (TextView) view.findViewById(R.id._area_name_);
        nameLabel.setText(area.getName());

        // A new listener is set on every bind, so a recycled row reports the area it currently
        // shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAreaSelected(area);
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false leaves row taps to the view's own click listener set in getChildView.
        return false;
    }

    void setAreas(List<Area> areas) {
        Set<String> keys = new HashSet<>();
        for (Area area : areas) {
            // The key is the first character of what getHeadChar returns for headLetter (or for
            // the name when headLetter is null), uppercased; for example, a result of "b" gives
            // key "B". An empty result would make charAt(0) throw.
            String head = String.valueOf(ChineseUtils.getHeadChar(area.getHeadLetter() != null ? area.getHeadLetter() : area.getName()).charAt(0)).toUpperCase();
            List<Area> areaList = areaCache.get(head);
            if (areaList == null) {
                areaList = new ArrayList<>();
                areaCache.put(head, areaList);
            }
            keys.add(head);
            areaList.add(area);
        }

        // keys removes duplicates within this batch before they are appended and sorted; areas
        // keyed B, A, B give letters [A, B].
        letters.addAll(keys);
        Collections.sort(letters);
        // The fragment's index view is already set, because onCreateView finds it before building
        // this adapter.
        fragment.index.setLetters(letters.toArray(new String[letters.size()]));
        int i = 0;
        // Expands positions 0 to letters.size() - 1, so every group's children show without a tap.
        for (String ignored : letters) {
            owner.expandGroup(i);
            i++;
        }
        notifyDataSetChanged();
    }

    void selectGroup(String letter) {
        // The letter comes from the index, which was given this same letters array; a miss returns
        // -1 and is ignored.
        int index = letters.indexOf(letter);
        CcbLogger.debug("Test", String.format("Letter[%s],position[%s]", letter, index));
        if (index >= 0) {
            owner.setSelectedGroup(index);
        }
    }
}
