/*
 * Stores and reads department price records per tenant, turning incoming domain objects into model
 * rows through an injected mapper and returning saved records as stored. Creation checks the
 * domain, copies it into a new model, fills defaults and then inserts it, one at a time or as a
 * batch. Updates load the stored row by id, copy the domain over it, stamp the modified time and
 * require exactly one row to change. Records can also be found, deleted or moved between data
 * states by primary key or by the pair of tenantCode and requestid. All database access goes
 * through the mapper, which must be set before any call.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksRespriceDepartmentpriceMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceDepartmentpriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceDepartmentpriceReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceDepartmentprice;
import com.talvibex.laser.service.ext.skshu.service.SksRespriceDepartmentpriceService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SksRespriceDepartmentpriceServiceImpl extends BaseServiceImpl implements SksRespriceDepartmentpriceService {
    /**
     * Prefix for every error code and log message raised here, so failures can be traced to this
     * class and method.
     */
    private static final String SYS_CODE = "SKS.SksRespriceDepartmentpriceServiceImpl";

    /**
     * Injected through the setter below; every read and write in this class uses it, so calls made
     * before injection fail.
     */
    private SksRespriceDepartmentpriceMapper sksRespriceDepartmentpriceMapper;
    public void setSksRespriceDepartmentpriceMapper(SksRespriceDepartmentpriceMapper sksRespriceDepartmentpriceMapper) {
        this.sksRespriceDepartmentpriceMapper = sksRespriceDepartmentpriceMapper;
    }
    /**
     * Reads the current time from the database, not the JVM clock. On failure it logs and returns
     * null, so a caller may stamp null timestamps.
     */
    private Date getSysDate(){
        try{
            return this.sksRespriceDepartmentpriceMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, or a non-blank message otherwise. Problems
     * are appended with a trailing semicolon, so several checks can add up. Callers only test the
     * result for blankness and throw it as the error text.
     */
    private String checkrespriceDepartment(SksRespriceDepartmentpriceDomain sksRespriceDepartmentpriceDomain) {
        if (null == sksRespriceDepartmentpriceDomain) {
            return "参数为空";
        }
        String tips = "";
        if (StringUtils.isBlank(sksRespriceDepartmentpriceDomain.getTenantCode())) {
            tips += "TenantCode为空;";
        }
        return tips;
    } 

    /**
     * 默认值设置
     * @param sksRespriceDepartmentprice
     */
    private void setrespriceDepartmentDefault(SksRespriceDepartmentprice sksRespriceDepartmentprice){
        if(null == sksRespriceDepartmentprice){
            return;
        }
        // A missing data state starts at 0. A value already set in the domain is kept.
        if(null == sksRespriceDepartmentprice.getDataState()){
            sksRespriceDepartmentprice.setDataState(0);
        }
        // One database time is used for both timestamps, so a new row gets equal create and
        // modified times unless the domain already supplied gmtCreate.
        Date sysDate=getSysDate();
        if(null == sksRespriceDepartmentprice.getGmtCreate()){
            sksRespriceDepartmentprice.setGmtCreate(sysDate);
        }
        sksRespriceDepartmentprice.setGmtModified(sysDate);
        // The id always becomes the requestid, overwriting any id the domain carried. For example,
        // requestid "R1" gives id "R1", and an id "X" on the input is lost.
        sksRespriceDepartmentprice.setId(sksRespriceDepartmentprice.getRequestid());
        // Only when the requestid is blank is a key taken from getNo, scoped by the tenant code.
        if (StringUtils.isBlank(sksRespriceDepartmentprice.getId())) {
       	 	sksRespriceDepartmentprice.setId(getNo(null, "SksRespriceDepartmentprice", "sksRespriceDepartmentprice", sksRespriceDepartmentprice.getTenantCode()));
		}


    }

    /**
     * Returns 0 when the mapper throws, after logging, so a failure and an empty table look the
     * same.
     */
    private int getrespriceDepartmentMaxCode(){
        int maxCode =0;
        try {
            maxCode = this.sksRespriceDepartmentpriceMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getrespriceDepartmentMaxCode", e);
        }
        return maxCode;
    }

    /**
     * An update only refreshes gmtModified. The create time and the data state stay as copied from
     * the stored row and the domain.
     */
    private void setrespriceDepartmentUpdataDefault(SksRespriceDepartmentprice sksRespriceDepartmentprice){
        if(null == sksRespriceDepartmentprice){
            return;
        }
        sksRespriceDepartmentprice.setGmtModified(this.getSysDate());
    }

    /**
     * Any mapper failure is wrapped in an ApiException with a ".ex" code, so the caller sees one
     * exception type.
     */
    private void saverespriceDepartmentModel(SksRespriceDepartmentprice sksRespriceDepartmentprice) throws ApiException {
        if(null == sksRespriceDepartmentprice){
            return;
        }
        try {
        	sksRespriceDepartmentpriceMapper.insert(sksRespriceDepartmentprice);
		} catch (Exception e) {
            throw new ApiException(SYS_CODE+".saverespriceDepartmentModel.ex", e);
		}
    }

    /**
     * A null or empty list is skipped without touching the database, and the whole list goes to
     * the mapper in a single insertBatch call.
     */
    private void saverespriceDepartmentBatchModel(List<SksRespriceDepartmentprice> sksRespriceDepartmentpriceList) throws ApiException{
        if(null != sksRespriceDepartmentpriceList && !sksRespriceDepartmentpriceList.isEmpty()){
            try {
                this.sksRespriceDepartmentpriceMapper.insertBatch(sksRespriceDepartmentpriceList);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE+".saverespriceDepartmentBatchModel.ex", e);
			}
        }
    }

    /**
     * Read failures are logged and reported as null, so callers cannot tell a missing row from a
     * failed query.
     */
    private SksRespriceDepartmentprice getrespriceDepartmentModelById(String id) {
        if(null == id){
            return null;
        }
        SksRespriceDepartmentprice sksRespriceDepartmentprice =null;
        try {
            sksRespriceDepartmentprice =  this.sksRespriceDepartmentpriceMapper.selectByPrimaryKey(id);
         } catch (Exception e) {
            this.logger.error(SYS_CODE+".getrespriceDepartmentModelById", e);
            return null;
        }   
        return sksRespriceDepartmentprice;
    }

    /**
     * The map holds tenantCode and requestid. A null or empty map returns null before any query.
     */
    private SksRespriceDepartmentprice getrespriceDepartmentModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        SksRespriceDepartmentprice sksRespriceDepartmentprice =null;
        try {
            sksRespriceDepartmentprice =  this.sksRespriceDepartmentpriceMapper.getByCode(map);
         } catch (Exception e) {
            this.logger.error(SYS_CODE+".getrespriceDepartmentModelByCode", e);
            return null;
        }  
        return sksRespriceDepartmentprice;
    }

    /**
     * Exactly one row must be removed. A count of 0 (nothing matched) and a count of 2 both raise
     * the ".num" error.
     */
    private void delrespriceDepartmentModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int num=0;
        try {
            num =  this.sksRespriceDepartmentpriceMapper.delByCode(map);
         } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delrespriceDepartmentModelByCode.ex", e);
        }  
        if(1!=num){
            throw new ApiException(SYS_CODE+".delrespriceDepartmentModelByCode.num");
        }
    }
    /**
     * Like the delete by code, anything other than one deleted row is an error, so deleting an id
     * that does not exist throws.
     */
    private void deleterespriceDepartmentModel(String id) throws ApiException {
        if(null == id){
            return ;
        }
        int num=0;
        try {
            num =  this.sksRespriceDepartmentpriceMapper.deleteByPrimaryKey(id);
         } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleterespriceDepartmentModel.ex", e);
        }  
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleterespriceDepartmentModel.num");
        }
        return ;
    }

    /**
     * updateByPrimaryKey must report exactly one changed row, or the ".num" error is raised.
     */
    private void updaterespriceDepartmentModel(SksRespriceDepartmentprice sksRespriceDepartmentprice) throws ApiException {
        if(null == sksRespriceDepartmentprice){
            return ;
        }
        int num=0;
        try {
            num =  this.sksRespriceDepartmentpriceMapper.updateByPrimaryKey(sksRespriceDepartmentprice);
         } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updaterespriceDepartmentModel.ex", e);
        }  
        if(1!=num){
            throw new ApiException(SYS_CODE+".updaterespriceDepartmentModel.num");
        }
        return ;
    }

    /**
     * oldDataState is passed to the mapper next to the new state. Unlike the single-row checks,
     * any positive count passes here, and only 0 rows raises ".null".
     */
    private void updateStaterespriceDepartmentModel(String id, Integer dataState, Integer oldDataState,
             Map<String, Object> paramMap )throws ApiException{
        if(null == id || null == dataState){
            return;
        }
        Map<String, Object> upstateMap = new HashMap<String, Object>();
        upstateMap.put("id", id);
        upstateMap.put("dataState", dataState);
        upstateMap.put("oldDataState", oldDataState);
        // paramMap is merged last, so its keys override the fixed entries. For example, a paramMap
        // holding dataState 2 replaces a dataState argument of 1.
        if (null != paramMap && !paramMap.isEmpty()) {
            upstateMap.putAll(paramMap);
        }
        int upNum = 0;
        try {
            upNum = sksRespriceDepartmentpriceMapper.updateStateByPrimaryKey(upstateMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStaterespriceDepartmentModel.ex", e);
        }
        if (upNum <= 0) {
            throw new ApiException(SYS_CODE + ".updateStaterespriceDepartmentModel.null");
        }
    }

    /**
     * Here only requestid and dataState are checked. A blank tenantCode is stopped by the public
     * caller, not by this method.
     */
    private void updateStaterespriceDepartmentModelByCode(String tenantCode,String requestid, Integer dataState, Integer oldDataState,
             Map<String, Object> paramMap )throws ApiException{
        if(StringUtils.isBlank(requestid) || null == dataState){
            return;
        }
        Map<String, Object> upstateMap = new HashMap<String, Object>();
        upstateMap.put("tenantCode", tenantCode);
        upstateMap.put("requestid", requestid);
        upstateMap.put("dataState", dataState);
        upstateMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            upstateMap.putAll(paramMap);
        }
        int upNum = 0;
        try {
            upNum = sksRespriceDepartmentpriceMapper.updateStateByCode(upstateMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStaterespriceDepartmentModelByCode.ex", e);
        }
        if (upNum <= 0) {
            throw new ApiException(SYS_CODE + ".updateStaterespriceDepartmentModelByCode.null");
        }
    }


	/**
	 * With a null target a new model is built; on update the stored row is passed in and
	 * overwritten with the domain's properties. A copy failure is logged and gives null.
	 */
	private SksRespriceDepartmentprice makerespriceDepartment(SksRespriceDepartmentpriceDomain sksRespriceDepartmentpriceDomain,SksRespriceDepartmentprice sksRespriceDepartmentprice){
        if(null == sksRespriceDepartmentpriceDomain){
            return null;
        }
        if(null == sksRespriceDepartmentprice){
            sksRespriceDepartmentprice = new SksRespriceDepartmentprice();
        }
        try {
            BeanUtils.copyAllPropertys(sksRespriceDepartmentprice, sksRespriceDepartmentpriceDomain);
            } catch (Exception e) {
            this.logger.error(SYS_CODE+".makerespriceDepartment", e);
            return null;
        }
        return sksRespriceDepartmentprice;
    }

    /**
     * Builds the return-side domain from a stored model with the same property copy. A copy
     * failure is logged and returns null.
     */
    private SksRespriceDepartmentpriceReDomain makeSksRespriceDepartmentpriceReDomain(SksRespriceDepartmentprice sksRespriceDepartmentprice){
        if(null == sksRespriceDepartmentprice){
            return null;
        }
        SksRespriceDepartmentpriceReDomain sksRespriceDepartmentpriceReDomain = new SksRespriceDepartmentpriceReDomain();
        try {
            BeanUtils.copyAllPropertys(sksRespriceDepartmentpriceReDomain, sksRespriceDepartmentprice);
            } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeSksRespriceDepartmentpriceReDomain", e);
            return null;
        }
        return sksRespriceDepartmentpriceReDomain;
    }

    

    /**
     *
     * 查询接收价格表分页列表 可翻页
     *
     * @param parammap
     * @return
     */
    private List<SksRespriceDepartmentprice> queryrespriceDepartmentModelPage(Map<String, Object> parammap) {
        // A query failure is logged and returns null, not an empty list, so page callers may
        // receive a null list.
        try {
        	return sksRespriceDepartmentpriceMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryrespriceDepartmentModel", e);
            return null;
        }
    }

    /**
     * 查询接收价格表数量不分页
     */
    private int countrespriceDepartment(Map<String, Object> map) {
        // Uses the same filter map as the page query. A failure logs and counts as 0.
        int count = 0;
        try {
            count = sksRespriceDepartmentpriceMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countrespriceDepartment", e);
        }
        return count;
    }


    /**
     * Order matters: validation throws before any copy, and defaults are applied to the copied
     * model, so they only fill values the domain left empty.
     */
    private SksRespriceDepartmentprice createSksRespriceDepartmentprice(SksRespriceDepartmentpriceDomain sksRespriceDepartmentpriceDomain) {
        String checkSksRespriceDepartmentprice = this.checkrespriceDepartment(sksRespriceDepartmentpriceDomain);
        if (StringUtils.isNotBlank(checkSksRespriceDepartmentprice)) {
              throw new ApiException(SYS_CODE + ".saverespriceDepartment.checkrespriceDepartment", checkSksRespriceDepartmentprice);
        }
        SksRespriceDepartmentprice sksRespriceDepartmentprice = this.makerespriceDepartment(sksRespriceDepartmentpriceDomain,null);
        this.setrespriceDepartmentDefault(sksRespriceDepartmentprice);
        return sksRespriceDepartmentprice;
    }



    
	@Override
    public String saverespriceDepartment(SksRespriceDepartmentpriceDomain sksRespriceDepartmentpriceDomain) throws ApiException {
        // The model is built and stamped before the insert, so the returned id is the one that was
        // written.
        SksRespriceDepartmentprice sksRespriceDepartmentprice = this.createSksRespriceDepartmentprice(sksRespriceDepartmentpriceDomain);
        this.saverespriceDepartmentModel(sksRespriceDepartmentprice);
        // The return value is the id, which equals the requestid when one was given, or the
        // generated key when requestid was blank.
        return sksRespriceDepartmentprice.getId();
    }

    @Override
    public String saverespriceDepartmentBatch(List<SksRespriceDepartmentpriceDomain> sksRespriceDepartmentpriceDomainList) throws ApiException {
        // A null or empty list returns null and writes nothing.
        if(null != sksRespriceDepartmentpriceDomainList && !sksRespriceDepartmentpriceDomainList.isEmpty()){
              List<SksRespriceDepartmentprice> sksRespriceDepartmentpriceList = new ArrayList<SksRespriceDepartmentprice>();
              String code = "";
              // Every domain is checked and built before anything is inserted, so one invalid item
              // throws before the batch reaches the database.
              for (SksRespriceDepartmentpriceDomain sksRespriceDepartmentpriceDomain : sksRespriceDepartmentpriceDomainList) {
                  SksRespriceDepartmentprice sksRespriceDepartmentprice = this.createSksRespriceDepartmentprice(sksRespriceDepartmentpriceDomain);
                  // Each pass overwrites code, so the method returns the requestid of the last
                  // item. For a list with requestids A, B and C it returns C.
                  code = sksRespriceDepartmentprice.getRequestid();
                  sksRespriceDepartmentpriceList.add(sksRespriceDepartmentprice);
              }
              this.saverespriceDepartmentBatchModel(sksRespriceDepartmentpriceList);
              return code;
        }
        return null;
    }

    @Override
    public void updaterespriceDepartmentState(String id, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id returns without error. A null dataState is ignored silently by the helper.
        if(null == id){
            return ;
        }
        this.updateStaterespriceDepartmentModel(id, dataState, oldDataState, map);
    }

    @Override
    public void updaterespriceDepartmentStateByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException {
        // Both keys must be non-blank here, because the by-code helper checks only requestid.
        if(StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        this.updateStaterespriceDepartmentModelByCode(tenantCode,requestid, dataState, oldDataState, map);
        return;
    }

    @Override
    public void updaterespriceDepartment(SksRespriceDepartmentpriceDomain sksRespriceDepartmentpriceDomain) throws ApiException {
        // Validation runs before the lookup, so a blank tenant code fails before any read.
        String checkSksRespriceDepartmentprice = this.checkrespriceDepartment(sksRespriceDepartmentpriceDomain);
        if (StringUtils.isNotBlank(checkSksRespriceDepartmentprice)) {
              throw new ApiException(SYS_CODE + ".updaterespriceDepartment.checkrespriceDepartment", checkSksRespriceDepartmentprice);
        }
        // The domain must carry the id of an existing row. A null id or an unknown id both lead to
        // the "null" error, because the helper returns null in either case.
        SksRespriceDepartmentprice oldsksRespriceDepartmentprice = this.getrespriceDepartmentModelById(sksRespriceDepartmentpriceDomain.getId());
        if(null == oldsksRespriceDepartmentprice){
              throw new ApiException(SYS_CODE + ".updaterespriceDepartment.null", "数据为空");
        }
        // The domain's properties are copied over the stored row, so the object written back is
        // the loaded row with the domain's values applied.
        SksRespriceDepartmentprice sksRespriceDepartmentprice = this.makerespriceDepartment(sksRespriceDepartmentpriceDomain,oldsksRespriceDepartmentprice);
        this.setrespriceDepartmentUpdataDefault(sksRespriceDepartmentprice);
        this.updaterespriceDepartmentModel(sksRespriceDepartmentprice);
    }

    @Override
    public SksRespriceDepartmentprice getrespriceDepartment(String id) {
        // A null id returns null without querying.
        if(null == id){
            return null;
        }
        return this.getrespriceDepartmentModelById(id);
    }

    @Override
    public void deleterespriceDepartment(String id) throws ApiException {
    	if(null == id){
    		return ;
    	}
    	// The helper throws unless exactly one row was deleted.
    	this.deleterespriceDepartmentModel(id);
    }

    @Override
    public QueryResult<SksRespriceDepartmentprice> queryrespriceDepartmentPage(Map<String, Object> map) {
        // The same map drives both the list and the count. Only the record count is set on
        // PageTools, and the list may be null when the query fails.
        List<SksRespriceDepartmentprice> list = this.queryrespriceDepartmentModelPage(map);
        QueryResult<SksRespriceDepartmentprice> qr = new QueryResult<SksRespriceDepartmentprice>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countrespriceDepartment(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

	@Override
	public SksRespriceDepartmentprice getrespriceDepartmentByCode(String tenantCode, String requestid) throws ApiException {
        // A blank tenant code or requestid returns null instead of throwing.
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode",tenantCode);
		map.put("requestid", requestid);
		return this.getrespriceDepartmentModelByCode(map);
	}

	@Override
	public void deleterespriceDepartmentByCode(String tenantCode, String requestid) throws ApiException {
        // Blank keys return quietly. Otherwise exactly one matching row must be deleted, or the
        // helper throws.
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode",tenantCode);
		map.put("requestid", requestid);
		this.delrespriceDepartmentModelByCode(map);
		return;
	}

// 单个保存或更新数据
	@Override
	public void saveOrUpdaterespriceDepartmentOne(SksRespriceDepartmentpriceDomain sksRespriceDepartmentpriceDomain) {
		// Null keys from the domain are put into the map as they are. This method does not check
		// them.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", sksRespriceDepartmentpriceDomain.getTenantCode());
		map.put("requestid", sksRespriceDepartmentpriceDomain.getRequestid());
		// The lookup uses tenantCode and requestid, so only a record of the same tenant counts as
		// existing and gets updated.
		SksRespriceDepartmentprice departmentprice = sksRespriceDepartmentpriceMapper.getByCode(map);
        // A miss inserts a new record, whose id then becomes the requestid or a generated key.
        if(departmentprice == null){
			saverespriceDepartment(sksRespriceDepartmentpriceDomain);
		}else {
        	// The stored id is copied onto the domain because updaterespriceDepartment loads the
        	// row by id, not by tenantCode and requestid.
        	sksRespriceDepartmentpriceDomain.setId(departmentprice.getId());
			updaterespriceDepartment(sksRespriceDepartmentpriceDomain);
		}
	}

}
