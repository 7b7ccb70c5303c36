/*
 * Shows a list of search-field labels and hands the tapped row's index back to the caller as the
 * activity result, then closes. Rows are built from srhstr in array order, so the returned
 * position is an index into srhstr.
 */
package com.dalvelia.zlfassist.Activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.dalvelia.zlfassist.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Dlg1Activity extends Activity {

    private String[] srhstr = {"任意字段", "题名或关键词", "题名", "关键词", "文摘", "作者",
            "第一作者", "机构", "刊名", "分类号", "参考文献", "作者简介", "基金资助",
            "栏目信息"
    };
    /**
     * Has the same length (14) and order as srhstr, so index i pairs the label srhstr[i] with the
     * code srhstrkey[i].
     */
    private String[] srhstrkey = {"U", "M", "T", "K", "R", "A", "F", "S", "J", "C", "Y", "Z", "I", "L"};
    private ListView dlg1list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dlg1);

        List<Map<String, Object>> maps = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < srhstr.length; i++) {
            // Each row is a one-entry map under the key "name", which the SimpleAdapter's from
            // array binds to android.R.id.text1.
            Map<String, Object> map = new LinkedHashMap();
            map.put("name", srhstr[i]);
            maps.add(map);
        }
        dlg1list = findViewById(R.id.dlg1list);
        SimpleAdapter adapter = new SimpleAdapter(
                this,
                maps,
                android.R.layout.simple_list_item_1,
                new String[]{"name"},
                new int[]{android.R.id.text1});
        dlg1list.setAdapter(adapter);
        dlg1list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent it = new Intent();
                // The extra is the zero-based row position; for example, tapping the third row,
                // 题名, returns cid 2. Result code 1 is used rather than RESULT_OK (-1), so callers
                // must test for 1.
                it.putExtra("cid", position);
                setResult(1, it);
                finish();
            }
        });
    }
}
