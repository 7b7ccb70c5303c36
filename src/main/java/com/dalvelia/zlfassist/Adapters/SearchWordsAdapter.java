/*
 * Shows a list of suggestion strings, one TextView per row, and uses each row's position as its
 * item id.
 */
package com.dalvelia.zlfassist.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvelia.zlfassist.R;

import java.util.ArrayList;

/*搜索提示词适配器*/
public class SearchWordsAdapter extends BaseAdapter {
	
	private Context mc;
	private ArrayList<String> mstr;
	
	public SearchWordsAdapter(Context mc,ArrayList<String> mstr)
	{
		this.mc=mc;
		this.mstr=mstr;
	}

	@Override
	public Object getItem(int index) {
		return this.mstr.get(index);
	}

	@Override
	public int getCount() {
		return this.mstr.size();
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int index, View view, ViewGroup arg2) {
		
		// A fresh row is inflated on every call, and each string is shown exactly as given;
		// getItem returns the String itself.
		view=LayoutInflater.from(mc).inflate(R.layout.searchwords_item, null, false);
		
		TextView tv=view.findViewById(R.id.searchwords_item_tv);
		tv.setText(this.mstr.get(index));
		
		return view;
	}

}
