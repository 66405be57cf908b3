// Stand-in for the ads SDK's AdRequest (no ad service here): an empty request built by its Builder.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
