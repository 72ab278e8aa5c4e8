/*
 * Declares the operations on PeProtCruleInfo records, mirroring the method set of
 * PeProtCruleMapper: insert, reads by key or map, deletes, updates, query and count.
 */
package com.talvibex.laser.service.payengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.payengine.model.PeProtCruleInfo;
import java.util.List;
import java.util.Map;

public interface PeProtCruleInfoMapper extends BaseSupportDao {

    int insert(PeProtCruleInfo p0);

    PeProtCruleInfo selectByPrimaryKey(Integer p0);

    /**
     * Criteria arrive as Map entries whose names are not checked by the compiler.
     */
    PeProtCruleInfo getByCode(Map<String,Object> p0);

    int delByCode(Map<String,Object> p0);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PeProtCruleInfo p0);

    int updateStateByPrimaryKey(Map<String,Object> p0);

    List<PeProtCruleInfo> query(Map<String,Object> p0);

    int count(Map<String,Object> p0);
}
