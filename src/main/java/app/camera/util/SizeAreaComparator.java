/*
 * Orders Size objects by pixel area, ascending, or descending when the flag is true.
 */
package app.camera.util;

import android.util.Size;

import java.util.Comparator;

public final class SizeAreaComparator implements Comparator
{
	public final boolean descending;

	public SizeAreaComparator(boolean descending) { this.descending = descending; }

	@Override
	public int compare(Object o1, Object o2)
	{
		Size size1 = (Size) o1;
		Size size2 = (Size) o2;
		// Widening one factor to long keeps large width-height products from wrapping the int
		// range.
		long area1 = size1.getWidth() * (long) size1.getHeight();
		long area2 = size2.getWidth() * (long) size2.getHeight();
		int signum = Long.signum(area1 - area2);
		return this.descending ? signum * -1 : signum;
	}
}
