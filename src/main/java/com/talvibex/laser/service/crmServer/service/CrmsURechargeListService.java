package com.talvibex.laser.service.crmServer.service;

import com.talvibex.laser.service.crmServer.domain.CrmsURechargeListDomain;
import com.talvibex.laser.service.crmServer.model.CrmsURechargeList;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 用户借货额度流水接口
 *
 */
@ApiService(id = "crmsURechargeListService", name = "用户借货额度流水", description = "用户借货额度流水服务")
public interface CrmsURechargeListService extends BaseService {

    /**
     * 用户借货额度流水新增
     *
     * @param crmsURechargeListDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "crms.urechargelist.saveURechargeList", name = "用户借货额度流水新增", paramStr = "crmsURechargeListDomain", description = "用户借货额度流水新增")
    String saveURechargeList(CrmsURechargeListDomain crmsURechargeListDomain) throws ApiException;

    /**
     * 用户借货额度流水批量新增
     *
     * @param crmsURechargeListDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "crms.urechargelist.saveURechargeListBatch", name = "用户借货额度流水批量新增", paramStr = "crmsURechargeListDomainList", description = "用户借货额度流水批量新增")
    String saveURechargeListBatch(List<CrmsURechargeListDomain> crmsURechargeListDomainList) throws ApiException;

    /**
     * 用户借货额度流水状态更新ID
     *
     * @param urechargelistId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "crms.urechargelist.updateURechargeListState", name = "用户借货额度流水状态更新ID", paramStr = "urechargelistId,dataState,oldDataState,map", description = "用户借货额度流水状态更新ID")
    void updateURechargeListState(Integer urechargelistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 用户借货额度流水状态更新CODE
     *
     * @param tenantCode
     * @param urechargelistCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "crms.urechargelist.updateURechargeListStateByCode", name = "用户借货额度流水状态更新CODE", paramStr = "tenantCode,urechargelistCode,dataState,oldDataState,map", description = "用户借货额度流水状态更新CODE")
    void updateURechargeListStateByCode(String tenantCode, String urechargelistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 用户借货额度流水修改
     *
     * @param crmsURechargeListDomain
     * @throws ApiException
     */
    @ApiMethod(code = "crms.urechargelist.updateURechargeList", name = "用户借货额度流水修改", paramStr = "crmsURechargeListDomain", description = "用户借货额度流水修改")
    void updateURechargeList(CrmsURechargeListDomain crmsURechargeListDomain) throws ApiException;

    /**
     * 根据ID获取用户借货额度流水
     *
     * @param urechargelistId
     * @return
     */
    @ApiMethod(code = "crms.urechargelist.getURechargeList", name = "根据ID获取用户借货额度流水", paramStr = "urechargelistId", description = "根据ID获取用户借货额度流水")
    CrmsURechargeList getURechargeList(Integer urechargelistId);

    /**
     * 根据ID删除用户借货额度流水
     *
     * @param urechargelistId
     * @throws ApiException
     */
    @ApiMethod(code = "crms.urechargelist.deleteURechargeList", name = "根据ID删除用户借货额度流水", paramStr = "urechargelistId", description = "根据ID删除用户借货额度流水")
    void deleteURechargeList(Integer urechargelistId) throws ApiException;

    /**
     * 用户借货额度流水分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "crms.urechargelist.queryURechargeListPage", name = "用户借货额度流水分页查询", paramStr = "map", description = "用户借货额度流水分页查询")
    QueryResult<CrmsURechargeList> queryURechargeListPage(Map<String, Object> map);

    /**
     * 根据code获取用户借货额度流水
     *
     * @param tenantCode
     * @param urechargelistCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "crms.urechargelist.getURechargeListByCode", name = "根据code获取用户借货额度流水", paramStr = "tenantCode,urechargelistCode", description = "根据code获取用户借货额度流水")
    CrmsURechargeList getURechargeListByCode(String tenantCode, String urechargelistCode) throws ApiException;

    /**
     * 根据code删除用户借货额度流水
     *
     * @param tenantCode
     * @param urechargelistCode
     * @throws ApiException
     */
    @ApiMethod(code = "crms.urechargelist.deleteURechargeListByCode", name = "根据code删除用户借货额度流水", paramStr = "tenantCode,urechargelistCode", description = "根据code删除用户借货额度流水")
    void deleteURechargeListByCode(String tenantCode, String urechargelistCode) throws ApiException;

}
