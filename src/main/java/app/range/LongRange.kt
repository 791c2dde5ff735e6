package app.range

public class LongRange(first: Long, last: Long) : LongProgression(first, last, 1),
  ClosedRangeBounds<Long> {

  /** Membership check against the closed range. */
  public fun contains(value: Long): Boolean {
    return first <= value && value <= last
  }

  override val start: Long get() = first
  override val endInclusive: Long get() = last

  override fun equals(other: Any?): Boolean = other is LongRange && (isEmpty() && other.isEmpty() ||
      first == other.first && last == other.last)

  /**
   * Each Long is folded to 32 bits by xoring its high and low halves. For example, 1..3 gives 31 *
   * 1 + 3 = 34. Every empty range hashes to -1 to match equals.
   */
  override fun hashCode(): Int = if (isEmpty()) -1
            else (31 * (first xor (first ushr 32)) + (last xor (last ushr 32))).toInt()

  /** The range is empty when its first value is greater than its last. */
  public  fun isEmpty(): Boolean = first > last

  override fun toString(): String = "$first..$last"

  public companion object {
    /** An empty range of values of type Long. */
    private val EMPTY: LongRange = LongRange(1L, 0L)
  }
}
