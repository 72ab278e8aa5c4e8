/*
 * Declares data-access operations on AmAppwar records through BaseSupportDao: primary-key reads,
 * writes and deletes, a get and delete by code, and a batch insert. It also has map-driven
 * queries, counts and state updates, and an update taken from an AppwarUpdateDomain.
 */
package com.talvibex.laser.service.esb.appmanage.dao;

import com.talvibex.laser.service.esb.appmanage.domain.AppwarUpdateDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmAppwar;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface AmAppwarMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer appwarId);

    int insert(AmAppwar record);

    int insertSelective(AmAppwar record);

    List<AmAppwar> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

	AmAppwar getByCode(Map<String, Object> map);
	
	int delByCode(Map<String, Object> map);
	
    void insertBatch(List<AmAppwar> records);
    
    AmAppwar selectByPrimaryKey(Integer appwarId);

    int updateByPrimaryKeySelective(AmAppwar record);

    int updateByPrimaryKey(AmAppwar record);

    /**
     * The only method here that takes AppwarUpdateDomain instead of the AmAppwar model.
     */
    int updateByAppwarKey(AppwarUpdateDomain appwarUpdateDomain);
}
