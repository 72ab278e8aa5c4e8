package com.talvibex.laser.service.openapi.domain.member;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

// 客户足迹查询条件
@AllArgsConstructor
@NoArgsConstructor
@Data
public class QueryCustomerFootPrints {

	//会员编号
	private String member_code;

	//公司
	private String bunit;

	//页码
	private Integer page_index;

	//每页条数
	private Integer page_size;

	//开始时间
	private String start_date;

	//结束时间
	private String end_date;

}
