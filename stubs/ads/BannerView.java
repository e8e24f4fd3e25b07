// Stand-in for the ad SDK's banner view: keeps the request it was given and shows nothing (no network).
package ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class BannerView extends View {
    public ResultCallback request;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(ResultCallback request) {
        this.request = request;
    }
}
