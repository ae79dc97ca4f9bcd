package app.prefs;

/**
 * The campaign season the screens dress up for (app.core.Seasons.currentSeason): August, October,
 * December, or NOSET for every other month.
 */
public enum Season {
    SUMMER,
    AUTUMN,
    WINTER,
    NOSET
}
