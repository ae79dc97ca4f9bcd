/*
 * Holds a group of disposables that can be added, removed, counted and torn down together; the
 * constructor's kind picks the storage, an OpenHashSet for 0 and a LinkedList for anything else. A
 * volatile disposed flag plus the object's monitor guard the shared resources field: each mutation
 * checks the flag, locks, then checks again. Once dispose has run, the composite stays disposed,
 * reports size 0, and disposes any disposable offered to add instead of keeping it.
 */
package app.disposable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import app.exceptions.CompositeException;
import app.helper.ViewModelHelper;
import app.util.ExceptionHelper;
import app.util.OpenHashSet;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    // 0: resources kept in an OpenHashSet; otherwise in a LinkedList
    public final int kind;

    /**
     * Created lazily on the first add and set back to null by dispose; its runtime type depends on
     * kind.
     */
    public Object resources;
    /**
     * Volatile so the unlocked pre-checks see a dispose made on another thread without taking the
     * lock.
     */
    public volatile boolean disposed;

    public CompositeDisposable(int kind) {
        this.kind = kind;
    }

    public boolean addDisposable(Disposable disposable) {
        int i = this.kind;
        boolean shouldDispose = false;
        switch (i) {
            case 0:
                // The unlocked read avoids locking once disposed; the locked re-check catches a
                // dispose that won the race in between.
                if (!this.disposed) {
                    synchronized(this){
                        if (!this.disposed){
                            OpenHashSet set = (OpenHashSet)this.resources;
                            if (set == null){
                                set = new OpenHashSet();
                                this.resources = set;
                            }
                            set.add(disposable);
                            return true;
                        }
                    }
                }
                // Reached only when the composite is already disposed: the new item is disposed at
                // once and false is returned, so nothing added late outlives the group.
                disposable.dispose();
                return shouldDispose;
            default:
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            List list = (List) resources;
                            if (list == null) {
                                list = new LinkedList();
                                resources = list;
                            }
                            list.add(disposable);
                            return true;
                        }
                    }
                }
                disposable.dispose();
                return shouldDispose;
        }
    }

    /**
     * Detaches an item without disposing it and returns true only when it was present; after
     * dispose it always returns false.
     */
    public boolean removeDisposable(Disposable disposable) {
        int i = this.kind;
        boolean shouldDispose = true;
        switch (i) {
            case 0:
                Objects.requireNonNull(disposable, "disposable is null");
                if (!disposed) {
                    synchronized(this){
                        if (!disposed){
                            OpenHashSet set = (OpenHashSet)resources;
                            if (set != null) {
                                Object[] a = set.table;
                                int m = set.mask;
                                // open-addressing lookup: mixed hash, then linear probing
                                int h = disposable.hashCode() * -1640531527;
                                // The top 16 bits are folded into the low bits before masking with
                                // m (table length minus one), so pos always falls inside the
                                // table.
                                int pos = (h ^ h >>> 16) & m;
                                Object curr = a[pos];
                                if (curr != null) {
                                    if (curr.equals(disposable)) {
                                        set.removeEntry(pos, m, a);
                                        return shouldDispose;
                                    }
                                    while (true) {
                                        // Steps to the next slot with wrap-around: with m = 15,
                                        // from pos 15 the next probe is (15 + 1) & 15 = 0; an
                                        // empty slot ends the search because the item cannot lie
                                        // past it.
                                        pos = (pos + 1) & m;
                                        curr = a[pos];
                                        if (curr == null) {
                                            break;
                                        } else if (curr.equals(disposable)) {
                                            set.removeEntry(pos, m, a);
                                            return shouldDispose;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when disposed, when no set exists yet, or when probing hits an empty
                // slot without a match.
                shouldDispose = false;
                return shouldDispose;
            default:
                Objects.requireNonNull(disposable, "Disposable item is null");
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            List list = (List) resources;
                            // List.remove uses equals and drops only the first match, so a
                            // disposable added twice to the list needs two removals.
                            if (list != null && list.remove(disposable)) {
                                return true;
                            }
                        }
                    }
                }
                shouldDispose = false;
                return shouldDispose;
        }
    }

    /**
     * Removes, then disposes, so an item is disposed here only if this composite still held it; an
     * absent item or a disposed composite gives false with no side effect.
     */
    public boolean deleteDisposable(Disposable disposable) {
        int i = this.kind;
        boolean shouldDispose = false;
        switch (i) {
            case 0:
                boolean deleted = removeDisposable(disposable);
                if (deleted) {
                    shouldDispose = true;
                    disposable.dispose();
                }
                return shouldDispose;
            default:
                if (removeDisposable(disposable)) {
                    disposable.dispose();
                    return true;
                }
                return false;
        }
    }

    public int size() {
        // Reads the volatile flag first, to answer 0 without locking after dispose.
        if (disposed) {
            return 0;
        }
        synchronized (this) {
            if (!disposed) {
                if (kind != 0) {
                    List list = (List) resources;
                    return list != null ? list.size() : 0;
                }
                OpenHashSet set = (OpenHashSet) resources;
                // For the set, the count comes from its size field rather than from a scan of the
                // table.
                return set != null ? set.size : 0;
            }
        }
        return 0;
    }

    @Override
    public void dispose() {
        int i = this.kind;
        OpenHashSet set = null;
        switch (i) {
            case 0:
                if (!this.disposed) {
                    synchronized(this){
                        if(!this.disposed) {
                            // Flagging and detaching happen together under the lock, so exactly
                            // one caller gets the resources and later calls return early.
                            this.disposed = true;
                            set = (OpenHashSet)this.resources;
                            this.resources = null;
                        }else{
                            return;
                        }
                    }
                    // The disposals run after leaving the synchronized block, so a resource's
                    // dispose code does not execute while this monitor is held.
                    if (set != null) {
                        Object[] table = set.table;
                        int length = table.length;
                        List list = null;

                        // Every table slot is visited; empty slots fail the instanceof test and
                        // are skipped.
                        for(int index = 0; index < length; ++index) {
                            Object o = table[index];
                            if (o instanceof Disposable) {
                                try {
                                    ((Disposable)o).dispose();
                                } catch (Throwable ex) {
                                    // A failing item is reported and recorded, and the loop
                                    // continues so the remaining items are still disposed.
                                    ViewModelHelper.reportError(ex);
                                    if (list == null) {
                                        list = new ArrayList();
                                    }

                                    list.add(ex);
                                }
                            }
                        }

                        if (list != null) {
                            // After all items have been tried, a single failure is rethrown
                            // through wrapException, while two or more are bundled into a
                            // CompositeException.
                            if (list.size() == 1) {
                                throw ExceptionHelper.wrapException((Throwable) list.get(0));
                            }

                            throw new CompositeException(list);
                        }
                    }
                }
                return;
            default:
                if (!disposed) {
                    List resourceList;
                    synchronized(this) {
                        if (disposed) {
                            return;
                        } else {
                            disposed = true;
                            resourceList = (List) resources;
                            resources = null;
                        }
                    }

                    if (resourceList != null) {
                        List list = null;

                        // Iterates in insertion order; failures are handled as for the set, so
                        // every listed item gets a dispose attempt.
                        for (Disposable d : (List<Disposable>) resourceList) {
                            try {
                                d.dispose();
                            } catch (Throwable ex) {
                                ViewModelHelper.reportError(ex);
                                if (list == null) {
                                    list = new ArrayList();
                                }

                                list.add(ex);
                            }
                        }

                        if (list != null) {
                            if (list.size() == 1) {
                                throw ExceptionHelper.wrapException((Throwable) list.get(0));
                            }

                            throw new CompositeException(list);
                        }
                    }
                }
                return;
        }
    }
}
