/*
 * Resolves a JsonAdapter for a type and annotation set by asking factories in order:
 * caller-supplied ones first, then the built-in defaults. Lookups check a shared cache first. A
 * per-thread CallState records the keys currently being resolved, so that a type requested again
 * while it is being built gets the in-progress placeholder instead of recursing. CallState.finish
 * runs after every lookup attempt, and failures pass through callFailed before being rethrown.
 */
package app.adapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import jsonconfig.Builder;
import jsonutil.Util;

/**
 * Coordinates binding between JSON values and Java objects.
 */
public final class JsonAdapterRegistry {
  /**
   * Fallback factories, consulted in this order after any factories from the builder.
   */
  public static final ArrayList<JsonAdapterFactory> defaultAdapters = new ArrayList<>(5);

  static {
    defaultAdapters.add(StandardJsonAdapters.FACTORY);
    defaultAdapters.add(CollectionJsonAdapter.FACTORY);
    defaultAdapters.add(MapJsonAdapter.FACTORY);
    defaultAdapters.add(ArrayJsonAdapter.FACTORY);
    defaultAdapters.add(RecordJsonAdapter.FACTORY);
    defaultAdapters.add(ClassJsonAdapter.FACTORY);
  }

  /**
   * One CallState per thread, created lazily in adapterFor. It holds the calls and stack lists
   * used to detect re-entrant requests.
   */
  public final ThreadLocal<CallState> threadState = new ThreadLocal<>();
  public final LinkedHashMap<Object, JsonAdapter<?>> cache = new LinkedHashMap<>();
  public final List<JsonAdapterFactory> adapters;

  public JsonAdapterRegistry(Builder builder) {
    List<JsonAdapterFactory> factories = builder.factories;
    // Builder factories come first, so a user factory that returns non-null for a type overrides
    // every default.
    ArrayList<JsonAdapterFactory> allFactories = new ArrayList<>(factories.size() + defaultAdapters.size());
    allFactories.addAll(factories);
    allFactories.addAll(defaultAdapters);
    this.adapters = Collections.unmodifiableList(allFactories);
  }

  public final <T> JsonAdapter<T> adapter(Class<T> type) {
    return adapterFor(type, Util.NO_ANNOTATIONS, null);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public final <T> JsonAdapter<T> adapterFor(Type type, Set<? extends Annotation> annotations, String fieldName) {
    if (type == null) {
      throw new NullPointerException("type == null");
    }
    if (annotations == null) {
      throw new NullPointerException("annotations == null");
    }

    type = Util.canonicalize(type);
    // A wildcard with no lower bound and exactly one upper bound is replaced by that bound, so "?
    // extends Foo" resolves as Foo. Several upper bounds throw IllegalArgumentException. A
    // lower-bounded wildcard is left as is.
    if (type instanceof WildcardType) {
      WildcardType wildcardType = (WildcardType) type;
      if (wildcardType.getLowerBounds().length == 0) {
        Type[] upperBounds = wildcardType.getUpperBounds();
        if (upperBounds.length == 1) {
          type = upperBounds[0];
        } else {
          throw new IllegalArgumentException();
        }
      }
    }

    // The type alone is the key when there are no annotations. Otherwise the key is a list of the
    // type and the annotation set, so Foo with and without a qualifier are cached separately.
    Object cacheKey = annotations.isEmpty() ? type : Arrays.asList(type, annotations);
    synchronized (cache) {
      JsonAdapter<?> result = cache.get(cacheKey);
      if (result != null) return (JsonAdapter<T>) result;
    }

    CallState callState = threadState.get();
    if (callState == null) {
      callState = new CallState(this);
      threadState.set(callState);
    }

    // A match means this key is already being resolved further up the same thread. The real
    // adapter is returned if it has been set; otherwise the ReentrantAdapter placeholder itself is
    // returned.
    int ce = callState.calls.size();
    for (int i = 0; i < ce; i++) {
      ReentrantAdapter<?> adapter = callState.calls.get(i);
      if (adapter.key.equals(cacheKey)) {
        callState.stack.add(adapter);
        JsonAdapter<?> result = adapter.adapter;
        callState.finish(false);
        return (JsonAdapter<T>) (result != null ? result : adapter);
      }
    }

    ReentrantAdapter<Object> reentrantCall = new ReentrantAdapter<>(type, fieldName, cacheKey);
    callState.calls.add(reentrantCall);
    callState.stack.add(reentrantCall);
    boolean success = false;
    try {
      // The first factory returning non-null wins, and its adapter is attached to the placeholder
      // on top of the stack.
      for (int i = 0, ce2 = adapters.size(); i < ce2; i++) {
        JsonAdapter<?> result = adapters.get(i).create(type, annotations, this);
        if (result != null) {
          ((ReentrantAdapter) callState.stack.getLast()).adapter = result;
          success = true;
          return (JsonAdapter<T>) result;
        }
      }
      throw new IllegalArgumentException("No JsonAdapter for " + Util.typeAnnotatedWithAnnotations(type, annotations));
    } catch (IllegalArgumentException e) {
      throw callState.callFailed(e);
    } finally {
      // Runs on success, on failure and on an early return, so the call state is always closed
      // out.
      callState.finish(success);
    }
  }

}
