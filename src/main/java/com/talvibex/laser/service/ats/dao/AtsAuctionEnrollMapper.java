/*
 * Gives the service layer one method per SQL statement on enrollment records. MyBatis builds the
 * implementation at runtime and binds each method name to the statement with that id, so renaming
 * a method here without renaming its statement breaks the call.
 */
package com.talvibex.laser.service.ats.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ats.model.AtSingleAuctionEnroll;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for AtSingleAuctionEnroll rows; statements in mapper/at/AtsAuctionEnrollMapper.xml.
 */
public interface AtsAuctionEnrollMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(AtSingleAuctionEnroll record);

	int insertSelective(AtSingleAuctionEnroll record);

	List<AtSingleAuctionEnroll> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * With a single-record return type, MyBatis gives null when no row matches and throws if more
	 * than one row comes back.
	 */
	AtSingleAuctionEnroll getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Returns void, so the caller gets no count of the rows written.
	 */
	void insertBatch(List<AtSingleAuctionEnroll> list);

	AtSingleAuctionEnroll selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(AtSingleAuctionEnroll record);

	int updateByPrimaryKey(AtSingleAuctionEnroll record);

	int updateAuctionEnrollDate(Map<String, Object> map);

	int updateAllAuctionEnrollDstate(Map<String, Object> map);

	int updateAllAuctionEnrollDQDstate(Map<String, Object> map);

	int updatOnlyAuctionEnrollDstate(Map<String, Object> map);

	int updateAuctionEnrollAuditQstate(Map<String, Object> map);

	int updateAuctionEnrollAuditDstate(Map<String, Object> map);
}
