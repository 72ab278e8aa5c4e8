/*
 * Manages follow-up records over a mapper: it creates, reads, updates, deletes and counts them,
 * and builds paged follow-up lists for reports. Writes throw ApiException when the mapper fails.
 * Most reads log the error and return null or 0 instead. Create and update first fill in defaults
 * such as timestamps from the database clock, then write. Several list queries first turn an
 * optional phoneNo filter into a memberCode by calling the member service with internalInvoke.
 * Some read a configured day offset from the flag-setting service the same way.
 */
package com.talvibex.laser.service.estate.service.impl;

import com.github.pagehelper.PageInfo;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.dao.EstFollowMapper;
import com.talvibex.laser.service.estate.domain.EstFollowDomain;
import com.talvibex.laser.service.estate.model.EstFollow;
import com.talvibex.laser.service.estate.model.EstReport;
import com.talvibex.laser.service.estate.service.EstFollowService;
import com.talvibex.laser.service.estate.service.EstReportService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @describe <p>描述：跟踪服务实现<p>
 */
public class EstFollowServiceImpl extends BaseServiceImpl implements EstFollowService {
	
    /**
     * Prefix for every log key and ApiException code raised here, so each error can be traced to
     * its method.
     */
    public static final String SYS_CODE = "estate.EstFollowServiceImpl";
    private EstFollowMapper estFollowMapper;
    
    /**
     * Used only by querySetAppertainByRpt to look up the report behind each follow-up row.
     */
    @Autowired
    private EstReportService estReportService;	

    public void setEstFollowMapper(EstFollowMapper estFollowMapper) {
        this.estFollowMapper = estFollowMapper;
    }
 	// 获取当前时间作为创建时间
    private java.util.Date getSysDate() {
        // Reads the time from the database rather than the JVM, so stored timestamps share the
        // database clock; on failure the caller receives null.
        try {
            return this.estFollowMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    
 	/**
 	 * Only rejects a null domain; any non-null input passes because the message stays empty, and
 	 * callers treat a blank message as valid.
 	 */
 	private String checkFollow(EstFollowDomain estFollowDomain) {
        if (null == estFollowDomain) {
            return "参数为空";
        }
        String message = "";
        return message;
    }
	
	/**
	 * Fills only missing values on a new record, so a caller-supplied dataState, gmtCreate or
	 * followCode is kept.
	 */
	private void setFollowDefault(EstFollow estFollow) {
		if (null == estFollow) {
            return;
        }
        // New records default to dataState 0.
        if (null == estFollow.getDataState()) {
        	estFollow.setDataState(0);
        }
        if (null == estFollow.getGmtCreate()) {
        	// getSysDate is queried separately for gmtCreate and gmtModified, so the two values
        	// can differ slightly, and either is null if the database call fails.
        	estFollow.setGmtCreate(getSysDate());
        }
        estFollow.setGmtModified(getSysDate());
        if (StringUtils.isBlank(estFollow.getFollowCode())) {
        	// A blank code (null or whitespace) is replaced by the value of createUUIDString.
        	estFollow.setFollowCode(createUUIDString());
        }                      
	}
	
    /**
     * Returns 0 when the max-code query fails, so a 0 result cannot tell an error apart from an
     * empty table.
     */
    private int getFollowMaxCode() {
        try {
            return this.estFollowMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFollowMaxCode", e);
            return 0;
        }
    }
    
 	private void setFollowUpdataDefault(EstFollow estFollow){
        if (null == estFollow) {
            return;
        }
        estFollow.setGmtModified(getSysDate());
	}

    /**
     * Unlike the read helpers, write helpers wrap mapper errors in ApiException so the caller's
     * operation fails instead of continuing.
     */
    private void saveFollowModel(EstFollow estFollow) throws ApiException {
        if (null == estFollow) {
            return;
        }
        try {
            this.estFollowMapper.insert(estFollow);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFollowModel.ex", e);
        }
    }
    private EstFollow getFollowModelById(Integer followId) {
        if (null == followId) {
            return null;
        }
        try {
            return this.estFollowMapper.selectByPrimaryKey(followId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFollowModelById", e);
            return null;
        }
    }
    /**
     * Looks up one record by the key/value pairs in the map; an empty or null map returns null
     * without touching the database.
     */
    public EstFollow getFollowModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.estFollowMapper.getByCode(map);
        } catch(Exception e) {
            this.logger.error(SYS_CODE + ".getFollowModelByCode", e);
            return null;
        }
    }

    public void delFollowModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            // The delete must affect exactly one row; 0 rows (no match) or several rows (a map
            // matching more than one record) both raise the ".num" error.
            rows = estFollowMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delFollowModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delFollowModelByCode.num");
        }
        return;
    }
    
    private void deleteFollowModel(Integer followId) throws ApiException {
        if (null == followId) {
            return;
        }
        int rows = 0;
        try {
            // Same exactly-one-row rule as the by-code delete: a missing id gives 0 rows and an
            // ApiException.
            rows = this.estFollowMapper.deleteByPrimaryKey(followId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteFollowModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteFollowModel.num");
        }
    }

    private void updateFollowModel(EstFollow estFollow) throws ApiException {
        if (null == estFollow) {
            return;
        }
        try {
            // Uses the selective update, so only the non-null fields of estFollow are written; the
            // affected row count is not checked here.
            this.estFollowMapper.updateByPrimaryKeySelective(estFollow);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateFollowModel.ex", e);
        }
    }

    /**
     * Passes oldDataState along with the new state, so the mapper can match on the current state;
     * a null dataState or followId returns without any update.
     */
    private void updateStateFollowModel(Integer followId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == followId) {
            return;
        }
        if (null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("followId", followId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows = this.estFollowMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateFollowModel.ex", e);
        }
        // Zero affected rows, for example when the id is unknown or the current state differs from
        // oldDataState, is turned into an ApiException.
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateFollowModel.null");
        }
    }

 	/**
 	 * Copies every property of the domain onto the model, creating a new model when none is given;
 	 * a copy failure is logged and yields null.
 	 */
 	private EstFollow makeFollow(EstFollowDomain estFollowDomain, EstFollow estFollow) {
        if (null == estFollowDomain) {
            return null;
        }
        if (null == estFollow) {
            estFollow = new EstFollow();
        }
        try {
            BeanUtils.copyAllPropertys(estFollow, estFollowDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeFollow", e);
            return null;
        }
        return estFollow;
	}

    /**
     * Returns null on a mapper error, so callers may receive null instead of an empty list.
     */
    private List<EstFollow> queryFollowModelPage(Map<String, Object> parammap) {
        try {
            return this.estFollowMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryFollowModel", e);
            return null;
        }
    }
    
	@Override
    public Integer getCountFollow(Map<String, Object> map) {
        return countFollow(map);
    }

    /**
     * Logs errors and returns 0, so a failed count looks the same as no matches.
     */
    private int countFollow(Map<String, Object> map) {
        int count = 0;
        try {
            count =  this.estFollowMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countFollow", e);
        }
        return count;
    }

	@Override
	public void saveFollow(EstFollowDomain estFollowDomain) throws ApiException {
    	String checkMsg = checkFollow(estFollowDomain);
    	if(StringUtils.isNotBlank(checkMsg)){
    		throw new ApiException(SYS_CODE+".saveFollow.checkFollow",checkMsg);
    	}
		// makeFollow returns null if the property copy fails, and the save is then rejected.
		EstFollow estFollow = makeFollow(estFollowDomain, null);
		if (null == estFollow) {
			throw new ApiException(SYS_CODE + ".saveFollow.makeFollow", "数据转换失败");
		}
        // Defaults are applied after the copy so that they only fill gaps the domain left empty.
        setFollowDefault(estFollow);
        saveFollowModel(estFollow);
	}

	@Override
    public void updateFollowState(Integer followId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateFollowModel(followId, dataState, oldDataState);
    }
    
	@Override
	public void updateFollow(EstFollowDomain estFollowDomain) throws ApiException {
		String checkMsg = checkFollow(estFollowDomain);
		if(StringUtils.isNotBlank(checkMsg)){
    		throw new ApiException(SYS_CODE+".updateFollow.checkFollow",checkMsg);
    	}
		// The stored record is found by followCode alone; a domain without a matching code ends in
		// the ".updateFollow.null" error.
		Map<String, Object> parmMap = new HashMap<String, Object>();
		parmMap.put("followCode", estFollowDomain.getFollowCode());
		EstFollow oldEstFollow = getFollowByCode(parmMap);
        if(oldEstFollow == null){
    		throw new ApiException(SYS_CODE+".updateFollow.null", "数据为空");
        }
        EstFollow estFollow = oldEstFollow;
		// Only the remark is taken from the domain; every other field keeps its stored value, and
		// gmtModified is then refreshed.
		estFollow.setFollowRemark(estFollowDomain.getFollowRemark()); //跟进评论描述
        setFollowUpdataDefault(estFollow);
        updateFollowModel(estFollow);
   }

	@Override
	public EstFollow getFollow(Integer followId) {
   		return getFollowModelById(followId);
	}

	@Override
	public void deleteFollow(Integer followId) throws ApiException {
		deleteFollowModel(followId);
	}

	@Override
	public QueryResult<EstFollow> queryFollowPage(Map<String, Object> map) {
		List<EstFollow> list = queryFollowModelPage(map);
        // Enrichment runs only when appertainBool is exactly true; a missing key or false skips
        // it.
        Boolean appertainBool =MapUtil.getBoolean(map, "appertainBool");
        if (null != appertainBool && true == appertainBool) {
        	querySetAppertainByRpt(list);
		}
        QueryResult<EstFollow> qr = new QueryResult<>();
        PageTools pt = new PageTools();
        // The record count runs a separate count query with the same map as the list, so both use
        // the same filter.
        pt.setRecordCount(countFollow(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }
	
	/**
	 * For each row this runs one count, one report lookup and, if a report exists, one
	 * member-service call, so the cost grows with the page size.
	 */
	private void querySetAppertainByRpt(List<EstFollow> estReports){
		if (ListUtil.isEmpty(estReports)) {
			return;
		}
		for (EstFollow estFollow : estReports) {
			Map<String, Object> paramMap = new HashMap<>();
			paramMap.put("reportCode", estFollow.getReportCode());
			paramMap.put("projectCode", estFollow.getProjectCode());
			paramMap.put("tenantCode", estFollow.getTenantCode());
			// followTotal is the number of follow-ups sharing this row's reportCode, projectCode
			// and tenantCode.
			estFollow.setFollowTotal(countFollow(paramMap));
			
			// The same paramMap used for the count is passed to the report lookup.
			EstReport estReport = estReportService.getReportByCode(paramMap);
			if (null != estReport) {
				estFollow.setMemberName(estReport.getMemberName());
				//通过会员编号到会员信息查询会员电话
				Map<String, Object> memberJson = getMemberInfo(estReport.getMemberCode(),estReport.getTenantCode());
				if (MapUtil.isNotEmpty(memberJson)) {
					// The phone is read from the "merberPhone" key of the member response and is
					// left unset when the response map is empty.
					estFollow.setMemberPhone((String) memberJson.get("merberPhone"));
				}
			}
		}
	}
	
	  /**
	   * The member service expects its parameters JSON-encoded under the single key "map"; the
	   * JSON reply is decoded back into a map.
	   */
	  private Map<String, Object> getMemberInfo(String memberCode,String tenantCode) {
			Map<String, Object> paramMap = new HashMap<>();
			paramMap.put("merberCode", memberCode);
			paramMap.put("tenantCode", tenantCode);
			Map<String, Object> paramPost = new HashMap<>();
			paramPost.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
			String resultJson = internalInvoke("mm.merber.getMerberByCode", paramPost);
			return (Map) JsonUtil.buildNormalBinder().getJsonToMap(resultJson, String.class, Object.class);
		}

	@Override
	public EstFollow getFollowByCode(Map<String, Object> map) {
		return getFollowModelByCode(map);
	}
	
	@Override
	public void delFollowByCode(Map<String, Object> map) throws ApiException {
		delFollowModelByCode(map);
	}
	
	@Override
	public List<EstFollow> getFollowByUCode(Map<String, Object> map) {
        // Unlike getFollowByCode, this returns a list of every match, and null on an empty map or
        // a mapper error.
        if (null == map || map.isEmpty()) {
            return null;
        }
        List<EstFollow> estFollow = null;
        try {
			estFollow = this.estFollowMapper.getByUCode(map);
            return estFollow;
		} catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFollowModelByCode", e);
            return null;
		}
	}
	@Override
	public List<EstFollow> queryFollowList(Map<String, Object> paramMap) {
		// Unlike the other queries, this call has no try/catch, so mapper exceptions reach the
		// caller.
		return this.estFollowMapper.query(paramMap);
	}

	@Override
	public Long getToDayReturnVisitCount(Map<String, Object> paramMap) {
		if (paramMap == null || paramMap.isEmpty()) {
			return null;
		}
		// Puts the JVM's current time, not the database time, into the caller's own map before
		// counting.
		paramMap.put("followNextdate", new java.util.Date());
		return estFollowMapper.getToDayReturnVisitCount(paramMap);
	}

	public PageInfo<EstReport> overdueNotFollowedUpListModel(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		List<EstReport> estReports = null;
		try {
			// startPage is called directly before the mapper query, and getPageInfo then wraps
			// that query's result; any error is logged and gives null.
			startPage(map);
			estReports = this.estFollowMapper.overdueNotFollowedUpList(map);
			return getPageInfo(estReports);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".overdueNotFollowedUpListModel", e);
			return null;
		}
	}
	
	@Override
	public QueryResult<EstReport> overdueNotFollowedUpList(Map<String, Object> queryParam) {
        // 校验是否查询会员
        queryParam = getMemberCodeByPhoneNumber(queryParam);
		PageInfo<EstReport> pageInfo = overdueNotFollowedUpListModel(queryParam);
		QueryResult<EstReport> qr = new QueryResult<EstReport>();
		PageTools pt = new PageTools();
		// pageInfo is null when the map is empty or the query fails, and the result is then empty.
		pt.setRecordCount(null == pageInfo ? 0 : Integer.valueOf(String.valueOf(pageInfo.getTotal())));
		qr.setPageTools(pt);
		qr.setList(null == pageInfo ? null : pageInfo.getList());
		return qr;
	}

	@Override
	public QueryResult<EstReport> followingUpList(Map<String, Object> queryParam) {
        // 校验是否查询会员
        queryParam = getMemberCodeByPhoneNumber(queryParam);
		List<EstReport> estReports = estFollowMapper.followingUpList(queryParam);
		QueryResult<EstReport> qr = new QueryResult<EstReport>();
		PageTools pt = new PageTools();
		// The record count comes from countFollow on the same parameters, not from a count over
		// the report list.
		pt.setRecordCount(countFollow(queryParam));
		qr.setPageTools(pt);
		qr.setList(estReports);
		return qr;
	}

	@Override
	public QueryResult<EstReport> waitingForFollowUpList(Map<String, Object> queryParam) {
        // 校验是否查询会员
        queryParam = getMemberCodeByPhoneNumber(queryParam);
		// queryEdateDay is added to the caller's map before both the list and the count, so they
		// filter on the same day offset.
		queryParam.put("queryEdateDay", queryWaitingFollowByEdateDay());
		List<EstReport> estReports = estFollowMapper.waitingForFollowUpList(queryParam);
		QueryResult<EstReport> qr = new QueryResult<EstReport>();
		PageTools pt = new PageTools();
		pt.setRecordCount(waitingForFollowUpCountModel(queryParam));
		qr.setPageTools(pt);
		qr.setList(estReports);
		return qr;
	}
	
    private int waitingForFollowUpCountModel(Map<String, Object> map) {
        int count = 0;
        try {
            count =  this.estFollowMapper.waitingForFollowUpCount(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countFollow", e);
        }
        return count;
    }

	@Override
	public Integer waitingForFollowUpCount(Map<String, Object> queryParam) {
		// Shares the day-offset lookup with waitingForFollowUpList, so the count matches that
		// list's filter.
		queryParam.put("queryEdateDay", queryWaitingFollowByEdateDay());
		return waitingForFollowUpCountModel(queryParam);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> getCountFollowList(Map<String, Object> map) {
		List<String> reportCodes = (List<String>) map.get("reportCodes");
		String projectCode = (String) map.get("projectCode");
		String tenantCode = (String) map.get("tenantCode");
		// Returns null unless projectCode and tenantCode are both non-blank and reportCodes has
		// entries.
		if (StringUtils.isBlankLoop(new String[]{projectCode, tenantCode}) || ListUtil.isEmpty(reportCodes)) {
			return null;
		}
		// One parameter map is reused and only reportCode changes per loop; repeated report codes
		// overwrite the same result key.
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("projectCode", projectCode);
		paramMap.put("tenantCode", tenantCode);
		
		Map<String, Object> resultMap = new HashMap<>();
		for (String repCode : reportCodes) {
			paramMap.put("reportCode", repCode);
			Integer count = countFollow(paramMap);
			// The Integer count is stored as a Long by way of its string: a count of 3 becomes "3"
			// and then 3L.
			resultMap.put(repCode,Long.parseLong(String.valueOf(count)));
		}
		if (resultMap.size() <= 0) {
			return null;
		}
		return resultMap;
	}
	
    private Integer queryWaitingFollowByEdateDay() {
        // 查询标记配置
        Map<String, Object> param = new HashMap<>();
        // Requests the "waitingFollowDay" flag setting, with the code JSON-encoded under the "map"
        // key as the flag service expects.
        param.put("map", JsonUtil.buildNormalBinder().toJson(java.util.Collections.singletonMap("flagSettingCode", "waitingFollowDay")));
        String falgJsonObj = internalInvoke("dd.falgSetting.getFalgSettingByCode", param);
        
		if (StringUtils.isNotBlank(falgJsonObj)) {
			Map<String, String> falgSettingMap = JsonUtil.getJsonToMap(falgJsonObj);
			if (falgSettingMap != null && falgSettingMap.size() > 0) {
				// flagSettingInfo must be a numeric string when the setting exists; a missing or
				// non-numeric value makes Integer.valueOf throw NumberFormatException.
				return Integer.valueOf(falgSettingMap.get("flagSettingInfo"));
			}
		}
        // 未配置时默认-10天
        return -10;
    }
    
    private Map<String, Object> getMemberCodeByPhoneNumber(Map<String, Object> queryParam) {
        String likeVal = null;
        String tenantCode = null;
        if (queryParam != null && queryParam.size() > 0) {
            likeVal = (String) queryParam.get("phoneNo");
            tenantCode = (String) queryParam.get("tenantCode");
        }
        // Without both a phone number and a tenant, phoneNo is dropped so it does not reach the
        // query. If queryParam itself is null, the remove throws inside the try and the method
        // returns null.
        if (StringUtils.isBlank(likeVal) || StringUtils.isBlank(tenantCode)) {
            try {
                queryParam.remove("phoneNo");
            } catch (Exception e) {
            }
            return queryParam;
        }
        
        Map<String, Object> param = new HashMap<>();
        param.put("merberPhone", likeVal);
        param.put("tenantCode", tenantCode);
        // Looks up the member by phone within the tenant and adds the matching memberCode as a
        // query filter.
        String jsonObj = internalInvoke("mm.merber.getMerberByAllPhone", param);
        Map<String, String> memberMap = (Map)JsonUtil.getAllJsonUtil().getJsonToMap(jsonObj);
        if (memberMap != null && memberMap.size() > 0) {
            String memberCode = memberMap.get("merberCode");
            queryParam.put("memberCode", memberCode);
        } else {
            // When no member matches, a fixed value is set as memberCode instead of leaving the
            // key unset, so the phone filter still takes part in the query.
            queryParam.put("memberCode", "###########");
        }
        return queryParam;
    }

}
