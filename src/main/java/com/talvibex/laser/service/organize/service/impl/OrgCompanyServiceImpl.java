/*
 * Manages tenant company records. It validates and defaults input, writes rows through
 * OrgCompanyMapper, mirrors each company into three DisUtil caches and records an OrgChannelsend
 * entry for each insert, update or delete. The write methods build or merge an OrgCompany model,
 * write it, refresh or drop its cache entries, then hand the affected rows to buidPmChannelsend,
 * which saves one channel-send record per company and returns them. The private lookups log
 * failures and return null instead of throwing. Employee, department and channel-send work goes to
 * injected services, and one set of cache-name fields serves both the per-company cache methods
 * and the full reload.
 */
package com.talvibex.laser.service.organize.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.organize.dao.OrgCompanyMapper;
import com.talvibex.laser.service.organize.domain.OrgChannelsendDomain;
import com.talvibex.laser.service.organize.domain.OrgCompanyDomain;
import com.talvibex.laser.service.organize.domain.OrgCompanyReDomain;
import com.talvibex.laser.service.organize.domain.OrgEmployeeDomain;
import com.talvibex.laser.service.organize.domain.OrgUserBean;
import com.talvibex.laser.service.organize.domain.UmUserReDomainBean;
import com.talvibex.laser.service.organize.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.organize.model.OrgChannelsend;
import com.talvibex.laser.service.organize.model.OrgCompany;
import com.talvibex.laser.service.organize.model.OrgDepart;
import com.talvibex.laser.service.organize.model.OrgDepartemp;
import com.talvibex.laser.service.organize.model.OrgEmployee;
import com.talvibex.laser.service.organize.service.OrgChannelsendService;
import com.talvibex.laser.service.organize.service.OrgCompanyService;
import com.talvibex.laser.service.organize.service.OrgDepartService;
import com.talvibex.laser.service.organize.service.OrgEmployeeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The collaborators arrive through setters and are used without null checks, so each must be set
 * before any method that reaches it. ApiException is thrown from methods that do not declare it,
 * so it is an unchecked exception.
 */
public class OrgCompanyServiceImpl extends BaseServiceImpl implements OrgCompanyService {

	/**
	 * Prefix for every log tag and ApiException code raised here, so a code such as SYS_CODE +
	 * ".deleteCompanyModel.num" points back to a single place in this class.
	 */
	private static final String SYS_CODE = "org.OrgCompanyServiceImpl";

	private OrgCompanyMapper orgCompanyMapper;
	private OrgEmployeeService orgEmployeeService;
	private OrgDepartService orgDepartService;
	private OrgChannelsendService orgChannelsendService;

	public OrgChannelsendService getOrgChannelsendService() {
		return orgChannelsendService;
	}

	public void setOrgChannelsendService(
			OrgChannelsendService orgChannelsendService) {
		this.orgChannelsendService = orgChannelsendService;
	}

	public void setOrgDepartService(OrgDepartService orgDepartService) {
		this.orgDepartService = orgDepartService;
	}

	public void setOrgEmployeeService(OrgEmployeeService orgEmployeeService) {
		this.orgEmployeeService = orgEmployeeService;
	}

	public void setOrgCompanyMapper(OrgCompanyMapper orgCompanyMapper) {
		this.orgCompanyMapper = orgCompanyMapper;
	}

	/**
	 * Reads the current time from the database, so the timestamps follow the database clock rather
	 * than the JVM clock. If the read fails, the error is logged and null is returned, and the
	 * callers then store null timestamps.
	 */
	private Date getSysDate() {
		try {
			return this.orgCompanyMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
		}
		return null;
	}
	
	/**
	 * Returns an empty string when the domain is valid. Otherwise it concatenates one message per
	 * blank field, each ending in a semicolon, so a domain missing both name and tenant gets two
	 * messages in one string. A null domain gets a single fixed message, and callers treat any
	 * non-blank result as a validation failure.
	 */
	private String checkCompany(OrgCompanyDomain orgCompanyDomain) {
		if (null == orgCompanyDomain) {
			return "参数为空";
		}
		String str = "";
		if (StringUtils.isBlank(orgCompanyDomain.getCompanyName())) {
			str += "CompanyName为空;";
		}
		if (StringUtils.isBlank(orgCompanyDomain.getTenantCode())) {
			str += "TenantCode为空;";
		}
		return str;
	}

	/**
	 * Fills insert-time defaults without overwriting values the caller supplied, except
	 * gmtModified, which is always reset. A missing company code is generated by getNo, scoped by
	 * the company's tenant code, and a blank companyOrgin becomes "1".
	 */
	private void setCompanyDefault(OrgCompany orgCompany) {
		if (null == orgCompany) {
			return;
		}
		if(null == orgCompany.getDataState()){
			orgCompany.setDataState(0);
		}
		// One database read serves both timestamps, so a new row gets equal gmtCreate and
		// gmtModified values.
		Date sysDate = this.getSysDate();
		if(null == orgCompany.getGmtCreate()){
			orgCompany.setGmtCreate(sysDate);
		}
		orgCompany.setGmtModified(sysDate);
		if (StringUtils.isBlank(orgCompany.getCompanyCode())) {
			orgCompany.setCompanyCode(getNo(null, "orgCompany", "companyCode", orgCompany.getTenantCode()));
		}
		if (StringUtils.isBlank(orgCompany.getCompanyOrgin())) {
			orgCompany.setCompanyOrgin("1");
		}
	}
	
	/**
	 * Any exception from the mapper call, including one raised while turning its result into an
	 * int, is logged and produces 0.
	 */
	private int getCompanyMaxCode() {
		int code = 0;
		try {
			code = this.orgCompanyMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getCompanyMaxCode", e);
		}
		return code;
	}
	
	/**
	 * Only the modification time is refreshed. The creation time and the other fields keep
	 * whatever the merged model holds.
	 */
	private void setCompanyUpdataDefault(OrgCompany orgCompany) {
		if (null == orgCompany) {
			return;
		}
		orgCompany.setGmtModified(this.getSysDate());
	}
	
	/**
	 * A null model is skipped silently. A mapper failure becomes an ApiException with the cause
	 * attached, so the insert error reaches the caller.
	 */
	private void saveCompanyModel(OrgCompany orgCompany) throws ApiException {
		if (null == orgCompany) {
			return;
		}
		try {
			this.orgCompanyMapper.insert(orgCompany);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveCompanyModel.ex", e);
		}
	}
	
	/**
	 * A null or empty list is a no-op, and the whole list goes to the mapper in a single
	 * insertBatch call.
	 */
	private void saveCompanyBatchModel(List<OrgCompany> orgCompanyList) throws ApiException {
		if (null == orgCompanyList || orgCompanyList.isEmpty()) {
			return;
		}
		try {
			this.orgCompanyMapper.insertBatch(orgCompanyList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveCompanyBatchModel.ex", e);
		}
	}

	/**
	 * A null id, a missing row and a mapper failure all give null. Callers cannot tell "not found"
	 * from "query failed" and raise their own "data empty" errors.
	 */
	private OrgCompany getCompanyModelById(Integer companyId) {
		if (null == companyId) {
			return null;
		}
		try {
			return this.orgCompanyMapper.selectByPrimaryKey(companyId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getCompanyModelById", e);
		}
		return null;
	}
	
	/**
	 * A null or empty parameter map skips the query. The public callers always put two keys in, so
	 * the mapper runs even when the code values are null.
	 */
	private OrgCompany getCompanyModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.orgCompanyMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getCompanyModelByCode", e);
		}
		return null;
	}
	
	/**
	 * Same contract as the code lookup, but keyed by tenant code and company name.
	 */
	private OrgCompany getCompanyModelByName(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.orgCompanyMapper.getByName(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getCompanyModelByName", e);
		}
		return null;
	}

	/**
	 * Exactly one row must be removed. Zero rows, which means no match, and more than one row both
	 * raise the ".num" error, while a mapper exception raises ".ex".
	 */
	private void delCompanyModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = this.orgCompanyMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delCompanyModelByCode.ex", e);
		}

		if (1 != num) {
			throw new ApiException(SYS_CODE+".delCompanyModelByCode.num");
		}
	}

	/**
	 * Deletes by primary key with the same exactly-one-row rule. A null id returns without
	 * touching the database.
	 */
	private void deleteCompanyModel(Integer companyId) throws ApiException {
		if (null == companyId) {
			return;
		}
		int num = 0;
		try {
			num = this.orgCompanyMapper.deleteByPrimaryKey(companyId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteCompanyModel.ex", e);
		}

		if (1 != num) {
			throw new ApiException(SYS_CODE+".deleteCompanyModel.num");
		}
	}
	
	/**
	 * Requires exactly one updated row, so an update against an id that no longer exists fails
	 * with ".num".
	 */
	private void updateCompanyModel(OrgCompany orgCompany) throws ApiException {
		if (null == orgCompany) {
			return;
		}
		int num = 0;
		try {
			num = this.orgCompanyMapper.updateByPrimaryKeySelective(orgCompany);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateCompanyModel.ex", e);
		}

		if (1 != num) {
			throw new ApiException(SYS_CODE+".updateCompanyModel.num");
		}
	}
	
	/**
	 * A null id or target state returns without any write. The caller still goes on to reread the
	 * row, so such a call changes nothing in the table. Unlike the other writers, this one accepts
	 * any positive row count, and only zero fails.
	 */
	private void updateStateCompanyModel(Integer companyId, Integer dataState, Integer oldDataState)throws ApiException {
		if (null == companyId || null == dataState) {
			return;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("companyId", companyId);
		param.put("dataState", dataState);
		param.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = this.orgCompanyMapper.updateStateByPrimaryKey(param);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateCompanyModel.ex", e);
		}

		// oldDataState goes into the parameter map, so a zero count can come from a missing row or
		// from a mismatch in whatever the mapper's statement checks.
		if (num <= 0) {
			throw new ApiException(SYS_CODE+".updateStateCompanyModel.null");
		}
	}

	/**
	 * Only a blank company code or a null state skips the write. The tenant code goes to the
	 * mapper as given, even when it is null or blank.
	 */
	private void updateStateCompanyModelByCode(String tenantCode, String companyCode, Integer dataState, Integer oldDataState)throws ApiException {
		if (StringUtils.isBlank(companyCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("companyCode", companyCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = this.orgCompanyMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateCompanyModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE+".updateStateCompanyModelByCode.null");
		}
	}

	/**
	 * Both codes must be present for the update to run. The userinfo code itself may be null and
	 * is written as such. When no row matches, the error message carries the parameter map's text.
	 */
	private void updateUserinfoCode(
			String tenantCode,
			String companyCode,
			String userinfoCode){
		if (StringUtils.isBlank(companyCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("companyCode", companyCode);
		map.put("userinfoCode", userinfoCode);
		int num = 0;
		try {
			num = this.orgCompanyMapper.updateUserinfoCodeByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateUserinfoCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE+".updateUserinfoCode.null",map.toString());
		}
	}
	
	/**
	 * Passing an existing model merges the domain onto it. This is how the update paths keep
	 * fields the domain does not set. Passing null starts from an empty model. A copy failure is
	 * logged and returns null instead of a partly filled model.
	 */
	private OrgCompany makeCompany(OrgCompanyDomain orgCompanyDomain,OrgCompany orgCompany) {
		if (null == orgCompanyDomain) {
			return null;
		}
		if(null == orgCompany){
			orgCompany = new OrgCompany();
		}
		try {
			BeanUtils.copyAllPropertys(orgCompany, orgCompanyDomain);
			return orgCompany;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeCompany", e);
		}
		return null;
	}

	/**
	 * Converts a stored model into the response domain and returns null if the property copy
	 * throws.
	 */
	private OrgCompanyReDomain makeOrgCompanyReDomain(OrgCompany orgCompany) {
		if (null == orgCompany) {
			return null;
		}
		OrgCompanyReDomain orgCompanyReDomain = new OrgCompanyReDomain();
		try {
			BeanUtils.copyAllPropertys(orgCompanyReDomain, orgCompany);
			return orgCompanyReDomain;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeOrgCompanyReDomain", e);
		}
		return null;
	}

	/**
	 * The parameter map is logged as JSON before the query runs. queryCompanyPage passes the same
	 * map to countCompany, so list and count use identical filters. A failure yields null, not an
	 * empty list.
	 */
	private List<OrgCompany> queryCompanyModelPage(Map<String, Object> parammap) {
		try {
			this.logger.error(SYS_CODE+".queryCompanyModel", JsonUtil.buildNonNullBinder().toJson(parammap));
			return this.orgCompanyMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryCompanyModel", e);
		}
		return null;
	}

	/**
	 * A count failure is logged and reported as 0, so a page may list rows while reporting a
	 * record count of zero.
	 */
	private int countCompany(Map<String, Object> map) {
		int num = 0;
		try {
			num = this.orgCompanyMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countCompany", e);
		}
		return num;
	}

	/**
	 * Validation runs before any model is built. The error code uses the ".saveCompany" prefix
	 * because saveCompany is the path that reaches this method.
	 */
	private OrgCompany createOrgCompany(
			OrgCompanyDomain orgCompanyDomain) {
		String check = this.checkCompany(orgCompanyDomain);
		if (StringUtils.isNotBlank(check)) {
			throw new ApiException(SYS_CODE+".saveCompany.checkCompany", check);
		}
		OrgCompany orgCompany = this.makeCompany(orgCompanyDomain,null);
		this.setCompanyDefault(orgCompany);
		return orgCompany;
	}

	/**
	 * Order matters here. Defaults, including a generated company code, are set before the insert,
	 * and employees are saved after it, so each employee is stamped with the final code. The cache
	 * is refreshed only once the insert has succeeded.
	 */
	@Override
	public List<OrgChannelsend> saveCompany(
			OrgCompanyDomain orgCompanyDomain) throws ApiException {
		this.logger.error(SYS_CODE+".saveCompany." , JsonUtil.buildNonNullBinder().toJson(orgCompanyDomain));
		OrgCompany orgCompany = this.createOrgCompany(orgCompanyDomain);
		this.logger.error(SYS_CODE+".saveCompany." , JsonUtil.buildNonNullBinder().toJson(orgCompany));
		this.saveCompanyModel(orgCompany);
		// orgCompanyDomain is known to be non-null here, because a null domain would already have
		// failed validation inside createOrgCompany.
		this.saveEmployeeBatch(orgCompany,orgCompanyDomain.getOrgEmployeeDomainList());
		this.updateCache(orgCompany);
		List<OrgCompany> orgCompanyList = new ArrayList<>();
		orgCompanyList.add(orgCompany);
		return this.buidPmChannelsend(orgCompanyList,"insert");
	}
	
	/**
	 * Changes the caller's employee domains in place, copying the company's code and short name
	 * onto each one, then saves the whole list in a single service call.
	 */
	private void saveEmployeeBatch(OrgCompany orgCompany,
			List<OrgEmployeeDomain> orgEmployeeDomainList) {
		if(null == orgCompany
				|| null == orgEmployeeDomainList
				|| orgEmployeeDomainList.isEmpty()){
			return ;
		}
		for(OrgEmployeeDomain orgEmployeeDomain : orgEmployeeDomainList){
			orgEmployeeDomain.setCompanyCode(orgCompany.getCompanyCode());
			orgEmployeeDomain.setCompanyShortname(orgCompany.getCompanyShortname());
		}
		this.orgEmployeeService.saveEmployeeBatch(orgEmployeeDomainList);
		return ;
	}

	/**
	 * Companies are saved one by one through saveCompany. An exception stops the loop and is not
	 * caught here. An empty or null input gives null, and otherwise the result is a list, possibly
	 * empty, holding every send record.
	 */
	@Override
	public List<OrgChannelsend> saveCompanyBatch(
			List<OrgCompanyDomain> orgCompanyDomainList) throws ApiException {
		if (ListUtil.isEmpty(orgCompanyDomainList)) {
			return null;
		}
		List<OrgChannelsend> rePmChannelsendList=new ArrayList<>();
		for (OrgCompanyDomain orgCompanyDomain : orgCompanyDomainList) {
			List<OrgChannelsend> pmChannelsendList = this.saveCompany(orgCompanyDomain);
			if (ListUtil.isNotEmpty(pmChannelsendList)) {
				rePmChannelsendList.addAll(pmChannelsendList);
			}
		}
		return rePmChannelsendList;
	}

	/**
	 * The state is written first and the row is reread, so the cache and the send record reflect
	 * the stored values rather than the arguments.
	 */
	@Override
	public List<OrgChannelsend> updateCompanyState(Integer companyId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateCompanyModel(companyId, dataState, oldDataState);
		OrgCompany orgCompany = this.getCompany(companyId);
		if(null == orgCompany){
			throw new ApiException(SYS_CODE+".updateCompanyState.orgCompany", "数据为空");
		}
		// State -1 removes the company's cache entries, and any other state rewrites them. For
		// example, a move from 0 to -1 drops the code, tree and all-entries keys, while a move
		// from 0 to 1 refreshes them.
		if(-1 == dataState){
			this.deleteCache(orgCompany);
		}else{
			this.updateCache(orgCompany);
		}
		return this.saveSend(dataState,oldDataState,orgCompany);
	}

	/**
	 * Same flow as updateCompanyState, but the row is addressed by tenant and company code, both
	 * for the write and for the reread.
	 */
	@Override
	public List<OrgChannelsend> updateCompanyStateByCode(String tenantCode, String companyCode, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateCompanyModelByCode(tenantCode,companyCode, dataState, oldDataState);
		OrgCompany orgCompany = this.getCompanyByCode(tenantCode,companyCode);
		if(null == orgCompany){
			throw new ApiException(SYS_CODE+".updateCompanyStateByCode.orgCompany", "数据为空");
		}
		if(-1 == dataState){
			this.deleteCache(orgCompany);
		}else{
			this.updateCache(orgCompany);
		}
		return this.saveSend(dataState,oldDataState,orgCompany);
	}
	
	/**
	 * getOrgCompany(OrgCompanyDomain) validates, loads and merges, and this method writes the
	 * merged model with the selective update. The merged model, not a reread row, goes to the
	 * cache and to the "update" send record.
	 */
	@Override
	public List<OrgChannelsend> updateCompany(
			OrgCompanyDomain orgCompanyDomain) throws ApiException {
		OrgCompany oldOrgCompany = this.getOrgCompany(orgCompanyDomain);
		this.updateCompanyModel(oldOrgCompany);
		this.updateCache(oldOrgCompany);
		List<OrgCompany> orgCompanyList = new ArrayList<>();
		orgCompanyList.add(oldOrgCompany);
		return this.buidPmChannelsend(orgCompanyList,"update");
	}

	/**
	 * Follows the same validate, load and merge steps as updateCompany, but writes with
	 * updateByPrimaryKey instead of the selective variant, under its own ".updateCompanyFull"
	 * error codes.
	 */
	@Override
	public List<OrgChannelsend> updateCompanyFull(
			OrgCompanyDomain orgCompanyDomain) throws ApiException {

		String check = this.checkCompany(orgCompanyDomain);
		if (StringUtils.isNotBlank(check)) {
			throw new ApiException(SYS_CODE+".updateCompanyFull.checkCompany", check);
		}
		OrgCompany oldOrgCompany = this
				.getCompanyModelById(orgCompanyDomain.getCompanyId());
		if (null == oldOrgCompany) {
			throw new ApiException(SYS_CODE+".updateCompanyFull.null", "数据为空");
		}

		OrgCompany orgCompany = this.makeCompany(orgCompanyDomain,oldOrgCompany);

		this.setCompanyUpdataDefault(orgCompany);

		int num = 0;
		try {
			num = this.orgCompanyMapper.updateByPrimaryKey(orgCompany);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateCompanyFull.ex", e);
		}

		if (1 != num) {
			throw new ApiException(SYS_CODE+".updateCompanyFull.num");
		}
		this.updateCache(orgCompany);
		List<OrgCompany> orgCompanyList = new ArrayList<>();
		orgCompanyList.add(orgCompany);
		return this.buidPmChannelsend(orgCompanyList,"update");
	}

	/**
	 * Plain lookup by id. It returns null for a missing row or a failed query.
	 */
	@Override
	public OrgCompany getCompany(Integer companyId) {
		return this.getCompanyModelById(companyId);
	}

	/**
	 * getOrgCompany(Integer) already deletes the row and clears the entries through
	 * DisUtil.delMap. deleteCache then clears the same keys through delMapVer, and the pre-delete
	 * snapshot becomes the "delete" send record.
	 */
	@Override
	public List<OrgChannelsend> deleteCompany(Integer companyId) throws ApiException {
		OrgCompany orgCompany = this.getOrgCompany(companyId);
		this.deleteCache(orgCompany);
		List<OrgCompany> orgCompanyList = new ArrayList<>();
		orgCompanyList.add(orgCompany);
		return this.buidPmChannelsend(orgCompanyList,"delete");
	}

	/**
	 * Only the record count is set on PageTools. The list is null when the query fails.
	 */
	@Override
	public QueryResult<OrgCompany> queryCompanyPage(
			Map<String, Object> map) {
		List<OrgCompany> orgCompanyList = this.queryCompanyModelPage(map);
		QueryResult<OrgCompany> queryResult = new QueryResult<>();
		PageTools pageTools=new PageTools();
		pageTools.setRecordCount(this.countCompany(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(orgCompanyList);
		return queryResult;
	}

	/**
	 * The map always holds both keys, so the lookup runs even when either code is null.
	 */
	@Override
	public OrgCompany getCompanyByCode(String tenantCode,String companyCode)
			throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("companyCode", companyCode);
		OrgCompany orgCompany = this.getCompanyModelByCode(map);
		return orgCompany;
	}

	/**
	 * Code-based counterpart of deleteCompany. The row is removed inside getOrgCompany(String,
	 * String), and the snapshot taken before deletion feeds both the cache removal and the
	 * "delete" send record.
	 */
	@Override
	public List<OrgChannelsend> deleteCompanyByCode(String tenantCode,String companyCode) throws ApiException {
		OrgCompany orgCompany = this.getOrgCompany(tenantCode,companyCode);
		this.deleteCache(orgCompany);
		List<OrgCompany> orgCompanyList = new ArrayList<>();
		orgCompanyList.add(orgCompany);
		return this.buidPmChannelsend(orgCompanyList,"delete");
	}
	
	/**
	 * Removes the three entries updateCache writes. Two are keyed "companyCode-tenantCode" and one
	 * is keyed "userinfoCode-tenantCode", so the userinfo code on this model must match the one
	 * used when the entry was written.
	 */
	private void deleteCache(OrgCompany orgCompany) {
		if (null == orgCompany) {
			return;
		}
		DisUtil.delMapVer(cachekeydomain, new String[]{orgCompany.getCompanyCode() + "-" + orgCompany.getTenantCode()});
		DisUtil.delMapVer(cachetreekeydomain, new String[]{orgCompany.getCompanyCode() + "-" + orgCompany.getTenantCode()});
		DisUtil.delMapVer(cacheallkeydomain, new String[]{orgCompany.getUserinfoCode() + "-" + orgCompany.getTenantCode()});
		return;
	}
	
	/**
	 * For companyCode C01, tenant T1 and userinfo U9, this writes "C01-T1" to U9 in the code
	 * cache, "C01-T1" to the parent code in the tree cache, and "U9-T1" to the company JSON in the
	 * all-entries cache. The first two are skipped when their value is null. The third is always
	 * written, and Java string concatenation makes its key start with "null-" when the userinfo
	 * code is null.
	 */
	private void updateCache(OrgCompany orgCompany) {
		if (null == orgCompany) {
			return;
		}
		if (null != orgCompany.getUserinfoCode()) {
			DisUtil.setMapVer(cachekeydomain, orgCompany.getCompanyCode() + "-" + orgCompany.getTenantCode(), orgCompany.getUserinfoCode());
		}
		if (null != orgCompany.getCompanyPcode()) {
			DisUtil.setMapVer(cachetreekeydomain, orgCompany.getCompanyCode() + "-" + orgCompany.getTenantCode(), orgCompany.getCompanyPcode());
		} 
		DisUtil.setMapVer(cacheallkeydomain, orgCompany.getUserinfoCode() + "-" + orgCompany.getTenantCode(), JsonUtil.buildNormalBinder().toJson(orgCompany));
	}

	/**
	 * Names of the three DisUtil caches. They are shared by updateCache, deleteCache, the delete
	 * helpers and the full reload, so renaming one affects all of them.
	 */
	private String cachekeydomain="OrgCompany-companyCode";
	private String cachetreekeydomain="OrgCompany-companyPcode";
	private String cacheallkeydomain="OrgCompany-all";
	/**
	 * Rebuilds the caches from every company with dataState 0. All entries are collected first,
	 * and then each cache is written with a single setMapVer call. When no company matches, or the
	 * query fails and returns null, the three caches are deleted outright.
	 */
	@Override
	public void queryCompanyLoadCache() {
		this.logger.info("OrgCompanyService.queryMschannelConfigLoadCache", "===========start==========");
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("dataState", 0);
		List<OrgCompany> companyList = this.queryCompanyModelPage(parammap);
		if(null != companyList && !companyList.isEmpty()){
			Map<String, String> codeMap = new ConcurrentHashMap<String, String>();
			Map<String, String> pcodeMap = new ConcurrentHashMap<String, String>();
			Map<String, String> userMap = new ConcurrentHashMap<String, String>();
			for(OrgCompany orgCompany : companyList){
				// Blank userinfo and parent codes are skipped here, while updateCache skips only
				// null values, so a blank code can reach the cache through an update but not
				// through a reload.
				if(StringUtils.isNotBlank(orgCompany.getUserinfoCode())){
					codeMap.put(orgCompany.getCompanyCode() + "-" + orgCompany.getTenantCode(), orgCompany.getUserinfoCode());
				}
				if(StringUtils.isNotBlank(orgCompany.getCompanyPcode())){
					pcodeMap.put(orgCompany.getCompanyCode() + "-" + orgCompany.getTenantCode(), orgCompany.getCompanyPcode());
				}
				userMap.put(orgCompany.getUserinfoCode()+"-"+orgCompany.getTenantCode(), JsonUtil.buildNormalBinder().toJson(orgCompany));
			}
			DisUtil.setMapVer(cachekeydomain, codeMap);
			DisUtil.setMapVer(cachetreekeydomain, pcodeMap);
			DisUtil.setMapVer(cacheallkeydomain, userMap);
			this.logger.info("OrgCompanyService.queryMschannelConfigLoadCache", "===========add-end==========");
		}else{
			DisUtil.delVer(cachekeydomain);
			DisUtil.delVer(cachetreekeydomain);
			DisUtil.delVer(cacheallkeydomain);
			this.logger.info("OrgCompanyService.queryMschannelConfigLoadCache", "===========del-end==========");
		}

	}

	/**
	 * Looks a company up by tenant code and company name. Missing rows and query failures both
	 * give null.
	 */
	@Override
	public OrgCompany getCompanyByName(String tenantCode, String companyName) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("companyName", companyName);
		OrgCompany orgCompany = this.getCompanyModelByName(map);
		return orgCompany;
	}

	/**
	 * Builds a company from user info. The properties are copied first, then name, type, phone and
	 * contact fields are set explicitly, and one employee is created from the contact person. The
	 * save goes through saveCompany. umUser and optype are not read, and the send records
	 * saveCompany returns are discarded. The method returns "error" only for a null userinfo.
	 */
	@Override
	public String saveUserinfoCompany(UmUserinfoReDomainBean umUserinfo,
			UmUserReDomainBean umUser, String optype) throws ApiException {
		if(null == umUserinfo){
			return "error";
		}
		OrgCompanyDomain orgCompanyDomain = new OrgCompanyDomain();
		try {
			// A copy failure is printed and processing continues, so the explicit setters below
			// still fill the key fields.
			BeanUtils.copyAllPropertys(orgCompanyDomain, umUserinfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		orgCompanyDomain.setCompanyName(umUserinfo.getUserinfoCompname());
		// A non-null company type is stored as its string form.
		orgCompanyDomain.setCompanyType(null == umUserinfo.getCompanyType() ? null : umUserinfo.getCompanyType().toString());
		orgCompanyDomain.setCompanyTel(umUserinfo.getUserinfoPhone());
		orgCompanyDomain.setCompanyContacts(umUserinfo.getUserinfoCon());
		orgCompanyDomain.setCompanyContactsPhone(umUserinfo.getUserinfoConPhone());
		OrgEmployeeDomain orgEmployeeDomain = new OrgEmployeeDomain();
		orgEmployeeDomain.setEmployeeName(umUserinfo.getUserinfoCon());
		orgEmployeeDomain.setEmployeePhone(umUserinfo.getUserinfoPhone());
		orgEmployeeDomain.setUserinfoCode(umUserinfo.getUserinfoCode());
		orgEmployeeDomain.setTenantCode(umUserinfo.getTenantCode());
		orgEmployeeDomain.setUserCode(umUserinfo.getUserCode());
		List<OrgEmployeeDomain> orgEmployeeDomainList = new ArrayList<>();
		orgEmployeeDomainList.add(orgEmployeeDomain);
		orgCompanyDomain.setOrgEmployeeDomainList(orgEmployeeDomainList);
		this.saveCompany(orgCompanyDomain);
		return "Success";
	}

	/**
	 * Resolves a user step by step: employee, department link, department, then company. Each step
	 * takes the first row found. When a later step finds nothing, the bean built so far is
	 * returned, so callers may receive it without department or company fields.
	 */
	@Override
	public OrgUserBean getEmpByUserCode(String userCode,String companyCode, String tenantCode) {
		if(StringUtils.isBlank(userCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		QueryResult<OrgEmployee> qe = this.orgEmployeeService.queryEmployeePage(this.getQueryMapParam("userCode,companyCode,tenantCode", new Object[]{userCode,companyCode,tenantCode}));
		if(null == qe || ListUtil.isEmpty(qe.getList())){
			return null;
		}
		OrgUserBean orgUserBean = new OrgUserBean();
		orgUserBean.setEmployeeCode(qe.getList().get(0).getEmployeeCode());
		orgUserBean.setEmployeeName(qe.getList().get(0).getEmployeeName());
		// The employee's own company code replaces the argument, which may have been blank, so the
		// department and company lookups use the company the employee actually belongs to.
		companyCode = qe.getList().get(0).getCompanyCode();
		orgUserBean.setCompanyCode(companyCode);
		QueryResult<OrgDepartemp> qde = this.orgDepartService.queryDepartempPage(this.getQueryMapParam("employeeCode,companyCode,tenantCode", new Object[]{orgUserBean.getEmployeeCode(),companyCode,tenantCode}));
		if(null == qde || ListUtil.isEmpty(qde.getList())){
			return orgUserBean;
		}
		orgUserBean.setDepartCode(qde.getList().get(0).getDepartCode());
		OrgDepart orgDepart = this.orgDepartService.getDepartByCode(tenantCode,orgUserBean.getDepartCode());
		if(null == orgDepart){
			return orgUserBean;
		}
		orgUserBean.setDepartShortname(orgDepart.getDepartShortname());
		OrgCompany orgCompany = this.getCompanyByCode(tenantCode, companyCode);
		if(null == orgCompany){
			return orgUserBean;
		}
		orgUserBean.setCompanyCode(companyCode);
		orgUserBean.setCompanyShortname(orgCompany.getCompanyShortname());
		return orgUserBean;
	}
	
	/**
	 * Builds one send domain per company. Its opcode is the company code, its type is
	 * "orgCompany", its direction is the one passed in, and its text is the company as JSON. All
	 * domains are saved in a single batch, and the saved records are returned. A null or empty
	 * list returns null without calling the service.
	 */
	private List<OrgChannelsend> buidPmChannelsend(List<OrgCompany> pmPromotionList,String dri) {
		if(ListUtil.isEmpty(pmPromotionList)){
			return null;
		}
		List<OrgChannelsend> pmChannelsendList = new ArrayList<>();
		List<OrgChannelsendDomain> disChannelsendDomainList = new ArrayList<>();
		for(OrgCompany promotion : pmPromotionList){
			OrgChannelsendDomain pmChannelsendDomain = new OrgChannelsendDomain();
			pmChannelsendDomain.setChannelsendOpcode(promotion.getCompanyCode());
			pmChannelsendDomain.setChannelsendType("orgCompany");
			pmChannelsendDomain.setChannelsendDir(dri);
			pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
			pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
			disChannelsendDomainList.add(pmChannelsendDomain);
		}
		pmChannelsendList = this.orgChannelsendService.saveSendOrgChannelsendBatch(disChannelsendDomainList);
		return pmChannelsendList;
	}

	/**
	 * The state arguments are not consulted. The direction is always "update", for deletions by
	 * state as well.
	 */
	private List<OrgChannelsend> saveSend(Integer dataState, Integer oldDataState,
			OrgCompany pmPromotion) {
		List<OrgCompany> list = new ArrayList<>();
		list.add(pmPromotion);
		String dir = "update";
		return this.buidPmChannelsend(list,dir);
	}

	/**
	 * Validates, loads the current row by id, merges the domain onto it and stamps the
	 * modification time. Nothing is written here; updateCompany performs the write.
	 */
	private OrgCompany getOrgCompany(
			OrgCompanyDomain orgCompanyDomain) {
		String check = this.checkCompany(orgCompanyDomain);
		if (StringUtils.isNotBlank(check)) {
			throw new ApiException(SYS_CODE+".updateCompany.checkCompany", check);
		}
		OrgCompany oldOrgCompany = this
				.getCompanyModelById(orgCompanyDomain.getCompanyId());
		if (null == oldOrgCompany) {
			throw new ApiException(SYS_CODE+".updateCompany.null", "数据为空");
		}

		OrgCompany orgCompany = this.makeCompany(orgCompanyDomain,oldOrgCompany);

		this.setCompanyUpdataDefault(orgCompany);
		return orgCompany;
	}

	// Loads the company, deletes its row and drops its cache entries.
	private OrgCompany getOrgCompany(Integer companyId) {
		OrgCompany orgCompany = this.getCompany(companyId);
		if (null == orgCompany) {
			throw new ApiException(SYS_CODE+".deleteCompany.orgCompany", "数据为空");
		}
		this.deleteCompanyModel(companyId);
		// These removals use delMap, while deleteCache uses delMapVer. deleteCompany calls both,
		// so both forms are applied to the same keys.
		DisUtil.delMap(cachekeydomain, new String[]{orgCompany.getCompanyCode() + "-" + orgCompany.getTenantCode()});
		DisUtil.delMap(cachetreekeydomain, new String[]{orgCompany.getCompanyCode() + "-" + orgCompany.getTenantCode()});
		DisUtil.delMap(cacheallkeydomain, new String[]{orgCompany.getUserinfoCode() + "-" + orgCompany.getTenantCode()});
		return orgCompany;
	}

	// Loads the company by code, deletes its row and drops its cache entries.
	private OrgCompany getOrgCompany(String tenantCode,String companyCode) {
		OrgCompany orgCompany = this.getCompanyByCode(tenantCode,companyCode);
		if (null == orgCompany) {
			throw new ApiException(SYS_CODE+".deleteCompanyByCode.orgCompany", "数据为空");
		}
		// delCompanyModelByCode requires exactly one deleted row, so a duplicate code within a
		// tenant makes the delete fail after the lookup has succeeded.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("companyCode", companyCode);
		this.delCompanyModelByCode(map);
		this.deleteCache(orgCompany);
		return orgCompany;
	}

	/**
	 * A blank tenant or company code returns null before any query runs, and an unknown code also
	 * gives null through makeTree.
	 */
	@Override
	public OrgCompanyReDomain getCompanyTreeByCode(
			String tenantCode, String companyCode) throws ApiException {
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(companyCode)){
			return null;
		}
		OrgCompany orgCompany = this.getCompanyByCode(tenantCode, companyCode);
		return this.makeTree(orgCompany);
	}
	
	/**
	 * Copy errors are swallowed, so the result can lack copied fields but still carries the
	 * department tree and the employee list for the company.
	 */
	private OrgCompanyReDomain makeTree(OrgCompany orgCompany){
		if(null == orgCompany){
			return null;
		}
		OrgCompanyReDomain orgCompanyReDomain = new OrgCompanyReDomain();
		try {
			BeanUtils.copyAllPropertys(orgCompanyReDomain, orgCompany);
		} catch (Exception e) {
		}
		orgCompanyReDomain.setOrgDepartReDomainList(this.orgDepartService.queryDepartTree(orgCompany.getTenantCode(),orgCompany.getCompanyCode()));
		// The employee service takes company code before tenant code, which is the reverse of the
		// department call above.
		orgCompanyReDomain.setOrgEmployeeReDomainList(this.orgEmployeeService.queryEmployeeReDomain(orgCompany.getCompanyCode(),orgCompany.getTenantCode()));
		return orgCompanyReDomain;
	}

	/**
	 * The update must change a row before the company is reread. A null userinfo code is also
	 * written when the tenant and company codes are present. The old cache entries are dropped and
	 * the cache is refreshed from the reread row.
	 */
	@Override
	public List<OrgChannelsend> updateUserinfoCodeByCode(String tenantCode,
			String companyCode,String userinfoCode) throws ApiException {
		// The row is read before the update so that cache entries keyed by the old userinfo code
		// can be removed. If the row is missing, deleteCache ignores the null and the reread below
		// raises the error.
		OrgCompany oldOrgCompany = this.getCompanyByCode(tenantCode,companyCode);
		this.updateUserinfoCode(tenantCode,companyCode,userinfoCode);
		OrgCompany orgCompany = this.getCompanyByCode(tenantCode,companyCode);
		if(null == orgCompany){
			throw new ApiException(SYS_CODE+".updateUserinfoCodeByCode.orgCompany", "数据为空");
		}
		this.deleteCache(oldOrgCompany);
		this.updateCache(orgCompany);
		// No states apply to this change, so both are passed as null, and the record goes out with
		// the "update" direction.
		return this.saveSend(null,null,orgCompany);
	}
}
