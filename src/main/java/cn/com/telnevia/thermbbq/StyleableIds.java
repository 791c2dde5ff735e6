package cn.com.telnevia.thermbbq;

/**
 * The attribute sets the circle progress views read (res/values/attrs.xml). Their entries are read
 * by index: 0 back colour, 1 back width, 2 progress colour, 3 gradient end colour, 4 gradient start
 * colour, 5 progress width, 6 progress.
 */
public final class StyleableIds {
  public static final int[] circleProgressView = R.styleable.circleProgressView;
  public static final int[] AmCircleProgressView = R.styleable.AmCircleProgressView;

  private StyleableIds() {
  }
}
