package com.teltabex.wheelview;

/**
 * Wrapper class for the resources of this aar.
 */
public final class R {

  private R() {
  }

  public static final class string {

    public static final int app_name = 2131820590;

    private string() {
    }
  }

  public static final class attr {
    public static final int highColor = 2130969165;

    private attr() {
    }

  }

  public static final class styleable {

    public static final int[] WheelView = new int[]{2130969165};
    public static final int WheelView_highColor = 0;


    private styleable() {
    }
  }

}
