package com.talvibex.laser.html.mper.bean;

/**
 * A member permission's resource (url) as its form sends it.
 */
public class MpermissionlistBean extends com.talvibex.laser.service.permis.domain.UpPermissionListDomainBean {

	private static final long serialVersionUID = 3215471180623314L;
}
