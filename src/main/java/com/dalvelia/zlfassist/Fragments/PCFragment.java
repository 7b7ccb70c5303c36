/*
 * Runs the personal-center screen: on every resume it switches between a logged-out and a
 * logged-in layout and, for a logged-in user, sends several signed POST requests whose listeners
 * fill in the counts, balance, unread-message icon, certification badge and VIP package state.
 * Each request builds an ordered map of userId, timeSpan and versionCheck, then wraps it as a
 * "param" JSON string plus a "sign" from BaseTools, and sends it through VolleyManager on
 * C.mQueue. The listeners write their results both into views and into static fields of C, and the
 * shared click listener reads some of them back, for example C.vippackagelist. One click listener
 * routes every tap, sending callers without a usable user id to PhoneLoginActivity. An unbind
 * dialog posts an unbinding request and, on success, reloads the user info.
 */
package com.dalvelia.zlfassist.Fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dalvelia.zlfassist.Activitys.AboutusActivity;
import com.dalvelia.zlfassist.Activitys.AttTopicListActivity;
import com.dalvelia.zlfassist.Activitys.BuyVipActivity;
import com.dalvelia.zlfassist.Activitys.ChongzhiActivity;
import com.dalvelia.zlfassist.Activitys.FeedbackActivity;
import com.dalvelia.zlfassist.Activitys.HelpActivity;
import com.dalvelia.zlfassist.Activitys.MSGListPageActivity;
import com.dalvelia.zlfassist.Activitys.MyDownloadActivity;
import com.dalvelia.zlfassist.Activitys.MyVipListActivity;
import com.dalvelia.zlfassist.Activitys.OrderReadActivity;
import com.dalvelia.zlfassist.Activitys.PCSetActivity;
import com.dalvelia.zlfassist.Activitys.PayListActivity;
import com.dalvelia.zlfassist.Activitys.PhoneLoginActivity;
import com.dalvelia.zlfassist.Activitys.ReadHistoryActivity;
import com.dalvelia.zlfassist.Activitys.RegisterActivity;
import com.dalvelia.zlfassist.Activitys.SearchHistoryActivity2;
import com.dalvelia.zlfassist.Activitys.UserBundleActivity2;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.VipPackage;
import com.dalvelia.zlfassist.constant.C;
import com.dalvelia.zlfassist.constant.VolleyManager;
import com.dalvelia.zlfassist.tools.BaseTools;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Views are looked up in setUi from onCreateView, which runs before onResume, so every view field
 * is set before setPInfo or any response listener touches it.
 */
public class PCFragment extends Fragment{
    private TextView attention_txt,collect_txt,order_txt, pc_txt14, pc_txt15,pc_txt16, pc_btn10;
    private View pc_layout_1, pc_layout_2,pc_btn1,pc_btn2,pc_btn3,pc_btn4,pc_btn5,pc_btn6,pc_btn7,pc_btn8,pc_btn9, pc_btn11, pc_btn12, pc_btn13, pc_btn14,pc_btn16,pc_btn18,pc_btn20;
    private ImageView pc_btn15, pc_btn17,pc_btn19, pc_crimg;
    private ImageView pc_flw1;
    private ImageView pc_flw2;
    private ImageView pc_flw3;
    /**
     * A shared field that several request builders reassign just before use; each builder fills it
     * and reads it back within the same call.
     */
    private Map<String,String> netgparams;
    private View login_ll;
    /**
     * Routes every tap by view id. A user id longer than one character counts as logged in here;
     * otherwise the target becomes PhoneLoginActivity. Several cases first check C.strusernatureId
     * and, for "1" or "2", only show a toast saying the feature is not available to institution
     * users.
     */
    private View.OnClickListener uiclick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.pc_btn1:
                    //我的搜索记录

                    //判断用户类型是否能使用该功能
                    if(C.strusernatureId.equals("1")||C.strusernatureId.equals("2"))
                    {
                        Toast.makeText(getContext(),"机构用户暂无法使用该功能",Toast.LENGTH_SHORT).show();
                    }else {
                        Intent  hisintent;
                        // For example, an id of "0" has length 1, so it fails this test and the
                        // user is sent to log in instead of to the search history.
                        if(C.struserid.length()>1) {
                             hisintent=new Intent(getActivity(), SearchHistoryActivity2.class);

                        }else{
                            hisintent=new Intent(getActivity(), PhoneLoginActivity.class);
                        }
                        startActivity(hisintent);
                    }
                    break;
                case R.id.pc_btn2:
                    //文章收藏

                    //判断用户类型是否能使用该功能
                    if(C.strusernatureId.equals("1")||C.strusernatureId.equals("2"))
                    {
                        Toast.makeText(getContext(),"机构用户暂无法使用该功能",Toast.LENGTH_SHORT).show();
                    }else {
                        Intent  collect1intent;
                        if(C.struserid.length()>1) {
                             // Article favourites and followed journals (pc_btn3) open the same
                             // list activity; only the "title" and "objkey" extras differ
                             // ("article" here, "media" there).
                             collect1intent=new Intent(getActivity(), AttTopicListActivity.class);
                            collect1intent.putExtra("title", "文章收藏");
                            collect1intent.putExtra("objkey", "article");
                        }else{
                            collect1intent=new Intent(getActivity(), PhoneLoginActivity.class);
                        }
                        startActivity(collect1intent);
                    }
                    break;
                case R.id.pc_btn3:
                    //关注期刊

                    //判断用户类型是否能使用该功能
                    if(C.strusernatureId.equals("1")||C.strusernatureId.equals("2"))
                    {
                        Toast.makeText(getContext(),"机构用户暂无法使用该功能",Toast.LENGTH_SHORT).show();
                    }else {
                       Intent  mediaintent;
                       if(C.struserid.length()>1) {
                           mediaintent=new Intent(getActivity(), AttTopicListActivity.class);
                               mediaintent.putExtra("title","关注期刊");
                               mediaintent.putExtra("objkey","media");
                       }else{
                           mediaintent=new Intent(getActivity(), PhoneLoginActivity.class);
                       }
                        startActivity(mediaintent);
                    }
                    break;
                case R.id.pc_btn4:
                    //我的下载

                    Intent myfintent;
                    // Downloads need a login but, unlike the cases above, are not blocked by user
                    // nature.
                    if(C.struserid.length()>1) {
                        myfintent=new Intent(getActivity(), MyDownloadActivity.class);
                    }else{
                        myfintent=new Intent(getActivity(), PhoneLoginActivity.class);
                    }
                    startActivity(myfintent);
                    break;
                case R.id.pc_btn5:
                    //帮助
                    Intent helpintent=new Intent(getActivity(), HelpActivity.class);
                    // Help needs neither a login nor a user-nature check.
                    startActivity(helpintent);
                    break;
                case R.id.pc_btn6:
                    Intent payintent;
                    if(C.struserid.length()>1) {
                         payintent=new Intent(getActivity(), PayListActivity.class);
                    }else{
                         payintent=new Intent(getActivity(), PhoneLoginActivity.class);
                    }
                    startActivity(payintent);
                    break;
                case R.id.pc_btn7:
                    Intent aboutusintent=new Intent(getActivity(), AboutusActivity.class);
                    startActivity(aboutusintent);
                    break;
                case R.id.pc_btn8:
                    //我的阅读记录

                    //判断用户类型是否能使用该功能
                    if(C.strusernatureId.equals("1")||C.strusernatureId.equals("2"))
                    {
                        Toast.makeText(getContext(),"机构用户暂无法使用该功能",Toast.LENGTH_SHORT).show();
                    }else {
                        Intent  readhisintent;
                        if(C.struserid.length()>1) {
                           // Both branches call startActivity themselves, which has the same
                           // effect as the single call that follows the if/else in the other
                           // cases.
                           readhisintent=new Intent(getActivity(), ReadHistoryActivity.class);
                            startActivity(readhisintent);
                        }else{
                            readhisintent=new Intent(getActivity(), PhoneLoginActivity.class);
                            startActivity(readhisintent);
                        }
                    }
                    break;
                case R.id.pc_btn9:
                    //预购列表

                    //判断用户类型是否能使用该功能
                    if(C.strusernatureId.equals("1")||C.strusernatureId.equals("2"))
                    {
                        Toast.makeText(getContext(),"机构用户暂无法使用该功能",Toast.LENGTH_SHORT).show();
                    }else {
                        Intent  readhisintent;
                        if(C.struserid.length()>1) {
                            readhisintent=new Intent(getActivity(), OrderReadActivity.class);

                        }else{
                            readhisintent=new Intent(getActivity(), PhoneLoginActivity.class);
                        }
                        startActivity(readhisintent);
                    }
                    break;
                case R.id.pc_btn11:
                    Intent feedintent=new Intent(getActivity(), FeedbackActivity.class);
                    startActivity(feedintent);
                    break;
                case R.id.pc_btn12:
                    Intent ppintent;
                    if(C.struserid.length()>1) {
                         ppintent=new Intent(getActivity(), ChongzhiActivity.class);
                        // Hands over the balance text exactly as displayed, such as "    3.50 元"
                        // after the balance response, or "0.00元" as setPInfo sets it for a user id
                        // of "0".
                        ppintent.putExtra("yue",pc_txt14.getText().toString());
                    }else{
                         ppintent=new Intent(getActivity(), PhoneLoginActivity.class);
                    }
                    startActivity(ppintent);
                    break;
                case R.id.pc_btn13:
                    // Login and register open directly, with no checks.
                    Intent loginintent=new Intent(getActivity(), PhoneLoginActivity.class);
                    startActivity(loginintent);
                    break;
                case R.id.pc_btn14:
                    Intent registerintent=new Intent(getActivity(), RegisterActivity.class);
                    startActivity(registerintent);
                    break;
                case R.id.pc_btn15:

                    //判断用户类型是否能使用该功能
                    if(C.strusernatureId.equals("1")||C.strusernatureId.equals("2"))
                    {
                        Toast.makeText(getContext(),"机构用户暂无法使用该功能",Toast.LENGTH_SHORT).show();
                    }else {
                        Intent  bundleintent;
                        if (C.struserid.length() > 1) {
                        // pc_btn15 is made visible only when the user has no unit name of more
                        // than two characters (see userorgbacklistener), and tapping it opens the
                        // binding screen.
                        bundleintent =new Intent(getActivity(), UserBundleActivity2.class);
                        }else{
                            bundleintent =new Intent(getActivity(), PhoneLoginActivity.class);
                        }
                        startActivity(bundleintent);
                    }
                    break;
                case R.id.pc_btn16:
                    Intent setintent;
                    if(C.struserid.length()>1) {
                        setintent=new Intent(getActivity(), PCSetActivity.class);
                    }else{
                        setintent=new Intent(getActivity(), PhoneLoginActivity.class);
                    }
                    startActivity(setintent);
                    break;
                case R.id.pc_txt16:
                    // pc_txt16 shows the unit name once the user is bound, and tapping it asks
                    // whether to unbind.
                    showdlg();
                    break;
                case R.id.pc_btn17:
                    //消息提醒

                    Intent  msgintent;
                    if(C.struserid.length()>1) {
                        msgintent=new Intent(getActivity(), MSGListPageActivity.class);
                    }else{
                        msgintent=new Intent(getActivity(), PhoneLoginActivity.class);
                    }
                    startActivity(msgintent);
                    break;
                case R.id.pc_btn18:
                    //开通VIP
                    Intent  buyintent;
                    if(C.struserid.length()>1) {
                        buyintent=new Intent(getActivity(), BuyVipActivity.class);
                    }else{
                        buyintent=new Intent(getActivity(), PhoneLoginActivity.class);
                    }
                    startActivity(buyintent);
                    break;
                // Both VIP entries share this branch. C.vippackagelist is filled by
                // packagebacklistener, so an empty list (no packages, or no successful response
                // yet) leads to BuyVipActivity rather than the list of owned packages.
                case R.id.pc_btn19:
                case R.id.pc_btn20:
                    //VIP已开通列表

                    //判断是否开通vip
                    Intent  vipintent;
                    if(C.struserid.length()>1) {
                        if(C.vippackagelist.size()>0) {
                            vipintent = new Intent(getActivity(), MyVipListActivity.class);
                        }else{
                            vipintent = new Intent(getActivity(), BuyVipActivity.class);
                        }
                    }else{
                        vipintent=new Intent(getActivity(), PhoneLoginActivity.class);
                    }
                    startActivity(vipintent);
                    break;
            }
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets the status bar colour each time the view is created, so it is reapplied whenever
        // the fragment rebuilds its view.
        getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.main_red));
        View view = inflater.inflate(R.layout.pc_fragment, container, false);
        setUi(view);
       return view;
    }
    /**
     * Finds every view and attaches the one shared listener; any id that is missing from
     * R.layout.pc_fragment gives a null view, and the setOnClickListener call on it would throw.
     */
    private void setUi(View view){
        attention_txt = view.findViewById(R.id.attention_txt);
        collect_txt = view.findViewById(R.id.collect_txt);
        order_txt = view.findViewById(R.id.order_txt);
        pc_layout_1=view.findViewById(R.id.pc_layout_1);
        pc_layout_2=view.findViewById(R.id.pc_layout_2);
        pc_txt14 = view.findViewById(R.id.pc_txt14);
        pc_txt15 = view.findViewById(R.id.pc_txt15);
        pc_txt16 = view.findViewById(R.id.pc_txt16);
        pc_btn1=view.findViewById(R.id.pc_btn1);
        pc_btn2=view.findViewById(R.id.pc_btn2);
        pc_btn3=view.findViewById(R.id.pc_btn3);
        pc_btn4=view.findViewById(R.id.pc_btn4);
        pc_btn5=view.findViewById(R.id.pc_btn5);
        pc_btn6=view.findViewById(R.id.pc_btn6);
        pc_btn7=view.findViewById(R.id.pc_btn7);
        pc_btn8=view.findViewById(R.id.pc_btn8);
        pc_btn9=view.findViewById(R.id.pc_btn9);
        pc_btn11=view.findViewById(R.id.pc_btn11);
        pc_btn12=view.findViewById(R.id.pc_btn12);
        pc_btn13 = view.findViewById(R.id.pc_btn13);
        pc_btn14 = view.findViewById(R.id.pc_btn14);
        pc_btn15 = view.findViewById(R.id.pc_btn15);
        pc_btn16 = view.findViewById(R.id.pc_btn16);
        pc_btn17 = view.findViewById(R.id.pc_btn17);
        pc_btn18 = view.findViewById(R.id.pc_btn18);
        pc_btn19 = view.findViewById(R.id.pc_btn19);
        pc_btn20 = view.findViewById(R.id.pc_btn20);
        pc_crimg =view.findViewById(R.id.pc_crimg);
        pc_btn1.setOnClickListener(uiclick);
        pc_btn2.setOnClickListener(uiclick);
        pc_btn3.setOnClickListener(uiclick);
        pc_btn4.setOnClickListener(uiclick);
        pc_btn5.setOnClickListener(uiclick);
        pc_btn6.setOnClickListener(uiclick);
        pc_btn7.setOnClickListener(uiclick);
        pc_btn8.setOnClickListener(uiclick);
        pc_btn9.setOnClickListener(uiclick);
        pc_btn11.setOnClickListener(uiclick);
        pc_btn12.setOnClickListener(uiclick);
        pc_btn13.setOnClickListener(uiclick);
        pc_btn14.setOnClickListener(uiclick);
        pc_btn15.setOnClickListener(uiclick);
        pc_btn16.setOnClickListener(uiclick);
        pc_btn17.setOnClickListener(uiclick);
        pc_btn18.setOnClickListener(uiclick);
        pc_btn19.setOnClickListener(uiclick);
        pc_btn20.setOnClickListener(uiclick);
        pc_txt16.setOnClickListener(uiclick);
        pc_flw1 = view.findViewById(R.id.pc_flw1);
        pc_flw2 = view.findViewById(R.id.pc_flw2);
        pc_flw3 = view.findViewById(R.id.pc_flw3);
        // Starts three rotation animations, one per flower image, each loaded from its own anim
        // resource.
        pc_flw1.startAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.rotate_anim_fw1));
        pc_flw2.startAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.rotate_anim_fw2));
        pc_flw3.startAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.rotate_anim_fw3));
    }
    /**
     * Uses a different logged-out test from the click listener: only the exact id "0" selects the
     * logged-out layout and resets the balance and the three counters.
     */
    private  void setPInfo(){
        if(C.struserid.equals("0")){
            pc_layout_1.setVisibility(View.VISIBLE);
            pc_layout_2.setVisibility(View.GONE);
            pc_txt14.setText("0.00元");
            attention_txt.setText("0");
            collect_txt.setText("0");
            order_txt.setText("0");
        }else{
            pc_layout_1.setVisibility(View.GONE);
            pc_layout_2.setVisibility(View.VISIBLE);
            // Shows the stored user name at once; userorgbacklistener may replace it later with
            // the nickname.
            pc_txt15.setText(C.strusername);
            // Hides the unit text and shows the binding button until the user-info response
            // decides which of the two to display.
            pc_txt16.setVisibility(View.GONE);
            pc_btn15.setVisibility(View.VISIBLE);
        // The six requests run at the same time, and their listeners can finish in any order; each
        // one updates only its own views.
        userorg();
        getUserCharacterCount();
        userGetSpareMoney();
        getMsgFlg();
        getusercertificate();
        getuserpackage();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        setPInfo();
        //机构用户信息相关
        getorginfo();
    }


    //获取用户文献数量
    private void getUserCharacterCount(){
        // timeSpan is whole seconds: integer division drops the milliseconds, so 5,999 ms becomes
        // "5".
        netgparams=new LinkedHashMap<>();
        netgparams.put("userId", C.struserid);
        netgparams.put("timeSpan", System.currentTimeMillis()/1000+"");
        netgparams.put("versionCheck","0");
        Map<String,String > params=new HashMap<>();
        params.put("param", BaseTools.getparamjsonstr(netgparams));
        // A LinkedHashMap keeps insertion order, so both BaseTools helpers walk the keys in the
        // order userId, timeSpan, versionCheck; the first argument names the endpoint that the
        // sign is made for.
        params.put("sign",BaseTools.getsignstr("getusercharactercount",netgparams));
        VolleyManager.requestVolley(params, "https://interface.service.example/api/app/appuserinfo/getusercharactercount", Request.Method.POST,backlistener,C.errorListener,C.mQueue);
    }
    /**
     * Fills the three counters only when StatusCode reads "200"; optString gives "" for a missing
     * code, so that case also returns early, and any parse error is caught, leaving the earlier
     * values.
     */
    Response.Listener<String>backlistener=new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject rjson=new JSONObject(response);
                if(!rjson.optString("StatusCode").equals("200")) {
                    return;
                }
                JSONObject ndata=rjson.getJSONObject("Data");
                attention_txt.setText(ndata.optString("AttentionObjectsCount"));
                collect_txt.setText(ndata.optString("CollectArticleCount"));
                order_txt.setText(ndata.optString("OrderReadCount"));
            }catch (Exception e){

            }

        }
    };
    //获取用户机构信息
    private void userorg(){
        netgparams=new LinkedHashMap<>();
        netgparams.put("userId", C.struserid);
        netgparams.put("timeSpan", System.currentTimeMillis()/1000+"");
        netgparams.put("versionCheck","0");
        Map<String,String > params=new LinkedHashMap<>();
        params.put("param", BaseTools.getparamjsonstr(netgparams));
        params.put("sign",BaseTools.getsignstr("getuserallinfo",netgparams));
        VolleyManager.requestVolley(params, "https://interface.service.example/api/app/appuserinfo/getuserallinfo", Request.Method.POST,userorgbacklistener,C.errorListener,C.mQueue);
    }
    Response.Listener<String>userorgbacklistener=new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject rjson=new JSONObject(response);
                if(!rjson.optString("StatusCode").equals( "200")) {
                    return;
                }
                JSONObject ndata=rjson.getJSONObject("Data");
                // Each field is trimmed before it is stored in the static fields of C, so the
                // length tests below ignore surrounding spaces.
                C.strusername=ndata.optString("UserName").trim();
                C.struserunit=ndata.optString("AppUserName").trim();
                C.struserphone=ndata.optString("RPhone").trim();
                C.struseremail=ndata.optString("EMail").trim();
                C.strnickname=ndata.optString("Nickname").trim();
                // optInt gives 0 for a missing or non-numeric flag, so the email is cleared unless
                // EmailVerfication is exactly 1.
                if(ndata.optInt("EmailVerfication")!=1){
                    C.struseremail="";
                }
                // The nickname must be longer than one character: a one-letter nickname such as
                // "A" falls back to the user name.
                if(C.strnickname.length()>1){
                    pc_txt15.setText(C.strnickname);
                }else {
                    pc_txt15.setText(C.strusername);
                }
                // A unit name of three or more characters shows it in pc_txt16 and hides the
                // binding button; shorter or empty names do the reverse.
                if(C.struserunit.length()>2){
                    pc_txt16.setText(C.struserunit);
                    pc_txt16.setVisibility(View.VISIBLE);
                    pc_btn15.setVisibility(View.GONE);
                }else{
                    pc_txt16.setVisibility(View.GONE);
                    pc_btn15.setVisibility(View.VISIBLE);
                }
                //判断用户类型变换图标
                if(C.strusernatureId.equals("1")||C.strusernatureId.equals("2")){
                    pc_btn15.setImageResource(R.drawable.pc_rz2);
                }else{
                    pc_btn15.setImageResource(R.drawable.pc_rz);
                }
                // Saves the updated user fields only after every assignment and view update above
                // has succeeded, because an exception jumps past this call.
                C.SaveUserStr(getActivity());
            }catch (Exception e){

            }

        }
    };
    //获取用户余额
    private void userGetSpareMoney(){
        netgparams=new LinkedHashMap<>();
        netgparams.put("userId", C.struserid);
        netgparams.put("timeSpan", System.currentTimeMillis()/1000+"");
        netgparams.put("versionCheck","0");
        Map<String,String > params=new LinkedHashMap<>();
        params.put("param", BaseTools.getparamjsonstr(netgparams));
        params.put("sign",BaseTools.getsignstr("getsparemoeny",netgparams));
        VolleyManager.requestVolley(params, "https://interface.service.example/api/app/appusercenter/getsparemoeny", Request.Method.POST,userGetSpareMoneybacklistener,C.errorListener,C.mQueue);
    }
    /**
     * Has no StatusCode check; a response without Data or Balance makes getJSONObject or getDouble
     * throw, which leaves the old text.
     */
    Response.Listener<String>userGetSpareMoneybacklistener=new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject rjson=new JSONObject(response);
                JSONObject ndata=rjson.getJSONObject("Data");
                double amt=ndata.getDouble("Balance");
                // Pads to width 8 with two decimals: 3.5 becomes "    3.50 元" (four spaces, then
                // "3.50"). String.format uses the default locale, so the decimal mark follows it.
                String strs=String.format("%8.2f 元",amt);
                pc_txt14.setText(strs);
            }catch (Exception e){

            }

        }
    };

    //获取是否有未读消息
    private void getMsgFlg(){
        netgparams=new LinkedHashMap<>();
        // This request goes to a different host, and it spells the key "userid" in lower case,
        // unlike the other requests.
        netgparams.put("siteId", "14");
        netgparams.put("userid", C.struserid);
        netgparams.put("timeSpan", System.currentTimeMillis()/1000+"");
        netgparams.put("versionCheck","0");
        Map<String,String > params=new HashMap<>();
        params.put("param", BaseTools.getparamjsonstr(netgparams));
        params.put("sign",BaseTools.getsignstr("getpersonalandsysmsgmsg",netgparams));
        VolleyManager.requestVolley(params, "https://im.service.example/api/app/apprequestmsginfoapi/getpersonalandsysmsgmsg", Request.Method.POST,userGetMsgflg,C.errorListener,C.mQueue);
    }
    Response.Listener<String> userGetMsgflg=new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject rjson=new JSONObject(response);
                // This response uses lower-case "data" and a nested "response" object, not the
                // "Data" and StatusCode layout the other listeners read.
                JSONObject data=rjson.getJSONObject("data").getJSONObject("response");
                int mc=data.optInt("publicMsgCount");
                JSONObject mt=data.optJSONObject("msgType_Count");
                // Reads the counts stored under the keys "1" and "3". If msgType_Count is absent,
                // optJSONObject returns null and this call throws, which the catch absorbs, so the
                // icon stays as it was.
                int mct1=mt.optInt("1");
                int mct2=mt.optInt("3");
                // Any positive count selects the alert icon; for example publicMsgCount 0, "1" 0
                // and "3" 2 gives pc_msg2.
                if(mct1>0||mct2>0||mc>0){
                    pc_btn17.setImageResource(R.drawable.pc_msg2);
                }else{
                    pc_btn17.setImageResource(R.drawable.pc_msg);
                }
            }catch (Exception e){

            }

        }
    };
    //获取用户认证信息
    private void getusercertificate(){
        Map<String,String > params=new LinkedHashMap<>();
        params.put("userId", C.struserid);
        params.put("timeSpan", System.currentTimeMillis()/1000+"");
        params.put("versionCheck","0");
        Map<String,String > netparams=new HashMap<>();
        netparams.put("param", BaseTools.getparamjsonstr(params));
        netparams.put("sign",BaseTools.getsignstr("getuserauthenticationinfo",params));
        VolleyManager.requestVolley(netparams, "https://interface.service.example/api/app/appuserinfo/getuserauthenticationinfo", Request.Method.POST,usercerbacklistener,C.errorListener,C.mQueue);
    }
    Response.Listener<String>usercerbacklistener=new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject rjson=new JSONObject(response);
                if(!rjson.optString("StatusCode").equals( "200")) {
                    return;
                }
                JSONObject ndata=rjson.getJSONObject("Data");
              // A State of 1 is replaced by IsAuthorOrReader, so State 1 with IsAuthorOrReader 2
              // shows crwiter. Any other State is kept as it is, which means a State of 2 also
              // shows crwiter and a State of 0 hides the badge.
              C.usercer=ndata.optInt("State");
              if(C.usercer==1){
                  C.usercer=ndata.optInt("IsAuthorOrReader");
              }
                // Made visible first, then hidden again in the default case, so every non-200
                // response leaves the badge in its previous state.
                pc_crimg.setVisibility(View.VISIBLE);
                switch (C.usercer){
                    case 1:
                        pc_crimg.setImageResource(R.drawable.crread);
                        break;
                    case 2:
                        pc_crimg.setImageResource(R.drawable.crwiter);
                        break;
                    default:
                        pc_crimg.setVisibility(View.GONE);
                        break;
                }
            }catch (Exception e){

            }

        }
    };
    //获取用户包信息
    private void getuserpackage(){
        Map<String,String > params=new LinkedHashMap<>();
        params.put("userId", C.struserid);
        params.put("timeSpan", System.currentTimeMillis()/1000+"");
        params.put("versionCheck","0");
        Map<String,String > netparams=new HashMap<>();
        netparams.put("param", BaseTools.getparamjsonstr(params));
        netparams.put("sign",BaseTools.getsignstr("getuserpackageinfo",params));
        VolleyManager.requestVolley(netparams, "https://interface.service.example/api/app/appuserinfo/getuserpackageinfo", Request.Method.POST,packagebacklistener,C.errorListener,C.mQueue);
    }
    Response.Listener<String>packagebacklistener=new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject rjson=new JSONObject(response);
                if(!rjson.optString("StatusCode").equals( "200")) {
                    return;
                }
                // Cleared before refilling so that repeated resumes do not add duplicates; if
                // HadPackages is missing after this point, the exception leaves the list empty.
                C.vippackagelist.clear();
                JSONArray vips=rjson.getJSONObject("Data").getJSONArray("HadPackages");
                for(int i=0;i<vips.length();i++){
                    JSONObject vj =vips.getJSONObject(i);
                    VipPackage vp=new VipPackage();
                    vp.setPackageid(vj.optString("packageId"));
                    vp.setPackagename(vj.optString("packagename"));
                    vp.setEnddate(vj.optString("enddate"));
                    C.vippackagelist.add(vp);
                }
                // The icon follows the array length, which is the same count that now sits in
                // C.vippackagelist.
                if(vips.length()>0){
                    pc_btn19.setImageResource(R.drawable.icovip_on);
                }else{
                    pc_btn19.setImageResource(R.drawable.icovip_off);
                }
            }catch (Exception e){

            }

        }
    };
    //获取用户机构信息
    private void getorginfo(){
        // Builds its sign from a local ordered map rather than netgparams, following the same
        // userId, timeSpan, versionCheck order.
        Map<String,String > params=new LinkedHashMap<>();
        params.put("userId", C.struserid);
        params.put("timeSpan", System.currentTimeMillis()/1000+"");
        params.put("versionCheck","0");
        Map<String,String > netparams=new HashMap<>();
        netparams.put("param", BaseTools.getparamjsonstr(params));
        netparams.put("sign",BaseTools.getsignstr("getorginfo",params));
        VolleyManager.requestVolley(netparams, "https://interface.service.example/api/app/appuserinfo/getorginfo", Request.Method.POST,C.backdonothing,C.errorListener,C.mQueue);
    }
    /**
     * Only the positive button sends the unbinding request; cancelling just dismisses the dialog,
     * so nothing changes.
     */
    private void showdlg(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("解除绑定");
        builder.setMessage("你确定解除对当前机构的绑定？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                unbundling();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });
        builder.show();// 显示
    }
    private void unbundling(){
        // Uses the same signed-request layout as the other calls, under the "userunbundling" sign
        // name.
        netgparams=new LinkedHashMap<>();
        netgparams.put("userId", C.struserid);
        netgparams.put("timeSpan", System.currentTimeMillis()/1000+"");
        netgparams.put("versionCheck","0");
        Map<String,String > params=new LinkedHashMap<>();
        params.put("param", BaseTools.getparamjsonstr(netgparams));
        params.put("sign",BaseTools.getsignstr("userunbundling",netgparams));
        VolleyManager.requestVolley(params, "https://interface.service.example/api/app/appuserinfo/userunbundling", Request.Method.POST,unbacklistener,C.errorListener,C.mQueue);
    }
    Response.Listener<String>unbacklistener=new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject rjson=new JSONObject(response);
                // The server Message is shown before the status check, so failures are reported as
                // well; a response without Message makes getString throw, and the reload below is
                // skipped.
                Toast.makeText(getContext(),rjson.getString("Message"),Toast.LENGTH_SHORT).show();
                if(!rjson.optString("StatusCode").equals( "200")) {
                    return;
                }
                // Reloading the user info lets userorgbacklistener hide the unit text and show the
                // binding button again once the unit name is gone.
                userorg();
            }catch (Exception e){

            }

        }
    };
}
