/*
 * Runs MyBatis mapped statements for DisDprice rows, named after each method. It has the standard
 * per-key statements plus one extra delete driven by the params map.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisDprice;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisDpriceMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer dpriceId);

    int insert(DisDprice record);

    int insertSelective(DisDprice record);

    /**
     * Returns an empty list when nothing matches.
     */
    List<DisDprice> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DisDprice getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DisDprice> list);

    DisDprice selectByPrimaryKey(Integer dpriceId);

    int updateByPrimaryKeySelective(DisDprice record);

    int updateByPrimaryKey(DisDprice record);
    
    /**
     * Returns the count of rows deleted, zero when none matched the params.
     */
    int deleteByDgGoodsCode(Map<String, Object> params);
}
