/*
 * Declares the remote contract for CdCardplist records, published as the cdCardplistService API
 * service. Besides single and batch saves, edits, and lookups or deletes by id or by tenantCode
 * with cardplistCode, it changes dataState by list id, list code or the parent cardpCode, and
 * changes stateType by id. It also deletes by cardpCode and runs paged map queries for plain
 * records, phone-bound records and CdCardplistData report rows. Tenant-wide loadCdTime and
 * loadCdUrl, distrbutionCard, updateCdTime and the single-record saveCdUrl complete it.
 */
package com.talvibex.laser.service.cd.service;

import com.talvibex.laser.service.cd.domain.CdCardplistData;
import com.talvibex.laser.service.cd.domain.CdCardplistDomain;
import com.talvibex.laser.service.cd.model.CdCardp;
import com.talvibex.laser.service.cd.model.CdCardplist;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * saveCdUrl is the method SendService.doStart reaches: doStart invokes code
 * cd.cdCardplist.saveCdUrl and puts the record, as JSON, under cdCardplist, the name this method's
 * paramStr declares. Changing either string here would no longer match what doStart sends. Each
 * dataState or stateType updater takes the new value and then the old one, in the order its
 * paramStr shows, for example cardplistId, stateType, oldStateType. Methods whose paramStr is just
 * map receive all their inputs through one Map<String, Object>.
 */
@ApiService(id = "cdCardplistService", name = "卡密列表", description = "卡密列表服务")
public interface CdCardplistService extends BaseService {

    /**
     * 保存卡密列表信息
     *
     * @param cdCardplistDomain 入参
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdCardplist.saveCardplist", name = "卡密列表新增", paramStr = "cdCardplistDomain", description = "卡密列表新增")
    String saveCardplist(CdCardplistDomain cdCardplistDomain) throws ApiException;


    /**
     * 保存卡密列表信息
     *
     * @param cdCardplistDomainList 入参
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdCardplist.saveCardplistBatch", name = "卡密列表批量新增", paramStr = "cdCardplistDomainList", description = "卡密列表批量新增")
    String saveCardplistBatch(List<CdCardplistDomain> cdCardplistDomainList) throws ApiException;


    /**
     * 根据卡密列表ID更新状态
     *
     * @param cardplistId
     * @param dataState
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdCardplist.updateCardplistState", name = "卡密列表状态更新ID", paramStr = "cardplistId,dataState,oldDataState", description = "卡密列表状态更新ID")
    void updateCardplistState(Integer cardplistId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 根据卡密列表ID更新state_type
     *
     * @param cardplistId
     * @param stateType
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdCardplist.updateCardplistStateType", name = "卡密列表状态类型更新", paramStr = "cardplistId,stateType,oldStateType", description = "卡密列表状态类型更新")
    void updateCardplistStateType(Integer cardplistId, Integer stateType, Integer oldStateType) throws ApiException;

    /**
     * 根据卡密列表编号更新状态
     *
     * @param tenantCode
     * @param cardplistCode
     * @param dataState
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdCardplist.updateCardplistStateByCode", name = "卡密列表状态更新CODE", paramStr = "tenantCode,cardplistCode,dataState,oldDataState", description = "卡密列表状态更新CODE")
    void updateCardplistStateByCode(String tenantCode, String cardplistCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 根据卡密编号cardpCode更新卡密列表状态
     *
     * @param tenantCode
     * @param cardpCode
     * @param dataState
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdCardplist.updateCardplistStateBycardpCode", name = "卡密列表状态更新cardpCODE", paramStr = "tenantCode,cardpCode,dataState,oldDataState", description = "卡密列表状态更新cardpCODE")
    void updateCardplistStateBycardpCode(String tenantCode, String cardpCode, Integer dataState, Integer oldDataState) throws ApiException;


    /**
     * 根据卡密列表编号cardpCode更新状态
     *
     * @param tenantCode
     * @param cardpCode
     * @param dataState
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdCardplist.updateCardplistStateBycardpCodeMap", name = "卡密列表状态更新cardpCODE", paramStr = "tenantCode,cardpCode,dataState,oldDataState,map", description = "卡密列表状态更新cardpCODE")
    void updateCardplistStateBycardpCodeMap(String tenantCode, String cardpCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 卡密列表基本信息修改接口
     *
     * @param cdCardplistDomain
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdCardplist.updateCardplist", name = "卡密列表修改", paramStr = "cdCardplistDomain", description = "卡密列表修改")
    void updateCardplist(CdCardplistDomain cdCardplistDomain) throws ApiException;

    /**
     * 根据id获取卡密列表信息
     *
     * @param cardplistId
     * @return CdCardplist
     */
    @ApiMethod(code = "cd.cdCardplist.getCardplist", name = "根据ID获取卡密列表", paramStr = "cardplistId", description = "根据ID获取卡密列表")
    CdCardplist getCardplist(Integer cardplistId);

    /**
     * 根据id删除卡密列表信息
     *
     * @param cardplistId
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdCardplist.deleteCardplist", name = "根据ID删除卡密列表", paramStr = "cardplistId", description = "根据ID删除卡密列表")
    void deleteCardplist(Integer cardplistId) throws ApiException;

    /**
     * 分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "cd.cdCardplist.queryCardplistPage", name = "卡密列表分页查询", paramStr = "map", description = "卡密列表分页查询")
    QueryResult<CdCardplist> queryCardplistPage(Map<String, Object> map);

    /**
     * 根据code获取卡密列表信息
     *
     * @param tenantCode
     * @return CdCardplist
     */
    @ApiMethod(code = "cd.cdCardplist.getCardplistByCode", name = "根据code获取卡密列表", paramStr = "tenantCode,cardplistCode", description = "根据code获取卡密列表")
    CdCardplist getCardplistByCode(String tenantCode, String cardplistCode) throws ApiException;

    /**
     * 根据code删除卡密列表信息
     *
     * @param tenantCode
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdCardplist.deleteCardplistByCode", name = "根据code删除卡密列表", paramStr = "tenantCode,cardplistCode", description = "根据code删除卡密列表")
    void deleteCardplistByCode(String tenantCode, String cardplistCode) throws ApiException;


    /**
     * 根据cardpCode删除卡密列表信息
     *
     * @param tenantCode
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdCardplist.deleteCardplistByCardpCode", name = "根据cardpCode删除卡密列表", paramStr = "tenantCode,cardpCode", description = "根据cardpCode删除卡密列表")
    void deleteCardplistByCardpCode(String tenantCode, String cardpCode) throws ApiException;


    /**
     * 加载卡券有效期
     *
     * @param tenantCode
     * @throws ApiException
     */
    @ApiMethod(code = "cd.cdCardplist.loadCdTime", name = "加載卡券有效期", paramStr = "tenantCode", description = "根据cardpCode删除卡密列表")
    void loadCdTime(String tenantCode) throws ApiException;


    /**
     * 分配卡券
     *
     * @param cdCardplistDomain
     */
    @ApiMethod(code = "cd.cdCardplist.distrbutionCard", name = "分配卡券", paramStr = "cdCardplistDomain", description = "分配卡券")
    String distrbutionCard(CdCardplistDomain cdCardplistDomain) throws ApiException;

    /**
     * 卡券报表
     *
     * @param map
     */
    @ApiMethod(code = "cd.cdCardplist.queryReportData", name = "查询卡券报表", paramStr = "map", description = "查询卡券报表")
    QueryResult<CdCardplistData> queryReportData(Map<String, Object> map);

    /**
     * 更改卡券的状态
     *
     * @param map
     */
    @ApiMethod(code = "cd.cdCardplist.updateCardplistCancelState", name = "修改卡券的状态", paramStr = "map", description = "修改卡券的状态")
    void updateCardplistCancelState(Map<String, Object> map);

    /**
     * 添加卡券二维码
     */
    @ApiMethod(code = "cd.cdCardplist.loadCdUrl", name = "添加卡券二维码", paramStr = "tenantCode", description = "添加卡券二维码")
    void loadCdUrl(String tenantCode);

    /**
     * 生成卡券二维码
     */
    @ApiMethod(code = "cd.cdCardplist.saveCdUrl", name = "生成卡券二维码", paramStr = "cdCardplist", description = "生成卡券二维码")
    void saveCdUrl(CdCardplist cdCardplist);

    /**
     * 
     * 卡密绑定手机号列表分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "cd.cdCardplist.queryCardplistPhone", name = "卡密绑定手机号列表分页查询", paramStr = "map", description = "卡密列表分页查询")
    public QueryResult<CdCardplist> queryCardplistPhone(Map<String, Object> map);
    /**
     * 
     * 更新卡券有效期
     * @param cardpCode 卡密对象
     */
    @ApiMethod(code = "cd.cdCardplist.updateCdTime", name = "加載卡券有效期", paramStr = "cdCardp", description = "根据cardpCode删除卡密列表")
    public void updateCdTime(CdCardp cardpCode )throws ApiException;

}
