package hj;

/**
 * Items of the top screen's menu grid, in grid order; ok.MenuItemGridItem picks each item's label
 * and icon by ordinal.
 */
public enum MenuType {
    /**
     * Labels and icons are chosen by ordinal. Reordering or inserting entries changes what each
     * grid cell shows.
     */
    FAMILY_REGISTRATION,
    CARE_GOODS,
    MEDICAL_BOX,
    NOTIFICATION,
    OFFICE_INFORMATION,
    PAYMENT,
    TELEPHONE,
    RESERVATION_AND_HISTORY
}
