/*
 * Declares a view that holds a presenter of type T, readable and replaceable.
 */
package jp.co.jaldalin.android.beltenix.ui;

public interface BaseView<T> {

    var presenter: T
}
