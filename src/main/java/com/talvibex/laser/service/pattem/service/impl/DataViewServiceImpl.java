/*
 * Stores and renders data views: a view owns modules, a module owns x-, y- and z-axis rows, and
 * view memp rows hang off a view by its code, each table reached through its own mapper. Every
 * record type follows the same save pipeline: check the domain bean, copy it onto a model with
 * makeX, fill defaults with setXDefault, then insert or update through the mapper. Views and
 * modules get generated codes, and deletes cascade by code from view to memp rows and modules,
 * then from module to its axis rows. Rendering loads a view's modules and fills one shared map
 * with size, name, field VOs and validation JSON for each module. It then renders that module's
 * marker template between a header and a footer marker. addViewHandler creates a view, one module,
 * project parameters and x-axis rows in a single pass.
 */
package com.talvibex.laser.service.pattem.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pattem.PattemConstants;
import com.talvibex.laser.service.pattem.dao.DpDataModuleMapper;
import com.talvibex.laser.service.pattem.dao.DpDataModulexAxisMapper;
import com.talvibex.laser.service.pattem.dao.DpDataModuleyAxisMapper;
import com.talvibex.laser.service.pattem.dao.DpDataModulezAxisMapper;
import com.talvibex.laser.service.pattem.dao.DpDataViewMapper;
import com.talvibex.laser.service.pattem.dao.DpDataViewMempMapper;
import com.talvibex.laser.service.pattem.domain.DpDataModuleDomainBean;
import com.talvibex.laser.service.pattem.domain.DpDataModulexAxisDomainBean;
import com.talvibex.laser.service.pattem.domain.DpDataModuleyAxisDomainBean;
import com.talvibex.laser.service.pattem.domain.DpDataModulezAxisDomainBean;
import com.talvibex.laser.service.pattem.domain.DpDataProjectParamsDomainBean;
import com.talvibex.laser.service.pattem.domain.DpDataViewDomainBean;
import com.talvibex.laser.service.pattem.domain.DpDataViewMempDomainBean;
import com.talvibex.laser.service.pattem.model.DpDataMarker;
import com.talvibex.laser.service.pattem.model.DpDataModelParams;
import com.talvibex.laser.service.pattem.model.DpDataModule;
import com.talvibex.laser.service.pattem.model.DpDataModulexAxis;
import com.talvibex.laser.service.pattem.model.DpDataModuleyAxis;
import com.talvibex.laser.service.pattem.model.DpDataModulezAxis;
import com.talvibex.laser.service.pattem.model.DpDataProjectParams;
import com.talvibex.laser.service.pattem.model.DpDataPropertyDataType;
import com.talvibex.laser.service.pattem.model.DpDataPropertyParams;
import com.talvibex.laser.service.pattem.model.DpDataView;
import com.talvibex.laser.service.pattem.model.DpDataViewMemp;
import com.talvibex.laser.service.pattem.service.DataMarkerService;
import com.talvibex.laser.service.pattem.service.DataModelService;
import com.talvibex.laser.service.pattem.service.DataProjectService;
import com.talvibex.laser.service.pattem.service.DataPropertyService;
import com.talvibex.laser.service.pattem.service.DataTypeService;
import com.talvibex.laser.service.pattem.service.DataViewService;
import com.talvibex.laser.service.pattem.util.DicItem;
import com.talvibex.laser.service.pattem.util.FormatVO;
import com.talvibex.laser.service.pattem.util.RuleVO;
import com.talvibex.laser.service.pattem.util.SelectionVO;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * All mapper and service fields are dereferenced without null checks, so every collaborator must
 * be injected through its setter before any method is called.
 */
public class DataViewServiceImpl extends BaseServiceImpl implements DataViewService {

    /**
     * Every error code and log key starts with this prefix, followed by the method name and a
     * suffix. In this class the suffix is ".ex" when the mapper threw, ".num" when a delete
     * matched other than one row, and ".null" when nothing was found or updated, for example
     * SYS_CODE + ".deleteDataViewModel.num".
     */
    public static final String SYS_CODE = "dp.PATTEM.DataViewServiceImpl";

    /**
     * One mapper per table. The view mapper also serves the database clock through selectSysDate
     * and the next view code through getMaxCode.
     */
    private DpDataViewMapper dpDataViewMapper;
    private DpDataViewMempMapper dpDataViewMempMapper;
    private DpDataModuleMapper dpDataModuleMapper;
    private DpDataModulexAxisMapper dpDataModulexAxisMapper;
    private DpDataModuleyAxisMapper dpDataModuleyAxisMapper;
    private DpDataModulezAxisMapper dpDataModulezAxisMapper;

    /**
     * These services are only read during rendering and addViewHandler: property definitions, data
     * types, marker templates, model parameters of rule-based properties, and stored project
     * values and codes.
     */
    private DataTypeService dataTypeService;
    private DataModelService dataModelService;
    private DataMarkerService dataMarkerService;
    private DataPropertyService dataPropertyService;
    private DataProjectService dataProjectService;

    /**
     * Plain accessor pairs used for setter injection. None validates its argument or has side
     * effects.
     */
    public DataTypeService getDataTypeService() {
        return dataTypeService;
    }

    public void setDataTypeService(DataTypeService dataTypeService) {
        this.dataTypeService = dataTypeService;
    }

    public DataPropertyService getDataPropertyService() {
        return dataPropertyService;
    }

    public void setDataPropertyService(DataPropertyService dataPropertyService) {
        this.dataPropertyService = dataPropertyService;
    }

    public DpDataViewMempMapper getDpDataViewMempMapper() {
        return dpDataViewMempMapper;
    }

    public DpDataModuleMapper getDpDataModuleMapper() {
        return dpDataModuleMapper;
    }

    public DpDataModulexAxisMapper getDpDataModulexAxisMapper() {
        return dpDataModulexAxisMapper;
    }

    public DpDataModuleyAxisMapper getDpDataModuleyAxisMapper() {
        return dpDataModuleyAxisMapper;
    }

    public DpDataModulezAxisMapper getDpDataModulezAxisMapper() {
        return dpDataModulezAxisMapper;
    }

    public void setDpDataModulezAxisMapper(DpDataModulezAxisMapper dpDataModulezAxisMapper) {
        this.dpDataModulezAxisMapper = dpDataModulezAxisMapper;
    }

    public void setDpDataModuleyAxisMapper(DpDataModuleyAxisMapper dpDataModuleyAxisMapper) {
        this.dpDataModuleyAxisMapper = dpDataModuleyAxisMapper;
    }

    public void setDpDataModulexAxisMapper(DpDataModulexAxisMapper dpDataModulexAxisMapper) {
        this.dpDataModulexAxisMapper = dpDataModulexAxisMapper;
    }

    public void setDpDataModuleMapper(DpDataModuleMapper dpDataModuleMapper) {
        this.dpDataModuleMapper = dpDataModuleMapper;
    }

    public void setDpDataViewMempMapper(DpDataViewMempMapper dpDataViewMempMapper) {
        this.dpDataViewMempMapper = dpDataViewMempMapper;
    }

    public DataModelService getDataModelService() {
        return dataModelService;
    }

    public void setDataModelService(DataModelService dataModelService) {
        this.dataModelService = dataModelService;
    }

    public DataMarkerService getDataMarkerService() {
        return dataMarkerService;
    }

    public void setDataMarkerService(DataMarkerService dataMarkerService) {
        this.dataMarkerService = dataMarkerService;
    }

    public DpDataViewMapper getDpDataViewMapper() {
        return dpDataViewMapper;
    }

    public void setDpDataViewMapper(DpDataViewMapper dpDataViewMapper) {
        this.dpDataViewMapper = dpDataViewMapper;
    }

    public DataProjectService getDataProjectService() {
        return dataProjectService;
    }

    public void setDataProjectService(DataProjectService dataProjectService) {
        this.dataProjectService = dataProjectService;
    }

    /**
     * Returns null when the query fails, so any timestamp set from it may be stored as null
     * instead of stopping the save.
     */
    private Date getSysDate() {
        try {
            // The timestamp comes from the database clock rather than the JVM, and each call is a
            // separate query.
            return dpDataViewMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * 检查数据对象信息
     * 
     * @param dpDataViewDomainBean
     * @return String
     */
    private String checkDataView(DpDataViewDomainBean dpDataViewDomainBean) {
        if (null == dpDataViewDomainBean) {
            // A null bean is reported as a message rather than an exception, so the caller still
            // throws ApiException with this text.
            return "参数为空";
        }
        // Problems accumulate as ';'-terminated messages. Only a blank view name is rejected here,
        // so an empty result means the bean passes.
        String msg = "";
        if (StringUtils.isBlank(dpDataViewDomainBean.getDataViewName())) {
            msg += "DataViewName为空;";
        }
        return msg;
    }

    /**
     * 设置数据对象默认值
     * 
     * @param dpDataView
     */
    private void setDataViewDefault(DpDataView dpDataView) {
        if (null == dpDataView) {
            return;
        }
        // A new view starts in data state 0 unless the caller set a state.
        if (null == dpDataView.getDataState()) {
            dpDataView.setDataState(0);
        }
        // A create time already on the bean is kept. The modified time just below is refreshed on
        // every save, from a second clock query.
        if (null == dpDataView.getGmtCreate()) {
            dpDataView.setGmtCreate(this.getSysDate());
        }
        dpDataView.setGmtModified(this.getSysDate());
        // A new code is one past the current maximum, formatted by makeMaxCode8. If getMaxCode
        // fails, the maximum counts as 0 and the first code is built from 1. Two saves running at
        // the same moment can read the same maximum.
        if (StringUtils.isBlank(dpDataView.getDataViewCode())) {
            dpDataView.setDataViewCode(this.makeMaxCode8(this.getDataViewMaxCode() + 1));
        }
    }

    /**
     * Any mapper failure is logged and yields 0, so code generation never aborts here.
     */
    private int getDataViewMaxCode() {
        int code = 0;
        try {
            return dpDataViewMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getDataViewMaxCode", e);
        }
        return code;
    }

    /**
     * 设置数据对象修改默认值
     * 
     * @param dpDataView
     */
    private void setDataViewUpdataDefault(DpDataView dpDataView) {
        if (null == dpDataView) {
            return;
        }

        // Only the modified time changes here. Code, state and create time stay as the merged bean
        // left them.
        dpDataView.setGmtModified(this.getSysDate());
    }

    /**
     * 保存数据对象信息
     * 
     * @param dpDataView
     * @throws ApiException
     */
    private void saveDataViewModel(DpDataView dpDataView) throws ApiException {
        if (null == dpDataView) {
            return;
        }
        // Mapper failures become an ApiException that carries only the error code. The original
        // exception is neither logged nor attached.
        try {
            dpDataViewMapper.insert(dpDataView);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDataViewModel.ex");
        }
    }

    /**
     * 根据主键id获取数据对象信息
     * 
     * @param dataViewId
     * @return DpDataView
     */
    private DpDataView getDataViewModelById(Integer dataViewId) {
        if (null == dataViewId) {
            return null;
        }

        // A query error is logged and returns null, the same as a missing row. Callers therefore
        // cannot tell the two apart, and updateDataView falls back to lookup by code in both
        // cases.
        try {
            return dpDataViewMapper.selectByPrimaryKey(dataViewId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getDataViewModelById", e);
        }
        return null;
    }

    /**
     * 根据主键id删除数据对象信息
     * 
     * @param dataViewId
     * @throws ApiException
     */
    private void deleteDataViewModel(Integer dataViewId) throws ApiException {
        if (null == dataViewId) {
            return;
        }
        int i = 0;
        try {
            i = dpDataViewMapper.deleteByPrimaryKey(dataViewId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDataViewModel.ex");
        }
        // Exactly one row must go. An unknown id returns 0 and throws ".num", and deleteDataView
        // then stops before touching any child rows.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteDataViewModel.num");
        }
    }

    /**
     * 根据编号删除数据对象信息
     * 
     * @param dataViewCode
     * @throws ApiException
     */
    private void deleteDataViewModelByCode(String dataViewCode) throws ApiException {
        // Only null is skipped. An empty string still reaches the mapper, unlike the module delete
        // by code, which skips blank codes.
        if (null == dataViewCode) {
            return;
        }
        int i = 0;
        try {
            i = dpDataViewMapper.deleteByCode(dataViewCode);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDataViewModelByCode.ex");
        }
        // Same one-row rule as the delete by id. Zero matches stop deleteDataViewByCode before the
        // memp rows and modules are removed.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteDataViewModelByCode.num");
        }
    }

    /**
     * 修改数据对象信息
     * 
     * @param dpDataView
     * @throws ApiException
     */
    private void updateDataViewModel(DpDataView dpDataView) throws ApiException {
        if (null == dpDataView) {
            return;
        }
        try {
            // The returned row count is not read, so an update whose id matches nothing completes
            // without an exception, unlike delete and state change.
            dpDataViewMapper.updateByPrimaryKeySelective(dpDataView);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDataViewModel.ex");
        }
    }

    /**
     * 修改数据对象状态
     * 
     * @param dataViewId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    private void updateStateDataViewModel(Integer dataViewId, Integer dataState,
            Integer oldDataState) throws ApiException {
        // A null id or target state returns quietly without touching the database. An exception is
        // thrown only after the mapper has actually run.
        if (null == dataViewId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("dataViewId", dataViewId);
        map.put("dataState", dataState);
        // oldDataState goes into the parameter map even when null, and the mapper receives it as
        // is.
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = dpDataViewMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDataViewModel.ex");
        }
        // No matching row updated means failure. This includes a row whose current state does not
        // match what the mapper compares against.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDataViewModel.null");
        }
    }

    /**
     * 根据DpDataViewDomainBean生成DpDataView
     * 
     * @param dpDataViewDomainBean
     * @param dpDataView
     * @return DpDataView
     */
    private DpDataView makeDataView(DpDataViewDomainBean dpDataViewDomainBean,
            DpDataView dpDataView) {
        // saveDataView and updateDataView never reach this null branch, because checkDataView has
        // already rejected a null bean.
        if (null == dpDataViewDomainBean) {
            return null;
        }
        if (null == dpDataView) {
            dpDataView = new DpDataView();
        }
        // When the bean has no id, it borrows the target's id, so copying the bean over a stored
        // row keeps that row's key. For a new model both are null and the database assigns the id.
        if (null == dpDataViewDomainBean.getDataViewId()) {
            dpDataViewDomainBean.setDataViewId(dpDataView.getDataViewId());
        }
        try {
            // Copy errors are only logged. The returned model may then be partly filled and is
            // still saved or updated.
            BeanUtils.copyAllPropertys(dpDataView, dpDataViewDomainBean);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeDataView", e);
        }
        return dpDataView;
    }

    /**
     * 根据参数信息查询数据对象信息
     * 
     * @param parammap
     * @return List<DpDataView>
     */
    private List<DpDataView> queryDataViewModelPage(Map<String, Object> parammap) {
        // A failure gives null rather than an empty list. getDataViewByCode and the page result
        // both pass that null through.
        try {
            return dpDataViewMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryDataViewModel", e);
            return null;
        }

    }

    /**
     * 根据参数信息获取数据对象条数
     * 
     * @param map
     * @return int
     */
    private int countDataView(Map<String, Object> map) {
        // The count stays 0 when the query fails, so a page result can report 0 records while its
        // list is null.
        int i = 0;
        try {
            i = dpDataViewMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countDataView", e);
        }
        return i;
    }

    /**
     * 保存数据对象信息公用方法
     * 
     * @param dpDataViewDomainBean
     * @throws ApiException
     */
    @Override
    public String saveDataView(DpDataViewDomainBean dpDataViewDomainBean) throws ApiException {

        // Validation runs first, so a null bean or blank name throws before any model is built or
        // clock query made.
        String msg = this.checkDataView(dpDataViewDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveDataView.checkDataView", msg);
        }
        // Order matters. The bean is copied first so the defaults only fill what it left empty,
        // and the code is generated before the insert so it can be returned. For example, a bean
        // with name only and an empty table gets a code built from 1.
        DpDataView dpDataView = this.makeDataView(dpDataViewDomainBean, null);
        this.setDataViewDefault(dpDataView);
        saveDataViewModel(dpDataView);
        // Returns the caller's code when the bean carried one, otherwise the generated code. The
        // database id is not returned.
        return dpDataView.getDataViewCode();
    }

    /**
     * 修改状态数据对象信息公用方法
     * 
     * @param dataViewId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @Override
    public void updateDataViewState(Integer dataViewId, Integer dataState, Integer oldDataState)
            throws ApiException {
        // A thin wrapper. A null id or state is ignored, and zero updated rows throws
        // ".updateStateDataViewModel.null".
        updateStateDataViewModel(dataViewId, dataState, oldDataState);
    }

    /**
     * 修改数据对象信息公用方法
     * 
     * @param dpDataViewDomainBean
     * @throws ApiException
     */
    @Override
    public void updateDataView(DpDataViewDomainBean dpDataViewDomainBean) throws ApiException {
        // 检查
        String msg = this.checkDataView(dpDataViewDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateDataView.checkDataView", msg);
        }
        // Looks up by id first, then by code when the id is null or unknown. getDataViewByCode
        // also returns null when several rows share the code, which ends in
        // ".updateDataView.null".
        DpDataView oldDpDataView = getDataViewModelById(dpDataViewDomainBean.getDataViewId());
        if (null == oldDpDataView) {
            oldDpDataView = getDataViewByCode(dpDataViewDomainBean.getDataViewCode());
        }
        if (null == oldDpDataView) {
            throw new ApiException(SYS_CODE + ".updateDataView.null", "数据为空");
        }
        // Merges the bean onto the stored row, so fields absent from the bean keep their stored
        // values when the update is selective.
        DpDataView dpDataView = this.makeDataView(dpDataViewDomainBean, oldDpDataView);
        // Only the modified time is refreshed. The merged row keeps its stored code, state and
        // create time unless the bean overwrote them.
        this.setDataViewUpdataDefault(dpDataView);
        updateDataViewModel(dpDataView);
    }

    /**
     * 获取数据对象DpDataView信息公用方法
     * 
     * @param dataViewId
     * @return DpDataView
     */
    @Override
    public DpDataView getDataView(Integer dataViewId) {

        // Returns null both for an unknown id and for a query error.
        return getDataViewModelById(dataViewId);

    }

    /**
     * 根据dataViewId删除数据对象DpDataView信息公用方法
     * 
     * @param dataViewId
     * @throws ApiException
     */
    @Override
    public void deleteDataView(Integer dataViewId) throws ApiException {
        // The view is read before the delete so its code is still known for the cascade. If the
        // row delete does not remove exactly one row, an exception ends the call with the children
        // untouched.
        DpDataView dpDataView = this.getDataView(dataViewId);
        deleteDataViewModel(dataViewId);
        // A null view here means either a null id, where the delete above did nothing, or a failed
        // read. In both cases memp rows and modules are left in place.
        if (dpDataView == null)
            return;

        String dataViewCode = dpDataView.getDataViewCode();
        // Children are removed after the parent: memp rows by view code, then each module of the
        // view together with its x-, y- and z-axis rows.
        deleteDataViewMempModelByViewCode(dataViewCode);
        this.deleteDataModuleByViewCode(dataViewCode);
    }

    /**
     * 根据dataViewCode删除DpDataView工具信息
     * 
     * @param dataViewCode
     * @throws ApiException
     */
    @Override
    public void deleteDataViewByCode(String dataViewCode) throws ApiException {
        // Unlike deleteDataView, no read happens first. The given code drives all three steps, and
        // an unknown code throws ".num" before any child is removed.
        deleteDataViewModelByCode(dataViewCode);
        deleteDataViewMempModelByViewCode(dataViewCode);
        deleteDataModuleByViewCode(dataViewCode);
    }

    /**
     * 按分页查询数据对象对象信息公用方法
     * 
     * @param map
     * @return QueryResult<DpDataView>
     */
    @Override
    public QueryResult<DpDataView> queryDataViewPage(Map<String, Object> map) {
        // The same map supplies the filters for both the list query and the count. Only the record
        // count is set on PageTools, and each query fails on its own, to a null list or a 0 count.
        List<DpDataView> dpDataViewList = queryDataViewModelPage(map);
        QueryResult<DpDataView> queryResult = new QueryResult<DpDataView>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countDataView(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(dpDataViewList);
        return queryResult;
    }

    /**
     * 根据编号获取DpDataView信息公用方法
     * 
     * @param dataViewCode
     * @return DpDataView
     */
    @Override
    public DpDataView getDataViewByCode(String dataViewCode) {
        if (null == dataViewCode) {
            return null;
        }

        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("dataViewCode", dataViewCode);
        // Runs the general query filtered only by dataViewCode. Zero or several matches both
        // return null, so a duplicated code counts as not found.
        List<DpDataView> list = this.queryDataViewModelPage(parameters);
        if (list == null) {
            return null;
        }
        if (list.isEmpty()) {
            return null;
        }
        if (list.size() > 1) {
            return null;
        }
        return list.get(0);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.talvibex.laser.service.pattem.service.DataViewService#getDataViewString
     * (java.lang.String)
     */

    @Override
    public String getDataViewString(String dataViewCode) throws ApiException {
        String result = "";
        // A blank code or failed module query gives null and an empty string result. With no
        // project code in the map, every field later renders one empty row.
        List<DpDataModule> list = this.getDataModulesByPcode(dataViewCode);
        if (list == null) {
            return result;
        }
        // One map is shared across all modules, so keys written while rendering one module remain
        // visible to the next.
        Map<String, Object> map = new HashMap();
        map.put("dataViewCode", dataViewCode);
        // Modules are rendered in the order the mapper returns them. Each one appends its own
        // header, body and footer, so three modules yield three header and footer pairs.
        for (DpDataModule dpDataModule : list) {
            String moduleHtml = this.getModuleHtml(map, dpDataModule);
            result += moduleHtml;
        }

        return result;
    }

    /*
     * 取得模块图表的HTML字符串
     */

    private String getModuleHtml(Map<String, Object> map, DpDataModule module) {
        // Rendering one module needs three markers to resolve: the module's own, VIEWHEADER and
        // VIEWENDDER.
        String result = "";
        // 得到模块HTML
        String markCode = module.getDataMarkerCode();
        // A marker code with no stored marker makes marker null and the template call below fails.
        DpDataMarker marker = dataMarkerService.getDataMarkerByCode(markCode);
        // The map must be prepared before rendering, because the template reads keys such as list,
        // rule, width and height from it.
        this.prepareMap(map, module, marker);
        String content = dataMarkerService.getTemplateContent(map, marker.getDataMarkerHtml());

        // 增加头尾的字符到HTML中
        // 得到头的HTML
        DpDataMarker headerMarker = dataMarkerService.getDataMarkerByCode("VIEWHEADER");
        // The header and footer render against the same map, so they see the keys of the current
        // module.
        String header = dataMarkerService.getTemplateContent(map, headerMarker.getDataMarkerHtml());

        // 得到尾的HTML
        DpDataMarker endMarker = dataMarkerService.getDataMarkerByCode("VIEWENDDER");
        // The footer uses the fixed marker code VIEWENDDER, which must exist in the marker store,
        // as VIEWHEADER must.
        String endder = dataMarkerService.getTemplateContent(map, endMarker.getDataMarkerHtml());
        // 拼在一起
        result += header;
        result += content;
        result += endder;

        return result;
    }

    /**
     * Base keys are always set. When the module has no x-axis list, list, rule and msg are not
     * written and may be left over from an earlier module in the shared map.
     */
    private void prepareMap(Map<String, Object> map, DpDataModule module, DpDataMarker marker) {
        addBase(map, module);
        // Only x-axis rows are read during rendering. y- and z-axis rows play no part in the HTML
        // built here.
        List<DpDataModulexAxis> propertyListX = this.getDataModulexAxisListByPcode(module
                .getDataModuleCode());
        if (propertyListX == null) {
            return;
        }
        this.addxAxis(map, module, propertyListX, marker);
    }

    /**
     * Fills the module's field and validation keys. Each x-axis row contributes its VOs and one
     * rule entry and one message entry, and the marker's draw type chooses which keys are
     * published.
     */
    @SuppressWarnings("unchecked")
    private void addxAxis(Map<String, Object> map, DpDataModule module,
            List<DpDataModulexAxis> propertyListX, DpDataMarker marker) {
        // The rule and message lists stay index-aligned, because addRule and addRuleMsg are called
        // together once per x-axis row in list order.
        List<Map<String, RuleVO>> ruleList = new ArrayList<Map<String, RuleVO>>();
        List<Map<String, RuleVO>> ruleMsgList = new ArrayList<Map<String, RuleVO>>();
        // dataProjectCode comes from the caller's map. When absent, values are left empty and only
        // one row is built per property.
        String dataProjectCode = "";
        if (map.get("dataProjectCode") != null) {
            dataProjectCode = (String) map.get("dataProjectCode");
        }
        // Both maps are keyed by row number starting at 1, and each row maps property code to its
        // FormatVO.
        Map<Integer, Map<String, FormatVO>> voMap = new HashMap();// 存储所有的页面参数的实体类
        Map<Integer, Map<String, FormatVO>> calMap = new HashMap();
        // For each axis row the property's own VOs go into voMap, and for a rule-based property
        // its input properties go into calMap. Both maps can gain several rows per property when a
        // project code is present.
        for (DpDataModulexAxis xAxis : propertyListX) {
            // This VO carries only the property code. It feeds the rule lookups and is not stored
            // in either map.
            FormatVO vo = new FormatVO();
            vo.setCode(xAxis.getDataPropertyCode());
            this.addFormatVO(map, voMap, xAxis, module, marker, dataProjectCode);// 存储实体类信息
            this.addCalcuFormatVO(map, calMap, xAxis, module, marker, dataProjectCode);// 存储计算型实体类信息
            // Validation rule and message are built from a VO holding only the code, so both look
            // up the property definition by that code alone.
            this.addRule(vo, ruleList);// 存储验证信息
            this.addRuleMsg(vo, ruleMsgList);// 存储验证信息
        }
        // Draw type 1 gets the calculated inputs as xAxisList and no validation. Every other draw
        // type gets the rule and message lists as JSON.
        if (marker.getDataMarkerDraw() != null && marker.getDataMarkerDraw() == 1) {
            // Draw type 1 publishes the field rows and the calculated-input rows only. rule and
            // msg stay as the earlier module left them in the shared map, or absent.
            map.put("list", voMap != null ? voMap : "");
            map.put("xAxisList", calMap != null ? calMap : "");
        } else {
            map.put("list", voMap != null ? voMap : "");
            // Serialised for example as [{"P1":{...}},{"P2":{...}}], one single-key object per
            // x-axis row. Draw type 2 and any other non-1 type, including null, take this branch.
            map.put("rule", JsonUtil.buildNonEmptyBinder().toJson(ruleList));
            map.put("msg", JsonUtil.buildNonEmptyBinder().toJson(ruleMsgList));
        }
    }

    private void addCalcuFormatVO(Map<String, Object> map,
            Map<Integer, Map<String, FormatVO>> calMap, DpDataModulexAxis xAxis,
            DpDataModule module, DpDataMarker marker, String dataProjectCode) {
        // 先看看是哪种类型的，如果是计算型，则去查询计算规则中的A对应的参数。
        String dataPparamsCode = xAxis.getDataPropertyCode();
        DpDataPropertyParams dpDataPropertyParams = dataPropertyService
                .getDataPropertyParamsTempByCode(dataPparamsCode);
        if (dpDataPropertyParams == null) {
            return;
        }
        // getDataPparamsRecordtype is compared with == against an int, so a null record type would
        // fail on unboxing.
        if (dpDataPropertyParams.getDataPparamsRecordtype() == 2
                && StringUtils.isNotBlank(dpDataPropertyParams.getModelCruleCode())) {
            // Only record type 2 with a non-blank rule code goes on to load the rule's model
            // parameters. Any other property leaves calMap unchanged for this axis row.
            String modelCruleCode = dpDataPropertyParams.getModelCruleCode();
            List<DpDataModelParams> list = dataModelService
                    .getDataModelParamsTempByPcode(modelCruleCode);
            // No parameters for the rule means no calculated inputs for this property.
            if (list == null) {
                return;
            }
            for (DpDataModelParams dpDataModelParams : list) {
                // indexOf("A") == 0 means the name starts with A, for example "A1" or "AB", but
                // not "BA".
                if (dpDataModelParams.getDataModparamsname().indexOf("A") == 0) {
                    // Each qualifying parameter names an input property in DataPparamsCodeF. That
                    // input's rows are added to calMap under its own code, so two rules sharing an
                    // input write into the same row entries.
                    String proParamsCode = dpDataModelParams.getDataPparamsCodeF();
                    if (StringUtils.isNotBlank(proParamsCode)) {
                        this.addFormatVoUtil(proParamsCode, dataProjectCode, module, marker, map,
                                calMap);
                    }
                }
            }
        }
    }

    /**
     * Builds one FormatVO per row for a property and merges it into reMap. The same routine fills
     * voMap for plain axis properties and calMap for rule inputs.
     */
    private void addFormatVoUtil(String dataPparamsCode, String dataProjectCode,
            DpDataModule module, DpDataMarker marker, Map<String, Object> map,
            Map<Integer, Map<String, FormatVO>> reMap) {
        // Number of rows to render. Without a project it is one empty row. With a project it is
        // the highest stored index for that property, and 0 (none stored) is raised to 1 so a
        // blank row still appears.
        int max = 1;
        if (StringUtils.isNotBlank(dataProjectCode)) {
            max = dataProjectService.getMaxIndexByProjectCode(dataPparamsCode, dataProjectCode);// 按项目和参数编码去获取最大序号
            if (max == 0)
                max = 1;
        }
        // The definition is read once, and its column name is the label for every row. An unknown
        // code adds no rows, even when max was already computed from project data.
        DpDataPropertyParams dpDataPropertyParams = dataPropertyService
                .getDataPropertyParamsTempByCode(dataPparamsCode);
        if (dpDataPropertyParams == null) {
            return;
        }
        // Rows are numbered 1..max, for example max 3 gives rows 1, 2 and 3. Each row's VO is
        // merged into the existing row map, so properties from earlier calls share row entries.
        for (int rownum = 1; rownum <= max; rownum++) {
            Map<String, FormatVO> fvoMap = null;
            fvoMap = reMap.get(rownum);
            if (fvoMap == null)
                fvoMap = new HashMap();
            // A fresh VO is made per row, so no VO object is shared between rows or between voMap
            // and calMap.
            FormatVO vo = new FormatVO();
            vo.setCode(dataPparamsCode);
            vo.setName(dpDataPropertyParams.getDataPparamsColumnname());
            vo.setProjectCode(dataProjectCode);
            vo.setProjectIndex(rownum);
            // The view code comes from the module, so each VO knows which view it was rendered
            // for.
            vo.setViewCode(module.getDataViewCode());
            if (StringUtils.isBlank(dataProjectCode)) {
                vo.setValue("");
            } else {
                Map<String, Object> paramsMap = new HashMap();
                paramsMap.put("dataPparamsCode", dataPparamsCode);
                paramsMap.put("dataProjectCode", dataProjectCode);
                // Each row looks up the stored project value by property, project and row index.
                paramsMap.put("dataPjtParamsIndex", rownum);
                // The lookup key is logged at info level once per row, so a property with many
                // rows writes many log lines.
                logger.info(SYS_CODE + ":[xxx]:"
                        + JsonUtil.buildNormalBinder().toJson(paramsMap));
                DpDataProjectParams dpDataProjectParams = dataProjectService
                        .getDataProjectParamsByCode(paramsMap);
                if (dpDataProjectParams != null) {
                    // Stored percentages are converted to fractions before display, see
                    // formatValue.
                    vo.setValue(formatValue(dpDataProjectParams.getDataPjtParamsValue()));
                } else {
                    vo.setValue("");
                }
            }
            // Project param id 0 is set on every VO. The rule and format fallbacks look it up when
            // the property definition is missing.
            vo.setProjectParamId(0);
            // filePath and fileName are read from the shared map. That map holds what the caller
            // passed, or what an earlier getFormatHtml call in the same rendering wrote there.
            if (map.get("filePath") != null)
                vo.setFilePath((String) map.get("filePath"));
            if (map.get("fileName") != null)
                vo.setFileName((String) map.get("fileName"));
            // Only draw type 2 pre-renders per-field HTML. That rendering writes field keys into
            // the shared map.
            if (marker.getDataMarkerDraw() != null && marker.getDataMarkerDraw() == 2) {
                // getFormatHtml writes code, name, value, path, project and file keys into the
                // shared map. Those values remain after this row, so the next template rendering
                // sees them.
                String html = this.getFormatHtml(vo, map);
                vo.setHtml(html);
            }
            // A second VO with the same code in the same row replaces the first.
            fvoMap.put(vo.getCode(), vo);
            // Putting the row map back is needed when it was just created. For an existing row it
            // re-stores the same object.
            reMap.put(rownum, fvoMap);
        }
    }

    /*
     * 格式化值，因为用户输入百分比的时候是用百分比的格式去保存的，所以需要特殊处理
     */

    private String formatValue(String dataPjtParamsValue) {
        // A null or blank stored value becomes an empty string, the same as no stored value.
        if (StringUtils.isBlank(dataPjtParamsValue))
            return "";
        // Any '%' anywhere marks a percentage. Every '%' is stripped and the rest divided by 100,
        // for example "45%" gives "0.45" and "12.5%" gives "0.125". A non-numeric remainder throws
        // NumberFormatException out of rendering.
        if (dataPjtParamsValue.indexOf("%") >= 0) {
            double tmp = Double.valueOf(dataPjtParamsValue.replaceAll("%", ""));
            double re = tmp / 100;
            return String.valueOf(re);
        }
        // A value without '%' passes through unchanged, numeric or not.
        return dataPjtParamsValue;
    }

    @SuppressWarnings("unchecked")
    private void addFormatVO(Map<String, Object> map,
            Map<Integer, Map<String, FormatVO>> voMap, DpDataModulexAxis xAxis,
            DpDataModule module, DpDataMarker marker, String dataProjectCode) {
        // The plain path: the axis row's own property gets its rows in voMap. addCalcuFormatVO
        // instead adds the properties that feed a rule.
        String proParamsCode = xAxis.getDataPropertyCode();
        this.addFormatVoUtil(proParamsCode, dataProjectCode, module, marker, map, voMap);
    }

    /*
     * 添加验证信息
     */

    private void addRuleMsg(FormatVO vo, List<Map<String, RuleVO>> ruleMsgList) {

        // One single-key map per call. A property code listed on two axis rows therefore yields
        // two list entries instead of one.
        RuleVO msg = this.getValidateMsg(vo);
        Map<String, RuleVO> msgMap = new HashMap();
        msgMap.put(vo.getCode(), msg);
        ruleMsgList.add(msgMap);
    }

    /*
     * 添加验证规则
     */

    private void addRule(FormatVO vo, List<Map<String, RuleVO>> ruleList) {

        // Same shape as addRuleMsg. The two lists are built side by side with the same keys and
        // order.
        RuleVO rule = this.getValidateRule(vo);
        Map<String, RuleVO> ruleMap = new HashMap();
        ruleMap.put(vo.getCode(), rule);
        ruleList.add(ruleMap);
    }

    /**
     * 放一些基础零散的东西,如高，宽等
     */

    private void addBase(Map<String, Object> map, DpDataModule module) {
        // Between them these two calls set the width and height keys. Each queries the size
        // dictionary separately, so one module costs two dictionary service calls.
        this.addWidth(map, module);
        this.addHeight(map, module);
        // A null name or code becomes an empty string, so moduleName and unitCode are always
        // strings. unitCode holds the module code.
        map.put("moduleName", module.getDataModuleName() != null ? module.getDataModuleName() : "");

        map.put("unitCode", module.getDataModuleCode() != null ? module.getDataModuleCode() : "");
    }

    private void addHeight(Map<String, Object> map, DpDataModule module) {

        // Writes the "width" key from the first part of the size value, for example "600:400"
        // gives 550.0.
        double width = getWH(module.getDataModuleWithHeight(), "w");
        map.put("width", width);
    }

    private void addWidth(Map<String, Object> map, DpDataModule module) {

        // Writes the "height" key from the second part of the size value, for example "600:400"
        // gives 320.0.
        double height = getWH(module.getDataModuleWithHeight(), "h");
        map.put("height", height);
    }

    /**
     * Reads the moduleWidthHight dictionary through the sf.serviceflow.queryDdList service on
     * every call, and matches the entry whose code equals the module's size code. The value has
     * the form "width:height". Width is reduced by 50 and height by 80, for example "600:400"
     * gives 550 and 320. A null code becomes the text "null" and matches no entry. No match, or a
     * non-numeric part, gives 0.
     */
    private double getWH(final Integer code, String flag) {
        Map<String, Object> params = new ConcurrentHashMap<String, Object>();
        params.put("ddTable", "DpData");
        params.put("ddColumn", "moduleWidthHight");
        // The dictionary service answers with a JSON string, which is parsed into DicItem entries.
        // A null parse result returns 0 for both dimensions.
        String jsonStr = this.internalInvoke("sf.serviceflow.queryDdList", params);
        List<DicItem> list = JsonUtil.buildNormalBinder().getJsonToList(jsonStr, DicItem.class);
        if (list == null) {
            return 0;
        }
        // The first matching entry whose requested part is numeric wins. A non-numeric part does
        // not return, so the loop goes on to any later entry with the same code.
        for (DicItem item : list) {
            // A value without ":" makes split(...)[1] throw ArrayIndexOutOfBoundsException when
            // the height is requested.
            if (String.valueOf(code).equals(item.getDdCode())) {
                // Any flag other than "w" reads the height part.
                if ("w".equals(flag)) {
                    String width = item.getDdValue().split(":")[0];
                    if (StringUtils.isNumeric(width)) {
                        double result = Double.valueOf(width) - 50;
                        return result;
                    }
                } else {
                    String height = item.getDdValue().split(":")[1];
                    if (StringUtils.isNumeric(height)) {
                        double result = Double.valueOf(height) - 80;
                        return result;
                    }
                }
            }
        }

        return 0;
    }

    /*
     * 更新或者保存view信息
     */

    @Override
    public String saveOrUpdateDataView(DpDataViewDomainBean dpDataViewDomainBean) throws ApiException {
        // A null bean returns null without an exception, unlike saveDataView, which would throw
        // the check error.
        if (dpDataViewDomainBean == null) {
            return null;
        }
        // A non-blank code alone picks the branch. A bean with a code takes the update path even
        // if that code is not stored, and the update then looks up by id before code.
        if (StringUtils.isBlank(dpDataViewDomainBean.getDataViewCode())) {
            return this.saveDataView(dpDataViewDomainBean);
        } else {
            this.updateDataView(dpDataViewDomainBean);
            // Returns the caller's code unchanged, not a value read back from the store.
            return dpDataViewDomainBean.getDataViewCode();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public String addViewHandler(String markerCode, Map<String, Object> map)throws ApiException {
        // map must not be null. It is read for viewName, xAxisList and moduleName, and a missing
        // viewName makes saveDataView throw its check error.
        String viewCode = "";
        // 取得view信息, 存入数据库
        String viewName = (String) map.get("viewName");
        // xAxisList is serialised and parsed back to turn generic maps into
        // DpDataProjectParamsDomainBean objects.
        List<DpDataProjectParamsDomainBean> list = JsonUtil.buildNormalBinder().getJsonToList(
                JsonUtil.buildNormalBinder().toJson(map.get("xAxisList")),
                DpDataProjectParamsDomainBean.class);
        // moduleName may be null, since the module check only requires a view code.
        String moduleName = (String) map.get("moduleName");
        DpDataViewDomainBean dpDataViewDomainBean = new DpDataViewDomainBean();
        dpDataViewDomainBean.setDataViewName(viewName);
        viewCode = this.saveDataView(dpDataViewDomainBean);
        // saveDataView throws on invalid input, so this blank check only covers an empty generated
        // code.
        if (StringUtils.isBlank(viewCode)) {
            return null;
        }
        // 取得模块信息, 存入数据库
        DpDataModuleDomainBean dpDataModuleDomainBean = new DpDataModuleDomainBean();
        // The new module takes the given marker code and the default order and size constants. The
        // view code just generated links it to the view.
        dpDataModuleDomainBean.setDataMarkerCode(markerCode);
        dpDataModuleDomainBean.setDataModuleName(moduleName);
        dpDataModuleDomainBean.setDataModuleOrder(PattemConstants.MODULEORDER_DEFAULT);
        dpDataModuleDomainBean
                .setDataModuleWithHeight(PattemConstants.MODULEWITHHEIGHT_DEFAULT);
        dpDataModuleDomainBean.setDataViewCode(viewCode);
        // saveDataModule generates and returns the module code, which is the parent key of the
        // axis rows built below.
        String moduleCode = this.saveDataModule(dpDataModuleDomainBean);
        List<DpDataModulexAxis> axisList = new ArrayList<DpDataModulexAxis>();
        // A null parsed list leaves the view and its module stored with no axis rows and no
        // project parameters.
        if (list == null) {// 如果没有数据对象
            return viewCode;
        }
        // Property indexes count only the entries that are kept, so skipped entries leave no gaps:
        // 0, 1, 2 and so on.
        int i = 0;
        for (DpDataProjectParamsDomainBean params : list) {
            // 没有数据对象编号,直接滤过
            if (StringUtils.isBlank(params.getDataPparamsCode())) {
                continue;
            }// 产生关联表信息
            
            // The incoming code only decides whether an entry is kept. It is replaced by a newly
            // issued code, so the axis row and the project parameter share that new code. The
            // index is fixed at 0.
            params.setDataPparamsCode(this.getMaxXTCode());
            params.setDataPjtParamsIndex(0);
            // Each kept entry yields an axis row whose property code and name come from the entry
            // after its code was replaced, and whose index comes from i.
            DpDataModulexAxis bean = new DpDataModulexAxis();
            bean.setDataModuleCode(moduleCode);
            bean.setDataPropertyCode(params.getDataPparamsCode());
            bean.setDataPropertyName(params.getDataPparamsColumnName());
            bean.setDataPropertyIndex(i);
            i++;
            axisList.add(bean);
            // Project parameters are saved one by one inside the loop, while the axis rows are
            // kept in memory and stored together after it. A failure partway leaves earlier
            // parameters saved and no axis rows.
            dataProjectService.saveDataProjectParams(params);
        }
        // 保存axis
        this.insertXaxisBatch(moduleCode, axisList);
        return viewCode;
    }
    
    private String getMaxXTCode(){
    	// Code issuing is delegated to the project service. addViewHandler uses the result as the
    	// shared property code of an axis row and its project parameter.
    	return dataProjectService.getMaxXTCode();
    }

    @Override
    public String getViewStrWithData(String dataViewCode,
            Map<String, Object> map) throws ApiException {
        // A null map is replaced by a fresh one, so only a passed-in map carries caller keys and
        // shows the keys written during rendering.
        if (map == null) {
            map = new HashMap();
        }
        String result = "";

        List<DpDataModule> list = this.getDataModulesByPcode(dataViewCode);
        // dataViewCode is put into the map before the module check, so the caller's map holds it
        // even when an empty string is returned.
        map.put("dataViewCode", dataViewCode);
        if (list == null) {
            return result;
        }
        // Caller keys such as dataProjectCode, filePath and fileName reach addxAxis and
        // addFormatVoUtil through this map. With dataProjectCode set, stored project values fill
        // the fields instead of empty rows.
        for (DpDataModule dpDataModule : list) {
            String moduleHtml = this.getModuleHtml(map, dpDataModule);
            result += moduleHtml;
        }

        return result;
    }

    /**
     * Builds client-side validation limits for one field from its data type name. The lookup order
     * is the property definition first, then only when none exists the project parameter by the
     * VO's projectParamId.
     */
    private RuleVO getValidateRule(FormatVO vo) {
        RuleVO rule = new RuleVO();// 添加一些验证规则
        DpDataPropertyParams param = dataPropertyService.getDataPropertyParamsTempByCode(vo
                .getCode());
        if (param != null) {
            // The data type name picks one of four rule sets: date, string, int or double. An
            // unknown type or missing data type leaves the RuleVO with no fields set.
            DpDataPropertyDataType dataType = dataTypeService
                    .getDataPropertyDataTypeTempByCode(param.getDataPropDatatypeCode());
            if (dataType != null) {
                if ("date".equals(dataType.getDataPropDatatypeType())) {
                    rule.setRequired("true");// 不能为空
                } else if ("string".equals(dataType.getDataPropDatatypeType())) {
                    rule.setRequired("true");// 不能为空
                    // Length 0 means none was configured and falls back to 5..25. Otherwise min
                    // and max are both set to that length, so the value must be exactly that long.
                    // getDataPparamsLength is compared as an int, so a null length fails on
                    // unboxing.
                    if (param.getDataPparamsLength() != 0) {
                        rule.setMaxlength(String.valueOf(param.getDataPparamsLength()));// 长度
                        rule.setMinlength(String.valueOf(param.getDataPparamsLength()));// 长度
                    } else {
                        rule.setMaxlength("25");// 长度
                        rule.setMinlength("5");// 长度
                    }
                } else if ("int".equals(dataType.getDataPropDatatypeType())) {
                    // int fields must be whole numbers from 10 to 200. For example 5 fails min and
                    // 250 fails max.
                    rule.setRequired("true");// 不能为空
                    rule.setDigits("true");// 必须是整数
                    rule.setMax("200");
                    rule.setMin("10");
                } else if ("double".equals(dataType.getDataPropDatatypeType())) {
                    // double fields must be numeric from 0 to 200, so 0.5 passes while -1 and
                    // 200.5 do not.
                    rule.setRequired("true");// 不能为空
                    rule.setNumber("true");// 必须是数值
                    rule.setMax("200");
                    rule.setMin("0");
                }
            }

        } else {// 不存在,则叫projectParam中去找
            // The fallback looks up the project parameter by the VO's projectParamId, and it
            // always uses fixed string lengths of 5 to 25. Its int branch checks number instead of
            // digits.
            DpDataProjectParams projectParam = dataProjectService.getDataProjectParams(vo
                    .getProjectParamId());
            if (projectParam != null) {
                DpDataPropertyDataType dataType = dataTypeService
                        .getDataPropertyDataTypeTempByCode(projectParam.getDataPropDatatypeCode());
                if (dataType != null) {
                    if ("date".equals(dataType.getDataPropDatatypeType())) {
                        rule.setRequired("true");// 不能为空
                    } else if ("string".equals(dataType.getDataPropDatatypeType())) {
                        rule.setRequired("true");// 不能为空
                        rule.setMaxlength("25");// 长度
                        rule.setMinlength("5");// 长度
                    } else if ("int".equals(dataType.getDataPropDatatypeType())) {
                        rule.setRequired("true");// 不能为空
                        rule.setNumber("true");// 必须是数值
                        rule.setMax("200");
                        rule.setMin("10");
                    } else if ("double".equals(dataType.getDataPropDatatypeType())) {
                        rule.setRequired("true");// 不能为空
                        rule.setNumber("true");// 必须是数值
                        rule.setMax("200");
                        rule.setMin("0");
                    }
                }
            }
        }
        return rule;
    }

    private RuleVO getValidateMsg(FormatVO vo) {
        RuleVO rule = new RuleVO();// 添加一些验证规则
        // Uses the same lookup order and type branches as getValidateRule, but fills message texts
        // in place of limits. Only the matching keys pair a message with its rule on the client.
        DpDataPropertyParams param = dataPropertyService.getDataPropertyParamsTempByCode(vo
                .getCode());
        if (param != null) {
            DpDataPropertyDataType dataType = dataTypeService
                    .getDataPropertyDataTypeTempByCode(param.getDataPropDatatypeCode());
            if (dataType != null) {
                if ("date".equals(dataType.getDataPropDatatypeType())) {
                    rule.setRequired("必填项不能为空");// 不能为空
                } else if ("string".equals(dataType.getDataPropDatatypeType())) {
                    rule.setRequired("必填项不能为空");// 不能为空
                    rule.setMaxlength("字符串长度不能超过25");// 长度
                    rule.setMinlength("字符串长度不能小于5");// 长度

                } else if ("int".equals(dataType.getDataPropDatatypeType())) {
                    rule.setRequired("必填项不能为空");// 不能为空
                    rule.setDigits("请输入整数");// 必须是整数
                    rule.setMax("数值不能大于200");
                    rule.setMin("数值不能小于10");
                } else if ("double".equals(dataType.getDataPropDatatypeType())) {
                    rule.setRequired("必填项不能为空");// 不能为空
                    rule.setNumber("请输入数值");// 必须是数值
                    rule.setMax("数值不能大于200");
                    rule.setMin("数值不能小于0");
                }
            }

        } else {// 不存在,则叫projectParam中去找
            // The fallback reads the data type from the project parameter found by projectParamId,
            // as in getValidateRule.
            DpDataProjectParams projectParam = dataProjectService.getDataProjectParams(vo
                    .getProjectParamId());
            if (projectParam != null) {
                DpDataPropertyDataType dataType = dataTypeService
                        .getDataPropertyDataTypeTempByCode(projectParam.getDataPropDatatypeCode());
                if (dataType != null) {
                    // Of the branches here and in getValidateRule, only this fallback date branch
                    // sets the date entry.
                    if ("date".equals(dataType.getDataPropDatatypeType())) {
                        rule.setRequired("必填项不能为空");// 不能为空
                        rule.setDate("请输入日期");
                    } else if ("string".equals(dataType.getDataPropDatatypeType())) {
                        rule.setRequired("必填项不能为空");// 不能为空
                        rule.setMaxlength("字符串长度不能超过25");// 长度
                        rule.setMinlength("字符串长度不能小于5");// 长度

                    } else if ("int".equals(dataType.getDataPropDatatypeType())) {
                        rule.setRequired("必填项不能为空");// 不能为空
                        rule.setNumber("请输入数值");// 必须是数值
                        rule.setMax("数值不能大于200");
                        rule.setMin("数值不能小于10");
                    } else if ("double".equals(dataType.getDataPropDatatypeType())) {
                        rule.setRequired("必填项不能为空");// 不能为空
                        rule.setNumber("请输入数值");// 必须是数值
                        rule.setMax("数值不能大于200");
                        rule.setMin("数值不能小于10");
                    }
                }
            }
        }
        return rule;
    }

    /*
     * 得到已经格式化了的字符串
     */

    private String getFormatHtml(FormatVO vo, Map<String, Object> map)throws ApiException {
        // Renders one field: the data type's marker template is run against the shared map after
        // the field's keys are written into it. An empty string comes back only when neither a
        // definition nor a project parameter is found.
        DpDataPropertyParams param = dataPropertyService.getDataPropertyParamsTempByCode(vo
                .getCode());
        String result = "";
        if (param != null) {
            DpDataPropertyDataType dataType = dataTypeService
                    .getDataPropertyDataTypeTempByCode(param.getDataPropDatatypeCode());
            // In this branch dataType is not null-checked, so a property with an unknown data type
            // code fails here. The fallback branch below does check it.
            String markerCode = dataType.getDataMarkerCode();
            // The data type's marker code must resolve to a stored marker, because its HTML is
            // read directly.
            DpDataMarker marker = dataMarkerService.getDataMarkerByCode(markerCode);
            // These keys overwrite the previous field's values in the shared map, so each template
            // sees the current field. The last field's values stay in the map afterwards.
            map.put("code", vo.getCode());
            map.put("name", vo.getName());
            map.put("value", vo.getValue());
            // The datatype precision field is passed as path and also used by addSelections as a
            // service code.
            map.put("path", dataType.getDataPropDatatypePreci());
            map.put("projectCode", vo.getProjectCode());// 项目编号 可能会没有
            map.put("projectIndex", vo.getProjectIndex());
            map.put("viewCode", vo.getViewCode());
            map.put("filePath", vo.getFilePath());
            map.put("fileName", vo.getFileName());
            // selectionList is refreshed only for data types with a non-blank precision field. For
            // other types an earlier field's list stays in the map.
            this.addSelections(map, dataType);
            String content = dataMarkerService.getTemplateContent(map, marker.getDataMarkerHtml());
            result = content;
        } else {// 不存在,则叫projectParam中去找
            DpDataProjectParams projectParam = dataProjectService.getDataProjectParams(vo
                    .getProjectParamId());
            // No property definition and no project parameter leaves the map untouched, and the
            // field renders as an empty string.
            if (projectParam != null) {
                DpDataPropertyDataType dataType = dataTypeService
                        .getDataPropertyDataTypeTempByCode(projectParam.getDataPropDatatypeCode());
                if (dataType != null) {
                    String markerCode = dataType.getDataMarkerCode();
                    DpDataMarker marker = dataMarkerService.getDataMarkerByCode(markerCode);
                    map.put("code", vo.getCode());
                    map.put("name", vo.getName());
                    map.put("value", vo.getValue());
                    map.put("path", dataType.getDataPropDatatypePreci());
                    map.put("projectCode", vo.getProjectCode());// 项目编号 可能会没有
                    map.put("projectIndex", vo.getProjectIndex());
                    map.put("viewCode", vo.getViewCode());
                    map.put("filePath", vo.getFilePath());
                    map.put("fileName", vo.getFileName());
                    this.addSelections(map, dataType);
                    String content = dataMarkerService.getTemplateContent(map,
                            marker.getDataMarkerHtml());
                    result = content;
                }
            }
        }
        return result;
    }
    
    @SuppressWarnings("unchecked")
	private void addSelections(Map<String, Object> map,
            DpDataPropertyDataType dataType) {
        // A null data type adds nothing, and the map keeps any selectionList already present.
        if (dataType == null)
            return;
        if (StringUtils.isNotBlank(dataType.getDataPropDatatypePreci())) {
            try {
            	// The precision field doubles as the service code for internalInvoke, which is
            	// called with an empty parameter map. The JSON reply is parsed into SelectionVO
            	// items.
            	String apiCode = dataType.getDataPropDatatypePreci();
                String jsonStr = this
                        .internalInvoke(
                        		apiCode,
                                new ConcurrentHashMap<String, Object>());
                List<SelectionVO> list = JsonUtil.buildNormalBinder()
                        .getJsonToList(jsonStr, SelectionVO.class);
                map.put("selectionList", list);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".addSelections.list.castError",
                        e.getMessage());
                map.put("selectionList", new ArrayList());
            }
        }
    }
    
    
    /**
     * 检查DpDataViewMemp对象信息
     * 
     * @param dpDataViewMempDomainBean
     * @return String
     */
    private String checkDataViewMemp(DpDataViewMempDomainBean dpDataViewMempDomainBean) {
        if (null == dpDataViewMempDomainBean) {
            return "参数为空";
        }
        String msg = "";
        // The view code is the only required field, and the view's existence is not checked.
        if (StringUtils.isBlank(dpDataViewMempDomainBean.getDataViewCode())) {
            msg += "DataViewCode为空;";
        }
        return msg;
    }

    /**
     * 设置DpDataViewMemp对象默认值
     * 
     * @param dpDataViewMemp
     */
    private void setDataViewMempDefault(DpDataViewMemp dpDataViewMemp) {
        if (null == dpDataViewMemp) {
            return;
        }
        // Memp rows get state 0 and timestamps only. Unlike views and modules, no code is
        // generated for them.
        if (null == dpDataViewMemp.getDataState()) {
            dpDataViewMemp.setDataState(0);
        }
        if (null == dpDataViewMemp.getGmtCreate()) {
            dpDataViewMemp.setGmtCreate(this.getSysDate());
        }
        dpDataViewMemp.setGmtModified(this.getSysDate());
    }

    /**
     * 设置DpDataViewMemp对象修改默认值
     * 
     * @param dpDataViewMemp
     */
    private void setDataViewMempUpdataDefault(DpDataViewMemp dpDataViewMemp) {
        if (null == dpDataViewMemp) {
            return;
        }

        dpDataViewMemp.setGmtModified(this.getSysDate());
    }

    /**
     * 保存DpDataViewMemp对象信息
     * 
     * @param dpDataViewMemp
     * @throws ApiException
     */
    private void saveDataViewMempModel(DpDataViewMemp dpDataViewMemp) throws ApiException {
        if (null == dpDataViewMemp) {
            return;
        }
        // Same failure contract as the other inserts: any mapper exception becomes
        // ".saveDataViewMempModel.ex" without its cause.
        try {
            dpDataViewMempMapper.insert(dpDataViewMemp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDataViewMempModel.ex");
        }
    }

    /**
     * 根据主键id获取DpDataViewMemp对象信息
     * 
     * @param dataViewMempId
     * @return DpDataViewMemp
     */
    private DpDataViewMemp getDataViewMempModelById(Integer dataViewMempId) {
        if (null == dataViewMempId) {
            return null;
        }
        // A query error is logged and returns null, so updateDataViewMemp then reports
        // ".updateDataViewMemp.null" as if the row were missing.
        try {
            return dpDataViewMempMapper.selectByPrimaryKey(dataViewMempId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getDataViewMempModelById", e);
        }
        return null;
    }

    /**
     * 根据主键id删除DpDataViewMemp对象信息
     * 
     * @param dataViewMempId
     * @throws ApiException
     */
    private void deleteDataViewMempModel(Integer dataViewMempId) throws ApiException {
        if (null == dataViewMempId) {
            return;
        }
        int i = 0;
        try {
            i = dpDataViewMempMapper.deleteByPrimaryKey(dataViewMempId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDataViewMempModel.ex");
        }
        // Exactly one row must be removed. An unknown id throws ".num".
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteDataViewMempModel.num");
        }
    }
    
    /**
     * Deleting by view code may remove any number of rows, including none, without error.
     */
    private void deleteDataViewMempModelByViewCode(String dataViewCode) throws ApiException {
        if (null == dataViewCode) {
            return;
        }
        try {
            // The row count is ignored here, so a view with no memp rows deletes without an
            // exception.
            dpDataViewMempMapper.deleteByViewCode(dataViewCode);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDataViewMempModelByViewCode.ex");
        }
    }

    /**
     * 修改DpDataViewMemp对象信息
     * 
     * @param dpDataViewMemp
     * @throws ApiException
     */
    private void updateDataViewMempModel(DpDataViewMemp dpDataViewMemp) throws ApiException {
        if (null == dpDataViewMemp) {
            return;
        }
        try {
            // The row count is not read, so an unmatched id passes without an exception.
            dpDataViewMempMapper.updateByPrimaryKeySelective(dpDataViewMemp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDataViewMempModel.ex");
        }
    }

    /**
     * 修改DpDataViewMemp对象状态
     * 
     * @param dataViewMempId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    private void updateStateDataViewMempModel(Integer dataViewMempId, Integer dataState,
            Integer oldDataState) throws ApiException {
        if (null == dataViewMempId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("dataViewMempId", dataViewMempId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = dpDataViewMempMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDataViewMempModel.ex");
        }
        // Zero rows updated throws ".null", under the same rule as the view state change.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDataViewMempModel.null");
        }
    }

    /**
     * 根据DpDataViewMempDomainBean生成DpDataViewMemp
     * 
     * @param dpDataViewMempDomainBean
     * @param dpDataViewMemp
     * @return DpDataViewMemp
     */
    private DpDataViewMemp makeDataViewMemp(DpDataViewMempDomainBean dpDataViewMempDomainBean,
            DpDataViewMemp dpDataViewMemp) {
        if (null == dpDataViewMempDomainBean) {
            return null;
        }
        if (null == dpDataViewMemp) {
            dpDataViewMemp = new DpDataViewMemp();
        }
        // The target's id is carried into the bean, so copying onto a stored row keeps that row's
        // key.
        if (null == dpDataViewMempDomainBean.getDataViewMempId()) {
            dpDataViewMempDomainBean.setDataViewMempId(dpDataViewMemp.getDataViewMempId());
        }
        try {
            BeanUtils.copyAllPropertys(dpDataViewMemp, dpDataViewMempDomainBean);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeDataViewMemp", e);
        }
        return dpDataViewMemp;
    }

    /**
     * 根据参数信息查询DpDataViewMemp对象信息
     * 
     * @param parammap
     * @return List<DpDataViewMemp>
     */
    private List<DpDataViewMemp> queryDataViewMempModelPage(Map<String, Object> parammap) {
        // A failure returns null rather than an empty list.
        try {
            return dpDataViewMempMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryDataViewMempModelPage", e);
            return null;
        }
    }

    /**
     * 根据参数信息获取DpDataViewMemp对象条数
     * 
     * @param map
     * @return int
     */
    private int countDataViewMemp(Map<String, Object> map) {
        int i = 0;
        try {
            i = dpDataViewMempMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countDataViewMemp", e);
        }
        return i;
    }

    /**
     * 保存DpDataViewMemp对象信息公用方法
     * 
     * @param dpDataViewMempDomainBean
     * @throws ApiException
     */
    @Override
    public void saveDataViewMemp(DpDataViewMempDomainBean dpDataViewMempDomainBean)
            throws ApiException {

        // Only a null bean or a blank view code is rejected before the insert.
        String msg = this.checkDataViewMemp(dpDataViewMempDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveDataViewMemp.checkDataViewMemp", msg);
        }
        DpDataViewMemp dpDataViewMemp = this.makeDataViewMemp(dpDataViewMempDomainBean, null);
        this.setDataViewMempDefault(dpDataViewMemp);
        saveDataViewMempModel(dpDataViewMemp);

    }

    /**
     * 修改状态DpDataViewMemp对象信息公用方法
     * 
     * @param dataViewMempId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @Override
    public void updateDataViewMempState(Integer dataViewMempId, Integer dataState,
            Integer oldDataState) throws ApiException {
        updateStateDataViewMempModel(dataViewMempId, dataState, oldDataState);
    }

    /**
     * 修改DpDataViewMemp对象信息公用方法
     * 
     * @param dpDataViewMempDomainBean
     * @throws ApiException
     */
    @Override
    public void updateDataViewMemp(DpDataViewMempDomainBean dpDataViewMempDomainBean)
            throws ApiException {
        // 检查
        String msg = this.checkDataViewMemp(dpDataViewMempDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateDataViewMemp.checkDataViewMemp", msg);
        }
        // Memp rows are found by id only. There is no code fallback as for views and modules, so a
        // null id ends in ".updateDataViewMemp.null".
        DpDataViewMemp oldDpDataViewMemp = getDataViewMempModelById(dpDataViewMempDomainBean
                .getDataViewMempId());
        if (null == oldDpDataViewMemp) {
            throw new ApiException(SYS_CODE + ".updateDataViewMemp.null", "数据为空");
        }
        DpDataViewMemp dpDataViewMemp = this.makeDataViewMemp(dpDataViewMempDomainBean,
                oldDpDataViewMemp);
        this.setDataViewMempUpdataDefault(dpDataViewMemp);
        updateDataViewMempModel(dpDataViewMemp);
    }

    /**
     * 获取DpDataViewMemp信息公用方法
     * 
     * @param dataViewMempId
     * @return DpDataViewMemp
     */
    @Override
    public DpDataViewMemp getDataViewMemp(Integer dataViewMempId) {

        return getDataViewMempModelById(dataViewMempId);

    }

    /**
     * 根据dataViewMempId删除DpDataViewMemp信息公用方法
     * 
     * @param dataViewMempId
     * @throws ApiException
     */
    @Override
    public void deleteDataViewMemp(Integer dataViewMempId) throws ApiException {
        // No cascade: only this single row is deleted, and it must match exactly one row.
        deleteDataViewMempModel(dataViewMempId);
    }

    /**
     * 按分页查询DpDataViewMemp对象信息公用方法
     * 
     * @param map
     * @return QueryResult<DpDataViewMemp>
     */
    @Override
    public QueryResult<DpDataViewMemp> queryDataViewMempPage(Map<String, Object> map) {
        // Same pairing as the other page queries. The map filters both the list and the count, and
        // either may fail on its own.
        List<DpDataViewMemp> dpDataViewMempList = queryDataViewMempModelPage(map);
        QueryResult<DpDataViewMemp> queryResult = new QueryResult<DpDataViewMemp>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countDataViewMemp(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(dpDataViewMempList);
        return queryResult;
    }

    /**
     * 检查DpDataModule对象信息
     * 
     * @param dpDataModuleDomainBean
     * @return String
     */
    private String checkDataModule(DpDataModuleDomainBean dpDataModuleDomainBean) {
        if (null == dpDataModuleDomainBean) {
            return "参数为空";
        }
        String msg = "";
        // A module must name its view by code, and that view's existence is not checked.
        if (StringUtils.isBlank(dpDataModuleDomainBean.getDataViewCode())) {
            msg += "DataViewCode为空;";
        }
        return msg;
    }

    /**
     * 设置DpDataModule对象默认值
     * 
     * @param dpDataModule
     */
    private void setDataModuleDefault(DpDataModule dpDataModule) {
        if (null == dpDataModule) {
            return;
        }
        if (null == dpDataModule.getDataState()) {
            dpDataModule.setDataState(0);
        }
        if (null == dpDataModule.getGmtCreate()) {
            dpDataModule.setGmtCreate(this.getSysDate());
        }
        dpDataModule.setGmtModified(this.getSysDate());
        // Module codes come from the module table's own maximum plus one, a sequence separate from
        // view codes. A failed maximum query starts from 1.
        if (StringUtils.isBlank(dpDataModule.getDataModuleCode())) {
            dpDataModule.setDataModuleCode(this.makeMaxCode8(this.getModuleMaxCode() + 1));
        }
    }

    /**
     * Failures give 0, so generated module codes start from 1 when the max query fails.
     */
    private int getModuleMaxCode() {
        int code = 0;
        try {
            return dpDataModuleMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getMaxCode", e);
        }
        return code;
    }

    /**
     * 设置DpDataModule对象修改默认值
     * 
     * @param dpDataModule
     */
    private void setDataModuleUpdataDefault(DpDataModule dpDataModule) {
        if (null == dpDataModule) {
            return;
        }

        // Only the modified time changes on update.
        dpDataModule.setGmtModified(this.getSysDate());
    }

    /**
     * 保存DpDataModule对象信息
     * 
     * @param dpDataModule
     * @throws ApiException
     */
    private void saveDataModuleModel(DpDataModule dpDataModule) throws ApiException {
        if (null == dpDataModule) {
            return;
        }
        try {
            // Any insert failure becomes ".saveDataModuleModel.ex", and saveDataModule then
            // returns nothing.
            dpDataModuleMapper.insert(dpDataModule);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDataModuleModel.ex");
        }
    }

    /**
     * 根据主键id获取DpDataModule对象信息
     * 
     * @param dataModuleId
     * @return DpDataModule
     */
    private DpDataModule getDataModuleModelById(Integer dataModuleId) {
        if (null == dataModuleId) {
            return null;
        }
        try {
            return dpDataModuleMapper.selectByPrimaryKey(dataModuleId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getDataModuleModelById", e);
        }
        return null;
    }

    /**
     * 根据主键id删除DpDataModule对象信息
     * 
     * @param dataModuleId
     * @throws ApiException
     */
    private void deleteDataModuleModel(Integer dataModuleId) throws ApiException {
        if (null == dataModuleId) {
            return;
        }
        int i = 0;
        try {
            i = dpDataModuleMapper.deleteByPrimaryKey(dataModuleId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDataModuleModel.ex");
        }
        // Exactly one row must match the id, otherwise ".num" ends deleteDataModule before any
        // axis rows are touched.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteDataModuleModel.num");
        }
    }

    /**
     * Blank codes are ignored. Exactly one module row must match, otherwise the ".num" error is
     * thrown.
     */
    private void deleteDataModuleModelByModelCode(String dataModuleCode) throws ApiException {
        if (StringUtils.isBlank(dataModuleCode)) {
            return;
        }
        int i = 0;
        try {
            i = dpDataModuleMapper.deleteByCode(dataModuleCode);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDataModuleModelByModelCode.ex");
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteDataModuleModelByModelCode.num");
        }
    }

    /**
     * Bulk delete by view. Any number of rows, including none, is accepted.
     */
    private void deleteDataModuleModelByViewCode(String dataViewCode) throws ApiException {
        if (null == dataViewCode) {
            return;
        }
        try {
            // The row count is ignored, so a view without modules deletes cleanly.
            dpDataModuleMapper.deleteByViewCode(dataViewCode);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDataModuleModelByViewCode.ex");
        }
    }

    /**
     * 修改DpDataModule对象信息
     * 
     * @param dpDataModule
     * @throws ApiException
     */
    private void updateDataModuleModel(DpDataModule dpDataModule) throws ApiException {
        if (null == dpDataModule) {
            return;
        }
        try {
            // The row count is not read, so an update whose id matches nothing does not throw.
            dpDataModuleMapper.updateByPrimaryKeySelective(dpDataModule);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDataModuleModel.ex");
        }
    }

    /**
     * 修改DpDataModule对象状态
     * 
     * @param dataModuleId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    private void updateStateDataModuleModel(Integer dataModuleId, Integer dataState,
            Integer oldDataState) throws ApiException {
        if (null == dataModuleId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("dataModuleId", dataModuleId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = dpDataModuleMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDataModuleModel.ex");
        }
        // Zero rows updated, for a missing id or a state the mapper rejects, throws ".null".
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDataModuleModel.null");
        }
    }

    /**
     * 根据DpDataModuleDomainBean生成DpDataModule
     * 
     * @param dpDataModuleDomainBean
     * @param dpDataModule
     * @return DpDataModule
     */
    private DpDataModule makeDataModule(DpDataModuleDomainBean dpDataModuleDomainBean,
            DpDataModule dpDataModule) {
        if (null == dpDataModuleDomainBean) {
            return null;
        }
        if (null == dpDataModule) {
            dpDataModule = new DpDataModule();
        }
        // The stored id is carried into the bean before copying, as for views.
        if (null == dpDataModuleDomainBean.getDataModuleId()) {
            dpDataModuleDomainBean.setDataModuleId(dpDataModule.getDataModuleId());
        }
        try {
            BeanUtils.copyAllPropertys(dpDataModule, dpDataModuleDomainBean);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeDataModule", e);
        }
        return dpDataModule;
    }

    /**
     * 根据参数信息查询DpDataModule对象信息
     * 
     * @param parammap
     * @return List<DpDataModule>
     */
    private List<DpDataModule> queryDataModuleModelPage(Map<String, Object> parammap) {
        try {
            // A failure returns null, which getDataModulesByPcode passes on and rendering treats
            // as no modules.
            return dpDataModuleMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryDataModuleModel", e);
            return null;
        }

    }

    /**
     * 根据参数信息获取DpDataModule对象条数
     * 
     * @param map
     * @return int
     */
    private int countDataModule(Map<String, Object> map) {
        int i = 0;
        try {
            // The count stays 0 when the query fails.
            i = dpDataModuleMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countDataModule", e);
        }
        return i;
    }

    /**
     * 保存DpDataModule对象信息公用方法
     * 
     * @param dpDataModuleDomainBean
     * @throws ApiException
     */
    @Override
    public String saveDataModule(DpDataModuleDomainBean dpDataModuleDomainBean) throws ApiException {

        // A null bean or blank view code is rejected before any model is built.
        String msg = this.checkDataModule(dpDataModuleDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveDataModule.checkDataModule", msg);
        }
        DpDataModule dpDataModule = this.makeDataModule(dpDataModuleDomainBean, null);
        this.setDataModuleDefault(dpDataModule);
        saveDataModuleModel(dpDataModule);
        // Returns the generated code when the bean had none, otherwise the caller's code.
        return dpDataModule.getDataModuleCode();
    }

    /**
     * 修改状态DpDataModule对象信息公用方法
     * 
     * @param dataModuleId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @Override
    public void updateDataModuleState(Integer dataModuleId, Integer dataState, Integer oldDataState)
            throws ApiException {
        // A thin wrapper. A null id or state is ignored.
        updateStateDataModuleModel(dataModuleId, dataState, oldDataState);
    }

    /**
     * 修改DpDataModule对象信息公用方法
     * 
     * @param dpDataModuleDomainBean
     * @throws ApiException
     */
    @Override
    public void updateDataModule(DpDataModuleDomainBean dpDataModuleDomainBean) throws ApiException {
        // 检查
        String msg = this.checkDataModule(dpDataModuleDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateDataModule.checkDataModule", msg);
        }
        // Looks up by id first, then by code. A code shared by several modules returns null and
        // ends in ".updateDataModule.null".
        DpDataModule oldDpDataModule = getDataModuleModelById(dpDataModuleDomainBean
                .getDataModuleId());
        if (null == oldDpDataModule) {
            oldDpDataModule = this.getDataModuleByCode(dpDataModuleDomainBean.getDataModuleCode());
        }
        if (null == oldDpDataModule) {
            throw new ApiException(SYS_CODE + ".updateDataModule.null", "数据为空");
        }
        // The found row's id is saved before the copy and restored after it, so the update always
        // targets the row that was found. For example, a bean with id 9 that matches nothing, but
        // whose code finds row 7, still updates row 7.
        int id = oldDpDataModule.getDataModuleId();
        DpDataModule dpDataModule = this.makeDataModule(dpDataModuleDomainBean, oldDpDataModule);
        dpDataModule.setDataModuleId(id);
        this.setDataModuleUpdataDefault(dpDataModule);
        updateDataModuleModel(dpDataModule);
    }

    /**
     * 获取DpDataModule信息公用方法
     * 
     * @param dataModuleId
     * @return DpDataModule
     */
    @Override
    public DpDataModule getDataModule(Integer dataModuleId) {

        // Returns null for an unknown id or a failed query.
        return getDataModuleModelById(dataModuleId);

    }

    /**
     * 按分页查询DpDataModule对象信息公用方法
     * 
     * @param map
     * @return QueryResult<DpDataModule>
     */
    @Override
    public QueryResult<DpDataModule> queryDataModulePage(Map<String, Object> map) {
        // The same map filters both the list and the count.
        List<DpDataModule> dpDataModuleList = queryDataModuleModelPage(map);
        QueryResult<DpDataModule> queryResult = new QueryResult<DpDataModule>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countDataModule(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(dpDataModuleList);
        return queryResult;
    }

    /**
     * 根据编号获取DpDataModule信息公用方法
     * 
     * @param dataModuleCode
     * @return DpDataModule
     */
    @Override
    public DpDataModule getDataModuleByCode(String dataModuleCode) {
        if (StringUtils.isBlank(dataModuleCode)) {
            return null;
        }

        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("dataModuleCode", dataModuleCode);
        // Zero or several matches return null, so a duplicated module code counts as not found.
        List<DpDataModule> list = this.queryDataModuleModelPage(parameters);
        if (list == null) {
            return null;
        }
        if (list.isEmpty()) {
            return null;
        }
        if (list.size() > 1) {
            return null;
        }
        return list.get(0);
    }

    @Override
	public List<DpDataModule> getDataModulesByPcode(String dataViewCode) {
		// A blank code gives null rather than an empty list. Rendering and the deletes treat null
		// as no modules.
		if (StringUtils.isBlank(dataViewCode)) {
			return null;
		}

		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("dataViewCode", dataViewCode);
		// Also null when the query fails. Zero matches give an empty list.
		List<DpDataModule> list = this.queryDataModuleModelPage(parameters);
		return list;
	}

    @Override
    public void deleteDataModule(Integer dataModuleId) throws ApiException {

        // The module is read first so its code is still known for the axis cascade after the row
        // is gone.
        DpDataModule dpDataModule = this.getDataModule(dataModuleId);
        deleteDataModuleModel(dataModuleId);
        if (dpDataModule == null)
            return;

        String dataModuleCode = dpDataModule.getDataModuleCode();
        // The x-, y- and z-axis rows of the module are removed in that order. Each bulk delete
        // accepts zero rows.
        this.deleteDataModulexAxisByPcode(dataModuleCode);
        this.deleteDataModuleyAxisByPcode(dataModuleCode);
        this.deleteDataModulezAxisByPcode(dataModuleCode);
    }

    @Override
    public void deleteDataModuleByCode(String dataModuleCode) throws ApiException {
        // The module row must match exactly one row for the axis deletes to run. A blank code
        // skips the module delete and the y and z deletes, while the x delete skips only null.
        deleteDataModuleModelByModelCode(dataModuleCode);
        this.deleteDataModulexAxisByPcode(dataModuleCode);
        this.deleteDataModuleyAxisByPcode(dataModuleCode);
        this.deleteDataModulezAxisByPcode(dataModuleCode);

    }
    
    /**
     * Module codes are collected before the bulk delete so their axis rows can still be removed
     * afterwards.
     */
    public void deleteDataModuleByViewCode(String dataViewCode) throws ApiException {
        // The modules are listed before the bulk delete so their codes are still known when their
        // axis rows are removed.
        List<DpDataModule> moduleList = this.getDataModulesByPcode(dataViewCode);
        deleteDataModuleModelByViewCode(dataViewCode);
        // A null list, from a blank code or a failed query, ends the call after the bulk module
        // delete.
        if (moduleList == null)
            return;
        for (DpDataModule dpDataModule:moduleList) {
        	String dataModuleCode = dpDataModule.getDataModuleCode();
            this.deleteDataModulexAxisByPcode(dataModuleCode);
            this.deleteDataModuleyAxisByPcode(dataModuleCode);
            this.deleteDataModulezAxisByPcode(dataModuleCode);
        }

    }

    @Override
    public String saveOrUpdateDataModule(
            DpDataModuleDomainBean dpDataModuleDomainBean) throws ApiException {
        if (dpDataModuleDomainBean == null) {
            return null;
        }
        // A blank code inserts and returns the generated code. Any other code goes to
        // updateDataModule and is returned unchanged.
        if (StringUtils.isBlank(dpDataModuleDomainBean.getDataModuleCode())) {
            return this.saveDataModule(dpDataModuleDomainBean);
        } else {
            this.updateDataModule(dpDataModuleDomainBean);
            return dpDataModuleDomainBean.getDataModuleCode();
        }

    }

    /**
     * 检查DpDataModulexAxis对象信息
     * 
     * @param dpDataModulexAxisDomainBean
     * @return String
     */
    private String checkDataModulexAxis(
            DpDataModulexAxisDomainBean dpDataModulexAxisDomainBean) {
        if (null == dpDataModulexAxisDomainBean) {
            return "参数为空";
        }
        String msg = "";
        // Axis rows must name their module by code, and the module's existence is not checked.
        if (StringUtils.isBlank(dpDataModulexAxisDomainBean.getDataModuleCode())) {
            msg += "DataModuleCode为空;";
        }
        return msg;
    }

    /**
     * 设置DpDataModulexAxis对象默认值
     * 
     * @param dpDataModulexAxis
     */
    private void setDataModulexAxisDefault(DpDataModulexAxis dpDataModulexAxis) {
        if (null == dpDataModulexAxis) {
            return;
        }
        // Axis rows get state 0 and timestamps only, with no generated code. insertXaxisBatch
        // skips these defaults entirely.
        if (null == dpDataModulexAxis.getDataState()) {
            dpDataModulexAxis.setDataState(0);
        }
        if (null == dpDataModulexAxis.getGmtCreate()) {
            dpDataModulexAxis.setGmtCreate(this.getSysDate());
        }
        dpDataModulexAxis.setGmtModified(this.getSysDate());
    }

    /**
     * 设置DpDataModulexAxis对象修改默认值
     * 
     * @param dpDataModulexAxis
     */
    private void setDataModulexAxisUpdataDefault(DpDataModulexAxis dpDataModulexAxis) {
        if (null == dpDataModulexAxis) {
            return;
        }

        dpDataModulexAxis.setGmtModified(this.getSysDate());
    }

    /**
     * 保存DpDataModulexAxis对象信息
     * 
     * @param dpDataModulexAxis
     * @throws ApiException
     */
    private void saveDataModulexAxisModel(DpDataModulexAxis dpDataModulexAxis)
            throws ApiException {
        if (null == dpDataModulexAxis) {
            return;
        }
        try {
            // Any insert failure becomes ".saveDataModulexAxisModel.ex". In insertXaxisBatch this
            // stops the loop after earlier rows were inserted.
            dpDataModulexAxisMapper.insert(dpDataModulexAxis);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDataModulexAxisModel.ex");
        }
    }

    /**
     * 根据主键id获取DpDataModulexAxis对象信息
     * 
     * @param dataModZaxisId
     * @return DpDataModulexAxis
     */
    private DpDataModulexAxis getDataModulexAxisModelById(Integer dataModZaxisId) {
        if (null == dataModZaxisId) {
            return null;
        }
        try {
            // The argument is the x-axis row's primary key, despite the parameter name.
            return dpDataModulexAxisMapper.selectByPrimaryKey(dataModZaxisId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getDataModulexAxisModelById", e);
        }
        return null;
    }

    /**
     * 根据主键id删除DpDataModulexAxis对象信息
     * 
     * @param dataModZaxisId
     * @throws ApiException
     */
    private void deleteDataModulexAxisModel(Integer dataModZaxisId) throws ApiException {
        if (null == dataModZaxisId) {
            return;
        }
        int i = 0;
        try {
            i = dpDataModulexAxisMapper.deleteByPrimaryKey(dataModZaxisId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDataModulexAxisModel.ex");
        }
        // Exactly one row must go, otherwise ".num" is thrown.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteDataModulexAxisModel.num");
        }
    }

    /**
     * 根据dataPropertyCode, dataModuleCode删除x轴信息
     * 
     * @param dataPropertyCode
     *            ,
     * @param dataModuleCode
     * @throws ApiException
     */
    private void deleteDataModulexAxisModelByModelCode(String dataPropertyCode,
            String dataModuleCode) throws ApiException {
        // Both codes must be non-blank, otherwise the call quietly does nothing. Together they
        // name one x-axis row, and exactly one must be deleted.
        if (StringUtils.isBlank(dataPropertyCode)) {
            return;
        }
        if (StringUtils.isBlank(dataModuleCode)) {
            return;
        }
        int i = 0;
        try {
            i = dpDataModulexAxisMapper.deleteByCode(dataPropertyCode, dataModuleCode);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDataModulexAxisModel.ex");
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteDataModulexAxisModel.num");
        }
    }

    /**
     * Removes every x-axis row of the module. Having none is not an error.
     */
    private void deleteDataModulexAxisModelByModelCode(String dataModuleCode)
            throws ApiException {
        // Only null is skipped. An empty string still reaches the mapper, unlike the y- and z-axis
        // bulk deletes, which skip blank codes.
        if (null == dataModuleCode) {
            return;
        }
        try {
        	dpDataModulexAxisMapper.deleteDataModulexAxisByPcode(dataModuleCode);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDataModulexAxisModel.ex");
        }
    }

    /**
     * 修改DpDataModulexAxis对象信息
     * 
     * @param dpDataModulexAxis
     * @throws ApiException
     */
    private void updateDataModulexAxisModel(DpDataModulexAxis dpDataModulexAxis)
            throws ApiException {
        if (null == dpDataModulexAxis) {
            return;
        }
        try {
            // The row count is not read, so an unmatched id passes quietly.
            dpDataModulexAxisMapper.updateByPrimaryKeySelective(dpDataModulexAxis);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDataModulexAxisModel.ex");
        }
    }

    /**
     * 修改DpDataModulexAxis对象状态
     * 
     * @param dataModZaxisId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    private void updateStateDataModulexAxisModel(Integer dataModZaxisId, Integer dataState,
            Integer oldDataState) throws ApiException {
        if (null == dataModZaxisId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("dataModZaxisId", dataModZaxisId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = dpDataModulexAxisMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDataModulexAxisModel.ex");
        }
        // Zero rows updated throws ".null".
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDataModulexAxisModel.null");
        }
    }

    /**
     * 根据DpDataModulexAxisDomainBean生成DpDataModulexAxis
     * 
     * @param dpDataModulexAxisDomainBean
     * @param dpDataModulexAxis
     * @return DpDataModulexAxis
     */
    private DpDataModulexAxis makeDataModulexAxis(
            DpDataModulexAxisDomainBean dpDataModulexAxisDomainBean,
            DpDataModulexAxis dpDataModulexAxis) {
        if (null == dpDataModulexAxisDomainBean) {
            return null;
        }
        if (null == dpDataModulexAxis) {
            dpDataModulexAxis = new DpDataModulexAxis();
        }
        // The stored id is carried into the bean, so the merge keeps the row's key when the bean
        // has none.
        if (null == dpDataModulexAxisDomainBean.getDataModXaxisId()) {
            dpDataModulexAxisDomainBean.setDataModXaxisId(dpDataModulexAxis
                    .getDataModXaxisId());
        }
        try {
            BeanUtils.copyAllPropertys(dpDataModulexAxis, dpDataModulexAxisDomainBean);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeDataModulexAxis", e);
        }
        return dpDataModulexAxis;
    }

    /**
     * 根据参数信息查询DpDataModulexAxis对象信息
     * 
     * @param parammap
     * @return List<DpDataModulexAxis>
     */
    private List<DpDataModulexAxis> queryDataModulexAxisModelPage(Map<String, Object> parammap) {
        try {
            // A failure returns null, which prepareMap treats as no x-axis rows.
            return dpDataModulexAxisMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryDataModulexAxisModel", e);
            return null;
        }

    }

    /**
     * 根据参数信息获取DpDataModulexAxis对象条数
     * 
     * @param map
     * @return int
     */
    private int countDataModulexAxis(Map<String, Object> map) {
        int i = 0;
        try {
            i = dpDataModulexAxisMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countDataModulexAxis", e);
        }
        return i;
    }

    /**
     * 保存DpDataModulexAxis对象信息公用方法
     * 
     * @param dpDataModulexAxisDomainBean
     * @throws ApiException
     */
    @Override
    public void saveDataModulexAxis(DpDataModulexAxisDomainBean dpDataModulexAxisDomainBean)
            throws ApiException {

        // Only a null bean or a blank module code is rejected.
        String msg = this.checkDataModulexAxis(dpDataModulexAxisDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveDataModulexAxis.checkDataModulexAxis", msg);
        }
        DpDataModulexAxis dpDataModulexAxis = this.makeDataModulexAxis(
                dpDataModulexAxisDomainBean, null);
        this.setDataModulexAxisDefault(dpDataModulexAxis);
        saveDataModulexAxisModel(dpDataModulexAxis);

    }

    /**
     * 修改状态DpDataModulexAxis对象信息公用方法
     * 
     * @param dataModZaxisId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @Override
    public void updateDataModulexAxisState(Integer dataModZaxisId, Integer dataState,
            Integer oldDataState) throws ApiException {
        updateStateDataModulexAxisModel(dataModZaxisId, dataState, oldDataState);
    }

    /**
     * 修改DpDataModulexAxis对象信息公用方法
     * 
     * @param dpDataModulexAxisDomainBean
     * @throws ApiException
     */
    @Override
    public void updateDataModulexAxis(DpDataModulexAxisDomainBean dpDataModulexAxisDomainBean)
            throws ApiException {
        // 检查
        String msg = this.checkDataModulexAxis(dpDataModulexAxisDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateDataModulexAxis.checkDataModulexAxis", msg);
        }
        // Looks up by id only, with no code fallback. A null id ends in
        // ".updateDataModulexAxis.null".
        DpDataModulexAxis oldDpDataModulexAxis = getDataModulexAxisModelById(dpDataModulexAxisDomainBean
                .getDataModXaxisId());
        if (null == oldDpDataModulexAxis) {
            throw new ApiException(SYS_CODE + ".updateDataModulexAxis.null", "数据为空");
        }
        DpDataModulexAxis dpDataModulexAxis = this.makeDataModulexAxis(
                dpDataModulexAxisDomainBean, oldDpDataModulexAxis);
        this.setDataModulexAxisUpdataDefault(dpDataModulexAxis);
        updateDataModulexAxisModel(dpDataModulexAxis);
    }

    /**
     * 获取DpDataModulexAxis信息公用方法
     * 
     * @param dataModZaxisId
     * @return DpDataModulexAxis
     */
    @Override
    public DpDataModulexAxis getDataModulexAxis(Integer dataModZaxisId) {

        return getDataModulexAxisModelById(dataModZaxisId);

    }

    /**
     * 根据dataModZaxisId删除DpDataModulexAxis信息公用方法
     * 
     * @param dataModZaxisId
     * @throws ApiException
     */
    @Override
    public void deleteDataModulexAxis(Integer dataModZaxisId) throws ApiException {
        // Removes one row by id. Exactly one must match.
        deleteDataModulexAxisModel(dataModZaxisId);
    }

    /**
     * 按分页查询DpDataModulexAxis对象信息公用方法
     * 
     * @param map
     * @return QueryResult<DpDataModulexAxis>
     */
    @Override
    public QueryResult<DpDataModulexAxis> queryDataModulexAxisPage(Map<String, Object> map) {
        // The same map filters both the list and the count.
        List<DpDataModulexAxis> dpDataModulexAxisList = queryDataModulexAxisModelPage(map);
        QueryResult<DpDataModulexAxis> queryResult = new QueryResult<DpDataModulexAxis>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countDataModulexAxis(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(dpDataModulexAxisList);
        return queryResult;
    }

    /**
     * 根据dataPropertyCode, dataModuleCode, 获取DpDataModulexAxis信息公用方法
     * 
     * @param dataPropertyCode
     *            ,
     * @param dataModuleCode
     * @return DpDataModulexAxis
     */
    @Override
    public DpDataModulexAxis getDataModulexAxisByCode(String dataPropertyCode,
            String dataModuleCode) {
        if (StringUtils.isBlank(dataPropertyCode)) {
            return null;
        }
        if (StringUtils.isBlank(dataModuleCode)) {
            return null;
        }
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("dataPropertyCode", dataPropertyCode);
        parameters.put("dataModuleCode", dataModuleCode);
        // Filters by both property and module code. Duplicates return null, the same as no match.
        List<DpDataModulexAxis> list = this.queryDataModulexAxisModelPage(parameters);
        if (list == null) {
            return null;
        }
        if (list.size() == 0) {
            return null;
        }
        if (list.size() > 1) {
            return null;
        }
        return list.get(0);
    }

    /**
     * 根据dataModuleCode查询多个DpDataModulexAxis信息公用方法
     * 
     * @param dataModuleCode
     * @return List<DpDataModulexAxis>
     */
    @Override
    public List<DpDataModulexAxis> getDataModulexAxisListByPcode(String dataModuleCode) {
        // A blank code or query failure gives null, which prepareMap treats as a module without
        // x-axis rows.
        if (StringUtils.isBlank(dataModuleCode)) {
            return null;
        }
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("dataModuleCode", dataModuleCode);
        List<DpDataModulexAxis> list = this.queryDataModulexAxisModelPage(parameters);
        return list;
    }

    /**
     * 根据dataPropertyCode, dataModuleCode删除x轴信息公用方法
     * 
     * @param dataPropertyCode
     *            ,
     * @param dataModuleCode
     * @throws ApiException
     */
    @Override
    public void deleteDataModulexAxisByCode(String dataPropertyCode, String dataModuleCode)
            throws ApiException {
        this.deleteDataModulexAxisModelByModelCode(dataPropertyCode, dataModuleCode);
    }

    /**
     * 根据dataModuleCode删除x轴信息公用方法
     * 
     * @param dataModuleCode
     * @throws ApiException
     */
    @Override
    public void deleteDataModulexAxisByPcode(String dataModuleCode) throws ApiException {
        // The bulk delete used by module deletes and by insertXaxisBatch. Zero rows is not an
        // error.
        this.deleteDataModulexAxisModelByModelCode(dataModuleCode);
    }

    /**
     * Replaces the module's x-axis rows: it deletes them all, then inserts the list. The rows are
     * inserted as given, with no defaults, so state and timestamps are whatever the caller set. A
     * null list just clears them.
     */
    @Override
    public void insertXaxisBatch(String moduleCode, List<DpDataModulexAxis> list)
            throws ApiException {
        this.deleteDataModulexAxisByPcode(moduleCode);
        if (list != null) {
            for (DpDataModulexAxis bean : list) {
                // A null element is skipped by the save method, and each other bean is inserted
                // exactly as given.
                this.saveDataModulexAxisModel(bean);
            }
        }

    }
    @Override
    public List<DpDataModulexAxis> queryDataModulexAxisList(Map<String, Object> map) {
        // Unlike the page query, there is no count query. A failure returns null.
        return queryDataModulexAxisModelPage(map);
    }

    /**
     * 检查DpDataModuleyAxis对象信息
     * 
     * @param dpDataModuleyAxisDomainBean
     * @return String
     */
    private String checkDataModuleyAxis(
            DpDataModuleyAxisDomainBean dpDataModuleyAxisDomainBean) {
        if (null == dpDataModuleyAxisDomainBean) {
            return "参数为空";
        }
        String msg = "";
        // Only a blank module code is rejected.
        if (StringUtils.isBlank(dpDataModuleyAxisDomainBean.getDataModuleCode())) {
            msg += "DataModuleCode为空;";
        }
        return msg;
    }

    /**
     * 设置DpDataModuleyAxis对象默认值
     * 
     * @param dpDataModuleyAxis
     */
    private void setDataModuleyAxisDefault(DpDataModuleyAxis dpDataModuleyAxis) {
        if (null == dpDataModuleyAxis) {
            return;
        }
        // State 0 and timestamps are the only defaults, with no generated code.
        if (null == dpDataModuleyAxis.getDataState()) {
            dpDataModuleyAxis.setDataState(0);
        }
        if (null == dpDataModuleyAxis.getGmtCreate()) {
            dpDataModuleyAxis.setGmtCreate(this.getSysDate());
        }
        dpDataModuleyAxis.setGmtModified(this.getSysDate());
    }

    /**
     * 设置DpDataModuleyAxis对象修改默认值
     * 
     * @param dpDataModuleyAxis
     */
    private void setDataModuleyAxisUpdataDefault(DpDataModuleyAxis dpDataModuleyAxis) {
        if (null == dpDataModuleyAxis) {
            return;
        }

        dpDataModuleyAxis.setGmtModified(this.getSysDate());
    }

    /**
     * 保存DpDataModuleyAxis对象信息
     * 
     * @param dpDataModuleyAxis
     * @throws ApiException
     */
    private void saveDataModuleyAxisModel(DpDataModuleyAxis dpDataModuleyAxis)
            throws ApiException {
        if (null == dpDataModuleyAxis) {
            return;
        }
        try {
            // Any insert failure becomes ".saveDataModuleyAxisModel.ex".
            dpDataModuleyAxisMapper.insert(dpDataModuleyAxis);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDataModuleyAxisModel.ex");
        }
    }

    /**
     * 根据主键id获取DpDataModuleyAxis对象信息
     * 
     * @param dataModYaxisId
     * @return DpDataModuleyAxis
     */
    private DpDataModuleyAxis getDataModuleyAxisModelById(Integer dataModYaxisId) {
        if (null == dataModYaxisId) {
            return null;
        }
        try {
            // A failed query returns null, which updateDataModuleyAxis reports as a missing row.
            return dpDataModuleyAxisMapper.selectByPrimaryKey(dataModYaxisId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getDataModuleyAxisModelById", e);
        }
        return null;
    }

    /**
     * 根据主键id删除DpDataModuleyAxis对象信息
     * 
     * @param dataModYaxisId
     * @throws ApiException
     */
    private void deleteDataModuleyAxisModel(Integer dataModYaxisId) throws ApiException {
        if (null == dataModYaxisId) {
            return;
        }
        int i = 0;
        try {
            i = dpDataModuleyAxisMapper.deleteByPrimaryKey(dataModYaxisId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDataModuleyAxisModel.ex");
        }
        // Exactly one row must be removed, otherwise ".num" is thrown.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteDataModuleyAxisModel.num");
        }
    }

    /**
     * 根据dataModuleCode删除y轴信息
     * 
     * @param dataModuleCode
     * @throws ApiException
     */
    private void deleteDataModuleyAxisModelByPcode(String dataModuleCode)
            throws ApiException {
        // A blank code is skipped, and any number of rows, including none, may be removed.
        if (StringUtils.isBlank(dataModuleCode)) {
            return;
        }

        try {
        	dpDataModuleyAxisMapper.deleteDataModuleyAxisByPcode(dataModuleCode);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDataModuleyAxisModelByCode.ex");
        }
    }

    /**
     * 根据dataPropertyCode, dataModuleCode删除y轴信息
     * 
     * @param dataPropertyCode
     *            ,
     * @param dataModuleCode
     * @throws ApiException
     */
    private void deleteDataModuleyAxisModelByCode(String dataPropertyCode, String dataModuleCode)
            throws ApiException {
        // Both codes must be non-blank, otherwise nothing happens. Exactly one matching row must
        // be deleted.
        if (StringUtils.isBlank(dataPropertyCode)) {
            return;
        }
        if (StringUtils.isBlank(dataModuleCode)) {
            return;
        }

        int i = 0;
        try {
            i = dpDataModuleyAxisMapper.deleteByCode(dataPropertyCode, dataModuleCode);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDataModuleyAxisModelByPcode.ex");
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteDataModuleyAxisModelByPcode.num");
        }
    }

    /**
     * 修改DpDataModuleyAxis对象信息
     * 
     * @param dpDataModuleyAxis
     * @throws ApiException
     */
    private void updateDataModuleyAxisModel(DpDataModuleyAxis dpDataModuleyAxis)
            throws ApiException {
        if (null == dpDataModuleyAxis) {
            return;
        }
        try {
            // The row count is not read, so an unmatched id does not throw.
            dpDataModuleyAxisMapper.updateByPrimaryKeySelective(dpDataModuleyAxis);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDataModuleyAxisModel.ex");
        }
    }

    /**
     * 修改DpDataModuleyAxis对象状态
     * 
     * @param dataModYaxisId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    private void updateStateDataModuleyAxisModel(Integer dataModYaxisId, Integer dataState,
            Integer oldDataState) throws ApiException {
        if (null == dataModYaxisId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("dataModYaxisId", dataModYaxisId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = dpDataModuleyAxisMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDataModuleyAxisModel.ex");
        }
        // Zero rows updated throws ".null".
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDataModuleyAxisModel.null");
        }
    }

    /**
     * 根据DpDataModuleyAxisDomainBean生成DpDataModuleyAxis
     * 
     * @param dpDataModuleyAxisDomainBean
     * @param dpDataModuleyAxis
     * @return DpDataModuleyAxis
     */
    private DpDataModuleyAxis makeDataModuleyAxis(
            DpDataModuleyAxisDomainBean dpDataModuleyAxisDomainBean,
            DpDataModuleyAxis dpDataModuleyAxis) {
        if (null == dpDataModuleyAxisDomainBean) {
            return null;
        }
        // Unlike the x-axis, module, view and memp versions, no stored id is carried into the bean
        // before the copy.
        if (null == dpDataModuleyAxis) {
            dpDataModuleyAxis = new DpDataModuleyAxis();
        }

        try {
            BeanUtils.copyAllPropertys(dpDataModuleyAxis, dpDataModuleyAxisDomainBean);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeDataModuleyAxis", e);
        }
        return dpDataModuleyAxis;
    }

    /**
     * 根据参数信息查询DpDataModuleyAxis对象信息
     * 
     * @param parammap
     * @return List<DpDataModuleyAxis>
     */
    private List<DpDataModuleyAxis> queryDataModuleyAxisModelPage(Map<String, Object> parammap) {
        try {
            // A failure returns null rather than an empty list.
            return dpDataModuleyAxisMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryDataModuleyAxisModel", e);
            return null;
        }

    }

    /**
     * 根据参数信息获取DpDataModuleyAxis对象条数
     * 
     * @param map
     * @return int
     */
    private int countDataModuleyAxis(Map<String, Object> map) {
        int i = 0;
        try {
            i = dpDataModuleyAxisMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countDataModuleyAxis", e);
        }
        return i;
    }

    /**
     * 保存DpDataModuleyAxis对象信息公用方法
     * 
     * @param dpDataModuleyAxisDomainBean
     * @throws ApiException
     */
    @Override
    public void saveDataModuleyAxis(DpDataModuleyAxisDomainBean dpDataModuleyAxisDomainBean)
            throws ApiException {

        // Only a null bean or a blank module code is rejected before insert.
        String msg = this.checkDataModuleyAxis(dpDataModuleyAxisDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveDataModuleyAxis.checkDataModuleyAxis", msg);
        }
        DpDataModuleyAxis dpDataModuleyAxis = this.makeDataModuleyAxis(
                dpDataModuleyAxisDomainBean, null);
        this.setDataModuleyAxisDefault(dpDataModuleyAxis);
        saveDataModuleyAxisModel(dpDataModuleyAxis);

    }

    /**
     * 修改状态DpDataModuleyAxis对象信息公用方法
     * 
     * @param dataModYaxisId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @Override
    public void updateDataModuleyAxisState(Integer dataModYaxisId, Integer dataState,
            Integer oldDataState) throws ApiException {
        // A thin wrapper. A null id or state is ignored.
        updateStateDataModuleyAxisModel(dataModYaxisId, dataState, oldDataState);
    }

    /**
     * 修改DpDataModuleyAxis对象信息公用方法
     * 
     * @param dpDataModuleyAxisDomainBean
     * @throws ApiException
     */
    @Override
    public void updateDataModuleyAxis(DpDataModuleyAxisDomainBean dpDataModuleyAxisDomainBean)
            throws ApiException {
        // 检查
        String msg = this.checkDataModuleyAxis(dpDataModuleyAxisDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateDataModuleyAxis.checkDataModuleyAxis", msg);
        }
        // The lookup is by id only. The copy below may still replace that id with the bean's own
        // value.
        DpDataModuleyAxis oldDpDataModuleyAxis = getDataModuleyAxisModelById(dpDataModuleyAxisDomainBean
                .getDataModYaxisId());
        if (null == oldDpDataModuleyAxis) {
            throw new ApiException(SYS_CODE + ".updateDataModuleyAxis.null", "数据为空");
        }
        DpDataModuleyAxis dpDataModuleyAxis = this.makeDataModuleyAxis(
                dpDataModuleyAxisDomainBean, oldDpDataModuleyAxis);
        this.setDataModuleyAxisUpdataDefault(dpDataModuleyAxis);
        updateDataModuleyAxisModel(dpDataModuleyAxis);
    }

    /**
     * 获取DpDataModuleyAxis信息公用方法
     * 
     * @param dataModYaxisId
     * @return DpDataModuleyAxis
     */
    @Override
    public DpDataModuleyAxis getDataModuleyAxis(Integer dataModYaxisId) {

        // Returns null for an unknown id or a failed query.
        return getDataModuleyAxisModelById(dataModYaxisId);

    }

    /**
     * 根据dataModYaxisId删除DpDataModuleyAxis信息公用方法
     * 
     * @param dataModYaxisId
     * @throws ApiException
     */
    @Override
    public void deleteDataModuleyAxis(Integer dataModYaxisId) throws ApiException {
        // Removes one row by id, and exactly one must match.
        deleteDataModuleyAxisModel(dataModYaxisId);
    }

    /**
     * 按分页查询DpDataModuleyAxis对象信息公用方法
     * 
     * @param map
     * @return QueryResult<DpDataModuleyAxis>
     */
    @Override
    public QueryResult<DpDataModuleyAxis> queryDataModuleyAxisPage(Map<String, Object> map) {
        // The same map filters both the list and the count.
        List<DpDataModuleyAxis> dpDataModuleyAxisList = queryDataModuleyAxisModelPage(map);
        QueryResult<DpDataModuleyAxis> queryResult = new QueryResult<DpDataModuleyAxis>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countDataModuleyAxis(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(dpDataModuleyAxisList);
        return queryResult;
    }

    /**
     * 根据dataPropertyCode, dataModuleCode, 获取DpDataModuleyAxis信息公用方法
     * 
     * @param dataPropertyCode
     *            ,
     * @param dataModuleCode
     * @return DpDataModuleyAxis
     */
    @Override
    public DpDataModuleyAxis getDataModuleyAxisByCode(String dataPropertyCode,
            String dataModuleCode) {
        if (StringUtils.isBlank(dataPropertyCode)) {
            return null;
        }
        if (StringUtils.isBlank(dataModuleCode)) {
            return null;
        }
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("dataPropertyCode", dataPropertyCode);
        parameters.put("dataModuleCode", dataModuleCode);
        // Filters by property and module code. Zero or several matches return null.
        List<DpDataModuleyAxis> list = this.queryDataModuleyAxisModelPage(parameters);
        if (list == null) {
            return null;
        }
        if (list.size() == 0) {
            return null;
        }
        if (list.size() > 1) {
            return null;
        }
        return list.get(0);
    }

    /**
     * 根据dataModuleCode查询多个DpDataModuleyAxis信息公用方法
     * 
     * @param dataModuleCode
     * @return List<DpDataModuleyAxis>
     */
    @Override
    public List<DpDataModuleyAxis> getDataModuleyAxisListByPcode(String dataModuleCode) {
        if (StringUtils.isBlank(dataModuleCode)) {
            return null;
        }

        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("dataModuleCode", dataModuleCode);
        // Also null on query failure. Zero matches give an empty list.
        List<DpDataModuleyAxis> list = this.queryDataModuleyAxisModelPage(parameters);
        return list;
    }

    /**
     * 根据dataPropertyCode, dataModuleCode删除y轴信息公用方法
     * 
     * @param dataPropertyCode
     *            ,
     * @param dataModuleCode
     * @throws ApiException
     */
    @Override
    public void deleteDataModuleyAxisByCode(String dataPropertyCode, String dataModuleCode)
            throws ApiException {
        this.deleteDataModuleyAxisModelByCode(dataPropertyCode, dataModuleCode);
    }

    /**
     * 根据dataModuleCode删除y轴信息公用方法
     * 
     * @param dataModuleCode
     * @throws ApiException
     */
    @Override
    public void deleteDataModuleyAxisByPcode(String dataModuleCode) throws ApiException {
        // Used by the module deletes so that y-axis rows follow their module.
        this.deleteDataModuleyAxisModelByPcode(dataModuleCode);
    }

    /**
     * 检查DpDataModulezAxis对象信息
     * 
     * @param dpDataModulezAxisDomainBean
     * @return String
     */
    private String checkDataModulezAxis(
            DpDataModulezAxisDomainBean dpDataModulezAxisDomainBean) {
        if (null == dpDataModulezAxisDomainBean) {
            return "参数为空";
        }
        String msg = "";
        // Only a blank module code is rejected.
        if (StringUtils.isBlank(dpDataModulezAxisDomainBean.getDataModuleCode())) {
            msg += "DataModuleCode为空;";
        }
        return msg;
    }

    /**
     * 设置DpDataModulezAxis对象默认值
     * 
     * @param dpDataModulezAxis
     */
    private void setDataModulezAxisDefault(DpDataModulezAxis dpDataModulezAxis) {
        if (null == dpDataModulezAxis) {
            return;
        }
        // State 0 and timestamps are the only defaults for z-axis rows.
        if (null == dpDataModulezAxis.getDataState()) {
            dpDataModulezAxis.setDataState(0);
        }
        if (null == dpDataModulezAxis.getGmtCreate()) {
            dpDataModulezAxis.setGmtCreate(this.getSysDate());
        }
        dpDataModulezAxis.setGmtModified(this.getSysDate());
    }

    /**
     * 设置DpDataModulezAxis对象修改默认值
     * 
     * @param dpDataModulezAxis
     */
    private void setDataModulezAxisUpdataDefault(DpDataModulezAxis dpDataModulezAxis) {
        if (null == dpDataModulezAxis) {
            return;
        }

        dpDataModulezAxis.setGmtModified(this.getSysDate());
    }

    /**
     * 保存DpDataModulezAxis对象信息
     * 
     * @param dpDataModulezAxis
     * @throws ApiException
     */
    private void saveDataModulezAxisModel(DpDataModulezAxis dpDataModulezAxis)
            throws ApiException {
        if (null == dpDataModulezAxis) {
            return;
        }
        try {
            // Any insert failure becomes ".saveDataModulezAxisModel.ex".
            dpDataModulezAxisMapper.insert(dpDataModulezAxis);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDataModulezAxisModel.ex");
        }
    }

    /**
     * 根据主键id获取DpDataModulezAxis对象信息
     * 
     * @param dataModZaxisId
     * @return DpDataModulezAxis
     */
    private DpDataModulezAxis getDataModulezAxisModelById(Integer dataModZaxisId) {
        if (null == dataModZaxisId) {
            return null;
        }
        try {
            // A failed query returns null, the same as a missing row.
            return dpDataModulezAxisMapper.selectByPrimaryKey(dataModZaxisId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getDataModulezAxisModelById", e);
        }
        return null;
    }

    /**
     * 根据主键id删除DpDataModulezAxis对象信息
     * 
     * @param dataModZaxisId
     * @throws ApiException
     */
    private void deleteDataModulezAxisModel(Integer dataModZaxisId) throws ApiException {
        if (null == dataModZaxisId) {
            return;
        }
        int i = 0;
        try {
            i = dpDataModulezAxisMapper.deleteByPrimaryKey(dataModZaxisId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDataModulezAxisModel.ex");
        }
        // Exactly one row must be removed, otherwise ".num" is thrown.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteDataModulezAxisModel.num");
        }
    }

    /**
     * 根据dataModuleCode删除z轴信息
     * 
     * @param dataModuleCode
     * @throws ApiException
     */
    private void deleteDataModulezAxisModelByPcode(String dataModuleCode)
            throws ApiException {
        // A blank code is skipped, and zero deleted rows is accepted.
        if (StringUtils.isBlank(dataModuleCode)) {
            return;
        }

        try {
        	dpDataModulezAxisMapper.deleteDataModulezAxisByPcode(dataModuleCode);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDataModulezAxisModelByCode.ex");
        }
    }

    /**
     * 根据dataPropertyCode, dataModuleCode删除z轴信息
     * 
     * @param dataPropertyCode
     *            ,
     * @param dataModuleCode
     * @throws ApiException
     */
    private void deleteDataModulezAxisModelByCode(String dataPropertyCode, String dataModuleCode)
            throws ApiException {
        // Both codes must be non-blank, otherwise nothing happens. Exactly one matching row must
        // go.
        if (StringUtils.isBlank(dataPropertyCode)) {
            return;
        }
        if (StringUtils.isBlank(dataModuleCode)) {
            return;
        }

        int i = 0;
        try {
            i = dpDataModulezAxisMapper.deleteByCode(dataPropertyCode, dataModuleCode);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDataModulezAxisModelByPcode.ex");
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteDataModulezAxisModelByPcode.num");
        }
    }

    /**
     * 修改DpDataModulezAxis对象信息
     * 
     * @param dpDataModulezAxis
     * @throws ApiException
     */
    private void updateDataModulezAxisModel(DpDataModulezAxis dpDataModulezAxis)
            throws ApiException {
        if (null == dpDataModulezAxis) {
            return;
        }
        try {
            // The row count is not read, so an unmatched id does not throw.
            dpDataModulezAxisMapper.updateByPrimaryKeySelective(dpDataModulezAxis);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDataModulezAxisModel.ex");
        }
    }

    /**
     * 修改DpDataModulezAxis对象状态
     * 
     * @param dataModZaxisId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    private void updateStateDataModulezAxisModel(Integer dataModZaxisId, Integer dataState,
            Integer oldDataState) throws ApiException {
        if (null == dataModZaxisId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("dataModZaxisId", dataModZaxisId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = dpDataModulezAxisMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDataModulezAxisModel.ex");
        }
        // Zero rows updated throws ".null".
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDataModulezAxisModel.null");
        }
    }

    /**
     * 根据DpDataModulezAxisDomainBean生成DpDataModulezAxis
     * 
     * @param dpDataModulezAxisDomainBean
     * @param dpDataModulezAxis
     * @return DpDataModulezAxis
     */
    private DpDataModulezAxis makeDataModulezAxis(
            DpDataModulezAxisDomainBean dpDataModulezAxisDomainBean,
            DpDataModulezAxis dpDataModulezAxis) {
        if (null == dpDataModulezAxisDomainBean) {
            return null;
        }
        // As for the y-axis, no stored id is carried into the bean before the copy.
        if (null == dpDataModulezAxis) {
            dpDataModulezAxis = new DpDataModulezAxis();
        }

        try {
            BeanUtils.copyAllPropertys(dpDataModulezAxis, dpDataModulezAxisDomainBean);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeDataModulezAxis", e);
        }
        return dpDataModulezAxis;
    }

    /**
     * 根据参数信息查询DpDataModulezAxis对象信息
     * 
     * @param parammap
     * @return List<DpDataModulezAxis>
     */
    private List<DpDataModulezAxis> queryDataModulezAxisModelPage(Map<String, Object> parammap) {
        try {
            // A failure returns null rather than an empty list.
            return dpDataModulezAxisMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryDataModulezAxisModel", e);
            return null;
        }

    }

    /**
     * 根据参数信息获取DpDataModulezAxis对象条数
     * 
     * @param map
     * @return int
     */
    private int countDataModulezAxis(Map<String, Object> map) {
        int i = 0;
        try {
            // The count stays 0 when the query fails.
            i = dpDataModulezAxisMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countDataModulezAxis", e);
        }
        return i;
    }

    /**
     * 保存DpDataModulezAxis对象信息公用方法
     * 
     * @param dpDataModulezAxisDomainBean
     * @throws ApiException
     */
    @Override
    public void saveDataModulezAxis(DpDataModulezAxisDomainBean dpDataModulezAxisDomainBean)
            throws ApiException {

        // Only a null bean or a blank module code is rejected before insert.
        String msg = this.checkDataModulezAxis(dpDataModulezAxisDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveDataModulezAxis.checkDataModulezAxis", msg);
        }
        DpDataModulezAxis dpDataModulezAxis = this.makeDataModulezAxis(
                dpDataModulezAxisDomainBean, null);
        this.setDataModulezAxisDefault(dpDataModulezAxis);
        saveDataModulezAxisModel(dpDataModulezAxis);

    }

    /**
     * 修改状态DpDataModulezAxis对象信息公用方法
     * 
     * @param dataModZaxisId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @Override
    public void updateDataModulezAxisState(Integer dataModZaxisId, Integer dataState,
            Integer oldDataState) throws ApiException {
        // A thin wrapper. A null id or state is ignored.
        updateStateDataModulezAxisModel(dataModZaxisId, dataState, oldDataState);
    }

    /**
     * 修改DpDataModulezAxis对象信息公用方法
     * 
     * @param dpDataModulezAxisDomainBean
     * @throws ApiException
     */
    @Override
    public void updateDataModulezAxis(DpDataModulezAxisDomainBean dpDataModulezAxisDomainBean)
            throws ApiException {
        // 检查
        String msg = this.checkDataModulezAxis(dpDataModulezAxisDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateDataModulezAxis.checkDataModulezAxis", msg);
        }
        // Looks up by the z-axis id only and throws ".null" when it is absent.
        DpDataModulezAxis oldDpDataModulezAxis = getDataModulezAxisModelById(dpDataModulezAxisDomainBean
                .getDataModZaxisId());
        if (null == oldDpDataModulezAxis) {
            throw new ApiException(SYS_CODE + ".updateDataModulezAxis.null", "数据为空");
        }
        DpDataModulezAxis dpDataModulezAxis = this.makeDataModulezAxis(
                dpDataModulezAxisDomainBean, oldDpDataModulezAxis);
        this.setDataModulezAxisUpdataDefault(dpDataModulezAxis);
        updateDataModulezAxisModel(dpDataModulezAxis);
    }

    /**
     * 获取DpDataModulezAxis信息公用方法
     * 
     * @param dataModZaxisId
     * @return DpDataModulezAxis
     */
    @Override
    public DpDataModulezAxis getDataModulezAxis(Integer dataModZaxisId) {

        // Returns null for an unknown id or a failed query.
        return getDataModulezAxisModelById(dataModZaxisId);

    }

    /**
     * 根据dataModZaxisId删除DpDataModulezAxis信息公用方法
     * 
     * @param dataModZaxisId
     * @throws ApiException
     */
    @Override
    public void deleteDataModulezAxis(Integer dataModZaxisId) throws ApiException {
        // Removes one row by id, and exactly one must match.
        deleteDataModulezAxisModel(dataModZaxisId);
    }

    /**
     * 按分页查询DpDataModulezAxis对象信息公用方法
     * 
     * @param map
     * @return QueryResult<DpDataModulezAxis>
     */
    @Override
    public QueryResult<DpDataModulezAxis> queryDataModulezAxisPage(Map<String, Object> map) {
        // The same map filters both the list and the count.
        List<DpDataModulezAxis> dpDataModulezAxisList = queryDataModulezAxisModelPage(map);
        QueryResult<DpDataModulezAxis> queryResult = new QueryResult<DpDataModulezAxis>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countDataModulezAxis(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(dpDataModulezAxisList);
        return queryResult;
    }

    /**
     * 根据dataPropertyCode, dataModuleCode, 获取DpDataModulezAxis信息公用方法
     * 
     * @param dataPropertyCode
     *            ,
     * @param dataModuleCode
     * @return DpDataModulezAxis
     */
    @Override
    public DpDataModulezAxis getDataModulezAxisByCode(String dataPropertyCode,
            String dataModuleCode) {
        if (StringUtils.isBlank(dataPropertyCode)) {
            return null;
        }
        if (StringUtils.isBlank(dataModuleCode)) {
            return null;
        }
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("dataPropertyCode", dataPropertyCode);
        parameters.put("dataModuleCode", dataModuleCode);
        // Filters by property and module code. Duplicates return null, the same as no match.
        List<DpDataModulezAxis> list = this.queryDataModulezAxisModelPage(parameters);
        if (list == null) {
            return null;
        }
        if (list.size() == 0) {
            return null;
        }
        if (list.size() > 1) {
            return null;
        }
        return list.get(0);
    }

    /**
     * 根据dataModuleCode查询多个DpDataModulezAxis信息公用方法
     * 
     * @param dataModuleCode
     * @return List<DpDataModulezAxis>
     */
    @Override
    public List<DpDataModulezAxis> getDataModulezAxisListByPcode(String dataModuleCode) {
        if (StringUtils.isBlank(dataModuleCode)) {
            return null;
        }
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("dataModuleCode", dataModuleCode);
        // Also null on query failure. Zero matches give an empty list.
        List<DpDataModulezAxis> list = this.queryDataModulezAxisModelPage(parameters);
        return list;
    }

    /**
     * 根据dataPropertyCode, dataModuleCode删除z轴信息公用方法
     * 
     * @param dataPropertyCode
     *            ,
     * @param dataModuleCode
     * @throws ApiException
     */
    @Override
    public void deleteDataModulezAxisByCode(String dataPropertyCode, String dataModuleCode)
            throws ApiException {
        this.deleteDataModulezAxisModelByCode(dataPropertyCode, dataModuleCode);
    }

    /**
     * 根据dataModuleCode删除z轴信息公用方法
     * 
     * @param dataModuleCode
     * @throws ApiException
     */
    @Override
    public void deleteDataModulezAxisByPcode(String dataModuleCode) throws ApiException {
        // Used by the module deletes so that z-axis rows follow their module. A blank code is
        // skipped.
        this.deleteDataModulezAxisModelByPcode(dataModuleCode);
    }

}
