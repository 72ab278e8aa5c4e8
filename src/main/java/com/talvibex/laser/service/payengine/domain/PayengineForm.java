/*
 * Pairs a string-keyed map of objects with a ChannelRestForm; both are stored and returned by
 * reference, so edits made to the map through either side are shared.
 */
package com.talvibex.laser.service.payengine.domain;

import java.util.Map;

public class PayengineForm {
    private Map<String, Object> callmap;
    private ChannelRestForm channelRestForm;

    public Map<String, Object> getCallmap() {
        return callmap;
    }

    public void setCallmap(Map<String, Object> callmap) {
        this.callmap = callmap;
    }

    public ChannelRestForm getChannelRestForm() {
        return channelRestForm;
    }

    public void setChannelRestForm(ChannelRestForm channelRestForm) {
        this.channelRestForm = channelRestForm;
    }
}
