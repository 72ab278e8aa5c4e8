package com.talvibex.laser.bus.ext.data.gst.domain;

/**
 * A member's invoice title as the toll-road bridge reads it.
 */
public class InvUserinv extends com.talvibex.laser.service.invoice.model.InvUserinv {

	private static final long serialVersionUID = 1L;

}
