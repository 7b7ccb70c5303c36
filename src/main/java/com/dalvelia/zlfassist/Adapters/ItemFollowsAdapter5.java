/*
 * Binds a list of ItemFollows items to RecyclerView rows, each showing a name and a network image.
 * onCreateViewHolder builds a holder and attaches a click listener to its image once.
 * onBindViewHolder then only refreshes the text and image for the position being shown. A tap on
 * the image looks up the holder's current adapter position and opens PeriodicalActivity with that
 * item. The list passed in is stored without copying, so the owner must keep it in step with any
 * notify calls it makes.
 */
package com.dalvelia.zlfassist.Adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.dalvelia.zlfassist.Activitys.PeriodicalActivity;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.ItemFollows;
import com.dalvelia.zlfassist.constant.C;

import java.util.List;

public class ItemFollowsAdapter5  extends RecyclerView.Adapter<ItemFollowsAdapter5.ViewHolder>{
	
	private Context context;
	// 数据的集合
	private List<ItemFollows> mList;
	
	public ItemFollowsAdapter5(Context context,List<ItemFollows> items)
	{
		this.context=context;
		mList=items;
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	@Override
	public void onBindViewHolder(ViewHolder holder,int position) {
		
		holder.mView.setText(mList.get(position).getName());
		// NetworkImageView fetches the item's journal image URL through the shared loader
		// C.gimageLoader.
		holder.newlist_niv.setImageUrl(mList.get(position).getJournalimage(),
			      C.gimageLoader);
	}

	// 创建新View，被LayoutManager所调用
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		
		View v =  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follows3, parent, false);
	
		ViewHolder viewHolder=new ViewHolder(v);
		/**
		 * 点击图片跳转
		 */
		viewHolder.newlist_niv.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View view) {
				Intent intent=new Intent();
				 int position=viewHolder.getAdapterPosition();//动态得到点击的位置
				if(position==RecyclerView.NO_POSITION){//列表更新未完成时忽略点击
					return;
				}
				intent.setClass(view.getContext(), PeriodicalActivity.class);
				Bundle bundle = new Bundle();
				// The whole item is put in a Bundle as a Serializable under "item", and that
				// Bundle is put in the Intent under "info", so PeriodicalActivity must read both
				// keys in this nesting.
				bundle.putSerializable("item", mList.get(position));
				intent.putExtra("info", bundle);
				// 启动
				view.getContext().startActivity(intent);	
			}
		});
		return viewHolder;
	}

	// ViewHolder的引入加快了ListVie屏幕的滚动速度
	public class ViewHolder extends RecyclerView.ViewHolder {
		
		public TextView mView;
		public NetworkImageView newlist_niv;
		
		public ViewHolder(View v) {

			super(v);
			mView = v.findViewById(R.id.tv_follow_txt1);
			newlist_niv = v.findViewById(R.id.newlist_niv);
		}
	}
	
}
