/*
 * Converts temperatures given in Celsius to rounded Celsius or Fahrenheit integers and to display
 * strings. The formatting methods share one range check, applied to the Celsius value before any
 * conversion: HHH above 300, LLL between -300 and -40, dashes below -300. Values inside the range
 * are then rounded half-up in the chosen unit.
 */
package cn.com.telnevia.thermbbq.utils

import java.math.BigDecimal
import java.math.RoundingMode

object TempConverter {
    /**
     * Rounds 1.8C+32 half-up: 36.6 gives 97.88, shown as 98, and 100 gives 212.
     */
    fun toFahrenheitRounded(celsius: Double): Int {
        // 计算华氏度并四舍五入
        val rounded = BigDecimal(celsius * 1.8 + 32).setScale(0, RoundingMode.HALF_UP)
        return rounded.toShort().toInt()
    }

    fun toFahrenheit(celsius: Int): Int {
        // 计算华氏度并四舍五入
        val rounded = BigDecimal(celsius * 1.8 + 32).setScale(0, RoundingMode.HALF_UP)
        return rounded.toShort().toInt()
    }

    /**
     * Computes (F-32)/1.8 kept to one decimal: 100 gives 37.777..., returned as 37.8.
     */
    fun fahrenheitToCelsius(fahrenheit: Int): Double {
        // 计算摄氏度并保留一位小数
        val rounded = BigDecimal(((fahrenheit - 32) / 1.8)).setScale(1, RoundingMode.HALF_UP)
        return rounded.toDouble()
    }

    fun floorToInt(temp: Double): Int {
        // DOWN truncates toward zero, so -2.7 gives -2, not -3.
        val rounded = BigDecimal(temp).setScale(0, RoundingMode.DOWN)
        return rounded.toShort().toInt()
    }

    fun formatTemp(temp: Double, isC: Boolean): String {
        return when {
            // The thresholds are in Celsius even when isC is false, so 350 gives HHH and -50 gives
            // LLL in either unit.
            temp > 300 -> "HHH"
            temp > -300.0 && temp < -40.0 -> "LLL"
            temp < -300 -> if (isC) "---℃" else "---℉"
            else -> {
                val value = if (isC) roundToInt(temp) else toFahrenheitRounded(temp)
                "$value${if (isC) "℃" else "℉"}"
            }
        }
    }

    fun roundToInt(temp: Double): Int {
        val rounded = BigDecimal(temp).setScale(0, RoundingMode.HALF_UP)
        return rounded.toShort().toInt()
    }

    fun toDisplayTemp(temp: Double, isC: Boolean): Int {
        return if (isC) roundToInt(temp) else toFahrenheitRounded(temp)
    }

    // 处理字符串形式的摄氏度，带四舍五入
    fun parseToInt(tempC: String): Int {
        val temp = tempC.toDouble()
        val rounded = BigDecimal(temp).setScale(0, RoundingMode.HALF_UP)
        return rounded.toShort().toInt()
    }

    fun toDisplayTempFromString(tempC: String, isC: Boolean): Int {
        return if (isC) parseToInt(tempC) else toFahrenheitRounded(tempC.toDouble())
    }

    // 特殊值处理（带单位符号）
    fun formatTempSymbol(temp: Double, isC: Boolean): String {
        return when {
            temp > 300 -> "HHH"
            temp > -300.0 && temp < -40.0 -> "LLL"
            temp < -300 -> if (isC) "---℃" else "---℉"
            else -> {
                val value = if (isC) roundToInt(temp) else toFahrenheitRounded(temp)
                "$value${if (isC) "℃" else "℉"}"
            }
        }
    }

    // 字符串形式的温度处理
    fun formatTempString(tempDoubleStr: String, isC: Boolean): String {
        val unit = if (isC) "℃" else "℉"
        if (tempDoubleStr == "--" || tempDoubleStr.isEmpty()) return "--$unit"
        val temp = tempDoubleStr.toDouble()
        return when {
            temp > 300 -> "HHH"
            temp > -300.0 && temp < -40.0 -> "LLL"
            temp < -300 -> if (isC) "---℃" else "---℉"
            else -> {
                val value = if (isC) roundToInt(temp) else toFahrenheitRounded(temp)
                "$value$unit"
            }
        }
    }

    // 简单温度显示（无单位）
    fun formatTempShort(temp: Double, isC: Boolean): String {
        return when {
            temp > 300 -> "HHH"
            temp > -300.0 && temp < -40.0 -> "LLL"
            temp < -300 -> "---"
            else -> (if (isC) roundToInt(temp) else toFahrenheitRounded(temp)).toString()
        }
    }

    // 多温度值处理（如"21_25_30"）
    fun parseTempArray(tempStr: String, isC: Boolean): IntArray {
        // Each underscore-separated part is converted on its own: "21_25_30" with isC false gives
        // 70, 77 and 86.
        val parts = tempStr.split("_")
        return IntArray(parts.size) { i ->
            val temp = parts[i].toDouble()
            if (isC) roundToInt(temp) else toFahrenheitRounded(temp)
        }
    }
}
