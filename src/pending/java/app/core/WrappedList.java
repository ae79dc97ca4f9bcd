/*
 * Forwards List operations to the delegate after calling refreshIfEmpty and adds each change in
 * element count to owner.totalSize. Going from empty to non-empty calls addToMap; remove calls
 * removeIfEmpty afterwards. Sublists share owner and key.
 */
package app.core;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * List view over the values stored under one key of {@link IntStringRecord}.
 */
public class WrappedList extends IntEnumValue implements List {
  public final IntStringRecord owner;

  public WrappedList(
      IntStringRecord owner,
      Object key,
      List delegate,
      IntEnumValue ancestor) {
    super(owner, key, delegate, ancestor);
    this.owner = owner;
  }

  @Override
  public final void add(int index, Object element) {
    refreshIfEmpty();
    // Emptiness is read before inserting, since afterwards it can't show that this add made the
    // list non-empty.
    boolean empty = delegate.isEmpty();
    ((List) delegate).add(index, element);
    owner.totalSize++;
    if (empty) {
      addToMap();
    }
  }

  @Override
  public final boolean addAll(int index, Collection c) {
    // An empty collection returns early, so nothing is refreshed, counted or registered.
    if (c.isEmpty()) {
      return false;
    }
    int oldSize = size();
    boolean changed = ((List) delegate).addAll(index, c);
    if (changed) {
      int newSize = delegate.size();
      // Only real growth is counted: old size 2 with 3 added gives 5, so totalSize rises by 3.
      owner.totalSize += newSize - oldSize;
      if (oldSize == 0) {
        addToMap();
      }
    }
    return changed;
  }

  @Override
  public final Object get(int index) {
    refreshIfEmpty();
    return ((List) delegate).get(index);
  }

  @Override
  public final int indexOf(Object o) {
    refreshIfEmpty();
    return ((List) delegate).indexOf(o);
  }

  @Override
  public final int lastIndexOf(Object o) {
    refreshIfEmpty();
    return ((List) delegate).lastIndexOf(o);
  }

  @Override
  public final ListIterator listIterator() {
    refreshIfEmpty();
    return new SingleStringRecord(this);
  }

  @Override
  public final ListIterator listIterator(int index) {
    refreshIfEmpty();
    return new SingleStringRecord(this, index);
  }

  @Override
  public final Object remove(int index) {
    refreshIfEmpty();
    Object value = ((List) delegate).remove(index);
    owner.totalSize--;
    removeIfEmpty();
    return value;
  }

  @Override
  public final Object set(int index, Object element) {
    refreshIfEmpty();
    // Replacing in place changes neither totalSize nor map membership.
    return ((List) delegate).set(index, element);
  }

  @Override
  public final List subList(int fromIndex, int toIndex) {
    refreshIfEmpty();
    List subList = ((List) delegate).subList(fromIndex, toIndex);
    // Nested sublists keep pointing at the outermost list rather than at the sublist they came
    // from.
    IntEnumValue parent = (ancestor == null) ? this : ancestor;
    return (subList instanceof RandomAccess)
        ? new RandomAccessWrappedList(owner, key, subList, parent)
        : new WrappedList(owner, key, subList, parent);
  }
}
