/*
 * Declares the withdrawal service contract (提现) as a set of annotated API operations, with no
 * logic of its own. A withdrawal record can be created, edited, fetched, deleted, listed page by
 * page and moved from one data state to another. Single-record calls take a withdrawId, while the
 * code-based lookups, paged query and callback take a loosely typed map whose keys are not fixed
 * here. saveWithdrawToPte and updateWithdrawToPteBack form a separate submit-then-callback pair,
 * and the callback reports its outcome as a boolean. The state updates take both the new and the
 * previous dataState, and one variant also records the operator's name and code. Only the create,
 * edit, delete, state-update and ToPte calls declare ApiException.
 */
package com.talvibex.laser.service.chargeProvided.withdraw.service;

import com.talvibex.laser.service.chargeProvided.withdraw.domain.CpWithdrawDomain;
import com.talvibex.laser.service.chargeProvided.withdraw.model.CpWithdraw;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

/**
 * The service id here and each cp.withdraw.* method code below are plain strings inside
 * annotations, so renaming a Java method leaves its code unchanged. Every paramStr lists the
 * parameter names in declared order, for example "withdrawId,dataState,oldDataState", and the
 * compiler never checks these strings. Any change to a method signature therefore needs its
 * matching paramStr updated by hand.
 */
@ApiService(id="cpWithdrawService",name="提现",description="提现服务")
public interface CpWithdrawService extends BaseService {

    /**
    * @Description: 提现
    * @return String
    */
    @ApiMethod(code = "cp.withdraw.saveWithdraw", name = "提现新增", paramStr = "cpWithdrawDomain", description = "")
    String saveWithdraw(CpWithdrawDomain cpWithdrawDomain) throws ApiException;

    /**
    * @Description: 提现状态更新
    * @return void
    */
    @ApiMethod(code = "cp.withdraw.updateWithdrawState", name = "提现状态更新", paramStr = "withdrawId,dataState,oldDataState", description = "")
    void updateWithdrawState(Integer withdrawId,Integer dataState,Integer oldDataState) throws ApiException;

    /**
    * @Description: 提现修改
    * @return void
    */
    @ApiMethod(code = "cp.withdraw.updateWithdraw", name = "提现修改", paramStr = "cpWithdrawDomain", description = "")
    void updateWithdraw(CpWithdrawDomain cpWithdrawDomain) throws ApiException;

    /**
    * @Description: 根据ID获取提现
    * @return CpWithdraw
    */
    @ApiMethod(code = "cp.withdraw.getWithdraw", name = "根据ID获取提现", paramStr = "withdrawId", description = "")
    CpWithdraw getWithdraw(Integer withdrawId);

    /**
    * @Description: 根据ID删除提现
    * @return void
    */
    @ApiMethod(code = "cp.withdraw.deleteWithdraw", name = "根据ID删除提现", paramStr = "withdrawId", description = "")
    void deleteWithdraw(Integer withdrawId) throws ApiException;

    /**
     * @Description: 提现分页查询
     */
	@ApiMethod(code = "cp.withdraw.queryWithdrawPage",name = "提现分页查询",paramStr = "map",description ="提现分页查询")
	QueryResult<CpWithdraw> queryWithdrawPage(Map<String, Object> map);

    /**
     * @Description: 根据code获取提现
     */
	@ApiMethod(code = "cp.withdraw.getWithdrawByCode", name = "根据code获取提现", paramStr = "map", description = "根据code获取提现")
	CpWithdraw getWithdrawByCode(Map<String, Object> map);

    /**
     * @Description: 根据code删除提现
     */
	@ApiMethod(code = "cp.withdraw.delWithdrawByCode", name = "根据code删除提现", paramStr = "map", description = "根据code删除提现")
	void delWithdrawByCode(Map<String, Object> map);

	/**
	 * @Description: 提现
	 */
	@ApiMethod(code = "cp.withdraw.saveWithdrawToPte",name = "提现",paramStr = "cpWithdrawDomain",description = "")
	String saveWithdrawToPte(CpWithdrawDomain cpWithdrawDomain) throws ApiException;

	/**
	 * @Description: 提现业务回调
	 */
	@ApiMethod(code = "cp.withdraw.updateWithdrawToPteBack",name = "业务回调",paramStr = "map",description = "业务回调")
	boolean updateWithdrawToPteBack(Map<String, Object> map) throws ApiException;

	/**
	 * @Description: 提现状态更新，备注操作员
	 */
	@ApiMethod(code = "cp.withdraw.updateWithdrawStateAndUser",name = "提现状态更新，备注操作员",paramStr = "withdrawId,dataState,oldDataState,userName,userCode",description = "提现状态更新，备注操作员")
	void updateWithdrawStateAndUser(Integer withdrawId, Integer dataState, Integer oldDataState, String userName, String userCode) throws ApiException;
}
