package com.talvibex.laser.html.facade.mm.domain;

/**
 * A member operator (mm.merber.getMbuser) as the user info page reads it.
 */
public class MmMbuserDomain extends com.talvibex.laser.service.merbermanage.domain.MmMbuserDomain {

	private static final long serialVersionUID = 1L;
}
