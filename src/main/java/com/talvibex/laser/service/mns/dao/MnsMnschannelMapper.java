/*
 * Declares the data operations for MnsMnschannel records on top of BaseSupportDao: single-row
 * access by Integer id, whole-record inserts and updates, and map-driven query, count and state
 * updates.
 */
package com.talvibex.laser.service.mns.dao;

import com.talvibex.laser.service.mns.model.MnsMnschannel;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface MnsMnschannelMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(MnsMnschannel record);

    int insertSelective(MnsMnschannel record);

    List<MnsMnschannel> query(Map<String, Object> paraMap);

    int count(Map<String, Object> paraMap);

    /**
     * The new state and the row key both travel in the map, not as typed parameters.
     */
    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    MnsMnschannel selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(MnsMnschannel record);

    int updateByPrimaryKey(MnsMnschannel record);
}
