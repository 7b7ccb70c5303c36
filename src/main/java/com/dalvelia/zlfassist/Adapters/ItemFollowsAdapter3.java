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

/**
 * Journal covers in a RecyclerView. Tapping a cover opens PeriodicalActivity with that item.
 */
public class ItemFollowsAdapter3 extends RecyclerView.Adapter<ItemFollowsAdapter3.ViewHolder> {
    private Context context;
    private List<ItemFollows> mList;

    public ItemFollowsAdapter3(Context context, List<ItemFollows> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_follows3, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.newlist_niv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The position is read at click time, not bind time, so it follows inserts and
                // removals. It is RecyclerView.NO_POSITION (-1) while an adapter update is
                // pending, and such a tap is ignored.
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                intent.setClass(v.getContext(), PeriodicalActivity.class);
                Bundle bundle = new Bundle();
                // The receiver must read the "info" bundle first, then "item" inside it.
                bundle.putSerializable("item", mList.get(position));
                intent.putExtra("info", bundle);
                v.getContext().startActivity(intent);
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mView.setText(mList.get(position).getName());
        String url = "http://image.dalvelia.com/vip1000/qk/" + mList.get(position).getGch().toLowerCase() + "/" +
                mList.get(position).getGch().toLowerCase() + ".jpg";
        // Binding also stores the cover URL on the item, which a tap hands on in the "item" extra.
        mList.get(position).setJournalimage(url);
        holder.newlist_niv.setImageUrl(url, C.gimageLoader);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mView;
        public NetworkImageView newlist_niv;

        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView.findViewById(R.id.tv_follow_txt1);
            newlist_niv = itemView.findViewById(R.id.newlist_niv);
        }
    }
}
