/*
 * Declares the remote-callable service contract for data views and their parts: views, view
 * members, modules, and the x, y and z axis records of each module. Every method carries
 * @ApiMethod with a dotted code under the "dp.data.view." prefix and a paramStr that names its
 * parameters in declaration order. Each kind of record gets a parallel set of operations: save,
 * state update, full update, lookup by Integer id or by code, delete, and a paged query driven by
 * a Map. Lookups by parent code link the levels: modules are listed by a view code and axis
 * records by a module code. Writes and the two string-building view methods declare ApiException,
 * while the plain get and query lookups do not.
 */
package com.talvibex.laser.service.pattem.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pattem.domain.DpDataModuleDomainBean;
import com.talvibex.laser.service.pattem.domain.DpDataModulexAxisDomainBean;
import com.talvibex.laser.service.pattem.domain.DpDataModuleyAxisDomainBean;
import com.talvibex.laser.service.pattem.domain.DpDataModulezAxisDomainBean;
import com.talvibex.laser.service.pattem.domain.DpDataViewDomainBean;
import com.talvibex.laser.service.pattem.domain.DpDataViewMempDomainBean;
import com.talvibex.laser.service.pattem.model.DpDataModule;
import com.talvibex.laser.service.pattem.model.DpDataModulexAxis;
import com.talvibex.laser.service.pattem.model.DpDataModuleyAxis;
import com.talvibex.laser.service.pattem.model.DpDataModulezAxis;
import com.talvibex.laser.service.pattem.model.DpDataView;
import com.talvibex.laser.service.pattem.model.DpDataViewMemp;

import java.util.List;
import java.util.Map;

/**
 * 视图信息服务接口
 */
@ApiService(id = "dataViewService", name = "视图信息", description = "后台用户")
public interface DataViewService extends BaseService {

	/**
	 * Of the save methods, only this one, saveOrUpdateDataView and the two module saves return a
	 * String; the member and axis saves return void.
	 */
	@ApiMethod(code = "dp.data.view.saveDataView", name = "视图详细信息新增", paramStr = "dpDataViewDomainBean", description = "")
	String saveDataView(DpDataViewDomainBean dpDataViewDomainBean) throws ApiException;

	/**
	 * The API code uses the short form saveUpdDataView, so remote callers must use that code
	 * rather than the Java method name.
	 */
	@ApiMethod(code = "dp.data.view.saveUpdDataView", name = "视图详细信息新增或修改", paramStr = "dpDataViewDomainBean", description = "")
    String saveOrUpdateDataView(DpDataViewDomainBean dpDataViewDomainBean) throws ApiException;

	/**
	 * Takes the record id, the new dataState and an oldDataState as three separate Integers, in
	 * the order paramStr gives them; the member, axis and module state updates use the same
	 * three-argument shape.
	 */
	@ApiMethod(code = "dp.data.view.updateDataViewState", name = "视图详细信息状态更新", paramStr = "dataViewId,dataState,oldDataState", description = "")
	void updateDataViewState(Integer dataViewId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * Takes the whole domain bean, as the save does, rather than an id and changed fields.
	 */
	@ApiMethod(code = "dp.data.view.updateDataView", name = "视图详细信息修改", paramStr = "dpDataViewDomainBean", description = "")
	void updateDataView(DpDataViewDomainBean dpDataViewDomainBean) throws ApiException;

	@ApiMethod(code = "dp.data.view.getDataView", name = "根据ID获取视图详细信息", paramStr = "dataViewId", description = "")
	DpDataView getDataView(Integer dataViewId);

	/**
	 * Looks a view up by its String code, the same key the string-building and code-based delete
	 * methods take.
	 */
	@ApiMethod(code = "dp.data.view.getDataViewByCode", name = "根据CODE获取视图详细信息", paramStr = "dataViewCode", description = "")
	DpDataView getDataViewByCode(String dataViewCode);

	@ApiMethod(code = "dp.data.view.deleteDataView", name = "根据ID删除视图详细信息", paramStr = "dataViewId", description = "")
	void deleteDataView(Integer dataViewId) throws ApiException;

    /**
     * The code-keyed counterpart of deleteDataView; both declare ApiException and return nothing.
     */
    @ApiMethod(code = "dp.data.view.deleteDataViewByCode", name = "根据ID删除视图详细信息", paramStr = "dataViewCode", description = "")
    void deleteDataViewByCode(String dataViewCode) throws ApiException;

	/**
	 * The Map is passed through as the query criteria, and the result is a QueryResult of
	 * DpDataView; the keys it accepts are set by the implementation, not by this contract.
	 */
	@ApiMethod(code = "dp.data.view.queryDataViewPage", name = "视图详细信息分页查询", paramStr = "map", description = "视图详细信息分页查询")
	QueryResult<DpDataView> queryDataViewPage(Map<String, Object> map);

    /**
     * Builds a String for the view named by dataViewCode and may throw ApiException, unlike the
     * plain lookups.
     */
    @ApiMethod(code = "dp.data.view.getDataViewString", name = "视图详细信息页面展示", paramStr = "dataViewCode", description = "视图详细信息页面展示")
    String getDataViewString(String dataViewCode) throws ApiException;

    /**
     * Same input as getDataViewString plus a request map; paramStr names that map entry "map" even
     * though the Java parameter is mapPageRequest, and entries are matched by position.
     */
    @ApiMethod(code = "dp.data.view.getViewStrWithData", name = "视图详细信息页面展示加数据源", paramStr = "dataViewCode,map", description = "视图详细信息页面展示加数据源")
    String getViewStrWithData(String dataViewCode,Map<String, Object> mapPageRequest) throws ApiException;
	/**
	 * Keyed by a markerCode instead of a view code, with a request map, and returns a String.
	 */
	@ApiMethod(code = "dp.data.view.addViewHandler", name = "根据模板code添加视图", paramStr = "markerCode,map", description = "根据模板code添加视图")
	String addViewHandler(String markerCode,Map<String, Object> mapPageRequest) throws ApiException;

	/**
	 * View member records use the same save, state, update, get, delete and paged-query set as
	 * views, but only by Integer id, with no code-based lookup or delete.
	 */
	@ApiMethod(code = "dp.data.view.saveDataViewMemp", name = "视图成员信息新增", paramStr = "dpDataViewMempDomainBean", description = "")
	void saveDataViewMemp(DpDataViewMempDomainBean dpDataViewMempDomainBean) throws ApiException;

	@ApiMethod(code = "dp.data.view.updateDataViewMempState", name = "视图成员信息状态更新", paramStr = "dataViewMempId,dataState,oldDataState", description = "")
	void updateDataViewMempState(Integer dataViewMempId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "dp.data.view.updateDataViewMemp", name = "视图成员信息修改", paramStr = "dpDataViewMempDomainBean", description = "")
	void updateDataViewMemp(DpDataViewMempDomainBean dpDataViewMempDomainBean) throws ApiException;

	@ApiMethod(code = "dp.data.view.getDataViewMemp", name = "根据ID获取视图成员信息", paramStr = "dataViewMempId", description = "")
	DpDataViewMemp getDataViewMemp(Integer dataViewMempId);

	@ApiMethod(code = "dp.data.view.deleteDataViewMemp", name = "根据ID删除视图成员信息", paramStr = "dataViewMempId", description = "")
	void deleteDataViewMemp(Integer dataViewMempId) throws ApiException;

	/**
	 * Paged query over view members; like the other paged queries, it takes one Map and returns a
	 * typed QueryResult.
	 */
	@ApiMethod(code = "dp.data.view.queryDataViewMempPage", name = "视图成员信息分页查询", paramStr = "map", description = "视图成员信息分页查询")
	QueryResult<DpDataViewMemp> queryDataViewMempPage(Map<String, Object> map);

	/**
	 * z axis records begin here; the y and x axis groups that follow repeat this set of methods.
	 */
	@ApiMethod(code = "dp.data.view.saveDataModulezAxis", name = "视图模块z轴新增", paramStr = "dpDataModulezAxisDomainBean", description = "")
	void saveDataModulezAxis(DpDataModulezAxisDomainBean dpDataModulezAxisDomainBean) throws ApiException;

	@ApiMethod(code = "dp.data.view.updateDataModulezAxisState", name = "视图模块z轴状态更新", paramStr = "dataModZaxisId,dataState,oldDataState", description = "")
	void updateDataModulezAxisState(Integer dataModZaxisId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "dp.data.view.updateDataModulezAxis", name = "视图模块z轴修改", paramStr = "dpDataModulezAxisDomainBean", description = "")
	void updateDataModulezAxis(DpDataModulezAxisDomainBean dpDataModulezAxisDomainBean) throws ApiException;

	@ApiMethod(code = "dp.data.view.getDataModulezAxis", name = "根据ID获取视图模块z轴", paramStr = "dataModZaxisId", description = "")
	DpDataModulezAxis getDataModulezAxis(Integer dataModZaxisId);

	/**
	 * A single z axis record is identified by the pair of dataPropertyCode and dataModuleCode,
	 * both passed in that order.
	 */
	@ApiMethod(code = "dp.data.view.getDataModulezAxisByCode", name = "根据Code获取视图模块z轴", paramStr = "dataPropertyCode,dataModuleCode", description = "")
	DpDataModulezAxis getDataModulezAxisByCode(String dataPropertyCode,String dataModuleCode);

	/**
	 * Lists z axis records by the module code alone, the same parent key the module group accepts
	 * in getDataModuleByCode.
	 */
	@ApiMethod(code = "dp.data.view.getDataModulezAxisListByPcode", name = "根据CODE获取视图模块z轴信息", paramStr = "dataModuleCode", description = "")
	List<DpDataModulezAxis> getDataModulezAxisListByPcode(String dataModuleCode);

	@ApiMethod(code = "dp.data.view.deleteDataModulezAxis", name = "根据ID删除视图模块z轴", paramStr = "dataModZaxisId", description = "")
	void deleteDataModulezAxis(Integer dataModZaxisId) throws ApiException;

	/**
	 * Deletes by the same property and module code pair that getDataModulezAxisByCode looks up by.
	 */
	@ApiMethod(code = "dp.data.view.deleteDataModulezAxisByCode", name = "根据CODE删除视图模块z轴", paramStr = "dataPropertyCode,dataModuleCode", description = "")
	void deleteDataModulezAxisByCode(String dataPropertyCode,String dataModuleCode) throws ApiException;

	/**
	 * Takes only dataModuleCode, the key getDataModulezAxisListByPcode lists by, rather than the
	 * code pair.
	 */
	@ApiMethod(code = "dp.data.view.deleteDataModulezAxisByPcode", name = "根据PCODE删除视图模块Z轴信息", paramStr = "dataModuleCode", description = "")
	void deleteDataModulezAxisByPcode(String dataModuleCode) throws ApiException;

	@ApiMethod(code = "dp.data.view.queryDataModulezAxisPage", name = "视图模块z轴分页查询", paramStr = "map", description = "视图模块z轴分页查询")
	QueryResult<DpDataModulezAxis> queryDataModulezAxisPage(Map<String, Object> map);

	/**
	 * y axis group, parallel to the z axis one: id-based get and delete, pair-based get and
	 * delete, and lookup and delete keyed by module code.
	 */
	@ApiMethod(code = "dp.data.view.saveDataModuleyAxis", name = "视图模块Y轴信息新增", paramStr = "dpDataModuleyAxisDomainBean", description = "")
	void saveDataModuleyAxis(DpDataModuleyAxisDomainBean dpDataModuleyAxisDomainBean) throws ApiException;

	@ApiMethod(code = "dp.data.view.updateDataModuleyAxisState", name = "视图模块Y轴信息状态更新", paramStr = "dataModYaxisId,dataState,oldDataState", description = "")
	void updateDataModuleyAxisState(Integer dataModYaxisId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "dp.data.view.updateDataModuleyAxis", name = "视图模块Y轴信息修改", paramStr = "dpDataModuleyAxisDomainBean", description = "")
	void updateDataModuleyAxis(DpDataModuleyAxisDomainBean dpDataModuleyAxisDomainBean) throws ApiException;

	@ApiMethod(code = "dp.data.view.getDataModuleyAxis", name = "根据ID获取视图模块Y轴信息", paramStr = "dataModYaxisId", description = "")
	DpDataModuleyAxis getDataModuleyAxis(Integer dataModYaxisId);

	/**
	 * Looks up by the dataPropertyCode and dataModuleCode pair, in the order paramStr lists them.
	 */
	@ApiMethod(code = "dp.data.view.getDataModuleyAxisByCode", name = "根据ID获取视图模块Y轴信息", paramStr = "dataPropertyCode,dataModuleCode", description = "")
	DpDataModuleyAxis getDataModuleyAxisByCode(String dataPropertyCode, String dataModuleCode);

	/**
	 * Returns a plain List, not a QueryResult, for every y axis record under one module code.
	 */
	@ApiMethod(code = "dp.data.view.getDataModuleyAxisListByPcode", name = "根据CODE获取视图模块Y轴信息", paramStr = "dataModuleCode", description = "")
	List<DpDataModuleyAxis> getDataModuleyAxisListByPcode(String dataModuleCode);
	@ApiMethod(code = "dp.data.view.deleteDataModuleyAxis", name = "根据ID删除视图模块Y轴信息", paramStr = "dataModYaxisId", description = "")
	void deleteDataModuleyAxis(Integer dataModYaxisId) throws ApiException;

    /**
     * Pair-keyed delete, matching getDataModuleyAxisByCode.
     */
    @ApiMethod(code = "dp.data.view.deleteDataModuleyAxisByCode", name = "根据CODE删除视图模块Y轴信息", paramStr = "dataPropertyCode,dataModuleCode", description = "")
    void deleteDataModuleyAxisByCode(String dataPropertyCode,String dataModuleCode) throws ApiException;
    /**
     * Delete keyed by the module code alone, matching getDataModuleyAxisListByPcode.
     */
    @ApiMethod(code = "dp.data.view.deleteDataModuleyAxisByPcode", name = "根据PCODE删除视图模块Y轴信息", paramStr = "dataModuleCode", description = "")
    void deleteDataModuleyAxisByPcode(String dataModuleCode) throws ApiException;

	@ApiMethod(code = "dp.data.view.queryDataModuleyAxisPage", name = "视图模块Y轴信息分页查询", paramStr = "map", description = "视图模块Y轴信息分页查询")
	QueryResult<DpDataModuleyAxis> queryDataModuleyAxisPage(Map<String, Object> map);

	/**
	 * x axis group; beyond the shared set, it is the only axis kind with a batch insert and an
	 * unpaged list query.
	 */
	@ApiMethod(code = "dp.data.view.saveDataModulexAxis", name = "视图模块X轴信息新增", paramStr = "dpDataModulexAxisDomainBean", description = "")
	void saveDataModulexAxis(DpDataModulexAxisDomainBean dpDataModulexAxisDomainBean) throws ApiException;

	@ApiMethod(code = "dp.data.view.updateDataModulexAxisState", name = "视图模块X轴信息状态更新", paramStr = "dataModZaxisId,dataState,oldDataState", description = "")
	void updateDataModulexAxisState(Integer dataModZaxisId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "dp.data.view.updateDataModulexAxis", name = "视图模块X轴信息修改", paramStr = "dpDataModulexAxisDomainBean", description = "")
	void updateDataModulexAxis(DpDataModulexAxisDomainBean dpDataModulexAxisDomainBean) throws ApiException;

	/**
	 * Fetches one x axis record by its Integer id.
	 */
	@ApiMethod(code = "dp.data.view.getDataModulexAxis", name = "根据ID获取视图模块X轴信息", paramStr = "dataModZaxisId", description = "")
	DpDataModulexAxis getDataModulexAxis(Integer dataModZaxisId);

	@ApiMethod(code = "dp.data.view.getDataModulexAxisByCode", name = "根据ID获取视图模块X轴信息", paramStr = "dataPropertyCode,dataModuleCode", description = "")
	DpDataModulexAxis getDataModulexAxisByCode(String dataPropertyCode,String dataModuleCode);

    /**
     * Lists x axis records by module code and returns a plain List.
     */
    @ApiMethod(code = "dp.data.view.getDataModulexAxisListByPcode", name = "根据ID获取视图模块X轴信息", paramStr = "dataModuleCode", description = "")
    List<DpDataModulexAxis> getDataModulexAxisListByPcode(String dataModuleCode);


	@ApiMethod(code = "dp.data.view.deleteDataModulexAxis", name = "根据ID删除视图模块X轴信息", paramStr = "dataModZaxisId", description = "")
	void deleteDataModulexAxis(Integer dataModZaxisId) throws ApiException;

	/**
	 * Pair-keyed delete for x axis records.
	 */
	@ApiMethod(code = "dp.data.view.deleteDataModulexAxisByCode", name = "根据CODE删除视图模块X轴信息", paramStr = "dataPropertyCode,dataModuleCode", description = "")
	void deleteDataModulexAxisByCode(String dataPropertyCode,String dataModuleCode) throws ApiException;

	/**
	 * Delete keyed by module code alone for x axis records.
	 */
	@ApiMethod(code = "dp.data.view.deleteDataModulexAxisByPcode", name = "根据PCODE删除视图模块X轴信息", paramStr = "dataModuleCode", description = "")
	void deleteDataModulexAxisByPcode(String dataModuleCode) throws ApiException;

	/**
	 * Takes the module code and a list of model objects, not domain beans, unlike
	 * saveDataModulexAxis; paramStr names the two entries moduleCode and list.
	 */
	@ApiMethod(code = "dp.data.view.insertXaxisBatch", name = "批量插入X轴信息", paramStr = "moduleCode,list", description = "")
	void insertXaxisBatch(String dataModuleCode, List<DpDataModulexAxis> dpDataModulexAxisList) throws ApiException;

	/**
	 * Paged query returning a QueryResult of x axis records.
	 */
	@ApiMethod(code = "dp.data.view.queryDataModulexAxisPage", name = "视图模块X轴信息分页查询", paramStr = "map", description = "视图模块X轴信息分页查询")
	QueryResult<DpDataModulexAxis> queryDataModulexAxisPage(Map<String, Object> map);

    /**
     * Takes the same Map as the paged query but returns a plain List instead of a QueryResult.
     */
    @ApiMethod(code = "dp.data.view.queryDataModulexAxisList", name = "视图模块X轴信息查询", paramStr = "map", description = "视图模块X轴信息查询")
    List<DpDataModulexAxis> queryDataModulexAxisList(Map<String, Object> map);

	/**
	 * Module group; like views, its save and save-or-update methods return a String.
	 */
	@ApiMethod(code = "dp.data.view.saveDataModule", name = "视图模块信息新增", paramStr = "dpDataModuleDomainBean", description = "")
	String saveDataModule(DpDataModuleDomainBean dpDataModuleDomainBean) throws ApiException;

	/**
	 * The API code uses the short form saveUpdDataModule.
	 */
	@ApiMethod(code = "dp.data.view.saveUpdDataModule", name = "视图模块信息新增或修改", paramStr = "dpDataModuleDomainBean", description = "")
	String saveOrUpdateDataModule(DpDataModuleDomainBean dpDataModuleDomainBean) throws ApiException;

	/**
	 * Module state update, with the same id, new state and old state shape as the other state
	 * updates.
	 */
	@ApiMethod(code = "dp.data.view.updateDataModuleState", name = "视图模块信息状态更新", paramStr = "dataModuleId,dataState,oldDataState", description = "")
	void updateDataModuleState(Integer dataModuleId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "dp.data.view.updateDataModule", name = "视图模块信息修改", paramStr = "dpDataModuleDomainBean", description = "")
	void updateDataModule(DpDataModuleDomainBean dpDataModuleDomainBean) throws ApiException;

	/**
	 * Looks a module up by its Integer id.
	 */
	@ApiMethod(code = "dp.data.view.getDataModule", name = "根据ID获取视图模块信息", paramStr = "dataModuleId", description = "")
	DpDataModule getDataModule(Integer dataModuleId);

	/**
	 * Looks a module up by the module code that the axis methods use as their parent key.
	 */
	@ApiMethod(code = "dp.data.view.getDataModuleByCode", name = "根据CODE获取视图模块信息", paramStr = "dataModuleCode", description = "")
	DpDataModule getDataModuleByCode(String dataModuleCode);

	/**
	 * Lists the modules for one view code, the link between the view and module levels.
	 */
	@ApiMethod(code = "dp.data.view.getDataModulesByPcode", name = "根据VIEW CODE获取视图模块信息列表", paramStr = "dataViewCode", description = "")
	List<DpDataModule> getDataModulesByPcode(String dataViewCode);

	/**
	 * Deletes a module by its Integer id.
	 */
	@ApiMethod(code = "dp.data.view.deleteDataModule", name = "根据ID删除视图模块信息", paramStr = "dataModuleId", description = "")
	void deleteDataModule(Integer dataModuleId) throws ApiException;

    /**
     * Code-keyed module delete; it takes the same dataModuleCode that the axis deletes keyed by
     * module code take.
     */
    @ApiMethod(code = "dp.data.view.deleteDataModuleByCode", name = "根据ID删除视图模块信息", paramStr = "dataModuleCode", description = "")
    void deleteDataModuleByCode(String dataModuleCode) throws ApiException;

	/**
	 * Paged module query that takes one Map of criteria, like the other paged queries.
	 */
	@ApiMethod(code = "dp.data.view.queryDataModulePage", name = "视图模块信息分页查询", paramStr = "map", description = "视图模块信息分页查询")
	QueryResult<DpDataModule> queryDataModulePage(Map<String, Object> map);

}
