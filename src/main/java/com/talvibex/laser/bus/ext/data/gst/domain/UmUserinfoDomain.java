package com.talvibex.laser.bus.ext.data.gst.domain;

/**
 * A platform member (userinfo) as the toll-road bridge takes it.
 */
public class UmUserinfoDomain extends com.talvibex.laser.service.user.domain.UmUserinfoDomain {

	private static final long serialVersionUID = 1L;

}
