package com.talvibex.laser.service.tool.util;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.util.CellRangeAddress;

/**
 * Builds an Excel (.xls) workbook for the list downloads: one sheet, a title row across the
 * columns, the column names under it; a list with no rows gets one line saying so.
 */
public class WorkbookBuilder {

	private final HSSFWorkbook workbook = new HSSFWorkbook();
	private HSSFSheet sheet;
	private int columns = 1;

	public static WorkbookBuilder create() {
		return new WorkbookBuilder();
	}

	public WorkbookBuilder createSheet(String name) {
		sheet = StringUtils.isBlank(name) ? workbook.createSheet() : workbook.createSheet(name);
		return this;
	}

	/** the title row (merged over the columns) and the row of column names */
	public WorkbookBuilder setTitle(String title, String[] names) {
		columns = Math.max(1, names.length);
		HSSFRow titleRow = sheet.createRow(sheet.getPhysicalNumberOfRows());
		titleRow.createCell(0).setCellValue(title);
		if (columns > 1)
			sheet.addMergedRegion(new CellRangeAddress(titleRow.getRowNum(), titleRow.getRowNum(), 0, columns - 1));
		HSSFRow nameRow = sheet.createRow(sheet.getPhysicalNumberOfRows());
		for (int i = 0; i < names.length; i++) {
			HSSFCell cell = nameRow.createCell(i);
			cell.setCellValue(names[i]);
		}
		return this;
	}

	/** one line (merged over the columns) saying there is nothing to list */
	public WorkbookBuilder setUndefined(String message) {
		HSSFRow row = sheet.createRow(sheet.getPhysicalNumberOfRows());
		row.createCell(0).setCellValue(message);
		if (columns > 1)
			sheet.addMergedRegion(new CellRangeAddress(row.getRowNum(), row.getRowNum(), 0, columns - 1));
		return this;
	}

	public HSSFWorkbook build() {
		return workbook;
	}
}
