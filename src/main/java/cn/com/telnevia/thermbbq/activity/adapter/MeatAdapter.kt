/*
 * Lists the meat types from the stored settings, one row per type, with a check mark on the
 * selected type, its image, its name and a doneness label with target temperature. Row position p
 * shows type p + 1, so entry 0 of the settings lists is never shown. Types 1, 5, 6 and 9 each keep
 * their own selected doneness index, which picks both the label and one temperature from that
 * type's "_"-separated temperature string. Clicks do not change doneness themselves: they report
 * type and intent to MeatRareSelectListener, and the owner calls setSelection or resetSelection to
 * update the rows.
 */
package cn.com.telnevia.thermbbq.activity.adapter

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.activity.MainActivity
import cn.com.telnevia.thermbbq.data.SettingDataUtil
import cn.com.telnevia.thermbbq.databinding.MeatItemBinding
import cn.com.telnevia.thermbbq.utils.CameraPhotoHelper
import cn.com.telnevia.thermbbq.utils.TempConverter

class MeatAdapter: RecyclerView.Adapter<MeatAdapter.ViewHolder> {
    private val activity: MainActivity
    /**
     * The names and temperatures are copied once at construction, so the item count and
     * temperature strings keep those values even if the settings change later; the row name itself
     * is read live from the settings.
     */
    private val meatNames: ArrayList<String>
    private val rangeValues: ArrayList<String>
    /**
     * Doneness indices for types 1, 9, 5 and 6, starting at 2, 2, 2 and 1; other types have none.
     */
    private var selectedIndex1: Int
    private var selectedIndex9: Int
    private var selectedIndex5: Int
    private var selectedIndex6: Int
    /**
     * The type number of the checked row; 0 checks no row, because shown types start at 1.
     */
    private var selectedType: Int
    /**
     * Only these types accept a doneness choice in onCheckClick.
     */
    private val typeIds: Array<Int>
    private val rareSelectListener: MeatRareSelectListener
    constructor(mainActivity: MainActivity, meatType: Int, rareType: Int, rareSelectListener: MeatRareSelectListener):super() {
        activity = mainActivity
        meatNames = SettingDataUtil.requireSetting().meatNames.clone() as ArrayList<String>
        rangeValues = SettingDataUtil.requireSetting().meatTemps.clone() as ArrayList<String>
        selectedIndex1 = 2
        selectedIndex9 = 2
        selectedIndex5 = 2
        selectedIndex6 = 1
        selectedType = meatType
        typeIds = arrayOf(1, 5, 6, 9)
        this.rareSelectListener = rareSelectListener

        // A negative doneness is clamped to 0 before it is stored.
        val rare: Int = if (rareType < 0) 0 else rareType
        // Types -1 and 0 mean no selection. For any other type selectedType keeps meatType, and
        // only types 1, 5, 6 and 9 also store the doneness.
        when (meatType) {
            -1, 0 -> { resetSelection() }
            1 -> { selectedIndex1 = rare }
            9 -> { selectedIndex9 = rare }
            5 -> { selectedIndex5 = rare }
            6 -> { selectedIndex6 = rare }
        }
    }
    /**
     * Same clamping and type rule as the constructor, but the given type always becomes the
     * checked one, and every row is redrawn.
     */
    fun setSelection(type: Int, rareType: Int) {
        val rare: Int = if (rareType < 0) 0 else rareType
        when (type) {
            1 -> { selectedIndex1 = rare }
            9 -> { selectedIndex9 = rare }
            5 -> { selectedIndex5 = rare }
            6 -> { selectedIndex6 = rare }
        }
        selectedType = type
        this.notifyDataSetChanged()
    }
    fun resetSelection() {
        selectedType = 0
        this.notifyDataSetChanged()
    }

    // 点击item中类型图片之外的info ImageButton
    private fun onInfoClick(pos: Int, v: View) {
        rareSelectListener.meatRareSelect(pos, false, true)
    }
    // 点击前几个 && 倒数第二个item info ImageButton
    private fun onLastInfoClick(pos: Int, v: View) {
        rareSelectListener.meatRareSelect(pos, false, true)
    }
    // 点击item中类型图片
    private fun onSelectClick(pos: Int, v: View) {
        // Checks the tapped type locally and redraws at once, then reports it with both flags
        // false.
        selectedType = pos
        rareSelectListener.meatRareSelect(pos, false, false)
        this.notifyDataSetChanged()
    }
    // 点击熟度范围的CheckBox && TextView弹出菜单
    private fun onCheckClick(pos: Int, v: View) {
        // Types without a doneness choice ignore taps on the temperature area.
        if (typeIds.contains(pos)) {
            rareSelectListener.meatRareSelect(pos, true, false)
        }
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Item count is meatNames.size - 1, so pos runs from 1 to the last index of meatNames.
        val pos = position + 1
        val setting = SettingDataUtil.requireSetting()
        // A removed type collapses its row. If it is the last type, the add button still shows and
        // reports through onInfoClick.
        if (setting.removeList.contains(pos)) {
            if (pos == meatNames.size - 1) {
                holder.binding.rlMeats.visibility = View.GONE
                holder.binding.llLine.visibility = View.GONE
                holder.binding.ibtAdd.visibility = View.VISIBLE
                holder.binding.ibtAdd.setOnClickListener { v -> onInfoClick(pos, v) }
            } else {
                holder.binding.rlMeats.visibility = View.GONE
                holder.binding.llLine.visibility = View.GONE
                holder.binding.ibtAdd.visibility = View.GONE
            }
            return
        }

        holder.binding.rlMeats.visibility = View.VISIBLE
        holder.binding.llLine.visibility = View.VISIBLE

        val ret: Int
        if (selectedType == pos) {
            ret = R.mipmap.m_check
        } else {
            ret = R.mipmap.m_uncheck
        }
        holder.binding.ivSelect.setBackgroundResource(ret)
        // Types below 10 use a built-in drawable. Later types load a user image named from the row
        // position: type 10 at position 9 gives "meat1". A missing or unreadable image falls back
        // to meat9.
        if (pos < 10) {
            holder.binding.ivMeat.setImageDrawable(setting.meatDrawables[pos])
        }
        // 用户自定义肉类
        else {
            val imageName = "meat" + (position - 8)
            val uri = CameraPhotoHelper.getCroppedImageUri(holder.binding.root.context, imageName)
            if (uri != null) {
                try {
                    val bitmap = activity.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
                    holder.binding.ivMeat.setImageBitmap(bitmap)
                } catch (e: Exception) {
                    holder.binding.ivMeat.setImageResource(R.mipmap.meat9)
                    e.printStackTrace()
                }
            } else {
                holder.binding.ivMeat.setImageResource(R.mipmap.meat9)
            }
        }
        holder.binding.tvMeat.setText(setting.meatNames[pos])
        val rareList = setting.meatRares
        val rare: String
        val value: String
        when (pos) {
            1 -> {
                rare = rareList.get(selectedIndex1)
                value = rangeValues.get(pos)
            }
            6 -> {
                // Type 6 reads its label two entries further on than its index, so with
                // selectedIndex6 = 1 the label is meatRares[3] while the temperature is piece 1.
                rare = rareList.get(selectedIndex6 + 2)
                value = rangeValues.get(pos)
            }
            5 -> {
                rare = rareList.get(selectedIndex5)
                value = rangeValues.get(pos)
            }
            9 -> {
                rare = rareList.get(selectedIndex9)
                value = rangeValues.get(pos)
            }
            else -> {
                rare = ""
                value = rangeValues.get(pos)
            }
        }

        val range: String
        // For the four doneness types, one piece of the "_"-split string is taken by the selected
        // index; other types keep the whole string.
        when (pos) {
            1 -> {
                range = value.split("_")[selectedIndex1]
            }
            6 -> {
                range = value.split("_")[selectedIndex6]
            }
            5 -> {
                range = value.split("_")[selectedIndex5]
            }
            9 -> {
                range = value.split("_")[selectedIndex9]
            }
            else -> {
                range = value
            }
        }

        var rangeText: String
        // A piece taken by "_" split holds no "_", so the four doneness types always show one
        // temperature. Another type's string such as "60_65" shows as a low ~ high range,
        // formatted in the unit chosen by tempIsC.
        if (range.split("_").size < 2) {
            rangeText = TempConverter.formatTempSymbol(range.toDouble(), setting.tempIsC)
        } else {
            val bounds = range.split("_");
            val low = bounds[0].toDouble()
            val high = bounds[1].toDouble()
            rangeText = TempConverter.formatTempShort(low, setting.tempIsC) + " ~ " + TempConverter.formatTempSymbol(high, setting.tempIsC)
        }
        holder.binding.tvTemp.setText("$rare $rangeText")

        // Only the last type shows the add button, reported as an info tap.
        if (pos == meatNames.size - 1)  {
            holder.binding.ibtAdd.visibility = View.VISIBLE
            holder.binding.ibtAdd.setOnClickListener { v -> onLastInfoClick(pos, v) }
        } else {
            holder.binding.ibtAdd.visibility = View.GONE
        }
        // The arrow marks the rows whose temperature area opens a doneness choice.
        if (pos == 1 || pos == 9 || pos == 5 || pos == 6) {
            holder.binding.ivTempRight.visibility = View.VISIBLE
        } else {
            holder.binding.ivTempRight.visibility = View.GONE
        }

        holder.binding.rlMeats.setOnClickListener { v -> onSelectClick(pos, v) }
        holder.binding.llTemp.setOnClickListener { v -> onCheckClick(pos, v) }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MeatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
    override fun getItemCount(): Int { return meatNames.size - 1; }
    inner class ViewHolder(val binding: MeatItemBinding): RecyclerView.ViewHolder(binding.root) { }
}
