/*
 * Lists objects with their name, work and citation counts and subjects, and lets the user toggle a
 * follow icon on each row. Follow state lives in two view tags on the icon: tag_first holds 0 or 1
 * and tag_second holds the row position. Rows are marked followed when their id appears in clist
 * and flagged new when their id appears in newsidlist. A tap flips the tag and the icon and posts
 * a Message to the supplied handler, which does the actual follow or unfollow work.
 */
package com.dalvelia.zlfassist.Adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.MGObjectBean;

import java.util.List;

public class CityListAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    private List<MGObjectBean> mlist;

    /**
     * Already-followed objects, matched by id; it may be null, in which case rows keep tag 0 and
     * the layout's own icon background.
     */
    private List<MGObjectBean> clist;
    /**
     * Ids of objects to flag as new; it may be null, which leaves the new badge as the layout
     * defines it.
     */
    private List<String> newsidlist;
    private Handler handler;

    public CityListAdapter(Context context, List<MGObjectBean> mlist, Handler handler, List<MGObjectBean> clist, List<String> newsidlist) {
        this.context = context;
        this.mlist = mlist;
        this.handler = handler;
        this.clist = clist;
        this.newsidlist = newsidlist;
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
        View v = inflater.inflate(R.layout.citylist_item, null, false);
        TextView txt1 = v.findViewById(R.id.citylist_item_txt1);
        TextView txt2 = v.findViewById(R.id.citylist_item_txt2);
        TextView txt3 = v.findViewById(R.id.citylist_item_txt3);

        txt1.setText(mlist.get(position).getName());
        txt2.setText("作品数: " + mlist.get(position).getZkfwcount() + "  被引量: " + mlist.get(position).getZkbycount());
        txt3.setText("相关主题: " + mlist.get(position).getSubjects());

        //给关注图标添加状态码，并和列表位置绑定
        ImageView newimg = v.findViewById(R.id.tv_follow_newimg);
        ImageView guanzhuimg = v.findViewById(R.id.tv_follow_iv);


        guanzhuimg.setOnClickListener(this);
        //默认状态未关注
        guanzhuimg.setTag(R.id.tag_first, 0);

        // The position travels with the icon so that onClick, which only receives the view, can
        // report which row was tapped.
        guanzhuimg.setTag(R.id.tag_second, position);


        if (clist != null) {
            if (findin(mlist.get(position))) {
                guanzhuimg.setTag(R.id.tag_first, 1);
                guanzhuimg.setBackgroundResource(R.drawable.guanzhu_a);
            } else {
                guanzhuimg.setTag(R.id.tag_first, 0);
                guanzhuimg.setBackgroundResource(R.drawable.guanzhu_b);
            }
        }

        //设置是否显示新图标
        if (newsidlist != null) {
            if (findinnews(mlist.get(position)))
                newimg.setVisibility(View.VISIBLE);
            else
                newimg.setVisibility(View.GONE);
        }
        return v;
    }

    /**
     * A linear scan by id equality, so each row costs one pass over clist; an entry in clist with
     * a null id throws.
     */
    private boolean findin(MGObjectBean mb) {
        for (int i = 0; i < clist.size(); i++) {
            if (clist.get(i).getId().equals(mb.getId()))
                return true;
        }
        return false;
    }

    private boolean findinnews(MGObjectBean mb) {
        for (int i = 0; i < newsidlist.size(); i++) {
            if (newsidlist.get(i).equals(mb.getId()))
                return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_follow_iv:
                // Both casts rely on getView having set the two tags as Integers before any tap.
                int isfollow = (int) v.getTag(R.id.tag_first);
                int p = (int) v.getTag(R.id.tag_second);
                // State 0 means not followed, so the tap sends what=1 with arg1 set to the row
                // position, and otherwise sends what=0. For example, tapping an unfollowed icon on
                // row 3 sets the tag to 1, shows guanzhu_a and sends what=1, arg1=3.
                if (isfollow == 0) {
                    v.setTag(R.id.tag_first, 1);
                    v.setBackgroundResource(R.drawable.guanzhu_a);

                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = p;
                    handler.sendMessage(message);
                } else {
                    v.setTag(R.id.tag_first, 0);
                    Message message = new Message();
                    message.what = 0;
                    message.arg1 = p;
                    handler.sendMessage(message);
                    v.setBackgroundResource(R.drawable.guanzhu_b);

                }
                break;
        }
    }

}
