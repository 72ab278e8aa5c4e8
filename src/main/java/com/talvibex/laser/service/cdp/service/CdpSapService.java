/*
 * Declares a single lookup that returns SAP classification data as an unpaged list of SapClassify
 * from a filter map. Unlike its sibling services, it uses the lancy.cdp code prefix rather than
 * zyCdp.
 */
package com.talvibex.laser.service.cdp.service;

import com.talvibex.laser.service.cdp.domain.SapClassify;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.List;
import java.util.Map;

@ApiService(id = "cdpSapService", name = "sap数据", description = "sap数据")
public interface CdpSapService {

	/**
	 * 获取SAP分类数据
	 */
	@ApiMethod(code = "lancy.cdp.querySapClassify", name = "获取sap分类数据", paramStr = "map", description = "获取sap分类数据")
    List<SapClassify> querySapClassify (Map<String,Object> paramMap);

}
