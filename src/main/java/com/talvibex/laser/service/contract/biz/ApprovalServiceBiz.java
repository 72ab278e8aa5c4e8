/*
 * Runs an approval workflow over business records. applyApproval asks a type-specific handler to
 * check the record and return a JSON snapshot, then inserts a PENDING instance with the next
 * version for that bizId, a CREATE log row and a snapshot row. approve and reject are the only
 * moves out of PENDING: each updates the instance, calls the handler's onApproved or onRejected,
 * writes a log row and saves another snapshot row holding the stored JSON. Handlers are looked up
 * in an injected map by lower-cased type plus the suffix Handler. Each write method runs in its
 * own transaction, so its inserts and updates commit or roll back together.
 */
package com.talvibex.laser.service.contract.biz;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.contract.dao.OcApprovalBizSnapshotMapper;
import com.talvibex.laser.service.contract.dao.OcApprovalInstanceMapper;
import com.talvibex.laser.service.contract.dao.OcApprovalLogMapper;
import com.talvibex.laser.service.contract.enums.ApprovalTypeEnum;
import com.talvibex.laser.service.contract.handler.approval.ApprovalBizHandler;
import com.talvibex.laser.service.contract.model.OcApprovalBizSnapshot;
import com.talvibex.laser.service.contract.model.OcApprovalDetail;
import com.talvibex.laser.service.contract.model.OcApprovalInstance;
import com.talvibex.laser.service.contract.model.OcApprovalLog;
import com.talvibex.laser.service.contract.requery.ApprovalApplyRequest;
import com.talvibex.laser.service.contract.requery.ApprovalApproveRequest;
import com.talvibex.laser.service.contract.requery.ApprovalRejectRequest;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 审批业务服务
 */
@Service
public class ApprovalServiceBiz{
    private static final Logger log=LoggerFactory.getLogger(ApprovalServiceBiz.class);

    private final OcApprovalInstanceMapper instanceMapper;

    private final OcApprovalLogMapper logMapper;

    private final OcApprovalBizSnapshotMapper snapshotMapper;

    /**
     * Spring fills this with every ApprovalBizHandler bean keyed by bean name. A handler is found
     * only when its bean name is the lower-cased type followed by Handler; for example, type name
     * ABC needs a bean named abcHandler.
     */
    private final Map<String, ApprovalBizHandler> handlerMap;

    /**
     * 发起审批
     */
    @Transactional
    public OcApprovalInstance applyApproval(ApprovalApplyRequest applyRequest) throws Exception{
        // Validation runs first, so if the handler throws, nothing has been inserted yet. The
        // returned string is stored both on the instance and as the snapshot row. Under Spring's
        // default rule only runtime exceptions roll back; a checked exception thrown later in this
        // method leaves earlier writes to commit.
        ApprovalBizHandler handler=getHandler(ApprovalTypeEnum.require(applyRequest.getApprovalType()));
        String snapshotJson=handler.validateBeforeApply(applyRequest.getBizId());

        //查询历史审批记录，生成新版本号
        List<OcApprovalInstance> existingList=instanceMapper.selectByBizId(applyRequest.getBizId());
        // The version is one above the highest existing version for this bizId, not the row count:
        // existing versions 1 and 3 give 4, and no rows give 1.
        int nextVersion=1;
        if(existingList!=null&&!existingList.isEmpty()){
            nextVersion=existingList.stream().mapToInt(OcApprovalInstance::getApprovalVersion).max().orElse(0)+1;
        }

        OcApprovalInstance instance=new OcApprovalInstance();
        instance.setApprovalType(applyRequest.getApprovalType());
        instance.setBizId(applyRequest.getBizId());
        instance.setBizType(handler.getBizType());
        instance.setApplyUserId(applyRequest.getApplyUserId());
        instance.setApplyUserName(applyRequest.getApplyUserName());
        instance.setApplyTime(new Date());
        instance.setStatus("PENDING");
        instance.setApprovalVersion(nextVersion);
        instance.setBizSnapshot(snapshotJson);
        instance.setApplyReason(applyRequest.getApplyReason());
        instance.setTenantId(applyRequest.getTenantId());
        // addLog and saveBizSnapshot below read instance.getId(), so they rely on this insert
        // setting the generated id on the object.
        instanceMapper.insert(instance);

        // 记录操作日志
        addLog(instance.getId(),"CREATE",applyRequest.getApplyUserId(),applyRequest.getApplyUserName(),"发起第"+nextVersion+"次"+ApprovalTypeEnum.require(applyRequest.getApprovalType()).getDesc()+"审批");

        // 保存业务快照
        saveBizSnapshot(instance.getId(),applyRequest.getApprovalType(),snapshotJson);

        return instance;
    }

    /**
     * 审批通过
     */
    @Transactional
    public void approve(ApprovalApproveRequest approveRequest){
        // The whole request is logged as JSON before any check, so requests for unknown or closed
        // approvals are logged too.
        log.info("===========================approveRequest:{}",JSON.toJSONString(approveRequest));

        // 1. 查询审批实例
        OcApprovalInstance instance=instanceMapper.selectById(approveRequest.getApprovalId());
        // Only a PENDING instance may be approved. A missing id fails with ApiException and any
        // other status with RuntimeException, both before anything is written.
        if(instance==null){
            throw new ApiException("审批单不存在！单号："+approveRequest.getApprovalId());
        }
        if(!"PENDING".equals(instance.getStatus())){
            throw new RuntimeException("当前审批状态不可通过");
        }

        // 2. 更新状态
        instance.setStatus("APPROVED");
        instance.setResult("APPROVED");
        instance.setApproverId(approveRequest.getUserId());
        instance.setApproverName(approveRequest.getUserName());
        instance.setCommentText(approveRequest.getRemark());
        instance.setApproveTime(new Date());
        // The status is written before the handler callback. If onApproved throws a runtime
        // exception, the transaction rolls this update back and the instance stays PENDING.
        instanceMapper.updateStatus(instance);

        // 3. 回调业务处理器
        ApprovalBizHandler handler=getHandler(instance.getApprovalType());
        // The handler is resolved from the stored type code rather than the enum. This lookup
        // matches the one in applyApproval only when the code equals the enum constant's name
        // ignoring case.
        handler.onApproved(instance);

        // 4. 记录操作日志
        addLog(approveRequest.getApprovalId(),"APPROVE",approveRequest.getUserId(),approveRequest.getUserName(),approveRequest.getRemark());

        // 5. 保存业务快照
        saveBizSnapshot(instance.getId(),instance.getApprovalType(),instance.getBizSnapshot());
    }

    /**
     * 审批拒绝
     */
    @Transactional
    public void reject(ApprovalRejectRequest rejectRequest){
        OcApprovalInstance instance=instanceMapper.selectById(rejectRequest.getApprovalId());
        if(instance==null){
            throw new ApiException("审批单不存在！单号："+rejectRequest.getApprovalId());
        }
        // The same gate as approve: rejecting needs PENDING. The reject reason is stored as the
        // comment text and as the log detail.
        if(!"PENDING".equals(instance.getStatus())){
            throw new RuntimeException("当前审批状态不可拒绝");
        }

        instance.setStatus("REJECTED");
        instance.setResult("REJECTED");
        instance.setApproverId(rejectRequest.getUserId());
        instance.setApproverName(rejectRequest.getUserName());
        instance.setCommentText(rejectRequest.getReason());
        instance.setApproveTime(new Date());
        instanceMapper.updateStatus(instance);

        // 回调业务处理器
        ApprovalBizHandler handler=getHandler(instance.getApprovalType());
        // The status update comes before onRejected, so a runtime exception from the handler rolls
        // back the REJECTED state as well.
        handler.onRejected(instance);

        // 记录操作日志
        addLog(rejectRequest.getApprovalId(),"REJECT",rejectRequest.getUserId(),rejectRequest.getUserName(),rejectRequest.getReason());

        // 保存业务快照
        saveBizSnapshot(instance.getId(),instance.getApprovalType(),instance.getBizSnapshot());
    }

    /**
     * 查询审批列表
     */
    public SupQueryResult<OcApprovalInstance> getApprovalList(Map<String,Object> map){
        // The same filter map feeds both query and count. PageTools receives only the total record
        // count; list holds whatever rows query(map) returns.
        List<OcApprovalInstance> list=instanceMapper.query(map);

        SupQueryResult<OcApprovalInstance> queryResult = new SupQueryResult<>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(instanceMapper.count(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

    /**
     * 查询审批详情（含快照）
     */
    public OcApprovalDetail getApprovalDetail(Long approvalId){
        // The instance is not checked for null, so an unknown id yields a detail with a null
        // instance and, when no snapshot rows exist, an empty snapshot string.
        OcApprovalInstance instance=instanceMapper.selectById(approvalId);
        List<OcApprovalBizSnapshot> snapshotList=snapshotMapper.selectByApprovalId(approvalId);

        String snapshotData="";
        if(snapshotList!=null&&!snapshotList.isEmpty()){
            // An instance can have several snapshot rows, one from apply and one per decision.
            // Only the first row the mapper returns is used, so which one depends on the mapper's
            // ordering.
            OcApprovalBizSnapshot snapshot=snapshotList.get(0);
            snapshotData=snapshot.getSnapshotData();
        }

        OcApprovalDetail detail=new OcApprovalDetail();
        detail.setApprovalInstance(instance);
        detail.setSnapshotData(snapshotData);
        return detail;
    }

    private void saveBizSnapshot(Long approvalId,String snapshotType,String snapshotData){
        OcApprovalBizSnapshot snapshot=new OcApprovalBizSnapshot();
        snapshot.setApprovalId(approvalId);
        snapshot.setSnapshotType(snapshotType);
        snapshot.setSnapshotData(snapshotData);
        snapshot.setCreateTime(new Date());
        snapshotMapper.insert(snapshot);
    }

    private void addLog(Long approvalId,String op,String userId,String userName,String detail){
        // This local named log hides the class logger inside addLog; here it is the row being
        // inserted.
        OcApprovalLog log=new OcApprovalLog();
        log.setApprovalId(approvalId);
        log.setOperation(op);
        log.setOperatorId(userId);
        log.setOperatorName(userName);
        log.setDetail(detail);
        log.setOperationTime(new Date());
        logMapper.insert(log);
    }

    private ApprovalBizHandler getHandler(ApprovalTypeEnum type){
        // Uses the enum constant's name, so constant ABC gives key abcHandler. A missing key
        // throws before any write that would follow the lookup.
        String key=type.name().toLowerCase()+"Handler";
        ApprovalBizHandler handler=handlerMap.get(key);
        if(handler==null){
            throw new RuntimeException("未找到对应审批处理器: "+type.name());
        }
        return handler;
    }

    private ApprovalBizHandler getHandler(String typeCode){
        // Lower-cases the raw type string, so a null code throws NullPointerException before the
        // map lookup.
        String key=typeCode.toLowerCase()+"Handler";
        ApprovalBizHandler handler=handlerMap.get(key);
        if(handler==null){
            throw new RuntimeException("未找到对应审批处理器: "+typeCode);
        }
        return handler;
    }

    public ApprovalServiceBiz(final OcApprovalInstanceMapper instanceMapper,final OcApprovalLogMapper logMapper,final OcApprovalBizSnapshotMapper snapshotMapper,final Map<String,ApprovalBizHandler> handlerMap){
        this.instanceMapper=instanceMapper;
        this.logMapper=logMapper;
        this.snapshotMapper=snapshotMapper;
        this.handlerMap=handlerMap;
    }
}
