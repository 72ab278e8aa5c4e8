/*
 * Adds, imports, lists, commits and deletes goods through the resource pages, reading the stored
 * goods, files and SKUs back through the service layer. Setup grants the three page patterns,
 * reloads and logs in, giving the session user the name Ann plus the tag. The picture test starts
 * an FTP server and reuses an active file_03 channel or saves one pointing to it. The import test
 * first saves the column dictionary, class, brand and SPU the Excel rows are matched against.
 * Every name is suffixed with the tag, so each read by name finds this run's rows.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

import com.talvibex.laser.service.esb.core.ftp.FtpServerInt;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;

/**
 * The goods resource pages of 031 (/web/rs/resource, /web/rs/resourceonly, /web/rs/shopresource): goods added on
 * the form and by the Excel import, listed, put up for listing and deleted, on rs.resourceGoods.*, opened by a signed-in
 * member with the permissions.
 */
class WebResourceGoodsPagesTest extends WebPagesCall {

	/**
	 * The tenant every service call and lookup in this class uses.
	 */
	private static final String TENANT = "00000000";

	/**
	 * Suffix for goods, class, brand and member names, fresh per test instance.
	 */
	private final String tag = "RG" + System.nanoTime();

	@BeforeEach
	void permissionsAndSession() throws Exception {
		// One pattern per page family the tests open; the reload must report success before login.
		permit(tag, "goods resource pages", "/web/rs/resource/*", "/web/rs/resourceonly/*", "/web/rs/shopresource/*");
		assertEquals(true, reload().get("success"));
		// The session user name gets a value distinct from the tag used to log in.
		login(tag, tag).setUserName("Ann " + tag);
	}

	/**
	 * Handed to FtpServerCall.start, which answers the port the file channel is pointed at.
	 */
	@Autowired
	private FtpServerInt ftpServerInt;

	/** the answer of a multipart post of the file (field "file") with name/value form fields */
	private Map<String, Object> upload(String url, MockMultipartFile file, String... params) throws Exception {
		// Same multipart path as the portal test, but the caller picks the file part.
		return map(body(signed(multipart(url).file(file), url), params));
	}

	/** the tenant's stored goods of that name */
	private List<Map<String, Object>> goods(String name) throws Exception {
		// Filters by tenant and exact goods name; an empty list means no such goods is stored.
		return list("rs.resourceGoods.queryResourceGoodsPage", bean("tenantCode", TENANT, "goodsName", name));
	}

	/** an .xlsx of the titles row and one goods row */
	private static byte[] workbook(String[] titles, Object... cells) throws Exception {
		// Both resources are closed by the try; cells must have at least titles.length entries or
		// the loop throws.
		try (Workbook book = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
			Sheet sheet = book.createSheet("goods");
			// Row 0 holds the titles and row 1 the one goods row, column for column.
			Row head = sheet.createRow(0), row = sheet.createRow(1);
			for (int c = 0; c < titles.length; c++) {
				head.createCell(c).setCellValue(titles[c]);
				// Numbers become numeric cells through doubleValue, so 5 is stored as 5.0;
				// anything else is written as its String.valueOf text.
				if (cells[c] instanceof Number)
					row.createCell(c).setCellValue(((Number) cells[c]).doubleValue());
				else
					row.createCell(c).setCellValue(String.valueOf(cells[c]));
			}
			book.write(out);
			return out.toByteArray();
		}
	}

	/**
	 * each add form (resource, resourceonly) as its template posts it, a class of its list and a picture stored through
	 * the tenant's file_03 channel (type 0: FTP): the goods is listed with its class, its picture path as fm.file keeps it
	 */
	@Test
	void goodsAreAddedWithTheirPictureOnTheAddForms() throws Exception {
		// The FTP server is started before the channel lookup, so a newly saved channel can take
		// its port.
		int port = FtpServerCall.start(this, ftpServerInt);
		// A channel is saved only when the tenant has no active file_03 channel; an existing
		// active one is reused as it stands.
		if (list("fm.file.queryFchannelPage", bean("fileSort", "file_03", "tenantCode", TENANT, "dataState", 1)).isEmpty()) {
			call("fm.file.saveFchannel", "fmFchannelDomainBean", bean("fchannelName", "pictures", "fileSort", "file_03", "fchannelType", 0,
					"fchannelUrl", "127.0.0.1", "fchannelPort", port, "fchannelUser", "admin", "fchannelPasswd", "adminpw",
					"fchannelPath", "/pictures", "tenantCode", TENANT));
			// The new channel is found by sort and tenant without a state filter, then moved from
			// state 0 to 1 so it counts as active.
			Object id = list("fm.file.queryFchannelPage", bean("fileSort", "file_03", "tenantCode", TENANT)).get(0).get("fchannelId");
			call("fm.file.updateFchannelState", "fchannelId", String.valueOf(id), "dataState", "1", "oldDataState", "0");
		}
		String cls = "Cls" + tag;
		// The class is saved with type goods and read back by name to get its generated code.
		call("bs.pntree.savePntree", "bsPntreeDomain", bean("tenantCode", TENANT, "pntreeName", cls, "pntreeType", "goods"));
		String pntree = (String) map(call("bs.pntree.getPntreeByName", "pntreeName", cls, "tenantCode", TENANT)).get("pntreeCode");
		// Four bytes with the PNG signature start and a .png name are enough for the stored path's
		// extension check below.
		MockMultipartFile picture = new MockMultipartFile("file", "tea.png", "image/png", new byte[] { (byte) 0x89, 'P', 'N', 'G' });
		for (String form : new String[] { "resource", "resourceonly" }) {
			String add = page("/web/rs/" + form + "/addResource");
			// The add page must offer the new class as an option and carry the pntreeName field
			// and channelCode 0.
			assertTrue(add.contains("<option value=\"" + pntree + "\">" + cls + "</option>") && add.contains("name=\"pntreeName\"")
					&& add.contains("name=\"channelCode\" value=\"0\""), add);
			String name = form + tag;
			// Both forms post to the resource saveResourceFile endpoint; skus holds an empty first
			// entry and one comma-joined SKU line built from the name.
			Map<String, Object> saved = upload("/web/rs/resource/saveResourceFile.json", picture, "goodsName", name, "pntreeCode", pntree,
					"pntreeName", cls, "channelCode", "0", "spuCode", "", "memberCode", "", "memberName", "",
					"skus", "[\"\",\"" + name + ",3,2,1,5,N" + name + ",B" + name + "\"]");
			assertEquals(true, saved.get("success"), String.valueOf(saved));
			// The picture's file row is found by the goods code as its owner in file_03.
			Map<String, Object> goods = goods(name).get(0);
			Map<String, Object> file = list("fm.file.queryFilePage", bean("fileSort", "file_03", "tenantCode", TENANT, "fileOwner",
					goods.get("goodsCode"))).get(0);
			assertEquals(file.get("fileUrl"), goods.get("dataPicpath"));
			// The path is the channel path /pictures, uploadFile, a folder of digits shaped 4-2-2,
			// then the file code with .png.
			assertTrue(String.valueOf(goods.get("dataPicpath")).matches("/pictures/uploadFile/\\d{4}-\\d\\d-\\d\\d/" + file.get("fileCode") + "\\.png"),
					String.valueOf(goods));
		}
		String list = page("/web/rs/resource/resourcelist");
		// Each goods row renders its name cell directly followed by its class cell.
		assertTrue(list.contains("<td>resource" + tag + "</td><td>" + cls + "</td>") && list.contains("<td>resourceonly" + tag + "</td><td>" + cls + "</td>"), list);
		// An empty goods name is refused before anything is saved.
		assertEquals("商品名称为空!", upload("/web/rs/resource/saveResourceFile.json", picture, "goodsName", "").get("msg"));
	}

	@Test
	void goodsAreAddedImportedListedCommittedAndDeleted() throws Exception {
		String tea = "Tea " + tag, cake = "Cake " + tag, cls = "Cls" + tag, brand = "Brd" + tag;
		// A file part with an empty name and no bytes, for saves that carry no picture.
		MockMultipartFile none = new MockMultipartFile("file", "", "application/octet-stream", new byte[0]);
		assertTrue(page("/web/rs/resource/addResource").contains("saveResourceFile.json"));
		Map<String, Object> saved = upload("/web/rs/resource/saveResource.json", none, "goodsName", tea, "goodsType", "0",
				"channelCode", "0", "memberCode", tag, "memberName", "Ann", "pricesetNprice", "3", "goodsNum", "5");
		assertEquals(true, saved.get("success"), String.valueOf(saved));

		// the import reads the columns the dictionary names, finds the class, brand and their SPU by name
		String[][] columns = { { "goodsName", "名称" }, { "pntreeName", "分类" }, { "brandName", "品牌" }, { "pricesetNprice", "价格" },
				{ "pricesetBaseprice", "成本" } };
		// Each dictionary entry maps a goods field to the Excel title that names its column, in
		// ExcelResourceGoodsUnit's impProperty.
		for (String[] column : columns)
			call("sf.serviceflow.saveDd", "sfDdDomain", bean("ddTable", "ExcelResourceGoodsUnit", "ddColumn", "impProperty", "ddCode",
					column[0], "ddValue", column[1], "tenantCode", TENANT, "dataState", 1));
		// Loads the dictionary cache, so the entries just saved are in it before the import.
		call("sf.serviceflow.queryDdLoadCache");
		call("bs.pntree.savePntree", "bsPntreeDomain", bean("tenantCode", TENANT, "pntreeName", cls, "pntreeType", "goods"));
		String pntree = (String) map(call("bs.pntree.getPntreeByName", "pntreeName", cls, "tenantCode", TENANT)).get("pntreeCode");
		// saveBrand answers the new brand code, which the SPU then links to the class.
		String brandCode = call("bs.brand.saveBrand", "bsBrandDomain", bean("tenantCode", TENANT, "brandName", brand));
		call("rs.spu.saveSpu", "rsSpuDomain", bean("tenantCode", TENANT, "pntreeCode", pntree, "brandCode", brandCode, "dataState", 0));
		// The titles match the dictionary values, so the cells cake, cls, brand, 5 and 4 land in
		// name, class, brand, price and cost.
		String[] titles = { "名称", "分类", "品牌", "价格", "成本" };
		Map<String, Object> imported = upload("/web/rs/resource/resourceImport.json", new MockMultipartFile("file", "goods.xlsx",
				"application/octet-stream", workbook(titles, cake, cls, brand, 5, 4)), "memberCode", tag, "memberName", "Ann");
		assertEquals(true, imported.get("success"), String.valueOf(imported));
		// The imported goods gets the class's code and goodsProperty 0.
		Map<String, Object> row = goods(cake).get(0);
		assertEquals(pntree, row.get("pntreeCode"));
		assertEquals("0", row.get("goodsProperty"));

		String list = page("/web/rs/resource/resourcelist");
		assertTrue(list.contains(tea) && list.contains(cake), list);
		String shop = page("/web/rs/shopresource/resourcelist");
		// Only the form-added tea is checked on the shop list, not the imported cake.
		assertTrue(shop.contains(tea), shop);
		assertTrue(page("/web/rs/resourceonly/resourcelist").contains("resourceonly: resourcelist"));

		// the imported goods (with its SKU: the edit page reads the goods' SKUs) reads back
		assertTrue(page("/web/rs/resource/getResource?goodsId=" + goods(cake).get(0).get("goodsId")).contains(cake));
		// the goods goes up for listing and reads back in its new state; then it is deleted
		String id = String.valueOf(goods(tea).get(0).get("goodsId"));
		// Committing by id moves the goods to dataState 1.
		Map<String, Object> committed = send("/web/rs/shopresource/commitResource.json", "goodsIds", id);
		assertEquals(true, committed.get("success"), String.valueOf(committed));
		assertEquals(1, goods(tea).get(0).get("dataState"));
		// After the delete the name query answers no rows.
		assertEquals(true, send("/web/rs/resource/deleteResource.json", "goodsIds", id).get("success"));
		assertTrue(goods(tea).isEmpty());

		// a goods without a name, a delete without ids and an import of an unknown class are refused
		assertEquals("商品名称为空!", upload("/web/rs/resource/saveResource.json", none, "goodsName", "").get("msg"));
		// An empty goodsIds is refused with the empty-parameter message.
		assertEquals("参数为空", send("/web/rs/resource/deleteResource.json", "goodsIds", "").get("msg"));
		// The class None plus the tag was never saved, so the import answers that class name
		// followed by the not-found text, and X plus the tag is not listed.
		Map<String, Object> unknown = upload("/web/rs/resource/resourceImport.json", new MockMultipartFile("file", "goods.xlsx",
				"application/octet-stream", workbook(titles, "X" + tag, "None" + tag, brand, 5, 4)));
		assertEquals("None" + tag + "分类不存在", unknown.get("msg"), String.valueOf(unknown));
		assertFalse(page("/web/rs/resource/resourcelist").contains("X" + tag));
	}

	/** the prices of the member's goods change on the goods' own SKUs only: another member's SKU is refused, its price kept */
	@Test
	void skuPricesChangeOnTheGoodsOwnSkusOnly() throws Exception {
		// Two members each get one goods with one SKU named S plus the member code, so SO plus the
		// tag is the other member's SKU.
		for (String member : new String[] { tag, "O" + tag })
			call("rs.resourceGoods.saveResourceGoods", "rsResourceGoodsDomain", bean("tenantCode", TENANT, "goodsName", "G" + member,
					"goodsType", "0", "channelCode", "0", "memberCode", member, "memberName", "Ann", "pricesetNprice", 3, "goodsNum", 5,
					"rsSkuDomainList", List.of(bean("tenantCode", TENANT, "skuNo", "S" + member, "skuName", "S" + member, "goodsNum", 5,
							"pricesetNprice", 3, "memberCode", member))));
		String goodsId = String.valueOf(goods("G" + tag).get(0).get("goodsId"));
		Object own = list("rs.sku.querySkuPage", bean("tenantCode", TENANT, "skuNo", "S" + tag)).get(0).get("skuId");
		Map<String, Object> other = list("rs.sku.querySkuPage", bean("tenantCode", TENANT, "skuNo", "SO" + tag)).get(0);
		// Changing the price of the goods' own SKU to 9 succeeds.
		assertEquals(true, send("/web/rs/shopresource/updateSkuprice.json", "goodsId", goodsId, "skusJson",
				json(List.of(bean("skuId", own, "pricesetMakeprice", 9)))).get("success"));
		// The other member's SKU id posted under this goods is refused as not found.
		assertEquals("规格数据不存在!", send("/web/rs/shopresource/updateSkuprice.json", "goodsId", goodsId, "skusJson",
				json(List.of(bean("skuId", other.get("skuId"), "pricesetMakeprice", 9)))).get("msg"));
		// Its price reads back the same as before the refused post.
		assertEquals(other.get("pricesetMakeprice"), list("rs.sku.querySkuPage", bean("tenantCode", TENANT, "skuNo", "SO" + tag)).get(0)
				.get("pricesetMakeprice"));
	}
}
