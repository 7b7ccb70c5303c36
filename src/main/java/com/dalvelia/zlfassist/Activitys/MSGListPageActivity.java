/*
 * Message list page with four tabs. A TabLayout is bound to a ViewPager whose adapter gives out
 * fragments from mFragment and titles from mTitle by position. The starting tab comes from the int
 * extra "id" sent by MSGActivity and defaults to 0.
 */
package com.dalvelia.zlfassist.Activitys;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvelia.zlfassist.Fragments.MSGFragments01;
import com.dalvelia.zlfassist.Fragments.MSGFragments02;
import com.dalvelia.zlfassist.Fragments.MSGFragments03;
import com.dalvelia.zlfassist.Fragments.MSGFragments04;
import com.dalvelia.zlfassist.R;

import java.util.ArrayList;

/**
 * 消息页面
 *
 */
public class MSGListPageActivity extends BasicActivity {
	// 头部::
	private TextView head2_txt;
	private ImageView head2_left_img;
	private TabLayout list_tabbar;
	private ViewPager list_vps;
	private FragmentManager manager;
	private ArrayList<String> mTitle;
	private ArrayList<Fragment> mFragment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msglist_page);
		head2_txt = findViewById(R.id.head2_txt);
		head2_txt.setText("消息");
		head2_left_img = this.findViewById(R.id.head2_left_img);
		head2_left_img.setImageResource(R.drawable.btn_back_detail_normal);
		head2_left_img.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				MSGListPageActivity.this.finish();
			}
		});

		list_tabbar = findViewById(R.id.list_tabbar);
		list_vps = findViewById(R.id.list_vps);
		manager = getSupportFragmentManager();
		// mTitle and mFragment are parallel lists. Index i of one must match index i of the other,
		// and both must have the same length, because getCount uses mFragment while getPageTitle
		// indexes mTitle.
		mTitle = new ArrayList<String>();
		mTitle.add("优惠活动");
		mTitle.add("订单通知");
		mTitle.add("更新提示");
		mTitle.add("系统消息");

		mFragment = new ArrayList<Fragment>();
		mFragment.add(new MSGFragments01());
		mFragment.add(new MSGFragments02());
		mFragment.add(new MSGFragments03());
		mFragment.add(new MSGFragments04());

		FragmentPagerAdapter fpa = new FragmentPagerAdapter(manager) {

			@Override
			public Fragment getItem(int position) {
				// Returns the prebuilt instance. FragmentPagerAdapter calls this only when the
				// fragment manager has no fragment yet for that position.
				return mFragment.get(position);
			}

			@Override
			public int getCount() {
				return mFragment.size();
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return mTitle.get(position);
			}

		};
		list_vps.setAdapter(fpa);
		// 将TabLayout与ViewPager绑定在一起
		list_tabbar.setupWithViewPager(list_vps);
		// Set after the adapter is attached so the page count is known. ViewPager clamps an id
		// outside 0 to 3 to the nearest page, so 7 opens the last tab.
		list_vps.setCurrentItem(getIntent().getIntExtra("id", 0));
	}
}
