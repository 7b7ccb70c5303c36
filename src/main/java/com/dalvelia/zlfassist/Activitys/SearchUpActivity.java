/*
 * Builds an advanced search form and turns it into a JSON query string for SearchUPRqActivity.
 * onCreate binds the views, fills the year list, clears the journal checks and asks the server for
 * subject domains, which backlistener stores in static parallel arrays. One shared click listener
 * opens a single-choice dialog for each field, exactness, operator and year picker, and
 * multi-choice dialogs for journals and domains; confirming those writes a comma-ended code list
 * into str_journalrange or str_domainrange. The search button then calls getsearchstr2, which
 * reads all of this state, and passes its result as the "searchup_str" extra.
 */
package com.dalvelia.zlfassist.Activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.constant.VolleyManager;
import com.dalvelia.zlfassist.tools.BaseTools;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchUpActivity extends BasicActivity {

	private TextView searchup_txt_btn1, searchup_txt_btn2, searchup_txt_btn3,
			searchup_txt_btn4, searchup_txt_btn5, searchup_txt_btn6,
			searchup_txt_btn7, searchup_txt_btn8, searchup_txt_btn9,
			searchup_txt_btn10, searchup_txt_btn11, searchup_txt_btn12;
	private EditText searchup_edit1, searchup_edit2, searchup_edit3;
	private View searchup_txt_btn8_1, searchup_txt_btn9_1;
	private View searchup_search_btn;
	private TextView head2_txt;
	private ImageView head2_left_img;
	/**
	 * Filled in onCreate from the current year down to 1989, newest first, and shared by the
	 * begin-year and end-year pickers.
	 */
	private static String[] items_years;
	/**
	 * The text before "=" is the field code. getfieldidentifier sends only the first character, so each
	 * entry must start with its one-letter code.
	 */
	private static String[] items_fields = { "U=任意字段", "M=题名或关键词", "T=题名", "K=关键词",
			"R=文摘", "A=作者", "F=第一作者", "S=机构", "J=刊名", "C=分类号" };
	private static String[] items_exact = { "精准", "模糊" };
	private static String[] items_operators = { "与", "或", "非" };
	private static String[] items_journals = { "核心期刊", "EI来源期刊", "SCI来源期刊", "CAS来源期刊",
			"CSCD来源期刊", "CSSCI来源期刊" };
	/**
	 * Each code here matches the label at the same index in items_journals, so both arrays must keep the
	 * same order and length.
	 */
	private static String[] items_journalcodes = { "核心刊", "ei", "sci", "cas", "cscd", "cssci" };
	/**
	 * Null until a domain response has been parsed; items_domains, items_domainids and
	 * items_domainchecked are created together and share indexes.
	 */
	private static String[] items_domains;
	private static String[] items_domainids;
	/**
	 * Static, so it outlives one screen; it seeds the initial checks of the journal dialog and is
	 * reset to all false in onCreate.
	 */
	private static boolean[] items_journalchecked = { false, false, false, false, false,
			false };
	private static boolean[] items_domainchecked;
	/**
	 * "-1" means no journal filter and keeps JournalRange out of the query; otherwise it holds
	 * codes each followed by a comma, such as "ei,sci,".
	 */
	private String str_journalrange = "-1";
	private String str_domainrange = "-1";
	/**
	 * Points at the list of whichever multi-choice dialog was created last; the OK handlers read
	 * the checked positions from it.
	 */
	private static ListView listView;

	/**
	 * Dispatches on the clicked view id. Each single-choice dialog opens with index 0 marked,
	 * whatever the TextView shows, and writes the picked label into that TextView; getsearchstr2
	 * later parses those labels rather than any stored index.
	 */
	private View.OnClickListener viewonclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.head2_left_img:
				finish();
				break;

			// Row one uses btn1 for the field and btn2 for exactness; btn3 holds the operator that
			// joins row two to the rows before it.
			case R.id.searchup_txt_btn1:
				new AlertDialog.Builder(SearchUpActivity.this)
						.setTitle("请选择")
						.setSingleChoiceItems(items_fields, 0,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										searchup_txt_btn1
												.setText(items_fields[which]);
										// Closing here means one tap both picks the value and
										// dismisses the dialog, with no OK button needed.
										dialog.cancel();
									}
								}).show();
				break;

			case R.id.searchup_txt_btn2:
				new AlertDialog.Builder(SearchUpActivity.this)
						.setTitle("请选择")
						.setSingleChoiceItems(items_exact, 0,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										searchup_txt_btn2
												.setText(items_exact[which]);
										dialog.cancel();
									}
								}).show();
				break;

			case R.id.searchup_txt_btn3:
				new AlertDialog.Builder(SearchUpActivity.this)
						.setTitle("请选择")
						.setSingleChoiceItems(items_operators, 0,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										searchup_txt_btn3
												.setText(items_operators[which]);
										dialog.cancel();
									}
								}).show();
				break;
			// Row two's field picker; btn5 below is its exactness picker.
			case R.id.searchup_txt_btn4:
				new AlertDialog.Builder(SearchUpActivity.this)
						.setTitle("请选择")
						.setSingleChoiceItems(items_fields, 0,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										searchup_txt_btn4
												.setText(items_fields[which]);
										dialog.cancel();
									}
								}).show();
				break;
			case R.id.searchup_txt_btn5:
				new AlertDialog.Builder(SearchUpActivity.this)
						.setTitle("请选择")
						.setSingleChoiceItems(items_exact, 0,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										searchup_txt_btn5
												.setText(items_exact[which]);
										dialog.cancel();
									}
								}).show();
				break;
			// Begin year; btn7 below is the end year, which onCreate presets to the current year.
			// Index 0 in items_years is the current year.
			case R.id.searchup_txt_btn6:
				new AlertDialog.Builder(SearchUpActivity.this)
						.setTitle("请选择")
						.setSingleChoiceItems(items_years, 0,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										searchup_txt_btn6
												.setText(items_years[which]);
										dialog.cancel();
									}
								}).show();
				break;
			case R.id.searchup_txt_btn7:
				new AlertDialog.Builder(SearchUpActivity.this)
						.setTitle("请选择")
						.setSingleChoiceItems(items_years, 0,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										searchup_txt_btn7
												.setText(items_years[which]);
										dialog.cancel();
									}
								}).show();
				break;
			// Operator that joins row three to the rows before it.
			case R.id.searchup_txt_btn10:
				new AlertDialog.Builder(SearchUpActivity.this)
						.setTitle("请选择")
						.setSingleChoiceItems(items_operators, 0,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										searchup_txt_btn10.setText(items_operators[which]);
										dialog.cancel();
									}
								}).show();
				break;
			// Row three's field picker; btn12 below is its exactness picker.
			case R.id.searchup_txt_btn11:
				new AlertDialog.Builder(SearchUpActivity.this)
						.setTitle("请选择")
						.setSingleChoiceItems(items_fields, 0,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										searchup_txt_btn11
												.setText(items_fields[which]);
										dialog.cancel();
									}
								}).show();
				break;
			case R.id.searchup_txt_btn12:
				new AlertDialog.Builder(SearchUpActivity.this)
						.setTitle("请选择")
						.setSingleChoiceItems(items_exact, 0,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										searchup_txt_btn12
												.setText(items_exact[which]);
										dialog.cancel();
									}
								}).show();
				break;
			// The journal list is opened from btn8_1, while btn8 only displays the chosen labels.
			case R.id.searchup_txt_btn8_1:

				AlertDialog dialog8 = new AlertDialog.Builder(SearchUpActivity.this)
						.setTitle("请选择")
						.setMultiChoiceItems(items_journals, items_journalchecked,
								new DialogInterface.OnMultiChoiceClickListener() {
									// Left empty because the checks are read only when OK is
									// pressed.
									@Override
									public void onClick(DialogInterface dialog,
											int which, boolean isChecked) {
									}
								})
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// Example: checking indexes 0 and 2 gives the label
										// "核心期刊,SCI来源期刊," in str, the codes "核心刊,sci," in
										// str_journalrange, and a count of 2.
										int count = 0;
										String str = "";
										// Cleared so the codes are rebuilt from the current checks
										// instead of being added to an earlier confirm.
										str_journalrange = "";
										for (int i = 0; i < items_journals.length; i++) {
											if (listView
													.getCheckedItemPositions()
													.get(i)) {
												str += listView.getAdapter()
														.getItem(i) + ",";
												// items_journals and items_journalcodes are parallel arrays. The label
												// at index i is shown, and the code at the same
												// index is sent.
												str_journalrange += items_journalcodes[i] + ",";
												count++;
											}

										}
										// With nothing checked the label shows "全部" and the
										// sentinel "-1" is restored, so no journal filter is sent.
										if (count > 0) {
											searchup_txt_btn8.setText(str);
										} else {
											searchup_txt_btn8.setText("全部");
											str_journalrange = "-1";
										}
									}
								}).setNegativeButton("取消", null).create();
				// Assigned after create and before show, so by the time OK can be pressed listView
				// refers to this dialog's list.
				listView = dialog8.getListView();
				dialog8.show();
				break;
			case R.id.searchup_txt_btn9_1:

				if (items_domains == null) // 学科领域尚未取回
					break;
				// items_domainchecked has the same length as items_domains, since backlistener
				// creates both from one response.
				AlertDialog dialog9 = new AlertDialog.Builder(SearchUpActivity.this)
						.setTitle("请选择")
						.setMultiChoiceItems(items_domains, items_domainchecked,
								new DialogInterface.OnMultiChoiceClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which, boolean isChecked) {
									}
								})
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// Same steps as the journal confirm, but the selected ids
										// go into str_domainrange.
										int count = 0;
										String str = "";
										str_domainrange = "";
										for (int i = 0; i < items_domains.length; i++) {
											if (listView
													.getCheckedItemPositions()
													.get(i)) {
												str += listView.getAdapter()
														.getItem(i) + ",";
												// items_domains and items_domainids are index-aligned, because
												// both are filled from the same Data entry in
												// backlistener.
												str_domainrange += items_domainids[i] + ",";
												count++;
											}

										}
										if (count > 0) {
											searchup_txt_btn9.setText(str);
										} else {
											searchup_txt_btn9.setText("全部");
											str_domainrange = "-1";
										}
									}
								}).setNegativeButton("取消", null).create();
				listView = dialog9.getListView();
				dialog9.show();
				break;
			case R.id.searchup_search_btn:
				// The extra still contains a "%d" placeholder where PageNum goes.
				Intent intentsearchup = new Intent();
				intentsearchup.setClass(SearchUpActivity.this,
						SearchUPRqActivity.class);
				intentsearchup.putExtra("searchup_str",
						SearchUpActivity.this.getsearchstr2());
				startActivity(intentsearchup);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_searchup);

		head2_txt = this.findViewById(R.id.head2_txt);
		head2_txt.setText("高级搜索");
		head2_left_img = this.findViewById(R.id.head2_left_img);
		head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);

		searchup_txt_btn1 = this
				.findViewById(R.id.searchup_txt_btn1);
		searchup_txt_btn2 = this
				.findViewById(R.id.searchup_txt_btn2);
		searchup_txt_btn3 = this
				.findViewById(R.id.searchup_txt_btn3);
		searchup_txt_btn4 = this
				.findViewById(R.id.searchup_txt_btn4);
		searchup_txt_btn5 = this
				.findViewById(R.id.searchup_txt_btn5);
		searchup_txt_btn6 = this
				.findViewById(R.id.searchup_txt_btn6);
		searchup_txt_btn7 = this
				.findViewById(R.id.searchup_txt_btn7);
		searchup_txt_btn8 = this
				.findViewById(R.id.searchup_txt_btn8);
		searchup_txt_btn9 = this
				.findViewById(R.id.searchup_txt_btn9);
		searchup_txt_btn10 = this
				.findViewById(R.id.searchup_txt_btn10);
		searchup_txt_btn11 = this
				.findViewById(R.id.searchup_txt_btn11);
		searchup_txt_btn12 = this
				.findViewById(R.id.searchup_txt_btn12);
		searchup_txt_btn8_1 = this
				.findViewById(R.id.searchup_txt_btn8_1);
		searchup_txt_btn9_1 = this
				.findViewById(R.id.searchup_txt_btn9_1);
		searchup_search_btn = this.findViewById(R.id.searchup_search_btn);

		searchup_edit1 = this.findViewById(R.id.searchup_edit1);
		searchup_edit2 = this.findViewById(R.id.searchup_edit2);
		searchup_edit3 = this.findViewById(R.id.searchup_edit3);

		// The year is read once and then counted down to build the list, so the end-year label is
		// set first.
		int currentyear = Calendar.getInstance().get(Calendar.YEAR);

		searchup_txt_btn7.setText(currentyear + "");

		// Size is current year minus 1988; if the current year were three past 1989, the array
		// would hold four entries from that year down to "1989".
		items_years = new String[currentyear - 1989 + 1];
		int i = 0;
		while (currentyear >= 1989) {
			items_years[i] = currentyear + "";
			currentyear--;
			i += 1;
		}

		// btn8 and btn9 get no listener; their _1 siblings open the journal and domain dialogs.
		searchup_txt_btn1.setOnClickListener(viewonclick);
		searchup_txt_btn2.setOnClickListener(viewonclick);
		searchup_txt_btn3.setOnClickListener(viewonclick);
		searchup_txt_btn4.setOnClickListener(viewonclick);
		searchup_txt_btn5.setOnClickListener(viewonclick);
		searchup_txt_btn6.setOnClickListener(viewonclick);
		searchup_txt_btn7.setOnClickListener(viewonclick);
		searchup_txt_btn10.setOnClickListener(viewonclick);
		searchup_txt_btn11.setOnClickListener(viewonclick);
		searchup_txt_btn12.setOnClickListener(viewonclick);

		searchup_txt_btn8_1.setOnClickListener(viewonclick);
		searchup_txt_btn9_1.setOnClickListener(viewonclick);
		searchup_search_btn.setOnClickListener(viewonclick);
		head2_left_img.setOnClickListener(viewonclick);
		// items_journalchecked is static and holds the checked state given to the journal dialog. Clearing it
		// here makes each new screen start with no journal range checked, while str_journalrange starts
		// at "-1".
		for (int j = 0; j < 6; j++) {
			items_journalchecked[j] = false;
		}
		// The request is asynchronous, so until backlistener has parsed a reply the domain picker
		// does nothing when tapped.
		this.loaddomain();

	}

	private String getsearchstr2() {
		// 第一项
		String FieldIdentifier1 = this
				.getfieldidentifier(searchup_txt_btn1.getText().toString());
		// The key is trimmed, then quote adds surrounding quotes and escapes, so a"b becomes
		// "a\"b"; an input of 50% then becomes "50%%".
		String SearchKey1 = JSONObject.quote(searchup_edit1.getText().toString().trim()).replace("%", "%%");
		// Stays "null" unless a row with text comes before this one, so the first entry in the
		// list always carries a JSON null operator.
		String PreLogicalOperator1 = "null";
		String IsExact1 = this.getisexact(searchup_txt_btn2.getText()
				.toString());
		// 第二项
		String FieldIdentifier2 = this
				.getfieldidentifier(searchup_txt_btn4.getText().toString());
		String SearchKey2 = JSONObject.quote(searchup_edit2.getText().toString().trim()).replace("%", "%%");
		String PreLogicalOperator2 = "null";
		String IsExact2 = this.getisexact(searchup_txt_btn5.getText()
				.toString());

		// 第三项
		String FieldIdentifier3 = this
				.getfieldidentifier(searchup_txt_btn11.getText().toString());
		String SearchKey3 = JSONObject.quote(searchup_edit3.getText().toString().trim()).replace("%", "%%");
		String PreLogicalOperator3 = "null";
		String IsExact3 = this.getisexact(searchup_txt_btn12.getText()
				.toString());

		// The SearchKey and PreLogicalOperator values go in unquoted. Each key is already a quoted
		// JSON string with "%" doubled, since the result is later used as a format pattern. The
		// operators from getlogicaloperator carry their own quotes, and the default "null" becomes a JSON null.
		String jsonstr1 = String.format(
				"{\"FieldIdentifier\":\"%s\",\"SearchKey\":%s,"
						+ "\"PreLogicalOperator\":%s,\"IsExact\":\"%s\"}",
				FieldIdentifier1, SearchKey1, PreLogicalOperator1, IsExact1);

		String jsonstr2;
		// Row two gets the operator from btn3 only when row one has text; otherwise it will be the
		// first entry and keeps "null".
		if (searchup_edit1.getText().toString().trim().length() > 0) {
			PreLogicalOperator2 = this
					.getlogicaloperator(searchup_txt_btn3.getText().toString());
			jsonstr2 = String
					.format("{\"FieldIdentifier\":\"%s\",\"SearchKey\":%s,"
							+ "\"PreLogicalOperator\":%s,\"IsExact\":\"%s\"}",
							FieldIdentifier2, SearchKey2, PreLogicalOperator2,
							IsExact2);
		} else {
			jsonstr2 = String
					.format("{\"FieldIdentifier\":\"%s\",\"SearchKey\":%s,"
							+ "\"PreLogicalOperator\":%s,\"IsExact\":\"%s\"}",
							FieldIdentifier2, SearchKey2, PreLogicalOperator2,
							IsExact2);
		}

		String jsonstr3;
		// Row three gets the operator from btn10 when row one or row two has text, since only then
		// is it not first in the list.
		if ((searchup_edit1.getText().toString().trim().length() > 0 || searchup_edit2
				.getText().toString().trim().length() > 0)) {
			PreLogicalOperator3 = this.getlogicaloperator(searchup_txt_btn10.getText()
					.toString());
			jsonstr3 = String
					.format("{\"FieldIdentifier\":\"%s\",\"SearchKey\":%s,"
							+ "\"PreLogicalOperator\":%s,\"IsExact\":\"%s\"}",
							FieldIdentifier3, SearchKey3, PreLogicalOperator3,
							IsExact3);
		} else {
			jsonstr3 = String
					.format("{\"FieldIdentifier\":\"%s\",\"SearchKey\":%s,"
							+ "\"PreLogicalOperator\":%s,\"IsExact\":\"%s\"}",
							FieldIdentifier3, SearchKey3, PreLogicalOperator3,
							IsExact3);
		}

		// j counts the entries already appended, so a comma is placed only between entries; rows
		// with blank keys are left out.
		int j = 0;
		String str1 = "{\"SearchKeyList\":[";
		if (searchup_edit1.getText().toString().trim().length() > 0) {
			str1 += jsonstr1;
			j += 1;
		}
		if (searchup_edit2.getText().toString().trim().length() > 0) {
			if (j > 0)
				str1 += "," + jsonstr2;
			else
				str1 += jsonstr2;

			j += 1;
		}
		if (searchup_edit3.getText().toString().trim().length() > 0) {
			if (j > 0)
				str1 += "," + jsonstr3;
			else
				str1 += jsonstr3;

			j += 1;
		}

		// Both years go in as strings taken from the button labels, such as "1989" to the current
		// year.
		str1 += "],\"BeginYear\":\""
				+ searchup_txt_btn6.getText().toString() + "\"";
		str1 += ",\"EndYear\":\"" + searchup_txt_btn7.getText().toString()
				+ "\"";

		// the trailing comma is cut from a copy so the selection survives repeated searches
		if (!str_journalrange.equals("-1")) {
			// Example: "核心刊,sci," becomes "核心刊,sci".
			String journalRange = str_journalrange.substring(0, str_journalrange.length() - 1);
			str1 += ",\"JournalRange\":\"" + journalRange + "\"";
		}

		if (!str_domainrange.equals("-1")) {
			String domainRange = str_domainrange.substring(0, str_domainrange.length() - 1);
			str1 += ",\"DomainRange\":\"" + domainRange + "\"";
		}

		// Sort order and page size are fixed here; only the page number is left open.
		str1 += ",\"Sort\":\"2\"";
		// "%d" is left for PageNum, so this string must go through a format call before it is
		// valid JSON.
		str1 += ",\"PageNum\":%d,\"PageSize\":12}";
		return str1;
	}

	private String getfieldidentifier(String strtype) {
		// Returns the one-letter code before "=", for example "T" from "T=题名".
		return strtype.substring(0, 1);
	}

	/**
	 * Maps "精准" to "1" and any other label, including "模糊", to "0".
	 */
	private String getisexact(String strtype) {
		String str = "";
		if (strtype.equals("精准"))
			str += "1";
		else
			str += "0";
		return str;
	}

	/**
	 * Returns the English operator already wrapped in quotes, such as "\"OR\"" for "或", so it can
	 * be placed unquoted into the JSON.
	 */
	private String getlogicaloperator(String strtype) {

		String str = "";
		if (strtype.equals("与"))
			str += "\"AND\"";
		if (strtype.equals("或"))
			str += "\"OR\"";
		if (strtype.equals("非"))
			str += "\"NOT\"";

		return str;
	}

	/**
	 * Expects a body like {"Data":[{"name":...,"_id":...}]}; each entry gives one label in
	 * items_domains and the id at the same index in items_domainids.
	 */
	Response.Listener<String> backlistener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			try {
				JSONObject jobj = new JSONObject(response);
				JSONArray jarr = jobj.getJSONArray("Data");
				// New arrays replace any from an earlier load, so every domain starts unchecked
				// after each reply.
				items_domains = new String[jarr.length()];
				items_domainids = new String[jarr.length()];
				items_domainchecked = new boolean[jarr.length()];
				for (int i = 0; i < jarr.length(); i++) {
					JSONObject obj = jarr.getJSONObject(i);
					items_domains[i] = obj.getString("name");
					items_domainids[i] = obj.getString("_id");
					items_domainchecked[i] = false;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}
	};

	/**
	 * Requests the subject domain list. The parameters go in twice, as a JSON string under "param"
	 * and as a signature under "sign", and the request is posted through VolleyManager with
	 * backlistener handling the reply.
	 */
	private void loaddomain() {
		// A LinkedHashMap keeps the keys in insertion order for both getparamjsonstr and
		// getsignstr.
		netgparams = new LinkedHashMap<>();
		netgparams.put("id", "0");
		// Current time in whole seconds: milliseconds divided by 1000, with the remainder dropped.
		netgparams.put("timeSpan", System.currentTimeMillis() / 1000 + "");
		netgparams.put("versionCheck", "0");
		Map<String, String> dservermap = new HashMap<String, String>();
		dservermap.put("param", BaseTools.getparamjsonstr(netgparams));
		// The signature is computed from "getdomain" and the same ordered parameters that produced
		// "param".
		dservermap.put("sign",
				BaseTools.getsignstr("getdomain", netgparams));
		// Replies go to backlistener and failures to errorListener, both through the mQueue
		// request queue.
		VolleyManager.requestVolley(
				dservermap,
				"https://interface.example/api/app/appsearch/getdomain",
				Request.Method.POST, backlistener, errorListener, mQueue);

	}
}
