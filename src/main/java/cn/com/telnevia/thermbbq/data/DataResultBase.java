/*
 * Empty abstract class, giving subclasses a shared supertype and nothing else.
 */
package cn.com.telnevia.thermbbq.data;

public abstract class DataResultBase {
}
