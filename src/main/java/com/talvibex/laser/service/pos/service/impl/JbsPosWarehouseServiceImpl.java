/*
 * Bridges a POS system and this platform for warehouse bills in two directions. The receive
 * methods take a JSON array of bills from POS and parse it into WhOpstoreDomain objects. They
 * stamp fixed member and tenant fields on every bill, goods line and SKU line, log each bill, and
 * answer in POS format through JbsUtils.getPosErrorMap or getPosSuccessMap. The notice and
 * store-query methods copy data into request objects, post them with HttpFormfacade to fixed
 * remote ERP endpoints, and wrap the reply with JbsUtils.getErrorMap or getSuccessMap. The
 * warehouse-DC query goes through the internal router instead; apart from SYS_CODE and the
 * inherited logger, no state is shared.
 */
package com.talvibex.laser.service.pos.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pos.domain.WhOpstoreDomain;
import com.talvibex.laser.service.pos.domain.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.pos.domain.WhOpstoreSkuDomain;
import com.talvibex.laser.service.pos.facade.http.HttpFormfacade;
import com.talvibex.laser.service.pos.facade.request.JbsPosExWhNoticeRequest;
import com.talvibex.laser.service.pos.facade.request.JbsPosInWhNoticeRequest;
import com.talvibex.laser.service.pos.facade.request.JbsPosQueryStoreWhRequest;
import com.talvibex.laser.service.pos.facade.response.JbsPosInWhNoticeResponse;
import com.talvibex.laser.service.pos.facade.response.JbsPosQueryStoreWhResponse;
import com.talvibex.laser.service.pos.service.JbsPosWarehouseService;
import com.talvibex.laser.service.pos.utils.JbsUtils;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * JbsPosWarehouseServiceImpl
 * 仓库接口（系统与POS接口）
 *
 */

public  class  JbsPosWarehouseServiceImpl extends BaseServiceImpl implements  JbsPosWarehouseService {

	/**
	 * Prefix on every log line written by this class, so its entries can be found by searching for
	 * this one string; some calls pass it as a separate first logger argument instead of
	 * concatenating it.
	 */
	public static final String SYS_CODE = "jbsPos.JbsPosWarehouseServiceImpl";




	/**
	 * pos-系统
	 * 接收要货单据
	 * @param   dataStr
	 * @throws ApiException
	 */
	@Override
	public String receiveRequireGoodsBill(String dataStr) throws ApiException{
		// A null, empty or whitespace-only payload is rejected before parsing; the raw dataStr is
		// echoed as the third argument so POS sees what was refused.
		if(StringUtils.isBlank(dataStr)){
			logger.error( SYS_CODE + "param is null");
			return JbsUtils.getPosErrorMap("param is null", "", dataStr);
		}
		logger.error( SYS_CODE + "receiveRequireGoodsBill数据>>>>>>> " + JsonUtil.buildNormalBinder().toJson(dataStr));
		// The payload must be a JSON array of bills, each with an optional goods list whose items
		// carry an optional SKU list; the empty check below rejects both an empty array and a
		// parse that yields no list.
		List<WhOpstoreDomain> whOpstoreDomainList = JsonUtil.buildNormalBinder().getJsonToList(dataStr, WhOpstoreDomain.class);
		if (ListUtil.isEmpty(whOpstoreDomainList)){
			logger.error( SYS_CODE + "param transformation List is null");
			return JbsUtils.getPosErrorMap("dataStr transformation List is null", "", dataStr);
		}
		// Collects the opstoreOcode of every bill whose logging step throws, each followed by a
		// full-width semicolon; for failures on bills A1 and B2 it becomes "A1；B2；" and the reply
		// detail reads "opstoreOcode：A1；B2；".
		String errorCodes = "";
		for (WhOpstoreDomain whOpstoreDomain : whOpstoreDomainList){
			Map<String,Object> paramsMap = new HashMap<>();
			// Member code, member name and tenant code are overwritten with fixed values whatever
			// POS sent, and the same three values are copied down to every goods and SKU line so
			// all three levels agree.
			whOpstoreDomain.setMemberCode("20000210392004");
			whOpstoreDomain.setMemberName("平台");
			whOpstoreDomain.setTenantCode("2019071800001392");
			List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = whOpstoreDomain.getWhOpstoreGoodsDomainList();
			// A null or empty goods list skips the nested stamping without failing the bill; the
			// same holds for an empty SKU list below.
			if (ListUtil.isNotEmpty(whOpstoreGoodsDomainList)){
				for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreGoodsDomainList){
					whOpstoreGoodsDomain.setMemberCode("20000210392004");
					whOpstoreGoodsDomain.setMemberName("平台");
					whOpstoreGoodsDomain.setTenantCode("2019071800001392");
					List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
					if (ListUtil.isNotEmpty(whOpstoreSkuDomainList)){
						for (WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList){
							whOpstoreSkuDomain.setMemberCode("20000210392004");
							whOpstoreSkuDomain.setMemberName("平台");
							whOpstoreSkuDomain.setTenantCode("2019071800001392");
						}
					}
				}
			}
			paramsMap.put("whOpstoreDomain",JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
			// Only the serialization and logging sit in this try, so one failing bill adds its
			// code to errorCodes and the loop goes on with the next bill instead of aborting the
			// batch.
			try {
				logger.error(SYS_CODE,"==========receiveRequireGoodsBill===" + new Date() + "======");
				logger.error(SYS_CODE + "接收数据>>>>>>> " + JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
			} catch (Exception e) {
				errorCodes = errorCodes + whOpstoreDomain.getOpstoreOcode()+ "；";
				logger.error( SYS_CODE + "save data is error>>>> opstoreOcode:" + whOpstoreDomain.getOpstoreOcode());
				logger.error( SYS_CODE + "save data is error>>>>" +  e);
				e.printStackTrace();
			}
		}
		// One failed bill turns the whole reply into an error even though the other bills were
		// handled; with no failures POS gets a success with an empty payload.
		if (StringUtils.isNotBlank(errorCodes)){
			return JbsUtils.getPosErrorMap("部分数据处理失败", "", "opstoreOcode："+errorCodes);
		}
		return JbsUtils.getPosSuccessMap("");
	}

	/**
	 * pos-系统
	 * 接收退货单据
	 * @param   dataStr
	 * @throws ApiException
	 */
	@Override
	public String receiveReturnGoodsBill(String dataStr) throws ApiException{
		// Same flow as receiveRequireGoodsBill: blank check, array parse, stamping of fixed member
		// and tenant fields at all three levels, then per-bill logging.
		if(StringUtils.isBlank(dataStr)){
			logger.error( SYS_CODE + "param is null");
			return JbsUtils.getPosErrorMap("param is null", "", dataStr);
		}
		logger.error( SYS_CODE + "receiveReturnGoodsBill数据>>>>>>> " + JsonUtil.buildNormalBinder().toJson(dataStr));
		List<WhOpstoreDomain> whOpstoreDomainList = JsonUtil.buildNormalBinder().getJsonToList(dataStr, WhOpstoreDomain.class);
		if (ListUtil.isEmpty(whOpstoreDomainList)){
			logger.error( SYS_CODE + "param transformation List is null");
			return JbsUtils.getPosErrorMap("dataStr transformation List is null", "", dataStr);
		}
		String errorCodes = "";
		for (WhOpstoreDomain whOpstoreDomain : whOpstoreDomainList){
			Map<String,Object> paramsMap = new HashMap<>();
			// Stamping happens before serialization, so the logged JSON already carries the fixed
			// member and tenant values rather than the ones POS sent.
			whOpstoreDomain.setMemberCode("20000210392004");
			whOpstoreDomain.setMemberName("平台");
			whOpstoreDomain.setTenantCode("2019071800001392");
			List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = whOpstoreDomain.getWhOpstoreGoodsDomainList();
			if (ListUtil.isNotEmpty(whOpstoreGoodsDomainList)){
				for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreGoodsDomainList){
					whOpstoreGoodsDomain.setMemberCode("20000210392004");
					whOpstoreGoodsDomain.setMemberName("平台");
					whOpstoreGoodsDomain.setTenantCode("2019071800001392");
					List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
					if (ListUtil.isNotEmpty(whOpstoreSkuDomainList)){
						for (WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList){
							whOpstoreSkuDomain.setMemberCode("20000210392004");
							whOpstoreSkuDomain.setMemberName("平台");
							whOpstoreSkuDomain.setTenantCode("2019071800001392");
						}
					}
				}
			}
			paramsMap.put("whOpstoreDomain",JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
			try {
				logger.error(SYS_CODE,"==========receiveReturnGoodsBill===" + new Date() + "======");
				logger.error(SYS_CODE + "接收数据>>>>>>> " + JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
			} catch (Exception e) {
				// Failed bills are joined with a full-width semicolon here as well, and the catch
				// logs the bill code and prints the stack trace.
				errorCodes = errorCodes + whOpstoreDomain.getOpstoreOcode()+ "；";
				logger.error( SYS_CODE + "save data is error>>>> opstoreOcode:" + whOpstoreDomain.getOpstoreOcode());
				e.printStackTrace();
			}
		}
		if (StringUtils.isNotBlank(errorCodes)){
			return JbsUtils.getPosErrorMap("部分数据处理失败", "", "opstoreOcode："+errorCodes);
		}
		return JbsUtils.getPosSuccessMap("");
	}
	/**
	 * 系统-pos
	 * 入库通知单
	 * @throws ApiException
	 */
	@Override
	public  String inWhNoticeBill(WhOpstoreDomain whOpstoreDomain) throws ApiException{
		// Outbound direction, so errors use getErrorMap rather than the POS-format helper;
		// EmptyUtil decides what counts as an empty bill.
		if (EmptyUtil.isEmpty(whOpstoreDomain)){
			logger.error(SYS_CODE,"param is null");
			return JbsUtils.getErrorMap("param is null",null);
		}
		logger.error(SYS_CODE + "inWhNoticeBill数据>>>>>>> " + JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
		try {
			// The endpoint is fixed in code; changing the target means editing this string, and
			// exWhNoticeBill and queryPosStoreInventory hold their own copies.
			String url = "http://open.qianxierp.cn/api/erp/saveDeliverGoodsOrder?accessToken=ACCESS_TOKEN";
			HttpFormfacade httpFormfacade = new HttpFormfacade(url);
			JbsPosInWhNoticeResponse execute = null;
			JbsPosInWhNoticeRequest jbsPosInWhNoticeRequest = new JbsPosInWhNoticeRequest();
			// The request is filled from the domain bill before any request-specific field is set.
			BeanUtils.copyAllPropertys(jbsPosInWhNoticeRequest,whOpstoreDomain);
			// The fixed data state 22 is applied after the property copy, so a state copied over
			// from the domain cannot replace it.
			jbsPosInWhNoticeRequest.setDataState(22);
			execute = httpFormfacade.execute(jbsPosInWhNoticeRequest);
			// A reply that reports failure is logged and returned with its JSON serialization as
			// the error detail.
			if (!execute.getSuccess()){
				logger.error(SYS_CODE,"send inWhNoticeBill 数据处理失败" + JsonUtil.buildNormalBinder().toJson(execute));
				return JbsUtils.getErrorMap("数据处理失败", JsonUtil.buildNormalBinder().toJson(execute));
			}
			// On success the payload is String.valueOf of the response object, its toString, not a
			// JSON serialization as on the failure path.
			return JbsUtils.getSuccessMap(String.valueOf(execute));
		}catch (Exception e){
			logger.error(SYS_CODE,"send inWhNoticeBill Exception" + e);
			e.printStackTrace();
			return JbsUtils.getErrorMap("send inWhNoticeBill Exception", null);
		}
	}

	/**
	 * 系统-pos
	 * 入库通知确认单
	 * @throws ApiException
	 */
	@Override
	public  String receiveInWhConfirmBill(String dataStr) throws ApiException{
		// Unlike the receive-bill methods, a blank payload gets an error with an empty third
		// argument instead of echoing the input.
		if (StringUtils.isBlank(dataStr)){
			logger.error(SYS_CODE,"param is null");
			return JbsUtils.getPosErrorMap("param is null", "", "");
		}
		logger.error( SYS_CODE + "receiveInWhConfirmBill数据>>>>>>> " + JsonUtil.buildNormalBinder().toJson(dataStr));
		// Parsed into the same WhOpstoreDomain tree as the other receive methods, so confirmation
		// bills must use that JSON shape.
		List<WhOpstoreDomain> whOpstoreDomainList = JsonUtil.buildNormalBinder().getJsonToList(dataStr, WhOpstoreDomain.class);
		if (ListUtil.isEmpty(whOpstoreDomainList)){
			logger.error(SYS_CODE,"dataStr 转换为空");
			return JbsUtils.getPosErrorMap("dataStr 转换为空", "", "");
		}
		String errorCodes = "";
		for (WhOpstoreDomain whOpstoreDomain : whOpstoreDomainList){
			// The same fixed member and tenant values as in the other receive methods are stamped
			// on the bill, its goods lines and their SKU lines.
			whOpstoreDomain.setMemberCode("20000210392004");
			whOpstoreDomain.setMemberName("平台");
			whOpstoreDomain.setTenantCode("2019071800001392");
			List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = whOpstoreDomain.getWhOpstoreGoodsDomainList();
			if (ListUtil.isNotEmpty(whOpstoreGoodsDomainList)){
				for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreGoodsDomainList){
					whOpstoreGoodsDomain.setMemberCode("20000210392004");
					whOpstoreGoodsDomain.setMemberName("平台");
					whOpstoreGoodsDomain.setTenantCode("2019071800001392");
					List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
					if (ListUtil.isNotEmpty(whOpstoreSkuDomainList)){
						for (WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList){
							whOpstoreSkuDomain.setMemberCode("20000210392004");
							whOpstoreSkuDomain.setMemberName("平台");
							whOpstoreSkuDomain.setTenantCode("2019071800001392");
						}
					}
				}
			}
			// Here the serialization into the map also sits inside the try, so a bill that fails
			// to serialize is recorded in errorCodes rather than escaping the loop.
			try {
				Map<String,Object> sendMap = new HashMap<>();
				sendMap.put("whOpstoreDomain",JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
				logger.error(SYS_CODE,"==========receiveInWhConfirmBill===" + new Date() + "======");
				logger.error(SYS_CODE + "接收数据>>>>>>> " + JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
			}catch (Exception e){
				logger.error(SYS_CODE,"save whOpstoreDomain Exception" + e);
				e.printStackTrace();
				// Failed codes here are separated by an ASCII semicolon, while
				// receiveRequireGoodsBill and the others use the full-width one; any POS-side
				// parsing of the detail has to accept both.
				errorCodes = errorCodes + whOpstoreDomain.getOpstoreOcode()+";";
			}
		}
		if (StringUtils.isNotBlank(errorCodes)){
			return JbsUtils.getPosErrorMap("部分数据处理失败", "", "opstoreOcode："+errorCodes);
		}
		return JbsUtils.getPosSuccessMap("");
	}

	/**
	 * 系统-pos
	 * 出库通知单
	 * @throws ApiException
	 */
	@Override
	public String exWhNoticeBill(WhOpstoreDomain whOpstoreDomain) throws ApiException{
		// Same guard as inWhNoticeBill; a missing bill yields a getErrorMap string with a null
		// detail.
		if (EmptyUtil.isEmpty(whOpstoreDomain)){
			logger.error(SYS_CODE,"param is null");
			return JbsUtils.getErrorMap("param is null",null);
		}
		logger.error( SYS_CODE + "exWhNoticeBill数据>>>>>>> " + JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
		try {
			// A separate endpoint from the inbound notice, though the reply is parsed into the
			// same JbsPosInWhNoticeResponse type.
			String url = "http://open.qianxierp.cn/api/erp/saveReDistributionDelivery?accessToken=ACCESS_TOKEN";
			HttpFormfacade httpFormfacade = new HttpFormfacade(url);
			JbsPosInWhNoticeResponse execute = null;
			JbsPosExWhNoticeRequest jbsPosExWhNoticeRequest = new JbsPosExWhNoticeRequest();
			BeanUtils.copyAllPropertys(jbsPosExWhNoticeRequest,whOpstoreDomain);
			// As in inWhNoticeBill, the data state is forced to 22 after the copy so the domain
			// value cannot replace it.
			jbsPosExWhNoticeRequest.setDataState(22);
			execute = httpFormfacade.execute(jbsPosExWhNoticeRequest);
			// A null reply counts as a failure just like an unsuccessful one; the logged and
			// returned detail is then the JSON form of null.
			if (null == execute || !execute.getSuccess()){
				logger.error(SYS_CODE,"send exWhNoticeBill数据处理失败" + JsonUtil.buildNormalBinder().toJson(execute));
				return JbsUtils.getErrorMap("数据处理失败", JsonUtil.buildNormalBinder().toJson(execute));
			}
			// The success payload is the response's toString, matching inWhNoticeBill.
			return JbsUtils.getSuccessMap(String.valueOf(execute));
		}catch (Exception e){
			logger.error(SYS_CODE,"send exWhNoticeBill Exception" + e);
			e.printStackTrace();
			return JbsUtils.getErrorMap("send exWhNoticeBill Exception", null);
		}
	}

	/**
	 * 系统-pos
	 * 出库确认单
	 * @throws ApiException
	 */
	@Override
	public String receiveExWhConfirmBill(String dataStr) throws ApiException{
		// Blank input gets a POS-format error with empty detail, the same as
		// receiveInWhConfirmBill.
		if (StringUtils.isBlank(dataStr)){
			logger.error(SYS_CODE,"param is null");
			return JbsUtils.getPosErrorMap("param is null", "", "");
		}
		logger.error( SYS_CODE + "receiveExWhConfirmBill数据>>>>>>> " + JsonUtil.buildNormalBinder().toJson(dataStr));
		List<WhOpstoreDomain> whOpstoreDomainList = JsonUtil.buildNormalBinder().getJsonToList(dataStr, WhOpstoreDomain.class);
		if (ListUtil.isEmpty(whOpstoreDomainList)){
			logger.error(SYS_CODE,"dataStr 转换为空");
			return JbsUtils.getPosErrorMap("dataStr 转换为空", "", "");
		}
		String errorCodes = "";
		for (WhOpstoreDomain whOpstoreDomain : whOpstoreDomainList){
			// Stamping and nesting rules match receiveInWhConfirmBill: every level gets the same
			// fixed member and tenant values, and null lists are skipped.
			whOpstoreDomain.setMemberCode("20000210392004");
			whOpstoreDomain.setMemberName("平台");
			whOpstoreDomain.setTenantCode("2019071800001392");
			List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = whOpstoreDomain.getWhOpstoreGoodsDomainList();
			if (ListUtil.isNotEmpty(whOpstoreGoodsDomainList)){
				for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreGoodsDomainList){
					whOpstoreGoodsDomain.setMemberCode("20000210392004");
					whOpstoreGoodsDomain.setMemberName("平台");
					whOpstoreGoodsDomain.setTenantCode("2019071800001392");
					List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
					if (ListUtil.isNotEmpty(whOpstoreSkuDomainList)){
						for (WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList){
							whOpstoreSkuDomain.setMemberCode("20000210392004");
							whOpstoreSkuDomain.setMemberName("平台");
							whOpstoreSkuDomain.setTenantCode("2019071800001392");
						}
					}
				}
			}
			// The map build and both log calls sit inside the try, so any serialization failure
			// marks only this bill.
			try {
				Map<String,Object> sendMap = new HashMap<>();
				sendMap.put("whOpstoreDomain",JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
				logger.error(SYS_CODE,"==========receiveExWhConfirmBill===" + new Date() + "======");
				logger.error(SYS_CODE + "接收数据>>>>>>> " + JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
			}catch (Exception e){
				logger.error(SYS_CODE,"save whOpstoreDomain Exception" + e);
				e.printStackTrace();
				// ASCII semicolon separator here, as in receiveInWhConfirmBill.
				errorCodes = errorCodes + whOpstoreDomain.getOpstoreOcode()+";";
			}
		}
		// Any recorded failure turns the whole batch reply into an error whose detail lists the
		// failed bill codes.
		if (StringUtils.isNotBlank(errorCodes)){
			return JbsUtils.getPosErrorMap("部分数据处理失败", "", "opstoreOcode："+errorCodes);
		}
		return JbsUtils.getPosSuccessMap("");
	}

	/**
	 * pos-系统
	 * 接收配送差异单据
	 * @param   dataStr
	 * @throws ApiException
	 */
	@Override
	public String receiveDeliveryDiffBill(String dataStr) throws ApiException{
		// Blank input is refused with the raw value echoed back, as in receiveRequireGoodsBill.
		if(StringUtils.isBlank(dataStr)){
			logger.error( SYS_CODE + "param is null");
			return JbsUtils.getPosErrorMap("param is null", "", dataStr);
		}
		logger.error( SYS_CODE + "receiveDeliveryDiffBill数据>>>>>>> " + JsonUtil.buildNormalBinder().toJson(dataStr));
		List<WhOpstoreDomain> whOpstoreDomainList = JsonUtil.buildNormalBinder().getJsonToList(dataStr, WhOpstoreDomain.class);
		if (ListUtil.isEmpty(whOpstoreDomainList)){
			logger.error( SYS_CODE + "param transformation List is null");
			return JbsUtils.getPosErrorMap("dataStr transformation List is null", "", dataStr);
		}
		String errorCodes = "";
		for (WhOpstoreDomain whOpstoreDomain : whOpstoreDomainList){
			Map<String,Object> paramsMap = new HashMap<>();
			// Fixed member and tenant values are stamped on the difference bill and on every
			// nested goods and SKU line before logging.
			whOpstoreDomain.setMemberCode("20000210392004");
			whOpstoreDomain.setMemberName("平台");
			whOpstoreDomain.setTenantCode("2019071800001392");
			List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = whOpstoreDomain.getWhOpstoreGoodsDomainList();
			if (ListUtil.isNotEmpty(whOpstoreGoodsDomainList)){
				for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreGoodsDomainList){
					whOpstoreGoodsDomain.setMemberCode("20000210392004");
					whOpstoreGoodsDomain.setMemberName("平台");
					whOpstoreGoodsDomain.setTenantCode("2019071800001392");
					List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
					if (ListUtil.isNotEmpty(whOpstoreSkuDomainList)){
						for (WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList){
							whOpstoreSkuDomain.setMemberCode("20000210392004");
							whOpstoreSkuDomain.setMemberName("平台");
							whOpstoreSkuDomain.setTenantCode("2019071800001392");
						}
					}
				}
			}
			paramsMap.put("whOpstoreDomain",JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
			try {
				logger.error(SYS_CODE,"==========receiveDeliveryDiffBill===" + new Date() + "======");
				logger.error(SYS_CODE + "接收数据>>>>>>> " + JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
			} catch (Exception e) {
				// This catch records the bill code with a full-width semicolon and logs only that
				// code, without the exception or a stack trace.
				errorCodes = errorCodes + whOpstoreDomain.getOpstoreOcode()+ "；";
				logger.error( SYS_CODE + "save data is error>>>> opstoreOcode:" + whOpstoreDomain.getOpstoreOcode());
			}
		}
		if (StringUtils.isNotBlank(errorCodes)){
			return JbsUtils.getPosErrorMap("部分数据处理失败", "", "opstoreOcode："+errorCodes);
		}
		return JbsUtils.getPosSuccessMap("");
	}

	/**
	 * pos-系统
	 * 接受仓库库存调整单
	 * @param   dataStr
	 * @throws ApiException
	 */
	@Override
	public String receiveAdjustInventory(String dataStr) throws ApiException{
		// Blank input is refused with the raw value echoed back in the error.
		if(StringUtils.isBlank(dataStr)){
			logger.error( SYS_CODE + "param is null");
			return JbsUtils.getPosErrorMap("param is null", "", dataStr);
		}
		logger.error( SYS_CODE + "receiveAdjustInventory数据>>>>>>> " + JsonUtil.buildNormalBinder().toJson(dataStr));
		List<WhOpstoreDomain> whOpstoreDomainList = JsonUtil.buildNormalBinder().getJsonToList(dataStr, WhOpstoreDomain.class);
		if (ListUtil.isEmpty(whOpstoreDomainList)){
			logger.error( SYS_CODE + "param transformation List is null");
			return JbsUtils.getPosErrorMap("dataStr transformation List is null", "", dataStr);
		}
		String errorCodes = "";
		for (WhOpstoreDomain whOpstoreDomain : whOpstoreDomainList){
			Map<String,Object> paramsMap = new HashMap<>();
			// Stamping is the same as in the other receive methods, so adjustment bills share the
			// nested goods and SKU shape.
			whOpstoreDomain.setMemberCode("20000210392004");
			whOpstoreDomain.setMemberName("平台");
			whOpstoreDomain.setTenantCode("2019071800001392");
			List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = whOpstoreDomain.getWhOpstoreGoodsDomainList();
			if (ListUtil.isNotEmpty(whOpstoreGoodsDomainList)){
				for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreGoodsDomainList){
					whOpstoreGoodsDomain.setMemberCode("20000210392004");
					whOpstoreGoodsDomain.setMemberName("平台");
					whOpstoreGoodsDomain.setTenantCode("2019071800001392");
					List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
					if (ListUtil.isNotEmpty(whOpstoreSkuDomainList)){
						for (WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList){
							whOpstoreSkuDomain.setMemberCode("20000210392004");
							whOpstoreSkuDomain.setMemberName("平台");
							whOpstoreSkuDomain.setTenantCode("2019071800001392");
						}
					}
				}
			}
			paramsMap.put("whOpstoreDomain",JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
			// The timestamp log line is outside the try, so a failure there leaves the loop
			// instead of being recorded in errorCodes.
			logger.error( SYS_CODE,"==========receiveAdjustInventory数据===" + new Date() + "======");
			try {
				logger.error(SYS_CODE + "数据>>>>>>> " + JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
			} catch (Exception e) {
				// Only a failure while serializing or logging the bill inside the try adds its
				// code, with a full-width semicolon.
				errorCodes = errorCodes + whOpstoreDomain.getOpstoreOcode()+ "；";
				logger.error( SYS_CODE + "save data is error>>>> opstoreOcode:" + whOpstoreDomain.getOpstoreOcode());
			}
		}
		if (StringUtils.isNotBlank(errorCodes)){
			return JbsUtils.getPosErrorMap("部分数据处理失败", "", "opstoreOcode："+errorCodes);
		}
		return JbsUtils.getPosSuccessMap("");
	}


	/**
	 * 系统-pos
	 * 查询POS商品/外箱可用库存
	 * @param paramsMap
	 * @return
	 * @throws ApiException
	 */
	@Override
	public String queryPosStoreInventory(Map<String, Object> paramsMap)throws ApiException{
		// MapUtil decides emptiness; an empty map returns an error with an empty detail string
		// before any remote call.
		if (MapUtil.isEmpty(paramsMap)){
			logger.error(SYS_CODE + "param is null");
			return JbsUtils.getErrorMap("param is null","");
		}
		logger.error( SYS_CODE + "queryPosStoreInventory>>>paramsMap>>>> " + JsonUtil.buildNormalBinder().toJson(paramsMap));

		// The keys "skuNoList" and "warhouseCode", spelled as given, are each expected to hold a
		// list of strings; an absent key leaves that filter unset, and these casts run before the
		// try below.
		List<String> skuNoList = (List<String>) paramsMap.get("skuNoList");
		List<String> warhouseCodeList = (List<String>) paramsMap.get("warhouseCode");
		// The list is joined with a comma after every entry, so ["A","B"] gives "A,B,"; the
		// trailing comma is cut off where the request field is set.
		String skus = "";
		if (ListUtil.isNotEmpty(skuNoList)){
			for (String str : skuNoList){
				skus = skus + str + ",";
			}
		}
		String whs = "";
		if (ListUtil.isNotEmpty(warhouseCodeList)){
			for (String str : warhouseCodeList){
				whs = whs + str + ",";
			}
		}
		try {
			String url = "http://open.qianxierp.cn/api/erp/getSkuStockList?accessToken=ACCESS_TOKEN";
			HttpFormfacade httpFormfacade = new HttpFormfacade(url);
			JbsPosQueryStoreWhResponse execute = null;
			JbsPosQueryStoreWhRequest jbsPosQueryStoreWhRequest = new JbsPosQueryStoreWhRequest();
			// The SKU filter is set only when the list gave text, so an empty or missing list
			// sends no SKU filter; "A,B," becomes "A,B" through substring(0, length - 1).
			if (StringUtils.isNotBlank(skus)){
				jbsPosQueryStoreWhRequest.setSkuCodeStr(skus.substring(0, skus.length() -1));
			}
			// The warehouse codes are trimmed the same way and go into the store-code field of the
			// request.
			if (StringUtils.isNotBlank(whs)){
				jbsPosQueryStoreWhRequest.setStoreCodeStr(whs.substring(0, whs.length() - 1));
			}
			execute = httpFormfacade.execute(jbsPosQueryStoreWhRequest);
			// Both a null reply and an unsuccessful one return an error carrying the reply's JSON,
			// which is the JSON form of null in the first case.
			if (null == execute || !execute.getSuccess()){
				return JbsUtils.getErrorMap("推送接口失败",JsonUtil.buildNormalBinder().toJson(execute));
			}
			// Unlike the notice methods, success returns the JSON serialization of the whole
			// reply.
			return JbsUtils.getSuccessMap(JsonUtil.buildNormalBinder().toJson(execute));
		}catch (Exception e){
			// The exception and the original parameter map are logged separately so a failed query
			// can be replayed from the log.
			logger.error( SYS_CODE +"queryPosStoreInventory Exception>>>> " + e);
			logger.error( SYS_CODE +"queryPosStoreInventory Exception>>>> " + JsonUtil.buildNormalBinder().toJson(paramsMap));
			e.printStackTrace();
			return JbsUtils.getErrorMap("queryPosStoreInventory Exception","");
		}
	}

	/**
	 * 系统-pos
	 * 查询WMS大仓可用库存
	 * @throws ApiException
	 */
	@Override
	public String queryWmsDCInventory(Map<String, Object> paramsMap)throws ApiException{
		// An empty map is rejected before routing, with an empty detail string.
		if (MapUtil.isEmpty(paramsMap)){
			logger.error(SYS_CODE + "param is null");
			return JbsUtils.getErrorMap("param is null","");
		}
		logger.error(SYS_CODE,"queryWmsDCInventory>>>> paramsMap:"+JsonUtil.buildNormalBinder().toJson(paramsMap));
		try{
			// The parameter map is forwarded unchanged through the internal router to the API code
			// "jbsWms.warehouse.sendQueryWhInfo", and the result must be a String for this cast to
			// pass.
			String returnJson = (String)getInternalRouter().inInvoke("jbsWms.warehouse.sendQueryWhInfo",paramsMap);
			// A null or blank reply counts as a failure; any other text is wrapped as-is in a
			// success map.
			if (StringUtils.isBlank(returnJson)){
				return JbsUtils.getErrorMap("调用接口返回信息为空","");
			}
			return JbsUtils.getSuccessMap(returnJson);
		}catch (Exception e){
			logger.error(SYS_CODE,"queryInventoryInfo Exception:"+e);
			return JbsUtils.getErrorMap("queryInventoryInfo Exception","");
		}
	}

}
