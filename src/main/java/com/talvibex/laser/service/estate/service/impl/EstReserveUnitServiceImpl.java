/*
 * Reads, writes and enriches reserve-unit records through EstReserveUnitMapper, and hands members,
 * flow links, payment details and operator reports to sibling services. Create and update paths
 * call checkReserveUnit first, which rejects only a null domain and rewrites both area strings.
 * They then build or merge the model, stamp dates from the database clock, persist it, and rewrite
 * members and, for DEAL-type units, payment details. List queries run the main mapper query first
 * and then issue per-row lookups that attach flow links and a member to each unit. The mapper
 * comes in through a setter, and every other collaborator is an autowired field.
 */
package com.talvibex.laser.service.estate.service.impl;

import com.github.pagehelper.PageInfo;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.EstateConstants;
import com.talvibex.laser.service.estate.dao.EstFlowLinkMapper;
import com.talvibex.laser.service.estate.dao.EstReserveUnitMapper;
import com.talvibex.laser.service.estate.domain.EstFlowLinkDomain;
import com.talvibex.laser.service.estate.domain.EstPaymentDetailsDomain;
import com.talvibex.laser.service.estate.domain.EstReserveUnitDomain;
import com.talvibex.laser.service.estate.domain.EstReserveUnitMemberDomain;
import com.talvibex.laser.service.estate.model.EstFlowLink;
import com.talvibex.laser.service.estate.model.EstPaymentDetails;
import com.talvibex.laser.service.estate.model.EstReport;
import com.talvibex.laser.service.estate.model.EstReserveUnit;
import com.talvibex.laser.service.estate.model.EstReserveUnitMember;
import com.talvibex.laser.service.estate.service.EstFlowLinkService;
import com.talvibex.laser.service.estate.service.EstPaymentDetailsService;
import com.talvibex.laser.service.estate.service.EstReportService;
import com.talvibex.laser.service.estate.service.EstReserveUnitMemberService;
import com.talvibex.laser.service.estate.service.EstReserveUnitService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Service for reserve-unit records: create, update, copy-on-update, state changes, paged queries
 * with flow links and members filled in, and statistics. Most helpers log mapper failures and
 * return null or 0. Writes throw ApiException instead.
 */
public class EstReserveUnitServiceImpl extends BaseServiceImpl implements EstReserveUnitService {
    /**
     * The log and exception keys throughout the class spell this same prefix as literals, followed
     * by the method name.
     */
    public static final String SYS_CODE = "estate.EstReserveUnitServiceImpl";

    /**
     * Set only through setEstReserveUnitMapper and dereferenced by nearly every helper, so wiring
     * must call the setter before the service is used.
     */
    private EstReserveUnitMapper estReserveUnitMapper;

    @Autowired
    private EstReserveUnitMemberService estReserveUnitMemberService;

    @Autowired
    private EstFlowLinkService estFlowLinkService;

    /**
     * Used by the DEAL-type branches of save, update, copy and getReserveUnitByCode, and by the
     * loan case of the overdue check.
     */
    @Autowired
    private EstPaymentDetailsService paymentDetailsService;

    /**
     * Used directly, not through EstFlowLinkService, to insert the flow links cloned during a
     * copy-update and to count a unit's links.
     */
    @Autowired
    private EstFlowLinkMapper estFlowLinkMapper;

    /**
     * Used only by getEstReportByOpUser to find the operator's report row.
     */
    @Autowired
    private EstReportService estReportService;

    public void setEstReserveUnitMapper(EstReserveUnitMapper estReserveUnitMapper) {
        this.estReserveUnitMapper = estReserveUnitMapper;
    }

    /**
     * The database clock, not the JVM clock, supplies gmtCreate and gmtModified. A failed read is
     * logged and returns null, so the write goes ahead with null dates instead of aborting.
     */
    private Date getSysDate() {
        try {
            return this.estReserveUnitMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("estate.EstReserveUnitServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns "" when the domain is usable and a message when it is not. The only rejection is a
     * null domain. Both area strings are also normalised in place to four decimals, for example
     * "89.5" becomes "89.5000". A non-numeric area throws NumberFormatException out of here.
     */
    private String checkReserveUnit(EstReserveUnitDomain estReserveUnitDomain) {
        // A non-null domain always leaves msg as "", so callers treat any non-blank message as
        // rejection and in practice that means only a null domain.
        String msg = "";
        if (estReserveUnitDomain == null) {
            return "参数为空";
        }

        // 预估可售面积
        if (StringUtils.isNotBlank(estReserveUnitDomain.getPresalseArea())) {
            Double d = Double.valueOf(estReserveUnitDomain.getPresalseArea());
            // "%.4f" rounds half-up, so "12.34567" is stored as "12.3457". With no locale given,
            // String.format uses the JVM's default format locale for the decimal separator.
            String str = String.format("%.4f", d);
            estReserveUnitDomain.setPresalseArea(str);
        }

        // 合同面积
        if (StringUtils.isNotBlank(estReserveUnitDomain.getContractArea())) {
            // Normalised the same way as the presale area, and the rewrite happens in place on the
            // caller's domain.
            Double d = Double.valueOf(estReserveUnitDomain.getContractArea());
            String s = String.format("%.4f", d);
            estReserveUnitDomain.setContractArea(s);
        }

        return msg;
    }

    /**
     * Fills insert defaults: dataState 1, gmtCreate and gmtModified from the database clock, and a
     * UUID code when none is given. If getSysDate fails, the dates stay null.
     */
    private void setReserveUnitDefault(EstReserveUnit estReserveUnit) {
        if (estReserveUnit == null) {
            return;
        }
        // A caller-supplied state is kept; only a missing one becomes 1.
        if (estReserveUnit.getDataState() == null) {
            estReserveUnit.setDataState(1);
        }
        if (estReserveUnit.getGmtCreate() == null) {
            estReserveUnit.setGmtCreate(getSysDate());
        }
        // gmtModified is overwritten on every insert, while gmtCreate keeps any value the caller
        // already set.
        estReserveUnit.setGmtModified(getSysDate());
        // A generated code is used only when none is given. updateCopyReserveUnit clears the code
        // before calling this so that the copy always gets a fresh one.
        if(StringUtils.isBlank(estReserveUnit.getReserveUnitCode())) {
            estReserveUnit.setReserveUnitCode(createUUIDString());
        }
    }

    /**
     * A mapper failure returns 0, the same value an empty result would give, so callers cannot
     * tell the two apart.
     */
    private int getReserveUnitMaxCode() {
        try {
            return this.estReserveUnitMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("estate.EstReserveUnitServiceImpl.getReserveUnitMaxCode", e);
            return 0;
        }
    }

    /**
     * Only gmtModified is stamped on update; creation time, state and code stay as the caller left
     * them.
     */
    private void setReserveUnitUpdataDefault(EstReserveUnit estReserveUnit) {
        if (estReserveUnit == null) {
            return;
        }
        estReserveUnit.setGmtModified(getSysDate());
    }

    private void saveReserveUnitModel(EstReserveUnit estReserveUnit) throws ApiException {
        if (estReserveUnit == null) {
            return;
        }
        // Every insert overwrites dataExamState with -1, whatever the model carried in.
        try {
            // 默认审核状态为 -1
            estReserveUnit.setDataExamState(-1);
            this.estReserveUnitMapper.insert(estReserveUnit);
        } catch (Exception e) {
            throw new ApiException("estate.EstReserveUnitServiceImpl.saveReserveUnitModel.ex", e);
        }
    }

    /**
     * A null id returns null without querying, and a mapper failure also returns null, so callers
     * see "not found" in both cases.
     */
    private EstReserveUnit getReserveUnitModelById(Integer reserveUnitId) {
        if (reserveUnitId == null) {
            return null;
        }
        try {
            return this.estReserveUnitMapper.selectByPrimaryKey(reserveUnitId);
        } catch (Exception e) {
            this.logger.error("estate.EstReserveUnitServiceImpl.getReserveUnitModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null instead of running getByCode unfiltered. The map's keys go
     * straight to the mapper.
     */
    public EstReserveUnit getReserveUnitModelByCode(Map<String, Object> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        try {
            return this.estReserveUnitMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("estate.EstReserveUnitServiceImpl.getReserveUnitModelByCode", e);
            return null;
        }
    }

    /**
     * This deletes by the keys in the map and demands exactly one affected row. Zero or several
     * rows throws, so a filter that is too wide fails rather than deleting many rows.
     */
    public void delReserveUnitModelByCode(Map<String, Object> map) {
        if (map == null || map.isEmpty()) {
            return;
        }
        // Starts at 0 so that the count check below still has a value to compare.
        int num = 0;
        try {
            num = this.estReserveUnitMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("estate.EstReserveUnitServiceImpl.delReserveUnitModelByCode.ex", e);
        }
        // One is the only accepted count. A missing row and a duplicate code both raise the .num
        // error.
        if (1 != num) {
            throw new ApiException("estate.EstReserveUnitServiceImpl.delReserveUnitModelByCode.num");
        }
    }

    /**
     * A null id is a silent no-op. Otherwise exactly one deleted row is required, as with the
     * delete by code.
     */
    private void deleteReserveUnitModel(Integer reserveUnitId) throws ApiException {
        if (reserveUnitId == null) {
            return;
        }
        int num = 0;
        try {
            num = this.estReserveUnitMapper.deleteByPrimaryKey(reserveUnitId);
        } catch (Exception e) {
            throw new ApiException("estate.EstReserveUnitServiceImpl.deleteReserveUnitModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("estate.EstReserveUnitServiceImpl.deleteReserveUnitModel.num");
        }
    }

    /**
     * Returns the mapper's row count without checking it. updateReserveUnitNew turns it into its
     * boolean, and the other callers ignore it.
     */
    private int updateReserveUnitModel(EstReserveUnit estReserveUnit) throws ApiException {
        if (estReserveUnit == null) {
            return 0;
        }
        int num = 0;
        try {
            num = this.estReserveUnitMapper.updateByPrimaryKeySelective(estReserveUnit);
        } catch (Exception e) {
            throw new ApiException("estate.EstReserveUnitServiceImpl.updateReserveUnitModel.ex", e);
        }

        return num;
    }

    /**
     * oldDataState goes to the mapper along with the new state. Fewer than one updated row is
     * treated as an error, so a row whose state no longer matches raises .null.
     */
    private void updateStateReserveUnitModel(Integer reserveUnitId, Integer dataState, Integer oldDataState) throws ApiException {
        // A null id or target state skips the update silently, without throwing. oldDataState may
        // be null and is passed on as is.
        if ((reserveUnitId == null) || (dataState == null)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("reserveUnitId", reserveUnitId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = this.estReserveUnitMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("estate.EstReserveUnitServiceImpl.updateStateReserveUnitModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException("estate.EstReserveUnitServiceImpl.updateStateReserveUnitModel.null");
        }
    }

    /**
     * Fills the given model from the domain, or a new model when none is given. A copy failure is
     * logged and yields null.
     */
    private EstReserveUnit makeReserveUnit(EstReserveUnitDomain estReserveUnitDomain, EstReserveUnit estReserveUnit) {
        if (estReserveUnitDomain == null) {
            return null;
        }
        if (estReserveUnit == null) {
            estReserveUnit = new EstReserveUnit();
        }
        try {
            // Copies every domain property onto the model, so null fields in the domain can
            // overwrite existing values on a loaded model. updateReserveUnit relies on this with
            // the old row.
            BeanUtils.copyAllPropertys(estReserveUnit, estReserveUnitDomain);
        } catch (Exception e) {
            this.logger.error("estate.EstReserveUnitServiceImpl.makeReserveUnit", e);
            return null;
        }
        return estReserveUnit;
    }

    /**
     * Returns null rather than an empty list when the mapper throws. The enrichment helpers return
     * early on a null list, so a failed query shows up as a null list in the result.
     */
    private List<EstReserveUnit> queryReserveUnitModelPage(Map<String, Object> parammap) {
        try {
            List<EstReserveUnit> list = this.estReserveUnitMapper.query(parammap);
            return list;
        } catch (Exception e) {
            this.logger.error("estate.EstReserveUnitServiceImpl.queryReserveUnitModel", e);
            return null;
        }
    }

    @Override
    public int countReserveUnit(Map<String, Object> map) {
        // A failed count is logged and reported as 0 records.
        int num = 0;
        try {
            num = this.estReserveUnitMapper.count(map);
        } catch (Exception e) {
            this.logger.error("estate.EstReserveUnitServiceImpl.countReserveUnit", e);
        }
        return num;
    }

    private List<EstReserveUnit> queryAuditReserveUnitModelPage(Map<String, Object> parammap) {
        try {
            List<EstReserveUnit> list = this.estReserveUnitMapper.queryByFlowLinkAndRpt(parammap);
            return list;
        } catch (Exception e) {
            this.logger.error("estate.EstReserveUnitServiceImpl.queryReserveUnitModel", e);
            return null;
        }
    }

    @Override
    public QueryResult<EstReserveUnit> queryAuditReserveUnitPage(Map<String, Object> map) {
        // On a failed query the list is null, and the enrichment calls below then do nothing.
        List<EstReserveUnit> estReserveUnitList = queryAuditReserveUnitModelPage(map);
        // The row count comes from a separate count query with the same map, so it can differ from
        // the list size when the map carries paging keys.
        ssignmentaReserveUnitFlowLink(estReserveUnitList);
        ssignmentaReserveUnitMember(estReserveUnitList);

        QueryResult<EstReserveUnit> queryResult = new QueryResult<EstReserveUnit>();
        PageTools pageTools = new PageTools();
        // Uses the public count wrapper, which reports 0 when the count query fails.
        pageTools.setRecordCount(getQueryByFlowLinkAndRptCount(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(estReserveUnitList);

        return queryResult;
    }

    /**
     * Counts over the mapper's flow-link query with the caller's map, logging under the
     * countReserveUnit key and returning 0 on failure.
     */
    public int getQueryByFlowLinkCount(Map<String, Object> map) {
        int num = 0;
        try {
            num = this.estReserveUnitMapper.getQueryByFlowLinkCount(map);
        } catch (Exception e) {
            this.logger.error("estate.EstReserveUnitServiceImpl.countReserveUnit", e);
        }
        return num;
    }

    /**
     * This is the count paired with queryAuditReserveUnitPage, and it returns 0 on failure.
     */
    public int getQueryByFlowLinkAndRptCount(Map<String, Object> map) {
        int num = 0;
        try {
            num = this.estReserveUnitMapper.getQueryByFlowLinkAndRptCount(map);
        } catch (Exception e) {
            this.logger.error("estate.EstReserveUnitServiceImpl.countReserveUnit", e);
        }
        return num;
    }

    /**
     * Replaces a record by inserting a merged copy under a new code, then marks the old row with
     * dataState -1 and an afterUpdateCode that points to the copy. It then saves the incoming
     * members, clones the old flow links, and for DEAL type carries over or replaces the payment
     * details. The returned map holds only the new reserveUnitCode under the key
     * "reserveUnitCode".
     */
    @Override
    public Map<String, Object> updateCopyReserveUnit(Map<String, Object> map) throws ApiException {
        // reserveUnitCode names the record being replaced; the domain travels as a JSON string
        // under reserveUnitDomain.
        String reserveUnitCode = (String) map.get("reserveUnitCode");

        // 获取认购数据
        EstReserveUnitDomain estReserveUnitDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject((String) map.get("reserveUnitDomain"), EstReserveUnitDomain.class);

        // checkReserveUnit rewrites the areas on the parsed domain, so the four-decimal strings
        // are what the later merge lays over the old row.
        String msg = checkReserveUnit(estReserveUnitDomain);
        // The domain is null-checked again because checkReserveUnit's message is "参数为空" only for
        // null, and the code needs both conditions to reach later lines safely.
        if (StringUtils.isNotBlank(msg) || estReserveUnitDomain == null) {
            throw new ApiException("estate.EstReserveUnitServiceImpl.updateCopyReserveUnit.checkReserveUnit", msg);
        }

        Map<String, Object> parmMap = new HashMap<String, Object>();
        parmMap.put("reserveUnitCode", reserveUnitCode);
        parmMap.put("tenantCode", estReserveUnitDomain.getTenantCode());

        // 通过排号code获取排号信息
        EstReserveUnit oldEstReserveUnit = getReserveUnitByCode(parmMap);
        // The lookup is scoped by the domain's tenantCode, so a code from another tenant gives
        // null here. For DEAL units the loaded row also carries its payment details.
        if (oldEstReserveUnit == null) {
            throw new ApiException("estate.EstReserveUnitServiceImpl.updateReserveUnit.null", "数据为空");
        }

        // 旧的房源数据用来修改状态
        EstReserveUnit oldEstReserveUnitUpdate = new EstReserveUnit();

        // 复制后的最新数据
        EstReserveUnit estReserveUnit = new EstReserveUnit();

        // 复制旧数据
        try {
            BeanUtils.copyAllPropertysNotNull(oldEstReserveUnitUpdate, oldEstReserveUnit);
            // The order matters. First the untouched old row is snapshotted into
            // oldEstReserveUnitUpdate, then the incoming non-null fields are laid over
            // oldEstReserveUnit, and only then is that merged result copied into the new record.
            // Swapping the first two copies would mark the old row with the new values. Copy
            // failures are only printed, so a partial copy still goes on to save.
            BeanUtils.copyAllPropertysNotNull(oldEstReserveUnit, estReserveUnitDomain);
            BeanUtils.copyAllPropertysNotNull(estReserveUnit, oldEstReserveUnit);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 保存最新记录
        estReserveUnit.setReserveUnitId(null);
        estReserveUnit.setReserveUnitCode(null);
        estReserveUnit.setDataState(null);
        setReserveUnitDefault(estReserveUnit);
        // The copy is inserted before the old row is touched, because the old row's
        // afterUpdateCode needs the code generated here.
        saveReserveUnitModel(estReserveUnit);

        // 修改旧记录状态为-1
        oldEstReserveUnitUpdate.setAfterUpdateCode(estReserveUnit.getReserveUnitCode());
        // The old row keeps its id from the snapshot, so this selective update only sets
        // afterUpdateCode and dataState -1 on that row. That links it forward to the copy.
        oldEstReserveUnitUpdate.setDataState(-1);
        // The affected-row count is not checked here; an update that matches nothing passes
        // silently.
        updateReserveUnitModel(oldEstReserveUnitUpdate);

        // 保存新数据（认购方/客户）
        if (estReserveUnitDomain.getReserveUnitMembers() != null && estReserveUnitDomain.getReserveUnitMembers().size() > 0) {
            // Only members sent in the domain are saved under the new code. Members of the old
            // record are not copied across.
            for (EstReserveUnitMemberDomain reserveUnitMember : estReserveUnitDomain.getReserveUnitMembers()) {
                reserveUnitMember.setReserveUnitCode(estReserveUnit.getReserveUnitCode());
                this.estReserveUnitMemberService.saveReserveUnitMember(reserveUnitMember);
            }
        }

        // 复制旧的流程数据到新记录
        List<EstFlowLink> flowLinkList = queryFlowLinkList(oldEstReserveUnit.getReserveUnitCode(), oldEstReserveUnit.getTenantCode());
        // queryFlowLinkList returns null when the old record has no links, and this check then
        // skips the cloning.
        if (flowLinkList != null) {
            for (EstFlowLink estFlowLink : flowLinkList) {
                // Each clone gets a cleared id, a fresh code and the new record as its parent, so
                // the old links stay attached to the old row unchanged.
                estFlowLink.setFlowLinkId(null);
                estFlowLink.setFlowLinkCode(createUUIDString());
                estFlowLink.setReserveUnitCode(estReserveUnit.getReserveUnitCode());

                // Every copied link is stored with dataState 2, whatever state it had on the old
                // record.
                estFlowLink.setDataState(2);
                // An insert failure is rethrown at once. Links already cloned and the new record
                // stay in place within this method.
                try {
                    this.estFlowLinkMapper.insert(estFlowLink);
                } catch (Exception ex) {
                    throw new ApiException("estate.EstReserveUnitServiceImpl.updateCopyReserveUnit.estFlowLinkMapper.insert", ex);
                }
            }
        }

        // 成交环节接单信息并更新
        if (estReserveUnit.getReserveUnitType().equals(EstateConstants.FlowLinkTypeEnum.DEAL.getFlowLinkType())) {
            // Only DEAL-type records reach this point. The condition calls equals on
            // getReserveUnitType(), so a null type throws before it gets here.
            Map<String, Object> mapPaymentDetails = new HashMap<String, Object>();
            // This looks up payment details under the old code, because the new record has none
            // yet.
            mapPaymentDetails.put("reserveUnitCode", reserveUnitCode);
            mapPaymentDetails.put("tenantCode", oldEstReserveUnit.getTenantCode());

            EstPaymentDetails paymentDetails = this.paymentDetailsService.getPaymentDetailsByCode(mapPaymentDetails);
            // The stored details are detached from the old row by clearing their id and code and
            // re-pointing them at the new code. They are saved only when the caller sends no
            // payment details of its own.
            if (paymentDetails != null) {
                // 清除接单id，接单编码，认购编码设置最新
                paymentDetails.setPaymentDetailsId(null);
                paymentDetails.setPaymentDetailsCode(null);
                paymentDetails.setReserveUnitCode(estReserveUnit.getReserveUnitCode());
            }

            // 保存新接单数据
            if (estReserveUnitDomain.getPaymentDetails() != null) {
                // Caller-supplied details take precedence over the old row's details. The old
                // row's details stay on the old record, and a new set is saved for the copy.
                EstPaymentDetailsDomain estPaymentDetailsDomain = estReserveUnitDomain.getPaymentDetails();
                estPaymentDetailsDomain.setReserveUnitCode(estReserveUnit.getReserveUnitCode());
                // Payment details passed in by the caller are saved with both accept states
                // reset to "1", the same as on first save.
                estPaymentDetailsDomain.setAcceptHandleState("1");
                estPaymentDetailsDomain.setAcceptMaterialState("1");
                estPaymentDetailsDomain.setTenantCode(estReserveUnit.getTenantCode());
                paymentDetailsService.savePaymentDetails(estPaymentDetailsDomain);
            } else if (paymentDetails != null) {
                // 没有传入接单配置信息，用原接单数据保存新的接单配置信息
                paymentDetailsService.savePaymentDetails(makePaymentDetails(paymentDetails, null));
            }
        }
        Map<String, Object> resultMap = new HashMap<String, Object>();
        // The new code is returned so that callers can follow the copy, since the old code now
        // refers to the retired row.
        resultMap.put("reserveUnitCode", estReserveUnit.getReserveUnitCode());

        return resultMap;
    }

    /**
     * Copies a payment-details model into a new or given domain for savePaymentDetails. A copy
     * failure is logged and returns null.
     */
    private EstPaymentDetailsDomain makePaymentDetails(EstPaymentDetails estPaymentDetails, EstPaymentDetailsDomain estPaymentDetailsDomain) {
        if (estPaymentDetails == null) {
            return null;
        }
        if (estPaymentDetailsDomain == null) {
            estPaymentDetailsDomain = new EstPaymentDetailsDomain();
        }
        try {
            BeanUtils.copyAllPropertys(estPaymentDetailsDomain, estPaymentDetails);
        } catch (Exception e) {
            this.logger.error("estate.EstReserveUnitServiceImpl.makePaymentDetails", e);
            return null;
        }
        return estPaymentDetailsDomain;
    }

    /**
     * Copies a flow-link model into a new or given domain. A null model or a copy failure returns
     * null, and the failure is logged under a makeIntention key.
     */
    private EstFlowLinkDomain makeFlowLink(EstFlowLink estFlowLink, EstFlowLinkDomain estFlowLinkDomain) {
        if (estFlowLink == null) {
            return null;
        }
        if (estFlowLinkDomain == null) {
            estFlowLinkDomain = new EstFlowLinkDomain();
        }
        try {
            BeanUtils.copyAllPropertys(estFlowLinkDomain, estFlowLink);
        } catch (Exception e) {
            this.logger.error("estate.EstReserveUnitServiceImpl.makeIntention", e);
            return null;
        }
        return estFlowLinkDomain;
    }

    /**
     * 获取指定认购单编码下的所有流程数据
     *
     * @param reserveUnitCode
     * @param tenantCode
     * @return
     */
    private List<EstFlowLink> queryFlowLinkList(String reserveUnitCode, String tenantCode) {
        Map<String, Object> parmMap = new HashMap<String, Object>();
        parmMap.put("reserveUnitCode", reserveUnitCode);
        parmMap.put("tenantCode", tenantCode);

        // Queries by code and tenant only, with no type filter, so links of every type come back.
        QueryResult<EstFlowLink> flowLinkQueryResult = this.estFlowLinkService.queryFlowLinkPage(parmMap);
        // Returns null rather than an empty list when there are no links, so callers must
        // null-check.
        if (flowLinkQueryResult != null && flowLinkQueryResult.getRows() != null && flowLinkQueryResult.getRows().size() > 0) {
            return flowLinkQueryResult.getRows();
        }
        return null;
    }

    @Override
    public void saveReserveUnit(EstReserveUnitDomain estReserveUnitDomain) throws ApiException {
        // A non-blank message only comes from a null domain; area strings are normalised in place
        // before the model copy.
        String msg = checkReserveUnit(estReserveUnitDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("estate.EstReserveUnitServiceImpl.saveReserveUnit.checkReserveUnit", msg);
        }
        // makeReserveUnit can return null on a copy failure. Later calls would then fail on that
        // null.
        EstReserveUnit estReserveUnit = makeReserveUnit(estReserveUnitDomain, null);
        // Defaults run before the members and payment details are saved, because both take the
        // reserve-unit code generated here.
        setReserveUnitDefault(estReserveUnit);

        // 根据当前操作人员获取操作人数据
        EstReport estReport = getEstReportByOpUser(estReserveUnit);
        // The operator is recorded as opBillcode only when the found report has one of the two
        // role codes. getEstReportByOpUser tries those same two codes in that order.
        if (estReport != null && ("0001001".equals(estReport.getRoleCode()) || "BK00001".equals(estReport.getRoleCode()))) {
            estReserveUnit.setOpBillcode(estReport.getUserCode());
        }
        // The insert happens after the opBillcode decision, so the operator's user code is stored
        // in the same write.
        saveReserveUnitModel(estReserveUnit);

        // 关联保存认购方/客户表
        if (estReserveUnitDomain.getReserveUnitMembers() != null && estReserveUnitDomain.getReserveUnitMembers().size() > 0) {
            for (EstReserveUnitMemberDomain reserveUnitMember : estReserveUnitDomain.getReserveUnitMembers()) {
                reserveUnitMember.setReserveUnitCode(estReserveUnit.getReserveUnitCode());
                // Members are stamped with the record's memberCode as opBillno only here, not on
                // update or copy.
                reserveUnitMember.setOpBillno(estReserveUnit.getMemberCode());
                this.estReserveUnitMemberService.saveReserveUnitMember(reserveUnitMember);
            }
        }

        // 保存接单配置数据
        if (estReserveUnitDomain.getReserveUnitType().equals(EstateConstants.FlowLinkTypeEnum.DEAL.getFlowLinkType()) && estReserveUnitDomain.getPaymentDetails() != null) {
            // The payment details are re-pointed at the generated code and the record's tenant
            // before they are saved. Any code or tenant the caller put on them is overwritten.
            estReserveUnitDomain.getPaymentDetails().setReserveUnitCode(estReserveUnit.getReserveUnitCode());
            estReserveUnitDomain.getPaymentDetails().setTenantCode(estReserveUnit.getTenantCode());
            estReserveUnitDomain.getPaymentDetails().setAcceptHandleState("1");
            estReserveUnitDomain.getPaymentDetails().setAcceptMaterialState("1");
            this.paymentDetailsService.savePaymentDetails(estReserveUnitDomain.getPaymentDetails());
        }
    }

    /**
     * 根据当前操作人员获取操作人数据
     *
     * @param estReserveUnit
     * @return
     */
    private EstReport getEstReportByOpUser(EstReserveUnit estReserveUnit) {
        // Looks up an active report (dataState 1) for the record's member, project and tenant,
        // trying role "0001001" first.
        Map<String, Object> paramRptMap = new HashMap<String, Object>();
        paramRptMap.put("memberCode", estReserveUnit.getMemberCode());
        paramRptMap.put("roleCode", "0001001");
        paramRptMap.put("dataState", 1);
        paramRptMap.put("projectCode", estReserveUnit.getProjectCode());
        paramRptMap.put("tenantCode", estReserveUnit.getTenantCode());
        // 获取当前用户所属
        EstReport estReport = this.estReportService.getReportByCode(paramRptMap);
        // The fallback reuses the same map with only roleCode changed, and returns its result even
        // when that is null too.
        if (estReport == null) {
            paramRptMap.put("roleCode", "BK00001");
            EstReport reportM = this.estReportService.getReportByCode(paramRptMap);
            return reportM;
        }
        return estReport;
    }

    /**
     * Returns the first matching member or null. Matching is on code, type and phone.
     */
    private EstReserveUnitMember getEstReserveUnitMember(String memberCode, int memberType, String memberPhone) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberCode", memberCode);
        map.put("memberType", memberType);
        map.put("memberPhone", memberPhone);

        QueryResult<EstReserveUnitMember> reserveUnitMemberQueryResult = this.estReserveUnitMemberService.queryReserveUnitMemberPage(map);
        if (reserveUnitMemberQueryResult != null && reserveUnitMemberQueryResult.getRows() != null && reserveUnitMemberQueryResult.getRows().size() > 0) {
            return reserveUnitMemberQueryResult.getRows().get(0);
        }
        return null;
    }

    /**
     * 封装流程参数
     *
     * @param estReserveUnit
     * @param flowLinkType
     * @return
     */
    private EstFlowLinkDomain encapsulationFlowLink(EstReserveUnit estReserveUnit, int flowLinkType) {
        // Builds an unsaved flow-link domain with approvalStatus 0 for the given type, copying the
        // tenant, project and reserve-unit code from the record.
        EstFlowLinkDomain estFlowLinkDomain = new EstFlowLinkDomain();
        estFlowLinkDomain.setTenantCode(estReserveUnit.getTenantCode());
        estFlowLinkDomain.setProjectCode(estReserveUnit.getProjectCode());
        estFlowLinkDomain.setReserveUnitCode(estReserveUnit.getReserveUnitCode());
        estFlowLinkDomain.setApprovalStatus(0);
        estFlowLinkDomain.setFlowLinkType(flowLinkType);
        return estFlowLinkDomain;
    }

    @Override
    public void updateReserveUnitState(Integer reserveUnitId, Integer dataState, Integer oldDataState) throws ApiException {
        // Delegates unchanged, so a null id or state is a no-op and a non-matching row throws.
        updateStateReserveUnitModel(reserveUnitId, dataState, oldDataState);
    }

    @Override
    public void updateReserveUnit(EstReserveUnitDomain estReserveUnitDomain) throws ApiException {
        // Unlike updateReserveUnitNew, this path copies every domain field, including nulls, over
        // the stored row.
        String msg = checkReserveUnit(estReserveUnitDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("estate.EstReserveUnitServiceImpl.updateReserveUnit.checkReserveUnit", msg);
        }

        // The record is located by code and tenant, because callers of this path supply the code
        // rather than the primary key.
        Map<String, Object> parmMap = new HashMap<String, Object>();
        parmMap.put("reserveUnitCode", estReserveUnitDomain.getReserveUnitCode());
        parmMap.put("tenantCode", estReserveUnitDomain.getTenantCode());

        EstReserveUnit oldEstReserveUnit = getReserveUnitByCode(parmMap);
        if (oldEstReserveUnit == null) {
            throw new ApiException("estate.EstReserveUnitServiceImpl.updateReserveUnit.null", "数据为空");
        }
        // 根据编码更新无主键
        estReserveUnitDomain.setReserveUnitId(oldEstReserveUnit.getReserveUnitId());
        // The id was put on the domain just before this call because the all-property copy would
        // otherwise replace the key the update needs with the domain's own value, which may be
        // null.
        EstReserveUnit estReserveUnit = makeReserveUnit(estReserveUnitDomain, oldEstReserveUnit);
        setReserveUnitUpdataDefault(estReserveUnit);
        // The affected-row count is ignored, so an update that changes nothing still goes on to
        // the member and payment-detail steps.
        updateReserveUnitModel(estReserveUnit);

        // 删除关联数据
        if (estReserveUnitDomain.getReserveUnitMembers() != null && estReserveUnitDomain.getReserveUnitMembers().size() > 0) {
            // Members are replaced only when the domain lists some. A null or empty list leaves
            // the stored members as they are.
            Map<String, Object> delMemberMap = new HashMap<>();
            delMemberMap.put("reserveUnitCode", estReserveUnit.getReserveUnitCode());
            delMemberMap.put("tenantCode", estReserveUnitDomain.getTenantCode());
            this.estReserveUnitMemberService.delReserveUnitMemberByCode(delMemberMap);

            // 保存数据
            for (EstReserveUnitMemberDomain reserveUnitMember : estReserveUnitDomain.getReserveUnitMembers()) {
                reserveUnitMember.setReserveUnitCode(estReserveUnit.getReserveUnitCode());
                this.estReserveUnitMemberService.saveReserveUnitMember(reserveUnitMember);
            }
        }
        // 成交环节保存接单配置信息
        if (estReserveUnit.getReserveUnitType().equals(EstateConstants.FlowLinkTypeEnum.DEAL.getFlowLinkType()) && estReserveUnitDomain.getPaymentDetails() != null) {
            try {
                // The existing details are found by the record's code and the old row's tenant.
                // Depending on whether they exist, the incoming details either update that row or
                // are saved as new.
                Map<String, Object> mapPaymentDetails = new HashMap<String, Object>();
                mapPaymentDetails.put("reserveUnitCode", estReserveUnit.getReserveUnitCode());
                mapPaymentDetails.put("tenantCode", oldEstReserveUnit.getTenantCode());
                EstPaymentDetails paymentDetails = this.paymentDetailsService.getPaymentDetailsByCode(mapPaymentDetails);

                if (paymentDetails != null) {
                    EstPaymentDetailsDomain estPaymentDetailsDomain = estReserveUnitDomain.getPaymentDetails();
                    // Identity fields are taken from the stored row, so the update targets that
                    // row whatever the caller put in them.
                    estPaymentDetailsDomain.setPaymentDetailsId(paymentDetails.getPaymentDetailsId());
                    estPaymentDetailsDomain.setPaymentDetailsCode(paymentDetails.getPaymentDetailsCode());
                    estPaymentDetailsDomain.setReserveUnitCode(paymentDetails.getReserveUnitCode());
                    estPaymentDetailsDomain.setTenantCode(paymentDetails.getTenantCode());
                    // 修改接单数据
                    paymentDetailsService.updatePaymentDetails(estPaymentDetailsDomain);
                } else {

                    // 保存接单数据
                    estReserveUnitDomain.getPaymentDetails().setReserveUnitCode(estReserveUnit.getReserveUnitCode());
                    estReserveUnitDomain.getPaymentDetails().setTenantCode(estReserveUnit.getTenantCode());
                    paymentDetailsService.savePaymentDetails(estReserveUnitDomain.getPaymentDetails());
                }
            } catch (Exception ex) {
                // Every failure in the payment step, including an ApiException from the services,
                // is wrapped under one key.
                throw new ApiException("estate.EstReserveUnitServiceImpl.updateReserveUnit.savePaymentDetails.ex", ex);
            }
        }
    }

    @Override
    public EstReserveUnit getReserveUnit(Integer reserveUnitId) {
        // A null id or a failed read both return null.
        return getReserveUnitModelById(reserveUnitId);
    }

    @Override
    public void deleteReserveUnit(Integer reserveUnitId) throws ApiException {
        // A null id is a no-op. Otherwise exactly one deleted row is required.
        deleteReserveUnitModel(reserveUnitId);
    }

    @Override
    public QueryResult<EstReserveUnit> queryReserveUnitPage(Map<String, Object> map) {
        // When likeVal is present, this adds a reserveUnitCodes filter to the same map before both
        // the list and count queries use it.
        queryCodeByLikeVal(map);
        // The caller's map now includes reserveUnitCodes when likeVal was given, so a reused map
        // keeps that filter.
        List<EstReserveUnit> estReserveUnitList = queryReserveUnitModelPage(map);
        ssignmentaReserveUnitFlowLink(estReserveUnitList);
        ssignmentaReserveUnitMember(estReserveUnitList);

        QueryResult<EstReserveUnit> queryResult = new QueryResult<EstReserveUnit>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countReserveUnit(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(estReserveUnitList);

        return queryResult;
    }

    /**
     * 模糊查询，通过客户手机号，查询对应的认购编码
     */
    private void queryCodeByLikeVal(Map<String, Object> mapRe) {
        // likeVal must be a String; any other value type throws ClassCastException here.
        String likeVal = (String) mapRe.get("likeVal");
        if (likeVal == null) {
            return;
        }

        // 设置查询认购方参数
        Map<String, Object> map = new HashMap<String, Object>();
        // The phone match has no tenant key, so it gathers codes from members of every tenant.
        map.put("memberType", "2");
        map.put("memberPhone", likeVal);

        // The phone is passed as memberPhone with memberType "2". Whether it matches exactly or as
        // a pattern is decided by the member service.
        QueryResult<EstReserveUnitMember> reserveUnitMemberPage = this.estReserveUnitMemberService.queryReserveUnitMemberPage(map);
        // The guard checks getRows() but the loop reads getList().
        if (reserveUnitMemberPage != null && reserveUnitMemberPage.getRows() != null) {
            List<String> reserveUnitCodes = new ArrayList<String>();
            if (ListUtil.isNotEmpty(reserveUnitMemberPage.getList())) {
                for (EstReserveUnitMember reserveUnitMember : reserveUnitMemberPage.getList()) {
                    reserveUnitCodes.add(reserveUnitMember.getReserveUnitCode());
                }

                // The list holds one code per matched member, so a unit with two matching members
                // appears twice.
                mapRe.put("reserveUnitCodes", reserveUnitCodes);
            } else {
                // No phone match still sets a one-element code list with a placeholder value, so
                // the filter narrows results instead of being dropped.
                reserveUnitCodes.add("###########");
                mapRe.put("reserveUnitCodes", reserveUnitCodes);
            }
        }
    }

    /**
     * Attaches to each unit its single member of type "2" with membership 0, one query per unit.
     */
    private void ssignmentaReserveUnitMember(List<EstReserveUnit> estReserveUnits) {
        if (estReserveUnits == null) {
            return;
        }

        // Each unit costs one member query, so a page of 20 units adds 20 queries.
        Iterator<EstReserveUnit> reserveUnitIterator = estReserveUnits.iterator();
        while (reserveUnitIterator.hasNext()) {
            EstReserveUnit estReserveUnit = reserveUnitIterator.next();
            getEstReserveUnitMember(estReserveUnit);
        }
    }

    private void ssignmentaPaymentDetails(List<EstReserveUnit> estReserveUnits) {
        if (estReserveUnits == null) {
            return;
        }

        // Attaches payment details to each unit in turn, one lookup per unit, and skips a null
        // list.
        Iterator<EstReserveUnit> reserveUnitIterator = estReserveUnits.iterator();
        while (reserveUnitIterator.hasNext()) {
            EstReserveUnit estReserveUnit = reserveUnitIterator.next();
            getEstPaymentDetails(estReserveUnit);
        }
    }

    /**
     * 获取成交环节接单信息
     *
     * @param estReserveUnit
     */
    private void getEstPaymentDetails(EstReserveUnit estReserveUnit) {
        // Looks up by the unit's code and tenant. When nothing is found, the unit's
        // payment-details field is left unchanged.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("reserveUnitCode", estReserveUnit.getReserveUnitCode());
        map.put("tenantCode", estReserveUnit.getTenantCode());
        EstPaymentDetails estPaymentDetails = this.paymentDetailsService.getPaymentDetailsByCode(map);
        if (estPaymentDetails != null) {
            estReserveUnit.setEstPaymentDetails(estPaymentDetails);
        }
    }

    /**
     * 获取认购方
     *
     * @param estReserveUnit
     */
    private void getEstReserveUnitMember(EstReserveUnit estReserveUnit) {
        if (estReserveUnit == null) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memberType", "2");
        // Together with memberType "2", membership 0 narrows the lookup to the one member shown on
        // list rows.
        map.put("membership", 0);
        map.put("reserveUnitCode", estReserveUnit.getReserveUnitCode());

        QueryResult<EstReserveUnitMember> flowLinkQueryResult = this.estReserveUnitMemberService.queryReserveUnitMemberPage(map);
        // A member is set only when exactly one row matches; zero or several leave the field
        // unset.
        if (flowLinkQueryResult != null && flowLinkQueryResult.getRows() != null && flowLinkQueryResult.getRows().size() == 1) {
            EstReserveUnitMember estReserveUnitMember = flowLinkQueryResult.getRows().get(0);
            if (estReserveUnitMember != null) {
                estReserveUnit.setEstReserveUnitMember(estReserveUnitMember);
            }
        }
    }

    /**
     * Two or three flow-link queries per unit: the first link of the unit's own type, the total
     * link count, and the first link in ordered form.
     */
    private void ssignmentaReserveUnitFlowLink(List<EstReserveUnit> estReserveUnits) {
        if (estReserveUnits == null) {
            return;
        }
        // For each unit, the typed link and count are filled before the latest link. For a page of
        // 20 units this adds up to 60 flow-link queries.
        Iterator<EstReserveUnit> reserveUnitIterator = estReserveUnits.iterator();
        while (reserveUnitIterator.hasNext()) {
            EstReserveUnit estReserveUnit = reserveUnitIterator.next();
            getEstFlowLink(estReserveUnit);
            getEstFlowLinkLast(estReserveUnit);
        }
    }

    private void getEstFlowLink(EstReserveUnit estReserveUnit) {
        if (estReserveUnit == null) {
            return;
        }

        //查询当前类型的流程数据
        Map<String, Object> map = new HashMap<String, Object>();
        // The typed lookup uses the code and the unit's own reserveUnitType as flowLinkType, with
        // no tenant key.
        map.put("reserveUnitCode", estReserveUnit.getReserveUnitCode());
        map.put("flowLinkType", estReserveUnit.getReserveUnitType());
        QueryResult<EstFlowLink> flowLinkQueryResult = this.estFlowLinkService.queryFlowLinkPage(map);
        if (flowLinkQueryResult != null && flowLinkQueryResult.getRows() != null) {
            if (flowLinkQueryResult.getRows().size() > 0) {
                EstFlowLink estFlowLink = flowLinkQueryResult.getRows().get(0);
                if (estFlowLink != null) {
                    estReserveUnit.setEstFlowLink(estFlowLink);
                }
            }

            //统计认购单下所有流程数量
            Map<String, Object> param = new HashMap<>();
            param.put("reserveUnitCode", estReserveUnit.getReserveUnitCode());
            // The count is set only when the typed query returned a result, even an empty one. It
            // goes through String to fit the Long field.
            estReserveUnit.setFlowLinkTotal(Long.valueOf(String.valueOf(countFlowLink(param))));
        }
    }

    /**
     * Returns 0 when the count fails, so flowLinkTotal then shows 0 rather than staying unset.
     */
    private int countFlowLink(Map<String, Object> map) {
        int num = 0;
        try {
            num = this.estFlowLinkMapper.count(map);
        } catch (Exception e) {
            this.logger.error("estate.EstReserveUnitServiceImpl.countFlowLink", e);
        }
        return num;
    }

    private void getEstFlowLinkLast(EstReserveUnit estReserveUnit) {
        if (estReserveUnit == null) {
            return;
        }

        // Only the code is filtered here, with no type or tenant, so the latest link may be of any
        // type.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("reserveUnitCode", estReserveUnit.getReserveUnitCode());
        // With order=true the first row is taken as the latest link.
        map.put("order", true);

        QueryResult<EstFlowLink> flowLinkQueryResult = this.estFlowLinkService.queryFlowLinkPage(map);
        if (flowLinkQueryResult != null && flowLinkQueryResult.getRows() != null) {
            if (flowLinkQueryResult.getRows().size() > 0) {
                EstFlowLink estFlowLink = flowLinkQueryResult.getRows().get(0);
                if (estFlowLink != null) {
                    estReserveUnit.setEstFlowLinkLast(estFlowLink);
                }
            }
        }
    }


    @Override
    public EstReserveUnit getReserveUnitByCode(Map<String, Object> map) {
        // Payment details are attached only for DEAL units. A found record with a null
        // reserveUnitType throws NullPointerException in the condition.
        EstReserveUnit estReserveUnit = getReserveUnitModelByCode(map);

        // 成交环节接单信息
        if (estReserveUnit != null && estReserveUnit.getReserveUnitType().equals(EstateConstants.FlowLinkTypeEnum.DEAL.getFlowLinkType())) {
            getEstPaymentDetails(estReserveUnit);
        }

        return estReserveUnit;
    }

    @Override
    public void delReserveUnitByCode(Map<String, Object> map) throws ApiException {
        // Delegates unchanged: an empty map is a no-op, and anything other than exactly one
        // deleted row throws.
        delReserveUnitModelByCode(map);
    }

    @Override
    public Boolean updateReserveUnitNew(EstReserveUnitDomain estReserveUnitDomain) throws ApiException {
        // This path touches only the record row itself and leaves members and payment details
        // alone.
        String msg = checkReserveUnit(estReserveUnitDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("estate.EstReserveUnitServiceImpl.updateReserveUnitContractNo.checkReserveUnit", msg);
        }

        Map<String, Object> parmMap = new HashMap<String, Object>();
        parmMap.put("reserveUnitCode", estReserveUnitDomain.getReserveUnitCode());
        parmMap.put("tenantCode", estReserveUnitDomain.getTenantCode());
        EstReserveUnit oldEstReserveUnit = getReserveUnitByCode(parmMap);
        if (oldEstReserveUnit == null) {
            throw new ApiException("estate.EstReserveUnitServiceImpl.updateReserveUnit.null", "数据为空");
        }

        // The stored id is placed on the domain so that the non-null merge keeps the row's key
        // even if the caller supplied a different one.
        estReserveUnitDomain.setReserveUnitId(oldEstReserveUnit.getReserveUnitId());

        // 在原对象上，修改新值
        try {
            // Only non-null incoming fields overwrite the stored row. A failed copy is printed and
            // the update still runs.
            BeanUtils.copyAllPropertysNotNull(oldEstReserveUnit, estReserveUnitDomain);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A fresh gmtModified is stamped after the merge, so a caller-supplied value is replaced.
        setReserveUnitUpdataDefault(oldEstReserveUnit);
        int index = updateReserveUnitModel(oldEstReserveUnit);
        // Returns false when no row changed; exceptions still propagate.
        if (index < 1) {
            return false;
        }
        return true;
    }

    @Override
    public List<Map<String, Object>> queryStatisticalSellTrans(Map<String, Object> map) throws ApiException {
        // Both a null map and a failed query return null.
        if (map == null) {
            return null;
        }
        return statisticalSellTransModel(map);
    }

    @Override
    public List<Map<String, Object>> queryStatisticalSellPayment(Map<String, Object> map) throws ApiException {
        // A null map and a mapper failure both return null.
        if (map == null) {
            return null;
        }
        return statisticalSellPaymentModel(map);
    }

    /**
     * 获取有对应的记录的的数量
     *
     * @param map
     * @return
     */
    private Integer getFlowLinkAndRptCountModel(Map<String, Object> map) {
        // Runs the same count query as getQueryByFlowLinkAndRptCount and logs under its own key.
        // It returns 0 on failure.
        int num = 0;
        try {
            num = this.estReserveUnitMapper.getQueryByFlowLinkAndRptCount(map);
        } catch (Exception e) {
            this.logger.error("estate.EstReserveUnitServiceImpl.getFlowLinkAndRptCountModel", e);
        }
        return num;
    }

    @Override
    public Integer getFlowLinkAndRptCount(Map<String, Object> map) {
        // The int count is boxed, so a failed count gives 0, never null.
        return getFlowLinkAndRptCountModel(map);
    }

	/* 开始审核即逾期未签约 */

    PageInfo<EstReserveUnit> queryOverdueNotSignedByAuditModel(Map<String, Object> parammap) {
        // startPage runs just before the mapper call, and getPageInfo wraps the list it returns.
        // That wrapper supplies the total used by queryOverdueNotSignedPage. A failure in either
        // step returns null.
        try {
            startPage(parammap);
            List<EstReserveUnit> estReserveUnitList = estReserveUnitMapper.queryOverdueNotSignedByAudit(parammap);
            return getPageInfo(estReserveUnitList);
        } catch (Exception e) {
            logger.error("estate.EstReserveUnitServiceImpl.queryOverdueNotSignedByAuditModel", e);
            return null;
        }
    }

    @Override
    public QueryResult<EstReserveUnit> queryOverdueNotSignedPage(Map<String, Object> map) {
        PageInfo<EstReserveUnit> estReserveUnitPageInfo =  queryOverdueNotSignedByAuditModel(map);
        // If the paged query failed and returned null, this line throws NullPointerException.
        ssignmentaReserveUnitFlowLink(estReserveUnitPageInfo.getList());
        ssignmentaReserveUnitMember(estReserveUnitPageInfo.getList());
        QueryResult<EstReserveUnit> queryResult = new QueryResult<EstReserveUnit>();
        PageTools pageTools = new PageTools();
        // The total comes from PageHelper's count. It is a long, read through a String into an
        // int, and values over the int range throw.
        pageTools.setRecordCount(Integer.parseInt(String.valueOf(estReserveUnitPageInfo.getTotal())));
        queryResult.setPageTools(pageTools);
        queryResult.setList(estReserveUnitPageInfo.getList());
        return queryResult;
    }

    /**
     * A separate count for the overdue query, returning 0 when the mapper throws.
     */
    private int getQueryOverdueNotSignedCount(Map<String, Object> map) {
        int num = 0;
        try {
            num = this.estReserveUnitMapper.getQueryOverdueNotSignedCount(map);
        } catch (Exception e) {
            this.logger.error("estate.EstReserveUnitServiceImpl.getQueryOverdueNotSignedCount", e);
        }
        return num;
    }
	/* 结束审核即逾期未签约 */

    private List<Map<String, Object>> statisticalSellTransModel(Map<String, Object> map) throws ApiException {
        // Mapper failures are logged and turned into null, so the declared ApiException is never
        // thrown from here.
        try {
            return estReserveUnitMapper.statisticalSellTrans(map);
        } catch (Exception e) {
            this.logger.error("estate.EstReserveUnitServiceImpl.statisticalSellTransModel", e);
            return null;
        }
    }

    /**
     * Returns the mapper's rows, one map per row, or null when the mapper throws.
     */
    private List<Map<String, Object>> statisticalSellPaymentModel(Map<String, Object> map) throws ApiException {
        try {
            return estReserveUnitMapper.statisticalSellPayment(map);
        } catch (Exception e) {
            this.logger.error("estate.EstReserveUnitServiceImpl.statisticalSellPaymentModel", e);
            return null;
        }
    }

    /**
     * 查询已售明细列表
     */
    @Override
    public QueryResult<Map<String, Object>> querySelledDetails(Map<String, Object> map) throws ApiException {
        // A null map returns null before any lookup.
        if (map == null) {
            return null;
        }
        // Details are queried only when at least one not-returned unit code exists; otherwise,
        // null is returned. The codes themselves are not added to the query map.
        QueryResult<String> supResult = estFlowLinkService.queryNotBackHouseUnitCode(map);
        if (supResult != null) {
            List<String> reserveUnitCodes = supResult.getList();
            if (ListUtil.isNotEmpty(reserveUnitCodes)) {
                // 明细数据查询
                int countSelledDetails = countSelledDetailsModel(map);
                // The count runs before the list query with the same map. A failed count shows 0
                // records, and a failed list shows a null list.
                List<Map<String, Object>> estFlowLinkList = querySelledDetailsModel(map);
                QueryResult<Map<String, Object>> queryResult = new QueryResult<Map<String, Object>>();
                PageTools pageTools = new PageTools();
                pageTools.setRecordCount(countSelledDetails);
                queryResult.setPageTools(pageTools);
                queryResult.setList(estFlowLinkList);
                return queryResult;
            }
        }
        return null;
    }

    private List<Map<String, Object>> querySelledDetailsModel(Map<String, Object> map) throws ApiException {
        try {

            return estReserveUnitMapper.querySelledDetails(map);
        } catch (Exception e) {
            this.logger.error("estate.EstReserveUnitServiceImpl.querySelledDetailsModel", e);
            return null;
        }
    }

    /**
     * 统计已售明细数量
     */
    private int countSelledDetailsModel(Map<String, Object> map) throws ApiException {
        try {

            return estReserveUnitMapper.countSelledDetails(map);
        } catch (Exception e) {
            this.logger.error("estate.EstReserveUnitServiceImpl.countSelledDetailsModel", e);
            return 0;
        }
    }

    /**
     * Needs at least one updated row; zero throws the .null error and a mapper failure throws the
     * .ex error.
     */
    private void updateReserveUnitByReportModel(Map<String, Object> map) throws ApiException {
        int num = 0;
        try {
            num = this.estReserveUnitMapper.updateByReport(map);
        } catch (Exception e) {
            throw new ApiException("estate.EstReserveUnitServiceImpl.updateReserveUnitByReportModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException("estate.EstReserveUnitServiceImpl.updateReserveUnitByReportModel.null");
        }
    }

    /**
     * 按报备编码修改认购
     */
    @Override
    public void updateReserveUnitByReport(Map<String, Object> map) {
        // reportCode must be a String in the caller's map; it alone drives the probe.
        String reportCode = (String) map.get("reportCode");

        Map<String, Object> param = new HashMap<>();
        // This is an existence probe: page 1, size 10, and only whether any row matches reportCode
        // is used.
        param.put("page", 1);
        param.put("size", 10);
        param.put("reportCode", reportCode);

        // The probe has no tenant key, so a match in any tenant allows the update to run.
        List<EstReserveUnit> reserveUnitList = queryReserveUnitModelPage(param);
        if (reserveUnitList != null && reserveUnitList.size() > 0) {
            // The update uses the caller's full map, not the probe parameters.
            updateReserveUnitByReportModel(map);
        }
    }

    private List<EstReserveUnit> queryByFlowLinkModel(Map<String, Object> map) throws ApiException {
        try {
            List<EstReserveUnit> estReserveUnitList = estReserveUnitMapper.queryByFlowLink(map);
            return estReserveUnitList;
        } catch (Exception e) {
            this.logger.error("estate.EstReserveUnitServiceImpl.queryByFlowLinkModel", e);
            return null;
        }
    }

    @Override
    public List<EstReserveUnit> queryByFlowLink(Map<String, Object> map) {
        return queryByFlowLinkModel(map);
    }

    /***
     * 判断客户是否超过有效期
     */
    @Override
    public Integer getCustomerByoundDate(Map<String, Object> map) throws ApiException {
        //1超过有效期 0未超过有效期 -1参数无效
        Integer result = -1;
        // An empty or null map returns -1 at once.
        if (MapUtil.isEmpty(map)) {
            return result;
        }
        String code = (String) map.get("code"); //业务流水号
        String userCode = (String) map.get("acceptCode");//审核人
        String tenantCode = (String) map.get("tenantCode");//租户编号
        String reserveUnitCode = (String) map.get("reserveUnitCode");//排号编号
        String overdueType = (String) map.get("overdueType");

        //校验参数非空
        if (StringUtils.isBlankLoop(new String[]{code, userCode, tenantCode, overdueType})) {
            return result;
        }
        // The caller's map is cleared and reused as the lookup parameters, so the caller sees only
        // tenantCode and reserveUnitCode afterwards.
        map.clear();
        // reserveUnitCode is not among the required values, so it may be null here.
        map.put("tenantCode", tenantCode);
        map.put("reserveUnitCode", reserveUnitCode);
        /*业务处理*/
        if ("1".equals(overdueType)) {//签约
            // Signing case: a found record with a signingDate returns 0; a missing record or
            // missing date returns 1.
            EstReserveUnit reserveUnit = getReserveUnitByCode(map);
            if (reserveUnit != null && reserveUnit.getSigningDate() != null) {
                return 0;
            }
        } else if ("2".equals(overdueType)) {//成交
            // Deal case: a nonzero value such as 2 returns 1, while 0 or null returns 0.
            Integer beyond = queryByReserveUnitCodeModel(map);
            // A null result, including a failed query, counts as not overdue.
            if (beyond == null || beyond == 0) {
                return 0;
            }

        } else if ("3".equals(overdueType)) {//放款
            // Loan case: acceptHandleState "5" returns 0, while "10", a null state or no details
            // return 1.
            EstPaymentDetails paymentDetails = paymentDetailsService.getPaymentDetailsByReserveUnitCode(map);
            // Not overdue when a handle state exists and is anything but "10". An unknown
            // overdueType falls through to 1.
            if (paymentDetails != null && paymentDetails.getAcceptHandleState() != null && !"10".equals(paymentDetails.getAcceptHandleState())) {
                return 0;
            }
        }
        // Reached when the chosen case did not return 0, or when overdueType is not "1", "2" or
        // "3".
        return 1;
    }

    /**
     * Returns the mapper's Integer as is, or null when the query throws.
     */
    private Integer queryByReserveUnitCodeModel(Map<String, Object> map) {
        try {
            Integer beyond = estReserveUnitMapper.queryByReserveUnitCode(map);
            return beyond;
        } catch (Exception e) {
            this.logger.error("estate.EstReserveUnitServiceImpl.queryByReserveUnitCodeModel", e);
            return null;
        }
    }

    /**
     * 统计认购接口
     *
     * @param map
     * @return
     * @throws ApiException
     */
    @Override
    public List<Map<String, Object>> queryFstatisticalAll(Map<String, Object> map) throws ApiException {
        // An empty map returns null, so the statistics query never runs unfiltered.
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        List<Map<String, Object>> fstatisticalAll = queryFstatisticalAllModel(map);
        return fstatisticalAll;
    }

    private List<Map<String, Object>> queryFstatisticalAllModel(Map<String, Object> map) throws ApiException {
        try {
            List<Map<String, Object>> statisticalList = estReserveUnitMapper.queryFstatisticalAll(map);
            return statisticalList;
        } catch (Exception e) {
            this.logger.error("estate.EstReserveUnitServiceImpl.queryFstatisticalAllModel", e);
            return null;
        }
    }

    @Override
    public List<Map<String, Object>> queryTotalLoanAmount(Map<String, Object> map) throws ApiException {

        // Like the other statistics entry points, an empty or null map returns null without
        // querying.
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        List<Map<String, Object>> statisticalList = queryTotalLoanAmountModel(map);
        return statisticalList;

    }

    @Override
    public int getCountReserveUnit(Map<String, Object> map) {
        // Same as countReserveUnit, returning 0 when the count fails.
        return countReserveUnit(map);
    }

    private List<Map<String, Object>> queryTotalLoanAmountModel(Map<String, Object> map) throws ApiException {
        try {
            List<Map<String, Object>> statisticalList = estReserveUnitMapper.queryTotalLoanAmount(map);
            return statisticalList;
        } catch (Exception e) {
            this.logger.error("estate.EstReserveUnitServiceImpl.queryTotalLoanAmountModel", e);
            return null;
        }

    }

    @Override
    public List<EstReserveUnit> queryOrderByHouseCode(Map<String, Object> map) throws ApiException {
        // An empty map returns null without querying.
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        List<EstReserveUnit> orderList = queryOrderByHouseCodeModel(map);
        // Each order gets its flow links and member attached. A failed query returns null with
        // nothing attached.
        ssignmentaReserveUnitFlowLink(orderList);
        ssignmentaReserveUnitMember(orderList);
        return orderList;
    }

    public List<EstReserveUnit> queryOrderByHouseCodeModel(Map<String, Object> map) throws ApiException {
        try {
            // A mapper failure is logged and returns null.
            List<EstReserveUnit> orderList = estReserveUnitMapper.queryOrderByHouseCode(map);
            return orderList;
        } catch (Exception e) {
            this.logger.error("estate.EstReserveUnitServiceImpl.queryOrderByHouseCodeModel", e);
            return null;
        }
    }
}
