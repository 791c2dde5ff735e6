/*
 * Shows one page per DeviceData entry, and each page is an inflated LayoutTp960ProItemBinding
 * layout. onCreateViewHolder inflates that layout. onBindViewHolder reads the entry at the bound
 * position from the list the constructor was given, and the adapter keeps that list by reference.
 */
package cn.com.telnevia.thermbbq.activity.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.DeviceData
import cn.com.telnevia.thermbbq.databinding.LayoutTp960ProItemBinding
import cn.com.telnevia.thermbbq.utils.LogUtil

/**
 * The page count follows dataList.size each time it is asked for, so a change to the shared list
 * shows only after the caller notifies the adapter.
 */
class ViewPagerAdapter(private val dataList: ArrayList<DeviceData>) : RecyclerView.Adapter<ViewPagerAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: LayoutTp960ProItemBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * attachToRoot is false because RecyclerView adds the item view to the parent itself.
         */
        val binding = LayoutTp960ProItemBinding.inflate(LayoutInflater.from(parent.context),parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
       return dataList.size
    }

    /**
     * Logs the entry at this position under the refreshUI-pro tag, then groups the icon views into
     * sets of two, two, three and three.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        binding.apply {
            val curData = dataList[position]
            LogUtil.printInfo("refreshUI-pro","curData:$curData")
            val firstIcons = listOf(ivIcon1, ivIcon2)
            val secondIcons = listOf(ivIcon3, ivIcon4)
            val thirdIcons = listOf(ivIcon5, ivIcon6, ivIcon7)
            val fourthIcons = listOf(ivIcon8, ivIcon9, ivIcon10)
        }
    }

}
