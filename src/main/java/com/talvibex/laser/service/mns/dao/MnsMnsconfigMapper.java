/*
 * Declares the data operations for MnsMnsconfig records on top of BaseSupportDao. Filtered query,
 * count and state changes take a String-keyed parameter map, while id-based reads, deletes and
 * updates take an Integer key or a full record.
 */
package com.talvibex.laser.service.mns.dao;

import com.talvibex.laser.service.mns.model.MnsMnsconfig;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface MnsMnsconfigMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(MnsMnsconfig record);

    int insertSelective(MnsMnsconfig record);

    List<MnsMnsconfig> query(Map<String, Object> paraMap);

    int count(Map<String, Object> paraMap);

    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    MnsMnsconfig selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(MnsMnsconfig record);

    int updateByPrimaryKeyWithBLOBs(MnsMnsconfig record);

    int updateByPrimaryKey(MnsMnsconfig record);
}
