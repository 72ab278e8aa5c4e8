package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmUsersendDomain;
import com.talvibex.laser.service.user.domain.UmUsersendListDomain;
import com.talvibex.laser.service.user.model.UmUsersend;

import java.util.List;
import java.util.Map;

/**
 * 用户信息推送
 * 
 *
 */
@ApiService(id = "umUsersendBaseService", name = "用户信息推送", description = "用户信息推送服务")
public interface UmUsersendBaseService extends BaseService {
	
	
    /**
     * 用户信息推送流水明细批量新增
     * @param umUsersendListDomainList
     */
    @ApiMethod(code = "um.usersendBase.sendSaveUsersendListBatch", name = "用户信息推送流水明细批量新增", paramStr = "umUsersendListDomainList", description = "用户信息推送流水明细批量新增")
    public String sendSaveUsersendListBatch(List<UmUsersendListDomain> umUsersendListDomainList)  throws ApiException;

	
    /**
     * 异步用户信息推送流水新增
     * @param umUsersendDomain
     */
    @ApiMethod(code = "um.usersendBase.sendUsersend", name = "异步用户信息推送流水新增", paramStr = "umUsersendDomain", description = "异步用户信息推送流水新增")
    public UmUsersend sendUsersend(UmUsersendDomain umUsersendDomain)  throws ApiException;

	
    /**
     * 异步用户信息推送流水新增
     * @param umUsersendDomainList
     */
    @ApiMethod(code = "um.usersendBase.sendUsersendBatch", name = "异步用户信息推送流水新增", paramStr = "umUsersendDomainList", description = "异步用户信息推送流水新增")
    public List<UmUsersend> sendUsersendBatch(List<UmUsersendDomain> umUsersendDomainList)  throws ApiException;

	
    /**
     * 用户信息推送流水分页查询
     * @param paramMap
     */
    @ApiMethod(code = "um.usersendBase.queryUsersendPage", name = "用户信息推送流水分页查询", paramStr = "map", description = "用户信息推送流水分页查询")
    public QueryResult<UmUsersend> queryUsersendPage(Map<String, Object> paramMap);

	
    /**
     * 异步用户信息推送流水新增
     * @param umUsersend
     */
    @ApiMethod(code = "um.usersendBase.sendSaveApiUsersend", name = "异步用户信息推送流水新增", paramStr = "umUsersendDomain", description = "异步用户信息推送流水新增")
    public boolean sendSaveApiUsersend(UmUsersend umUsersend)  throws ApiException;

	

}
