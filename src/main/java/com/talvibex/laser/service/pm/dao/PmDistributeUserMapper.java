/*
 * Declares persistence operations for distribution users, addressed by integer id or by a code in
 * a parameter map, with single and batch inserts, filtered listing with a count, state changes,
 * updates and deletes.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmDistributeUser;

import java.util.List;
import java.util.Map;

public interface PmDistributeUserMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(PmDistributeUser record);

    int insertSelective(PmDistributeUser record);

    List<PmDistributeUser> query(Map<String, Object> params);
    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);
    int updateStateByPrimaryKey(Map<String, Object> params);

    PmDistributeUser getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /**
     * Returns nothing, so failures surface only as exceptions and the number of rows written is
     * not reported.
     */
    void insertBatch(List<PmDistributeUser> list);

    PmDistributeUser selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PmDistributeUser record);

    int updateByPrimaryKey(PmDistributeUser record);
}
