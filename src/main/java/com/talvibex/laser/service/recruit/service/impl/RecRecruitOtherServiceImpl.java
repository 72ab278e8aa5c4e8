/*
 * Implements the recruit-other service: it validates incoming domain objects, copies them onto
 * RecRecruitOther models, fills in defaults and hands them to RecRecruitOtherMapper. Public
 * methods check their arguments and then delegate to private helpers, each wrapping one mapper
 * call. Insert, update, delete and state-change paths throw ApiException when the mapper fails or
 * touches an unexpected number of rows. Read paths log the error and return null or 0 instead. The
 * mapper must be set through its setter before any call, and timestamps come from the database
 * clock rather than the JVM.
 */
package com.talvibex.laser.service.recruit.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.dao.RecRecruitOtherMapper;
import com.talvibex.laser.service.recruit.domain.RecRecruitOtherDomain;
import com.talvibex.laser.service.recruit.domain.RecRecruitOtherReDomain;
import com.talvibex.laser.service.recruit.model.RecRecruitOther;
import com.talvibex.laser.service.recruit.service.RecRecruitOtherService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 招聘其他服务类
 *  
 */
public class RecRecruitOtherServiceImpl extends BaseServiceImpl  implements RecRecruitOtherService   {
	/**
	 * Prefix for every log entry and ApiException code raised here, e.g.
	 * "rec.RecRecruitOtherServiceImpl.saveRecruitOtherModel.ex".
	 */
	private static final String SYS_CODE = "rec.RecRecruitOtherServiceImpl";

  	private RecRecruitOtherMapper recRecruitOtherMapper;

	/**
	 * Setter injection point; every other method dereferences this field, so calling one before
	 * the setter causes a NullPointerException.
	 */
	public void setRecRecruitOtherMapper(RecRecruitOtherMapper recRecruitOtherMapper) {
        this.recRecruitOtherMapper = recRecruitOtherMapper;
    }
    
    /**
     * Reads the current time from the database, so created and modified stamps match the server
     * clock. It yields null if the query throws, and callers store that null as is.
     */
    private Date getSysDate() {
    	try{
			return recRecruitOtherMapper.selectSysDate();
    	}
    	catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
		}
		return null;
    }

	/**
	 * 检查招聘其他信息，返回错误信息，无错误时为空串
	 * @param recRecruitOtherDomain 待检查的招聘其他信息
	 */
	private String checkRecruitOther(RecRecruitOtherDomain recRecruitOtherDomain) {
		// Messages are appended with a trailing ";" so more checks can be chained; an empty result
		// means the domain passed.
		String rstr = "";
		if (null == recRecruitOtherDomain) {
			return "参数为空";
		}
		// TenantCode is the only field required here; each by-code lookup and delete also keys on
		// it.
		if(StringUtils.isBlank(recRecruitOtherDomain.getTenantCode())){
			rstr += "TenantCode为空;";
		}
		return rstr;
	}
	
	/**
	 * Fills values the caller left out before insert: dataState null becomes 0, and gmtCreate is
	 * kept if given but otherwise set to the database time.
	 */
	private void setRecruitOtherDefault(RecRecruitOther recRecruitOther) {
		if (null == recRecruitOther) {
			return;
		}
		if(null == recRecruitOther.getDataState()){
			recRecruitOther.setDataState(0);
		}
		Date sysDate = this.getSysDate();
		if(null == recRecruitOther.getGmtCreate()){
			recRecruitOther.setGmtCreate(sysDate);
		}
		// gmtModified is always overwritten, even if the caller supplied one.
		recRecruitOther.setGmtModified(sysDate);
		// A blank code is replaced with a UUID string from the base class, so saveRecruitOther can
		// always return a code for a new row.
		if(StringUtils.isBlank(recRecruitOther.getRecruitOtherCode())){
			recRecruitOther.setRecruitOtherCode(createUUIDString());
		}
	
	}
	
	/**
	 * Returns 0 when the mapper throws, so a failure looks the same as a real maximum of 0.
	 */
	private int getRecruitOtherMaxCode() {
      	try {
      		return recRecruitOtherMapper.getMaxCode();
		} 
      	catch (Exception e) {
			this.logger.error(SYS_CODE + ".getRecruitOtherMaxCode", e);
		}
      	return 0;
    }

	/**
	 * Only the modified stamp is refreshed on update; the creation stamp copied from the stored
	 * row stays as it was.
	 */
	private void setRecruitOtherUpdataDefault(RecRecruitOther recRecruitOther) {
		if (null == recRecruitOther) {
			return;
		}
		recRecruitOther.setGmtModified(this.getSysDate());
    }
	
	private void saveRecruitOtherModel(RecRecruitOther recRecruitOther)	throws ApiException {
		if (null == recRecruitOther) {
			return;
		}
		try {
			recRecruitOtherMapper.insert(recRecruitOther);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveRecruitOtherModel.ex", e);
		}
	}

	/**
	 * Sends the whole list in one mapper call, so rows are not inserted one statement at a time.
	 */
	private void saveRecruitOtherBatchModel(List<RecRecruitOther> recRecruitOtherList) throws ApiException {
		if (null == recRecruitOtherList || recRecruitOtherList.isEmpty()) {
			return;
		}
		try {
			recRecruitOtherMapper.insertBatch(recRecruitOtherList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveRecruitOtherBatchModel.ex", e);
		}
	}

	private RecRecruitOther getRecruitOtherModelById(Integer recruitOtherId) {
		if (null == recruitOtherId) {
			return null;
		}
		RecRecruitOther rtn = null;
		try {
			rtn = recRecruitOtherMapper.selectByPrimaryKey(recruitOtherId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getRecruitOtherModelById", e);
			rtn = null;
		}
		return rtn;
	}

	/**
	 * The map must hold the lookup keys the mapper expects; getRecruitOtherByCode supplies
	 * tenantCode and recruitOtherCode.
	 */
	private RecRecruitOther getRecruitOtherModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		RecRecruitOther rtn = null;
		try {
			rtn = recRecruitOtherMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getRecruitOtherModelByCode", e);
			rtn = null;
		}
		return rtn;
	}

	/**
	 * ApiException is thrown here without a throws clause, so it must be unchecked.
	 */
	private void delRecruitOtherModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return ;
		}
		int updateNum = 0;
		try {
			updateNum = recRecruitOtherMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delRecruitOtherModelByCode.ex", e);
		}
		// Exactly one row must be removed; zero (no match) or more than one becomes a ".num"
		// ApiException carrying the count.
		if (1 != updateNum) {
			throw new ApiException(SYS_CODE + ".delRecruitOtherModelByCode.num", "num :" + updateNum);
		}
	}
	
	/**
	 * Removes every row linked to a recruit code. The row count is not checked, so matching no
	 * rows is not an error.
	 */
	private void deleteRecruitOtherByRecruitCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return ;
		}
		int updateNum = 0;
		try {
			updateNum = recRecruitOtherMapper.delByRecruitCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteRecruitOtherByRecruitCode.ex", e);
		}
	}

	private void deleteRecruitOtherModel(Integer recruitOtherId) throws ApiException {
		if (null == recruitOtherId) {
			return;
		}
		int updateNum = 0;
		try {
			updateNum = recRecruitOtherMapper.deleteByPrimaryKey(recruitOtherId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE
					+ ".deleteRecruitOtherModel.ex", e);
		}
		// Same exactly-one-row rule as the by-code delete, so deleting a missing id throws.
		if (1 != updateNum) {
			throw new ApiException(SYS_CODE
					+ ".deleteRecruitOtherModel.num", "num :" + updateNum);
		}
	}

	private void updateRecruitOtherModel(RecRecruitOther recRecruitOther) throws ApiException {
		if (null == recRecruitOther) {
			return ;
		}
		int updateNum = 0;
		try {
			updateNum = recRecruitOtherMapper.updateByPrimaryKey(recRecruitOther);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateRecruitOtherModel.ex", e);
		}
		if (1 != updateNum) {
			throw new ApiException(SYS_CODE + ".updateRecruitOtherModel.num", "num :" + updateNum);
		}
	}

	private void updateStateRecruitOtherModel(Integer recruitOtherId,
			Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == recruitOtherId || null == dataState) {
			return;
		}
		// oldDataState goes into the map even when null; how the mapper uses it is up to the
		// mapper.
		Map<String, Object> map = new HashMap<String, Object> ();
		map.put("recruitOtherId", recruitOtherId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// paramMap is merged last, so an entry named "dataState" or "recruitOtherId" in it
		// overrides the values put above.
		if(null != paramMap && !paramMap.isEmpty()){
			map.putAll(paramMap);
		}

		int result = 0;
		try {
			result = recRecruitOtherMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRecruitOtherModel.ex", e);
		}
		// Zero updated rows is treated as failure, for example when no row matches the id.
		if (result <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateRecruitOtherModel.null");
		}
	}

	/**
	 * Same as the id-based variant but keyed by tenant and code; paramMap entries again override
	 * the fixed keys.
	 */
	private void updateStateRecruitOtherModelByCode(String tenantCode, String recruitOtherCode,
			Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(recruitOtherCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object> ();
		map.put("tenantCode", tenantCode);
		map.put("recruitOtherCode", recruitOtherCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != paramMap && !paramMap.isEmpty()){
			map.putAll(paramMap);
		}
		
		int result = 0;
		try {
			result = recRecruitOtherMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRecruitOtherModelByCode.ex", e);
		}
		if (result <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateRecruitOtherModelByCode.null");
		}
	}

	/**
	 * With an existing model, the domain's properties are copied over it in place, as the update
	 * path does; without one, a new model is created. A copy failure is logged and yields null.
	 */
	private RecRecruitOther makeRecruitOther(RecRecruitOtherDomain recRecruitOtherDomain, RecRecruitOther recRecruitOther) {
		if (null == recRecruitOtherDomain) {
			return null;
		}
		if(null == recRecruitOther){
			recRecruitOther = new RecRecruitOther();
		}
		try {
			BeanUtils.copyAllPropertys(recRecruitOther,recRecruitOtherDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeRecruitOther", e);
			return null;
		} 
 		return recRecruitOther;
	}
	
	/**
	 * Converts a stored model into the response domain type by copying properties; it yields null
	 * on null input or a copy failure.
	 */
	private RecRecruitOtherReDomain makeRecRecruitOtherReDomain(RecRecruitOther recRecruitOther) {
		if (null == recRecruitOther) {
			return null;
		}
		RecRecruitOtherReDomain recRecruitOtherReDomain = new RecRecruitOtherReDomain();
		try {
			BeanUtils.copyAllPropertys(recRecruitOtherReDomain,recRecruitOther);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeRecRecruitOtherReDomain", e);
			return null;
		} 
 		return recRecruitOtherReDomain;
	}

	/**
	 * Passes paramMap straight to the mapper; any paging or filter keys must already be in it.
	 */
	private List<RecRecruitOther> queryRecruitOtherModelPage(Map<String, Object> paramMap) {
		try {
			return recRecruitOtherMapper.query(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryRecruitOtherModel", e);
			return null;
		}
	}

	 private int countRecruitOther(Map<String, Object> paramMap) {
	  	int rtn = 0;
        try
		{
	    	 rtn =recRecruitOtherMapper.count(paramMap);
		}
        catch(Exception e)
        {
            this.logger.error(SYS_CODE+".countRecruitOther",e);
        }
        return rtn;
    }

	/**
	 * Shared by the single and batch saves: check, copy, then fill defaults. Validation throws
	 * before anything is built.
	 */
	private RecRecruitOther createRecRecruitOther(RecRecruitOtherDomain recRecruitOtherDomain) {
		String errMsg = this.checkRecruitOther(recRecruitOtherDomain);
		if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE+".saveRecruitOther.checkRecruitOther",errMsg);
		}
		RecRecruitOther recRecruitOther = this.makeRecruitOther(recRecruitOtherDomain, null);
		this.setRecruitOtherDefault(recRecruitOther);
		return recRecruitOther;
	}

    /**
     * 保存招聘其他信息
     */
	@Override
    public String saveRecruitOther(RecRecruitOtherDomain recruitOtherDomain) throws ApiException {
    	// The returned code is the caller's own code or the UUID generated in
    	// setRecruitOtherDefault.
    	RecRecruitOther recRecruitOther = this.createRecRecruitOther(recruitOtherDomain);
        this.saveRecruitOtherModel(recRecruitOther);
        return recRecruitOther.getRecruitOtherCode();
    }

	@Override
    public String saveRecruitOtherBatch(List<RecRecruitOtherDomain> recruitOtherDomainList) throws ApiException {
		// An empty or null list returns null instead of a code.
		if (null == recruitOtherDomainList || recruitOtherDomainList.isEmpty()){
			return null;
		}
		List <RecRecruitOther> recRecruitOtherList = new ArrayList<RecRecruitOther>();
		String rtn = "";
		// Every element is validated and built before the single batch insert, so one invalid
		// element throws and nothing is inserted.
		for (RecRecruitOtherDomain recruitOtherDomain: recruitOtherDomainList) {
    		RecRecruitOther recRecruitOther = this.createRecRecruitOther(recruitOtherDomain);
    		// Overwritten on each pass, so the method returns only the last element's code. For
    		// example, a list of three returns the third code.
    		rtn = recRecruitOther.getRecruitOtherCode();
    		recRecruitOtherList.add(recRecruitOther);
		}
		this.saveRecruitOtherBatchModel(recRecruitOtherList);
		return rtn;
    }

	/**
     * 更改招聘其他状态
     */
	@Override
    public void updateRecruitOtherState(Integer recruitOtherId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if(null == recruitOtherId ){
			return ;
		}
    	// A null dataState makes the helper return without updating and without throwing.
    	this.updateStateRecruitOtherModel(recruitOtherId, dataState, oldDataState, paramMap);
    }
	
	/**
	 * 根据编号更改招聘其他状态
	 * 
	 * @param recruitOtherCode
	 * @param dataState
	 * @throws ApiException
	 */
	@Override
	public void updateRecruitOtherStateByCode(String tenantCode, String recruitOtherCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException {
		// Unlike the id-based variant, a blank tenantCode also makes this return silently.
		if (StringUtils.isBlank(recruitOtherCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		this.updateStateRecruitOtherModelByCode(tenantCode, recruitOtherCode, dataState, oldDataState, paramMap);
	}

    /**
     * 更新招聘其他信息
     */
	@Override
    public void updateRecruitOther(RecRecruitOtherDomain recruitOtherDomain) throws ApiException {
		// Checks the domain first, so the id read on the next line comes from an object known to
		// be non-null.
		String errMsg = this.checkRecruitOther(recruitOtherDomain);
		if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE+".updateRecruitOther.checkRecruitOther",errMsg);
		}
		// The current row is loaded and the domain is copied over it, so the update writes a full
		// row through updateByPrimaryKey.
		RecRecruitOther oldRecruitOther = this.getRecruitOtherModelById(recruitOtherDomain.getRecruitOtherId());
    	if(null == oldRecruitOther){
    		throw new ApiException(SYS_CODE+".updateRecruitOther.null","数据为空");
    	}
    	RecRecruitOther recruitOther = this.makeRecruitOther(recruitOtherDomain, oldRecruitOther);
    	this.setRecruitOtherUpdataDefault(recruitOther);
    	// Throws unless exactly one row is updated.
    	this.updateRecruitOtherModel(recruitOther);
    }

    /**
     * 获取招聘其他信息
     */
	@Override
    public RecRecruitOther getRecruitOther(Integer recruitOtherId) {
        if(null == recruitOtherId){
            return null;
        }
        return this.getRecruitOtherModelById(recruitOtherId);
    }

    /**
     * 删除招聘其他信息
     */
	@Override
    public void deleteRecruitOther(Integer recruitOtherId) throws ApiException {
    	if(null == recruitOtherId){
            return ;
        }
        this.deleteRecruitOtherModel(recruitOtherId);
    }

    /**
     * 查询招聘其他信息
     */
	@Override
    public QueryResult<RecRecruitOther> queryRecruitOtherPage(Map<String, Object> paramMap) {
		// A mapper error leaves the list null and the count 0, and both are returned without an
		// exception.
		List<RecRecruitOther> list = this.queryRecruitOtherModelPage(paramMap);
		QueryResult<RecRecruitOther> qr = new QueryResult<RecRecruitOther>();
    	PageTools pageTools = new PageTools();
    	// The count uses the same paramMap as the list, so it reflects the filtered total, not
    	// just the size of this page.
    	pageTools.setRecordCount(this.countRecruitOther(paramMap));
    	qr.setPageTools(pageTools);
    	qr.setList(list);
        return qr;
    }
    
    /**
	 * 根据编号查询招聘其他信息
	 */
	@Override
	public RecRecruitOther getRecruitOtherByCode(String tenantCode, String recruitOtherCode) throws ApiException {
		if(StringUtils.isBlank(recruitOtherCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		// These two keys are the whole lookup for a by-code read. A missing row or a mapper error
		// both give null.
		Map<String, Object> paramMap = new HashMap<String, Object> ();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("recruitOtherCode", recruitOtherCode);
		RecRecruitOther recruitOther = this.getRecruitOtherModelByCode(paramMap);
		return recruitOther;
	}

	/**
	 * 根据编号删除招聘其他信息
	 */
	@Override
	public void deleteRecruitOtherByCode(String tenantCode, String recruitOtherCode) throws ApiException {
		if(StringUtils.isBlank(recruitOtherCode) || StringUtils.isBlank(tenantCode)){
			return ;
		}
		// Same keys as the read; the helper throws unless exactly one row is deleted.
		Map<String, Object> paramMap = new HashMap<String, Object> ();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("recruitOtherCode", recruitOtherCode);
		this.delRecruitOtherModelByCode(paramMap);
	}
	
	@Override
	public void deleteRecruitOtherByRecruitCode(String tenantCode, String recruitCode) throws ApiException {
		if(StringUtils.isBlank(recruitCode) || StringUtils.isBlank(tenantCode)){
			return ;
		}
		// Uses "recruitCode" rather than "recruitOtherCode", so it deletes all other-entries under
		// one recruit and accepts any row count.
		Map<String, Object> paramMap = new HashMap<String, Object> ();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("recruitCode", recruitCode);
		this.deleteRecruitOtherByRecruitCode(paramMap);
	}


}
