package com.talvibex.laser.bus.ext.data.gst.domain;

/**
 * A member's application as the toll-road bridge takes it.
 */
public class UmUserinfoapplyDomain extends com.talvibex.laser.service.user.domain.UmUserinfoapplyDomain {

	private static final long serialVersionUID = 1L;

}
