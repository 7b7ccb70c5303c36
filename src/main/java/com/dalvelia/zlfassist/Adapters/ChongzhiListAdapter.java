/*
 * Feeds a list view with recharge records: each row shows a payment-type icon, the record's
 * remark, its creation time and its amount in yuan. The adapter holds the caller's list by
 * reference rather than copying it.
 */
package com.dalvelia.zlfassist.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.ChongzhiBean;

import java.util.ArrayList;

public class ChongzhiListAdapter extends BaseAdapter {
    private Context context;
    /**
     * getCount and getView both index into this list by row position, so positions must stay
     * within its size.
     */
    private ArrayList<ChongzhiBean> mlist;

    public ChongzhiListAdapter(Context context, ArrayList<ChongzhiBean> mlist) {
        this.context = context;
        this.mlist = mlist;
    }


    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // A fresh row is inflated on every call and convertView is not used.
        View v = inflater.inflate(R.layout.chongzhiitem, null, false);
        ImageView image = v.findViewById(R.id.chongzhiitem_img);
        TextView txt1 = v.findViewById(R.id.chongzhiitem_txt1);
        TextView txt2 = v.findViewById(R.id.chongzhiitem_txt2);
        TextView txt3 = v.findViewById(R.id.chongzhiitem_txt3);

        // Only a PayTypeID string equal to "4" selects the zhifubao icon; every other value,
        // including an unknown one, falls back to the weixin icon, and a null PayTypeID throws
        // here.
        if(mlist.get(position).getPayTypeID().equals("4")){
            image.setImageDrawable(context.getResources().getDrawable(R.drawable.zhifubao));
        }
        else{
            image.setImageDrawable(context.getResources().getDrawable(R.drawable.weixin));
        }
        txt1.setText(mlist.get(position).getRemark());
        txt2.setText("充值时间："+mlist.get(position).getCreateTime());
        txt3.setText("充值金额："+mlist.get(position).getPresellMoney()+" 元");

        return v;
    }


}
