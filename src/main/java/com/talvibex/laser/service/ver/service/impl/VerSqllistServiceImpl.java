/*
 * Handles SQL list records: VerSqllistDomain input is copied into VerSqllist models and sent to
 * the injected mapper for insert, update, lookup, delete and paged query. Insert, update and
 * delete helpers turn mapper exceptions into ApiException codes prefixed with SYS_CODE. Update and
 * delete require exactly one affected row. Lookup, count and list helpers log failures and return
 * null or 0 instead. Converting a domain yields null when the domain is null or the copy fails,
 * and later steps act on that null model.
 */
package com.talvibex.laser.service.ver.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.ver.dao.VerSqllistMapper;
import com.talvibex.laser.service.ver.domain.VerSqllistDomain;
import com.talvibex.laser.service.ver.domain.VerSqllistReDomain;
import com.talvibex.laser.service.ver.model.VerSqllist;
import com.talvibex.laser.service.ver.service.VerSqllistService;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 *
 * 日志：VerSqllist 服务
 *  
 */
public class VerSqllistServiceImpl extends BaseServiceImpl implements VerSqllistService {

	/**
	 * Prefix shared by log keys and ApiException codes; ".ex" marks a wrapped mapper failure and
	 * ".num" a wrong row count.
	 */
	private static final String SYS_CODE = "ver.VerSqllistServiceImpl";
	
    /**
     * Assigned by the setter and used by every database call here.
     */
    private  VerSqllistMapper verSqllistMapper;
    public void setVerSqllistMapper(VerSqllistMapper verSqllistMapper) {
        this.verSqllistMapper = verSqllistMapper;
    }
    
    /**
     * On failure the error is logged and null returned.
     */
    private Date getSysDate(){
    	try{
    		return this.verSqllistMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate",e);
    		return null;
    	}
    }
    
    
	/**
	 * Returns 0 on failure, identical to a genuine maximum of 0.
	 */
	private int getSqllistMaxCode() {
		try{
			return this.verSqllistMapper.getMaxCode();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSqllistMaxCode",e);
    		return 0;
    	}
	}
	
    /**
     * A failed count is logged and treated as 0 records.
     */
    private int countVerSqllist(Map<String, Object> params){
	    int total=0;
	    try{
		       total=verSqllistMapper.count(params);
	    }catch(Exception e){
	    	logger.error(SYS_CODE+".countVerSqllist",e);
        }
		return total;
	}
    /**
     * Yields null for a null domain or when the property copy fails.
     */
    private VerSqllist createVerSqllist(VerSqllistDomain verSqllistDomain) {
        VerSqllist verSqllist = makeSqllist(verSqllistDomain, null);
        return verSqllist;
    }
    /**
     * Null models are skipped; insert errors become ".saveSqllistModel.ex".
     */
    private void saveSqllistModel(VerSqllist verSqllist)throws ApiException {
		if (null != verSqllist){
            try{
            	verSqllistMapper.insert(verSqllist);
            }catch (Exception e) {
	            throw new ApiException(SYS_CODE+".saveSqllistModel.ex",e);
            }
        }
    }

    /**
     * Unlike a write failure, a lookup failure is only logged and returns null, the same result as
     * a null id or a missing row.
     */
    private  VerSqllist getSqllistModelById(Integer id) {
        if (null == id) {
            return null;
        }
        VerSqllist reVerSqllist = null;
        try {
            reVerSqllist =  verSqllistMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
        	logger.error(SYS_CODE+".getSqllistModelById",e);
            return null;
        }
        return reVerSqllist;
    }

    /**
     * A null id does nothing; anything other than exactly one deleted row raises
     * ".deleteSqllistModel.num", which is thrown outside the try so it is not wrapped as ".ex".
     */
    private  void deleteSqllistModel(Integer id)throws ApiException {
        if (null != id){
			boolean result = false;
            try{
				int resultInt = verSqllistMapper.deleteByPrimaryKey(id);
				if (1 == resultInt) {
					result = true;
				}
            }catch (Exception e) {
                throw new ApiException(SYS_CODE+".deleteSqllistModel.ex",e);
            }
            if (result == false) {
                throw new ApiException(SYS_CODE+".deleteSqllistModel.num");
            }
        }
        return ;
    }

    /**
     * Requires exactly one updated row, else ".updateSqllistModel.num"; a null model is a no-op.
     */
    private void updateSqllistModel(VerSqllist verSqllist)throws ApiException {
        if (null != verSqllist){
			boolean result = false;
            try{
				int resultInt = verSqllistMapper.updateByPrimaryKeySelective(verSqllist);
				if (1 == resultInt) {
					result = true;;
				}
            }catch (Exception e) {
                throw new ApiException(SYS_CODE+".updateSqllistModel.ex",e);
            }
            if (result== false) {
                throw new ApiException(SYS_CODE+".updateSqllistModel.num");
            }
        }
        return ;
    }

	/**
	 * Copies all domain properties onto the given or a new model; a null domain or a failed copy
	 * returns null after logging.
	 */
	private VerSqllist makeSqllist(VerSqllistDomain verSqllistDomain, VerSqllist verSqllist) {
		if (null == verSqllistDomain) {
			return null;
		}
    	if(null == verSqllist){
    		verSqllist = new VerSqllist();
    	}
    	try{
    		BeanUtils.copyAllPropertys(verSqllist, verSqllistDomain);
    	}catch(Exception e){
    		logger.error(SYS_CODE+".makeSqllist",e);
    		return null;
    	}
        return verSqllist;
	}
	/**
	 * Builds a ReDomain copy of the model; null input or a failed copy gives null.
	 */
	private VerSqllistReDomain makeVerSqllistReDomain(VerSqllist verSqllist){
		if(verSqllist == null){
			return null;
		}
		VerSqllistReDomain reDomain = new VerSqllistReDomain();
		try{
			BeanUtils.copyAllPropertys(reDomain, verSqllist);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".makeVerSqllistReDomain", e);
			return null;
		}
		return reDomain;
	}
	

    /**
     * Returns null instead of an empty list on a mapper failure.
     */
    private List querySqllistModelPage(Map<String,Object> map){
	    List list = null;
		try {
			list = verSqllistMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".querySqllistModel", e);
			return null;
		}
	    return list;
	}

    @Override
	public VerSqllist getSqllist(Integer sqlId) {
		return this.getSqllistModelById(sqlId);
	}

    @Override
	public void deleteSqllist(Integer sqlId) throws ApiException {
    	// Delete goes through the one-row check, so an unknown sqlId raises ApiException.
    	this.deleteSqllistModel(sqlId); 
	}

	@Override
	public String saveSqllist(VerSqllistDomain verSqllistDomain) throws ApiException {
		VerSqllist verSqllist = createVerSqllist(verSqllistDomain);
        this.saveSqllistModel(verSqllist);
    	// Returns the sqlfileName copied from the domain after the insert.
    	return verSqllist.getSqlfileName();
	}
	@Override
	public String saveSqllistBatch(List<VerSqllistDomain> verSqllistDomainList) throws ApiException {
		return null;
	}

	@Override
	public void updateSqllistState(Integer sqlId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		
	}

	@Override
	public void updateSqllistStateByCode(String tenantCode, String versionName, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		
	}
	@Override
    public void updateSqllist(VerSqllistDomain verSqllistDomain) throws ApiException {
		// A null domain and a failed copy both give a null model, which updateSqllistModel skips,
		// so neither case raises.
		VerSqllist verSqllist = createVerSqllist(verSqllistDomain);
		this.updateSqllistModel(verSqllist);
    }


	@Override
	public QueryResult<VerSqllist> querySqllistPage(Map<String, Object> map) {
		QueryResult<VerSqllist> result=new QueryResult<VerSqllist>();
		// List errors reach the caller directly, while the count reports its failures as 0.
		result.setList(verSqllistMapper.query(map));
		PageTools pageTools=new PageTools();
		pageTools.setRecordCount(countVerSqllist(map));
		result.setPageTools(pageTools);
		return result;
	}
	@Override
	public VerSqllist getSqllistByCode(String tenantCode, String versionName) throws ApiException {
		return null;
	}

	@Override
	public void deleteSqllistByCode(String tenantCode, String versionName) throws ApiException {
		
	}

	

}
