/*
 * Implements the assist lookup by handing the map to the main goods service's code lookup. The
 * delegate can be injected through the setter; if none was set, the first call fetches it from the
 * application context.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.service.RsResourceGoodsAssistService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;

import java.util.Map;

public class RsResourceGoodsAssistServiceImpl extends BaseServiceImpl implements RsResourceGoodsAssistService{
	
	public static final String SYS_CODE = ".RsResourceGoodsAssistServiceImpl";
	private RsResourceGoodsService resourceGoodsService;

	public RsResourceGoodsService getResourceGoodsService() {
		return resourceGoodsService;
	}

	public void setResourceGoodsService(RsResourceGoodsService resourceGoodsService) {
		this.resourceGoodsService = resourceGoodsService;
	}


	@Override
	public RsResourceGoodsReDomain getResourceGoodsByCodeAssist(Map<String, Object> map) {
		// The bean is found by the name rsResourceGoodsService, and the result is kept in the
		// field so later calls skip the lookup.
		if (null == resourceGoodsService) {
			resourceGoodsService = (RsResourceGoodsService) ApplicationContextUtil.getService("rsResourceGoodsService");
		}
		// The map is passed through unchanged, so it must hold the keys the main service's code
		// lookup expects.
		return resourceGoodsService.getResourceGoodsByCode(map);
	}

}
