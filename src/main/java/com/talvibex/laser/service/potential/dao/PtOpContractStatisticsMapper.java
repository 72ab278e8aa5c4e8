/*
 * Declares read-only MyBatis statistics queries over contracts and dealers, and extends
 * BaseSupportDao. Each of the eight statistics comes as a pair: an int count and a list of typed
 * rows, both read from a parameter map. Passing the same map to both lets a caller show one page
 * of rows next to the full total. The registration statistics come in summary and detail forms for
 * primary dealers and for third-party agreements.
 */
package com.talvibex.laser.service.potential.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.potential.domain.statistics.ContractDepositStatistics;
import com.talvibex.laser.service.potential.domain.statistics.PrimaryDealerAuthorizationStatistics;
import com.talvibex.laser.service.potential.domain.statistics.PrimaryDealerContractRegistrationDetailStatistics;
import com.talvibex.laser.service.potential.domain.statistics.PrimaryDealerContractRegistrationStatistics;
import com.talvibex.laser.service.potential.domain.statistics.PrimaryDealerSigningTaskStatistics;
import com.talvibex.laser.service.potential.domain.statistics.SecondaryDealerAuthorizationStatistics;
import com.talvibex.laser.service.potential.domain.statistics.ThirdPartyAgreementRegistrationDetailStatistics;
import com.talvibex.laser.service.potential.domain.statistics.ThirdPartyAgreementRegistrationStatistics;

import java.util.List;
import java.util.Map;

/**
 * 合同相关统计Mapper
 */
public interface PtOpContractStatisticsMapper extends BaseSupportDao {
	
	/**
	 * The count returns an int, unlike the long counts of the margin mappers.
	 */
	int contractDepositStatisticsCount(Map<String, Object> params);

    List<ContractDepositStatistics> contractDepositStatistics(Map<String, Object> params);
    
    int primaryDealerAuthorizationStatisticsCount(Map<String, Object> params);
    
    List<PrimaryDealerAuthorizationStatistics> primaryDealerAuthorizationStatistics(Map<String, Object> params);
    
    int secondaryDealerAuthorizationStatisticsCount(Map<String, Object> params);

    List<SecondaryDealerAuthorizationStatistics> secondaryDealerAuthorizationStatistics(Map<String, Object> params);
    
    int primaryDealerSigningTaskStatisticsCount(Map<String, Object> params);
    
    List<PrimaryDealerSigningTaskStatistics> primaryDealerSigningTaskStatistics(Map<String, Object> params);

    /**
     * This is the summary form, and the two methods below are its detail counterpart with separate
     * count and row types.
     */
    int primaryDealerContractRegistrationStatisticsCount(Map<String, Object> params);
    
    List<PrimaryDealerContractRegistrationStatistics> primaryDealerContractRegistrationStatistics(Map<String, Object> params);

    int primaryDealerContractRegistrationDetailStatisticsCount(Map<String, Object> params);
    
    List<PrimaryDealerContractRegistrationDetailStatistics> primaryDealerContractRegistrationDetailStatistics(Map<String, Object> params);

    /**
     * This is the third-party agreement summary, paired below with a per-row detail statistic.
     */
    int thirdPartyAgreementRegistrationStatisticsCount(Map<String, Object> params);
    
    List<ThirdPartyAgreementRegistrationStatistics> thirdPartyAgreementRegistrationStatistics(Map<String, Object> params);

    int thirdPartyAgreementRegistrationDetailStatisticsCount(Map<String, Object> params);
    
    List<ThirdPartyAgreementRegistrationDetailStatistics> thirdPartyAgreementRegistrationDetailStatistics(Map<String, Object> params);

    
}
