/*
 * Stores and reads job list records: incoming domain objects are turned into VerJoblist models by
 * property copy and passed to the injected mapper for insert, update, lookup, delete and paged
 * query. Write helpers wrap mapper exceptions in ApiException codes built from SYS_CODE, and
 * update and delete accept only exactly one affected row. Read helpers log failures and fall back
 * to null or 0. A page result pairs the mapper's list with a separate count over the same
 * parameter map.
 */
package com.talvibex.laser.service.ver.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.ver.dao.VerJoblistMapper;
import com.talvibex.laser.service.ver.domain.VerJoblistDomain;
import com.talvibex.laser.service.ver.domain.VerJoblistReDomain;
import com.talvibex.laser.service.ver.model.VerJoblist;
import com.talvibex.laser.service.ver.service.VerJoblistService;

import java.util.Date;
import java.util.List;
import java.util.Map;

/** 
 *
 * VerJoblistService接口实现
 * 日志：VerJoblist 服务
 *  
 */
public class VerJoblistServiceImpl extends BaseServiceImpl implements VerJoblistService {

	
    /**
     * Prefix for log keys and ApiException codes; the suffixes mark a wrapped mapper failure
     * (.ex), a wrong affected-row count (.num) or a failed conversion (.null).
     */
    private static final String SYS_CODE = "ver.VerJoblistServiceImpl";
    
    /**
     * Set only through the setter; methods that reach the database throw NullPointerException if
     * it was never injected.
     */
    private  VerJoblistMapper verJoblistMapper;
    public void setVerJoblistMapper(VerJoblistMapper verJoblistMapper) {
        this.verJoblistMapper = verJoblistMapper;
    }
    
    /**
     * A mapper failure is logged and yields null, so callers must handle a missing date.
     */
    private Date getSysDate(){
    	try{
    		return this.verJoblistMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate",e);
    		return null;
    	}
    }
    
    
	/**
	 * A failure returns 0, which cannot be told apart from a real maximum of 0.
	 */
	private int getJoblistMaxCode() {
		try{
			return this.verJoblistMapper.getMaxCode();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getJoblistMaxCode",e);
    		return 0;
    	}
	}
	
	/**
	 * Errors are logged and give 0, so a failed count shows an empty total rather than failing the
	 * page query.
	 */
	private int countJoblist(Map<String, Object> params){
		int total=0;
		try{						
		    total=verJoblistMapper.count(params);
	    }catch(Exception e){
	    	logger.error(SYS_CODE+".countVerJoblist",e);
        }
		return total;
	}

	/**
	 * A null model is skipped without error; any insert failure becomes ApiException
	 * ".saveJoblistModel.ex".
	 */
	private void saveJoblistModel(VerJoblist verJoblist)throws ApiException {
		if (null != verJoblist){
            try{
            	verJoblistMapper.insert(verJoblist);
            }catch (Exception e) {
	            throw new ApiException(SYS_CODE+".saveJoblistModel.ex",e);
            }
        }
    }

    /**
     * Deletes by both jobId and jobName; a null jobId does nothing. Only exactly one affected row
     * counts as success: no matching row gives 0, leaves result false and raises
     * ".deleteJoblistModel.num".
     */
    private  void deleteJoblistModel(Integer jobId,String jobName)throws ApiException {
        if (null != jobId){
			boolean result = false;
            try{
				int resultInt = verJoblistMapper.deleteByPrimaryKey(jobId,jobName);
				if (1 == resultInt) {
					result = true;
				}
            }catch (Exception e) {
                throw new ApiException(SYS_CODE+".deleteJoblistModel.ex",e);
            }
            // Checked outside the try so the row-count error is not re-wrapped as the ".ex"
            // failure.
            if (result == false) {
                throw new ApiException(SYS_CODE+".deleteJoblistModel.num");
            }
        }
        return ;
    }

    /**
     * Same one-row rule as delete: 0 updated rows raise ".updateJoblistModel.num"; a null model is
     * a no-op.
     */
    private void updateJoblistModel(VerJoblist verJoblist)throws ApiException {
        if (null != verJoblist){
			boolean result = false;
            try{
				int resultInt = verJoblistMapper.updateByPrimaryKeySelective(verJoblist);
				if (1 == resultInt) {
					result = true;;
				}
            }catch (Exception e) {
                throw new ApiException(SYS_CODE+".updateJoblistModel.ex",e);
            }
            if (result== false) {
                throw new ApiException(SYS_CODE+".updateJoblistModel.num");
            }
        }
        return ;
    }

	/**
	 * Copies every property from the domain onto the target, creating a fresh model when none is
	 * given; a null domain and a failed copy both return null, so callers must check the domain
	 * themselves to tell these apart.
	 */
	private VerJoblist makeJoblist(VerJoblistDomain verJoblistDomain, VerJoblist verJoblist) {
		if (null == verJoblistDomain) {
			return null;
		}
    	if(null == verJoblist){
    		verJoblist = new VerJoblist();
    	}
    	try{
    		BeanUtils.copyAllPropertys(verJoblist, verJoblistDomain);
    	}catch(Exception e){
    		logger.error(SYS_CODE+".makeJoblist",e);
    		return null;
    	}
        return verJoblist;
	}
	private VerJoblistReDomain makeVerJoblistReDomain(VerJoblist verJoblist){
		if(verJoblist == null){
			return null;
		}
		VerJoblistReDomain reDomain = new VerJoblistReDomain();
		try{
			BeanUtils.copyAllPropertys(reDomain, verJoblist);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".makeVerJoblistReDomain", e);
			return null;
		}
		return reDomain;
	}
	

	/**
	 * May return null when the domain is null or the copy fails; the callers below check for this.
	 */
	private VerJoblist createVerJoblist(VerJoblistDomain verJoblistDomain) {
        VerJoblist verJoblist = makeJoblist(verJoblistDomain, null);
        return verJoblist;
    }



	/**
	 * Exceptions from the list query propagate unchanged, while the count swallows its own errors;
	 * passing the same params to both keeps the record count in line with the filtered list.
	 */
	@Override
	public QueryResult<VerJoblist> queryJoblistModelPage(Map<String,Object> params) {
		QueryResult<VerJoblist> result=new QueryResult<VerJoblist>();
		result.setList(verJoblistMapper.query(params));
		PageTools pageTools=new PageTools();
		pageTools.setRecordCount(countJoblist(params));
		result.setPageTools(pageTools);
		return result;
	}

	/**
	 * A null model (null domain or failed copy) raises an ApiException before the insert.
	 */
	@Override
	public String saveJoblist(VerJoblistDomain verJoblistDomain) throws ApiException {
		VerJoblist verJoblist = createVerJoblist(verJoblistDomain);
		if (null == verJoblist) {
			throw new ApiException(SYS_CODE+".saveJoblist.null");
		}
        this.saveJoblistModel(verJoblist);
    	// Returns the job name copied from the domain after the insert.
    	return verJoblist.getJobName();
    }
	@Override
	public String saveJoblistBatch(List<VerJoblistDomain> verJoblistDomainList) throws ApiException {
		return null;
	}

	@Override
	public void updateJoblistState(Integer jobId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		
	}

	@Override
	public void updateJoblistStateByCode(String tenantCode, String jobName, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		
	}
	/**
	 * A failed copy raises an ApiException instead of skipping the update; a null domain is a
	 * silent no-op.
	 */
	@Override
    public void updateJoblist(VerJoblistDomain verJoblistDomain) throws ApiException {
		VerJoblist verJoblist = createVerJoblist(verJoblistDomain);
		if (null != verJoblistDomain && null == verJoblist) {
			throw new ApiException(SYS_CODE+".updateJoblist.null");
		}
		this.updateJoblistModel(verJoblist);
    }
	@Override
	public VerJoblist getJoblist(Integer jobId) {
		VerJoblist reVerJoblist = verJoblistMapper.selectById(jobId);
		return reVerJoblist;
	}

	@Override
	public void deleteJoblist(Integer jobId) throws ApiException {
		 // The mapper's affected-row count is ignored here, so an id with no row finishes without
		 // error.
		 verJoblistMapper.deleteById(jobId);
	}
	@Override
	public VerJoblist getJoblistByCode(String tenantCode, String jobName) throws ApiException {
		return null;
	}

	@Override
	public void deleteJoblistByCode(String tenantCode, String jobName) throws ApiException {
		
	}

	

}
