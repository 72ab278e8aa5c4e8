package com.talvibex.laser.html.facade.exchange.domian;

/**
 * A goods property as the resources service answers it (rs.properties.queryPropertiesPage): its domain.
 */
public class RsPropertiesReDomain extends RsPropertiesDomain {
}
