/*
 * Abstract class declaring nothing; instances exist only as subclass objects.
 */
package cn.com.telnevia.thermbbq.data;

public abstract class DataSourceBase {
}
