package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcSendcontractDataDomain;
import com.talvibex.laser.service.contract.domain.OcSendcontractDatalistDomain;
import com.talvibex.laser.service.contract.model.OcSendcontractData;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.util.List;

/**
 * 退款信息推送接口
 *  */
@ApiService(id = "ocSendDataBaseService", name = "退款信息推送", description = "退款信息推送服务")
public interface OcSendDataBaseService extends BaseService {

	/**
	 * 退款信息推送流水明细批量新增
	 * @param ocSendcontractDatalistDomainList
	 * @throws ApiException
	 */
	@ApiMethod(code = "oc.sendDataBase.sendSaveDatalistListBatch", name = "退款信息推送流水明细批量新增", paramStr = "ocSendcontractDatalistDomainList", description = "退款信息推送流水明细批量新增")
    String sendSaveDatalistListBatch(List<OcSendcontractDatalistDomain> ocSendcontractDatalistDomainList) throws ApiException;

	/**
	 * 发送数据服务新增
	 * @param ocSendcontractDataDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "oc.sendDataBase.synSendcontractData", name = "发送数据服务新增", paramStr = "ocSendcontractDataDomain", description = "发送数据服务新增")
    String synSendcontractData(OcSendcontractDataDomain ocSendcontractDataDomain) throws ApiException;

	/**
	 * 发送数据服务新增
	 * @param ocSendcontractDataDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "oc.sendDataBase.synSendcontractDataRe", name = "发送数据服务新增", paramStr = "ocSendcontractDataDomain", description = "发送数据服务新增")
	OcSendcontractData synSendcontractDataRe(OcSendcontractDataDomain ocSendcontractDataDomain) throws ApiException;

}
