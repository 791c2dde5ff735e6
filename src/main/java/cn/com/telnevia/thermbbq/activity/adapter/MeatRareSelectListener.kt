/*
 * One callback serves three kinds of tap, and the receiver tells them apart by the isRare and add
 * flags.
 */
package cn.com.telnevia.thermbbq.activity.adapter

/**
 * MeatAdapter's taps: meatIndex is the meat's index in meatNames, isRare asks for its doneness
 * choice, add asks for the "add a food" panel.
 */
interface MeatRareSelectListener {
    fun meatRareSelect(meatIndex: Int, isRare: Boolean, add: Boolean)
}
