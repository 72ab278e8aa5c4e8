package com.talvibex.laser.html.facade.exchange.domian;

/** A goods property as the properties pages send and read it (rs.properties.*): its domain. */
public class RsPropertiesDomain extends com.talvibex.laser.service.resources.domain.RsPropertiesDomain {

	private static final long serialVersionUID = 1L;
}
