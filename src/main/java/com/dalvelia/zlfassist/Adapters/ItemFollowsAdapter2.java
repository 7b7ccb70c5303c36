/*
 * Builds rows for followed items of several kinds (writer, media, organ, subject, fund, area) and
 * picks the text fields by the item's type string. Media rows also get a red-highlighted work
 * count, a row of range tags and a cover image built from the item's gch code. Each follow icon
 * carries a 0/1 state in tag_first and the row position in tag_second, and a tap flips the state
 * and posts a Message to the handler. Rows come from mList, inherited from AdapterBase, and
 * addMoreData appends to it.
 */
package com.dalvelia.zlfassist.Adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.ItemFollows;
import com.dalvelia.zlfassist.constant.C;

import java.util.List;

public class ItemFollowsAdapter2 extends AdapterBase<ItemFollows> implements View.OnClickListener {
    private Context context;
    private List<ItemFollows> followList;
    private List<String> newsidlist;
    private Handler handler;

    public ItemFollowsAdapter2(Context context, List<ItemFollows> mList, Handler handler,
                               List<ItemFollows> followList, List<String> newsidlist) {
        this.context = context;
        this.mList = mList;
        this.handler = handler;
        this.followList = followList;
        this.newsidlist = newsidlist;
    }

    /**
     * Appends in place to the list passed to the constructor, so the caller's list grows too, and
     * then refreshes the rows.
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
        View v = inflater.inflate(R.layout.item_follows2, null);
        TextView txt1 = v.findViewById(R.id.tv_follow_txt1);
        TextView txt2 = v.findViewById(R.id.tv_follow_txt2);
        TextView txt3 = v.findViewById(R.id.tv_follow_txt3);
        TextView txt4 = v.findViewById(R.id.tv_follow_txt4);
        TextView txt5 = v.findViewById(R.id.tv_follow_txt5);
        TextView txt6 = v.findViewById(R.id.tv_follow_txt6);
        LinearLayout lv = v.findViewById(R.id.tv_follow_lv);
        NetworkImageView img = v.findViewById(R.id.newlist_niv);//期刊封面
        //给关注图标添加状态码，并和列表位置绑定
        ImageView guanzhuimg = v.findViewById(R.id.tv_follow_iv);
        ImageView newimg = v.findViewById(R.id.tv_follow_newimg);
        guanzhuimg.setOnClickListener(this);
        //默认状态未关注
        guanzhuimg.setTag(R.id.tag_first, 0);
        guanzhuimg.setTag(R.id.tag_second, position);

        ItemFollows item = mList.get(position);

        img.setVisibility(View.GONE);
        txt1.setText(item.getName());

        // Type strings map to codes 0 to 5. An unknown or differently cased string gives -1, which
        // leaves txt2 to txt6 with the layout's text, and a null type throws in the switch.
        String followType = item.getType();
        int  type;
        //给不同的模块添加不同的数据
        switch (followType) {
            case "writer":   //模块作者
                type = 1;
                break;
            case "media":    //模块期刊
                type = 0;
                break;
            case "organ":      //模块机构
                type = 2;
                break;
            case "subject":    //模块主题
                type = 3;
                break;
            case "fund":    //科研基金
                type = 4;
                break;
            case "area":    //模块地区
                type = 5;
                break;
            default:
                type = -1;
                break;
        }

        switch (type) {
            case 0:
                // The span starts at index 4, just past the four-character prefix, and ends at the
                // space before the citation label. For example, count 12 with citations 5 gives
                // "作品数:12 被引量:5", and only "12" (index 4 up to 6) turns red.
                String text = "作品数:" + mList.get(position).getZkfwcount()
                        + " " + "被引量:" + mList.get(position).getBycount();
                SpannableString span = new SpannableString(text);
                span.setSpan(new ForegroundColorSpan(0xFFFF0000), 4, text.indexOf(" 被引量"),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                txt2.setText(span);
                txt3.setText("主办单位：" + mList.get(position).getAbout());
                txt4.setText("ISSN号：" + mList.get(position).getIssn());
                txt5.setText("CN号：" + mList.get(position).getCnno());
                txt6.setText("出版周期：" + mList.get(position).getPeriodtype());
                // Splitting an empty string yields one empty element, so an empty tags[0] means
                // there are no tags and the bar is made INVISIBLE while keeping its space.
                // Otherwise "a,b" adds two small bordered chips.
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
                img.setVisibility(View.VISIBLE);
                // The lowercased gch code serves as both the folder and the file name of the
                // cover, so gch "ABC" gives .../qk/abc/abc.jpg; a null gch throws.
                String url = "http://image.dalvelia.com/vip1000/qk/" + item.getGch().toLowerCase() + "/" +
                        item.getGch().toLowerCase() + ".jpg";
                img.setImageUrl(url, C.gimageLoader);
                break;
            case 1:
                txt2.setText("供职单位：" + item.getAbout());
                txt3.setText("作品数： " + item.getZkfwcount() + "  被引量: "
                        + item.getBycount() + "  H指数: " + item.getHindex());
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                txt2.setText("作品数： " + item.getZkfwcount() + "  被引量: "
                        + item.getBycount() + "  H指数: " + item.getHindex());
                txt3.setText("发文主题：" + item.getSubject());
                break;
        }
        //有关注列表时显示为已关注
        if (followList != null) {
            guanzhuimg.setTag(R.id.tag_first, 1);
            guanzhuimg.setBackgroundResource(R.drawable.guanzhu_a);
        }

        //不显示新图标
        newimg.setVisibility(View.GONE);
        return v;
    }

    private boolean findin(ItemFollows ite) {
        for (int i = 0; i < followList.size(); i++) {
            if (followList.get(i).equals(ite))
                return true;
        }
        return false;
    }

    private boolean findinnews(ItemFollows mb) {
        for (int i = 0; i < newsidlist.size(); i++) {
            if (newsidlist.get(i).equals(mb.getId()))
                return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while C.struserid holds at most one character, so no message is sent
        // and the tag stays unchanged.
        if (C.struserid.length() <= 1)
            return;
        switch (v.getId()) {
            case R.id.tv_follow_iv:
                int isfollow = (int) v.getTag(R.id.tag_first);
                int p = (int) v.getTag(R.id.tag_second);
                // A tap updates only the tag, never the background. The handler receives what=1
                // when the state was 0 and what=0 otherwise, with arg1 set to the row position.
                if (isfollow == 0) {
                    v.setTag(R.id.tag_first, 1);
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
                }
                break;
        }
    }
}
