package rgn.joke.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import rgn.joke.App;

/**
 * 文件日志
 */
public class FileUtil {

	private static FileUtil sInstance;

	public static synchronized FileUtil instance() {
		if (sInstance == null) {
			sInstance = new FileUtil();
		}
		return sInstance;
	}

	/**
	 * Appends one line, time, tag and message, to log.txt in the app's files folder.
	 */
	public synchronized void writeLog(String tag, String msg) {
		File file = new File(App.getInstance().getFilesDir(), "log.txt");
		try (FileWriter w = new FileWriter(file, true)) {
			w.write(DateUtil.getFormatDate() + " " + tag + " " + msg + "\n");
		} catch (IOException e) {
			android.util.Log.e("FileUtil", "" + e.getMessage());
		}
	}
}
