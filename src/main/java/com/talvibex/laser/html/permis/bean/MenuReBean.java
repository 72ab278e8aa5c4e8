package com.talvibex.laser.html.permis.bean;

/**
 * A menu as the permission service answers it.
 */
public class MenuReBean extends com.talvibex.laser.service.permis.model.UpMenu {

	private static final long serialVersionUID = 85406566359633817L;
}
