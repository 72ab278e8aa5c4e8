/*
 * Declares the remote API contract for property data type records, exposing each method under a
 * string code through the ESB annotations so callers reach it by code rather than by Java
 * reference. The methods come in two parallel sets with matching signatures and types: a main set,
 * and a Temp set whose codes carry a Temp suffix. Each set offers save, state update, full update,
 * and lookup and delete by integer id or by string code, plus a paged map query; the main set adds
 * an unpaged list query. Write operations declare ApiException, while lookups and queries declare
 * none.
 */
package com.talvibex.laser.service.pattem.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pattem.domain.DpDataProDataTypeDomainBean;
import com.talvibex.laser.service.pattem.model.DpDataPropertyDataType;
import com.talvibex.laser.service.pattem.util.SelectionVO;

import java.util.List;
import java.util.Map;

/**
 * The service id registers this interface with the ESB layer, and each method's paramStr gives
 * argument names, comma separated, in the order of its Java parameters. For example, the state
 * updates bind dataPropDatatypeId, dataState and oldDataState to their three Integer arguments in
 * that order.
 */
@ApiService(id = "dataTypeService", name = "属性数据类型信息", description = "后台用户")
public interface DataTypeService extends BaseService {
	
	
	// 新增数据
	@ApiMethod(code = "dp.data.pro.savProDt", name = "属性数据类型信息新增", paramStr = "dpDataProDataTypeDomainBean", description = "")
	public String saveDataPropertyDataType(DpDataProDataTypeDomainBean dpDataProDataTypeDomainBean)
			throws ApiException;

	// 修改状态
	@ApiMethod(code = "dp.data.pro.updProDtState", name = "属性数据类型信息状态更新", paramStr = "dataPropDatatypeId,dataState,oldDataState", description = "")
	public void updateDataPropertyDataTypeState(Integer dataPropDatatypeId, Integer dataState, Integer oldDataState)
			throws ApiException;

	// 修改
	@ApiMethod(code = "dp.data.pro.updProDt", name = "属性数据类型信息修改", paramStr = "dpDataProDataTypeDomainBean", description = "")
	public void updateDataPropertyDataType(DpDataProDataTypeDomainBean dpDataProDataTypeDomainBean)
			throws ApiException;

	// 查询详情
	@ApiMethod(code = "dp.data.pro.getProDt", name = "根据ID获取属性数据类型信息", paramStr = "dataPropDatatypeId", description = "")
	public DpDataPropertyDataType getDataPropertyDataType(Integer dataPropDatatypeId);

	// 查询详情by code
	@ApiMethod(code = "dp.data.pro.getProDtByCode", name = "根据CODE获取属性数据类型信息", paramStr = "dataPropDatatypeCode", description = "")
	public DpDataPropertyDataType getDataPropertyDataTypeByCode(String dataPropDatatypeCode);

	// 删除by id
	@ApiMethod(code = "dp.data.pro.delProDt", name = "根据ID删除属性数据类型信息", paramStr = "dataPropDatatypeId", description = "")
	public void deleteDataPropertyDataType(Integer dataPropDatatypeId) throws ApiException;

	// 删除by code
	@ApiMethod(code = "dp.data.pro.delProDtByCode", name = "根据CODE删除属性数据类型信息", paramStr = "dataPropDatatypeCode", description = "")
	public void deleteDataPropertyDataTypeByCode(String dataPropDatatypeCode) throws ApiException;

	/**
	 * Filters and paging arguments arrive as one untyped map, so the keys it must hold are set by
	 * the implementation, not by this signature; the result wraps rows of the same model that the
	 * single-record lookups return.
	 */
	@ApiMethod(code = "dp.data.pro.queProDtPage", name = "属性数据类型信息分页查询", paramStr = "map", description = "属性数据类型信息分页查询")
	public QueryResult<DpDataPropertyDataType> queryDataPropertyDataTypePage(Map<String, Object> map);
	
	/**
	 * Unlike the paged query, this returns a plain list with no paging wrapper, and it is the one
	 * main-set method with no Temp counterpart.
	 */
	@ApiMethod(code = "dp.data.pro.queryAllData", name = "属性数据类型信息查询", paramStr = "map", description = "属性数据类型信息查询")
	public List<DpDataPropertyDataType> queryAllData(Map<String, Object> param);
	
	
	
	
	// 新增数据
	@ApiMethod(code = "dp.data.pro.savProDtTemp", name = "属性数据类型信息新增", paramStr = "dpDataProDataTypeDomainBean", description = "")
	public String saveDataPropertyDataTypeTemp(DpDataProDataTypeDomainBean dpDataProDataTypeDomainBean)
			throws ApiException;

	// 修改状态
	@ApiMethod(code = "dp.data.pro.updProDtTempState", name = "属性数据类型信息状态更新", paramStr = "dataPropDatatypeId,dataState,oldDataState", description = "")
	public void updateDataPropertyDataTypeTempState(Integer dataPropDatatypeId, Integer dataState, Integer oldDataState)
			throws ApiException;

	// 修改
	@ApiMethod(code = "dp.data.pro.updProDtTemp", name = "属性数据类型信息修改", paramStr = "dpDataProDataTypeDomainBean", description = "")
	public void updateDataPropertyDataTypeTemp(DpDataProDataTypeDomainBean dpDataProDataTypeDomainBean)
			throws ApiException;

	// 查询详情
	@ApiMethod(code = "dp.data.pro.getProDtTemp", name = "根据ID获取属性数据类型信息", paramStr = "dataPropDatatypeId", description = "")
	public DpDataPropertyDataType getDataPropertyDataTypeTemp(Integer dataPropDatatypeId);

	// 查询详情by code
	@ApiMethod(code = "dp.data.pro.getProDtTempByCode", name = "根据CODE获取属性数据类型信息", paramStr = "dataPropDatatypeCode", description = "")
	public DpDataPropertyDataType getDataPropertyDataTypeTempByCode(String dataPropDatatypeCode);

	// 删除by id
	@ApiMethod(code = "dp.data.pro.delProDtTemp", name = "根据ID删除属性数据类型信息", paramStr = "dataPropDatatypeId", description = "")
	public void deleteDataPropertyDataTypeTemp(Integer dataPropDatatypeId) throws ApiException;

	// 删除by code
	@ApiMethod(code = "dp.data.pro.delProDtTempByCode", name = "根据CODE删除属性数据类型信息", paramStr = "dataPropDatatypeCode", description = "")
	public void deleteDataPropertyDataTypeTempByCode(String dataPropDatatypeCode) throws ApiException;

	/**
	 * Temp counterpart of the paged query, with the same map argument and result type, so the Temp
	 * set shares its model and domain bean with the main set and differs only by its codes.
	 */
	@ApiMethod(code = "dp.data.pro.queProDtTempPage", name = "属性数据类型信息分页查询", paramStr = "map", description = "属性数据类型信息分页查询")
	public QueryResult<DpDataPropertyDataType> queryDataPropertyDataTypeTempPage(Map<String, Object> map);
	
	
	/**
	 * The empty paramStr matches the empty parameter list; results are SelectionVO items rather
	 * than the data type model, under a code in a separate test namespace.
	 */
	@ApiMethod(code = "dp.data.test.selectTest", name = "选择测试API", paramStr = "", description = "选择测试API")
	public List<SelectionVO> selectTest();


}
