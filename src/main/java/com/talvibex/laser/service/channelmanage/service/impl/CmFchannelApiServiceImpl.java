/*
 * Manages three kinds of channel rows (api, api param and api res) through their mappers, and
 * publishes them to a distributed cache through DisUtil. Each kind follows the same path: a public
 * method checks the domain object, copies it into a model, and stamps defaults or the modification
 * time from the database clock. A private wrapper then calls the mapper and turns exceptions into
 * ApiException for writes, or into a logged null or 0 for reads. Page queries pair a list query
 * with a separate count query on the same parameter map. queryFchannelApiresCache rebuilds the
 * three cache entries from rows queried with dataStates 1. saveFchannelApiInit copies one tenant's
 * rows to another and then rebuilds the cache, and sendFchannelApiInit queues that work on one
 * init service shared by every instance.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.dao.CmFchannelApiMapper;
import com.talvibex.laser.service.channelmanage.dao.CmFchannelApiparamMapper;
import com.talvibex.laser.service.channelmanage.dao.CmFchannelApiresMapper;
import com.talvibex.laser.service.channelmanage.domain.CmFchannelApiDomain;
import com.talvibex.laser.service.channelmanage.domain.CmFchannelApiparamDomain;
import com.talvibex.laser.service.channelmanage.domain.CmFchannelApiresDomain;
import com.talvibex.laser.service.channelmanage.model.CmFchannelApi;
import com.talvibex.laser.service.channelmanage.model.CmFchannelApiparam;
import com.talvibex.laser.service.channelmanage.model.CmFchannelApires;
import com.talvibex.laser.service.channelmanage.service.CmFchannelApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 *  渠道实现
 *
 */
public class CmFchannelApiServiceImpl extends BaseServiceImpl implements CmFchannelApiService {
	/**
	 * Prefix for the info log codes written by the cache rebuild; the other log and error codes in
	 * this class spell out the same prefix in full.
	 */
	public static final String SYS_CODE = "cm.CmFchannelApiServiceImpl";
	
    /**
     * Mapper for api rows, also used for the database clock; it is set through its setter. If it
     * is missing, the resulting NullPointerException is caught like any other mapper exception, so
     * reads log and return null or 0 and writes raise ApiException.
     */
    private CmFchannelApiMapper cmFchannelApiMapper;
    /**
     * Mapper for param rows, used by the param wrappers, the cache rebuild and the tenant copy.
     */
    private CmFchannelApiparamMapper cmFchannelApiparamMapper;
    /**
     * Mapper for res rows, used the same way as the other two.
     */
    private CmFchannelApiresMapper cmFchannelApiresMapper ;
    public void setCmFchannelApiparamMapper(CmFchannelApiparamMapper cmFchannelApiparamMapper) {
		this.cmFchannelApiparamMapper = cmFchannelApiparamMapper;
	}
	public void setCmFchannelApiMapper(CmFchannelApiMapper cmFchannelApiMapper) {
        this.cmFchannelApiMapper = cmFchannelApiMapper;
    }
    public void setCmFchannelApiresMapper(CmFchannelApiresMapper cmFchannelApiresMapper) {
		this.cmFchannelApiresMapper = cmFchannelApiresMapper;
	}

    /**
     * Reads the current time from the database through the api mapper, so every gmtCreate and
     * gmtModified stamp on all three kinds comes from the database clock, not the JVM's. On any
     * failure it logs and returns null, and the stamp is then set to null.
     */
    private Date getSysDate() {
        try {
            return this.cmFchannelApiMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("cm.CmFchannelApiServiceImpl.getSysDate", e);
            return null;
        }
    }
    /**
     * Returns a message when the domain is null and an empty string otherwise. Callers treat any
     * non-blank result as a rejection and throw it inside an ApiException, which is what lets
     * update methods read the id from the domain right after this check.
     */
    private String checkchannelApi(CmFchannelApiDomain cmFchannelApiDomain) {
        String msg = "";
        if (null == cmFchannelApiDomain) {
            return "参数为空";
        }
        return msg;
    }
    /**
     * Fills insert-time defaults after the domain has been copied in: dataState 0 and gmtCreate
     * only when absent, gmtModified always, and a fresh UUID code only when the code is blank. A
     * caller-supplied code or create time is kept. The two timestamps come from separate database
     * calls and can differ slightly; a null model is ignored.
     */
    private void setchannelApiDefault(CmFchannelApi cmFchannelApi) {
        if (null == cmFchannelApi) {
            return;
        }
        if (null == cmFchannelApi.getDataState()) {
        	cmFchannelApi.setDataState(0);
        }
        if (null == cmFchannelApi.getGmtCreate()) {
        	cmFchannelApi.setGmtCreate(this.getSysDate());
        }
        cmFchannelApi.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(cmFchannelApi.getFchannelApiCode())){
        	cmFchannelApi.setFchannelApiCode(this.createUUIDString());
        }
    }
    /**
     * Returns the mapper's max code, or 0 when that query fails.
     */
    private int getchannelApiMaxCode() {
        int code = 0;
        try {
            return cmFchannelApiMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("cm.CmFchannelApiServiceImpl.getchannelApiMaxCode", e);
            return code;
        }
    }

    /**
     * Update-time counterpart of setchannelApiDefault: it only refreshes gmtModified and leaves
     * dataState, gmtCreate and the code as they stand on the merged model.
     */
    private void setchannelApiUpdataDefault(CmFchannelApi cmFchannelApi) {
        if (null == cmFchannelApi) {
            return;
        }
        
        cmFchannelApi.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts the model exactly as given, with no defaults applied; a null model is a no-op, and
     * any mapper exception is rethrown with the .ex code. saveFchannelApiInit calls this directly,
     * so copied rows keep their codes, states and create times.
     */
    private void savechannelApiModel(CmFchannelApi cmFchannelApi) throws ApiException {
        if (null == cmFchannelApi) {
            return;
        }
        try {
        	cmFchannelApiMapper.insert(cmFchannelApi);
        } catch (Exception e) {
            throw new ApiException("cm.CmFchannelApiServiceImpl.savechannelApiModel.ex", e);
        }
    }
    /**
     * Looks up by primary key. A null id returns null without a query, and a failed query is
     * logged and also returns null, so callers see the same result for a missing row and for an
     * error.
     */
    private CmFchannelApi getchannelApiModelById(Integer fchannelApiId) {
        if (null == fchannelApiId) {
            return null;
        }
        try {
            return cmFchannelApiMapper.selectByPrimaryKey(fchannelApiId);
        } catch (Exception e) {
            this.logger.error("cm.CmFchannelApiServiceImpl.getchannelApiModelById", e);
            return null;
        }
    }
    /**
     * Hands the whole map to the mapper's getByCode, so its keys must match what that query reads;
     * a null or empty map returns null without a query.
     */
    public CmFchannelApi getchannelApiModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return cmFchannelApiMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("cm.CmFchannelApiServiceImpl.getchannelApiModelByCode", e);
            return null;
        }
    }
    /**
     * Deletes by the code map and requires exactly one affected row: 0 rows, or 2 or more, raise
     * the .num ApiException after the mapper call has already run. A null or empty map returns
     * without deleting and without an error.
     */
    public void delchannelApiModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count =0;
        try {
            count=cmFchannelApiMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("cm.CmFchannelApiServiceImpl.delchannelApiModelByCode.ex", e);
        }
        if(1!= count){
            throw new ApiException("cm.CmFchannelApiServiceImpl.delchannelApiModelByCode.num");
        }
    }
    /**
     * Same exactly-one-row rule as the delete by code, keyed by primary key; a null id is a silent
     * no-op.
     */
    private void deletechannelApiModel(Integer fchannelApiId) throws ApiException {
        if (null == fchannelApiId) {
            return;
        }
        int count =0;
        try {
            count= cmFchannelApiMapper.deleteByPrimaryKey(fchannelApiId);
        } catch (Exception e) {
            throw new ApiException("cm.CmFchannelApiServiceImpl.deletechannelApiModel.ex", e);
        }
        if(1 != count){
            throw new ApiException("cm.CmFchannelApiServiceImpl.deletechannelApiModel.num");
        }
    }
    /**
     * Writes the merged model through updateByPrimaryKeySelective. Unlike the delete and state
     * methods, the affected row count is not checked here, so an update that matches no row raises
     * no error.
     */
    private void updatechannelApiModel(CmFchannelApi cmFchannelApi) throws ApiException {
    	if (null == cmFchannelApi) {
            return;
        }
        try {
        	cmFchannelApiMapper.updateByPrimaryKeySelective(cmFchannelApi);
        } catch (Exception e) {
            throw new ApiException("cm.CmFchannelApiServiceImpl.updatechannelApiModel.ex", e);
        }
    }
    /**
     * Builds a parameter map holding the id, the new dataState and oldDataState, which may be null
     * and is passed on as null. It requires at least one updated row, and a count of 0 raises the
     * .null ApiException. A null id or null dataState returns with nothing updated and no error.
     */
    private void updateStatechannelApiModel(Integer fchannelApiId, Integer dataState,Integer oldDataState) throws ApiException {
    	if (null == fchannelApiId|| null == dataState){
            return;
        }
    	int count=0;
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("fchannelApiId", fchannelApiId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	try {
    		count=cmFchannelApiMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("cm.CmFchannelApiServiceImpl.updateStatechannelApiModel.ex", e);
        }
    	if(count<=0){
    		throw new ApiException("cm.CmFchannelApiServiceImpl.updateStatechannelApiModel.null");
    	}
    }
    /**
     * Fills the given model from the domain with BeanUtils.copyAllPropertys, or fills a new model
     * when none is given; update passes the stored row so the copy lands on it. If the copy
     * throws, it logs and returns null. The default and save steps both ignore null, so
     * savechannelApi then inserts nothing and raises no error.
     */
    private CmFchannelApi makechannelApi(CmFchannelApiDomain cmFchannelApiDomain, CmFchannelApi cmFchannelApi) {
        if (null == cmFchannelApiDomain) {
            return null;
        }
        if (null == cmFchannelApi) {
        	cmFchannelApi = new CmFchannelApi();
        }
        try {
            BeanUtils.copyAllPropertys(cmFchannelApi, cmFchannelApiDomain);
            return cmFchannelApi;
        } catch (Exception e) {
        	this.logger.error("cm.CmFchannelApiServiceImpl.makechannelApi", e);
            return null;
        }
    }
    /**
     * Runs the list query with the caller's map unchanged. A failure is logged and returns null,
     * not an empty list, and queryFchannelApiresCache treats those two results differently.
     */
    private List<CmFchannelApi> querychannelApiModelPage(Map<String, Object> parammap) {
        try {
            return cmFchannelApiMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("cm.CmFchannelApiServiceImpl.querychannelApiModel", e);
            return null;
        }
    }
    /**
     * Returns the mapper's count, or 0 when the count query fails, so a page can report 0 records
     * even when its list is filled.
     */
    private int countchannelApi(Map<String, Object> parammap) {
        int count = 0;
        try {
        	count = cmFchannelApiMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error("cm.CmFchannelApiServiceImpl.countchannelApi", e);
        }
        return count;
    }
    /**
     * Same null-only check as checkchannelApi, for res domains.
     */
    private String checkchannelApires(CmFchannelApiresDomain cmFchannelApiresDomain) {
        String msg = "";
        if (null == cmFchannelApiresDomain) {
            return "参数为空";
        }
        return msg;
    }
    /**
     * Same insert defaults as setchannelApiDefault, applied to res rows and their own code field.
     */
    private void setchannelApiresDefault(CmFchannelApires cmFchannelApires) {
        if (null == cmFchannelApires) {
            return;
        }
        if (null == cmFchannelApires.getDataState()) {
        	cmFchannelApires.setDataState(0);
        }
        if (null == cmFchannelApires.getGmtCreate()) {
        	cmFchannelApires.setGmtCreate(this.getSysDate());
        }
        cmFchannelApires.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(cmFchannelApires.getFchannelApiresCode())){
        	cmFchannelApires.setFchannelApiresCode(this.createUUIDString());
        }
    }
    /**
     * Returns the res mapper's max code, or 0 on failure.
     */
    private int getchannelApiresMaxCode() {
        int code = 0;
        try {
            return cmFchannelApiresMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("cm.CmFchannelApiServiceImpl.getchannelApiresMaxCode", e);
            return code;
        }
    }

    private void setchannelApiresUpdataDefault(CmFchannelApires cmFchannelApires) {
        if (null == cmFchannelApires) {
            return;
        }
        
        cmFchannelApires.setGmtModified(this.getSysDate());
    }

    /**
     * Raw res insert with no defaults; the tenant copy relies on that to keep the copied values.
     */
    private void savechannelApiresModel(CmFchannelApires cmFchannelApires) throws ApiException {
        if (null == cmFchannelApires) {
            return;
        }
        try {
        	cmFchannelApiresMapper.insert(cmFchannelApires);
        } catch (Exception e) {
            throw new ApiException("cm.CmFchannelApiServiceImpl.savechannelApiresModel.ex", e);
        }
    }
    /**
     * A failed lookup and a missing row both return null, which update reports as the .null error.
     */
    private CmFchannelApires getchannelApiresModelById(Integer fchannelApiresId) {
        if (null == fchannelApiresId) {
            return null;
        }
        try {
            return cmFchannelApiresMapper.selectByPrimaryKey(fchannelApiresId);
        } catch (Exception e) {
            this.logger.error("cm.CmFchannelApiServiceImpl.getchannelApiresModelById", e);
            return null;
        }
    }
    public CmFchannelApires getchannelApiresModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return cmFchannelApiresMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("cm.CmFchannelApiServiceImpl.getchannelApiresModelByCode", e);
            return null;
        }
    }
    /**
     * Requires exactly one deleted res row; any other count raises .num.
     */
    public void delchannelApiresModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count =0;
        try {
            count=cmFchannelApiresMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("cm.CmFchannelApiServiceImpl.delchannelApiresModelByCode.ex", e);
        }
        if(1!= count){
            throw new ApiException("cm.CmFchannelApiServiceImpl.delchannelApiresModelByCode.num");
        }
    }
    /**
     * Same exactly-one-row rule, by res primary key; a null id is a no-op.
     */
    private void deletechannelApiresModel(Integer fchannelApiresId) throws ApiException {
        if (null == fchannelApiresId) {
            return;
        }
        int count =0;
        try {
            count= cmFchannelApiresMapper.deleteByPrimaryKey(fchannelApiresId);
        } catch (Exception e) {
            throw new ApiException("cm.CmFchannelApiServiceImpl.deletechannelApiresModel.ex", e);
        }
        if(1 != count){
            throw new ApiException("cm.CmFchannelApiServiceImpl.deletechannelApiresModel.num");
        }
    }
    private void updatechannelApiresModel(CmFchannelApires cmFchannelApires) throws ApiException {
    	if (null == cmFchannelApires) {
            return;
        }
        try {
        	cmFchannelApiresMapper.updateByPrimaryKeySelective(cmFchannelApires);
        } catch (Exception e) {
            throw new ApiException("cm.CmFchannelApiServiceImpl.updatechannelApiresModel.ex", e);
        }
    }
    /**
     * Same state-change rule as the api version, with the id stored under the key
     * fchannelApiresId.
     */
    private void updateStatechannelApiresModel(Integer fchannelApiresId, Integer dataState,Integer oldDataState) throws ApiException {
    	if (null == fchannelApiresId|| null == dataState){
            return;
        }
    	int count=0;
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("fchannelApiresId", fchannelApiresId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	try {
    		count=cmFchannelApiresMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("cm.CmFchannelApiServiceImpl.updateStatechannelApiresModel.ex", e);
        }
    	if(count<=0){
    		throw new ApiException("cm.CmFchannelApiServiceImpl.updateStatechannelApiresModel.null");
    	}
    }
    /**
     * Same copy step as makechannelApi; a failed copy returns null, and the later steps then do
     * nothing.
     */
    private CmFchannelApires makechannelApires(CmFchannelApiresDomain cmFchannelApiresDomain, CmFchannelApires cmFchannelApires) {
        if (null == cmFchannelApiresDomain) {
            return null;
        }
        if (null == cmFchannelApires) {
            cmFchannelApires = new CmFchannelApires();
        }
        try {
            BeanUtils.copyAllPropertys(cmFchannelApires, cmFchannelApiresDomain);
            return cmFchannelApires;
        } catch (Exception e) {
            this.logger.error("cm.CmFchannelApiServiceImpl.makechannelApires", e);
            return null;
        }
    }
    /**
     * A failure returns null here; the cache rebuild keeps the existing res entry in that case.
     */
    private List<CmFchannelApires> querychannelApiresModelPage(Map<String, Object> parammap) {
        try {
            return cmFchannelApiresMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("cm.CmFchannelApiServiceImpl.querychannelApiresModel", e);
            return null;
        }
    }
    private int countchannelApires(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = cmFchannelApiresMapper.count(parammap);
        } catch (Exception e) {
        	this.logger.error("cm.CmFchannelApiServiceImpl.countchannelApires", e);
        }
        return count;
    }
    /**
     * Same null-only check, for param domains.
     */
    private String checkFchannelApiparam(CmFchannelApiparamDomain cmFchannelApiparamDomain) {
    	String msg="";
    	if(null == cmFchannelApiparamDomain){
    		return "参数为空";
    	}
    	return msg;
    }
	/**
	 * Same insert defaults as the other two kinds, with a UUID filling a blank param code.
	 */
	private void setFchannelApiparamDefault(CmFchannelApiparam cmFchannelApiparam) {
		if(null == cmFchannelApiparam){
			return;
		}
		if(null == cmFchannelApiparam.getDataState()){
			cmFchannelApiparam.setDataState(0);
		}
		if(null == cmFchannelApiparam.getGmtCreate()){
			cmFchannelApiparam.setGmtCreate(this.getSysDate());
		}
		cmFchannelApiparam.setGmtModified(this.getSysDate());
		if(StringUtils.isBlank(cmFchannelApiparam.getFchannelApiparamCode())){
			cmFchannelApiparam.setFchannelApiparamCode(this.createUUIDString());
		}
	}
	private int getFchannelApiparamMaxCode() {
        int code = 0;
        try {
            return cmFchannelApiparamMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("cm.CmFchannelApiServiceImpl.getFchannelApiparamMaxCode", e);
            return code;
        }
    }
	private void setFchannelApiparamUpdataDefault(CmFchannelApiparam cmFchannelApiparam) {
		if(null == cmFchannelApiparam){
			return;
		}
		cmFchannelApiparam.setGmtModified(this.getSysDate());
	}
	/**
	 * Raw param insert; exceptions become ApiException with the .ex code.
	 */
	private void saveFchannelApiparamModel(CmFchannelApiparam cmFchannelApiparam) throws ApiException {
		if(null == cmFchannelApiparam){
			return;
		}
		try {
			cmFchannelApiparamMapper.insert(cmFchannelApiparam);
		} catch (Exception e) {
			throw new ApiException("cm.CmFchannelApiServiceImpl.saveFchannelApiparamModel.ex",e);
		}
	}
	private CmFchannelApiparam getFchannelApiparamModelById(Integer fchannelApiparamId) {
		if(null == fchannelApiparamId){
			return null;
		}
		try {
			return cmFchannelApiparamMapper.selectByPrimaryKey(fchannelApiparamId);
		} catch (Exception e) {
			this.logger.error("cm.CmFchannelApiServiceImpl.getFchannelApiparamModelById",e);
			return null;
		}
	}
	public CmFchannelApiparam getFchannelApiparamModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null;
		}
		try {
			return cmFchannelApiparamMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("cm.CmFchannelApiServiceImpl.getFchannelApiparamModelByCode",e);
			return null;
		}
	}
	public void delFchannelApiparamModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return;
		}
		int count=0;
		try {
			count = cmFchannelApiparamMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("cm.CmFchannelApiServiceImpl.delFchannelApiparamModelByCode.ex",e);
		}
		if(1 != count){
			throw new ApiException("cm.CmFchannelApiServiceImpl.delFchannelApiparamModelByCode.num");
		}
	}
	/**
	 * Requires exactly one deleted param row; a null id is a no-op.
	 */
	private void deleteFchannelApiparamModel(Integer fchannelApiparamId) throws ApiException {
		if(null == fchannelApiparamId){
			return;
		}
		int count=0;
		try {
			count = cmFchannelApiparamMapper.deleteByPrimaryKey(fchannelApiparamId);
		} catch (Exception e) {
			throw new ApiException("cm.CmFchannelApiServiceImpl.deleteFchannelApiparamModel.ex",e);
		}
		if(1 != count){
			throw new ApiException("cm.CmFchannelApiServiceImpl.deleteFchannelApiparamModel.num");
		}
	}
	private void updateFchannelApiparamModel(CmFchannelApiparam cmFchannelApiparam) throws ApiException {
		if(null == cmFchannelApiparam){
			return;
		}
		try {
			cmFchannelApiparamMapper.updateByPrimaryKeySelective(cmFchannelApiparam);
		} catch (Exception e) {
			throw new ApiException("cm.CmFchannelApiServiceImpl.updateFchannelApiparamModel.ex",e);
		}
	}
	/**
	 * Same state-change rule as the api version, with the id stored under the key
	 * fchannelApiparamId.
	 */
	private void updateStateFchannelApiparamModel(Integer fchannelApiparamId, Integer dataState,Integer oldDataState) throws ApiException {
		if(null == fchannelApiparamId || null == dataState){
			return;
		}
		int count=0;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("fchannelApiparamId", fchannelApiparamId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		try {
			count = cmFchannelApiparamMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("cm.CmFchannelApiServiceImpl.updateStateFchannelApiparamModel.ex",e);
		}
		if(count<=0){
			throw new ApiException("cm.CmFchannelApiServiceImpl.updateStateFchannelApiparamModel.null");
		}
	}
	private CmFchannelApiparam makeFchannelApiparam(CmFchannelApiparamDomain cmFchannelApiparamDomain,CmFchannelApiparam cmFchannelApiparam) {
		if(null == cmFchannelApiparamDomain){
			return null;
		}
		if(null == cmFchannelApiparam){
			cmFchannelApiparam = new CmFchannelApiparam();
		}
		try {
			BeanUtils.copyAllPropertys(cmFchannelApiparam, cmFchannelApiparamDomain);
			return cmFchannelApiparam;
		} catch (Exception e) {
			this.logger.error("cm.CmFchannelApiServiceImpl.makeFchannelApiparam",e);
			return null;
		}
	}
	/**
	 * A failure returns null; the cache rebuild keeps the existing param entry in that case.
	 */
	private List<CmFchannelApiparam> queryFchannelApiparamModelPage(Map<String, Object> parammap) {
		try {
			return cmFchannelApiparamMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("cm.CmFchannelApiServiceImpl.queryFchannelApiparamModel",e);
			return null;
		}
	}
	private int countFchannelApiparam(Map<String, Object> parammap) {
		int count=0;
		try {
			count = cmFchannelApiparamMapper.count(parammap);
		} catch (Exception e) {
			this.logger.error("cm.CmFchannelApiServiceImpl.countFchannelApiparam",e);
		}
		return count;
	}
    
	/**
	 * Order matters here: the defaults run after the copy, so they only fill a state, create time
	 * or code that the domain left empty.
	 */
	@Override
	public void saveFchannelApiparam(CmFchannelApiparamDomain cmFchannelApiparamDomain) throws ApiException{
		String msg = this.checkFchannelApiparam(cmFchannelApiparamDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException("cm.CmFchannelApiServiceImpl.saveFchannelApiparam.checkFchannelApiparam",msg);
		}
		CmFchannelApiparam cmFchannelApiparam = this.makeFchannelApiparam(cmFchannelApiparamDomain, null);
		this.setFchannelApiparamDefault(cmFchannelApiparam);
		this.saveFchannelApiparamModel(cmFchannelApiparam);
	}

	/**
	 * Goes straight to the state update; no domain check applies.
	 */
	@Override
	public void updateFchannelApiparamState(Integer fchannelApiparamId, Integer dataState,Integer oldDataState) throws ApiException{
		this.updateStateFchannelApiparamModel(fchannelApiparamId,dataState,oldDataState);
	}

	/**
	 * Loads the stored row by the domain's id and merges the domain onto it before stamping
	 * gmtModified. A missing row or a failed lookup raises the .null ApiException, and a null id
	 * reaches the same error.
	 */
	@Override
	public void updateFchannelApiparam(CmFchannelApiparamDomain cmFchannelApiparamDomain) throws ApiException{
		String msg = this.checkFchannelApiparam(cmFchannelApiparamDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException("cm.CmFchannelApiServiceImpl.updateFchannelApiparam.checkFchannelApiparam",msg);
		}
		CmFchannelApiparam oldCmFchannelApiparam = this.getFchannelApiparamModelById(cmFchannelApiparamDomain.getFchannelApiparamId());
		if(null == oldCmFchannelApiparam){
			throw new ApiException("cm.CmFchannelApiServiceImpl.updateFchannelApiparam.null","数据为空");
		}
		CmFchannelApiparam cmFchannelApiparam = this.makeFchannelApiparam(cmFchannelApiparamDomain,oldCmFchannelApiparam);
		this.setFchannelApiparamUpdataDefault(cmFchannelApiparam);
		this.updateFchannelApiparamModel(cmFchannelApiparam);
	}

	@Override
	public CmFchannelApiparam getFchannelApiparam(Integer fchannelApiparamId) {
		return this.getFchannelApiparamModelById(fchannelApiparamId);
	}

	@Override
	public void deleteFchannelApiparam(Integer fchannelApiparamId) throws ApiException {
		this.deleteFchannelApiparamModel(fchannelApiparamId);
	}

	/**
	 * Returns the list and the total from two separate queries on the same map. A failed list
	 * query gives a null list beside a count, and a failed count gives 0 beside the list. Only the
	 * record count is set on PageTools here.
	 */
	@Override
	public QueryResult<CmFchannelApiparam> queryFchannelApiparamPage(Map<String, Object> map) {
		List<CmFchannelApiparam> cmFchannelApiparamList = this.queryFchannelApiparamModelPage(map);
        QueryResult<CmFchannelApiparam> queryResult = new QueryResult<CmFchannelApiparam>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countFchannelApiparam(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(cmFchannelApiparamList);
        return queryResult;
	}

	@Override
	public CmFchannelApiparam getFchannelApiparamByCode(Map<String, Object> map) {
		return this.getFchannelApiparamModelByCode(map);
	}

	@Override
	public void delFchannelApiparamByCode(Map<String, Object> map) throws ApiException {
		// Keeps the exactly-one-row rule of delFchannelApiparamModelByCode.
		this.delFchannelApiparamModelByCode(map);
	}
//--------------------------------------------渠道------------------------------------------------------------	
	/**
     * @功能:新增渠道
     */
    @Override
    public void savechannelApi(CmFchannelApiDomain cmFchannelApiDomain) throws ApiException {
        // Check, copy, default, insert, in the same order as saveFchannelApiparam; a rejected
        // check throws before anything is built.
        String msg = checkchannelApi(cmFchannelApiDomain);
        if (StringUtils.isNotBlank(msg)){
            throw new ApiException("cm.CmFchannelApiServiceImpl.savechannelApi.checkchannelApi", msg);
        }
        CmFchannelApi cmFchannelApi = makechannelApi(cmFchannelApiDomain, null);
        setchannelApiDefault(cmFchannelApi);
        savechannelApiModel(cmFchannelApi);
    }

    /**
     * @功能:修改状态
     */
    @Override
    public void updatechannelApiState(Integer fchannelApiId, Integer dataState,Integer oldDataState) throws ApiException {
        updateStatechannelApiModel(fchannelApiId, dataState,oldDataState);
    }

    /**
     * @功能:修改渠道
     */
    @Override
    public void updatechannelApi(CmFchannelApiDomain cmFchannelApiDomain) throws ApiException {
        
        // The check has to come first, because the next step reads the id from the domain.
        String msg = checkchannelApi(cmFchannelApiDomain);
        if (StringUtils.isNotBlank(msg)){
            throw new ApiException("cm.CmFchannelApiServiceImpl.updatechannelApi.checkchannelApi", msg);
        }
        // A null id on the domain returns null here without a query, and it ends in the .null
        // error below.
        CmFchannelApi oldCmFchannelApi = getchannelApiModelById(cmFchannelApiDomain.getFchannelApiId());
        if (null == oldCmFchannelApi){
            throw new ApiException("cm.CmFchannelApiServiceImpl.updatechannelApi.null", "数据为空");
        }
        CmFchannelApi cmFchannelApi = makechannelApi(cmFchannelApiDomain, oldCmFchannelApi);
        setchannelApiUpdataDefault(cmFchannelApi);
        updatechannelApiModel(cmFchannelApi);
    }

    /**
     * @功能:获取渠道
     */
    @Override
    public CmFchannelApi getchannelApi(Integer fchannelApiId) {
        return getchannelApiModelById(fchannelApiId);
    }

    /**
     * @功能：删除渠道
     */
    @Override
    public void deletechannelApi(Integer fchannelApiId) throws ApiException {
        // Raises .num unless exactly one api row is deleted; a null id is a no-op.
        deletechannelApiModel(fchannelApiId);
    }

	/**
	 * Same two-query pairing as queryFchannelApiparamPage: the list and the count can disagree
	 * when one of the queries fails.
	 */
	@Override
	public QueryResult<CmFchannelApi> querychannelApiPage(Map<String, Object> map) {
		 List<CmFchannelApi> cmFchannelApiList = querychannelApiModelPage(map);
	        QueryResult<CmFchannelApi> queryResult = new QueryResult<CmFchannelApi>();
	        PageTools pageTools = new PageTools();
	        pageTools.setRecordCount(countchannelApi(map));
	        queryResult.setPageTools(pageTools);
	        queryResult.setList(cmFchannelApiList);
	        return queryResult;
	}

	@Override
	public CmFchannelApi getchannelApiByCode(Map<String, Object> map) {
		 return getchannelApiModelByCode(map);
	}

	@Override
	public void delchannelApiByCode(Map<String, Object> map) throws ApiException {
		// Keeps the exactly-one-row rule of delchannelApiModelByCode.
		delchannelApiModelByCode(map);
	}
	//--------------------------------------------渠道方渠道的参数------------------------------------------------------------	
		/**
	     * @功能:新增渠道方渠道的参数
	     */
	    @Override
	    public void savechannelApires(CmFchannelApiresDomain cmFchannelApiresDomain) throws ApiException {
	        // Same check, copy, default, insert order as the api save; a failed copy ends in no
	        // insert and no error.
	        String msg = checkchannelApires(cmFchannelApiresDomain);
	        if (StringUtils.isNotBlank(msg)){
	            throw new ApiException("cm.CmFchannelApiServiceImpl.savechannelApires.checkchannelApires", msg);
	        }
	        CmFchannelApires cmFchannelApires = makechannelApires(cmFchannelApiresDomain, null);
	        setchannelApiresDefault(cmFchannelApires);
	        savechannelApiresModel(cmFchannelApires);
	    }

	    /**
	     * @功能:修改状态
	     */
	    @Override
	    public void updatechannelApiresState(Integer fchannelApiresId, Integer dataState,Integer oldDataState) throws ApiException {
	        updateStatechannelApiresModel(fchannelApiresId, dataState,oldDataState);
	    }

	    /**
	     * @功能:修改渠道方渠道的参数
	     */
	    @Override
	    public void updatechannelApires(CmFchannelApiresDomain cmFchannelApiresDomain) throws ApiException {
	        
	        String msg = checkchannelApires(cmFchannelApiresDomain);
	        if (StringUtils.isNotBlank(msg)){
	            throw new ApiException("cm.CmFchannelApiServiceImpl.updatechannelApires.checkchannelApires", msg);
	        }
	        // The check above guarantees a non-null domain for this read; a missing stored row
	        // raises .null.
	        CmFchannelApires oldCmFchannelApires = getchannelApiresModelById(cmFchannelApiresDomain.getFchannelApiresId());
	        if (null == oldCmFchannelApires){
	            throw new ApiException("cm.CmFchannelApiServiceImpl.updatechannelApires.null", "数据为空");
	        }
	        CmFchannelApires cmFchannelApires = makechannelApires(cmFchannelApiresDomain, oldCmFchannelApires);
	        setchannelApiresUpdataDefault(cmFchannelApires);
	        updatechannelApiresModel(cmFchannelApires);
	    }

	    /**
	     * @功能:获取渠道方渠道的参数
	     */
	    @Override
	    public CmFchannelApires getchannelApires(Integer fchannelApiresId) {
	        return getchannelApiresModelById(fchannelApiresId);
	    }

	    /**
	     * @功能：删除渠道方渠道的参数
	     */
	    @Override
	    public void deletechannelApires(Integer fchannelApiresId) throws ApiException {
	        deletechannelApiresModel(fchannelApiresId);
	    }

		@Override
		public QueryResult<CmFchannelApires> querychannelApiresPage(Map<String, Object> map) {
			 // Same two-query pairing as the other page methods.
			 List<CmFchannelApires> cmFchannelApiresList = querychannelApiresModelPage(map);
		        QueryResult<CmFchannelApires> queryResult = new QueryResult<CmFchannelApires>();
		        PageTools pageTools = new PageTools();
		        pageTools.setRecordCount(countchannelApires(map));
		        queryResult.setPageTools(pageTools);
		        queryResult.setList(cmFchannelApiresList);
		        return queryResult;
		}

		@Override
		public CmFchannelApires getchannelApiresByCode(Map<String, Object> map) {
			 return getchannelApiresModelByCode(map);
		}

		@Override
		public void delchannelApiresByCode(Map<String, Object> map) throws ApiException {
			delchannelApiresModelByCode(map);
		}

		@Override
		public void queryFchannelApiresCache() {
			// The three cache entries are rebuilt in a fixed order: api, then res, then param.
			// Each entry holds JSON strings keyed by hyphen-joined codes.
			this.info(SYS_CODE + ".queryFchannelApiresCache.start", "=======调度start=======");
	    	Map<String, Object> params=new HashMap<String, Object>();
	    	// All three list queries below share this one map, so dataStates 1 selects which api,
	    	// res and param rows reach the cache.
	    	params.put("dataStates", 1L);
	    	List<CmFchannelApi> cmFchannelApiList = this.querychannelApiModelPage(params);
	    	// A failed api query leaves all three cache entries as they were and skips the res and
	    	// param queries.
	    	if(null == cmFchannelApiList){
	    		this.info(SYS_CODE + ".queryFchannelApiresCache.query.null", "=======调度end=======");
	    		return;
	    	}
	    	// No api rows at all clears all three entries without querying res or params.
	    	if(CollectionUtils.isEmpty(cmFchannelApiList)){
	    		DisUtil.delVer("Fchannel_api"); 
	    		DisUtil.delVer("Fchannel_apires");
	    		DisUtil.delVer("Fchannel_apiparam"); 
		    	this.info(SYS_CODE + ".queryFchannelApiresCache.null", "=======调度end=======");
		    	return;
	    	}
	    	Map<String, String> apimmap = new HashMap<String, String>();
	    	String key="";
	    	for(CmFchannelApi cmFchannelApi : cmFchannelApiList){
	    		 // The key joins fchannel code, channel api code and tenant code with hyphens,
	    		 // e.g. F1, A1 and T1 give F1-A1-T1. Two rows with the same key leave only the
	    		 // later row's JSON in the map.
	    		 key=cmFchannelApi.getFchannelCode()+"-"+cmFchannelApi.getChannelApiCode()+"-"+cmFchannelApi.getTenantCode();
	    		 apimmap.put(key, JsonUtil.buildNormalBinder().toJson(cmFchannelApi));
	    	}
	    	// The api map is written before the res rows are read. If the res query comes back
	    	// empty, the api map stays written and only the res entry is removed; a failed res
	    	// query keeps the res entry.
	    	DisUtil.setMap("Fchannel_api", apimmap);
	    	List<CmFchannelApires> apireslist=this.querychannelApiresModelPage(params);
	    	if(null == apireslist || apireslist.isEmpty()){
	    		if(null != apireslist){
	    			DisUtil.delVer("Fchannel_apires");
	    		}
	    		this.info(SYS_CODE + ".queryFchannelApiresCache.apireslist.null", "=======调度end=======");
	    	} else {
	    	Map<String, String> apiresmap = new HashMap<String, String>();
	    	for(CmFchannelApires cmFchannelApires : apireslist){
	    		// Res keys insert the Inre value before the tenant code, e.g. F1, A1, X, T1 give
	    		// F1-A1-X-T1, so one channel api can hold several res entries, one for each
	    		// distinct value.
	    		apiresmap.put(cmFchannelApires.getFchannelCode()+"-"+cmFchannelApires.getChannelApiCode()+"-"+cmFchannelApires.getFchannelApiresInre()+"-"+cmFchannelApires.getTenantCode(), JsonUtil.buildNormalBinder().toJson(cmFchannelApires));
	    	}
	    	DisUtil.setMap("Fchannel_apires", apiresmap);
	    	}
	    	List<CmFchannelApiparam> apiparamList=this.queryFchannelApiparamModelPage(params);
	    	// The param entry is removed before the new map is built. If there are no param rows,
	    	// the entry stays absent; a failed param query keeps it.
	    	if(null != apiparamList){
	    		DisUtil.delVer("Fchannel_apiparam");
	    	}
	    	if(null == apiparamList || apiparamList.isEmpty()){
		    	this.info(SYS_CODE + ".queryFchannelApiresCache.apiparamList.null", "=======调度end=======");
		    	return;
	    	}
	    	Map<String, List<CmFchannelApiparam>> apiparammap = new HashMap<String, List<CmFchannelApiparam>>();
	    	List<CmFchannelApiparam> cachelist=null;
	    	String paramkey="";
	    	for(CmFchannelApiparam cmFchannelApiparam : apiparamList){
	    		// Param rows are grouped, not overwritten: every row that shares fchannel code,
	    		// channel api code, param type and tenant code joins one list. For example, three
	    		// rows keyed F1-A1-P-T1 become one entry.
	    		paramkey=cmFchannelApiparam.getFchannelCode()+"-"+cmFchannelApiparam.getChannelApiCode()+"-"+cmFchannelApiparam.getFchannelApiparamType()+"-"+cmFchannelApiparam.getTenantCode();
	    		cachelist=apiparammap.get(paramkey);
	    		if(null == cachelist){
	    			cachelist = new ArrayList<CmFchannelApiparam>();
	    			apiparammap.put(paramkey, cachelist);
	    		}
	    		cachelist.add(cmFchannelApiparam);
	    	}
	    	Map<String, String> apiparamcachemap = new HashMap<String, String>();
	    	// Each group is serialized whole, so the three-row example is stored as a single
	    	// three-element JSON array under its key.
	    	for(String pkey : apiparammap.keySet()){
	    		apiparamcachemap.put(pkey, JsonUtil.buildNormalBinder().toJson(apiparammap.get(pkey)));
	    	}
	    	DisUtil.setMap("Fchannel_apiparam", apiparamcachemap);
			this.info(SYS_CODE + ".queryFchannelApiresCache.end", "=======调度end=======");
		}
		
		@Override
		public void sendFchannelApiInit(String tenantCode) {
			// Only queues the tenant code on the shared init service and returns; the row copy and
			// the cache rebuild are not done in this method.
			getFchannelApiInitService().putQueue(tenantCode);
		}
		@Override
		public void saveFchannelApiInit(String tenantCode) {
			// All three queries select by the tenantCode value 00000000 and all run before any
			// insert, so rows inserted below are never read back in this pass.
			Map<String, Object> pmap = getQueryParamMap("tenantCode", new Object[]{"00000000"});
			List<CmFchannelApi> list = this.querychannelApiModelPage(pmap);
			List<CmFchannelApiparam> paramlist = this.queryFchannelApiparamModelPage(pmap);
			List<CmFchannelApires> reslist =this.querychannelApiresModelPage(pmap);
			// The fetched objects are changed in place and reused as insert models. The tenant
			// code is replaced and the id is cleared, so each insert creates a new row, while the
			// code, dataState and timestamps carry over unchanged. The cache keys include the
			// tenant code, so the copies get keys of their own.
			for(CmFchannelApi api : list){
				api.setTenantCode(tenantCode);
				api.setFchannelApiId(null);
				this.savechannelApiModel(api);
			}
			// Inserts run api first, then param, then res; a failed insert raises ApiException and
			// the remaining rows are not copied.
			for(CmFchannelApiparam apiparam : paramlist){
				apiparam.setTenantCode(tenantCode);
				apiparam.setFchannelApiparamId(null);
				this.saveFchannelApiparamModel(apiparam);
			}
			for(CmFchannelApires apires : reslist){
				apires.setTenantCode(tenantCode);
				apires.setFchannelApiresId(null);
				savechannelApiresModel(apires);
			}
			// The cache is rebuilt only after every insert has finished, so the new tenant's rows
			// appear in it together.
			this.queryFchannelApiresCache();
		}
		
		/**
		 * Lock and holder for one init service shared by every instance of this class, since both
		 * fields are static.
		 */
		private static Object obj=new Object();
		private static FchannelApiInitService fchannelApiInitService=null;
		/**
		 * Creates the service lazily on first use, inside the lock, so concurrent first calls
		 * build only one service and attach only one poll thread. The service gets the
		 * cmFchannelApiService bean from the Spring context, not this object. Later calls still
		 * take the lock but only return the existing service.
		 */
		private FchannelApiInitService getFchannelApiInitService(){
			synchronized (obj) {
				if(null == fchannelApiInitService){
					fchannelApiInitService = new FchannelApiInitService((CmFchannelApiService) SpringApplicationContextUtil.getBean("cmFchannelApiService"));
					fchannelApiInitService.addPollPool(new FchannelApiInitPollThread(fchannelApiInitService));
				}
				return fchannelApiInitService;
			}
		}
}
