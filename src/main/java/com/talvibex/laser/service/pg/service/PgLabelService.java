package com.talvibex.laser.service.pg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.domain.PgLabelDomain;
import com.talvibex.laser.service.pg.model.PgLabel;

import java.util.List;
import java.util.Map;

/**
 *
 * 功能：选品标签
 * 
 */
@ApiService(id="pgLabelService",name="选品标签",description="选品标签服务")
public interface PgLabelService  extends BaseService {

    /**
     * 选品标签新增
     * @param pgLabelDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgLabel.saveLabel", name = "选品标签新增", paramStr = "pgLabelDomain", description = "选品标签新增")
    String saveLabel(PgLabelDomain pgLabelDomain) throws ApiException;

    /**
     * 选品标签批量新增
     * @param pgLabelDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgLabel.saveLabelBatch", name = "选品标签批量新增", paramStr = "pgLabelDomainList", description = "选品标签批量新增")
    String saveLabelBatch(List<PgLabelDomain> pgLabelDomainList )throws ApiException;

    /**
     * 选品标签状态更新ID
     * @param labelId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgLabel.updateLabelState", name = "选品标签状态更新ID", paramStr = "labelId,dataState,oldDataState,map", description = "选品标签状态更新ID")
    void updateLabelState(Integer labelId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 选品标签状态更新CODE
     * @param tenantCode
     * @param labelCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgLabel.updateLabelStateByCode", name = "选品标签状态更新CODE", paramStr = "tenantCode,labelCode,dataState,oldDataState,map", description = "选品标签状态更新CODE")
    void updateLabelStateByCode(String tenantCode, String labelCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException;

    /**
     * 选品标签修改
     * @param pgLabelDomain
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgLabel.updateLabel", name = "选品标签修改", paramStr = "pgLabelDomain", description = "选品标签修改")
    void updateLabel(PgLabelDomain pgLabelDomain) throws ApiException;

    /**
     * 根据ID获取选品标签
     * @param labelId
     * @return PgLabel
     */
    @ApiMethod(code = "pg.pgLabel.getLabel", name = "根据ID获取选品标签", paramStr = "labelId", description = "根据ID获取选品标签")
    PgLabel getLabel(Integer labelId);

    /**
     * 根据ID删除选品标签
     * @param labelId
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgLabel.deleteLabel", name = "根据ID删除选品标签", paramStr = "labelId", description = "根据ID删除选品标签")
    void deleteLabel(Integer labelId) throws ApiException;

    /**
     * 选品标签分页查询
     * @param map
     * @return QueryResult<PgLabel>
     */
    @ApiMethod(code = "pg.pgLabel.queryLabelPage", name = "选品标签分页查询", paramStr = "map", description = "选品标签分页查询")
    QueryResult<PgLabel> queryLabelPage(Map<String, Object> map);

    /**
     * 根据code获取选品标签
     * @param tenantCode
     * @param labelCode
     * @return PgLabel
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgLabel.getLabelByCode", name = "根据code获取选品标签", paramStr = "tenantCode,labelCode", description = "根据code获取选品标签")
    PgLabel getLabelByCode(String tenantCode, String labelCode) throws ApiException;


    /**
     * 根据code删除选品标签
     * @param tenantCode
     * @param labelCode
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgLabel.deleteLabelByCode", name = "根据code删除选品标签", paramStr = "tenantCode,labelCode", description = "根据code删除选品标签")
    void deleteLabelByCode(String tenantCode, String labelCode) throws ApiException;


    /**
     * 选品标签分页查询
     * @param paramMap
     * @return List<PgLabelDomain>
     */
    @ApiMethod(code = "pg.pgLabel.queryLabelList", name = "选品标签分页查询", paramStr = "map", description = "选品标签分页查询")
    List<PgLabelDomain> queryLabelList(Map<String, Object> paramMap);

    /**
     * 加载数据到缓存
     * @param paramMap
     */
    @ApiMethod(code = "pg.pgLabel.queryLabelLoadCache", name = "加载数据到缓存", paramStr = "map", description = "加载数据到缓存")
    void queryLabelLoadCache(Map<String, Object> paramMap);


    /**
     * 选品标签修改
     * @param pgLabelDomain
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgLabel.updateLabelBySku", name = "选品标签修改", paramStr = "pgLabelDomain", description = "选品标签修改")
    void updateLabelBySku(PgLabelDomain pgLabelDomain) throws ApiException;


    /**
     * 选品京东价批量更新
     * @param pgLabelDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgLabel.updateJdPriceBatch", name = "选品京东价批量更新", paramStr = "pgLabelDomainList", description = "选品京东价批量更新")
    String updateJdPriceBatch(List<PgLabelDomain> pgLabelDomainList)throws ApiException;


    /**
     * 选品标签批量修改
     * @param pgLabelDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgLabel.updateLabelBatch", name = "选品标签批量修改", paramStr = "pgLabelDomainList", description = "选品标签批量修改")
    String updateLabelBatch(List<PgLabelDomain> pgLabelDomainList)throws ApiException;


    /**
     * 选品标签查询
     * @param paramMap
     * @return List<PgLabel>
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgLabel.queryLabelModelPage", name = "选品标签查询", paramStr = "map", description = "选品标签查询")
    List<PgLabel> queryLabelModelPage(Map<String, Object> paramMap) throws ApiException;


    /**
     * 选品标签批量删除
     * @param idList
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgLabel.deleteLabels", name = "选品标签批量删除", paramStr = "labelIdList", description = "选品标签批量删除")
    void deleteLabels(List<Integer> idList) throws ApiException;


    /**
     * 选品标签批量保存
     * @param  pgLabelList
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgLabel.saveLabelBatchModel", name = "选品标签批量保存", paramStr = "pgLabelList", description = "选品标签批量保存")
    void saveLabelBatchModel(List<PgLabel> pgLabelList) throws ApiException;

    /**
     * 选品标签批量修改
     * @param pgLabelList
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgLabel.updateLabelBatchForPrice", name = "选品标签批量修改", paramStr = "pgLabelList", description = "选品标签批量修改")
    void updateLabelBatchForPrice(List<PgLabel> pgLabelList)  throws ApiException ;
}
