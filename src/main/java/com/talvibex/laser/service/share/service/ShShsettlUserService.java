/*
 * Declares the contract for a distribution-user service that the ESB annotations publish under the
 * id shShsettlUserService. Each annotated method is exposed under its own sh.shsettlUser code, and
 * its paramStr lists the argument names in call order. The operations save single records or
 * lists, change data state, edit, fetch, delete, page, count and summarise ShShsettlUser records,
 * and several entry points build or sync those records from user and user-info data. Most lookups
 * and mutations come in two forms: one keyed by the integer record id, and one keyed by a tenant
 * code together with the record code, so a caller holding only the business code must also supply
 * the tenant. State changes pass both a new and an old dataState value along with an extra
 * parameter map. Checked ApiException is declared on some methods but not on the id getter, the
 * page query or the annotated sync entry points.
 */
package com.talvibex.laser.service.share.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.share.domain.ShShsettlUserDomain;
import com.talvibex.laser.service.share.domain.UmUserDomain;
import com.talvibex.laser.service.share.domain.UmUserinfoDomain;
import com.talvibex.laser.service.share.model.ShShsettlUser;
import com.talvibex.laser.service.share.model.ShShsettlUserStatistics;

import java.util.List;
import java.util.Map;

/**
 * 分销用户接口
 *
 */
@ApiService(id = "shShsettlUserService", name = "分销用户", description = "分销用户服务")
public interface ShShsettlUserService extends BaseService{

    
    /**
    * 保存分销用户
    * 
    * @param shShsettlUserDomain
    * @return String
    */
    @ApiMethod(code = "sh.shsettlUser.saveShsettlUser", name = "分销用户新增", paramStr = "shShsettlUserDomain", description = "分销用户新增")
    public String saveShsettlUser(ShShsettlUserDomain shShsettlUserDomain) throws ApiException;
    
    /**
    * 保存分销用户（批量）
    * 
    * @param shShsettlUserDomainList
    * @return String
    */
    @ApiMethod(code = "sh.shsettlUser.saveShsettlUserBatch", name = "分销用户批量新增", paramStr = "shShsettlUserDomainList", description = "分销用户批量新增")
    public String saveShsettlUserBatch(List<ShShsettlUserDomain> shShsettlUserDomainList) throws ApiException;
    
    /**
    * 分销用户状态修改--ID
    * 
    * @param shsettlUserId,dataState,oldDataState,map
    * @return void
    */
    @ApiMethod(code = "sh.shsettlUser.updateShsettlUserState", name = "分销用户状态更新ID", paramStr = "shsettlUserId,dataState,oldDataState,map", description = "分销用户状态更新ID")
    public void updateShsettlUserState(Integer shsettlUserId,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    /**
    * 分销用户状态修改--CODE
    * 
    * @param tenantCode,shsettlUserCode,dataState,oldDataState,map
    * @return void
    */
    @ApiMethod(code = "sh.shsettlUser.updateShsettlUserStateByCode", name = "分销用户状态更新CODE", paramStr = "tenantCode,shsettlUserCode,dataState,oldDataState,map", description = "分销用户状态更新CODE")
    public void updateShsettlUserStateByCode(String tenantCode,String shsettlUserCode,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    /**
    * 修改分销用户
    * 
    * @param shShsettlUserDomain
    * @return void
    */
    @ApiMethod(code = "sh.shsettlUser.updateShsettlUser", name = "分销用户修改", paramStr = "shShsettlUserDomain", description = "分销用户修改")
    public void updateShsettlUser(ShShsettlUserDomain shShsettlUserDomain) throws ApiException;
    
    /**
    * 通过id获取分销用户
    * 
    * @param shsettlUserId
    * @return ShShsettlUser
    */
    @ApiMethod(code = "sh.shsettlUser.getShsettlUser", name = "根据ID获取分销用户", paramStr = "shsettlUserId", description = "根据ID获取分销用户")
    public ShShsettlUser getShsettlUser(Integer shsettlUserId);

    /**
    * 通过id删除分销用户
    * 
    * @param shsettlUserId
    * @return void
    */
    @ApiMethod(code = "sh.shsettlUser.deleteShsettlUser", name = "根据ID删除分销用户", paramStr = "shsettlUserId", description = "根据ID删除分销用户")
    public void deleteShsettlUser(Integer shsettlUserId) throws ApiException;
    
    /**
    * 查询分销用户信息（分页）
    * 
    * @param map
    * @return QueryResult<ShShsettlUser>
    */
    @ApiMethod(code = "sh.shsettlUser.queryShsettlUserPage", name = "分销用户分页查询", paramStr = "map", description = "分销用户分页查询")
    public QueryResult<ShShsettlUser> queryShsettlUserPage(Map<String, Object> map);
    
    /**
    * 通过code获取分销用户
    * 
    * @param tenantCode,shsettlUserCode
    * @return ShShsettlUser
    */
    @ApiMethod(code = "sh.shsettlUser.getShsettlUserByCode", name = "根据code获取分销用户", paramStr = "tenantCode,shsettlUserCode", description = "根据code获取分销用户")
    public ShShsettlUser getShsettlUserByCode(String tenantCode, String shsettlUserCode) throws ApiException;

    /**
    * 通过code删除分销用户
    * 
    * @param tenantCode,shsettlUserCode
    * @return void
    */
    @ApiMethod(code = "sh.shsettlUser.deleteShsettlUserByCode", name = "根据code删除分销用户", paramStr = "tenantCode,shsettlUserCode", description = "根据code删除分销用户")
    public void deleteShsettlUserByCode(String tenantCode, String shsettlUserCode) throws ApiException;

    /**
     * 通过code获取分销用户
     *
     * @param tenantCode,memberBcode,shsettlType
     * @return List<ShShsettlUser>
     */
    @ApiMethod(code = "sh.shsettlUser.queryShsettlUserByBCode", name = "根据code获取分销用户", paramStr = "tenantCode,memberBcode,shsettlType", description = "根据code获取分销用户")
    public List<ShShsettlUser> queryShsettlUserByBCode(String tenantCode, String memberBcode,String shsettlType) throws ApiException;
    /**
     * 用户同步
     *
     * @param umUserinfo,umUser,optype
     * @return String
     */
    @ApiMethod(code = "sh.shsettlUser.saveUserInfo", name = "用户同步", paramStr = "umUserinfo,umUser,optype", description = "用户同步")
    public String saveUserInfo(UmUserinfoDomain umUserinfo , UmUserDomain umUser, String optype);
    /**
     * 用户同步
     *
     * @param umUserinfo,umUser,optype
     * @return String
     */
    @ApiMethod(code = "sh.shsettlUser.saveShUserInfo", name = "用户同步(新)", paramStr = "umUserinfo,umUser,optype", description = "用户同步")
    public String saveShUserInfo(UmUserinfoDomain umUserinfo , UmUserDomain umUser, String optype);

    /**
     * 用户同步分销用户
     *
     * @param umUserinfo,umUser,optype
     * @return String
     */
    @ApiMethod(code = "sh.shsettlUser.saveShsettlUserByUserInfo", name = "用户同步分销用户", paramStr = "umUserinfo,umUser,optype", description = "用户同步分销用户")
    public String saveShsettlUserByUserInfo(UmUserinfoDomain umUserinfo , UmUserDomain umUser, String optype);
    
    /**
     * 分销用户统计数据
     *
     * @param map
     * @return ShShsettlUserStatistics
     */
    @ApiMethod(code = "sh.shsettlUser.getShsettlUserStatistics", name = "分销用户统计数据", paramStr = "map", description = "分销用户统计数据")
    public ShShsettlUserStatistics getShsettlUserStatistics(Map<String, Object> map) throws ApiException;
    /**
     * 异步分销用户处理
     *
     * @param shShsettlList
     * @return String
     */
    @ApiMethod(code = "sh.shsettlUser.sendLevelClearByDisProUser", name = "异步分销用户处理", paramStr = "shShsettlList", description = "异步分销用户处理")
    public String sendLevelClearByDisProUser(ShShsettlUser shShsettlList);
    /**
     * 修改临时锁定用户
     */
    @ApiMethod(code = "sh.shsettlUser.loadSendShsettlUserLogProcess", name = "修改临时锁定用户", paramStr = "", description = "修改临时锁定用户")
    void loadSendShsettlUserLogProcess() throws ApiException;

    String saveShsettlUserByUserInfoCode(String userinfoCode, String userCode, String tenantCode);

    String sendSaveShsettlUser(com.talvibex.laser.service.share.model.UmUserinfo umUserinfo, com.talvibex.laser.service.share.model.UmUser umUser, String optype) throws ApiException;

    int queryShsettlUserCount(Map<String, Object> param);
}
