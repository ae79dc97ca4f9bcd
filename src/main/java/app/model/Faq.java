/*
 * Holds one question-and-answer entry with its id, and the constructor requires all three to be
 * non-null. It is Serializable so it can be passed whole wherever Java serialization is used. Its
 * value methods cover id, question and answer in that order.
 */
package app.model;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;
import app.state2.ComposeHelper;

public final class Faq implements Serializable {
    public final String faqId;
    public final String question;
    public final String answer;

    /**
     * The id argument is stored as faqId, and toString prints it under the label id.
     */
    public Faq(String id, String question, String answer) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(question, "question");
        Intrinsics.checkNotNullParameter(answer, "answer");
        this.faqId = id;
        this.question = question;
        this.answer = answer;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Faq)) {
            return false;
        }
        Faq faq = (Faq) obj;
        return Intrinsics.areEqual(this.faqId, faq.faqId) && Intrinsics.areEqual(this.question, faq.question) && Intrinsics.areEqual(this.answer, faq.answer);
    }

    @Override
    public final int hashCode() {
        // No null guards are needed here because the constructor rejected null for every field.
        return this.answer.hashCode() + ComposeHelper.hashStringStep(this.question, this.faqId.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Faq(id=");
        sb.append(this.faqId);
        sb.append(", question=");
        sb.append(this.question);
        sb.append(", answer=");
        return ComposeHelper.appendStringAndClose(sb, this.answer, ')');
    }
}
