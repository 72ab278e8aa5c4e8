/*
 * Declares the ESB service contract for member account records (账户状态控制), registered as
 * vdMemberAccountService. It has the same shape as the account-type contract: create and update
 * from a domain object, and a state change given both the new and the previous dataState. It also
 * offers fetch and delete by integer id, and a paged query driven by a parameter map that returns
 * a QueryResult.
 */
package com.talvibex.laser.service.virtualdepositor.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.virtualdepositor.domain.VdMemberAccountDomain;
import com.talvibex.laser.service.virtualdepositor.model.VdMemberAccount;

import java.util.Map;

/**
 * Each operation is exposed under a vd.memberAccount ApiMethod code whose paramStr lists the
 * argument names in declaration order; for example, updateMemberAccountState maps id, dataState
 * and oldDataState. The create, update, state-change and delete operations declare ApiException,
 * while the get and the page query declare none.
 */
@ApiService(id = "vdMemberAccountService", name = "账户状态控制", description = "账户状态控制")
public interface VdMemberAccountService extends BaseService {



    /**
     * 账户状态控制新增
     */
    @ApiMethod(code = "vd.memberAccount.saveMemberAccount", name = "账户状态控制新增", paramStr = "vdMemberAccountDomain", description = "")
    public void saveMemberAccount(VdMemberAccountDomain vdMemberAccountDomain) throws ApiException;


    /**
     * 账户状态控制状态更新
     * @param id
	 * @param dataState
	 * @param oldDataState
     */
    @ApiMethod(code = "vd.memberAccount.updateMemberAccountState", name = "账户状态控制状态更新", paramStr = "id,dataState,oldDataState", description = "")
    public void updateMemberAccountState(Integer id, Integer dataState, Integer oldDataState) throws ApiException;


    /**
     * 账户状态控制修改
     */
    @ApiMethod(code = "vd.memberAccount.updateMemberAccount", name = "账户状态控制修改", paramStr = "vdMemberAccountDomain", description = "")
    public void updateMemberAccount(VdMemberAccountDomain vdMemberAccountDomain) throws ApiException;


    
	/**
     * 根据ID获取账户状态控制
     * @param id
     */
    @ApiMethod(code = "vd.memberAccount.getMemberAccount", name = "根据ID获取账户状态控制", paramStr = "id", description = "")
    public VdMemberAccount getMemberAccount(Integer id);


    
    /**
     * 根据ID删除账户状态控制
     * @param id
     */
    @ApiMethod(code = "vd.memberAccount.deleteMemberAccount", name = "根据ID删除账户状态控制", paramStr = "id", description = "")
    public void deleteMemberAccount(Integer id) throws ApiException;



    /**
     * 账户状态控制分页查询
     * @param map
     * @return QueryResult
     */
    @ApiMethod(code = "vd.memberAccount.queryMemberAccountPage", name = "账户状态控制分页查询", paramStr = "map", description = "账户状态控制分页查询")
    public QueryResult<VdMemberAccount> queryMemberAccountPage(Map<String,Object> map);
    

}
