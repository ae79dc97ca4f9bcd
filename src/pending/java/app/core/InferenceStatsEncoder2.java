/*
 * Singleton object encoder whose static initializer registers logEventKey, eventCount and
 * inferenceDurationStats with tags 1, 2 and 3.
 */
package app.core;

public final class InferenceStatsEncoder2 implements ve.ObjectEncoder {
    public static final InferenceStatsEncoder2 INSTANCE = new InferenceStatsEncoder2();

    static {
        bb.FieldBuilder logEventKey = new bb.FieldBuilder("logEventKey");
        app.media2.ArrayBuffer logEventKeyTag = new app.media2.ArrayBuffer(6);
        logEventKeyTag.tag = 1;
        // Each tag object has its number set before it is handed over, since the call attaches it
        // to the field created on the previous line.
        bb.FieldBuilder eventCount = app.state2.ComposeHelper.addPropertyAndNext(logEventKeyTag, logEventKey, "eventCount");
        app.media2.ArrayBuffer eventCountTag = new app.media2.ArrayBuffer(6);
        eventCountTag.tag = 2;
        bb.FieldBuilder inferenceDurationStats = app.state2.ComposeHelper.addPropertyAndNext(eventCountTag, eventCount, "inferenceDurationStats");
        app.media2.ArrayBuffer inferenceDurationStatsTag = new app.media2.ArrayBuffer(6);
        inferenceDurationStatsTag.tag = 3;
        // The last field uses addProperty, which finishes the chain without naming another field.
        app.state2.ComposeHelper.addProperty(inferenceDurationStatsTag, inferenceDurationStats);
    }

    @Override
    public final void encode(Object value, Object context) {
        a0.Checks.checkUnreachable(value);
        ve.EncoderContext encoderContext = (ve.EncoderContext) context;
        throw null;
    }
}
