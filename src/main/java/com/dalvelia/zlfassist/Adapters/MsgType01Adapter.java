/*
 * Renders push messages as rows, each showing its content and a marker view whose background
 * reflects the read state. Each row's button is tagged with its position. A button click sends a
 * Message to the owner's Handler, and the Handler decides what to do with it. getCount reports
 * zero rows when the list is null.
 */
package com.dalvelia.zlfassist.Adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.MSGtype01Bean;

import java.util.ArrayList;

/**
 * 推送消息列表适配器
 * 
 *
 */
public class MsgType01Adapter extends BaseAdapter implements View.OnClickListener {

	private Context context;
	private ArrayList<MSGtype01Bean> lists;
	
	private Handler h;
	
	public MsgType01Adapter(Context context,ArrayList<MSGtype01Bean> lists,Handler h)
	{
		this.context=context;
		this.lists=lists;
		
		this.h=h;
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
		
		view=LayoutInflater.from(context).inflate(R.layout.item_msgtype01, null, false);
		
		TextView txt=view.findViewById(R.id.msgtype01_txt);
		View v=view.findViewById(R.id.msgtype01_view);
		View btn=view.findViewById(R.id.msgtype01_btn);
		
		// An isRead value of 0 selects button_shape25; any other value selects button_shape22.
		if(this.lists.get(index).getIsRead()==0)
			v.setBackgroundResource(R.drawable.button_shape25);
		else
			v.setBackgroundResource(R.drawable.button_shape22);

		txt.setText(this.lists.get(index).getPushContent());
		
		btn.setTag(index);
		btn.setOnClickListener(this);
		
		return view;
	}

	@Override
	public void onClick(View view) {
		
		if(view.getId()==R.id.msgtype01_btn)
		{
			int index=(Integer)view.getTag();
			
			// what 1 marks a button tap and arg1 carries the row, e.g. tapping the button in the
			// fourth row sends what=1, arg1=3.
			Message ms=new Message();
			ms.what=1;
			ms.arg1=index;
			
			this.h.sendMessage(ms);
		}
	}

}
