package com.talvibex.laser.html.facade.mm.domain;

/** A member's operator account as the mm.merber.* queries answer it. */
public class MmMbuserReDomain extends com.talvibex.laser.service.merbermanage.domain.MmMbuserDomain {

	private static final long serialVersionUID = 1L;
}
