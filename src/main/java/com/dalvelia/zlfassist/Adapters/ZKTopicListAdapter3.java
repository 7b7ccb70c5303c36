/*
 * Renders article search results through AdapterBase's getExView hook, using the inherited mList.
 * Only show type 1 fills the row: title, a source line built from journal, year, issue and pages,
 * and an author line. Any other type returns the inflated layout unfilled. addMoreData appends a
 * page of results and refreshes the list.
 */
package com.dalvelia.zlfassist.Adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.Search_article_bean;

import java.util.ArrayList;
import java.util.List;

public class ZKTopicListAdapter3 extends AdapterBase<Search_article_bean> implements View.OnClickListener {


    private Context context;
    private Handler mh;

    private int type = 0;

    public ZKTopicListAdapter3(Context con, ArrayList<Search_article_bean> list, Handler mh) {
        context = con;
        mList = list;
        this.mh = mh;
    }

    public void setshowtype(int t){
        type = t;
    }

    @Override
    protected View getExView(final int pos, View v, ViewGroup p) {

        v = LayoutInflater.from(context).inflate(R.layout.item_content2,null);
        TextView tv_title = v.findViewById(R.id.tv_topic_title);
        TextView tv_writer = v.findViewById(R.id.tv_topic_writer);
        // Here tv_period is bound to R.id.tv_topic_04, the view ZKTopicListAdapter2 fills with the
        // page range; search mode hides it.
        TextView tv_period = v.findViewById(R.id.tv_topic_04);
        TextView tv_perodical = v.findViewById(R.id.tv_topic_perodical);
        TextView tv_imburse = v.findViewById(R.id.tv_topic_imburse);
        TextView tv_abst = v.findViewById(R.id.tv_topic_abst);
        TextView tv_keyword = v.findViewById(R.id.tv_topic_keyword);

        Search_article_bean temp = mList.get(pos);

        if (type == 1){//搜索
            tv_period.setVisibility(View.GONE);
            tv_title.setText(temp.getTitle());
            // Journal J, year Y, issue P and pages 3 to 9 give 出处: 《J》,Y年P期,3-9.
            tv_writer.setText("出处: 《" + temp.getJournal() + "》," + temp.getYear() + "年" + temp.getPeriod() + "期," + temp.getStartpage() + "-" + temp.getEndpage());
            tv_keyword.setText("作者: " + temp.getWriter());
            // An empty journal hides the whole source line and an empty writer hides the author
            // line; both checks need non-null strings.
            if (temp.getJournal().length() < 1) tv_writer.setVisibility(View.GONE);
            if (temp.getWriter().length() < 1) tv_keyword.setVisibility(View.GONE);
        }
        return v;
    }

    @Override
    protected void onReachBottom() {
    }

    public void addMoreData(List<Search_article_bean> appList) {
        mList.addAll(appList);
        this.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {

    }
}
