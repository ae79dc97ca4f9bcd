/*
 * asMap is supplied by subclasses; builder validates a fixed expected count of 2 values per key
 * and returns a ListValuesBuilder over this multimap.
 */
package app.core;

import collect.ListValuesBuilder;

import java.util.Map;

public abstract
class MultimapBase {
    public abstract Map asMap();

    public ListValuesBuilder builder() {
        CollectionChecks.checkNonnegative(2, "expectedValuesPerKey");
        return new ListValuesBuilder( this );
    }
}
