/*
 * Shows one journal's details for an ItemFollows passed in the "info" bundle under "item", fetches
 * its full record with a signed "getinfonew" POST, and then loads an article list for one year and
 * issue. backlistener turns the response into periodical and the year/issue list qlb, fills the
 * info views, sets the follow label through findin and loads the last issue of the first year. The
 * year and issue can be changed through QICHDLGActivity under request 105, whose result feeds
 * initissuedata again. The follow toggle posts an add or delete request and refreshes the shared
 * attention list in C 500 ms later. Two tabs switch between the info panel (view2) and the article
 * list (view1).
 */
package com.dalvelia.zlfassist.Activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.NetworkImageView;
import com.dalvelia.zlfassist.Adapters.ZKTopicListAdapter22;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.ItemFollows;
import com.dalvelia.zlfassist.beans.PeriodicalYear;
import com.dalvelia.zlfassist.beans.QiciListBean;
import com.dalvelia.zlfassist.beans.ZKPeriodical;
import com.dalvelia.zlfassist.beans.ZKTopic;
import com.dalvelia.zlfassist.beans.ZKTopic2;
import com.dalvelia.zlfassist.constant.C;
import com.dalvelia.zlfassist.constant.VolleyManager;
import com.dalvelia.zlfassist.tools.BaseTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

//期刊详情界面
public class PeriodicalActivity extends BasicActivity {
	private TextView head2_txt,head2_txt2;
	private ImageView head2_left_img;
	
	private TextView pd_txt1,pd_txt2,pd_txt3,pd_txt4,pd_txt5,pd_txt6,pd_txt7,pd_txt8;
	private TextView pd_m1,pd_m2,pd_m3,pd_m4,pd_m5,pd_m6,pd_m7;
	
	private NetworkImageView pd_img;
	private LinearLayout periodical_lv;
	
	/**
	 * Stays null until the getinfonew response parses, and the follow handler, initissuedata and
	 * mcattention all depend on it.
	 */
	private ZKPeriodical periodical;
	private ArrayList<PeriodicalYear> yearlist;

	/**
	 * One entry per year with that year's issue numbers as strings, built in backlistener and
	 * handed whole to the issue picker.
	 */
	private ArrayList<QiciListBean> qlb;
	private ImageView qkch;
	private TextView qkyear,qknum;
	/**
	 * Handles message 1, which mcattention posts after its request, by reloading the user's
	 * attention list.
	 */
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==1){
				C.getattention();//关注后更新我的关注列表
			}
		}
	};

	/**
	 * Year and issue returned by the issue picker.
	 */
	private String w1,w2;
	private TextView textbtn1,textbtn2;
	private View view1,view2;
	private ZKTopicListAdapter22 adapter;
	private ListView pflist;
	/**
	 * Articles of the issue currently shown, cleared and refilled on every content response and
	 * indexed by list click position.
	 */
	private ArrayList<ZKTopic2> lists;
	
	/**
	 * The item from the intent: its name is shown at once, getGch keys the info request and getId
	 * is matched against the attention list.
	 */
	private ItemFollows perio;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_periodical);
		qlb=new ArrayList<QiciListBean>();
		yearlist=new ArrayList<PeriodicalYear>();
		lists=new ArrayList<ZKTopic2>();
		
		// A missing "info" bundle makes bd null, and the next line then throws.
		Bundle bd=getIntent().getBundleExtra("info");
		perio=(ItemFollows)bd.getSerializable("item");
		// Must run before the setText below, because it assigns pd_txt1 and every other view
		// field.
		findView();
		pd_txt1.setText(perio.getName());
		initdata(perio.getGch());//初始化数据
	}
	
	private void findView() {
		head2_txt=findViewById(R.id.head2_txt);
		head2_txt.setText("期刊详情");
		head2_left_img=findViewById(R.id.head2_left_img);
		head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
		//左侧返回按钮
		head2_left_img.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				PeriodicalActivity.this.finish();//结束当前页面
			}
		});
		
		head2_txt2=findViewById(R.id.head2_txt2);
		head2_txt2.setVisibility(View.VISIBLE);
		//点击关注
		head2_txt2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A user id of 0 or 1 characters counts as not logged in, so tapping follow opens
				// phone login instead.
				if(C.struserid.length()>1){
					if(periodical==null){//期刊信息未取到时无法关注
						return;
					}
					// The toggle is decided from the current label text, which is switched before
					// the request, with 0 meaning unfollow and 1 meaning follow.
					if(head2_txt2.getText().toString().equals("已关注")){
						head2_txt2.setText("关注");
						mcattention(0);
					}else{
						head2_txt2.setText("已关注");					
						mcattention(1);
					}
				}else{
					Intent intent=new Intent(PeriodicalActivity.this,PhoneLoginActivity.class);//转向手机登录页面
					startActivity(intent);
				}
			}
		});
		
		periodical_lv=findViewById(R.id.periodical_lv);
		//期刊内容
		pd_txt1=findViewById(R.id.pd_txt1);	//期刊名
		pd_txt2=findViewById(R.id.pd_txt2);	//曾用名
		pd_txt3=findViewById(R.id.pd_txt3); //issn号
		pd_txt4=findViewById(R.id.pd_txt4); //cn号
		pd_txt5=findViewById(R.id.pd_txt5); //出版周期
		pd_txt6=findViewById(R.id.pd_txt6); //简介
		pd_txt7=findViewById(R.id.pd_txt7);	//收录范围
		pd_txt8=findViewById(R.id.pd_txt8);	//作品数,被引量
		
		pd_m1=findViewById(R.id.pd_m1);//主管单位
		pd_m2=findViewById(R.id.pd_m2);//主办单位
		pd_m3=findViewById(R.id.pd_m3);//主编
		pd_m4=findViewById(R.id.pd_m4);//地址
		pd_m5=findViewById(R.id.pd_m5);//邮编
		pd_m6=findViewById(R.id.pd_m6);//电话
		pd_m7=findViewById(R.id.pd_m7);//email
		
		pd_img=findViewById(R.id.pd_img);//图片
		
		//切换tab
		view1=findViewById(R.id.view1);
		view2=findViewById(R.id.view2);
		// Starts on the info tab, matching textbtn1's selected state.
		view2.setVisibility(View.VISIBLE);
		view1.setVisibility(View.GONE);
		
		pflist=findViewById(R.id.pflist); //listview显示内容
		
		pflist.setOnItemClickListener(new OnItemClickListener() {//点击条目跳转到详情界面
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Bundle bd=new Bundle();
				ZKTopic zt=new ZKTopic();
				
				// Only the title and the id (Lngid) of the tapped article are carried over to the
				// detail screen.
				zt.setTitleC(lists.get(position).getTitle());
				zt.setId(lists.get(position).getLngid());
				Intent intent=new Intent(PeriodicalActivity.this,DetailContentActivity2.class);
				bd.putSerializable("item", zt);
				intent.putExtra("info", bd);
				startActivity(intent);				
				
			}
		});
		
		qkyear=findViewById(R.id.qkyear);
		qknum=findViewById(R.id.qknum);
		qkch=findViewById(R.id.qkch);
		qkyear.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// All three issue controls open the same picker, and onActivityResult handles its
				// request code 105.
				if(qlb.size()==0){//年期未取到时没有可选的期次
					return;
				}
				Intent intent=new Intent(PeriodicalActivity.this,QICHDLGActivity.class);
				Bundle bd=new Bundle();
				bd.putSerializable("item",qlb);
				intent.putExtra("info", bd);
				startActivityForResult(intent, 105);
			}
		});
		qknum.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(qlb.size()==0){//年期未取到时没有可选的期次
					return;
				}
				Intent intent=new Intent(PeriodicalActivity.this,QICHDLGActivity.class);
				Bundle bd=new Bundle();
				bd.putSerializable("item",qlb);
				intent.putExtra("info", bd);
				startActivityForResult(intent, 105);
			}
		});
		qkch.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(qlb.size()==0){//年期未取到时没有可选的期次
					return;
				}
				Intent intent=new Intent(PeriodicalActivity.this,QICHDLGActivity.class);
				Bundle bd=new Bundle();
				bd.putSerializable("item", qlb);
				intent.putExtra("info", bd);
				startActivityForResult(intent, 105);
			}
		});
		
		textbtn1 = findViewById(R.id.textbtn1);
		textbtn2 = findViewById(R.id.textbtn2);
		//期刊信息
		textbtn1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				textbtn1.setTextColor(Color.WHITE);
				textbtn2.setTextColor(Color.BLACK);
				textbtn1.setBackgroundResource(R.color.main_red);
				textbtn2.setBackgroundResource(R.color.white);
				// view2 holds the journal info and view1 holds the article list.
				view2.setVisibility(View.VISIBLE);
				view1.setVisibility(View.GONE);
			}
		});
		//期刊列表
		textbtn2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				textbtn1.setTextColor(Color.BLACK);
				textbtn2.setTextColor(Color.WHITE);
				textbtn1.setBackgroundResource(R.color.white);
				textbtn2.setBackgroundResource(R.color.main_red);
				view1.setVisibility(View.VISIBLE);
				view2.setVisibility(View.GONE);
			}
		});
		
	}
	//初始化内容
	private void initView(ZKPeriodical data){
		pd_txt2.setText("曾用名："+data.getOldname());
		pd_txt3.setText("ISSN号："+data.getIssn());
		pd_txt4.setText("CN号："+data.getCn());
		pd_txt5.setText("出版周期："+data.getPeriodtype());
		pd_txt6.setText(data.getIntroduction());
		// Each comma becomes a line break, so "A,B" shows on two lines.
		String txt7=data.getLngrangeid().replace(",", "\n");
		pd_txt7.setText(txt7);
		String txt8="作品数:"+data.getZkfwcount()+" 被引量:"+data.getZkbycount();
		SpannableString styledText = new SpannableString(txt8);     
		// The red span starts at index 4, just after the four characters "作品数:", and ends before "
		// 被引量". With 12 works and 3 citations it colours "12" at indices 4 to 6 of "作品数:12 被引量:3".
		styledText.setSpan(new ForegroundColorSpan(Color.RED), 4,txt8.indexOf(" 被引量"),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);  
		pd_txt8.setText(styledText);
		// When the first entry is "暂无", the whole tag row is hidden, and INVISIBLE still keeps its
		// space in the layout. Otherwise each comma-separated entry becomes its own bordered
		// TextView.
		String[] strlv2=data.getListLngrangeid().split(",");//收录范围添加数据
		if(strlv2[0].equals("暂无")){
			periodical_lv.setVisibility(View.INVISIBLE);
		}else{
			for(int i=0;i<strlv2.length;i++){
				TextView view=new TextView(this);
				view.setText(strlv2[i]);
				view.setTextSize(9f);
				view.setTextColor(getResources().getColor(R.color.main_color1));
				view.setBackgroundResource(R.drawable.textview_border);
				periodical_lv.addView(view);
			}
		}
		
		pd_m1.setText("主管单位： "+data.getOrganizers());
		pd_m2.setText("主办单位： "+data.getPublisher());
		pd_m3.setText("主编： "+data.getEditor());
		pd_m4.setText("地址： "+data.getAddress());
		pd_m5.setText("邮政编码： "+data.getPostcode());
		pd_m6.setText("电话： "+data.getTel());
		pd_m7.setText("电子邮件： "+data.getEmail());
		//加载网络图片
		pd_img.setImageUrl(data.getMediapic(), C.gimageLoader);
		// Runs only after the record has loaded, so the label can be set for a known journal.
		findin();//初始化关注状态
	}
	
	//加载数据
	private void initdata(String gch){
		// LinkedHashMap keeps keys in insertion order when this map is turned into the param JSON
		// and the signature; timeSpan is the current time in Unix seconds.
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put("key", gch);
		map.put("type", "media");
		map.put("userId", C.struserid);
		map.put("timeSpan", (System.currentTimeMillis() / 1000) + "");
		map.put("versionCheck", "0");
		//得到请求参数
		Map<String,String> params=new LinkedHashMap<String,String>();
		params.put("param", BaseTools.getparamjsonstr(map));
		// The signature is computed from the method name and the same map that goes into param.
		params.put("sign", BaseTools.getsignstr("getinfonew",map));
		//volley网络获取数据
		VolleyManager.requestVolley(params, "https://interface.journals.example/api/app/appsearch/getinfonew", Request.Method.POST,backlistener , C.errorListener, C.mQueue);
	}
	
	//网络请求返回
	Response.Listener<String> backlistener=new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			try {
				// A null result leaves the page with only the name from the intent, and any
				// exception is printed and swallowed.
				periodical=ZKPeriodical.formObject(response);
				if(periodical!=null){
					yearlist=periodical.getYearsnumlist();
					// Converts each year's issue array into a QiciListBean with the issues as a
					// list of strings.
					for(int i=0;i<yearlist.size();i++){
						QiciListBean qlbi=new QiciListBean();
						qlbi.setYear(yearlist.get(i).getYear());
						ArrayList<String> strnum=new ArrayList<String>();
						String[] numt=yearlist.get(i).getNum();
						for(int j=0;j<numt.length;j++){
							strnum.add(numt[j]);
						}
						qlbi.setQcnum(strnum);
						qlb.add(qlbi);
					}
					initView(periodical);//初始化内容
					//加载内容
					if(qlb.size()>0){
						int qc=qlb.get(0).getQcnum().size();
						if(qc>0){
							qc=qc-1;
						}
						initissuedata(qlb.get(0).getYear(),qlb.get(0).getQcnum().get(qc));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
	};
	//期刊切换
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a picker result with result code 1 changes the issue; any other result is ignored.
		if(requestCode==105&&resultCode==1){//重新设置期刊年期，并更新至listview
			w1=data.getStringExtra("w1");
			w2=data.getStringExtra("w2");
			initissuedata(w1,w2);
		}
	}
	
	
	
	//根据选择的年期加载数据
	private void initissuedata(String year,String num){
		// The progress dialog opened here is dismissed in backlistener_content.
		customProgressDialog.show();
		qkyear.setText(year+" 年");
		qknum.setText(num+" 期");
		
		netgparams=new LinkedHashMap<String, String>();
		// The id joins gch5, year and issue with "|", e.g. "<gch5>|<year>|3".
		netgparams.put("id", periodical.getGch5()+"|"+year+"|"+num);
		netgparams.put("pageindex", "1");
		// Only the first page of at most 100 articles is requested.
		netgparams.put("pagesize", "100");
		netgparams.put("userId", C.struserid);
		netgparams.put("timeSpan", (System.currentTimeMillis() / 1000) + "");
		netgparams.put("versionCheck", "0");
		//得到请求参数
		Map<String,String> params=new HashMap<String,String>();
		params.put("param", BaseTools.getparamjsonstr(netgparams));
		params.put("sign", BaseTools.getsignstr("getsearch",netgparams));
		//volley网络获取数据
		VolleyManager.requestVolley(params, "https://interface.journals.example/api/app/appsearch/getsearch", Request.Method.POST,backlistener_content, C.errorListener, C.mQueue);
	}
	
	//内容网络请求返回
	Response.Listener<String> backlistener_content=new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			// Dismissed before parsing, so the dialog closes even when parsing fails.
			if(customProgressDialog != null&&customProgressDialog.isShowing()){
	            customProgressDialog.dismiss();
	        }
			try {
				// Cleared first so that articles from the previous issue never remain in the list.
				lists.clear();
				JSONObject jo=new JSONObject(response);
				jo=jo.getJSONObject("Data");
				JSONArray jsonarray=jo.getJSONArray("List");
				for(int i=0;i<jsonarray.length();i++){
					jo=jsonarray.getJSONObject(i);
					ZKTopic2 zt=new ZKTopic2();
					zt.setLngid(BaseTools.txtcheckJson(jo, "Lngid"));//lngid
					zt.setBeginpage(BaseTools.txtcheckJson(jo, "Beginpage"));//页码
					zt.setEndpage(BaseTools.txtcheckJson(jo, "Endpage"));
					zt.setTitle(BaseTools.txtcheckJson(jo, "Title"));//题名
					zt.setWriter(BaseTools.txtcheckJson(jo, "Writer"));//作者
					lists.add(zt);
				}
				// A new adapter is built for each response and wraps the same lists instance that
				// the click handler indexes.
				adapter=new ZKTopicListAdapter22(PeriodicalActivity.this, lists);
				pflist.setAdapter(adapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	//点击关注发送网络请求
	private void mcattention(int i){
		// netgparams is an inherited field and is overwritten on each call, sharing it with
		// initissuedata.
		netgparams = new LinkedHashMap<String, String>();
		netgparams.put("userId", C.struserid);
		// periodical is non-null here only because the follow click handler returns early while it
		// is null.
		netgparams.put("objectId", periodical.get_id());
		netgparams.put("lastnum", periodical.getLastnum());
		netgparams.put("timeSpan", (System.currentTimeMillis() / 1000) + "");
		netgparams.put("versionCheck", "0");
		Map<String,String> params=new LinkedHashMap<String,String>();
		// Add and delete send identical parameters and differ only in the method name used for the
		// signature and in the endpoint.
		if(i==1){
			params.put("param", BaseTools.getparamjsonstr(netgparams));
			params.put("sign", BaseTools.getsignstr("addattentionobjects",netgparams));
			//volley网络获取数据
			VolleyManager.requestVolley(params, "https://interface.journals.example/api/app/appusercenter/addattentionobjects", Request.Method.POST,C.backdonothing, C.errorListener, C.mQueue);
		}else{			
			params.put("param", BaseTools.getparamjsonstr(netgparams));
			params.put("sign", BaseTools.getsignstr("deleteattentionobjects",netgparams));
			//volley网络获取数据
			VolleyManager.requestVolley(params, "https://interface.journals.example/api/app/appusercenter/deleteattentionobjects", Request.Method.POST,C.backdonothing, C.errorListener, C.mQueue);
			
		}
		// Fires 500 ms after sending, whether or not the request has finished, because both
		// responses go to C.backdonothing.
		handler.sendEmptyMessageDelayed(1,500);
	}
	
	//初始化关注状态
	private void findin() {
		try {
			// When logged in, the label becomes "已关注" if any attention entry's id equals perio's
			// id, and otherwise it keeps its existing text. Any exception, for example from a null
			// list, is ignored.
			if(C.struserid.length()>1){				
				//查询是否在关注列表中
				for(int i=0;i<C.attention_List.size();i++){
					if(C.attention_List.get(i).getId().equals(perio.getId())){
						head2_txt2.setText("已关注");
					}
				}
				
			}else{
				head2_txt2.setText("关注");
			}
		} catch (Exception e) {}
		
	}
	

}
