/*
 * Declares data-access operations on AmConnServer records through BaseSupportDao: primary-key
 * reads, writes and deletes, three update methods that take a whole record, and map-driven
 * queries, counts and state updates.
 */
package com.talvibex.laser.service.esb.appmanage.dao;

import com.talvibex.laser.service.esb.appmanage.model.AmConnServer;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface AmConnServerMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer connServerId);

    int insert(AmConnServer record);

    int insertSelective(AmConnServer record);

    List<AmConnServer> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    AmConnServer selectByPrimaryKey(Integer connServerId);

    int updateByPrimaryKeySelective(AmConnServer record);

    int updateByPrimaryKeyWithBLOBs(AmConnServer record);

    int updateByPrimaryKey(AmConnServer record);
}
