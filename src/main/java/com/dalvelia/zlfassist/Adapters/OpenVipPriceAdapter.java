/*
 * Backs the membership price grid. It keeps its own copy of the package list and one selected
 * position, which onBindViewHolder turns into a selected or normal tile background. A tap updates
 * the selection, rebinds the old and new tiles, then reports the package and position through
 * OnItemClickListener. setDataList reports the first package the same way, so the listener starts
 * with a choice.
 */
package com.dalvelia.zlfassist.Adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.JoinVipPriceBean;
import com.dalvelia.zlfassist.databinding.ItemJoinVipPriceBinding;

import java.util.ArrayList;
import java.util.List;

public class OpenVipPriceAdapter extends RecyclerView.Adapter<OpenVipPriceAdapter.MyViewHolder> {

    private final List<JoinVipPriceBean> dataList = new ArrayList<>();
    /**
     * Starts at 0, so the first tile is drawn selected as soon as data arrives.
     */
    private int currentSelectedPosition = 0;
    private OnItemClickListener onItemClickListener = null;

    private void setCurrentSelectedPosition(int position) {
        int originSelectedPosition = currentSelectedPosition;
        currentSelectedPosition = position;
        notifyItemChanged(currentSelectedPosition);
        // Rebinding the old tile clears its highlight; tapping the already selected tile rebinds
        // it only once.
        if (currentSelectedPosition != originSelectedPosition) {
            notifyItemChanged(originSelectedPosition);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemJoinVipPriceBinding binding = ItemJoinVipPriceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        MyViewHolder holder = new MyViewHolder(binding);
        // The click listener is attached once per holder, so the position is read at click time
        // rather than captured at creation.
        binding.getRoot().setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            setCurrentSelectedPosition(position);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(dataList.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        if (position == currentSelectedPosition) {
            holder.binding.llContainer.setBackgroundResource(R.drawable.shape_join_vip_price_selected);
        } else {
            holder.binding.llContainer.setBackgroundResource(R.drawable.shape_join_vip_price_normal);
        }
        JoinVipPriceBean priceBean = dataList.get(position);
        holder.binding.tvCycleName.setText(priceBean.getName());
        holder.binding.tvPrice.setText(priceBean.getPrice());
        // With desprice "0.5" this line reads 文章低至0.5元/篇.
        holder.binding.tvPricePrePaper.setText("文章低至" + priceBean.getDesprice() + "元/篇");
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ItemJoinVipPriceBinding binding;

        public MyViewHolder(@NonNull ItemJoinVipPriceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setDataList(List<JoinVipPriceBean> beans) {
        dataList.clear();
        dataList.addAll(beans);
        notifyDataSetChanged();
        // An empty list skips the callback, leaving the listener's previous selection untouched.
        if (dataList.size() > 0 && onItemClickListener != null) {
            onItemClickListener.onItemClick(dataList.get(0), 0);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(JoinVipPriceBean bean, int position);
    }
}
