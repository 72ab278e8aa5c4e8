/*
 * Declares a single void gateway operation that takes paging, ordering and start-date strings; its
 * name attribute describes refreshing the partner call token.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

@ApiService(id = "dataCyyXiechengService", name = "人才对接携程", description = "")
public interface DataCyyXiechengService {
	
	@ApiMethod(code = "data.DataCyyXiechengService.queryTicket", name = "更新携程调用令牌", paramStr = "", description = "更新携程调用令牌")
	public void queryTicket(String pageStart, String pageSize, String orderBy, String startDateRf);

}
