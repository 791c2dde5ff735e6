/*
 * Observable scan status that publishes itself: its value is always this same instance, and each
 * mutator changes one flag and then calls postValue(this), so observers get a new notification and
 * read the current flags through the getters. Since postValue hands the value over to the main
 * thread, several quick changes may reach observers as a single notification.
 */
package cn.com.telnevia.thermbbq.ble.scan_data;

import androidx.lifecycle.LiveData;

public final class ScanState extends LiveData<ScanState> {
    private boolean scanningStarted;
    private boolean hasRecords;
    private boolean bluetoothEnabled;
    private boolean locationEnabled;

    /**
     * Clears only the Bluetooth and record flags; scanningStarted and locationEnabled keep their
     * values.
     */
    public final synchronized void reset() {
        bluetoothEnabled = false;
        hasRecords = false;
        postValue(this);
    }

    public final void enableBluetooth() {
        bluetoothEnabled = true;
        postValue(this);
    }

    public final boolean isBluetoothEnabled() {
        return bluetoothEnabled;
    }

    public final boolean isLocationEnabled() {
        return locationEnabled;
    }

    public final boolean isScanningStarted() {
        return scanningStarted;
    }

    public final void markHasRecords() {
        this.hasRecords = true;
        this.postValue(this);
    }

    /**
     * Re-posts the unchanged state so observers run again without any flag changing.
     */
    public final void refresh() {
        this.postValue(this);
    }

    public final void scanningStarted() {
        this.scanningStarted = true;
        this.postValue(this);
    }

    public final void scanningStopped() {
        this.scanningStarted = false;
        this.postValue(this);
    }

    public final void setLocationEnabled(boolean locationEnabled) {
        this.locationEnabled = locationEnabled;
        this.postValue(this);
    }

    /**
     * Scanning always starts out stopped and hasRecords starts false; the initial flags are posted
     * at once.
     */
    public ScanState(boolean bluetoothEnabled, boolean locationEnabled) {
        this.scanningStarted = false;
        this.bluetoothEnabled = bluetoothEnabled;
        this.locationEnabled = locationEnabled;
        this.postValue(this);
    }

    @Override
    public String toString() {
        return "ScanState(scanningStarted=" + this.scanningStarted + ", hasRecords=" + this.hasRecords + ", bluetoothEnabled=" + this.bluetoothEnabled + ", locationEnabled=" + this.locationEnabled + ')';
    }
}
