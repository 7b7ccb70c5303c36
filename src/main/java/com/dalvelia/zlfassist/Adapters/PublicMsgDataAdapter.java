/*
 * Renders public messages as rows with a title, a body and a marker view whose background shows
 * whether the message has been read. Rows have no click handling, and a null list counts as zero
 * rows.
 */
package com.dalvelia.zlfassist.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.PublicMsgDataBean;

import java.util.ArrayList;

/**
 * 公共消息列表适配器
 * 
 *
 */
public class PublicMsgDataAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<PublicMsgDataBean> lists;
	
	public PublicMsgDataAdapter(Context context,ArrayList<PublicMsgDataBean> lists)
	{
		this.context=context;
		this.lists=lists;
	}

	@Override
	public int getCount() {
		if(this.lists!=null)
			return this.lists.size();
		else
			return 0;
	}

	@Override
	public Object getItem(int arg0) {
		return this.lists.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int index, View view, ViewGroup arg2) {
		
		// Each call inflates a fresh row and ignores the recycled view passed in.
		view=LayoutInflater.from(context).inflate(R.layout.item_publicmsgdata, null, false);
		
		TextView title=view.findViewById(R.id.publicmsgdata_txt1);
		TextView content=view.findViewById(R.id.publicmsgdata_txt2);
		
		View v=view.findViewById(R.id.publicmsgdata_view);
		
		// An isRead value of 0 selects button_shape25; any other value selects button_shape22, the
		// same rule the push message list uses.
		if(this.lists.get(index).getIsRead()==0)
			v.setBackgroundResource(R.drawable.button_shape25);
		else
			v.setBackgroundResource(R.drawable.button_shape22);

		title.setText(this.lists.get(index).getMsgTitle());
		content.setText(this.lists.get(index).getMsgContent());
		
		return view;
	}
	
}
