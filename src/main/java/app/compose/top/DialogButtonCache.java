/*
 * Holds three composable lambdas built once in the static initializer. updateButton and
 * closeButton wrap the two shared TextButtonContent instances, and versionInfo wraps
 * VersionInfoContent, so every reader of these fields gets the same objects.
 */
package app.compose.top;

public abstract class DialogButtonCache {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl closeButton, updateButton, versionInfo;

    static {
        TextButtonContent content = TextButtonContent.UPDATE;
        updateButton = new androidx.compose.runtime.internal.ComposableLambdaImpl(1130636862, false, content);
        content = TextButtonContent.CLOSE;
        closeButton = new androidx.compose.runtime.internal.ComposableLambdaImpl(1454034021, false, content);
        VersionInfoContent versionContent = VersionInfoContent.INSTANCE;
        versionInfo = new androidx.compose.runtime.internal.ComposableLambdaImpl(469581546, false, versionContent);
    }
}
