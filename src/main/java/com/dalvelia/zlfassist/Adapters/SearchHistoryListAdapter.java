/*
 * Renders search history entries, showing each entry's text and a label naming the kind of search.
 * getView first maps the entry's type string to a number from 0 to 7, then maps that number to a
 * Chinese label. Adding a new kind of search therefore means extending both switches.
 */
package com.dalvelia.zlfassist.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.SearchHistoryBean;

import java.util.List;

/**
 * 检索历史流文件类
 * 
 *
 */
public class SearchHistoryListAdapter extends BaseAdapter {
	
	private Context mc;
	
	private List<SearchHistoryBean> mlist;
	
	public SearchHistoryListAdapter(Context mc,List<SearchHistoryBean> mlist)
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
		
		txt1.setText(this.mlist.get(index).getShowText());
		
		String tp=this.mlist.get(index).getType();
		int itemType=-1;
		// A type not listed leaves itemType at -1, so no label is set. A null type throws
		// NullPointerException, because a switch on a String calls its hashCode.
		switch (tp) {
		case "article_gj":
			itemType=7;
			break;
		case "article":
			itemType=6;
			break;
		case "area":
			itemType=5;
			break;
		case "fund":
			itemType=4;
			break;
		case "subject":
			itemType=3;
			break;
		case "organ":
			itemType=2;
			break;
		case "writer":
			itemType=1;
			break;
		case "media":
			itemType=0;
			break;

		default:
			break;
		}

		// For example, type "fund" becomes 4, which shows 基金检索.
		switch (itemType) {
		case 0:
			txt2.setText("期刊检索");
			break;
		case 1:
			txt2.setText("人物检索");
			break;
		case 2:
			txt2.setText("机构检索");
			break;
		case 3:
			txt2.setText("主题检索");
			break;
		case 4:
			txt2.setText("基金检索");
			break;
		case 5:
			txt2.setText("地区检索");
			break;
		case 6:
			txt2.setText("文章检索");
			break;
		case 7:
			txt2.setText("高级检索");
			break;
		default:
			break;
		}
		
		return view;
	}

}
