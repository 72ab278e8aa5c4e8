package com.talvibex.laser.service.merbermanage.domain;

/**
 * One item of a batch save of customer extensions (mm.merber.saveBatchMberextend).
 */
public class MmMberextendReDomain extends MmMberextendDomain {

	private static final long serialVersionUID = 4425138861901273310L;
}
