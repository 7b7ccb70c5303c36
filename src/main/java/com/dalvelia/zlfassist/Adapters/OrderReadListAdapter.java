/*
 * Renders saved search rules whose display text is stored as JSON, with alternating row colours
 * and a delete icon on each row. The icon's tag is the row position. A click on the icon sends an
 * empty message whose what field equals that position to the owner's Handler, so the owner must
 * treat what as an index, not as a command code.
 */
package com.dalvelia.zlfassist.Adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.SearchHistoryBean2;

import java.util.List;

import org.json.JSONObject;

/**
 * 检索规则列表适配器，点击删除按钮时把位置发给Handler
 * 
 *
 */
public class OrderReadListAdapter extends BaseAdapter implements View.OnClickListener {
	
	private Context mc;
	
	private List<SearchHistoryBean2> mlist;
	
	private Handler mh;
	
	public OrderReadListAdapter(Context mc,List<SearchHistoryBean2> mlist,Handler mh)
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
	public Object getItem(int index) {
		
		return this.mlist.get(index);
	}

	@Override
	public long getItemId(int index) {
		
		return index;
	}

	@Override
	public View getView(int index, View view, ViewGroup arg2) {
		
		view=LayoutInflater.from(mc).inflate(R.layout.searchhistorylist_item, null, false);
		
		TextView txt1=view.findViewById(R.id.list_item_txt1);
		TextView txt2=view.findViewById(R.id.list_item_txt2);
		ImageView btn=view.findViewById(R.id.ist_item_btn);
		
		View vv=view.findViewById(R.id.shh_item);
		
		// Even positions get main_listred and odd ones get white, so rows 0 and 2 are red and row
		// 1 is white.
		if(index%2==0)
			vv.setBackgroundColor(mc.getResources().getColor(R.color.main_listred));
		
		btn.setImageResource(R.drawable.filedel);
		btn.setVisibility(View.VISIBLE);
		btn.setTag(index);
		btn.setOnClickListener(this);
		
		if(index%2!=0)
			vv.setBackgroundColor(mc.getResources().getColor(R.color.white));
		
		String value="";
		
		// If getStrShowExp is not valid JSON, the exception is swallowed and the row text is left
		// blank; a missing ShowRules key also gives blank text through optString.
		try {
			JSONObject json=new JSONObject(this.mlist.get(index).getStrShowExp());
			
			value=json.optString("ShowRules");
		} catch (Exception e) {
			
		}

		txt1.setText(value);
		
		return view;
	}

	@Override
	public void onClick(View view) {
		
		if(view.getId()==R.id.ist_item_btn)
		{
			int index=(Integer)view.getTag();
			
			// Position 0 sends what 0, so the Handler cannot reserve any small what value for
			// other messages.
			this.mh.sendEmptyMessage(index);
		}
	}

}
