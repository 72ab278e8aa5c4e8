/*
 * Accesses PrbAuction rows by primary key or parameter map, plus two extra map-driven updates, one
 * named for price and one for audit.
 */
package com.talvibex.laser.service.prb.dao;

import com.talvibex.laser.service.prb.model.PrbAuction;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PrbAuction rows; statements in mapper/prb/PrbAuctionMapper.xml.
 */
public interface PrbAuctionMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	PrbAuction getByCode(Map<String, Object> map);
	int insert(PrbAuction record);
	void insertBatch(List<PrbAuction> list);
	List<PrbAuction> query(Map<String, Object> map);
	PrbAuction selectByPrimaryKey(Integer id);
	/**
	 * Like the other map updates, returns the affected row count, letting a caller see whether any
	 * row matched.
	 */
	int updateAuctionPriceByCode(Map<String, Object> map);
	int updateByPrimaryKey(PrbAuction record);
	int updatePrbAuctionAudit(Map<String, Object> map);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
