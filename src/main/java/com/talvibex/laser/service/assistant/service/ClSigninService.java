package com.talvibex.laser.service.assistant.service;

import com.talvibex.laser.service.assistant.domain.ClSigninDomain;
import com.talvibex.laser.service.assistant.model.ClSignin;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 云助手签到表
 */
@ApiService(id = "clSigninService", name = "云助手签到表", description = "云助手签到表服务")
public interface ClSigninService extends BaseService {

    /**
	  * 云助手签到表新增
	 * @param clSigninDomain
	 * @return 签到编码
	 */
    @ApiMethod(code = "cl.signin.saveClSignin", name = "云助手签到表新增", paramStr = "clSigninDomain", description = "云助手签到表新增")
    String saveClSignin(ClSigninDomain clSigninDomain) throws ApiException;

	/**
	  * 云助手签到表批量新增
	 * @param clSigninDomainList
	 * @return 最后一条的签到编码
	 */
    @ApiMethod(code = "cl.signin.saveClSigninBatch", name = "云助手签到表批量新增", paramStr = "clSigninDomainList", description = "云助手签到表批量新增")
    String saveClSigninBatch(List<ClSigninDomain> clSigninDomainList) throws ApiException;

    /**
     * 云助手签到表状态更新ID
     *
     * @param signinId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "cl.signin.updateClSigninState", name = "云助手签到表状态更新ID", paramStr = "signinId,dataState,oldDataState,map", description = "云助手签到表状态更新ID")
    void updateClSigninState(Integer signinId, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException;


    /**
     * 云助手签到表状态更新CODE
     *
     * @param tenantCode
     * @param signinCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "cl.signin.updateClSigninStateByCode", name = "云助手签到表状态更新CODE", paramStr = "tenantCode,signinCode,dataState,oldDataState,map", description = "云助手签到表状态更新CODE")
	void updateClSigninStateByCode(String tenantCode, String signinCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	  * 云助手签到表修改
	 * @param clSigninDomain
	 */
    @ApiMethod(code = "cl.signin.updateClSignin", name = "云助手签到表修改", paramStr = "clSigninDomain", description = "云助手签到表修改")
    void updateClSignin(ClSigninDomain clSigninDomain) throws ApiException;

    /**
     * 根据ID获取云助手签到表
     *
     * @param signinId
     */
    @ApiMethod(code = "cl.signin.getClSignin", name = "根据ID获取云助手签到表", paramStr = "signinId", description = "根据ID获取云助手签到表")
    ClSignin getClSignin(Integer signinId);

    /**
     * 根据ID删除云助手签到表
     *
     * @param signinId
     * @throws ApiException
     */
    @ApiMethod(code = "cl.signin.deleteClSignin", name = "根据ID删除云助手签到表", paramStr = "signinId", description = "根据ID删除云助手签到表")
    void deleteClSignin(Integer signinId) throws ApiException;
    
	/**
	  * 云助手签到表分页查询
	 * @param map
	 * @return 云助手签到表分页列表信息
	 */
    @ApiMethod(code = "cl.signin.queryClSigninPage", name = "云助手签到表分页查询", paramStr = "map", description = "云助手签到表分页查询")
    QueryResult<ClSignin> queryClSigninPage(Map<String, Object> map);

    /**
     * 根据code获取云助手签到表
     *
     * @param tenantCode
     * @param signinCode
     */
    @ApiMethod(code = "cl.signin.getClSigninByCode", name = "根据code获取云助手签到表", paramStr = "tenantCode,signinCode", description = "根据code获取云助手签到表")
	ClSignin getClSigninByCode(String tenantCode, String signinCode) throws ApiException;

    /**
     * 根据code删除云助手签到表
     *
     * @param tenantCode
     * @param signinCode
     */
	@ApiMethod(code = "cl.signin.deleteClSigninByCode", name = "根据code删除云助手签到表", paramStr = "tenantCode,signinCode", description = "根据code删除云助手签到表")
	void deleteClSigninByCode(String tenantCode, String signinCode) throws ApiException;

 }
