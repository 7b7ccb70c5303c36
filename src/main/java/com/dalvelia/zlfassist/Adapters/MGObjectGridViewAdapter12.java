/*
 * Lists MGObjectBean names in a grid, each prefixed with "+ ". Tapping one sets that bean's
 * clicked flag to true, posts message 1 to the owner's Handler and redraws the grid. Tapping an
 * item whose flag is already set sets it again and still sends the message, so the owner must
 * tolerate repeats.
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
 * 待选对象网格适配器，点击设为选中并通知Handler
 * 
 *
 */
public class MGObjectGridViewAdapter12 extends BaseAdapter implements View.OnClickListener {
	
	private Context mc;
	private List<MGObjectBean> mlist;
	private Handler mh;
	
	public MGObjectGridViewAdapter12(Context mc,List<MGObjectBean> mlist,Handler mh)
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
		
		view=LayoutInflater.from(mc).inflate(R.layout.mgobject_item12, null, false);
		
		TextView item_txt=view.findViewById(R.id.item_txt);
		item_txt.setText("+ "+mlist.get(index).getName());
		
		item_txt.setOnClickListener(this);
		item_txt.setTag(index);

		return view;
	}

	@Override
	public void onClick(View arg0) {
		
		if(arg0.getId()==R.id.item_txt)
		{
			// The tag holds the row position from getView; only the flag changes here, and
			// anything else that follows is left to whoever handles message 1.
			int flg=(Integer) arg0.getTag();
			
			this.mlist.get(flg).setClicked(true);
			this.mh.sendEmptyMessage(1);
			this.notifyDataSetChanged();
		}
	}

}
