package com.talvibex.laser.service.logistics.domain;

/**
 * An express company as the logistics service answers it (the bridges' express query reads it).
 */
public class WlExpressReDomain extends WlExpressDomain {

	private static final long serialVersionUID = 1L;

}
