/*
 * Stores, loads, updates and deletes balance-op records through a mapper, turning domain objects
 * into models by bean copying and filling defaults (data state 0, timestamps, a generated code
 * when blank). The balance-list methods look up a balance configuration per op, add each op's fee
 * and amount fields into one shared list domain, move each op to BalanceopData_State3, then hand
 * the domain to the balance-list service. sendBalanceop reads ops in a state (default "5"), marks
 * each 6, finds its channel-clearing record through a remote query, calls the channel and sets the
 * op to 4 on a channel state of 2 or back to 5 otherwise. A static SendBalanceService with five
 * poll threads is built once under a lock and shared by all instances.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.PteConstants;
import com.talvibex.laser.service.paytradeengine.dao.PteBalanceopMapper;
import com.talvibex.laser.service.paytradeengine.domain.ChannelRest;
import com.talvibex.laser.service.paytradeengine.domain.CmChannelClear;
import com.talvibex.laser.service.paytradeengine.domain.PteBalancelistDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalancelistOpDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopGoodsDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopReDomain;
import com.talvibex.laser.service.paytradeengine.model.OcCflowPprocess;
import com.talvibex.laser.service.paytradeengine.model.PteBalance;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceop;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsend;
import com.talvibex.laser.service.paytradeengine.send.SendBalancePollThread;
import com.talvibex.laser.service.paytradeengine.send.SendBalanceService;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceBaseService;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceService;
import com.talvibex.laser.service.paytradeengine.service.PteBalancelistService;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceopGoodsService;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceopService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Dependencies arrive through the setters below, so every setter must run before any service
 * method. ApiException is thrown from methods that do not declare it, which Java only allows for
 * unchecked exceptions.
 */
public class PteBalanceopServiceImpl extends BaseServiceImpl implements PteBalanceopService {
    private static final String SYS_CODE = "pte.PteBalanceopServiceImpl";
    
    /**
     * Every read and write of op rows goes through this mapper; the private helpers either log and
     * return null or 0 on failure, or wrap the failure in an ApiException.
     */
    private PteBalanceopMapper pteBalanceopMapper;
    private PteBalancelistService pteBalancelistService;
    private PteBalanceService pteBalanceService;
    private PteBalanceopGoodsService pteBalanceopGoodsService;
    /**
     * Static, so it is shared by every instance; it has no setter and stays null until
     * getSendService first builds it.
     */
    private static SendBalanceService sendService;

    public void setPteBalanceopMapper(PteBalanceopMapper pteBalanceopMapper) {
        this.pteBalanceopMapper = pteBalanceopMapper;
    }

    public void setPteBalancelistService(PteBalancelistService pteBalancelistService) {
        this.pteBalancelistService = pteBalancelistService;
    }

    public void setPteBalanceopGoodsService(PteBalanceopGoodsService pteBalanceopGoodsService) {
        this.pteBalanceopGoodsService = pteBalanceopGoodsService;
    }

    public void setPteBalanceService(PteBalanceService pteBalanceService) {
        this.pteBalanceService = pteBalanceService;
    }

    /**
     * Returns a fresh timestamp; the null path is only reached if construction throws, and callers
     * would then store a null time.
     */
    private Date getSysDate() {
        try {
            return new Date();
        } catch (Exception e) {
            this.logger.error("pte.PteBalanceopServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * An empty string means valid; any non-blank result is treated by callers as a failure and
     * passed into the ApiException. A null domain returns at once, before the tenant check.
     */
    private String checkBalanceop(PteBalanceopDomain pteBalanceopDomain) {
        String errMsg = "";
        if (null == pteBalanceopDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(pteBalanceopDomain.getTenantCode())) {
            errMsg = errMsg + "TenantCode为空;";
        }
        return errMsg;
    }

    /**
     * Existing dataState and gmtCreate are kept, but gmtModified is always overwritten. One Date
     * feeds both timestamps, so a new row has equal create and modified times. A code is only
     * generated through the inherited getNo when the op's code is blank, so a caller-supplied code
     * is kept.
     */
    private void setBalanceopDefault(PteBalanceop pteBalanceop) {
        if (null == pteBalanceop) {
            return;
        }
        if (null == pteBalanceop.getDataState()) {
            pteBalanceop.setDataState(Integer.valueOf(0));
        }
        Date sysDate = getSysDate();
        if (null == pteBalanceop.getGmtCreate()) {
            pteBalanceop.setGmtCreate(sysDate);
        }
        pteBalanceop.setGmtModified(sysDate);
        if (StringUtils.isBlank(pteBalanceop.getBalanceopCode())) {
            pteBalanceop.setBalanceopCode(getNo(null, "PteBalanceop", "pteBalanceop", pteBalanceop.getTenantCode()));
        }
    }

    /**
     * Falls back to 0 when the query throws, so a 0 result cannot be told apart from a failed
     * lookup.
     */
    private int getBalanceopMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.pteBalanceopMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("pte.PteBalanceopServiceImpl.getBalanceopMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Unlike the insert defaults, only the modified time is touched; state, create time and code
     * stay as copied.
     */
    private void setBalanceopUpdataDefault(PteBalanceop pteBalanceop) {
        if (null == pteBalanceop) {
            return;
        }
        pteBalanceop.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently; a mapper failure becomes an ApiException that keeps the
     * cause.
     */
    private void saveBalanceopModel(PteBalanceop pteBalanceop) throws ApiException {
        if (null == pteBalanceop) {
            return;
        }
        try {
            this.pteBalanceopMapper.insert(pteBalanceop);
        } catch (Exception e) {
            throw new ApiException("pte.PteBalanceopServiceImpl.saveBalanceopModel.ex", e);
        }
    }

    /**
     * Returning on a null or empty list means insertBatch is never called with nothing to insert.
     */
    private void saveBalanceopBatchModel(List<PteBalanceop> pteBalanceopList) throws ApiException {
        if (null == pteBalanceopList || pteBalanceopList.isEmpty()) {
            return;
        }
        try {
            this.pteBalanceopMapper.insertBatch(pteBalanceopList);
        } catch (Exception e) {
            throw new ApiException("pte.PteBalanceopServiceImpl.saveBalanceopBatchModel.ex", e);
        }
    }

    /**
     * Query errors are logged and turned into null, so a missing row and a failed query look the
     * same to callers such as updateBalanceop.
     */
    private PteBalanceop getBalanceopModelById(Integer id) {
        if (null == id) {
            return null;
        }
        PteBalanceop pteBalanceop = null;
        try {
            pteBalanceop = (PteBalanceop) this.pteBalanceopMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error("pte.PteBalanceopServiceImpl.getBalanceopModelById", e);
            return null;
        }
        return pteBalanceop;
    }

    /**
     * A null or empty map returns null without querying; the map carries tenantCode and
     * balanceopCode from getBalanceopByCode.
     */
    private PteBalanceop getBalanceopModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return this.pteBalanceopMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error("pte.PteBalanceopServiceImpl.getBalanceopModelByCode", e);
            return null;
        }
    }

    /**
     * Same contract as the by-code lookup: an empty map yields null, and a query error is logged
     * and yields null.
     */
    private PteBalanceop queryBalanceopStatisticsData(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return this.pteBalanceopMapper.queryStatistics(paramMap);
        } catch (Exception e) {
            this.logger.error("pte.PteBalanceopServiceImpl.getBalanceopModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted: 0 rows, or more than 1, raises the ".num" ApiException so
     * the caller sees the mismatch.
     */
    private void delBalanceopModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.pteBalanceopMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("pte.PteBalanceopServiceImpl.delBalanceopModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException("pte.PteBalanceopServiceImpl.delBalanceopModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule as the by-code delete; a null id does nothing.
     */
    private void deleteBalanceopModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int num = 0;
        try {
            num = this.pteBalanceopMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException("pte.PteBalanceopServiceImpl.deleteBalanceopModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("pte.PteBalanceopServiceImpl.deleteBalanceopModel.num");
        }
    }

    /**
     * The update must hit exactly one row by primary key, otherwise ".num" is thrown.
     */
    private void updateBalanceopModel(PteBalanceop pteBalanceop) throws ApiException {
        if (null == pteBalanceop) {
            return;
        }
        int num = 0;
        try {
            num = this.pteBalanceopMapper.updateByPrimaryKey(pteBalanceop);
        } catch (Exception e) {
            throw new ApiException("pte.PteBalanceopServiceImpl.updateBalanceopModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("pte.PteBalanceopServiceImpl.updateBalanceopModel.num");
        }
    }

    /**
     * Entries of paramExpMap are merged after the fixed keys, so an extra key with the same name
     * replaces them; e.g. an extra "dataState" of 9 would override the argument. Success needs at
     * least one updated row (num <= 0 fails), a looser rule than the exactly-one check on update
     * and delete. A null id or null target state makes the call a no-op.
     */
    private void updateStateBalanceopModel(Integer id, Integer dataState, Integer oldDataState,
            Map<String, Object> paramExpMap) throws ApiException {
        if (null == id || null == dataState) {
            return;
        }

        Map<String, Object> paramMap = new HashMap();
        paramMap.put("balanceopId", id);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != paramExpMap && !paramExpMap.isEmpty()) {
            paramMap.putAll(paramExpMap);
        }
        int num = 0;
        try {
            num = this.pteBalanceopMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException("pte.PteBalanceopServiceImpl.updateStateBalanceopModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException("pte.PteBalanceopServiceImpl.updateStateBalanceopModel.null");
        }
    }

    /**
     * Only the code and target state are checked here, so tenantCode may reach the mapper as null;
     * the public wrapper updateBalanceopStateByCode rejects a blank tenant first. As above, extra
     * entries can override the fixed keys and zero updated rows raise an ApiException.
     */
    private void updateStateBalanceopModelByCode(String tenantCode, String balanceopCode, Integer dataState,
            Integer oldDataState, Map<String, Object> paramExpMap) throws ApiException {
        if (StringUtils.isBlank(balanceopCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("balanceopCode", balanceopCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != paramExpMap && !paramExpMap.isEmpty()) {
            paramMap.putAll(paramExpMap);
        }
        int num = 0;
        try {
            num = this.pteBalanceopMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("pte.PteBalanceopServiceImpl.updateStateBalanceopModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException("pte.PteBalanceopServiceImpl.updateStateBalanceopModelByCode.null");
        }
    }

    /**
     * The first argument of copyAllPropertys is the target and the second the source: domain
     * fields are copied onto the passed model, or onto a new one when none is given. On a copy
     * error the method returns null, dropping the passed instance.
     */
    private PteBalanceop makeBalanceop(PteBalanceopDomain pteBalanceopDomain, PteBalanceop pteBalanceopReturn) {
        if (null == pteBalanceopDomain) {
            return null;
        }
        if (null == pteBalanceopReturn) {
            pteBalanceopReturn = new PteBalanceop();
        }
        try {
            BeanUtils.copyAllPropertys(pteBalanceopReturn, pteBalanceopDomain);
        } catch (Exception e) {
            this.logger.error("pte.PteBalanceopServiceImpl.makeBalanceop", e);
            return null;
        }
        return pteBalanceopReturn;
    }

    /**
     * Copies a model into a return domain the same way; a copy error gives null.
     */
    private PteBalanceopReDomain makePteBalanceopReDomain(PteBalanceop pteBalanceop) {
        if (null == pteBalanceop) {
            return null;
        }
        PteBalanceopReDomain pteBalanceopRe = new PteBalanceopReDomain();
        try {
            BeanUtils.copyAllPropertys(pteBalanceopRe, pteBalanceop);
        } catch (Exception e) {
            this.logger.error("pte.PteBalanceopServiceImpl.makePteBalanceopReDomain", e);
            return null;
        }
        return pteBalanceopRe;
    }

    /**
     * Returns null, not an empty list, when the query throws, so callers must treat null as "no
     * rows".
     */
    private List<PteBalanceop> queryBalanceopModelPage(Map<String, Object> paramMap) {
        try {
            return this.pteBalanceopMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error("pte.PteBalanceopServiceImpl.queryBalanceopModel", e);
        }
        return null;
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countBalanceop(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.pteBalanceopMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error("pte.PteBalanceopServiceImpl.countBalanceop", e);
        }
        return count;
    }

    // 创建实体并检查数据
    private PteBalanceop createPteBalanceop(PteBalanceopDomain pteBalanceopDomain) {

        // Validation runs first so an invalid domain fails before any copy or code generation; the
        // check message travels inside the ApiException.
        String checkStr = checkBalanceop(pteBalanceopDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException("pte.PteBalanceopServiceImpl.saveBalanceop.checkBalanceop", checkStr);
        }
        PteBalanceop pteBalanceop = makeBalanceop(pteBalanceopDomain, null);
        setBalanceopDefault(pteBalanceop);
        // The generated code is written back into the caller's domain, so after a save the
        // caller's object carries the same code as the stored row.
        pteBalanceopDomain.setBalanceopCode(pteBalanceop.getBalanceopCode());
        return pteBalanceop;
    }

    /**
     * Returns the op's code, generated by setBalanceopDefault when the domain had none.
     */
    @Override
    public String saveBalanceop(PteBalanceopDomain pteBalanceopDomain) throws ApiException {
        PteBalanceop pteBalanceop = createPteBalanceop(pteBalanceopDomain);
        saveBalanceopModel(pteBalanceop);
        return pteBalanceop.getBalanceopCode();
    }

    /**
     * Every domain is built and validated before the single batch insert, so one invalid item
     * throws before anything is written. Only the last item's code is returned: for three domains,
     * the third one's code.
     */
    @Override
    public String saveBalanceopBatch(List<PteBalanceopDomain> pteBalanceopDomainList) throws ApiException {
        if (null == pteBalanceopDomainList || pteBalanceopDomainList.isEmpty()) {
            return null;
        }
        List<PteBalanceop> pteBalanceopList = new ArrayList();
        String balanceopCode = "";
        for (PteBalanceopDomain pteBalanceopDomain : pteBalanceopDomainList) {
            PteBalanceop pteBalanceop = createPteBalanceop(pteBalanceopDomain);
            balanceopCode = pteBalanceop.getBalanceopCode();
            pteBalanceopList.add(pteBalanceop);
        }
        saveBalanceopBatchModel(pteBalanceopList);
        return balanceopCode;
    }

    /**
     * Unlike saveBalanceopBatch, each op is inserted and its goods saved one by one; if item k
     * fails, items before it are already written, and this method does not undo them.
     */
    private List<PteBalanceop> makeBalanceopBatch(List<PteBalanceopDomain> pteBalanceopDomainList) throws ApiException {
        if (null == pteBalanceopDomainList || pteBalanceopDomainList.isEmpty()) {
            return null;
        }
        List<PteBalanceop> pteBalanceopList = new ArrayList();
        for (PteBalanceopDomain pteBalanceopDomain : pteBalanceopDomainList) {
            PteBalanceop pteBalanceop = createPteBalanceop(pteBalanceopDomain);
            saveBalanceopModel(pteBalanceop);
            saveBalanceopGoods(pteBalanceopDomain);
            pteBalanceopList.add(pteBalanceop);
        }
        return pteBalanceopList;
    }

    /**
     * Copies the op's tenant onto each goods line before the batch save, so goods rows share the
     * op's tenant.
     */
    private void saveBalanceopGoods(PteBalanceopDomain pteBalanceopDomain) {
        if (ListUtil.isEmpty(pteBalanceopDomain.getPteBalanceopGoodsDomainList())) {
            return;
        }
        for (PteBalanceopGoodsDomain pteBalanceopGoodsDomain : pteBalanceopDomain.getPteBalanceopGoodsDomainList()) {
            pteBalanceopGoodsDomain.setTenantCode(pteBalanceopDomain.getTenantCode());
        }
        this.pteBalanceopGoodsService.saveBalanceopGoodsBatch(pteBalanceopDomain.getPteBalanceopGoodsDomainList());
    }

    /**
     * 生成一个分账单
     * 
     * @param pteBalanceop
     * @param paramExpMap
     *            ，不是必须的，系统会根据check等条件传达
     */
    @Override
    public List<PteChannelsend> saveBalanceopToBalancelist(PteBalanceop pteBalanceop, Map<String, Object> paramExpMap)
            throws ApiException {
        // A null op is an error here, while the already-processed case below returns null instead.
        if (null == pteBalanceop) {
            throw new ApiException("pte.PteBalanceopServiceImpl.sendBalanceopToBalancelist.null");
        }
        // An op already in BalanceopData_State3 returns null without touching any list, so callers
        // must accept null as "nothing new".
        if (PteConstants.BalanceopData_State3 == pteBalanceop.getDataState()) {
            // 已生成分账单
            return null;
        }

        PteBalancelistDomain pteBalancelistDomain = null;
        // Passing null makes makeBalancelistDomain create a fresh list domain for this single op;
        // null back means no balance configuration was found for the op's tenant and balance type.
        pteBalancelistDomain = makeBalancelistDomain(pteBalancelistDomain, pteBalanceop);
        if (null == pteBalancelistDomain) {
            throw new ApiException("pte.PteBalanceopServiceImpl.saveBalanceopToBalancelist.pteBalance.null");
        }
        // The state change to BalanceopData_State3 is issued before the list is saved, with the
        // op's current state as the expected old state; an exception from the save below leaves
        // that update already sent from this method.
        updateBalanceopStateByCode(pteBalanceop.getTenantCode(), pteBalanceop.getBalanceopCode(),
                PteConstants.BalanceopData_State3, pteBalanceop.getDataState(), paramExpMap);
        List<PteChannelsend> pteBalancelist = pteBalancelistService
                .savePteBalanceamtByPteBalancelist(pteBalancelistDomain);

        return pteBalancelist;
    }

    /**
     * 批量更新状态，不融合
     */
    @Override
    public void updateBalanceopStateByBachCode(List<String> balanceopCodeList, String tenantCode, Integer dataState,
            Integer oldDataState, Map<String, Object> paramExpMap) throws ApiException {
        // Each code gets its own state update; the first update that matches no row throws and
        // stops the loop, with the earlier codes already updated.
        if (ListUtil.isEmpty(balanceopCodeList) || StringUtils.isBlank(tenantCode)) {
            return;
        }

        for (String balanceopCode : balanceopCodeList) {
            updateStateBalanceopModelByCode(tenantCode, balanceopCode, dataState, oldDataState, paramExpMap);
        }

    }

    /**
     * 生成一个分账单
     * 
     * @param balanceopCodeList
     *            分账单编号
     * @param paramExpMap
     *            ，不是必须的，系统会根据check等条件传达
     */
    @Override
    public List<PteChannelsend> saveBalanceopToBalancelistBatch(List<String> balanceopCodeList, String tenantCode,
            Map<String, Object> paramExpMap) throws ApiException {
        // A blank tenant or an empty code list returns null before any query.
        if (ListUtil.isEmpty(balanceopCodeList) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String balanceopCode = "";
        // Joins the codes with commas: ["A","B","C"] becomes "A,B,C"; the whole string goes to the
        // query as balanceopCode.
        for (String code : balanceopCodeList) {
            if (StringUtils.isNotBlank(balanceopCode)) {
                balanceopCode += ",";
            }
            balanceopCode += code;
        }

        PteBalancelistDomain pteBalancelistDomain = new PteBalancelistDomain();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("balanceopCode", balanceopCode);
        // The state filter is sent as a String, matching the normalisation used by
        // queryBalanceopPage.
        paramMap.put("dataState", String.valueOf(PteConstants.BalanceopData_State2));// 可分账的
        List<PteBalanceop> pteBalanceopList = queryBalanceopModelPage(paramMap);
        // No matching op is an error, and the filter map text goes into the exception.
        if (ListUtil.isEmpty(pteBalanceopList)) {
            throw new ApiException("pte.PteBalanceopServiceImpl.saveBalanceopToBalancelistBatch.pteBalanceopList",
                    paramMap.toString());
        }

        // All matched ops add into the one domain created above, so the list ends with one line
        // item per processed op and summed totals.
        for (PteBalanceop pteBalanceop : pteBalanceopList) {
            if (PteConstants.BalanceopData_State3 == pteBalanceop.getDataState()) {
                continue;
            }
            PteBalancelistDomain opBalancelistDomain = makeBalancelistDomain(pteBalancelistDomain, pteBalanceop);
            // An op with no balance configuration is skipped and keeps its state.
            if (null == opBalancelistDomain) {
                continue;
            }
            // makeBalancelistDomain returns the same non-null domain it was given, so this keeps
            // the running totals in one object.
            pteBalancelistDomain = opBalancelistDomain;

            updateBalanceopStateByCode(pteBalanceop.getTenantCode(), pteBalanceop.getBalanceopCode(),
                    PteConstants.BalanceopData_State3, pteBalanceop.getDataState(), paramExpMap);
        }

        // If every op was skipped, the new empty domain is still passed to the list service.
        List<PteChannelsend> pteBalancelist = pteBalancelistService
                .savePteBalanceamtByPteBalancelist(pteBalancelistDomain);

        return pteBalancelist;
    }

    /**
     * 生成一个返款单，根据商家相关信息
     * 
     * @param pteBalanceop
     * @param paramExpMap
     *            ，不是必须的，系统会根据check等条件传达
     */
    @Override
    public List<PteChannelsend> sendBalanceopToBalancelistRebate(PteBalanceop pteBalanceop, Map<String, Object> paramExpMap)
            throws ApiException {
        // Unlike saveBalanceopToBalancelist, there is no check for ops already in
        // BalanceopData_State3 and no balance configuration lookup.
        if (null == pteBalanceop) {
            throw new ApiException("pte.PteBalanceopServiceImpl.sendBalanceopToBalancelistRebate.null");
        }
        PteBalancelistDomain pteBalancelistDomain = null;
        // The rebate domain is a plain copy of the op's fields, with no summing.
        pteBalancelistDomain = makeBalancelistDomainRebate(pteBalanceop);
        pteBalancelistDomain.setBalanceTime("0"); // 默认实时

        // The expected old state is fixed at BalanceopData_State1 rather than the op's own state,
        // so an op in any other state makes the update throw before the rebate list is saved.
        updateBalanceopStateByCode(pteBalanceop.getTenantCode(), pteBalanceop.getBalanceopCode(),
                PteConstants.BalanceopData_State3, PteConstants.BalanceopData_State1, paramExpMap);
        List<PteChannelsend> pteBalancelist = pteBalancelistService
                .savePteBalanceamtByPteBalancelistRebate(pteBalancelistDomain);

        return pteBalancelist;

    }

    /**
     * A null op gives null. The balance configuration is the first row of queryBalancePage for the
     * op's tenant and balance type; when none exists the method logs and returns null, leaving the
     * passed domain unchanged.
     */
    private PteBalancelistDomain makeBalancelistDomain(PteBalancelistDomain pteBalancelistDomain,
            PteBalanceop pteBalanceop) {
        if (null == pteBalanceop) {
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", pteBalanceop.getTenantCode());
        paramMap.put("balanceType", pteBalanceop.getBalanceType());
        QueryResult<PteBalance> pteBalanceQ = pteBalanceService.queryBalancePage(paramMap);
        PteBalance pteBalance = null;
        if (null != pteBalanceQ && ListUtil.isNotEmpty(pteBalanceQ.getList())) {
            pteBalance = pteBalanceQ.getList().get(0);
        } else {
            this.logger.error("pte.PteBalanceopServiceImpl.makeBalancelistDomain.queryBalancePage.null",
                    paramMap.toString());
            return null;
        }
        // With no domain passed in, a new one is made, so a single op call starts its totals at
        // zero.
        if (null == pteBalancelistDomain) {
            pteBalancelistDomain = new PteBalancelistDomain();
        }
        List<PteBalancelistOpDomain> pteBalancelistOpDomainList = pteBalancelistDomain.getPteBalancelistOpDomainList();
        if (null == pteBalancelistOpDomainList) {
            pteBalancelistOpDomainList = new ArrayList<PteBalancelistOpDomain>();
            pteBalancelistDomain.setPteBalancelistOpDomainList(pteBalancelistOpDomainList);
        }

        // The new line item is added before the copies, and is later filled from the domain after
        // the balance and op copies, so it carries this op's own values rather than the summed
        // totals.
        PteBalancelistOpDomain pteBalancelistOpDomain = new PteBalancelistOpDomain();
        pteBalancelistOpDomainList.add(pteBalancelistOpDomain);

        // The running totals are saved before copying because copyAllPropertys from the balance
        // and the op overwrites the same-named fields on the domain; a null total counts as zero.
        BigDecimal orderOamount = null == pteBalancelistDomain.getOrderOamount() ? BigDecimal.ZERO
                : pteBalancelistDomain.getOrderOamount();
        BigDecimal orderPortion = null == pteBalancelistDomain.getOrderPortion() ? BigDecimal.ZERO
                : pteBalancelistDomain.getOrderPortion();
        BigDecimal balanceFee5 = null == pteBalancelistDomain.getBalanceFee5() ? BigDecimal.ZERO
                : pteBalancelistDomain.getBalanceFee5();
        BigDecimal balanceFee4 = null == pteBalancelistDomain.getBalanceFee4() ? BigDecimal.ZERO
                : pteBalancelistDomain.getBalanceFee4();
        BigDecimal balanceFee3 = null == pteBalancelistDomain.getBalanceFee3() ? BigDecimal.ZERO
                : pteBalancelistDomain.getBalanceFee3();
        BigDecimal balanceFee1 = null == pteBalancelistDomain.getBalanceFee1() ? BigDecimal.ZERO
                : pteBalancelistDomain.getBalanceFee1();
        BigDecimal balanceFee2 = null == pteBalancelistDomain.getBalanceFee2() ? BigDecimal.ZERO
                : pteBalancelistDomain.getBalanceFee2();
        BigDecimal balanceFee = null == pteBalancelistDomain.getBalanceFee() ? BigDecimal.ZERO
                : pteBalancelistDomain.getBalanceFee();
        BigDecimal balanceAmount5 = null == pteBalancelistDomain.getBalanceAmount5() ? BigDecimal.ZERO
                : pteBalancelistDomain.getBalanceAmount5();
        BigDecimal balanceAmount4 = null == pteBalancelistDomain.getBalanceAmount4() ? BigDecimal.ZERO
                : pteBalancelistDomain.getBalanceAmount4();
        BigDecimal balanceAmount3 = null == pteBalancelistDomain.getBalanceAmount3() ? BigDecimal.ZERO
                : pteBalancelistDomain.getBalanceAmount3();
        BigDecimal balanceAmount2 = null == pteBalancelistDomain.getBalanceAmount2() ? BigDecimal.ZERO
                : pteBalancelistDomain.getBalanceAmount2();
        BigDecimal balanceAmount1 = null == pteBalancelistDomain.getBalanceAmount1() ? BigDecimal.ZERO
                : pteBalancelistDomain.getBalanceAmount1();
        BigDecimal balanceAmount = null == pteBalancelistDomain.getBalanceAmount() ? BigDecimal.ZERO
                : pteBalancelistDomain.getBalanceAmount();
        BigDecimal balanceopFee = null == pteBalancelistDomain.getBalanceopFee() ? BigDecimal.ZERO
                : pteBalancelistDomain.getBalanceopFee();
        BigDecimal balanceopAmount = null == pteBalancelistDomain.getBalanceopAmount() ? BigDecimal.ZERO
                : pteBalancelistDomain.getBalanceopAmount();

        // Balance values are copied first and op values second, so a field on both ends up with
        // the op's value. A copy error is only logged, and the method goes on with what was
        // copied.
        try {
            BeanUtils.copyAllPropertys(pteBalancelistDomain, pteBalance);
            BeanUtils.copyAllPropertys(pteBalancelistDomain, pteBalanceop);
            BeanUtils.copyAllPropertys(pteBalancelistOpDomain, pteBalancelistDomain);

        } catch (Exception e) {
            this.logger.error("pte.PteBalanceopServiceImpl.makeBalancelistDomain", e);
        }

        // Each field becomes the op's value plus the saved running total: a running balanceFee of
        // 10 and an op balanceFee of 3 give 3 after the copy, then 13. A null value on either side
        // counts as zero.
        pteBalancelistDomain.setOrderOamount((null == pteBalancelistDomain.getOrderOamount() ? BigDecimal.ZERO
                : pteBalancelistDomain.getOrderOamount()).add(orderOamount));
        pteBalancelistDomain.setOrderPortion((null == pteBalancelistDomain.getOrderPortion() ? BigDecimal.ZERO
                : pteBalancelistDomain.getOrderPortion()).add(orderPortion));
        pteBalancelistDomain.setBalanceFee5((null == pteBalancelistDomain.getBalanceFee5() ? BigDecimal.ZERO
                : pteBalancelistDomain.getBalanceFee5()).add(balanceFee5));
        pteBalancelistDomain.setBalanceFee4((null == pteBalancelistDomain.getBalanceFee4() ? BigDecimal.ZERO
                : pteBalancelistDomain.getBalanceFee4()).add(balanceFee4));
        pteBalancelistDomain.setBalanceFee3((null == pteBalancelistDomain.getBalanceFee3() ? BigDecimal.ZERO
                : pteBalancelistDomain.getBalanceFee3()).add(balanceFee3));
        pteBalancelistDomain.setBalanceFee1((null == pteBalancelistDomain.getBalanceFee1() ? BigDecimal.ZERO
                : pteBalancelistDomain.getBalanceFee1()).add(balanceFee1));
        pteBalancelistDomain.setBalanceFee2((null == pteBalancelistDomain.getBalanceFee2() ? BigDecimal.ZERO
                : pteBalancelistDomain.getBalanceFee2()).add(balanceFee2));
        pteBalancelistDomain.setBalanceFee((null == pteBalancelistDomain.getBalanceFee() ? BigDecimal.ZERO
                : pteBalancelistDomain.getBalanceFee()).add(balanceFee));
        pteBalancelistDomain.setBalanceAmount5((null == pteBalancelistDomain.getBalanceAmount5() ? BigDecimal.ZERO
                : pteBalancelistDomain.getBalanceAmount5()).add(balanceAmount5));
        pteBalancelistDomain.setBalanceAmount4((null == pteBalancelistDomain.getBalanceAmount4() ? BigDecimal.ZERO
                : pteBalancelistDomain.getBalanceAmount4()).add(balanceAmount4));
        pteBalancelistDomain.setBalanceAmount3((null == pteBalancelistDomain.getBalanceAmount3() ? BigDecimal.ZERO
                : pteBalancelistDomain.getBalanceAmount3()).add(balanceAmount3));
        pteBalancelistDomain.setBalanceAmount2((null == pteBalancelistDomain.getBalanceAmount2() ? BigDecimal.ZERO
                : pteBalancelistDomain.getBalanceAmount2()).add(balanceAmount2));
        pteBalancelistDomain.setBalanceAmount1((null == pteBalancelistDomain.getBalanceAmount1() ? BigDecimal.ZERO
                : pteBalancelistDomain.getBalanceAmount1()).add(balanceAmount1));
        pteBalancelistDomain.setBalanceAmount((null == pteBalancelistDomain.getBalanceAmount() ? BigDecimal.ZERO
                : pteBalancelistDomain.getBalanceAmount()).add(balanceAmount));
        pteBalancelistDomain.setBalanceopFee((null == pteBalancelistDomain.getBalanceopFee() ? BigDecimal.ZERO
                : pteBalancelistDomain.getBalanceopFee()).add(balanceopFee));
        pteBalancelistDomain.setBalanceopAmount((null == pteBalancelistDomain.getBalanceopAmount() ? BigDecimal.ZERO
                : pteBalancelistDomain.getBalanceopAmount()).add(balanceopAmount));

        return pteBalancelistDomain;
    }

    /**
     * A copy error is logged and the new domain is still returned, possibly with missing fields.
     */
    private PteBalancelistDomain makeBalancelistDomainRebate(PteBalanceop pteBalanceop) {
        PteBalancelistDomain pteBalancelistDomain = new PteBalancelistDomain();
        try {
            BeanUtils.copyAllPropertys(pteBalancelistDomain, pteBalanceop);
        } catch (Exception e) {
            this.logger.error("pte.PteBalanceopServiceImpl.makeBalancelistDomain", e);
        }
        return pteBalancelistDomain;
    }

    /**
     * A null id returns here; a null target state returns silently in the private helper.
     */
    @Override
    public void updateBalanceopState(Integer balanceopId, Integer dataState, Integer oldDataState,
            Map<String, Object> paramExpMap) throws ApiException {
        if (null == balanceopId) {
            return;
        }
        updateStateBalanceopModel(balanceopId, dataState, oldDataState, paramExpMap);
    }

    /**
     * Both the tenant and the code must be non-blank, otherwise nothing is updated and no error is
     * raised.
     */
    @Override
    public void updateBalanceopStateByCode(String tenantCode, String balanceopCode, Integer dataState,
            Integer oldDataState, Map<String, Object> paramExpMap) throws ApiException {
        if (StringUtils.isBlank(balanceopCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateBalanceopModelByCode(tenantCode, balanceopCode, dataState, oldDataState, paramExpMap);
    }

    @Override
    public void updateBalanceop(PteBalanceopDomain pteBalanceopDomain) throws ApiException {
        // The row is looked up by balanceopId, so the domain needs an id even though validation
        // only checks the tenant.
        String checkStr = checkBalanceop(pteBalanceopDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException("pte.PteBalanceopServiceImpl.updateBalanceop.checkBalanceop", checkStr);
        }
        PteBalanceop pteBalanceopReturn = getBalanceopModelById(pteBalanceopDomain.getBalanceopId());
        if (null == pteBalanceopReturn) {
            throw new ApiException("pte.PteBalanceopServiceImpl.updateBalanceop.null", "数据为空");
        }
        // Domain values are copied onto the loaded row, so the update writes the row's columns
        // together with the domain's changes.
        PteBalanceop pteBalanceop = makeBalanceop(pteBalanceopDomain, pteBalanceopReturn);
        setBalanceopUpdataDefault(pteBalanceop);
        // The goods lines adjust whatever amount the copied row holds after this step, defaulting
        // to zero.
        if (null == pteBalanceop.getBalanceopAmount()) {
            pteBalanceop.setBalanceopAmount(BigDecimal.ZERO);
        }
        logger.info("=======>", pteBalanceop.getBalanceopAmount());
        if (ListUtil.isNotEmpty(pteBalanceopDomain.getPteBalanceopGoodsDomainList())) {
            for (PteBalanceopGoodsDomain pteBalanceopGoodsDomain : pteBalanceopDomain.getPteBalanceopGoodsDomainList()) {
                if (null == pteBalanceopGoodsDomain.getContractGoodsMoney()) {
                    pteBalanceopGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
                }
                if (StringUtils.isBlank(pteBalanceopGoodsDomain.getContractGoodsType())) {
                    pteBalanceopGoodsDomain.setContractGoodsType(0);
                }
                logger.info("=====1==>", pteBalanceopGoodsDomain.getContractGoodsMoney());

                // Types 0 and 1 (a blank type is set to 0) add the money; any other type subtracts
                // it. Starting at 100 with lines (type 0, 20) and (type 2, 5), the amount becomes
                // 100 + 20 - 5 = 115.
                if (0 == pteBalanceopGoodsDomain.getContractGoodsType() || 1 == pteBalanceopGoodsDomain.getContractGoodsType()) {
                    pteBalanceop.setBalanceopAmount(
                            pteBalanceop.getBalanceopAmount().add(pteBalanceopGoodsDomain.getContractGoodsMoney()));

                } else {
                    pteBalanceop.setBalanceopAmount(
                            pteBalanceop.getBalanceopAmount().subtract(pteBalanceopGoodsDomain.getContractGoodsMoney()));
                }
            }
        }
        logger.info("====2===>", pteBalanceop.getBalanceopAmount());

        // The op row is written before its goods lines, so a goods failure below comes after the
        // op has already been updated.
        updateBalanceopModel(pteBalanceop);

        // Lines without a goods id are inserted as new; lines with an id update the existing goods
        // row.
        if (ListUtil.isNotEmpty(pteBalanceopDomain.getPteBalanceopGoodsDomainList())) {
            for (PteBalanceopGoodsDomain pteBalanceopGoodsDomain : pteBalanceopDomain.getPteBalanceopGoodsDomainList()) {
                if (null == pteBalanceopGoodsDomain.getBalanceopGoodsId()) {
                    pteBalanceopGoodsService.saveBalanceopGoods(pteBalanceopGoodsDomain);
                } else {
                    pteBalanceopGoodsService.updateBalanceopGoods(pteBalanceopGoodsDomain);
                }
            }
        }
    }

    @Override
    public PteBalanceop getBalanceop(Integer id) {
        if (null == id) {
            return null;
        }
        return getBalanceopModelById(id);
    }

    /**
     * Deleting by id requires exactly one affected row, otherwise an ApiException is thrown.
     */
    @Override
    public void deleteBalanceop(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        deleteBalanceopModel(id);
    }

    /**
     * An empty filter is logged and returns null rather than an empty result.
     */
    @Override
    public QueryResult<PteBalanceop> queryBalanceopPage(Map<String, Object> paramMap) {
        if (MapUtil.isEmpty(paramMap)) {
            logger.error("pte.PteBalanceopServiceImpl.queryBalanceopPage.map.isEmpty");
            return null;
        }
        // dataState is turned into its String form, so an Integer 2 and a String "2" give the same
        // query.
        if (paramMap.get("dataState") != null && StringUtils.isNotBlank(paramMap.get("dataState").toString())) {
            paramMap.put("dataState", String.valueOf(paramMap.get("dataState")));
        }
        // The list and the count are separate queries on the same map; a failed list query leaves
        // the list null while the count is still set.
        List<PteBalanceop> list = queryBalanceopModelPage(paramMap);
        QueryResult<PteBalanceop> result = new QueryResult();
        PageTools p = new PageTools();
        p.setRecordCount(Integer.valueOf(countBalanceop(paramMap)));
        result.setPageTools(p);
        result.setList(list);
        return result;
    }

    /**
     * 根据商户，编号取得实体信息
     * 
     * @param tenantCode
     * @param balanceopCode
     */
    @Override
    public PteBalanceop getBalanceopByCode(String tenantCode, String balanceopCode) throws ApiException {
        // Blank tenant or code returns null without querying.
        if (StringUtils.isBlank(balanceopCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("balanceopCode", balanceopCode);
        return getBalanceopModelByCode(paramMap);
    }

    /**
     * A null or empty map gives null without querying.
     */
    @Override
    public PteBalanceop queryStatisticsData(Map<String, Object> paramMap) throws ApiException {
        return queryBalanceopStatisticsData(paramMap);
    }

    @Override
    public void deleteBalanceopByCode(String tenantCode, String balanceopCode) throws ApiException {
        // Both keys are required; the delete then has to remove exactly one row.
        if (StringUtils.isBlank(balanceopCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("balanceopCode", balanceopCode);
        delBalanceopModelByCode(paramMap);
        
    }

    @Override
    public List<PteBalanceop> savePteBalanceoplistBatchRe(List<PteBalanceopDomain> pteBalanceopDomainList)
            throws ApiException {
        // An empty list returns null; otherwise each op and its goods are saved one at a time.
        if(ListUtil.isEmpty(pteBalanceopDomainList)){
            return null;
        }
        return makeBalanceopBatch(pteBalanceopDomainList);
    }

    @Override
    public String updateBalanceopToBalance(PteBalanceopDomain pteBalanceopDomain) throws ApiException {
        // A null domain returns null before any update.
        if(null==pteBalanceopDomain){
            return null;
        }
        // The full update, with amount recalculation and goods saves, runs before the state
        // change.
        updateBalanceop(pteBalanceopDomain);
        // The target is BalanceopData_State1 with no expected old state and no extra fields; a
        // blank tenant or code in the domain makes this step a silent no-op.
        updateBalanceopStateByCode(pteBalanceopDomain.getTenantCode(),pteBalanceopDomain.getBalanceopCode(), PteConstants.BalanceopData_State1, null, null);
        return pteBalanceopDomain.getBalanceopCode();
    }
    /**
     * Static lock that guards the lazy creation of the shared send service.
     */
    private static Object sendlock = new Object();

    /**
     * On the first call the service is built with the bean named "pteBalanceBaseService" from the
     * Spring context, and five poll threads are registered; later calls return that same instance.
     * Holding the lock during construction means concurrent first calls cannot build two services
     * or register the threads twice.
     */
    public static SendBalanceService getSendService() {
        synchronized (sendlock) {
            if (null == sendService) {
                sendService = new SendBalanceService(
                        (PteBalanceBaseService) SpringApplicationContextUtil.getBean("pteBalanceBaseService"));
                for (int i = 0; i < 5; i++) {
                    sendService.addPollPool(new SendBalancePollThread(sendService));
                }
            }
            return sendService;
        }
    }
    
    
    /**
     * Blank arguments are left out of the filter, except dataState, which falls back to "5".
     */
    @Override
    public void sendBalanceop(String tenantCode, String dataState, String gmtModifiedby, String businessOrder)
            throws ApiException {
        Map<String, Object> map =new HashMap<String, Object>();
        if(StringUtils.isNotBlank(tenantCode)){
            map.put("tenantCode", tenantCode);
        }
        if(StringUtils.isNotBlank(gmtModifiedby)){
            map.put("gmtModifiedby", gmtModifiedby);
        }
        if(StringUtils.isNotBlank(businessOrder)){
            map.put("businessOrder", businessOrder);
        }
        if(StringUtils.isNotBlank(dataState)){
            map.put("dataState", dataState);
        }else{
            map.put("dataState", "5");//待发送
        }
        // The final filter is written to the log as JSON before the query.
        logger.error("pte.PteBalanceopServiceImpl.sendBalanceop.map",JsonUtil.buildNormalBinder().toJson(map));
        List<PteBalanceop> pteBalanceopList = queryBalanceopModelPage(map);
        
        
        // Each op is handled on its own; paths that continue or fail move only that op back to
        // state 5 and go on with the next.
        for(PteBalanceop pteBalanceop:pteBalanceopList){
            Map<String, Object> opmap =new HashMap<String, Object>();
            // businessDes2 gets today's date as yyyyMMdd, and businessDes3 is that date string
            // followed by the businessOrder (date digits then "ORD1" for order "ORD1"). Both are
            // placed in opmap so every later state update for this op carries them.
            pteBalanceop.setBusinessDes2(getCurrentDateYYYYMMDD());
            opmap.put("businessDes2", pteBalanceop.getBusinessDes2());
            pteBalanceop.setBusinessDes3(pteBalanceop.getBusinessDes2()+pteBalanceop.getBusinessOrder());
            opmap.put("businessDes3", pteBalanceop.getBusinessDes3());
            // The op moves to 6 with its current state as the expected old state; if no row
            // matches, the ApiException is thrown outside the try below and ends the whole run.
            updateBalanceopStateByCode(pteBalanceop.getTenantCode(),pteBalanceop.getBalanceopCode(), 6, pteBalanceop.getDataState(), opmap);//发送中
            // 根据分账的单号及分账类型查出渠道交易号，发送给渠道
            CmChannelClear cmChannelClear = getCmChannelClear(pteBalanceop.getTenantCode(), pteBalanceop.getBusinessOrderno(), "PD01", "2", null);
            // When no channel clearing record is found, the op is sent back to state 5 so a later
            // run picks it up again.
            if (cmChannelClear == null) {
                updateBalanceopStateByCode(pteBalanceop.getTenantCode(),pteBalanceop.getBalanceopCode(), 5, 6, opmap);//待发送
                continue;
            }
            // The record's extension JSON is read as a string map, the op is added under
            // "pteBalanceop" as JSON, and the map is written back, so the channel receives the op
            // inside the clearing record.
            Map<String, String> extMap = JsonUtil.buildNormalBinder().getJsonToMap(cmChannelClear.getExtension(),String.class,String.class);
            extMap.put("pteBalanceop", JsonUtil.buildNormalBinder().toJson(pteBalanceop));
            cmChannelClear.setExtension(JsonUtil.buildNormalBinder().toJson(extMap));
            Map<String, Object> paramMap =new HashMap<String, Object>();
            paramMap.put("cmChannelClear", JsonUtil.buildNormalBinder().toJson(cmChannelClear));
            paramMap.put("fchannelCode", cmChannelClear.getFchannelCode());
            String restr ="";
            try {
                // The channel call runs inside the try, so its failures, a failed parse or a
                // failed state update are all handled by the catch below.
                restr = internalInvoke("cmc.channelSp.channelSpStart", paramMap);
                logger.error("pte.PteBalanceopServiceImpl.sendBalanceop.restr"+pteBalanceop.getBusinessOrder(), restr);
                // An empty reply is sent back to state 5 with a memo, so the op is picked up again
                // on a later run.
                if(StringUtils.isBlank(restr)){
                    opmap.put("memo", "返回数据为空！");
                    updateBalanceopStateByCode(pteBalanceop.getTenantCode(),pteBalanceop.getBalanceopCode(), 5, 6, opmap);//待发送
                    continue;
                }
                ChannelRest channelRest = JsonUtil.buildNormalBinder().getJsonToObject(restr, ChannelRest.class);
                if(null==channelRest){
                    opmap.put("memo", "返回数据解析参数为空！");
                    updateBalanceopStateByCode(pteBalanceop.getTenantCode(),pteBalanceop.getBalanceopCode(), 5, 6, opmap);//待发送
                    continue;
                }
                // Only a channel dataState of 2 marks the op as 4; any other value stores the bank
                // message as the memo and returns the op to 5.
                if(channelRest.getDataState()==2){
                    updateBalanceopStateByCode(pteBalanceop.getTenantCode(),pteBalanceop.getBalanceopCode(), 4, 6, opmap);//完成发送
                }else{
                    opmap.put("memo", channelRest.getBankResmsg());
                    updateBalanceopStateByCode(pteBalanceop.getTenantCode(),pteBalanceop.getBalanceopCode(), 5, 6, opmap);//待发送
                }
                // Waits one second after each parsed reply, pacing calls to the channel; the
                // continue paths above skip this pause.
                Thread.sleep(1000);
            } catch (Exception e) {
                // Any exception here, including an interrupted sleep, resets the op to 5 with a
                // memo; an exception from that reset itself leaves sendBalanceop and stops the
                // remaining ops.
                logger.error("pte.PteBalanceopServiceImpl.sendBalanceop.e", pteBalanceop.getBusinessOrder(), e);
                opmap.put("memo", "请求异常！");
                updateBalanceopStateByCode(pteBalanceop.getTenantCode(),pteBalanceop.getBalanceopCode(), 5, 6, opmap);//待发送
            }
        }
    }
    
    /**
     * DateTimeFormatter is immutable, so one static instance can be shared across threads; the
     * date uses the JVM's default time zone.
     */
    private static final DateTimeFormatter DATE_YYYYMMDD_FORMATTER = DateTimeFormatter.ofPattern("yyyyMMdd");
    public static String getCurrentDateYYYYMMDD(){
        return DATE_YYYYMMDD_FORMATTER.format(LocalDateTime.now());
    }
    
    //根据分账的单号及分账类型查出渠道交易号
    private CmChannelClear getCmChannelClear(String tenantCode,String businessOrderno,String dicPaypdCode,String dataState,String contractBillCode){
        // The filter always has the type code and tenant; dataState is added only when non-blank.
        Map<String, Object> paramMap =new HashMap<String,Object>();
        Map<String, Object> map= new HashMap<String,Object>();
        if (StringUtils.isNotBlank(dataState)) {
            paramMap.put("dataState", dataState);
        }
        paramMap.put("dicPaypdCode", dicPaypdCode);
        paramMap.put("tenantCode", tenantCode);
        // "PD20" filters by the process code from getChannelClearSeqno and returns null when none
        // is found; every other type filters by businessOrderno.
        if("PD20".equals(dicPaypdCode)){ //分账
           String channelClearSeqno = getChannelClearSeqno( contractBillCode,tenantCode,null);
           if(null==channelClearSeqno){
               return null;
           }
            paramMap.put("channelClearSeqno", channelClearSeqno);
        }else  if("PD21".equals(dicPaypdCode)){
            paramMap.put("businessOrderno", businessOrderno);
            
        }else{
            paramMap.put("businessOrderno", businessOrderno);
        }
        // The filter goes to the remote page query as a JSON string under the key "map".
        map.put("map",JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        QueryResult<CmChannelClear> queryResult = sendReSupObject("cm.channelClear.querychannelClearPage", map, CmChannelClear.class);
        if(queryResult == null || ListUtil.isEmpty(queryResult.getList())){
            logger.error("pte.PteBalanceopServiceImpl.getCmChannelClear.queryResult1", businessOrderno+"，未查询到支付信息！"+JsonUtil.buildNormalBinder().toJson(paramMap));
            return null;
        }
        // By default the last row of the result is used.
        CmChannelClear cmChannelClear = queryResult.getList().get(queryResult.getList().size() - 1);
        // For "PD20" and "PD21" the first row whose dataState is not 3 wins, with the last row
        // kept when all rows are in state 3. Rows in states [3, 1, 0] give the row in state 1.
        if("PD20".equals(dicPaypdCode)||"PD21".equals(dicPaypdCode)){ //结算，分账
            List<CmChannelClear> relist = queryResult.getList().stream().filter(c -> c.getDataState()!=3).collect(Collectors.toList());
            if(ListUtil.isNotEmpty(relist)){
                cmChannelClear=relist.get(0);
            }  
        }
        return cmChannelClear;
    }
    
    /**
     * Queries process records for the contract with the fixed service code "FYSEND" and returns
     * the first row's code. The only caller passes a null dataState, so no state filter is
     * applied.
     */
    private String getChannelClearSeqno(String contractBillCode,String tenantCode,String dataState){
        
        Map paramMap = new HashMap(4);
        Map map = new HashMap(1);
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("contractBillcode", contractBillCode);
        paramMap.put("cflowPserviceCode", "FYSEND");
        if (StringUtils.isNotBlank(dataState)){
            paramMap.put("dataState", dataState);
        } 
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        QueryResult<OcCflowPprocess> pprocessQueryResult = sendReSupObject("oc.cflowPprocess.queryCflowPprocessPage", map, OcCflowPprocess.class);
        // A missing result, an empty list, or a null first element all log and return null, which
        // makes getCmChannelClear return null too.
        if(pprocessQueryResult != null && !ListUtil.isEmpty(pprocessQueryResult.getList())){
            OcCflowPprocess ocCflowPprocess = pprocessQueryResult.getList().get(0);
            if(null==ocCflowPprocess){
                logger.error("pte.PteBalanceopServiceImpl.getChannelClearSeqno.ocCflowPprocess", contractBillCode+"-" +dataState+",未查询到分帐确认单执行记录！");
                return null;
            }else{
                return ocCflowPprocess.getCflowPprocessCode();
            }
        }else {
            logger.error("pte.PteBalanceopServiceImpl.getChannelClearSeqno.OcCflowPprocessList", contractBillCode+"-" +dataState+",未查询到分帐确认单执行记录！");
            return null;
        }
    }
    
}
