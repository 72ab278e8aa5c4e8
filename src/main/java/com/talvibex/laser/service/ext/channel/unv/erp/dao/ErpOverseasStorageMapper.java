/*
 * Declares a session call and a lookup of overseas stock by item code and warehouse.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.dao;

import com.talvibex.laser.service.ext.channel.unv.erp.model.ErpOverseasStorageInfo;


import org.apache.ibatis.annotations.Param;

/**
 * The ERP statements of ErpOverseasStorage (mapper XML mapper/unverp/ErpOverseasStorageMapper.xml).
 */
public interface ErpOverseasStorageMapper {

	Integer alterSesion();

	ErpOverseasStorageInfo getErpOverseasStorageByCode(@Param("itemCode") String itemCode, @Param("warehouse") String warehouse);
}
