/*
 * Stores, reads, updates and deletes user-info sign records through a mapper, turning incoming
 * domain objects into models and filling defaults before writes. Public methods check their
 * arguments and hand off to private helpers that each wrap one mapper call: write helpers turn
 * mapper failures or unexpected row counts into ApiException codes prefixed with SYS_CODE, while
 * read helpers log and return null or zero. The send variants first do the save, update or state
 * change, then ask the usersend service for a send record and, when one comes back, queue it on
 * the ES engine put pool obtained from UmUsersendServiceImpl. The mapper and usersend service are
 * injected through setters and must be set before the methods that use them are called.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmUserinfoSignMapper;
import com.talvibex.laser.service.user.domain.UmUserinfoSignDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoSignReDomain;
import com.talvibex.laser.service.user.domain.UmUsersendDomain;
import com.talvibex.laser.service.user.es.EsEnginePutThread;
import com.talvibex.laser.service.user.model.UmUserinfoSign;
import com.talvibex.laser.service.user.model.UmUsersend;
import com.talvibex.laser.service.user.service.UmUserinfoSignService;
import com.talvibex.laser.service.user.service.UmUsersendBaseService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务实现
 *
 */
public class UmUserinfoSignServiceImpl extends BaseServiceImpl implements UmUserinfoSignService {
    /**
     * Prefix for every log entry and ApiException code raised here, followed by the method name
     * and a suffix such as ".ex", ".num" or ".null".
     */
    private static final String SYS_CODE = "um.USER.UmUserinfoSignServiceImpl";

	/**
	 * Every database access in this class goes through this mapper; it has no default and is only
	 * set through its setter.
	 */
	private UmUserinfoSignMapper umUserinfoSignMapper;

	/**
	 * Only the three send methods use this, to build the usersend record that is then queued for
	 * the ES engine.
	 */
	private UmUsersendBaseService umUsersendBaseService;

	public UmUsersendBaseService getUmUsersendBaseService() {
		return umUsersendBaseService;
	}
	public void setUmUsersendBaseService(UmUsersendBaseService umUsersendBaseService) {
		this.umUsersendBaseService = umUsersendBaseService;
	}
    public void setUmUserinfoSignMapper(UmUserinfoSignMapper umUserinfoSignMapper) {
        this.umUserinfoSignMapper = umUserinfoSignMapper;
    }

    /**
     * Takes the time from the database rather than the JVM; on failure it logs and returns null,
     * so the gmt fields it feeds may be left null.
     */
    private Date getSysDate() {
        try {
            return umUserinfoSignMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes and a non-empty message otherwise; callers
     * treat any non-blank result as a rejection. Messages are appended with a trailing semicolon
     * so more checks can add to the same string.
     */
    private String checkUserinfoSign(UmUserinfoSignDomain umUserinfoSignDomain) {
        String err = "";
        if (null == umUserinfoSignDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(umUserinfoSignDomain.getTenantCode())) {
        	err += "TenantCode为空;";
		}
        return err;
    }

    /**
     * Fills insert defaults: dataState becomes 0 only when unset, gmtCreate keeps a
     * caller-supplied value, gmtModified is always overwritten, and a sign code is generated
     * through getNo with the record's tenant code only when the caller left it blank.
     */
    private void setUserinfoSignDefault(UmUserinfoSign umUserinfoSign) {
        if (null == umUserinfoSign) {
            return;
        }
        if (null == umUserinfoSign.getDataState()) {
        	umUserinfoSign.setDataState(0);
        }
        // One database time lookup is shared, so a new record gets identical create and modified
        // times.
        Date sysDate = this.getSysDate();
        if (null == umUserinfoSign.getGmtCreate()) {
        	umUserinfoSign.setGmtCreate(sysDate);
        }
        umUserinfoSign.setGmtModified(sysDate);
		if(StringUtils.isBlank(umUserinfoSign.getUserinfoSignCode())){
			umUserinfoSign.setUserinfoSignCode(getNo(null, "UmUserinfoSign", "umUserinfoSign",umUserinfoSign.getTenantCode()));
		}


    }

    /**
     * Gives the mapper's maximum code, or 0 when the mapper call throws.
     */
    private int getUserinfoSignMaxCode() {
        int maxCode = 0;
        try {
            return umUserinfoSignMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserinfoSignMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Updates only stamp gmtModified; gmtCreate, dataState and the code keep the values already
     * copied onto the model.
     */
    private void setUserinfoSignUpdataDefault(UmUserinfoSign umUserinfoSign) {
        if (null == umUserinfoSign) {
            return;
        }

        umUserinfoSign.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without error; any mapper failure on insert is rethrown as
     * ApiException with the cause attached.
     */
    private void saveUserinfoSignModel(UmUserinfoSign umUserinfoSign) throws ApiException {
        if (null == umUserinfoSign) {
            return;
        }
        try {
			umUserinfoSignMapper.insert(umUserinfoSign);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUserinfoSignModel.ex", e);
        }
    }

    /**
     * A null or empty list is a no-op; otherwise all rows go in one insertBatch call, so a failure
     * is reported for the batch as a whole.
     */
    private void saveUserinfoSignBatchModel(List<UmUserinfoSign> umUserinfoSignList) throws ApiException {
        if (null != umUserinfoSignList && !umUserinfoSignList.isEmpty()) {
            try {
				umUserinfoSignMapper.insertBatch(umUserinfoSignList);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".saveUserinfoSignBatchModel.ex", e);
            }
        }
    }

    /**
     * Returns null both for a missing id and for a failed query, so callers cannot tell not found
     * from an error.
     */
    private UmUserinfoSign getUserinfoSignModelById(Integer id) {
        if (null == id) {
            return null;
        }
        try {
            return umUserinfoSignMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserinfoSignModelById", e);
            return null;
        }
    }

    /**
     * Expects a map holding tenantCode and userinfoSignCode; an empty map returns null without
     * querying.
     */
    private UmUserinfoSign getUserinfoSignModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return umUserinfoSignMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserinfoSignModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row: zero or several matches both raise the ".num" code after
     * the mapper call.
     */
    private void delUserinfoSignModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = umUserinfoSignMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delUserinfoSignModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delUserinfoSignModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the delete by code, here keyed by primary key.
     */
    private void deleteUserinfoSignModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int rows = 0;
        try {
            rows = umUserinfoSignMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUserinfoSignModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteUserinfoSignModel.num");
        }
    }

    /**
     * The whole model is written by primary key, and anything other than exactly one affected row
     * is an error.
     */
    private void updateUserinfoSignModel(UmUserinfoSign umUserinfoSign) throws ApiException {
        if (null == umUserinfoSign) {
            return;
        }
        int rows = 0;
        try {
            rows = umUserinfoSignMapper.updateByPrimaryKey(umUserinfoSign);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUserinfoSignModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateUserinfoSignModel.num");
        }
    }

    /**
     * Builds the mapper map from the id, new state and expected old state, then merges paramMap on
     * top, so a paramMap entry with the same key replaces it; for example paramMap {dataState=2}
     * overrides a dataState argument of 1. Unlike the other writes, several affected rows are
     * accepted and only zero or fewer fails.
     */
    private void updateStateUserinfoSignModel(Integer userinfoSignId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == userinfoSignId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userinfoSignId", userinfoSignId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = umUserinfoSignMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUserinfoSignModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUserinfoSignModel.null");
        }
    }

    /**
     * Same as the id-based state change but keyed by tenant and code; a blank tenantCode is not
     * checked here, only by the public callers.
     */
    private void updateStateUserinfoSignModelByCode(String tenantCode, String userinfoSignCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(userinfoSignCode) || null == dataState) {
			return;
		}
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("userinfoSignCode", userinfoSignCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = umUserinfoSignMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUserinfoSignModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUserinfoSignModelByCode.null");
        }
    }

    /**
     * Copies domain properties onto the given model, or onto a new one when none is given; update
     * passes the stored record so unchanged columns come from the database. A copy failure is
     * logged and yields null.
     */
    private UmUserinfoSign makeUserinfoSign(UmUserinfoSignDomain umUserinfoSignDomain, UmUserinfoSign umUserinfoSign) {
        if (null == umUserinfoSignDomain) {
            return null;
        }
        if (null == umUserinfoSign) {
            umUserinfoSign = new UmUserinfoSign();
        }
        try {
			BeanUtils.copyAllPropertys(umUserinfoSign, umUserinfoSignDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUserinfoSign", e);
            return null;
        }
        return umUserinfoSign;
    }

    /**
     * Converts a stored model into the return-domain type; a copy failure is logged and yields
     * null.
     */
    private UmUserinfoSignReDomain makeUmUserinfoSignReDomain(UmUserinfoSign umUserinfoSign) {
        if (null == umUserinfoSign) {
            return null;
        }
        UmUserinfoSignReDomain reUmUserinfoSign = new UmUserinfoSignReDomain();
        try {
			BeanUtils.copyAllPropertys(reUmUserinfoSign, umUserinfoSign);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUmUserinfoSignReDomain", e);
            return null;
        }
        return reUmUserinfoSign;
    }

    /**
     * The same map drives both this query and the count, so filters and any paging keys must be
     * consistent for both; failure returns a null list.
     */
    private List<UmUserinfoSign> queryUserinfoSignModelPage(Map<String, Object> map) {
        try {
			return umUserinfoSignMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryUserinfoSignModel", e);
            return null;
        }
    }

    /**
     * Failure is logged and reported as a count of 0.
     */
    private int countUserinfoSign(Map<String, Object> map) {
        int count = 0;
        try {
			count = umUserinfoSignMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countUserinfoSign", e);
        }
        return count;
    }

    /**
     * Order matters: validation runs before copying, and defaults run after copying so they only
     * fill what the domain left empty.
     */
    private UmUserinfoSign createUmUserinfoSign(UmUserinfoSignDomain umUserinfoSignDomain) {
        String errMsg = this.checkUserinfoSign(umUserinfoSignDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveUserinfoSign.checkUserinfoSign", errMsg);
        }
        UmUserinfoSign umUserinfoSign = this.makeUserinfoSign(umUserinfoSignDomain, null);
        this.setUserinfoSignDefault(umUserinfoSign);
        return umUserinfoSign;
    }

    @Override
    public String saveUserinfoSign(UmUserinfoSignDomain umUserinfoSignDomain) throws ApiException {
    	// The returned code is either the caller's own or the one generated in
    	// setUserinfoSignDefault.
    	UmUserinfoSign umUserinfoSign = this.createUmUserinfoSign(umUserinfoSignDomain);
        this.saveUserinfoSignModel(umUserinfoSign);
        return umUserinfoSign.getUserinfoSignCode();
    }
    /**
     * Prints a marker only if the type contains "u-"; with "userinfoSign-insert" indexOf returns
     * -1, so nothing is printed.
     */
    public static void main1(String[] args) {
    	UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
    	umUsersendDomain.setUsersendType("userinfoSign-insert");
    	if(umUsersendDomain.getUsersendType().indexOf("u-")>=0){
    		System.out.println("==================");
    	}
	}

    @Override
    public String saveUserinfoSignBatch(List<UmUserinfoSignDomain> umUserinfoSignDomainList) throws ApiException {
        // Every element is validated and defaulted before any insert, so one bad element throws
        // before the batch is written. Only the last element's code is returned, e.g. three
        // domains return the third one's code; a null or empty list returns null.
        if (null != umUserinfoSignDomainList && !umUserinfoSignDomainList.isEmpty()) {
            List<UmUserinfoSign> umUserinfoSignList = new ArrayList<UmUserinfoSign>();
            String code = "";
            for (UmUserinfoSignDomain umUserinfoSignDomain : umUserinfoSignDomainList) {
                UmUserinfoSign umUserinfoSign = this.createUmUserinfoSign(umUserinfoSignDomain);
                code = umUserinfoSign.getUserinfoSignCode();
                umUserinfoSignList.add(umUserinfoSign);
            }
            this.saveUserinfoSignBatchModel(umUserinfoSignList);
            return code;
        }
        return null;
    }

    @Override
    public void updateUserinfoSignState(Integer userinfoSignId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A null id is ignored here, and a null dataState is ignored by the helper, so neither
        // raises an error.
        if (null == userinfoSignId) {
            return;
        }
        this.updateStateUserinfoSignModel(userinfoSignId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateUserinfoSignStateByCode(String tenantCode, String userinfoSignCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Both tenant and code are required; a blank one silently skips the update.
        if(StringUtils.isBlank(userinfoSignCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStateUserinfoSignModelByCode(tenantCode, userinfoSignCode, dataState, oldDataState, paramMap);

    }

    @Override
    public void updateUserinfoSign(UmUserinfoSignDomain umUserinfoSignDomain) throws ApiException {
        // Loads the stored record by the domain's id; a null id or missing row ends in the "数据为空"
        // ApiException before anything is written.
        String errMsg = this.checkUserinfoSign(umUserinfoSignDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateUserinfoSign.checkUserinfoSign", errMsg);
        }
    	UmUserinfoSign oldUmUserinfoSign = this.getUserinfoSignModelById(umUserinfoSignDomain.getUserinfoSignId());
        if (null == oldUmUserinfoSign) {
            throw new ApiException(SYS_CODE + ".updateUserinfoSign.null", "数据为空");
        }
        UmUserinfoSign umUserinfoSign = this.makeUserinfoSign(umUserinfoSignDomain, oldUmUserinfoSign);
        this.setUserinfoSignUpdataDefault(umUserinfoSign);
        this.updateUserinfoSignModel(umUserinfoSign);
    }

    @Override
    public UmUserinfoSign getUserinfoSign(Integer userinfoSignId) {
        // Null for a null id, a missing row or a failed lookup.
        if (null == userinfoSignId) {
            return null;
        }
        return this.getUserinfoSignModelById(userinfoSignId);
    }

    @Override
    public void deleteUserinfoSign(Integer userinfoSignId) throws ApiException {
        // A null id is ignored; otherwise exactly one row must be deleted or an ApiException is
        // thrown.
        if (null == userinfoSignId) {
            return;
        }
        this.deleteUserinfoSignModel(userinfoSignId);
    }

    @Override
    public QueryResult<UmUserinfoSign> queryUserinfoSignPage(Map<String, Object> map) {
        // The count runs as a second query on the same map; PageTools here carries only the record
        // count, and the list may be null if the query failed.
        List<UmUserinfoSign> list = this.queryUserinfoSignModelPage(map);
        QueryResult<UmUserinfoSign> result = new QueryResult<UmUserinfoSign>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countUserinfoSign(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public UmUserinfoSign getUserinfoSignByCode(String tenantCode, String userinfoSignCode) throws ApiException {
        // Both keys must be non-blank, otherwise null is returned without querying.
        if(StringUtils.isBlank(userinfoSignCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("userinfoSignCode", userinfoSignCode);
        return this.getUserinfoSignModelByCode(map);
    }

    @Override
    public void deleteUserinfoSignByCode(String tenantCode, String userinfoSignCode) throws ApiException {
        // Blank keys skip the delete silently; otherwise exactly one matching row must be removed.
        if(StringUtils.isBlank(userinfoSignCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("userinfoSignCode", userinfoSignCode);
        this.delUserinfoSignModelByCode(map);
    }

	@Override
	public String sendSaveUserinfoSign(UmUserinfoSignDomain umUserinfoSignDomain) throws ApiException {
		// If the save throws, no send record is created; the send carries the sign code in its
		// userinfoCode field with type "userinfoSign-insert".
		String userinfoSignCode=saveUserinfoSign( umUserinfoSignDomain);
		UmUsersendDomain umUsersendDomain=new UmUsersendDomain();
		umUsersendDomain.setUsersendType("userinfoSign-insert");
		umUsersendDomain.setUserinfoCode(userinfoSignCode);
		umUsersendDomain.setTenantCode(umUserinfoSignDomain.getTenantCode());
		// sendUsersend may return null, in which case nothing is queued for the ES engine.
		UmUsersend umUsersend=umUsersendBaseService.sendUsersend(umUsersendDomain);
	    if (null!=umUsersend){
	    	List<UmUsersend> umUsersendList=new ArrayList<UmUsersend>();
	    	umUsersendList.add(umUsersend);
	    	// The single send record is wrapped in a one-element list and an EsEnginePutThread,
	    	// then handed to the static engine service's put pool.
	    	UmUsersendServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService(),  umUsersendList));
	    }
		return userinfoSignCode;
	}

	@Override
	public void sendUpdateUserinfoSign(UmUserinfoSignDomain umUserinfoSignDomain) throws ApiException {
		 // The send record takes its code from the incoming domain, not from the stored row, so it
		 // holds whatever code the caller supplied.
		 updateUserinfoSign(umUserinfoSignDomain);
			UmUsersendDomain umUsersendDomain=new UmUsersendDomain();
			umUsersendDomain.setUsersendType("userinfoSign-update");
			umUsersendDomain.setUserinfoCode(umUserinfoSignDomain.getUserinfoSignCode());
			umUsersendDomain.setTenantCode(umUserinfoSignDomain.getTenantCode());
			UmUsersend umUsersend=umUsersendBaseService.sendUsersend(umUsersendDomain);
		    if (null!=umUsersend){
		    	List<UmUsersend> umUsersendList=new ArrayList<UmUsersend>();
		    	umUsersendList.add(umUsersend);
		    	UmUsersendServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService(),  umUsersendList));
		    }

	}

	@Override
	public void sendUpdateUserinfoSignStateByCode(String tenantCode, String userinfoSignCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		 // Unlike the plain state change, a null dataState is rejected here up front, so no send
		 // happens without a state.
		 if (StringUtils.isBlank(userinfoSignCode) || StringUtils.isBlank(tenantCode) || null == dataState) {
			 return;
		 }
		 updateUserinfoSignStateByCode(tenantCode, userinfoSignCode, dataState, oldDataState, paramMap);
		 
			 UmUsersendDomain umUsersendDomain=new UmUsersendDomain();
			 // The "userinfoSign-down" type is sent for any state change, whatever the new
			 // dataState value is.
			 umUsersendDomain.setUsersendType("userinfoSign-down");
			 umUsersendDomain.setUserinfoCode(userinfoSignCode);
			 umUsersendDomain.setTenantCode(tenantCode);
			UmUsersend umUsersend=umUsersendBaseService.sendUsersend(umUsersendDomain);
		    if (null!=umUsersend){
		    	List<UmUsersend> umUsersendList=new ArrayList<UmUsersend>();
		    	umUsersendList.add(umUsersend);
		    	UmUsersendServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService(),  umUsersendList));
		    }
	}

	@Override
	public void updateUserinfoSignByCode(Map<String, Object> paramMap) {
		// Logs the parameters before the null check, so a null map is logged too.
		logger.info(SYS_CODE+".updateUserinfoSignByCode",paramMap);
		// Only null is rejected; an empty map still reaches the mapper, unlike the other helpers.
		if (null == paramMap ) {
			return;
		}
		int rows = 0;
		try {
			// The affected row count is not checked, so an update matching no rows still returns
			// normally.
			rows = umUserinfoSignMapper.updateUserinfoSignByCode(paramMap);

		} catch (Exception e) {
			// The exception code includes the map's string form so the failing parameters show in
			// the error.
			throw new ApiException(SYS_CODE + ".updateUserinfoSignByCode.ex"+paramMap);
		}
		
	}
    



}
