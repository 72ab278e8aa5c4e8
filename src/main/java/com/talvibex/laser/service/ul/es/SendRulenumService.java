package com.talvibex.laser.service.ul.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ul.domain.UlDowmDomain;
import com.talvibex.laser.service.ul.service.UlLevelRulenumBaseService;

/**
 * Queue-backed processor that hands each member's points and rules to
 * UlLevelRulenumBaseService.saveDownUlLevelRule.
 */
public class SendRulenumService extends BaseProcessService<UlDowmDomain> {

	private UlLevelRulenumBaseService ulLevelRulenumBaseService;

	protected void updateEnd() {
	}

	public SendRulenumService(UlLevelRulenumBaseService ulLevelRulenumBaseService) {
		this.ulLevelRulenumBaseService = ulLevelRulenumBaseService;
	}

	@Override
	protected boolean checkErrorEx(UlDowmDomain t) {
		return false;
	}

	public void doStart(UlDowmDomain ulDowmDomain) {
		ulLevelRulenumBaseService.saveDownUlLevelRule(ulDowmDomain);
	}

	/**
	 * Queue key: the member's points code and tenant, e.g. "UP001-T01"; a null item yields an empty key.
	 */
	@Override
	protected String getKey(UlDowmDomain t) {
		if (null == t || null == t.getUlLevelUpoints())
			return "";
		return t.getUlLevelUpoints().getLevelUpointsCode() + "-" + t.getUlLevelUpoints().getTenantCode();
	}

}
