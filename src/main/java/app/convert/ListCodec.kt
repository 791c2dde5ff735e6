/*
 * Turns lists of doubles, integers, strings and double arrays into flat strings and back, and
 * converts Dates to epoch milliseconds and back. Each join writes every element followed by the
 * separator, so its output ends with that separator. Each split cuts on the separator and drops
 * empty pieces, which removes the trailing one. Double arrays add a second level: the values
 * inside one array are joined with the inner separator.
 */
package app.convert

class ListCodec {
    private val separator = ",_;"
    private val innerSeparator = "#"

    fun joinDoubles(list: ArrayList<Double?>): String {
        var result = ""
        // Iterates over a copy of the list. A null element is written as "null", which
        // splitDoubles reads back as null. Example: [1.5, null] gives "1.5,_;null,_;".
        for (i in ArrayList(list)) result += i.toString() + separator
        return result
    }

    fun joinIntegers(list: ArrayList<Int?>): String {
        var result = ""
        for (i in ArrayList(list)) result += i.toString() + separator
        return result
    }

    fun joinStrings(list: ArrayList<String>): String {
        var result = ""
        for (i in ArrayList(list)) result += i + separator
        return result
    }

    fun dateToLong(date: java.util.Date?): Long? {
        return date?.time
    }

    fun longToDate(data: Long?): java.util.Date? {
        return if (data != null) java.util.Date(data) else null
    }

    fun joinDoubleArrays(list: ArrayList<DoubleArray>): String {
        var result = ""
        for (i in ArrayList(list)) {
            var item = ""
            for (index in i.indices) {
                val str = i[index].toString()
                // Example: [[1.0, 2.0], [3.0]] gives "1.0#2.0,_;3.0,_;". An empty array yields an
                // empty piece, and splitDoubleArrays skips it.
                item += if (index == 0) str else innerSeparator + str
            }
            result += item + separator
        }
        return result
    }

    /**
     * "null" reads back as a null element. Any other non-empty piece that is not a number throws
     * NumberFormatException.
     */
    fun splitDoubles(string: String): ArrayList<Double?> {
        val list = ArrayList<Double?>()
        val pieces = string.split(separator)
        for (i in pieces) if (i.isNotEmpty()) list.add(if (i == "null") null else i.toDouble())
        return list
    }

    fun splitIntegers(string: String): ArrayList<Int?> {
        val list = ArrayList<Int?>()
        val pieces = string.split(separator)
        // Same rules as splitDoubles: "null" becomes null, and every other non-empty piece goes
        // through toInt, which throws NumberFormatException on text such as "1.5".
        for (i in pieces) if (i.isNotEmpty()) list.add(if (i == "null") null else i.toInt())
        return list
    }

    fun splitStrings(string: String): ArrayList<String> {
        val list = ArrayList<String>()
        val pieces = string.split(separator)
        for (i in pieces) if (i.isNotEmpty()) list.add(i)
        return list
    }

    fun splitDoubleArrays(string: String): ArrayList<DoubleArray> {
        val list = ArrayList<DoubleArray>()
        val pieces = string.split(separator)
        if (pieces.isNotEmpty()) {
            for (i in pieces) {
                if (i.isNotEmpty()) {
                    val item = i.split(innerSeparator)
                    list.add(item.map { j -> j.toDouble() }.toDoubleArray())
                }
            }
        }
        return list
    }
}
