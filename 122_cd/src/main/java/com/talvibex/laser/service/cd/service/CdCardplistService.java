package com.talvibex.laser.service.cd.service;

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
 * 卡密列表接口
 *
 */
@ApiService(id = "cdCardplistService", name = "卡密列表", description = "卡密列表服务")
public interface CdCardplistService extends BaseService {


    /**
     * 
     * 卡密列表新增
     * @param cdCardplistDomain
     * @return
     */
    @ApiMethod(code = "cd.cdCardplist.saveCardplist", name = "卡密列表新增", paramStr = "cdCardplistDomain", description = "卡密列表新增")
    public String saveCardplist(CdCardplistDomain cdCardplistDomain) throws ApiException;


    /**
     * 
     * 卡密列表批量新增
     * @param cdCardplistDomainList
     * @return
     */
    @ApiMethod(code = "cd.cdCardplist.saveCardplistBatch", name = "卡密列表批量新增", paramStr = "cdCardplistDomainList", description = "卡密列表批量新增")
    public String saveCardplistBatch(List<CdCardplistDomain> cdCardplistDomainList) throws ApiException;


    /**
     * 
     * 卡密列表状态更新
     * @param cardplistId 主键ID
     * @param dataState
     * @param oldDataState 旧的状态
     */
    @ApiMethod(code = "cd.cdCardplist.updateCardplistState", name = "卡密列表状态更新ID", paramStr = "cardplistId,dataState,oldDataState", description = "卡密列表状态更新ID")
    public void updateCardplistState(Integer cardplistId, Integer dataState, Integer oldDataState) throws ApiException;
    
    /**
     * 
     * 卡密列表状态类型更新
     * @param cardplistId 主键ID
     * @param stateType
     * @param oldStateType 旧的状态类型
     */
    @ApiMethod(code = "cd.cdCardplist.updateCardplistStateType", name = "卡密列表状态类型更新", paramStr = "cardplistId,stateType,oldStateType", description = "卡密列表状态类型更新")
    public void updateCardplistStateType(Integer cardplistId, Integer stateType, Integer oldStateType) throws ApiException;

    /**
     * 
     * 卡密列表状态更新根据Code
     * @param tenantCode 租户code
     * @param cardplistCode 卡密列表码
     * @param dataState
     * @param oldDataState 旧的状态
     */
    @ApiMethod(code = "cd.cdCardplist.updateCardplistStateByCode", name = "卡密列表状态更新CODE", paramStr = "tenantCode,cardplistCode,dataState,oldDataState", description = "卡密列表状态更新CODE")
    public void updateCardplistStateByCode(String tenantCode, String cardplistCode, Integer dataState, Integer oldDataState) throws ApiException;
    
    /**
     * 
     * 卡密列表状态更新根据cardpCode
     * @param tenantCode 租户code
     * @param cardpCode 卡密码
     * @param dataState
     * @param oldDataState 旧的状态
     */
    @ApiMethod(code = "cd.cdCardplist.updateCardplistStateBycardpCode", name = "卡密列表状态更新cardpCODE", paramStr = "tenantCode,cardpCode,dataState,oldDataState", description = "卡密列表状态更新cardpCODE")
    public void updateCardplistStateBycardpCode(String tenantCode, String cardpCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 
     * 卡密列表修改
     * @param cdCardplistDomain
     */
    @ApiMethod(code = "cd.cdCardplist.updateCardplist", name = "卡密列表修改", paramStr = "cdCardplistDomain", description = "卡密列表修改")
    public void updateCardplist(CdCardplistDomain cdCardplistDomain) throws ApiException;




    /**
     * 
     * 根据ID获取卡密列表
     * @param cardplistId 卡密列表ID
     * @return
     */
    @ApiMethod(code = "cd.cdCardplist.getCardplist", name = "根据ID获取卡密列表", paramStr = "cardplistId", description = "根据ID获取卡密列表")
    public CdCardplist getCardplist(Integer cardplistId);


    /**
     * 
     * 根据ID删除卡密列表
     * @param cardplistId 卡密列表ID
     * 
     */
    @ApiMethod(code = "cd.cdCardplist.deleteCardplist", name = "根据ID删除卡密列表", paramStr = "cardplistId", description = "根据ID删除卡密列表")
    public void deleteCardplist(Integer cardplistId) throws ApiException;


    /**
     * 
     * 卡密列表分页查询
     * @param map(cardpId:产品id,dataState:状态,tenantCode:租户code)
     * @return
     */
    @ApiMethod(code = "cd.cdCardplist.queryCardplistPage", name = "卡密列表分页查询", paramStr = "map", description = "卡密列表分页查询")
    public QueryResult<CdCardplist> queryCardplistPage(Map<String, Object> map);
    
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
     * 根据code获取卡密列表
     * @param tenantCode 租户code
     * @param cardplistCode 卡密列表code
     * @return
     */
    @ApiMethod(code = "cd.cdCardplist.getCardplistByCode", name = "根据code获取卡密列表", paramStr = "tenantCode,cardplistCode", description = "根据code获取卡密列表")
    public CdCardplist getCardplistByCode(String tenantCode, String cardplistCode) throws ApiException;


    /**
     * 
     * 根据code删除卡密列表
     * @param tenantCode 租户code
     * @param cardplistCode 卡密列表code
     */
    @ApiMethod(code = "cd.cdCardplist.deleteCardplistByCode", name = "根据code删除卡密列表", paramStr = "tenantCode,cardplistCode", description = "根据code删除卡密列表")
    public void deleteCardplistByCode(String tenantCode, String cardplistCode) throws ApiException;
    
    
    /**
     * 
     * 根据cardpCode删除卡密列表
     * @param tenantCode 租户code
     * @param cardpCode 卡密code
     */
    @ApiMethod(code = "cd.cdCardplist.deleteCardplistByCardpCode", name = "根据cardpCode删除卡密列表", paramStr = "tenantCode,cardpCode", description = "根据cardpCode删除卡密列表")
    public void deleteCardplistByCardpCode(String tenantCode, String cardpCode) throws ApiException;
    
    
    /**
     * 
     * 加载卡券有效期
     * @param tenantCode 商户编号
     * @param dataState
     */
    @ApiMethod(code = "cd.cdCardplist.loadCdTime", name = "加載卡券有效期", paramStr = "tenantCode,dataState", description = "根据cardpCode删除卡密列表")
    public void loadCdTime(String tenantCode, Object dataState)throws ApiException;
   
    
   
    /**
     * 
     * 分配卡券
     * @param cdCardplistDomain
     * @return
     */
    @ApiMethod(code = "cd.cdCardplist.distrbutionCard", name = "分配卡券", paramStr = "cdCardplistDomain", description = "分配卡券")
    public String distrbutionCard(CdCardplistDomain cdCardplistDomain) throws ApiException;
    
    /**
     * 
     * 更新卡券有效期
     * @param cardpCode 卡密对象
     */
    @ApiMethod(code = "cd.cdCardplist.updateCdTime", name = "加載卡券有效期", paramStr = "cdCardp", description = "根据cardpCode删除卡密列表")
    public void updateCdTime(CdCardp cardpCode )throws ApiException;
    
}
