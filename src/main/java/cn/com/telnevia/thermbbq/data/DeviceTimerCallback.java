package cn.com.telnevia.thermbbq.data;

import app.model.DeviceData;

public interface DeviceTimerCallback
{
    /**
     * Receives a mode value together with the device it concerns.
     */
    void curDeviceTimerRun(int mode, DeviceData device);

    /**
     * Receives every bound device at once.
     */
    void boundDevicesTimerRun(java.util.ArrayList<DeviceData> deviceList);
}
