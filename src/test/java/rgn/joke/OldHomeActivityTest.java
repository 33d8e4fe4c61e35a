/*
 * Starts the home activity under Robolectric before each test. The tests check the grid's thirteen
 * cells, the intent a cell click starts, the two-press back quit and the static invoke helper.
 * start builds a fresh activity every time, so back presses in one test never reach the next.
 */
package rgn.joke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OldHomeActivityTest {

	private OldHomeActivity activity;
	private RecyclerView grid;

	@Before
	public void start() {
		activity = Robolectric.setupActivity(OldHomeActivity.class);
		grid = activity.findViewById(R.id.home_grid);
	}

	@Test
	public void gridShowsThirteenLabelledCells() {
		// Thirteen children means every cell is laid out, so child i pairs with sName[i].
		assertEquals(13, grid.getChildCount());
		for (int i = 0; i < 13; i++) {
			TextView label = grid.getChildAt(i).findViewById(R.id.gird_item_home_txt);
			assertEquals(OldHomeActivity.sName[i], label.getText().toString());
		}
	}

	@Test
	public void clickOnCellViewsItsPage() {
		// The third cell is expected to open the product page under the web path as a plain VIEW
		// intent.
		grid.getChildAt(2).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(App.getInstance().getWebPath() + "/view/product/index.html", intent.getDataString());
	}

	@Test
	public void backTwiceWithinTwoSecondsQuits() {
		activity.onBackPressed();
		assertEquals(activity.getString(R.string.double_quit), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// The two presses run back to back to stay inside the two-second window, so the second one
		// finishes the activity.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backAfterTwoSecondsShowsHintAgain() throws InterruptedException {
		activity.onBackPressed();
		// The activity reads the JVM's own clock, which Robolectric leaves running.
		Thread.sleep(2100);
		activity.onBackPressed();
		// Two toasts and no finish show that the 2.1-second gap made the second press start a new
		// pair.
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void invokeStartsHome() {
		OldHomeActivity.invoke(activity);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Only the target class is checked, not flags or extras.
		assertEquals(OldHomeActivity.class.getName(), intent.getComponent().getClassName());
	}
}
