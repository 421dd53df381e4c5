/*
 * Holds one permission name string as a constant in a nested class.
 */
package com.mg.movies;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.mg.movies.permission.C2D_MESSAGE";
  }
}
