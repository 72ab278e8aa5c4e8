/*
 * Declares saving, querying, deleting and editing of customer similarity-relation settings under
 * cdpUpService, using whole CdpUp objects for save and edit and a map for query and delete. Only
 * query declares no ApiException, and it returns an unpaged list.
 */
package com.talvibex.laser.service.cdp.service;

import com.talvibex.laser.service.cdp.model.CdpUp;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

import java.util.List;
import java.util.Map;

@ApiService(id = "cdpUpService", name = "客户类似关系设置", description = "客户类似关系设置")
public interface CdpUpService {
	@ApiMethod(code = "zyCdp.up.save", name = "客户类似关系设置新增", paramStr = "cdpUp", description = "")
	void save(CdpUp cdpUp) throws ApiException;
	
	@ApiMethod(code = "zyCdp.up.query", name = "客户类似关系设置查询", paramStr = "map", description = "客户类似关系设置查询")
	List<CdpUp> query(Map<String, Object> map);
	
	@ApiMethod(code = "zyCdp.up.del", name = "客户类似关系设置删除", paramStr = "map", description = "")
	void del(Map<String, Object> map) throws ApiException;
	
	@ApiMethod(code = "zyCdp.up.edit", name = "客户类似关系设置修改", paramStr = "cdpUp", description = "")
	void edit(CdpUp cdpUp) throws ApiException;
}
