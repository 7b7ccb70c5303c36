/*
 * Lists the entries of the shared C.bbs list through HDAdapter and opens WebPageActivity for a
 * tapped row. The link follows the same rule as the banner pager: an outer URL longer than five
 * characters gets "&uid=" plus the current user id, otherwise an article detail address is built
 * from the entry's id.
 */
package com.dalvelia.zlfassist.Fragments;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalvelia.zlfassist.Activitys.WebPageActivity;
import com.dalvelia.zlfassist.Adapters.HDAdapter;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.constant.C;

/**
 * 活动
 */
public class HDFragment extends Fragment {
    private ListView hdlist;
    private HDAdapter adp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.hd_fragment,container,false);
        hdlist= v.findViewById(R.id.hdlist);
        // C.bbs is both the adapter's data and what the click handler reads, so row i matches
        // C.bbs.get(i) only while the list keeps the same contents and order.
        adp = new HDAdapter(getContext(), C.bbs);
        hdlist.setAdapter(adp);

        hdlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                 String url =C.bbs.get(i).getBannerContentOutUrl();
                Intent intent = new Intent(getActivity(), WebPageActivity.class);
                // URLs of five characters or fewer fall back to the id-based article detail
                // address.
                if (url.length()> 5) {
                    intent.putExtra("url_add", url + "&uid=" + C.struserid);
                } else {
                    intent.putExtra("url_add", "http://journal.example/Qikan/App/ArticleDetail?id=" +C.bbs.get(i).getId());
                }
                startActivity(intent);
            }
        });
        return  v;
    }
}
