/*
 * Declares data-access operations for PgLabel records in the standard shape, plus batch deletes by
 * id and several batch updates over List<PgLabel>. It also has one update that takes a
 * PgLabelDomain instead of the model.
 */
package com.talvibex.laser.service.pg.dao;

import java.util.List;
import java.util.Map;

import com.talvibex.laser.service.pg.model.PgLabel;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

/**
 * Mapper of pg_label (SQL in mapper/pg/PgLabelMapper.xml).
 */
public interface PgLabelMapper extends BaseSupportDao {

	int insert(PgLabel record);

	int insertSelective(PgLabel record);

	int insertBatch(List<PgLabel> list);

	PgLabel selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(PgLabel record);

	int updateByPrimaryKeySelective(PgLabel record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	List<PgLabel> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	PgLabel getByCode(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Takes Integer ids, unlike PgGgoodsMapper.deleteByIds, which takes Strings.
	 */
	int deleteLabelByIds(List<Integer> ids);

	int updateBatch(List<PgLabel> list);

	/**
	 * updateBatch, updateBatchBySkuList and updateLabelBatchForPrice all take a List of PgLabel
	 * and return one int.
	 */
	int updateBatchBySkuList(List<PgLabel> list);

	int updateLabelBatchForPrice(List<PgLabel> list);

	int updateLabelBySkuModel(com.talvibex.laser.service.pg.domain.PgLabelDomain record);
}
