package com.talvibex.laser.html.facade.mm.repository;

import java.util.HashMap;
import java.util.Map;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.mm.bean.MmAddress;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import org.springframework.stereotype.Repository;

/**
 * A member's addresses (um.address.*) as the address pages use them: each method sends its api code
 * through HtmlIBaseService.
 */
@Repository
public class MmAddressRepository extends SupperFacade {

	public SupQueryResult getAddressPage(String userCode, String tenantCode, Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.address.queryAddressPage");
		Map<String, Object> qmap = new HashMap<String, Object>();
		if (map != null) {
			qmap.putAll(map);
		}
		qmap.put("userCode", userCode);
		qmap.put("tenantCode", tenantCode);
		pmap.putParamToJson("map", qmap);
		return htmlIBaseService.sendReSupObject(pmap, MmAddress.class);
	}

	/** addresses of any user matching the map (tenantCode, addressAttribute, ...): the address admin page's list */
	public SupQueryResult getAddressPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.address.queryAddressPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, MmAddress.class);
	}

	/**
	 * the user's addresses with the given default flag (addressDefault "1": the default one); the flag is an Object so
	 * that the callers' getAddressPage(user, tenant, null) stays the map query's
	 */
	@SuppressWarnings("unchecked")
	public java.util.List<MmAddress> getAddressPage(String userCode, String tenantCode, Object addressDefault) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("addressDefault", addressDefault);
		SupQueryResult<MmAddress> rs = getAddressPage(userCode, tenantCode, map);
		return rs == null ? null : rs.getList();
	}

	public HtmlJsonReBean addAddress(MmAddress address) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.address.saveAddress");
		pmap.putParamToJson("umAddressDomain", address);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public MmAddress getAddressByCode(String addressCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.address.getAddressByCode");
		Map<String, Object> qmap = new HashMap<String, Object>();
		qmap.put("addressCode", addressCode);
		qmap.put("tenantCode", tenantCode);
		pmap.putParamToJson("map", qmap);
		return (MmAddress) htmlIBaseService.senReObject(pmap, MmAddress.class);
	}

	public MmAddress getAddress(Integer addressId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.address.getAddress");
		pmap.putParam("addressId", addressId);
		return (MmAddress) htmlIBaseService.senReObject(pmap, MmAddress.class);
	}

	public HtmlJsonReBean deleteAddress(Integer addressId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.address.deleteAddress");
		pmap.putParam("addressId", addressId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateAddress(MmAddress address) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.address.updateAddress");
		pmap.putParamToJson("umAddressDomain", address);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean setDefault(String userCode, String addressCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.address.setAddressDefault");
		pmap.putParam("userCode", userCode);
		pmap.putParam("addressCode", addressCode);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
