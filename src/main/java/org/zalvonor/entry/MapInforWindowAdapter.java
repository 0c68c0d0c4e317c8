/*
 * Supplies marker popups for a Google Map. Because getInfoWindow returns null, the map keeps its
 * default frame and asks getInfoContents for the inner view. That method inflates a new layout on
 * every call and fills it with the marker's title and snippet. It also shows the icon resource
 * chosen through setIconImage, or the default drawable unless that is changed.
 */
package org.zalvonor.entry;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import net.zalrivex.englandtravel.R;

public class MapInforWindowAdapter implements GoogleMap.InfoWindowAdapter{
	private int icon = R.drawable.coffe_icon;
	private Activity activity;
	public MapInforWindowAdapter(Activity activity){
		this.activity = activity;
	}
	public void setIconImage(int icon){
		this.icon = icon;
	}
	@Override
	public View getInfoContents(Marker marker) {
		LayoutInflater layoutInflater = activity.getLayoutInflater();
		View view = layoutInflater.inflate(R.layout.map_maker_layout, null);
		TextView txtTitle = view.findViewById(R.id.name_maker);
		TextView txtAddress = view.findViewById(R.id.address_maker);
		ImageView image = view.findViewById(R.id.image_maker);
		txtTitle.setText(marker.getTitle());
		txtAddress.setText(marker.getSnippet());
		
		image.setImageResource(this.icon);
		return view;
	}
	@Override
	public View getInfoWindow(Marker marker) {
		return null;
	}

}
