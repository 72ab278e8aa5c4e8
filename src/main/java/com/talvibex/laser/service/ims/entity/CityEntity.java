package com.talvibex.laser.service.ims.entity;

import com.talvibex.laser.service.ims.service.RowMap;

import java.sql.ResultSet;
import java.sql.SQLException;

import lombok.Data;

import org.apache.poi.ss.usermodel.Row;

/**
 * 省市 (one row of city.xlsx: province id and name, city id and name), read to name a store's
 * province and city by their ids.
 */
@Data
public class CityEntity implements RowMap<CityEntity> {

	private String provinceId;
	private String provinceName;
	private String cityId;
	private String cityName;

	@Override
	public CityEntity rowMapping(ResultSet rs) throws SQLException {
		return null;
	}

	@Override
	public CityEntity rowMapping(Row row) {
		CityEntity cityEntity = new CityEntity();
		cityEntity.setProvinceId(row.getCell(0).toString());
		cityEntity.setProvinceName(row.getCell(1).toString());
		cityEntity.setCityId(row.getCell(2).toString());
		cityEntity.setCityName(row.getCell(3).toString());
		return cityEntity;
	}
}
