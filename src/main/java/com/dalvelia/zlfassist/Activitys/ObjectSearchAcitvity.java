/*
 * Searches one kind of object, chosen by the "objkey" extra, and shows results a page of 7 at a
 * time. The editor's search action resets page to 1, and reaching the list bottom increments it,
 * both through search(). backlistener replaces the list and builds a new adapter on page 1,
 * appends on later pages, and marks the list exhausted when fewer than 7 come back. For a
 * signed-in user (C.struserid longer than one character), an optional "keyword" extra is searched
 * at once and the followed objects are loaded into attention_List, which the adapter receives. The
 * adapter also gets mh, whose messages carry a row position in arg1 for mcattention.
 */
package com.dalvelia.zlfassist.Activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dalvelia.zlfassist.Adapters.ItemFollowsAdapter2;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.ItemFollows;
import com.dalvelia.zlfassist.constant.C;
import com.dalvelia.zlfassist.constant.VolleyManager;
import com.dalvelia.zlfassist.tools.BaseTools;
import com.dalvelia.zlfassist.tools.DropDownListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ObjectSearchAcitvity extends BasicActivity {

    private String objkey;
    private String title;
    private TextView head2_txt;
    private EditText search_txt;
    private ImageView head2_left_img;
    /**
     * Object type code sent with follow requests: media 6, writer 2, subject 3, organ 4, fund 5.
     */
    private int typeid;
    private ArrayList<ItemFollows> itemFollows_List, attention_List;
    private DropDownListView search_list;
    private ItemFollowsAdapter2 adapter;
    /**
     * One-based page index; it is sent as pageindex and compared to 1 to decide replace versus
     * append.
     */
    private int page = 1;
    private Handler mh = new Handler() {
        public void handleMessage(Message msg) {
            // What 1 takes the type-1 branch of mcattention; every other value takes the other
            // branch, with arg1 as the row index into itemFollows_List.
            if (msg.what == 1)
                mcattention(1, msg.arg1);
            else
                mcattention(0, msg.arg1);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_objectsearch);

        itemFollows_List = new ArrayList<>();
        attention_List = new ArrayList<>();

        objkey = getIntent().getStringExtra("objkey");

        head2_txt = findViewById(R.id.head2_txt);
        search_txt = findViewById(R.id.et_search_keyword);
        head2_left_img = findViewById(R.id.head2_left_img);
        switch (objkey) {
            case "media"://期刊检索
                typeid = 6;
                title = "期刊检索";
                break;
            case "writer"://人物检索
                typeid = 2;
                title = "人物检索";
                break;
            case "organ"://机构检索
                typeid = 4;
                title = "机构检索";
                break;
            case "subject"://主题检索
                typeid = 3;
                title = "主题检索";
                break;
            case "fund"://基金检索
                typeid = 5;
                title = "基金检索";
                break;
        }
        head2_txt.setText(title);
        search_txt.setHint("请输入关键字检索");
        head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
        head2_left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        search_txt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Only acts when a KeyEvent is present; returning false lets the editor still run
                // its default handling.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null) {
                        hideKeyboard();
                        customProgressDialog.show();
                        page = 1;
                        search();
                    }
                }
                return false;
            }
        });
        search_list = findViewById(R.id.search_list);
        search_list.setOnBottomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the next page; the response appends to the list instead of replacing
                // it.
                page = page + 1;
                search();
            }
        });
        search_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Only writer, organ, subject and fund rows open the detail screen; media and area
                // rows do nothing.
                switch (objkey) {
                    case "media":
                        break;
                    case "area":

                        break;
                    case "writer":
                    case "organ":
                    case "subject":
                    case "fund":
                        ItemFollows item = itemFollows_List.get(position);
                        intent.setClass(ObjectSearchAcitvity.this, ZKFollowinfoMainActivity2.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("item", item);
                        intent.putExtra("info", bundle);
                        // Flag 1 tells the detail screen it was opened from search.
                        intent.putExtra("flag", 1);// 检索标记
                        ObjectSearchAcitvity.this.startActivity(intent);
                        break;
                }

            }
        });
        // Without a signed-in user id, neither the preset keyword search nor the followed-list
        // load runs.
        if (C.struserid.length() > 1) {
            String strkeyword = getIntent().getStringExtra("keyword");
            if (strkeyword != null) {
                search_txt.setText(strkeyword);
                search();
            }

            getattention();
        }

    }

    //隐藏软键盘
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only while the input method reports itself active, using the search
        // field's window token.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(search_txt.getWindowToken(), 0);
        }

    }

    Response.Listener<String> mcattentionlistener = new Response.Listener<String>() {
        @Override
        public void onResponse(String str) {
            // Any response closes the progress dialog.
            if (customProgressDialog != null && customProgressDialog.isShowing()) {
                customProgressDialog.dismiss();
            }

        }
    };

    private void mcattention(int type, int position) {
        netgparams = new LinkedHashMap<String, String>();
        netgparams.put("userid", C.struserid);
        // Type 1 adds the object type, empty follow counts and the machine code; any other type
        // sends only the user id and object id. Example: what 1 with arg1 3 on the writer screen
        // sends row 3's id with objecttype 2.
        if (type == 1) {
            netgparams.put("objectid", itemFollows_List.get(position).getId());
            netgparams.put("objecttype", typeid + "");
            netgparams.put("curfwcount", "");
            netgparams.put("curbycount", "");
            netgparams.put("machinecode", C.strmachinecode);
        } else {
            netgparams.put("objectid", itemFollows_List.get(position).getId());
        }

    }

    //关注列表
    Response.Listener<String> attbacklistener = new Response.Listener<String>() {
        @Override
        public void onResponse(String str) {
            try {
                // The list is cleared before parsing, so a parse failure leaves it empty rather
                // than stale.
                attention_List.clear();
                attention_List = ItemFollows.formList(str);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void getattention() {
        netgparams = new LinkedHashMap<String, String>();
        netgparams.put("userId", C.struserid);
        netgparams.put("pageindex", "1");
        // Page 1 with size 999 fetches the followed objects in one request.
        netgparams.put("pagesize", "999");
        netgparams.put("timeSpan", System.currentTimeMillis() / 1000 + "");
        netgparams.put("versionCheck", "0");
        Map<String, String> params = new LinkedHashMap<>();
        params.put("param", BaseTools.getparamjsonstr(netgparams));
        params.put("sign", BaseTools.getsignstr("getattentionobjects", netgparams));
        VolleyManager.requestVolley(params, "https://api.example/api/app/appusercenter/getattentionobjects", Request.Method.POST, attbacklistener, C.errorListener, C.mQueue);
    }

    //搜索
    Response.Listener<String> backlistener = new Response.Listener<String>() {
        @Override
        public void onResponse(String str) {
            // The dialog is closed before parsing, so it closes even when the body cannot be
            // parsed.
            if (customProgressDialog != null && customProgressDialog.isShowing()) {
                customProgressDialog.dismiss();
            }
            try {
                ArrayList<ItemFollows> result_List = ItemFollows.formList(str);

                if (page == 1) {
                    itemFollows_List.clear();
                    itemFollows_List.addAll(result_List);
                    // Page 1 builds a new adapter over the same itemFollows_List, passing the
                    // current attention_List so rows can show follow state.
                    adapter = new ItemFollowsAdapter2(ObjectSearchAcitvity.this, itemFollows_List, mh, attention_List, null);
                    search_list.setAdapter(adapter);
                } else {
                    itemFollows_List.addAll(result_List);
                    adapter.notifyDataSetChanged();

                }
                // The threshold matches the requested page size of 7. Example: page 2 returns 4
                // items, so the list stops asking for more.
                if (result_List.size() < 7) {
                    search_list.setHasMore(false);
                }
                // Called on every page so the list can trigger the next bottom load.
                search_list.onBottomComplete();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void search() {
        // The dialog shows on every page load, and backlistener dismisses it.
        customProgressDialog.show();
        netgparams = new LinkedHashMap<String, String>();
        netgparams.put("object", objkey);
        // The keyword is trimmed; pageindex comes from the shared page field, and pagesize must
        // stay at 7 to match the end-of-results check in backlistener.
        netgparams.put("keyword", search_txt.getText().toString().trim());
        netgparams.put("domainId", "");
        netgparams.put("pageindex", page + "");
        netgparams.put("pagesize", "7");
        netgparams.put("userId", C.struserid);
        netgparams.put("timeSpan", System.currentTimeMillis() / 1000 + "");

        Map<String, String> params = new LinkedHashMap<>();
        params.put("param", BaseTools.getparamjsonstr(netgparams));
        params.put("sign", BaseTools.getsignstr("androidversioncheck", netgparams));

    }
}
