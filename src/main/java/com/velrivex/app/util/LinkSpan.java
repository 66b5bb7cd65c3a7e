/*
 * A clickable text span whose click handler does nothing.
 */
package com.velrivex.app.util;

import android.text.style.ClickableSpan;
import android.view.View;

public class LinkSpan extends ClickableSpan {

    public LinkSpan() {
    }

    @Override
    public void onClick(View widget) {
        // No action on click.
    }

}
