/*
 * Yields the first four TagTables.tagGroups, each as a new HashMap from entry key to entry; a
 * repeated key keeps the later entry.
 */
package app.camera.util;

import java.util.Enumeration;
import java.util.HashMap;

public final class MapEnumeration implements Enumeration
{
	public int index;

	public boolean hasMoreElements()
	{
		TagEntry[] tags = TagTables.primaryTags;
		return index < 4;
	}

	public Object nextElement()
	{
		var map = new HashMap();
		for (var entry : TagTables.tagGroups[index])
			map.put(entry.key, entry);
		index++;
		return map;
	}
}
