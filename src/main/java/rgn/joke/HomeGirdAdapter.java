/*
 * Feeds the home screen grid: one cell per entry of ids, each labelled with the name at the same
 * position in OldHomeActivity.sName and showing one fixed icon. A tap anywhere on a cell is passed
 * to the registered listener as that cell's layout position, which the activity uses to index its
 * address table. Any position the adapter reports must therefore stay below the length of both of
 * the activity's arrays.
 */
package rgn.joke;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 首页适配
 */
public class HomeGirdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	Context mContext;
	OnItemClickListener mOnItemClickListener;

	public HomeGirdAdapter(Context context) {
			mContext = context;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	/**
	 * Only the length of this array is read; it sets the cell count to 13.
	 */
	int[] ids = new int[] { R.drawable.icon_home_0, R.drawable.icon_home_0, R.drawable.icon_home_0,
			R.drawable.icon_home_0, R.drawable.icon_home_0, R.drawable.icon_home_0, R.drawable.icon_home_0,
			R.drawable.icon_home_0, R.drawable.icon_home_0, R.drawable.icon_home_0, R.drawable.icon_home_0,
			R.drawable.icon_home_0, R.drawable.icon_home_0 };

	@Override
	public int getItemCount() {
		return ids.length;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_home, parent, false);
		return new ItemViewHolder(v);
	}

	class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		public ItemViewHolder(View itemView) {
			super(itemView);
			itemView.setOnClickListener(this);
			icon = itemView.findViewById(R.id.gird_item_home_img);
			name = itemView.findViewById(R.id.gird_item_home_txt);
		}

		int position;
		ImageView icon;
		TextView name;

		@Override
		public void onClick(View v) {
			// A listener is optional; without one, taps are ignored.
			if (mOnItemClickListener != null) {
				mOnItemClickListener.onItemClick(getLayoutPosition());
			}
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only creates ItemViewHolder instances.
		ItemViewHolder h = (ItemViewHolder) holder;
		h.name.setText(OldHomeActivity.sName[position]);
		 h.icon.setImageResource(R.drawable.icon_home);
	}


	public interface OnItemClickListener {
		public void onItemClick(int position);
	}
}
