/*
 * Declares the remote contract for CdCardp records, published as the cdCardpCardService API
 * service. It covers adding one or many records from CdCardpDomain input, changing a record's
 * dataState by id or by tenantCode plus cardpCode, editing a record, and fetching or deleting one
 * by id or by tenant and code. It also offers a paged query driven by a parameter map and two
 * parameterless state-refresh job entry points. Each state-change method receives both the new
 * dataState and an oldDataState value, and the Map variant adds a free-form map after them.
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

@ApiService(id = "cdCardpCardService", name = "卡密", description = "卡密服务")
public interface CdCardpCardService extends BaseService {

    /**
     * 保存卡密信息
     *
     * @param cdCardpDomain 入参
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdcardp.saveCardp", name = "卡密新增", paramStr = "cdCardpDomain", description = "卡密新增")
    String saveCardp(CdCardpDomain cdCardpDomain) throws ApiException;


    /**
     * 保存卡密信息
     *
     * @param cdCardpDomainList 入参
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdcardp.saveCardpBatch", name = "卡密批量新增", paramStr = "cdCardpDomainList", description = "卡密批量新增")
    String saveCardpBatch(List<CdCardpDomain> cdCardpDomainList) throws ApiException;


    /**
     * 根据卡密ID更新状态
     *
     * @param cardpId
     * @param dataState
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdcardp.updateCardpState", name = "卡密状态更新ID", paramStr = "cardpId,dataState,oldDataState", description = "卡密状态更新ID")
    void updateCardpState(Integer cardpId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 根据卡密编号更新状态
     *
     * @param tenantCode
     * @param cardpCode
     * @param dataState
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdcardp.updateCardpStateByCode", name = "卡密状态更新CODE", paramStr = "tenantCode,cardpCode,dataState,oldDataState", description = "卡密状态更新CODE")
    void updateCardpStateByCode(String tenantCode, String cardpCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 根据卡密编号更新状态
     *
     * @param tenantCode
     * @param cardpCode
     * @param dataState
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdcardp.updateCardpStateByCodeMap", name = "卡密状态更新CODE", paramStr = "tenantCode,cardpCode,dataState,oldDataState,map", description = "卡密状态更新CODE")
    void updateCardpStateByCodeMap(String tenantCode, String cardpCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 卡密基本信息修改接口
     *
     * @param cdCardpDomain
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdcardp.updateCardp", name = "卡密修改", paramStr = "cdCardpDomain", description = "卡密修改")
    void updateCardp(CdCardpDomain cdCardpDomain) throws ApiException;

    /**
     * 根据id获取卡密信息
     *
     * @param cardpId
     * @return CdCardp
     */
    @ApiMethod(code = "cd.cdcardp.getCardp", name = "根据ID获取卡密", paramStr = "cardpId", description = "根据ID获取卡密")
    CdCardp getCardp(Integer cardpId);

    /**
     * 根据id删除卡密信息
     *
     * @param cardpId
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdcardp.deleteCardp", name = "根据ID删除卡密", paramStr = "cardpId", description = "根据ID删除卡密")
    void deleteCardp(Integer cardpId) throws ApiException;

    /**
     * 分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "cd.cdcardp.queryCardpPage", name = "卡密分页查询", paramStr = "map", description = "卡密分页查询")
    QueryResult<CdCardp> queryCardpPage(Map<String, Object> map);


    /**
     * 根据code获取卡密信息
     *
     * @param tenantCode
     * @return CdCardp
     */
    @ApiMethod(code = "cd.cdcardp.getCardpByCode", name = "根据code获取卡密", paramStr = "tenantCode,cardpCode", description = "根据code获取卡密")
    CdCardp getCardpByCode(String tenantCode, String cardpCode) throws ApiException;


    /**
     * 根据code删除卡密信息
     *
     * @param tenantCode
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdcardp.deleteCardpByCode", name = "根据code删除卡密", paramStr = "tenantCode,cardpCode", description = "根据code删除卡密")
    void deleteCardpByCode(String tenantCode, String cardpCode) throws ApiException;


    /**
     * 定时刷新卡券状态
     *
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdcardp.updateCardpStateJob", name = "刷新卡券状态定时任务", paramStr = "", description = "刷新卡券状态定时任务")
    void updateCardpStateJob() throws ApiException;

    /**
     * 定时刷新卡券状态--不修改作废状态
     *
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdcardp.updateCardpStateJobNotUpdateCancelState", name = "刷新卡券状态定时任务不修改作废", paramStr = "", description = "刷新卡券状态定时任务不修改作废")
    void updateCardpStateJobNotUpdateCancelState() throws ApiException;


}
