package com.talvibex.laser.html.facade.mm.domain;

/** A member's extended data as the pages send it (mm.merber.*Mberextend*). */
public class MmMberextendDomain extends com.talvibex.laser.service.merbermanage.domain.MmMberextendDomain {

	private static final long serialVersionUID = 1L;
}
