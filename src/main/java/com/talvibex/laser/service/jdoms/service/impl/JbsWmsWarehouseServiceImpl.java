/*
 * Moves stock bills between the platform and an external WMS over HTTP, in both directions, and
 * pulls WMS stock snapshots into local storage. The send methods reshape a WhOpstoreDomain with
 * ParamsUtils.makeWmsOutDomain and post it under an API method name chosen per method. They return
 * a JbsUtils success or error map string instead of throwing. The receive methods parse a JSON
 * array of WMS bills and check each bill, its goods lines and its SKU batches, then remap the type
 * code. They convert the bill with makeWmsInDomain, test for a duplicate with checkExist, enrich
 * it with checkGoodsClass and save it through the internal router, gathering per-bill messages
 * into one reply. sendWhQueryInfo pages through the WMS stock query for each warehouse, and
 * saveWMS and handleWhData group the rows by warehouse and SKU, join them with SKU data and store
 * them under one batch label.
 */
package com.talvibex.laser.service.jdoms.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.wms.domain.DaStoreWmsDomain;
import com.talvibex.laser.service.wms.domain.RsResourceGoods;
import com.talvibex.laser.service.wms.domain.RsSkuDomain;
import com.talvibex.laser.service.wms.domain.WhOpstoreDomain;
import com.talvibex.laser.service.wms.domain.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.wms.domain.WhOpstoreGoodsOpDomain;
import com.talvibex.laser.service.wms.domain.WhOpstoreOpDomain;
import com.talvibex.laser.service.wms.domain.WhOpstoreSkuDomain;
import com.talvibex.laser.service.wms.domain.WhOpstoreSkuOpDomain;
import com.talvibex.laser.service.wms.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.wms.facade.http.HttpFormfacade;
import com.talvibex.laser.service.wms.facade.request.JbsWmsPurInWhNoticeRequest;
import com.talvibex.laser.service.wms.facade.request.JbsWmsQueryWhInfoRequest;
import com.talvibex.laser.service.wms.facade.response.JbsWmsPurInWhNoticeResponse;
import com.talvibex.laser.service.wms.facade.response.JbsWmsQueryWhDetailInfoResponse;
import com.talvibex.laser.service.wms.facade.response.JbsWmsQueryWhInfoResponse;
import com.talvibex.laser.service.wms.model.WhOpstore;
import com.talvibex.laser.service.jdoms.service.JbsWmsWarehouseService;
import com.talvibex.laser.service.wms.utils.JbsUtils;
import com.talvibex.laser.service.wms.utils.ParamsUtils;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * WMS仓库
 */
public class JbsWmsWarehouseServiceImpl extends BaseServiceImpl implements JbsWmsWarehouseService {

	/**
	 * Log tag for this class. Most log calls pass it as their first argument, alone or with a
	 * method suffix, so entries from one flow can be found under one key.
	 */
	public static final String SYS_CODE = "jbsWms.JbsWmsWarehouseServiceImpl";

	/**
	 * Sends a purchase-inbound notice to the WMS, using the bill code as the inside number and the
	 * external code as the outside number. Failures come back as an error map and are not thrown.
	 */
	@Override
	public String sendPurchaseInwhNoticeBill(WhOpstoreDomain whOpstoreDomain) throws ApiException {
		// EmptyUtil decides emptiness here. When it reports the bill empty, the call returns an
		// error map with an empty detail and sends nothing. Every later failure also comes back as
		// a map string, so callers must read the returned text to tell success from failure.
		if (EmptyUtil.isEmpty(whOpstoreDomain)) {
			logger.error(SYS_CODE, "param is null");
			return JbsUtils.getErrorMap("param is null", "");
		}
		// The bill is serialized here only for the log. The payload actually posted is the
		// converted copy built next, so the logged and sent shapes can differ.
		logger.info(SYS_CODE + ".sendPurchaseInwhNoticeBill", "接收数据\n" + JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
		JbsWmsPurInWhNoticeResponse execute = null;
		try {
			// 参数请求封装
			WhOpstoreOpDomain whOpstoreOpDomain = ParamsUtils.makeWmsOutDomain(whOpstoreDomain);
			// A new facade is built for each call and carries the two order numbers beside the
			// converted body, so order numbers from one send never stay on the next.
			HttpFormfacade httpFormfacade = new HttpFormfacade();
			httpFormfacade.setInsideOrderNo(whOpstoreDomain.getOpstoreCode());
			httpFormfacade.setOutsideOrderNo(whOpstoreDomain.getOpstoreOcode());
			JbsWmsPurInWhNoticeRequest jbsWmsPurInWhNoticeRequest = new JbsWmsPurInWhNoticeRequest();
			// The API method name picks the WMS operation. The other send methods build the same
			// request and change this name.
			jbsWmsPurInWhNoticeRequest.setApiMethodName("swift.in.order.create");
			jbsWmsPurInWhNoticeRequest.setDataBody(whOpstoreOpDomain);
			// 执行请求
			execute = httpFormfacade.execute(jbsWmsPurInWhNoticeRequest);
			// A null response and a response whose getSuccess is false both count as a failed
			// send. Here the error detail is the warehouse code as JSON, not the WMS reply, so the
			// reply can only be seen in the log call inside this branch.
			if (null == execute || !execute.getSuccess()) {
				logger.error(SYS_CODE, "数据发送失败\n" + JsonUtil.buildNormalBinder().toJson(execute));
				return JbsUtils.getErrorMap("数据发送失败", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain.getWarehouseCode()));
			}
			// On success the whole WMS response is serialized into the success map, so the caller
			// gets every field the WMS returned.
			return JbsUtils.getSuccessMap(JsonUtil.buildNormalBinder().toJson(execute));
		} catch (Exception e) {
			// Exceptions from conversion, the HTTP call or serialization land here. Each is logged
			// with its stack trace and answered with an error map that carries the warehouse code,
			// so these failures reach the caller as a map and not as a thrown exception.
			logger.error(SYS_CODE, "WMS采购入库通知接口异常" + e.toString(), e);
			return JbsUtils.getErrorMap("WMS采购入库确认接口异常", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain.getWarehouseCode()));
		}
	}

	/**
	 * Takes inbound purchase confirmations from the WMS as a JSON array and saves each bill that
	 * is valid and new. Each bill runs through header checks, type remap, goods-line and batch
	 * checks, conversion, the duplicate lookup in checkExist, enrichment in checkGoodsClass and
	 * the router save. A failure at any stage adds one message and moves on to the next bill, so a
	 * payload of three bills can save two of them and still answer with an error.
	 */
	@Override
	public String receivePurchaseInwhConfirmBill(String dataStr) throws ApiException {
		// A blank payload is refused before parsing, with an error map and no detail.
		if (StringUtils.isBlank(dataStr)) {
			logger.error(SYS_CODE, "param is null");
			return JbsUtils.getErrorMap("param is null", "");
		}
		logger.info(SYS_CODE + ".receivePurchaseInwhConfirmBill", "接收数据\n" + dataStr);
		// Each element of the JSON array is bound to a WhOpstoreOpDomain. If the result is empty,
		// the whole call stops here, because there is no bill to report on.
		List<WhOpstoreOpDomain> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(dataStr, WhOpstoreOpDomain.class);
		if (ListUtil.isEmpty(jsonToList)) {
			logger.error(SYS_CODE, "接收数据转List 为空");
			return JbsUtils.getErrorMap("接收数据转List 为空", "");
		}
		logger.info(SYS_CODE + ".receivePurchaseInwhConfirmBill", "接收数据\n" + JsonUtil.buildNormalBinder().toJson(jsonToList));
		//失败对象
		List<String> errorCodes = new ArrayList<String>();
		for (WhOpstoreOpDomain whOpstoreOpDomain : jsonToList) {
			// Per-bill flag. It starts true for each bill and is cleared by any failed goods-line
			// or batch check, which lets the nested loops signal a bill-level skip after they
			// break out.
			Boolean checkDetail = true;
			// The four header checks run in a fixed order, and the first failure skips the bill.
			// The warehouse-number message has no prefix because that number is what is missing,
			// while the other header messages in this receiver are prefixed with it.
			if (StringUtils.isBlank(whOpstoreOpDomain.getWhNo())) {
				errorCodes.add("仓库编号不能为空");
				checkDetail = false;
				continue;
			}
			if (EmptyUtil.isEmpty(whOpstoreOpDomain.getSkuChangeNum())) {
				errorCodes.add(whOpstoreOpDomain.getWhNo() + "库存变更数量不能为空");
				checkDetail = false;
				continue;
			}
			if (EmptyUtil.isEmpty(whOpstoreOpDomain.getSkuChangeWeight())) {
				errorCodes.add(whOpstoreOpDomain.getWhNo() + "库存变更重量不能为空");
				checkDetail = false;
				continue;
			}
			if (StringUtils.isBlank(whOpstoreOpDomain.getStoreGoodsBtype())) {
				errorCodes.add(whOpstoreOpDomain.getWhNo() + "数据类型不能为空");
				checkDetail = false;
				continue;
			}
			// 确认入库单据类型处理
			if (!"R1,W4,X2".contains(whOpstoreOpDomain.getStoreGoodsBtype())) {
				// Only R1, W4 and X2 get past this test. X2 has no remap below, so it is saved
				// under its incoming code, while R1 and W4 are changed. Unlike the header checks,
				// this message is keyed by the header batch number.
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "未知类型:" + whOpstoreOpDomain.getStoreGoodsBtype());
				continue;
			}
			// Inbound confirmations from the WMS come in with notice-stage type codes. Each is
			// moved to its confirmed code (R1 to R2, W4 to W5) before conversion, so the stored
			// bill carries the confirmed type.
			if (("R1").equals(whOpstoreOpDomain.getStoreGoodsBtype() + "")) {
				whOpstoreOpDomain.setStoreGoodsBtype("R2");
			}
			if (("W4").equals(whOpstoreOpDomain.getStoreGoodsBtype() + "")) {
				whOpstoreOpDomain.setStoreGoodsBtype("W5");
			}
			// Every bill accepted by this confirmation is saved as goods type "1" and store type
			// "0", whatever the WMS sent.
			whOpstoreOpDomain.setStoreGoodsType("1");
			whOpstoreOpDomain.setStoreType("0");
			// The goods list is read only after the header fields are set. A missing or empty list
			// rejects the bill with one message.
			List<WhOpstoreGoodsOpDomain> whOpstoreGoodsOpDomainList = whOpstoreOpDomain.getWhOpstoreGoodsOpDomainList();
			if (ListUtil.isEmpty(whOpstoreGoodsOpDomainList)) {
				errorCodes.add(whOpstoreOpDomain.getWhNo() + "入库商品明细不能为空");
				checkDetail = false;
				continue;
			}
			// On the first bad goods line the loop records one error and stops. It does not
			// collect every fault in the bill. The flag then makes the outer loop skip the whole
			// bill.
			for (WhOpstoreGoodsOpDomain whOpstoreGoodsOpDomain : whOpstoreGoodsOpDomainList) {
				// Each goods line needs a detail unique code, a goods number and both change
				// values. These four checks run before anything is stamped on the line.
				if (StringUtils.isBlank(whOpstoreGoodsOpDomain.getDetailUniqueCode())) {
					errorCodes.add(whOpstoreOpDomain.getWhNo() + "入库商品明细的单据详情唯一code不能为空");
					checkDetail = false;
					break;
				}
				if (StringUtils.isBlank(whOpstoreGoodsOpDomain.getGoodsNo())) {
					errorCodes.add(whOpstoreOpDomain.getWhNo() + "入库商品明细的商品编号不能为空");
					checkDetail = false;
					break;
				}
				if (EmptyUtil.isEmpty(whOpstoreGoodsOpDomain.getSkuChangeNum())) {
					errorCodes.add(whOpstoreOpDomain.getWhNo() + "入库商品明细的库存变更数量不能为空");
					checkDetail = false;
					break;
				}
				if (EmptyUtil.isEmpty(whOpstoreGoodsOpDomain.getSkuChangeWeight())) {
					errorCodes.add(whOpstoreOpDomain.getWhNo() + "入库商品明细的库存变更重量不能为空");
					checkDetail = false;
					break;
				}
				// The fixed tenant code goes on a goods line only once that line has passed its
				// own checks.
				whOpstoreGoodsOpDomain.setTenantCode("2019071800001392");
				List<WhOpstoreSkuOpDomain> whOpstoreSkuOpDomainList = whOpstoreGoodsOpDomain.getWhOpstoreSkuOpDomainList();
				// A goods line with no SKU batches rejects the whole bill, so every line needs at
				// least one batch.
				if (ListUtil.isEmpty(whOpstoreSkuOpDomainList)) {
					errorCodes.add(whOpstoreOpDomain.getWhNo() + "SKU批次列表不能为空");
					checkDetail = false;
					break;
				}
				// Direction "1" is stamped on the goods line and on every SKU batch before
				// validation. Because of this, the blank-direction check on each batch can never
				// fail here.
				whOpstoreGoodsOpDomain.setOpstoreDir("1");
				for (WhOpstoreSkuOpDomain whOpstoreSkuOpDomain : whOpstoreSkuOpDomainList) {
					whOpstoreSkuOpDomain.setOpstoreDir("1");
					// Batch checks cover batch number, goods external code, change number and
					// weight, both units, plant and place. They stop at the first failing field of
					// the first bad batch, so one message is recorded per bill.
					if (StringUtils.isBlank(whOpstoreSkuOpDomain.getBatchNum())) {
						errorCodes.add(whOpstoreOpDomain.getWhNo() + "SKU批次批次号不能为空");
						checkDetail = false;
						break;
					}
					if (StringUtils.isBlank(whOpstoreSkuOpDomain.getGoodsEocode())) {
						errorCodes.add(whOpstoreOpDomain.getWhNo() + "SKU批次货号编码不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeNum())) {
						errorCodes.add(whOpstoreOpDomain.getWhNo() + "SKU批次库存变更数量不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeWeight())) {
						errorCodes.add(whOpstoreOpDomain.getWhNo() + "SKU批次库存变更重量不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeNumUnit())) {
						errorCodes.add(whOpstoreOpDomain.getWhNo() + "SKU批次库存变更数量单位不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeWeightUnit())) {
						errorCodes.add(whOpstoreOpDomain.getWhNo() + "SKU批次库存变更重量单位不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getWhPlant())) {
						errorCodes.add(whOpstoreOpDomain.getWhNo() + "SKU批次库存地点不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getWhPlace())) {
						errorCodes.add(whOpstoreOpDomain.getWhNo() + "SKU批次库存库位不能为空");
						checkDetail = false;
						break;
					}
					// checkWhplace accepts only places listed in the configured wh_place value. An
					// unlisted place rejects the whole bill, not just that batch.
					if (!checkWhplace(whOpstoreSkuOpDomain.getWhPlace())) {
						errorCodes.add(whOpstoreOpDomain.getWhNo() + "SKU批次库存库位不存在");
						checkDetail = false;
						break;
					}
					if (StringUtils.isBlank(whOpstoreSkuOpDomain.getOpstoreDir())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存操作字段不能为空");
						checkDetail = false;
						break;
					}
					// Only a batch that passed every check gets the tenant code, and the loop then
					// moves on to the next batch of the same line.
					whOpstoreSkuOpDomain.setTenantCode("2019071800001392");
				}
				// This passes the batch-level failure up one level so the goods loop stops too.
				if (!checkDetail) {
					break;
				}
			}
			// A bill with any validation failure is never converted or saved. Bills are handled
			// one by one, so one bad bill does not block the others in the same payload.
			if (!checkDetail) {
				continue;
			}
			// A new map for each bill, holding only the serialized bill under the key the save
			// route is called with.
			Map<String, Object> sendMap = new HashMap<>();
			try {
				// model转换
				WhOpstoreDomain whOpstoreDomain = ParamsUtils.makeWmsInDomain(whOpstoreOpDomain);
				// checkExist looks the bill up by opstoreOcode. checkFlag comes back as the text
				// "true" or "false" and is read back with Boolean.valueOf.
				Map checkResultMap = checkExist(whOpstoreDomain);
				Boolean checkFlag = Boolean.valueOf(checkResultMap.get("checkFlag") + "");
				// checkExist puts its argument itself under currentObj, so currentObj and
				// whOpstoreDomain are one object. The enrichment below therefore also shows up in
				// the log that serializes whOpstoreDomain.
				WhOpstoreDomain currentObj = (WhOpstoreDomain) checkResultMap.get("currentObj");
				// Goods and warehouse data are filled in before the duplicate test. A missing
				// warehouse or SKU therefore raises an error even for a bill that already exists.
				checkGoodsClass(currentObj);
				// The bill is serialized after enrichment, so the saved JSON carries the warehouse
				// name, owner, class tree and batch fields filled in by checkGoodsClass.
				sendMap.put("whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(currentObj));
				logger.info(SYS_CODE, ".make whOpstoreOpDomain" + JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
				// A duplicate is reported in the error list and not saved again. This makes a
				// resent confirmation idempotent as far as saving goes.
				if (checkFlag) {
					// The duplicate message names the bill by its header batch number. Nothing is
					// written for it.
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "该单据已存在");
					continue;
				}
				// Saving goes through the internal router. An ApiException from it is caught below
				// and turned into a per-bill error message.
				getInternalRouter().inInvoke("wh.whStoreGoodsBase.sendSaveOpstore", sendMap);
			} catch (ApiException e) {
				// An ApiException from any step in the try, such as a missing SKU in
				// checkGoodsClass or a failed lookup in checkExist, is reported with its error
				// code. The exception text appears only in the log.
				logger.error(SYS_CODE, "WMS采购入库确认接口处理失败" + e.toString(), e);
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "WMS采购入库确认接口处理失败：" + e.getErrCode());
				continue;
			} catch (Exception e) {
				// Any other exception gets a fixed message with no detail, so its cause can only
				// be found in the log entry written here.
				logger.error(SYS_CODE, "WMS采购入库确认接口异常" + e.toString(), e);
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "WMS采购入库确认接口异常");
				continue;
			}
		}
		// Errors from all bills are joined into one message. The reply is an error if any single
		// bill failed, even when the others were saved.
		if (ListUtil.isNotEmpty(errorCodes)) {
			// List.toString joins the messages, so two failures give a detail such as
			// "ErrorCause:[A, B]".
			return JbsUtils.getErrorMap("部分数据处理失败", "ErrorCause:" + errorCodes);
		}
		// An empty success detail means every parsed bill was either saved or rejected with no
		// message, and the loop records a message for every rejection.
		return JbsUtils.getSuccessMap("");
	}

	/**
	 * Sends a purchase-outbound notice with the same conversion and facade setup as the inbound
	 * notice. Its error maps differ: a refused send returns the WMS reply as detail, and an
	 * exception returns the whole input bill as JSON.
	 */
	@Override
	public String sendPurchaseExwhNoticeBill(WhOpstoreDomain whOpstoreDomain) throws ApiException {
		if (EmptyUtil.isEmpty(whOpstoreDomain)) {
			logger.error(SYS_CODE + ".sendPurchaseExwhNoticeBill.param", "param is null");
			return JbsUtils.getErrorMap("param is null", "");
		}
		logger.info(SYS_CODE + ".sendPurchaseExwhNoticeBill.data", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
		JbsWmsPurInWhNoticeResponse execute = null;
		try {
			// 参数请求封装
			WhOpstoreOpDomain whOpstoreOpDomain = ParamsUtils.makeWmsOutDomain(whOpstoreDomain);
			HttpFormfacade httpFormfacade = new HttpFormfacade();
			httpFormfacade.setInsideOrderNo(whOpstoreDomain.getOpstoreCode());
			httpFormfacade.setOutsideOrderNo(whOpstoreDomain.getOpstoreOcode());
			JbsWmsPurInWhNoticeRequest jbsWmsPurInWhNoticeRequest = new JbsWmsPurInWhNoticeRequest();
			// This name selects the WMS outbound order operation. Apart from it, the request is
			// built the same way as the inbound notice's.
			jbsWmsPurInWhNoticeRequest.setApiMethodName("swift.out.order.create");
			jbsWmsPurInWhNoticeRequest.setDataBody(whOpstoreOpDomain);
			// 执行请求
			execute = httpFormfacade.execute(jbsWmsPurInWhNoticeRequest);
			if (null == execute || !execute.getSuccess()) {
				logger.error(SYS_CODE, "数据发送失败\n" + JsonUtil.buildNormalBinder().toJson(execute));
				return JbsUtils.getErrorMap("数据发送失败", JsonUtil.buildNormalBinder().toJson(execute));
			}
			// This is the only send method that logs a success. It writes the request and the
			// reply as JSON, joined by "=".
			logger.info(SYS_CODE + ".sendPurchaseExwhNoticeBill.send.ok", JsonUtil.buildNormalBinder().toJson(jbsWmsPurInWhNoticeRequest) + "=" + JsonUtil.buildNormalBinder().toJson(execute));
			return JbsUtils.getSuccessMap(JsonUtil.buildNormalBinder().toJson(execute));
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendPurchaseExwhNoticeBill.e", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain), e);
			// The detail here is the serialized input bill, so it is filled even when the
			// exception came before any reply was received.
			return JbsUtils.getErrorMap("数据发送异常", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
		}
	}

	/**
	 * Takes purchase-outbound and requisition confirmations and saves them like the inbound
	 * receiver does, but with outbound direction "0". O0 becomes O1, and L0 and L1 both become L2.
	 * L2 bills take two extra steps: checkExist may copy the requisition's employee name, and
	 * checkCompanyCode copies its company code. Every message after the warehouse-number check is
	 * keyed by the header batch number.
	 */
	@Override
	public String receivePurchaseExwhConfirmBill(String dataStr) throws ApiException {
		if (StringUtils.isBlank(dataStr)) {
			logger.error(SYS_CODE + ".receivePurchaseExwhConfirmBill.dataStr", "param is null");
			return JbsUtils.getErrorMap("param is null", "");
		}
		logger.info(SYS_CODE + ".receivePurchaseExwhConfirmBill.data", dataStr);
		List<WhOpstoreOpDomain> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(dataStr, WhOpstoreOpDomain.class);
		if (ListUtil.isEmpty(jsonToList)) {
			logger.error(SYS_CODE, "接收数据转List 为 null");
			return JbsUtils.getErrorMap("接收数据转List", "");
		}
		// 失败对象
		List<String> errorCodes = new ArrayList<String>();
		for (WhOpstoreOpDomain whOpstoreOpDomain : jsonToList) {
			Boolean checkDetail = true;
			if (StringUtils.isBlank(whOpstoreOpDomain.getWhNo())) {
				errorCodes.add("仓库编号不能为空");
				checkDetail = false;
				continue;
			}
			if (EmptyUtil.isEmpty(whOpstoreOpDomain.getSkuChangeNum())) {
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "库存变更数量不能为空");
				checkDetail = false;
				continue;
			}
			if (EmptyUtil.isEmpty(whOpstoreOpDomain.getSkuChangeWeight())) {
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "库存变更重量不能为空");
				checkDetail = false;
				continue;
			}
			if (EmptyUtil.isEmpty(whOpstoreOpDomain.getStoreGoodsBtype())) {
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "单据类型不能为空");
				checkDetail = false;
				continue;
			}
			// 确认出库单据类型处理
			if (!"O0,L0,L1".contains(whOpstoreOpDomain.getStoreGoodsBtype())) {
				// O0, L0 and L1 are the only accepted types here. Any other code records the type
				// in the message and skips the bill.
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "未知类型:" + whOpstoreOpDomain.getStoreGoodsBtype());
				checkDetail = false;
				continue;
			}
			// Example: L1 arrives, is stored as L2, and so later triggers both the L2 lookup in
			// checkExist and checkCompanyCode. Neither O1 nor L2 is tested again further down, so
			// each incoming code is remapped once.
			if (("O0").equals(whOpstoreOpDomain.getStoreGoodsBtype() + "")) {
				whOpstoreOpDomain.setStoreGoodsBtype("O1");
			}
			if (("L0").equals(whOpstoreOpDomain.getStoreGoodsBtype() + "")) {
				whOpstoreOpDomain.setStoreGoodsBtype("L2");
			}
			if (("L1").equals(whOpstoreOpDomain.getStoreGoodsBtype() + "")) {
				whOpstoreOpDomain.setStoreGoodsBtype("L2");
			}
			whOpstoreOpDomain.setStoreGoodsType("1");
			whOpstoreOpDomain.setStoreType("0");
			// Unlike the inbound confirmation, the tenant code is also set on the bill header
			// here.
			whOpstoreOpDomain.setTenantCode("2019071800001392");
			List<WhOpstoreGoodsOpDomain> whOpstoreGoodsOpDomainList = whOpstoreOpDomain.getWhOpstoreGoodsOpDomainList();
			if (ListUtil.isEmpty(whOpstoreGoodsOpDomainList)) {
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细不能为空");
				checkDetail = false;
				continue;
			}
			for (WhOpstoreGoodsOpDomain whOpstoreGoodsOpDomain : whOpstoreGoodsOpDomainList) {
				if (StringUtils.isBlank(whOpstoreGoodsOpDomain.getDetailUniqueCode())) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的单据详情唯一code不能为空");
					checkDetail = false;
					break;
				}
				if (StringUtils.isBlank(whOpstoreGoodsOpDomain.getGoodsNo())) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的商品编号不能为空");
					checkDetail = false;
					break;
				}
				if (EmptyUtil.isEmpty(whOpstoreGoodsOpDomain.getSkuChangeNum())) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的库存变更数量不能为空");
					checkDetail = false;
					break;
				}
				if (EmptyUtil.isEmpty(whOpstoreGoodsOpDomain.getSkuChangeWeight())) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的库存变更重量不能为空");
					checkDetail = false;
					break;
				}
				whOpstoreGoodsOpDomain.setTenantCode("2019071800001392");
				// Direction "0" marks outbound on goods lines and SKU batches.
				whOpstoreGoodsOpDomain.setOpstoreDir("0");
				List<WhOpstoreSkuOpDomain> whOpstoreSkuOpDomainList = whOpstoreGoodsOpDomain.getWhOpstoreSkuOpDomainList();
				if (ListUtil.isEmpty(whOpstoreSkuOpDomainList)) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次列表不能为空");
					checkDetail = false;
					break;
				}
				for (WhOpstoreSkuOpDomain whOpstoreSkuOpDomain : whOpstoreSkuOpDomainList) {
					// Each batch is stamped with direction "0", the value already put on its goods
					// line, before that batch is checked.
					whOpstoreSkuOpDomain.setOpstoreDir("0");
					if (StringUtils.isBlank(whOpstoreSkuOpDomain.getBatchNum())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次批次号不能为空");
						checkDetail = false;
						break;
					}
					if (StringUtils.isBlank(whOpstoreSkuOpDomain.getGoodsEocode())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次货号编码不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeNum())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更数量不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeWeight())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更重量不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeNumUnit())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更数量单位不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeWeightUnit())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更重量单位不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getWhPlant())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存地点不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getWhPlace())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存库位不能为空");
						checkDetail = false;
						break;
					}
					if (!checkWhplace(whOpstoreSkuOpDomain.getWhPlace())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存库位不存在");
						checkDetail = false;
						break;
					}
					if (StringUtils.isBlank(whOpstoreSkuOpDomain.getOpstoreDir())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存操作字段不能为空");
						checkDetail = false;
						break;
					}
					whOpstoreSkuOpDomain.setTenantCode("2019071800001392");
				}
				if (!checkDetail) {
					break;
				}
			}
			if (!checkDetail) {
				continue;
			}
			Map<String, Object> sendMap = new HashMap<>();
			try {
				// model转换
				WhOpstoreDomain whOpstoreDomain = ParamsUtils.makeWmsInDomain(whOpstoreOpDomain);
				// For an L2 bill that is not found by external code, checkExist also searches by
				// internal code and may set employeeName on the object it returns.
				Map checkResultMap = checkExist(whOpstoreDomain);
				Boolean checkFlag = Boolean.valueOf(checkResultMap.get("checkFlag") + "");
				WhOpstoreDomain currentObj = (WhOpstoreDomain) checkResultMap.get("currentObj");
				checkGoodsClass(currentObj);
				// This must run after checkExist. It looks at the type already mapped to L2 and
				// fills companyCode on the converted domain from the original material
				// requisition.
				checkCompanyCode(whOpstoreDomain);
				// Because checkCompanyCode has already run, the saved JSON includes the copied
				// company code. Its ApiException is caught below. The duplicate test comes later,
				// so an L2 bill with no requisition reports that error even if the bill already
				// exists.
				sendMap.put("whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(currentObj));
				logger.info(SYS_CODE, ".make whOpstoreOpDomain" + JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
				if (checkFlag) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "该单据已存在");
					continue;
				}
				getInternalRouter().inInvoke("wh.whStoreGoodsBase.sendSaveOpstore", sendMap);
			} catch (ApiException e) {
				logger.error(SYS_CODE, "WMS采购出库确认接口处理失败" + e.toString(), e);
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "WMS采购出库确认接口处理失败：" + e.getErrCode());
				continue;
			} catch (Exception e) {
				logger.error(SYS_CODE, "WMS采购出库确认接口异常" + e.toString(), e);
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "WMS采购出库确认接口异常");
				continue;
			}
		}
		if (ListUtil.isNotEmpty(errorCodes)) {
			// This receiver puts "ErrorWhNo:" in front of the joined list, while the other
			// receivers use "ErrorCause:".
			return JbsUtils.getErrorMap("部分数据处理失败", "ErrorWhNo:" + errorCodes);
		}
		return JbsUtils.getSuccessMap("");
	}

	/**
	 * This applies only to L2 bills. It looks up the original bill whose opstoreCode equals this
	 * bill's opstoreOcode and copies its companyCode. A missing requisition throws, and the caller
	 * turns that into a per-bill error.
	 */
	private void checkCompanyCode(WhOpstoreDomain whOpstoreDomain) {
		// Any other type, a null bill or a blank type leaves the bill unchanged and makes no
		// query.
		if(!EmptyUtil.isEmpty(whOpstoreDomain) && StringUtils.isNotBlank(whOpstoreDomain.getStoreGoodsBtype())
        &&"L2".equals(whOpstoreDomain.getStoreGoodsBtype()) ){
			 Map<String, Object> map = new HashMap<>();
			    // The lookup compares the original bill's internal code with this bill's external
			    // code. For example, a confirmation with opstoreOcode "A1" finds the bill whose
			    // opstoreCode is "A1".
			    map.put("opstoreCode", whOpstoreDomain.getOpstoreOcode());
			    map.put("tenantCode", "2019071800001392");
		        Map<String, Object> sendMap = new HashMap<>();
				// The query parameters travel as JSON under the single key "map", as they do for
				// the other page queries here.
				sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		        QueryResult<WhOpstore> queryResult = sendReSupObject("wh.WhOpstore.queryOpstorePage", sendMap, WhOpstore.class);
		        // An empty result, or a null first row, counts as not found.
		        if(queryResult==null|| !ListUtil.isNotEmpty(queryResult.getList())
		        || EmptyUtil.isEmpty(queryResult.getList().get(0))){
		        	 throw new ApiException(whOpstoreDomain.getOpstoreOcode()+":领料出库确认找不到对应的领料单");
		        }
		        // Only the first row is used and any further matches are ignored. The company code
		        // is set on the converted bill, which is the same object the caller serializes for
		        // saving.
		        WhOpstore whOpstore = queryResult.getList().get(0);
		        whOpstoreDomain.setCompanyCode(whOpstore.getCompanyCode());
		}
	}

	/**
	 * Sends an allocation-outbound notice. It builds the request like the other sends but declares
	 * throws Exception, and both its error maps carry the WMS reply, which is still null when the
	 * exception came before the reply.
	 */
	@Override
	public String sendAllotExwhNoticeBill(WhOpstoreDomain whOpstoreDomain) throws Exception {
		if (EmptyUtil.isEmpty(whOpstoreDomain)) {
			logger.error(SYS_CODE, "param is null");
			return JbsUtils.getErrorMap("param is null", "");
		}
		JbsWmsPurInWhNoticeResponse execute = null;
		logger.info(SYS_CODE + ".sendAllotExwhNoticeBill", "接收数据\n" + JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
		try {
			// 参数请求封装
			WhOpstoreOpDomain whOpstoreOpDomain = ParamsUtils.makeWmsOutDomain(whOpstoreDomain);
			HttpFormfacade httpFormfacade = new HttpFormfacade();
			httpFormfacade.setInsideOrderNo(whOpstoreDomain.getOpstoreCode());
			httpFormfacade.setOutsideOrderNo(whOpstoreDomain.getOpstoreOcode());
			JbsWmsPurInWhNoticeRequest jbsWmsPurInWhNoticeRequest = new JbsWmsPurInWhNoticeRequest();
			jbsWmsPurInWhNoticeRequest.setApiMethodName("swift.out.allocation.create");
			jbsWmsPurInWhNoticeRequest.setDataBody(whOpstoreOpDomain);
			// 执行请求
			execute = httpFormfacade.execute(jbsWmsPurInWhNoticeRequest);
			if (null == execute || !execute.getSuccess()) {
				logger.error(SYS_CODE, "数据发送失败\n" + JsonUtil.buildNormalBinder().toJson(execute));
				return JbsUtils.getErrorMap("数据发送失败", JsonUtil.buildNormalBinder().toJson(execute));
			}
			return JbsUtils.getSuccessMap(JsonUtil.buildNormalBinder().toJson(execute));
		} catch (Exception e) {
			logger.error(SYS_CODE, "WMS调拨出库通知接口异常" + e.toString(), e);
			return JbsUtils.getErrorMap("WMS调拨出库通知接口异常", JsonUtil.buildNormalBinder().toJson(execute));
		}
	}

	/**
	 * Takes allocation-outbound confirmations of type W0, W8, D4 or D13, remaps them to W1, W9, D6
	 * or D14, and saves them with outbound direction "0" and the header tenant code. Unlike the
	 * purchase-outbound receiver, it makes no company-code lookup.
	 */
	@Override
	public String receiveAllotExwhConfirmBill(String dataStr) throws ApiException {
		if (StringUtils.isBlank(dataStr)) {
			logger.error(SYS_CODE, "param is null");
			return JbsUtils.getErrorMap("param is null", "");
		}
		logger.info(SYS_CODE + ".receiveAllotExwhConfirmBill", "接收数据\n" + dataStr);
		List<WhOpstoreOpDomain> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(dataStr, WhOpstoreOpDomain.class);
		if (ListUtil.isEmpty(jsonToList)) {
			logger.error(SYS_CODE, "接收数据转List 为 null");
			return JbsUtils.getErrorMap("接收数据转List", "");
		}
		logger.info(SYS_CODE + ".receiveAllotExwhConfirmBill", "data转Listh\n" + JsonUtil.buildNormalBinder().toJson(jsonToList));
		// 失败对象
		List<String> errorCodes = new ArrayList<String>();
		for (WhOpstoreOpDomain whOpstoreOpDomain : jsonToList) {
			Boolean checkDetail = true;
			if (StringUtils.isBlank(whOpstoreOpDomain.getWhNo())) {
				errorCodes.add("仓库编号不能为空");
				checkDetail = false;
				continue;
			}
			if (EmptyUtil.isEmpty(whOpstoreOpDomain.getSkuChangeNum())) {
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "库存变更数量不能为空");
				checkDetail = false;
				continue;
			}
			if (EmptyUtil.isEmpty(whOpstoreOpDomain.getSkuChangeWeight())) {
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "库存变更重量不能为空");
				checkDetail = false;
				continue;
			}
			if (EmptyUtil.isEmpty(whOpstoreOpDomain.getStoreGoodsBtype())) {
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "单据类型不能为空");
				checkDetail = false;
				continue;
			}
			// 调拨出库确认单据类型处理
			if (!"W0,W8,D4,D13".contains(whOpstoreOpDomain.getStoreGoodsBtype())) {
				// A code outside the allowed list records the code in the message and skips the
				// bill.
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "未知类型:" + whOpstoreOpDomain.getStoreGoodsBtype());
				checkDetail = false;
				continue;
			}
			// Goods and store type are set before the type remap here. The order does not matter,
			// because neither depends on the type.
			whOpstoreOpDomain.setStoreGoodsType("1");
			whOpstoreOpDomain.setStoreType("0");
			// Example: D4 becomes D6. None of the new codes equals a code tested after it, so each
			// incoming type is changed once.
			if (("D4").equals(whOpstoreOpDomain.getStoreGoodsBtype() + "")) {
				whOpstoreOpDomain.setStoreGoodsBtype("D6");
			}
			if (("W0").equals(whOpstoreOpDomain.getStoreGoodsBtype() + "")) {
				whOpstoreOpDomain.setStoreGoodsBtype("W1");
			}
			if (("W8").equals(whOpstoreOpDomain.getStoreGoodsBtype() + "")) {
				whOpstoreOpDomain.setStoreGoodsBtype("W9");
			}
			if (("D13").equals(whOpstoreOpDomain.getStoreGoodsBtype() + "")) {
				whOpstoreOpDomain.setStoreGoodsBtype("D14");
			}
			// The header tenant code is set after the remap and before the goods lines are
			// checked, so a bill rejected further down has still been changed in memory but is
			// never saved.
			whOpstoreOpDomain.setTenantCode("2019071800001392");
			List<WhOpstoreGoodsOpDomain> whOpstoreGoodsOpDomainList = whOpstoreOpDomain.getWhOpstoreGoodsOpDomainList();
			if (ListUtil.isEmpty(whOpstoreGoodsOpDomainList)) {
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细不能为空");
				checkDetail = false;
				continue;
			}
			for (WhOpstoreGoodsOpDomain whOpstoreGoodsOpDomain : whOpstoreGoodsOpDomainList) {
				if (StringUtils.isBlank(whOpstoreGoodsOpDomain.getDetailUniqueCode())) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的单据详情唯一code不能为空");
					checkDetail = false;
					break;
				}
				if (StringUtils.isBlank(whOpstoreGoodsOpDomain.getGoodsNo())) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的商品编号不能为空");
					checkDetail = false;
					break;
				}
				if (EmptyUtil.isEmpty(whOpstoreGoodsOpDomain.getSkuChangeNum())) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的库存变更数量不能为空");
					checkDetail = false;
					break;
				}
				if (EmptyUtil.isEmpty(whOpstoreGoodsOpDomain.getSkuChangeWeight())) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的库存变更重量不能为空");
					checkDetail = false;
					break;
				}
				whOpstoreGoodsOpDomain.setTenantCode("2019071800001392");
				List<WhOpstoreSkuOpDomain> whOpstoreSkuOpDomainList = whOpstoreGoodsOpDomain.getWhOpstoreSkuOpDomainList();
				if (ListUtil.isEmpty(whOpstoreSkuOpDomainList)) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次列表不能为空");
					checkDetail = false;
					break;
				}
				// Direction "0" is stamped on the goods line only after its batch list is known to
				// be non-empty, and then on each batch before that batch is checked.
				whOpstoreGoodsOpDomain.setOpstoreDir("0");
				for (WhOpstoreSkuOpDomain whOpstoreSkuOpDomain : whOpstoreSkuOpDomainList) {
					whOpstoreSkuOpDomain.setOpstoreDir("0");
					if (StringUtils.isBlank(whOpstoreSkuOpDomain.getBatchNum())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次批次号不能为空");
						checkDetail = false;
						break;
					}
					if (StringUtils.isBlank(whOpstoreSkuOpDomain.getGoodsEocode())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次货号编码不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeNum())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更数量不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeWeight())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更重量不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeNumUnit())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更数量单位不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeWeightUnit())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更重量单位不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getWhPlant())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存地点不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getWhPlace())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存库位不能为空");
						checkDetail = false;
						break;
					}
					if (!checkWhplace(whOpstoreSkuOpDomain.getWhPlace())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存库位不存在");
						checkDetail = false;
						break;
					}
					if (StringUtils.isBlank(whOpstoreSkuOpDomain.getOpstoreDir())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存操作字段不能为空");
						checkDetail = false;
						break;
					}
					whOpstoreSkuOpDomain.setTenantCode("2019071800001392");
				}
				if (!checkDetail) {
					break;
				}
			}
			if (!checkDetail) {
				continue;
			}
			Map<String, Object> sendMap = new HashMap<>();
			try {
				// model转换
				WhOpstoreDomain whOpstoreDomain = ParamsUtils.makeWmsInDomain(whOpstoreOpDomain);
				Map checkResultMap = checkExist(whOpstoreDomain);
				Boolean checkFlag = Boolean.valueOf(checkResultMap.get("checkFlag") + "");
				WhOpstoreDomain currentObj = (WhOpstoreDomain) checkResultMap.get("currentObj");
				checkGoodsClass(currentObj);
				sendMap.put("whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(currentObj));
				logger.info(SYS_CODE, ".make whOpstoreOpDomain" + JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
				if (checkFlag) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "该单据已存在");
					continue;
				}
				getInternalRouter().inInvoke("wh.whStoreGoodsBase.sendSaveOpstore", sendMap);
			} catch (ApiException e) {
				logger.error(SYS_CODE, "WMS调拨出库确认接口处理失败" + e.toString(), e);
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "WMS调拨出库确认接口处理失败：" + e.getErrCode());
				continue;
			} catch (Exception e) {
				logger.error(SYS_CODE, "WMS调拨出库确认接口异常" + e.toString(), e);
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "WMS调拨出库确认接口异常");
				continue;
			}
		}
		if (ListUtil.isNotEmpty(errorCodes)) {
			return JbsUtils.getErrorMap("部分数据处理失败", "ErrorCause:" + errorCodes);
		}
		return JbsUtils.getSuccessMap("");
	}

	/**
	 * Sends an allocation-inbound notice. It mirrors the allocation-outbound send, but uses its
	 * own API method name and declares only ApiException.
	 */
	@Override
	public String sendAllotInwhNoticeBill(WhOpstoreDomain whOpstoreDomain) throws ApiException {
		if (EmptyUtil.isEmpty(whOpstoreDomain)) {
			logger.error(SYS_CODE, "param is null");
			return JbsUtils.getErrorMap("param is null", "");
		}
		JbsWmsPurInWhNoticeResponse execute = null;
		logger.info(SYS_CODE + ".sendAllotInwhNoticeBill", "接收数据\n" + JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
		try {
			// 参数请求封装
			WhOpstoreOpDomain whOpstoreOpDomain = ParamsUtils.makeWmsOutDomain(whOpstoreDomain);
			HttpFormfacade httpFormfacade = new HttpFormfacade();
			httpFormfacade.setInsideOrderNo(whOpstoreDomain.getOpstoreCode());
			httpFormfacade.setOutsideOrderNo(whOpstoreDomain.getOpstoreOcode());
			JbsWmsPurInWhNoticeRequest jbsWmsPurInWhNoticeRequest = new JbsWmsPurInWhNoticeRequest();
			jbsWmsPurInWhNoticeRequest.setApiMethodName("swift.in.allocation.create");
			jbsWmsPurInWhNoticeRequest.setDataBody(whOpstoreOpDomain);
			// 执行请求
			execute = httpFormfacade.execute(jbsWmsPurInWhNoticeRequest);
			if (null == execute || !execute.getSuccess()) {
				logger.error(SYS_CODE, "数据发送失败\n" + JsonUtil.buildNormalBinder().toJson(execute));
				return JbsUtils.getErrorMap("数据发送失败", JsonUtil.buildNormalBinder().toJson(execute));
			}
			return JbsUtils.getSuccessMap(JsonUtil.buildNormalBinder().toJson(execute));
		} catch (Exception e) {
			logger.error(SYS_CODE, "WMS调拨入库通知接口异常" + e.toString(), e);
			return JbsUtils.getErrorMap("WMS调拨入库通知接口异常", JsonUtil.buildNormalBinder().toJson(execute));
		}
	}

	/**
	 * Takes allocation-inbound confirmations of type D7, W4, W6, W10 or T1 and saves them with
	 * inbound direction "1" and the header tenant code. For bills that end up as D9, the old code
	 * of each batch is copied from the bill named by opstoreNcode before enrichment.
	 */
	@Override
	public String receiveAllotInwhConfirmBill(String dataStr) throws ApiException {
		if (StringUtils.isBlank(dataStr)) {
			logger.error(SYS_CODE, "param is null");
			return JbsUtils.getErrorMap("param is null", "");
		}
		logger.info(SYS_CODE + ".receiveAllotInwhConfirmBill", "接收数据\n" + dataStr);
		List<WhOpstoreOpDomain> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(dataStr, WhOpstoreOpDomain.class);
		if (ListUtil.isEmpty(jsonToList)) {
			logger.error(SYS_CODE, "接收数据转List 为 null");
			return JbsUtils.getErrorMap("接收数据转List", "");
		}
		logger.info(SYS_CODE + ".receiveAllotInwhConfirmBill", "接收数据\n" + JsonUtil.buildNormalBinder().toJson(jsonToList));
		// 失败对象
		List<String> errorCodes = new ArrayList<String>();
		for (WhOpstoreOpDomain whOpstoreOpDomain : jsonToList) {
			Boolean checkDetail = true;
			if (StringUtils.isBlank(whOpstoreOpDomain.getWhNo())) {
				errorCodes.add("仓库编号不能为空");
				checkDetail = false;
				continue;
			}
			if (EmptyUtil.isEmpty(whOpstoreOpDomain.getSkuChangeNum())) {
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "库存变更数量不能为空");
				checkDetail = false;
				continue;
			}
			if (EmptyUtil.isEmpty(whOpstoreOpDomain.getSkuChangeWeight())) {
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "库存变更重量不能为空");
				checkDetail = false;
				continue;
			}
			if (EmptyUtil.isEmpty(whOpstoreOpDomain.getStoreGoodsBtype())) {
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "单据类型不能为空");
				checkDetail = false;
				continue;
			}
			// 调拨入库单据类型处理
			if (!"D7,W4,W6,W10,T1".contains(whOpstoreOpDomain.getStoreGoodsBtype())) {
				// Any other code records the code in the message and skips the bill.
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "未知类型:" + whOpstoreOpDomain.getStoreGoodsBtype());
				checkDetail = false;
				continue;
			}
			// Goods type is set before the remap and store type after it. Neither value reads the
			// type, so this split has no effect on the result.
			whOpstoreOpDomain.setStoreGoodsType("1");
			// D7 becomes D9, the only type that later triggers queryOldOpstoreSku. W4 becomes W5,
			// and W6 becomes W7.
			if (("D7").equals(whOpstoreOpDomain.getStoreGoodsBtype() + "")) {
				whOpstoreOpDomain.setStoreGoodsBtype("D9");
			}
			if (("W4").equals(whOpstoreOpDomain.getStoreGoodsBtype() + "")) {
				whOpstoreOpDomain.setStoreGoodsBtype("W5");
			}
			if (("W6").equals(whOpstoreOpDomain.getStoreGoodsBtype() + "")) {
				whOpstoreOpDomain.setStoreGoodsBtype("W7");
			}
			// T1 maps to T11 and W10 maps to W11. Each if below tests the value as left by the
			// ones above it, so a newly mapped code must not match a later test.
			if (("T1").equals(whOpstoreOpDomain.getStoreGoodsBtype() + "")) {
				whOpstoreOpDomain.setStoreGoodsBtype("T11");
			}
			if (("W10").equals(whOpstoreOpDomain.getStoreGoodsBtype() + "")) {
				whOpstoreOpDomain.setStoreGoodsBtype("W11");
			}
			whOpstoreOpDomain.setStoreType("0");
			whOpstoreOpDomain.setTenantCode("2019071800001392");
			List<WhOpstoreGoodsOpDomain> whOpstoreGoodsOpDomainList = whOpstoreOpDomain.getWhOpstoreGoodsOpDomainList();
			if (ListUtil.isEmpty(whOpstoreGoodsOpDomainList)) {
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细不能为空");
				checkDetail = false;
				continue;
			}
			for (WhOpstoreGoodsOpDomain whOpstoreGoodsOpDomain : whOpstoreGoodsOpDomainList) {
				if (StringUtils.isBlank(whOpstoreGoodsOpDomain.getDetailUniqueCode())) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的单据详情唯一code不能为空");
					checkDetail = false;
					break;
				}
				if (StringUtils.isBlank(whOpstoreGoodsOpDomain.getGoodsNo())) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的商品编号不能为空");
					checkDetail = false;
					break;
				}
				if (EmptyUtil.isEmpty(whOpstoreGoodsOpDomain.getSkuChangeNum())) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的库存变更数量不能为空");
					checkDetail = false;
					break;
				}
				if (EmptyUtil.isEmpty(whOpstoreGoodsOpDomain.getSkuChangeWeight())) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的库存变更重量不能为空");
					checkDetail = false;
					break;
				}
				whOpstoreGoodsOpDomain.setTenantCode("2019071800001392");
				List<WhOpstoreSkuOpDomain> whOpstoreSkuOpDomainList = whOpstoreGoodsOpDomain.getWhOpstoreSkuOpDomainList();
				if (ListUtil.isEmpty(whOpstoreSkuOpDomainList)) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次列表不能为空");
					checkDetail = false;
					break;
				}
				// Direction "1" marks inbound. It goes on the goods line once the batch list is
				// known to be non-empty, and on each batch before its checks.
				whOpstoreGoodsOpDomain.setOpstoreDir("1");
				for (WhOpstoreSkuOpDomain whOpstoreSkuOpDomain : whOpstoreSkuOpDomainList) {
					whOpstoreSkuOpDomain.setOpstoreDir("1");
					if (StringUtils.isBlank(whOpstoreSkuOpDomain.getBatchNum())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次批次号不能为空");
						checkDetail = false;
						break;
					}
					if (StringUtils.isBlank(whOpstoreSkuOpDomain.getGoodsEocode())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次货号编码不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeNum())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更数量不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeWeight())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更重量不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeNumUnit())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更数量单位不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeWeightUnit())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更重量单位不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getWhPlant())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存地点不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getWhPlace())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存库位不能为空");
						checkDetail = false;
						break;
					}
					if (!checkWhplace(whOpstoreSkuOpDomain.getWhPlace())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存库位不存在");
						checkDetail = false;
						break;
					}
					if (StringUtils.isBlank(whOpstoreSkuOpDomain.getOpstoreDir())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存操作字段不能为空");
						checkDetail = false;
						break;
					}
					whOpstoreSkuOpDomain.setTenantCode("2019071800001392");
				}
				if (!checkDetail) {
					break;
				}
			}
			if (!checkDetail) {
				continue;
			}
			Map<String, Object> sendMap = new HashMap<>();
			try {
				// model转换
				WhOpstoreDomain whOpstoreDomain = ParamsUtils.makeWmsInDomain(whOpstoreOpDomain);
				Map checkResultMap = checkExist(whOpstoreDomain);
				Boolean checkFlag = Boolean.valueOf(checkResultMap.get("checkFlag") + "");
				// currentObj is the converted bill itself, so the old codes set next and the data
				// filled in by checkGoodsClass both end up in the JSON saved below.
				WhOpstoreDomain currentObj = (WhOpstoreDomain) checkResultMap.get("currentObj");
				// Only D9 bills, the confirmed form of D7, get their batch old codes filled from
				// the matching allocation-out bill.
				if("D9".equals(currentObj.getStoreGoodsBtype())){
					queryOldOpstoreSku(currentObj);
				}
				checkGoodsClass(currentObj);
				sendMap.put("whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(currentObj));
				logger.info(SYS_CODE, ".make whOpstoreOpDomain" + JsonUtil.buildNormalBinder().toJson(currentObj));
				if (checkFlag) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "该单据已存在");
					continue;
				}
				getInternalRouter().inInvoke("wh.whStoreGoodsBase.sendSaveOpstore", sendMap);
			} catch (ApiException e) {
				logger.error(SYS_CODE, "WMS调拨入库确认接口处理失败" + e.toString(), e);
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "WMS调拨入库确认接口处理失败：" + e.getErrCode());
				continue;
			} catch (Exception e) {
				logger.error(SYS_CODE, "WMS调拨入库确认接口异常" + e.toString(), e);
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "WMS调拨入库确认接口异常");
				continue;
			}
		}
		if (ListUtil.isNotEmpty(errorCodes)) {
			return JbsUtils.getErrorMap("部分数据处理失败", "ErrorCause:" + errorCodes);
		}
		return JbsUtils.getSuccessMap("");
	}
	/**
	 * 查询原批次号
	 * @param currentObj
	 */
	private void queryOldOpstoreSku(WhOpstoreDomain currentObj) {
		// A null bill is left alone. Otherwise the SKU rows of the bill whose opstoreCode equals
		// this bill's opstoreNcode are read, and their old codes are copied onto the matching
		// batches of this bill.
		if(null != currentObj){
			HashMap<String, Object> paramMap =new HashMap<>();
			paramMap.put("tenantCode","2019071800001392");
			paramMap.put("opstoreCode",currentObj.getOpstoreNcode());
			HashMap<String, Object> sendMap = new HashMap<String, Object>();
			sendMap.put("map",JsonUtil.buildNormalBinder().toJson(paramMap));
			QueryResult<WhOpstoreSkuDomain> queryResutl = getQueryResutl("wh.WhOpstore.queryOpstoreSkuPage",sendMap, WhOpstoreSkuDomain.class);
			if(null != queryResutl && ListUtil.isNotEmpty(queryResutl.getList())){
				Map<String,String> skuDomainMap =new HashMap<>();
				for(WhOpstoreSkuDomain whOpstoreSkuDomain : queryResutl.getList()){
					String skuBarcode = whOpstoreSkuDomain.getSkuBarcode();
					String skuNo = whOpstoreSkuDomain.getSkuNo();
					// Each row is keyed by barcode and SKU number joined with "-". For example,
					// barcode "B1" and SKU "S1" give "B1-S1", and a later row with the same key
					// replaces the earlier one in the map.
					String key = skuBarcode+"-"+skuNo;
					skuDomainMap.put(key,whOpstoreSkuDomain.getOpstoreSkuOldcode());
				}
				List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = currentObj.getWhOpstoreGoodsDomainList();
				if(ListUtil.isNotEmpty(whOpstoreGoodsDomainList)){
					for(WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreGoodsDomainList){
						List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
						if(ListUtil.isNotEmpty(whOpstoreSkuDomainList)){
							for(WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList){
								String skuBarcode = whOpstoreSkuDomain.getSkuBarcode();
								String skuNo = whOpstoreSkuDomain.getSkuNo();
								String key = skuBarcode+"-"+skuNo;
								// A batch whose key has no match keeps its current old code, and a
								// match overwrites it. A null barcode or SKU number turns into the
								// text "null" in the key on both sides.
								if(skuDomainMap.containsKey(key)){
									whOpstoreSkuDomain.setOpstoreSkuOldcode(skuDomainMap.get(key));
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Takes stock-status adjustments of type X1, X2 or X3 without remapping them, and saves them
	 * with goods type "1" and the header tenant code. Unlike the other receivers, it sets no store
	 * type, so the bill keeps whatever store type the WMS sent.
	 */
	@Override
	public String receivePALBill(String dataStr) throws ApiException {
		if (StringUtils.isBlank(dataStr)) {
			logger.error(SYS_CODE, "param is null");
			return JbsUtils.getErrorMap("param is null", "");
		}
		logger.info(SYS_CODE + ".receivePALBill", "接收数据\n" + dataStr);
		List<WhOpstoreOpDomain> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(dataStr, WhOpstoreOpDomain.class);
		if (ListUtil.isEmpty(jsonToList)) {
			logger.error(SYS_CODE, "接收数据转List 为 null");
			return JbsUtils.getErrorMap("接收数据转List", "");
		}
		logger.info(SYS_CODE + ".receivePALBill", "接收数据\n" + JsonUtil.buildNormalBinder().toJson(jsonToList));
		// 失败对象
		List<String> errorCodes = new ArrayList<String>();
		// Status adjustments accept X1, X2 and X3 with no type remap. The direction on each SKU
		// batch is not stamped here, so it must come from the WMS or the blank-direction check
		// rejects the bill.
		for (WhOpstoreOpDomain whOpstoreOpDomain : jsonToList) {
			Boolean checkDetail = true;
			if (StringUtils.isBlank(whOpstoreOpDomain.getWhNo())) {
				errorCodes.add("仓库编号不能为空");
				checkDetail = false;
				continue;
			}
			if (EmptyUtil.isEmpty(whOpstoreOpDomain.getSkuChangeNum())) {
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "库存变更数量不能为空");
				checkDetail = false;
				continue;
			}
			if (EmptyUtil.isEmpty(whOpstoreOpDomain.getSkuChangeWeight())) {
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "库存变更重量不能为空");
				checkDetail = false;
				continue;
			}
			if (EmptyUtil.isEmpty(whOpstoreOpDomain.getStoreGoodsBtype())) {
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "单据类型不能为空");
				checkDetail = false;
				continue;
			}
			// 单据类型处理
			if (!"X1,X2,X3".contains(whOpstoreOpDomain.getStoreGoodsBtype())) {
				// Unlike the other receivers, the unknown-type message here does not include the
				// code that was received.
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "单据类型未知");
				checkDetail = false;
				continue;
			}
			whOpstoreOpDomain.setStoreGoodsType("1");
			whOpstoreOpDomain.setTenantCode("2019071800001392");
			List<WhOpstoreGoodsOpDomain> whOpstoreGoodsOpDomainList = whOpstoreOpDomain.getWhOpstoreGoodsOpDomainList();
			if (ListUtil.isEmpty(whOpstoreGoodsOpDomainList)) {
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细不能为空");
				checkDetail = false;
				continue;
			}
			for (WhOpstoreGoodsOpDomain whOpstoreGoodsOpDomain : whOpstoreGoodsOpDomainList) {
				if (StringUtils.isBlank(whOpstoreGoodsOpDomain.getDetailUniqueCode())) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的单据详情唯一code不能为空");
					checkDetail = false;
					break;
				}
				if (StringUtils.isBlank(whOpstoreGoodsOpDomain.getGoodsNo())) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的商品编号不能为空");
					checkDetail = false;
					break;
				}
				if (EmptyUtil.isEmpty(whOpstoreGoodsOpDomain.getSkuChangeNum())) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的库存变更数量不能为空");
					checkDetail = false;
					break;
				}
				if (EmptyUtil.isEmpty(whOpstoreGoodsOpDomain.getSkuChangeWeight())) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的库存变更重量不能为空");
					checkDetail = false;
					break;
				}
				whOpstoreGoodsOpDomain.setTenantCode("2019071800001392");
				List<WhOpstoreSkuOpDomain> whOpstoreSkuOpDomainList = whOpstoreGoodsOpDomain.getWhOpstoreSkuOpDomainList();
				if (ListUtil.isEmpty(whOpstoreSkuOpDomainList)) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次列表不能为空");
					checkDetail = false;
					break;
				}
				for (WhOpstoreSkuOpDomain whOpstoreSkuOpDomain : whOpstoreSkuOpDomainList) {
					// The batch checks match the other receivers' checks, but nothing is stamped
					// on a batch before they run.
					if (StringUtils.isBlank(whOpstoreSkuOpDomain.getBatchNum())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次批次号不能为空");
						checkDetail = false;
						break;
					}
					if (StringUtils.isBlank(whOpstoreSkuOpDomain.getGoodsEocode())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次货号编码不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeNum())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更数量不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeWeight())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更重量不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeNumUnit())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更数量单位不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeWeightUnit())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更重量单位不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getWhPlant())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存地点不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getWhPlace())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存库位不能为空");
						checkDetail = false;
						break;
					}
					if (!checkWhplace(whOpstoreSkuOpDomain.getWhPlace())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存库位不存在");
						checkDetail = false;
						break;
					}
					if (StringUtils.isBlank(whOpstoreSkuOpDomain.getOpstoreDir())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存操作字段不能为空");
						checkDetail = false;
						break;
					}
					whOpstoreSkuOpDomain.setTenantCode("2019071800001392");
				}
				if (!checkDetail) {
					break;
				}
			}
			if (!checkDetail) {
				continue;
			}
			Map<String, Object> sendMap = new HashMap<>();
			try {
				// model转换
				WhOpstoreDomain whOpstoreDomain = ParamsUtils.makeWmsInDomain(whOpstoreOpDomain);
				Map checkResultMap = checkExist(whOpstoreDomain);
				Boolean checkFlag = Boolean.valueOf(checkResultMap.get("checkFlag") + "");
				WhOpstoreDomain currentObj = (WhOpstoreDomain) checkResultMap.get("currentObj");
				checkGoodsClass(currentObj);
				sendMap.put("whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(currentObj));
				logger.info(SYS_CODE, ".make whOpstoreOpDomain" + JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
				if (checkFlag) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "该单据已存在");
					continue;
				}
				getInternalRouter().inInvoke("wh.whStoreGoodsBase.sendSaveOpstore", sendMap);
			} catch (ApiException e) {
				logger.error(SYS_CODE, "WMS库存状态调整接口处理失败" + e.toString(), e);
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "WMS库存状态调整接口处理失败：" + e.getErrCode());
				continue;
			} catch (Exception e) {
				logger.error(SYS_CODE, "WMS库存状态调整接口异常" + e.toString(), e);
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "WMS库存状态调整接口异常");
				continue;
			}
		}
		if (ListUtil.isNotEmpty(errorCodes)) {
			return JbsUtils.getErrorMap("部分数据处理失败", "ErrorCause:" + errorCodes);
		}
		return JbsUtils.getSuccessMap("");
	}

	/**
	 * Takes stock adjustments of type T6, T7, P0, T3, T5, T9 or T10 without remapping them. After
	 * conversion and enrichment, checkAdjData applies the balance rule of the type. A bill that
	 * breaks its rule is reported through the ApiException handler, like any other save-stage
	 * error.
	 */
	@Override
	public String receiveWhAdjustment(String dataStr) throws Exception {
		if (StringUtils.isBlank(dataStr)) {
			logger.error(SYS_CODE, "param is null");
			return JbsUtils.getErrorMap("param is null", "");
		}
		logger.info(SYS_CODE + ".receiveWhAdjustment", "接收数据\n" + dataStr);
		List<WhOpstoreOpDomain> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(dataStr, WhOpstoreOpDomain.class);
		if (ListUtil.isEmpty(jsonToList)) {
			logger.error(SYS_CODE, "接收数据转List 为 null");
			return JbsUtils.getErrorMap("接收数据转List", "");
		}
		logger.info(SYS_CODE + ".receiveWhAdjustment", "接收数据\n" + JsonUtil.buildNormalBinder().toJson(jsonToList));
		// 失败对象
		List<String> errorCodes = new ArrayList<String>();
		for (WhOpstoreOpDomain whOpstoreOpDomain : jsonToList) {
			Boolean checkDetail = true;
			if (StringUtils.isBlank(whOpstoreOpDomain.getWhNo())) {
				errorCodes.add("仓库编号不能为空");
				checkDetail = false;
				continue;
			}
			if (EmptyUtil.isEmpty(whOpstoreOpDomain.getSkuChangeNum())) {
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "库存变更数量不能为空");
				checkDetail = false;
				continue;
			}
			if (EmptyUtil.isEmpty(whOpstoreOpDomain.getSkuChangeWeight())) {
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "库存变更重量不能为空");
				checkDetail = false;
				continue;
			}
			if (EmptyUtil.isEmpty(whOpstoreOpDomain.getStoreGoodsBtype())) {
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "单据类型不能为空");
				checkDetail = false;
				continue;
			}
			if (!"T6,T7,P0,T3,T5,T9,T10".contains(whOpstoreOpDomain.getStoreGoodsBtype())) {
				// Any code outside the seven adjustment types records the code and skips the bill.
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "未知类型:" + whOpstoreOpDomain.getStoreGoodsBtype());
				checkDetail = false;
				continue;
			}
			// T5 is stored as goods type "3" and T9 as goods type "4", both with store type "1".
			// Every other adjustment type is goods type "1" with store type "0".
			if("T5".equals(whOpstoreOpDomain.getStoreGoodsBtype()) ){
				whOpstoreOpDomain.setStoreGoodsType("3");
				whOpstoreOpDomain.setStoreType("1");
			}else if("T9".contains(whOpstoreOpDomain.getStoreGoodsBtype()) ){
				whOpstoreOpDomain.setStoreGoodsType("4");
				whOpstoreOpDomain.setStoreType("1");
			}else {
				whOpstoreOpDomain.setStoreGoodsType("1");
				whOpstoreOpDomain.setStoreType("0");
			}
			
			// The header tenant code is set after the store-type choice and before the goods lines
			// are checked.
			whOpstoreOpDomain.setTenantCode("2019071800001392");
			List<WhOpstoreGoodsOpDomain> whOpstoreGoodsOpDomainList = whOpstoreOpDomain.getWhOpstoreGoodsOpDomainList();
			if (ListUtil.isEmpty(whOpstoreGoodsOpDomainList)) {
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细不能为空");
				checkDetail = false;
				continue;
			}
			for (WhOpstoreGoodsOpDomain whOpstoreGoodsOpDomain : whOpstoreGoodsOpDomainList) {
				if (StringUtils.isBlank(whOpstoreGoodsOpDomain.getDetailUniqueCode())) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的单据详情唯一code不能为空");
					checkDetail = false;
					break;
				}
				if (StringUtils.isBlank(whOpstoreGoodsOpDomain.getGoodsNo())) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的商品编号不能为空");
					checkDetail = false;
					break;
				}
				if (EmptyUtil.isEmpty(whOpstoreGoodsOpDomain.getSkuChangeNum())) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的库存变更数量不能为空");
					checkDetail = false;
					break;
				}
				if (EmptyUtil.isEmpty(whOpstoreGoodsOpDomain.getSkuChangeWeight())) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的库存变更重量不能为空");
					checkDetail = false;
					break;
				}
				// For adjustments the direction comes from the WMS on each goods line, because a
				// single bill can move stock both out and in.
				if (EmptyUtil.isEmpty(whOpstoreGoodsOpDomain.getOpstoreDir())) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存操作字段不能为空");
					checkDetail = false;
					break;
				}
				// A goods line gets the tenant code only after its direction check has passed.
				whOpstoreGoodsOpDomain.setTenantCode("2019071800001392");
				List<WhOpstoreSkuOpDomain> whOpstoreSkuOpDomainList = whOpstoreGoodsOpDomain.getWhOpstoreSkuOpDomainList();
				if (ListUtil.isEmpty(whOpstoreSkuOpDomainList)) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次列表不能为空");
					checkDetail = false;
					break;
				}
				for (WhOpstoreSkuOpDomain whOpstoreSkuOpDomain : whOpstoreSkuOpDomainList) {
				    // Each batch takes the goods number of its parent line before validation.
				    whOpstoreSkuOpDomain.setGoodsNo(whOpstoreGoodsOpDomain.getGoodsNo());
					if (StringUtils.isBlank(whOpstoreSkuOpDomain.getBatchNum())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次批次号不能为空");
						checkDetail = false;
						break;
					}
					if (StringUtils.isBlank(whOpstoreSkuOpDomain.getGoodsEocode())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次货号编码不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeNum())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更数量不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeWeight())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更重量不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeNumUnit())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更数量单位不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeWeightUnit())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更重量单位不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getWhPlant())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存地点不能为空");
						checkDetail = false;
						break;
					}
					if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getWhPlace())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存库位不能为空");
						checkDetail = false;
						break;
					}
					if (!checkWhplace(whOpstoreSkuOpDomain.getWhPlace())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存库位不存在");
						checkDetail = false;
						break;
					}
					if (StringUtils.isBlank(whOpstoreSkuOpDomain.getOpstoreDir())) {
						errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存操作字段不能为空");
						checkDetail = false;
						break;
					}
					whOpstoreSkuOpDomain.setTenantCode("2019071800001392");
				}
				if (!checkDetail) {
					break;
				}
			}
			if (!checkDetail) {
				continue;
			}
			Map<String, Object> sendMap = new HashMap<>();
			try {
				// model转换
				WhOpstoreDomain whOpstoreDomain = ParamsUtils.makeWmsInDomain(whOpstoreOpDomain);
				Map checkResultMap = checkExist(whOpstoreDomain);
				Boolean checkFlag = Boolean.valueOf(checkResultMap.get("checkFlag") + "");
				WhOpstoreDomain currentObj = (WhOpstoreDomain) checkResultMap.get("currentObj");
				checkGoodsClass(currentObj);
				// The rule checks use the type of the converted bill. The adjustment receiver
				// never remaps types, so this is the incoming code.
				checkAdjData(whOpstoreOpDomain, currentObj.getStoreGoodsBtype());
				// checkAdjData has already run, so an unbalanced bill never reaches the duplicate
				// test or the save. It reads the incoming goods and batch lists, so the directions
				// it checks are the ones the WMS sent.
				sendMap.put("whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(currentObj));
				logger.info(SYS_CODE, ".make whOpstoreOpDomain" + JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
				if (checkFlag) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "该单据已存在");
					continue;
				}
				getInternalRouter().inInvoke("wh.whStoreGoodsBase.sendSaveOpstore", sendMap);
			} catch (ApiException e) {
				logger.error(SYS_CODE, "WMS库存调整接口处理失败" + e.toString(), e);
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "WMS库存调整接口处理失败：" + e.getErrCode());
				continue;
			} catch (Exception e) {
				logger.error(SYS_CODE, "WMS库存调整接口异常" + e.toString(), e);
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "WMS库存调整接口异常");
				continue;
			}
		}
		if (ListUtil.isNotEmpty(errorCodes)) {
			return JbsUtils.getErrorMap("部分数据处理失败", "ErrorCause:" + errorCodes);
		}
		return JbsUtils.getSuccessMap("");
	}

	/**
	 * Checks that an adjustment balances, with one rule per type:
	 */
	private void checkAdjData(WhOpstoreOpDomain whOpstoreOpDomain, String type) throws Exception {
		// A null bill, a bill with no goods lines, and any type other than T3, T7, T6 and T10 pass
		// without a check, which covers P0, T5 and T9.
		if (!EmptyUtil.isEmpty(whOpstoreOpDomain)) {
			List<WhOpstoreGoodsOpDomain> whOpstoreGoodsOpDomainList = whOpstoreOpDomain.getWhOpstoreGoodsOpDomainList();
			if (ListUtil.isNotEmpty(whOpstoreGoodsOpDomainList)) {
				if ("T3".equals(type)) {
					// T3 requires one direction across all goods lines and one across all batches.
					// For example, goods directions "0", "0", "1" throw on the third line.
					String goodsDirFlag = "";
					String skuDirFlag = "";
					for (WhOpstoreGoodsOpDomain whOpstoreGoodsOpDomain : whOpstoreGoodsOpDomainList) {
						// The first non-blank goods direction becomes the reference. A blank
						// direction on any line throws, whatever its position.
						if (StringUtils.isBlank(goodsDirFlag)) {
							goodsDirFlag = whOpstoreGoodsOpDomain.getOpstoreDir();
						}
						if (StringUtils.isBlank(whOpstoreGoodsOpDomain.getOpstoreDir()) || (!whOpstoreGoodsOpDomain.getOpstoreDir().equals(goodsDirFlag))) {
							throw new ApiException("损益单opstoreDir字段不能为空或不能部分损部分益");
						}
						List<WhOpstoreSkuOpDomain> whOpstoreSkuOpDomainList = whOpstoreGoodsOpDomain.getWhOpstoreSkuOpDomainList();
						if (ListUtil.isNotEmpty(whOpstoreSkuOpDomainList)) {
							for (WhOpstoreSkuOpDomain whOpstoreSkuOpDomain : whOpstoreSkuOpDomainList) {
								// The batch reference is taken across all goods lines, so every
								// batch in the bill must share one direction, not just the batches
								// within one line.
								if (StringUtils.isBlank(skuDirFlag)) {
									skuDirFlag = whOpstoreSkuOpDomain.getOpstoreDir();
								} else if (StringUtils.isBlank(whOpstoreSkuOpDomain.getOpstoreDir()) || (!whOpstoreSkuOpDomain.getOpstoreDir().equals(skuDirFlag))) {
									throw new ApiException("损益单opstoreDir字段不能为空或不能部分损部分益");
								}
							}
						}
					}
				} else if ("T7".equals(type)) {
					// T7 counts goods lines by direction and adds up their line weights. Batches
					// are not looked at for this type.
					Integer goodsIn = 0;
					Integer goodsOut = 0;
					BigDecimal goodsOutWeight = BigDecimal.ZERO;
					BigDecimal goodsInWeight = BigDecimal.ZERO;
					for (WhOpstoreGoodsOpDomain goodsObj : whOpstoreGoodsOpDomainList) {
						// A direction other than "0" or "1", including a blank one, throws with
						// the value that was seen.
						if (StringUtils.isNotBlank(goodsObj.getOpstoreDir()) && "0".equals(goodsObj.getOpstoreDir())) {
							goodsOut++;
							goodsOutWeight = goodsOutWeight.add(goodsObj.getSkuChangeWeight());
						} else if (StringUtils.isNotBlank(goodsObj.getOpstoreDir()) && "1".equals(goodsObj.getOpstoreDir())) {
							goodsIn++;
							goodsInWeight = goodsInWeight.add(goodsObj.getSkuChangeWeight());
						} else {
							logger.error(SYS_CODE + ".checkAdjData", "库存处理方向opstoreDir字段不能为空或为未知类型");
							throw new ApiException("库存处理方向opstoreDir字段不能为空或为未知类型:" + goodsObj.getOpstoreDir());
						}
					}
					// This passes only when exactly one side has a single line and the other side
					// has at least one. For example, out=1 and in=3 passes. Out=2 and in=2 fails,
					// and so does out=0 with any number in.
					if ((goodsOut != 1 || goodsIn < 1) && (goodsIn != 1 || goodsOut < 1)) {
						logger.error(SYS_CODE + ".checkAdjData", "母子转换数据结构错误(母转子1：N，子转母N：1)，当前：" + "出库=" + goodsOut + ",入库=" + goodsIn);
						throw new ApiException("母子转换数据结构错误(母转子1：N，子转母N：1)，当前：出库商品数=" + goodsOut + ",入库商品数=" + goodsIn);
					}
					// The compareTo test ignores scale, so 10 and 10.00 count as equal weights.
					if (goodsOutWeight.compareTo(goodsInWeight) != 0 ) {
						logger.error(SYS_CODE + ".checkAdjData", "母子转换数据转换量错误" + goodsOutWeight + "-" + goodsInWeight);
						throw new ApiException("母子转换数据转换量错误，当前：出库量=" + goodsOutWeight + ",入库量=" + goodsInWeight);
					}
				} else if ("T6".equals(type) || "T10".equals(type)) {
					// T6 and T10 add up the number and weight of every batch by direction.
					// Goods-line totals play no part in this rule.
					BigDecimal skuOutNum = BigDecimal.ZERO;
					BigDecimal skuOutWeight = BigDecimal.ZERO;
					BigDecimal skuInNum = BigDecimal.ZERO;
					BigDecimal skuInWeight = BigDecimal.ZERO;
					for (WhOpstoreGoodsOpDomain goodsObj : whOpstoreGoodsOpDomainList) {
						// A goods line with no batches adds nothing to either side.
						if (ListUtil.isNotEmpty(goodsObj.getWhOpstoreSkuOpDomainList())) {
							for (WhOpstoreSkuOpDomain whOpstoreSkuOpDomain : goodsObj.getWhOpstoreSkuOpDomainList()) {
								// A batch direction other than "0" or "1" throws with the value
								// that was seen.
								if (StringUtils.isNotBlank(whOpstoreSkuOpDomain.getOpstoreDir()) && "0".equals(whOpstoreSkuOpDomain.getOpstoreDir())) {
									skuOutWeight = skuOutWeight.add(whOpstoreSkuOpDomain.getSkuChangeWeight());
									skuOutNum = skuOutNum.add(whOpstoreSkuOpDomain.getSkuChangeNum());
								} else if (StringUtils.isNotBlank(whOpstoreSkuOpDomain.getOpstoreDir()) && "1".equals(whOpstoreSkuOpDomain.getOpstoreDir())) {
									skuInWeight = skuInWeight.add(whOpstoreSkuOpDomain.getSkuChangeWeight());
									skuInNum = skuInNum.add(whOpstoreSkuOpDomain.getSkuChangeNum());
								} else {
									logger.error(SYS_CODE + ".checkAdjData", "库存处理方向opstoreDir字段不能为空或为未知类型");
									throw new ApiException("库存处理方向opstoreDir字段不能为空或为未知类型:" + whOpstoreSkuOpDomain.getOpstoreDir());
								}
							}
						}
					}
					// Both quantity and weight must balance. For example, out 5 pieces / 2.5 kg
					// against in 3 plus 2 pieces / 1.5 plus 1.0 kg passes.
					if (skuOutWeight.compareTo(skuInWeight) != 0 ||skuOutNum.compareTo(skuInNum) !=0) {
						logger.error(SYS_CODE + ".checkAdjData", "批次/库位调整数据转换量错误" + skuOutWeight + "-" + skuInWeight);
						throw new ApiException("批次/库位调整数据转换量错误，当前：出库量=" + skuOutNum + "-" + skuOutWeight + ",入库量=" + skuInNum + "-" + skuInWeight);
					}
				}
			}

		}
	}

	/**
	 * Pulls the WMS stock list into da.dastorewms storage under one batch label. The warehouses
	 * come from the caller as a comma list, or else from the warehouses returned by
	 * queryWarehousePage whose warehouseCtype is "中心仓". For each warehouse, the old rows of the
	 * batch are deleted, then pages are fetched and each page is saved through saveWMS. The first
	 * failure deletes that warehouse's batch and returns an error map, while warehouses finished
	 * before it stay saved.
	 */
	@Override
	public String sendWhQueryInfo(Map<String, Object> paramsMap, String tenantCode, String warehouseCode) throws ApiException {
		// tenantCode goes into the delete key and onto the saved rows. The warehouse list query
		// uses the fixed tenant code instead.
		if (StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE, "param is null");
			return JbsUtils.getErrorMap("param is null", "");
		}
		// A null paramsMap becomes an empty map, so batchNum, startRow and rows fall back to their
		// defaults.
		if (null == paramsMap) {
			paramsMap = new HashMap<String, Object>();
		}
		List<String> whList = new ArrayList<>();
		if (StringUtils.isBlank(warehouseCode)) {
			HashMap<String, Object> whMap = new HashMap<String, Object>();
			HashMap<String, Object> map = new HashMap<String, Object>();
			whMap.put("tenantCode", "2019071800001392");
			map.put("map", JsonUtil.buildNormalBinder().toJson(whMap));
			QueryResult<WhWarehouseReDomain> qwh = getQueryResutl("wh.warehouse.queryWarehousePage", map, WhWarehouseReDomain.class);
			// With no warehouse given and none found, the method throws instead of returning an
			// error map. This happens before the try, so the exception is not rewrapped.
			if (null == qwh || ListUtil.isEmpty(qwh.getList())) {
				throw new ApiException("无仓库列表");
			}
			for (WhWarehouseReDomain whWarehouseReDomain : qwh.getList()) {
				// Warehouses of any other type are skipped without a message.
				if (!"中心仓".equals(whWarehouseReDomain.getWarehouseCtype())) {
					continue;
				}
				// The external code is preferred when present, because the WMS is queried by that
				// code.
				whList.add(StringUtils.isNotBlank(whWarehouseReDomain.getWarehouseOcode()) ? whWarehouseReDomain.getWarehouseOcode() : whWarehouseReDomain.getWarehouseCode());
			}
		} else {
			// Example: "W1,W2" gives two warehouses and "W1" gives one. The codes are used exactly
			// as given, with no trimming.
			if (warehouseCode.contains(",")) {
				for (String code : warehouseCode.split(",")) {
					whList.add(code);
				}
			} else {
				whList.add(warehouseCode);
			}
		}
		logger.info(SYS_CODE + ".sendWhQueryInfo", "接收数据\n" + JsonUtil.buildNormalBinder().toJson(paramsMap));
		// The batch defaults to today's date as yyyyMMdd, for example 20240105. The same batch
		// value keys both the delete and the save.
		String batch = EmptyUtil.isEmpty(paramsMap.get("batchNum")) ? DateUtil.getDateString(new Date(), "yyyyMMdd") : paramsMap.get("batchNum") + "";
		try {
			for (String whCode : whList) {
				Map<String, Object> sendMap = new HashMap<>();
				sendMap.put("warehouseCode", whCode);
				sendMap.put("storeWmsTime", batch);
				// The delete key is the warehouse, the batch label and the caller's tenant code.
				// handleWhData writes the same batch label as storeWmsTime and the same tenant
				// code on each row.
				sendMap.put("tenantCode", tenantCode);
				// This clears any earlier rows for this warehouse and batch, so a re-run replaces
				// the data instead of doubling it.
				getInternalRouter().inInvoke("da.dastorewms.deleteStoreBatch", sendMap);
				if (null == paramsMap) {
					paramsMap = new HashMap<String, Object>();
				}
				// The page counters are reset for each warehouse, but paramsMap keeps the first
				// startRow and rows it was given, because they are only filled when empty.
				int startRow = 1;
				// Defaults are page 1 and 200 rows per page, used only when paramsMap has no value
				// of its own.
				int rows = 200;
				if (EmptyUtil.isEmpty(paramsMap.get("startRow"))) {
					paramsMap.put("startRow", startRow);
				}
				if (EmptyUtil.isEmpty(paramsMap.get("rows"))) {
					paramsMap.put("rows", rows);
				}
				JbsWmsQueryWhInfoResponse execute = null;
				try {
					HttpFormfacade httpFormfacade = new HttpFormfacade();
					JbsWmsQueryWhInfoRequest jbsWmsQueryWhInfoRequest = new JbsWmsQueryWhInfoRequest();
					// copyAllPropertys moves the paging values and any filter values from
					// paramsMap onto the request once per warehouse. After that, the page number
					// is moved forward on the request itself.
					BeanUtils.copyAllPropertys(jbsWmsQueryWhInfoRequest, paramsMap);
					// flag keeps the do-while running. It is cleared on an empty page or on the
					// last page, and a last page that has data is still saved in the same pass.
					boolean flag = true;
					do {
						// The start time is taken once per page, so every row of one page shares
						// it.
						Date starDate = new Date();
						// The warehouse code is set on every pass because the same request object
						// is reused for all pages.
						jbsWmsQueryWhInfoRequest.setWarhouseCode(whCode);
						execute = httpFormfacade.execute(jbsWmsQueryWhInfoRequest);
						// A failed call clears this warehouse's batch and ends the query with an
						// error.
						if (!execute.getSuccess()) {
							getInternalRouter().inInvoke("da.dastorewms.deleteStoreBatch", sendMap);
							return JbsUtils.getErrorMap("WMS库存查询接口异常", JsonUtil.buildNormalBinder().toJson(execute));
						}
						// An empty result ends the loop without saving.
						if (StringUtils.isBlank(execute.getRecordCount()) || Integer.valueOf(execute.getRecordCount()) <= 0 || ListUtil.isEmpty(execute.getDataObj())) {
							// A continue inside a do-while jumps to the while test, which sees
							// flag false and ends the loop before the save.
							flag = false;
							continue;
						}
						// This is the last page when the page count reaches the current page, or
						// when fewer rows than the page size came back. For example, 350 records
						// at 200 rows per page give 2 pages.
						if (execute.getPageCount() == startRow || Integer.valueOf(execute.getRecordCount()) < rows) {
							flag = false;
						}
						// The page number only moves forward when there is more than one page.
						// With a single page, the stop test above has already cleared flag.
						if(execute.getPageCount() > 1){
							// 下一次请求取下一页
							jbsWmsQueryWhInfoRequest.setStartRow(++startRow);
						}
						// 下载数据保存到数据库
						logger.info(SYS_CODE + ".sendWhQueryInfo.executeDataObj1.", JsonUtil.buildNormalBinder().toJson(execute.getDataObj()));
						// saveWMS returns "error" for bad input and throws when a warehouse is
						// unknown. A throw is caught by the handler below, which also deletes the
						// batch.
						String returnStr = saveWMS(JsonUtil.buildNormalBinder().toJson(execute.getDataObj()), batch,starDate,tenantCode);
						if (!"success".equals(returnStr)) {
							logger.info(SYS_CODE + ".saveSap.return", returnStr);
							// When a save fails, the batch just written for this warehouse is
							// deleted, so no partial batch is left. The method returns at once and
							// does not pull the remaining warehouses.
							getInternalRouter().inInvoke("da.dastorewms.deleteStoreBatch", sendMap);
							return JbsUtils.getErrorMap("查询WMS库存保存失败", paramsMap.toString());
						}
					} while (flag);
				} catch (Exception e) {
					// This handler covers exceptions from the HTTP call, the record-count parsing
					// and saveWMS. execute holds the last reply received for this warehouse, or
					// null if none came back.
					logger.error(SYS_CODE, "WMS库存查询接口异常" + e.toString(), e);
					getInternalRouter().inInvoke("da.dastorewms.deleteStoreBatch", sendMap);
					return JbsUtils.getErrorMap("WMS库存查询接口异常", JsonUtil.buildNormalBinder().toJson(execute));
				}
			}
			// Success is returned only after every warehouse in the list has been pulled and
			// saved.
			return JbsUtils.getSuccessMap("");
		} catch (Exception e) {
			// Failures outside the per-warehouse handler, such as the first delete call, are
			// rethrown as one ApiException with the cause text appended.
			logger.error(SYS_CODE + ".sendWhQueryInfo.e", e.toString(), e);
			throw new ApiException("拉取数据失败"+e.toString());
		}
	}

	/**
	 * Returns "success" or "error". Rows are grouped by "warehouseCode-skuNo", so each warehouse
	 * and SKU is looked up once. The key is split back on "-", which takes the first two parts.
	 */
	private String saveWMS(String jsonStr, String batch,Date starDate,String tenantCode) {
		// A blank payload or batch label returns "error" before any parsing.
		if (StringUtils.isBlank(jsonStr) || StringUtils.isBlank(batch)) {
			return "error";
		}
		List<JbsWmsQueryWhDetailInfoResponse> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(jsonStr, JbsWmsQueryWhDetailInfoResponse.class);
		logger.info(SYS_CODE + ".sendWhQueryInfo.executeDataObj2.", JsonUtil.buildNormalBinder().toJson(jsonToList));
		if (ListUtil.isEmpty(jsonToList)) {
			return "error";
		}
		// Example: rows (W1,S1), (W1,S1) and (W1,S2) give two groups, "W1-S1" with two rows and
		// "W1-S2" with one.
		Map<String, List<JbsWmsQueryWhDetailInfoResponse>> dataMap = new HashMap<>();
		for (JbsWmsQueryWhDetailInfoResponse jbsWmsQueryWhDetailInfoResponse : jsonToList) {
			String key = jbsWmsQueryWhDetailInfoResponse.getWarehouseCode() + "-" + jbsWmsQueryWhDetailInfoResponse.getSkuNo();
			List<JbsWmsQueryWhDetailInfoResponse> responseArrayList;
			if (null == dataMap.get(key)) {
				responseArrayList = new ArrayList<>();
			} else {
				responseArrayList = dataMap.get(key);
			}
			responseArrayList.add(jbsWmsQueryWhDetailInfoResponse);
			dataMap.put(key, responseArrayList);
		}
		logger.info(SYS_CODE + ".sendWhQueryInfo.executeDataObj3.", JsonUtil.buildNormalBinder().toJson(dataMap));
		if (MapUtil.isEmpty(dataMap)) {
			return "error";
		}
		Set<Map.Entry<String, List<JbsWmsQueryWhDetailInfoResponse>>> entries = dataMap.entrySet();
		for (Map.Entry<String, List<JbsWmsQueryWhDetailInfoResponse>> data : entries) {
			String warehouseCode = data.getKey().split("-")[0];
			String skuNo = data.getKey().split("-")[1];
			// The warehouse is queried once per group and not cached, so a page with ten SKUs in
			// one warehouse makes ten warehouse lookups.
			WhWarehouseReDomain whWarehouseReDomain = queryWareHouseInfo(warehouseCode);
			if (null == whWarehouseReDomain) {
				logger.error(SYS_CODE + ".saveSap.queryWareHouseInfo", "仓库信息查询为空");
				// A missing warehouse throws. The caller catches this and reports the whole query
				// as failed.
				throw new ApiException(warehouseCode+":仓库信息查询为空");
			}
			String goodsClass = "plat";
			// The warehouse's member code narrows the SKU lookup to rows with that member code.
			String memberCode = whWarehouseReDomain.getMemberCode();
			// Warehouse types "0" and "1" look up SKUs in the store goods class. All other types
			// use the platform class.
			if ("0".equals(whWarehouseReDomain.getWarehouseCtype()) | "1".equals(whWarehouseReDomain.getWarehouseCtype())) {
				goodsClass = "store";
			}
			RsSkuDomain rsSkuDomain = queryRsSkuInfo(goodsClass, skuNo,memberCode,tenantCode);
			List<JbsWmsQueryWhDetailInfoResponse> whList = data.getValue();
			// Each group is saved by its own router call. If a later group throws, the earlier
			// groups of the page are already written, and the caller's delete removes them with
			// the rest of the batch.
			handleWhData(batch,starDate,whWarehouseReDomain, rsSkuDomain, whList,tenantCode);
		}
		logger.error(SYS_CODE + ".saveWms");
		return "success";
	}

	/**
	 * 解析数据
	 * 
	 * @param batch 批次号
	 * @param whWarehouseReDomain 仓库信息
	 * @param rsSkuDomain sku信息
	 * @param whList List<WMS数据>
	 */
	private String handleWhData(String batch,Date starDate,WhWarehouseReDomain whWarehouseReDomain, RsSkuDomain rsSkuDomain, List<JbsWmsQueryWhDetailInfoResponse> whList,String tenantCode) {
		// A SKU that was not found in rs.sku gives a null domain. Its rows are then skipped
		// quietly, not reported.
		if (null == whWarehouseReDomain | null == rsSkuDomain | ListUtil.isEmpty(whList)) {
			logger.error(SYS_CODE + ".handleWhData", "param is null");
			return null;
		}
		List<DaStoreWmsDomain> daStoreWmsDomainList = new ArrayList<>();
		for (JbsWmsQueryWhDetailInfoResponse jbsWmsQueryWhDetailInfoResponse : whList) {
			// A new domain for each WMS row. SKU fields fill it first, and the WMS row fills it
			// second.
			DaStoreWmsDomain daStoreWmsDomain = new DaStoreWmsDomain();
			try {
				// WMS fields are copied after SKU fields, so on a clash the WMS value wins. Nulls
				// never overwrite.
				BeanUtils.copyAllPropertysNotNull(daStoreWmsDomain, rsSkuDomain);
				BeanUtils.copyAllPropertysNotNull(daStoreWmsDomain, jbsWmsQueryWhDetailInfoResponse);
				// Any store type other than "0" is treated as defective stock. Its quantity and
				// weight go to the S fields and the normal fields are set to zero.
				if (!"0".equals(jbsWmsQueryWhDetailInfoResponse.getStoreType())) {
					// 残次
					daStoreWmsDomain.setGoodsSnum(jbsWmsQueryWhDetailInfoResponse.getGoodsNum());
					// Example: a row with store type "1", quantity 5 and weight 2 is saved with
					// GoodsSnum 5, GoodsSweight 2, and GoodsNum and GoodsWeight 0.
					daStoreWmsDomain.setGoodsSweight(jbsWmsQueryWhDetailInfoResponse.getGoodsWeight());
					daStoreWmsDomain.setGoodsNum(BigDecimal.ZERO);
					daStoreWmsDomain.setGoodsWeight(BigDecimal.ZERO);
				} else {
					// 正常
					daStoreWmsDomain.setGoodsSnum(BigDecimal.ZERO);
					// Normal stock keeps the quantity and weight copied from the WMS row and sets
					// the S fields to zero.
					daStoreWmsDomain.setGoodsSweight(BigDecimal.ZERO);
				}
				daStoreWmsDomain.setStoreWmsEtime(new Date());
				// The start time is when this page was requested, and the end time is when this
				// row was built.
				daStoreWmsDomain.setStoreWmsStime(starDate);
				daStoreWmsDomain.setStoreWmsType("wms");
				// storeWmsTime holds the batch label, the same value that sendWhQueryInfo deletes
				// by.
				daStoreWmsDomain.setStoreWmsTime(batch);
				daStoreWmsDomain.setTenantCode(tenantCode);
				daStoreWmsDomainList.add(daStoreWmsDomain);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".handleWhData.for", e.toString(), e);
				// A copy failure stops the group before its save call, so no row of that group is
				// written.
				throw new ApiException("封装Domain失败:"+e.toString());
			}
		}
		Map<String, Object> sendMap = new HashMap<>();
		// All rows of the group go to the store in one save call as a JSON list.
		sendMap.put("daStoreWmsDomainList", JsonUtil.buildNormalBinder().toJson(daStoreWmsDomainList));
		logger.info(SYS_CODE + ".sendWhQueryInfo.executeDataObj4.", JsonUtil.buildNormalBinder().toJson(sendMap));
		getInternalRouter().inInvoke("da.dastorewms.saveStoreWmsBatch", sendMap);
		return "success";
	}

	/**
	 * 查询sku信息
	 * 
	 * @param goodsClass 用品类别
	 * @param skuNo sku编码
	 * @return RsSkuDomain
	 */
	private RsSkuDomain queryRsSkuInfo(String goodsClass, String skuNo,String memberCode , String tenantCode) {
		// All four values are required. A blank one returns null, and handleWhData then skips the
		// rows of this SKU.
		if (StringUtils.isBlank(goodsClass) | StringUtils.isBlank(skuNo) | StringUtils.isBlank(memberCode)
		 | StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".queryRsSkuInfo", "param is null");
			return null;
		}
		HashMap<String, Object> paramMap = new HashMap<>();
		HashMap<String, Object> paramSendMap = new HashMap<>();
		paramMap.put("goodsClass", goodsClass);
		paramMap.put("skuNo", skuNo);
		paramMap.put("memberCode",memberCode);
		// The query carries the fixed tenant code. The tenantCode argument is only checked for
		// being blank.
		paramMap.put("tenantCode", "2019071800001392");
		paramSendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
		QueryResult<RsSkuDomain> queryResutl = getQueryResutl("rs.sku.querySkuPage", paramSendMap, RsSkuDomain.class);
		if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
			logger.error(SYS_CODE + ".queryRsSkuInfo.null", JsonUtil.buildNormalBinder().toJson(paramMap));
			return null;
		}
		// When several SKUs match, only the first one is used.
		return queryResutl.getList().get(0);
	}

	/**
	 * 仓库编码/仓库外部编码查询仓库信息
	 * 
	 * @param warehouseCode 仓库编码/仓库外部编码
	 * @return WhWarehouseReDomain
	 */
	private WhWarehouseReDomain queryWareHouseInfo(String warehouseCode) {
		// A blank code returns null without a query, which the callers treat as an unknown
		// warehouse.
		if (StringUtils.isBlank(warehouseCode)) {
			return null;
		}
		HashMap<String, Object> whMap = new HashMap<String, Object>();
		HashMap<String, Object> map = new HashMap<String, Object>();
		// The first attempt matches the value as the internal warehouse code.
		whMap.put("warehouseCode", warehouseCode);
		whMap.put("tenantCode", "2019071800001392");
		map.put("map", JsonUtil.buildNormalBinder().toJson(whMap));
		QueryResult<WhWarehouseReDomain> qwh = getQueryResutl("wh.warehouse.queryWarehousePage", map, WhWarehouseReDomain.class);
		if (null == qwh || ListUtil.isEmpty(qwh.getList())) {
			// If nothing matched, the query is repeated with the value also set as warehouseOcode,
			// so data keyed by an external code can still be resolved.
			whMap.put("warehouseOcode", warehouseCode);
			whMap.put("tenantCode", "2019071800001392");
			map.put("map", JsonUtil.buildNormalBinder().toJson(whMap));
			qwh = getQueryResutl("wh.warehouse.queryWarehousePage", map, WhWarehouseReDomain.class);
		}
		if (null == qwh || ListUtil.isEmpty(qwh.getList())) {
			return null;
		}
		// Only the first matching warehouse is returned.
		return qwh.getList().get(0);
	}

	/**
	 * 根据商品编码获取商品分类信息
	 * 
	 * @param whOpstoreDomain
	 * @throws Exception
	 */
	public void checkGoodsClass(WhOpstoreDomain whOpstoreDomain) throws Exception {
		// A null bill, or one with no goods lines, is left as it is and makes no lookups.
		if (!EmptyUtil.isEmpty(whOpstoreDomain) && !ListUtil.isEmpty(whOpstoreDomain.getWhOpstoreGoodsDomainList())) {
			new HashMap<String, Object>();
			new HashMap<String, Object>();
			// 仓库信息查询
				WhWarehouseReDomain whWarehouseReDomain = queryWareHouseInfo(whOpstoreDomain.getWarehouseCode());
				// 封装主单信息
				whOpstoreDomain.setWarehouseName(whWarehouseReDomain.getWarehouseName());
				// The goods class depends on the warehouse type: "0" or "1" gives "store" and
				// anything else gives "plat", the same rule saveWMS uses.
				String goodsClass = "plat";
				String memberCode = whWarehouseReDomain.getMemberCode();
				// The header owner starts as the warehouse's member and can be replaced for each
				// goods line further down.
				whOpstoreDomain.setMemberCode(memberCode);
				whOpstoreDomain.setMemberName(whWarehouseReDomain.getMemberName());
				if ("0".equals(whWarehouseReDomain.getWarehouseCtype()) | "1".equals(whWarehouseReDomain.getWarehouseCtype())) {
					goodsClass = "store";
				}
				for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreDomain.getWhOpstoreGoodsDomainList()) {
					// goodsEocode starts as the WMS goods number and is replaced by the resource
					// goods value when that row exists.
					whOpstoreGoodsDomain.setGoodsEocode(whOpstoreGoodsDomain.getGoodsNo());
					// A negative quantity or weight on the line throws before any remote lookup
					// for that line.
					checkNegative(whOpstoreGoodsDomain.getGoodsNum());
					checkNegative(whOpstoreGoodsDomain.getGoodsWeight());
					HashMap<String, Object> paramMap = new HashMap<>();
					HashMap<String, Object> paramSendMap = new HashMap<>();
					paramMap.put("goodsClass", goodsClass);
					paramMap.put("skuNo", whOpstoreGoodsDomain.getGoodsNo());
					paramMap.put("memberCode",memberCode);
					paramMap.put("tenantCode", "2019071800001392");
					paramSendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
					// The WMS goods number is used as the SKU number in this lookup.
					QueryResult<RsSkuDomain> queryResutl = getQueryResutl("rs.sku.querySkuPage", paramSendMap, RsSkuDomain.class);
					logger.error(SYS_CODE + ".assWhOpstoreDomain.querySkuPage", JsonUtil.buildNormalBinder().toJson(paramSendMap) + "\n" + JsonUtil.buildNormalBinder().toJson(queryResutl));
					if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
						// A missing SKU throws an ApiException, which the receivers record as a
						// failed bill.
						throw new ApiException(whOpstoreGoodsDomain.getGoodsNo()+":该货品信息不存在");
					}
					RsSkuDomain rsSkuDomain = queryResutl.getList().get(0);
					paramMap.clear();
					// The resource goods are read by the SKU's goods code. The cleared parameter
					// map is reused and passed as it is, not wrapped under "map".
					paramMap.put("goodsCode", rsSkuDomain.getGoodsCode());
					paramMap.put("tenantCode", "2019071800001392");
					RsResourceGoods rsResourceGoods = (RsResourceGoods) readObj("rs.resourceGoods.getResourceGoodsByCodeStr", paramMap, "object", new Object[] { RsResourceGoods.class });
					logger.error(SYS_CODE + ".assWhOpstoreDomain.getResourceGoodsByCodeStr", JsonUtil.buildNormalBinder().toJson(paramMap) + "\n" + JsonUtil.buildNormalBinder().toJson(rsResourceGoods));
					// The header owner is overwritten for each goods line, so on a bill with
					// several owners the last line's owner is kept. When the resource goods row is
					// missing, the line keeps only its SKU lookup and its batches are not
					// enriched.
					if (null != rsResourceGoods) {
						whOpstoreDomain.setMemberCode(rsResourceGoods.getMemberCode());
						whOpstoreDomain.setMemberName(rsResourceGoods.getMemberName());
						whOpstoreDomain.setMemberCcode(rsResourceGoods.getMemberCcode());
						whOpstoreDomain.setMemberCname(rsResourceGoods.getMemberCname());
						whOpstoreGoodsDomain.setClasstreeCode(rsResourceGoods.getClasstreeCode());
						whOpstoreGoodsDomain.setClasstreeName(rsResourceGoods.getClasstreeName());
						// 对商品规格5处理
						whOpstoreGoodsDomain.setGoodsSpec5(rsResourceGoods.getGoodsProperty2());
						whOpstoreGoodsDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
						// The goods number is replaced by the resource goods number. The SKU
						// lookup above had already used the incoming value.
						whOpstoreGoodsDomain.setGoodsNo(rsResourceGoods.getGoodsNo());
						whOpstoreGoodsDomain.setSpuCode(rsResourceGoods.getSpuCode());
						whOpstoreGoodsDomain.setGoodsProperty(rsResourceGoods.getGoodsProperty3());
						whOpstoreGoodsDomain.setGoodsEocode(rsResourceGoods.getGoodsEocode());
						whOpstoreGoodsDomain.setWarehouseCode(whOpstoreDomain.getWarehouseCode());
						whOpstoreGoodsDomain.setWarehouseName(whOpstoreDomain.getWarehouseName());
						whOpstoreGoodsDomain.setMemberCode(rsResourceGoods.getMemberCode());
						whOpstoreGoodsDomain.setMemberName(rsResourceGoods.getMemberName());
						whOpstoreGoodsDomain.setMemberCcode(rsResourceGoods.getMemberCcode());
						whOpstoreGoodsDomain.setMemberCname(rsResourceGoods.getMemberCname());
						checkNegative(whOpstoreGoodsDomain.getGoodsNum());
						checkNegative(whOpstoreGoodsDomain.getGoodsWeight());
						List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
						// A line without batches keeps its enriched fields, and the loop moves on
						// to the next line.
						if (ListUtil.isEmpty(whOpstoreSkuDomainList)) {
							continue;
						}
						// Batch goods fields come from the SKU row, while owner fields come from
						// the resource goods row.
						for (WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList) {
							whOpstoreSkuDomain.setClasstreeCode(rsSkuDomain.getClasstreeCode());
							whOpstoreSkuDomain.setClasstreeName(rsSkuDomain.getClasstreeName());
							whOpstoreSkuDomain.setGoodsNo(rsSkuDomain.getGoodsNo());
							whOpstoreSkuDomain.setGoodsName(rsSkuDomain.getGoodsName());
							whOpstoreSkuDomain.setGoodsCode(rsSkuDomain.getGoodsCode());
							whOpstoreSkuDomain.setGoodsEocode(rsSkuDomain.getGoodsEocode());
							whOpstoreSkuDomain.setSpuCode(rsSkuDomain.getSpuCode());
							whOpstoreSkuDomain.setSkuCode(rsSkuDomain.getSkuCode());
							whOpstoreSkuDomain.setSkuName(rsSkuDomain.getSkuName());
							// operatorCode takes the SKU's mschannelName value.
							whOpstoreSkuDomain.setOperatorCode(rsSkuDomain.getMschannelName());
							whOpstoreSkuDomain.setWarehouseCode(whOpstoreDomain.getWarehouseCode());
							whOpstoreSkuDomain.setWarehouseName(whOpstoreDomain.getWarehouseName());
							// Owner fields on each batch come from the resource goods row, which
							// is never null here because this loop sits inside its null test.
							whOpstoreSkuDomain.setMemberCode(rsResourceGoods.getMemberCode());
							whOpstoreSkuDomain.setMemberName(rsResourceGoods.getMemberName());
							whOpstoreSkuDomain.setMemberCcode(rsResourceGoods.getMemberCcode());
							whOpstoreSkuDomain.setMemberCname(rsResourceGoods.getMemberCname());
							// 赋值单据商品库存明细类型,同步到商品明细
							whOpstoreSkuDomain.setStoreType(checkStoreType(whOpstoreSkuDomain));
							// The goods line takes the store type of its last batch.
							whOpstoreGoodsDomain.setStoreType(whOpstoreSkuDomain.getStoreType());
							// Batch quantity and weight go through the same negative check as the
							// line values.
							checkNegative(whOpstoreSkuDomain.getGoodsNum());
							checkNegative(whOpstoreSkuDomain.getGoodsWeight());
						}
					}
			}
		}
	}

	/**
	 * 单据商品明细类型判断
	 * 
	 * @param whOpstoreSkuDomain
	 * @return
	 */
	private String checkStoreType(WhOpstoreSkuDomain whOpstoreSkuDomain) {
		// A null batch or a blank storeWhlocal counts as normal stock "0".
		if (EmptyUtil.isEmpty(whOpstoreSkuDomain) || StringUtils.isBlank(whOpstoreSkuDomain.getStoreWhlocal())) {
			return "0";
		}
		// The value is searched for in one joined text of four return-store entries. A hit gives
		// store type "1" and anything else gives "0". For example, "J003 电商退货库-有实物" gives "1".
		if ("J001 门店/前置仓退货库-有实物,J002 门店/前置仓退货库-无实物,J003 电商退货库-有实物,J004 电商退货库-无实物".contains(whOpstoreSkuDomain.getStoreWhlocal())) {
			return "1";
		}
		return "0";
	}

	/**
	 * 单据校验
	 * 
	 * @param whOpstoreDomain
	 * @return
	 */
	public Map checkExist(WhOpstoreDomain whOpstoreDomain) throws Exception {
		// queryMap is both the query filter and the returned map, so the result also holds the
		// filter keys next to checkFlag and currentObj.
		Map<String, Object> queryMap = new HashMap<>();
		// The external code is the duplicate key, so a missing one throws before any query is
		// made.
		if (null == whOpstoreDomain || StringUtils.isBlank(whOpstoreDomain.getOpstoreOcode())) {
			throw new ApiException("checkExist.传入数据为空");
		}
		try {
			queryMap.put("opstoreOcode", whOpstoreDomain.getOpstoreOcode());
			queryMap.put("tenantCode", "2019071800001392");
			Map<String, Object> map = new HashMap<>();
			map.put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
			QueryResult<WhOpstoreDomain> queryStoreResult = null;
			queryStoreResult = sendReSupObject("wh.WhOpstore.queryOpstorePage", map, WhOpstoreDomain.class);
			if ((queryStoreResult != null && ListUtil.isNotEmpty(queryStoreResult.getList()))) {
				// Any row with the same external code and tenant marks the bill as a duplicate.
				// The matching row itself is not returned.
				queryMap.put("checkFlag", "true");
			} else {
				// For L2 only, a bill not found by external code is looked up by internal code, so
				// the requisition's employee name carries onto the confirmation.
				if("L2".contains(whOpstoreDomain.getStoreGoodsBtype())){
					//领料出库确认时再按opstoreCode匹配原单据,取员工信息
					queryMap.clear();
					// Both maps are cleared so that the second query filters by internal code
					// alone.
					map.clear();
					queryMap.put("opstoreCode", whOpstoreDomain.getOpstoreOcode());
					queryMap.put("tenantCode", "2019071800001392");
					map.put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
					queryStoreResult = null;
					queryStoreResult = sendReSupObject("wh.WhOpstore.queryOpstorePage", map, WhOpstoreDomain.class);
					if((queryStoreResult != null && ListUtil.isNotEmpty(queryStoreResult.getList()))){
						//匹配到员工信息
						logger.info(SYS_CODE+".checkExist.queryopStore", JsonUtil.buildNormalBinder().toJson(queryStoreResult.getList()+"==="+queryStoreResult.getList().get(0).getEmployeeName()));
						// The employee name is set on the passed bill, which is also the object
						// returned as currentObj.
						whOpstoreDomain.setEmployeeName(queryStoreResult.getList().get(0).getEmployeeName());
					}
				}
				queryMap.put("checkFlag", "false");
			}
		} catch (Exception e) {
			logger.error(SYS_CODE, "checkExist处理数据异常", e);
			// Any lookup failure is turned into one ApiException, and the original error appears
			// only in the log.
			throw new ApiException("checkExist处理数据异常");
		}
		queryMap.put("currentObj", whOpstoreDomain); // 单据信息
		return queryMap;
	}

	/**
	 * 根据配置项判断是否在可查询的库位中
	 * 
	 * @param whPlace
	 * @return
	 */
	public Boolean checkWhplace(String whPlace) {
		if (StringUtils.isBlank(whPlace)) {
			return false;
		}
		// 获取常量配置——库位
		String paramJson = SupDisUtil.getMap("DdFalgSetting-key", "2019071800001392-jbs_place-jbs_place");
		JSONObject jsonObject = JSONObject.json2object(paramJson);
		String ddFlagwhPlace = jsonObject.getString("wh_place");
		// The test is String.contains on the configured text, so with wh_place "A01,A02" a batch
		// place "A02" passes. A blank setting rejects every place.
		if (StringUtils.isNotBlank(ddFlagwhPlace) && ddFlagwhPlace.contains(whPlace)) {
			return true;
		}
		return false;
	}

	/**
	 * 校验上传数据
	 * 
	 * @param whOpstoreOpDomain
	 * @param checkDetail
	 * @param errorCodes
	 */
	private void checkReceiveData(WhOpstoreOpDomain whOpstoreOpDomain, Boolean checkDetail, List<String> errorCodes) {
		if (StringUtils.isBlank(whOpstoreOpDomain.getWhNo())) {
			errorCodes.add("仓库编号不能为空");
			checkDetail = false;
			return;
		}
		if (EmptyUtil.isEmpty(whOpstoreOpDomain.getSkuChangeNum())) {
			errorCodes.add(whOpstoreOpDomain.getBatchNum() + "库存变更数量不能为空");
			checkDetail = false;
			return;
		}
		if (EmptyUtil.isEmpty(whOpstoreOpDomain.getSkuChangeWeight())) {
			errorCodes.add(whOpstoreOpDomain.getBatchNum() + "库存变更重量不能为空");
			checkDetail = false;
			return;
		}
		if (StringUtils.isBlank(whOpstoreOpDomain.getStoreGoodsBtype())) {
			errorCodes.add(whOpstoreOpDomain.getBatchNum() + "数据类型不能为空");
			checkDetail = false;
			return;
		}
		List<WhOpstoreGoodsOpDomain> whOpstoreGoodsOpDomainList = whOpstoreOpDomain.getWhOpstoreGoodsOpDomainList();
		if (ListUtil.isEmpty(whOpstoreGoodsOpDomainList)) {
			errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细不能为空");
			checkDetail = false;
			return;
		}
		for (WhOpstoreGoodsOpDomain whOpstoreGoodsOpDomain : whOpstoreGoodsOpDomainList) {
			if (StringUtils.isBlank(whOpstoreGoodsOpDomain.getDetailUniqueCode())) {
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的单据详情唯一code不能为空");
				checkDetail = false;
				break;
			}
			if (StringUtils.isBlank(whOpstoreGoodsOpDomain.getGoodsNo())) {
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的商品编号不能为空");
				checkDetail = false;
				break;
			}
			if (EmptyUtil.isEmpty(whOpstoreGoodsOpDomain.getSkuChangeNum())) {
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的库存变更数量不能为空");
				checkDetail = false;
				break;
			}
			if (EmptyUtil.isEmpty(whOpstoreGoodsOpDomain.getSkuChangeWeight())) {
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的库存变更重量不能为空");
				checkDetail = false;
				break;
			}
			whOpstoreGoodsOpDomain.setTenantCode("2019071800001392");
			List<WhOpstoreSkuOpDomain> whOpstoreSkuOpDomainList = whOpstoreGoodsOpDomain.getWhOpstoreSkuOpDomainList();
			if (ListUtil.isEmpty(whOpstoreSkuOpDomainList)) {
				errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次列表不能为空");
				checkDetail = false;
				break;
			}
			for (WhOpstoreSkuOpDomain whOpstoreSkuOpDomain : whOpstoreSkuOpDomainList) {
				if (StringUtils.isBlank(whOpstoreSkuOpDomain.getBatchNum())) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次批次号不能为空");
					checkDetail = false;
					break;
				}
				if (StringUtils.isBlank(whOpstoreSkuOpDomain.getGoodsEocode())) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次货号编码不能为空");
					checkDetail = false;
					break;
				}
				if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeNum())) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更数量不能为空");
					checkDetail = false;
					break;
				}
				if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeWeight())) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更重量不能为空");
					checkDetail = false;
					break;
				}
				if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeNumUnit())) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更数量单位不能为空");
					checkDetail = false;
					break;
				}
				if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeWeightUnit())) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更重量单位不能为空");
					checkDetail = false;
					break;
				}
				if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getWhPlant())) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存地点不能为空");
					checkDetail = false;
					break;
				}
				if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getWhPlace())) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存库位不能为空");
					checkDetail = false;
					break;
				}
				if (!checkWhplace(whOpstoreSkuOpDomain.getWhPlace())) {
					errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存库位不存在");
					checkDetail = false;
					break;
				}
				whOpstoreSkuOpDomain.setTenantCode("2019071800001392");
			}
			if (!checkDetail) {
				break;
			}
		}
	}

	/**
	 * 校验参数是否为负数
	 * 
	 * @param data
	 * @throws Exception
	 */
	private void checkNegative(BigDecimal data) throws Exception {
		// Null or empty values pass without a check.
		if (!EmptyUtil.isEmpty(data)) {
			// compareTo ignores scale, so -0.01 throws, while both 0 and 0.00 pass.
			if (BigDecimal.ZERO.compareTo(data) > 0) {
				throw new ApiException("商品数量或重量值不能为负数");
			}
		}
	}

}
