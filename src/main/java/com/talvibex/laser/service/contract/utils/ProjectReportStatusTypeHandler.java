package com.talvibex.laser.service.contract.utils;

import com.talvibex.laser.service.contract.enums.ProjectReportStatus;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.MappedJdbcTypes;
import org.apache.ibatis.type.MappedTypes;

/**
 * @description: 类型处理器，int类型值转为ProjectReportStatus枚举
 */
@MappedTypes(ProjectReportStatus.class)
@MappedJdbcTypes(JdbcType.TINYINT)
public class ProjectReportStatusTypeHandler extends BaseTypeHandler<ProjectReportStatus> {
    /**
     * 设置参数
     * @param ps
     * @param i
     * @param parameter
     * @param jdbcType
     * @throws SQLException
     */
    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, ProjectReportStatus parameter, JdbcType jdbcType) throws SQLException {
        // BaseTypeHandler calls this only for a non-null status, so the column stores the enum's
        // code. Changing a code changes what existing rows map back to.
        ps.setInt(i,parameter.getCode());
    }

    /**
     * 根据列名获取结果
     * @param rs
     * @param columnName
     * @return
     * @throws SQLException
     */
    @Override
    public ProjectReportStatus getNullableResult(ResultSet rs, String columnName) throws SQLException {
        // getInt returns 0 for SQL NULL and wasNull is not checked, so a NULL column is passed to
        // fromCode as 0.
        int value = rs.getInt(columnName);
        return ProjectReportStatus.fromCode(value);
    }

    /**
     * 根据列索引获取结果
     * @param rs
     * @param columnIndex
     * @return
     * @throws SQLException
     */
    @Override
    public ProjectReportStatus getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
        // Same NULL rule as the column-name variant: NULL reads as 0 before fromCode.
        int value = rs.getInt(columnIndex);
        return ProjectReportStatus.fromCode(value);
    }

    /**
     * 根据存储过程获取结果
     * @param cs
     * @param columnIndex
     * @return
     * @throws SQLException
     */
    @Override
    public ProjectReportStatus getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
        // Stored procedure OUT values follow the same rule: NULL arrives as 0.
        int code = cs.getInt(columnIndex);
        return ProjectReportStatus.fromCode(code);
    }
}
