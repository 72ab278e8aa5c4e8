/*
 * Stores outbound interface send records and their backup copies through two mappers, and delivers
 * pending records to remote APIs. The CRUD, state-update and paging methods all follow one path:
 * validate the domain object, copy it onto a model, stamp defaults from the database clock, then
 * call the mapper and turn failures or unexpected row counts into ApiException.
 * loadSendChannelsendlistProcess pages through pending records oldest first and hands each page to
 * a shared static send engine. saveApiSendChannelsendlist builds a request body per API code in
 * buildParam and calls the internal router. When the call is not reported as failed, it inserts a
 * backup row and then deletes the original by tenant and code. The mappers must be set through
 * their setters before any call, and the send engine is created once under a static lock.
 */
package com.talvibex.laser.service.organize.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.organize.dao.OrgChannelsendListBakMapper;
import com.talvibex.laser.service.organize.dao.OrgChannelsendListMapper;
import com.talvibex.laser.service.organize.domain.OrgChannelsendListBakDomain;
import com.talvibex.laser.service.organize.domain.OrgChannelsendListBakReDomain;
import com.talvibex.laser.service.organize.domain.OrgChannelsendListDomain;
import com.talvibex.laser.service.organize.domain.OrgChannelsendListReDomain;
import com.talvibex.laser.service.organize.domain.OrgDepartempDomain;
import com.talvibex.laser.service.organize.domain.UmUserDomainBean;
import com.talvibex.laser.service.organize.domain.UmUserinfo;
import com.talvibex.laser.service.organize.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.organize.engine.EsSendEnginePollThread;
import com.talvibex.laser.service.organize.engine.EsSendEnginePutThread;
import com.talvibex.laser.service.organize.engine.EsSendEngineService;
import com.talvibex.laser.service.organize.model.OrgChannelsendList;
import com.talvibex.laser.service.organize.model.OrgChannelsendListBak;
import com.talvibex.laser.service.organize.model.OrgCompany;
import com.talvibex.laser.service.organize.model.OrgDepart;
import com.talvibex.laser.service.organize.model.OrgDepartemp;
import com.talvibex.laser.service.organize.model.OrgEmployee;
import com.talvibex.laser.service.organize.model.OrgGroup;
import com.talvibex.laser.service.organize.service.OrgChannelsendListService;
import com.talvibex.laser.service.organize.service.OrgCompanyService;
import com.talvibex.laser.service.organize.service.OrgDepartService;
import com.talvibex.laser.service.organize.service.OrgEmployeeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 接口发送记录表(OrgChannelsendList)服务
 */
public class OrgChannelsendListServiceImpl extends BaseServiceImpl implements OrgChannelsendListService {


	/**
	 * Prefix joined directly to a method name to build log keys on the send path. No separator is
	 * added, so the caller supplies any dot it wants.
	 */
	private static final String SYS_CODE = "org.OrgChannelsendListServiceImpl";


    /**
     * Mapper for live send records, injected through its setter. Every model method for the main
     * table dereferences it, so it must be set before the first call.
     */
    private OrgChannelsendListMapper orgChannelsendListMapper;

	/**
	 * Mapper for the backup table, injected through its setter. The send path writes through it
	 * before deleting the live row.
	 */
	private OrgChannelsendListBakMapper orgChannelsendListBakMapper;
	

	/**
	 * Package-private and null until the getter below first resolves it, unless something in the
	 * package assigns it directly.
	 */
	OrgCompanyService orgCompanyService;

	/**
	 * Resolves the "orgCompanyService" bean on the first call and caches it in the field, so later
	 * calls skip the lookup. buildParam always goes through this getter, never the raw field.
	 */
	public OrgCompanyService getOrgCompanyService() {
		if(null==orgCompanyService) {
			orgCompanyService = (OrgCompanyService) ApplicationContextUtil.getService("orgCompanyService");

		}
		return orgCompanyService;
	}

	/**
	 * Cached the same way as the company service, through its getter.
	 */
	OrgDepartService orgDepartService;

	/**
	 * Looks up "orgDepartService" once and reuses it. Only the orgDepartemp branch of buildParam
	 * needs it.
	 */
	public OrgDepartService getOrgDepartService() {
		if(null==orgDepartService) {
			orgDepartService = (OrgDepartService) ApplicationContextUtil.getService("orgDepartService");

		}
		return orgDepartService;
	}

	/**
	 * Cached the same way as the other lazily resolved services.
	 */
	OrgEmployeeService orgEmployeeService;

	/**
	 * Looks up "orgEmployeeService" once and reuses it. Only the orgDepartemp branch of buildParam
	 * calls it.
	 */
	public OrgEmployeeService getOrgEmployeeService() {
		if(null==orgEmployeeService) {
			orgEmployeeService = (OrgEmployeeService) ApplicationContextUtil.getService("orgEmployeeService");

		}
		return orgEmployeeService;
	}
    public void setOrgChannelsendListBakMapper(OrgChannelsendListBakMapper orgChannelsendListBakMapper) {
        this.orgChannelsendListBakMapper = orgChannelsendListBakMapper;
    }
    
    /**
     * Required wiring: without it, getSysDate and every main-table read and write fail. Most reads
     * log the error and return null, while writes raise ApiException.
     */
    public void setOrgChannelsendListMapper(OrgChannelsendListMapper orgChannelsendListMapper) {
        this.orgChannelsendListMapper = orgChannelsendListMapper;
    }

    /**
     * Reads the current time from the database rather than the JVM clock, so timestamps follow the
     * database server. On any failure it logs and returns null, which leaves gmtCreate and
     * gmtModified null on the records being stamped.
     */
    private Date getSysDate() {
        try {
            return this.orgChannelsendListMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("org.OrgChannelsendListServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns "参数为空" for a null argument. Otherwise it appends one message per failed rule, each
     * ending in ";", and only the tenant code is checked. An empty string means the input is
     * valid, and callers throw when the result is non-blank.
     */
    private String checkChannelsendList(OrgChannelsendListDomain orgChannelsendListDomain) {
        if (null == orgChannelsendListDomain) {
            return "参数为空";
        }
        String msg = "";

        if(StringUtils.isBlank(orgChannelsendListDomain.getTenantCode())){
        	msg += "TenantCode为空;";
		}
        return msg;
    }

    /**
     * Prepares a new record before insert. The call is null-safe because makeChannelsendList may
     * return null.
     */
    private void setChannelsendListDefault(OrgChannelsendList orgChannelsendList) {
        if (null == orgChannelsendList) {
            return;
        }
        // A missing state becomes 0, and a state sent by the caller is kept.
        if (null == orgChannelsendList.getDataState()) {
            orgChannelsendList.setDataState(0);
        }
        // One database time read serves both stamps, so a new record gets equal gmtCreate and
        // gmtModified unless the caller preset gmtCreate.
        Date date = getSysDate();
        if (null == orgChannelsendList.getGmtCreate()) {
        	orgChannelsendList.setGmtCreate(date);
        }
        orgChannelsendList.setGmtModified(date);

        // A code supplied by the caller is kept. Only a blank one is filled from the inherited
        // getNo, keyed by the entity names and the record's tenant code.
        if (StringUtils.isBlank(orgChannelsendList.getChannelsendlistCode())) {
        	orgChannelsendList.setChannelsendlistCode(getNo(null,"OrgChannelsendList", "orgChannelsendList", orgChannelsendList.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code. If the query throws, it logs and returns 0, so a failed
     * read cannot be told apart from an empty table.
     */
    private int getChannelsendListMaxCode() {
        int code = 0;
        try {
            return this.orgChannelsendListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("org.OrgChannelsendListServiceImpl.getChannelsendListMaxCode", e);
            return code;
        }
    }

    /**
     * On update only the modified time is refreshed. gmtCreate and dataState keep whatever the
     * merged record holds.
     */
    private void setChannelsendListUpdataDefault(OrgChannelsendList orgChannelsendList) {
        if (null == orgChannelsendList) {
            return;
        }
        orgChannelsendList.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently. Any mapper exception becomes ApiException, so the caller's
     * flow stops instead of returning a code for a row that was never stored.
     */
    private void saveChannelsendListModel(OrgChannelsendList orgChannelsendList) throws ApiException {
        if (null == orgChannelsendList) {
            return;
        }
        try {
            this.orgChannelsendListMapper.insert(orgChannelsendList);
            return;
        } catch (Exception e) {
            throw new ApiException("org.OrgChannelsendListServiceImpl.saveChannelsendListModel.ex", e);
        }
    }

    /**
     * A null or empty list is a no-op. Otherwise all rows go in one mapper call, and a failure is
     * wrapped in ApiException.
     */
    private void saveChannelsendListBatchModel(List<OrgChannelsendList> orgChannelsendListList) throws ApiException {
        if (null == orgChannelsendListList || orgChannelsendListList.isEmpty()) {
            return;
        }
        try {
            this.orgChannelsendListMapper.insertBatch(orgChannelsendListList);
            return;
        } catch (Exception e) {
            throw new ApiException("org.OrgChannelsendListServiceImpl.saveChannelsendListBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a null id and when the select throws. Callers such as
     * updateChannelsendList therefore report "数据为空" in either case.
     */
    private OrgChannelsendList getChannelsendListModelById(Integer channelsendlistId) {
        if (null == channelsendlistId) {
            return null;
        }
        try {
            return this.orgChannelsendListMapper.selectByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            this.logger.error("org.OrgChannelsendListServiceImpl.getChannelsendListModelById", e);
            return null;
        }
    }

    /**
     * Expects tenantCode and channelsendlistCode in the map. An empty map returns null without
     * querying, and a query error is logged and also gives null.
     */
    private OrgChannelsendList getChannelsendListModelByCode(Map<String, Object> map) {
        if (null == map||map.isEmpty()) {
            return null;
        }
        try {
            return this.orgChannelsendListMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("org.OrgChannelsendListServiceImpl.getChannelsendListModelByCode", e);
            return null;
        }
    }

    /**
     * Delete by tenant and code must remove exactly one row. For example, no match gives num 0 and
     * raises the ".num" ApiException; a mapper error raises ".ex".
     */
    private void delChannelsendListModelByCode(Map<String, Object> map) {
        if (null == map||map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.orgChannelsendListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("org.OrgChannelsendListServiceImpl.delChannelsendListModelByCode.ex", e);
        }
        // Checked after the statement ran, so the count guards against codes that match no row or
        // more than one row.
        if (1 != num) {
            throw new ApiException("org.OrgChannelsendListServiceImpl.delChannelsendListModelByCode.num");
        }
        return;
    }

    /**
     * A null id is ignored. Any other id must delete exactly one row, or ApiException is thrown.
     */
    private void deleteChannelsendListModel(Integer channelsendlistId) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        int num = 0;
        try {
            num = this.orgChannelsendListMapper.deleteByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            throw new ApiException("org.OrgChannelsendListServiceImpl.deleteChannelsendListModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("org.OrgChannelsendListServiceImpl.deleteChannelsendListModel.num");
        }
    }

    /**
     * Writes every column of the merged model by primary key and requires exactly one affected
     * row.
     */
    private void updateChannelsendListModel(OrgChannelsendList orgChannelsendList) throws ApiException {
        if (null == orgChannelsendList) {
            return;
        }
        int num = 0;
        try {
            num = this.orgChannelsendListMapper.updateByPrimaryKey(orgChannelsendList);
        } catch (Exception e) {
            throw new ApiException("org.OrgChannelsendListServiceImpl.updateChannelsendListModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("org.OrgChannelsendListServiceImpl.updateChannelsendListModel.num");
        }
    }
    
    /**
     * Builds the parameter map for a state change by primary key. A null id or null target state
     * makes the call a silent no-op.
     */
    private void updateStateChannelsendListModel(Integer channelsendlistId, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == channelsendlistId || null == dataState) {
            return;
        }
        Map<String, Object> map=new HashMap<String,Object>();
        map.put("channelsendlistId", channelsendlistId);
        map.put("dataState", dataState);
    	// oldDataState is passed even when null. The mapper's SQL decides how a null old state is
    	// matched.
    	map.put("oldDataState", oldDataState);
    	// The extra map is merged last, so any key it shares with the ones above, such as
    	// "dataState", replaces the value set here.
    	if(null!=expmap&&!expmap.isEmpty()){
    		map.putAll(expmap);
    	} 
        int num = 0;
        try {
            num = this.orgChannelsendListMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("org.OrgChannelsendListServiceImpl.updateStateChannelsendListModel.ex", e);
        }
        // Unlike delete and update, which need exactly one row, any positive count is accepted
        // here. Zero rows, for example when oldDataState does not match, raises the ".null"
        // ApiException.
        if (num <= 0) {
            throw new ApiException("org.OrgChannelsendListServiceImpl.updateStateChannelsendListModel.null");
        }
        return;
    }
    
    /**
     * Same state change, keyed by tenant and code. The tenant is not checked here because the
     * public caller already rejects a blank tenant.
     */
    private void updateStateChannelsendListModelByCode(String tenantCode,String channelsendlistCode, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || null == dataState) {
            return;
        }
        Map<String, Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if(null!=expmap&&!expmap.isEmpty()){
    		map.putAll(expmap);
    	}
        int num = 0;
        try {
            num = this.orgChannelsendListMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("org.OrgChannelsendListServiceImpl.updateStateChannelsendListModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException("org.OrgChannelsendListServiceImpl.updateStateChannelsendListModelByCode.null");
        }
        return;
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is given.
     * Update passes the stored row, so properties copied from the domain replace stored values. A
     * copy failure is logged and returns null.
     */
    private OrgChannelsendList makeChannelsendList(OrgChannelsendListDomain orgChannelsendListDomain, OrgChannelsendList orgChannelsendList) {
        if (null == orgChannelsendListDomain) {
            return null;
        }
        if(null == orgChannelsendList){
        	orgChannelsendList = new OrgChannelsendList();
        }
        try {
        	BeanUtils.copyAllPropertys(orgChannelsendList, orgChannelsendListDomain);
            return orgChannelsendList;
        } catch (Exception e) {
            this.logger.error("org.OrgChannelsendListServiceImpl.makeChannelsendList", e);
        }
        return null;
    }

    /**
     * Copies a stored model into the return-domain type. A null input or copy failure gives null.
     */
    private OrgChannelsendListReDomain  makeOrgChannelsendListReDomain(OrgChannelsendList orgChannelsendList) {
    	if (null == orgChannelsendList) {
            return null;
        }
    	OrgChannelsendListReDomain orgChannelsendListReDomain = new OrgChannelsendListReDomain();
        try {
        	BeanUtils.copyAllPropertys(orgChannelsendListReDomain, orgChannelsendList);
            return orgChannelsendListReDomain;
        } catch (Exception e) {
            this.logger.error("org.OrgChannelsendListServiceImpl.makeOrgChannelsendListReDomain", e);
        }
    	return null;
    }
    
    /**
     * Passes the caller's map straight to the mapper, including paging and ordering keys. On error
     * it logs and returns null, not an empty list.
     */
    private List<OrgChannelsendList> queryChannelsendListModelPage(Map<String, Object> parammap) {
        try {
        	return this.orgChannelsendListMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("org.OrgChannelsendListServiceImpl.queryChannelsendListModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query fails, so a failed page reports zero records.
     */
    private int countChannelsendList(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.orgChannelsendListMapper.count(map);
        } catch (Exception e) {
            this.logger.error("org.OrgChannelsendListServiceImpl.countChannelsendList", e);
        }
        return count;
    }

    /**
     * Shared by the single and batch saves. A validation failure throws with the joined messages,
     * for example "TenantCode为空;", before any copy or database time read happens.
     */
    private OrgChannelsendList createOrgChannelsendList(OrgChannelsendListDomain orgChannelsendListDomain) {
        String checkMsg = checkChannelsendList(orgChannelsendListDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException("org.OrgChannelsendListServiceImpl.saveChannelsendList.checkChannelsendList", checkMsg);
        }
        OrgChannelsendList orgChannelsendList = makeChannelsendList(orgChannelsendListDomain, null);
        setChannelsendListDefault(orgChannelsendList);
        return orgChannelsendList;
    }

    /**
     * Returns the record's code, either the caller's or the generated one, after a single insert.
     */
    @Override
    public String saveChannelsendList(OrgChannelsendListDomain orgChannelsendListDomain) throws ApiException {
        OrgChannelsendList orgChannelsendList = createOrgChannelsendList(orgChannelsendListDomain);
        saveChannelsendListModel(orgChannelsendList);
        return orgChannelsendList.getChannelsendlistCode();
    }

    /**
     * All items are validated and built before the single batch insert, so one invalid item throws
     * and nothing is inserted. The returned code is that of the last item; for three items it is
     * the third one's code.
     */
    @Override
    public String saveChannelsendListBatch(List<OrgChannelsendListDomain> orgChannelsendListDomainList) throws ApiException {
        if (null == orgChannelsendListDomainList || orgChannelsendListDomainList.isEmpty()) {
            return null;
        }
        List<OrgChannelsendList> orgChannelsendListList = new ArrayList<OrgChannelsendList>();
    	String code="";
        for (OrgChannelsendListDomain orgChannelsendListDomain : orgChannelsendListDomainList) {
            OrgChannelsendList orgChannelsendList = createOrgChannelsendList(orgChannelsendListDomain);
            code=orgChannelsendList.getChannelsendlistCode();
            orgChannelsendListList.add(orgChannelsendList);
        }
        saveChannelsendListBatchModel(orgChannelsendListList);
        return code;
    }
    
    /**
     * Same validate-then-insert flow as the batch above. It returns the built models, which carry
     * the generated codes and default timestamps, instead of one code.
     */
    @Override
    public List<OrgChannelsendList> saveChannelsendlistsBatch(List<OrgChannelsendListDomain> orgChannelsendListDomainList) throws ApiException {
        if (null == orgChannelsendListDomainList || orgChannelsendListDomainList.isEmpty()) {
            return null;
        }
        List<OrgChannelsendList> resChannelsendlistList = new ArrayList<OrgChannelsendList>();
        for (OrgChannelsendListDomain resChannelsendlistDomain :orgChannelsendListDomainList) {
            OrgChannelsendList orgChannelsendList = createOrgChannelsendList(resChannelsendlistDomain);
            resChannelsendlistList.add(orgChannelsendList);
        }
        saveChannelsendListBatchModel(resChannelsendlistList);
        return resChannelsendlistList;
    }
    
    /**
     * A null id is ignored here. A null dataState is ignored one level down in the model method,
     * so neither case raises an error.
     */
    @Override
    public void updateChannelsendListState(Integer channelsendlistId, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        if (null == channelsendlistId ) {
            return;
        }
        updateStateChannelsendListModel(channelsendlistId, dataState, oldDataState,map);
    }

    /**
     * Both the tenant and the code are required. A blank value in either returns without touching
     * the database.
     */
    @Override
    public void updateChannelsendListStateByCode(String tenantCode,String channelsendlistCode, Integer dataState,Integer oldDataState,Map<String, Object> map)
            throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateChannelsendListModelByCode(tenantCode,channelsendlistCode, dataState,oldDataState,map);
    }

    /**
     * Validates, loads the stored row by the domain's id, merges the domain onto it, refreshes
     * gmtModified and writes all columns. A null id fails the lookup and gives the "数据为空"
     * ApiException.
     */
    @Override
    public void updateChannelsendList(OrgChannelsendListDomain orgChannelsendListDomain) throws ApiException {
        String checkMsg = checkChannelsendList(orgChannelsendListDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException("org.OrgChannelsendListServiceImpl.updateChannelsendList.checkChannelsendList",checkMsg);
        }
        OrgChannelsendList oldOrgChannelsendList = getChannelsendListModelById(orgChannelsendListDomain.getChannelsendlistId());
        if (null == oldOrgChannelsendList) {
            throw new ApiException("org.OrgChannelsendListServiceImpl.updateChannelsendList.null","数据为空");
        }
        OrgChannelsendList orgChannelsendList = makeChannelsendList(orgChannelsendListDomain, oldOrgChannelsendList);
        setChannelsendListUpdataDefault(orgChannelsendList);
        updateChannelsendListModel(orgChannelsendList);
    }

    /**
     * Thin wrapper: a null id or a failed read gives null.
     */
    @Override
    public OrgChannelsendList getChannelsendList(Integer channelsendlistId) {
        if (null == channelsendlistId) {
            return null;
        }
        return getChannelsendListModelById(channelsendlistId);
    }


    /**
     * A null id is a no-op. Any other id must match exactly one row.
     */
    @Override
    public void deleteChannelsendList(Integer channelsendlistId) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        deleteChannelsendListModel(channelsendlistId);
    }

    /**
     * Runs the list query and the count query with the same map. If the list query fails, the
     * result holds a null list and the count may still be non-zero.
     */
    @Override
    public QueryResult<OrgChannelsendList> queryChannelsendListPage(Map<String, Object> map) {
        List<OrgChannelsendList> list = queryChannelsendListModelPage(map);
        QueryResult<OrgChannelsendList> result = new QueryResult<OrgChannelsendList>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countChannelsendList(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * Builds the tenant-and-code key map. A blank tenant or code returns null without querying.
     */
    @Override
    public OrgChannelsendList getChannelsendListByCode(String tenantCode,String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        return getChannelsendListModelByCode(map);
    }

    /**
     * A blank tenant or code is ignored. Otherwise exactly one row must be deleted, or
     * ApiException is thrown.
     */
    @Override
    public void deleteChannelsendListByCode(String tenantCode,String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode)|| StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        delChannelsendListModelByCode(map);
    }
    
    
    /**
     * Backup counterpart of saveChannelsendList. The send path calls it to archive a record after
     * a successful delivery.
     */
    @Override
    public String saveChannelsendListBak(OrgChannelsendListBakDomain orgChannelsendListBakDomain) throws ApiException {
        OrgChannelsendListBak orgChannelsendListBak = createOrgChannelsendListBak(orgChannelsendListBakDomain);
        saveChannelsendListBakModel(orgChannelsendListBak);
        return orgChannelsendListBak.getChannelsendlistCode();
    }

    /**
     * Same rules as the live-table create: a tenant code is required, then the copy and the
     * defaults are applied.
     */
    private OrgChannelsendListBak createOrgChannelsendListBak(OrgChannelsendListBakDomain orgChannelsendListBakDomain) {
        String checkMsg = checkChannelsendListBak(orgChannelsendListBakDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException("org.OrgChannelsendListServiceImpl.saveChannelsendListBak.checkChannelsendListBak", checkMsg);
        }
        OrgChannelsendListBak orgChannelsendListBak = makeChannelsendListBak(orgChannelsendListBakDomain, null);
        setChannelsendListBakDefault(orgChannelsendListBak);
        return orgChannelsendListBak;
    }
    
    /**
     * Same defaults as live records: state 0, one database time read for both stamps, and a
     * generated code only when blank.
     */
    private void setChannelsendListBakDefault(OrgChannelsendListBak orgChannelsendListBak) {
        if (null == orgChannelsendListBak) {
            return;
        }
        if (null == orgChannelsendListBak.getDataState()) {
        	orgChannelsendListBak.setDataState(0);
        }
        Date date = getSysDate();
        if (null == orgChannelsendListBak.getGmtCreate()) {
        	orgChannelsendListBak.setGmtCreate(date);
        }
        orgChannelsendListBak.setGmtModified(date);

        // A backup made from a delivered record already has that record's code, so the backup
        // keeps the same code as the original.
        if (StringUtils.isBlank(orgChannelsendListBak.getChannelsendlistCode())) {
        	orgChannelsendListBak.setChannelsendlistCode(getNo(null,"OrgChannelsendListBak", "orgChannelsendListBak", orgChannelsendListBak.getTenantCode()));
        }
    }

    /**
     * Copies backup domain properties onto a new or stored backup model. A copy failure is logged
     * and gives null.
     */
    private OrgChannelsendListBak makeChannelsendListBak(OrgChannelsendListBakDomain orgChannelsendListBakDomain, OrgChannelsendListBak orgChannelsendListBak) {
        if (null == orgChannelsendListBakDomain) {
            return null;
        }
        if(null == orgChannelsendListBak){
        	orgChannelsendListBak = new OrgChannelsendListBak();
        }
        try {
        	BeanUtils.copyAllPropertys(orgChannelsendListBak, orgChannelsendListBakDomain);
            return orgChannelsendListBak;
        } catch (Exception e) {
            this.logger.error("org.OrgChannelsendListServiceImpl.makeChannelsendListBak", e);
        }
        return null;
    }

    /**
     * Same single rule as the live-table check: a null argument or a blank tenant code yields a
     * message.
     */
    private String checkChannelsendListBak(OrgChannelsendListBakDomain orgChannelsendListBakDomain) {
        if (null == orgChannelsendListBakDomain) {
            return "参数为空";
        }
        String msg = "";
        
        if(StringUtils.isBlank(orgChannelsendListBakDomain.getTenantCode())){
        	msg += "TenantCode为空;";
		}
        return msg;
    }
    
    /**
     * Inserts one backup row. A null model is skipped, and a mapper failure becomes ApiException.
     */
    private void saveChannelsendListBakModel(OrgChannelsendListBak orgChannelsendListBak) throws ApiException {
        if (null == orgChannelsendListBak) {
            return;
        }
        try {
        	orgChannelsendListBakMapper.insert(orgChannelsendListBak);
            return;
        } catch (Exception e) {
            throw new ApiException("org.OrgChannelsendListServiceImpl.saveChannelsendListBakModel.ex", e);
        }
    }

    /**
     * Validates and builds every backup first, then inserts them in one batch. It returns the code
     * of the last item.
     */
    @Override
    public String saveChannelsendListBakBatch(List<OrgChannelsendListBakDomain> orgChannelsendListBakDomainList) throws ApiException {
        if (null == orgChannelsendListBakDomainList || orgChannelsendListBakDomainList.isEmpty()) {
            return null;
        }
        List<OrgChannelsendListBak> orgChannelsendListBakList = new ArrayList<OrgChannelsendListBak>();
    	String code="";
        for (OrgChannelsendListBakDomain orgChannelsendListBakDomain : orgChannelsendListBakDomainList) {
            OrgChannelsendListBak orgChannelsendListBak = createOrgChannelsendListBak(orgChannelsendListBakDomain);
            code=orgChannelsendListBak.getChannelsendlistCode();
            orgChannelsendListBakList.add(orgChannelsendListBak);
        }
        saveChannelsendListBakBatchModel(orgChannelsendListBakList);
        return code;
    }
    
    /**
     * A null or empty list is a no-op. Otherwise one mapper call is made, and a failure is
     * wrapped.
     */
    private void saveChannelsendListBakBatchModel(List<OrgChannelsendListBak> orgChannelsendListBakList) throws ApiException {
        if (null == orgChannelsendListBakList || orgChannelsendListBakList.isEmpty()) {
            return;
        }
        try {
        	orgChannelsendListBakMapper.insertBatch(orgChannelsendListBakList);
            return;
        } catch (Exception e) {
            throw new ApiException("org.OrgChannelsendListServiceImpl.saveChannelsendListBakBatchModel.ex", e);
        }
    }
    
    /**
     * A null backup id is ignored. The rest is delegated to the model-level state update.
     */
    @Override
    public void updateChannelsendListBakState(Integer channelsendlistbakId, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        if (null == channelsendlistbakId ) {
            return;
        }
        updateStateChannelsendListBakModel(channelsendlistbakId, dataState, oldDataState,map);
    }
    
    /**
     * Same map layout as the live-table state update, keyed by "channelsendlistbakId". Extra map
     * entries override the fixed keys, and zero affected rows throws.
     */
    private void updateStateChannelsendListBakModel(Integer channelsendlistbakId, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == channelsendlistbakId || null == dataState) {
            return;
        }
        Map<String, Object> map=new HashMap<String,Object>();
        map.put("channelsendlistbakId", channelsendlistbakId);
        map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if(null!=expmap&&!expmap.isEmpty()){
    		map.putAll(expmap);
    	}
        int num = 0;
        try {
            num = orgChannelsendListBakMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("org.OrgChannelsendListServiceImpl.updateStateChannelsendListBakModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException("org.OrgChannelsendListServiceImpl.updateStateChannelsendListBakModel.null");
        }
        return;
    }

    /**
     * The tenant and the code must both be non-blank, or the call returns silently.
     */
    @Override
    public void updateChannelsendListBakStateByCode(String tenantCode,String channelsendlistCode, Integer dataState,Integer oldDataState,Map<String, Object> map)
            throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode)|| StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateChannelsendListBakModelByCode(tenantCode,channelsendlistCode, dataState,oldDataState,map);
    }

    /**
     * Zero matched rows raises the ".null" ApiException. A null dataState is a silent no-op.
     */
    private void updateStateChannelsendListBakModelByCode(String tenantCode,String channelsendlistCode, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || null == dataState) {
            return;
        }
        Map<String, Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if(null!=expmap&&!expmap.isEmpty()){
    		map.putAll(expmap);
    	}
        int num = 0;
        try {
            num = orgChannelsendListBakMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("org.OrgChannelsendListServiceImpl.updateStateChannelsendListBakModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException("org.OrgChannelsendListServiceImpl.updateStateChannelsendListBakModelByCode.null");
        }
        return;
    }

    /**
     * Same flow as updateChannelsendList, keyed by the backup id. A missing row gives "数据为空".
     */
    @Override
    public void updateChannelsendListBak(OrgChannelsendListBakDomain orgChannelsendListBakDomain) throws ApiException {
        String checkMsg = checkChannelsendListBak(orgChannelsendListBakDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException("org.OrgChannelsendListServiceImpl.updateChannelsendListBak.checkChannelsendListBak",checkMsg);
        }
        OrgChannelsendListBak oldOrgChannelsendListBak = getChannelsendListBakModelById(orgChannelsendListBakDomain.getChannelsendlistbakId());
        if (null == oldOrgChannelsendListBak) {
            throw new ApiException("org.OrgChannelsendListServiceImpl.updateChannelsendListBak.null","数据为空");
        }
        OrgChannelsendListBak orgChannelsendListBak = makeChannelsendListBak(orgChannelsendListBakDomain, oldOrgChannelsendListBak);
        setChannelsendListBakUpdataDefault(orgChannelsendListBak);
        updateChannelsendListBakModel(orgChannelsendListBak);
    }

    /**
     * Only gmtModified is refreshed, using the database clock.
     */
    private void setChannelsendListBakUpdataDefault(OrgChannelsendListBak orgChannelsendListBak) {
        if (null == orgChannelsendListBak) {
            return;
        }
        orgChannelsendListBak.setGmtModified(getSysDate());
    }

    /**
     * Returns null for a null id or a failed select.
     */
    private OrgChannelsendListBak getChannelsendListBakModelById(Integer channelsendlistbakId) {
        if (null == channelsendlistbakId) {
            return null;
        }
        try {
            return orgChannelsendListBakMapper.selectByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            this.logger.error("org.OrgChannelsendListServiceImpl.getChannelsendListBakModelById", e);
            return null;
        }
    }

    /**
     * Full-row update by primary key that must affect exactly one row.
     */
    private void updateChannelsendListBakModel(OrgChannelsendListBak orgChannelsendListBak) throws ApiException {
        if (null == orgChannelsendListBak) {
            return;
        }
        int num = 0;
        try {
            num = orgChannelsendListBakMapper.updateByPrimaryKey(orgChannelsendListBak);
        } catch (Exception e) {
            throw new ApiException("org.OrgChannelsendListServiceImpl.updateChannelsendListBakModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("org.OrgChannelsendListServiceImpl.updateChannelsendListBakModel.num");
        }
    }
    
    /**
     * Thin wrapper around the id lookup.
     */
    @Override
    public OrgChannelsendListBak getChannelsendListBak(Integer channelsendlistbakId) {
        if (null == channelsendlistbakId) {
            return null;
        }
        return getChannelsendListBakModelById(channelsendlistbakId);
    }

    /**
     * A null id is a no-op. Any other id must delete exactly one backup row.
     */
    @Override
    public void deleteChannelsendListBak(Integer channelsendlistbakId) throws ApiException {
        if (null == channelsendlistbakId) {
            return;
        }
        deleteChannelsendListBakModel(channelsendlistbakId);
    }

    /**
     * A zero or multi-row delete count raises the ".num" ApiException.
     */
    private void deleteChannelsendListBakModel(Integer channelsendlistbakId) throws ApiException {
        if (null == channelsendlistbakId) {
            return;
        }
        int num = 0;
        try {
            num = orgChannelsendListBakMapper.deleteByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            throw new ApiException("org.OrgChannelsendListServiceImpl.deleteChannelsendListBakModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("org.OrgChannelsendListServiceImpl.deleteChannelsendListBakModel.num");
        }
    }

    /**
     * Same list-and-count pairing as the live-table page, sharing one map.
     */
    @Override
    public QueryResult<OrgChannelsendListBak> queryChannelsendListBakPage(Map<String, Object> map) {
        List<OrgChannelsendListBak> list = queryChannelsendListBakModelPage(map);
        QueryResult<OrgChannelsendListBak> result = new QueryResult<OrgChannelsendListBak>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countChannelsendListBak(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * Returns 0 when the count query throws.
     */
    private int countChannelsendListBak(Map<String, Object> map) {
        int count = 0;
        try {
            count = orgChannelsendListBakMapper.count(map);
        } catch (Exception e) {
            this.logger.error("org.OrgChannelsendListServiceImpl.countChannelsendListBak", e);
        }
        return count;
    }

    /**
     * Returns null, not an empty list, when the backup query throws.
     */
    private List<OrgChannelsendListBak> queryChannelsendListBakModelPage(Map<String, Object> parammap) {
        try {
            return orgChannelsendListBakMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("org.OrgChannelsendListServiceImpl.queryChannelsendListBakModel", e);
            return null;
        }
    }

    /**
     * The backup table is keyed by the same tenant and code fields as the live table.
     */
    @Override
    public OrgChannelsendListBak getChannelsendListBakByCode(String tenantCode,String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        return getChannelsendListBakModelByCode(map);
    }

    /**
     * An empty key map returns null. A query error is logged and also gives null.
     */
    private OrgChannelsendListBak getChannelsendListBakModelByCode(Map<String, Object> map) {
        if (null == map||map.isEmpty()) {
            return null;
        }
        try {
            return orgChannelsendListBakMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("org.OrgChannelsendListServiceImpl.getChannelsendListBakModelByCode", e);
            return null;
        }
    }

    /**
     * Blank keys are ignored. Any other key must delete exactly one backup row.
     */
    @Override
    public void deleteChannelsendListBakByCode(String tenantCode,String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        delChannelsendListBakModelByCode(map);
    }

    /**
     * Requires exactly one deleted backup row; zero or several raise ApiException.
     */
    private void delChannelsendListBakModelByCode(Map<String, Object> map) {
        if (null == map||map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = orgChannelsendListBakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("org.OrgChannelsendListServiceImpl.delChannelsendListBakModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException("org.OrgChannelsendListServiceImpl.delChannelsendListBakModelByCode.num");
        }
        return;
    }
    
    /**
     * Delivers one record. It returns "" on success and otherwise a message: "param is null", the
     * buildParam failure text, the remote response, "调用异常:" plus the exception message, or
     * "bak异常". Backup and delete failures are thrown rather than returned.
     */
    @Override
    public String saveApiSendChannelsendlist(OrgChannelsendList orgChannelsendList) throws ApiException {
    	// Logged at error level with the record's string form, whatever its log level intent.
    	this.logger.error(SYS_CODE + "saveApiSendChannelsendlist" , "准备发送的参数为:" + orgChannelsendList);
    	if(null == orgChannelsendList || StringUtils.isBlank(orgChannelsendList.getChannelsendlistCode()) || StringUtils.isBlank(orgChannelsendList.getTenantCode())){
    		return "param is null";
    	}
    	// 获取该接口要上传的参数
    	Map<String, Object> paramMap=new HashMap<String,Object>();
    	// Passed to buildParam but never read afterwards.
    	Map<String, Object> callparamMap=new HashMap<String,Object>();
    	// buildParam returns "" when the parameters are ready and null when required data is
    	// missing; a null return or a non-blank message stops the send here before the API is
    	// invoked.
    	String parammsg=buildParam(orgChannelsendList,paramMap,callparamMap);
    	if (null == parammsg || StringUtils.isNotBlank(parammsg)) {
    		//记录日志并返回
    		this.logger.error("org.OrgChannelsendListServiceImpl.saveApiSendChannelsendlist.buildParam" ,paramMap.toString());
			// buildParam only ever returns "" or null, so in practice this branch yields
			// "buildParam is null".
			return  null == parammsg ? "buildParam is null" : parammsg;
		}
    	this.logger.error(SYS_CODE + "saveApiSendChannelsendlist", "准备推送的数据为" + paramMap);
    	try {
    		// The record's API code selects the target service. The result is cast to String, so a
    		// non-string response throws and is reported through the catch below as "调用异常:".
    		String msg = (String) getInternalRouter().inInvoke(orgChannelsendList.getChannelsendApiApicode(), "1.0", "0", paramMap);
    		this.logger.error(SYS_CODE+"saveApiSendChannelsendlist.msg."+orgChannelsendList.getChannelsendApiApicode(), msg);
    		// A blank response, or one that does not start with "{", is treated as success and
    		// falls through to the backup step.
    		if (StringUtils.isNotBlank(msg)){
    			msg=msg.trim();
    			if(0==msg.indexOf("{")){
    				// Parses a JSON object response into string pairs. An empty map, or a "state"
    				// other than "success", counts as failure; for example {"state":"error"} is
    				// returned to the caller and the record stays in place.
    				Map<String, String> m = JsonUtil.buildNormalBinder().getJsonToMap(msg, String.class,String.class);
    				if (MapUtil.isEmpty(m) || StringUtils.isBlank(m.get("state")) || !"success".equals(m.get("state"))) {
    					logger.error("org.OrgChannelsendListServiceImpl.saveApiSendChannelsendlist.m",msg);
    					// Bounds the returned message; for example a 350-character body is cut to
    					// its first 200 characters.
    					if (msg.length()>200) {
							msg=msg.substring(0, 200);
						}
    					return msg;
    				}
    			}
    		}
    	} catch (Exception e) {
    		this.logger.error(SYS_CODE + ".saveApiSendChannelsendlist.ex", e);
    		return "调用异常:"+e.getMessage();
    	}
    	//备份并删除
    	OrgChannelsendListBakReDomain pmChannelsendlistbakDomain=new OrgChannelsendListBakReDomain();
    	try {
			BeanUtils.copyAllPropertys(pmChannelsendlistbakDomain, orgChannelsendList);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".saveApiSendChannelsendlist.make", e);
		}
    	// Throws ApiException on validation or insert failure, which propagates out of this
    	// method. A blank code leaves the live record in place and returns "bak异常".
    	String usersendBakCode =saveChannelsendListBak(pmChannelsendlistbakDomain);
    	if(StringUtils.isBlank(usersendBakCode)){
    		this.logger.error(SYS_CODE +".saveApiSendChannelsendlist.bak", "添加失败");
    		return "bak异常";
    	}else{
    		//删除
    		deleteChannelsendListByCode(orgChannelsendList.getTenantCode(),orgChannelsendList.getChannelsendlistCode());
    	}
    	
    	// An empty string tells the caller the record was delivered, backed up and removed.
    	return "";
    }
    
    /**
     * Runs loadDb on the caller's thread, so the call blocks for at least five seconds per page
     * read.
     */
    @Override
    public void loadSendChannelsendlistProcess() {
    	// 加载数据库
    	loadDb();
    }
    
    /**
     * Reads pending records in pages, oldest first, and gives each non-empty page to a new put
     * thread in the send engine's put pool. It stops after an empty page or a page shorter than
     * the engine's page size, then resets the engine's start row.
     */
    private void loadDb() {
		try {
        	Map<String, Object> map = new HashMap<String, Object>();
    		// Ordering keys for the mapper query. Creation time ascending sends older records
    		// first.
    		map.put("order", true);
    		map.put("orderStr", "GMT_CREATE asc");
    		int startRow = 0;
			boolean flag = true;
			QueryResult<OrgChannelsendList> result = null;
			do {
				// The offset is read from the engine at the top of every pass, so the engine
				// decides where each page starts. The value assigned from getRecordCountNo later
				// in the pass is overwritten here.
				startRow = getEsSendEngineService().getStartRow();
				map.put("startRow", startRow);
				map.put("rows", getEsSendEngineService().getPage());
				result = queryChannelsendListPage(map);
				// A null result, missing paging data, or an empty page ends the loop.
				if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()){
					startRow = result.getPageTools().getRecordCountNo();
					getEsSendEngineService().addPutPool(new EsSendEnginePutThread(getEsSendEngineService(), result.getRows()));
					// A short page is taken as the last one; for example, with a page size of 100,
					// a page of 37 rows stops the loop after this pass.
					if (result.getRows().size()!=getEsSendEngineService().getPage()) {
						flag=false;
					}
				} else {
					flag = false;
				}
				// The pause also runs after the final page, so even a single-page load takes about
				// five seconds.
				Thread.sleep(5000L);
			} while (flag);
			// Not reached when an exception, including an interrupted sleep, escapes the loop;
			// that exception is wrapped in ApiException.
			getEsSendEngineService().initStartRow();
        } catch (Exception e) {
            throw new ApiException("org.OrgChannelsendListServiceImpl.loadDb.an.e", e);
        }
    }
    
    /**
     * Fills paramMap with the request body for the record's API code and returns "" when it is
     * ready or null when required data is missing. callparamMap is never written. A failure inside
     * a branch is logged and gives null, so no partly filled bean is sent.
     */
    private String buildParam(OrgChannelsendList pmChannelsendlist,Map<String, Object> paramMap,Map<String, Object> callparamMap){
		// A record whose API code is null matches none of the codes and reaches the fallback
		// branch.
		if("um.user.sendOpenUserinfo".equals(pmChannelsendlist.getChannelsendApiApicode())
				||"um.user.saveUser".equals(pmChannelsendlist.getChannelsendApiApicode())){
			// One bean serves every record type in these two API codes. A channelsendType that
			// matches none of the branches still sends the empty bean.
			UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
			// Company record: the JSON text becomes an OrgCompany. A null parse result fails at
			// the first getter inside the try, which logs and returns null.
			if("orgCompany".equals(pmChannelsendlist.getChannelsendType())){
				OrgCompany  orgCompany=JsonUtil.buildNormalBinder().getJsonToObject(pmChannelsendlist.getChannelsendTxt(), OrgCompany.class);
				try {
					BeanUtils.copyAllPropertys(umUserDomainBean, orgCompany);
					umUserDomainBean.setUserPhone(orgCompany.getCompanyContactsPhone());
					umUserDomainBean.setUserinfoCon(orgCompany.getCompanyContacts());
					umUserDomainBean.setUserinfoCorp(orgCompany.getCompanyLegal());
					umUserDomainBean.setUserEmial(orgCompany.getCompanyEmail());
					umUserDomainBean.setUserinfoCompname(orgCompany.getCompanyName());
					umUserDomainBean.setUserinfoDischannelcode(orgCompany.getCompanyPcode());
					umUserDomainBean.setUserinfoDischannelname(orgCompany.getCompanyPname());
					// A company without a parent code gets its parent from the DisUtil map
					// "tmtenant-user-code" keyed by tenant, with the fixed name "平台".
					if(StringUtils.isBlank(orgCompany.getCompanyPcode())){
						//直接取平台
						String memberCode = DisUtil.getMap("tmtenant-user-code", orgCompany.getTenantCode());
						umUserDomainBean.setUserinfoParentCode(memberCode);
						umUserDomainBean.setUserinfoParentName("平台");
					}
					// Companies are sent as type 2. A company type of "1" maps to quality
					// "retailer"; any other value, including null, maps to "company".
					umUserDomainBean.setUserinfoType(2);
					umUserDomainBean.setUserinfoQuality("1".equals(orgCompany.getCompanyType())?"retailer":"company");
				} catch (Exception e) {
					this.logger.error(SYS_CODE + ".buildParam.orgCompany", e);
					return null;
				}							
			}else if("orgDepart".equals(pmChannelsendlist.getChannelsendType())){
				OrgDepart  orgDepart=JsonUtil.buildNormalBinder().getJsonToObject(pmChannelsendlist.getChannelsendTxt(), OrgDepart.class);
				try {
					BeanUtils.copyAllPropertys(umUserDomainBean, orgDepart);
					umUserDomainBean.setUserPhone(orgDepart.getDepartContactsPhone());
					umUserDomainBean.setUserinfoCon(orgDepart.getDepartContacts());
					umUserDomainBean.setUserEmial(orgDepart.getDepartEmail());
					umUserDomainBean.setCompanyCode(orgDepart.getCompanyCode());
					umUserDomainBean.setDepartCode(orgDepart.getDepartCode());
					umUserDomainBean.setDepartName(orgDepart.getDepartName());
					umUserDomainBean.setUserinfoCompname(orgDepart.getDepartName());
					umUserDomainBean.setUserinfoType(2);
					umUserDomainBean.setUserinfoQuality("depart");
					umUserDomainBean.setUserinfoDischannelcode(orgDepart.getDepartPcode());
					umUserDomainBean.setUserinfoDischannelname(orgDepart.getDepartPname());
					// The company is looked up by the department's tenant and company code. If it
					// is missing, the parent fields stay unset and no remote lookup happens.
					OrgCompany  orgCompany=getOrgCompanyService().getCompanyByCode(orgDepart.getTenantCode(),orgDepart.getCompanyCode());
					if (null != orgCompany) {
						umUserDomainBean.setUserinfoParentCode(orgCompany.getUserinfoCode());
						umUserDomainBean.setUserinfoParentName(orgCompany.getCompanyName());
						// partnerCode can only come from the property copy above. When it is
						// blank, the company's userinfo is looked up remotely and replaces the
						// parent set just above.
						if(StringUtils.isBlank(umUserDomainBean.getPartnerCode())){
							Map<String,Object> hash=new HashMap<String,Object>();
							hash.put("companyCode", orgDepart.getCompanyCode());
							hash.put("tenantCode", orgDepart.getTenantCode());
							hash.put("userinfoQuality", "company");
							Map<String,Object> sendHash=new HashMap<String,Object>();
							sendHash.put("map", JsonUtil.buildNormalBinder().toJson(hash));
							// Asks the user base for userinfo rows with quality "company" for this
							// company and tenant, passing the filter as a JSON string under "map".
							String json=(String) getInternalRouter().inInvoke("um.userbase.queryUserinfoList", sendHash);
							List<UmUserinfo> umUserinfoList=JsonUtil.buildNonDefaultBinder().getJsonToList(json, UmUserinfo.class);
							// Only the first row is used. An empty or null list keeps the parent
							// taken from the company record.
							if(ListUtil.isNotEmpty(umUserinfoList)){
								umUserDomainBean.setUserinfoParentCode(umUserinfoList.get(0).getUserinfoCode());
								umUserDomainBean.setUserinfoParentName(umUserinfoList.get(0).getUserinfoCompname());
							}		
						}
					}
					
				} catch (Exception e) {
					this.logger.error(SYS_CODE + ".buildParam.orgDepart", e);
					return null;
				}	
			} else if("orgEmployee".equals(pmChannelsendlist.getChannelsendType())){
				OrgEmployee  orgEmployee=JsonUtil.buildNormalBinder().getJsonToObject(pmChannelsendlist.getChannelsendTxt(), OrgEmployee.class);
				try {
					BeanUtils.copyAllPropertys(umUserDomainBean, orgEmployee);
					umUserDomainBean.setUserPhone(orgEmployee.getEmployeePhone());
					umUserDomainBean.setUserinfoCon(orgEmployee.getEmployeeName());
					umUserDomainBean.setUserEmial(orgEmployee.getEmployeeEmail());
					umUserDomainBean.setEmployeeCode(orgEmployee.getEmployeeCode());
					umUserDomainBean.setUserinfoCompname(orgEmployee.getEmployeeName());
					umUserDomainBean.setUserinfoType(4);
					umUserDomainBean.setUserinfoCertNo(orgEmployee.getTeacherPhone());
					umUserDomainBean.setUserinfoCertUrl("0");
					umUserDomainBean.setUserinfoCert1No(orgEmployee.getTeacherCode());
					umUserDomainBean.setUserinfoCert1Url("0");
					umUserDomainBean.setUserinfoCert2No(orgEmployee.getTeacherName());
					umUserDomainBean.setUserinfoCert2Url("0");
					umUserDomainBean.setUserinfoOpcode(orgEmployee.getPositionCode());
					umUserDomainBean.setUserinfoOpcode1(orgEmployee.getPositionName());
					umUserDomainBean.setUserinfoInvite(orgEmployee.getEmployeeType());
					umUserDomainBean.setUserinfoQuality("emp");
				
					// The parent comes from the employee's company when that company exists, and
					// is left unset otherwise.
					OrgCompany  orgCompany=getOrgCompanyService().getCompanyByCode(orgEmployee.getTenantCode(),orgEmployee.getCompanyCode());
					if (null != orgCompany) {
						umUserDomainBean.setUserinfoParentCode(orgCompany.getUserinfoCode());
						umUserDomainBean.setUserinfoParentName(orgCompany.getCompanyName());	
					}
				} catch (Exception e) {
					this.logger.error(SYS_CODE + ".buildParam.orgEmployee", e);
					return null;
				}			
			}else if("orgGroup".equals(pmChannelsendlist.getChannelsendType())){
				OrgGroup  orgGroup=JsonUtil.buildNormalBinder().getJsonToObject(pmChannelsendlist.getChannelsendTxt(), OrgGroup.class);
				try {
					BeanUtils.copyAllPropertys(umUserDomainBean, orgGroup);
					umUserDomainBean.setUserPhone(orgGroup.getGroupContactsPhone());
					umUserDomainBean.setUserinfoCon(orgGroup.getGroupContacts());
					umUserDomainBean.setUserEmial(orgGroup.getGroupEmail());
					umUserDomainBean.setUserinfoType(2);
					umUserDomainBean.setCompanyCode(orgGroup.getGroupCode());
					umUserDomainBean.setUserinfoCompname(orgGroup.getGroupName());
					umUserDomainBean.setUserinfoDischannelcode(orgGroup.getGroupPcode());
					umUserDomainBean.setUserinfoDischannelname(orgGroup.getGroupPname());
					OrgCompany  orgCompany=getOrgCompanyService().getCompanyByCode(orgGroup.getTenantCode(),orgGroup.getCompanyCode());
					if (null != orgCompany) {
						umUserDomainBean.setUserinfoParentCode(orgCompany.getUserinfoCode());
						umUserDomainBean.setUserinfoParentName(orgCompany.getCompanyName());	
					}
					umUserDomainBean.setUserinfoQuality("orggroup");
					
				} catch (Exception e) {
					this.logger.error(SYS_CODE + ".buildParam.orgGroup", e);
					return null;
				}	
			} else if ("orgDepartemp".equals(pmChannelsendlist.getChannelsendType())){
				OrgDepartemp orgDepartemp = JsonUtil.buildNormalBinder().getJsonToObject(pmChannelsendlist.getChannelsendTxt(), OrgDepartemp.class);
				if (null == orgDepartemp) {
					return null;
				}
				// userPcode prefers the department's userinfo code. For example, a department
				// without one, under a company that has one, gets the company's code; with neither
				// found, it stays unset.
				OrgDepart orgDepart=getOrgDepartService().getDepartByCode(orgDepartemp.getTenantCode(), orgDepartemp.getDepartCode());
				OrgCompany  orgCompany=getOrgCompanyService().getCompanyByCode(orgDepartemp.getTenantCode(),orgDepartemp.getCompanyCode());
				if (null != orgDepart && ! StringUtils.isBlank(orgDepart.getUserinfoCode())) {
					umUserDomainBean.setUserPcode(orgDepart.getUserinfoCode());
				} else if (null != orgCompany) {
					umUserDomainBean.setUserPcode(orgCompany.getUserinfoCode());
				}
				if (null != orgCompany) {
					umUserDomainBean.setUserinfoParentCode(orgCompany.getUserinfoCode());
					umUserDomainBean.setUserinfoParentName(orgCompany.getCompanyName());	
				}
				// The employee is looked up before the try block; if it is missing, null is
				// returned and nothing is sent.
				OrgEmployee  orgEmployee=getOrgEmployeeService().getEmployeeByCode(orgDepartemp.getTenantCode(),orgDepartemp.getEmployeeCode());
				if (null == orgEmployee) {
					logger.error("org.OrgChannelsendListServiceImpl.buildParam.orgDepartemp.orgEmployee", "isnull");
					return null;
				}
				try {
					// The link record is copied first, so the employee fields set afterwards
					// replace any same-named values. Links are sent as type 1 with an empty
					// quality.
					BeanUtils.copyAllPropertys(umUserDomainBean, orgDepartemp);
					umUserDomainBean.setRoleCode(orgEmployee.getEmployeeRole());
					umUserDomainBean.setUserPhone(orgEmployee.getEmployeePhone());
					umUserDomainBean.setUserinfoCon(orgEmployee.getEmployeeName());
					umUserDomainBean.setUserEmial(orgEmployee.getEmployeeEmail());
					umUserDomainBean.setEmployeeCode(orgEmployee.getEmployeeCode());
					umUserDomainBean.setEmployeeName(orgEmployee.getEmployeeName());
					umUserDomainBean.setUserRelname(orgEmployee.getEmployeeName());
					umUserDomainBean.setUserinfoType(1);
					umUserDomainBean.setUserinfoQuality("");
					umUserDomainBean.setUserCacode(orgEmployee.getPositionName());
				
				} catch (Exception e) {
					this.logger.error(SYS_CODE + ".buildParam.orgDepartemp", e);
					return null;
				}		
			
			} else if("orgGroup".equals(pmChannelsendlist.getChannelsendType())){
				OrgGroup  orgGroup=JsonUtil.buildNormalBinder().getJsonToObject(pmChannelsendlist.getChannelsendTxt(), OrgGroup.class);
				try {
					BeanUtils.copyAllPropertys(umUserDomainBean, orgGroup);
					umUserDomainBean.setUserPhone(orgGroup.getGroupContactsPhone());
					umUserDomainBean.setUserinfoCon(orgGroup.getGroupContacts());
					umUserDomainBean.setUserEmial(orgGroup.getGroupEmail());
					umUserDomainBean.setUserinfoType(2);
					umUserDomainBean.setCompanyCode(orgGroup.getGroupCode());
					umUserDomainBean.setUserinfoCompname(orgGroup.getGroupName());
					umUserDomainBean.setUserinfoDischannelcode(orgGroup.getGroupPcode());
					umUserDomainBean.setUserinfoDischannelname(orgGroup.getGroupPname());
					OrgCompany  orgCompany=getOrgCompanyService().getCompanyByCode(orgGroup.getTenantCode(),orgGroup.getCompanyCode());
					if (null != orgCompany) {
						umUserDomainBean.setUserinfoParentCode(orgCompany.getUserinfoCode());
						umUserDomainBean.setUserinfoParentName(orgCompany.getCompanyName());	
					}
					umUserDomainBean.setUserinfoQuality("orggroup");
					
				} catch (Exception e) {
					this.logger.error(SYS_CODE + ".buildParam.orgGroup", e);
					return null;
				}	
			}
			// The bean travels as a JSON string under "umUserDomainBean", not as an object.
			paramMap.put("umUserDomainBean", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
		}else if("um.user.updateUser".equals(pmChannelsendlist.getChannelsendApiApicode())){
			OrgEmployee  orgEmployee=JsonUtil.buildNormalBinder().getJsonToObject(pmChannelsendlist.getChannelsendTxt(), OrgEmployee.class);
			if(null == orgEmployee){
				logger.error("org.OrgChannelsendListServiceImpl.buildParam.orgEmployee", "isnull");
				return null;		
			}
			UmUserDomainBean umUserDomainBean = null;
			try {
				Map<String,Object> map1 =new HashMap<String,Object>();
				map1.put("userCode", orgEmployee.getUserCode());				
				map1.put("tenantCode", orgEmployee.getTenantCode());				
				String umUserStr =null;
				umUserStr=(String) getInternalRouter().inInvoke("um.user.getUserByUserCode", map1);			
				// A blank response or an unparsable user stops the build with null, and the record
				// is not sent.
				if(StringUtils.isBlank(umUserStr)){
					logger.error("org.OrgChannelsendListServiceImpl.buildParam.bak", "map1"+map1);
					return null;	
				}
				umUserDomainBean=JsonUtil.buildNonDefaultBinder().getJsonToObject(umUserStr, UmUserDomainBean.class);
				if (null == umUserDomainBean) {
					logger.error("org.OrgChannelsendListServiceImpl.buildParam.bak", "umUserStr"+umUserStr);
					return null;	
				}
				umUserDomainBean.setUserId(umUserDomainBean.getUserId());
				umUserDomainBean.setUserPhone(orgEmployee.getEmployeePhone());
				umUserDomainBean.setUserName(orgEmployee.getEmployeeName());
			} catch (Exception e) {
				this.logger.error(SYS_CODE + ".buildParam.updateUser", e);
				return null;
			}							
			// If the lookup throws, the exception is logged and null is returned before anything
			// is serialized here.
			paramMap.put("umUserDomainBean", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
		}else if("um.user.sendUpdateUserinfo".equals(pmChannelsendlist.getChannelsendApiApicode())){
			OrgEmployee  orgEmployee=JsonUtil.buildNormalBinder().getJsonToObject(pmChannelsendlist.getChannelsendTxt(), OrgEmployee.class);
			if(null == orgEmployee){
				logger.error("org.OrgChannelsendListServiceImpl.buildParam.orgEmployee.updateUserinfo", "isnull");
				return null;		
			}

			UmUserinfoDomainBean umUserinfoDomainBean=null;

			// Filled only for the failure log below; the lookup itself uses the map built inside
			// the branch.
			Map<String,Object> sendHash=new HashMap<String,Object>();

			try {
				if (StringUtils.isNotBlank(orgEmployee.getEmployeePhone())) {
					Map<String,Object> hash=new HashMap<String,Object>();
					hash.put("userinfoPhone",orgEmployee.getEmployeePhone());
					hash.put("tenantCode",orgEmployee.getTenantCode());
					sendHash.put("map", JsonUtil.buildNormalBinder().toJson(hash));

					// The first matching row is converted to the domain bean by a JSON round trip.
					// A null result from the query throws here and is logged, giving null.
					QueryResult<UmUserinfo> umUserinfoQueryResult=queryUserinfoByPage(hash);
					if(ListUtil.isNotEmpty(umUserinfoQueryResult.getList())){
						umUserinfoDomainBean=JsonUtil.buildNonDefaultBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(umUserinfoQueryResult.getList().get(0)),UmUserinfoDomainBean.class);
					}
				}

				if (null == umUserinfoDomainBean) {
					logger.error("org.OrgChannelsendListServiceImpl.buildParam.orgEmployee.updateUserinfo.bak", "umUserStr"+sendHash);
					return null;
				}

				umUserinfoDomainBean.setUserinfoCertNo(orgEmployee.getTeacherPhone());
				umUserinfoDomainBean.setUserinfoCert1No(orgEmployee.getTeacherCode());
				umUserinfoDomainBean.setUserinfoCert2No(orgEmployee.getTeacherName());
				umUserinfoDomainBean.setUserinfoInvite(orgEmployee.getEmployeeType());
				// An employee type of "1" is sent as userinfo type 3; any other value, including
				// null, is sent as type 4.
				if(!"1".equals(orgEmployee.getEmployeeType())){
					umUserinfoDomainBean.setUserinfoType(4);
				}else{
					umUserinfoDomainBean.setUserinfoType(3);
				}
				umUserinfoDomainBean.setEmployeeCode(orgEmployee.getEmployeeCode());
			} catch (Exception e) {
				this.logger.error(SYS_CODE + ".buildParam.updateUserinfo", e);
				return null;
			}
			paramMap.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
		}else if("org.ChannelsendBase.sendSaveDepartempBatchToUm".equals(pmChannelsendlist.getChannelsendApiApicode())){
			List<OrgDepartempDomain> orgDepartempDomainList = JsonUtil.buildNormalBinder().getJsonToList(pmChannelsendlist.getChannelsendTxt(), OrgDepartempDomain.class);
			if(ListUtil.isEmpty(orgDepartempDomainList)){
				logger.error("org.OrgChannelsendListServiceImpl.buildParam.orgDepartempDomainList", "is null");
				return null;
			}
			paramMap.put("orgDepartempDomainList",JsonUtil.buildNormalBinder().toJson(orgDepartempDomainList));
		}else if ("up.upOpdata.saveOpdataToDepartEmp".equals(pmChannelsendlist.getChannelsendApiApicode())){
			if (StringUtils.isBlank(pmChannelsendlist.getChannelsendTxt())) {
				logger.error("org.OrgChannelsendListServiceImpl.buildParam.channelsendTxt", "is null");
				return null;
			}
			Map<String, Object> map = JsonUtil.buildNonDefaultBinder().getJsonToMap(pmChannelsendlist.getChannelsendTxt(),String.class,Object.class);
			if (map == null) {
				logger.error("org.OrgChannelsendListServiceImpl.buildParam.map", "is null");
				return null;
			}
			paramMap.put("map",JsonUtil.buildNormalBinder().toJson(map));
		} else{
				paramMap.put("channelCode", pmChannelsendlist.getChannelCode());
				paramMap.put("tenantCode", pmChannelsendlist.getTenantCode());
				String memberCode = pmChannelsendlist.getMemberCode();
					paramMap.put("memberCode", memberCode);
				paramMap.put(pmChannelsendlist.getChannelsendType(), pmChannelsendlist.getChannelsendTxt());
		}
		
		// The only success value; every failure in this method returns null instead.
		return "";
	}
	
	/**
	 * Sends the filter map as JSON under "map" to "um.userbase.queryUserinfoByPage" through the
	 * inherited sendReSupObject, which converts the result to UmUserinfo rows. A null map returns
	 * null.
	 */
	protected QueryResult<UmUserinfo> queryUserinfoByPage(Map<String,Object> map) {

		if (null == map) {
			return null;
		}
		String apiCode = "um.userbase.queryUserinfoByPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();


		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		// Map 转 json
		return this.sendReSupObject(apiCode, paramMap, UmUserinfo.class);   //数据转换

	}

	public static void main(String[] args) {
	}

	/**
	 * Guards the lazy creation of the shared send engine.
	 */
	private static Object lock = new Object();

	/**
	 * A single engine shared by every instance of this class. It is created on first use and never
	 * replaced.
	 */
	private static EsSendEngineService esSendEngineService = null;

	/**
	 * The first call builds the engine from the Spring beans "orgChannelsendListService" and
	 * "internalRouter" and registers 80 poll threads; later calls return the same engine. Every
	 * call takes the lock, even after the engine exists.
	 */
	public static EsSendEngineService getEsSendEngineService() {
		synchronized(lock) {
			if (null == esSendEngineService) {
				esSendEngineService = new EsSendEngineService((OrgChannelsendListService) SpringApplicationContextUtil.getBean("orgChannelsendListService"), (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
	            for(int i = 0; i < 80; i++) {
	            	esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
	            }
			}
			return esSendEngineService;
		}
    }


}
