/*
 * Lists scanned devices in a RecyclerView in three consecutive sections and reports the tapped
 * device through a click callback. The constructor's list is split by updateDevices into top,
 * middle and bottom lists, and allDevices keeps the full list, so getItemCount equals the sum of
 * the three. onBindViewHolder compares a position with the section sizes to find its section. It
 * then sets which of the row's views are visible and attaches their click listeners. Bottom rows
 * show the device name and a type icon, while top and middle rows show the app name with their own
 * layout block.
 */
package cn.com.telnevia.thermbbq.activity.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.databinding.ItemScanDeviceBinding
import app.model.DeviceData

/**
 * The items of data are copied into allDevices with addAll, so later changes to the caller's list
 * do not reach this adapter.
 */
class ScanDeviceAdapter(data: ArrayList<DeviceData>, private val scanDeviceOnClickListener: ScanDeviceClickListener) : RecyclerView.Adapter<ScanDeviceAdapter.ViewHolder>() {
    /**
     * Sections in display order are topDevices, middleDevices, then bottomDevices; each device
     * lands in exactly one, so their sizes add up to allDevices.size.
     */
    private val bottomDevices = ArrayList<DeviceData>()
    private val topDevices = ArrayList<DeviceData>()
    private val middleDevices = ArrayList<DeviceData>()
    private val allDevices = ArrayList<DeviceData>()

    // maps a device type code to its small icon
    private fun getDeviceIcon(type: Int): Int {
        // Types without a case, and type 10, get tp25_small; codes map in pairs, for example 1 and
        // 21 both give tp901_small, and 4 and 14 both give tp920_small.
        var ret: Int

        ret = R.mipmap.tp25_small
        when (type) {
            1 -> {
                ret = R.mipmap.tp901_small
            }

            2 -> {
                ret = R.mipmap.tp902_small
            }

            21 -> {
                ret = R.mipmap.tp901_small
            }

            22 -> {
                ret = R.mipmap.tp902_small
            }

            10 -> {
                ret = R.mipmap.tp25_small
            }

            4 -> {
                ret = R.mipmap.tp920_small
            }

            14 -> {
                ret = R.mipmap.tp920_small
            }

            5 -> {
                ret = R.mipmap.tp930_small
            }

            15 -> {
                ret = R.mipmap.tp930_small
            }
        }
        return ret
    }

    /**
     * Locks on the adapter instance. The lists are rebuilt only when the size differs or a
     * deviceId differs at the same index; the same ids in the same order leave the sections and
     * views untouched even if other fields changed. Its only caller in this class is init.
     */
    @Synchronized
    private fun updateDevices(list: ArrayList<DeviceData>) {
        var needRefresh = false
        if (allDevices.size != list.size) {
            needRefresh = true
        } else {
            for (i in 0 until allDevices.size) {
                if (allDevices[i].deviceId != list[i].deviceId) {
                    needRefresh = true
                    break
                }
            }
        }
        if (needRefresh) {
            allDevices.clear()
            allDevices.addAll(list)

            topDevices.clear()
            middleDevices.clear()
            bottomDevices.clear()
            // type 3 devices are split by probe count, all others go to the bottom list
            for (device in allDevices) {
                // Example: two type 3 devices with deviceProCount 1, one type 3 with 2, and three
                // others give top size 2, middle 1 and bottom 3, keeping the input order within
                // each section.
                if (device.deviceType == 3) {
                    if (device.deviceProCount == 1) {
                        topDevices.add(device)
                    } else {
                        middleDevices.add(device)
                    }
                } else {
                    bottomDevices.add(device)
                }
            }
            // Rebinds every row, since any section may have shifted.
            notifyDataSetChanged()
        }
    }

    /**
     * A single-method interface, so callers can pass a lambda; it receives the DeviceData of the
     * tapped row.
     */
    fun interface ScanDeviceClickListener {
        fun onDeviceClick(device: DeviceData)
    }

    inner class ViewHolder(val binding: ItemScanDeviceBinding) : RecyclerView.ViewHolder(binding.root)

    init {
        updateDevices(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        val binding = ItemScanDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Ends up as the index within the row's own section and drives the number label.
        var index = position

        // top device
        if (position < topDevices.size) {
            holder.binding.ivLogoType.visibility = View.GONE
            // Holders are recycled, so this branch resets the visibility of both clTp960 and
            // ivI61 on every bind.
            if (topDevices[position].deviceName == "I61") {
                holder.binding.clTp960.visibility = View.GONE
                holder.binding.ivI61.visibility = View.VISIBLE

            } else {
                holder.binding.clTp960.visibility = View.VISIBLE
                holder.binding.ivI61.visibility = View.GONE
            }
            holder.binding.clTp962.visibility = View.GONE
            // Top and middle rows display the app_name string instead of the device name.
            holder.binding.tvDeviceName.text = holder.binding.root.getContext().getString(R.string.app_name)
            // Listeners in this branch capture the bind-time position and read topDevices when
            // clicked; the name, clTp960 and ivI61 listeners catch any exception from the callback
            // and show its message in a long Toast, while the add button calls it directly.
            holder.binding.ibtDeviceAdd.setOnClickListener(View.OnClickListener { view: View? ->
                scanDeviceOnClickListener.onDeviceClick(topDevices[position])
            })
            holder.binding.tvDeviceName.setOnClickListener(View.OnClickListener { view: View? ->
                try { // click name
                    scanDeviceOnClickListener.onDeviceClick(topDevices[position])
                } catch (ex: Exception) {
                    Toast.makeText(holder.binding.root.getContext(), ex.message, Toast.LENGTH_LONG).show()
                }
            })
            holder.binding.clTp960.setOnClickListener(View.OnClickListener { view: View? ->
                try {
                    scanDeviceOnClickListener.onDeviceClick(topDevices[position])
                } catch (ex: Exception) {
                    Toast.makeText(holder.binding.root.getContext(), ex.message, Toast.LENGTH_LONG).show()
                }
            })
            holder.binding.ivI61.setOnClickListener(View.OnClickListener { view: View? ->
                try {
                    scanDeviceOnClickListener.onDeviceClick(topDevices[position])
                } catch (ex: Exception) {
                    Toast.makeText(holder.binding.root.getContext(), ex.message, Toast.LENGTH_LONG).show()
                }
            })
        } else if (position >= topDevices.size + middleDevices.size) {
            /// bottom device
            holder.binding.ivLogoType.visibility = View.VISIBLE
            holder.binding.clTp960.visibility = View.GONE
            holder.binding.clTp962.visibility = View.GONE
            holder.binding.ivI61.visibility = View.GONE
            // Example: with top size 2 and middle size 1, position 4 gives bottom index 1, shown
            // as label 2.
            index = position - topDevices.size - middleDevices.size
            // The listeners below capture this DeviceData object itself rather than a position.
            val device: DeviceData = bottomDevices[index]
            holder.binding.tvDeviceName.text = device.deviceName
            val logoRes: Int = getDeviceIcon(device.deviceType)
            holder.binding.ivLogoType.setImageResource(logoRes)
            holder.binding.ibtDeviceAdd.setOnClickListener(View.OnClickListener { view: View? ->
                scanDeviceOnClickListener.onDeviceClick(device)
            })
            holder.binding.tvDeviceName.setOnClickListener(View.OnClickListener { view: View? ->
                scanDeviceOnClickListener.onDeviceClick(device) // click name
            })
        } else {
            // middle device
            holder.binding.ivLogoType.visibility = View.GONE
            holder.binding.clTp960.visibility = View.GONE
            holder.binding.clTp962.visibility = View.VISIBLE
            holder.binding.ivI61.visibility = View.GONE
            // Example: with top size 2, position 2 gives middle index 0; the listeners read
            // middleDevices[index] when clicked, and each one catches exceptions from the callback
            // and shows them in a Toast.
            index = position - topDevices.size
            holder.binding.tvDeviceName.text = holder.binding.root.getContext().getString(R.string.app_name)
            holder.binding.ibtDeviceAdd.setOnClickListener(View.OnClickListener { view: View? ->
                try {
                    scanDeviceOnClickListener.onDeviceClick(middleDevices[index])
                } catch (ex: Exception) {
                    Toast.makeText(holder.binding.root.getContext(), ex.message, Toast.LENGTH_LONG).show()
                }
            })
            holder.binding.tvDeviceName.setOnClickListener(View.OnClickListener { view: View? ->
                try { // click name
                    scanDeviceOnClickListener.onDeviceClick(middleDevices[index])
                } catch (ex: Exception) {
                    Toast.makeText(holder.binding.root.getContext(), ex.message, Toast.LENGTH_LONG).show()
                }
            })
            holder.binding.clTp962.setOnClickListener(View.OnClickListener { view: View? ->
                try {
                    scanDeviceOnClickListener.onDeviceClick(middleDevices[index])
                } catch (ex: Exception) {
                    Toast.makeText(holder.binding.root.getContext(), ex.message, Toast.LENGTH_LONG).show()
                }
            })
        }

        // With one row or none the number label is hidden but keeps its space (INVISIBLE);
        // otherwise it shows index + 1, so numbering restarts at 1 in each section.
        if (topDevices.size + middleDevices.size + bottomDevices.size <= 1) {
            holder.binding.tvDeviceIndex.visibility = View.INVISIBLE
        } else {
            holder.binding.tvDeviceIndex.visibility = View.VISIBLE
            holder.binding.tvDeviceIndex.text = "${index + 1}"
        }
    }

    override fun getItemCount(): Int {
        // Equals the sum of the three section sizes, since every device goes into exactly one
        // section.
        return allDevices.size
    }
}
