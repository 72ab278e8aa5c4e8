package com.talvibex.laser.service.ims.service;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.poi.ss.usermodel.Row;

/**
 * Maps one JDBC result row or one POI spreadsheet row to a T, so one mapper can serve both
 * sources.
 */
public interface RowMap<T> {

    /**
     * ResultMap 用法
     * @param rs
     * @return
     * @throws SQLException
     */
    T rowMapping(ResultSet rs) throws SQLException;

    /**
     * Spreadsheet variant; it declares no checked exception, unlike the ResultSet variant.
     */
    T rowMapping(Row row);
}
