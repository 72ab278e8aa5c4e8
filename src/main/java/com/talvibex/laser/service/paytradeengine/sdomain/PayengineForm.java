/*
 * Bundles a free-form String-to-Object call map with a ChannelRestForm so both travel together as
 * one object, through plain accessors with no checks; unlike the domain classes, it is not
 * Serializable.
 */
package com.talvibex.laser.service.paytradeengine.sdomain;

import java.util.Map;

public class PayengineForm {
	private Map<String,Object> callmap;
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
