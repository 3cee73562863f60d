/*
 * A long press on an NFilterKeypadView2 key removes any pending message 0 from its handler, posts
 * a new one at once and consumes the event.
 */
package com.melvivio.nfilter;

import android.view.View;

public class LongClickListener2 implements android.view.View.OnLongClickListener {

    public final NFilterKeypadView2 owner;

    public LongClickListener2(NFilterKeypadView2 owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View view) {
        owner.handler.removeMessages(0);
        owner.handler.sendEmptyMessage(0);
        return true;
    }

}
