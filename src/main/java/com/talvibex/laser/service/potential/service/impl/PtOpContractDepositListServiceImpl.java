/*
 * Stores, reads and deletes contract deposit list records through an injected mapper, turning
 * incoming domain objects into model rows. Save and update first validate the domain, then copy
 * its properties onto a model with BeanUtils and fill defaults before calling the mapper. New rows
 * get state 0, timestamps from the database clock and a generated code. Write failures are wrapped
 * in ApiException, while read and count failures are logged and return null or 0. The isTest flag
 * decides whether codes come from a UUID or from the base-class getNo numbering.
 */
package com.talvibex.laser.service.potential.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.dao.PtOpContractDepositListMapper;
import com.talvibex.laser.service.potential.domain.PtOpContractDepositListDomain;
import com.talvibex.laser.service.potential.domain.PtOpContractDepositListReDomain;
import com.talvibex.laser.service.potential.model.PtOpContractDepositList;
import com.talvibex.laser.service.potential.service.PtOpContractDepositListService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;

public class PtOpContractDepositListServiceImpl extends BaseServiceImpl implements PtOpContractDepositListService {
    /**
     * Prefix for every log entry and ApiException code raised here, so an error names the method
     * it came from.
     */
    private static final String SYS_CODE = "pt.POTENTIAL.PtOpContractDepositListServiceImpl";
    /**
     * Read from spring.restTemp.isTest and false when the property is absent; when true,
     * getDefaultCode returns a random UUID instead of calling getNo.
     */
    @Value("${spring.restTemp.isTest:false}")
	private boolean isTest;
    /**
     * All database access goes through this mapper, which is assigned only by the setter below.
     */
    private PtOpContractDepositListMapper ptOpContractDepositListMapper;
    public void setPtOpContractDepositListMapper(PtOpContractDepositListMapper ptOpContractDepositListMapper) {
        this.ptOpContractDepositListMapper = ptOpContractDepositListMapper;
    }
    //获取编号
    private String getDefaultCode(String tenantCode){
		// Outside test mode the number comes from getNo, with the entity name as both keys and the
		// record's tenant code.
		if(isTest)return createUUIDString();
        return getNo(null,"PtOpContractDepositList","PtOpContractDepositList",tenantCode);
    }
     //获取当前时间
  	private Date getSysDate(){
          // Timestamps are taken from the database rather than the JVM; if the query throws, the
          // error is logged and null is returned, so callers may store null dates.
          try {
               return ptOpContractDepositListMapper.selectSysDate();
          }catch (Exception e){
               logger.error(SYS_CODE+".getSysDate", e);
               return null;
          }
     }

	//通用验证
	private String checkPtOpContractDepositList(PtOpContractDepositListDomain ptOpContractDepositListDomain){
        // A null domain yields a non-empty message, so callers throw instead of continuing.
        if(null == ptOpContractDepositListDomain){
             return "参数为空";
        }
		// Problems are collected as semicolon-terminated messages and an empty string means valid;
		// a blank tenant code gives "TenantCode为空;", which callers detect with isNotBlank.
		String errMsg="";
        if(StringUtils.isBlank(ptOpContractDepositListDomain.getTenantCode())){
            errMsg = errMsg + "TenantCode为空;";
        }
        return errMsg;
	}

	//默认值设置
	private void setPtOpContractDepositListDefault(PtOpContractDepositList ptOpContractDepositList){
        if (null == ptOpContractDepositList){
            return;
		}
		// State 0 is applied only when the caller left dataState null, so a supplied state is
		// kept.
		if (null == ptOpContractDepositList.getDataState()) {
			ptOpContractDepositList.setDataState(0);
		}
		// One database time is fetched and reused, so a new row's gmtCreate and gmtModified are
		// equal; gmtModified is always overwritten, gmtCreate only when missing.
		Date sysDate=getSysDate();
        if (null == ptOpContractDepositList.getGmtCreate()){
            ptOpContractDepositList.setGmtCreate(sysDate);
		}
		ptOpContractDepositList.setGmtModified(sysDate);
        // A code is generated only when the caller left it blank, using the record's tenant code
        // for numbering.
        if (StringUtils.isBlank(ptOpContractDepositList.getOpcontractDlCode())){
            ptOpContractDepositList.setOpcontractDlCode(getDefaultCode(ptOpContractDepositList.getTenantCode()));
        }
	}

	/**
     * 获取最大值
     */
    private int getPtOpContractDepositListMaxCode(){
          // Stays 0 if the mapper call throws, since the exception is only logged.
          int maxId=0;
          try {
               maxId=ptOpContractDepositListMapper.getMaxCode();
          }catch (Exception e){
              logger.error(SYS_CODE+".getPtOpContractDepositListMaxCode",e);
          }
          return maxId;
     }

	private void setPtOpContractDepositListUpdataDefault(PtOpContractDepositList ptOpContractDepositList){
		if (null == ptOpContractDepositList) {
			return;
		}
		// On update only gmtModified is refreshed; gmtCreate, dataState and the code keep whatever
		// the copied model holds.
		ptOpContractDepositList.setGmtModified(getSysDate());
	}

	private void savePtOpContractDepositListModel(PtOpContractDepositList ptOpContractDepositList)  throws ApiException {
        if (null == ptOpContractDepositList){
            return;
		}
		try {
			// Any mapper failure is rethrown as ApiException, so the caller of
			// savePtOpContractDepositList sees the insert failure.
			ptOpContractDepositListMapper.insert(ptOpContractDepositList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".savePtOpContractDepositListModel.ex",e);
		}
	}

	private void savePtOpContractDepositListBatchModel(List<PtOpContractDepositList> ptOpContractDepositListList)  throws ApiException {
        // A null or empty list returns before any mapper call.
        if (null == ptOpContractDepositListList || ptOpContractDepositListList.isEmpty()){
            return;
		}
		try {
			ptOpContractDepositListMapper.insertBatch(ptOpContractDepositListList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".savePtOpContractDepositListBatchModel.ex",e);
		}
	}

	private PtOpContractDepositList getPtOpContractDepositListModelById(Integer opcontractDlId) {
        if(null == opcontractDlId){
            return null;
        }
        PtOpContractDepositList model = null;
        try {
            // A failed read is logged and returns null, the same result as a missing row.
            model = ptOpContractDepositListMapper.selectByPrimaryKey(opcontractDlId);
        }catch (Exception e){
            logger.error(SYS_CODE+".getPtOpContractDepositListModelById",e);
        }
        return model;
	}

	/**
	 * 根据编号查询
	 */
    private PtOpContractDepositList getPtOpContractDepositListModelByCode(Map<String, Object> map) {
        // The map holds tenantCode and opcontractDlCode as built by
        // getPtOpContractDepositListByCode; null or empty skips the query.
        if (null == map || map.isEmpty()) {
            return null;
        }
		PtOpContractDepositList model = null;
        try {
            model = ptOpContractDepositListMapper.getByCode(map);
        }catch (Exception e){
            logger.error(SYS_CODE+".getPtOpContractDepositListModelByCode",e);
        }
        return model;
    }

	/**
	 * 根据编号删除
	 */
    private void delPtOpContractDepositListModelByCode(Map<String, Object> map) {


        if (null == map || map.isEmpty()) {


            return;
        }
		int num = 0;
        try {
            num = ptOpContractDepositListMapper.delByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".delPtOpContractDepositListModelByCode.ex",e);
        }
        // Exactly one row must be removed; 0 rows (no match) or more than one raise ApiException.
        if(1!=num){
            throw new ApiException(SYS_CODE+".delPtOpContractDepositListModelByCode.num");
        }
        return;
    }

	private void deletePtOpContractDepositListModel(Integer opcontractDlId) throws ApiException {
        if (null == opcontractDlId){
            return;
		}
		int num = 0;
        try {
            num = ptOpContractDepositListMapper.deleteByPrimaryKey(opcontractDlId);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".deletePtOpContractDepositListModel.ex",e);
        }
        // Exactly one row must be deleted by id; any other count raises ApiException.
        if(1!=num){
             throw new ApiException(SYS_CODE+".deletePtOpContractDepositListModel.num");
        }
        return;
	}

    private void updatePtOpContractDepositListModel(PtOpContractDepositList ptOpContractDepositList) throws ApiException {
        if (null == ptOpContractDepositList){
            return;
		}
		int num = 0;
        try {
            num =ptOpContractDepositListMapper.updateByPrimaryKey(ptOpContractDepositList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updatePtOpContractDepositListModel.ex",e);
        }
        // The update must touch exactly one row, otherwise ApiException is raised.
        if(1!=num){
             throw new ApiException(SYS_CODE+".updatePtOpContractDepositListModel.num");
        }
        return;
	}

	private void updateStatePtOpContractDepositListModel(Integer opcontractDlId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == opcontractDlId || null == dataState) {
            return;
        }
        // Parameter map for updateStateByPrimaryKey; expmap entries are added afterwards, so a key
        // such as dataState in expmap replaces the value set here.
        Map<String, Object> map = new HashMap<>();
        map.put("opcontractDlId", opcontractDlId);
        map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
		int num = 0;
        try {
            num =ptOpContractDepositListMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStatePtOpContractDepositListModel.ex",e);
        }
        // Any positive count is accepted here, unlike delete and update; 0 rows raises
        // ApiException.
        if(num<=0){
             throw new ApiException(SYS_CODE+".updateStatePtOpContractDepositListModel.null");
        }
        return;
	}

    private void updateStatePtOpContractDepositListModelByCode(String tenantCode, String opcontractDlCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(opcontractDlCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
		// Tenant and code go into the mapper parameters, followed by the new and old state; expmap
		// entries are added last and can override them.
		map.put("tenantCode", tenantCode);
        map.put("opcontractDlCode", opcontractDlCode);
        map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
		int num = 0;
        try {
            num =ptOpContractDepositListMapper.updateStateByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStatePtOpContractDepositListModelByCode.ex",e);
        }
        if(num<=0){
             throw new ApiException(SYS_CODE+".updateStatePtOpContractDepositListModelByCode.null");
        }
        return;
	}

    private PtOpContractDepositList makePtOpContractDepositList(PtOpContractDepositListDomain ptOpContractDepositListDomain, PtOpContractDepositList ptOpContractDepositList) {
        if (null == ptOpContractDepositListDomain) {
            return null;
        }
        if(null == ptOpContractDepositList){
            // With no target a new model is created; on update the row loaded from the database is
            // the target, so the domain's properties are copied over it.
            ptOpContractDepositList = new PtOpContractDepositList();		}
		try {
				// The model is the copy target and the domain the source; if copying throws, the
				// error is logged and null is returned.
				BeanUtils.copyAllPropertys(ptOpContractDepositList,ptOpContractDepositListDomain);

		} catch (Exception e) {
			logger.error(SYS_CODE+".makePtOpContractDepositList", e);
            return null;
        }
        return ptOpContractDepositList;
	}

    private PtOpContractDepositListReDomain makePtOpContractDepositListReDomain(PtOpContractDepositList ptOpContractDepositList) {
        if (null == ptOpContractDepositList) {
            return null;
        }
        PtOpContractDepositListReDomain reDomain = new PtOpContractDepositListReDomain();
		try {
			// Copies the model's properties into a new ReDomain; null is returned if the copy
			// throws.
			BeanUtils.copyAllPropertys(reDomain, ptOpContractDepositList);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makePtOpContractDepositListReDomain",  e);
			return null;
		}
		return reDomain;
	}

    private List<PtOpContractDepositList> queryPtOpContractDepositListModelPage(Map<String, Object> map) {
        try {

            // The map goes to the mapper unchanged, so filter and paging keys are up to the
            // caller; a failure returns a null list.
            return ptOpContractDepositListMapper.query(map);
        }catch (Exception e){
            logger.error(SYS_CODE+".queryPtOpContractDepositListModel",e);
            return null;
        }
    }

    private int countPtOpContractDepositList(Map<String, Object> map) {
        int count = 0;
        try {
            // A failed count is logged and reported as 0.
            count = ptOpContractDepositListMapper.count(map);
        }catch (Exception e){
            logger.error(SYS_CODE + ".countPtOpContractDepositList",e);
        }
        return count;
	}

    private PtOpContractDepositList createPtOpContractDepositList(PtOpContractDepositListDomain ptOpContractDepositListDomain){
		// Validation runs before copying and before the code and time lookups, so invalid input
		// throws without touching the database.
		String errMsg = checkPtOpContractDepositList(ptOpContractDepositListDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".savePtOpContractDepositList.checkPtOpContractDepositList",errMsg);
		}
        PtOpContractDepositList ptOpContractDepositList = makePtOpContractDepositList(ptOpContractDepositListDomain, null);
		// Defaults are applied after the copy, so values from the domain win wherever they are
		// present.
		setPtOpContractDepositListDefault(ptOpContractDepositList);
		return ptOpContractDepositList;
	}


	@Override
    public String savePtOpContractDepositList(PtOpContractDepositListDomain ptOpContractDepositListDomain) throws ApiException {
		PtOpContractDepositList ptOpContractDepositList = this.createPtOpContractDepositList(ptOpContractDepositListDomain);
		savePtOpContractDepositListModel(ptOpContractDepositList);
		// Returns the stored code, which is the generated one when the domain left it blank.
		return ptOpContractDepositList.getOpcontractDlCode();
	}

	@Override
    public String savePtOpContractDepositListBatch(List<PtOpContractDepositListDomain> ptOpContractDepositListDomainList) throws ApiException {
        if (null == ptOpContractDepositListDomainList || ptOpContractDepositListDomainList.isEmpty()){
            return null;
		}
        List<PtOpContractDepositList> ptOpContractDepositListList = new ArrayList<>();
        // Every domain is validated and built before the single batch insert, so a validation
        // error inserts nothing; for three records with codes A, B and C the method returns C, the
        // last code.
        String code = "";
        for(PtOpContractDepositListDomain ptOpContractDepositListDomain : ptOpContractDepositListDomainList){
			PtOpContractDepositList ptOpContractDepositList = this.createPtOpContractDepositList(ptOpContractDepositListDomain);
			code = ptOpContractDepositList.getOpcontractDlCode();
			ptOpContractDepositListList.add(ptOpContractDepositList);
        }
        savePtOpContractDepositListBatchModel(ptOpContractDepositListList);
		return code;
	}

	@Override
    public void updatePtOpContractDepositListState(Integer opcontractDlId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// A null id is silently ignored; a null dataState is also ignored, inside the helper.
		if (null == opcontractDlId) {
            return;
        }
        updateStatePtOpContractDepositListModel(opcontractDlId, dataState,oldDataState, map);
	}

    @Override
    public void updatePtOpContractDepositListStateByCode(String tenantCode, String opcontractDlCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both tenant and code are required; if either is blank the call returns without any
        // update.
        if (StringUtils.isBlank(opcontractDlCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatePtOpContractDepositListModelByCode(tenantCode, opcontractDlCode, dataState,oldDataState,map);
    }

	@Override
    public void updatePtOpContractDepositList(PtOpContractDepositListDomain ptOpContractDepositListDomain) throws ApiException {
        String errMsg = checkPtOpContractDepositList(ptOpContractDepositListDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updatePtOpContractDepositList.checkPtOpContractDepositList",errMsg);
		}
        // The existing row is loaded by id; a null id or a missing row leads to ApiException
        // "数据为空".
        PtOpContractDepositList oldPtOpContractDepositList = this.getPtOpContractDepositListModelById(ptOpContractDepositListDomain.getOpcontractDlId());
        if(null == oldPtOpContractDepositList){
             throw new ApiException(SYS_CODE+".updatePtOpContractDepositList.null", "数据为空");
        }
        // The domain's properties are copied onto the loaded row before the modified time is set
        // and the full row is written back.
        PtOpContractDepositList ptOpContractDepositList = makePtOpContractDepositList(ptOpContractDepositListDomain, oldPtOpContractDepositList);
		setPtOpContractDepositListUpdataDefault(ptOpContractDepositList);
		updatePtOpContractDepositListModel(ptOpContractDepositList);
	}
	@Override
    public PtOpContractDepositList getPtOpContractDepositList(Integer opcontractDlId) {
        if(null == opcontractDlId){
            return null;
        }
     return getPtOpContractDepositListModelById(opcontractDlId);
	}

    @Override
    public void deletePtOpContractDepositList(Integer opcontractDlId) throws ApiException {
		// A null id is ignored without error; otherwise exactly one row must be deleted.
		if(null != opcontractDlId) {
            deletePtOpContractDepositListModel(opcontractDlId);
		}
		return;
	}

	@Override
    public QueryResult<PtOpContractDepositList> queryPtOpContractDepositListPage(Map<String, Object> map) {
        // The list and the count are two separate queries run with the same map; if the list query
        // fails the result has a null list while the count may still be set.
        List<PtOpContractDepositList> list = queryPtOpContractDepositListModelPage(map);
        QueryResult<PtOpContractDepositList> result = new QueryResult<>();
		PageTools pageTools=new PageTools();
		// Only the total record count is filled into PageTools here.
		pageTools.setRecordCount(countPtOpContractDepositList(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	@Override
	public PtOpContractDepositList getPtOpContractDepositListByCode(String tenantCode, String opcontractDlCode) throws ApiException {
		// A blank tenant or code returns null without querying, the same as a missing row.
		if(StringUtils.isBlank(opcontractDlCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String,Object> map =new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("opcontractDlCode", opcontractDlCode);
		return getPtOpContractDepositListModelByCode(map);
    }

	@Override
	public void deletePtOpContractDepositListByCode(String tenantCode, String opcontractDlCode) throws ApiException {
		// A blank tenant or code returns without deleting; otherwise delByCode must remove exactly
		// one row or ApiException is thrown.
		if(StringUtils.isBlank(opcontractDlCode) || StringUtils.isBlank(tenantCode)){
			return;
		}
		Map<String,Object> map =new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("opcontractDlCode", opcontractDlCode);
		delPtOpContractDepositListModelByCode(map);
		return;
    }
}
