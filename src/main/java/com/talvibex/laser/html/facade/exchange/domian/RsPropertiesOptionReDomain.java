package com.talvibex.laser.html.facade.exchange.domian;

/**
 * A property option as the resources service answers it (rs.properties.queryPropertiesOptionPage): its domain.
 */
public class RsPropertiesOptionReDomain extends RsPropertiesOptionDomain {
}
