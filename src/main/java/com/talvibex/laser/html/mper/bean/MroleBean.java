package com.talvibex.laser.html.mper.bean;

/**
 * A member role as its form sends it.
 */
public class MroleBean extends com.talvibex.laser.service.permis.domain.UpRoleDomainBean {

	private static final long serialVersionUID = 3215471180623316L;
}
