/*
 * Declares the remote service contract for serial-number records: create, update, state change,
 * lookup, delete and paged query of the records, plus two calls that issue the next number or a
 * batch of numbers for a given type, table and column. @ApiService registers the service, and each
 * @ApiMethod registers one method under a code, with paramStr naming its parameters in signature
 * order. The two issuing calls read and advance the stored maximum, so every call consumes numbers
 * even if the caller discards them.
 */
package com.talvibex.laser.service.pos.no.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.no.domain.PosNoDomain;
import com.talvibex.laser.service.pos.no.model.PosNo;

import java.util.Map;

/**
 * In the implementation, a blank type falls back to "0", and createBatchMaxBillNumber returns its
 * numbers as one comma-separated string in issue order.
 */
@ApiService(id = "posNoService", name = "流水号", description = "流水号")
public interface PosNoService extends BaseService {
	
	/**
	 * 新增
	 */
	@ApiMethod(code = "nm.no.saveNo", name = "流水号新增", paramStr = "posNoDomain", description = "")
	public void saveNo(PosNoDomain posNoDomain)  throws ApiException;

	
	/**
	 * 修改状态
	 */
	@ApiMethod(code = "nm.no.updateNoState", name = "流水号状态更新", paramStr = "noId,dataState,oldDataState", description = "")
	public void updateNoState(Integer noId, Integer dataState, Integer oldDataState)  throws ApiException;

	
	/**
	 * 修改
	 */
	@ApiMethod(code = "nm.no.updateNo", name = "流水号修改", paramStr = "posNoDomain", description = "")
	public void updateNo(PosNoDomain posNoDomain)  throws ApiException;

	/**
	 * 根据ID获取
	 */
	@ApiMethod(code = "nm.no.getNo", name = "根据ID获取流水号", paramStr = "noId", description = "")
	public PosNo getNo(Integer noId) ;

	/**
	 * 根据ID删除
	 */
	@ApiMethod(code = "nm.no.deleteNo", name = "根据ID删除流水号", paramStr = "noId", description = "")
	public void deleteNo(Integer noId)  throws ApiException;

	
	/**
	 * 获取 分页查询
	 */
	@ApiMethod(code = "nm.no.queryNoPage", name = "流水号分页查询", paramStr = "map", description = "流水号分页查询")
	public QueryResult<PosNo> queryNoPage(Map<String, Object> map) ;
	/**
	 * 
	 * 描述: 得到最大号码，并更新当前
	 * type  类型  0 自动生成6数字 日期+3数字(默认) 1 自动生成8数字, 其它：直接获取“现值+1”
	 * 
	 * tableName  表名，实际表名
	 * columnName  流水号字段名，实际流水号字段名，可以带前缀。
	 */
	@ApiMethod(code ="nm.no.createMaxBillNumber",description = "得到最大号码，并更新当前",name = "得到最大号码，并更新当前",paramStr = "type,tableName,columnName")
	public String  createMaxBillNumber (String type,String tableName,String columnName);
	/**
	 * 
	 * 描述: 得到批量最大号码，并更新当前
	 * 跟createMaxBillNumber一样 就是返回是批量的 num 张数
	 * 
	 * tableName  表名，实际表名
	 * columnName  流水号字段名，实际流水号字段名，可以带前缀。
	 */
	@ApiMethod(code ="nm.no.createBatchMaxBillNumber",description = "得到批量最大号码，并更新当前",name = "得到最大号码，并更新当前",paramStr = "type,tableName,columnName,num")
	public String  createBatchMaxBillNumber (String type,String tableName,String columnName,int num);
}
