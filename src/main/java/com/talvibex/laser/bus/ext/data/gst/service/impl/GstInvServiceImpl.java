/*
 * Builds invoice requests from invoice list records, submits them to a remote invoicing service,
 * and polls that service to record the outcome. saveInv maps a record and its goods lines to an
 * Invoice with OrderDetail lines, posts it, and sets the record's state to 1 on a "10000" reply or
 * to -1 with the reply message otherwise. loadInvStatus takes the records from queryInvlistPage
 * and passes each to updateInvStatus. updateInvStatus queries status by invlistOpcode, decrypts
 * the reply with an AES key from the "gst" settings, and either marks a failure or fetches invoice
 * details. The same invlistOpcode is the order number in both saving and polling, so the two paths
 * must use the same value. main decrypts a fixed string with a literal key and prints the result.
 */
package com.talvibex.laser.bus.ext.data.gst.service.impl;

import com.talvibex.laser.bus.ext.data.gst.domain.InvInvlist;
import com.talvibex.laser.bus.ext.data.gst.domain.InvInvlistDomain;
import com.talvibex.laser.bus.ext.data.gst.domain.InvInvlistGoodsDomain;
import com.talvibex.laser.bus.ext.data.gst.domain.InvReturn;
import com.talvibex.laser.bus.ext.data.gst.domain.InvUserinv;
import com.talvibex.laser.bus.ext.data.gst.domain.Invoice;
import com.talvibex.laser.bus.ext.data.gst.domain.OrderDetail;
import com.talvibex.laser.bus.ext.data.gst.service.GstInvService;
import com.talvibex.laser.bus.ext.data.gst.supbase.InvoiceBaseService;
import com.talvibex.laser.bus.ext.data.gst.util.EncryptUtil;
import com.talvibex.laser.bus.ext.data.gst.util.HttpClientUtil;
import com.talvibex.laser.bus.ext.data.gst.util.JsonUtil;
import com.talvibex.laser.bus.ext.data.gst.util.RequestUrl;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GstInvServiceImpl extends InvoiceBaseService implements GstInvService {

	private static final String SYS_CODE = "GstInvServiceImpl";
	
	private static final Logger logger = LoggerFactory.getLogger(GstInvServiceImpl.class);

	
	@Override
	public String saveInv(InvInvlistDomain invInvlist) {
		Invoice inv = new Invoice();
		inv.setSysNo("jifenshangcheng");
		inv.setOrderNo(invInvlist.getInvlistOpcode());
		// userinvType "1" gives code 82 and "2" gives 81; any other value returns "error" before
		// any remote call or state update.
		if ("1".equals(invInvlist.getUserinvType())) {
			inv.setFplxdm("82");
		}else if ("2".equals(invInvlist.getUserinvType())){
			inv.setFplxdm("81");
		}else {
			return "error";
		}
		// Only sort "1" or "2" is accepted and copied as the title type; anything else is rejected
		// the same way.
		if ("1".equals(invInvlist.getUserinvSort())) {
			inv.setTitleType("1");
		}else if ("2".equals(invInvlist.getUserinvSort())){
			inv.setTitleType("2");
		}else {
			return "error";
		}
		inv.setXhdwsbh(this.getDdFalgSetting(null,"gst","Inv_xhdwsbh"));//销货单位识别号(纳税人识别号)
		InvUserinv invUserinv = JsonUtil.json2Object(invInvlist.getInvlistText(), InvUserinv.class);
		inv.setGhdwmc(invInvlist.getUserinvMember());
		inv.setGhdwsbh(invUserinv.getUserinvNo());
		inv.setGhdwdzdh(invUserinv.getUserinvPhone());
		inv.setGhdwyhzh(invUserinv.getUserinvBankno());
		inv.setBz(invInvlist.getInvlistMeno());
		inv.setEmail(invUserinv.getUserinvUeamil());
		List<OrderDetail> orderDetails = new ArrayList<OrderDetail>();
		for (InvInvlistGoodsDomain invInvlistGoods : invInvlist.getInvInvlistGoodsDomainList()) {
			OrderDetail orderDetail = new OrderDetail();
			// Names are joined with no separator, and a null part becomes the text "null" through
			// Java string concatenation.
			orderDetail.setSpmc(invInvlistGoods.getGoodsName()+""+invInvlistGoods.getSkuName());
			// A null returned count is set to zero on the goods object itself, so the subtraction
			// below cannot hit a null.
			if(null==invInvlistGoods.getContractGoodsRefnum()){
				invInvlistGoods.setContractGoodsRefnum(BigDecimal.ZERO);
			}
			//商品数量与退货数量之差 开票数量
			BigDecimal subtract = (invInvlistGoods.getGoodsCamount()).subtract(invInvlistGoods.getContractGoodsRefnum());
			// Quantity is truncated toward zero, e.g. amount 5 minus returned 2 gives "3.00", and
			// 2 minus 3 gives "-1.00".
			orderDetail.setSpsl(subtract.setScale(2, BigDecimal.ROUND_DOWN).toString());
			orderDetail.setHsbz("1");
			orderDetail.setHsdj((invInvlistGoods.getPricesetNprice()).setScale(2, BigDecimal.ROUND_DOWN).toString());
			//净价*开票数量
			BigDecimal multiply = (invInvlistGoods.getPricesetNprice()).multiply(subtract);
			// The amount is built from the unrounded price and quantity and only then truncated:
			// price 9.999 times 3 gives 29.997, sent as "29.99", while the unit price is sent as
			// "9.99".
			orderDetail.setHsje(multiply.setScale(2, BigDecimal.ROUND_DOWN).toString());
			orderDetail.setSpbm(invInvlistGoods.getGoodsProperty1());
			orderDetail.setZkzje("0");
			orderDetails.add(orderDetail);
		}
		inv.setOrderDetails(orderDetails);
		// Serializing the Invoice and parsing it back turns it into a map keyed by its JSON field
		// names, which is the form postinv takes.
		String reps =HttpClientUtil.postinv(RequestUrl.saveInv,JsonUtil.json2Map(JsonUtil.object2Json(inv)));
		// A blank reply returns without any state update, so the record keeps its current state.
		if(StringUtils.isBlank(reps)){
			return "error";
		}
		InvReturn invReturn =JsonUtil.json2Object(reps,InvReturn.class);
		// Only code "10000" counts as success; any other code stores the reply message under
		// invlistDatastr and sets state -1.
		if ("10000".equals(invReturn.getCode())) {
			Map<String,Object> map=new HashMap<>();
			this.updateInvlistStateByCode(invInvlist.getTenantCode(),invInvlist.getInvlistCode(),1,0,map);
		}else {
			Map<String,Object> map=new HashMap<>();
			map.put("invlistDatastr",invReturn.getMsg());
			this.updateInvlistStateByCode(invInvlist.getTenantCode(),invInvlist.getInvlistCode(),-1,0,map);
			return "error";
		}
		return "success";
	}
	@Override
	public String queryInvPage(Map<String, Object> param) {
		return HttpClientUtil.postinv(RequestUrl.queryInvPage,JsonUtil.json2Map(JsonUtil.object2Json(param)));
	}

	@Override
	public String queryInvStatus(Map<String, Object> param) {
		return HttpClientUtil.postinv(RequestUrl.queryInvStatus,JsonUtil.json2Map(JsonUtil.object2Json(param)));

	}

	/**
	 *   查询开票状态和查询发票信息一起执行
	 * @param tenantCode
	 */
	@Override
	public void loadInvStatus(String tenantCode) {
		List<InvInvlist> invInvlists = this.queryInvlistPage(tenantCode);
		if(ListUtil.isEmpty(invInvlists)){
			return;
		}
		for (InvInvlist invInvlist:invInvlists){
			// Errors thrown inside the try block of updateInvStatus are caught there, so they do
			// not stop this loop.
			this.updateInvStatus(invInvlist);
		}
	}

	@Override
	public void updateInvStatus(InvInvlist invInvlist){
		Map<String, Object> param = new HashMap<>();
		param.put("sysNo","jifenshangcheng");
		// The status query uses the key orderNos with a single order number, while the detail
		// query below uses orderNo.
		param.put("orderNos",invInvlist.getInvlistOpcode());
		String json = queryInvStatus(param);
		if(StringUtils.isBlank(json)){
			return;
		}
		InvReturn invReturn = JsonUtil.json2Object(json, InvReturn.class);
		if ("10000".equals(invReturn.getCode())) {
			try {
				// The key is read only after a success code, and the same key decrypts both the
				// status data and the detail data.
				String aesKey = this.getDdFalgSetting(null,"gst","Inv_Aes_Key");
				String datajson = EncryptUtil.aesDecrypt(invReturn.getData(), aesKey);
				List<Map> mapList = JsonUtil.json2ObjectList(datajson, Map.class);
				for (Map<String ,String> kpztmap : mapList){
					// A "2" entry sets state -1 and stops scanning the remaining entries.
					if("2".equals(kpztmap.get("kpzt"))){//2-开票失败
						Map<String,Object> map=new HashMap<>();
						map.put("invlistDatastr",invReturn.getMsg());
						this.updateInvlistStateByCode(invInvlist.getTenantCode(),invInvlist.getInvlistCode(),-1,1,map);
						break;
					}else if("1".equals(kpztmap.get("kpzt"))){//1-开票成功 //调发票信息接口
						Map<String, Object> queryparam = new HashMap<>();
						queryparam.put("sysNo","jifenshangcheng");
						queryparam.put("orderNo",invInvlist.getInvlistOpcode());
						String json1 = queryInvPage(queryparam);
						if(StringUtils.isBlank(json1)){
							// A blank detail reply skips to the next status entry and leaves the
							// record unchanged.
							continue;
						}
						// invReturn is replaced by the detail reply, so a later "2" entry would
						// store this reply's message instead of the status message.
						invReturn = JsonUtil.json2Object(json1, InvReturn.class);
						if ("10000".equals(invReturn.getCode())){
							String invjson = EncryptUtil.aesDecrypt(invReturn.getData(), aesKey);
							Map datamap = JsonUtil.json2Map(invjson);
							Map<String,Object> map=new HashMap<>();
							map.put("invlistOurl",datamap.get("pdfUrl"));
							map.put("invlistOcode1",datamap.get("internalPdfUrl"));
							map.put("invlistOcode2",datamap.get("fphm"));
							// State 2 stores pdfUrl, internalPdfUrl and fphm under invlistOurl,
							// invlistOcode1 and invlistOcode2.
							this.updateInvlistStateByCode(invInvlist.getTenantCode(),invInvlist.getInvlistCode(),2,1,map);
						}
					}else{
						// Any kpzt value other than "1" or "2" ends the scan without writing
						// anything.
						break;
					}
				}
			} catch (Exception e) {
				// The stack trace is printed, and the record keeps whatever state was written
				// before the failing step.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Decrypts a fixed ciphertext with a literal key and prints the plaintext; it uses no service
	 * state or settings.
	 */
	public static void main(String[] args) {
		String json="{RgCYfgCbrmRUXBcUXJQYdG0v3KpuIMeqRcFDrH5yZEIxhrDGdDQzfriaANfiyX2AxzBdP8uTotj4OUfvooGYXzECuzVK55jrzjzjbo3wRn6KyBrHjffUcAXdbYzMelJCwSo7S2XxgbjWfiGbC2USPs5OU3QsQSwM"+
				"28CbZhEAbHTzV84ahzooc4Q5OMf8IEzMZBWQR_LfnS0qClj1hGkRFAMybc1ptc-r3mUnZRXNW2m5wKmdvsA10g9Rq5mzteGx5cSxZ54wHj1Sq"+
				"FoeCiDHOPhKG9qWww0myhgDCgOQnn3CL2WEnpC3z6m9PAOXI-PRl5pvBGV6KHMF7y3BeF8QwJwuTsZOJKkXuKEvLuqsDf8WfSWiZ_vFM5VHsF"+
				"75gts_DwEYNpus-YheSt5Xm5MaT1Sa2UxOcp6FtwtUwn1AOpBJOgaVhT_b80C2I8Z65mTFhsowUegOk8GW0MsSXLan5BaqiQ_fTzsXcxOaAu0"+
				"meibVjKVNA9zvEogRssmZJo6nHLM6l8CX6N8HZcOu45s-tBAQ5hchnh3uDh5jcWbhz7CXt6xTNk0JI69W8HQ19fGcGANgJ8XD0tECxBjBPJ4y"+
				"jwH6DwY3lpup7mnVqdYf5sMg2PAlblvn795CbgZE78yOrQw35N4hTzNFN8fqATWet0xKcdcmjHFdJFd4ogfkB-ysFZ3WKCmMNIWmELSX6GiBDS"+
				"YKVD_4Ojw-_mh3p9SCh2AocqBt7FAyV-0pqaY9ypplmdIgo4sCLhBLWfOCSQBkhnIaJyDveH2iUtr4zlJ7GmuAqkp9lLFUMQPgl4HgUEOv_ce"+
				"xU8BQG4g_ukwpseQ448bYdS3Xk3Bc1heL8qImjTKvuYp98Wpi9SrBISnZ9BFiS8yAjbjxQdG5K9jedjGxMIvWGvVUMyg-wmrgnTyH2KLVyY3f"+
				"ch5VTr9T7YNGGdQHFfJTr-OpV4W8QgwXvwbf9Y38xD1llfziDf7gCeWv1gHWIfpmQfWF3TVv66v573CeDHSBK7BGs3m7zPrfmB-mQcpj5OGJ4"+
				"oOmvQpJ2v_ed4gxNcSgeZiMxkXpZ7moejg9QT4zKi8Vt5JjCVLS8pSI74zvgyge3xOGhYjlKTcd5cHxTqV7SyDeoDZa9NLVHSwbw1_tTIDCuH"+
				"JcGcIa7LLbkO2ZrAC6wT_S_L45UzUkb2m9L-hEya7i5F6UaZiiKpknZFfl9s_5-b5bSMJ20yxXL5_yG2TV54ypaa4rUCIutXX7LkfWC1dmiGW"+
				"9Onz9rp_XN1nNQ7b-A7KFTjODI4pgomHnoXvA6jgf8ecuTtKFNYGu0nTPlXBU1CsssxAzHjFTP32wuoNT0duVMbbaHmJDNamzbCR-1V6_dIwj"+
				"JroSav9ewPaukpSKL_lnvXAlvx5IlXg2g5QyfoCFgdyiFjvdMjpBEyV0HI63dUZn4WWthfgpKnJ7Zo9-RAKFDKsjDWi6L1m-dNoZMDC4pFjo5"+
				"76tTRH7G_e9BXAxLEasOzm3N6gXRQM-hnin2iQwLoXwj82CZU4LPVKZfWANTN9WtnmkxHlG5RDctCCXv_P-cv7D-cxT2aLxPq8LAV7gIPvpjL"+
				"o-AaEyzg74zbZEnRsTFciyUNWC-QYKPExd9ji2uXuYHA";
		try {
			String key_id = "YOUR_AES_KEY";
			String invjson = EncryptUtil.aesDecrypt(json, key_id);
			System.out.println(invjson);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
