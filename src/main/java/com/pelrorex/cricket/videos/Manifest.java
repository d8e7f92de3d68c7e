/*
 * Exposes one permission name string through the nested static class permission.
 */
package com.pelrorex.cricket.videos;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String C2D_MESSAGE="com.bhojpuri.videos.permission.C2D_MESSAGE";
  }
}
