/*
 * Declares an empty interface with no methods, so it can serve only as a type.
 */
package app.zaldavik.ui;

public interface ContentMarker {
}
