/*
 * Synchronises goods from a remote ERP web API into the local goods service. queryERPGoods first
 * calls login, which posts credentials and returns the session cookie from the Set-Cookie header.
 * It then passes that cookie to viewList, which posts a bill query and parses the JSON reply into
 * rows. Each row is mapped by column position into an RsResourceGoods, and all of them are saved
 * in one internalInvoke call. Login must come first, because every later request carries its
 * cookie.
 */
package com.talvibex.laser.service.external.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.external.enums.KDFormIdEnum;
import com.talvibex.laser.service.external.enums.ResultEnum;
import com.talvibex.laser.service.external.model.ResultVo;
import com.talvibex.laser.service.external.model.RsResourceGoods;
import com.talvibex.laser.service.external.service.KingdeeService;
import com.talvibex.laser.service.external.util.BaseUtil;
import com.talvibex.laser.service.external.util.HttpUtil;
import com.talvibex.laser.service.external.util.K3CloundConfig;
import com.talvibex.laser.service.external.util.ResultUtil;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

public class KingdeeServiceImpl extends BaseServiceImpl implements KingdeeService {

	@Override
	public void queryERPGoods(Map<String, Object> map) {

		logger.error("queryERPGoods", "金蝶云开始登陆。。。");
		// 登陆
		ResultVo loginResult = login();
		logger.error("queryERPGoods", "金蝶云开始登陆完成。。。数据：" + loginResult.getCode());
		// A failed login ends the sync without throwing; the message is only logged, so the caller
		// gets no failure signal.
		if (loginResult.getCode() != ResultEnum.SUCCESS.getCode()) {
			logger.error("queryERPGoods.【登录金蝶系统失败】", loginResult.getMsg());
			return;
		}
		// 查询
		Map<String, Object> resultMap = (Map<String, Object>) loginResult.getData();
		// This is the whole kdservice-sessionid Set-Cookie value, or an empty string if login
		// found none; it is sent back verbatim as the Cookie header.
		String cookie = resultMap.get("cookie").toString();
		// 查询参数
		String FieldKeys = "FNAME,FUSEORGID,FNUMBER,FSALEPRICE_CMK,FSPECIFICATION,FBARCODE_CMK,FCREATEDATE";
		// FieldKeys fixes the column order of every returned row: index 0 is FNAME, 1 FUSEORGID, 2
		// FNUMBER, 3 FSALEPRICE_CMK, 4 FSPECIFICATION; the loop reads cells by these positions and
		// ignores the last two fields.
		String queryParam = BaseUtil.buildMaterialQuery(KDFormIdEnum.MATERIAL.getFormid(), FieldKeys, "", "", "0", "0", "30");
		logger.error("queryERPGoods", "开始拉取商品数据。。。");
		ResultVo resultVo = viewList(K3CloundConfig.url + K3CloundConfig.viewList, cookie, queryParam);
		logger.error("queryERPGoods", "开始拉取商品数据完成。。。数据：" + resultVo.getData());

		// The cast is unchecked; each row is a JSON array whose cells are read with toString, so a
		// null cell throws NullPointerException and aborts the whole run before anything is saved.
		List<ArrayList<Object>> rows = (List<ArrayList<Object>>) resultVo.getData();
		List<RsResourceGoods> goods = new ArrayList<>();
		// pmap is reused for every row and cleared first, so each internalInvoke sees only the
		// current row's entry.
		Map<String, Object> pmap = new HashMap<>();
		for (ArrayList<Object> row : rows) {
			String supplierId = row.get(1).toString();
			pmap.clear();
			pmap.put("", supplierId);
			String result = internalInvoke("", pmap);
			RsResourceGoods rsResourceGoods = new RsResourceGoods();
			rsResourceGoods.setGoodsName(row.get(0).toString());
			rsResourceGoods.setMemberMcode(supplierId);
			rsResourceGoods.setMemberMname(result);
			rsResourceGoods.setGoodsEocode(row.get(2).toString());
			// The price is parsed from its string form, e.g. "12.50" gives 12.50; a non-numeric
			// cell throws NumberFormatException.
			rsResourceGoods.setPricesetMakeprice(new BigDecimal(row.get(3).toString()));
			rsResourceGoods.setGoodsRemark(row.get(4).toString());
			// These two caller values are copied onto every row; a missing key throws
			// NullPointerException. The fixed type, state and origin values below also apply to
			// every imported row.
			rsResourceGoods.setTenantCode(map.get("tenantCode").toString());
			rsResourceGoods.setMemberCode(map.get("memberCode").toString());
			rsResourceGoods.setGoodsType("00");
			rsResourceGoods.setDataState(0);
			rsResourceGoods.setGoodsOrigin("0");
			goods.add(rsResourceGoods);
		}
		// An empty query result makes no save call; otherwise every mapped row goes in a single
		// batch.
		if (ListUtil.isNotEmpty(goods)) {
			Map<String, Object> paramMap = new HashMap<>();
			paramMap.put("goodsList", goods);
			internalInvoke("rs.resourceGoods.saveResourceGoodsBatch", paramMap);
		}
	}

	/**
	 * 
	 * <p>登陆</p>
	 *
	 */
	private ResultVo login() {

		// On HTTP 200, header names are matched case-insensitively to Set-Cookie, and the first
		// cookie starting with kdservice-sessionid is kept.
		String loginParam = BaseUtil.buildLogin("ACCT_ID_PLACEHOLDER", "USERNAME_PLACEHOLDER", "PASSWORD_PLACEHOLDER", 2052);
		ResponseEntity<String> responseEntity = HttpUtil.httpPost(K3CloundConfig.url + K3CloundConfig.login, loginParam);
		if (responseEntity.getStatusCode() == HttpStatus.OK) {
			String login_cookie = "";
			Set<String> keys = responseEntity.getHeaders().keySet();
			for (String key : keys) {
				if (key.equalsIgnoreCase("Set-Cookie")) {
					List<String> cookies = responseEntity.getHeaders().get(key);
					for (String cookie : cookies) {
						if (cookie.startsWith("kdservice-sessionid")) {
							login_cookie = cookie;
							// This break leaves only the inner loop over cookie values.
							break;
						}
					}
				}
			}
			// Success is returned even when no session cookie was found, with an empty string as
			// the cookie.
			Map<String, Object> map = new HashMap<>();
			map.put("cookie", login_cookie);
			return ResultUtil.success(map);
		} else {
			// A non-200 body is parsed as a JSON map, and its Message field becomes the error
			// text; a missing Message throws NullPointerException.
			Map<String, Object> result = JsonUtil.buildNormalBinder().getJsonToMap(responseEntity.getBody(), String.class, Object.class);
			return ResultUtil.error(result.get("Message").toString());
		}
	}

	/**
	 * 
	 * <p>详情</p>
	 *
	 */
	private ResultVo view(String cookie, String content) {

		return null;
	}

	/**
	 * 
	 * <p>保存、提交、审核、驳回</p>
	 *
	 */
	private ResultVo save(String url, String cookie, String content) {

		// The response is read as Result.ResponseStatus.IsSuccess; on failure, the Errors list is
		// serialised back to JSON as the error message.
		Map<String, Object> header = new HashMap<>();
		header.put("Cookie", cookie);
		String result = HttpUtil.httpPost(url, header, content);
		JSONObject jsonObject = JSONObject.json2object(result);
		Map<String, Object> map = (Map<String, Object>) jsonObject.get("Result");
		Map<String, Object> responseStatus = (Map<String, Object>) map.get("ResponseStatus");
		Boolean isSuccess = (Boolean) responseStatus.get("IsSuccess");
		// Unboxing a null IsSuccess throws NullPointerException.
		if (isSuccess) {
			return ResultUtil.success();
		} else {
			List<Map<String, Object>> errors = (List<Map<String, Object>>) responseStatus.get("Errors");
			return ResultUtil.error(JsonUtil.buildNormalBinder().toJson(errors));
		}
	}

	/**
	 * 
	 * <p>单据查询，返回行列表</p>
	 *
	 */
	@SuppressWarnings("unchecked")
	private ResultVo viewList(String url, String cookie, String content) {

		// Any response the binder can parse as an array of arrays is returned as success, each
		// inner array being one row.
		Map<String, Object> header = new HashMap<>();
		header.put("Cookie", cookie);
		String result = HttpUtil.httpPost(url, header, content);
		List<ArrayList<Object>> rows = (List<ArrayList<Object>>) (List) JsonUtil.buildNormalBinder().getJsonToList(result, ArrayList.class);
		return ResultUtil.success(rows);
	}
}
