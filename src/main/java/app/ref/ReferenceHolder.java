package app.ref;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An atomic reference that also carries a plain extra value.
 */
public final class ReferenceHolder extends AtomicReference<Object> {
  /**
   * Extra value, not guarded by the atomic reference.
   */
  public Object value;
}
