/*
 * Persists and reads records through DaOpsumMapper, wrapping each mapper call in a private helper
 * that either logs and returns a fallback value or rethrows as ApiException. Creation runs
 * validate (checkOpsum), copy into a DaOpsum (makeOpsum), fill defaults (setOpsumDefault), then
 * insert. Update loads the existing row by id, copies the domain over it, refreshes the modified
 * time and requires exactly one updated row. State changes build a parameter map, merge caller
 * extras into it, and fail when no row changes. Paging runs the list query and the count query on
 * the same map.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaOpsumMapper;
import com.talvibex.laser.service.data.domain.DaOpsumDomain;
import com.talvibex.laser.service.data.domain.DaOpsumReDomain;
import com.talvibex.laser.service.data.model.DaOpsum;
import com.talvibex.laser.service.data.service.DaOpsumService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DaOpsumServiceImpl
 *
 */
public class DaOpsumServiceImpl extends BaseServiceImpl implements DaOpsumService{
	/**
	 * Prefix for log entries and ApiException codes, e.g. ".getSysDate" is appended to it.
	 */
	private static final String SYS_CODE = "da.DaOpsumServiceImpl";
	
	private DaOpsumMapper daOpsumMapper;

	public void setDaOpsumMapper(DaOpsumMapper daOpsumMapper) {
		this.daOpsumMapper = daOpsumMapper;
	}
	
	/**
	 * Time comes from the database through the mapper; a failed query is logged and yields null,
	 * so callers can store null timestamps.
	 */
	private Date getSysDate(){
			try {
				return this.daOpsumMapper.selectSysDate();
			} catch (Exception e) {
				this.logger.error(SYS_CODE+".getSysDate", e);
			}
			return null;
	}

	/**
	 * Returns an empty string when valid, otherwise concatenated messages; a null domain
	 * short-circuits with its own fixed message, so callers only test for blankness.
	 */
	private String checkOpsum(DaOpsumDomain daOpsumDomain) {
		String info = "";
	   if (null == daOpsumDomain) {
		   return "参数为空";
	   }
	    if (StringUtils.isBlank(daOpsumDomain.getTenantCode())) {
            info += "TenantCode为空;";
        }
	    return info;
	}

	/**
	 * Mutates the model in place before insert; gmtCreate is kept if the caller set it, but
	 * gmtModified is always replaced with the database time.
	 */
	private void setOpsumDefault(DaOpsum daOpsum) {
		if (null == daOpsum) {
			return;
		}
		if(null ==  daOpsum.getDataState()){
			daOpsum.setDataState(0);
		}
		Date sysDate=getSysDate();
		if(null == daOpsum.getGmtCreate()){
			daOpsum.setGmtCreate(sysDate);
		}
		daOpsum.setGmtModified(sysDate);
		// A blank code is replaced by one from the inherited getNo, keyed by the tenant code, so
		// saveOpsum can always return a code.
		if(StringUtils.isBlank(daOpsum.getOpsumCode())){
			daOpsum.setOpsumCode(getNo(null, "DaOpsum", "daOpsum", daOpsum.getTenantCode()));
		}
	} 
    
	private void setOpsumUpdataDefault(DaOpsum daOpsum) {
		if (null == daOpsum) {
			return;
		}
		daOpsum.setGmtModified(getSysDate());
	}

	private int getOpsumMaxCode(){
		try {
			return daOpsumMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getOpsumMaxCode", e);
		}
		return 0;
	}

	private void saveOpsumModel(DaOpsum daOpsum)  throws ApiException {
		if (null == daOpsum) {
			return;
		}
		try {
			daOpsumMapper.insert(daOpsum);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveOpsumModel.ex", e);
		}
	}
	/**
	 * Empty or null lists are skipped without touching the mapper.
	 */
	private void saveOpsumBatchModel(List<DaOpsum> daOpsumList)  throws ApiException {
		if (null == daOpsumList || daOpsumList.isEmpty()) {
			return;
		}
		try {
		daOpsumMapper.insertBatch(daOpsumList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveOpsumBatchModel.ex", e);
		}
	}
	
	private DaOpsum getOpsumModelById(Integer opsumId) {
		if(null == opsumId){
			return null;
		}
		try {
			return daOpsumMapper.selectByPrimaryKey(opsumId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getOpsumModelById", e);
		}
		return null;
	}

	/**
	 * The map carries tenantCode and opsumCode; lookup errors are logged and turned into null, so
	 * a miss and a failure look the same to callers.
	 */
	private DaOpsum getOpsumModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null;
		}
		try {
		    return daOpsumMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getOpsumModelByCode", e);
		}
		return null;
	}
	
	/**
	 * Exactly one deleted row is required; zero or several rows raise the ".num" ApiException.
	 */
	private void delOpsumModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return ;
		}
		int num=0;
		try {
			num = daOpsumMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delOpsumModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delOpsumModelByCode.num");
	    }
	}

	private void deleteOpsumModel(Integer opsumId)  throws ApiException {
	    if (null == opsumId) {
	    	return;
	    }
	    int num = 0;
		try {
			num = daOpsumMapper.deleteByPrimaryKey(opsumId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteOpsumModel.ex",e);
		}
	    // A missing id deletes zero rows and so raises the ".num" error rather than passing
	    // silently.
	    if (1 != num) {
	         throw new ApiException(SYS_CODE + ".deleteOpsumModel.num");
	    }
	}

	private void updateOpsumModel(DaOpsum daOpsum)  throws ApiException {
	    if (null == daOpsum) {
	        return ;
	    }
	    int num = 0;
		try {
			num = daOpsumMapper.updateByPrimaryKey(daOpsum);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateOpsumModel.ex",e);
		}
	    if (1 != num) {
	         throw new ApiException(SYS_CODE + ".updateOpsumModel.num");
	    }
	}
	/**
	 * Unlike the other state helpers, zero affected rows returns false instead of throwing, so
	 * callers can treat a lock that did not apply as an ordinary outcome.
	 */
	private boolean updateStateByTypeModel(Map<String, Object> map)  throws ApiException {
	    if (MapUtil.isEmpty(map)) {
	        return false;
	    }
	    int num = 0;
		try {
			num = daOpsumMapper.updateStateByType(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateByTypeModel.ex",e);
		}
	    if (num <= 0) {
	         return false;
	    }
	    return true;
	}
	
	private void updateStateOpsumModel(Integer opsumId, Integer dataState,
			Integer oldDataState, Map<String, Object> expmap)
			throws ApiException {
		if (null == opsumId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("opsumId", opsumId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// Extras are merged after the fixed keys, so an expmap entry such as "dataState" overrides
		// the argument value.
		if(null!=expmap&&!expmap.isEmpty()){
			map.putAll(expmap);
		}
	    int num = 0;
		try {
			num = daOpsumMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateOpsumModel.ex",e);
		}
	    // No matching row, or zero rows changed, is reported as an ApiException.
	    if (num <= 0) {
	         throw new ApiException(SYS_CODE + ".updateStateOpsumModel.null");
	    }
	}
	
	private void updateStateOpsumModelByCode(String tenantCode,String opsumCode, Integer dataState,
			Integer oldDataState, Map<String, Object> expmap)
			throws ApiException {
		// Only the code and new state are required; a null tenantCode is still put into the map.
		if (StringUtils.isBlank(opsumCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("opsumCode", opsumCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null!=expmap&&!expmap.isEmpty()){
			map.putAll(expmap);
		}
	    int num = 0;
		try {
			num = daOpsumMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateOpsumModelByCode.ex",e);
		}
	    if (num <= 0) {
	         throw new ApiException(SYS_CODE + ".updateStateOpsumModelByCode.null");
	    }
	}  
 
	/**
	 * With a null target a fresh DaOpsum is filled; with an existing row (as in updateOpsum) the
	 * domain's values are copied onto it. A copy failure is logged and returns null, which both
	 * callers turn into an ApiException.
	 */
	private DaOpsum makeOpsum(DaOpsumDomain daOpsumDomain, DaOpsum daOpsum) {
	    if (null == daOpsumDomain) {
	    	return null;
	    }
	    if (null == daOpsum) {
	    	daOpsum = new DaOpsum();
	    }
			try {
				BeanUtils.copyAllPropertys(daOpsum, daOpsumDomain);
			} catch (Exception e) {
				 this.logger.error(SYS_CODE+".makeOpsum", e);
				return null;
			}
	    return daOpsum;
    }
	
	private DaOpsumReDomain makeDaOpsumReDomain(DaOpsum daOpsum) {
	    if (null == daOpsum) {
	    	return null;
	    }
	    DaOpsumReDomain daOpsumReDomain = new DaOpsumReDomain();
	    try {
			BeanUtils.copyAllPropertys(daOpsumReDomain, daOpsum);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeDaOpsumReDomain", e);
			return null;
		}
		return daOpsumReDomain;
    }
	
	/**
	 * Returns null, not an empty list, when the query fails.
	 */
	private List<DaOpsum> queryOpsumModelPage(Map<String, Object> parammap) {
        try {
		    return daOpsumMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryOpsumModel", e);
		}
        return null;
	}
	
	/**
	 * A failing count is logged and reported as 0.
	 */
	private int countOpsum(Map<String, Object> params) {
		int count = 0;
		try {
			count = daOpsumMapper.count(params);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countOpsum", e);
		}
		return count;
	}
	
	/**
	 * Shared by single and batch save; any validation or copy failure throws before anything is
	 * inserted.
	 */
	private DaOpsum createDaOpsum(DaOpsumDomain daOpsumDomain) {
		String info = checkOpsum(daOpsumDomain);
		if (StringUtils.isNotBlank(info)) {
			throw new ApiException(SYS_CODE+".saveOpsum.checkOpsum", info);
		}
		DaOpsum daOpsum = makeOpsum(daOpsumDomain, null);
		if (null == daOpsum) {
			throw new ApiException(SYS_CODE+".saveOpsum.makeOpsum");
		}
		setOpsumDefault(daOpsum);
		return daOpsum;
	}

	
	@Override
	public String saveOpsum(DaOpsumDomain daOpsumDomain) throws ApiException {
		DaOpsum daOpsum = createDaOpsum(daOpsumDomain);
		saveOpsumModel(daOpsum);
		return daOpsum.getOpsumCode();
	}
	
	@Override
	public String saveOpsumBatch(List<DaOpsumDomain> daOpsumDomainList) throws ApiException {
		if(null == daOpsumDomainList || daOpsumDomainList.isEmpty()){
    		return null;
    	} 
		List<DaOpsum> daOpsumList=new ArrayList<DaOpsum>();
		String code="";
		for(DaOpsumDomain daOpsumDomain:daOpsumDomainList){
		        DaOpsum daOpsum = createDaOpsum(daOpsumDomain);
			    code=daOpsum.getOpsumCode();
				daOpsumList.add(daOpsum);
		}
		saveOpsumBatchModel(daOpsumList);
		return code;
	}

	/**
	 * Thin delegation; a null id or state is ignored without error.
	 */
	@Override
	public void updateOpsumState(Integer opsumId, Integer dataState,Integer oldDataState ,Map<String, Object> map)
			throws ApiException {
		updateStateOpsumModel(opsumId, dataState, oldDataState ,map);
	}

	@Override
	public void updateOpsumStateByCode(String tenantCode,String opsumCode, Integer dataState,Integer oldDataState ,Map<String, Object> map)
			throws ApiException {
		updateStateOpsumModelByCode(tenantCode,opsumCode, dataState, oldDataState ,map);
	}

	@Override
	public void updateOpsum(DaOpsumDomain daOpsumDomain)
			throws ApiException {
		String info = checkOpsum(daOpsumDomain);
		if (StringUtils.isNotBlank(info)) {
			throw new ApiException(SYS_CODE+".updateOpsum.checkOpsum", info);
		}
		// The id comes from the domain; a null id makes the lookup return null, which is reported
		// as missing data.
		DaOpsum oldDaOpsum = getOpsumModelById(daOpsumDomain.getOpsumId());
	    if (null == oldDaOpsum) {
	    	throw new ApiException(SYS_CODE+".updateOpsum.null", "数据为空");
	    }
	    DaOpsum daOpsum = makeOpsum(daOpsumDomain, oldDaOpsum);
	    if (null == daOpsum) {
	    	throw new ApiException(SYS_CODE+".updateOpsum.makeOpsum");
	    }
	    // Only gmtModified is refreshed here; gmtCreate and dataState keep whatever the copy left.
	    setOpsumUpdataDefault(daOpsum);
		updateOpsumModel(daOpsum);
	}

	
	@Override
	public DaOpsum getOpsum(Integer opsumId) {
		return getOpsumModelById(opsumId);
	}

	@Override
	public void deleteOpsum(Integer opsumId) 
			throws ApiException {
		deleteOpsumModel(opsumId);
	}

	/**
	 * Only the record count is set on PageTools; the same map drives both the list query and the
	 * count.
	 */
	@Override
	public QueryResult<DaOpsum> queryOpsumPage(Map<String, Object> map) {
		
		List<DaOpsum> list = queryOpsumModelPage(map);
		QueryResult<DaOpsum> result = new QueryResult<DaOpsum>();
		PageTools pageTools= new PageTools();
		int count = countOpsum(map);
	    pageTools.setRecordCount(count);
	    result.setPageTools(pageTools);
	    result.setList(list);
		return result;
	}

	/**
	 * Both keys are always put, even when null, so the map is never empty and the mapper is always
	 * called.
	 */
	@Override
	public DaOpsum getOpsumByCode(String tenantCode,String opsumCode) throws ApiException {
		 Map<String,Object> map = new HashMap<>();
		 map.put("tenantCode", tenantCode);
		 map.put("opsumCode", opsumCode);
		 return getOpsumModelByCode(map);
	}

	@Override
	public void deleteOpsumByCode(String tenantCode, String opsumCode) throws ApiException {
		 Map<String,Object> map = new HashMap<>();
		 map.put("tenantCode", tenantCode);
		 map.put("opsumCode", opsumCode);
		 delOpsumModelByCode(map);
	}

	/**
	 * Returns false for an empty map or when no row was updated, and true otherwise.
	 */
	@Override
	public boolean updateOpsumLock(Map<String, Object> map)
			throws ApiException {
		return updateStateByTypeModel(map);
	}


	
}
