/*
 * Describes one service point: identifiers, a type byte, name, address, contact text, image count,
 * map position and a distance used for sorting. Instances sort by ascending distance to a centre
 * and are equal when service ID and type match. They travel between components as a Parcel, and
 * the Parcel constructor and writeToParcel must keep the same field order. Distance, location
 * text, thumbnail path and drawables are not parcelled, so they come back as defaults after a
 * round trip.
 */
package org.zalvonor.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

public class ServiceHead extends ImageAdapter implements Parcelable, Comparable<ServiceHead> {
	protected LatLng mGeoPoint;
	protected String mAddr;	
	protected String mLocation = "";	
	/**
	 * These two fields hide ImageAdapter's fields of the same name. The getters and setters below
	 * read and write these copies, so ImageAdapter's null-to-empty conversion does not apply.
	 */
	protected String mIntroduction;	
	protected String mName;	
	protected String mServiceID;	
	protected String mTourPointID;	
	protected byte mServiceType = 4;
	protected float mDistanceToCenter;
	protected boolean m_blIsDrawn;
	protected String mSlogan;	
	protected String mUpdateDate;	
	protected String mPhone;
	protected int mNumImage;	

	public static final String TAG = "ServiceHead";

	public ServiceHead() {
		this.mGeoPoint = new LatLng(0, 0);
		this.mAddr = "";
		this.mIntroduction = "";
		this.mName = "";
		this.mServiceID = "";
		this.mTourPointID = "";
		this.mDistanceToCenter = 0;
		this.m_blIsDrawn = false;
		this.mSlogan="";
		this.mUpdateDate = "";
		this.mPhone="";
		this.mNumImage = 0;		
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them. Any change to one side must be
	 * mirrored in the other, or every later field is misread.
	 */
	public ServiceHead(Parcel in) {
		this.mAddr = in.readString();
		this.image_source = in.readString();
		this.mIntroduction = in.readString();
		this.mName = in.readString();
		this.mServiceID = in.readString();
		this.mTourPointID = in.readString();
		
		this.mServiceType = in.readByte();
		
		this.mSlogan = in.readString();
		this.mUpdateDate = in.readString();		
		this.mPhone = in.readString();
		this.mNumImage = in.readInt();
		// Java evaluates arguments left to right, so the first double read is the latitude,
		// matching the write order.
		this.mGeoPoint = new LatLng(in.readDouble(), in.readDouble());
		if (in.readInt() == 1) {
			m_blIsDrawn = true;
		} else {
			m_blIsDrawn = false;
		}
	}

	@Override
	public int compareTo(ServiceHead other) {
		// Sorts in ascending order of distance. Float.compare places NaN above every other value,
		// so sorting stays consistent.
		return Float.compare(this.mDistanceToCenter, other.getDistanceToCenter());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof ServiceHead))
			return false;
		ServiceHead otherDes = (ServiceHead) other;

		// Ignores name, position and distance, so two records with equal ID and type count as one
		// in sets and maps. hashCode uses the same two fields to stay consistent.
		return (otherDes.getServiceID().equals(this.mServiceID) && (otherDes.getServiceType() == mServiceType));
	}

	@Override
	public int hashCode() {
		return Objects.hash(mServiceID, mServiceType);
	}

	public String getAddr() {
		return this.mAddr;
	}

	public String getClearServiceName() {
		String clearStr = getName();
		// Cuts at the first dash only when it is not at index 0: "Hotel-North" gives "Hotel",
		// while "-North" and names without a dash come back whole.
		int lastIndex = clearStr.indexOf("-");
		if (lastIndex > 0)
			clearStr = clearStr.substring(0, lastIndex);
		return clearStr;
	}

	public float getDistanceToCenter() {
		return this.mDistanceToCenter;
	}

	public LatLng getGeoPoint() {
		return this.mGeoPoint;
	}

	public String getIntroduction() {
		return this.mIntroduction;
	}

	public boolean getIsDrawn() {
		return m_blIsDrawn;
	}

	public String getName() {
		return this.mName;
	}

	public String getPhone() {
		return this.mPhone;
	}

	public String getServiceID() {
		return this.mServiceID;
	}

	public int getServiceType() {
		return this.mServiceType;
	}

	public String getSlogan() {
		return this.mSlogan;
	}

	public String getTourPointID() {
		return this.mTourPointID;
	}

	public String getUpdateDate() {
		return this.mUpdateDate;
	}

	public boolean isSamePlace(ServiceHead other) {
		if ((this.mGeoPoint == null) || (other == null) || (other.getGeoPoint() == null))
			return false;
		LatLng geo2 = other.getGeoPoint();
		
		// Uses exact LatLng equality, with no distance tolerance.
		if(mGeoPoint.equals(geo2)){
			return true;
		}
		return false;
	}

	public void setAddr(String addr) {
		this.mAddr = addr;
	}

	public void setDistanceToCenter(float distance) {
		this.mDistanceToCenter = distance;
	}

	public void setGeoPoint(int latitude, int longitude) {
		// The int arguments widen to double, so this setter can only place whole-degree
		// coordinates.
		this.mGeoPoint = new LatLng(latitude, longitude);
	}

	public void setIntroduction(String introduction) {
		this.mIntroduction = introduction;
	}

	public void setIsDrawn(boolean isDrawn) {
		this.m_blIsDrawn = isDrawn;
	}

	public void setName(String s) {
		this.mName = s;
	}

	public void setPhone(String phone) {
		this.mPhone = phone;
	}

	public void setServiceID(String serviceID) {
		this.mServiceID = serviceID;
	}

	public void setServiceType(byte serviceType) {
		this.mServiceType = serviceType;
	}

	public void setSlogan(String slogan) {
		this.mSlogan = slogan;
	}

	public void setTourPointID(String tourPointID) {
		this.mTourPointID = tourPointID;
	}

	public void setUpdateDate(String updateDate) {
		this.mUpdateDate = updateDate;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(this.mAddr);
		out.writeString(this.image_source);
		out.writeString(this.mIntroduction);
		out.writeString(this.mName);
		out.writeString(this.mServiceID);
		out.writeString(this.mTourPointID);
		
		out.writeByte(this.mServiceType);
		out.writeString(this.mSlogan);
		out.writeString(this.mUpdateDate);
		out.writeString(this.mPhone);
		out.writeInt(this.mNumImage);
		// Requires a non-null mGeoPoint, which both constructors set.
		out.writeDouble(this.mGeoPoint.latitude);
		out.writeDouble(this.mGeoPoint.longitude);
		// The drawn flag is written as the int 1 or 0, and the reader treats only 1 as true.
		if (m_blIsDrawn) {
			out.writeInt(1);
		} else {
			out.writeInt(0);
		}
	}

	public static final Parcelable.Creator<ServiceHead> CREATOR = new Parcelable.Creator<ServiceHead>() {
		public ServiceHead createFromParcel(Parcel in) {
			return new ServiceHead(in);
		}

		public ServiceHead[] newArray(int size) {
			return new ServiceHead[size];
		}
	};

	public String getmLocation() {
		return mLocation;
	}

	public void setmLocation(String mLocation) {
		this.mLocation = mLocation;
	}

	public int getmNumImage() {
		return this.mNumImage;
	}

	public void setmNumImage(int mNumImage) {
		this.mNumImage = mNumImage;
	}

}
