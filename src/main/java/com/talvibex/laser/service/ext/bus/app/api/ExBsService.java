/*
 * Declares the address lookup service "exBs", whose three methods each take a free-form criteria
 * map and return typed lists for provinces, cities and districts, and streets.
 */
package com.talvibex.laser.service.ext.bus.app.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.basicsetting.domain.BsAreaDomain;
import com.talvibex.laser.service.basicsetting.domain.BsProvinceDomain;
import com.talvibex.laser.service.basicsetting.domain.BsRoadDomain;

import java.util.List;
import java.util.Map;

@ApiService(id = "exBs", name = "地址", description = "")
public interface ExBsService {

	@ApiMethod(code = "app.exBs.sendQueryProvince", name = "查询省", paramStr = "map", description = "")
	List<BsProvinceDomain> sendQueryProvince(Map<String, Object> map);

	/**
	 * Per its label, one method covers both city and district; the interface does not fix which
	 * map keys select the level, so callers must use keys the implementation reads.
	 */
	@ApiMethod(code = "app.exBs.sendQueryArea", name = "查询市 区 ", paramStr = "map", description = "")
	List<BsAreaDomain> sendQueryArea(Map<String, Object> map);

	@ApiMethod(code = "app.exBs.sendQueryRoad", name = "查询街道", paramStr = "map", description = "")
	List<BsRoadDomain> sendQueryRoad(Map<String, Object> map);

}
