// Stand-in for the ads SDK's NativeExpressAdView (no ad service here): a banner stand-in that is
// never served an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class NativeExpressAdView extends AdView {

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
