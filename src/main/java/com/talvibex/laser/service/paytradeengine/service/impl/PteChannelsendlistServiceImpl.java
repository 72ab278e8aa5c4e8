/*
 * Keeps two parallel sets of rows, live channel send rows and backup (bak) rows, each with save,
 * batch save, update, state update, get, delete and paged query built from the same private
 * helpers. Creating a row runs validation, then a property copy from the domain, then defaults,
 * and only then the insert. loadDb reads live rows a page at a time, oldest first, and hands them
 * to a shared static send engine, whose start row and page size drive the paging.
 * saveApiSendChannelsendlist sends one row through the internal router and, on a success reply,
 * writes a bak copy and then deletes the live row. The shared engine needs the Spring context up,
 * because it binds to the bean named pteChannelsendlistService.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.dao.PteChannelsendlistMapper;
import com.talvibex.laser.service.paytradeengine.dao.PteChannelsendlistbakMapper;
import com.talvibex.laser.service.paytradeengine.domain.PteChannelsendlistDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteChannelsendlistReDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteChannelsendlistbakDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteChannelsendlistbakReDomain;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsendlist;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsendlistbak;
import com.talvibex.laser.service.paytradeengine.model.PtePtrade;
import com.talvibex.laser.service.paytradeengine.send.EsSendEnginePollThread;
import com.talvibex.laser.service.paytradeengine.send.EsSendEnginePutThread;
import com.talvibex.laser.service.paytradeengine.send.EsSendEngineService;
import com.talvibex.laser.service.paytradeengine.service.PteChannelsendlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Read helpers log their failures and return null or 0. Write helpers wrap failures in
 * ApiException, using SYS_CODE plus the method name and a suffix: ".ex" wraps a mapper exception,
 * and ".num" or ".null" marks a wrong changed-row count.
 */
public class PteChannelsendlistServiceImpl extends BaseServiceImpl implements PteChannelsendlistService {
    /**
     * Prefix of every log key and ApiException code raised here, for example SYS_CODE +
     * ".loadDb.an.e" for a failed load pass.
     */
    private static final String SYS_CODE = "pte.PteChannelsendlistServiceImpl";

    /**
     * Mapper for the live table. It also serves the database clock used for the timestamps of both
     * tables, so bak defaults depend on it too.
     */
    private PteChannelsendlistMapper pteChannelsendlistMapper;
    /**
     * Mapper for the bak table. Only the bak helpers use it.
     */
    private PteChannelsendlistbakMapper pteChannelsendlistbakMapper;
    /**
     * Static, so all instances of this class share one engine, created in getEsSendEngineService.
     */
    private static EsSendEngineService esSendEngineService;

    /**
     * Setter injection. Both mappers must be set before any other call, since no method checks
     * them for null.
     */
    public void setPteChannelsendlistMapper(PteChannelsendlistMapper pteChannelsendlistMapper) {
        this.pteChannelsendlistMapper = pteChannelsendlistMapper;
    }

    public void setPteChannelsendlistbakMapper(PteChannelsendlistbakMapper pteChannelsendlistbakMapper) {
        this.pteChannelsendlistbakMapper = pteChannelsendlistbakMapper;
    }

    /**
     * Uses the database clock so timestamps agree across servers. On failure this returns null,
     * and gmtCreate and gmtModified are then set to null.
     */
    private Date getSysDate() {
        try {
            Date date = this.pteChannelsendlistMapper.selectSysDate();
            return date;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    // 检验Channelsendlist
    private String checkChannelsendlist(PteChannelsendlistDomain pteChannelsendlistDomain) {
        // Returns a non-empty message for a null domain or a blank tenant code, and an empty
        // string when the domain is valid. Callers throw when the result is not blank.
        if (null == pteChannelsendlistDomain) {

            return "参数为空";

        }
        String msg = "";

        // TenantCode is the only field required here. Every other field may be null and still
        // pass.
        if (StringUtils.isBlank(pteChannelsendlistDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    // 对象Channelsendlist默认值。
    private void setChannelsendlistDefault(PteChannelsendlist pteChannelsendlist) {
        if (null == pteChannelsendlist) {
            return;
        }
        // A new row with no state starts at dataState 0. A state set by the caller, including a
        // non-zero one, is kept.
        if (null == pteChannelsendlist.getDataState()) {

            pteChannelsendlist.setDataState(0);

        }
        // One clock read serves both timestamps, so a new row's gmtCreate equals its gmtModified
        // unless the caller set gmtCreate.
        Date sysDate = this.getSysDate();
        if (null == pteChannelsendlist.getGmtCreate()) {

            pteChannelsendlist.setGmtCreate(sysDate);

        }

        // gmtModified is always overwritten, even when the caller supplied a value.
        pteChannelsendlist.setGmtModified(sysDate);

        // A blank code is replaced with one from getNo, which is given the entity names and the
        // row's tenant code.
        if (StringUtils.isBlank(pteChannelsendlist.getChannelsendlistCode())) {

            // A caller-supplied code is kept, so a duplicate code given by the caller is not
            // detected here.
            pteChannelsendlist.setChannelsendlistCode(getNo(null, "PteChannelsendlist", "pteChannelsendlist", pteChannelsendlist.getTenantCode()));

        }
    }

    /**
     * Returns 0 when the query fails.
     */
    private int getChannelsendlistMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.pteChannelsendlistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendlistMaxCode", e);
        }
        return maxCode;
    }

    // 对象Channelsendlist修改时的默认值。
    private void setChannelsendlistUpdataDefault(PteChannelsendlist pteChannelsendlist) {
        if (null == pteChannelsendlist) {
            return;
        }

        // Only gmtModified is set here. Every other field keeps whatever the domain copy left on
        // the row.
        pteChannelsendlist.setGmtModified(this.getSysDate());

    }

    // 保存 Channelsendlist
    private void saveChannelsendlistModel(PteChannelsendlist pteChannelsendlist) throws ApiException {
        if (null == pteChannelsendlist) {
            return;
        }
        try {
            // Insert failures are wrapped rather than logged, so the save fails with the ".ex"
            // code and nothing is returned.
            this.pteChannelsendlistMapper.insert(pteChannelsendlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendlistModel.ex", e);
        }
    }

    // 保存 Channelsendlist 集合
    private void saveChannelsendlistBatchModel(List<PteChannelsendlist> pteChannelsendlistList) throws ApiException {
        // A null or empty list does nothing, so insertBatch is never called with an empty list.
        if (null == pteChannelsendlistList || pteChannelsendlistList.isEmpty()) {
            return;
        }
        try {
            this.pteChannelsendlistMapper.insertBatch(pteChannelsendlistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendlistBatchModel.ex", e);
        }
    }

    // 查询 Channelsendlist
    private PteChannelsendlist getChannelsendlistModelById(Integer channelsendlistId) {
        // A null id returns null without a query, the same result as a missing row or a failed
        // query, so callers cannot tell these cases apart.
        if (null == channelsendlistId) {
            return null;
        }
        PteChannelsendlist pteChannelsendlist = null;
        try {
            pteChannelsendlist = pteChannelsendlistMapper.selectByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendlistModelById", e);
            return null;
        }
        return pteChannelsendlist;
    }

    // 查询 Channelsendlist
    private PteChannelsendlist getChannelsendlistModelByCode(Map<String, Object> map) {
        // The by-code callers always put both tenantCode and channelsendlistCode, so the map is
        // never empty from inside this class, even when both values are null.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            PteChannelsendlist model = pteChannelsendlistMapper.getByCode(map);
            return model;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendlistModelByCode", e);
            return null;
        }
    }

    // 删除 Channelsendlist
    private void delChannelsendlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = pteChannelsendlistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendlistModelByCode.ex", e);
        }
        // Deleting by code must remove exactly one row. Zero matches and a duplicated code both
        // throw ".num".
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delChannelsendlistModelByCode.num");
        }
    }

    // 删除 Channelsendlist
    private void deleteChannelsendlistModel(Integer channelsendlistId) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        int count = 0;
        try {
            count = pteChannelsendlistMapper.deleteByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendlistModel.ex", e);
        }
        // Zero changed rows, for example for an id already deleted, throws ".num", as would more
        // than one.
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendlistModel.num");
        }
    }

    // 修改 Channelsendlist
    private void updateChannelsendlistModel(PteChannelsendlist pteChannelsendlist) throws ApiException {
        if (null == pteChannelsendlist) {
            return;
        }
        int count = 0;
        try {
            count = pteChannelsendlistMapper.updateByPrimaryKey(pteChannelsendlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlistModel.ex", e);
        }
        // Exactly one row must change. A row deleted since it was read throws ".num".
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlistModel.num");
        }
    }

    // 修改 Channelsendlist
    private void updateStateChannelsendlistModel(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // A null id or a null target state skips the update without error. A zero-row match, by
        // contrast, throws below.
        if (null == channelsendlistId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelsendlistId", channelsendlistId);
        paramMap.put("dataState", dataState);
        // oldDataState is put even when null, so the key is always present for the mapper.
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            // expmap entries are added last, so an expmap key such as dataState or
            // channelsendlistId overrides the value set above.
            paramMap.putAll(expmap);
        }
        int count = 0;
        try {
            count = pteChannelsendlistMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModel.ex", e);
        }
        // Any positive count passes here, unlike the exact-one rule of the other writes. A count
        // of 0 throws ".null", for example when no row matches the given keys.
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModel.null");
        }
    }

    // 修改 Channelsendlist
    private void updateStateChannelsendlistModelByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // Only the code and the target state are required. A blank or null tenantCode is still
        // sent to the mapper as it is.
        if (StringUtils.isBlank(channelsendlistCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendlistCode", channelsendlistCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            // As in the by-id version, expmap keys added here override the four values above.
            paramMap.putAll(expmap);
        }
        int count = 0;
        try {
            count = pteChannelsendlistMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new one when the model is null. Returns
     * null on a null domain or a failed copy.
     */
    private PteChannelsendlist makeChannelsendlist(PteChannelsendlistDomain pteChannelsendlistDomain, PteChannelsendlist pteChannelsendlist) {
        if (null == pteChannelsendlistDomain) {
            return null;
        }
        if (null == pteChannelsendlist) {
            pteChannelsendlist = new PteChannelsendlist();
        }
        try {
            BeanUtils.copyAllPropertys(pteChannelsendlist, pteChannelsendlistDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeChannelsendlist", e);
            return null;
        }
        return pteChannelsendlist;
    }

    /**
     * Builds a fresh result domain from a stored row. A null row or a failed copy gives null.
     */
    private PteChannelsendlistReDomain makePteChannelsendlistReDomain(PteChannelsendlist pteChannelsendlist) {
        if (null == pteChannelsendlist) {
            return null;
        }
        PteChannelsendlistReDomain pteChannelsendlistReDomain = new PteChannelsendlistReDomain();
        try {
            BeanUtils.copyAllPropertys(pteChannelsendlistReDomain, pteChannelsendlist);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePteChannelsendlistReDomain", e);
            return null;
        }
        return pteChannelsendlistReDomain;
    }

    // 查询 Channelsendlist
    private List<PteChannelsendlist> queryChannelsendlistModelPage(Map<String, Object> parammap) {
        // parammap is passed as it is, even when null. A failed query returns null, so a page's
        // list can be null while its count is still set.
        try {
            List<PteChannelsendlist> pteChannelsendlistList = this.pteChannelsendlistMapper.query(parammap);
            return pteChannelsendlistList;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelsendlistModel", e);
            return null;
        }
    }

    // 查询 Channelsendlist 总数
    private int countChannelsendlist(Map<String, Object> parammap) {
        // A failed count gives 0, so a page can report no records even though its list holds rows.
        int counts = 0;
        try {
            counts = this.pteChannelsendlistMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelsendlist", e);
        }
        return counts;
    }

    /**
     * Throws on validation failure before any copy or default is applied.
     */
    private PteChannelsendlist createPteChannelsendlist(PteChannelsendlistDomain pteChannelsendlistDomain) {
        String checkMsg = this.checkChannelsendlist(pteChannelsendlistDomain);
        if (StringUtils.isNotBlank(checkMsg)) {

            throw new ApiException(SYS_CODE + ".saveChannelsendlist.checkChannelsendlist", checkMsg);

        }
        // A failed copy returns null here. setChannelsendlistDefault then returns at once, and the
        // null goes back to the caller.
        PteChannelsendlist pteChannelsendlist = this.makeChannelsendlist(pteChannelsendlistDomain, null);
        this.setChannelsendlistDefault(pteChannelsendlist);

        return pteChannelsendlist;
    }

    // 检验Channelsendlistbak
    private String checkChannelsendlistbak(PteChannelsendlistbakDomain pteChannelsendlistbakDomain) {
        // Same rule as the live check: only a null domain or a blank tenant code fails.
        if (null == pteChannelsendlistbakDomain) {

            return "参数为空";

        }
        String msg = "";

        if (StringUtils.isBlank(pteChannelsendlistbakDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    // 对象Channelsendlistbak默认值。
    private void setChannelsendlistbakDefault(PteChannelsendlistbak pteChannelsendlistbak) {
        if (null == pteChannelsendlistbak) {
            return;
        }
        // Bak defaults mirror the live ones: state 0 when unset, one clock read for both
        // timestamps, and gmtModified always overwritten.
        if (null == pteChannelsendlistbak.getDataState()) {

            pteChannelsendlistbak.setDataState(0);

        }
        Date sysDate = this.getSysDate();
        if (null == pteChannelsendlistbak.getGmtCreate()) {

            pteChannelsendlistbak.setGmtCreate(sysDate);

        }

        pteChannelsendlistbak.setGmtModified(sysDate);

        // A code from getNo is used only when the code is blank. When saveApiSendChannelsendlist
        // copies the live code over, that code is kept on the bak row.
        if (StringUtils.isBlank(pteChannelsendlistbak.getChannelsendlistCode())) {

            pteChannelsendlistbak.setChannelsendlistCode(getNo(null, "PteChannelsendlistbak", "pteChannelsendlistbak", pteChannelsendlistbak.getTenantCode()));

        }
    }

    /**
     * Returns 0 when the query fails, like getChannelsendlistMaxCode.
     */
    private int getChannelsendlistbakMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.pteChannelsendlistbakMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendlistbakMaxCode", e);
        }
        return maxCode;
    }

    // 对象Channelsendlistbak修改时的默认值。
    private void setChannelsendlistbakUpdataDefault(PteChannelsendlistbak pteChannelsendlistbak) {
        if (null == pteChannelsendlistbak) {
            return;
        }

        // Only gmtModified is refreshed on a bak update.
        pteChannelsendlistbak.setGmtModified(this.getSysDate());

    }

    // 保存 Channelsendlistbak
    private void saveChannelsendlistbakModel(PteChannelsendlistbak pteChannelsendlistbak) throws ApiException {
        if (null == pteChannelsendlistbak) {
            return;
        }
        try {
            // A failed insert is wrapped as ".ex". saveApiSendChannelsendlist lets this exception
            // propagate.
            this.pteChannelsendlistbakMapper.insert(pteChannelsendlistbak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendlistbakModel.ex", e);
        }
    }

    // 保存 Channelsendlistbak 集合
    private void saveChannelsendlistbakBatchModel(List<PteChannelsendlistbak> pteChannelsendlistbakList) throws ApiException {
        // A null or empty list does nothing.
        if (null == pteChannelsendlistbakList || pteChannelsendlistbakList.isEmpty()) {
            return;
        }
        try {
            this.pteChannelsendlistbakMapper.insertBatch(pteChannelsendlistbakList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendlistbakBatchModel.ex", e);
        }
    }

    // 查询 Channelsendlistbak
    private PteChannelsendlistbak getChannelsendlistbakModelById(Integer channelsendlistbakId) {
        // A null id, a missing row and a failed query all give null.
        if (null == channelsendlistbakId) {
            return null;
        }
        PteChannelsendlistbak pteChannelsendlistbak = null;
        try {
            pteChannelsendlistbak = pteChannelsendlistbakMapper.selectByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendlistbakModelById", e);
            return null;
        }
        return pteChannelsendlistbak;
    }

    // 查询 Channelsendlistbak
    private PteChannelsendlistbak getChannelsendlistbakModelByCode(Map<String, Object> map) {
        // The by-code callers always fill both keys, so this guard only stops an empty map passed
        // by a direct call.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            PteChannelsendlistbak model = pteChannelsendlistbakMapper.getByCode(map);
            return model;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendlistbakModelByCode", e);
            return null;
        }
    }

    // 删除 Channelsendlistbak
    private void delChannelsendlistbakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = pteChannelsendlistbakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendlistbakModelByCode.ex", e);
        }
        // Exactly one bak row must match tenant and code. None, or a duplicate code, throws
        // ".num".
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delChannelsendlistbakModelByCode.num");
        }
    }

    // 删除 Channelsendlistbak
    private void deleteChannelsendlistbakModel(Integer channelsendlistbakId) throws ApiException {
        if (null == channelsendlistbakId) {
            return;
        }
        int count = 0;
        try {
            count = pteChannelsendlistbakMapper.deleteByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendlistbakModel.ex", e);
        }
        // Zero or several removed rows throw ".num".
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendlistbakModel.num");
        }
    }

    // 修改 Channelsendlistbak
    private void updateChannelsendlistbakModel(PteChannelsendlistbak pteChannelsendlistbak) throws ApiException {
        if (null == pteChannelsendlistbak) {
            return;
        }
        int count = 0;
        try {
            count = pteChannelsendlistbakMapper.updateByPrimaryKey(pteChannelsendlistbak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlistbakModel.ex", e);
        }
        // Exactly one bak row must change, or ".num" is thrown.
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlistbakModel.num");
        }
    }

    // 修改 Channelsendlistbak
    private void updateStateChannelsendlistbakModel(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // A null id or a null target state is ignored silently.
        if (null == channelsendlistbakId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelsendlistbakId", channelsendlistbakId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            // expmap keys override the id and state values put above.
            paramMap.putAll(expmap);
        }
        int count = 0;
        try {
            count = pteChannelsendlistbakMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModel.ex", e);
        }
        // Any positive count passes. 0 throws ".null".
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModel.null");
        }
    }

    // 修改 Channelsendlistbak
    private void updateStateChannelsendlistbakModelByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // Only the code and the target state are required. tenantCode is passed through even when
        // blank.
        if (StringUtils.isBlank(channelsendlistCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendlistCode", channelsendlistCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            // expmap keys override the four values above.
            paramMap.putAll(expmap);
        }
        int count = 0;
        try {
            count = pteChannelsendlistbakMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModelByCode.null");
        }
    }

    /**
     * Copies a bak domain onto the given bak row, or onto a new one when the row is null. A null
     * domain or a failed copy gives null.
     */
    private PteChannelsendlistbak makeChannelsendlistbak(PteChannelsendlistbakDomain pteChannelsendlistbakDomain, PteChannelsendlistbak pteChannelsendlistbak) {
        if (null == pteChannelsendlistbakDomain) {
            return null;
        }
        if (null == pteChannelsendlistbak) {
            pteChannelsendlistbak = new PteChannelsendlistbak();
        }
        try {
            BeanUtils.copyAllPropertys(pteChannelsendlistbak, pteChannelsendlistbakDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeChannelsendlistbak", e);
            return null;
        }
        return pteChannelsendlistbak;
    }

    /**
     * Builds a fresh bak result domain from a stored bak row. A null row or a failed copy gives
     * null.
     */
    private PteChannelsendlistbakReDomain makePteChannelsendlistbakReDomain(PteChannelsendlistbak pteChannelsendlistbak) {
        if (null == pteChannelsendlistbak) {
            return null;
        }
        PteChannelsendlistbakReDomain pteChannelsendlistbakReDomain = new PteChannelsendlistbakReDomain();
        try {
            BeanUtils.copyAllPropertys(pteChannelsendlistbakReDomain, pteChannelsendlistbak);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePteChannelsendlistbakReDomain", e);
            return null;
        }
        return pteChannelsendlistbakReDomain;
    }

    // 查询 Channelsendlistbak
    private List<PteChannelsendlistbak> queryChannelsendlistbakModelPage(Map<String, Object> parammap) {
        try {
            // A failed query returns null, so the page's list can be null.
            List<PteChannelsendlistbak> pteChannelsendlistbakList = this.pteChannelsendlistbakMapper.query(parammap);
            return pteChannelsendlistbakList;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelsendlistbakModel", e);
            return null;
        }
    }

    // 查询 Channelsendlistbak 总数
    private int countChannelsendlistbak(Map<String, Object> parammap) {
        int counts = 0;
        try {
            // A failed count gives 0.
            counts = this.pteChannelsendlistbakMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelsendlistbak", e);
        }
        return counts;
    }

    /**
     * Throws on validation failure before any copy or default is applied. A null copy result then
     * passes through the defaults step unchanged.
     */
    private PteChannelsendlistbak createPteChannelsendlistbak(PteChannelsendlistbakDomain pteChannelsendlistbakDomain) {
        String checkMsg = this.checkChannelsendlistbak(pteChannelsendlistbakDomain);
        if (StringUtils.isNotBlank(checkMsg)) {

            throw new ApiException(SYS_CODE + ".saveChannelsendlistbak.checkChannelsendlistbak", checkMsg);

        }
        PteChannelsendlistbak pteChannelsendlistbak = this.makeChannelsendlistbak(pteChannelsendlistbakDomain, null);
        this.setChannelsendlistbakDefault(pteChannelsendlistbak);

        return pteChannelsendlistbak;
    }

    @Override
    public String saveChannelsendlist(PteChannelsendlistDomain pteChannelsendlistDomain) throws ApiException {
        // A validation failure throws before any insert. The returned code is the caller's own
        // code or the one generated in setChannelsendlistDefault.
        PteChannelsendlist pteChannelsendlist = this.createPteChannelsendlist(pteChannelsendlistDomain);
        this.saveChannelsendlistModel(pteChannelsendlist);

        return pteChannelsendlist.getChannelsendlistCode();

    }

    @Override
    public List<PteChannelsendlist> saveChannelsendlistBatch(List<PteChannelsendlistDomain> pteChannelsendlistDomainList) throws ApiException {
        // A null or empty list returns null, not an empty list.
        if (null == pteChannelsendlistDomainList || pteChannelsendlistDomainList.isEmpty()) {
            return null;
        }
        List<PteChannelsendlist> pteChannelsendlistList = new ArrayList<PteChannelsendlist>();
        // Each element is validated and defaulted first. One invalid element throws before any row
        // is inserted, so a validation failure leaves no partial batch.
        for (PteChannelsendlistDomain pteChannelsendlistDomain : pteChannelsendlistDomainList) {
            PteChannelsendlist pteChannelsendlist = this.createPteChannelsendlist(pteChannelsendlistDomain);
            pteChannelsendlistList.add(pteChannelsendlist);
        }
        this.saveChannelsendlistBatchModel(pteChannelsendlistList);

        // The returned list holds the same objects that were inserted, with their defaults and
        // codes filled in.
        return pteChannelsendlistList;

    }

    @Override
    public void updateChannelsendlistState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Pass-through. A null id or a null state is ignored without error.
        this.updateStateChannelsendlistModel(channelsendlistId, dataState, oldDataState, map);
    }

    @Override
    public void updateChannelsendlistStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStateChannelsendlistModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState, map);
    }

    @Override
    public void updateChannelsendlist(PteChannelsendlistDomain pteChannelsendlistDomain) throws ApiException {
        // The domain is checked first, so a null domain throws the check error before its id is
        // read.
        String checkMsg = this.checkChannelsendlist(pteChannelsendlistDomain);
        if (StringUtils.isNotBlank(checkMsg)) {

            throw new ApiException(SYS_CODE + ".updateChannelsendlist.checkChannelsendlist", checkMsg);

        }
        // A null id, a missing row and a failed lookup all end in the ".null" error below.
        PteChannelsendlist oldPteChannelsendlist = this.getChannelsendlistModelById(pteChannelsendlistDomain.getChannelsendlistId());
        if (null == oldPteChannelsendlist) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlist.null", "数据为空");
        }
        // If the copy fails this returns null, and the update then throws.
        PteChannelsendlist pteChannelsendlist = this.makeChannelsendlist(pteChannelsendlistDomain, oldPteChannelsendlist);
        if (null == pteChannelsendlist) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlist.make", "数据为空");
        }
        // Defaults are applied after the copy, so the fresh gmtModified is not overwritten by the
        // domain's value.
        this.setChannelsendlistUpdataDefault(pteChannelsendlist);

        // The stored row must change exactly once, or ".num" is thrown.
        this.updateChannelsendlistModel(pteChannelsendlist);

    }

    @Override
    public PteChannelsendlist getChannelsendlist(Integer channelsendlistId) {
        return this.getChannelsendlistModelById(channelsendlistId);
    }

    @Override
    public void deleteChannelsendlist(Integer channelsendlistId) throws ApiException {
        this.deleteChannelsendlistModel(channelsendlistId);
    }

    @Override
    public QueryResult<PteChannelsendlist> queryChannelsendlistPage(Map<String, Object> map) {
        // The page query and the count use the same map, including the startRow and rows keys that
        // loadDb puts in it.
        List<PteChannelsendlist> list = this.queryChannelsendlistModelPage(map);
        QueryResult<PteChannelsendlist> result = new QueryResult<PteChannelsendlist>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendlist(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public PteChannelsendlist getChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        return this.getChannelsendlistModelByCode(map);
    }

    @Override
    public void deleteChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        this.delChannelsendlistModelByCode(map);
    }

    @Override
    public String saveChannelsendlistbak(PteChannelsendlistbakDomain pteChannelsendlistbakDomain) throws ApiException {
        // This is also the bak step of saveApiSendChannelsendlist, so its validation and insert
        // errors surface from there as well.
        PteChannelsendlistbak pteChannelsendlistbak = this.createPteChannelsendlistbak(pteChannelsendlistbakDomain);
        this.saveChannelsendlistbakModel(pteChannelsendlistbak);

        return pteChannelsendlistbak.getChannelsendlistCode();

    }

    @Override
    public String saveChannelsendlistbakBatch(List<PteChannelsendlistbakDomain> pteChannelsendlistbakDomainList) throws ApiException {
        // A null or empty list returns null.
        if (null == pteChannelsendlistbakDomainList || pteChannelsendlistbakDomainList.isEmpty()) {
            return null;
        }
        List<PteChannelsendlistbak> pteChannelsendlistbakList = new ArrayList<PteChannelsendlistbak>();
        String usError = "";
        // All elements are built and validated before the single batch insert, so one invalid
        // element stops the whole batch.
        for (PteChannelsendlistbakDomain pteChannelsendlistbakDomain : pteChannelsendlistbakDomainList) {
            PteChannelsendlistbak pteChannelsendlistbak = this.createPteChannelsendlistbak(pteChannelsendlistbakDomain);
            // Only the last element's code survives. For example, with three domains the returned
            // value is the third row's code.
            usError = pteChannelsendlistbak.getChannelsendlistCode();
            pteChannelsendlistbakList.add(pteChannelsendlistbak);
        }
        this.saveChannelsendlistbakBatchModel(pteChannelsendlistbakList);

        return usError;

    }

    @Override
    public void updateChannelsendlistbakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Pass-through. A null id or a null state is ignored.
        this.updateStateChannelsendlistbakModel(channelsendlistbakId, dataState, oldDataState, map);
    }

    @Override
    public void updateChannelsendlistbakStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStateChannelsendlistbakModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState, map);
    }

    @Override
    public void updateChannelsendlistbak(PteChannelsendlistbakDomain pteChannelsendlistbakDomain) throws ApiException {
        // The check runs first, so a null domain throws before its id is read.
        String checkMsg = this.checkChannelsendlistbak(pteChannelsendlistbakDomain);
        if (StringUtils.isNotBlank(checkMsg)) {

            throw new ApiException(SYS_CODE + ".updateChannelsendlistbak.checkChannelsendlistbak", checkMsg);

        }
        // A null id, a missing bak row and a failed lookup all end in the ".null" error.
        PteChannelsendlistbak oldPteChannelsendlistbak = this.getChannelsendlistbakModelById(pteChannelsendlistbakDomain.getChannelsendlistbakId());
        if (null == oldPteChannelsendlistbak) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlistbak.null", "数据为空");
        }
        // A failed copy yields null, which makes the update a silent no-op.
        PteChannelsendlistbak pteChannelsendlistbak = this.makeChannelsendlistbak(pteChannelsendlistbakDomain, oldPteChannelsendlistbak);
        this.setChannelsendlistbakUpdataDefault(pteChannelsendlistbak);

        // When the row is not null, exactly one bak row must change.
        this.updateChannelsendlistbakModel(pteChannelsendlistbak);

    }

    @Override
    public PteChannelsendlistbak getChannelsendlistbak(Integer channelsendlistbakId) {
        return this.getChannelsendlistbakModelById(channelsendlistbakId);
    }

    @Override
    public void deleteChannelsendlistbak(Integer channelsendlistbakId) throws ApiException {
        this.deleteChannelsendlistbakModel(channelsendlistbakId);
    }

    @Override
    public QueryResult<PteChannelsendlistbak> queryChannelsendlistbakPage(Map<String, Object> map) {
        // The list and the count come from two queries over the same map. A failed count leaves
        // the record count at 0.
        List<PteChannelsendlistbak> list = this.queryChannelsendlistbakModelPage(map);
        QueryResult<PteChannelsendlistbak> result = new QueryResult<PteChannelsendlistbak>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendlistbak(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public PteChannelsendlistbak getChannelsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        // Both keys are put even when null, and the helper returns null on any lookup failure.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        return this.getChannelsendlistbakModelByCode(map);
    }

    @Override
    public void deleteChannelsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        // Exactly one bak row must match, or the helper throws.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        this.delChannelsendlistbakModelByCode(map);
    }

    /**
     * Guards the lazy creation of the static esSendEngineService.
     */
    private static Object lock = new Object();

    /**
     * Builds the shared send engine lazily under a class-level lock, so only one instance is ever
     * created. The engine gets 5 poll threads, bound to the Spring bean
     * "pteChannelsendlistService" rather than to this instance. It must not be called before the
     * Spring context is up.
     */
    public static EsSendEngineService getEsSendEngineService() {
        // The lock makes the check-then-create step atomic. Reads of the field also take the lock,
        // so each call synchronizes, including every call made from loadDb.
        synchronized (lock) {
            if (null == PteChannelsendlistServiceImpl.esSendEngineService) {
                PteChannelsendlistServiceImpl.esSendEngineService = new EsSendEngineService((PteChannelsendlistService) SpringApplicationContextUtil.getBean("pteChannelsendlistService"));
                // The 5 poll threads are added once, when the engine is created. Later calls add
                // none.
                int pollNumber = 5;
                for (int i = 0; i < pollNumber; i++) {
                    // Each poll thread is given the same shared engine instance.
                    EsSendEnginePollThread pollThread = new EsSendEnginePollThread(PteChannelsendlistServiceImpl.esSendEngineService);
                    PteChannelsendlistServiceImpl.esSendEngineService.addPollPool(pollThread);

                }
            }
            return PteChannelsendlistServiceImpl.esSendEngineService;
        }
    }

    /**
     * Fills paramMap for the outbound call and returns the target url.
     */
    private String buildParam(PteChannelsendlist pteChannelsendlist, Map<String, Object> paramMap) {
        if (null == pteChannelsendlist || null == paramMap) {
            return null;
        }
        // The row's ChannelsendApiApicode is the starting url. Only the branch for other types can
        // replace it.
        String url = pteChannelsendlist.getChannelsendApiApicode();

        // For type "pteBalancelist" the raw text is passed through unparsed, and the url comes
        // only from ChannelsendApiApicode.
        if ("pteBalancelist".equals(pteChannelsendlist.getChannelsendType())) {

            // paramMap gets a single key, named after the type, holding the raw text. No trade
            // fields are added on this branch.
            paramMap.put("pteBalancelist", pteChannelsendlist.getChannelsendTxt());
        } else {
            // pmap is filled but never read.
            Map<String, Object> pmap = new HashMap<String, Object>();
            // Every other type must carry PtePtrade JSON in ChannelsendTxt. If the parse returns
            // null, no url is returned.
            PtePtrade ptePtrade = JsonUtil.buildNormalBinder().getJsonToObject(pteChannelsendlist.getChannelsendTxt(), PtePtrade.class);
            // A null url makes saveApiSendChannelsendlist return false without calling the router.
            if (null == ptePtrade) {
                return null;
            }
            pmap.put(pteChannelsendlist.getChannelsendType(), pteChannelsendlist.getChannelsendTxt());
            // The same fields are sent twice: once as a JSON string under "map", and again as
            // top-level entries of paramMap.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("ptradeSeqno", String.valueOf(ptePtrade.getPtradeSeqno()));
            map.put("tenantCode", String.valueOf(ptePtrade.getTenantCode()));
            map.put("acquireSeqno", String.valueOf(ptePtrade.getAcquireSeqno()));
            map.put("dataState", ptePtrade.getDataState());
            map.put("ptradpdeCode", String.valueOf(ptePtrade.getPtradpdeCode()));
            // Four keys carry the same businessOrderno value.
            map.put("contractBbillcode", String.valueOf(ptePtrade.getBusinessOrderno()));
            map.put("contractBillcode", String.valueOf(ptePtrade.getBusinessOrderno()));
            map.put("refundCode", String.valueOf(ptePtrade.getBusinessOrderno()));
            map.put("businessOrderno", String.valueOf(ptePtrade.getBusinessOrderno()));
            map.put("businessOrder", String.valueOf(ptePtrade.getBusinessOrder()));
            // String.valueOf turns a null field into the text "null", not an absent value.
            // dataState and to_app_id are left unconverted.
            map.put("trade_amount", String.valueOf(ptePtrade.getOrderAmount()));
            map.put("gmt_create", String.valueOf(ptePtrade.getGmtCreate()));
            map.put("to_app_id", ptePtrade.getAppId());
            paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));

            // When this branch ends, paramMap holds the same 13 keys as map plus map itself, 14 in
            // all, so a field added to one list must be added to the other to keep them in step.
            paramMap.put("refundCode", String.valueOf(ptePtrade.getBusinessOrderno()));
            paramMap.put("ptradeSeqno", String.valueOf(ptePtrade.getPtradeSeqno()));
            paramMap.put("acquireSeqno", String.valueOf(ptePtrade.getAcquireSeqno()));

            paramMap.put("ptradpdeCode", String.valueOf(ptePtrade.getPtradpdeCode()));
            paramMap.put("contractBbillcode", String.valueOf(ptePtrade.getBusinessOrderno()));
            paramMap.put("contractBillcode", String.valueOf(ptePtrade.getBusinessOrderno()));
            paramMap.put("businessOrderno", String.valueOf(ptePtrade.getBusinessOrderno()));

            paramMap.put("businessOrder", String.valueOf(ptePtrade.getBusinessOrder()));
            paramMap.put("dataState", ptePtrade.getDataState());
            paramMap.put("tenantCode", String.valueOf(ptePtrade.getTenantCode()));
            paramMap.put("trade_amount", String.valueOf(ptePtrade.getOrderAmount()));
            paramMap.put("gmt_create", String.valueOf(ptePtrade.getGmtCreate()));
            paramMap.put("to_app_id", ptePtrade.getAppId());
            // The trade's payment notify url is the default target. A non-blank
            // ChannelsendApiApicode on the row overrides it.
            url = ptePtrade.getPaymentNotifyurl();

            if (StringUtils.isNotBlank(pteChannelsendlist.getChannelsendApiApicode())) {
                url = pteChannelsendlist.getChannelsendApiApicode();
            }
        }
        // Either branch can return a blank url, for example a pteBalancelist row with no
        // ChannelsendApiApicode. The caller then stops before any call.
        return url;
    }

    @Override
    public boolean saveApiSendChannelsendlist(PteChannelsendlist pteChannelsendlist) throws ApiException {
        // A null row, a blank code or a blank tenant returns false with no call. Both keys are
        // needed later to delete the live row by code.
        if (null != pteChannelsendlist && !StringUtils.isBlank(pteChannelsendlist.getChannelsendlistCode()) && !StringUtils.isBlank(pteChannelsendlist.getTenantCode())) {
            String msg;
            Map<String, Object> paramMap = new HashMap<String, Object>();
            // buildParam fills paramMap in place. The url it returns is the route passed to the
            // internal router.
            String url = this.buildParam(pteChannelsendlist, paramMap);
            if (StringUtils.isBlank(url)) {
                return false;
            }
            try {
                // The reply must be a String. Any other return type throws a ClassCastException,
                // which the catch below turns into false.
                msg = (String) this.getInternalRouter().inInvoke(url, "1.0", "0", paramMap);
                // A blank reply is logged with the parameters that were sent, and counts as
                // failure. Nothing is written or deleted.
                if (StringUtils.isBlank(msg)) {
                    this.logger.error(SYS_CODE + ".saveApiSendChannelsendlist.msg", paramMap.toString());
                    return false;

                }
                // A reply containing "{" is parsed as a JSON map and must carry state=success
                // exactly, case included. Any other reply must equal "success" ignoring case, so
                // "SUCCESS" is accepted but "ok" is not.
                if (msg.indexOf("{") >= 0) {
                    // A parse error, or a null map that makes m.get throw, ends in the catch below
                    // and returns false.
                    Map<String, String> m = JsonUtil.buildNormalBinder().getJsonToMap(msg, String.class, String.class);
                    if (!"success".equals(m.get("state"))) {

                        this.logger.error(SYS_CODE + ".saveApiSendChannelsendlist.m", msg);
                        return false;

                    }
                } else if (!"success".equals(msg.toLowerCase())) {

                    this.logger.error(SYS_CODE + ".saveApiSendChannelsendlist.m1", msg);
                    return false;

                }

            } catch (Exception e) {
                this.logger.error(SYS_CODE + ".saveApiSendChannelsendlist.ex", e);
                return false;
            }
            // This point is reached only after a success reply, so the bak copy and the delete run
            // only for rows the endpoint accepted.
            PteChannelsendlistbakDomain pteChannelsendlistbakDomain = new PteChannelsendlistbakDomain();
            // If the copy fails, the error is only logged and an empty bak domain goes on to be
            // saved. A blank tenant code then makes the save throw.
            try {
                BeanUtils.copyAllPropertys(pteChannelsendlistbakDomain, pteChannelsendlist);
            } catch (Exception e) {
                this.logger.error(SYS_CODE + ".saveApiSendChannelsendlist.make", e);
            }
            // The save throws ApiException on a validation or insert failure. It is not caught
            // here, so the exception reaches the caller and the live row is kept.
            String usersendBakCode = this.saveChannelsendlistbak(pteChannelsendlistbakDomain);

            // If a blank code comes back, the bak row has already been inserted. False is returned
            // and the live row stays.
            if (StringUtils.isBlank(usersendBakCode)) {
                this.logger.error(SYS_CODE + ".saveApiSendChannelsendlist.bak", "添加失败");
                return false;
            }
            // The delete throws unless exactly one row matches the tenant and code. In that case
            // the bak row is already inserted, so a retry can leave two copies unless the caller's
            // transaction rolls back.
            this.deleteChannelsendlistByCode(pteChannelsendlist.getTenantCode(), pteChannelsendlist.getChannelsendlistCode());
            // True means the reply was success, the bak row was saved and the live row was
            // removed.
            return true;
        }
        return false;
    }

    @Override
    public void loadSendChannelsendlistProcess() {
        // Public entry that runs the blocking paging loop in the caller's thread. It returns only
        // after the loop and its sleeps are done.
        this.loadDb();
    }

    /**
     * Feeds pending rows to the send engine in GMT_CREATE order, one page per pass, with a 5000 ms
     * pause after each pass. The start row is read back from the engine each pass, not from the
     * local variable. The loop stops on an empty page or on a short page, one whose size differs
     * from the engine's page size. After the loop the engine's start row is reset. Any failure,
     * including an interrupted sleep, is rethrown as ApiException.
     */
    private void loadDb() {
        try {
            // The same map is reused on every pass. Only startRow and rows change between passes.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            int start = 0;
            boolean bl = true;
            QueryResult<PteChannelsendlist> result = null;
            do {

                // The first getEsSendEngineService call creates the engine and its poll threads.
                // Each later call takes the class lock.
                start = getEsSendEngineService().getStartRow();
                map.put("startRow", start);
                // rows is the engine's page size. The short-page check below compares the page
                // length against the same value.
                map.put("rows", getEsSendEngineService().getPage());
                result = this.queryChannelsendlistPage(map);
                // An empty first page means no pending rows. Nothing is handed to the engine, and
                // the loop ends after one sleep.
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    bl = false;
                } else {
                    // This value is overwritten at the top of the next pass by the engine's start
                    // row, so only the engine's own counter drives paging.
                    start = result.getPageTools().getRecordCountNo();

                    // Each page gets its own put thread holding that page's rows. The next pass
                    // reads startRow back from the engine, so paging moves on only as the engine
                    // moves that value.
                    EsSendEnginePutThread sendThread = new EsSendEnginePutThread(PteChannelsendlistServiceImpl.getEsSendEngineService(), result.getRows());
                    PteChannelsendlistServiceImpl.getEsSendEngineService().addPutPool(sendThread);
                    // A short page means the table is drained. For example, with a page size of
                    // 100 and 37 rows returned, the loop ends after handing those 37 to a put
                    // thread.
                    if (result.getRows().size() != getEsSendEngineService().getPage()) {
                        bl = false;
                    }
                }
                // The sleep runs even on the last, empty pass, so every call takes at least 5
                // seconds.
                Thread.sleep(5000);
            } while (bl);
            // The start row is reset only when the loop ends normally. If an exception leaves the
            // loop early, the engine keeps its last start row.
            getEsSendEngineService().initStartRow();
        } catch (Exception e) {
            // The wrapped exception keeps the cause, whether it came from a query, the engine or
            // the sleep.
            throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
        }
    }
}
