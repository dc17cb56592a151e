/*
 * Replacement, written from the app's callers (MainActivity), for ResideMenu of the ResideMenu side-menu
 * library (com.special.ResideMenu), which no registry serves: the activity's content is moved into this
 * layout, above a menu column per side; openMenu shows that side's column (the header view and the items)
 * and scales the content aside, closeMenu puts it back. No swipe gesture and no animation.
 */
package com.special.ResideMenu;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class ResideMenu extends FrameLayout {
    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_RIGHT = 1;

    // share of the width the open menu keeps free of the scaled content
    private static final float MENU_SHARE = 0.6f;

    private final ScrollView[] menus = new ScrollView[2];
    private final LinearLayout[] menuLists = new LinearLayout[2];
    private final List<Integer> disabledSwipeDirections = new ArrayList<>();
    private View content;
    private int backgroundRes;
    private float scaleValue = 0.5f;
    private boolean shadowVisible;
    private boolean opened;

    public ResideMenu(Context context) {
        super(context);
        for (int direction = DIRECTION_LEFT; direction <= DIRECTION_RIGHT; direction++) {
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setGravity(direction == DIRECTION_LEFT ? Gravity.START : Gravity.END);
            ScrollView menu = new ScrollView(context);
            menu.addView(list);
            menu.setVisibility(GONE);
            super.addView(menu, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            menus[direction] = menu;
            menuLists[direction] = list;
        }
    }

    /** Puts the activity's content inside this layout, above the menus, and this layout into the window. */
    public void attachToActivity(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        content = decor.getChildAt(0);
        decor.removeView(content);
        super.addView(content, -1, content.getLayoutParams());
        decor.addView(this, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The header view: it heads the left menu, above the items. */
    @Override
    public void addView(View child) {
        menuLists[DIRECTION_LEFT].addView(child);
    }

    public void addMenuItem(ResideMenuItem menuItem, int direction) {
        menuLists[direction].addView(menuItem);
    }

    /** Shown behind the menu while it is open (a resource id). */
    public void setBackground(int imageResource) {
        backgroundRes = imageResource;
        if (opened) {
            setBackgroundResource(backgroundRes);
        }
    }

    public void setScaleValue(float scaleValue) {
        this.scaleValue = scaleValue;
    }

    public void setShadowVisible(boolean isVisible) {
        shadowVisible = isVisible;
    }

    public void setSwipeDirectionDisable(int direction) {
        disabledSwipeDirections.add(direction);
    }

    /** There is no swipe gesture here, so no view is ever ignored by one. */
    public void clearIgnoredViewList() {
    }

    public void openMenu(int direction) {
        opened = true;
        setBackgroundResource(backgroundRes);
        menus[direction].setVisibility(VISIBLE);
        menus[1 - direction].setVisibility(GONE);
        if (content != null) {
            content.setPivotX(direction == DIRECTION_LEFT ? 0 : content.getWidth());
            content.setPivotY(content.getHeight() / 2f);
            content.setScaleX(scaleValue);
            content.setScaleY(scaleValue);
            content.setTranslationX((direction == DIRECTION_LEFT ? 1 : -1) * getWidth() * MENU_SHARE);
        }
    }

    public void closeMenu() {
        opened = false;
        setBackground(null);
        menus[DIRECTION_LEFT].setVisibility(GONE);
        menus[DIRECTION_RIGHT].setVisibility(GONE);
        if (content != null) {
            content.setScaleX(1f);
            content.setScaleY(1f);
            content.setTranslationX(0f);
        }
    }

    /** While the menu is open, a touch on the scaled content closes the menu instead of reaching it. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (opened && content != null && onContent(ev.getX(), ev.getY())) {
            if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                closeMenu();
            }
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean onContent(float x, float y) {
        float left = content.getLeft() + content.getTranslationX() + content.getPivotX() * (1 - content.getScaleX());
        float top = content.getTop() + content.getPivotY() * (1 - content.getScaleY());
        return x >= left && x < left + content.getWidth() * content.getScaleX()
                && y >= top && y < top + content.getHeight() * content.getScaleY();
    }
}
