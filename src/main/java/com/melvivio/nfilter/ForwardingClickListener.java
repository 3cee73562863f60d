package com.melvivio.nfilter;

import android.view.View;

public class ForwardingClickListener implements View.OnClickListener {
    public final NFilterKeypadView owner;
    public final int[] severityBuckets;
    public final int[] matchCounts;

    public ForwardingClickListener(NFilterKeypadView owner, int[] severityBuckets, int[] matchCounts) {
        this.owner = owner;
        this.severityBuckets = severityBuckets;
        this.matchCounts = matchCounts;
    }

    @Override
    public void onClick(View v) {
        NFilterKeypadView.pressDigit(this.owner, v, this.severityBuckets, this.matchCounts);
    }
}
