/*
 * RecyclerView adapter that lists HistoryData records newest first, each with a selection mark.
 * Selection is kept as one boolean per display position, and marks, select-all and clear all work
 * on that list. valueIndex picks which entry of each record's tempNames is shown and is passed
 * back with every click. Row taps and mark toggles are reported to the listener, with a flag
 * saying whether every row is now marked.
 */
package cn.com.telnevia.thermbbq.activity.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.databinding.ItemHistoryBinding
import app.model.HistoryData
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

//Represents an adapter that we use to display the data needed
class HistoryListAdapter(private val items: ArrayList<HistoryData>, private var valueIndex: Int, private val listener: OnItemClickListener) : RecyclerView.Adapter<HistoryListAdapter.ViewHolder>() {
    /**
     * A reversed copy of items, so display position 0 is the last element of items.
     */
    private val displayList = ArrayList<HistoryData>()
    /**
     * Flags are indexed by display position, so getSelectedPositions returns display positions.
     * For an index into items use items.size - 1 - position; with 5 items, position 0 maps to
     * items[4].
     */
    private val checked = ArrayList<Boolean>()
    private val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault())
    private var numberFormat = DecimalFormat("00")

    init {
        displayList.clear()
        displayList.addAll(items)
        for (i in displayList.indices) {
            checked.add(false)
        }
        // Reversing after the flags are added has no effect on them, since they all start false.
        displayList.reverse()
    }

    fun getSelectedPositions(): ArrayList<Int> {
        val resultList = ArrayList<Int>()
        for (i in checked.indices) {
            if (checked[i]) {
                resultList.add(i)
            }
        }
        return resultList
    }

    inner class ViewHolder(val binding: ItemHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = displayList[position]
        holder.binding.tvStartTime.text = dateFormat.format(item.startTime)
        holder.binding.tvIndex.text = (position + 1).toString()
        holder.binding.tvMeatName.text = item.tempNames[valueIndex]
        // Entries minus one are counted as 10-second steps: 360 per hour, 6 per minute. For
        // example, 781 entries give 780, so 780 / 360 = 2 and 780 % 360 / 6 = 10, shown as
        // "02H10M". An empty list gives -1, which shows "00H00M".
        val samples = item.minuteTempData.size - 1
        holder.binding.tvTime.text = numberFormat.format(samples / 360) + "H" + numberFormat.format(samples % 360 / 6) + "M"
        // Pads the flags so that indexing by position cannot go out of range if the list is
        // shorter than the position.
        while (checked.size <= position) {
            checked.add(false)
        }
        // The if-expression sets the background as a side effect and yields the image: marked rows
        // get a red background and the mark icon, unmarked rows get a plain background and a
        // transparent image.
        holder.binding.ibtMark.setImageResource(if (checked[position]) {
            holder.binding.ibtMark.setBackgroundResource(R.drawable.rt_bg_red)
            R.mipmap.mark
        } else {
            holder.binding.ibtMark.setBackgroundResource(R.drawable.rt_bg_mark)
            R.color.transparent
        })
        // The position is captured at bind time, and the listener receives a display position.
        holder.binding.root.setOnClickListener {
            listener.onItemClick(valueIndex, position)
        }
        holder.binding.ibtMark.setOnClickListener {
            // Toggles this row, then scans every flag; allChecked stays true only if no flag is
            // false. The new state is sent to the listener.
            checked[position] = !checked[position]
            var allChecked = true
            for (valueCheck in checked) {
                if (!valueCheck) {
                    allChecked = false
                    break
                }
            }
            holder.binding.ibtMark.setImageResource(if (checked[position]) {
                holder.binding.ibtMark.setBackgroundResource(R.drawable.rt_bg_red)
                R.mipmap.mark
            } else {
                holder.binding.ibtMark.setBackgroundResource(R.drawable.rt_bg_mark)
                R.color.transparent
            })
            listener.onItemChecked(valueIndex, position, allChecked)
        }
        // Tapping the index number toggles the mark in the same way as the mark button.
        holder.binding.tvIndex.setOnClickListener {
            checked[position] = !checked[position]
            var allChecked = true
            for (valueCheck in checked) {
                if (!valueCheck) {
                    allChecked = false
                    break
                }
            }
            holder.binding.ibtMark.setImageResource(if (checked[position]) {
                holder.binding.ibtMark.setBackgroundResource(R.drawable.rt_bg_red)
                R.mipmap.mark
            } else {
                holder.binding.ibtMark.setBackgroundResource(R.drawable.rt_bg_mark)
                R.color.transparent
            })
            listener.onItemChecked(valueIndex, position, allChecked)
        }
    }

    fun clearSelection() {
        for (i in checked.indices) {
            checked[i] = false
        }
        // Rebinds every row so the marks are redrawn to match the flags.
        notifyDataSetChanged()
    }

    fun selectAll() {
        for (i in checked.indices) {
            checked[i] = true
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return displayList.size
    }

    /**
     * Both callbacks receive the adapter's valueIndex and a display position.
     */
    interface OnItemClickListener {
        fun onItemClick(valueIndex: Int, position: Int)
        fun onItemChecked(valueIndex: Int, position: Int, allChecked: Boolean)
    }

}
