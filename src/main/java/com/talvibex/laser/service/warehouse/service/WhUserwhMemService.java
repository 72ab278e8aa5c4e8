/*
 * Declares the remote API for member rows tied to a user-warehouse stock-sync record, each
 * operation published under a "wh.WhUserwhMem." method code with paramStr naming its arguments.
 * Rows are addressed either by integer id or by tenantCode plus userwhMemCode, and
 * deleteUserwhMemByUserwhCode addresses them by the parent's userwhCode instead.
 * WhUserwhServiceImpl queries by parent code, type and value to skip duplicates before a batch
 * save, and clears children by parent code before replacing them or deleting the parent.
 */
package com.talvibex.laser.service.warehouse.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.warehouse.domain.WhUserwhMemDomain;
import com.talvibex.laser.service.warehouse.model.WhUserwhMem;

import java.util.List;
import java.util.Map;

/**
 * 用户关联仓库同步库存会员 ApiService接口 (codes in the form of its sibling whUserwhConfService)
 */
@ApiService(id = "whUserwhMemService", name = "用户关联仓库同步库存会员", description = "用户关联仓库同步库存会员服务")
public interface WhUserwhMemService extends BaseService {

	@ApiMethod(code = "wh.WhUserwhMem.saveUserwhMem", name = "用户关联仓库同步库存会员新增", paramStr = "whUserwhMemDomain", description = "用户关联仓库同步库存会员新增")
	String saveUserwhMem(WhUserwhMemDomain whUserwhMemDomain) throws ApiException;

	/**
	 * WhUserwhServiceImpl first copies the parent's fields onto each member. It then sends only
	 * members its duplicate query found no row for, so the list it passes may be empty.
	 */
	@ApiMethod(code = "wh.WhUserwhMem.saveUserwhMemBatch", name = "用户关联仓库同步库存会员批量新增", paramStr = "whUserwhMemDomainList", description = "用户关联仓库同步库存会员批量新增")
	String saveUserwhMemBatch(List<WhUserwhMemDomain> whUserwhMemDomainList) throws ApiException;

	/**
	 * paramStr names the four parameters in declaration order, oldDataState before the extra map.
	 */
	@ApiMethod(code = "wh.WhUserwhMem.updateUserwhMemState", name = "用户关联仓库同步库存会员状态更新ID", paramStr = "userwhMemId,dataState,oldDataState,map", description = "用户关联仓库同步库存会员状态更新ID")
	void updateUserwhMemState(Integer userwhMemId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "wh.WhUserwhMem.updateUserwhMemStateByCode", name = "用户关联仓库同步库存会员状态更新CODE", paramStr = "tenantCode,userwhMemCode,dataState,oldDataState,map", description = "用户关联仓库同步库存会员状态更新CODE")
	void updateUserwhMemStateByCode(String tenantCode, String userwhMemCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "wh.WhUserwhMem.updateUserwhMem", name = "用户关联仓库同步库存会员修改", paramStr = "whUserwhMemDomain", description = "用户关联仓库同步库存会员修改")
	void updateUserwhMem(WhUserwhMemDomain whUserwhMemDomain) throws ApiException;

	@ApiMethod(code = "wh.WhUserwhMem.getUserwhMem", name = "根据ID获取用户关联仓库同步库存会员", paramStr = "userwhMemId", description = "根据ID获取用户关联仓库同步库存会员")
	WhUserwhMem getUserwhMem(Integer userwhMemId);

	@ApiMethod(code = "wh.WhUserwhMem.deleteUserwhMem", name = "根据ID删除用户关联仓库同步库存会员", paramStr = "userwhMemId", description = "根据ID删除用户关联仓库同步库存会员")
	void deleteUserwhMem(Integer userwhMemId) throws ApiException;

	/**
	 * WhUserwhServiceImpl filters this by userwhCode and tenantCode. For duplicate checks it also
	 * filters by userwhMemType and userwhMemValue, and treats an empty list as no match.
	 */
	@ApiMethod(code = "wh.WhUserwhMem.queryUserwhMemPage", name = "用户关联仓库同步库存会员分页查询", paramStr = "map", description = "用户关联仓库同步库存会员分页查询")
	QueryResult<WhUserwhMem> queryUserwhMemPage(Map<String, Object> map);

	/**
	 * The code here is the member's own userwhMemCode, not the parent userwhCode used by
	 * deleteUserwhMemByUserwhCode.
	 */
	@ApiMethod(code = "wh.WhUserwhMem.getUserwhMemByCode", name = "根据code获取用户关联仓库同步库存会员", paramStr = "tenantCode,userwhMemCode", description = "根据code获取用户关联仓库同步库存会员")
	WhUserwhMem getUserwhMemByCode(String tenantCode, String userwhMemCode) throws ApiException;

	@ApiMethod(code = "wh.WhUserwhMem.deleteUserwhMemByCode", name = "根据code删除用户关联仓库同步库存会员", paramStr = "tenantCode,userwhMemCode", description = "根据code删除用户关联仓库同步库存会员")
	void deleteUserwhMemByCode(String tenantCode, String userwhMemCode) throws ApiException;

	/**
	 * WhUserwhServiceImpl calls this before saving a replacement member list in updateUserwh, and
	 * before deleting the parent row in deleteUserwh.
	 */
	@ApiMethod(code = "wh.WhUserwhMem.deleteUserwhMemByUserwhCode", name = "根据仓库code删除用户关联仓库同步库存会员", paramStr = "tenantCode,userwhCode", description = "根据仓库code删除用户关联仓库同步库存会员")
	void deleteUserwhMemByUserwhCode(String tenantCode, String userwhCode) throws ApiException;
}
