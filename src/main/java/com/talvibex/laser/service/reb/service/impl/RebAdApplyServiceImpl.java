/*
 * Creates, reads, updates, deletes and changes the state of ad apply records through
 * RebAdApplyMapper, copying fields between domain objects and the RebAdApply model with BeanUtils.
 * Saving a record, or changing its state by code, can also send a points operation to
 * RebUpointsOpBaseService. It can also adjust a second, referenced apply, found by tenant and the
 * code held in AdOp3, changing its to-verify or verified amount and its state. Read helpers log
 * mapper failures and return null or 0. Write helpers wrap failures in ApiException and also throw
 * when the mapper reports an unexpected row count.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.RebConstants;
import com.talvibex.laser.service.reb.dao.RebAdApplyMapper;
import com.talvibex.laser.service.reb.domain.RebAdApplyDomain;
import com.talvibex.laser.service.reb.domain.RebAdApplyReDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsOpDomain;
import com.talvibex.laser.service.reb.model.RebAdApply;
import com.talvibex.laser.service.reb.service.RebAdApplyService;
import com.talvibex.laser.service.reb.service.RebUpointsOpBaseService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @Description: RebAdApply接口
 */
public class RebAdApplyServiceImpl extends BaseServiceImpl implements RebAdApplyService {

    private static final String SYS_CODE = "reb.RebAdApplyServiceImpl";

    /**
     * Set through setRebAdApplyMapper rather than autowired; every read and write in this class
     * goes through it.
     */
    private RebAdApplyMapper rebAdApplyMapper;

    /**
     * Receives the points operations built when a save or state change carries an AdOp6 flag of
     * "1" or "2".
     */
    @Autowired
    private RebUpointsOpBaseService rebUpointsOpBaseService;


    public void setRebAdApplyMapper(RebAdApplyMapper rebAdApplyMapper) {
        this.rebAdApplyMapper = rebAdApplyMapper;
    }

    /**
     * Timestamps come from the database clock, not the JVM; on a mapper failure this returns null,
     * which callers then store as the time.
     */
    private Date getSysDate() {
        try {
            return this.rebAdApplyMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("reb.RebAdApplyServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * An empty string means valid, and callers reject any non-blank result. Problems are appended
     * as "text;" pieces, so several failed checks would read as one message. A null domain returns
     * early with its own message.
     */
    private String checkAdApply(RebAdApplyDomain rebAdApplyDomain) {
        if (null == rebAdApplyDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(rebAdApplyDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }


    /**
     * Applied only to new records: dataState becomes 0 when unset, a caller-supplied gmtCreate is
     * kept, and gmtModified always gets the same database time. A blank adApplyCode is replaced by
     * a number from getNo for the record's tenant.
     */
    private void setAdApplyDefault(RebAdApply rebAdApply) {
        if (null == rebAdApply) {
            return;
        }
        if (null == rebAdApply.getDataState()) {
            rebAdApply.setDataState(0);
        }
        Date date = getSysDate();
        if (null == rebAdApply.getGmtCreate()) {
            rebAdApply.setGmtCreate(date);
        }
        rebAdApply.setGmtModified(date);
        if (StringUtils.isBlank(rebAdApply.getAdApplyCode())) {
            rebAdApply.setAdApplyCode(getNo(null, "RebAdApply", "rebAdApply", rebAdApply.getTenantCode()));
        }
    }
    
    /**
     * The mapper's maximum code is returned as an int; any mapper failure falls back to 0.
     */
    private int getAdApplyMaxCode() {
        int code = 0;
        try {
            return this.rebAdApplyMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("reb.RebAdApplyServiceImpl.getAdApplyMaxCode", e);
            return code;
        }
    }


    /**
     * For updates only the modification time is refreshed; gmtCreate, state and code stay as
     * copied from the stored row.
     */
    private void setAdApplyUpdataDefault(RebAdApply rebAdApply) {
        if (null == rebAdApply) {
            return;
        }
        rebAdApply.setGmtModified(getSysDate());
    }


    /**
     * The new record is inserted only after its side effects. In TO_APPROVE state, AdOp6 "1"
     * issues one points operation for AdOp1 points on the dealer. AdOp6 "2" issues a different
     * operation and also reduces the referenced apply's toVerifyAmount by AdOp1 before moving that
     * apply from APPROVED to TO_WRITTEN_OFF. Any failure, including in the points service, becomes
     * ApiException and skips the insert.
     */
    private void saveRebAdApplyModel(RebAdApply rebAdApply) throws ApiException {
        if (null == rebAdApply) {
            return;
        }
        try {
        	if (RebConstants.AD_APPLY_STATUS_TO_APPROVE.equals(rebAdApply.getDataState())&&"1".equals(rebAdApply.getAdOp6())) { // 如果为确认申请
            	// 扣除积分
        		RebUpointsOpDomain rebUpointsOpDomain = new RebUpointsOpDomain();
                rebUpointsOpDomain.setUpointsOpType("3");
                rebUpointsOpDomain.setUpointsType("1");
                rebUpointsOpDomain.setMemberCode(rebAdApply.getDealerCode());
                // AdOp1 must be a decimal string; new BigDecimal throws on anything else, and that
                // ends in the catch below as ApiException.
                rebUpointsOpDomain.setUpointsOpNum(new BigDecimal(rebAdApply.getAdOp1()));
                rebUpointsOpDomain.setChannelCode(rebAdApply.getChannelCode());
                rebUpointsOpDomain.setTenantCode(rebAdApply.getTenantCode());
                rebUpointsOpBaseService.saveUpointsOp(rebUpointsOpDomain);//积分操作
            }else if (RebConstants.AD_APPLY_STATUS_TO_APPROVE.equals(rebAdApply.getDataState())&&"2".equals(rebAdApply.getAdOp6())) {
            	// 冻结积分
            	RebUpointsOpDomain rebUpointsOpDomain = new RebUpointsOpDomain();
                rebUpointsOpDomain.setUpointsOpType("10");
                rebUpointsOpDomain.setUpointsType("1");
                rebUpointsOpDomain.setMemberCode(rebAdApply.getDealerCode());
                rebUpointsOpDomain.setUpointsOpNum(new BigDecimal(rebAdApply.getAdOp1()));
                rebUpointsOpDomain.setChannelCode(rebAdApply.getChannelCode());
                rebUpointsOpDomain.setTenantCode(rebAdApply.getTenantCode());
                rebUpointsOpBaseService.saveUpointsOp(rebUpointsOpDomain);//积分操作
                // 更新政策核销剩余金额
                RebAdApplyDomain rebAdApplyDomain = new RebAdApplyDomain();
    			// The referenced apply is looked up by code within the same tenant.
    			RebAdApply oldAdApply = getRebAdApplyByCode(rebAdApply.getTenantCode(), rebAdApply.getAdOp3());
    			// The stored referenced row is copied into a domain so updateRebAdApply receives
    			// every field. Because the copy carries adApplyId, updateRebAdApply reloads that
    			// row by id.
    			BeanUtils.copyAllPropertys(rebAdApplyDomain, oldAdApply );
    			// Example: a referenced toVerifyAmount of 500 with AdOp1 "120" is written back as
    			// 380.
    			rebAdApplyDomain.setToVerifyAmount(oldAdApply.getToVerifyAmount().subtract(new BigDecimal(rebAdApply.getAdOp1())));
            	// Writes the full referenced row by primary key and throws unless exactly one row
            	// changes. The state change that follows passes APPROVED as the old state and
            	// throws when the mapper reports no rows.
            	updateRebAdApply(rebAdApplyDomain);
            	// 核销
            	updateRebAdApplyState(oldAdApply.getAdApplyId(), RebConstants.AD_APPLY_STATUS_TO_WRITTEN_OFF,
    					RebConstants.AD_APPLY_STATUS_APPROVED, new HashMap<>());
            }
            // Runs for every state and AdOp6 value; the branches above only add the points and
            // referenced-apply work.
            this.rebAdApplyMapper.insert(rebAdApply);
        } catch (Exception e) {
            throw new ApiException("reb.RebAdApplyServiceImpl.saveAdApplyModel.ex", e);
        }
    }

    /**
     * Inserts all models in one mapper call without any points operations or referenced-apply
     * changes, unlike the single save. A null or empty list does nothing.
     */
    private void saveAdApplyBatchModel(List<RebAdApply> rebAdApplyList) throws ApiException {
        if (null == rebAdApplyList || rebAdApplyList.isEmpty()) {
            return;
        }
        try {
            this.rebAdApplyMapper.insertBatch(rebAdApplyList);
        } catch (Exception e) {
            throw new ApiException("reb.RebAdApplyServiceImpl.saveAdApplyBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a null id and for a mapper failure, so callers cannot tell a missing
     * row from an error.
     */
    private RebAdApply getAdApplyModelById(Long adApplyId) {
        if (null == adApplyId) {
            return null;
        }
        try {
            return this.rebAdApplyMapper.selectByPrimaryKey(adApplyId);
        } catch (Exception e) {
            this.logger.error("reb.RebAdApplyServiceImpl.getAdApplyModelById", e);
            return null;
        }
    }

    /**
     * Expects the tenantCode and adApplyCode keys built by getRebAdApplyByCode; a null or empty
     * map returns null without a query.
     */
    private RebAdApply getAdApplyModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.rebAdApplyMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("reb.RebAdApplyServiceImpl.getAdApplyModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted: zero rows (not found) or more than one both raise the
     * ".num" ApiException.
     */
    private void delAdApplyModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rowCount = 0;
        try {
            rowCount = this.rebAdApplyMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebAdApplyServiceImpl.delAdApplyModelByCode.ex", e);
        }
        if (1 != rowCount) {
            throw new ApiException("reb.RebAdApplyServiceImpl.delAdApplyModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the delete by code; a null id does nothing instead of throwing.
     */
    private void deleteAdApplyModel(Long adApplyId) throws ApiException {
        if (null == adApplyId) {
            return;
        }
        int rowCount = 0;
        try {
            rowCount = this.rebAdApplyMapper.deleteByPrimaryKey(adApplyId);
        } catch (Exception e) {
            throw new ApiException("reb.RebAdApplyServiceImpl.deleteAdApplyModel.ex", e);
        }
        if (1 != rowCount) {
            throw new ApiException("reb.RebAdApplyServiceImpl.deleteAdApplyModel.num");
        }
    }

    /**
     * Writes the whole model by primary key; a result other than exactly one row throws.
     */
    private void updateAdApplyModel(RebAdApply rebAdApply) throws ApiException {
        if (null == rebAdApply) {
            return;
        }
        int rowCount = 0;
        try {
            rowCount = this.rebAdApplyMapper.updateByPrimaryKey(rebAdApply);
        } catch (Exception e) {
            throw new ApiException("reb.RebAdApplyServiceImpl.updateAdApplyModel.ex", e);
        }
        if (1 != rowCount) {
            throw new ApiException("reb.RebAdApplyServiceImpl.updateAdApplyModel.num");
        }
    }

    /**
     * oldDataState is put into the map even when null. Entries from expmap are merged last, so an
     * expmap key such as "dataState" overrides the fixed values. Any positive row count is
     * accepted, and zero throws.
     */
    private void updateStateAdApplyModel(Long adApplyId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == adApplyId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("adApplyId", adApplyId);
        map.put("dataState", dataState);
        map.put("oldDataState",oldDataState);
        if (null != expmap && !expmap.isEmpty())
            map.putAll(expmap);
        int rowCount = 0;
        try {
            rowCount = this.rebAdApplyMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebAdApplyServiceImpl.updateStateAdApplyModel.ex", e);
        }
        if (rowCount <= 0) {
            throw new ApiException("reb.RebAdApplyServiceImpl.updateStateAdApplyModel.null");
        }
    }

    /**
     * The extra values read below come only from expmap, under the case-sensitive keys "AdOp1",
     * "AdOp6", "AdOp3", "dealerCode" and "channelCode". String.valueOf turns an absent dealerCode
     * or channelCode into the text "null". A blank code or null dataState skips everything, points
     * work included.
     */
    private void updateStateAdApplyModelByCode(String tenantCode, String adApplyCode, Integer dataState, Integer oldDataState,
            Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(adApplyCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("adApplyCode", adApplyCode);
        map.put("dataState", dataState);
        map.put("oldDataState",oldDataState);
        if (null != expmap && !expmap.isEmpty())
            map.putAll(expmap);
        int rowCount = 0;
        try {
            // With AdOp6 "1", the three blocks for TO_APPROVE, REJECTED and APPROVED each send one
            // points operation for AdOp1 with its own op type. Only the one matching dataState
            // runs, and the referenced apply is left alone.
            if (Objects.equals(dataState,RebConstants.AD_APPLY_STATUS_TO_APPROVE)&&map.containsKey("AdOp1")&&map.get("AdOp6").equals("1")) {//如果操作状态是申请，扣减积分
            	RebUpointsOpDomain rebUpointsOpDomain = new RebUpointsOpDomain();
                rebUpointsOpDomain.setUpointsOpType("3");
                rebUpointsOpDomain.setUpointsType("1");
                rebUpointsOpDomain.setMemberCode(String.valueOf(map.get("dealerCode")));
                rebUpointsOpDomain.setUpointsOpNum(new BigDecimal(String.valueOf(map.get("AdOp1"))));
                rebUpointsOpDomain.setChannelCode(String.valueOf(map.get("channelCode")));
                rebUpointsOpDomain.setTenantCode(tenantCode);
                rebUpointsOpBaseService.saveUpointsOp(rebUpointsOpDomain);//积分操作
            }
            if (Objects.equals(dataState,RebConstants.AD_APPLY_STATUS_REJECTED)&&map.containsKey("AdOp1")&&map.get("AdOp6").equals("1")) {//如果操作状态是拒绝，还原积分
            	RebUpointsOpDomain rebUpointsOpDomain = new RebUpointsOpDomain();
                rebUpointsOpDomain.setUpointsOpType("4");
                rebUpointsOpDomain.setUpointsType("1");
                rebUpointsOpDomain.setMemberCode(String.valueOf(map.get("dealerCode")));
                rebUpointsOpDomain.setUpointsOpNum(new BigDecimal(String.valueOf(map.get("AdOp1"))));
                rebUpointsOpDomain.setChannelCode(String.valueOf(map.get("channelCode")));
                rebUpointsOpDomain.setTenantCode(tenantCode);
                rebUpointsOpBaseService.saveUpointsOp(rebUpointsOpDomain);//积分操作
            }
            if (Objects.equals(dataState,RebConstants.AD_APPLY_STATUS_APPROVED)&&map.containsKey("AdOp1")&&map.get("AdOp6").equals("1")) {//如果操作状态是同意，赚取积分
            	RebUpointsOpDomain rebUpointsOpDomain = new RebUpointsOpDomain();
                rebUpointsOpDomain.setUpointsOpType("5");
                rebUpointsOpDomain.setUpointsType("1");
                rebUpointsOpDomain.setMemberCode(String.valueOf(map.get("dealerCode")));
                rebUpointsOpDomain.setUpointsOpNum(new BigDecimal(String.valueOf(map.get("AdOp1"))));
                rebUpointsOpDomain.setChannelCode(String.valueOf(map.get("channelCode")));
                rebUpointsOpDomain.setTenantCode(tenantCode);
                rebUpointsOpBaseService.saveUpointsOp(rebUpointsOpDomain);//积分操作
            }
            
            // AdOp6 "2" with TO_APPROVE follows the same steps as saveRebAdApplyModel's second
            // branch: points op, toVerifyAmount reduced by AdOp1, and referenced state APPROVED to
            // TO_WRITTEN_OFF.
            if (Objects.equals(dataState,RebConstants.AD_APPLY_STATUS_TO_APPROVE)&&map.containsKey("AdOp1")&&map.get("AdOp6").equals("2")) {//如果操作状态是申请，冻结积分
            	RebUpointsOpDomain rebUpointsOpDomain = new RebUpointsOpDomain();
                rebUpointsOpDomain.setUpointsOpType("10");
                rebUpointsOpDomain.setUpointsType("1");
                rebUpointsOpDomain.setMemberCode(String.valueOf(map.get("dealerCode")));
                rebUpointsOpDomain.setUpointsOpNum(new BigDecimal(String.valueOf(map.get("AdOp1"))));
                rebUpointsOpDomain.setChannelCode(String.valueOf(map.get("channelCode")));
                rebUpointsOpDomain.setTenantCode(tenantCode);
                rebUpointsOpBaseService.saveUpointsOp(rebUpointsOpDomain);//积分操作
                // 更新核销剩余金额
                RebAdApplyDomain rebAdApplyDomain = new RebAdApplyDomain();
    			RebAdApply oldAdApply = getRebAdApplyByCode(tenantCode, String.valueOf(map.get("AdOp3")));
    			BeanUtils.copyAllPropertys(rebAdApplyDomain, oldAdApply);
    			rebAdApplyDomain.setToVerifyAmount(oldAdApply.getToVerifyAmount().subtract(new BigDecimal(String.valueOf(map.get("AdOp1")))));
            	updateRebAdApply(rebAdApplyDomain);
            	// 核销
            	updateRebAdApplyState(oldAdApply.getAdApplyId(), RebConstants.AD_APPLY_STATUS_TO_WRITTEN_OFF,
            			RebConstants.AD_APPLY_STATUS_APPROVED, new HashMap<>());
            }
            // Reverses the TO_APPROVE work: AdOp1 is added back to toVerifyAmount and the
            // referenced apply returns from TO_WRITTEN_OFF to APPROVED. Example: 380 plus "120"
            // restores 500.
            if (Objects.equals(dataState,RebConstants.AD_APPLY_STATUS_REJECTED)&&map.containsKey("AdOp1")&&map.get("AdOp6").equals("2")) {//如果操作状态是驳回，还原冻结积分
            	RebUpointsOpDomain rebUpointsOpDomain = new RebUpointsOpDomain();
                rebUpointsOpDomain.setUpointsOpType("12");
                rebUpointsOpDomain.setUpointsType("1");
                rebUpointsOpDomain.setMemberCode(String.valueOf(map.get("dealerCode")));
                rebUpointsOpDomain.setUpointsOpNum(new BigDecimal(String.valueOf(map.get("AdOp1"))));
                rebUpointsOpDomain.setChannelCode(String.valueOf(map.get("channelCode")));
                rebUpointsOpDomain.setTenantCode(tenantCode);
                rebUpointsOpBaseService.saveUpointsOp(rebUpointsOpDomain);//积分操作
                // 更新核销剩余金额
                RebAdApplyDomain rebAdApplyDomain = new RebAdApplyDomain();
    			RebAdApply oldAdApply = getRebAdApplyByCode(tenantCode, String.valueOf(map.get("AdOp3")));
    			BeanUtils.copyAllPropertys(rebAdApplyDomain, oldAdApply);
    			rebAdApplyDomain.setToVerifyAmount(oldAdApply.getToVerifyAmount().add(new BigDecimal(String.valueOf(map.get("AdOp1")))));
            	updateRebAdApply(rebAdApplyDomain);
            	// 还原核销
            	updateRebAdApplyState(oldAdApply.getAdApplyId(), RebConstants.AD_APPLY_STATUS_APPROVED,
            			RebConstants.AD_APPLY_STATUS_TO_WRITTEN_OFF, new HashMap<>());
            }
            // On approval AdOp1 is added to the referenced apply's verifiedAmount, while its
            // toVerifyAmount is copied through unchanged.
            if (Objects.equals(dataState,RebConstants.AD_APPLY_STATUS_APPROVED)&&map.containsKey("AdOp1")&&map.get("AdOp6").equals("2")) {//如果操作状态是同意，扣除冻结积分
            	RebUpointsOpDomain rebUpointsOpDomain = new RebUpointsOpDomain();
                rebUpointsOpDomain.setUpointsOpType("11");
                rebUpointsOpDomain.setUpointsType("1");
                rebUpointsOpDomain.setMemberCode(String.valueOf(map.get("dealerCode")));
                rebUpointsOpDomain.setUpointsOpNum(new BigDecimal(String.valueOf(map.get("AdOp1"))));
                rebUpointsOpDomain.setChannelCode(String.valueOf(map.get("channelCode")));
                rebUpointsOpDomain.setTenantCode(tenantCode);
                rebUpointsOpBaseService.saveUpointsOp(rebUpointsOpDomain);//积分操作
                // 更新核销金额
                RebAdApplyDomain rebAdApplyDomain = new RebAdApplyDomain();
    			RebAdApply oldAdApply = getRebAdApplyByCode(tenantCode, String.valueOf(map.get("AdOp3")));
    			BeanUtils.copyAllPropertys(rebAdApplyDomain, oldAdApply);
    			rebAdApplyDomain.setVerifiedAmount(oldAdApply.getVerifiedAmount().add(new BigDecimal(String.valueOf(map.get("AdOp1")))));
            	updateRebAdApply(rebAdApplyDomain);
            	// 更新核销状态
            	if (rebAdApplyDomain.getVerifiedAmount().compareTo(new BigDecimal(oldAdApply.getAdOp1())) == 0) {
                	// The state is read from the row loaded before updateRebAdApply ran; that
                	// update copies the same dataState, so the value still matches the stored one.
                	Integer currentDataState = oldAdApply.getDataState();
                	if (RebConstants.AD_APPLY_STATUS_TO_WRITTEN_OFF.equals(currentDataState)
                			||RebConstants.AD_APPLY_STATUS_PARTIAL_WRITTEN_OFF.equals(currentDataState)) {
                		// Passes null as the old state, because either of the two states checked
                		// above may apply.
                		updateRebAdApplyState(oldAdApply.getAdApplyId(), RebConstants.AD_APPLY_STATUS_COMPLETED, null, new HashMap<>());
                	}
                } else {
                	updateRebAdApplyState(oldAdApply.getAdApplyId(), RebConstants.AD_APPLY_STATUS_PARTIAL_WRITTEN_OFF,
                			RebConstants.AD_APPLY_STATUS_TO_WRITTEN_OFF, new HashMap<>());
                }
            }
            // The record's own state is written last, after every points and referenced-apply call
            // above has already been made. A zero row count then raises the ".null" ApiException.
            rowCount = this.rebAdApplyMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebAdApplyServiceImpl.updateStateAdApplyModelByCode.ex", e);
        }
        if (rowCount <= 0) {
            throw new ApiException("reb.RebAdApplyServiceImpl.updateStateAdApplyModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given model, which lets updates overlay a stored row, or onto a
     * new model when none is given. A copy failure is logged and yields null.
     */
    private RebAdApply makeAdApply(RebAdApplyDomain rebAdApplyDomain, RebAdApply rebAdApply) {
        if (null == rebAdApplyDomain) {
            return null;
        }
        if (null == rebAdApply) {
            rebAdApply = new RebAdApply();
        }
        try {
            BeanUtils.copyAllPropertys(rebAdApply, rebAdApplyDomain);
            return rebAdApply;
        } catch (Exception e) {
            this.logger.error("reb.RebAdApplyServiceImpl.makeAdApply", e);
            return null;
        }
    }

    /**
     * Turns a stored model into the response domain; a null model or a copy failure yields null.
     */
    private RebAdApplyReDomain makeRebAdApplyReDomain(RebAdApply rebAdApply) {
        if (null == rebAdApply) {
            return null;
        }
        RebAdApplyReDomain rebAdApplyReDomain = new RebAdApplyReDomain();
        try {
            BeanUtils.copyAllPropertys(rebAdApplyReDomain, rebAdApply);
            return rebAdApplyReDomain;
        } catch (Exception e) {
            this.logger.error("reb.RebAdApplyServiceImpl.makeRebAdApplyReDomain", e);
            return null;
        }
    }

    /**
     * The same parameter map drives this query and the count; a mapper failure is logged and gives
     * a null list.
     */
    private List<RebAdApply> queryAdApplyModelPage(Map<String, Object> parammap) {
        try {
            return this.rebAdApplyMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("reb.RebAdApplyServiceImpl.queryAdApplyModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query fails, which looks the same as an empty result.
     */
    private int countAdApply(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.rebAdApplyMapper.count(map);
        } catch (Exception e) {
            this.logger.error("reb.RebAdApplyServiceImpl.countAdApply", e);
        }
        return count;
    }

    /**
     * Checks, converts and fills defaults without writing anything. The code is set here, so
     * callers can return it before or after the insert.
     */
    private RebAdApply createRebAdApply(RebAdApplyDomain rebAdApplyDomain) {
        String msg = checkAdApply(rebAdApplyDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("reb.RebAdApplyServiceImpl.saveAdApply.checkAdApply", msg);
        }
        RebAdApply rebAdApply = makeAdApply(rebAdApplyDomain, null);
        setAdApplyDefault(rebAdApply);
        return rebAdApply;
    }

    /**
     * Returns the caller-supplied or generated code of the inserted record.
     */
    @Override
    public String saveRebAdApply(RebAdApplyDomain rebAdApplyDomain) throws ApiException {
        RebAdApply rebAdApply = createRebAdApply(rebAdApplyDomain);
        saveRebAdApplyModel(rebAdApply);
        return rebAdApply.getAdApplyCode();
    }

    /**
     * Every element is checked and converted before the single batch insert, so the first invalid
     * element throws before any row is written. Only the last element's code is returned: three
     * domains give the third one's code. A null or empty list returns null.
     */
    @Override
    public String saveRebAdApplyBatch(List<RebAdApplyDomain> rebAdApplyDomainList) throws ApiException {
        if (null == rebAdApplyDomainList || rebAdApplyDomainList.isEmpty()) {
            return null;
        }
        List<RebAdApply> rebAdApplyList = new ArrayList<RebAdApply>();
        String code = "";
        for (RebAdApplyDomain rebAdApplyDomain : rebAdApplyDomainList) {
            RebAdApply rebAdApply = createRebAdApply(rebAdApplyDomain);
            code = rebAdApply.getAdApplyCode();
            rebAdApplyList.add(rebAdApply);
        }
        saveAdApplyBatchModel(rebAdApplyList);
        return code;
    }

    /**
     * A null id is ignored here, and a null dataState is ignored in the helper, so neither throws.
     */
    @Override
    public void updateRebAdApplyState(Long adApplyId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == adApplyId) {
            return;
        }
        updateStateAdApplyModel(adApplyId, dataState,oldDataState, map);
    }

    /**
     * Blank tenant or code returns before any points operation or referenced-apply change can run.
     */
    @Override
    public void updateRebAdApplyStateByCode(String tenantCode, String adApplyCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        if (StringUtils.isBlank(adApplyCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateAdApplyModelByCode(tenantCode, adApplyCode, dataState, oldDataState, map);
    }

    /**
     * tenantCode is required even when looking up by id. The id wins over the code when both are
     * present, and if neither finds a row, "数据为空" is thrown. The domain is overlaid on the stored
     * row, so its primary key comes from that row.
     */
    @Override
    public void updateRebAdApply(RebAdApplyDomain rebAdApplyDomain) throws ApiException {
        String msg = checkAdApply(rebAdApplyDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("reb.RebAdApplyServiceImpl.updateAdApply.checkAdApply", msg);
        }
        RebAdApply oldRebAdApply = null;
        if (rebAdApplyDomain.getAdApplyId() != null) {
            oldRebAdApply = getAdApplyModelById(rebAdApplyDomain.getAdApplyId());
        } else if (StringUtils.isNotBlank(rebAdApplyDomain.getAdApplyCode())) {
            // The lookup by code is limited to the caller's tenant code.
            oldRebAdApply = getRebAdApplyByCode(rebAdApplyDomain.getTenantCode(), rebAdApplyDomain.getAdApplyCode());
        }
        if (null == oldRebAdApply) {
            throw new ApiException("reb.RebAdApplyServiceImpl.updateAdApply.null", "数据为空");
        }
        RebAdApply rebAdApply = makeAdApply(rebAdApplyDomain, oldRebAdApply);
        setAdApplyUpdataDefault(rebAdApply);
        updateAdApplyModel(rebAdApply);
    }

    @Override
    public RebAdApply getRebAdApply(Long adApplyId) {
        if (null == adApplyId) {
            return null;
        }
        return getAdApplyModelById(adApplyId);
    }

    /**
     * A null id does nothing; otherwise exactly one row must be removed.
     */
    @Override
    public void deleteRebAdApply(Long adApplyId) throws ApiException {
        if (null == adApplyId) {
            return;
        }
        deleteAdApplyModel(adApplyId);
    }

    /**
     * Only the record count is filled in on PageTools; a failed query gives a null list alongside
     * whatever count succeeded.
     */
    @Override
    public QueryResult<RebAdApply> queryRebAdApplyPage(Map<String, Object> map) {
        List<RebAdApply> rebAdApplyList = queryAdApplyModelPage(map);
        QueryResult<RebAdApply> queryResult = new QueryResult<RebAdApply>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countAdApply(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rebAdApplyList);
        return queryResult;
    }

    /**
     * Both tenant and code are required, and either being blank returns null without querying.
     */
    @Override
    public RebAdApply getRebAdApplyByCode(String tenantCode, String adApplyCode) throws ApiException {
        if (StringUtils.isBlank(adApplyCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("adApplyCode", adApplyCode);
        return getAdApplyModelByCode(map);
    }

    /**
     * Blank tenant or code does nothing; otherwise exactly one row must be deleted, or
     * ApiException is thrown.
     */
    @Override
    public void deleteRebAdApplyByCode(String tenantCode, String adApplyCode) throws ApiException {
        if (StringUtils.isBlank(adApplyCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("adApplyCode", adApplyCode);
        delAdApplyModelByCode(map);
    }

}
