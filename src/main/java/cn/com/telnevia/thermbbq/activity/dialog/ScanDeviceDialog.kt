/*
 * Lists scanned devices in a RecyclerView, with a close icon. initViews builds a ScanDeviceAdapter
 * over devices. Row taps and the close icon are forwarded to the DeviceSelectListener that
 * getDeviceListener returns.
 */
package cn.com.telnevia.thermbbq.activity.dialog

import android.view.View
import app.model.DeviceData
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.activity.adapter.ScanDeviceAdapter
import cn.com.telnevia.thermbbq.databinding.DialogScanDeviceBinding
import java.util.ArrayList

class ScanDeviceDialog : BaseDialogFragment(), View.OnClickListener {
    private var binding: DialogScanDeviceBinding? = null
    private var devices: ArrayList<DeviceData>? = null
    private var adapter: ScanDeviceAdapter? = null

    override fun getLayoutId(): Int = R.layout.dialog_scan_device

    override fun initViews(view: View) {
        binding = DialogScanDeviceBinding.bind(view)
        getBinding().ivClose.setOnClickListener(this)
        // devices is passed as it stands when the view is bound; it must have been set by then.
        adapter = ScanDeviceAdapter(devices!!, object : ScanDeviceAdapter.ScanDeviceClickListener {
            override fun onDeviceClick(deviceData: DeviceData) {
                getDeviceListener()!!.onDeviceConnect(deviceData)
            }
        })
        getBinding().rvDevices.setAdapter(adapter)
    }

    /**
     * Both click paths dereference this result with !!.
     */
    private fun getDeviceListener(): DeviceSelectListener? {
        return null
    }

    /**
     * onDeviceConnect receives the tapped row's data and onClose the close-icon tap; neither call
     * dismisses the dialog here, so the implementer handles closing.
     */
    interface DeviceSelectListener {
        fun onDeviceConnect(device: DeviceData?)
        fun onClose()
    }

    private fun getBinding(): DialogScanDeviceBinding {
        return binding!!
    }

    /**
     * Only iv_close is registered with this listener, so other ids fall through without any
     * effect.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> getDeviceListener()!!.onClose()
        }
    }
}
