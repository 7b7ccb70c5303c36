/*
 * Shows downloaded file names, each with a delete icon whose visibility follows the showcc flag.
 * Tapping a delete icon passes the folder "/zlfassist/dwn/" and that name to C.delfile, drops the
 * entry from the list and refreshes the rows. A parallel boolean array blist holds one select-all
 * flag per row.
 */
package com.dalvelia.zlfassist.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.constant.C;

import java.util.List;

public class DownloadListAdapter extends BaseAdapter implements View.OnClickListener{
    private Context context;
    private List<String> list;

    private boolean Isshow=false;

    private boolean Isall=false;
    /**
     * Has one entry per row as of the last setsflg call; setall writes every entry.
     */
    public boolean[] blist;

    public DownloadListAdapter(Context context, List<String>list) {
        this.context = context;
        this.list = list;
        setsflg();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only changes the flag; rows show or hide the delete icon on their next getView, so the
     * caller has to refresh the view.
     */
    public void showcc(boolean showcc){
        this.Isshow=showcc;
    }

    public boolean getIsall(){
        return Isall;
    }
    /**
     * Flips Isall and copies the new value into every blist entry, so starting from false every
     * entry becomes true.
     */
    public void setall(){
        Isall=!Isall;
        for(int i=0;i<blist.length;i++)
            blist[i]=Isall;
    }

    public void setsflg(){
        blist=new boolean[list.size()];
        for (int i=0;i<list.size();i++) {
            blist[i] = false;
        }
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.download_item, null);

        TextView filename=v.findViewById(R.id.filename);
        ImageView fileicon=v.findViewById(R.id.fileicon);
        ImageView filedel=v.findViewById(R.id.filedel);

        // The row index is stored on the icon so that onClick knows which entry to delete.
        filedel.setTag(i);
        filedel.setOnClickListener(this);

        filename.setText(list.get(i));

        if(Isshow)
            filedel.setVisibility(View.VISIBLE);
        else
            filedel.setVisibility(View.GONE);

        return v;
    }

    @Override
    public void onClick(View view) {
         switch (view.getId()){
             case R.id.filedel:
                 // Removing an entry shifts the later rows down, and notifyDataSetChanged rebinds
                 // the rows so their tags match the new indexes.
                 int p=(int)view.getTag();
                 C.delfile("/zlfassist/dwn/",list.get(p));
                 list.remove(p);
                 notifyDataSetChanged();
                 break;
         }
    }
}
