/*
 * Manages release log records through their mapper: save and update validate, copy a domain object
 * onto a model, stamp defaults and then write. Write paths raise ApiException, while reads log and
 * return null or 0. creatAppupdatelog also reads a release by its code through a second mapper and
 * lists that application's API entries marked with updateFlag 1 through a third. It adds one log
 * entry for each API code and version that has no entry yet for that release, reusing
 * saveAppupdatelog. All three mappers must be injected before creatAppupdatelog runs; the CRUD
 * methods need only the log mapper.
 */
package com.talvibex.laser.service.esb.appmanage.service.impl;

import com.talvibex.laser.service.esb.appmanage.dao.AmAppUpdateMapper;
import com.talvibex.laser.service.esb.appmanage.dao.AmAppapimngMapper;
import com.talvibex.laser.service.esb.appmanage.dao.AmAppupdatelogMapper;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppupdatelogDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmAppUpdate;
import com.talvibex.laser.service.esb.appmanage.model.AmAppapimng;
import com.talvibex.laser.service.esb.appmanage.model.AmAppupdatelog;
import com.talvibex.laser.service.esb.appmanage.service.AppupdatelogService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 版本发布日志处理实现
 * 
 *
 */
public class AppupdatelogServiceImpl extends BaseServiceImpl
    implements AppupdatelogService {
	
	public static final String SYS_CODE = "am.ESB.APPMANAGE.AppupdatelogServiceImpl";

    /**
     * Used by every CRUD helper and by the duplicate check in creatAppupdatelog.
     */
    private AmAppupdatelogMapper amAppupdatelogMapper;
    /**
     * Read only in creatAppupdatelog, to find the release record by its code.
     */
    private AmAppUpdateMapper amAppUpdateMapper;
    /**
     * Read only in creatAppupdatelog, to list the API entries of the release's app key.
     */
    private AmAppapimngMapper amAppapimngMapper;

    public void setAmAppupdatelogMapper(AmAppupdatelogMapper amAppupdatelogMapper) {
        this.amAppupdatelogMapper = amAppupdatelogMapper;
    }

    
    public void setAmAppUpdateMapper(AmAppUpdateMapper amAppUpdateMapper) {
		this.amAppUpdateMapper = amAppUpdateMapper;
	}


	public void setAmAppapimngMapper(AmAppapimngMapper amAppapimngMapper) {
		this.amAppapimngMapper = amAppapimngMapper;
	}


	/**
	 * Uses the database clock via the log mapper; on failure it logs the error and returns null,
	 * which then lands in the timestamp fields.
	 */
	private Date getSysDate() {
        try {
            return this.amAppupdatelogMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("am.ESB.APPMANAGE.AppupdatelogServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Only a null domain yields a non-blank message; for everything else the empty string passes
     * the callers' isNotBlank test.
     */
    private String checkAppupdatelog(AmAppupdatelogDomain amAppupdatelogDomain) {
        if (null == amAppupdatelogDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * dataState (0) and gmtCreate are set only when missing, so caller-supplied values survive;
     * gmtModified is always replaced, using a second database time lookup.
     */
    private void setAppupdatelogDefault(AmAppupdatelog amAppupdatelog) {
        if (null == amAppupdatelog) {
            return;
        }
        if (null == amAppupdatelog.getDataState()) {
        	amAppupdatelog.setDataState(0);
        }
        if (null == amAppupdatelog.getGmtCreate()) {
        	amAppupdatelog.setGmtCreate(getSysDate());
        }
        amAppupdatelog.setGmtModified(getSysDate());
    }

    /**
     * Only gmtModified changes on update; creation time and state keep the values loaded from the
     * stored row.
     */
    private void setAppupdatelogUpdataDefault(AmAppupdatelog amAppupdatelog) {
        if (null == amAppupdatelog) {
            return;
        }
        
    	amAppupdatelog.setGmtModified(getSysDate());
    }

    /**
     * A null model is ignored silently; a mapper exception is rethrown as an ApiException carrying
     * only a code.
     */
    private void saveAppupdatelogModel(AmAppupdatelog amAppupdatelog)
        throws ApiException {
        if (null == amAppupdatelog) {
            return;
        }
        try {
            this.amAppupdatelogMapper.insert(amAppupdatelog);
        } catch (Exception e) {
            throw new ApiException("am.ESB.APPMANAGE.AppupdatelogServiceImpl.saveFtpserverModel.ex");
        }
    }

    private AmAppupdatelog getAppupdatelogModelById(Integer appupdateLogId) {
        if (null == appupdateLogId) {
            return null;
        }
        try {
            return this.amAppupdatelogMapper.selectByPrimaryKey(appupdateLogId);
        } catch (Exception e) {
            this.logger.error("am.ESB.APPMANAGE.AppupdatelogServiceImpl.getAppupdatelogModelById", e);
        }
        return null;
    }

    /**
     * Requires exactly one deleted row: deleting an id that is not present (0 rows) raises the
     * ".num" ApiException, and a null id returns silently.
     */
    private void deleteAppupdatelogModel(Integer appupdateLogId)
        throws ApiException {
        if (null == appupdateLogId) {
            return;
        }
        int i = 0;
        try {
            i = this.amAppupdatelogMapper.deleteByPrimaryKey(appupdateLogId);
        } catch (Exception e) {
            throw new ApiException("am.ESB.APPMANAGE.AppupdatelogServiceImpl.deleteAppupdatelogModel.ex");
        }
        if (1 != i) {
            throw new ApiException("am.ESB.APPMANAGE.AppupdatelogServiceImpl.deleteAppupdatelogModel.num");
        }
    }

    /**
     * The mapper's row count is ignored, so an update that matches no row succeeds silently.
     */
    private void updateAppupdatelogModel(AmAppupdatelog amAppupdatelog)
        throws ApiException {
        if (null == amAppupdatelog) {
            return;
        }
        try {
            this.amAppupdatelogMapper.updateByPrimaryKeySelective(amAppupdatelog);
        } catch (Exception e) {
            throw new ApiException("am.ESB.APPMANAGE.AppupdatelogServiceImpl.updateAppupdatelogModel.ex");
        }
    }

    /**
     * The map carries the id, the new state and the expected old state; oldDataState may be null
     * and is still passed. Zero affected rows raises the ".null" ApiException, for example when
     * the stored state differs from oldDataState and the mapper therefore updates nothing.
     */
    private void updateStateAppupdatelogModel(Integer appupdateLogId, Integer dataState, Integer oldDataState)
        throws ApiException {
        if (null == appupdateLogId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appupdateLogId", appupdateLogId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.amAppupdatelogMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("am.ESB.APPMANAGE.AppupdatelogServiceImpl.updateStateAppupdatelogModel.ex");
        }
        if (i <= 0) {
            throw new ApiException("am.ESB.APPMANAGE.AppupdatelogServiceImpl.updateStateAppupdatelogModel.null");
        }
    }

    /**
     * A copy failure is only logged, and the possibly partly filled model is still returned; a
     * null domain yields null.
     */
    private AmAppupdatelog makeAppupdatelog(AmAppupdatelogDomain amAppupdatelogDomain, AmAppupdatelog amAppupdatelog) {
        if (null == amAppupdatelogDomain) {
            return null;
        }
        if (null == amAppupdatelog) {
        	amAppupdatelog = new AmAppupdatelog();
        }
        try {
            BeanUtils.copyAllPropertys(amAppupdatelog, amAppupdatelogDomain);
        } catch (Exception e) {
            this.logger.error("am.ESB.APPMANAGE.AppupdatelogServiceImpl.makeAppupdatelog", e);
        }
        return amAppupdatelog;
    }

    /**
     * A mapper failure gives null rather than an empty list.
     */
    private List<AmAppupdatelog> queryAppupdatelogModelPage(Map<String, Object> parammap) {
        try {
            return this.amAppupdatelogMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("am.ESB.APPMANAGE.AppupdatelogServiceImpl.queryAppupdatelogModel", e);
        }
        return null;
    }

    /**
     * Falls back to 0 when the mapper throws, so a failed count shows an empty total.
     */
    private int countAppupdatelog(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.amAppupdatelogMapper.count(map);
        } catch (Exception e) {
            this.logger.error("am.ESB.APPMANAGE.AppupdatelogServiceImpl.countAppupdatelog", e);
        }
        return count;
    }

    /**
     * Validation comes first, then the copy, then defaults, so defaults fill only what the domain
     * left null before the insert.
     */
    public void saveAppupdatelog(AmAppupdatelogDomain amAppupdatelogDomain)
        throws ApiException {
        String checkMsg = checkAppupdatelog(amAppupdatelogDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException("am.ESB.APPMANAGE.AppupdatelogServiceImpl.saveAppupdatelog.checkAppupdatelog", checkMsg);
        }
        AmAppupdatelog amAppupdatelog = makeAppupdatelog(amAppupdatelogDomain, null);
        setAppupdatelogDefault(amAppupdatelog);
        saveAppupdatelogModel(amAppupdatelog);
    }

    /**
     * A null id or null target state returns without error.
     */
    public void updateAppupdatelogState(Integer appupdateLogId, Integer dataState, Integer oldDataState)
        throws ApiException {
        updateStateAppupdatelogModel(appupdateLogId, dataState, oldDataState);
    }

    /**
     * The row must already exist under the domain's appupdateLogId, otherwise "数据为空" is raised.
     * The domain is merged onto the loaded row, which then gets a fresh modification time and is
     * written back.
     */
    public void updateAppupdatelog(AmAppupdatelogDomain amAppupdatelogDomain)
        throws ApiException {
        String checkMsg = checkAppupdatelog(amAppupdatelogDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException("am.ESB.APPMANAGE.AppupdatelogServiceImpl.updateAppupdatelog.checkAppupdatelog", checkMsg);
        }
        AmAppupdatelog oldAmAppupdatelog = getAppupdatelogModelById(amAppupdatelogDomain.getAppupdateLogId());
        if (null == oldAmAppupdatelog) {
            throw new ApiException("am.ESB.APPMANAGE.AppupdatelogServiceImpl.updateAppupdatelog.null", "数据为空");
        }
        AmAppupdatelog amAppupdatelog = makeAppupdatelog(amAppupdatelogDomain, oldAmAppupdatelog);
        setAppupdatelogUpdataDefault(amAppupdatelog);
        updateAppupdatelogModel(amAppupdatelog);
    }

    /**
     * Null results cover a null id, a missing row and a failed lookup alike.
     */
    public AmAppupdatelog getAppupdatelog(Integer appupdateLogId) {
        return getAppupdatelogModelById(appupdateLogId);
    }

    public void deleteAppupdatelog(Integer appupdateLogId)
        throws ApiException {
        deleteAppupdatelogModel(appupdateLogId);
    }

    /**
     * List and count share the same parameter map, so the total matches the filters; only the
     * record count is set on PageTools. On a database error the list is null and the total 0.
     */
    public QueryResult<AmAppupdatelog> queryAppupdatelogPage(Map<String, Object> map) {
        List<AmAppupdatelog> list = queryAppupdatelogModelPage(map);
        QueryResult<AmAppupdatelog> result = new QueryResult<AmAppupdatelog>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countAppupdatelog(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }


	/**
	 * Builds the missing log entries for one release: it finds the release, lists its app's APIs
	 * with updateFlag 1 and inserts an entry only for API code and version pairs not yet logged
	 * for that release. For example, if APIs A v1 and B v2 are flagged and A v1 is already logged,
	 * only B v2 is inserted, so repeated calls add nothing new.
	 */
	@Override
	public void creatAppupdatelog(Map<String, Object> map) {
		// The map must contain appupdateCode, userCode and userName with non-null values, since
		// toString on a missing key throws a NullPointerException.
		String appupdateCode=map.get("appupdateCode").toString();
		String userCode=map.get("userCode").toString();
		String userName=map.get("userName").toString();
		// The code must match an existing release; a null result would fail with a
		// NullPointerException when its app key is read just below.
		AmAppUpdate amAppUpdate=amAppUpdateMapper.selectByAppupdateCode(appupdateCode);
		Map<String, Object> mapqc=new HashMap<String, Object>();
		mapqc.put("appmanageAppkey", amAppUpdate.getAppmanageAppkey());
		mapqc.put("updateFlag", 1);
		List<AmAppapimng> amAppapimngList=amAppapimngMapper.query(mapqc);
		// Created once outside the loop; every iteration overwrites all four keys, so no filter
		// value from a previous API carries over.
		Map<String, Object> mapwhere=new HashMap<String, Object>();
		for(AmAppapimng amAppapimng:amAppapimngList){
			mapwhere.put("appupdateCode", appupdateCode);
			mapwhere.put("appmanageAppkey", amAppUpdate.getAppmanageAppkey());
			mapwhere.put("appapiCode", amAppapimng.getAppapiCode());
			mapwhere.put("appapiVersion", amAppapimng.getAppapiVersion());
			// Looks for logs matching this release, app key, API code and version; only an empty
			// result leads to an insert, which keeps one entry per combination.
			List<AmAppupdatelog> AmAppupdatelogList=amAppupdatelogMapper.query(mapwhere);
			if(AmAppupdatelogList.size()<=0){
				AmAppupdatelogDomain amAppupdatelogDomain=new AmAppupdatelogDomain();
				amAppupdatelogDomain.setAppupdateCode(appupdateCode);
				amAppupdatelogDomain.setAppmanageAppkey(amAppUpdate.getAppmanageAppkey());
				// The release's app key is written to both the app key and the Icode field.
				amAppupdatelogDomain.setAppmanageIcode(amAppUpdate.getAppmanageAppkey());
				amAppupdatelogDomain.setAppapiCode(amAppapimng.getAppapiCode());
				amAppupdatelogDomain.setAppapiVersion(amAppapimng.getAppapiVersion());
				// Log type is the string "0" for every entry made here.
				amAppupdatelogDomain.setAppupdateLogType("0");
				amAppupdatelogDomain.setUserCode(userCode);
				amAppupdatelogDomain.setUserName(userName);
				// Going through saveAppupdatelog applies the defaults (state 0 and database
				// timestamps). If an insert fails, its exception ends the loop, and entries
				// inserted in earlier iterations are not undone by this method.
				this.saveAppupdatelog(amAppupdatelogDomain);
			}
			
		}
	}

}
