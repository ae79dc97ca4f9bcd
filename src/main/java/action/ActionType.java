package action;

/**
 * Top's QR actions (animation.spring.ScreenActionLambda case 7, by ordinal): check in at the
 * clinic by reading its QR code, or show the patient's own QR code.
 */
public enum ActionType {
    /**
     * Keep this order: the action is picked by its ordinal.
     */
    CHECK_IN,
    MY_QR_CODE
}
