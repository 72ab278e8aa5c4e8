/*
 * Declares the MyBatis data-access operations for CdCardp records: primary-key CRUD, map-driven
 * query and count, state and code operations, batch insert, and four state updates that take no
 * parameters. Int-returning writes report the number of affected rows.
 */
package com.talvibex.laser.service.cd.dao;

import com.talvibex.laser.service.cd.model.CdCardp;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CdCardpMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(CdCardp record);

    int insertSelective(CdCardp record);

    List<CdCardp> query(Map<String, Object> param);

    int count(Map<String, Object> param);

    int updateStateByCode(Map<String, Object> param);

    int updateStateByPrimaryKey(Map<String, Object> param);

    CdCardp getByCode(Map<String, Object> param);

    int delByCode(Map<String, Object> param);

    void insertBatch(List<CdCardp> cdCardpList);

    CdCardp selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(CdCardp record);

    int updateByPrimaryKey(CdCardp record);

    /**
     * This method and the three after it take no arguments and return nothing. A caller cannot
     * narrow which rows they touch or learn how many changed.
     */
    void updateCardpState();

    void updateCardpListState();

    void updateCardpStateNotUpdateCancelState();

    void updateCardpListStateNotUpdateCancelState();

}
