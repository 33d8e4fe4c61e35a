/*
 * Checks that Order takes its id from base.no in the given JSON, and returns an empty string when
 * base has no such field.
 */
package pay;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

	@Test
	public void orderIdIsBaseNoOrEmpty() throws Exception {
		assertEquals("A1001", new Order(new JSONObject("{\"base\":{\"no\":\"A1001\"}}")).getOrderId());
		assertEquals("", new Order(new JSONObject("{\"base\":{}}")).getOrderId());
	}
}
