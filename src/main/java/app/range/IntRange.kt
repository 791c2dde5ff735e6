package app.range

public class IntRange(first: Int, last: Int) : IntProgression(first, last, 1),
  ClosedRangeBounds<Int> {

  /** Membership check against the closed range. */
  public fun contains(value: Int): Boolean {
    return first <= value && value <= last
  }

  override val start: Int get() = first
  override val endInclusive: Int get() = last

  /**
   * All empty ranges are equal whatever their bounds, so 1..0 equals 5..2.
   */
  override fun equals(other: Any?): Boolean = other is IntRange && (isEmpty() && other.isEmpty() ||
      first == other.first && last == other.last)

  /**
   * Every empty range hashes to -1, which keeps hashCode consistent with equals.
   */
  override fun hashCode(): Int = if (isEmpty()) -1 else 31 * first + last

  /** The range is empty when its first value is greater than its last. */
  public override fun isEmpty(): Boolean = first > last

  override fun toString(): String = "$first..$last"

  public companion object {

    /**
     * 1..0 is empty because first is greater than last.
     */
    public val EMPTY: IntRange = IntRange(1, 0)
  }
}
