/*
 * Declares the persistence calls for SpScontractSub records, by Integer id or by map entries, and
 * extends BaseSupportDao.
 */
package com.talvibex.laser.service.salesplan.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.salesplan.model.SpScontractSub;

import java.util.List;
import java.util.Map;

public interface SpScontractSubMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(SpScontractSub record);

    int insertSelective(SpScontractSub record);

    List<SpScontractSub> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	SpScontractSub getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<SpScontractSub> list);

    /**
     * The id is a boxed Integer, so a null can be passed at compile time; nothing in this
     * interface guards against that.
     */
    SpScontractSub selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(SpScontractSub record);

    int updateByPrimaryKey(SpScontractSub record);
}
