/*
 * Implements create, read, update, state change, delete and paged query for 数据权限list records
 * (UpOpdataList) on top of UpOpdataListMapper. Public methods validate the input and convert
 * UpOpdataListDomain to the entity with BeanUtils. They fill in defaults such as data state,
 * timestamps taken from the database clock and a generated code, then hand off to a private
 * wrapper around a single mapper call. Write wrappers wrap mapper exceptions in ApiException
 * tagged with SYS_CODE and check affected-row counts, while read wrappers log and return null or
 * 0. The mapper must be injected through its setter before any other method runs.
 */
package com.talvibex.laser.service.permis.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.permis.dao.UpOpdataListMapper;
import com.talvibex.laser.service.permis.domain.UpOpdataListDomain;
import com.talvibex.laser.service.permis.domain.UpOpdataListReDomain;
import com.talvibex.laser.service.permis.model.UpOpdataList;
import com.talvibex.laser.service.permis.service.UpOpdataListService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据权限list 服务实现
 *
 */
public class UpOpdataListServiceImpl extends BaseServiceImpl implements UpOpdataListService {

    //   数据权限list  service日志用
    private static final String SYS_CODE = "up.PERMIS.UpOpdataListServiceImpl";

    /**
     * Set only through the setter below and used by every data access method, so calling anything
     * before injection fails on a null mapper.
     */
    private UpOpdataListMapper upOpdataListMapper;

    public void setUpOpdataListMapper(UpOpdataListMapper upOpdataListMapper) {
        this.upOpdataListMapper = upOpdataListMapper;
    }
    /**
     * Reads the current time from the database rather than the JVM. On failure it logs and returns
     * null, so callers then write null gmtCreate or gmtModified values instead of failing.
     */
    private Date getSysDate() {
        try {
            return this.upOpdataListMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, otherwise the concatenated error messages.
     * Callers treat any non-blank result as a rejection. A null domain returns its own message
     * right away, so later field checks never dereference it.
     */
    private String checkOpdataList(UpOpdataListDomain upOpdataListDomain) {
        String errorMsg = "";
        if (null == upOpdataListDomain) {
            return "参数为空";
        }

        if(StringUtils.isBlank(upOpdataListDomain.getTenantCode())){
            errorMsg +="TenantCode为空;";
        }

        return errorMsg;
    }

    /**
     * Only fills fields that are still unset, except gmtModified, which is always overwritten. For
     * example, a domain with dataState null and gmtCreate set gets dataState 0, keeps its
     * gmtCreate, and gets gmtModified set to the database time.
     */
    private void setOpdataListDefault(UpOpdataList upOpdataList) {
        if (null == upOpdataList) {
            return;
        }

        if(null == upOpdataList.getDataState()){
            upOpdataList.setDataState(0);
        }

        Date sysDate = this.getSysDate();
        if (null == upOpdataList.getGmtCreate()) {
            upOpdataList.setGmtCreate(sysDate);
        }
        upOpdataList.setGmtModified(sysDate);
	
	    // A blank code is replaced by one generated through the inherited getNo, scoped by the
	    // entity's tenant code. The result is what saveOpdataList returns to the caller.
	    if(StringUtils.isBlank(upOpdataList.getOpdataListCode())) {
		    upOpdataList.setOpdataListCode(getNo(null, "UpOpdataList", "upOpdataList", upOpdataList.getTenantCode()));
	    }
    }
    private int getOpdataListMaxCode() {
        int maxCode = 0 ;
        try {
            return this.upOpdataListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOpdataListMaxCode", e);
            return maxCode;
        }
    }

    /**
     * On update only the modification time is refreshed. gmtCreate and dataState keep whatever the
     * loaded row and the copied domain left in them.
     */
    private void setOpdataListUpdataDefault(UpOpdataList upOpdataList) {
        if (null == upOpdataList) {
            return;
        }
        upOpdataList.setGmtModified(this.getSysDate());
    }

    /**
     * A null entity is skipped silently. Any mapper failure becomes an ApiException, so the caller
     * sees the save as failed.
     */
    private void saveOpdataListModel(UpOpdataList upOpdataList) throws ApiException {
        if (null == upOpdataList) {
            return;
        }
        try {
            upOpdataListMapper.insert(upOpdataList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOpdataListModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call, so a failure surfaces as one ApiException for the
     * batch. An empty or null list inserts nothing.
     */
    private void saveOpdataListBatchModel(List<UpOpdataList> upOpdataListList) throws ApiException {
        if (null == upOpdataListList || upOpdataListList.isEmpty()) {
            return;
        }
        try {
        	upOpdataListMapper.insertBatch(upOpdataListList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOpdataListBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a null id and when the mapper throws. Callers cannot tell "not found"
     * from a query error.
     */
    private UpOpdataList getOpdataListModelById(Integer opdataListId) {
        if (null == opdataListId) {
            return null;
        }

        try {
            return upOpdataListMapper.selectByPrimaryKey(opdataListId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOpdataListModelById", e);
            return null;
        }
    }

    /**
     * Expects a map holding tenantCode and opdataListCode. An empty map returns null without
     * querying.
     */
    private UpOpdataList getOpdataListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return upOpdataListMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOpdataListModelByCode", e);
            return null;
        }
    }

    /**
     * Unlike the delete by id, the affected-row count is not checked here, so a delete that
     * matches no row returns normally. Only a mapper exception is raised, as ApiException.
     */
    private void delOpdataListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = upOpdataListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delOpdataListModelByCode.ex", e);
        }
        return;
    }

    private void deleteOpdataListModel(Integer opdataListId) throws ApiException {
        if (null == opdataListId) {
                return;
        }
        int count=0;
        try {
            count = upOpdataListMapper.deleteByPrimaryKey(opdataListId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteOpdataListModel.ex", e);
        }
        // Requires exactly one deleted row. Zero (id not present) or more than one both raise the
        // .num ApiException after the delete has run.
        if (1 != count){
            throw new ApiException(SYS_CODE + ".deleteOpdataListModel.num");
        }
    }

    private void updateOpdataListModel(UpOpdataList upOpdataList) throws ApiException {
        if (null == upOpdataList) {
            return;
        }
        int count=0;
        try {
            count = upOpdataListMapper.updateByPrimaryKey(upOpdataList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOpdataListModel.ex", e);
        }
        // Requires exactly one updated row, so an id that no longer exists raises the .num
        // ApiException.
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updateOpdataListModel.num");
        }
    }

    /**
     * A null dataState makes this a silent no-op, even when reached through the public
     * updateOpdataListState.
     */
    private void updateStateOpdataListModel(Integer opdataListId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == opdataListId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("opdataListId", opdataListId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // paramMap is merged after the fixed keys, so an entry named opdataListId, dataState or
        // oldDataState in it replaces the value set above.
        if(null != paramMap && !paramMap.isEmpty()) {
        	map.putAll(paramMap);
    	}
        int count =0;
        try {
            count = upOpdataListMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOpdataListModel.ex", e);
        }
        // Any positive count is accepted here, unlike the exact-one checks of update and delete.
        // Only zero raises the .null ApiException.
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOpdataListModel.null");
        }

    }

    /**
     * Same flow as the id-based variant, keyed by tenantCode and opdataListCode. A blank code or
     * null dataState returns without touching the database.
     */
    private void updateStateOpdataListModelByCode(String tenantCode, String opdataListCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(opdataListCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("opdataListCode", opdataListCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()) {
        	map.putAll(paramMap);
    	}
        int count =0;
        try {
            count = upOpdataListMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOpdataListModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOpdataListModelByCode.null");
        }
    }

    /**
     * When an existing entity is passed, it is modified in place and returned. Returns null if the
     * domain is null and throws ApiException if the copy fails.
     */
    private UpOpdataList makeOpdataList(UpOpdataListDomain upOpdataListDomain, UpOpdataList upOpdataList) {
        if (null == upOpdataListDomain) {
            return null;
        }
        if(null == upOpdataList){
            upOpdataList = new UpOpdataList();
        }
        try {
            // Copies the domain's properties onto the target entity. For an update this overlays
            // the loaded row, so fields the copy leaves alone keep their stored values.
            BeanUtils.copyAllPropertys(upOpdataList, upOpdataListDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOpdataList", e);
            throw new ApiException(SYS_CODE + ".makeOpdataList.ex", e);
        }
        return upOpdataList;
    }

    private UpOpdataListReDomain makeUpOpdataListReDomain(UpOpdataList upOpdataList) {
        if (null == upOpdataList) {
            return null;
        }
        UpOpdataListReDomain reDomain = new UpOpdataListReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, upOpdataList);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUpOpdataListReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null on a mapper error, which queryOpdataListPage passes through as the result list.
     */
    private List<UpOpdataList> queryOpdataListModelPage(Map<String, Object> map) {
        try {
            return upOpdataListMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryOpdataListModel", e);
            return null;
        }
    }

    /**
     * Logs and returns 0 on a mapper error, so a failed count reads as an empty result set.
     */
    private int countOpdataList(Map<String, Object> map) {
    	int count = 0;
        try {
            count = upOpdataListMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countOpdataList", e);
        }
        return count;
    }

    /**
     * Validation runs before any conversion, so an invalid domain raises ApiException carrying the
     * joined messages and nothing is built or saved.
     */
    private UpOpdataList createUpOpdataList(UpOpdataListDomain upOpdataListDomain) {
        String errMsg = this.checkOpdataList(upOpdataListDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveOpdataList.checkOpdataList", errMsg);
        }
        UpOpdataList upOpdataList = this.makeOpdataList(upOpdataListDomain, null);

        this.setOpdataListDefault(upOpdataList);
        return upOpdataList;
    }

    @Override
    public String saveOpdataList(UpOpdataListDomain upOpdataListDomain) throws ApiException {

        UpOpdataList upOpdataList = this.createUpOpdataList(upOpdataListDomain);

        this.saveOpdataListModel(upOpdataList);
        // Returns the code set on the entity before the insert, which is either the caller's code
        // or a generated one.
        return upOpdataList.getOpdataListCode();
    }

    @Override
    public String saveOpdataListBatch(List<UpOpdataListDomain> upOpdataListDomainList) throws ApiException {

        if(null == upOpdataListDomainList || upOpdataListDomainList.isEmpty()){
            return null;
        }
        List<UpOpdataList> upOpdataListList = new ArrayList<UpOpdataList>();
        String upOpdataListCode="";
        // Every element is validated and defaulted before the single batch insert, so one invalid
        // domain aborts the whole call with nothing inserted. Each element gets its own getSysDate
        // and getNo call.
        for (UpOpdataListDomain upOpdataListDomain : upOpdataListDomainList) {
            UpOpdataList upOpdataList = this.createUpOpdataList(upOpdataListDomain);
            upOpdataListCode=upOpdataList.getOpdataListCode();
            upOpdataListList.add(upOpdataList);
        }

        this.saveOpdataListBatchModel(upOpdataListList); 
        // Only the code of the last element is returned. With two domains whose generated codes
        // are A and B, the caller gets B.
        return upOpdataListCode;
    }


    @Override
    public void updateOpdataListState(Integer opdataListId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if(null == opdataListId) {
            return;
        }
       this.updateStateOpdataListModel(opdataListId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateOpdataListStateByCode(String tenantCode, String opdataListCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Both tenantCode and code must be non-blank, otherwise the call returns silently without
        // error.
        if(StringUtils.isBlank(opdataListCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateOpdataListModelByCode(tenantCode, opdataListCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateOpdataList(UpOpdataListDomain upOpdataListDomain) throws ApiException {
        String errMsg = this.checkOpdataList(upOpdataListDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateOpdataList.checkOpdataList", errMsg);
        }
        // A null opdataListId makes the lookup return null, so it is reported as the same "数据为空"
        // error as a missing row.
        UpOpdataList oldUpOpdataList = this.getOpdataListModelById(upOpdataListDomain.getOpdataListId());
        if(null == oldUpOpdataList){
            throw new ApiException(SYS_CODE + ".updateOpdataList.null", "数据为空");
        }
        // makeOpdataList throws ApiException if the property copy fails, so no row changes and
        // the error is raised to the caller.
        UpOpdataList upOpdataList = this.makeOpdataList(upOpdataListDomain, oldUpOpdataList);
        this.setOpdataListUpdataDefault(upOpdataList);
        this.updateOpdataListModel(upOpdataList);
    }

    @Override
    public UpOpdataList getOpdataList(Integer opdataListId) {
        if(null == opdataListId) {
            return null;
        }
        return getOpdataListModelById(opdataListId);
    }

    @Override
    public void deleteOpdataList(Integer opdataListId) throws ApiException {
        if(null == opdataListId) {
            return;
        }
            this.deleteOpdataListModel(opdataListId);
    }

    @Override
    public QueryResult<UpOpdataList> queryOpdataListPage(Map<String, Object> map) {
    	// The list and the count come from two separate mapper calls with the same map, so both
    	// must accept the same filter keys. The count fills PageTools.recordCount as the total row
    	// count.
    	List<UpOpdataList> list = queryOpdataListModelPage(map);
        QueryResult<UpOpdataList> result = new QueryResult<UpOpdataList>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countOpdataList(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public UpOpdataList getOpdataListByCode(String tenantCode, String opdataListCode) throws ApiException {
        if (StringUtils.isBlank(opdataListCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("opdataListCode", opdataListCode);
        // Returns null for blank arguments, for no match and for a query error alike.
        return getOpdataListModelByCode(map);
    }

    @Override
    public void deleteOpdataListByCode(String tenantCode, String opdataListCode) throws ApiException {
        // Only tenantCode is checked. opdataListCode goes into the map as given, even when blank
        // or null, and the map is never empty here, so the mapper is always called.
        if (StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("opdataListCode", opdataListCode);
        delOpdataListModelByCode(map);
    }

}
