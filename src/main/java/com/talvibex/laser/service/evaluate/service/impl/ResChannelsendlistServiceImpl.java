/*
 * Stores and manages channel send records and their backup copies through two mappers, and
 * forwards single records to other services through the internal router. Writes follow a fixed
 * chain: a check method validates the tenant code, a make method copies domain fields onto a
 * model, a default method fills state, timestamps and code, and a model method calls the mapper
 * and turns mapper failures or wrong row counts into ApiException. Reads log mapper failures and
 * return null or zero instead of throwing. Once a forwarded record is accepted it is inserted into
 * the backup table and then deleted from the main table by tenant and code. loadDb pages stored
 * records into a send engine that is created once, held statically and shared by every instance.
 */
package com.talvibex.laser.service.evaluate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.evaluate.dao.ResChannelsendlistMapper;
import com.talvibex.laser.service.evaluate.dao.ResChannelsendlistbakMapper;
import com.talvibex.laser.service.evaluate.domain.DisChannelsendDomain;
import com.talvibex.laser.service.evaluate.domain.ResChannelsendlistDomain;
import com.talvibex.laser.service.evaluate.domain.ResChannelsendlistReDomain;
import com.talvibex.laser.service.evaluate.domain.ResChannelsendlistbakDomain;
import com.talvibex.laser.service.evaluate.domain.ResChannelsendlistbakReDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateGoodsDomain;
import com.talvibex.laser.service.evaluate.engine.EsSendEnginePollThread;
import com.talvibex.laser.service.evaluate.engine.EsSendEnginePutThread;
import com.talvibex.laser.service.evaluate.engine.EsSendEngineService;
import com.talvibex.laser.service.evaluate.model.ResChannelsendlist;
import com.talvibex.laser.service.evaluate.model.ResChannelsendlistbak;
import com.talvibex.laser.service.evaluate.model.UlLevelClearDomain;
import com.talvibex.laser.service.evaluate.service.ResChannelsendlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 渠道推送
 * 描述:渠道推送数据处理实现类
 * ResChannelsendlistService
 */
public class ResChannelsendlistServiceImpl extends BaseServiceImpl implements ResChannelsendlistService {
	/**
	 * Prefix for the log keys used by the API-send, backup-move and loading methods near the end
	 * of the class; the CRUD helpers spell out the same text literally.
	 */
	private static final String SYS_CODE = "res.ResChannelsendlistServiceImpl";

    /**
     * Mapper for the main record table, injected by its setter; the main-table helpers and
     * getSysDate reach the database only through it.
     */
    private ResChannelsendlistMapper resChannelsendlistMapper;

    /**
     * Mapper for the backup table that accepted records are moved into by deleteChannelSendlist.
     */
    private ResChannelsendlistbakMapper resChannelsendlistbakMapper;
    
    public void setResChannelsendlistMapper(ResChannelsendlistMapper resChannelsendlistMapper) {
        this.resChannelsendlistMapper = resChannelsendlistMapper;
    }
    
    public void setResChannelsendlistbakMapper(ResChannelsendlistbakMapper resChannelsendlistbakMapper) {
        this.resChannelsendlistbakMapper = resChannelsendlistbakMapper;
    }

    /**
     * Reads the current time from the database rather than the JVM clock, so created and modified
     * stamps follow the database. On any mapper failure it logs and returns null, and callers then
     * store null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.resChannelsendlistMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("res.ResChannelsendlistServiceImpl.getSysDate", e);
        } 
        return null;
    }

    /**
     * Returns an empty string when the domain passes and a message otherwise; callers treat any
     * non-blank result as failure. Only a null domain or a blank tenant code is rejected.
     */
    private String checkChannelsendlist(ResChannelsendlistDomain resChannelsendlistDomain) {
        if (null == resChannelsendlistDomain)
            return "参数为空";
        String msg = "";
        if (StringUtils.isBlank(resChannelsendlistDomain.getTenantCode()))
            msg = msg + "TenantCode为空;"; 
        return msg;
    }

    /**
     * Fills insert defaults without overwriting caller values: data state 0 and gmtCreate only
     * when absent, gmtModified always. A blank channelsendlistCode is replaced by getNo using this
     * entity name and the record's tenant code, which is why createResChannelsendlist runs this
     * after makeChannelsendlist has copied the tenant code in.
     */
    private void setChannelsendlistDefault(ResChannelsendlist resChannelsendlist) {
        if (null == resChannelsendlist)
            return; 
        if (null == resChannelsendlist.getDataState())
            resChannelsendlist.setDataState(Integer.valueOf(0));
        // One database time serves both stamps, so a new record gets equal gmtCreate and
        // gmtModified unless the caller supplied gmtCreate.
        Date sysDate = getSysDate();
        if (null == resChannelsendlist.getGmtCreate())
            resChannelsendlist.setGmtCreate(sysDate); 
        resChannelsendlist.setGmtModified(sysDate);
        if (StringUtils.isBlank(resChannelsendlist.getChannelsendlistCode()))
            resChannelsendlist.setChannelsendlistCode(getNo(null, "ResChannelsendlist", "resChannelsendlist", resChannelsendlist.getTenantCode())); 
    }
    
    /**
     * Returns the mapper's maximum code, or 0 when the call fails, so 0 may mean either an empty
     * result or an error.
     */
    private int getChannelsendlistMaxCode() {
        int imax = 0;
        try {
            imax = this.resChannelsendlistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("res.ResChannelsendlistServiceImpl.getChannelsendlistMaxCode", e);
        } 
        return imax;
    }

    /**
     * Update defaults touch only gmtModified; gmtCreate and data state keep whatever the loaded
     * record and the copied domain hold.
     */
    private void setChannelsendlistUpdataDefault(ResChannelsendlist resChannelsendlist) {
        if (null == resChannelsendlist)
            return; 
        resChannelsendlist.setGmtModified(getSysDate());
    }

    /**
     * Inserts one record and wraps any mapper failure in ApiException with the .ex key; a null
     * model is skipped without a call.
     */
    private void saveChannelsendlistModel(ResChannelsendlist resChannelsendlist) throws ApiException {
        if (null == resChannelsendlist)
            return; 
        try {
            this.resChannelsendlistMapper.insert(resChannelsendlist);
        } catch (Exception e) {
            throw new ApiException("res.ResChannelsendlistServiceImpl.saveChannelsendlistModel.ex", e);
        } 
    }

    /**
     * Sends the whole list in one insertBatch call; null or empty lists return without touching
     * the database.
     */
    private void saveChannelsendlistBatchModel(List<ResChannelsendlist> resChannelsendlistList) throws ApiException {
        if (null == resChannelsendlistList || resChannelsendlistList.isEmpty())
            return; 
        try {
            this.resChannelsendlistMapper.insertBatch(resChannelsendlistList);
        } catch (Exception e) {
            throw new ApiException("res.ResChannelsendlistServiceImpl.saveChannelsendlistBatchModel.ex", e);
        } 
    }

    /**
     * Lookup by primary key that never throws: a null id gives null and a mapper failure is logged
     * and also gives null, so callers cannot tell a missing row from an error.
     */
    private ResChannelsendlist getChannelsendlistModelById(Integer channelsendlistId) {
        if (null == channelsendlistId)
            return null; 
        ResChannelsendlist rv = null;
        try {
            rv = this.resChannelsendlistMapper.selectByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            this.logger.error("res.ResChannelsendlistServiceImpl.getChannelsendlistModelById", e);
        } 
        return rv;
    }

    /**
     * Expects tenantCode and channelsendlistCode in the map, as built by getChannelsendlistByCode;
     * a null or empty map returns null before reaching the mapper.
     */
    private ResChannelsendlist getChannelsendlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty())
            return null; 
        ResChannelsendlist rv = null;
        try {
            rv = this.resChannelsendlistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("res.ResChannelsendlistServiceImpl.getChannelsendlistModelByCode", e);
        } 
        return rv;
    }

    /**
     * Mapper failures raise the .ex key; any affected count other than exactly one, such as 0 for
     * no match or 2 for a duplicated code, raises the .num key.
     */
    private void delChannelsendlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty())
            return; 
        int iRet = 0;
        try {
            iRet = this.resChannelsendlistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("res.ResChannelsendlistServiceImpl.delChannelsendlistModelByCode.ex", e);
        } 
        if (1 != iRet)
            throw new ApiException("res.ResChannelsendlistServiceImpl.delChannelsendlistModelByCode.num"); 
    }

    /**
     * Same exactly-one rule as the code delete: deleting an id that does not exist raises the .num
     * ApiException rather than passing quietly.
     */
    private void deleteChannelsendlistModel(Integer channelsendlistId) throws ApiException {
        if (null == channelsendlistId)
            return; 
        int iRet = 0;
        try {
            iRet = this.resChannelsendlistMapper.deleteByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            throw new ApiException("res.ResChannelsendlistServiceImpl.deleteChannelsendlistModel.ex", e);
        } 
        if (1 != iRet)
            throw new ApiException("res.ResChannelsendlistServiceImpl.deleteChannelsendlistModel.num"); 
    }
    
    /**
     * updateByPrimaryKey must report exactly one row; a record removed between load and update
     * gives 0 and raises .num.
     */
    private void updateChannelsendlistModel(ResChannelsendlist resChannelsendlist) throws ApiException {
        if (null == resChannelsendlist)
            return; 
        int iRet = 0;
        try {
            iRet = this.resChannelsendlistMapper.updateByPrimaryKey(resChannelsendlist);
        } catch (Exception e) {
            throw new ApiException("res.ResChannelsendlistServiceImpl.updateChannelsendlistModel.ex", e);
        } 
        if (1 != iRet)
            throw new ApiException("res.ResChannelsendlistServiceImpl.updateChannelsendlistModel.num"); 
    }

    /**
     * Builds the parameter map for a state change by id. expmap is merged last, so its entries
     * overwrite the fixed keys: an expmap holding dataState 2 replaces the dataState argument.
     * Unlike the full update, any positive row count is accepted and only zero or less raises the
     * .null ApiException. A null id or null target state returns without a call.
     */
    private void updateStateChannelsendlistModel(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendlistId || null == dataState)
            return; 
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelsendlistId", channelsendlistId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty())
            paramMap.putAll(expmap); 
        int iRet = 0;
        try {
            iRet = this.resChannelsendlistMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException("res.ResChannelsendlistServiceImpl.updateStateChannelsendlistModel.ex", e);
        } 
        if (iRet <= 0)
            throw new ApiException("res.ResChannelsendlistServiceImpl.updateStateChannelsendlistModel.null"); 
    }

    /**
     * Code-based variant of the state change: tenantCode goes into the map even if blank, and only
     * a blank code or null state skips the call. expmap again overrides the fixed keys, and any
     * positive count counts as success.
     */
    private void updateStateChannelsendlistModelByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || null == dataState)
            return; 
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendlistCode", channelsendlistCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty())
            paramMap.putAll(expmap); 
        int iRet = 0;
        try {
            iRet = this.resChannelsendlistMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("res.ResChannelsendlistServiceImpl.updateStateChannelsendlistModelByCode.ex", e);
        } 
        if (iRet <= 0)
            throw new ApiException("res.ResChannelsendlistServiceImpl.updateStateChannelsendlistModelByCode.null"); 
    }

    /**
     * Copies the domain fields onto the given model, or onto a new one. Throws if copying
     * fails.
     */
    private ResChannelsendlist makeChannelsendlist(ResChannelsendlistDomain resChannelsendlistDomain, ResChannelsendlist resChannelsendlist) {
        // A null domain yields null; createResChannelsendlist never reaches this with null because
        // its check rejects it first.
        if (null == resChannelsendlistDomain)
            return null; 
        if (null == resChannelsendlist)
            resChannelsendlist = new ResChannelsendlist(); 
        try {
            BeanUtils.copyAllPropertys(resChannelsendlist, resChannelsendlistDomain);
        } catch (Exception e) {
            this.logger.error("res.ResChannelsendlistServiceImpl.makeChannelsendlist", e);
            throw new ApiException("res.ResChannelsendlistServiceImpl.makeChannelsendlist.ex", e);
        } 
        return resChannelsendlist;
    }

    /**
     * Builds the response form of a main record; returns null when the record is null or copying
     * fails, logging the failure.
     */
    private ResChannelsendlistReDomain makeResChannelsendlistReDomain(ResChannelsendlist resChannelsendlist) {
        if (null == resChannelsendlist)
            return null; 
        ResChannelsendlistReDomain reDomain = new ResChannelsendlistReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, resChannelsendlist);
        } catch (Exception e) {
            this.logger.error("res.ResChannelsendlistServiceImpl.makeResChannelsendlistReDomain", e);
            return null;
        } 
        return reDomain;
    }

    /**
     * Returns the raw mapper list, or null after logging if the query fails; callers must allow
     * for a null list.
     */
    private List<ResChannelsendlist> queryChannelsendlistModelPage(Map<String, Object> map) {
        try {
            return this.resChannelsendlistMapper.query(map);
        } catch (Exception e) {
            this.logger.error("res.ResChannelsendlistServiceImpl.queryChannelsendlistModel", e);
            return null;
        } 
    }

    /**
     * Returns the mapper count, or 0 after logging on failure.
     */
    private int countChannelsendlist(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.resChannelsendlistMapper.count(map);
        } catch (Exception e) {
            this.logger.error("res.ResChannelsendlistServiceImpl.countChannelsendlist", e);
        } 
        return count;
    }

    /**
     * Validates, copies onto a fresh model and applies insert defaults, in that order. The
     * returned model already carries its code, so callers can return it after inserting.
     */
    private ResChannelsendlist createResChannelsendlist(ResChannelsendlistDomain resChannelsendlistDomain) {
        String errMsg = checkChannelsendlist(resChannelsendlistDomain);
        if (StringUtils.isNotBlank(errMsg))
            throw new ApiException("res.ResChannelsendlistServiceImpl.saveChannelsendlist.checkChannelsendlist", errMsg);
        ResChannelsendlist resChannelsendlist = makeChannelsendlist(resChannelsendlistDomain, null);
        setChannelsendlistDefault(resChannelsendlist);
        return resChannelsendlist;
    }
    /**
     * Backup twin of checkChannelsendlist with the same rule: a null domain or blank tenant code
     * is the only rejection.
     */
    private String checkChannelsendlistbak(ResChannelsendlistbakDomain resChannelsendlistbakDomain) {
        if (null == resChannelsendlistbakDomain)
            return "参数为空"; 
        String msg = "";
        if (StringUtils.isBlank(resChannelsendlistbakDomain.getTenantCode()))
            msg = msg + "TenantCode为空;"; 
        return msg;
    }

    /**
     * Backup twin of setChannelsendlistDefault. getNo runs only when the incoming code is blank,
     * and then under the backup entity name; a non-blank code is kept, so a backup can share the
     * code of the record it was made from.
     */
    private void setChannelsendlistbakDefault(ResChannelsendlistbak resChannelsendlistbak) {
        if (null == resChannelsendlistbak)
            return; 
        if (null == resChannelsendlistbak.getDataState())
            resChannelsendlistbak.setDataState(Integer.valueOf(0));
        Date sysDate = getSysDate();
        if (null == resChannelsendlistbak.getGmtCreate())
            resChannelsendlistbak.setGmtCreate(sysDate); 
        resChannelsendlistbak.setGmtModified(sysDate);
        if (StringUtils.isBlank(resChannelsendlistbak.getChannelsendlistCode()))
            resChannelsendlistbak.setChannelsendlistCode(getNo(null, "ResChannelsendlistbak", "resChannelsendlistbak", resChannelsendlistbak.getTenantCode())); 
    }
    
    /**
     * Backup maximum code, 0 on failure as with the main table.
     */
    private int getChannelsendlistbakMaxCode() {
        int imax = 0;
        try {
            imax = this.resChannelsendlistbakMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("res.ResChannelsendlistServiceImpl.getChannelsendlistbakMaxCode", e);
        } 
        return imax;
    }

    /**
     * Only gmtModified is refreshed on backup updates.
     */
    private void setChannelsendlistbakUpdataDefault(ResChannelsendlistbak resChannelsendlistbak) {
        if (null == resChannelsendlistbak)
            return; 
        resChannelsendlistbak.setGmtModified(getSysDate());
    }

    /**
     * Inserts one backup row; mapper failures become ApiException with the .ex key and a null
     * model is skipped.
     */
    private void saveChannelsendlistbakModel(ResChannelsendlistbak resChannelsendlistbak) throws ApiException {
        if (null == resChannelsendlistbak)
            return; 
        try {
            this.resChannelsendlistbakMapper.insert(resChannelsendlistbak);
        } catch (Exception e) {
            throw new ApiException("res.ResChannelsendlistServiceImpl.saveChannelsendlistbakModel.ex", e);
        } 
    }

    /**
     * Single insertBatch call for all backup rows; null or empty lists do nothing.
     */
    private void saveChannelsendlistbakBatchModel(List<ResChannelsendlistbak> resChannelsendlistbakList) throws ApiException {
        if (null == resChannelsendlistbakList || resChannelsendlistbakList.isEmpty())
            return; 
        try {
            this.resChannelsendlistbakMapper.insertBatch(resChannelsendlistbakList);
        } catch (Exception e) {
            throw new ApiException("res.ResChannelsendlistServiceImpl.saveChannelsendlistbakBatchModel.ex", e);
        } 
    }

    /**
     * Returns null for a null id, a missing row or a logged mapper failure.
     */
    private ResChannelsendlistbak getChannelsendlistbakModelById(Integer channelsendlistbakId) {
        if (null == channelsendlistbakId)
            return null; 
        ResChannelsendlistbak rv = null;
        try {
            rv = this.resChannelsendlistbakMapper.selectByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            this.logger.error("res.ResChannelsendlistServiceImpl.getChannelsendlistbakModelById", e);
        } 
        return rv;
    }

    /**
     * Code lookup on the backup table; the map holds tenantCode and channelsendlistCode as built
     * by getChannelsendlistbakByCode.
     */
    private ResChannelsendlistbak getChannelsendlistbakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty())
            return null; 
        ResChannelsendlistbak rv = null;
        try {
            rv = this.resChannelsendlistbakMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("res.ResChannelsendlistServiceImpl.getChannelsendlistbakModelByCode", e);
        } 
        return rv;
    }

    /**
     * Exactly one backup row must be removed, otherwise .num is raised; mapper failures raise .ex.
     */
    private void delChannelsendlistbakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty())
            return; 
        int iRet = 0;
        try {
            iRet = this.resChannelsendlistbakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("res.ResChannelsendlistServiceImpl.delChannelsendlistbakModelByCode.ex", e);
        } 
        if (1 != iRet)
            throw new ApiException("res.ResChannelsendlistServiceImpl.delChannelsendlistbakModelByCode.num"); 
    }

    /**
     * Primary-key delete on the backup table with the exactly-one rule.
     */
    private void deleteChannelsendlistbakModel(Integer channelsendlistbakId) throws ApiException {
        if (null == channelsendlistbakId)
            return; 
        int iRet = 0;
        try {
            iRet = this.resChannelsendlistbakMapper.deleteByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            throw new ApiException("res.ResChannelsendlistServiceImpl.deleteChannelsendlistbakModel.ex", e);
        } 
        if (1 != iRet)
            throw new ApiException("res.ResChannelsendlistServiceImpl.deleteChannelsendlistbakModel.num"); 
    }
    
    /**
     * Full update of a backup row; any count other than one raises .num.
     */
    private void updateChannelsendlistbakModel(ResChannelsendlistbak resChannelsendlistbak) throws ApiException {
        if (null == resChannelsendlistbak)
            return; 
        int iRet = 0;
        try {
            iRet = this.resChannelsendlistbakMapper.updateByPrimaryKey(resChannelsendlistbak);
        } catch (Exception e) {
            throw new ApiException("res.ResChannelsendlistServiceImpl.updateChannelsendlistbakModel.ex", e);
        } 
        if (1 != iRet)
            throw new ApiException("res.ResChannelsendlistServiceImpl.updateChannelsendlistbakModel.num"); 
    }

    /**
     * Backup state change by id; expmap overrides the fixed keys and any positive count passes.
     */
    private void updateStateChannelsendlistbakModel(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendlistbakId || null == dataState)
            return; 
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelsendlistbakId", channelsendlistbakId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty())
            paramMap.putAll(expmap); 
        int iRet = 0;
        try {
            iRet = this.resChannelsendlistbakMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException("res.ResChannelsendlistServiceImpl.updateStateChannelsendlistbakModel.ex", e);
        } 
        if (iRet <= 0)
            throw new ApiException("res.ResChannelsendlistServiceImpl.updateStateChannelsendlistbakModel.null"); 
    }

    /**
     * Backup state change by tenant and code, with the same override and positive-count rules as
     * the main table.
     */
    private void updateStateChannelsendlistbakModelByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || null == dataState)
            return; 
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendlistCode", channelsendlistCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty())
            paramMap.putAll(expmap); 
        int iRet = 0;
        try {
            iRet = this.resChannelsendlistbakMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("res.ResChannelsendlistServiceImpl.updateStateChannelsendlistbakModelByCode.ex", e);
        } 
        if (iRet <= 0)
            throw new ApiException("res.ResChannelsendlistServiceImpl.updateStateChannelsendlistbakModelByCode.null"); 
    }

    /**
     * Unlike makeChannelsendlist, a copy failure here is logged and returns null instead of
     * throwing.
     */
    private ResChannelsendlistbak makeChannelsendlistbak(ResChannelsendlistbakDomain resChannelsendlistbakDomain, ResChannelsendlistbak resChannelsendlistbak) {
        if (null == resChannelsendlistbakDomain)
            return null; 
        if (null == resChannelsendlistbak)
            resChannelsendlistbak = new ResChannelsendlistbak(); 
        try {
            BeanUtils.copyAllPropertys(resChannelsendlistbak, resChannelsendlistbakDomain);
        } catch (Exception e) {
            this.logger.error("res.ResChannelsendlistServiceImpl.makeChannelsendlistbak", e);
            return null;
        } 
        return resChannelsendlistbak;
    }

    /**
     * Builds the response form of a backup row; returns null when the row is null or copying
     * fails.
     */
    private ResChannelsendlistbakReDomain makeResChannelsendlistbakReDomain(ResChannelsendlistbak resChannelsendlistbak) {
        if (null == resChannelsendlistbak)
            return null; 
        ResChannelsendlistbakReDomain reDomain = new ResChannelsendlistbakReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, resChannelsendlistbak);
        } catch (Exception e) {
            this.logger.error("res.ResChannelsendlistServiceImpl.makeResChannelsendlistbakReDomain", e);
            return null;
        } 
        return reDomain;
    }

    /**
     * Returns the raw backup list, or null after logging if the query fails.
     */
    private List<ResChannelsendlistbak> queryChannelsendlistbakModelPage(Map<String, Object> map) {
        try {
            return this.resChannelsendlistbakMapper.query(map);
        } catch (Exception e) {
            this.logger.error("res.ResChannelsendlistServiceImpl.queryChannelsendlistbakModel", e);
            return null;
        } 
    }

    /**
     * Returns the backup count, or 0 after logging on failure.
     */
    private int countChannelsendlistbak(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.resChannelsendlistbakMapper.count(map);
        } catch (Exception e) {
            this.logger.error("res.ResChannelsendlistServiceImpl.countChannelsendlistbak", e);
        } 
        return count;
    }

    /**
     * Validates, copies and fills defaults in that order; a failed check throws with the message
     * from checkChannelsendlistbak.
     */
    private ResChannelsendlistbak createResChannelsendlistbak(ResChannelsendlistbakDomain resChannelsendlistbakDomain) {
        String errMsg = checkChannelsendlistbak(resChannelsendlistbakDomain);
        if (StringUtils.isNotBlank(errMsg))
            throw new ApiException("res.ResChannelsendlistServiceImpl.saveChannelsendlistbak.checkChannelsendlistbak", errMsg); 
        ResChannelsendlistbak resChannelsendlistbak = makeChannelsendlistbak(resChannelsendlistbakDomain, null);
        setChannelsendlistbakDefault(resChannelsendlistbak);
        return resChannelsendlistbak;
    }


	/**
     *
     * 渠道推送数据处理新增服务
     * 
	 * @param resChannelsendlistDomain 输入参数    	 
	 * @return String
	 */
	@Override
	public String saveChannelsendlist(ResChannelsendlistDomain resChannelsendlistDomain) throws ApiException {
		// The code was fixed by setChannelsendlistDefault before the insert, either from the
		// domain or from getNo.
		ResChannelsendlist resChannelsendlist = createResChannelsendlist(resChannelsendlistDomain);
        saveChannelsendlistModel(resChannelsendlist);
        return resChannelsendlist.getChannelsendlistCode();
	}

	/**
     *
     * 渠道推送数据处理批量新增服务
     * 
	 * @param resChannelsendlistDomainList 输入参数  List 参数  	 
	 * @return String
	 */
	@Override
	public String saveChannelsendlistBatch(List<ResChannelsendlistDomain> resChannelsendlistDomainList) throws ApiException {
		// Every domain is validated and prepared before the single batch insert, so one bad
		// element throws before insertBatch is called. The returned code is the last element's:
		// for three items it is the third item's code. A null or empty list returns null.
		if (null != resChannelsendlistDomainList && !resChannelsendlistDomainList.isEmpty()) {
	        List<ResChannelsendlist> resChannelsendlistList = new ArrayList<ResChannelsendlist>();
	        String code = "";
	        for (ResChannelsendlistDomain resChannelsendlistDomain : resChannelsendlistDomainList) {
	            ResChannelsendlist resChannelsendlist = createResChannelsendlist(resChannelsendlistDomain);
	            code = resChannelsendlist.getChannelsendlistCode();
	            resChannelsendlistList.add(resChannelsendlist);
	        } 
	        saveChannelsendlistBatchModel(resChannelsendlistList);
	        return code;
	    } 
	    return null;
	}

	/**
     *
     * 渠道推送数据处理批量新增服务
     * 
	 * @param resChannelsendlistDomainList 输入参数  List 参数  	 
	 * @return List<ResChannelsendlist>
	 */
	@Override
	public List<ResChannelsendlist> saveChannelsendlistsBatch(List<ResChannelsendlistDomain> resChannelsendlistDomainList)
			throws ApiException {
		// Same preparation as saveChannelsendlistBatch, but returns every prepared model, so
		// callers get each code and default; null for null or empty input.
		if (null != resChannelsendlistDomainList && !resChannelsendlistDomainList.isEmpty()) {
	        List<ResChannelsendlist> resChannelsendlistList = new ArrayList<ResChannelsendlist>();
	        for (ResChannelsendlistDomain resChannelsendlistDomain : resChannelsendlistDomainList) {
	            ResChannelsendlist resChannelsendlist = createResChannelsendlist(resChannelsendlistDomain);
	            resChannelsendlistList.add(resChannelsendlist);
	        } 
	        saveChannelsendlistBatchModel(resChannelsendlistList);
	        return resChannelsendlistList;
	    } 
	    return null;
	}

	/**
     *
     * 渠道推送数据处理根据主键更新状态服务
     * 
	 * @param channelsendlistId 输入参数 - 主键ID  String dataState 输入参数 - 根据ID修改   	 
	 * @return void
	 */
	@Override
	public void updateChannelsendlistState(Integer channelsendlistId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		// A null id returns quietly here and a null dataState is skipped one level down, so
		// neither raises.
		if (null == channelsendlistId)
            return; 
        updateStateChannelsendlistModel(channelsendlistId, dataState, oldDataState, map);
	}

	/**
     *
     * 渠道推送数据处理根据编号更新状态服务
     * 
	 * @param tenantCode 输入参数 - 租户号  String channelsendlistCode 输入参数 - 根据编号修改  String dataState 输入参数 - 根据ID修改   	 
	 * @return void
	 */
	@Override
	public void updateChannelsendlistStateByCode(String tenantCode, String channelsendlistCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Both tenant and code are required here, which is stricter than the helper, which only
		// checks the code.
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode))
            return; 
        updateStateChannelsendlistModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState, map);
	}

	/**
     *
     * 渠道推送数据处理更新服务
     * 
	 * @param resChannelsendlistDomain 输入参数    	 
	 * @return void
	 */
	@Override
	public void updateChannelsendlist(ResChannelsendlistDomain resChannelsendlistDomain) throws ApiException {
		// A null domain fails this check, so getChannelsendlistId below is never called on null.
		String errMsg = checkChannelsendlist(resChannelsendlistDomain);
        if (StringUtils.isNotBlank(errMsg))
            throw new ApiException("res.ResChannelsendlistServiceImpl.updateChannelsendlist.checkChannelsendlist", errMsg); 
        // The domain is copied onto the loaded row, not onto a new model; a missing id or a failed
        // lookup both raise the .null ApiException with the no-data message.
        ResChannelsendlist oldResChannelsendlist = getChannelsendlistModelById(resChannelsendlistDomain.getChannelsendlistId());
        if (null == oldResChannelsendlist)
            throw new ApiException("res.ResChannelsendlistServiceImpl.updateChannelsendlist.null", "数据为空"); 
        ResChannelsendlist resChannelsendlist = makeChannelsendlist(resChannelsendlistDomain, oldResChannelsendlist);
        // Only gmtModified is refreshed; the exactly-one row rule then applies in
        // updateChannelsendlistModel.
        setChannelsendlistUpdataDefault(resChannelsendlist);
        updateChannelsendlistModel(resChannelsendlist);
		
	}

	/**
     *
     * 渠道推送数据处理获取服务
     * 
	 * @param channelsendlistId 输入参数 - 主键ID    	 
	 * @return ResChannelsendlist
	 */
	@Override
	public ResChannelsendlist getChannelsendlist(Integer channelsendlistId) {
		if (null == channelsendlistId)
            return null; 
        return getChannelsendlistModelById(channelsendlistId);
	}

	/**
     *
     * 渠道推送数据处理删除服务
     * 
	 * @param channelsendlistId 输入参数 - 主键ID    	 
	 * @return void
	 */
	@Override
	public void deleteChannelsendlist(Integer channelsendlistId) throws ApiException {
		// A null id is a no-op; an id matching no row raises from deleteChannelsendlistModel.
		if (null == channelsendlistId)
            return; 
        deleteChannelsendlistModel(channelsendlistId);
	}

	/**
     *
     * 渠道推送数据处理分页查询服务
     * 
	 * @param map 输入参数 - 查询条件    	 
	 * @return QueryResult<ResChannelsendlist>
	 */
	@Override
	public QueryResult<ResChannelsendlist> queryChannelsendlistPage(Map<String, Object> map) {
		// The list and the count come from two separate queries with the same map, so page and
		// total can differ if rows change in between. A failed query leaves the list null and a
		// failed count leaves the total 0; neither throws.
		List<ResChannelsendlist> list = queryChannelsendlistModelPage(map);
        QueryResult<ResChannelsendlist> qr = new QueryResult<ResChannelsendlist>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countChannelsendlist(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
	}

	/**
     *
     * 渠道推送数据处理根据编号获取对象服务
     * 
	 * @param tenantCode 输入参数 - 租户号  String channelsendlistCode 输入参数 - 根据编号获取    	 
	 * @return ResChannelsendlist
	 */
	@Override
	public ResChannelsendlist getChannelsendlistByCode(String tenantCode, String channelsendlistCode)
			throws ApiException {
		// Blank tenant or code returns null without a query; a mapper failure is logged and also
		// returns null.
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode))
            return null; 
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        return getChannelsendlistModelByCode(map);
	}

	/**
     *
     * 渠道推送数据处理根据编号删除服务
     * 
	 * @param tenantCode 输入参数 - 租户号  String channelsendlistCode 输入参数 - 根据编号删除    	 
	 * @return void
	 */
	@Override
	public void deleteChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException {
		// Blank input is a no-op; otherwise exactly one row must be deleted or an ApiException is
		// raised.
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode))
            return; 
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        delChannelsendlistModelByCode(map);
	}

	/**
     *
     * 渠道推送数据处理新增备份服务
     * 
	 * @param resChannelsendlistbakDomain 输入参数    	 
	 * @return String
	 */
	@Override
	public String saveChannelsendlistbak(ResChannelsendlistbakDomain resChannelsendlistbakDomain) throws ApiException {
		// Backup insert; the returned code comes from the backup domain or from getNo under the
		// backup entity name.
		ResChannelsendlistbak resChannelsendlistbak = createResChannelsendlistbak(resChannelsendlistbakDomain);
        saveChannelsendlistbakModel(resChannelsendlistbak);
        return resChannelsendlistbak.getChannelsendlistCode();
	}

	/**
     *
     * 渠道推送数据处理批量新增备份服务
     * 
	 * @param resChannelsendlistbakDomainList 输入参数  List 参数  	 
	 * @return String
	 */
	@Override
	public String saveChannelsendlistbakBatch(List<ResChannelsendlistbakDomain> resChannelsendlistbakDomainList)
			throws ApiException {
		// Backup batch: all elements are prepared before one insert and the last element's code is
		// returned; null for null or empty input.
		if (null != resChannelsendlistbakDomainList && !resChannelsendlistbakDomainList.isEmpty()) {
	        List<ResChannelsendlistbak> resChannelsendlistbakList = new ArrayList<ResChannelsendlistbak>();
	        String code = "";
	        for (ResChannelsendlistbakDomain resChannelsendlistbakDomain : resChannelsendlistbakDomainList) {
	            ResChannelsendlistbak resChannelsendlistbak = createResChannelsendlistbak(resChannelsendlistbakDomain);
	            code = resChannelsendlistbak.getChannelsendlistCode();
	            resChannelsendlistbakList.add(resChannelsendlistbak);
	        } 
	        saveChannelsendlistbakBatchModel(resChannelsendlistbakList);
	        return code;
	    } 
	    return null;
	}

	/**
     *
     * 渠道推送数据处理根据主键更新状态备份服务
     * 
	 * @param channelsendlistbakId 输入参数 - 主键ID  String dataState 输入参数 - 根据ID修改   	 
	 * @return void
	 */
	@Override
	public void updateChannelsendlistbakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		// A null id returns quietly; a null dataState is skipped in the helper.
		if (null == channelsendlistbakId)
            return; 
        updateStateChannelsendlistbakModel(channelsendlistbakId, dataState, oldDataState, map);
	}

	/**
     *
     * 渠道推送数据处理根据编号更新状态备份服务
     * 
	 * @param tenantCode 输入参数 - 租户号  String channelsendlistCode 输入参数 - 根据编号修改  String dataState 输入参数 - 根据ID修改   	 
	 * @return void
	 */
	@Override
	public void updateChannelsendlistbakStateByCode(String tenantCode, String channelsendlistCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Requires both tenant and code, then defers to the helper's override and positive-count
		// rules.
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode))
            return; 
        updateStateChannelsendlistbakModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState, map);
	}

	/**
     *
     * 渠道推送数据处理更新备份服务
     * 
	 * @param resChannelsendlistbakDomain 输入参数    	 
	 * @return void
	 */
	@Override
	public void updateChannelsendlistbak(ResChannelsendlistbakDomain resChannelsendlistbakDomain) throws ApiException {
		// Same check, load, copy, stamp and update sequence as updateChannelsendlist, against the
		// backup table.
		String errMsg = checkChannelsendlistbak(resChannelsendlistbakDomain);
        if (StringUtils.isNotBlank(errMsg))
            throw new ApiException("res.ResChannelsendlistServiceImpl.updateChannelsendlistbak.checkChannelsendlistbak", errMsg); 
        ResChannelsendlistbak oldResChannelsendlistbak = getChannelsendlistbakModelById(resChannelsendlistbakDomain.getChannelsendlistbakId());
        if (null == oldResChannelsendlistbak)
            throw new ApiException("res.ResChannelsendlistServiceImpl.updateChannelsendlistbak.null", "数据为空"); 
        ResChannelsendlistbak resChannelsendlistbak = makeChannelsendlistbak(resChannelsendlistbakDomain, oldResChannelsendlistbak);
        setChannelsendlistbakUpdataDefault(resChannelsendlistbak);
        updateChannelsendlistbakModel(resChannelsendlistbak);
		
	}

	/**
     *
     * 渠道推送数据处理获取备份服务
     * 
	 * @param channelsendlistbakId 输入参数 - 主键ID    	 
	 * @return ResChannelsendlistbak
	 */
	@Override
	public ResChannelsendlistbak getChannelsendlistbak(Integer channelsendlistbakId) {
		if (null == channelsendlistbakId)
            return null; 
        return getChannelsendlistbakModelById(channelsendlistbakId);
	}

	/**
     *
     * 渠道推送数据处理删除备份服务
     * 
	 * @param channelsendlistbakId 输入参数 - 主键ID    	 
	 * @return void
	 */
	@Override
	public void deleteChannelsendlistbak(Integer channelsendlistbakId) throws ApiException {
		// A null id is a no-op; an id matching no backup row raises.
		if (null == channelsendlistbakId)
            return; 
        deleteChannelsendlistbakModel(channelsendlistbakId);
	}

	/**
     *
     * 渠道推送数据处理分页查询备份服务
     * 
	 * @param map 输入参数 - 查询条件    	 
	 * @return QueryResult<ResChannelsendlistbak>
	 */
	@Override
	public QueryResult<ResChannelsendlistbak> queryChannelsendlistbakPage(Map<String, Object> map) {
		// Two queries, list then count, as in queryChannelsendlistPage; failures give a null list
		// or a total of 0.
		List<ResChannelsendlistbak> list = queryChannelsendlistbakModelPage(map);
        QueryResult<ResChannelsendlistbak> qr = new QueryResult<ResChannelsendlistbak>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countChannelsendlistbak(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
	}

	/**
     *
     * 渠道推送数据处理根据编号获取对象备份服务
     * 
	 * @param tenantCode 输入参数 - 租户号  String channelsendlistCode 输入参数 - 根据编号获取    	 
	 * @return ResChannelsendlistbak
	 */
	@Override
	public ResChannelsendlistbak getChannelsendlistbakByCode(String tenantCode, String channelsendlistCode)
			throws ApiException {
		// Blank tenant or code returns null without a query.
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode))
            return null; 
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        return getChannelsendlistbakModelByCode(map);
	}

	/**
     *
     * 渠道推送数据处理根据编号删除备份服务
     * 
	 * @param tenantCode 输入参数 - 租户号  String channelsendlistCode 输入参数 - 根据编号删除    	 
	 * @return void
	 */
	@Override
	public void deleteChannelsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException {
		// Blank input is a no-op; otherwise exactly one backup row must be deleted.
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode))
            return; 
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        delChannelsendlistbakModelByCode(map);
	}

	/**
	 * Forwards one stored record to the service named by its channelsendApiApicode and, when the
	 * reply is accepted, moves it to the backup table. Returns "success" only after the move; a
	 * missing channel or tenant code, a failed parameter build, a router exception or a rejected
	 * reply returns null and leaves the record in the main table.
	 */
	@Override
	public String saveApiSendChannelsendlist(ResChannelsendlist resChannelsendlist) throws ApiException {
		if(null == resChannelsendlist || StringUtils.isBlank(resChannelsendlist.getChannelCode()) || StringUtils.isBlank(resChannelsendlist.getTenantCode())) {
			logger.error(SYS_CODE + ".saveApiSendChannelsendlist", resChannelsendlist);
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		Map<String,Object> callparamMap=new HashMap<String,Object>();
		// buildParam fills paramMap according to the apicode; an apicode it does not recognise
		// leaves the map empty and still counts as success.
		String parammsg = buildParam(resChannelsendlist, paramMap,callparamMap);
		// Only a non-blank message aborts; both "" and null from buildParam let the send go ahead.
		if (StringUtils.isNotBlank(parammsg)) {
			logger.error(SYS_CODE + ".saveApiSendgoodssendList.parammsg.buildParam", parammsg);
			return null;
		}
		try {
				// Calls the target apicode with version "1.0" and the built map through the
				// internal router and reads the reply as a string.
				String msg = (String) getInternalRouter().inInvoke(resChannelsendlist.getChannelsendApiApicode(), "1.0", "0", paramMap);
				logger.error(SYS_CODE + ".saveApiSendgoodssendList.msg", JsonUtil.buildNormalBinder().toJson(msg));
				// The reply decides the outcome in three ways: a blank reply counts as accepted
				// and moves the record at once; a reply containing "{" must parse to a map whose
				// state is "success"; any other reply must equal success ignoring case, so
				// "SUCCESS" passes and "fail" returns null.
				if (StringUtils.isBlank(msg)) {
					logger.error(SYS_CODE + ".saveApiSendgoodssendList.msg", msg);
					deleteChannelSendlist(resChannelsendlist);
					return "success";
				} else if (msg.indexOf("{") >= 0) {
					@SuppressWarnings("unchecked")
					Map<String, String> m = JsonUtil.buildNormalBinder().getJsonToMap(msg, String.class, String.class);
					// For example a reply of {"state":"success"} falls through to the move below,
					// while {"state":"fail"} or an empty map returns null with the apicode and
					// reply logged.
					if (MapUtil.isEmpty(m) || !"success".equals(m.get("state"))) {
						logger.error(SYS_CODE + ".saveApiSendgoodssendList.m", resChannelsendlist.getChannelsendApiApicode() + "=" + msg);
						return null;
					}
				}else if (!"success".equals(msg.toLowerCase())) {
					logger.error(SYS_CODE + ".saveApiSendgoodssendList.m1",msg);
					return null;
				}						
		} catch (Exception e) {
			logger.error(SYS_CODE + ".saveApiSendgoodssendList.ex", e);
			return null;
		}
		// Reached for an accepted JSON or plain reply; this runs outside the try, so a failure
		// while moving to backup propagates to the caller instead of returning null.
		deleteChannelSendlist(resChannelsendlist);
		return "success";
	}
	
	/**
	 * Turns a stored record into router parameters for the three apicodes it handles, each stored
	 * in paramMap as one JSON string under a fixed key. Returns "" on success, a non-empty message
	 * when the stored text does not parse to an object, and null when any argument is null; other
	 * apicodes return "" with paramMap untouched.
	 */
	@SuppressWarnings("unused")
	private String buildParam(ResChannelsendlist resChannelsendlist, Map<String, Object> paramMap, Map<String, Object> callparamMap) {
		if(null == resChannelsendlist || null == paramMap || null == callparamMap) {
			return null;
		}
		String dataApicode = resChannelsendlist.getChannelsendApiApicode();
		if("res.evaluateBase.sendSaveEvaluateGoods".equals(dataApicode)) {
			// channelsendTxt holds JSON; here it is parsed and written back with the non-default
			// binder, while the other two branches use the normal binder.
			ResEvaluateGoodsDomain resEvaluateGoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(resChannelsendlist.getChannelsendTxt(), ResEvaluateGoodsDomain.class);
			if(null == resEvaluateGoodsDomain) {
				return "数据为空的";
			}
			paramMap.put("resEvaluateGoodsDomain", JsonUtil.buildNonDefaultBinder().toJson(resEvaluateGoodsDomain));
		} else if("dis.channelsendBase.sendChannelsendBatch".equals(dataApicode)) {
			// Wraps this one record as a single-element list, copying direction, type, channel
			// code, text and tenant across, and stores it under disChannelsendDomainList.
			List<DisChannelsendDomain> disChannelsendDomainList=new ArrayList<DisChannelsendDomain>();
			DisChannelsendDomain disChannelsendDomain=new DisChannelsendDomain();
			disChannelsendDomain.setChannelsendDir(resChannelsendlist.getChannelsendDir());
			disChannelsendDomain.setChannelsendType(resChannelsendlist.getChannelsendType());
			disChannelsendDomain.setChannelCode(resChannelsendlist.getChannelCode());
			disChannelsendDomain.setChannelsendTxt(resChannelsendlist.getChannelsendTxt());
			disChannelsendDomain.setTenantCode(resChannelsendlist.getTenantCode());
			disChannelsendDomainList.add(disChannelsendDomain);
			paramMap.put("disChannelsendDomainList", JsonUtil.buildNormalBinder().toJson(disChannelsendDomainList));	
		} else if("ul.levelClearBase.sendLevelClear".equals(dataApicode)) {
			// The same evaluate JSON feeds a level-clear request: tenant and member fields come
			// from the parsed text, while the rule api, direction and level type are fixed values.
			ResEvaluateGoodsDomain resEvaluateGoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(resChannelsendlist.getChannelsendTxt(), ResEvaluateGoodsDomain.class);
			if(null == resEvaluateGoodsDomain) {
				return "数据为空的";
			}
			UlLevelClearDomain ulLevelClearDomain=new UlLevelClearDomain();
			ulLevelClearDomain.setLevelRuleApi("ResEvaluate");
			ulLevelClearDomain.setTenantCode(resEvaluateGoodsDomain.getTenantCode());
			ulLevelClearDomain.setLevelClearDirection("0");
			ulLevelClearDomain.setMemberCode(resEvaluateGoodsDomain.getMemberCode());
			ulLevelClearDomain.setMemberName(resEvaluateGoodsDomain.getMemberName());
			ulLevelClearDomain.setMemberCcode(resEvaluateGoodsDomain.getMemberCcode());
			ulLevelClearDomain.setMemberCname(resEvaluateGoodsDomain.getMemberCname());
			ulLevelClearDomain.setLevelType("0");
			paramMap.put("ulLevelClearDomain", JsonUtil.buildNormalBinder().toJson(ulLevelClearDomain));		
		}
		return "";
	}
	
	/**
	 * Moves a record to backup: copy it into a backup domain, insert that, then delete the
	 * original by tenant and code. Inserting before deleting means a failure in between leaves the
	 * record in both tables rather than in neither. A copy failure is only logged, and the domain
	 * still goes to saveChannelsendlistbak, whose check throws when the tenant code is blank.
	 */
	public void deleteChannelSendlist(ResChannelsendlist resChannelsendlist) {
		ResChannelsendlistbakDomain resChannelsendlistbak=new ResChannelsendlistbakDomain();
		try {
			BeanUtils.copyAllPropertys(resChannelsendlistbak, resChannelsendlist);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".deleteChannelSendlist.make", e);
		}
		String code = saveChannelsendlistbak(resChannelsendlistbak);
		if (StringUtils.isBlank(code)) {
			logger.error(SYS_CODE + ".deleteChannelSendlist.bak", "添加失败");
			return;
		} else {
			// Deletes by the original record's tenant and code, which must match exactly one main
			// row, or an ApiException propagates after the backup row already exists.
			deleteChannelsendlistByCode(resChannelsendlist.getTenantCode(), resChannelsendlist.getChannelsendlistCode());
		}
	}

	/**
	 * Runs one loading pass on the calling thread, including its sleeps.
	 */
	@Override
	public void loadSendChannelsendlistProcess() {
		loadDb();
	}
	
	// Pages pending records oldest first into the send engine, at most 11 rounds.
	private void loadDb() {
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("order", true);
			map.put("orderStr", "GMT_CREATE asc");
			int startRow = 0;
			boolean yn = true;
			QueryResult<ResChannelsendlist> result = null;
			int xh = 0;
			// Each round asks the engine for its start row and page size, queries one page and
			// hands the rows to a new put thread. The loop ends on an empty page, on a page
			// shorter than the page size, or once xh passes 10. Example with page size 100: pages
			// of 100, 100 and 40 rows give three rounds and stop on the short page.
			do {
				startRow = getEsSendEngineService().getStartRow();
				map.put("startRow", startRow);
				map.put("rows", getEsSendEngineService().getPage());
				result = queryChannelsendlistPage(map);
				if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
					startRow = result.getPageTools().getRecordCountNo();
					getEsSendEngineService().addPutPool(new EsSendEnginePutThread(getEsSendEngineService(), result.getRows()));	
					if(result.getRows().size() != getEsSendEngineService().getPage()) {
						yn = false;
					}
				} else {
					yn = false;
				}
				// Waits five seconds after every round, the last one included, so eleven full
				// rounds block the caller for at least 55 seconds.
				Thread.sleep(5000);
				xh++;
				if(xh > 10) {
					yn = false;
				}
			} while (yn);
			// Resets the engine's start row only after a normal finish; an exception, including an
			// interrupted sleep, is rethrown as ApiException and skips this reset.
			getEsSendEngineService().initStartRow();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".loadDb.an.e", e);
		}
	}
	
	/**
	 * Guards lazy creation of the shared engine; being static, one lock and one engine serve all
	 * instances of this class.
	 */
	private static Object lock = new Object();
	private static EsSendEngineService esSendEngineService;
	/**
	 * Creates the engine on first use with the internalRouter bean from the Spring context, so
	 * that context must be ready by then, and registers five poll threads with it; later calls
	 * return the same engine. Creation runs under the lock so concurrent first calls cannot build
	 * two engines.
	 */
	public static EsSendEngineService getEsSendEngineService() {
		synchronized (lock) {
			if (null == esSendEngineService) {
				esSendEngineService = new EsSendEngineService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
				for (int i = 0; i < 5; i++) {
					esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
				}
			}
		}
		return esSendEngineService;
	}
}
