/*
 * Declares the MyBatis calls for contract pmgoods records, with the same set of insert, read,
 * delete, state update, query and count statements as the other contract mappers.
 */
package com.talvibex.laser.service.mid.dao;

import com.talvibex.laser.service.mid.model.MidContractPmgoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of MidContractPmgoods: the statements its service calls (SQL in mapper XML).
 */
public interface MidContractPmgoodsMapper extends BaseSupportDao {

	int insert(MidContractPmgoods record);
	void insertBatch(List<MidContractPmgoods> list);
	MidContractPmgoods selectByPrimaryKey(Integer id);
	MidContractPmgoods getByCode(Map<String,Object> param);
	/**
	 * delByCode and deleteByPrimaryKey both return an int, the affected row count, so 0 shows that
	 * nothing matched the given code or key.
	 */
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKey(MidContractPmgoods record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	int updateStateByCode(Map<String,Object> param);
	List<MidContractPmgoods> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
