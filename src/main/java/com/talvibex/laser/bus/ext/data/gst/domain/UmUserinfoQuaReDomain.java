package com.talvibex.laser.bus.ext.data.gst.domain;

/**
 * A member's quality as the toll-road bridge takes it.
 */
public class UmUserinfoQuaReDomain extends com.talvibex.laser.service.user.domain.UmUserinfoQuaReDomain {

	private static final long serialVersionUID = 1L;

}
