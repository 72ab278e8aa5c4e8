/*
 * Declares the MyBatis mapper for user bank-card rows, addressed by an Integer umbId or through
 * code-keyed parameter maps. Its query, count and state-update methods each take a Map whose keys
 * must match the mapped SQL.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmUserinfoBank;

import java.util.List;
import java.util.Map;

/**
* 用户银行卡点
*/
public interface UmUserinfoBankMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer umbId);
    
    int insert(UmUserinfoBank record);

    int insertSelective(UmUserinfoBank record);

    List<UmUserinfoBank> query(Map<String, Object> param);

    int count(Map<String, Object> param);

    int updateStateByCode(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    UmUserinfoBank getByCode(Map<String, Object> paramMap);

    int delByCode(Map<String, Object> paramMap);

    /**
     * An unannotated List is exposed to the statement as list. This method returns void, so
     * callers get no row count back.
     */
    void insertBatch(List<UmUserinfoBank> umUserinfoBanks);

    UmUserinfoBank selectByPrimaryKey(Integer umbId);

    int updateByPrimaryKeySelective(UmUserinfoBank record);

    int updateByPrimaryKey(UmUserinfoBank record);
}
