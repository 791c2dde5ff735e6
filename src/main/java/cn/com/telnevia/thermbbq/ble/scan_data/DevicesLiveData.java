/*
 * LiveData for a list of discovered Bluetooth devices, with a private mutable ArrayList field
 * created empty for each instance.
 */
package cn.com.telnevia.thermbbq.ble.scan_data;

import androidx.lifecycle.LiveData;

import cn.com.telnevia.ast6p05_kt.ble.scan_data.DiscoveredBluetoothDevice;

import java.util.ArrayList;
import java.util.List;

public final class DevicesLiveData extends LiveData<List<DiscoveredBluetoothDevice>> {
    private final List<DiscoveredBluetoothDevice> devices = new ArrayList<>();
}
