package com.talvibex.laser.service.ext.channel.unv.erp.dao;

import com.talvibex.laser.service.ext.channel.unv.erp.model.ErpProductUnTr5Info;

import java.util.List;

/**
 * 商品dao
 */
public interface ErpProductUnTr5InfoMapper {

	/**
	 * 按商品编码获取商品信息(带组织)
	 */
	List<ErpProductUnTr5Info> getErpProductUnTr5Info(String productCode);
}
