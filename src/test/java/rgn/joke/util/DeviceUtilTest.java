/*
 * Drives DeviceUtil through Robolectric's shadowed system services. Telephony and wifi supply the
 * device id, Build fields the device string, connectivity the network check, and the app's files
 * folder holds saved bitmaps. Each test sets the shadow state it needs just before the call that
 * reads it.
 */
package rgn.joke.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.File;
import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;

import rgn.joke.App;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilTest {

	private final App app = App.getInstance();

	@Test
	public void midFallsBackToMacOnlyWhenImeiIsNull() {
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		// The MAC is set first so the fallback has a known value once the device id becomes null.
		shadowOf(wifi.getConnectionInfo()).setMacAddress("02:00:00:00:00:01");

		shadowOf(tm).setDeviceId("860000000000001");
		assertEquals("860000000000001", DeviceUtil.getMid(app));
		shadowOf(tm).setDeviceId("");
		// An empty device id is returned as it is; only null makes getMid fall back to the MAC.
		assertEquals("", DeviceUtil.getMid(app));
		shadowOf(tm).setDeviceId(null);
		assertEquals("02:00:00:00:00:01", DeviceUtil.getMid(app));
	}

	@Test
	public void deviceIsJoinedAndUrlEncoded() throws Exception {
		ShadowBuild.setBrand("Big Co");
		ShadowBuild.setModel("X/1");
		ShadowBuild.setVersionRelease("15");
		// Brand, model, release and display are each URL-encoded and joined with underscores, so
		// "Big Co" becomes "Big+Co" and "X/1" becomes "X%2F1". Display keeps Robolectric's default
		// and is encoded the same way for the expected value.
		assertEquals("Big+Co_X%2F1_15_" + URLEncoder.encode(Build.DISPLAY, "UTF-8"), DeviceUtil.getDevice());
	}

	@Test
	public void netConnectedNeedsAConnectedActiveNetwork() {
		// The default shadow network counts as connected; a network still connecting, or no active
		// network at all, does not.
		assertTrue(DeviceUtil.netConnected(app));
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
		assertFalse(DeviceUtil.netConnected(app));
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(DeviceUtil.netConnected(app));
	}

	@Test
	public void savedBitmapReadsBackAtSameSize() {
		File file = new File(app.getFilesDir(), "shot.png");
		// Decoding back at 7 by 5 shows the whole image reached the file.
		DeviceUtil.saveBitmapToFile(Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888), file);
		Bitmap back = BitmapFactory.decodeFile(file.getPath());
		assertEquals(7, back.getWidth());
		assertEquals(5, back.getHeight());
	}
}
