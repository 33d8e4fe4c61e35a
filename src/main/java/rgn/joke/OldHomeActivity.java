/*
 * Shows the home entries in a three-column grid and opens the chosen entry's address in whatever
 * app handles a VIEW intent. The two static arrays run in parallel: sName supplies cell labels
 * through HomeGirdAdapter, and sUrls supplies the target for the same position. Back presses go
 * through a double-press check before the activity finishes.
 */
package rgn.joke;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

/**
 * 首页
 */
public class OldHomeActivity extends FragmentActivity {

	private long backTime;
	/**
	 * Built when the class loads, from App's web path; entries must stay in the same order as
	 * sName.
	 */
	static final String[] sUrls = new String[] { "http://203.0.113.10:70/data/test.html",
			App.getInstance().getWebPath() + "/view/aboutus.html",
			App.getInstance().getWebPath() + "/view/product/index.html",
			App.getInstance().getWebPath() + "/view/service/index.html",
			App.getInstance().getWebPath() + "/view/business/index.html",
			App.getInstance().getWebPath() + "/customer/wechat/index.html",
			App.getInstance().getWebPath() + "/view/query/index.html",
			App.getInstance().getWebPath() + "/account/payment/returnAmt.html",
			App.getInstance().getWebPath() + "/account/payment/freezeAcct.html",
			App.getInstance().getWebPath() + "/account/payment/preBindDebitCard.html",
			App.getInstance().getWebPath() + "/customer/account/index.html",
			App.getInstance().getWebPath() + "/evercos/view/advise.html", App.getInstance().getWebPath() + "/logout.html",
			App.getInstance().getWebPath() + "/index.html", };
	static final String[] sName = new String[] { "测试JS", "公司介绍", "产品介绍","服务介绍", "业务介绍", "微信绑定", "我要查询",
			"我要还款", "我要冻结", "我要绑卡", "账户设置", "投诉与建议", "退出登录", "申请中心" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_home1);

		RecyclerView grid = findViewById(R.id.home_grid);
		GridLayoutManager gm = new GridLayoutManager(this, 3);
		grid.setLayoutManager(gm);

		grid.setHasFixedSize(true);

		HomeGirdAdapter adapter = new HomeGirdAdapter(this);
		adapter.setOnItemClickListener(new HomeGirdAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				// position comes from the adapter's cell count, so it must stay below this array's
				// length.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sUrls[position])));
			}
		});
		grid.setAdapter(adapter);

		DividerGridItemDecoration dgid = new DividerGridItemDecoration(this);
		grid.addItemDecoration(dgid);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	public static void invoke(Context ctx) {
		Intent intent = new Intent();
		intent.setClass(ctx, OldHomeActivity.class);
		ctx.startActivity(intent);
	}

	// ----------退出代码--------$Start
	@Override
	public void onBackPressed() {
		back(null);
	}

	public void back(View view) {
		long now = System.currentTimeMillis();
		// backTime starts at 0, so the first press always shows the toast. For example, a press at
		// t followed by one at t+1500 ms finishes the activity, while one at t+2500 ms shows the
		// toast again and restarts the window.
		if (now - backTime < 2000) {
			finish();
		} else {
			backTime = now;
			Toast.makeText(this, R.string.double_quit, Toast.LENGTH_LONG).show();
		}
	}
	// ----------退出代码--------$End
}
