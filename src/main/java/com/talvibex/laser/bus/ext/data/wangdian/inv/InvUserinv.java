package com.talvibex.laser.bus.ext.data.wangdian.inv;

/**
 * A buyer's invoice title as the Wangdian bridge's invoice service reads it.
 */
public class InvUserinv extends com.talvibex.laser.service.invoice.model.InvUserinv {

	private static final long serialVersionUID = 1L;

}
