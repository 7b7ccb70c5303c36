/*
 * Shows the membership purchase screen. It fills a two-column grid with price packages fetched
 * from the server, tracks which package the user picked, and starts PayVip1Activity with that
 * package when the buy button is tapped. Prices are requested again in every onResume, and the
 * product JSON is used only when a locally computed MD5 matches the signature sent with it. The
 * adapter's item callback is the one place that sets priceBean and currentSelectPosition. It also
 * fires for the first package whenever a non-empty list loads, so both fields hold a selection
 * once prices arrive.
 */
package com.dalvelia.zlfassist.Activitys;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.android.volley.Request;
import com.dalvelia.zlfassist.Adapters.OpenVipPriceAdapter;
import com.dalvelia.zlfassist.beans.JoinVipPriceBean;
import com.dalvelia.zlfassist.constant.C;
import com.dalvelia.zlfassist.constant.VolleyManager;
import com.dalvelia.zlfassist.databinding.ActivityOpenVipBinding;
import com.dalvelia.zlfassist.tools.BaseTools;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import eightbitlab.com.blurview.BlurAlgorithm;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OpenVipActivity extends AppCompatActivity {

    private ActivityOpenVipBinding binding;
    private final OpenVipPriceAdapter joinVipAdapter = new OpenVipPriceAdapter();
    /**
     * Package last reported by the adapter callback; it stays null until a list loads or a tile is
     * tapped, and the buy button reads it.
     */
    private JoinVipPriceBean priceBean;
    // 用户选择的位置
    private int currentSelectPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOpenVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initListener();
        setVipTips();
    }

    //将 提示信息设置成不同颜色
    public void setVipTips(){
        String string1 = "提示：订购会员可享受每月300篇期刊文献下载权限；";
        String string2 = "权益范围：APP收录有全文，并对个人用户开放的期刊文献，";
        String string3 = "订购前请详细阅读";
        String string4= "《会员服务协议》";
        String VIPTips = string1+string2+string3;
        SpannableStringBuilder styledtips = new SpannableStringBuilder(VIPTips);
        // Only the appended agreement title gets the red span; the inclusive end means anything
        // appended after it later would take the colour too.
        styledtips.append(string4,new ForegroundColorSpan(Color.parseColor("#D92129")), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        binding.tvJoinVipHelp.setText(styledtips);
    }

    private void initListener() {
        binding.slOpenVipNow.setOnClickListener(view->{
            int payNum;
            // Maps grid position to the paynum extra: position 0 sends 1, 1 sends 3, 2 sends 6,
            // and any later position sends 12; the value depends on position alone, not on the
            // bean.
            switch (currentSelectPosition){
                case 0:payNum = 1;break;
                case 1:payNum = 3;break;
                case 2:payNum = 6;break;
                default:payNum = 12;break;
            }
            Intent intent=new Intent(OpenVipActivity.this, PayVip1Activity.class);
            // Name, number and price come from the selected bean, while paynum comes from the
            // position table above.
            intent.putExtra("payname", priceBean.getName());
            intent.putExtra("payidstr", priceBean.getNumber());
            intent.putExtra("paynum", payNum);
            intent.putExtra("paytotl", priceBean.getPrice());
            OpenVipActivity.this.startActivity(intent);
        });
        binding.ivToolbarBack.setOnClickListener(view->{
            finish();
        });
        // The whole tips text is clickable and opens AboutVipActivity, not only the red agreement
        // title.
        binding.tvJoinVipHelp.setOnClickListener(view->{
            Intent intent = new Intent(OpenVipActivity.this, AboutVipActivity.class);
            startActivity(intent);
        });
    }

    private void initView() {
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .init();
        initUserInfo();
        initBlurView();
        initRv();
    }

    private void initUserInfo() {
        binding.tvUserName.setText(C.strusername);
    }

    private void initRv() {
        binding.rvJoinVip.setLayoutManager(new GridLayoutManager(this,2));
        // Change animations are off so the notifyItemChanged calls made on each selection redraw
        // tile backgrounds in place instead of cross-fading.
        SimpleItemAnimator defaultItemAnimator = (SimpleItemAnimator) binding.rvJoinVip.getItemAnimator();
        defaultItemAnimator.setSupportsChangeAnimations(false);
        binding.rvJoinVip.setAdapter(joinVipAdapter);
        // Refreshes the price line from the bean's desprice, then stores the bean and its position
        // for the buy button.
        joinVipAdapter.setOnItemClickListener((bean, position) -> {
            updatePriceTips(bean.getDesprice());
            priceBean = bean;
            currentSelectPosition = position;
        });
    }

    private void updatePriceTips(String min){
        // With desprice "0.5" the second line reads 单篇文章低至0.5元.
        binding.tvPriceTips.setText("千万篇文章畅通下载\n单篇文章低至"+min+"元");
    }


    private void initBlurView() {
        final Drawable windowBackground = getWindow().getDecorView().getBackground();
        // Blurs what is drawn in clContainer with radius 20, drawing the window background first
        // in each frame so transparent parts blur against it.
        binding.blurView.setupWith(binding.clContainer, getBlurAlgorithm())
                .setBlurRadius(20f)
                .setFrameClearDrawable(windowBackground);

    }

    private BlurAlgorithm getBlurAlgorithm() {
        return new RenderScriptBlur(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here instead of in onCreate reloads the packages each time the screen returns
        // to the foreground.
        getPricePackage();
    }

    private void getPricePackage(){
        // The progress dialog shown here is dismissed in both the success and the error callback.
        C.customProgressDialog.show();
        Map<String,String> param = new LinkedHashMap<>();
        // Seconds since the epoch as text: 1700000000123 ms becomes "1700000000".
        param.put("timeSpan",System.currentTimeMillis()/1000+"");
        param.put("userId", C.struserid);
        param.put("versionCheck","0");

        // The body carries only two fields, param and sign, both derived from the same map, so
        // they must be built from identical values.
        Map<String,String> params1=new LinkedHashMap<>();
        //把原始传递数据转换成json字符串
        params1.put("param", BaseTools.getparamjsonstr(param));
        //把接口名称和参数数据进行加密算法获取签名字符串
        params1.put("sign",BaseTools.getsignstr("getandroiduserpackagepricev2",param));

        VolleyManager.requestVolley( params1,
                "https://interface.example/api/app/appuserpay/getandroiduserpackagepricev2",
                Request.Method.POST, response -> {
                    C.customProgressDialog.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // optInt yields 0 when StatusCode is missing, which falls into the else
                        // branch and shows Message.
                        int code = jsonObject.optInt("StatusCode");
                        if (code==200){
                            JSONObject data = jsonObject.getJSONObject("Data");
                            //产品信息
                            String productlistjson = data.optString("AndroidUserPackagePriceJson");
                            //它对应产品列表需要校验的内容
                            String productlistverify = data.optString("AndroidUserPackagePriceSign").toLowerCase();
                            //本地进行校验
                            // 接口名称、固定值与产品列表内容拼接后计算MD5
                            String validstr= BaseTools.md5("getandroiduserpackageprice"+"|YOUR_APP_ID|"+productlistjson);
                            //如果json未被篡改，则会校验成功
                            if (validstr.toLowerCase().equals(productlistverify)){
                                // Parsing happens only after the digests match; on a mismatch the
                                // grid keeps its previous packages and no message is shown.
                                Gson gson = new Gson();
                                List<JoinVipPriceBean> joinVipPriceBeanList = gson.fromJson(productlistjson,new TypeToken<List<JoinVipPriceBean>>(){}.getType());
                                fullPricePackage(joinVipPriceBeanList);
                            }
                        }else {
                            Toast.makeText(this,jsonObject.optString("Message"),Toast.LENGTH_LONG).show();
                        }

                    } catch (Exception e) {
                        // Malformed JSON, a missing Data object or a Gson failure ends here; the
                        // dialog was already dismissed at the top of the callback.
                        e.printStackTrace();
                    }
                },error -> {
                    // Network errors only close the dialog and leave the list as it was.
                    C.customProgressDialog.dismiss();
                }, C.mQueue);
    }

    private void fullPricePackage(List<JoinVipPriceBean> joinVipPriceBeanList){
        // The adapter copies the list and reports the first package back through the item
        // callback, which refreshes the price line and priceBean.
        joinVipAdapter.setDataList(joinVipPriceBeanList);
    }
}
