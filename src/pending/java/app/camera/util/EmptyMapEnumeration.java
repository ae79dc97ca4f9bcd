/*
 * Yields a new empty HashMap on each call until index reaches four.
 */
package app.camera.util;

import java.util.Enumeration;
import java.util.HashMap;

public final class EmptyMapEnumeration implements Enumeration
{
	public int index;

	public boolean hasMoreElements()
	{
		TagEntry[] tags = TagTables.primaryTags;
		return index < 4;
	}

	public Object nextElement()
	{
		index++;
		return new HashMap();
	}
}
