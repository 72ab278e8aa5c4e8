/*
 * Stores, reads, updates and deletes approval records for one tenant by turning IfbApprovalDomain
 * input into IfbApproval models and passing them to IfbApprovalMapper. Public methods check their
 * arguments first, then hand off to private helpers that wrap each mapper call. Those helpers
 * either turn failures into ApiException or log them and return null or zero. The creation path
 * runs in a fixed order: validate, copy fields, fill defaults (state, timestamps, a generated
 * approval code), then insert. Every method depends on the mapper having been injected through its
 * setter.
 */
package com.talvibex.laser.service.pg.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.dao.IfbApprovalMapper;
import com.talvibex.laser.service.pg.domain.IfbApprovalDomain;
import com.talvibex.laser.service.pg.domain.IfbApprovalReDomain;
import com.talvibex.laser.service.pg.model.IfbApproval;
import com.talvibex.laser.service.pg.service.IfbApprovalService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IfbApprovalServiceImpl extends BaseServiceImpl implements IfbApprovalService {


	
	/**
	 * Prefix for ApiException codes; some methods build the same prefix from a literal instead of
	 * this constant.
	 */
	private static final String SYS_CODE = "pg.PICK.IfbApprovalServiceImpl";
	
    /**
     * Set through the setter below; every other method dereferences it, so it must be injected
     * before any call.
     */
    private IfbApprovalMapper ifbApprovalMapper;
	public void setIfbApprovalMapper(IfbApprovalMapper ifbApprovalMapper) {
		this.ifbApprovalMapper = ifbApprovalMapper;
	}

	/**
	 * Reads the current time through the mapper; if that read fails, the error is logged and null
	 * is returned, so timestamps set from it can end up null.
	 */
	private Date getSysDate() {
		try {
			return this.ifbApprovalMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("pg.PICK.IfbApprovalServiceImpl.getSysDate", e);
		}
		return null;
	}

	/**
	 * Returns an empty string when the input is valid, otherwise a list of messages ending in
	 * semicolons. A null domain returns a fixed message at once, and a blank tenant code (null,
	 * empty or spaces) adds one entry.
	 */
	private String checkbApproval(IfbApprovalDomain ifbApprovalDomain) {
		if (null == ifbApprovalDomain) {
			return "参数为空";
		}
		String err = "";
		if (StringUtils.isBlank(ifbApprovalDomain.getTenantCode())) {
			err = err + "TenantCode为空;";
		}
		
		return err;
	}

	/**
	 * Fills in only what insertion needs: dataState becomes 0 if unset and a caller-supplied
	 * gmtCreate is kept. gmtModified is always overwritten with the same time value, and a blank
	 * approval code is replaced by one that the inherited getNo generates for the tenant.
	 */
	private void setbApprovalDefault(IfbApproval ifbApproval) {
		if (null == ifbApproval) {
			return;
		}
		if (null== ifbApproval.getDataState()) {
			ifbApproval.setDataState(0);
		}
		Date sysDate = getSysDate();
		if (null== ifbApproval.getGmtCreate()) {
			ifbApproval.setGmtCreate(sysDate);
		}
		ifbApproval.setGmtModified(sysDate);
		if (StringUtils.isBlank(ifbApproval.getApprovalCode())) {
			ifbApproval.setApprovalCode(getNo(null, "IfbApproval", "ifbApproval", ifbApproval.getTenantCode()));
		}
		
	}

	private int getbApprovalMaxCode() {
		int maxCode = 0;
		try {
			maxCode = this.ifbApprovalMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("pg.PICK.IfbApprovalServiceImpl.getbApprovalMaxCode", e);
		}
		return maxCode;
	}
 
	private void setbApprovalUpdataDefault(IfbApproval ifbApproval) {
		if (null == ifbApproval) {
			return;
		}
		
		ifbApproval.setGmtModified(getSysDate());
	}

	/**
	 * The insert result count is not checked; only an exception from the mapper becomes an
	 * ApiException.
	 */
	private void savebApprovalModel(IfbApproval ifbApproval) throws ApiException {
		if (null == ifbApproval) {
			return;
		}
        try {
            ifbApprovalMapper.insertSelective(ifbApproval);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".savebApprovalModel.ex", e);
        }
    }

    /**
     * A null or empty list inserts nothing, so the whole batch goes to the mapper in one call.
     */
    private void savebApprovalBatchModel(List<IfbApproval> ifbApprovalList) throws ApiException {
        if (null == ifbApprovalList || ifbApprovalList.isEmpty()) {
            return;
        }
        try {
            ifbApprovalMapper.insertBatch(ifbApprovalList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".savebApprovalBatchModel.ex", e);
        }
    }

	/**
	 * Lookup failures are logged and give null, so callers cannot tell a missing row from a failed
	 * read.
	 */
	private IfbApproval getbApprovalModelById(Integer bApprovalId) {
		if (null == bApprovalId) {
			return null;
		}
		try {
			return this.ifbApprovalMapper.selectByPrimaryKey(bApprovalId);
		} catch (Exception e) {
			this.logger.error("pg.PICK.IfbApprovalServiceImpl.getbApprovalModelById", e);
			return null;
		}
	}
  
    private IfbApproval getbApprovalModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return ifbApprovalMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("pg.PICK.IfbApprovalServiceImpl.getbApprovalModelByCode", e);
            return null;
        }
    }

    /**
     * Must remove exactly one row: zero or several matches raise the ".num" error after the mapper
     * call has already run.
     */
    private void delbApprovalModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = ifbApprovalMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delbApprovalModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".delbApprovalModelByCode.num");
        }
    }

	/**
	 * Same exactly-one-row rule as the code-based delete, keyed by primary key.
	 */
	private void deletebApprovalModel(Integer bApprovalId) throws ApiException {
		if (null == bApprovalId) {
			return;
		}
		int num = 0;
		try {
			num = this.ifbApprovalMapper.deleteByPrimaryKey(bApprovalId);
		} catch (Exception e) {
			throw new ApiException("pg.PICK.IfbApprovalServiceImpl.deletebApprovalModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException("pg.PICK.IfbApprovalServiceImpl.deletebApprovalModel.num");
		}
	}

	/**
	 * Replaces the row by primary key and requires exactly one row updated.
	 */
	private void updatebApprovalModel(IfbApproval ifbApproval) throws ApiException {
		if (null == ifbApproval) {
			return;
		}
		int num = 0;
		try {
			num = this.ifbApprovalMapper.updateByPrimaryKey(ifbApproval);
		} catch (Exception e) {
			throw new ApiException("pg.PICK.IfbApprovalServiceImpl.updatebApprovalModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException("pg.PICK.IfbApprovalServiceImpl.updatebApprovalModel.num");
		}
	}

	/**
	 * The key, new state and previous state go into one parameter map. Extra entries from expmap
	 * are added afterwards with putAll, so an expmap key such as "dataState" replaces the value
	 * set here. Unlike delete and update, any positive row count counts as success.
	 */
	private void updateStatebApprovalModel(Integer bApprovalId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == bApprovalId || null == dataState) {
			return;
		}
		Map<String, Object> upState = new HashMap();
		upState.put("bApprovalId", bApprovalId);
		upState.put("dataState", dataState);
		upState.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			upState.putAll(expmap);
		}
		int num = 0;
		try {
			num = this.ifbApprovalMapper.updateStateByPrimaryKey(upState);
		} catch (Exception e) {
			throw new ApiException("pg.PICK.IfbApprovalServiceImpl.updateStatebApprovalModel.ex",e);
		}
		if (num <= 0) {
			throw new ApiException("pg.PICK.IfbApprovalServiceImpl.updateStatebApprovalModel.null");
		}
	}

	/**
	 * Same as the id-based state change but keyed by tenant and approval code; a blank code or
	 * null dataState returns silently without touching the database.
	 */
	private void updateStatebApprovalModelByCode(String tenantCode, String bApprovalCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(bApprovalCode) || null == dataState) {
			return;
		}
		Map<String, Object> upState = new HashMap();
		upState.put("tenantCode", tenantCode);
		upState.put("bApprovalCode", bApprovalCode);
		upState.put("dataState", dataState);
		upState.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			upState.putAll(expmap);
		}
		int num = 0;
		try {
			num = this.ifbApprovalMapper.updateStateByCode(upState);
		} catch (Exception e) {
			throw new ApiException("pg.PICK.IfbApprovalServiceImpl.updateStatebApprovalModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException("pg.PICK.IfbApprovalServiceImpl.updateStatebApprovalModelByCode.null");
		}
	}

	/**
	 * Copies the domain's properties onto the given model, or onto a new one when none is given;
	 * in updatebApproval this is the row just loaded. A copy failure is logged and yields null.
	 */
	private IfbApproval makebApproval(IfbApprovalDomain ifbApprovalDomain, IfbApproval ifbApproval) {
		if (null == ifbApprovalDomain) {
			return null;
		}
		if (null == ifbApproval) {
			ifbApproval = new IfbApproval();
		}
		try {
			BeanUtils.copyAllPropertys(ifbApproval, ifbApprovalDomain);
		} catch (Exception e) {
			this.logger.error("pg.PICK.IfbApprovalServiceImpl.makebApproval", e);
			return null;
		}
		return ifbApproval;
	}

    private IfbApprovalReDomain makeIfbApprovalReDomain(IfbApproval ifbApproval){
        if (null == ifbApproval) {
            return null;
        }
        IfbApprovalReDomain ifbApprovalReDomain = new IfbApprovalReDomain();
        try {
            BeanUtils.copyAllPropertys(ifbApprovalReDomain, ifbApproval);
            return ifbApprovalReDomain;
        } catch (Exception e) {
            this.logger.error("pg.PICK.IfbApprovalServiceImpl.makeIfbApprovalReDomain", e);
        }
        return null;
    }

	/**
	 * Errors are logged and raise an ApiException, so a failed page is not mistaken for an empty one.
	 */
	private List<IfbApproval> querybApprovalModelPage(Map<String, Object> parammap) {
		try {
			return this.ifbApprovalMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("pg.PICK.IfbApprovalServiceImpl.querybApprovalModel", e);
			throw new ApiException("pg.PICK.IfbApprovalServiceImpl.querybApprovalModel.ex", e);
		}
	}

	/**
	 * Count failures are rethrown, so the page total is never silently zero.
	 */
	private int countbApproval(Map<String, Object> map) {
		int count = 0;
		try {
			count = this.ifbApprovalMapper.count(map);
		} catch (Exception e) {
			this.logger.error("pg.PICK.IfbApprovalServiceImpl.countbApproval", e);
			throw new ApiException("pg.PICK.IfbApprovalServiceImpl.countbApproval.ex", e);
		}
		return count;
	}
	
	/**
	 * Shared by the single and batch saves so both validate and fill defaults the same way;
	 * invalid input throws before any model is built.
	 */
	private IfbApproval createIfbApproval(IfbApprovalDomain ifbApprovalDomain){
		String checkbApproval = checkbApproval(ifbApprovalDomain);
        if (StringUtils.isNotBlank(checkbApproval)) {
            throw new ApiException("pg.PICK.IfbApprovalServiceImpl.savebApproval.checkbApproval", checkbApproval);
        }
        IfbApproval ifbApproval = makebApproval(ifbApprovalDomain, null);
        setbApprovalDefault(ifbApproval);
        return ifbApproval;
	}

	@Override
	public String savebApproval(IfbApprovalDomain ifbApprovalDomain) throws ApiException {
		// Logs the incoming domain as JSON at error level before it is validated.
		logger.error("saveapprpval",JsonUtil.buildNormalBinder().toJson(ifbApprovalDomain));
		IfbApproval ifbApproval = createIfbApproval(ifbApprovalDomain);
        savebApprovalModel(ifbApproval);
        // Returns the approval code, which the defaulting step generated if the caller left it
        // blank.
        return ifbApproval.getApprovalCode();
	}

    @Override
    public String savebApprovalBatch(List<IfbApprovalDomain> ifbApprovalDomainList) throws ApiException {
        if (null == ifbApprovalDomainList || ifbApprovalDomainList.isEmpty()) {
            return null;
        }
        List<IfbApproval> list = new ArrayList<IfbApproval>();
        String code="";
        for (IfbApprovalDomain ifbApprovalDomain : ifbApprovalDomainList) {
        	IfbApproval ifbApproval = createIfbApproval(ifbApprovalDomain);
            code=ifbApproval.getApprovalCode();
            list.add(ifbApproval);
        }
        savebApprovalBatchModel(list);
        return code;
    }

	@Override
	public void updatebApprovalState(Integer bApprovalId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (null == bApprovalId) {
			return;
		}
		updateStatebApprovalModel(bApprovalId, dataState, oldDataState, map);
	}

	@Override
	public void updatebApprovalStateByCode(String tenantCode, String bApprovalCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (StringUtils.isBlank(bApprovalCode)) {
			return;
		}	
		if (StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStatebApprovalModelByCode(tenantCode, bApprovalCode, dataState, oldDataState, map);
	}

	@Override
	public void updatebApproval(IfbApprovalDomain ifbApprovalDomain)throws ApiException {
		String checkbApproval = checkbApproval(ifbApprovalDomain);
        if (StringUtils.isNotBlank(checkbApproval)) {
            throw new ApiException("pg.PICK.IfbApprovalServiceImpl.updatebApproval.checkbApproval", checkbApproval);
        }
        IfbApproval oldIfbApprovalReDomain = getbApprovalModelById(ifbApprovalDomain.getApprovalId());
        if (null == oldIfbApprovalReDomain) {
            throw new ApiException("pg.PICK.IfbApprovalServiceImpl.updatebApproval.null", "数据为空");
        }
        IfbApproval ifbApproval = makebApproval(ifbApprovalDomain, oldIfbApprovalReDomain);
        setbApprovalUpdataDefault(ifbApproval);
        updatebApprovalModel(ifbApproval);
	}

	@Override
	public IfbApproval getbApproval(Integer bApprovalId) {
		if (null == bApprovalId) {
			return null;
		}
		return getbApprovalModelById(bApprovalId);
	}

	@Override
	public void deletebApproval(Integer bApprovalId) throws ApiException {
		if (null == bApprovalId) {
			return;
		}
		deletebApprovalModel(bApprovalId);
	}

	@Override
	public QueryResult<IfbApproval> querybApprovalPage(Map<String, Object> map) {
		List<IfbApproval> list = querybApprovalModelPage(map);
		QueryResult<IfbApproval> result = new QueryResult<IfbApproval>();
		PageTools pt = new PageTools();
		pt.setRecordCount(countbApproval(map));
		result.setPageTools(pt);
		result.setList(list);
		return result;
	}

	@Override
	public IfbApproval getbApprovalByCode(String tenantCode,String bApprovalCode) throws ApiException {
		if (StringUtils.isBlank(bApprovalCode)) {
			return null;
		}
		if (StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("bApprovalCode", bApprovalCode);
        return getbApprovalModelByCode(map);
	}

	@Override
	public void deletebApprovalByCode(String tenantCode,String bApprovalCode) throws ApiException {
		if (StringUtils.isBlank(bApprovalCode)) {
			return;
		}
		if (StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("bApprovalCode", bApprovalCode);
        delbApprovalModelByCode(map);
	}
	
}
