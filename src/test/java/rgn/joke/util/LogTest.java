/*
 * Checks that the app's Log wrapper sends both d and e to android.util.Log at error level, and
 * writes a null message as the text "null".
 */
package rgn.joke.util;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class LogTest {

	@Test
	public void dAndEWriteAtErrorLevelAndNullAsText() {
		Log.d("T", "one");
		Log.e("T", (Object) null);
		Log.d("T", (Object) null);
		List<LogItem> logs = ShadowLog.getLogsForTag("T");
		// One entry per call, in call order, so index 0 is the d call carrying "one".
		assertEquals(3, logs.size());
		for (LogItem item : logs) {
			assertEquals(android.util.Log.ERROR, item.type);
		}
		assertEquals("one", logs.get(0).msg);
		assertEquals("null", logs.get(1).msg);
		assertEquals("null", logs.get(2).msg);
	}
}
