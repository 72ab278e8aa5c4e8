/*
 * Declares the persistence operations for SmApiparamAllot records keyed by Integer
 * apiparamAllotId, with query and count filtered by a parameter map. It also has a bulk delete
 * chosen by map entries; that delete returns void where deleteByPrimaryKey returns an int, so its
 * callers get no result value back.
 */
package com.talvibex.laser.service.security.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.security.model.SmApiparamAllot;

import java.util.List;
import java.util.Map;

public interface SmApiparamAllotMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer apiparamAllotId);
    
    /**
     * @Title: deleteByAppkeyContype
     * @Description: (根据参数删除映射)
     * @param paramMap
     */
	void deleteByAppkeyContype(Map<String, Object> paramMap);
	
    int insert(SmApiparamAllot record);
    
    int insertSelective(SmApiparamAllot record);

    List<SmApiparamAllot> query(Map<String, Object> paramMap);
    
    int count(Map<String, Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    SmApiparamAllot selectByPrimaryKey(Integer apiparamAllotId);

    int updateByPrimaryKeySelective(SmApiparamAllot record);

    int updateByPrimaryKey(SmApiparamAllot record);
}
