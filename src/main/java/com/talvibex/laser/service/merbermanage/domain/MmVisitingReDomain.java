package com.talvibex.laser.service.merbermanage.domain;

/**
 * One item of a batch save of visiting customers (mm.merber.saveBatchVisiting).
 */
public class MmVisitingReDomain extends MmVisitingDomain {

	private static final long serialVersionUID = 7712803345129080521L;
}
