/*
 * Implements the enrollment service for auctions, storing enrollments and their attached files
 * through two mappers. Each public call runs the same path: validate a domain object, copy it onto
 * a model, stamp defaults, then run one mapper call whose row count is checked. Saving an
 * enrollment also saves its file list, stamped with the enrollment's codes, and then moves the
 * enrollment from state 0 to 1. Saving a single file of type "3" moves its enrollment from state 3
 * to 4 and, for some auction types, creates an auction goods record through PrbAuctionService,
 * which is looked up lazily from the application context.
 */
package com.talvibex.laser.service.prb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.prb.dao.PrbAuctionEnrollMapper;
import com.talvibex.laser.service.prb.dao.PrbAuctionEnrollfileMapper;
import com.talvibex.laser.service.prb.domain.PrbAuctionEnrollDomain;
import com.talvibex.laser.service.prb.domain.PrbAuctionEnrollReDomain;
import com.talvibex.laser.service.prb.domain.PrbAuctionEnrollfileDomain;
import com.talvibex.laser.service.prb.domain.PrbAuctionEnrollfileReDomain;
import com.talvibex.laser.service.prb.domain.PrbAuctionGinfoDomain;
import com.talvibex.laser.service.prb.model.PrbAuctionEnroll;
import com.talvibex.laser.service.prb.model.PrbAuctionEnrollfile;
import com.talvibex.laser.service.prb.service.PrbAuctionEnrollService;
import com.talvibex.laser.service.prb.service.PrbAuctionService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Both mappers must be set through their setters before any call, because every helper uses them
 * without a null check. Failures are either logged and turned into null or 0, or rethrown as
 * ApiException, depending on the helper.
 */
public class PrbAuctionEnrollServiceImpl extends BaseServiceImpl implements PrbAuctionEnrollService {
	
   	/**
   	 * Prefix for every log entry and ApiException code raised here, so each error can be traced to
   	 * the method that added its suffix.
   	 */
   	private static final String SYS_CODE = "at.PrbAuctionEnrollServiceImpl";
   
	
	 
    /** prbAuctionEnrollDao */
    private PrbAuctionEnrollMapper prbAuctionEnrollMapper;
 
    /**
     * Setter injection point; without it every enrollment helper throws a NullPointerException,
     * which the helpers' try blocks log or wrap like any other mapper failure.
     */
    public void setPrbAuctionEnrollMapper(PrbAuctionEnrollMapper prbAuctionEnrollMapper) {
        this.prbAuctionEnrollMapper = prbAuctionEnrollMapper;
    }
    
    /** prbAuctionEnrollfileDao */
    private PrbAuctionEnrollfileMapper prbAuctionEnrollfileMapper;
 
    public void setPrbAuctionEnrollfileMapper(PrbAuctionEnrollfileMapper prbAuctionEnrollfileMapper) {
        this.prbAuctionEnrollfileMapper = prbAuctionEnrollfileMapper;
    }
    /**
     * Filled on first use by getPrbAuctionService rather than injected; read it only through that
     * getter.
     */
    private PrbAuctionService prbAuctionService;

    /**
     * Looks the bean up by the name "prbAuctionService" and caches it. If the lookup returns null,
     * nothing is cached and the next call tries again.
     */
    public PrbAuctionService getPrbAuctionService() {
    	if(null == prbAuctionService){
    		prbAuctionService = (PrbAuctionService) ApplicationContextUtil.getService("prbAuctionService");
    	}
		return prbAuctionService;
	}


    /**
     * The timestamp comes from the database through the enrollment mapper, and is used for file
     * records as well. A mapper failure is logged and yields null, so callers may store null
     * create and modify times.
     */
    private java.util.Date getSysDate() {
        try {
            return this.prbAuctionEnrollMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    
    
    
    /**
     * Returns an empty string when the domain is usable, otherwise one or more messages joined
     * with ';'. Callers treat any non-blank result as failure. A null domain returns at once,
     * before the tenant check runs.
     */
    private String checkAuctionEnroll(PrbAuctionEnrollDomain prbAuctionEnrollDomain) {
        String sReturnInfo = "";
        if (null == prbAuctionEnrollDomain) {
            return "参数为空";
        }
 
        if (StringUtils.isBlank(prbAuctionEnrollDomain.getTenantCode())) {
            sReturnInfo = sReturnInfo + "TenantCode为空;";
        }
        return sReturnInfo;
    }

    
    /**
     * Fills the fields a new row needs and leaves any value the caller already set, except
     * gmtModified, which is always overwritten. A null model is ignored, which happens when
     * makeAuctionEnroll failed.
     */
    private void setAuctionEnrollDefault(PrbAuctionEnroll prbAuctionEnroll) {
        if (null == prbAuctionEnroll) {
            return;
        }
         
        // A null state becomes 0. saveAuctionEnroll relies on this, because it unboxes the state
        // to compare it with 0.
        if (null == prbAuctionEnroll.getDataState()) {
        	prbAuctionEnroll.setDataState(0);
        }
        // One database time is read and reused, so a new row gets identical create and modify
        // times.
        Date sysDate = this.getSysDate();
        if (null == prbAuctionEnroll.getGmtCreate()) {
        	prbAuctionEnroll.setGmtCreate(sysDate);
        }
        prbAuctionEnroll.setGmtModified(sysDate);
        
        
 
        // The code is only generated when blank. It is taken from the inherited getNo and scoped
        // by the record's tenant code. It must be set here, because the file list and the
        // auto-enable step both read it after the insert.
        if (StringUtils.isBlank(prbAuctionEnroll.getAuctionEnrollCode())) {
        	prbAuctionEnroll.setAuctionEnrollCode(getNo(null,"PrbAuctionEnroll", "prbAuctionEnroll",prbAuctionEnroll.getTenantCode()));
        }
    }
 
    /**
     * A mapper failure is logged and returns 0, so a result of 0 does not tell an empty table
     * apart from an error.
     */
    private int getAuctionEnrollMaxCode() {
        int iReturn = 0;
        try {
            iReturn = this.prbAuctionEnrollMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getAuctionEnrollMaxCode", e);
        }
        return iReturn;
    }
 
    /**
     * An update only refreshes gmtModified; gmtCreate and the code keep the values loaded from the
     * old row.
     */
    private void setAuctionEnrollUpdataDefault(PrbAuctionEnroll prbAuctionEnroll) {
        if (null == prbAuctionEnroll) {
            return;
        }
        prbAuctionEnroll.setGmtModified(this.getSysDate());
    }
 
    /**
     * Unlike the update and delete helpers, the insert's row count is not checked; only an
     * exception from the mapper becomes an ApiException.
     */
    private void saveAuctionEnrollModel(PrbAuctionEnroll prbAuctionEnroll)
            throws ApiException {
        if (null == prbAuctionEnroll) {
            return;
        }
        try {
        	prbAuctionEnrollMapper.insert(prbAuctionEnroll);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveAuctionEnrollModel.ex", e);
        }
    }
    
    /**
     * A null or empty list is a no-op. Otherwise all rows go to the mapper in one call, and any
     * failure is rethrown.
     */
    private void saveAuctionEnrollBatchModel(List<PrbAuctionEnroll> prbAuctionEnrollList)
            throws ApiException {
        if (null == prbAuctionEnrollList || prbAuctionEnrollList.isEmpty()) {
            return;
        }
        try {
        	prbAuctionEnrollMapper.insertBatch(prbAuctionEnrollList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveAuctionEnrollBatchModel.ex", e);
        }
    }
 
    /**
     * Returns null both when the id is null and when the mapper throws, after logging. Callers
     * cannot tell a missing row from a failed query.
     */
    private PrbAuctionEnroll getAuctionEnrollModelById(Integer auctionEnrollId) {
        if (null == auctionEnrollId) {
            return null;
        }
        PrbAuctionEnroll reModel = null;
        try {
            reModel = prbAuctionEnrollMapper.selectByPrimaryKey(auctionEnrollId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getAuctionEnrollModelById", e);
            return null;
        }
        return reModel;
    }
    
    /**
     * The map carries tenantCode plus the enrollment code. A null or empty map returns null
     * without querying.
     */
    private PrbAuctionEnroll getAuctionEnrollModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        PrbAuctionEnroll reModel = null;
        try {
            reModel = prbAuctionEnrollMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getAuctionEnrollModelByCode", e);
            return null;
        }
        return reModel;
    }
    
    /**
     * Deletion must affect exactly one row. Zero rows, or more than one, throws with the ".num"
     * suffix after the mapper has already run.
     */
    private void delAuctionEnrollModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int iReturn = 0;
        try {
            iReturn = prbAuctionEnrollMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delAuctionEnrollModelByCode.ex", e);
        }
        // Matching nothing is reported as an error here rather than ignored.
        if (1 != iReturn) {
            throw new ApiException(SYS_CODE + ".delAuctionEnrollModelByCode.num");
        }
        return;
    }
    
    /**
     * Same exactly-one-row rule as the delete by code, but keyed by primary id. A null id silently
     * does nothing.
     */
    private void deleteAuctionEnrollModel(Integer auctionEnrollId)
            throws ApiException {
        if (null == auctionEnrollId) {
            return;
        }
        int iReturn = 0;
        try {
            iReturn = prbAuctionEnrollMapper.deleteByPrimaryKey(auctionEnrollId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteAuctionEnrollModel.ex", e);
        }
        if (1 != iReturn) {
            throw new ApiException(SYS_CODE + ".deleteAuctionEnrollModel.num");
        }
    }
 
    /**
     * updateByPrimaryKey must report exactly one changed row. For example, a model whose id
     * matches no row gives 0 and throws ".updateAuctionEnrollModel.num".
     */
    private void updateAuctionEnrollModel(PrbAuctionEnroll prbAuctionEnroll)
            throws ApiException {
        if (null == prbAuctionEnroll) {
            return;
        }
        int iReturn = 0;
        try {
            iReturn = prbAuctionEnrollMapper.updateByPrimaryKey(prbAuctionEnroll);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateAuctionEnrollModel.ex", e);
        }
        if (1 != iReturn) {
            throw new ApiException(SYS_CODE + ".updateAuctionEnrollModel.num");
        }
    }
 
    /**
     * Builds the parameter map for a conditional state change: the row id, the new state, and the
     * state it is expected to have. A null id or a null new state makes the call a silent no-op.
     */
    private void updateStateAuctionEnrollModel(Integer auctionEnrollId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (null == auctionEnrollId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionEnrollId", auctionEnrollId);
        map.put("dataState", dataState);
        // oldDataState is stored even when null, so the mapper gets the key either way.
        map.put("oldDataState", oldDataState);
        // Extra entries are merged last, so an expmap key such as "dataState" replaces the value
        // set above.
        if (null != expmap && !expmap.isEmpty()) {
        	map.putAll(expmap);
        }
        int iReturn = 0;

        try {
            iReturn = prbAuctionEnrollMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAuctionEnrollModel.ex", e);
        }
        // Any positive count is accepted, unlike the exactly-one rule for updates and deletes.
        // Zero changed rows throws with the ".null" suffix.
        if (iReturn <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateAuctionEnrollModel.null");
        }
        return;
    }
    
    /**
     * Same as the id-based state change, but the row is addressed by tenantCode plus enrollment
     * code. tenantCode is not checked here; the public wrapper checks it, but
     * createPrbAuctionEnrollFile calls this helper directly.
     */
    private void updateStateAuctionEnrollModelByCode(String tenantCode,String auctionEnrollCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (StringUtils.isBlank(auctionEnrollCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionEnrollCode", auctionEnrollCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
        	map.putAll(expmap);
        }
        int iReturn = 0;

        try {
            iReturn = prbAuctionEnrollMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAuctionEnrollModelByCode.ex", e);
        }
        if (iReturn <= 0) {
            // The parameter map is appended to the error code, so a failed transition such as 3 to
            // 4 shows which tenant, code and states were tried.
            throw new ApiException(SYS_CODE + ".updateStateAuctionEnrollModelByCode.null"+map.toString());
        }
        return;
    }
 
    /**
     * Copies the domain's properties onto the given model, or onto a new one when it is null, so
     * an update overlays input on the loaded row. A copy failure is logged and returns null.
     */
    private PrbAuctionEnroll makeAuctionEnroll(PrbAuctionEnrollDomain prbAuctionEnrollDomain, PrbAuctionEnroll prbAuctionEnroll) {
        if (null == prbAuctionEnrollDomain) {
            return null;
        }
        if (null == prbAuctionEnroll) {
            prbAuctionEnroll = new PrbAuctionEnroll();
        }
        try {
            // The first argument is the copy target and the second the source, matching the other
            // helpers here.
            BeanUtils.copyAllPropertys(prbAuctionEnroll, prbAuctionEnrollDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeAuctionEnroll", e);
            return null;
        }
        return prbAuctionEnroll;
    }
 
    /**
     * Builds a fresh return domain from a model; a null model, or a failed copy, returns null.
     */
    private PrbAuctionEnrollReDomain makePrbAuctionEnrollReDomain(PrbAuctionEnroll prbAuctionEnroll) {
        if (null == prbAuctionEnroll) {
            return null;
        }
        PrbAuctionEnrollReDomain reDomain = new PrbAuctionEnrollReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, prbAuctionEnroll);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePrbAuctionEnrollReDomain", e);
            return null;
        }
        return reDomain;
    }
 
    /**
     * The same map drives both this query and the count, so the page filters must suit both mapper
     * statements. A failure returns null rather than an empty list.
     */
    private List<PrbAuctionEnroll> queryAuctionEnrollModelPage(Map<String, Object> map) {
        List<PrbAuctionEnroll> list = null;
        try {
        	list = prbAuctionEnrollMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryAuctionEnrollModel", e);
            return null;
        }
        return list;
    }
 
    /**
     * A failure is logged and gives 0, so a page can show a list with a count of 0.
     */
    private int countAuctionEnroll(Map<String, Object> map) {
        int count = 0;
        try {
            count = prbAuctionEnrollMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countAuctionEnroll", e);
        }
        return count;
    }
 
    /**
     * Validation runs first and throws, so nothing is built or numbered for invalid input. The
     * returned model has defaults and a code but is not yet stored.
     */
    private PrbAuctionEnroll createPrbAuctionEnroll(PrbAuctionEnrollDomain prbAuctionEnrollDomain) {
        String errMsg = this.checkAuctionEnroll(prbAuctionEnrollDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveAuctionEnroll.checkAuctionEnroll", errMsg);
        }
        // A null second argument asks for a new model, so nothing from an existing row is reused.
        PrbAuctionEnroll prbAuctionEnroll = this.makeAuctionEnroll(prbAuctionEnrollDomain, null);
        this.setAuctionEnrollDefault(prbAuctionEnroll);
        return prbAuctionEnroll;
    }

    
    
	 
    /**
     * Same rule as checkAuctionEnroll: an empty result means valid. In saveAuctionEnrollAll each
     * file's tenant code is overwritten with the parent's before this runs.
     */
    private String checkAuctionEnrollfile(PrbAuctionEnrollfileDomain prbAuctionEnrollfileDomain) {
        String sReturnInfo = "";
        if (null == prbAuctionEnrollfileDomain) {
            return "参数为空";
        }
 
        if (StringUtils.isBlank(prbAuctionEnrollfileDomain.getTenantCode())) {
            sReturnInfo = sReturnInfo + "TenantCode为空;";
        }
        return sReturnInfo;
    }

    
    /**
     * Mirrors setAuctionEnrollDefault for file rows. The state defaults to 0, and both timestamps
     * come from one database read made through the enrollment mapper.
     */
    private void setAuctionEnrollfileDefault(PrbAuctionEnrollfile prbAuctionEnrollfile) {
        if (null == prbAuctionEnrollfile) {
            return;
        }
         
        if (null == prbAuctionEnrollfile.getDataState()) {
        	prbAuctionEnrollfile.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == prbAuctionEnrollfile.getGmtCreate()) {
        	prbAuctionEnrollfile.setGmtCreate(sysDate);
        }
        prbAuctionEnrollfile.setGmtModified(sysDate);
        // The file code is generated only when blank. saveAuctionEnrollfile returns it, and
        // createPrbAuctionEnrollFile then uses it to read the row back.
        if (StringUtils.isBlank(prbAuctionEnrollfile.getAuctionEnrollfileCode())) {
        	prbAuctionEnrollfile.setAuctionEnrollfileCode(getNo(null,"PrbAuctionEnrollfile", "prbAuctionEnrollfile",prbAuctionEnrollfile.getTenantCode()));
        }
    }
 
    /**
     * As with the enrollment version, a failure is logged and reads as 0.
     */
    private int getAuctionEnrollfileMaxCode() {
        int iReturn = 0;
        try {
            iReturn = this.prbAuctionEnrollfileMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getAuctionEnrollfileMaxCode", e);
        }
        return iReturn;
    }
 
    /**
     * Only gmtModified is refreshed on update.
     */
    private void setAuctionEnrollfileUpdataDefault(PrbAuctionEnrollfile prbAuctionEnrollfile) {
        if (null == prbAuctionEnrollfile) {
            return;
        }
        prbAuctionEnrollfile.setGmtModified(this.getSysDate());
    }
 
    /**
     * The file insert's row count is not checked; only exceptions are wrapped.
     */
    private void saveAuctionEnrollfileModel(PrbAuctionEnrollfile prbAuctionEnrollfile)
            throws ApiException {
        if (null == prbAuctionEnrollfile) {
            return;
        }
        try {
        	prbAuctionEnrollfileMapper.insert(prbAuctionEnrollfile);
        	
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveAuctionEnrollfileModel.ex", e);
        }

    }
    
    /**
     * Inserts every prepared file row in one mapper call; a null or empty list does nothing.
     */
    private void saveAuctionEnrollfileBatchModel(List<PrbAuctionEnrollfile> prbAuctionEnrollfileList)
            throws ApiException {
        if (null == prbAuctionEnrollfileList || prbAuctionEnrollfileList.isEmpty()) {
            return;
        }
        try {
        	prbAuctionEnrollfileMapper.insertBatch(prbAuctionEnrollfileList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveAuctionEnrollfileBatchModel.ex", e);
        }
    }
 
    /**
     * Returns null for a null id, for a missing row and for a logged mapper failure alike.
     */
    private PrbAuctionEnrollfile getAuctionEnrollfileModelById(Integer auctionEnrollfileId) {
        if (null == auctionEnrollfileId) {
            return null;
        }
        PrbAuctionEnrollfile reModel = null;
        try {
            reModel = prbAuctionEnrollfileMapper.selectByPrimaryKey(auctionEnrollfileId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getAuctionEnrollfileModelById", e);
            return null;
        }
        return reModel;
    }
    
    /**
     * Expects tenantCode and auctionEnrollfileCode in the map; a null or empty map returns null.
     */
    private PrbAuctionEnrollfile getAuctionEnrollfileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        PrbAuctionEnrollfile reModel = null;
        try {
            reModel = prbAuctionEnrollfileMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getAuctionEnrollfileModelByCode", e);
            return null;
        }
        return reModel;
    }
    
    /**
     * Exactly one file row must be deleted, otherwise it throws ".num".
     */
    private void delAuctionEnrollfileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int iReturn = 0;
        try {
            iReturn = prbAuctionEnrollfileMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delAuctionEnrollfileModelByCode.ex", e);
        }
        if (1 != iReturn) {
            throw new ApiException(SYS_CODE + ".delAuctionEnrollfileModelByCode.num");
        }
        return;
    }
    
    /**
     * The delete by primary id also requires exactly one affected row.
     */
    private void deleteAuctionEnrollfileModel(Integer auctionEnrollfileId)
            throws ApiException {
        if (null == auctionEnrollfileId) {
            return;
        }
        int iReturn = 0;
        try {
            iReturn = prbAuctionEnrollfileMapper.deleteByPrimaryKey(auctionEnrollfileId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteAuctionEnrollfileModel.ex", e);
        }
        if (1 != iReturn) {
            throw new ApiException(SYS_CODE + ".deleteAuctionEnrollfileModel.num");
        }
    }
 
    /**
     * updateByPrimaryKey must change exactly one file row; any other count throws.
     */
    private void updateAuctionEnrollfileModel(PrbAuctionEnrollfile prbAuctionEnrollfile)
            throws ApiException {
        if (null == prbAuctionEnrollfile) {
            return;
        }
        int iReturn = 0;
        try {
            iReturn = prbAuctionEnrollfileMapper.updateByPrimaryKey(prbAuctionEnrollfile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateAuctionEnrollfileModel.ex", e);
        }
        if (1 != iReturn) {
            throw new ApiException(SYS_CODE + ".updateAuctionEnrollfileModel.num");
        }
    }
 
    /**
     * Conditional state change for a file row. expmap entries are merged last and can replace the
     * id or state keys; a null id or state skips the call.
     */
    private void updateStateAuctionEnrollfileModel(Integer auctionEnrollfileId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (null == auctionEnrollfileId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionEnrollfileId", auctionEnrollfileId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
        	map.putAll(expmap);
        }
        int iReturn = 0;

        try {
            iReturn = prbAuctionEnrollfileMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAuctionEnrollfileModel.ex", e);
        }
        if (iReturn <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateAuctionEnrollfileModel.null");
        }
        return;
    }
    
    /**
     * Addresses the file by tenantCode plus file code. It accepts any positive row count, but
     * unlike the enrollment version its error does not carry the map.
     */
    private void updateStateAuctionEnrollfileModelByCode(String tenantCode,String auctionEnrollfileCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (StringUtils.isBlank(auctionEnrollfileCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionEnrollfileCode", auctionEnrollfileCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
        	map.putAll(expmap);
        }
        int iReturn = 0;

        try {
            iReturn = prbAuctionEnrollfileMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAuctionEnrollfileModelByCode.ex", e);
        }
        if (iReturn <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateAuctionEnrollfileModelByCode.null");
        }
        return;
    }
 
    /**
     * Overlays the domain on an existing file model, or on a new one; a copy failure gives null.
     */
    private PrbAuctionEnrollfile makeAuctionEnrollfile(PrbAuctionEnrollfileDomain prbAuctionEnrollfileDomain, PrbAuctionEnrollfile prbAuctionEnrollfile) {
        if (null == prbAuctionEnrollfileDomain) {
            return null;
        }
        if (null == prbAuctionEnrollfile) {
            prbAuctionEnrollfile = new PrbAuctionEnrollfile();
        }
        try {
            BeanUtils.copyAllPropertys(prbAuctionEnrollfile, prbAuctionEnrollfileDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeAuctionEnrollfile", e);
            return null;
        }
        return prbAuctionEnrollfile;
    }
 
    /**
     * Builds a fresh file return domain; null input, or a failed copy, returns null.
     */
    private PrbAuctionEnrollfileReDomain makePrbAuctionEnrollfileReDomain(PrbAuctionEnrollfile prbAuctionEnrollfile) {
        if (null == prbAuctionEnrollfile) {
            return null;
        }
        PrbAuctionEnrollfileReDomain reDomain = new PrbAuctionEnrollfileReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, prbAuctionEnrollfile);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePrbAuctionEnrollfileReDomain", e);
            return null;
        }
        return reDomain;
    }
 
    /**
     * A failure returns null, not an empty list; the same map is passed to countAuctionEnrollfile.
     */
    private List<PrbAuctionEnrollfile> queryAuctionEnrollfileModelPage(Map<String, Object> map) {
        List<PrbAuctionEnrollfile> list = null;
        try {
        	list = prbAuctionEnrollfileMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryAuctionEnrollfileModel", e);
            return null;
        }
        return list;
    }
 
    /**
     * A failure gives a count of 0 after logging.
     */
    private int countAuctionEnrollfile(Map<String, Object> map) {
        int count = 0;
        try {
            count = prbAuctionEnrollfileMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countAuctionEnrollfile", e);
        }
        return count;
    }
 
    /**
     * Validate, copy, then default, in that order, so the tenant code is known before getNo runs
     * for the file code.
     */
    private PrbAuctionEnrollfile createPrbAuctionEnrollfile(PrbAuctionEnrollfileDomain prbAuctionEnrollfileDomain) {
        String errMsg = this.checkAuctionEnrollfile(prbAuctionEnrollfileDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveAuctionEnrollfile.checkAuctionEnrollfile", errMsg);
        }
        PrbAuctionEnrollfile prbAuctionEnrollfile = this.makeAuctionEnrollfile(prbAuctionEnrollfileDomain, null);
        this.setAuctionEnrollfileDefault(prbAuctionEnrollfile);
        return prbAuctionEnrollfile;
    }
	
	/**
	 * Saves an enrollment in order: build and insert the row, insert its files, then enable it if
	 * its state is 0. The steps run one after another, so a failure after the insert leaves
	 * earlier writes to whatever transaction handling wraps this call. Returns the generated or
	 * supplied code.
	 */
	@Override
	public String saveAuctionEnroll(PrbAuctionEnrollDomain prbAuctionEnrollDomain) throws ApiException {
		PrbAuctionEnroll prbAuctionEnroll = this.createPrbAuctionEnroll(prbAuctionEnrollDomain);
		this.saveAuctionEnrollModel(prbAuctionEnroll);
		saveAuctionEnrollAll(prbAuctionEnrollDomain, prbAuctionEnroll);
		// Only a record still in state 0 is switched. The by-code update requires the stored state
		// to match 0 and throws if no row changes. Example: input with dataState 2 is inserted as
		// 2 and left alone.
		if( prbAuctionEnroll.getDataState() == 0 ){//自动启用
			this.updateAuctionEnrollStateByCode(prbAuctionEnroll.getTenantCode(),
					prbAuctionEnroll.getAuctionEnrollCode(), 1, 0, null);
			// Records the tenant and code of each auto-enabled enrollment at error level, after
			// the update has succeeded.
			logger.error(SYS_CODE + ".updateAuctionEnrollStateByCode",
					(prbAuctionEnroll.getTenantCode() + "," + prbAuctionEnroll.getAuctionEnrollCode()));
		}
		// The code was set in setAuctionEnrollDefault before the insert, so it is never blank
		// unless getNo returned a blank value.
		return prbAuctionEnroll.getAuctionEnrollCode();
	}

	/** 
	 * 新增保存文件
	 * @param prbAuctionEnrollDomain
	 * @param prbAuctionEnroll 
	 * @throws ApiException
	 */
	private void saveAuctionEnrollAll(PrbAuctionEnrollDomain prbAuctionEnrollDomain, PrbAuctionEnroll prbAuctionEnroll)
			throws ApiException {
		// A null or empty file list skips file handling. The caller's domain objects are changed
		// in place, so the caller sees the stamped fields afterwards.
		if(ListUtil.isNotEmpty(prbAuctionEnrollDomain.getPrbAuctionEnrollfileDomainList())){
			for(PrbAuctionEnrollfileDomain prbAuctionEnrollfileDomain : prbAuctionEnrollDomain.getPrbAuctionEnrollfileDomainList()){
				// Each file copies its links from the saved enrollment model rather than the
				// input, so it gets the generated code even when the input had none.
				prbAuctionEnrollfileDomain.setAuctionEnrollCode(prbAuctionEnroll.getAuctionEnrollCode());
				prbAuctionEnrollfileDomain.setAuctionCode(prbAuctionEnroll.getAuctionCode());
				prbAuctionEnrollfileDomain.setMemberName(prbAuctionEnroll.getMemberName());
				prbAuctionEnrollfileDomain.setMemberCode(prbAuctionEnroll.getMemberCode());
				prbAuctionEnrollfileDomain.setAuctionName(prbAuctionEnroll.getAuctionName());
				prbAuctionEnrollfileDomain.setMemberCcode(prbAuctionEnroll.getMemberCcode());
				prbAuctionEnrollfileDomain.setMemberCname(prbAuctionEnroll.getMemberCname());
				prbAuctionEnrollfileDomain.setMemberBname(prbAuctionEnroll.getMemberBname());
				prbAuctionEnrollfileDomain.setMemberBcode(prbAuctionEnroll.getMemberBcode());
				// Overwriting the tenant code keeps every file in the parent's tenant and lets
				// checkAuctionEnrollfile pass for files sent without one.
				prbAuctionEnrollfileDomain.setTenantCode(prbAuctionEnroll.getTenantCode());
				prbAuctionEnrollfileDomain.setAuctionType(prbAuctionEnroll.getAuctionType());
			}
			// Goes through the batch path, which does not run the type-"3" step that
			// saveAuctionEnrollfile runs.
			this.saveAuctionEnrollfileBatch(prbAuctionEnrollDomain.getPrbAuctionEnrollfileDomainList());
		}
	}

	/**
	 * Builds and checks every record before one batch insert, so one invalid item throws before
	 * any row is stored. Unlike saveAuctionEnroll it saves no file lists and does no auto-enable.
	 * It returns only the last record's code, or null for a null or empty list.
	 */
	@Override
	public String saveAuctionEnrollBatch(List<PrbAuctionEnrollDomain> prbAuctionEnrollDomainList) throws ApiException {
		if (null == prbAuctionEnrollDomainList || prbAuctionEnrollDomainList.isEmpty()) {
            return null;
        }
        List<PrbAuctionEnroll> prbAuctionEnrollList = new ArrayList<PrbAuctionEnroll>();
        PrbAuctionEnroll prbAuctionEnroll = null;
        String auctionEnrollCode="";
        // Each iteration overwrites auctionEnrollCode. Example: three inputs return only the third
        // record's code.
        for (PrbAuctionEnrollDomain prbAuctionEnrollDomain : prbAuctionEnrollDomainList) {
            prbAuctionEnroll = this.createPrbAuctionEnroll(prbAuctionEnrollDomain);
            auctionEnrollCode=prbAuctionEnroll.getAuctionEnrollCode();
            prbAuctionEnrollList.add(prbAuctionEnroll);
        }
        // A single insertBatch call; an exception here is rethrown as ApiException for the whole
        // list.
        this.saveAuctionEnrollBatchModel(prbAuctionEnrollList);
		// An empty string is returned only if every code in the list was blank, which the default
		// step normally prevents.
		return auctionEnrollCode;
	}

	/**
	 * A null id returns quietly; a null dataState is dropped silently by the helper.
	 */
	@Override
	public void updateAuctionEnrollState(Integer auctionEnrollId, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		if (null == auctionEnrollId) {
            return;
        }
        this.updateStateAuctionEnrollModel(auctionEnrollId, dataState, oldDataState, map);
	}

	/**
	 * Both tenantCode and the code must be non-blank, otherwise nothing happens and no error is
	 * raised.
	 */
	@Override
	public void updateAuctionEnrollStateByCode(String tenantCode,String auctionEnrollCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		// This blank check means the call does nothing instead of throwing; saveAuctionEnroll
		// passes a validated tenant code, so it is not affected.
		if (StringUtils.isBlank(auctionEnrollCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateAuctionEnrollModelByCode(tenantCode,auctionEnrollCode, dataState, oldDataState, map);
	}

	/**
	 * Validates, loads the stored row by id, copies the input over it, refreshes gmtModified, and
	 * writes the full row back.
	 */
	@Override
	public void updateAuctionEnroll(PrbAuctionEnrollDomain prbAuctionEnrollDomain) throws ApiException {
		String errMsg = this.checkAuctionEnroll(prbAuctionEnrollDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateAuctionEnroll.checkAuctionEnroll", errMsg);
        }
        // A null id, a missing row and a query failure all lead to the "数据为空" exception below.
        PrbAuctionEnroll oldPrbAuctionEnroll = this.getAuctionEnrollModelById(prbAuctionEnrollDomain.getAuctionEnrollId());
        if(null == oldPrbAuctionEnroll){
            throw new ApiException(SYS_CODE + ".updateAuctionEnroll.null", "数据为空");
        }

        // The loaded model is the copy target, so a property left unchanged by the copy keeps its
        // stored value.
        PrbAuctionEnroll prbAuctionEnroll = this.makeAuctionEnroll(prbAuctionEnrollDomain, oldPrbAuctionEnroll);
        this.setAuctionEnrollUpdataDefault(prbAuctionEnroll);
        this.updateAuctionEnrollModel(prbAuctionEnroll);
	}

	/**
	 * Returns null when the id is null or no row is found.
	 */
	@Override
	public PrbAuctionEnroll getAuctionEnroll(Integer auctionEnrollId) {
        if (null == auctionEnrollId) {
            return null;
        }
        return this.getAuctionEnrollModelById(auctionEnrollId);
	}

	/**
	 * A null id is ignored; otherwise exactly one row must be deleted or an ApiException is
	 * thrown.
	 */
	@Override
	public void deleteAuctionEnroll(Integer auctionEnrollId) throws ApiException {
		if (null == auctionEnrollId) {
            return;
        }
        this.deleteAuctionEnrollModel(auctionEnrollId);
	}

	/**
	 * Returns the query's rows together with a record count. Only the record count is set on the
	 * page tools; no other page field is filled here.
	 */
	@Override
	public QueryResult<PrbAuctionEnroll> queryAuctionEnrollPage(Map<String, Object> map) {
		// Rows and count run as two separate mapper calls with the same map, so rows written in
		// between can make them disagree.
		List<PrbAuctionEnroll> list = this.queryAuctionEnrollModelPage(map);
        QueryResult<PrbAuctionEnroll> qr = new QueryResult<PrbAuctionEnroll>();
        PageTools pageTools = new PageTools();
        // A count failure yields 0 while the list may still hold rows.
        pageTools.setRecordCount(this.countAuctionEnroll(map));
        qr.setPageTools(pageTools);
        qr.setList(list);
        return qr;
	}

	/**
	 * Blank tenant or code returns null without a query. Query failures also return null, since
	 * the helper logs them.
	 */
	@Override
	public PrbAuctionEnroll getAuctionEnrollByCode(String tenantCode,String auctionEnrollCode) throws ApiException {
		if (StringUtils.isBlank(auctionEnrollCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionEnrollCode", auctionEnrollCode);
        return this.getAuctionEnrollModelByCode(map);
	}

	/**
	 * Blank arguments are ignored. Otherwise exactly one row must match the tenant and code, or an
	 * ApiException is thrown.
	 */
	@Override
	public void deleteAuctionEnrollByCode(String tenantCode,String auctionEnrollCode) throws ApiException {
		if (StringUtils.isBlank(auctionEnrollCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionEnrollCode", auctionEnrollCode);
        this.delAuctionEnrollModelByCode(map);
	}


	/**
	 * Saves one file and returns its code. A file whose type is the string "3" also moves its
	 * enrollment forward, within the same call and after the insert.
	 */
	@Override
	public String saveAuctionEnrollfile(PrbAuctionEnrollfileDomain prbAuctionEnrollfileDomain) throws ApiException {
		PrbAuctionEnrollfile prbAuctionEnrollfile = this.createPrbAuctionEnrollfile(prbAuctionEnrollfileDomain);
		this.saveAuctionEnrollfileModel(prbAuctionEnrollfile);
		// The isNotBlank guard avoids calling equals on a null type. Other types, and the batch
		// path, skip the follow-up step.
		if (StringUtils.isNotBlank(prbAuctionEnrollfile.getAuctionEnrollfileType())
				&& prbAuctionEnrollfile.getAuctionEnrollfileType().equals("3")) {
			createPrbAuctionEnrollFile(prbAuctionEnrollfile);
		}
		return prbAuctionEnrollfile.getAuctionEnrollfileCode();
	}
	
	// 文件类型为3时：报名状态由3改为4，施工/设计环节再生成竞价商品信息
	private void createPrbAuctionEnrollFile(PrbAuctionEnrollfile prbAuctionEnrollfile) {
		// Reads the just-inserted row back by tenant and file code; if it cannot be found, the
		// whole step fails before any state changes.
		PrbAuctionEnrollfile prbAuctionEnrollfileNew = getAuctionEnrollfileByCode(prbAuctionEnrollfile.getTenantCode(), prbAuctionEnrollfile.getAuctionEnrollfileCode());
		if (null == prbAuctionEnrollfileNew) // 数据异常
			throw new ApiException(SYS_CODE + ".createPrbAuctionEnrollFile.num", "数据异常");
		
				
		// The enrollment code comes from the input model, not from the reloaded row.
		if (StringUtils.isBlank(prbAuctionEnrollfile.getAuctionEnrollCode()))
			throw new ApiException(SYS_CODE + ".createPrbAuctionEnrollFile.code", "数据异常");
		// Conditional transition from 3 to 4. If the enrollment is not in state 3, no row changes
		// and ApiException is thrown, so no goods record is created.
		this.updateStateAuctionEnrollModelByCode(prbAuctionEnrollfile.getTenantCode(), 
					prbAuctionEnrollfile.getAuctionEnrollCode(), 4, 3, null);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", prbAuctionEnrollfile.getTenantCode());
		map.put("auctionEnrollCode", prbAuctionEnrollfile.getAuctionEnrollCode());
		// Loaded after the state change. The load also returns null when the mapper throws, which
		// the check below turns into an exception.
		PrbAuctionEnroll prbAuctionEnroll = this.getAuctionEnrollModelByCode(map);
		if (null == prbAuctionEnroll)
			throw new ApiException(SYS_CODE + ".createPrbAuctionEnrollFile.null", "数据异常");
		
		// Only the two named auction types create a goods record; any other or blank type stops
		// after the state change.
		if (StringUtils.isNotBlank(prbAuctionEnroll.getAuctionType())
				&& (prbAuctionEnroll.getAuctionType().equals("working")//施工环节
					|| prbAuctionEnroll.getAuctionType().equals("design"))) {//设计环节
			// The goods record takes its tenant, auction code, name and member fields from the
			// stored enrollment, and its rule class is the enrollment's auction type.
			PrbAuctionGinfoDomain prbAuctionGinfoDomain = new PrbAuctionGinfoDomain();
			prbAuctionGinfoDomain.setTenantCode(prbAuctionEnroll.getTenantCode());
			prbAuctionGinfoDomain.setAuctionCode(prbAuctionEnroll.getAuctionCode());
			prbAuctionGinfoDomain.setAuctionGinfoName(prbAuctionEnroll.getAuctionName());
			prbAuctionGinfoDomain.setAuctionruleClass(prbAuctionEnroll.getAuctionType());
			// The rule type is always the string "0" for records built here.
			prbAuctionGinfoDomain.setAuctionruleType("0");
			prbAuctionGinfoDomain.setMemberCcode(prbAuctionEnroll.getMemberCcode());
			prbAuctionGinfoDomain.setMemberCname(prbAuctionEnroll.getMemberCname());
			// Saved through the lazily fetched service, so a failed lookup shows up here, as a
			// null service, only when this branch runs.
			this.getPrbAuctionService().saveAuctionGinfo(prbAuctionGinfoDomain);
		}
	}

	/**
	 * Same all-or-nothing build as the enrollment batch: every file is validated and defaulted
	 * first, then one insert. Returns the last file's code, or null for a null or empty list.
	 */
	@Override
	public String saveAuctionEnrollfileBatch(List<PrbAuctionEnrollfileDomain> prbAuctionEnrollfileDomainList)
			throws ApiException {
		if (null == prbAuctionEnrollfileDomainList || prbAuctionEnrollfileDomainList.isEmpty()) {
            return null;
        }
        List<PrbAuctionEnrollfile> prbAuctionEnrollfileList = new ArrayList<PrbAuctionEnrollfile>();
        PrbAuctionEnrollfile prbAuctionEnrollfile = null;
        String auctionEnrollfileCode="";
        // No type-"3" handling is done per file here.
        for (PrbAuctionEnrollfileDomain prbAuctionEnrollfileDomain : prbAuctionEnrollfileDomainList) {
            prbAuctionEnrollfile = this.createPrbAuctionEnrollfile(prbAuctionEnrollfileDomain);
            auctionEnrollfileCode=prbAuctionEnrollfile.getAuctionEnrollfileCode();
            prbAuctionEnrollfileList.add(prbAuctionEnrollfile);
        }
        this.saveAuctionEnrollfileBatchModel(prbAuctionEnrollfileList);
		return auctionEnrollfileCode;
	}

	/**
	 * A null id returns without effect; expmap may override the id or state keys.
	 */
	@Override
	public void updateAuctionEnrollfileState(Integer auctionEnrollfileId, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		if (null == auctionEnrollfileId) {
            return;
        }
        this.updateStateAuctionEnrollfileModel(auctionEnrollfileId, dataState, oldDataState, map);
	}

	/**
	 * Blank tenant or file code makes this a silent no-op.
	 */
	@Override
	public void updateAuctionEnrollfileStateByCode(String tenantCode,String auctionEnrollfileCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		if (StringUtils.isBlank(auctionEnrollfileCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateAuctionEnrollfileModelByCode(tenantCode,auctionEnrollfileCode, dataState, oldDataState, map);
	}

	/**
	 * Load, overlay and write back, as for enrollments; a missing row throws "数据为空", and the write
	 * must change exactly one row.
	 */
	@Override
	public void updateAuctionEnrollfile(PrbAuctionEnrollfileDomain prbAuctionEnrollfileDomain) throws ApiException {
		String errMsg = this.checkAuctionEnrollfile(prbAuctionEnrollfileDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateAuctionEnrollfile.checkAuctionEnrollfile", errMsg);
        }
        // A null id gives a null model and so the "数据为空" exception.
        PrbAuctionEnrollfile oldPrbAuctionEnrollfile = this.getAuctionEnrollfileModelById(prbAuctionEnrollfileDomain.getAuctionEnrollfileId());
        if(null == oldPrbAuctionEnrollfile){
            throw new ApiException(SYS_CODE + ".updateAuctionEnrollfile.null", "数据为空");
        }

        // Copying onto the loaded model keeps stored values for properties the copy does not
        // change.
        PrbAuctionEnrollfile prbAuctionEnrollfile = this.makeAuctionEnrollfile(prbAuctionEnrollfileDomain, oldPrbAuctionEnrollfile);
        this.setAuctionEnrollfileUpdataDefault(prbAuctionEnrollfile);
        this.updateAuctionEnrollfileModel(prbAuctionEnrollfile);

	}

	/**
	 * A null id or a missing row gives null.
	 */
	@Override
	public PrbAuctionEnrollfile getAuctionEnrollfile(Integer auctionEnrollfileId) {
        if (null == auctionEnrollfileId) {
            return null;
        }
        return this.getAuctionEnrollfileModelById(auctionEnrollfileId);
	}

	/**
	 * A null id is ignored; otherwise exactly one row must be removed.
	 */
	@Override
	public void deleteAuctionEnrollfile(Integer auctionEnrollfileId) throws ApiException {
		if (null == auctionEnrollfileId) {
            return;
        }
        this.deleteAuctionEnrollfileModel(auctionEnrollfileId);
	}

	/**
	 * Same pairing of row query and count as the enrollment page, with the same map for both
	 * calls.
	 */
	@Override
	public QueryResult<PrbAuctionEnrollfile> queryAuctionEnrollfilePage(Map<String, Object> map) {
		List<PrbAuctionEnrollfile> list = this.queryAuctionEnrollfileModelPage(map);
        QueryResult<PrbAuctionEnrollfile> qr = new QueryResult<PrbAuctionEnrollfile>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countAuctionEnrollfile(map));
        qr.setPageTools(pageTools);
        qr.setList(list);
        return qr;
	}

	/**
	 * Blank arguments give null; otherwise the helper looks the file up by tenant plus code.
	 */
	@Override
	public PrbAuctionEnrollfile getAuctionEnrollfileByCode(String tenantCode,String auctionEnrollfileCode) throws ApiException {
		if (StringUtils.isBlank(auctionEnrollfileCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionEnrollfileCode", auctionEnrollfileCode);
        return this.getAuctionEnrollfileModelByCode(map);
	}

	/**
	 * Blank arguments are ignored; otherwise the delete must hit exactly one file row.
	 */
	@Override
	public void deleteAuctionEnrollfileByCode(String tenantCode,String auctionEnrollfileCode) throws ApiException {
		if (StringUtils.isBlank(auctionEnrollfileCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionEnrollfileCode", auctionEnrollfileCode);
        this.delAuctionEnrollfileModelByCode(map);
	}

	/**
	 * Changes the state of the rows selected by auction code and tenant code, not by enrollment
	 * code. There is no blank check here; the helper only rejects a null auction code or state.
	 */
	@Override
	public void updateAuctionEnrollStateByAuctionCode(String tenantCode, String auctionCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		this.updateAuctionEnrollStateByAuctionCodeModel(tenantCode, auctionCode, dataState, oldDataState, map);
		
	}
	
	/**
	 * Unlike the other code-based helpers, this one uses a null check on auctionCode, so an empty
	 * string still reaches the mapper.
	 */
	private void updateAuctionEnrollStateByAuctionCodeModel(String tenantCode,String auctionCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        // A null dataState makes the whole call a silent no-op.
        if (null == auctionCode || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionCode", auctionCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        
        // tenantCode is put in even when null or blank.
        map.put("tenantCode", tenantCode);
        // Merged last, so caller entries replace the fixed keys with the same names.
        if (null != expmap && !expmap.isEmpty()) {
        	map.putAll(expmap);
        }
        int iReturn = 0;

        try {
            iReturn = prbAuctionEnrollMapper.updateAuctionEnrollStateByAuctionCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateAuctionEnrollStateByAuctionCodeModel.ex", e);
        }
        // Any positive count passes. Zero rows throws with the parameter map appended, to show
        // which auction and states were tried.
        if (iReturn <= 0) {
            throw new ApiException(SYS_CODE + ".updateAuctionEnrollStateByAuctionCodeModel.null"+map);
        }
        return;
    }
	

}
