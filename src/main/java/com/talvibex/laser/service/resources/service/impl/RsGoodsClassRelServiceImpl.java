/*
 * Stores, pages and deletes goods-class relation records through an injected mapper. A batch save
 * checks each domain object, copies it into a model, fills in defaults (data state, timestamps
 * from the mapper's system date, a generated relation code) and then inserts the whole list with
 * one batch call. A paged query runs the list query and the count with the same parameter map and
 * wraps both in a QueryResult. Deleting by code expects exactly one affected row. The mapper
 * setter must run before any other method, since each one uses the mapper.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsGoodsClassRelMapper;
import com.talvibex.laser.service.resources.domain.RsGoodsClassRelDomain;
import com.talvibex.laser.service.resources.model.RsGoodsClassRel;
import com.talvibex.laser.service.resources.service.RsGoodsClassRelService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class RsGoodsClassRelServiceImpl extends BaseServiceImpl
  				  implements RsGoodsClassRelService {
	
	/**
	 * Prefix for every logged message and every ApiException code raised in this class.
	 */
	private static final String SYS_CODE = "rs.RsUnitServiceImpl";
	
    private  RsGoodsClassRelMapper rsGoodsClassRelMapper;
    
    public void setRsGoodsClassRelMapper(RsGoodsClassRelMapper rsGoodsClassRelMapper) {
        this.rsGoodsClassRelMapper = rsGoodsClassRelMapper;
    }

    private Date getSysDate() {
        try{
            return this.rsGoodsClassRelMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".getSysDate", e);
            throw new ApiException(SYS_CODE + ".getSysDate.ex", e);
        }
    } 
    
    /**
     * Returns an empty string when the input is valid and a message otherwise; callers treat any
     * non-blank result as a failure. A null argument returns its own message at once, and a blank
     * tenant code such as "  " appends a message because isBlank is true for it.
     */
    private String check(RsGoodsClassRelDomain rsGoodsClassRelDomain) {
		if (null == rsGoodsClassRelDomain) {
			return "参数为空";
		}
		String msg = "";
		if(StringUtils.isBlank(rsGoodsClassRelDomain.getTenantCode())){
			msg += "TenantCode为空;";
		}
		return msg;
    }
    
    /**
     * Fills defaults in place on the model. dataState becomes 0 only when it is null, and a
     * gmtCreate already set is kept. gmtModified is always overwritten.
     */
    private void setDefault(RsGoodsClassRel rsGoodsClassRel){
    	if(null == rsGoodsClassRel){
    		return;
    	}
    	if(null == rsGoodsClassRel.getDataState()){
    		rsGoodsClassRel.setDataState(0);
    	}
		// One system date read from the mapper feeds both gmtCreate and gmtModified, so a new row
		// gets equal timestamps; if the read fails getSysDate logs and throws, so the save fails.
		Date date = this.getSysDate();
    	if(null == rsGoodsClassRel.getGmtCreate()){
    		rsGoodsClassRel.setGmtCreate(date);
    	}
    	rsGoodsClassRel.setGmtModified(date);
    	// A blank relation code is replaced by one from the inherited getNo, keyed on the model's
    	// tenant code, so the tenant code must be copied before this runs.
    	if(StringUtils.isBlank(rsGoodsClassRel.getClassRelCode())){
    		rsGoodsClassRel.setClassRelCode(this.getNo(null, "RsGoodsClassRel", "rsGoodsClassRel", rsGoodsClassRel.getTenantCode()));
        }
    }
    
    /**
     * A null or empty list returns without touching the mapper. Otherwise one insertBatch call
     * writes all rows, and a failure is wrapped without being logged here.
     */
    private void saveBatchModel(List<RsGoodsClassRel> rsGoodsClassRelList) throws ApiException{
    	if(null == rsGoodsClassRelList || rsGoodsClassRelList.isEmpty()){
    		return ;
    	}
		try {
			this.rsGoodsClassRelMapper.insertBatch(rsGoodsClassRelList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveBatchModel.ex", e);
		}
    }
    
    /**
     * A null or empty map is a no-op. Otherwise the delete must report exactly one row, so 0 (no
     * match) or 2 (a duplicate code) both raise the ".num" error.
     */
    private void delModelByCode(Map<String, Object> map){
    	if(null == map || map.isEmpty()){
    		return ;
    	}
    	int num = 0;
		try {
			num = this.rsGoodsClassRelMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delModelByCode.ex", e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE + ".delModelByCode.num");
    	}
    }
    
    /**
     * Copies every domain property onto the given model, or onto a new one when null is passed. A
     * null domain returns null.
     */
    private RsGoodsClassRel makeUnit(RsGoodsClassRelDomain rsGoodsClassRelDomain, RsGoodsClassRel rsGoodsClassRel){
    	if (null == rsGoodsClassRelDomain) {
			return null;
		}
		if(null == rsGoodsClassRel){
			rsGoodsClassRel = new RsGoodsClassRel();
		}
		try {
			BeanUtils.copyAllPropertys(rsGoodsClassRel, rsGoodsClassRelDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeUnit", e);
			throw new ApiException(SYS_CODE + ".makeUnit.ex", e);
		}
		return rsGoodsClassRel;
    }
    
    /**
     * The reverse conversion logs a copy failure and returns null instead of throwing.
     */
    private RsGoodsClassRelDomain makeRsGoodsClassRelDomain(RsGoodsClassRel rsGoodsClassRel) {
    	if(null == rsGoodsClassRel){
    		return null;
    	}
    	RsGoodsClassRelDomain rsGoodsClassRelDomain = new RsGoodsClassRelDomain();
        try {
		    BeanUtils.copyAllPropertys(rsGoodsClassRelDomain, rsGoodsClassRel);
        } catch (Exception e) {
    	    logger.error(SYS_CODE + ".makeRsGoodsClassRelDomain", e);
    	    return null;
        } 
        return rsGoodsClassRelDomain;
    }
    
    
    /**
     * A query failure is logged and yields null, not an exception.
     */
    private List<RsGoodsClassRel> queryModelPage(Map<String, Object> parammap) {
		try {
			return this.rsGoodsClassRelMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryUnitModel", e);
			return null;
		}
	}

	/**
	 * count符合条件的数据记录数
	 * 
	 * @param map 查询参数
	 * @return 记录数
	 */
	private int count(Map<String, Object> map) {
		int num = 0;
		try {
			num = this.rsGoodsClassRelMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".count", e);
			throw new ApiException(SYS_CODE + ".count.ex", e);
		}
		return num;
	}

	/**
	 *根据传入的参数生成一个用于入库的实例
	 * 
	 * @param rsGoodsClassRelDomain
	 * @return 入库实例
	 */
	private RsGoodsClassRel createRsGoodsClassRel(RsGoodsClassRelDomain rsGoodsClassRelDomain) {
		String msg = check(rsGoodsClassRelDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".createRsGoodsClassRel.check", msg);
		}
		// makeUnit throws when the property copy fails, so no entry goes into the batch list.
		RsGoodsClassRel rsGoodsClassRel = makeUnit(rsGoodsClassRelDomain, null);
		setDefault(rsGoodsClassRel);
		return rsGoodsClassRel;
	}

	@Override
	public void saveClassRelBatch(List<RsGoodsClassRelDomain> rsGoodsClassRelDomainList) throws ApiException {
		if (null == rsGoodsClassRelDomainList || rsGoodsClassRelDomainList.isEmpty()) {
			return;
		}
		List<RsGoodsClassRel> rsUnitList = new ArrayList<RsGoodsClassRel>();
		RsGoodsClassRel rsGoodsClassRel = null;
		// Each element is checked and built before anything is inserted, so one invalid element
		// throws and none of the list is saved.
		for (RsGoodsClassRelDomain rsGoodsClassRelDomain : rsGoodsClassRelDomainList) {
			rsGoodsClassRel = createRsGoodsClassRel(rsGoodsClassRelDomain);
			rsUnitList.add(rsGoodsClassRel);
		}
		saveBatchModel(rsUnitList);
	}

	@Override
	public QueryResult<RsGoodsClassRel> queryClassRelPage(Map<String, Object> map) {
		// This list may be null after a failed query, while the count below is still attempted.
		List<RsGoodsClassRel> rsUnitList = queryModelPage(map);
		QueryResult<RsGoodsClassRel> queryResult = new QueryResult<RsGoodsClassRel>();
		PageTools pageTools = new PageTools();
		// The count runs with the same map as the list query; if it fails it is logged and an
		// ApiException is thrown.
		pageTools.setRecordCount(count(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(rsUnitList);
		return queryResult;
	}

	@Override
	public void delClassRelByCode(Map<String, Object> map) throws ApiException {
		// Passes the caller's map straight through, so all the empty-map and one-row rules of
		// delModelByCode apply here.
		delModelByCode(map);
	}


}
