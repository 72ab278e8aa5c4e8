package com.talvibex.laser.service.estate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.domain.EstPublicPoolRptDomain;
import com.talvibex.laser.service.estate.model.EstPublicPoolRpt;

import java.util.Map;

/**
 * 公共客户池报备服务类
 *
 */
@ApiService(id = "estPublicPoolRptService", name = "公共客户池报备", description = "公共客户池")
public interface EstPublicPoolRptService extends BaseService {

    /**
     *	添加
     * @param estPublicPoolRptDomain
     */
	@ApiMethod(code = "est.estate.savePublicPoolRpt", name = "公共客户池报备新增", paramStr = "estPublicPoolRptDomain", description = "")
    void savePublicPoolRpt(EstPublicPoolRptDomain estPublicPoolRptDomain) throws ApiException;

    /**
     *	更新状态
     */
    @ApiMethod(code = "est.estate.updatePublicPoolRptState", name = "公共客户池报备状态更新", paramStr = "publicPoolRptId,dataState,oldDataState", description = "")
    void updatePublicPoolRptState(Integer publicPoolRptId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     *	编辑
     * @param estPublicPoolRptDomain
     */
    @ApiMethod(code = "est.estate.updatePublicPoolRpt", name = "公共客户池报备修改", paramStr = "estPublicPoolRptDomain", description = "")
    void updatePublicPoolRpt(EstPublicPoolRptDomain estPublicPoolRptDomain) throws ApiException;

    /**
     *	获取详情
     */
    @ApiMethod(code = "est.estate.getPublicPoolRpt", name = "根据ID获取公共客户池报备", paramStr = "publicPoolRptId", description = "")
    EstPublicPoolRpt getPublicPoolRpt(Integer publicPoolRptId);

    /**
     *	删除
     * @param publicPoolRptId
     */
    @ApiMethod(code = "est.estate.deletePublicPoolRpt", name = "根据ID删除公共客户池报备", paramStr = "publicPoolRptId", description = "")
    void deletePublicPoolRpt(Integer publicPoolRptId) throws ApiException;

    /**
     *	分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "est.estate.queryPublicPoolRptPage", name = "公共客户池报备分页查询", paramStr = "map", description = "公共客户池报备分页查询")
    QueryResult<EstPublicPoolRpt> queryPublicPoolRptPage(Map<String, Object> map);

    /**
     *	获取详情
     * @param map
     * @return
     */
    @ApiMethod(code = "est.estate.getPublicPoolRptByCode", name = "根据code获取公共客户池报备", paramStr = "map", description = "根据code获取公共客户池报备")
    EstPublicPoolRpt getPublicPoolRptByCode(Map<String, Object> map);

    /**
     *	删除
     * @param map
     */
    @ApiMethod(code = "est.estate.delPublicPoolRptByCode", name = "根据code删除公共客户池报备", paramStr = "map", description = "根据code删除公共客户池报备")
    void delPublicPoolRptByCode(Map<String, Object> map);
    
    
    /**
     *	根据用户查询报备客户
     * @param map
     * @return
     */
    @ApiMethod(code = "est.estate.queryPublicPoolRptByOpPage", name = "根据用户查询公共客户", paramStr = "map", description = "根据用户查询公共客户")
    QueryResult<EstPublicPoolRpt> queryPublicPoolRptByOpPage(Map<String, Object> map);

}
