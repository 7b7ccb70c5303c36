/*
 * Builds journal rows from mList, inherited from AdapterBase, showing name, sponsor, ISSN and CN
 * numbers, publication period, a red-highlighted work count, a row of range tags and a cover
 * loaded from the item's journalimage URL. Rows have no click handling here, and addMoreData
 * appends further results.
 */
package com.dalvelia.zlfassist.Adapters;

import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.ItemFollows;
import com.dalvelia.zlfassist.constant.C;

import java.util.List;

public class ItemFollowsAdapter4 extends AdapterBase<ItemFollows>{
    private Context context;
    private List<ItemFollows> followList;
    private List<String> newsidlist;
    private Handler handler;

    public ItemFollowsAdapter4(Context context, List<ItemFollows> mList, Handler handler,
                               List<ItemFollows> followList, List<String> newsidlist) {
        this.context = context;
        this.mList = mList;
        this.handler = handler;
        this.followList = followList;
        this.newsidlist = newsidlist;
    }

    /**
     * Adds to the same list object the caller passed in, then refreshes the rows.
     */
    public void addMoreData(List<ItemFollows> list) {
        this.mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected void onReachBottom() {

    }

    @Override
    protected View getExView(int position, View convertView,
                             ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.item_follows4, null);
        TextView txt1 = v.findViewById(R.id.tv_follow_txt1);
        TextView txt2 = v.findViewById(R.id.tv_follow_txt2);
        TextView txt3 = v.findViewById(R.id.tv_follow_txt3);
        TextView txt4 = v.findViewById(R.id.tv_follow_txt4);
        TextView txt5 = v.findViewById(R.id.tv_follow_txt5);
        TextView txt6 = v.findViewById(R.id.tv_follow_txt6);
        LinearLayout lv = v.findViewById(R.id.tv_follow_lv);
        NetworkImageView img = v.findViewById(R.id.newlist_niv);//期刊封面

        String text = "作品数:" + mList.get(position).getZkfwcount()
                + " " + "被引量:" + mList.get(position).getBycount();

        txt1.setText(mList.get(position).getName());
        txt2.setText("主办单位：" + mList.get(position).getAbout());
        // Values shorter than 2 characters, the empty string included, show 暂无 instead, and a null
        // value throws.
        if (mList.get(position).getIssn().length() < 2) {
            txt3.setText("ISSN号：暂无");
        } else {
            txt3.setText("ISSN号：" + mList.get(position).getIssn());

        }
        if (mList.get(position).getCnno().length() < 2) {
            txt4.setText("CN号：暂无");
        } else {
            txt4.setText("CN号：" + mList.get(position).getCnno());
        }
        txt5.setText("出版周期：" + mList.get(position).getPeriodicaltype());

        // This is the same span as in the text built above, running from index 4, just past
        // "作品数:", to the space before 被引量. Count 7 with citations 30 colours only the "7" at index
        // 4.
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(0xFFFF0000), 4, text.indexOf(" 被引量"),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        txt6.setText(span);
        // An empty range string splits to a single empty element and hides the tag bar while
        // keeping its space; otherwise each comma-separated value becomes a bordered chip, so
        // "x,y" gives two.
        String[] tags = mList.get(position).getListLngrangeid().split(",");
        if (tags[0].equals("")) {
            lv.setVisibility(View.INVISIBLE);
        } else {
            for (int i = 0; i < tags.length; i++) {
                TextView txtt = new TextView(context);
                txtt.setText(tags[i]);
                txtt.setTextSize(9);
                txtt.setTextColor(context.getResources().getColor(R.color.main_color1));
                txtt.setBackgroundResource(R.drawable.textview_border);

                lv.addView(txtt);
            }
        }
        // The URL is the item's journalimage, as SearchActivity3 (this adapter's only user) reads it
        // from the journal search reply.
        img.setImageUrl(mList.get(position).getJournalimage(), C.gimageLoader);
        return v;
    }

}
