package com.talvibex.laser.html.mper.bean;

/**
 * A member menu as its form sends it (mp menus take the fields of the up menus).
 */
public class MmenuBean extends com.talvibex.laser.service.permis.domain.UpMenuDomainBean {

	private static final long serialVersionUID = 3215471180623311L;
}
