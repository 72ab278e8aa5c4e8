/*
 * Publishes the login-record operations as remote API methods. Each @ApiMethod gives a dotted call
 * code, a display name and a paramStr that lists the parameter names in argument order. Writes and
 * state changes throw ApiException on failure. The ID and code lookups return the stored DemoLogin
 * model, and the paged query returns it wrapped in a QueryResult. The two login calls return the
 * matched account as a DemoLoginDomain.
 */
package com.talvibex.laser.service.demologin.service;

import com.talvibex.laser.service.demologin.domain.DemoLoginDomain;
import com.talvibex.laser.service.demologin.model.DemoLogin;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * demo用户登录表
 *
 */
@ApiService(id = "demoLoginService", name = "demo用户登录表", description = "demo用户登录表服务")
public interface DemoLoginService extends BaseService {


    /**
     * demo用户登录表新增
     */
    @ApiMethod(code = "demo.login.savelogin", name = "demo用户登录表新增", paramStr = "demoLoginDomain", description = "demo用户登录表新增")
    public String savelogin(DemoLoginDomain demoLoginDomain) throws ApiException;

    /**
     * demo用户登录表批量新增
     */
    @ApiMethod(code = "demo.login.saveloginBatch", name = "demo用户登录表批量新增", paramStr = "demoLoginDomainList", description = "demo用户登录表批量新增")
    public String saveloginBatch(List<DemoLoginDomain> demoLoginDomainList) throws ApiException;

    /**
     * demo用户登录表状态更新ID
     */
    @ApiMethod(code = "demo.login.updateloginState", name = "demo用户登录表状态更新ID", paramStr = "loginId,dataState,oldDataState,map", description = "demo用户登录表状态更新ID")
    public void updateloginState(Integer loginId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * demo用户登录表状态更新CODE
     */
    @ApiMethod(code = "demo.login.updateloginStateByCode", name = "demo用户登录表状态更新CODE", paramStr = "tenantCode,loginCode,dataState,oldDataState,map", description = "demo用户登录表状态更新CODE")
    public void updateloginStateByCode(String tenantCode, String loginCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * demo用户登录表修改
     */
    @ApiMethod(code = "demo.login.updatelogin", name = "demo用户登录表修改", paramStr = "demoLoginDomain", description = "demo用户登录表修改")
    public void updatelogin(DemoLoginDomain demoLoginDomain) throws ApiException;

    /**
     * 根据ID获取demo用户登录表
     */
    @ApiMethod(code = "demo.login.getlogin", name = "根据ID获取demo用户登录表", paramStr = "loginId", description = "根据ID获取demo用户登录表")
    public DemoLogin getlogin(Integer loginId);

    /**
     * 根据ID删除demo用户登录表
     */
    @ApiMethod(code = "demo.login.deletelogin", name = "根据ID删除demo用户登录表", paramStr = "loginId", description = "根据ID删除demo用户登录表")
    public void deletelogin(Integer loginId) throws ApiException;

    /**
     * demo用户登录表分页查询
     */
    @ApiMethod(code = "demo.login.queryloginPage", name = "demo用户登录表分页查询", paramStr = "map", description = "demo用户登录表分页查询")
    public QueryResult<DemoLogin> queryloginPage(Map<String, Object> map);

    /**
     * 根据code获取demo用户登录表
     */
    @ApiMethod(code = "demo.login.getloginByCode", name = "根据code获取demo用户登录表", paramStr = "tenantCode,loginCode", description = "根据code获取demo用户登录表")
    public DemoLogin getloginByCode(String tenantCode, String loginCode) throws ApiException;

    /**
     * 根据code删除demo用户登录表
     */
    @ApiMethod(code = "demo.login.deleteloginByCode", name = "根据code删除demo用户登录表", paramStr = "tenantCode,loginCode", description = "根据code删除demo用户登录表")
    public void deleteloginByCode(String tenantCode, String loginCode) throws ApiException;

    /**
     * Takes a map that must carry loginName and passwd. The implementation hashes the password,
     * returns the matching account, and returns null when either value is blank or nothing
     * matches.
     */
    @ApiMethod(code = "demo.login.LoginUserDemo", name = "登录demo查询", paramStr = "demoUserDomain", description = "登录demo用户表查询")
    DemoLoginDomain LoginUserDemo(Map<String, Object> map) throws ApiException;

    /**
     * In the implementation it matches LoginUserDemo exactly: same keys, same hashing and the same
     * null on failure, under its own API code.
     */
    @ApiMethod(code = "demo.login.LoginUserDemo2", name = "登录demo查询2", paramStr = "map", description = "登录demo用户表查询2")
    DemoLoginDomain LoginUserDemo2(Map<String, Object> map) throws ApiException;
}
