/*
 * Tests the developer's estate pages through MockMvc: visits, home, statistics, houses, buildings,
 * contracts, finance, capital, loans, achievements, property records and reservations. Before each
 * test the user's role gets the tag's URL patterns, the property ones with the view path
 * "property". The permissions are then reloaded and the user tag signs in. Each test saves
 * projects, houses, reservations, buyers and capital through service calls keyed by the tag. It
 * then opens pages or posts forms and JSON, and checks the HTML cells or the answer's success and
 * message. The session is shared by every call of a test, so a role code set on it holds for the
 * rest of that test.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.springmvc.interceptor.SpringMVCInterceptor;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.servlet.http.Cookie;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 014_html's third slice: the developer's visits page /web/devest/mm/visiting (mm.merber.queryVisitingPage
 * through VisitingRepository), home /web/devest/home, sales statistics /web/devest/statistical and the approval pages
 * /web/devest/approve, signed in as in WebEstatePagesTest; the fourth slice's house pages /web/pt/house (pt.project.*House*, the
 * detail with its reservation on est.estate.*) and buildings /web/pt/building (their sales-control grid, elevator list, imports), the contract entry /web/devest/entryContract;
 * the fifth and sixth slices' finance statistics /web/devest/finance/statistical and capital house pages /web/devest/capitalhouse;
 * the loan service list /web/devest/aftersale and its attachments (mm.merber.*Userattr*);
 * the contract print /web/devest/print-preview/contract/form and the capital pages /web/devest/capital; the achievement exam
 * /web/devest/achieve and the property management pages /web/devest/property-mgmt (their views under the permission's path "property");
 * the reservation and approval lists /web/devest/reserv-unit/.
 */
class WebDevEstPagesTest extends WebPagesCall {

	/**
	 * Each test instance gets its own nanoTime tag, so every code built from it stays apart from
	 * other tests and runs.
	 */
	private final String tag = "V" + System.nanoTime();

	@BeforeEach
	void permissionsAndSession() throws Exception {
		permit(tag, "developer pages", "/web/devest/mm/visiting/*", "/web/devest/approve/*", "/web/devest/home/*",
				"/web/devest/home/performanceRanking/*", "/web/devest/statistical/unsell/*", "/web/devest/statistical/selled/*",
				"/web/pt/house/*", "/web/pt/house/dev/*", "/web/pt/house/dev/getHouseDetail/*", "/web/pt/building/*",
				"/web/pt/building/dev/*", "/web/pt/building/dev/sellControl/*", "/web/pt/building/dev/sellControl/imp/*",
				"/web/pt/building/dev/elevatorpt/*", "/web/devest/entryContract/*", "/web/devest/finance/statistical/*",
				"/web/devest/capitalhouse/*", "/web/devest/report/*", "/web/devest/report/recycling/*", "/web/devest/aftersale/*",
				"/web/devest/print-preview/contract/*", "/web/devest/capital/*", "/web/devest/capital/customercapitallist/*", "/web/devest/achieve/*",
				"/web/devest/reserv-unit/audit/*", "/web/devest/reserv-unit/registration/*");
		// The three property-management patterns are granted with their views under "property",
		// apart from the other patterns.
		for (String action : new String[] { "/web/devest/property-mgmt/*", "/web/devest/property-mgmt/deliveryPenalty/*",
				"/web/devest/property-mgmt/receivables/record/*" })
			permitList(tag, action, "property");
		// The reload must come before the login so the session sees the new permissions.
		assertEquals(true, reload().get("success"));
		login(tag, tag);
	}

	@Test
	void visitsListedByTheirProject() throws Exception {
		// Only project P+tag is saved; Q+tag exists only as the second visit's opCode.
		call("pt.project.saveProject", "ptProjectDomain", bean("projectCode", "P" + tag, "projectName", "Garden " + tag, "tenantCode", "00000000"));
		for (String n : new String[] { "1", "2" })
			call("mm.merber.saveVisiting", "mmVisitingDomain", bean("memberCode", "M" + n + tag, "memberName", "Guest " + n + tag,
					"memberPhone", "139" + n, "opCode", n.equals("1") ? "P" + tag : "Q" + tag, "tenantCode", "00000000"));
		String listed = page("/web/devest/mm/visiting/list?projectCode=P" + tag);
		// the page lists the visits of the project chosen (opCode) and offers the tenant's projects
		assertTrue(listed.contains("Guest 1" + tag) && listed.contains("Garden " + tag), listed);
		assertFalse(listed.contains("Guest 2" + tag), listed);
		// The second visit belongs to Q+tag through its opCode and is found there.
		assertTrue(page("/web/devest/mm/visiting/list?projectCode=Q" + tag).contains("Guest 2" + tag));
	}

	@Test
	void approvalPagesOpen() throws Exception {
		// Each approval page answers its view's marker text.
		assertTrue(page("/web/devest/approve/list").contains("approve: list"));
		assertTrue(page("/web/devest/approve/detail").contains("approve: detail"));
	}

	@Test
	void homeCountsAndListsTheProjectsReports() throws Exception {
		call("pt.project.saveProject", "ptProjectDomain", bean("projectCode", "H" + tag, "projectName", "Home " + tag, "tenantCode", "00000000"));
		call("est.estate.saveReport", "estReportDomain", bean("memberName", "Buyer " + tag, "memberPhone", "13900000001", "projectCode",
				"H" + tag, "tenantCode", "00000000"));
		String home = page("/web/devest/home/page?projectCode=H" + tag);
		assertTrue(home.contains("devmain: home") && home.contains("Home " + tag), home);
		// The ranking query renders the alert statistics view for the same project.
		assertTrue(page("/web/devest/home/performanceRanking/query?projectCode=H" + tag).contains("devmain: alertMemStatisticalList"));
	}

	@Test
	void statisticsPagesOpenOnTheTenantsProjects() throws Exception {
		// The project must exist for the statistics views to offer its name.
		call("pt.project.saveProject", "ptProjectDomain", bean("projectCode", "S" + tag, "projectName", "Sales " + tag, "tenantCode", "00000000"));
		for (String view : new String[] { "unsell/query", "selled/query" })
			assertTrue(page("/web/devest/statistical/" + view + "?projectCode=S" + tag).contains("Sales " + tag), view);
		// houses for sale (0), pledged (1) and sold (3): the unsold figures count the ones for sale of the project's 4
		for (int state : new int[] { 0, 0, 1, 3 })
			call("pt.project.saveHouse", "ptHouseDomain", bean("houseCode", "H" + state + System.nanoTime(), "projectCode", "S" + tag,
					"buildingCode", "B" + tag, "totalArea", "100", "totalPrice", 1000000, "dataState", state, "tenantCode", "00000000"));
		// The houses have codes "H" + state + nanoTime, which keeps the two state-0 houses apart.
		String unsold = page("/web/devest/statistical/unsell/query?projectCode=S" + tag);
		// Traced: four houses of 100 give the project's total area of 400. Two are for sale (state
		// 0), and their area is 2 × 100 = 200. The pledged and the sold house count in the total
		// only.
		assertTrue(unsold.contains("<td>S" + tag + "</td><td>400</td><td>2</td><td>200</td>"), unsold);
		// no service serves the sales' details yet
		assertTrue(page("/web/devest/statistical/selled/details?projectCode=S" + tag)
				.contains("api is not found:est.estate.queryStatisticalSellDetails"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void housesSavedListedAndOneInATradeNotChanged() throws Exception {
		((UserSession) session.getAttribute(SpringMVCInterceptor.SESSION_KEY)).setRoleCode("0001");
		// The session's role code was changed in place just above, so every page and post of this
		// test runs under role 0001.
		assertTrue(page("/web/pt/house/add").contains("house: add"));
		for (String n : new String[] { "1", "2" })
			assertEquals(true, send("/web/pt/house/addSave.json", "houseCode", "HC" + n + tag, "houseName", n + "01", "projectCode", "P" + tag,
					"totalArea", "100", "publicArea", "10", "balconyArea", "5", "privateArea", "80", "averagePrice", "10000",
					"tenantCode", "00000000").get("success"));
		// Both saved houses carry project P+tag, so the list must return exactly two.
		Map<String, Object> listed = send("/web/pt/house/listQuery.json", "projectCode", "P" + tag);
		assertEquals(2, ((java.util.List<?>) listed.get("list")).size(), listed.toString());
		String shown = page("/web/pt/house/dev/getHouseDetail/byHouseName?houseCode=HC1" + tag + "&redirectPage=detail");
		// The detail row shows code, name 101 and total area 100.
		assertTrue(shown.contains("<td>HC1" + tag + "</td><td>101</td><td>100</td>") && shown.contains("<td>0</td></tr>"), shown);
		// the built area is the total less its public, balcony and private parts; no reservation holds the house yet
		Map<String, Object> house = (Map<String, Object>) ((Map<String, Object>) send("/web/pt/house/dev/getHouseDetail/byHouseName_V2.json",
				"houseCode", "HC1" + tag).get("dataObj")).get("houseInfo");
		// Traced: 100 total − 10 public − 5 balcony − 80 private = 5.
		assertEquals(5, ((Number) house.get("buildingArea")).intValue(), house.toString());
		assertEquals(false, house.get("hasExistsOrder"));
		// a reservation of the house, sold by a user: the detail shows it with its salesman; the house can no longer be changed
		String userinfo = call("um.userbase.saveUserinfo", "umUserinfoDomainBean", bean("tenantCode", "00000000", "userinfoCompname",
				"Agency " + tag, "userinfoPhone", "13800000000", "userinfoType", 1, "userinfoQuality", "store"));
		// The user's code is read from the save answer; it links the reservation below to its
		// salesman.
		String user = (String) ((Map<String, Object>) read(call("um.user.saveUser", "umUserDomainBean", bean("tenantCode", "00000000",
				"userPcode", userinfo, "userName", "seller" + tag, "userRelname", "Seller " + tag)))).get("userCode");
		// A reservation of type 2 on house HC1; the detail's order info must then name the
		// salesman and describe the type.
		call("est.estate.saveReserveUnit", "estReserveUnitDomain", bean("reserveUnitCode", "R" + tag, "houseCode", "HC1" + tag,
				"projectCode", "P" + tag, "userCode", user, "reserveUnitType", 2, "tenantCode", "00000000"));
		Map<String, Object> detail = (Map<String, Object>) send("/web/pt/house/dev/getHouseDetail/byHouseName_V2.json", "houseCode",
				"HC1" + tag).get("dataObj");
		Map<String, Object> order = (Map<String, Object>) detail.get("effectiveOrderInfo");
		assertEquals("Seller " + tag, order.get("userName"), detail.toString());
		assertEquals("认购", order.get("reserveUnitTypeDesc"));
		// Changing the house's state is posted as a JSON body; the house now has a reservation, so
		// the update is refused with a message.
		Map<String, Object> refused = (Map<String, Object>) read(mvc.perform(post("/web/pt/house/dev/updateHouse.json")
				.servletPath("/web/pt/house/dev/updateHouse.json").session(session).cookie(new Cookie("tenantCode", "00000000"))
				.contentType("application/json").content(json(bean("houseCode", "HC1" + tag, "dataState", 0))))
				.andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
		assertEquals("该房户已经处于交易中不能变更！", refused.get("msg"), refused.toString());
		// a state change without its old state is refused
		assertEquals(false, send("/web/pt/house/stateSave.json", "houseId", "1", "dataState", "1").get("success"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void buildingsSavedWithTheirSalesControlGridAndUnits() throws Exception {
		call("pt.project.saveProject", "ptProjectDomain", bean("projectCode", "G" + tag, "projectName", "Grid " + tag, "tenantCode", "00000000"));
		// The building is saved through the page's form with project G+tag, which the list query
		// below finds.
		assertEquals(true, send("/web/pt/building/addSave.json", "buildingCode", "B" + tag, "buildingName", "Tower " + tag, "buildingType",
				"1", "projectCode", "G" + tag, "tenantCode", "00000000").get("success"));
		assertEquals("Tower " + tag, ((Map<String, Object>) ((java.util.List<?>) send("/web/pt/building/listQuery.json", "projectCode",
				"G" + tag).get("list")).get(0)).get("buildingName"));
		// One unit of the building, then one elevator of that unit, so the elevator list counts 1.
		call("pt.project.saveUnit", "ptUnitDomain", bean("unitCode", "U" + tag, "unitName", "1单元", "buildingCode", "B" + tag,
				"projectCode", "G" + tag, "tenantCode", "00000000"));
		call("pt.project.saveElevator", "ptElevatorDomain", bean("elevatorCode", "E" + tag, "unitCode", "U" + tag, "projectCode", "G" + tag,
				"dataState", 0, "tenantCode", "00000000"));
		// Each pair is {floor, room}: rooms 101 and 102 on floor 1 and room 201 on floor 2 of the
		// one unit.
		for (String[] h : new String[][] { { "1", "101" }, { "1", "102" }, { "2", "201" } })
			call("pt.project.saveHouse", "ptHouseDomain", bean("houseCode", "GH" + h[1] + tag, "houseName", h[1], "floorName", h[0],
					"unitCode", "U" + tag, "unitName", "1单元", "buildingCode", "B" + tag, "projectCode", "G" + tag, "manageUpdateNum", 0,
					"tenantCode", "00000000"));
		// the grid of the project's first building: a row per floor, padded to four cells per unit
		String grid = page("/web/pt/building/dev/sellControl/list?projectSelect=G" + tag);
		// Floor 1 shows its two rooms and two empty cells, floor 2 its one room and three empty
		// cells, and the total reads 3.
		assertTrue(grid.contains("<tr><th>1</th><td>101</td><td>102</td><td></td><td></td></tr>")
				&& grid.contains("<tr><th>2</th><td>201</td><td></td><td></td><td></td></tr>") && grid.contains("houses 3"), grid);
		// the elevator list counts each unit's elevators
		assertTrue(page("/web/pt/building/dev/elevatorpt/list?projectCode=G" + tag).contains("<td>U" + tag + "</td><td>1单元</td><td>1</td>"));
		// An empty JSON object is refused with a message before anything is saved.
		assertEquals("未传入数据", ((Map<String, Object>) read(mvc.perform(post("/web/pt/building/dev/elevatorpt/addProject.json")
				.servletPath("/web/pt/building/dev/elevatorpt/addProject.json").session(session).cookie(new Cookie("tenantCode", "00000000"))
				.contentType("application/json").content("{}")).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8))).get("msg"));
		// An import without its type is refused with a message.
		assertEquals("请选择导入类型", send("/web/pt/building/dev/sellControl/imp/initializeBuilding", "projectCode", "G" + tag).get("msg"));
	}

	@Test
	void contractEnteredForAReservationWithPayments() throws Exception {
		call("pt.project.saveProject", "ptProjectDomain", bean("projectCode", "C" + tag, "projectName", "Deals " + tag, "tenantCode", "00000000"));
		call("pt.project.saveHouse", "ptHouseDomain", bean("houseCode", "CH" + tag, "houseName", "301", "projectCode", "C" + tag,
				"tenantCode", "00000000"));
		// A reservation of type 3 on house CH, with one buyer (membership 0) and one payment
		// detail; it appears in the entry list.
		call("est.estate.saveReserveUnit", "estReserveUnitDomain", bean("reserveUnitCode", "CR" + tag, "houseCode", "CH" + tag,
				"projectCode", "C" + tag, "reserveUnitType", 3, "tenantCode", "00000000"));
		call("est.estate.saveReserveUnitMember", "estReserveUnitMemberDomain", bean("reserveUnitCode", "CR" + tag, "memberName",
				"Buyer " + tag, "membership", 0, "tenantCode", "00000000"));
		call("est.estate.savePaymentDetails", "estPaymentDetailsDomain", bean("reserveUnitCode", "CR" + tag, "paymentDetailsType", 1,
				"tenantCode", "00000000"));
		// The row's first cells are the reservation, the house and the buyer; the contract number
		// and the hand-over date follow.
		String row = "<td>CR" + tag + "</td><td>CH" + tag + "</td><td>Buyer " + tag + "</td>";
		// Before entry both the contract and the hand-over cells are empty.
		assertTrue(page("/web/devest/entryContract/entryContractlist?projectCode=C" + tag).contains(row + "<td></td><td></td>"));
		// the contract number goes to the reservation, the hand-over date to its house
		assertEquals("请输入数据", send("/web/devest/entryContract/updateEntryContract.json", "reserveUnitCode", "CR" + tag).get("msg"));
		// With the contract number, the signing and the hand-over dates the entry succeeds; the
		// list must then show HT+tag and the hand-over date.
		assertEquals(true, send("/web/devest/entryContract/updateEntryContract.json", "reserveUnitCode", "CR" + tag, "contractNo",
				"HT" + tag, "signingDate", "2026-12-01 10:00:00", "houseHandoverDate", "2026-12-31").get("success"));
		String listed = page("/web/devest/entryContract/entryContractlist?projectCode=C" + tag);
		assertTrue(listed.contains(row + "<td>HT" + tag + "</td><td>2026-12-31</td>"), listed);
	}

	@Test
	void financeFiguresOfTheProjectsSalesAndReceivables() throws Exception {
		call("pt.project.saveProject", "ptProjectDomain", bean("projectCode", "F" + tag, "projectName", "Funds " + tag, "tenantCode", "00000000"));
		// Three houses of 100 and 1000000 each: FA and FB for sale (state 0), FS sold (state 3).
		for (String house : new String[] { "FA", "FB", "FS" })
			call("pt.project.saveHouse", "ptHouseDomain", bean("houseCode", house + tag, "projectCode", "F" + tag, "projectName", "Funds " + tag,
					"totalArea", "100", "totalPrice", 1000000, "dataState", "FS".equals(house) ? 3 : 0, "tenantCode", "00000000"));
		// one subscription (type 2) of 900000, 300000 of it received, 500000 lent (200000 provident fund, 300000 commercial)
		call("est.estate.saveReserveUnit", "estReserveUnitDomain", bean("reserveUnitCode", "FR" + tag, "houseCode", "FS" + tag, "projectCode",
				"F" + tag, "reserveUnitType", 2, "totalTransactionPrice", 900000, "contractArea", "100", "tenantCode", "00000000"));
		// The capital holds 900000 due and 300000 received for reservation FR.
		call("est.estate.saveCustomerCapital", "estCustomerCapitalDomain", bean("reserveUnitCode", "FR" + tag, "flowLinkType", "2",
				"shouldReceivables", 900000, "alreadyReceivables", 300000, "tenantCode", "00000000"));
		// A payment detail of type 2 lending 500000, split into 200000 and 300000.
		call("est.estate.savePaymentDetails", "estPaymentDetailsDomain", bean("reserveUnitCode", "FR" + tag, "paymentDetailsType", 2,
				"loanAmount", 500000, "providentFundAmount", 200000, "shangDynastyAmount", 300000, "tenantCode", "00000000"));
		String row = "<tr><td>F" + tag + "</td><td>";
		String all = page("/web/devest/finance/statistical/allsell?projectCode=F" + tag);
		// Traced: one reservation, 900000 of trade, 300000 received and 900000 − 300000 = 600000
		// still due.
		assertTrue(all.contains(row + "Funds " + tag + "</td><td>1</td><td>900000</td><td>300000</td><td>600000</td></tr>"), all);
		String back = page("/web/devest/finance/statistical/backcount?projectCode=F" + tag);
		// The back-count row shows 300000 received, 900000 due, then 200000 and 300000 of the
		// loan, and the 500000 loan total.
		assertTrue(back.contains(row + "</td><td>300000</td><td>900000</td><td>200000</td><td>300000</td><td>500000</td></tr>"), back);
		// the details count the two houses still for sale
		String details = page("/web/devest/finance/statistical/list?projectCode=F" + tag);
		// Two houses for sale, FA and FB, of 2 × 100 = 200 area.
		assertTrue(details.contains(row + "</td><td>2</td><td>200</td>"), details);
		// Without a project the building query is refused with a message.
		assertEquals("请选择项目", send("/web/devest/finance/statistical/queryBuildingByProject.json").get("msg"));
	}

	@Test
	void capitalHouseDetailAndItsChangeComparison() throws Exception {
		// Only the house is saved; its project K+tag is never saved.
		call("pt.project.saveHouse", "ptHouseDomain", bean("houseCode", "KH" + tag, "houseName", "501", "projectCode", "K" + tag,
				"dataState", 0, "tenantCode", "00000000"));
		// The detail shows the house's code, name and state, and no reservation part when the
		// house has none.
		String detail = page("/web/devest/capitalhouse/capitalHouseDetails?houseCode=KH" + tag + "&dataState=0");
		assertTrue(detail.contains("house <span>KH" + tag + "</span> <span>501</span> state <span>0</span>") && !detail.contains("reservation"),
				detail);
		// no reservation of the house was replaced by a change; the house is required
		assertEquals("无变更记录", send("/web/devest/capitalhouse/getReserveChangeInfo.json", "houseCode", "KH" + tag).get("msg"));
		// Without a house code the change query is refused with a message.
		assertEquals("未获取到查询条件", send("/web/devest/capitalhouse/getReserveChangeInfo.json").get("msg"));
	}

	@Test
	void reportDeletedForItsUser() throws Exception {
		// The report's userCode is the tag, the same value the session signed in with; its state
		// starts at 1.
		call("est.estate.saveReport", "estReportDomain", bean("reportCode", "RC" + tag, "memberName", "Pool " + tag, "memberPhone",
				"13900000003", "projectCode", "RP" + tag, "userCode", tag, "dataState", 1, "tenantCode", "00000000"));
		// Unbundling by report code must succeed; the service read below then shows data state 3.
		assertEquals(true, send("/web/devest/report/unbundling.json", "reportCode", "RC" + tag).get("success"));
		// the report is deleted (data state 3); a report is required, and it must stand
		assertTrue(call("est.estate.getReportByCode", "map", bean("reportCode", "RC" + tag)).replace("\\", "").contains("\"dataState\":3"));
		// An empty report code is refused with a message.
		assertEquals("请选中需要删除的客户", send("/web/devest/report/unbundling.json", "reportCode", "").get("msg"));
		// An unknown report code is refused by the recycling call.
		assertEquals("未找到报备信息", send("/web/devest/report/recycling/customers.json", "reportCode", "none" + tag).get("msg"));
	}

	@Test
	void loanPageAndTheNewestMaterialOfAReservation() throws Exception {
		// The loan service list opens and its text includes loanWay 2.
		assertTrue(page("/web/devest/aftersale/loanservicelist").contains("loanWay 2"));
		// Two attributes of type 1 with the same relcode, saved old first and new second.
		for (String name : new String[] { "old", "new" })
			call("mm.merber.saveUserattr", "mmUserattrDomain", bean("userattrRelcode", "AR" + tag, "userattrType", "1",
					"userattrName", name + tag, "tenantCode", "00000000"));
		// Only one attribute comes back for the code, the one named new+tag, with the description
		// of type 1.
		Map<String, Object> material = send("/web/devest/aftersale/getMaterialInfoByReserverUnitCode.json", "reserveUnitCode", "AR" + tag);
		List<?> attrs = (List<?>) material.get("dataObj");
		assertEquals(1, attrs.size(), String.valueOf(material));
		assertEquals("new" + tag, ((Map<?, ?>) attrs.get(0)).get("userattrName"));
		assertEquals("certPaper", ((Map<?, ?>) attrs.get(0)).get("userattrTypeDesc"));
		// Removing by file sort alone, without the condition the page needs, is refused with a
		// message.
		assertEquals("未获取到移除条件", send("/web/devest/aftersale/removeImg.json", "fileSort", "certPaper").get("msg"));
	}

	@Test
	void contractFormFilledFromTheReservationAndItsBuyers() throws Exception {
		call("pt.project.saveHouse", "ptHouseDomain", bean("houseCode", "PH" + tag, "tenantCode", "00000000"));
		// The reservation carries the contract number, the building, unit and room, the area and
		// the total the form prints.
		call("est.estate.saveReserveUnit", "estReserveUnitDomain", bean("reserveUnitCode", "PR" + tag, "houseCode", "PH" + tag, "userCode", tag, "contractNo", "HT" + tag,
				"buildingNumber", "B1", "unitNumber", "U2", "roomNumber", "303", "contractArea", "98.5", "totalTransactionPrice", 1230000,
				"reserveUnitType", 3, "tenantCode", "00000000"));
		// Membership 0 fills the buyer's place and membership 1 the co-buyer's.
		call("est.estate.saveReserveUnitMember", "estReserveUnitMemberDomain", bean("reserveUnitCode", "PR" + tag, "memberName",
				"Buyer " + tag, "membership", 0, "tenantCode", "00000000"));
		call("est.estate.saveReserveUnitMember", "estReserveUnitMemberDomain", bean("reserveUnitCode", "PR" + tag, "memberName",
				"Second " + tag, "membership", 1, "tenantCode", "00000000"));
		// The form joins building, unit and room into B1U2303 and prints the area 98.5 with two
		// decimals, as 98.50.
		String form = page("/web/devest/print-preview/contract/form?reserveUnitCode=PR" + tag);
		assertTrue(form.contains("contract <span>HT" + tag + "</span>") && form.contains("buyer <span>Buyer " + tag + "</span>")
				&& form.contains("co-buyer <span>Second " + tag + "</span>") && form.contains("house <span>B1U2303</span> area <span>98.50</span>")
				&& form.contains("total <span>1230000</span>"), form);
		// no code, or a reservation that does not stand, gives an empty form
		assertEquals("", page("/web/devest/print-preview/contract/form"));
		// An unknown reservation code, like a missing one, renders an empty page.
		assertEquals("", page("/web/devest/print-preview/contract/form?reserveUnitCode=none" + tag));
	}

	@Test
	void capitalListedWithItsBuyerAndWaitingRecords() throws Exception {
		call("est.estate.saveReserveUnit", "estReserveUnitDomain", bean("reserveUnitCode", "LR" + tag, "houseCode", "LH" + tag,
				"reserveUnitType", 2, "tenantCode", "00000000"));
		call("est.estate.saveReserveUnitMember", "estReserveUnitMemberDomain", bean("reserveUnitCode", "LR" + tag, "memberName",
				"Payer " + tag, "membership", 0, "tenantCode", "00000000"));
		// Capital LC of type 1 for reservation LR, with 800000 due and 100000 received.
		call("est.estate.saveCustomerCapital", "estCustomerCapitalDomain", bean("customerCapitalCode", "LC" + tag, "reserveUnitCode",
				"LR" + tag, "capitalType", 1, "shouldReceivables", 800000, "alreadyReceivables", 100000, "tenantCode", "00000000"));
		// an arrival sent to the cashier (it has its trade number) and still waiting
		call("est.estate.saveReceivablesRecord", "estReceivablesRecordDomain", bean("customerCapitalCode", "LC" + tag, "receivablesType",
				"1", "receivablesAmount", 50000, "ptradeSeqno", "S" + tag, "tenantCode", "00000000"));
		// The list's path segment 1 picks the capital type saved above.
		String listed = page("/web/devest/capital/customercapitallist/1?reserveUnitCode=LR" + tag);
		// Math.max keeps the substring valid when the row is missing (indexOf gives −1); the
		// startsWith check then fails and prints the whole page.
		String row = listed.substring(Math.max(0, listed.indexOf("<tr><td>LC" + tag)));
		row = row.substring(0, row.indexOf("</tr>"));
		// The row's last cell must read 1, from the one waiting record saved above.
		assertTrue(row.startsWith("<tr><td>LC" + tag + "</td><td>LR" + tag + "</td><td>Payer " + tag + "</td>") && row.endsWith("<td>1</td>"),
				listed);
	}

	@Test
	void capitalCallListShowsWhetherEachCapitalHasArrived() throws Exception {
		// Dictionary entries for the hasArrival column of CustomerCapital, codes 0 and 1 with
		// their labels.
		for (String[] dd : new String[][] { { "0", "未到账" }, { "1", "已到账" } })
			call("sf.serviceflow.saveDd", "sfDdDomain", bean("ddTable", "CustomerCapital", "ddColumn", "hasArrival", "ddCode", dd[0],
					"ddValue", dd[1], "tenantCode", "00000000", "dataState", 1));
		// Reloads the dictionary cache so the list page can turn hasArrival codes into those
		// labels.
		call("sf.serviceflow.queryDdLoadCache");
		// Two capitals of reservation HR with nothing received and no records yet.
		for (String code : new String[] { "HA", "HN" })
			call("est.estate.saveCustomerCapital", "estCustomerCapitalDomain", bean("customerCapitalCode", code + tag, "reserveUnitCode",
					"HR" + tag, "capitalType", 1, "shouldReceivables", 300000, "alreadyReceivables", 0, "receivablesRecordNum", 0,
					"tenantCode", "00000000"));
		// HA's arrival has arrived (the simple capital model notifies it at once); HN's is still on its way
		mvc.perform(post("/web/devest/capital/capitalHandleArrivalRefund").servletPath("/web/devest/capital/capitalHandleArrivalRefund")
				.session(session).cookie(new Cookie("tenantCode", "00000000")).param("customerCapitalCode", "HA" + tag)
				.param("receivablesType", "1").param("receivablesAmount", "1000"));
		// HN gets its record saved directly, with no arrival handled through the page.
		call("est.estate.saveReceivablesRecord", "estReceivablesRecordDomain", bean("customerCapitalCode", "HN" + tag, "receivablesType",
				"1", "receivablesAmount", 1000, "tenantCode", "00000000"));
		// The call list shows each capital of HR with its arrival label.
		String listed = page("/web/devest/capital/capitalcalllist?reserveUnitCode=HR" + tag);
		for (String[] row : new String[][] { { "HA", "已到账" }, { "HN", "未到账" } }) {
			// The same Math.max guard as above: a missing row makes the contains check fail with
			// the page in its message.
			String shown = listed.substring(Math.max(0, listed.indexOf("<tr><td>" + row[0] + tag)));
			assertTrue(shown.substring(0, shown.indexOf("</tr>")).contains("<td>" + row[1] + "</td>"), listed);
		}
	}

	@Test
	void arrivalCountedOnItsCapitalAndARefundNeedsItsAmount() throws Exception {
		// Capital AC starts with nothing received and no records.
		call("est.estate.saveCustomerCapital", "estCustomerCapitalDomain", bean("customerCapitalCode", "AC" + tag, "reserveUnitCode",
				"AR" + tag, "capitalType", 1, "shouldReceivables", 500000, "alreadyReceivables", 0, "receivablesRecordNum", 0,
				"tenantCode", "00000000"));
		// An arrival of 200000 is posted as form parameters through the capital page.
		mvc.perform(post("/web/devest/capital/capitalHandleArrivalRefund").servletPath("/web/devest/capital/capitalHandleArrivalRefund")
				.session(session).cookie(new Cookie("tenantCode", "00000000")).param("customerCapitalCode", "AC" + tag)
				.param("receivablesType", "1").param("receivablesAmount", "200000"));
		// the simple capital model notifies the arrival at once: the record has arrived and the capital counts it
		String capital = call("est.estate.getCustomerCapitalByCode", "paramMap", bean("customerCapitalCode", "AC" + tag)).replace("\\", "");
		// The capital's record count went from 0 to 1 with the arrival.
		assertTrue(capital.contains("\"receivablesRecordNum\":1"), capital);
		assertTrue(page("/web/devest/capital/queryReceivablesRecord?customerCapitalCode=AC" + tag).contains("已到账"));
		// a refund needs its amount, all that arrived: the arrival is then refunded and the capital holds nothing received
		assertEquals("未接收到需退款信息，刷新后重试", send("/web/devest/capital/capitalHandleRefundSubmit.json", "customerCapitalCode", "AC" + tag).get("msg"));
		// Refunding with amountCount 200000, all that arrived, answers a success text naming one
		// record.
		assertTrue(String.valueOf(send("/web/devest/capital/capitalHandleRefundSubmit.json", "customerCapitalCode", "AC" + tag, "amountCount",
				"200000").get("dataObj")).startsWith("退款成功资金记录笔数：1"));
		capital = call("est.estate.getCustomerCapitalByCode", "paramMap", bean("customerCapitalCode", "AC" + tag)).replace("\\", "");
		// Traced: 200000 received − 200000 refunded = 0 left, and the refund adds a second record
		// beside the arrival.
		assertTrue(capital.contains("\"alreadyReceivables\":0") && capital.contains("\"receivablesRecordNum\":2"), capital);
		String records = page("/web/devest/capital/queryReceivablesRecord?customerCapitalCode=AC" + tag);
		// The records page shows both the refund's success and the refunded state.
		assertTrue(records.contains("退款成功") && records.contains("已退款"), records);
	}

	@Test
	void anUnsignedArrivalNoticeIsRefusedAndCountsNothing() throws Exception {
		// Capital NC holds 5000 due, and NN is a 1000 receivables record of it waiting for a
		// notice.
		call("est.estate.saveCustomerCapital", "estCustomerCapitalDomain", bean("customerCapitalCode", "NC" + tag, "reserveUnitCode",
				"NR" + tag, "capitalType", 1, "shouldReceivables", 5000, "alreadyReceivables", 0, "receivablesRecordNum", 0, "tenantCode", "00000000"));
		call("est.estate.saveReceivablesRecord", "estReceivablesRecordDomain", bean("receivablesRecordCode", "NN" + tag, "customerCapitalCode",
				"NC" + tag, "receivablesType", "1", "receivablesAmount", 1000, "tenantCode", "00000000"));
		// the payment platform's notices carry its sign (BeijiaApi.verify, no key set here): one without it changes nothing
		for (String notice : new String[] { "capitalArrivalRefundNotify", "capitalRefundNotify" })
			assertEquals("faliure", sendRaw("/web/devest/capital/" + notice, "ptradpdeCode", "PAYMENTLINE", "businessOrderno", "NN" + tag,
					"tenantCode", "00000000"));
		// Neither refused notice changed the capital: nothing received and no records counted.
		String capital = call("est.estate.getCustomerCapitalByCode", "paramMap", bean("customerCapitalCode", "NC" + tag)).replace("\\", "");
		assertTrue(capital.contains("\"alreadyReceivables\":0") && capital.contains("\"receivablesRecordNum\":0"), capital);
	}

	@Test
	void achievementsListedAndAnExamWithoutCommissionFails() throws Exception {
		// The reservation, its buyer and a type-5 capital of 0 due make the achievement row and
		// the empty commission the exam meets.
		call("est.estate.saveReserveUnit", "estReserveUnitDomain", bean("reserveUnitCode", "AR" + tag, "houseCode", "AH" + tag,
				"projectCode", "AP" + tag, "reserveUnitType", 3, "dataExamState", 0, "tenantCode", "00000000"));
		call("est.estate.saveReserveUnitMember", "estReserveUnitMemberDomain", bean("reserveUnitCode", "AR" + tag, "memberName",
				"Buyer " + tag, "membership", 0, "tenantCode", "00000000"));
		call("est.estate.saveCustomerCapital", "estCustomerCapitalDomain", bean("reserveUnitCode", "AR" + tag, "capitalType", 5,
				"shouldReceivables", 0, "tenantCode", "00000000"));
		// a new reservation stands unexamined (-1); the list shows the state asked for, by default those awaiting the exam (0)
		assertFalse(page("/web/devest/achieve/list").contains("<td>AR" + tag + "</td>"));
		// Listing with dataExamState −1 finds the reservation with its buyer.
		String listed = page("/web/devest/achieve/list?dataExamState=-1");
		assertTrue(listed.contains("<td>AR" + tag + "</td><td>Buyer " + tag + "</td>"), listed);
		// an opinion is required and the reservation must stand; a commission of nothing is not transferred
		assertEquals("请输入意见", send("/web/devest/achieve/examCommit.json", "reserveUnitCode", "AR" + tag).get("msg"));
		// An unknown reservation is refused before any commission is handled.
		assertEquals("该笔订单失效，请刷新后重试", send("/web/devest/achieve/examCommit.json", "reserveUnitCode", "none" + tag,
				"dataExamRemark", "ok", "dataExamState", "1").get("msg"));
		// With the opinion given, the exam of AR still fails, as the commission is 0.
		assertEquals("审核失败", send("/web/devest/achieve/examCommit.json", "reserveUnitCode", "AR" + tag, "dataExamRemark", "ok",
				"dataExamState", "1").get("msg"));
	}

	/**
	 * Posts the body as JSON with the session and the tenant cookie, and parses the answer into a
	 * map; the cast is unchecked.
	 */
	@SuppressWarnings("unchecked")
	private Map<String, Object> sendJson(String url, Map<String, Object> body) throws Exception {
		return (Map<String, Object>) read(mvc.perform(post(url).servletPath(url).session(session).cookie(new Cookie("tenantCode", "00000000"))
				.contentType("application/json").content(json(body))).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
	}

	@Test
	@SuppressWarnings("unchecked")
	void propertyRecordListedWithItsBuyerAndItsRemarkSaved() throws Exception {
		call("est.estate.saveReserveUnitMember", "estReserveUnitMemberDomain", bean("reserveUnitCode", "MR" + tag, "memberName",
				"Owner " + tag, "membership", 0, "tenantCode", "00000000"));
		// A delivery-penalty record (type 1) of 1500 for reservation MR in project MP, not yet
		// paid (costStatus 0).
		call("est.estate.savePropertyMgmt", "estPropertyMgmtDomain", bean("propertyMgmtCode", "PM" + tag, "propertyMgmtType", 1,
				"reserveUnitCode", "MR" + tag, "projectCode", "MP" + tag, "houseType", 1, "buildingNumber", "B1", "unitNumber", "U1",
				"roomNumber", "101", "totalAmount", 1500, "costStatus", 0, "tenantCode", "00000000"));
		String listed = page("/web/devest/property-mgmt/deliveryPenalty/list?projectCode=MP" + tag + "&houseType=1");
		// The list joins building, unit and room into B1U1101 and takes the buyer from the
		// reservation's member.
		assertTrue(listed.contains("<td>PM" + tag + "</td><td>B1U1101</td><td>Owner " + tag + "</td><td>1500"), listed);
		// The record's id is read back because the update names the record by id as well as by
		// code.
		Map<String, Object> record = (Map<String, Object>) read(call("est.estate.getPropertyMgmtByCode", "map",
				bean("propertyMgmtCode", "PM" + tag, "tenantCode", "00000000")));
		// The update sets costStatus 1 and the remark; the detail below must show both.
		assertEquals(true, sendJson("/web/devest/property-mgmt/update.json", bean("propertyMgmtId", record.get("propertyMgmtId"),
				"propertyMgmtCode", "PM" + tag, "propertyMgmtType", 1, "remark", "paid " + tag, "costStatus", 1)).get("success"));
		String detail = page("/web/devest/property-mgmt/deliveryPenalty/detail?propertyMgmtCode=PM" + tag + "&houseType=1");
		// Sent without an id and with an unknown code, the update is refused with a message.
		assertTrue(detail.contains("status <span>1</span> remark <span>paid " + tag + "</span>"), detail);
		// a record that does not stand is not changed
		assertEquals("修改失败", sendJson("/web/devest/property-mgmt/update.json", bean("propertyMgmtCode", "none" + tag,
				"propertyMgmtType", 1, "remark", "x")).get("msg"));
	}

	@Test
	void decorationDepositPaidOnceAndRefundedOnlyInFull() throws Exception {
		// All four posts go to the same save URL for capital DC; the saves succeed without any
		// capital being saved first in this test.
		String url = "/web/devest/property-mgmt/receivables/record/save.json";
		Map<String, Object> pay = bean("customerCapitalCode", "DC" + tag, "opBilltype", 1, "receivablesType", "1", "receivablesAmount", 500);
		// A refund (receivablesType 2) before any payment is refused with a message.
		assertEquals("不存在此笔订单", sendJson(url, bean("customerCapitalCode", "DC" + tag, "opBilltype", 1, "receivablesType", "2",
				"receivablesAmount", 500)).get("msg"));
		assertEquals(true, sendJson(url, pay).get("success"));
		// The same payment a second time is refused with a message.
		assertEquals("不能重复交款", sendJson(url, pay).get("msg"));
		// A refund of 400 against the 500 paid is refused; the message starts with the 500 owed.
		assertTrue(String.valueOf(sendJson(url, bean("customerCapitalCode", "DC" + tag, "opBilltype", 1, "receivablesType", "2",
				"receivablesAmount", 400)).get("msg")).startsWith("输入退款金额有误，应退：500"));
	}

	@Test
	void registrationsAndTheirApprovalsListedByProject() throws Exception {
		((UserSession) session.getAttribute(SpringMVCInterceptor.SESSION_KEY)).setRoleCode("0001004");
		// The session's role code was set just above, so the audit and registration lists below
		// run under role 0001004.
		call("pt.project.saveProject", "ptProjectDomain", bean("projectCode", "T" + tag, "projectName", "Trade " + tag, "tenantCode", "00000000"));
		// Reservation TU of project T, building 3, room 1501, type 1, state 1, sold by the tag
		// user.
		call("est.estate.saveReserveUnit", "estReserveUnitDomain", bean("reserveUnitCode", "TU" + tag, "projectCode", "T" + tag, "userCode", tag,
				"buildingNumber", "3", "roomNumber", "1501", "reserveUnitType", 1, "dataState", 1, "tenantCode", "00000000"));
		call("est.estate.saveReserveUnitMember", "estReserveUnitMemberDomain", bean("reserveUnitCode", "TU" + tag, "memberName",
				"Buyer " + tag, "memberPhone", "13900000009", "membership", 0, "memberType", 2, "tenantCode", "00000000"));
		// Two flow links F1 and F2 of the reservation, both awaiting approval.
		for (String n : new String[] { "1", "2" })
			call("est.estate.saveFlowLink", "estFlowLinkDomain", bean("flowLinkCode", "F" + n + tag, "reserveUnitCode", "TU" + tag,
					"projectCode", "T" + tag, "flowLinkType", 1, "approvalStatus", 0, "userCode", tag, "tenantCode", "00000000"));
		// the user's waiting approval of the project is of the first flow link only
		call("wf.workflow.saveApprove", "wfApproveDomain", bean("approveCode", "TA" + tag, "userAcode", tag, "opBillcode", "F1" + tag,
				"opBillcode2", "T" + tag, "nodeBeginType", "0", "approveState", "0", "dataBillstate", 0, "dataState", 0, "tenantCode", "00000000"));
		// The audit list shows only flow links with an approval of this user and project, so F1
		// shows and F2 does not.
		String audits = page("/web/devest/reserv-unit/audit/list?projectCode=T" + tag);
		assertTrue(audits.contains("F1" + tag) && !audits.contains("F2" + tag), audits);
		// another project's approvals are not listed
		assertFalse(page("/web/devest/reserv-unit/audit/list?projectCode=none" + tag).contains("F1" + tag));
		// the registration with its buyer and house
		String listed = page("/web/devest/reserv-unit/registration/list?projectCode=T" + tag);
		// The registration row joins building 3 and room 1501 into 31501 and shows the buyer.
		assertTrue(listed.contains("Buyer " + tag) && listed.contains("<td>31501</td>"), listed);
	}
}
