/*
 * Abstracts a close guard: mark a resource open, mark it closed, and warn if it is still open.
 */
package app.camera.util;

public interface CloseGuardApi
{
	void warnIfOpen();

	void close();

	void open(String closer);
}
