package com.talvibex.laser.html.mper.bean;

/**
 * A member menu as the pages read it.
 */
public class MmenuReBean extends com.talvibex.laser.service.permis.model.UpMenu {

	private static final long serialVersionUID = 3215471180623312L;
}
