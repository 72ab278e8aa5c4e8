/*
 * Stores and queries two linked kinds of rows through their own mappers: task list rows
 * (PmPtasklist) and per-member task records (PmPtaskex). Mapper errors become ApiException on
 * writes and a logged null or 0 on reads. The main path is savePtasklistEx. It asks the promotion
 * service for candidate promotions and reads their chains from the cache. It then matches each
 * chain's config items against the request's operation type and code pairs, and saves a task list
 * row for each chain that passes. When every earlier chain of a promotion has passed, the last
 * chain's save moves the member's task record from state 1 to 2 and requests a coupon send. The
 * mappers and the two services are set through setters, and they must be set before any call.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmPtaskexMapper;
import com.talvibex.laser.service.pm.dao.PmPtasklistMapper;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmPtaskConfigDomain;
import com.talvibex.laser.service.pm.domain.PmPtaskReDomain;
import com.talvibex.laser.service.pm.domain.PmPtaskexBean;
import com.talvibex.laser.service.pm.domain.PmPtaskexDomain;
import com.talvibex.laser.service.pm.domain.PmPtaskexReDomain;
import com.talvibex.laser.service.pm.domain.PmPtasklistDomain;
import com.talvibex.laser.service.pm.domain.PmPtasklistReDomain;
import com.talvibex.laser.service.pm.domain.PmUserCouponsendDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmPtaskex;
import com.talvibex.laser.service.pm.model.PmPtasklist;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmPtasklistService;
import com.talvibex.laser.service.pm.service.PmUserCouponsendService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;

/**
 * pm_Ptasklist服务实现
 *
 */
public class PmPtasklistServiceImpl extends BaseServiceImpl  implements PmPtasklistService {
    /**
     * Prefix for log keys and ApiException codes. The suffix shows the cause: ".ex" for a mapper
     * exception, ".num" for a row count other than one, and ".null" when a state update touched no
     * row.
     */
    private static final String SYS_CODE = "pm.PmPtasklistServiceImpl";

    /**
     * Read from the property spring.restTemp.isTest, which defaults to false. When it is true,
     * getDefaultCode hands out UUID strings instead of numbers from getNo.
     */
    @Value("${spring.restTemp.isTest:false}")
    private boolean isTest;
    /**
     * Both mappers arrive only through the setters below. Any method called before they are set
     * fails with a NullPointerException at its first mapper call.
     */
    private PmPtasklistMapper pmPtasklistMapper;
    private PmPtaskexMapper pmPtaskexMapper;

	public void setPmPtasklistMapper(PmPtasklistMapper pmPtasklistMapper) {
		this.pmPtasklistMapper = pmPtasklistMapper;
	}

    public void setPmPtaskexMapper(PmPtaskexMapper pmPtaskexMapper) {
        this.pmPtaskexMapper = pmPtaskexMapper;
    }

    /**
     * Stamps rows with the database clock, not the JVM clock. A failing query is logged and gives
     * null, so rows are then saved with null timestamps instead of failing.
     */
    private Date getSysDate() {
        try {
            return this.pmPtasklistMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * An empty string means valid. Only the tenant code is checked, and each problem adds a
     * message ending in ";". A null domain returns a fixed message, so callers treat any non-blank
     * result as a rejection.
     */
    private String checkPtasklist(PmPtasklistDomain pmPtasklistDomain) {
            String errorInfo="";
    	    if (null == pmPtasklistDomain) {
		        return "参数为空";
		    }
				if (StringUtils.isBlank(pmPtasklistDomain.getTenantCode())){
			errorInfo += "TenantCode为空;";
		}

		return errorInfo;
    }

    /**
     * Fills only fields the copied domain left empty, except gmtModified, which is always
     * overwritten. A code the caller supplied is kept, and a code is generated only when it is
     * blank, so this must run after makePtasklist or the copy would overwrite the defaults.
     */
    private void setPtasklistDefault(PmPtasklist pmPtasklist) {
        if (null == pmPtasklist) {
            return;
        }
        if (null == pmPtasklist.getDataState()) {
        	pmPtasklist.setDataState(0);
        }
        // The date is read once, so a new row gets equal gmtCreate and gmtModified values.
        Date sysDate = this.getSysDate();
        if (null == pmPtasklist.getGmtCreate()) {
        	pmPtasklist.setGmtCreate(sysDate);
        }
        pmPtasklist.setGmtModified(sysDate);
        if (StringUtils.isBlank(pmPtasklist.getPtasklistCode())) {
        	pmPtasklist.setPtasklistCode(getDefaultCode("PmPtasklist","pmPtasklist",pmPtasklist.getTenantCode()));
        }
    }

    /**
     * The code and key strings select the number sequence in getNo for the given tenant. In test
     * mode, the tenant is ignored and a random UUID string is returned.
     */
    private String getDefaultCode(String code,String key, String tenantcode) {
        if(isTest){
            return createUUIDString();
        }else{
            return getNo(null,code,key, tenantcode);
        }
    }

    /**
     * Returns 0 both when the mapper throws and when it returns 0, so the two cases cannot be told
     * apart here.
     */
    private int getPtasklistMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.pmPtasklistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtasklistMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On update, only gmtModified is stamped. gmtCreate keeps whatever the loaded row or the
     * copied domain holds.
     */
    private void setPtasklistUpdataDefault(PmPtasklist pmPtasklist) {
        if (null == pmPtasklist) {
            return;
        }
        pmPtasklist.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored without error. Any mapper exception is rethrown as ApiException so
     * the caller's save stops.
     */
    private void savePtasklistModel(PmPtasklist pmPtasklist) throws ApiException {
        if (null == pmPtasklist) {
            return;
        }
        try {
            this.pmPtasklistMapper.insert(pmPtasklist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtasklistModel.ex", e);
        }
    }

    /**
     * A null or empty list makes no mapper call. Otherwise every model goes to a single
     * insertBatch call.
     */
    private void savePtasklistBatchModel(List<PmPtasklist> pmPtasklistList) throws ApiException {
        if (null == pmPtasklistList || pmPtasklistList.isEmpty()) {
            return;
        }
        try {
            this.pmPtasklistMapper.insertBatch(pmPtasklistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtasklistBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, a missing row or a mapper exception, and only the exception is
     * logged. Callers such as updatePtasklist therefore report all three as missing data.
     */
    private PmPtasklist getPtasklistModelById(Integer ptasklistId) {
        if (null == ptasklistId) {
            return null;
        }
        PmPtasklist model = null;
        try {
            model = this.pmPtasklistMapper.selectByPrimaryKey(ptasklistId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtasklistModelById", e);
            return null;
        }
        return model;
    }

    /**
     * The map must hold the lookup keys, which the public callers set as tenantCode and
     * ptasklistCode. A null or empty map returns null without a query.
     */
    private PmPtasklist getPtasklistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        PmPtasklist pmPtasklist = null;
        try {
        	pmPtasklist = this.pmPtasklistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtasklistModelByCode", e);
            return null;
        }
        return pmPtasklist;
    }


    /**
     * Exactly one row must be deleted. Zero rows (no match) or several rows both throw the ".num"
     * ApiException.
     */
    private void delPtasklistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = this.pmPtasklistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPtasklistModelByCode.ex", e);
        }
        if (rows != 1) {
            throw new ApiException(SYS_CODE + ".delPtasklistModelByCode.num");
        }
    }


    /**
     * As with the code-based delete, any row count other than one throws, so deleting an id that
     * does not exist is an error, not a no-op.
     */
    private void deletePtasklistModel(Integer ptasklistId) throws ApiException {
        if (null == ptasklistId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.pmPtasklistMapper.deleteByPrimaryKey(ptasklistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePtasklistModel.ex", e);
        }
        if (rows != 1) {
            throw new ApiException(SYS_CODE + ".deletePtasklistModel.num");
        }
    }

    /**
     * Uses the selective update statement for task list rows and demands exactly one updated row.
     */
    private void updatePtasklistModel(PmPtasklist pmPtasklist) throws ApiException {
        if (null == pmPtasklist) {
            return;
        }
        int rows = 0;
        try {
            rows = this.pmPtasklistMapper.updateByPrimaryKeySelective(pmPtasklist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePtasklistModel.ex", e);
        }
        if (rows != 1) {
            throw new ApiException(SYS_CODE + ".updatePtasklistModel.num");
        }
    }

    /**
     * Builds the mapper's parameter map. expmap is merged last, so its entries replace same-named
     * keys; an expmap holding "dataState" overrides the argument. Unlike update and delete, any
     * positive row count is accepted. Zero rows throw ".null", and a null id or state does
     * nothing.
     */
    private void updateStatePtasklistModel(Integer ptasklistId, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == ptasklistId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("ptasklistId", ptasklistId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
        	paramMap.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.pmPtasklistMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtasklistModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtasklistModel.null");
        }
    }

    /**
     * The tenant code is not checked here. The public wrapper rejects a blank tenant before
     * calling.
     */
    private void updateStatePtasklistModelByCode(String tenantCode,String ptasklistCode, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(ptasklistCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("ptasklistCode", ptasklistCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
        	paramMap.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.pmPtasklistMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtasklistModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtasklistModelByCode.null");
        }
    }

    /**
     * Copies every property from the domain onto the given model, or onto a new one when none is
     * passed. On update this overlays the request on the loaded row. A copy failure is logged and
     * gives null.
     */
    private PmPtasklist makePtasklist(PmPtasklistDomain pmPtasklistDomain, PmPtasklist pmPtasklist) {
        if (null == pmPtasklistDomain) {
            return null;
        }
        if (null == pmPtasklist) {
            pmPtasklist = new PmPtasklist();
        }
        try {
            BeanUtils.copyAllPropertys(pmPtasklist, pmPtasklistDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePtasklist", e);
            return null;
        }
        return pmPtasklist;
    }

    /**
     * Copies in the other direction, from a stored model into a return domain. Copy failures give
     * null.
     */
    private PmPtasklistReDomain makePmPtasklistReDomain(PmPtasklist pmPtasklist) {
        if (null == pmPtasklist) {
            return null;
        }
        PmPtasklistReDomain reDomain = new PmPtasklistReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, pmPtasklist);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePmPtasklistReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * The parameter map goes straight to the mapper. A mapper exception is logged and gives null,
     * which callers using ListUtil.isEmpty treat like no rows.
     */
    private List<PmPtasklist> queryPtasklistModelPage(Map<String, Object> parammap) {
        List<PmPtasklist> list = null;
        try {
            list = this.pmPtasklistMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPtasklistModel", e);
            return null;
        }
        return list;
    }

    /**
     * Returns 0 when counting fails, so a failed count and an empty result look the same.
     */
    private int countPtasklist(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.pmPtasklistMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPtasklist", e);
        }
        return count;
    }

    /**
     * Validation comes first. A null domain also throws here, because checkPtasklist returns a
     * non-blank message for it. The model is then copied and defaulted, but not yet saved.
     */
    private PmPtasklist createPmPtasklist(PmPtasklistDomain pmPtasklistDomain) {
        String errMsg = this.checkPtasklist(pmPtasklistDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".savePtasklist.checkPtasklist", errMsg);
        }
        PmPtasklist pmPtasklist = makePtasklist(pmPtasklistDomain, null);
        setPtasklistDefault(pmPtasklist);
        return pmPtasklist;
    }

	/**
	 * Runs the full save with okflag false, so no coupon is sent and any linked task record is
	 * only set to state 1. Returns the code written back onto the domain, which is the generated
	 * one when the caller gave none.
	 */
	@Override
	public String savePtasklist(PmPtasklistDomain pmPtasklistDomain) throws ApiException {
		savePtasklist(pmPtasklistDomain,false);
		return pmPtasklistDomain.getPtasklistCode();
	}

    /**
     * Builds the task list row first, so validation errors throw before anything is written. With
     * a promotion code, it then finds or creates the member's task record and updates that
     * record's state. With okflag true, it also requests the coupon send. The task list row is
     * inserted last. The returned list is null unless okflag led to a send.
     */
    public List<PmChannelsend> savePtasklist(PmPtasklistDomain pmPtasklistDomain,boolean okflag) throws ApiException {
            PmPtasklist pmPtasklist = this.createPmPtasklist(pmPtasklistDomain);
            PmPtaskex pmPtaskex = null;
            String ptaskexCode= null;
            List<PmChannelsend> sendList= null;
            // Without a promotion code, no task record is touched and only the task list row is
            // saved.
            if(StringUtils.isNotBlank(pmPtasklistDomain.getPromotionCode())){
           pmPtaskex = getPtask(pmPtasklistDomain.getPromotionCode(),pmPtasklistDomain.getMemberBcode(),pmPtasklistDomain.getTenantCode());
          // No task record exists for this promotion, member and tenant, so one is created from
          // the same domain. A copy failure is ignored, so the record gets whatever fields were
          // copied, and its code comes back from savePtaskex.
          if(null==pmPtaskex){
              PmPtaskexDomain pmPtaskexDomain = new PmPtaskexDomain();
              try{
                  BeanUtils.copyAllPropertys(pmPtaskexDomain, pmPtasklistDomain);
              } catch (Exception e) {

              }
               ptaskexCode=savePtaskex(pmPtaskexDomain);
          }else{
              ptaskexCode=pmPtaskex.getPtaskexCode();
          }
            if(okflag){
                // Moves the record to state 2 only from state 1. If the mapper reports no updated
                // row, an ApiException is thrown here, and neither the coupon send nor the task
                // list insert below happens.
                updatePtaskexStateByCode(pmPtasklistDomain.getTenantCode(),ptaskexCode,2,1,null);
                // The coupon send is requested before the task list row is inserted, so a failing
                // send also leaves no task list row.
                sendList=send(pmPtasklist);
            }else{
                // Sets state 1 with a null expected old state, which is passed to the mapper as
                // is.
                updatePtaskexStateByCode(pmPtasklistDomain.getTenantCode(),ptaskexCode,1,null,null);
            }
             }
            // The generated code is copied back onto the caller's domain. This is how
            // savePtasklist and makePtask learn the code of the new row.
            savePtasklistModel(pmPtasklist);
            pmPtasklistDomain.setPtasklistCode(pmPtasklist.getPtasklistCode());
        return sendList;
    }


    /**
     * Every element is validated and defaulted before the single batch insert, so one bad element
     * throws with nothing inserted. For codes A, B, C, the return value is "C", the code of the
     * last element. A null or empty list returns null.
     */
    @Override
    public String savePtasklistBatch(List<PmPtasklistDomain> pmPtasklistDomainList) throws ApiException {
        if(null==pmPtasklistDomainList||pmPtasklistDomainList.isEmpty()){
            return null;
        }
        List<PmPtasklist> pmPtasklistList = new ArrayList<PmPtasklist>();
        String code ="";
        for (PmPtasklistDomain pmPtasklistDomain : pmPtasklistDomainList) {
            PmPtasklist pmPtasklist = this.createPmPtasklist(pmPtasklistDomain);
            code = pmPtasklist.getPtasklistCode();
            pmPtasklistList.add(pmPtasklist);
        }
        savePtasklistBatchModel(pmPtasklistList);
        return code;
    }

    /**
     * A null id returns quietly. A null dataState also ends without a write, in
     * updateStatePtasklistModel.
     */
    @Override
    public void updatePtasklistState(Integer ptasklistId, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        if (null == ptasklistId ) {
            return;
        }
        updateStatePtasklistModel(ptasklistId, dataState,oldDataState,map);
    }

    /**
     * A blank tenant or code returns without a write or an error, so callers cannot tell a skipped
     * update from a done one.
     */
    @Override
    public void updatePtasklistStateByCode(String tenantCode,String ptasklistCode,  Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(ptasklistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStatePtasklistModelByCode(tenantCode,ptasklistCode, dataState,oldDataState,map);
    }


    /**
     * Loads the stored row by id and copies the request over it, so fields the request leaves
     * unset keep their loaded values as far as the copy allows. It then stamps gmtModified and
     * writes the row. A missing row throws "数据为空". If the copy fails, null comes back and the
     * later steps return without writing.
     */
    @Override
    public void updatePtasklist(PmPtasklistDomain pmPtasklistDomain) throws ApiException {
        String errMsg = this.checkPtasklist(pmPtasklistDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updatePtasklist.checkPtasklist", errMsg);
        }
        PmPtasklist oldPmPtasklist = this.getPtasklistModelById(pmPtasklistDomain.getPtasklistId());
        if (null == oldPmPtasklist) {
            throw new ApiException(SYS_CODE + ".updatePtasklist.null", "数据为空");
        }
        PmPtasklist pmPtasklist = makePtasklist(pmPtasklistDomain, oldPmPtasklist);
        setPtasklistUpdataDefault(pmPtasklist);
        updatePtasklistModel(pmPtasklist);
    }

    @Override
    public PmPtasklist getPtasklist(Integer ptasklistId) {
        if (null == ptasklistId) {
            return null;
        }
        return getPtasklistModelById(ptasklistId);
    }

    /**
     * A null id is ignored. An id matching no row throws the ".num" ApiException from
     * deletePtasklistModel.
     */
    @Override
    public void deletePtasklist(Integer ptasklistId) throws ApiException {
        if (null == ptasklistId) {
            return;
        }
        deletePtasklistModel(ptasklistId);
    }

    /**
     * The same map drives both the page query and the count. Only the record count is set on
     * PageTools. If the query fails, the list is null while the count still comes from its own
     * query.
     */
    @Override
    public QueryResult<PmPtasklist> queryPtasklistPage(Map<String, Object> map) {
        List<PmPtasklist> list = queryPtasklistModelPage(map);
        QueryResult<PmPtasklist> result = new QueryResult<PmPtasklist>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPtasklist(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Returns null when either argument is blank, when no row matches, or when the lookup throws.
     */
    @Override
    public PmPtasklist getPtasklistByCode(String tenantCode, String ptasklistCode ) throws ApiException {
        if (StringUtils.isBlank(ptasklistCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("ptasklistCode",ptasklistCode);
        return getPtasklistModelByCode(map);
    }


    /**
     * Both codes are required. Blank input returns quietly, while a code matching no row throws
     * from delPtasklistModelByCode.
     */
    @Override
    public void deletePtasklistByCode(String tenantCode, String ptasklistCode) throws ApiException {
        if (StringUtils.isBlank(ptasklistCode)||StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ptasklistCode", ptasklistCode);
        delPtasklistModelByCode(map);
    }




    /**
     * Same rule as checkPtasklist: only the tenant code is required, and an empty string means
     * valid.
     */
    private String checkPtaskex(PmPtaskexDomain pmPtaskexDomain) {
        String errorInfo="";
        if (null == pmPtaskexDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(pmPtaskexDomain.getTenantCode())){
            errorInfo += "TenantCode为空;";
        }

        return errorInfo;
    }

    /**
     * A new task record starts at dataState 0 unless the copied domain set one. Its code is
     * generated with its own sequence key when blank.
     */
    private void setPtaskexDefault(PmPtaskex pmPtaskex) {
        if (null == pmPtaskex) {
            return;
        }
        if (null == pmPtaskex.getDataState()) {
            pmPtaskex.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == pmPtaskex.getGmtCreate()) {
            pmPtaskex.setGmtCreate(sysDate);
        }
        pmPtaskex.setGmtModified(sysDate);
        if (StringUtils.isBlank(pmPtaskex.getPtaskexCode())) {
            pmPtaskex.setPtaskexCode(getDefaultCode("PmPtaskex","pmPtaskex",pmPtaskex.getTenantCode()));
        }
    }

    /**
     * Returns 0 on a mapper failure, the same as for an empty result.
     */
    private int getPtaskexMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.pmPtaskexMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtaskexMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only gmtModified changes. The creation time stays as loaded.
     */
    private void setPtaskexUpdataDefault(PmPtaskex pmPtaskex) {
        if (null == pmPtaskex) {
            return;
        }
        pmPtaskex.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped. Mapper failures become ApiException.
     */
    private void savePtaskexModel(PmPtaskex pmPtaskex) throws ApiException {
        if (null == pmPtaskex) {
            return;
        }
        try {
            this.pmPtaskexMapper.insert(pmPtaskex);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtaskexModel.ex", e);
        }
    }

    /**
     * A null or empty list makes no call. Otherwise the list goes to one insertBatch call.
     */
    private void savePtaskexBatchModel(List<PmPtaskex> pmPtaskexList) throws ApiException {
        if (null == pmPtaskexList || pmPtaskexList.isEmpty()) {
            return;
        }
        try {
            this.pmPtaskexMapper.insertBatch(pmPtaskexList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtaskexBatchModel.ex", e);
        }
    }

    /**
     * Null id, missing row and mapper failure all give null.
     */
    private PmPtaskex getPtaskexModelById(Integer ptaskexId) {
        if (null == ptaskexId) {
            return null;
        }
        PmPtaskex model = null;
        try {
            model = this.pmPtaskexMapper.selectByPrimaryKey(ptaskexId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtaskexModelById", e);
            return null;
        }
        return model;
    }

    /**
     * A null or empty map gives null without a query.
     */
    private PmPtaskex getPtaskexModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        PmPtaskex pmPtaskex = null;
        try {
            pmPtaskex = this.pmPtaskexMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtaskexModelByCode", e);
            return null;
        }
        return pmPtaskex;
    }


    /**
     * Throws unless exactly one row was deleted.
     */
    private void delPtaskexModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = this.pmPtaskexMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPtaskexModelByCode.ex", e);
        }
        if (rows != 1) {
            throw new ApiException(SYS_CODE + ".delPtaskexModelByCode.num");
        }
    }


    /**
     * Any row count other than one throws ".num".
     */
    private void deletePtaskexModel(Integer ptaskexId) throws ApiException {
        if (null == ptaskexId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.pmPtaskexMapper.deleteByPrimaryKey(ptaskexId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePtaskexModel.ex", e);
        }
        if (rows != 1) {
            throw new ApiException(SYS_CODE + ".deletePtaskexModel.num");
        }
    }

    /**
     * Uses the full updateByPrimaryKey statement, not the selective one used for task list rows,
     * and demands exactly one updated row.
     */
    private void updatePtaskexModel(PmPtaskex pmPtaskex) throws ApiException {
        if (null == pmPtaskex) {
            return;
        }
        int rows = 0;
        try {
            rows = this.pmPtaskexMapper.updateByPrimaryKey(pmPtaskex);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePtaskexModel.ex", e);
        }
        if (rows != 1) {
            throw new ApiException(SYS_CODE + ".updatePtaskexModel.num");
        }
    }

    /**
     * expmap is merged after the fixed keys and overrides them on a clash. Any positive row count
     * passes, and zero throws ".null".
     */
    private void updateStatePtaskexModel(Integer ptaskexId, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == ptaskexId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("ptaskexId", ptaskexId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            paramMap.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.pmPtaskexMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtaskexModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtaskexModel.null");
        }
    }

    /**
     * Used by savePtasklist to move a task record between states. The tenant is checked only by
     * the public wrapper.
     */
    private void updateStatePtaskexModelByCode(String tenantCode,String ptaskexCode, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(ptaskexCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("ptaskexCode", ptaskexCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            paramMap.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.pmPtaskexMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtaskexModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtaskexModelByCode.null");
        }
    }

    /**
     * The copy goes onto the given model, or onto a new one. A copy failure is logged and gives
     * null.
     */
    private PmPtaskex makePtaskex(PmPtaskexDomain pmPtaskexDomain, PmPtaskex pmPtaskex) {
        if (null == pmPtaskexDomain) {
            return null;
        }
        if (null == pmPtaskex) {
            pmPtaskex = new PmPtaskex();
        }
        try {
            BeanUtils.copyAllPropertys(pmPtaskex, pmPtaskexDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePtaskex", e);
            return null;
        }
        return pmPtaskex;
    }

    /**
     * Model-to-return-domain copy. Failures give null.
     */
    private PmPtaskexReDomain makePmPtaskexReDomain(PmPtaskex pmPtaskex) {
        if (null == pmPtaskex) {
            return null;
        }
        PmPtaskexReDomain reDomain = new PmPtaskexReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, pmPtaskex);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePmPtaskexReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * A mapper exception is logged and gives null, which getPtask treats as no record.
     */
    private List<PmPtaskex> queryPtaskexModelPage(Map<String, Object> parammap) {
        List<PmPtaskex> list = null;
        try {
            list = this.pmPtaskexMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPtaskexModel", e);
            return null;
        }
        return list;
    }

    /**
     * A failed count gives 0.
     */
    private int countPtaskex(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.pmPtaskexMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPtaskex", e);
        }
        return count;
    }

    /**
     * Throws for a null domain or a blank tenant. Otherwise it returns an unsaved, defaulted
     * model.
     */
    private PmPtaskex createPmPtaskex(PmPtaskexDomain pmPtaskexDomain) {
        String errMsg = this.checkPtaskex(pmPtaskexDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".savePtaskex.checkPtaskex", errMsg);
        }
        PmPtaskex pmPtaskex = makePtaskex(pmPtaskexDomain, null);
        setPtaskexDefault(pmPtaskex);
        return pmPtaskex;
    }

    /**
     * Returns the stored code, which is generated when the domain had none. savePtasklist uses
     * this code for the state update that follows.
     */
    @Override
    public String savePtaskex(PmPtaskexDomain pmPtaskexDomain) throws ApiException {
        PmPtaskex pmPtaskex = this.createPmPtaskex(pmPtaskexDomain);
        savePtaskexModel(pmPtaskex);
        return pmPtaskex.getPtaskexCode();
    }

    /**
     * All elements are validated before one batch insert. The return value is the last element's
     * code, and a null or empty list returns null.
     */
    @Override
    public String savePtaskexBatch(List<PmPtaskexDomain> pmPtaskexDomainList) throws ApiException {
        if(null==pmPtaskexDomainList||pmPtaskexDomainList.isEmpty()){
            return null;
        }
        List<PmPtaskex> pmPtaskexList = new ArrayList<PmPtaskex>();
        String code ="";
        for (PmPtaskexDomain pmPtaskexDomain : pmPtaskexDomainList) {
            PmPtaskex pmPtaskex = this.createPmPtaskex(pmPtaskexDomain);
            code = pmPtaskex.getPtaskexCode();
            pmPtaskexList.add(pmPtaskex);
        }
        savePtaskexBatchModel(pmPtaskexList);
        return code;
    }

    /**
     * A null id returns quietly.
     */
    @Override
    public void updatePtaskexState(Integer ptaskexId, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        if (null == ptaskexId ) {
            return;
        }
        updateStatePtaskexModel(ptaskexId, dataState,oldDataState,map);
    }

    /**
     * Blank codes return without an update or an error.
     */
    @Override
    public void updatePtaskexStateByCode(String tenantCode,String ptaskexCode,  Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(ptaskexCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStatePtaskexModelByCode(tenantCode,ptaskexCode, dataState,oldDataState,map);
    }


    /**
     * Set by its setter. send calls it to store coupon send requests.
     */
    PmUserCouponsendService pmUserCouponsendService;
    public void setPmUserCouponsendService(PmUserCouponsendService pmUserCouponsendService) {
        this.pmUserCouponsendService = pmUserCouponsendService;
    }

    /**
     * 签收请求去发券
     * @param pmPtasklist
     */
    private List<PmChannelsend> send( PmPtasklist pmPtasklist){
        // A null row sends nothing and returns null.
        if (null == pmPtasklist) {
            return null;
        }
        List<PmUserCouponsendDomain> pmUserCouponsendDomainList = new ArrayList<PmUserCouponsendDomain>();
        PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
        try {
            // A copy failure is only logged. The fields set explicitly below are filled either
            // way.
            BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmPtasklist);
        } catch (Exception e) {
            logger.error("pm.PmPtasklistServiceImpl.send.e",e);
        }
        // The amount comes from the row's ptasklistNum. The promotion code becomes the coupon code
        // and the operation code becomes usercouponOcode, so each send carries the promotion and
        // operation it came from. The type, direction and origin values are fixed.
        pmUserCouponsendDomain.setCouponAmount(pmPtasklist.getPtasklistNum());
        pmUserCouponsendDomain.setUserCouponsendType(1);
        pmUserCouponsendDomain.setUserCouponsendDir(0);
        pmUserCouponsendDomain.setUsercouponOrgin("1");
        pmUserCouponsendDomain.setUsercouponCode(pmPtasklist.getPromotionCode());
        pmUserCouponsendDomain.setChannelCode(pmPtasklist.getChannelCode());
        pmUserCouponsendDomain.setChannelName(pmPtasklist.getChannelName());
        pmUserCouponsendDomain.setMemberBcode(pmPtasklist.getMemberBcode());
        pmUserCouponsendDomain.setMemberBname(pmPtasklist.getMemberBname());
        pmUserCouponsendDomain.setUsercouponOcode(pmPtasklist.getPtasklistOpcode());
        pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
        // Exactly one request is sent, and the service's result list is returned unchanged to
        // savePtasklist.
        return  pmUserCouponsendService.saveuserCouponsendBatch(pmUserCouponsendDomainList);
    }

    /**
     * Loads the stored record by id and overlays the request. It then stamps gmtModified and
     * writes with the full update. A missing record throws "数据为空", and a copy failure makes the
     * later steps return without writing.
     */
    @Override
    public void updatePtaskex(PmPtaskexDomain pmPtaskexDomain) throws ApiException {
        String errMsg = this.checkPtaskex(pmPtaskexDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updatePtaskex.checkPtaskex", errMsg);
        }
        PmPtaskex oldPmPtaskex = this.getPtaskexModelById(pmPtaskexDomain.getPtaskexId());
        if (null == oldPmPtaskex) {
            throw new ApiException(SYS_CODE + ".updatePtaskex.null", "数据为空");
        }
        PmPtaskex pmPtaskex = makePtaskex(pmPtaskexDomain, oldPmPtaskex);
        setPtaskexUpdataDefault(pmPtaskex);
        updatePtaskexModel(pmPtaskex);
    }

    @Override
    public PmPtaskex getPtaskex(Integer ptaskexId) {
        if (null == ptaskexId) {
            return null;
        }
        return getPtaskexModelById(ptaskexId);
    }

    @Override
    public void deletePtaskex(Integer ptaskexId) throws ApiException {
        if (null == ptaskexId) {
            return;
        }
        deletePtaskexModel(ptaskexId);
    }

    @Override
    public QueryResult<PmPtaskex> queryPtaskexPage(Map<String, Object> map) {
        List<PmPtaskex> list = queryPtaskexModelPage(map);
        QueryResult<PmPtaskex> result = new QueryResult<PmPtaskex>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPtaskex(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Returns null for blank input, no match or a lookup failure.
     */
    @Override
    public PmPtaskex getPtaskexByCode(String tenantCode, String ptaskexCode ) throws ApiException {
        if (StringUtils.isBlank(ptaskexCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("ptaskexCode",ptaskexCode);
        return getPtaskexModelByCode(map);
    }


    @Override
    public void deletePtaskexByCode(String tenantCode, String ptaskexCode) throws ApiException {
        if (StringUtils.isBlank(ptaskexCode)||StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ptaskexCode", ptaskexCode);
        delPtaskexModelByCode(map);
    }

    /**
     * Set by its setter. savePtasklistEx calls it for the candidate promotions.
     */
    PmPromotionService pmPromotionService;
    public void setPmPromotionService(PmPromotionService pmPromotionService) {
        this.pmPromotionService = pmPromotionService;
    }

    /**
     * 按传入信息查询任务活动并生成任务流水
     * @param pmPtaskexBean 请求传入信息
     * @return 发券结果
     * @throws ApiException
     */
    @Override
    public List<PmChannelsend> savePtasklistEx(PmPtaskexBean pmPtaskexBean) throws ApiException{
        // A null bean returns null before any query.
        if (null == pmPtaskexBean) {
            return null;
        }
        SkuBean skuBean=new SkuBean();
        try {
            // Copy failures are ignored, so the SkuBean holds whatever fields were copied.
            // checkSku and pmCheckBean are set after the copy, so they always take these values.
            BeanUtils.copyAllPropertys(skuBean, pmPtaskexBean);
        } catch (Exception e) {
        }
        skuBean.setCheckSku("1");
        skuBean.setPmCheckBean(pmPtaskexBean.getPmCheckBean());
        List<PmPromotionInDomain> pmList = pmPromotionService.queryPromotionPtask(skuBean);
        // Returns null when no promotion qualifies. When promotions are found, createPtask returns
        // a list that may be empty, for example when no chain passed or no coupon send was made.
        if(ListUtil.isEmpty(pmList)){
            return  null;
        }
       return createPtask(pmList,pmPtaskexBean);
    }


    /**
     * Builds task records for every promotion in pmList that matches the caller's member and
     * tenant, and collects the coupon sends they trigger. A promotion is skipped when its task
     * record exists with a data state above 1. When getPtask finds no task record, the chains are
     * still checked and the task record is created when a chain is saved.
     */
    private List<PmChannelsend> createPtask(List<PmPromotionInDomain> pmList,PmPtaskexBean pmPtaskexBean){
        // getPtask defaults a null dataState to 0, so the comparison below cannot unbox a null.
        // Once the okflag path in savePtasklist has set a record to state 2, later calls skip that
        // promotion for that member.
        if(ListUtil.isEmpty(pmList)||null==pmPtaskexBean){
            return null;
        }
       List<PmChannelsend> sendList=new ArrayList<PmChannelsend>();
           for(PmPromotionInDomain pmPromotionInDomain:pmList){
               PmPtaskex pmPtaskex =getPtask(pmPromotionInDomain.getPromotionCode(),pmPtaskexBean.getMemberBcode(),pmPtaskexBean.getTenantCode());
               if(null==pmPtaskex||pmPtaskex.getDataState()<=1){
                   // The chain list is read from the cache under the same fixed key for every
                   // promotion in the loop. Only the chains of the current promotion are kept. An
                   // empty or missing list skips the promotion.
                   List<PmPtaskReDomain> allPtaskList=DisUtil.getListByMapJson("pm-promotion_ptask",PmPtaskReDomain.class);
                   List<PmPtaskReDomain> ptaskList=new ArrayList<PmPtaskReDomain>();
                   if(ListUtil.isNotEmpty(allPtaskList)){
                       for(PmPtaskReDomain ptask:allPtaskList){
                           if(null!=ptask&&null!=ptask.getPromotionCode()&&ptask.getPromotionCode().equals(pmPromotionInDomain.getPromotionCode())){
                               ptaskList.add(ptask);
                           }
                       }
                   }
               if(ListUtil.isEmpty(ptaskList)){
                   continue;
               }
               //每个活动多个链单，一个链单多个配置项，一个活动都符合才放
               boolean flag=true;
               boolean okflag=false;
                      for(int i=0;i<ptaskList.size();i++){
                          PmPtaskReDomain pmPtaskReDomain= ptaskList.get(i);
                          // flag is read before the last chain's makePtask runs, so okflag depends
                          // only on the earlier chains. A single-chain promotion always gets
                          // okflag true.
                          if(i==ptaskList.size()-1&&flag){
                              okflag=true;
                          }
                          // sendList is shared across all promotions. makePtask appends the sends
                          // that each saved row produces.
                          if(!makePtask(pmPtaskex,pmPtaskexBean,pmPtaskReDomain,okflag,sendList)){
                              flag=false;
                          }
                      }
               }

           }
        return sendList;
    }
    /**
     * Handles one chain for one member and reports whether it counts as passed. Null input or a
     * chain without config items fails. A chain that already has a row passes without a save.
     * Otherwise, the request's operation pairs are checked against the chain's config items, and a
     * passing chain saves a task list row through savePtasklist.
     */
    private boolean makePtask( PmPtaskex pmPtaskex,PmPtaskexBean pmPtaskexBean,PmPtaskReDomain pmPtaskReDomain,boolean okflag,List<PmChannelsend> sendList){
        if(null==pmPtaskexBean||null==pmPtaskReDomain){
            return  false;
        }
        if(ListUtil.isEmpty(pmPtaskReDomain.getPmPtaskConfigDomainList())){
            return  false;
        }
        // A chain that already has a task list row for the same task, promotion, tenant and member
        // counts as satisfied and is not saved again. This keeps repeated calls from writing
        // duplicate rows.
        List<PmPtasklist> relist=queryPtasklistModelPage(getQueryMapParam("ptaskCode,promotionCode,tenantCode,memberBcode",new Object[]{pmPtaskReDomain.getPtaskCode(),pmPtaskReDomain.getPromotionCode(),pmPtaskReDomain.getTenantCode(),pmPtaskexBean.getMemberBcode()}));
        if(ListUtil.isNotEmpty(relist)){
            return  true;
        }
        // Each non-blank operation type becomes a key whose value is the matching operation code,
        // for up to six pairs. For example, optype "orderType" with opcode "A" and optype1 "shop"
        // with opcode1 "S1" give {orderType=A, shop=S1}. A later pair with the same type replaces
        // the earlier one.
        Map<String,Object> objmap=new HashMap();
        if(StringUtils.isNotBlank(pmPtaskexBean.getPtasklistOptype())){
            objmap.put(pmPtaskexBean.getPtasklistOptype(),pmPtaskexBean.getPtasklistOpcode());
        }
        if(StringUtils.isNotBlank(pmPtaskexBean.getPtasklistOptype1())){
            objmap.put(pmPtaskexBean.getPtasklistOptype1(),pmPtaskexBean.getPtasklistOpcode1());
        }
        if(StringUtils.isNotBlank(pmPtaskexBean.getPtasklistOptype2())){
            objmap.put(pmPtaskexBean.getPtasklistOptype2(),pmPtaskexBean.getPtasklistOpcode2());
        }
        if(StringUtils.isNotBlank(pmPtaskexBean.getPtasklistOptype3())){
            objmap.put(pmPtaskexBean.getPtasklistOptype3(),pmPtaskexBean.getPtasklistOpcode3());
        }
        if(StringUtils.isNotBlank(pmPtaskexBean.getPtasklistOptype4())){
            objmap.put(pmPtaskexBean.getPtasklistOptype4(),pmPtaskexBean.getPtasklistOpcode4());
        }
        if(StringUtils.isNotBlank(pmPtaskexBean.getPtasklistOptype5())){
            objmap.put(pmPtaskexBean.getPtasklistOptype5(),pmPtaskexBean.getPtasklistOpcode5());
        }

       // Every config type of the chain must match a value in objmap for the row to be saved.
       if( checkConf(makeConfiglist(pmPtaskReDomain.getPmPtaskConfigDomainList()),objmap)){
           //保存流水
           PmPtasklistDomain pmPtasklistDomain = new PmPtasklistDomain();
           try {
               // The chain is copied after the request bean, so its values are applied last to the
               // new domain. Copy failures are ignored.
               BeanUtils.copyAllPropertys(pmPtasklistDomain, pmPtaskexBean);
               BeanUtils.copyAllPropertys(pmPtasklistDomain, pmPtaskReDomain);
           }catch (Exception e){

           }
           // okflag goes through to savePtasklist. Only a true okflag there moves the task record
           // to state 2 and returns coupon sends.
           List<PmChannelsend> resendList=  savePtasklist(pmPtasklistDomain,okflag);
           if(ListUtil.isNotEmpty(resendList)){
               sendList.addAll(resendList);
           }
       }else{
           // A failed check marks the chain as not passed, which keeps okflag false for the
           // promotion's last chain.
           return false;
       }
        return true;
    }
    /**
     * Groups the opcodes by config type under the key type + "|=". For example, (orderType,A),
     * (orderType,B), (shop,S1) give {"orderType|=":[A,B], "shop|=":[S1]}. Every key ends in "|=",
     * so checkConf always reads the term "=". A null or empty list gives null.
     */
    private Map<String, List<String>> makeConfiglist(List<PmPtaskConfigDomain> pmPtaskConfigDomainList){
        if(ListUtil.isEmpty(pmPtaskConfigDomainList)){
            return null;
        }
       Map<String, List<String>> map=new HashMap<String, List<String>>();
        for(PmPtaskConfigDomain pmPtaskConfigDomain:pmPtaskConfigDomainList){
           List<String> list=map.get(pmPtaskConfigDomain.getPtaskConfigType()+"|=");
           if(null==list){
               list=new ArrayList<String>();
               map.put(pmPtaskConfigDomain.getPtaskConfigType()+"|=",list);
           }
           list.add(pmPtaskConfigDomain.getPtaskConfigOpcode());
       }
        return  map;
    }
    /**
     * Every key must pass, and the loop stops at the first one that fails. A null or empty map
     * passes. Within one key, the listed values are alternatives under "=". With
     * {"orderType|=":[A,B]} and orderType "B", the check passes; with "C", it fails.
     */
    private boolean checkConf(Map<String, List<String>> map,Object obj){
        if(null==map||map.isEmpty()){
            return true;
        }
        boolean flag=true;
        String keys,term="",key="";
        String[] keyStr;
        Object objValue;
        List<String> valueList;
        String[] otrs;
        Iterator<String> it = map.keySet().iterator();
        while (it.hasNext()) {
            keys = it.next();
            // "orderType|=" splits into key "orderType" and term "=". term is assigned only when a
            // part follows the bar, so a key without one keeps the term left from the previous
            // key.
            keyStr=keys.split("\\|");
            if(null==keyStr||keyStr.length==0){
                continue;
            }
            key=keyStr[0];
            if(keyStr.length>1){
                term=keyStr[1];
            }
            // Reads the value named key from obj. In makePtask, obj is the operation map built
            // from the request.
            objValue=BeanUtils.newForceGetProperty(obj,key);
            valueList=map.get(keys);
            // A String value with a comma after its first character is split, and each part is
            // tried until one passes. If no part passes, flag is set to false and the loop stops.
            // A value that starts with a comma is not split, because indexOf must be greater
            // than 0.
            if(objValue instanceof String &&null!=objValue&&objValue.toString().indexOf(",")>0){
                otrs=objValue.toString().split("\\,");
                boolean partOk=false;
                for(Object act:otrs){
                    if(cond(valueList,term,act)){
                        partOk=true;
                        break;
                    }
                }
                if(partOk){
                    continue;
                }
                flag=false;
                break;
            }
            if(cond(valueList,term,objValue)){
                continue;
            }
            flag=false;
            break;
        }
        return  flag;
    }

    /**
     * Compares one actual value against the configured values under the given term. A blank term
     * means "=". The numeric terms use only the first configured value and parse both sides with
     * Integer.valueOf, so a non-numeric value throws NumberFormatException. An empty value list
     * always fails.
     */
    private boolean cond(List<String> valueList,String term,Object objValue){
        if(ListUtil.isEmpty(valueList)){
            return  false;
        }
        if(StringUtils.isBlank(term)){
            term="=";
        }
        boolean flag=true;String value;
        value=valueList.get(0);
        if("<".equals(term)){
            // "<" passes when the configured number is below the actual one. With value "5" and
            // actual "7", 5 >= 7 is false and the check passes; with actual "3", it fails. Blank
            // or null sides count as "0".
            if(StringUtils.isBlank(value)){
                value="0";
            }
            if(null==objValue){
                objValue="0";
            }
            if(Integer.valueOf(value)>=Integer.valueOf(objValue.toString())){
                flag=false;
            }
        }else if(">".equals(term)) {
            // ">" passes only when the configured number is above the actual one. With value "5"
            // and actual "5", the check fails.
            if (StringUtils.isBlank(value)) {
                value="0";
            }
            if (null == objValue) {
                objValue="0";
            }
            if (Integer.valueOf(value) <= Integer.valueOf(objValue.toString())) {
                flag=false;
            }
        }else if(">=".equals(term)){
            // ">=" passes when the configured number is at least the actual one. With value "5",
            // actual "5" passes and actual "6" fails.
            if(StringUtils.isBlank(value)){
                value="0";
            }
            if(null==objValue){
                objValue="0";
            }
            if(Integer.valueOf(value)<Integer.valueOf(objValue.toString())){
                flag=false;
            }
        }else if("=<".equals(term)){
            // "=<" passes when the configured number is at most the actual one. With value "5",
            // actual "5" passes and actual "4" fails.
            if(StringUtils.isBlank(value)){
                value="0";
            }
            if(null==objValue){
                objValue="0";
            }
            if(Integer.valueOf(value)>Integer.valueOf(objValue.toString())){
                flag=false;
            }
        }
        else if("!=".equals(term)){
            // "!=" fails when the actual value, as a string, is in the configured list. A null
            // actual is compared as "".
            if(null==objValue){
                objValue="";
            }
            if(valueList.contains(objValue.toString())){
                flag=false;
            }
        }else{
            // "=" and any term not listed above pass only when the actual string is in the list.
            // With [A,B], "B" passes, while a null actual, compared as "", fails unless the list
            // holds "".
            if(null==objValue){
                objValue="";
            }
            if(!valueList.contains(objValue.toString())){
                flag=false;
            }
        }
        return  flag;
    }

  /**
   * Returns the first task record matching promotion, member and tenant, or null when any argument
   * is blank or nothing matches. A null dataState is set to 0 only on the returned object and is
   * not saved, so callers can compare it without a null check.
   */
  private PmPtaskex  getPtask(String promotionCode,String memberBcode,String tenantCode){
      if(StringUtils.isBlank(promotionCode)||StringUtils.isBlank(memberBcode)||StringUtils.isBlank(tenantCode)){
          return  null;
      }
      List<PmPtaskex> exlist=queryPtaskexModelPage(getQueryMapParam("promotionCode,memberBcode,tenantCode",new Object[]{promotionCode,memberBcode,tenantCode}));
      if(ListUtil.isEmpty(exlist)){
          return  null;
      }
      PmPtaskex pmPtaskex =exlist.get(0);
      if(null==pmPtaskex.getDataState()){
          pmPtaskex.setDataState(0);
      }
      return  pmPtaskex;
  }
}
