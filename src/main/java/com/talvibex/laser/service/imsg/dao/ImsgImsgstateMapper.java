/*
 * MyBatis mapper for ImsgImsgstate rows. Records are found either by the Integer id or by a String
 * code. The int-returning write methods report affected rows, and the Map-based calls bind their
 * values by key.
 */
package com.talvibex.laser.service.imsg.dao;

import com.talvibex.laser.service.imsg.model.ImsgImsgstate;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface ImsgImsgstateMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer imsgstateId);

    int insert(ImsgImsgstate record);

    int insertSelective(ImsgImsgstate record);

    List<ImsgImsgstate> query(Map<String, Object> paraminMap);

    int count(Map<String, Object> paraminMap);

    int updateStateByPrimaryKey(Map<String, Object> paraminMap);

    ImsgImsgstate selectByPrimaryKey(Integer imsgstateId);
    /**
     * Looks up a record by a String code instead of the Integer key. It returns a single record,
     * so if the code matches more than one row, MyBatis throws instead of picking one.
     */
    ImsgImsgstate selectByImsgCode(String imsgstateCode);

    int updateByPrimaryKeySelective(ImsgImsgstate record);

    int updateByPrimaryKey(ImsgImsgstate record);
}
