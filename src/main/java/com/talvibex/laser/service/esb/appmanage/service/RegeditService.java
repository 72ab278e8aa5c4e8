/*
 * Declares one read operation that takes a filter map and returns RegeditBean entries as a plain
 * list, despite the Page in its code; no QueryResult wrapper or paging object is returned.
 */
package com.talvibex.laser.service.esb.appmanage.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.suppercore.point.RegeditBean;

import java.util.List;
import java.util.Map;

/**
  * 注册应用查询
  */
@ApiService(id = "regeditService", name = "注册应用查询",description="注册应用查询")
public interface RegeditService extends BaseService{
	@ApiMethod(code = "am.appmanage.queryRegeditPage", name = "注册应用查询", paramStr = "map", description = "注册应用查询")
	public List<RegeditBean> queryRegeditPage(Map<String, Object> map);
}
