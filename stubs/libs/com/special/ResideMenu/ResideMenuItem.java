/*
 * Replacement, written from the app's callers (MainActivity), for ResideMenuItem of the ResideMenu
 * side-menu library (com.special.ResideMenu), which no registry serves: one menu row, the app's own
 * residemenu_item layout with the given icon and title.
 */
package com.special.ResideMenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welravia.hrmanagementapp.R;

public class ResideMenuItem extends LinearLayout {

    public ResideMenuItem(Context context, int icon, String title) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.residemenu_item, this);
        ((ImageView) findViewById(R.id.iv_icon)).setImageResource(icon);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }
}
