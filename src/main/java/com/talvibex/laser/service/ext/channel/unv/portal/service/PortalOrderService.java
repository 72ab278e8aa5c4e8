package com.talvibex.laser.service.ext.channel.unv.portal.service;

import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.ext.channel.unv.portal.domain.OcContractReDomain;

import java.util.Map;

/**
 * 门户订单检查接口: the checks of a master order and a sub order (embargoed countries,
 * sensitive words, ERP approval) and the goods update.
 */
public interface PortalOrderService extends BaseService {

	Map<Object, Object> masterOrderCheck(OcContractReDomain ocContractReDomain) throws ApiException;

	Map<Object, Object> suborderCheck(SgSendgoodsDomain sgSendgoodsDomain);

	Map checkEmbargoCountry(String keyWord);

	Map checkSensitiveWord(String keyWord);

	String getPortalApproveInfo(String customerName, String bom);

	String getUpdateContractGoods(OcContractGoodsDomain ocContractGoodsDomain);
}
