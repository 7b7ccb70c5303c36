/*
 * Renders ZKTopic rows through getExView, the hook declared by AdapterBase, using the inherited
 * mList. Each row shows title, author, organisation and page range; in show type 2 a delete icon
 * also appears. Taps on that icon are not handled here but forwarded to the owner's Handler as
 * message what=3 with the row position in arg1. Callers set the mode with setshowtype and append
 * pages of data with addMoreData.
 */
package com.dalvelia.zlfassist.Adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.ZKTopic;
import com.dalvelia.zlfassist.tools.BaseTools;

import java.util.ArrayList;
import java.util.List;

public class ZKTopicListAdapter2 extends AdapterBase<ZKTopic> implements View.OnClickListener {


    private Context context;
    private Handler mh;

    /**
     * Starts at 0; only the value 2 changes rendering, by showing the delete icon.
     */
    private int type = 0;

    public ZKTopicListAdapter2(Context con, ArrayList<ZKTopic> topics, Handler mh) {
        context = con;
        mList = topics;
        this.mh = mh;
    }

    public void setshowtype(int t) {
        type = t;
    }

    @Override
    protected View getExView(final int pos, View v, ViewGroup p) {

        // A new row is inflated on each call, replacing the passed view.
        v = LayoutInflater.from(context).inflate(R.layout.item_content2, null);
        TextView tv_title = v.findViewById(R.id.tv_topic_title);
        TextView tv_writer = v.findViewById(R.id.tv_topic_writer);
        TextView tv_period = v.findViewById(R.id.tv_topic_perodical);
        TextView tv_imburse = v.findViewById(R.id.tv_topic_imburse);
        TextView tv_abst = v.findViewById(R.id.tv_topic_abst);
        TextView tv_keyword = v.findViewById(R.id.tv_topic_keyword);
        TextView tv_04 = v.findViewById(R.id.tv_topic_04);

        ImageView delimg = v.findViewById(R.id.item_del);
        // The position is stored as the tag so the single shared onClick can tell which row's icon
        // was tapped.
        delimg.setTag(pos);
        delimg.setOnClickListener(this);

        // Only type 2 touches the icon's visibility; other types keep the layout's setting.
        if (type == 2) {
            delimg.setVisibility(View.VISIBLE);
        }

        ZKTopic topic = mList.get(pos);

        tv_title.setText(topic.getTitleC());

        String writer = BaseTools.formContent(topic.getShowwriter());
        String organ = BaseTools.formContent(topic.getShoworgan());

        tv_writer.setText("作者: " + writer);
        tv_keyword.setText("机构: " + organ);
        tv_04.setText(topic.getBeginpage() + "-" + topic.getEndpage());

        // Values shorter than two characters count as empty: the author text is cleared but its
        // line keeps its space, while the organisation line is removed with GONE.
        if (writer.length() < 2) tv_writer.setText("");
        if (organ.length() < 2) tv_keyword.setVisibility(View.GONE);

        return v;
    }

    @Override
    protected void onReachBottom() {
    }

    public void addMoreData(List<ZKTopic> appList) {
        // Appends to the same list the rows read from, then refreshes so the new rows are drawn.
        mList.addAll(appList);
        this.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.item_del) {
            // Unboxes the Integer stored by setTag(pos).
            int pos = (int) view.getTag();
            Message msg = new Message();
            // The receiving Handler decides what the what=3 message does with the position in
            // arg1.
            msg.what = 3;
            msg.arg1 = pos;
            mh.sendMessage(msg);
        }
    }
}
