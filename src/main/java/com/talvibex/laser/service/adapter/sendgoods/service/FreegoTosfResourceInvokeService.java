/*
 * Declares one ESB-exposed operation, registered under its method code, that takes a
 * resource-goods domain object under the parameter name given in paramStr. It returns a String and
 * reports failure by throwing ApiException.
 */
package com.talvibex.laser.service.adapter.sendgoods.service;

import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

@ApiService(id = "freegoTosfResourceInvokeService",name = "发送数据",description = "发送数据")
public interface FreegoTosfResourceInvokeService {
	
	@ApiMethod(code = "omns.goods.sendResourceDate", name = "发送数据", paramStr = "rsResourceGoodsDomain", description = "发送数据")
	String sendResourceDate(RsResourceGoodsDomain rsResourceGoodsDomain)throws ApiException;
}
