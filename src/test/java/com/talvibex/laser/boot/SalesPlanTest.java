package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Insurances (342 ia.*), sales forecasts, quotas and fee plans (474-476 st.*) and sales contracts
 * with their channel sends (477/478 sp.*) through the router. Every test works in a tenant of its
 * own, so runs on the same database don't meet.
 */
class SalesPlanTest extends ServiceCall {

	private static String tenant() {
		return "SP" + System.nanoTime();
	}

	// ---- insurances (ia) ----

	@Test
	void orderInsuranceTakesTheInsuredGoodsNumberAndTheBill() throws Exception {
		String t = tenant();
		assertEquals("success", call("ia.insurance.sendOrderInsurance", "ocContractDomain", map("tenantCode", t,
				"contractBillcode", "B1", "memberCode", "M1",
				"goodsList", Arrays.asList(map("contractGoodsGtype", "3", "goodsPro", "13", "goodsNum", 2),
						map("contractGoodsGtype", "0", "goodsPro", "1", "goodsNum", 5)))));
		List<Map<String, Object>> ins = list("ia.insurance.queryInsurancePage", map("tenantCode", t));
		assertEquals(1, ins.size());
		assertEquals("B1", ins.get(0).get("insuranceOpcode"));
		assertEquals("M1", ins.get(0).get("memberName"));
		assertEquals("2", ins.get(0).get("insuranceDes"));
	}

	@Test
	void insuranceListsBelongToTheirInsurance() throws Exception {
		String t = tenant();
		String code = call("ia.insurance.saveInsurance", "iaInsuranceDomain", map("tenantCode", t, "insuranceName", "goods"));
		call("ia.insurancelist.saveInsurancelist", "iaInsurancelistDomain", map("tenantCode", t, "insuranceCode", code));
		call("ia.insurancelist.saveInsurancelist", "iaInsurancelistDomain", map("tenantCode", t, "insuranceCode", code));
		call("ia.insurancelist.saveInsurancelist", "iaInsurancelistDomain", map("tenantCode", t, "insuranceCode", "other"));
		assertEquals(2, list("ia.insurancelist.queryInsurancelistPage", map("tenantCode", t, "insuranceCode", code)).size());
		assertEquals("goods", obj(call("ia.insurance.getInsuranceByCode", "tenantCode", t, "insuranceCode", code)).get("insuranceName"));
	}

	@Test
	void insuranceWithoutTenantIsRefused() throws Exception {
		String body = call("ia.insurance.saveInsurance", "iaInsuranceDomain", map("insuranceName", "x"));
		assertTrue(String.valueOf(error(body)).contains("checkInsurance"), body);
	}

	// ---- sales forecasts, quotas, fee plans (st) ----

	@Test
	void forecastLinesAreCountedByGoodsClass() throws Exception {
		String t = tenant();
		call("st.saleforecast.saveSaleforecast", "stSaleforecastDomain", map("tenantCode", t,
				"stSaleforecastListDomainList", Arrays.asList(
						map("goodsClass", "A", "saleforecastNum", 3, "saleforecastMoney", 30),
						map("goodsClass", "A", "saleforecastNum", 2, "saleforecastMoney", 25),
						map("goodsClass", "B", "saleforecastNum", 7, "saleforecastMoney", 70))));
		assertEquals(1, list("st.saleforecast.querySaleforecastPage", map("tenantCode", t)).size());
		assertEquals(3, list("st.saleforecastlist.querySaleforecastListPage", map("tenantCode", t)).size());
		Map<String, Object> count = obj(call("st.saleforecastlist.countStSaleforecastList", "map", map("tenantCode", t, "goodsClass", "A")));
		assertEquals(0, new BigDecimal("5").compareTo(new BigDecimal(String.valueOf(count.get("saleforecastNum")))), String.valueOf(count));
		assertEquals(0, new BigDecimal("55").compareTo(new BigDecimal(String.valueOf(count.get("saleforecastMoney")))), String.valueOf(count));
		// without a goods class the count answers the error in its map
		assertNotNull(obj(call("st.saleforecastlist.countStSaleforecastList", "map", map("tenantCode", t))).get("erro"));
	}

	@Test
	void quotaIsSavedWithItsLines() throws Exception {
		String t = tenant();
		String code = call("st.salequota.saveSalequota", "stSalequotaDomain", map("tenantCode", t, "channelCode", "C1",
				"goodsClass", "G", "salequotaNums", 100, "salequotaWeight", 1,
				"stSalequotaListDomainList", Arrays.asList(map("salequotaValue", "SKU1", "salequotaNums", 10),
						map("salequotaValue", "SKU2", "salequotaNums", 20))));
		List<Map<String, Object>> lines = list("st.salequotaList.querySalequotaListPage", map("tenantCode", t, "salequotaCode", code));
		assertEquals(2, lines.size());
		assertEquals("C1", obj(call("st.salequota.getSalequotaByCode", "tenantCode", t, "salequotaCode", code)).get("channelCode"));
	}

	@Test
	void quotaWithoutTenantIsRefused() throws Exception {
		String body = call("st.salequota.saveSalequota", "stSalequotaDomain", map("channelCode", "C1"));
		assertTrue(String.valueOf(error(body)).contains("checkSalequota"), body);
	}

	@Test
	void minimumNumbersAreSavedAndFoundByCode() throws Exception {
		String t = tenant();
		String code = call("st.saleminnum.saveSaleminnum", "stSaleminnumDomain", map("tenantCode", t, "channelCode", "C1",
				"goodsClass", "G", "saleminnumWeight", 1));
		call("st.saleminnum.saveSaleminnum", "stSaleminnumDomain", map("tenantCode", t, "channelCode", "C2", "saleminnumWeight", 2));
		assertEquals(2, list("st.saleminnum.querySaleminnumPage", map("tenantCode", t)).size());
		assertEquals("C1", obj(call("st.saleminnum.getSaleminnumByCode", "tenantCode", t, "saleminnumCode", code)).get("channelCode"));
	}

	@Test
	void feePlanIsChargedOnOrderAndGivenBackOnReturn() throws Exception {
		String t = tenant();
		String quota = "Q" + t;
		call("st.salefeeplan.saveSalefeeplan", "stSalefeeplanDomain", map("tenantCode", t, "salequotaCode", quota,
				"salefeeconNums", 100, "salefeeconNumu", 0));
		call("st.salefeeplan.updateSalefeeplanNum", "salequotaCode", quota, "type", "0", "saleNum", "30");
		Map<String, Object> plan = list("st.salefeeplan.querySalefeeplanPage", map("tenantCode", t)).get(0);
		assertEquals(0, new BigDecimal("70").compareTo(new BigDecimal(String.valueOf(plan.get("salefeeconNums")))), String.valueOf(plan));
		assertEquals(0, new BigDecimal("30").compareTo(new BigDecimal(String.valueOf(plan.get("salefeeconNumu")))), String.valueOf(plan));
		call("st.salefeeplan.updateSalefeeplanNum", "salequotaCode", quota, "type", "1", "saleNum", "10");
		plan = list("st.salefeeplan.querySalefeeplanPage", map("tenantCode", t)).get(0);
		assertEquals(0, new BigDecimal("80").compareTo(new BigDecimal(String.valueOf(plan.get("salefeeconNums")))), String.valueOf(plan));
		// a quota without a plan is refused
		String body = call("st.salefeeplan.updateSalefeeplanNum", "salequotaCode", "none" + t, "type", "0", "saleNum", "1");
		assertNotNull(error(body), body);
	}

	@Test
	void forecastSentThroughTheChannelSendBaseReachesTheConfiguredApi() throws Exception {
		String t = tenant();
		call("st.channelsendApi.saveChannelsendApi", "stChannelsendApiDomain", map("tenantCode", t,
				"channelsendApiCode", t + "A", "channelsendType", "stSaleforecast",
				"channelsendApiApicode", "st.salequota.querySalequotaLoadCache"));
		call("st.channelsendBase.sendSaveSaleforecast", "stSaleforecastDomain", map("tenantCode", t, "companyCode", "CO1"));
		assertEquals(1, list("st.saleforecast.querySaleforecastPage", map("tenantCode", t)).size());
		List<Map<String, Object>> done = null;
		for (int i = 0; i < 60; i++) {
			done = list("st.channelsend.queryChannelsendlistbakPage", map("tenantCode", t));
			if (!done.isEmpty())
				break;
			Thread.sleep(500);
		}
		assertEquals(1, done.size());
		assertEquals("st.salequota.querySalequotaLoadCache", done.get(0).get("channelsendApiApicode"));
		// the sent list row is kept as done and leaves the list, so it is not sent again
		List<Map<String, Object>> left = null;
		for (int i = 0; i < 20; i++) {
			left = list("st.channelsend.queryChannelsendlistPage", map("tenantCode", t));
			if (left.isEmpty())
				break;
			Thread.sleep(250);
		}
		assertEquals(0, left.size());
	}

	// ---- sales contracts and their sends (sp) ----

	@Test
	void contractIsSavedWithGoodsAndSentToTheConfiguredApi() throws Exception {
		String t = tenant();
		call("sp.spChannelsendApi.saveChannelsendApi", "spChannelsendApiDomain", map("tenantCode", t,
				"channelsendApiCode", t + "A", "channelsendApiType", "spScontract-insert",
				"channelsendApiApicode", "st.salequota.querySalequotaLoadCache"));
		call("sp.scontractBase.sendSaveScontract", "spScontractDomain", map("tenantCode", t, "memberCode", "M1",
				"spScontractGoodsDomainList", Arrays.asList(map("goodsCode", "G1", "goodsNum", 2), map("goodsCode", "G2", "goodsNum", 3))));
		List<Map<String, Object>> cons = list("sp.scontract.queryScontractPage", map("tenantCode", t));
		assertEquals(1, cons.size());
		String code = String.valueOf(cons.get(0).get("scontractCode"));
		assertEquals(2, list("sp.scontract.queryScontractGoodsPage", map("tenantCode", t, "scontractCode", code)).size());
		// the send goes through the send pool to a send list, which the engine calls and keeps as done
		List<Map<String, Object>> done = null;
		for (int i = 0; i < 60; i++) {
			done = list("sp.spChannelsendlistbak.queryChannelsendlistbakPage", map("tenantCode", t));
			if (!done.isEmpty())
				break;
			Thread.sleep(500);
		}
		assertEquals(1, done.size());
		assertEquals("st.salequota.querySalequotaLoadCache", done.get(0).get("channelsendApiApicode"));
		assertEquals(0, list("sp.spChannelsendlist.queryChannelsendlistPage", map("tenantCode", t)).size());
	}

	@Test
	void contractGoodsOrderNumbersAddUp() throws Exception {
		String t = tenant();
		call("sp.scontract.saveScontract", "sPScontractDomain", map("tenantCode", t,
				"spScontractGoodsDomainList", Arrays.asList(map("goodsCode", "G1"))));
		String code = String.valueOf(list("sp.scontract.queryScontractPage", map("tenantCode", t)).get(0).get("scontractCode"));
		Map<String, Object> stock = map("tenantCode", t, "scontractCode", code, "goodsCode", "G1", "goodsNum", 4);
		call("sp.scontract.updateScontractGoodsOrernum", "resourceGoodsList", Arrays.asList(stock, stock));
		Map<String, Object> goods = list("sp.scontract.queryScontractGoodsPage", map("tenantCode", t, "scontractCode", code)).get(0);
		assertEquals(0, new BigDecimal("8").compareTo(new BigDecimal(String.valueOf(goods.get("scontractGoodsOrernum")))), String.valueOf(goods));
	}

	@Test
	void contractWithoutTenantIsRefused() throws Exception {
		String body = call("sp.scontract.saveScontract", "sPScontractDomain", map("memberCode", "M1"));
		assertTrue(String.valueOf(error(body)).contains("checkScontract"), body);
	}
}
