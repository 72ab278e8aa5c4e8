/*
 * Stores transfers as a head row plus line rows that share its tenantCode and transferaCode, and
 * turns them into payment trades. The request entry points validate input, look up payer and payee
 * through the um user services, read outer fund accounts through the vd service and compare
 * balances. They then build a head domain that holds its line domains. saveTransfera inserts the
 * head and then the lines; saveTransferaOne moves head and lines from state 0 to 3, and reaching
 * state 3 sends a trade built from them to the pte engine. The engine answers through
 * updateTransferaToPteBack, which records the new head state and, for type 20, notifies the oc
 * contract engine. Both mapper fields must be set through their setters before any call.
 */
package com.talvibex.laser.service.transferaccounts.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.transferaccounts.PtradpdeEnum;
import com.talvibex.laser.service.transferaccounts.dao.TaTransferaListMapper;
import com.talvibex.laser.service.transferaccounts.dao.TaTransferaMapper;
import com.talvibex.laser.service.transferaccounts.domain.OcReorderDomain;
import com.talvibex.laser.service.transferaccounts.domain.PtePtradeDomain;
import com.talvibex.laser.service.transferaccounts.domain.PtePtradeInfoDomain;
import com.talvibex.laser.service.transferaccounts.domain.PtePtradeParticipantDomain;
import com.talvibex.laser.service.transferaccounts.domain.PtradeBean;
import com.talvibex.laser.service.transferaccounts.domain.TaTransferaBean;
import com.talvibex.laser.service.transferaccounts.domain.TaTransferaBeanOne;
import com.talvibex.laser.service.transferaccounts.domain.TaTransferaDomain;
import com.talvibex.laser.service.transferaccounts.domain.TaTransferaListBean;
import com.talvibex.laser.service.transferaccounts.domain.TaTransferaListDomain;
import com.talvibex.laser.service.transferaccounts.domain.TaTransferaListReDomain;
import com.talvibex.laser.service.transferaccounts.domain.TaTransferaReDomain;
import com.talvibex.laser.service.transferaccounts.domain.UmUserDomainBean;
import com.talvibex.laser.service.transferaccounts.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.transferaccounts.domain.VdFaccountInfo;
import com.talvibex.laser.service.transferaccounts.model.TaTransfera;
import com.talvibex.laser.service.transferaccounts.model.TaTransferaList;
import com.talvibex.laser.service.transferaccounts.service.TaTransferaService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 转账表 服务实现类
 *
 */
public class TaTransferaServiceImpl extends BaseServiceImpl implements TaTransferaService {
    /**
     * Prefix for the error codes raised here, followed by the method name and a suffix: .ex wraps
     * a mapper exception, .num means an affected-row count other than one, and .null means no row
     * was changed or the record was not found.
     */
    private static final String SYS_CODE = "ta.TaTransferaServiceImpl";

    /**
     * Mapper for head rows, injected through setTaTransferaMapper; it also supplies the database
     * clock used by getSysDate.
     */
    private TaTransferaMapper taTransferaMapper;

    /**
     * Mapper for line rows; it must be injected through setTaTransferaListMapper before any line
     * read or write, including the line work done by the head save and state methods.
     */
    private TaTransferaListMapper taTransferaListMapper;

    public void setTaTransferaMapper(TaTransferaMapper taTransferaMapper) {
        this.taTransferaMapper = taTransferaMapper;
    }

    public void setTaTransferaListMapper(TaTransferaListMapper taTransferaListMapper) {
        this.taTransferaListMapper = taTransferaListMapper;
    }

    /**
     * Reads the current time from the database rather than the JVM clock; on any exception it logs
     * and returns null, so callers may store a null timestamp.
     */
    private Date getSysDate() {
        try {
            return this.taTransferaMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("ta.TaTransferaServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Builds one combined error string for a head domain: each blank required field appends its
     * own message, so an empty result means valid and several problems are reported together; a
     * null domain short-circuits with a single message.
     */
    private String checkTransfera(TaTransferaDomain taTransferaDomain) {
        if (null == taTransferaDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(taTransferaDomain.getFaccountId())) {
            msg += "FaccountId为空;";
        }
        if (StringUtils.isBlank(taTransferaDomain.getFchannelPmodeCode())) {
            msg += "FchannelPmodeCode为空;";
        }
        if (StringUtils.isBlank(taTransferaDomain.getFundType())) {
            msg += "FundType为空;";
        }
        if (StringUtils.isBlank(taTransferaDomain.getUserinfoCode())) {
            msg += "UserinfoCode为空;";
        }
        if (StringUtils.isBlank(taTransferaDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        // The amount must be strictly positive: null or zero counts as missing, and compareTo
        // ignores scale, so 0.00 is rejected exactly like 0, while -5 gets the less-than-zero
        // message instead.
        if (null == taTransferaDomain.getTransferaMoney()
                || BigDecimal.ZERO.compareTo(taTransferaDomain.getTransferaMoney())==0) {
            msg += "TransferaMoney为空;";
        } else if (taTransferaDomain.getTransferaMoney().signum() < 0) {
            msg += "TransferaMoney小于零;";
        }
        return msg;
    }

    /**
     * Fills creation defaults only where a field is empty (state 0, creation time, a UUID
     * transferaCode) but overwrites the modified time each time; each getSysDate call is a
     * separate database read, so the two timestamps can differ slightly.
     */
    private void setTransferaDefault(TaTransfera taTransfera) {
        if (null == taTransfera) {
            return;
        }
        if (null == taTransfera.getDataState()) {
            taTransfera.setDataState(0);
        }
        if (null == taTransfera.getGmtCreate()) {
            taTransfera.setGmtCreate(getSysDate());
        }
        taTransfera.setGmtModified(getSysDate());

        if (StringUtils.isBlank(taTransfera.getTransferaCode())) {
            taTransfera.setTransferaCode(this.createUUIDString());
        }
    }

    /**
     * Returns the mapper's max code, or 0 when the mapper call throws, after logging the
     * exception.
     */
    private int getTransferaMaxCode() {
        int code = 0;
        try {
            code = this.taTransferaMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("ta.TaTransferaServiceImpl.getTransferaMaxCode", e);
        }
        return code;
    }

    /**
     * Update-path counterpart of setTransferaDefault: only the modified time is refreshed, leaving
     * creation time, state and code as loaded from the stored row.
     */
    private void setTransferaUpdataDefault(TaTransfera taTransfera) {
        if (null == taTransfera) {
            return;
        }
        taTransfera.setGmtModified(getSysDate());
    }

    /**
     * Inserts one head row; a null model is ignored, and any mapper exception is rethrown as an
     * ApiException with the .ex suffix and the cause attached.
     */
    private void saveTransferaModel(TaTransfera taTransfera) throws ApiException {
        if (null == taTransfera) {
            return;
        }
        try {
            this.taTransferaMapper.insert(taTransfera);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveTransferaModel.ex", e);
        }
    }

    /**
     * Inserts all given heads in one mapper call; a null or empty list returns without touching
     * the database.
     */
    private void saveTransferaBatchModel(List<TaTransfera> taTransferaList) throws ApiException {
        if (null == taTransferaList || taTransferaList.isEmpty()) {
            return;
        }
        try {
            this.taTransferaMapper.insertBatch(taTransferaList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveTransferaBatchModel.ex", e);
        }
    }

    /**
     * Loads a head by primary key; a null id and a mapper exception both yield null, the latter
     * also logged, so callers cannot tell a missing row from a failed read.
     */
    private TaTransfera getTransferaModelById(Integer transferaId) {
        if (null == transferaId) {
            return null;
        }
        TaTransfera taTransfera = null;
        try {
            taTransfera = this.taTransferaMapper.selectByPrimaryKey(transferaId);
        } catch (Exception e) {
            this.logger.error("ta.TaTransferaServiceImpl.getTransferaModelById", e);
        }
        return taTransfera;
    }

    /**
     * Looks up a head using the map as query parameters, as built by getTransferaByCode from
     * tenantCode and transferaCode; a null or empty map returns null without querying.
     */
    private TaTransfera getTransferaModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        TaTransfera taTransfera = null;
        try {
            taTransfera = this.taTransferaMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("ta.TaTransferaServiceImpl.getTransferaModelByCode", e);
        }
        return taTransfera;
    }

    /**
     * Deletes by the code map and demands exactly one affected row: zero rows or more than one
     * raise the .num error, so deleting an unknown code fails instead of passing silently.
     */
    private void delTransferaModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.taTransferaMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delTransferaModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".delTransferaModelByCode.num");
        }
    }

    /**
     * Deletes a head by id under the same exactly-one-row rule; a null id returns without doing
     * anything.
     */
    private void deleteTransferaModel(Integer transferaId) throws ApiException {
        if (null == transferaId) {
            return;
        }
        int i = 0;
        try {
            i = this.taTransferaMapper.deleteByPrimaryKey(transferaId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteTransferaModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".deleteTransferaModel.num");
        }
    }

    /**
     * Selective update by primary key of a model that was loaded and then overlaid with new
     * values; any affected count other than one raises .num.
     */
    private void updateTransferaModel(TaTransfera taTransfera) throws ApiException {
        if (null == taTransfera) {
            return;
        }
        int i = 0;
        try {
            i = this.taTransferaMapper.updateByPrimaryKeySelective(taTransfera);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateTransferaModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".updateTransferaModel.num");
        }
    }

    /**
     * Changes a head's state by id, passing the new and the expected old state; entries from
     * expmap are merged last, so they can override the three fixed keys. Unlike the delete and
     * update helpers, any positive count passes, and only zero or fewer rows raise .null.
     */
    private void updateStateTransferaModel(Integer transferaId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == transferaId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("transferaId", transferaId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.taTransferaMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateTransferaModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE+".updateStateTransferaModel.null");
        }
    }

    /**
     * Same state change keyed by tenantCode and transferaCode; a blank code or null state returns
     * without doing anything, while a null tenantCode is still passed on as a null parameter.
     */
    private void updateStateTransferaModelByCode(String tenantCode, String transferaCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(transferaCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("transferaCode", transferaCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.taTransferaMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateTransferaModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE+".updateStateTransferaModelByCode.null");
        }
    }

    /**
     * Moves every line of a head to the new state: lines are found by tenantCode and transferaCode
     * through getQueryParamMap, then updated one by one by id with the same expected old state. A
     * head without lines is an error here, logged and raised as .taTransferaLists.send.
     */
    private void updateStateTransferaListModelByTransfreaCode(String tenantCode, String transferaCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(transferaCode) || null == dataState) {
            return;
        }

        List<TaTransferaList> taTransferaLists= this.queryTransferaListModelPage(getQueryParamMap("tenantCode,transferaCode",new Object[]{tenantCode,transferaCode}));
        if(ListUtil.isEmpty(taTransferaLists)){
            this.logger.error(SYS_CODE+".updateStateTransferaListModelByTransfreaCode.taTransferaLists","tenantCode:"+tenantCode+"-transferaCode:"+transferaCode+"-dataState:"+dataState+"-oldDataState"+oldDataState);
            throw new ApiException(SYS_CODE+".taTransferaLists.send");
        }
        // Each line update throws when it changes no row, so one line already in another state
        // stops the loop, and lines updated before it are not reverted by this method.
        for (TaTransferaList taTransferaList : taTransferaLists) {
            this.updateTransferaListState(taTransferaList.getTransferaListId(),dataState,oldDataState);
        }
    }


    /**
     * Copies the domain onto a model, reusing the given one on the update path or creating a fresh
     * one for inserts; the target is the first argument of copyAllPropertys, and a copy failure is
     * logged and yields null.
     */
    private TaTransfera makeTransfera(TaTransferaDomain taTransferaDomain, TaTransfera taTransfera) {
        if (null == taTransferaDomain) {
            return null;
        }
        if (null == taTransfera) {
            taTransfera = new TaTransfera();
        }
        try {
            BeanUtils.copyAllPropertys(taTransfera, taTransferaDomain);
            return taTransfera;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeTransfera", e);
            return null;
        }
    }

    /**
     * Copies a head model into its return domain; null input or a copy failure gives null.
     */
    private TaTransferaReDomain makeTaTransferaReDomain(TaTransfera taTransfera) {
        if (null == taTransfera) {
            return null;
        }
        TaTransferaReDomain taTransferaReDomain = new TaTransferaReDomain();
        try {
            BeanUtils.copyAllPropertys(taTransferaReDomain, taTransfera);
            return taTransferaReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeTaTransferaReDomain", e);
            return null;
        }
    }

    /**
     * Runs the head query with the caller's parameter map; a mapper exception is logged and
     * returns null rather than an empty list, so callers must null-check the result.
     */
    private List<TaTransfera> queryTransferaModelPage(Map<String, Object> parammap) {
        try {
            return this.taTransferaMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryTransferaModel", e);
            return null;
        }
    }

    /**
     * Counts heads matching the same map used for the query; a failure is logged and counts as 0.
     */
    private int countTransfera(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.taTransferaMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countTransfera", e);
        }
        return i;
    }

    /**
     * Validate-then-build step shared by the single and batch saves: a non-empty checkTransfera
     * message is thrown as the exception detail; otherwise the domain is copied to a new model and
     * given its defaults, including a generated transferaCode when none was supplied.
     */
    private TaTransfera createTaTransfera(TaTransferaDomain taTransferaDomain) {
        String msg = this.checkTransfera(taTransferaDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".saveTransfera.checkTransfera", msg);
        }
        TaTransfera taTransfera = this.makeTransfera(taTransferaDomain, null);
        this.setTransferaDefault(taTransfera);
        return taTransfera;
    }

    /**
     * Line validation follows different rules from the head: recipient code, account number, line
     * fund type and tenantCode are required, but the amount may be null or zero and is rejected
     * only when negative, so 0 passes and -0.01 fails.
     */
    private String checkTransferaList(TaTransferaListDomain taTransferaListDomain) {
        if (null == taTransferaListDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(taTransferaListDomain.getTransferaListUcode())) {
            msg += "TransferaListUcode为空;";
        }
        if (StringUtils.isBlank(taTransferaListDomain.getTransferaListUno())) {
            msg += "TransferaListUno为空;";
        }
        if (StringUtils.isBlank(taTransferaListDomain.getTransferaListFtype())) {
            msg += "TransferaListFtype为空;";
        }
        if (null != taTransferaListDomain.getTransferaListMoney()
                && taTransferaListDomain.getTransferaListMoney().signum() < 0) {
            msg += "TransferaListMoney小于零;";
        }
        if (StringUtils.isBlank(taTransferaListDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Line counterpart of setTransferaDefault: state 0, creation time and a UUID transferaListCode
     * are filled only when empty, while the modified time is set on every call.
     */
    private void setTransferaListDefault(TaTransferaList taTransferaList) {
        if (null == taTransferaList) {
            return;
        }
        if (null == taTransferaList.getDataState()) {
            taTransferaList.setDataState(0);
        }
        if (null == taTransferaList.getGmtCreate()) {
            taTransferaList.setGmtCreate(getSysDate());
        }
        taTransferaList.setGmtModified(getSysDate());

        if (StringUtils.isBlank(taTransferaList.getTransferaListCode())) {
            taTransferaList.setTransferaListCode(this.createUUIDString());
        }
    }

    private int getTransferaListMaxCode() {
        int code = 0;
        try {
            code = this.taTransferaListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("ta.TaTransferaServiceImpl.getTransferaListMaxCode", e);
        }
        return code;
    }

    /**
     * Refreshes only the modified time before a line update, keeping the stored creation time,
     * state and code.
     */
    private void setTransferaListUpdataDefault(TaTransferaList taTransferaList) {
        if (null == taTransferaList) {
            return;
        }
        taTransferaList.setGmtModified(getSysDate());
    }

    /**
     * Inserts one line row, wrapping any mapper exception as .ex with its cause.
     */
    private void saveTransferaListModel(TaTransferaList taTransferaList) throws ApiException {
        if (null == taTransferaList) {
            return;
        }
        try {
            this.taTransferaListMapper.insert(taTransferaList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveTransferaListModel.ex", e);
        }
    }

    /**
     * Batch insert of lines in one mapper call; empty input is a no-op.
     */
    private void saveTransferaListBatchModel(List<TaTransferaList> taTransferaListList) throws ApiException {
        if (null == taTransferaListList || taTransferaListList.isEmpty()) {
            return;
        }
        try {
            this.taTransferaListMapper.insertBatch(taTransferaListList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveTransferaListBatchModel.ex", e);
        }
    }

    /**
     * Loads a line by id; a null id or a mapper exception gives null, the latter logged.
     */
    private TaTransferaList getTransferaListModelById(Integer transferaListId) {
        if (null == transferaListId) {
            return null;
        }
        TaTransferaList taTransferaList = null;
        try {
            taTransferaList = this.taTransferaListMapper.selectByPrimaryKey(transferaListId);
        } catch (Exception e) {
            this.logger.error("ta.TaTransferaServiceImpl.getTransferaListModelById", e);
        }
        return taTransferaList;
    }

    /**
     * Looks up a line by tenantCode and transferaListCode, logging failures and returning null for
     * them.
     */
    private TaTransferaList getTransferaListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        TaTransferaList taTransferaList = null;
        try {
            taTransferaList = this.taTransferaListMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getTransferaListModelByCode", e);
        }
        return taTransferaList;
    }

    /**
     * Deletes a single line by code; exactly one row must be removed, otherwise .num is raised.
     */
    private void delTransferaListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.taTransferaListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delTransferaListModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".delTransferaListModelByCode.num");
        }
    }

    /**
     * Removes all lines of a head by tenantCode and transferaCode; the affected count is not
     * checked, so a head with no lines still deletes without error.
     */
    private void delTransferaListModelByTransferaCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
            this.taTransferaListMapper.delByTransferaCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delTransferaListModelByTransferaCode.ex", e);
        }
    }

    /**
     * Deletes a line by id, requiring exactly one affected row.
     */
    private void deleteTransferaListModel(Integer transferaListId) throws ApiException {
        if (null == transferaListId) {
            return;
        }
        int i = 0;
        try {
            i = this.taTransferaListMapper.deleteByPrimaryKey(transferaListId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteTransferaListModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".deleteTransferaListModel.num");
        }
    }

    /**
     * Selective update of a line; any affected count other than one raises .num.
     */
    private void updateTransferaListModel(TaTransferaList taTransferaList) throws ApiException {
        if (null == taTransferaList) {
            return;
        }
        int i = 0;
        try {
            i = this.taTransferaListMapper.updateByPrimaryKeySelective(taTransferaList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateTransferaListModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".updateTransferaListModel.num");
        }
    }

    /**
     * Sends the new and the expected old state for one line by id; both error paths put the
     * parameter map into the exception detail, so the id and the two states appear there, and zero
     * affected rows raise .null.
     */
    private void updateStateTransferaListModel(Integer transferaListId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == transferaListId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("transferaListId", transferaListId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.taTransferaListMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateTransferaListModel.ex", map.toString(), e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE+".updateStateTransferaListModel.null", map.toString());
        }
    }

    /**
     * Line state change keyed by tenantCode and transferaListCode; a blank code or null state is a
     * silent no-op, and zero affected rows raise .null.
     */
    private void updateStateTransferaListModelByCode(String tenantCode, String transferaListCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(transferaListCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("transferaListCode", transferaListCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.taTransferaListMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateTransferaListModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE+".updateStateTransferaListModelByCode.null");
        }
    }

    /**
     * Copies a line domain onto a fresh or an existing line model; a copy failure is logged and
     * returns null.
     */
    private TaTransferaList makeTransferaList(TaTransferaListDomain taTransferaListDomain, TaTransferaList taTransferaList) {
        if (null == taTransferaListDomain) {
            return null;
        }
        if (null == taTransferaList) {
            taTransferaList = new TaTransferaList();
        }
        try {
            BeanUtils.copyAllPropertys(taTransferaList, taTransferaListDomain);
            return taTransferaList;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeTransferaList", e);
            return null;
        }
    }

    /**
     * Copies a line model into its return domain; null input or a copy failure gives null.
     */
    private TaTransferaListReDomain makeTaTransferaListReDomain(TaTransferaList taTransferaList) {
        if (null == taTransferaList) {
            return null;
        }
        TaTransferaListReDomain taTransferaListReDomain = new TaTransferaListReDomain();
        try {
            BeanUtils.copyAllPropertys(taTransferaListReDomain, taTransferaList);
            return taTransferaListReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeTaTransferaListReDomain", e);
            return null;
        }
    }

    /**
     * Line query used both for paging and for finding a head's lines by tenantCode and
     * transferaCode; it returns null, not an empty list, when the mapper throws.
     */
    private List<TaTransferaList> queryTransferaListModelPage(Map<String, Object> parammap) {
        try {
            return this.taTransferaListMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryTransferaListModel", e);
            return null;
        }
    }

    /**
     * Line count for paging; a failure is logged and gives 0.
     */
    private int countTransferaList(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.taTransferaListMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countTransferaList", e);
        }
        return i;
    }

    /**
     * Validates a line and builds its model with defaults; an invalid line throws with the
     * combined messages as detail.
     */
    private TaTransferaList createTaTransferaList(TaTransferaListDomain taTransferaListDomain) {
        String msg = this.checkTransferaList(taTransferaListDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".saveTransferaList.checkTransferaList", msg);
        }
        TaTransferaList taTransferaList = this.makeTransferaList(taTransferaListDomain, null);
        this.setTransferaListDefault(taTransferaList);
        return taTransferaList;
    }

    /**
     * Inserts the head first, then copies the head model's same-named properties onto every line
     * domain, so lines carry the head's values, such as the transferaCode just generated, which
     * later line queries match on. The lines are then validated and batch-inserted; a line that
     * fails checkTransferaList throws after the head row is already inserted. Returns the head's
     * transferaCode.
     */
    @Override
    public String saveTransfera(TaTransferaDomain taTransferaDomain) throws ApiException {
        TaTransfera taTransfera = createTaTransfera(taTransferaDomain);
        this.saveTransferaModel(taTransfera);
        if(ListUtil.isNotEmpty(taTransferaDomain.getTaTransferaListDomainList())){
            for (TaTransferaListDomain taTransferaListDomain : taTransferaDomain.getTaTransferaListDomainList()) {
                try{
                    BeanUtils.copyAllPropertys(taTransferaListDomain,taTransfera);
                }catch (Exception e){
                    throw new ApiException(SYS_CODE+".saveTransfera.list");
                }

            }
            this.saveTransferaListBatch(taTransferaDomain.getTaTransferaListDomainList());
        }
        return taTransfera.getTransferaCode();
    }

    /**
     * 保存转账单，并将状态由0改为3以发起支付
     * @param taTransferaDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String saveTransferaOne(TaTransferaDomain taTransferaDomain) throws ApiException{
        String transferaCode = this.saveTransfera(taTransferaDomain);
        if(StringUtils.isBlank(transferaCode)){
            throw new ApiException(SYS_CODE+".saveTransferaOne.blank");
        }
        // Head and every line go from state 0 to 3, and reaching 3 sends the trade to the pte
        // engine; with no lines the line update throws, so this call fails after the head has been
        // saved.
        this.updateTransferaStateByCode(taTransferaDomain.getTenantCode(),transferaCode,3, 0,null);
        return transferaCode;
    }
    /**
     * Fetches a user info record by userinfoCode and tenantCode through the
     * um.user.getUserinfoByCode service; callers treat a null result as an unknown user.
     */
    private UmUserinfoDomainBean getUmUserinfoDomainBean(String userinfoCode,String tenantCode){
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("userinfoCode", userinfoCode);
        pmap.put("tenantCode", tenantCode);
        UmUserinfoDomainBean umUserinfoDomainBean = (UmUserinfoDomainBean) getForObject("um.user.getUserinfoByCode", UmUserinfoDomainBean.class, pmap);
        return umUserinfoDomainBean;
    }
    /**
     * Finds the outer fund account of a merchant code for one account type: the vd service returns
     * a list, only its first entry is used, and an empty list gives null.
     */
    private VdFaccountInfo getOuterFaccount(String merchantCode,String faccountType,String tenantCode){
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("merchantCode", merchantCode);
        pmap.put("faccountType", faccountType);
        pmap.put("tenantCode", tenantCode);
        List<VdFaccountInfo> list = (List<VdFaccountInfo>) readObj("vd.faccount.queryOuterFaccount", pmap, "list", new Object[]{VdFaccountInfo.class});
        if(ListUtil.isEmpty(list)){
            return null;
        }
        return list.get(0);
    }

    /**
     * Finds a user by phone: the filter is serialized to JSON under the key map for
     * um.user.queryUserPage, and the first row of the returned page is taken, or null when there
     * is none.
     */
    private UmUserDomainBean getUmUserDomainBean(String phone,String tenantCode){
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("userPhone", phone);
        pmap.put("tenantCode", tenantCode);
        Map<String, Object> map = new HashMap<>();
        map.put("map", JsonUtil.buildNormalBinder().toJson(pmap));
        QueryResult<UmUserDomainBean> qresult = sendReSupObject("um.user.queryUserPage", map,
                UmUserDomainBean.class);
        if(null != qresult &&  null != qresult.getList() && !qresult.getList().isEmpty()){
            return qresult.getList().get(0);
        }
        return null;
    }

    /**
     * Required fields of a multi-line request; a non-blank result stops the request before any
     * lookup.
     */
    private String check(TaTransferaBean taTransferaBean){
        if(null == taTransferaBean){
            return "参数为空";
        }
        String msg="";

        if(StringUtils.isBlank(taTransferaBean.getTenantCode())){
            msg+="TenantCode为空;";
        }

        if(StringUtils.isBlank(taTransferaBean.getUserinfoCode())){
            msg+="UserinfoCode为空;";
        }

        if(StringUtils.isBlank(taTransferaBean.getTransferaOpcode())){
            msg+="TransferaOpcode为空;";
        }

        return msg;
    }

    /**
     * Required fields of a one-to-one request, which also needs the recipient code; after a
     * successful copy that code is therefore non-blank, so the phone lookup branch of
     * saveTransferaOneToOne is skipped.
     */
    private String check(TaTransferaBeanOne taTransferaBeanOne){
        if(null == taTransferaBeanOne){
            return "参数为空";
        }
        String msg="";

        if(StringUtils.isBlank(taTransferaBeanOne.getTenantCode())){
            msg+="TenantCode为空;";
        }

        if(StringUtils.isBlank(taTransferaBeanOne.getUserinfoCode())){
            msg+="UserinfoCode为空;";
        }

        if(StringUtils.isBlank(taTransferaBeanOne.getTransferaListUcode())){
            msg+="TransferaListUcode为空;";
        }

        if(StringUtils.isBlank(taTransferaBeanOne.getTransferaOpcode())){
            msg+="TransferaOpcode为空;";
        }

        return msg;
    }

    /**
     * Pays one recipient from the caller's account and reports business failures in the result
     * instead of throwing: orderState 3 with a message for bad input, unknown users, missing
     * accounts or low balance, and 2 once the transfer is saved and sent, with reorderCode set to
     * the new transferaCode.
     */
    @Override
    public OcReorderDomain saveTransferaOneToOne(TaTransferaBeanOne taTransferaBeanOne) throws ApiException {
        String msg =check(taTransferaBeanOne);
        OcReorderDomain ocReorderDomain = new OcReorderDomain();
        if(StringUtils.isNotBlank(msg)){
            ocReorderDomain.setMsg(msg);
            ocReorderDomain.setOrderState("3");
            return ocReorderDomain;
        }

        // Duplicate guard: an existing head with the same opcode, type, tenant and payer makes the
        // call return state 2 without a reorderCode and without saving; check already requires a
        // non-blank opcode, so this query runs on every valid request.
        if(StringUtils.isNotBlank(taTransferaBeanOne.getTransferaOpcode())){
            Map<String,Object> map = new HashMap<>();
            map.put("transferaOpcode",taTransferaBeanOne.getTransferaOpcode());
            map.put("transferaType",taTransferaBeanOne.getTransferaType());
            map.put("tenantCode",taTransferaBeanOne.getTenantCode());
            map.put("userinfoCode",taTransferaBeanOne.getUserinfoCode());
            List<TaTransfera> list = this.queryTransferaModelPage(map);
            if(ListUtil.isNotEmpty(list)){
                ocReorderDomain.setOrderState("2");
                return ocReorderDomain;
            }
        }

        TaTransferaDomain taTransferaDomain = new TaTransferaDomain();
        try {
            BeanUtils.copyAllPropertys(taTransferaDomain, taTransferaBeanOne);
        } catch (Exception e) {

        }
        // The payer's account type is 2 when userinfoCode starts with 2 and 1 otherwise, followed
        // by the fund type, which defaults to 01; for example a payer code starting with 2 and no
        // fund type gives 201, and one starting with 7 gives 101.
        String type = taTransferaBeanOne.getUserinfoCode().substring(0,1);
        String fundType = taTransferaBeanOne.getFundType();
        if(StringUtils.isBlank(fundType)){
            fundType = "01";
        }
        String faccountType = "1"+fundType;
        if("2".equals(type)){
            faccountType = "2"+fundType;
        }
        taTransferaDomain.setUserinfoCode(taTransferaBeanOne.getUserinfoCode());
        // The payer's name comes from the um user info; a missing user ends the call with state 3.
        UmUserinfoDomainBean umUserinfoDomainBean = this.getUmUserinfoDomainBean(taTransferaBeanOne.getUserinfoCode(),taTransferaBeanOne.getTenantCode());
        if(null== umUserinfoDomainBean){
            ocReorderDomain.setMsg("用户不存在");
            ocReorderDomain.setOrderState("3");
            return ocReorderDomain;
        }
        taTransferaDomain.setUserinfoName(umUserinfoDomainBean.getUserinfoCompname());
        // The payer's outer account supplies the faccountId stored on the head and the balance
        // checked below.
        VdFaccountInfo vdFaccountInfo = this.getOuterFaccount(taTransferaBeanOne.getUserinfoCode(),faccountType,taTransferaBeanOne.getTenantCode());
        if(null == vdFaccountInfo){
            ocReorderDomain.setMsg("用户账户为空");
            ocReorderDomain.setOrderState("3");
            return ocReorderDomain;
        }
        taTransferaDomain.setTransferaCategory(type);
        taTransferaDomain.setFaccountId(vdFaccountInfo.getFaccountOuterNo());
        // Null balance and null amount both become zero so the comparison below cannot hit a null;
        // compareTo returning -1 means balance below amount, so balance 50 against amount 80 is
        // rejected while equal values pass.
        if(null == vdFaccountInfo.getFaccountAmount()){
            vdFaccountInfo.setFaccountAmount(BigDecimal.ZERO);
        }
        if(null == taTransferaDomain.getTransferaMoney()){
            taTransferaDomain.setTransferaMoney(BigDecimal.ZERO);
        }
        if(vdFaccountInfo.getFaccountAmount().compareTo(taTransferaDomain.getTransferaMoney()) == -1){
            this.logger.error(SYS_CODE+".saveTransferaBeanOne.transferaMoney",taTransferaBeanOne.getUserinfoCode()+"-"+faccountType+"-"+taTransferaBeanOne.getTenantCode()+"="+vdFaccountInfo.getFaccountOuterNo());
            ocReorderDomain.setMsg("余额不足");
            ocReorderDomain.setOrderState("3");
            return ocReorderDomain;
        }
        taTransferaDomain.setTransferaCategory(taTransferaDomain.getUserinfoCode().substring(0,1));
        // Defaults applied to the head: type 09 only when blank, while mode 1, payment mode web
        // and the resolved fund type are set on every request.
        if(StringUtils.isBlank(taTransferaDomain.getTransferaType())){
            taTransferaDomain.setTransferaType("09");
        }
        if(StringUtils.isBlank(taTransferaDomain.getTransferaMode())){
        }
        taTransferaDomain.setTransferaMode("1");
        taTransferaDomain.setFchannelPmodeCode("web");
        taTransferaDomain.setFundType(fundType);

        //转账流水
        List<TaTransferaListDomain>taTransferaListDomainList =  new ArrayList<>();
        // Single line for the recipient: the request fields are copied on first, then the line
        // amount and remark are taken from the head-level request fields.
        TaTransferaListDomain taTransferaListDomain = new TaTransferaListDomain();
        try {
            BeanUtils.copyAllPropertys(taTransferaListDomain, taTransferaBeanOne);
        } catch (Exception e) {

        }
        taTransferaListDomain.setTransferaListMoney(taTransferaBeanOne.getTransferaMoney());
        taTransferaListDomain.setTransferaListRemark(taTransferaBeanOne.getTransferaRemark());
        String phone = taTransferaBeanOne.getPhone();
        String userinfoCode=taTransferaListDomain.getTransferaListUcode();
        // Recipient resolution: with a phone and no recipient code, the user found by phone
        // supplies the code (its userPcode) and the name; otherwise the code is looked up as user
        // info. Either lookup failing returns state 3.
        if(StringUtils.isNotBlank(phone)&& StringUtils.isBlank(userinfoCode)){
            UmUserDomainBean umUserDomainBean = this.getUmUserDomainBean(phone,taTransferaDomain.getTenantCode());
            if(null == umUserDomainBean){
                ocReorderDomain.setMsg("用户信息"+phone+"为空");
                ocReorderDomain.setOrderState("3");
                return ocReorderDomain;
            }
            userinfoCode = umUserDomainBean.getUserPcode();
            taTransferaListDomain.setTransferaListUname(umUserDomainBean.getUserName());
        }else{
            UmUserinfoDomainBean userinfoDomainBean = this.getUmUserinfoDomainBean(userinfoCode,taTransferaDomain.getTenantCode());
            if(null == userinfoDomainBean){
                ocReorderDomain.setMsg("用户信息"+phone+"为空");
                ocReorderDomain.setOrderState("3");
                return ocReorderDomain;
            }
            taTransferaListDomain.setTransferaListUname(userinfoDomainBean.getUserinfoCompname());
        }
        // The recipient fund type defaults to the payer's, and the recipient account type is built
        // the same way as the payer's, from the first character of the recipient code.
        String inFundType = taTransferaBeanOne.getTransferaListFtype();
        if(StringUtils.isBlank(inFundType)){
            inFundType = fundType;
        }
        type = userinfoCode.substring(0,1);
        faccountType = "1"+inFundType;
        if("2".equals(type)){
            faccountType = "2"+inFundType;
        }
        taTransferaListDomain.setTransferaListUcode(userinfoCode);
        vdFaccountInfo = this.getOuterFaccount(userinfoCode,faccountType,taTransferaBeanOne.getTenantCode());
        if(null == vdFaccountInfo){
            ocReorderDomain.setMsg("转入用户"+userinfoCode+"账户为空");
            ocReorderDomain.setOrderState("3");
            return ocReorderDomain;
        }
        // A line without its own remark inherits the head's remark.
        if(StringUtils.isBlank(taTransferaListDomain.getTransferaListRemark())){
            taTransferaListDomain.setTransferaListRemark(taTransferaDomain.getTransferaRemark());
        }
        taTransferaListDomain.setTransferaListCategory(type);
        taTransferaListDomain.setTransferaListUno(vdFaccountInfo.getFaccountOuterNo());
        taTransferaListDomain.setTransferaListFtype(inFundType);
        taTransferaListDomainList.add(taTransferaListDomain);
        taTransferaDomain.setTaTransferaListDomainList(taTransferaListDomainList);


        // Saving and the state change from 0 to 3 happen only after every lookup and check has
        // passed, so the business failures above leave nothing stored.
        String transferaCode = this.saveTransferaOne(taTransferaDomain);
        ocReorderDomain.setReorderCode(transferaCode);
        ocReorderDomain.setOrderState("2");
        return ocReorderDomain;
    }

    /**
     * Multi-recipient variant with no duplicate guard: the payer checks match
     * saveTransferaOneToOne, then each line bean is resolved to a recipient and an account, and
     * any failing line returns state 3 before anything is saved.
     */
    @Override
    public OcReorderDomain saveTransferaBeanOne(TaTransferaBean taTransferaBean) throws ApiException {
        String msg =check(taTransferaBean);
        OcReorderDomain ocReorderDomain = new OcReorderDomain();
        if(StringUtils.isNotBlank(msg)){
            ocReorderDomain.setMsg(msg);
            ocReorderDomain.setOrderState("3");
            return ocReorderDomain;
        }

        TaTransferaDomain taTransferaDomain = new TaTransferaDomain();
        try {
            BeanUtils.copyAllPropertys(taTransferaDomain, taTransferaBean);
        } catch (Exception e) {

        }
        String type = taTransferaBean.getUserinfoCode().substring(0,1);
        String fundType = taTransferaBean.getFundType();
        if(StringUtils.isBlank(fundType)){
            fundType = "01";
        }
        String faccountType = "1"+fundType;
        if("2".equals(type)){
            faccountType = "2"+fundType;
        }
        taTransferaDomain.setUserinfoCode(taTransferaBean.getUserinfoCode());
        UmUserinfoDomainBean umUserinfoDomainBean = this.getUmUserinfoDomainBean(taTransferaBean.getUserinfoCode(),taTransferaBean.getTenantCode());
        if(null== umUserinfoDomainBean){
            ocReorderDomain.setMsg("用户不存在");
            ocReorderDomain.setOrderState("3");
            return ocReorderDomain;
        }
        taTransferaDomain.setUserinfoName(umUserinfoDomainBean.getUserinfoCompname());
        VdFaccountInfo vdFaccountInfo = this.getOuterFaccount(taTransferaBean.getUserinfoCode(),faccountType,taTransferaBean.getTenantCode());
        if(null == vdFaccountInfo){
            ocReorderDomain.setMsg("用户账户为空");
            ocReorderDomain.setOrderState("3");
            return ocReorderDomain;
        }
        taTransferaDomain.setTransferaCategory(type);
        taTransferaDomain.setFaccountId(vdFaccountInfo.getFaccountOuterNo());
        if(null == vdFaccountInfo.getFaccountAmount()){
            vdFaccountInfo.setFaccountAmount(BigDecimal.ZERO);
        }
        if(null == taTransferaDomain.getTransferaMoney()){
            taTransferaDomain.setTransferaMoney(BigDecimal.ZERO);
        }
        if(vdFaccountInfo.getFaccountAmount().compareTo(taTransferaDomain.getTransferaMoney()) == -1){
            this.logger.error(SYS_CODE+".saveTransferaBeanOne.transferaMoney",taTransferaBean.getUserinfoCode()+"-"+faccountType+"-"+taTransferaBean.getTenantCode()+"="+vdFaccountInfo.getFaccountOuterNo());
            ocReorderDomain.setMsg("余额不足");
            ocReorderDomain.setOrderState("3");
            return ocReorderDomain;
        }
        taTransferaDomain.setTransferaCategory(taTransferaDomain.getUserinfoCode().substring(0,1));
        if(StringUtils.isBlank(taTransferaDomain.getTransferaType())){
            taTransferaDomain.setTransferaType("09");
        }
        if(StringUtils.isBlank(taTransferaDomain.getTransferaMode())){
        }
        taTransferaDomain.setTransferaMode("1");
        taTransferaDomain.setFchannelPmodeCode("web");
        taTransferaDomain.setFundType(fundType);

        //转账流水
        List<TaTransferaListBean> taTransferaListBeanList = taTransferaBean.getTaTransferaListBeanList();
        // A request without line beans is rejected with state 3.
        if(ListUtil.isEmpty(taTransferaListBeanList)){
            ocReorderDomain.setMsg("转入流水为空");
            ocReorderDomain.setOrderState("3");
            return ocReorderDomain;
        }
        List<TaTransferaListDomain>taTransferaListDomainList =  new ArrayList<>();
        // The payer balance is captured before the loop because vdFaccountInfo is reassigned to
        // each recipient's account inside it.
        BigDecimal faccountAmount = vdFaccountInfo.getFaccountAmount();
        BigDecimal listMoney = BigDecimal.ZERO;
        for (TaTransferaListBean taTransferaListBean : taTransferaListBeanList) {
            TaTransferaListDomain taTransferaListDomain = new TaTransferaListDomain();
            try {
                BeanUtils.copyAllPropertys(taTransferaListDomain, taTransferaListBean);
            } catch (Exception e) {

            }
            String phone = taTransferaListBean.getPhone();
            String userinfoCode=taTransferaListDomain.getTransferaListUcode();
            if(StringUtils.isNotBlank(phone)&& StringUtils.isBlank(userinfoCode)){
                UmUserDomainBean umUserDomainBean = this.getUmUserDomainBean(phone,taTransferaDomain.getTenantCode());
                if(null == umUserDomainBean){
                    ocReorderDomain.setMsg("用户信息"+phone+"为空");
                    ocReorderDomain.setOrderState("3");
                    return ocReorderDomain;
                }
                userinfoCode = umUserDomainBean.getUserPcode();
                taTransferaListDomain.setTransferaListUname(umUserDomainBean.getUserName());
            }else{
                UmUserinfoDomainBean userinfoDomainBean = this.getUmUserinfoDomainBean(userinfoCode,taTransferaDomain.getTenantCode());
                if(null == userinfoDomainBean){
                    ocReorderDomain.setMsg("用户信息"+phone+"为空");
                    ocReorderDomain.setOrderState("3");
                    return ocReorderDomain;
                }
                taTransferaListDomain.setTransferaListUname(userinfoDomainBean.getUserinfoCompname());
            }
            String inFundType = taTransferaListBean.getTransferaListFtype();
            if(StringUtils.isBlank(inFundType)){
                inFundType = fundType;
            }
            type = userinfoCode.substring(0,1);
            faccountType = "1"+inFundType;
            if("2".equals(type)){
                faccountType = "2"+inFundType;
            }
            taTransferaListDomain.setTransferaListUcode(userinfoCode);
            vdFaccountInfo = this.getOuterFaccount(userinfoCode,faccountType,taTransferaBean.getTenantCode());
            if(null == vdFaccountInfo){
                ocReorderDomain.setMsg("转入用户"+userinfoCode+"账户为空");
                ocReorderDomain.setOrderState("3");
                return ocReorderDomain;
            }
            if(StringUtils.isBlank(taTransferaListDomain.getTransferaListRemark())){
                taTransferaListDomain.setTransferaListRemark(taTransferaDomain.getTransferaRemark());
            }
            taTransferaListDomain.setTransferaListCategory(type);
            taTransferaListDomain.setTransferaListUno(vdFaccountInfo.getFaccountOuterNo());
            taTransferaListDomain.setTransferaListFtype(inFundType);
            // Line amounts are summed for the total balance check; null amounts add nothing.
            if(null != taTransferaListDomain.getTransferaListMoney()){
                listMoney = listMoney.add(taTransferaListDomain.getTransferaListMoney());
            }
            taTransferaListDomainList.add(taTransferaListDomain);
        }
        if(faccountAmount.compareTo(listMoney) == -1){
            ocReorderDomain.setMsg("余额不足");
            ocReorderDomain.setOrderState("3");
            return ocReorderDomain;
        }

        taTransferaDomain.setTaTransferaListDomainList(taTransferaListDomainList);


        String transferaCode = this.saveTransferaOne(taTransferaDomain);
        ocReorderDomain.setReorderCode(transferaCode);
        ocReorderDomain.setOrderState("2");
        return ocReorderDomain;
    }


    /**
     * Moves a caller's own funds between two fund types: the same checks and duplicate guard as
     * saveTransferaOneToOne apply, but the single line points back at the payer's own code and
     * account.
     */
    public OcReorderDomain saveTransferaOne(TaTransferaBean taTransferaBean) throws ApiException {
        String msg =check(taTransferaBean);
        OcReorderDomain ocReorderDomain = new OcReorderDomain();
        if(StringUtils.isNotBlank(msg)){
            ocReorderDomain.setMsg(msg);
            ocReorderDomain.setOrderState("3");
            return ocReorderDomain;
        }

        if(StringUtils.isNotBlank(taTransferaBean.getTransferaOpcode())){
            Map<String,Object> map = new HashMap<>();
            map.put("transferaOpcode",taTransferaBean.getTransferaOpcode());
            map.put("transferaType",taTransferaBean.getTransferaType());
            map.put("tenantCode",taTransferaBean.getTenantCode());
            map.put("userinfoCode",taTransferaBean.getUserinfoCode());
            List<TaTransfera> list = this.queryTransferaModelPage(map);
            if(ListUtil.isNotEmpty(list)){
                ocReorderDomain.setOrderState("2");
                return ocReorderDomain;
            }
        }

        TaTransferaDomain taTransferaDomain = new TaTransferaDomain();
        try {
            BeanUtils.copyAllPropertys(taTransferaDomain, taTransferaBean);
        } catch (Exception e) {

        }
        String type = taTransferaBean.getUserinfoCode().substring(0,1);
        String fundType = taTransferaBean.getFundType();
        if(StringUtils.isBlank(fundType)){
            fundType = "01";
        }
        String faccountType = "1"+fundType;
        if("2".equals(type)){
            faccountType = "2"+fundType;
        }
        taTransferaDomain.setUserinfoCode(taTransferaBean.getUserinfoCode());
        UmUserinfoDomainBean umUserinfoDomainBean = this.getUmUserinfoDomainBean(taTransferaBean.getUserinfoCode(),taTransferaBean.getTenantCode());
        if(null== umUserinfoDomainBean){
            ocReorderDomain.setMsg("用户不存在");
            ocReorderDomain.setOrderState("3");
            return ocReorderDomain;
        }
        taTransferaDomain.setUserinfoName(umUserinfoDomainBean.getUserinfoCompname());
        VdFaccountInfo vdFaccountInfo = this.getOuterFaccount(taTransferaBean.getUserinfoCode(),faccountType,taTransferaBean.getTenantCode());
        if(null == vdFaccountInfo){
            ocReorderDomain.setMsg("用户账户为空");
            ocReorderDomain.setOrderState("3");
            return ocReorderDomain;
        }
        taTransferaDomain.setTransferaCategory(type);
        taTransferaDomain.setFaccountId(vdFaccountInfo.getFaccountOuterNo());
        if(null == vdFaccountInfo.getFaccountAmount()){
            vdFaccountInfo.setFaccountAmount(BigDecimal.ZERO);
        }
        if(null == taTransferaDomain.getTransferaMoney()){
            taTransferaDomain.setTransferaMoney(BigDecimal.ZERO);
        }
        if(vdFaccountInfo.getFaccountAmount().compareTo(taTransferaDomain.getTransferaMoney()) == -1){
            this.logger.error(SYS_CODE+".saveTransferaBeanOne.transferaMoney",taTransferaBean.getUserinfoCode()+"-"+faccountType+"-"+taTransferaBean.getTenantCode()+"="+vdFaccountInfo.getFaccountOuterNo());
            ocReorderDomain.setMsg("余额不足");
            ocReorderDomain.setOrderState("3");
            return ocReorderDomain;
        }
        taTransferaDomain.setTransferaCategory(taTransferaDomain.getUserinfoCode().substring(0,1));
        if(StringUtils.isBlank(taTransferaDomain.getTransferaType())){
            taTransferaDomain.setTransferaType("09");
        }
        if(StringUtils.isBlank(taTransferaDomain.getTransferaMode())){
        }
        taTransferaDomain.setTransferaMode("1");
        taTransferaDomain.setFchannelPmodeCode("web");
        taTransferaDomain.setFundType(fundType);

        //转账流水
        List<TaTransferaListDomain>taTransferaListDomainList =  new ArrayList<>();
            // Fund type 01 yields a line with fund type 01 and line fund type 03; any other fund
            // type yields fund type 03 and line fund type 01. In both branches the line account
            // number is the payer account found for the head's fund type, and the line amount is
            // the head amount.
            if(fundType.equals("01")){
                TaTransferaListDomain taTransferaListDomain =  new TaTransferaListDomain();
                taTransferaListDomain.setTransferaListMoney(taTransferaDomain.getTransferaMoney());
                taTransferaListDomain.setTransferaListUcode(taTransferaDomain.getUserinfoCode());
                taTransferaListDomain.setTenantCode(taTransferaDomain.getTenantCode());
                taTransferaListDomain.setFundType("01");
                taTransferaListDomain.setTransferaListFtype("03");
                taTransferaListDomain.setTransferaListUname(taTransferaDomain.getUserName());
                taTransferaListDomain.setTransferaListRemark(taTransferaDomain.getTransferaRemark());
                taTransferaListDomainList.add(taTransferaListDomain);
                taTransferaListDomain.setTransferaListCategory(type);
                taTransferaListDomain.setTransferaListUno(vdFaccountInfo.getFaccountOuterNo());
            }else{
                TaTransferaListDomain taTransferaListDomain =  new TaTransferaListDomain();
                taTransferaListDomain.setTransferaListMoney(taTransferaDomain.getTransferaMoney());
                taTransferaListDomain.setTransferaListUcode(taTransferaDomain.getUserinfoCode());
                taTransferaListDomain.setTenantCode(taTransferaDomain.getTenantCode());
                taTransferaListDomain.setFundType("03");
                taTransferaListDomain.setTransferaListFtype("01");
                taTransferaListDomain.setTransferaListUname(taTransferaDomain.getUserName());
                taTransferaListDomain.setTransferaListRemark(taTransferaDomain.getTransferaRemark());
                taTransferaListDomainList.add(taTransferaListDomain);
                taTransferaListDomain.setTransferaListCategory(type);
                taTransferaListDomain.setTransferaListUno(vdFaccountInfo.getFaccountOuterNo());
            }

        taTransferaDomain.setTaTransferaListDomainList(taTransferaListDomainList);


        // Same save-and-pay path as the other entry points: head and line are inserted, moved from
        // 0 to 3, and the trade is sent.
        String transferaCode = this.saveTransferaOne(taTransferaDomain);
        ocReorderDomain.setReorderCode(transferaCode);
        ocReorderDomain.setOrderState("2");
        return ocReorderDomain;
    }

    /**
     * Validates and builds every head before the single batch insert, so one invalid domain aborts
     * the batch with nothing saved. Only heads are stored here, and the returned code is the last
     * head's transferaCode.
     */
    @Override
    public String saveTransferaBatch(List<TaTransferaDomain> taTransferaDomainList) throws ApiException {
        if (null == taTransferaDomainList || taTransferaDomainList.isEmpty()) {
            return null;
        }
        List<TaTransfera> taTransferaList = new ArrayList<TaTransfera>();
        String code = "";
        for (TaTransferaDomain taTransferaDomain : taTransferaDomainList) {
            TaTransfera taTransfera = createTaTransfera(taTransferaDomain);
            code = taTransfera.getTransferaCode();
            taTransferaList.add(taTransfera);
        }
        this.saveTransferaBatchModel(taTransferaList);
        return code;
    }

    /**
     * Loads a head by id, copies it into a return domain and attaches its lines; null when the
     * head is missing or the copy fails.
     */
    @Override
    public TaTransferaReDomain getTransferaReDomain(Integer transferaId) {
        TaTransfera taTransfera = this.getTransfera(transferaId);
        if (null == taTransfera) {
            return null;
        }
        TaTransferaReDomain taTransferaReDomain = this.makeRedomain(taTransfera);
        if (null == taTransferaReDomain) {
            return null;
        }
        makeRedomainList(taTransferaReDomain);
        return taTransferaReDomain;
    }

    /**
     * Attaches line domains found by the head's tenantCode and transferaCode; when there are no
     * lines or the query fails, the list stays unset rather than empty, and lines that fail to
     * copy are skipped.
     */
    private void makeRedomainList(TaTransferaReDomain taTransferaReDomain) {
        if (null == taTransferaReDomain) {
            return;
        }
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("tenantCode", taTransferaReDomain.getTenantCode());
        parammap.put("transferaCode", taTransferaReDomain.getTransferaCode());
        List<TaTransferaList> taTransferaListList = this.queryTransferaListModelPage(parammap);
        if (ListUtil.isEmpty(taTransferaListList)) {
            return;
        }
        List<TaTransferaListDomain>list = new ArrayList<>();
        for (TaTransferaList taTransferaList : taTransferaListList) {
            TaTransferaListDomain taTransferaListDomain = makeListdomain(taTransferaList);
            if (null != taTransferaListDomain) {
                list.add(taTransferaListDomain);
            }
        }
        taTransferaReDomain.setTaTransferaListDomainList(list);
    }
    /**
     * Line model to domain copy; a copy failure returns null, which makeRedomainList then drops.
     */
    private TaTransferaListDomain makeListdomain(TaTransferaList taTransferaList){
        if (null == taTransferaList) {
            return null;
        }
        TaTransferaListDomain taTransferaListDomain = new TaTransferaListDomain();

        try {
            BeanUtils.copyAllPropertys(taTransferaListDomain, taTransferaList);
            return taTransferaListDomain;
        } catch (Exception e) {

            return null;
        }

    }


    /**
     * Head model to return domain copy, returning null on failure without logging it.
     */
    private TaTransferaReDomain makeRedomain(TaTransfera taTransfera) {
        if (null == taTransfera) {
            return null;
        }
        TaTransferaReDomain taTransferaReDomain = new TaTransferaReDomain();

        try {
            BeanUtils.copyAllPropertys(taTransferaReDomain, taTransfera);
            return taTransferaReDomain;
        } catch (Exception e) {

            return null;
        }
    }

    /**
     * Code-based counterpart of getTransferaReDomain, with the same null results for a missing
     * head or a failed copy.
     */
    @Override
    public TaTransferaReDomain getTransferaReDomainByCode(String tenantCode, String transferaCode) throws ApiException {
        TaTransfera taTransfera = this.getTransferaByCode(tenantCode, transferaCode);
        if (null == taTransfera) {
            return null;
        }
        TaTransferaReDomain taTransferaReDomain = this.makeRedomain(taTransfera);
        if (null == taTransferaReDomain) {
            return null;
        }
        makeRedomainList(taTransferaReDomain);
        return taTransferaReDomain;
    }

    /**
     * State change by id: the head is updated first, then reloaded to learn its tenantCode and
     * transferaCode, and then its lines follow. When the new state is 3, the lines are read again
     * and a payment trade is sent, so a change to 3 both records the state and starts payment.
     */
    @Override
    public void updateTransferaState(Integer transferaId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStateTransferaModel(transferaId, dataState, oldDataState, map);

        TaTransfera taTransfera = this.getTransferaModelById(transferaId);
        this.updateStateTransferaListModelByTransfreaCode(taTransfera.getTenantCode(),taTransfera.getTransferaCode(),dataState,oldDataState,map);

        if(3 == dataState.intValue()){
            Map<String,Object> parammap = new HashMap<String, Object>();
            parammap.put("tenantCode",taTransfera.getTenantCode());
            parammap.put("transferaCode",taTransfera.getTransferaCode());

            List<TaTransferaList> taTransferaListList =  this.queryTransferaListModelPage(parammap);
            this.sendPay(taTransfera,taTransferaListList);
        }

    }

    /**
     * Same sequence keyed by code; the head is reloaded only when the new state is 3, because
     * sendPay needs its amounts, account and names.
     */
    @Override
    public void updateTransferaStateByCode(String tenantCode, String transferaCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStateTransferaModelByCode(tenantCode, transferaCode, dataState, oldDataState, map);
        this.updateStateTransferaListModelByTransfreaCode(tenantCode,transferaCode,dataState,oldDataState,map);

        if(3 == dataState.intValue()){
            TaTransfera taTransfera = this.getTransferaByCode(tenantCode, transferaCode);
            Map<String,Object> parammap = new HashMap<String, Object>();
            parammap.put("tenantCode",tenantCode);
            parammap.put("transferaCode",transferaCode);
            List<TaTransferaList> taTransferaListList =  this.queryTransferaListModelPage(parammap);
            this.sendPay(taTransfera,taTransferaListList);
        }
    }

    /**
     * Builds one trade info per line: both amounts are the line money, partner and operator come
     * from the line's userinfo fields, the merchant is the recipient code, and the business order
     * is the transferaCode. Returns null when the line, the payment mode or the head is missing.
     */
    private PtePtradeInfoDomain makePtePtradeInfoDomain(TaTransferaList taTransferaList,String fchannelPmodeCode,TaTransfera taTransfera){
        if(null == taTransferaList || StringUtils.isBlank(fchannelPmodeCode) || null == taTransfera){
            return null;
        }
        PtePtradeInfoDomain ptePtradeInfoDomain = new PtePtradeInfoDomain();
        ptePtradeInfoDomain.setOrderOamount(taTransferaList.getTransferaListMoney());
        ptePtradeInfoDomain.setOrderAmount(taTransferaList.getTransferaListMoney());
        ptePtradeInfoDomain.setPartnerCode(taTransferaList.getUserinfoCode());
        ptePtradeInfoDomain.setBusinessOrderno(taTransferaList.getTransferaCode());
        ptePtradeInfoDomain.setBusinessOrder(taTransferaList.getTransferaCode());
        ptePtradeInfoDomain.setPaymentMemo(taTransfera.getTransferaName());
        ptePtradeInfoDomain.setOpuserCode(taTransferaList.getUserinfoCode());
        ptePtradeInfoDomain.setOpuserName(taTransferaList.getUserinfoName());
        ptePtradeInfoDomain.setTenantCode(taTransferaList.getTenantCode());
        ptePtradeInfoDomain.setMerchantCode(taTransferaList.getTransferaListUcode());
        String fundType =taTransferaList.getTransferaListFtype();
        ptePtradeInfoDomain.setFundType(fundType);
        if(StringUtils.isBlank(fundType)){
            fundType="01";
        }
        // The classify code is the recipient code's first character plus the line fund type, with
        // 01 as default: a recipient code starting with 2 and a blank fund type gives 201, while
        // the info's own fundType keeps the value read before that default.
        String fchannelClassifyCode =null;
        if(StringUtils.isBlank(fchannelClassifyCode)){
            fchannelClassifyCode = taTransferaList.getTransferaListUcode().substring(0,1)+fundType;
        }
        ptePtradeInfoDomain.setFchannelClassifyCode(fchannelClassifyCode);
        ptePtradeInfoDomain.setFchannelPmodeCode(fchannelPmodeCode);

        return ptePtradeInfoDomain;
    }



    /**
     * Builds the paying side of the trade: one buyer participant with actor BUY_B, the head's
     * faccountId and the head amount. Channel codes come from the payer code's first character, so
     * a code starting with 1 and fund type 03 gives channel 01 and classify code 103; a blank fund
     * type becomes 01.
     */
    private PtradeBean makeParticipant(TaTransfera taTransfera){
        if(null == taTransfera){
            return null;
        }
        String fundType =taTransfera.getFundType();
        if(StringUtils.isBlank(fundType)){
            fundType="01";
        }
        PtradeBean pb = new PtradeBean();
        pb.setTenantCode(taTransfera.getTenantCode());
        pb.setFchannelPmodeCode(taTransfera.getFchannelPmodeCode());
        pb.setFchannelMode("0");
        List<PtePtradeParticipantDomain> partList = new ArrayList<>();

        String code = taTransfera.getUserinfoCode().substring(0,1);
        PtePtradeParticipantDomain pd1=  new PtePtradeParticipantDomain();
        pd1.setDicActorCode("BUY_B");
        pd1.setFaccountId(taTransfera.getFaccountId());
        pd1.setFchannelCode("0"+code);
        pd1.setFchannelClassifyCode(code+fundType);
        pd1.setFundType(fundType);
        pd1.setOrderAmount(taTransfera.getTransferaMoney());

        partList.add(pd1);
        pb.setPartList(partList);
        return pb;
    }

    /**
     * Assembles and submits the trade; nothing is sent when the head is null or has no lines, and
     * a blank reply from pte.ptrade.sendSavePtrade raises .sendPay.send.
     */
    private void sendPay(TaTransfera taTransfera,List<TaTransferaList> taTransferaListList){
        if(null == taTransfera || ListUtil.isEmpty(taTransferaListList)){
            return;
        }

        // Both order amounts are the sum of the line amounts, skipping nulls: lines of 30, 50 and
        // one without money give 80, while the buyer participant carries the head amount instead.
        BigDecimal orderAmount = BigDecimal.ZERO;
        BigDecimal orderOamount = BigDecimal.ZERO;
        List<PtePtradeInfoDomain>ptePtradeInfoDomainList = new ArrayList<>();
        for (TaTransferaList taTransferaList : taTransferaListList) {
            if(null != taTransferaList.getTransferaListMoney()){
                orderAmount= orderAmount.add(taTransferaList.getTransferaListMoney());
                orderOamount = orderOamount.add(taTransferaList.getTransferaListMoney());
            }
            ptePtradeInfoDomainList.add(makePtePtradeInfoDomain(taTransferaList,taTransfera.getFchannelPmodeCode(),taTransfera));
        }

        PtePtradeDomain ptePtradeDomain = new PtePtradeDomain();
        ptePtradeDomain.setMemberCode(taTransfera.getMemberCode());
        ptePtradeDomain.setMemberName(taTransfera.getMemberName());
        ptePtradeDomain.setMemberMcode(taTransfera.getMemberMcode());
        ptePtradeDomain.setMemberMname(taTransfera.getMemberMname());
        ptePtradeDomain.setChannelCode(taTransfera.getChannelCode());
        ptePtradeDomain.setChannelName(taTransfera.getChannelName());
        ptePtradeDomain.setGoodsClass(taTransfera.getGoodsClass());
        ptePtradeDomain.setPtePtradeInfoDomainList(ptePtradeInfoDomainList);
        ptePtradeDomain.setOrderOamount(orderOamount);
        ptePtradeDomain.setOrderAmount(orderAmount);
        ptePtradeDomain.setPtradeType(taTransfera.getTransferaType());
        // transferaCode becomes the acquire sequence and the business order number, which
        // updateTransferaToPteBack later reads back as businessOrderno to find the head.
        ptePtradeDomain.setAcquireSeqno(taTransfera.getTransferaCode());
        ptePtradeDomain.setPartnerCode(taTransfera.getUserinfoCode());
        ptePtradeDomain.setBusinessOrderno(taTransfera.getTransferaCode());
        ptePtradeDomain.setBusinessOrder(taTransfera.getTransferaCode());
        ptePtradeDomain.setPaymentMemo(null == taTransfera.getTransferaName()?"":taTransfera.getTransferaName());
        ptePtradeDomain.setOpuserCode(taTransfera.getUserinfoCode());
        ptePtradeDomain.setOpuserName(taTransfera.getUserinfoName());
        ptePtradeDomain.setPtradpdeCode(PtradpdeEnum.TRANSFER.getCode());
        ptePtradeDomain.setTenantCode(taTransfera.getTenantCode());
        //商户取第一条转入流水的用户
        ptePtradeDomain.setMerchantCode(taTransferaListList.get(0).getTransferaListUcode());
        ptePtradeDomain.setFchannelPmodeCode(taTransfera.getFchannelPmodeCode());
        ptePtradeDomain.setBusinessType(taTransfera.getTransferaType());
        // Callback route passed to the engine; its last segment is the name of
        // updateTransferaToPteBack in this class.
        ptePtradeDomain.setPaymentNotifyurl("ta.taTransfera.updateTransferaToPteBack");
        PtradeBean ptradeBean = makeParticipant(taTransfera);
        ptePtradeDomain.setPtradeBean(ptradeBean);
        Map<String,Object> queryMap =new HashMap<>();
        // The whole trade is serialized into one JSON string under the key ptePtradeDomain.
        queryMap.put("ptePtradeDomain",JsonUtil.buildNormalBinder().toJson(ptePtradeDomain));
        String result = internalInvoke("pte.ptrade.sendSavePtrade",queryMap);
        if(StringUtils.isBlank(result)){
            throw new ApiException(SYS_CODE+".sendPay.send","调用交易引擎失败！");
        }

    }
    /**
     * Full update by id: the domain must pass the same checks as a new head, the stored row must
     * exist, and the domain values are copied over it before a selective update that must change
     * exactly one row.
     */
    @Override
    public void updateTransfera(TaTransferaDomain taTransferaDomain) throws ApiException {
        String msg = this.checkTransfera(taTransferaDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".updateTransfera.checkTransfera", msg);
        }
        TaTransfera oldTaTransfera = this.getTransferaModelById(taTransferaDomain.getTransferaId());
        if (null == oldTaTransfera) {
            throw new ApiException(SYS_CODE+".updateTransfera.null", "数据为空");
        }
        TaTransfera taTransfera = this.makeTransfera(taTransferaDomain, oldTaTransfera);
        this.setTransferaUpdataDefault(taTransfera);
        this.updateTransferaModel(taTransfera);
    }

    @Override
    public TaTransfera getTransfera(Integer transferaId) {
        return this.getTransferaModelById(transferaId);
    }

    /**
     * The head is read first to learn its codes, then deleted under the exactly-one-row rule, and
     * then all its lines are deleted by tenantCode and transferaCode.
     */
    @Override
    public void deleteTransfera(Integer transferaId) throws ApiException {
        TaTransfera taTransfera = this.getTransfera(transferaId);
        if (null == taTransfera) {
            throw new ApiException(SYS_CODE+".deleteTransfera.null", "数据为空");
        }
        this.deleteTransferaModel(transferaId);
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode",taTransfera.getTenantCode());
        map.put("transferaCode",taTransfera.getTransferaCode());
        this.delTransferaListModelByTransferaCode(map);
    }

    /**
     * Page result: the same map drives both the list and the record count, so its filter keys must
     * suit both mapper queries; a failed query leaves a null list, and a failed count reports 0.
     */
    @Override
    public QueryResult<TaTransfera> queryTransferaPage(Map<String, Object> map) {
        List<TaTransfera> taTransferaList = this.queryTransferaModelPage(map);
        QueryResult<TaTransfera> queryResult = new QueryResult<TaTransfera>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countTransfera(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(taTransferaList);
        return queryResult;
    }

    /**
     * Returns null rather than throwing when no head matches or the read fails.
     */
    @Override
    public TaTransfera getTransferaByCode(String tenantCode, String transferaCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("transferaCode", transferaCode);
        return this.getTransferaModelByCode(map);
    }

    /**
     * The head must delete exactly one row before its lines are removed, so an unknown code raises
     * .num and leaves the lines untouched.
     */
    @Override
    public void deleteTransferaByCode(String tenantCode, String transferaCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("transferaCode", transferaCode);
        this.delTransferaModelByCode(map);
        this.delTransferaListModelByTransferaCode(map);
    }

    /**
     * Saves a standalone line and returns its supplied or generated transferaListCode.
     */
    @Override
    public String saveTransferaList(TaTransferaListDomain taTransferaListDomain) throws ApiException {
        TaTransferaList taTransferaList = createTaTransferaList(taTransferaListDomain);
        this.saveTransferaListModel(taTransferaList);
        return taTransferaList.getTransferaListCode();
    }

    /**
     * Validates and builds all lines before one batch insert and returns the last line's code; an
     * invalid line aborts before any insert, and empty input returns null.
     */
    @Override
    public String saveTransferaListBatch(List<TaTransferaListDomain> taTransferaListDomainList) throws ApiException {
        if (null == taTransferaListDomainList || taTransferaListDomainList.isEmpty()) {
            return null;
        }
        List<TaTransferaList> taTransferaListList = new ArrayList<TaTransferaList>();
        String code = "";
        for (TaTransferaListDomain taTransferaListDomain : taTransferaListDomainList) {
            TaTransferaList taTransferaList = createTaTransferaList(taTransferaListDomain);
            code = taTransferaList.getTransferaListCode();
            taTransferaListList.add(taTransferaList);
        }
        this.saveTransferaListBatchModel(taTransferaListList);
        return code;
    }

    @Override
    public void updateTransferaListState(Integer transferaListId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateTransferaListModel(transferaListId, dataState, oldDataState);
    }

    @Override
    public void updateTransferaListStateByCode(String tenantCode, String transferaListCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateTransferaListModelByCode(tenantCode, transferaListCode, dataState, oldDataState);
    }

    /**
     * Line update: validation, an existing row, the overlay of domain values, and a selective
     * update that must change exactly one row.
     */
    @Override
    public void updateTransferaList(TaTransferaListDomain taTransferaListDomain) throws ApiException {
        String msg = this.checkTransferaList(taTransferaListDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".updateTransferaList.checkTransferaList", msg);
        }
        TaTransferaList oldTaTransferaList = this.getTransferaListModelById(taTransferaListDomain.getTransferaListId());
        if (null == oldTaTransferaList) {
            throw new ApiException(SYS_CODE+".updateTransferaList.null", "数据为空");
        }
        TaTransferaList taTransferaList = this.makeTransferaList(taTransferaListDomain, oldTaTransferaList);
        this.setTransferaListUpdataDefault(taTransferaList);
        this.updateTransferaListModel(taTransferaList);
    }

    @Override
    public TaTransferaList getTransferaList(Integer transferaListId) {
        return this.getTransferaListModelById(transferaListId);
    }

    /**
     * Deletes a line by id; when no row has that id, .num is raised.
     */
    @Override
    public void deleteTransferaList(Integer transferaListId) throws ApiException {
        this.deleteTransferaListModel(transferaListId);
    }

    /**
     * Line paging, with the same map used for both the list and the count.
     */
    @Override
    public QueryResult<TaTransferaList> queryTransferaListPage(Map<String, Object> map) {
        List<TaTransferaList> taTransferaListList = this.queryTransferaListModelPage(map);
        QueryResult<TaTransferaList> queryResult = new QueryResult<TaTransferaList>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countTransferaList(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(taTransferaListList);
        return queryResult;
    }

    @Override
    public TaTransferaList getTransferaListByCode(String tenantCode, String transferaListCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("transferaListCode", transferaListCode);
        return this.getTransferaListModelByCode(map);
    }

    /**
     * Deletes one line by code, requiring exactly one affected row.
     */
    @Override
    public void deleteTransferaListByCode(String tenantCode, String transferaListCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("transferaListCode", transferaListCode);
        this.delTransferaListModelByCode(map);
    }

    //交易引擎支付结果回调，更新转账单状态
    @Override
    public boolean updateTransferaToPteBack(Map<String, Object> map) throws ApiException {
        // An empty callback returns false; a blank businessOrderno or a missing dataState throws,
        // and dataState must arrive as an Integer because it is cast directly.
        if (map == null || map.isEmpty()) {
            this.logger.error(SYS_CODE+".updateTransferaToPteBack.map", "参数为空！");
            return false;
        }
        String transferaCode = (String)map.get("businessOrderno");
        String tenantCode = (String)map.get("tenantCode");
        Integer dataState = (Integer)map.get("dataState");
        if (StringUtils.isBlank(transferaCode) || dataState == null ) {
            throw new ApiException(SYS_CODE+".updateTransferaToPteBack.null", "参数为空！" + map.toString());
        }

        Map<String, Object> pmap = new HashMap<>();
        pmap.put("transferaCode",transferaCode);
        pmap.put("tenantCode",tenantCode);
        // The head is located by tenantCode and the transfer code the trade carried as
        // businessOrderno; an unknown code throws.
        TaTransfera taTransfera = this.getTransferaByCode(tenantCode,transferaCode);
        if(null == taTransfera ){
           throw new ApiException(SYS_CODE+".updateTransferaToPteBack.null", "查询信息失败！" + map.toString());
        }
        if(dataState == taTransfera.getDataState()){
            return true;
        }
        // Only the head row's state changes here, with its stored state as the expected old state;
        // the in-memory copy is then updated so sendBackOrder reports the new state, and a failing
        // contract callback throws after this update.
        updateStateTransferaModel(taTransfera.getTransferaId(),dataState,taTransfera.getDataState(),null);
        taTransfera.setDataState(dataState);
        sendBackOrder(taTransfera);
        return true;
    }
    //转账类型为20时回调合同支付
    private void sendBackOrder(TaTransfera taTransfera){
        // Only transfers of type 20 reach the contract engine, and all others return at once;
        // every value goes through String.valueOf, so a null field is sent as the text null.
        if(null == taTransfera){
            return;
        }
        if(!"20".equals(taTransfera.getTransferaType())){
            return;
        }
        Map<String,Object> pmap = new HashMap<String,Object>();
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("ptradeSeqno",String.valueOf(taTransfera.getTransferaCode()));
        map.put("tenantCode",String.valueOf(taTransfera.getTenantCode()));
        map.put("acquireSeqno",String.valueOf(taTransfera.getTransferaCode()));
        map.put("dataState",taTransfera.getDataState());
        map.put("ptradpdeCode",String.valueOf(taTransfera.getTransferaCode()));
        map.put("contractBbillcode",String.valueOf(taTransfera.getTransferaName()));
        map.put("contractBillcode",String.valueOf(taTransfera.getTransferaName()));
        map.put("refundCode",String.valueOf(taTransfera.getTransferaName()));
        map.put("businessOrderno",String.valueOf(taTransfera.getTransferaName()));
        map.put("businessOrder",String.valueOf(taTransfera.getTransferaName()));
        map.put("trade_amount",String.valueOf(taTransfera.getTransferaMoney()));
        map.put("gmt_create",String.valueOf(taTransfera.getGmtCreate()));
        // The fields are sent twice, once as a JSON string under map and once as flat entries; for
        // a stored state of 2 the flat dataState becomes the number 3, while the JSON copy keeps
        // 2.
        pmap.put("map",JsonUtil.buildNormalBinder().toJson(map));
        pmap.put("refundCode",String.valueOf(taTransfera.getTransferaName()));
        pmap.put("ptradeSeqno",String.valueOf(taTransfera.getTransferaCode()));
        pmap.put("acquireSeqno",String.valueOf(taTransfera.getTransferaCode()));
        pmap.put("ptradpdeCode",String.valueOf(taTransfera.getTransferaCode()));
        pmap.put("contractBbillcode",String.valueOf(taTransfera.getTransferaName()));
        pmap.put("contractBillcode",String.valueOf(taTransfera.getTransferaName()));
        pmap.put("businessOrderno",String.valueOf(taTransfera.getTransferaName()));
        pmap.put("businessOrder",String.valueOf(taTransfera.getTransferaName()));
        pmap.put("dataState",String.valueOf(taTransfera.getDataState()));
        pmap.put("tenantCode",String.valueOf(taTransfera.getTenantCode()));
        pmap.put("trade_amount",String.valueOf(taTransfera.getTransferaMoney()));
        pmap.put("gmt_create",String.valueOf(taTransfera.getGmtCreate()));
        if(2 == taTransfera.getDataState().intValue()){
            pmap.put("dataState",3);
        }
        // Any reply other than success or true raises .sendBackOrder.result with the sent
        // parameters in its detail.
        String flag = internalInvokeCallBack("oc.contractEngine.saveContracPay",pmap,"0");
        if("success".equals(flag) || "true".equals(flag)){

        }else{
            throw new ApiException(SYS_CODE+".sendBackOrder.result", "回调异常:"+pmap.toString()+"0");
        }
    }

    /**
     * Sends a notice to each line's recipient; nothing happens for blank codes, an unknown head or
     * a head without lines, and recipients whose user info is not found are skipped.
     */
    @Override
    public void sendTransferaMsg(String transferaCode, String tenantCode) {
        if(StringUtils.isBlank(transferaCode ) || StringUtils.isBlank(tenantCode)){
            return;
        }
        TaTransfera taTransfera = getTransferaByCode(tenantCode,transferaCode);
        if(null == taTransfera ){
            return;
        }
        Map<String,Object> parammap = new HashMap<>();
        parammap.put("tenantCode",tenantCode);
        parammap.put("transferaCode",transferaCode);
        List<TaTransferaList> taTransferaListList = this.queryTransferaListModelPage(parammap);
        if(ListUtil.isEmpty(taTransferaListList)){
            return;
        }
        // One parameter map is reused for every line; both of its keys are overwritten on each
        // pass.
        Map<String,Object> paramMap = new HashMap<>();
        for (TaTransferaList taTransferaList : taTransferaListList) {
            paramMap.put("userinfoCode",taTransferaList.getTransferaListUcode());
            paramMap.put("tenantCode",tenantCode);
            UmUserinfoDomainBean umUserinfo =(UmUserinfoDomainBean) this.readObj("um.user.getUserinfoByUserCode",paramMap,"object", new Object[]{UmUserinfoDomainBean.class});
            if(null == umUserinfo){
                continue;
            }
            this.sendMns(taTransferaList,umUserinfo);
        }
    }

    /**
     * Queues a short message to the recipient's phone through mns.mns.sendMnslist without waiting
     * for it; without a phone nothing is sent. The content names the line's userinfoName as
     * member, the line amount as money and the recipient's name.
     */
    public void sendMns(TaTransferaList taTransferaList,UmUserinfoDomainBean umUserinfo){
        if (null == taTransferaList) {
            return;
        }
        if (null == umUserinfo) {
            return;
        }
        String phone = umUserinfo.getUserinfoPhone();
        if(StringUtils.isBlank(phone)){
            return;
        }
        // ConcurrentHashMap rejects null keys and values, so every value put into mnsMap,
        // including the line's tenantCode, must be non-null.
        Map<String,Object> mnsMap = new ConcurrentHashMap<>();
        mnsMap.put("mnslistSubject", "");
        mnsMap.put("mnslistSource", "0");
        mnsMap.put("mnslistBusType", "t1");
        List<Map<String, String>> receiverList = new ArrayList<>();
        Map<String,String> map = new HashMap<>();
        map.put("telphone", phone);
        map.put("name", umUserinfo.getUserinfoCompname());
        receiverList.add(map);
        Map<String,String> contentMap = new HashMap<>();
        contentMap.put("memberName", taTransferaList.getUserinfoName());
        contentMap.put("money", taTransferaList.getTransferaListMoney().toString());
        contentMap.put("name", umUserinfo.getUserinfoCompname());
        mnsMap.put("mnslistExp", getMnslistExp(contentMap, receiverList));
        mnsMap.put("tenantCode", taTransferaList.getTenantCode());
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("mnsMnslistDomainBean", JsonUtil.buildNormalBinder().toJson(mnsMap));
        inAsyncInvoke("mns.mns.sendMnslist", paramMap);
    }

    /**
     * 组装转账短信的扩展参数
     * @param contentMap
     * @param receiverList
     * @return
     */
    private String getMnslistExp(Map<String, String> contentMap, List<Map<String, String>> receiverList) {
        // Each part is serialized to JSON separately and the resulting strings are then serialized
        // again inside expMap, so sender, receiverList and paramMap arrive as JSON text nested in
        // JSON; paramMap is a fresh copy of contentMap.
        Map<String,String> expMap = new HashMap<>();
        Map<String,String> paramMap = new HashMap<>();
        paramMap.putAll(contentMap);
        Map<String,String> mapSender = new HashMap<>();
        mapSender.put("code", "sys");
        mapSender.put("name", "sys");
        expMap.put("sender", JsonUtil.buildNonDefaultBinder().toJson(mapSender));
        expMap.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
        expMap.put("theme", "");
        expMap.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        return JsonUtil.buildNonDefaultBinder().toJson(expMap);
    }
}
