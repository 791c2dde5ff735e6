package app.range

import app.internal.ProgressionUtil

/** Progression of long values from [first] to [last] with a non-zero step. */
public abstract class LongProgression(
  start: Long,
  endInclusive: Long,
  private val step: Long
) : Iterable<Long> {
  init {
    // A zero step would never advance.
    if (step == 0L) throw IllegalArgumentException("Step must be non-zero.")
    // Negating Long.MIN_VALUE overflows back to Long.MIN_VALUE.
    if (step == Long.MIN_VALUE) throw IllegalArgumentException(
      "Step must be greater than Long.MIN_VALUE to avoid overflow on negation."
    )
  }

  public val first: Long = start
  public val last: Long  = ProgressionUtil.lastElement(start, endInclusive, step)

  override fun iterator(): LongIterator = LongProgressionIterator(first, last, step)

  public companion object
}
