/*
 * Renders read-history entries as rows showing each title, with even rows tinted main_listred and
 * a right-arrow image on the trailing button. No click listener is set on the button here, so any
 * tap handling belongs to whoever owns the list view.
 */
package com.dalvelia.zlfassist.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.ReadHistoryBean;

import java.util.List;

/**
 * 已读历史记录
 * 
 *
 */
public class ReadHistoryListAdapter extends BaseAdapter {
	
	private Context mc;
	
	private List<ReadHistoryBean> mlist;
	
	public ReadHistoryListAdapter(Context mc,List<ReadHistoryBean> mlist)
	{
		this.mc=mc;
		this.mlist=mlist;
	}

	@Override
	public int getCount() {
		
		return this.mlist.size();
	}

	@Override
	public Object getItem(int index) {
		
		return this.mlist.get(index);
	}

	@Override
	public long getItemId(int index) {
		
		return index;
	}

	@Override
	public View getView(int index, View view, ViewGroup parent) {
		
		view=LayoutInflater.from(mc).inflate(R.layout.searchhistorylist_item, null, false);
		
		TextView txt1=view.findViewById(R.id.list_item_txt1);
		TextView txt2=view.findViewById(R.id.list_item_txt2);
		
		View row=view.findViewById(R.id.shh_item);
		
		// Only even positions are coloured; odd rows keep the background the layout gives them.
		if(index%2==0)
			row.setBackgroundColor(mc.getResources().getColor(R.color.main_listred));
		
		ImageView btn=view.findViewById(R.id.ist_item_btn);
		btn.setImageResource(R.drawable.filedel);
		btn.setVisibility(View.VISIBLE);
		
		// This second call replaces the filedel image set just before, so the arrow is the image
		// that shows.
		btn.setImageResource(R.drawable.arr_right);

		txt1.setText(this.mlist.get(index).getTitle());
		
		return view;
	}

}
