/*
 * Records successive text field values in a linked chain that starts at head, skipping exact
 * repeats and merging values whose text is unchanged. A new entry is pushed only when the text
 * itself differs. Its length is added to a running total, and when that total passes maxLength,
 * one entry at the far end of the chain is cut off.
 */
package app.state2;

import app.model.LinkedEntry;
import app.textinput.FieldValue;
import kotlin.jvm.internal.Intrinsics;

public final class TextHistoryBuffer {
    /**
     * Set to 100000 by the constructor and compared against totalLength, which sums the text
     * length of every pushed value.
     */
    public final int maxLength;
    public LinkedEntry head;
    public LinkedEntry cursor;
    public int totalLength;
    public Long lastTimestamp;
    public boolean dirty;

    public TextHistoryBuffer() {
        this.maxLength = 100000;
    }

    public final void appendText(FieldValue value) {
        String str;
        FieldValue headValue;
        // dirty is cleared on every call, including calls that return without changing anything.
        this.dirty = false;

        LinkedEntry entry = this.head;
        FieldValue current = entry != null ? (FieldValue) entry.value : null;
        if (Intrinsics.areEqual(value, current)) {
            return;
        }

        String newText = value.annotated.text;

        LinkedEntry headEntry = this.head;
        if (headEntry == null || (headValue = (FieldValue) headEntry.value) == null || (str = headValue.annotated.text) == null) {
            str = null;
        }

        // When the text matches head but the value differs in some other field, head is
        // overwritten in place, so no entry is pushed and totalLength does not grow.
        if (Intrinsics.areEqual(newText, str)) {
            LinkedEntry sameTextEntry = this.head;
            if (sameTextEntry != null) {
                sameTextEntry.value = value;
                return;
            }
            return;
        }

        LinkedEntry previous = this.head;
        LinkedEntry added = new LinkedEntry(previous, value, 9);
        this.head = added;
        // A fresh push clears cursor and adds the new text's length, so a 20-character text raises
        // a total of 99990 to 100010.
        this.cursor = null;

        int length = value.annotated.text.length();
        int i = this.totalLength;
        this.totalLength = i + length;

        // Once over the limit, cut off the oldest entry of the chain.
        if (this.totalLength > this.maxLength) {
            // Walks next links until the node whose successor has no next. For example, with head,
            // A, B, C, the walk stops at B and clearing B.next drops C. With only one entry,
            // nothing is cut, and at most one entry goes per call.
            LinkedEntry last = this.head;
            if ((last != null ? (LinkedEntry) last.next : null) != null) {
                while (true) {
                    LinkedEntry following;
                    LinkedEntry afterFollowing;
                    if (last != null && (following = (LinkedEntry) last.next) != null) {
                        afterFollowing = (LinkedEntry) following.next;
                    } else {
                        afterFollowing = null;
                    }
                    if (afterFollowing == null) {
                        break;
                    }
                    last = (LinkedEntry) last.next;
                }
                if (last == null) {
                    return;
                }
                last.next = null;
            }
        }
    }
}
