/*
 * Reads device identifiers and network state from Android system services, encodes build details
 * for request parameters, and writes bitmaps to files. The identifier getters return "" when the
 * service call throws, and may return null when the service itself reports none.
 */
package rgn.joke.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DeviceUtil {

	private static final String TAG = "DeviceUtil";

	public static String getIMSI(Context context) {
		String s = "";
		try {
			TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			s = telManager.getSubscriberId();
		} catch (Exception e) {

		}
		return s;
	}

	public static String getIMEI(Context context) {
		String s = "";
		try {
			TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			s = telManager.getDeviceId();
		} catch (Exception e) {

		}
		return s;
	}
	
	public static String getMacAddress(Context context) {
		String s = "";
		try {
			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			s = info.getMacAddress();
		} catch (Exception e) {

		}
		return s;
	}

	public static String getMid(Context context) {
		// Falls back to the Wi-Fi MAC address only when the IMEI is null; an exception in getIMEI
		// yields "" and so skips the fallback.
		String mid = getIMEI(context);
		if (mid == null) {
			mid = getMacAddress(context);
		}
		return mid;
	}

	public static String getDevice() {
		String s = "";
		try {
			// Encoded so the result can go straight into a query string, as
			// HttpHelper.addPublicParameter uses it.
			s = URLEncoder.encode(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.RELEASE + "_" + Build.DISPLAY,
					"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			s = "none";
		}
		return s;
	}

	public static boolean netConnected(Context c) {
		ConnectivityManager connectMgr = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectMgr.getActiveNetworkInfo();
		// With no active network, info is null, which counts as not connected.
		return info != null && info.isConnected();
	}

	public static void saveBitmapToFile(Bitmap bmp, File file) {
		try (FileOutputStream stream = new FileOutputStream(file)) {
			// The quality value is ignored for lossless PNG; try-with-resources closes the stream
			// even when writing fails.
			bmp.compress(Bitmap.CompressFormat.PNG, 90, stream);
			stream.flush();
		} catch (IOException e) {
			Log.d(TAG, e.getMessage());
		}
	}


}
