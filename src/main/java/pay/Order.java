/*
 * Holds an order number read from a JSON reply's nested "base" object and a pay value set
 * separately; the JSON constructor needs "base" present, or optString is called on null.
 */
package pay;

import java.io.Serializable;

import org.json.JSONObject;

public class Order implements Serializable{

	private static final long serialVersionUID = 3321964330955593342L;

	long id;
	String orderId;
	
	private float payval;
	
	public Order(JSONObject json) {
		orderId = json.optJSONObject("base").optString("no");
	}
	
	public String getOrderId() {
		return orderId;
	}
	
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	
	public Order() {
		
	}
	
	public void setPayval(float payval) {
		this.payval = payval;
	}
	
	public float getPayval() {
		return payval;
	}
}
