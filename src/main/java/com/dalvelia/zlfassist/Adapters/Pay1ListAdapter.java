/*
 * Renders Pay1Bean payment orders as rows showing the order id, article name, price, payment
 * platform and payment time. The flg value given at construction stays fixed for the adapter's
 * life. It decides whether the v1 and v3 views appear in every row. A null list gives zero rows.
 */
package com.dalvelia.zlfassist.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.Pay1Bean;

import java.util.ArrayList;

/**
 * 订单流ADAPTER
 * 
 *
 */
public class Pay1ListAdapter extends BaseAdapter {
	
	private Context context;
	private ArrayList<Pay1Bean> lists;
	
	private int flg=1;//显示类型 为1时隐藏v1、v3
	
	public Pay1ListAdapter(Context context,ArrayList<Pay1Bean> lists,int flg)
	{
		this.context=context;
		this.lists=lists;
		
		// Any value other than 1 shows v1 and v3; the field's default of 1 is always overwritten
		// here.
		this.flg=flg;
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
		
		view=LayoutInflater.from(context).inflate(R.layout.pay1listitem, null, false);
		
		TextView txt1=view.findViewById(R.id.pay1listitem_txt1);
		TextView txt2=view.findViewById(R.id.pay1listitem_txt2);
		TextView txt3=view.findViewById(R.id.pay1listitem_txt3);
		TextView txt4=view.findViewById(R.id.pay1listitem_txt4);
		TextView txt5=view.findViewById(R.id.pay1listitem_txt5);
		
		View v1=view.findViewById(R.id.pay1listitem_v1);
		View v2=view.findViewById(R.id.pay1listitem_v2);
		View v3=view.findViewById(R.id.pay1listitem_v3);
		View v4=view.findViewById(R.id.pay1listitem_v4);

		txt1.setText(this.lists.get(index).getOrderId());
		txt2.setText(this.lists.get(index).getArticleName());
		
		// The price is appended after the yuan sign as getPrice returns it, with no formatting,
		// e.g. a price of 12.5 shows as ￥12.5.
		txt3.setText("￥"+this.lists.get(index).getPrice());
		txt4.setText(this.lists.get(index).getPayPlatformMsg());
		txt5.setText(this.lists.get(index).getPayTime());
		
		// Both branches set visibility explicitly, so a row's v1 and v3 never depend on the
		// layout's default.
		if(flg==1)
		{
			v1.setVisibility(View.GONE);
			v3.setVisibility(View.GONE);
		}
		else
		{
			v1.setVisibility(View.VISIBLE);
			v3.setVisibility(View.VISIBLE);
		}

		return view;
	}
	
}
