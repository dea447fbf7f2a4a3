/*
 * Holds three widget references for one list row: a text, a delete button and a bottom layout.
 */
package com.ralvovex.qikride.adapters;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder {
    TextView favText;
    ImageButton favDelete;
    LinearLayout layout_bottom;
}
