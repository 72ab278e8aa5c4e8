/*
 * Stores channel send records in a live table and a history table through two injected mappers.
 * When an external API call reports success for a record, the record is moved from the live table
 * to the history table. Create paths check the tenant code, copy the domain object into a model,
 * fill defaults such as state 0, database time and a generated code, then insert. Updates reload
 * the row by id and overwrite it, while state changes and deletes check how many rows were
 * affected. loadDb pages through the live table oldest first and gives each page to a static send
 * engine that all instances share.
 */
package com.talvibex.laser.service.sub.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sub.ches.EsSendEnginePollThread;
import com.talvibex.laser.service.sub.ches.EsSendEnginePutThread;
import com.talvibex.laser.service.sub.ches.EsSendEngineService;
import com.talvibex.laser.service.sub.dao.SubChannelsendlistMapper;
import com.talvibex.laser.service.sub.dao.SubChannelsendlistbakMapper;
import com.talvibex.laser.service.sub.domain.SubChannelsendlistDomain;
import com.talvibex.laser.service.sub.domain.SubChannelsendlistReDomain;
import com.talvibex.laser.service.sub.domain.SubChannelsendlistbakDomain;
import com.talvibex.laser.service.sub.domain.SubChannelsendlistbakReDomain;
import com.talvibex.laser.service.sub.model.SubChannelsendlist;
import com.talvibex.laser.service.sub.model.SubChannelsendlistbak;
import com.talvibex.laser.service.sub.service.SubChannelsendlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 渠道数据发送记录
 * 
 *
 */
public class SubChannelsendlistServiceImpl extends BaseServiceImpl implements SubChannelsendlistService {

	/**
	 * Prefix for every log key and ApiException code raised here, so a failure can be traced to
	 * its method, as in "sub.SubChannelsendlistServiceImpl.loadDb.an.e".
	 */
	private static final String SYS_CODE = "sub.SubChannelsendlistServiceImpl";

	/**
	 * Live-table mapper, set through the setter below. Every live-table helper dereferences it, so
	 * it must be injected before any public method runs.
	 */
	private SubChannelsendlistMapper subChannelsendlistMapper;
	
    public void setSubChannelsendlistMapper(SubChannelsendlistMapper subChannelsendlistMapper) {
        this.subChannelsendlistMapper = subChannelsendlistMapper;
    }
    
       
    /**
     * History-table mapper, injected the same way and used only by the history-table helpers.
     */
    private SubChannelsendlistbakMapper subChannelsendlistbakMapper;
	
    public void setSubChannelsendlistbakMapper(SubChannelsendlistbakMapper subChannelsendlistbakMapper) {
        this.subChannelsendlistbakMapper = subChannelsendlistbakMapper;
    }

    /**
     * Reads the current time from the database, not the JVM clock, so all rows are stamped by one
     * clock. On failure it logs and returns null, and callers then store null timestamps.
     */
    private Date getSysDate() {
    	try{
    		return subChannelsendlistMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE + ".getSysDate", e);
    		return null;
    	}
    }

    // 渠道数据发送记录信息
	private String checkChannelsendlist(SubChannelsendlistDomain subChannelsendlistDomain) {
		// Gathers messages as ';'-terminated fragments in one string. An empty result means valid,
		// so callers test isNotBlank rather than null. A null domain returns its own message right
		// away.
		String errorMsg = "";
        if (null == subChannelsendlistDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(subChannelsendlistDomain.getTenantCode())){
     		errorMsg += "TenantCode为空;";
     	}
        return errorMsg;
	}

	/**
	 * Fills insert defaults without overwriting what the caller set. dataState becomes 0 only when
	 * null, and gmtCreate is set only when missing. gmtModified is always set to the same database
	 * time, so a new row has equal create and modify times unless the caller supplied gmtCreate.
	 */
	private void setChannelsendlistDefault(SubChannelsendlist subChannelsendlist) {
		if (null == subChannelsendlist) {
            return;
        }
		if(null == subChannelsendlist.getDataState()){
			subChannelsendlist.setDataState(0);
        }
		Date sysDate = this.getSysDate();
		if(null == subChannelsendlist.getGmtCreate()){
			subChannelsendlist.setGmtCreate(sysDate);
        }
		subChannelsendlist.setGmtModified(sysDate);
		// A caller-supplied code is kept. Only a blank one is replaced by a number from the base
		// class's getNo, keyed by table name and tenant, so codes are scoped per tenant.
		if (StringUtils.isBlank(subChannelsendlist.getChannelsendlistCode())){
			subChannelsendlist.setChannelsendlistCode(getNo(null,"SubChannelsendlist", "subChannelsendlist", subChannelsendlist.getTenantCode()));
		}
	}

	/**
	 * Returns the mapper's max code, or 0 when the query throws, so a failure cannot be told apart
	 * from an empty table.
	 */
	private int getChannelsendlistMaxCode() {
		int maxCode = 0;
        try {
        	return this.subChannelsendlistMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendlistMaxCode", e);
        }
        return maxCode;
	}

	/**
	 * Update defaults touch only gmtModified, so gmtCreate and dataState keep the values already
	 * loaded from the old row.
	 */
	private void setChannelsendlistUpdataDefault(SubChannelsendlist subChannelsendlist) {
		if (null == subChannelsendlist) {
            return;
        }
		subChannelsendlist.setGmtModified(getSysDate());
	}

	/**
	 * A null model is skipped silently. Any mapper exception is wrapped in an ApiException so it
	 * reaches the caller and can roll back a surrounding transaction.
	 */
	private void saveChannelsendlistModel(SubChannelsendlist subChannelsendlist) throws ApiException {
		 if (null == subChannelsendlist) {
	            return;
	     }
	     try {
	    	 subChannelsendlistMapper.insert(subChannelsendlist);
	     } catch (Exception e) {
	          throw new ApiException(SYS_CODE + ".saveChannelsendlistModel.ex", e);
	     }	
	}

	/**
	 * A null or empty list returns without a database call. Otherwise all rows go to the database
	 * in one insertBatch call, and a failure is rethrown for the whole batch.
	 */
	private void saveChannelsendlistBatchModel(List<SubChannelsendlist> subChannelsendlistList) throws ApiException{
		if (null == subChannelsendlistList || subChannelsendlistList.isEmpty()) {
			return;
		}
		try {
			subChannelsendlistMapper.insertBatch(subChannelsendlistList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveChannelsendlistBatchModel.ex", e);
		}

	}

	/**
	 * Read failures are logged and turned into null, so "not found" and "query failed" look the
	 * same to callers such as updateChannelsendlist.
	 */
	private SubChannelsendlist getChannelsendlistModelById(Integer channelsendlistId) {
		if (null == channelsendlistId) {
			return null;
		}
		SubChannelsendlist subChannelsendlist = null;
		try {
		  subChannelsendlist = subChannelsendlistMapper.selectByPrimaryKey(channelsendlistId);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getChannelsendlistModelById", e);
		}
		return subChannelsendlist;
	}

	/**
	 * The map must carry tenantCode and channelsendlistCode, as built by getChannelsendlistByCode.
	 * An empty map returns null without querying.
	 */
	private SubChannelsendlist getChannelsendlistModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		 try {
	        	return subChannelsendlistMapper.getByCode(map);
	        } catch (Exception e) {
	            logger.error(SYS_CODE + ".getChannelsendlistModelByCode", e);
	        }
		 return null;
	}

	/**
	 * Delete by code must remove exactly one row. For example, a code that matches nothing gives
	 * num 0 and throws the ".num" ApiException, and so would a match of two rows.
	 */
	private void delChannelsendlistModelByCode(Map<String, Object> map) {
		 if (null == map || map.isEmpty()) {
            return;
         }
		 int num = 0;
		 try {
	  	        num = subChannelsendlistMapper.delByCode(map);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".delChannelsendlistModelByCode.ex", e);
	        }

	        if ( 1!= num ) {
	            throw new ApiException(SYS_CODE + ".delChannelsendlistModelByCode.num");
	        }
	}

	/**
	 * Like the by-code delete, this requires exactly one affected row. A null id returns quietly
	 * instead.
	 */
	private void deleteChannelsendlistModel(Integer channelsendlistId) throws ApiException {
		if (null == channelsendlistId) {
            return;
		}
		int num = 0;
		try {
			num = subChannelsendlistMapper.deleteByPrimaryKey(channelsendlistId);
	  	    
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteChannelsendlistModel.ex", e);
		}

		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteChannelsendlistModel.num");
		}
	}

	/**
	 * Writes the full row by primary key. It throws unless exactly one row changed, so a row
	 * deleted after it was loaded surfaces as an error.
	 */
	private void updateChannelsendlistModel(SubChannelsendlist subChannelsendlist) throws ApiException {
		if (null == subChannelsendlist) {
            return;
        }
		int num = 0;
		try {
			num = subChannelsendlistMapper.updateByPrimaryKey(subChannelsendlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlistModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlistModel.num");
        }	
	}

	/**
	 * The state change is conditional on oldDataState, which is put in the map beside the new
	 * state. The extra map is merged last, so its keys win. For example, otherMap {"dataState": 2}
	 * with dataState 1 sends 2.
	 */
	private void updateStateChannelsendlistModel(Integer channelsendlistId,Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
		if (null == channelsendlistId || null == dataState) {
            return;
        }
		Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelsendlistId", channelsendlistId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null != map && !map.isEmpty()){
            paramMap.putAll(map);
        }
        int num = 0;
        try {
        	num = subChannelsendlistMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModel.ex", e);
        }

        // Unlike the delete and full update, any positive count is accepted here. Only zero rows,
        // for example when the current state no longer equals oldDataState, is an error.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModel.null");
        }	
	}

	/**
	 * This is the by-code form of the state change. tenantCode is put even when blank, because
	 * only the code and the new state are checked here. The public wrapper also rejects a blank
	 * tenant.
	 */
	private void updateStateChannelsendlistModelByCode(String tenantCode,String channelsendlistCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || null == dataState) {
            return;
        }
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("channelsendlistCode", channelsendlistCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // The same merge order as the by-id form applies, so keys in the caller's map replace
        // tenantCode, channelsendlistCode or the state values.
        if(null != map && !map.isEmpty()){
            paramMap.putAll(map);
        }
        int num = 0;
        try {
        	num = subChannelsendlistMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModelByCode.ex", e);
        }

        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModelByCode.null");
        }	
	}

	/**
	 * When an old row is passed, it is changed in place and returned. Properties are copied from
	 * the domain over the existing values. A copy error throws an ApiException, so no update runs.
	 */
	private SubChannelsendlist makeChannelsendlist(SubChannelsendlistDomain subChannelsendlistDomain,SubChannelsendlist oldSubChannelsendlist) {
		if (null == subChannelsendlistDomain) {
            return null;
        }
        // A null old row means create: a fresh model receives the domain's properties. Otherwise
        // the loaded row itself is reused.
        SubChannelsendlist subChannelsendlist = null;
        if(null == oldSubChannelsendlist){
        	subChannelsendlist = new SubChannelsendlist();
        }else{
        	subChannelsendlist = oldSubChannelsendlist;
        }
        try {
        	BeanUtils.copyAllPropertys(subChannelsendlist, subChannelsendlistDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeChannelsendlist", e);
            throw new ApiException(SYS_CODE + ".makeChannelsendlist.ex", e);
        }
        return subChannelsendlist;
	}

	/**
	 * Builds the return-side domain. Unlike makeChannelsendlist, a copy failure here is logged and
	 * yields null instead of throwing.
	 */
	private SubChannelsendlistReDomain makeSubChannelsendlistReDomain(SubChannelsendlist subChannelsendlist) {
		if (null == subChannelsendlist) {
            return null;
        }
		SubChannelsendlistReDomain reDomain = new SubChannelsendlistReDomain();
        try {
        	 BeanUtils.copyAllPropertys(reDomain, subChannelsendlist);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeSubChannelsendlistReDomain", e);
            return null;
        }
        return reDomain;
	}
	
	/**
	 * The map carries both filter and paging keys, as loadDb shows with order, orderStr, startRow
	 * and rows. A failed query gives null rather than an empty list.
	 */
	private List<SubChannelsendlist> queryChannelsendlistModelPage(Map<String, Object> map) {
		try {
			return subChannelsendlistMapper.query(map);
	    } catch (Exception e) {
	        logger.error(SYS_CODE + ".queryChannelsendlistModel", e);
	        return null;
	    }
	}

	/**
	 * Count uses the same map as the page query, so the total reflects the same filters. A failure
	 * counts as 0.
	 */
	private int countChannelsendlist(Map<String, Object> map) {
		int count = 0;
	    try {
	    	count = subChannelsendlistMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countChannelsendlist", e);
	    }
	    return count;
	}

	/**
	 * Validation runs before any conversion. If the copy fails, an ApiException is thrown before
	 * any insert.
	 */
	private SubChannelsendlist createSubChannelsendlist(SubChannelsendlistDomain subChannelsendlistDomain) {
		// This create path is shared by the single and batch saves, so the tenant-code rule and
		// the defaults are the same for both.
		String errMsg = this.checkChannelsendlist(subChannelsendlistDomain);
		if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveChannelsendlist.checkChannelsendlist", errMsg);
        }
		// Defaults are applied after the copy, so anything the domain left null or blank, such as
		// dataState or the code, is filled here.
		SubChannelsendlist subChannelsendlist = this.makeChannelsendlist(subChannelsendlistDomain, null);
        this.setChannelsendlistDefault(subChannelsendlist);
        return subChannelsendlist;
	}

	/**
	 * 渠道数据发送记录历史表信息
	 */
	
	//渠道数据发送记录历史表信息
	private String checkChannelsendlistbak(SubChannelsendlistbakDomain subChannelsendlistbakDomain) {
		// The history-table twin of checkChannelsendlist, with the same single tenant-code rule
		// and the same empty-means-valid result.
		String errorMsg = "";
        if (null == subChannelsendlistbakDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(subChannelsendlistbakDomain.getTenantCode())){
     		errorMsg += "TenantCode为空;";
     	}
        return errorMsg;
	}

	/**
	 * Fills the same defaults as the live table. A code already copied from a live record is kept,
	 * so a moved record keeps its code in history.
	 */
	private void setChannelsendlistbakDefault(SubChannelsendlistbak subChannelsendlistbak) {
		if (null == subChannelsendlistbak) {
            return;
        }
		if(null == subChannelsendlistbak.getDataState()){
			subChannelsendlistbak.setDataState(0);
        }
		Date sysDate = this.getSysDate();
		if(null == subChannelsendlistbak.getGmtCreate()){
			subChannelsendlistbak.setGmtCreate(sysDate);
        }
		subChannelsendlistbak.setGmtModified(sysDate);
		// A missing code is generated under the history table's own name, separately from
		// live-table codes.
		if (StringUtils.isBlank(subChannelsendlistbak.getChannelsendlistCode())){
			subChannelsendlistbak.setChannelsendlistCode(getNo(null,"SubChannelsendlistbak", "subChannelsendlistbak", subChannelsendlistbak.getTenantCode()));
		}
	}

	/**
	 * Returns 0 on any mapper failure, as getChannelsendlistMaxCode does.
	 */
	private int getChannelsendlistbakMaxCode() {
		int maxCode = 0;
        try {
        	return this.subChannelsendlistbakMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendlistbakMaxCode", e);
        }
        return maxCode;
	}

	private void setChannelsendlistbakUpdataDefault(SubChannelsendlistbak subChannelsendlistbak) {
		if (null == subChannelsendlistbak) {
            return;
        }
		subChannelsendlistbak.setGmtModified(getSysDate());
	}

	/**
	 * A null model is skipped, and a mapper exception is rethrown as an ApiException.
	 */
	private void saveChannelsendlistbakModel(SubChannelsendlistbak subChannelsendlistbak) throws ApiException {
		 if (null == subChannelsendlistbak) {
	            return;
	     }
	     try {
	    	 subChannelsendlistbakMapper.insert(subChannelsendlistbak);
	     } catch (Exception e) {
	          throw new ApiException(SYS_CODE + ".saveChannelsendlistbakModel.ex", e);
	     }	
	}

	/**
	 * The whole list is inserted in one call, so one failing row fails the batch.
	 */
	private void saveChannelsendlistbakBatchModel(List<SubChannelsendlistbak> subChannelsendlistbakList) throws ApiException{
		if (null == subChannelsendlistbakList || subChannelsendlistbakList.isEmpty()) {
			return;
		}
		try {
			subChannelsendlistbakMapper.insertBatch(subChannelsendlistbakList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveChannelsendlistbakBatchModel.ex", e);
		}

	}

	/**
	 * Logs and returns null on failure, so updateChannelsendlistbak then reports no data.
	 */
	private SubChannelsendlistbak getChannelsendlistbakModelById(Integer channelsendlistbakId) {
		if (null == channelsendlistbakId) {
			return null;
		}
		SubChannelsendlistbak subChannelsendlistbak = null;
		try {
		  subChannelsendlistbak = subChannelsendlistbakMapper.selectByPrimaryKey(channelsendlistbakId);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getChannelsendlistbakModelById", e);
		}
		return subChannelsendlistbak;
	}

	/**
	 * Keyed by tenantCode and channelsendlistCode, the same keys as the live-table lookup.
	 */
	private SubChannelsendlistbak getChannelsendlistbakModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		 try {
	        	return subChannelsendlistbakMapper.getByCode(map);
	        } catch (Exception e) {
	            logger.error(SYS_CODE + ".getChannelsendlistbakModelByCode", e);
	        }
		 return null;
	}

	/**
	 * Exactly one history row must be deleted, or an ApiException with ".num" is thrown.
	 */
	private void delChannelsendlistbakModelByCode(Map<String, Object> map) {
		 if (null == map || map.isEmpty()) {
             return;
         }
		 int num = 0;
		 try {
	  	        num = subChannelsendlistbakMapper.delByCode(map);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".delChannelsendlistbakModelByCode.ex", e);
	        }

	        if ( 1!= num ) {
	            throw new ApiException(SYS_CODE + ".delChannelsendlistbakModelByCode.num");
	        }
	}

	/**
	 * A null id returns quietly. Otherwise exactly one row must go.
	 */
	private void deleteChannelsendlistbakModel(Integer channelsendlistbakId) throws ApiException {
		if (null == channelsendlistbakId) {
            return;
		}
		int num = 0;
		try {
			num = subChannelsendlistbakMapper.deleteByPrimaryKey(channelsendlistbakId);
	  	    
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteChannelsendlistbakModel.ex", e);
		}

		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteChannelsendlistbakModel.num");
		}
	}

	/**
	 * A full update of a history row that must change exactly one row.
	 */
	private void updateChannelsendlistbakModel(SubChannelsendlistbak subChannelsendlistbak) throws ApiException {
		if (null == subChannelsendlistbak) {
            return;
        }
		int num = 0;
		try {
			num = subChannelsendlistbakMapper.updateByPrimaryKey(subChannelsendlistbak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlistbakModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlistbakModel.num");
        }	
	}

	/**
	 * The state key here is channelsendlistbakId. Merging the extra map last lets it override the
	 * base keys, as in the live-table form.
	 */
	private void updateStateChannelsendlistbakModel(Integer channelsendlistbakId,Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
		if (null == channelsendlistbakId || null == dataState) {
            return;
        }
		Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelsendlistbakId", channelsendlistbakId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null != map && !map.isEmpty()){
            paramMap.putAll(map);
        }
        int num = 0;
        try {
        	num = subChannelsendlistbakMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModel.ex", e);
        }

        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModel.null");
        }	
	}

	/**
	 * The history row is found by the live-table code name channelsendlistCode, because a moved
	 * record keeps its code.
	 */
	private void updateStateChannelsendlistbakModelByCode(String tenantCode,String channelsendlistCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || null == dataState) {
            return;
        }
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("channelsendlistCode", channelsendlistCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null != map && !map.isEmpty()){
            paramMap.putAll(map);
        }
        int num = 0;
        try {
        	num = subChannelsendlistbakMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModelByCode.ex", e);
        }

        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModelByCode.null");
        }	
	}

	/**
	 * A null old row creates a fresh history model, and a copy failure throws.
	 */
	private SubChannelsendlistbak makeChannelsendlistbak(SubChannelsendlistbakDomain subChannelsendlistbakDomain,SubChannelsendlistbak oldSubChannelsendlistbak) {
		if (null == subChannelsendlistbakDomain) {
            return null;
        }
        SubChannelsendlistbak subChannelsendlistbak = null;
        if(null == oldSubChannelsendlistbak){
        	subChannelsendlistbak = new SubChannelsendlistbak();
        }else{
        	subChannelsendlistbak = oldSubChannelsendlistbak;
        }
        try {
        	BeanUtils.copyAllPropertys(subChannelsendlistbak, subChannelsendlistbakDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeChannelsendlistbak", e);
            throw new ApiException(SYS_CODE + ".makeChannelsendlistbak.ex", e);
        }
        return subChannelsendlistbak;
	}

	/**
	 * A copy failure returns null instead of throwing.
	 */
	private SubChannelsendlistbakReDomain makeSubChannelsendlistbakReDomain(SubChannelsendlistbak subChannelsendlistbak) {
		if (null == subChannelsendlistbak) {
            return null;
        }
		SubChannelsendlistbakReDomain reDomain = new SubChannelsendlistbakReDomain();
        try {
        	 BeanUtils.copyAllPropertys(reDomain, subChannelsendlistbak);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeSubChannelsendlistbakReDomain", e);
            return null;
        }
        return reDomain;
	}
	
	/**
	 * A failed query returns null, not an empty list.
	 */
	private List<SubChannelsendlistbak> queryChannelsendlistbakModelPage(Map<String, Object> map) {
		try {
			return subChannelsendlistbakMapper.query(map);
	    } catch (Exception e) {
	        logger.error(SYS_CODE + ".queryChannelsendlistbakModel", e);
	        return null;
	    }
	}

	/**
	 * A failed count returns 0.
	 */
	private int countChannelsendlistbak(Map<String, Object> map) {
		int count = 0;
	    try {
	    	count = subChannelsendlistbakMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countChannelsendlistbak", e);
	    }
	    return count;
	}

	/**
	 * Validates, copies and fills defaults in that order. An invalid domain throws before any
	 * model is built.
	 */
	private SubChannelsendlistbak createSubChannelsendlistbak(SubChannelsendlistbakDomain subChannelsendlistbakDomain) {
		String errMsg = this.checkChannelsendlistbak(subChannelsendlistbakDomain);
		if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveChannelsendlistbak.checkChannelsendlistbak", errMsg);
        }
		SubChannelsendlistbak subChannelsendlistbak = this.makeChannelsendlistbak(subChannelsendlistbakDomain, null);
        this.setChannelsendlistbakDefault(subChannelsendlistbak);
        return subChannelsendlistbak;
	}
	
	
	/**
	 * Inserts one record and returns its code, which is the one generated by the defaults when the
	 * caller gave none.
	 */
	@Override
	public String saveChannelsendlist(SubChannelsendlistDomain subChannelsendlistDomain) throws ApiException {
		SubChannelsendlist subChannelsendlist = createSubChannelsendlist(subChannelsendlistDomain);
		saveChannelsendlistModel(subChannelsendlist);
        return subChannelsendlist.getChannelsendlistCode();
	}
	
	//添加渠道数据发送记录信息(跑批)
    public List<SubChannelsendlist> saveChannelsendlistBatch(List<SubChannelsendlistDomain> subChannelsendlistDomainList) throws ApiException {
        // Every domain is validated and defaulted before the single batch insert, so one invalid
        // entry throws and nothing is written. It returns the built models, with their codes, or
        // null for a null or empty list.
        if (null != subChannelsendlistDomainList && !subChannelsendlistDomainList.isEmpty()) {
            List<SubChannelsendlist> subChannelsendlistList = new ArrayList<SubChannelsendlist>();         
            for (SubChannelsendlistDomain subChannelsendlistDomain : subChannelsendlistDomainList) {
                SubChannelsendlist subChannelsendlist=    this.createSubChannelsendlist(subChannelsendlistDomain);
                subChannelsendlistList.add(subChannelsendlist);
            }
            this.saveChannelsendlistBatchModel(subChannelsendlistList);
            return subChannelsendlistList;
        }
        return null;
    }
    
    /**
     * A null id is ignored here. A null dataState is then ignored one level down, so neither case
     * raises an error.
     */
    public void updateChannelsendlistState(Integer channelsendlistId, Integer dataState, Integer oldDataState,Map<String, Object> otherMap) throws ApiException {
		if (null == channelsendlistId) {
            return;
        }
		updateStateChannelsendlistModel(channelsendlistId, dataState, oldDataState, otherMap);
	}

    /**
     * A blank tenant or code returns without touching the database, so callers never learn the
     * update was skipped.
     */
    public void updateChannelsendlistStateByCode(String tenantCode,String channelsendlistCode, Integer dataState, Integer oldDataState,Map<String, Object> otherMap) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
		updateStateChannelsendlistModelByCode(tenantCode,channelsendlistCode, dataState, oldDataState, otherMap);
	}

	/**
	 * The domain must carry a channelsendlistId. A null id makes the lookup return null, which is
	 * reported as the no-data ApiException.
	 */
	public void updateChannelsendlist(SubChannelsendlistDomain subChannelsendlistDomain) throws ApiException {
		String errMsg = this.checkChannelsendlist(subChannelsendlistDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlist.checkChannelsendlist", errMsg);
        }
        // The row is loaded first so fields the domain leaves unset keep their stored values after
        // the copy.
        SubChannelsendlist oldSubChannelsendlist = getChannelsendlistModelById(subChannelsendlistDomain.getChannelsendlistId());
        if (null == oldSubChannelsendlist) {
        	 throw new ApiException(SYS_CODE + ".updateChannelsendlist.null","数据为空");
        }     
        // The loaded object is changed in place, gets a fresh gmtModified, then must update
        // exactly one row.
        SubChannelsendlist subChannelsendlist = this.makeChannelsendlist(subChannelsendlistDomain, oldSubChannelsendlist);
        this.setChannelsendlistUpdataDefault(subChannelsendlist);
        this.updateChannelsendlistModel(subChannelsendlist);
	}

	/**
	 * A null id gives null, and a read error also gives null.
	 */
	public SubChannelsendlist getChannelsendlist(Integer channelsendlistId) {
		if (null == channelsendlistId) {
            return null;
        }
		return getChannelsendlistModelById(channelsendlistId);
	}

	/**
	 * A null id is a no-op, and a missing row throws from the helper.
	 */
	public void deleteChannelsendlist(Integer channelsendlistId) throws ApiException {
		if (null == channelsendlistId) {
            return;
        }
		deleteChannelsendlistModel(channelsendlistId);
	}

	/**
	 * The list and the total come from two separate queries over the same map. A failed list gives
	 * null rows while the count may still be set, and a failed count gives 0.
	 */
	public QueryResult<SubChannelsendlist> queryChannelsendlistPage(Map<String, Object> map) {
		List<SubChannelsendlist> list = queryChannelsendlistModelPage(map);
		QueryResult<SubChannelsendlist> result = new QueryResult<SubChannelsendlist>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendlist(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}

	/**
	 * Both codes are required because codes are scoped per tenant. Blank input gives null without
	 * a query.
	 */
	public SubChannelsendlist getChannelsendlistByCode(String tenantCode,String channelsendlistCode) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
	    map.put("channelsendlistCode", channelsendlistCode);	
	    return getChannelsendlistModelByCode(map);
	}

	/**
	 * Blank input is ignored. Otherwise exactly one row must match or an ApiException is thrown.
	 */
	public void deleteChannelsendlistByCode(String tenantCode,String channelsendlistCode) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
	    map.put("channelsendlistCode", channelsendlistCode);
		delChannelsendlistModelByCode(map);
	}
    

	//渠道数据发送记录历史表信息

	@Override
	public String saveChannelsendlistbak(SubChannelsendlistbakDomain subChannelsendlistbakDomain) throws ApiException {
		// Inserts one history row and returns its code. saveApiSendChannelsendlist relies on this
		// code being non-blank.
		SubChannelsendlistbak subChannelsendlistbak = createSubChannelsendlistbak(subChannelsendlistbakDomain);
		saveChannelsendlistbakModel(subChannelsendlistbak);
        return subChannelsendlistbak.getChannelsendlistCode();
	}
	
	//添加渠道数据发送记录历史表信息(跑批)
    public String saveChannelsendlistbakBatch(List<SubChannelsendlistbakDomain> subChannelsendlistbakDomainList) throws ApiException {
        // Each domain is built and checked before the one batch insert. The returned value is only
        // the last entry's code; for example, entries coded A, B and C return C.
        if (null != subChannelsendlistbakDomainList && !subChannelsendlistbakDomainList.isEmpty()) {
            List<SubChannelsendlistbak> subChannelsendlistbakList = new ArrayList<SubChannelsendlistbak>();         
            // It starts empty and is reassigned in each pass, so after the loop it holds the final
            // element's code.
            String code = "";
            for (SubChannelsendlistbakDomain subChannelsendlistbakDomain : subChannelsendlistbakDomainList) {
                SubChannelsendlistbak subChannelsendlistbak=    this.createSubChannelsendlistbak(subChannelsendlistbakDomain);
                code = subChannelsendlistbak.getChannelsendlistCode();
                subChannelsendlistbakList.add(subChannelsendlistbak);
            }
            this.saveChannelsendlistbakBatchModel(subChannelsendlistbakList);
            return code;
        }
        return null;
    }
    
    /**
     * A null id is ignored here, and a null state is ignored in the helper.
     */
    public void updateChannelsendlistbakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState,Map<String, Object> otherMap) throws ApiException {
		if (null == channelsendlistbakId) {
            return;
        }
		updateStateChannelsendlistbakModel(channelsendlistbakId, dataState, oldDataState, otherMap);
	}

    /**
     * Requires both tenant and code, then changes state conditionally on oldDataState.
     */
    public void updateChannelsendlistbakStateByCode(String tenantCode,String channelsendlistCode, Integer dataState, Integer oldDataState,Map<String, Object> otherMap) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
		updateStateChannelsendlistbakModelByCode(tenantCode,channelsendlistCode, dataState, oldDataState, otherMap);
	}

	/**
	 * The domain's channelsendlistbakId selects the row. A missing row gives the no-data
	 * ApiException.
	 */
	public void updateChannelsendlistbak(SubChannelsendlistbakDomain subChannelsendlistbakDomain) throws ApiException {
		String errMsg = this.checkChannelsendlistbak(subChannelsendlistbakDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlistbak.checkChannelsendlistbak", errMsg);
        }
        SubChannelsendlistbak oldSubChannelsendlistbak = getChannelsendlistbakModelById(subChannelsendlistbakDomain.getChannelsendlistbakId());
        if (null == oldSubChannelsendlistbak) {
        	 throw new ApiException(SYS_CODE + ".updateChannelsendlistbak.null","数据为空");
        }     
        SubChannelsendlistbak subChannelsendlistbak = this.makeChannelsendlistbak(subChannelsendlistbakDomain, oldSubChannelsendlistbak);
        this.setChannelsendlistbakUpdataDefault(subChannelsendlistbak);
        this.updateChannelsendlistbakModel(subChannelsendlistbak);
	}

	/**
	 * A null id or a read failure both yield null.
	 */
	public SubChannelsendlistbak getChannelsendlistbak(Integer channelsendlistbakId) {
		if (null == channelsendlistbakId) {
            return null;
        }
		return getChannelsendlistbakModelById(channelsendlistbakId);
	}

	public void deleteChannelsendlistbak(Integer channelsendlistbakId) throws ApiException {
		if (null == channelsendlistbakId) {
            return;
        }
		deleteChannelsendlistbakModel(channelsendlistbakId);
	}

	/**
	 * Pairs the page list with a total from a separate count, with the same failure behaviour as
	 * the live-table page.
	 */
	public QueryResult<SubChannelsendlistbak> queryChannelsendlistbakPage(Map<String, Object> map) {
		List<SubChannelsendlistbak> list = queryChannelsendlistbakModelPage(map);
		QueryResult<SubChannelsendlistbak> result = new QueryResult<SubChannelsendlistbak>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendlistbak(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}

	/**
	 * Looks up history by the original record's tenant and code.
	 */
	public SubChannelsendlistbak getChannelsendlistbakByCode(String tenantCode,String channelsendlistCode) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
	    map.put("channelsendlistCode", channelsendlistCode);	
	    return getChannelsendlistbakModelByCode(map);
	}

	/**
	 * Blank input is ignored. Otherwise exactly one history row must be removed.
	 */
	public void deleteChannelsendlistbakByCode(String tenantCode,String channelsendlistCode) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
	    map.put("channelsendlistCode", channelsendlistCode);
		delChannelsendlistbakModelByCode(map);
	}
	

	/**
	 * A static field, so one engine is shared by every instance of this class in the class loader.
	 */
	private static EsSendEngineService esSendEngineService;
	/**
	 * A static monitor that serializes creation of the engine, so concurrent first calls build it
	 * only once.
	 */
	private static Object lock = new Object();
    /**
     * Lazily builds the shared engine. Every call takes the lock, even after creation.
     */
    public static EsSendEngineService getEsSendEngineService() {
		synchronized (lock) {
			if (null == esSendEngineService) {
				// The engine receives the container bean named subChannelsendlistService rather
				// than this object, so its calls go through the Spring-managed instance.
				esSendEngineService = new EsSendEngineService((SubChannelsendlistService) SpringApplicationContextUtil.getBean("subChannelsendlistService"));
				// Registers 50 poll threads, once, when the engine is first built. Later calls
				// return the same engine without adding threads.
				for (int p = 0; p < 50; p++) {
					esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
				}
			}
		}
		return esSendEngineService;
	}

	/**
	 * Sends one record through the internal router, then on success copies it to history and
	 * deletes the live row. Any failure before the history save returns false and leaves the live
	 * row in place.
	 */
	@Override
	public boolean saveApiSendChannelsendlist(SubChannelsendlist subChannelsendlist) throws ApiException{
		// A record without a code or tenant cannot be moved or deleted by code, so it is rejected
		// before any call.
		if (null == subChannelsendlist || StringUtils.isBlank(subChannelsendlist.getChannelsendlistCode()) || StringUtils.isBlank(subChannelsendlist.getTenantCode())) {
			return false;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The payload key is the record's own send type, so the text is sent under a different key
		// name per type, alongside stitleCode and tenantCode.
		paramMap.put(subChannelsendlist.getChannelsendType(), subChannelsendlist.getChannelsendTxt());
		paramMap.put("stitleCode", subChannelsendlist.getChannelsendOpcode());
		paramMap.put("tenantCode", subChannelsendlist.getTenantCode());	
		try {
			logger.error("paramMap-----"+paramMap.toString());
			// The router call uses the record's API code with fixed version and flag arguments and
			// must return a string. A blank reply counts as failure.
			String m = (String) getInternalRouter().inInvoke(subChannelsendlist.getChannelsendApiApicode(), "1.0","0", paramMap);
			if (StringUtils.isBlank(m)) {
				return false; 
			}
			// Replies containing "{" are read as JSON and need state exactly "success". Other
			// replies are lower-cased first. For example, "SUCCESS" passes, but
			// {"state":"SUCCESS"} fails.
			if (m.indexOf("{")>=0) {
				Map<String, String> reMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(m, String.class, String.class);
				if(!"success".equals(reMap.get("state"))){
					logger.error(SYS_CODE+".saveApiSendChannelsendlist.m", m); 
					return false; 
				}
			}else{
				// The plain-text reply must be exactly "success" after lower-casing, so any
				// surrounding text or whitespace fails.
				if(!"success".equals(m.toLowerCase())){
					logger.error(SYS_CODE+".saveApiSendChannelsendlist.m1", m); 
					return false; 
				}
			}    	

		} catch (Exception e) {
			logger.error(SYS_CODE+".saveApiSendChannelsendlist.ex", e); 
			return false; 
		}
		// The history copy starts from an empty domain filled from the sent record, so tenant and
		// code carry over.
		SubChannelsendlistbakDomain subChannelsendlistbakDomain =new SubChannelsendlistbakDomain();
		// If copying into the history domain fails, the error is logged and false is returned, so
		// neither the history save nor the delete below runs.
		try {
			BeanUtils.copyAllPropertys(subChannelsendlistbakDomain, subChannelsendlist);
		} catch (Exception e) {
			logger.error(SYS_CODE+".saveApiSendChannelsendlist.make", e); 
			return false; 
		}
		// Saving history runs before the delete, so a crash between them leaves the record in both
		// tables rather than in neither. Exceptions from here on propagate instead of returning
		// false.
		String usersendBakCode = saveChannelsendlistbak(subChannelsendlistbakDomain);
		if(StringUtils.isBlank(usersendBakCode)){
			logger.error(SYS_CODE+".saveApiSendChannelsendlist.bak", "添加失败"); 
			return false; 
		}
		// The live row is removed last, by tenant and code. This throws unless exactly one row is
		// deleted.
		deleteChannelsendlistByCode(subChannelsendlist.getTenantCode(), subChannelsendlist.getChannelsendlistCode());
		return true;
	}

	/**
	 * Public entry that drains the live table into the send engine.
	 */
	@Override
	public void loadSendChannelsendlistProcess() {
		loadDb();
	}
	
	
	/**
	 * Reads the live table page by page and queues each page on the engine.
	 */
	private void loadDb() {
		try {
			Map<String, Object> mapParam = new HashMap<>();
			// Orders by creation time ascending so the oldest records are queued first.
			mapParam.put("order", true);
			mapParam.put("orderStr", "GMT_CREATE asc");
			int startRow = 0;
			boolean doAn = true;
			QueryResult<SubChannelsendlist> an = null;
			while (doAn) {
				// The start row and page size are read from the engine on each pass, so the engine
				// controls how the paging advances.
				startRow = getEsSendEngineService().getStartRow();
				mapParam.put("startRow", startRow);
				mapParam.put("rows", getEsSendEngineService().getPage());
				an = queryChannelsendlistPage(mapParam);
				// A null result, missing paging info, or an empty page ends the loop without
				// queuing anything.
				if (null != an && null != an.getPageTools() && null != an.getRows() && !an.getRows().isEmpty()) {
					startRow = an.getPageTools().getRecordCountNo();
					getEsSendEngineService().addPutPool(new EsSendEnginePutThread(getEsSendEngineService(),an.getRows()));
					// A short page marks the end. For example, with a page size of 100, a page of
					// 37 rows is queued and the loop stops after it.
					if (an.getRows().size() != getEsSendEngineService().getPage()) {
						doAn = false;
					}
				} else {
					doAn = false;
				}
				// Waits 5 seconds after each pass, including the last, so draining N pages takes
				// at least 5·N seconds.
				Thread.sleep(5000);
			}
			// Resets the engine's start row after the loop, so the next load begins again from the
			// engine's initial position.
			getEsSendEngineService().initStartRow();
		} catch (Exception e) {
			// Any failure, including an interrupted sleep, is wrapped in an ApiException. In that
			// case the engine's start row is not reset.
			throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
		}
	}
}
