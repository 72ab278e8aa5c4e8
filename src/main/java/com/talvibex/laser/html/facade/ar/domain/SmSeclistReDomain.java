package com.talvibex.laser.html.facade.ar.domain;

/**
 * A security list entry as the security service answers it.
 */
public class SmSeclistReDomain extends com.talvibex.laser.service.security.model.SmSeclist {

	private static final long serialVersionUID = 59292649004061282L;
}
