/*
 * Reads and writes SgContractRecord rows by Integer primary key, by code, or by filter map, and
 * adds three lookups whose answers are not entity rows: an Integer version and two PageData
 * results.
 */
package com.talvibex.laser.service.sendgoods.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sendgoods.model.SgContractRecord;

import com.talvibex.laser.service.sendgoods.model.PageData;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for SgContractRecord. Method names must match the statement ids in the mapper XML.
 */
public interface SgContractRecordMapper extends BaseSupportDao {
    /**
     * The int is the number of rows removed; 0 means the id was absent.
     */
    public int deleteByPrimaryKey(Integer id);

    /**
     * Returns the inserted row count.
     */
    public int insert(SgContractRecord record);

    public int insertSelective(SgContractRecord record);

    //根据查询条件获取数据
	public List<SgContractRecord> query(Map<String, Object> params);
    //根据查询条件获取数据数
    public int count(Map<String, Object> params);
    //根据编号改变状态
    public int updateStateByCode(Map<String, Object> params);
    // 根据主键，改变状态
    int updateStateByPrimaryKey(Map<String, Object> params);
    //根据编号获取信息
    public SgContractRecord getByCode(Map<String, Object> params);
    //根据编号删除信息
    public int delByCode(Map<String, Object> params);
    //新增list
    void insertBatch(List<SgContractRecord> list);

    /**
     * Null when no row has this id.
     */
    public SgContractRecord selectByPrimaryKey(Integer id);

    public int updateByPrimaryKeySelective(SgContractRecord record);

    /**
     * A result of 0 means the id matched no row, so nothing was written.
     */
    public int updateByPrimaryKey(SgContractRecord record);

    //最大版本号
    public Integer getMaxVer(Map<String, Object> params);
    //部门的上级部门(four_dep, three_dep, two_dep)
    public PageData getOrgDepart(Map<String, Object> params);
    //按姓名查员工(EMPLOYEE_PHONE)
    public PageData getOrgEmployee(Map<String, Object> params);
}
