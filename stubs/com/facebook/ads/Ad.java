// Stand-in for Facebook Audience Network's Ad (no ad service here; see README).
package com.facebook.ads;

public interface Ad {
}
