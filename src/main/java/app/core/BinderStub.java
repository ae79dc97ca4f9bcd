/*
 * Abstract Binder that also implements IInterface, so subclasses must provide asBinder.
 */
package app.core;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub extends Binder implements IInterface {}
