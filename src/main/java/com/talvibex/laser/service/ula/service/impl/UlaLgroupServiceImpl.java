/*
 * Stores and reads label group records for a tenant through a mapper, turning incoming domain
 * objects into models before writing them. Public methods check the input, build a new model or
 * load a stored one, fill defaults such as data state, timestamps from the database clock and a
 * generated group code, then call private wrappers around the mapper. Write wrappers turn mapper
 * failures into ApiException and check how many rows changed, while read wrappers log failures and
 * return null or zero. The mapper must be set through its setter before any call, since every path
 * reaches it.
 */
package com.talvibex.laser.service.ula.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.ula.dao.UlaLgroupMapper;
import com.talvibex.laser.service.ula.domain.UlaLgroupDomain;
import com.talvibex.laser.service.ula.domain.UlaLgroupReDomain;
import com.talvibex.laser.service.ula.model.UlaLgroup;
import com.talvibex.laser.service.ula.service.UlaLgroupService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 标签组   服务实现
 */
public class UlaLgroupServiceImpl extends BaseServiceImpl implements UlaLgroupService {

	private static final String SYS_CODE = "ula.UlaLgroupServiceImpl";

	/**
	 * Mapper that every database call goes through. It has no default and is set only by the
	 * setter below, so it stays null until injected.
	 */
	private UlaLgroupMapper ulaLgroupMapper;

	public void setUlaLgroupMapper(UlaLgroupMapper ulaLgroupMapper) {
		this.ulaLgroupMapper = ulaLgroupMapper;
	}

	/**
	 * Takes the time from the database rather than the JVM, so create and modify times follow the
	 * database clock. On failure it logs and returns null, and that null is what lands in the
	 * timestamp fields.
	 */
	private Date getSysDate() {
		try {
			return this.ulaLgroupMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("ula.UlaLgroupServiceImpl.getSysDate", e);
			return null;
		}
	}

	/**
	 * Appends one message per failed check, each ending in a semicolon, and callers treat any
	 * non-blank result as a failure. A null domain returns its own message at once, and tenant
	 * code is the only field checked.
	 */
	private String checkUlaLgroup(UlaLgroupDomain ulaLgroupDomain) {
		if (null == ulaLgroupDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(ulaLgroupDomain.getTenantCode()))
			msg = msg + "TenantCode为空;";



		return msg;
	}

	/**
	 * Fills the fields a new record needs before insert. State falls back to 0 and create time to
	 * the database date only when unset, but modified time is always set to that same date, so a
	 * fresh record gets equal create and modified times. A blank group code is replaced by one
	 * from the inherited getNo, keyed by the record's tenant code, so tenant code must already be
	 * copied on.
	 */
	private void setUlaLgroupDefault(UlaLgroup ulaLgroup) {
		if (null == ulaLgroup) {
			return;
		}
		if (null == ulaLgroup.getDataState()) {
			ulaLgroup.setDataState(0);
		}
		Date date = getSysDate();
		if (null == ulaLgroup.getGmtCreate()) {
			ulaLgroup.setGmtCreate(date);
		}
		ulaLgroup.setGmtModified(date);
		if (StringUtils.isBlank(ulaLgroup.getLgroupCode())){
			ulaLgroup.setLgroupCode(getNo(null, "UlaLgroup", "ulaLgroup",ulaLgroup.getTenantCode()));
	}

	
	  }

	/**
	 * Returns the mapper's highest code, or 0 when the call throws, after logging the error.
	 */
	private int getUlaLgroupMaxCode() {
		int code = 0;
		try {
			return this.ulaLgroupMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("ula.UlaLgroupServiceImpl.getUlaLgroupMaxCode", e);
		}
		return code;
	}

	/**
	 * An update only restamps modified time, leaving create time and state as they were loaded.
	 */
	private void setUlaLgroupUpdataDefault(UlaLgroup ulaLgroup) {
		if (null == ulaLgroup) {
			return;
		}
		ulaLgroup.setGmtModified(getSysDate());
	}

	private void saveUlaLgroupModel(UlaLgroup ulaLgroup) throws ApiException {
		if (null == ulaLgroup) {
			return;
		}
		try {
			this.ulaLgroupMapper.insert(ulaLgroup);
		} catch (Exception e) {
			throw new ApiException("ula.UlaLgroupServiceImpl.saveUlaLgroupModel.ex", e);
		}
	}

	private void saveUlaLgroupBatchModel(List<UlaLgroup> ulaLgroupList) throws ApiException {
		if (null == ulaLgroupList || ulaLgroupList.isEmpty()) {
			return;
		}
		try {
			this.ulaLgroupMapper.insertBatch(ulaLgroupList);
		} catch (Exception e) {
			throw new ApiException("ula.UlaLgroupServiceImpl.saveUlaLgroupBatchModel.ex", e);
		}
	}

	private UlaLgroup getUlaLgroupModelById(Integer lgroupId) {
		if (null == lgroupId) {
			return null;
		}
		try {
			return this.ulaLgroupMapper.selectByPrimaryKey(lgroupId);
		} catch (Exception e) {
			this.logger.error("ula.UlaLgroupServiceImpl.getUlaLgroupModelById", e);
		}
		return null;
	}

	private UlaLgroup getUlaLgroupModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.ulaLgroupMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("ula.UlaLgroupServiceImpl.getUlaLgroupModelByCode", e);
		}
		return null;
	}

	/**
	 * Any affected count other than exactly one raises ApiException, so deleting a code that
	 * matches no row is an error rather than a silent no-op.
	 */
	private void delUlaLgroupModelByCode(Map<String, Object> map){
		if (null == map || map.isEmpty()) {
			return;
		}
		int num=0;
		try {
			num=this.ulaLgroupMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("ula.UlaLgroupServiceImpl.delUlaLgroupModelByCode.ex", e);
		}
		if(1!=num){
			throw new ApiException("ula.UlaLgroupServiceImpl.delUlaLgroupModelByCode.num");
		}
	}
	
	/**
	 * Same one-row rule as the delete by code: zero or several deleted rows raise ApiException.
	 */
	private void deleteUlaLgroupModel(Integer lgroupId) throws ApiException {
		if (null == lgroupId) {
			return;
		}
		int num=0;
		try {
			num = this.ulaLgroupMapper.deleteByPrimaryKey(lgroupId);
		} catch (Exception e) {
			throw new ApiException("ula.UlaLgroupServiceImpl.deleteUlaLgroupModel.ex", e);
		}
		if(1!=num){
			throw new ApiException("ula.UlaLgroupServiceImpl.deleteUlaLgroupModel.num");
		}
	}

	/**
	 * The update must change exactly one row, otherwise ApiException is raised after the mapper
	 * returns.
	 */
	private void updateUlaLgroupModel(UlaLgroup ulaLgroup) throws ApiException {
		if (null == ulaLgroup) {
			return;
		}
		int num=0;
		try {
			num = this.ulaLgroupMapper.updateByPrimaryKeySelective(ulaLgroup);
		} catch (Exception e) {
			throw new ApiException("ula.UlaLgroupServiceImpl.updateUlaLgroupModel.ex", e);
		}
		if(1!=num){
			throw new ApiException("ula.UlaLgroupServiceImpl.updateUlaLgroupModel.num");
		}
	}

	/**
	 * A null id or null new state returns without touching the database. Entries from expmap are
	 * added after the fixed keys, so an expmap key such as dataState overrides the value set
	 * above. Unlike the delete and update wrappers, any positive row count passes, and only zero
	 * rows raises ApiException.
	 */
	private void updateStateUlaLgroupModel(Integer lgroupId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
			throws ApiException {
		if (null == lgroupId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("lgroupId", lgroupId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int num=0;
		try {
			num = this.ulaLgroupMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("ula.UlaLgroupServiceImpl.updateStateUlaLgroupModel.ex", e);
		}
		if (num <= 0)
			throw new ApiException("ula.UlaLgroupServiceImpl.updateStateUlaLgroupModel.null");
	}

	/**
	 * Same rules as the id-based state change, keyed by tenant and group code. Only a blank group
	 * code or null state skips here; tenant code may be null at this level, and the public caller
	 * filters it.
	 */
	private void updateStateUlaLgroupModelByCode(String tenantCode,String lgroupCode, Integer dataState,Integer oldDataState, Map<String, Object> expmap)
			throws ApiException {
		if (StringUtils.isBlank(lgroupCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("tenantCode", tenantCode);
		map.put("lgroupCode", lgroupCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int num=0;
		try {
			num = this.ulaLgroupMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("ula.UlaLgroupServiceImpl.updateStateUlaLgroupModelByCode.ex", e);
		}
		if (num <= 0)
			throw new ApiException("ula.UlaLgroupServiceImpl.updateStateUlaLgroupModelByCode.null");
	}

	/**
	 * Copies the domain onto the given model, or onto a new one when none is passed. For an update
	 * the loaded record is the target, so fields are laid over the stored values. Throws an
	 * ApiException when the copy fails.
	 */
	private UlaLgroup makeUlaLgroup(UlaLgroupDomain ulaLgroupDomain, UlaLgroup ulaLgroup) {
		if (null == ulaLgroupDomain) {
			return null;
		}
		if (null == ulaLgroup) {
			ulaLgroup = new UlaLgroup();
		}
		try {
			BeanUtils.copyAllPropertys(ulaLgroup, ulaLgroupDomain);
			return ulaLgroup;
		} catch (Exception e) {
			throw new ApiException("ula.UlaLgroupServiceImpl.makeUlaLgroup.ex", e);
		}
	}

	/**
	 * Copies a stored model into the returned domain. Unlike makeUlaLgroup, a failed copy is
	 * logged and yields null instead of throwing.
	 */
	private UlaLgroupReDomain makeUlaLgroupReDomain(UlaLgroup ulaLgroup) {
		if (null == ulaLgroup) {
			return null;
		}
		UlaLgroupReDomain ulaLgroupReDomain = new UlaLgroupReDomain();
		try {
			BeanUtils.copyAllPropertys(ulaLgroupReDomain, ulaLgroup);
			return ulaLgroupReDomain;
		} catch (Exception e) {
			this.logger.error("ula.UlaLgroupServiceImpl.makeUlaLgroupReDomain", e);
		}
		return null;
	}

	/**
	 * Passes the map straight to the mapper; a failure yields null, not an empty list.
	 */
	private List<UlaLgroup> queryUlaLgroupModelPage(Map<String, Object> map) {
		try {
			return this.ulaLgroupMapper.query(map);
		} catch (Exception e) {
			this.logger.error("ula.UlaLgroupServiceImpl.queryUlaLgroupModel", e);
		}
		return null;
	}

	/**
	 * Yields 0 when the mapper call throws, so a failed count looks the same as no matches.
	 */
	private int countUlaLgroup(Map<String, Object> map) {
		int count = 0;
		try {
			count = this.ulaLgroupMapper.count(map);
			return count;
		} catch (Exception e) {
			this.logger.error("ula.UlaLgroupServiceImpl.countUlaLgroup", e);
		}
		return count;
	}

	/**
	 * Shared by single and batch save. A failed check throws with the collected messages as
	 * detail, so nothing is built or inserted for that input.
	 */
	private UlaLgroup createUlaLgroup(UlaLgroupDomain ulaLgroupDomain){
		String checkUlaLgroup = checkUlaLgroup(ulaLgroupDomain);
		if (StringUtils.isNotBlank(checkUlaLgroup)) {
			throw new ApiException("ula.UlaLgroupServiceImpl.saveUlaLgroup.checkUlaLgroup",checkUlaLgroup);
		}
		UlaLgroup ulaLgroup = makeUlaLgroup(ulaLgroupDomain, null);
		setUlaLgroupDefault(ulaLgroup);
		return ulaLgroup;
	}
	
	@Override
	public String saveUlaLgroup(UlaLgroupDomain ulaLgroupDomain) throws ApiException {
		UlaLgroup ulaLgroup = createUlaLgroup(ulaLgroupDomain);
		saveUlaLgroupModel(ulaLgroup);
		return ulaLgroup.getLgroupCode();
	}

	@Override
	public String saveUlaLgroupBatch(List<UlaLgroupDomain> ulaLgroupDomainList) throws ApiException {
		// A null or empty list returns null without touching the database.
		if (null == ulaLgroupDomainList || ulaLgroupDomainList.isEmpty()) {
			return null;
		}
		List<UlaLgroup> ulaLgroupList = new ArrayList();
		String code = "";
		// Every domain is checked and converted before the single batch insert, so one invalid
		// item throws before any row is written. The returned code is the last item's, e.g. for
		// three domains the third one's code.
		for (UlaLgroupDomain ulaLgroupDomain : ulaLgroupDomainList) {
			UlaLgroup ulaLgroup = createUlaLgroup(ulaLgroupDomain);
			code = ulaLgroup.getLgroupCode();
			ulaLgroupList.add(ulaLgroup);
		}
		saveUlaLgroupBatchModel(ulaLgroupList);
		return code;
	}

	@Override
	public void updateUlaLgroupState(Integer lgroupId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// A null id returns here; a null new state is skipped inside the helper.
		if (null == lgroupId) {
			return;
		}
		updateStateUlaLgroupModel(lgroupId, dataState, oldDataState, map);
	}

	@Override
	public void updateUlaLgroupStateByCode(String tenantCode,String lgroupCode, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Both codes are required here even though the helper only checks the group code.
		if (StringUtils.isBlank(lgroupCode) || StringUtils.isBlank(tenantCode)  ) {
			return;
		}
		updateStateUlaLgroupModelByCode(tenantCode,lgroupCode, dataState, oldDataState, map);
	}

	@Override
	public void updateUlaLgroup(UlaLgroupDomain ulaLgroupDomain) throws ApiException {
		// The stored record is loaded by id and the domain laid over it, so the update writes the
		// merged model. A null id or a missing record makes the lookup return null and raises
		// ApiException.
		String checkUlaLgroup = checkUlaLgroup(ulaLgroupDomain);
		if (StringUtils.isNotBlank(checkUlaLgroup)) {
			throw new ApiException("ula.UlaLgroupServiceImpl.updateUlaLgroup.checkUlaLgroup",checkUlaLgroup);
		}
		UlaLgroup oldUlaLgroup = getUlaLgroupModelById(ulaLgroupDomain.getLgroupId());
		if (null == oldUlaLgroup) {
			throw new ApiException("ula.UlaLgroupServiceImpl.updateUlaLgroup.null","数据为空");
		}
		UlaLgroup ulaLgroup = makeUlaLgroup(ulaLgroupDomain, oldUlaLgroup);
		setUlaLgroupUpdataDefault(ulaLgroup);
		updateUlaLgroupModel(ulaLgroup);
	}

	@Override
	public UlaLgroup getUlaLgroup(Integer lgroupId) {
		if (null == lgroupId) {
			return null;
		}
		return getUlaLgroupModelById(lgroupId);
	}

	@Override
	public void deleteUlaLgroup(Integer lgroupId) throws ApiException {
        if (null == lgroupId) {
            return ;
        }
		 deleteUlaLgroupModel(lgroupId);
	}

	@Override
	public QueryResult<UlaLgroup> queryUlaLgroupPage(Map<String, Object> map) {
		// The list and the record count come from two separate mapper calls with the same map, and
		// only the record count is set on the page tools. If the query fails the list is null
		// while the count may still be non-zero.
		List<UlaLgroup> list = queryUlaLgroupModelPage(map);
		QueryResult<UlaLgroup> queryResult = new QueryResult<UlaLgroup>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countUlaLgroup(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(list);
		return queryResult;
	}

	@Override
	public UlaLgroup getUlaLgroupByCode(String tenantCode,String lgroupCode) throws ApiException {
		// Both codes are required; a blank one returns null just as a missing record does.
		if (StringUtils.isBlank(lgroupCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("lgroupCode", lgroupCode);
		return getUlaLgroupModelByCode(map);
	}

	@Override
	public void deleteUlaLgroupByCode(String tenantCode,String lgroupCode) throws ApiException {
		// Both codes are required; a blank one returns silently, while a code with no matching row
		// throws from the delete helper.
		if (StringUtils.isBlank(lgroupCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("lgroupCode", lgroupCode);
		delUlaLgroupModelByCode(map);
		
	}

}
