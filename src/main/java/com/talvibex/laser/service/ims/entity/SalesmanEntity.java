package com.talvibex.laser.service.ims.entity;

import com.talvibex.laser.service.ims.service.RowMap;

import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.sql.SQLException;

import lombok.Data;

import org.apache.poi.ss.usermodel.Row;

/**
 * 导购员 (a sales person of the HR view V_qy_user joined with its store V_ZDPSX); each field is
 * filled from the result-set column of the same name.
 */
@Data
public class SalesmanEntity implements RowMap {

	private String userid;
	private String name;
	private String mobile;
	private String email;
	private String gender;
	private String address;
	private String department;
	private String join_time;
	private String stat2;
	private String stext;
	private String otext;
	private String gbDat;
	private String z2_date;
	private String ZZHR_PSBH;
	private String ZZHR_SUPP;
	private String ZZHR_SUPPT;
	private String BUNIT;

	@Override
	public Object rowMapping(ResultSet rs) throws SQLException {
		SalesmanEntity salesmanEntity = new SalesmanEntity();
		Field[] declaredFields = salesmanEntity.getClass().getDeclaredFields();
		for (int i = 0; i < declaredFields.length; i++) {
			try {
				declaredFields[i].set(salesmanEntity, rs.getString(declaredFields[i].getName()));
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return salesmanEntity;
	}

	@Override
	public Object rowMapping(Row rs) {
		return null;
	}
}
