/*
 * Service layer for class-tree color records. Each public operation guards or validates its input,
 * converts between domain objects and the stored model with a bean copy, and hands the work to the
 * injected mapper. A save runs check, copy and default-filling in that order before inserting. An
 * update loads the existing row by id, copies the domain over it and refreshes the modified time.
 * Private helpers turn mapper failures into ApiException for writes, or into a logged null or zero
 * for reads. The mapper must be set through its setter first, since every data path dereferences
 * it.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsClasstreeColorMapper;
import com.talvibex.laser.service.resources.domain.RsClasstreeColorDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeColorReDomain;
import com.talvibex.laser.service.resources.model.RsClasstreeColor;
import com.talvibex.laser.service.resources.service.RsClasstreeColorService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsClasstreeColorServiceImpl extends BaseServiceImpl  implements RsClasstreeColorService{
    /**
     * Prefixes every log entry and ApiException code so a failure names its method, for example
     * "rs.RsClasstreeColorServiceImpl.saveRsClasstreeColorModel.ex".
     */
    private static final String SYS_CODE = "rs.RsClasstreeColorServiceImpl";

    private RsClasstreeColorMapper rsClasstreeColorMapper;
    /**
     * Setter injection: the field is not final and stays null until this runs.
     */
    public void setRsClasstreeColorMapper(RsClasstreeColorMapper rsClasstreeColorMapper) {
        this.rsClasstreeColorMapper = rsClasstreeColorMapper;
    }

    /**
     * Time is read from the database through the mapper, so create and modified stamps come from
     * one clock. On any failure it logs and returns null, and callers then store that null as the
     * timestamp.
     */
    private Date getSysDate(){
        try{
            return this.rsClasstreeColorMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    /**
     * Returns an empty string when valid, otherwise the messages concatenated with semicolons;
     * callers treat any non-blank result as failure. Null input short-circuits with a fixed
     * message before any getter is reached, and tenant code is the only required field.
     */
    private String checkRsClasstreeColor(RsClasstreeColorDomain rsClasstreeColorDomain) {
        if (null == rsClasstreeColorDomain) {
            return "参数为空";
        }
        String sError="";
        if (StringUtils.isBlank(rsClasstreeColorDomain.getTenantCode())) {
            sError+="TenantCode为空;";
        }
        return sError;
    }

	private void setRsClasstreeColorDefault(RsClasstreeColor rsClasstreeColor) {
        if (null == rsClasstreeColor) {
            return;
        }
        // Values the caller already set are kept: only a missing state becomes 0, and only a
        // missing create time gets sysDate.
        if (null== rsClasstreeColor.getDataState()) {
            rsClasstreeColor.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == rsClasstreeColor.getGmtCreate()) {
            rsClasstreeColor.setGmtCreate(sysDate);
        }
        // Modified time is overwritten unconditionally, so on a new record with no create time
        // both stamps end up equal.
        rsClasstreeColor.setGmtModified(sysDate);
        // A blank code is replaced by a number from the inherited getNo, keyed by the entity names
        // and this record's tenant code; a code supplied by the caller is kept as is.
        if (StringUtils.isBlank(rsClasstreeColor.getClasstreeCode())) {
            rsClasstreeColor.setClasstreeCode(getNo(null, "RsClasstreeColor", "rsClasstreeColor", rsClasstreeColor.getTenantCode()));
        }
	}

    private int getRsClasstreeColorMaxCode() {
        int iReturn=0;
        try {
            return rsClasstreeColorMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRsClasstreeColorMaxCode", e);
        }
        return iReturn;
    }

	/**
	 * Only the modified time changes here; create time and state come from the loaded row or from
	 * the copied domain.
	 */
	private void setRsClasstreeColorUpdataDefault(RsClasstreeColor rsClasstreeColor) {
        if (null == rsClasstreeColor) {
            return;
        }
        rsClasstreeColor.setGmtModified(getSysDate());
	}

    /**
     * Null input is ignored silently; any mapper exception is wrapped so the caller sees a failure
     * instead of a lost insert.
     */
    private void saveRsClasstreeColorModel(RsClasstreeColor rsClasstreeColor) throws ApiException {
        if (null == rsClasstreeColor) {
            return;
        }
        try {
            rsClasstreeColorMapper.insert(rsClasstreeColor);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveRsClasstreeColorModel.ex",e);
        }
    }

    /**
     * The whole list goes to one insertBatch call, and a null or empty list makes no mapper call
     * at all.
     */
    private void saveRsClasstreeColorBatchModel(List<RsClasstreeColor> rsClasstreeColorList) throws ApiException {
        if (null == rsClasstreeColorList || rsClasstreeColorList.isEmpty()) {
            return;
        }
        try {
        	rsClasstreeColorMapper.insertBatch(rsClasstreeColorList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveRsClasstreeColorBatchModel.ex",e);
        }
    }

    /**
     * Read helpers swallow mapper exceptions and return null, so a caller cannot tell a failed
     * lookup from a missing row.
     */
    private RsClasstreeColor getRsClasstreeColorModelById(Integer classtreeId) {
        if(null == classtreeId){
            return null;
        }
        try {
            return rsClasstreeColorMapper.selectByPrimaryKey(classtreeId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getRsClasstreeColorModelById", e);
            return null;
        }
    }

    private RsClasstreeColor getRsClasstreeColorModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return rsClasstreeColorMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getRsClasstreeColorModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one deleted row is required: zero or several rows raise the ".num" error after the
     * mapper call has already run.
     */
    private void delRsClasstreeColorModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int ret=0;
        try {
            ret=rsClasstreeColorMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delRsClasstreeColorModelByCode.ex",e);
        }
        if(1!=ret){
            throw new ApiException(SYS_CODE+".delRsClasstreeColorModelByCode.num");
        }
    }

    /**
     * The one-row rule also holds for delete by id, so deleting an id that does not exist throws
     * rather than returning quietly.
     */
    private void deleteRsClasstreeColorModel(Integer classtreeId) throws ApiException {
        if (null == classtreeId) {
            return;
        }
        int ret=0;
        try {
            ret= rsClasstreeColorMapper.deleteByPrimaryKey(classtreeId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteRsClasstreeColorModel.ex", e);
        }
        if(1!=ret){
            throw new ApiException(SYS_CODE+".deleteRsClasstreeColorModel.num");
        }
    }

    /**
     * Update by primary key must affect exactly one row, otherwise the ".num" error is raised.
     */
    private void updateRsClasstreeColorModel(RsClasstreeColor rsClasstreeColor) throws ApiException {
        if (null == rsClasstreeColor) {
            return;
        }
        int ret=0;
        try {
            ret=rsClasstreeColorMapper.updateByPrimaryKey(rsClasstreeColor);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateRsClasstreeColorModel.ex",e);
        }
        if(1!=ret){
            throw new ApiException(SYS_CODE+".updateRsClasstreeColorModel.num");
        }
    }

    private void updateStateRsClasstreeColorModel(Integer classtreeId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == classtreeId|| null == dataState) {
            return;
        }
        // The fixed keys go in first, so a paramMap entry with the same key replaces them. With
        // classtreeId 5, dataState 1, oldDataState 0 and paramMap {dataState: 2}, the mapper
        // receives dataState 2.
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("classtreeId", classtreeId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=paramMap&&!paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int ret=0;
        try {

            ret= rsClasstreeColorMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRsClasstreeColorModel.ex", e);
        }
        // Unlike the other writes, any positive row count passes here; only zero affected rows
        // raises the ".null" error.
        if(ret<=0){
            throw new ApiException(SYS_CODE+".updateStateRsClasstreeColorModel.null");
        }

    }

    private void updateStateRsClasstreeColorModelByCode(String tenantCode,String classtreeCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Blank tenant code is not checked in this helper; the public caller rejects it before
        // getting here.
        if (StringUtils.isBlank(classtreeCode)||null == dataState) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("classtreeCode", classtreeCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=paramMap&&!paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int ret=0;
        try {

            ret= rsClasstreeColorMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateRsClasstreeColorModelByCode.ex",e);
        }
        if(ret<=0){
            throw new ApiException(SYS_CODE+".updateStateRsClasstreeColorModelByCode.null");
        }

    }

    /**
     * With a null target a fresh model is created; otherwise the domain's properties are copied
     * onto the given row in place. A copy failure is logged and yields null instead of an
     * exception.
     */
    private RsClasstreeColor makeRsClasstreeColor(RsClasstreeColorDomain rsClasstreeColorDomain, RsClasstreeColor rsClasstreeColor) {
        if (null == rsClasstreeColorDomain) {
            return null;
        }
        if(null==rsClasstreeColor){
            rsClasstreeColor=new RsClasstreeColor();
        }

        try {
            BeanUtils.copyAllPropertys(rsClasstreeColor, rsClasstreeColorDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeRsClasstreeColor", e);
            return null;
        }
        return rsClasstreeColor;
    }
    
    
    private RsClasstreeColorReDomain makeRsClasstreeColorReDomain(RsClasstreeColor rsClasstreeColor) {
        if (null == rsClasstreeColor) {
            return null;
        }
        // Builds the response object by copying every property from the model; a copy failure is
        // logged and gives null.
        RsClasstreeColorReDomain reDomain = new  RsClasstreeColorReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, rsClasstreeColor);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeRsClasstreeColorReDomain", e);
            return null;
        }
        return reDomain;
    }
    
    
    /**
     * A failure yields null rather than an empty list, and that null is passed on into the page
     * result.
     */
    private List<RsClasstreeColor> queryRsClasstreeColorModelPage(Map<String, Object> map) {
        try {
            return rsClasstreeColorMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryRsClasstreeColorModel", e);
            return null;
        }
    }

    /**
     * A failure yields 0, so a broken count looks the same as an empty result.
     */
    private int countRsClasstreeColor(Map<String, Object> map) {
        int count=0;
        try {
            count= rsClasstreeColorMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countRsClasstreeColor", e);
        }
        return count;
    }

	private RsClasstreeColor createRsClasstreeColor(RsClasstreeColorDomain rsClasstreeColorDomain) {
        // The steps run as check, copy, then defaults, because setting the defaults reads the
        // copied tenant code and keeps fields the caller set.
        String errMsg = this.checkRsClasstreeColor(rsClasstreeColorDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".saveRsClasstreeColor.checkRsClasstreeColor",errMsg);
        }
        RsClasstreeColor rsClasstreeColor = makeRsClasstreeColor(rsClasstreeColorDomain, null);
        setRsClasstreeColorDefault(rsClasstreeColor);
		return rsClasstreeColor;
	}

	@Override
    public String saveRsClasstreeColor(RsClasstreeColorDomain rsClasstreeColorDomain) throws ApiException {
        RsClasstreeColor rsClasstreeColor = createRsClasstreeColor(rsClasstreeColorDomain);
        saveRsClasstreeColorModel(rsClasstreeColor);
        // The returned code is either the caller's own or the one generated while defaults were
        // filled in.
        return rsClasstreeColor.getClasstreeCode();
    }

    @Override
    public String saveRsClasstreeColorBatch(List<RsClasstreeColorDomain> rsClasstreeColorDomainList) throws ApiException {
		if (null == rsClasstreeColorDomainList || rsClasstreeColorDomainList.isEmpty()) {
            return null;
        }
        // Every domain is checked and defaulted before anything is inserted, so one invalid entry
        // throws before the batch runs. The returned code is the last element's: for three entries
        // with codes A, B and a generated C, the caller gets C.
        String classtreeCode = "";
        List<RsClasstreeColor> rsClasstreeColorList = new ArrayList<RsClasstreeColor>();
    	for(RsClasstreeColorDomain rsClasstreeColorDomain:rsClasstreeColorDomainList){
            RsClasstreeColor rsClasstreeColor = createRsClasstreeColor(rsClasstreeColorDomain);
    		classtreeCode = rsClasstreeColor.getClasstreeCode();
    		rsClasstreeColorList.add(rsClasstreeColor);
        }
        //执行批量操作
        saveRsClasstreeColorBatchModel(rsClasstreeColorList);
        return classtreeCode;
    }

    @Override
    public void updateRsClasstreeColorState(Integer classtreeId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A null id returns early here; a null dataState also returns without error inside the
        // helper.
        if (null == classtreeId) {
            return;
        }
        updateStateRsClasstreeColorModel(classtreeId, dataState,oldDataState, paramMap);
    }

    @Override
    public void updateRsClasstreeColorStateByCode(String tenantCode,String classtreeCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Both tenant and class-tree code must be non-blank; otherwise the call does nothing and
        // raises no error.
        if (StringUtils.isBlank(classtreeCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateRsClasstreeColorModelByCode(tenantCode,classtreeCode, dataState,oldDataState, paramMap);
    }

	@Override
	public void updateRsClasstreeColor(RsClasstreeColorDomain rsClasstreeColorDomain) throws ApiException {
		String errMsg = checkRsClasstreeColor(rsClasstreeColorDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateRsClasstreeColor.checkRsClasstreeColor",errMsg);
        }
        // Loading first means a missing id raises ".null" before any write; the domain is then
        // copied onto the loaded row, which is written back by its primary key.
        RsClasstreeColor temp=getRsClasstreeColorModelById(rsClasstreeColorDomain.getClasstreeId());
        if(null==temp){
        	throw new ApiException(SYS_CODE+".updateRsClasstreeColor.null","数据为空");
        }
        RsClasstreeColor rsClasstreeColor = makeRsClasstreeColor(rsClasstreeColorDomain, temp);
        setRsClasstreeColorUpdataDefault(rsClasstreeColor);
        updateRsClasstreeColorModel(rsClasstreeColor);
		
	}

	@Override
	public RsClasstreeColor getRsClasstreeColor(Integer classtreeId) {
        // A null id returns null at once; mapper errors are also returned as null by the helper.
        if(null == classtreeId){
            return null;
        }
        return getRsClasstreeColorModelById(classtreeId);
	}

	@Override
	public void deleteRsClasstreeColor(Integer classtreeId) throws ApiException {
        if (null == classtreeId) {
            return;
        }
        deleteRsClasstreeColorModel(classtreeId);
	}

	@Override
	public QueryResult<RsClasstreeColor> queryRsClasstreeColorPage(Map<String, Object> map) {
        // The same filter map feeds both the list and the count, and only the record count is
        // filled into PageTools.
        List<RsClasstreeColor> list=queryRsClasstreeColorModelPage(map);
        QueryResult<RsClasstreeColor> result = new QueryResult<RsClasstreeColor>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countRsClasstreeColor(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}

	@Override
	public RsClasstreeColor getRsClasstreeColorByCode(String tenantCode, String classtreeCode) throws ApiException {
		// A blank key returns null without a query, the same result a caller sees for a row that
		// is not found.
		if (StringUtils.isBlank(classtreeCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("classtreeCode", classtreeCode);
        return getRsClasstreeColorModelByCode(map);
	}

	@Override
	public void deleteRsClasstreeColorByCode(String tenantCode, String classtreeCode) throws ApiException {
		if (StringUtils.isBlank(classtreeCode)||StringUtils.isBlank(tenantCode)) {
            return ;
        }
        // Delete by code matches tenant and class-tree code together and throws unless exactly one
        // row is removed.
        Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("classtreeCode", classtreeCode);
		delRsClasstreeColorModelByCode(map);
	}


}
