/*
 * Empty abstract supertype with no state, constructor logic or methods.
 */
package cn.com.telnevia.thermbbq.data;

public abstract class DataStateBase {
}
