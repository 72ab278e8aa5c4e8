package com.talvibex.laser.service.ext.data.chuanhangcrm.service.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * Writes a report's data lines under its head row (row 0, written by the caller): line i goes to
 * row startRow + i + 1, one cell a value, dates in the given pattern.
 */
public class ExportExcelUtlis {

	public static void exportExcel(HSSFSheet sheet, HSSFRow row, String[] headers, List<Object[]> dataList,
			String pattern, int startRow) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		for (int i = 0; i < dataList.size(); i++) {
			row = sheet.createRow(startRow + i + 1);
			Object[] values = dataList.get(i);
			for (int j = 0; j < values.length && j < headers.length; j++) {
				Object value = values[j];
				String text = null == value ? "" : (value instanceof Date ? format.format((Date) value) : String.valueOf(value));
				HSSFCell cell = row.createCell(j);
				cell.setCellValue(new HSSFRichTextString(text));
			}
		}
	}
}
