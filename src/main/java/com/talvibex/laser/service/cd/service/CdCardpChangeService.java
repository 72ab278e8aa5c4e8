/*
 * Declares the remote contract for card-key change records (卡密变更流水): creating one or a batch,
 * switching data state, editing, fetching, deleting and paging through them. @ApiMethod binds each
 * method to a code under the prefix cd.cdcardpchange., with paramStr naming the arguments in
 * parameter order. A record is addressed either by the Integer cardpChangeId or by tenantCode
 * followed by cardpChangeCode. Both state updates send a new dataState together with an
 * oldDataState. The single and batch saves each return a String, while updates and deletes return
 * nothing.
 */
package com.talvibex.laser.service.cd.service;

import com.talvibex.laser.service.cd.domain.CdCardpChangeDomain;
import com.talvibex.laser.service.cd.model.CdCardpChange;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Registers the interface under service id cdCardpChangeService, named as the card key change log
 * service. Lookups by ID or by code return the CdCardpChange model, while writes take
 * CdCardpChangeDomain objects, so callers build a domain object to change data and receive model
 * objects back. Only getCardpChange and queryCardpChangePage leave ApiException out of their
 * signatures; the other eight methods declare it. queryCardpChangePage accepts an untyped Map of
 * criteria and wraps its results in a QueryResult.
 */
@ApiService(id = "cdCardpChangeService", name = "卡密变更流水", description = "卡密变更流水服务")
public interface CdCardpChangeService extends BaseService {
    
    /**
     * 卡密变更流水新增
     * @param cdCardpChangeDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdcardpchange.saveCardpChange", name = "卡密变更流水新增", paramStr = "cdCardpChangeDomain", description = "卡密变更流水新增")
    public String saveCardpChange(CdCardpChangeDomain cdCardpChangeDomain) throws ApiException;
     /**
     * 卡密变更流水批量新增
     * @param cdCardpChangeDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdcardpchange.saveCardpChangeBatch", name = "卡密变更流水批量新增", paramStr = "cdCardpChangeDomainList", description = "卡密变更流水批量新增")
    public String saveCardpChangeBatch(List<CdCardpChangeDomain> cdCardpChangeDomainList) throws ApiException;

     /**
     * 卡密变更流水状态更新ID
     * @param cardpChangeId,dataState,oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdcardpchange.updateCardpChangeState", name = "卡密变更流水状态更新ID", paramStr = "cardpChangeId,dataState,oldDataState", description = "卡密变更流水状态更新ID")
    public void updateCardpChangeState(Integer cardpChangeId ,Integer dataState, Integer oldDataState) throws ApiException;
      /**
     * 卡密变更流水状态更新CODE
     * @param tenantCode,cardpChangeCode,dataState,oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdcardpchange.updateCardpChangeStateByCode", name = "卡密变更流水状态更新CODE", paramStr = "tenantCode,cardpChangeCode,dataState,oldDataState", description = "卡密变更流水状态更新CODE")
    public void updateCardpChangeStateByCode(String tenantCode, String cardpChangeCode,Integer dataState, Integer oldDataState) throws ApiException;
    /**
     * 卡密变更流水修改
     * @param cdCardpChangeDomain
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdcardpchange.updateCardpChange", name = "卡密变更流水修改", paramStr = "cdCardpChangeDomain", description = "卡密变更流水修改")
    public void updateCardpChange(CdCardpChangeDomain cdCardpChangeDomain) throws ApiException;

    /**
     * 根据卡密变更流水ID获取
     * @param cardpChangeId
     * @return
     */
    @ApiMethod(code = "cd.cdcardpchange.getCardpChange", name = "根据ID获取卡密变更流水", paramStr = "cardpChangeId", description = "根据ID获取卡密变更流水")
    public CdCardpChange getCardpChange(Integer cardpChangeId);

    /**
     * 根据ID删除卡密变更流水
     * @param cardpChangeId
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdcardpchange.deleteCardpChange", name = "根据ID删除卡密变更流水", paramStr = "cardpChangeId", description = "根据ID删除卡密变更流水")
    public void deleteCardpChange(Integer cardpChangeId) throws ApiException;


    /**
     * 卡密变更流水分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "cd.cdcardpchange.queryCardpChangePage", name = "卡密变更流水分页查询", paramStr = "map", description = "卡密变更流水分页查询")
    public QueryResult<CdCardpChange> queryCardpChangePage(Map<String, Object> map);

    /**
     * 根据code获取卡密变更流水
     * @param tenantCode,cardpChangeCode
     * @return
     */
    @ApiMethod(code = "cd.cdcardpchange.getCardpChangeByCode", name = "根据code获取卡密变更流水", paramStr = "tenantCode,cardpChangeCode", description = "根据code获取卡密变更流水")
    public CdCardpChange getCardpChangeByCode(String tenantCode,String cardpChangeCode) throws ApiException;

    /**
     * 根据code删除卡密变更流水
     * @param tenantCode,cardpChangeCode
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdcardpchange.deleteCardpChangeByCode", name = "根据code删除卡密变更流水", paramStr = "tenantCode,cardpChangeCode", description = "根据code删除卡密变更流水")
    public void deleteCardpChangeByCode(String tenantCode,String cardpChangeCode) throws ApiException;

}
