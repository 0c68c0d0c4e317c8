/*
 * Reads a whole asset file into a byte array sized from available(), returning null if opening or
 * reading fails.
 */
package utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.DataInputStream;
import java.io.InputStream;

public final class AssetReader {


	public  static byte[] readAsset(Context context,String filename){

		byte[] content=null;
		DataInputStream dis;
		try {
			InputStream input=context.getAssets().open(filename,AssetManager.ACCESS_STREAMING);
			content=new byte[input.available()];
			dis=new DataInputStream(input);
			dis.readFully(content);
			dis.close();
		} 
		catch (Exception e) {
			e.printStackTrace();
			// Null rather than a partial array tells callers the read failed.
			content=null;
		}
		return content;
	}
}
