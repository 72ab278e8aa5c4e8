package com.talvibex.laser.html.facade.exchange.domian;

/** A property value of a SKU as the goods resource pages send and read it (rs.properties.*PropertiesValue*): its domain. */
public class RsPropertiesValueDomain extends com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain {

	private static final long serialVersionUID = 1L;
}
