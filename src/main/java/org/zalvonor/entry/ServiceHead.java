package org.zalvonor.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

/**
 * Sorts by distance to center; equality is by service ID plus type.
 */
public class ServiceHead extends ImageAdapter implements Parcelable, Comparable<ServiceHead> {
	protected LatLng mGeoPoint;
	protected String mAddr;	
	protected String mLocation = "";	
	/**
	 * These hide ImageAdapter's fields of the same name, and the getters and setters here use
	 * these copies. The setters here do not turn null into an empty string.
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
	 * Read order must mirror writeToParcel exactly. mLocation, image_thumb and mDistanceToCenter
	 * are not parceled, so they come back as "", "" and 0.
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
		// Latitude is read before longitude, as written.
		this.mGeoPoint = new LatLng(in.readDouble(), in.readDouble());
		// The boolean travels as int 1 or 0.
		if (in.readInt() == 1) {
			m_blIsDrawn = true;
		} else {
			m_blIsDrawn = false;
		}
	}

	@Override
	public int compareTo(ServiceHead paramDestinationHead) {
		// Ascending distance; Float.compare places NaN after all numbers.
		return Float.compare(this.mDistanceToCenter, paramDestinationHead.getDistanceToCenter());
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

		// Same ID and type are equal regardless of name or location. The other object's service ID
		// must be non-null.
		return (otherDes.getServiceID().equals(this.mServiceID) && (otherDes.getServiceType() == mServiceType));
	}

	@Override
	public int hashCode() {
		return Objects.hash(mServiceID, mServiceType);
	}

	public String getAddr() {
		return this.mAddr;
	}

	/**
	 * Example: "Abbey-North" gives "Abbey". A leading "-" or no dash keeps the whole name, and a
	 * null name throws.
	 */
	public String getClearServiceName() {
		String clearStr = getName();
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

	public boolean isSamePlace(ServiceHead paramDestinationHead) {
		if ((this.mGeoPoint == null) || (paramDestinationHead == null) || (paramDestinationHead.getGeoPoint() == null))
			return false;
		LatLng geo2 = paramDestinationHead.getGeoPoint();
		
		if(mGeoPoint.equals(geo2)){
			return true;
		}
		return false;
	}

	public void setAddr(String paramString) {
		this.mAddr = paramString;
	}

	public void setDistanceToCenter(float paramFloat) {
		this.mDistanceToCenter = paramFloat;
	}

	/**
	 * Int arguments allow whole-degree coordinates only.
	 */
	public void setGeoPoint(int paramInt1, int paramInt2) {
		this.mGeoPoint = new LatLng(paramInt1, paramInt2);
	}

	public void setIntroduction(String paramString) {
		this.mIntroduction = paramString;
	}

	public void setIsDrawn(boolean paramBoolean) {
		this.m_blIsDrawn = paramBoolean;
	}

	public void setName(String s) {
		this.mName = s;
	}

	public void setPhone(String paramString) {
		this.mPhone = paramString;
	}

	public void setServiceID(String paramString) {
		this.mServiceID = paramString;
	}

	public void setServiceType(byte paramByte) {
		this.mServiceType = paramByte;
	}

	public void setSlogan(String paramString) {
		this.mSlogan = paramString;
	}

	public void setTourPointID(String paramString) {
		this.mTourPointID = paramString;
	}

	public void setUpdateDate(String paramString) {
		this.mUpdateDate = paramString;
	}

	/**
	 * This order is the parcel format, and subclasses append after it. mGeoPoint must be non-null
	 * here.
	 */
	public void writeToParcel(Parcel paramParcel, int paramInt) {
		paramParcel.writeString(this.mAddr);
		paramParcel.writeString(this.image_source);
		paramParcel.writeString(this.mIntroduction);
		paramParcel.writeString(this.mName);
		paramParcel.writeString(this.mServiceID);
		paramParcel.writeString(this.mTourPointID);
		
		paramParcel.writeByte(this.mServiceType);
		paramParcel.writeString(this.mSlogan);
		paramParcel.writeString(this.mUpdateDate);
		paramParcel.writeString(this.mPhone);
		paramParcel.writeInt(this.mNumImage);
		paramParcel.writeDouble(this.mGeoPoint.latitude);
		paramParcel.writeDouble(this.mGeoPoint.longitude);
		if (m_blIsDrawn) {
			paramParcel.writeInt(1);
		} else {
			paramParcel.writeInt(0);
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
