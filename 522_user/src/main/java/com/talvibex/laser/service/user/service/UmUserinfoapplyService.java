/*
 * Declares the remotely callable contract for dealer user qualification-review records
 * (UmUserinfoapply), with no method bodies of its own. Each method carries an @ApiMethod whose
 * code is the name callers invoke and whose paramStr lists the argument names in the same order as
 * the Java parameters. Records are reached either by integer id or by the pair tenantCode plus
 * userinfoapplyCode. State changes take both a new dataState and an oldDataState, plus a free-form
 * map. Several operations are registered twice under different codes with the same name and
 * description, such as the two batch saves, so a caller must pick the exact code it needs.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmUserinfoapplyDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoapplyReDomain;
import com.talvibex.laser.service.user.model.UmUserinfoapply;

import java.util.List;
import java.util.Map;

/**
 * The id here, together with each method's code, is what identifies this service and its
 * operations outside Java, so renaming a method does not change how callers reach it but editing
 * these strings does.
 */
@ApiService(id = "umUserinfoapplyService", name = "经销商用户资质信息审核", description = "经销商用户资质信息审核服务")
public interface UmUserinfoapplyService extends BaseService {
    /**
     * Takes one domain object, which paramStr names umUserinfoapplyDomain, and returns a String,
     * and it may fail with ApiException.
     */
    @ApiMethod(code = "um.umUserinfoapply.saveUserinfoapply", name = "经销商用户资质信息审核新增", paramStr = "umUserinfoapplyDomain", description = "经销商用户资质信息审核新增")
    String saveUserinfoapply(UmUserinfoapplyDomain umUserinfoapplyDomain)
            throws ApiException;
    /**
     * Shares its description with saveUserinfoapply, but it has its own code and a name that reads
     * as save-or-update, so the two are separate operations.
     */
    @ApiMethod(code = "um.umUserinfoapply.saveUpdateUserinfoapply", name = "用户资质信息审核新增修改", paramStr = "umUserinfoapplyDomain", description = "经销商用户资质信息审核新增")
    String saveUpdateUserinfoapply(UmUserinfoapplyDomain umUserinfoapplyDomain)
    		throws ApiException;
    /**
     * Takes the record code first and the tenant second, matching paramStr; the by-code getters
     * and deleters use the opposite order, tenantCode first.
     */
    @ApiMethod(code = "um.umUserinfoapply.updateUserinfoapplyCallBack", name = "用户资质信息回调操作状态", paramStr = "userinfoapplyCode,tenantCode", description = "用户资质信息回调操作状态")
    String updateUserinfoapplyCallBack(String userinfoapplyCode, String tenantCode)
    		throws ApiException;
    
    /**
     * Its name and description are identical to saveUserinfoapply, so only the code and the method
     * name tell the two apart when choosing which to call.
     */
    @ApiMethod(code = "um.umUserinfoapply.saveUserinfoapplyNotUpdateUserinfo", name = "经销商用户资质信息审核新增", paramStr = "umUserinfoapplyDomain", description = "经销商用户资质信息审核新增")
    String saveUserinfoapplyNotUpdateUserinfo(UmUserinfoapplyDomain umUserinfoapplyDomain)
            throws ApiException;
    
    /**
     * 新增经销商用户资质信息审核
     * 
     */
    @ApiMethod(code = "um.umUserinfoapply.saveUserinfoapplyBatch", name = "经销商用户资质信息审核批量新增", paramStr = "umUserinfoapplyDomainList", description = "经销商用户资质信息审核批量新增")
    String saveUserinfoapplyBatch(List<UmUserinfoapplyDomain> umUserinfoapplyDomainList)
            throws ApiException;

	/**
	 * 
	 * 
	 *  批量新增经销商用户资质信息审核
	 *
	 */
    @ApiMethod(code = "um.umUserinfoapply.saveBatchUserinfoapply", name = "经销商用户资质信息审核批量新增", paramStr = "umUserinfoapplyDomainList", description = "经销商用户资质信息审核批量新增")
    String saveBatchUserinfoapply(List<UmUserinfoapplyDomain> umUserinfoapplyDomainList)
            throws ApiException;
    /**
     * 修改经销商用户资质信息审核状态
     * 
     */
    @ApiMethod(code = "um.umUserinfoapply.updateUserinfoapplyState", name = "经销商用户资质信息审核状态更新ID", paramStr = "userinfoapplyId,dataState,oldDataState,map", description = "经销商用户资质信息审核状态更新ID")
    void  updateUserinfoapplyState(Integer userinfoapplyId ,Integer dataState, Integer oldDataState ,Map<String,Object> paramMap)
            throws ApiException;
    
    /**
     * 修改经销商用户资质信息审核状态
     * 
     */
    @ApiMethod(code = "um.umUserinfoapply.updateUserinfoapplyStateByCode", name = "经销商用户资质信息审核状态更新CODE", paramStr = "tenantCode,userinfoapplyCode,dataState,oldDataState,map", description = "经销商用户资质信息审核状态更新CODE")
    void  updateUserinfoapplyStateByCode(String tenantCode,String userinfoapplyCode,Integer dataState, Integer oldDataState ,Map<String,Object> paramMap)
            throws ApiException;
    
    /**
     * 修改用户单表资质信息审核
     * 
     */
    @ApiMethod(code = "um.umUserinfoapply.updateDUserinfoapply", name = "经销商用户单表资质信息审核修改", paramStr = "umUserinfoapplyDomain", description = "经销商用户资质信息审核修改")
    void updateDUserinfoapply(UmUserinfoapplyDomain umUserinfoapplyDomain)
            throws ApiException;
	
    /**
     * 修改用户资质信息审核
     * 
     */
    @ApiMethod(code = "um.umUserinfoapply.updateUserinfoapply", name = "经销商用户资质信息审核修改", paramStr = "umUserinfoapplyDomain", description = "经销商用户资质信息审核修改")
    void updateUserinfoapply(UmUserinfoapplyDomain umUserinfoapplyDomain)
            throws ApiException;

    /**
     * 根据ID获取
     * 
     */
    @ApiMethod(code = "um.umUserinfoapply.getUserinfoapply", name = "根据ID获取经销商用户资质信息审核", paramStr = "userinfoapplyId", description = "根据ID获取经销商用户资质信息审核")
    UmUserinfoapply getUserinfoapply(Integer userinfoapplyId);

    /**
     * 根据ID删除
     * 
     */
    @ApiMethod(code = "um.umUserinfoapply.deleteUserinfoapply", name = "根据ID删除经销商用户资质信息审核", paramStr = "userinfoapplyId", description = "根据ID删除经销商用户资质信息审核")
    void deleteUserinfoapply(Integer userinfoapplyId) throws ApiException;

    /**
     * 分页查询
     * 
     */
    @ApiMethod(code = "um.umUserinfoapply.queryUserinfoapplyPage", name = "经销商用户资质信息审核分页查询", paramStr = "map", description = "经销商用户资质信息审核分页查询")
    QueryResult<UmUserinfoapply> queryUserinfoapplyPage(Map<String, Object> searchMap);
    
    
    
    /**
     * 根据code得到
     * 
     */
    @ApiMethod(code = "um.umUserinfoapply.getUserinfoapplyByCode", name = "根据code获取经销商用户资质信息审核", paramStr = "tenantCode,userinfoapplyCode", description = "根据code获取经销商用户资质信息审核")
    UmUserinfoapply getUserinfoapplyByCode(String tenantCode, String userinfoapplyCode)
            throws ApiException;
	/**
	 * 根据code删除
	 */
    @ApiMethod(code = "um.umUserinfoapply.deleteUserinfoapplyByCode", name = "根据code删除经销商用户资质信息审核", paramStr = "tenantCode,userinfoapplyCode", description = "根据code删除经销商用户资质信息审核")
    void deleteUserinfoapplyByCode(String tenantCode, String userinfoapplyCode)
			throws ApiException;

    /**
     * Its code starts with um.user rather than um.umUserinfoapply like its neighbours, so callers
     * must use this exact prefix, and its description is empty.
     */
    @ApiMethod(code = "um.user.updateUserinfoapplyParentCode", name = "修改资质ParentCode", paramStr = "umUserinfoapplyDomain", description = "")
    void updateUserinfoapplyParentCode(UmUserinfoapplyDomain umUserinfoapplyDomain)
            throws ApiException;
    

    /**
     * Takes the same search map as queryUserinfoapplyPage and returns the same page type; only the
     * code and method name set it apart.
     */
    @ApiMethod(code = "um.umUserinfoapply.queryUserinfoapplyPageNew", name = "经销商用户资质信息审核分页查询(新)", paramStr = "map", description = "经销商用户资质信息审核分页查询(新)")
    QueryResult<UmUserinfoapply> queryUserinfoapplyPageNew(Map<String, Object> searchMap);


    /**
     * Takes the UmUserinfoapplyReDomain type instead of UmUserinfoapplyDomain, and unlike the
     * other save methods it declares no ApiException.
     */
    @ApiMethod(code = "um.umUserinfoapply.saveUmUserinfoApply", name = "用户审核新增", paramStr = "umUserinfoapplyReDomain", description = "用户申请新增")
    String saveUmUserinfoApply(UmUserinfoapplyReDomain umUserinfoapplyReDomain);

    /**
     * Although named ByCode, it takes a single map instead of tenant and code arguments, and it
     * returns UmUserinfoapplyReDomain rather than the UmUserinfoapply model the other getters
     * return.
     */
    @ApiMethod(code = "um.umUserinfoapply.queryUserinfoapplyByCode", name = "用户审核查询", paramStr = "map", description = "用户审核查询")
    UmUserinfoapplyReDomain queryUserinfoapplyByCode(Map<String,Object> map);

    /**
     * Puts tenantCode fourth, after the two states, whereas updateUserinfoapplyStateByCode puts it
     * first; paramStr follows this order, so positional callers must not swap the two methods'
     * argument lists.
     */
    @ApiMethod(code = "um.umUserinfoapply.updateUserinfoapplyByCode", name = "用户审核更新", paramStr = "userinfoapplyCode,dataState,oldDataState,tenantCode,map", description = "用户审核更新")
    void updateUserinfoapplyByCode(String userinfoapplyCode, Integer dataState, Integer oldDataState,String tenantCode,Map<String,Object> map);

}
