/*
 * Firmware-update service built on the Nordic DFU base class; it names no notification target
 * activity and reports debug mode as off.
 */
package cn.com.telnevia.thermbbq.ble.dfu;

import android.app.Activity;

import androidx.annotation.Nullable;

import no.nordicsemi.android.dfu.DfuBaseService;

public class DfuService extends DfuBaseService {
    @Nullable
    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return null;
    }

    @Override
    protected boolean isDebug() {
        return false;
    }
}
