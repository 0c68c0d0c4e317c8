/*
 * Extends the service record with an HTML string that is parcelled after all base fields, and
 * parses "latitude,longitude" text into the geo point.
 */
package org.zalvonor.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public class LandscapeEntry extends ServiceHead {
	String html = "";
	

	public LandscapeEntry() {
		super();
	}

	public LandscapeEntry(Parcel in) {
		super(in);
		this.html = in.readString();
	}

	public String getHtml() {
		return this.html;
	}

	public void setHtml(String html) {
		this.html = html;
	}
	public void setLocation(String location){

		// For "51.5,-0.12" this sets LatLng(51.5, -0.12). A missing comma or a non-numeric part is
		// swallowed and leaves the old point in place, while a null location throws before the
		// try.
		String[] str = location.split(",");
		try{
			this.mGeoPoint = new LatLng(Double.parseDouble(str[0]), Double.parseDouble(str[1]));
		}catch(Exception ex){
			
		}
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeString(this.html);
	}
	public static final Parcelable.Creator<LandscapeEntry> CREATOR = new Parcelable.Creator<LandscapeEntry>() {
		public LandscapeEntry createFromParcel(Parcel in) {
			return new LandscapeEntry(in);
		}

		public LandscapeEntry[] newArray(int size) {
			return new LandscapeEntry[size];
		}
	};

}
