/*
 * Declares data-access operations on AmAppUpdate records through BaseSupportDao: reads, writes and
 * deletes by primary key, a lookup by code, and list queries and counts driven by a parameter map.
 */
package com.talvibex.laser.service.esb.appmanage.dao;

import com.talvibex.laser.service.esb.appmanage.model.AmAppUpdate;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface AmAppUpdateMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer appupdateId);

    int insert(AmAppUpdate record);

    int insertSelective(AmAppUpdate record);
    List<AmAppUpdate> query(Map<String, Object> map);

    List<AmAppUpdate> queryList(Map<String, Object> map);

    int count(Map<String, Object> map);

    /**
     * The state and instance-code updates take a parameter map rather than a record, so the caller
     * supplies both the key and the new value as named map entries.
     */
    int updateStateByPrimaryKey(Map<String, Object> map);
    
    int updateInstanceCodeByPrimaryKey(Map<String, Object> map);

    AmAppUpdate selectByPrimaryKey(Integer appupdateId);
    
    AmAppUpdate selectByAppupdateCode(String appupdateCode);

    int updateByPrimaryKeySelective(AmAppUpdate record);

    int updateByPrimaryKeyWithBLOBs(AmAppUpdate record);

    int updateByPrimaryKey(AmAppUpdate record);
}
