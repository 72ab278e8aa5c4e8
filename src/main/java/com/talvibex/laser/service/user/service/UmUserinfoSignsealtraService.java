/*
 * Declares the service contract for user signature-seal authorised agent records, exposed through
 * the ESB framework. Each method carries an @ApiMethod code under the um.umUserinfoSignsealtra
 * prefix, and paramStr names its parameters. A record is reached either by numeric id or by the
 * pair of tenant code and record code. Writes take an UmUserinfoSignsealtraDomain, while reads
 * return the UmUserinfoSignsealtra model, and paged queries come wrapped in a QueryResult. State
 * changes take a new dataState, an oldDataState and an extra map. The send-prefixed methods repeat
 * the parameters and display names of their plain counterparts under separate codes.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmUserinfoSignsealtraDomain;
import com.talvibex.laser.service.user.model.UmUserinfoSignsealtra;

import java.util.List;
import java.util.Map;

/**
 *
 * UmUserinfoSignsealtraService
 * 用户签章印章授权经办人
 *
 */
@ApiService(id = "umUserinfoSignsealtraService", name = "用户签章印章授权经办人", description = "用户签章印章授权经办人服务")
public interface UmUserinfoSignsealtraService extends BaseService {

    /**
    * 保存用户签章印章授权经办人
    *
    * @param umUserinfoSignsealtraDomain
    * @return String
    */
    @ApiMethod(code = "um.umUserinfoSignsealtra.saveUserinfoSignsealtra", name = "用户签章印章授权经办人新增", paramStr = "umUserinfoSignsealtraDomain", description = "用户签章印章授权经办人新增")
    String saveUserinfoSignsealtra(UmUserinfoSignsealtraDomain umUserinfoSignsealtraDomain) throws ApiException;

    /**
    * 批量保存用户签章印章授权经办人
    *
    * @param umUserinfoSignsealtraDomainList
    * @return String
    */
    @ApiMethod(code = "um.umUserinfoSignsealtra.saveUserinfoSignsealtraBatch", name = "用户签章印章授权经办人批量新增", paramStr = "umUserinfoSignsealtraDomainList", description = "用户签章印章授权经办人批量新增")
    String saveUserinfoSignsealtraBatch(List<UmUserinfoSignsealtraDomain> umUserinfoSignsealtraDomainList) throws ApiException;

    /**
    * 修改用户签章印章授权经办人状态
    *
    * @param userinfoSignsealtraId,dataState,oldDataState,map
    * @return void
    */
    @ApiMethod(code = "um.umUserinfoSignsealtra.updateUserinfoSignsealtraState", name = "用户签章印章授权经办人状态更新ID", paramStr = "userinfoSignsealtraId,dataState,oldDataState,map", description = "用户签章印章授权经办人状态更新ID")
    void updateUserinfoSignsealtraState(Integer userinfoSignsealtraId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
    * 修改用户签章印章授权经办人状态
    *
    * @param tenantCode,userinfoSignsealtraCode,dataState,oldDataState,map
    * @return void
    */
    @ApiMethod(code = "um.umUserinfoSignsealtra.updateUserinfoSignsealtraStateByCode", name = "用户签章印章授权经办人状态更新CODE", paramStr = "tenantCode,userinfoSignsealtraCode,dataState,oldDataState,map", description = "用户签章印章授权经办人状态更新CODE")
    void updateUserinfoSignsealtraStateByCode(String tenantCode, String userinfoSignsealtraCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
    * 修改用户签章印章授权经办人
    *
    * @param umUserinfoSignsealtraDomain
    * @return void
    */
    @ApiMethod(code = "um.umUserinfoSignsealtra.updateUserinfoSignsealtra", name = "用户签章印章授权经办人修改", paramStr = "umUserinfoSignsealtraDomain", description = "用户签章印章授权经办人修改")
    void updateUserinfoSignsealtra(UmUserinfoSignsealtraDomain umUserinfoSignsealtraDomain) throws ApiException;

    /**
    * 根据用户签章印章授权经办人ID,获取用户签章印章授权经办人信息
    *
    * @param userinfoSignsealtraId
    * @return com.talvibex.laser.service.user.model.UmUserinfoSignsealtra
    */
    @ApiMethod(code = "um.umUserinfoSignsealtra.getUserinfoSignsealtra", name = "根据ID获取用户签章印章授权经办人", paramStr = "userinfoSignsealtraId", description = "根据ID获取用户签章印章授权经办人")
    UmUserinfoSignsealtra getUserinfoSignsealtra(Integer userinfoSignsealtraId) ;

    /**
    * 根据用户签章印章授权经办人ID,删除用户签章印章授权经办人信息
    *
    * @param userinfoSignsealtraId
    * @return void
    */
    @ApiMethod(code = "um.umUserinfoSignsealtra.deleteUserinfoSignsealtra", name = "根据ID删除用户签章印章授权经办人", paramStr = "userinfoSignsealtraId", description = "根据ID删除用户签章印章授权经办人")
    void deleteUserinfoSignsealtra(Integer userinfoSignsealtraId) throws ApiException;

    /**
    * 查询用户签章印章授权经办人
    *
    * @param map
    * @return com.talvibex.laser.service.esb.core.transformer.QueryResult<UmUserinfoSignsealtra>
    */
    @ApiMethod(code = "um.umUserinfoSignsealtra.queryUserinfoSignsealtraPage", name = "用户签章印章授权经办人分页查询", paramStr = "map", description = "用户签章印章授权经办人分页查询")
    QueryResult<UmUserinfoSignsealtra> queryUserinfoSignsealtraPage(Map<String, Object> map);

      /**
    * 根据租户code,code获取用户签章印章授权经办人信息
    *
    * @param tenantCode,userinfoSignsealtraCode
    * @return com.talvibex.laser.service.user.model.UmUserinfoSignsealtra
    */
    @ApiMethod(code = "um.umUserinfoSignsealtra.getUserinfoSignsealtraByCode", name = "根据code获取用户签章印章授权经办人", paramStr = "tenantCode,userinfoSignsealtraCode", description = "根据code获取用户签章印章授权经办人")
    UmUserinfoSignsealtra getUserinfoSignsealtraByCode(String tenantCode, String userinfoSignsealtraCode) throws ApiException;

    /**
    * 根据租户code,code删除用户签章印章授权经办人信息
    *
    * @param tenantCode,userinfoSignsealtraCode
    * @return void
    */
    @ApiMethod(code = "um.umUserinfoSignsealtra.deleteUserinfoSignsealtraByCode", name = "根据code删除用户签章印章授权经办人", paramStr = "tenantCode,userinfoSignsealtraCode", description = "根据code删除用户签章印章授权经办人")
    void deleteUserinfoSignsealtraByCode(String tenantCode, String userinfoSignsealtraCode) throws ApiException;


    @ApiMethod(code = "um.umUserinfoSignsealtra.sendSaveUserinfoSignsealtra", name = "用户签章印章授权经办人新增", paramStr = "umUserinfoSignsealtraDomain", description = "用户签章印章授权经办人新增")
    String sendSaveUserinfoSignsealtra(UmUserinfoSignsealtraDomain umUserinfoSignsealtraDomain) throws ApiException;

    /**
     * Counterpart of updateUserinfoSignsealtra under its own code, with an identical parameter
     * list and display name. It returns nothing, so its only declared failure signal is
     * ApiException.
     */
    @ApiMethod(code = "um.umUserinfoSignsealtra.sendUpdateUserinfoSignsealtra", name = "用户签章印章授权经办人修改", paramStr = "umUserinfoSignsealtraDomain", description = "用户签章印章授权经办人修改")
    void sendUpdateUserinfoSignsealtra(UmUserinfoSignsealtraDomain umUserinfoSignsealtraDomain) throws ApiException;

    @ApiMethod(code = "um.umUserinfoSignsealtra.sendUpdateUserinfoSignsealtraStateByCode", name = "用户签章印章授权经办人状态更新CODE", paramStr = "tenantCode,userinfoSignsealtraCode,dataState,oldDataState,map", description = "用户签章印章授权经办人状态更新CODE")
    void sendUpdateUserinfoSignsealtraStateByCode(String tenantCode, String userinfoSignsealtraCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * The whole input arrives as one map, so the signature fixes no key names or value types. The
     * caller and the implementation must agree on them.
     */
    @ApiMethod(code = "um.umUserinfoSignsealtra.userinfoSignsealtraBuyOcode", name = "用户签章印章授权经办", paramStr = "map", description = "用户签章印章授权经办")
    void userinfoSignsealtraBuyOcode(Map<String,Object> paramMap)throws ApiException ;

    /**
     * Unlike updateUserinfoSignsealtra, which takes a typed domain object, this update receives a
     * plain map. Which fields change, and how the record is chosen, depend on the map's keys
     * rather than on the signature.
     */
    @ApiMethod(code = "um.umUserinfoSignsealtra.updateUserinfoSignsealtraByCode", name = "签章印章授权信息修改", paramStr = "map", description = "签章印章授权信息修改")
    void updateUserinfoSignsealtraByCode(Map<String, Object> paramMap) throws ApiException;
}
