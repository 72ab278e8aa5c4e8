package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsOrdsku;

import java.util.List;
import java.util.Map;

/**
 * Mapper of the SKU arrival notices, keyed by ordskuId; the service passes the id and code under the keys ORDSKU_ID and ORDSKU_CODE.
 */
public interface RsOrdskuMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer ordskuId);

	int insert(RsOrdsku record);

	int insertSelective(RsOrdsku record);

	void insertBatch(List<RsOrdsku> list);

	List<RsOrdsku> query(Map<String, Object> paraMap);

	int count(Map<String, Object> paraMap);

	int updateStateByCode(Map<String, Object> paraMap);

	int updateStateByPrimaryKey(Map<String, Object> paraMap);

	RsOrdsku getByCode(Map<String, Object> paraMap);

	int delByCode(Map<String, Object> paraMap);

	RsOrdsku selectByPrimaryKey(Integer ordskuId);

	int updateByPrimaryKeySelective(RsOrdsku record);

	int updateByPrimaryKey(RsOrdsku record);

	int delByNo(Map<String, Object> paraMap);

	RsOrdsku getOrdskuBySkuNoAndMemCode(Map<String, Object> paraMap);
}
