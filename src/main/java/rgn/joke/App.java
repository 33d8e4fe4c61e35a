package rgn.joke;

import android.app.Application;

/**
 * 应用
 */
public class App extends Application {

	private static App sInstance;

	public static App getInstance() {
		return sInstance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		sInstance = this;
	}

	/**
	 * Base address of the app's server, from the web_path setting.
	 */
	public String getWebPath() {
		return getString(R.string.web_path);
	}
}
