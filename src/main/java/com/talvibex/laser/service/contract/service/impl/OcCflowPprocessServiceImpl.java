/*
 * Implements create, read, update, delete and query for OcCflowPprocess records on top of
 * OcCflowPprocessMapper. Public save and update calls first validate the domain object with
 * checkCflowPprocess, where only a tenant code is required. They then copy it onto a model with
 * makeCflowPprocess, stamp defaults or the modification time, and call the mapper. Write failures
 * become ApiException, while the read helpers log and return null or 0 instead. Deletes must
 * affect exactly one row, and state changes send the new and old data state together.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcCflowPprocessMapper;
import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.contract.model.OcCflowPprocess;
import com.talvibex.laser.service.contract.service.OcCflowPprocessService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcCflowPprocessServiceImpl extends BaseServiceImpl implements OcCflowPprocessService {
	
    public static final String SYS_CODE = "oc.CONTRACT.OcCflowPprocessServiceImpl";

    /**
     * Injected through the setter and needed by every data access below.
     */
    private OcCflowPprocessMapper ocCflowPprocessMapper;
    public void setOcCflowPprocessMapper(OcCflowPprocessMapper ocCflowPprocessMapper) {
        this.ocCflowPprocessMapper = ocCflowPprocessMapper;
    }

    /**
     * Database time feeds gmtCreate and gmtModified. On failure it logs and returns null, so those
     * fields can end up null.
     */
    private Date getSysDate() {
        try {
            return this.ocCflowPprocessMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcCflowPprocessServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid. Otherwise it returns the reasons, each
     * ending in ";", and callers test the result with isNotBlank. A null domain yields a fixed
     * message instead.
     */
    private String checkCflowPprocess(OcCflowPprocessDomain ocCflowPprocessDomain) {
        String err = "";
        if (null == ocCflowPprocessDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(ocCflowPprocessDomain.getTenantCode())){
            err += "TenantCode为空;" ;
        }
        return err;
    }



    /**
     * Only fills gaps: a null dataState becomes 0, a null gmtCreate gets the database time, and a
     * blank code gets a UUID. gmtModified is always overwritten with the database time.
     */
    private void setCflowPprocessDefault(OcCflowPprocess ocCflowPprocess) {
        if (null == ocCflowPprocess) {
            return;
        }
        if (null == ocCflowPprocess.getDataState()) {
            ocCflowPprocess.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == ocCflowPprocess.getGmtCreate()) {
            ocCflowPprocess.setGmtCreate(sysDate);
        }
        ocCflowPprocess.setGmtModified(sysDate);
         if (StringUtils.isBlank(ocCflowPprocess.getCflowPprocessCode())){
              ocCflowPprocess.setCflowPprocessCode(createUUIDString());
         }
    }

    /**
     * A failed lookup is logged and yields 0.
     */
    private int getCflowPprocessMaxCode() {
        try {
            return this.ocCflowPprocessMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcCflowPprocessServiceImpl.getCflowPprocessMaxCode", e);
            return 0;
        }
    }

    private void setCflowPprocessUpdataDefault(OcCflowPprocess ocCflowPprocess) {
        if (null == ocCflowPprocess) {
            return;
        }
        ocCflowPprocess.setGmtModified(getSysDate());
    }

    private void saveCflowPprocessModel(OcCflowPprocess ocCflowPprocess) throws ApiException {
        if (null == ocCflowPprocess) {
            return;
        }
        try {
            ocCflowPprocessMapper.insert(ocCflowPprocess);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveCflowPprocessModel.ex", e);
        }
    }

    private void saveBatchCflowPprocessModel(List<OcCflowPprocess> ocCflowPprocessList) throws ApiException {
        // A null or empty list is a silent no-op here; the public batch save rejects it before
        // this is reached.
        if (null == ocCflowPprocessList || ocCflowPprocessList.isEmpty()) {
            return;
        }
        try {
            ocCflowPprocessMapper.insertBatch(ocCflowPprocessList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveBatchCflowPprocessModel.ex", e);
        }
    }

    private OcCflowPprocess getCflowPprocessModelById(Integer cflowPprocessId) {
        if (null == cflowPprocessId) {
            return null;
        }
        try {
            return ocCflowPprocessMapper.selectByPrimaryKey(cflowPprocessId);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcCflowPprocessServiceImpl.getCflowPprocessModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without querying. Mapper errors are logged and also return
     * null, so null means either missing or failed.
     */
    public OcCflowPprocess getCflowPprocessModelByCode(Map<String, Object> map) {
	     if (null == map || map.isEmpty()) {
	            return null;
	     }
	        try {
	            return this.ocCflowPprocessMapper.getByCode(map);
	        } catch (Exception e) {
	            this.logger.error("oc.CONTRACT.OcCflowPprocessServiceImpl.getCflowPprocessModelByCode", e);
	            return null;
	        }
	}


	public void delCflowPprocessModelByCode(Map<String, Object> map) {
	     // A null or empty map returns without deleting or throwing.
	     if (null == map || map.isEmpty()) {
	           return ;
	         }
	        int num=0;
	        try {
	            num=this.ocCflowPprocessMapper.delByCode(map);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE+".delCflowPprocessModelByCode.ex",e);
	        }
	        // Exactly one row must be removed: zero matches or several both raise ApiException, as
	        // do mapper errors.
	        if(num!=1){
	            throw new ApiException(SYS_CODE + ".delCflowPprocessModelByCode.num");
	        }
	    return ;
	}

    private void deleteCflowPprocessModel(Integer cflowPprocessId) throws ApiException {
        if (null == cflowPprocessId) {
            return;
        }
        int num=0;
        try {
            num=this.ocCflowPprocessMapper.deleteByPrimaryKey(cflowPprocessId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteCflowPprocessModel.ex",e);
        }
        // Same one-row rule as the code-based delete; a null id returns without error.
        if(num!=1){
            throw new ApiException(SYS_CODE + ".deleteCflowPprocessModel.num");
        }
    }

    private void updateCflowPprocessModel(OcCflowPprocess ocCflowPprocess) throws ApiException {
        if (null == ocCflowPprocess) {
            return;
        }
        try {        
            // Selective update by primary key; unlike the state updates, the affected row count is
            // not inspected.
            this.ocCflowPprocessMapper.updateByPrimaryKeySelective(ocCflowPprocess);
        }  catch (Exception e) {
		    throw new ApiException(SYS_CODE+".updateCflowPprocessModel.ex",e);
		}
    }

    private void updateStateCflowPprocessModel(Integer cflowPprocessId, Integer dataState ,Integer oldDataState) throws ApiException {
        // A null id or new state returns silently. oldDataState may be null and is still sent
        // under its key.
        if (null == cflowPprocessId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
	    paramMap.put("cflowPprocessId", cflowPprocessId);
	    paramMap.put("dataState", dataState);
	    paramMap.put("oldDataState", oldDataState);
        int num=0;
        try {
            num=this.ocCflowPprocessMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCflowPprocessModel.ex",e);
        }
        // No affected row is treated as failure and raised as ApiException.
        if (num<=0) {
            throw new ApiException(SYS_CODE + ".updateStateCflowPprocessModel.null");
        }
    }
    
    
	private void updateStateCflowPprocessModelByCode(String cflowPprocessCode,String tenantCode,Integer dataState,Integer oldDataState)throws ApiException{
	    // A blank tenant code or a null state makes this return without updating, so the public
	    // by-code update only throws for a blank record code.
	    if (StringUtils.isBlank(cflowPprocessCode) || StringUtils.isBlank(tenantCode)  ||  null == dataState) {
	            return;
	    }
	    Map<String, Object> paramMap = new HashMap<String, Object>();
	    paramMap.put("cflowPprocessCode", cflowPprocessCode);
	    paramMap.put("tenantCode", tenantCode);
	    paramMap.put("dataState", dataState);
	    paramMap.put("oldDataState", oldDataState);
	    int ret = 0;
	    try {
	    	ret = ocCflowPprocessMapper.updateStateByCode(paramMap);
		} catch (Exception e) {
		    // The error codes reuse the id-based method's names but carry the parameter map as
		    // text.
		    throw new ApiException(SYS_CODE+".updateStateCflowPprocessModel.ex",paramMap.toString(), e);
		}
	    if (ret <= 0) {
	    	throw new ApiException(SYS_CODE+".updateStateCflowPprocessModel.null", paramMap.toString());
	    }
	    
    }

    /**
     * Copies the domain onto the given model, or onto a new one if none is given. On a copy
     * failure it throws ApiException.
     */
    private OcCflowPprocess makeCflowPprocess(OcCflowPprocessDomain ocCflowPprocessDomain, OcCflowPprocess ocCflowPprocess) {
        if (null == ocCflowPprocessDomain) {
            return null;
        }
        // A null target means a fresh model is built, as on the save path. On the update path the
        // loaded record is passed in and receives the domain's properties.
        if (null == ocCflowPprocess) {
            ocCflowPprocess = new OcCflowPprocess();
        }
        try {
            BeanUtils.copyAllPropertys(ocCflowPprocess, ocCflowPprocessDomain);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcCflowPprocessServiceImpl.makeCflowPprocess", e);
            throw new ApiException(SYS_CODE + ".makeCflowPprocess.ex", e);
        }
        return ocCflowPprocess;
    }
    
    
	/**
	 * Lists through the mapper's query, while queryCflowPprocessModel below uses queryD. Both log
	 * under the same tag and return null on failure.
	 */
	private List<OcCflowPprocess> queryCflowPprocessModelPage(Map<String, Object> parammap) {
		try {
			return ocCflowPprocessMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryCflowPprocessModel", e);
			return null;
		}
	}

	private List<OcCflowPprocess> queryCflowPprocessModel(Map<String, Object> parammap) {
		try {
			return ocCflowPprocessMapper.queryD(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryCflowPprocessModel", e);
			return null;
		}
	}

	/**
	 * Failures are logged and leave the count at 0.
	 */
	private int countCflowPprocess(Map<String, Object> map) {
		int count=0;
		try {
			count=ocCflowPprocessMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countCflowPprocess", e);
		}	    
    	   return count;
	}

	@Override
	public void saveCflowPprocess(OcCflowPprocessDomain ocCflowPprocessDomain) throws ApiException {
		// Validation, copying and defaults happen in createPprocess; this only inserts the result.
		OcCflowPprocess ocCflowPprocess=createPprocess(ocCflowPprocessDomain);
		saveCflowPprocessModel(ocCflowPprocess);
		
	}
	
	/**
	 * Validation runs before the copy. If the copy fails, an ApiException is thrown.
	 */
	private OcCflowPprocess createPprocess(OcCflowPprocessDomain ocCflowPprocessDomain){
		  String checkCflowPprocess = checkCflowPprocess(ocCflowPprocessDomain);
		  if(StringUtils.isNotBlank(checkCflowPprocess)){
			  throw new ApiException(SYS_CODE+".createPprocess.checkCflowPprocess", checkCflowPprocess);
		  }
		  OcCflowPprocess ocCflowPprocess = makeCflowPprocess(ocCflowPprocessDomain, null);
		  // Defaults run after the copy, so they only fill values the domain left null or blank,
		  // except gmtModified, which is always set.
		  setCflowPprocessDefault(ocCflowPprocess);
		  return ocCflowPprocess;
	}

	@Override
	public void saveBatchCflowPprocess(List<OcCflowPprocessDomain> ocCflowPprocessDomainList) throws ApiException {
		  // Every element is validated and built before the single batch insert, so one invalid
		  // element throws with no insert made. A null or empty list throws rather than doing
		  // nothing.
		  if(null != ocCflowPprocessDomainList && !ocCflowPprocessDomainList.isEmpty()){
			 List<OcCflowPprocess> ocCflowPprocessList = new ArrayList<OcCflowPprocess>();
			 for(OcCflowPprocessDomain  ocCflowPprocessDomain:ocCflowPprocessDomainList){
				 ocCflowPprocessList.add(createPprocess(ocCflowPprocessDomain));
			 }
			 saveBatchCflowPprocessModel(ocCflowPprocessList);
		  }else{
	          throw new ApiException(SYS_CODE+".saveBatchCflowPprocess.null", "null");
		  }
	}

	@Override
	public void updateCflowPprocessState(Integer cflowPprocessId, Integer dataState, Integer oldDataState)
			throws ApiException {
		updateStateCflowPprocessModel(cflowPprocessId,dataState,oldDataState);
	}

	@Override
	public void updateCflowPprocessStateByCode(String cflowPprocessCode, String tenantCode, Integer dataState, Integer oldDataState)
			throws ApiException {
		// Only a blank code throws here. A blank tenant code falls through to the helper, which
		// then returns without updating.
		if (StringUtils.isBlank(cflowPprocessCode)) {
	         throw new ApiException(SYS_CODE+".cflowPprocessCode.null", "null");
	     }
		updateStateCflowPprocessModelByCode(cflowPprocessCode,tenantCode, dataState,oldDataState);
	}

	@Override
	public void updateCflowPprocess(OcCflowPprocessDomain ocCflowPprocessDomain) throws ApiException {
		 String checkCflowPprocess = checkCflowPprocess(ocCflowPprocessDomain);
	        if (StringUtils.isNotBlank(checkCflowPprocess)) {
	            throw new ApiException(SYS_CODE + ".updateCflowPprocess.checkCflowPprocess", checkCflowPprocess);
	        }
	        // A null id makes the lookup return null, so it ends in the same ApiException as a
	        // missing row.
	        OcCflowPprocess oldOcCflowPprocess = getCflowPprocessModelById(ocCflowPprocessDomain.getCflowPprocessId());
	        if (null == oldOcCflowPprocess) {
	            throw new ApiException(SYS_CODE + ".updateCflowPprocess.null", "数据为空");
	        }
	        // The loaded row is reused as the copy target and then written back by primary key.
	        OcCflowPprocess ocCflowPprocess = makeCflowPprocess(ocCflowPprocessDomain, oldOcCflowPprocess);
	        setCflowPprocessUpdataDefault(ocCflowPprocess);
	        updateCflowPprocessModel(ocCflowPprocess);
	}
	
	public OcCflowPprocess getCflowPprocess(Integer cflowPprocessId){
		return getCflowPprocessModelById(cflowPprocessId);
	}

	public OcCflowPprocess getCflowPprocessByCode(String cflowPprocessCode,String tenantCode){
		// Both keys are always put, so the map is never empty and null arguments reach the mapper
		// as null values.
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("cflowPprocessCode", cflowPprocessCode);
		map.put("tenantCode", tenantCode);
		return getCflowPprocessModelByCode(map);
	}

	public void deleteCflowPprocess(Integer cflowPprocessId) throws ApiException{
		 deleteCflowPprocessModel(cflowPprocessId);
	}

	public QueryResult<OcCflowPprocess> queryCflowPprocessPage(Map<String, Object> map){
		// The list and the count are separate queries on the same map. A failed list gives null
		// beside a count that may be nonzero, and a failed count gives 0.
		List<OcCflowPprocess> list=queryCflowPprocessModelPage(map);
        QueryResult<OcCflowPprocess> qr=new QueryResult<>();
        PageTools pt=new PageTools();
        pt.setRecordCount(countCflowPprocess(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
	}
	
	@Override
	public QueryResult<OcCflowPprocess> queryCflowPprocess(Map<String, Object> map) {
		// Requires tenantCode and contractBillcode in the map; otherwise it logs and returns null
		// rather than an empty result. Unlike the paged variant, it lists through queryD.
		if (MapUtil.isEmpty(map)   || null==map.get("tenantCode") || null==map.get("contractBillcode")) {
            this.logger.error(SYS_CODE + ".queryCflowPprocess.param is null ", map);
            return null;
        }
		List<OcCflowPprocess> list=queryCflowPprocessModel(map);
        QueryResult<OcCflowPprocess> qr=new QueryResult<>();
        PageTools pt=new PageTools();
        pt.setRecordCount(countCflowPprocess(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
	}

}
