package com.talvibex.laser.service.ext.skshu.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.skshu.api.ExRsGoodsService;
import com.talvibex.laser.service.ext.skshu.domain.es.ReturnBean;
import com.talvibex.laser.service.ext.skshu.domain.es.StoreDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceAreacodeReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceBomtypeReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceCategoryReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksDisAllprod;
import com.talvibex.laser.service.ext.skshu.model.SksSourceAreacode;
import com.talvibex.laser.service.ext.skshu.model.SksSourceBomtype;
import com.talvibex.laser.service.ext.skshu.model.SksSourceCategory;
import com.talvibex.laser.service.ext.skshu.service.SksDisAllprodService;
import com.talvibex.laser.service.ext.skshu.service.SksSourceAreacodeService;
import com.talvibex.laser.service.ext.skshu.service.SksSourceBomtypeService;
import com.talvibex.laser.service.ext.skshu.service.SksSourceCategoryService;
import com.talvibex.laser.service.ext.skshu.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Receives single-record pushes for product placements, area codes, material types and category
 * placements. Every method answers with a return string from makeSuccessReturn or makeErrorReturn
 * and never lets an exception escape; failures come back as error returns.
 */
public class ExRsGoodsServiceImpl extends RsGoodsBaseService implements ExRsGoodsService {

	@Autowired
	private SksDisAllprodService sksDisAllprodService;

	@Autowired
	private SksSourceAreacodeService sksSourceAreacodeService;

	@Autowired
	private SksSourceBomtypeService sksSourceBomtypeService;

	@Autowired
	private SksSourceCategoryService sksSourceCategoryService;

	@Override
	public String sendDeleteSksDisAllprodOne(final String requestid, final String tenantCode) {
		logger.error("SKS.RsGoodsBaseService.sendDeleteSksDisAllprodOne.map", JsonUtil.buildNormalBinder().toJson(requestid));
		// requestid is only checked with isEmpty, so an all-whitespace id passes and goes on to
		// the lookup. tenantCode must be non-blank.
		if (StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)) {
			return makeErrorReturn(null, "数据为空");
		}
		SksDisAllprod sksDisAllprod = sksDisAllprodService.getdisAllprodByCode(tenantCode, requestid);

		// A missing record is reported as an error, so deleting the same id twice fails the second
		// time.
		if (null == sksDisAllprod) {
			logger.error("SKS.RsGoodsBaseService.senddeleteSkuOne.msg" + requestid);
			return makeErrorReturn(requestid, "产品投放信息不存在");
		}

		try {
			sksDisAllprodService.deletedisAllprodByCode(tenantCode, requestid);
			return makeSuccessReturn(requestid);
		} catch (ApiException e) {
			logger.error("SKS.RsGoodsBaseService.deletedisAllprodByCode.e", e);
			return makeErrorReturn(requestid, e.getErrMsg());
		} catch (Exception e) {
			logger.error("SKS.RsGoodsBaseService.deletedisAllprodByCode.e1", e);
			return makeErrorReturn(requestid, e.getMessage());
		}

	}

	@Override
	public String sendSaveOrUpdateSksSourceAreacodeOne(final Map<String, Object> resStream, final String tenantCode) {
		logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSksSourceAreacodeOne.map", JsonUtil.buildNormalBinder().toJson(resStream));
		if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
			return makeErrorReturn(null, "数据为空");
		}
		// The map is serialized to JSON and bound back to the domain type. Keys that don't match a
		// field are dropped by this round trip.
		SksSourceAreacodeReDomain sksSourceAreacodeReDomain = (SksSourceAreacodeReDomain) JsonUtil.buildNormalBinder().getJsonToObject(
				JsonUtil.buildNormalBinder().toJson(resStream), SksSourceAreacodeReDomain.class);
		// A non-blank message from checkMap means validation failed, and nothing is read or
		// written.
		String msg = checkMap(sksSourceAreacodeReDomain);
		if (StringUtils.isNotBlank(msg)) {
			logger.error("SKS.RsGoodsBaseService.checkMap.msg");
			return makeErrorReturn(tenantCode, msg);
		}
		SksSourceAreacode sksSourceAreacode = sksSourceAreacodeService.getsourceAreacodeByCode(tenantCode, sksSourceAreacodeReDomain.getRequestid());
		if (null != sksSourceAreacode) {
			try {
				// Copying the stored id makes the update target the existing row that matched this
				// tenant and requestid.
				sksSourceAreacodeReDomain.setId(sksSourceAreacode.getId());
				sksSourceAreacodeService.updatesourceAreacode(sksSourceAreacodeReDomain);
				return makeSuccessReturn(sksSourceAreacodeReDomain.getRequestid());
			} catch (ApiException e) {
				logger.error("SKS.RsGoodsBaseService.updatedisAllprod.e", e);
				return makeErrorReturn(sksSourceAreacodeReDomain.getRequestid(), e.getErrMsg());
			} catch (Exception e) {
				logger.error("SKS.RsGoodsBaseService.updatedisAllprod.e1", e);
				return makeErrorReturn(sksSourceAreacodeReDomain.getRequestid(), e.getMessage());
			}
		}
		// Reached only when no record exists for this requestid. The update branch always returns,
		// so a record is never both updated and saved.
		try {
			sksSourceAreacodeService.savesourceAreacode(sksSourceAreacodeReDomain);
			return makeSuccessReturn(sksSourceAreacodeReDomain.getRequestid());
		} catch (ApiException e) {
			logger.error("SKS.RsGoodsBaseService.savedisAllprod.e", e);
			return makeErrorReturn(sksSourceAreacodeReDomain.getRequestid(), e.getErrMsg());
		} catch (Exception e) {
			logger.error("SKS.RsGoodsBaseService.savedisAllprod.e1", e);
			return makeErrorReturn(sksSourceAreacodeReDomain.getRequestid(), e.getMessage());
		}

	}

	@Override
	public String sendDeleteSksSourceAreacodeOne(String requestid, String tenantCode) {
		logger.error("SKS.RsGoodsBaseService.sendDeleteSksSourceAreacodeOne.map", JsonUtil.buildNormalBinder().toJson(requestid));
		// Same input rule as the other deletes: requestid only has to be non-empty, tenantCode
		// non-blank.
		if (StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)) {
			return makeErrorReturn(null, "数据为空");
		}
		SksSourceAreacode sksSourceAreacode = sksSourceAreacodeService.getsourceAreacodeByCode(tenantCode, requestid);
		if (null == sksSourceAreacode) {
			logger.error("SKS.RsGoodsBaseService.getsourceAreacodeByCode.msg" + requestid);
			return makeErrorReturn(requestid, "省市县信息不存在");
		}

		try {
			sksSourceAreacodeService.deletesourceAreacodeByCode(tenantCode, requestid);
			return makeSuccessReturn(requestid);
		} catch (ApiException e) {
			logger.error("SKS.RsGoodsBaseService.deletesourceAreacodeByCode.e", e);
			return makeErrorReturn(requestid, e.getErrMsg());
		} catch (Exception e) {
			logger.error("SKS.RsGoodsBaseService.deletesourceAreacodeByCode.e1", e);
			return makeErrorReturn(requestid, e.getMessage());
		}
	}

	@Override
	public String sendSaveOrUpdateSksSourceBomtypeOne(final Map<String, Object> resStream, final String tenantCode) {
		logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSksSourceBomtypeOne.map", JsonUtil.buildNormalBinder().toJson(resStream));
		if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
			return makeErrorReturn(null, "数据为空");
		}
		SksSourceBomtypeReDomain sksSourceBomtypeReDomain = (SksSourceBomtypeReDomain) JsonUtil.buildNormalBinder().getJsonToObject(
				JsonUtil.buildNormalBinder().toJson(resStream), SksSourceBomtypeReDomain.class);
		String msg = checkMap(sksSourceBomtypeReDomain);
		if (StringUtils.isNotBlank(msg)) {
			logger.error("SKS.RsGoodsBaseService.checkMap.msg");
			return makeErrorReturn(tenantCode, msg);
		}
		SksSourceBomtype sksSourceBomtype = sksSourceBomtypeService.getsourceBomtypeByCode(tenantCode, sksSourceBomtypeReDomain.getRequestid());
		if (null != sksSourceBomtype) {
			try {
				// Same upsert as the area codes: the stored id is copied so the update hits the
				// matched row.
				sksSourceBomtypeReDomain.setId(sksSourceBomtype.getId());
				sksSourceBomtypeService.updatesourceBomtype(sksSourceBomtypeReDomain);
				return makeSuccessReturn(sksSourceBomtypeReDomain.getRequestid());
			} catch (ApiException e) {
				logger.error("SKS.RsGoodsBaseService.updatesourceBomtype.e", e);
				return makeErrorReturn(sksSourceBomtypeReDomain.getRequestid(), e.getErrMsg());
			} catch (Exception e) {
				logger.error("SKS.RsGoodsBaseService.updatesourceBomtype.e1", e);
				return makeErrorReturn(sksSourceBomtypeReDomain.getRequestid(), e.getMessage());
			}
		}
		try {
			sksSourceBomtypeService.savesourceBomtype(sksSourceBomtypeReDomain);
			return makeSuccessReturn(sksSourceBomtypeReDomain.getRequestid());
		} catch (ApiException e) {
			logger.error("SKS.RsGoodsBaseService.savesourceBomtype.e", e);
			return makeErrorReturn(sksSourceBomtypeReDomain.getRequestid(), e.getErrMsg());
		} catch (Exception e) {
			logger.error("SKS.RsGoodsBaseService.savesourceBomtype.e1", e);
			return makeErrorReturn(sksSourceBomtypeReDomain.getRequestid(), e.getMessage());
		}
	}

	@Override
	public String sendDeleteSksSourceBomtypeOne(String requestid, String tenantCode) {
		logger.error("SKS.RsGoodsBaseService.sendDeleteSksSourceBomtypeOne.map", JsonUtil.buildNormalBinder().toJson(requestid));
		// A blank-but-not-empty requestid passes this check and fails later at the lookup.
		if (StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)) {
			return makeErrorReturn(null, "数据为空");
		}
		SksSourceBomtype sksSourceBomtype = sksSourceBomtypeService.getsourceBomtypeByCode(tenantCode, requestid);
		if (null == sksSourceBomtype) {
			logger.error("SKS.RsGoodsBaseService.getsourceBomtypeByCode.msg" + requestid);
			return makeErrorReturn(requestid, "物料类别信息不存在");
		}

		try {
			sksSourceBomtypeService.deletesourceBomtypeByCode(tenantCode, requestid);
			return makeSuccessReturn(requestid);
		} catch (ApiException e) {
			logger.error("SKS.RsGoodsBaseService.deletesourceBomtypeByCode.e", e);
			return makeErrorReturn(requestid, e.getErrMsg());
		} catch (Exception e) {
			logger.error("SKS.RsGoodsBaseService.deletesourceBomtypeByCode.e1", e);
			return makeErrorReturn(requestid, e.getMessage());
		}
	}

	/**
	 * Keeps the first 10 characters. For example, "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd". A
	 * null value or one shorter than 10 characters gives "", not the input.
	 */
	public static String convertToDateString(String dateTimeStr) {
		if (dateTimeStr != null && dateTimeStr.length() >= 10) {
			return dateTimeStr.substring(0, 10);
		}
		return "";
	}

	@Override
	public String sendSaveOrUpdateSksSourceCategoryOne(final Map<String, Object> resStream, final String tenantCode) {
		logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSksSourceCategoryOne.map", JsonUtil.buildNormalBinder().toJson(resStream));
		if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
			return makeErrorReturn(null, "数据为空");
		}
		// This list holds exactly one entry on whichever path adds to it. Each call creates a new
		// list, so entries never carry over between requests.
		List<StoreDomain> storeDomainList = new ArrayList<>();
		SksSourceCategoryReDomain sksSourceCategoryReDomain = (SksSourceCategoryReDomain) JsonUtil.buildNormalBinder().getJsonToObject(
				JsonUtil.buildNormalBinder().toJson(resStream), SksSourceCategoryReDomain.class);
		String msg = checkMap(sksSourceCategoryReDomain);
		if (StringUtils.isNotBlank(msg)) {
			logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSksSourceCategoryOnecheckMap.msg");
			return makeErrorReturn(tenantCode, msg);
		}
		SksSourceCategory sksSourceCategory = sksSourceCategoryService.getsourceCategoryByCode(tenantCode, sksSourceCategoryReDomain.getRequestid());
		if (null != sksSourceCategory) {
			try {
				sksSourceCategoryReDomain.setId(sksSourceCategory.getId());
				// On update the stored throwtype is kept and the incoming one is ignored, so
				// convertThrowtype is only applied to new records.
				sksSourceCategoryReDomain.setThrowtype(sksSourceCategory.getThrowtype());
				// memo becomes "2" when a province is supplied and "3" otherwise. The insert path
				// below applies the same rule.
				if (null != sksSourceCategoryReDomain.getProvince()) {
					sksSourceCategoryReDomain.setMemo("2");
				} else {
					sksSourceCategoryReDomain.setMemo("3");
				}
				// This is the same object as sksSourceCategoryReDomain, not a copy. So the
				// shortened createdate below is also what updatesourceCategory writes to the
				// database, not only what goes to ES.
				SksSourceCategoryReDomain sksSourceCategoryEsReDomain = sksSourceCategoryReDomain;
				if (StringUtils.isNotBlank(sksSourceCategoryEsReDomain.getCreatedate())) {
					sksSourceCategoryEsReDomain.setCreatedate(convertToDateString(sksSourceCategoryEsReDomain.getCreatedate()));
				}
				// an existing ES document is updated, otherwise a new one is inserted
				ReturnBean returnBean = makeEsList(sksSourceCategory.getRequestid(), sksSourceCategory.getTenantCode(), "skuprod");
				if (null != returnBean && !ListUtil.isEmpty(returnBean.getSourcelist())) {
					StoreDomain storeDomain = new StoreDomain();
					storeDomain.setBizId(sksSourceCategory.getRequestid());
					storeDomain.setTenantCode(tenantCode);
					storeDomain.setBizType("categoryOne");
					storeDomain.setRequestType("update");
					storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(sksSourceCategoryEsReDomain));
					storeDomainList.add(storeDomain);
					boolean flag = sendEsList(storeDomainList);
					if (!flag) {
						logger.error("SKS.RsGoodsBaseService.update.sendSaveOrUpdateSksSourceCategoryOne.flag", JsonUtil.buildNormalBinder()
								.toJson(storeDomainList));
						return makeErrorReturn(sksSourceCategory.getRequestid(), "更新es失败");
					}
				} else {
					StoreDomain storeDomain = new StoreDomain();
					storeDomain.setBizId(sksSourceCategory.getRequestid());
					storeDomain.setTenantCode(tenantCode);
					storeDomain.setBizType("categoryOne");
					storeDomain.setRequestType("insert");
					storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(sksSourceCategoryEsReDomain));
					storeDomainList.add(storeDomain);
					boolean flag = sendEsList(storeDomainList);
					if (!flag) {
						logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSksSourceCategoryOne.flag", JsonUtil.buildNormalBinder().toJson(storeDomainList));
						return makeErrorReturn(sksSourceCategory.getRequestid(), "存储es失败");
					}
				}
				// ES is written before the database. If sendEsList fails, the method returns early
				// and the stored row keeps its old values. If this update throws, ES already holds
				// the new data.
				sksSourceCategoryService.updatesourceCategory(sksSourceCategoryReDomain);
				return makeSuccessReturn(sksSourceCategoryReDomain.getRequestid());
			} catch (ApiException e) {
				logger.error("SKS.RsGoodsBaseService.updatesourceCategory.e", e);
				return makeErrorReturn(sksSourceCategoryReDomain.getRequestid(), e.getErrMsg());
			} catch (Exception e) {
				logger.error("SKS.RsGoodsBaseService.updatesourceCategory.e1", e);
				return makeErrorReturn(sksSourceCategoryReDomain.getRequestid(), e.getMessage());
			}
		}
		// A throwtype that converts to blank is rejected before anything is saved. This error
		// carries a null id instead of the requestid.
		String throwtype32 = convertThrowtype(sksSourceCategoryReDomain.getThrowtype());
		if (StringUtils.isBlank(throwtype32)) {
			return makeErrorReturn(null, "投放类型有误");
		}
		String prodtype = sksSourceCategoryReDomain.getProdtype();
		// Only null is rejected here; an empty prodtype still goes through. The check runs only on
		// the insert path, so updates don't need prodtype.
		if (null == prodtype) {
			return makeErrorReturn(sksSourceCategoryReDomain.getRequestid(), "品类id为空，请检查请求参数");
		}
		try {
			sksSourceCategoryReDomain.setThrowtype(throwtype32);
			if (null != sksSourceCategoryReDomain.getProvince()) {
				sksSourceCategoryReDomain.setMemo("2");
			} else {
				sksSourceCategoryReDomain.setMemo("3");
			}
			// When savesourceCategory returns a blank code, no ES document is written, yet the
			// method still reports success.
			String code = sksSourceCategoryService.savesourceCategory(sksSourceCategoryReDomain);
			if (StringUtils.isNotBlank(code)) {
				StoreDomain storeDomain = new StoreDomain();
				// The ES document is keyed by the code returned from the save, not by the
				// requestid. The update and delete paths use the requestid as bizId.
				storeDomain.setBizId(code);
				storeDomain.setTenantCode(tenantCode);
				storeDomain.setBizType("categoryOne");
				storeDomain.setRequestType("insert");
				storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(sksSourceCategoryReDomain));
				storeDomainList.add(storeDomain);
				boolean flag = sendEsList(storeDomainList);
				// The row is already saved at this point. An ES failure is reported as an error
				// but nothing is rolled back, so a retry of the same requestid takes the update
				// path.
				if (!flag) {
					logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSksSourceCategoryOne.flag", JsonUtil.buildNormalBinder().toJson(storeDomainList));
					return makeErrorReturn(sksSourceCategoryReDomain.getRequestid(), "存储es失败");
				}
			}
			return makeSuccessReturn(sksSourceCategoryReDomain.getRequestid());
		} catch (ApiException e) {
			logger.error("SKS.RsGoodsBaseService.savesourceCategory.e", e);
			return makeErrorReturn(sksSourceCategoryReDomain.getRequestid(), e.getErrMsg());
		} catch (Exception e) {
			logger.error("SKS.RsGoodsBaseService.savesourceCategory.e1", e);
			return makeErrorReturn(sksSourceCategoryReDomain.getRequestid(), e.getMessage());
		}
	}

	@Override
	public String sendDeleteSksSourceCategoryOne(final String requestid, final String tenantCode) {
		logger.error("SKS.RsGoodsBaseService.sendDeleteSksSourceCategoryOne.map", JsonUtil.buildNormalBinder().toJson(requestid));
		if (StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)) {
			return makeErrorReturn(null, "数据为空");
		}
		SksSourceCategory sksSourceCategory = sksSourceCategoryService.getsourceCategoryByCode(tenantCode, requestid);
		if (null == sksSourceCategory) {
			logger.error("SKS.RsGoodsBaseService.getsourceCategoryByCode.msg" + requestid);
			return makeErrorReturn(requestid, "品类投放信息不存在");
		}
		try {
			// The delete request only carries the id, tenant and types, with no stored object.
			List<StoreDomain> storeDomainList = new ArrayList<>();
			StoreDomain storeDomain = new StoreDomain();
			storeDomain.setRequestType("delete");
			storeDomain.setBizType("categoryOne");
			storeDomain.setTenantCode(tenantCode);
			storeDomain.setBizId(requestid);
			storeDomainList.add(storeDomain);
			// The ES delete runs before the database delete. If it fails, the row stays and the
			// error is returned, so the call can be repeated.
			boolean flag = sendEsList(storeDomainList);
			if (!flag) {
				logger.error("SKS.RsGoodsBaseService.sendDeleteSksSourceCategoryOne.flag", JsonUtil.buildNormalBinder().toJson(storeDomainList));
				return makeErrorReturn(sksSourceCategory.getRequestid(), "删除es失败");
			}
			sksSourceCategoryService.deletesourceCategoryByCode(tenantCode, requestid);
			return makeSuccessReturn(requestid);
		} catch (ApiException e) {
			logger.error("SKS.RsGoodsBaseService.deletesourceCategoryByCode.e", e);
			return makeErrorReturn(requestid, e.getErrMsg());
		} catch (Exception e) {
			logger.error("SKS.RsGoodsBaseService.deletesourceCategoryByCode.e1", e);
			return makeErrorReturn(requestid, e.getMessage());
		}
	}

}
