/*
 * Memberless abstract class; it can be extended but never instantiated directly.
 */
package cn.com.telnevia.thermbbq.data;

public abstract class DataEventBase {
}
