/*
 * Data-binding variable ids as ints; _all (0) stands for every variable.
 */
package com.calnelio.play;

public class BR {
  public static final int _all = 0;

  public static final int clickHandler = 1;

  public static final int userWord = 2;
}
