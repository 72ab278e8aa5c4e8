/*
 * Declares the data-access methods for menu records. One group reads, inserts, updates and deletes
 * a single record by its Integer key. The other group takes a String-keyed filter map: query
 * returns the matching rows and count returns how many there are.
 */
package com.talvibex.laser.service.mpermis.dao;

import com.talvibex.laser.service.mpermis.model.MpMmenu;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface MpMmenuMapper extends BaseSupportDao {
	
	public int deleteByPrimaryKey(Integer Map);

	public int insert(MpMmenu record);

	public int insertSelective(MpMmenu record);

	public List<MpMmenu> query(Map<String, Object> map);

	public int count(Map<String, Object> map);

	public MpMmenu selectByPrimaryKey(Integer map);

	public int updateByPrimaryKeySelective(MpMmenu record);

	public int updateByPrimaryKey(MpMmenu record);
}
