/*
 * Adapter that shows a list of ServiceHead items as an endless, repeating strip. It reports a huge
 * count and maps every position back onto the list with modulo, so scrolling wraps around. Each
 * row shows the item's icon and capitalized name in an inflated gallery_item layout, reusing
 * recycled views when offered.
 */
package org.zalvonor.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.zalrivex.englandtravel.R;

import org.zalvonor.common.Util;
import org.zalvonor.entry.ServiceHead;

public class GalleryImageAdapter extends BaseAdapter {

    LayoutInflater inflater;
    List<ServiceHead> data;
    
 
    public GalleryImageAdapter(Context context, List<ServiceHead> objects) {
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        data = objects;
    }
 
    public int getCount() {
    	//Integer.MAX_VALUE to gallery always scroll automatic
    	
    	if(data == null || data.size() == 0)
    		return 0;
        // Positions map by modulo, so with 3 items, position 7 shows item 1.
        return Integer.MAX_VALUE;
    }
 
    public Object getItem(int position) {
    	position = position % data.size();
        return data.get(position);
    }
 
    public long getItemId(int position) {
    	// Ids repeat every data.size() positions, so they are not unique across the virtual range.
    	return position % data.size();
    }
 
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        position = position % data.size();
        
        ServiceHead g = data.get(position);
        if(v == null) {
            // Inflated without a parent. Later calls reuse convertView and only rebind the image
            // and title.
            v = inflater.inflate(R.layout.gallery_item, null);
        }
        
        ImageView image = v.findViewById(R.id.imageView);
        image.setImageDrawable(g.getIcon());
        
        TextView title = v.findViewById(R.id.title);
        title.setText(Util.capitalize(g.getName()));
        
        return v;
    }
}
