/*
 * Holds the start-up reply: the result code and message from the top level, and the latest app
 * version and its download URL from the nested "results" object. A null reply leaves the code at 0
 * and the strings null.
 */
package rgn.joke;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 初始化接口出参
 */
public class Init implements Serializable {

	private static final long serialVersionUID = -1L;
	private static final String TAG = "Init";


	String lastSoftUrl;
	String lastSoftVers;

	int resultCode;
	String resultMsg;

	public Init(JSONObject json) {
		if (json != null) {
			if (json.has("results")) {
				JSONObject r = json.optJSONObject("results");
				lastSoftUrl = r.optString("lastSoftUrl");
				lastSoftVers = r.optString("lastSoftVers");
			}
			resultCode = json.optInt("resultCode");
			resultMsg = json.optString("resultMsg");
		}
	}

	public String getLastSoftVers() {
		return lastSoftVers;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public int getResultCode() {
		return resultCode;
	}
}
