/*
 * Converts the first sheet of a binary .xls settlement export into two JSON lists, one of detail
 * records and one of totals. The @Excel annotations on the two model classes are first collected
 * into maps from column index to setter name, label and required flag. Each data row is then
 * routed by its position to one class. Every mapped cell is read as text, stripped of backticks,
 * converted to the setter's parameter type and set on a new instance.
 */
package com.talvibex.laser.service.data.common;

import com.google.common.collect.Lists;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class ExcelUtil {

	private static final String GET = "get";

	private static final String SET = "set";

	/**
	 * 通过excel文件映射成实体
	 *
	 * @param fileUrl           文件
	 * @param daSalesSettleDetailsModel 自定义的excel对应对象
	 * @param daSalesSettleModel 自定义的excel对应对象
	 * @return 明细列表(daDetailsList)与汇总列表(daList)的JSON
	 * @throws IOException
	 */
	public static <T> Map<String, Object> excelFileToObject(
			String fileUrl,
			Class<DaSalesSettleDetailsModel> daSalesSettleDetailsModel,
			Class<DaSalesSettleModel> daSalesSettleModel
	) throws IOException, IllegalAccessException, InstantiationException, InvalidFormatException {
		// A blank path is rejected before any reflection or file access, and it is reported as a
		// NullPointerException.
		if (StringUtils.isBlank(fileUrl)) {
			throw new NullPointerException("文件路径为空");
		}
		Map<String, Object> result = new HashMap<>();



		// Index-keyed maps for the totals class hold the setter name, the label (used only in
		// error text) and the required flag; the next three maps hold the same for the detail
		// class.
		Map<Integer, String> methodMap = new HashMap<>();
		Map<Integer, String> startRowNameMap = new HashMap<>();
		Map<Integer, Boolean> fieldIsMustMap = new HashMap<>();

		Map<Integer, String> daDetailsMethodMap = new HashMap<>();
		Map<Integer, String> daDetailsStartRowNameMap = new HashMap<>();
		Map<Integer, Boolean> daDetailsFieldIsMustMap = new HashMap<>();
		Field[] daDetailsFields = daSalesSettleDetailsModel.getDeclaredFields();
		Field[] daFields = daSalesSettleModel.getDeclaredFields();
		for (Field field:daFields){
			Excel excel = field.getAnnotation(Excel.class);
			if(excel != null) {
				// Upper-cases the first letter of the field name to form the setter name, so
				// totalOrderNum becomes setTotalOrderNum.
				String startName = field.getName().substring(0, 1);
				String endName = field.getName().substring(1, field.getName().length());
				String methodName = new StringBuffer(SET).append(startName.toUpperCase()).append(endName).toString();
				methodMap.put(excel.index(), methodName);
				startRowNameMap.put(excel.index(), excel.name());
				fieldIsMustMap.put(excel.index(),excel.isMust());
			}
		}

		System.out.println(fieldIsMustMap);
		System.out.println(daDetailsFieldIsMustMap);
		for (Field field:daDetailsFields){
			Excel excel = field.getAnnotation(Excel.class);
			if (excel != null) {
				String startName = field.getName().substring(0, 1);
				String endName = field.getName().substring(1, field.getName().length());
				String methodName = new StringBuffer(SET).append(startName.toUpperCase()).append(endName).toString();
				daDetailsMethodMap.put(excel.index(), methodName);
				daDetailsStartRowNameMap.put(excel.index(), excel.name());
				daDetailsFieldIsMustMap.put(excel.index(), excel.isMust());
			}
		}


		// HSSFWorkbook reads only the older binary .xls format, and only the first sheet is
		// processed. The stream is closed once the workbook has been read into memory.
		Workbook workbook;
		try (FileInputStream inputStream = new FileInputStream(new File(fileUrl))) {
			workbook = new HSSFWorkbook(inputStream);
		}
		// Only sheet 0 is read, and its row 0 is removed as the header before iteration.
		Sheet sheet = workbook.getSheetAt(0);
		Row sheetRow = sheet.getRow(0);
		sheet.removeRow(sheetRow);
		List<DaSalesSettleDetailsModel> daDetailsList = new ArrayList<>();
		List<DaSalesSettleModel> daList = new ArrayList<>();
		int i = 0;
		/**
		 * 获取最后一行
		 */
		int lastRowNum = sheet.getLastRowNum();
		System.out.println(lastRowNum);
		System.out.println(lastRowNum-1);
		System.out.println(lastRowNum-1);

		// i counts the rows the iterator returns, starting at 1, and rows that do not exist are
		// not returned. With rows 0 to 10 all present, lastRowNum is 10: rows 1 to 8 become detail
		// records, row 9 is skipped and row 10 becomes a totals record. A missing row in the
		// middle shifts this split.
		for (Row row : sheet) {
			/**
			 * if(i == lastRowNum-1)为跳过总计那行
			 */
			i++;
			if(i == lastRowNum-1){
				continue;
			}
			if (i<=lastRowNum-2){
				// Rows rejected by checkRow add no record, but they still advance i.
				if (row != null && checkRow(row)) {
					T obj = (T) daSalesSettleDetailsModel.newInstance();
					Class excelModelClass = obj.getClass();
					daDetailsStartRowNameMap.entrySet().forEach(x -> {
						Integer index = x.getKey();
						Cell cell = row.getCell(index);
						String methodName = daDetailsMethodMap.get(index);
						if (StringUtils.isEmpty(methodName) ) {
							return;
						}
						// The setter list is rebuilt for every cell; only the setter of exactly
						// that name receives the column.
						List<Method> methods= Lists.newArrayList(excelModelClass.getMethods()).stream().filter(m -> m.getName().startsWith(SET)).collect(Collectors.toList());
						String rowName = daDetailsStartRowNameMap.get(index);
						for (Method method : methods) {
							if (!method.getName().equals(methodName)) {
								continue;
							}
							// The setter runs only for a non-blank value, so an empty cell leaves
							// its field null. A missing cell in a required column aborts the whole
							// import with a RuntimeException.
							String value = valueCheck(cell, rowName, daDetailsFieldIsMustMap.get(index));
							if (StringUtils.isNotBlank(value)){
								methodInvokeHandler(obj, method, value);
							}
						}
					});
					daDetailsList.add((DaSalesSettleDetailsModel) obj);
				}
			}else{
				if (row != null && checkRow(row)) {
					T obj = (T) daSalesSettleModel.newInstance();
					Class excelModelClass = obj.getClass();
					startRowNameMap.entrySet().forEach(x -> {
						Integer index = x.getKey();
						Cell cell = row.getCell(index);
						String methodName = methodMap.get(index);
						if (StringUtils.isEmpty(methodName) ) {
							return;
						}
						List<Method> methods= Lists.newArrayList(excelModelClass.getMethods()).stream().filter(m -> m.getName().startsWith(SET)).collect(Collectors.toList());
						String rowName = startRowNameMap.get(index);
						for (Method method : methods) {
							if (!method.getName().equals(methodName)) {
								continue;
							}
							String value = valueCheck(cell, rowName, fieldIsMustMap.get(index));
							if (StringUtils.isNotBlank(value)){
								methodInvokeHandler(obj, method, value);
							}
						}
					});
					daList.add((DaSalesSettleModel) obj);
				}

			}

		}
		// Both lists are returned as JSON strings under the keys daDetailsList and daList; either
		// list may be empty.
		result.put("daDetailsList", JsonUtil.buildNormalBinder().toJson(daDetailsList));
		result.put("daList",JsonUtil.buildNormalBinder().toJson(daList));
		return result;
	}

	/**
	 * Returns the cell's text with every backtick removed, or null for a missing cell. The cell's
	 * type is changed to string in place before it is read.
	 */
	private static String valueCheck(Cell cell , String rowName , Boolean isMust) {
		if(cell == null && isMust) {
			throw new RuntimeException("excel校验失败,【" + rowName + "】中的数据不能为空！");
		}
		if(cell == null) {
			return null;
		}
		cell.setCellType(Cell.CELL_TYPE_STRING);
		String value = cell.getStringCellValue();
		System.out.println(value);
		value = value.replace("`","");
		System.out.println(value);
		return value;
	}

	/**
	 * Converts the text by the setter's first parameter type: String is passed as is, Long, Double
	 * and Integer are parsed, Date uses yyyy-MM-dd HH:mm:ss and BigDecimal uses its constructor,
	 * and any other type is ignored. Date parse errors and reflective errors are only printed, but
	 * a failed number parse throws NumberFormatException to the caller.
	 */
	private static void methodInvokeHandler(Object obj, Method method, String value) {
		Class<?> parameterType = method.getParameterTypes()[0];
		try {
			if (parameterType == null) {
				method.invoke(obj);
				return;
			}
			String name = parameterType.getName();
			if (name.equals(String.class.getName())) {
				method.invoke(obj, value);
				return;
			}
			if (name.equals(Long.class.getName())) {
				method.invoke(obj, Long.valueOf(value));
				return;
			}
			if (name.equals(Double.class.getName())) {
				method.invoke(obj, Double.valueOf(value));
			}
			if (name.equals(Integer.class.getName())) {
				method.invoke(obj, Integer.parseInt(value));
			}

			if (name.equals(Date.class.getName())) {
				try {
					method.invoke(obj, (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(value)));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			if (name.equals(BigDecimal.class.getName())) {
				method.invoke(obj, new BigDecimal(value));
			}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Accepts a row unless it has no cells, or its first cell is not in column 0 and every cell up
	 * to the last one reads as blank. A row that starts at column 0 is always accepted, and so is
	 * any row that throws while its cells are being read.
	 */
	private static boolean checkRow(Row row) {
		try {
			if (row == null) {
				return false;
			}
			short firstCellNum = row.getFirstCellNum();
			short lastCellNum = row.getLastCellNum();
			if (firstCellNum < 0 && lastCellNum < 0) {
				return false;
			} else if (firstCellNum != 0) {
				for (short i = firstCellNum; i < lastCellNum; i++) {
					Cell cell = row.getCell(i);
					String cellValue = cell.getStringCellValue();
					if (!StringUtils.isBlank(cellValue)) {
						return true;
					}
				}
				return false;
			} else {
				return true;
			}
		} catch (Exception e) {
			return true;
		}
	}
	public static void main(String[] args) {
		System.out.println("17.0".substring(0, "17.0".indexOf(".")));
	}

}
