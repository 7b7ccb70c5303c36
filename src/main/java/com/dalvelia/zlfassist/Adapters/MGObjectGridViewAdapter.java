/*
 * Shows MGObjectBean items in a grid, each row a name and a checkbox that mirrors the bean's
 * clicked flag. getView tags each checkbox with its position and sends its clicks to this
 * adapter's onClick. onClick flips the flag in the shared list and calls notifyDataSetChanged, so
 * every row is redrawn from the beans.
 */
package com.dalvelia.zlfassist.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.MGObjectBean;

import java.util.List;

/**
 * 可勾选的对象网格适配器，点击复选框切换选中状态
 * 
 *
 */
public class MGObjectGridViewAdapter extends BaseAdapter implements View.OnClickListener {
	
	private Context mc;
	
	private List<MGObjectBean> mlist;
	
	public MGObjectGridViewAdapter(Context mc,List<MGObjectBean> mlist)
	{
		this.mc=mc;
		this.mlist=mlist;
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
		
		// A new row is inflated on every call and the recycled view argument is discarded, so no
		// state lives in the views.
		view=LayoutInflater.from(mc).inflate(R.layout.mgobject_item, null, false);
		
		TextView item_txt=view.findViewById(R.id.item_txt);
		CheckBox item_cb=view.findViewById(R.id.item_cb);
		
		item_txt.setText(mlist.get(index).getName());
		
		item_cb.setOnClickListener(this);
		item_cb.setTag(index);
		
		item_cb.setChecked(mlist.get(index).isClicked());
		
		return view;
	}

	@Override
	public void onClick(View arg0) {
		
		if(arg0.getId()==R.id.item_cb)
		{
			// The tag set in getView holds the row position, so the flag that is toggled belongs
			// to the bean at that index.
			int flg=(Integer) arg0.getTag();
			boolean isv=this.mlist.get(flg).isClicked();
			this.mlist.get(flg).setClicked(!isv);
			
			this.notifyDataSetChanged();
		}
	}

}
