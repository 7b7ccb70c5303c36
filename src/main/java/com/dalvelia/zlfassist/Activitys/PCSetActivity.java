/*
 * Settings screen that shows account details and sends the user to related screens. Each onResume
 * fires two signed POSTs. The getuserallinfo reply refreshes the user fields in C and the phone
 * and email button labels. The getuserauthenticationinfo reply sets C.usercer and the
 * certification label, and keeps the raw reply in crbkstr. All eleven buttons share uiclick, which
 * dispatches by view id to navigation, logout, or the unbind confirmation dialog. Confirming that
 * dialog calls unbundling, whose callback shows the server message and closes the screen on
 * success. The certification screen opens only once the stored phone and email both pass C's
 * checks.
 */
package com.dalvelia.zlfassist.Activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.constant.C;
import com.dalvelia.zlfassist.constant.VolleyManager;
import com.dalvelia.zlfassist.tools.BaseTools;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class PCSetActivity extends BasicActivity {
	private TextView head2_txt;
	private ImageView head2_left_img;
	
	private TextView pcset_txt1,pcset_txt2,pcset_txt3,pcset_btn9_txt;
	private View pcset_btn1,pcset_btn2,pcset_btn3,pcset_btn4,pcset_btn5,pcset_btn6,pcset_btn7,pcset_btn8,pcset_btn9,pcset_btn10,pcset_btn11;
	
	private TextView pcset_btn6_txt1,pcset_btn7_txt1;
	
	/**
	 * Raw certification reply handed to CertificateActivity; it stays empty until the first reply
	 * arrives.
	 */
	private String crbkstr="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pcset);
		
		head2_txt=findViewById(R.id.head2_txt);
		head2_txt.setText("设置");
		head2_left_img=findViewById(R.id.head2_left_img);
		head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
		head2_left_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		pcset_txt1=findViewById(R.id.pcset_txt1);
		pcset_txt2=findViewById(R.id.pcset_txt2);
		pcset_txt3=findViewById(R.id.pcset_txt3);
		pcset_btn9_txt=findViewById(R.id.pcset_btn9_txt);
		
		pcset_btn1=findViewById(R.id.pcset_btn1);
		pcset_btn2=findViewById(R.id.pcset_btn2);
		pcset_btn3=findViewById(R.id.pcset_btn3);
		
		pcset_btn4=findViewById(R.id.pcset_btn4);
		pcset_btn5=findViewById(R.id.pcset_btn5);
		pcset_btn6=findViewById(R.id.pcset_btn6);
		pcset_btn7=findViewById(R.id.pcset_btn7);
		pcset_btn8=findViewById(R.id.pcset_btn8);
		pcset_btn9=findViewById(R.id.pcset_btn9);
		pcset_btn10=findViewById(R.id.pcset_btn10);
		pcset_btn11=findViewById(R.id.pcset_btn11);
		
		pcset_btn6_txt1=findViewById(R.id.pcset_btn6_txt1);
		pcset_btn7_txt1=findViewById(R.id.pcset_btn7_txt1);
		
		// These texts use C's values as they are at creation; the later getuserallinfo reply
		// updates C and the two button labels, not these three texts.
		pcset_txt1.setText("用户名： "+C.strusername);
		pcset_txt3.setText("昵称： "+C.strnickname);
		pcset_txt2.setText(C.struserunit);
		
		pcset_btn1.setOnClickListener(uiclick);
		pcset_btn2.setOnClickListener(uiclick);
		pcset_btn3.setOnClickListener(uiclick);
		pcset_btn4.setOnClickListener(uiclick);
		pcset_btn5.setOnClickListener(uiclick);
		pcset_btn6.setOnClickListener(uiclick);
		pcset_btn7.setOnClickListener(uiclick);
		pcset_btn8.setOnClickListener(uiclick);
		pcset_btn9.setOnClickListener(uiclick);
		pcset_btn10.setOnClickListener(uiclick);
		pcset_btn11.setOnClickListener(uiclick);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so returning from the phone, email or certification screens
		// fetches the data again and relabels the buttons.
		userorg();
		getusercertificate();
	}
	
	Response.Listener<String> userorgbacklistener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			try {
				JSONObject outjor=new JSONObject(response);
				String statescode=outjor.optString("StatusCode");
				if(!statescode.equals("200"))
				{
					return;
				}
				JSONObject job=outjor.getJSONObject("Data");
				C.strusername=job.optString("UserName").trim();
				C.struserunit=job.optString("AppUserName").trim();
				C.struserphone=job.optString("RPhone").trim();
				C.struseremail=job.optString("EMail").trim();
				C.strnickname=job.optString("Nickname").trim();
				// An email that is not verified is blanked in C, so C.isEmail fails later and
				// button 9 asks for email certification.
				if(job.optInt("EmailVerfication")==1)
				{
					//邮箱是否认证
				}
				else {
					C.struseremail="";
				}
				
				// The label depends only on whether the stored phone passes C.isMobileNO, so an
				// empty or malformed number shows the certify text.
				if(C.isMobileNO(C.struserphone))
				{
					pcset_btn6_txt1.setText("修改手机号");
				}
				else {
					pcset_btn6_txt1.setText("认证手机号");
				}
				
				if(C.isEmail(C.struseremail))
				{
					pcset_btn7_txt1.setText("修改认证邮箱");
				}
				else {
					pcset_btn7_txt1.setText("认证邮箱");
				}
			} catch (Exception e) {
				
			}
		}
	};
	
	private void userorg()
	{
		netgparams=new LinkedHashMap<String, String>();
		netgparams.put("userId", C.struserid);
		netgparams.put("timeSpan", ""+System.currentTimeMillis()/1000);
		netgparams.put("versionCheck","0");
		
		Map<String,String> backst=new LinkedHashMap<String, String>();
		backst.put("param",BaseTools.getparamjsonstr(netgparams));
		backst.put("sign",BaseTools.getsignstr("getuserallinfo", netgparams));
		
		VolleyManager.requestVolley(backst, "https://interface.journals.example/api/app/appuserinfo/getuserallinfo", Request.Method.POST, userorgbacklistener,C.errorListener,C.mQueue);
	}
	
	Response.Listener<String> usercerbacklistener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			try {
				// Stored before the status check, so even a non-200 reply is what
				// CertificateActivity receives.
				crbkstr=response;
				JSONObject outjor=new JSONObject(response);
				String statescode=outjor.optString("StatusCode");
				if(!statescode.equals("200"))
				{
					return;
				}
				JSONObject job=outjor.getJSONObject("Data");
				C.usercer=job.optInt("State");
				// A State of 1 is replaced by IsAuthorOrReader, so with State 1 and
				// IsAuthorOrReader 2 the label becomes "已完成作者认证"; with State 0 it becomes "认证中".
				if(C.usercer==1)
				{
					C.usercer=job.optInt("IsAuthorOrReader");
				}
				switch (C.usercer) {
				case 0:
					pcset_btn9_txt.setText("认证中");
					break;
				case -1:
					pcset_btn9_txt.setText("未认证");
					break;
				case 1:
					pcset_btn9_txt.setText("已完成读者认证");
					break;
				case 2:
					pcset_btn9_txt.setText("已完成作者认证");
					break;
				// Any other value leaves the label as it was.
				default:
					break;
				}
			} catch (Exception e) {
				
			}
		}
	};
	
	private void getusercertificate()
	{
		// Builds its own local map rather than reusing the inherited netgparams field.
		Map<String, String> mparamsobject=new LinkedHashMap<String, String>();
		mparamsobject.put("userId", C.struserid);
		mparamsobject.put("timeSpan", ""+System.currentTimeMillis()/1000);
		mparamsobject.put("versionCheck","0");
		Map<String,String> backst=new HashMap<String, String>();
		backst.put("param",BaseTools.getparamjsonstr(mparamsobject));
		backst.put("sign",BaseTools.getsignstr("getuserauthenticationinfo", mparamsobject));
		
		VolleyManager.requestVolley(backst, "https://interface.journals.example/api/app/appuserinfo/getuserauthenticationinfo", Request.Method.POST, usercerbacklistener,C.errorListener,C.mQueue);
	}
	
	Response.Listener<String> unbacklistener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			try {
				JSONObject outjor=new JSONObject(response);
				// The server message is toasted before the status check, so failures are shown as
				// well; a missing Message key makes getString throw, which also skips finish.
				Toast.makeText(PCSetActivity.this, outjor.getString("Message"), Toast.LENGTH_SHORT).show();
				
				String statescode=outjor.optString("StatusCode");
				if(statescode.equals("200"))
				{
					// The screen closes only on status 200; on any other status the user stays
					// here.
					finish();
				}
			} catch (Exception e) {
				
			}
		}
	};
	
	private void unbundling()  //解除绑定接口
	{
		netgparams=new LinkedHashMap<String, String>();
		netgparams.put("userId", C.struserid);
		netgparams.put("timeSpan", ""+System.currentTimeMillis()/1000);
		netgparams.put("versionCheck","0");
		
		Map<String,String> backst=new LinkedHashMap<String, String>();
		backst.put("param",BaseTools.getparamjsonstr(netgparams));
		backst.put("sign",BaseTools.getsignstr("userunbundling", netgparams));
		
		VolleyManager.requestVolley(backst, "https://interface.journals.example/api/app/appuserinfo/userunbundling", Request.Method.POST, unbacklistener,C.errorListener,C.mQueue);
	}
	
	private View.OnClickListener uiclick=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent it;
			switch (v.getId()) {
			case R.id.pcset_btn1:
				it=new Intent(PCSetActivity.this, FeedbackActivity.class);
				startActivity(it);
				break;
			case R.id.pcset_btn2:
				// Logout resets the user id to "0" and clears name, unit and ticket. It saves
				// these and the reset private flag through C, calls both ticket fetches, then
				// closes the screen.
				C.struserid="0";
				C.strusername="";
				C.struserunit="";
				C.Ticket="";
				C.SaveUserStr(PCSetActivity.this);
				
				C.privateflag="0";
				C.SavePrivateFlag(PCSetActivity.this);

				C.getTicket();
				C.getTicket2();
				
				finish();
				break;
			case R.id.pcset_btn3:
				it=new Intent(PCSetActivity.this, AboutusActivity.class);
				startActivity(it);
				break;
			case R.id.pcset_btn4:
				// Unbinding is offered only when the unit name has more than one character, so an
				// empty or one-character unit makes this button do nothing.
				if(C.struserunit.length()>1)
				{
					showdlg();
				}
				break;
			case R.id.pcset_btn5:
				it=new Intent(PCSetActivity.this, PCidActivity.class);
				startActivity(it);
				break;
			case R.id.pcset_btn6:
				it=new Intent(PCSetActivity.this, UpphoneActivity.class);
				startActivity(it);
				break;
			case R.id.pcset_btn7:
				it=new Intent(PCSetActivity.this, UpemailActivity.class);
				startActivity(it);
				break;
			case R.id.pcset_btn8:
				it=new Intent(PCSetActivity.this, MsgNsetActivity.class);
				startActivity(it);
				break;
			case R.id.pcset_btn9:
				// The phone is checked first, so a user lacking both a valid phone and an email
				// sees only the phone message.
				if(C.isMobileNO(C.struserphone))
				{
					if(C.isEmail(C.struseremail))
					{
						it=new Intent(PCSetActivity.this, CertificateActivity.class);
						it.putExtra("crbkstr", crbkstr);
						startActivity(it);
					}
					else {
						Toast.makeText(PCSetActivity.this, "请先认证你的邮箱。", Toast.LENGTH_SHORT).show();
					}
				}
				else {
					Toast.makeText(PCSetActivity.this, "请先认证你的手机号。", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.pcset_btn10:
				it=new Intent(PCSetActivity.this, BcWebpageActivity.class);
				it.putExtra("url", "http://portal.journals.example/app/privateAgreement.html");
				startActivity(it);
				break;
			case R.id.pcset_btn11:
				it=new Intent(PCSetActivity.this, DelUser1Activity.class);
				startActivity(it);
				// This screen is finished after the delete-account screen is started, so going
				// back from it does not return here.
				finish();
				break;
			default:
				break;
			}
		}
	};
	
	private void showdlg() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("解除绑定");
		builder.setMessage("你确定解除对当前机构的绑定？");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				unbundling();
			}
		});

		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.show();
	}
}
