/*
 * Binds DisDpriceConf reads and writes to the MyBatis mapped statement of each method's name.
 * Alongside the standard statements it declares two extra writes driven by the params map.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisDpriceConf;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisDpriceConfMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer dpriceconfId);

    int insert(DisDpriceConf record);

    int insertSelective(DisDpriceConf record);

    List<DisDpriceConf> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    // DisDpriceConfServiceImpl's reset of the settings of an order BOM
    int updateStateByOrderBom(Map<String, Object> params);

    DisDpriceConf getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DisDpriceConf> list);

    DisDpriceConf selectByPrimaryKey(Integer dpriceconfId);

    int updateByPrimaryKeySelective(DisDpriceConf record);

    int updateByPrimaryKey(DisDpriceConf record);
    
    /**
     * Returns the number of rows deleted; a key the statement reads but the map lacks is bound as
     * null.
     */
    int deleteDisPriceConfBypriceCode(Map<String, Object> params);
}
