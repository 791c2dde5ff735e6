/*
 * IOException subclass whose only constructor takes a message string.
 */
package cn.com.telnevia.thermbbq.ble.dfu.decoder;

import java.io.IOException;

public class CEFormatException extends IOException {
    public CEFormatException(String message) {
        super(message);
    }
}
