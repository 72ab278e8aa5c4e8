package com.talvibex.laser.bus.ext.data.gst.domain;

/**
 * A member's address as the toll-road bridge takes it.
 */
public class UmAddressDomain extends com.talvibex.laser.service.user.domain.UmAddressDomain {

	private static final long serialVersionUID = 1L;

}
