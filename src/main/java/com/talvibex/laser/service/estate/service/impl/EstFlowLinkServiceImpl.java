/*
 * Manages the flow-link records of a reserved housing unit and applies approval results to the
 * link, the unit, the customer intention and the customer capital rows. Basic create, read,
 * update, delete and paged queries wrap EstFlowLinkMapper. Read failures are logged and returned
 * as null or zero, while write failures become ApiException. The three approval entry points all
 * go through approvalStatusUpdate, which loads the link and its unit, fills in auditor data, may
 * unlock or roll back the unit through remote house updates, persists the link and then rebuilds
 * capital rows in saveCapitalRecord. The batch and repair entry points replay saveCapitalRecord
 * over links that are already approved.
 */
package com.talvibex.laser.service.estate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.EstateConstants;
import com.talvibex.laser.service.estate.dao.EstFlowLinkMapper;
import com.talvibex.laser.service.estate.dao.EstReserveUnitMapper;
import com.talvibex.laser.service.estate.domain.EstCustomerCapitalDomain;
import com.talvibex.laser.service.estate.domain.EstFlowLinkDomain;
import com.talvibex.laser.service.estate.domain.EstIntentionDomain;
import com.talvibex.laser.service.estate.domain.EstStateDomain;
import com.talvibex.laser.service.estate.model.EstCustomerCapital;
import com.talvibex.laser.service.estate.model.EstFlowLink;
import com.talvibex.laser.service.estate.model.EstIntention;
import com.talvibex.laser.service.estate.model.EstPaymentDetails;
import com.talvibex.laser.service.estate.model.EstReserveUnit;
import com.talvibex.laser.service.estate.model.UserBean;
import com.talvibex.laser.service.estate.service.EstCustomerCapitalService;
import com.talvibex.laser.service.estate.service.EstFlowLinkService;
import com.talvibex.laser.service.estate.service.EstIntentionService;
import com.talvibex.laser.service.estate.service.EstPaymentDetailsService;
import com.talvibex.laser.service.estate.service.EstReportService;
import com.talvibex.laser.service.estate.service.EstStateService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 房屋流转的环节服务实现类
 */

public class EstFlowLinkServiceImpl extends BaseServiceImpl implements EstFlowLinkService {
    public static final String SYS_CODE = "estate.EstFlowLinkServiceImpl";

    /**
     * Mapper for flow-link rows, supplied through the setter below rather than by annotation.
     * Every flow-link database step in this class goes through it, including the read of the
     * database clock.
     */
    private EstFlowLinkMapper estFlowLinkMapper;

    /**
     * Must be set before use. Without it, reads log the failure and return null or zero, and
     * writes throw ApiException, because each mapper call sits inside a try block.
     */
    public void setEstFlowLinkMapper(EstFlowLinkMapper estFlowLinkMapper) {
        this.estFlowLinkMapper = estFlowLinkMapper;
    }

    /**
     * 缴纳详情服务类
     */
    @Autowired
    private EstPaymentDetailsService estPaymentDetailsService;

    /**
     * 房屋售卖数据
     */
    @Autowired
    private EstReserveUnitMapper estReserveUnitMapper;

    /**
     * Reads and updates the customer intention that changeIntentionContent raises after an
     * approved registration, subscription or deal.
     */
    @Autowired
    private EstIntentionService estIntentionService;


    /**
     * 客户报表服务类
     */
    @Autowired
    private EstCustomerCapitalService estCustomerCapitalService;



    /**
     * 报表服务类
     */
    @Autowired
    private EstReportService estReportService;

    /**
     * 跟进类型服务
     */
    @Autowired
    private EstStateService estStateService;




    /**
     * Reads the current time from the database instead of the JVM clock, so stored timestamps
     * follow the database server. Any failure is logged and returns null, and callers store that
     * null as is.
     */
    private Date getSysDate() {
        try {
            return this.estFlowLinkMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("estate.EstFlowLinkServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Validation hook for save and update: a non-blank return makes them throw ApiException. Only
     * a null domain is rejected; an empty string means the input passes.
     */
    private String checkFlowLink(EstFlowLinkDomain estFlowLinkDomain) {

        if (estFlowLinkDomain == null) {
            return "参数为空";
        }
        String msg = "";

        return msg;
    }

    /**
     * Fills defaults before an insert. dataState becomes 0 and the creation time is set only when
     * they are absent, the modification time is always set, and a random UUID code is used when
     * the code is blank. The two timestamps come from two separate database reads, so they can
     * differ slightly.
     */
    private void setFlowLinkDefault(com.talvibex.laser.service.estate.model.EstFlowLink estFlowLink) {
        if (estFlowLink == null) {
            return;
        }
        if (null == estFlowLink.getDataState()) {
            estFlowLink.setDataState(0);
        }
        if (null == estFlowLink.getGmtCreate()) {
            estFlowLink.setGmtCreate(this.getSysDate());
        }
        estFlowLink.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(estFlowLink.getFlowLinkCode())) {
            estFlowLink.setFlowLinkCode(this.createUUIDString());
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws; the failure is only logged.
     */
    private int getFlowLinkMaxCode() {
        int code = 0;
        try {
            code = this.estFlowLinkMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("estate.EstFlowLinkServiceImpl.getFlowLinkMaxCode", e);
        }
        return code;
    }

    /**
     * Only the modification time is refreshed on update; the creation time and the code stay as
     * they were copied.
     */
    private void setFlowLinkUpdataDefault(com.talvibex.laser.service.estate.model.EstFlowLink estFlowLink) {
        if (estFlowLink == null) {
            return;
        }
        estFlowLink.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts the row. A null argument is ignored without a query, and any mapper failure is
     * wrapped in ApiException.
     */
    private void saveFlowLinkModel(com.talvibex.laser.service.estate.model.EstFlowLink estFlowLink) throws ApiException {
        if (estFlowLink == null) {
            return;
        }
        try {
            this.estFlowLinkMapper.insert(estFlowLink);
        } catch (Exception e) {
            throw new ApiException("estate.EstFlowLinkServiceImpl.saveFlowLinkModel.ex", e);
        }
    }

    /**
     * 根据id获取数据实体
     *
     * @param flowLinkId
     * @return
     */
    private com.talvibex.laser.service.estate.model.EstFlowLink getFlowLinkModelById(Integer flowLinkId) {
        // A null id returns null without querying. A query failure is logged and also returns
        // null, so callers see the same result as for an unknown id.
        if (flowLinkId == null) {
            return null;
        }
        com.talvibex.laser.service.estate.model.EstFlowLink estFlowLink = null;
        try {
            estFlowLink = this.estFlowLinkMapper.selectByPrimaryKey(flowLinkId);
        } catch (Exception e) {
            this.logger.error("estate.EstFlowLinkServiceImpl.getFlowLinkModelById", e);
            return null;
        }
        return estFlowLink;
    }

    /**
     * Looks up one link by the code fields in the map. A null or empty map returns null without a
     * query, and a query failure is logged and also returns null, so callers cannot tell a miss
     * from an error.
     */
    public EstFlowLink getFlowLinkModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return estFlowLinkMapper.getByCode(map);
        } catch (Exception e) {
            logger.error("estate.EstFlowLinkServiceImpl.getFlowLinkModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by code and requires that exactly one row was removed. Zero matches and several
     * matches both raise ApiException with the .num code, and a null or empty map does nothing.
     */
    public void delFlowLinkModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = estFlowLinkMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("estate.EstFlowLinkServiceImpl.delFlowLinkModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("estate.EstFlowLinkServiceImpl.delFlowLinkModelByCode.num");
        }
    }

    /**
     * 根据id删除
     *
     * @param flowLinkId
     */
    private void deleteFlowLinkModel(Integer flowLinkId) throws ApiException {
        if (flowLinkId == null) {
            return;
        }
        // As with the delete by code, any count other than one, such as 0 for an unknown id,
        // raises the .num ApiException. A null id skips the delete entirely.
        int i = 0;
        try {
            i = estFlowLinkMapper.deleteByPrimaryKey(flowLinkId);
        } catch (Exception e) {
            throw new ApiException("estate.EstFlowLinkServiceImpl.deleteFlowLinkModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("estate.EstFlowLinkServiceImpl.deleteFlowLinkModel.num");
        }
    }

    /**
     * Unlike the state update, this does not check the affected row count, so an update that
     * matches no row returns normally. Only a thrown mapper error becomes ApiException.
     */
    private void updateFlowLinkModel(com.talvibex.laser.service.estate.model.EstFlowLink estFlowLink) throws ApiException {
        if (estFlowLink == null) {
            return;
        }
        try {
            this.estFlowLinkMapper.updateByPrimaryKeySelective(estFlowLink);
        } catch (Exception e) {
            throw new ApiException("estate.EstFlowLinkServiceImpl.updateFlowLinkModel.ex", e);
        }
    }

    /**
     * Changes dataState for one id and passes oldDataState alongside in the map sent to the
     * mapper. A null id or null new state skips the call, and a result of zero rows updated raises
     * the .null ApiException.
     */
    private void updateStateFlowLinkModel(Integer flowLinkId, Integer dataState, Integer oldDataState) throws ApiException {
        if (flowLinkId == null || dataState == null) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("flowLinkId", flowLinkId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.estFlowLinkMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("estate.EstFlowLinkServiceImpl.updateStateFlowLinkModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("estate.EstFlowLinkServiceImpl.updateStateFlowLinkModel.null");
        }
    }

    /**
     * Copies every property of the domain onto the target entity, creating a new entity when none
     * is given. updateFlowLink passes the loaded row so the copy lands on it. A copy failure is
     * logged and rethrown as ApiException, and a null domain returns null.
     */
    private com.talvibex.laser.service.estate.model.EstFlowLink makeFlowLink(EstFlowLinkDomain estFlowLinkDomain, com.talvibex.laser.service.estate.model.EstFlowLink estFlowLink) {
        if (estFlowLinkDomain == null) {
            return null;
        }
        if (estFlowLink == null) {
            estFlowLink = new com.talvibex.laser.service.estate.model.EstFlowLink();
        }
        try {
            BeanUtils.copyAllPropertys(estFlowLink, estFlowLinkDomain);
        } catch (Exception e) {
            this.logger.error("estate.EstFlowLinkServiceImpl.makeFlowLink", e);
            throw new ApiException("estate.EstFlowLinkServiceImpl.makeFlowLink.ex", e);
        }
        return estFlowLink;
    }

    /**
     * Returns the mapper list for the filter map, or null on failure. forIfUnlockHouseUpdate and
     * forIfWithdrawalUpdate treat that null as having no links.
     */
    private List<com.talvibex.laser.service.estate.model.EstFlowLink> queryFlowLinkModelPage(Map<String, Object> parammap) {
        try {
            return estFlowLinkMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("estate.EstFlowLinkServiceImpl.queryFlowLinkModel", e);
            return null;
        }
    }

    /**
     * Counts matches for the same filter. A failure is logged and gives 0, so a page can show a
     * list together with a zero total.
     */
    private int countFlowLink(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.estFlowLinkMapper.count(map);
        } catch (Exception e) {
            this.logger.error("estate.EstFlowLinkServiceImpl.countFlowLink", e);
        }
        return i;
    }

    /**
     * Validates the domain, copies it into a new entity, fills defaults and inserts it. It returns
     * the entity that was written, including any generated code and timestamps.
     */
    @Override
    public com.talvibex.laser.service.estate.model.EstFlowLink saveFlowLink(EstFlowLinkDomain estFlowLinkDomain) throws ApiException {

        String msg = this.checkFlowLink(estFlowLinkDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("estate.EstFlowLinkServiceImpl.saveFlowLink.checkFlowLink", msg);
        }
        com.talvibex.laser.service.estate.model.EstFlowLink estFlowLink = this.makeFlowLink(estFlowLinkDomain, null);
        this.setFlowLinkDefault(estFlowLink);
        this.saveFlowLinkModel(estFlowLink);
        return estFlowLink;
    }

    /**
     * Thin delegate; the null checks and the zero-rows failure are handled in
     * updateStateFlowLinkModel.
     */
    @Override
    public void updateFlowLinkState(Integer flowLinkId, Integer dataState, Integer oldDataState) throws ApiException {

        this.updateStateFlowLinkModel(flowLinkId, dataState, oldDataState);
    }

    /**
     * Loads the existing row by id, copies the domain onto it and refreshes only the modification
     * time before updating. A null id or an unknown row raises ApiException with the .null code
     * before anything is written.
     */
    @Override
    public void updateFlowLink(EstFlowLinkDomain estFlowLinkDomain) throws ApiException {

        String msg = this.checkFlowLink(estFlowLinkDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("estate.EstFlowLinkServiceImpl.updateFlowLink.checkFlowLink", msg);
        }
        com.talvibex.laser.service.estate.model.EstFlowLink oldEstFlowLink = this.getFlowLinkModelById(estFlowLinkDomain.getFlowLinkId());
        if (null == oldEstFlowLink) {
            throw new ApiException("estate.EstFlowLinkServiceImpl.updateFlowLink.null", "数据为空");
        }
        com.talvibex.laser.service.estate.model.EstFlowLink estFlowLink = this.makeFlowLink(estFlowLinkDomain, oldEstFlowLink);
        this.setFlowLinkUpdataDefault(estFlowLink);
        this.updateFlowLinkModel(estFlowLink);
    }

    /**
     * Returns null both for an unknown id and when the query fails.
     */
    @Override
    public com.talvibex.laser.service.estate.model.EstFlowLink getFlowLink(Integer flowLinkId) {

        return this.getFlowLinkModelById(flowLinkId);
    }

    /**
     * A null id is ignored; otherwise exactly one deleted row is required.
     */
    @Override
    public void deleteFlowLink(Integer flowLinkId) throws ApiException {
        this.deleteFlowLinkModel(flowLinkId);
    }

    /**
     * Builds a page result from two separate queries that use the same map: one for the list and
     * one for the total count. Only the record count is set on PageTools. If either query fails,
     * the result holds a null list or a zero count instead of an error.
     */
    @Override
    public QueryResult<com.talvibex.laser.service.estate.model.EstFlowLink> queryFlowLinkPage(Map<String, Object> map) {

        List<com.talvibex.laser.service.estate.model.EstFlowLink> estFlowLinkList = this.queryFlowLinkModelPage(map);
        QueryResult<com.talvibex.laser.service.estate.model.EstFlowLink> queryResult = new QueryResult<com.talvibex.laser.service.estate.model.EstFlowLink>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countFlowLink(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(estFlowLinkList);
        return queryResult;
    }

    @Override
    public EstFlowLink getFlowLinkByCode(Map<String, Object> map) {
        return getFlowLinkModelByCode(map);
    }

    @Override
    public void delFlowLinkByCode(Map<String, Object> map) throws ApiException {
        delFlowLinkModelByCode(map);
    }

    /**
     * Transfer applications, approvals and rejections share one handler. The approvalStatus value
     * in the map decides the outcome, not the entry point that was called.
     */
    @Override
    public void transferApplyFor(Map<String, Object> map) {
        approvalStatusUpdate(map);
    }

    @Override
    public void approvalThrough(Map<String, Object> map) {
        approvalStatusUpdate(map);
    }

    @Override
    public void approvalReject(Map<String, Object> map) {
        approvalStatusUpdate(map);
    }

    /**
     * 审批更新状态
     *
     * @param map 参数map
     */
    private void approvalStatusUpdate(Map<String, Object> map) {
        // The order of steps matters. The unit is read before the link is saved. The caller's
        // auditor data is set first so that workflow data found by setAuditorByNodeCode can
        // overwrite it. The link is persisted before the intention, rollback and capital steps, so
        // the link queries made by riseApplyForRefuse read its new status.
        try {
            String flowLinkCode = (String) map.get("flowLinkCode");
            // approvalStatus must be present and numeric. If it is missing, "null" fails to parse,
            // and the whole update is logged and reported to the caller.
            Integer approvalStatus = Integer.parseInt(String.valueOf(map.get("approvalStatus")));
            String userCode = (String) map.get("userCode");
            String userName = (String) map.get("userName");
            String approvalDateTime = (String) map.get("approvalDateTime");
            Map<String, Object> parmMap = new HashMap<>();
            parmMap.put("flowLinkCode", flowLinkCode);
            // The link is looked up by its code alone; the tenant used for the unit lookup comes
            // from the stored link.
            EstFlowLink estFlowLink = getFlowLinkByCode(parmMap);
            if (estFlowLink == null) {
                throw new ApiException("estate.EstFlowLinkServiceImpl.approvalStatusUpdate.estFlowLink=null", "数据为空");
            }
            parmMap = new HashMap<>();
            parmMap.put("reserveUnitCode", estFlowLink.getReserveUnitCode());
            parmMap.put("tenantCode", estFlowLink.getTenantCode());
            // The unit is read once and the same object is passed to every later step, so a field
            // changed by one helper is seen by the next.
            EstReserveUnit estReserveUnit = estReserveUnitMapper.getByCode(parmMap);
            // The caller's auditor data is applied only when all three values are present; a
            // partial set is ignored entirely.
            if (StringUtils.isNotBlank(userCode) && StringUtils.isNotBlank(userName) && StringUtils.isNotBlank(approvalDateTime)) {
                estFlowLink.setUserCode(userCode);
                estFlowLink.setUserName(userName);
                // The time string must match "yyyyMMdd HHmmss". Here HH is the 24-hour clock
                // field.
                estFlowLink.setAuditDate(DateUtil.getDateToString(approvalDateTime, "yyyyMMdd HHmmss"));
            }
            estFlowLink.setApprovalStatus(approvalStatus);
            // May replace userCode, userName and auditDate with the approver found in the cache or
            // the workflow service, which is why it follows the caller's values above.
            setAuditorByNodeCode(flowLinkCode, estFlowLink);
            // Approved retreat of a registration, subscription or deal. The house is unlocked and
            // the unit reset to dataState 0 only when no stored link of the unit has a type below
            // the unit's current type. After that, forIfWithdrawalUpdate may lower the unit type
            // to an earlier approved stage.
            if ((estFlowLink.getFlowLinkType().equals(EstateConstants.FlowLinkTypeEnum.RETREAT_REGISTRATION.getFlowLinkType())
                  || estFlowLink.getFlowLinkType().equals(EstateConstants.FlowLinkTypeEnum.RETREAT_SUBSCRIPTION.getFlowLinkType())
                  || estFlowLink.getFlowLinkType().equals(EstateConstants.FlowLinkTypeEnum.RETREAT_DEAL.getFlowLinkType()))
                    && estFlowLink.getApprovalStatus().equals(EstateConstants.FlowLinkApprovalStatusEnum.APPROVAL_THROUGH.getApprovalStatus())) {
                if (forIfUnlockHouseUpdate(estReserveUnit)) {
                    unlockHouseUpdate(estReserveUnit, estFlowLink.getTenantCode());
                    estReserveUnit.setDataState(0);
                    estReserveUnitMapper.updateByPrimaryKey(estReserveUnit);
                }
                forIfWithdrawalUpdate(estReserveUnit);
            }
            // Persisted after the retreat handling and before the later steps that re-read this
            // unit's links from the database.
            updateFlowLinkModel(estFlowLink);
            // Errors in this step are logged inside it and do not stop the approval.
            changeIntentionContent(approvalStatus, estFlowLink, estReserveUnit);
            // A rejected upgrade rolls the unit back here. This runs after the rejected status is
            // stored, so the rejected link no longer counts as approved in the query.
            riseApplyForRefuse(estFlowLink, estReserveUnit);
            // On rejection the house is unlocked again, under the same lower-type check used on
            // the retreat path. Because this runs after riseApplyForRefuse, the check compares
            // against any unit type that step lowered.
            if (forIfUnlockHouseUpdate(estReserveUnit) && estFlowLink.getApprovalStatus().equals(EstateConstants.FlowLinkApprovalStatusEnum.APPROVAL_REJECT.getApprovalStatus())) {
                unlockHouseUpdate(estReserveUnit, estFlowLink.getTenantCode());
            }
            // Every exception in this flow is logged and passed on to the caller of
            // transferApplyFor, approvalThrough or approvalReject. Steps completed before the
            // failure are not undone here.
            saveCapitalRecord(userName, estFlowLink, estReserveUnit);
        } catch (Exception ex) {
            logger.error("approvalStatusUpdate.", ex);
            ex.printStackTrace();
            // The original exception is kept as the cause of the ApiException.
            throw new ApiException("estate.EstFlowLinkServiceImpl.approvalStatusUpdate.ex", ex);
        }
    }

    @Override
    public void executeCapitalRecordRepair(Map<String, Object> map) {
        // Rebuilds the capital rows of one unit by replaying saveCapitalRecord over every approved
        // link of that unit, using the name of the unit's user. Blank codes raise ApiException,
        // while a missing unit or no approved links end quietly. Existing rows are updated in
        // place by the check helpers rather than inserted a second time.
        try {
            String reserveUnitCode = (String) map.get("reserveUnitCode");
            String tenantCode = (String) map.get("tenantCode");
            if (StringUtils.isBlankLoop(new String[]{reserveUnitCode, tenantCode})) {
                throw new ApiException("estate.EstFlowLinkServiceImpl.executeCapitalRecordRepair.map=null", "数据为空");
            }
            EstReserveUnit estReserveUnit = getReserveUnitByCode(reserveUnitCode, tenantCode);
            if (estReserveUnit == null) {
                return;
            }
            String userCode = estReserveUnit.getUserCode();
            UserBean userBean = getUser(userCode, estReserveUnit.getTenantCode());
            // A failed user lookup leaves the name null; saveCustomerCapitalDomain looks the user
            // up again before any insert.
            String userName = userBean == null ? null : userBean.getUserRelname();
            Map<String, Object> param = new HashMap<>();
            param.put("reserveUnitCode", reserveUnitCode);
            param.put("approvalStatus", EstateConstants.FlowLinkApprovalStatusEnum.APPROVAL_THROUGH.getApprovalStatus());
            param.put("tenantCode", tenantCode);
            List<EstFlowLink> estFlowLinkList = queryApproveThroughFLinkModel(param);
            if (ListUtil.isEmpty(estFlowLinkList)) {
                return;
            }
            // Each link goes through the same capital logic as a live approval, one by one in the
            // order the mapper returns them.
            for (EstFlowLink estFlowLink : estFlowLinkList) {
                saveCapitalRecord(userName, estFlowLink, estReserveUnit);
            }
        } catch (Exception ex) {
            logger.error("estate.EstFlowLinkServiceImpl.executeCapitalRecordRepair.ex", ex);
            throw new ApiException("estate.EstFlowLinkServiceImpl.executeCapitalRecordRepair.ex", ex);
        }
    }

    /**
     * Same contract as getFlowLinkModelByCode but through getLastByCode. getLast2FlowLink adds a
     * limit2 flag to the map it sends here.
     */
    public EstFlowLink getFlowLinkLastModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return estFlowLinkMapper.getLastByCode(map);
        } catch (Exception e) {
            logger.error("estate.EstFlowLinkServiceImpl.getFlowLinkLastModelByCode", e);
            return null;
        }
    }

    /**
     * 客户报表保存/更新
     *
     * @param userName
     * @param estFlowLink
     * @param estReserveUnit
     */
    private void saveCapitalRecord(String userName, EstFlowLink estFlowLink, EstReserveUnit estReserveUnit) {
        // There are two main paths. An approved link that is not a change application writes or
        // updates the amount-due rows for its stage, or reverses them for stages beyond DEAL. Any
        // other link looks for an older unit replaced by this one and moves that unit's capital
        // rows over with refreshed amounts. Errors are rethrown as ApiException, so they reach the
        // caller of the approval or of the batch loop.
        try {
            if (checkIfSaveCustomerCapital(estFlowLink.getFlowLinkType(), estReserveUnit.getReserveUnitType(), estFlowLink.getOperationType())
                    && estFlowLink.getApprovalStatus().equals(EstateConstants.FlowLinkApprovalStatusEnum.APPROVAL_THROUGH.getApprovalStatus())) {
                BigDecimal shouldReceivables = BigDecimal.ZERO;
                // Stages up to DEAL create rows. Registration and its retreat use the earnest
                // money as capital type 1, and every other stage in this range uses the deposit as
                // capital type 2.
                if (estFlowLink.getFlowLinkType() <= EstateConstants.FlowLinkTypeEnum.DEAL.getFlowLinkType()) {
                    Integer capitalType = 0;
                    if (estFlowLink.getFlowLinkType().equals(EstateConstants.FlowLinkTypeEnum.REGISTRATION.getFlowLinkType())
                            || estFlowLink.getFlowLinkType().equals(EstateConstants.FlowLinkTypeEnum.RETREAT_REGISTRATION.getFlowLinkType())) {
                        shouldReceivables = estReserveUnit.getEarnestMoney();
                        capitalType = 1;
                    } else {
                        shouldReceivables = estReserveUnit.getDeposit();
                        capitalType = 2;
                    }
                    // A deal also records the commission, down-payment and balance rows, then
                    // decides whether to add the deposit row. The deposit row is added when the
                    // operation type is DEAL, or when the previous approved link was a
                    // registration and checkCapitalRecord found no subscription or deal row to
                    // update.
                    if (estFlowLink.getFlowLinkType() == EstateConstants.FlowLinkTypeEnum.DEAL.getFlowLinkType()) {
                        saveCommissionCapital(estReserveUnit, estFlowLink);
                        saveDownPaymentCapital(estReserveUnit, estFlowLink);
                        saveBalancePaymentCapital(estReserveUnit, estFlowLink);
                        EstFlowLink estFlowLink2 = getLast2FlowLink(estFlowLink.getReserveUnitCode(), EstateConstants.FlowLinkApprovalStatusEnum.APPROVAL_THROUGH, estFlowLink.getTenantCode());
                        if (EstateConstants.FlowLinkOperationTypeEnum.DEAL.getOperationType() == estFlowLink.getOperationType()
                                || (estFlowLink2 != null && EstateConstants.FlowLinkTypeEnum.REGISTRATION.getFlowLinkType() == estFlowLink2.getFlowLinkType()
                                && checkCapitalRecord(estReserveUnit.getReserveUnitCode(), estReserveUnit.getUserCode(), shouldReceivables, estReserveUnit.getProjectCode(), estFlowLink.getTenantCode()))) {
                            saveCustomerCapital(estReserveUnit.getReserveUnitCode(), estReserveUnit.getUserCode(), userName, shouldReceivables, estFlowLink.getFlowLinkType(), capitalType, estFlowLink.getReserveUnitType(), estReserveUnit.getProjectCode(), estFlowLink.getTenantCode());
                        }
                        // The deal path returns here, so the general save below never runs for a
                        // deal.
                        return;
                    }
                    saveCustomerCapital(estReserveUnit.getReserveUnitCode(), estReserveUnit.getUserCode(), userName, shouldReceivables, estFlowLink.getFlowLinkType(), capitalType, estFlowLink.getReserveUnitType(), estReserveUnit.getProjectCode(), estFlowLink.getTenantCode());
                } else {
                    // Stages beyond DEAL are reversals. The link type is matched against the
                    // retreat operation types to find the stage it undoes, and stays -1 when none
                    // matches. The rows of that stage are then reversed by updateCustomerCapital.
                    Integer flowLType = -1;
                    if (estFlowLink.getFlowLinkType() == EstateConstants.FlowLinkOperationTypeEnum.RETREAT_REGISTRATION.getOperationType()) {
                        flowLType = EstateConstants.FlowLinkTypeEnum.REGISTRATION.getFlowLinkType();
                    }
                    if (estFlowLink.getFlowLinkType() == EstateConstants.FlowLinkOperationTypeEnum.RETREAT_SUBSCRIPTION.getOperationType()) {
                        flowLType = EstateConstants.FlowLinkTypeEnum.SUBSCRIPTION.getFlowLinkType();
                    }
                    if (estFlowLink.getFlowLinkType() == EstateConstants.FlowLinkOperationTypeEnum.RETREAT_DEAL.getOperationType()) {
                        flowLType = EstateConstants.FlowLinkTypeEnum.DEAL.getFlowLinkType();
                    }
                    updateCustomerCapital(estReserveUnit.getReserveUnitCode(), estReserveUnit.getUserCode(), flowLType, estFlowLink.getFlowLinkType(), estFlowLink.getTenantCode());
                }
            } else {
                // A link that is not approved, or a change application, ends up here. The mapper
                // is asked for the unit whose afterUpdateCode equals this unit's code. Only a unit
                // found with dataState -1 is handled; every other case ends here.
                Map<String, Object> param = new HashMap<>();
                param.put("afterUpdateCode", estReserveUnit.getReserveUnitCode());
                param.put("tenantCode", estFlowLink.getTenantCode());
                EstReserveUnit oldReserveUnit = estReserveUnitMapper.getByCode(param);
                if (oldReserveUnit == null || oldReserveUnit.getDataState() != -1) {
                    return;
                }
                // The same map is reused with the old unit's code in place of the afterUpdateCode
                // key, and the tenant is kept.
                param.remove("afterUpdateCode");
                param.put("reserveUnitCode", oldReserveUnit.getReserveUnitCode());
                List<EstCustomerCapital> customerCapitalList = estCustomerCapitalService.queryCustomerCapitalList(param);
                if (ListUtil.isEmpty(customerCapitalList)) {
                    return;
                }
                for (EstCustomerCapital customerCapital : customerCapitalList) {
                    // Rows of stages beyond DEAL are left untouched.
                    if (Integer.valueOf(customerCapital.getFlowLinkType()) > EstateConstants.FlowLinkTypeEnum.DEAL.getFlowLinkType()) {
                        continue;
                    }
                    // Amounts are refreshed from the current unit. The first two capital types get
                    // the earnest money or the deposit, depending on the link's reserve-unit type.
                    // Capital types 3 and 4 get the split computed by getCapitalDiff.
                    if (EstateConstants.FlowLinkTypeEnum.REGISTRATION.getFlowLinkType() == customerCapital.getCapitalType()
                            && EstateConstants.FlowLinkTypeEnum.REGISTRATION.getFlowLinkType() == estFlowLink.getReserveUnitType()) {
                        customerCapital.setShouldReceivables(estReserveUnit.getEarnestMoney());
                    }
                    if (EstateConstants.FlowLinkTypeEnum.SUBSCRIPTION.getFlowLinkType() == customerCapital.getCapitalType()
                            && (EstateConstants.FlowLinkTypeEnum.SUBSCRIPTION.getFlowLinkType() == estFlowLink.getReserveUnitType()
                            || EstateConstants.FlowLinkTypeEnum.DEAL.getFlowLinkType() == estFlowLink.getReserveUnitType())) {
                        customerCapital.setShouldReceivables(estReserveUnit.getDeposit());
                    }
                    if ((3 == customerCapital.getCapitalType() || 4 == customerCapital.getCapitalType())
                              && EstateConstants.FlowLinkTypeEnum.DEAL.getFlowLinkType() == estReserveUnit.getReserveUnitType()) {
                        // Missing payment details or a failed split end the whole method, so rows
                        // later in the list keep the old unit code.
                        EstPaymentDetails estPaymentDetails = getPaymentDetailsByCode(estReserveUnit.getReserveUnitCode(), estReserveUnit.getTenantCode());
                        if (estPaymentDetails == null) {
                            logger.error("estate.EstFlowLinkServiceImpl.saveCapitalRecord error, estPaymentDetails is null");
                            return;
                        }
                        BigDecimal[] houseCapital = getCapitalDiff(estReserveUnit, estPaymentDetails);
                        if (houseCapital == null || houseCapital.length < 1) {
                            logger.error("estate.EstFlowLinkServiceImpl.saveCapitalRecord error, houseCapital.length < 1 is null");
                            return;
                        }
                        if (3 == customerCapital.getCapitalType()) {
                            customerCapital.setShouldReceivables(houseCapital[0]);
                        }
                        if (4 == customerCapital.getCapitalType()) {
                            customerCapital.setShouldReceivables(houseCapital[1]);
                        }
                    }
                    // Each row is moved onto the current unit's code and saved through the capital
                    // service.
                    customerCapital.setReserveUnitCode(estReserveUnit.getReserveUnitCode());
                    estCustomerCapitalService.updateCustomerCapital(makeCustomerCapital(customerCapital, null));
                }
            }
        } catch (Exception ex) {
            logger.error("saveCapitalRecord.", ex);
            ex.printStackTrace();
            throw new ApiException("estate.EstFlowLinkServiceImpl.saveCapitalRecord.ex", ex);
        }
    }

    /**
     * 查找上一个意向流程
     *
     * @param reserveUnitCode 房屋编码
     * @param approvalStatus  审批状态
     * @param tenantCode      租户code
     * @return 上一个流转
     */
    private EstFlowLink getLast2FlowLink(String reserveUnitCode, EstateConstants.FlowLinkApprovalStatusEnum approvalStatus, String tenantCode) {
        // Sends the unit, approval status and tenant plus a limit2 flag to getLastByCode.
        // saveCapitalRecord reads the result as the approved link before the current deal, and a
        // failed query gives null, which counts as no earlier registration.
        Map<String, Object> param = new HashMap<>();
        param.put("reserveUnitCode", reserveUnitCode);
        param.put("approvalStatus", approvalStatus.getApprovalStatus());
        param.put("tenantCode", tenantCode);
        param.put("limit2", true);
        return getFlowLinkLastModelByCode(param);
    }

    /**
     * 检查房屋是否存在报表
     *
     * @param reserveUnitCode  房屋编码
     * @param userCode         用户编码
     * @param shouldReceivables 保证金
     * @param projectCode      项目编码
     * @param tenantCode       租户code
     * @return 是否新增
     */
    private boolean checkCapitalRecord(String reserveUnitCode, String userCode, BigDecimal shouldReceivables, String projectCode, String tenantCode) {
        // Looks for the deposit row first under the subscription stage and reserve type, and if
        // none is found, under the deal stage with the same capital type. Every row found gets the
        // new amount due and is saved, and the method returns false. A return of true means no row
        // exists and the caller should insert one.
        Map<String, Object> param = new HashMap<>();
        param.put("reserveUnitCode", reserveUnitCode);
        param.put("userCode", userCode);
        param.put("flowLinkType", EstateConstants.FlowLinkTypeEnum.SUBSCRIPTION.getFlowLinkType());
        param.put("capitalType", EstateConstants.FlowLinkTypeEnum.SUBSCRIPTION.getFlowLinkType());
        param.put("reserveUnitType", EstateConstants.FlowLinkTypeEnum.SUBSCRIPTION.getFlowLinkType());
        param.put("projectCode", projectCode);
        param.put("tenantCode", tenantCode);
        List<EstCustomerCapital> estCustomerCapitalList = estCustomerCapitalService.queryCustomerCapitalList(param);
        if (ListUtil.isEmpty(estCustomerCapitalList)) {
            param.put("flowLinkType", EstateConstants.FlowLinkTypeEnum.DEAL.getFlowLinkType());
            param.put("reserveUnitType", EstateConstants.FlowLinkTypeEnum.DEAL.getFlowLinkType());
            estCustomerCapitalList = estCustomerCapitalService.queryCustomerCapitalList(param);
        }
        if (ListUtil.isNotEmpty(estCustomerCapitalList)) {
            for (EstCustomerCapital customerCapital : estCustomerCapitalList) {
                customerCapital.setShouldReceivables(shouldReceivables);
                estCustomerCapitalService.updateCustomerCapital(makeCustomerCapital(customerCapital, null));
            }
            return false;
        }
        return true;
    }

    /**
     * 检查是否解锁房屋
     */
    private boolean forIfUnlockHouseUpdate(EstReserveUnit estReserveUnit) {
        // Allows unlocking only when no link of the unit has a flow-link type below the unit's
        // current reserve type. Example: a unit of type 3 with links of types 1 and 4 returns
        // false, because 1 < 3. A null list, no links, or an exception such as a null type in the
        // loop all return true. The query filters by unit code only, without the tenant.
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("reserveUnitCode", estReserveUnit.getReserveUnitCode());
        parmMap.put("order", true);
        List<EstFlowLink> estFlowLinkList = queryFlowLinkModelPage(parmMap);
        if (estFlowLinkList != null) {
            try {
                for (int i = 0; i < estFlowLinkList.size(); i++) {
                    if(estFlowLinkList.get(i).getFlowLinkType() < estReserveUnit.getReserveUnitType()){
                        return false;
                    }
                }
                return true;
            } catch (Exception ex) {
                logger.error("forIfWithdrawalUpdate.", ex);
                return true;
            }

        }
        return true;
    }

    /**
     * 执行主动退认申请判断
     */
    private void forIfWithdrawalUpdate(EstReserveUnit estReserveUnit) {
        // Walks the unit's links in the mapper's order and takes the first approved one whose
        // reserve type is below the unit's. The unit is lowered to that type, saved, and its house
        // unlocked with the lowered type sent as the old state, and then the method returns.
        // Example: a unit of type 3 with an approved link of type 2 becomes type 2. Errors are
        // logged and swallowed.
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("reserveUnitCode", estReserveUnit.getReserveUnitCode());
        parmMap.put("order", true);
        List<EstFlowLink> estFlowLinkList = queryFlowLinkModelPage(parmMap);
        if (estFlowLinkList != null) {
            try {
                for (int i = 0; i < estFlowLinkList.size(); i++) {
                    if (estFlowLinkList.get(i).getReserveUnitType() < estReserveUnit.getReserveUnitType() && estFlowLinkList.get(i).getApprovalStatus().equals(EstateConstants.FlowLinkApprovalStatusEnum.APPROVAL_THROUGH.getApprovalStatus())) {
                        estReserveUnit.setReserveUnitType(estFlowLinkList.get(i).getReserveUnitType());
                        estReserveUnitMapper.updateByPrimaryKey(estReserveUnit);
                        unlockHouseUpdate(estReserveUnit, estReserveUnit.getTenantCode());
                        return;
                    }
                }
            } catch (Exception ex) {
                logger.error("forIfWithdrawalUpdate.", ex);
            }
        }
    }

    /**
     * 升级申请被驳回时回退房屋状态
     */
    private void riseApplyForRefuse(EstFlowLink estFlowLink, EstReserveUnit estReserveUnit) {
        // Only a rejected registration, subscription or deal link rolls the unit back; a rejected
        // change application leaves it alone.
        if ((estFlowLink.getFlowLinkType().equals(EstateConstants.FlowLinkTypeEnum.REGISTRATION.getFlowLinkType()) || estFlowLink.getFlowLinkType().equals(EstateConstants.FlowLinkTypeEnum.SUBSCRIPTION.getFlowLinkType()) || estFlowLink.getFlowLinkType().equals(EstateConstants.FlowLinkTypeEnum.DEAL.getFlowLinkType())) && estFlowLink.getApprovalStatus().equals(EstateConstants.FlowLinkApprovalStatusEnum.APPROVAL_REJECT.getApprovalStatus())) {
            if (estFlowLink.getOperationType().equals(EstateConstants.FlowLinkOperationTypeEnum.CHANGE_APPLICATION.getOperationType())) {
                return;
            }
            forIfWithdrawalUpdate(estReserveUnit);
        }
    }

    /**
     * 意向内容转更新(审批通过)
     *
     * @param approvalStatus  审批的状态
     * @param estFlowLink     意向流转类
     * @param estReserveUnit  房屋售卖类
     */
    private void changeIntentionContent(Integer approvalStatus, EstFlowLink estFlowLink, EstReserveUnit estReserveUnit) {
        try {
            // Runs only for approved links of stages up to DEAL. All errors are logged here and
            // not passed on, so the approval continues.
            if (estFlowLink.getFlowLinkType() <= EstateConstants.FlowLinkTypeEnum.DEAL.getFlowLinkType() && approvalStatus.equals(EstateConstants.FlowLinkApprovalStatusEnum.APPROVAL_THROUGH.getApprovalStatus())) {
                Map<String, Object> parmMap = new HashMap<>();
                parmMap.put("memberCode", estReserveUnit.getMemberCode());
                parmMap.put("projectCode", estReserveUnit.getProjectCode());
                parmMap.put("tenantCode", estReserveUnit.getTenantCode());
                // The intention is matched by the unit's member, project and tenant; if none is
                // found, nothing is written.
                EstIntention estIntention = estIntentionService.getIntentionByCode(parmMap);
                if (estIntention != null) {
                    UserBean userBean = getUser(estReserveUnit.getUserCode(), estReserveUnit.getTenantCode());
                    EstStateDomain estStateDomain = new EstStateDomain();
                    // A stored intention without content counts as the lowest level.
                    int intentionLevel = null == estIntention.getIntentionContent() ? 0 : Integer.parseInt(estIntention.getIntentionContent());
                    // Content only moves up. It is replaced when the stage's type value is above
                    // the stored level and is never lowered. A non-numeric stored content makes
                    // parseInt throw, and the catch skips the whole step.
                    if (estFlowLink.getFlowLinkType().equals(EstateConstants.FlowLinkTypeEnum.REGISTRATION.getFlowLinkType())
                              && EstateConstants.FlowLinkTypeEnum.REGISTRATION.getFlowLinkType() > intentionLevel) {
                        estIntention.setIntentionContent("3");
                    }
                    String houseTag = getHouseTag(estReserveUnit);
                    if (estFlowLink.getFlowLinkType().equals(EstateConstants.FlowLinkTypeEnum.SUBSCRIPTION.getFlowLinkType())) {
                        if (EstateConstants.FlowLinkTypeEnum.SUBSCRIPTION.getFlowLinkType() > intentionLevel) {
                            estIntention.setIntentionContent("4");
                        }
                        // Subscription and deal also produce a state record with the stage text
                        // and the house tag. A registration sets no state content, so no state
                        // record is saved for it.
                        estStateDomain.setStateContent("认购");
                        if (StringUtils.isNotBlank(houseTag)) {
                            estStateDomain.setStateRemark(houseTag);
                        }
                    }
                    if (estFlowLink.getFlowLinkType().equals(EstateConstants.FlowLinkTypeEnum.DEAL.getFlowLinkType())) {
                        if (EstateConstants.FlowLinkTypeEnum.DEAL.getFlowLinkType() > intentionLevel) {
                            estIntention.setIntentionContent("5");
                        }
                        estStateDomain.setStateContent("成交");
                        if (StringUtils.isNotBlank(houseTag)) {
                            estStateDomain.setStateRemark(houseTag);
                        }
                    }
                    // The intention is written back even when its content did not change.
                    estIntentionService.updateIntention(makeIntention(estIntention, null));
                    setStateDomain(estReserveUnit, userBean, estStateDomain);
                    if (StringUtils.isNotBlank(estStateDomain.getStateContent())) {
                        saveSysState(estStateDomain);
                    }
                }
            }
        } catch (Exception ex) {
            logger.error("estate.EstFlowLinkServiceImpl.changeIntentionContent", ex);
        }
    }

    /**
     * 获取房屋标签
     */
    private String getHouseTag(EstReserveUnit estReserveUnit) {
        // Joins the building, unit and room numbers without separators, skipping blank parts. For
        // example, A, 2 and 301 give A2301, and all-blank parts give an empty string.
        String houseTag = "";
        if (StringUtils.isNotBlank(estReserveUnit.getBuildingNumber())) {
            houseTag += estReserveUnit.getBuildingNumber();
        }
        if (StringUtils.isNotBlank(estReserveUnit.getUnitNumber())) {
            houseTag += estReserveUnit.getUnitNumber();
        }
        if (StringUtils.isNotBlank(estReserveUnit.getRoomNumber())) {
            houseTag += estReserveUnit.getRoomNumber();
        }
        return houseTag;
    }

    /**
     * 设置变更记录对象的值
     */
    private void setStateDomain(EstReserveUnit estReserveUnit, UserBean userBean, EstStateDomain estStateDomain) {
        // Copies the unit's user, member, project and tenant; the user name is set only when the
        // lookup found a user.
        estStateDomain.setUserCode(estReserveUnit.getUserCode());
        if (userBean != null) {
            estStateDomain.setUserName(userBean.getUserRelname());
        }
        estStateDomain.setMemberCode(estReserveUnit.getMemberCode());
        estStateDomain.setProjectCode(estReserveUnit.getProjectCode());
        estStateDomain.setTenantCode(estReserveUnit.getTenantCode());
    }

    /**
     * 保存对象的值
     */
    private void saveSysState(EstStateDomain estStateDomain) {
        // Every state record saved from this class uses type STATE_TYPE_2.
        estStateDomain.setStateType(EstateConstants.STATE_TYPE_2);
        estStateService.saveState(estStateDomain);
    }

    /**
     * 意向实体转对象
     */
    private EstIntentionDomain makeIntention(EstIntention estIntention, EstIntentionDomain estIntentionDomain) {
        // Copies the intention entity into a domain object for the intention service. A copy
        // failure becomes ApiException, which changeIntentionContent then only logs.
        if (estIntention == null) {
            return null;
        }
        if (estIntentionDomain == null) {
            estIntentionDomain = new EstIntentionDomain();
        }
        try {
            BeanUtils.copyAllPropertys(estIntentionDomain, estIntention);
        } catch (Exception e) {
            this.logger.error("estate.EstFlowLinkServiceImpl.makeIntention", e);
            throw new ApiException("estate.EstFlowLinkServiceImpl.makeIntention.ex", e);
        }
        return estIntentionDomain;
    }

    /**
     * 解锁房屋
     *
     * @param estReserveUnit  房屋售卖类
     * @param tenantCode     租户code
     */
    public void unlockHouseUpdate(EstReserveUnit estReserveUnit, String tenantCode) {
        // Asks the project service to apply dataState 0 to the house, sending the unit's current
        // reserve type as the old state; the parameters travel as JSON under the key map. A null
        // unit or a blank house code does nothing. Remote failures are only logged, so the
        // caller's own unit update still proceeds.
        try {
            if (estReserveUnit == null) {
                return;
            }
            String houseCode = estReserveUnit.getHouseCode();
            if (StringUtils.isNotBlank(houseCode)) {
                Map<String, Object> parmMap = new HashMap<>();
                parmMap.put("houseCode", houseCode);
                parmMap.put("tenantCode", tenantCode);
                parmMap.put("dataState", 0);
                parmMap.put("oldDataState", estReserveUnit.getReserveUnitType());
                Map<String, Object> postParm = new HashMap<>();
                postParm.put("map", JsonUtil.buildNonNullBinder().toJson(parmMap));
                internalInvoke("pt.project.updateHouseByCode", postParm);
            }
        } catch (Exception ex) {
            logger.error("estate.EstFlowLinkServiceImpl.unlockHouseUpdate", ex);
        }
    }

    /**
     * 根据节点编码设置审批人
     *
     * @param opBillCode 单据code
     * @param estFlowLink    意向类
     */
    private void setAuditorByNodeCode(String opBillCode, EstFlowLink estFlowLink) {
        // approvalStatusUpdate passes the link code as the bill code. The workflow node comes from
        // tenant settings for the link type, and the cache key is the bill code followed by that
        // node. A non-empty cached map takes precedence; otherwise the workflow service is asked
        // for the approvals of that bill and node.
        String nodeCode = parmFlowLinkSys(estFlowLink.getFlowLinkType(), estFlowLink.getTenantCode());
        boolean cacheFlag = false;
        String json = DisUtil.get(opBillCode+nodeCode);
        if(StringUtils.isNotBlank(json)){
            // The cached text is decoded in two steps: first to a generic value, then that value's
            // string form to a map.
            Object approveMap1 = JsonUtil.buildNonNullBinder().getJsonToObject(json, Object.class);
            Map<String, Object> approveMap = JsonUtil.buildNonNullBinder().getJsonToMap(approveMap1.toString(),String.class, Object.class);
            if(MapUtil.isNotEmpty(approveMap)){
                getApproveInfo(estFlowLink, approveMap);
                cacheFlag=true;
            }
        }
        if(!cacheFlag){
            Map<String, Object> parmMap = new HashMap<>();
            parmMap.put("dataOpDateOrder", true);
            parmMap.put("opBillcode", opBillCode);
            parmMap.put("nodeCode", nodeCode);
            Map<String, Object> map = new HashMap<>();
            map.put("map", JsonUtil.buildNonNullBinder().toJson(parmMap));
            // The remote call is made even when the node is blank, but its result is used only
            // when a node was found.
            String nodeInfoList = internalInvoke("wf.workflow.queryApproveList", map);
            if (StringUtils.isNotBlank(nodeCode)) {
                List<Map<String, Object>> mapList = JsonUtil.buildNonNullBinder().getJsonToList(nodeInfoList, Map.class);
                // When there are no approval entries, the audit date is simply set to now.
                if (mapList == null || mapList.size() <= 0) {
                    estFlowLink.setAuditDate(new Date());
                } else {
                    // The first entry with dataBillstate 1 or 2 supplies the approver. Entries
                    // without that key or with other states are skipped, and if none qualifies,
                    // the link keeps its current auditor data.
                    for (Map<String, Object> mapResult : mapList) {
                        if(mapResult.containsKey("dataBillstate")){
                            Integer dataBillstate = Integer.valueOf(String.valueOf(mapResult.get("dataBillstate")));
                            if (dataBillstate != 1 && dataBillstate != 2) {
                                continue;
                            }
                            getApproveInfo(estFlowLink, mapResult);
                            break;
                        }
                    }
                }
            }
        }

    }

    /**
     * The audit date defaults to now and is replaced by dataOpdate when present, parsed as
     * yyyy-MM-dd HH:mm:ss. The user name and code change only when the entry carries non-blank
     * values.
     */
    private void getApproveInfo(EstFlowLink estFlowLink, Map<String, Object> mapResult) {
        String userAname = (String) mapResult.get("userAname");
        String userACode = (String) mapResult.get("userAcode");
        String dataOpdate = (String) mapResult.get("dataOpdate");
        estFlowLink.setAuditDate(new Date());
        if (StringUtils.isNotBlank(userAname)) {
            estFlowLink.setUserName(userAname);
        }
        if (StringUtils.isNotBlank(userACode)) {
            estFlowLink.setUserCode(userACode);
        }
        if (StringUtils.isNotBlank(dataOpdate)) {
            estFlowLink.setAuditDate(DateUtil.getDateToString(dataOpdate, "yyyy-MM-dd HH:mm:ss"));
        }
    }

    /**
     * 获取对应意向的参数
     *
     * @param flowLinkType 流转类型
     * @param tenantCode  租户Code
     * @return 节点
     */
    private String parmFlowLinkSys(int flowLinkType, String tenantCode) {
        // Maps link types 1 to 6 onto a settings key under workflow and keeps the text before the
        // first vertical bar; for example, a stored value nodeA|nodeB gives nodeA. Any other type
        // returns null.
        String unqKey = "workflow";
        if (flowLinkType == 1) {
            return getFalgSettingInfo(unqKey, "rcNode", tenantCode).split("\\|")[0];
        }
        if (flowLinkType == 2) {
            return getFalgSettingInfo(unqKey, "rgNode", tenantCode).split("\\|")[0];
        }
        if (flowLinkType == 3) {
            return getFalgSettingInfo(unqKey, "cjNode", tenantCode).split("\\|")[0];
        }
        if (flowLinkType == 4) {
            return getFalgSettingInfo(unqKey, "trcNode", tenantCode).split("\\|")[0];
        }
        if (flowLinkType == 5) {
            return getFalgSettingInfo(unqKey, "trgNode", tenantCode).split("\\|")[0];
        }
        if (flowLinkType == 6) {
            return getFalgSettingInfo(unqKey, "tcjNode", tenantCode).split("\\|")[0];
        }
        return null;
    }

    private String getFalgSettingInfo(String unqKey, String unqValue, String tenantCode) {
        // Reads the tenant's setting from the shared DdFalgSetting-key hash, with the field built
        // as tenant-key-value. When the tenant has no value, it falls back to the same field under
        // the fixed 00000000 prefix.
        String infoVal = DisUtil.getMap("DdFalgSetting-key", tenantCode+"-"+unqKey+"-"+unqValue);
        if (StringUtils.isBlank(infoVal)) {
            infoVal =DisUtil.getMap("DdFalgSetting-key", "00000000-"+unqKey+"-"+unqValue);
        }
        return infoVal;
    }

    @Override
    public Map<String, Object> queryLatestFlowReserve(Map<String, Object> map) {
        Map<String, Object> flowLinkReserveMap = queryLatestFlowReserveModel(map);
        return flowLinkReserveMap;
    }

    /**
     * Returns the mapper's map for the filter, or null when the query fails.
     */
    private Map<String, Object> queryLatestFlowReserveModel(Map<String, Object> map) {
        try {
            return this.estFlowLinkMapper.queryLatestFlowReserve(map);
        } catch (Exception ex) {
            this.logger.error("estate.EstFlowLinkServiceImpl.unlockHouseUpdate", ex);
            return null;
        }
    }

    /**
     * Returns true for every operation type except a change application; the flow-link and reserve
     * types passed in are not consulted.
     */
    private boolean checkIfSaveCustomerCapital(Integer flowLinkType, Integer reserveUnitType, Integer operationType) {
        if (operationType != EstateConstants.FlowLinkOperationTypeEnum.CHANGE_APPLICATION.getOperationType()) {
            return true;
        }
        return false;

    }

    /**
     * 保存客户报表
     */
    private void saveCustomerCapital(String reserveUnitCode, String userCode, String userName, BigDecimal shouldReceivables, Integer flowLinkType, Integer capitalType, Integer reserveUnitType, String projectCode, String tenantCode) {
        // Updates matching rows through checkCustomerCapital and inserts a new row only when none
        // exists; a null amount is stored as zero. The userName given here is replaced in
        // saveCustomerCapitalDomain when the user lookup finds a user.
        boolean flag = checkCustomerCapital(reserveUnitCode, userCode, shouldReceivables, flowLinkType, capitalType, reserveUnitType, projectCode, tenantCode);
        if (flag) {
            return;
        }
        EstCustomerCapitalDomain estCustomerCapitalDomain = new EstCustomerCapitalDomain();
        estCustomerCapitalDomain.setCapitalType(capitalType);
        estCustomerCapitalDomain.setReserveUnitCode(reserveUnitCode);
        estCustomerCapitalDomain.setReserveUnitType(String.valueOf(reserveUnitType));
        estCustomerCapitalDomain.setUserCode(userCode);
        estCustomerCapitalDomain.setUserName(userName);
        estCustomerCapitalDomain.setOtherCode(projectCode);
        estCustomerCapitalDomain.setTenantCode(tenantCode);
        estCustomerCapitalDomain.setFlowLinkType(String.valueOf(flowLinkType));
        if (shouldReceivables == null) {
            shouldReceivables = BigDecimal.ZERO;
        }
        estCustomerCapitalDomain.setShouldReceivables(shouldReceivables);
        saveCustomerCapitalDomain(estCustomerCapitalDomain);
    }

    /**
     * 检查是否存在客户报表并更新已收到返回true
     *
     * @param reserveUnitCode 房屋编码
     * @param userCode        用户编码
     * @param shouldReceivables 保证金
     * @param flowLinkType    流转类型
     * @param capitalType     报表类型
     * @param projectCode     项目code
     * @return 是否更新存在
     */
    private boolean checkCustomerCapital(String reserveUnitCode, String userCode, BigDecimal shouldReceivables, Integer flowLinkType, Integer capitalType, Integer reserveUnitType, String projectCode, String tenantCode) {
        // Matches on unit, user, capital type, project and tenant only. A row from another stage
        // or reserve type is therefore still reused, and its stage and reserve type are
        // overwritten with the new values.
        Map<String, Object> param = new HashMap<>();
        param.put("reserveUnitCode", reserveUnitCode);
        param.put("userCode", userCode);
        param.put("capitalType", capitalType);
        param.put("projectCode", projectCode);
        param.put("tenantCode", tenantCode);
        List<EstCustomerCapital> estCustomerCapitalList = estCustomerCapitalService.queryCustomerCapitalList(param);
        if (ListUtil.isNotEmpty(estCustomerCapitalList)) {
            for (EstCustomerCapital customerCapital : estCustomerCapitalList) {
                // The existing row is reused rather than duplicated. The already-received field
                // is kept, and the new amount due replaces the old one. Example: due 50000 and
                // received 20000 become received 20000, due shouldReceivables.
                customerCapital.setAlreadyReceivables(customerCapital.getAlreadyReceivables());
                customerCapital.setShouldReceivables(shouldReceivables);
                customerCapital.setReserveUnitType(String.valueOf(reserveUnitType));
                customerCapital.setFlowLinkType(String.valueOf(flowLinkType));
                estCustomerCapitalService.updateCustomerCapital(makeCustomerCapital(customerCapital, null));
            }
            return true;
        }
        return false;
    }

    /**
     * Same as the overload above but without a user name, and with the reserve type before the
     * capital type in the parameter list. Callers must keep that order, because both are Integer
     * and a swapped call still compiles.
     */
    private void saveCustomerCapital(String reserveUnitCode, String userCode, BigDecimal shouldReceivables, Integer flowLinkType, Integer reserveUnitType, Integer capitalType, String projectCode, String tenantCode) {
        boolean flag = checkCustomerCapital(reserveUnitCode, userCode, shouldReceivables, flowLinkType, capitalType, reserveUnitType, projectCode, tenantCode);
        if (flag) {
            return;
        }
        EstCustomerCapitalDomain estCustomerCapitalDomain = new EstCustomerCapitalDomain();
        estCustomerCapitalDomain.setReserveUnitCode(reserveUnitCode);
        estCustomerCapitalDomain.setReserveUnitType(String.valueOf(reserveUnitType));
        estCustomerCapitalDomain.setUserCode(userCode);
        estCustomerCapitalDomain.setOtherCode(projectCode);
        estCustomerCapitalDomain.setTenantCode(tenantCode);
        estCustomerCapitalDomain.setFlowLinkType(String.valueOf(flowLinkType));
        estCustomerCapitalDomain.setShouldReceivables(shouldReceivables);
        estCustomerCapitalDomain.setCapitalType(capitalType);
        if (shouldReceivables == null) {
            estCustomerCapitalDomain.setShouldReceivables(BigDecimal.ZERO);
        }
        saveCustomerCapitalDomain(estCustomerCapitalDomain);
    }

    /**
     * 保存客户报表实体
     *
     * @param estCustomerCapitalDomain 包含拟保存实体类的数据
     */
    private void saveCustomerCapitalDomain(EstCustomerCapitalDomain estCustomerCapitalDomain) {
        // A new row always starts with nothing received and zero overdue days, and its next batch
        // update date is set to now.
        UserBean userBean = getUser(estCustomerCapitalDomain.getUserCode(), estCustomerCapitalDomain.getTenantCode());
        if (userBean != null) {
            estCustomerCapitalDomain.setUserName(userBean.getUserRelname());
        }
        estCustomerCapitalDomain.setNextBatchUpdateDate(new Date());//下次批量处理更新日期
        estCustomerCapitalDomain.setAlreadyReceivables(BigDecimal.ZERO);
        estCustomerCapitalDomain.setBeyondDay("0");//逾期天数
        estCustomerCapitalService.saveCustomerCapital(estCustomerCapitalDomain);
    }

    /**
     * 根据用户code获取用户信息
     *
     * @param userCode 用户code
     * @param tenantCode 租户code
     * @return 用户信息实体类
     */
    private UserBean getUser(String userCode, String tenantCode) {
        // Calls the user service with the plain parameter map, unlike the other remote calls here
        // that wrap JSON under the key map, and binds the reply to UserBean.
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("userCode", userCode);
        parmMap.put("tenantCode", tenantCode);
        String resultJson = internalInvoke("um.user.getUserByCode", parmMap);
        UserBean user = JsonUtil.buildNormalBinder().getJsonToObject(resultJson, UserBean.class);
        return user;
    }

    /**
     * 更新所改房屋上面的其他客户报表
     *
     * @param reserveUnitCode 房屋code
     * @param userCode 用户code
     * @param reserveUnitType 变更后的房屋类型
     * @param flowLinkType 变更为流转类型
     */
    private void updateCustomerCapital(String reserveUnitCode, String userCode, Integer reserveUnitType, Integer flowLinkType, String tenantCode) {
        // Reverses the rows of the undone stage, selected by that stage passed as reserveUnitType
        // text. For each row up to DEAL, the received amount becomes the amount due, received is
        // reset to zero, and the flow type becomes the retreat type. Example: due 50000 and
        // received 20000 become due 20000 and received 0.
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("reserveUnitCode", reserveUnitCode);
        parmMap.put("userCode", userCode);
        parmMap.put("reserveUnitType", String.valueOf(reserveUnitType));
        parmMap.put("tenantCode", tenantCode);
        QueryResult<EstCustomerCapital> customerCapitalQueryResult = estCustomerCapitalService.queryCustomerCapitalPage(parmMap);
        if (customerCapitalQueryResult == null || customerCapitalQueryResult.getRows() == null || customerCapitalQueryResult.getRows().size() <= 0) {
            return;
        }
        for (EstCustomerCapital customerCapital : customerCapitalQueryResult.getList()) {
            if (Integer.valueOf(customerCapital.getFlowLinkType()) > EstateConstants.FlowLinkTypeEnum.DEAL.getFlowLinkType()) {
                continue;
            }
            customerCapital.setShouldReceivables(customerCapital.getAlreadyReceivables());
            customerCapital.setAlreadyReceivables(BigDecimal.ZERO);
            customerCapital.setFlowLinkType(String.valueOf(flowLinkType));
            estCustomerCapitalService.updateCustomerCapital(makeCustomerCapital(customerCapital, null));
        }
    }

    /**
     * 客户报表实体转对象
     */
    private EstCustomerCapitalDomain makeCustomerCapital(EstCustomerCapital estCustomerCapital, EstCustomerCapitalDomain estCustomerCapitalDomain) {
        // Copies the capital entity into a new domain object for the capital service's update
        // call; a copy failure becomes ApiException.
        if (estCustomerCapital == null) {
            return null;
        }
        if (estCustomerCapitalDomain == null) {
            estCustomerCapitalDomain = new EstCustomerCapitalDomain();
        }
        try {
            BeanUtils.copyAllPropertys(estCustomerCapitalDomain, estCustomerCapital);
        } catch (Exception e) {
            this.logger.error("estate.EstFlowLinkServiceImpl.makeCustomerCapital", e);
            throw new ApiException("estate.EstFlowLinkServiceImpl.makeCustomerCapital.ex", e);
        }
        return estCustomerCapitalDomain;
    }

    /**
     * Uses the same two-query page pattern as queryFlowLinkPage, over the maps returned by the
     * approve-links query.
     */
    @Override
    public QueryResult<Map<String, Object>> queryApproveLinks(Map<String, Object> map) {
        List<Map<String, Object>> approveLinks = this.queryApproveLinksModel(map);
        QueryResult<Map<String, Object>> queryResult = new QueryResult<Map<String, Object>>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countApproveLinks(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(approveLinks);
        return queryResult;
    }

    /**
     * Returns null on failure, which leaves queryApproveLinks with a null list and a count that
     * may still be nonzero.
     */
    private List<Map<String, Object>> queryApproveLinksModel(Map<String, Object> map) {
        try {
            return estFlowLinkMapper.queryApproveLinks(map);
        } catch (Exception ex) {
            logger.error("estate.EstFlowLinkServiceImpl.queryApproveLinksModel", ex);
            return null;
        }
    }

    private int countApproveLinks(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.estFlowLinkMapper.countApproveLinks(map);
        } catch (Exception e) {
            this.logger.error("estate.EstFlowLinkServiceImpl.countApproveLinks", e);
        }
        return i;
    }

    /**
     * Returns unit codes from the not-back-house query, with the total counted by a separate
     * query.
     */
    @Override
    public QueryResult<String> queryNotBackHouseUnitCode(Map<String, Object> map) throws ApiException {
        List<String> estFlowLinkList = this.queryNotBackHouseUnitCodeModel(map);
        QueryResult<String> queryResult = new QueryResult<String>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countNotBackHouseModel(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(estFlowLinkList);
        return queryResult;
    }

    @Override
    public void batchSaveCapitalRecord(Map<String, Object> map) {
        // Only the presence of the tenantCode key is checked; its value can still be null.
        if (!map.containsKey("tenantCode")) {
            throw new ApiException("estate.EstFlowLinkServiceImpl.batchSaveCapitalRecord param null", "参数数据为空");
        }
        try {
            Map<String, Object> param = new HashMap<>();
            param.put("approvalStatus", EstateConstants.FlowLinkApprovalStatusEnum.APPROVAL_THROUGH.getApprovalStatus());
            param.put("tenantCode", map.get("tenantCode"));
            List<EstFlowLink> estFlowLinkList = queryApproveThroughFLinkModel(param);
            if (ListUtil.isEmpty(estFlowLinkList)) {
                return;
            }
            // Units and users are cached for this call, so each unit and user is queried once. A
            // missing unit is not cached and is looked up again for each of its links, while a
            // null user is cached.
            Map<String, EstReserveUnit> estReserveUnitMap = new HashMap<>();
            Map<String, UserBean> userBeanMap = new HashMap<>();
            for (EstFlowLink estFlowLink : estFlowLinkList) {
                EstReserveUnit estReserveUnit = null;
                if (estReserveUnitMap.containsKey(estFlowLink.getReserveUnitCode())) {
                    estReserveUnit = estReserveUnitMap.get(estFlowLink.getReserveUnitCode());
                } else {
                    estReserveUnit = getReserveUnitByCode(estFlowLink.getReserveUnitCode(), estFlowLink.getTenantCode());
                    if (estReserveUnit == null) {
                        continue;
                    }
                    estReserveUnitMap.put(estReserveUnit.getReserveUnitCode(), estReserveUnit);
                }
                UserBean userBean = null;
                if (userBeanMap.containsKey(estReserveUnit.getUserCode())) {
                    userBean = userBeanMap.get(estReserveUnit.getUserCode());
                } else {
                    String userCode = estReserveUnit.getUserCode();
                    userBean = getUser(userCode, estReserveUnit.getTenantCode());
                    userBeanMap.put(userCode, userBean);
                }
                String userName = userBean == null ? null : userBean.getUserRelname();
                saveCapitalRecord(userName, estFlowLink, estReserveUnit);
            }
        } catch (Exception ex) {
            // Any failure stops the remaining links and is reported to the caller.
            ex.printStackTrace();
            throw new ApiException("estate.EstFlowLinkServiceImpl.batchSaveCapitalRecord.ex", ex);
        }
    }

    /**
     * 根据房屋编码获取房屋详情
     *
     * @param reserveUnitCode 房屋编码
     * @param tenantCode 租户code
     * @return 房屋详情
     */
    private EstReserveUnit getReserveUnitByCode(String reserveUnitCode, String tenantCode) {
        // Reads the unit by code and tenant straight from the mapper; exceptions are not caught
        // here.
        Map<String, Object> pamap = new HashMap<>();
        pamap.put("reserveUnitCode", reserveUnitCode);
        pamap.put("tenantCode", tenantCode);
        return estReserveUnitMapper.getByCode(pamap);
    }

    /**
     * 找出已通过流转
     *
     * @param map 参数
     * @return 已通过流转列表
     */
    private List<EstFlowLink> queryApproveThroughFLinkModel(Map<String, Object> map) {
        // Returns the approved links for the filter, or null when the query fails.
        try {
            return estFlowLinkMapper.queryApproveThroughFLink(map);
        } catch (Exception ex) {
            this.logger.error("estate.EstFlowLinkServiceImpl.queryNotBackHouseUnitCodeModel", ex);
            return null;
        }
    }

    private List<String> queryNotBackHouseUnitCodeModel(Map<String, Object> map) {
        try {
            return estFlowLinkMapper.queryNotBackHouseUnitCode(map);
        } catch (Exception ex) {
            this.logger.error("estate.EstFlowLinkServiceImpl.queryNotBackHouseUnitCodeModel", ex);
            return null;
        }
    }

    /**
     * A failure is logged and gives 0.
     */
    private int countNotBackHouseModel(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.estFlowLinkMapper.countNotBackHouse(map);
        } catch (Exception e) {
            this.logger.error("estate.EstFlowLinkServiceImpl.countNotBackHouseModel", e);
        }
        return i;
    }

    /**
     * Looks up the member user with dataState 0 through the member service and returns the JSON
     * reply as a map, or null when it cannot be bound.
     */
    private Map<String, Object> getMbUserInfoByBroker(String mbuserCode) {
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("mbuserCode", mbuserCode);
        parmMap.put("dataState", 0);
        Map<String, Object> postParm = new HashMap<>();
        postParm.put("map", JsonUtil.buildNonNullBinder().toJson(parmMap));
        String resultJson = internalInvoke("mm.merber.getMbuserByCode", postParm);
        Map<String, Object> teamInfoMaps = JsonUtil.buildNormalBinder().getJsonToMap(resultJson, String.class, Object.class);
        if (teamInfoMaps == null) {
            return null;
        }
        return teamInfoMaps;
    }

    /**
     * Fetches house details by code from the project service, with the JSON parameters sent under
     * map.
     */
    private Map<String, Object> getHouseInfoByCode(String houseCode, String tenantCode) {
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("houseCode", houseCode);
        parmMap.put("tenantCode", tenantCode);
        Map<String, Object> postParm = new HashMap<>();
        postParm.put("map", JsonUtil.buildNonNullBinder().toJson(parmMap));
        String resultJson = internalInvoke("pt.project.getHouseByCode", postParm);
        Map<String, Object> teamInfoMaps = JsonUtil.buildNormalBinder().getJsonToMap(resultJson, String.class, Object.class);
        if (teamInfoMaps == null) {
            return null;
        }
        return teamInfoMaps;
    }

    /**
     * Fetches building details by code from the project service, with the JSON parameters sent
     * under map.
     */
    private Map<String, Object> getBuildingInfoByCode(String buildingCode, String tenantCode) {
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("buildingCode", buildingCode);
        parmMap.put("tenantCode", tenantCode);
        Map<String, Object> postParm = new HashMap<>();
        postParm.put("map", JsonUtil.buildNonNullBinder().toJson(parmMap));
        String resultJson = internalInvoke("pt.project.getBuildingByCode", postParm);
        Map<String, Object> teamInfoMaps = JsonUtil.buildNormalBinder().getJsonToMap(resultJson, String.class, Object.class);
        if (teamInfoMaps == null) {
            return null;
        }
        return teamInfoMaps;
    }

    /**
     * Writes the commission row, with capital type 5 and reserve type 9, using the unit's
     * opBillcode as the user code; a blank code ends the method. Settings are read from the
     * building and then the house, so house values win when both exist. Type 1 is a fixed amount
     * and any other type is a percentage of the total price: commission 2 on 1000000 gives 20000.
     * Nothing is saved without both settings and a member record, and the tenant is taken from the
     * member.
     */
    private void saveCommissionCapital(EstReserveUnit estReserveUnit, EstFlowLink estFlowLink) {
        String opBillcode = estReserveUnit.getOpBillcode();
        if (StringUtils.isBlank(opBillcode)) {
            return;
        }
        Map<String, Object> mbUserInfo = getMbUserInfoByBroker(opBillcode);
        BigDecimal commissionAmount = new BigDecimal(BigInteger.ZERO);
        String commission = "";
        Integer commissionType = null;
        Map<String, Object> houseInfoMap = getHouseInfoByCode(estReserveUnit.getHouseCode(), estReserveUnit.getTenantCode());
        Map<String, Object> buildingInfoMap = getBuildingInfoByCode(estReserveUnit.getHouseCode(), estReserveUnit.getTenantCode());
        if (MapUtil.isNotEmpty(buildingInfoMap)) {
            commission = (String) buildingInfoMap.get("commission");
            commissionType = (Integer) buildingInfoMap.get("commissionType");
        }
        if (MapUtil.isNotEmpty(houseInfoMap)) {
            commission = (String) houseInfoMap.get("commission");
            commissionType = (Integer) houseInfoMap.get("commissionType");
        }
        if (!StringUtils.isBlank(commission) && commissionType != null && mbUserInfo != null) {
            if (commissionType == 1) {
                commissionAmount = new BigDecimal(commission);
            } else {
                commissionAmount = new BigDecimal(commission).multiply(estReserveUnit.getTotalTransactionPrice()).divide(new BigDecimal(100));
            }
            saveCustomerCapital(estReserveUnit.getReserveUnitCode(), opBillcode, String.valueOf(mbUserInfo.get("mbuserRelname")), commissionAmount, estFlowLink.getFlowLinkType(), 5, 9, estReserveUnit.getProjectCode(), String.valueOf(mbUserInfo.get("tenantCode")));
        }
    }

    /**
     * 检查房屋已缴费金额并更新首缴款
     *
     * @param estReserveUnit 房屋售卖实体类
     * @param estFlowLink       带确认的流转实体类
     */
    private void saveDownPaymentCapital(EstReserveUnit estReserveUnit, EstFlowLink estFlowLink) {
        // Saves the down-payment row as capital type 3 from the first element of getCapitalDiff.
        // Missing payment details or a failed split are logged and the row is skipped.
        BigDecimal downPayment = BigDecimal.ZERO;
        EstPaymentDetails estPaymentDetails = getPaymentDetailsByCode(estReserveUnit.getReserveUnitCode(), estFlowLink.getTenantCode());
        if (estPaymentDetails == null) {
            logger.error("estate.EstFlowLinkServiceImpl.saveDownPaymentCapital error, estPaymentDetails is null");
            return;
        }
        BigDecimal[] houseCapital = getCapitalDiff(estReserveUnit, estPaymentDetails);
        if (houseCapital == null || houseCapital.length < 1) {
            logger.error("estate.EstFlowLinkServiceImpl.getCapitalDiff error, houseCapital.length < 1 is null");
            return;
        }
        downPayment = houseCapital[0];
        saveCustomerCapital(estReserveUnit.getReserveUnitCode(), estReserveUnit.getUserCode(), downPayment, estFlowLink.getFlowLinkType(), estFlowLink.getReserveUnitType(), 3, estReserveUnit.getProjectCode(), estReserveUnit.getTenantCode());
    }

    /**
     * 返回房款与贷款差值
     *
     * @param estReserveUnit  房屋详情
     * @param estPaymentDetails 缴金详情
     * @return 差值
     */
    private BigDecimal[] getCapitalDiff(EstReserveUnit estReserveUnit, EstPaymentDetails estPaymentDetails) {
        // Returns [the down-payment amount still to pay, the loan amount]. Both values start from
        // the down payment. For payment types 1 and 2 the deposit and any positive earnest money
        // are subtracted, type 3 sets it to zero, and other types keep it whole. The loan is the
        // total price minus the down payment. Example: down payment 300000, deposit 20000, earnest
        // money 5000, total 1000000 and type 1 give 275000 and 700000. Any exception yields null.
        try {
            BigDecimal downPaymentAmount = BigDecimal.valueOf(estPaymentDetails.getDownPaymentAmount().doubleValue());
            BigDecimal payInBackAmount = BigDecimal.valueOf(estPaymentDetails.getDownPaymentAmount().doubleValue());
            if (estPaymentDetails.getPaymentDetailsType() == 1 || estPaymentDetails.getPaymentDetailsType() == 2) {
                payInBackAmount = payInBackAmount.subtract(estReserveUnit.getDeposit());
                if (estReserveUnit.getEarnestMoney() != null && estReserveUnit.getEarnestMoney().compareTo(BigDecimal.ZERO) == 1) {
                    payInBackAmount = payInBackAmount.subtract(estReserveUnit.getEarnestMoney());
                }
            } else if (estPaymentDetails.getPaymentDetailsType() == 3) {
                payInBackAmount = BigDecimal.ZERO;
            }
            BigDecimal totalTransactionPrice = estReserveUnit.getTotalTransactionPrice();
            BigDecimal loanAmount = totalTransactionPrice.subtract(downPaymentAmount);
            BigDecimal[] capitalArr = {payInBackAmount, loanAmount};
            return capitalArr;
        } catch (Exception ex) {
            logger.error("estate.EstFlowLinkServiceImpl.getCapitalDiff ex: ", ex);
            return null;
        }
    }

    /**
     * 检查房屋已缴费金额并更新尾款
     *
     * @param estReserveUnit 房屋售卖实体类
     * @param estFlowLink       带确认的流转实体类
     */
    private void saveBalancePaymentCapital(EstReserveUnit estReserveUnit, EstFlowLink estFlowLink) {
        // Saves the balance row as capital type 4 from the second element of the split, the loan
        // amount.
        BigDecimal balancePayment = BigDecimal.ZERO;
        EstPaymentDetails estPaymentDetails = getPaymentDetailsByCode(estReserveUnit.getReserveUnitCode(), estFlowLink.getTenantCode());
        if (estPaymentDetails == null) {
            logger.error("estate.EstFlowLinkServiceImpl.saveDownPaymentCapital error, estPaymentDetails is null");
            return;
        }
        BigDecimal[] houseCapital = getCapitalDiff(estReserveUnit, estPaymentDetails);
        if (houseCapital == null || houseCapital.length < 2) {
            logger.error("estate.EstFlowLinkServiceImpl.getCapitalDiff error, houseCapital.length < 2 is null");
            return;
        }
        balancePayment = houseCapital[1];
        saveCustomerCapital(estReserveUnit.getReserveUnitCode(), estReserveUnit.getUserCode(), balancePayment, estFlowLink.getFlowLinkType(), estFlowLink.getReserveUnitType(), 4, estReserveUnit.getProjectCode(), estReserveUnit.getTenantCode());
    }

    /**
     * Fetches the payment details for the unit and tenant; a missing record is logged and returned
     * as null.
     */
    private EstPaymentDetails getPaymentDetailsByCode(String reserveUnitCode, String tenantCode) {
        Map<String, Object> param = new HashMap<>();
        param.put("reserveUnitCode", reserveUnitCode);
        param.put("tenantCode", tenantCode);
        EstPaymentDetails estPaymentDetails = estPaymentDetailsService.getPaymentDetailsByCode(param);
        if (estPaymentDetails == null) {
            logger.error("estate.EstFlowLinkServiceImpl.getPaymentDetailsByCode is null");
            return null;
        }
        return estPaymentDetails;
    }

    /**
     * 根据编码修改审核状态,转为已付清
     *
     * @param map 封装编号参数映射
     */
    @Override
    public Boolean updateTransforCommission(Map<String, Object> map) throws ApiException {
        // Settles a commission. Both dataExamRemark and dataExamState must be present, otherwise
        // the method returns false. The whole map filters the capital rows and only the first row
        // is used. If its amount due is positive and the capital service marks it settled, the
        // unit matched by the same map gets the exam remark, state and current date. A unit update
        // that touches no row raises ApiException; success returns true.
        if (MapUtil.isEmpty(map)) {
            return false;
        }
        String dataExamRemark = "";
        Integer dataExamState = null;
        boolean flag = true;
        if (map.containsKey("dataExamRemark")) {
            // A key that is present with a null value becomes the text null here.
            dataExamRemark = String.valueOf(map.get("dataExamRemark"));
        } else {
            flag = false;
        }
        if (map.containsKey("dataExamState")) {
            // A non-numeric state throws NumberFormatException out of this method.
            dataExamState = Integer.valueOf(String.valueOf(map.get("dataExamState")));
        } else {
            flag = false;
        }
        if (flag) {
            List<EstCustomerCapital> customerCapitalList = estCustomerCapitalService.queryCustomerCapitalList(map);
            if (ListUtil.isNotEmpty(customerCapitalList)) {
                EstCustomerCapital estCustomerCapital = customerCapitalList.get(0);
                BigDecimal shouldReceivables = estCustomerCapital.getShouldReceivables();
                Integer customerCapitalId = estCustomerCapital.getCustomerCapitalId();
                // A zero or negative amount due skips settlement, and the method returns false.
                if (shouldReceivables.compareTo(BigDecimal.ZERO) > 0) {
                    Boolean success = estCustomerCapitalService.updateCustomerCapitalCommission(customerCapitalId);
                    if (success) {
                        EstReserveUnit estReserveUnit = estReserveUnitMapper.getByCode(map);
                        estReserveUnit.setDataExamRemark(dataExamRemark);
                        estReserveUnit.setDataExamState(dataExamState);
                        estReserveUnit.setDataExamDate(new Date());
                        int count = estReserveUnitMapper.updateByPrimaryKey(estReserveUnit);
                        if (count == 0) {
                            throw new ApiException("estate.EstFlowLinkServiceImpl.savePtrade.setMerchant", "审核修改失败!");
                        }

                        logger.info("estate.EstFlowLinkServiceImpl.updateTransforCommission", "佣金转成功");

                        return success;
                    }
                    logger.error("estate.EstFlowLinkServiceImpl.updateTransforCommission", "佣金转结失败");

                }
            }
        }
        return false;
    }
}
