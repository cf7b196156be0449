/*
 * Builds a rounded, state-aware background for any view from rt_* XML attributes. The constructor
 * copies the attributes into fields, and applyBackground must be called afterwards. It shapes the
 * drawables through applyShape, wraps them in either a RippleDrawable or a StateListDrawable, sets
 * the result as the background, and gives a TextView a pressed text color if one is configured.
 * Integer.MAX_VALUE marks a press color left unset.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import videoeditor.musicvideomaker.mvedit.R;

public final class RoundTextBackground {

    public final View view;
    public final Context context;

    public final GradientDrawable normalDrawable = new GradientDrawable();
    public final GradientDrawable pressDrawable = new GradientDrawable();

    public int backgroundColor;
    /**
     * All three press colors default to Integer.MAX_VALUE, meaning not given, and a color exactly
     * equal to that value is treated the same way.
     */
    public int backgroundPressColor;
    public int cornerRadius;
    public int strokeWidth;
    public int strokeColor;
    public int strokePressColor;
    public int textPressColor;

    public boolean radiusHalfHeight;
    public boolean widthHeightEqual;

    public int cornerRadiusTL;
    public int cornerRadiusTR;
    public int cornerRadiusBL;
    public int cornerRadiusBR;

    public boolean rippleEnable;

    /**
     * Scratch array reused by every applyShape call, filled with the per-corner radii as x,y
     * pairs.
     */
    public final float[] cornerRadii = new float[8];

    public RoundTextBackground(Context context, View view, AttributeSet attributeSet) {
        this.view = view;
        this.context = context;
        // The TypedArray indices below are positions in this array, so reordering it means
        // renumbering every get call; for example, index 7 is rt_isRadiusHalfHeight.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, new int[]{
                R.attr.rt_backgroundColor,
                R.attr.rt_backgroundPressColor,
                R.attr.rt_cornerRadius,
                R.attr.rt_cornerRadius_BL,
                R.attr.rt_cornerRadius_BR,
                R.attr.rt_cornerRadius_TL,
                R.attr.rt_cornerRadius_TR,
                R.attr.rt_isRadiusHalfHeight,
                R.attr.rt_isRippleEnable,
                R.attr.rt_isWidthHeightEqual,
                R.attr.rt_strokeColor,
                R.attr.rt_strokePressColor,
                R.attr.rt_strokeWidth,
                R.attr.rt_textPressColor
        });
        // An unset background or stroke color defaults to transparent, and an unset size to 0 px.
        this.backgroundColor = typedArray.getColor(0, Color.TRANSPARENT);
        this.backgroundPressColor = typedArray.getColor(1, Integer.MAX_VALUE);
        this.cornerRadius = typedArray.getDimensionPixelSize(2, 0);
        this.strokeWidth = typedArray.getDimensionPixelSize(12, 0);
        this.strokeColor = typedArray.getColor(10, Color.TRANSPARENT);
        this.strokePressColor = typedArray.getColor(11, Integer.MAX_VALUE);
        this.textPressColor = typedArray.getColor(13, Integer.MAX_VALUE);
        this.radiusHalfHeight = typedArray.getBoolean(7, false);
        this.widthHeightEqual = typedArray.getBoolean(9, false);
        this.cornerRadiusTL = typedArray.getDimensionPixelSize(5, 0);
        this.cornerRadiusTR = typedArray.getDimensionPixelSize(6, 0);
        this.cornerRadiusBL = typedArray.getDimensionPixelSize(3, 0);
        this.cornerRadiusBR = typedArray.getDimensionPixelSize(4, 0);
        this.rippleEnable = typedArray.getBoolean(8, true);
        // The TypedArray is recycled once every value has been copied out, and it must not be read
        // afterwards.
        typedArray.recycle();
    }

    public final void applyBackground() {
        Drawable drawable;

        //background
        if (rippleEnable) {
            // In ripple mode only normalDrawable is shaped. The pressed, focused and activated
            // states use backgroundPressColor as the ripple color, and any other state uses
            // backgroundColor.
            applyShape(normalDrawable, backgroundColor, strokeColor);
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{
                            {android.R.attr.state_pressed},
                            {android.R.attr.state_focused},
                            {android.R.attr.state_activated},
                            {}
                    },
                    new int[]{
                            backgroundPressColor, backgroundPressColor, backgroundPressColor, backgroundColor
                    }
            );
            drawable = new RippleDrawable(colorStateList, normalDrawable, null);
        } else {
            StateListDrawable stateListDrawable = new StateListDrawable();
            drawable = stateListDrawable;

            applyShape(normalDrawable, backgroundColor, strokeColor);
            // StateListDrawable uses the first entry that matches, so this not-pressed entry
            // covers every unpressed state and the pressed entry is reached only while the view is
            // pressed.
            stateListDrawable.addState(
                    new int[]{-android.R.attr.state_pressed},
                    normalDrawable
            );

            // pressDrawable is added only if at least one press color is set, and an unset press
            // color falls back to its normal color. For example, a grey press background with no
            // press stroke gives a grey fill with strokeColor.
            if (backgroundPressColor != Integer.MAX_VALUE || strokePressColor != Integer.MAX_VALUE) {
                applyShape(pressDrawable,
                        backgroundPressColor == Integer.MAX_VALUE ? backgroundColor : backgroundPressColor,
                        strokePressColor == Integer.MAX_VALUE ? strokeColor : strokePressColor
                );
                stateListDrawable.addState(
                        new int[]{android.R.attr.state_pressed},
                        pressDrawable
                );
            }
        }

        this.view.setBackground(drawable);

        //textColor
        if (!(this.view instanceof TextView)) {
            return;
        }
        // Without a press text color the text colors are left alone. Otherwise the unpressed color
        // is read from the TextView's current default, so its normal text color must be set before
        // this call.
        if (this.textPressColor == Integer.MAX_VALUE) {
            return;
        }
        ((TextView) this.view).setTextColor(new ColorStateList(
                new int[][]{
                        {-android.R.attr.state_pressed},
                        {android.R.attr.state_pressed}
                },
                new int[]{((TextView) view).getTextColors().getDefaultColor(), textPressColor}
        ));
    }

    public final void applyShape(GradientDrawable gradientDrawable, int backgroundColor, int strokeColor) {
        gradientDrawable.setColor(backgroundColor);
        // Any positive per-corner radius switches to setCornerRadii and cornerRadius is ignored.
        // The eight values are x,y pairs for top-left, top-right, bottom-right and bottom-left.
        // Example: only TL at 8 px gives 8,8,0,0,0,0,0,0, which rounds the top-left corner alone.
        if (cornerRadiusTL > 0 || cornerRadiusTR > 0 || cornerRadiusBR > 0 || cornerRadiusBL > 0) {
            cornerRadii[0] = cornerRadii[1] = cornerRadiusTL;
            cornerRadii[2] = cornerRadii[3] = cornerRadiusTR;
            cornerRadii[4] = cornerRadii[5] = cornerRadiusBR;
            cornerRadii[6] = cornerRadii[7] = cornerRadiusBL;
            gradientDrawable.setCornerRadii(cornerRadii);
        } else {
            gradientDrawable.setCornerRadius(cornerRadius);
        }
        gradientDrawable.setStroke(strokeWidth, strokeColor);
    }
}
