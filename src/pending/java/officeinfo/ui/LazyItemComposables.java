package officeinfo.ui;

/**
 * Shared fixed items built once at class load; the false argument marks them as not tracked.
 */
public abstract class LazyItemComposables {
    public static final h2.a_2 headerItem;
    public static final h2.a_2 dividerItem;
    public static final h2.a_2 footerItem;

    static {
        SpacerContent spacerContent = SpacerContent.spacerSmall;
        headerItem = new h2.a_2(-828664164, spacerContent, false);
        SpacerContent spacerContent2 = SpacerContent.spacerMedium;
        dividerItem = new h2.a_2(1155420259, spacerContent2, false);
        SpacerContent spacerContent3 = SpacerContent.spacerLarge;
        footerItem = new h2.a_2(-448038623, spacerContent3, false);
    }
}
