/*
 * Declares data-access operations on AmAppapimng records through BaseSupportDao: primary-key
 * reads, writes and deletes, map-driven queries and counts, and state and flag updates.
 */
package com.talvibex.laser.service.esb.appmanage.dao;

import com.talvibex.laser.service.esb.appmanage.model.AmAppapimng;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface AmAppapimngMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer appapimngId);

    int insert(AmAppapimng record);

    int insertSelective(AmAppapimng record);

    List<AmAppapimng> query(Map<String, Object> map);

    List<AmAppapimng> queryAppapi(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    AmAppapimng selectByPrimaryKey(Integer appapimngId);

    int updateByPrimaryKeySelective(AmAppapimng record);

    int updateByPrimaryKey(AmAppapimng record);

    /**
     * Takes only the primary key, so the caller does not supply the flag's new value.
     */
    int updateApiFlag(Integer appapimngId);
}
