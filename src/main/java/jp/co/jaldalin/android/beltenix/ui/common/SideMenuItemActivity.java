/*
 * A side-menu row view that inflates its own layout, fills an icon, a name and a numeric badge
 * from XML attributes, and turns a finger lift inside its bounds into a click. updateSubText
 * changes the badge count at run time.
 */
package jp.co.jaldalin.android.beltenix.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.jaldalin.android.beltenix.R;

import kotlin.jvm.internal.Intrinsics;

public final class SideMenuItemActivity extends LinearLayout {
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Action 1 is ACTION_UP: a lift inside the bounds fires the click listener, and the event
        // still goes on to super so child views receive it.
        if (event != null && event.getAction() == 1) {
            if (isInsideMotionEvent((View) this, event))
                callOnClick();
        }
        return super.dispatchTouchEvent(event);

    }

    public SideMenuItemActivity(Context context) {
        this(context, null);
    }

    public SideMenuItemActivity(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideMenuItemActivity(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaches the inflated layout to this view, so the findViewById calls below search inside
        // it.
        LayoutInflater.from(context).inflate(R.layout.side_menu_item_view, this, true);

        TypedArray attributesTypeArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.SideMenuItemActivity,
                0, 0);
        // Indices 0, 1 and 2 follow the attribute order in R.styleable.SideMenuItemActivity: icon,
        // name, sub text. A missing icon reads as 0 and keeps the layout's image.
        int imageId = attributesTypeArray.getResourceId(0, 0);
        if (imageId != 0) {
            ImageView itemImageView = findViewById(R.id.side_menu_item_image);
            itemImageView.setImageResource(imageId);
        }

        String nameText = attributesTypeArray.getString(1);
        if (nameText != null) {
            TextView view = findViewById(R.id.side_menu_item_name);
            Intrinsics.checkNotNullExpressionValue(view, "side_menu_item_name");
            view.setText(nameText);
        }

        // The badge starts hidden and shows only for a positive sub-text value.
        TextView view = findViewById(R.id.side_menu_item_sub_text);
        Intrinsics.checkNotNullExpressionValue(view, "side_menu_item_sub_text");
        view.setVisibility(View.GONE);

        String subTextString = attributesTypeArray.getString(2);
        // The sub text must parse as an integer. "3" shows a badge reading 3, while "0" or "-1"
        // keep it hidden.
        if (subTextString != null && Integer.parseInt(subTextString) > 0) {
            TextView subTextView = findViewById(R.id.side_menu_item_sub_text);
            Intrinsics.checkNotNullExpressionValue(subTextView, "side_menu_item_sub_text");
            subTextView.setText(subTextString);
            subTextView = findViewById(R.id.side_menu_item_sub_text);
            Intrinsics.checkNotNullExpressionValue(subTextView, "side_menu_item_sub_text");
            subTextView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * A count above zero is shown as text, so 5 shows "5"; zero or a negative count hides the
     * badge.
     */
    public final void updateSubText(int count) {
        TextView view = null;
        if (count > 0) {
            view = findViewById(R.id.side_menu_item_sub_text);
            Intrinsics.checkNotNullExpressionValue(view, "side_menu_item_sub_text");
            view.setText(String.valueOf(count));
            view = findViewById(R.id.side_menu_item_sub_text);
            Intrinsics.checkNotNullExpressionValue(view, "side_menu_item_sub_text");
            view.setVisibility(View.VISIBLE);
        } else {
            view = findViewById(R.id.side_menu_item_sub_text);
            Intrinsics.checkNotNullExpressionValue(view, "side_menu_item_sub_text");
            view.setVisibility(View.GONE);
        }
    }

    private final boolean isInsideMotionEvent(View view, MotionEvent event) {
        // Bounds are inclusive and in view-local coordinates. For a 200 by 80 view, a lift at
        // (200, 80) counts as inside and one at (201, 10) does not.
        return event.getX() >= (float)0 && event.getY() >= (float)0 && event.getX() <= (float)view.getMeasuredWidth() && event.getY() <= (float)view.getMeasuredHeight();
    }

}
