/*
 * Declares the MyBatis statements for IaChannelsendlistbak rows: single and batch insert, read,
 * delete, update and state change by primary key or code, and filtered query and count.
 */
package com.talvibex.laser.service.ia.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ia.model.IaChannelsendlistbak;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of IaChannelsendlistbak (mapper/ia/IaChannelsendlistbakMapper.xml); the statements its service calls.
 */
public interface IaChannelsendlistbakMapper extends BaseSupportDao {
	int insert(IaChannelsendlistbak record);

	/**
	 * Sends the whole list in one mapper call; being void, it reports no count of inserted rows.
	 */
	void insertBatch(List<IaChannelsendlistbak> list);

	IaChannelsendlistbak selectByPrimaryKey(Integer id);

	IaChannelsendlistbak getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	int updateByPrimaryKey(IaChannelsendlistbak record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	List<IaChannelsendlistbak> query(Map<String, Object> map);

	int count(Map<String, Object> map);
}
