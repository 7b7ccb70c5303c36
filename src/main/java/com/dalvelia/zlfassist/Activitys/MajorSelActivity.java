/*
 * Lists majors read from the majors string-array resource and, when one is tapped, returns it to
 * the caller with result code 1 and closes. Each resource entry has the form code|name; the code
 * goes into ids and the name into names at the same index, so one list position maps to both.
 */
package com.dalvelia.zlfassist.Activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dalvelia.zlfassist.R;

import java.util.ArrayList;

/**
 * 选择专业：返回 resultCode 1，extras txt（专业名称）、id（专业代码）
 */
public class MajorSelActivity extends BasicActivity {
    private ListView majorsel_list;
    private ArrayList<String> ids = new ArrayList<String>();
    private ArrayList<String> names = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_major_sel);
        for (String s : getResources().getStringArray(R.array.majors)) {
            // split takes a regex, so the pipe is escaped; every entry needs a pipe, or a[1]
            // throws.
            String[] a = s.split("\\|");
            ids.add(a[0]);
            names.add(a[1]);
        }
        majorsel_list = findViewById(R.id.majorsel_list);
        // The adapter shows only names; ids is read back by the clicked position.
        majorsel_list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        majorsel_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("txt", names.get(position));
                intent.putExtra("id", ids.get(position));
                setResult(1, intent);
                finish();
            }
        });
    }
}
