/*
 * Pulls store records page by page from a remote HTTP endpoint and stores them as user records
 * through internal API calls. Each public method first looks up a quality-type code and name for
 * the tenant, then stamps them and the tenant code on every fetched record. A non-blank sync flag
 * selects a per-record upsert (look up by userinfoOcode and tenant, then save or update); a blank
 * one sends each whole page to a bulk save. Paging starts at page 1 with one record per page and
 * ends on an empty page.
 */
package com.talvibex.laser.service.exdate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.exdate.common.enums.ApiCodeEnums;
import com.talvibex.laser.service.exdate.common.enums.ResultEnums;
import com.talvibex.laser.service.exdate.common.enums.UrlEnums;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.exdate.facade.http.Httpfacade;
import com.talvibex.laser.service.exdate.facade.request.AydStoreInfoRequest;
import com.talvibex.laser.service.exdate.facade.response.AydStoreInfoResponse;
import com.talvibex.laser.service.user.model.UmQualityQtype;
import com.talvibex.laser.service.exdate.service.AydUserService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("aydUserService")
public class AydUserServicelmpl extends BaseServiceImpl implements AydUserService {
	/**
	 * Prefix for this class's log messages.
	 */
	private static final String SYS_CODE = "ayd.AydUserServicelmpl";

	/**
	 * Reads the field named key from the distributed cache map "DdFalgSetting-key" through
	 * SupDisUtil and returns it unchanged.
	 */
	public String getRedisValue(String key) {
		String redisValue = SupDisUtil.getMap("DdFalgSetting-key", key);
		return redisValue;
	}

	/**
	 * Uses the storeInfoDirect HTTP method and the "zhiying" quality code. The URL and sync flag
	 * are read from tenant settings.
	 */
	@Override
	public String queryStoreInfoDirect(String tenantCode) throws ApiException {

		// A blank tenant code yields the error code before any remote or internal call.
		if (StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".synStoreInfo.null");
			return ResultEnums.error.getCode();
		}
		// page is 1-based and grows by one after each non-empty page. row is sent as the page
		// size, so each request fetches one record; for example, three remote records take four
		// requests, the fourth returning empty.
		Integer page = 1;
		Integer row = 1;
		// Both values are resolved per tenant by AydStoreInfoRequest.getUrl under the keys
		// "aydSynUrl" and "aydSynFlag".
		String url = AydStoreInfoRequest.getUrl(tenantCode, "aydSynUrl", "url");
		String aydSynFlag = AydStoreInfoRequest.getUrl(tenantCode, "aydSynFlag", "url");
		logger.error("ayd.AydUserServicelmpl====url=====aydSynFlag===", "====" + url + "=====" + aydSynFlag + "===");
		/*---------------通过质量类型编号+租户编号  质量对接类型名称  质量对接类型编号  ----------------start------------------*/
		Map<String, Object> qualityMap = new HashMap<String, Object>();
		qualityMap.put("tenantCode", tenantCode);
		qualityMap.put("qualityCode", "zhiying");
		// The quality-type lookup goes through internalInvoke, and its JSON is bound to
		// UmQualityQtype. Its code and name are reused for every record in either branch.
		String invokeStrQuality = internalInvoke(ApiCodeEnums.queryQualityQtypePage.getApiCode(), qualityMap);
		UmQualityQtype umQualityQtype = JsonUtil.buildNormalBinder().getJsonToObject(invokeStrQuality,
				UmQualityQtype.class);
		String qualityQtypeCode = umQualityQtype.getQualityQtypeCode();
		String qtypeQtypeName = umQualityQtype.getQtypeQtypeName();

		boolean flag = true;

		// Non-blank flag: an incremental pull that sends a modified date and checks each record
		// before writing.
		if (StringUtils.isNotBlank(aydSynFlag)) {
			while (flag) {
				Httpfacade httpfacade = new Httpfacade(url);
				AydStoreInfoRequest storeRequest = new AydStoreInfoRequest();
				storeRequest.setTopHttpMethod(UrlEnums.storeInfoDirect.getUrlMethed());
				storeRequest.setPage(String.valueOf(page));
				storeRequest.setSize(String.valueOf(row));
				// The current time is taken anew for every page request, so later pages carry a
				// later timestamp than earlier ones.
				storeRequest.setModifiedDate(DateUtil.parseDateTime(new Date()));
				AydStoreInfoResponse execute = httpfacade.execute(storeRequest);
				List<UmUserinfoDomainBean> umUserinfoDomainBeanList = execute.getUmUserinfoDomainBeanList();
				// An empty or missing list clears the flag and leaves the loop before the records
				// are handled.
				if (ListUtil.isEmpty(umUserinfoDomainBeanList) || umUserinfoDomainBeanList.size() == 0) {
					flag = false;
					break;
				}
				// Tenant and quality fields are set before serialising, so they reach both the
				// save and the update calls.
				for (UmUserinfoDomainBean umUserinfo : umUserinfoDomainBeanList) {
					umUserinfo.setTenantCode(tenantCode);
					umUserinfo.setQualityQtypeCode(qualityQtypeCode);
					umUserinfo.setQualityQtypeName(qtypeQtypeName);
					// ------判断用会员信息是否存在
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("userinfoOcode", umUserinfo.getUserinfoOcode());
					map.put("tenantCode", tenantCode);
					// Looks for an existing user by userinfoOcode within the tenant. A null
					// binding means none was found and the record is saved as new. Otherwise its
					// userinfoId and userinfoCode are copied onto the incoming record so the
					// update targets the stored row.
					String invokeStr = internalInvoke(ApiCodeEnums.queryUserinfoPage.getApiCode(), map);
					UmUserinfoDomainBean umUserinfoDomainBean = JsonUtil.buildNormalBinder()
							.getJsonToObject(invokeStr, UmUserinfoDomainBean.class);
					// 根据分页查询UmUserinfoDomainBean会员信息
					if (umUserinfoDomainBean == null) {// userinfoOcode和tenantCode不存在将数据插入库
						Map<String, Object> userinfoMap = new HashMap<String, Object>();
						userinfoMap.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfo));
						internalInvoke(ApiCodeEnums.saveUserinfo.getApiCode(), userinfoMap);
					} else {
						// 更新
						umUserinfo.setUserinfoId(umUserinfoDomainBean.getUserinfoId());
						umUserinfo.setUserinfoCode(umUserinfoDomainBean.getUserinfoCode());
						Map<String, Object> userinfoMap = new HashMap<String, Object>();
						userinfoMap.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfo));
						internalInvoke(ApiCodeEnums.updateUserinfo.getApiCode(), userinfoMap);
					}
				}
				// The size check ends the loop after a page shorter than row, without requesting
				// another page.
				page++;
				if (umUserinfoDomainBeanList.size() < row) {
					flag = false;
				}
			}
			return ResultEnums.success.getCode();
		} else {
			/*---------------通过质量类型编号+租户编号  质量对接类型名称  质量对接类型编号  ----------------end------------------*/
			// 保存
			while (flag) {
				// Blank flag: a full pull with no modified date and no existence check, so every
				// record on the page goes to saveUserinfos.
				Httpfacade httpfacade = new Httpfacade(url);
				AydStoreInfoRequest storeRequest = new AydStoreInfoRequest();
				storeRequest.setTopHttpMethod(UrlEnums.storeInfoDirect.getUrlMethed());
				storeRequest.setPage(String.valueOf(page));
				storeRequest.setSize(String.valueOf(row));
				AydStoreInfoResponse execute = httpfacade.execute(storeRequest);
				List<UmUserinfoDomainBean> umUserinfoDomainBeanList = execute.getUmUserinfoDomainBeanList();
				if (ListUtil.isEmpty(umUserinfoDomainBeanList) || umUserinfoDomainBeanList.size() == 0) {
					flag = false;
					break;
				}
				for (UmUserinfoDomainBean umUserinfo : umUserinfoDomainBeanList) {
					// 通过质量类型编号+租户编号  质量对接类型编号  质量对接类型名称
					umUserinfo.setQualityQtypeCode(qualityQtypeCode);
					umUserinfo.setQualityQtypeName(qtypeQtypeName);
					umUserinfo.setTenantCode(tenantCode);
				}
				Map<String, Object> userinfoMap = new HashMap<String, Object>();
				// The whole page is serialised as one JSON list under "userinfoList", so one
				// internal call stores it.
				userinfoMap.put("userinfoList", JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBeanList));
				internalInvoke(ApiCodeEnums.saveUserinfos.getApiCode(), userinfoMap);
				// Increment comes after the save; the empty page that ends the loop is not passed
				// to saveUserinfos.
				page++;

			}
			return ResultEnums.success.getCode();
		}

	}

	/**
	 * Follows the same flow as queryStoreInfoDirect, but uses the storeInfoCustomer HTTP method,
	 * the "jiameng" quality code, and fixed URL and flag values instead of tenant settings.
	 */
	@Override
	public String querySytoreInfoCustomer(String tenantCode) throws ApiException {

		// Unlike queryStoreInfoDirect, a blank tenant code returns the error code without logging.
		if (StringUtils.isBlank(tenantCode)) {
			return ResultEnums.error.getCode();
		}
		Integer page = 1;
		Integer row = 1;
		String url = "http://md.store-sync.example";
		// Because this value is fixed and non-blank, the per-record upsert loop is the path taken.
		String aydSynFlag = "AddFlag";
		/*---------------通过质量类型编号+租户编号  质量对接类型名称  质量对接类型编号   ----------------start------------------*/
		Map<String, Object> qualityMap = new HashMap<String, Object>();
		qualityMap.put("tenantCode", tenantCode);
		qualityMap.put("qualityCode", "jiameng");
		String invokeStrQuality = internalInvoke(ApiCodeEnums.queryQualityQtypePage.getApiCode(), qualityMap);
		UmQualityQtype umQualityQtype = JsonUtil.buildNormalBinder().getJsonToObject(invokeStrQuality,
				UmQualityQtype.class);
		// 通过质量类型编号+租户编号  质量对接类型编号  质量对接类型名称
		String qualityQtypeCode = umQualityQtype.getQualityQtypeCode();
		String qtypeQtypeName = umQualityQtype.getQtypeQtypeName();
		/*---------------通过质量类型编号+租户编号  质量对接类型编号  质量对接类型名称  ----------------end------------------*/

		boolean flag = true;
		if (StringUtils.isNotBlank(aydSynFlag)) {
			while (flag) {
				Httpfacade httpfacade = new Httpfacade(url);
				AydStoreInfoRequest storeRequest = new AydStoreInfoRequest();
				storeRequest.setTopHttpMethod(UrlEnums.storeInfoCustomer.getUrlMethed());
				storeRequest.setPage(String.valueOf(page));
				storeRequest.setSize(String.valueOf(row));
				// As in the direct sync, each page request carries the time at which it is sent.
				storeRequest.setModifiedDate(DateUtil.parseDateTime(new Date()));
				AydStoreInfoResponse execute = httpfacade.execute(storeRequest);
				List<UmUserinfoDomainBean> umUserinfoDomainBeanList = execute.getUmUserinfoDomainBeanList();
				if (ListUtil.isEmpty(umUserinfoDomainBeanList) || umUserinfoDomainBeanList.size() == 0) {
					flag = false;
					break;
				}
				for (UmUserinfoDomainBean umUserinfo : umUserinfoDomainBeanList) {
					// 设置 质量对接类型编号  质量对接类型名称  租户编号
					umUserinfo.setQualityQtypeCode(qualityQtypeCode);
					umUserinfo.setQualityQtypeName(qtypeQtypeName);
					umUserinfo.setTenantCode(tenantCode);
					// ------判断用会员信息是否存在
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("userinfoOcode", umUserinfo.getUserinfoOcode());
					map.put("tenantCode", tenantCode);
					// The existence check is keyed on userinfoOcode plus tenantCode. A match has
					// its id and code copied over and is updated; no match leads to a save.
					String invokeStr = internalInvoke(ApiCodeEnums.queryUserinfoPage.getApiCode(), map);
					UmUserinfoDomainBean umUserinfoDomainBean = JsonUtil.buildNormalBinder()
							.getJsonToObject(invokeStr, UmUserinfoDomainBean.class);
					// 根据分页查询UmUserinfoDomainBean会员信息
					if (umUserinfoDomainBean == null) {// userinfoOcode和tenantCode不存在将数据插入库
						Map<String, Object> userinfoMap = new HashMap<String, Object>();
						userinfoMap.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfo));
						internalInvoke(ApiCodeEnums.saveUserinfo.getApiCode(), userinfoMap);
					} else {
						// 更新
						umUserinfo.setUserinfoId(umUserinfoDomainBean.getUserinfoId());
						umUserinfo.setUserinfoCode(umUserinfoDomainBean.getUserinfoCode());
						Map<String, Object> userinfoMap = new HashMap<String, Object>();
						userinfoMap.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfo));
						internalInvoke(ApiCodeEnums.updateUserinfo.getApiCode(), userinfoMap);
					}
				}
				// Paging stops on the next empty page or after a page shorter than row.
				page++;
				if (umUserinfoDomainBeanList.size() < row) {
					flag = false;
				}
			}
			return ResultEnums.success.getCode();
		} else {
			// Bulk path: each fetched page is stamped and written in a single saveUserinfos call.
			while (flag) {
				Httpfacade httpfacade = new Httpfacade(url);
				AydStoreInfoRequest storeRequest = new AydStoreInfoRequest();
				storeRequest.setTopHttpMethod(UrlEnums.storeInfoCustomer.getUrlMethed());
				storeRequest.setPage(String.valueOf(page));
				storeRequest.setSize(String.valueOf(row));
				AydStoreInfoResponse execute = httpfacade.execute(storeRequest);
				List<UmUserinfoDomainBean> umUserinfoDomainBeanList = execute.getUmUserinfoDomainBeanList();
				if (ListUtil.isEmpty(umUserinfoDomainBeanList) || umUserinfoDomainBeanList.size() == 0) {
					flag = false;
					break;
				}
				for (UmUserinfoDomainBean umUserinfo : umUserinfoDomainBeanList) {
					// 设置 质量对接类型编号  质量对接类型名称  租户编号
					umUserinfo.setQualityQtypeCode(qualityQtypeCode);
					umUserinfo.setQualityQtypeName(qtypeQtypeName);
					umUserinfo.setTenantCode(tenantCode);
				}
				Map<String, Object> userinfoMap = new HashMap<String, Object>();
				userinfoMap.put("userinfoList", JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBeanList));
				// Any exception thrown by internalInvoke propagates out, leaving earlier pages
				// already stored.
				internalInvoke(ApiCodeEnums.saveUserinfos.getApiCode(), userinfoMap);
				page++;
			}
			return ResultEnums.success.getCode();
		}
	}

}
