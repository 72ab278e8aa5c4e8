/*
 * Builds three daily order reports as .xls workbooks (refunds, payments, and write-offs for one
 * configured member code) and uploads each one to an SFTP server. dataSendCh opens the connection,
 * stores it in chSftp, and then calls upMain for "tk", "zf" and "zsy" in that order. Each upMain
 * call queries orders through the internal router (queryDaOrderTotalCon), turns status codes into
 * labels, and writes a local workbook (exportExcel). It then pushes that file through the shared
 * chSftp (uploadFileFromProduction, then uploadFile). All connection, path and date settings are
 * read from the DisUtil map "DdFalgSetting-key", and the first failed report stops the run.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.impl;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.SftpException;
import com.talvibex.laser.service.esb.core.auth.BaseAuth;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.data.api.DataSendChuanHangFtpService;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.Util.ExportExcelUtlis;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.Util.SFTPChannel;
import com.talvibex.laser.service.data.domain.DaOrderTotalReDomain;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.FmFileReDomainBean;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.orderexceltemplate.ExcelExportTemplate;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.stereotype.Service;

@Service("DataSendChuanHangFtpService")
public class DataSendChuanHangFtpServiceImpl extends BaseServiceImpl implements DataSendChuanHangFtpService {
	private static final String SYS_CODE = ".DataSendChuanHangFtpServiceImpl";

    /**
     * Holds the underlying connection; closeSftp asks it to close the channel even when chSftp was
     * never set.
     */
    SFTPChannel channel = new SFTPChannel();
    /**
     * Set by dataSendCh from connectSftp and read by uploadFile, so uploads only work after
     * dataSendCh has stored a non-null channel here.
     */
    ChannelSftp chSftp = null; //sftp 操作类
	/**
	 * Returns "success" only when all three reports were exported and uploaded. Any failure
	 * returns "error" at once, and reports already uploaded stay on the server.
	 */
	@Override
	public String dataSendCh() {
		//step1 连接sftp
		chSftp = connectSftp();
		// A null channel means connectSftp could not connect; closeSftp is still called so the
		// SFTPChannel is closed.
		if(null == chSftp){
			logger.error("连接失败");
			closeSftp();
			return "error";
		}
		//step2 指定程序执行地址dd_flag_setting表 2021062400000001 
		String pathname = DisUtil.getMap("DdFalgSetting-key", "2021062400000001-data-pathname");
		//step3 上传退款单
		//导出退款单报表
		Boolean x = upMain("tk",pathname);
		if(!x){
			logger.error("上传退款单报表失败");
			closeSftp();
			return "error";
		}
		// The order tk, zf, zsy is fixed; a later report is attempted only after the earlier one
		// uploaded.
		logger.error("上传退款单报表成功");
		//step4 上传付款单
		Boolean x1 = upMain("zf",pathname);
		if(!x1){
			logger.error("上传付款单报表失败");
			closeSftp();
			return "error";
		}
		logger.error("上传付款单报表成功");
		//step5 上传核销单
		Boolean x2 = upMain("zsy",pathname);
		if(!x2){
			logger.error("上传中石油核销报表失败");
			closeSftp();
			return "error";
		}
		logger.error("上传中石油核销报表成功");
		// The connection is closed only after the last upload, because every upload shares chSftp.
		closeSftp();
        return "success";
	}
    
	//connectSftp
    public ChannelSftp connectSftp() {
        //SFTP地址
        String hostname = DisUtil.getMap("DdFalgSetting-key", "2021062400000001-data-hostname");
        // Blank host, user or password values are only logged; the connection attempt still goes
        // ahead with them.
        if (StringUtils.isBlank(hostname)){
        	logger.error(SYS_CODE+"FTP服务器地址为空");
        }
        //SFTP端口
        String portStr = DisUtil.getMap("DdFalgSetting-key", "2021062400000001-data-port");
        // Without a configured port the default 22 is used; a non-numeric setting makes parseInt
        // throw NumberFormatException out of connectSftp and dataSendCh.
        int port =22;
        if (StringUtils.isNotBlank(portStr)){
            port=Integer.parseInt(portStr);
        }

        //SFTP登录账号
        String username =DisUtil.getMap("DdFalgSetting-key", "2021062400000001-data-username");
        if (StringUtils.isBlank(username)){
        	logger.error(SYS_CODE+"FTP登录帐号为空");
        }
        //SFTP登录密码
        String password = DisUtil.getMap("DdFalgSetting-key", "2021062400000001-data-password");
        if (StringUtils.isBlank(password)){
        	logger.error(SYS_CODE+"FTP登录密码为空");
        }
        //SFTP登录超时时间
        String connectionTimeStr = DisUtil.getMap("DdFalgSetting-key", "2021062400000001-data-connectionTime");
        // The default 10000 is used unless a timeout is configured, and the value is passed to
        // getChannel unchanged.
        int connectionTime =10000;
        if (StringUtils.isNotBlank(connectionTimeStr)){
            connectionTime=Integer.parseInt(connectionTimeStr);
        }
        return channel.getChannel(hostname,port,username,password,connectionTime);
    }
	//upMain
    private Boolean upMain(String excelTemplate, String pathname){
    	// Any exception from the query or export is logged here and leaves the bean null, which
    	// makes upMain return false.
    	FmFileReDomainBean fmFileReDomainBean = null;
    	try {
    		fmFileReDomainBean = queryDaOrderTotalCon(excelTemplate);
    	} catch (Exception e) {
    		logger.error(SYS_CODE + ".upMain.queryDaOrderTotalCon", "导出异常！", e);
    	}
    	if(fmFileReDomainBean==null){
    		logger.error("导出"+excelTemplate+"报表失败");
			return false;
    	}
    	logger.error(SYS_CODE+".DataSendChuanHangFtpServiceImpl.fmFileReDomainBean",JsonUtil.buildNormalBinder().toJson(fmFileReDomainBean));
    	// The remote name is the exported file name plus ".xls", with pathname prefixed when set;
    	// for example, pathname "/in/" and file name "N" give "/in/N.xls".
    	String filename=fmFileReDomainBean.getFileName()+".xls";
    	if (StringUtils.isNotBlank(pathname)) {
    		filename=pathname+fmFileReDomainBean.getFileName()+".xls";
		}
    	
    	// This is the local path exportExcel wrote to, "/" + file name + ".xls", and it is the
    	// file that gets read for upload.
    	String filePath=fmFileReDomainBean.getFileUrl();
    	logger.error(SYS_CODE+".filename and filePath",filename+"----"+filePath);
		return uploadFileFromProduction(filename, filePath);
	}
	//queryDaOrderTotalCon 
	@SuppressWarnings("unchecked")
	protected FmFileReDomainBean queryDaOrderTotalCon(String excelTemplate) {
        // map holds the query filters, pmap wraps them for the router call, and infoMap carries
        // the column definitions and base file name for exportExcel.
        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> pmap = new HashMap<String, Object>();
        Map<String, Object> infoMap = new HashMap<String, Object>();
        Calendar calendar = Calendar.getInstance();     
        calendar.setTime(new Date());     
        //获取dd_flag_setting表的场景时间
        String sceneTime = DisUtil.getMap("DdFalgSetting-key", "2021062400000001-data-sceneTime");
        // Without a configured scene date, yesterday is used in yyyy-MM-dd form. Either way the
        // query covers one whole day, so a date D gives the range "D 00:00:00" to "D 23:59:59".
        if (StringUtils.isBlank(sceneTime)){
            calendar.add(Calendar.DATE, -1);    //得到前一天     
            Date date = calendar.getTime();     
            sceneTime = DateFormatUtils.format(date, "yyyy-MM-dd");
        }
        // The "tk" report filters on refund time, while "zf" and "zsy" filter on order date. Any
        // other template leaves both maps empty: the query then runs unfiltered, but exportExcel
        // rejects the empty infoMap and returns null.
        if(StringUtils.isNotBlank(excelTemplate) && "tk".equals(excelTemplate)){
        	infoMap.put("headMap", ExcelExportTemplate.covertRefundReportParam());
        	infoMap.put("fileName", "Refund_slip_Report");
        	map.put("memo", "2");
        	map.put("payState", "2");
        	map.put("dataOcstate", "-1");
        	map.put("orderNpriceNotNull", "true");
        	map.put("refundTimeQstart", sceneTime.trim()+" 00:00:00");
        	map.put("refundTimeQend", sceneTime.trim()+" 23:59:59");
        }else if("zf".equals(excelTemplate)){
        	infoMap.put("headMap", ExcelExportTemplate.covertOrdPaReportParam());
        	infoMap.put("fileName", "Payment_slip_Report");
        	map.put("memo", "1");
        	map.put("payStateStr", "true");
        	map.put("orderNpriceNotNull", "true");
        	map.put("orderTotalDateQstart", sceneTime.trim()+" 00:00:00");
        	map.put("orderTotalDateQend", sceneTime.trim()+" 23:59:59");
        }else if("zsy".equals(excelTemplate)){
        	infoMap.put("headMap", ExcelExportTemplate.covertCouponsInfoExcelParam());
        	infoMap.put("fileName", "PetroChina_write-off_Report");
        	map.put("memo", "2");
        	String memberCcode = DisUtil.getMap("DdFalgSetting-key", "2021062400000001-zsy-memberCcode");
            if (StringUtils.isBlank(memberCcode)){
            	// Used only when no member code is configured.
            	memberCcode = "20000210416192";
            }
        	map.put("orderTotalOrdertype", memberCcode);
        	map.put("goodsType", "41");
        	map.put("payState", "2");
            map.put("orderTotalDateQstart", sceneTime.trim()+" 00:00:00");
            map.put("orderTotalDateQend", sceneTime.trim()+" 23:59:59");
        }
 
        logger.error(SYS_CODE+".DataSendChuanHangFtpServiceImpl.map",JsonUtil.buildNormalBinder().toJson(map));
        // The router receives all filters as one JSON string under the key "map".
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        //step1 查询上一天的订单表数据
        String DaOrderTotalJson = (String) BaseAuth.internalRouter.inInvoke("da.daordertotal.queryOrderTotalPage", "1.0", "0", pmap);
        // The page is parsed generically first.
        QueryResult<DaOrderTotalReDomain> daOrderTotalReDomainResult = (QueryResult<DaOrderTotalReDomain>) JsonUtil.buildNormalBinder().getJsonToObject(DaOrderTotalJson, QueryResult.class);
        // Its list is then re-serialized and parsed as DaOrderTotalReDomain, so each element has
        // that type.
        List<DaOrderTotalReDomain> list =(List<DaOrderTotalReDomain>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(daOrderTotalReDomainResult.getList()), DaOrderTotalReDomain.class);
        daOrderTotalReDomainResult.setList(list);
        logger.error("================查询到的的数量=daOrderTotalReDomainResult==================",daOrderTotalReDomainResult.getList().size());
        //step2 调用导出
        List<Map<String, Object>> jsonList = new ArrayList<Map<String,Object>>();
        // An empty result skips the row loops, but the export still produces a workbook with only
        // the header, and that file is uploaded.
        if(ListUtil.isNotEmpty(daOrderTotalReDomainResult.getList())){
        	if("zsy".equals(excelTemplate)){
        		for (DaOrderTotalReDomain da : daOrderTotalReDomainResult.getList()) {
    				// Each record is copied into a map so that code fields can be replaced in
    				// place by display labels. Codes not listed below keep their raw value.
    				Map<String, Object> objectToMap = (Map<String, Object>) JsonUtil.buildNonDefaultBinder().getJsonToMap(
    						JsonUtil.buildNonDefaultBinder().toJson(da), String.class, Object.class);
    				  
    				// The write-off report labels both the order state (dataOcstate) and the
    				// redemption state (dataOstate).
    				String dataState = null == objectToMap.get("dataOcstate") ? "" : objectToMap.get("dataOcstate").toString();
    					if("-1".equals(dataState)){
    						objectToMap.put("dataOcstate", "已取消");
    					}
    					if("1".equals(dataState)){
    						objectToMap.put("dataOcstate", "待支付");
    					}
    					if("2".equals(dataState)){
    						objectToMap.put("dataOcstate", "已支付");
    					}
    					if("3".equals(dataState)){
    						objectToMap.put("dataOcstate", "已发货");
    					}
    					if("4".equals(dataState)){
    						objectToMap.put("dataOcstate", "已收货");
    					}
    					if("5".equals(dataState)){
    						objectToMap.put("dataOcstate", "已完成");
    					}
					
    			    String dataOstate = null == objectToMap.get("dataOstate") ? "" : objectToMap.get("dataOstate").toString();
					if("-1".equals(dataOstate)){
						objectToMap.put("dataOstate", "兑换失败");
					}
					if("1".equals(dataOstate)){
						objectToMap.put("dataOstate", "兑换成功");
					}
					if("3".equals(dataOstate)){
						objectToMap.put("dataOstate", "已使用");
					}
    				jsonList.add(objectToMap);
        	    }
        	}else{
                for (DaOrderTotalReDomain da : daOrderTotalReDomainResult.getList()) {
    				Map<String, Object> objectToMap = (Map<String, Object>) JsonUtil.buildNonDefaultBinder().getJsonToMap(
    						JsonUtil.buildNonDefaultBinder().toJson(da), String.class, Object.class);
    				
    				// The refund and payment reports share this mapping of pay state, goods type,
    				// channel and payment type.
    				String payState = null == objectToMap.get("payState") ? "" : objectToMap.get("payState").toString();
					if("1".equals(payState)){
						objectToMap.put("payState", "待支付");
					}
					if("2".equals(payState)){
						objectToMap.put("payState", "支付成功");
					}
						
					// Goods types 00, 24 and 26 get the physical label, and 41, 42 and 43 get the
					// virtual label.
					String goodsType = null == objectToMap.get("goodsType") ? "" : objectToMap.get("goodsType").toString();
					if("00".equals(goodsType)){
						objectToMap.put("goodsType", "实物");
					}
					if("24".equals(goodsType)){
						objectToMap.put("goodsType", "实物");
					}
					if("26".equals(goodsType)){
						objectToMap.put("goodsType", "实物");
					}
					if("41".equals(goodsType)){
						objectToMap.put("goodsType", "虚拟");
					}
					if("42".equals(goodsType)){
						objectToMap.put("goodsType", "虚拟");
					}
					if("43".equals(goodsType)){
						objectToMap.put("goodsType", "虚拟");
					}
					
					String mschannelCode = null == objectToMap.get("mschannelCode") ? "" : objectToMap.get("mschannelCode").toString();
					if("032".equals(mschannelCode)){
						objectToMap.put("mschannelCode", "小程序");
					}
					if("031".equals(mschannelCode)){
						objectToMap.put("mschannelCode", "H5");
					}
					
					// payType is added as a new key, taken from characters 1 and 2 of the clearing
					// sequence number; for example, "XWX…" yields "WX". A non-blank value shorter
					// than three characters makes substring throw, and upMain catches that and
					// reports failure.
					String channelClearSeqno = null == objectToMap.get("channelClearSeqno") ? "" : objectToMap.get("channelClearSeqno").toString();
					if(StringUtils.isNotBlank(channelClearSeqno)){
						if("WX".equals(channelClearSeqno.substring(1, 3))){
							objectToMap.put("payType", "微信");
						}
						if("ZF".equals(channelClearSeqno.substring(1, 3))){
							objectToMap.put("payType", "支付宝");
						}
					}
						
					String dataOcstate = null == objectToMap.get("dataOcstate") ? "" : objectToMap.get("dataOcstate").toString();
					// Only the -1 order state is relabelled here, as a successful refund; other
					// states keep their codes.
					if("-1".equals(dataOcstate)){
						objectToMap.put("dataOcstate", "退款成功");
					}
                     jsonList.add(objectToMap);
        	    }
        	}
        }
        try {
        	logger.error("================传入的数量=jsonList==================",jsonList.size());
			// Export errors are logged and turned into a null result, which upMain reports as a
			// failed report.
			return exportExcel(sceneTime,infoMap, jsonList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryDaOrderTotalCon.exportExcel", "导出异常！", e);
		}
		return null;
	}
	//uploadFileFromProduction
	public boolean uploadFileFromProduction(String filename, String originfilename) {
		boolean flag = false;
		// A missing local file or any upload exception yields false; try-with-resources closes the
		// stream in every case.
		try (InputStream inputStream = new FileInputStream(new File(originfilename))) {
			flag = uploadFile(filename, inputStream);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}
	
	//uploadFile

	public boolean uploadFile(String fileName,InputStream inputStream){
		try{
			// OVERWRITE replaces any remote file with the same name, so a rerun does not fail on
			// an existing file.
			chSftp.put(inputStream,fileName, ChannelSftp.OVERWRITE);
		}catch(SftpException e){
			logger.error("上传失败");
			e.printStackTrace();
			return false;
		}
		logger.error("上传成功");
		return true;
	}
	
	//closeSftp
	public void closeSftp(){
		// quit runs only when a channel was opened, while closeChannel is always attempted and its
		// exceptions are only printed.
		if (null != chSftp) {
			chSftp.quit();
		}
		try {
			channel.closeChannel();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// exportExcel
	public FmFileReDomainBean exportExcel(String exportTime, Map<String, Object> infoMap, List<Map<String, Object>> fromDataList) {
		// Returns the bean holding the file name and local path, or null when the parameters are
		// missing, no header is defined, or writing fails.
		FmFileReDomainBean fmFileReDomainBean = new FmFileReDomainBean();

		// 检查参数
		if (MapUtil.isEmpty(infoMap)) {
			logger.error("SpringmvnNewController.exportComExcel", "param is null");
			return null;
		}
		// 文件名称
		String fileName = null == infoMap.get("fileName") ? "" : (String) infoMap.get("fileName");

		// 日志防重复使用参数
		Long startTs = System.currentTimeMillis();
		// The name becomes exportTime-name-startTs; for example, "D-Refund_slip_Report-T". The
		// millisecond suffix keeps repeated exports of the same day distinct, and this name is
		// also used as the sheet name.
		fileName = exportTime + "-" + fileName +"-"+ startTs;
		fmFileReDomainBean.setFileName(fileName);
		// head字段
		ArrayList<String> excelHeader = new ArrayList<String>();

		Object headMap = infoMap.get("headMap");
		if (null == headMap) {
			logger.error("SpringmvnNewController.exportComExcel.headMap", " =:= " + infoMap);
			return null;
		}
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> headMapList = (List<Map<String, Object>>) JsonUtil.buildNormalBinder()
				.getJsonToList(JsonUtil.buildNormalBinder().toJson(headMap), Map.class);

		if (ListUtil.isEmpty(headMapList)) {
			logger.error("SpringmvnNewController.exportComExcel.headMapList",
					" is null " + JsonUtil.buildNormalBinder().toJson(headMap));
			return null;
		}

		// Every header entry must carry showName, and the order of headMapList fixes the column
		// order for both the header and the data rows.
		for (Map<String, Object> map : headMapList) {
			String showName = map.get("showName").toString();
			excelHeader.add(showName);
		}

		String[] headers = excelHeader.toArray(new String[excelHeader.size()]);

		// 第一步，创建一个HSSFWorkbook，对应一个Excel文件
		HSSFWorkbook workbook = new HSSFWorkbook();
		// 第二步，在workbook中添加一个sheet,对应Excel文件中的sheet
		HSSFSheet sheet = workbook.createSheet(fileName);
		// 第三步，在sheet中添加表头第0行,注意老版本poi对Excel的行数列数有限制short
		HSSFRow row = sheet.createRow((int) 0);

		// 第四步，创建单元格，并设置值表头
		for (short i = 0; i < headers.length; i++) {
			// A new style and font are created for each header cell.
			HSSFCell cell = row.createCell(i);
			HSSFRichTextString text = new HSSFRichTextString(headers[i]);
			cell.setCellValue(text);
			HSSFCellStyle setBorder = workbook.createCellStyle();
			// 生成一个字体
			HSSFFont font = workbook.createFont();
			font.setFontName("仿宋_GB2312");
			font.setFontHeightInPoints((short) 10);
			setBorder.setFont(font);
			cell.setCellStyle(setBorder);
		}

		List<Object[]> dataList = new ArrayList<Object[]>();

		ArrayList<String> data = null;
		// Each data row pulls values by each header entry's dataName, in header order. Absent or
		// null values, and the literal string "null", become empty cells.
		for (Map<String, Object> map : fromDataList) {
			data = new ArrayList<String>();
			for (Map<String, Object> map1 : headMapList) {
				String beanName = map1.get("dataName").toString();
				String value = "";
				if (StringUtils.isNotBlank(beanName)) {
					if ("gmtModified".equals(beanName)) {
						Object date = map.get(beanName);
						logger.info("时间:" + date);
						value = null == map.get(beanName) ? "" : String.valueOf(map.get(beanName));
					} else {
						value = null == map.get(beanName) ? "" : String.valueOf(map.get(beanName));
					}
					if ("null".equals(value)) {
						value = "";
					}
				}

				data.add(value);
			}
			// Rows are passed on as String arrays that line up with headers.
			Object[] array = data.toArray(new String[data.size()]);
			dataList.add(array);
			logger.info("================================数量==================================" + dataList.size());
		}

		try {
			// Writing the rows is delegated to ExportExcelUtlis; any exception from it is logged
			// and ends the export with null.
			ExportExcelUtlis.exportExcel(sheet, row, headers, dataList, "yyyy-MM-dd HH:mm:ss", 0);
		} catch (Exception e) {
			logger.error("SpringmvnNewController.exportComExcel.exportExcel", "Exception");
			return null;
		}

		// 第六步，将文件存到指定位置
		String fileType = "xls";
		// 组装返回信息参数
		String tempPath = "/" + fileName + "." + fileType;

		// The workbook is stored at the root of the local filesystem under the generated name, and
		// upMain uploads from exactly this path.
		fmFileReDomainBean.setFileUrl(tempPath);
        
		if (StringUtils.isBlank(tempPath)) {
			logger.error("SpringmvnNewController.exportComExcel.tempPath", tempPath);
			return null;
		}

		// 导出excel
		FileOutputStream fileOut = null;
		try {
			// 先清除
			File srcFile1 = new File(tempPath);
			logger.error(SYS_CODE + ".excelExport.srcFile1", JsonUtil.buildNormalBinder().toJson(srcFile1));
			// Any existing file at this path is deleted before the new workbook is written.
			if (srcFile1.exists()) {
				logger.error(SYS_CODE + ".excelExport.tempPath", tempPath);
				srcFile1.delete();
			}
			
			fileOut = new FileOutputStream(srcFile1);
			
			workbook.write(fileOut);
			fileOut.flush();

		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				// The output stream is closed in every case, and a close failure is only printed.
				if (null != fileOut) {
					fileOut.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// A failure while writing the file is printed and null is returned, so no upload is made
		// from a missing or partial file.
		return fmFileReDomainBean;
	}
    
	
	
	
	
}
