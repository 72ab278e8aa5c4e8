/*
 * Declares two operations under @ApiService id ulLevelRulenumBaseService, both returning void and
 * neither declaring ApiException; their codes use the prefix ul.levelRulenumBase, which does not
 * follow the service id the way ul.ulLevelRule follows ulLevelRuleService.
 */
package com.talvibex.laser.service.ul.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.ul.domain.UlDowmDomain;
import com.talvibex.laser.service.ul.model.UlLevelRule;

/**
 * 规则计数落库：队列中的规则计数写入数据库。
 */
@ApiService(id = "ulLevelRulenumBaseService", name = "规则计数落库", description = "规则计数落库服务")
public interface UlLevelRulenumBaseService extends BaseService {

	@ApiMethod(code = "ul.levelRulenumBase.timingUlLevelRule", name = "timingUlLevelRule", paramStr = "", description = "timingUlLevelRule")
	void timingUlLevelRule();

	@ApiMethod(code = "ul.levelRulenumBase.saveDownUlLevelRule", name = "saveDownUlLevelRule", paramStr = "ulDowmDomain", description = "saveDownUlLevelRule")
	void saveDownUlLevelRule(UlDowmDomain ulDowmDomain);
}
