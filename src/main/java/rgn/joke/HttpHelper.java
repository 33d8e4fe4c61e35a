/*
 * Wraps HTTP calls to the app's server using the HttpRequest library. The text helpers return the
 * response body or null, and the JSON helpers parse that body, returning null when either step
 * fails instead of throwing. init() builds the shared device parameters, posts them to the
 * start-up endpoint and turns the reply into an Init. httpPostFile sends a raw image, with a
 * cookie, to the upload endpoint or to a given address.
 */
package rgn.joke;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rgn.joke.util.DeviceUtil;
import com.github.kevinsawicki.http.HttpRequest;

public class HttpHelper {

	public static final String TAG = HttpHelper.class.getName();

	private Context mContext;

	/**
	 * Built once when the class loads, from App's web path, so App must be ready before HttpHelper
	 * is first used.
	 */
	public static String URL_INIT = (App.getInstance().getWebPath() + "/api/onstartApi.do");// 新首页初始化接口

	public static String URL_UPLOAD = (App.getInstance().getWebPath() + "/apply/uploadFromApp.do");// 文件上传

	public HttpHelper(Context context) {
		mContext = context;
	}
	public HttpHelper() {
		this(App.getInstance());
	}

	private static String getIMSI(Context context) {
		TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return telManager != null ? telManager.getSubscriberId() : null;
	}

	/**
	 * 参数
	 * <p>
	 * d: device 设备信息 u: 手机IMEI或MAC v: versionName
	 * 
	 * @return
	 */
	public StringBuilder addPublicParameter() {
		// Only the device string is URL-encoded; the id and the version name are appended as they
		// are.
		StringBuilder sb = new StringBuilder().append("d=").append(DeviceUtil.getDevice()).append("&u=")
				.append(DeviceUtil.getMid(App.getInstance())).append("&v=").append(BuildConfig.VERSION_NAME);
		return sb;
	}

	// 初始化
	public Init init() {
		StringBuilder para = addPublicParameter();
		JSONObject json = HttpHelper.httpPostJson(URL_INIT, para.toString());
		// Init accepts a null reply, so a failed request still yields an Init with default fields.
		Init init = new Init(json);

		return init;
	}

	public static JSONObject httpGetJson(String url) {
		JSONObject jo = null;
		String s = httpGetText(url);
		if (s != null) {
			try {
				jo = new JSONObject(s);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return jo;
	}

	public static JSONObject httpPostJson(String url, String params) {
		JSONObject jo = null;
		String s = httpPostText(url, params);
		if (s != null) {
			try {
				jo = new JSONObject(s);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return jo;
	}

	public static JSONObject httpPostFile1(String url, Map<String, String> params, File file) {
		JSONObject jo = null;
		Log.e(TAG, url);
		try {
			HttpRequest r = HttpRequest.get(url).followRedirects(true);
			for (String key : params.keySet())
				r.part(key, params.get(key));
			// Each map entry becomes a multipart form field, and the file is added after them
			// under "fileData".
			r.part("fileData", file.getName(), file);

			if (r.ok()) {
				jo = new JSONObject(r.body());
			}
		} catch (JSONException | HttpRequest.HttpRequestException e1) {
			e1.printStackTrace();
		}
		return jo;
	}

    public static String httpPostFile(String para, File file, String cookie) {
        String r = null;
        String url;
        // 参数中已含"?"时视为完整地址
        if (para != null && para.indexOf("?") > 0) {
            url = para;
        } else {
            url = URL_UPLOAD + "?" + para;
        }
        rgn.joke.util.Log.e(TAG, url);
        try {
			HttpRequest request = HttpRequest.post(url);
			request.contentType("image/jpeg")
					.header("Cookie", cookie)
			;
			// The file is sent as the raw request body, not as a multipart part; the body is read
			// only for HTTP 200, so other codes and any exception give null.
			int code = request.send(file).code();
			rgn.joke.util.Log.e(TAG, code);
			if (code == HttpURLConnection.HTTP_OK) {
				r = request.body();
				rgn.joke.util.Log.d(TAG, r);
			}
		} catch (Exception e) {
			rgn.joke.util.Log.d(TAG, e);
		}
        return r;
    }

	public static String httpGetText(String url) {
		String out = null;
		Log.e(TAG, url);

		// A refused connection fails in ok(), so it is caught with the body's failures.
		try {
			HttpRequest r = HttpRequest.get(url).followRedirects(true);

			if (r.ok()) {
				out = r.body();
				Log.e(TAG, out);
			}
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
		return out;
	}

	/**
	 * http post, but for me the template
	 * 
	 * @param url
	 * @param params
	 * @return
	 */
	public static String httpPostText(String url, String params) {
		String r = null;
		try {
			// The parameters must already be form-encoded text, because send writes the string as
			// it is.
			HttpRequest request = HttpRequest.post(url).followRedirects(true)
					.contentType("application/x-www-form-urlencoded", "UTF-8").header("Connection", "Keep-Alive");
			request.send(params);

			// ok() means status 200; an HttpRequestException is swallowed, so a network failure
			// also returns null.
			if (request.ok()) {
				r = request.body();
				System.out.println("Uncompressed response is: " + r);
			}
		} catch (HttpRequest.HttpRequestException e) {
		}
		return r;
	}
}
