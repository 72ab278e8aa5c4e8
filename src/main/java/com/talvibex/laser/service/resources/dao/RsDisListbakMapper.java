/*
 * Declares the data-access calls for RsDisListbak rows, with the same set of operations as the
 * RsDisList mapper. Rows are handled by Integer id, by code through a parameter map, through
 * filtered query and count, and through a batch insert of a list.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsDisListbak;

import java.util.List;
import java.util.Map;

public interface RsDisListbakMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer disListbakId);

    int insert(RsDisListbak record);

    int insertSelective(RsDisListbak record);

    List<RsDisListbak> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    RsDisListbak getByCode(Map<String, Object> map);

    /**
     * Lookup, deletion and state change by code take their arguments in a map rather than as typed
     * parameters.
     */
    int delByCode(Map<String, Object> map);

    void insertBatch(List<RsDisListbak> list);

    RsDisListbak selectByPrimaryKey(Integer disListbakId);

    int updateByPrimaryKeySelective(RsDisListbak record);

    int updateByPrimaryKey(RsDisListbak record);
}
