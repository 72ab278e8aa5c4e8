/*
 * Stores and reads two kinds of records, a service record and the conf rows that belong to it, by
 * turning caller domain objects into models and passing them to two mappers. Public methods
 * validate first, then copy the domain into a model with BeanUtils, fill in defaults or the
 * modified time, and call a private helper that wraps one mapper call. Write helpers turn any
 * mapper exception or unexpected row count into an ApiException, while read helpers log and return
 * null or 0. saveOcservice inserts the service and then its conf rows, stamped with its code and
 * tenant. registerXiaoneng calls an internal router, checks its text reply and saves selected
 * fields of it as conf rows.
 */
package com.talvibex.laser.service.oncustomerservice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.oncustomerservice.OncustomerserviceConstants;
import com.talvibex.laser.service.oncustomerservice.dao.OcsOcserviceConfMapper;
import com.talvibex.laser.service.oncustomerservice.dao.OcsOcserviceMapper;
import com.talvibex.laser.service.oncustomerservice.domain.OcsOcserviceConfDomain;
import com.talvibex.laser.service.oncustomerservice.domain.OcsOcserviceConfReDomain;
import com.talvibex.laser.service.oncustomerservice.domain.OcsOcserviceDomain;
import com.talvibex.laser.service.oncustomerservice.domain.OcsOcserviceReDomain;
import com.talvibex.laser.service.oncustomerservice.model.OcsOcservice;
import com.talvibex.laser.service.oncustomerservice.model.OcsOcserviceConf;
import com.talvibex.laser.service.oncustomerservice.service.OcsOcserviceService;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Both mappers arrive through setters, not a constructor, so both must be set before any public
 * method runs; logger, createUUIDString and getInternalRouter are inherited, not declared here.
 */
public class OcsOcserviceServiceImpl extends BaseServiceImpl implements OcsOcserviceService {
	/**
	 * Prefix for every log tag and ApiException code, e.g. SYS_CODE + ".getSysDate" gives
	 * "ocs.OcsOcserviceServiceImpl.getSysDate".
	 */
	private static final String SYS_CODE = "ocs.OcsOcserviceServiceImpl";
    /**
     * Serves the service table only; conf rows go through the conf mapper below.
     */
    private OcsOcserviceMapper ocsOcserviceMapper;
	private OcsOcserviceConfMapper ocsOcserviceConfMapper;

    public void setOcsOcserviceMapper(OcsOcserviceMapper ocsOcserviceMapper) {
        this.ocsOcserviceMapper = ocsOcserviceMapper;
    }
	public void setOcsOcserviceConfMapper(OcsOcserviceConfMapper ocsOcserviceConfMapper) {
		this.ocsOcserviceConfMapper = ocsOcserviceConfMapper;
	}
    /**
     * On failure this logs the error and returns null. The callers then store a null timestamp
     * rather than fail.
     */
    private Date getSysDate() {
    	try{
    		// The time is taken from the mapper rather than from the JVM clock.
    		return this.ocsOcserviceMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE + ".getSysDate", e);
    		return null;
    	}
    }

    /**
     * Returns "" when the domain is valid. Otherwise it returns the concatenated messages, and any
     * non-blank result makes the callers throw.
     */
    private String checkOcservice(OcsOcserviceDomain ocsOcserviceDomain) {
    	// Each failed rule appends a message ending in ";", so more rules can add to rs; only the
    	// tenant code is checked now.
    	String rs = "";
    	// A null domain returns at once with its own message, so no field check runs on it.
    	if (null == ocsOcserviceDomain) {
            return "参数为空";
        }
    	if(StringUtils.isBlank( ocsOcserviceDomain.getTenantCode() )){
    		rs = rs+"TenantCode为空;";
    	}
    	return rs;
    }

    /**
     * Fills in only the missing fields, apart from gmtModified, which is always reset. A
     * caller-supplied code or create time is kept, and a blank code is replaced with a UUID
     * string.
     */
    private void setOcserviceDefault(OcsOcservice ocsOcservice) {
        if (null == ocsOcservice) {
            return;
        }
        if(null == ocsOcservice.getDataState()){
        	ocsOcservice.setDataState(0);
        }
        if(null == ocsOcservice.getGmtCreate()){
        	// getSysDate runs once here and again for gmtModified, so the two times come from two
        	// separate queries and can differ slightly.
        	ocsOcservice.setGmtCreate(this.getSysDate());
        }
        ocsOcservice.setGmtModified(this.getSysDate());

        if(StringUtils.isBlank(ocsOcservice.getOcserviceCode())){
        	ocsOcservice.setOcserviceCode(createUUIDString());
        }
    }

    /**
     * Returns 0 on any mapper failure, which cannot be told apart from a real maximum of 0.
     */
    private int getOcserviceMaxCode() {
        try {
			return this.ocsOcserviceMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getOcserviceMaxCode", e);
			return 0;
		}
    }

    /**
     * Used on update: only gmtModified is touched, and every other field stays as makeOcservice
     * left it.
     */
    private void setOcserviceUpdataDefault(OcsOcservice ocsOcservice) {
        if (null == ocsOcservice) {
            return;
        }
        ocsOcservice.setGmtModified(this.getSysDate());
    }

    /**
     * A null model returns without inserting; unlike the read helpers, a mapper exception is
     * rethrown as an ApiException with the cause kept.
     */
    private void saveOcserviceModel(OcsOcservice ocsOcservice) throws ApiException {
    	if (null == ocsOcservice) {
            return;
        }
        try{
        	 this.ocsOcserviceMapper.insert(ocsOcservice);
        }catch(Exception e){
        	throw new ApiException(SYS_CODE+".saveOcserviceModel.ex", e);
        }
    }

    /**
     * The whole list goes to the mapper in one insertBatch call; a null or empty list makes no
     * call.
     */
    private void saveOcserviceBatchModel(List<OcsOcservice> ocsOcserviceList) throws ApiException {
    	if (null == ocsOcserviceList ||ocsOcserviceList.isEmpty()) {
            return;
        }
        try{
        	this.ocsOcserviceMapper.insertBatch(ocsOcserviceList);
        }catch(Exception e){
        	throw new ApiException(SYS_CODE+".saveOcserviceBatchModel.ex", e);
        }
    }

    /**
     * Reads swallow errors, so null here means a null id, no matching row or a failed query, and
     * callers cannot tell these apart.
     */
    private OcsOcservice getOcserviceModelById(Integer ocserviceId) {
    	if(null == ocserviceId){
    		return null;
    	}
        try {
			return this.ocsOcserviceMapper.selectByPrimaryKey(ocserviceId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getOcserviceModelById", e);
		}
        return null;
    }

	/**
	 * The map is only checked for being null or empty; its values pass to the mapper as given.
	 */
	private OcsOcservice getOcserviceModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
    		return null;
    	}
        try {
			return this.ocsOcserviceMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getOcserviceModelByCode", e);
		}
		return null;
	}

    /**
     * The delete must hit exactly one row. Zero rows, or more than one when the keys match
     * duplicates, both throw. A map holding only null values is not empty, so it still reaches the
     * mapper.
     */
    private void delOcserviceModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
    		return;
    	}
        int num=0;
        try {
			num=this.ocsOcserviceMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delOcserviceModelByCode.ex", e);
		}
        // Because the row count is checked after the statement runs, a delete that removed more
        // than one row has already taken effect when this throws.
        if(1!=num){
        	throw new ApiException(SYS_CODE + ".delOcserviceModelByCode.num");
		}
    }

    /**
     * Exactly one row must be deleted: an id that matches no row throws the ".num" code, and a
     * null id returns without a call.
     */
    private void deleteOcserviceModel(Integer ocserviceId) throws ApiException {
    	if(null == ocserviceId){
    		return;
    	}
    	int num=0;
        try {
			num=this.ocsOcserviceMapper.deleteByPrimaryKey(ocserviceId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteOcserviceModel.ex", e);
		}
        if(1!=num){
        	throw new ApiException(SYS_CODE + ".deleteOcserviceModel.num");
		}
    }

    /**
     * The mapper is given the whole model, so the row to update is chosen from the model's own id;
     * anything other than one affected row throws.
     */
    private void updateOcserviceModel(OcsOcservice ocsOcservice) throws ApiException {
    	if (null == ocsOcservice) {
            return;
        }
        int num=0;
        try {
			num=this.ocsOcserviceMapper.updateByPrimaryKeySelective(ocsOcservice);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateOcserviceModel.ex", e);
		}
        if(1!= num){
        	throw new ApiException(SYS_CODE + ".updateOcserviceModel.num");
		}
    }

    /**
     * dataState and oldDataState go to the mapper as a pair, so the mapper can make the update
     * conditional on the current state. If no row matches, num is 0 and this throws. A null id or
     * null dataState returns silently without touching the database.
     */
    private void updateStateOcserviceModel(Integer ocserviceId, Integer dataState, Integer oldDataState) throws ApiException {
    	if (null == ocserviceId || null == dataState ) {
            return;
        }
        Map<String,Object> paramMap=new HashMap<String, Object>();
        paramMap.put("ocserviceId", ocserviceId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int num=0;
        try {
			num=this.ocsOcserviceMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateOcserviceModel.ex", e);
		}
        // Unlike the update and delete helpers, more than one affected row is accepted here; only
        // a count of 0 or less throws.
        if(0 >= num){
        	throw new ApiException(SYS_CODE + ".updateStateOcserviceModel.null");
		}
    }

    /**
     * tenantCode goes into the map even when it is null. Only a blank code or a null dataState
     * skips the call. Zero affected rows is treated as an error.
     */
    private void updateStateOcserviceModelByCode(String tenantCode,String ocserviceCode, Integer dataState, Integer oldDataState) throws ApiException {
    	if (StringUtils.isBlank(ocserviceCode) || null == dataState) {
    		return;
    	}
    	Map<String,Object> paramMap=new HashMap<String, Object>();
    	paramMap.put("tenantCode", tenantCode); 
    	paramMap.put("ocserviceCode", ocserviceCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int num=0;
        try {
			num=this.ocsOcserviceMapper.updateStateByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateOcserviceModelByCode.ex", e);
		}
        // As with the id variant, several affected rows pass and only zero throws, e.g. a code
        // shared by two rows under a null tenant gives num 2 and no error.
        if(0 >= num){
        	throw new ApiException(SYS_CODE + ".updateStateOcserviceModelByCode.null");
		}
    }



    /**
     * When an existing object is passed in, it is overwritten in place and returned. If the copy
     * fails, this returns null, and the callers pass that null on without noticing it.
     */
    private OcsOcservice makeOcservice(OcsOcserviceDomain ocsOcserviceDomain, OcsOcservice ocsOcservice) {
        if (null == ocsOcserviceDomain) {
            return null;
        }
        if(null == ocsOcservice){
        	ocsOcservice = new OcsOcservice();
        }
        try {
			// In both make helpers the first argument is the object being filled, so values flow
			// from the domain into the model.
			BeanUtils.copyAllPropertys(ocsOcservice, ocsOcserviceDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeOcservice", e);
			return null;
		}
        return ocsOcservice;
    }
    private OcsOcserviceReDomain makeOcsOcserviceReDomain(OcsOcservice ocsOcservice) {
        if (null == ocsOcservice) {
            return null;
        }
        OcsOcserviceReDomain ocsOcserviceReDomain = new OcsOcserviceReDomain();
        try {
        	BeanUtils.copyAllPropertys(ocsOcserviceReDomain, ocsOcservice);
        } catch (Exception e) {
			this.logger.error(SYS_CODE+".makeOcsOcserviceReDomain", e);
			return null;
        }
        return ocsOcserviceReDomain;
    }

    /**
     * Returns null, not an empty list, when the query fails.
     */
    private List<OcsOcservice> queryOcserviceModelPage(Map<String, Object> map) {
    	try {
			return this.ocsOcserviceMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryOcserviceModel", e);
		}
    	return null;
    }

    /**
     * A failed count gives 0, so the page can show a total of 0 even when the list query
     * succeeded.
     */
    private int countOcservice(Map<String, Object> map) {
    	int count=0;
    	try {
    	    count = this.ocsOcserviceMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countOcservice", e);
		}
    	return count;
    }

    /**
     * The checks run before conversion, so an invalid domain never reaches the mapper. If
     * makeOcservice fails, the null result makes setOcserviceDefault a no-op and the later insert
     * is skipped silently.
     */
    private OcsOcservice createOcsOcservice(OcsOcserviceDomain ocsOcserviceDomain) {
        String checkOcservice = checkOcservice(ocsOcserviceDomain);
        if (StringUtils.isNotBlank(checkOcservice)) {
            // The joined messages travel as the exception's second argument, e.g. a blank tenant
            // code gives the single message with its trailing ";".
            throw new ApiException(SYS_CODE+".saveOcservice.checkOcservice", checkOcservice);
        }
        OcsOcservice ocsOcservice = makeOcservice(ocsOcserviceDomain, null);
        setOcserviceDefault(ocsOcservice);
        return ocsOcservice;
    }
    /*OcsOcserviceConf*/
    private String checkOcserviceConf(OcsOcserviceConfDomain ocsOcserviceConfDomain) {
        String rs = "";
        if (null == ocsOcserviceConfDomain) {
            return "参数为空";
        }
        if(StringUtils.isBlank( ocsOcserviceConfDomain.getTenantCode() )){
            rs = rs+"TenantCode为空;";
        }
        return rs;
    }

    /**
     * Same default rules as the service record: dataState 0, the create time kept if already set,
     * the modified time always reset, and a UUID code when the code is blank.
     */
    private void setOcserviceConfDefault(OcsOcserviceConf ocsOcserviceConf) {
        if (null == ocsOcserviceConf) {
            return;
        }
        if(null == ocsOcserviceConf.getDataState()){
            ocsOcserviceConf.setDataState(0);
        }
        if(null == ocsOcserviceConf.getGmtCreate()){
            ocsOcserviceConf.setGmtCreate(this.getSysDate());
        }
        ocsOcserviceConf.setGmtModified(this.getSysDate());

        if(StringUtils.isBlank(ocsOcserviceConf.getOcserviceConfCode())){
            ocsOcserviceConf.setOcserviceConfCode(createUUIDString());
        }
    }

    private int getOcserviceConfMaxCode() {
        try {
            return this.ocsOcserviceConfMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getOcserviceConfMaxCode", e);
            return 0;
        }
    }

    private void setOcserviceConfUpdataDefault(OcsOcserviceConf ocsOcserviceConf) {
        if (null == ocsOcserviceConf) {
            return;
        }
        ocsOcserviceConf.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped; any insert failure becomes an ApiException with the cause kept.
     */
    private void saveOcserviceConfModel(OcsOcserviceConf ocsOcserviceConf) throws ApiException {
        if (null == ocsOcserviceConf) {
            return;
        }
        try{
            this.ocsOcserviceConfMapper.insert(ocsOcserviceConf);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveOcserviceConfModel.ex", e);
        }
    }

    /**
     * One insertBatch call covers all rows, so the mapper sees the list all at once; a null or
     * empty list makes no call.
     */
    private void saveOcserviceConfBatchModel(List<OcsOcserviceConf> ocsOcserviceConfList) throws ApiException {
        if (null == ocsOcserviceConfList ||ocsOcserviceConfList.isEmpty()) {
            return;
        }
        try{
            this.ocsOcserviceConfMapper.insertBatch(ocsOcserviceConfList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveOcserviceConfBatchModel.ex", e);
        }
    }

    /**
     * Logs and returns null on failure, so a missing row and a failed query look the same to
     * updateOcserviceConf.
     */
    private OcsOcserviceConf getOcserviceConfModelById(Integer ocserviceConfId) {
        if(null == ocserviceConfId){
            return null;
        }
        try {
            return this.ocsOcserviceConfMapper.selectByPrimaryKey(ocserviceConfId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getOcserviceConfModelById", e);
        }
        return null;
    }

    /**
     * The map built by the by-code getters always holds two keys, so this guard passes even when
     * both values are null.
     */
    private OcsOcserviceConf getOcserviceConfModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return this.ocsOcserviceConfMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getOcserviceConfModelByCode", e);
        }
        return null;
    }

    /**
     * Exactly one conf row must go; the count is checked after the statement ran, so a multi-row
     * delete has already happened when this throws.
     */
    private void delOcserviceConfModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int num=0;
        try {
            num=this.ocsOcserviceConfMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delOcserviceConfModelByCode.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".delOcserviceConfModelByCode.num");
        }
    }

    /**
     * A null id does nothing; otherwise zero or several deleted rows throw the ".num" code.
     */
    private void deleteOcserviceConfModel(Integer ocserviceConfId) throws ApiException {
        if(null == ocserviceConfId){
            return;
        }
        int num=0;
        try {
            num=this.ocsOcserviceConfMapper.deleteByPrimaryKey(ocserviceConfId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteOcserviceConfModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".deleteOcserviceConfModel.num");
        }
    }

    /**
     * The model's own id picks the row, and the update must touch exactly one row or it throws.
     */
    private void updateOcserviceConfModel(OcsOcserviceConf ocsOcserviceConf) throws ApiException {
        if (null == ocsOcserviceConf) {
            return;
        }
        int num=0;
        try {
            num=this.ocsOcserviceConfMapper.updateByPrimaryKeySelective(ocsOcserviceConf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOcserviceConfModel.ex", e);
        }
        if(1!= num){
            throw new ApiException(SYS_CODE + ".updateOcserviceConfModel.num");
        }
    }

    /**
     * Same contract as the service state update: a null id or state returns silently, oldDataState
     * may be null and is still sent, and only zero rows throws.
     */
    private void updateStateOcserviceConfModel(Integer ocserviceConfId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == ocserviceConfId || null == dataState ) {
            return;
        }
        Map<String,Object> paramMap=new HashMap<String, Object>();
        paramMap.put("ocserviceConfId", ocserviceConfId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int num=0;
        try {
            num=this.ocsOcserviceConfMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOcserviceConfModel.ex", e);
        }
        if(0 >= num){
            throw new ApiException(SYS_CODE + ".updateStateOcserviceConfModel.null");
        }
    }

    /**
     * tenantCode is put in the map even when null; a blank conf code or null state skips the call.
     */
    private void updateStateOcserviceConfModelByCode(String tenantCode,String ocserviceConfCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(ocserviceConfCode) || null == dataState) {
            return;
        }
        Map<String,Object> paramMap=new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("ocserviceConfCode", ocserviceConfCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int num=0;
        try {
            num=this.ocsOcserviceConfMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOcserviceConfModelByCode.ex", e);
        }
        if(0 >= num){
            throw new ApiException(SYS_CODE + ".updateStateOcserviceConfModelByCode.null");
        }
    }



    /**
     * With a stored row passed in, as in updateOcserviceConf, the domain's values are copied over
     * it and the same object comes back; a copy failure gives null.
     */
    private OcsOcserviceConf makeOcserviceConf(OcsOcserviceConfDomain ocsOcserviceConfDomain, OcsOcserviceConf ocsOcserviceConf) {
        if (null == ocsOcserviceConfDomain) {
            return null;
        }
        if(null == ocsOcserviceConf){
            ocsOcserviceConf = new OcsOcserviceConf();
        }
        try {
            BeanUtils.copyAllPropertys(ocsOcserviceConf, ocsOcserviceConfDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeOcserviceConf", e);
            return null;
        }
        return ocsOcserviceConf;
    }
    private OcsOcserviceConfReDomain makeOcsOcserviceConfReDomain(OcsOcserviceConf ocsOcserviceConf) {
        if (null == ocsOcserviceConf) {
            return null;
        }
        OcsOcserviceConfReDomain ocsOcserviceConfReDomain = new OcsOcserviceConfReDomain();
        try {
            BeanUtils.copyAllPropertys(ocsOcserviceConfReDomain, ocsOcserviceConf);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeOcsOcserviceConfReDomain", e);
            return null;
        }
        return ocsOcserviceConfReDomain;
    }

    /**
     * Returns null, not an empty list, when the query throws.
     */
    private List<OcsOcserviceConf> queryOcserviceConfModelPage(Map<String, Object> map) {
        try {
            return this.ocsOcserviceConfMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryOcserviceConfModel", e);
        }
        return null;
    }

    /**
     * A failed count is logged and gives 0, while the list query may still have succeeded.
     */
    private int countOcserviceConf(Map<String, Object> map) {
        int count=0;
        try {
            count = this.ocsOcserviceConfMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countOcserviceConf", e);
        }
        return count;
    }

    /**
     * The exception code names saveOcserviceConf even when this runs for a batch item or from
     * registerXiaoneng.
     */
    private OcsOcserviceConf createOcsOcserviceConf(OcsOcserviceConfDomain ocsOcserviceConfDomain) {
        String checkOcserviceConf = checkOcserviceConf(ocsOcserviceConfDomain);
        if (StringUtils.isNotBlank(checkOcserviceConf)) {
            throw new ApiException(SYS_CODE+".saveOcserviceConf.checkOcserviceConf", checkOcserviceConf);
        }
        OcsOcserviceConf ocsOcserviceConf = makeOcserviceConf(ocsOcserviceConfDomain, null);
        setOcserviceConfDefault(ocsOcserviceConf);
        return ocsOcserviceConf;
    }
    /**
     * Inserts the service first and then its conf rows in a separate batch call, so a failing conf
     * batch throws after the service row is already inserted. Returns the service code, which is
     * the generated UUID string when the caller left it blank.
     */
    @Override
    public String saveOcservice(OcsOcserviceDomain ocsOcserviceDomain) throws ApiException {
        OcsOcservice ocsOcservice = createOcsOcservice(ocsOcserviceDomain);
        this.saveOcserviceModel(ocsOcservice);
        // This dereferences ocsOcserviceDomain after createOcsOcservice has already rejected a
        // null argument, so this point is only reached with a non-null domain.
        if (!ListUtil.isEmpty(ocsOcserviceDomain.getOcsOcserviceConfDomainList())){
            for (OcsOcserviceConfDomain ocsOcserviceConfDomain : ocsOcserviceDomain.getOcsOcserviceConfDomainList()){
                // Overwrites any code or tenant set on the caller's conf domains, so every conf
                // row points at the service just inserted and the caller's list objects are
                // changed.
                ocsOcserviceConfDomain.setOcserviceCode(ocsOcservice.getOcserviceCode());
                ocsOcserviceConfDomain.setTenantCode(ocsOcservice.getTenantCode());
            }
            this.saveOcserviceConfBatch(ocsOcserviceDomain.getOcsOcserviceConfDomainList());
        }
        return ocsOcservice.getOcserviceCode();
    }

    /**
     * Every model is built before the single insert, so a failed check on any item throws before
     * any row is written. Only the last item's code is returned: codes A, B and C give C. A null
     * or empty list returns null with no mapper call, and conf lists on the domains are not saved
     * here.
     */
    @Override
    public String saveOcserviceBatch(List<OcsOcserviceDomain> ocsOcserviceDomainList) throws ApiException {
        if(null != ocsOcserviceDomainList && !ocsOcserviceDomainList.isEmpty()){
			List<OcsOcservice> ocsOcserviceList = new ArrayList<OcsOcservice>();
			String ocserviceCode="";
			for(OcsOcserviceDomain ocsOcserviceDomain : ocsOcserviceDomainList){
				OcsOcservice ocsOcservice = createOcsOcservice(ocsOcserviceDomain);
				ocserviceCode=ocsOcservice.getOcserviceCode();
				ocsOcserviceList.add(ocsOcservice);
			}
			this.saveOcserviceBatchModel(ocsOcserviceList);
			return ocserviceCode;
		}
		return null;
    }

    /**
     * Pass-through; the null checks and the zero-row error live in updateStateOcserviceModel.
     */
    @Override
    public void updateOcserviceState(Integer ocserviceId, Integer dataState, Integer oldDataState) throws ApiException {
    	this.updateStateOcserviceModel(ocserviceId, dataState, oldDataState);
    }

    /**
     * Pass-through to the by-code state update, which skips a blank code and throws on zero rows.
     */
    @Override
    public void updateOcserviceStateByCode(String tenantCode,String ocserviceCode, Integer dataState, Integer oldDataState) throws ApiException {
    	this.updateStateOcserviceModelByCode(tenantCode, ocserviceCode, dataState, oldDataState);
    }

    /**
     * Checks the domain, loads the stored row by the domain's id, copies the domain over it,
     * refreshes gmtModified and writes it back. A null id finds no row, so it throws the
     * ".updateOcservice.null" code before any write.
     */
    @Override
    public void updateOcservice(OcsOcserviceDomain ocsOcserviceDomain) throws ApiException {
        String checkOcservice = checkOcservice(ocsOcserviceDomain);
        if (StringUtils.isNotBlank(checkOcservice)) {
            throw new ApiException(SYS_CODE+".updateOcservice.checkOcservice", checkOcservice);
        }
        OcsOcservice oldOcsOcservice = this.getOcserviceModelById(ocsOcserviceDomain.getOcserviceId());
        if(null == oldOcsOcservice){
        	throw new ApiException(SYS_CODE+".updateOcservice.null", "数据为空");
        }
        OcsOcservice ocsOcservice = makeOcservice(ocsOcserviceDomain, oldOcsOcservice);
        setOcserviceUpdataDefault(ocsOcservice);
        this.updateOcserviceModel(ocsOcservice);
    }





    /**
     * Null covers a null id, a missing row and a failed read alike.
     */
    @Override
    public OcsOcservice getOcservice(Integer ocserviceId) {
        return this.getOcserviceModelById(ocserviceId);
    }

    /**
     * A null id returns without effect; otherwise exactly one row must be deleted or this throws.
     */
    @Override
    public void deleteOcservice(Integer ocserviceId) throws ApiException {
        this.deleteOcserviceModel(ocserviceId);
    }

    /**
     * The list may be null after a failed query while the count is still set. Only the record
     * count is put on PageTools here.
     */
    @Override
    public QueryResult<OcsOcservice> queryOcservicePage(Map<String, Object> map) {
		// The list and the count are two separate queries using the same map, so rows changing
		// between them can make the total disagree with the list.
		List<OcsOcservice> ocsOcserviceList = this.queryOcserviceModelPage(map);
        QueryResult<OcsOcservice> queryResult = new QueryResult<OcsOcservice>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countOcservice(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocsOcserviceList);
        return queryResult;
    }

    /**
     * Both keys are always put, so null arguments reach the mapper as null values instead of being
     * rejected.
     */
    @Override
    public OcsOcservice getOcserviceByCode(String tenantCode, String ocserviceCode) throws ApiException {
    	Map<String, Object> map=new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("ocserviceCode", ocserviceCode);
    	return getOcserviceModelByCode(map);
    }

    /**
     * Throws unless exactly one row matches tenant and code, and a multi-row match is deleted
     * before the error.
     */
    @Override
    public void deleteOcserviceByCode(String tenantCode, String ocserviceCode) throws ApiException {
    	Map<String, Object> map=new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("ocserviceCode", ocserviceCode);
    	this.delOcserviceModelByCode(map);
    }



    /**
     * Returns the conf code, which is a generated UUID string when the domain left it blank.
     */
    @Override
    public String saveOcserviceConf(OcsOcserviceConfDomain ocsOcserviceConfDomain) throws ApiException {
        OcsOcserviceConf ocsOcserviceConf = createOcsOcserviceConf(ocsOcserviceConfDomain);
        this.saveOcserviceConfModel(ocsOcserviceConf);
        return ocsOcserviceConf.getOcserviceConfCode();
    }

    /**
     * Used by saveOcservice for a service's conf rows as well as called directly. All items are
     * checked before the one insert, and the last item's code is returned, or null for a null or
     * empty list.
     */
    @Override
    public String saveOcserviceConfBatch(List<OcsOcserviceConfDomain> ocsOcserviceConfDomainList) throws ApiException {
        if(null != ocsOcserviceConfDomainList && !ocsOcserviceConfDomainList.isEmpty()){
            List<OcsOcserviceConf> ocsOcserviceConfList = new ArrayList<OcsOcserviceConf>();
            String ocserviceConfCode="";
            for(OcsOcserviceConfDomain ocsOcserviceConfDomain : ocsOcserviceConfDomainList){
                OcsOcserviceConf ocsOcserviceConf = createOcsOcserviceConf(ocsOcserviceConfDomain);
                ocserviceConfCode=ocsOcserviceConf.getOcserviceConfCode();
                ocsOcserviceConfList.add(ocsOcserviceConf);
            }
            this.saveOcserviceConfBatchModel(ocsOcserviceConfList);
            return ocserviceConfCode;
        }
        return null;
    }

    /**
     * Pass-through; a null id or state skips the update silently.
     */
    @Override
    public void updateOcserviceConfState(Integer ocserviceConfId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateOcserviceConfModel(ocserviceConfId, dataState, oldDataState);
    }

    /**
     * Pass-through; zero matching rows throws, several are accepted.
     */
    @Override
    public void updateOcserviceConfStateByCode(String tenantCode,String ocserviceConfCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateOcserviceConfModelByCode(tenantCode, ocserviceConfCode, dataState, oldDataState);
    }

    /**
     * Same steps as updateOcservice: check, load by id, copy over the stored row, refresh
     * gmtModified, update exactly one row; a missing row throws before any write.
     */
    @Override
    public void updateOcserviceConf(OcsOcserviceConfDomain ocsOcserviceConfDomain) throws ApiException {
        String checkOcserviceConf = checkOcserviceConf(ocsOcserviceConfDomain);
        if (StringUtils.isNotBlank(checkOcserviceConf)) {
            throw new ApiException(SYS_CODE+".updateOcserviceConf.checkOcserviceConf", checkOcserviceConf);
        }
        OcsOcserviceConf oldOcsOcserviceConf = this.getOcserviceConfModelById(ocsOcserviceConfDomain.getOcserviceConfId());
        if(null == oldOcsOcserviceConf){
            throw new ApiException(SYS_CODE+".updateOcserviceConf.null", "数据为空");
        }
        OcsOcserviceConf ocsOcserviceConf = makeOcserviceConf(ocsOcserviceConfDomain, oldOcsOcserviceConf);
        setOcserviceConfUpdataDefault(ocsOcserviceConf);
        this.updateOcserviceConfModel(ocsOcserviceConf);
    }

    /**
     * Null covers a null id, a missing row and a failed read alike.
     */
    @Override
    public OcsOcserviceConf getOcserviceConf(Integer ocserviceConfId) {
        return this.getOcserviceConfModelById(ocserviceConfId);
    }

    /**
     * A null id does nothing; otherwise exactly one row must be deleted.
     */
    @Override
    public void deleteOcserviceConf(Integer ocserviceConfId) throws ApiException {
        this.deleteOcserviceConfModel(ocserviceConfId);
    }

    /**
     * Built like the service page: list and count come from separate queries on the same map, and
     * either can fall back to null or 0 on failure.
     */
    @Override
    public QueryResult<OcsOcserviceConf> queryOcserviceConfPage(Map<String, Object> map) {
        List<OcsOcserviceConf> ocsOcserviceConfList = this.queryOcserviceConfModelPage(map);
        QueryResult<OcsOcserviceConf> queryResult = new QueryResult<OcsOcserviceConf>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countOcserviceConf(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocsOcserviceConfList);
        return queryResult;
    }

    /**
     * The map always holds both keys, so it reaches the mapper even when the arguments are null.
     */
    @Override
    public OcsOcserviceConf getOcserviceConfByCode(String tenantCode, String ocserviceConfCode) throws ApiException {
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ocserviceConfCode", ocserviceConfCode);
        return getOcserviceConfModelByCode(map);
    }

    /**
     * Exactly one conf row must match tenant and code, or this throws after the delete ran.
     */
    @Override
    public void deleteOcserviceConfByCode(String tenantCode, String ocserviceConfCode) throws ApiException {
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ocserviceConfCode", ocserviceConfCode);
        this.delOcserviceConfModelByCode(map);
    }

	/**
	 * paramMap goes to the router unchanged. tenantCode must be a String or the cast throws
	 * ClassCastException; if the key is missing, tenantCode is null and the first conf save fails
	 * its tenant check.
	 */
	@Override
	public void registerXiaoneng(Map<String, Object> paramMap) throws ApiException {
		// Keys are matched with equals, so the case must match exactly.
		List<String> enablePropties = Arrays.asList("siteid","AdminUserid","AdminPass");
		String tenantCode = (String) paramMap.get("tenantCode");
		// The router answer is kept as raw text: the literal "-1" marks a failed token fetch, and
		// anything else is expected to be JSON carrying a ReturnCode field where only "101" counts
		// as success.
		String resp=(String) getInternalRouter().inInvoke(OncustomerserviceConstants.XN_API_CODE,"1.0","0",paramMap);
		if("-1".equals(resp)){
			throw new ApiException(SYS_CODE+".registerXiaoneng", "token获取失败。");
		}
		// ReturnCode is parsed only after the "-1" check, so a failed token fetch is reported as such.
		String returnCode = String.valueOf(JSONObject.json2object(resp).get("ReturnCode"));
		// String.valueOf turns a missing key into "null", which fails here, while an integer 101
		// or the string "101" both pass.
		if(!"101".equals(returnCode)){
			throw new ApiException(SYS_CODE+".registerXiaoneng", "开通失败参数传入错误。");
		}
		// The token object is cut out of the raw text as the first "{" found from index 2 onward
		// up to, but not including, the last "}". This assumes the nested object closes one brace
		// before the outer one. For example, {"ReturnCode":101,"Data":{"siteid":"a"}} gives
		// {"siteid":"a"}.
		String subString = resp.substring(resp.indexOf("{",2));
		// Neither cut is checked: a missing brace makes indexOf or lastIndexOf return -1, and
		// substring then throws StringIndexOutOfBoundsException, which is not wrapped in
		// ApiException.
		String accessToken = subString.substring(0,subString.lastIndexOf("}"));
		// The map's entries are read as String to String. Only the three keys in enablePropties
		// are stored, each as its own conf row under the service code "xiaoneng". The key is used
		// as the type, name and remark, and the value as the conf value.
		Map atMap = JSONObject.json2object(accessToken);
		Set<Map.Entry<String, String>> entrySet = atMap.entrySet();
		for (Map.Entry<String, String> entry : entrySet){
			// Other keys are skipped, and a listed key missing from the reply just yields no row,
			// so anywhere from zero to three rows can be saved.
			if(enablePropties.contains(entry.getKey())){
                OcsOcserviceConfDomain ocsOcserviceConfDomain = new OcsOcserviceConfDomain();
                ocsOcserviceConfDomain.setOcserviceConfType(entry.getKey());
				ocsOcserviceConfDomain.setOcserviceConfName(entry.getKey());
				ocsOcserviceConfDomain.setOcserviceConfValue(entry.getValue());
				// The rows hang off a fixed service code; no service row is created or looked up
				// here.
				ocsOcserviceConfDomain.setOcserviceCode("xiaoneng");
				ocsOcserviceConfDomain.setTenantCode(tenantCode);
				ocsOcserviceConfDomain.setOcserviceConfRemark(entry.getKey());
                // Each key goes through saveOcserviceConf, so every row gets the same tenant
                // check, defaults and generated code as a direct save. If a later insert fails,
                // the rows already saved stay in place unless a surrounding transaction rolls them
                // back.
                this.saveOcserviceConf(ocsOcserviceConfDomain);
			}
		}
	}


}
