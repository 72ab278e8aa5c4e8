/*
 * Declares the MyBatis operations on the card-batch application table; the methods carry no
 * annotations, so each is bound by name to SQL defined outside this interface, and the keys each
 * Map parameter needs are the ones that SQL reads.
 */
package com.talvibex.laser.service.cd.dao;

import com.talvibex.laser.service.cd.model.CdCardpApply;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Data access for CdCardpApply (table cd_cardp_apply).
 */
public interface CdCardpApplyMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(CdCardpApply record);

    void insertBatch(List<CdCardpApply> list);

    CdCardpApply selectByPrimaryKey(Integer id);

    int updateByPrimaryKey(CdCardpApply record);

    int updateByPrimaryKeySelective(CdCardpApply record);

    List<CdCardpApply> query(Map<String, Object> param);

    int count(Map<String, Object> param);

    /**
     * Returns a single object, so MyBatis gives null when no row matches and throws
     * TooManyResultsException when more than one does.
     */
    CdCardpApply getByCode(Map<String, Object> param);

    int delByCode(Map<String, Object> param);

    int updateStateByCode(Map<String, Object> param);

    int updateStateByPrimaryKey(Map<String, Object> param);
}
