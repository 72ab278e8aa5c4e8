package com.talvibex.laser.html.facade.ar.domain;

/**
 * A security list entry as the pages send it (sm.security.saveSeclist, updateSeclist, saveSeclistLot): the security service's domain.
 */
public class SmSeclistDomain extends com.talvibex.laser.service.security.domain.SmSeclistDomain {

	private static final long serialVersionUID = -4713017628364190561L;
}
