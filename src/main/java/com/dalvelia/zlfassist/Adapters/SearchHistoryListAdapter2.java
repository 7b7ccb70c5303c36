/*
 * Renders saved search rules, parsing each entry's JSON display string for its ShowRules text and
 * tinting even rows. The second text view in each row is made visible and tagged with its
 * position. Clicking it starts Dlg2Activity with the entry's guid and the raw JSON string as
 * extras. startActivity is called on the stored context without FLAG_ACTIVITY_NEW_TASK, so that
 * context should be an Activity.
 */
package com.dalvelia.zlfassist.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvelia.zlfassist.Activitys.Dlg2Activity;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.SearchHistoryBean2;

import java.util.List;

import org.json.JSONObject;

/**
 * 检索规则列表适配器，点击右侧文字打开Dlg2Activity
 * 
 *
 */
public class SearchHistoryListAdapter2 extends BaseAdapter implements View.OnClickListener {
	
	private Context mc;
	
	private List<SearchHistoryBean2> mlist;
	
	public SearchHistoryListAdapter2(Context mc,List<SearchHistoryBean2> mlist)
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
	public View getView(int index, View view, ViewGroup arg2) {
		
		view=LayoutInflater.from(mc).inflate(R.layout.searchhistorylist_item, null, false);
		
		TextView txt1=view.findViewById(R.id.list_item_txt1);
		TextView txt2=view.findViewById(R.id.list_item_txt2);
		
		View vv=view.findViewById(R.id.shh_item);
		
		txt2.setVisibility(View.VISIBLE);
		txt2.setTag(index);
		txt2.setOnClickListener(this);

		if(index%2==0)
			vv.setBackgroundColor(mc.getResources().getColor(R.color.main_listred));
		
		String value="";
		
		// Invalid JSON is swallowed and leaves the row text blank; a missing ShowRules key also
		// gives blank text.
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
		if(view.getId()==R.id.list_item_txt2)
		{
			int index=(Integer)view.getTag();
			
			Intent intent=new Intent(mc, Dlg2Activity.class);
			intent.putExtra("Guid",this.mlist.get(index).getLngmysearhistoryGuid());
			// The unparsed JSON string is passed under ShowRules, so Dlg2Activity receives the
			// full expression rather than the extracted text.
			intent.putExtra("ShowRules",this.mlist.get(index).getStrShowExp());
			//启动
			mc.startActivity(intent);
		}
	}

}
