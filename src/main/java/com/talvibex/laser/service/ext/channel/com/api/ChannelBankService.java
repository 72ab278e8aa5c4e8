/*
 * Declares bank lookups exposed through the service bus annotations: banks, branches and payment
 * products. Each method takes a loosely typed parameter map and returns an untyped Object, so
 * callers must know the expected keys and cast the result.
 */
package com.talvibex.laser.service.ext.channel.com.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

/**
 * Every method code here starts with cmc.channelBank., the same text as this service id.
 */
@ApiService(id="channelBank",name="银行",description="")
public interface ChannelBankService {

	
	/**
	 * 银行列表查询
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "cmc.channelBank.queryBankList", name = "查询银行", paramStr = "map", description = "")
	public Object queryBankList(Map<String,Object> paramMap);


	/**
	 * 支行列表查询
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "cmc.channelBank.queryBankSubList", name = "查询支行", paramStr = "map", description = "")
	public Object queryBankSubList(Map<String,Object> paramMap);

	/**
	 * 支付产品查询
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "cmc.channelBank.bankinfoList", name = "支付产品查询", paramStr = "map", description = "")
	public Object bankinfoList(Map<String,Object> paramMap);

}
