/*
 * Connects users, orders and contracts to an external electronic-signing HTTP API. applyCA
 * registers a user and stores the returned customer id as the user's userCacode. creatContract and
 * signContract both refuse users whose userCacode is blank. sign reaches contract generation and
 * the signing URL through internal router calls. The provider's notification arrives at
 * fddtouccNotice, which updates the contract and then calls contractFiling. Per-tenant app id,
 * secret and endpoint URLs are read from the distributed cache through getUrl. Most requests carry
 * msg_digest, the Base64 of a SHA1 over the app id, an MD5 of the timestamp and a SHA1 of the
 * secret plus call-specific fields.
 */
package com.talvibex.laser.service.adapter.ucc.service.impl;

import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.adapter.ucc.service.UccToFddService;
import com.talvibex.laser.service.adapter.ucc.utils.FddEncryptTool;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.FileItem;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.adapter.ucc.utils.WebUtils;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps no mutable instance state; each call builds its own parameter map, timestamp and digest.
 * Most public methods answer with the JSON envelope from returnResult. sendContractTemplate,
 * contractQuery, fddtouccNotice and contractFiling instead return plain strings or null.
 */
public class UccToFddServiceImpl extends BaseServiceImpl implements UccToFddService{

	/**
	 * Prefix for every logger key in this class, so log lines can be traced to the method that
	 * wrote them.
	 */
	private static final String SYS_CODE = "adapter.ucc.service.impl.UccToFddServiceImpl";

	// 生成测试API 测试环境
	/***************************制定数字证书url（框架使用）（请求）**********************************/

	private static final String APPLAYCA_URL = "http://test.api.fabigbig.com:8888/api/syncPerson_auto.api";//数字证书API测试环境
	
	/***************************上传合同模板url（初始化）******************************************/

	private static final String UPLOADTEMPLATE_URL = "https://testapi.fadada.com:8443/api/uploadtemplate.api"; //上传合同模板API测试环境

	/***************************生成合同url（框架使用）（请求）****************************************/

	private static final String GENERATE_CONTRACT_URL = "https://testapi.fadada.com:8443/api/generate_contract.api"; //生成合同API测试环境

	/***************************第三方客户签署合同地址（页面）******************************************/

	private static final String EXTSIGN_URL = "https://testapi.fadada.com:8443/api/extsign.api"; //签署合同API测试环境

	/***************************查询合同签署状态地址（框架使用）（请求）******************************************/

	private static final String QUERYPACT_URL = "http://test.api.fabigbig.com:8888/api/query_signstatus.api"; //查询合同API测试环境

	/***************************合同(报文)归档(框架使用)　（请求）*************************************/

 	private static final String CONTRACTFILING_URL = "http://test.api.fabigbig.com:8888/api/contractFiling.api"; //合同归档API测试环境

	/**
	 * Fallback credential, used only when the tenant code is blank; otherwise it is replaced by
	 * the cached value for that tenant.
	 */
	private static String APP_ID = "YOUR_APP_ID";  // 生成测试 app_id

	/**
	 * Fallback secret, paired with APP_ID. It is the key for id_mobile encryption and an input to
	 * each digest when no tenant code is given.
	 */
	private static String APP_SECRET = "YOUR_APP_SECRET"; // 生成测试 app_secret

	public static void main(String[] args) {
		OcContractReDomain ocContractReDomain = new OcContractReDomain();
		ocContractReDomain.setContractMoney(new BigDecimal(11.625));
		ocContractReDomain.getContractMoney().setScale(2, 5);
		System.out.println("=======");
	}

	/**
	 * 申请CA证书
	 *
	 * @param umUser
	 * @param umUserinfo
	 * @return
	 */

	@Override
	public String applyCA(UmUser umUser, UmUserinfo umUserinfo) throws ApiException {
		// Missing input yields an error envelope rather than an exception, so callers must check
		// the state field.
		if(umUser == null || umUserinfo == null ){
			logger.error(SYS_CODE+".applyCA.umUser|umUserinfo","umUser:"+umUser+",umUserinfo"+umUserinfo);
			return returnResult("error", "传参为空",null);
		}
		if(StringUtils.isBlank(umUserinfo.getUserinfoCoid())){
			logger.error(SYS_CODE+".applyCA","userinfoCoid"+umUserinfo.getUserinfoCoid());
			// A blank ID number returns state success with a message, and no request is sent. A
			// caller reading only state cannot tell this apart from a registered user.
			return returnResult("success", "身份证号码为空！！！",null);
		}
		String appId = APP_ID;
		String appSecret = APP_SECRET;
		// With a tenant code, both credentials come from cache keys of the form
		// tenant-UccToFdd-app_id and tenant-UccToFdd-app_secret.
		if(StringUtils.isNotBlank(umUser.getTenantCode())){
			appId = getUrl(umUser.getTenantCode(),"UccToFdd","app_id");
			appSecret = getUrl(umUser.getTenantCode(),"UccToFdd","app_secret");
			logger.error(SYS_CODE+".applyCA.getUrl", "APP_ID:" + appId + ",TenantCode:" + umUser.getTenantCode());
		}
		// The same 14-digit timestamp string is sent as a field and hashed into msg_digest. Both
		// uses must come from this single format call, or the provider's digest check would not
		// match.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		//时间戳
		String timeStamp = sdf.format(new Date());
		Map<String, String> map = new HashMap<>();
		/**
		 * app_id	String	应用编号
		 * timestamp	String	格式为：yyyyMMddHHmmss 如：20141201120000
		 * customer_name	String	真实姓名
		 * id_mobile	String	加密后的“身份证号|手机号”
		 * msg_digest	String	Base64(SHA1(APP_ID + MD5(timestamp) + SHA1(APP_SECRET)))
		 */
		map.put("app_id", appId);
		map.put("timestamp", timeStamp);
		map.put("customer_name", umUserinfo.getUserinfoCorp());
		// The ID number and phone are joined with a pipe, then encrypted with the app secret
		// before sending.
		String id_mobile = umUserinfo.getUserinfoCoid() + "|" + umUserinfo.getUserinfoPhone();
		String encrypt = null;
		try {
			//加密
			encrypt = FddEncryptTool.encrypt(id_mobile, appSecret);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".applyCA.encrypt:", encrypt,e);
			return returnResult("error", "加密失败",null);
		}
		map.put("id_mobile", encrypt);

		String msgDigest = "";
		try {
			// Digest for this call: SHA1(appId + MD5(timestamp) + SHA1(appSecret)), then the bytes
			// of that string are Base64-encoded. No per-request field enters the inner SHA1 here,
			// unlike the other calls.
			String sha1 = FddEncryptTool.sha1(appId + FddEncryptTool.md5Digest(timeStamp) + FddEncryptTool.sha1(appSecret));
			msgDigest = new String(FddEncryptTool.Base64Encode(sha1.getBytes()));
			if (StringUtils.isBlank(msgDigest)) {
				logger.error(SYS_CODE + ".applyCA.msgDigest:", msgDigest);
				return returnResult("error", "加密参数为空",null);
			}
		} catch (Exception e) {
			logger.error(SYS_CODE + ".applyCA.msgDigest:", msgDigest,e);
			return returnResult("error", "加密异常",null);
		}
		map.put("msg_digest", msgDigest);

		String returnValue = null ;
		String applyCA_url = "";
		try {
			if (StringUtils.isNotBlank(umUser.getTenantCode())) {
				// The endpoint comes from the tenant's applyCAurl cache entry; without a tenant
				// code it stays the empty string.
				applyCA_url = getUrl(umUser.getTenantCode(),"UccToFdd","applyCAurl");
			}
			// 5000 is passed for both timeout arguments of the form POST.
			returnValue = WebUtils.doPost(applyCA_url, map, 5000, 5000);
			if (StringUtils.isBlank(returnValue)) {
				logger.error(SYS_CODE + ".applyCA.returnValue:","请求响应的结果returnValue:"+returnValue+",请求地址applyCA_url："+applyCA_url+",请求参数map："+map.toString());
				return returnResult("error", "请求法大大CA接口获取结果为空！",null);
			}
		} catch (IOException e1) {
			logger.error(SYS_CODE + ".applyCA.returnValue.e","请求地址applyCA_url："+applyCA_url+",请求参数map："+map.toString(),e1);
			return returnResult("error", "请求法大大CA接口获取结果为空！！！",null);
		}
		// The provider answers with flat JSON. Keys read here are result, msg and customer_id.
		Map<String, String> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(returnValue, String.class,String.class);
		String result = jsonToMap.get("result");
		if (!"success".equals(result)) {

			// The provider's invalid-ID message is turned into a success envelope with its own
			// text, so callers see success here as well.
			if ("身份证号码不正确".equals(jsonToMap.get("msg"))){
				return returnResult("success", "身份证号码不正确！",null);
			}
			logger.error(SYS_CODE+".applyCA.result",result+",MSG:"+jsonToMap.get("msg")+"请求地址applyCA_url："+applyCA_url+",请求参数map："+map.toString());
			return  returnResult("error", jsonToMap.get("msg"),null);
		}

		//将获取的CA证书存和UM用户关联（更新数据据库）
		String customer_id = jsonToMap.get("customer_id");
		// The provider's customer_id is saved as userCacode, matched by phone and tenant code.
		// Later signing calls depend on this value.
		Map<String,Object> updateUmMap = new HashMap<String,Object>();
		updateUmMap.put("userPhone",umUser.getUserPhone());
		updateUmMap.put("userCacode",customer_id);
		updateUmMap.put("tenantCode",umUser.getTenantCode());
		try{
			getInternalRouter().inInvoke("um.userbase.updateUserCacode",updateUmMap);
		}catch(Exception e){
			// A failed update is logged and reported as an error envelope; the CA was still issued
			// on the provider side.
			logger.error(SYS_CODE+".applyCA.um.user.updateUserCacode", "更新CA接口");
			return returnResult("error", "更新失败！",null);
		}

		return returnResult("success", "更新成功！",null);
	}
	/**
	 * 合同模板上传(初始化）
	 *
	 */
	@Override
	public String sendContractTemplate() throws ApiException {

		// Uses one fixed tenant code for its credentials, not a caller-supplied one.
		String appId = getUrl("00000025","UccToFdd","app_id");
		String appSecret = getUrl("00000025","UccToFdd","app_secret");
		logger.error(SYS_CODE+".sendContractTemplate.getUrl","APP_ID:"+appId);

		// The same id that creatContract uses for device contracts, so this upload supplies that
		// template.
		String template_id = "00000030";

		// 把时间格式定义
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		// 获取当前时间并格式化
		String timeStamp = sdf.format(new Date());

		Map<String, String> map = new HashMap<>();
		map.put("app_id", appId);
		map.put("v", "2.0");
		map.put("timestamp", timeStamp);
		map.put("template_id", template_id);

		String msgDigest = "";
		try {
			// Digest: SHA1(appId + MD5(timestamp) + SHA1(appSecret + template_id)).
			String sha1 = FddEncryptTool
					.sha1(appId + FddEncryptTool.md5Digest(timeStamp) + FddEncryptTool
							.sha1(appSecret+template_id));
			msgDigest = new String(FddEncryptTool.Base64Encode(sha1.getBytes()));
			if (StringUtils.isBlank(msgDigest) || StringUtils.isBlank(sha1)) {
				logger.error(SYS_CODE + ".msgDigest||sha1:", msgDigest + "||" + sha1);
				// On failure this method returns null, not an error envelope.
				return null;
			}
		} catch (Exception e) {
			logger.error(SYS_CODE + ".msgDigest:", msgDigest,e);
			return null;
		}
		map.put("msg_digest", msgDigest);

		Map<String, FileItem> fileParams = new HashMap<>();
		FileItem fileItem = new FileItem(new File("C:/Users/Administrator/Desktop/云端洗烹设备购销合同最终版本2018.pdf"));
		String returnValue = null ;
		fileParams.put("file", fileItem);

		try {
			// Multipart POST: the form fields plus the file under the part name "file", with 1000
			// for both timeouts.
			returnValue = WebUtils.doPost(UPLOADTEMPLATE_URL, map, fileParams, 1000, 1000);
			if (StringUtils.isBlank(returnValue)) {
				logger.error(SYS_CODE + ".returnValue:", returnValue);
				return null;
			}
		} catch (IOException e) {
			logger.error(SYS_CODE + ".returnValue:", returnValue,e);
			return null;
		}
		Map<String, String> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(returnValue, String.class, String.class);
		System.out.println(jsonToMap);
		// Returns only the provider's result field, or null when the response lacks it.
		return jsonToMap.get("result");
	}




	/**
	 * 签署合同方法
	 * @param contractBillcode
	 * @param userCode
	 */
	@Override
	public String sign(String contractBillcode, String userCode,String return_url,String tenantCode) throws ApiException {
		// Bill code, user code and tenant code are required. return_url may be empty and is
		// forwarded as-is.
		if(StringUtils.isEmpty(contractBillcode) || StringUtils.isEmpty(userCode) || StringUtils.isEmpty(tenantCode)){
			logger.error(SYS_CODE+".sign.params",new StringBuilder()
					.append("contractBillcode:").append(contractBillcode).append(",userCode:")
					.append(userCode).append(",").append("tenantCode:").append(tenantCode).toString());
			return returnResult("error","参数为空！！！",null);
		}
		//查询单据接口 根据订单号查询订单，根据订单信息新增合同，根据合同获取合同编号
		Map<String,Object> map = new HashMap<String,Object>();
		Map<String,Object> contractMap = new HashMap<String,Object>();
		contractMap.put("contractBillcode",contractBillcode);
		contractMap.put("tenantCode",tenantCode);
		// The contract query takes a single "map" argument that holds the criteria as a JSON
		// string, not as separate keys.
		map.put("map", JsonUtil.buildNormalBinder().toJson(contractMap));
		String ocContractReDomainStr = (String) getInternalRouter().inInvoke("oc.contract.getContractByCode",map);
		// A blank or unparsable response leaves the domain object null, which is reported as a
		// missing order.
		OcContractReDomain contractReDomain =  JsonUtil.buildNonNullBinder().getJsonToObject(ocContractReDomainStr,OcContractReDomain.class);
		if(contractReDomain == null){
			logger.error(SYS_CODE+".sign.oc.contract.getContractByCode", "获取订单对象为空");
			return returnResult("error","订单不存在",null);
		}
		//生成合同
		Map<String,Object> createContractMap = new HashMap<>();
		createContractMap.put("ocContractReDomain", JsonUtil.buildNormalBinder().toJson(contractReDomain));
		createContractMap.put("userCode", userCode);
		// The reply has the returnResult shape: state, news, and result carrying the contract
		// title on success.
		String createCOntractStr =(String) getInternalRouter().inInvoke("omns.ucc.createContract",
				createContractMap);
		Map<String, String> result = JsonUtil.buildNonNullBinder().getJsonToMap(createCOntractStr, String.class, String.class);
		String state = result.get("state");
		if(!"success".equals(state)){
			String news = result.get("news");
			// A duplicate contract-number reply means the contract was already generated. The code
			// goes straight to signing, using the title the reply carries in result. A retried
			// sign call therefore still yields a signing URL.
			if ("对不起，合同编号重复！".equals(news)){
				String compName = result.get("result");
				Map<String, Object> signContractMap = new HashMap<>();
				signContractMap.put("ocContractReDomain", JsonUtil.buildNormalBinder().toJson(contractReDomain));
				signContractMap.put("userCode", userCode);
				signContractMap.put("compName", compName);
				signContractMap.put("url", return_url);
				String resultStr = (String) getInternalRouter().inInvoke("omns.ucc.signcontract", signContractMap);
				if(StringUtils.isBlank(resultStr)){
					logger.error(SYS_CODE+".sign.contract.sign.Url.omns.ucc.signcontract",resultStr);
					return returnResult("error",null,null);
				}
				Map<String, String> jsonRes = JsonUtil.buildNonNullBinder().getJsonToMap(resultStr, String.class, String.class);
				if (!"success".equals(jsonRes.get("state"))) {
					logger.error(SYS_CODE + ".sign.contract.sign.Url.jsonRes", "MSG:" + jsonRes.get("news"));
					return returnResult("error",jsonRes.get("news"),null);
				}
				return returnResult("success","成功",jsonRes.get("result"));
			}
			logger.error(SYS_CODE+".sign.omns.ucc.createContract",state+"|"+news);
			return returnResult("error",news,null);
		}
		//签署合同
		String compName = result.get("result");
		Map<String, Object> signContractMap = new HashMap<>();
		signContractMap.put("ocContractReDomain", JsonUtil.buildNormalBinder().toJson(contractReDomain));
		signContractMap.put("userCode", userCode);
		signContractMap.put("compName", compName);
		signContractMap.put("url", return_url);
		// The signing route answers with an envelope whose result holds the full signing URL.
		String resultStr = (String) getInternalRouter().inInvoke("omns.ucc.signcontract", signContractMap);
		if(StringUtils.isBlank(resultStr)){
			logger.error(SYS_CODE+".sign.contract.signUrl.omns.ucc.signcontract",resultStr);
			return returnResult("error",null,null);
		}
		Map<String, String> jsonRes = JsonUtil.buildNonNullBinder().getJsonToMap(resultStr, String.class, String.class);
		if (!"success".equals(jsonRes.get("state"))) {
			logger.error(SYS_CODE + ".sign.Url.jsonRes", "MSG:" + jsonRes.get("news"));
			return returnResult("error", jsonRes.get("news"),null);
		}
		// On success the third field is the signing URL for the client to open.
		return returnResult("success","成功",jsonRes.get("result"));
	}

	/**
	 * 生成合同实体
	 * @Param  ocContractReDomain 订单信息实体
	 * @Param  userCode 用户编号
	 */
	@Override
	public String creatContract(OcContractReDomain ocContractReDomain, String userCode) throws ApiException {
		// Both inputs are checked before any lookup, and each failure has its own message.
		if(StringUtils.isBlank(userCode)){
			logger.error(SYS_CODE+".creatContract.userCode",userCode);
			return returnResult("error", "userCode为空！",null);
		}
		if(ocContractReDomain == null){
			logger.error(SYS_CODE+".creatContract.ocContractReDomain",ocContractReDomain);
			return returnResult("error", "ocContractReDomain为空！",null);
		}
		Map<String,Object> umMap = new HashMap<>();
		umMap.put("userCode",userCode);
		umMap.put("tenantCode",ocContractReDomain.getTenantCode());
		String umuserStr = (String) getInternalRouter().inInvoke("um.user.getUserByUserCode",umMap);
		// The user is looked up in the order's tenant. The userCacode from applyCA must be present
		// before any contract is generated.
		UmUser umUser = (UmUser) JsonUtil.buildNonNullBinder().getJsonToObject(umuserStr, UmUser.class);
		if(umUser == null){
			logger.error(SYS_CODE+".creatContract.umUser",umUser);
			return returnResult("error", "根据userCode查询不到！",null);
		}
		if(StringUtils.isBlank(umUser.getUserCacode())){
			logger.error(SYS_CODE+".creatContract.umUser.CA",umUser.getUserCacode());
			return returnResult("error", "该用户不存在CA！",null);
		}

		Map<String,Object> userInfomap = new HashMap<String,Object>();
		// User details are fetched by the user's userPcode, not by the user code itself.
		userInfomap.put("userinfoCode",umUser.getUserPcode());
		userInfomap.put("tenantCode",umUser.getTenantCode());
		String umUserInfoStr = (String) getInternalRouter().inInvoke("um.user.getUserinfoByUserCode",userInfomap);
		UmUserinfo umUserinfo = (UmUserinfo) JsonUtil.buildNonNullBinder().getJsonToObject( umUserInfoStr,UmUserinfo.class);
		if(umUserinfo == null){
			logger.error(SYS_CODE+".creatContract.umUserinfo",umUserinfo);
			return returnResult("error", "该用户不存在！",null);
		}
		String template_id = "";
		String compName = "";
		String jsonParam = "";
		Map<String,Object> contractGoodsMap = new HashMap<String,Object>();
		Map<String,Object> contractGoodsMapStr = new HashMap<String,Object>();
		contractGoodsMapStr.put("contractBillcode",ocContractReDomain.getContractBillcode());
		contractGoodsMapStr.put("tenantCode",ocContractReDomain.getTenantCode());
		contractGoodsMap.put("map",JsonUtil.buildNormalBinder().toJson(contractGoodsMapStr));
		// Goods for the bill code arrive as a JSON list. A blank reply aborts before any template
		// is chosen.
		String ocCorDerGoodsListStr = (String) getInternalRouter().inInvoke("oc.corderGoods.queryCorderGoodsByBillcode",contractGoodsMap);
		if(StringUtils.isBlank(ocCorDerGoodsListStr)){
			logger.error(SYS_CODE+".creatContract.creatContract", "根据订单号查询订单商品不存在！，传入参数为contractGoodsMap："+contractGoodsMap.toString());
			return returnResult("error", "根据订单号查询订单商品不存在！",null);
		}
		List<OcContractGoods> ocCorDerGoodsList = JsonUtil.buildNonNullBinder().getJsonToList(ocCorDerGoodsListStr,OcContractGoods.class);
		List<Map<String,Object>> paramList = new ArrayList<>();
		Map<String,Object> paramMap = new HashMap<String,Object>();//设备订单拼装表格参数
		List<List<Object>> paramdata = new ArrayList<>();
		// i numbers the device rows from 1 in table order. sumGoodsCamount totals their amounts
		// for the closing row.
		int i = 0;
		//计算商品总价用
		BigDecimal sumGoodsCamount = new BigDecimal(0);
		boolean flag = false;
		// Each good is sorted into a device row, a franchise contract, or an abort. If the list is
		// empty the loop is skipped: template_id and parameter_map stay empty and the request is
		// still sent.
		for(OcContractGoods ocContractGoods:ocCorDerGoodsList){
			String memberCcode = "";
			if(StringUtils.isNotBlank(ocContractGoods.getTenantCode())){
				//获取设备订单商品编码
				String cacheKey = ocContractGoods.getTenantCode().concat("-").concat("UccToFdd")
						.concat("-").concat(ocContractGoods.getMemberCcode());
				// Cache key example: tenant T1 and member code M9 give "T1-UccToFdd-M9". The good
				// is a device line only when the cached value equals its own member code. A
				// missing entry aborts the whole contract.
				memberCcode = SupDisUtil.getMap("DdFalgSetting-key",cacheKey);
				if(StringUtils.isBlank(memberCcode)){
					logger.error(SYS_CODE+".creatContract.memberCcode","缓存memberCcode为空！！！memberCcode："+memberCcode);
					return returnResult("error", "设备合同生成失败！！！！",null);
				}
			}
			//设备订单拼接参数
			if(memberCcode.equals(ocContractGoods.getMemberCcode())){
				//设备订单模板封装
				if(StringUtils.isBlank(jsonParam)){
					template_id = "00000030";
					compName = "设备合同";
					jsonParam = createDeviceParma(umUserinfo,ocContractReDomain);
					if("false".equals(jsonParam)){
						logger.error(SYS_CODE+".creatContract.template_id","设备合同"+template_id);
						return returnResult("error", "设备合同生成失败！！！！",null);
					}
				}
				// Row cells: running number, SKU, name plus spec, amount, unit, then memo. The six
				// headers below follow this order.
				List<Object> paramStringList = new ArrayList<>();
				i++;
				paramStringList.add(String.valueOf(i));
				paramStringList.add(ocContractGoods.getSkuNo());
				paramStringList.add(ocContractGoods.getGoodsName() + ocContractGoods.getGoodsSpec());
				if(ocContractGoods.getGoodsCamount() != null){
					// setScale(2) has no rounding mode, so it throws ArithmeticException if an
					// amount has more than two decimal places.
					paramStringList.add(ocContractGoods.getGoodsCamount().setScale(2));
					sumGoodsCamount = sumGoodsCamount.add(ocContractGoods.getGoodsCamount().setScale(2));
				}
				if (StringUtils.isBlank(ocContractGoods.getPartsnameNumunit())) {
					// A blank unit falls back to the default unit text.
					paramStringList.add("台");
				}else {
					paramStringList.add(ocContractGoods.getPartsnameNumunit());
				}
				paramStringList.add(ocContractGoods.getMemo());
				paramdata.add(paramStringList);
				flag = true;
            }else if("07".equals(ocContractGoods.getGoodsType())){
                //加盟合同
			    template_id = "00000027";
			    compName = "加盟合同";
			    jsonParam = createJoinParma(umUserinfo,ocContractReDomain);
                if("false".equals(jsonParam)){
                    logger.error(SYS_CODE+".creatContract.template_id","加盟合同"+template_id);
                    return returnResult("error", "加盟合同生成失败！！！！",null);
                }
			}else{
				// Any good that is neither a device line nor type 07 aborts the whole contract.
				logger.error(SYS_CODE+".creatContract.template_id","没有对应模板！！！template_id："+template_id);
				return returnResult("error", "没有对应模板！！！！",null);
			}
		}
		Map<String, String> map = new HashMap<>();
		// The closing row puts the total in the amount column and leaves the other cells empty.
		// Example: amounts 2.5 and 3 give rows of 2.50 and 3.00 and a total of 5.50.
		if(flag){
			List<Object> paramStringList = new ArrayList<>();
			paramStringList.clear();
			paramStringList.add("合计");
			paramStringList.add("");
			paramStringList.add("");
			paramStringList.add(sumGoodsCamount);
			paramStringList.add("");
			paramStringList.add("");
			paramdata.add(paramStringList);
			//设备订单模板封装
			paramMap.put("datas",paramdata);
			List<String> paramHeadersList = new ArrayList<>();
			paramHeadersList.add("序号");
			paramHeadersList.add("货号");
			paramHeadersList.add("品名");
			paramHeadersList.add("数量");
			paramHeadersList.add("单位");
			paramHeadersList.add("设备定制要求");
			paramMap.put("headers",paramHeadersList);
			// Relative column widths 1, 2, 4, 1, 1, 3 across the six headers, so the name column
			// gets the widest share.
			List<Integer> paramcolWidthPercentList = new ArrayList<>();
			paramcolWidthPercentList.add(1);
			paramcolWidthPercentList.add(2);
			paramcolWidthPercentList.add(4);
			paramcolWidthPercentList.add(1);
			paramcolWidthPercentList.add(1);
			paramcolWidthPercentList.add(3);
			paramMap.put("colWidthPercent",paramcolWidthPercentList);
			paramMap.put("cellHeight",30);
			paramMap.put("cellHorizontalAlignment",0);
			paramMap.put("cellVerticalAlignment",5);
			paramMap.put("insertWay",1);
			paramMap.put("keyword","配置明细如");
			paramMap.put("theFirstHeader","  ");
			paramMap.put("insertWay",1);
			paramMap.put("tableWidth",85);
			paramList.add(paramMap);
			// The table description is sent as a JSON array holding one table object, under
			// dynamic_tables.
			map.put("dynamic_tables", JsonUtil.buildNormalBinder().toJson(paramList));
		}
		String appId = APP_ID;
		String appSecret = APP_SECRET;
		// Credentials come from the order's tenant. The endpoint below is looked up through the
		// user's tenant instead.
		if (StringUtils.isNotBlank(ocContractReDomain.getTenantCode())) {
			appId = getUrl(ocContractReDomain.getTenantCode(), "UccToFdd", "app_id");
			appSecret = getUrl(ocContractReDomain.getTenantCode(), "UccToFdd", "app_secret");
			logger.error(SYS_CODE + ".creatContract.getUrl",
					"APP_ID:" + appId + ",TenantCode：" + ocContractReDomain.getTenantCode());
		}
		// 把时间格式定义
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		// 获取当前时间并格式化
		String timeStamp = sdf.format(new Date());
		map.put("app_id", appId);
		map.put("v", "2.0");
		map.put("timestamp", timeStamp);
		map.put("font_size", "16");
		map.put("font_type", "2");
		map.put("doc_title", compName);
		map.put("template_id", template_id);
		String contracct_id = ocContractReDomain.getContractBillcode();
		map.put("contract_id", contracct_id);
		map.put("parameter_map", jsonParam);

		String msgDigest = "";
		try {
			// Digest: SHA1(appId + MD5(timestamp) + SHA1(appSecret + template_id + contract_id) +
			// jsonParam). The parameter JSON is appended outside the inner SHA1, so the exact
			// serialized string sent must be the one hashed.
			String sha1 = FddEncryptTool
					.sha1(appId + FddEncryptTool.md5Digest(timeStamp) + FddEncryptTool
							.sha1(appSecret+template_id+contracct_id)+ jsonParam);
			msgDigest = new String(FddEncryptTool.Base64Encode(sha1.getBytes()));
			if (StringUtils.isBlank(msgDigest) || StringUtils.isBlank(sha1)) {
				logger.error(SYS_CODE + ".creatContract.msgDigest||sha1:", msgDigest + "||" + sha1);
				return returnResult("error", "失败",msgDigest);
			}
		} catch (Exception e) {
			logger.error(SYS_CODE + ".creatContract.msgDigest:", msgDigest,e);
			return returnResult("error", "失败",null);
		}
		map.put("msg_digest", msgDigest);
		String returnValue = null ;
		String generateContractUrl = "";
		try {
			if(StringUtils.isNotBlank(umUser.getTenantCode())){
				generateContractUrl = getUrl(umUser.getTenantCode(),"UccToFdd","generateContractUrl");
			}
			// 100000 is passed for both timeouts, far above the other calls. It gives generation
			// the longest time to complete.
			returnValue = WebUtils.doPost(generateContractUrl, map, 100000, 100000);
			if (StringUtils.isBlank(returnValue)) {
				logger.error(SYS_CODE + ".creatContract.WebUtils", "响应结果为空！！！returnValue:"+returnValue+"请求地址generateContractUrl："+generateContractUrl+",请求参数map："+map.toString());
				return returnResult("error", "失败",returnValue);
			}
		} catch (IOException e) {
			logger.error(SYS_CODE + ".creatContract.WebUtils.e", "请求异常！！！请求地址generateContractUrl："+generateContractUrl+",请求参数map："+map,e);
			return returnResult("error", "失败",null);
		}
		Map<String, String> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(returnValue, String.class, String.class);
		// Both branches return the provider's result as state and msg as news. The title goes in
		// the result slot, which sign reads to build the signing request.
		if(!"success".equals(jsonToMap.get("result"))) {
			logger.error(SYS_CODE + ".creatContract.returnValue", "返回值returnValue："+returnValue+"，请求地址generateContractUrl："+generateContractUrl+",请求参数map："+map);
			return returnResult(jsonToMap.get("result"),jsonToMap.get("msg"),compName);
		}
		return returnResult(jsonToMap.get("result"),jsonToMap.get("msg"),compName);
	}

	/**
	 * 生成签署合同地址
	 * @param ocContractReDomain 订单对象合同编号
	 * @param userCode 用户编号
	 * @param compName 合同模板标题
	 * @param url 认证签署成功后返回URL
	 * @return
	 */
	@Override
	public String signContract(OcContractReDomain ocContractReDomain, String userCode,String compName,String url) throws ApiException {

		// Order, user code and title are required; url, the return address, may be blank.
		if(ocContractReDomain == null || StringUtils.isBlank(userCode) || StringUtils.isBlank(compName)){
			logger.error(SYS_CODE+".signContract.inParam","ocContractReDomain:"+ocContractReDomain+"|userCode:"+userCode+"|compName:"+compName);
			return returnResult("error", "signContract方法传入参数为空！",null);
		}
		Map<String,Object> umuserMap = new HashMap<>();
		umuserMap.put("userCode",userCode);
		umuserMap.put("tenantCode",ocContractReDomain.getTenantCode());
		String umuserStr = (String) getInternalRouter().inInvoke("um.user.getUserByUserCode",umuserMap);
		UmUser umUser = (UmUser) JsonUtil.buildNonNullBinder().getJsonToObject(umuserStr, UmUser.class);
		if(umUser == null){
			logger.error(SYS_CODE+".signContract.umUser",umUser);
			return returnResult("error", "根据userCode查询不到！",null);
		}
		// The provider identifies the signer by this CA customer id, so a user without one cannot
		// sign.
		if(StringUtils.isBlank(umUser.getUserCacode())){
			logger.error(SYS_CODE+".signContract.umUser.CA",umUser.getUserCacode());
			return returnResult("error", "该用户不存在CA！",null);
		}

		//签署合同地址回调通知地址（报文）签署成功后回调地址：
		String notify_url = "";
		if (StringUtils.isNotBlank(ocContractReDomain.getTenantCode())){
			// notify_url is the address the provider calls back after signing. It is taken from
			// the tenant's notifyUrl entry and is required.
			notify_url = getUrl(ocContractReDomain.getTenantCode(),"UccToFdd","notifyUrl");
		}
		if(StringUtils.isBlank(notify_url)){
			logger.error(SYS_CODE + ".signContract.returnGoods.ADD_URL", new StringBuilder().append("请求地址为空！！！notify_url：")
					.append(notify_url).append(",请求参数为tenantCode：").append(ocContractReDomain.getTenantCode()).append(",")
					.append("flagSettingType:UccToFdd,flagSettingCode:notifyUrl").toString());
			return returnResult("error", "notify_url异步通知地址为空！！！", null);
		}

		String appId = APP_ID;
		String appSecret = APP_SECRET;
		if(StringUtils.isNotBlank(ocContractReDomain.getTenantCode())) {
			appId = getUrl(ocContractReDomain.getTenantCode(),"UccToFdd","app_id");
			appSecret = getUrl(ocContractReDomain.getTenantCode(),"UccToFdd","app_secret");
			logger.error(SYS_CODE + ".signContract.getUrl", "APP_ID:" + appId + ",TenantCode：" + ocContractReDomain.getTenantCode());
		}
		// 把时间格式定义
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		// 获取当前时间并格式化
		String timeStamp = sdf.format(new Date());

		Map<String, String> map = new HashMap<>();
		map.put("app_id", appId);
		map.put("v", "2.0");
		map.put("timestamp", timeStamp);
		// transaction_id and contract_id are both the bill code. fddtouccNotice later checks its
		// digest against transaction_id and updates the contract found by contract_id.
		map.put("transaction_id", ocContractReDomain.getContractBillcode());
		map.put("contract_id", ocContractReDomain.getContractBillcode());
		map.put("customer_id", umUser.getUserCacode());//用户CA编号
		map.put("doc_title", compName);
		map.put("return_url",url);//认证签署后返回的地址
		map.put("notify_url", notify_url);//认证签署后回调的地址

		String msgDigest = "";
		try {
			// Digest: SHA1(appId + MD5(billcode + timestamp) + SHA1(appSecret + customer id)). The
			// bill code joins the MD5 input here, unlike in other calls.
			String sha1 = FddEncryptTool
					.sha1(appId + FddEncryptTool.md5Digest(ocContractReDomain.getContractBillcode()+timeStamp) + FddEncryptTool
							.sha1(appSecret+umUser.getUserCacode()));
			msgDigest = new String(FddEncryptTool.Base64Encode(sha1.getBytes()));
		} catch (Exception e) {
			logger.error(SYS_CODE + ".signContract.msgDigest","验签失败！！！");
			return returnResult("error", "验签失败！",null);
		}
		map.put("msg_digest", msgDigest);

		String params = "";
		try {
			// Every field, digest included, is URL-encoded as UTF-8 into a query string. No
			// request is sent from this method.
			params = WebUtils.buildQuery(map, "UTF-8");
			if (StringUtils.isBlank(params)) {
				logger.error(SYS_CODE + ".signContract.params", "请求参数,params:" + params);
				return returnResult("error", "请求参数为空！！",null);
			}
		} catch (IOException e) {
			logger.error(SYS_CODE + ".signContract.WebUtils", "请求失败！！！",e);
			return returnResult("error", "请求失败！！",null);
		}
		String  extsignUrl = "";
		if(StringUtils.isNotBlank(umUser.getTenantCode())){
			// The signing page base comes from the user's tenant; the notify and credential
			// lookups used the order's tenant.
			extsignUrl = getUrl(umUser.getTenantCode(),"UccToFdd","extsignUrl");
		}
		if(StringUtils.isBlank(extsignUrl)){
			logger.error(SYS_CODE+".signContract", new StringBuilder().append("获取的extsignUrl为空，extsignUrl:")
					.append(extsignUrl).append(",").append("获取地址传入参数！！！tenantCode:").append(umUser.getTenantCode())
					.append(",flagSettingType:UccToFdd,").append("flagSettingCode:extsignUrl").toString());
			return returnResult("error", "extsignUrl签署地址为空！！！", null);
		}
		// The finished address is the signing page plus "?" plus the encoded query. The client
		// opens it in a browser.
		String return_url = extsignUrl + "?" + params;
		return returnResult("success","请求成功！！",return_url);
	}

	/**
	 * 检查合同签约状态
	 * @param contract_id		合同编号
	 * @param customer_id		客户编号
	 */
	@Override
	public String contractQuery(String contract_id, String customer_id) throws ApiException {
		contract_id = "110202000110";		//合同编号
		customer_id = "EBCF0CFC46FE0D3756CBDB7BA1CC4137";	//客户编号
		String app_id = "YOUR_APP_ID";

		// Credentials come from a fixed tenant code rather than from an argument.
		String appId = getUrl("00000025","UccToFdd","app_id");
		String appSecret = getUrl("00000025","UccToFdd","app_secret");
		logger.error(SYS_CODE+".contractQuery.getUrl","APP_ID:"+appId+",TenantCode："+"00000025");

		// 把时间格式定义
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		Map<String, String> map = new HashMap<>();
		String timestamp = sdf.format(new Date());
		String sha1 = null;
		map.put("app_id", appId);
		map.put("v", "2.0");
		map.put("timestamp", timestamp);
		map.put("contract_id", contract_id);
		map.put("customer_id", customer_id);

		try {
			// Digest: SHA1(appId + MD5(timestamp) + SHA1(appSecret + contract_id + customer_id)).
			sha1 = FddEncryptTool.sha1(appId + FddEncryptTool.md5Digest(timestamp)
					+ FddEncryptTool.sha1(appSecret+contract_id+customer_id));
		}catch (Exception e) {
		}
		String  msgDigest  =  new  String ( FddEncryptTool. Base64Encode (sha1. getBytes ()));
		map.put("msg_digest", msgDigest);

		String returnValue = null;
		try {
			// Posts to the class constant endpoint rather than to a cached per-tenant URL, with
			// 1000 for both timeouts.
			returnValue = com.talvibex.laser.service.adapter.ucc.utils.WebUtils.doPost(QUERYPACT_URL, map, 1000, 1000);
		} catch (IOException e) {
			logger.error(SYS_CODE + ".contractQuery.doPost.e", "请求地址QUERYPACT_URL：" + QUERYPACT_URL, e);
			return null;
		}
		if(StringUtils.isBlank(returnValue)){
			logger.error(SYS_CODE + ".contractQuery.returnValue", "响应结果为空！！！");
			return null;
		}
		Map<String, String> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(returnValue, String.class, String.class);
		System.out.println(jsonToMap);
		// Returns only the provider's result field, or null on a request failure or an empty
		// reply.
		return jsonToMap.get("result");
	}




	/**
	 *提供给法大大的异步通知接口 (更新单据数据)
	 * @Return state  成功：200
	 */
	@Override
	public String fddtouccNotice(String transaction_id, String contract_id, String result_code, String result_desc,
								   String download_url, String viewpdf_url, String timestamp, String msg_digest, String tenantCode) throws ApiException {
		//如果参数全部为空，返回“公共参数错误”
		if(StringUtils.isBlank(transaction_id) && StringUtils.isBlank(contract_id) && StringUtils.isBlank(result_code)
				&& StringUtils.isBlank(result_desc) && StringUtils.isBlank(download_url) && StringUtils.isBlank(viewpdf_url)
				&& StringUtils.isBlank(timestamp) && StringUtils.isBlank(msg_digest)){
			// This reply is returned only when all eight provider fields are blank. If any one is
			// present, processing continues.
			return "公共参数错误";
		}
		if(StringUtils.isBlank(tenantCode)){
			// Notifications that carry no tenant code are handled under this default tenant's
			// credentials.
			tenantCode = "00000025";
		}

		String appId = APP_ID;
		String appSecret = APP_SECRET;
		if(StringUtils.isNotBlank(tenantCode)){
			appId = getUrl(tenantCode,"UccToFdd","app_id");
			appSecret = getUrl(tenantCode,"UccToFdd","app_secret");
			logger.error(SYS_CODE + ".fddtouccNotice.getUrl", "APP_ID:" + appId + ",TenantCode：" + tenantCode);
		}

		String sha1 = "";
		try {
			// Expected digest: SHA1(appId + MD5(timestamp) + SHA1(appSecret + transaction_id)).
			// For requests built by signContract, transaction_id is the bill code.
			sha1 = FddEncryptTool.sha1(appId + FddEncryptTool.md5Digest(timestamp)+FddEncryptTool.sha1(appSecret+transaction_id));
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sha1", "验签失败！！");
			return "500";
		}
		String  msgDigest  =  new  String ( FddEncryptTool. Base64Encode (sha1. getBytes ()));

		//不匹配，返回“验签失败”
		if(!msgDigest.equals(msg_digest)){
			logger.error(SYS_CODE + ".fddtouccNotice.sign","transaction_id="+transaction_id+"contract_id="+contract_id
					+"result_code="+result_code+"result_desc="+result_desc+"download_url="+download_url+"timestamp="+timestamp
					+"msg_digest="+msg_digest);
			return "验签失败";
		}

		//viewpdf_url为空视为合同签署失败
		if(StringUtils.isBlank(viewpdf_url)){
			logger.error(SYS_CODE + "State",contract_id + "合同签署失败" + "方法入参："+"transaction_id="+transaction_id + ",contract_id="+contract_id + ",result_code="+result_code
			+",result_desc="+result_desc+",download_url="+download_url+"viewpdf_url:"+viewpdf_url+",timestamp="+timestamp+",msg_digest="+msg_digest+",tenantCode:"+tenantCode);
			return "500";
		}
		//根据contractBillCode调修改合同状态
		Map<String,Object> contractMap = new HashMap<>();
		contractMap.put("contractBillcode",contract_id);
		contractMap.put("tenantCode",tenantCode);
		contractMap.put("contractEcurl",viewpdf_url);
		// New data state 2 is sent with old state 1 alongside it, together with the viewing URL as
		// contractEcurl.
		contractMap.put("dataState","2");
		contractMap.put("oldDataState","1");
		try{
			getInternalRouter().inInvoke("oc.contract.updateContractEcflagstate",contractMap);
		}catch(Exception e){
			logger.error(SYS_CODE+".fddtouccNotice.updateContractEcflagstate","更新订单签署合同状态失败!" + "传入参数为：" + "contractBillcode："
					+ contract_id + ",tenantCode:" + tenantCode + ",contractEcurl" + viewpdf_url+ ",dataState:2，oldDataState:1");
			return "500";
		}

		/**调合同归档接口 */
		String result = contractFiling(contract_id,tenantCode);
		if(!"success".equals(result)){
			logger.error(SYS_CODE + ".fddtouccNotice.contractFiling","合同归档失败！！！");
			return "500";
		}
		logger.error(SYS_CODE + ".fddtouccNotice.result", "result:" + result);
		// "200" is returned only when the digest matched, the update went through and archiving
		// answered success.
		return "200";
	}

	/**
	 * 合同归档接口
	 * @Param contract_id 合同编号
	 * @Param  tenantCode  租户号
	 * @Return result 合同归档结果
	 */
	public String contractFiling(String contract_id,String tenantCode) throws ApiException {
		// 把时间格式定义
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		Map<String, String> map = new HashMap<>();
		String timestamp = sdf.format(new Date());

		// Credentials follow the tenant passed in. fddtouccNotice always passes a non-blank one,
		// since it fills in its default first.
		String appId = APP_ID;
		String appSecret = APP_SECRET;
		if(StringUtils.isNotBlank(tenantCode)){
			appId = getUrl(tenantCode,"UccToFdd","app_id");
			appSecret = getUrl(tenantCode,"UccToFdd","app_secret");
			logger.error(SYS_CODE + ".fddtouccNotice.contractFiling.getUrl", "APP_ID:" + appId + ",TenantCode：" + tenantCode);
		}
		String sha1 = null;
		try {
			// Digest: SHA1(appId + MD5(timestamp) + SHA1(appSecret + contract_id)).
			sha1 = FddEncryptTool.sha1(appId + FddEncryptTool.md5Digest(timestamp)
					+ FddEncryptTool.sha1(appSecret+contract_id));
		}catch (Exception e) {
			logger.error(SYS_CODE + ".fddtouccNotice.contractFiling","验签失败！！！");
			return "error";
		}
		String contractfiling_url = "";
		if(StringUtils.isNotBlank(tenantCode)){
			// The archive endpoint comes from the tenant's contractfiling_url cache entry and must
			// be non-blank.
			contractfiling_url = getUrl(tenantCode,"UccToFdd","contractfiling_url");
		}
		if(StringUtils.isBlank(contractfiling_url)){
			logger.error(SYS_CODE+"..fddtouccNotice.contractFiling.contractfiling_url",new StringBuilder().append("请求地址为空！！！contractfiling_url：")
					.append(contractfiling_url).append(",请求参数为tenantCode：").append(tenantCode).append(",")
					.append("flagSettingType:UccToFdd,flagSettingCode:contractfiling_url").toString());
			return "error";
		}
		String  msgDigest  =  new  String ( FddEncryptTool. Base64Encode (sha1. getBytes ()));
		map.put("app_id", appId);
		map.put("v", "2.0");
		map.put("timestamp", timestamp);
		map.put("contract_id", contract_id);
		map.put("msg_digest", msgDigest);
		String returnValue = null;
		try {
			// Form POST with 1000 for both timeouts.
			returnValue = WebUtils.doPost(contractfiling_url, map, 1000, 1000);
			if(StringUtils.isBlank(returnValue)){
				logger.error(SYS_CODE+".fddtouccNotice.contractFiling.returnValue",new StringBuilder().append("响应结果！！！")
						.append("returnValue：").append(returnValue).append(",").append("请求地址contractfiling_url：")
						.append(contractfiling_url).append(",").append("请求参数map：").append(map).toString());
				return "error";
			}
		} catch (IOException e) {
			logger.error(SYS_CODE+".fddtouccNotice.contractFiling.doPost.e", new StringBuilder().append("请求地址contractfiling_url：").append(contractfiling_url).append(",")
					.append("请求参数map：").append(map).toString());
			return "error";
		}
		Map<String, String> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(returnValue, String.class, String.class);
		String result = jsonToMap.get("result");
		// The return value is a plain string: "success" from the provider's result, or "error". It
		// is not the JSON envelope.
		if (!"success".equals(result)){
			logger.error(SYS_CODE+".fddtouccNotice.contractFiling", new StringBuilder().append("归档失败！！！msg：")
					.append(jsonToMap.get("msg")).append(",code:").append(jsonToMap.get("code")).toString());
			return "error";
		}
		return result;
	}
	//设备订单模板参数拼接
	private String createDeviceParma(UmUserinfo umUserinfo,OcContractReDomain ocContractReDomain){
		Map<String,String> map = new HashMap<>();
		map.put("buyer_name",umUserinfo.getUserinfoCorp());//买家姓名
		map.put("buyer_identification_card",umUserinfo.getUserinfoCoid());//购买方身份证号码
		map.put("contract_number",ocContractReDomain.getContractBillcode());//合同编号
		// The string "false" is the failure signal; creatContract compares against it before using
		// the result as JSON.
		if(ocContractReDomain.getContractMoney() == null){
			logger.error(SYS_CODE+".createDeviceParma","设备合同ContractBillcode:"+ocContractReDomain.getContractBillcode());
			return "false";
		}
		// Rounding mode 5 is BigDecimal.ROUND_HALF_DOWN. 11.625 becomes 11.62 and 11.626 becomes
		// 11.63.
		map.put("order_amount",ocContractReDomain.getContractMoney().setScale(2,5).toString());//合同金额
		Date gmtCreate = ocContractReDomain.getGmtCreate();
		if(gmtCreate == null){
			logger.error(SYS_CODE+".createDeviceParma","设备合同时间GmtCreate:"+gmtCreate);
			return "false";
		}
		DateFormat dd=new SimpleDateFormat("yyyy-MM-dd");
		// Splitting the yyyy-MM-dd text always gives year, month and day at indexes 0 to 2. The
		// creation date serves as both parties' signing date.
		String[] time = dd.format(gmtCreate).split("-");
		map.put("seller_signing_year",time[0]);//卖方年
		map.put("seller_signing_month",time[1]);//卖方月
		map.put("seller_signing_day",time[2]);//卖方日
		map.put("buyer_signing_year",time[0]);	//买方年
		map.put("buyer_signing_month",time[1]);//买方月
		map.put("buyer_signing_day",time[2]);//买方日
		map.put("buyer_addr",umUserinfo.getCompanyAddress());//详细地址
		map.put("seller_legal_person",null);//卖方法定代表人
		map.put("buyer_legal_persion",umUserinfo.getUserinfoCorp());//买方法定代表人
		map.put("seller_agent_person",null);//卖方代理人
		map.put("buyer_agent_person",null);//买方代理人
		map.put("seller_tel",null);//卖方电话
		map.put("buyer_tel",umUserinfo.getUserinfoPhone());//买方电话
		map.put("seller_email",null);//卖方邮箱
		map.put("buyer_email",umUserinfo.getUserinfoEmail());//买方邮箱
		return JsonUtil.buildNormalBinder().toJson(map);
	}
	//加盟模板参数拼接
	private String createJoinParma(UmUserinfo umUserinfo,OcContractReDomain ocContractReDomain){
			Map<String,String> map = new HashMap<>();
			map.put("serial_number",ocContractReDomain.getContractBillcode()); //合同编号（左上角）
			map.put("contract_no",ocContractReDomain.getContractBillcode());  //合同编号
			map.put("second_party",umUserinfo.getUserinfoCorp());  //数据库加盟商注册姓名
			map.put("accommodation",umUserinfo.getCompanyAddress());//	住所 数据库加盟商注册地址
			map.put("phone",umUserinfo.getUserinfoPhone());//手机号
			map.put("legal_representative",umUserinfo.getUserinfoCorp());//法定代表人
			map.put("registration_number",null);//统一社会信用编码

			// The creation date is required. It supplies the start date and the base for the
			// expiry date.
			Date gmtCreate = ocContractReDomain.getGmtCreate();
			if(gmtCreate == null){
				logger.error(SYS_CODE+".createJoinParma","设备合同时间GmtCreate:"+gmtCreate);
				return "false";
			}
			SimpleDateFormat dd=new SimpleDateFormat("yyyy-MM-dd");
			//取日期 YTD
			String[] tm = dd.format(gmtCreate).toString().split("-");
			//年
			map.put("year",tm[0]);

			//月、日
			map.put("month",tm[1]);
			map.put("day",tm[2]);
			// The expiry date is the creation date plus three years, minus one day. A start on the
			// first of a month ends on the last day of the previous month, three years on.
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(gmtCreate);
			//设置时间3年后
			calendar.add(Calendar.YEAR,3);
			//设置时间为3年后，1天前
			calendar.add(Calendar.DATE,-1);
			Date resultDate = calendar.getTime();
			if(resultDate == null){
				logger.error(SYS_CODE+".createJoinParma","设备合同时间resultDate:"+resultDate);
				return "false";
			}

			//到期日期
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String[] time = sdf.format(resultDate).split("-");
			map.put("year_1",time[0]);
			map.put("month_1",time[1]);
			map.put("day_1",time[2]);
			//加盟区域
			map.put("province",umUserinfo.getCityCode());//省
			map.put("county",umUserinfo.getAreaCode());//区县
			map.put("adress_1",umUserinfo.getRoadName());//省市区(县)合同签约地址

			// month_3 and day_3 reuse the month and day of the expiry date.
			map.put("month_3",time[1]);
			map.put("day_3",time[2]);
			map.put("money",null);
			map.put("account",null);//开户名称
			map.put("account_1",null);//行户名称
			map.put("other",null);//其他

			//乙方通知地址
			map.put("second_party_email",umUserinfo.getUserinfoEmail());//电邮
			map.put("relation_1",null);//主要联系人
			map.put("second_party_3",null);//负责人
			map.put("adress_2",umUserinfo.getCompanyAddress());//通信地址
			map.put("postal_code",null);//邮编
			// relation_1 is put twice; the later put wins, so the map sends the corp name.
			map.put("relation_1",umUserinfo.getUserinfoCorp());//通知人
			map.put("phone_2",umUserinfo.getUserinfoPhone());//电话
			map.put("facsimile",null);//传真
			map.put("first_party",null);//甲方

			map.put("yifang",umUserinfo.getUserinfoCorp());//乙方公司名称
			map.put("shoupingdaibiao",null);
			map.put("shouquandaibiao_1",null);
			Date gmtCreate1 = ocContractReDomain.getGmtCreate();
			if(gmtCreate1 == null){
				logger.error(SYS_CODE+".createJoinParma","设备合同时间gmtCreate1:"+gmtCreate1);
				return "false";
			}
			// Date.toString gives the JVM default format, such as "EEE MMM dd HH:mm:ss zzz yyyy",
			// not yyyy-MM-dd. The four signature fields get that text.
			String tim = gmtCreate1.toString();

			//签字 盖章
			map.put("date_2",tim);//日期
			map.put("date_1",tim);//日期
			map.put("qianyu_2",tim);//加盟商双方签字
			map.put("qianyu_1",tim);//加盟商双方签字
		return JsonUtil.buildNormalBinder().toJson(map);
	}

	/**
	 * Builds the shared envelope: state, news and result, where result carries a URL, title or
	 * digest depending on the caller. sign parses replies of this shape by these keys.
	 */
	private String returnResult(String state, String news,String params) {
		Map<String, String> map = new HashMap<>();
		map.put("state", state);
		map.put("news", news);
		map.put("result", params);
		return JsonUtil.buildNormalBinder().toJson(map);
	}


	/**
	 * 通过租户标识，获取各个单据的地址
	 * @param tenantCode    租户标识
	 * @param flagSettingType 配置类型
	 * @param flagSettingCode 配置code
	 * @return 请求地址
	 */
	private String getUrl(String tenantCode , String flagSettingType , String flagSettingCode){
		// Returns null if any part is blank, so callers use the fallback credentials or check for
		// a blank URL.
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)){
			return null;
		}
		// Key example: ("T1", "UccToFdd", "app_id") gives "T1-UccToFdd-app_id". It is looked up in
		// the same cache map that creatContract uses for member codes.
		String field = tenantCode.concat("-").concat(flagSettingType)
				.concat("-").concat(flagSettingCode);
		return SupDisUtil.getMap("DdFalgSetting-key",field);
	}
}
