package com.talvibex.laser.html.facade.exchange.domian;

/** A property option as the properties pages send and read it (rs.properties.*): its domain. */
public class RsPropertiesOptionDomain extends com.talvibex.laser.service.resources.domain.RsPropertiesOptionDomain {

	private static final long serialVersionUID = 1L;
}
