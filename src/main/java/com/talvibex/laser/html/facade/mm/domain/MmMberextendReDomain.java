package com.talvibex.laser.html.facade.mm.domain;

/** A member's extended data as mm.merber.getMberextendByCode answers it. */
public class MmMberextendReDomain extends MmMberextendDomain {

	private static final long serialVersionUID = 1L;
}
