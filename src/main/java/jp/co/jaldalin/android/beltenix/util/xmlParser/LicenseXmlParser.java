/*
 * Reads a compiled XML resource with a pull parser and turns each license element into a License
 * made of its name attribute and its text. One pass walks every parser event. The name and
 * description variables carry over from event to event: a start tag sets the name and clears the
 * description, text events fill the description, and the matching end tag adds the pair to the
 * result. Checked parser exceptions escape unchecked through the Companion's rethrow helper.
 */
package jp.co.jaldalin.android.beltenix.util.xmlParser;

import android.content.Context;
import android.content.res.XmlResourceParser;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.api.License;

import org.xmlpull.v1.XmlPullParser;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

// parse license xml resource
public final class LicenseXmlParser {

    private static final String tag_license = "license";
    private static final String attribute_name = "name";


    public static final Companion Companion = new Companion(null);

    /** Static form of Companion.parse (the Kotlin callers call LicenseXmlParser.parse). */
    public static List<License> parse(Context context, int resourceId) {
        return Companion.parse(context, resourceId);
    }

    public static final class Companion {

        public final List<License> parse(Context context, int resourceId) {
            try {
                if (context == null) {
                    Intrinsics.checkNotNullParameter(null, "context");
                    throw null;
                }

                List<License> list = new ArrayList<>();

                // parse xml
                XmlResourceParser parser = context.getResources().getXml(resourceId);
                String name = "";
                String description = "";
                // The loop stops once parser.next() reports the document end, and the first pass
                // handles the parser's initial event.
                int end = XmlPullParser.END_DOCUMENT;

                do {
                    Intrinsics.checkNotNullExpressionValue(parser, "parser");
                    switch (parser.getEventType()) {
                        case XmlPullParser.START_TAG: {
                            String tag = parser.getName();
                            if (Intrinsics.areEqual(tag, tag_license)) {
                                name = parser.getAttributeValue(null, attribute_name);
                                // Throws if a license element lacks a name attribute, because the
                                // parser returns null for a missing attribute.
                                Intrinsics.checkNotNullExpressionValue(name, "parser.getAttributeValue(null, attribute_name)");
                                // Example: <license name="A">text</license> sets name to A and
                                // description to empty here, the TEXT event then sets description
                                // to text, and the end tag adds License(A, text). A license with
                                // no text keeps the empty description.
                                description = "";
                            }
                            break;
                        }
                        case XmlPullParser.TEXT:
                            // Any text event overwrites description, so only the last text seen
                            // before the closing license tag is kept.
                            description = parser.getText();
                            Intrinsics.checkNotNullExpressionValue(description, "parser.text");
                            break;
                        case XmlPullParser.END_TAG: {
                            String tag = parser.getName();
                            if (Intrinsics.areEqual(tag, tag_license)) {
                                list.add(new License(name, description));
                            }
                            break;
                        }
                    }
                } while (parser.next() != end);
                parser.close();

                // Returns a copy of the collected list in document order, and a resource with no
                // license elements gives an empty list.
                return CollectionsKt.toList(list);
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        private Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // checked exceptions of the parser are passed on without declaring them
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
