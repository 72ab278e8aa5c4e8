package com.talvibex.laser.service.ext.channel.unv.erp.dao;

import com.talvibex.laser.service.ext.channel.unv.erp.model.CrmsEURWarehouseOnHand;

import java.util.List;

/**
 * The ERP statements of ErpEURWarehouseOnHand (mapper XML mapper/unverp/ErpEURWarehouseOnHandMapper.xml).
 */
public interface ErpEURWarehouseOnHandMapper {

	Integer alterSession();

	List<CrmsEURWarehouseOnHand> getAll();
}
