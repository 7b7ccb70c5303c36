/*
 * Shows banner entries as ViewPager pages: each page inflates a banner layout, loads the entry's
 * image through the shared C.gimageLoader and, on tap, opens WebPageActivity with a "url_add"
 * extra. Pages are keyed by the View itself, so instantiateItem adds the view to the container and
 * returns it, isViewFromObject compares by identity, and destroyItem removes that same object.
 */
package com.dalvelia.zlfassist.Adapters;

import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.NetworkImageView;
import com.dalvelia.zlfassist.Activitys.WebPageActivity;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.BannerBean;
import com.dalvelia.zlfassist.constant.C;

import java.util.ArrayList;

public class ViewAdapter extends PagerAdapter {
    /**
     * The caller's list is kept by reference; a null list reports zero pages.
     */
    private ArrayList<BannerBean> imgIds;// 每一个视图的轮播数据
    private Context mContext;

    public ViewAdapter(Context context,ArrayList<BannerBean> imgIds) {
        super();
        this.mContext = context;
        this.imgIds = imgIds;
    }

    @Override
    public int getCount() {
        return imgIds == null ? 0 : imgIds.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    // 将position所对应的view加入到viewpager中
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.padapter_main_banner,null);
        NetworkImageView im = view.findViewById(R.id.img_main_banner_content);
        // Maps the pager position onto the list; because getCount returns the list size, position
        // 2 of a three-entry list stays 2.
        int index = position % imgIds.size();
        // Image URLs of seven characters or fewer are not loaded, so the view keeps what the
        // layout sets.
        if(imgIds.get(index).getBannerImgUrl().length() > 7){
            im.setImageUrl(imgIds.get(index).getBannerImgUrl(), C.gimageLoader);
        }

        im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time, so the link comes from the list as it is when tapped.
                int index = position % imgIds.size();
                Intent intent = new Intent(mContext, WebPageActivity.class);
                // An outer URL longer than five characters gets the current user id appended as
                // "&uid=", which expects the stored URL to already carry a query; otherwise an
                // article detail address is built from the banner id.
                if (imgIds.get(index).getBannerContentOutUrl().length() > 5) {
                    intent.putExtra("url_add", imgIds.get(index).getBannerContentOutUrl() + "&uid=" + C.struserid);
                } else {
                    intent.putExtra("url_add", "http://journal.example/Qikan/App/ArticleDetail?id=" + imgIds.get(index).getId());
                }
                mContext.startActivity(intent);
            }
        });

        // PagerAdapter does not attach the view itself; destroyItem later removes the object
        // returned here.
        container.addView(view);
        return view;
    }

    // 把position所对应的view从viewpager中移除
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
