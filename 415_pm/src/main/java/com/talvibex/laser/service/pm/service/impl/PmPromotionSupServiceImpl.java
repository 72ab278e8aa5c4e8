/*
 * Stores and reads promotion gift (freight) rows through PmPromotionSupMapper. Public methods
 * check the input, which needs a tenant code. They copy a domain object onto an entity, fill in
 * defaults and hand the entity to private helpers that wrap single mapper calls. Write helpers
 * turn mapper exceptions into ApiException and check affected-row counts, while read helpers log
 * failures and fall back to null or 0. The mapper must be injected through its setter before any
 * data method runs.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmPromotionSupMapper;
import com.talvibex.laser.service.pm.domain.PmPromotionSupDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionSupReDomain;
import com.talvibex.laser.service.pm.model.PmPromotionSup;
import com.talvibex.laser.service.pm.service.PmPromotionSupService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 促销赠品(运费)服务实现
 * 
 */
public class PmPromotionSupServiceImpl extends BaseServiceImpl implements PmPromotionSupService {
    
	/**
	 * Prefix for every log entry and ApiException code raised here; each method appends its own
	 * suffix such as ".getSysDate.ex".
	 */
	private static final String SYS_CODE = "pm.PROMOTION.PmPromotionSupServiceImpl";
	
    /**
     * Injected by setter and null until then; each data helper dereferences it directly.
     */
    private PmPromotionSupMapper pmPromotionSupMapper;
 
	public void setPmPromotionSupMapper(PmPromotionSupMapper pmPromotionSupMapper) {
		this.pmPromotionSupMapper = pmPromotionSupMapper;
	}
	
	/**
	 * Timestamps come from the database clock through the mapper, not from the JVM clock, so rows
	 * written from different servers share one time source.
	 */
	private Date getSysDate() {
        try {
            return this.pmPromotionSupMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            // The error is logged and thrown, so no record is written without timestamps.
            throw new ApiException(SYS_CODE+".getSysDate.ex", e);
        }
    }

    /**
     * 检验数据
     * 
     * @param pmPromotionSupDomain
     */
	private String checkPromotionSup(PmPromotionSupDomain pmPromotionSupDomain) {
		// Returns an error text, where an empty string means valid; problems are joined with ";"
		// so several checks can be reported at once, and callers test it with isNotBlank.
		if (null == pmPromotionSupDomain) {
            return "参数为空";
        }
        // Starts empty so a domain with a tenant code passes with "", which isNotBlank treats as
        // no error.
        String err = "";
        if (StringUtils.isBlank(pmPromotionSupDomain.getTenantCode())) {
            err+="TenantCode为空;";
        }
        return err;
    }

    // 设置初始化数据
    private void setPromotionSupDefault(PmPromotionSup pmPromotionSup) {
        // A null entity is left alone; the save helpers also skip null.
        if (null == pmPromotionSup) {
            return;
        }
        // 状态默认0
        if (null == pmPromotionSup.getDataState()) {
        	// Only a null state is defaulted; a state the caller supplied is kept.
        	pmPromotionSup.setDataState(0);
        }
        // The same database time is used for both timestamps, so a new row has equal create and
        // modified times. If the time query fails, getSysDate throws.
        Date sysDate = this.getSysDate();
        // A creation time supplied by the caller is kept, while the modified time below is always
        // overwritten.
        if (null == pmPromotionSup.getGmtCreate()) {
        	pmPromotionSup.setGmtCreate(sysDate);
        }
        // 修改时间默认当前
        pmPromotionSup.setGmtModified(sysDate);
        // A code is generated only when blank, by the inherited getNo keyed by tenant code; a
        // caller-supplied code is kept as it is.
        if(StringUtils.isBlank(pmPromotionSup.getPpsupCode())){
        	pmPromotionSup.setPpsupCode(getNo(null, "PmPromotionSup", "pmPromotionSup", pmPromotionSup.getTenantCode()));
		}
    }
    
    // 查询最大code
    private int getPromotionSupMaxCode() {
        // A failed query is logged and yields 0, so callers cannot tell an empty table from an
        // error.
        int maxCode = 0;
        try {
            maxCode = this.pmPromotionSupMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPromotionSupMaxCode", e);
        }
        return maxCode;
    }
    
  /**
   * On update only the modified time is refreshed from the database clock; state and code are not
   * defaulted again.
   */
  private void setPromotionSupUpdataDefault(PmPromotionSup pmPromotionSup) {
        if (null == pmPromotionSup) {
            return;
        }
        Date sysDate = this.getSysDate();
        pmPromotionSup.setGmtModified(sysDate);
    }


  // 保存促销赠品(运费)信息
    private void savePromotionSupModel(PmPromotionSup pmPromotionSup) throws ApiException {
        if (null == pmPromotionSup) {
            return;
        }
        try {
            // The affected-row count of the insert is not checked; only an exception counts as
            // failure.
            this.pmPromotionSupMapper.insert(pmPromotionSup);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".savePromotionSupModel.ex", e);
        }
    }
    
    // 保存促销赠品(运费)信息
    private void savePromotionSupBatchModel(List<PmPromotionSup> pmPromotionSupList) throws ApiException {
        // A null or empty list makes no database call.
        if (null == pmPromotionSupList||pmPromotionSupList.isEmpty()) {
            return;
        }
        try {
            // The whole list goes to the mapper in one insertBatch call.
            this.pmPromotionSupMapper.insertBatch(pmPromotionSupList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".savePromotionSupBatchModel.ex", e);
        }
    }

    // 根据主键id获取促销赠品(运费)信息
    private PmPromotionSup getPromotionSupModelById(Integer ppsupId) {
        if (null == ppsupId) {
            return null;
        }
        PmPromotionSup pmPromotionSup = null;
        try {
            // Errors are logged and swallowed, so null means either no such row or a failed query.
            pmPromotionSup = this.pmPromotionSupMapper.selectByPrimaryKey(ppsupId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPromotionSupModelById", e);
        }
        return pmPromotionSup;
    }

    // 根据code获取促销赠品(运费)信息
    private PmPromotionSup getPromotionSupModelByCode(Map<String, Object> paramMap) {
        // Expects the tenantCode and ppsupCode keys built by getPromotionSupByCode; an empty map
        // returns null without querying.
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        PmPromotionSup pmPromotionSup = null;
        try {
            pmPromotionSup = this.pmPromotionSupMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPromotionSupModelByCode", e);
        }
        return pmPromotionSup;
    }
    
    //根据code删除促销赠品(运费)信息
    private void delPromotionSupModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int delCount = 0;
        try {
        	delCount = this.pmPromotionSupMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delPromotionSupModelByCode.ex", e);
        }
        // Exactly one row must go: a count of 0 (no match) or 2 (duplicate code) both throw the
        // ".num" error.
        if (1 != delCount) {
            throw new ApiException(SYS_CODE+".delPromotionSupModelByCode.num");
        }
    }

    // 根据主键id删除促销赠品(运费)信息
    private void deletePromotionSupModel(Integer ppsupId) throws ApiException {
        if (null == ppsupId) {
            return;
        }
        int delCount = 0;
        try {
            delCount = this.pmPromotionSupMapper.deleteByPrimaryKey(ppsupId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deletePromotionSupModel.ex", e);
        }
        // Same one-row rule as the delete by code: a missing id yields 0 and throws.
        if (1 != delCount) {
            throw new ApiException(SYS_CODE+".deletePromotionSupModel.num");
        }
    }
    
    //根据促销信息删除促销赠品(运费)
    private void delPromotionSupModelByPromotionCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        try {
        	// The count is ignored here, so deleting zero rows or many rows for one promotion both
        	// succeed.
        	this.pmPromotionSupMapper.delByPromotionCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delPromotionSupModelByPromotionCode.ex", e);
        }
    }


    // 根据主键id更新促销赠品(运费)信息
    private void updatePromotionSupModel(PmPromotionSup pmPromotionSup) throws ApiException {
        if (null == pmPromotionSup) {
            return;
        }
        int updateCount = 0;
        try {
            updateCount = pmPromotionSupMapper.updateByPrimaryKey(pmPromotionSup);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updatePromotionSupModel.ex", e);
        }
        // Anything but exactly one updated row throws, including 0 when the id no longer exists.
        if (1 != updateCount) {
            throw new ApiException(SYS_CODE+".updatePromotionSupModel.num");
        }
    }

    // 根据主键id更新促销赠品(运费)信息状态
    private void updateStatePromotionSupModel(Integer ppsupId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        // A null id or state makes this a silent no-op; oldDataState may be null and is still put
        // into the map.
        if (null == ppsupId || null == dataState) {
            return;
        }
        Map<String, Object> updateMap = new HashMap<String, Object>();
        updateMap.put("ppsupId", ppsupId);
        updateMap.put("dataState", dataState);
        updateMap.put("oldDataState", oldDataState);
        // Caller entries are merged after the fixed keys, so a paramMap entry named "dataState" or
        // "ppsupId" replaces the value set above.
        if (null != paramMap && !paramMap.isEmpty()) {
            updateMap.putAll(paramMap);
        }
        int updateCount = 0;
        try {
            updateCount = pmPromotionSupMapper.updateStateByPrimaryKey(updateMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStatePromotionSupModel.ex", e);
        }
        // At least one row must change; unlike the delete helpers, more than one updated row is
        // accepted.
        if (updateCount <= 0) {
            throw new ApiException(SYS_CODE+".updateStatePromotionSupModel.null");
        }
    }
    
    //根据code更新促销赠品(运费)信息状态
    private void updateStatePromotionSupModelByCode(String tenantCode,
			String ppsupCode, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException {
    	 // Only the code and state are checked here; the public caller rejects a blank tenant code
    	 // first.
    	 if (StringUtils.isBlank(ppsupCode) || null == dataState) {
             return;
         }
         Map<String, Object> updateMap = new HashMap<String, Object>();
         updateMap.put("tenantCode", tenantCode);
         updateMap.put("ppsupCode", ppsupCode);
         updateMap.put("dataState", dataState);
         updateMap.put("oldDataState", oldDataState);
         // As with the update by id, paramMap entries override the fixed keys of the same name.
         if (null != paramMap && !paramMap.isEmpty()) {
             updateMap.putAll(paramMap);
         }
         int updateCount = 0;
         try {
             updateCount = pmPromotionSupMapper.updateStateByCode(updateMap);
         } catch (Exception e) {
             throw new ApiException(SYS_CODE+".updateStatePromotionSupModelByCode.ex", e);
         }
         if (updateCount <= 0) {
             throw new ApiException(SYS_CODE+".updateStatePromotionSupModelByCode.null");
         }
	}

    // 复制数据
    private PmPromotionSup makePromotionSup(PmPromotionSupDomain pmPromotionSupDomain,PmPromotionSup pmPromotionSup) {
        // A passed entity is filled in place, which is how the update path copies the domain onto
        // the loaded row; with null a new entity is made.
        if (null == pmPromotionSupDomain) {
            return null;
        }
        if (null == pmPromotionSup) {
        	pmPromotionSup = new PmPromotionSup();
        }
        try {
            BeanUtils.copyAllPropertys(pmPromotionSup, pmPromotionSupDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makePromotionSup", e);
            // A copy failure is logged and thrown.
            throw new ApiException(SYS_CODE+".makePromotionSup.ex", e);
        }
        return pmPromotionSup;
    }
    
    // 复制数据
    private PmPromotionSupReDomain makePmPromotionSupReDomain(PmPromotionSup pmPromotionSup){
    	// Unlike makePromotionSup, a copy failure here is logged and returns null instead of
    	// throwing.
    	if (null == pmPromotionSup) {
            return null;
        }
    	PmPromotionSupReDomain pmPromotionSupReDomain = new PmPromotionSupReDomain();
        try {
            BeanUtils.copyAllPropertys(pmPromotionSupReDomain, pmPromotionSup);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makePmPromotionSupReDomain", e);
            return null;
        }
        return pmPromotionSupReDomain;
    }

    // 查询促销赠品(运费)信息列表
    private List<PmPromotionSup> queryPromotionSupModelPage(Map<String, Object> paramMap) {
        // A failed query returns null, so the page result can carry a null list beside a count of
        // 0.
        try {
            return pmPromotionSupMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryPromotionSupModel", e);
            return null;
        }
    }

    // 查询促销赠品(运费)信息数量
    private int countPromotionSup(Map<String, Object> paramMap) {
        // Errors are logged and give 0.
        int count = 0;
        try {
            count = pmPromotionSupMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countPromotionSup", e);
        }
        return count;
    }

    //封装PmPromotionSup
    private PmPromotionSup createPmPromotionSup(
    		PmPromotionSupDomain pmPromotionSupDomain) {
    	
    	// Order matters: checking first, then copying, then defaults, so defaults fill only gaps
    	// the domain copy left; defaulting first would let the copy overwrite them.
    	String errMsg = this.checkPromotionSup(pmPromotionSupDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE+".savePromotionSup.checkPromotionSup", errMsg);
      }
		PmPromotionSup pmPromotionSup = this.makePromotionSup(pmPromotionSupDomain,null);
		
		this.setPromotionSupDefault(pmPromotionSup);
		return pmPromotionSup;
	}

    @Override
    public String savePromotionSup(PmPromotionSupDomain pmPromotionSupDomain) throws ApiException {
    	// Throws on a failed check, a failed copy or a failed database time query, so nothing is
    	// inserted in those cases.
    	PmPromotionSup pmPromotionSup = this.createPmPromotionSup(pmPromotionSupDomain);
      this.savePromotionSupModel(pmPromotionSup);
      // savePromotionSupModel and setPromotionSupDefault both skip a null entity. A failed
      // property copy in makePromotionSup throws before this line.
      return pmPromotionSup.getPpsupCode();
    }
    
    @Override
    public String savePromotionSupBatch(List<PmPromotionSupDomain> pmPromotionSupDomainList) throws ApiException {
    	// A null or empty list returns null without touching the database.
    	if(null==pmPromotionSupDomainList||pmPromotionSupDomainList.isEmpty()){
    		return null;
    	}
    	List<PmPromotionSup> pmPromotionSupList = new ArrayList<PmPromotionSup>();
    	String code = "";
    	// Every item is checked and built, each with its own database time and generated code,
    	// before one batch insert, so one invalid item throws before any row is written.
    	for (PmPromotionSupDomain pmPromotionSupDomain : pmPromotionSupDomainList) {
    		PmPromotionSup pmPromotionSup = this.createPmPromotionSup(pmPromotionSupDomain);
    		code = pmPromotionSup.getPpsupCode();
    		pmPromotionSupList.add(pmPromotionSup);
		}
    	this.savePromotionSupBatchModel(pmPromotionSupList);
      // Only the last item's code comes back: for three items, the third item's ppsupCode.
      return code;
    }

    @Override
	public void updatePromotionSupState(Integer ppsupId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException {
    	// A null id returns silently; a null dataState is dropped silently in the helper.
    	if(null == ppsupId){
    		return;
    	}
        this.updateStatePromotionSupModel(ppsupId, dataState,oldDataState, paramMap);
        
	}
    
    @Override
    public void updatePromotionSupStateByCode(String tenantCode, String ppsupCode, Integer dataState,Integer oldDataState, Map<String, Object> paramMap)
    		throws ApiException {
    	// A blank tenant code or code makes this a no-op rather than an error.
    	if(StringUtils.isBlank(ppsupCode)||StringUtils.isBlank(tenantCode)){
    		return;
    	}
    	this.updateStatePromotionSupModelByCode(tenantCode, ppsupCode, dataState,oldDataState, paramMap);
    }

    @Override
    public void updatePromotionSup(PmPromotionSupDomain pmPromotionSupDomain) throws ApiException {
    	 // checkPromotionSup returns a message for a null domain, so the throw stops it before
    	 // getPpsupId is read.
    	 String errMsg = this.checkPromotionSup(pmPromotionSupDomain);
         if (StringUtils.isNotBlank(errMsg)) {
           throw new ApiException(SYS_CODE+".updatePromotionSup.checkPromotionSup",errMsg);
         }
         // A null id also ends here, since the lookup returns null for it and the "数据为空" error is
         // thrown.
         PmPromotionSup oldPmPromotionSup = this.getPromotionSupModelById(pmPromotionSupDomain.getPpsupId());
         if(null == oldPmPromotionSup){
             throw new ApiException(SYS_CODE+".updatePromotionSup.null","数据为空");
         }
         // The stored row is the copy target, so the entity sent to updateByPrimaryKey starts from
         // the database values.
         PmPromotionSup pmPromotionSup = this.makePromotionSup(pmPromotionSupDomain, oldPmPromotionSup);
         this.setPromotionSupUpdataDefault(pmPromotionSup);
         this.updatePromotionSupModel(pmPromotionSup);
    }

    @Override
    public PmPromotionSup getPromotionSup(Integer ppsupId) {
    	if(null == ppsupId){
    		return null;
    	}
        // Null may mean a missing row or a logged query failure.
        return this.getPromotionSupModelById(ppsupId);
    }

    @Override
    public void deletePromotionSup(Integer ppsupId) throws ApiException {
    	if(null == ppsupId){
    		return;
    	}
        // Throws unless exactly one row is deleted.
        this.deletePromotionSupModel(ppsupId);
    }

    @Override
    public QueryResult<PmPromotionSup> queryPromotionSupPage(Map<String, Object> paramMap) {
        // Two separate queries use the same paramMap, one for the rows and one for the total.
        List<PmPromotionSup> list = this.queryPromotionSupModelPage(paramMap);
        QueryResult<PmPromotionSup> result = new QueryResult<PmPromotionSup>();
        // Only the record count is set on PageTools; page number and size are not set here.
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countPromotionSup(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

	@Override
    public PmPromotionSup getPromotionSupByCode(String tenantCode,String ppsupCode) throws ApiException {
    	if(StringUtils.isBlank(ppsupCode)||StringUtils.isBlank(tenantCode)){
    		return null;
    	}
    	// Both keys must be non-blank, which the check above ensures before the lookup.
    	Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("ppsupCode", ppsupCode);
        return this.getPromotionSupModelByCode(paramMap);
	}

	@Override
	public void deletePromotionSupByCode(String tenantCode, String ppsupCode)throws ApiException {
		if(StringUtils.isBlank(ppsupCode)||StringUtils.isBlank(tenantCode)){
    		return;
    	}
    	// Reaching here means both keys are non-blank; the helper then requires exactly one
    	// deleted row.
    	Map<String, Object> paramMap = new HashMap<String, Object>();
    	paramMap.put("tenantCode", tenantCode);
		paramMap.put("ppsupCode", ppsupCode);
		this.delPromotionSupModelByCode(paramMap);
	}

	@Override
	public void deletePromotionSupByPromotionCode(String tenantCode,
			String promotionCode) throws ApiException {
		// No blank check: null values are still put into the map, which is then non-empty, so the
		// delete runs with them.
		Map<String, Object> paramMap = new HashMap<String, Object>();
    	paramMap.put("tenantCode", tenantCode);
		paramMap.put("promotionCode", promotionCode);
		this.delPromotionSupModelByPromotionCode(paramMap);
	}


}
