// Stand-in for RenderScriptBlur of BlurView (com.eightbitlab:blurview): the RenderScript renderer, here a plain marker.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {

    public RenderScriptBlur(Context context) {
    }
}
