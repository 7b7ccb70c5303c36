/*
 * Lists VIP packages: each row gets a badge image chosen from the package id, the package name,
 * and the end date cut to its first ten characters. Rows are never recycled; getView ignores the
 * passed view and inflates a new item layout on every call.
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
import com.dalvelia.zlfassist.beans.VipPackage;

import java.util.ArrayList;

/**
 * VIP信息列表
 */
public class ViplistAdapter extends BaseAdapter{

    private Context context;
    /**
     * Kept by reference; getCount reads its size directly, so the list must be non-null.
     */
    private ArrayList<VipPackage> lists;

    public  ViplistAdapter(Context context,ArrayList<VipPackage> lists){
        this.context =context;
        this.lists = lists;
    }
    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int i) {
        return lists.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the row id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v =LayoutInflater.from(context).inflate(R.layout.viplist_item,null,false);
        ImageView img= v.findViewById(R.id.viplist_item_img);
        TextView txt1= v.findViewById(R.id.viplist_item_txt1);
        TextView txt2= v.findViewById(R.id.viplist_item_txt2);
        //获取当前ID
        String packageid =lists.get(i).getPackageid();
        // Ids "11" to "19" each pick one of nine badge drawables; any other id falls to default
        // and leaves the image as the layout defines it.
        switch (packageid){
            case "11":
                img.setImageResource(R.drawable.vipitem1_1);
                break;
            case "12":
                img.setImageResource(R.drawable.vipitem2_1);
                break;
            case "13":
                img.setImageResource(R.drawable.vipitem3_1);
                break;
            case "14":
                img.setImageResource(R.drawable.vipitem4_1);
                break;
            case "15":
                img.setImageResource(R.drawable.vipitem5_1);
                break;
            case "16":
                img.setImageResource(R.drawable.vipitem6_1);
                break;
            case "17":
                img.setImageResource(R.drawable.vipitem7_1);
                break;
            case "18":
                img.setImageResource(R.drawable.vipitem8_1);
                break;
            case "19":
                img.setImageResource(R.drawable.vipitem9_1);
                break;
            default:
                break;
        }
        txt1.setText(lists.get(i).getPackagename());
        // Only the first ten characters of the end date are shown; a string shorter than ten makes
        // substring throw StringIndexOutOfBoundsException.
        txt2.setText("截止日期："+lists.get(i).getEnddate().substring(0,10));
        return v;
    }


}
