package com.talvibex.laser.service.at.service.impl;

import com.talvibex.laser.service.at.dao.AtAuctionEnrollMapper;
import com.talvibex.laser.service.at.dao.AtAuctionFileMapper;
import com.talvibex.laser.service.at.dao.AtAuctionGinfoMapper;
import com.talvibex.laser.service.at.dao.AtAuctionGoodsMapper;
import com.talvibex.laser.service.at.dao.AtAuctionMapper;
import com.talvibex.laser.service.at.dao.AtAuctionMemMapper;
import com.talvibex.laser.service.at.domain.AtAuctionDomain;
import com.talvibex.laser.service.at.domain.AtAuctionFileDomain;
import com.talvibex.laser.service.at.domain.AtAuctionGinfoReDomain;
import com.talvibex.laser.service.at.domain.AtAuctionMemDomain;
import com.talvibex.laser.service.at.domain.AtAuctionReDomain;
import com.talvibex.laser.service.at.domain.MnsMnslistDomainBean;
import com.talvibex.laser.service.at.es.AtSendService;
import com.talvibex.laser.service.at.model.AtAuction;
import com.talvibex.laser.service.at.model.AtAuctionEnroll;
import com.talvibex.laser.service.at.model.AtAuctionFile;
import com.talvibex.laser.service.at.model.AtAuctionGinfo;
import com.talvibex.laser.service.at.model.AtAuctionMem;
import com.talvibex.laser.service.at.service.AtAuctionBaseService;
import com.talvibex.laser.service.at.service.AtAuctionEnrollService;
import com.talvibex.laser.service.at.service.AtAuctionPriceService;
import com.talvibex.laser.service.at.service.AtAuctionService;
import com.talvibex.laser.service.at.service.AtAuctionUserginfoService;
import com.talvibex.laser.service.at.service.AtAuctionWinService;
import com.talvibex.laser.service.at.service.AtAuctiondtService;
import com.talvibex.laser.service.at.service.AtChannelsendService;
import com.talvibex.laser.service.at.service.TtAuctionTimerService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Auction service implementation. Most collaborators are injected through setters; only the timer
 * service is field-autowired. Mapper failures either surface as ApiException or are logged and
 * turned into null, zero or false, depending on the helper.
 */
public class AtAuctionServiceImpl extends BaseServiceImpl implements AtAuctionService {

	private static final String SYS_CODE = "at.AtAuctionServiceImpl";

    private AtAuctionMapper atAuctionMapper;
    private AtAuctionFileMapper atAuctionFileMapper;
	private AtAuctionEnrollMapper atAuctionEnrollMapper;
    private AtAuctionGinfoMapper atAuctionGinfoMapper;
    private AtAuctionGoodsMapper atAuctionGoodsMapper;
    private AtAuctionMemMapper atAuctionMemMapper;

    private AtAuctionUserginfoService atAuctionUserginfoService;
    private AtAuctionPriceService atAuctionPriceService;
    private AtAuctionWinService atAuctionWinService;
    private AtAuctiondtService atAuctiondtService;
    private AtAuctionEnrollService atAuctionEnrollService;
	@Autowired
	private TtAuctionTimerService ttAuctionTimerService;
 	private AtChannelsendService atChannelsendService;
	private AtAuctionBaseService atAuctionBaseService;
	private static AtSendService atSendService;


	public void setAtAuctionEnrollService(AtAuctionEnrollService atAuctionEnrollService) {
		this.atAuctionEnrollService = atAuctionEnrollService;
	}

	public void setAtAuctiondtService(AtAuctiondtService atAuctiondtService) {
		this.atAuctiondtService = atAuctiondtService;
	}

	public void setAtAuctionWinService(AtAuctionWinService atAuctionWinService) {
		this.atAuctionWinService = atAuctionWinService;
	}

	public void setAtAuctionEnrollMapper(AtAuctionEnrollMapper atAuctionEnrollMapper) {
		this.atAuctionEnrollMapper = atAuctionEnrollMapper;
	}

	public void setAtAuctionPriceService(AtAuctionPriceService atAuctionPriceService) {
		this.atAuctionPriceService = atAuctionPriceService;
	}

	public void setAtAuctionUserginfoService(AtAuctionUserginfoService atAuctionUserginfoService) {
		this.atAuctionUserginfoService = atAuctionUserginfoService;
	}

	public void setAtAuctionMapper(AtAuctionMapper atAuctionMapper) {
        this.atAuctionMapper = atAuctionMapper;
    }

    public void setAtAuctionFileMapper(AtAuctionFileMapper atAuctionFileMapper) {
        this.atAuctionFileMapper = atAuctionFileMapper;
    }
    public void setAtAuctionGinfoMapper(AtAuctionGinfoMapper atAuctionGinfoMapper) {
        this.atAuctionGinfoMapper = atAuctionGinfoMapper;
    }

    public void setAtAuctionGoodsMapper(AtAuctionGoodsMapper atAuctionGoodsMapper) {
        this.atAuctionGoodsMapper = atAuctionGoodsMapper;
    }

    public void setAtAuctionMemMapper(AtAuctionMemMapper atAuctionMemMapper) {
        this.atAuctionMemMapper = atAuctionMemMapper;
    }

	@Override
	public Date getSysDate() {
		// Returns the database clock rather than the JVM clock. Any failure is logged and returns
		// null, so callers that use the result without a check get null timestamps or an
		// exception.
		try {
			return atAuctionMapper.selectSysDate();
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}

	@Override
	public void sendMns() {
		Map<String,Object> map = new HashMap<>();
		map.put("dataState","0");
		map.put("auctionType","01");
		// The query selects auctions with dataState "0" and auctionType "01". The mapper failing
		// and returning an empty list both end up in the isEmpty check below.
		List<AtAuction> atAuctions = queryatAuctionModelPage(map);
		if (ListUtil.isEmpty(atAuctions)){
			return;
		}
		Map<String,Object> enrollMap = null;
		for (AtAuction atAuction : atAuctions){
			// The system date is fetched again for every auction, so each comparison uses the
			// database clock at the moment that auction is checked.
			Date date = this.getSysDate();
			Date auctionSdate = atAuction.getAuctionSdate();
			// 30 minutes before the auction starts
			if (new Date(auctionSdate.getTime()-1800000).compareTo(date) == 0){
				enrollMap = new HashMap<>();
				enrollMap.put("auctionCode",atAuction.getAuctionCode());
				enrollMap.put("auctionEnrollQstate","1");
				enrollMap.put("auctionEnrollDstate","1");
				enrollMap.put("tenantCode",atAuction.getTenantCode());
				// Enrollments are filtered by auction code and tenant, with both enroll query
				// state and enroll D state set to "1".
				List<AtAuctionEnroll> atAuctionEnrolls= atAuctionEnrollMapper.query(enrollMap);
				if (ListUtil.isEmpty(atAuctionEnrolls)){
					continue;
				}
			}
		}
	}

	/**
	 * Builds a message bean whose exp field is JSON of paramMap and receiverList. Both of those
	 * values are themselves JSON strings, so the payload is double-encoded. The content is stored
	 * under the busType key next to "phone", and source and channel type are both 0.
	 */
	public MnsMnslistDomainBean mnsModel(String phone, String busType, String content, String tenantCode){
		String param = null;
		MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
		List<Map<String,String>> receiverList = new ArrayList<>();
		Map<String,String> map = new HashMap<>();
		Map<String,Object> contentMap = new HashMap<>();
		Map<String,Object> expMap = new HashMap<>();
		map.put("telphone",phone);
		receiverList.add(map);
		contentMap.put("phone",phone);
		contentMap.put(busType,content);
		// A null busType puts content under a null key, which the JSON binder then has to
		// serialize.
		expMap.put("paramMap",JsonUtil.buildNonDefaultBinder().toJson(contentMap));
		expMap.put("receiverList",JsonUtil.buildNonDefaultBinder().toJson(receiverList));
		param = JsonUtil.buildNonDefaultBinder().toJson(expMap);
		mnsMnslistDomainBean.setMnslistExp(param);
		mnsMnslistDomainBean.setMnslistBustype(busType);
		mnsMnslistDomainBean.setMnslistSource(0);
		mnsMnslistDomainBean.setTenantCode(tenantCode);
		// The tenant code is written to both tenantCode and dataTenant.
		mnsMnslistDomainBean.setDataTenant(tenantCode);
		mnsMnslistDomainBean.setMnschannelType(0);
		return mnsMnslistDomainBean;
	}

	/**
	 * Returns an empty string when the domain is valid, or the accumulated error text otherwise.
	 * Only tenantCode is required.
	 */
	private String checkatAuction(AtAuctionDomain atAuctionDomain) {
        if (null == atAuctionDomain) {
            return "参数为空";
        }
        String str = "";
        if (StringUtils.isBlank(atAuctionDomain.getTenantCode())) {
            str += "TenantCode为空;";
        }
        return str;
    }

    /**
     * Runs before insert. dataState defaults to 0 only when it is unset, but the P date, create
     * time and modified time are always overwritten with the database time. A code is generated
     * only when auctionCode is blank.
     */
    private void setatAuctionDefault(AtAuction atAuction) {
        if (null == atAuction) {
            return;
        }
        if (null == atAuction.getDataState()) {
            atAuction.setDataState(0);
        }
        Date now = this.getSysDate();
        atAuction.setAuctionPdate(now);
        atAuction.setGmtCreate(now);
        atAuction.setGmtModified(now);
        if (StringUtils.isBlank(atAuction.getAuctionCode())) {
            atAuction.setAuctionCode(getNo(null, "AtAuction", "atAuction", atAuction.getTenantCode()));
        }
    }

    /**
     * On failure, the log key starts with "0" (the local syscode) instead of SYS_CODE.
     */
    private int getatAuctionMaxCode() {
        int syscode = 0;
        try {
            return atAuctionMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(syscode+".getatAuctionMaxCode", e);
            return 0;
        }
    }

    /**
     * An update always resets dataState to 0, whatever the caller set.
     */
    private void setatAuctionUpdataDefault(AtAuction atAuction) {
        if (null == atAuction) {
            return;
        }
        atAuction.setGmtModified(getSysDate());
        atAuction.setDataState(0);
    }

    private void saveatAuctionModel(AtAuction atAuction) throws ApiException {
        if (null == atAuction) {
            return;
        }
        try {
            atAuctionMapper.insert(atAuction);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveatAuctionModel.ex", e);
        }
        return;
    }

    private void saveatAuctionBatchModel(List<AtAuction> atAuctionList) throws ApiException {
        if (null == atAuctionList || atAuctionList.isEmpty()) {
            return;
        }
        try {
            atAuctionMapper.insertBatch(atAuctionList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveatAuctionBatchModel.ex", e);
        }
        return;
    }

	private AtAuction getatAuctionModelById(Integer auctionId) {
        if (null == auctionId) {
            return null;
        }
        try {
            return atAuctionMapper.selectByPrimaryKey(auctionId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getatAuctionModelById", e);
            return null;
        }
    }

    private AtAuction getatAuctionModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return atAuctionMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getatAuctionModelByCode", e);
            return null;
        }
    }

	private AtAuction getatAuctionModelByCodeNew(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return atAuctionMapper.getAuctionByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getatAuctionModelByCodeNew", e);
			return null;
		}
	}

    /**
     * Exactly one row must be affected. Zero rows, or several rows matching the map, throw an
     * exception, so the caller's transaction can roll back.
     */
    private void delatAuctionModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = atAuctionMapper.delByCode(map);
        } catch (Exception re) {
            throw new ApiException("at.AtAuctionServiceImpl" + ".delatAuctionModelByCode.ex", re);
        }
        if (1 != num) {
            throw new ApiException("at.AtAuctionServiceImpl" + ".delatAuctionModelByCode.num");
        }
        return;
    }

    /**
     * Same rule as delete by code: anything other than one deleted row throws.
     */
    private void deleteatAuctionModel(Integer auctionId) throws ApiException {
        if (null == auctionId) {
            return;
        }
        int num = 0;
        try {
            num = atAuctionMapper.deleteByPrimaryKey(auctionId);
        } catch (Exception re) {
            throw new ApiException("at.AtAuctionServiceImpl" + ".deleteatAuctionModel.ex", re);
        }
        if (1 != num) {
            throw new ApiException("at.AtAuctionServiceImpl" + ".deleteatAuctionModel.num");
        }
        return;
    }

    /**
     * Full update: fields that are null on the model are written as null. Exactly one row must
     * change.
     */
    private void updateatAuctionModel(AtAuction atAuction) throws ApiException {
        if (null == atAuction) {
            return;
        }
        int num = 0;
        try {
            num = atAuctionMapper.updateByPrimaryKey(atAuction);
        } catch (Exception re) {
            throw new ApiException("at.AtAuctionServiceImpl" + ".updateatAuctionModel.ex", re);
        }
        if (1 != num) {
            throw new ApiException("at.AtAuctionServiceImpl" + ".updateatAuctionModel.num");
        }
        return;
    }

    /**
     * Selective update: only non-null fields are written. Exactly one row must change.
     */
    private void updateatAuctionByModel(AtAuction atAuction) throws ApiException {
        if (null == atAuction) {
            return;
        }
        int num = 0;
        try {
            num = atAuctionMapper.updateByPrimaryKeySelective(atAuction);
        } catch (Exception re) {
            throw new ApiException("at.AtAuctionServiceImpl" + ".updateatAuctionByModel.ex", re);
        }
        if (1 != num) {
            throw new ApiException("at.AtAuctionServiceImpl" + ".updateatAuctionByModel.num");
        }
        return;
    }

    /**
     * Conditional state change: oldDataState is passed so the mapper can guard the transition.
     * Unlike the sibling methods, it reports zero matched rows as false instead of throwing.
     * Entries in expmap are added last and can overwrite auctionId, dataState or oldDataState.
     */
    private boolean updateStateatAuctionModel(Integer auctionId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == auctionId || null == dataState) {
            return false;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionId", auctionId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = atAuctionMapper.updateStateByPrimaryKey(map);
        } catch (Exception re) {
            throw new ApiException("at.AtAuctionServiceImpl" + ".updateStateatAuctionModel.ex", re);
        }
        if (num <= 0) {
            return false;
        }
        return true;
    }

    // 修改审核状态
    private void updateAuctionAuditAuctionModel(Integer auctionId, Integer auctionAudit, Integer oldauctionAudit, Map<String, Object> expmap) throws ApiException {
        if (null == auctionId || null == auctionAudit) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionId", auctionId);
        map.put("auctionAudit", auctionAudit);
        map.put("oldauctionAudit", oldauctionAudit);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = atAuctionMapper.updateAuctionAudit(map);
        } catch (Exception re) {
            throw new ApiException(SYS_CODE + ".updateAuctionAuditAuctionModel.ex", re);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateAuctionAuditAuctionModel.null");
        }
        return;
    }


    /**
     * Zero affected rows throws an exception. A null tenantCode is passed through as is. expmap
     * entries can override the built keys.
     */
    private void updateStateatAuctionModelByCode(String tenantCode, String auctionCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(auctionCode) || null == dataState) {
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
        int num = 0;
        try {
            num = atAuctionMapper.updateStateByCode(map);
        } catch (Exception re) {
            throw new ApiException(SYS_CODE + ".updateStateatAuctionModelByCode.ex", re);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateatAuctionModelByCode.null");
        }
        return;
    }

    /**
     * Copies the domain onto the given model, or onto a new one when none is given. A copy failure
     * is logged and returns null, so createAtAuction then builds nothing and setatAuctionDefault
     * skips it.
     */
    private AtAuction makeatAuction(AtAuctionDomain atAuctionDomain, AtAuction atAuction) {
        if (null == atAuctionDomain) {
            return null;
        }
        if (null == atAuction) {
            atAuction = new AtAuction();
        }
        try {
            BeanUtils.copyAllPropertys(atAuction, atAuctionDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeatAuction", e);
            return null;
        }
        return atAuction;
    }

	private AtAuctionReDomain makeAtAuctionReDomain(AtAuction atAuction){
		if (null == atAuction){
			return null;
		}
		AtAuctionReDomain atAuctionReDomain = new AtAuctionReDomain();
		try {
			BeanUtils.copyAllPropertys(atAuctionReDomain, atAuction);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeAtAuctionReDomain", e);
			return null;
		}
		return atAuctionReDomain;

	}
    /**
     * Null entries in the input become null elements in the output, and elements that fail to copy
     * also become null rather than aborting the list.
     */
    private List<AtAuctionFileDomain> makeAtAuctionFileDomainList(List<AtAuctionFile> atAuctionMemList){
		if (ListUtil.isEmpty(atAuctionMemList)){
			return null;
		}
		List<AtAuctionFileDomain> domainList = new ArrayList<>();
		for (AtAuctionFile atAuctionFile:atAuctionMemList){
			domainList.add(makeAtAuctionFileDomain(atAuctionFile));
		}
		return domainList;

	}
    private AtAuctionFileDomain makeAtAuctionFileDomain(AtAuctionFile AtAuctionFile) {
        if (null == AtAuctionFile) {
            return null;
        }
        AtAuctionFileDomain atAuctionFileDomain = new AtAuctionFileDomain();
        try {
            BeanUtils.copyAllPropertys(atAuctionFileDomain, AtAuctionFile);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeAtAuctionFileDomain", e);
            return null;
        }
        return atAuctionFileDomain;
    }

	/**
	 * If any single element fails to copy, the whole result is null, not a partial list. An empty
	 * input also gives null rather than an empty list.
	 */
	private List<AtAuctionGinfoReDomain> makeAtAuctionGinfoDomain(List<AtAuctionGinfo> atAuctionGinfoList){
		if (ListUtil.isEmpty(atAuctionGinfoList)){
			return null;
		}
		List<AtAuctionGinfoReDomain> domainList = new ArrayList<>();
		for (AtAuctionGinfo atAuctionGinfo:atAuctionGinfoList){
			AtAuctionGinfoReDomain atAuctionGinfoDomain = new AtAuctionGinfoReDomain();
			try {
				BeanUtils.copyAllPropertys(atAuctionGinfoDomain, atAuctionGinfo);
			} catch (Exception e) {
				this.logger.error(SYS_CODE + ".makeAtAuctionFileDomain", e);
				return null;
			}
			domainList.add(atAuctionGinfoDomain) ;
		}
		return domainList;

	}
	/**
	 * This overload of makeAtAuctionFileDomain handles member rows, not file rows. As with the
	 * others, empty input or any copy failure returns null.
	 */
	private List<AtAuctionMemDomain> makeAtAuctionFileDomain(List<AtAuctionMem> atAuctionMemList) {
		if (ListUtil.isEmpty(atAuctionMemList)){
			return null;
		}
		List<AtAuctionMemDomain> domainList = new ArrayList<>();
		for (AtAuctionMem atAuctionMem:atAuctionMemList){
			AtAuctionMemDomain atAuctionMemDomain = new AtAuctionMemDomain();
			try {
				BeanUtils.copyAllPropertys(atAuctionMemDomain, atAuctionMem);
			} catch (Exception e) {
				this.logger.error(SYS_CODE + ".makeAtAuctionFileDomain", e);
				return null;
			}
			domainList.add(atAuctionMemDomain) ;
		}

		return domainList;
	}

    private AtAuctionDomain makeAtAuctionDomain(AtAuction atAuction) {
        if (null == atAuction) {
            return null;
        }
        AtAuctionDomain atAuctionDomain = new AtAuctionDomain();
        try {
            BeanUtils.copyAllPropertys(atAuctionDomain, atAuction);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeAtAuctionDomain", e);
            return null;
        }
        return atAuctionDomain;
    }

    /**
     * Returns null on a mapper failure. parammap.toString() in the error log throws if parammap is
     * null.
     */
    private List<AtAuction> queryatAuctionModelPage(Map<String, Object> parammap) {
        try {
            return atAuctionMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryatAuctionModel", parammap.toString(), e);
            return null;
        }
    }

	private List<AtAuction> queryatAuctionModelByPermisPage(Map<String, Object> parammap) {
		try {
			return atAuctionMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryatAuctionModel", parammap.toString(), e);
			return null;
		}
	}

	/**
	 * A failure is logged and reported as a count of 0, which looks the same as no matches.
	 */
	private int countatAuction(Map<String, Object> map) {
        int count = 0;
        try {
            count = atAuctionMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countatAuction", map.toString(), e);
        }
        return count;
    }

    /**
     * Validation runs first, so a missing tenantCode never reaches the copy or the code
     * generation.
     */
    private AtAuction createAtAuction(AtAuctionDomain atAuctionDomain) {
        String errMsg = this.checkatAuction(atAuctionDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveatAuction.checkatAuction", errMsg);
        }
        AtAuction atAuction = this.makeatAuction(atAuctionDomain, null);
        this.setatAuctionDefault(atAuction);
        return atAuction;
    }

    private String checkatAuctionFile(AtAuctionFileDomain atAuctionFileDomain) {
        if (null == atAuctionFileDomain) {
            return "参数为空";
        }
        String str = "";
        if (StringUtils.isBlank(atAuctionFileDomain.getTenantCode())) {
            str += "TenantCode为空;";
        }
        return str;
    }

    /**
     * Unlike the auction default, an existing create time is kept here; only the modified time is
     * always refreshed.
     */
    private void setatAuctionFileDefault(AtAuctionFile atAuctionFile) {
        if (null == atAuctionFile) {
            return;
        }
        if (null == atAuctionFile.getDataState()) {
            atAuctionFile.setDataState(0);
        }
        Date now = this.getSysDate();
        if (null == atAuctionFile.getGmtCreate()) {
            atAuctionFile.setGmtCreate(now);
        }
        atAuctionFile.setGmtModified(now);
        if (StringUtils.isBlank(atAuctionFile.getAuctionFileCode())) {
            atAuctionFile.setAuctionFileCode(getNo(null, "AtAuctionFile", "atAuctionFile", atAuctionFile.getTenantCode()));
        }
    }

    /**
     * As with getatAuctionMaxCode, a failure returns 0 and logs under the "0" prefix.
     */
    private int getatAuctionFileMaxCode() {
        int syscode = 0;
        try {
            return atAuctionFileMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(syscode + ".getatAuctionFileMaxCode", e);
            return 0;
        }
    }

    /**
     * Only the modified time is refreshed; dataState is left unchanged, unlike the auction update
     * default.
     */
    private void setatAuctionFileUpdataDefault(AtAuctionFile atAuctionFile) {
        if (null == atAuctionFile) {
            return;
        }
        atAuctionFile.setGmtModified(getSysDate());
    }

}
