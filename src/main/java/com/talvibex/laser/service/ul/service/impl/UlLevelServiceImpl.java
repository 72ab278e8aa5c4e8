/*
 * Manages user levels and the ordered list entries under each level, storing them through two
 * mappers and keeping a distributed cache in step. Public methods validate input, fill defaults,
 * and pass the work to private wrappers. Each wrapper turns mapper errors either into an
 * ApiException or into a logged null or zero. Saving a level with entries chains the entries by
 * parent code and replaces each entry's configuration rows. Level writes and state changes refresh
 * a hash entry under cachekey. queryLevelCache rebuilds that hash from every stored level, and
 * loadUlLevel keeps a separate JSON list per member and tenant.
 */
package com.talvibex.laser.service.ul.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.ul.dao.UlLevelListMapper;
import com.talvibex.laser.service.ul.dao.UlLevelMapper;
import com.talvibex.laser.service.ul.domain.ShShsettlUrateconDomain;
import com.talvibex.laser.service.ul.domain.UlLevelDomain;
import com.talvibex.laser.service.ul.domain.UlLevelListDomain;
import com.talvibex.laser.service.ul.domain.UlLevelListReDomain;
import com.talvibex.laser.service.ul.domain.UlLevelListconfReDomain;
import com.talvibex.laser.service.ul.domain.UlLevelReDomain;
import com.talvibex.laser.service.ul.model.UlLevel;
import com.talvibex.laser.service.ul.model.UlLevelList;
import com.talvibex.laser.service.ul.model.UlLevelListconf;
import com.talvibex.laser.service.ul.service.UlLevelListconfService;
import com.talvibex.laser.service.ul.service.UlLevelService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UlLevelServiceImpl extends BaseServiceImpl implements UlLevelService {
    /**
     * Prefix for the error codes thrown while copying level fields onto list entries and logged by
     * coverageOldLevel; the other methods spell out their "ul.UlLevelServiceImpl" codes in full.
     */
    private static final String SYS_CODE = "ul.UlLevelServiceImpl";

    /**
     * Level, list and configuration dependencies are injected through the setters below; every
     * database method dereferences them without a null check, so all three must be set before any
     * service call.
     */
    private UlLevelMapper ulLevelMapper;
    private UlLevelListMapper ulLevelListMapper;
    private UlLevelListconfService ulLevelListconfService;

    public void setUlLevelMapper(UlLevelMapper ulLevelMapper) {
        this.ulLevelMapper = ulLevelMapper;
    }

    public void setUlLevelListMapper(UlLevelListMapper ulLevelListMapper) {
        this.ulLevelListMapper = ulLevelListMapper;
    }

    public void setUlLevelListconfService(UlLevelListconfService ulLevelListconfService) {
		this.ulLevelListconfService = ulLevelListconfService;
	}

	/**
	 * Reads the current time from the database rather than the JVM clock, so created and modified
	 * stamps follow the database time. On failure it logs and returns null, and the defaulting
	 * methods then store null timestamps.
	 */
	private Date getSysDate() {
        try {
            return ulLevelMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("ul.UlLevelServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Collects every missing required field instead of stopping at the first one. For example, a
     * domain with blank tenantCode and levelSort yields "TenantCode为空;LevelSort为空;". An empty
     * result means valid, and callers test it with isNotBlank. A null domain returns a single
     * fixed message.
     */
    private String checkUlLevel(UlLevelDomain ulLevelDomain) {
        String str = "";
        if (null == ulLevelDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(ulLevelDomain.getTenantCode())) {
            str = str + "TenantCode为空;";
        }
        if (StringUtils.isBlank(ulLevelDomain.getLevelSort())) {
            str = str + "LevelSort为空;";
        }
        if (StringUtils.isBlank(ulLevelDomain.getLevelType())) {
            str = str + "LevelType为空;";
        }
        if (StringUtils.isBlank(ulLevelDomain.getLevelUserqua())) {
            str = str + "LevelUserqua为空;";
        }
        return str;
    }

    /**
     * Fills only the fields the caller left empty: dataState becomes 0, levelStart becomes "0",
     * and gmtCreate is set when absent. gmtModified is always overwritten. A blank levelCode is
     * generated through getNo, scoped by the level's tenantCode.
     */
    private void setUlLevelDefault(UlLevel ulLevel) {
        if (null == ulLevel) {
            return;
        }
        if (null == ulLevel.getDataState()) {
            ulLevel.setDataState(Integer.valueOf(0));
        }
        if(null== ulLevel.getLevelStart()){
        	ulLevel.setLevelStart("0");
        }
        // One database time read serves both stamps, so a new row gets equal gmtCreate and
        // gmtModified when both were unset.
        Date sysDate = getSysDate();
        if (null == ulLevel.getGmtCreate()) {
            ulLevel.setGmtCreate(sysDate);
        }
        ulLevel.setGmtModified(sysDate);

        if (StringUtils.isBlank(ulLevel.getLevelCode())) {
        	ulLevel.setLevelCode(getNo(null, "UlLevel", "ulLevel", ulLevel.getTenantCode()));
        }
    }

    private int getUlLevelMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.ulLevelMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("ul.UlLevelServiceImpl.getUlLevelMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only gmtModified is touched on update, so gmtCreate and dataState keep the values loaded
     * from the existing row.
     */
    private void setUlLevelUpdataDefault(UlLevel ulLevel) {
        if (null == ulLevel) {
            return;
        }
        ulLevel.setGmtModified(getSysDate());
    }

    /**
     * Insert failures become ApiException, unlike the read wrappers, which log and return null. A
     * failed save therefore stops the caller before any cache write.
     */
    private void saveUlLevelModel(UlLevel ulLevel) throws ApiException {
        if (null == ulLevel) {
            return;
        }
        try {
            this.ulLevelMapper.insert(ulLevel);
        } catch (Exception e) {
            throw new ApiException("ul.UlLevelServiceImpl.saveUlLevelModel.ex", e);
        }
    }

    private void saveUlLevelBatchModel(List<UlLevel> ulLevelList) throws ApiException {
        if (null == ulLevelList || ulLevelList.isEmpty()) {
            return;
        }
        try {
            this.ulLevelMapper.insertBatch(ulLevelList);
        } catch (Exception e) {
            throw new ApiException("ul.UlLevelServiceImpl.saveUlLevelBatchModel.ex", e);
        }
    }

    /**
     * Returns null both when the id is null and when the select throws, so callers cannot tell a
     * missing row from a database error; updateUlLevel treats both as "数据为空".
     */
    private UlLevel getUlLevelModelById(Integer levelId) {
        if (null == levelId) {
            return null;
        }
        try {
            return this.ulLevelMapper.selectByPrimaryKey(levelId);
        } catch (Exception e) {
            this.logger.error("ul.UlLevelServiceImpl.getUlLevelModelById", e);
        }
        return null;
    }

    private UlLevel getUlLevelModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return this.ulLevelMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error("ul.UlLevelServiceImpl.getUlLevelModelByCode", e);
        }
        return null;
    }

    /**
     * Exactly one row must be deleted; zero rows, or more than one if tenantCode plus levelCode
     * ever matched several, raises the ".num" ApiException so the caller's transaction can roll
     * back.
     */
    private void delUlLevelModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = this.ulLevelMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("ul.UlLevelServiceImpl.delUlLevelModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException("ul.UlLevelServiceImpl.delUlLevelModelByCode.num");
        }
    }

    private void deleteUlLevelModel(Integer levelId) throws ApiException {
        if (null == levelId) {
            return;
        }
        int count = 0;
        try {
            count = this.ulLevelMapper.deleteByPrimaryKey(levelId);
        } catch (Exception e) {
            throw new ApiException("ul.UlLevelServiceImpl.deleteUlLevelModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException("ul.UlLevelServiceImpl.deleteUlLevelModel.num");
        }
    }

    /**
     * The selective update sends only the model's non-null fields, and the update must hit exactly
     * one row, otherwise ".num" is thrown.
     */
    private void updateUlLevelModel(UlLevel ulLevel) throws ApiException {
        if (null == ulLevel) {
            return;
        }
        int count = 0;
        try {
            count = this.ulLevelMapper.updateByPrimaryKeySelective(ulLevel);
        } catch (Exception e) {
            throw new ApiException("ul.UlLevelServiceImpl.updateUlLevelModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException("ul.UlLevelServiceImpl.updateUlLevelModel.num");
        }
    }

    /**
     * Null levelId or dataState makes this a silent no-op. Caller entries in paramMap are merged
     * last, so a paramMap key such as "dataState" overrides the value set above. Any positive row
     * count is accepted, and zero rows (for example when oldDataState no longer matches) throws
     * ".null".
     */
    private void updateStateUlLevelModel(Integer levelId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == levelId || null == dataState) {
            return;
        }
        Map<String, Object> updateStateMap = new HashMap();
        updateStateMap.put("levelId", levelId);
        updateStateMap.put("dataState", dataState);
        updateStateMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            updateStateMap.putAll(paramMap);
        }
        int iReturn = 0;
        try {
            iReturn = this.ulLevelMapper.updateStateByPrimaryKey(updateStateMap);
        } catch (Exception e) {
            throw new ApiException("ul.UlLevelServiceImpl.updateStateUlLevelModel.ex", e);
        }
        if (iReturn <= 0) {
            throw new ApiException("ul.UlLevelServiceImpl.updateStateUlLevelModel.null");
        }
    }

    /**
     * Same as the id-based state update, keyed by tenantCode and levelCode. Only a blank levelCode
     * or a null dataState skip it; a null tenantCode is passed to the mapper unchanged.
     */
    private void updateStateUlLevelModelByCode(String tenantCode, String levelCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(levelCode) || null == dataState) {
            return;
        }
        Map<String, Object> updateStateMap = new HashMap();
        updateStateMap.put("tenantCode", tenantCode);
        updateStateMap.put("levelCode", levelCode);
        updateStateMap.put("dataState", dataState);
        updateStateMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            updateStateMap.putAll(paramMap);
        }
        int iReturn = 0;
        try {
            iReturn = this.ulLevelMapper.updateStateByCode(updateStateMap);
        } catch (Exception e) {
            throw new ApiException("ul.UlLevelServiceImpl.updateStateUlLevelModelByCode.ex", e);
        }
        if (iReturn <= 0) {
            throw new ApiException("ul.UlLevelServiceImpl.updateStateUlLevelModelByCode.null");
        }
    }

    /**
     * When an existing row is passed in, the domain's properties are copied onto that row, so
     * update paths keep stored values for fields the domain does not supply. Copy errors are
     * logged and turn into a null result, which the create and update paths pass on to later
     * calls.
     */
    private UlLevel makeUlLevel(UlLevelDomain ulLevelDomain, UlLevel ulLevel) {
        if (null == ulLevelDomain) {
            return null;
        }
        if (null == ulLevel) {
            ulLevel = new UlLevel();
        }
        try {
            BeanUtils.copyAllPropertysNotNull(ulLevel, ulLevelDomain);
        } catch (Exception e) {
            this.logger.error("ul.UlLevelServiceImpl.makeUlLevel", e);
            return null;
        }
        return ulLevel;
    }

    private UlLevelReDomain makeUlLevelReDomain(UlLevel ulLevel) {
        if (null == ulLevel) {
            return null;
        }
        UlLevelReDomain reDomain = new UlLevelReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, ulLevel);
        } catch (Exception e) {
            this.logger.error("ul.UlLevelServiceImpl.makeUlLevelReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * The paramMap goes to the mapper unchanged, so any paging or filter keys come from the
     * caller. A query error yields null rather than an empty list.
     */
    private List<UlLevel> queryUlLevelModelPage(Map<String, Object> paramMap) {
        try {
        	return this.ulLevelMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error("ul.UlLevelServiceImpl.queryUlLevelModel", e);
        }
        return null;
    }
    
    private List<UlLevelList> queryByLevelListNum(Map<String, Object> paramMap) {
        try {
        	return this.ulLevelListMapper.queryByLevelCodeAndNum(paramMap);
        } catch (Exception e) {
            this.logger.error("ul.UlLevelServiceImpl.queryUlLevelModel", e);
        }
        return null;
    }

    private int countUlLevel(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.ulLevelMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error("ul.UlLevelServiceImpl.countUlLevel", e);
        }
        return count;
    }

    /**
     * Validation runs before any mapping, so an invalid domain throws with the collected message
     * and nothing is built. A valid domain becomes a new model with its defaults and generated
     * code filled in.
     */
    private UlLevel createUlLevel(UlLevelDomain ulLevelDomain) {
        String checkStr = checkUlLevel(ulLevelDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException("ul.UlLevelServiceImpl.saveUlLevel.checkUlLevel", checkStr);
        }
        UlLevel ulLevel = makeUlLevel(ulLevelDomain, null);
        setUlLevelDefault(ulLevel);
        return ulLevel;
    }

    /**
     * Only tenantCode is required for a list entry, which is less than a level needs.
     */
    private String checkUlLevelList(UlLevelListDomain ulLevelListDomain) {
        String str = "";
        if (null == ulLevelListDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(ulLevelListDomain.getTenantCode())) {
            str = str + "TenantCode为空;";
        }
        return str;
    }

    /**
     * Mirrors the level defaults except levelStart: dataState 0, timestamps from the database
     * clock, and a generated levelListCode when blank. coverageOldLevel clears id and code before
     * calling this, so each inserted copy gets a new code.
     */
    private void setUlLevelListDefault(UlLevelList ulLevelList) {
        if (null == ulLevelList) {
            return;
        }
        if (null == ulLevelList.getDataState()) {
        	ulLevelList.setDataState(Integer.valueOf(0));
        }

        Date sysDate = getSysDate();
        if (null == ulLevelList.getGmtCreate()) {
        	ulLevelList.setGmtCreate(sysDate);
        }
        ulLevelList.setGmtModified(sysDate);

        if (StringUtils.isBlank(ulLevelList.getLevelListCode())) {
        	ulLevelList.setLevelListCode(getNo(null, "UlLevelList", "ulLevelList", ulLevelList.getTenantCode()));
        }
    }

    private int getUlLevelListMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.ulLevelListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("ul.UlLevelServiceImpl.getUlLevelListMaxCode", e);
        }
        return maxCode;
    }

    private void setUlLevelListUpdataDefault(UlLevelList ulLevelList) {
        if (null == ulLevelList) {
            return;
        }
        ulLevelList.setGmtModified(getSysDate());
    }

    private void saveUlLevelListModel(UlLevelList ulLevelList) throws ApiException {
        if (null == ulLevelList) {
            return;
        }
        try {
            this.ulLevelListMapper.insert(ulLevelList);
        } catch (Exception e) {
            throw new ApiException("ul.UlLevelServiceImpl.saveUlLevelListModel.ex", e);
        }
    }
    
    /**
     * The exception is logged with the paramMap and swallowed, so a failing max query yields 0.
     * saveUlLevelList then stores level 1 even when higher levels exist.
     */
    private int getMaxUlLevelListLevel(Map<String, Object> paramMap) throws ApiException{
    	int maxCode = 0;
        try {
            maxCode = this.ulLevelListMapper.getMaxLevelListLevel(paramMap);
        } catch (Exception e) {
            this.logger.error("ul.UlLevelServiceImpl.getMaxUlLevelListLevel"+paramMap, e);
        }
        return maxCode;
    }

    private void saveUlLevelListBatchModel(List<UlLevelList> ulLevelListList) throws ApiException {
        if (null == ulLevelListList || ulLevelListList.isEmpty()) {
            return;
        }
        try {
            this.ulLevelListMapper.insertBatch(ulLevelListList);
        } catch (Exception e) {
            throw new ApiException("ul.UlLevelServiceImpl.saveUlLevelListBatchModel.ex", e);
        }
    }

    private UlLevelList getUlLevelListModelById(Integer levelListId) {
        if (null == levelListId) {
            return null;
        }
        try {
            return this.ulLevelListMapper.selectByPrimaryKey(levelListId);
        } catch (Exception e) {
            this.logger.error("ul.UlLevelServiceImpl.getUlLevelListModelById", e);
        }
        return null;
    }

    private UlLevelList getUlLevelListModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return this.ulLevelListMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error("ul.UlLevelServiceImpl.getUlLevelListModelByCode", e);
        }
        return null;
    }

    private void delUlLevelListModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = this.ulLevelListMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("ul.UlLevelServiceImpl.delUlLevelListModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException("ul.UlLevelServiceImpl.delUlLevelListModelByCode.num");
        }
    }

    private void deleteUlLevelListModel(Integer levelListId) throws ApiException {
        if (null == levelListId) {
            return;
        }
        int count = 0;
        try {
            count = this.ulLevelListMapper.deleteByPrimaryKey(levelListId);
        } catch (Exception e) {
            throw new ApiException("ul.UlLevelServiceImpl.deleteUlLevelListModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException("ul.UlLevelServiceImpl.deleteUlLevelListModel.num");
        }
    }

    private void updateUlLevelListModel(UlLevelList ulLevelList) throws ApiException {
        if (null == ulLevelList) {
            return;
        }
        int count = 0;
        try {
            count = this.ulLevelListMapper.updateByPrimaryKeySelective(ulLevelList);
        } catch (Exception e) {
            throw new ApiException("ul.UlLevelServiceImpl.updateUlLevelListModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException("ul.UlLevelServiceImpl.updateUlLevelListModel.num");
        }
    }

    /**
     * List-entry counterpart of the level state update: null id or state skips it, paramMap can
     * override the fixed keys, and zero affected rows throws ".null".
     */
    private void updateStateUlLevelListModel(Integer levelListId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == levelListId || null == dataState) {
            return;
        }
        Map<String, Object> updateStateMap = new HashMap();
        updateStateMap.put("levelListId", levelListId);
        updateStateMap.put("dataState", dataState);
        updateStateMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            updateStateMap.putAll(paramMap);
        }
        int iReturn = 0;
        try {
            iReturn = this.ulLevelListMapper.updateStateByPrimaryKey(updateStateMap);
        } catch (Exception e) {
            throw new ApiException("ul.UlLevelServiceImpl.updateStateUlLevelListModel.ex", e);
        }
        if (iReturn <= 0) {
            throw new ApiException("ul.UlLevelServiceImpl.updateStateUlLevelListModel.null");
        }
    }

    private void updateStateUlLevelListModelByCode(String tenantCode, String levelListCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(levelListCode) || null == dataState) {
            return;
        }
        Map<String, Object> updateStateMap = new HashMap();
        updateStateMap.put("tenantCode", tenantCode);
        updateStateMap.put("levelListCode", levelListCode);
        updateStateMap.put("dataState", dataState);
        updateStateMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            updateStateMap.putAll(paramMap);
        }
        int iReturn = 0;
        try {
            iReturn = this.ulLevelListMapper.updateStateByCode(updateStateMap);
        } catch (Exception e) {
            throw new ApiException("ul.UlLevelServiceImpl.updateStateUlLevelListModelByCode.ex", e);
        }
        if (iReturn <= 0) {
            throw new ApiException("ul.UlLevelServiceImpl.updateStateUlLevelListModelByCode.null");
        }
    }

    /**
     * Uses copyAllPropertys, whereas makeUlLevel uses copyAllPropertysNotNull, so list entries are
     * mapped with a different copy routine than levels.
     */
    private UlLevelList makeUlLevelList(UlLevelListDomain ulLevelListDomain, UlLevelList ulLevelList) {
        if (null == ulLevelListDomain) {
            return null;
        }
        if (null == ulLevelList) {
        	ulLevelList = new UlLevelList();
        }
        try {
            BeanUtils.copyAllPropertys(ulLevelList, ulLevelListDomain);
        } catch (Exception e) {
            this.logger.error("ul.UlLevelServiceImpl.makeUlLevelList", e);
            return null;
        }
        return ulLevelList;
    }

    private UlLevelListReDomain makeUlLevelListReDomain(UlLevelList ulLevelList) {
        if (null == ulLevelList) {
            return null;
        }
        UlLevelListReDomain reDomain = new UlLevelListReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, ulLevelList);
        } catch (Exception e) {
            this.logger.error("ul.UlLevelServiceImpl.makeUlLevelListReDomain", e);
            return null;
        }
        return reDomain;
    }

    private List<UlLevelList> queryUlLevelListModelPage(Map<String, Object> paramMap) {
        try {
        	return this.ulLevelListMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error("ul.UlLevelServiceImpl.queryUlLevelListModel", e);
        }
        return null;
    }

    private int countUlLevelList(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.ulLevelListMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error("ul.UlLevelServiceImpl.countUlLevelList", e);
        }
        return count;
    }

    /**
     * Validates tenantCode, maps the domain onto a new entry and fills defaults. It does not
     * assign levelListLevel; saveUlLevelList computes that afterwards.
     */
    private UlLevelList createUlLevelList(UlLevelListDomain ulLevelListDomain) {
        String checkStr = checkUlLevelList(ulLevelListDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException("ul.UlLevelServiceImpl.saveUlLevelList.checkUlLevelList", checkStr);
        }
        UlLevelList ulLevelList = makeUlLevelList(ulLevelListDomain, null);
        setUlLevelListDefault(ulLevelList);
        return ulLevelList;
    }

	@Override
	public String saveUlLevel(UlLevelDomain ulLevelDomain) throws ApiException {
		// A missing levelId means create: validate, insert, then push to the cache. Otherwise the
		// row is updated through updateUlLevel (which also refreshes the cache) and re-read, so
		// the code returned and copied into entries is the stored one.
		UlLevel ulLevel = new UlLevel();
		if(null==ulLevelDomain.getLevelId()) {
			 ulLevel = createUlLevel(ulLevelDomain);
			 saveUlLevelModel(ulLevel);
			 setLevelDis(ulLevel);
		}else {
			updateUlLevel(ulLevelDomain);
			ulLevel = getUlLevel(ulLevelDomain.getLevelId());
		}
		if(null !=ulLevelDomain.getUlLevelListReDomainList() && !ulLevelDomain.getUlLevelListReDomainList().isEmpty()) {
			//生成 ulLevelLisst
			String levelDatavalue="0";
			for(UlLevelListReDomain ulLevelListReDomain:ulLevelDomain.getUlLevelListReDomainList()) {
				try {
					// The saved level's properties are copied onto each entry so that it carries
					// the level's tenant, type and code. The saveUlLevelList validation then sees
					// the level's tenantCode.
					BeanUtils.copyAllPropertys(ulLevelListReDomain, ulLevel);
				} catch (Exception e) {
					 throw new ApiException(SYS_CODE+".savePackageList.e",e);
				}
				ulLevelListReDomain.setLevelDatatype("levelListParentCode");
				ulLevelListReDomain.setLevelDatavalue(levelDatavalue);
				// A blank levelListId marks a new entry, and the generated code is written back so
				// that the next entry and the configuration rows can refer to it. Existing entries
				// keep their code and are updated in place.
				if(StringUtils.isBlank(ulLevelListReDomain.getLevelListId())){
					String code= saveUlLevelList(ulLevelListReDomain);
					ulLevelListReDomain.setLevelListCode(code);
				}else{
					updateUlLevelList(ulLevelListReDomain);
				}
				levelDatavalue=ulLevelListReDomain.getLevelListCode();
				saveLevelListconf(ulLevelListReDomain);
			}
		}
		return ulLevel.getLevelCode();
	}

	/**
	 * Before loadUlLevel runs, a blank levelUserqua is set to "", so the per-member list stores
	 * "". Only afterwards are blank fields switched to "all" to build the hash key. With type "T",
	 * tenant "X" and both blank, the key is "T-X-all-all".
	 */
	private void setLevelDis(UlLevel ulLevel) {
		if(null==ulLevel) {
			return;
		}
		if(StringUtils.isBlank(ulLevel.getLevelUserqua())){
			ulLevel.setLevelUserqua("");
		}
		loadUlLevel(ulLevel);
		if(StringUtils.isBlank(ulLevel.getLevelUserqua())){
			ulLevel.setLevelUserqua("all");
		}
		if(StringUtils.isBlank(ulLevel.getMemberMcode())){
			ulLevel.setMemberMcode("all");
		}
		String key=ulLevel.getLevelType()+"-"+ulLevel.getTenantCode()+"-"+ulLevel.getLevelUserqua()+"-"+ulLevel.getMemberMcode();
		// The field is removed and then set again under the versioned map, so the cache holds
		// exactly one JSON value per key, taken from the object as it stands after the "all"
		// substitution.
		DisUtil.delMap(cachekey, new String[]{key});
		DisUtil.setMapVer(cachekey, key, JsonUtil.buildNormalBinder().toJson(ulLevel));
		
	}

	/**
	 * Replaces an entry's configuration rows: when the incoming list is non-empty, every stored
	 * row for the same tenantCode and levelListCode is deleted first, and then each incoming row
	 * is saved. An empty incoming list returns early and leaves the stored rows in place.
	 */
	private void saveLevelListconf(UlLevelListReDomain ulLevelListReDomain) {
    	if(null==ulLevelListReDomain||ListUtil.isEmpty(ulLevelListReDomain.getUlLevelListconfReDomainList())){
    		return;
    	}
		QueryResult<UlLevelListconf> queryResult = ulLevelListconfService.queryUlLevelListconfPage(getQueryParamMap("tenantCode,levelListCode",
		new Object[] { ulLevelListReDomain.getTenantCode(),ulLevelListReDomain.getLevelListCode()}));
		if(null!=queryResult&&ListUtil.isNotEmpty(queryResult.getList())){
			for(UlLevelListconf ulLevelListconf:queryResult.getList()){
				ulLevelListconfService.deleteUlLevelListconf(ulLevelListconf.getLevelListconfId());
			}
		}
		// Each configuration row is stamped with the entry's tenant, level, type, sort, member and
		// levelListLevel, which overwrites any of these fields the caller set on the row.
		for (UlLevelListconfReDomain ulLevelListconfReDomain : ulLevelListReDomain.getUlLevelListconfReDomainList()) {
			ulLevelListconfReDomain.setTenantCode(ulLevelListReDomain.getTenantCode());
			ulLevelListconfReDomain.setLevelCode(ulLevelListReDomain.getLevelCode());
			ulLevelListconfReDomain.setLevelListCode(ulLevelListReDomain.getLevelListCode());
			ulLevelListconfReDomain.setLevelUserqua(ulLevelListReDomain.getLevelUserqua());
			ulLevelListconfReDomain.setLevelType(ulLevelListReDomain.getLevelType());
			ulLevelListconfReDomain.setLevelListLevel(ulLevelListReDomain.getLevelListLevel());
			ulLevelListconfReDomain.setMemberCode(ulLevelListReDomain.getMemberCode());
			ulLevelListconfReDomain.setMemberName(ulLevelListReDomain.getMemberName());
			ulLevelListconfReDomain.setLevelSort(ulLevelListReDomain.getLevelSort());
			ulLevelListconfService.saveUlLevelListconf(ulLevelListconfReDomain);
		}
		
	}

	@Override
	public String saveUlLevelBatch(List<UlLevelDomain> ulLevelDomainList) throws ApiException {
		if (null == ulLevelDomainList || ulLevelDomainList.isEmpty()) {
			
            return null;
        }
        List<UlLevel> ulLevelList = new ArrayList();
        String code="";
        for (UlLevelDomain ulLevelDomain : ulLevelDomainList) {
            UlLevel ulLevel = createUlLevel(ulLevelDomain);
            code=ulLevel.getLevelCode();
            ulLevelList.add(ulLevel);
        }
        saveUlLevelBatchModel(ulLevelList);
        return code;
	}

	@Override
	public void updateUlLevelState(Integer levelId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == levelId) {
            return;
        }
        updateStateUlLevelModel(levelId, dataState, oldDataState, paramMap);
        updateUlLevelListStateByUlLevel(levelId, dataState, oldDataState);
        updateUlLevelDisById(dataState,levelId);
		
	}

	/**
	 * Re-reads the row by id and rewrites only its hash entry under cachekey; the per-member lists
	 * kept by loadUlLevel are not touched here. Blank levelUserqua and memberMcode become "all" in
	 * the key and in the stored JSON.
	 */
	public void updateUlLevelDisById(Integer dataState, Integer levelId){
		UlLevel ulLevel = getUlLevel(levelId);
		if(null==ulLevel){
			return;
		}
		if(StringUtils.isBlank(ulLevel.getLevelUserqua())){
			ulLevel.setLevelUserqua("all");
		}
		if(StringUtils.isBlank(ulLevel.getMemberMcode())){
			ulLevel.setMemberMcode("all");
		}
		String key=ulLevel.getLevelType()+"-"+ulLevel.getTenantCode()+"-"+ulLevel.getLevelUserqua()+"-"+ulLevel.getMemberMcode();
		DisUtil.delMap(cachekey, new String[]{key});
		DisUtil.setMapVer(cachekey, key, JsonUtil.buildNormalBinder().toJson(ulLevel));
	}

	/**
	 * Finds the level's entries by level code, tenant and type, with an exact match ("fuzzy"
	 * false) on dataState equal to oldDataState, and moves each to dataState. An entry whose
	 * update hits zero rows throws and stops the remaining updates.
	 */
	private void updateUlLevelListStateByUlLevel(Integer levelId, Integer dataState, Integer oldDataState) {
		UlLevel ulLevel = getUlLevel(levelId);
        if(null ==ulLevel){
        	return;
        }
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("ulLevelCode", ulLevel.getLevelCode());
		parammap.put("tenantCode", ulLevel.getTenantCode());
		parammap.put("levelType", ulLevel.getLevelType());
		parammap.put("dataState",oldDataState);
		parammap.put("fuzzy", Boolean.valueOf(false));
		List<UlLevelList> ulLevelLists= queryUlLevelListModelPage(parammap);
		if(null==ulLevelLists||ulLevelLists.isEmpty()){
			return;
		}
		for(UlLevelList ulLevelList:ulLevelLists){
			updateUlLevelListState(ulLevelList.getLevelListId(), dataState, oldDataState, null);
		}
		
	}

	@Override
	public void updateUlLevelStateByCode(String tenantCode, String levelCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(levelCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateUlLevelModelByCode(tenantCode, levelCode, dataState, oldDataState, paramMap);		
	}

	@Override
	public void updateUlLevel(UlLevelDomain ulLevelDomain) throws ApiException {
		String checkStr = checkUlLevel(ulLevelDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException("ul.UlLevelServiceImpl.updateUlLevel.checkUlLevel", checkStr);
        }
        UlLevel oldUlLevel = getUlLevelModelById(ulLevelDomain.getLevelId());
        if (null == oldUlLevel) {
            throw new ApiException("ul.UlLevelServiceImpl.updateUlLevel.null", "数据为空");
        }
        UlLevel ulLevel = makeUlLevel(ulLevelDomain, oldUlLevel);
    	setUlLevelUpdataDefault(ulLevel);
    	updateUlLevelModel(ulLevel);
    	setLevelDis(ulLevel);
	}

	/**
	 * Builds an empty domain and a model with levelStart "0", runs the not-null copy between them
	 * and prints levelStart, which shows whether a preset model value survives a copy from a
	 * domain with no fields set.
	 */
	public static void main(String[] args) {
		UlLevelDomain ulLevelDomain = new UlLevelDomain();
		UlLevel ulLevel = new UlLevel();
		ulLevel.setLevelStart("0");
		try {
			BeanUtils.copyAllPropertysNotNull(ulLevel, ulLevelDomain);
		} catch (Exception e) {
			System.out.println(11);
		}
		System.out.println(ulLevel.getLevelStart());;
			
	}
	
	

	@Override
	public UlLevel getUlLevel(Integer levelId) {
		if (null == levelId) {
            return null;
        }
        return getUlLevelModelById(levelId);
	}

	@Override
	public void deleteUlLevel(Integer levelId) throws ApiException {
		if (null == levelId) {
            return;
        }
        deleteUlLevelModel(levelId);
	}

	@Override
	public QueryResult<UlLevel> queryUlLevelPage(Map<String, Object> paramMap) {
		List<UlLevel> ulLevelList = queryUlLevelModelPage(paramMap);
        QueryResult<UlLevel> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countUlLevel(paramMap));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ulLevelList);
        return queryResult;
	}

	@Override
	public UlLevel getUlLevelByCode(String tenantCode, String levelCode) throws ApiException {
		if (StringUtils.isBlank(levelCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("levelCode", levelCode);
        return getUlLevelModelByCode(paramMap);
	}

	@Override
	public void deleteUlLevelByCode(String tenantCode, String levelCode) throws ApiException {
		if (StringUtils.isBlank(levelCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("levelCode", levelCode);
        delUlLevelModelByCode(paramMap);
		
	}

	
	@Override
	public String saveUlLevelList(UlLevelListDomain ulLevelListDomain) throws ApiException {
		 
		// levelListLevel is 0 when no entry yet exists for the same levelType, levelCode and
		// tenantCode, and otherwise is the stored maximum plus one. With existing levels 0, 1 and
		// 2, the new entry gets 3.
		UlLevelList ulLevelList = createUlLevelList(ulLevelListDomain);
		 Map<String, Object> paramMap=new HashMap<String, Object>();
		 paramMap.put("levelType", ulLevelList.getLevelType());
		 paramMap.put("levelCode", ulLevelList.getLevelCode());
		 paramMap.put("tenantCode", ulLevelList.getTenantCode());
		 List<UlLevelList> ulLevelLists= queryUlLevelListModelPage(paramMap);
		 int maxlevel=0;
		 if(ListUtil.isNotEmpty(ulLevelLists)){
			  maxlevel=getMaxUlLevelListLevel(paramMap);
			 maxlevel=maxlevel+1;
		 }
		 ulLevelList.setLevelListLevel(maxlevel);
	     saveUlLevelListModel(ulLevelList);
	     Map<String,Object> mapJson = new HashMap<String,Object>();
			Map<String,Object> parammap = new HashMap<String,Object>();
			mapJson.put("tenantCode", ulLevelListDomain.getTenantCode());
			mapJson.put("shsettlType", "2");
			parammap.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapJson));
			// An internal call looks up a settlement record of type "2" for the tenant. Any
			// non-blank reply triggers addShsettlUratecon, and a blank reply skips it; the entry
			// is already saved either way.
			String shettlJson=internalInvoke("sh.shsettl.getShsettlByMap",parammap);
			if(StringUtils.isNotBlank(shettlJson)) {
				addShsettlUratecon(ulLevelList);
			}
	     return ulLevelList.getLevelListCode();
	}
	/**
	 * Acts only for entries whose levelUserqua is exactly "dis". It registers the new
	 * levelListCode under type "ulLevelListCode" with the settlement service, and the reply is not
	 * checked.
	 */
	private void addShsettlUratecon(UlLevelList ulLevelList) {
		if(null== ulLevelList.getLevelUserqua()||!"dis".equals(ulLevelList.getLevelUserqua())){
			return;
		}
		Map<String, Object> parammap=new HashMap<String, Object>();
		ShShsettlUrateconDomain shShsettlUrateconDomain = new ShShsettlUrateconDomain();
		shShsettlUrateconDomain.setShsettlUrateconType("ulLevelListCode");
		shShsettlUrateconDomain.setShsettlUrateconOpcode(ulLevelList.getLevelListCode());
		shShsettlUrateconDomain.setTenantCode(ulLevelList.getTenantCode());
		parammap.put("shShsettlUrateconDomain", JsonUtil.buildNormalBinder().toJson(shShsettlUrateconDomain));
		internalInvoke("sh.shsettlUratecon.saveShsettlUratecon",parammap);
	}

	@Override
	public String saveUlLevelListBatch(List<UlLevelListDomain> ulLevelListDomainList) throws ApiException {
		if (null == ulLevelListDomainList || ulLevelListDomainList.isEmpty()) {
            return null;
        }
        List<UlLevelList> ulLevelListList = new ArrayList();
        String code="";
        for (UlLevelListDomain ulLevelListDomain : ulLevelListDomainList) {
            UlLevelList ulLevelList = createUlLevelList(ulLevelListDomain);
            code=ulLevelList.getLevelListCode();
            ulLevelListList.add(ulLevelList);
        }
        saveUlLevelListBatchModel(ulLevelListList);
        return code;
	}
	  private String saveUlLevelListBatch(List<UlLevelListReDomain> ulLevelListReDomainList,UlLevel ulLevel) throws ApiException {
	        if (null == ulLevelListReDomainList || ulLevelListReDomainList.isEmpty()) {
	            return null;
	        }
	        List<UlLevelList> ulLevelListList = new ArrayList();
	        String code="";
	        for (UlLevelListDomain ulLevelListDomain : ulLevelListReDomainList) {
				try {
					BeanUtils.copyAllPropertys(ulLevelListDomain, ulLevel);
				} catch (Exception e) {
					 throw new ApiException(SYS_CODE+".savePackageList.e",e);
				}
	            UlLevelList ulLevelList = createUlLevelList(ulLevelListDomain);
	            code=ulLevelList.getLevelListCode();
	            ulLevelListList.add(ulLevelList);
	        }
	        saveUlLevelListBatchModel(ulLevelListList);
	        return code;
	    }
	@Override
	public void updateUlLevelListState(Integer levelListId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == levelListId) {
            return;
        }
        updateStateUlLevelListModel(levelListId, dataState, oldDataState, paramMap);
		
	}

	@Override
	public void updateUlLevelListStateByCode(String tenantCode, String levelListCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(levelListCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateUlLevelListModelByCode(tenantCode, levelListCode, dataState, oldDataState, paramMap);
		
	}

	@Override
	public void updateUlLevelList(UlLevelListDomain ulLevelListDomain) throws ApiException {
        UlLevelList oldUlLevelList = getUlLevelListModelById(ulLevelListDomain.getLevelListId());
        if (null == oldUlLevelList) {
            throw new ApiException("ul.UlLevelServiceImpl.updateUlLevelList.null", "数据为空");
        }
        UlLevelList ulLevelList = makeUlLevelList(ulLevelListDomain, oldUlLevelList);
        setUlLevelListUpdataDefault(ulLevelList);
        updateUlLevelListModel(ulLevelList);
	}

	@Override
	public UlLevelList getUlLevelList(Integer levelListId) {
		if (null == levelListId) {
            return null;
        }
        return getUlLevelListModelById(levelListId);
	}

	@Override
	public void deleteUlLevelList(Integer levelListId) throws ApiException {
		if (null == levelListId) {
            return;
        }
        deleteUlLevelListModel(levelListId);
	}

	@Override
	public QueryResult<UlLevelList> queryUlLevelListPage(Map<String, Object> paramMap) {
		List<UlLevelList> ulLevelListList = queryUlLevelListModelPage(paramMap);
        QueryResult<UlLevelList> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countUlLevelList(paramMap));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ulLevelListList);
        return queryResult;
	}

	@Override
	public UlLevelList getUlLevelListByCode(String tenantCode, String levelListCode) throws ApiException {
		if (StringUtils.isBlank(levelListCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("levelListCode", levelListCode);
        return getUlLevelListModelByCode(paramMap);
	}

	@Override
	public void deleteUlLevelListByCode(String tenantCode, String levelListCode) throws ApiException {
		if (StringUtils.isBlank(levelListCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("levelListCode", levelListCode);
        delUlLevelListModelByCode(paramMap);
	}

	/**
	 * Serves both as the name of the versioned hash that holds one JSON value per level key and as
	 * the prefix of the per-member list keys built in loadUlLevel.
	 */
	private String cachekey="UlLevel-type";
	@Override
	public void queryLevelCache() {
		logger.info("UlLevelServiceImpl.queryLevelCache", "===========start==========");
		 // An empty parameter map asks the mapper for every level. A null result means the query
		 // failed, and the cache is then left unchanged rather than cleared.
		 List<UlLevel> list = queryUlLevelModelPage(new HashMap<String, Object>());
		 if(null==list){
			 return;
		 }
		 // A successful but empty result removes the whole versioned hash, so the cache matches an
		 // empty table.
		 if(list.isEmpty()){
			 DisUtil.delVer(cachekey);
			 logger.info("UlLevelServiceImpl.queryLevelCache", "===========del-end==========");
			 return;
		 }
		 Map<String, String> map=new ConcurrentHashMap<String, String>();
		for(UlLevel ulLevel:list ){
			// Levels with a blank type or userqua are skipped. Of the rest, a level is kept when
			// its userqua is "dis" (in any state) or when its dataState is 1, with a null
			// dataState counted as 0.
			if(StringUtils.isBlank(ulLevel.getLevelType())||StringUtils.isBlank(ulLevel.getLevelUserqua())){
				continue;
			}
			if(null==ulLevel.getDataState()){
				ulLevel.setDataState(0);
			}
			if(!"dis".equals(ulLevel.getLevelUserqua())&&1!=ulLevel.getDataState()){
				continue;
			}
			if(StringUtils.isBlank(ulLevel.getMemberMcode())){
				ulLevel.setMemberMcode("all");
			}
			if(StringUtils.isBlank(ulLevel.getLevelUserqua())){
				ulLevel.setLevelUserqua("all");
			}
			// Key layout is type-tenant-userqua-memberMcode. A level of type "T", tenant "X",
			// userqua "dis" and blank memberMcode is stored under "T-X-dis-all".
			String key=ulLevel.getLevelType()+"-"+ulLevel.getTenantCode()+"-"+ulLevel.getLevelUserqua()+"-"+ulLevel.getMemberMcode();
			map.put(key, JsonUtil.buildNormalBinder().toJson(ulLevel));
			 // Each run refreshes the level in the per-member lists and does not reset them first.
			 loadUlLevel(ulLevel);
		}
		// The map built in the loop is written in one setMapVer call after all per-member lists
		// have been updated, so the hash changes only once per run.
		DisUtil.setMapVer(cachekey, map);
		logger.info("UlLevelServiceImpl.queryLevelCache", "===========add-end==========");
		
	}

	/**
	 * Appends the level to a per-member, per-tenant JSON list kept under
	 * "cachekey-memberCode-tenantCode". An earlier copy with the same level code is replaced, so
	 * each level appears once.
	 */
	private void loadUlLevel(UlLevel ulLevel) {
		if(null==ulLevel){
			return;
		}
		// A null memberCode becomes the text "null" in the key, so all such levels for a tenant
		// share one list, such as "UlLevel-type-null-X".
		String json=DisUtil.getRemot(cachekey+"-"+ulLevel.getMemberCode()+"-"+ulLevel.getTenantCode());
		List<UlLevel> ulLevelList;
		if(StringUtils.isBlank(json)){
			ulLevelList=new ArrayList<UlLevel>();
		}else{
			ulLevelList=JsonUtil.buildNormalBinder().getJsonToList(json, UlLevel.class);
			Iterator<UlLevel> it=ulLevelList.iterator();
			// Removal goes through the iterator so the list can shrink while it is being walked. A
			// level with a null levelCode removes nothing and is simply appended again.
			while(it.hasNext()){
				UlLevel cached=it.next();
				if(null!=cached&&null!=ulLevel.getLevelCode()&&ulLevel.getLevelCode().equals(cached.getLevelCode())){
					it.remove();
				}
			}
		}
		ulLevelList.add(ulLevel);
		DisUtil.set(cachekey+"-"+ulLevel.getMemberCode()+"-"+ulLevel.getTenantCode(), JsonUtil.buildNormalBinder().toJson(ulLevelList));
	}

	@Override
	public List<UlLevelList> queryLevelListByLevelNum(Map<String, Object> map) throws ApiException {
		return queryByLevelListNum(map);
	}

	@Override
	public String coverageOldLevel(String oldLevelCode, String newLevelCode, String tenantCode) {
		if(StringUtils.isEmpty(oldLevelCode)||StringUtils.isEmpty(newLevelCode)||StringUtils.isEmpty(tenantCode)){
			logger.error(SYS_CODE+".coverageOldLevel.param", oldLevelCode+"===="+newLevelCode+"==="+tenantCode);
			return "error";
		}
		Map paramMap=new HashMap<>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("levelCode", newLevelCode);
		List<UlLevelList> newQuery = ulLevelListMapper.query(paramMap);
		// When the new level has no entries there is nothing to copy; this is logged and reported
		// as "success" with no writes.
		if(ListUtil.isEmpty(newQuery)){
			logger.error(SYS_CODE+".coverageOldLevel.newQuery.null", paramMap.toString());
			return "success";
		}
		// The same map is reused with levelCode replaced, so the old query filters on tenantCode
		// and oldLevelCode.
		paramMap.put("levelCode", oldLevelCode);
		List<UlLevelList> oldQuery = ulLevelListMapper.query(paramMap);
		// With no old entries, each new entry is inserted again under oldLevelCode, with a fresh
		// id and list code.
		if(ListUtil.isEmpty(oldQuery)){
			logger.error(SYS_CODE+".coverageOldLevel.oldQuery,null",paramMap);
			for (UlLevelList ulLevelList : newQuery) {
				ulLevelList.setLevelListId(null);
				ulLevelList.setLevelListCode(null);
				ulLevelList.setLevelCode(oldLevelCode);
				setUlLevelListDefault(ulLevelList);
				ulLevelListMapper.insert(ulLevelList);
			}
			return "success";
		}
		// A single update object is shared by all matches. Each match sets its start, end and id
		// before the update, and because the selective update sends only non-null fields, only
		// start and end change on the old row.
		UlLevelList updateUlLevelList = new UlLevelList();
		// Every new entry is compared with every old entry. A matching levelListLevel copies only
		// start and end onto the old row. A new entry that matches no old entry is inserted once.
		for (UlLevelList newUlLevelList : newQuery) {
			boolean matched=false;
			for (UlLevelList oldUlLevelList : oldQuery) {
				if(newUlLevelList.getLevelListLevel().equals(oldUlLevelList.getLevelListLevel())){
					matched=true;
					logger.error(SYS_CODE+".coverageOldLevel.update",oldUlLevelList.getLevelListLevel());
					updateUlLevelList.setLevelListStart(newUlLevelList.getLevelListStart());
					updateUlLevelList.setLevelListEnd(newUlLevelList.getLevelListEnd());
					updateUlLevelList.setLevelListId(oldUlLevelList.getLevelListId());
					ulLevelListMapper.updateByPrimaryKeySelective(updateUlLevelList);
				}
			}
			// The unmatched new entry is itself altered and inserted under oldLevelCode, with its
			// id and code cleared so the insert creates a new row and setUlLevelListDefault
			// generates a new code. The original row under newLevelCode stays unchanged.
			if(!matched){
				newUlLevelList.setLevelListId(null);
				newUlLevelList.setLevelListCode(null);
				newUlLevelList.setLevelCode(oldLevelCode);
				setUlLevelListDefault(newUlLevelList);
				ulLevelListMapper.insert(newUlLevelList);
			}
		}
		return "success";
	}
}
