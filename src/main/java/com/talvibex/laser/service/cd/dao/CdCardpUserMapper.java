/*
 * Declares the MyBatis operations on the card-to-member table, each bound by method name to SQL
 * kept outside this interface, with the Map keys chosen by that SQL.
 */
package com.talvibex.laser.service.cd.dao;

import com.talvibex.laser.service.cd.model.CdCardpUser;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Data access for CdCardpUser (table cd_cardp_user).
 */
public interface CdCardpUserMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(CdCardpUser record);

    /**
     * Returns nothing, so unlike insert the caller gets no count of the rows written.
     */
    void insertBatch(List<CdCardpUser> list);

    /**
     * A null result means no row has this id.
     */
    CdCardpUser selectByPrimaryKey(Integer id);

    int updateByPrimaryKey(CdCardpUser record);

    int updateByPrimaryKeySelective(CdCardpUser record);

    List<CdCardpUser> query(Map<String, Object> param);

    int count(Map<String, Object> param);

    CdCardpUser getByCode(Map<String, Object> param);

    int delByCode(Map<String, Object> param);

    int updateStateByCode(Map<String, Object> param);

    int updateStateByPrimaryKey(Map<String, Object> param);
}
