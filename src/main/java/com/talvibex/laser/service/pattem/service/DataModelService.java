/*
 * Declares the remote operations for the calculation model (计算模型) and its two child record kinds:
 * dimensions (DpDataModelDimen) and detail parameters (DpDataModelParams). Each kind has save,
 * state-update, update, lookup, delete and paged-query methods. Each also has a parallel
 * Temp-suffixed set with its own API code, and the Temp set carries the same kind of records.
 * Models are linked to their dimensions and parameters by model code, through the ByPcode lookups.
 * The batch methods take one model bean together with a list of parameter beans. All
 * implementation lives behind the interface, so callers only see these signatures and the codes in
 * the annotations.
 */
package com.talvibex.laser.service.pattem.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pattem.domain.DpDataModelDimenDomainBean;
import com.talvibex.laser.service.pattem.domain.DpDataModelDomainBean;
import com.talvibex.laser.service.pattem.domain.DpDataModelParamsDomainBean;
import com.talvibex.laser.service.pattem.model.DpDataModel;
import com.talvibex.laser.service.pattem.model.DpDataModelDimen;
import com.talvibex.laser.service.pattem.model.DpDataModelParams;

import java.util.List;
import java.util.Map;

@ApiService(id = "dataModelService", name = "计算模型", description = "后台用户")
public interface DataModelService extends BaseService {

    /**
     * 计算模型信息新增
     *
     * @param dpDataModelDomainBean
     */
    @ApiMethod(code = "dp.data.calculate.saveDataModel", name = "计算模型信息新增", paramStr = "dpDataModelDomainBean", description = "")
    public String saveDataModel(DpDataModelDomainBean dpDataModelDomainBean) throws ApiException;

    /**
     * 计算模型信息新增或更新
     *
     * @param dpDataModelDomainBean
     */
    @ApiMethod(code = "dp.data.calculate.saveOrUpdateDataModel", name = "计算模型信息新增或更新", paramStr = "dpDataModelDomainBean", description = "")
    public String saveOrUpdateDataModel(DpDataModelDomainBean dpDataModelDomainBean) throws ApiException;

    /**
     * 计算模型信息状态更新
     *
     * @param dataModelId
     */
    @ApiMethod(code = "dp.data.calculate.updateDataModelState", name = "计算模型信息状态更新", paramStr = "dataModelId,dataState,oldDataState", description = "")
    public void updateDataModelState(Integer dataModelId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 计算模型信息修改
     *
     * @param dpDataModelDomainBean
     */
    @ApiMethod(code = "dp.data.calculate.updateDataModel", name = "计算模型信息修改", paramStr = "dpDataModelDomainBean", description = "")
    public void updateDataModel(DpDataModelDomainBean dpDataModelDomainBean) throws ApiException;

    /**
     * 根据ID获取计算模型信息
     */
    @ApiMethod(code = "dp.data.calculate.getDataModel", name = "根据ID获取计算模型信息", paramStr = "dataModelId", description = "")
    public DpDataModel getDataModel(Integer dataModelId);

    /**
     * 根据CODE获取计算模型信息
     */
    @ApiMethod(code = "dp.data.calculate.getDataModelByCode", name = "根据CODE获取计算模型信息", paramStr = "dataModelCode", description = "")
    public DpDataModel getDataModelByCode(String dataModelCode);

    /**
     * 根据ID删除计算模型信息
     *
     * @param dataModelId
     */
    @ApiMethod(code = "dp.data.calculate.deleteDataModel", name = "根据ID删除计算模型信息", paramStr = "dataModelId", description = "")
    public void deleteDataModel(Integer dataModelId) throws ApiException;

    /**
     * 根据CODE删除计算模型信息
     *
     * @param dataModelCode
     */
    @ApiMethod(code = "dp.data.calculate.deleteDataModelByCode", name = "根据ID删除计算模型信息", paramStr = "dataModelCode", description = "")
    public void deleteDataModelByCode(String dataModelCode) throws ApiException;

    /**
     * 计算模型信息分页查询
     *
     * @param map
     */
    @ApiMethod(code = "dp.data.calculate.queryDataModelPage", name = "计算模型信息分页查询", paramStr = "map", description = "计算模型信息分页查询")
    public QueryResult<DpDataModel> queryDataModelPage(Map<String, Object> map);

    /**
     * 计算模型信息新增
     *
     * @param dpDataModelDomainBean
     */
    @ApiMethod(code = "dp.data.calculate.saveDataModelTemp", name = "计算模型信息新增", paramStr = "dpDataModelDomainBean", description = "")
    public String saveDataModelTemp(DpDataModelDomainBean dpDataModelDomainBean) throws ApiException;

    /**
     * 计算模型信息新增+参数新增
     *
     * @param dpDataModelDomainBean
     */
    @ApiMethod(code = "dp.data.calculate.saveModelTempParams", name = "计算模型信息新增+参数新增", paramStr = "dpDataModelDomainBean,dimenMap", description = "")
    public String saveDataModelTempAndParams(DpDataModelDomainBean dpDataModelDomainBean, Map<String, String> dimenMap) throws ApiException;

    /**
     * 计算模型信息新增+参数更新
     *
     * @param dpDataModelDomainBean
     */
    @ApiMethod(code = "dp.data.calculate.updateModelTempParams", name = "计算模型信息新增+参数更新", paramStr = "dpDataModelDomainBean,dimenMap", description = "")
    public String updateModelTempAndParams(DpDataModelDomainBean dpDataModelDomainBean, Map<String, String> dimenMap) throws ApiException;

    /**
     * 计算模型信息新增或更新
     *
     * @param dpDataModelDomainBean
     */
    @ApiMethod(code = "dp.data.calculate.saveOrUpdateDataModelTemp", name = "计算模型信息新增或更新", paramStr = "dpDataModelDomainBean", description = "")
    public String saveOrUpdateDataModelTemp(DpDataModelDomainBean dpDataModelDomainBean) throws ApiException;

    /**
     * 计算模型信息状态更新
     *
     * @param dataModelId
     */
    @ApiMethod(code = "dp.data.calculate.updateDataModelTempState", name = "计算模型信息状态更新", paramStr = "dataModelId,dataState,oldDataState", description = "")
    public void updateDataModelTempState(Integer dataModelId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 计算模型信息修改
     *
     * @param dpDataModelDomainBean
     */
    @ApiMethod(code = "dp.data.calculate.updateDataModelTemp", name = "计算模型信息修改", paramStr = "dpDataModelDomainBean", description = "")
    public void updateDataModelTemp(DpDataModelDomainBean dpDataModelDomainBean) throws ApiException;

    /**
     * 计算模型信息修改+参数表信息变更
     *
     * @param dpDataModelDomainBean
     */
    @ApiMethod(code = "dp.data.calculate.updateDataModelTempParams", name = "计算模型信息修改+参数表信息变更", paramStr = "dpDataModelDomainBean", description = "")
    public void updateDataModelTempAndParams(DpDataModelDomainBean dpDataModelDomainBean) throws ApiException;

    /**
     * 根据ID获取计算模型信息
     *
     * @param dataModelId
     */
    @ApiMethod(code = "dp.data.calculate.getDataModelTemp", name = "根据ID获取计算模型信息", paramStr = "dataModelId", description = "")
    public DpDataModel getDataModelTemp(Integer dataModelId);

    /**
     * 根据CODE获取计算模型信息
     *
     * @param dataModelCode
     */
    @ApiMethod(code = "dp.data.calculate.getDataModelTempByCode", name = "根据CODE获取计算模型信息", paramStr = "dataModelCode", description = "")
    public DpDataModel getDataModelTempByCode(String dataModelCode);

    /**
     * 根据属性从表获取计算模型列表
     *
     * @param dataProPCode
     */
    @ApiMethod(code = "dp.data.calculate.getModelTempByPcode", name = "根据属性从表获取计算模型列表", paramStr = "dataProPCode", description = "")
    public List<DpDataModel> getDataModelTempByPcode(String dataProPCode);

    /**
     * 根据ID删除计算模型信息
     *
     * @param dataModelId
     */
    @ApiMethod(code = "dp.data.calculate.deleteDataModelTemp", name = "根据ID删除计算模型信息", paramStr = "dataModelId", description = "")
    public void deleteDataModelTemp(Integer dataModelId) throws ApiException;

    /**
     * 根据CODE删除计算模型信息
     *
     * @param dataModelCode
     */
    @ApiMethod(code = "dp.data.calculate.deleteDataModelTempByCode", name = "根据CODE删除计算模型信息", paramStr = "dataModelCode", description = "")
    public void deleteDataModelTempByCode(String dataModelCode) throws ApiException;

    /**
     * 计算模型信息分页查询
     *
     * @param map
     */
    @ApiMethod(code = "dp.data.calculate.queryDataModelTempPage", name = "计算模型信息分页查询", paramStr = "map", description = "计算模型信息分页查询")
    public QueryResult<DpDataModel> queryDataModelTempPage(Map<String, Object> map);

    /**
     * Looks up models on the Temp side by a single calVal string; the annotation names it a
     * calculation factor used to find calculation formulas. Unlike queryDataModelTempPage it takes
     * no paging map and returns a plain List, not a QueryResult page. Like the other read methods,
     * it declares no ApiException.
     */
    @ApiMethod(code = "dp.data.calculate.queryModelsTempByCalVal", name = "根据计算因子查询计算公式", paramStr = "calVal", description = "根据计算因子查询计算公式")
    public List<DpDataModel> queryModelsTempByCalVal(String calVal);

    /**
     * 计算模型维度信息新增
     *
     * @param dpDataModelDimenDomainBean
     */
    @ApiMethod(code = "dp.data.calculate.saveDataModelDimen", name = "计算模型维度信息新增", paramStr = "dpDataModelDimenDomainBean", description = "")
    public void saveDataModelDimen(DpDataModelDimenDomainBean dpDataModelDimenDomainBean) throws ApiException;

    /**
     * 计算模型维度信息新增或更新
     *
     * @param dpDataModelDimenDomainBean
     */
    @ApiMethod(code = "dp.data.calculate.saveOrUpdateDataModelDimen", name = "计算模型维度信息新增或更新", paramStr = "dpDataModelDimenDomainBean", description = "")
    public void saveOrUpdateDataModelDimen(DpDataModelDimenDomainBean dpDataModelDimenDomainBean) throws ApiException;

    /**
     * 计算模型维度信息状态更新
     *
     * @param dataModdimenId
     */
    @ApiMethod(code = "dp.data.calculate.updateDataModelDimenState", name = "计算模型维度信息状态更新", paramStr = "dataModdimenId,dataState,oldDataState", description = "")
    public void updateDataModelDimenState(Integer dataModdimenId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 计算模型维度信息修改
     *
     * @param dpDataModelDimenDomainBean
     */
    @ApiMethod(code = "dp.data.calculate.updateDataModelDimen", name = "计算模型维度信息修改", paramStr = "dpDataModelDimenDomainBean", description = "")
    public void updateDataModelDimen(DpDataModelDimenDomainBean dpDataModelDimenDomainBean) throws ApiException;

    /**
     * 根据ID获取计算模型维度信息
     *
     * @param dataModdimenId
     */
    @ApiMethod(code = "dp.data.calculate.getDataModelDimen", name = "根据ID获取计算模型维度信息", paramStr = "dataModdimenId", description = "")
    public DpDataModelDimen getDataModelDimen(Integer dataModdimenId);

    /**
     * 根据CODE获取计算模型维度信息
     *
     * @param dataModdimenCode
     */
    @ApiMethod(code = "dp.data.calculate.getDataModelDimenByCode", name = "根据CODE获取计算模型维度信息", paramStr = "dataModdimenCode", description = "")
    public DpDataModelDimen getDataModelDimenByCode(String dataModdimenCode);

    /**
     * 根据PCODE获取计算模型维度信息
     *
     * @param dataModelCode
     */
    @ApiMethod(code = "dp.data.calculate.getDataModelDimenByPcode", name = "根据PCODE获取计算模型维度信息", paramStr = "dataModelcode", description = "")
    public List<DpDataModelDimen> getDataModelDimenByPcode(String dataModelCode);

    /**
     * 根据ID删除计算模型维度信息
     *
     * @param dataModdimenId
     */
    @ApiMethod(code = "dp.data.calculate.deleteDataModelDimen", name = "根据ID删除计算模型维度信息", paramStr = "dataModdimenId", description = "")
    public void deleteDataModelDimen(Integer dataModdimenId) throws ApiException;

    /**
     * 计算模型维度信息分页查询
     *
     * @param map
     */
    @ApiMethod(code = "dp.data.calculate.queryDataModelDimenPage", name = "计算模型维度信息分页查询", paramStr = "map", description = "计算模型维度信息分页查询")
    public QueryResult<DpDataModelDimen> queryDataModelDimenPage(Map<String, Object> map);

    /**
     * 计算模型维度信息新增
     *
     * @param dpDataModelDimenDomainBean
     */
    @ApiMethod(code = "dp.data.calculate.saveDataModelDimenTemp", name = "计算模型维度信息新增", paramStr = "dpDataModelDimenDomainBean", description = "")
    public void saveDataModelDimenTemp(DpDataModelDimenDomainBean dpDataModelDimenDomainBean) throws ApiException;

    /**
     * 计算模型维度信息新增或更新
     *
     * @param dpDataModelDimenDomainBean
     */
    @ApiMethod(code = "dp.data.calculate.saveOrUpdateDataModelDimenTemp", name = "计算模型维度信息新增或更新", paramStr = "dpDataModelDimenDomainBean", description = "")
    public void saveOrUpdateDataModelDimenTemp(DpDataModelDimenDomainBean dpDataModelDimenDomainBean) throws ApiException;

    /**
     * 计算模型维度信息状态更新
     *
     * @param dataModdimenId
     */
    @ApiMethod(code = "dp.data.calculate.updateDataModelDimenTempState", name = "计算模型维度信息状态更新", paramStr = "dataModdimenId,dataState,oldDataState", description = "")
    public void updateDataModelDimenTempState(Integer dataModdimenId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 计算模型维度信息修改
     *
     * @param dpDataModelDimenDomainBean
     */
    @ApiMethod(code = "dp.data.calculate.updateDataModelDimenTemp", name = "计算模型维度信息修改", paramStr = "dpDataModelDimenDomainBean", description = "")
    public void updateDataModelDimenTemp(DpDataModelDimenDomainBean dpDataModelDimenDomainBean) throws ApiException;

    /**
     * 根据ID获取计算模型维度信息
     *
     * @param dataModdimenId
     */
    @ApiMethod(code = "dp.data.calculate.getDataModelDimenTemp", name = "根据ID获取计算模型维度信息", paramStr = "dataModdimenId", description = "")
    public DpDataModelDimen getDataModelDimenTemp(Integer dataModdimenId);

    /**
     * 根据CODE获取计算模型维度信息
     *
     * @param dataModdimenCode
     */
    @ApiMethod(code = "dp.data.calculate.getDataModelDimenTempByCode", name = "根据CODE获取计算模型维度信息", paramStr = "dataModdimenCode", description = "")
    public DpDataModelDimen getDataModelDimenTempByCode(String dataModdimenCode);

    /**
     * 根据PCODE获取计算模型维度信息
     *
     * @param dataModelCode
     */
    @ApiMethod(code = "dp.data.calculate.getDataModelDimenTempByPcode", name = "根据PCODE获取计算模型维度信息", paramStr = "dataModelcode", description = "")
    public List<DpDataModelDimen> getDataModelDimenTempByPcode(String dataModelCode);

    /**
     * 根据ID删除计算模型维度信息
     *
     * @param dataModdimenId
     */
    @ApiMethod(code = "dp.data.calculate.deleteDataModelDimenTemp", name = "根据ID删除计算模型维度信息", paramStr = "dataModdimenId", description = "")
    public void deleteDataModelDimenTemp(Integer dataModdimenId) throws ApiException;

    /**
     * 计算模型维度信息分页查询
     *
     * @param map
     */
    @ApiMethod(code = "dp.data.calculate.queryDataModelDimenTempPage", name = "计算模型维度信息分页查询", paramStr = "map", description = "计算模型维度信息分页查询")
    public QueryResult<DpDataModelDimen> queryDataModelDimenTempPage(Map<String, Object> map);

    /**
     * 计算模型详细信息<br/>
     * 新增
     *
     * @param dpDataModelParamsDomainBean
     */
    @ApiMethod(code = "dp.data.calculate.saveDataModelParams", name = "计算模型详细信息新增", paramStr = "dpDataModelParamsDomainBean", description = "")
    public void saveDataModelParams(DpDataModelParamsDomainBean dpDataModelParamsDomainBean) throws ApiException;

    /**
     * 计算模型详细信息状态更新
     *
     * @param dataModparamsId
     */
    @ApiMethod(code = "dp.data.calculate.updateDataModelParamsState", name = "计算模型详细信息状态更新", paramStr = "dataModparamsId,dataState,oldDataState", description = "")
    public void updateDataModelParamsState(Integer dataModparamsId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 计算模型详细信息修改
     *
     * @param dpDataModelParamsDomainBean
     */
    @ApiMethod(code = "dp.data.calculate.updateDataModelParams", name = "计算模型详细信息修改", paramStr = "dpDataModelParamsDomainBean", description = "")
    public void updateDataModelParams(DpDataModelParamsDomainBean dpDataModelParamsDomainBean) throws ApiException;

    /**
     * 根据ID获取计算模型详细信息
     *
     * @param dataModparamsId
     */
    @ApiMethod(code = "dp.data.calculate.getDataModelParams", name = "根据ID获取计算模型详细信息", paramStr = "dataModparamsId", description = "")
    public DpDataModelParams getDataModelParams(Integer dataModparamsId);

    /**
     * 根据CODE获取计算模型详细信息
     *
     * @param dataModelCode
     */
    @ApiMethod(code = "dp.data.calculate.getDataModelParamsByPcode", name = "根据CODE获取计算模型详细信息", paramStr = "dataModelCode", description = "")
    public List<DpDataModelParams> getDataModelParamsByPcode(String dataModelCode);

    /**
     * 根据ID删除计算模型详细信息
     *
     * @param dataModparamsId
     */
    @ApiMethod(code = "dp.data.calculate.deleteDataModelParams", name = "根据ID删除计算模型详细信息", paramStr = "dataModparamsId", description = "")
    public void deleteDataModelParams(Integer dataModparamsId) throws ApiException;

    /**
     * 计算模型详细信息分页查询
     *
     * @param map
     */
    @ApiMethod(code = "dp.data.calculate.queryDataModelParamsPage", name = "计算模型详细信息分页查询", paramStr = "map", description = "计算模型详细信息分页查询")
    public QueryResult<DpDataModelParams> queryDataModelParamsPage(Map<String, Object> map);

    /**
     * 计算模型详细信息<br/>
     * 批量入库
     *
     * @param dpDataModelDomainBean
     * @param paramsList
     */
    @ApiMethod(code = "dp.data.calculate.saveDataModelParamsBatch", name = "计算模型详细信息批量入库", paramStr = "dpDataModelDomainBean,paramsList", description = "计算模型详细信息批量入库")
    public void saveDataModelParamsBatch(DpDataModelDomainBean dpDataModelDomainBean, List<DpDataModelParamsDomainBean> paramsList) throws ApiException;

    /**
     * 计算模型详细信息<br/>
     * 新增
     *
     * @param dpDataModelParamsDomainBean
     */
    @ApiMethod(code = "dp.data.calculate.saveDataModelParamsTemp", name = "计算模型详细信息新增", paramStr = "dpDataModelParamsDomainBean", description = "")
    public void saveDataModelParamsTemp(DpDataModelParamsDomainBean dpDataModelParamsDomainBean) throws ApiException;

    /**
     * 计算模型详细信息状态更新
     *
     * @param dataModparamsId
     */
    @ApiMethod(code = "dp.data.calculate.updateDataModelParamsTempState", name = "计算模型详细信息状态更新", paramStr = "dataModparamsId,dataState,oldDataState", description = "")
    public void updateDataModelParamsTempState(Integer dataModparamsId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 计算模型详细信息修改
     *
     * @param dpDataModelParamsDomainBean
     */
    @ApiMethod(code = "dp.data.calculate.updateDataModelParamsTemp", name = "计算模型详细信息修改", paramStr = "dpDataModelParamsDomainBean", description = "")
    public void updateDataModelParamsTemp(DpDataModelParamsDomainBean dpDataModelParamsDomainBean) throws ApiException;

    /**
     * 根据ID获取计算模型详细信息
     *
     * @param dataModparamsId
     */
    @ApiMethod(code = "dp.data.calculate.getDataModelParamsTemp", name = "根据ID获取计算模型详细信息", paramStr = "dataModparamsId", description = "")
    public DpDataModelParams getDataModelParamsTemp(Integer dataModparamsId);

    /**
     * 根据CODE获取计算模型详细信息
     *
     * @param dataModelCode
     */
    @ApiMethod(code = "dp.data.calculate.getDataModelParamsTempByPcode", name = "根据CODE获取计算模型详细信息", paramStr = "dataModelCode", description = "")
    public List<DpDataModelParams> getDataModelParamsTempByPcode(String dataModelCode);

    /**
     * 根据ID删除计算模型详细信息
     *
     * @param dataModparamsId
     */
    @ApiMethod(code = "dp.data.calculate.deleteDataModelParamsTemp", name = "根据ID删除计算模型详细信息", paramStr = "dataModparamsId", description = "")
    public void deleteDataModelParamsTemp(Integer dataModparamsId) throws ApiException;

    /**
     * 计算模型详细信息分页查询
     *
     * @param map
     */
    @ApiMethod(code = "dp.data.calculate.queryDataModelParamsTempPage", name = "计算模型详细信息分页查询", paramStr = "map", description = "计算模型详细信息分页查询")
    public QueryResult<DpDataModelParams> queryDataModelParamsTempPage(Map<String, Object> map);

    /**
     * 计算模型详细信息<br/>
     * 批量入库
     *
     * @param dpDataModelDomainBean
     * @param paramsList
     */
    @ApiMethod(code = "dp.data.calculate.saveDataModelParamsTempBatch", name = "计算模型详细信息批量入库", paramStr = "dpDataModelDomainBean,paramsList", description = "计算模型详细信息批量入库")
    public void saveDataModelParamsTempBatch(DpDataModelDomainBean dpDataModelDomainBean, List<DpDataModelParamsDomainBean> paramsList) throws ApiException;
}
