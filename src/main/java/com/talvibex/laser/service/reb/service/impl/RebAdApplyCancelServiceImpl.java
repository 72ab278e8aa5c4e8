/*
 * Stores rebate ad cancellation (verification) applications through RebAdApplyCancelMapper and
 * drives their review. Saving checks the tenant code, copies the domain onto a request object,
 * fills in a generated code and state 1, and inserts it. Review (updateRebAdCancelStateByCode)
 * merges the caller's data into one parameter map and loads the record. Depending on the target
 * state and dmType, it then books a points operation through RebUpointsOpBaseService, adjusts a
 * record's to-verify amount and state, and may move the parent application through
 * RebAdApplyService. It finally updates the state by code and saves a review process record
 * through ReviewProcessService. Mapper failures are wrapped in ApiException codes prefixed with
 * SYS_CODE.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.RebConstants;
import com.talvibex.laser.service.reb.dao.RebAdApplyCancelMapper;
import com.talvibex.laser.service.reb.domain.RebAdApplyCancelDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsOpDomain;
import com.talvibex.laser.service.reb.service.RebAdApplyCancelService;
import com.talvibex.laser.service.reb.service.RebAdApplyService;
import com.talvibex.laser.service.reb.service.RebUpointsOpBaseService;
import com.talvibex.laser.service.reb.service.ReviewProcessService;
import com.talvibex.laser.service.reb.vo.req.RebAdApplyCancelReq;
import com.talvibex.laser.service.reb.vo.req.RebAdReviewReq;
import com.talvibex.laser.service.reb.vo.resp.RebAdApplyCancelResp;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * The logger, getNo and getQueryParamMap used below come from BaseServiceImpl, not from this
 * class.
 */
public class RebAdApplyCancelServiceImpl extends BaseServiceImpl implements RebAdApplyCancelService {

    /**
     * Prefix for the ApiException codes and log tags built in this class.
     */
    private static final String SYS_CODE = "reb.RebAdApplyCancelServiceImpl";

    private RebAdApplyCancelMapper rebAdApplyCancelMapper;

    @Autowired
    private RebUpointsOpBaseService rebUpointsOpBaseService;

    @Autowired
    private ReviewProcessService reviewProcessService;

    @Autowired
    private RebAdApplyService rebAdApplyService;

    @Autowired
    public void setRebAdApplyCancelMapper(RebAdApplyCancelMapper rebAdApplyCancelMapper) {
        this.rebAdApplyCancelMapper = rebAdApplyCancelMapper;
    }

    /**
     * Asks the database for its current date; on any exception it logs and returns null instead of
     * throwing.
     */
    private Date getSysDate() {
        try {
            return this.rebAdApplyCancelMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("reb.RebAdApplyCancelServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Builds the request (which throws ApiException when the tenant code is blank) and inserts it,
     * then returns the application code, which is the generated one if the domain supplied none.
     */
    @Override
    public String saveRebAdApplyCancel(RebAdApplyCancelDomain rebAdApplyCancelDomain) throws ApiException {
        RebAdApplyCancelReq adApplyCancelReq = this.createRebAdApplyCancel(rebAdApplyCancelDomain);
        this.saveRebAdApplyCancelModel(adApplyCancelReq);
        return adApplyCancelReq.getAdApplyCode();
    }

    /**
     * Null id gives null without touching the mapper; otherwise the mapper row, or null when none
     * matches, and mapper errors surface as ApiException.
     */
    @Override
    public RebAdApplyCancelResp getRebAdApplyCancelById(Long adApplyCancelId) {
        if (null == adApplyCancelId) {
            return null;
        }
        return this.getAdApplyModelById(adApplyCancelId);
    }

    /**
     * List and total come from two separate mapper calls, query and count, with the same map, so
     * paging and filter keys in the map must suit both; only the record count is set on PageTools.
     */
    @Override
    public QueryResult<RebAdApplyCancelResp> queryRebAdApplyCancelPage(Map<String, Object> map) {
        List<RebAdApplyCancelResp> rebAdApplyCancelRespList = this.queryAdApplyCancelModelPage(map);
        QueryResult<RebAdApplyCancelResp> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countAdApply(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rebAdApplyCancelRespList);
        return queryResult;
    }

    /**
     * Logs the request and the extra map, then returns silently, with no update and no exception,
     * when adCancelId is null or tenantCode is blank.
     */
    @Override
    public void updateRebAdCancelStateByCode(RebAdReviewReq rebAdReviewReq, Map<String, Object> map) throws ApiException {
        this.logger.info(SYS_CODE + ".updateRebAdCancelStateByCode.param",JsonUtil.buildNormalBinder().toJson(rebAdReviewReq));
        this.logger.info(SYS_CODE + ".updateRebAdCancelStateByCode.map",JsonUtil.buildNormalBinder().toJson(map));
        if (null == rebAdReviewReq.getAdCancelId() || StringUtils.isBlank(rebAdReviewReq.getTenantCode())) {
            return;
        }
        updateStateAdApplyCancelModelByCode(rebAdReviewReq, map);
    }

    /**
     * 根据adCancelId更改核销申请单状态
     *
     * @throws ApiException
     */
    private void updateStateAdApplyCancelModelByCode(RebAdReviewReq reviewReq, Map<String, Object> expmap)
            throws ApiException {
        // String.valueOf turns a null id into the text "null", which is not blank, so in practice
        // this guard stops only on a null dataState; the public caller has already rejected a null
        // id.
        if (StringUtils.isBlank(String.valueOf(reviewReq.getAdCancelId())) || null == reviewReq.getDataState()) {
            return;
        }
        // Base parameters hold the key, target and previous state plus the reviewer's name, code
        // and remark; the audit date is the server's current time, not the database time.
        Map<String, Object> map = new HashMap<>();
        String tenantCode = reviewReq.getTenantCode();
        Long adCancelId = reviewReq.getAdCancelId();
        Integer dataState = reviewReq.getDataState();
        map.put("tenantCode", tenantCode);
        map.put("adCancelId", adCancelId);
        map.put("dataState", dataState);
        map.put("oldDataState", reviewReq.getOldDataState());
        map.put("upointsOpAuname", reviewReq.getReviewName());
        map.put("upointsOpAucode", reviewReq.getReviewCode());
        map.put("upointsOpAudate", new Date());
        map.put("upointsOpAuremark", reviewReq.getReviewRemark());
        // Caller entries are merged first, then the JSON text under paramStr is parsed into a map
        // and merged on top, so paramStr values override plain expmap values for the same key.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
            if (expmap.containsKey("paramStr")) {
                Map<String, Object> paramMap = JsonUtil.buildNormalBinder().getJsonToMap(expmap.get("paramStr").toString(),
                        String.class, Object.class);
                map.putAll(paramMap);
            }

        }
        // The three key fields are put back after the merge so neither expmap nor paramStr can
        // override them; e.g. expmap {"dataState": 2} with a review dataState of 3 still ends with
        // 3.
        map.put("tenantCode", tenantCode);
        map.put("adCancelId", adCancelId);
        map.put("dataState", dataState);
        logger.info(SYS_CODE + ".updateStateAdApplyCancelModelByCode.param",JsonUtil.buildNormalBinder().toJson(map));

        // 查询申请单信息
        RebAdApplyCancelResp rebAdApplyCancelResp = getRebAdApplyCancelById(adCancelId);
        // The record must exist before any points booking or state change happens; a missing
        // record stops the whole review.
        if (Objects.isNull(rebAdApplyCancelResp)) {
            throw new ApiException(SYS_CODE + ".updateStateAdApplyCancelModelByCode.rebAdApplyCancelResp is null", "未获取到指定的核销申请单");
        }
        // Copies the application code onto the review request so the review process record saved
        // at the end carries it.
        reviewReq.setCommonCode(rebAdApplyCancelResp.getAdApplyCode());

        // Holds the number of rows changed by updateStateByCode; checked after the try block.
        int i = 0;
        try {
            // 待审核
            if (Objects.equals(dataState, RebConstants.AD_APPLY_STATUS_TO_APPROVE)
                    && map.containsKey("currentCancelAmount") && map.get("dmType").equals("1")) {
                // Each branch runs only when the merged map has currentCancelAmount and dmType
                // equals the string "1" or "2"; for dmType "1" the only effect is a points
                // operation whose type follows the target state: 3 to-approve, 4 rejected, 5
                // approved.
                RebUpointsOpDomain rebUpointsOpDomain = new RebUpointsOpDomain();
                rebUpointsOpDomain.setUpointsOpType("3");
                rebUpointsOpDomain.setUpointsType("1");
                rebUpointsOpDomain.setMemberCode(String.valueOf(map.get("dealerCode")));
                // The amount is read as text and parsed, so a map value of 150 or "150.00" both
                // give a BigDecimal; a value that is not numeric makes the constructor throw,
                // which the catch below wraps.
                rebUpointsOpDomain.setUpointsOpNum(new BigDecimal(String.valueOf(map.get("currentCancelAmount"))));
                rebUpointsOpDomain.setChannelCode(String.valueOf(map.get("channelCode")));
                rebUpointsOpDomain.setTenantCode(tenantCode);
                this.rebUpointsOpBaseService.saveUpointsOp(rebUpointsOpDomain);
            }

            // 已驳回
            if (Objects.equals(dataState, RebConstants.AD_APPLY_STATUS_REJECTED)
                    && map.containsKey("currentCancelAmount") && map.get("dmType").equals("1")) {
                RebUpointsOpDomain rebUpointsOpDomain = new RebUpointsOpDomain();
                rebUpointsOpDomain.setUpointsOpType("4");
                rebUpointsOpDomain.setUpointsType("1");
                rebUpointsOpDomain.setMemberCode(String.valueOf(map.get("dealerCode")));
                rebUpointsOpDomain.setUpointsOpNum(new BigDecimal(String.valueOf(map.get("currentCancelAmount"))));
                rebUpointsOpDomain.setChannelCode(String.valueOf(map.get("channelCode")));
                rebUpointsOpDomain.setTenantCode(tenantCode);
                this.rebUpointsOpBaseService.saveUpointsOp(rebUpointsOpDomain);
            }

            // 已通过
            if (Objects.equals(dataState, RebConstants.AD_APPLY_STATUS_APPROVED)
                    && map.containsKey("currentCancelAmount") && map.get("dmType").equals("1")) {
                RebUpointsOpDomain rebUpointsOpDomain = new RebUpointsOpDomain();
                rebUpointsOpDomain.setUpointsOpType("5");
                rebUpointsOpDomain.setUpointsType("1");
                rebUpointsOpDomain.setMemberCode(String.valueOf(map.get("dealerCode")));
                rebUpointsOpDomain.setUpointsOpNum(new BigDecimal(String.valueOf(map.get("currentCancelAmount"))));
                rebUpointsOpDomain.setChannelCode(String.valueOf(map.get("channelCode")));
                rebUpointsOpDomain.setTenantCode(tenantCode);
                this.rebUpointsOpBaseService.saveUpointsOp(rebUpointsOpDomain);
            }

            // dmType为2时待审核
            if (Objects.equals(dataState, RebConstants.AD_APPLY_STATUS_TO_APPROVE)
                    && map.containsKey("currentCancelAmount") && map.get("dmType").equals("2")) {
                // dmType "2" to-approve books points type 10, then lowers the record's to-verify
                // amount and moves its state from APPROVED to TO_WRITTEN_OFF.
                RebUpointsOpDomain rebUpointsOpDomain = new RebUpointsOpDomain();
                rebUpointsOpDomain.setUpointsOpType("10");
                rebUpointsOpDomain.setUpointsType("1");
                rebUpointsOpDomain.setMemberCode(String.valueOf(map.get("dealerCode")));
                rebUpointsOpDomain.setUpointsOpNum(new BigDecimal(String.valueOf(map.get("currentCancelAmount"))));
                rebUpointsOpDomain.setChannelCode(String.valueOf(map.get("channelCode")));
                rebUpointsOpDomain.setTenantCode(tenantCode);
                this.rebUpointsOpBaseService.saveUpointsOp(rebUpointsOpDomain);

                //申请单待核销金额扣减
                RebAdApplyCancelDomain rebAdApplyCancelDomain = new RebAdApplyCancelDomain();
                // Loads the current row through getByCode and copies all of its properties into
                // the domain, so updateRebAdApply rewrites the row with only toverifyAmount
                // changed.
                RebAdApplyCancelResp oldAdApply = this.getAdApplyCancelModelByCode(this.getQueryParamMap("adCancelId", new Object[]{map.get("adApplyCode")}));
                BeanUtils.copyAllPropertys(rebAdApplyCancelDomain, oldAdApply);
                // Subtracts this cancellation from the remaining amount; e.g. toverifyAmount 1000
                // and currentCancelAmount 300 give 700.
                rebAdApplyCancelDomain.setToverifyAmount(oldAdApply.getToverifyAmount().subtract(new BigDecimal(String.valueOf(map.get("currentCancelAmount")))));
                // updateRebAdApply re-reads the row by id, overlays the domain and requires
                // exactly one updated row, otherwise it throws.
                updateRebAdApply(rebAdApplyCancelDomain);

                //更改状态
                updateRebAdApplyState(oldAdApply.getAdCancelId(), RebConstants.AD_APPLY_STATUS_TO_WRITTEN_OFF, RebConstants.AD_APPLY_STATUS_APPROVED, new HashMap<>());
            }

            // dmType为2时驳回
            if (Objects.equals(dataState, RebConstants.AD_APPLY_STATUS_REJECTED)
                    && map.containsKey("currentCancelAmount") && map.get("dmType").equals("2")) {
                // dmType "2" rejection books points type 12 and reverses the to-approve branch:
                // the amount is added back (700 plus 300 returns to 1000) and the state moves from
                // TO_WRITTEN_OFF back to APPROVED.
                RebUpointsOpDomain rebUpointsOpDomain = new RebUpointsOpDomain();
                rebUpointsOpDomain.setUpointsOpType("12");
                rebUpointsOpDomain.setUpointsType("1");
                rebUpointsOpDomain.setMemberCode(String.valueOf(map.get("dealerCode")));
                rebUpointsOpDomain.setUpointsOpNum(new BigDecimal(String.valueOf(map.get("currentCancelAmount"))));
                rebUpointsOpDomain.setChannelCode(String.valueOf(map.get("channelCode")));
                rebUpointsOpDomain.setTenantCode(tenantCode);
                this.rebUpointsOpBaseService.saveUpointsOp(rebUpointsOpDomain);

                //释放核销申请金额
                RebAdApplyCancelDomain rebAdApplyCancelDomain = new RebAdApplyCancelDomain();
                RebAdApplyCancelResp oldAdApply = this.getAdApplyCancelModelByCode(this.getQueryParamMap("adCancelId", new Object[]{map.get("adApplyCode")}));
                BeanUtils.copyAllPropertys(rebAdApplyCancelDomain, oldAdApply);
                rebAdApplyCancelDomain.setToverifyAmount(oldAdApply.getToverifyAmount().add(new BigDecimal(String.valueOf(map.get("currentCancelAmount")))));
                updateRebAdApply(rebAdApplyCancelDomain);

                //更改状态
                updateRebAdApplyState(oldAdApply.getAdCancelId(), RebConstants.AD_APPLY_STATUS_APPROVED, RebConstants.AD_APPLY_STATUS_TO_WRITTEN_OFF, new HashMap<>());
            }

            // dmType为2时通过
            if (Objects.equals(dataState, RebConstants.AD_APPLY_STATUS_APPROVED)
                    && map.containsKey("currentCancelAmount") && map.get("dmType").equals("2")) {
                // dmType "2" approval books points type 11, raises the to-verify amount of the
                // record found under the map's adCancelId value, and then updates the parent
                // application's state.
                RebUpointsOpDomain rebUpointsOpDomain = new RebUpointsOpDomain();
                rebUpointsOpDomain.setUpointsOpType("11");
                rebUpointsOpDomain.setUpointsType("1");
                rebUpointsOpDomain.setMemberCode(String.valueOf(map.get("dealerCode")));
                rebUpointsOpDomain.setUpointsOpNum(new BigDecimal(String.valueOf(map.get("currentCancelAmount"))));
                rebUpointsOpDomain.setChannelCode(String.valueOf(map.get("channelCode")));
                rebUpointsOpDomain.setTenantCode(tenantCode);
                this.rebUpointsOpBaseService.saveUpointsOp(rebUpointsOpDomain);

                //核销申请待核销金额增加
                RebAdApplyCancelDomain rebAdApplyCancelDomain = new RebAdApplyCancelDomain();
                RebAdApplyCancelResp oldAdApply = this.getAdApplyCancelModelByCode(this.getQueryParamMap("adCancelId", new Object[]{map.get("adCancelId")}));
                BeanUtils.copyAllPropertys(rebAdApplyCancelDomain, oldAdApply);
                // Adds the approved amount to the copied row; e.g. toverifyAmount 200 and
                // currentCancelAmount 300 give 500.
                rebAdApplyCancelDomain.setToverifyAmount(oldAdApply.getToverifyAmount().add(new BigDecimal(String.valueOf(map.get("currentCancelAmount")))));
                updateRebAdApply(rebAdApplyCancelDomain);

                //年核销金额等于本次核销金额时全部已核销
                if (rebAdApplyCancelDomain.getYearCompleteAmount().compareTo(new BigDecimal(String.valueOf(oldAdApply.getCurrentCancelAmount()))) == 0) {
                    //申请单状态更改
                    Integer dataState1 = oldAdApply.getDataState();
                    // Reached when the row's yearCompleteAmount equals its currentCancelAmount;
                    // compareTo ignores scale, so 300 and 300.00 count as equal. The parent
                    // application, found by adOp1, is marked COMPLETED only if it is in
                    // TO_WRITTEN_OFF or PARTIAL_WRITTEN_OFF.
                    if (RebConstants.AD_APPLY_STATUS_TO_WRITTEN_OFF.equals(dataState1) || RebConstants.AD_APPLY_STATUS_PARTIAL_WRITTEN_OFF.equals(dataState1)){
                        // Passes null as the previous state because the check above has already
                        // limited the current state; in the else branch the parent moves from
                        // TO_WRITTEN_OFF to PARTIAL_WRITTEN_OFF.
                        rebAdApplyService.updateRebAdApplyStateByCode(tenantCode, oldAdApply.getAdOp1(), RebConstants.AD_APPLY_STATUS_COMPLETED, null, new HashMap<>());
                    }
                } else {
                    //申请单状态更改，部分核销
                    rebAdApplyService.updateRebAdApplyStateByCode(tenantCode, oldAdApply.getAdOp1(), RebConstants.AD_APPLY_STATUS_PARTIAL_WRITTEN_OFF, RebConstants.AD_APPLY_STATUS_TO_WRITTEN_OFF, new HashMap<>());
                }
            }

            // The state change by code runs after every points and amount side effect, and the
            // review record is saved only after it. Any exception in this block, including from
            // the branches, is rewrapped with the .ex code.
            i = this.rebAdApplyCancelMapper.updateStateByCode(map);
            //保存审核流程记录
            this.reviewProcessService.saveReviewProcess(reviewReq);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAdCancelModelByCode.ex", e);
        }
        // Zero rows updated by code is reported as an ApiException after the points operations and
        // the review record have already been issued.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateAdCancelModelByCode.null");
        }
    }

    /**
     * 更改申请单状态
     *
     * @param adCancelId
     * @param dataState
     * @throws ApiException
     */
    public void updateRebAdApplyState(Long adCancelId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Returns silently for a null id; otherwise it delegates to the key-based state update,
        // which throws if no row changes.
        if (null == adCancelId) {
            return;
        }
        updateStateAdCancelModel(adCancelId, dataState, oldDataState, map);
    }

    /**
     * A null dataState also returns without an update.
     */
    private void updateStateAdCancelModel(Long adCancelId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (adCancelId == null || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("adCancelId", adCancelId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Here the extra map is merged after the key fields, so an entry such as dataState in
        // expmap replaces the argument, unlike the by-code path, which re-puts its key fields.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            // The map carries adCancelId, dataState and oldDataState to the mapper; a result of
            // zero or fewer rows becomes ApiException below.
            i = this.rebAdApplyCancelMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAdCancelModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateAdCancelModel.null");
        }
    }

    /**
     * 修改信息
     *
     * @param rebAdApplyCancelDomain
     * @throws Exception
     */
    public void updateRebAdApply(RebAdApplyCancelDomain rebAdApplyCancelDomain) throws Exception {
        // Validation is the same tenant check used on create; the existing row is found by
        // adCancelId first and, only when that is null, by adApplyCode.
        String msg = this.checkAdApply(rebAdApplyCancelDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("reb.RebAdApplyCancelServiceImpl.updateAdApplyCancel.checkAdApplyCancel", msg);
        }
        RebAdApplyCancelResp oldRebAdApply = null;
        if (rebAdApplyCancelDomain.getAdCancelId() != null) {
            oldRebAdApply = this.getAdApplyModelById(rebAdApplyCancelDomain.getAdCancelId());
        } else if (StringUtils.isNotBlank(rebAdApplyCancelDomain.getAdApplyCode())) {
            oldRebAdApply = this.getAdApplyCancelModelByCode(this.getQueryParamMap("adApplyCode", new Object[]{rebAdApplyCancelDomain.getAdApplyCode()}));
        }
        if (null == oldRebAdApply) {
            throw new ApiException(SYS_CODE + ".updateAdApply.null", "数据为空");
        }
        // Starts from a full copy of the stored row and then copies the domain over it, so the
        // update writes a complete record through updateByPrimaryKey.
        RebAdApplyCancelReq rebAdApplyCancelReq = new RebAdApplyCancelReq();
        BeanUtils.copyAllPropertys(rebAdApplyCancelReq, oldRebAdApply);
        // makeAdApply fills and returns the same request instance passed in.
        RebAdApplyCancelReq adApplyCancelReq = this.makeAdApply(rebAdApplyCancelDomain, rebAdApplyCancelReq);
        // Only updateTime is refreshed here; creation fields stay as copied from the stored row.
        adApplyCancelReq.setUpdateTime(new Date());
        this.updateAdApplyModel(adApplyCancelReq);
    }

    private void updateAdApplyModel(RebAdApplyCancelReq adApplyCancelReq) throws ApiException {
        if (null == adApplyCancelReq) {
            return;
        }
        int i = 0;
        try {
            i = this.rebAdApplyCancelMapper.updateByPrimaryKey(adApplyCancelReq);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateAdApplyCancelModel.ex", e);
        }
        // Anything other than exactly one updated row, including several, is treated as a failure.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateAdApplyCancelModel.num");
        }
    }

    /**
     * An empty or null parameter map returns null without a query; mapper errors are logged and
     * rethrown as ApiException rather than returned as null.
     */
    private RebAdApplyCancelResp getAdApplyCancelModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.rebAdApplyCancelMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("reb.RebAdApplyCancelServiceImpl.getAdApplyCancelModelByCode", e);
            throw new ApiException(SYS_CODE + ".getAdApplyCancelModelByCode.ex", e);
        }
    }

    /**
     * Unlike getSysDate, a mapper failure here is logged and then thrown, not turned into null.
     */
    private RebAdApplyCancelResp getAdApplyModelById(Long adCancelId) {
        if (null == adCancelId) {
            return null;
        }
        try {
            return this.rebAdApplyCancelMapper.selectByPrimaryKey(adCancelId);
        } catch (Exception e) {
            this.logger.error("reb.RebAdApplyCancelServiceImpl.getAdApplyCancelModelById", e);
            throw new ApiException(SYS_CODE + ".getAdApplyModelById.ex", e);
        }
    }

    /**
     * The parameter map goes to the mapper unchanged; an error is logged and wrapped.
     */
    private List<RebAdApplyCancelResp> queryAdApplyCancelModelPage(Map<String, Object> parammap) {
        try {
            return this.rebAdApplyCancelMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("reb.RebAdApplyCancelServiceImpl.queryAdApplyCancelModel", e);
            throw new ApiException(SYS_CODE + ".queryAdApplyCancelModelPage.ex", e);
        }
    }

    /**
     * Returns the mapper's count for the same filters as the page query.
     */
    private int countAdApply(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.rebAdApplyCancelMapper.count(map);
        } catch (Exception e) {
            this.logger.error("reb.RebAdApplyCancelServiceImpl.countAdApply", e);
            throw new ApiException(SYS_CODE + ".countAdApply.ex", e);
        }
        return i;
    }

    /**
     * A caller-supplied gmtCreate and application code are kept; only blank codes get a number
     * from getNo for the tenant. The state is always reset to 1, and create and update times share
     * one instant.
     */
    private RebAdApplyCancelReq createRebAdApplyCancel(RebAdApplyCancelDomain rebAdApplyCancelDomain) {
        String msg = this.checkAdApply(rebAdApplyCancelDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("reb.RebAdApplyCancelServiceImpl.rebAdApplyCancelDomain.checkAdApply", msg);
        }
        RebAdApplyCancelReq rebAdApplyCancelResp = this.makeAdApply(rebAdApplyCancelDomain, null);
        Date date = new Date();
        if (Objects.isNull(rebAdApplyCancelResp.getGmtCreate())) {
            rebAdApplyCancelResp.setGmtCreate(date);
        }
        if (StringUtils.isBlank(rebAdApplyCancelResp.getAdApplyCode())) {
            rebAdApplyCancelResp.setAdApplyCode(this.getNo(null, "RebAdApplyCancel", "RebAdApplyCancel", rebAdApplyCancelResp.getTenantCode()));
        }
        rebAdApplyCancelResp.setDataState(1);
        rebAdApplyCancelResp.setCreateTime(date);
        rebAdApplyCancelResp.setUpdateTime(date);
        return rebAdApplyCancelResp;
    }

    /**
     * With no target request a new one is created; a null domain, or a failing property copy
     * (logged), yields null instead of an exception.
     */
    private RebAdApplyCancelReq makeAdApply(RebAdApplyCancelDomain rebAdApplyCancelDomain, RebAdApplyCancelReq adApplyCancelReq) {
        if (null == rebAdApplyCancelDomain) {
            return null;
        }
        if (null == adApplyCancelReq) {
            adApplyCancelReq = new RebAdApplyCancelReq();
        }
        try {
            BeanUtils.copyAllPropertys(adApplyCancelReq, rebAdApplyCancelDomain);
        } catch (Exception e) {
            this.logger.error("reb.RebAdApplyCancelServiceImpl.makeAdApply", e);
            return null;
        }
        return adApplyCancelReq;
    }

    /**
     * Returns an empty string when valid; any non-blank result makes the callers throw with this
     * text as the message.
     */
    private String checkAdApply(RebAdApplyCancelDomain rebAdApplyCancelDomain) {
        if (null == rebAdApplyCancelDomain) {
            return "参数为空";
        }
        // Messages accumulate with semicolons so more checks can append; currently only a blank
        // tenant code is reported.
        String msg = "";
        if (StringUtils.isBlank(rebAdApplyCancelDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * A null request inserts nothing; insert errors are wrapped, and the inserted row count is not
     * checked.
     */
    private void saveRebAdApplyCancelModel(RebAdApplyCancelReq rebAdApplyCancelReq) throws ApiException {
        if (null == rebAdApplyCancelReq) {
            return;
        }
        try {
            this.rebAdApplyCancelMapper.insert(rebAdApplyCancelReq);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveAdApplyModel.ex", e);
        }
    }
}
