/*
 * Fans each event out to every listener in its list, in insertion order; the constructor adds a
 * ConfiguredListener only when the config's enabled flag is set.
 */
package app.core;

import android.content.Context;

import events.ListenerEvent;

import java.util.ArrayList;

public final class AggregateListener implements EventListener {
    public final ArrayList listeners = new ArrayList();

    public AggregateListener(Context context, ListenerConfig sharedPreferenceRepository) {
        if (sharedPreferenceRepository.enabled) {
            listeners.add(new ConfiguredListener(context, sharedPreferenceRepository));
        }
    }

    @Override
    public final void onEvent(ListenerEvent event) {
        ArrayList arrayList = this.listeners;
        int size = arrayList.size();
        int i = 0;
        // The size is read once before the loop, so delivery covers only the entries present when
        // the event arrives.
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            ((EventListener) obj).onEvent(event);
        }
    }
}
