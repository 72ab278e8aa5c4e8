package com.talvibex.laser.service.potential.domain.statistics;

import lombok.Data;

/**
 * 合同统计行。
 */
@Data
public class PrimaryDealerContractRegistrationDetailStatistics {

}
