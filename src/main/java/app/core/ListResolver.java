/*
 * Abstract strategy that takes a name and a list and returns a resolved list.
 */
package app.core;

import java.util.List;

public abstract class ListResolver {
    public abstract List resolve(String name, List items);
}
