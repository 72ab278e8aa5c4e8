/*
 * Declares the remote contract for card-key (卡密) records: creating one or a list, changing a
 * record's data state, editing, reading, deleting, paging through matches and running a
 * state-refresh job. Each method is bound by @ApiMethod to a code string under the shared prefix
 * cd.cdcardp., and paramStr names the arguments, comma-separated, in the same order as the Java
 * parameters. A single record is reached either by the Integer cardpId or by the pair tenantCode
 * then cardpCode, so a card code is always looked up together with its tenant. Both state updates
 * carry a new dataState alongside an oldDataState.
 */
package com.talvibex.laser.service.cd.service;

import com.talvibex.laser.service.cd.domain.CdCardpDomain;
import com.talvibex.laser.service.cd.model.CdCardp;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Registers the interface under the service id cdCardpCardService, with name and description
 * reading as card key and card key service. Only getCardp and queryCardpPage leave ApiException
 * out of their signatures; the other nine methods declare it, so callers of those must handle it.
 * updateCardpStateJob takes no arguments, which is why its paramStr names none. queryCardpPage
 * accepts an open Map of criteria and returns a QueryResult of CdCardp rather than a plain list.
 */
@ApiService(id = "cdCardpCardService", name = "卡密", description = "卡密服务")
public interface CdCardpCardService extends BaseService {
    
    /**
     * 卡密新增
     * @param cdCardpDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdcardp.saveCardp", name = "卡密新增", paramStr = "cdCardpDomain", description = "卡密新增")
    public String saveCardp(CdCardpDomain cdCardpDomain) throws ApiException;
     /**
     * 卡密批量新增
     * @param cdCardpDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdcardp.saveCardpBatch", name = "卡密批量新增", paramStr = "cdCardpDomainList", description = "卡密批量新增")
    public String saveCardpBatch(List<CdCardpDomain> cdCardpDomainList) throws ApiException;

     /**
     * 卡密状态更新ID
     * @param cardpId,dataState,oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdcardp.updateCardpState", name = "卡密状态更新ID", paramStr = "cardpId,dataState,oldDataState", description = "卡密状态更新ID")
    public void updateCardpState(Integer cardpId ,Integer dataState, Integer oldDataState) throws ApiException;
      /**
     * 卡密状态更新CODE
     * @param tenantCode,cardpCode,dataState,oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdcardp.updateCardpStateByCode", name = "卡密状态更新CODE", paramStr = "tenantCode,cardpCode,dataState,oldDataState", description = "卡密状态更新CODE")
    public void updateCardpStateByCode(String tenantCode, String cardpCode,Integer dataState, Integer oldDataState) throws ApiException;
    /**
     * 卡密修改
     * @param cdCardpDomain
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdcardp.updateCardp", name = "卡密修改", paramStr = "cdCardpDomain", description = "卡密修改")
    public void updateCardp(CdCardpDomain cdCardpDomain) throws ApiException;

    /**
     * 根据卡密ID获取
     * @param cardpId
     * @return
     */
    @ApiMethod(code = "cd.cdcardp.getCardp", name = "根据ID获取卡密", paramStr = "cardpId", description = "根据ID获取卡密")
    public CdCardp getCardp(Integer cardpId);

    /**
     * 根据ID删除卡密
     * @param cardpId
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdcardp.deleteCardp", name = "根据ID删除卡密", paramStr = "cardpId", description = "根据ID删除卡密")
    public void deleteCardp(Integer cardpId) throws ApiException;


    /**
     * 卡密分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "cd.cdcardp.queryCardpPage", name = "卡密分页查询", paramStr = "map",
            description = "卡密分页查询")
    public QueryResult<CdCardp> queryCardpPage(Map<String, Object> map);

    /**
     * 根据code获取卡密
     * @param tenantCode,cardpCode
     * @return
     */
    @ApiMethod(code = "cd.cdcardp.getCardpByCode", name = "根据code获取卡密", paramStr = "tenantCode,cardpCode", description = "根据code获取卡密")
    public CdCardp getCardpByCode(String tenantCode,String cardpCode) throws ApiException;

    /**
     * 根据code删除卡密
     * @param tenantCode,cardpCode
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdcardp.deleteCardpByCode", name = "根据code删除卡密", paramStr = "tenantCode,cardpCode", description = "根据code删除卡密")
    public void deleteCardpByCode(String tenantCode,String cardpCode) throws ApiException;

    /**
     * 刷新卡券状态定时任务
     * */
    @ApiMethod(code = "cd.cdcardp.updateCardpStateJob", name = "刷新卡券状态定时任务", paramStr = "", description = "刷新卡券状态定时任务")
    public void updateCardpStateJob() throws ApiException;



}
