/*
 * Declares the statements for finance titles: some work by numeric id, some by title code, some by
 * a filter. Every method except those that take an id or a whole record gets its conditions as a
 * map of named parameters.
 */
package com.talvibex.laser.service.financetitile.dao;

import com.talvibex.laser.service.financetitile.model.FtFinanceTitile;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Statements of table ft_finance_titile that 325_impl's and 326_impl's finance title services call.
 */
public interface FtFinanceTitileMapper extends BaseSupportDao {

	public int deleteByPrimaryKey(Integer id);

	public int insert(FtFinanceTitile record);

	public List<FtFinanceTitile> query(Map<String, Object> map);

	public int count(Map<String, Object> map);

	/**
	 * The row to change and its new state travel as map entries, not as a record.
	 */
	public int updateStateByPrimaryKey(Map<String, Object> map);

	public FtFinanceTitile getByCode(Map<String, Object> map);

	public int delByCode(Map<String, Object> map);

	public FtFinanceTitile selectByPrimaryKey(Integer id);

	public int updateByPrimaryKeySelective(FtFinanceTitile record);
}
