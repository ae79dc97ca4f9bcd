package app.swap;

/**
 * Kind of a row of the patient switcher (SwappablePatientItem.type): one patient shown with name
 * and icon, or the "all" row (ScreenActionLambda checks ALL).
 */
public enum ItemKind {
    NAME_WITH_IMAGE,
    /**
     * Any row that is not ALL shows one patient; these are the only two kinds.
     */
    ALL
}
