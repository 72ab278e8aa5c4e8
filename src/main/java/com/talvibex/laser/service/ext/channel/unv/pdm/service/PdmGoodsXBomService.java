/*
 * Declares the ESB operations for writing X codes onto parent orders: one takes a contract domain
 * object and returns a string, one takes a parameter map and returns a map with the PDM-generated
 * X code, and a parameterless test variant returns a string.
 */
package com.talvibex.laser.service.ext.channel.unv.pdm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.channel.unv.pdm.domain.OcContractReDomain;

import java.util.Map;

/**
 * Each ApiMethod code below, under this service id, is the string name by which that method is
 * exposed.
 */
@ApiService(id="pdmGoodsXBomService",name="PDM母订单更新X编码",description="PDM母订单更新X编码")
public interface PdmGoodsXBomService {

	/**
	 * 母订单更新X编码
	 */
	@ApiMethod(code = "unvpdm.pdmGoods.updateFatherOrderXBom", name = "母订单更新X编码", paramStr = "ocContractReDomain", description = "母订单更新X编码")
	String updateFatherOrderXBom(OcContractReDomain ocContractReDomain);


	/**
	 * 获得pdm生成的X编码
	 */
	@ApiMethod(code = "unvpdm.pdmGoods.getPdmXBom", name = "获得pdm生成的X编码", paramStr = "map", description = "获得pdm生成的X编码")
	Map<String,Object> getPdmXBom(Map<String, Object> map);

	/**
	 * 测试
	 */
	@ApiMethod(code = "unvpdm.pdmGoods.getPdmXBomTest",name="获得pdm生成的X编码测试",paramStr="",description="获得pdm生成的X编码测试")
	public String getPdmXBomTest();
}
