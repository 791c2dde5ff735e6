package app.range

/** Bounds of a closed range; [RangeDefaults] holds the contains / isEmpty implementations. */
public interface ClosedRangeBounds<T : Comparable<T>> {
  public val start: T
  public val endInclusive: T

  public abstract class RangeDefaults {
    companion object {
      /**
       * Both ends are inclusive.
       */
      @JvmStatic public  fun <T : Comparable<T>> contains(r: ClosedRangeBounds<T>, value: T): Boolean =
        value >= r.start && value <= r.endInclusive

      /**
       * For example, start 1 and endInclusive 0 is empty.
       */
      @JvmStatic public  fun <T : Comparable<T>> isEmpty(r: ClosedRangeBounds<T>): Boolean =
        r.start > r.endInclusive
    }
  }
}
