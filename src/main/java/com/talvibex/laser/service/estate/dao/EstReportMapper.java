/*
 * MyBatis mapper for EstReport records. Besides the shared key and code operations, it pairs list
 * queries with count queries (screening, public customers, recycling checks), and each pair takes
 * a Map<String, Object> of filters. It also has batch writes, a phone-number update and aggregate
 * queries that return column maps.
 */
package com.talvibex.laser.service.estate.dao;

import com.talvibex.laser.service.estate.model.EstReport;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/***
 * 分配记录表
 * 
 */
public interface EstReportMapper extends BaseSupportDao {

    /**
     * Write methods return the affected row count, so 0 means nothing matched the given key.
     */
    int deleteByPrimaryKey(Integer reportId);

    int insert(EstReport record);

    int insertSelective(EstReport record);

	List<EstReport> query(Map<String, Object> paraMap);

	int count(Map<String, Object> paraMap);

	int queryReportPageCount(Map<String, Object> paraMap);
	
    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    /**
     * Maps at most one row: MyBatis throws TooManyResultsException if the statement returns
     * several, and returns null if none match.
     */
    EstReport getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> paraMap);

	void insertBatch(List<EstReport> list);

    EstReport selectByPrimaryKey(Integer reportId);

    int updateByPrimaryKeySelective(EstReport record);

    int updateByPrimaryKey(EstReport record);

	int getReportTotalByDate(Map<String, Object> paraMap);
	
	/**
	 * Returns one result row as a column-name-to-value map, or null when the statement yields no
	 * row.
	 */
	Map<String, Object> getReportTotalByTask(Map<String, Object> paraMap);

	List<EstReport> queryReportListByLike(Map<String, Object> paraMap);
	
	List<EstReport> screeningQueryList(Map<String, Object> paraMap);
	
	int getScreeningQueryCount(Map<String, Object> paraMap);

	List<EstReport> publicCustomers(Map<String, Object> paraMap);
	List<EstReport> newlyAssignedList(Map<String, Object> paraMap);
	List<EstReport> getReportByCondForeach(Map<String, Object> paraMap);
	List<EstReport> recyclingCustomerTesting(Map<String, Object> paraMap);
	List<EstReport> queryCheckRecyclingCustomer(Map<String, Object> paraMap) ;
	int getCheckRecyclingCustomerCount(Map<String, Object> paraMap) ;
	
	int recyclingCustomerTestingCount(@Param("roleCode") String roleCode);
	/**
	 * Returns void, so the caller gets no count of how many rows the batch changed.
	 */
	void customerRecyclingBatchUpdate(List<EstReport> list);
	
	List<Map<String, Object>> getReportTotalByCode(Map<String, Object> paraMap);
	
	void updateAssigningReport(Map<String, Object> paraMap);
	
	int getReportCount(Map<String, Object> paraMap);

	int getPublicCustomersCount(Map<String, Object> paraMap);
	
	/** 更新客户手机号 */
	Integer updateReportUphone(Map<String, Object> paraMap);
	
	//分页查询
	List<EstReport> queryMyReportScreeningList(Map<String, Object> paraMap);
	
	List<EstReport> queryReportScreeningList(Map<String, Object> paraMap);
	
	
	/**
	 * Returns bare code strings rather than EstReport objects. MyBatis gives back an empty list,
	 * not null, when nothing matches.
	 */
	List<String> queryAssigningRptCodeList(Map<String, Object> paraMap);
	
	//防重复分配查找最近一条审核通过客户
	List<EstReport> queryReportAssigningList(Map<String, Object> paraMap);
}
