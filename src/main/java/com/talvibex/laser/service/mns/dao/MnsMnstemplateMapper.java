/*
 * Declares the data operations for MnsMnstemplate records on top of BaseSupportDao. Single rows
 * are read, deleted or updated by Integer id or whole record, and lists, counts and state changes
 * are selected through a String-keyed parameter map.
 */
package com.talvibex.laser.service.mns.dao;

import com.talvibex.laser.service.mns.model.MnsMnstemplate;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface MnsMnstemplateMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(MnsMnstemplate record);

    int insertSelective(MnsMnstemplate record);

    List<MnsMnstemplate> query(Map<String, Object> paraMap);

    int count(Map<String, Object> paraMap);

    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    MnsMnstemplate selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(MnsMnstemplate record);

    int updateByPrimaryKeyWithBLOBs(MnsMnstemplate record);

    int updateByPrimaryKey(MnsMnstemplate record);
}
