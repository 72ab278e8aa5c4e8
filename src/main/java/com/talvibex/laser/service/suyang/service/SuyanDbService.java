/*
 * Declares the service contract for four read operations, each bound by an ApiMethod code, all
 * taking a platform value. The annotation's paramStr lists the parameter names in the order the
 * Java method takes them.
 */
package com.talvibex.laser.service.suyang.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.util.List;
import java.util.Map;

/**
 * 苏盐大数据设置
 * 
 *
 */
@ApiService(id = "suyanDbService", name = "苏盐大数据设置", description = "苏盐大数据设置")
public interface SuyanDbService extends BaseService {

	
	/**
	 * Takes spu and keyword filters besides the platform. It is the only operation that returns a
	 * list of row maps rather than a single map.
	 */
	@ApiMethod(code = "suyang.suyanDb.commodities", name = "实时榜单", paramStr = "platform,spu,Keyword", description = "实时榜单")
	public  List<Map<String, Object>> commodities(String platform, String spu, String keyword) throws ApiException;
	
	@ApiMethod(code = "suyang.suyanDb.survey", name = "实时概况", paramStr = "platform", description = "实时概况")
	public  Map<String, Object> survey(String platform) throws ApiException;
	
	@ApiMethod(code = "suyang.suyanDb.trading", name = "成交商品", paramStr = "platform", description = "成交商品")
	public  Map<String, Object> trading(String platform) throws ApiException;
	
	
	@ApiMethod(code = "suyang.suyanDb.pageView", name = "页面流量", paramStr = "platform", description = "页面流量")
	public  Map<String, Object> pageView(String platform) throws ApiException;
	 

}
