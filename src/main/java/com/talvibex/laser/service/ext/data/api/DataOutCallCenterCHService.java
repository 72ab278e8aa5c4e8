package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.ext.data.domain.SgSendgoodsReDomain;

import java.util.Map;

/**
 * @description:销售订单提供的外部接口
 */
@ApiService(id = "dataOutCallCenterCHService", name = "订单", description = "外同步内")
public interface DataOutCallCenterCHService {
	/**
	 * @description:查询订单信息
	 */
	@ApiMethod(code = "data.dataOutCallCenterCH.queryOcContract", name = "查询订单信息", paramStr = "map", description = "")
	public QueryResult<OcContractReDomain> queryOcContract(Map<String, Object> map);

	/**
	 * @description:获取订单详细信息
	 */
	@ApiMethod(code = "data.dataOutCallCenterCH.getContractDetail", name = "查询订单详情信息", paramStr = "map", description = "")
	public OcContractReDomain getContractDetail(Map<String, Object> map);

	/**
	 * @description:查询发货单信息
	 */
	@ApiMethod(code = "data.dataOutCallCenterCH.querySgsendgoods", name = "查询发货单信息", paramStr = "map", description = "")
	public QueryResult<SgSendgoodsReDomain> querySgsendgoods(Map<String, Object> map);
}
