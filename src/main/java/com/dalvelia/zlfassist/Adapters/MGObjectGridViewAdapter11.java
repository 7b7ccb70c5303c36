/*
 * Lists MGObjectBean names in a grid; tapping a name clears that bean's clicked flag, posts
 * message 1 to the owner's Handler and redraws the grid. The message carries no position, so the
 * owner must rescan the shared list to find what changed.
 */
package com.dalvelia.zlfassist.Adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.MGObjectBean;

import java.util.List;

/**
 * 已选对象网格适配器，点击取消选中并通知Handler
 * 
 *
 */
public class MGObjectGridViewAdapter11 extends BaseAdapter implements View.OnClickListener {
	
	private Context mc;
	private List<MGObjectBean> mlist;
	private Handler mh;
	
	public MGObjectGridViewAdapter11(Context mc,List<MGObjectBean> mlist,Handler mh)
	{
		this.mc=mc;
		this.mlist=mlist;
		this.mh=mh;
	}

	@Override
	public int getCount() {
		return this.mlist.size();
	}

	@Override
	public Object getItem(int arg0) {
		return this.mlist.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int index, View view, ViewGroup arg2) {
		
		view=LayoutInflater.from(mc).inflate(R.layout.mgobject_item11, null, false);
		
		TextView item_txt=view.findViewById(R.id.item_txt);
		item_txt.setText(mlist.get(index).getName());
		
		item_txt.setOnClickListener(this);
		item_txt.setTag(index);

		return view;
	}

	@Override
	public void onClick(View arg0) {
		
		if(arg0.getId()==R.id.item_txt)
		{
			// The row position comes from the tag set in getView. Because Handler messages are
			// queued, the owner's handling of message 1 runs after this click returns and after
			// the redraw request.
			int flg=(Integer) arg0.getTag();
			
			this.mlist.get(flg).setClicked(false);
			this.mh.sendEmptyMessage(1);
			this.notifyDataSetChanged();
		}
	}

}
