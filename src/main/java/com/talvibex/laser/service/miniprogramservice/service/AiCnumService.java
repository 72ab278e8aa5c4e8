package com.talvibex.laser.service.miniprogramservice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.miniprogramservice.domain.AiCnumDomain;
import com.talvibex.laser.service.miniprogramservice.model.AiCnum;

import java.util.List;
import java.util.Map;

/**
 * 应用表灰度服务类
 *
 */
@ApiService(id = "aiCnumService", name = "应用表灰度", description = "应用表灰度服务")
public interface AiCnumService extends BaseService {

    /**
      * 应用表灰度新增
      * @param aiCnumDomain
      * @throws ApiException
      */
    @ApiMethod(code = "ai.applet.saveAiCnum", name = "应用表灰度新增", paramStr = "aiCnumDomain", description = "应用表灰度新增")
    String saveAiCnum(AiCnumDomain aiCnumDomain) throws ApiException;

    /**
      * 应用表灰度批量新增
      * @param aiCnumDomainList
      * @throws ApiException
      */
    @ApiMethod(code = "ai.applet.saveAiCnumBatch", name = "应用表灰度批量新增", paramStr = "aiCnumDomainList", description = "应用表灰度批量新增")
    String saveAiCnumBatch(List<AiCnumDomain> aiCnumDomainList) throws ApiException;

    /**
     * 应用表灰度状态更新ID
     * @param cnumId,dataState,oldDataState,map
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.updateAiCnumState", name = "应用表灰度状态更新ID", paramStr = "cnumId,dataState,oldDataState,map", description = "应用表灰度状态更新ID")
    void updateAiCnumState(Integer cnumId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 应用表灰度状态更新CODE
     * @param tenantCode,cnumCode,dataState,oldDataState,map
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.updateAiCnumStateByCode", name = "应用表灰度状态更新CODE", paramStr = "tenantCode,cnumCode,dataState,oldDataState,map", description = "应用表灰度状态更新CODE")
    void updateAiCnumStateByCode(String tenantCode,String cnumCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
      * 应用表灰度修改
      * @param aiCnumDomain
      * @throws ApiException
      */
    @ApiMethod(code = "ai.applet.updateAiCnum", name = "应用表灰度修改", paramStr = "aiCnumDomain", description = "应用表灰度修改")
    void updateAiCnum(AiCnumDomain aiCnumDomain) throws ApiException;

    /**
      * 根据ID获取应用表灰度
      * @param cnumId
      * @return
      */
    @ApiMethod(code = "ai.applet.getAiCnum", name = "根据ID获取应用表灰度", paramStr = "cnumId", description = "根据ID获取应用表灰度")
    AiCnum getAiCnum(Integer cnumId);

    /**
      * 根据ID删除应用表灰度
      * @param cnumId
      */
    @ApiMethod(code = "ai.applet.deleteAiCnum", name = "根据ID删除应用表灰度", paramStr = "cnumId", description = "根据ID删除应用表灰度")
    void deleteAiCnum(Integer cnumId) throws ApiException;

    /**
  	 * 应用表灰度分页查询
  	 * @param paramMap
  	 * @return QueryResult<AiCnum>
  	 */
    @ApiMethod(code = "ai.applet.queryAiCnumPage", name = "应用表灰度分页查询", paramStr = "map", description = "应用表灰度分页查询")
    QueryResult<AiCnum> queryAiCnumPage(Map<String, Object> paramMap);

    /**
     * 根据code获取应用表灰度
     * @param tenantCode,cnumCode
     * @return
     */
    @ApiMethod(code = "ai.applet.getAiCnumByCode", name = "根据code获取应用表灰度", paramStr = "tenantCode,cnumCode", description = "根据code获取应用表灰度")
    AiCnum getAiCnumByCode(String tenantCode,String cnumCode)throws ApiException;

    /**
     * 根据code删除应用表灰度
     * @param tenantCode,cnumCode
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.deleteAiCnumByCode", name = "根据code删除应用表灰度", paramStr = "tenantCode,cnumCode", description = "根据code删除应用表灰度")
    void deleteAiCnumByCode(String tenantCode,String cnumCode)throws ApiException;

}
