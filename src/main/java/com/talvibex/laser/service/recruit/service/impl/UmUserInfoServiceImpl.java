/*
 * Provides create, read, update, state-change, delete and paged search operations for user-info
 * records. Row storage goes through the injected mapper, and the child qualification rows go
 * through the injected qualification service. Saves and updates follow one sequence: check the
 * tenant code, copy the request domain onto a model, fill timestamps from the database clock (and,
 * on insert, a generated code), then call the mapper. Both page queries attach each returned row's
 * qualification list with one extra service call per row. The type-filtered search first turns
 * each given qualification filter into a comma-joined list of user-info codes, feeding each list
 * into the next lookup. It returns an empty result as soon as a filter step yields no codes.
 */
package com.talvibex.laser.service.recruit.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.dao.UmUserInfoMapper;
import com.talvibex.laser.service.recruit.domain.UmUserInfoDomain;
import com.talvibex.laser.service.recruit.domain.UmUserInfoReDomain;
import com.talvibex.laser.service.recruit.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.recruit.model.UmUserInfo;
import com.talvibex.laser.service.recruit.model.UmUserinfoQua;
import com.talvibex.laser.service.recruit.service.UmUserInfoService;
import com.talvibex.laser.service.recruit.service.UmUserinfoQuaService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UmUserInfoServiceImpl  extends BaseServiceImpl implements UmUserInfoService {
	/**
	 * Prefix for every log key and ApiException code raised here, with the method name appended,
	 * e.g. rec.UmUserInfoServiceImpl.getSysDate.
	 */
	private static final String SYS_CODE = "rec.UmUserInfoServiceImpl";

    /**
     * Data access for user-info rows, set through the setter below and used by every persistence
     * helper without a null check.
     */
    private UmUserInfoMapper umUserInfoMapper;

    public void setUmUserInfoMapper(UmUserInfoMapper umUserInfoMapper) {
        this.umUserInfoMapper = umUserInfoMapper;
    }
    
    public UmUserInfoMapper getUmUserInfoMapper() {
        return umUserInfoMapper;
    }
    
    /**
     * Handles the child qualification rows: batch-saved after a user-info insert, and queried to
     * fill each row's qualification list and to resolve the type filters.
     */
    private UmUserinfoQuaService umUserinfoQuaService;

    public UmUserinfoQuaService getUmUserinfoQuaService() {
		return umUserinfoQuaService;
	}

	public void setUmUserinfoQuaService(UmUserinfoQuaService umUserinfoQuaService) {
		this.umUserinfoQuaService = umUserinfoQuaService;
	}

	/**
	 * Takes the current time from the database rather than the JVM clock; after a failed query it
	 * logs and returns null, and callers store that null as is.
	 */
	private Date getSysDate() {
        try {
            return this.umUserInfoMapper.selectSysDate();
        } catch(Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    
    /**
     * Returns an empty string when the domain passes, otherwise a non-empty message: the
     * parameter-empty text for null, or the tenant-code text for a blank tenant code. Callers
     * treat any non-blank result as failure and throw ApiException carrying it.
     */
    private String checkUmUserInfo(UmUserInfoDomain umUserInfoDomain) {
    	logger.info("umUserInfoDomain3------------------------------------------------"+umUserInfoDomain);
        String errorMsg = "";
        if(null == umUserInfoDomain){
            return "参数为空";
        }
		if (StringUtils.isBlank(umUserInfoDomain.getTenantCode())) {
			errorMsg += "TenantCode为空;";
		}
        return errorMsg;
    }
    
    /**
     * Fills insert defaults in place: dataState 0 and gmtCreate only when unset, gmtModified
     * always, and a code from getNo keyed by the tenant when the code is blank. The code must
     * exist before the insert because saveUmUserInfo copies it onto the child rows afterwards.
     */
    private void setUmUserInfoDefault(UmUserInfo umUserInfo) {
        if(null == umUserInfo){
            return;
        }
        if(null == umUserInfo.getDataState()){
        	umUserInfo.setDataState(0);
        }
        // One database read serves both timestamps, so a new row gets equal create and modified
        // times.
        Date sysDate = this.getSysDate();
        if(null == umUserInfo.getGmtCreate()){
        	umUserInfo.setGmtCreate(sysDate);
        }
        umUserInfo.setGmtModified(sysDate);
        if(StringUtils.isBlank(umUserInfo.getUserinfoCode())){
            umUserInfo.setUserinfoCode(getNo(null, "UmUserInfo", "umUserInfo", umUserInfo.getTenantCode()));
        }
    }
    
    /**
     * Returns 0 both when the mapper reports 0 and when it throws, since the exception is only
     * logged.
     */
    private int getUmUserInfoMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.umUserInfoMapper.getMaxCode();
        } catch(Exception e) {
            this.logger.error(SYS_CODE+".getUmUserInfoMaxCode", e);
        }
        return maxCode;
    }
    
    
    /**
     * On update only the modified time is refreshed; gmtCreate and dataState keep what the loaded
     * row and the copied domain hold.
     */
    private void setUmUserInfoUpdataDefault(UmUserInfo umUserInfo) {
        if(null == umUserInfo){
            return;
        }
        umUserInfo.setGmtModified(this.getSysDate());
    }
    
    /**
     * Any mapper failure becomes ApiException; the returned insert count is logged and not
     * compared against 1.
     */
    private void saveUmUserInfoModel(UmUserInfo umUserInfo) throws ApiException {
        if (null == umUserInfo) {
            return;
        }
        try{
        	int i = umUserInfoMapper.insert(umUserInfo);
        	logger.info("umUserInfoMapper.insert-----------------------------------"+i);
        }catch (Exception e) {
        	e.printStackTrace();
            throw new ApiException(SYS_CODE+".saveUmUserInfoModel.ex", e);
        }
    }

    /**
     * Null or empty lists return before reaching the mapper; one insertBatch call writes the whole
     * list and a failure surfaces as ApiException.
     */
    private void saveUmUserInfoBatchModel(List<UmUserInfo> umUserInfoList) throws ApiException {
        if (null == umUserInfoList || umUserInfoList.isEmpty()) {
            return;
        }
        try {
            umUserInfoMapper.insertBatch(umUserInfoList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUmUserInfoBatchModel.ex", e);
        }
    }
    
    /**
     * Returns null for a null id or after logging a mapper exception; callers treat null as not
     * found.
     */
    private UmUserInfo getUmUserInfoModelById(Integer umUserInfoId) {
        if (null == umUserInfoId) {
            return null;
        }
        try {
            return umUserInfoMapper.selectByPrimaryKey(umUserInfoId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUmUserInfoModelById", e);
            return null;
        }
    }

    /**
     * Looks up one row by the tenantCode and umUserInfoCode entries of the map; a null or empty
     * map and a mapper exception both yield null.
     */
    private UmUserInfo getUmUserInfoModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return umUserInfoMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUmUserInfoModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row: any other count raises ApiException with the .num code,
     * and a mapper exception raises the .ex code.
     */
    private void delUmUserInfoModelByCode(Map<String, Object> map){
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = umUserInfoMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delUmUserInfoModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delUmUserInfoModelByCode.num");
        }
        return;
    }
    
    /**
     * Same exactly-one rule as the delete by code, keyed by primary key; a null id returns without
     * touching the database.
     */
    private void deleteUmUserInfoModel(Integer umUserInfoId) throws ApiException {
        if (null == umUserInfoId) {
            return;
        }
        int num = 0;
        try {
        	num = umUserInfoMapper.deleteByPrimaryKey(umUserInfoId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUmUserInfoModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteUmUserInfoModel.num");
        }
        return;
    }

    /**
     * Writes the model by primary key and requires exactly one affected row, so an id that matches
     * nothing raises ApiException .num.
     */
    private void updateUmUserInfoModel(UmUserInfo umUserInfo) throws ApiException {
        if (null == umUserInfo) {
            return;
        }   
        int num = 0;
        try {
            num = umUserInfoMapper.updateByPrimaryKey(umUserInfo);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUmUserInfoModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateUmUserInfoModel.num");
        }
        return;
    }

    /**
     * Builds the mapper parameters from the id and both states, then merges paramMap last, so its
     * entries overwrite those keys, e.g. a paramMap holding dataState 2 replaces the dataState
     * argument. Any positive count passes; only zero raises ApiException.
     */
    private void updateStateUmUserInfoModel(Integer umUserInfoId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == umUserInfoId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("umUserInfoId", umUserInfoId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = umUserInfoMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUmUserInfoModel.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE + ".updateStateUmUserInfoModel.null");
        }
    }
    
    /**
     * Same as the id variant but keyed by tenantCode and umUserInfoCode; a blank code or null
     * dataState returns silently, and the tenant code is passed on without a check here.
     */
    private void updateStateUmUserInfoModelByCode(String tenantCode, String umUserInfoCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(umUserInfoCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("umUserInfoCode", umUserInfoCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = umUserInfoMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUmUserInfoModelByCode.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE + ".updateStateUmUserInfoModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed,
     * so updates start from the loaded row rather than an empty model. A copy failure is logged
     * and yields null instead of an exception.
     */
    private UmUserInfo makeUmUserInfo(UmUserInfoDomain umUserInfoDomain, UmUserInfo umUserInfo) {
        if (null == umUserInfoDomain) {
            return null;
        }
        if(null == umUserInfo){
            umUserInfo = new UmUserInfo();
        }
        try {
            BeanUtils.copyAllPropertys(umUserInfo, umUserInfoDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeUmUserInfo", e);
            return null;
        }
        return umUserInfo;
    }
    
    /**
     * Turns a model into the response domain by property copy; a null model or a copy failure
     * gives null.
     */
    private UmUserInfoReDomain makeUmUserInfoReDomain(UmUserInfo umUserInfo) {
        if (null == umUserInfo) {
            return null;
        }
        UmUserInfoReDomain reDomain = new UmUserInfoReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, umUserInfo);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeUmUserInfoReDomain", e);
            return null;
        }
        return reDomain;
    }
    
    /**
     * Runs the mapper query with the caller's map unchanged; a mapper exception is logged and
     * returns null rather than an empty list.
     */
    private List<UmUserInfo> queryUmUserInfoModelPage(Map<String, Object> map) {
        try {
        	logger.error("queryUmUserInfoModelPage-------------------service88------------------------"+map);
            return umUserInfoMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryUmUserInfoModel", e);
            return null;
        }
    }
    
    /**
     * Counts with the same filter map as the query to give the paging total; on a mapper exception
     * the count falls back to 0.
     */
    private int countUmUserInfo(Map<String, Object> map) {
        int count = 0;
        try {
            count = umUserInfoMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countUmUserInfo", e);
        }
        return count;
    }
    
    /**
     * Shared by single and batch saves: validates, copies into a fresh model and applies insert
     * defaults, throwing ApiException with the check message so nothing is persisted for an
     * invalid domain.
     */
    private UmUserInfo createUmUserInfo(UmUserInfoDomain umUserInfoDomain) {
        String errMsg = this.checkUmUserInfo(umUserInfoDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".saveUmUserInfo.checkUmUserInfo", errMsg);
        }
        UmUserInfo umUserInfo = this.makeUmUserInfo(umUserInfoDomain, null);
    	this.setUmUserInfoDefault(umUserInfo);
        return umUserInfo;
    }

	/**
	 * Inserts the user-info row first so its generated code exists, then stamps each child
	 * qualification domain in place with that row's tenant and user-info codes and saves them in
	 * one batch. Returns the row's code; a null domain never reaches the list read because
	 * createUmUserInfo throws first.
	 */
	@Override
	public String saveUmUserInfo(UmUserInfoDomain umUserInfoDomain) throws ApiException {
		UmUserInfo umUserInfo = this.createUmUserInfo(umUserInfoDomain);

		this.saveUmUserInfoModel(umUserInfo);
		
		List<UmUserinfoQuaDomain> umUserinfoQuaDomainList = umUserInfoDomain.getUmUserinfoQuaDomainList();
		List<UmUserinfoQuaDomain> umUserinfoQuaDomainListParam = new ArrayList<UmUserinfoQuaDomain>();
		if (null != umUserinfoQuaDomainList && umUserinfoQuaDomainList.size() > 0) {
			for (UmUserinfoQuaDomain umUserinfoQuaDomain : umUserinfoQuaDomainList) {
				//设置编号
				umUserinfoQuaDomain.setTenantCode(umUserInfo.getTenantCode());//租户编号
				umUserinfoQuaDomain.setUserinfoCode(umUserInfo.getUserinfoCode());//用户信息编号
				umUserinfoQuaDomainListParam.add(umUserinfoQuaDomain);
			}
			umUserinfoQuaService.saveUmUserinfoQuaBatch(umUserinfoQuaDomainListParam);
		}
		
        return umUserInfo.getUserinfoCode();
	}

	/**
	 * Builds and validates every model before the single batch insert, so one invalid domain
	 * aborts the call with nothing written. Returns only the last element's code, e.g. domains
	 * producing C1, C2, C3 return C3; child qualification lists are not saved on this path.
	 */
	@Override
	public String saveUmUserInfoBatch(List<UmUserInfoDomain> umUserInfoDomainList) throws ApiException {
        if (null == umUserInfoDomainList || umUserInfoDomainList.isEmpty()) {
            return null;
        }
        List<UmUserInfo> umUserInfoList = new ArrayList<UmUserInfo>();
        String umUserInfoCode = "";
        for (UmUserInfoDomain umUserInfoDomain : umUserInfoDomainList) {
            UmUserInfo umUserInfo = this.createUmUserInfo(umUserInfoDomain);
            umUserInfoCode = umUserInfo.getUserinfoCode();
            umUserInfoList.add(umUserInfo);
        }
        this.saveUmUserInfoBatchModel(umUserInfoList);
        return umUserInfoCode;
	}

	/**
	 * A null id returns here; a null dataState is ignored one level down, also without error.
	 */
	@Override
	public void updateUmUserInfoState(Integer umUserInfoId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == umUserInfoId) {
            return;
        }
        this.updateStateUmUserInfoModel(umUserInfoId, dataState, oldDataState, paramMap);
	}

	/**
	 * Unlike the private helper, this also rejects a blank tenant code, returning silently.
	 */
	@Override
	public void updateUmUserInfoStateByCode(String tenantCode, String umUserInfoCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(umUserInfoCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateUmUserInfoModelByCode(tenantCode, umUserInfoCode, dataState, oldDataState, paramMap);
	}

	/**
	 * Validates, loads the current row by userinfoId, copies the domain over it, refreshes
	 * gmtModified and writes it back. A missing row raises ApiException with the data-empty
	 * message; if the copy fails, the default and update helpers both receive null and return
	 * without writing.
	 */
	@Override
	public void updateUmUserInfo(UmUserInfoDomain umUserInfoDomain) throws ApiException {
        String errMsg = this.checkUmUserInfo(umUserInfoDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateUmUserInfo.checkUmUserInfo", errMsg);
        }
        UmUserInfo umUserInfo = this.getUmUserInfoModelById(umUserInfoDomain.getUserinfoId());
        if(null == umUserInfo){
            throw new ApiException(SYS_CODE + ".updateUmUserInfo.null", "数据为空");
        }
        umUserInfo = this.makeUmUserInfo(umUserInfoDomain, umUserInfo);
        this.setUmUserInfoUpdataDefault(umUserInfo);
        this.updateUmUserInfoModel(umUserInfo);
	}

	@Override
	public UmUserInfo getUmUserInfo(Integer umUserInfoId) {
        if (null == umUserInfoId) {
            return null;
        }
        return this.getUmUserInfoModelById(umUserInfoId);
    }

	/**
	 * Deletes by primary key and throws ApiException unless exactly one row was removed; a null id
	 * is ignored.
	 */
	@Override
	public void deleteUmUserInfo(Integer umUserInfoId) throws ApiException {
        if (null == umUserInfoId) {
            return;
        } 
        this.deleteUmUserInfoModel(umUserInfoId);
	}

	/**
	 * Returns the page of rows, each with its qualification list attached by one exact-match query
	 * (fuzzy false, keyed by the row's code).
	 */
	@Override
	public QueryResult<UmUserInfo> queryUmUserInfoPage(Map<String, Object> map) {
		List<UmUserInfo> list = queryUmUserInfoModelPage(map);
		logger.error("query-------------------umUserInfoList------------------------"+(null == list ? 0 : list.size()));
		if(null!=list&&list.size()>0) {
			for(int i=0;i<list.size();i++) {
				Map<String, Object> param=new HashMap<String, Object>();
				param.put("fuzzy",false);
				param.put("userinfoCode",list.get(i).getUserinfoCode());
				
				logger.error("query-------------------UserinfoCode1------------------------"+list.get(i).getUserinfoCode());
				
				List<UmUserinfoQua> umUserinfoQuaList= umUserinfoQuaService.queryUmUserinfoQuaPage(param).getList();
				
				logger.error("query-------------------umUserinfoQuaList.size1------------------------"+umUserinfoQuaList.size());
				list.get(i).setUmUserinfoQuaReDomainList(umUserinfoQuaList);
			}
		}
		QueryResult<UmUserInfo> qr = new QueryResult<UmUserInfo>();
        PageTools pt = new PageTools();
        // The total comes from a separate count over the same map, independent of the query, so a
        // failed query leaves a null list beside the stored count.
        pt.setRecordCount(countUmUserInfo(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
	}
	
  /**
   * Resolves each present qualification filter into a comma-joined code list via getUserinfoCode,
   * passes that list as userinfoCode into the next lookup, then runs the main query with the final
   * list. Each value read from the map must be a String when present, or the cast throws
   * ClassCastException.
   */
  @Override
	public QueryResult<UmUserInfo> queryUmUserInfoByTypePage(Map<String, Object> map) {
		String BUG_CODE ="bugID=39471 ----> ";
		logger.error(BUG_CODE + "map", map);
		// curMap is reused by every step, so keys set by one lookup, such as userinfoQuaKey or
		// userinfoQuaVaule, remain in it for later lookups unless overwritten.
		Map<String, Object> curMap = new HashMap<String, Object>();
		curMap.put("tenantCode",map.get("tenantCode"));
		String qualityTypesCode = map.get("qualityTypesCode") != null ? (String) map.get("qualityTypesCode") : "";// 服务品质类型
		String serverTypesCode = map.get("serverTypesCode") != null ? (String) map.get("serverTypesCode") : ""; // 服务类型
		String areaNameCode = map.get("areaNameCode") != null ? (String) map.get("areaNameCode") : ""; // 地区名称
		String userinfoAreaName = map.get("userinfoAreaName") != null ? (String) map.get("userinfoAreaName") : "";
		String userinfoCode = map.get("userinfoCode") != null ? (String) map.get("userinfoCode") : "";
		String brandTypes = map.get("brandTypes") != null ? (String) map.get("brandTypes") : ""; // 品牌类型
		String companyType = map.get("companyType") != null ? (String) map.get("companyType") : "";
		String userinfoQuaVaule7 = map.get("userinfoQuaVaule7") != null ? (String) map.get("userinfoQuaVaule7") : "";
		String userinfoQuaVaule3 = map.get("userinfoQuaVaule3") != null ? (String) map.get("userinfoQuaVaule3") : "";
		String userinfoQuaVaule = map.get("userinfoQuaVaule") != null ? (String) map.get("userinfoQuaVaule") : "";
        // The service-type step runs first, seeded with the caller's userinfoCode or the empty
        // string, and its found codes replace userinfoCode.
        if(StringUtils.isNotBlank(serverTypesCode)){
		  curMap.put("userinfoCode", userinfoCode);
		  curMap.put("userinfoQuaKey","serverTypesCode");
		  curMap.put("userinfoQuaVaule",serverTypesCode);
		  userinfoCode=getUserinfoCode(curMap);
		  if(StringUtils.isBlank(getUserinfoCode(curMap))){
			  return new QueryResult<UmUserInfo>();
		  }
		}
		// Runs when earlier steps left codes or when the service filter was not requested, e.g.
		// qualityTypesCode Q with serverTypesCode blank runs here with the caller's userinfoCode.
		if(StringUtils.isNotBlank(qualityTypesCode)&&(StringUtils.isNotBlank(userinfoCode)||StringUtils.isEmpty(serverTypesCode))){
		      curMap.put("userinfoCode", userinfoCode);
		      curMap.put("userinfoQuaKey","qualityTypesCode");
			  curMap.put("userinfoQuaVaule",qualityTypesCode);
			  userinfoCode=getUserinfoCode(curMap);
			  if(StringUtils.isBlank(getUserinfoCode(curMap))){
			    return new QueryResult<UmUserInfo>();
		      }
		    }
		// The area code is matched under the userinfoAreaNameCode key, and the found codes replace
		// userinfoCode for the following steps.
		if(StringUtils.isNotBlank(areaNameCode)&&(StringUtils.isNotBlank(userinfoCode)||(StringUtils.isEmpty(qualityTypesCode)&&StringUtils.isEmpty(serverTypesCode)))){
		curMap.put("userinfoCode", userinfoCode);
		curMap.put("userinfoQuaKey","userinfoAreaNameCode");
		curMap.put("userinfoQuaVaule",areaNameCode);
		userinfoCode=getUserinfoCode(curMap);
		if(StringUtils.isBlank(getUserinfoCode(curMap))){
			return new QueryResult<UmUserInfo>();
		}}
		if(StringUtils.isNotBlank(companyType)&&(StringUtils.isNotBlank(userinfoCode)||(StringUtils.isEmpty(qualityTypesCode)&&StringUtils.isEmpty(serverTypesCode)))){
		curMap.put("userinfoCode", userinfoCode);
		curMap.put("userinfoQuaKey","companyType");
		curMap.put("userinfoQuaVaule",companyType);
		userinfoCode=getUserinfoCode(curMap);
		if(StringUtils.isBlank(getUserinfoCode(curMap))){
			return new QueryResult<UmUserInfo>();
		}
		}
		if(StringUtils.isNotBlank(brandTypes)&&(StringUtils.isNotBlank(userinfoCode)||(StringUtils.isEmpty(qualityTypesCode)&&StringUtils.isEmpty(serverTypesCode)))){
		curMap.put("userinfoCode", userinfoCode);
		curMap.put("userinfoQuaKey","brandTypes");
		// The brand value is stored under userinfoQuaVaule1, while userinfoQuaVaule keeps whatever
		// an earlier step set.
		curMap.put("userinfoQuaVaule1",brandTypes);
		userinfoCode=getUserinfoCode(curMap);
		if(StringUtils.isBlank(getUserinfoCode(curMap))){
			return new QueryResult<UmUserInfo>();
		}}
		// Any of the three business-type values triggers one exact-match lookup under
		// userinfoQuaKeyNotFuzzy, with all three values passed, blank ones as empty strings.
		if((StringUtils.isNotBlank(userinfoQuaVaule7)||StringUtils.isNotBlank(userinfoQuaVaule3)||StringUtils.isNotBlank(userinfoQuaVaule))&&(StringUtils.isNotBlank(userinfoCode)||(StringUtils.isEmpty(qualityTypesCode)&&StringUtils.isEmpty(serverTypesCode)))){
          //业务类型条件按完全匹配查询（不使用like查询）
		  curMap.put("userinfoCode", userinfoCode);
	      curMap.put("userinfoQuaKeyNotFuzzy","qualityTypesLabelss");
	      curMap.put("userinfoQuaVaule7",userinfoQuaVaule7);
	      curMap.put("userinfoQuaVaule3",userinfoQuaVaule3);
	      curMap.put("userinfoQuaVaule",userinfoQuaVaule);
	      logger.error(BUG_CODE + "getUserinfoCode param", curMap);
	      userinfoCode=getUserinfoCode(curMap);
	      logger.error(BUG_CODE + "getUserinfoCode result", userinfoCode);
	      if(StringUtils.isBlank(userinfoCode)){
		     return new QueryResult<UmUserInfo>();
	      }
		}
		// Joins two lookups, both seeded with the codes from before this step: rows whose
		// userinfoAreaName matches, and rows whose area code equals the fixed literal below. Their
		// lists are concatenated, e.g. "A1," and "C3," give "A1,C3,", and only when both are empty
		// does the call end with an empty result.
		if(StringUtils.isNotBlank(userinfoAreaName)&&(StringUtils.isNotBlank(userinfoCode)||(StringUtils.isEmpty(qualityTypesCode)&&StringUtils.isEmpty(serverTypesCode)))){
		curMap.put("userinfoCode", userinfoCode);
		curMap.put("userinfoQuaKey","userinfoAreaName");
		curMap.put("userinfoQuaVaule",userinfoAreaName);
		String userinfoCode1 = getUserinfoCode(curMap);
		if(StringUtils.isBlank(getUserinfoCode(curMap))){
			userinfoCode1="";
		}
		// curMap1 is fresh, so none of the earlier filter keys apply to the second lookup, only
		// the tenant and the prior codes.
		Map<String, Object> curMap1 = new HashMap<String, Object>();
		curMap1.put("userinfoCode", userinfoCode);
		curMap1.put("tenantCode", map.get("tenantCode"));
		curMap1.put("userinfoQuaKey","userinfoAreaNameCode");
		curMap1.put("userinfoQuaVaule","000000");
		String userinfoCode2  = getUserinfoCode(curMap1);
		if(StringUtils.isBlank(getUserinfoCode(curMap1))){
			userinfoCode2="";
		}
		userinfoCode=userinfoCode1+userinfoCode2;
		if(StringUtils.isBlank(userinfoCode)){
			return new QueryResult<UmUserInfo>();
		}}
		// Overwrites userinfoCode in the caller's map with the final comma list, which the main
		// query and count then receive.
		map.put("userinfoCode", userinfoCode);
		logger.error("queryUmUserInfoByTypePage", "======userinfoCode=====:"+userinfoCode);
		logger.error("map", "======userinfoCodeMap=====:"+map.toString());
		List<UmUserInfo> list = new ArrayList<UmUserInfo>();
		QueryResult<UmUserInfo> qr = new QueryResult<UmUserInfo>();
		PageTools pt = new PageTools();
		if(StringUtils.isNotBlank(userinfoCode)||(StringUtils.isEmpty(qualityTypesCode)&&StringUtils.isEmpty(serverTypesCode)&&StringUtils.isEmpty(areaNameCode))) {
          logger.error(BUG_CODE + "query param", map);
          // Calls the mapper directly, so a mapper exception propagates here instead of being
          // logged to null as in queryUmUserInfoPage.
          list = umUserInfoMapper.query(map);
          logger.error(BUG_CODE + "query result", JsonUtil.buildNonEmptyBinder().toJson(list));
          logger.error("umUserInfoList:{}", JsonUtil.buildNormalBinder().toJson(list));
          logger.error("umUserInfoList", "======umUserInfoList=====:" + list.size());
		pt.setRecordCount(countUmUserInfo(map));
		}
		// Attaches each row's qualifications with one exact-match query per row, as in
		// queryUmUserInfoPage.
		if(null!=list&&list.size()>0) {
			for(UmUserInfo userinfo:list) {
				Map<String, Object> param=new HashMap<String, Object>();
				param.put("fuzzy",false);
				param.put("userinfoCode",userinfo.getUserinfoCode());
				List<UmUserinfoQua> umUserinfoQuaList= umUserinfoQuaService.queryUmUserinfoQuaPage(param).getList();
				userinfo.setUmUserinfoQuaReDomainList(umUserinfoQuaList);
			}
		}
		qr.setPageTools(pt);
		qr.setList(list);
		return qr;
	}

  // 返回所有匹配记录的用户信息编号，以逗号分隔
  private String getUserinfoCode(Map<String, Object> curMap) {
	  List<UmUserinfoQua> umUserinfoQuaList = umUserinfoQuaService.queryUmUserinfoQuas(curMap);
	  String userinfoCode = "";
		  // Two matching rows with codes A1 and B2 give "A1,B2," with the trailing comma; a null
		  // or empty list gives the empty string, which callers treat as no match.
		  if (umUserinfoQuaList != null && umUserinfoQuaList.size() != 0) {
			for(UmUserinfoQua umUserinfoQua :umUserinfoQuaList ) {
				userinfoCode+=umUserinfoQua.getUserinfoCode()+",";
			}
		}
	  return userinfoCode;
	}

/**
 * Returns null for a blank tenant or code; otherwise the row found by both keys, or null after a
 * logged mapper exception.
 */
@Override
	public UmUserInfo getUmUserInfoByCode(String tenantCode, String umUserInfoCode) throws ApiException {
        if (StringUtils.isBlank(umUserInfoCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("umUserInfoCode", umUserInfoCode);
        return this.getUmUserInfoModelByCode(map);
	}

	/**
	 * Blank keys return silently; otherwise exactly one row must be deleted or ApiException is
	 * thrown.
	 */
	@Override
	public void deleteUmUserInfoByCode(String tenantCode, String umUserInfoCode) throws ApiException {
        if (StringUtils.isBlank(umUserInfoCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
		Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("umUserInfoCode", umUserInfoCode);
        this.delUmUserInfoModelByCode(map);
	
	}

}
