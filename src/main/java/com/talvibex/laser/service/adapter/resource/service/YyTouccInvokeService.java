/*
 * Declares the ESB contract for adding goods under method code omns.rs.saveGoods. paramStr names
 * the incoming parameters logistics_interface and data_digest, while the Java parameters are named
 * xml and data_digest.
 */
package com.talvibex.laser.service.adapter.resource.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;

/** 新增商品接口 */
@ApiService(id = "yyTouccInvokeService", name = "新增商品", description = "新增商品服务")
public interface YyTouccInvokeService extends BaseService {
	@ApiMethod(code = "omns.rs.saveGoods", name = "新增商品", paramStr = "logistics_interface,data_digest", description = "新增商品")
	public String saveGoods(String xml, String data_digest) throws Exception;
}
