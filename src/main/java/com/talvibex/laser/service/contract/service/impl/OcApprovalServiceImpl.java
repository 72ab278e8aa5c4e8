/*
 * Spring service bean named "ocApprovalService" that exposes approval operations: list, apply,
 * detail, approve and reject. Each one delegates straight to ApprovalServiceBiz and passes its
 * result or exception through unchanged. The biz object is the class's only state,
 * constructor-injected and final.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.biz.ApprovalServiceBiz;
import com.talvibex.laser.service.contract.model.OcApprovalDetail;
import com.talvibex.laser.service.contract.model.OcApprovalInstance;
import com.talvibex.laser.service.contract.requery.ApprovalApplyRequest;
import com.talvibex.laser.service.contract.requery.ApprovalApproveRequest;
import com.talvibex.laser.service.contract.requery.ApprovalRejectRequest;
import com.talvibex.laser.service.contract.service.OcApprovalService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Service;

@Service("ocApprovalService")
public class OcApprovalServiceImpl extends BaseServiceImpl implements OcApprovalService {

    /**
     * Final and set once in the constructor, so every call uses the same biz instance.
     */
    private final ApprovalServiceBiz approvalServiceBiz;

    @Override
    public SupQueryResult<OcApprovalInstance> getApprovalList(Map<String, Object> params) throws Exception {
        return approvalServiceBiz.getApprovalList(params);
    }

    @Override
    public OcApprovalInstance applyApproval(ApprovalApplyRequest applyRequest) throws Exception {
        return approvalServiceBiz.applyApproval(applyRequest);
    }

    @Override
    public OcApprovalDetail getApprovalDetail(Long approvalInstanceId) throws Exception {
        return approvalServiceBiz.getApprovalDetail(approvalInstanceId);
    }

    @Override
    public void approve(ApprovalApproveRequest approveRequest) throws Exception {
        approvalServiceBiz.approve(approveRequest);
    }

    @Override
    public void reject(ApprovalRejectRequest rejectRequest) throws Exception {
        approvalServiceBiz.reject(rejectRequest);
    }

    /**
     * This is the only constructor, so Spring calls it to supply the biz dependency when it
     * creates the bean.
     */
    public OcApprovalServiceImpl(final ApprovalServiceBiz approvalServiceBiz) {
        this.approvalServiceBiz = approvalServiceBiz;
    }
}
