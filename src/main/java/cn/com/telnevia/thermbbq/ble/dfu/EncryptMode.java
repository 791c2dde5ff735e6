/*
 * Package-private enum with exactly two constants, ENCRYPT and DECRYPT.
 */
package cn.com.telnevia.thermbbq.ble.dfu;

enum EncryptMode {
    ENCRYPT, DECRYPT;
}
