package com.talvibex.laser.service.tool.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

/**
 * Reads the Excel imports (.xls or .xlsx): each sheet's first row holds the column titles, each
 * row below becomes one bean of the given bean's class, the cells of a column going to the property
 * the column map names for its title (String, Integer, Long, Double or BigDecimal). One list per
 * sheet; rows whose cells are all blank are skipped.
 */
public class ExcelReaderUtils {

	private static final SupperLogUtil logger = new SupperLogUtil(ExcelReaderUtils.class);

	/** the names of the workbook's sheets in their order, joined by "|" (014's sales-control import names a building per sheet) */
	public static String getSheetsNameByStream(InputStream in) throws IOException {
		Workbook workbook;
		try {
			workbook = WorkbookFactory.create(in);
		} catch (Exception e) {
			throw new IOException(e.getMessage(), e);
		}
		StringBuilder names = new StringBuilder();
		for (int s = 0; s < workbook.getNumberOfSheets(); s++) {
			if (s > 0) {
				names.append("|");
			}
			names.append(workbook.getSheetName(s));
		}
		return names.toString();
	}

	@SuppressWarnings("unchecked")
	public static <T> List<List<T>> parseExcelByStream(InputStream in, T bean, Map<String, String> columnMap)
			throws IOException {
		List<List<T>> sheets = new ArrayList<List<T>>();
		Workbook workbook;
		try {
			workbook = WorkbookFactory.create(in);
		} catch (Exception e) {
			throw new IOException(e.getMessage(), e);
		}
		DataFormatter formatter = new DataFormatter();
		Map<String, Method> setters = new HashMap<String, Method>();
		for (Method method : bean.getClass().getMethods()) {
			if (method.getName().startsWith("set") && method.getParameterTypes().length == 1) {
				setters.put(method.getName(), method);
			}
		}
		for (int s = 0; s < workbook.getNumberOfSheets(); s++) {
			Sheet sheet = workbook.getSheetAt(s);
			List<T> list = new ArrayList<T>();
			Row head = sheet.getRow(sheet.getFirstRowNum());
			if (null == head) {
				sheets.add(list);
				continue;
			}
			Map<Integer, Method> columns = new HashMap<Integer, Method>();
			for (Cell cell : head) {
				String property = columnMap.get(formatter.formatCellValue(cell).trim());
				if (StringUtils.isNotBlank(property)) {
					Method setter = setters.get("set" + property.substring(0, 1).toUpperCase() + property.substring(1));
					if (null != setter) {
						columns.put(cell.getColumnIndex(), setter);
					}
				}
			}
			for (int r = sheet.getFirstRowNum() + 1; r <= sheet.getLastRowNum(); r++) {
				Row row = sheet.getRow(r);
				if (null == row) {
					continue;
				}
				try {
					T item = (T) bean.getClass().newInstance();
					boolean blank = true;
					for (Map.Entry<Integer, Method> column : columns.entrySet()) {
						String text = formatter.formatCellValue(row.getCell(column.getKey())).trim();
						if (text.isEmpty()) {
							continue;
						}
						blank = false;
						column.getValue().invoke(item, toType(text, column.getValue().getParameterTypes()[0]));
					}
					if (!blank) {
						list.add(item);
					}
				} catch (Exception e) {
					throw new IOException("row " + (r + 1) + " of sheet " + sheet.getSheetName() + ": " + e.getMessage(), e);
				}
			}
			sheets.add(list);
		}
		return sheets;
	}

	private static Object toType(String text, Class<?> type) {
		if (Integer.class == type || int.class == type) {
			return Integer.valueOf(text);
		}
		if (Long.class == type || long.class == type) {
			return Long.valueOf(text);
		}
		if (Double.class == type || double.class == type) {
			return Double.valueOf(text);
		}
		if (BigDecimal.class == type) {
			return new BigDecimal(text);
		}
		return text;
	}

	/**
	 * 009_html's member import: writes the rows to an .xlsx file at path (its folder made where missing), on each named
	 * sheet the titles as the first row, then a row per item with its class's own non-static fields in their order; a file that
	 * can't be written is logged.
	 */
	public static void buildXSLXExcel(String path, String[] titles, String[] sheetNames, List<?> list) {
		Workbook workbook = new XSSFWorkbook();
		for (String sheetName : sheetNames) {
			Sheet sheet = workbook.createSheet(sheetName);
			Row head = sheet.createRow(0);
			for (int c = 0; c < titles.length; c++) {
				head.createCell(c).setCellValue(titles[c]);
			}
			for (int r = 0; r < list.size(); r++) {
				Object item = list.get(r);
				Row row = sheet.createRow(r + 1);
				Field[] fields = item.getClass().getDeclaredFields();
				int col = 0;
				for (int c = 0; c < fields.length; c++) {
					if (Modifier.isStatic(fields[c].getModifiers())) {
						continue;
					}
					int index = col++;
					try {
						fields[c].setAccessible(true);
						Object value = fields[c].get(item);
						row.createCell(index).setCellValue(null == value ? "" : String.valueOf(value));
					} catch (IllegalAccessException e) {
						logger.error("ExcelReaderUtils.buildXSLXExcel", e);
					}
				}
			}
		}
		File file = new File(path);
		if (null != file.getParentFile()) {
			file.getParentFile().mkdirs();
		}
		try (OutputStream out = new FileOutputStream(file)) {
			workbook.write(out);
		} catch (IOException e) {
			logger.error("ExcelReaderUtils.buildXSLXExcel", path, e);
		}
	}
}
