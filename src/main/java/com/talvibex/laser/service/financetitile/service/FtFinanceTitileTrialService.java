/*
 * Declares one service-bus call that returns trial balance rows for a tenant between a start and
 * an end date.
 */
package com.talvibex.laser.service.financetitile.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.financetitile.model.FtFinanceTitileTrial;

import java.util.List;

/**
 * Trial balance of the finance titles (326_impl's FtFinanceTitileTrialServiceImpl).
 */
@ApiService(id = "ftFinanceTitileTrialService", name = "科目余额试算", description = "科目余额试算服务")
public interface FtFinanceTitileTrialService extends BaseService {

	/**
	 * All three arguments are Strings, in the order paramStr names them; this signature does not
	 * fix a date format.
	 */
	@ApiMethod(code = "ft.financeTitileTrial.getTrialRecords", name = "科目余额试算", paramStr = "startDate,endDate,tenantCode", description = "科目余额试算")
	public List<FtFinanceTitileTrial> getTrialRecords(String startDate, String endDate, String tenantCode);
}
