/*
 * Declares a single accessor that returns this source's ValueException channel.
 */
package app.async;

import reactive.ValueException;

public interface AsyncSource {

    ValueException getChannel();
}
