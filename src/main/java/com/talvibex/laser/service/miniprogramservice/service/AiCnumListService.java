package com.talvibex.laser.service.miniprogramservice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.miniprogramservice.domain.AiCnumListDomain;
import com.talvibex.laser.service.miniprogramservice.model.AiCnumList;

import java.util.List;
import java.util.Map;

/**
 * 应用加急额度流水服务类
 *
 */
@ApiService(id = "aiCnumListService", name = "应用加急额度流水", description = "应用加急额度流水服务")
public interface AiCnumListService extends BaseService {

    /**
      * 应用加急额度流水新增
      * @param aiCnumListDomain
      * @throws ApiException
      */
    @ApiMethod(code = "ai.applet.saveAiCnumList", name = "应用加急额度流水新增", paramStr = "aiCnumListDomain", description = "应用加急额度流水新增")
    String saveAiCnumList(AiCnumListDomain aiCnumListDomain) throws ApiException;

    /**
      * 应用加急额度流水批量新增
      * @param aiCnumListDomainList
      * @throws ApiException
      */
    @ApiMethod(code = "ai.applet.saveAiCnumListBatch", name = "应用加急额度流水批量新增", paramStr = "aiCnumListDomainList", description = "应用加急额度流水批量新增")
    String saveAiCnumListBatch(List<AiCnumListDomain> aiCnumListDomainList) throws ApiException;

    /**
     * 应用加急额度流水状态更新ID
     * @param cnumListId,dataState,oldDataState,map
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.updateAiCnumListState", name = "应用加急额度流水状态更新ID", paramStr = "cnumListId,dataState,oldDataState,map", description = "应用加急额度流水状态更新ID")
    void updateAiCnumListState(Integer cnumListId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 应用加急额度流水状态更新CODE
     * @param tenantCode,cnumListCode,dataState,oldDataState,map
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.updateAiCnumListStateByCode", name = "应用加急额度流水状态更新CODE", paramStr = "tenantCode,cnumListCode,dataState,oldDataState,map", description = "应用加急额度流水状态更新CODE")
    void updateAiCnumListStateByCode(String tenantCode,String cnumListCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
      * 应用加急额度流水修改
      * @param aiCnumListDomain
      * @throws ApiException
      */
    @ApiMethod(code = "ai.applet.updateAiCnumList", name = "应用加急额度流水修改", paramStr = "aiCnumListDomain", description = "应用加急额度流水修改")
    void updateAiCnumList(AiCnumListDomain aiCnumListDomain) throws ApiException;

    /**
      * 根据ID获取应用加急额度流水
      * @param cnumListId
      * @return
      */
    @ApiMethod(code = "ai.applet.getAiCnumList", name = "根据ID获取应用加急额度流水", paramStr = "cnumListId", description = "根据ID获取应用加急额度流水")
    AiCnumList getAiCnumList(Integer cnumListId);

    /**
      * 根据ID删除应用加急额度流水
      * @param cnumListId
      */
    @ApiMethod(code = "ai.applet.deleteAiCnumList", name = "根据ID删除应用加急额度流水", paramStr = "cnumListId", description = "根据ID删除应用加急额度流水")
    void deleteAiCnumList(Integer cnumListId) throws ApiException;

    /**
  	 * 应用加急额度流水分页查询
  	 * @param paramMap
  	 * @return QueryResult<AiCnumList>
  	 */
    @ApiMethod(code = "ai.applet.queryAiCnumListPage", name = "应用加急额度流水分页查询", paramStr = "map", description = "应用加急额度流水分页查询")
    QueryResult<AiCnumList> queryAiCnumListPage(Map<String, Object> paramMap);

    /**
     * 根据code获取应用加急额度流水
     * @param tenantCode,cnumListCode
     * @return
     */
    @ApiMethod(code = "ai.applet.getAiCnumListByCode", name = "根据code获取应用加急额度流水", paramStr = "tenantCode,cnumListCode", description = "根据code获取应用加急额度流水")
    AiCnumList getAiCnumListByCode(String tenantCode,String cnumListCode)throws ApiException;

    /**
     * 根据code删除应用加急额度流水
     * @param tenantCode,cnumListCode
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.deleteAiCnumListByCode", name = "根据code删除应用加急额度流水", paramStr = "tenantCode,cnumListCode", description = "根据code删除应用加急额度流水")
    void deleteAiCnumListByCode(String tenantCode,String cnumListCode)throws ApiException;

}
