package com.talvibex.laser.html.permis.bean;

/**
 * A menu as its page's form posts it: the permission service's domain.
 */
public class MenuBean extends com.talvibex.laser.service.permis.domain.UpMenuDomainBean {

	private static final long serialVersionUID = 11999973034207177L;
}
