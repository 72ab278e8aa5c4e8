package com.talvibex.laser.service.potential.domain.statistics;

import java.io.Serializable;

/**
 * 合同统计行 of PtOpContractStatisticsService / PtOpContractStatisticsMapper; no part implements that
 * service, so no caller reads its fields yet.
 */
public class ThirdPartyAgreementRegistrationStatistics implements Serializable {

	private static final long serialVersionUID = 1L;

}
