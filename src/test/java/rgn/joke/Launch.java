package rgn.joke;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric stands in for the phone. It brings up App from the manifest and the
 * launcher activity, lays the home grid out and prints each cell's label in order.
 * Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() {
		OldHomeActivity activity = Robolectric.setupActivity(OldHomeActivity.class);
		RecyclerView grid = activity.findViewById(R.id.home_grid);
		for (int i = 0; i < grid.getChildCount(); i++) {
			TextView label = grid.getChildAt(i).findViewById(R.id.gird_item_home_txt);
			System.out.println(label.getText());
		}
	}
}
