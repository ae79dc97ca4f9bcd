/*
 * Helper whose behavior is chosen by the kind code and whose two untyped slots, primary and
 * secondary, hold different objects per use. As a Function, apply maps stream values per kind: it
 * stamps a TimedValue, combines a value with a stored one, flat-maps through a mapper, or starts
 * repository and card-update requests. The other methods use the slots as an IndexedMap of pooled
 * ViewRecords plus a SparseLongMap, as an int position array plus a SpanItem list, or as a
 * MultiCallback plus a BoundsFlags for finding children by bounds. Each instance must be built
 * with the slot types its chosen methods cast to, or a ClassCastException follows.
 */
package reactive.internal.functions;

import android.view.View;

import bounds.BoundsFlags;

import checks.NullChecks;

import collection.IndexedMap;
import collection.SparseLongMap;
import collection.SparseMarkers;

import common.NullableBoolRecord;
import kotlin.Pair;
import kotlin.Unit;

import core.SingleValue;
import core.SingleValueSource;
import core.StreamSource;
import core.TaskScheduler;

import app.repository.CreditCardFamilyUpdater;
import data.MedicalBoxRepositoryImpl;
import data.NotificationRepositoryImpl;

import app.functional.ObjectBiFunction;
import app.functional.Function;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import jp.co.jaldalin.android.beltenix.presentation.medicalboxlist.ZaldaVikListViewModel;
import jp.co.jaldalin.android.beltenix.presentation.notificationList.NotificationListViewModel;
import jp.co.jaldalin.android.beltenix.presentation.withdraw.WithdrawViewModel;

import metrics.Summary;

import app.model.CreditCard;
import app.model.Patient;
import app.model.PaymentSetting;

import operators.MappedObservable;

import api.FetchType;

import recycler.ListRecord;
import recycler.SpanItem;
import recycler.StringEnumParser;
import recycler.ViewRecord;

import app.shared.TimedValue;

import ui.UiSchedulers;

public final class LayoutHelper implements Function {
    /**
     * Chooses the branch in apply, handleResponse and reset; the callback constructor fixes it at
     * 2, and the other constructors store the kind they are given.
     */
    public final int kind;
    public Object primary;
    public Object secondary;

    /**
     * Builds the bounds form used by findView and isViewFullyVisible: primary is the callback that
     * supplies the layout manager and the child edges, and secondary is one BoundsFlags whose
     * fields each check overwrites.
     */
    public LayoutHelper(MultiCallback callback) {
        this.kind = 2;
        this.primary = callback;
        this.secondary = new BoundsFlags(2);
    }

    public LayoutHelper(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 1 leaves both slots null, as the position-array methods expect, since ensureCapacity
     * creates the array lazily; any other kind starts with an empty IndexedMap and SparseLongMap
     * for the record-tracking methods.
     */
    public LayoutHelper(int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.primary = new IndexedMap();
            this.secondary = new SparseLongMap();
        }
    }

    /**
     * Looks up or creates the pooled ViewRecord for the record, then ORs in bit 1 and leaves the
     * other bits as they are; clearPre removes that bit again.
     */
    public void markPre(ListRecord listRecord) {
        ViewRecord entry = (ViewRecord) ((IndexedMap) primary).get(listRecord);
        if (entry == null) {
            entry = ViewRecord.obtain();
            ((IndexedMap) primary).put(listRecord, entry);
        }
        entry.flags |= 1;
    }

    @Override
    public Object apply(Object value) {
        int i = kind;
        switch (i) {
            case 0:
                // Kind 0: primary is the TimeUnit and secondary the scheduler, so the value is
                // paired with the scheduler's current time in that unit.
                return new TimedValue(value, ((TaskScheduler) this.secondary).currentTime((TimeUnit) this.primary), (TimeUnit) this.primary);
            case 1:
                // Kind 1: calls the combiner with the stored value first and the incoming value
                // second, which is how kind 2 pairs inner results with their outer value.
                ObjectBiFunction combiner = (ObjectBiFunction) this.primary;
                return combiner.apply(this.secondary, value);
            case 2:
                // Kind 2: secondary is the mapper and primary the combiner; the mapper's source is
                // wrapped in a MappedObservable with a new kind 1 helper holding the combiner and
                // this value, and a null source throws NullPointerException.
                Function mapper = (Function) this.secondary;
                Object source = mapper.apply(value);
                Objects.requireNonNull(source, "The mapper returned a null ObservableSource");
                return new MappedObservable((StreamSource) source, new LayoutHelper((ObjectBiFunction) this.primary, 1, value), 3);
            case 3:
                // Kind 3: the Unit input is only null-checked; the result is the shared medical
                // boxes fetch from the view model's repository, using the list held in secondary.
                Unit unit = (Unit) value;
                NullChecks.checkParameter(unit, "it");
                return ((MedicalBoxRepositoryImpl) ((ZaldaVikListViewModel) this.primary).zaldaVikRepository).fetch(FetchType.SHARED_MEDICAL_BOXES, (List) this.secondary);
            case 4:
                return handleResponse((Pair) value);
            case 5:
                // Kind 5: builds the record from the stored patient and payment setting, with a
                // null card when the Optional is empty.
                Optional creditCard = (Optional) value;
                NullChecks.checkParameter(creditCard, "creditCard");
                Patient patient = (Patient) this.primary;
                PaymentSetting paymentSetting = (PaymentSetting) this.secondary;
                return new NullableBoolRecord(patient, paymentSetting, creditCard.orElse(null));
            default:
                return handleResponse((Pair) value);
        }
    }

    /**
     * Uses the same lookup-or-create as markPre, stores the summary as the post info and sets bit
     * 8, which consumeAction later reads and clears.
     */
    public void setPost(ListRecord listRecord, Summary summary) {
        ViewRecord entry = (ViewRecord) ((IndexedMap) primary).get(listRecord);
        if (entry == null) {
            entry = ViewRecord.obtain();
            ((IndexedMap) primary).put(listRecord, entry);
        }
        entry.postInfo = summary;
        entry.flags |= 8;
    }

    /**
     * Stores the pre info under bit 4; an existing record keeps its other bits and its post info.
     */
    public void setPre(ListRecord listRecord, Summary summary) {
        ViewRecord entry = (ViewRecord) ((IndexedMap) primary).get(listRecord);
        if (entry == null) {
            entry = ViewRecord.obtain();
            ((IndexedMap) primary).put(listRecord, entry);
        }
        entry.preInfo = summary;
        entry.flags |= 4;
    }

    public SingleValueSource handleResponse(Pair pair) {
        int i = this.kind;
        switch (i) {
            // Kind 4: primary is the notification view model and secondary a list, and the
            // notifications result is mapped through a MultiCallback that carries the pair.
            case 4:
                NullChecks.checkParameter(pair, "data");
                return ((NotificationRepositoryImpl) ((NotificationListViewModel) this.primary).notificationRepository).getNotifications(0, (List) this.secondary).map(new MultiCallback(14, pair));
            default:
                // Other kinds expect primary to be the patient and secondary the withdraw view
                // model; the pair's first is the payment setting and its second a card list, and
                // both are null-checked.
                NullChecks.checkParameter(pair, "response");
                Object first = pair.first;
                NullChecks.checkExpression(first, "<get-first>(...)");
                PaymentSetting paymentSetting = (PaymentSetting) first;
                Object second = pair.second;
                NullChecks.checkExpression(second, "<get-second>(...)");
                Iterator iterator = ((List) second).iterator();
                Object candidate;
                // Picks the first card flagged as the main card.
                while (true) {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                    if (((CreditCard) candidate).mainCard) {
                        break;
                    }
                }
                CreditCard mainCard = (CreditCard) candidate;
                SingleValue result;
                if (mainCard != null) {
                    WithdrawViewModel model = (WithdrawViewModel) this.secondary;
                    Patient patient = (Patient) this.primary;
                    // With a main card, the family update result is moved to the main thread and
                    // mapped to a record by a kind 5 helper; otherwise no update runs and the
                    // record has a null card.
                    result = ((CreditCardFamilyUpdater) model.cardSettingUseCase).updateCreditCardFamily(mainCard, patient).observeOn(UiSchedulers.mainThread()).map(new LayoutHelper(patient, 5, paymentSetting));
                } else {
                    result = SingleValue.of(new NullableBoolRecord((Patient) this.primary, paymentSetting, null));
                }
                return result;
        }
    }

    /**
     * Kind 0 empties both record maps. Any other kind treats primary as the position array, sets
     * every slot to -1 while keeping its length, and drops the span list.
     */
    public void reset() {
        switch (this.kind) {
            case 0:
                ((IndexedMap) this.primary).clear();
                ((SparseLongMap) this.secondary).clear();
                return;
            default:
                int[] positions = (int[]) this.primary;
                if (positions != null) {
                    Arrays.fill(positions, -1);
                }
                this.secondary = null;
                return;
        }
    }

    /**
     * Grows the position array so that index position is valid and fills every new slot with -1. A
     * missing array gets length max(position, 10) + 1, so position 3 gives 11 slots; an existing
     * array doubles until it is longer than position, so length 11 and position 30 gives 22, then
     * 44.
     */
    public void ensureCapacity(int position) {
        if (((int[]) this.primary) == null) {
            this.primary = new int[Math.max(position, 10) + 1];
            Arrays.fill((int[]) this.primary, -1);
        } else if (position >= ((int[]) this.primary).length) {
            int[] previous = (int[]) this.primary;
            int length = ((int[]) this.primary).length;
            while (length <= position) {
                length *= 2;
            }
            this.primary = new int[length];
            System.arraycopy(previous, 0, (int[]) this.primary, 0, previous.length);
            Object current = this.primary;
            Arrays.fill((int[]) current, previous.length, ((int[]) current).length, -1);
        }
    }

    /**
     * Walks children from fromIndex toward toIndex, with toIndex excluded, scanning backward when
     * toIndex is smaller. The parent span runs between the paddings on the callback's axis. The
     * first child matching preferredFlags is returned at once; otherwise the result is the last
     * child seen that matches acceptableFlags, or null. A zero flag set skips its test.
     */
    public View findView(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        MultiCallback callback = (MultiCallback) this.primary;
        StringEnumParser layoutManager = (StringEnumParser) callback.target;
        int parentStart = callback.kind == 0 ? layoutManager.getPaddingLeft() : layoutManager.getPaddingTop();
        int parentEnd = callback.kind == 0 ? layoutManager.width - layoutManager.getPaddingRight() : layoutManager.height - layoutManager.getPaddingBottom();
        int step = toIndex > fromIndex ? 1 : -1;
        View view = null;
        for (int index = fromIndex; index != toIndex; index += step) {
            View child = callback.kind == 0 ? layoutManager.getChildAt(index) : layoutManager.getChildAt(index);
            int childStart = callback.getChildStart(child);
            int childEnd = callback.getChildEnd(child);
            BoundsFlags check = (BoundsFlags) this.secondary;
            check.parentStart = parentStart;
            check.parentEnd = parentEnd;
            check.childStart = childStart;
            check.childEnd = childEnd;
            if (preferredFlags != 0) {
                ((BoundsFlags) this.secondary).mask = preferredFlags;
                if (((BoundsFlags) this.secondary).matches()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                ((BoundsFlags) this.secondary).mask = acceptableFlags;
                if (((BoundsFlags) this.secondary).matches()) {
                    view = child;
                }
            }
        }
        return view;
    }

    /**
     * Clears cached positions from position onward and returns the exclusive end of the cleared
     * range, or -1 when there is no array or position is past its end. With a span list, an item
     * exactly at position is dropped, then the first remaining item in list order at or after
     * position is removed, and its position bounds the clear; without such an item, the rest of
     * the array is cleared and its length returned.
     */
    public int trimFrom(int position) {
        int[] positions = (int[]) this.primary;
        if (positions == null) {
            return -1;
        }
        if (position >= positions.length) {
            return -1;
        }
        int end = -1;
        if (((List) this.secondary) != null) {
            List list = (List) this.secondary;
            SpanItem match = null;
            if (list != null) {
                for (int index = list.size() - 1; index >= 0; index--) {
                    SpanItem item = (SpanItem) ((List) this.secondary).get(index);
                    if (item.position == position) {
                        match = item;
                        break;
                    }
                }
            }
            if (match != null) {
                ((List) this.secondary).remove(match);
            }
            int size = ((List) this.secondary).size();
            int next = 0;
            while (true) {
                if (next >= size) {
                    next = -1;
                    break;
                }
                if (((SpanItem) ((List) this.secondary).get(next)).position >= position) {
                    break;
                }
                next++;
            }
            if (next != -1) {
                SpanItem item = (SpanItem) ((List) this.secondary).get(next);
                ((List) this.secondary).remove(next);
                end = item.position;
            }
        }
        if (end == -1) {
            Arrays.fill((int[]) this.primary, position, ((int[]) this.primary).length, -1);
            return ((int[]) this.primary).length;
        }
        // end + 1 clears the item's own slot too: with 20 slots, position 5 and end 7, slots 5 to
        // 7 become -1 and 8 is returned, while end 30 is capped to 20.
        int limit = Math.min(end + 1, ((int[]) this.primary).length);
        Arrays.fill((int[]) this.primary, position, limit, -1);
        return limit;
    }

    /**
     * Loads the shared BoundsFlags with the padded parent span and the view's edges on the
     * callback's axis, then tests them against a fixed mask.
     */
    public boolean isViewFullyVisible(View view) {
        BoundsFlags check = (BoundsFlags) this.secondary;
        MultiCallback callback = (MultiCallback) this.primary;
        StringEnumParser layoutManager = (StringEnumParser) callback.target;
        int parentStart = callback.kind == 0 ? layoutManager.getPaddingLeft() : layoutManager.getPaddingTop();
        int parentEnd = callback.kind == 0 ? layoutManager.width - layoutManager.getPaddingRight() : layoutManager.height - layoutManager.getPaddingBottom();
        int childStart = callback.getChildStart(view);
        int childEnd = callback.getChildEnd(view);
        check.parentStart = parentStart;
        check.parentEnd = parentEnd;
        check.childStart = childStart;
        check.childEnd = childEnd;
        ((BoundsFlags) this.secondary).mask = 24579;
        return ((BoundsFlags) this.secondary).matches();
    }

    /**
     * Opens count empty slots at position by shifting later entries up, and moves span items at or
     * after position up by count. It returns at once when there is no array or position is past
     * its end. For example, length 11, position 2 and count 3 copies slots 2 to 7 into 5 to 10 and
     * sets 2 to 4 to -1.
     */
    public void insertGap(int position, int count) {
        if (((int[]) this.primary) == null || position >= ((int[]) this.primary).length) {
            return;
        }
        int end = position + count;
        ensureCapacity(end);
        Object positions = this.primary;
        System.arraycopy((int[]) positions, position, (int[]) positions, end, (((int[]) positions).length - position) - count);
        Arrays.fill((int[]) this.primary, position, end, -1);
        if (((List) this.secondary) != null) {
            for (int index = ((List) this.secondary).size() - 1; index >= 0; index--) {
                SpanItem item = (SpanItem) ((List) this.secondary).get(index);
                if (item.position >= position) {
                    item.position += count;
                }
            }
        }
    }

    /**
     * Removes count slots at position by shifting later entries down and setting the freed tail to
     * -1; span items inside the range are deleted and later ones move down. For example, length
     * 11, position 2 and count 3 copies slots 5 to 10 into 2 to 7 and sets 8 to 10 to -1, so an
     * item at 6 becomes 3 and an item at 3 is removed.
     */
    public void removeGap(int position, int count) {
        if (((int[]) this.primary) == null || position >= ((int[]) this.primary).length) {
            return;
        }
        int end = position + count;
        ensureCapacity(end);
        Object positions = this.primary;
        System.arraycopy((int[]) positions, end, (int[]) positions, position, (((int[]) positions).length - position) - count);
        Object resized = this.primary;
        Arrays.fill((int[]) resized, ((int[]) resized).length - count, ((int[]) this.primary).length, -1);
        if (((List) this.secondary) != null) {
            for (int index = ((List) this.secondary).size() - 1; index >= 0; index--) {
                SpanItem item = (SpanItem) ((List) this.secondary).get(index);
                int itemPosition = item.position;
                if (itemPosition >= position) {
                    if (itemPosition < end) {
                        ((List) this.secondary).remove(index);
                    } else {
                        item.position = itemPosition - count;
                    }
                }
            }
        }
    }

    /**
     * Reads one stored info and clears its bit. It returns null when the record has no entry or
     * the bit is not set; a flag other than 4 or 8 that passes the bit test is still cleared from
     * flags before IllegalArgumentException is thrown.
     */
    public Summary consumeAction(ListRecord listRecord, int flag) {
        int index = ((IndexedMap) primary).indexOfKey(listRecord);
        if (index < 0) {
            return null;
        }
        ViewRecord record = (ViewRecord) ((IndexedMap) primary).valueAt(index);
        if (record == null || (record.flags & flag) == 0) {
            return null;
        }
        int remaining = (~flag) & record.flags;
        record.flags = remaining;
        Summary summary;
        // Flag 4 selects the pre info, flag 8 the post info.
        if (flag == 4) {
            summary = record.preInfo;
        } else {
            if (flag != 8) {
                throw new IllegalArgumentException("Must provide flag PRE or POST");
            }
            summary = record.postInfo;
        }
        // 12 covers bits 4 and 8: once neither is left, the entry leaves the map and goes back to
        // the pool with its fields reset, even if bit 1 is still set. For example, flags 13
        // consumed with 4 leaves 9 and the entry stays; consuming 8 next leaves 1 and releases it.
        if ((remaining & 12) == 0) {
            ((IndexedMap) primary).removeAt(index);
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            ViewRecord.pool.release(record);
        }
        return summary;
    }

    /**
     * -2 has every bit set except the lowest, so this clears only the bit markPre sets. A missing
     * record is ignored, and this method does not release the entry even when its flags reach 0.
     */
    public void clearPre(ListRecord listRecord) {
        ViewRecord record = (ViewRecord) ((IndexedMap) primary).get(listRecord);
        if (record == null) {
            return;
        }
        record.flags = (-2) & record.flags;
    }

    /**
     * Scans the SparseLongMap from the highest index, compares values by identity, marks the first
     * match DELETED and sets hasGarbage only if the slot was not already deleted. Then it removes
     * any IndexedMap entry, resets it and returns it to the pool.
     */
    public void removeRecord(ListRecord listRecord) {
        for (int index = ((SparseLongMap) secondary).size() - 1; index >= 0; index--) {
            if (listRecord == ((SparseLongMap) secondary).valueAt(index)) {
                SparseLongMap sparse = (SparseLongMap) secondary;
                Object[] values = sparse.values;
                Object current = values[index];
                Object deleted = SparseMarkers.DELETED;
                if (current != deleted) {
                    values[index] = deleted;
                    sparse.hasGarbage = true;
                }
                break;
            }
        }
        ViewRecord record = (ViewRecord) ((IndexedMap) primary).remove(listRecord);
        if (record != null) {
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            ViewRecord.pool.release(record);
        }
    }
}
