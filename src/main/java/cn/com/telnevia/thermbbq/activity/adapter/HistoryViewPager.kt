/*
 * Shows one page per probe of the bound device, each holding that probe's stored temperature
 * records in a nested HistoryListAdapter, and lets the user open a record as a trend chart or
 * delete marked records. Construction creates a handler on the calling thread's looper and starts
 * a worker thread that reads each probe's list from the database and posts it to that handler, so
 * pages are added one by one on the looper thread. Deletion also runs on a worker thread and then
 * sends message code 2 to the handler to rebind the page and close the dialog. The page index is
 * the probe index throughout: it selects the list, the mark-all flag, and the probe passed to the
 * trend chart.
 */
package cn.com.telnevia.thermbbq.activity.adapter

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import cn.com.telnevia.thermbbq.MyApplication
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.activity.MainActivity
import cn.com.telnevia.thermbbq.data.DeviceBounded
import cn.com.telnevia.thermbbq.data.TempHistoryUtil
import cn.com.telnevia.thermbbq.databinding.HistoryViewPagerItemBinding
import callback.ConfirmCallback
import kotlin.concurrent.thread
import app.model.HistoryData

class HistoryViewPager(main: MainActivity, fragment: Fragment): RecyclerView.Adapter<HistoryViewPager.ViewHolder>() {
    private val activity: MainActivity
    private val fragment: Fragment
    /**
     * One mark-all flag per page, kept at the same index as historyLists; a page's flag and list
     * are added together in the same posted block.
     */
    private var checkedStates: ArrayList<Boolean>
    private val handler: Handler
    /**
     * Page i holds the records of probe i, and getItemCount grows as the loader posts each page.
     */
    private val historyLists: ArrayList<ArrayList<HistoryData>>
    init {
        this.activity = main
        this.fragment = fragment
        this.checkedStates = ArrayList()
        this.historyLists = ArrayList()
        // Looper.myLooper()!! throws if the adapter is built on a thread without a looper, so it
        // must be built on the main thread or another looper thread.
        handler = object : Handler(Looper.myLooper()!!) {
            fun notifyListChanged(adapter: HistoryViewPager) {
                adapter.notifyDataSetChanged()
            }
            fun notifyItemUpdated(adapter: HistoryViewPager, msg: Message) {
                adapter.notifyItemChanged(msg.arg1)
                activity.mainModel.dismissOthersDialog()
            }
            // Code 1 rebinds every page; code 2 rebinds page arg1 and closes the dialog; any other
            // code is ignored.
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    // 更新整个Adapter
                    1 -> activity.runOnUiThread { notifyListChanged(this@HistoryViewPager) }
                    // 更新指定项（delete）
                    2 -> activity.runOnUiThread { notifyItemUpdated(this@HistoryViewPager, msg) }
                }
            }
        }
        // 从数据库中读取所有历史缓存数据
        thread(start = true) {
            historyLists.clear()
            val historyDao = MyApplication.getInstance().getDatabase().historyDao()
            // With no bound device the thread ends at once and the pager stays empty.
            val deviceData = DeviceBounded.getBoundDevice() ?: return@thread
            // One worker thread posts in probe order and the handler runs posts in order, so with
            // deviceProCount 3 the pages appear as probes 0, 1 and 2.
            for (i in 0 until deviceData.deviceProCount) {
                val historyList = ArrayList<HistoryData>()
                historyList.addAll(historyDao.findList(deviceData.deviceId, i))
                // Each probe's page is added on the main thread, where the pager reads the pages,
                // and announced as inserted as soon as its list is loaded.
                handler.post {
                    checkedStates.add(false)
                    historyLists.add(historyList)
                    notifyItemInserted(historyLists.size - 1)
                }
            }
        }
    }

    // 点击历史记录列表项跳至历史数据折线图显示页面
    private fun gotoTrendChart(proSelect: Int, pos: Int) {
        // Rows are shown in reverse of the stored order: with 5 records, row 0 maps to index 4,
        // the last stored record.
        val calculatedPos = historyLists[proSelect].size - 1 - pos
        TempHistoryUtil.updatePendingHistory(historyLists[proSelect][calculatedPos])
        // The chosen record and the enabled flag are set before navigating, and the bundle carries
        // only the probe index.
        TempHistoryUtil.isHistoryEnabled = true
        val bundle = Bundle()
        bundle.putInt("proSelect", proSelect)
        fragment.findNavController().navigate(R.id.history_go_trend, bundle)
    }

    // 标记当前历史列表是否全部选中
    private fun toggleCheck(proSelect: Int, binding: HistoryViewPagerItemBinding, listAdapter: HistoryListAdapter, v: View) {
        // The flag is flipped first, and the button image and nested selection then follow its new
        // value.
        checkedStates[proSelect] = !checkedStates[proSelect]
        if (checkedStates[proSelect])  {
            binding.ibtMarkAll.setBackgroundResource(R.drawable.rt_bg_red)
            binding.ibtMarkAll.setImageResource(R.mipmap.mark)
            listAdapter.selectAll()
        } else {
            binding.ibtMarkAll.setBackgroundResource(R.drawable.rt_bg_mark)
            binding.ibtMarkAll.setImageResource(R.color.transparent)
            listAdapter.clearSelection()
        }
    }

    // 删除已选中的缓存项
    private fun onDeleteClick(proSelect: Int, listAdapter: HistoryListAdapter, v: View) {
        // The positions are display rows; showDeleteDialog converts them to stored indices once
        // the user confirms.
        showDeleteDialog(proSelect, listAdapter.getSelectedPositions())
    }

    /**
     * Lets other code send code 1 or 2 to refresh pages from a background thread.
     */
    fun getHandler(): Handler { return handler }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val historyList = historyLists[position]
        // A new nested adapter is built on every bind over the same list object, so records
        // removed from that list disappear once the page is rebound.
        val historyListAdapter = HistoryListAdapter(historyList, position, object : HistoryListAdapter.OnItemClickListener {
            override fun onItemClick(proSelect: Int, pos: Int) {
                gotoTrendChart(proSelect, pos)
            }
            override fun onItemChecked(proSelect: Int, pos: Int, allChecked: Boolean) {
                // Each row check sets the page flag to whether every row is now checked, and the
                // button image follows it.
                checkedStates[proSelect] = allChecked
                if (checkedStates[proSelect])  {
                    binding.ibtMarkAll.setBackgroundResource(R.drawable.rt_bg_red)
                    binding.ibtMarkAll.setImageResource(R.mipmap.mark)
                } else {
                    binding.ibtMarkAll.setBackgroundResource(R.drawable.rt_bg_mark)
                    binding.ibtMarkAll.setImageResource(R.color.transparent)
                }
            }
        })

        binding.rlHistoryList.setAdapter(historyListAdapter)
        // Both listeners capture this bind's page position and nested adapter.
        binding.ibtMarkAll.setOnClickListener { v -> toggleCheck(position, binding, historyListAdapter, v) }
        binding.ibtDelete.setOnClickListener { v -> onDeleteClick(position, historyListAdapter, v) }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = HistoryViewPagerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * markPosition holds display rows of page proSelect; the dialog stays open until code 2 or a
     * refusal closes it.
     */
    fun showDeleteDialog(proSelect: Int, markPosition: ArrayList<Int>) {
        activity.mainModel.showOthersDialogFull(false, "",
            activity.getString(R.string.delete_dialog), false, object :
                ConfirmCallback {
                override fun allowOnClick() {
                    // With no marked rows, the confirm does nothing.
                    if (markPosition.isEmpty() || markPosition.size <= 0) return
                    var deleteHistoryList = ArrayList<HistoryData>()
                    val curDeviceHistoryDataList = historyLists[proSelect]
                    if (curDeviceHistoryDataList.isEmpty()) return
                    // The records are collected before any removal, because removing by index
                    // would shift the later indices. With 4 records and rows [0, 2] marked, stored
                    // indices 3 and 1 are chosen.
                    for (item in markPosition) {
                        deleteHistoryList.add(curDeviceHistoryDataList[curDeviceHistoryDataList.size - 1 - item])
                    }
                    thread(start = true) {
                        val historyDao = MyApplication.getInstance().getDatabase().historyDao()
                        // Each item is removed from the in-memory list and passed to the DAO's
                        // deleteAll on this worker thread. The page is then refreshed through the
                        // handler.
                        for (history in deleteHistoryList) {
                            curDeviceHistoryDataList.remove(history)
                            historyDao.deleteAll(history)
                        }
                        // Code 2 with arg1 set to the page makes the handler rebind only this page
                        // and close the dialog.
                        val msg = Message()
                        msg.what = 2
                        msg.arg1 = proSelect
                        handler.sendMessage(msg)
                    }
                }

                // Refusing only closes the dialog, on the UI thread, and leaves the selection
                // unchanged.
                override fun refuseOnClick() {
                    activity.runOnUiThread(object: Runnable {
                        override fun run() {
                            activity.mainModel.dismissOthersDialog()
                        }
                    })
                }
            })
    }
    override fun getItemCount(): Int { return historyLists.size }
    inner class ViewHolder(val binding: HistoryViewPagerItemBinding): RecyclerView.ViewHolder(binding.root) { }
}
