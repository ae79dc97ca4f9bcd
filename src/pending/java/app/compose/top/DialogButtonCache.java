package app.compose.top;

public abstract class DialogButtonCache {

    /**
     * Each holder wraps one shared content singleton under its own fixed key.
     */
    public static final h2.a_2 closeButton, updateButton, versionInfo;

    static {
        TextButtonContent content = TextButtonContent.UPDATE;
        updateButton = new h2.a_2(1130636862, content, false);
        content = TextButtonContent.CLOSE;
        closeButton = new h2.a_2(1454034021, content, false);
        VersionInfoContent versionContent = VersionInfoContent.INSTANCE;
        // Keys must stay distinct per holder so they do not collide in composition.
        versionInfo = new h2.a_2(469581546, versionContent, false);
    }
}
