/*
 * Manages organisation-user records by converting VerOrguserDomain input into VerOrguser models
 * through a bean property copy and sending them to the injected mapper. Save, update and delete go
 * through private helpers that turn mapper failures into ApiException codes prefixed with
 * SYS_CODE. Update and delete also fail unless exactly one row is affected. Lookup by id raises on
 * mapper errors. Count and list helpers log failures and return 0 or null instead. Paged queries
 * combine the mapper's list with a separate count built from the same map.
 */
package com.talvibex.laser.service.ver.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.ver.dao.VerOrguserMapper;
import com.talvibex.laser.service.ver.domain.VerOrguserDomain;
import com.talvibex.laser.service.ver.domain.VerOrguserReDomain;
import com.talvibex.laser.service.ver.model.VerOrguser;
import com.talvibex.laser.service.ver.service.VerOrguserService;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 *
 * 日志：VerOrguser 服务
 *  
 */
public class VerOrguserServiceImpl extends BaseServiceImpl implements VerOrguserService {

	/**
	 * Used as the prefix of every log key and ApiException code here, so codes read like
	 * "ver.VerOrguserServiceImpl.saveOrguser.make".
	 */
	private static final String SYS_CODE = "ver.VerOrguserServiceImpl";

	/**
	 * Injected through the setter; every database call dereferences it.
	 */
	private VerOrguserMapper verOrguserMapper;

	public void setVerOrguserMapper(VerOrguserMapper verOrguserMapper) {
		this.verOrguserMapper = verOrguserMapper;
	}

	/**
	 * Logs a mapper failure and returns null instead of throwing.
	 */
	private Date getSysDate() {
		try {
			return this.verOrguserMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * A failure returns 0, the same value as a real maximum of 0.
	 */
	private int getOrguserMaxCode() {
		try {
			return this.verOrguserMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getOrguserMaxCode", e);
			return 0;
		}
	}

	/**
	 * A failed count is logged and reported as 0 records.
	 */
	private int countVerOrguser(Map<String, Object> params) {
		int total = 0;
		try {
			total = verOrguserMapper.count(params);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countVerOrguser", e);
		}
		return total;
	}

	/**
	 * Skips a null model; insert failures are wrapped as ".saveOrguserModel.ex".
	 */
	private void saveOrguserModel(VerOrguser verOrguser) throws ApiException {
		if (null != verOrguser) {
			try {
				verOrguserMapper.insert(verOrguser);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE + ".saveOrguserModel.ex", e);
			}
		}
	}

	/**
	 * A null id returns null, the same as an id with no row; a mapper failure raises ApiException.
	 */
	private VerOrguser getOrguserModelById(Integer id) {
		if (null == id) {
			return null;
		}
		VerOrguser reValVerOrguser = null;
		try {
			reValVerOrguser = this.verOrguserMapper.selectByPrimaryKey(id);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getOrguserModelById", e);
			throw new ApiException(SYS_CODE + ".getOrguserModelById.ex", e);
		}
		return reValVerOrguser;
	}

	/**
	 * A null id is a no-op. Success needs exactly one deleted row: an id with no row gives
	 * resultInt 0 and raises ".deleteOrguserModel.num", thrown outside the try so it keeps its own
	 * code.
	 */
	private void deleteOrguserModel(Integer id) throws ApiException {
		if (null != id) {
			boolean result = false;
			try {
				int resultInt = this.verOrguserMapper.deleteByPrimaryKey(id);
				if (1 == resultInt) {
					result = true;
				}
			} catch (Exception e) {
				throw new ApiException(SYS_CODE + ".deleteOrguserModel.ex", e);
			}
			if (result == false) {
				throw new ApiException(SYS_CODE + ".deleteOrguserModel.num");
			}
		}
		return;
	}

	/**
	 * Exactly one updated row is required; 0 rows raise ".updateOrguserModel.num", and a null
	 * model does nothing.
	 */
	private void updateOrguserModel(VerOrguser verOrguser) throws ApiException {
		if (null != verOrguser) {
			boolean result = false;
			try {
				int resultInt = verOrguserMapper.updateByPrimaryKeySelective(verOrguser);
				if (1 == resultInt) {
					result = true;
				}
			} catch (Exception e) {
				throw new ApiException(SYS_CODE + ".updateOrguserModel.ex", e);
			}
			if (result == false) {
				throw new ApiException(SYS_CODE + ".updateOrguserModel.num");
			}
		}
		return;
	}

	/**
	 * Fills the given model, or a new one, with every property of the domain; a null domain and a
	 * failed copy both return null.
	 */
	private VerOrguser makeOrguser(VerOrguserDomain verOrguserDomain, VerOrguser verOrguser) {
		if (null == verOrguserDomain) {
			return null;
		}
		if (null == verOrguser) {
			verOrguser = new VerOrguser();
		}
		try {
			BeanUtils.copyAllPropertys(verOrguser, verOrguserDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeOrguser", e);
			return null;
		}
		return verOrguser;
	}

	/**
	 * Reverse copy into a ReDomain; a null input or a failed copy gives null.
	 */
	private VerOrguserReDomain makeVerOrguserReDomain(VerOrguser verOrguser) {
		if (verOrguser == null) {
			return null;
		}
		VerOrguserReDomain reDomain = new VerOrguserReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain, verOrguser);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeVerOrguserReDomain", e);
			return null;
		}
		return reDomain;
	}

	private VerOrguser createVerOrguser(VerOrguserDomain verOrguserDomain) {
		VerOrguser verOrguser = makeOrguser(verOrguserDomain, null);
		return verOrguser;
	}

	/**
	 * Returns null rather than an empty list when the mapper fails.
	 */
	private List queryOrguserModelPage(Map<String, Object> map) {
		try {
			return verOrguserMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryOrguserModel", e);
			return null;
		}
	}

	@Override
	public VerOrguser getOrguser(Integer orgId) {
		// A null orgId returns null without calling the mapper.
		return this.getOrguserModelById(orgId);
	}

	@Override
	public void deleteOrguser(Integer orgId) throws ApiException {
		// Uses the helper's one-row check, so deleting an unknown orgId raises ApiException.
		this.deleteOrguserModel(orgId);
	}


	/**
	 * When conversion yields null an ApiException is raised before the insert.
	 */
	@Override
	public String saveOrguser(VerOrguserDomain verOrguserDomain) throws ApiException {
		VerOrguser verOrguser = createVerOrguser(verOrguserDomain);
		if (null == verOrguser) {
			throw new ApiException(SYS_CODE + ".saveOrguser.make");
		}
		this.saveOrguserModel(verOrguser);
		// The returned value is the exName copied from the domain, read after the insert.
		return verOrguser.getExName();
	}

	@Override
	public String saveOrguserBatch(List<VerOrguserDomain> verOrguserDomainList) throws ApiException {
		return null;
	}

	@Override
	public void updateOrguserState(Integer orgId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {

	}

	@Override
	public void updateOrguserStateByCode(String tenantCode, String orgName, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {

	}

	/**
	 * A failed copy raises ApiException; a null domain is a silent no-op.
	 */
	@Override
	public void updateOrguser(VerOrguserDomain verOrguserDomain) throws ApiException {
		VerOrguser verOrguser = createVerOrguser(verOrguserDomain);
		if (null != verOrguserDomain && null == verOrguser) {
			throw new ApiException(SYS_CODE + ".updateOrguser.make");
		}
		this.updateOrguserModel(verOrguser);

	}

	/**
	 * The list query is called directly, so its exceptions reach the caller, while the count side
	 * reports failures as 0.
	 */
	@Override
	public QueryResult<VerOrguser> queryOrguserPage(Map<String, Object> map) {
		QueryResult<VerOrguser> result=new QueryResult<VerOrguser>();
		result.setList(verOrguserMapper.query(map));
		PageTools pageTools=new PageTools();
		pageTools.setRecordCount(countVerOrguser(map));
		result.setPageTools(pageTools);
		return result;
	}
	@Override
	public VerOrguser getOrguserByCode(String tenantCode, String orgName) throws ApiException {
		return null;
	}

	@Override
	public void deleteOrguserByCode(String tenantCode, String orgName) throws ApiException {

	}

}
