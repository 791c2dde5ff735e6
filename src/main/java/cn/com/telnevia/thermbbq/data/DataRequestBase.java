/*
 * Abstract type without fields or methods, usable only through subclasses.
 */
package cn.com.telnevia.thermbbq.data;

public abstract class DataRequestBase {
}
