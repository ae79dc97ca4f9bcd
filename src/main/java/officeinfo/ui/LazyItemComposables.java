/*
 * Holds three composable lambdas, built once in the static initializer and reused by every list
 * that adds them.
 */
package officeinfo.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class LazyItemComposables {
    public static final ComposableLambdaImpl headerItem;
    public static final ComposableLambdaImpl dividerItem;
    public static final ComposableLambdaImpl footerItem;

    static {
        SpacerContent spacerContent = SpacerContent.spacerSmall;
        headerItem = new ComposableLambdaImpl(-828664164, false, spacerContent);
        SpacerContent spacerContent2 = SpacerContent.spacerMedium;
        dividerItem = new ComposableLambdaImpl(1155420259, false, spacerContent2);
        SpacerContent spacerContent3 = SpacerContent.spacerLarge;
        footerItem = new ComposableLambdaImpl(-448038623, false, spacerContent3);
    }
}
