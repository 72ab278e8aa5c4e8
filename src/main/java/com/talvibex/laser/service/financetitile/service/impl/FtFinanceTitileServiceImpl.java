/*
 * Manages finance title records and their daily summary rows, and caches titles in a shared map
 * keyed by tenant and title code. Both mappers must be injected through the setters before any
 * method runs. saveTitileDaily is the main flow. It resolves the entry's title from the cache or
 * the database, then reads the day's stored row through a lock query. makeDailyDomain then merges
 * the entry's count, amount and balance into that row, and the result goes through the public save
 * or update path. Write and delete helpers wrap mapper failures in ApiException, while most read
 * helpers log the failure and return null or 0.
 */
package com.talvibex.laser.service.financetitile.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.financetitile.constants.FtFinanceTitileDataStateEnum;
import com.talvibex.laser.service.financetitile.dao.FtFinanceTitileDailyMapper;
import com.talvibex.laser.service.financetitile.dao.FtFinanceTitileMapper;
import com.talvibex.laser.service.financetitile.domain.FtFinanceTitileDailyDomain;
import com.talvibex.laser.service.financetitile.domain.FtFinanceTitileDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDtDomain;
import com.talvibex.laser.service.financetitile.model.FtFinanceTitile;
import com.talvibex.laser.service.financetitile.model.FtFinanceTitileDaily;
import com.talvibex.laser.service.financetitile.service.BaseFtFinanceTitileService;
import com.talvibex.laser.service.financetitile.service.FtFinanceTitileService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * Holds no per-call state beyond the two mapper references, so each public method works only from
 * its arguments and the database or cache.
 */
public class FtFinanceTitileServiceImpl extends BaseFtFinanceTitileService implements FtFinanceTitileService {
	/**
	 * Prefix for every log key and ApiException code raised here. Each method appends its own name
	 * plus a suffix such as ".ex" for a mapper failure or ".num" for a wrong row count.
	 */
	public static final String SYS_CODE = "ft.FtFinanceTitileServiceImpl";
	
	/**
	 * Used for title rows and also by getSysDate, so daily rows get their timestamps from this
	 * mapper too.
	 */
	private FtFinanceTitileMapper ftFinanceTitileMapper;
	private FtFinanceTitileDailyMapper ftFinanceTitileDailyMapper;

	public void setFtFinanceTitileMapper(FtFinanceTitileMapper ftFinanceTitileMapper) {
		this.ftFinanceTitileMapper = ftFinanceTitileMapper;
	}
	
	public void setFtFinanceTitileDailyMapper(FtFinanceTitileDailyMapper ftFinanceTitileDailyMapper) {
		this.ftFinanceTitileDailyMapper = ftFinanceTitileDailyMapper;
	}

	
	/**
	 * Returns null when the database call fails, so the timestamp fields may be left null.
	 */
	private Date getSysDate() {
    	// The timestamp comes from the mapper, not from the JVM clock, for both title and daily
    	// records.
    	try {
    		return this.ftFinanceTitileMapper.selectSysDate();
    	} catch (Exception e) {
    		this.logger.error(SYS_CODE + ".getSysDate", e);
    	}
    	return null;
    }
	
	private String checkFinanceTitile(FtFinanceTitileDomain ftFinanceTitileDomain) {
		// An empty string means the input passed. Callers treat any non-blank result as a
		// rejection, and a null domain is the only case rejected.
		String sMsg = "";
		if (null == ftFinanceTitileDomain) {
			return "参数为空";
		}
		
		return sMsg;
	}

	private void setFinanceTitileDefault(FtFinanceTitile ftFinanceTitile) {
		if (null == ftFinanceTitile) {
			return;
		}
		// A new record starts in state 0 unless a state was given. The create time is kept if one
		// was already set, while the modified time is always refreshed.
		if (null == ftFinanceTitile.getDataState()) {
			ftFinanceTitile.setDataState(0);
		}
		if (null == ftFinanceTitile.getGmtCreate()) {
			ftFinanceTitile.setGmtCreate(getSysDate());
		}
  	  	ftFinanceTitile.setGmtModified(getSysDate());
	}


    /**
     * Returns 0 when the database call fails, which cannot be told apart from an empty table.
     */
    private int getMaxCode() {
        int num = 0;
        try {
            num = this.ftFinanceTitileMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMaxCode", e);
        }
        return num;
    }

    /**
     * Only the modified time is touched, so the create time and data state read from the stored
     * row carry through the update.
     */
    private void setFinanceTitileUpdataDefault(FtFinanceTitile ftFinanceTitile) {
        if (null == ftFinanceTitile) {
            return;
        }
        ftFinanceTitile.setGmtModified(getSysDate());
    }
	
	/**
	 * A null record is skipped without error. A mapper failure is rethrown so the caller's save
	 * fails instead of going on silently.
	 */
	private void saveFinanceTitileModel(FtFinanceTitile ftFinanceTitile) throws ApiException {
	  	if (null == ftFinanceTitile) {
		    return;
		}
		try {
			this.ftFinanceTitileMapper.insert(ftFinanceTitile);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveFinanceTitileModel.ex", e);
		}
	}
	
    /**
     * A missing row and a failed read both come back as null, so callers cannot tell them apart.
     */
    private FtFinanceTitile getFinanceTitileModelById(Integer financeTitileId) {
        if (null == financeTitileId) {
            return null;
        }
        try {
            return this.ftFinanceTitileMapper.selectByPrimaryKey(financeTitileId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFinanceTitileModelById", e);
        }
        return null;
    }

    /**
     * Unlike getFinanceTitileByCode, a mapper failure here is only logged and turns into null. An
     * empty or null map returns null without any query.
     */
    public FtFinanceTitile getFinanceTitileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ftFinanceTitileMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFinanceTitileModelByCode", e);
        }
        return null;
    }
    
    /**
     * Public and by code, but failures throw here, unlike the lookup by code above.
     */
    public void delFinanceTitileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.ftFinanceTitileMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delFinanceTitileModelByCode.ex", e);
        }
        // Exactly one row must be removed. Zero rows, or more than one, throws.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delFinanceTitileModelByCode.num");
        }
    }

    /**
     * A null id is a silent no-op. Otherwise the mapper must report exactly one deleted row, or an
     * ApiException with the ".num" suffix is thrown.
     */
    private void deleteFinanceTitileModel(Integer financeTitileId) throws ApiException {
        if (null == financeTitileId) {
            return;
        }
        int num = 0;
        try {
            num = this.ftFinanceTitileMapper.deleteByPrimaryKey(financeTitileId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteFinanceTitileModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteFinanceTitileModel.num");
        }
    }
		
	/**
	 * The number of updated rows is not checked, so updating an id that matches no row does not
	 * throw.
	 */
	private void updateFinanceTitileModel(FtFinanceTitile ftFinanceTitile) throws ApiException {
	   if (null == ftFinanceTitile) {
		   return;
		}
		try {
			this.ftFinanceTitileMapper.updateByPrimaryKeySelective(ftFinanceTitile);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateFinanceTitileModel.ex", e);
		}
	}
	
	private void updateStateFinanceTitileModel(Integer financeTitileId, Integer dataState, Integer oldDataState) throws ApiException {
		// A null id or target state returns without touching the database or raising an error. The
		// old state is passed on even when it is null.
		if (null == financeTitileId || null == dataState) {
		    return;  
        }
        Map<String, Object> map = new HashMap<>();
		map.put("financeTitileId", financeTitileId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = this.ftFinanceTitileMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateFinanceTitileModel.ex", e);
		}
		// The state change matches both the current and the old state. Zero rows means the id is
		// missing or the row has already moved on, and that is reported as an error.
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateFinanceTitileModel.null");
		}
	}
		
	/**
	 * Copies the domain onto an existing record for updates, or onto a new one for inserts. A copy
	 * failure is only logged, and the record is returned partly filled.
	 */
	private FtFinanceTitile makeFinanceTitile(FtFinanceTitileDomain ftFinanceTitileDomain, FtFinanceTitile ftFinanceTitile) {
	    if (null == ftFinanceTitileDomain) {
	    	return null;
	    }
	    if (null == ftFinanceTitile) {
	    	ftFinanceTitile = new FtFinanceTitile();
		}
	    try {
			BeanUtils.copyAllPropertys(ftFinanceTitile, ftFinanceTitileDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeFinanceTitile", e);
		}
	    return ftFinanceTitile;
	}
	
	/**
	 * Returns null on failure, so paged results can carry a null list alongside a count of 0.
	 */
	private List<FtFinanceTitile> queryFinanceTitileModelPage(Map<String, Object> parammap) {
	    try {
	    	return this.ftFinanceTitileMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryFinanceTitileModel", e);
		}
		return null;
    }
	
	/**
	 * A failed count gives 0, so a failed page query shows up as a null list with a record count
	 * of 0.
	 */
	private int countFinanceTitile(Map<String, Object> map) {
		int count = 0;
		try {
			count = this.ftFinanceTitileMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countFinanceTitile", e);
		}
		return count;
	}
	
	/**
	 * Same contract as checkFinanceTitile: only a null domain produces a message.
	 */
	private String checkFinanceTitileDaily(FtFinanceTitileDailyDomain ftFinanceTitileDailyDomain) {
		String sMsg = "";
		if (null == ftFinanceTitileDailyDomain) {
			return "参数为空";
		}
		
		return sMsg;
	}

	/**
	 * Same defaults as for titles: state 0 and the create time only when unset, and the modified
	 * time on every insert.
	 */
	private void setFinanceTitileDailyDefault(FtFinanceTitileDaily ftFinanceTitileDaily) {
		if (null == ftFinanceTitileDaily) {
			return;
		}
		if (null == ftFinanceTitileDaily.getDataState()) {
			ftFinanceTitileDaily.setDataState(0);
		}
		if (null == ftFinanceTitileDaily.getGmtCreate()) {
			ftFinanceTitileDaily.setGmtCreate(getSysDate());
		}
  	  	ftFinanceTitileDaily.setGmtModified(getSysDate());
	}


    private int getTitileDailyMaxCode() {
        int num = 0;
        try {
            num = this.ftFinanceTitileDailyMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getTitileDailyMaxCode", e);
        }
        return num;
    }

    private void setFinanceTitileDailyUpdataDefault(FtFinanceTitileDaily ftFinanceTitileDaily) {
        if (null == ftFinanceTitileDaily) {
            return;
        }
        ftFinanceTitileDaily.setGmtModified(getSysDate());
    }
	
	/**
	 * Reached from saveTitileDaily on the insert branch, so an insert failure there ends the daily
	 * summary with an ApiException.
	 */
	private void saveFinanceTitileDailyModel(FtFinanceTitileDaily ftFinanceTitileDaily) throws ApiException {
	  	if (null == ftFinanceTitileDaily) {
		    return;
		}
		try {
			this.ftFinanceTitileDailyMapper.insert(ftFinanceTitileDaily);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveFinanceTitileDailyModel.ex", e);
		}
	}
	
    /**
     * Used by updateFinanceTitileDaily to reload the row before the selective update. A failure
     * yields null, which the caller reports as missing data.
     */
    private FtFinanceTitileDaily getFinanceTitileDailyModelById(Integer financeTitileDailyId) {
        if (null == financeTitileDailyId) {
            return null;
        }
        try {
            return this.ftFinanceTitileDailyMapper.selectByPrimaryKey(financeTitileDailyId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFinanceTitileDailyModelById", e);
        }
        return null;
    }
    
    /**
     * Mirrors getFinanceTitileModelByCode for daily rows: an empty map or a mapper failure gives
     * null.
     */
    public FtFinanceTitileDaily getFinanceTitileDailyModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ftFinanceTitileDailyMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFinanceTitileDailyModelByCode", e);
        }
        return null;
    }
    
    /**
     * Only the date is checked; a null tenant or code still reaches the query. Unlike the other
     * reads, a mapper failure throws. A failed read therefore stops saveTitileDaily instead of
     * being taken as "no row" and leading to an insert.
     */
    private FtFinanceTitileDaily getFinanceTitileDailyLockModelByCode(String date,String tenantCode,String financeTitileCode){
    	if(StringUtils.isBlank(date)){
    		return null;
    	}
    	Map<String, Object> map = new HashMap<>();
        // The map keys must match the parameter names the daily mapper's lock query expects.
        map.put("faccountDate", date);
        map.put("tenantCode", tenantCode);
        map.put("financeTitileCode", financeTitileCode);
        try {
            return this.ftFinanceTitileDailyMapper.getLockByDate(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".getFinanceTitileDailyLockModelByCode.ex", e);
        }
    }
    
    /**
     * Same exactly-one-row rule as delFinanceTitileModelByCode, applied to daily rows.
     */
    public void delFinanceTitileDailyModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.ftFinanceTitileDailyMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delFinanceTitileDailyModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delFinanceTitileDailyModelByCode.num");
        }
    }

    /**
     * A null id does nothing. Zero or several deleted rows throw with the ".num" suffix.
     */
    private void deleteFinanceTitileDailyModel(Integer financeTitileDailyId) throws ApiException {
        if (null == financeTitileDailyId) {
            return;
        }
        int num = 0;
        try {
            num = this.ftFinanceTitileDailyMapper.deleteByPrimaryKey(financeTitileDailyId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteFinanceTitileDailyModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteFinanceTitileDailyModel.num");
        }
    }
		
	/**
	 * As with titles, the count of updated rows is ignored.
	 */
	private void updateFinanceTitileDailyModel(FtFinanceTitileDaily ftFinanceTitileDaily) throws ApiException {
	   if (null == ftFinanceTitileDaily) {
		   return;
		}
		try {
			this.ftFinanceTitileDailyMapper.updateByPrimaryKeySelective(ftFinanceTitileDaily);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateFinanceTitileDailyModel.ex", e);
		}
	}
	
	/**
	 * Zero matched rows throws with the ".null" suffix. This happens when the id is missing or the
	 * row is no longer in oldDataState.
	 */
	private void updateStateFinanceTitileDailyModel(Integer financeTitileDailyId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == financeTitileDailyId || null == dataState) {
		    return;  
        }
        Map<String, Object> map = new HashMap<>();
		map.put("financeTitileDailyId", financeTitileDailyId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = this.ftFinanceTitileDailyMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateFinanceTitileDailyModel.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateFinanceTitileDailyModel.null");
		}
	}
		
	/**
	 * Same copy rule as makeFinanceTitile: the domain is copied onto the stored row when one is
	 * given, and a copy failure is only logged.
	 */
	private FtFinanceTitileDaily makeFinanceTitileDaily(FtFinanceTitileDailyDomain ftFinanceTitileDailyDomain, FtFinanceTitileDaily ftFinanceTitileDaily) {
	    if (null == ftFinanceTitileDailyDomain) {
	    	return null;
	    }
	    if (null == ftFinanceTitileDaily) {
	    	ftFinanceTitileDaily = new FtFinanceTitileDaily();
		}
	    try {
			BeanUtils.copyAllPropertys(ftFinanceTitileDaily, ftFinanceTitileDailyDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeFinanceTitileDaily", e);
		}
	    return ftFinanceTitileDaily;
	}
	
	/**
	 * A failed query returns null and is logged, not thrown.
	 */
	private List<FtFinanceTitileDaily> queryFinanceTitileDailyModelPage(Map<String, Object> parammap) {
	    try {
	    	return this.ftFinanceTitileDailyMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryFinanceTitileDailyModel", e);
		}
		return null;
    }
	
	private int countFinanceTitileDaily(Map<String, Object> map) {
		int count = 0;
		try {
			count = this.ftFinanceTitileDailyMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countFinanceTitileDaily", e);
		}
		return count;
	}

	@Override
	public void saveFinanceTitile(FtFinanceTitileDomain ftFinanceTitileDomain) throws ApiException {
		String sMsg = this.checkFinanceTitile(ftFinanceTitileDomain);
		if (StringUtils.isNotBlank(sMsg)) {
			throw new ApiException(SYS_CODE + ".saveFinanceTitile.checkFinanceTitile", sMsg);
		}	
		FtFinanceTitile ftFinanceTitile = this.makeFinanceTitile(ftFinanceTitileDomain, null);	
		this.setFinanceTitileDefault(ftFinanceTitile);	
		this.saveFinanceTitileModel(ftFinanceTitile);
	}

	@Override
	public void updateFinanceTitileState(Integer financeTitileId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateFinanceTitileModel(financeTitileId, dataState, oldDataState);
	}

	@Override
	public void updateFinanceTitile(FtFinanceTitileDomain ftFinanceTitileDomain) throws ApiException {
		String sMsg = this.checkFinanceTitile(ftFinanceTitileDomain);
		if (StringUtils.isNotBlank(sMsg)) {
			throw new ApiException(SYS_CODE + ".updateFinanceTitile.checkFinanceTitile", sMsg);
		}
		// Reloads the stored row so that fields missing from the domain keep their stored values
		// after the selective update.
		FtFinanceTitile oldFtFinanceTitile = this.getFinanceTitileModelById(ftFinanceTitileDomain.getFinanceTitileId());
		// A read failure in getFinanceTitileModelById also ends here, so the caller gets "数据为空"
		// for both a missing row and a database error.
		if (null == oldFtFinanceTitile) {
			throw new ApiException(SYS_CODE + ".updateFinanceTitile.null", "数据为空");
		}
		FtFinanceTitile ftFinanceTitile = this.makeFinanceTitile(ftFinanceTitileDomain, oldFtFinanceTitile);
		// Runs after the copy, so a modified time sent in the domain is overwritten.
		this.setFinanceTitileUpdataDefault(ftFinanceTitile);
		this.updateFinanceTitileModel(ftFinanceTitile);
	}

	@Override
	public FtFinanceTitile getFinanceTitile(Integer financeTitileId) {
		return this.getFinanceTitileModelById(financeTitileId);
	}
	
	@Override
	public FtFinanceTitile getFinanceTitileByCode(String financeTitileCode, String tenantCode) {
		// The assert is checked only when the JVM runs with -ea.
		assert !StringUtils.hasBlank(financeTitileCode,tenantCode);
		FtFinanceTitile ftFinanceTitile = null;
		try {
			// The key names are passed as one comma-separated string, followed by the values in
			// the same order.
			Map<String, Object> query = getQueryMapParam("financeTitileCode,tenantCode", financeTitileCode, tenantCode);
			ftFinanceTitile = ftFinanceTitileMapper.getByCode(query);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".getFinanceTitileByCode.ex", e);
		}
		return ftFinanceTitile;
	}

	@Override
	public void deleteFinanceTitile(Integer financeTitileId) throws ApiException {
		this.deleteFinanceTitileModel(financeTitileId);
	}

	/**
	 * The count uses the same filter map as the list, so the record count reflects every match
	 * rather than just one page.
	 */
	@Override
	public QueryResult<FtFinanceTitile> queryFinanceTitilePage(Map<String, Object> map) {
		List<FtFinanceTitile> ftFinanceTitileList = this.queryFinanceTitileModelPage(map);
		QueryResult<FtFinanceTitile> queryResult = new QueryResult<>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countFinanceTitile(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(ftFinanceTitileList);
		return queryResult;
	}

	@Override
	public void saveFinanceTitileDaily(FtFinanceTitileDailyDomain ftFinanceTitileDailyDomain) throws ApiException {
		String sMsg = this.checkFinanceTitileDaily(ftFinanceTitileDailyDomain);
		if (StringUtils.isNotBlank(sMsg)) {
			throw new ApiException(SYS_CODE + ".saveFinanceTitileDaily.checkFinanceTitileDaily", sMsg);
		}	
		FtFinanceTitileDaily ftFinanceTitileDaily = this.makeFinanceTitileDaily(ftFinanceTitileDailyDomain, null);	
		this.setFinanceTitileDailyDefault(ftFinanceTitileDaily);	
		this.saveFinanceTitileDailyModel(ftFinanceTitileDaily);
	}

	@Override
	public void updateFinanceTitileDailyState(Integer financeTitileDailyId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateFinanceTitileDailyModel(financeTitileDailyId, dataState, oldDataState);
	}
	
	@Override
	public void updateFinanceTitileDaily(FtFinanceTitileDailyDomain ftFinanceTitileDailyDomain) throws ApiException {
		String sMsg = this.checkFinanceTitileDaily(ftFinanceTitileDailyDomain);
		if (StringUtils.isNotBlank(sMsg)) {
			throw new ApiException(SYS_CODE + ".updateFinanceTitileDaily.checkFinanceTitileDaily", sMsg);
		}
		// A null id gives a null reload, so this throws "数据为空" rather than inserting.
		FtFinanceTitileDaily oldFtFinanceTitileDaily = this.getFinanceTitileDailyModelById(ftFinanceTitileDailyDomain.getFinanceTitileDailyId());
		if (null == oldFtFinanceTitileDaily) {
			throw new ApiException(SYS_CODE + ".updateFinanceTitileDaily.null", "数据为空");
		}
		FtFinanceTitileDaily ftFinanceTitileDaily = this.makeFinanceTitileDaily(ftFinanceTitileDailyDomain, oldFtFinanceTitileDaily);
		this.setFinanceTitileDailyUpdataDefault(ftFinanceTitileDaily);
		this.updateFinanceTitileDailyModel(ftFinanceTitileDaily);
	}

	@Override
	public FtFinanceTitileDaily getFinanceTitileDaily(Integer financeTitileDailyId) {
		return this.getFinanceTitileDailyModelById(financeTitileDailyId);
	}

	@Override
	public void deleteFinanceTitileDaily(Integer financeTitileDailyId) throws ApiException {
		this.deleteFinanceTitileDailyModel(financeTitileDailyId);
	}

	@Override
	public QueryResult<FtFinanceTitileDaily> queryFinanceTitileDailyPage(Map<String, Object> map) {
		List<FtFinanceTitileDaily> ftFinanceTitileDailyList = this.queryFinanceTitileDailyModelPage(map);
		QueryResult<FtFinanceTitileDaily> queryResult = new QueryResult<>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countFinanceTitileDaily(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(ftFinanceTitileDailyList);
		return queryResult;
	}

	/**
	 * 汇总每日数据
	 * 
	 */
	@Override
	public void saveTitileDaily(VdFaccountDtDomain vdFaccountDtDomain) {
		if (null == vdFaccountDtDomain) {
    	    return;
		}
		
		// A blank code is logged and skipped, so no daily row is written for that entry.
		if(StringUtils.isBlank(vdFaccountDtDomain.getFaccountTitileCode())){
			logger.error(SYS_CODE + ".saveTitileDaily.titleCode.null", "科目代码为空");
			return;
		}
		
		// 先按当前租户查找,没有找到再查默认租户
		FtFinanceTitile ftFinanceTitile = queryTitileByCache(vdFaccountDtDomain.getFaccountTitileCode(), vdFaccountDtDomain.getTenantCode());
		if(ftFinanceTitile == null){
			// Second lookup with the fixed tenant code. The daily row is still keyed by the
			// entry's own tenant, not by the tenant the title came from.
			ftFinanceTitile = queryTitileByCache(vdFaccountDtDomain.getFaccountTitileCode(), "00000000");
			if (ftFinanceTitile == null) {
				logger.error(SYS_CODE + ".saveTitileDaily.ftFinanceTitile.null", "科目为空【" + vdFaccountDtDomain.getFaccountTitileCode() + "】");
				return;
			}
		}
		// The range is copied from the resolved title onto the caller's entry object, so the
		// caller sees the change.
		vdFaccountDtDomain.setFaccountTitleRange(ftFinanceTitile.getFaccountTitileRange());
		
		// Reads the day's row for this tenant, date and code through the lock query, so rows for
		// the same day build on the stored totals. A null result means a new row is inserted. A
		// blank accounting date also returns null here.
		FtFinanceTitileDaily ftFinanceTitileDaily = getFinanceTitileDailyLockModelByCode(vdFaccountDtDomain.getFaccountingDate(), vdFaccountDtDomain.getTenantCode(),vdFaccountDtDomain.getFaccountTitileCode());
    	// Never null here because the entry was checked above, so the id check below is safe.
    	FtFinanceTitileDailyDomain ftFinanceTitileDailyDomain = makeDailyDomain(vdFaccountDtDomain,ftFinanceTitileDaily);
    	
    	// A null id means no row exists yet for this day, so the row is inserted. Otherwise the
    	// existing row is updated.
    	if(null == ftFinanceTitileDailyDomain.getFinanceTitileDailyId()){
    		// The insert path applies state 0 and the create time. The update path instead reloads
    		// the row by id and copies the merged domain onto it.
    		saveFinanceTitileDaily(ftFinanceTitileDailyDomain);
    	}else{
    		updateFinanceTitileDaily(ftFinanceTitileDailyDomain);
    	}
	}
	
	/**
	 * Rebuilds the cache only from titles in the NORMAL state. An empty result deletes the whole
	 * cache map, so lookups then fall back to the database.
	 */
	@Override
	public void preloadTitile2Cache() throws ApiException {
		logger.info("FT.PRELOAD.TITILE", "科目缓存预加载 start....");
		// Only rows whose dataState equals the NORMAL code are loaded. Titles in other states can
		// still enter the cache one by one through queryTitileByCache.
		List<FtFinanceTitile> titileList = this.queryFinanceTitileModelPage(getQueryMapParam("dataState", FtFinanceTitileDataStateEnum.NORMAL.getCode()));
		if(CollectionUtils.isEmpty(titileList)){
			DisUtil.del("FINANCE_TITILE_MAP");
			return;
		}
		Map<String, String> titileMap = new HashMap<>();
		for (FtFinanceTitile titile : titileList) {
			// The field key is tenant and code joined by "-", and the value is the whole record as
			// JSON. If two rows give the same key, the later one in the list wins in the HashMap.
			titileMap.put(getFieldKey(titile.getTenantCode(), titile.getFinanceTitileCode()), JsonUtil.buildNormalBinder().toJson(titile));
		}
		DisUtil.setMap("FINANCE_TITILE_MAP", titileMap);
		logger.info("FT.PRELOAD.TITILE", "科目缓存预加载end");
	}
	
	/**
	 * 从缓存中查找.如果没有查到.再查数据库
	 * 
	 * @param financeTitileCode
	 * @param tenantCode
	 * @return FtFinanceTitile
	 * @throws ApiException
	 */
	@Override
	public FtFinanceTitile queryTitileByCache(String financeTitileCode, String tenantCode) throws ApiException{
		// 在缓存找.如果没找到就在查询数据库
		String resultStr = DisUtil.getMap("FINANCE_TITILE_MAP",getFieldKey(tenantCode ,financeTitileCode));
		if(StringUtils.isNotBlank(resultStr)){
			return (FtFinanceTitile) JsonUtil.buildNormalBinder().getJsonToObject(resultStr, FtFinanceTitile.class);
		}
		
		// 到数据库查
		FtFinanceTitile titile = this.getFinanceTitileByCode(financeTitileCode, tenantCode);
		if(titile != null){
			// Writes back only this one field, so the next lookup for the same tenant and code is
			// served from the cache.
			DisUtil.setMap("FINANCE_TITILE_MAP", getFieldKey(tenantCode ,financeTitileCode),JsonUtil.buildNormalBinder().toJson(titile));
			return titile;
		}
		// Misses are not cached, so each lookup of an unknown code queries the database again.
		return null;
	}
	
	
	private String getFieldKey(String tenantCode , String financeTitileCode ){
		// For example, tenant "T1" and code "1001" give "T1-1001". The commons-lang3 join turns a
		// null element into an empty string, so a null tenant gives "-1001".
		return org.apache.commons.lang3.StringUtils.join(new String[]{tenantCode ,financeTitileCode}, "-");
	}
	
	/**
	 * The order of the steps matters. The opening balances must be set before
	 * calculateFaccountAbalance adds to or subtracts from them, and that step dereferences both
	 * balances.
	 */
	private FtFinanceTitileDailyDomain makeDailyDomain(VdFaccountDtDomain vdFaccountDtDomain,
			FtFinanceTitileDaily ftFinanceTitileDaily) {
		// saveTitileDaily has already rejected a null entry, so this guard only matters for other
		// callers.
		if (null == vdFaccountDtDomain) {
			return null;
		}

		FtFinanceTitileDailyDomain ftFinanceTitileDailyDomain = createFtFinanceTitileDaily(vdFaccountDtDomain,ftFinanceTitileDaily);  
		// 期初借贷余额为空时,取最近日期的值
		initFaccountAbalance(ftFinanceTitileDailyDomain, vdFaccountDtDomain);
		// 累加金额与笔数.	
		accumulateDtCountAndAmount(ftFinanceTitileDailyDomain, vdFaccountDtDomain);
		// 计算借贷当前余额
		calculateFaccountAbalance(ftFinanceTitileDailyDomain, vdFaccountDtDomain);
		// For example, take a stored row with credit balance 100, debit balance 0, credit count 3
		// and credit amount 300. A credit order ("2") of 20 with both directions "2" skips the
		// balance init because neither balance is null. It gives count 4 and amount 320, and the
		// credit balance becomes 100 + 20 = 120.
		return ftFinanceTitileDailyDomain;
	}

	/**
	 * Counts and amounts start at zero and are replaced only by non-null stored values, so the
	 * accumulation that follows always has a base. Balances, by contrast, are copied from the
	 * stored row even when they are null, which leaves initFaccountAbalance to fill them. When the
	 * id is copied over, the caller updates the row instead of inserting a new one.
	 */
	private FtFinanceTitileDailyDomain createFtFinanceTitileDaily(VdFaccountDtDomain vdFaccountDtDomain,FtFinanceTitileDaily ftFinanceTitileDaily) {
		assert vdFaccountDtDomain != null;
		// Data state and timestamps are not set on the new domain. On the insert path,
		// setFinanceTitileDailyDefault fills them.
		FtFinanceTitileDailyDomain ftFinanceTitileDailyDomain = new FtFinanceTitileDailyDomain();
		ftFinanceTitileDailyDomain.setCurrencyCode(vdFaccountDtDomain.getCurrencyCode());
		// The row's currency direction is taken from the entry's after direction, not its before
		// direction.
		ftFinanceTitileDailyDomain.setCurrencyDirection(vdFaccountDtDomain.getCurrencyAfdirection());
		ftFinanceTitileDailyDomain.setTenantCode(vdFaccountDtDomain.getTenantCode());
		ftFinanceTitileDailyDomain.setFinanceTitileCode(vdFaccountDtDomain.getFaccountTitileCode());
		ftFinanceTitileDailyDomain.setFaccountDate(vdFaccountDtDomain.getFaccountingDate());
		ftFinanceTitileDailyDomain.setFaccountCrcount(0L);
		ftFinanceTitileDailyDomain.setFaccountDecount(0L);
		ftFinanceTitileDailyDomain.setFaccountCramount(BigDecimal.ZERO);
		ftFinanceTitileDailyDomain.setFaccountDeamount(BigDecimal.ZERO);
		
		if(null != ftFinanceTitileDaily){
			
			// 余额直接赋值
			ftFinanceTitileDailyDomain.setFaccountCrabalance(ftFinanceTitileDaily.getFaccountCrabalance());
			ftFinanceTitileDailyDomain.setFaccountDeabalance(ftFinanceTitileDaily.getFaccountDeabalance());
			
			if(ftFinanceTitileDaily.getFaccountCramount() != null){
				ftFinanceTitileDailyDomain.setFaccountCramount(ftFinanceTitileDaily.getFaccountCramount());
			}
			if(ftFinanceTitileDaily.getFaccountCrcount() != null){
				ftFinanceTitileDailyDomain.setFaccountCrcount(ftFinanceTitileDaily.getFaccountCrcount());
			}
			if(ftFinanceTitileDaily.getFaccountDeamount() != null){
				ftFinanceTitileDailyDomain.setFaccountDeamount(ftFinanceTitileDaily.getFaccountDeamount());
			}
			if(ftFinanceTitileDaily.getFaccountDecount() != null){
				ftFinanceTitileDailyDomain.setFaccountDecount(ftFinanceTitileDaily.getFaccountDecount());
			}
			
			ftFinanceTitileDailyDomain.setFinanceTitileDailyId(ftFinanceTitileDaily.getFinanceTitileDailyId());
			// financeTitileDailySqeno is carried over with the id, so an update keeps the stored
			// value.
			ftFinanceTitileDailyDomain.setFinanceTitileDailySqeno(ftFinanceTitileDaily.getFinanceTitileDailySqeno());
		}
		
		return ftFinanceTitileDailyDomain;
		
	}

	/**
	 * Fills the opening balances only when one of them is null. A daily row that already holds
	 * both balances keeps them untouched. When it does run, both balances are reset to zero first,
	 * so a balance that was present is dropped as well. Each side is then taken from the nearest
	 * earlier daily row, but only if that row's value is greater than zero.
	 */
	private void initFaccountAbalance(FtFinanceTitileDailyDomain ftFinanceTitileDailyDomain,VdFaccountDtDomain vdFaccountDtDomain) {

		if ((null != ftFinanceTitileDailyDomain.getFaccountCrabalance())
				&& (null != ftFinanceTitileDailyDomain.getFaccountDeabalance())) {
			return;
		}

		// 当期借贷余额为空,取最近日期的值
		// 借方不赋值.取前一日值
		String nearDay = DateUtils.changeDateStrformat(vdFaccountDtDomain.getFaccountingDate(), "yyyy-MM-dd", new String[] {"yyyyMMdd" });
		// The argument order here is date, title code, tenant. The lock query takes date, tenant,
		// title code, so the two are easy to mix up when editing.
		FtFinanceTitileDaily nearFaccountDateDily = getFtFinanceTitileDailyNearDate(nearDay,vdFaccountDtDomain.getFaccountTitileCode(),vdFaccountDtDomain.getTenantCode());
		ftFinanceTitileDailyDomain.setFaccountCrabalance(BigDecimal.ZERO);
		ftFinanceTitileDailyDomain.setFaccountDeabalance(BigDecimal.ZERO);
		// Zero or negative balances on the nearest row count as absent, so that side stays at
		// zero.
		boolean nearFaccountCrabalanceIsEffect = ((null != nearFaccountDateDily) && (gtZero(nearFaccountDateDily.getFaccountCrabalance())));
		
		// Both balances were just set to zero, so the first test is true at this point, and only
		// the nearest row decides. For example, a nearest row with credit 80 and debit 0 gives
		// credit 80 and leaves debit at 0.
		if (!gtZero(ftFinanceTitileDailyDomain.getFaccountCrabalance()) && nearFaccountCrabalanceIsEffect) {
				ftFinanceTitileDailyDomain.setFaccountCrabalance(nearFaccountDateDily.getFaccountCrabalance());
		}

		boolean nearFaccountDeabalanceIsEffect = ((null != nearFaccountDateDily) && (gtZero(nearFaccountDateDily.getFaccountDeabalance())));
		
		// 贷方不赋值.取前一日值
		if (!gtZero(ftFinanceTitileDailyDomain.getFaccountDeabalance()) && nearFaccountDeabalanceIsEffect) {
				ftFinanceTitileDailyDomain.setFaccountDeabalance(nearFaccountDateDily.getFaccountDeabalance());
		}

		
	}
	
	/**
	 * Any order side other than "2" is counted as a debit, including null. Each call adds exactly
	 * one entry and the order amount to a single side. A null order amount makes BigDecimal.add
	 * throw.
	 */
	private void accumulateDtCountAndAmount(FtFinanceTitileDailyDomain ftFinanceTitileDailyDomain,VdFaccountDtDomain vdFaccountDtDomain) {
		// 贷方累加
		if ("2".equals(vdFaccountDtDomain.getOrderDc())) {
			// The count cannot be null here because createFtFinanceTitileDaily starts it at 0 and
			// replaces it only with a non-null stored value, so unboxing is safe.
			ftFinanceTitileDailyDomain.setFaccountCrcount(ftFinanceTitileDailyDomain.getFaccountCrcount() + 1);
			ftFinanceTitileDailyDomain.setFaccountCramount(ftFinanceTitileDailyDomain.getFaccountCramount().add(vdFaccountDtDomain.getOrderAmount()));
		} else {
			// 借方累加
			ftFinanceTitileDailyDomain.setFaccountDecount(ftFinanceTitileDailyDomain.getFaccountDecount() + 1);
			ftFinanceTitileDailyDomain.setFaccountDeamount(ftFinanceTitileDailyDomain.getFaccountDeamount().add(vdFaccountDtDomain.getOrderAmount()));
		}
	}
	
	/**
	 * 计算借贷当前余额
	 * @param ftFinanceTitileDailyDomain
	 */
	private void calculateFaccountAbalance(FtFinanceTitileDailyDomain ftFinanceTitileDailyDomain,VdFaccountDtDomain vdFaccountDtDomain) {			
		// 贷方当期余额	
		if ("2".equals(vdFaccountDtDomain.getCurrencyAfdirection()) 
				&& "2".equals(vdFaccountDtDomain.getCurrencyBfdirection())) {	
				   // Same credit side before and after, so the order amount adds to the credit
				   // balance. For example, 120 plus an order of 30 gives 150.
				   ftFinanceTitileDailyDomain.setFaccountCrabalance(ftFinanceTitileDailyDomain.getFaccountCrabalance().add(vdFaccountDtDomain.getOrderAmount()));
		}
		// 借方当期余额
		else if ("1".equals(vdFaccountDtDomain.getCurrencyAfdirection())
				&& "1".equals(vdFaccountDtDomain.getCurrencyBfdirection())) {
				   ftFinanceTitileDailyDomain.setFaccountDeabalance(ftFinanceTitileDailyDomain.getFaccountDeabalance().add(vdFaccountDtDomain.getOrderAmount()));
		}
		// 借→贷
		else if ("2".equals(vdFaccountDtDomain.getCurrencyAfdirection())
				&& "1".equals(vdFaccountDtDomain.getCurrencyBfdirection())) {
					// Moving from debit to credit: the new credit balance is the order amount
					// minus the old debit balance, and the debit side is zeroed. For example,
					// debit 30 and an order of 50 give credit 20 and debit 0. Any prior credit
					// balance is replaced, not added to.
					ftFinanceTitileDailyDomain.setFaccountCrabalance(vdFaccountDtDomain.getOrderAmount().subtract(ftFinanceTitileDailyDomain.getFaccountDeabalance()));
					ftFinanceTitileDailyDomain.setFaccountDeabalance(BigDecimal.ZERO);
		}
		// 贷→借
		else if ("1".equals(vdFaccountDtDomain.getCurrencyAfdirection())
				&& "2".equals(vdFaccountDtDomain.getCurrencyBfdirection())) {
					// The mirror case from credit to debit. For example, credit 40 and an order of
					// 100 give debit 60 and credit 0.
					ftFinanceTitileDailyDomain.setFaccountDeabalance(vdFaccountDtDomain.getOrderAmount().subtract(ftFinanceTitileDailyDomain.getFaccountCrabalance()));
					ftFinanceTitileDailyDomain.setFaccountCrabalance(BigDecimal.ZERO);
		}
		// 贷方转原始金额
		else if ("2".equals(vdFaccountDtDomain.getCurrencyAfdirection()) 
				&& "0".equals(vdFaccountDtDomain.getCurrencyBfdirection())) {
					// With a "0" before direction, an order on the same side as the after
					// direction lowers that balance, and any other order raises it. For example, a
					// credit balance of 50 with a credit order of 20 gives 30. This compares the
					// order side with the direction code, and throws if the order side is null.
					if (vdFaccountDtDomain.getOrderDc().equals(vdFaccountDtDomain.getCurrencyAfdirection())) {
					   ftFinanceTitileDailyDomain.setFaccountCrabalance(ftFinanceTitileDailyDomain.getFaccountCrabalance().subtract(vdFaccountDtDomain.getOrderAmount()));
				    } else {
					   ftFinanceTitileDailyDomain.setFaccountCrabalance(ftFinanceTitileDailyDomain.getFaccountCrabalance().add(vdFaccountDtDomain.getOrderAmount()));
				    }
		}
		// 借方转原始金额
		else if ("1".equals(vdFaccountDtDomain.getCurrencyAfdirection()) 
				&& "0".equals(vdFaccountDtDomain.getCurrencyBfdirection())) {
					// Debit version of the "0" before-direction rule, and it also throws on a null
					// order side. For example, a debit balance of 50 with a debit order ("1") of
					// 20 gives 30, while a credit order of 20 gives 70.
					if (vdFaccountDtDomain.getOrderDc().equals(vdFaccountDtDomain.getCurrencyAfdirection())) {
					   ftFinanceTitileDailyDomain.setFaccountDeabalance(ftFinanceTitileDailyDomain.getFaccountDeabalance().subtract(vdFaccountDtDomain.getOrderAmount()));
				    } else {
					   ftFinanceTitileDailyDomain.setFaccountDeabalance(ftFinanceTitileDailyDomain.getFaccountDeabalance().add(vdFaccountDtDomain.getOrderAmount()));
				    }
		}
	}
	
	/**
	 * Prints the result of the same date conversion initFaccountAbalance uses, applied to a fixed
	 * sample date. It takes no part in the service's flows.
	 */
	public static void main(String[] args) {
		String time = "20171001";
		String result = DateUtils.changeDateStrformat(time, "yyyy-MM-dd", new String[] {"yyyyMMdd"});
		System.out.println(result);
	}
}
