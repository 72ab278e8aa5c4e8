/*
 * Implements the project-st service over PtProjectStMapper with the same flow as the project
 * service: validate the domain, copy it onto a PtProjectSt model, set defaults, then insert,
 * update or delete through the mapper. It adds a batch insert that validates and prepares every
 * item before a single insertBatch call, a delete that switches on a userCode entry, and a user
 * lookup that falls back to a team lookup. Writes turn mapper exceptions and bad row counts into
 * ApiException keys built from SYS_CODE, while most reads log and return null or 0.
 * setPtProjectStMapper must run before any mapper-backed call.
 */
package com.talvibex.laser.service.project.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.dao.PtProjectStMapper;
import com.talvibex.laser.service.project.domain.PtProjectStDomain;
import com.talvibex.laser.service.project.model.PtProjectSt;
import com.talvibex.laser.service.project.service.PtProjectStService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PtProjectStServiceImpl extends BaseServiceImpl implements PtProjectStService {
	
	/**
	 * Prefix for every log message and ApiException key raised here, followed by the method name
	 * and a suffix such as .ex, .num or .null.
	 */
	public static final String		SYS_CODE	= "pt.PROJECT.PtProjectStServiceImpl";
	
    private PtProjectStMapper ptProjectStMapper;
    public void setPtProjectStMapper(PtProjectStMapper ptProjectStMapper) {
        this.ptProjectStMapper = ptProjectStMapper;
    }
    /**
     * Database time from selectSysDate; a failure is logged and returns null, so the timestamp
     * stored can be null.
     */
    private Date getSysDate() {
        try {
            return this.ptProjectStMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    
    /**
     * Rejects only a null domain, with the message 参数为空; every non-null domain passes with the
     * empty string.
     */
    private String checkProjectSt(PtProjectStDomain ptProjectStDomain) {
        String str = "";
        if (null == ptProjectStDomain) {
            return "参数为空";
        }
        return str;
    }

    /**
     * Before an insert: dataState defaults to 0, gmtCreate and stCode are filled only when unset
     * or blank (stCode from the inherited createUUIDString), and gmtModified is always replaced.
     * The two getSysDate calls are separate queries, so gmtCreate and gmtModified can differ
     * slightly.
     */
    private void setProjectStDefault(PtProjectSt ptProjectSt) {
        if (null == ptProjectSt) {
            return;
        }
        if(ptProjectSt.getDataState()==null){
        	ptProjectSt.setDataState(0);
        }
        if(ptProjectSt.getGmtCreate()==null){
        	ptProjectSt.setGmtCreate(this.getSysDate());
        }
        ptProjectSt.setGmtModified(this.getSysDate());
        
        if(StringUtils.isBlank(ptProjectSt.getStCode())){
        	ptProjectSt.setStCode(this.createUUIDString());
        }
    }
    
    private int getProjectStMaxCode() {
        try {
            return this.ptProjectStMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getProjectStMaxCode", e);
            return 0;
        }
    }
    
    /**
     * Updates touch only gmtModified; all other fields come from the loaded row and the copied
     * domain.
     */
    private void setProjectStUpdataDefault(PtProjectSt ptProjectSt) {
        if (null == ptProjectSt) {
            return;
        }
        ptProjectSt.setGmtModified(this.getSysDate());
    }
    
    private void saveProjectStModel(PtProjectSt ptProjectSt)
            throws ApiException {
        if (null == ptProjectSt) {
            return;
        }
        try {
            this.ptProjectStMapper.insert(ptProjectSt);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveProjectStModel.ex", e);
        }
    }
    /**
     * 根据ID取对象
     * */
    private PtProjectSt getProjectStModelById(Integer stId) {
        // A null stId returns null without querying; a mapper failure is logged and also returns
        // null.
        if (null == stId) {
            return null;
        }
        try {
        	PtProjectSt ptProjectSt = this.ptProjectStMapper.selectByPrimaryKey(stId);
            
            return ptProjectSt;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getProjectStModelById", e);
            return null;
        }
    }
    
    /**
     * Passes the criteria map to getByCode as is; a null or empty map returns null.
     */
    public PtProjectSt getProjectStModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }

        try {
        	PtProjectSt ptProjectSt = this.ptProjectStMapper.getByCode(map);
        	
            return ptProjectSt;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getProjectStModelByCode", e);
            return null;
        }
    }

    /**
     * Throws ApiException without declaring it, possible only because ApiException is unchecked.
     * The delete must remove exactly one row: 0 or 2 rows both raise .num.
     */
    public void delProjectStModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }

        int count = 0;
        try {
            count = this.ptProjectStMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delProjectStModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delProjectStModelByCode.num");
        }
    }
    
    /**
     * Unlike the by-code delete, any positive count passes, e.g. 3 deleted rows are accepted,
     * while 0 rows raises .num; a null or empty map does nothing.
     */
    public void delProjectStModelByUserCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }

        int count = 0;
        try {
            count = this.ptProjectStMapper.delByUserCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delProjectStModelByUserCode.ex", e);
        }
        if (1 > count) {
            throw new ApiException(SYS_CODE + ".delProjectStModelByUserCode.num");
        }
    }
    
    /**
     * A null stId returns with no query; otherwise the primary-key delete must affect exactly one
     * row.
     */
    private void deleteProjectStModel(Integer stId) throws ApiException {
        if (null == stId) {
            return;
        }
        int count = 0;
        try {
            count = this.ptProjectStMapper.deleteByPrimaryKey(stId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteProjectStModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteProjectStModel.num");
        }
    }
    
    private void updateProjectStModel(PtProjectSt ptProjectSt)
            throws ApiException {
        if (null == ptProjectSt) {
            return;
        }
        try {
            this.ptProjectStMapper.updateByPrimaryKeySelective(ptProjectSt);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateProjectStModel.ex", e);
        }
    }
    
    /**
     * Builds the statement's parameter map, e.g. stId 7, dataState 1, oldDataState 0 gives
     * {stId=7, dataState=1, oldDataState=0}; oldDataState may be null, while a null stId or
     * dataState skips the update with no error.
     */
    private void updateStateProjectStModel(Integer stId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == stId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("stId", stId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = this.ptProjectStMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateProjectStModel.ex", e);
        }
        // Zero affected rows raises .null; any positive count is accepted.
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateProjectStModel.null");
        }
    }
    
    /**
     * Copies the domain onto the given model, or onto a new one when it is null. A copy failure is
     * logged and turns into a null return rather than an exception.
     */
    private PtProjectSt makeProjectSt(PtProjectStDomain ptProjectStDomain,
            PtProjectSt ptProjectSt) {
        if (null == ptProjectStDomain) {
            return null;
        }
        if (null == ptProjectSt) {
            ptProjectSt = new PtProjectSt();
        }
        try {
            BeanUtils.copyAllPropertys(ptProjectSt, ptProjectStDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeProjectSt", e);
            return null;
        }
        return ptProjectSt;
    }
    
    /**
     * Logs a mapper failure and returns null, which the page result then holds as its list.
     */
    private List<PtProjectSt> queryProjectStModelPage(Map<String, Object> parammap) {
        try {
            return this.ptProjectStMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryProjectStModel", e);
            return null;
        }
    }
    
    /**
     * A failed count is logged and reported as 0.
     */
    private int countProjectSt(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.ptProjectStMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countProjectSt", e);
        }
        return count;
    }

    @Override
    public void saveProjectSt(PtProjectStDomain ptProjectStDomain) throws ApiException {
        // The check rejects only a null domain; no code is returned, so the stCode set by
        // setProjectStDefault stays on the model only.
        String str = this.checkProjectSt(ptProjectStDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException(SYS_CODE + ".saveProjectSt.checkProjectSt",
                    str);
        }
        
        PtProjectSt ptProjectSt = this.makeProjectSt(ptProjectStDomain, null);
        this.setProjectStDefault(ptProjectSt);
        saveProjectStModel(ptProjectSt);
    }

    @Override
    public void updateProjectStState(Integer stId, Integer dataState, Integer oldDataState)
            throws ApiException {
        this.updateStateProjectStModel(stId, dataState, oldDataState);
    }

    @Override
    public void updateProjectSt(PtProjectStDomain ptProjectStDomain) throws ApiException {
        String str = this.checkProjectSt(ptProjectStDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException(SYS_CODE + ".updateProjectSt.checkProjectSt",
                    str);
        }
        // Loading the row first lets makeProjectSt copy the domain onto the stored values; a null
        // stId, a missing row and a failed lookup all raise 数据为空.
        PtProjectSt ptProjectSt = this.getProjectStModelById(ptProjectStDomain.getStId());
        if (null == ptProjectSt) {
            throw new ApiException(SYS_CODE + ".updateProjectSt.null", "数据为空");
        }
        ptProjectSt = this.makeProjectSt(ptProjectStDomain, ptProjectSt);
        this.setProjectStUpdataDefault(ptProjectSt);
        this.updateProjectStModel(ptProjectSt);
    }

    @Override
    public PtProjectSt getProjectSt(Integer stId) {
        return this.getProjectStModelById(stId);
    }

    @Override
    public void deleteProjectSt(Integer stId) throws ApiException {
        this.deleteProjectStModel(stId);
    }

    @Override
    public QueryResult<PtProjectSt> queryProjectStPage(Map<String, Object> map) {
    	// List and total are separate mapper calls on the same map; the total comes from count,
    	// not from the list size, and either call failing yields null or 0 instead of an
    	// exception.
    	List<PtProjectSt> ptProjectStList = this.queryProjectStModelPage(map);
        QueryResult<PtProjectSt> queryResult = new QueryResult<PtProjectSt>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countProjectSt(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ptProjectStList);
        return queryResult;
    }

    @Override
    public PtProjectSt getProjectStByCode(Map<String, Object> map) {
        return this.getProjectStModelByCode(map);
    }

    @Override
    public void delProjectStByCode(Map<String, Object> map) throws ApiException {
    	// A non-null userCode entry routes to the user-code delete, which accepts any positive
    	// count; otherwise, including for a null map, the by-code delete runs, which needs exactly
    	// one row and does nothing for a null or empty map.
    	if(null !=map && null != map.get("userCode")){
    		this.delProjectStModelByUserCode(map);
    	}else{
    		this.delProjectStModelByCode(map);
    	}
    }

	@Override
	public List<Map<String, Object>> queryByUserCode(Map<String, Object> map) {
		// A null map returns null without querying. When the user query returns null or no rows
		// and notQueryTeam is absent or the empty string, the team query runs instead; with
		// notQueryTeam set to any other value, e.g. "1", the empty or null user result is returned
		// as is.
		List<Map<String, Object>> projects = null;
		if (null != map) {
			projects = this.queryByUserCodeModel(map);
			if ((projects == null || projects.size() == 0)
					&& (map.get("notQueryTeam") == null || "".equals(map
							.get("notQueryTeam")))) {
				projects = this.queryByUserTeamModel(map);
			}
		}
		return projects;
	}

	private List<Map<String, Object>> queryByUserCodeModel(Map<String, Object> parammap) {
		try {
			return this.ptProjectStMapper.queryByUserCode(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryByUserCodeModel", e);
			return null;
		}
	}
	private List<Map<String, Object>> queryByUserTeamModel(Map<String, Object> parammap) {
		try {
			return this.ptProjectStMapper.queryByTeamCode(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryByUserTeamModel", e);
			return null;
		}
	}

	@Override
	public List<Map<String, Object>> queryStforDefault(Map<String, Object> map) {
		// Unlike the other reads here, mapper exceptions are not caught and reach the caller.
		return this.ptProjectStMapper.queryStforDefault(map);
	}

	@Override
	public Integer saveProjectStBatch(List<PtProjectStDomain> list) throws ApiException {
		// When ListUtil.isEmpty reports the list empty, nothing is written and 0 is returned.
		if(ListUtil.isEmpty(list)){
			return 0;
		}
		List<PtProjectSt> projectSts = new ArrayList<>();
		// Every item is checked and prepared before any insert, so a null element anywhere in the
		// list throws before anything is written.
		for(PtProjectStDomain ptProjectStDomain : list){
			String message = this.checkProjectSt(ptProjectStDomain);
			if (StringUtils.isNotBlank(message)) {
	            throw new ApiException(SYS_CODE + ".saveProjectStBatch.checkProjectSt",
	                    message);
	        }
	        PtProjectSt ptProjectSt = this.makeProjectSt(ptProjectStDomain, null);
	        this.setProjectStDefault(ptProjectSt);
	        projectSts.add(ptProjectSt);
		}
		if(ListUtil.isNotEmpty(projectSts)){
			// Returns whatever insertBatch reports for the single batch insert.
			return saveProjectStBatchModel(projectSts);
		}
		return 0;
	}

	/**
	 * Wraps any mapper failure of the batch insert in an ApiException keyed
	 * .saveProjectStBatchModel.ex, so it reaches the caller instead of being logged.
	 */
	private Integer saveProjectStBatchModel (List<PtProjectSt> projectSts) throws ApiException {

			try {
				return this.ptProjectStMapper.insertBatch(projectSts);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE + ".saveProjectStBatchModel.ex", e);
			}

	}

}
