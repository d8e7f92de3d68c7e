// Stand-in for Facebook Audience Network's AdError (no ad service here; see README).
package com.facebook.ads;

public class AdError {

    public static final AdError NO_FILL = new AdError();
}
