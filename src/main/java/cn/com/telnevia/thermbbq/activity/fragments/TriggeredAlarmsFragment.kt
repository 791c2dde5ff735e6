/*
 * Shows the alarms held in the host MainActivity's mainModel in a list, with an empty-state icon
 * and text when there are none. onCreateView inflates the binding, and onViewCreated then wires
 * the adapter and click and key handlers in viewInit. Leaving by the back button, the back key or
 * destruction calls markAlarmsSeen. The delete button clears the model's alarms before refilling
 * the adapter.
 */
package cn.com.telnevia.thermbbq.activity.fragments

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import cn.com.telnevia.thermbbq.activity.MainActivity
import cn.com.telnevia.thermbbq.activity.adapter.TriggeredAlarmAdapter
import cn.com.telnevia.thermbbq.databinding.FragmentTriggeredAlarmsBinding

class TriggeredAlarmsFragment : Fragment() {

    var mBinding: FragmentTriggeredAlarmsBinding? = null

    /**
     * Throws if read before onCreateView has set mBinding.
     */
    val binding: FragmentTriggeredAlarmsBinding get() = mBinding!!

    private fun viewInit() {
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        val mainActivity = activity as MainActivity
        val adapter = TriggeredAlarmAdapter()
        if (mainActivity.mainModel.shownAlarms.size > 0) {
            binding.ivNoAlarm.visibility = View.INVISIBLE
            binding.tvNoAlarm.visibility = View.INVISIBLE
        } else {
            binding.ivNoAlarm.visibility = View.VISIBLE
            binding.tvNoAlarm.visibility = View.VISIBLE
        }
        adapter.setAlarms(mainActivity.mainModel.shownAlarms)
        binding.rvNote.adapter = adapter
        binding.ibtBack.setOnClickListener {
            mainActivity.mainModel.markAlarmsSeen()
            findNavController().navigateUp()
        }
        binding.ibtDelete.setOnClickListener {
            mainActivity.mainModel.clearAlarms()
            // setAlarms is called again so the adapter picks up the model's list after clearing.
            adapter.setAlarms(mainActivity.mainModel.shownAlarms)
        }
        binding.root.setOnKeyListener { _, keyCode, _ ->
            var result = false
            // Returning true marks the back key as handled, while any other key returns false and
            // is passed on.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                mainActivity.mainModel.markAlarmsSeen()
                findNavController().navigateUp()
                result = true
            }
            result
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentTriggeredAlarmsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewInit()
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as MainActivity).mainModel.markAlarmsSeen()
    }

}
