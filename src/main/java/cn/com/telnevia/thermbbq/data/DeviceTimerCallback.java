package cn.com.telnevia.thermbbq.data;

import app.model.DeviceData;

import java.util.ArrayList;

public interface DeviceTimerCallback
{
    /**
     * Receives a mode value together with the device it concerns.
     */
    void curDeviceTimerRun(int mode, DeviceData device);

    /**
     * Receives the bound devices together.
     */
    void boundDevicesTimerRun(ArrayList<DeviceData> devices);
}
