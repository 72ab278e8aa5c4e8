/*
 * Keeps job-hostname configuration rows through JobHostnameMapper and mirrors the enabled rows
 * into a distributed cache. Every public write (save, state change, update, delete) runs its
 * mapper step first and then calls loadJobhostName. That reload rebuilds the "JobHostname-list"
 * map from all rows with dataState 1, so a write that throws leaves the cache as it was. Private
 * write helpers wrap mapper failures in ApiException. Private read helpers log the failure and
 * return null or 0, so callers cannot tell a failed read from an empty one.
 */
package com.talvibex.laser.service.job.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.job.dao.JobHostnameMapper;
import com.talvibex.laser.service.job.domain.JobHostnameDomain;
import com.talvibex.laser.service.job.model.JobHostname;
import com.talvibex.laser.service.job.service.JobHostnameService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
* job运行配置 服务实现类
*/
public class JobHostnameServiceImpl extends BaseServiceImpl implements JobHostnameService {
	/**
	 * Prefix for log tags and ApiException codes; for example, a failed insert raises the code
	 * "job.JOB.JobHostnameServiceImpl.saveJobHostnameModel.ex".
	 */
	public static final String SYS_CODE = "job.JOB.JobHostnameServiceImpl";
	@Autowired
	JobHostnameMapper jobHostnameMapper;
	
	/**
	 * Takes the current time from the database rather than the JVM clock; if the query fails it
	 * logs and returns null, so timestamps set from it can end up null.
	 */
	private Date getSysDate(){
		try{
				Date date=jobHostnameMapper.selectSysDate();
				return date;
			 }catch(Exception e){
				 logger.error(SYS_CODE+".getSysDate", e);
				 return null;
			 }
	}
	
    /**
     * Returns an empty string when the input is acceptable; callers treat any non-blank result as
     * a rejection, and a null domain is the only case rejected here.
     */
    private String checkJobHostname(JobHostnameDomain jobHostnameDomain) {
        String msg = "";
        if (null == jobHostnameDomain) {
            return "参数为空";
        }

        return msg;
    }
	
	/**
	 * Defaults for a new row: dataState becomes 1 and gmtCreate is filled only when unset,
	 * gmtModified is always overwritten, and a blank hostnameName becomes a UUID string.
	 * getSysDate is queried separately for each timestamp.
	 */
	private void setJobHostnameDefault(JobHostname jobHostname) {
         if(null == jobHostname){
         return;
         }            
          if(null == jobHostname.getDataState()){
           jobHostname.setDataState(1);
          }
           if(null == jobHostname.getGmtCreate()){
           jobHostname.setGmtCreate(getSysDate());
          }
            jobHostname.setGmtModified(getSysDate()); 
         if(StringUtils.isBlank(jobHostname.getHostnameName())){
        	 jobHostname.setHostnameName(this.createUUIDString());
          }
    }
	
	private int getJobHostnameMaxCode() {
		int code = 0;
		try {
			code = jobHostnameMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getJobHostnameMaxCode", e);
		}
		return code;
	}
	
    /**
     * Only gmtModified is refreshed, so gmtCreate and dataState keep whatever the merged entity
     * already holds.
     */
    private void setJobHostnameUpdataDefault(JobHostname jobHostname) {
         if(null == jobHostname){
         return;
         }
         jobHostname.setGmtModified(getSysDate()); 
}
	
    private void saveJobHostnameModel(JobHostname jobHostname) throws ApiException {
        if (null == jobHostname) {
            return;
        }
        try {
        	jobHostnameMapper.insert(jobHostname);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveJobHostnameModel.ex", e);
        }
    }

    /**
     * A null id, a missing row and a failed query all return null.
     */
    private JobHostname getJobHostnameModelById(Integer hostnameId) {
        if (null == hostnameId) {
            return null;
        }
        JobHostname jobHostname = null;
        try {
        	jobHostname = jobHostnameMapper.selectByPrimaryKey(hostnameId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getJobHostnameModelById", e);
            return null;
        }
        return jobHostname;
    }

    private void deleteJobHostnameModel(Integer hostnameId) throws ApiException {
       if (null == hostnameId) {
          return;
       }
       int count = 0;
       try {
    	   count = jobHostnameMapper.deleteByPrimaryKey(hostnameId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteJobHostnameModel.ex", e);
       }
       // Exactly one affected row is required; if the id matches no row, count is 0 and the
       // ApiException here also skips the cache reload in deleteJobHostname.
       if (1 != count) {
           throw new ApiException(SYS_CODE+".deleteJobHostnameModel.num");
       }
    }

    private void updateJobHostnameModel(JobHostname jobHostname) throws ApiException {
        if (null == jobHostname) {
            return;
        }
        try {
        	jobHostnameMapper.updateByPrimaryKeySelective(jobHostname);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateJobHostnameModel.ex",e);
        }
    }
    
    private void updateStateJobHostnameModel(Integer hostnameId, Integer dataState,Integer oldDataState) throws ApiException {
        // A null id or target state returns without error, so updateJobHostnameState still reloads
        // the cache even though nothing changed.
        if (null == hostnameId||null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("hostnameId", hostnameId);
        map.put("dataState", dataState);
        // oldDataState is passed on even when null; the mapper decides how it constrains the
        // update.
        map.put("oldDataState", oldDataState);
        int count = 0;
        try {
        	count = jobHostnameMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateJobHostnameModel.ex",e);
        }
        // Zero affected rows raises an error, for example when the id matches no row.
        if(count <= 0) {
        	 throw new ApiException(SYS_CODE + ".updateStateJobHostnameModel.null");
        }
    }

    /**
     * With an existing entity, it is filled from the domain in place and returned; otherwise a new
     * one is filled. A copy failure returns null, which makes the default and insert helpers
     * return silently.
     */
    private JobHostname makeJobHostname(JobHostnameDomain jobHostnameDomain, JobHostname oldJobHostname) {
        if (null == jobHostnameDomain) {
            return null;
        }
        JobHostname jobHostname = oldJobHostname;
        if (null == jobHostname) {
            jobHostname = new JobHostname();
        }
        try {
           BeanUtils.copyAllPropertys(jobHostname, jobHostnameDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeJobHostname", e);
            return null;
        }

        return jobHostname;
    }
	
	private List<JobHostname> queryJobHostnameModelPage(Map<String, Object> map) {
	    List<JobHostname> list =null;
		try {
			list = jobHostnameMapper.query(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".queryJobHostnameModel",  e);
			return null;
		}
		return list;
	}

    /**
     * Returns 0 when the count query fails, which looks the same as an empty result.
     */
    private int countJobHostname(Map<String, Object> map) {
        int count = 0;
        try {
            count = jobHostnameMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countJobHostname", e);
        }
        return count;
    }
    
	/**
	 * Order matters: validate, build, apply defaults, insert, then rebuild the cache so the new
	 * row appears only after the insert succeeds.
	 */
	@Override
	public void saveJobHostname(JobHostnameDomain jobHostnameDomain) throws ApiException{

        String msg = checkJobHostname(jobHostnameDomain);
        if (StringUtils.isNotBlank(msg)) {
        	throw new ApiException(SYS_CODE + ".saveJobHostname.checkJobHostname",msg);
        }
        JobHostname jobHostname =makeJobHostname(jobHostnameDomain,null);
        setJobHostnameDefault(jobHostname);
        saveJobHostnameModel(jobHostname);
        //加载缓存
        loadJobhostName();
	}


	@Override
	public void updateJobHostnameState(Integer hostnameId, Integer dataState,Integer oldDataState) throws ApiException {
        updateStateJobHostnameModel(hostnameId, dataState,oldDataState);
        loadJobhostName();
	}

	
	@Override
	public void updateJobHostname(JobHostnameDomain jobHostnameDomain) throws ApiException {
		
        String msg = checkJobHostname(jobHostnameDomain);
        if (StringUtils.isNotBlank(msg)) {
        	throw new ApiException(SYS_CODE + ".updateJobHostname.checkJobHostname",msg);
        }
        // The id comes from the domain; a null id yields null here and so the "数据为空" error.
        JobHostname oldJobHostname = getJobHostnameModelById(jobHostnameDomain.getHostnameId());
        if (null == oldJobHostname) {
        	throw new ApiException(SYS_CODE + ".updateJobHostname.null","数据为空");
        }
        JobHostname jobHostname = makeJobHostname(jobHostnameDomain,oldJobHostname);
        setJobHostnameUpdataDefault(jobHostname);
        updateJobHostnameModel(jobHostname);
        loadJobhostName();
		
	}

	@Override
	public JobHostname getJobHostname(Integer hostnameId) {
		return getJobHostnameModelById(hostnameId);
	}

	@Override
    public void deleteJobHostname(Integer hostnameId)throws ApiException {
		 deleteJobHostnameModel(hostnameId);
		 loadJobhostName();
	}

	/**
	 * The list and the record count come from two separate queries on the same map, so paging keys
	 * in the map are read by the mapper. Only recordCount is set on PageTools.
	 */
	@Override
    public QueryResult<JobHostname> queryJobHostnamePage(Map<String, Object> map) {
		
        List<JobHostname> jobHostnameList = queryJobHostnameModelPage(map);
        QueryResult<JobHostname> queryResult = new QueryResult<JobHostname>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countJobHostname(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(jobHostnameList);
        return queryResult;
		
	}

	@Override
	public void loadJobhostName() {
        // The cache holds only rows with dataState 1, so disabling a row removes its entry on the
        // next reload.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("dataState", 1);
        List<JobHostname> jobHostnameList = queryJobHostnameModelPage(paramMap);
		String key="JobHostname-list";
		// An empty result or a failed query (null) both delete the cache key instead of leaving
		// stale entries.
		if(null == jobHostnameList ||jobHostnameList.isEmpty() ){
			DisUtil.del(key);
			return;
		}
		 Map<String, String> map = new HashMap<String, String>();
		 for (JobHostname job : jobHostnameList) {
			 // The field key joins scheduleName, hostnameName and tenantCode with "-", for example
			 // "s1-h1-t1", and the value is the row as JSON; rows sharing all three values
			 // overwrite one another, so the last one wins.
			 map.put(job.getScheduleName()+"-"+job.getHostnameName()+"-"+job.getTenantCode(),JsonUtil.buildNormalBinder().toJson(job));
			}

		 DisUtil.setMap(key, map);
		
	}

}
