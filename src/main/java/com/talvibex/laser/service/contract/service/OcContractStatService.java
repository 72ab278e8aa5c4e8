/*
 * Declares contract statistics calls, registered as ocContractStatService, each of which takes an
 * untyped params map. None of the three declares ApiException.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.dao.OcContractStatMapper;
import com.talvibex.laser.service.contract.model.OcContractStat;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import java.util.List;
import java.util.Map;
import javax.annotation.Resource;
import org.springframework.util.CollectionUtils;

/**
 * The id must match the oc.contractStat codes used by the methods below.
 */
@ApiService(id = "ocContractStatService", name = "OcContractStatService", description = "OcContractStatService")
public interface OcContractStatService extends BaseService {

	/**
	 * Returns the same OcContractStat row type as statContract, so both calls hand back lists of
	 * the same shape.
	 */
	@ApiMethod(code = "oc.contractStat.statContractGoodsInfo", name = "statContractGoodsInfo", paramStr = "params", description = "")
	List<OcContractStat> statContractGoodsInfo(Map<String, Object> params);

	/**
	 * Filters come only through the params map; there are no typed arguments.
	 */
	@ApiMethod(code = "oc.contractStat.statContract", name = "statContract", paramStr = "params", description = "")
	List<OcContractStat> statContract(Map<String, Object> params);

	/**
	 * Returns a primitive int, so callers always receive a number and never null.
	 */
	@ApiMethod(code = "oc.contractStat.countPurchaseGeContractNum", name = "countPurchaseGeContractNum", paramStr = "params", description = "")
	int countPurchaseGeContractNum(Map<String, Object> params);
}
