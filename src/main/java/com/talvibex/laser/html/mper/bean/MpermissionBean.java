package com.talvibex.laser.html.mper.bean;

/**
 * A member permission as its form sends it.
 */
public class MpermissionBean extends com.talvibex.laser.service.permis.domain.UpPermissionDomainBean {

	private static final long serialVersionUID = 3215471180623313L;
}
