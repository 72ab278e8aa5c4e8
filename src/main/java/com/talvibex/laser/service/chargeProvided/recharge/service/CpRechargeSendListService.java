package com.talvibex.laser.service.chargeProvided.recharge.service;

import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeSendListBankDomain;
import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeSendListDomain;
import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSendList;
import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSendListBank;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 渠道信息推送流水明细接口
 */
@ApiService(id = "cpRechargeSendListService", name = "渠道信息推送流水明细", description = "渠道信息推送流水明细服务")
public interface CpRechargeSendListService extends BaseService {

    /**
     * 新增渠道信息推送流水明细数据
     */
    @ApiMethod(code = "cp.rechargeSendList.saverechargeSendList", name = "渠道信息推送流水明细新增", paramStr = "cpRechargeSendListDomain", description = "渠道信息推送流水明细新增")
    public String saverechargeSendList(CpRechargeSendListDomain cpRechargeSendListDomain) throws ApiException;

    /**
     * 批量新增渠道信息推送流水明细数据
     */
    @ApiMethod(code = "cp.rechargeSendList.saverechargeSendListBatch", name = "渠道信息推送流水明细批量新增", paramStr = "cpRechargeSendListDomainList", description = "渠道信息推送流水明细批量新增")
    public String saverechargeSendListBatch(List<CpRechargeSendListDomain> cpRechargeSendListDomainList) throws ApiException;



    /**
     * 批量新增渠道数据发送明细
     * @param cpRechargeSendListDomainList
     * @return cpRechargeSendListList
     * @throws ApiException
     */
    @ApiMethod(code = "cp.rechargeSendList.saverechargeSendListsBatch", name = "渠道数据发送明细批量新增", paramStr = "cpRechargeSendListDomainList", description = "渠道数据发送明细批量新增")
    public List<CpRechargeSendList> saveChannelsendlistsBatch(List<CpRechargeSendListDomain> cpRechargeSendListDomainList) throws ApiException;

    /**
     * 更新渠道信息推送流水明细状态
     */
    @ApiMethod(code = "cp.rechargeSendList.updaterechargeSendListState", name = "渠道信息推送流水明细状态更新ID", paramStr = "channelsendlistId,dataState,oldDataState,map", description = "渠道信息推送流水明细状态更新ID")
    public void updaterechargeSendListState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 更新渠道信息推送流水明细状态
     */
    @ApiMethod(code = "cp.rechargeSendList.updaterechargeSendListStateByCode", name = "渠道信息推送流水明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道信息推送流水明细状态更新CODE")
    public void updaterechargeSendListStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException;

    /**
     * 修改渠道信息推送流水明细
     */
    @ApiMethod(code = "cp.rechargeSendList.updaterechargeSendList", name = "渠道信息推送流水明细修改", paramStr = "cpRechargeSendListDomain", description = "渠道信息推送流水明细修改")
    public void updaterechargeSendList(CpRechargeSendListDomain cpRechargeSendListDomain) throws ApiException;

    /**
     * 根据ID获取渠道信息推送流水明细
     */
    @ApiMethod(code = "cp.rechargeSendList.getrechargeSendList", name = "根据ID获取渠道信息推送流水明细", paramStr = "channelsendlistId", description = "根据ID获取渠道信息推送流水明细")
    public CpRechargeSendList getrechargeSendList(Integer channelsendlistId);

    /**
     * 根据ID删除渠道信息推送流水明细
     */
    @ApiMethod(code = "cp.rechargeSendList.deleterechargeSendList", name = "根据ID删除渠道信息推送流水明细", paramStr = "channelsendlistId", description = "根据ID删除渠道信息推送流水明细")
    public void deleterechargeSendList(Integer channelsendlistId) throws ApiException;

    /**
     * 分页查询渠道信息推送流水明细
     */
    @ApiMethod(code = "cp.rechargeSendList.queryrechargeSendListPage", name = "渠道信息推送流水明细分页查询", paramStr = "map", description = "渠道信息推送流水明细分页查询")
    public QueryResult<CpRechargeSendList> queryrechargeSendListPage(Map<String, Object> paramMap);

    /**
     * 渠道信息推送流水明细根据code获取数据对象
     *
     * @param tenantCode
     * @param channelsendlistCode
     */
    @ApiMethod(code = "cp.rechargeSendList.getrechargeSendListByCode", name = "根据code获取渠道信息推送流水明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道信息推送流水明细")
    public CpRechargeSendList getrechargeSendListByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    /**
     * 渠道信息推送流水明细通过code删除数据对象
     *
     * @param tenantCode
     * @param channelsendlistCode
     */
    @ApiMethod(code = "cp.rechargeSendList.deleterechargeSendListByCode", name = "根据code删除渠道信息推送流水明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道信息推送流水明细")
    void deleterechargeSendListByCode(String tenantCode, String channelsendlistCode) throws ApiException;


    /**
     * 新增渠道信息推送流水明细数据
     */
    @ApiMethod(code = "cp.rechargeSendList.saveCpRechargeSendListBank", name = "渠道信息推送流水明细新增", paramStr = "cpRechargeSendListBankDomain", description = "渠道信息推送流水明细新增")
    public String saveCpRechargeSendListBank(CpRechargeSendListBankDomain cpRechargeSendListBankDomain) throws ApiException;

    /**
     * 批量新增渠道信息推送流水明细数据
     */
    @ApiMethod(code = "cp.rechargeSendList.saveCpRechargeSendListBankBatch", name = "渠道信息推送流水明细批量新增", paramStr = "cpRechargeSendListBankDomainList", description = "渠道信息推送流水明细批量新增")
    public String saveCpRechargeSendListBankBatch(List<CpRechargeSendListBankDomain> cpRechargeSendListBankDomainList) throws ApiException;

    /**
     * 更新渠道信息推送流水明细状态
     */
    @ApiMethod(code = "cp.rechargeSendList.updateCpRechargeSendListBankState", name = "渠道信息推送流水明细状态更新ID", paramStr = "channelsendlistbakId,dataState,oldDataState,map", description = "渠道信息推送流水明细状态更新ID")
    public void updateCpRechargeSendListBankState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 更新渠道信息推送流水明细状态
     */
    @ApiMethod(code = "cp.rechargeSendList.updateCpRechargeSendListBankStateByCode", name = "渠道信息推送流水明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道信息推送流水明细状态更新CODE")
    public void updateCpRechargeSendListBankStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException;

    /**
     * 修改渠道信息推送流水明细
     */
    @ApiMethod(code = "cp.rechargeSendList.updateCpRechargeSendListBank", name = "渠道信息推送流水明细修改", paramStr = "cpRechargeSendListBankDomain", description = "渠道信息推送流水明细修改")
    public void updateCpRechargeSendListBank(CpRechargeSendListBankDomain cpRechargeSendListBankDomain) throws ApiException;

    /**
     * 根据ID获取渠道信息推送流水明细
     */
    @ApiMethod(code = "cp.rechargeSendList.getCpRechargeSendListBank", name = "根据ID获取渠道信息推送流水明细", paramStr = "channelsendlistbakId", description = "根据ID获取渠道信息推送流水明细")
    public CpRechargeSendListBank getCpRechargeSendListBank(Integer channelsendlistbakId);

    /**
     * 根据ID删除渠道信息推送流水明细
     */
    @ApiMethod(code = "cp.rechargeSendList.deleteCpRechargeSendListBank", name = "根据ID删除渠道信息推送流水明细", paramStr = "channelsendlistbakId", description = "根据ID删除渠道信息推送流水明细")
    public void deleteCpRechargeSendListBank(Integer channelsendlistbakId) throws ApiException;

    /**
     * 分页查询渠道信息推送流水明细
     */
    @ApiMethod(code = "cp.rechargeSendList.queryCpRechargeSendListBankPage", name = "渠道信息推送流水明细分页查询", paramStr = "map", description = "渠道信息推送流水明细分页查询")
    public QueryResult<CpRechargeSendListBank> queryCpRechargeSendListBankPage(Map<String, Object> paramMap);

    /**
     * 渠道信息推送流水明细根据code获取数据对象
     *
     * @param tenantCode
     * @param channelsendlistCode
     */
    @ApiMethod(code = "cp.rechargeSendList.getCpRechargeSendListBankByCode", name = "根据code获取渠道信息推送流水明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道信息推送流水明细")
    public CpRechargeSendListBank getCpRechargeSendListBankByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    /**
     * 渠道信息推送流水明细通过code删除数据对象
     *
     * @param tenantCode
     * @param channelsendlistCode
     */
    @ApiMethod(code = "cp.rechargeSendList.deleteCpRechargeSendListBankByCode", name = "根据code删除渠道信息推送流水明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道信息推送流水明细")
    void deleteCpRechargeSendListBankByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    /**
     * 推送渠道数据
     * @param cpRechargeSendList
     * @return 渠道数据流水明细code
     */
    @ApiMethod(code = "cp.channelsendlist.saveApiSendChannelsendlist", name ="推送数据" , paramStr = "cpRechargeSendList",description ="推送数据")
    public String saveApiSendChannelsendlist(CpRechargeSendList cpRechargeSendList) throws ApiException;

}
