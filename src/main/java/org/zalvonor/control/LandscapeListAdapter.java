/*
 * Holds landscape entries and turns each into a newly built ItemListLayout row for a list view.
 * Entries come in one at a time through addItem or all at once through setListItems, and
 * getListItems hands back the live list.
 */
package org.zalvonor.control;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.zalvonor.entry.LandscapeEntry;

public class LandscapeListAdapter extends BaseAdapter {
    private List<LandscapeEntry> mItems = new ArrayList<LandscapeEntry>();

    private final Context mContext;

    public LandscapeListAdapter(final Context _context) {
            this.mContext = _context;      
    }
    
    public void addItem(final LandscapeEntry _objectEntry) {        
            this.mItems.add(_objectEntry);
    }

    @Override
    public int getCount() {
            return this.mItems.size();
    }

    @Override
    public Object getItem(final int position) {
            return this.mItems.get(position);
    }

    @Override
    public long getItemId(final int position) {
            // The position doubles as the id, so an id follows the slot, not the entry, when the
            // list is reordered or replaced.
            return position;
    }

    public List<LandscapeEntry> getListItems() {
            return this.mItems;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
            // convertView is ignored, so every call inflates a fresh row instead of reusing a
            // recycled one.
            final ItemListLayout containerView = new ItemListLayout(this.mContext, this.mItems.get(position));           
            LandscapeEntry _objectEntry = this.mItems.get(position);
            containerView.setName(_objectEntry.getName());
            containerView.setSlogan(_objectEntry.getSlogan());
            containerView.setIcon(_objectEntry.getIcon());
            return containerView;
    }
    
    @Override
    public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
    }
    
    public void setListItems(final List<LandscapeEntry> _listItems) {
            // The caller's list itself is kept, so later edits to it change what this adapter
            // shows once notifyDataSetChanged is called.
            this.mItems = _listItems;
    }

}
