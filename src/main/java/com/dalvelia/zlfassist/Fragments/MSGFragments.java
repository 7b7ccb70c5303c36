/*
 * Shows a placeholder page whose text is "PAGE " followed by the public mflg field.
 */
package com.dalvelia.zlfassist.Fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvelia.zlfassist.R;

public class MSGFragments extends Fragment {

    /**
     * 当前的页数
     */
    public int mflg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_msgfragments, container, false);
        TextView textView = view.findViewById(R.id.msgf_txt);
        // mflg must be set before the view is created; left unset it is 0 and shows "PAGE 0".
        textView.setText("PAGE " + mflg);
        return view;
    }

}
