/*
 * Satisfies CloseGuardApi by forwarding every call to its own android.util.CloseGuard instance.
 */
package app.camera.util;

import android.util.CloseGuard;

public final class CloseGuardWrapper implements CloseGuardApi
{
	public final CloseGuard guard = new CloseGuard();

	@Override
	public void warnIfOpen()
	{
		guard.warnIfOpen();
	}

	@Override
	public void close()
	{
		guard.close();
	}

	@Override
	public void open(String closer)
	{
		guard.open(closer);
	}
}
