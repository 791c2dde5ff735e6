package cn.com.telnevia.thermbbq.ble.dfu.decoder;

import java.io.IOException;

/**
 * Thrown when no more data is available.
 */
public class CEStreamExhausted extends IOException {
}
