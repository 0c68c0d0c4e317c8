/*
 * Plain mutable holder for one step of a route, with four strings, two LatLng endpoints, a LatLng
 * point list and two ints, each set and read through a matching setter and getter with no checks
 * or conversion.
 */
package app.akexorcist.gdaplibrary;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class DirectionStep {
	private String dirName, dirAddress, disText, durText;
	private LatLng startLoc, endLoc;
	/**
	 * Starts as an empty list, so getPoints returns a list rather than null until setPoints is
	 * called.
	 */
	private ArrayList<LatLng> points = new ArrayList<LatLng>();
	/**
	 * Both default to 0 until set, so a 0 cannot be told apart from an unset value.
	 */
	private int disValue, durValue;
	
	public void setDirName(String _dirName) {
		this.dirName = _dirName;
	}
	public String getDirName() {
		return this.dirName;
	}
	public void setDisText(String _disText) {
		this.disText = _disText;
	}
	public String getDisText() {
		return this.disText;
	}
	public void setDurText(String _durText) {
		this.durText = _durText;
	}
	public String getDurText() {
		return this.durText;
	}
	public void setDirAddress(String _dirAddress) {
		this.dirAddress = _dirAddress;
	}
	public String getDirAddress() {
		return this.dirAddress;
	}
	public void setStartLoc(LatLng _startLoc) {
		this.startLoc = _startLoc;
	}
	public LatLng getStartLoc() {
		return this.startLoc;
	}
	public void setEndLoc(LatLng _endLoc) {
		this.endLoc = _endLoc;
	}
	public LatLng getEndLoc() {
		return this.endLoc;
	}
	/**
	 * Keeps the caller's list itself, so later changes to that list show up through getPoints.
	 */
	public void setPoints(ArrayList<LatLng> _points) {
		this.points = _points;
	}
	public ArrayList<LatLng> getPoints() {
		return this.points;
	}
	public void setDisValue(int _disValue) {
		this.disValue = _disValue;
	}
	public int getDisValue() {
		return this.disValue;
	}
	public void setDurValue(int _durValue) {
		this.durValue = _durValue;
	}
	public int getDurValue() {
		return this.durValue;
	}
}
