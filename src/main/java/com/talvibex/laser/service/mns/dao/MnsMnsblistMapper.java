/*
 * Declares the data operations for MnsMnsblist records on top of BaseSupportDao. Filtered reads,
 * counts and state updates take a String-keyed parameter map, and key-based methods take an
 * Integer id or a full record.
 */
package com.talvibex.laser.service.mns.dao;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.mns.model.MnsMnsblist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface MnsMnsblistMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(MnsMnsblist record);

    int insertSelective(MnsMnsblist record);

    List<MnsMnsblist> query(Map<String, Object> paraMap);

    int count(Map<String, Object> paraMap);

    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    MnsMnsblist selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(MnsMnsblist record);

    int updateByPrimaryKeyWithBLOBs(MnsMnsblist record);

    int updateByPrimaryKey(MnsMnsblist record);

    /**
     * The only method here declaring ApiException, so any caller must catch it or declare it in
     * turn.
     */
    int updateMnsblistOcode(Map<String, Object> paraMap) throws ApiException;
}
