package com.talvibex.laser.service.ats.service.impl;

import com.talvibex.laser.service.ats.dao.AtsAuctionEnrollMapper;
import com.talvibex.laser.service.ats.domain.AtAuctionDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionEnrollReDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionFileDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionGinfoDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionGinfoReDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionUserginfoDomain;
import com.talvibex.laser.service.ats.model.AtSingleAuction;
import com.talvibex.laser.service.ats.model.AtSingleAuctionEnroll;
import com.talvibex.laser.service.ats.model.AtSingleAuctionFile;
import com.talvibex.laser.service.ats.model.AtSingleAuctionGinfo;
import com.talvibex.laser.service.ats.model.TmProappEnv;
import com.talvibex.laser.service.ats.service.AtsAuctionEnrollService;
import com.talvibex.laser.service.ats.service.AtsAuctionService;
import com.talvibex.laser.service.ats.service.AtsAuctionUserginfoService;
import com.talvibex.laser.service.ats.service.AtsAuctiondtService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtsAuctionServiceImpl extends BaseServiceImpl implements AtsAuctionService {

	private static final String SYS_CODE = "ats.AtAuctionServiceImpl";

	private AtsAuctionEnrollMapper atsAuctionEnrollMapper;

	private AtsAuctionUserginfoService atsAuctionUserginfoService;

	private AtsAuctiondtService atsAuctiondtService;

	private AtsAuctionEnrollService atsAuctionEnrollService;

	/**
	 * Rebuilds an auction's goods, files and members from the domain while keeping deposit and
	 * user-goods links by goods name. Validation throws before any delete, so a rejected update
	 * leaves stored data untouched.
	 */
	private void updateAtAuctionTypeForGoods(AtAuctionDomain atAuctionDomain, AtSingleAuction atSingleAuction) {
		String auctionCode = atSingleAuction.getAuctionCode();
		String tenantcode = atSingleAuction.getTenantCode();
		HashMap<String, Object> parMap = new HashMap<>();
		parMap.put("auctionCode", auctionCode);
		parMap.put("tenantCode", tenantcode);
		List<AtAuctionEnrollReDomain> enrolls = atsAuctionEnrollService.queryatAuctionEnrollPage(parMap).getList();
		// Enrollment dates are moved only when enrollments exist, and this happens before the
		// goods are rebuilt. The auction row's own dates are written later by saveAuctionAll.
		if (ListUtil.isNotEmpty(enrolls)) {
			parMap.put("auctionSdate", atAuctionDomain.getAuctionSdate());
			parMap.put("auctionEdate", atAuctionDomain.getAuctionEdate());
			logger.error(SYS_CODE + ".updateAuctionEnrollDate-更新竞价报名表时间", parMap);
			atsAuctionEnrollMapper.updateAuctionEnrollDate(parMap);
		}

		Map<String, String> dtGInfoTemp = new HashMap<>();
		Map<String, Object> param = new HashMap<>();
		param.put("auctionCode", atSingleAuction.getAuctionCode());
		param.put("tenantCode", atSingleAuction.getTenantCode());
		List<AtSingleAuctionGinfo> atSingleAuctionGinfos = queryatAuctionGinfoModelPage(param);
		List<AtAuctionGinfoReDomain> atAuctionGinfoReDomains = atAuctionDomain.getAuctionGinfoReDomainList();
		// A null goods list is rejected, but an empty list still passes here. With
		// auctionruleDptype 1 and stored goods, the size check below then rejects it.
		if(null == atAuctionGinfoReDomains) {
			throw new ApiException(SYS_CODE + ".updateatAuction.goods delete error", "没有竞价商品");
		}
		// When the deposit is charged per goods (auctionruleDptype 1), a shorter incoming list
		// means goods were removed, which is refused. For example, 3 stored goods and 2 submitted
		// throws here before anything is deleted.
		if (atAuctionGinfoReDomains.size() < atSingleAuctionGinfos.size() && atSingleAuction.getAuctionruleDptype() == 1) {
			throw new ApiException(SYS_CODE + ".updateatAuction.goods delete error", "按商品收取保证金场次不可以删除商品");
		}

		List<AtAuctionGinfoReDomain> tempList = new ArrayList<>();
		for (AtAuctionGinfoReDomain infoDomain : atAuctionGinfoReDomains) {
			AtSingleAuctionGinfo temp = null;
			for (AtSingleAuctionGinfo info : atSingleAuctionGinfos) {
				// Goods are matched by name, not by code, so names must be unique within an
				// auction. With duplicate names the last match wins, and both entries map to the
				// same old code.
				if (info.getAuctionGinfoName().equals(infoDomain.getAuctionGinfoName())) {
					temp = info;
				}
			}
			// A submitted name with no stored match counts as a replacement. That is only allowed
			// when the deposit is not charged per goods.
			if (null == temp && atSingleAuction.getAuctionruleDptype() == 1) {
				throw new ApiException(SYS_CODE + ".updateatAuction.goods change error", "按商品收取保证金场次不可以替换商品");
			}
			if (null != temp) {
				dtGInfoTemp.put(temp.getAuctionGinfoName(), temp.getAuctionGinfoCode());
			} else {
				tempList.add(infoDomain);
			}
		}

		// Existing goods and their codes are matched by name before this cascade delete, because
		// saveAuctionAll writes fresh ginfo rows with new codes. Without the dtGInfoTemp map taken
		// first, the old codes would be lost and the deposit and user records below could not be
		// relinked.
		deleteAuctionGoodsByAuctionCode(auctionCode, tenantcode);
		deleteAuctionFileByAuctionCode(auctionCode, tenantcode);
		deleteAuctionMemByAuctionCode(auctionCode, tenantcode);
		deleteAuctionGinfoByAuctionCode(auctionCode, tenantcode);
		saveAuctionAll(atAuctionDomain, atSingleAuction);

		// This re-reads the goods with the same param, so it sees the codes generated by
		// saveAuctionAll.
		List<AtSingleAuctionGinfo> newInfos = queryatAuctionGinfoModelPage(param);
		for (AtSingleAuctionGinfo info : newInfos) {
			String code = dtGInfoTemp.get(info.getAuctionGinfoName());
			if (null != code) {
				logger.error(SYS_CODE + "按商品冻结保证金", "更新 info code！！！！newCode=" + info.getAuctionGinfoCode() + " oldCode=" + code);
				// The frozen-deposit records still carry the old goods code, so this points them
				// at the new code. It runs only for names that existed before the update.
				int result = atsAuctiondtService.updateAuctionDtGInfoCodeByAuctionCodeAndInfoCode(atSingleAuction.getAuctionCode(), info.getAuctionGinfoCode(), code);
				logger.error(SYS_CODE + "按商品冻结保证金", "更新结果=" + result);
			}
			logger.error(SYS_CODE + "按商品冻结保证金", "更新 用户报名商品信息！！！！getAuctionGinfoName=" + info.getAuctionGinfoName() + " new code=" + info.getAuctionGinfoCode());
			// User goods records are relinked by name for every new goods row, including newly
			// added ones, so any record with a matching name picks up the new code.
			int userInfoResult = atsAuctionUserginfoService.updateUserGInfoByNameAndAuctionCode(atSingleAuction.getAuctionCode(), info.getAuctionGinfoName(), info.getAuctionGinfoCode());
			logger.error(SYS_CODE + "按商品冻结保证金", "更新 用户报名商品信息 结果=" + userInfoResult);
		}
		// New goods are copied to every existing enrollment only when the deposit is not per
		// goods. Under per-goods deposits, tempList is always empty here, because unmatched names
		// already threw.
		if (tempList.size() > 0 && atSingleAuction.getAuctionruleDptype() != 1) {
			// 遍历新增商品，获取场次下报名信息，根据临时商品列表信息，生成用户报名商品信息
			for (AtAuctionGinfoReDomain infoDomain : tempList) {
				Map<String, Object> enrollMap = new HashMap<>();
				enrollMap.put("auctionCode", atSingleAuction.getAuctionCode());
				enrollMap.put("tenantCode", atSingleAuction.getTenantCode());
				// The enrollment query does not depend on infoDomain, so it is repeated once per
				// new goods item. Each pass inserts one user goods row per enrollment, so N new
				// goods and M enrollments give N×M rows.
				List<AtSingleAuctionEnroll> atSingleAuctionEnrolls = atsAuctionEnrollMapper.query(enrollMap);
				for (AtSingleAuctionEnroll enroll : atSingleAuctionEnrolls) {
					AtAuctionUserginfoDomain domain = new AtAuctionUserginfoDomain();
					domain.setAuctionEnrollCode(enroll.getAuctionEnrollCode());
					domain.setAuctionCode(atSingleAuction.getAuctionCode());
					domain.setAuctionName(atSingleAuction.getAuctionName());
					domain.setAuctionType(atSingleAuction.getAuctionType());
					domain.setAuctionPtype(infoDomain.getAuctionPtype());
					// This uses the code from the submitted domain, not the code saveAuctionAll
					// generated. The relink by name above has already run, so this row is not
					// updated afterward.
					domain.setAuctionGinfoCode(infoDomain.getAuctionGinfoCode());
					domain.setAuctionGinfoName(infoDomain.getAuctionGinfoName());
					domain.setAuctionGinfoMoney(infoDomain.getAuctionGinfoMoney());
					domain.setGoodsWeight(infoDomain.getGoodsWeight());
					domain.setGoodsNum(infoDomain.getGoodsNum());
					domain.setPricesetNprice(infoDomain.getPricesetNprice());
					domain.setMemberCode(enroll.getMemberCode());
					domain.setMemberName(enroll.getMemberName());
					domain.setMemberBcode(enroll.getMemberBcode());
					domain.setMemberBname(enroll.getMemberBname());
					domain.setMemberCcode(enroll.getMemberCcode());
					domain.setMemberCname(enroll.getMemberCname());
					domain.setAuctionSdate(atSingleAuction.getAuctionSdate());
					domain.setAuctionEdate(atSingleAuction.getAuctionEdate());
					domain.setAuctionClass(atSingleAuction.getAuctionClass());
					domain.setTenantCode(atSingleAuction.getTenantCode());
					domain.setAppmanageIcode("022");
					atsAuctionUserginfoService.saveatAuctionUserginfo(domain);
				}
			}
		}
	}


	@Override
	public AtAuctionDomain getatAuction(Integer auctionId) {
		AtSingleAuction atSingleAuction = getatAuctionModelById(auctionId);
		if(null == atSingleAuction) {
			logger.error(SYS_CODE + ".getatAuction.atAuction", auctionId);
			return null;
		}
		// bulid is reached only with a non-null model, and a missing id returns null instead of
		// throwing.
		return bulid(atSingleAuction);
	}
	
	@Override
	public void deleteatAuction(Integer auctionId) throws ApiException {
		AtSingleAuction atSingleAuction = getatAuctionModelById(auctionId);
		delAution(atSingleAuction);
	}

	@Override
	public QueryResult<AtSingleAuction> queryatAuctionPage(Map<String, Object> map) {
		logger.error(SYS_CODE + ".queryatAuctionPage s=====单品竞拍.查询公告=====", map);
		long time1 = System.currentTimeMillis();
		List<AtSingleAuction> atSingleAuctionList = queryatAuctionModelPage(map);
		long time2 = System.currentTimeMillis();
		logger.error("AtAuctionService", "at.atAuction.queryatAuctionPage--当前程序耗时：" + (time2 - time1) + "ms---参数：" + JsonUtil.buildNonNullBinder().toJson(map));
		QueryResult<AtSingleAuction> queryResult = new QueryResult<>();
		PageTools pageTools = new PageTools();
		// The count runs as a separate query with the same map, so the total may differ from the
		// returned page if data changes in between.
		pageTools.setRecordCount(countatAuction(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(atSingleAuctionList);
		return queryResult;
	}

	@Override
	public AtAuctionDomain getatAuctionByCode(String tenantCode, String auctionCode) throws ApiException {
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("tenantCode", tenantCode);
			map.put("auctionCode", auctionCode);
			AtSingleAuction atSingleAuction = getatAuctionModelByCode(map);
			// No null check is made here, so a missing code is passed straight to bulid.
			return bulid(atSingleAuction);
	}

	@Override
	public AtAuctionDomain getatAuctionByCodeNew(String tenantCode, String auctionCode) throws ApiException {
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("tenantCode", tenantCode);
			map.put("auctionCode", auctionCode);
			AtSingleAuction atSingleAuction = getatAuctionModelByCodeNew(map);
			return makeAtAuctionDomain(atSingleAuction);
	}
	
	@Override
	public AtSingleAuction getatAuctionMoByCode(String tenantCode, String auctionCode) throws ApiException {
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("tenantCode", tenantCode);
			map.put("auctionCode", auctionCode);
			AtSingleAuction atSingleAuction = getatAuctionModelByCode(map);
			return atSingleAuction;
	}
	
	@Override
	public void deleteatAuctionByCode(String tenantCode, String auctionCode) throws ApiException {
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("tenantCode", tenantCode);
			map.put("auctionCode", auctionCode);
			AtSingleAuction atSingleAuction = getatAuctionModelByCode(map);
			delAution(atSingleAuction);
	}

	/**
	 * Deleting an unknown auction does nothing. Otherwise the auction row and all child rows are
	 * removed, then a "del" notification is sent.
	 */
	private void delAution(AtSingleAuction atSingleAuction) {
		if(null == atSingleAuction) {
			return ;
		}
		
		String tenantCode = atSingleAuction.getTenantCode();
		String auctionCode = atSingleAuction.getAuctionCode();
		
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("auctionCode", auctionCode);
		delatAuctionModelByCode(map);
		
		deleteAuctionGoodsByAuctionCode(auctionCode, tenantCode);
		deleteAuctionGinfoByAuctionCode(auctionCode, tenantCode);
		deleteAuctionMemByAuctionCode(auctionCode, tenantCode);
		deleteAuctionFileByAuctionCode(auctionCode, tenantCode);
		// The notification carries the model as it was loaded before deletion.
		saveSendByOp(atSingleAuction, "del");
	}


	@Override
	public String saveatAuctionFile(AtAuctionFileDomain atAuctionFileDomain) throws ApiException {
		AtSingleAuctionFile atSingleAuctionFile = createAtAuctionFile(atAuctionFileDomain);
		saveatAuctionFileModel(atSingleAuctionFile);
		return atSingleAuctionFile.getAuctionFileCode();
	}

	@Override
	public String saveatAuctionFileBatch(List<AtAuctionFileDomain> atAuctionFileDomainList) throws ApiException {
		if (null == atAuctionFileDomainList || atAuctionFileDomainList.isEmpty()) {
			return null;
		}
		List<AtSingleAuctionFile> atSingleAuctionFileList = new ArrayList<>();
		// This local shadows the class constant and holds the last file code built. The batch
		// returns only that last code, or null for an empty or null list.
		String SYS_CODE = "";
		for (AtAuctionFileDomain atAuctionFileDomain : atAuctionFileDomainList) {
			AtSingleAuctionFile atSingleAuctionFile = createAtAuctionFile(atAuctionFileDomain);
			SYS_CODE = atSingleAuctionFile.getAuctionFileCode();
			atSingleAuctionFileList.add(atSingleAuctionFile);
		}
		saveatAuctionFileBatchModel(atSingleAuctionFileList);
		return SYS_CODE;
	}

	@Override
	public void updateatAuctionFileState(Integer auctionFileId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		updateStateatAuctionFileModel(auctionFileId,  dataState, oldDataState, map);
	}
	
	@Override
	public void updateatAuctionFileStateByCode(String tenantCode, String auctionFileCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		updateStateatAuctionFileModelByCode(tenantCode, auctionFileCode, dataState, oldDataState, map);
	}

	@Override
	public void updateatAuctionFile(AtAuctionFileDomain atAuctionFileDomain) throws ApiException {
			String msg = checkatAuctionFile(atAuctionFileDomain);
			if(StringUtils.isNotBlank(msg)){
				throw new ApiException(SYS_CODE + ".updateatAuctionFile.checkatAuctionFile", msg);
			}
			// The check runs before the lookup, so invalid input is reported even for an id that
			// does not exist.
			AtSingleAuctionFile oldAtSingleAuctionFile = getatAuctionFileModelById(atAuctionFileDomain.getAuctionFileId());
			if(null == oldAtSingleAuctionFile){
				throw new ApiException(SYS_CODE + ".updateatAuctionFile.null", "数据为空");
			}
			AtSingleAuctionFile atSingleAuctionFile = makeatAuctionFile(atAuctionFileDomain, oldAtSingleAuctionFile);
			setatAuctionFileUpdataDefault(atSingleAuctionFile);
			updateatAuctionFileModel(atSingleAuctionFile);
	}


	@Override
	public AtSingleAuctionFile getatAuctionFile(Integer auctionFileId) {
		return getatAuctionFileModelById(auctionFileId);
	}

	@Override
	public void deleteatAuctionFile(Integer auctionFileId) throws ApiException {
		deleteatAuctionFileModel(auctionFileId);
	}

	@Override
	public QueryResult<AtSingleAuctionFile> queryatAuctionFilePage(Map<String, Object> map) {
		List<AtSingleAuctionFile> atSingleAuctionFileList = queryatAuctionFileModelPage(map);
		QueryResult<AtSingleAuctionFile> queryResult = new QueryResult<>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countatAuctionFile(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(atSingleAuctionFileList);
		return queryResult;
	}

	@Override
	public AtSingleAuctionFile getatAuctionFileByCode(String tenantCode, String auctionFileCode) throws ApiException {
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("auctionFileCode", auctionFileCode);
		return getatAuctionFileModelByCode(map);
	}

	@Override
	public void deleteatAuctionFileByCode(String tenantCode, String auctionFileCode) throws ApiException {
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("auctionFileCode", auctionFileCode);
		delatAuctionFileModelByCode(map);
	}

	@Override
	public String saveatAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain) throws ApiException {
		AtSingleAuctionGinfo atSingleAuctionGinfo = createAtAuctionGinfo(atAuctionGinfoDomain);
		saveatAuctionGinfoModel(atSingleAuctionGinfo);
		return atSingleAuctionGinfo.getAuctionGinfoCode();
	}

	// 从缓存读取租户下应用的环境配置
	private String getEnv(String tenantCode, String proappCode) {
		String cacheKey = "TmProappEnv-tenant-ProappCode";
		// The cache entry is keyed by tenantCode and proappCode joined with "-". A missing entry
		// returns null rather than a default configuration.
		TmProappEnv tmProappEnv = (TmProappEnv) SupDisUtil.getMapJson(cacheKey, tenantCode + "-" + proappCode, TmProappEnv.class);
		if (null == tmProappEnv) {
			return null;
		}
		return tmProappEnv.getProappEnvOpenconf();
	}

}
