// Stand-in for LineConfig of AndroidPicker (cn.addapp.pickers), not served by any registry: keeps the divider settings.
package cn.addapp.pickers.common;

public class LineConfig {
    private int color;
    private int alpha;
    private float thick;
    private boolean shadowVisible;

    public void setColor(int color) {
        this.color = color;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setThick(float thick) {
        this.thick = thick;
    }

    public void setShadowVisible(boolean shadowVisible) {
        this.shadowVisible = shadowVisible;
    }
}
