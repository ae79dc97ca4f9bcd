/*
 * Turns a numeric input-type code into a readable name, returning "Invalid" for anything outside 1
 * to 9.
 */
package app.core;

public abstract class InputTypeNames {
    /**
     * Plain int comparison that typeName uses for each code in turn.
     */
    public static final boolean isEqual(int value, int other) {
        return value == other;
    }

    public static String typeName(int inputType) {
        if (isEqual(inputType, 1)) {
            return "Text";
        }
        if (isEqual(inputType, 2)) {
            return "Ascii";
        }
        if (isEqual(inputType, 3)) {
            return "Number";
        }
        if (isEqual(inputType, 4)) {
            return "Phone";
        }
        if (isEqual(inputType, 5)) {
            return "Uri";
        }
        if (isEqual(inputType, 6)) {
            return "Email";
        }
        if (isEqual(inputType, 7)) {
            return "Password";
        }
        if (isEqual(inputType, 8)) {
            return "NumberPassword";
        }
        // Code 9 is the last match; 0, negatives and values above 9 all give "Invalid".
        return isEqual(inputType, 9) ? "Decimal" : "Invalid";
    }
}
