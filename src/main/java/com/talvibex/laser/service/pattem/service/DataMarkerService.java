package com.talvibex.laser.service.pattem.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pattem.domain.DpDataMarkerDomainBean;
import com.talvibex.laser.service.pattem.model.DpDataMarker;

import java.util.List;
import java.util.Map;

/**
 * 模板信息业务
 */
@ApiService(id = "dataMarkerService", name = "模板信息", description = "后台用户")
public interface DataMarkerService extends BaseService {


	/**
	 * 新增视图模板信息
	 * @param dpDataMarkerDomainBean
	 */
	@ApiMethod(code = "dp.data.view.saveDataMarker", name = "视图模板信息新增", paramStr = "dpDataMarkerDomainBean", description = "")
	public void saveDataMarker(DpDataMarkerDomainBean dpDataMarkerDomainBean) throws ApiException;
	/**
	 * 视图模板信息状态更新
	 *
	 * @param dataMarkerId ,视图模板信息ID
	 * @param dataState ,设置状态
	 * @param oldDataState ,原状态
	 */
	@ApiMethod(code = "dp.data.view.updateDataMarkerState", name = "视图模板信息状态更新", paramStr = "dataMarkerId,dataState,oldDataState", description = "")
	public void updateDataMarkerState(Integer dataMarkerId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 视图模板信息修改
	 * @param dpDataMarkerDomainBean
	 */
	@ApiMethod(code = "dp.data.view.updateDataMarker", name = "视图模板信息修改", paramStr = "dpDataMarkerDomainBean", description = "")
	public void updateDataMarker(DpDataMarkerDomainBean dpDataMarkerDomainBean) throws ApiException;

	/**
	 * 根据ID获取视图模板信息
	 * @param dataMarkerId
	 */
	@ApiMethod(code = "dp.data.view.getDataMarker", name = "根据ID获取视图模板信息", paramStr = "dataMarkerId", description = "")
	public DpDataMarker getDataMarker(Integer dataMarkerId) ;

	/**
	 * 根据CODE获取视图模板信息
	 * @param dataMarkerCode
	 */
	@ApiMethod(code = "dp.data.view.getDataMarkerByCode", name = "根据ID获取视图模板信息", paramStr = "dataMarkerCode", description = "")
	public DpDataMarker getDataMarkerByCode(String dataMarkerCode) ;

	/**
	 * 根据ID删除视图模板信息
	 * @param dataMarkerId
	 */
	@ApiMethod(code = "dp.data.view.deleteDataMarker", name = "根据ID删除视图模板信息", paramStr = "dataMarkerId", description = "")
	public void deleteDataMarker(Integer dataMarkerId) throws ApiException;

	/**
	 * 根据CODE删除视图模板信息
	 * @param dataMarkerCode
	 */
	@ApiMethod(code = "dp.data.view.deleteDataMarkerByCode", name = "根据ID删除视图模板信息", paramStr = "dataMarkerCode", description = "")
	public void deleteDataMarkerByCode(String dataMarkerCode) throws ApiException;

	/**
	 * 视图模板信息分页查询
	 * @param map
	 * @return QueryResult<DpDataMarker>
	 */
	@ApiMethod(code = "dp.data.view.queryDataMarkerPage", name = "视图模板信息分页查询", paramStr = "map", description = "视图模板信息分页查询")
	public QueryResult<DpDataMarker> queryDataMarkerPage(Map<String, Object> map);


	/**
	 * 视图模板信息查询
	 * @param map
	 * @return List<DpDataMarker>
	 */
	@ApiMethod(code = "dp.data.view.queryAllMarks", name = "视图模板信息查询", paramStr = "map", description = "视图模板信息查询")
	public List<DpDataMarker> queryAllMarks(Map<String, Object> map);


	/**
	 * 模板加载
	 * @param map
	 * @param content
	 * @return String
	 */
	@ApiMethod(code = "dp.data.view.getTemplateContent", name = "模板加载", paramStr = "map,content", description = "模板加载")
	public String getTemplateContent(Map<String, Object> map, String content) throws ApiException;
}
