package com.talvibex.laser.service.producestaticfile.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.producestaticfile.domain.PfsHtmldataConfDomain;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmldataConf;

import java.util.List;
import java.util.Map;

/**
 *
 *  接口
 * @description: 数据源指定数据配置接口
 *
 */
@ApiService(id="pfsHtmldataConfService",name="数据源指定数据配置",description="数据源指定数据配置服务")
public interface PfsHtmldataConfService extends BaseService {


    /**
     *
     * @description: 数据源指定数据配置新增
     *
     */
    @ApiMethod(code = "pfs.htmldataConf.saveHtmldataConf", name = "数据源指定数据配置新增", paramStr = "pfsHtmldataConfDomain", description = "数据源指定数据配置新增")
    String saveHtmldataConf(PfsHtmldataConfDomain pfsHtmldataConfDomain) throws ApiException;

    /**
     *
     * @description: 数据源指定数据配置批量新增
     *
     */
    @ApiMethod(code = "pfs.htmldataConf.saveHtmldataConfBatch", name = "数据源指定数据配置批量新增", paramStr = "pfsHtmldataConfDomainList", description = "数据源指定数据配置批量新增")
    String saveHtmldataConfBatch(List<PfsHtmldataConfDomain> pfsHtmldataConfDomainList) throws ApiException;

    /**
     *
     * @description: 数据源指定数据配置状态更新
     *
     */
    @ApiMethod(code = "pfs.htmldataConf.updateHtmldataConfState", name = "数据源指定数据配置状态更新ID", paramStr = "htmldataConfId,dataState,oldDataState", description = "数据源指定数据配置状态更新ID")
    void updateHtmldataConfState(Integer htmldataConfId, Integer dataState, Integer oldDataState) throws ApiException;
    /**
     *
     * @description: 数据源指定数据配置状态更新
     *
     */
    @ApiMethod(code = "pfs.htmldataConf.updateHtmldataConfStateByCode", name = "数据源指定数据配置状态更新CODE", paramStr = "tenantCode,htmldataConfCode,dataState,oldDataState", description = "数据源指定数据配置状态更新CODE")
    void updateHtmldataConfStateByCode(String tenantCode, String htmldataConfCode, Integer dataState, Integer oldDataState) throws ApiException;
    /**
     *
     * @description: 数据源指定数据配置修改
     *
     */
    @ApiMethod(code = "pfs.htmldataConf.updateHtmldataConf", name = "数据源指定数据配置修改", paramStr = "pfsHtmldataConfDomain", description = "数据源指定数据配置修改")
    void updateHtmldataConf(PfsHtmldataConfDomain pfsHtmldataConfDomain) throws ApiException;

    /**
     *
     * @description: 通过ID查找实体
     *
     */
    @ApiMethod(code = "pfs.htmldataConf.getHtmldataConf", name = "根据ID获取数据源指定数据配置", paramStr = "htmldataConfId", description = "根据ID获取数据源指定数据配置")
    PfsHtmldataConf getHtmldataConf(Integer htmldataConfId);


    /**
     *
     * @description: 通过ID删除实体
     *
     */
    @ApiMethod(code = "pfs.htmldataConf.deleteHtmldataConf", name = "根据ID删除数据源指定数据配置", paramStr = "htmldataConfId", description = "根据ID删除数据源指定数据配置")
    void deleteHtmldataConf(Integer htmldataConfId) throws ApiException;

    /**
     *
     * @description: 查找实体分页
     *
     */
    @ApiMethod(code = "pfs.htmldataConf.queryHtmldataConfPage", name = "数据源指定数据配置分页查询", paramStr = "map", description = "数据源指定数据配置分页查询")
    public QueryResult<PfsHtmldataConf> queryHtmldataConfPage(Map<String, Object> param);


    /**
     * 通过Code 查找实体
     *
     */
    @ApiMethod(code = "pfs.htmldataConf.getHtmldataConfByCode", name = "根据code获取数据源指定数据配置", paramStr = "tenantCode,htmldataConfCode", description = "根据code获取数据源指定数据配置")
    PfsHtmldataConf getHtmldataConfByCode(String tenantCode, String htmldataConfCode) throws ApiException;


    /**
     *
     * @description: 通过Code 删除实体
     *
     */
    @ApiMethod(code = "pfs.htmldataConf.deleteHtmldataConfByCode", name = "根据code删除数据源指定数据配置", paramStr = "tenantCode,htmldataConfCode", description = "根据code删除数据源指定数据配置")
    void deleteHtmldataConfByCode(String tenantCode, String htmldataConfCode) throws ApiException;


    /**
     *
     * @description: 数据源指定数据配置查询
     *
     */
    @ApiMethod(code = "pfs.htmldataConf.queryHtmldataConf", name = "数据源指定数据配置查询", paramStr = "map", description = "数据源指定数据配置查询")
    List<PfsHtmldataConf> queryHtmldataConf(Map<String, Object> map);
}
