/*
 * Builds a tab-separated text table that describes a class's fields, one row per field: a label
 * from the ColumnName annotation if present (otherwise the field name), then the field name, then
 * a front-end type word mapped from the Java simple type name. exportToExcelFormat collects the
 * fields, with inherited ones first through the recursive getAllFields when the static flag is
 * set. It skips a fixed set of names and calls the type mapper for each remaining field. Only the
 * object's class is inspected; field values are never read.
 */
package com.talvibex.laser.service.potential.utils;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.potential.domain.PtStoreDecorationReDomain;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class DomainToExcelUtil {

	// 测试主方法
	public static void main(String[] args) {
		// 示例 PtStoreDecorationReDomain 对象
		Object domainObject = new PtStoreDecorationReDomain();
		try {
			// 调用导出方法
			String excelFormat = exportToExcelFormat(domainObject);
			System.out.println(excelFormat);  // 输出字段取值与类型
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}
	private static boolean INCLUDE_PARENT_FIELDS = true;

	// 在类上定义过滤的字段名（英文）
	private static final Set<String> FILTER_FIELDS = new HashSet<>(Arrays.asList(
			"channelCode", "channelName", "goodsClass", "memberMcode", "memberMname",
			"userCode", "userName", "userEcode", "userEname", "tenantCode",
			"gmtCreate", "gmtModified", "memo","dataState"
	));


	/**
	 * Matches the simple name only, so primitives such as int or boolean, and types such as Long,
	 * fall to the default, e.g. "int" gives "--Unknown--".
	 */
	private static String convertJavaTypeToFrontendType(String javaType) {
		switch (javaType) {
			case "String":
				return "string";
			case "Integer":
				return "number";
			case "Boolean":
				return "boolean";
			case "Date":
				return "timestamp";
			case "BigDecimal":
				return "number";
			// 可以根据实际需求添加更多转换规则
			default:
				return "--Unknown--";
		}
	}

	public static String exportToExcelFormat(Object domainObject) throws IllegalAccessException {

		StringBuilder excelContent = new StringBuilder();

		// 添加表头，包含中文注释和英文字段
		excelContent.append("字段").append("\t").append("字段取值").append("\t").append("前端对应类型").append("\n");

		// 获取类的字段
		Field[] fields = INCLUDE_PARENT_FIELDS ? getAllFields(domainObject.getClass()) : domainObject.getClass().getDeclaredFields();
		for (Field field : fields) {
			field.setAccessible(true);

			// 过滤不需要的字段
			if (FILTER_FIELDS.contains(field.getName())) {
				continue;
			}
			// 获取该字段的注解
			ColumnName columnNameAnnotation = field.getAnnotation(ColumnName.class);
			String fieldNameInChinese = columnNameAnnotation != null ? columnNameAnnotation.value() : field.getName();


			// 获取字段名和字段类型
			String fieldName = field.getName();
			String fieldType = field.getType().getSimpleName();

			String frontendType = convertJavaTypeToFrontendType(fieldType);

			// 构建数据行，添加制表符分隔
			excelContent.append(fieldNameInChinese).append("\t").append(fieldName).append("\t").append(frontendType).append("\n");
		}

		return excelContent.toString();
	}

	private static Field[] getAllFields(Class<?> clazz) {
		// Stops at Object so its fields are never included; getSuperclass gives null for
		// interfaces and primitives.
		if (clazz == null || clazz == Object.class) {
			return new Field[0];
		}

		// 递归获取父类字段
		Field[] parentFields = getAllFields(clazz.getSuperclass());
		Field[] currentFields = clazz.getDeclaredFields();

		// 合并父类和当前类的字段
		Field[] allFields = new Field[parentFields.length + currentFields.length];
		// Parent fields are copied ahead of the current class's, so ancestor rows come first;
		// order within one class follows getDeclaredFields, which Java leaves unspecified.
		System.arraycopy(parentFields, 0, allFields, 0, parentFields.length);
		System.arraycopy(currentFields, 0, allFields, parentFields.length, currentFields.length);

		return allFields;
	}

}
