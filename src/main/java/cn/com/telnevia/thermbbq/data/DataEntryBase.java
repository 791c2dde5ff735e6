/*
 * Abstract class with no members, serving only as a common supertype.
 */
package cn.com.telnevia.thermbbq.data;

public abstract class DataEntryBase {
}
