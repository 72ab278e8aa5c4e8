package com.talvibex.laser.service.ul.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ul.domain.UlLevelUllistDomain;
import com.talvibex.laser.service.ul.domain.UlLevelUpointsDomain;
import com.talvibex.laser.service.ul.domain.UmUserDomain;
import com.talvibex.laser.service.ul.domain.UmUserinfoDomain;
import com.talvibex.laser.service.ul.model.UlLevelUllist;
import com.talvibex.laser.service.ul.model.UlLevelUpoints;

import java.util.List;
import java.util.Map;

/**
 * 用户成长值流水表服务
 */
@ApiService(id = "ulLevelUllistService", name = "用户成长值流水表", description = "用户成长值流水表服务")
public interface UlLevelUllistService extends BaseService {
    /**
    * 保存用户成长值流水表
    * 
    * @param ulLevelUllistDomain
    * @return
    * @throws ApiException 
    */
    
    @ApiMethod(code = "ul.ulLevelUllist.saveUlLevelUllist", name = "用户成长值流水表新增", paramStr = "ulLevelUllistDomain", description = "用户成长值流水表新增")
    String saveUlLevelUllist(UlLevelUllistDomain ulLevelUllistDomain) throws ApiException;

    /**
    *批量保存用户成长值流水表
    *
    * @param ulLevelUllistDomainList
    * @throws ApiException
    */
    
    @ApiMethod(code = "ul.ulLevelUllist.saveUlLevelUllistBatch", name = "用户成长值流水表批量新增", paramStr = "ulLevelUllistDomainList", description = "用户成长值流水表批量新增")
    String saveUlLevelUllistBatch(List<UlLevelUllistDomain> ulLevelUllistDomainList) throws ApiException;
    
    
    /**
    * 根据ID更新用户成长值流水表状态
    * 
    * @param levelListId
    * @param dataState
    * @param oldDataState
    * @param map
    * @throws ApiException 
    */
    
    @ApiMethod(code = "ul.ulLevelUllist.updateUlLevelUllistState", name = "用户成长值流水表状态更新ID", paramStr = "levelListId,dataState,oldDataState,map", description = "用户成长值流水表状态更新ID")
    void updateUlLevelUllistState(Integer levelListId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException;
    
    /**
    * 根据code更新用户成长值流水表状态
    * 
    * @param tenantCode
    * @param levelListCode
    * @param dataState
    * @param oldDataState
    * @param map
    * @throws ApiException 
    */
    
    @ApiMethod(code = "ul.ulLevelUllist.updateUlLevelUllistStateByCode", name = "用户成长值流水表状态更新CODE", paramStr = "tenantCode,levelListCode,dataState,oldDataState,map", description = "用户成长值流水表状态更新CODE")
    void updateUlLevelUllistStateByCode(String tenantCode, String levelListCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException;
    /**
    * 更新用户成长值流水表
    * 
    * @param ulLevelUllistDomain
    * @throws ApiException 
    */
    
    @ApiMethod(code = "ul.ulLevelUllist.updateUlLevelUllist", name = "用户成长值流水表修改", paramStr = "ulLevelUllistDomain", description = "用户成长值流水表修改")
    void updateUlLevelUllist(UlLevelUllistDomain ulLevelUllistDomain) throws ApiException;
    
    /**
    * 根据ID获取用户成长值流水表
    * 
    * @param levelListId
    * @return
    */
    
    @ApiMethod(code = "ul.ulLevelUllist.getUlLevelUllist", name = "根据ID获取用户成长值流水表", paramStr = "levelListId", description = "根据ID获取用户成长值流水表")
    UlLevelUllist getUlLevelUllist(Integer levelListId);


    /**
    *根据ID删除用户成长值流水表
    * 
    * @param levelListId
    * @throws ApiException
    */
    
    @ApiMethod(code = "ul.ulLevelUllist.deleteUlLevelUllist", name = "根据ID删除用户成长值流水表", paramStr = "levelListId", description = "根据ID删除用户成长值流水表")
    void deleteUlLevelUllist(Integer levelListId) throws ApiException;
    /**
    * 用户成长值流水表分页查询
    * 
    * @param map
    * @return
    */
    
    @ApiMethod(code = "ul.ulLevelUllist.queryUlLevelUllistPage", name = "用户成长值流水表分页查询", paramStr = "map", description = "用户成长值流水表分页查询")
    QueryResult<UlLevelUllist> queryUlLevelUllistPage(Map<String, Object> map);
    /**
    * 根据code获取用户成长值流水表
    * 
    * @param tenantCode
    * @param levelListCode
    * @return
    * @throws ApiException 
    */
    
    @ApiMethod(code = "ul.ulLevelUllist.getUlLevelUllistByCode", name = "根据code获取用户成长值流水表", paramStr = "tenantCode,levelListCode", description = "根据code获取用户成长值流水表")
    UlLevelUllist getUlLevelUllistByCode(String tenantCode, String levelListCode) throws ApiException;
    
    /**
    *根据code删除用户成长值流水表
    *
    * @param tenantCode
    * @param levelListCode
    * @throws ApiException
    */
    
    @ApiMethod(code = "ul.ulLevelUllist.deleteUlLevelUllistByCode", name = "根据code删除用户成长值流水表", paramStr = "tenantCode,levelListCode", description = "根据code删除用户成长值流水表")
    void deleteUlLevelUllistByCode(String tenantCode, String levelListCode) throws ApiException;
    
    /**
    * 保存用户成长值表
    * 
    * @param ulLevelUpointsDomain
    * @return
    * @throws ApiException 
    */
    
    @ApiMethod(code = "ul.ulLevelUllist.saveUlLevelUpoints", name = "用户成长值表新增", paramStr = "ulLevelUpointsDomain", description = "用户成长值表新增")
    String saveUlLevelUpoints(UlLevelUpointsDomain ulLevelUpointsDomain) throws ApiException;


    /**
     * 保存用户成长值表流水
     *
     * @param ulLevelUllistDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ul.ulLevelUllist.saveUlLevelByUllist", name = "用户成长值表新增通过流水", paramStr = "ulLevelUllistDomain", description = "用户成长值流水表新增")
     UlLevelUllist saveUlLevelUpointsByUllist(UlLevelUllistDomain ulLevelUllistDomain) throws ApiException;
    /**
    *批量保存用户成长值表
    *
    * @param ulLevelUpointsDomainList
    * @throws ApiException
    */
    
    @ApiMethod(code = "ul.ulLevelUllist.saveUlLevelUpointsBatch", name = "用户成长值表批量新增", paramStr = "ulLevelUpointsDomainList", description = "用户成长值表批量新增")
    String saveUlLevelUpointsBatch(List<UlLevelUpointsDomain> ulLevelUpointsDomainList) throws ApiException;
    
    /**
    * 根据ID更新用户成长值表状态
    * 
    * @param upointsId
    * @param dataState
    * @param oldDataState
    * @param map
    * @throws ApiException 
    */
    
    @ApiMethod(code = "ul.ulLevelUllist.updateUlLevelUpointsState", name = "用户成长值表状态更新ID", paramStr = "upointsId,dataState,oldDataState,map", description = "用户成长值表状态更新ID")
    void updateUlLevelUpointsState(Integer upointsId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException;
    
    /**
    * 根据code更新用户成长值表状态
    * 
    * @param tenantCode
    * @param upointsCode
    * @param dataState
    * @param oldDataState
    * @param map
    * @throws ApiException 
    */
    
    @ApiMethod(code = "ul.ulLevelUllist.updateUlLevelUpointsStateByCode", name = "用户成长值表状态更新CODE", paramStr = "tenantCode,upointsCode,dataState,oldDataState,map", description = "用户成长值表状态更新CODE")
    void updateUlLevelUpointsStateByCode(String tenantCode, String upointsCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException;
    /**
    * 更新用户成长值表
    * 
    * @param ulLevelUpointsDomain
    * @throws ApiException 
    */
    
    @ApiMethod(code = "ul.ulLevelUllist.updateUlLevelUpoints", name = "用户成长值表修改", paramStr = "ulLevelUpointsDomain", description = "用户成长值表修改")
    void updateUlLevelUpoints(UlLevelUpointsDomain ulLevelUpointsDomain) throws ApiException;
    
    /**
    * 根据ID获取用户成长值表
    * 
    * @param upointsId
    * @return
    */
    
    @ApiMethod(code = "ul.ulLevelUllist.getUlLevelUpoints", name = "根据ID获取用户成长值表", paramStr = "upointsId", description = "根据ID获取用户成长值表")
    UlLevelUpoints getUlLevelUpoints(Integer upointsId);


    /**
    *根据ID删除用户成长值表
    * 
    * @param upointsId
    * @throws ApiException
    */
    
    @ApiMethod(code = "ul.ulLevelUllist.deleteUlLevelUpoints", name = "根据ID删除用户成长值表", paramStr = "upointsId", description = "根据ID删除用户成长值表")
    void deleteUlLevelUpoints(Integer upointsId) throws ApiException;
    /**
    * 用户成长值表分页查询
    * 
    * @param map
    * @return
    */
    
    @ApiMethod(code = "ul.ulLevelUllist.queryUlLevelUpointsPage", name = "用户成长值表分页查询", paramStr = "map", description = "用户成长值表分页查询")
    QueryResult<UlLevelUpoints> queryUlLevelUpointsPage(Map<String, Object> map);
    /**
    * 根据code获取用户成长值表
    * 
    * @param tenantCode
    * @param upointsCode
    * @return
    * @throws ApiException 
    */
    
    @ApiMethod(code = "ul.ulLevelUllist.getUlLevelUpointsByCode", name = "根据code获取用户成长值表", paramStr = "tenantCode,upointsCode", description = "根据code获取用户成长值表")
    UlLevelUpoints getUlLevelUpointsByCode(String tenantCode, String upointsCode) throws ApiException;
    
    /**
     * 根据Member获取用户成长值表
     *
     * @param map
     * @return
     * @throws ApiException
     */

    @ApiMethod(code = "ul.ulLevelUllist.getUlLevelUpointsByMember", name = "根据Member获取用户成长值表", paramStr = "map", description = "根据Member获取用户成长值表")
    UlLevelUpoints getUlLevelUpointsByMember(Map<String,Object> map) throws ApiException;
    /**
    *根据code删除用户成长值表
    *
    * @param tenantCode
    * @param upointsCode
    * @throws ApiException
    */
    
    @ApiMethod(code = "ul.ulLevelUllist.deleteUlLevelUpointsByCode", name = "根据code删除用户成长值表", paramStr = "tenantCode,upointsCode", description = "根据code删除用户成长值表")
    void deleteUlLevelUpointsByCode(String tenantCode, String upointsCode) throws ApiException;



    /**
     * 用户成长值调用
     *
     * @param ulLevelUllist
     * @throws ApiException
     */
    @ApiMethod(code = "ul.ulLevel.levelGrant", name = "用户等级发放", paramStr = "ulLevelUllist", description = "用户积分发放")
    String saveLevelGrant(UlLevelUllist ulLevelUllist) throws ApiException;
    /**
     * 分销用户等级同步
     */
    @ApiMethod(code = "ul.ulLevelUllist.saveDisUlLevelUpointsByUserInfo", name = "分销用户等级同步", paramStr = "umUserinfo,umUser,optype", description = "用户等级同步")
    String saveDisUlLevelUpointsByUserInfo(UmUserinfoDomain umUserinfo, UmUserDomain umUser, String optype);

    /**
     * 用户等级默认新增
     */
    @ApiMethod(code = "ul.ulLevelUllist.saveUlLevelDefault", name = "等级默认", paramStr = "umUserinfo,umUser,optype", description = "等级默认")
    String saveUlLevelDefault(UmUserinfoDomain umUserinfo, UmUserDomain umUser, String optype);
    /**
     * Takes the same single map parameter as getUlLevelUpointsByMember but is bound to a separate
     * code, ul.ulLevelUllist.getUlLevelUpointsByMemberToStr, so remote callers choose between the
     * two by code rather than by arguments. Its registered name states that a default is used when
     * the member has none, which sets it apart from the plain member lookup; a caller swapping one
     * for the other should expect that difference in what comes back. The signature does not fix
     * which keys the map must carry, and the paramStr value map has to keep matching the parameter
     * name.
     */
    @ApiMethod(code = "ul.ulLevelUllist.getUlLevelUpointsByMemberToStr", name = "根据Member获取用户成长值表(无则默认)", paramStr = "map", description = "根据Member获取用户成长值表(无则默认)")
    UlLevelUpoints getUlLevelUpointsByMemberToStr(Map<String,Object> map) throws ApiException;

    /**
     * Unlike saveDisUlLevelUpointsByUserInfo, which receives UmUserinfoDomain, UmUserDomain and an
     * optype string, this update takes a single UlLevelUpointsDomain despite the ByUserInfo in its
     * name, so the caller builds the UlLevelUpoints domain object itself instead of passing user
     * records. It returns a String and, unlike that save counterpart, declares the checked
     * ApiException, so code calling the update must catch or rethrow it while the save can be
     * called without doing so.
     */
    @ApiMethod(code = "ul.ulLevelUllist.updateDisUlLevelUpointsByUserInfo", name = "分销用户等级修改", paramStr = "ulLevelUpointsDomain", description = "分销用户等级修改")
    String updateDisUlLevelUpointsByUserInfo(UlLevelUpointsDomain ulLevelUpointsDomain) throws ApiException;
}
