/*
 * Stores and maintains two linked record kinds, withdrawals and the settlement orders that carry a
 * withdrawal's code, each through its own mapper with a matching set of private helpers that
 * validate, fill defaults, copy between domain and model objects and check affected row counts.
 * The public methods build on those helpers: a batch save inserts each withdrawal, stamps its code
 * onto its nested orders, saves them and marks their settlement lists as used through the
 * settlement oplist service. Changing a withdrawal's state to -1 or -2 sets those lists back to 0.
 * Changing it to 1 on a type "1" withdrawal resolves both members to customer numbers and requests
 * a transfer through an internal service call, throwing if the transfer is refused. The state
 * update is written before either follow-up runs.
 */
package com.talvibex.laser.service.share.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.share.dao.ShShsettlOrderMapper;
import com.talvibex.laser.service.share.dao.ShShsettlWithdrawMapper;
import com.talvibex.laser.service.share.domain.ShShsettlOrderDomain;
import com.talvibex.laser.service.share.domain.ShShsettlOrderReDomain;
import com.talvibex.laser.service.share.domain.ShShsettlWithdrawDomain;
import com.talvibex.laser.service.share.domain.ShShsettlWithdrawReDomain;
import com.talvibex.laser.service.share.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.share.model.ShShsettlOrder;
import com.talvibex.laser.service.share.model.ShShsettlWithdraw;
import com.talvibex.laser.service.share.service.ShShsettlOplistService;
import com.talvibex.laser.service.share.service.ShShsettlWithdrawService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All three collaborators are injected through setters and are not checked for null, so every
 * method that reaches a mapper or the oplist service needs them set first. Withdrawal and order
 * helpers come in parallel pairs; errors from read helpers are logged and turned into null or 0,
 * while write helpers wrap failures in ApiException.
 */
public class ShShsettlWithdrawServiceImpl extends BaseServiceImpl implements ShShsettlWithdrawService{
    /**
     * Prefix for the error code and log messages used by the transfer path, so they read as this
     * class's codes.
     */
    private static final String SYS_CODE = "sh.ShShsettlWithdrawServiceImpl";
    /**
     * Data access for withdrawal rows; also the source of the database clock used for every
     * timestamp in this class, orders included.
     */
    private ShShsettlWithdrawMapper shShsettlWithdrawMapper;
    /**
     * Data access for settlement order rows, which are linked to a withdrawal by tenant code plus
     * withdrawal code.
     */
    private ShShsettlOrderMapper shShsettlOrderMapper;
    /**
     * Used only to flip a settlement list's status: 1 when an order referencing it is saved in a
     * withdrawal batch, 0 when the withdrawal moves to state -1 or -2.
     */
    private ShShsettlOplistService shShsettlOplistService;

    public void setShShsettlWithdrawMapper(ShShsettlWithdrawMapper shShsettlWithdrawMapper) {
        this.shShsettlWithdrawMapper = shShsettlWithdrawMapper;
    }

    public void setShShsettlOrderMapper(ShShsettlOrderMapper shShsettlOrderMapper) {
        this.shShsettlOrderMapper = shShsettlOrderMapper;
    }


    public ShShsettlOplistService getShShsettlOplistService() {
        return shShsettlOplistService;
    }

    public void setShShsettlOplistService(ShShsettlOplistService shShsettlOplistService) {
        this.shShsettlOplistService = shShsettlOplistService;
    }

    /**
     * Timestamps come from the database, not the JVM clock. On any failure the error is logged and
     * null is returned, and callers store whatever comes back.
     */
    private Date getSysDate() {
        try {
            return this.shShsettlWithdrawMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("sh.ShShsettlWithdrawServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain is valid, otherwise an error text that callers test
     * with isNotBlank. A null domain gives "参数为空"; a blank tenant code appends "TenantCode为空;", so
     * further checks could be chained with their own semicolon-terminated messages.
     */
    private String checkShShsettlWithdraw(ShShsettlWithdrawDomain shShsettlWithdrawDomain) {
        if (null == shShsettlWithdrawDomain) {
            return "参数为空";
        }
        String msg = "";
	    if(StringUtils.isBlank(shShsettlWithdrawDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Prepares a new withdrawal before insert. dataState defaults to 0 and gmtCreate is kept if
     * already set; gmtModified is always overwritten. Both come from a single getSysDate call, so
     * a fresh record has equal create and modify times. A code is generated through the inherited
     * getNo, scoped by tenant code, only when the caller supplied none, so a supplied code is kept
     * as is.
     */
    private void setShShsettlWithdrawDefault(ShShsettlWithdraw shShsettlWithdraw) {
        if (null == shShsettlWithdraw) {
            return;
        }
        if (null == shShsettlWithdraw.getDataState()) {
            shShsettlWithdraw.setDataState(0);
        }
        Date date = getSysDate();
        if (null == shShsettlWithdraw.getGmtCreate()) {
            shShsettlWithdraw.setGmtCreate(date);
        }
        shShsettlWithdraw.setGmtModified(date);
        if(StringUtils.isBlank(shShsettlWithdraw.getShsettlWithdrawCode())) {
            shShsettlWithdraw.setShsettlWithdrawCode(getNo(null, "ShShsettlWithdraw", "shShsettlWithdraw", shShsettlWithdraw.getTenantCode()));
        }
    }

    /**
     * Reads the mapper's maximum code; on any exception the error is logged and 0 is returned.
     */
    private int getShShsettlWithdrawMaxCode() {
        int code = 0;
	    try {
	        return this.shShsettlWithdrawMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("sh.ShShsettlWithdrawServiceImpl.getShShsettlWithdrawMaxCode", e);
        }
        return code;
    }

    /**
     * Update path touches only gmtModified; create time, state and code stay as copied from the
     * domain or the stored row.
     */
    private void setShShsettlWithdrawUpdataDefault(ShShsettlWithdraw shShsettlWithdraw) {
        if (null == shShsettlWithdraw) {
            return;
        }
            shShsettlWithdraw.setGmtModified(getSysDate());
    }

    /**
     * A null model is silently skipped; any mapper failure is rethrown as ApiException with the
     * cause attached.
     */
    private void saveShShsettlWithdrawModel(ShShsettlWithdraw shShsettlWithdraw) throws ApiException {
        if (null == shShsettlWithdraw) {
            return;
        }
        try {
            this.shShsettlWithdrawMapper.insert(shShsettlWithdraw);
        } catch (Exception e) {
            throw new ApiException("sh.ShShsettlWithdrawServiceImpl.saveShShsettlWithdrawModel.ex", e);
        }
    }

    /**
     * Null or empty lists return without touching the database, so the mapper never receives an
     * empty batch.
     */
    private void saveShShsettlWithdrawBatchModel(List<ShShsettlWithdraw> shShsettlWithdrawList) throws ApiException {
        if(null == shShsettlWithdrawList || shShsettlWithdrawList.isEmpty()){
            return ;
        }
        try {
            this.shShsettlWithdrawMapper.insertBatch(shShsettlWithdrawList);
        } catch (Exception e) {
            throw new ApiException("sh.ShShsettlWithdrawServiceImpl.saveShShsettlWithdrawBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a null id and for a failed query, so callers cannot tell a missing row
     * from a database error.
     */
    private ShShsettlWithdraw getShShsettlWithdrawModelById(Integer shsettlWithdrawId) {
        if (null == shsettlWithdrawId) {
            return null;
        }
        try {
            return this.shShsettlWithdrawMapper.selectByPrimaryKey(shsettlWithdrawId);
        } catch (Exception e) {
            this.logger.error("sh.ShShsettlWithdrawServiceImpl.getShShsettlWithdrawModelById", e);
            return null;
        }
    }

    /**
     * Expects tenantCode and shsettlWithdrawCode keys; a null or empty map returns null without
     * querying.
     */
    private ShShsettlWithdraw getShShsettlWithdrawModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return this.shShsettlWithdrawMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("sh.ShShsettlWithdrawServiceImpl.getShShsettlWithdrawModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row: 0 rows (nothing matched) or more than 1 both throw the
     * ".num" error after the mapper has already run.
     */
    private void delShShsettlWithdrawModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int count = 0;
        try {
            count = this.shShsettlWithdrawMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("sh.ShShsettlWithdrawServiceImpl.delShShsettlWithdrawModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException("sh.ShShsettlWithdrawServiceImpl.delShShsettlWithdrawModelByCode.num");
        }
    }

    /**
     * Deletes by primary key and, as with the code variant, treats any count other than 1 as an
     * error.
     */
    private void deleteShShsettlWithdrawModel(Integer shsettlWithdrawId) throws ApiException {
        if (null == shsettlWithdrawId) {
            return;
        }
        int count = 0;
        try {
            count = this.shShsettlWithdrawMapper.deleteByPrimaryKey(shsettlWithdrawId);
        } catch (Exception e) {
            throw new ApiException("sh.ShShsettlWithdrawServiceImpl.deleteShShsettlWithdrawModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException("sh.ShShsettlWithdrawServiceImpl.deleteShShsettlWithdrawModel.num");
        }
    }

    /**
     * Writes the whole model by primary key; any affected-row count other than 1 raises the ".num"
     * error.
     */
    private void updateShShsettlWithdrawModel(ShShsettlWithdraw shShsettlWithdraw) throws ApiException {
        if (null == shShsettlWithdraw) {
            return;
        }
        int count = 0;
        try {
            count = this.shShsettlWithdrawMapper.updateByPrimaryKey(shShsettlWithdraw);
        } catch (Exception e) {
            throw new ApiException("sh.ShShsettlWithdrawServiceImpl.updateShShsettlWithdrawModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException("sh.ShShsettlWithdrawServiceImpl.updateShShsettlWithdrawModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change guarded by oldDataState. Extra entries are
     * merged last, so a key in map such as "dataState" replaces the value set above. Unlike the
     * other writers, only a count of 0 or less fails, so several matching rows are accepted. A
     * null oldDataState is still passed to the mapper.
     */
    private void updateStateShShsettlWithdrawModel(Integer shsettlWithdrawId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == shsettlWithdrawId || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("shsettlWithdrawId", shsettlWithdrawId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if(null != map && !map.isEmpty()){
            paramap.putAll(map);
        }
        int count = 0;
        try {
            count = this.shShsettlWithdrawMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException("sh.ShShsettlWithdrawServiceImpl.updateStateShShsettlWithdrawModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException("sh.ShShsettlWithdrawServiceImpl.updateStateShShsettlWithdrawModel.null");
        }
    }

    /**
     * Same as the id variant but keyed by tenant and code. Only the code is checked for blank
     * here; the public caller also rejects a blank tenant code.
     */
    private void updateStateShShsettlWithdrawModelByCode(String tenantCode, String shsettlWithdrawCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(shsettlWithdrawCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("shsettlWithdrawCode", shsettlWithdrawCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if(null != map && !map.isEmpty()){
            paramap.putAll(map);
        }
        int count = 0;
        try {
            count = this.shShsettlWithdrawMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException("sh.ShShsettlWithdrawServiceImpl.updateStateShShsettlWithdrawModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException("sh.ShShsettlWithdrawServiceImpl.updateStateShShsettlWithdrawModelByCode.null");
        }
    }

    /**
     * Copies every property of the domain onto the target model, creating a new one when none is
     * given; with an existing row this overlays the request onto stored values. A copy failure is
     * logged and null is returned.
     */
    private ShShsettlWithdraw makeShShsettlWithdraw(ShShsettlWithdrawDomain shShsettlWithdrawDomain, ShShsettlWithdraw shShsettlWithdraw) {
        if (null == shShsettlWithdrawDomain) {
            return null;
        }
        if(null == shShsettlWithdraw){
            shShsettlWithdraw = new ShShsettlWithdraw();
        }
        try {
            BeanUtils.copyAllPropertys(shShsettlWithdraw, shShsettlWithdrawDomain);
            return shShsettlWithdraw;
        } catch (Exception e) {
            this.logger.error("sh.ShShsettlWithdrawServiceImpl.makeShShsettlWithdraw", e);
        }
        return null;
    }

    /**
     * Copies a model into its response domain; on copy failure the error is logged and null is
     * returned.
     */
    private ShShsettlWithdrawReDomain makeShShsettlWithdrawReDomain(ShShsettlWithdraw shShsettlWithdraw) {
        if (null == shShsettlWithdraw) {
            return null;
        }
        ShShsettlWithdrawReDomain shShsettlWithdrawReDomain = new ShShsettlWithdrawReDomain();
        try {
            BeanUtils.copyAllPropertys(shShsettlWithdrawReDomain, shShsettlWithdraw);
            return shShsettlWithdrawReDomain;
        } catch (Exception e) {
            this.logger.error("sh.ShShsettlWithdrawServiceImpl.makeShShsettlWithdrawReDomain", e);
        }
        return null;
    }


    /**
     * Returns null instead of an empty list when the query fails, so callers iterating the result
     * must handle null.
     */
    private List<ShShsettlWithdraw> queryShShsettlWithdrawModelPage(Map<String, Object> map) {
        try {
            return shShsettlWithdrawMapper.query(map);
        } catch (Exception e) {
            this.logger.error("sh.ShShsettlWithdrawServiceImpl.queryShShsettlWithdrawModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countShShsettlWithdraw(Map<String, Object> map) {
        int count = 0;
        try {
            count = shShsettlWithdrawMapper.count(map);
        } catch (Exception e) {
            this.logger.error("sh.ShShsettlWithdrawServiceImpl.countShShsettlWithdraw", e);
        }
        return count;
    }

    /**
     * Validation comes first so an invalid request throws before any copy or code generation. The
     * returned model has defaults and a code but is not yet inserted.
     */
    private ShShsettlWithdraw createShShsettlWithdraw(ShShsettlWithdrawDomain shShsettlWithdrawDomain) {
        String errMsg = this.checkShShsettlWithdraw(shShsettlWithdrawDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("sh.ShShsettlWithdrawServiceImpl.saveShShsettlWithdraw.checkShShsettlWithdraw", errMsg);
        }
        ShShsettlWithdraw shShsettlWithdraw = makeShShsettlWithdraw(shShsettlWithdrawDomain, null);
        this.setShShsettlWithdrawDefault(shShsettlWithdraw);
        return shShsettlWithdraw;
    }


    /**
     * Same validation rule as for withdrawals: empty string means valid, otherwise "参数为空" for null
     * or "TenantCode为空;" for a blank tenant code.
     */
    private String checkShShsettlOrder(ShShsettlOrderDomain shShsettlOrderDomain) {
        if (null == shShsettlOrderDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(shShsettlOrderDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Order defaults mirror the withdrawal ones: state 0 if missing, create time kept if set,
     * modify time always refreshed, and a tenant-scoped code from getNo only when none was
     * supplied.
     */
    private void setShShsettlOrderDefault(ShShsettlOrder shShsettlOrder) {
        if (null == shShsettlOrder) {
            return;
        }
        if (null == shShsettlOrder.getDataState()) {
            shShsettlOrder.setDataState(0);
        }
        Date date = getSysDate();
        if (null == shShsettlOrder.getGmtCreate()) {
            shShsettlOrder.setGmtCreate(date);
        }
        shShsettlOrder.setGmtModified(date);
        if(StringUtils.isBlank(shShsettlOrder.getShsettlOrderCode())) {
            shShsettlOrder.setShsettlOrderCode(getNo(null, "ShShsettlOrder", "shShsettlOrder", shShsettlOrder.getTenantCode()));
        }
    }

    /**
     * Reads the order mapper's maximum code, returning 0 after logging when the call fails.
     */
    private int getShShsettlOrderMaxCode() {
        int code = 0;
        try {
            return this.shShsettlOrderMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("sh.ShShsettlWithdrawServiceImpl.getShShsettlOrderMaxCode", e);
        }
        return code;
    }

    /**
     * Only the modify time is refreshed before an order update.
     */
    private void setShShsettlOrderUpdataDefault(ShShsettlOrder shShsettlOrder) {
        if (null == shShsettlOrder) {
            return;
        }
        shShsettlOrder.setGmtModified(getSysDate());
    }

    /**
     * Null orders are ignored; mapper failures become ApiException.
     */
    private void saveShShsettlOrderModel(ShShsettlOrder shShsettlOrder) throws ApiException {
        if (null == shShsettlOrder) {
            return;
        }
        try {
            this.shShsettlOrderMapper.insert(shShsettlOrder);
        } catch (Exception e) {
            throw new ApiException("sh.ShShsettlWithdrawServiceImpl.saveShShsettlOrderModel.ex", e);
        }
    }

    /**
     * Null or empty lists are a no-op; otherwise all orders go to the mapper in one batch call.
     */
    private void saveShShsettlOrderBatchModel(List<ShShsettlOrder> shShsettlOrderList) throws ApiException {
        if(null == shShsettlOrderList || shShsettlOrderList.isEmpty()){
            return ;
        }
        try {
            this.shShsettlOrderMapper.insertBatch(shShsettlOrderList);
        } catch (Exception e) {
            throw new ApiException("sh.ShShsettlWithdrawServiceImpl.saveShShsettlOrderBatchModel.ex", e);
        }
    }

    /**
     * Null id or a query failure both yield null.
     */
    private ShShsettlOrder getShShsettlOrderModelById(Integer shsettlOrderId) {
        if (null == shsettlOrderId) {
            return null;
        }
        try {
            return this.shShsettlOrderMapper.selectByPrimaryKey(shsettlOrderId);
        } catch (Exception e) {
            this.logger.error("sh.ShShsettlWithdrawServiceImpl.getShShsettlOrderModelById", e);
            return null;
        }
    }

    /**
     * Expects tenantCode and shsettlOrderCode keys; null or empty map yields null.
     */
    private ShShsettlOrder getShShsettlOrderModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return this.shShsettlOrderMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("sh.ShShsettlWithdrawServiceImpl.getShShsettlOrderModelByCode", e);
            return null;
        }
    }

    /**
     * Any deleted-row count other than exactly 1 throws the ".num" error.
     */
    private void delShShsettlOrderModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int count = 0;
        try {
            count = this.shShsettlOrderMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("sh.ShShsettlWithdrawServiceImpl.delShShsettlOrderModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException("sh.ShShsettlWithdrawServiceImpl.delShShsettlOrderModelByCode.num");
        }
    }

    /**
     * Deletes an order by id and requires exactly one affected row.
     */
    private void deleteShShsettlOrderModel(Integer shsettlOrderId) throws ApiException {
        if (null == shsettlOrderId) {
            return;
        }
        int count = 0;
        try {
            count = this.shShsettlOrderMapper.deleteByPrimaryKey(shsettlOrderId);
        } catch (Exception e) {
            throw new ApiException("sh.ShShsettlWithdrawServiceImpl.deleteShShsettlOrderModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException("sh.ShShsettlWithdrawServiceImpl.deleteShShsettlOrderModel.num");
        }
    }

    /**
     * Full-row update by primary key; anything but one affected row throws.
     */
    private void updateShShsettlOrderModel(ShShsettlOrder shShsettlOrder) throws ApiException {
        if (null == shShsettlOrder) {
            return;
        }
        int count = 0;
        try {
            count = this.shShsettlOrderMapper.updateByPrimaryKey(shShsettlOrder);
        } catch (Exception e) {
            throw new ApiException("sh.ShShsettlWithdrawServiceImpl.updateShShsettlOrderModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException("sh.ShShsettlWithdrawServiceImpl.updateShShsettlOrderModel.num");
        }
    }

    /**
     * Extra map entries are merged after the fixed keys and can replace them; zero matched rows
     * throws the ".null" error.
     */
    private void updateStateShShsettlOrderModel(Integer shsettlOrderId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == shsettlOrderId || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("shsettlOrderId", shsettlOrderId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if(null != map && !map.isEmpty()){
            paramap.putAll(map);
        }
        int count = 0;
        try {
            count = this.shShsettlOrderMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException("sh.ShShsettlWithdrawServiceImpl.updateStateShShsettlOrderModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException("sh.ShShsettlWithdrawServiceImpl.updateStateShShsettlOrderModel.null");
        }
    }

    /**
     * Keyed by tenant and order code; only a blank order code or null state skips the call here.
     */
    private void updateStateShShsettlOrderModelByCode(String tenantCode, String shsettlOrderCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(shsettlOrderCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("shsettlOrderCode", shsettlOrderCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if(null != map && !map.isEmpty()){
            paramap.putAll(map);
        }
        int count = 0;
        try {
            count = this.shShsettlOrderMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException("sh.ShShsettlWithdrawServiceImpl.updateStateShShsettlOrderModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException("sh.ShShsettlWithdrawServiceImpl.updateStateShShsettlOrderModelByCode.null");
        }
    }

    /**
     * Overlays all properties of the order domain onto the given or a new model; returns null
     * after logging if copying fails.
     */
    private ShShsettlOrder makeShShsettlOrder(ShShsettlOrderDomain shShsettlOrderDomain, ShShsettlOrder shShsettlOrder) {
        if (null == shShsettlOrderDomain) {
            return null;
        }
        if(null == shShsettlOrder){
            shShsettlOrder = new ShShsettlOrder();
        }
        try {
            BeanUtils.copyAllPropertys(shShsettlOrder, shShsettlOrderDomain);
            return shShsettlOrder;
        } catch (Exception e) {
            this.logger.error("sh.ShShsettlWithdrawServiceImpl.makeShShsettlOrder", e);
        }
        return null;
    }

    /**
     * Builds the response domain for an order, or null after logging on copy failure.
     */
    private ShShsettlOrderReDomain makeShShsettlOrderReDomain(ShShsettlOrder shShsettlOrder) {
        if (null == shShsettlOrder) {
            return null;
        }
        ShShsettlOrderReDomain shShsettlOrderReDomain = new ShShsettlOrderReDomain();
        try {
            BeanUtils.copyAllPropertys(shShsettlOrderReDomain, shShsettlOrder);
            return shShsettlOrderReDomain;
        } catch (Exception e) {
            this.logger.error("sh.ShShsettlWithdrawServiceImpl.makeShShsettlOrderReDomain", e);
        }
        return null;
    }


    /**
     * Filters are whatever keys the map carries; the state-change methods pass only tenantCode and
     * shsettlWithdrawCode to fetch every order of one withdrawal. Returns null on failure.
     */
    private List<ShShsettlOrder> queryShShsettlOrderModelPage(Map<String, Object> map) {
        try {
            return shShsettlOrderMapper.query(map);
        } catch (Exception e) {
            this.logger.error("sh.ShShsettlWithdrawServiceImpl.queryShShsettlOrderModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when counting fails.
     */
    private int countShShsettlOrder(Map<String, Object> map) {
        int count = 0;
        try {
            count = shShsettlOrderMapper.count(map);
        } catch (Exception e) {
            this.logger.error("sh.ShShsettlWithdrawServiceImpl.countShShsettlOrder", e);
        }
        return count;
    }

    /**
     * Validates, copies and fills defaults; the order is returned unsaved, so the caller decides
     * between single and batch insert.
     */
    private ShShsettlOrder createShShsettlOrder(ShShsettlOrderDomain shShsettlOrderDomain) {
        String errMsg = this.checkShShsettlOrder(shShsettlOrderDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("sh.ShShsettlWithdrawServiceImpl.saveShShsettlOrder.checkShShsettlOrder", errMsg);
        }
        ShShsettlOrder shShsettlOrder = makeShShsettlOrder(shShsettlOrderDomain, null);
        this.setShShsettlOrderDefault(shShsettlOrder);
        return shShsettlOrder;
    }

    /**
     * Returns the code of the stored withdrawal, either the one supplied or the one generated in
     * setShShsettlWithdrawDefault.
     */
    @Override
    public String saveShShsettlWithdraw(ShShsettlWithdrawDomain shShsettlWithdrawDomain) throws ApiException {
        ShShsettlWithdraw shShsettlWithdraw = this.createShShsettlWithdraw(shShsettlWithdrawDomain);
        this.saveShShsettlWithdrawModel(shShsettlWithdraw);
        return shShsettlWithdraw.getShsettlWithdrawCode();
    }

    /**
     * Each withdrawal is validated and inserted on its own, then each of its nested orders is
     * saved and its settlement list marked 1. Validation therefore runs per element, and a failing
     * element throws after earlier ones were already written. The returned code is the last
     * withdrawal's; for input W1, W2 the result is W2's code. A null or empty list returns null.
     */
    @Override
    public String saveShShsettlWithdrawBatch(List<ShShsettlWithdrawDomain> shShsettlWithdrawDomainList) throws ApiException {
        if (null != shShsettlWithdrawDomainList && !shShsettlWithdrawDomainList.isEmpty()) {
            String code ="";
            for (ShShsettlWithdrawDomain shShsettlWithdrawDomain : shShsettlWithdrawDomainList) {
                ShShsettlWithdraw shShsettlWithdraw = createShShsettlWithdraw(shShsettlWithdrawDomain);
                // The code is known before insert because defaults were applied in
                // createShShsettlWithdraw; it is what links the nested orders to this withdrawal.
                code = shShsettlWithdraw.getShsettlWithdrawCode() ;
                //保存提现
                saveShShsettlWithdrawModel(shShsettlWithdraw);
                //保存结算单
                if(ListUtil.isNotEmpty(shShsettlWithdrawDomain.getShShsettlOrderDomainList())){
                    for (ShShsettlOrderDomain shShsettlOrderDomain: shShsettlWithdrawDomain.getShShsettlOrderDomainList()){
                        // Must be set before saving, since createShShsettlOrder copies the domain
                        // as it stands; orders of each withdrawal get that withdrawal's code, not
                        // the batch's last one.
                        shShsettlOrderDomain.setShsettlWithdrawCode(code);
                        saveShShsettlOrder(shShsettlOrderDomain);
                        //更新结算详情状态
                        shShsettlOplistService.updateShsettlListStatusByCode(shShsettlOrderDomain.getTenantCode(),shShsettlOrderDomain.getShsettlListCode(),1);
                    }
                }
            }
            return code;
        }
        return null;
    }

    /**
     * Writes the new state first, then runs follow-ups keyed on it. For -1 or -2 the withdrawal is
     * reloaded by id to get its tenant and code, and every linked order's settlement list is reset
     * to 0, undoing the 1 set during batch save. For 1, a type "1" withdrawal triggers a transfer;
     * if it fails an ApiException is thrown after the state update already ran. Other states only
     * update the row.
     */
    @Override
    public void updateShShsettlWithdrawState(Integer shsettlWithdrawId, Integer dataState, Integer oldDataState, Map<String, Object> paramExt) throws ApiException {
        if (null == shsettlWithdrawId) {
            return;
        } else {
            updateStateShShsettlWithdrawModel(shsettlWithdrawId, dataState, oldDataState, paramExt);
            if(-1==dataState||-2==dataState){
                ShShsettlWithdraw shShsettlWithdrawModelById = getShShsettlWithdrawModelById(shsettlWithdrawId);
                Map<String,Object> rmap=new HashMap<>();
                rmap.put("tenantCode",shShsettlWithdrawModelById.getTenantCode());
                rmap.put("shsettlWithdrawCode",shShsettlWithdrawModelById.getShsettlWithdrawCode());
                // Only tenant and withdrawal code are used as filters, so all orders of this
                // withdrawal are returned.
                List<ShShsettlOrder> shShsettlOrders = queryShShsettlOrderModelPage(rmap);
                for (ShShsettlOrder shShsettlOrder:shShsettlOrders) {
                    shShsettlOplistService.updateShsettlListStatusByCode(shShsettlOrder.getTenantCode(),shShsettlOrder.getShsettlListCode(), 0);
                }
            }
            //转账
            if(1 == dataState){
                // Reloaded after the state write so the transfer uses the stored member codes,
                // amount and type.
                ShShsettlWithdraw shShsettlWithdrawModelById = this.getShShsettlWithdrawModelById(shsettlWithdrawId);
                if("1".equals(shShsettlWithdrawModelById.getShsettlWithdrawType())){
                    // Each member code is resolved to a customer number; a blank code or missing
                    // record gives null, which makes transferApply return false and this method
                    // throw.
                    String customerNum = getUserInfo(shShsettlWithdrawModelById.getMemberCode(),shShsettlWithdrawModelById.getTenantCode());
                    String transerCustomerNum = getUserInfo(shShsettlWithdrawModelById.getMemberBcode(),shShsettlWithdrawModelById.getTenantCode());
                    Boolean transferSuccess = transferApply(customerNum,transerCustomerNum,shShsettlWithdrawModelById.getShsettlWithdrawCode(),shShsettlWithdrawModelById.getShsettlWithdrawAmt(),shShsettlWithdrawModelById.getTenantCode());
                    if(!transferSuccess) {
                        throw new ApiException(SYS_CODE +".updateShShsettlWithdrawState.ex","转账失败。");
                    }
                }
            }
        }


    }

    /**
     * Returns false without calling out when the customer number, counterpart number or request
     * number is blank; amount and tenant code are not checked. Otherwise the parameters are
     * serialized to JSON under "map", sent with a fixed channel code to the internal transfer API,
     * and only the exact reply "success" counts as success. Any other reply, null included, is
     * logged and returns false.
     */
    private Boolean transferApply(String customerNum, String transerCustomerNum, String requestNum, BigDecimal transferAmount, String tenantCode){
        if (StringUtils.isBlank(customerNum) || StringUtils.isBlank(transerCustomerNum) || StringUtils.isBlank(requestNum)){
            logger.error(SYS_CODE + ".transferApply is null" + customerNum + "|"+transerCustomerNum + "|"+requestNum + "|"+transferAmount + "|"+tenantCode + "|");
            return false;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode",tenantCode);
        param.put("customerNum",customerNum);
        param.put("transferAmount",transferAmount);
        param.put("transerCustomerNum",transerCustomerNum);
        param.put("requestNum",requestNum);//结算单提现编号
        Map<String, Object> invokeQueryMap = new HashMap<String, Object>();
        invokeQueryMap.put("map", JsonUtil.buildNonNullBinder().toJson(param));
        invokeQueryMap.put("channelCode", "jdduolabao");
        String json = this.internalInvoke("cmc.channelWithdrawal.transferApply", invokeQueryMap);
        if(!"success".equals(json)){
            logger.error(SYS_CODE + ".cmc.channelWithdrawal.transferApply is error" + customerNum + "|"+transerCustomerNum + "|"+requestNum + "|"+transferAmount + "|"+tenantCode + "|",json);
            return false;
        }
        return true;
    }
    /**
     * Resolves a user code to the value stored in that user's qualification record for a fixed key
     * and value name, taking getUserinfoQuaVaule1 of the first record returned. A blank user code
     * returns null without a lookup; an empty result is logged and also returns null.
     */
    private String getUserInfo(String userInfoCode,String tenantCode){
        if(StringUtils.isBlank(userInfoCode)){
            return null;
        }
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("userinfoCode", userInfoCode);
        sendMap.put("tenantCode", tenantCode);
        sendMap.put("userinfoQuaKey", "jdduolabao");
        sendMap.put("userinfoQuaVaule", "customerNum");
        Map<String, Object> invokeQueryMap = new HashMap<String, Object>();
        invokeQueryMap.put("map", JsonUtil.buildNonNullBinder().toJson(sendMap));
        // The query result is used directly; its list is what decides between a found value and
        // null.
        QueryResult<UmUserinfoQuaDomain> userInfoRes = this.getQueryResutl("um.userinfoQua.queryUserinfoQuaPage", invokeQueryMap, UmUserinfoQuaDomain.class);
        if(ListUtil.isEmpty(userInfoRes.getList())){
            logger.error(SYS_CODE+".queryUserInfo.error", sendMap.toString());
            return null;
        }
        return userInfoRes.getList().get(0).getUserinfoQuaVaule1();
    }
    /**
     * Code-keyed twin of updateShShsettlWithdrawState. Both tenant and code must be non-blank or
     * nothing happens. For -1 or -2 the given tenant and code query the linked orders directly,
     * with no reload; for 1 the withdrawal is reloaded by code to decide on and perform the
     * transfer, which throws on failure after the state write.
     */
    @Override
    public void updateShShsettlWithdrawStateByCode(String tenantCode, String shsettlWithdrawCode, Integer dataState, Integer oldDataState, Map<String, Object> paramExt) throws ApiException {
        if (StringUtils.isBlank(shsettlWithdrawCode) || StringUtils.isBlank(tenantCode)) {
            return;
        } else {

            updateStateShShsettlWithdrawModelByCode(tenantCode, shsettlWithdrawCode, dataState, oldDataState, paramExt);
            if(-1==dataState||-2==dataState){
                Map<String,Object> rmap=new HashMap<>();
                rmap.put("tenantCode",tenantCode);
                rmap.put("shsettlWithdrawCode",shsettlWithdrawCode);
                List<ShShsettlOrder> shShsettlOrders = queryShShsettlOrderModelPage(rmap);
                for (ShShsettlOrder shShsettlOrder:shShsettlOrders) {
                    shShsettlOplistService.updateShsettlListStatusByCode(shShsettlOrder.getTenantCode(),shShsettlOrder.getShsettlListCode(), 0);
                }
            }
            //转账
            if(1 == dataState){
               // Reloaded by tenant and code so type, members and amount come from the stored row.
               ShShsettlWithdraw shShsettlWithdrawModelById = this.getShShsettlWithdrawByCode(tenantCode,shsettlWithdrawCode);
                if("1".equals(shShsettlWithdrawModelById.getShsettlWithdrawType())){
                    String customerNum = getUserInfo(shShsettlWithdrawModelById.getMemberCode(),shShsettlWithdrawModelById.getTenantCode());
                    String transerCustomerNum = getUserInfo(shShsettlWithdrawModelById.getMemberBcode(),shShsettlWithdrawModelById.getTenantCode());
                    Boolean transferSuccess =transferApply(customerNum,transerCustomerNum,shShsettlWithdrawModelById.getShsettlWithdrawCode(),shShsettlWithdrawModelById.getShsettlWithdrawAmt(),shShsettlWithdrawModelById.getTenantCode());
                    if(!transferSuccess) {
                        throw new ApiException(SYS_CODE +".updateShShsettlWithdrawState.ex","转账失败。");
                    }

                }
            }
        }
    }

    /**
     * Validates, then requires an existing row for the domain's id, otherwise "数据为空". The domain
     * is overlaid onto the stored row so its primary key comes from the database record, the
     * modify time is refreshed, and the update must hit exactly one row.
     */
    @Override
    public void updateShShsettlWithdraw(ShShsettlWithdrawDomain shShsettlWithdrawDomain) throws ApiException {
        String errMsg = this.checkShShsettlWithdraw(shShsettlWithdrawDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("sh.ShShsettlWithdrawServiceImpl.updateShShsettlWithdraw.checkShShsettlWithdraw", errMsg);
        }
        ShShsettlWithdraw oldShShsettlWithdraw = this.getShShsettlWithdrawModelById(shShsettlWithdrawDomain.getShsettlWithdrawId());
        if (null == oldShShsettlWithdraw) {
			throw new ApiException("sh.ShShsettlWithdrawServiceImpl.updateShShsettlWithdraw.null", "数据为空");
        }
        ShShsettlWithdraw shShsettlWithdraw = this.makeShShsettlWithdraw(shShsettlWithdrawDomain, oldShShsettlWithdraw);
        this.setShShsettlWithdrawUpdataDefault(shShsettlWithdraw);
        this.updateShShsettlWithdrawModel(shShsettlWithdraw);
    }

    /**
     * Null id returns null; a failed lookup also returns null.
     */
    @Override
    public ShShsettlWithdraw getShShsettlWithdraw(Integer shsettlWithdrawId) {
        if (null == shsettlWithdrawId) {
            return null;
        }
        return this.getShShsettlWithdrawModelById(shsettlWithdrawId);
    }

    /**
     * A null id is ignored; otherwise exactly one row must be deleted or ApiException is thrown.
     */
    @Override
    public void deleteShShsettlWithdraw(Integer shsettlWithdrawId) throws ApiException {
        if (null == shsettlWithdrawId) {
            return;
        }
        this.deleteShShsettlWithdrawModel(shsettlWithdrawId);
    }

    /**
     * Runs the list query and the count with the same map; the count fills the record count of the
     * page tools. A failed query yields a null list alongside a count that may still be non-zero,
     * and a failed count yields 0.
     */
    @Override
    public QueryResult<ShShsettlWithdraw> queryShShsettlWithdrawPage(Map<String, Object> map) {
        List<ShShsettlWithdraw>  list = queryShShsettlWithdrawModelPage(map);
        QueryResult<ShShsettlWithdraw> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countShShsettlWithdraw(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

    /**
     * Blank tenant or code returns null without querying; otherwise the lookup is scoped to the
     * tenant.
     */
    @Override
    public ShShsettlWithdraw getShShsettlWithdrawByCode(String tenantCode, String shsettlWithdrawCode) throws ApiException {
        if (StringUtils.isBlank(shsettlWithdrawCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map =new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("shsettlWithdrawCode",shsettlWithdrawCode);
        return getShShsettlWithdrawModelByCode(map);
    }

    /**
     * Blank tenant or code is a silent no-op; otherwise exactly one row must be deleted.
     */
    @Override
    public void deleteShShsettlWithdrawByCode(String tenantCode, String shsettlWithdrawCode) throws ApiException {
        if (StringUtils.isBlank(shsettlWithdrawCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String,Object> map =new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("shsettlWithdrawCode",shsettlWithdrawCode);
        delShShsettlWithdrawModelByCode(map);
    }

    /**
     * Also used per nested order by saveShShsettlWithdrawBatch, after the withdrawal code has been
     * stamped on the domain.
     */
    @Override
    public String saveShShsettlOrder(ShShsettlOrderDomain shShsettlOrderDomain) throws ApiException {
        ShShsettlOrder shShsettlOrder = this.createShShsettlOrder(shShsettlOrderDomain);
        this.saveShShsettlOrderModel(shShsettlOrder);
        return shShsettlOrder.getShsettlOrderCode();
    }

    /**
     * Unlike the withdrawal batch, every order is validated and prepared before a single
     * insertBatch, so an invalid element throws before anything is written. Returns the last
     * order's code, or null for a null or empty list.
     */
    @Override
    public String saveShShsettlOrderBatch(List<ShShsettlOrderDomain> shShsettlOrderDomainList) throws ApiException {
        if(null != shShsettlOrderDomainList && !shShsettlOrderDomainList.isEmpty()){
            List<ShShsettlOrder> shShsettlOrderList = new ArrayList<>();
            String code ="";
            for (ShShsettlOrderDomain shShsettlOrderDomain :shShsettlOrderDomainList ){
                ShShsettlOrder shShsettlOrder = this.createShShsettlOrder(shShsettlOrderDomain);
               code=  shShsettlOrder.getShsettlOrderCode();
                shShsettlOrderList.add(shShsettlOrder);
            }
            this.saveShShsettlOrderBatchModel(shShsettlOrderList);
            return code;
        }
        return null;
    }

    /**
     * A null id is ignored; otherwise a guarded state change that fails only when no row matches.
     * No settlement list or transfer follow-up runs for orders.
     */
    @Override
    public void updateShShsettlOrderState(Integer shsettlOrderId, Integer dataState, Integer oldDataState, Map<String, Object> paramExt) throws ApiException {
        if (null == shsettlOrderId) {
            return;
        } else {
            updateStateShShsettlOrderModel(shsettlOrderId, dataState, oldDataState, paramExt);
        }
    }

    /**
     * Skips blank tenant or order code; otherwise updates state by code with the oldDataState
     * guard.
     */
    @Override
    public void updateShShsettlOrderStateByCode(String tenantCode, String shsettlOrderCode, Integer dataState, Integer oldDataState, Map<String, Object> paramExt) throws ApiException {
        if (StringUtils.isBlank(shsettlOrderCode) || StringUtils.isBlank(tenantCode)) {
            return;
        } else {
            updateStateShShsettlOrderModelByCode(tenantCode, shsettlOrderCode, dataState, oldDataState, paramExt);
        }
    }

    /**
     * Validates, requires the stored order for the domain's id ("数据为空" if absent), overlays the
     * domain onto it, refreshes modify time and requires one updated row.
     */
    @Override
    public void updateShShsettlOrder(ShShsettlOrderDomain shShsettlOrderDomain) throws ApiException {
        String errMsg = this.checkShShsettlOrder(shShsettlOrderDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("sh.ShShsettlWithdrawServiceImpl.updateShShsettlOrder.checkShShsettlOrder", errMsg);
        }
        ShShsettlOrder oldShShsettlOrder = this.getShShsettlOrderModelById(shShsettlOrderDomain.getShsettlOrderId());
        if (null == oldShShsettlOrder) {
			throw new ApiException("sh.ShShsettlWithdrawServiceImpl.updateShShsettlOrder.null", "数据为空");
        }
        ShShsettlOrder shShsettlOrder = this.makeShShsettlOrder(shShsettlOrderDomain, oldShShsettlOrder);
        this.setShShsettlOrderUpdataDefault(shShsettlOrder);
        this.updateShShsettlOrderModel(shShsettlOrder);
    }

    /**
     * Null id or failed lookup returns null.
     */
    @Override
    public ShShsettlOrder getShShsettlOrder(Integer shsettlOrderId) {
        if (null == shsettlOrderId) {
            return null;
        }
        return this.getShShsettlOrderModelById(shsettlOrderId);
    }

    /**
     * Null id is ignored; otherwise exactly one row must be deleted.
     */
    @Override
    public void deleteShShsettlOrder(Integer shsettlOrderId) throws ApiException {
        if (null == shsettlOrderId) {
            return;
        }
        this.deleteShShsettlOrderModel(shsettlOrderId);
    }

    /**
     * Same list-plus-count pairing as the withdrawal page; the map's keys select which orders are
     * listed and counted.
     */
    @Override
    public QueryResult<ShShsettlOrder> queryShShsettlOrderPage(Map<String, Object> map) {
        List<ShShsettlOrder>  list = queryShShsettlOrderModelPage(map);
        QueryResult<ShShsettlOrder> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countShShsettlOrder(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

    /**
     * Blank tenant or order code returns null without querying.
     */
    @Override
    public ShShsettlOrder getShShsettlOrderByCode(String tenantCode, String shsettlOrderCode) throws ApiException {
        if (StringUtils.isBlank(shsettlOrderCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map =new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("shsettlOrderCode",shsettlOrderCode);
        return getShShsettlOrderModelByCode(map);
    }

    /**
     * Blank tenant or order code is ignored; a match count other than 1 throws.
     */
    @Override
    public void deleteShShsettlOrderByCode(String tenantCode, String shsettlOrderCode) throws ApiException {
        if (StringUtils.isBlank(shsettlOrderCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String,Object> map =new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("shsettlOrderCode",shsettlOrderCode);
        delShShsettlOrderModelByCode(map);
    }
}
