// Stand-in for ConvertUtils of AndroidPicker (cn.addapp.pickers), not served by any registry: dp to px.
package cn.addapp.pickers.util;

import android.content.Context;

public class ConvertUtils {

    public static int toPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
