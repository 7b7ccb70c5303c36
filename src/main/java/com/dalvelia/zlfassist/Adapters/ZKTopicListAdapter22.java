/*
 * Shows ZKTopic2 entries as rows of title, author and page range, inflating a new row layout on
 * every getView call instead of reusing the passed view.
 */
package com.dalvelia.zlfassist.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.ZKTopic2;

import java.util.ArrayList;

public class ZKTopicListAdapter22 extends BaseAdapter{

    private ArrayList<ZKTopic2> mList;
    private Context context;
    public ZKTopicListAdapter22(Context conz, ArrayList<ZKTopic2> mList) {
        context = conz;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // The caller's list is used directly and must be non-null; its later changes appear once
        // the adapter is notified.
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the row id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = LayoutInflater.from(context).inflate(R.layout.item_content22, null);
        TextView txt1 = view.findViewById(R.id.item_content22_txt1);
        TextView txt2 = view.findViewById(R.id.item_content22_txt2);
        TextView txt3 = view.findViewById(R.id.item_content22_txt3);


        txt1.setText(mList.get(i).getTitle());
        txt2.setText("作者："+mList.get(i).getWriter());
        // Page range is "begin-end", so begin 12 and end 18 show as 12-18.
        txt3.setText(mList.get(i).getBeginpage()+"-"+mList.get(i).getEndpage());

        return view;
    }


}
