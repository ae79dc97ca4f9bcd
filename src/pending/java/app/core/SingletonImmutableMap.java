/*
 * Immutable map of exactly one entry kept in a two-slot array, key at 0 and value at 1; lookup,
 * size and all three views read that array.
 */
package app.core;

import collect.ImmutableMapBase;

public final class SingletonImmutableMap extends ImmutableMapBase {
  public final transient Object[] entryArray;

  public SingletonImmutableMap(Object[] entryArray) {
    super(1);
    this.entryArray = entryArray;
  }

  @Override
  public final Object get(Object key) {
    Object valueIfKeyMatches = null;
    // A null or non-matching key gives null; getClass() throws NullPointerException if a matched
    // value is null.
    if (key != null && entryArray[0].equals(key)) {
      valueIfKeyMatches = entryArray[1];
      valueIfKeyMatches.getClass(); // null check
    }
    if (valueIfKeyMatches == null) {
      return null;
    } else {
      return valueIfKeyMatches;
    }
  }

  @Override
  public final int size() {
    return 1;
  }

  @Override
  public final ArraySliceList createValues() {
    return new ArraySliceList(1, 1, entryArray);
  }

  @Override
  public final EleventhRecord createEntrySet() {
    return new EleventhRecord(this, entryArray, 1);
  }

  @Override
  public final TwelfthRecord createKeySet() {
    return new TwelfthRecord(this, new ArraySliceList(0, 1, entryArray));
  }
}
