/*
 * Implements the address API by forwarding each call to a remote HTTP service whose URL comes from
 * getDdFlag for the tenant and a per-operation key, and by translating between UmAddressDomain and
 * the remote JSON field names. The three reads go through Facade with an AppRequest carrying the
 * token. The writes and the operator query build Apache HttpClient requests directly and parse the
 * body with fastjson into a Map. Callers judge success by that body's "code" field being 200,
 * never by the HTTP status. makeParams holds the domain-to-remote mapping, and the reverse mapping
 * is repeated inline in each read method, so a renamed field must change in all four places.
 */
package com.talvibex.laser.bus.ext.data.baizhishan.service.impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.bus.ext.data.baizhishan.common.request.app.AppRequest;
import com.talvibex.laser.bus.ext.data.baizhishan.common.respone.Facade;
import com.talvibex.laser.bus.ext.data.baizhishan.common.respone.app.AppResponse;
import com.talvibex.laser.bus.ext.data.baizhishan.model.UmAddressDomain;
import com.talvibex.laser.bus.ext.data.baizhishan.service.BusAddressService;
import com.talvibex.laser.bus.ext.data.baizhishan.supbase.BusBaseService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * 收货地址接口逻辑类
 */
public class BusAddressServiceImpl extends BusBaseService implements BusAddressService {

    /**
     * 获取收货地址
     * @param token
     * @param tenantCode
     * @return
     */
    @Override
    public List<UmAddressDomain> queryAddressList(String token, final String tenantCode) {
        List<UmAddressDomain> umAddressDomainList = null;
        Facade facade = new Facade();
        AppRequest appRequest = new AppRequest();
        // The token rides on the AppRequest, and Facade performs the call against the URL that
        // getDdFlag returns for the key queryAddressList.
        appRequest.setUrl(getDdFlag(tenantCode,"queryAddressList", "queryAddressList"));
        appRequest.setToken(token);
        AppResponse execute = facade.execute(appRequest);
        // Only code 200 counts as success. Any other code returns null rather than an empty list,
        // so null means failure and an empty list means the user has no addresses.
        if (200 == execute.getCode().intValue()) {
            umAddressDomainList = new ArrayList<>();
            // The string form of the result must be a JSON array; fastjson turns it into a raw
            // List.
            List list = JSON.parseObject(execute.getResult().toString(),List.class);
            for (Object address : list) {
                UmAddressDomain umAddressDomain = new UmAddressDomain();
                // Each element is serialized and parsed again so that, whatever type fastjson gave
                // it, it is handled uniformly as a Map keyed by the remote field names.
                String  toJson = JsonUtil.buildNormalBinder().toJson(address);
                Map addressMap =JSON.parseObject(toJson,Map.class);
                // A missing id stays null while every other field defaults to "". For example, an
                // entry {"id":5,"name":"A"} yields addressId "5", addressMember "A" and ""
                // everywhere else.
                umAddressDomain.setAddressId(addressMap.get("id") != null ? addressMap.get("id").toString() : null);
                // The remote names differ from the domain names: name maps to addressMember,
                // address to addressDetail, mobile to addressPhone, and street to roadName. This
                // must mirror makeParams.
                umAddressDomain.setAddressMember(addressMap.get("name") != null ? addressMap.get("name").toString() : "");
                umAddressDomain.setAddressDetail(addressMap.get("address") != null ? addressMap.get("address").toString() : "");
                umAddressDomain.setAddressPhone(addressMap.get("mobile") != null ? addressMap.get("mobile").toString() : "");
                umAddressDomain.setProvinceName(addressMap.get("province") != null ? addressMap.get("province").toString() : "");
                umAddressDomain.setProvinceCode(addressMap.get("provinceCode") != null ? addressMap.get("provinceCode").toString() : "");
                umAddressDomain.setCityName(addressMap.get("city") != null ? addressMap.get("city").toString() : "");
                umAddressDomain.setCityCode(addressMap.get("cityCode") != null ? addressMap.get("cityCode").toString() : "");
                // isDefault is kept as the string form of whatever the remote sends, such as true
                // becoming "true" or 1 becoming "1".
                umAddressDomain.setAddressDefault(addressMap.get("isDefault") != null ? addressMap.get("isDefault").toString() : "");
                umAddressDomain.setAreaName(addressMap.get("area") != null ? addressMap.get("area").toString() : "");
                umAddressDomain.setAreaCode(addressMap.get("areaCode") != null ? addressMap.get("areaCode").toString() : "");
                umAddressDomain.setRoadName(addressMap.get("street") != null ? addressMap.get("street").toString() : "");
                umAddressDomain.setRoadCode(addressMap.get("streetCode") != null ? addressMap.get("streetCode").toString() : "");
                umAddressDomainList.add(umAddressDomain);
            }
        } else {
            return null;
        }
        return umAddressDomainList;
    }


	/**
	 * 新增收货地址
	 * @param umAddressDomain
	 * @param tenantCode
	 * @param token
	 * @return
	 */
	@Override
	public String saveAddress(UmAddressDomain umAddressDomain,final String tenantCode,final String token) {
		// The body carries no id, so this creates a new record rather than updating one.
		Map<String, Object> params = makeParams(umAddressDomain);
		try {
			// 新增收货地址
			Map map = saveAddress(tenantCode,token,JsonUtil.buildNormalBinder().toJson(params));
			// The code is read through toString and Integer.valueOf, so both 200 and "200" pass,
			// and the int literal forces the comparison to unbox. A missing or non-numeric code
			// throws inside the try.
			if(Integer.valueOf(map.get("code").toString()) != 200){
				return "error";
			}
		} catch (Exception e) {
			// I/O, parse and missing-code failures surface as an unchecked RuntimeException
			// wrapping the cause, while a well-formed non-200 reply returns "error".
			throw new RuntimeException(e);
		}
		return "success";
	}

    @Override
    public UmAddressDomain getByAddresId(String id, String token, final String tenantCode) {
    	UmAddressDomain umAddressDomain=  new UmAddressDomain();
    	Facade facade = new Facade();
		AppRequest appRequest = new AppRequest();
		// The id is concatenated onto the configured URL without encoding, so that value must be
		// the complete prefix the id finishes.
		appRequest.setUrl(getDdFlag(tenantCode, "getByAddresIdUrl", "getByAddresIdUrl")+id);
		appRequest.setToken(token);
		AppResponse execute = facade.execute(appRequest);
		if (200 == execute.getCode().intValue()){
			// Unlike the list call, the result is parsed straight into a Map, so it must be a
			// single JSON object; the field mapping matches queryAddressList.
			Map userMap =JSON.parseObject(execute.getResult().toString(),Map.class);
			umAddressDomain.setAddressId(userMap.get("id") != null ? userMap.get("id").toString() : null);
			umAddressDomain.setAddressMember(userMap.get("name") != null ? userMap.get("name").toString() : "");
			umAddressDomain.setAddressDetail(userMap.get("address") != null ? userMap.get("address").toString() : "");
			umAddressDomain.setAddressPhone(userMap.get("mobile") != null ? userMap.get("mobile").toString() : "");
			umAddressDomain.setProvinceName(userMap.get("province") != null ? userMap.get("province").toString() : "");
			umAddressDomain.setProvinceCode(userMap.get("provinceCode") != null ? userMap.get("provinceCode").toString() : "");
			umAddressDomain.setCityName(userMap.get("city") != null ? userMap.get("city").toString() : "");
			umAddressDomain.setCityCode(userMap.get("cityCode") != null ? userMap.get("cityCode").toString() : "");
			umAddressDomain.setAddressDefault(userMap.get("isDefault") != null ? userMap.get("isDefault").toString() : "");
			umAddressDomain.setAreaName(userMap.get("area") != null ? userMap.get("area").toString() : "");
			umAddressDomain.setAreaCode(userMap.get("areaCode") != null ? userMap.get("areaCode").toString() : "");
			umAddressDomain.setRoadName(userMap.get("street") != null ? userMap.get("street").toString() : "");
			umAddressDomain.setRoadCode(userMap.get("streetCode") != null ? userMap.get("streetCode").toString() : "");
		}else{
			return null;
		}
		return umAddressDomain;
	}

	@Override
	public UmAddressDomain getDefaultAddres(String token, final String tenantCode) {
		UmAddressDomain umAddressDomain=  new UmAddressDomain();
		Facade facade = new Facade();
		AppRequest appRequest = new AppRequest();
		// No id is sent; the remote picks the default address for the user behind the token. A
		// non-200 code returns null.
		appRequest.setUrl(getDdFlag(tenantCode, "getDefaultAddres", "getDefaultAddres"));
		appRequest.setToken(token);
		AppResponse execute = facade.execute(appRequest);
		if (200 == execute.getCode().intValue()){
			Map userMap =JSON.parseObject(execute.getResult().toString(),Map.class);
			umAddressDomain.setAddressId(userMap.get("id") != null ? userMap.get("id").toString() : null);
			umAddressDomain.setAddressMember(userMap.get("name") != null ? userMap.get("name").toString() : "");
			umAddressDomain.setAddressDetail(userMap.get("address") != null ? userMap.get("address").toString() : "");
			umAddressDomain.setAddressPhone(userMap.get("mobile") != null ? userMap.get("mobile").toString() : "");
			umAddressDomain.setProvinceName(userMap.get("province") != null ? userMap.get("province").toString() : "");
			umAddressDomain.setProvinceCode(userMap.get("provinceCode") != null ? userMap.get("provinceCode").toString() : "");
			umAddressDomain.setCityName(userMap.get("city") != null ? userMap.get("city").toString() : "");
			umAddressDomain.setCityCode(userMap.get("cityCode") != null ? userMap.get("cityCode").toString() : "");
			umAddressDomain.setAddressDefault(userMap.get("isDefault") != null ? userMap.get("isDefault").toString() : "");
			umAddressDomain.setAreaName(userMap.get("area") != null ? userMap.get("area").toString() : "");
			umAddressDomain.setAreaCode(userMap.get("areaCode") != null ? userMap.get("areaCode").toString() : "");
			umAddressDomain.setRoadName(userMap.get("street") != null ? userMap.get("street").toString() : "");
			umAddressDomain.setRoadCode(userMap.get("streetCode") != null ? userMap.get("streetCode").toString() : "");
		}else{
			return null;
		}
		return umAddressDomain;
	}
	@Override
	public Map getUserAddress(Map<String, Object> parMap,String tenantCode) {
		QueryResult<UmAddressDomain> result = null;
		List<UmAddressDomain> umAddressDomainList = null;
		Map map =null;
		try {
			// parMap is serialized to JSON and posted as the body. Any I/O or parse failure is
			// logged and rethrown as ApiException.
			map = makeUserAddress(JsonUtil.buildNormalBinder().toJson(parMap),tenantCode);
		} catch (Exception e) {
			logger.error("busdata.BusBaseService.getUserAddress.makeUserAddress", "获取用户地址异常:" + e.getMessage());
			throw new ApiException(e);
		}
		// The code check sits outside the try. On 200 the whole parsed response map, including its
		// code, is returned unchanged; otherwise the method returns null.
		if(200 == Integer.valueOf(map.get("code").toString())){
			return map;
		}else {
			return null;
		}
	}

	/**
	 * Unlike the other write helpers, this request sends no X-Access-Token header; it carries only
	 * the JSON body and the X-From marker.
	 */
	private Map makeUserAddress(String params,String tenantCode) throws IOException {
		StringEntity entity = new StringEntity(params, "utf-8");
		HttpPost httpPost = new HttpPost(getDdFlag(tenantCode,"getUserAddress", "getUserAddress"));
		httpPost.setHeader("Content-Type", "application/json;charset=utf-8");
		httpPost.setHeader("X-From","app");
		httpPost.setEntity(entity);

		// A new client is created on every call and is closed after use.
		try (CloseableHttpClient httpClient = HttpClients.createDefault()) {
			// The HTTP status is not examined. The body is parsed whatever the status, and callers
			// rely on its "code" field.
			HttpResponse response = httpClient.execute(httpPost);

			String msg = EntityUtils.toString(response.getEntity(), "utf-8");
			Map map = JSON.parseObject(msg, Map.class);
			return  map ;
		}
	}

	@Override
	public void setDefaultAddress(String id, String token, final String tenantCode){
		Map map =null;
		try {
			// setDefault takes (tenantCode, token, id), an order that differs from this method's
			// own parameters.
			map = setDefault(tenantCode,token,id);
			if(Integer.valueOf(map.get("code").toString()) != 200){
				// This is thrown inside the try. Every failure, whether a non-200 code, an I/O
				// error or a bad code value, ends in an ApiException with this same message, after
				// the original message is logged as JSON.
				throw new ApiException("设置默认地址失败");
			}

		} catch (Exception e) {
			logger.error("busdata.BusBaseService.setDefaultAddress", JsonUtil.buildNormalBinder().toJson(e.getMessage()));
			throw new ApiException("设置默认地址失败");
		}
	}
	/**
	 * 更新收货地址
	 */
	@Override
    public String updateAddress(UmAddressDomain umAddressDomain, String token, final String tenantCode) {
		// The body matches saveAddress plus the record id taken from addressId, which tells the
		// remote which address to overwrite.
		Map<String, Object> params = makeParams(umAddressDomain);
		params.put("id",umAddressDomain.getAddressId());
		try {
			// 更新收货地址
			Map map = updateBaizhisanAddress(tenantCode,token,JsonUtil.buildNormalBinder().toJson(params));
			if(Integer.valueOf(map.get("code").toString()) != 200){
				return "error";
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return "success";
    }
    /**
	 * 根据id删除地址信息
	 */
	@Override
	public String deleteAddress(String id, String token, final String tenantCode) {
		try {
			// 删除收货地址
			Map map =sendDeleteAddress(id,token,tenantCode);
			if(Integer.valueOf(map.get("code").toString()) != 200){
				return "error";
			}
		} catch (Exception e) {
			// An I/O error, a malformed URL from URISyntaxException, or a missing code becomes a
			// RuntimeException; a well-formed non-200 reply returns "error".
			throw new RuntimeException(e);
		}
		return "success";
	}

	/**
	 * This public overload does the actual POST and returns the raw parsed body without checking
	 * it; the domain-level saveAddress interprets the code.
	 */
	public Map saveAddress(String tenantCode, String token,String params) throws IOException {
		StringEntity entity = new StringEntity(params, "utf-8");
		HttpPost httpPost = new HttpPost(getDdFlag(tenantCode,"saveAddress", "saveAddress"));
		httpPost.setHeader("Content-Type", "application/json;charset=utf-8");
		// The user's token travels in X-Access-Token, and X-From is always "app" on these
		// requests.
		httpPost.setHeader("X-Access-Token", token);
		httpPost.setHeader("X-From","app");
		httpPost.setEntity(entity);
		try (CloseableHttpClient httpClient = HttpClients.createDefault()) {
			HttpResponse response = httpClient.execute(httpPost);
			String msg = EntityUtils.toString(response.getEntity(), "utf-8");
			Map map = JSON.parseObject(msg, Map.class);
			return  map ;
		}
	}
	/**
	 * 更新收货地址
	 * @return
	 * @throws IOException
	 */
	public Map updateBaizhisanAddress(String tenantCode,String token,String params) throws IOException {
		StringEntity entity = new StringEntity(params, "utf-8");
		// This uses PUT with a JSON body, and the target URL comes from the updateAddress key.
		HttpPut httpPut =new HttpPut(getDdFlag(tenantCode,"updateAddress", "updateAddress"));
		httpPut.setHeader("Content-Type", "application/json;charset=utf-8");
		httpPut.setHeader("X-Access-Token", token);
		httpPut.setHeader("X-From","app");
		httpPut.setEntity(entity);

		try (CloseableHttpClient httpClient = HttpClients.createDefault()) {
			HttpResponse response = httpClient.execute(httpPut);

			String msg = EntityUtils.toString(response.getEntity(), "utf-8");
			Map map = JSON.parseObject(msg, Map.class);
			return  map ;
		}
	}
	/**
	 * 设置默认地址
	 * @return
	 * @throws IOException
	 */
	public Map setDefault(String tenantCode,String token,String id) throws IOException {
		// The URL is the configured prefix followed by the id and then "/default". For id "42",
		// the prefix is followed by "42/default". No body is sent.
		HttpPut httpPut =new HttpPut(getDdFlag(tenantCode,"setDefaultAddress", "setDefaultAddress")+id+"/default");
		httpPut.setHeader("Content-Type", "application/json;charset=utf-8");
		httpPut.setHeader("X-Access-Token", token);
		httpPut.setHeader("X-From","app");
		try (CloseableHttpClient httpClient = HttpClients.createDefault()) {
			HttpResponse response = httpClient.execute(httpPut);
			String msg = EntityUtils.toString(response.getEntity(), "utf-8");
			Map map = JSON.parseObject(msg, Map.class);
			return  map ;
		}
	}
	/**
	 *  删除地址
	 * @return
	 * @throws IOException
	 */
	public Map sendDeleteAddress(String id, String token, final String tenantCode) throws IOException, URISyntaxException
	{
		URIBuilder builder = new URIBuilder(
				getDdFlag(tenantCode,"DeleteUrl", "DeleteUrl"));
		// Unlike the other id-based calls, the id goes in a query parameter that URIBuilder
		// encodes. For id "42" this appends ?id=42, or &id=42 if the configured URL already has a
		// query.
		builder.addParameter("id",id);
		HttpDelete httpDelete =new HttpDelete(builder.toString());
		// The Content-Type header is set even though this DELETE carries no body.
		httpDelete.setHeader("Content-Type", "application/json;charset=utf-8");
		httpDelete.setHeader("X-Access-Token", token);
		httpDelete.setHeader("X-From","app");

		try (CloseableHttpClient httpClient = HttpClients.createDefault()) {
			HttpResponse response = httpClient.execute(httpDelete);

			String msg = EntityUtils.toString(response.getEntity(), "utf-8");
			Map map = JSON.parseObject(msg, Map.class);
			return map;
		}
	}

	/**
	 * 参数封装
	 * @param umAddressDomain
	 * @return
	 */
	private Map<String, Object> makeParams(UmAddressDomain umAddressDomain) {
		// The keys are the remote field names, the inverse of the mapping in the read methods. A
		// domain field that is null is stored as an entry with a null value.
		Map<String,Object> paramsMap =new HashMap<>();
		paramsMap.put("address", umAddressDomain.getAddressDetail());
		paramsMap.put("area",umAddressDomain.getAreaName() );
		paramsMap.put("areaCode", umAddressDomain.getAreaCode());
		paramsMap.put("city", umAddressDomain.getCityName());
		paramsMap.put("cityCode", umAddressDomain.getCityCode());
		// delFlag is always 0 for both save and update, whatever the domain object holds.
		paramsMap.put("delFlag", 0);
		// isDefault is passed through as whatever string the domain holds, with no conversion.
		paramsMap.put("isDefault", umAddressDomain.getAddressDefault());
		paramsMap.put("mobile", umAddressDomain.getAddressPhone());
		paramsMap.put("name", umAddressDomain.getAddressMember());
		paramsMap.put("province", umAddressDomain.getProvinceName());
		paramsMap.put("provinceCode", umAddressDomain.getProvinceCode());
		paramsMap.put("street",umAddressDomain.getRoadName() );
		paramsMap.put("streetCode",umAddressDomain.getRoadCode() );
		return paramsMap;
	}

	public static void main(String[] args) {
		String token ="<token>";
		BusAddressServiceImpl busAddressService = new BusAddressServiceImpl();
		String str = "\"784820388580450362\"";
		str.lastIndexOf("\"");
		// This keeps only the text between the first and last double quote. For the literal above,
		// the first quote is at index 0 and the last at the end, so the digits are printed without
		// quotes.
		str = str.substring(str.indexOf("\"") + 1, str.lastIndexOf("\""));
		System.out.println(str);
	}
}
