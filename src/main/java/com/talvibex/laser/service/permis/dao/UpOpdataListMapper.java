/*
 * Declares MyBatis calls over UpOpdataList records: each method binds to the XML statement with
 * the same id, and takes a record, an Integer key, a list of records or a Map whose keys only the
 * XML defines.
 */
package com.talvibex.laser.service.permis.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.permis.model.UpOpdataList;

import java.util.List;
import java.util.Map;

/**
 * 数据权限明细表访问（UpOpdataList）：the statements the permis services call, SQL in mapper/permis/UpOpdataListMapper.xml.
 */
public interface UpOpdataListMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer opdataListId);

	UpOpdataList getByCode(Map<String, Object> map);

	int insert(UpOpdataList record);

	/**
	 * A lone List argument reaches the XML under the name list.
	 */
	int insertBatch(List<UpOpdataList> records);

	List<UpOpdataList> query(Map<String, Object> map);

	UpOpdataList selectByPrimaryKey(Integer opdataListId);

	int updateByPrimaryKey(UpOpdataList record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
