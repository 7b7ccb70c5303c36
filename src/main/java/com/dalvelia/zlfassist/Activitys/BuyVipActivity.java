/*
 * Lets the user pick one of nine VIP packages and a duration of 1, 3, 6 or 12 months, then opens
 * PayVip1Activity with the chosen package and prices. onCreate binds the views and routes every
 * tap through one shared listener. onResume asks the server for the price list, and the response
 * listener checks its MD5 signature before fullpbs turns the JSON into PriceBean entries. Once
 * entries exist, setprice and setbuyst record the chosen row and duration in pricesel and buysel,
 * and setbuybtn rewrites the four duration buttons from the chosen entry. The purchase button
 * reads those fields and the texts setbuybtn wrote.
 */
package com.dalvelia.zlfassist.Activitys;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.volley.Response;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.PriceBean;
import com.dalvelia.zlfassist.constant.C;
import com.dalvelia.zlfassist.constant.VolleyManager;
import com.dalvelia.zlfassist.tools.BaseTools;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

//购买vip
public class BuyVipActivity extends AppCompatActivity {

    private TextView head2_txt;

    private ImageView head2_left_img;



    /**
     * Price entries in server order. Row n of the screen (pricesel n) reads entry n-1, so the
     * first nine entries back the nine rows.
     */
    private ArrayList<PriceBean> pbs;

    /**
     * Tappable labels of the nine package rows; each opens VIPItemsActivity at that row.
     */
    private View vipitem_txt1;
    private View vipitem_txt2;
    private View vipitem_txt3;
    private View vipitem_txt4;
    private View vipitem_txt5;
    private View vipitem_txt6;
    private View vipitem_txt7;
    private View vipitem_txt8;
    private View vipitem_txt9;

    /**
     * One radio button per package row; setprice checks at most one and unchecks the rest.
     */
    private RadioButton vipitem_rb1;
    private RadioButton vipitem_rb2;
    private RadioButton vipitem_rb3;
    private RadioButton vipitem_rb4;
    private RadioButton vipitem_rb5;
    private RadioButton vipitem_rb6;
    private RadioButton vipitem_rb7;
    private RadioButton vipitem_rb8;
    private RadioButton vipitem_rb9;


    /**
     * Buttons 1 to 4 choose a duration of 1, 3, 6 or 12 months; button 5 starts the purchase.
     */
    private View buy_vip_btn1;
    private View buy_vip_btn2;
    private View buy_vip_btn3;
    private View buy_vip_btn4;
    private View buy_vip_btn5;

    /**
     * The txt1 views show the per-month price and the txt2 views show the total for each duration.
     * The purchase button copies both texts into the payment intent.
     */
    private TextView buy_vip_btn1_txt1;
    private TextView buy_vip_btn2_txt1;
    private TextView buy_vip_btn3_txt1;
    private TextView buy_vip_btn4_txt1;
    private TextView buy_vip_btn1_txt2;
    private TextView buy_vip_btn2_txt2;
    private TextView buy_vip_btn3_txt2;
    private TextView buy_vip_btn4_txt2;

    /**
     * Chosen package row, 1 to 9, starting at the first row. Minus one, it indexes pbs.
     */
    private int pricesel=1;
    /**
     * Name and number of the chosen entry, set by setbuybtn and passed on to the payment screen.
     * Both are null until the first price list has been applied.
     */
    private String payname;
    private String payidstr;

    /**
     * Chosen duration button, 1 to 4, starting at one month. It is mapped to 1, 3, 6 or 12 months
     * only when the purchase button is tapped.
     */
    private int buysel=1;

    /**
     * Badges for the nine packages; setBuy_vip_img shows those whose package id appears in
     * C.vippackagelist.
     */
    private ImageView buy_vip_img1;
    private ImageView buy_vip_img2;
    private ImageView buy_vip_img3;
    private ImageView buy_vip_img4;
    private ImageView buy_vip_img5;
    private ImageView buy_vip_img6;
    private ImageView buy_vip_img7;
    private ImageView buy_vip_img8;
    private ImageView buy_vip_img9;




    /**
     * Binds every view and listener before anything can be tapped. Prices are not loaded here but
     * in onResume, so setbuybtn has not yet filled the duration buttons when this returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_vip);

        head2_txt=findViewById(R.id.head2_txt);
        head2_txt.setText("VIP会员");

        head2_left_img = findViewById(R.id.head2_left_img);
        head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);


        // The back image in the header closes this screen.
        head2_left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Created once per activity instance; every later load adds to this same list.
        pbs=new ArrayList<PriceBean>();

        vipitem_txt1=findViewById(R.id.vipitem_txt1);
        vipitem_txt2=findViewById(R.id.vipitem_txt2);
        vipitem_txt3=findViewById(R.id.vipitem_txt3);
        vipitem_txt4=findViewById(R.id.vipitem_txt4);
        vipitem_txt5=findViewById(R.id.vipitem_txt5);
        vipitem_txt6=findViewById(R.id.vipitem_txt6);
        vipitem_txt7=findViewById(R.id.vipitem_txt7);
        vipitem_txt8=findViewById(R.id.vipitem_txt8);
        vipitem_txt9=findViewById(R.id.vipitem_txt9);

        buy_vip_btn1=findViewById(R.id.buy_vip_btn1);
        buy_vip_btn2=findViewById(R.id.buy_vip_btn2);
        buy_vip_btn3=findViewById(R.id.buy_vip_btn3);
        buy_vip_btn4=findViewById(R.id.buy_vip_btn4);
        buy_vip_btn5=findViewById(R.id.buy_vip_btn5);

        buy_vip_btn1_txt2=findViewById(R.id.buy_vip_btn1_txt2);
        buy_vip_btn2_txt2=findViewById(R.id.buy_vip_btn2_txt2);
        buy_vip_btn3_txt2=findViewById(R.id.buy_vip_btn3_txt2);
        buy_vip_btn4_txt2=findViewById(R.id.buy_vip_btn4_txt2);

        buy_vip_btn1_txt1=findViewById(R.id.buy_vip_btn1_txt1);
        buy_vip_btn2_txt1=findViewById(R.id.buy_vip_btn2_txt1);
        buy_vip_btn3_txt1=findViewById(R.id.buy_vip_btn3_txt1);
        buy_vip_btn4_txt1=findViewById(R.id.buy_vip_btn4_txt1);

        vipitem_rb1 =findViewById(R.id.vipitem_rb1);
        vipitem_rb2 =findViewById(R.id.vipitem_rb2);
        vipitem_rb3 =findViewById(R.id.vipitem_rb3);
        vipitem_rb4 =findViewById(R.id.vipitem_rb4);
        vipitem_rb5 =findViewById(R.id.vipitem_rb5);
        vipitem_rb6 =findViewById(R.id.vipitem_rb6);
        vipitem_rb7 =findViewById(R.id.vipitem_rb7);
        vipitem_rb8 =findViewById(R.id.vipitem_rb8);
        vipitem_rb9 =findViewById(R.id.vipitem_rb9);

        buy_vip_img1 =findViewById(R.id.buy_vip_img1);
        buy_vip_img2 =findViewById(R.id.buy_vip_img2);
        buy_vip_img3 =findViewById(R.id.buy_vip_img3);
        buy_vip_img4 =findViewById(R.id.buy_vip_img4);
        buy_vip_img5 =findViewById(R.id.buy_vip_img5);
        buy_vip_img6 =findViewById(R.id.buy_vip_img6);
        buy_vip_img7 =findViewById(R.id.buy_vip_img7);
        buy_vip_img8 =findViewById(R.id.buy_vip_img8);
        buy_vip_img9 =findViewById(R.id.buy_vip_img9);


        vipitem_txt1.setOnClickListener(uiclick);
        vipitem_txt2.setOnClickListener(uiclick);
        vipitem_txt3.setOnClickListener(uiclick);
        vipitem_txt4.setOnClickListener(uiclick);
        vipitem_txt5.setOnClickListener(uiclick);
        vipitem_txt6.setOnClickListener(uiclick);
        vipitem_txt7.setOnClickListener(uiclick);
        vipitem_txt8.setOnClickListener(uiclick);
        vipitem_txt9.setOnClickListener(uiclick);


        // buy_vip_btn5 is registered separately below. All of these share uiclick, which tells the
        // views apart by id.
        buy_vip_btn1.setOnClickListener(uiclick);
        buy_vip_btn2.setOnClickListener(uiclick);
        buy_vip_btn3.setOnClickListener(uiclick);
        buy_vip_btn4.setOnClickListener(uiclick);

        vipitem_rb1.setOnClickListener(uiclick);
        vipitem_rb2.setOnClickListener(uiclick);
        vipitem_rb3.setOnClickListener(uiclick);
        vipitem_rb4.setOnClickListener(uiclick);
        vipitem_rb5.setOnClickListener(uiclick);
        vipitem_rb6.setOnClickListener(uiclick);
        vipitem_rb7.setOnClickListener(uiclick);
        vipitem_rb8.setOnClickListener(uiclick);
        vipitem_rb9.setOnClickListener(uiclick);


        buy_vip_btn5.setOnClickListener(uiclick);

        // Badges are set once per creation, so later changes to C.vippackagelist show only when
        // the activity is created again.
        setBuy_vip_img();
    }

    /**
     * Runs on first show and on every return, such as coming back from VIPItemsActivity or the
     * payment screen, so the price list is requested again each time. Each accepted reply adds its
     * entries to pbs.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getprclist();
    }

    /**
     * Ids "11" to "19" map to badges 1 to 9; for example, a package with id "13" shows
     * buy_vip_img3. Other ids are skipped, and no badge is hidden here.
     */
    private void setBuy_vip_img(){
        for(int i=0;i<C.vippackagelist.size();i++){
            switch (C.vippackagelist.get(i).getPackageid()){
                case "11":
                    buy_vip_img1.setVisibility(View.VISIBLE);
                    break;
                case "12":
                    buy_vip_img2.setVisibility(View.VISIBLE);
                    break;
                case "13":
                    buy_vip_img3.setVisibility(View.VISIBLE);
                    break;
                case "14":
                    buy_vip_img4.setVisibility(View.VISIBLE);
                    break;
                case "15":
                    buy_vip_img5.setVisibility(View.VISIBLE);
                    break;
                case "16":
                    buy_vip_img6.setVisibility(View.VISIBLE);
                    break;
                case "17":
                    buy_vip_img7.setVisibility(View.VISIBLE);
                    break;
                case "18":
                    buy_vip_img8.setVisibility(View.VISIBLE);
                    break;
                case "19":
                    buy_vip_img9.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Resets all four duration buttons to the plain drawable and bar color, then highlights the
     * one numbered sel in red. buysel takes sel even when it is outside 1 to 4, and in that case
     * nothing is highlighted.
     */
    private void setbuyst(int sel){
        buy_vip_btn1.setBackground(getDrawable(R.drawable.button_shape7));
        buy_vip_btn2.setBackground(getDrawable(R.drawable.button_shape7));
        buy_vip_btn3.setBackground(getDrawable(R.drawable.button_shape7));
        buy_vip_btn4.setBackground(getDrawable(R.drawable.button_shape7));

        buy_vip_btn1_txt2.setBackgroundColor(getColor(R.color.bar_backcolor));
        buy_vip_btn2_txt2.setBackgroundColor(getColor(R.color.bar_backcolor));
        buy_vip_btn3_txt2.setBackgroundColor(getColor(R.color.bar_backcolor));
        buy_vip_btn4_txt2.setBackgroundColor(getColor(R.color.bar_backcolor));

        buysel=sel;
        switch (sel){
            case 1:
                buy_vip_btn1.setBackground(getDrawable(R.drawable.button_shape6));
                buy_vip_btn1_txt2.setBackgroundColor(getColor(R.color.main_red));
                break;
            case 2:
                buy_vip_btn2.setBackground(getDrawable(R.drawable.button_shape6));
                buy_vip_btn2_txt2.setBackgroundColor(getColor(R.color.main_red));
                break;
            case 3:
                buy_vip_btn3.setBackground(getDrawable(R.drawable.button_shape6));
                buy_vip_btn3_txt2.setBackgroundColor(getColor(R.color.main_red));
                break;
            case 4:
                buy_vip_btn4.setBackground(getDrawable(R.drawable.button_shape6));
                buy_vip_btn4_txt2.setBackgroundColor(getColor(R.color.main_red));
                break;
        }

    }

    /**
     * Unchecks all nine radio buttons and checks the one numbered sel, so only one row appears
     * chosen. pricesel changes only for 1 to 9, yet setbuybtn runs in every case with whatever
     * pricesel now holds.
     */
    private void setprice(int sel){
        vipitem_rb1.setChecked(false);
        vipitem_rb2.setChecked(false);
        vipitem_rb3.setChecked(false);
        vipitem_rb4.setChecked(false);
        vipitem_rb5.setChecked(false);
        vipitem_rb6.setChecked(false);
        vipitem_rb7.setChecked(false);
        vipitem_rb8.setChecked(false);
        vipitem_rb9.setChecked(false);
        switch (sel){
            case 1:
                vipitem_rb1.setChecked(true);
                pricesel=1;
                break;
            case 2:
                vipitem_rb2.setChecked(true);
                pricesel=2;
                break;
            case 3:
                vipitem_rb3.setChecked(true);
                pricesel=3;
                break;
            case 4:
                vipitem_rb4.setChecked(true);
                pricesel=4;
                break;
            case 5:
                vipitem_rb5.setChecked(true);
                pricesel=5;
                break;
            case 6:
                vipitem_rb6.setChecked(true);
                pricesel=6;
                break;
            case 7:
                vipitem_rb7.setChecked(true);
                pricesel=7;
                break;
            case 8:
                vipitem_rb8.setChecked(true);
                pricesel=8;
                break;
            case 9:
                vipitem_rb9.setChecked(true);
                pricesel=9;
                break;
        }
        // Every row change refreshes the duration prices. This needs pbs to hold at least pricesel
        // entries, or get throws IndexOutOfBoundsException.
        setbuybtn();
    }

    /**
     * Fills the four duration buttons from entry pricesel-1. The one-month button shows the price
     * as given; the others show the total divided by the month count, rounded to whole units.
     * Example: a 12-month price "100" gives 100/12 = 8.33, shown as "￥8/月" above "￥100".
     */
    private void setbuybtn(){
        float avg3;
        float avg6;
        float avg12;

        // payidstr is the entry's number turned into text.
        payname=pbs.get(pricesel-1).getName();
        payidstr=""+pbs.get(pricesel-1).getNumber();

        String prc1;
        String prc2;
        String prc3;
        String prc4;

        // A C.IsCanDisCount of 0 selects the normal prices; any other value selects the discounted
        // ones.
        if(C.IsCanDisCount==0) {
            prc1 = pbs.get(pricesel - 1).getPrince_1_nor();
            prc2 = pbs.get(pricesel - 1).getPrince_3_nor();
            prc3 = pbs.get(pricesel - 1).getPrince_6_nor();
            prc4 = pbs.get(pricesel - 1).getPrince_12_nor();
        }else{
            prc1 = pbs.get(pricesel - 1).getPrince_1_dis();
            prc2 = pbs.get(pricesel - 1).getPrince_3_dis();
            prc3 = pbs.get(pricesel - 1).getPrince_6_dis();
            prc4 = pbs.get(pricesel - 1).getPrince_12_dis();
        }

        // Prices arrive as strings, so a value that is not a number makes parseFloat throw
        // NumberFormatException, which stops the update part way.
        avg3=Float.parseFloat(prc2)/3;
        avg6=Float.parseFloat(prc3)/6;
        avg12=Float.parseFloat(prc4)/12;

        // The one-month per-month text reuses the raw string, so it keeps whatever decimals the
        // server sent, while the averaged texts use %.0f.
        buy_vip_btn1_txt1.setText("￥"+prc1+"/月");
        buy_vip_btn2_txt1.setText("￥"+String.format("%.0f", avg3)+"/月");
        buy_vip_btn3_txt1.setText("￥"+String.format("%.0f", avg6)+"/月");
        buy_vip_btn4_txt1.setText("￥"+String.format("%.0f", avg12)+"/月");

        buy_vip_btn1_txt2.setText("￥"+prc1);
        buy_vip_btn2_txt2.setText("￥"+prc2);
        buy_vip_btn3_txt2.setText("￥"+prc3);
        buy_vip_btn4_txt2.setText("￥"+prc4);
    }

    /**
     * Single listener for every tappable view on the screen, dispatching on view id. Duration
     * buttons call setbuyst, package radios call setprice, row labels open details, and
     * buy_vip_btn5 opens payment.
     */
    private View.OnClickListener uiclick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.buy_vip_btn1:
                    setbuyst(1);
                    break;
                case R.id.buy_vip_btn2:
                    setbuyst(2);
                    break;
                case R.id.buy_vip_btn3:
                    setbuyst(3);
                    break;
                case R.id.buy_vip_btn4:
                    setbuyst(4);
                    break;

                // Labels pass a zero-based index to VIPItemsActivity, so row 1 sends 0 and row 9
                // sends 8, one less than the setprice numbering.
                case R.id.vipitem_txt1:
                    {
                        Intent intent = new Intent(BuyVipActivity.this,VIPItemsActivity.class);
                        intent.putExtra("sel",0);
                        startActivity(intent);
                    }
                    break;
                case R.id.vipitem_txt2:
                    {
                        Intent intent = new Intent(BuyVipActivity.this,VIPItemsActivity.class);
                        intent.putExtra("sel",1);
                        startActivity(intent);
                    }
                    break;
                case R.id.vipitem_txt3:
                    {
                        Intent intent = new Intent(BuyVipActivity.this,VIPItemsActivity.class);
                        intent.putExtra("sel",2);
                        startActivity(intent);
                    }
                    break;
                case R.id.vipitem_txt4:
                    {
                        Intent intent = new Intent(BuyVipActivity.this,VIPItemsActivity.class);
                        intent.putExtra("sel",3);
                        startActivity(intent);
                    }
                    break;
                case R.id.vipitem_txt5:
                    {
                        Intent intent = new Intent(BuyVipActivity.this,VIPItemsActivity.class);
                        intent.putExtra("sel",4);
                        startActivity(intent);
                    }
                    break;
                case R.id.vipitem_txt6:
                    {
                        Intent intent = new Intent(BuyVipActivity.this,VIPItemsActivity.class);
                        intent.putExtra("sel",5);
                        startActivity(intent);
                    }
                    break;
                case R.id.vipitem_txt7:
                    {
                        Intent intent = new Intent(BuyVipActivity.this,VIPItemsActivity.class);
                        intent.putExtra("sel",6);
                        startActivity(intent);
                    }
                    break;
                case R.id.vipitem_txt8:
                    {
                        Intent intent = new Intent(BuyVipActivity.this,VIPItemsActivity.class);
                        intent.putExtra("sel",7);
                        startActivity(intent);
                    }
                    break;
                case R.id.vipitem_txt9:
                    {
                        Intent intent = new Intent(BuyVipActivity.this,VIPItemsActivity.class);
                        intent.putExtra("sel",8);
                        startActivity(intent);
                    }
                    break;

                case R.id.vipitem_rb1:
                    setprice(1);
                    break;
                case R.id.vipitem_rb2:
                    setprice(2);
                    break;
                case R.id.vipitem_rb3:
                    setprice(3);
                    break;
                case R.id.vipitem_rb4:
                    setprice(4);
                    break;
                case R.id.vipitem_rb5:
                    setprice(5);
                    break;
                case R.id.vipitem_rb6:
                    setprice(6);
                    break;
                case R.id.vipitem_rb7:
                    setprice(7);
                    break;
                case R.id.vipitem_rb8:
                    setprice(8);
                    break;
                case R.id.vipitem_rb9:
                    setprice(9);
                    break;


                // Sends the chosen package and the duration's month count, plus the per-month and
                // total texts exactly as displayed, currency sign included. For example, buysel 3
                // sends paynum 6 and the two texts of button 3.
                case R.id.buy_vip_btn5:
                    {
                        Intent intent = new Intent(BuyVipActivity.this, PayVip1Activity.class);
                        intent.putExtra("payname", payname);
                        intent.putExtra("payidstr", payidstr);
                        // If buysel is outside 1 to 4, the intent carries no paynum, payper or
                        // paytotl.
                        switch (buysel) {
                            case 1:
                                intent.putExtra("paynum", 1);
                                intent.putExtra("payper", buy_vip_btn1_txt1.getText().toString());
                                intent.putExtra("paytotl", buy_vip_btn1_txt2.getText().toString());
                                break;
                            case 2:
                                intent.putExtra("paynum", 3);
                                intent.putExtra("payper", buy_vip_btn2_txt1.getText().toString());
                                intent.putExtra("paytotl", buy_vip_btn2_txt2.getText().toString());
                                break;
                            case 3:
                                intent.putExtra("paynum", 6);
                                intent.putExtra("payper", buy_vip_btn3_txt1.getText().toString());
                                intent.putExtra("paytotl", buy_vip_btn3_txt2.getText().toString());
                                break;
                            case 4:
                                intent.putExtra("paynum", 12);
                                intent.putExtra("payper", buy_vip_btn4_txt1.getText().toString());
                                intent.putExtra("paytotl", buy_vip_btn4_txt2.getText().toString());
                                break;
                        }
                        startActivity(intent);
                    }
                    break;
            }
        }
    };

    /**
     * Handles the price-list reply. It closes the progress dialog first so the dialog goes away
     * even if parsing fails, then accepts the payload only when StatusCode is 200 and its
     * signature matches.
     */
    Response.Listener<String> checkbacklistener=new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try{
                C.customProgressDialog.dismiss();
                JSONObject jo1=new JSONObject(response);
                // Any other status code leaves pbs and the buttons unchanged.
                if(jo1.optInt("StatusCode")==200) {
                    JSONObject jo2=jo1.getJSONObject("Data");
                    String jstr=jo2.optString("AndroidUserPackagePriceJson");
                    String cckstr=jo2.optString("AndroidUserPackagePriceSign").toLowerCase();
                    // The expected signature is the MD5 of a fixed prefix joined with the raw JSON
                    // text. Both sides are lowercased so hex case does not matter. On a mismatch
                    // the list is simply requested again, which shows the dialog once more.
                    String retstr=BaseTools.md5("getandroiduserpackageprice|YOUR_APP_ID|"+jstr).toLowerCase();
                    if(retstr.equals(cckstr)) {
                        fullpbs(jstr);
                    }else{
                        getprclist();
                    }
                }

            }catch (Exception ex){
            }
        }
    };

    /**
     * Appends one PriceBean per array element, then reapplies the current duration and package
     * choices, which draws the highlight and fills the price texts. If anything throws, the loop
     * stops, entries already added stay, and the choices are not reapplied.
     */
    private void fullpbs(String jsonstr){
        try{
            JSONArray ja=new JSONArray(jsonstr);
            for (int i=0;i<ja.length();i++) {
                JSONObject jo=ja.getJSONObject(i);
                PriceBean pb=new PriceBean();
                // Missing keys fall back to optInt's 0 and optString's empty string. An empty
                // price later makes parseFloat throw in setbuybtn.
                pb.setNumber(jo.optInt("number"));
                pb.setName(jo.optString("name"));
                pb.setPrince_1_nor(jo.optString("prince_1_nor"));
                pb.setPrince_3_nor(jo.optString("prince_3_nor"));
                pb.setPrince_6_nor(jo.optString("prince_6_nor"));
                pb.setPrince_12_nor(jo.optString("prince_12_nor"));
                pbs.add(pb);
            }
            // setprice ends in setbuybtn, which reads the entries just added, so both calls come
            // after the loop.
            setbuyst(buysel);
            setprice(pricesel);
        }catch (Exception ex){
        }
    }

    //请求套餐的网路请求
    private void getprclist(){
        // Shows the progress dialog that the response listener dismisses. The parameters go into a
        // LinkedHashMap so they keep insertion order when turned into the param JSON and the sign.
        // timeSpan is the current time in whole seconds.
        C.customProgressDialog.show();
        Map mp=new LinkedHashMap();
        mp.put("timeSpan",""+System.currentTimeMillis()/1000);
        mp.put("userId",C.struserid);
        mp.put("versionCheck","0");

        Map<String,String> mp1=new LinkedHashMap<String,String>();
        mp1.put("param", BaseTools.getparamjsonstr(mp));
        // The sign is computed from the same map, with the same method name that the reply check
        // uses as its prefix.
        mp1.put("sign", BaseTools.getsignstr("getandroiduserpackageprice",mp));
        // A successful reply goes to checkbacklistener, and an error goes to C.errorListener.
        VolleyManager.requestVolley(mp1, "https://api.example/api/app/appuserpay/getandroiduserpackageprice", 1, checkbacklistener, C.errorListener, C.mQueue);
    }

}
