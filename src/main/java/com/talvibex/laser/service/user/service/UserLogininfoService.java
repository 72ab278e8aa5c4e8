/*
 * Declares the service contract for user login-info records: insert, state change, edit, fetch and
 * delete by numeric id, a paged query by filter map, and a lookup of one user's record for the
 * current day by user code and application code. The writes declare ApiException and the reads do
 * not. None of the writes returns the saved entity.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmUserlogininfoDomainBean;
import com.talvibex.laser.service.user.model.UmUserlogininfo;

import java.util.Map;

/**
 * 用户登录信息服务接口
 */
@ApiService(id = "userLogininfoService", name = "用户登录信息", description = "用户登录信息")
public abstract interface UserLogininfoService extends BaseService {
    
    /**
     * Returns void, so a caller needing the stored record has to fetch it afterwards, for instance
     * through getUserlogininfoByUserCode.
     */
    @ApiMethod(code = "um.user.saveUserlogininfo", name = "用户登录信息新增", paramStr = "umUserlogininfoDomainBean", description = "")
    public void saveUserlogininfo(UmUserlogininfoDomainBean umUserlogininfoDomainBean) throws ApiException;


    /**
     * dataState precedes oldDataState; both are Integer, so a call with the two swapped still
     * compiles.
     */
    @ApiMethod(code = "um.user.updateUserlogininfoState", name = "用户登录信息状态更新", paramStr = "userlogininfoId,dataState,oldDataState", description = "")
    public void updateUserlogininfoState(Integer userlogininfoId, Integer dataState, Integer oldDataState) throws ApiException;


    /**
     * The record to change is taken from fields of the domain bean, since no separate id is
     * passed.
     */
    @ApiMethod(code = "um.user.updateUserlogininfo", name = "用户登录信息修改", paramStr = "umUserlogininfoDomainBean", description = "")
    public void updateUserlogininfo(UmUserlogininfoDomainBean umUserlogininfoDomainBean) throws ApiException;

    
    @ApiMethod(code = "um.user.getUserlogininfo", name = "根据ID获取用户登录信息", paramStr = "userlogininfoId", description = "")
    public UmUserlogininfo getUserlogininfo(Integer userlogininfoId);

    
    @ApiMethod(code = "um.user.deleteUserlogininfo", name = "根据ID删除用户登录信息", paramStr = "userlogininfoId", description = "")
    public void deleteUserlogininfo(Integer userlogininfoId) throws ApiException;

    
    /**
     * The interface does not fix the keys of the criteria map. Matches come back in QueryResult,
     * and no checked exception is declared.
     */
    @ApiMethod(code = "um.user.queryUserlogininfoPage", name = "用户登录信息分页查询", paramStr = "map", description = "用户登录信息分页查询")
    public QueryResult<UmUserlogininfo> queryUserlogininfoPage(Map<String, Object> map);

    /**
     * 根据userCode、appmanageIcode、gmtCreate(gmtCreate不作为参数)取用户当天对应的记录
     * @param userCode 用户代码
     * @param appmanageIcode 应用代码
     * @return com.talvibex.laser.service.user.model.UmUserlogininfo
     */
    @ApiMethod(code = "um.user.getUserlogininfoByUserCode", name = "获取用户登录信息", paramStr = "userCode,appmanageIcode", description = "根据userCode、appmanageIcode、gmtCreate(gmtCreate不作为参数)取用户当天对应的记录")
    public UmUserlogininfo getUserlogininfoByUserCode(String userCode,String appmanageIcode);

}
