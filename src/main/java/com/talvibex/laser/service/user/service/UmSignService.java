/*
 * Declares the sign operations as the umSignService api service, under the um.user code prefix
 * shared with UmRelationService and UmTeamService, so method names must stay distinct across those
 * three. Code-based lookups and deletes take a map, and id-based ones take an Integer signId.
 * saveSign returns nothing, and results come back as UmSign, as a QueryResult of UmSign, or as a
 * list of maps.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmSignDomain;
import com.talvibex.laser.service.user.model.UmSign;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Api of Sign: the public methods of UmSignServiceImpl, each an api code um.user.&lt;method&gt; (the codes 028's sign and report pages call).
 */
@ApiService(id = "umSignService", name = "umSignService", description = "umSignService")
public interface UmSignService extends BaseService {

	/**
	 * Model lookup keyed by a map; getSignByCode below has the same parameter and return types,
	 * and only the code separates them.
	 */
	@ApiMethod(code = "um.user.getSignModelByCode", name = "getSignModelByCode", paramStr = "map", description = "getSignModelByCode")
	UmSign getSignModelByCode(Map<String,Object>map) throws ApiException;

	@ApiMethod(code = "um.user.delSignModelByCode", name = "delSignModelByCode", paramStr = "map", description = "delSignModelByCode")
	void delSignModelByCode(Map<String,Object>map) throws ApiException;

	/**
	 * Returns void, so a caller that needs the new record must look it up afterwards.
	 */
	@ApiMethod(code = "um.user.saveSign", name = "saveSign", paramStr = "umSignDomain", description = "saveSign")
	void saveSign(UmSignDomain umSignDomain) throws ApiException;

	/**
	 * Takes the new dataState before the oldDataState, both Integer, so their order at a call site
	 * is not checked by the compiler.
	 */
	@ApiMethod(code = "um.user.updateSignState", name = "updateSignState", paramStr = "signId,dataState,oldDataState", description = "updateSignState")
	void updateSignState(Integer signId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "um.user.updateSign", name = "updateSign", paramStr = "umSignDomain", description = "updateSign")
	void updateSign(UmSignDomain umSignDomain) throws ApiException;

	@ApiMethod(code = "um.user.getSign", name = "getSign", paramStr = "signId", description = "getSign")
	UmSign getSign(Integer signId) throws ApiException;

	@ApiMethod(code = "um.user.deleteSign", name = "deleteSign", paramStr = "signId", description = "deleteSign")
	void deleteSign(Integer signId) throws ApiException;

	/**
	 * Paged query returning UmSign rows in a QueryResult, while querySignList below returns plain
	 * maps with no paging wrapper.
	 */
	@ApiMethod(code = "um.user.querySignPage", name = "querySignPage", paramStr = "map", description = "querySignPage")
	QueryResult<UmSign> querySignPage(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "um.user.getSignByCode", name = "getSignByCode", paramStr = "map", description = "getSignByCode")
	UmSign getSignByCode(Map<String,Object>map) throws ApiException;

	@ApiMethod(code = "um.user.delSignByCode", name = "delSignByCode", paramStr = "map", description = "delSignByCode")
	void delSignByCode(Map<String,Object>map) throws ApiException;

	/**
	 * Returns a List of Maps, so the fields each entry holds are not fixed by this signature.
	 */
	@ApiMethod(code = "um.user.querySignList", name = "querySignList", paramStr = "map", description = "querySignList")
	List<Map<String,Object>> querySignList(Map<String,Object>map) throws ApiException;
}
