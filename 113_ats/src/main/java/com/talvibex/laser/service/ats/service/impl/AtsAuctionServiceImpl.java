package com.talvibex.laser.service.ats.service.impl;

import com.talvibex.laser.service.ats.dao.AtsAuctionEnrollMapper;
import com.talvibex.laser.service.ats.dao.AtsAuctionFileMapper;
import com.talvibex.laser.service.ats.dao.AtsAuctionGinfoMapper;
import com.talvibex.laser.service.ats.dao.AtsAuctionGoodsMapper;
import com.talvibex.laser.service.ats.dao.AtsAuctionMapper;
import com.talvibex.laser.service.ats.dao.AtsAuctionMemMapper;
import com.talvibex.laser.service.ats.domain.AtAuctionDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionFileDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionGinfoReDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionMemDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionReDomain;
import com.talvibex.laser.service.ats.model.AtSingleAuction;
import com.talvibex.laser.service.ats.model.AtSingleAuctionEnroll;
import com.talvibex.laser.service.ats.model.AtSingleAuctionFile;
import com.talvibex.laser.service.ats.model.AtSingleAuctionGinfo;
import com.talvibex.laser.service.ats.model.AtSingleAuctionMem;
import com.talvibex.laser.service.ats.service.AtsAuctionBaseService;
import com.talvibex.laser.service.ats.service.AtsAuctionEnrollService;
import com.talvibex.laser.service.ats.service.AtsAuctionPriceService;
import com.talvibex.laser.service.ats.service.AtsAuctionService;
import com.talvibex.laser.service.ats.service.AtsAuctionUserginfoService;
import com.talvibex.laser.service.ats.service.AtsAuctionWinService;
import com.talvibex.laser.service.ats.service.AtsAuctiondtService;
import com.talvibex.laser.service.ats.service.AtsChannelsendService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service for auction records and their attached files: builds defaults, converts between model
 * and domain objects, and wraps mapper calls so that write failures raise ApiException while read
 * failures are logged and return null or zero.
 */
public class AtsAuctionServiceImpl extends BaseServiceImpl implements AtsAuctionService {
	private static final String SYS_CODE = "ats.AtAuctionServiceImpl";

	private AtsAuctionMapper atsAuctionMapper;
	private AtsAuctionFileMapper atsAuctionFileMapper;
	private AtsAuctionEnrollMapper atsAuctionEnrollMapper;
	private AtsAuctionGinfoMapper atsAuctionGinfoMapper;
	private AtsAuctionGoodsMapper atsAuctionGoodsMapper;
	private AtsAuctionMemMapper atsAuctionMemMapper;
	private AtsAuctionUserginfoService atsAuctionUserginfoService;
	private AtsAuctionPriceService atsAuctionPriceService;
	private AtsAuctionWinService atsAuctionWinService;
	private AtsAuctiondtService atsAuctiondtService;
	private AtsAuctionEnrollService atsAuctionEnrollService;
	private AtsChannelsendService atsChannelsendService;
	private AtsAuctionBaseService atsAuctionBaseService;
	
	
	
	public void setAtsAuctionEnrollService(AtsAuctionEnrollService atsAuctionEnrollService) {
		this.atsAuctionEnrollService = atsAuctionEnrollService;
	}

	public void setAtsAuctiondtService(AtsAuctiondtService atsAuctiondtService) {
		this.atsAuctiondtService = atsAuctiondtService;
	}

	public void setAtsAuctionWinService(AtsAuctionWinService atsAuctionWinService) {
		this.atsAuctionWinService = atsAuctionWinService;
	}

	
	public void setAtsAuctionEnrollMapper(AtsAuctionEnrollMapper atsAuctionEnrollMapper) {
		this.atsAuctionEnrollMapper = atsAuctionEnrollMapper;
	}

	public void setAtsAuctionPriceService(AtsAuctionPriceService atsAuctionPriceService) {
		this.atsAuctionPriceService = atsAuctionPriceService;
	}

	public void setAtsAuctionUserginfoService(AtsAuctionUserginfoService atsAuctionUserginfoService) {
		this.atsAuctionUserginfoService = atsAuctionUserginfoService;
	}

	public void setAtsAuctionMapper(AtsAuctionMapper atsAuctionMapper) {
		this.atsAuctionMapper = atsAuctionMapper;
	}

	public void setAtsAuctionFileMapper(AtsAuctionFileMapper atsAuctionFileMapper) {
		this.atsAuctionFileMapper = atsAuctionFileMapper;
	}

	public void setAtsAuctionGinfoMapper(AtsAuctionGinfoMapper atsAuctionGinfoMapper) {
		this.atsAuctionGinfoMapper = atsAuctionGinfoMapper;
	}

	public void setAtsAuctionGoodsMapper(AtsAuctionGoodsMapper atsAuctionGoodsMapper) {
		this.atsAuctionGoodsMapper = atsAuctionGoodsMapper;
	}

	public void setAtsAuctionMemMapper(AtsAuctionMemMapper atsAuctionMemMapper) {
		this.atsAuctionMemMapper = atsAuctionMemMapper;
	}

	@Override
	public Date getSysDate() {
		try {
			return atsAuctionMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	@Override
	public void sendMns() {
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("dataState", "0");
		map.put("auctionType", "01");
		// Only records with dataState 0 and auctionType "01" are checked. A failed query returns
		// null, which the empty check below treats the same as no rows.
		List<AtSingleAuction> atSingleAuctions = queryatAuctionModelPage(map);
		if (ListUtil.isEmpty(atSingleAuctions)){
			return;
		}
		for (AtSingleAuction atSingleAuction:atSingleAuctions){
			Map<String,Object> enrollMap = null;
			// The time is read from the database for each auction, not once per run, so auctions
			// later in the list are compared against a later clock. If getSysDate fails it returns
			// null, and compareTo then throws.
			Date date = this.getSysDate();
			Date auctionSdate = atSingleAuction.getAuctionSdate();
			// 30 minutes before the auction starts
			Date s = new Date(auctionSdate.getTime() - 30 * 60 * 1000);
			// Only an exact match fires, so the reminder moment must equal the database time to
			// the millisecond; any time the scheduler runs off that instant, the auction gets
			// nothing. A null auctionSdate throws before this point and ends the whole loop.
			if(s.compareTo(date)==0){
				enrollMap = new HashMap<String,Object>();
				enrollMap.put("auctionCode", atSingleAuction.getAuctionCode());
				// Both enroll states are "1" here, and the tenant code is added so that
				// enrollments from other tenants with the same auction code are not matched.
				enrollMap.put("auctionEnrollQstate","1");
				enrollMap.put("auctionEnrollDstate","1");
				enrollMap.put("tenantCode",atSingleAuction.getTenantCode());
				List<AtSingleAuctionEnroll> atSingleAuctionEnrolls = atsAuctionEnrollMapper.query(enrollMap);
				if (ListUtil.isEmpty(atSingleAuctionEnrolls)){
					
				}
			}
		}
	}

	private String checkatAuction(AtAuctionDomain atAuctionDomain) {
		if (null == atAuctionDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(atAuctionDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}
		return msg;
	}

	private void setatAuctionDefault(AtSingleAuction atSingleAuction) {
		if (null == atSingleAuction) {
			return;
		}
		if (null == atSingleAuction.getDataState()) {
			atSingleAuction.setDataState(Integer.valueOf(0));
		}

		// One database time is used for the publish, create and modified stamps, so all three are
		// equal on a new record. These are overwritten even when the caller supplied them.
		Date date = getSysDate();
		atSingleAuction.setAuctionPdate(date);
		atSingleAuction.setGmtCreate(date);
		atSingleAuction.setGmtModified(date);

		// A code is generated only when the caller left it blank, so a caller can set its own
		// auction code.
		if (StringUtils.isBlank(atSingleAuction.getAuctionCode()))
			atSingleAuction.setAuctionCode(getNo(null,"AtAuction","atAuction", atSingleAuction.getTenantCode()));
	}
 
	private int getatAuctionMaxCode() {
		// This local int hides the class constant, so the log key becomes "0.getatAuctionMaxCode".
		// When the mapper fails, 0 is returned as the max code.
		int SYS_CODE = 0;
		try {
			return atsAuctionMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getatAuctionMaxCode", e);
		}
		return SYS_CODE;
	}

	private void setatAuctionUpdataDefault(AtSingleAuction atSingleAuction) {
		if (null == atSingleAuction) {
			return;
		}
		atSingleAuction.setGmtModified(getSysDate());
		// Every update forces dataState back to 0, whatever state the caller passed in.
		atSingleAuction.setDataState(Integer.valueOf(0));
	}

	private void saveatAuctionModel(AtSingleAuction atSingleAuction) throws ApiException {
		if (null == atSingleAuction) {
			return;
		}
		try {
			this.atsAuctionMapper.insert(atSingleAuction);
		} catch (Exception e) {
			throw new ApiException("ats.AtAuctionServiceImpl.saveatAuctionModel.ex", e);
		}
	}

	private AtSingleAuction getatAuctionModelById(Integer auctionId) {
		if (null == auctionId) {
			return null;
		}
		try {
			return atsAuctionMapper.selectByPrimaryKey(auctionId);
		} catch (Exception e) {
			this.logger.error("ats.AtAuctionServiceImpl.getatAuctionModelById", e);
		}
		return null;
	}

	private AtSingleAuction getatAuctionModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return atsAuctionMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("ats.AtAuctionServiceImpl.getatAuctionModelByCode", e);
		}
		return null;
	}
	
	private AtSingleAuction getatAuctionModelByCodeNew(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return atsAuctionMapper.getAuctionByCode(map);
		} catch (Exception e) {
			this.logger.error("ats.AtAuctionServiceImpl.getatAuctionModelByCodeNew", e);
		}
		return null;
	}
	

	private void delatAuctionModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = atsAuctionMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("ats.AtAuctionServiceImpl.delatAuctionModelByCode.ex", e);
		}
		// Exactly one row must be deleted. Zero rows, or more than one row when a code matches
		// several, throw, so the map must select a single auction.
		if (1 != i) {
			throw new ApiException("ats.AtAuctionServiceImpl.delatAuctionModelByCode.num");
		}
	}

	private void updateatAuctionModel(AtSingleAuction atSingleAuction) throws ApiException {
		if (null == atSingleAuction) {
			return;
		}
		int count = 0;
		try {
			count = atsAuctionMapper.updateByPrimaryKey(atSingleAuction);
		} catch (Exception e) {
			throw new ApiException("ats.AtAuctionServiceImpl.updateatAuctionModel.ex", e);
		}

		// Exactly one row must be updated. A missing id gives 0 and throws instead of silently
		// doing nothing.
		if (1 != count)
			throw new ApiException("ats.AtAuctionServiceImpl.updateatAuctionModel.num");
	}

	/**
	 * This is a conditional state change: the mapper receives the old state along with the new
	 * one, and extra keys in expmap are merged last, so they can override auctionId or dataState.
	 * A return of false means no row matched, and the caller has to handle that case, because no
	 * exception is thrown.
	 */
	private boolean updateStateatAuctionModel(Integer auctionId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if ((null == auctionId) || (null == dataState)) {
			return false;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("auctionId", auctionId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// putAll runs after the fixed keys, so expmap entries with the same names replace them.
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int count = 0;
		try {
			count = atsAuctionMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionModel.ex", e);
		}

		if (count <= 0) {
			return false;
		}
		return true;
	}

	private void updateAuctionAuditAuctionModel(Integer auctionId, Integer auctionAudit, Integer oldauctionAudit, Map<String, Object> expmap) throws ApiException {
		if ((null == auctionId) || (null == auctionAudit)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("auctionId", auctionId);
		map.put("auctionAudit", auctionAudit);
		map.put("oldauctionAudit", oldauctionAudit);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int count = 0;
		try {
			count = atsAuctionMapper.updateAuctionAudit(map);
		} catch (Exception e) {
			throw new ApiException("ats.AtAuctionServiceImpl.updateAuctionAuditAuctionModel.ex", e);
		}

		// Unlike the state update, a zero row count here is an error and throws.
		if (count <= 0)
			throw new ApiException("ats.AtAuctionServiceImpl.updateAuctionAuditAuctionModel.null");
	}

	private void updateStateatAuctionModelByCode(String tenantCode, String auctionCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(auctionCode) || (null == dataState)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("auctionCode", auctionCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int count = 0;
		try {
			count = atsAuctionMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionModelByCode.ex", e);
		}
		// When no row has the given code and old state, this throws rather than returning false.
		if (count <= 0) {
			throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionModelByCode.null");
		}
	}

	private AtSingleAuction makeatAuction(AtAuctionDomain atAuctionDomain, AtSingleAuction atSingleAuction) {
		if (null == atAuctionDomain) {
			return null;
		}
		if (null == atSingleAuction) {
			atSingleAuction = new AtSingleAuction();
		}

		// If the copy fails, this returns null instead of throwing, and callers such as
		// createAtAuction then pass null on, where setatAuctionDefault skips it.
		try {
			BeanUtils.copyAllPropertys(atSingleAuction, atAuctionDomain);
		} catch (Exception e) {
			this.logger.error("ats.AtAuctionServiceImpl.makeatAuction", e);
			return null;
		}
		return atSingleAuction;
	}
	
	private AtAuctionReDomain makeAtAuctionReDomain(AtSingleAuction atSingleAuction) {
		if (null == atSingleAuction) {
			return null;
		}
		AtAuctionReDomain atAuctionReDomain = new AtAuctionReDomain();
		try {
			BeanUtils.copyAllPropertys(atAuctionReDomain, atSingleAuction);
		} catch (Exception e) {
			this.logger.error("ats.AtAuctionServiceImpl.makeAtAuctionReDomain", e);
			return null;
		}
		return atAuctionReDomain;
	}
	
	
	private List<AtAuctionFileDomain> makeAtAuctionFileDomainList(List<AtSingleAuctionFile> atAuctionMemList) {
		// A null list is returned for empty input rather than an empty list, so callers must check
		// for null.
		if (ListUtil.isEmpty(atAuctionMemList)){
			return null;
		}
		List<AtAuctionFileDomain> domainList = new ArrayList<AtAuctionFileDomain>();
		// A file that fails to convert is added as a null element, so the result can hold nulls
		// and keeps the same size as the input.
		for(AtSingleAuctionFile atSingleAuctionFile:atAuctionMemList){
			domainList.add(makeAtAuctionFileDomain(atSingleAuctionFile));
		}
		return domainList;
	}
	
	
	private AtAuctionFileDomain makeAtAuctionFileDomain(AtSingleAuctionFile AtSingleAuctionFile) {
		if (null == AtSingleAuctionFile) {
			return null;
		}
		AtAuctionFileDomain atAuctionFileDomain = new AtAuctionFileDomain();
		try {
			BeanUtils.copyAllPropertys(atAuctionFileDomain, AtSingleAuctionFile);
		} catch (Exception e) {
			this.logger.error("ats.AtAuctionServiceImpl.makeAtAuctionFileDomain", e);
			return null;
		}
		return atAuctionFileDomain;
	}
	
	private List<AtAuctionGinfoReDomain> makeAtAuctionGinfoDomain(List<AtSingleAuctionGinfo> atSingleAuctionGinfoList) {
		if (ListUtil.isEmpty(atSingleAuctionGinfoList)){
			return null;
		}
		List<AtAuctionGinfoReDomain> domainList = new ArrayList<AtAuctionGinfoReDomain>();
		for(AtSingleAuctionGinfo atSingleAuctionGinfo:atSingleAuctionGinfoList){
			AtAuctionGinfoReDomain atAuctionGinfoDomain = new AtAuctionGinfoReDomain();
			try {
				BeanUtils.copyAllPropertys(atAuctionGinfoDomain, atSingleAuctionGinfo);
				domainList.add(atAuctionGinfoDomain);
			} catch (Exception e) {
				this.logger.error("ats.AtAuctionServiceImpl.makeAtAuctionFileDomain", e);
				return null;
			}
		}
		return domainList;
	}
	
	
	/**
	 * This overloads the single-file name but converts member rows. Which one runs is decided by
	 * the argument type.
	 */
	private List<AtAuctionMemDomain> makeAtAuctionFileDomain(List<AtSingleAuctionMem> atSingleAuctionMemList) {
		if (ListUtil.isEmpty(atSingleAuctionMemList)){
			return null;
		}
		List<AtAuctionMemDomain> domainList = new ArrayList<AtAuctionMemDomain>();
		for(AtSingleAuctionMem atSingleAuctionMem:atSingleAuctionMemList){
			AtAuctionMemDomain atAuctionMemDomain = new AtAuctionMemDomain();
			try {
				BeanUtils.copyAllPropertys(atAuctionMemDomain, atSingleAuctionMem);
				domainList.add(atAuctionMemDomain);
			} catch (Exception e) {
				this.logger.error("ats.AtAuctionServiceImpl.makeAtAuctionFileDomain", e);
				return null;
			}
		}
		return domainList;
	}
	
	
	private AtAuctionDomain makeAtAuctionDomain(AtSingleAuction atSingleAuction) {
		if (null == atSingleAuction) {
			return null;
		}
		AtAuctionDomain atAuctionDomain = new AtAuctionDomain();
		try {
			BeanUtils.copyAllPropertys(atAuctionDomain, atSingleAuction);
		} catch (Exception e) {
			this.logger.error("ats.AtAuctionServiceImpl.makeAtAuctionDomain", e);
			return null;
		}
		return atAuctionDomain;
	}

	private List<AtSingleAuction> queryatAuctionModelPage(Map<String, Object> parammap) {
		try {
			return atsAuctionMapper.query(parammap);
		} catch (Exception e) {
			// parammap.toString() runs inside the catch block, so a null map throws a
			// NullPointerException here instead of returning null.
			this.logger.error("ats.AtAuctionServiceImpl.queryatAuctionModel", parammap.toString(), e);
		}
		return null;
	}

	private List<AtSingleAuction> queryatAuctionModelByPermisPage(Map<String, Object> parammap) {
		try {
			return atsAuctionMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("ats.AtAuctionServiceImpl.queryatAuctionModel", parammap.toString(), e);
		}
		return null;
	}

	private int countatAuction(Map<String, Object> map) {
		int i = 0;
		try {
			// Failures are logged and counted as 0, so an error looks the same as an empty result.
			i = atsAuctionMapper.count(map);
		} catch (Exception e) {
			this.logger.error("ats.AtAuctionServiceImpl.countatAuction", map.toString(), e);
		}
		return i;
	}

	private AtSingleAuction createAtAuction(AtAuctionDomain atAuctionDomain) {
		// The only check is a non-blank tenant code. Messages are joined with ";" and any
		// non-blank result rejects the input.
		String msg = checkatAuction(atAuctionDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("ats.AtAuctionServiceImpl.saveatAuction.checkatAuction", msg);
		}
		// Properties are copied first and defaults applied afterwards, so the database dates
		// replace the dates that were copied.
		AtSingleAuction atSingleAuction = makeatAuction(atAuctionDomain, null);
		setatAuctionDefault(atSingleAuction);
		return atSingleAuction;
	}

	private String checkatAuctionFile(AtAuctionFileDomain atAuctionFileDomain) {
		if (null == atAuctionFileDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(atAuctionFileDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}
		return msg;
	}

	private void setatAuctionFileDefault(AtSingleAuctionFile atSingleAuctionFile) {
		if (null == atSingleAuctionFile) {
			return;
		}
		if (null == atSingleAuctionFile.getDataState()) {
			atSingleAuctionFile.setDataState(Integer.valueOf(0));
		}

		Date date = getSysDate();
		// A caller-supplied create time is kept, unlike auctions, where it is always overwritten.
		// Only the modified time is always reset.
		if (null == atSingleAuctionFile.getGmtCreate())
			atSingleAuctionFile.setGmtCreate(date);
		atSingleAuctionFile.setGmtModified(date);

		// The file code is generated only when it is blank, using the file sequence and the file's
		// tenant.
		if (StringUtils.isBlank(atSingleAuctionFile.getAuctionFileCode()))
			atSingleAuctionFile.setAuctionFileCode(getNo(null,"AtAuctionFile","atAuctionFile", atSingleAuctionFile.getTenantCode()));
	}
 
	private int getatAuctionFileMaxCode() {
		// The same shadowing applies here: the log key is "0.getatAuctionFileMaxCode", and a
		// failure yields 0.
		int SYS_CODE = 0;
		try {
			return atsAuctionFileMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getatAuctionFileMaxCode", e);
		}
		return SYS_CODE;
	}

	private void setatAuctionFileUpdataDefault(AtSingleAuctionFile atSingleAuctionFile) {
		if (null == atSingleAuctionFile) {
			return;
		}
		// An update only touches the modified time and leaves dataState as it was, unlike auction
		// updates.
		atSingleAuctionFile.setGmtModified(getSysDate());
	}

	private void saveatAuctionFileModel(AtSingleAuctionFile atSingleAuctionFile) throws ApiException {
		if (null == atSingleAuctionFile) {
			return;
		}
		try {
			this.atsAuctionFileMapper.insert(atSingleAuctionFile);
		} catch (Exception e) {
			throw new ApiException("ats.AtAuctionServiceImpl.saveatAuctionFileModel.ex", e);
		}
	}

	private void saveatAuctionFileBatchModel(List<AtSingleAuctionFile> atSingleAuctionFileList) throws ApiException {
		// A null or empty list skips the batch insert entirely, so the mapper is never called with
		// nothing to insert.
		if (null == atSingleAuctionFileList || atSingleAuctionFileList.isEmpty()) {
			return;
		}
		try {
			this.atsAuctionFileMapper.insertBatch(atSingleAuctionFileList);
		} catch (Exception e) {
			throw new ApiException("ats.AtAuctionServiceImpl.saveatAuctionFileBatchModel.ex", e);
		}
	}

	private AtSingleAuctionFile getatAuctionFileModelById(Integer auctionFileId) {
		if (null == auctionFileId) {
			return null;
		}
		try {
			return atsAuctionFileMapper.selectByPrimaryKey(auctionFileId);
		} catch (Exception e) {
			this.logger.error("ats.AtAuctionServiceImpl.getatAuctionFileModelById", e);
		}
		return null;
	}

	private AtSingleAuctionFile getatAuctionFileModelByCode(Map<String, Object> map) {
		// A null or empty map returns null without a query, so an empty filter cannot match an
		// arbitrary row.
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return atsAuctionFileMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("ats.AtAuctionServiceImpl.getatAuctionFileModelByCode", e);
		}
		return null;
	}

	
	
}
