/*
 * MyBatis mapper for CrpChannelsendlistbak rows, using the same statement names as the
 * CrpChannelsendlist mapper; methods bind to XML statements by name, so renaming one here needs
 * the matching statement id renamed too.
 */
package com.talvibex.laser.service.crp.dao;

import com.talvibex.laser.service.crp.model.CrpChannelsendlistbak;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of CrpChannelsendlistbak: the statements its service calls (SQL in mapper XML).
 */
public interface CrpChannelsendlistbakMapper extends BaseSupportDao {

	int insert(CrpChannelsendlistbak record);
	/**
	 * Returns void, so unlike insert it gives callers no count of the rows written.
	 */
	void insertBatch(List<CrpChannelsendlistbak> list);
	CrpChannelsendlistbak selectByPrimaryKey(Integer id);
	CrpChannelsendlistbak getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKey(CrpChannelsendlistbak record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	int updateStateByCode(Map<String,Object> param);
	List<CrpChannelsendlistbak> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
