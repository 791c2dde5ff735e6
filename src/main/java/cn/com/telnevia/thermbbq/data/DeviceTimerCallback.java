package cn.com.telnevia.thermbbq.data;

import app.model.DeviceData;

import java.util.ArrayList;

public interface DeviceTimerCallback
{
    /**
     * Receives a probe index together with the device it concerns.
     */
    void curDeviceTimerRun(int proIndex, DeviceData device);

    /**
     * Receives the bound devices together.
     */
    void boundDevicesTimerRun(ArrayList<DeviceData> devices);
}
