/*
 * Forwards messages to Android's log and, when sToFile is true, also to FileUtil's log file. Both
 * d and e write at error level, and the Object overloads turn null into "null".
 */
package rgn.joke.util;

public class Log {

	private static boolean sToFile = false;

	public static final void d(String tag, Object msg) {
		d(tag, msg == null ? "null" : msg.toString());
	}

	public static final void d(String tag, String msg) {
		// Prefixing "" turns a null String message into "null".
		android.util.Log.e(tag, "" + msg);
		if (sToFile) {
			FileUtil.instance().writeLog(tag, msg);
		}
	}

	public static final void e(String tag, String msg) {
		android.util.Log.e(tag, "" + msg);
		if (sToFile) {
			FileUtil.instance().writeLog(tag, msg);
		}
	}

	public static final void e(String tag, Object msg) {
		e(tag, msg == null ? "null" : msg.toString());
	}

	public static void v(String tag, String string) {
		android.util.Log.v(tag, string);
		if (sToFile) {
			FileUtil.instance().writeLog(tag, string);
		}
	}
	
	public static void w(String tag, String string) {
		android.util.Log.w(tag, string);
		if (sToFile) {
			FileUtil.instance().writeLog(tag, string);
		}
	}

}
