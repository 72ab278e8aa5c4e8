/*
 * Declares the approval operations: a paged list filtered by a condition map, submitting an
 * application, reading one approval's detail, and approving or rejecting through dedicated request
 * objects. The list and the application both return OcApprovalInstance data, the list wrapped in a
 * SupQueryResult page. Every method declares plain Exception rather than ApiException, so callers
 * must handle any checked exception.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.model.OcApprovalDetail;
import com.talvibex.laser.service.contract.model.OcApprovalInstance;
import com.talvibex.laser.service.contract.requery.ApprovalApplyRequest;
import com.talvibex.laser.service.contract.requery.ApprovalApproveRequest;
import com.talvibex.laser.service.contract.requery.ApprovalRejectRequest;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

/**
 * 交易中心审批服务接口
 */
@ApiService(id = "ocApprovalService", name = "交易中心审批", description = "交易中心审批")
public interface OcApprovalService extends BaseService {

	/**
	 * 获取审批列表（支持动态条件）
	 * @param map 查询参数Map
	 * @return 审批列表分页结果
	 */
	@ApiMethod(code = "oc.approval.getApprovalList", name = "获取审批列表（支持动态条件）", paramStr = "map", description = "获取审批列表（支持动态条件）")
	SupQueryResult<OcApprovalInstance> getApprovalList(Map<String, Object> map) throws Exception;

	/**
	 * 发起审批申请
	 * @param applyRequest 审批申请参数
	 * @return 审批信息
	 */
	@ApiMethod(code = "oc.approval.applyApproval", name = "查看审批详情", paramStr = "applyRequest", description = "查看审批详情")
	OcApprovalInstance applyApproval(ApprovalApplyRequest applyRequest) throws Exception;
	
	/**
	 * Looks up one approval by its Long approvalId. It is the only method here that takes a bare
	 * id instead of a map or request object, and it returns OcApprovalDetail rather than
	 * OcApprovalInstance.
	 */
	@ApiMethod(code = "oc.approval.getApprovalDetail", name = "查看审批详情", paramStr = "approvalId", description = "查看审批详情")
    OcApprovalDetail getApprovalDetail(Long approvalId) throws Exception;

	/**
	 * 审批通过操作
	 * @param approveRequest 审批通过请求
	 */
	@ApiMethod(code = "oc.approval.approve", name = "审批通过操作", paramStr = "approveRequest", description = "审批通过操作")
	void approve(ApprovalApproveRequest approveRequest) throws Exception;

	/**
	 * 审批驳回操作
	 * @param rejectRequest 审批驳回请求
	 */
	@ApiMethod(code = "oc.approval.reject", name = "审批驳回操作", paramStr = "rejectRequest", description = "审批驳回操作")
	void reject(ApprovalRejectRequest rejectRequest) throws Exception;
}
