package com.talvibex.laser.service.suppercore.supper;

import java.io.Serializable;

/**
 * Base of the domain beans that travel between the web layer and the services.
 */
public class BaseDomain implements Serializable {

	private static final long serialVersionUID = 8150317394870735520L;

}
