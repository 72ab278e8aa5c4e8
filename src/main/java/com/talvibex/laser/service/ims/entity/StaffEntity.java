/*
 * Maps a JDBC result row to a new staff record, filling each declared field by reflection from the
 * string column of the same name; mapping from a spreadsheet row is not supported and returns
 * null.
 */
package com.talvibex.laser.service.ims.entity;

import com.talvibex.laser.service.ims.service.RowMap;

import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.sql.SQLException;

import lombok.Data;

import org.apache.poi.ss.usermodel.Row;

@Data
public class StaffEntity implements RowMap {

	private String ZZHR_XSZG;
	private String ZZHR_PSBH;

	@Override
	public Object rowMapping(ResultSet rs) throws SQLException {
		StaffEntity storeEntity = new StaffEntity();
		Field[] declaredFields = storeEntity.getClass().getDeclaredFields();
		for (int i = 0; i < declaredFields.length; i++) {
			try {
				declaredFields[i].set(storeEntity, rs.getString(declaredFields[i].getName()));
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return storeEntity;
	}

	@Override
	public Object rowMapping(Row rs) {
		return null;
	}
}
