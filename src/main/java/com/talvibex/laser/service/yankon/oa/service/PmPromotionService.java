/*
 * Declares two promotion operations. saveOaData takes a promotion domain and answers with a
 * string, while updatePmDataState takes the promotion data as raw text and answers with an
 * HtmlJsonReBean.
 */
package com.talvibex.laser.service.yankon.oa.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.pm.domain.PmPromotionReDomain;
import com.talvibex.laser.service.yankon.oa.model.HtmlJsonReBean;

/**
 * Promotions between the platform and the OA (written for 545_oa's PmPromotionServiceImpl; the
 * codes guessed).
 */
@ApiService(id = "yankonOaPmPromotionService", name = "OA促销", description = "OA促销")
public interface PmPromotionService extends BaseService {

	/**
	 * Declares no checked exception, so any failure here can surface only as an unchecked one,
	 * unlike updatePmDataState.
	 */
	@ApiMethod(code = "yankon.oa.saveOaData", name = "促销推送OA", paramStr = "pmPromotionDomain", description = "促销推送OA")
	String saveOaData(PmPromotionReDomain pmPromotionDomain);

	@ApiMethod(code = "yankon.oa.updatePmDataState", name = "OA促销状态回写", paramStr = "pmData", description = "OA促销状态回写")
	HtmlJsonReBean updatePmDataState(String pmData) throws Exception;
}
