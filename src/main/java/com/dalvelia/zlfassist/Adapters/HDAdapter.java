/*
 * Backs a list of banners, showing each banner's title and loading its image from its URL through
 * Volley's NetworkImageView with C.gimageLoader.
 */
package com.dalvelia.zlfassist.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.BannerBean;
import com.dalvelia.zlfassist.constant.C;

import java.util.ArrayList;

public class HDAdapter extends BaseAdapter{
    private Context context;
    private ArrayList<BannerBean> lists;

    public HDAdapter(Context context, ArrayList<BannerBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be created before any banners arrive;
        // getItem still needs a non-null list.
        if (lists != null)
            return lists.size();
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View v = inflater.inflate(R.layout.item_hd_layout, null, false);
        TextView txt1 = v.findViewById(R.id.item_hd_txt);
        NetworkImageView imageView = v.findViewById(R.id.item_hd_img);

        txt1.setText(lists.get(position).getTitle());
        // Only URLs longer than 7 characters are loaded; an empty or shorter string leaves the
        // view without an image, and a null URL throws.
        if (lists.get(position).getBannerImgUrl().length() > 7) {
            imageView.setImageUrl(lists.get(position).getBannerImgUrl(), C.gimageLoader);
        }
        return v;
    }

}
