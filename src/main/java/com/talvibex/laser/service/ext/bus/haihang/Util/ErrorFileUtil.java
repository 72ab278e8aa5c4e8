/*
 * Writes a list of error rows to a temporary .xls file with one sheet named "error" and returns a
 * file bean that points at it. HEADERS gives both the header row and the map key read for each
 * column. Any failure, including a null list, is logged and turns into a null result, so callers
 * must check for null. The bean's URL is a file: URI, which ExportExcelUtlis can open to read the
 * bytes back.
 */
package com.talvibex.laser.service.ext.bus.haihang.Util;

import com.talvibex.laser.service.file.domain.FmFileDomainBean;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The staff sync's error rows (employeeId, errorDate, message) as a spreadsheet in a temporary file; the
 * file bean names it (fileName) and gives its address (fileUrl) for the sync to read back and save.
 */
public class ErrorFileUtil {

	private static final SupperLogUtil logger = new SupperLogUtil(ErrorFileUtil.class);

	/**
	 * The order here sets the column order. Each name is also the key looked up in every row map,
	 * so renaming one changes both the header text and which value fills that column.
	 */
	private static final String[] HEADERS = { "employeeId", "errorDate", "message" };

	public FmFileDomainBean makeFmFile(List<Map<String, Object>> errorDataList) {
		// Only the bean's display name gets this millisecond timestamp. The file on disk gets its
		// own random name from createTempFile below.
		String fileName = "file_export_error" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + ".xls";
		try (HSSFWorkbook workbook = new HSSFWorkbook()) {
			HSSFSheet sheet = workbook.createSheet("error");
			HSSFRow row = sheet.createRow(0);
			for (int i = 0; i < HEADERS.length; i++) {
				row.createCell(i).setCellValue(HEADERS[i]);
			}
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// Data starts at row 1 under the header. HSSF allows row indexes 0 to 65535, so a list
			// of more than 65,535 rows throws and the method returns null.
			int r = 1;
			for (Map<String, Object> errorData : errorDataList) {
				row = sheet.createRow(r++);
				for (int i = 0; i < HEADERS.length; i++) {
					Object value = errorData.get(HEADERS[i]);
					// A Date is formatted like 2024-01-05 09:30:00. Any other value goes through
					// String.valueOf, so 42 becomes "42" and a missing key becomes the text
					// "null".
					row.createCell(i).setCellValue(value instanceof Date ? formatter.format((Date) value) : String.valueOf(value));
				}
			}
			// The temp file stays on disk after the method returns; nothing here deletes it.
			File file = File.createTempFile("file_export_error", ".xls");
			try (FileOutputStream out = new FileOutputStream(file)) {
				workbook.write(out);
			}
			FmFileDomainBean fmFileDomainBean = new FmFileDomainBean();
			fmFileDomainBean.setFileName(fileName);
			fmFileDomainBean.setFileType("xls");
			fmFileDomainBean.setFileUrl(file.toURI().toString());
			return fmFileDomainBean;
		} catch (Exception e) {
			logger.error("hh.ErrorFileUtil.makeFmFile.e", e);
			return null;
		}
	}
}
