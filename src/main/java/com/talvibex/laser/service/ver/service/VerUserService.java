package com.talvibex.laser.service.ver.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ver.domain.VerUserDomain;
import com.talvibex.laser.service.ver.model.VerUser;

import java.util.List;
import java.util.Map;

/**
 * 用户信息接口服务
 */
@ApiService(id="verUserService",name="用户信息",description="用户信息服务")
public interface VerUserService extends BaseService {

    /**
     * 用户信息新增
     */
    @ApiMethod(code ="ve.veruser.saveUser" ,name ="用户信息新增" ,paramStr ="verUserDomain",description ="用户信息新增")
    String saveUser(VerUserDomain verUserDomain) throws ApiException;


    /**
     * 用户信息批量新增
     */
    @ApiMethod(code ="ve.veruser.saveUserBatch" ,name ="用户信息批量新增" ,paramStr ="verUserDomainList",description ="用户信息批量新增")
    String saveUserBatch(List<VerUserDomain> verUserDomainList) throws ApiException;


    /**
     * 用户信息状态更新ID
     */
    @ApiMethod(code ="ve.veruser.updateUserState" ,name ="用户信息状态更新ID" ,paramStr ="userID,dataState,oldDataState,map",description ="用户信息状态更新ID")
    void updateUserState(Integer userID,Integer dataState, Integer oldDataState, Map paramMap) throws ApiException;

    /**
     * 用户信息状态更新CODE
     */
    @ApiMethod(code ="ve.veruser.updateUserStateByCode" ,name ="用户信息状态更新CODE" ,paramStr ="tenantCode,userName,dataState,oldDataState,map",description ="用户信息状态更新CODE")
    void updateUserStateByCode(String tenantCode,String userName,Integer dataState, Integer oldDataState, Map paramMap) throws ApiException;

    /**
     * 用户信息修改
     */
    @ApiMethod(code ="ve.veruser.updateUser" ,name ="用户信息修改" ,paramStr ="verUserDomain",description ="用户信息修改")
    void updateUser(VerUserDomain verUserDomain) throws ApiException;
      
    /**
     * 根据ID获取用户信息
     */
    @ApiMethod(code ="ve.veruser.getUser" ,name ="根据ID获取用户信息" ,paramStr ="userID",description ="根据ID获取用户信息")
    VerUser getUser(Integer userID);


    /**
     * 根据ID删除用户信息
     */
    @ApiMethod(code ="ve.veruser.deleteUser" ,name ="根据ID删除用户信息" ,paramStr ="userID",description ="根据ID删除用户信息")
    void deleteUser(Integer userID) throws ApiException;
    
    
    /**
     * 用户信息分页查询
     */
    @ApiMethod(code ="ve.veruser.queryUserPage" ,name ="用户信息分页查询" ,paramStr ="map",description ="用户信息分页查询")
    QueryResult queryUserPage(Map map);
    

	/**
     * 根据code获取用户信息
     */
    @ApiMethod(code ="ve.veruser.getUserByCode" ,name ="根据code获取用户信息" ,paramStr ="tenantCode,userName",description ="根据code获取用户信息")
    VerUser getUserByCode(String tenantCode,String userName) throws ApiException;


    /**
     * 根据code删除用户信息
     */
    @ApiMethod(code ="ve.veruser.deleteUserByCode" ,name ="根据code删除用户信息" ,paramStr ="tenantCode,userName",description ="根据code删除用户信息")
    void deleteUserByCode(String tenantCode,String userName) throws ApiException;
}
