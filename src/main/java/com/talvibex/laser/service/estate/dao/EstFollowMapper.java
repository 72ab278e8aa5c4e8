/*
 * Declares storage operations for EstFollow records, keyed by iid or by a Map of named parameters,
 * plus follow-up queries that return EstReport rows instead of EstFollow. The list queries and
 * their counts take the same map type, so one parameter map can serve a page and its total.
 */
package com.talvibex.laser.service.estate.dao;

import com.talvibex.laser.service.estate.model.EstFollow;
import com.talvibex.laser.service.estate.model.EstReport;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface EstFollowMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer iid);

    int insert(EstFollow record);

    int insertSelective(EstFollow record);

	List<EstFollow> query(Map<String,Object> paramMap);
    
	int count(Map<String,Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paraMap);

	EstFollow getByCode(Map<String,Object> paraMap);

	/**
	 * getByUCode returns a list, while getByCode returns a single EstFollow.
	 */
	List<EstFollow> getByUCode(Map<String,Object> paraMap);
	
	int delByCode(Map<String,Object> paraMap);
 
	void insertBatch(List<EstFollow> list);

    EstFollow selectByPrimaryKey(Integer iid);

    int updateByPrimaryKeySelective(EstFollow record);

    int updateByPrimaryKey(EstFollow record);
    
    /**
     * This count returns long, while the other counts in this interface return int.
     */
    public long getToDayReturnVisitCount(Map<String, Object> param) ;
    
    /**
     * overdueNotFollowedUpList and waitingForFollowUpList each have an int count method below, but
     * followingUpList has none.
     */
    public List<EstReport> overdueNotFollowedUpList(Map<String, Object> param);
    
    public List<EstReport> followingUpList(Map<String, Object> param);
    
    public List<EstReport> waitingForFollowUpList(Map<String, Object> param);
    
    public int waitingForFollowUpCount(Map<String, Object> param);
    
    public int overdueNotFollowedUpCount(Map<String, Object> param);
}
