/*
 * Declares one operation exposed through the ESB layer. It accepts an IntegralAddRequest, answers
 * with a String and signals failure through ApiException.
 */
package com.talvibex.laser.service.adapter.resource.service;

import com.talvibex.laser.service.adapter.resource.dao.IntegralAddRequest;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

/**
 * The service id and the method's code string identify this contract, so keep both unchanged
 * unless every caller is updated with them.
 */
@ApiService(id="IntergraAddService",name="积分充值",description="积分充值服务")
public interface IntergraAddService extends BaseService{

	/**
	 * 积分充值
	 * @param bean
	 * @return
	 */
	@ApiMethod(code = "efuli.welfarepoint.recharge", name = "积分充值", paramStr = "requestParam", description = "积分充值")
	public String sendIntergraAdd(IntegralAddRequest bean) throws ApiException;
}
