/*
 * Implements the unbinding-address service on top of UmUnbindingAddressMapper, which must be set
 * through its setter before any call. Public methods check or short-circuit their arguments, then
 * delegate to private helpers that build a record or parameter map, call one mapper method and
 * translate the outcome. Creation runs validation, then a property copy from the domain object,
 * then defaults for state, timestamps and code, and only then the insert. Write helpers raise
 * ApiException codes prefixed with SYS_CODE on mapper errors or unexpected row counts, while read
 * helpers log and return null or zero.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.UmUnbindingAddressMapper;
import com.talvibex.laser.service.ext.skshu.domain.um.UmUnbindingAddressDomain;
import com.talvibex.laser.service.ext.skshu.domain.um.UmUnbindingAddressReDomain;
import com.talvibex.laser.service.ext.skshu.model.UmUnbindingAddress;
import com.talvibex.laser.service.ext.skshu.service.UmUnbindingAddressService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UmUnbindingAddressServiceImpl extends BaseServiceImpl implements UmUnbindingAddressService {
    /**
     * Prefix for every ApiException code and log key in this class, for example
     * SKS.UmUnbindingAddressServiceImpl.deleteunbindingAddressModel.num.
     */
    private static final String SYS_CODE = "SKS.UmUnbindingAddressServiceImpl";
    private UmUnbindingAddressMapper umUnbindingAddressMapper;
    /**
     * Setter injection for the mapper; all data access here goes through this field.
     */
    public void setUmUnbindingAddressMapper(UmUnbindingAddressMapper umUnbindingAddressMapper) {
        this.umUnbindingAddressMapper = umUnbindingAddressMapper;
    }
    /**
     * Takes the current date from the mapper rather than the local clock. On failure it logs and
     * returns null, and that null then becomes the gmtCreate and gmtModified value.
     */
    private Date getSysDate(){
        try{
            return umUnbindingAddressMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes and a message otherwise. Only a blank
     * tenantCode is checked, with each message ending in ';' so further checks can append. A null
     * domain also yields a message, so callers can rely on a non-null domain after a blank result.
     */
    private String checkunbindingAddress(UmUnbindingAddressDomain umUnbindingAddressDomain) {
        if (null == umUnbindingAddressDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(umUnbindingAddressDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }
    /**
     * Fills creation defaults in place. dataState becomes 0 only if unset, and a caller's
     * gmtCreate is kept, but gmtModified is always overwritten with the same date.
     */
    private void setunbindingAddressDefault(UmUnbindingAddress umUnbindingAddress) {
        if (null == umUnbindingAddress) {
            return;
        }
        if (null == umUnbindingAddress.getDataState()) {
            umUnbindingAddress.setDataState(0);
        }
        Date date = this.getSysDate() ;
        if (null == umUnbindingAddress.getGmtCreate()) {
            umUnbindingAddress.setGmtCreate(date);
        }
        umUnbindingAddress.setGmtModified(date);
        // A caller-supplied code is kept; otherwise the inherited getNo generates one from the
        // tenant code. This is the code the save methods return.
        if (StringUtils.isBlank(umUnbindingAddress.getUnbindingAddressCode())) {
            umUnbindingAddress.setUnbindingAddressCode(getNo(null, "UmUnbindingAddress", "umUnbindingAddress", umUnbindingAddress.getTenantCode()));
        }
    }

    private int getunbindingAddressMaxCode() {
        int code = 0;
        try {
            return umUnbindingAddressMapper.getMaxCode() ;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getunbindingAddressMaxCode", e);
            return code;
        }
    }

    /**
     * The update path refreshes only gmtModified; other fields stay as merged from the stored row
     * and the domain.
     */
    private void setunbindingAddressUpdataDefault(UmUnbindingAddress umUnbindingAddress) {
        if (null == umUnbindingAddress) {
            return;
        }
        umUnbindingAddress.setGmtModified(this.getSysDate());
    }
    /**
     * A null record is skipped silently, and any mapper exception becomes the .ex code with the
     * cause attached.
     */
    private void saveunbindingAddressModel(UmUnbindingAddress umUnbindingAddress) throws ApiException {
        if (null == umUnbindingAddress) {
            return;
        }
        try {
            umUnbindingAddressMapper.insert(umUnbindingAddress);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveunbindingAddressModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call, so a failure surfaces as a single ApiException
     * for the batch. Null or empty lists are ignored.
     */
    private void saveunbindingAddressBatchModel(List<UmUnbindingAddress> umUnbindingAddressList) throws ApiException {
        if (null == umUnbindingAddressList || umUnbindingAddressList.isEmpty()) {
            return;
        }
        try {
            umUnbindingAddressMapper.insertBatch(umUnbindingAddressList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveunbindingAddressBatchModel.ex", e);
        }
    }

    /**
     * A null id and a mapper failure both give null, so a missing row and an error look alike to
     * callers except in the log.
     */
    private UmUnbindingAddress getunbindingAddressModelById(Integer unbindingAddressId) {
        if (null == unbindingAddressId) {
            return null;
        }
        UmUnbindingAddress umUnbindingAddress = null;
        try {
            umUnbindingAddress = umUnbindingAddressMapper.selectByPrimaryKey(unbindingAddressId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getunbindingAddressModelById", e);
            return null;
        }
        return umUnbindingAddress;
    }

    /**
     * An empty map returns null without querying; the public lookup always supplies tenantCode and
     * unbindingAddressCode.
     */
    private UmUnbindingAddress getunbindingAddressModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        UmUnbindingAddress umUnbindingAddress = null;
        try {
            umUnbindingAddress = umUnbindingAddressMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getunbindingAddressModelByCode", e);
            return null;
        }
        return umUnbindingAddress;
    }

    private void delunbindingAddressModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = umUnbindingAddressMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delunbindingAddressModelByCode.ex", e);
        }
        // Exactly one deleted row is required. Zero rows (no match) and two or more rows both
        // raise the .num code.
        if (1 != i) {
            throw new ApiException(SYS_CODE+".delunbindingAddressModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, keyed by primary key.
     */
    private void deleteunbindingAddressModel(Integer unbindingAddressId) throws ApiException {
        if (null == unbindingAddressId) {
            return;
        }
        int i = 0;
        try {
            i = umUnbindingAddressMapper.deleteByPrimaryKey(unbindingAddressId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteunbindingAddressModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".deleteunbindingAddressModel.num");
        }
    }

    /**
     * Calls updateByPrimaryKey, not updateByPrimaryKeySelective, and requires exactly one affected
     * row.
     */
    private void updateunbindingAddressModel(UmUnbindingAddress umUnbindingAddress) throws ApiException {
        if (null == umUnbindingAddress) {
            return;
        }
        int i = 0;
        try {
            i = umUnbindingAddressMapper.updateByPrimaryKey(umUnbindingAddress);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateunbindingAddressModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".updateunbindingAddressModel.num");
        }
    }

    /**
     * Builds the mapper parameters for a state change by id. A null id or a null target dataState
     * returns without touching the mapper.
     */
    private void updateStateunbindingAddressModel(Integer unbindingAddressId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == unbindingAddressId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("unbindingAddressId", unbindingAddressId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // Extra entries are added after the fixed keys, so they win on a clash. For example, with
        // dataState 1 and expmap {dataState=2}, the mapper receives dataState 2.
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int i = 0;
        try {
            i = umUnbindingAddressMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateunbindingAddressModel.ex", e);
        }
        // Unlike update and delete, more than one affected row is accepted here; only zero or
        // fewer rows raise the .null code.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateunbindingAddressModel.null");
        }
    }

    /**
     * Keyed by tenantCode and unbindingAddressCode instead of id. A blank code or a null dataState
     * returns silently, and expmap again overrides the fixed keys.
     */
    private void updateStateunbindingAddressModelByCode(String tenantCode, String unbindingAddressCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(unbindingAddressCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("unbindingAddressCode", unbindingAddressCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int i = 0;
        try {
            i = umUnbindingAddressMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateunbindingAddressModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateunbindingAddressModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given record, or onto a new one when it is null, so
     * the update path overlays the stored row. A copy failure is logged and yields null.
     */
    private UmUnbindingAddress makeunbindingAddress(UmUnbindingAddressDomain umUnbindingAddressDomain, UmUnbindingAddress umUnbindingAddress) {
        if (null == umUnbindingAddressDomain) {
            return null;
        }
        if(null == umUnbindingAddress){
            umUnbindingAddress = new UmUnbindingAddress();
        }
        try {
            BeanUtils.copyAllPropertys(umUnbindingAddress, umUnbindingAddressDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeunbindingAddress", e);
            return null;
        }
        return umUnbindingAddress;
    }

    private UmUnbindingAddressReDomain makeUmUnbindingAddressReDomain(UmUnbindingAddress umUnbindingAddress) {
        if (null == umUnbindingAddress) {
            return null;
        }
        UmUnbindingAddressReDomain umUnbindingAddressReDomain = new UmUnbindingAddressReDomain();
        try {
            BeanUtils.copyAllPropertys(umUnbindingAddressReDomain, umUnbindingAddress);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeUmUnbindingAddressReDomain", e);
            return null;
        }
        return umUnbindingAddressReDomain;
    }

    /**
     * Passes the caller's map straight to the mapper; a failure is logged and gives a null list.
     */
    private List<UmUnbindingAddress> queryunbindingAddressModelPage(Map<String, Object> parammap) {
        try {
            return umUnbindingAddressMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryunbindingAddressModel", e);
            return null;
        }
    }

    /**
     * The count stays 0 when the mapper throws.
     */
    private int countunbindingAddress(Map<String, Object> parammap) {
        int count = 0;
        try {
            count= umUnbindingAddressMapper.count(parammap) ;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countunbindingAddress", e);
        }
        return count;
    }

    /**
     * Shared by the single and batch saves. A non-blank check message is thrown as the
     * .checkunbindingAddress code; for a blank tenant that message is 'TenantCode为空;'.
     */
    private UmUnbindingAddress createUmUnbindingAddress(UmUnbindingAddressDomain umUnbindingAddressDomain) {
        String checkunbindingAddress = checkunbindingAddress(umUnbindingAddressDomain);
        if (StringUtils.isNotBlank(checkunbindingAddress)) {
            throw new ApiException(SYS_CODE+".saveunbindingAddress.checkunbindingAddress", checkunbindingAddress);
        }
        UmUnbindingAddress umUnbindingAddress = makeunbindingAddress(umUnbindingAddressDomain, null);
        setunbindingAddressDefault(umUnbindingAddress);
        return umUnbindingAddress;
    }
    /**
     * Returns the code of the inserted record, generated by setunbindingAddressDefault if the
     * domain left it blank.
     */
    @Override
    public String saveunbindingAddress(UmUnbindingAddressDomain umUnbindingAddressDomain) throws ApiException {
        UmUnbindingAddress umUnbindingAddress=createUmUnbindingAddress(umUnbindingAddressDomain);
        saveunbindingAddressModel(umUnbindingAddress);
        return umUnbindingAddress.getUnbindingAddressCode();
    }

    @Override
    public String saveunbindingAddressBatch(List<UmUnbindingAddressDomain> umUnbindingAddressDomainList) throws ApiException {
        if(null == umUnbindingAddressDomainList || umUnbindingAddressDomainList.isEmpty()){
            return null;
        }
        List<UmUnbindingAddress> umUnbindingAddressList= new ArrayList<UmUnbindingAddress>();
        // Every item is validated and built before the single insert. If, say, the second of three
        // items has a blank tenant, the method throws and nothing is inserted. code ends up
        // holding the last item's code.
        String code="";
        for(UmUnbindingAddressDomain umUnbindingAddressDomain:umUnbindingAddressDomainList){
        	 UmUnbindingAddress umUnbindingAddress=createUmUnbindingAddress(umUnbindingAddressDomain);
        	 code=umUnbindingAddress.getUnbindingAddressCode();
        	 umUnbindingAddressList.add(umUnbindingAddress);
        }
        saveunbindingAddressBatchModel(umUnbindingAddressList);
        return code;
    }


    /**
     * Only the id is tested here; a null dataState is dropped inside
     * updateStateunbindingAddressModel.
     */
    @Override
    public void updateunbindingAddressState(Integer unbindingAddressId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == unbindingAddressId) {
            return;
        }
        updateStateunbindingAddressModel(unbindingAddressId, dataState, oldDataState, map);
    }

    /**
     * A blank tenant or code returns without error, so the caller gets no signal that nothing was
     * updated.
     */
    @Override
    public void updateunbindingAddressStateByCode(String tenantCode, String unbindingAddressCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(unbindingAddressCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateunbindingAddressModelByCode(tenantCode, unbindingAddressCode, dataState, oldDataState, map);
    }

    @Override
    public void updateunbindingAddress(UmUnbindingAddressDomain umUnbindingAddressDomain) throws ApiException {
        String checkunbindingAddress = checkunbindingAddress(umUnbindingAddressDomain);
        if (StringUtils.isNotBlank(checkunbindingAddress)) {
            throw new ApiException(SYS_CODE+".updateunbindingAddress.checkunbindingAddress", checkunbindingAddress);
        }
        // The check above already threw for a null domain, so reading its id here cannot fail on
        // null. The stored row must exist, or the .null code is raised.
        UmUnbindingAddress oldUmUnbindingAddress = this.getunbindingAddressModelById(umUnbindingAddressDomain.getUnbindingAddressId());
        if (null == oldUmUnbindingAddress) {
            throw new ApiException(SYS_CODE+".updateunbindingAddress.null", "数据为空");
        }
        // The domain is copied over the stored row, and gmtModified is refreshed before the update
        // that must hit exactly one row.
        UmUnbindingAddress umUnbindingAddress = makeunbindingAddress(umUnbindingAddressDomain, oldUmUnbindingAddress);
        setunbindingAddressUpdataDefault(umUnbindingAddress);
        updateunbindingAddressModel(umUnbindingAddress);
    }

    @Override
    public UmUnbindingAddress getunbindingAddress(Integer unbindingAddressId) {
        if (null == unbindingAddressId) {
            return null;
        }
        return getunbindingAddressModelById(unbindingAddressId);
    }

    /**
     * A null id is ignored; otherwise exactly one row must be deleted.
     */
    @Override
    public void deleteunbindingAddress(Integer unbindingAddressId) throws ApiException {
        if (null == unbindingAddressId) {
            return;
        }
        deleteunbindingAddressModel(unbindingAddressId);
    }

    @Override
    public QueryResult<UmUnbindingAddress> queryunbindingAddressPage(Map<String, Object> map) {
        List<UmUnbindingAddress> umUnbindingAddressList = queryunbindingAddressModelPage(map);
        QueryResult<UmUnbindingAddress> queryResult = new QueryResult<UmUnbindingAddress>();
        PageTools pageTools=new PageTools();
        // The list and the count use the same map, so its filter keys apply to both. Only the
        // record count is set on PageTools, and a failed query gives a null list next to a count
        // of 0.
        pageTools.setRecordCount(countunbindingAddress(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(umUnbindingAddressList);
        return queryResult;
    }

    @Override
    public UmUnbindingAddress getunbindingAddressByCode(String tenantCode, String unbindingAddressCode) throws ApiException {
        // Both parts of the key are required; if either is blank, null is returned without a
        // query.
        if (StringUtils.isBlank(unbindingAddressCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("unbindingAddressCode", unbindingAddressCode);
        return getunbindingAddressModelByCode(map);
    }

    /**
     * A blank tenant or code is ignored; otherwise the pair must match exactly one row, or
     * ApiException is raised.
     */
    @Override
    public void deleteunbindingAddressByCode(String tenantCode, String unbindingAddressCode) throws ApiException {
        if (StringUtils.isBlank(unbindingAddressCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("unbindingAddressCode", unbindingAddressCode);
        delunbindingAddressModelByCode(map);
    }

}
