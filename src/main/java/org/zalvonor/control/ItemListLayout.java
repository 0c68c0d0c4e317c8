/*
 * Builds one list row by inflating the item_list layout into itself, then lets callers fill its
 * icon, name and slogan through setters. Each setter hides its view when given nothing to show, so
 * a row with no slogan or image closes up instead of leaving blank space. The entry passed to the
 * constructor is not read here; the row stays empty until the setters run.
 */
package org.zalvonor.control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.zalrivex.englandtravel.R;

import org.zalvonor.entry.LandscapeEntry;

public class ItemListLayout extends LinearLayout {
	
    private ImageView mIcon = null;
    private TextView mName  = null;
    private TextView mSlogan  = null;

    public ItemListLayout(final Context _context, final LandscapeEntry _objectEntry) {
            super(_context);

            LayoutInflater inflater = (LayoutInflater) _context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing this with true attaches the inflated views as children of the row, which is
            // what lets the findViewById calls below find them.
            inflater.inflate(R.layout.item_list, this, true);
            mIcon = findViewById(R.id.icon);
            mName = findViewById(R.id.name);
            mSlogan = findViewById(R.id.slogan);
    }

    /**
     * The null check on mIcon skips all work if the layout had no icon id; a null drawable sets
     * GONE, which frees the icon's space rather than keeping an empty gap.
     */
    public void setIcon(final Drawable _icon) {
            if (this.mIcon != null) {
                    this.mIcon.setImageDrawable(_icon);
                    if (_icon == null) {
                            this.mIcon.setVisibility(View.GONE);
                    } else {
                            this.mIcon.setVisibility(View.VISIBLE);
                    }
            }
    }

    public void setName(final String _strName) {
            if (this.mName != null) {
                    this.mName.setText(_strName);
                    // Null and the empty string both hide the view, but a string of spaces counts
                    // as text and stays visible.
                    if (_strName == null || _strName.equals("")) {
                            this.mName.setVisibility(View.GONE);
                    } else {
                            this.mName.setVisibility(View.VISIBLE);
                    }
            }
    }
    
    public void setSlogan(final String _strSlogan) {
        if (this.mSlogan != null) {
                this.mSlogan.setText(_strSlogan);
                if (_strSlogan == null || _strSlogan.equals("")) {
                        this.mSlogan.setVisibility(View.GONE);
                } else {
                        this.mSlogan.setVisibility(View.VISIBLE);
                }
        }
}
}
