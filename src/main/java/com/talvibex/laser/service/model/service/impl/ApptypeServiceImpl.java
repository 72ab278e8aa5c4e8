/*
 * Provides create, read, update, delete, state-change and paged query operations for
 * application-type records, plus two tree views built by recursive queries. Each public operation
 * checks or converts an MrApptypeDomain into the MrApptype model, takes timestamps from the
 * database clock, and then calls one mapper method. Insert, update and delete failures become
 * ApiException, while read failures are logged and give null or zero. The tree methods link a
 * record's appmanageApptype to the children whose appmanagePapptype equals it, keeping only data
 * state 1. The mapper must be injected through its setter before any call.
 */
package com.talvibex.laser.service.model.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.model.dao.MrApptypeMapper;
import com.talvibex.laser.service.model.domain.MrApptypeDomain;
import com.talvibex.laser.service.model.domain.MrApptypeReDomain;
import com.talvibex.laser.service.model.model.MrApptype;
import com.talvibex.laser.service.model.service.ApptypeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApptypeServiceImpl extends BaseServiceImpl implements ApptypeService {
    /**
     * Prefix for every log message and ApiException code raised here, e.g.
     * "mr.MODEL.ApptypeServiceImpl.saveApptypeModel.ex".
     */
    public static final String SYS_CODE = "mr.MODEL.ApptypeServiceImpl";
    
    //系统应用类型 - 业务层
    
    private MrApptypeMapper mrApptypeMapper;
	public void setMrApptypeMapper(MrApptypeMapper mrApptypeMapper) {
		this.mrApptypeMapper = mrApptypeMapper;
	}
	/**
	 * Reads the current time through the mapper, so timestamps follow the database clock; on
	 * failure it logs and returns null, and that null is stored in the date fields.
	 */
	private Date getSysDate() {
        try {
            return this.mrApptypeMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
   }
	
    /**
     * Only a null argument is rejected; any other domain object gets the empty string, which
     * passes the callers' isNotBlank check.
     */
    private String checkApptype(MrApptypeDomain mrApptypeDomain) {
        String errorinfo = "";
        if (null == mrApptypeDomain) {
            return "参数为空";
        }
        
        return errorinfo;
    }

    /**
     * Prepares a new record for insert: a missing data state becomes 0 and a missing creation date
     * comes from the database, while the modified date is always overwritten. Each getSysDate call
     * is a separate query.
     */
    private void setApptypeDefault(MrApptype mrApptype) {
	    if (null == mrApptype) {
            return;
        }
        if (null == mrApptype.getDataState()) {
            mrApptype.setDataState(0);
        }
        if (null == mrApptype.getGmtCreate()) {
            mrApptype.setGmtCreate(getSysDate());
        }
        mrApptype.setGmtModified(getSysDate());

    }
    private int getMaxCode() {
	    int code = 0;
        try {
            return this.mrApptypeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMaxCode", e);
            return code;
        } 
	}
    private void setApptypeUpdataDefault(MrApptype mrApptype) {
        if (null == mrApptype) {
            return;
        }
        mrApptype.setGmtModified(getSysDate());

    }

    private void saveApptypeModel(MrApptype mrApptype) throws ApiException {
        if (null == mrApptype) {
            return;
        }
        try {
            mrApptypeMapper.insert(mrApptype);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveApptypeModel.ex", e);
        }
    }

    private MrApptype getApptypeModelById(Integer apptypeId) {
        if (null == apptypeId) {
            return null;
        }
        try {
            return mrApptypeMapper.selectByPrimaryKey(apptypeId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getApptypeModelById", e);
            return null;
        }
    }

    /**
     * Exactly one deleted row is required; 0 for an unknown id, or any other count, raises the
     * .num ApiException. A null id does nothing.
     */
    private void deleteApptypeModel(Integer apptypeId) throws ApiException {
        if (null == apptypeId) {
            return;
        }
        int i = 0;
        try {
            i = mrApptypeMapper.deleteByPrimaryKey(apptypeId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteApptypeModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteApptypeModel.num");
        }
    }

    private void updateApptypeModel(MrApptype mrApptype) throws ApiException {
        if (null == mrApptype) {
            return;
        }
        try {
            mrApptypeMapper.updateByPrimaryKeySelective(mrApptype);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateApptypeModel.ex", e);
        }
    }

	/**
	 * Changes only the data state. oldDataState goes into the map even when null, and zero updated
	 * rows raises the .null ApiException; a null id or new state returns without touching the
	 * database.
	 */
	private void updateStateApptypeModel(Integer apptypeId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == apptypeId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("apptypeId", apptypeId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = mrApptypeMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateApptypeModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateApptypeModel.null");
        }
    }
	/**
	 * Copies the domain's properties onto the given model, or onto a new one when it is null; a
	 * copy failure is only logged, so the caller goes on with a partly filled object.
	 */
	private MrApptype makeApptype(MrApptypeDomain mrApptypeDomain, MrApptype mrApptype) {
        if (null == mrApptypeDomain) {
            return null;
        }
        if (null == mrApptype) {
            mrApptype = new MrApptype();
        }
        try {
           BeanUtils.copyAllPropertys(mrApptype, mrApptypeDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeApptype", e);
        }
        return mrApptype;
    }
	private List<MrApptype> queryApptypeModelPage(Map<String, Object> mrApptypeDomain) {
        try {
            return mrApptypeMapper.query(mrApptypeDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryApptypeModel", e);
            return null;
        }
    }

    private int countApptype(Map<String, Object> mrApptypeDomainMap) {
        int count = 0;
        try {
            count = mrApptypeMapper.count(mrApptypeDomainMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countApptype", e);
        }
        return count;
    }
	
	/**
	 * The null check in checkApptype ensures makeApptype does not return null on this path.
	 */
	public void saveApptype(MrApptypeDomain mrApptypeDomain) throws ApiException {
	    String checkMsg = checkApptype(mrApptypeDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException( SYS_CODE+".saveApptype.checkApptype",checkMsg);
        }
	    MrApptype mrApptype = makeApptype(mrApptypeDomain, null);
        setApptypeDefault(mrApptype);
        saveApptypeModel(mrApptype);
	}
	public void updateApptypeState(Integer apptypeId, Integer dataState, Integer oldDataState) throws ApiException {
	    updateStateApptypeModel( apptypeId, dataState, oldDataState);

	}
	public void updateApptype(MrApptypeDomain mrApptypeDomain) throws ApiException {
		String checkMsg = checkApptype(mrApptypeDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateApptype.checkApptype",checkMsg);
        }
        // getApptypeModelById returns null both for an unknown id and for a failed lookup, so both
        // surface as the .null ApiException.
        MrApptype oldMrApptype = getApptypeModelById(mrApptypeDomain.getApptypeId());
        if (null == oldMrApptype) {
            throw new ApiException(SYS_CODE + ".updateApptype.null","数据为空");
        }

        // Domain values are copied onto the loaded row, so the update starts from the stored
        // record; only the modified date is refreshed and the creation date is kept.
        MrApptype mrApptype = makeApptype(mrApptypeDomain, oldMrApptype);
        setApptypeUpdataDefault(mrApptype);
        updateApptypeModel(mrApptype);
	}
	public MrApptype getApptype(Integer apptypeId) {
	    return getApptypeModelById(apptypeId);
   	
	}
	public void deleteApptype(Integer apptypeId) throws ApiException {
		deleteApptypeModel(apptypeId);

	}
	/**
	 * The same map drives both the list and the count, so the record count matches the filter;
	 * only the record count is set on PageTools. If the query fails the list is null while the
	 * count may still be filled.
	 */
	public QueryResult<MrApptype> queryApptypePage(Map<String, Object> map) {
		
		List<MrApptype> list = queryApptypeModelPage(map);
        QueryResult<MrApptype> result = new QueryResult<MrApptype>();
        PageTools pages = new PageTools();
        pages.setRecordCount(countApptype(map));
        result.setPageTools(pages);
        result.setList(list);
        return result;
		
	}
	

    private List<MrApptype> queryApptype(Map<String, Object> mrApptypeDomain) {
        try {
            return mrApptypeMapper.query(mrApptypeDomain);
        } catch (Exception e) {
            this.logger.error("", e);
            return null;
        }
    }
    
    /**
     * Builds a new return object from a model; MrApptypeReDomain is assignable to MrApptypeDomain,
     * so queryApptypeTree can store it.
     */
    private MrApptypeReDomain getMrApptypeDomain(MrApptype mrApptype){
    	MrApptypeReDomain mrApptypeReDomain=new MrApptypeReDomain();
    	try {
			BeanUtils.copyAllPropertys(mrApptypeReDomain, mrApptype);
		} catch (Exception e) {
			
		}
    	return mrApptypeReDomain;
    }
    
	/**
	 * Builds the active subtree under a parent code, ROOT by default. Each child gets its own
	 * children through a recursive call keyed on its appmanageApptype. A node with no active
	 * children gets null rather than an empty list. Example: ROOT holds A, A holds B, B holds
	 * nothing, so the result is [A], A's list is [B] and B's list is null.
	 */
	@Override
	public List<MrApptypeDomain> queryApptypeTree(String appmanagePapptype) {
		if(null==appmanagePapptype){
			appmanagePapptype="ROOT";
		}
		List<MrApptypeDomain> mrApptypeDomainList=new ArrayList<MrApptypeDomain>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appmanagePapptype", appmanagePapptype);
	    map.put("dataState","1");
	    map.put("order",true);
		List<MrApptype> mrApptypeList = queryApptype(map);
		if(mrApptypeList!=null && !mrApptypeList.isEmpty()){
			for(MrApptype mrApptype:mrApptypeList){
				MrApptypeDomain mrApptypeDomain=getMrApptypeDomain(mrApptype);
				mrApptypeDomain.setMrApptypeList(queryApptypeTree(mrApptype.getAppmanageApptype()));
				mrApptypeDomainList.add(mrApptypeDomain);
			}
			return mrApptypeDomainList;
		}

		return null;
	}

	/**
	 * Collects the leaves of the active tree into the passed list, depth first in query order. A
	 * node whose query finds children recurses into each of them; a node with none is appended
	 * itself. Only calls that find children return the list, and the others return null, so
	 * callers should read the list they passed in. Example: ROOT → A → (B, C) yields [B, C]. If
	 * ROOT has no children, the ROOT node built here is the only entry.
	 */
	@Override
	public List<MrApptypeDomain> queryApptypeLastTree(MrApptypeDomain mrApptypeDomain,List<MrApptypeDomain> mrApptypeDomainList) {
		if(null==mrApptypeDomainList){
			mrApptypeDomainList=new ArrayList<MrApptypeDomain>();
		}
		if(null==mrApptypeDomain){
			mrApptypeDomain=new MrApptypeDomain();
			mrApptypeDomain.setAppmanageApptype("ROOT");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appmanagePapptype", mrApptypeDomain.getAppmanageApptype());
	    map.put("dataState","1");
	    map.put("order",true);
		List<MrApptype> mrApptypeList = queryApptype(map);
		if(mrApptypeList!=null && !mrApptypeList.isEmpty()){
			for(MrApptype mrApptype:mrApptypeList){
				MrApptypeDomain mrApptypeDomainTemp=getMrApptypeDomain(mrApptype);
				queryApptypeLastTree(mrApptypeDomainTemp,mrApptypeDomainList);
			}
			return mrApptypeDomainList;
		}else{
			mrApptypeDomainList.add(mrApptypeDomain);
		}

		return null;
	}

}
