/*
 * Gives each bindable field name a fixed integer id from 0 to 9, and DataBinderMapperImpl's name
 * table maps these same numbers back to the names.
 */
package com.fenronor.rbcamera;

public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int bool = 2;

  public static final int date = 3;

  public static final int itemInfo = 4;

  public static final int message = 5;

  public static final int name = 6;

  public static final int onClick = 7;

  public static final int status = 8;

  public static final int title = 9;
}
