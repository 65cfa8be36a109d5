// Stand-in for Facebook Audience Network (an ad service): renders a plain placeholder banner.
// Only what the app calls.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class NativeBannerAdView {

    public enum Type {
        HEIGHT_100(100);

        final int heightDp;

        Type(int heightDp) {
            this.heightDp = heightDp;
        }
    }

    public static View render(Context context, NativeBannerAd ad, Type type) {
        TextView banner = new TextView(context);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.rgb(0xFF, 0xE0, 0x82));
        banner.setHeight((int) (type.heightDp * context.getResources().getDisplayMetrics().density));
        return banner;
    }
}
