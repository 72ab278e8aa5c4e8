package com.talvibex.laser.service.ext.channel.unv.erp.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.unv.erp.domian.SgSendgoodsDomain;
import com.talvibex.laser.service.ext.channel.unv.erp.service.ErpTrFiveService;
import com.talvibex.laser.service.ext.channel.unv.erp.service.UnPassTR52PortalService;

/**
 * 未过Tr5的产品: the sub order's TR5 check (erpTrFiveService, which ErpOrderServiceImpl calls when
 * it adds an order). No part implements it; the same check (遍历订单行表中未过tr5，写入portal中间表)
 * is 227's UnPassTR52PortalService, which this hands the order to.
 */
public class ErpTrFiveServiceImpl extends BaseServiceImpl implements ErpTrFiveService {

	private UnPassTR52PortalService unPassTR52PortalService;

	public void setUnPassTR52PortalService(UnPassTR52PortalService unPassTR52PortalService) {
		this.unPassTR52PortalService = unPassTR52PortalService;
	}

	@Override
	public String unPassTrFiveCheckPortal(SgSendgoodsDomain sgSendgoodsDomain) {
		return unPassTR52PortalService.UnPassTR52Portal(sgSendgoodsDomain);
	}
}
