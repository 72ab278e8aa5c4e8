// Stands in for the chint dealer system's statement api that 306_chint's zt.bill.savePullingBill pulls
// (a JSON post of ZdMonth, page, Account, AgencyID answered by Code, totalPage and the page's rows
// "rowst") and its warranty-card list that zt.bill.savePullingSecurity pulls; its dealer account api that
// zt.busOrder.* pays orders from (setting getUserAcc) and the ESB's warehouse and SAP order apis that
// zt.busOrder.*ToEsb post to (Esbfacade, Basic authorization), its customer info api that
// zt.busOrder.sendQueryCustInfoAction asks (setting CustInfoAction) and its order api that zt.Order.sendCreateBusOrder
// posts to (setting saveOrder) and reads its orders back from (zt.exOrder.sendSaveOrder, setting ReturnOrder); served under /stubs/chint/.
package com.talvibex.laser.stubs.chint;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * POST /stubs/chint/bill/put keeps statements (a JSON list of rows: NO, ZdMonth, Money, State,
 * Account, AgencyID, AgencyName, ... as the dealer system writes them). POST /stubs/chint/bill answers
 * the statement api: the kept rows of the month asked (ZdMonth), pages of 10 (page, from 1), Code
 * 200 and totalPage; no month: Code 400. POST /stubs/chint/security/put keeps warranty cards (rows with their row
 * number RecNo, GoodsBarCode, CableSN, custname, GoodsPDate, ...); POST /stubs/chint/security?RecNo=N answers the
 * cards after row N ("Fwzl") and the last row number ("maxcode"); a RecNo that is no number: {}.
 * POST /stubs/chint/bill/details/put keeps statement detail lines (DSID, BillNo, ... all text); POST
 * /stubs/chint/bill/details answers the lines of the statement asked (DSID) as a JSON list.
 * POST /stubs/chint/acc/put keeps dealer accounts (customer, cash, rebate, credit); POST /stubs/chint/acc answers the
 * account api by its action: orderPay takes usecash/userebate/usecredit of order_id from humresid's account (code 200,
 * data the order and what is left; no account, an order paid before or a balance short: code 400), orderReturn gives a
 * paid order's money back, getUserAcc answers the customer's balances, initPay the balances of sdfid and whether they
 * cover the amount apa (payable), getOrderPayPercent the shares (percent) of a paid order's funds; qianjinding (the
 * finance line qjd of userCode, its product qjdProduct): credit and product answer the line, order pays totalAmount of
 * that product from the line (data.datas, status 1) or is refused. POST /stubs/chint/esb/{order|cancel|sap} (any
 * query) answers the ESB (flag success, code "201"; else flag failure, code "400"; always without Basic authorization):
 * order keeps a delivery order with lines (deliveryOrderCode, itemCode), cancel cancels a kept one once, sap takes
 * lines (a JSON list) whose WRBTR is ACTPR times KWMENG; GET /stubs/chint/esb/received?code= lists what was kept.
 * POST /stubs/chint/oa answers the OA's order api (setting orderStatusInfo): orderStatus keeps an order's status from its
 * submitter (code 200; without submitterId or orderNo code 400), orderReturn takes back an order told paid (status 1)
 * once (code 200; else code 400); POST /stubs/chint/oa/workflow (SOAP StartWorkFlowByJson, setting BusLaunchProcess)
 * starts a workflow of an order (dmscode) with lines (<workflowCode>_DDMX) for a non-blank sfId (Success true and the
 * message the bridge waits for; else Success false); GET /stubs/chint/oa/received?orderNo= lists what it holds of the order.
 * POST /stubs/chint/cust/put keeps customers (a JSON list of rows, each with its userid); POST /stubs/chint/cust
 * answers the kept customer of the userid sent as data (code "200"); an unknown or missing userid: code "400".
 * The account api's createOrder keeps a new order (createOrderInfo: orderMainData with its order_id, orderSubData lines,
 * sign) and answers data.code "0"; an order kept before, or one without lines or sign: code 400. POST /stubs/chint/order
 * (the order api) keeps an order whose Money is its DetailList's Money summed, of a DistributorCode, and answers Code
 * 200 and the number it gives (Data); else Code 400 and Message. GET /stubs/chint/orders?code= lists the kept orders
 * of that number (order_id or Data) or CustomerCode. GET /stubs/chint/order/return?orderId= (setting ReturnOrder) reads a
 * kept order back in the dealer system's form (code 200, rows: the order with its state status, Money as vdef10,
 * InvoiceMoney as kphj, its DetailList as details); an unknown one: code 400 and msg. POST /stubs/chint/order/state?no=&status=
 * moves a kept order to a state (the dealer system's own step), its reason kept as editreason.
 */
@RestController
public class ChintStubController {

	private static final int PAGE = 10;

	private static final List<JSONObject> BILLS = new ArrayList<JSONObject>();

	private static final List<JSONObject> CARDS = new ArrayList<JSONObject>();

	private static final List<JSONObject> DETAILS = new ArrayList<JSONObject>();

	private static final Map<String, JSONObject> ACCOUNTS = new HashMap<String, JSONObject>();

	private static final Map<String, JSONObject> PAID = new HashMap<String, JSONObject>();

	private static final List<JSONObject> ESB = new ArrayList<JSONObject>();

	private static final List<JSONObject> OA = new ArrayList<JSONObject>();

	private static final String[] FUNDS = { "cash", "rebate", "credit" };

	private static final Map<String, JSONObject> CUSTOMERS = new HashMap<String, JSONObject>();

	private static final Map<String, JSONObject> ORDERS = new HashMap<String, JSONObject>();

	@PostMapping(value = "/stubs/chint/order", produces = "application/json;charset=UTF-8")
	public String order(@RequestBody(required = false) String body) {
		JSONObject order = JSONObject.parseObject(null == body ? "{}" : body);
		JSONArray lines = order.getJSONArray("DetailList");
		BigDecimal sum = BigDecimal.ZERO;
		for (int i = 0; null != lines && null != sum && i < lines.size(); i++)
			sum = null == lines.getJSONObject(i).getBigDecimal("Money") ? null : sum.add(lines.getJSONObject(i).getBigDecimal("Money"));
		JSONObject answer = new JSONObject();
		if (null == lines || lines.isEmpty() || null == sum || null == order.getString("DistributorCode") || null == order.getBigDecimal("Money")
				|| order.getBigDecimal("Money").compareTo(sum) != 0) {
			answer.put("Code", 400);
			answer.put("Message", "Money " + order.getBigDecimal("Money") + " is not the lines' " + sum + ", or no distributor");
			return answer.toJSONString();
		}
		String no;
		synchronized (ORDERS) {
			no = "E" + (100000000 + ORDERS.size());
			order.put("no", no);
			ORDERS.put(no, order);
		}
		answer.put("Code", 200);
		answer.put("Data", no);
		answer.put("Message", "success");
		return answer.toJSONString();
	}

	@GetMapping(value = "/stubs/chint/order/return", produces = "application/json;charset=UTF-8")
	public String returnOrder(@RequestParam(value = "orderId", required = false) String no, @RequestParam(value = "companycode", required = false) String company) {
		JSONObject answer = new JSONObject();
		JSONObject order;
		synchronized (ORDERS) {
			order = null == no ? null : ORDERS.get(no);
		}
		if (null == order || null == order.getJSONArray("DetailList")) {
			answer.put("code", 400);
			answer.put("msg", "no order " + no);
			return answer.toJSONString();
		}
		JSONObject row = new JSONObject();
		row.put("companycode", company);
		row.put("orderId", no);
		row.put("NCID", "NC" + no);
		row.put("customercode", order.getString("CustomerCode"));
		row.put("distributorcode", order.getString("DistributorCode"));
		row.put("recAddress", order.getString("RecAddress"));
		row.put("makedate", order.getString("SubmitDate"));
		row.put("remark", order.getString("Remark"));
		row.put("editreason", order.getString("EditReason"));
		row.put("vdef10", order.getBigDecimal("Money").toPlainString());
		row.put("kphj", order.getBigDecimal("InvoiceMoney").toPlainString());
		row.put("status", order.getString("Status_1"));
		JSONArray details = new JSONArray();
		JSONArray lines = order.getJSONArray("DetailList");
		for (int i = 0; i < lines.size(); i++) {
			JSONObject line = lines.getJSONObject(i);
			BigDecimal size = line.getBigDecimal("UnitSize");
			JSONObject detail = new JSONObject();
			detail.put("pcode", line.getString("ProductCode"));
			detail.put("ncbid", "NC" + no + "-" + (i + 1));
			detail.put("color", line.getString("Color"));
			detail.put("mainunit", line.getString("UnitMain"));
			detail.put("fuunit", line.getString("UnitFu"));
			detail.put("num", line.getBigDecimal("Num").toPlainString());
			// the quantity in packs of UnitSize, and the price of a pack
			detail.put("funum", line.getBigDecimal("Num").divide(size, 2, java.math.RoundingMode.HALF_UP).toPlainString());
			detail.put("fudj", line.getBigDecimal("Price").multiply(size).toPlainString());
			detail.put("price", line.getBigDecimal("Price").toPlainString());
			detail.put("net", line.getBigDecimal("Price").toPlainString());
			detail.put("money", line.getBigDecimal("Money").toPlainString());
			detail.put("dismoney", line.getBigDecimal("Price").multiply(line.getBigDecimal("Num")).toPlainString());
			detail.put("delDate", order.getString("DeliveryDate"));
			detail.put("vdef2", line.getString("WarehouseID"));
			detail.put("kpdj", line.getString("InvoicePrice"));
			detail.put("kpje", line.getString("InvoiceMoney"));
			detail.put("spRemark", line.getString("Remark"));
			details.add(detail);
		}
		row.put("details", details);
		JSONArray rows = new JSONArray();
		rows.add(row);
		answer.put("code", 200);
		answer.put("rows", rows);
		return answer.toJSONString();
	}

	@PostMapping(value = "/stubs/chint/order/state", produces = "application/json;charset=UTF-8")
	public String orderState(@RequestParam("no") String no, @RequestParam("status") String status,
			@RequestParam(value = "reason", required = false) String reason) {
		synchronized (ORDERS) {
			JSONObject order = ORDERS.get(no);
			if (null == order)
				return refused("no order " + no);
			order.put("Status_1", status);
			order.put("EditReason", reason);
			return order.toJSONString();
		}
	}

	@GetMapping(value = "/stubs/chint/orders", produces = "application/json;charset=UTF-8")
	public String orders(@RequestParam("code") String code) {
		JSONArray list = new JSONArray();
		synchronized (ORDERS) {
			for (Map.Entry<String, JSONObject> kept : ORDERS.entrySet())
				if (code.equals(kept.getKey()) || code.equals(kept.getValue().getString("CustomerCode")))
					list.add(kept.getValue());
		}
		return list.toJSONString();
	}

	@PostMapping(value = "/stubs/chint/cust/put", produces = "application/json;charset=UTF-8")
	public String putCustomers(@RequestBody String rows) {
		JSONArray list = JSONArray.parseArray(rows);
		synchronized (CUSTOMERS) {
			for (int i = 0; i < list.size(); i++)
				CUSTOMERS.put(list.getJSONObject(i).getString("userid"), list.getJSONObject(i));
			return "{\"kept\":" + CUSTOMERS.size() + "}";
		}
	}

	@PostMapping(value = "/stubs/chint/cust", produces = "application/json;charset=UTF-8")
	public String customer(@RequestBody(required = false) String body) {
		JSONObject request = JSONObject.parseObject(null == body ? "{}" : body);
		JSONObject answer = new JSONObject();
		JSONObject customer;
		synchronized (CUSTOMERS) {
			customer = null == request || null == request.getString("userid") ? null : CUSTOMERS.get(request.getString("userid"));
		}
		answer.put("code", null == customer ? "400" : "200");
		answer.put("data", customer);
		return answer.toJSONString();
	}

	@PostMapping(value = "/stubs/chint/acc/put", produces = "application/json;charset=UTF-8")
	public String putAccounts(@RequestBody String rows) {
		JSONArray list = JSONArray.parseArray(rows);
		synchronized (ACCOUNTS) {
			for (int i = 0; i < list.size(); i++)
				ACCOUNTS.put(list.getJSONObject(i).getString("customer"), list.getJSONObject(i));
			return "{\"kept\":" + ACCOUNTS.size() + "}";
		}
	}

	@PostMapping(value = "/stubs/chint/acc", produces = "application/json;charset=UTF-8")
	public String account(@RequestBody(required = false) String body) {
		JSONObject request = JSONObject.parseObject(null == body ? "{}" : body);
		String action = request.getString("action");
		synchronized (ACCOUNTS) {
			if ("createOrder".equals(action)) {
				JSONObject order = request.getJSONObject("createOrderInfo");
				JSONObject main = null == order ? null : order.getJSONObject("orderMainData");
				String id = null == main ? null : main.getString("order_id");
				JSONArray lines = null == order ? null : order.getJSONArray("orderSubData");
				synchronized (ORDERS) {
					if (null == id || null == lines || lines.isEmpty() || null == order.getString("sign") || ORDERS.containsKey(id))
						return refused("a new order with lines and sign required: " + id);
					ORDERS.put(id, order);
				}
				JSONObject data = new JSONObject();
				data.put("code", "0");
				return answered(data, id);
			}
			if ("orderPay".equals(action)) {
				JSONObject pay = request.getJSONObject("orderPayInfo");
				JSONObject account = ACCOUNTS.get(pay.getString("humresid"));
				if (null == account || null == pay.getString("order_id") || PAID.containsKey(pay.getString("order_id")))
					return refused("no account, no order or an order paid before");
				for (String fund : FUNDS)
					if (account.getBigDecimal(fund).compareTo(used(pay, fund)) < 0)
						return refused(fund + " is not enough");
				for (String fund : FUNDS)
					account.put(fund, account.getBigDecimal(fund).subtract(used(pay, fund)));
				PAID.put(pay.getString("order_id"), pay);
				return answered(account, pay.getString("order_id"));
			}
			if ("orderReturn".equals(action)) {
				String order = request.getJSONObject("orderReturnInfo").getString("orderNo");
				JSONObject pay = null == order ? null : PAID.remove(order);
				if (null == pay)
					return refused("no paid order " + order);
				JSONObject account = ACCOUNTS.get(pay.getString("humresid"));
				for (String fund : FUNDS)
					account.put(fund, account.getBigDecimal(fund).add(used(pay, fund)));
				return answered(account, order);
			}
			if ("qianjinding".equals(action)) {
				JSONObject qjd = request.getJSONObject("qianjindingInfo");
				JSONObject account = ACCOUNTS.get(qjd.getString("userCode"));
				if (null == account || null == account.getBigDecimal("qjd"))
					return refused("no finance line of " + qjd.getString("userCode"));
				JSONObject data = new JSONObject();
				if ("order".equals(qjd.getString("synType"))) {
					BigDecimal total = qjd.getBigDecimal("totalAmount");
					if (null == total || account.getBigDecimal("qjd").compareTo(total) < 0 || !account.getString("qjdProduct").equals(qjd.getString("productCode")))
						return refused("the line or the product does not take " + total);
					account.put("qjd", account.getBigDecimal("qjd").subtract(total));
					JSONObject paid = new JSONObject();
					paid.put("orderCode", qjd.getString("orderCode"));
					paid.put("qjdOrderCode", "QJD-" + qjd.getString("orderCode"));
					paid.put("totalAmount", total);
					paid.put("status", "1");
					JSONArray datas = new JSONArray();
					datas.add(paid);
					data.put("datas", datas);
				} else {
					data.put("userCode", qjd.getString("userCode"));
					data.put("line", account.getBigDecimal("qjd"));
					if ("product".equals(qjd.getString("synType"))) {
						data.put("merchantBizCode", qjd.getString("merchantBizCode"));
						data.put("productCode", account.getString("qjdProduct"));
					}
				}
				return answered(data, qjd.getString("orderCode"));
			}
			if ("initPay".equals(action)) {
				JSONObject init = request.getJSONObject("initPayInfo");
				JSONObject account = ACCOUNTS.get(init.getString("sdfid"));
				if (null == account)
					return refused("no account " + init.getString("sdfid"));
				JSONObject data = new JSONObject();
				data.putAll(account);
				BigDecimal all = BigDecimal.ZERO;
				for (String fund : FUNDS)
					all = all.add(account.getBigDecimal(fund));
				data.put("payable", null != init.getBigDecimal("apa") && all.compareTo(init.getBigDecimal("apa")) >= 0);
				return answered(data, init.getString("order_id"));
			}
			if ("getOrderPayPercent".equals(action)) {
				String order = request.getJSONObject("orderPayPercentInfo").getString("orderNo");
				JSONObject pay = null == order ? null : PAID.get(order);
				if (null == pay)
					return refused("no paid order " + order);
				BigDecimal all = BigDecimal.ZERO;
				for (String fund : FUNDS)
					all = all.add(used(pay, fund));
				JSONObject data = new JSONObject();
				for (String fund : FUNDS)
					data.put(fund + "Percent", all.signum() == 0 ? BigDecimal.ZERO
							: used(pay, fund).multiply(BigDecimal.valueOf(100)).divide(all, 2, java.math.RoundingMode.HALF_UP));
				return answered(data, order);
			}
			JSONObject info = request.getJSONObject("userAccInfo");
			JSONObject account = "getUserAcc".equals(action) && null != info ? ACCOUNTS.get(info.getString("customer")) : null;
			return null == account ? refused("no account for " + action) : answered(account, null);
		}
	}

	private static BigDecimal used(JSONObject pay, String fund) {
		BigDecimal amount = pay.getBigDecimal("use" + fund);
		return null == amount ? BigDecimal.ZERO : amount;
	}

	private static String answered(JSONObject account, String order) {
		JSONObject data = new JSONObject();
		data.putAll(account);
		data.put("order_id", order);
		JSONObject answer = new JSONObject();
		answer.put("code", "200");
		answer.put("data", data);
		return answer.toJSONString();
	}

	private static String refused(String msg) {
		JSONObject answer = new JSONObject();
		answer.put("code", "400");
		answer.put("msg", msg);
		return answer.toJSONString();
	}

	@PostMapping(value = "/stubs/chint/oa", produces = "application/json;charset=UTF-8")
	public String oa(@RequestBody(required = false) String body) {
		JSONObject request = JSONObject.parseObject(null == body ? "{}" : body);
		String action = request.getString("action");
		JSONObject info = request.getJSONObject(action + "Info");
		String order = null == info ? null : info.getString("orderNo");
		synchronized (OA) {
			if ("orderStatus".equals(action) && null != order && null != info.getString("submitterId")) {
				info.put("action", action);
				OA.add(info);
				return answered(new JSONObject(), order);
			}
			boolean paid = false;
			for (JSONObject kept : OA)
				if (kept.getString("orderNo").equals(order))
					paid = "orderReturn".equals(kept.getString("action")) ? false : paid || "1".equals(kept.getString("status"));
			if (!"orderReturn".equals(action) || !paid)
				return refused("no order told paid: " + order);
			info.put("action", action);
			OA.add(info);
			return answered(new JSONObject(), order);
		}
	}

	@PostMapping(value = "/stubs/chint/oa/workflow", produces = "text/xml;charset=UTF-8")
	public String workflow(@RequestBody(required = false) String body) throws Exception {
		org.dom4j.Element start = org.dom4j.DocumentHelper.parseText(body).getRootElement().element("Body").element("StartWorkFlowByJson");
		JSONObject entity = JSONObject.parseObject(start.elementText("entityParamValues"));
		JSONArray lines = null == entity ? null : entity.getJSONArray(start.elementText("workflowCode") + "_DDMX");
		boolean started = null != lines && !lines.isEmpty() && null != entity.getString("dmscode") && !start.elementText("sfId").trim().isEmpty();
		if (started) {
			entity.put("orderNo", entity.getString("dmscode"));
			entity.put("sfId", start.elementText("sfId"));
			synchronized (OA) {
				OA.add(entity);
			}
		}
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
				+ "<StartWorkFlowByJsonResponse xmlns=\"http://tempuri.org/\"><StartWorkFlowByJsonResult><Success>" + started + "</Success><Message>"
				+ (started ? "流程实例启动成功！" : "sfId, order and lines required") + "</Message></StartWorkFlowByJsonResult>"
				+ "</StartWorkFlowByJsonResponse></soap:Body></soap:Envelope>";
	}

	@GetMapping(value = "/stubs/chint/oa/received", produces = "application/json;charset=UTF-8")
	public String oaReceived(@RequestParam("orderNo") String order) {
		JSONArray list = new JSONArray();
		synchronized (OA) {
			for (JSONObject kept : OA)
				if (order.equals(kept.getString("orderNo")))
					list.add(kept);
		}
		return list.toJSONString();
	}

	@PostMapping(value = "/stubs/chint/esb/{api}", produces = "application/json;charset=UTF-8")
	public String esb(@PathVariable("api") String api, @RequestHeader(value = "Authorization", required = false) String authorization,
			@RequestBody(required = false) String body) {
		String failure = null == authorization || authorization.length() <= 6 ? "authorization required" : null;
		JSONObject kept = new JSONObject();
		kept.put("api", api);
		synchronized (ESB) {
			if (null == failure && "sap".equals(api)) {
				JSONArray lines = JSONArray.parseArray(body);
				for (int i = 0; i < lines.size() && null == failure; i++) {
					JSONObject line = lines.getJSONObject(i);
					if (null == line.getString("MATNR") || null == line.getBigDecimal("WRBTR")
							|| line.getBigDecimal("WRBTR").compareTo(line.getBigDecimal("ACTPR").multiply(line.getBigDecimal("KWMENG"))) != 0)
						failure = "line " + i + ": MATNR and WRBTR of ACTPR x KWMENG required";
				}
				kept.put("code", lines.isEmpty() ? null : lines.getJSONObject(0).getString("BSTKD"));
				kept.put("lines", lines);
			} else if (null == failure) {
				JSONObject request = JSONObject.parseObject(body).getJSONObject("request");
				JSONObject order = "order".equals(api) ? request.getJSONObject("deliveryOrder") : request;
				String code = null == order ? null : order.getString("order".equals(api) ? "deliveryOrderCode" : "orderCode");
				boolean held = false;
				for (JSONObject message : ESB)
					held |= null != code && code.equals(message.getString("code")) && api.equals(message.getString("api"));
				if ("order".equals(api) && (null == code || request.getJSONObject("orderLines").getJSONArray("orderLine").isEmpty() || held))
					failure = "a new delivery order with lines required";
				else if ("cancel".equals(api) && (held || !ESB.stream().anyMatch(m -> "order".equals(m.getString("api")) && m.getString("code").equals(code))))
					failure = "no delivery order " + code + " to cancel";
				kept.put("code", code);
				kept.put("request", request);
			}
			if (null == failure)
				ESB.add(kept);
		}
		JSONObject answer = new JSONObject();
		answer.put("flag", null == failure ? "success" : "failure");
		answer.put("code", null == failure ? "201" : "400");
		answer.put("message", null == failure ? api + " accepted" : failure);
		return answer.toJSONString();
	}

	@GetMapping(value = "/stubs/chint/esb/received", produces = "application/json;charset=UTF-8")
	public String esbReceived(@RequestParam("code") String code) {
		JSONArray list = new JSONArray();
		synchronized (ESB) {
			for (JSONObject message : ESB)
				if (code.equals(message.getString("code")))
					list.add(message);
		}
		return list.toJSONString();
	}

	@PostMapping(value = "/stubs/chint/security/put", produces = "application/json;charset=UTF-8")
	public String putCards(@RequestBody String rows) {
		JSONArray list = JSONArray.parseArray(rows);
		synchronized (CARDS) {
			for (int i = 0; i < list.size(); i++)
				CARDS.add(list.getJSONObject(i));
			return "{\"kept\":" + CARDS.size() + "}";
		}
	}

	@PostMapping(value = "/stubs/chint/security", produces = "application/json;charset=UTF-8")
	public String cards(@RequestParam(value = "RecNo", required = false) String recNo) {
		JSONObject answer = new JSONObject();
		long after;
		try {
			after = Long.parseLong(recNo);
		} catch (NumberFormatException e) {
			return answer.toJSONString();
		}
		long last = after;
		JSONArray rows = new JSONArray();
		synchronized (CARDS) {
			for (JSONObject card : CARDS)
				if (card.getLongValue("RecNo") > after) {
					rows.add(card);
					last = Math.max(last, card.getLongValue("RecNo"));
				}
		}
		answer.put("maxcode", String.valueOf(last));
		answer.put("Fwzl", rows);
		return answer.toJSONString();
	}

	@PostMapping(value = "/stubs/chint/bill/put", produces = "application/json;charset=UTF-8")
	public String put(@RequestBody String rows) {
		JSONArray list = JSONArray.parseArray(rows);
		synchronized (BILLS) {
			for (int i = 0; i < list.size(); i++)
				BILLS.add(list.getJSONObject(i));
			return "{\"kept\":" + BILLS.size() + "}";
		}
	}

	@PostMapping(value = "/stubs/chint/bill/details/put", produces = "application/json;charset=UTF-8")
	public String putDetails(@RequestBody String rows) {
		JSONArray list = JSONArray.parseArray(rows);
		synchronized (DETAILS) {
			for (int i = 0; i < list.size(); i++)
				DETAILS.add(list.getJSONObject(i));
			return "{\"kept\":" + DETAILS.size() + "}";
		}
	}

	@PostMapping(value = "/stubs/chint/bill/details", produces = "application/json;charset=UTF-8")
	public String details(@RequestBody String body) {
		JSONObject query = JSONObject.parseObject(body);
		String dsid = null == query ? null : query.getString("DSID");
		JSONArray rows = new JSONArray();
		synchronized (DETAILS) {
			for (JSONObject line : DETAILS)
				if (null != dsid && dsid.equals(line.getString("DSID")))
					rows.add(line);
		}
		return rows.toJSONString();
	}

	@PostMapping(value = "/stubs/chint/bill", produces = "application/json;charset=UTF-8")
	public String bill(@RequestBody String body) {
		JSONObject query = JSONObject.parseObject(body);
		JSONObject answer = new JSONObject();
		String month = null == query ? null : query.getString("ZdMonth");
		if (null == month || month.isEmpty()) {
			answer.put("Code", 400);
			answer.put("Message", "ZdMonth required");
			return answer.toJSONString();
		}
		List<JSONObject> rows = new ArrayList<JSONObject>();
		synchronized (BILLS) {
			for (JSONObject bill : BILLS)
				if (month.equals(bill.getString("ZdMonth")))
					rows.add(bill);
		}
		int page = null == query.getInteger("page") ? 1 : query.getInteger("page");
		int from = Math.min((page - 1) * PAGE, rows.size());
		answer.put("Code", 200);
		answer.put("totalPage", Math.max(1, (rows.size() + PAGE - 1) / PAGE));
		answer.put("rowst", rows.subList(from, Math.min(from + PAGE, rows.size())));
		return answer.toJSONString();
	}

	private static final Map<String, JSONObject> INVOICES = new HashMap<String, JSONObject>();

	/**
	 * POST /stubs/chint/invoice/maintain (setting sendMaintainInvoices, zt.exInvoice.sendMaintainInvoices): keeps the
	 * invoice sent under its invlistCode, an invoice sent again replacing the kept one, and answers code "200" with the
	 * kept invoice as data; without invlistCode: code "400" and msg. GET /stubs/chint/invoice/maintained?invlistCode=
	 * answers the kept invoice ({} when none).
	 */
	@PostMapping(value = "/stubs/chint/invoice/maintain", produces = "application/json;charset=UTF-8")
	public String maintainInvoice(@RequestBody String body) {
		JSONObject invoice = JSONObject.parseObject(body);
		String code = null == invoice ? null : invoice.getString("invlistCode");
		JSONObject answer = new JSONObject();
		if (null == code || code.isEmpty()) {
			answer.put("code", "400");
			answer.put("msg", "invlistCode required");
			return answer.toJSONString();
		}
		synchronized (INVOICES) {
			INVOICES.put(code, invoice);
		}
		answer.put("code", "200");
		answer.put("data", invoice);
		return answer.toJSONString();
	}

	@GetMapping(value = "/stubs/chint/invoice/maintained", produces = "application/json;charset=UTF-8")
	public String maintainedInvoice(@RequestParam("invlistCode") String code) {
		synchronized (INVOICES) {
			JSONObject kept = INVOICES.get(code);
			return null == kept ? "{}" : kept.toJSONString();
		}
	}
}
