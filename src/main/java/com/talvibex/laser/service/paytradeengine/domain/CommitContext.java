/*
 * Bundles a trade, a channel reply form and a boolean flag for a commit step.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import com.talvibex.laser.service.paytradeengine.model.PtePtrade;
import com.talvibex.laser.service.paytradeengine.sdomain.ChannelRestForm;

public class CommitContext {
    private PtePtrade ptePtrade;
    private ChannelRestForm channelRestForm;
    /**
     * A primitive boolean, so a new context reports false until setNextflag(true) is called.
     */
    private boolean nextflag;

    public PtePtrade getPtePtrade() {
        return ptePtrade;
    }

    public void setPtePtrade(PtePtrade ptePtrade) {
        this.ptePtrade = ptePtrade;
    }

    public ChannelRestForm getChannelRestForm() {
        return channelRestForm;
    }

    public void setChannelRestForm(ChannelRestForm channelRestForm) {
        this.channelRestForm = channelRestForm;
    }

    /**
     * isNextflag and getNextflag both return the same field. Keep them in step if either one
     * changes.
     */
    public boolean isNextflag() {
        return nextflag;
    }

    public boolean getNextflag() {
        return nextflag;
    }

    public void setNextflag(boolean nextflag) {
        this.nextflag = nextflag;
    }
}
