/*
 * Declares the property-value api, exposed under rs.propertiesValue codes, with each paramStr
 * naming the parameters in order. Values are saved singly or as a list, changed by id, and looked
 * up or deleted by id, by a parameter map, by spu, or by goods. Unlike most save methods in this
 * module, the saves return nothing. Only the save, update and id- or code-based delete methods
 * declare ApiException. The goods- and spu-based queries and deletes do not.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.model.RsPropertiesValue;

import java.util.List;
import java.util.Map;

/**
 * 属性值 service: the api methods its implementation serves.
 */
@ApiService(id = "rsPropertiesValueService", name = "属性值", description = "属性值")
public interface RsPropertiesValueService extends BaseService {

	/**
	 * Returns void, so a caller gets no code or id back from the save.
	 */
	@ApiMethod(code = "rs.propertiesValue.savePropertiesValue", name = "savePropertiesValue", paramStr = "rsPropertiesValueDomain", description = "savePropertiesValue")
	void savePropertiesValue(RsPropertiesValueDomain rsPropertiesValueDomain) throws ApiException;

	/**
	 * List form of savePropertiesValue; like it, it returns nothing.
	 */
	@ApiMethod(code = "rs.propertiesValue.savePropertiesValueList", name = "savePropertiesValueList", paramStr = "propertiesValueList", description = "savePropertiesValueList")
	void savePropertiesValueList(List<RsPropertiesValueDomain> propertiesValueList) throws ApiException;

	/**
	 * Changes the state of one value by its id, taking both the new dataState and the
	 * oldDataState.
	 */
	@ApiMethod(code = "rs.propertiesValue.updatePropertiesValueState", name = "updatePropertiesValueState", paramStr = "propertiesValueId,dataState,oldDataState", description = "updatePropertiesValueState")
	void updatePropertiesValueState(Integer propertiesValueId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "rs.propertiesValue.updatePropertiesValue", name = "updatePropertiesValue", paramStr = "rsPropertiesValueDomain", description = "updatePropertiesValue")
	void updatePropertiesValue(RsPropertiesValueDomain rsPropertiesValueDomain) throws ApiException;

	@ApiMethod(code = "rs.propertiesValue.getPropertiesValue", name = "getPropertiesValue", paramStr = "propertiesValueId", description = "getPropertiesValue")
	RsPropertiesValue getPropertiesValue(Integer propertiesValueId);

	@ApiMethod(code = "rs.propertiesValue.deletePropertiesValue", name = "deletePropertiesValue", paramStr = "propertiesValueId", description = "deletePropertiesValue")
	void deletePropertiesValue(Integer propertiesValueId) throws ApiException;

	/**
	 * Filters and paging arrive in the map, whose keys are not fixed by this signature.
	 */
	@ApiMethod(code = "rs.propertiesValue.queryPropertiesValuePage", name = "queryPropertiesValuePage", paramStr = "map", description = "queryPropertiesValuePage")
	QueryResult<RsPropertiesValue> queryPropertiesValuePage(Map<String, Object> map);

	/**
	 * A lookup by code that still takes its codes as a map rather than as fixed parameters.
	 */
	@ApiMethod(code = "rs.propertiesValue.getPropertiesValueByCode", name = "getPropertiesValueByCode", paramStr = "map", description = "getPropertiesValueByCode")
	RsPropertiesValue getPropertiesValueByCode(Map<String, Object> map);

	/**
	 * Delete by code through a map of codes; declares ApiException, unlike
	 * deletePropertiesValueBySpu.
	 */
	@ApiMethod(code = "rs.propertiesValue.delPropertiesValueByCode", name = "delPropertiesValueByCode", paramStr = "map", description = "delPropertiesValueByCode")
	void delPropertiesValueByCode(Map<String, Object> map) throws ApiException;

	/**
	 * Deletes values selected by spu through the map. It declares no checked exception.
	 */
	@ApiMethod(code = "rs.propertiesValue.deletePropertiesValueBySpu", name = "deletePropertiesValueBySpu", paramStr = "map", description = "deletePropertiesValueBySpu")
	void deletePropertiesValueBySpu(Map<String, Object> map);

	/**
	 * Returns plain strings rather than RsPropertiesValue records, for the goods given in the map.
	 */
	@ApiMethod(code = "rs.propertiesValue.queryPropertiesValueByGoods", name = "queryPropertiesValueByGoods", paramStr = "map", description = "queryPropertiesValueByGoods")
	List<String> queryPropertiesValueByGoods(Map<String, Object> map);

	/**
	 * Takes tenantCode first, then goodsCode. Returns one string-to-string map per row.
	 */
	@ApiMethod(code = "rs.propertiesValue.queryPropertiesByGoods", name = "queryPropertiesByGoods", paramStr = "tenantCode,goodsCode", description = "queryPropertiesByGoods")
	List<Map<String, String>> queryPropertiesByGoods(String tenantCode, String goodsCode);

	/**
	 * The parameter order here is goodsCode then tenantCode, the reverse of
	 * queryPropertiesByGoods. Swapping the arguments at a call site would not be caught by the
	 * compiler, since both are Strings.
	 */
	@ApiMethod(code = "rs.propertiesValue.deletePropertiesValueByGoods", name = "deletePropertiesValueByGoods", paramStr = "goodsCode,tenantCode", description = "deletePropertiesValueByGoods")
	void deletePropertiesValueByGoods(String goodsCode, String tenantCode);
}

