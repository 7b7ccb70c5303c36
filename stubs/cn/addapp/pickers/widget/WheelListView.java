// Stand-in for WheelListView of AndroidPicker (cn.addapp.pickers), not served by any registry: a ListView whose tapped row is the selection.
package cn.addapp.pickers.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.addapp.pickers.common.LineConfig;

public class WheelListView extends ListView {

    public interface OnWheelChangeListener {
        void onItemSelected(int index, String item);
    }

    private String[] items = new String[0];
    private int selectedIndex = 0;
    private int selectedTextColor = 0xFF000000;
    private LineConfig lineConfig;
    private OnWheelChangeListener onWheelChangeListener;

    public WheelListView(Context context) {
        super(context);
        init();
    }

    public WheelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectedIndex(position);
            }
        });
    }

    public void setItems(String[] items, int selectedIndex) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setTextColor(position == WheelListView.this.selectedIndex ? selectedTextColor : 0xFF999999);
                return tv;
            }
        });
        setSelection(selectedIndex);
    }

    public void setSelectedIndex(int index) {
        if (index < 0 || index >= items.length) {
            return;
        }
        selectedIndex = index;
        ((ArrayAdapter) getAdapter()).notifyDataSetChanged();
        if (onWheelChangeListener != null) {
            onWheelChangeListener.onItemSelected(index, items[index]);
        }
    }

    @Override
    public String getSelectedItem() {
        if (selectedIndex < 0 || selectedIndex >= items.length) {
            return "";
        }
        return items[selectedIndex];
    }

    public void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
    }

    /**
     * The config is only stored and nothing here draws a divider, while the library's wheel draws
     * its divider lines from these settings.
     */
    public void setLineConfig(LineConfig config) {
        this.lineConfig = config;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.onWheelChangeListener = listener;
    }
}
