/*
 * Stores two linked kinds of rows through two mappers. UlLevelUllist rows are change records: each
 * carries a direction, an amount, and before/after values of three balances. UlLevelUpoints rows
 * hold a member's current balances, level code, level name and effective date. Recording a change
 * validates the request, computes before/after values from the member row, updates or creates that
 * row, then inserts the change record. Promotion and demotion walk the UlLevelList chain served by
 * UlLevelService, and each level change is pushed to the user module through the internal router.
 * Private helpers wrap every mapper call, logging read failures and raising ApiException on write
 * failures.
 */
package com.talvibex.laser.service.ul.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.ul.UserLevelConstants;
import com.talvibex.laser.service.ul.dao.UlLevelUllistMapper;
import com.talvibex.laser.service.ul.dao.UlLevelUpointsMapper;
import com.talvibex.laser.service.ul.domain.UlLevelUllistDomain;
import com.talvibex.laser.service.ul.domain.UlLevelUllistReDomain;
import com.talvibex.laser.service.ul.domain.UlLevelUpointsDomain;
import com.talvibex.laser.service.ul.domain.UlLevelUpointsReDomain;
import com.talvibex.laser.service.ul.domain.UmUserDomain;
import com.talvibex.laser.service.ul.domain.UmUserinfoDomain;
import com.talvibex.laser.service.ul.domain.UmUserinfoQua;
import com.talvibex.laser.service.ul.model.UlLevel;
import com.talvibex.laser.service.ul.model.UlLevelList;
import com.talvibex.laser.service.ul.model.UlLevelListconf;
import com.talvibex.laser.service.ul.model.UlLevelUllist;
import com.talvibex.laser.service.ul.model.UlLevelUpoints;
import com.talvibex.laser.service.ul.model.UmUser;
import com.talvibex.laser.service.ul.model.UmUserinfo;
import com.talvibex.laser.service.ul.service.UlLevelListconfService;
import com.talvibex.laser.service.ul.service.UlLevelService;
import com.talvibex.laser.service.ul.service.UlLevelUllistService;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no per-request state beyond the setter-injected collaborators. saveUlLevelUpointsByUllist
 * is synchronized on the service instance, so within one instance the read-then-write of a member
 * row for recorded changes runs one call at a time.
 */
public class UlLevelUllistServiceImpl extends BaseServiceImpl implements UlLevelUllistService {
	private static final String SYS_CODE = "ul.UlLevelUllistServiceImpl";

    /**
     * Reads and writes UlLevelUllist change records; every access goes through the private helpers
     * below.
     */
    private UlLevelUllistMapper ulLevelUllistMapper;
    /**
     * Reads and writes UlLevelUpoints member rows, found by id, by tenant plus code, or by member
     * filter maps.
     */
    private UlLevelUpointsMapper ulLevelUpointsMapper;
    /**
     * Supplies the tenant's UlLevel settings (their levelOk day count) and the UlLevelList level
     * chain used for promotion, demotion and default levels.
     */
    private UlLevelService ulLevelService;
    
    /**
     * Used only by upDisLevelUpoints, to load the thresholds a dis level requires.
     */
    private UlLevelListconfService ulLevelListconfService;

    public void setUlLevelUllistMapper(UlLevelUllistMapper ulLevelUllistMapper) {
        this.ulLevelUllistMapper = ulLevelUllistMapper;
    }

    public void setUlLevelUpointsMapper(UlLevelUpointsMapper ulLevelUpointsMapper) {
        this.ulLevelUpointsMapper = ulLevelUpointsMapper;
    }
    
    

	public UlLevelService getUlLevelService() {
		return ulLevelService;
	}

	public void setUlLevelService(UlLevelService ulLevelService) {
		this.ulLevelService = ulLevelService;
	}
	
	
	public void setUlLevelListconfService(UlLevelListconfService ulLevelListconfService) {
		this.ulLevelListconfService = ulLevelListconfService;
	}



	/**
	 * Database time is used for gmtCreate and gmtModified. On failure the error is logged and null
	 * is returned, so the defaulting methods then store null timestamps instead of aborting the
	 * write.
	 */
	private Date getSysDate() {
        try {
            return this.ulLevelUllistMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("ul.UlLevelUllistServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the record passes, otherwise a non-blank message that callers
     * turn into an ApiException. Only a null argument and a blank tenantCode are rejected.
     */
    private String checkUlLevelUllist(UlLevelUllistDomain ulLevelUllistDomain) {
        String err = "";
        if (null == ulLevelUllistDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(ulLevelUllistDomain.getTenantCode())) {
            err += "TenantCode为空;";
        }
        return err;
    }

    /**
     * Fills what an insert needs: dataState 0 when absent, gmtCreate only when the caller gave
     * none, gmtModified always, and a generated levelListCode when blank. It runs after the
     * request has been copied onto the model, so caller values win everywhere except gmtModified.
     */
    private void setUlLevelUllistDefault(UlLevelUllist ulLevelUllist) {
        if (null == ulLevelUllist) {
            return;
        }
        if (null == ulLevelUllist.getDataState()) {
            ulLevelUllist.setDataState(0);
        }
        Date sysdate = getSysDate();
        if (null == ulLevelUllist.getGmtCreate()) {
            ulLevelUllist.setGmtCreate(sysdate);
        }
        ulLevelUllist.setGmtModified(sysdate);
        
        if (StringUtils.isBlank(ulLevelUllist.getLevelListCode())) {
        	// getNo is inherited; the code it yields is what saveUlLevelUllist hands back to its
        	// caller.
        	ulLevelUllist.setLevelListCode(getNo(null, "UlLevelUllist", "ulLevelUllist", ulLevelUllist.getTenantCode()));
        }
    }

    
    private int getUlLevelUllistMaxCode() {
        int count = 0;
        try {
            count = this.ulLevelUllistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("ul.UlLevelUllistServiceImpl.getUlLevelUllistMaxCode", e);
        }
        return count;
    }

    /**
     * Used before a rewrite: only gmtModified is refreshed, and gmtCreate and dataState keep the
     * values of the loaded row with the request laid over it.
     */
    private void setUlLevelUllistUpdataDefault(UlLevelUllist ulLevelUllist) {
        if (null == ulLevelUllist) {
            return;
        }
        Date sysdate = getSysDate();
        ulLevelUllist.setGmtModified(sysdate);
    }
    

    /**
     * Null input is ignored without error; any mapper exception is rethrown as ApiException with
     * the cause attached.
     */
    private void saveUlLevelUllistModel(UlLevelUllist ulLevelUllist) throws ApiException {
        if (null == ulLevelUllist) {
            return;
        }
        try {
            this.ulLevelUllistMapper.insert(ulLevelUllist);
        } catch (Exception e) {
            throw new ApiException("ul.UlLevelUllistServiceImpl.saveUlLevelUllistModel.ex", e);
        }
    }
    
    /**
     * The whole list goes to the mapper in one call, so the batch either inserts or raises
     * ApiException; a null or empty list does nothing.
     */
    private void saveUlLevelUllistBatchModel(List<UlLevelUllist> ulLevelUllistList) throws ApiException {
        if (null == ulLevelUllistList || ulLevelUllistList.isEmpty()) {
            return;
        }
        try {
            this.ulLevelUllistMapper.insertBatch(ulLevelUllistList);
        } catch (Exception e) {
            throw new ApiException("ul.UlLevelUllistServiceImpl.saveUlLevelUllistBatchModel.ex", e);
        }
    }

    /**
     * Read helpers log mapper failures and return null, so callers cannot tell a database error
     * from a missing record.
     */
    private UlLevelUllist getUlLevelUllistModelById(Integer levelListId) {
        if (null == levelListId) {
            return null;
        }
        try {
            return this.ulLevelUllistMapper.selectByPrimaryKey(levelListId);
        } catch (Exception e) {
            this.logger.error("ul.UlLevelUllistServiceImpl.getUlLevelUllistModelById", e);
            return null;
        }
    }

    private UlLevelUllist getUlLevelUllistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ulLevelUllistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("ul.UlLevelUllistServiceImpl.getUlLevelUllistModelByCode", e);
            return null;
        }
    }

    /**
     * The delete must hit exactly one row. Zero or several affected rows raise the .num
     * ApiException, and a mapper exception raises the .ex one.
     */
    private void delUlLevelUllistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = ulLevelUllistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("ul.UlLevelUllistServiceImpl.delUlLevelUllistModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException("ul.UlLevelUllistServiceImpl.delUlLevelUllistModelByCode.num");
        }

    }

    /**
     * Deletes by primary key and, like the by-code delete, demands exactly one affected row.
     */
    private void deleteUlLevelUllistModel(Integer levelListId) throws ApiException {
        if (null == levelListId) {
            return;
        }
        int count = 0;
        try {
            count = this.ulLevelUllistMapper.deleteByPrimaryKey(levelListId);
        } catch (Exception e) {
            throw new ApiException("ul.UlLevelUllistServiceImpl.deleteUlLevelUllistModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException("ul.UlLevelUllistServiceImpl.deleteUlLevelUllistModel.num");
        }
    }

    /**
     * Writes the whole model by primary key. Any count other than one is reported as ApiException,
     * so callers learn when the row is gone.
     */
    private void updateUlLevelUllistModel(UlLevelUllist ulLevelUllist) throws ApiException {
        if (null == ulLevelUllist) {
            return;
        }
        int count = 0;
        try {
            count = this.ulLevelUllistMapper.updateByPrimaryKey(ulLevelUllist);
        } catch (Exception e) {
            throw new ApiException("ul.UlLevelUllistServiceImpl.updateUlLevelUllistModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException("ul.UlLevelUllistServiceImpl.updateUlLevelUllistModel.num");
        }
    }

    /**
     * Changes dataState, with oldDataState passed alongside, in one mapper call. The caller's
     * expmap is merged last, so its entries replace levelListId, dataState or oldDataState when
     * they share a key. Any positive count succeeds; zero rows raises the .null ApiException.
     */
    private void updateStateUlLevelUllistModel(Integer levelListId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == levelListId || null == dataState) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("levelListId", levelListId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }

        int count = 0;
        try {
            count = this.ulLevelUllistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("ul.UlLevelUllistServiceImpl.updateStateUlLevelUllistModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException("ul.UlLevelUllistServiceImpl.updateStateUlLevelUllistModel.null");
        }
    }

    /**
     * Same as the id variant, keyed by tenantCode plus levelListCode. A blank code or a null
     * dataState makes the call a silent no-op.
     */
    private void updateStateUlLevelUllistModelByCode(String tenantCode, String levelListCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (StringUtils.isBlank(levelListCode) || null == dataState) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("levelListCode", levelListCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }

        int count = 0;
        try {
            count = this.ulLevelUllistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("ul.UlLevelUllistServiceImpl.updateStateUlLevelUllistModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException("ul.UlLevelUllistServiceImpl.updateStateUlLevelUllistModelByCode.null");
        }

    }

    /**
     * Copies the request's properties onto the target model. When updating, the target is the row
     * loaded from the database, so the copy lands on stored values. Returns null after logging if
     * the copy fails.
     */
    private UlLevelUllist makeUlLevelUllist(UlLevelUllistDomain ulLevelUllistDomain, UlLevelUllist ulLevelUllist) {
        if (null == ulLevelUllistDomain) {
            return null;
        }
        if (null == ulLevelUllist) {
            ulLevelUllist = new UlLevelUllist();
        }
        try {
            BeanUtils.copyAllPropertys(ulLevelUllist, ulLevelUllistDomain);
        } catch (Exception e) {
            this.logger.error("ul.UlLevelUllistServiceImpl.makeUlLevelUllist", e);
            return null;
        }
        return ulLevelUllist;
    }

    /**
     * Converts a model to its response type by property copy; null input or a copy failure gives
     * null.
     */
    private UlLevelUllistReDomain makeUlLevelUllistReDomain(UlLevelUllist ulLevelUllist) {
        if (null == ulLevelUllist) {
            return null;
        }
        UlLevelUllistReDomain reDomain = new UlLevelUllistReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, ulLevelUllist);
        } catch (Exception e) {
            this.logger.error("ul.UlLevelUllistServiceImpl.makeUlLevelUllistReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns the mapper's rows for mapParam. A mapper failure is logged and yields null rather
     * than an empty list.
     */
    private List<UlLevelUllist> queryUlLevelUllistModelPage(Map<String, Object> mapParam) {
        try {
            return ulLevelUllistMapper.query(mapParam);
        } catch (Exception e) {
            this.logger.error("ul.UlLevelUllistServiceImpl.queryUlLevelUllistModel", e);
            return null;
        }
    }

    /**
     * Counts with the same filter map as the query; failures are logged and count as zero.
     */
    private int countUlLevelUllist(Map<String, Object> mapParam) {
        int count = 0;
        try {
            count = ulLevelUllistMapper.count(mapParam);
        } catch (Exception e) {
            this.logger.error("ul.UlLevelUllistServiceImpl.countUlLevelUllist", e);
        }
        return count;
    }

    /**
     * Runs validation, copy and defaulting for one new record without writing it. Shared by the
     * single and batch saves, so both apply the same rules.
     */
    private UlLevelUllist createUlLevelUllist(UlLevelUllistDomain ulLevelUllistDomain) {
        String errMsg = this.checkUlLevelUllist(ulLevelUllistDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("ul.UlLevelUllistServiceImpl.saveUlLevelUllist.checkUlLevelUllist", errMsg);
        }
        UlLevelUllist ulLevelUllist = makeUlLevelUllist(ulLevelUllistDomain, null);
        // 设置默认参数。
        this.setUlLevelUllistDefault(ulLevelUllist);
        return ulLevelUllist;
    }
    
    /**
     * Same rule set as checkUlLevelUllist: only a null argument and a blank tenantCode are
     * rejected.
     */
    private String checkUlLevelUpoints(UlLevelUpointsDomain ulLevelUpointsDomain) {
        String err = "";
        if (null == ulLevelUpointsDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(ulLevelUpointsDomain.getTenantCode())) {
            err += "TenantCode为空;";
        }
        return err;
    }

    /**
     * Mirrors setUlLevelUllistDefault for member rows: dataState 0, timestamps from getSysDate,
     * and a generated levelUpointsCode when blank. When reached from saveUlLevelUpoints the code
     * is always null, because rows carrying a code take the update path, so the code is generated
     * here.
     */
    private void setUlLevelUpointsDefault(UlLevelUpoints ulLevelUpoints) {
        if (null == ulLevelUpoints) {
            return;
        }
        if (null == ulLevelUpoints.getDataState()) {
            ulLevelUpoints.setDataState(0);
        }
        Date sysdate = getSysDate();
        if (null == ulLevelUpoints.getGmtCreate()) {
            ulLevelUpoints.setGmtCreate(sysdate);
        }
        ulLevelUpoints.setGmtModified(sysdate);
        
        if (StringUtils.isBlank(ulLevelUpoints.getLevelUpointsCode())) {
        	ulLevelUpoints.setLevelUpointsCode(getNo(null, "UlLevelUpoints", "ulLevelUpoints", ulLevelUpoints.getTenantCode()));
        }
    }

    
    private int getUlLevelUpointsMaxCode() {
        int count = 0;
        try {
            count = this.ulLevelUpointsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("ul.UlLevelUllistServiceImpl.getUlLevelUpointsMaxCode", e);
        }
        return count;
    }

    /**
     * Refreshes only gmtModified before a member row is rewritten.
     */
    private void setUlLevelUpointsUpdataDefault(UlLevelUpoints ulLevelUpoints) {
        if (null == ulLevelUpoints) {
            return;
        }
        Date sysdate = getSysDate();
        ulLevelUpoints.setGmtModified(sysdate);
    }
    

    /**
     * Null input is ignored; mapper exceptions become ApiException with the cause attached.
     */
    private void saveUlLevelUpointsModel(UlLevelUpoints ulLevelUpoints) throws ApiException {
        if (null == ulLevelUpoints) {
            return;
        }
        try {
            this.ulLevelUpointsMapper.insert(ulLevelUpoints);
        } catch (Exception e) {
            throw new ApiException("ul.UlLevelUllistServiceImpl.saveUlLevelUpointsModel.ex", e);
        }
    }
    
    private void saveUlLevelUpointsBatchModel(List<UlLevelUpoints> ulLevelUpointsList) throws ApiException {
        if (null == ulLevelUpointsList || ulLevelUpointsList.isEmpty()) {
            return;
        }
        try {
            this.ulLevelUpointsMapper.insertBatch(ulLevelUpointsList);
        } catch (Exception e) {
            throw new ApiException("ul.UlLevelUllistServiceImpl.saveUlLevelUpointsBatchModel.ex", e);
        }
    }

    /**
     * Member-row reads log mapper failures and return null, so a database error looks the same to
     * callers as a missing row.
     */
    private UlLevelUpoints getUlLevelUpointsModelById(Integer upointsId) {
        if (null == upointsId) {
            return null;
        }
        try {
            return this.ulLevelUpointsMapper.selectByPrimaryKey(upointsId);
        } catch (Exception e) {
            this.logger.error("ul.UlLevelUllistServiceImpl.getUlLevelUpointsModelById", e);
            return null;
        }
    }

    private UlLevelUpoints getUlLevelUpointsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ulLevelUpointsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("ul.UlLevelUllistServiceImpl.getUlLevelUpointsModelByCode", e);
            return null;
        }
    }

    private UlLevelUpoints getUlLevelUpointsModelByMember(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ulLevelUpointsMapper.getByMember(map);
        } catch (Exception e) {
            this.logger.error("ul.UlLevelUllistServiceImpl.getUlLevelUpointsModelByMember", e);
            return null;
        }
    }
    
    /**
     * Needs exactly one deleted row; any other count, or a mapper exception, throws ApiException.
     */
    private void delUlLevelUpointsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = ulLevelUpointsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("ul.UlLevelUllistServiceImpl.delUlLevelUpointsModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException("ul.UlLevelUllistServiceImpl.delUlLevelUpointsModelByCode.num");
        }

    }

    /**
     * Deletes a member row by id under the same exactly-one rule.
     */
    private void deleteUlLevelUpointsModel(Integer upointsId) throws ApiException {
        if (null == upointsId) {
            return;
        }
        int count = 0;
        try {
            count = this.ulLevelUpointsMapper.deleteByPrimaryKey(upointsId);
        } catch (Exception e) {
            throw new ApiException("ul.UlLevelUllistServiceImpl.deleteUlLevelUpointsModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException("ul.UlLevelUllistServiceImpl.deleteUlLevelUpointsModel.num");
        }
    }

    /**
     * Rewrites a member row by primary key. saveUlLevelUpointsByUllist and updateUlLevelUpoints
     * rely on the exactly-one check here to fail when the row is gone.
     */
    private void updateUlLevelUpointsModel(UlLevelUpoints ulLevelUpoints) throws ApiException {
        if (null == ulLevelUpoints) {
            return;
        }
        int count = 0;
        try {
            count = this.ulLevelUpointsMapper.updateByPrimaryKey(ulLevelUpoints);
        } catch (Exception e) {
            throw new ApiException("ul.UlLevelUllistServiceImpl.updateUlLevelUpointsModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException("ul.UlLevelUllistServiceImpl.updateUlLevelUpointsModel.num");
        }
    }

    /**
     * Primary-key state change for member rows. The id goes in under levelUpointsId, and expmap
     * entries are merged last, so they override same-named keys. Zero affected rows raises the
     * .null ApiException.
     */
    private void updateStateUlLevelUpointsModel(Integer upointsId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == upointsId || null == dataState) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("levelUpointsId", upointsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }

        int count = 0;
        try {
            count = this.ulLevelUpointsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("ul.UlLevelUllistServiceImpl.updateStateUlLevelUpointsModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException("ul.UlLevelUllistServiceImpl.updateStateUlLevelUpointsModel.null");
        }
    }

    /**
     * Unlike the change-record variant, only a blank code returns early; a null dataState is still
     * sent to the mapper.
     */
    private void updateStateUlLevelUpointsModelByCode(String tenantCode, String upointsCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (StringUtils.isBlank(upointsCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("levelUpointsCode", upointsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (MapUtil.isNotEmpty(expmap)) {
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = ulLevelUpointsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("ul.UlLevelUllistServiceImpl.updateStateUlLevelUpointsModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException("ul.UlLevelUllistServiceImpl.updateStateUlLevelUpointsModelByCode.null");
        }
    }

    /**
     * Copies a request onto a new or a loaded member model; returns null after logging when the
     * copy fails.
     */
    private UlLevelUpoints makeUlLevelUpoints(UlLevelUpointsDomain ulLevelUpointsDomain, UlLevelUpoints ulLevelUpoints) {
        if (null == ulLevelUpointsDomain) {
            return null;
        }
        if (null == ulLevelUpoints) {
            ulLevelUpoints = new UlLevelUpoints();
        }
        try {
            BeanUtils.copyAllPropertys(ulLevelUpoints, ulLevelUpointsDomain);
        } catch (Exception e) {
            this.logger.error("ul.UlLevelUllistServiceImpl.makeUlLevelUpoints", e);
            return null;
        }
        return ulLevelUpoints;
    }

    /**
     * Reverse of makeUlLevelUpoints: copies a stored member row onto a domain, creating one when
     * none is given. Returns null when the row is null or the copy fails, and
     * makeSaveUlLevelUpoints's dis branch passes that null on to its caller.
     */
    private UlLevelUpointsDomain makeUlLevelUpointsDomain(UlLevelUpointsDomain ulLevelUpointsDomain, UlLevelUpoints ulLevelUpoints) {
        if (null == ulLevelUpoints) {
            return null;
        }
        if (null == ulLevelUpointsDomain) {
        	ulLevelUpointsDomain = new UlLevelUpointsDomain();
        }
        try {
            BeanUtils.copyAllPropertys( ulLevelUpointsDomain, ulLevelUpoints);
        } catch (Exception e) {
            this.logger.error("ul.UlLevelUllistServiceImpl.makeUlLevelUpointsDomain", e);
            return null;
        }
        return ulLevelUpointsDomain;
    }

    /**
     * Response copy of a member row; null in gives null out.
     */
    private UlLevelUpointsReDomain makeUlLevelUpointsReDomain(UlLevelUpoints ulLevelUpoints) {
        if (null == ulLevelUpoints) {
            return null;
        }
        UlLevelUpointsReDomain reDomain = new UlLevelUpointsReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, ulLevelUpoints);
        } catch (Exception e) {
            this.logger.error("ul.UlLevelUllistServiceImpl.makeUlLevelUpointsReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null on a mapper failure, so getUlLevelUpointsByMember cannot tell an error from no
     * match.
     */
    private List<UlLevelUpoints> queryUlLevelUpointsModelPage(Map<String, Object> mapParam) {
        try {
            return ulLevelUpointsMapper.query(mapParam);
        } catch (Exception e) {
            this.logger.error("ul.UlLevelUllistServiceImpl.queryUlLevelUpointsModel", e);
            return null;
        }
    }

    /**
     * Failures are logged and count as zero.
     */
    private int countUlLevelUpoints(Map<String, Object> mapParam) {
        int count = 0;
        try {
            count = ulLevelUpointsMapper.count(mapParam);
        } catch (Exception e) {
            this.logger.error("ul.UlLevelUllistServiceImpl.countUlLevelUpoints", e);
        }
        return count;
    }

    /**
     * Validates, copies and defaults a new member row without writing it; used by the single and
     * batch saves.
     */
    private UlLevelUpoints createUlLevelUpoints(UlLevelUpointsDomain ulLevelUpointsDomain) {
        String errMsg = this.checkUlLevelUpoints(ulLevelUpointsDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("ul.UlLevelUllistServiceImpl.saveUlLevelUpoints.checkUlLevelUpoints", errMsg);
        }
        UlLevelUpoints ulLevelUpoints = makeUlLevelUpoints(ulLevelUpointsDomain, null);
        // 设置默认参数。
        this.setUlLevelUpointsDefault(ulLevelUpoints);
        return ulLevelUpoints;
    }
    
    /**
     * Returns the supplied or generated levelListCode of the inserted record.
     */
    @Override
    public String saveUlLevelUllist(UlLevelUllistDomain ulLevelUllistDomain) throws ApiException {
        UlLevelUllist ulLevelUllist = createUlLevelUllist(ulLevelUllistDomain);
        this.saveUlLevelUllistModel(ulLevelUllist);
        return ulLevelUllist.getLevelListCode();
    }

    /**
     * Same path as saveUlLevelUllist, but returns the full model, which saveUlLevelUpointsByUllist
     * passes back to its own caller.
     */
    public UlLevelUllist saveUllist(UlLevelUllistDomain ulLevelUllistDomain) throws ApiException {
        UlLevelUllist ulLevelUllist = createUlLevelUllist(ulLevelUllistDomain);
        this.saveUlLevelUllistModel(ulLevelUllist);
        return ulLevelUllist;
    }
    
    /**
     * Records one change and keeps the member row in step. It finds the member row by levelType,
     * memberCode, tenantCode and levelUserqua, computes before/after values, then updates or
     * creates that row and finally inserts the change record. A new member row is allowed only for
     * direction "0"; any other direction for a member without a row throws .upmUpoints.
     */
    @Override
    public synchronized UlLevelUllist saveUlLevelUpointsByUllist(UlLevelUllistDomain ulLevelUllistDomain) throws ApiException {
    	String errMsg = this.checkUlLevelUllist(ulLevelUllistDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("ul.UlLevelUllistServiceImpl.saveUlLevelUpointsByUllist.checkUlLevelUllist", errMsg);
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("levelType", ulLevelUllistDomain.getLevelType());
        map.put("memberCode", ulLevelUllistDomain.getMemberCode());
        map.put("tenantCode", ulLevelUllistDomain.getTenantCode());
        map.put("levelUserqua", ulLevelUllistDomain.getLevelUserqua());
        UlLevelUpoints ulLevelUpoints = getUlLevelUpointsByMember(map);
        UlLevelUpointsDomain ulLevelUpointsDomain=null;
        // Existing row: the state update writes the row's own dataState back, and it throws unless
        // the mapper reports an affected row. The row is then re-read, so the balances used below
        // come from the database after that write.
        if (null != ulLevelUpoints&&null!=ulLevelUpoints.getLevelUpointsId()) {
			updateStateUlLevelUpointsModel(ulLevelUpoints.getLevelUpointsId(), ulLevelUpoints.getDataState(), ulLevelUpoints.getDataState(), null);
        	ulLevelUpoints=getUlLevelUpointsByMember(map);
		}else if("0".equals(ulLevelUllistDomain.getLevelListDirection())){
			ulLevelUpointsDomain = makeSaveUlLevelUpoints(ulLevelUllistDomain,ulLevelUpoints);
			if(null==ulLevelUpointsDomain){
				throw new ApiException("ul.UlLevelUllistServiceImpl.saveUlLevelUpointsByUllist.ulLevelUpointsDomain");
			}
        } else {
        	throw new ApiException("ul.UlLevelUllistServiceImpl.saveUlLevelUpointsByUllist.upmUpoints");
        }
        
        // Before/after values come from the member row re-read above, or from zeros when there is
        // none. A null result (a copy failure, or a dis member whose level configuration is
        // missing) aborts before anything is written.
        UlLevelUllistDomain ullistDomain = makeUmUlLevelListDomain(ulLevelUpoints, ulLevelUllistDomain);
        if(null==ullistDomain){
        	throw new ApiException("ul.UlLevelUllistServiceImpl.saveUlLevelUpointsByUllist.ullistDomain");
        }
        
        // New member: the domain built by makeSaveUlLevelUpoints is saved through
        // saveUlLevelUpoints. Existing member: the three after-values become the row's new
        // balances, and the rewrite must hit exactly one row.
        if (null != ulLevelUpointsDomain) {
            saveUlLevelUpoints(ulLevelUpointsDomain );
        }else {
        	ulLevelUpoints.setLevelLnum(ullistDomain.getLevelAflnum());
        	ulLevelUpoints.setLevelNum(ullistDomain.getLevelAfnum());
        	ulLevelUpoints.setLevelOnum(ullistDomain.getLevelAfonum());
        	updateUlLevelUpointsModel(ulLevelUpoints);        	
        }
        // The change record is inserted last, so if a member-row write above throws, this call
        // writes no record.
        UlLevelUllist ulLevelUllist = saveUllist(ullistDomain);
        return ulLevelUllist;
        
    }
    
    
    
    
    /**
     * Builds the member row to create on a first increase. For levelUserqua "dis" it only copies
     * the given stored row, which gives null when that row is null. Otherwise levelNum starts at
     * the change amount and the other two balances at zero. The effective date is now plus the
     * levelOk days of the tenant's first UlLevel when levelOk is positive; e.g. levelOk 30 gives
     * now + 30 days. A tenant without UlLevel rows throws.
     */
    private UlLevelUpointsDomain makeSaveUlLevelUpoints(UlLevelUllistDomain ulLevelUllistDomain,UlLevelUpoints ulLevelUpoints){
    	if(null==ulLevelUllistDomain){
    		return null;
    	}
    	UlLevelUpointsDomain ulLevelUpointsDomain = new UlLevelUpointsDomain();
    	ulLevelUpointsDomain.setMemberName(ulLevelUllistDomain.getMemberName());
    	if("dis".equals(ulLevelUllistDomain.getLevelUserqua())){
    		return makeUlLevelUpointsDomain(ulLevelUpointsDomain, ulLevelUpoints);
    	}
    	
    	ulLevelUpointsDomain.setLevelLnum(BigDecimal.ZERO);
		ulLevelUpointsDomain.setLevelNum(ulLevelUllistDomain.getLevelListNum());
		ulLevelUpointsDomain.setLevelOnum(BigDecimal.ZERO);
		ulLevelUpointsDomain.setMemberCode(ulLevelUllistDomain.getMemberCode());
		ulLevelUpointsDomain.setTenantCode(ulLevelUllistDomain.getTenantCode());
		ulLevelUpointsDomain.setLevelType(ulLevelUllistDomain.getLevelType());
		ulLevelUpointsDomain.setLevelUserqua(ulLevelUllistDomain.getLevelUserqua());
    	ulLevelUpointsDomain.setLevelDatatype("levelListCode");//UlLevelUllist 引用这个级别
    	Map<String, Object> ulMap = new HashMap<String, Object>();
		ulMap.put("tenantCode", ulLevelUllistDomain.getTenantCode());
		QueryResult<UlLevel> ulLevelQueryResult = ulLevelService.queryUlLevelPage(ulMap);
		if(null==ulLevelQueryResult||ListUtil.isEmpty(ulLevelQueryResult.getList())){
			throw new ApiException("ul.UlLevelUllistServiceImpl.makeSaveUlLevelUpoints.ulLevelQueryResult", "ulLevelQueryResult is null"+ulMap);
		}
		// The date is set to now first, so it stays at now when levelOk is null or not positive.
		ulLevelUpointsDomain.setLevelUpointsState(new Date());//生效时间
		if(null!=ulLevelQueryResult.getList().get(0).getLevelOk()&&!"".equals(ulLevelQueryResult.getList().get(0).getLevelOk())&&ulLevelQueryResult.getList().get(0).getLevelOk()>0){//更新生效期
			ulLevelUpointsDomain.setLevelUpointsState(new Date());//生效时间
			ulLevelUpointsDomain.setLevelUpointsState(DateUtils.addDays(ulLevelUpointsDomain.getLevelUpointsState(), ulLevelQueryResult.getList().get(0).getLevelOk()));
		}
		logger.error("ulLevelUpointsDomain--2", JsonUtil.buildNonDefaultBinder().toJson(ulLevelUpointsDomain));
    	return ulLevelUpointsDomain;
    	
    }
    /**
     * For dis members, finds the level list reached through the member's current level code,
     * builds a cache key from it, and requires a UlLevelListconf under that key in the
     * "UlLevelListConft-type" cache. Returns null when either lookup fails. It then sets
     * levelBfnum from the first matching change record; the other before/after fields keep the
     * zeros set by the caller.
     */
    private UlLevelUllistDomain makeDisUlLevelUllist(UlLevelUpoints ulLevelUpointsByMember,UlLevelUllistDomain ulLevelUllistDomain){
    	List<UlLevelList> ulLevelLists = ulLevelService.queryLevelListByLevelNum(getQueryMapParam("levelType,levelUserqua,levelDatatype,tenantCode,levelDatavalue",
    			new Object[]{"0","dis","levelListParentCode",ulLevelUpointsByMember.getTenantCode(),ulLevelUpointsByMember.getLevelDatavalue()}));//查找对应的等级
    	if(ListUtil.isEmpty(ulLevelLists)){
    		logger.error("ul.UlLevelUllistServiceImpl.makeDisLevelClear.ulLevelLists", ulLevelUpointsByMember.getTenantCode()+"-"+ulLevelUpointsByMember.getLevelDatavalue());
    		return null;
    	}
    	// Example: levelRuleApi R, tenant T, levelUserqua dis and level code L1 give the key
    	// R-T-dis-L1.
    	String key =ulLevelUllistDomain.getLevelRuleApi()+"-"+ulLevelUllistDomain.getTenantCode()+"-"+ulLevelUllistDomain.getLevelUserqua()+"-"+ulLevelLists.get(0).getLevelListCode();
    	UlLevelListconf ulLevelListconf =(UlLevelListconf) DisUtil.getMapJson("UlLevelListConft-type",key, UlLevelListconf.class);
    	if(null==ulLevelListconf){
    		logger.error("ul.UlLevelUllistServiceImpl.makeDisLevelUllisByClear.ulLevelListconf", key);
    		return null;
    	}

    	// Matching is on member, levelUserqua, tenant, levelRuleApi and levelType. Without an
    	// earlier record levelBfnum stays zero, so the first change starts from zero.
    	List<UlLevelUllist> ulLevelUllists = queryUlLevelUllistModelPage(getQueryParamMap("memberCode,levelUserqua,tenantCode,levelRuleApi,levelType,order",
    			new Object[]{ulLevelUllistDomain.getMemberCode(),ulLevelUllistDomain.getLevelUserqua(),ulLevelUllistDomain.getTenantCode(),ulLevelUllistDomain.getLevelRuleApi(),
    			ulLevelUllistDomain.getLevelType(),true}));
    	if(ListUtil.isNotEmpty(ulLevelUllists)){
    		ulLevelUllistDomain.setLevelBfnum(ulLevelUllists.get(0).getLevelAfnum());
    	}
    	return ulLevelUllistDomain;
    }
    
    /**
     * Builds the change record to insert from a copy of the request, with all six before/after
     * values starting at zero. For a non-dis member with a row, both before and after values copy
     * the row's three balances; for dis, only levelBfnum is filled by makeDisUlLevelUllist. The
     * direction then recomputes some after-values from the before-values and levelListNum, and
     * after-values that direction does not touch keep their initial value. Any negative
     * after-value throws .num.
     */
    private UlLevelUllistDomain makeUmUlLevelListDomain(UlLevelUpoints ulLevelUpoints, UlLevelUllistDomain ulLevelUllistDomain) {
    	if (null == ulLevelUllistDomain) {
            return null;
        }
    	UlLevelUllistDomain levelUllistDomain = new UlLevelUllistDomain();
        try {
            BeanUtils.copyAllPropertys(levelUllistDomain, ulLevelUllistDomain);
        } catch (Exception e) {
            this.logger.error("ul.UlLevelUllistServiceImpl.makeUmUlLevelListDomain.e", e);
            return null;
        }
        
        levelUllistDomain.setLevelAflnum(BigDecimal.ZERO);
        levelUllistDomain.setLevelAfnum(BigDecimal.ZERO);
        levelUllistDomain.setLevelAfonum(BigDecimal.ZERO);
        levelUllistDomain.setLevelBflnum(BigDecimal.ZERO);
        levelUllistDomain.setLevelBfnum(BigDecimal.ZERO);
        levelUllistDomain.setLevelBfonum(BigDecimal.ZERO);
        
        
        if (null != ulLevelUpoints) {
        	if("dis".equals(ulLevelUllistDomain.getLevelUserqua())){
        		if(null==makeDisUlLevelUllist(ulLevelUpoints, levelUllistDomain)){
        			return null;
        		}
        	}else{
        		levelUllistDomain.setLevelAflnum(ulLevelUpoints.getLevelLnum());
        		levelUllistDomain.setLevelAfnum(ulLevelUpoints.getLevelNum());
        		levelUllistDomain.setLevelAfonum(ulLevelUpoints.getLevelOnum());
                levelUllistDomain.setLevelBflnum(ulLevelUpoints.getLevelLnum());
                levelUllistDomain.setLevelBfnum(ulLevelUpoints.getLevelNum());
                levelUllistDomain.setLevelBfonum(ulLevelUpoints.getLevelOnum());
        	}
        }
        // Example with levelBfnum 100, levelBflnum 10, levelBfonum 5 and levelListNum 30: "0"
        // gives levelAfnum 130; "1" gives 70; "2" gives 70 and levelAfonum 35; "3" gives 70 and
        // levelAflnum 40; "4" gives 130 and levelAflnum -20, which the check below rejects. "5"
        // gives levelAfonum 35 and levelAflnum -20; "6" gives levelAfonum -25 and levelAfnum 130;
        // "7" gives 130. Other direction values change nothing.
        if ("0".equals(levelUllistDomain.getLevelListDirection())) {//增加处理
        	levelUllistDomain.setLevelAfnum(levelUllistDomain.getLevelBfnum().add(levelUllistDomain.getLevelListNum()));
		} else if ("1".equals(levelUllistDomain.getLevelListDirection())) {//用掉处理
			levelUllistDomain.setLevelAfnum(levelUllistDomain.getLevelBfnum().subtract(levelUllistDomain.getLevelListNum()));
		} else if ("2".equals(levelUllistDomain.getLevelListDirection())) {
			levelUllistDomain.setLevelAfnum(levelUllistDomain.getLevelBfnum().subtract(levelUllistDomain.getLevelListNum()));
        	levelUllistDomain.setLevelAfonum(levelUllistDomain.getLevelBfonum().add(levelUllistDomain.getLevelListNum()));
		} else if ("3".equals(levelUllistDomain.getLevelListDirection())) {
			levelUllistDomain.setLevelAfnum(levelUllistDomain.getLevelBfnum().subtract(levelUllistDomain.getLevelListNum()));
        	levelUllistDomain.setLevelAflnum(levelUllistDomain.getLevelBflnum().add(levelUllistDomain.getLevelListNum()));
		} else if ("4".equals(levelUllistDomain.getLevelListDirection())) {
			levelUllistDomain.setLevelAfnum(levelUllistDomain.getLevelBfnum().add(levelUllistDomain.getLevelListNum()));
        	levelUllistDomain.setLevelAflnum(levelUllistDomain.getLevelBflnum().subtract(levelUllistDomain.getLevelListNum()));
        } else if ("5".equals(levelUllistDomain.getLevelListDirection())) {
        	levelUllistDomain.setLevelAfonum(levelUllistDomain.getLevelBfonum().add(levelUllistDomain.getLevelListNum()));
        	levelUllistDomain.setLevelAflnum(levelUllistDomain.getLevelBflnum().subtract(levelUllistDomain.getLevelListNum()));
        } else if ("6".equals(levelUllistDomain.getLevelListDirection())) {
        	levelUllistDomain.setLevelAfonum(levelUllistDomain.getLevelBfonum().subtract(levelUllistDomain.getLevelListNum()));
			levelUllistDomain.setLevelAfnum(levelUllistDomain.getLevelBfnum().add(levelUllistDomain.getLevelListNum()));
		} else if ("7".equals(levelUllistDomain.getLevelListDirection())) {
			levelUllistDomain.setLevelAfnum(levelUllistDomain.getLevelBfnum().add(levelUllistDomain.getLevelListNum()));
		}
		
        // compareTo returns -1 only for values below zero, so zero balances are allowed.
        if(levelUllistDomain.getLevelAfnum().compareTo(BigDecimal.ZERO)==-1||
        		levelUllistDomain.getLevelAflnum().compareTo(BigDecimal.ZERO)==-1||
        		levelUllistDomain.getLevelAfonum().compareTo(BigDecimal.ZERO)==-1){
        	throw new ApiException("ul.UlLevelUllistServiceImpl.makeUmUpointsListDomain.num");
        }
        
        
        return levelUllistDomain;
    }
    
    
    /**
     * Every element is validated and defaulted before the single batch insert, so one invalid
     * element throws before anything is written. Returns the code of the last element, or null for
     * null or empty input.
     */
    @Override
    public String saveUlLevelUllistBatch(List<UlLevelUllistDomain> ulLevelUllistDomainList) throws ApiException {
        if (null == ulLevelUllistDomainList || ulLevelUllistDomainList.isEmpty()) {
            return null;
        }
        List<UlLevelUllist> ulLevelUllistList = new ArrayList<UlLevelUllist>();
        String code = "";
        for (UlLevelUllistDomain ulLevelUllistDomain : ulLevelUllistDomainList) {
            UlLevelUllist ulLevelUllist = createUlLevelUllist(ulLevelUllistDomain);
            code = ulLevelUllist.getLevelListCode();
            ulLevelUllistList.add(ulLevelUllist);
        }
        this.saveUlLevelUllistBatchModel(ulLevelUllistList);
        return code;
    }

    /**
     * A null id is ignored here, and a null dataState is ignored one level down.
     */
    @Override
    public void updateUlLevelUllistState(Integer levelListId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == levelListId) {
            return;
        }
        updateStateUlLevelUllistModel(levelListId, dataState, oldDataState, paramMap);
    }

    /**
     * Both tenantCode and levelListCode must be non-blank; otherwise nothing happens.
     */
    @Override
    public void updateUlLevelUllistStateByCode(String tenantCode, String levelListCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if (StringUtils.isBlank(levelListCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateUlLevelUllistModelByCode(tenantCode, levelListCode, dataState, oldDataState, paramMap);
    }

    /**
     * Loads the stored record by levelListId, lays the request over it, refreshes gmtModified and
     * rewrites the whole row. A missing row throws .null. If the copy fails, nothing is written
     * and no exception is raised.
     */
    @Override
    public void updateUlLevelUllist(UlLevelUllistDomain ulLevelUllistDomain) throws ApiException {
        String errMsg = this.checkUlLevelUllist(ulLevelUllistDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("ul.UlLevelUllistServiceImpl.updateUlLevelUllist.checkUlLevelUllist", errMsg);
        }
        UlLevelUllist oldUlLevelUllist = getUlLevelUllistModelById(ulLevelUllistDomain.getLevelListId());
        if (null == oldUlLevelUllist) {
            throw new ApiException("ul.UlLevelUllistServiceImpl.updateUlLevelUllist.null", "数据为空");
        }
        UlLevelUllist ulLevelUllist = makeUlLevelUllist(ulLevelUllistDomain, oldUlLevelUllist);
        setUlLevelUllistUpdataDefault(ulLevelUllist);
        updateUlLevelUllistModel(ulLevelUllist);
    }

    @Override
    public UlLevelUllist getUlLevelUllist(Integer levelListId) {
        if (null == levelListId) {
            return null;
        }
        return getUlLevelUllistModelById(levelListId);
    }

    @Override
    public void deleteUlLevelUllist(Integer levelListId) throws ApiException {
        if (null == levelListId) {
            return;
        }
        deleteUlLevelUllistModel(levelListId);
    }

    /**
     * The list and the record count come from two separate mapper calls with the same map, and
     * only the record count is set on PageTools. A failed list query yields a null list next to
     * whatever count succeeded.
     */
    @Override
    public QueryResult<UlLevelUllist> queryUlLevelUllistPage(Map<String, Object> paramMap) {
        List<UlLevelUllist> list = queryUlLevelUllistModelPage(paramMap);
        QueryResult<UlLevelUllist> result = new QueryResult<UlLevelUllist>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countUlLevelUllist(paramMap));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }
    
    /**
     * Needs both tenantCode and levelListCode; a blank one returns null without touching the
     * database.
     */
    @Override
    public UlLevelUllist getUlLevelUllistByCode(String tenantCode, String levelListCode) throws ApiException {
    	if (StringUtils.isBlank(levelListCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
    	Map<String, Object> map = new HashMap<String,Object>();
    	map.put("tenantCode",tenantCode);
        map.put("levelListCode", levelListCode);
        return getUlLevelUllistModelByCode(map);
    }

    /**
     * Deletes by tenant plus code and, through the helper, requires exactly one row to be removed.
     */
    @Override
    public void deleteUlLevelUllistByCode(String tenantCode, String levelListCode) throws ApiException {
        if (StringUtils.isBlank(levelListCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("levelListCode", levelListCode);
        delUlLevelUllistModelByCode(map);
    }
    
    /**
     * Works as an upsert. Any non-null levelUpointsCode, even an empty one, takes the update path,
     * which loads the row by tenant plus code and throws .null when it is absent (a blank code
     * always counts as absent). A null code creates a row with a generated code. Returns the code
     * in both cases.
     */
    @Override
    public String saveUlLevelUpoints(UlLevelUpointsDomain ulLevelUpointsDomain) throws ApiException {  
    	if(null!=ulLevelUpointsDomain.getLevelUpointsCode()){
    		updateUlLevelUpoints(ulLevelUpointsDomain);
    		return ulLevelUpointsDomain.getLevelUpointsCode();
    	}
        UlLevelUpoints ulLevelUpoints = createUlLevelUpoints(ulLevelUpointsDomain);
        this.saveUlLevelUpointsModel(ulLevelUpoints);
        return ulLevelUpoints.getLevelUpointsCode();
    }

    /**
     * All elements are prepared before one batch insert. Codes already on the domains are kept,
     * since defaulting only fills blanks. Returns the last element's code.
     */
    @Override
    public String saveUlLevelUpointsBatch(List<UlLevelUpointsDomain> ulLevelUpointsDomainList) throws ApiException {
        if (null == ulLevelUpointsDomainList || ulLevelUpointsDomainList.isEmpty()) {
            return null;
        }
        List<UlLevelUpoints> ulLevelUpointsList = new ArrayList<UlLevelUpoints>();
        String code = "";
        for (UlLevelUpointsDomain ulLevelUpointsDomain : ulLevelUpointsDomainList) {
            UlLevelUpoints ulLevelUpoints = createUlLevelUpoints(ulLevelUpointsDomain);
            code = ulLevelUpoints.getLevelUpointsCode();
            ulLevelUpointsList.add(ulLevelUpoints);
        }
        this.saveUlLevelUpointsBatchModel(ulLevelUpointsList);
        return code;
    }

    /**
     * A null id is a no-op; otherwise the state helper runs, and a null dataState still reaches
     * the mapper.
     */
    @Override
    public void updateUlLevelUpointsState(Integer upointsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == upointsId) {
            return;
        }
        updateStateUlLevelUpointsModel(upointsId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateUlLevelUpointsStateByCode(String tenantCode, String upointsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if (StringUtils.isBlank(upointsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateUlLevelUpointsModelByCode(tenantCode, upointsCode, dataState, oldDataState, paramMap);
    }

    /**
     * Rewrites the member row found by tenantCode plus levelUpointsCode, not by id, laying the
     * request over the stored row and refreshing gmtModified. A copy failure leaves nothing
     * written and raises nothing.
     */
    @Override
    public void updateUlLevelUpoints(UlLevelUpointsDomain ulLevelUpointsDomain) throws ApiException {
        String errMsg = this.checkUlLevelUpoints(ulLevelUpointsDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("ul.UlLevelUllistServiceImpl.updateUlLevelUpoints.checkUlLevelUpoints", errMsg);
        }
        UlLevelUpoints oldUlLevelUpoints = getUlLevelUpointsByCode(ulLevelUpointsDomain.getTenantCode(), ulLevelUpointsDomain.getLevelUpointsCode());
        if (null == oldUlLevelUpoints) {
            throw new ApiException("ul.UlLevelUllistServiceImpl.updateUlLevelUpoints.null", "数据为空");
        }
        UlLevelUpoints ulLevelUpoints = makeUlLevelUpoints(ulLevelUpointsDomain, oldUlLevelUpoints);
        setUlLevelUpointsUpdataDefault(ulLevelUpoints);
        updateUlLevelUpointsModel(ulLevelUpoints);
    }

    @Override
    public UlLevelUpoints getUlLevelUpoints(Integer upointsId) {
        if (null == upointsId) {
            return null;
        }
        return getUlLevelUpointsModelById(upointsId);
    }

    @Override
    public void deleteUlLevelUpoints(Integer upointsId) throws ApiException {
        if (null == upointsId) {
            return;
        }
        deleteUlLevelUpointsModel(upointsId);
    }

    @Override
    public QueryResult<UlLevelUpoints> queryUlLevelUpointsPage(Map<String, Object> paramMap) {
        List<UlLevelUpoints> list = queryUlLevelUpointsModelPage(paramMap);
        QueryResult<UlLevelUpoints> result = new QueryResult<UlLevelUpoints>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countUlLevelUpoints(paramMap));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }
    
    /**
     * A blank tenant or code returns null before any query.
     */
    @Override
    public UlLevelUpoints getUlLevelUpointsByCode(String tenantCode, String levelUpointsCode) throws ApiException {
    	if (StringUtils.isBlank(levelUpointsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
    	Map<String, Object> map = new HashMap<String,Object>();
    	map.put("tenantCode",tenantCode);
        map.put("levelUpointsCode", levelUpointsCode);
        
        
        return getUlLevelUpointsModelByCode(map);
    }
    
    /**
     * Runs the filter query and returns its first row, or null when nothing matches or the query
     * fails. Callers in this class pass levelType, memberCode, tenantCode and levelUserqua,
     * sometimes with memberMcode.
     */
    @Override
    public UlLevelUpoints getUlLevelUpointsByMember(Map<String, Object> map)  throws ApiException{
        List<UlLevelUpoints> ulLevelUpointsList = queryUlLevelUpointsModelPage(map);
        UlLevelUpoints ulLevelUpoints = null;
        if(ListUtil.isNotEmpty(ulLevelUpointsList)){
        	ulLevelUpoints = ulLevelUpointsList.get(0);
        }
        return ulLevelUpoints;
    }
    
    /**
     * Same lookup, but a missing row is replaced by an unsaved placeholder with code "-1", zero
     * balances, name "Default" and level 0, so callers always get an object.
     */
    @Override
    public UlLevelUpoints getUlLevelUpointsByMemberToStr(Map<String, Object> map)  throws ApiException{
        List<UlLevelUpoints> ulLevelUpointsList = queryUlLevelUpointsModelPage(map);
        UlLevelUpoints ulLevelUpoints = null;
        if(ListUtil.isNotEmpty(ulLevelUpointsList)){
        	ulLevelUpoints = ulLevelUpointsList.get(0);
        }else {
        	ulLevelUpoints = new UlLevelUpoints();
        	ulLevelUpoints.setLevelUpointsCode("-1");
        	ulLevelUpoints.setLevelLnum(new BigDecimal(0));
    		ulLevelUpoints.setLevelNum(new BigDecimal(0));
    		ulLevelUpoints.setLevelOnum(new BigDecimal(0));
    		ulLevelUpoints.setLevelListName("Default");
    		ulLevelUpoints.setLevelListLevel(0);
        }
        return ulLevelUpoints;
    }
    
    /**
     * Builds, without saving, the starting member row for a member who has none: zero balances and
     * the first level list whose levelDatatype is levelListParentCode and levelDatavalue is "0".
     * makeUpdateDate with no level list sets the effective date, and levelNum too when the
     * tenant's levelOk is positive. Returns null when levelUserqua or memberCode is missing or no
     * such level list exists.
     */
    private UlLevelUpoints defaultDisUlLevelUpoints(Map<String,Object> map){
    	if(MapUtil.isEmpty(map)||null==map.get("levelUserqua")||null==map.get("memberCode")){
    		logger.error("ul.UlLevelUllistServiceImpl.defaultDisUlLevelUpointsmap",map.toString());
    		return null;
    	}
    	// tenantCode is read from the map without a check, so callers must always supply it.
    	String  tenantCode = map.get("tenantCode").toString();
    	UlLevelUpoints ulLevelUpoints= new UlLevelUpoints();
    	ulLevelUpoints.setLevelLnum(BigDecimal.ZERO);
    	ulLevelUpoints.setLevelNum(BigDecimal.ZERO);
    	ulLevelUpoints.setLevelOnum(BigDecimal.ZERO);
    	ulLevelUpoints.setMemberCode((String) map.get("memberCode"));
    	ulLevelUpoints.setMemberMcode((String) map.get("memberMcode"));
    	ulLevelUpoints.setMemberMname((String) map.get("memberMname"));
    	ulLevelUpoints.setTenantCode(tenantCode);
    	// A missing levelType defaults to "0", the same type the level lookup below uses.
    	ulLevelUpoints.setLevelType(null==map.get("levelType")?"0":map.get("levelType").toString());
    	ulLevelUpoints.setLevelUserqua((String) map.get("levelUserqua"));
    	Map<String, Object> ulLevelmap = new HashMap<String,Object>();
        ulLevelmap.put("levelType","0");
        ulLevelmap.put("tenantCode", tenantCode);
        ulLevelmap.put("levelUserqua", (String) map.get("levelUserqua"));
        ulLevelmap.put("levelDatatype", "levelListParentCode");
        ulLevelmap.put("levelDatavalue", "0");
        List<UlLevelList> ulLevelLists = ulLevelService.queryLevelListByLevelNum(ulLevelmap);
        if(null!=ulLevelLists&&!ListUtil.isEmpty(ulLevelLists)){
        	UlLevelList ulLevelList = ulLevelLists.get(0);
        	ulLevelUpoints.setLevelDatatype("levelListCode");
        	ulLevelUpoints.setLevelDatavalue(ulLevelList.getLevelListCode());
        	ulLevelUpoints.setLevelListName(ulLevelList.getLevelListName());
        	ulLevelUpoints.setLevelListLevel(ulLevelList.getLevelListLevel());
        	logger.error("ulLevelUpoints----8");
        	this.makeUpdateDate(ulLevelUpoints); 
        }else {
			logger.error("ul.UlLevelUllistServiceImpl.defaultDisUlLevelUpoints!!!!", ulLevelmap.toString());
			return null;
		}
    	
    	
    	return ulLevelUpoints;
    }
	

	/**
	 * Shortcut for the tenant-wide case of makeUpdateDate.
	 */
	private void makeUpdateDate(UlLevelUpoints ulLevelUpoints) {
		this.makeUpdateDate(ulLevelUpoints,null);
	}
    

    /**
     * Sets the effective date (levelUpointsState) to now, then may extend it. With a level list
     * whose levelListOk is positive, the date becomes now plus that many days, levelNum becomes
     * levelListOk and the level number is copied from the list. Otherwise the tenant's first
     * UlLevel decides: a positive levelOk gives now plus levelOk days and levelNum levelOk; e.g.
     * levelOk 365 gives now + 365 days and levelNum 365. A tenant with no UlLevel rows throws
     * ApiException.
     */
    private void makeUpdateDate(UlLevelUpoints ulLevelUpoints, UlLevelList ulLevelList) {
		ulLevelUpoints.setLevelUpointsState(new Date());
		if (ulLevelList != null && ulLevelList.getLevelListOk() != null && ulLevelList.getLevelListOk() > 0) {
			ulLevelUpoints.setLevelUpointsState(DateUtils.addDays(ulLevelUpoints.getLevelUpointsState(), ulLevelList.getLevelListOk()));
			ulLevelUpoints.setLevelNum(BigDecimal.valueOf(ulLevelList.getLevelListOk()));
			ulLevelUpoints.setLevelListLevel(ulLevelList.getLevelListLevel());
		} else {
			// 更新生效期
			Map<String, Object> ulMap = new HashMap<String, Object>();
			ulMap.put("tenantCode", ulLevelUpoints.getTenantCode());
			QueryResult<UlLevel> ulLevelQueryResult = ulLevelService.queryUlLevelPage(ulMap);
			if (null == ulLevelQueryResult || ListUtil.isEmpty(ulLevelQueryResult.getList())) {
				throw new ApiException("ul.UlLevelUllistServiceImpl.makeSaveUlLevelUpoints.ulLevelQueryResult",
						"ulLevelQueryResult is null" + ulMap);
			}
			if (null != ulLevelQueryResult.getList().get(0).getLevelOk() && 
					!"".equals(ulLevelQueryResult.getList().get(0).getLevelOk()) && ulLevelQueryResult.getList().get(0).getLevelOk() > 0) {
				ulLevelUpoints.setLevelUpointsState(DateUtils.addDays(ulLevelUpoints.getLevelUpointsState(),
						ulLevelQueryResult.getList().get(0).getLevelOk()));
				ulLevelUpoints.setLevelNum(BigDecimal.valueOf(ulLevelQueryResult.getList().get(0).getLevelOk()));
				// Reached when a level list was passed but its levelListOk is null or not
				// positive; the level number still comes from that list.
				if (ulLevelList != null) {
					ulLevelUpoints.setLevelListLevel(ulLevelList.getLevelListLevel());
				}
			}
		}
	}
    
    /**
     * The code goes to the delete helper under the key upointsCode, and the helper requires
     * exactly one deleted row.
     */
    @Override
    public void deleteUlLevelUpointsByCode(String tenantCode, String upointsCode) throws ApiException {
        if (StringUtils.isBlank(upointsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("upointsCode", upointsCode);
        delUlLevelUpointsModelByCode(map);
    }
    
    /**
     * Re-evaluates a member's level after a change. memberMcode joins the filter unless it is
     * blank or "all". currentLevel mutates the found row in place. Only when the level code
     * changed is the row saved through saveUlLevelUpoints and pushed to the user module. "success"
     * then means the level moved, and "error" covers no row, no change, a copy failure or a failed
     * push.
     */
    @Override
    public String saveLevelGrant(UlLevelUllist ulLevelUllist) throws ApiException{
    	if(null==ulLevelUllist){
    		return "error";
    	}
    	
    	Map<String, Object> map = new HashMap<String,Object>();
        map.put("levelType", ulLevelUllist.getLevelType());
        map.put("memberCode", ulLevelUllist.getMemberCode());
        map.put("tenantCode", ulLevelUllist.getTenantCode());
        map.put("levelUserqua", ulLevelUllist.getLevelUserqua());
        if(StringUtils.isNotBlank(ulLevelUllist.getMemberMcode()) && !ulLevelUllist.getMemberMcode().equals("all")){
            map.put("memberMcode", ulLevelUllist.getMemberMcode());
        }
        UlLevelUpoints levelUpoints = this.getUlLevelUpointsByMember(map);
        if (null == levelUpoints) {
            logger.error("ul.UlLevelUllistServiceImpl.saveLevelGrantStr", map.toString());
            return "error";
        }
        
        // Rows whose upointsType equals UPOINTS_TYPE_LOCK never move and report "success".
        if(levelUpoints.getUpointsType() == UserLevelConstants.UPOINTS_TYPE_LOCK) return "success"; //锁定升降级标识不多升级
        // Captured before currentLevel overwrites levelDatavalue, so the comparison below can
        // detect a move.
        String oldlevelCode = levelUpoints.getLevelDatavalue();
        this.currentLevel(levelUpoints, ulLevelUllist);
        if(!levelUpoints.getLevelDatavalue().equals(oldlevelCode)){
        	UlLevelUpointsDomain ulLevelUpointsDomain = new UlLevelUpointsDomain();
        	try{
        		BeanUtils.copyAllPropertys(ulLevelUpointsDomain, levelUpoints);
        	}catch (Exception e) {
        		logger.error("ul.UlLevelUllistServiceImpl.ulLevelUpointsDomain.e", e);
        		return "error";
        	}
        	this.saveUlLevelUpoints(ulLevelUpointsDomain);
        	if(!this.updateUserInfoLevel(levelUpoints)){
        		return "error";
        	}
        	return "success";
        }
        return "error";
    	
    }
    
    /**
     * Moves a member up the level chain as far as its balances allow, or one step down. Each pass
     * queries level lists for the member's current level code and takes the first as the
     * candidate. Met thresholds move the member and repeat the loop; otherwise the loop ends after
     * the demotion check. Example: A ends at 99, B starts at 100, C at 500, levelNum 300 at A.
     * Pass one moves to B; pass two finds 300 below 500 and stops; 300 exceeds A's end, so the
     * member stays at B.
     */
    private UlLevelUpoints currentLevel(UlLevelUpoints levelUpoints,UlLevelUllist ulLevelUllist){
    	boolean updateLevelUpoints=true;
    	// The map is reused across passes, but every key is overwritten on each pass, so no filter
    	// from an earlier pass carries into the next.
    	Map<String, Object> map = new HashMap<String,Object>();
    	UlLevelList ulLevelList = null;
    	while (updateLevelUpoints) {
    	    	
        	
            map.put("levelType", levelUpoints.getLevelType());
            map.put("tenantCode", levelUpoints.getTenantCode());
            map.put("levelUserqua", levelUpoints.getLevelUserqua());
            map.put("levelDatavalue", levelUpoints.getLevelDatavalue());
            map.put("memberMcode", levelUpoints.getMemberMcode());
            List<UlLevelList> ulLevelLists = ulLevelService.queryLevelListByLevelNum(map);
            
            
            // With no next level, the loop stops if the member already meets the current level's
            // start. Otherwise promotion is skipped for this pass, and the demotion branch below
            // then handles the current level.
            if (null == ulLevelLists||ListUtil.isEmpty(ulLevelLists)) {
            	
            	UlLevelList oldLevelList = ulLevelService.getUlLevelListByCode(levelUpoints.getTenantCode(), levelUpoints.getLevelDatavalue());
            	// A current level code with no stored level list stops evaluation and leaves the
            	// row unchanged.
            	if(null==oldLevelList){
            		logger.error("ul.UlLevelUllistServiceImpl.levelUpoints", "等级数据错误");
            		return levelUpoints;
            	}
            	if(levelUpoints.getLevelNum().intValue()>=oldLevelList.getLevelListStart().intValue()){
            		
            		logger.error("ul.UlLevelUllistServiceImpl.levelUpoints", JsonUtil.buildNonDefaultBinder().toJson(levelUpoints));
              		return levelUpoints;
            	}

            	// updateLevelUpoints is now false and no check below sets it back to true, so this
            	// pass always ends in the demotion branch.
            	ulLevelLists= new ArrayList<UlLevelList>();
            	ulLevelLists.add(oldLevelList);
            	updateLevelUpoints=false;
			}
             // Only the first returned level list is considered when several match.
             ulLevelList = ulLevelLists.get(0);
            
            // dis levels are judged on their UlLevelListconf thresholds; other levels on
            // levelListStart and the optional levelListOnestart/levelListOnevalue pair.
            if("dis".equals(ulLevelList.getLevelUserqua())){
            	boolean boo = this.upDisLevelUpoints(ulLevelList, levelUpoints);
            	if(!boo){
            		updateLevelUpoints=false;
            	}
            }else{
            	// levelNum is compared as an int, so fractions are dropped; e.g. 99.9 counts as 99
            	// against a start of 100.
            	if (ulLevelList.getLevelListStart() != null && levelUpoints.getLevelNum().intValue() < ulLevelList.getLevelListStart()) {
                    updateLevelUpoints = false;
                }
            	// levelListOnestart, levelListOnevalue and the change record's levelListOpmark
            	// must hold integer text, or parseInt throws NumberFormatException. Promotion is
            	// blocked when levelNum is below levelListOnestart and levelListOpmark is below
            	// levelListOnevalue. E.g. with start 50, levelNum 80, Onestart 100, Opmark 2 and
            	// Onevalue 3, promotion is blocked; Opmark 3 lets the member through.
            	if(StringUtils.isNotBlank(ulLevelList.getLevelListOnestart())){
            		if(levelUpoints.getLevelNum().intValue()<Integer.parseInt(ulLevelList.getLevelListOnestart())
            				&&Integer.parseInt(ulLevelUllist.getLevelListOpmark())<Integer.parseInt(ulLevelList.getLevelListOnevalue())){
            			 updateLevelUpoints = false;
            		}
            	}
            }
            
            // Promotion extends the effective date from the candidate's own levelListOk when
            // levelListOneok is set, otherwise from the tenant's UlLevel. The candidate's code
            // then becomes the member's current level for the next pass.
            if(updateLevelUpoints){
            	if(ulLevelList != null && StringUtils.isNotBlank(ulLevelList.getLevelListOneok())){
            		this.makeUpdateDate(levelUpoints,ulLevelList);
            	}else{
            		this.makeUpdateDate(levelUpoints);
            	}
            	levelUpoints.setLevelListLevel(ulLevelList.getLevelListLevel());
            	levelUpoints.setLevelListName(ulLevelList.getLevelListName());
            	levelUpoints.setLevelDatavalue(ulLevelList.getLevelListCode());
            }else {
            	UlLevelList oldUlLevelList = ulLevelService.getUlLevelListByCode(levelUpoints.getTenantCode(), levelUpoints.getLevelDatavalue());
            	if(null!=oldUlLevelList){
            		UlLevelList partUlLevelList = ulLevelService.getUlLevelListByCode(levelUpoints.getTenantCode(), oldUlLevelList.getLevelDatavalue());
            		if(null!=partUlLevelList){
            			if(levelUpoints.getLevelNum().intValue()<=partUlLevelList.getLevelListEnd().intValue()){
            				this.makeUpdateDate(levelUpoints);
            				levelUpoints.setLevelListLevel(partUlLevelList.getLevelListLevel());
            				levelUpoints.setLevelListName(partUlLevelList.getLevelListName());
            				levelUpoints.setLevelDatavalue(partUlLevelList.getLevelListCode());
            			}else if(StringUtils.isNotBlank(ulLevelList.getLevelListOneend())){
                    		if(levelUpoints.getLevelNum().intValue()<=Integer.parseInt(ulLevelList.getLevelListOneend())){
                    			this.makeUpdateDate(levelUpoints);
                    			levelUpoints.setLevelListLevel(partUlLevelList.getLevelListLevel());
                				levelUpoints.setLevelListName(partUlLevelList.getLevelListName());
                				levelUpoints.setLevelDatavalue(partUlLevelList.getLevelListCode());
                			}
                    	}
            		}
            	}
            }
    	}
    	return levelUpoints;
    	
    }
    public static void main(String[] args) {
		boolean updateLevelUpoints=true;
		int i=0;
    	while (updateLevelUpoints) {
    		if(i==10){
    			updateLevelUpoints=false;
    			return;
    		}
    		i++;
    		System.out.println(i);
    	}
	}
    /**
     * Checks a dis candidate against every UlLevelListconf of its level code, tenant and
     * levelUserqua. For each one it takes the member's first change record whose levelRuleApi
     * equals the configuration's levelDatatype and whose levelType matches, and requires that
     * record's levelAfnum to reach levelListStart. Returns false when no configuration exists,
     * when one has no record, or when any threshold fails; e.g. thresholds 100 and 50 against
     * afnums 120 and 40 give false.
     */
    private boolean upDisLevelUpoints(UlLevelList ulLevelList, UlLevelUpoints levelUpoints) {
    	QueryResult<UlLevelListconf> ulLevelListconfQueryResult = ulLevelListconfService.queryUlLevelListconfPage(getQueryParamMap("levelListCode,tenantCode,levelUserqua", 
    			new Object[]{ulLevelList.getLevelListCode(),ulLevelList.getTenantCode(),ulLevelList.getLevelUserqua()}));
    	if(null!=ulLevelListconfQueryResult&&!ListUtil.isEmpty(ulLevelListconfQueryResult.getList())){
    		for (UlLevelListconf ulLevelListconf : ulLevelListconfQueryResult.getList()) {
    			List<UlLevelUllist> ulLevelUllists = queryUlLevelUllistModelPage(getQueryParamMap("memberCode,levelUserqua,tenantCode,levelRuleApi,levelType,order",
    	    			new Object[]{levelUpoints.getMemberCode(),levelUpoints.getLevelUserqua(),levelUpoints.getTenantCode(),ulLevelListconf.getLevelDatatype(),
    	    			ulLevelListconf.getLevelType(),true}));
    	    	if(null!=ulLevelUllists&&!ListUtil.isEmpty(ulLevelUllists)){
    	    		UlLevelUllist ulLevelUllist = ulLevelUllists.get(0);
    	    		logger.error("ul.UlLevelUllistServiceImpl.upDisLevelUpoints.ulLevelUllist", JsonUtil.buildNormalBinder().toJson(ulLevelUllist));
    	    		logger.error("ul.UlLevelUllistServiceImpl.upDisLevelUpoints.ulLevelListconf", JsonUtil.buildNormalBinder().toJson(ulLevelListconf));
    	    		if(ulLevelUllist.getLevelAfnum().intValue()<ulLevelListconf.getLevelListStart().intValue()){
    	    			return false;
    	    		}
    	    	}else{
    	    		logger.error("ul.UlLevelUllistServiceImplupDisLevelUpoints.ulLevelUllistQueryResult", levelUpoints.getMemberCode()+"-"+levelUpoints.getTenantCode()+"-"+ulLevelListconf.getLevelDatatype());
    	    		return false;
    	    	}
    		}
    		
    	}else{
    		logger.error("ul.UlLevelUllistServiceImplupDisLevelUpoints.ulLevelListconfQueryResult", ulLevelList.getLevelListCode()+"-"+ulLevelList.getTenantCode()+"-"+ulLevelList.getLevelUserqua());
    		return false;
    	}
    	return true;
	}

	/**
	 * Applies level assignments carried on a user info. A qualification key levelListCode_dis
	 * applies the dis level. Any other key containing levelListCode supplies a levelUserqua taken
	 * from its name, so such keys need an underscore. Returns "error" only for a null user info,
	 * and "success" otherwise.
	 */
	@Override
    public String saveDisUlLevelUpointsByUserInfo(UmUserinfoDomain umUserinfo, UmUserDomain umUser, String optype){
    	if(null==umUserinfo){
    		return "error";
    	}
    	boolean boo=true;
    	if(ListUtil.isNotEmpty(umUserinfo.getUmUserinfoQuaList())){
        	for (UmUserinfoQua umUserinfoQua : umUserinfo.getUmUserinfoQuaList()) {
				if("levelListCode_dis".equals(umUserinfoQua.getUserinfoQuaKey())){
					this.addUlLevelUpoints(umUserinfo,umUserinfoQua,"dis");
					boo=false;
				}else if(umUserinfoQua.getUserinfoQuaKey().contains("levelListCode")){
					// split("_") keeps the segment after the first underscore and drops later
					// ones; e.g. levelListCode_vip gives vip and levelListCode_a_b gives a.
					String[] s = umUserinfoQua.getUserinfoQuaKey().split("_");
					this.addUlLevelUpoints(umUserinfo,umUserinfoQua,s[1]);
				}
			}
    	}
    	// boo stays true only when no levelListCode_dis qualification was seen. In that case, a
    	// userinfoQuality containing dis runs addUlLevelUpoints once for dis without a
    	// qualification.
    	if(boo&&null!=umUserinfo.getUserinfoQuality()&&umUserinfo.getUserinfoQuality().contains("dis")){
    		this.addUlLevelUpoints(umUserinfo, null,"dis");
    	}
    	
    	

    	return "success";
    }
    /**
     * Creates a default member row for each comma-separated quality in userinfoQuality; e.g.
     * "dis,vip" runs addUlLevelUpointsDefault for dis and for vip. Qualities that already have a
     * row are left alone. Returns "error" for a null user info or a blank quality, otherwise
     * "success" whatever each quality's outcome.
     */
    @Override
    public String saveUlLevelDefault(UmUserinfoDomain umUserinfo, UmUserDomain umUser, String optype){
    	logger.info("ul.UlLevelUllistServiceImpl.saveUlLevelDefault.umUserinfo:"
				+ JsonUtil.buildNonNullBinder().toJson(umUserinfo) + "-----umUser:"
				+ JsonUtil.buildNonNullBinder().toJson(umUser) + "-----optype:" + optype);
    	if(null==umUserinfo||StringUtils.isBlank(umUserinfo.getUserinfoQuality())){
    		return "error";
    	}
    	String[] split = umUserinfo.getUserinfoQuality().split(",");
    	
    	for (String quality : split) {
    		this.addUlLevelUpointsDefault(umUserinfo, quality);
		}
    	return "success";
    
    }
    /**
     * Creates the starting member row for one quality when none exists for this tenant, member,
     * parent (memberMcode), levelUserqua and levelType "0". The row comes from
     * defaultDisUlLevelUpoints, and nothing happens if it cannot be built. Channel code and name
     * come from the cache when available. The row is saved with a generated code and the level is
     * pushed to the user module.
     */
    private void addUlLevelUpointsDefault(UmUserinfoDomain umUserinfo,String levelUserqua){
    	Map<String, Object> map = new HashMap<String,Object>();
        map.put("levelType", "0");
        map.put("levelUserqua", levelUserqua);
        map.put("tenantCode", umUserinfo.getTenantCode());
        map.put("memberMcode", umUserinfo.getUserinfoParentCode());
        map.put("memberCode", umUserinfo.getUserinfoCode());
        UlLevelUpoints levelUpoints = this.getUlLevelUpointsByMember(map);
        if (null != levelUpoints) {
             return;
        }
        
        levelUpoints = this.defaultDisUlLevelUpoints(map);
        if(null==levelUpoints){
        	return;
        }
        
        UlLevelUpointsDomain ulLevelUpointsDomain = new UlLevelUpointsDomain();
        // A copy failure is only printed; the save below still runs with whatever was copied.
        try {
			BeanUtils.copyAllPropertys(ulLevelUpointsDomain, levelUpoints);
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        // String.valueOf turns a missing channelCode or channelName into the text "null".
        Map<String, Object> channel = getChannel(umUserinfo.getUserinfoParentCode(), umUserinfo.getTenantCode());
        if(channel!=null){
        	ulLevelUpointsDomain.setChannelCode(String.valueOf(channel.get("channelCode")));
        	ulLevelUpointsDomain.setChannelName(String.valueOf(channel.get("channelName")));
        }
       
        this.saveUlLevelUpoints(ulLevelUpointsDomain);
        
        // The push uses the model built above, and its boolean result is ignored here.
        updateUserInfoLevel(levelUpoints);
    }

    /**
     * Reads the parent's channel from the "DisChannel-memberCode" cache, trying
     * memberCode-0-tenantCode first and then memberCode-2-tenantCode; e.g. parent M1 in tenant T
     * tries M1-0-T, then M1-2-T. Returns null when both miss.
     */
    private Map<String, Object> getChannel(String memberCode,String tenantCode){
    	Map<String, Object> map = (Map<String, Object>) SupDisUtil.getMapJson("DisChannel-memberCode", memberCode+"-0-"+tenantCode, Map.class);
    	if(null==map){
    		
    		map = (Map<String, Object>) SupDisUtil.getMapJson("DisChannel-memberCode", memberCode+"-2-"+tenantCode, Map.class);
    	}
    	return map;
    }
    
    /**
     * Updates an existing member row from a qualification; without a row nothing happens. When
     * both qualification values are present and differ from the stored ones, the qualification
     * sets the level code, name and level number. The tenant's first UlLevel sets the effective
     * date and levelNum, the user info sets the parent code and name, and the row is saved through
     * saveUlLevelUpoints.
     */
    private void addUlLevelUpoints(UmUserinfoDomain umUserinfo,UmUserinfoQua userinfoQua,String levelUserqua){

    	Map<String, Object> map = new HashMap<String,Object>();
        map.put("levelType", "0");
        map.put("levelUserqua", levelUserqua);
        map.put("tenantCode", umUserinfo.getTenantCode());
        map.put("memberMcode", umUserinfo.getUserinfoParentCode());
        map.put("memberCode", umUserinfo.getUserinfoCode());
        UlLevelUpoints levelUpoints = this.getUlLevelUpointsByMember(map);
        if (null == levelUpoints) {
             return;
        }
        
        UlLevelUpointsDomain ulLevelUpointsDomain = new UlLevelUpointsDomain();
        try {
			BeanUtils.copyAllPropertys(ulLevelUpointsDomain, levelUpoints);
		} catch (Exception e) {
			e.printStackTrace();
		}
        // With no qualification, or one missing either value, the row is saved and its level
        // pushed only when there is no qualification and the copied row has no code; otherwise the
        // method returns here.
        if(null==userinfoQua||userinfoQua.getUserinfoQuaVaule()==null||userinfoQua.getUserinfoQuaVaule1()==null){
        	if(null==userinfoQua&&null==ulLevelUpointsDomain.getLevelUpointsCode()){//新增
        		this.saveUlLevelUpoints(ulLevelUpointsDomain);
        		updateUserInfoLevel(levelUpoints);
        	}
        	return;
        }
        // An unchanged level code and name means there is nothing to save.
        if(userinfoQua.getUserinfoQuaVaule().equals(ulLevelUpointsDomain.getLevelDatavalue())&&userinfoQua.getUserinfoQuaVaule1().equals(ulLevelUpointsDomain.getLevelListName())){
        	return;
        }
        ulLevelUpointsDomain.setLevelDatatype("levelListCode");//UlLevelUllist 引用这个级别
        ulLevelUpointsDomain.setLevelDatavalue(userinfoQua.getUserinfoQuaVaule());
        ulLevelUpointsDomain.setLevelListName(userinfoQua.getUserinfoQuaVaule1());
        // userinfoQuaUrl2 must be blank or integer text after trimming; e.g. " 3 " gives level 3,
        // blank gives null, and anything else throws NumberFormatException.
        ulLevelUpointsDomain.setLevelListLevel(StringUtils.isBlank(userinfoQua.getUserinfoQuaUrl2()) ? null : Integer.valueOf(userinfoQua.getUserinfoQuaUrl2().trim()));
        
        
        Map<String, Object> ulMap = new HashMap<String, Object>();
		ulMap.put("tenantCode", umUserinfo.getTenantCode());
		QueryResult<UlLevel> ulLevelQueryResult = ulLevelService.queryUlLevelPage(ulMap);
		if(null==ulLevelQueryResult||ListUtil.isEmpty(ulLevelQueryResult.getList())){
			throw new ApiException("ul.UlLevelUllistServiceImpl.makeSaveUlLevelUpoints.ulLevelQueryResult", "ulLevelQueryResult is null"+ulMap);
		}

		// Same effective-date rule as makeUpdateDate's tenant branch: now, or now plus levelOk
		// days with levelNum set to levelOk when levelOk is positive.
		ulLevelUpointsDomain.setLevelUpointsState(new Date());//生效时间
		if(null!=ulLevelQueryResult.getList().get(0).getLevelOk()&&!"".equals(ulLevelQueryResult.getList().get(0).getLevelOk())&&ulLevelQueryResult.getList().get(0).getLevelOk()>0){//更新生效期
			ulLevelUpointsDomain.setLevelUpointsState(new Date());//生效时间
			ulLevelUpointsDomain.setLevelUpointsState(DateUtils.addDays(ulLevelUpointsDomain.getLevelUpointsState(), ulLevelQueryResult.getList().get(0).getLevelOk()));
			ulLevelUpointsDomain.setLevelNum(BigDecimal.valueOf(ulLevelQueryResult.getList().get(0).getLevelOk()));
		}
        
        // The parent code and name are refreshed from the user info on every change that reaches
        // this point.
        ulLevelUpointsDomain.setMemberMcode(umUserinfo.getUserinfoParentCode());
        ulLevelUpointsDomain.setMemberMname(umUserinfo.getUserinfoParentName());
        
        
        saveUlLevelUpoints(ulLevelUpointsDomain);
    }
    
    /**
     * Pushes the member's level to the user module by calling um.user.updateLevel with one JSON
     * string under the key map. The quality key levelListCode_<levelUserqua> has the same form
     * that saveDisUlLevelUpointsByUserInfo reads back. Returns false, after logging, when the call
     * throws.
     */
    private boolean updateUserInfoLevel(UlLevelUpoints levelUpoints) throws ApiException {
    	Map<String, Object> umInfoMapStr = new HashMap<String, Object>();
        umInfoMapStr.put("userinfoCode", levelUpoints.getMemberCode());
        umInfoMapStr.put("tenantCode", levelUpoints.getTenantCode());
        umInfoMapStr.put("userinfoQuaKey", "levelListCode_" + levelUpoints.getLevelUserqua());
        umInfoMapStr.put("levelDatavalue", levelUpoints.getLevelDatavalue());
        umInfoMapStr.put("levelListName", levelUpoints.getLevelListName());
        umInfoMapStr.put("levelListLevel", levelUpoints.getLevelListLevel());
        try {
            // A formatting failure is only printed; levelPointDate is then absent from the
            // payload, and the rest is still sent.
            umInfoMapStr.put("levelPointDate",  DateUtils.parseDateToString(levelUpoints.getLevelUpointsState(), "yyyy-MM-dd HH:mm:ss"));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        umInfoMapStr.put("levelNum", levelUpoints.getLevelNum());
        Map<String,Object> umUserParamMap = new HashMap<String, Object>();
        umUserParamMap.put("map", JsonUtil.buildNormalBinder().toJson(umInfoMapStr));
        
        try {
			getInternalRouter().inInvoke("um.user.updateLevel",umUserParamMap);
			return true;
		} catch (Exception e) {
			logger.error("ul.UlLevelUllistServiceImpl.updateUserInfoLevel.updateLevel.e", "修改用户会员异常！！！umUserParamMap:" + JsonUtil.buildNormalBinder().toJson(umUserParamMap));
			return false;
		}
    }

	/**
	 * Sets a member's level from an outside request. The effective date is recomputed from the
	 * requested level list, or from the tenant's UlLevel when that list is missing. The level code
	 * and name are copied from the request, the row is rewritten by code and the level is pushed.
	 * Finally um.user.sendUpdateUserinfoToEffect is called with user info and user built from the
	 * request and a null optype.
	 */
	@Override
	public String updateDisUlLevelUpointsByUserInfo(UlLevelUpointsDomain ulLevelUpointsDomain) throws ApiException {
		logger.error("ul.UlLevelUllistServiceImpl.updateDisUlLevelUpointsByUserInfo.ulLevelUpointsDomain:"+JsonUtil.buildNormalBinder().toJson(ulLevelUpointsDomain));
		UlLevelUpoints ulLevelUpoints = null;
		Map<String, Object> map = new HashMap<String,Object>();
        map.put("tenantCode",ulLevelUpointsDomain.getTenantCode());
        map.put("memberCode", ulLevelUpointsDomain.getMemberCode());
        // Only tenant and member filter this query, so when a member has rows for several
        // qualities, the first returned row is the one changed.
        List<UlLevelUpoints> ulLevelUpointsList = queryUlLevelUpointsModelPage(map);
        if(ListUtil.isNotEmpty(ulLevelUpointsList)){
        	ulLevelUpoints = ulLevelUpointsList.get(0);
        }
        
        // A level code with no stored list gives null, and makeUpdateDate then falls back to the
        // tenant's UlLevel.
        UlLevelList ulLevelListRe = ulLevelService.getUlLevelListByCode(ulLevelUpointsDomain.getTenantCode(), ulLevelUpointsDomain.getLevelDatavalue());
		
        makeUpdateDate(ulLevelUpoints,ulLevelListRe);
        
        ulLevelUpoints.setLevelDatavalue(ulLevelUpointsDomain.getLevelDatavalue());//dis 等级
        ulLevelUpoints.setLevelListName(ulLevelUpointsDomain.getLevelListName());
        
        
        // Copy failures are ignored silently; updateUlLevelUpoints then validates tenantCode and
        // needs the stored row to exist.
        UlLevelUpointsDomain ulLevel = new UlLevelUpointsDomain();
        try {
			BeanUtils.copyAllPropertys(ulLevel, ulLevelUpoints);
		} catch (Exception e) {
		}
        
        this.updateUlLevelUpoints(ulLevel);
		// The push's boolean result is not checked, so a failed push still continues to the
		// notification below.
		this.updateUserInfoLevel(ulLevelUpoints);
		
		
		
		// userinfoCoid and userinfoCorp carry the request's memberMcode and memberMname.
		UmUserinfo umUserinfo = new UmUserinfo();
		umUserinfo.setTenantCode(ulLevelUpointsDomain.getTenantCode());
		umUserinfo.setUserinfoCode(ulLevelUpointsDomain.getMemberCode()); 
		umUserinfo.setUserinfoCoid(ulLevelUpointsDomain.getMemberMcode());
		umUserinfo.setUserinfoCorp(ulLevelUpointsDomain.getMemberMname());

        UmUser umUser = new UmUser();
        umUser.setTenantCode(ulLevelUpointsDomain.getTenantCode());
        umUser.setUserCode(ulLevelUpointsDomain.getMemberCode());
        Map<String,Object> umUserParamMap = new HashMap<String, Object>();
        umUserParamMap.put("umUserinfo", JsonUtil.buildNormalBinder().toJson(umUserinfo));
        umUserParamMap.put("umUser", JsonUtil.buildNormalBinder().toJson(umUser));
        umUserParamMap.put("optype", null);
        
        // An exception from this call is not caught here; it reaches the caller after the member
        // row has already been rewritten.
        getInternalRouter().inInvoke("um.user.sendUpdateUserinfoToEffect",umUserParamMap);
		return "success";
	}


	
	

}
