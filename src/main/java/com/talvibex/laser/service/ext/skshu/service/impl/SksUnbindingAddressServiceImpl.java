/*
 * Stores and maintains history records of unbinding addresses, keyed by a numeric id or by a
 * tenant code plus record code. Public methods validate the incoming domain object and copy its
 * properties onto a model. For inserts they fill defaults: state, timestamps and a generated code.
 * They then hand the model to the injected mapper. Reads log failures and return null or 0, while
 * writes wrap mapper exceptions in ApiException and check the affected-row count. The mapper must
 * be set through its setter before any method runs, since every database access goes through it.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksUnbindingAddressMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksUnbindingAddressDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksUnbindingAddressReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksUnbindingAddress;
import com.talvibex.laser.service.ext.skshu.service.SksUnbindingAddressService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 *  功能: SKS 虚拟地址历史<br>
 *  
 */
public class SksUnbindingAddressServiceImpl extends BaseServiceImpl implements SksUnbindingAddressService {

    /**
     * Prefix of each log message and ApiException code raised in this class, followed by the
     * method name and a suffix such as ".ex" (mapper threw), ".num" (wrong row count) or ".null"
     * (nothing found or updated).
     */
    private static final String SYS_CODE = "SKS.SksUnbindingAddressServiceImpl";

    private SksUnbindingAddressMapper sksUnbindingAddressMapper;

    public void setSksUnbindingAddressMapper(SksUnbindingAddressMapper sksUnbindingAddressMapper) {
        this.sksUnbindingAddressMapper = sksUnbindingAddressMapper;
    }

    /**
     * The current time comes from the database through the mapper, not from the local clock. If
     * that query throws, the error is logged and null is returned, so callers may then stamp null
     * timestamps.
     */
    private Date getSysDate() {
        try {
            return sksUnbindingAddressMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * 保存虚拟地址历史
     * @param sksUnbindingAddressDomain 虚拟地址历史信息
     */
    @Override
    public String saveunbindingAddress(SksUnbindingAddressDomain sksUnbindingAddressDomain) throws ApiException {
        // The model built here already carries a generated code when the domain had none, so the
        // code returned is the one that was inserted.
        SksUnbindingAddress sksUnbindingAddress = createSksUnbindingAddress(sksUnbindingAddressDomain);
        this.saveunbindingAddressModel(sksUnbindingAddress);
        return sksUnbindingAddress.getUnbindingAddressCode();
    }

    /**
     * Returns an empty string when the domain is valid, otherwise an accumulated message; for
     * example a domain with a blank tenant code yields "TenantCode为空;". Callers treat any
     * non-blank result as a failure.
     */
    private String checkunbindingAddress(SksUnbindingAddressDomain sksUnbindingAddressDomain) {
        if (null == sksUnbindingAddressDomain) {
            return "参数为空";
        }
        String errorMessage="";
        if (StringUtils.isBlank(sksUnbindingAddressDomain.getTenantCode())) {
            errorMessage = errorMessage+"TenantCode为空;";
        }
        return errorMessage;
    }
    /**
     * Fills insert defaults in place: dataState becomes 0 only when unset, and a supplied
     * gmtCreate is kept. gmtModified is always overwritten.
     */
    private void setunbindingAddressDefault(SksUnbindingAddress sksUnbindingAddress) {
        if (null == sksUnbindingAddress) {
            return;
        }
        if(null == sksUnbindingAddress.getDataState()){
            sksUnbindingAddress.setDataState(0);
        }
        // The date is read once and used for both stamps, so a new record's created and modified
        // times are equal unless gmtCreate was supplied.
        Date sysDate = this.getSysDate();
        if(null == sksUnbindingAddress.getGmtCreate()){
            sksUnbindingAddress.setGmtCreate(sysDate);
        }
        sksUnbindingAddress.setGmtModified(sysDate);
        // A code is generated through the inherited getNo, scoped by the record's tenant code,
        // only when none was given; a caller-supplied code is kept unchanged.
        if (StringUtils.isBlank(sksUnbindingAddress.getUnbindingAddressCode())) {
            sksUnbindingAddress.setUnbindingAddressCode(this.getNo(null, "SksUnbindingAddress", "sksUnbindingAddress", sksUnbindingAddress.getTenantCode()));
        }
    }
    /**
     * Returns the mapper's maximum code, or 0 when that query throws, so a failure cannot be told
     * apart from an empty table.
     */
    private int getunbindingAddressMaxCode() {
        int maxCode = 0;
        try {
            return this.sksUnbindingAddressMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getunbindingAddressMaxCode", e);
            return maxCode;
        }
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate keeps whatever the copied-onto stored row
     * held.
     */
    private void setunbindingAddressUpdataDefault(SksUnbindingAddress sksUnbindingAddress) {
        if (null == sksUnbindingAddress) {
            return;
        }
        sksUnbindingAddress.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored. Any mapper failure is rethrown as ApiException with its cause, and
     * no row-count check is made, unlike update and delete.
     */
    private void saveunbindingAddressModel(SksUnbindingAddress sksUnbindingAddress)	throws ApiException {
        if (null == sksUnbindingAddress) {
            return;
        }
        try {
            sksUnbindingAddressMapper.insert(sksUnbindingAddress);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveunbindingAddressModel.ex", e);
        }
    }

	/**
	 * A null or empty list skips the database; otherwise the whole list goes to the mapper in a
	 * single insertBatch call.
	 */
	private void saveunbindingAddressBatchModel(List<SksUnbindingAddress> sksUnbindingAddressList)	throws ApiException {
		if (null == sksUnbindingAddressList || sksUnbindingAddressList.isEmpty()) {
			return;
		}
		try {
			sksUnbindingAddressMapper.insertBatch(sksUnbindingAddressList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveunbindingAddressBatchModel.ex", e);
		}
	}

	/**
	 * Failures are logged and turned into null, so callers see a query error the same way as a
	 * missing row.
	 */
	private SksUnbindingAddress getunbindingAddressModelById(Integer unbindingAddressId) {
        if ( null == unbindingAddressId) {
            return null;
        }
        try {
            return sksUnbindingAddressMapper.selectByPrimaryKey(unbindingAddressId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getunbindingAddressModelById", e);
            return null;
        }
    }

    /**
     * Expects the tenantCode and unbindingAddressCode keys built by getunbindingAddressByCode; an
     * empty map returns null without querying.
     */
    private SksUnbindingAddress getunbindingAddressModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return null;
        }
        try {
            return sksUnbindingAddressMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getunbindingAddressModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one deleted row is required: zero (no match) or several both raise the ".num"
     * ApiException. ApiException is thrown here without a throws clause, which compiles only
     * because it is unchecked.
     */
    private void delunbindingAddressModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return;
        }
        int result = 0;
        try {
            result = sksUnbindingAddressMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delunbindingAddressModelByCode.ex", e);
        }
        if (1 != result) {
            throw new ApiException(SYS_CODE + ".delunbindingAddressModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as delete by code, applied to the primary key.
     */
    private void deleteunbindingAddressModel(Integer unbindingAddressId) throws ApiException {
        if (null == unbindingAddressId) {
            return;
        }
        int result = 0;
        try {
            result = sksUnbindingAddressMapper.deleteByPrimaryKey( unbindingAddressId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteunbindingAddressModel.ex", e);
        }
        if (1 != result) {
            throw new ApiException(SYS_CODE + ".deleteunbindingAddressModel.num");
        }
    }

    /**
     * Throws unless updateByPrimaryKey reports exactly one changed row.
     */
    private void updateunbindingAddressModel(SksUnbindingAddress sksUnbindingAddress)	throws ApiException {
        if (null == sksUnbindingAddress) {
            return;
        }
        int result = 0;
        try {
            result = sksUnbindingAddressMapper.updateByPrimaryKey(sksUnbindingAddress);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateunbindingAddressModel.ex", e);
        }
        if (1 != result) {
            throw new ApiException(SYS_CODE + ".updateunbindingAddressModel.num");
        }
    }

	/**
	 * 更新虚拟地址历史状态
	 * @param unbindingAddressId 主键ID
	 * @param dataState          状态
	 * @param oldDataState       旧状态
	 * @param map                其他内容
	 */
	@Override
	public void updateunbindingAddressState(Integer unbindingAddressId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// A null id is silently ignored; a null dataState is ignored one level down.
		if (null == unbindingAddressId) {
			return;
		}
		this.updateStateunbindingAddressModel(unbindingAddressId, dataState, oldDataState, map);
	}

	/**
	 * Entries from paramMap are merged after the fixed keys, so a caller key such as "dataState"
	 * overrides the value set here. oldDataState may be null and is passed through unchanged.
	 */
	private void updateStateunbindingAddressModel(Integer unbindingAddressId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == unbindingAddressId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("unbindingAddressId", unbindingAddressId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != paramMap && !paramMap.isEmpty()){
			map.putAll(paramMap);
		}
		int result = 0;
		try {
			result = sksUnbindingAddressMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateunbindingAddressModel.ex", e);
		}
		// Unlike the other writes, any positive row count is accepted here; only 0 raises the
		// ".null" error.
		if (result <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateunbindingAddressModel.null");
		}
	}

    /**
     * 更新虚拟地址历史状态
     * @param tenantCode         租户码
     * @param unbindingAddressCode     业务码
     * @param dataState          状态
     * @param oldDataState       旧状态
     * @param map                其他内容
     */
    @Override
    public void updateunbindingAddressStateByCode(String tenantCode, String unbindingAddressCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both codes are required here, while the helper below rechecks only the record code and
        // dataState.
        if (StringUtils.isBlank(unbindingAddressCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateunbindingAddressModelByCode(tenantCode, unbindingAddressCode, dataState, oldDataState, map);
    }
    /**
     * Mirrors the by-id state update, keyed by tenant and record code; paramMap may likewise
     * override tenantCode or the code itself.
     */
    private void updateStateunbindingAddressModelByCode(String tenantCode, String unbindingAddressCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(unbindingAddressCode) || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("unbindingAddressCode",unbindingAddressCode);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        if(null!=paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int result=0;
        try {
            result= sksUnbindingAddressMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateunbindingAddressModelByCode.ex",e);
        }
        if(result<=0){
            throw new ApiException(SYS_CODE+".updateStateunbindingAddressModelByCode.null");
        }
    }

    /**
     * Validation runs before any copying, so an invalid domain throws before a model exists. A
     * null target makes makeunbindingAddress build a fresh model, and a failed property copy
     * yields null here.
     */
    private SksUnbindingAddress createSksUnbindingAddress(SksUnbindingAddressDomain sksUnbindingAddressDomain) {
        String errorMsg = this.checkunbindingAddress(sksUnbindingAddressDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE+".saveunbindingAddress.checkunbindingAddress", errorMsg);
        }
        SksUnbindingAddress sksUnbindingAddress = makeunbindingAddress(sksUnbindingAddressDomain, null);
        this.setunbindingAddressDefault(sksUnbindingAddress);
        return sksUnbindingAddress;
    }

    /**
     * 保存虚拟地址历史
     * @param sksUnbindingAddressDomainList 虚拟地址历史信息
     */
	@Override
	public String saveunbindingAddressBatch(List<SksUnbindingAddressDomain> sksUnbindingAddressDomainList) throws ApiException {
		// A null or empty list returns null without touching the database.
		if (null == sksUnbindingAddressDomainList || sksUnbindingAddressDomainList.isEmpty()) {
			return null;
		}
		List<SksUnbindingAddress> sksUnbindingAddressList = new ArrayList<SksUnbindingAddress>();
		// Only the code of the last element is returned; for domains producing codes A, B and C
		// the result is C.
		String code = "";
		for (SksUnbindingAddressDomain sksUnbindingAddressDomain : sksUnbindingAddressDomainList) {
			// Each element is validated as it is built, so one invalid element throws before
			// anything is inserted.
			SksUnbindingAddress sksUnbindingAddress = createSksUnbindingAddress(sksUnbindingAddressDomain);
			code = sksUnbindingAddress.getUnbindingAddressCode();
			sksUnbindingAddressList.add(sksUnbindingAddress);
		}
		// All rows are inserted together only after every element was built.
		this.saveunbindingAddressBatchModel(sksUnbindingAddressList);
		return code;
	}

	/**
	 * 更新虚拟地址历史
	 * @param sksUnbindingAddressDomain 虚拟地址历史信息
	 */
	@Override
	public void updateunbindingAddress(SksUnbindingAddressDomain sksUnbindingAddressDomain) throws ApiException {
		String errorMsg = this.checkunbindingAddress(sksUnbindingAddressDomain);
		if (StringUtils.isNotBlank(errorMsg)) {
			throw new ApiException(SYS_CODE + ".updateunbindingAddress.checkunbindingAddress",	errorMsg);
		}
		// A missing row and a failed lookup both end in the ".updateunbindingAddress.null" error.
		SksUnbindingAddress sksUnbindingAddressTmp = this.getunbindingAddressModelById(sksUnbindingAddressDomain.getUnbindingAddressId());
		if (null == sksUnbindingAddressTmp) {
			throw new ApiException(SYS_CODE + ".updateunbindingAddress.null", "数据为空");
		}
		// The domain's properties are copied onto the loaded row rather than onto a new object,
		// and that object is what gets written back.
		SksUnbindingAddress sksUnbindingAddress = this.makeunbindingAddress(sksUnbindingAddressDomain, sksUnbindingAddressTmp);
		this.setunbindingAddressUpdataDefault(sksUnbindingAddress);
		this.updateunbindingAddressModel(sksUnbindingAddress);
	}

	/**
	 * 根据主键ID获取虚拟地址历史
	 * @param unbindingAddressId 主键ID
	 */
    @Override
    public SksUnbindingAddress getunbindingAddress(Integer unbindingAddressId) {
        if (null == unbindingAddressId) {
            return null;
        }
        return this.getunbindingAddressModelById(unbindingAddressId);
    }

	/**
	 * 根据主键ID删除虚拟地址历史
	 * @param unbindingAddressId 主键ID
	 */
    @Override
    public void deleteunbindingAddress(Integer unbindingAddressId)throws ApiException {
        if (null == unbindingAddressId) {
            return;
        }
        this.deleteunbindingAddressModel(unbindingAddressId);
    }

	/**
	 * 查询虚拟地址历史分页数据
	 * @param map 参数
	 */
    @Override
    public QueryResult<SksUnbindingAddress> queryunbindingAddressPage(Map<String, Object> map) {
		// The list and the record count come from two separate mapper calls with the same map. A
		// failed list query leaves the list null, and a failed count leaves the record count 0.
		List<SksUnbindingAddress> list=this.queryunbindingAddressModelPage(map);
        QueryResult<SksUnbindingAddress> result=new QueryResult<SksUnbindingAddress>();
        PageTools pTools=new PageTools();
        pTools.setRecordCount(this.countunbindingAddress(map));
        result.setPageTools(pTools);
        result.setList(list);
		return result;
    }

    private List<SksUnbindingAddress> queryunbindingAddressModelPage(Map<String, Object> map) {
        try {
            return sksUnbindingAddressMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryunbindingAddressModel", e);
            return null;
        }
    }

    private int countunbindingAddress(Map<String, Object> map) {
        int count = 0;
        try {
            count = sksUnbindingAddressMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countunbindingAddress", e);
        }
        return count;
    }

    /**
     * Copies the domain onto the given target, or onto a new model when the target is null. On
     * copy failure the error is logged and null is returned instead of the partly filled target.
     */
    private SksUnbindingAddress makeunbindingAddress(SksUnbindingAddressDomain sksUnbindingAddressDomain, SksUnbindingAddress sksUnbindingAddress) {
        if (null == sksUnbindingAddressDomain) {
            return null;
        }
        if(null == sksUnbindingAddress){
            sksUnbindingAddress = new SksUnbindingAddress();
        }
        try{
            BeanUtils.copyAllPropertys(sksUnbindingAddress, sksUnbindingAddressDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeunbindingAddress", e);
            return null;
        }
        return sksUnbindingAddress;
    }

    /**
     * Builds a response domain from a model by property copy, returning null for a null model or
     * when the copy fails.
     */
    private SksUnbindingAddressReDomain makeSksUnbindingAddressReDomain(SksUnbindingAddress sksUnbindingAddress) {
        if (null == sksUnbindingAddress) {
            return null;
        }
        SksUnbindingAddressReDomain reDomain = new SksUnbindingAddressReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain, sksUnbindingAddress);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeSksUnbindingAddressReDomain", e);
            return null;
        }
        return reDomain;
    }

	@Override
	public SksUnbindingAddress getunbindingAddressByCode(String tenantCode, String unbindingAddressCode) throws ApiException {
		// A blank tenant or record code returns null, the same result as a code with no matching
		// row.
		if (StringUtils.isBlank(unbindingAddressCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("unbindingAddressCode", unbindingAddressCode);
		return this.getunbindingAddressModelByCode(map);
	}

	@Override
	public void deleteunbindingAddressByCode(String tenantCode, String unbindingAddressCode) throws ApiException {
		// A blank code pair makes the delete a no-op, while a valid pair matching no row throws
		// from the helper.
		if (StringUtils.isBlank(unbindingAddressCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("unbindingAddressCode", unbindingAddressCode);
		this.delunbindingAddressModelByCode(map);
	}

}
