/*
 * Implements the auction service. It stores auctions with their files, member rows, sessions
 * (ginfo) and session goods through mapper objects, and converts between request domain beans and
 * table models with BeanUtils.copyAllPropertys. Saves, updates and deletes write the auction row
 * and its child rows by auction code, then record the change as a channel-send entry. Timer and
 * scheduler entry points move auctions and sessions through numeric data states, turn winning bids
 * into win records and per-category orders, and release deposit records. Remote work goes through
 * getInternalRouter().inInvoke or internalInvoke, and shared settings are read from SupDisUtil
 * caches.
 */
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
import com.talvibex.laser.service.auction.job.model.AtAuction;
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

import com.talvibex.laser.service.at.domain.AtAuctionFileReDomain;
import com.talvibex.laser.service.at.domain.AtAuctionGinfoDomain;
import com.talvibex.laser.service.at.domain.AtAuctionGoodsDomain;
import com.talvibex.laser.service.at.model.AtAuctionGoods;
import com.talvibex.laser.service.at.domain.AtAuctionGoodsReDomain;
import com.talvibex.laser.service.at.domain.AtAuctionMemReDomain;
import com.talvibex.laser.service.at.model.AtChannelsend;
import java.util.Map;


import com.talvibex.laser.service.at.domain.AtAuctionEnrollReDomain;
import com.talvibex.laser.service.at.domain.AtChannelsendDomain;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tenantmanag.model.TmProappEnv;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BigDecmalUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import org.springframework.beans.factory.annotation.Autowired;


import com.talvibex.laser.service.at.domain.AuctionGinfoBean;
import com.talvibex.laser.service.at.model.AtAuctionUserginfo;
import com.talvibex.laser.service.at.model.AtAuctiondt;
import com.talvibex.laser.service.suppercore.transformer.SupPageTools;
import com.talvibex.laser.service.tool.util.ListUtil;

import com.talvibex.laser.service.at.domain.AtAuctionWinDomain;
import com.talvibex.laser.service.at.domain.AtAuctiondtReDomain;
import com.talvibex.laser.service.at.es.AtSendPollThread;
import com.talvibex.laser.service.at.es.AtSendPutThread;
import com.talvibex.laser.service.at.es.AtSignSendPollThread;
import com.talvibex.laser.service.at.es.AtSignSendPutThread;
import com.talvibex.laser.service.at.es.AtSignSendService;
import com.talvibex.laser.service.at.model.AtAuctionPrice;
import com.talvibex.laser.service.at.domain.OcCflowReDomain;
import com.talvibex.laser.service.at.domain.OcContractDomain;
import com.talvibex.laser.service.at.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.at.domain.OrderDomain;
import com.talvibex.laser.service.at.domain.PackageDomain;
import com.talvibex.laser.service.at.domain.TypeBean;
import com.talvibex.laser.service.at.domain.UmUserinfo;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import com.talvibex.laser.service.contract.enums.ContractSettlType;
import com.talvibex.laser.service.at.domain.OcContractReDomain;
import com.talvibex.laser.service.at.domain.OcContractSettlDomain;
import com.talvibex.laser.service.at.domain.OcPackageDomain;
import com.talvibex.laser.service.at.domain.OcShoppingGoodsReDomain;
import com.talvibex.laser.service.at.domain.RsSkuDomain;
import com.talvibex.laser.service.at.domain.SkuDomain;
import com.talvibex.laser.service.at.domain.UrOrderUserDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.at.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.at.domain.RsSkuReDomain;
import cn.hutool.core.date.DateUtil;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Set;


public class AtAuctionServiceImpl extends BaseServiceImpl implements AtAuctionService {

	/**
	 * Prefix for log tags and ApiException codes in many methods. Other methods use literal
	 * "at.AtAuctionServiceImpl" strings, and a few declare a local variable with this name that
	 * hides the constant inside that method.
	 */
	private static final String SYS_CODE = "at.AtAuctionServiceImpl";

    /**
     * These mapper fields, like the other service fields without an annotation, get values only
     * through the public setters. No method in this class assigns them otherwise.
     */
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
	/**
	 * The only field filled by annotation injection. updateAuctionAuctionAudit uses it to register
	 * an approved auction with the timer service.
	 */
	@Autowired
	private TtAuctionTimerService ttAuctionTimerService;
 	/**
 	 * Receives the channel-send rows built by saveSend. It is set through setAtChannelsendService
 	 * further down the class.
 	 */
 	private AtChannelsendService atChannelsendService;
	/**
	 * Filled lazily by getAtAuctionBaseService from the Spring bean named atAuctiondtBaseService.
	 * Read it through that getter, not directly, so the lookup has happened.
	 */
	private AtAuctionBaseService atAuctionBaseService;
	/**
	 * Static, so one send service is shared by every instance of this class. getAtSendService
	 * creates it under the static lock together with its 50 poll threads.
	 */
	private static AtSendService atSendService;


	/**
	 * Setter injection point. Like the setters that follow, it only stores the reference it is
	 * given.
	 */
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

	/**
	 * Reads the current time from the database through the mapper, so creation and modification
	 * stamps follow the database clock rather than the JVM clock. On any exception it logs and
	 * returns null, and callers receive that null unchanged.
	 */
	@Override
	public Date getSysDate() {
		try {
			return atAuctionMapper.selectSysDate();
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}

	/**
	 * Scans auctions with dataState "0" and auctionType "01". For each one it checks whether the
	 * database time is exactly thirty minutes before the start and, if so, loads that auction's
	 * enrolment rows whose two state filters are both "1". An empty scan result returns at once.
	 */
	@Override
	public void sendMns() {
		Map<String,Object> map = new HashMap<>();
		map.put("dataState","0");
		map.put("auctionType","01");
		List<AtAuction> atAuctions = queryatAuctionModelPage(map);
		if (ListUtil.isEmpty(atAuctions)){
			return;
		}
		Map<String,Object> enrollMap = null;
		for (AtAuction atAuction : atAuctions){
			Date date = this.getSysDate();
			// The database time is read again for every auction in the scan. The test below uses
			// compareTo(...) == 0, so it matches only when the database time equals start minus
			// 1800000 ms to the millisecond. For a start of 10:30:00.000, only a reading of
			// 10:00:00.000 qualifies.
			Date auctionSdate = atAuction.getAuctionSdate();
			// 30 minutes before the auction starts
			if (new Date(auctionSdate.getTime()-1800000).compareTo(date) == 0){
				enrollMap = new HashMap<>();
				enrollMap.put("auctionCode",atAuction.getAuctionCode());
				enrollMap.put("auctionEnrollQstate","1");
				enrollMap.put("auctionEnrollDstate","1");
				enrollMap.put("tenantCode",atAuction.getTenantCode());
				List<AtAuctionEnroll> atAuctionEnrolls= atAuctionEnrollMapper.query(enrollMap);
				if (ListUtil.isEmpty(atAuctionEnrolls)){
					continue;
				}
			}
		}
	}

	/**
	 * Builds a message request bean for one phone number. The expansion text is a JSON object
	 * whose paramMap and receiverList values are themselves JSON strings, so a reader must decode
	 * twice. For busType "T" and content "hi", paramMap holds phone plus "T":"hi" and receiverList
	 * holds one entry with telphone. Source and channel type are fixed at 0, and the tenant code
	 * fills both tenant fields.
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
		expMap.put("paramMap",JsonUtil.buildNonDefaultBinder().toJson(contentMap));
		expMap.put("receiverList",JsonUtil.buildNonDefaultBinder().toJson(receiverList));
		param = JsonUtil.buildNonDefaultBinder().toJson(expMap);
		mnsMnslistDomainBean.setMnslistExp(param);
		mnsMnslistDomainBean.setMnslistBustype(busType);
		mnsMnslistDomainBean.setMnslistSource(0);
		mnsMnslistDomainBean.setTenantCode(tenantCode);
		mnsMnslistDomainBean.setDataTenant(tenantCode);
		mnsMnslistDomainBean.setMnschannelType(0);
		return mnsMnslistDomainBean;
	}

	/**
	 * Returns an empty string when the domain passes, or the accumulated messages otherwise. Only
	 * a blank tenant code is checked. Callers treat any non-blank result as a validation failure
	 * and throw it inside an ApiException.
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
     * Fills create-time defaults. dataState becomes 0 only when it is unset, but the publish,
     * create and modify times are overwritten with the database time every time. A code is
     * generated through the inherited getNo only when the caller left it blank, so a supplied
     * auction code is kept.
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
     * Returns the mapper's maximum code, or 0 after logging when the query fails. The log tag
     * starts with "0" because the local syscode variable is prepended instead of SYS_CODE.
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
     * Unlike the file, session, goods and member versions, this also resets dataState to 0. As a
     * result, updateatAuction writes the auction back in state 0 whatever state the request
     * carried.
     */
    private void setatAuctionUpdataDefault(AtAuction atAuction) {
        if (null == atAuction) {
            return;
        }
        atAuction.setGmtModified(getSysDate());
        atAuction.setDataState(0);
    }

    /**
     * Insert wrapper. A null model is skipped without a query, and any mapper exception becomes an
     * ApiException carrying the original cause.
     */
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

    /**
     * Batch insert wrapper. A null or empty list returns before the mapper is called, so no empty
     * batch insert is attempted.
     */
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

	/**
	 * Returns null both for a null id and after a logged mapper failure, so callers cannot tell a
	 * missing row from a database error.
	 */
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

    /**
     * Looks the row up by the tenantCode and auctionCode entries of the map. A null or empty map
     * returns null without a query, and failures are logged and reported as null.
     */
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

	/**
	 * Same contract as getatAuctionModelByCode, but it runs the mapper's getAuctionByCode
	 * statement. getatAuctionByCodeNew uses it and returns the row without any child lists.
	 */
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
     * Deletes by the code map and requires exactly one affected row: zero rows and several rows
     * both throw the .num ApiException. ApiException is thrown here without a throws clause, so it
     * is unchecked and propagates through every caller.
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
     * Primary-key delete with the same exactly-one-row rule as the code-based delete.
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
     * Full update by primary key. The row count must be exactly 1; any other count raises the .num
     * ApiException after the statement has run.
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
     * Selective variant of the primary-key update, with the same exactly-one-row check as
     * updateatAuctionModel.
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
     * Builds the state-update map from the id, the new state and the expected old state, then
     * merges expmap last. An expmap entry with the same key, for example "dataState", therefore
     * replaces the argument. A null oldDataState is still put into the map as null. Zero matched
     * rows does not throw; the method returns false, and saveStartOrEnd and disposeSignAuction
     * stop when they see that false.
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
        // Audit-state counterpart of updateStateatAuctionModel, with the same merge order. The
        // difference is that zero affected rows throws the .null ApiException instead of returning
        // false.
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
     * Code-keyed state update. A blank code or a null state does nothing, a null tenantCode is
     * still sent, and zero affected rows throws. saveatAuction therefore fails at this point when
     * its parent code matches no row.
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
     * Copies the domain onto the given model, or onto a new model when none is passed.
     * updateatAuction passes the stored row, so properties copied from the domain overwrite it. A
     * copy failure is logged and null is returned instead of an exception.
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

	/**
	 * Copies a model into a response object. Returns null for null input or after a logged copy
	 * failure.
	 */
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
     * Converts file rows for bulid. A list that ListUtil reports as empty yields null rather than
     * an empty list, and an element whose copy fails is added to the result as null.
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
    /**
     * Converts a single file row. bulid uses it for the first file, which it also places in the
     * single-file field. Returns null on null input or copy failure.
     */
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
	 * Converts session rows one at a time. The first failed copy abandons the whole list and
	 * returns null, and an empty input also returns null.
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
	 * Overload chosen by its List<AtAuctionMem> parameter. It returns AtAuctionMemDomain objects
	 * for bulid and turns the whole list into null on the first failed copy.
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

    /**
     * Copies a stored auction into a request-shaped domain. bulid then attaches the file, member
     * and session lists to it.
     */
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
     * Runs the list query with whatever filter keys the map carries, such as dataState,
     * dataStateStr, auctionType or order/orderStr. A failure is logged and null returned, so
     * callers can receive null as well as an empty list.
     */
    private List<AtAuction> queryatAuctionModelPage(Map<String, Object> parammap) {
        try {
            return atAuctionMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryatAuctionModel", parammap.toString(), e);
            return null;
        }
    }

	/**
	 * Runs the same mapper query as queryatAuctionModelPage, with the same null-on-failure
	 * behaviour.
	 */
	private List<AtAuction> queryatAuctionModelByPermisPage(Map<String, Object> parammap) {
		try {
			return atAuctionMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryatAuctionModel", parammap.toString(), e);
			return null;
		}
	}

	/**
	 * Returns 0 when the count query fails, so in queryatAuctionPage a failed count looks the same
	 * as an empty result.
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
     * Validates, copies and applies defaults, in that order. The tenant check throws before
     * anything is built. Defaults go onto the copied model, so the generated code and timestamps
     * sit on the object that saveatAuction inserts.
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

    /**
     * Same tenant-only validation as checkatAuction, applied to a file domain.
     */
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
     * Keeps a caller-supplied create time, unlike setatAuctionDefault, which overwrites it. The
     * modify time is refreshed every time, and a file code is generated only when blank.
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
     * Returns the maximum file code, or 0 after a logged failure whose tag is prefixed with the
     * local zero.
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
     * Only refreshes the modify time. The file's data state stays as copied from the domain.
     */
    private void setatAuctionFileUpdataDefault(AtAuctionFile atAuctionFile) {
        if (null == atAuctionFile) {
            return;
        }
        atAuctionFile.setGmtModified(getSysDate());
    }


	// ---- from AtAuctionServiceImpl.2.java



    /*
     * 保存拍卖文件
     * 
     * @param atAuctionFile
     * 
     * @throws ApiException
     */
    private void saveatAuctionFileModel(AtAuctionFile atAuctionFile)
            throws ApiException {
        // A null file is skipped without a query, and mapper errors become an ApiException with
        // the cause attached.
        if (null == atAuctionFile) {
            return;
        }
        try {
            atAuctionFileMapper.insert(atAuctionFile);
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.saveatAuctionFileModel.ex", e);
        }
    }

    /*
     * 保存拍卖文件
     * 
     * @param atAuctionFileList
     * 
     * @throws ApiException
     */
    private void saveatAuctionFileBatchModel(
            List<AtAuctionFile> atAuctionFileList) throws ApiException {
        // A null or empty list returns before the mapper is called, so no empty batch insert
        // reaches the database.
        if (null == atAuctionFileList || atAuctionFileList.isEmpty()) {
            return;
        }
        try {
            atAuctionFileMapper.insertBatch(atAuctionFileList);
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.saveatAuctionFileBatchModel.ex", e);
        }
    }

    /*
     * 通过id获取拍卖文件
     * 
     * @param auctionFileId
     * 
     * @return
     */
    private AtAuctionFile getatAuctionFileModelById(Integer auctionFileId) {
        // A null id and a logged lookup failure both give null. updateatAuctionFile turns that
        // null into its .null ApiException.
        if (null == auctionFileId) {
            return null;
        }
        AtAuctionFile atAuctionFile = null;
        try {
            atAuctionFile = atAuctionFileMapper
                    .selectByPrimaryKey(auctionFileId);
        } catch (Exception e) {
            this.logger
                    .error("at.AtAuctionServiceImpl.getatAuctionFileModelById",
                            e);
            return null;
        }
        return atAuctionFile;
    }

    /*
     * 通过编码获取拍卖文件
     * 
     * @param paramMap
     * 
     * @return
     */
    private AtAuctionFile getatAuctionFileModelByCode(
            Map<String, Object> paramMap) {
        // Looks up by tenantCode and auctionFileCode. An empty map short-circuits to null without
        // a query.
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        AtAuctionFile atAuctionFile = null;
        try {
            atAuctionFile = atAuctionFileMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger
                    .error("at.AtAuctionServiceImpl.getatAuctionFileModelByCode",
                            e);
            return null;
        }
        return atAuctionFile;
    }

    /*
     * 根据编码删除拍卖文件
     * 
     * @param paramMap
     * 
     * @throws ApiException
     */
    private void delatAuctionFileModelByCode(Map<String, Object> paramMap)
            throws ApiException {
        // Exactly one row must be deleted. Zero or several throw .num after the delete has already
        // run.
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = atAuctionFileMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.delatAuctionFileModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.delatAuctionFileModelByCode.num");
        }
    }

    /*
     * 删除拍卖文件
     * 
     * @param auctionFileId
     * 
     * @throws ApiException
     */
    private void deleteatAuctionFileModel(Integer auctionFileId)
            throws ApiException {
        // Primary-key file delete with the same exactly-one-row rule. deleteatAuctionFile exposes
        // it directly.
        if (null == auctionFileId) {
            return;
        }
        int num = 0;
        try {
            num = atAuctionFileMapper.deleteByPrimaryKey(auctionFileId);
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.deleteatAuctionFileModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.deleteatAuctionFileModel.num");
        }
    }

    /*
     * 更新拍卖文件
     * 
     * @param atAuctionFile
     * 
     * @throws ApiException
     */
    private void updateatAuctionFileModel(AtAuctionFile atAuctionFile)
            throws ApiException {
        // Full file update. Any count other than 1 throws after the statement.
        if (null == atAuctionFile) {
            return;
        }
        int num = 0;
        try {
            num = atAuctionFileMapper.updateByPrimaryKey(atAuctionFile);
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.updateatAuctionFileModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.updateatAuctionFileModel.num");
        }
    }

    /*
     * 通过id更新文件状态
     * 
     * @param auctionFileId
     * 
     * @param dataState
     * 
     * @param oldDataState
     * 
     * @param paramMap
     * 
     * @throws ApiException
     */
    private void updateStateatAuctionFileModel(Integer auctionFileId,
            Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        // Unlike updateStateatAuctionModel, zero matched rows throws the .null ApiException here.
        // paramMap entries are merged last and can replace the id or state keys.
        if (null == auctionFileId || null == dataState) {
            return;
        }
        Map<String, Object> updateMap = new HashMap<String, Object>();
        updateMap.put("auctionFileId", auctionFileId);
        updateMap.put("dataState", dataState);
        updateMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            updateMap.putAll(paramMap);
        }
        int num = 0;
        try {
            num = atAuctionFileMapper.updateStateByPrimaryKey(updateMap);
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.updateStateatAuctionFileModel.ex",
                    e);
        }
        if (num <= 0) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.updateStateatAuctionFileModel.null");
        }
    }

    /*
     * 通过编码更新拍卖文件状态
     * 
     * @param tenantCode
     * 
     * @param auctionFileCode
     * 
     * @param dataState
     * 
     * @param oldDataState
     * 
     * @param paramMap
     * 
     * @throws ApiException
     */
    private void updateStateatAuctionFileModelByCode(String tenantCode,
            String auctionFileCode, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        // Code-keyed file state update. A blank code or null state returns without a query, and
        // zero matched rows throws.
        if (StringUtils.isBlank(auctionFileCode) || null == dataState) {
            return;
        }
        Map<String, Object> updateMap = new HashMap<String, Object>();
        updateMap.put("tenantCode", tenantCode);
        updateMap.put("auctionFileCode", auctionFileCode);
        updateMap.put("dataState", dataState);
        updateMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            updateMap.putAll(paramMap);
        }
        int num = 0;
        try {
            num = atAuctionFileMapper.updateStateByCode(updateMap);
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.updateStateatAuctionFileModelByCode.ex",
                    e);
        }
        if (num <= 0) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.updateStateatAuctionFileModelByCode.null");
        }
    }

    /*
     * 组装拍卖文件
     * 
     * @param atAuctionFileDomain
     * 
     * @param atAuctionFile
     * 
     * @return
     */
    private AtAuctionFile makeatAuctionFile(
            AtAuctionFileDomain atAuctionFileDomain, AtAuctionFile atAuctionFile) {
        // Copies onto the stored file when updating, or onto a new model when creating. A failed
        // copy returns null.
        if (null == atAuctionFileDomain) {
            return null;
        }
        if (null == atAuctionFile) {
            atAuctionFile = new AtAuctionFile();
        }
        try {
            BeanUtils.copyAllPropertys(atAuctionFile, atAuctionFileDomain);
        } catch (Exception e) {
            this.logger.error("at.AtAuctionServiceImpl.makeatAuctionFile", e);
            return null;
        }
        return atAuctionFile;
    }

    /*
     * 模型转换为拍卖文件领域模型
     * 
     * @param atAuctionFile
     * 
     * @return
     */
    private AtAuctionFileReDomain makeAtAuctionFileReDomain(
            AtAuctionFile atAuctionFile) {
        // Copies a file model into its response form. Returns null on null input or failure.
        if (null == atAuctionFile) {
            return null;
        }
        AtAuctionFileReDomain atAuctionFileReDomain = new AtAuctionFileReDomain();
        try {
            BeanUtils.copyAllPropertys(atAuctionFileReDomain, atAuctionFile);
        } catch (Exception e) {
            this.logger.error(
                    "at.AtAuctionServiceImpl.makeAtAuctionFileReDomain", e);
            return null;
        }
        return atAuctionFileReDomain;
    }

    /*
     * 查询拍卖文件
     * 
     * @param paramMap
     * 
     * @return
     */
    private List<AtAuctionFile> queryatAuctionFileModelPage(
            Map<String, Object> paramMap) {
        // A failed query is logged and null returned. bulid and queryatAuctionFilePage pass that
        // null on to their callers.
        List<AtAuctionFile> list = null;
        try {
            list = atAuctionFileMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(
                    "at.AtAuctionServiceImpl.queryatAuctionFileModel", e);
        }
        return list;
    }

    /*
     * 统计拍卖文件
     * 
     * @param paramMap
     * 
     * @return
     */
    private int countatAuctionFile(Map<String, Object> paramMap) {
        // Counts files matching the map, and returns 0 on failure.
        int count = 0;
        try {
            count = atAuctionFileMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(
                    "at.AtAuctionServiceImpl.countatAuctionFile", e);
        }
        return count;
    }

    /*
     * 创建拍卖文件
     * 
     * @param atAuctionFileDomain
     * 
     * @return
     * 
     * @throws ApiException
     */
    private AtAuctionFile createAtAuctionFile(
            AtAuctionFileDomain atAuctionFileDomain) throws ApiException {
        // Runs the tenant check, the copy and the defaults in turn. In a batch, an invalid element
        // throws here before any insert is attempted.
        String str = this.checkatAuctionFile(atAuctionFileDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.saveatAuctionFile.checkatAuctionFile",
                    str);
        }
        AtAuctionFile atAuctionFile = makeatAuctionFile(atAuctionFileDomain,
                null);
        setatAuctionFileDefault(atAuctionFile);
        return atAuctionFile;
    }

    /*
     * 校验拍卖信息
     * 
     * @param atAuctionGinfoDomain
     * 
     * @return
     */
    private String checkatAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain) {

        // Session domains need only a tenant code to pass validation.
        if (null == atAuctionGinfoDomain) {
            return "参数为空";
        }
        String sb = "";
        if (StringUtils.isBlank(atAuctionGinfoDomain.getTenantCode())) {
            sb += "TenantCode为空;";
        }
        return sb;
    }

    /*
     * 设置拍卖信息的默认值
     * 
     * @param atAuctionGinfo
     */
    private void setatAuctionGinfoDefault(AtAuctionGinfo atAuctionGinfo) {
        // Keeps an existing create time, refreshes the modify time and generates a session code
        // only when blank. saveatAuctionGinfoBatch clears the code first, so every element of a
        // batch gets a new one.
        if (null == atAuctionGinfo) {
            return;
        }
        if (null == atAuctionGinfo.getDataState()) {
            atAuctionGinfo.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == atAuctionGinfo.getGmtCreate()) {
            atAuctionGinfo.setGmtCreate(sysDate);
        }
        atAuctionGinfo.setGmtModified(sysDate);

        if (StringUtils.isBlank(atAuctionGinfo.getAuctionGinfoCode())) {
            atAuctionGinfo.setAuctionGinfoCode(getNo(null,
                    "AtAuctionGinfo", "atAuctionGinfo",
                    atAuctionGinfo.getTenantCode()));
        }
    }

    /*
     * 获取拍卖信息最大编码
     * 
     * @return
     */
    private int getatAuctionGinfoMaxCode() {
        // Returns the maximum session code, or 0. On failure the log tag is prefixed with the
        // still-zero maxCode.
        int maxCode = 0;
        try {
            maxCode = atAuctionGinfoMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(maxCode + ".getatAuctionGinfoMaxCode", e);
        }
        return maxCode;
    }

    /*
     * 设置拍卖信息更新的默认值
     * 
     * @param atAuctionGinfo
     */
    private void setatAuctionGinfoUpdataDefault(AtAuctionGinfo atAuctionGinfo) {
        // Refreshes only the modify time before updateatAuctionGinfo writes the merged row.
        if (null == atAuctionGinfo) {
            return;
        }
        atAuctionGinfo.setGmtModified(this.getSysDate());
    }

    /*
     * 保存拍卖信息
     * 
     * @param atAuctionGinfo
     * 
     * @throws ApiException
     */
    private void saveatAuctionGinfoModel(AtAuctionGinfo atAuctionGinfo)
            throws ApiException {
        if (null == atAuctionGinfo) {
            return;
        }
        try {
            atAuctionGinfoMapper.insert(atAuctionGinfo);
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.saveatAuctionGinfoModel.ex", e);
        }
    }

    /*
     * 保存拍卖信息
     * 
     * @param atAuctionGinfoList
     * 
     * @throws ApiException
     */
    private void saveatAuctionGinfoBatchModel(
            List<AtAuctionGinfo> atAuctionGinfoList) throws ApiException {
        if (null == atAuctionGinfoList || atAuctionGinfoList.isEmpty()) {
            return;
        }
        try {
            atAuctionGinfoMapper.insertBatch(atAuctionGinfoList);
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.saveatAuctionGinfoBatchModel.ex",
                    e);
        }
    }

    /*
     * 通过id获取拍卖信息
     * 
     * @param auctionGinfoId
     * 
     * @return
     */
    private AtAuctionGinfo getatAuctionGinfoModelById(Integer auctionGinfoId) {
        if (null == auctionGinfoId) {
            return null;
        }
        AtAuctionGinfo atAuctionGinfo = null;
        try {
            atAuctionGinfo = atAuctionGinfoMapper
                    .selectByPrimaryKey(auctionGinfoId);
        } catch (Exception e) {
            this.logger
                    .error("at.AtAuctionServiceImpl.getatAuctionGinfoModelById",
                            e);
            return null;
        }
        return atAuctionGinfo;
    }

    /*
     * 通过编码获取拍卖信息
     * 
     * @param paramMap
     * 
     * @return
     */
    private AtAuctionGinfo getatAuctionGinfoModelByCode(
            Map<String, Object> paramMap) {
        // Looks up by tenantCode and auctionGinfoCode. getatAuctionGinfoByCode reuses the same map
        // afterwards to load the session's goods.
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        AtAuctionGinfo atAuctionGinfo = null;
        try {
            atAuctionGinfo = atAuctionGinfoMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger
                    .error("at.AtAuctionServiceImpl.getatAuctionGinfoModelByCode",
                            e);
            return null;
        }
        return atAuctionGinfo;
    }

    /*
     * 根据编码删除拍卖信息
     * 
     * @param paramMap
     * 
     * @throws ApiException
     */
    private void delatAuctionGinfoModelByCode(Map<String, Object> paramMap)
            throws ApiException {
        // Exactly one session row must be deleted; otherwise .num is thrown.
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = atAuctionGinfoMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.delatAuctionGinfoModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.delatAuctionGinfoModelByCode.num");
        }
    }

    /*
     * 删除拍卖信息
     * 
     * @param auctionGinfoId
     * 
     * @throws ApiException
     */
    private void deleteatAuctionGinfoModel(Integer auctionGinfoId)
            throws ApiException {
        if (null == auctionGinfoId) {
            return;
        }
        int num = 0;
        try {
            num = atAuctionGinfoMapper.deleteByPrimaryKey(auctionGinfoId);
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.deleteatAuctionGinfoModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.deleteatAuctionGinfoModel.num");
        }
    }

    /*
     * 更新拍卖信息
     * 
     * @param atAuctionGinfo
     * 
     * @throws ApiException
     */
    private void updateatAuctionGinfoModel(AtAuctionGinfo atAuctionGinfo)
            throws ApiException {
        if (null == atAuctionGinfo) {
            return;
        }
        int num = 0;
        try {
            num = atAuctionGinfoMapper.updateByPrimaryKey(atAuctionGinfo);
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.updateatAuctionGinfoModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.updateatAuctionGinfoModel.num");
        }
    }

    /*
     * 通过id更新拍卖信息状态
     * 
     * @param auctionGinfoId
     * 
     * @param dataState
     * 
     * @param oldDataState
     * 
     * @param paramMap
     * 
     * @throws ApiException
     */
    private boolean updateStateatAuctionGinfoModel(Integer auctionGinfoId,
            Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        // Returns false instead of throwing when nothing matched. bidEvaluation and
        // signBidEvaluation call it with new and old state both 1 and stop when it reports false,
        // so a session is evaluated only while its stored state still matches.
        if (null == auctionGinfoId || null == dataState) {
            return false;
        }
        Map<String, Object> updateMap = new HashMap<String, Object>();
        updateMap.put("auctionGinfoId", auctionGinfoId);
        updateMap.put("dataState", dataState);
        updateMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            updateMap.putAll(paramMap);
        }
        int num = 0;
        try {
            num = atAuctionGinfoMapper.updateStateByPrimaryKey(updateMap);
            // The outcome of every update is logged at error level with id, row count and the full
            // map, not only failures.
            this.logger
                    .error("at.AtAuctionServiceImpl.updateStateatAuctionGinfoModel.i",
                            auctionGinfoId + "=" + num + "="
                                    + updateMap.toString());
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.updateStateatAuctionGinfoModel.ex",updateMap.toString(),
                    e);
        }
        // Any positive count, including more than one row, counts as success.
        if (num <= 0) {
            return false;
        } else {
            return true;
        }
    }

    /*
     * 通过编码更新拍卖信息状态
     * 
     * @param tenantCode
     * 
     * @param auctionGinfoCode
     * 
     * @param dataState
     * 
     * @param oldDataState
     * 
     * @param paramMap
     * 
     * @throws ApiException
     */
    private void updateStateatAuctionGinfoModelByCode(String tenantCode,
            String auctionGinfoCode, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        // Code-keyed session state update. Zero matched rows throws .null.
        if (StringUtils.isBlank(auctionGinfoCode) || null == dataState) {
            return;
        }
        Map<String, Object> updateMap = new HashMap<String, Object>();
        updateMap.put("tenantCode", tenantCode);
        updateMap.put("auctionGinfoCode", auctionGinfoCode);
        updateMap.put("dataState", dataState);
        updateMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            updateMap.putAll(paramMap);
        }
        int num = 0;
        try {
            num = atAuctionGinfoMapper.updateStateByCode(updateMap);
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.updateStateatAuctionGinfoModelByCode.ex",
                    e);
        }
        if (num <= 0) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.updateStateatAuctionGinfoModelByCode.null");
        }
    }

    /*
     * 组装拍卖信息
     * 
     * @param atAuctionGinfoDomain
     * 
     * @param atAuctionGinfo
     * 
     * @return
     */
    private AtAuctionGinfo makeatAuctionGinfo(
            AtAuctionGinfoDomain atAuctionGinfoDomain,
            AtAuctionGinfo atAuctionGinfo) {
        // Copies onto the stored or a new session model. Returns null when the copy fails.
        if (null == atAuctionGinfoDomain) {
            return null;
        }
        if (null == atAuctionGinfo) {
            atAuctionGinfo = new AtAuctionGinfo();
        }
        try {
            BeanUtils.copyAllPropertys(atAuctionGinfo, atAuctionGinfoDomain);
        } catch (Exception e) {
            this.logger.error("at.AtAuctionServiceImpl.makeatAuctionGinfo", e);
            return null;
        }
        return atAuctionGinfo;
    }

    /*
     * 模型转换为拍卖信息领域模型
     * 
     * @param atAuctionGinfo
     * 
     * @return
     */
    private AtAuctionGinfoReDomain makeAtAuctionGinfoReDomain(
            AtAuctionGinfo atAuctionGinfo) {
        if (null == atAuctionGinfo) {
            return null;
        }
        AtAuctionGinfoReDomain atAuctionGinfoReDomain = new AtAuctionGinfoReDomain();
        try {
            BeanUtils.copyAllPropertys(atAuctionGinfoReDomain, atAuctionGinfo);
        } catch (Exception e) {
            this.logger.error(
                    "at.AtAuctionServiceImpl.makeAtAuctionGinfoReDomain", e);
            return null;
        }
        return atAuctionGinfoReDomain;
    }

    /*
     * 查询拍卖信息
     * 
     * @param paramMap
     * 
     * @return
     */
    private List<AtAuctionGinfo> queryatAuctionGinfoModelPage(
            Map<String, Object> paramMap) {
        // List query for sessions. It is called with several filter shapes: auction and tenant
        // code, dataStateStr "0,1", and in clearingMargin an extra auctionEnrollType key. Failures
        // give null.
        List<AtAuctionGinfo> list = null;
        try {
            list = atAuctionGinfoMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(
                    "at.AtAuctionServiceImpl.queryatAuctionGinfoModel", e);
        }
        return list;
    }

    /*
     * 统计拍卖信息
     * 
     * @param paramMap
     * 
     * @return
     */
    private int countatAuctionGinfo(Map<String, Object> paramMap) {
        // Counts sessions matching the map, and returns 0 on failure.
        int count = 0;
        try {
            count = atAuctionGinfoMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error("at.AtAuctionServiceImpl.countatAuctionGinfo", e);
        }
        return count;
    }

    /*
     * 创建拍卖信息
     * 
     * @param atAuctionGinfoDomain
     * 
     * @return
     * 
     * @throws ApiException
     */
    private AtAuctionGinfo createAtAuctionGinfo(
            AtAuctionGinfoDomain atAuctionGinfoDomain) throws ApiException {
        // Validates, copies and applies defaults. saveatAuctionGinfoBatch relies on this step to
        // produce the session code it then writes onto each goods row.
        String str = this.checkatAuctionGinfo(atAuctionGinfoDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.saveatAuctionGinfo.checkatAuctionGinfo",
                    str);
        }
        AtAuctionGinfo atAuctionGinfo = makeatAuctionGinfo(atAuctionGinfoDomain,
                null);
        setatAuctionGinfoDefault(atAuctionGinfo);
        return atAuctionGinfo;
    }

    /*
     * 校验拍卖商品
     * 
     * @param atAuctionGoodsDomain
     * 
     * @return
     */
    private String checkatAuctionGoods(AtAuctionGoodsDomain atAuctionGoodsDomain) {

        // Goods need only a tenant code to pass validation.
        if (null == atAuctionGoodsDomain) {
            return "参数为空";
        }
        String sb = "";
        if (StringUtils.isBlank(atAuctionGoodsDomain.getTenantCode())) {
            sb += "TenantCode为空;";
        }
        return sb;
    }

    /*
     * 设置拍卖商品的默认值
     * 
     * @param atAuctionGoods
     */
    private void setatAuctionGoodsDefault(AtAuctionGoods atAuctionGoods) {
        // Default handling matches the session version: state 0 when unset, an existing create
        // time kept, and a code generated only when blank.
        if (null == atAuctionGoods) {
            return;
        }
        if (null == atAuctionGoods.getDataState()) {
            atAuctionGoods.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == atAuctionGoods.getGmtCreate()) {
            atAuctionGoods.setGmtCreate(sysDate);
        }
        atAuctionGoods.setGmtModified(sysDate);

        if (StringUtils.isBlank(atAuctionGoods.getAuctionGoodsCode())) {
            atAuctionGoods.setAuctionGoodsCode(getNo(null,
                    "AtAuctionGoods", "atAuctionGoods",
                    atAuctionGoods.getTenantCode()));
        }
    }

    /*
     * 获取拍卖商品最大编码
     * 
     * @return
     */
    private int getatAuctionGoodsMaxCode() {
        // Returns the maximum goods code, or 0 on failure.
        int maxCode = 0;
        try {
            maxCode = atAuctionGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(maxCode + ".getatAuctionGoodsMaxCode", e);
        }
        return maxCode;
    }

    /*
     * 设置拍卖商品更新的默认值
     * 
     * @param atAuctionGoods
     */
    private void setatAuctionGoodsUpdataDefault(AtAuctionGoods atAuctionGoods) {
        if (null == atAuctionGoods) {
            return;
        }
        atAuctionGoods.setGmtModified(this.getSysDate());
    }

    /*
     * 保存拍卖商品
     * 
     * @param atAuctionGoods
     * 
     * @throws ApiException
     */
    private void saveatAuctionGoodsModel(AtAuctionGoods atAuctionGoods)
            throws ApiException {
        if (null == atAuctionGoods) {
            return;
        }
        try {
            atAuctionGoodsMapper.insert(atAuctionGoods);
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.saveatAuctionGoodsModel.ex", e);
        }
    }

    /*
     * 保存拍卖商品
     * 
     * @param atAuctionGoodsList
     * 
     * @throws ApiException
     */
    private void saveatAuctionGoodsBatchModel(
            List<AtAuctionGoods> atAuctionGoodsList) throws ApiException {
        // Batch insert of goods. saveatAuctionGinfoBatch reaches it once per session through
        // saveatAuctionGoodsBatch.
        if (null == atAuctionGoodsList || atAuctionGoodsList.isEmpty()) {
            return;
        }
        try {
            atAuctionGoodsMapper.insertBatch(atAuctionGoodsList);
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.saveatAuctionGoodsBatchModel.ex",
                    e);
        }
    }

    /*
     * 通过id获取拍卖商品
     * 
     * @param auctionGoodsId
     * 
     * @return
     */
    private AtAuctionGoods getatAuctionGoodsModelById(Integer auctionGoodsId) {
        if (null == auctionGoodsId) {
            return null;
        }
        AtAuctionGoods atAuctionGoods = null;
        try {
            atAuctionGoods = atAuctionGoodsMapper
                    .selectByPrimaryKey(auctionGoodsId);
        } catch (Exception e) {
            this.logger
                    .error("at.AtAuctionServiceImpl.getatAuctionGoodsModelById",
                            e);
            return null;
        }
        return atAuctionGoods;
    }

    /*
     * 通过编码获取拍卖商品
     * 
     * @param paramMap
     * 
     * @return
     */
    private AtAuctionGoods getatAuctionGoodsModelByCode(
            Map<String, Object> paramMap) {
        // Looks up goods by tenantCode and auctionGoodsCode. Returns null for an empty map or
        // after a failure.
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        AtAuctionGoods atAuctionGoods = null;
        try {
            atAuctionGoods = atAuctionGoodsMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger
                    .error("at.AtAuctionServiceImpl.getatAuctionGoodsModelByCode",
                            e);
            return null;
        }
        return atAuctionGoods;
    }

    /*
     * 根据编码删除拍卖商品
     * 
     * @param paramMap
     * 
     * @throws ApiException
     */
    private void delatAuctionGoodsModelByCode(Map<String, Object> paramMap)
            throws ApiException {
        // Exactly one goods row must be deleted; otherwise .num is thrown.
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = atAuctionGoodsMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.delatAuctionGoodsModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.delatAuctionGoodsModelByCode.num");
        }
    }

    /*
     * 删除拍卖商品
     * 
     * @param auctionGoodsId
     * 
     * @throws ApiException
     */
    private void deleteatAuctionGoodsModel(Integer auctionGoodsId)
            throws ApiException {
        if (null == auctionGoodsId) {
            return;
        }
        int num = 0;
        try {
            num = atAuctionGoodsMapper.deleteByPrimaryKey(auctionGoodsId);
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.deleteatAuctionGoodsModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.deleteatAuctionGoodsModel.num");
        }
    }


	// ---- from AtAuctionServiceImpl.3.java


    private void updateatAuctionGoodsModel(AtAuctionGoods atAuctionGoods) throws ApiException {
    	// Full goods update. Any count other than 1 throws.
    	if (null == atAuctionGoods) {
    		return;
    	}
    	int i = 0;
    	try {
			i=atAuctionGoodsMapper.updateByPrimaryKey(atAuctionGoods);
		} catch (Exception e) {
			throw new ApiException("at.AtAuctionServiceImpl.updateatAuctionGoodsModel.ex",e);
		}
    	if (1 != i) {
    		throw new ApiException("at.AtAuctionServiceImpl.updateatAuctionGoodsModel.num");
    	}
    }

    /**
     * Zero matched rows throws .null. expmap entries are merged after the id and states, so they
     * win on equal keys.
     */
    private void updateStateatAuctionGoodsModel(Integer auctionGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
    	if (null == auctionGoodsId || null == dataState) {
    		return;
    	}

    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("auctionGoodsId", auctionGoodsId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if (null != expmap && !expmap.isEmpty()) {
    		map.putAll(expmap);
    	}

    	int i = 0;
    	try {
			i=atAuctionGoodsMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("at.AtAuctionServiceImpl.updateStateatAuctionGoodsModel.ex",e);
		}
    	if (i <= 0) {
    		throw new ApiException("at.AtAuctionServiceImpl.updateStateatAuctionGoodsModel.null");
    	}
    }

    /**
     * Code-keyed goods state update. A blank code or null state returns without a query, and zero
     * matched rows throws.
     */
    private void updateStateatAuctionGoodsModelByCode(String tenantCode, String auctionGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
    	if (StringUtils.isBlank(auctionGoodsCode) || null == dataState) {
    		return;
    	}

    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("auctionGoodsCode", auctionGoodsCode);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if (null != expmap && !expmap.isEmpty()) {
    		map.putAll(expmap);
    	}

    	int i = 0;
    	try {
			i=atAuctionGoodsMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("at.AtAuctionServiceImpl.updateStateatAuctionGoodsModelByCode.ex",e);
		}
    	if (i <= 0) {
    		throw new ApiException("at.AtAuctionServiceImpl.updateStateatAuctionGoodsModelByCode.null");
    	}
    }

    /**
     * Copies onto the stored or a new goods model. A failed copy returns null.
     */
    private AtAuctionGoods makeatAuctionGoods(AtAuctionGoodsDomain atAuctionGoodsDomain, AtAuctionGoods atAuctionGoods) {
    	if (null == atAuctionGoodsDomain) {
    		return null;
    	}
    	if (null == atAuctionGoods) {
    		atAuctionGoods = new AtAuctionGoods();
        }
        try {
			BeanUtils.copyAllPropertys(atAuctionGoods, atAuctionGoodsDomain);
		} catch (Exception e) {
			logger.error("at.AtAuctionServiceImpl.makeatAuctionGoods", e);
			return null;
		}
        return atAuctionGoods;
    }

    private AtAuctionGoodsReDomain makeAtAuctionGoodsReDomain(AtAuctionGoods atAuctionGoods) {
    	if (null == atAuctionGoods) {
    		return null;
    	}
    	AtAuctionGoodsReDomain atAuctionGoodsReDomain = new AtAuctionGoodsReDomain();
        try {
			BeanUtils.copyAllPropertys(atAuctionGoodsReDomain, atAuctionGoods);
		} catch (Exception e) {
			logger.error("at.AtAuctionServiceImpl.makeAtAuctionGoodsReDomain", e);
			return null;
		}

        return atAuctionGoodsReDomain;
    }
    /**
     * Checks only for null, so an empty list yields an empty result. A single failed copy makes
     * the whole result null.
     */
    private List<AtAuctionGoodsReDomain> makeAtAuctionGoodsReDomainList(List<AtAuctionGoods> atAuctionGoods) {
    	if (null == atAuctionGoods) {
    		return null;
    	}
    	List<AtAuctionGoodsReDomain> atAuctionGoodsReDomains= new ArrayList<AtAuctionGoodsReDomain>();
    	try {

			for (AtAuctionGoods atAuctionGood : atAuctionGoods) {
				AtAuctionGoodsReDomain atAuctionGoodsReDomain = new AtAuctionGoodsReDomain();
				BeanUtils.copyAllPropertys(atAuctionGoodsReDomain, atAuctionGood);
				atAuctionGoodsReDomains.add(atAuctionGoodsReDomain);
			}
			return atAuctionGoodsReDomains;

		} catch (Exception e) {
			logger.error("at.AtAuctionServiceImpl.makeAtAuctionGoodsReDomain", e);
			return null;
		}

    }
    /**
     * Goods list query, called with either a session code or an auction code in the map. Returns
     * null on failure.
     */
    private List<AtAuctionGoods> queryatAuctionGoodsModelPage(Map<String, Object> parammap) {
		try {
			return atAuctionGoodsMapper.query(parammap);
        } catch (Exception e) {
            logger.error("at.AtAuctionServiceImpl.queryatAuctionGoodsModel", e);
            return null;
        }
	}

    /**
     * Counts goods matching the map, and returns 0 on failure.
     */
    private int countatAuctionGoods(Map<String, Object> map) {
    	int i = 0;
    	try {
    		i = atAuctionGoodsMapper.count(map);
		} catch (Exception e) {
			logger.error("at.AtAuctionServiceImpl.countatAuctionGoods", e);
		}
    	return i;
    }

    /**
     * Runs the tenant check, the copy and the defaults. The goods code is generated here when
     * blank.
     */
    private AtAuctionGoods createAtAuctionGoods(AtAuctionGoodsDomain atAuctionGoodsDomain) {
		String msg = checkatAuctionGoods(atAuctionGoodsDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("at.AtAuctionServiceImpl.saveatAuctionGoods.checkatAuctionGoods",msg);
		}
		AtAuctionGoods atAuctionGoods = makeatAuctionGoods(atAuctionGoodsDomain, null);
		setatAuctionGoodsDefault(atAuctionGoods);
		return atAuctionGoods;
	}

    /**
     * Member rows need only a tenant code to pass validation.
     */
    private String checkatAuctionMem(AtAuctionMemDomain atAuctionMemDomain) {
		if (null == atAuctionMemDomain) {
			return "参数为空";
		}
		String msg="";
		if (StringUtils.isBlank(atAuctionMemDomain.getTenantCode())) {
			msg+="TenantCode为空;";
		}
		return msg;
	}

	/**
	 * Keeps a supplied create time and code. Otherwise it fills state 0, the modify time and a
	 * generated code.
	 */
	private void setatAuctionMemDefault(AtAuctionMem atAuctionMem) {
		if (null == atAuctionMem) {
			return;
		}
		if (null == atAuctionMem.getDataState()) {
			atAuctionMem.setDataState(0);
		}
		Date date=getSysDate();
		if (null == atAuctionMem.getGmtCreate()) {
			atAuctionMem.setGmtCreate(date);
		}
		atAuctionMem.setGmtModified(date);
		if(StringUtils.isBlank(atAuctionMem.getAuctionMemCode())){
			atAuctionMem.setAuctionMemCode(getNo(null, "AtAuctionMem", "atAuctionMem", atAuctionMem.getTenantCode()));
		}
	}

	/**
	 * The local int named SYS_CODE hides the class constant. The failure log tag therefore reads
	 * "0.getatAuctionMemMaxCode", and 0 is returned.
	 */
	private int getatAuctionMemMaxCode() {
		int SYS_CODE = 0;
		try {
			return atAuctionMemMapper.getMaxCode();
		} catch (Exception e) {
            logger.error(SYS_CODE+".getatAuctionMemMaxCode", e);
            return SYS_CODE;
        }
	}

	private void setatAuctionMemUpdataDefault(AtAuctionMem atAuctionMem) {
		if (null == atAuctionMem) {
			return;
		}
		atAuctionMem.setGmtModified(getSysDate());
	}

	private void saveatAuctionMemModel(AtAuctionMem atAuctionMem) throws ApiException {
		if (null == atAuctionMem) {
			return;
		}
		try {
			atAuctionMemMapper.insert(atAuctionMem);
		} catch (Exception e) {
			throw new ApiException("at.AtAuctionServiceImpl.saveatAuctionMemModel.ex",e);
		}
	}
	private void saveatAuctionMemBatchModel(List<AtAuctionMem> atAuctionMemList) throws ApiException {
		if (null == atAuctionMemList || atAuctionMemList.isEmpty()) {
			return;
		}
		try {
			atAuctionMemMapper.insertBatch(atAuctionMemList);
		} catch (Exception e) {
			throw new ApiException("at.AtAuctionServiceImpl.saveatAuctionMemBatchModel.ex",e);
		}
	}

	/**
	 * Returns null for a null id or after a failure. updateatAuctionMem reports that null as
	 * .null.
	 */
	private AtAuctionMem getatAuctionMemModelById(Integer auctionMemId) {
        if (null == auctionMemId) {
            return null;
        }
        try {
			return atAuctionMemMapper.selectByPrimaryKey(auctionMemId);
		} catch (Exception e) {
			logger.error("at.AtAuctionServiceImpl.getatAuctionMemModelById", e);
            return null;
		}
    }

    private AtAuctionMem getatAuctionMemModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return atAuctionMemMapper.getByCode(map);
        } catch (Exception e) {
            logger.error("at.AtAuctionServiceImpl.getatAuctionMemModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one member row must be deleted; otherwise .num is thrown.
     */
    private void delatAuctionMemModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int i = 0;
		try {
			i=atAuctionMemMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("at.AtAuctionServiceImpl.delatAuctionMemModelByCode.ex",e);
		}
		if (1 != i) {
    		throw new ApiException("at.AtAuctionServiceImpl.delatAuctionMemModelByCode.num");
    	}
    }


	private void deleteatAuctionMemModel(Integer auctionMemId) throws ApiException {
		if (null == auctionMemId) {
			return;
		}
		int i = 0;
		try {
			i=atAuctionMemMapper.deleteByPrimaryKey(auctionMemId);
		} catch (Exception e) {
			throw new ApiException("at.AtAuctionServiceImpl.deleteatAuctionMemModel.ex",e);
		}
		if (1 != i) {
    		throw new ApiException("at.AtAuctionServiceImpl.deleteatAuctionMemModel.num");
    	}
	}

	private void updateatAuctionMemModel(AtAuctionMem atAuctionMem) throws ApiException {
		if (null == atAuctionMem) {
			return;
		}
		int i = 0;
		try {
			i=atAuctionMemMapper.updateByPrimaryKey(atAuctionMem);
		} catch (Exception e) {
			throw new ApiException("at.AtAuctionServiceImpl.updateatAuctionMemModel.ex",e);
		}
		if (1 != i) {
    		throw new ApiException("at.AtAuctionServiceImpl.updateatAuctionMemModel.num");
    	}
	}
	
	/**
	 * Throws .null when no row matched. expmap entries override the id and state keys when they
	 * share a name.
	 */
	private void updateStateatAuctionMemModel(Integer auctionMemId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
    	if (null == auctionMemId || null == dataState) {
    		return;
    	}

    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("auctionMemId", auctionMemId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if (null != expmap && !expmap.isEmpty()) {
    		map.putAll(expmap);
    	}

    	int i = 0;
    	try {
			i=atAuctionMemMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("at.AtAuctionServiceImpl.updateStateatAuctionMemModel.ex",e);
		}
    	if (i <= 0) {
    		throw new ApiException("at.AtAuctionServiceImpl.updateStateatAuctionMemModel.null");
    	}
    }

    /**
     * Code-keyed member state update, following the same rules as the goods version.
     */
    private void updateStateatAuctionMemModelByCode(String tenantCode, String auctionMemCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
    	if (StringUtils.isBlank(auctionMemCode) || null == dataState) {
    		return;
    	}

    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("auctionMemCode", auctionMemCode);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if (null != expmap && !expmap.isEmpty()) {
    		map.putAll(expmap);
    	}

    	int i = 0;
    	try {
			i=atAuctionMemMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("at.AtAuctionServiceImpl.updateStateatAuctionMemModelByCode.ex",e);
		}
    	if (i <= 0) {
    		throw new ApiException("at.AtAuctionServiceImpl.updateStateatAuctionMemModelByCode.null");
    	}
    }

	/**
	 * Copies onto the stored or a new member model. Returns null on failure.
	 */
	private AtAuctionMem makeatAuctionMem(AtAuctionMemDomain atAuctionMemDomain, AtAuctionMem atAuctionMem) {
		if (null == atAuctionMemDomain) {
			return null;
		}
		if (null == atAuctionMem) {
			atAuctionMem = new AtAuctionMem();
		}
		try {
			BeanUtils.copyAllPropertys(atAuctionMem, atAuctionMemDomain);
		} catch (Exception e) {
			logger.error("at.AtAuctionServiceImpl.makeatAuctionMem", e);
			return null;
		}
		return atAuctionMem;
	}

	private AtAuctionMemReDomain makeAtAuctionMemReDomain(AtAuctionMem atAuctionMem) {
		if (null == atAuctionMem) {
			return null;
		}
		AtAuctionMemReDomain atAuctionMemReDomain = new AtAuctionMemReDomain();
		try {
			BeanUtils.copyAllPropertys(atAuctionMemReDomain, atAuctionMem);
		} catch (Exception e) {
			logger.error("at.AtAuctionServiceImpl.makeAtAuctionMemReDomain", e);
			return null;
		}

		return atAuctionMemReDomain;
	}

	private List<AtAuctionMem> queryatAuctionMemModelPage(Map<String, Object> parammap) {
        try {
            return atAuctionMemMapper.query(parammap);
        } catch (Exception e) {
            logger.error("at.AtAuctionServiceImpl.queryatAuctionMemModel", e);
            return null;
        }
    }

	private int countatAuctionMem(Map<String, Object> map) {
    	int i = 0;
    	try {
    		i = atAuctionMemMapper.count(map);
		} catch (Exception e) {
			logger.error("at.AtAuctionServiceImpl.countatAuctionMem", e);
		}
    	return i;
    }

	/**
	 * Runs the tenant check, the copy and the defaults for one member row.
	 */
	private AtAuctionMem createAtAuctionMem(AtAuctionMemDomain atAuctionMemDomain) {
		String msg = checkatAuctionMem(atAuctionMemDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("at.AtAuctionServiceImpl.saveatAuctionMem.checkatAuctionMem", msg);
		}
		AtAuctionMem atAuctionMem = makeatAuctionMem(atAuctionMemDomain, null);
		setatAuctionMemDefault(atAuctionMem);
		return atAuctionMem;
	}

	public void setAtChannelsendService(AtChannelsendService atChannelsendService) {
		this.atChannelsendService = atChannelsendService;
	}

	/**
	 * Creates one auction and its children. Order matters: createAtAuction generates the code
	 * before the insert, and saveAuctionAll then copies that code onto every file, member and
	 * session row. A parent code moves that parent from state 0 to 1 and records a state send for
	 * it; if no parent row matches, the call throws after the new auction is already inserted.
	 * Timing of each step is logged at error level.
	 */
	@Override
	public List<AtChannelsend> saveatAuction(AtAuctionDomain atAuctionDomain) throws ApiException {
		long start = System.currentTimeMillis();
		// Throws ApiException for a missing tenant code before any remote call or insert happens.
		AtAuction atAuction = createAtAuction(atAuctionDomain);
		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("memberCode", atAuction.getMemberCode());
		maps.put("tenantCode", atAuction.getTenantCode());
		// ask the member service whether this member's auctions are pre-audited
		String flag = (String) getInternalRouter().inInvoke("um.memau.queryAuditDateState", maps);
		logger.error("at.AtAuctionServiceImpl.saveatAuction.queryAuditDateState耗时：",
				Long.valueOf(System.currentTimeMillis() - start));
		start = System.currentTimeMillis();
		// Only the exact string "true" sets audit 1; any other answer, including null, keeps the
		// request's audit value. Setting it on the domain as well keeps the JSON written by
		// saveSend in line with the stored row.
		if ("true".equals(flag)) {
			atAuction.setAuctionAudit(1);
			atAuctionDomain.setAuctionAudit(1);
		}
		// Inserted before the children, so a failed insert stops the method before any child row
		// exists.
		saveatAuctionModel(atAuction);
		logger.error("at.AtAuctionServiceImpl.saveatAuction.saveatAuctionModel耗时：",
				Long.valueOf(System.currentTimeMillis() - start));
		start = System.currentTimeMillis();
		saveAuctionAll(atAuctionDomain, atAuction);
		logger.error("at.AtAuctionServiceImpl.saveatAuction.saveatAuctionModel耗时：",
				Long.valueOf(System.currentTimeMillis() - start));
		start = System.currentTimeMillis();
		// mark the parent auction as changed
		if (StringUtils.isNotBlank(atAuctionDomain.getAuctionPcode())) {
			updateatAuctionStateByCode(atAuctionDomain.getTenantCode(), atAuctionDomain.getAuctionPcode(), 1, 0, null);
		}
		logger.error("at.AtAuctionServiceImpl.saveatAuction.updateatAuctionStateByCode耗时：",
				Long.valueOf(System.currentTimeMillis() - start));
		start = System.currentTimeMillis();
		// The send entry uses the stored row's data state, which createAtAuction set to 0 unless
		// the request supplied one.
		List<AtChannelsend> add = saveSend(atAuctionDomain, "add", atAuction.getDataState());
		logger.error("at.AtAuctionServiceImpl.saveAuction.json.saveSend耗时:",
				Long.valueOf(System.currentTimeMillis() - start));
		return add;
	}


	// ---- from AtAuctionServiceImpl.4.java


    
    	private void saveAuctionAll(AtAuctionDomain atAuctionDomain, AtAuction atAuction)  throws ApiException {
		// Stamps each child with the saved auction's code, tenant and member details, then inserts
		// them. A non-empty file list takes precedence: the single file domain is saved only when
		// the list is empty. The request's own domain objects are modified in place, so the later
		// saveSend JSON carries these values.
		if (ListUtil.isNotEmpty(atAuctionDomain.getAtAuctionFileDomainList())) {
			for (AtAuctionFileDomain atAuctionFileDomain : atAuctionDomain.getAtAuctionFileDomainList()) {
				atAuctionFileDomain.setAuctionCode(atAuction.getAuctionCode());
				atAuctionFileDomain.setTenantCode(atAuction.getTenantCode());
				atAuctionFileDomain.setAuctionName(atAuction.getAuctionName());
				atAuctionFileDomain.setMemberCode(atAuction.getMemberCode());
				atAuctionFileDomain.setMemberName(atAuction.getMemberName());
				// These two setters overwrite the member name and code set just above, so
				// memberName ends up holding the auction's memberCname and memberCode its
				// memberCcode. Changing either pair changes what is stored.
				atAuctionFileDomain.setMemberName(atAuction.getMemberCname());
				atAuctionFileDomain.setMemberCode(atAuction.getMemberCcode());
			}
			this.saveatAuctionFileBatch(atAuctionDomain.getAtAuctionFileDomainList());
		} else if (null != atAuctionDomain.getAtAuctionFileDomain()) {
			AtAuctionFileDomain atAuctionFileDomain = atAuctionDomain.getAtAuctionFileDomain();
			atAuctionFileDomain.setAuctionCode(atAuction.getAuctionCode());
			atAuctionFileDomain.setTenantCode(atAuction.getTenantCode());
			atAuctionFileDomain.setAuctionName(atAuction.getAuctionName());
			atAuctionFileDomain.setMemberCode(atAuction.getMemberCode());
			atAuctionFileDomain.setMemberName(atAuction.getMemberName());
			atAuctionFileDomain.setMemberName(atAuction.getMemberCname());
			atAuctionFileDomain.setMemberCode(atAuction.getMemberCcode());
			this.saveatAuctionFile(atAuctionFileDomain);
		}

		// Member rows get the same stamping as files, including the overwritten member name and
		// code pair.
		if (ListUtil.isNotEmpty(atAuctionDomain.getAtAuctionMemDomainList())) {
			List<AtAuctionMemDomain> atAuctionMemDomainList = atAuctionDomain.getAtAuctionMemDomainList();
			for (AtAuctionMemDomain atAuctionMemDomain : atAuctionMemDomainList) {
				atAuctionMemDomain.setAuctionCode(atAuction.getAuctionCode());
				atAuctionMemDomain.setTenantCode(atAuction.getTenantCode());
				atAuctionMemDomain.setAuctionName(atAuction.getAuctionName());
				atAuctionMemDomain.setMemberCode(atAuction.getMemberCode());
				atAuctionMemDomain.setMemberName(atAuction.getMemberName());
				atAuctionMemDomain.setMemberName(atAuction.getMemberCname());
				atAuctionMemDomain.setMemberCode(atAuction.getMemberCcode());
			}
			this.saveatAuctionMemBatch(atAuctionMemDomainList);
		}

		// Session response objects go into a list typed with the parent domain class; this
		// compiles because AtAuctionGinfoReDomain extends AtAuctionGinfoDomain. Sessions also
		// receive the auction's start and end dates.
		if (ListUtil.isNotEmpty(atAuctionDomain.getAuctionGinfoReDomainList())) {
			List<AtAuctionGinfoReDomain> atAuctionGinfoReDomains = atAuctionDomain.getAuctionGinfoReDomainList();
			List<AtAuctionGinfoDomain> atAuctionGinfoDomainList = new ArrayList<>();

			for (AtAuctionGinfoReDomain atAuctionGinfoReDomain : atAuctionGinfoReDomains) {
				AtAuctionGinfoDomain atAuctionGinfoDomain = atAuctionGinfoReDomain;
				atAuctionGinfoDomainList.add(atAuctionGinfoDomain);
				atAuctionGinfoDomain.setAuctionCode(atAuction.getAuctionCode());
				atAuctionGinfoDomain.setTenantCode(atAuction.getTenantCode());
				atAuctionGinfoDomain.setMemberCode(atAuction.getMemberCode());
				atAuctionGinfoDomain.setAuctionSdate(atAuction.getAuctionSdate());
				atAuctionGinfoDomain.setAuctionEdate(atAuction.getAuctionEdate());
				atAuctionGinfoDomain.setMemberName(atAuction.getMemberName());
				atAuctionGinfoDomain.setMemberCname(atAuction.getMemberCname());
				atAuctionGinfoDomain.setMemberCcode(atAuction.getMemberCcode());

			}
			// saveatAuctionGinfoBatch also computes each session's money and unit price from its
			// goods and inserts those goods.
			this.saveatAuctionGinfoBatch(atAuctionGinfoDomainList);

		}

	}

    
    /**
     * Serialises the request domain into one channel-send row of type "AtAuction", with the given
     * direction and state, and returns what the channel-send service saved. Before serialising, it
     * sets auctionAuremark, auctionInfo and auctionInfo1 to null on the caller's object. Those
     * fields are therefore gone from the domain afterwards as well as from the JSON.
     */
    private List<AtChannelsend> saveSend(AtAuctionDomain atAuctionDomain, String dir,Integer dataSate) {
		   if(null == atAuctionDomain){
				return null;
			}
			List<AtChannelsendDomain> atChannelsendDomainList=new ArrayList<>();
			AtChannelsendDomain atChannelsendDomain=new AtChannelsendDomain();
			atChannelsendDomain.setChannelsendDir(dir);
			atChannelsendDomain.setChannelsendOpcode(atAuctionDomain.getAuctionCode());
			atChannelsendDomain.setChannelsendState(dataSate);
			atAuctionDomain.setAuctionAuremark(null);
			atAuctionDomain.setAuctionInfo(null);
			atAuctionDomain.setAuctionInfo1(null);
			atChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(atAuctionDomain));
			atChannelsendDomain.setChannelsendType("AtAuction");
			atChannelsendDomain.setTenantCode(atAuctionDomain.getTenantCode());
			atChannelsendDomainList.add(atChannelsendDomain);
			
			return atChannelsendService.saveChannelsendBatch(atChannelsendDomainList);
			
		}
    
    /**
     * Looks the base service up from the Spring context on first use and caches it in the instance
     * field. Later calls reuse the cached reference.
     */
    public AtAuctionBaseService getAtAuctionBaseService(){
    	if(null==this.atAuctionBaseService){
    		this.atAuctionBaseService = (AtAuctionBaseService)SpringApplicationContextUtil.getBean("atAuctiondtBaseService");
    	}
    	return this.atAuctionBaseService;
    }
    
    
    /**
     * Works like saveSend, but rebuilds the JSON from the stored auction through bulid, which
     * re-reads files, members and sessions. The row goes to the base service's
     * sendSavechannelsendBatch instead of being returned. The state comes from the model as passed
     * in.
     */
    private void saveSendByOp(AtAuction atAuction, String dir) {
		   if(null == atAuction){
				return;
			}
			List<AtChannelsendDomain> atChannelsendDomainList=new ArrayList<>();
			AtChannelsendDomain atChannelsendDomain=new AtChannelsendDomain();
			atChannelsendDomain.setChannelsendDir(dir);
			atChannelsendDomain.setChannelsendOpcode(atAuction.getAuctionCode());
			atChannelsendDomain.setChannelsendState(atAuction.getDataState());
			atChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(bulid(atAuction)));
			atChannelsendDomain.setChannelsendType("AtAuction");
			atChannelsendDomain.setTenantCode(atAuction.getTenantCode());
			atChannelsendDomainList.add(atChannelsendDomain);
			
			getAtAuctionBaseService().sendSavechannelsendBatch(atChannelsendDomainList);
			
		}
    
    /**
     * Assembles the full domain view of a stored auction. The first file also fills the
     * single-file field, members are converted with the List overload, and sessions come from
     * queryatAuctionGinfoPage, which loads each session's goods and also runs a count query. A
     * null auction gives null.
     */
    private AtAuctionDomain bulid(AtAuction atAuction) {
		if (null == atAuction) {
			return null;
		}
		AtAuctionDomain atAuctionDomain = this.makeAtAuctionDomain(atAuction);

		String auctionCode = atAuction.getAuctionCode();
		String tenantCode = atAuction.getTenantCode();

		Map<String, Object> map = new HashMap<>();
		map.put("auctionCode", auctionCode);
		map.put("tenantCode", tenantCode);

		List<AtAuctionFile> atAuctionFiles = queryatAuctionFileModelPage(map);
		if (ListUtil.isNotEmpty(atAuctionFiles)) {
			atAuctionDomain.setAtAuctionFileDomain(this.makeAtAuctionFileDomain(atAuctionFiles.get(0)));
			atAuctionDomain.setAtAuctionFileDomainList(this.makeAtAuctionFileDomainList(atAuctionFiles));
		}

		List<AtAuctionMem> atAuctionMems = queryatAuctionMemModelPage(map);
		if (ListUtil.isNotEmpty(atAuctionMems)) {
			atAuctionDomain.setAtAuctionMemDomainList(this.makeAtAuctionFileDomain(atAuctionMems));
		}

		// The map carries no "flag" key, so queryatAuctionGinfoPage loads goods for every session
		// it returns.
		QueryResult<AtAuctionGinfo> atAuctionGinfoQueryResult = queryatAuctionGinfoPage(map);
		if (ListUtil.isNotEmpty(atAuctionGinfoQueryResult.getList())) {
			atAuctionDomain
					.setAuctionGinfoReDomainList(this.makeAtAuctionGinfoDomain(atAuctionGinfoQueryResult.getList()));
		}
		return atAuctionDomain;
	}
    

	/**
	 * Saves each domain through saveatAuction and concatenates their channel-send rows. An
	 * exception from one element ends the loop, and auctions saved before it are not undone by
	 * this method. A null or empty input returns null, not an empty list.
	 */
	@Override
	public List<AtChannelsend> saveatAuctionBatch(List<AtAuctionDomain> atAuctionDomainList) throws ApiException {
	    if (null == atAuctionDomainList || atAuctionDomainList.isEmpty()){
	    	return null;
	    }
		List<AtChannelsend> atChannelsendList = new ArrayList<>();
		for (AtAuctionDomain atAuctionDomain : atAuctionDomainList) {
		List<AtChannelsend> clAtChannelsendList = saveatAuction(atAuctionDomain);
	        if (ListUtil.isNotEmpty(clAtChannelsendList)){
	        	atChannelsendList.addAll(clAtChannelsendList);
	        }
	    }
	    return atChannelsendList;
	    
	}

	@Override
	public void updateatAuctionState(Integer auctionId, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		// The state is written first, and the row is then re-read by id. If the update matches
		// no row, for example because the auction is no longer in oldDataState, nothing else is
		// done.
		if (!this.updateStateatAuctionModel(auctionId, dataState, oldDataState, map)) {
			return;
		}
		// Re-read after the update so the send below and the child queries use the stored code,
		// tenant and type.
		AtAuction atAuction = getatAuctionModelById(auctionId);
		Map<String,Object> enrollMap = new HashMap<>();
		enrollMap.put("auctionCode", atAuction.getAuctionCode());
		enrollMap.put("tenantCode", atAuction.getTenantCode());
		List<AtAuctionEnroll> atAuctionEnrolls= atAuctionEnrollMapper.query(enrollMap);
		// Enrolments move to state "4" only for auctions of type "01" that have at least one
		// enrolment.
		if(ListUtil.isNotEmpty(atAuctionEnrolls)&&atAuction.getAuctionType().equals("01")) {
			Map<String,Object> maps = new HashMap<>();
			maps.put("auctionCode", atAuction.getAuctionCode());
			maps.put("tenantCode", atAuction.getTenantCode());
			maps.put("dataState", "4");
			this.updateAllAuctionEnrollDstate(maps);

		}
		
		// The session list is read before updateAuctionBeanState runs, so it holds the states from
		// before this call. The release loop below uses only the session codes.
		List<AtAuctionGinfo> atAuctionGinfos = this.queryatAuctionGinfoModelPage(enrollMap);
		
		// When sessions exist they are set to "-1" whatever state the auction is moving to.
		if(ListUtil.isNotEmpty(atAuctionGinfos)) {
			Map<String,Object> maps1 = new HashMap<>();
			maps1.put("auctionCode", atAuction.getAuctionCode());
			maps1.put("dataState", "-1");
			maps1.put("tenantCode", atAuction.getTenantCode());
			this.updateAuctionBeanState(maps1);
			
		}

		// The state change is recorded as a "state" send before any deposit or goods release runs.
		this.saveSendByOp(atAuction,"state");
		// New states 2 and 3 release the open deposit records of the auction and re-enable the
		// goods of each session read above.
		if(dataState.intValue()==3||dataState.intValue()==2){
			
			this.releaseDtAll(atAuction.getAuctionCode(),atAuction.getTenantCode());
			if(ListUtil.isNotEmpty(atAuctionGinfos)) {
				for(AtAuctionGinfo atAuctionGinfo:atAuctionGinfos) {
					this.releaseGoods(atAuctionGinfo.getAuctionGinfoCode(),atAuctionGinfo.getTenantCode());
				}
			}
			
		}
	}

	/**
	 * Throws when no row matched, so nothing is sent in that case. Otherwise the row is re-read by
	 * code and sent as a "state" change.
	 */
	@Override
	public void updateatAuctionStateByCode(String tenantCode, String auctionCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		this.updateStateatAuctionModelByCode(tenantCode, auctionCode, dataState, oldDataState, map);

		Map<String, Object> parmap = new HashMap<String, Object>();
		parmap.put("tenantCode", tenantCode);
		parmap.put("auctionCode", auctionCode);
		AtAuction atAuction = this.getatAuctionModelByCode(parmap);

		this.saveSendByOp(atAuction,"state");
	}

	@Override
	public void updateatAuctionStateNew(Integer auctionId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		// Only writes the state. There is no re-read, no send and no release, and a zero-row
		// result is ignored.
		this.updateStateatAuctionModel(auctionId, dataState, oldDataState, map);
	}

	 /**
	  * Bulk update of the auction's enrolment rows using the map's dataState. Failures become an
	  * ApiException with the map appended to the code.
	  */
	 private void updateAllAuctionEnrollDstate(Map<String, Object> map)throws ApiException {
	        try{
	            this.atAuctionEnrollMapper.updateAllAuctionEnrollDstate(map);

	        }catch(Exception ex){
	            throw new ApiException(SYS_CODE+".updateAllAuctionEnrollDstate.ex" + map, ex);
	        }

	    }
	
	/**
	 * Bulk session update by auction code using the map's dataState. updateatAuctionState uses it
	 * to set "-1".
	 */
	private void updateAuctionBeanState(Map<String,Object> map)throws ApiException {
		try {
			this.atAuctionGinfoMapper.updateAuctionBeanState(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateatAuctionGingState.ex" + map, e);
		}
	}
	
	
	

	/**
	 * Updates an auction by replacing its children. The stored row is loaded by id, the request is
	 * copied onto it, setatAuctionUpdataDefault resets the state to 0, and the row must update
	 * exactly once. Goods, files, members and sessions with the auction code are then deleted and
	 * recreated from the request, so a request that leaves out a child list removes those
	 * children.
	 */
	@Override
	public List<AtChannelsend> updateatAuction(AtAuctionDomain atAuctionDomain) throws ApiException {
		String msg = this.checkatAuction(atAuctionDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateatAuction.checkatAuction", msg);
		}

		// A request without an existing id ends here with the .null ApiException, after validation
		// but before any write.
		AtAuction oldAtAuction = this.getatAuctionModelById(atAuctionDomain.getAuctionId());
		if (null == oldAtAuction) {
			throw new ApiException(SYS_CODE + ".updateatAuction.null", "数据为空");
		}
		AtAuction atAuction = this.makeatAuction(atAuctionDomain, oldAtAuction);
		this.setatAuctionUpdataDefault(atAuction);

		String auctionCode= atAuction.getAuctionCode();
		String tenantcode=atAuction.getTenantCode();
		this.updateatAuctionModel(atAuction);
		
		HashMap<String,Object> parMap = new HashMap<String,Object>();
		parMap.put("auctionCode", auctionCode);
		parMap.put("tenantCode", tenantcode);
		// Enrolment dates follow the request's start and end dates only when at least one
		// enrolment exists. The same map gains the two dates for the mapper call.
		List<AtAuctionEnrollReDomain> enrolls  = atAuctionEnrollService.queryatAuctionEnrollPage(parMap).getList();
		if(ListUtil.isNotEmpty(enrolls)){
			parMap.put("auctionSdate", atAuctionDomain.getAuctionSdate());
			parMap.put("auctionEdate", atAuctionDomain.getAuctionEdate());
			this.logger.error(SYS_CODE+".updateAuctionEnrollDate-更新竞价报名表时间" , parMap);
			atAuctionEnrollMapper.updateAuctionEnrollDate(parMap);
		}
		
		// Deleting goods first re-enables each goods resource through a remote call, so goods
		// dropped from the request are freed before saveAuctionAll may occupy the new ones.
		this.deleteAuctionGoodsByAuctionCode(auctionCode,tenantcode);
		this.deleteAuctionFileByAuctionCode(auctionCode,tenantcode);
		this.deleteAuctionMemByAuctionCode(auctionCode,tenantcode);
		this.deleteAuctionGinfoByAuctionCode(auctionCode,tenantcode);
		
		
		this.saveAuctionAll(atAuctionDomain,atAuction);		
		return this.saveSend(atAuctionDomain, "update",atAuction.getDataState());

	}

	/**
	 * Returns the full domain with its children, or null after logging when the id does not exist.
	 */
	@Override
	public AtAuctionDomain getatAuction(Integer auctionId) {
		AtAuction atAuction = this.getatAuctionModelById(auctionId);
		if (null == atAuction) {
			this.logger.error(SYS_CODE + ".getatAuction.atAuction", auctionId);
			return null;
		}
		return this.bulid(atAuction);
	}

	/**
	 * A missing id leaves nothing to delete; delAution's null check returns without error.
	 */
	@Override
	public void deleteatAuction(Integer auctionId) throws ApiException {
		AtAuction atAuction = this.getatAuctionModelById(auctionId);
		this.delAution(atAuction);

	}

	/**
	 * The list and the record count are read with the same map, so both apply the same filters.
	 * Only the record count is set on the page tools.
	 */
	@Override
	public QueryResult<AtAuction> queryatAuctionPage(Map<String, Object> map) {
		List<AtAuction> atAuctionList = this.queryatAuctionModelPage(map);
		QueryResult<AtAuction> queryResult = new QueryResult<>();
		PageTools pageTools =new PageTools();
		pageTools.setRecordCount(this.countatAuction(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(atAuctionList);
		return queryResult;
	}

	/**
	 * Returns null when no row has this code, because bulid returns null for a null auction.
	 */
	@Override
	public AtAuctionDomain getatAuctionByCode(String tenantCode, String auctionCode) throws ApiException {
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("auctionCode", auctionCode);
		AtAuction atAuction = this.getatAuctionModelByCode(map);
		return this.bulid(atAuction);
	}
	

	/**
	 * Uses the getAuctionByCode statement and returns only the auction's own fields, without
	 * files, members or sessions.
	 */
	@Override
	public AtAuctionDomain getatAuctionByCodeNew(String tenantCode, String auctionCode) throws ApiException {
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("auctionCode", auctionCode);
		AtAuction atAuction = this.getatAuctionModelByCodeNew(map);
		return this.makeAtAuctionDomain(atAuction);
	}

	/**
	 * Returns the stored model itself, without any conversion or child lists.
	 */
	@Override
	public AtAuction getatAuctionMoByCode(String tenantCode, String auctionCode) throws ApiException {
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("auctionCode", auctionCode);
		AtAuction atAuction = this.getatAuctionModelByCode(map);
		return atAuction;
	}

	/**
	 * Deletes by code. An unknown code returns without error through delAution's null check.
	 */
	@Override
	public void deleteatAuctionByCode(String tenantCode, String auctionCode) throws ApiException {
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("auctionCode", auctionCode);
		AtAuction atAuction = this.getatAuctionModelByCode(map);
		this.delAution(atAuction);

	}

	/**
	 * Deletes the auction row first; it must affect exactly one row, or the method throws before
	 * any child is touched. Goods go next, re-enabling their resources, then sessions, members and
	 * files. Finally a "del" send is recorded.
	 */
	private void delAution(AtAuction atAuction) {
		if (null == atAuction) {
			return;
		}
		String tenantCode = atAuction.getTenantCode();
		String auctionCode = atAuction.getAuctionCode();

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("auctionCode", auctionCode);
		this.delatAuctionModelByCode(map);
		this.deleteAuctionGoodsByAuctionCode(auctionCode,tenantCode);
		this.deleteAuctionGinfoByAuctionCode(auctionCode,tenantCode);
		this.deleteAuctionMemByAuctionCode(auctionCode,tenantCode);
		this.deleteAuctionFileByAuctionCode(auctionCode,tenantCode);

		this.saveSendByOp(atAuction,"del");

	}

	/**
	 * Validates, applies defaults to and inserts one file, then returns its code, which is
	 * generated when the request had none.
	 */
	@Override
	public String saveatAuctionFile(AtAuctionFileDomain atAuctionFileDomain) throws ApiException {
		AtAuctionFile atAuctionFile = this.createAtAuctionFile(atAuctionFileDomain);
		this.saveatAuctionFileModel(atAuctionFile);
		return atAuctionFile.getAuctionFileCode();
	}

	/**
	 * Builds every model first, so a validation failure throws before any row is inserted, then
	 * inserts all of them in one batch.
	 */
	@Override
	public String saveatAuctionFileBatch(List<AtAuctionFileDomain> atAuctionFileDomainList) throws ApiException {
		if (null == atAuctionFileDomainList || atAuctionFileDomainList.isEmpty()) {
			return null;
		}
		List<AtAuctionFile> atAuctionFileList = new ArrayList<>();
		// This local variable hides the class constant. It ends up holding the last file's code,
		// which is what the method returns.
		String SYS_CODE = "";
		for (AtAuctionFileDomain atAuctionFileDomain : atAuctionFileDomainList) {
			AtAuctionFile atAuctionFile = this.createAtAuctionFile(atAuctionFileDomain);
			SYS_CODE = atAuctionFile.getAuctionFileCode();
			atAuctionFileList.add(atAuctionFile);
		}
		this.saveatAuctionFileBatchModel(atAuctionFileList);
		return SYS_CODE;
	}

	@Override
	public void updateatAuctionFileState(Integer auctionFileId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		this.updateStateatAuctionFileModel(auctionFileId, dataState, oldDataState, map);
	}

	@Override
	public void updateatAuctionFileStateByCode(String tenantCode, String auctionFileCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		this.updateStateatAuctionFileModelByCode(tenantCode, auctionFileCode, dataState, oldDataState, map);
	}

	/**
	 * Runs the tenant check, loads by id, copies the request over the stored row, refreshes the
	 * modify time and updates exactly one row.
	 */
	@Override
	public void updateatAuctionFile(AtAuctionFileDomain atAuctionFileDomain) throws ApiException {
		String msg = this.checkatAuctionFile(atAuctionFileDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateatAuctionFile.checkatAuctionFile", msg);
		}

		AtAuctionFile oldAtAuctionFile = this.getatAuctionFileModelById(atAuctionFileDomain.getAuctionFileId());
		if (null == oldAtAuctionFile) {
			throw new ApiException(SYS_CODE + ".updateatAuctionFile.null", "数据为空");
		}
		AtAuctionFile atAuctionFile = this.makeatAuctionFile(atAuctionFileDomain, oldAtAuctionFile);
		this.setatAuctionFileUpdataDefault(atAuctionFile);
		this.updateatAuctionFileModel(atAuctionFile);

	}

	@Override
	public AtAuctionFile getatAuctionFile(Integer auctionFileId) {
		return this.getatAuctionFileModelById(auctionFileId);
	}

	@Override
	public void deleteatAuctionFile(Integer auctionFileId) throws ApiException {
		this.deleteatAuctionFileModel(auctionFileId);
	}


	// ---- from AtAuctionServiceImpl.5.java



    public QueryResult<AtAuctionFile> queryatAuctionFilePage(Map<String, Object> map) {
        // List and count use the same map. A failed list query leaves the list null while the
        // count may still be set.
        List<AtAuctionFile> atAuctionFileList = queryatAuctionFileModelPage(map);
        QueryResult<AtAuctionFile> queryResult = new QueryResult<AtAuctionFile>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countatAuctionFile(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(atAuctionFileList);
        return queryResult;
    }
    
    /**
     * Looks a file up by tenant and file code. Returns null when it is missing or the lookup
     * fails.
     */
    public AtAuctionFile getatAuctionFileByCode(String tenantCode,String auctionFileCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("auctionFileCode", auctionFileCode);
        return getatAuctionFileModelByCode(map);
    }
    
    /**
     * Removes exactly one file by tenant and file code, or throws.
     */
    public void deleteatAuctionFileByCode(String tenantCode,String auctionFileCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("auctionFileCode", auctionFileCode);
        delatAuctionFileModelByCode(map);
    }

    
    /**
     * Saves one session without touching goods or totals. Only saveatAuctionGinfoBatch computes
     * money and unit price.
     */
    public String saveatAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain) throws ApiException {
        AtAuctionGinfo atAuctionGinfo=createAtAuctionGinfo(atAuctionGinfoDomain);
        saveatAuctionGinfoModel(atAuctionGinfo);
        return atAuctionGinfo.getAuctionGinfoCode();
    }
    
    //获取租户对应的环境
    private String getEnv(String tenantCode, String proappCode) {
        // Reads from the cache map named by cacheKey, using the field "tenant-proapp", for example
        // "T1-APP1". The cached environment's open-config text is what BigDecmalUtil.format
        // receives as its rounding setting. Returns null when nothing is cached.
        String cacheKey = "TmProappEnv-tenant-ProappCode";
        TmProappEnv tmProappEnv = (TmProappEnv) SupDisUtil.getMapJson(cacheKey, tenantCode + "-" + proappCode, TmProappEnv.class);
        if (null == tmProappEnv) {
            return null;
        }
        return tmProappEnv.getProappEnvOpenconf();
    }
    
    /**
     * 保存场次信息表信息 批量
     *
     */
    public String saveatAuctionGinfoBatch(List<AtAuctionGinfoDomain> atAuctionGinfoDomainList) throws ApiException {
        // Saves sessions together with their goods and computes each session's totals. For every
        // session the goods weights are summed, each goods price is supplied weight times
        // pricesetNprice formatted by the environment setting, and the formatted prices are summed
        // into the session money. Goods are inserted per session as the loop runs; sessions are
        // inserted together at the end, and the last session's code is returned.
        if(null != atAuctionGinfoDomainList && !atAuctionGinfoDomainList.isEmpty()){
            List<AtAuctionGinfo> atAuctionGinfoList = new ArrayList<AtAuctionGinfo>();
            String ginfoCode="";
            // The rounding setting is taken once, from the first session's tenant and
            // appmanageIcode, and is applied to every session in the list.
            String conf=getEnv(atAuctionGinfoDomainList.get(0).getTenantCode(), atAuctionGinfoDomainList.get(0).getAppmanageIcode());
            
            BigDecimal goodsprice = BigDecimal.ZERO;//单个商品总价
            BigDecimal format = BigDecimal.ZERO;//每场总价
            BigDecimal goodsweight = BigDecimal.ZERO;//总值重量
            for (AtAuctionGinfoDomain atAuctionGinfoDomain : atAuctionGinfoDomainList) {
                // Clearing the code makes createAtAuctionGinfo generate a new one even when the
                // request carried an old code, as happens when updateatAuction recreates sessions.
                atAuctionGinfoDomain.setAuctionGinfoCode(null);
                AtAuctionGinfo atAuctionGinfo=createAtAuctionGinfo(atAuctionGinfoDomain);
                ginfoCode =atAuctionGinfo.getAuctionGinfoCode();
                // The three accumulators are reset for every session, so totals never carry over
                // from one session to the next.
                goodsprice = BigDecimal.ZERO;//单个商品总价
                format = BigDecimal.ZERO;//每场总价
                goodsweight = BigDecimal.ZERO;//总值重量
                for (AtAuctionGoodsDomain atAuctionGoods : atAuctionGinfoDomain.getAtAuctionGoodsDomain()) {
                	atAuctionGoods.setAuctionGinfoCode(ginfoCode);
                	atAuctionGoods.setAuctionCode(atAuctionGinfoDomain.getAuctionCode());
                    //计算重量
                	if (null == atAuctionGoods.getGoodsSupplyweight()) {
                		atAuctionGoods.setGoodsSupplyweight(BigDecimal.ZERO);
					}
                	// A null weight has already been replaced by 0, so goods without a weight add
                	// nothing to the total weight used as the divisor below.
                	goodsweight = goodsweight.add(atAuctionGoods.getGoodsSupplyweight());
                	goodsprice = atAuctionGoods.getGoodsSupplyweight().multiply(atAuctionGoods.getPricesetNprice());
                	// Example: goods of weight 2 at price 10 and weight 3 at price 20 give line
                	// prices 20 and 60. With a format that keeps those values, the session money
                	// is 80 and the total weight is 5.
                	format = format.add(BigDecmalUtil.format(goodsprice, conf));
                	
                	// A goods row that already had an id is being saved again, so its code is
                	// cleared to get a new one. The id itself is cleared for every goods row just
                	// below, so each insert creates a new row.
                	if (atAuctionGoods.getAuctionGoodsId() != null) {
						atAuctionGoods.setAuctionCode(atAuctionGinfoDomain.getAuctionCode());
	                	atAuctionGoods.setAuctionGinfoCode(ginfoCode);
	                	atAuctionGoods.setAuctionGoodsCode(null);
					}
                	atAuctionGoods.setAuctionGoodsId(null);
                	
                	// 场次中的商品占用标识 
					if (atAuctionGinfoDomain.getGinfofalg()) {
						// When the session asks for occupation, each goods resource is marked
						// occupied remotely. A failure aborts the batch with an ApiException;
						// goods of earlier sessions in this batch are already inserted at that
						// point, while no session row has been inserted yet.
						Map<String, Object> maps = new HashMap<String, Object>();
						maps.put("goodsCode", atAuctionGoods.getGoodsCode());
						maps.put("tenantCode", atAuctionGoods.getTenantCode());
						try {
							getInternalRouter().inInvoke("rs.resourceGoods.updateGinfoCodeOccupy", maps);
						} catch (Exception e) {
							logger.error("at.AtAuctionServiceImpl.updateGinfoCodeOccupy|||", maps.toString());
							throw new ApiException("该商品已被使用", "场次中有商品被占用操作失败!");
						}
					}
                	// The warehouse of the last good in the list is the one left on the session
                	// row.
                	atAuctionGinfo.setWarehouseCode(atAuctionGoods.getWarehouseCode());
                	atAuctionGinfo.setWarehouseName(atAuctionGoods.getWarehouseName());

                }
                // Money and preferred price both take the formatted total. The unit price is total
                // divided by total weight to 3 decimals with rounding mode 0 (ROUND_UP): 80 over 5
                // gives 16.000 and 10 over 3 gives 3.334. A session whose total weight is 0 makes
                // this division throw ArithmeticException.
                atAuctionGinfo.setAuctionGinfoMoney(format);
                atAuctionGinfo.setPricesetPrefprice(format);
        	    atAuctionGinfo.setPricesetNprice(format.divide(goodsweight,3,0));
        	    // Cleared so the batch insert creates new session rows.
        	    atAuctionGinfo.setAuctionGinfoId(null);
        	    atAuctionGinfoList.add(atAuctionGinfo);
            	//批量保存商品
            	saveatAuctionGoodsBatch(atAuctionGinfoDomain.getAtAuctionGoodsDomain());
            }
            //批量保存场次信息
            saveatAuctionGinfoBatchModel(atAuctionGinfoList);
            return ginfoCode;
        }
        return null;
        
    }
    
    /**
     * Delegates to the id-based session state update, which reports zero matched rows only through
     * its ignored boolean.
     */
    public void updateatAuctionGinfoState(Integer auctionGinfoId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException{
        updateStateatAuctionGinfoModel(auctionGinfoId, dataState, oldDataState, map);
    }
    
    public void updateatAuctionGinfoStateByCode(String tenantCode,String auctionGinfoCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException{
        updateStateatAuctionGinfoModelByCode(tenantCode, auctionGinfoCode, dataState, oldDataState, map);
    }
    
    /**
     * Runs the tenant check, loads by id, merges the request over the stored row, refreshes the
     * modify time and updates exactly one row. Goods are not touched.
     */
    public void updateatAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain) throws ApiException {
        String msg=checkatAuctionGinfo(atAuctionGinfoDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("at.AtAuctionServiceImpl.updateatAuctionGinfo.checkatAuctionGinfo", msg);
        }
        AtAuctionGinfo oldAtAuctionGinfo=getatAuctionGinfoModelById(atAuctionGinfoDomain.getAuctionGinfoId());
        if(null == oldAtAuctionGinfo){
            throw new ApiException("at.AtAuctionServiceImpl.updateatAuctionGinfo.null", "数据为空");
        }
        AtAuctionGinfo atAuctionGinfo = makeatAuctionGinfo(atAuctionGinfoDomain, oldAtAuctionGinfo);
        setatAuctionGinfoUpdataDefault(atAuctionGinfo);
        updateatAuctionGinfoModel(atAuctionGinfo);
    }

    /**
     * Loads a session by id and attaches the goods with its session code and tenant as models.
     * saveorder and saveSignOrder depend on this list to build order lines.
     */
    public AtAuctionGinfo getatAuctionGinfo(Integer auctionGinfoId) {
        AtAuctionGinfo atAuctionGinfo = getatAuctionGinfoModelById(auctionGinfoId);
        Map<String, Object> map = new HashMap<>();
        map.put("auctionGinfoCode",atAuctionGinfo.getAuctionGinfoCode());
        map.put("tenantCode",atAuctionGinfo.getTenantCode());
        atAuctionGinfo.setAtAuctionGoodsDomain(queryatAuctionGoodsModelPage(map));
        
        return atAuctionGinfo;
    }

    public void deleteatAuctionGinfo(Integer auctionGinfoId) throws ApiException {
        deleteatAuctionGinfoModel(auctionGinfoId);
    }

    /**
     * Handles an optional "flag" key. When it holds a non-blank value it is removed from the
     * caller's map and goods are not loaded; otherwise each session gets its goods both as models
     * and as response objects. The count runs with the map after the removal.
     */
    public QueryResult<AtAuctionGinfo> queryatAuctionGinfoPage(Map<String, Object> map) {
        String flag = (String)map.get("flag");
        if(StringUtils.isNotBlank(flag)){
        	map.remove("flag");
        }
        List<AtAuctionGinfo> atAuctionGinfoList = queryatAuctionGinfoModelPage(map);
        // One parameter map is reused for every session. Both keys are overwritten on each pass,
        // so no value from a previous session carries over.
        Map<String, Object> param = new HashMap<String,Object>();
        if(ListUtil.isNotEmpty(atAuctionGinfoList) && StringUtils.isBlank(flag)){
        	for(AtAuctionGinfo atAuctionGinfo : atAuctionGinfoList){
        		param.put("auctionGinfoCode", atAuctionGinfo.getAuctionGinfoCode());
        		param.put("tenantCode", atAuctionGinfo.getTenantCode());
        		List<AtAuctionGoods> atAuctionGoods = queryatAuctionGoodsModelPage(param);
        		// Sessions without goods keep whatever goods fields they already had.
        		if(ListUtil.isNotEmpty(atAuctionGoods)){
        			atAuctionGinfo.setAtAuctionGoodsDomain(atAuctionGoods);
        			atAuctionGinfo.setAtAuctionGoodsReDomainList(makeAtAuctionGoodsReDomainList(atAuctionGoods));
        		}
        	}
        }
        QueryResult<AtAuctionGinfo> queryResult = new QueryResult<AtAuctionGinfo>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countatAuctionGinfo(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(atAuctionGinfoList);
        return queryResult;
    }

    /**
     * Returns null after logging when the session code is unknown. Otherwise the lookup map itself
     * is reused to query the session's goods.
     */
    public AtAuctionGinfo getatAuctionGinfoByCode(String tenantCode,String auctionGinfoCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("auctionGinfoCode", auctionGinfoCode);
        AtAuctionGinfo atAuctionGinfo = getatAuctionGinfoModelByCode(map);
        if(atAuctionGinfo==null){
            logger.error(SYS_CODE+".getatAuctionGinfoByCode", map);
            return null;
        }
        atAuctionGinfo.setAtAuctionGoodsDomain(queryatAuctionGoodsModelPage(map));
        return atAuctionGinfo;
    }
    
    /**
     * Returns the session row only, with no goods. The query methods below use it to add followed
     * sessions.
     */
    public AtAuctionGinfo getatAuctionGinfoByCodeModel(String tenantCode, String auctionGinfoCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("auctionGinfoCode", auctionGinfoCode);
        AtAuctionGinfo atAuctionGinfo = getatAuctionGinfoModelByCode(map);
        return atAuctionGinfo;
    }
    
    public void deleteatAuctionGinfoByCode(String tenantCode,String auctionGinfoCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("auctionGinfoCode", auctionGinfoCode);
        delatAuctionGinfoModelByCode(map);
    }

 
    
    /** 商品信息表 begin **/
    public String saveatAuctionGoods(AtAuctionGoodsDomain atAuctionGoodsDomain) throws ApiException {
        // Validates, applies defaults to and inserts one goods row, then returns its code.
        AtAuctionGoods atAuctionGoods=createAtAuctionGoods(atAuctionGoodsDomain);
        saveatAuctionGoodsModel(atAuctionGoods);
        return atAuctionGoods.getAuctionGoodsCode();
    }
    
    /**
     * 保存商品信息表信息 批量
     *
     */
    public String saveatAuctionGoodsBatch(List<AtAuctionGoodsDomain> atAuctionGoodsDomainList) throws ApiException {
        // Every row is built and validated before one batch insert. The local SYS_CODE hides the
        // constant and carries the last row's code back to the caller.
        if(null != atAuctionGoodsDomainList && !atAuctionGoodsDomainList.isEmpty()){
            List<AtAuctionGoods> atAuctionGoodsList = new ArrayList<AtAuctionGoods>();
            String SYS_CODE="";
            for (AtAuctionGoodsDomain atAuctionGoodsDomain : atAuctionGoodsDomainList) {
                AtAuctionGoods atAuctionGoods=createAtAuctionGoods(atAuctionGoodsDomain);
                SYS_CODE =atAuctionGoods.getAuctionGoodsCode();
                atAuctionGoodsList.add(atAuctionGoods);
            }
            //批量保存
            saveatAuctionGoodsBatchModel(atAuctionGoodsList);
            return SYS_CODE;
        }
        return null;
        
    }
    
    public void updateatAuctionGoodsState(Integer auctionGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException{
        updateStateatAuctionGoodsModel(auctionGoodsId, dataState, oldDataState, map);
    }
    
    public void updateatAuctionGoodsStateByCode(String tenantCode,String auctionGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException{
        updateStateatAuctionGoodsModelByCode(tenantCode, auctionGoodsCode, dataState, oldDataState, map);
    }
    
    /**
     * Runs the tenant check, loads by id, merges the request, refreshes the modify time and
     * updates exactly one goods row.
     */
    public void updateatAuctionGoods(AtAuctionGoodsDomain atAuctionGoodsDomain) throws ApiException {
        String msg=checkatAuctionGoods(atAuctionGoodsDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("at.AtAuctionServiceImpl.updateatAuctionGoods.checkatAuctionGoods", msg);
        }
        AtAuctionGoods oldAtAuctionGoods=getatAuctionGoodsModelById(atAuctionGoodsDomain.getAuctionGoodsId());
        if(null == oldAtAuctionGoods){
            throw new ApiException("at.AtAuctionServiceImpl.updateatAuctionGoods.null", "数据为空");
        }
        AtAuctionGoods atAuctionGoods = makeatAuctionGoods(atAuctionGoodsDomain, oldAtAuctionGoods);
        setatAuctionGoodsUpdataDefault(atAuctionGoods);
        updateatAuctionGoodsModel(atAuctionGoods);
    }

    public AtAuctionGoods getatAuctionGoods(Integer auctionGoodsId) {
        return getatAuctionGoodsModelById(auctionGoodsId);
    }

    public void deleteatAuctionGoods(Integer auctionGoodsId) throws ApiException {
        deleteatAuctionGoodsModel(auctionGoodsId);
    }

    /**
     * List and count share the map, and a failed count shows as 0 records.
     */
    public QueryResult<AtAuctionGoods> queryatAuctionGoodsPage(Map<String, Object> map) {
        List<AtAuctionGoods> atAuctionGoodsList = queryatAuctionGoodsModelPage(map);
        QueryResult<AtAuctionGoods> queryResult = new QueryResult<AtAuctionGoods>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countatAuctionGoods(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(atAuctionGoodsList);
        return queryResult;
    }

    public AtAuctionGoods getatAuctionGoodsByCode(String tenantCode,String auctionGoodsCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("auctionGoodsCode", auctionGoodsCode);
        return getatAuctionGoodsModelByCode(map);
    }
    
    /**
     * Removes exactly one goods row by tenant and goods code, or throws. Unlike
     * deleteAuctionGoodsByAuctionCode, the goods resource is not re-enabled here.
     */
    public void deleteatAuctionGoodsByCode(String tenantCode,String auctionGoodsCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("auctionGoodsCode", auctionGoodsCode);
        delatAuctionGoodsModelByCode(map);
    }
    /** 商品信息表 end **/
    /** 场次人员表 begin **/
    public String saveatAuctionMem(AtAuctionMemDomain atAuctionMemDomain) throws ApiException {
        // Inserts one member row and returns its code.
        AtAuctionMem atAuctionMem=createAtAuctionMem(atAuctionMemDomain);
        saveatAuctionMemModel(atAuctionMem);
        return atAuctionMem.getAuctionMemCode();
    }
    
    /**
     * 保存场次人员表信息 批量
     *
     */
    public String saveatAuctionMemBatch(List<AtAuctionMemDomain> atAuctionMemDomainList) throws ApiException {
        // Builds every member row first, so a missing tenant code fails before any insert, then
        // inserts them together and returns the last code.
        if(null != atAuctionMemDomainList && !atAuctionMemDomainList.isEmpty()){
            List<AtAuctionMem> atAuctionMemList = new ArrayList<AtAuctionMem>();
            String SYS_CODE="";
            for (AtAuctionMemDomain atAuctionMemDomain : atAuctionMemDomainList) {
                AtAuctionMem atAuctionMem=createAtAuctionMem(atAuctionMemDomain);
                SYS_CODE =atAuctionMem.getAuctionMemCode();
                atAuctionMemList.add(atAuctionMem);
            }
          //批量保存
            saveatAuctionMemBatchModel(atAuctionMemList);
            return SYS_CODE;
        }
        return null;
        
    }
    
    public void updateatAuctionMemState(Integer auctionMemId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException{
        updateStateatAuctionMemModel(auctionMemId, dataState, oldDataState, map);
    }
    
    public void updateatAuctionMemStateByCode(String tenantCode,String auctionMemCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException{
        updateStateatAuctionMemModelByCode(tenantCode, auctionMemCode, dataState, oldDataState, map);
    }
    
    /**
     * Runs the tenant check, loads by id, merges the request, refreshes the modify time and
     * updates exactly one member row.
     */
    public void updateatAuctionMem(AtAuctionMemDomain atAuctionMemDomain) throws ApiException {
        String msg=checkatAuctionMem(atAuctionMemDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("at.AtAuctionServiceImpl.updateatAuctionMem.checkatAuctionMem", msg);
        }
        AtAuctionMem oldAtAuctionMem=getatAuctionMemModelById(atAuctionMemDomain.getAuctionMemId());
        if(null == oldAtAuctionMem){
            throw new ApiException("at.AtAuctionServiceImpl.updateatAuctionMem.null", "数据为空");
        }
        AtAuctionMem atAuctionMem = makeatAuctionMem(atAuctionMemDomain, oldAtAuctionMem);
        setatAuctionMemUpdataDefault(atAuctionMem);
        updateatAuctionMemModel(atAuctionMem);
    }

    public AtAuctionMem getatAuctionMem(Integer auctionMemId) {
        return getatAuctionMemModelById(auctionMemId);
    }

    public void deleteatAuctionMem(Integer auctionMemId) throws ApiException {
        deleteatAuctionMemModel(auctionMemId);
    }

    /**
     * List and count share the same map; a failed list is null and a failed count is 0.
     */
    public QueryResult<AtAuctionMem> queryatAuctionMemPage(Map<String, Object> map) {
        List<AtAuctionMem> atAuctionMemList = queryatAuctionMemModelPage(map);
        QueryResult<AtAuctionMem> queryResult = new QueryResult<AtAuctionMem>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countatAuctionMem(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(atAuctionMemList);
        return queryResult;
    }

    public AtAuctionMem getatAuctionMemByCode(String tenantCode,String auctionMemCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("auctionMemCode", auctionMemCode);
        return getatAuctionMemModelByCode(map);
    }
    
    /**
     * Removes exactly one member row, or throws.
     */
    public void deleteatAuctionMemByCode(String tenantCode,String auctionMemCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("auctionMemCode", auctionMemCode);
        delatAuctionMemModelByCode(map);
    }   
    /** 场次人员表 end **/


    public void updateAuctionAuctionAudit(Integer auctionId, Integer auctionAudit, Integer oldauctionAudit, Map<String, Object> map) throws ApiException {
        // Updates the audit value, which throws when no row matched, then re-reads the auction.
        // Only an audit value of 1 registers the auction with the timer service, using its JSON
        // form. The timer's reply is only logged.
        updateAuctionAuditAuctionModel(auctionId, auctionAudit, oldauctionAudit, map);
        AtAuction auction = getatAuctionById(auctionId);
        if(1 == auction.getAuctionAudit()){
        	String result = ttAuctionTimerService.addAuctionTimer(JsonUtil.buildNonDefaultBinder().toJson(auction));
        	logger.error("===========场次id："+auction.getAuctionId()+"提交定时任务服务返回============"+result);
        }
    }

	/**
	 * Thin alias of getatAuctionModelById. Returns null for unknown ids.
	 */
	public AtAuction getatAuctionById(Integer auctionId) {
		AtAuction atAuction = getatAuctionModelById(auctionId);
		return atAuction;
	}


	// ---- from AtAuctionServiceImpl.6.java




    @Override
    public QueryResult<AtAuctionGinfo> queryAuctionGinfoByCode(String auctionCode, String tenantCode, String memberCode) {
        // Lists the sessions a bidder may see in an auction. It takes the bidder's first enrolment
        // of type "1" whose two states are "1"; without one it returns null. An enrolment rule
        // type of 0 returns every session of the auction; otherwise only sessions the bidder
        // follows whose deposit record has a non-zero state are returned. The result carries the
        // list as both list and rows, with total equal to its size.
        List<AtAuctionGinfo> atAuctionGinfos = new ArrayList<AtAuctionGinfo>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memberBcode", memberCode);
        map.put("auctionEnrollType", "1");
        map.put("auctionCode", auctionCode);
        map.put("tenantCode", tenantCode);
        map.put("auctionEnrollQstate","1");
        map.put("auctionEnrollDstate","1");
        List<AtAuctionEnrollReDomain> list1 = atAuctionEnrollService.queryatAuctionEnrollPage(map).getList();
        if (ListUtil.isEmpty(list1)){
            return null;
        }
        AtAuctionEnrollReDomain atAuctionEnrollReDomain = list1.get(0);
        // The enrolment's rule type chooses between all sessions and followed sessions.
        if (atAuctionEnrollReDomain.getAuctionruleDptype().intValue() == 0 ) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("auctionCode", auctionCode);
            params.put("tenantCode", tenantCode);
            atAuctionGinfos = queryatAuctionGinfoModelPage(params);
        } else {

            // The enrolment code is added to the same map, so the followed-session query also
            // filters by bidder, auction, tenant, type and the two states.
            map.put("auctionEnrollCode", atAuctionEnrollReDomain.getAuctionEnrollCode());
            List<AtAuctionUserginfo> list = atAuctionUserginfoService.queryatAuctionUserginfoPage(map).getList();
            if (ListUtil.isEmpty(list)) {
                logger.error("at.AtAuctionServiceImpl.queryAuctionGinfoByCode", map);
                return null;
            }
            logger.error("at.AtAuctionServiceImplqueryAuctionGinfoByCode查询用户关注拼盘信息", JsonUtil.buildNormalBinder().toJson(list));
            for (AtAuctionUserginfo atAuctionUserginfo : list) {
                Map<String, Object> maps = new HashMap<String, Object>();
                // Deposit records are matched through auctionDtRemark, which holds the session
                // code here, together with bidder and auction.
                maps.put("auctionDtRemark", atAuctionUserginfo.getAuctionGinfoCode());
                maps.put("tenantCode", atAuctionUserginfo.getTenantCode());
                maps.put("memberBcode", memberCode);
                maps.put("auctionCode", auctionCode);
                List<AtAuctiondt> auctionDtList = atAuctiondtService.queryAuctiondtPage(maps).getList();
                if (ListUtil.isEmpty(auctionDtList)) {
                    continue;
                }
                AtAuctiondt atAuctiondt = auctionDtList.get(0);
                // Only the first deposit record found is checked. A followed session is listed
                // when that record's state is anything but 0.
                if (atAuctiondt.getDataState().intValue() != 0) {
                    AtAuctionGinfo atAuctionGinfo = getatAuctionGinfoByCodeModel(atAuctionUserginfo.getTenantCode(), atAuctionUserginfo.getAuctionGinfoCode());
                    atAuctionGinfos.add(atAuctionGinfo);
                }
            }
        }
        QueryResult queryResuls = new QueryResult();
        queryResuls.setList(atAuctionGinfos);
        PageTools pageTools = new PageTools();
        // The record count is taken with the enrolment filter map, not from the followed-session
        // list, so it can differ from total, which is the list size.
        pageTools.setRecordCount(countatAuctionGinfo(map));
        queryResuls.setPageTools(pageTools);
        queryResuls.setRows(atAuctionGinfos);
        queryResuls.setTotal(atAuctionGinfos.size());
        return queryResuls;
    }

    @Override
    public QueryResult<AtAuctionGinfo> queryAuctionGinfoByCodePageNew(Map<String, Object> map) {
        // Paged variant. It writes auctionEnrollType "1" and dataStateNot "2" into the caller's
        // map before looking up the enrolment, so the caller sees those keys afterwards. For rule
        // type 0, the same map, now also ordered by GOODS_SORT ascending, goes to
        // queryatAuctionGinfoPage, which loads goods and the count. Otherwise followed sessions
        // are filtered by deposit state as in queryAuctionGinfoByCode.
        map.put("auctionEnrollType", "1");
        map.put("dataStateNot", "2");
        logger.error("at.AtAuctionServiceImplqueryAuctionGinfoByCodePageNew", map);
        List<AtAuctionEnrollReDomain> list1 = atAuctionEnrollService.queryatAuctionEnrollPage(map).getList();
        if (ListUtil.isEmpty(list1)) {
            return null;
        }
        AtAuctionEnrollReDomain atAuctionEnrollReDomain = list1.get(0);
        // Auction and bidder codes are read from the caller's map and used for the deposit lookups
        // below.
        String auctionCode = (String) map.get("auctionCode");
        String memberBcode = (String) map.get("memberBcode");
        if (atAuctionEnrollReDomain.getAuctionruleDptype().intValue() == 0) {
            map.put("order", true);
            map.put("orderStr", "GOODS_SORT ASC");
            return queryatAuctionGinfoPage(map);
        } else {
            List<AtAuctionGinfo> atAuctionGinfos = new ArrayList<AtAuctionGinfo>();
            map.put("auctionEnrollCode", atAuctionEnrollReDomain.getAuctionEnrollCode());
        QueryResult<AtAuctionUserginfo> atAuctionUserginfoQueryResult = atAuctionUserginfoService.queryatAuctionUserginfoPage(map);
            List<AtAuctionUserginfo> list = atAuctionUserginfoQueryResult.getList();
            if (ListUtil.isEmpty(list)) {
                logger.error("at.AtAuctionServiceImpl.queryAuctionGinfoByCode", map);
                return null;
            }
            logger.error("at.AtAuctionServiceImplqueryAuctionGinfoByCode查询用户关注拼盘信息", JsonUtil.buildNormalBinder().toJson(list));
            for (AtAuctionUserginfo atAuctionUserginfo : list) {
                Map<String, Object> maps = new HashMap<String, Object>();
                maps.put("auctionDtRemark", atAuctionUserginfo.getAuctionGinfoCode());
                maps.put("tenantCode", atAuctionUserginfo.getTenantCode());
                maps.put("memberBcode", memberBcode);
                maps.put("auctionCode", auctionCode);
                List<AtAuctiondt> auctionDtList = atAuctiondtService.queryAuctiondtPage(maps).getList();
                if (ListUtil.isEmpty(auctionDtList)) {
                    continue;
                }
                AtAuctiondt atAuctiondt = auctionDtList.get(0);
                if (atAuctiondt.getDataState().intValue() != 0) {
                    AtAuctionGinfo atAuctionGinfo = getatAuctionGinfoByCodeModel(atAuctionUserginfo.getTenantCode(), atAuctionUserginfo.getAuctionGinfoCode());
                    atAuctionGinfos.add(atAuctionGinfo);
                }
            }
            QueryResult<AtAuctionGinfo> queryResult = new QueryResult<AtAuctionGinfo>();
            PageTools pageTool = atAuctionUserginfoQueryResult.getPageTools();
            PageTools pageTools = new PageTools();
            // The record count is the followed-session page count from the userginfo query. It is
            // not the number of sessions kept after the deposit-state filter.
            pageTools.setRecordCount(pageTool.getRecordCount());
            queryResult.setPageTools(pageTools);
            queryResult.setList(atAuctionGinfos);
            return queryResult;
        }
    }

    @Override
    public QueryResult<AtAuctionGinfo> queryAuctionGinfoByCodeNew(String auctionCode, String tenantCode, String memberCode, String auctionEnrollType) {
        // Same as queryAuctionGinfoByCode, except that the enrolment type comes from the caller
        // and the two enrolment state filters are not applied. The followed-session query also
        // runs with the map without an enrolment code.
        List<AtAuctionGinfo> atAuctionGinfos = new ArrayList<AtAuctionGinfo>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memberBcode", memberCode);
        map.put("auctionEnrollType", auctionEnrollType);
        map.put("auctionCode", auctionCode);
        map.put("tenantCode", tenantCode);
        List<AtAuctionEnrollReDomain> list1 = atAuctionEnrollService.queryatAuctionEnrollPage(map).getList();
        if (ListUtil.isEmpty(list1)){
            return null;
        }
        AtAuctionEnrollReDomain atAuctionEnrollReDomain = list1.get(0);
        if (atAuctionEnrollReDomain.getAuctionruleDptype().intValue() == 0 ) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("auctionCode", auctionCode);
            params.put("tenantCode", tenantCode);
            atAuctionGinfos = queryatAuctionGinfoModelPage(params);
        } else {

            List<AtAuctionUserginfo> list = atAuctionUserginfoService.queryatAuctionUserginfoPage(map).getList();
            if (ListUtil.isEmpty(list)) {
                logger.error("at.AtAuctionServiceImpl.queryAuctionGinfoByCodeNew", map);
                return null;
            }
            for (AtAuctionUserginfo atAuctionUserginfo : list) {
                Map<String, Object> maps = new HashMap<String, Object>();
                maps.put("auctionDtRemark", atAuctionUserginfo.getAuctionGinfoCode());
                maps.put("tenantCode", atAuctionUserginfo.getTenantCode());
                maps.put("memberBcode", memberCode);
                maps.put("auctionCode", auctionCode);
                List<AtAuctiondt> auctionDtList = atAuctiondtService.queryAuctiondtPage(maps).getList();
                if (ListUtil.isEmpty(auctionDtList)) {
                    continue;
                }
                AtAuctiondt atAuctiondt = auctionDtList.get(0);
                if (atAuctiondt.getDataState().intValue() != 0) {
                    AtAuctionGinfo atAuctionGinfo = getatAuctionGinfoByCodeModel(atAuctionUserginfo.getTenantCode(), atAuctionUserginfo.getAuctionGinfoCode());
                    atAuctionGinfos.add(atAuctionGinfo);
                }
            }
        }
        QueryResult queryResuls = new QueryResult();
        queryResuls.setList(atAuctionGinfos);
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countatAuctionGinfo(map));
        queryResuls.setPageTools(pageTools);
        queryResuls.setRows(atAuctionGinfos);
        queryResuls.setTotal(atAuctionGinfos.size());
        return queryResuls;
    }

    @Override
    public List<AuctionGinfoBean> queryAuctionGinfoBean(Map<String, Object> map, Map<String, Object> param) {
        // Adds a price difference and the database time to each bean. A null session price leaves
        // the difference null, and a zero price gives 0. Otherwise the difference is session price
        // minus base price, reversed for rule type "3": with price 80 and base 100, rule type "3"
        // gives 20 and other types give -20. An empty result returns null.
        List<AuctionGinfoBean> auctionGinfoBeans = queryAuctionGinfoBeanModelPage(map);
        if (ListUtil.isEmpty(auctionGinfoBeans)) {
            return null;
        }
        for (AuctionGinfoBean auctionGinfoBean : auctionGinfoBeans) {
            if (auctionGinfoBean.getAuctionGinfoPrice() == null) {
                auctionGinfoBean.setAtauctionprice(null);
            } else if (auctionGinfoBean.getAuctionGinfoPrice().compareTo(new BigDecimal(0)) == 0) {
                auctionGinfoBean.setAtauctionprice(new BigDecimal(0));
            } else {
                auctionGinfoBean.setAtauctionprice(auctionGinfoBean.getAuctionGinfoPrice().subtract(auctionGinfoBean.getPricesetNprice()));
            }
            // Each bean triggers its own database time query.
            auctionGinfoBean.setAtauctionDate(getSysDate());
//拼品
            if (null != auctionGinfoBean.getAuctionruleType() && auctionGinfoBean.getAuctionruleType().equals("3")) {
                // For rule type "3" the value computed above is replaced, using the same null and
                // zero handling.
                if (auctionGinfoBean.getAuctionGinfoPrice() == null) {
                    auctionGinfoBean.setAtauctionprice(null);
                } else if (auctionGinfoBean.getAuctionGinfoPrice().compareTo(new BigDecimal(0)) == 0) {
                    auctionGinfoBean.setAtauctionprice(new BigDecimal(0));
                } else {
                    auctionGinfoBean.setAtauctionprice(auctionGinfoBean.getPricesetNprice().subtract(auctionGinfoBean.getAuctionGinfoPrice()));
                }

            }
        }
        return auctionGinfoBeans;
    }

    private void updateAllAuctionEnrollDQDstateModel(Map<String, Object> map) throws ApiException {

        // Bulk update of enrolment deposit states through the DQD statement. A null map is
        // skipped, and failures become an ApiException. Callers pass dataState and, where they
        // need it, oldDataState.
        if (null == map) {
            return;
        }
        int i = 0;
        try {

            i = atAuctionEnrollMapper.updateAllAuctionEnrollDQDstate(map);
        } catch (Exception e) {
            throw new ApiException("at.AtAuctionServiceImpl.updateAllAuctionEnrollDQDstateModel.ex", e);
        }

    }

    private void updateAllAuctionEnrollDstateModel(Map<String, Object> map) throws ApiException {
        // Bulk enrolment state update through updateAllAuctionEnrollDstate. A null map is skipped.
        if (null == map) {
            return;
        }
        int i = 0;
        try {
            i = atAuctionEnrollMapper.updateAllAuctionEnrollDstate(map);
        } catch (Exception e) {
            throw new ApiException("at.AtAuctionServiceImpl.updateAllAuctionEnrollDQDstateModel.ex", e);
        }
    }

    /**
     * Timer step for a regular auction. For states 0 and 1 it first confirms the state with a
     * same-to-same update and stops if nothing matched. Once the start has passed, each session
     * either fails for too few followers or is opened. Sessions past their end, or past the
     * auction end plus the delay, are evaluated if they were read in state 1. When no session was
     * in state 0 or 1 the auction is closed. Other states close at once.
     */
    @Override
    public void saveStartOrEnd(AtAuction atAuction) {
        if (null == atAuction) {
            return;
        }
        Integer datastate = atAuction.getDataState();
        if (null == datastate) {
            datastate = 0;
        }
        Map<String, Object> param = null;
        Map<String, Object> userinfomap = null;
        Map<String, Object> maps = null;
        if(datastate.intValue()==1||datastate.intValue()==0){
        if (!updateStateatAuctionModel(atAuction.getAuctionId(), datastate, datastate, null)) {
            return;
        }


            Date date = getSysDate();
            Date auctionSdate = atAuction.getAuctionSdate();
            Date auctionEdate = atAuction.getAuctionEdate();
            // Date.compareTo returns exactly -1, 0 or 1, so this branch runs only once the start
            // is strictly before the database time. Before that, the method ends after the state
            // check.
            if (auctionSdate.compareTo(date) == -1) {
                param = new HashMap<>();
                param.put("auctionCode", atAuction.getAuctionCode());
                param.put("tenantCode", atAuction.getTenantCode());
                List<AtAuctionGinfo> atAuctionGinfos = queryatAuctionGinfoModelPage(param);
                logger.error("at.AtAuctionServiceImplAtAuctionServiceImpl.saveStartOrEnd.atAuctionGinfo" + atAuctionGinfos.size());
                if (ListUtil.isEmpty(atAuctionGinfos)) {
                    logger.error("at.AtAuctionServiceImpl.saveStartOrEnd.atAuctionGinfos", param.toString());
                    return;
                }
                Boolean auctionflag = false;
                Boolean dtFlag = false;
                // Starts as the auction end and is replaced by the end time of each session that
                // gets evaluated, so the closing update stores the last evaluated session's end.
                Date auctionGinfoEdate = auctionEdate;
                for (AtAuctionGinfo atAuctionGinfo : atAuctionGinfos) {
                    logger.error("at.AtAuctionServiceImplAtAuctionServiceImpl.saveStartOrEnd.atAuctionGinfo" + atAuctionGinfo.getAuctionGinfoId());
                    Boolean flag = false;
                    maps = new HashMap<>();
                    maps.put("auctionCode", atAuction.getAuctionCode());
                    maps.put("tenantCode", atAuction.getTenantCode());
                    // A join threshold of 0 skips the follower count. Otherwise followers of this
                    // session with state "1" are counted, and fewer than the threshold fails the
                    // session.
                    if(atAuction.getAuctionruleJoin().intValue()!=0){
                        userinfomap = new HashMap<>();
                        userinfomap.put("tenantCode", atAuction.getTenantCode());
                        userinfomap.put("auctionCode",atAuction.getAuctionCode());
                        userinfomap.put("auctionGinfoCode",atAuctionGinfo.getAuctionGinfoCode());
                        userinfomap.put("dataState","1");
                        List<AtAuctionUserginfo> list=atAuctionUserginfoService.queryatAuctionUserginfoPage(userinfomap).getList();
                        // Example: auctionruleJoin 3 with 2 followers fails the session, moves the
                        // auction to 2, releases the session's deposit records and goods, and
                        // continues with the next session without setting dtFlag.
                        if(list.size()<atAuction.getAuctionruleJoin().intValue()){
                            logger.error("at.AtAuctionServiceImpl.saveStartOrEnd.AtAuctionUserginfo", userinfomap.toString());
                            //设置拼品为流拍
                            updateatAuctionGinfoState(atAuctionGinfo.getAuctionGinfoId(), -1, 0, null);
                            //拍卖置为结束状态
                            updateStateatAuctionModel(atAuction.getAuctionId(),2,datastate, null);
                            releaseDt(atAuctionGinfo,0);
                            updateCollection(atAuction.getAuctionId().toString(), atAuction.getTenantCode(),2);
                            continue;
                        }
                    }
                    // Records that at least one session opened, which skips releaseDtAll below.
                    dtFlag = true;
                    updateStateatAuctionModel(atAuction.getAuctionId(), 1, datastate, null);
                    //拼品由状态0置为1
                    updateatAuctionGinfoState(atAuctionGinfo.getAuctionGinfoId(), 1, 0, null);
                    maps.put("dataState", "3");
                    maps.put("oldDataState", "1");
                    //改变拍卖所有报名中数据
                    updateAllAuctionEnrollDQDstateModel(maps);
                    updateCollection(atAuction.getAuctionId().toString(), atAuction.getTenantCode(),1);
                    // Either end test is enough: the session end before now, or the auction end
                    // plus auctionruleDelaysum minutes before now. For example, an end of 10:00
                    // with a delay of 5 passes after 10:05.
                    if (atAuctionGinfo.getAuctionEdate().before(date)) {
                        flag = true;
                    }
                    if (new Date(auctionEdate.getTime() + atAuction.getAuctionruleDelaysum().intValue() * 60 * 1000).before(date)) {
                        flag = true;
                    }
                    // The session state tested inside this block and below is the one read before
                    // this loop updated it. A session read in state 0 is opened on this pass but
                    // evaluated only on a later call.
                    if (flag) {
                        logger.error("at.AtAuctionServiceImplAtAuctionServiceImpl.saveStartOrEnd.atAuctionGinfo" + atAuctionGinfo.getDataState());
                        if (atAuctionGinfo.getDataState().intValue() == 1) {//如果竞拍中进行评标结束
                            logger.error("at.AtAuctionServiceImplAtAuctionServiceImpl.saveStartOrEnd.开始评标" + atAuctionGinfo.getAuctionGinfoId());
                            bidEvaluation(atAuctionGinfo, atAuction);
                            //获取场次结束时间
                            auctionGinfoEdate = atAuctionGinfo.getAuctionEdate();
                        }
                    }
                    // A session read in state 0 or 1 keeps the auction open, including one just
                    // evaluated. Closing therefore happens on a later pass, once the stored states
                    // have moved on.
                    if (atAuctionGinfo.getDataState().intValue() == 0 || atAuctionGinfo.getDataState().intValue() == 1) {
                        auctionflag = true;
                        continue;
                    }

                }
                //没有拼品开拍时释放所有成员
                if (!dtFlag) {
                    releaseDtAll(atAuction.getAuctionCode(), atAuction.getTenantCode());

                }

                if (!auctionflag) {
                    // Closing reuses the enrolment map from the last loop iteration and drops
                    // oldDataState, so the auction's enrolments go to "4" whatever their current
                    // state.
                    Map<String, Object> map = new HashMap<>();
                    map.put("auctionEdate", auctionGinfoEdate);
                    updateStateatAuctionModel(atAuction.getAuctionId(), 2, datastate, map);
                    maps.put("dataState", "4");
                    maps.remove("oldDataState");
                    updateAllAuctionEnrollDstateModel(maps);
                    updateCollection(atAuction.getAuctionId().toString(), atAuction.getTenantCode(),2);
                    //清扣保证金
                    clearingMargin(atAuction.getAuctionId());
                }
            }
        }else{
        // States other than 0 and 1 skip the state check and directly settle collections, deposits
        // and enrolments.
        updateCollection(atAuction.getAuctionId().toString(), atAuction.getTenantCode(),2);
        clearingMargin(atAuction.getAuctionId());
        maps= new HashMap<>();
        maps.put("dataState", "4");
        maps.put("auctionCode",atAuction.getAuctionCode());
        maps.put("tenantCode",atAuction.getTenantCode());
        maps.remove("oldDataState");
        updateAllAuctionEnrollDstateModel(maps);}

    }


	// ---- from AtAuctionServiceImpl.7.java



    /**
     *单个拍品进行投标评标处理
     * @param atAuctionGinfo
     */
    private void bidEvaluation(AtAuctionGinfo atAuctionGinfo,AtAuction atAuction){
        // Evaluates one session. It first rewrites state 1 over state 1 and stops when no row
        // matched. Without any bid, the session goes to -1 and its deposit records and goods are
        // released. Otherwise a win record is saved, the session moves to 2, and saveorder builds
        // its orders.
        logger.error("at.AtAuctionServiceImpl.bidEvaluation.start","开始评标 "+atAuctionGinfo.getAuctionGinfoId());
        if(!updateStateatAuctionGinfoModel(atAuctionGinfo.getAuctionGinfoId(),1,1,null)){
            logger.error("at.AtAuctionServiceImpl.bidEvaluation.error",atAuctionGinfo.getAuctionGinfoId());
            return;
        }
        Map<String,Object> maps=new HashMap<>();
        maps.put("auctionGinfoCode",atAuctionGinfo.getAuctionGinfoCode());
        maps.put("tenantCode",atAuctionGinfo.getTenantCode());
        List<AtAuctionPrice> list1=atAuctionPriceService.queryatAuctionPricePage(maps).getList();
        if(ListUtil.isEmpty(list1)||list1.size()==0){
            updateatAuctionGinfoState(atAuctionGinfo.getAuctionGinfoId(),-1,1,null);
            releaseDt(atAuctionGinfo,1);
            logger.error("at.AtAuctionServiceImpl.bidEvaluation.no","凭标结束(流标):无人出价 "+atAuctionGinfo.getAuctionGinfoId());
            return;
        }
        // Checks the state captured by the caller; saveStartOrEnd passes only sessions it read in
        // state 1.
        if(atAuctionGinfo.getDataState().intValue()==2){
            logger.error("at.AtAuctionServiceImpl.bidEvaluation.state","凭标结束(以凭标) "+atAuctionGinfo.getAuctionGinfoId());
            return;
        }
        //投标成功
        AtAuctionWinDomain atAuctionWin=new AtAuctionWinDomain();
        atAuctionWin.setAuctionName(atAuction.getAuctionName());
        atAuctionWin.setAuctionCode(atAuction.getAuctionCode());
        atAuctionWin.setAuctionType(atAuction.getAuctionType());
        atAuctionWin.setAuctionGinfoCode(atAuctionGinfo.getAuctionGinfoCode());
        atAuctionWin.setAuctionGinfoName(atAuctionGinfo.getAuctionGinfoName());
        // For rule type "3", the win amount is session price times supplied weight, rounded half
        // up to 2 places (for example 12.345 × 2 = 24.69), and the current value is the session
        // money. Other types store the money as amount and the price as current value.
        if("3".equals(atAuction.getAuctionruleType())){
            atAuctionWin.setAuctionWinAmount(atAuctionGinfo.getAuctionGinfoPrice().multiply(atAuctionGinfo.getGoodsSupplyweight()).setScale(2, BigDecimal.ROUND_HALF_UP));
            atAuctionWin.setAuctionWinNow(atAuctionGinfo.getAuctionGinfoMoney());
        }else{
            atAuctionWin.setAuctionWinAmount(atAuctionGinfo.getAuctionGinfoMoney());
            atAuctionWin.setAuctionWinNow(atAuctionGinfo.getAuctionGinfoPrice());
        }
        atAuctionWin.setMemberCode(atAuctionGinfo.getMemberCode());
        atAuctionWin.setMemberName(atAuctionGinfo.getMemberName());
        atAuctionWin.setMemberBcode(atAuctionGinfo.getAuctionGinfoMem());
        atAuctionWin.setMemberBname(atAuctionGinfo.getAuctionGinfoMemname());
        atAuctionWin.setMemberCcode(atAuctionGinfo.getMemberCcode());
        atAuctionWin.setMemberCname(atAuctionGinfo.getMemberCname());
        atAuctionWin.setTenantCode(atAuctionGinfo.getTenantCode());
        atAuctionWinService.saveatAuctionWin(atAuctionWin);
        // The return value is not checked; saveorder runs whatever it reports.
        updateStateatAuctionGinfoModel(atAuctionGinfo.getAuctionGinfoId(),2,1,null);
        saveorder(atAuctionGinfo.getAuctionGinfoId(),atAuction);

        logger.error("at.AtAuctionServiceImpl.bidEvaluation.end","评标结束 "+atAuctionGinfo.getAuctionGinfoId());
    }

    /**
     * Guards lazy creation of the shared send service. The sign service below has its own lock.
     */
    private static  Object lock=new Object();
    /**
     * 获取投标消息队列
     * @return
     */
    public static AtSendService getAtSendService(){
        // Creates the shared send service on the first call, built on the atAuctiondtBaseService
        // bean and given 50 poll threads, then returns the same instance to every caller. Holding
        // the lock ensures that concurrent first calls create only one instance.
        synchronized (lock) {
            if (null == atSendService) {

                atSendService = new AtSendService((AtAuctionBaseService)SpringApplicationContextUtil.getBean("atAuctiondtBaseService"));
                for(int i = 0; i < 50; ++i) {
                    atSendService.addPollPool(new AtSendPollThread(atSendService));
                }


            }
            return atSendService;
        }
    }
    /**
     * Lock for the lazily created sign send service.
     */
    private static Object signLock=new Object();
    /**
     * Shared per class, like atSendService, and created only through getAtSignSendService.
     */
    private static AtSignSendService atSignSendService;

    public static AtSignSendService getAtSignSendService() {
        // Same lazy pattern as getAtSendService, with 50 sign poll threads.
        synchronized (signLock) {
            if (null == atSignSendService) {
                atSignSendService = new AtSignSendService((AtAuctionBaseService)SpringApplicationContextUtil.getBean("atAuctiondtBaseService"));
                for(int i = 0; i < 50; ++i) {
                    atSignSendService.addPollPool(new AtSignSendPollThread(atSignSendService));
                }
            }
            return atSignSendService;
        }
    }

    /**
     * 拍卖状态控制
     */
    @Override
    public void loadAuctionState(){
        // Queues audited auctions for the send threads in four groups, each ordered by creation
        // time ascending. The groups are regular bidding (scope 0, type "01") in states 0 or 1,
        // then in state 2, then entrusted bidding (scope 1, type "02") in states 0 or 1, then in
        // state 2. A group with no rows queues nothing.
        Map<String, Object> map=new HashMap<>();
        /**
         *常规出价已发布
         */
        map.put("auctionruleScope","0");
        map.put("dataStateStr","0,1");
        map.put("auctionType","01");
        map.put("auctionAudit","1");
        map.put("order",true);
        map.put("orderStr","GMT_CREATE asc");
        List<AtAuction> atAuctions=queryatAuctionModelPage(map);
        if(ListUtil.isNotEmpty(atAuctions)){
            // getAtSendService is called twice here but returns the same shared instance both
            // times.
            getAtSendService().addPutPool(new AtSendPutThread(getAtSendService(),atAuctions));
        }
        /**
         *常规出价进行中
         */
        map=new HashMap<>();
        map.put("auctionruleScope","0");
        map.put("order",true);
        map.put("orderStr","GMT_CREATE asc");
        map.put("dataState","2");
        map.put("auctionType","01");
        map.put("auctionAudit","1");
        atAuctions=queryatAuctionModelPage(map);
        if(ListUtil.isNotEmpty(atAuctions)){
            getAtSendService().addPutPool(new AtSendPutThread(getAtSendService(),atAuctions));
        }

        /**
         *委托出价已发布
         */
        map=new HashMap<>();
        map.put("auctionruleScope","1");
        map.put("auctionAudit","1");
        map.put("dataStateStr","0,1");
        map.put("auctionType","02");
        map.put("order",true);
        map.put("orderStr","GMT_CREATE asc");
        atAuctions=queryatAuctionModelPage(map);
        if(ListUtil.isNotEmpty(atAuctions)){
            getAtSendService().addPutPool(new AtSignSendPutThread(getAtSignSendService(),atAuctions));
        }
        /**
         * 委托出价进行中
         */
        map=new HashMap<>();
        map.put("auctionruleScope","1");
        map.put("auctionAudit","1");
        map.put("dataState","2");
        map.put("auctionType","02");
        map.put("order",true);
        map.put("orderStr","GMT_CREATE asc");
        atAuctions=queryatAuctionModelPage(map);
        if(ListUtil.isNotEmpty(atAuctions)){
            getAtSendService().addPutPool(new AtSignSendPutThread(getAtSignSendService(),atAuctions));
        }

    }
    /**
     * 拍品保证金结算
     */
    private void clearingMargin(Integer auctionId){
        // Settles deposits after an auction ends. For each session with a price, it posts the
        // price difference to a remote offer service. Then, for each type "1" enrolment, it marks
        // the bidder's open deposit records: winners' records go to 3, others go to 4 or 5 and are
        // returned through the enrolment service. Rule type 1 decides per session; other rule
        // types decide by whether the bidder won any session.
        AtAuction atAuction=getatAuctionModelById(auctionId);
        if(null==atAuction){
            return;
        }

        Map<String, Object> maps=new HashMap<>();
        maps.put("auctionCode",atAuction.getAuctionCode());
        maps.put("tenantCode",atAuction.getTenantCode());
        maps.put("auctionEnrollType", "1");
        // The session query also receives the auctionEnrollType key that the enrolment query below
        // needs, because both share one map.
        List<AtAuctionGinfo> auctionGinfoReDomainList=queryatAuctionGinfoModelPage(maps);
        if(ListUtil.isEmpty(auctionGinfoReDomainList)){
            return;
        }

        List<AtAuctionEnrollReDomain> atAuctionEnrollReDomains=atAuctionEnrollService.queryatAuctionEnrollPage(maps).getList();
        if(ListUtil.isEmpty(atAuctionEnrollReDomains)){
            return;
        }
        for(AtAuctionGinfo atAuctionGinfo:auctionGinfoReDomainList){

            if(null!=atAuctionGinfo.getAuctionGinfoPrice()){
                BigDecimal ginfoPrice=new BigDecimal(0);
                // Example: price 120 against base 100 gives 20 for ordinary rules, and for rule
                // type "3" a price of 80 against base 100 gives 20. The difference replaces the
                // session price only on this in-memory object before it is serialised.
                if("3".equals(atAuctionGinfo.getAuctionruleType())){
                    ginfoPrice=atAuctionGinfo.getPricesetNprice().subtract(atAuctionGinfo.getAuctionGinfoPrice());
                }else {
                    ginfoPrice=atAuctionGinfo.getAuctionGinfoPrice().subtract(atAuctionGinfo.getPricesetNprice());
                }
                atAuctionGinfo.setAuctionGinfoPrice(ginfoPrice);
                Map<String,Object> queryMap=new HashMap<>();
                queryMap.put("atAuctionGinfo", JsonUtil.buildNormalBinder().toJson(atAuctionGinfo));
                // An empty reply is only logged; settlement continues with the deposit records.
                String transferaCode=internalInvoke("da.daopsumlist.saveAtAuctionOffer", queryMap);
                if(StringUtils.isEmpty(transferaCode)){
                    logger.error("at.AtAuctionServiceImpl.clearingMargin.transferaCode",queryMap.toString());
                }
            }

            for(AtAuctionEnrollReDomain atAuctionEnrollReDomain:atAuctionEnrollReDomains){
                String auctionGinfoMem=atAuctionGinfo.getAuctionGinfoMem();
                // Per-session rule: a bidder counts as a loser for this session when the session
                // has no winner or has a different winner.
                if(atAuctionEnrollReDomain.getAuctionruleDptype().intValue()==1){
                    Boolean flag=false;
                    if(StringUtils.isBlank(auctionGinfoMem)){
                        flag=true;
                    }else{
                        if(!auctionGinfoMem.equals(atAuctionEnrollReDomain.getMemberBcode())){
                            flag=true;
                        }
                    }
                    if(flag){
                        Map<String,Object> map=new HashMap<>();
                        map.put("auctionDtRemark",atAuctionGinfo.getAuctionGinfoCode());
                        map.put("tenantCode",atAuctionGinfo.getTenantCode());
                        map.put("memberBcode",atAuctionEnrollReDomain.getMemberBcode());
                        map.put("auctionDtType", "0");
                        map.put("dataState", "1");
                        // Open deposit records for this session and bidder (type "0", state "1")
                        // become state 4 and type "1", and each is returned through the enrolment
                        // service with a fixed operator text.
                        List<AtAuctiondt> list=atAuctiondtService.queryAuctiondtPage(map).getList();
                        for(AtAuctiondt atAuctiondt:list){
                            atAuctiondt.setDataState(4);
                            atAuctiondt.setAuctionDtType("1");
                            atAuctiondtService.updateAuctiondt(makeAtAuctiondtReDomain(atAuctiondt));
                            atAuctionEnrollService.updateAuctionEnrollAuditByReturn(atAuctiondt.getAuctionDtId()
                                    .toString(),null,"系统自动",null,atAuctiondt.getTenantCode());
                        }
                    }else{
                        Map<String,Object> map=new HashMap<>();
                        map.put("auctionDtRemark",atAuctionGinfo.getAuctionGinfoCode());
                        map.put("tenantCode",atAuctionGinfo.getTenantCode());
                        map.put("memberBcode",atAuctionEnrollReDomain.getMemberBcode());
                        map.put("auctionDtType", "0");
                        map.put("dataState", "1");
                        List<AtAuctiondt> list=atAuctiondtService.queryAuctiondtPage(map).getList();
                        for(AtAuctiondt atAuctiondt:list){
                            atAuctiondt.setDataState(3);
                            atAuctiondt.setAuctionDtType("1");
                            atAuctiondtService.updateAuctiondt(makeAtAuctiondtReDomain(atAuctiondt));
                        }
                    }
                }else{
                    // Auction-wide rule: the flag stays true only if the bidder won none of the
                    // sessions.
                    Boolean flag=true;
                    for(AtAuctionGinfo atAuctionGinfo1:auctionGinfoReDomainList){
                        if(null==atAuctionGinfo1.getAuctionGinfoMem()){
                            continue;
                        }
                        if(atAuctionGinfo1.getAuctionGinfoMem().equals(atAuctionEnrollReDomain.getMemberBcode())){
                            flag=false;
                        }
                    }
                    if(flag){
                        Map<String,Object> map=new HashMap<>();
                        map.put("auctionCode",atAuctionGinfo.getAuctionCode());
                        map.put("tenantCode",atAuctionGinfo.getTenantCode());
                        map.put("memberBcode",atAuctionEnrollReDomain.getMemberBcode());
                        map.put("auctionDtType", "0");
                        map.put("dataState", "1");
                        // This query covers the whole auction and runs once per session. After the
                        // first pass the records are type "1", so later passes find nothing left
                        // to change.
                        List<AtAuctiondt> list=atAuctiondtService.queryAuctiondtPage(map).getList();
                        for(AtAuctiondt atAuctiondt:list){
                            atAuctiondt.setDataState(5);
                            atAuctiondt.setAuctionDtType("1");
                            atAuctiondtService.updateAuctiondt(makeAtAuctiondtReDomain(atAuctiondt));
                            atAuctionEnrollService.updateAuctionEnrollAuditByReturn(atAuctiondt.getAuctionDtId().toString(),null,"系统自动",null,atAuctiondt.getTenantCode());
                        }
                    }else{
                        Map<String,Object> map=new HashMap<>();
                        map.put("auctionCode",atAuctionGinfo.getAuctionCode());
                        map.put("tenantCode",atAuctionGinfo.getTenantCode());
                        map.put("memberBcode",atAuctionEnrollReDomain.getMemberBcode());
                        map.put("auctionDtType", "0");
                        map.put("dataState", "1");
                        List<AtAuctiondt> list=atAuctiondtService.queryAuctiondtPage(map).getList();
                        for(AtAuctiondt atAuctiondt:list){
                            atAuctiondt.setDataState(3);
                            atAuctiondt.setAuctionDtType("1");
                            atAuctiondtService.updateAuctiondt(makeAtAuctiondtReDomain(atAuctiondt));
                        }
                    }

                }
            }
        }


    }

    /**
     * Asks the collection service to set the state of collect entries whose op code is the given
     * value; every caller here passes the auction id as text. The parameters travel as one JSON
     * string under "map", and failures are only logged, not thrown.
     */
    private void updateCollection(String auctionCode,String tenantCode,Integer dataState){
        Map<String,Object> maps=new HashMap<>();
        maps.put("collectOpcode",auctionCode);
        maps.put("tenantCode",tenantCode);
        maps.put("dataState",dataState);
        Map<String,Object> param=new HashMap<>();
        param.put("map",JsonUtil.buildNormalBinder().toJson(maps));
        try {
            internalInvoke("um.collect.updateCollectDataStateByOpCode", param);
        }catch (Exception e){
            logger.error("updateCollection:修改状态出错",e);
        }
    }
    /**
     * Copies a deposit record for updateAuctiondt. Returns null on null input or failure.
     */
    private AtAuctiondtReDomain makeAtAuctiondtReDomain(AtAuctiondt atAuctiondt){
        if(null==atAuctiondt){
            return null;
        }
        AtAuctiondtReDomain atAuctiondtReDomain=new AtAuctiondtReDomain();
        try {
            BeanUtils.copyAllPropertys(atAuctiondtReDomain,atAuctiondt);
            return atAuctiondtReDomain;
        }catch (Exception e){
            logger.error("at.AtAuctionServiceImpl.makeAtAuctiondtReDomain", e);
            return null;
        }
    }
    /**
     * Returns every open deposit record of the auction (type "0", state "1") by setting state 6
     * and type "1", then calls the enrolment return for each. Used when no session opened and when
     * an auction moves to state 2 or 3.
     */
    public void releaseDtAll(String auctionCode,String tenantCode){
        Map<String,Object> map=new HashMap<>();
        map.put("auctionCode",auctionCode);
        map.put("tenantCode",tenantCode);
        map.put("auctionDtType", "0");
        map.put("dataState", "1");
        logger.debug("releaseDt","场次中所有包裹未达到开拍人数所有人保证金退还"+map);
        List<AtAuctiondt> list=atAuctiondtService.queryAuctiondtPage(map).getList();
        for(AtAuctiondt atAuctiondt:list){
            // Records already of type "1" are left untouched.
            if(atAuctiondt.getAuctionDtType().equals("1")){
                continue;
            }
            atAuctiondt.setDataState(6);
            atAuctiondt.setAuctionDtType("1");
            atAuctiondtService.updateAuctiondt(makeAtAuctiondtReDomain(atAuctiondt));
            atAuctionEnrollService.updateAuctionEnrollAuditByReturn(atAuctiondt.getAuctionDtId().toString(),null,"系统自动",null,atAuctiondt.getTenantCode());


        }
    }

    /**
     * Returns the open deposit records of one session, matched by session code in auctionDtRemark,
     * as state 4 and type "1", then re-enables the session's goods. type only chooses the log
     * text: 0 for too few participants, anything else for no bids.
     */
    public void releaseDt(AtAuctionGinfo atAuctionGinfo,int type){
        logger.error("releaseDt", "进入流标操作");
        Map<String,Object> map=new HashMap<>();
        map.put("auctionDtRemark",atAuctionGinfo.getAuctionGinfoCode());
        map.put("tenantCode",atAuctionGinfo.getTenantCode());
        map.put("auctionDtType", "0");
        map.put("dataState", "1");
        if(0==type){
            logger.error("releaseDt", "未达到开拍人数所有人保证金退还"+map);
        }else {
            logger.error("releaseDt", "無人出價保证金退还"+map);
        }
        List<AtAuctiondt> list=atAuctiondtService.queryAuctiondtPage(map).getList();
        for(AtAuctiondt atAuctiondt:list){
            atAuctiondt.setDataState(4);
            atAuctiondt.setAuctionDtType("1");
            atAuctiondtService.updateAuctiondt(makeAtAuctiondtReDomain(atAuctiondt));
            atAuctionEnrollService.updateAuctionEnrollAuditByReturn(atAuctiondt.getAuctionDtId().toString(),null,"系统自动",null,atAuctiondt.getTenantCode());
        }
        //商品也要退还
        releaseGoods(atAuctionGinfo.getAuctionGinfoCode(),atAuctionGinfo.getTenantCode());
    }

    /**
     * Re-enables every goods resource of a session through the remote resource service; blank
     * codes do nothing. Remote failures are not caught here and reach the caller.
     */
    public void releaseGoods(String auctionGinfoCode,String tenantCode){
        if(StringUtils.isBlank(auctionGinfoCode)||StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map=new HashMap<>();
        map.put("auctionGinfoCode",auctionGinfoCode);
        map.put("tenantCode",tenantCode);
        List<AtAuctionGoods> atAuctionGoods=queryatAuctionGoodsModelPage(map);
        if(ListUtil.isNotEmpty(atAuctionGoods)){
            for(AtAuctionGoods auctionGoods:atAuctionGoods){
                Map<String, Object> maps=new HashMap<>();
                maps.put("goodsCode",auctionGoods.getGoodsCode());
                maps.put("tenantCode",auctionGoods.getTenantCode());
                getInternalRouter().inInvoke("rs.resourceGoods.updateGinfoCodeEnable", maps);
            }
        }




    }

    @Override
    public Integer getauctionDataState(String auctionCode, String tenantCode) {
        // Delegates to the mapper lookup below.
        return getauctionDateStataModel(auctionCode,tenantCode);
    }

    /**
     * Reads the auction's stored state by code and tenant. Mapper exceptions are not caught.
     */
    private Integer getauctionDateStataModel(String auctionCode, String tenantCode) {
        Map<String, Object> map=new HashMap<>();
        map.put("auctionCode",auctionCode);
        map.put("tenantCode",tenantCode);
        return atAuctionMapper.getauctionDataState(map);
    }


    /**
     * Name of the cache map that holds order-flow settings. It is an instance field read by
     * getOcSetting.
     */
    String CACHE_KEY_CFLOW = "ocProtCflow";

	// ---- from AtAuctionServiceImpl.8.java

	
	
	
	
	
	
	public TypeBean getOcSetting(String shoppingType, String tenantCode) {
		// Reads order-flow settings for a shopping type and tenant from the cache. When the tenant
		// has none, it falls back to the same type under a fixed default tenant code. The cached
		// JSON holds a memo field that is itself JSON for the TypeBean, so it is decoded twice.
		// Returns null when nothing is cached or the memo is blank.
		TypeBean typeBean = null;
		
		String json = SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType + "-" + tenantCode);
		
		if (StringUtils.isBlank(json)) {
			json = SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType + "-" + "00000000");
		}
		
		if (StringUtils.isNotBlank(json)) {
			OcCflowReDomain ocCflowReDomain = JsonUtil.buildNormalBinder().getJsonToObject(json, OcCflowReDomain.class);
			if (null != ocCflowReDomain) {
				String memo = ocCflowReDomain.getMemo();
				if (StringUtils.isNotBlank(memo)) {
					typeBean = JsonUtil.buildNormalBinder().getJsonToObject(memo, TypeBean.class);
				}
			}
		}
		return typeBean;
	}
	
	
	public static void main(String[] args) {
		String beginTime = "2019-10-12 14:30:00";
		String newTime = "2019-10-12 14:30:00";
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date date1 = format.parse(beginTime);
			Date date2 = format.parse(newTime);
			int compareTo = date1.compareTo(date2);
			System.out.println((compareTo != 1));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	
	  
	/**
	 * Builds orders for a won session: one order per top-level goods category, each with one
	 * package holding that category's goods. The session is reloaded with its goods, and the
	 * winner's deposit record code becomes the source bill code; without that code no order is
	 * made. CalculationMoney turns weight and prices into line and order totals before cateOrder
	 * submits the batch.
	 */
	public void saveorder(Integer atAuctionGinfoId,AtAuction atAuction) {
		 if(null==atAuctionGinfoId){
			 return;
		 }
		logger.error("开始生成订单：", atAuctionGinfoId);
		AtAuctionGinfo atAuctionGinfo = getatAuctionGinfo(atAuctionGinfoId);

		if(null==atAuctionGinfo){
			return;
		}
		
		
		// getdtCode finds the winner's open deposit record. A blank result stops order creation
		// after logging.
		String s = getdtCode(atAuctionGinfo);
		if(StringUtils.isBlank(s)){
			logger.error("getdtCode:00", "数据有误请检查id为："+atAuctionGinfo.getAuctionGinfoId());
			return; 
		}

		
		List<OrderDomain> orderDomainList = new ArrayList<OrderDomain>();
		// The set removes duplicate categories, so goods sharing a top-level category end up in
		// the same order. HashSet iteration order is unspecified, so the order sequence is too.
		Set<String> classtreeSet = new HashSet<String>();
		
		
		for (AtAuctionGoods atAuctionGoods : atAuctionGinfo.getAtAuctionGoodsDomain()) {
			// 根据类目编码获取一级名称
			Map<String, Object> maps = new HashMap<String, Object>();
			maps.put("classtreeCode", atAuctionGoods.getClasstreeCode());
			maps.put("tenantCode", atAuctionGoods.getTenantCode());
			// The returned full name is cut at its first "/", so only the top-level category is
			// kept; a name with no "/" is already top-level and is kept whole. A null result
			// throws.
			String classStr = (String) getInternalRouter().inInvoke("rs.rsClasstree.getClasstreeFullName", maps);
			int i = classStr.indexOf("/");
			String substring = i < 0 ? classStr : classStr.substring(0, i);
			classtreeSet.add(substring);
			atAuctionGoods.setClasstree(substring);
			
			
			// Each goods resource is marked as dealt remotely. A failure is logged and does not
			// stop order creation.
			Map<String, Object> mapss = new HashMap<String,Object>();
			mapss.put("goodsCode",atAuctionGoods.getGoodsCode());
			mapss.put("tenantCode",atAuctionGoods.getTenantCode());
			try{
				getInternalRouter().inInvoke("rs.resourceGoods.updateGinfoCodeDeal", mapss);

			}catch (Exception e) {
				logger.error("at.AtAuctionServiceImpl.saveatAuctionGinfoBatch|||", e);
			}
		}
		logger.error("saveorder:001", classtreeSet.size());
		//订单大类型
		String shoppingType = "19";
		// Every order uses shopping type "19", which also selects the cached order-flow settings.
		Map<String, Object> map = null;
		OrderDomain orderDomain = null;
		Iterator<String> iterator = classtreeSet.iterator();
		
			HashMap<String, Object> queryMap = new HashMap<String, Object>();
			queryMap.put("userinfoCode", atAuctionGinfo.getAuctionGinfoMem());
			queryMap.put("tenantCode", atAuctionGinfo.getTenantCode());
			// The winner's user record is fetched once for all orders. Only its phone number is
			// used, and a null result leaves the phone unset.
			String result = this.internalInvoke("um.user.getUserinfoByCode", queryMap);
			UmUserinfo umUserinfo = JsonUtil.buildNormalBinder().getJsonToObject(result, UmUserinfo.class);
		while (iterator.hasNext()) {
			orderDomain = new OrderDomain();
			map = new HashMap<String, Object>();

			TypeBean typeBean = getOcSetting(shoppingType, atAuctionGinfo.getTenantCode());
			if (null != typeBean) {
				orderDomain.setContractBlance(typeBean.getBlance());// 设置结算生效条件
				orderDomain.setContractPmode(typeBean.getPmode());// 设置支付模式
				map.put("contractBlance", typeBean.getBlance());
				map.put("contractPmode", typeBean.getPmode());
			}
			orderDomain.setContractType(shoppingType);
			orderDomain.setContractObillcode(s);
			// 收货人
			orderDomain.setGoodsReceiptMem(atAuctionGinfo.getAuctionGinfoMemname());
			//拍卖的名称
			orderDomain.setGoodsSupplierName(atAuction.getAuctionName());
			if(null!=umUserinfo){
				orderDomain.setGoodsReceiptPhone(umUserinfo.getUserinfoPhone());
			}

			orderDomain.setContractNbillcode(atAuctionGinfo.getAuctionCode());

			orderDomain.setContractNbbillcode(atAuctionGinfo.getAuctionGinfoCode());
			//packageList
			List<PackageDomain> packageList = new ArrayList<PackageDomain>();
			orderDomain.setMemberBcode(atAuctionGinfo.getAuctionGinfoMem());
			orderDomain.setMemberBname(atAuctionGinfo.getAuctionGinfoMemname());
			orderDomain.setTenantCode(atAuctionGinfo.getTenantCode());
			
			orderDomain.setMemberCcode(atAuctionGinfo.getMemberCcode());
			orderDomain.setMemberCname(atAuctionGinfo.getMemberCname());
			orderDomain.setMemberCode(atAuctionGinfo.getMemberCode());
			orderDomain.setMemberName(atAuctionGinfo.getMemberName());
			
			
			String memberCode = atAuctionGinfo.getAuctionGinfoMem();
			List<OcContractGoodsDomain> contractGoodsList = new ArrayList<OcContractGoodsDomain>();
			//只加入相同商品类目的商品
			String classtreeCode = iterator.next();
			// The value matched against each goods row's classtree is the top-level category name
			// cut from the full name, not a category code.
			PackageDomain packageDomain = new PackageDomain();
			BigDecimal weightAccount = BigDecimal.ZERO;
			for (AtAuctionGoods atAuctionGoods : atAuctionGinfo.getAtAuctionGoodsDomain()) {
				if(classtreeCode.equals(atAuctionGoods.getClasstree()) ){
					OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
					//赢标价-底价
					BigDecimal subtract = atAuctionGinfo.getAuctionGinfoPrice().subtract(atAuctionGinfo.getPricesetNprice());
					// The same session-level difference is used on every line. For example, price
					// 105 and base 100 give 5 per unit on each line.
					ocContractGoodsDomain.setContractGoodsInmoney(subtract);//商品单价  



					ocContractGoodsDomain.setPricesetNprice(atAuctionGoods.getPricesetNprice());//拍卖底价
					
					
					
					
					// Each goods line counts as quantity 1; its money comes from the supplied
					// weight, not from the quantity.
					ocContractGoodsDomain.setGoodsCamount(new BigDecimal("1"));
					ocContractGoodsDomain.setGoodsNum(new BigDecimal("1"));     //数量 1
					ocContractGoodsDomain.setGoodsSupplyweight(atAuctionGoods.getGoodsSupplyweight());
					weightAccount  = weightAccount.add(ocContractGoodsDomain.getGoodsSupplyweight());
					ocContractGoodsDomain.setGoodsName(atAuctionGoods.getGoodsName());
					ocContractGoodsDomain.setPartsnameWeightunit(atAuctionGoods.getPartsnameWeightunit());//计量单位
					ocContractGoodsDomain.setWarehouseCode(atAuctionGoods.getWarehouseCode());  
					ocContractGoodsDomain.setWarehouseName(atAuctionGoods.getWarehouseName());
					
					ocContractGoodsDomain.setGoodsNo(atAuctionGoods.getGoodsNo()); 

					ocContractGoodsDomain.setGoodsCode(atAuctionGoods.getGoodsCode());
					ocContractGoodsDomain.setSkuCode(atAuctionGoods.getSkuCode());
					ocContractGoodsDomain.setSkuNo(atAuctionGoods.getSkuNo());

					ocContractGoodsDomain.setGoodsProperty5(atAuctionGoods.getGoodsProperty5());
					ocContractGoodsDomain.setSkuName(atAuctionGoods.getGoodsName());//规格名称       
					ocContractGoodsDomain.setGoodsRemark(atAuctionGoods.getGoodsRemark());
					ocContractGoodsDomain.setGoodsOrigin("19");  //商品来源

					ocContractGoodsDomain.setDataPic(atAuctionGoods.getDataPic());
					ocContractGoodsDomain.setClasstreeName(atAuctionGoods.getClasstreeName());
					ocContractGoodsDomain.setClasstreeCode(atAuctionGoods.getClasstreeCode());               
					// Buyer-side fields of each line take the session's C member, while member
					// code and name both take the winner's code.
					ocContractGoodsDomain.setMemberBcode(atAuctionGinfo.getMemberCcode());
					ocContractGoodsDomain.setMemberBname(atAuctionGinfo.getMemberCname());
					ocContractGoodsDomain.setMemberCode(memberCode);
					ocContractGoodsDomain.setMemberName(memberCode);
					ocContractGoodsDomain.setTenantCode(atAuctionGinfo.getTenantCode());   
					contractGoodsList.add(ocContractGoodsDomain);
				}
			}
			logger.error("加入包裹之前的contractGoodsList",JsonUtil.buildNormalBinder().toJson(contractGoodsList));
			// CalculationMoney, called next, also writes each line's receivable price and money
			// into the list before the list is attached to the package.
			packageDomain.setMemberCode(memberCode);
			packageDomain.setMemberName(memberCode);
			//计算金额
			BigDecimal num = CalculationMoney(contractGoodsList,atAuctionGinfo.getAppmanageIcode(),atAuctionGinfo.getTenantCode());
			//订单里的商品
			packageDomain.setContractGoodsList(contractGoodsList);

			logger.error("加入包裹之后的contractGoodsList",JsonUtil.buildNormalBinder().toJson(contractGoodsList));
			packageList.add(packageDomain);

			orderDomain.setPackageList(packageList);
			// Order amount and discounted amount are both the formatted total returned by
			// CalculationMoney.
			orderDomain.setContractInmoney(num);//总金额
			orderDomain.setContractMoney(num);//折后金额（总金额）
			
			// The order weight is the sum of the category's supplied weights.
			orderDomain.setGoodsWeight(weightAccount);
			orderDomainList.add(orderDomain);
		}
		//生成订单


		cateOrder(orderDomainList, shoppingType,atAuction,atAuctionGinfo.getAuctionGinfoCode());
	}
	
	/**
	 * Finds the code of the winner's open deposit record (type "0", state "1"). The winner's first
	 * type "1" enrolment decides the lookup: rule type 0 searches by auction code, other types by
	 * session code in auctionDtRemark. Returns null when either the enrolment or the record is
	 * missing.
	 */
	private String getdtCode(AtAuctionGinfo atAuctionGinfo) {
		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("memberBcode", atAuctionGinfo.getAuctionGinfoMem());
		map.put("auctionEnrollType", "1");
		map.put("auctionCode", atAuctionGinfo.getAuctionCode());
		map.put("tenantCode", atAuctionGinfo.getTenantCode());
		List<AtAuctionEnrollReDomain> list = atAuctionEnrollService.queryatAuctionEnrollPage(map).getList();
		if(ListUtil.isEmpty(list)){
			return null;
		}
		AtAuctionEnrollReDomain atAuctionEnrollReDomain = list.get(0);
		if(atAuctionEnrollReDomain.getAuctionruleDptype()==0){
			Map<String, Object> maps = new HashMap<String, Object>();
			maps.put("auctionCode",atAuctionGinfo.getAuctionCode());
			maps.put("tenantCode", atAuctionGinfo.getTenantCode());
			maps.put("memberBcode", atAuctionEnrollReDomain.getMemberBcode());
			maps.put("auctionDtType", "0");
			maps.put("dataState", "1");
			List<AtAuctiondt> list2 = atAuctiondtService.queryAuctiondtPage(maps).getList();
			if(ListUtil.isEmpty(list2)){
				return null;
			}
			AtAuctiondt atAuctiondt = list2.get(0);
			return atAuctiondt.getAuctionDtCode();
			
		}else{
			Map<String, Object> maps = new HashMap<String, Object>();
			maps.put("auctionDtRemark",atAuctionGinfo.getAuctionGinfoCode());
			maps.put("tenantCode", atAuctionGinfo.getTenantCode());
			maps.put("memberBcode", atAuctionEnrollReDomain.getMemberBcode());
			maps.put("auctionDtType", "0");
			maps.put("dataState", "1");
			List<AtAuctiondt> list2 = atAuctiondtService.queryAuctiondtPage(maps).getList();
			if(ListUtil.isEmpty(list2)){
				return null;
			}
			AtAuctiondt atAuctiondt = list2.get(0);
			return atAuctiondt.getAuctionDtCode();
		}
	}


	/**
	 * Computes receivable values per line and the order total. A line's receivable price is unit
	 * amount plus base price, and its money is supplied weight times that price rounded up to 2
	 * places. The running total is rounded up after every addition and finally formatted by the
	 * tenant setting. Example: weight 1.5, amount 5 and base 100.333 give price 105.333 and money
	 * 157.9995, stored as 158.00. An empty list returns 0.
	 */
	public BigDecimal CalculationMoney(List<OcContractGoodsDomain> contractGoodsList, String appmanageIcode,String tenantCode) {
		if(ListUtil.isEmpty(contractGoodsList)){
			return new BigDecimal(0);
		}
		BigDecimal num = new BigDecimal(0);//总金额
		for (OcContractGoodsDomain ocContractGoodsDomain : contractGoodsList) {
			//应收单价
			BigDecimal prices = new BigDecimal(0);
			BigDecimal nums = new BigDecimal(0);
			// 商品单价
			BigDecimal price = ocContractGoodsDomain.getContractGoodsInmoney();
			// 底价
			BigDecimal pricesetNprice = ocContractGoodsDomain.getPricesetNprice();
			// 供货重量
			BigDecimal supplyweight = ocContractGoodsDomain.getGoodsSupplyweight();
			// 总金额 = 每个商品的 重量*（商品单价+底价） 之和
			num = num.add(supplyweight.multiply(price.add(pricesetNprice))).setScale(2, BigDecimal.ROUND_UP); // 总金额
			// 计算应收单价保存
			prices = price.add(pricesetNprice);
			// The running total is already a multiple of 0.01 before each addition. For
			// non-negative values, rounding it up therefore gives the same total as adding the
			// rounded-up line amounts.
			nums = supplyweight.multiply(price.add(pricesetNprice)).setScale(2, BigDecimal.ROUND_UP);
			// 计算应收金额保存
			ocContractGoodsDomain.setContractGoodsPrice(prices);
			ocContractGoodsDomain.setContractGoodsMoney(nums);
		}
		// 取系统参数里小数位 
		TmProappEnv tmProappEnv = SupDisUtil.getMapJson("TmProappEnv-tenant-ProappCode",tenantCode + "-" + appmanageIcode, TmProappEnv.class);
		//最终结果保留系统参数里的小数位
		BigDecimal format = BigDecmalUtil.format(num, null == tmProappEnv ? null : tmProappEnv.getProappEnvOpenconf());
		return format;
	}
	

	/**
	 * Writes both the auction and the session selectively and reports true only when the two
	 * counts add up to at least 2, for example 1 + 1. Both statements run even if the first
	 * matched nothing. saveSignStartOrEnd uses it to move a failed session's times to today.
	 */
	private boolean updateAtAuctionGInfoSelective(AtAuction auction , AtAuctionGinfo auctionGinfo) throws ApiException{
		int result = 0;
		try {
			int i = atAuctionMapper.updateByPrimaryKeySelective(auction);
			int k = atAuctionGinfoMapper.updateByPrimaryKeySelective(auctionGinfo);
			result = i + k;
			return  result >= 2 ? true : false;
		} catch (Exception e) {
			throw new ApiException("at.AtAuctionServiceImpl.updateAtAuctionGInfoSelective.ex", e);
		}
	}
	/**
	 * Bulk session update driven entirely by the map; the mapper statement decides which keys
	 * apply.
	 */
	private void updateatAuctionBeanModel(Map<String, Object> map) throws ApiException {
		try {
			this.atAuctionGinfoMapper.updateAuctionBean(map);
		} catch (Exception e) {
			throw new ApiException("at.AtAuctionServiceImpl.updateatAuctionGinfoModel.ex", e);
		}
	}

	@Override
	public void updateatAuctionBean(Map<String, Object> map) throws ApiException {
		this.updateatAuctionBeanModel(map);
	}
	
	/**
	 * Calls the mapper directly, so exceptions reach the caller unwrapped.
	 */
	@Override
	public void updateatAuctionGinglock(Integer auctionGinfoId) throws ApiException {
		this.atAuctionGinfoMapper.updateatAuctionGinglock(auctionGinfoId);
	}
	
	/**
	 * Turns the prepared orders into contract domains and submits them all in one remote batch
	 * call. Each order's contract and packages are built separately, and a failure on one order is
	 * logged and skips only that order. The batch is sent even when every order was skipped, and a
	 * failure of the submit call is only logged.
	 */
	public  void cateOrder(List<OrderDomain> orderDomainList,String contractType,AtAuction atAuction,String auctionGinfoCode) {

		List<OcContractDomain> ocContractDomainList = new ArrayList<OcContractDomain>();
		List<Integer> shoppingGoodsIdList = new ArrayList<Integer>();
		for (OrderDomain orderDomain : orderDomainList) {
			OcContractDomain contractDomain = null;
			try {
				// If this returns null, the error is logged and the order is left out of the
				// batch list.
				contractDomain = makeContractDomain(orderDomain,contractType,atAuction,auctionGinfoCode);
				if (null == contractDomain) {
					logger.error("at.AtAuctionServiceImpl.createOcOrder.contractDomain");
					continue;
				}
				// shoppingGoodsIdList is shared by all orders and collects their shopping ids.
				contractDomain.setPackageList(makePackageDomainList(orderDomain.getPackageList(), contractDomain,shoppingGoodsIdList, orderDomain.getGiftSkuIdList()));
			} catch (Exception ex) {
				logger.error("at.AtAuctionServiceImpl.createOcOrder.ex", ex);
				continue;
			}
			// Reached only when the contract and its packages were built.
			ocContractDomainList.add(contractDomain);
			
		}
		
		logger.error("at.AtAuctionServiceImplmakeContractDomain.ocContractDomainList:", ocContractDomainList.size());
		Map<String, Object> pmap = new HashMap<String, Object>();
		// The whole list is sent as one JSON string under "ocContractDomainList".
		pmap.put("ocContractDomainList", JsonUtil.buildNormalBinder().toJson(ocContractDomainList));
		try {
			String code = (String) this.getInternalRouter().inInvoke("oc.contractEngine.sendBatchSaveContract", pmap);
			logger.error("at.AtAuctionServiceImpl凭标后生成订单结束code=", code);
		} catch (Exception e) {
			logger.error("at.AtAuctionServiceImpl凭标后生成订单结束出错", e);
		}
	
	}
	

	// ---- from AtAuctionServiceImpl.9.java


	public OcContractDomain makeContractDomain(OrderDomain orderDomain,String contractType,AtAuction atAuction,String auctionGinfoCode)throws Exception{
		// Builds one contract from an order, or returns null with a log line when the order,
		// auction or session code is missing. Type and settlement settings come from the order, or
		// from the cached order flow when blank. The auction's buy rule then sets the deposit
		// fields: rule 0 zeroes them, rule 1 charges a percentage of the order money, and rule 2
		// charges a fixed amount unless the buyer already has a contract for this auction.
		if (null == orderDomain) {
			logger.error("OcServiceRepository.saveContract", "UserSession is null");
			return null;
		}
		
		if (null == atAuction) {
			logger.error("OcServiceRepository.saveContract", "======++=====atAuction is null======++=====");
			return null;
		}
		
		if (StringUtils.isEmpty(auctionGinfoCode)) {
			logger.error("OcServiceRepository.saveContract", "auctionGinfoCode is null");
			return null;
		}
		
		//转换合同格式信息
		OcContractDomain contractDomain = new OcContractDomain();
		try {
			BeanUtils.copyAllPropertys(contractDomain, orderDomain);
		} catch (Exception e) {
			logger.error("OcServiceRepository.makeContractDomain.ex", e);
			return null;
		}
		// contractType is only a fallback. saveorder already sets type "19" on each order, so the
		// fixed default text applies only when both values are blank.
		if (StringUtils.isBlank(contractDomain.getContractType())){
			if (StringUtils.isBlank(contractType)){
				contractType="竞拍订单";
			}
			contractDomain.setContractType(contractType);
		}
		
		//设置合同的支付方式
		TypeBean typeBean = getOcSetting(contractDomain.getContractType(),contractDomain.getTenantCode());
		if (null != typeBean){
			if (StringUtils.isBlank(contractDomain.getContractBlance())){
				contractDomain.setContractBlance(typeBean.getBlance());
			}
			if (StringUtils.isBlank(contractDomain.getContractPmode())){
				contractDomain.setContractPmode(typeBean.getPmode());
			}
		}
		
		//规则购买动作
		Integer auctionruleBuydp = atAuction.getAuctionruleBuydp();
		//保证金金额
		BigDecimal commissionMoney=new BigDecimal("0.00");
		// Rule values other than 0, 1 and 2 fall through to default and leave the deposit fields
		// unset.
		switch (auctionruleBuydp) {
			case 0:
				contractDomain.setContractGmoney(new BigDecimal("0"));
				contractDomain.setContractAmoney(commissionMoney);
				break;
			// Example for rule 1: auctionruleBuydpnum 2 and order money 1000 give a commission of
			// 20.00 in ContractAmoney, while ContractGmoney keeps the raw rule value 2.
			case 1:
				//按百分比计算手续费
				commissionMoney=calculateCommission(atAuction,orderDomain.getContractMoney());
				contractDomain.setContractGmoney(atAuction.getAuctionruleBuydpnum());
				contractDomain.setContractAmoney(commissionMoney);
				break;
			// Rule 2 asks the contract service whether this buyer already has a contract under the
			// auction code. An existing one sets the deposit to 0.00, and none sets the rule
			// value. If the query fails or returns blank, ContractAmoney stays unset.
			case 2:
				contractDomain.setContractGmoney(new BigDecimal("0"));
				//查询当前用户是否首位买家
				Map<String, Object> paramMap = new HashMap<String,Object>();
				//设置对应竞拍商品编码
				paramMap.put("contractNbillcode", atAuction.getAuctionCode());
				paramMap.put("memberBcode", orderDomain.getMemberBcode());
				paramMap.put("tenantCode", orderDomain.getTenantCode());
				paramMap.put("fuzzy",true);

				Map<String, Object> queryMap = new HashMap<String,Object>();
				queryMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));

				String ocContractJson = "";
				try {
					ocContractJson = (String) this.getInternalRouter().inInvoke("oc.contract.queryContractPageReDomain", queryMap);
				} catch (Exception e) {
					logger.error("at.AtAuctionServiceImpl.queryOcContract.e", queryMap, e);
				}
				if(StringUtils.isNotBlank(ocContractJson)) {
					SupQueryResult<OcContractReDomain> reDomainSupQueryResult =  JsonUtil.buildNormalBinder().getJsonToObject(ocContractJson, SupQueryResult.class);
					long total =reDomainSupQueryResult.getTotal();
					if (total>0){
						//商品已购买-此竞拍商品 每个会员只能购买一次保证金
						//保证金价格设置为0.00.
						contractDomain.setContractAmoney(new BigDecimal("0.00"));
					}else {
						contractDomain.setContractAmoney(atAuction.getAuctionruleBuydpnum());
					}

				}
				break;
			default:
				break;
		}
		// Creates a default package only when the order has none. saveorder always attaches one,
		// so this changes nothing on that path.
		createPackageDomainListOnOrder_temp(orderDomain);
		
		contractDomain.setMemberBcode( orderDomain.getMemberBcode() );
		contractDomain.setMemberBname(orderDomain.getMemberBname());
		contractDomain.setTenantCode(orderDomain.getTenantCode());
		//保证金为购买类型
		BigDecimal commissionType=new BigDecimal(auctionruleBuydp);
		// The pay-amount field carries the rule number itself; for example, rule 2 becomes 2.
		contractDomain.setContractPayamoney(commissionType);
		contractDomain.setContractNbbillcode(auctionGinfoCode);
		// DataBmoney keeps the order money computed by CalculationMoney.
		contractDomain.setDataBmoney(orderDomain.getContractMoney());
		contractDomain.setMemberCcode(orderDomain.getMemberCcode());
		contractDomain.setMemberCname(orderDomain.getMemberCname());
		
		return contractDomain;
	}


	/**
	 * The commission is the rule value taken as a percentage of the money, rounded up to 2 places.
	 * For example, 1.5 and 333.33 give 4.99995, stored as 5.00.
	 */
	private BigDecimal calculateCommission(AtAuction atAuction,BigDecimal contractMoney){
		BigDecimal auctionruleBuydpnum=atAuction.getAuctionruleBuydpnum().multiply(new BigDecimal("0.01"));
		return auctionruleBuydpnum.multiply(contractMoney).setScale(2, BigDecimal.ROUND_UP);
	}

	/**
	 * When the order has no package list, it gets a new list with one package. That package's mode
	 * comes from the order or defaults to "0", and it carries the order's shopping and sku ids. An
	 * existing list is returned untouched.
	 */
	private  List<PackageDomain> createPackageDomainListOnOrder_temp(OrderDomain orderDomain) {
		List<PackageDomain> packageDomainList = orderDomain.getPackageList();
		if(packageDomainList==null){

			packageDomainList = new ArrayList<PackageDomain>();

			PackageDomain packageDomain;
			if(packageDomainList.isEmpty()){
				packageDomain = new PackageDomain();

				packageDomainList.add(packageDomain);
				orderDomain.setPackageList(packageDomainList);
			}else{
				packageDomain = packageDomainList.get(0);
			}



			//设置包裹的方式
			if(StringUtils.isNotBlank(orderDomain.getPackageMode())){
				packageDomain.setPackageMode(orderDomain.getPackageMode());
			}else{
				packageDomain.setPackageMode("0");
			}
			packageDomain.setShoppingGoodsIdList(orderDomain.getShoppingGoodsIdList());
			packageDomain.setSkuIdList(orderDomain.getSkuIdList());
			return packageDomainList;
		}else{
			return packageDomainList;
		}
	}

	/**
	 * Builds the contract's packages and totals them. Settlement lines are first summed by code;
	 * an INT entry is checked against a remote points deduction for the contract amount, and any
	 * mismatch throws. Each package is then converted, its shopping ids are added to the shared
	 * list, and makePack fills its amounts and freight. An empty package list throws.
	 */
	public List<OcPackageDomain> makePackageDomainList(List<PackageDomain> packageList, OcContractDomain ocContractDomain,
													   List<Integer> shoppingGoodsIdList,List<SkuDomain> giftSkuIdList) throws Exception {

		if (ListUtil.isEmpty(packageList)) {
			throw new Exception("包裹信息为空");
		}

		BigDecimal contractInMoney = ocContractDomain.getContractInmoney();
		BigDecimal goodsPmoney = BigDecimal.ZERO;
		// With no settlement lines, getListToMap returns null and every settlement block below is
		// skipped.
		Map<String, BigDecimal> smap = getListToMap(ocContractDomain.getOcContractSettlList());
		if (null != smap && null != smap.get(ContractSettlType.INT.getCode()) ) {
			Map<String, Object> pmap = new HashMap<String, Object>();
			pmap.put("goodsPmoney", contractInMoney);
			pmap.put("tenantCode", ocContractDomain.getTenantCode());
			pmap.put("userPcode", ocContractDomain.getMemberBcode());
			pmap.put("upointsType", "0");
			String upmMapStr = (String) this.getInternalRouter().inInvoke("upm.upointsClear.Deductible", pmap);
			if (null != upmMapStr) {
				Map<String, Object> upmMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToObject(upmMapStr, Map.class);
				BigDecimal disamount = (BigDecimal) upmMap.get("disamount");
				BigDecimal intmoney = smap.get(ContractSettlType.INT.getCode());
				if (null != intmoney ) {
					// Uses compareTo rather than equals, so 5 and 5.00 count as the same amount.
					if (disamount.compareTo(intmoney) != 0) {
						throw new Exception("积分不一致[" + disamount + "][" + intmoney + "];");
					}
					goodsPmoney = disamount;
				}
			}
		}

		List<OcPackageDomain> packageDomainList = new ArrayList<OcPackageDomain>();

		List<OcContractGoodsDomain> allGoodsList = new ArrayList<OcContractGoodsDomain>();
		for (PackageDomain packageDomain : packageList) {
			// allGoodsList gathers the lines of every package; the UR block below reads it.
			OcPackageDomain ocPackageDomain = makePackageDomain(packageDomain, ocContractDomain,giftSkuIdList,allGoodsList);
			packageDomainList.add(ocPackageDomain);
			if(null != shoppingGoodsIdList && null != packageDomain.getShoppingGoodsIdList()) {
				shoppingGoodsIdList.addAll(packageDomain.getShoppingGoodsIdList());
			}
		}

		if ( null != smap && null != smap.get(ContractSettlType.UR.getCode())) {
			BigDecimal urMoney = smap.get(ContractSettlType.UR.getCode());
			goodsPmoney = goodsPmoney.add(urMoney);
			UrOrderUserDomain urOrderUserDomain = new UrOrderUserDomain();
			urOrderUserDomain.setTenantCode(ocContractDomain.getTenantCode());
			urOrderUserDomain.setUserCode(ocContractDomain.getMemberCode());
			urOrderUserDomain.setDiscountPrice(urMoney);

			List<RsSkuDomain> rsSkuList = new ArrayList<RsSkuDomain>();
			RsSkuDomain rsSkuDomain = null;
			for (int i = 0; i < allGoodsList.size(); i++) {
				OcContractGoodsDomain ocContractGoodsDomain = allGoodsList.get(i);
				rsSkuDomain = new RsSkuDomain();
				rsSkuDomain.setSkuCode(ocContractGoodsDomain.getSkuCode());
				rsSkuDomain.setPricesetAsprice(ocContractGoodsDomain.getPricesetAsprice());
				rsSkuDomain.setPricesetRefrice(ocContractGoodsDomain.getPricesetRefrice());
				rsSkuDomain.setPricesetNprice(ocContractGoodsDomain.getPricesetNprice());
				rsSkuDomain.setGoodsNum(ocContractGoodsDomain.getGoodsCamount());
				rsSkuList.add(rsSkuDomain);
			}

		}

		if (null != smap && (null != smap.get(ContractSettlType.PM.getCode()) || null != smap.get(ContractSettlType.COP.getCode()))){
			List<OcContractSettlDomain> pmContractSettlList = new ArrayList();
			for (OcContractSettlDomain ocContractSettlDomain : ocContractDomain.getOcContractSettlList()) {
				if (ContractSettlType.PM.getCode().equals(ocContractSettlDomain.getContractSettlBlance())) {
					pmContractSettlList.add(ocContractSettlDomain);
				} else if (ContractSettlType.COP.getCode().equals(ocContractSettlDomain.getContractSettlBlance())) {
					pmContractSettlList.add(ocContractSettlDomain);
				}
			}
		}


		// Amounts are filled only after every package exists, so makePack sees each package's
		// final goods list.
		for (OcPackageDomain ocPackageDomain : packageDomainList) {
			makePack(ocContractDomain,ocPackageDomain);
		}
		return packageDomainList;
	}
	/**
	 * Derives a line's money from its base price and quantity. Nulls become 0; money and deal
	 * amount are base price times quantity, reference amounts are reference price times quantity,
	 * and the unit price is money over quantity to 2 decimals with rounding mode 4
	 * (ROUND_HALF_UP). Example: base 10.5 and quantity 3 give 31.5 and 10.50. A zero quantity
	 * leaves the unit price unset.
	 */
	public void makeGoods(OcContractGoodsDomain contractGoodsDomain) {
		if (null == contractGoodsDomain) {
			return;
		}

		//计算入成交价
		if (null == contractGoodsDomain.getGoodsNum()) {
			contractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
		}

		if (null == contractGoodsDomain.getPricesetNprice()) {
			contractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
		}

		BigDecimal inmoney = contractGoodsDomain.getPricesetNprice().multiply(contractGoodsDomain.getGoodsNum());
		contractGoodsDomain.setContractGoodsInmoney(inmoney);

		if (null == contractGoodsDomain.getPricesetRefrice()) {
			contractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
		}
		BigDecimal refmoney = contractGoodsDomain.getPricesetRefrice().multiply(contractGoodsDomain.getGoodsNum());
		contractGoodsDomain.setContractGoodsPefinmoney(refmoney);
		contractGoodsDomain.setContractGoodsPefmoney(refmoney);

		// No discount is applied, so money equals the deal amount.
		BigDecimal discountAmount = BigDecimal.ZERO;

		BigDecimal contractGoodsMoney = inmoney.subtract(discountAmount);
		if (null != contractGoodsDomain.getGoodsNum()
				&& BigDecimal.ZERO.compareTo(contractGoodsDomain.getGoodsNum()) != 0)
			contractGoodsDomain.setContractGoodsPrice(contractGoodsMoney.divide(contractGoodsDomain.getGoodsNum(), 2, 4));
		contractGoodsDomain.setContractGoodsMoney(contractGoodsMoney);

		contractGoodsDomain.setContractGoodsAppraise(0);
		contractGoodsDomain.setRefundFlag(0);

	}



	/**
	 * Copies the package, assigns a fresh UUID package code and fills its goods. A package without
	 * goods builds them from shopping or sku ids; a package with goods, as on the auction path,
	 * keeps its lines and their amounts. Every line gets the package code and is added to
	 * allGoodsList. A null argument or a failed copy returns null.
	 */
	private OcPackageDomain makePackageDomain(PackageDomain packageDomain, OcContractDomain ocContractDomain, List<SkuDomain> giftSkuIdList,List<OcContractGoodsDomain> allGoodsList) throws Exception {

		if(null == allGoodsList) {
			return null;
		}
		if ( null == packageDomain || null == ocContractDomain) {
			return null;
		}

		OcPackageDomain ocPackageDomain = new OcPackageDomain();
		try {
			BeanUtils.copyAllPropertys(ocPackageDomain, packageDomain);
		} catch (Exception e) {
			logger.error("at.AtAuctionServiceImpl.makePackageDomain.ex", e);
			return null;
		}
		ocPackageDomain.setPackageCode(createUUIDString());

		if (ListUtil.isEmpty(packageDomain.getContractGoodsList())) {
			List<OcContractGoodsDomain> goodsList = makeContractGoodsDomainList(ocPackageDomain.getPackageCode(),
					packageDomain.getShoppingGoodsIdList(), packageDomain.getSkuIdList(), ocContractDomain,giftSkuIdList);
			ocPackageDomain.setContractGoodsList(goodsList);

			allGoodsList.addAll(goodsList);
		} else {
			//老版本的适配
			ocPackageDomain.setContractGoodsList(packageDomain.getContractGoodsList());
			for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {
				ocContractGoodsDomain.setPackageCode(ocPackageDomain.getPackageCode());

				// Quantity and weight are taken from the contract quantity and weight fields. A
				// line without a contract weight ends with a null weight, which makePack later
				// treats as 0.
				ocContractGoodsDomain.setGoodsNum(ocContractGoodsDomain.getGoodsCamount());
				ocContractGoodsDomain.setGoodsWeight(ocContractGoodsDomain.getGoodsCweight());

				//计算入成交价
				ocContractGoodsDomain.setContractGoodsInmoney(ocContractGoodsDomain.getContractGoodsInmoney());
				ocContractGoodsDomain.setContractGoodsMoney(ocContractGoodsDomain.getContractGoodsMoney());
				ocContractGoodsDomain.setContractGoodsPrice(ocContractGoodsDomain.getContractGoodsPrice());

				//市场价使用零售单价
				if (null == ocContractGoodsDomain.getPricesetRefrice()) {
					// A missing reference price becomes 0 before it is reused as the line's
					// reference unit price.
					ocContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
				}
				ocContractGoodsDomain.setContractGoodsPefprice(ocContractGoodsDomain.getPricesetRefrice());
			}
			allGoodsList.addAll(ocPackageDomain.getContractGoodsList());
		}

		return ocPackageDomain;
	}

	/**
	 * Fetches one shopping-cart line remotely and decodes it. The caller treats a null result as a
	 * missing cart item.
	 */
	public OcShoppingGoodsReDomain getShoppingGoods(Integer shoppingGoodsId) {
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("shoppingGoodsId", shoppingGoodsId);
		String obj = (String) this.getInternalRouter().inInvoke("oc.shopping.getShoppingGoods", pmap);
		OcShoppingGoodsReDomain jsonToObject = JsonUtil.buildNormalBinder().getJsonToObject(obj,
				OcShoppingGoodsReDomain.class);
		return jsonToObject;
	}

	// ---- from AtAuctionServiceImpl.10.java


	public List<OcContractGoodsDomain> makeContractGoodsDomainList(String packageCode,
			List<Integer> shoppingGoodsIdList, List<SkuDomain> skuIdList, OcContractDomain ocContractDomain,
			List<SkuDomain> giftSkuIdList) throws Exception {
		// Builds contract lines for a package. The sku list must be non-empty even when shopping
		// ids drive the build. With shopping ids, each cart line must exist, belong to the buyer
		// and have enough stock. Otherwise each sku is looked up by id or code and must have
		// positive stock. Resource goods data is copied first, cart or sku data over it, and
		// makeGoods fills the amounts. Gift skus become zero-priced lines.
		if (ListUtil.isEmpty(skuIdList)) {
			this.logger.info("at.AtAuctionServiceImpl.makeContractGoodsDomainList.shoppingGoodsIdList.empty",
					"购物车参数为空");
			throw new Exception("购物车数据为空");
		}
		boolean shop = true;
		if (!ListUtil.isEmpty(shoppingGoodsIdList)) {
			shop = true;
		} else {
			shop = false;
		}
		List<OcContractGoodsDomain> contractGoodsDomainList = new ArrayList<OcContractGoodsDomain>();
		if (shop) {
			for (Integer id : shoppingGoodsIdList) {
				OcContractGoodsDomain contractGoodsDomain = new OcContractGoodsDomain();
				OcShoppingGoodsReDomain ocShoppingGoodsReDomain = getShoppingGoods(id);
				if (ocShoppingGoodsReDomain == null) {
					this.logger.error("at.AtAuctionServiceImpl.makeContractGoodsDomainList.shoppingGoodsId",
							"购物车商品不存在  " + id);
					throw new Exception("购物车商品不存在");
				}
				// A cart line owned by another buyer aborts the whole build.
				if (!ocShoppingGoodsReDomain.getMemberBcode().equals(ocContractDomain.getMemberBcode())) {
					this.logger.error("at.AtAuctionServiceImpl",
							String.format("购物车购买人与登录账号不一致，shoppingGoodsId=%s,所有者账号=%s,登录账号=%s", id,
									ocShoppingGoodsReDomain.getMemberBcode(), ocContractDomain.getMemberBcode()));
					throw new Exception("购物车数据有误，请重新选择");
				}
				if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {
					ocContractDomain.setMemberCode(ocShoppingGoodsReDomain.getMemberCode());
					ocContractDomain.setMemberName(ocShoppingGoodsReDomain.getMemberName());
				}
				Map<String, Object> skumap = new HashMap<String, Object>();
				skumap.put("skuCode", ocShoppingGoodsReDomain.getSkuCode());
				skumap.put("tenantCode", ocShoppingGoodsReDomain.getTenantCode());
				String reSkuReDomainStr = (String) this.getInternalRouter()
						.inInvoke("rs.sku.getSkuByCode", skumap);
				RsSkuReDomain rsSkuReDomain = (RsSkuReDomain) JsonUtil.buildNormalBinder()
						.getJsonToObject(reSkuReDomainStr, RsSkuReDomain.class);
				if (null == rsSkuReDomain) {
					this.logger.error("at.AtAuctionServiceImpl.makeContractGoodsDomainList.skuCode",
							"商品不存在  " + ocShoppingGoodsReDomain.getSkuCode());
					throw new Exception("商品不存在");
				}
				// Stock rule for cart lines: the sku must be in state 1, and supply minus cart
				// quantity must be at least 0 after intValue truncation. For example, supply 5
				// with quantity 5 passes and quantity 6 fails.
				if (1 != rsSkuReDomain.getDataOpbillstate().intValue() || null == rsSkuReDomain.getGoodsSupplynum()
						|| !(rsSkuReDomain.getGoodsSupplynum().intValue() >= 0)
						|| !(rsSkuReDomain.getGoodsSupplynum()
								.subtract(ocShoppingGoodsReDomain.getGoodsCamount()).intValue() >= 0)) {
					this.logger.error("at.AtAuctionServiceImpl.makeContractGoodsDomainList.rsSkuReDomain",
							"GoodsSupplynum is null");
					throw new Exception("商品不存在或库存不足");
				}
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("goodsCode", ocShoppingGoodsReDomain.getGoodsCode());
				map.put("tenantCode", ocShoppingGoodsReDomain.getTenantCode());
				String str = (String) this.getInternalRouter()
						.inInvoke("rs.resourceGoods.getResourceGoodsByCode", map);
				RsResourceGoodsReDomain rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil
						.buildNormalBinder().getJsonToObject(str, RsResourceGoodsReDomain.class);
				if (null == rsResourceGoodsReDomain) {
					this.logger.error("at.AtAuctionServiceImpl.rsResourceGoodsReDomain.goodsCode",
							"购物车商品不存在  ");
					throw new Exception("购物车商品不存在");
				}
				// 转化处理
				BeanUtils.copyAllPropertys(contractGoodsDomain, rsResourceGoodsReDomain);
				// 购物车配置优先
				BeanUtils.copyAllPropertys(contractGoodsDomain, ocShoppingGoodsReDomain);
				// Channel fields of the contract are overwritten by each line, so the last line's
				// resource goods decide them.
				ocContractDomain.setChannelCode(rsResourceGoodsReDomain.getChannelCode());
				ocContractDomain.setChannelName(rsResourceGoodsReDomain.getChannelName());
				ocContractDomain.setMschannelCode(rsResourceGoodsReDomain.getMschannelCode());
				ocContractDomain.setMschannelName(rsResourceGoodsReDomain.getMschannelName());
				contractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
				contractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());
				contractGoodsDomain.setGoodsCamount(ocShoppingGoodsReDomain.getGoodsCamount());
				contractGoodsDomain.setGoodsCweight(ocShoppingGoodsReDomain.getGoodsCweight());
				contractGoodsDomain.setGoodsNum(ocShoppingGoodsReDomain.getGoodsCamount());
				contractGoodsDomain.setGoodsCamount(ocShoppingGoodsReDomain.getGoodsCamount());
				contractGoodsDomain.setGoodsWeight(ocShoppingGoodsReDomain.getGoodsCweight());
				contractGoodsDomain.setPackageCode(packageCode);
				if (null == ocShoppingGoodsReDomain.getPricesetRefrice()) {
					ocShoppingGoodsReDomain.setPricesetRefrice(BigDecimal.ZERO);
				}
				contractGoodsDomain.setContractGoodsPefprice(ocShoppingGoodsReDomain.getPricesetRefrice());

				makeGoods(contractGoodsDomain);

				contractGoodsDomainList.add(contractGoodsDomain);
			}
		} else {
			for (SkuDomain skuDomain : skuIdList) {
				OcContractGoodsDomain contractGoodsDomain = new OcContractGoodsDomain();
				contractGoodsDomain.setPackageCode(packageCode);
				RsSkuReDomain rsSkuReDomain = null;
				if (null != skuDomain.getSkuId()) {
					Map<String, Object> maps = new HashMap<String, Object>();
					maps.put("skuId", skuDomain.getSkuId());
					String rsSkuReDomainStr = (String) this.getInternalRouter().inInvoke("rs.sku.getSku",
							maps);
					rsSkuReDomain = (RsSkuReDomain) JsonUtil.buildNormalBinder()
							.getJsonToObject(rsSkuReDomainStr, RsSkuReDomain.class);
				} else if (StringUtils.isNotBlank(skuDomain.getSkuCode())) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("skuCode", skuDomain.getSkuCode());
					map.put("tenantCode", ocContractDomain.getTenantCode());
					String RsSkuReDomainStr = (String) this.getInternalRouter()
							.inInvoke("rs.sku.getSkuByCode", map);
					rsSkuReDomain = (RsSkuReDomain) JsonUtil.buildNormalBinder()
							.getJsonToObject(RsSkuReDomainStr, RsSkuReDomain.class);
				}
				if (null == rsSkuReDomain) {
					this.logger.error("at.AtAuctionServiceImpl.makeContractGoodsDomainList.skuCode",
							"商品不存在  " + skuDomain.getSkuCode());
					throw new Exception("商品不存在");
				}
				// Sku lines need state 1 and a supply above 0. The requested quantity is not
				// compared with the stock here.
				if (1 != rsSkuReDomain.getDataOpbillstate().intValue() || null == rsSkuReDomain.getGoodsSupplynum()
						|| !(rsSkuReDomain.getGoodsSupplynum().longValue() > 0)) {
					this.logger.error("at.AtAuctionServiceImpl.makeContractGoodsDomainList.rsSkuReDomain",
							"GoodsSupplynum is null");
					throw new Exception("商品不存在或库存不足");
				}
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("goodsCode", rsSkuReDomain.getGoodsCode());
				map.put("tenantCode", rsSkuReDomain.getTenantCode());
				Map<String, Object> pmap = new HashMap<String, Object>();
				pmap.put("map", map);
				String str = (String) this.getInternalRouter()
						.inInvoke("rs.resourceGoods.getResourceGoodsByCode", pmap);
				RsResourceGoodsReDomain rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil
						.buildNormalBinder().getJsonToObject(str, RsResourceGoodsReDomain.class);
				if (null == rsResourceGoodsReDomain) {
					this.logger.error("at.AtAuctionServiceImpl.makeContractGoodsDomainList.skuId",
							"商品不存在  " + skuDomain.getSkuId());
					throw new Exception("商品不存在");
				}
				if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {
					ocContractDomain.setMemberCode(rsResourceGoodsReDomain.getMemberCode());
					ocContractDomain.setMemberName(rsResourceGoodsReDomain.getMemberName());
				}
				// 转化处理
				BeanUtils.copyAllPropertys(contractGoodsDomain, rsResourceGoodsReDomain);
				BeanUtils.copyAllPropertys(contractGoodsDomain, rsSkuReDomain);

				ocContractDomain.setChannelCode(rsResourceGoodsReDomain.getChannelCode());
				ocContractDomain.setChannelName(rsResourceGoodsReDomain.getChannelName());
				ocContractDomain.setMschannelCode(rsResourceGoodsReDomain.getMschannelCode());
				ocContractDomain.setMschannelName(rsResourceGoodsReDomain.getMschannelName());
				contractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
				contractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());
				contractGoodsDomain.setGoodsName(rsResourceGoodsReDomain.getGoodsName());
				contractGoodsDomain.setGoodsCamount(skuDomain.getGoodsNum());
				// Contract weight falls back to 0 when the sku request has no weight, while
				// goodsWeight keeps the raw value, which may be null.
				contractGoodsDomain.setGoodsCweight(
						null == skuDomain.getGoodsWeght() ? BigDecimal.ZERO : skuDomain.getGoodsWeght());
				contractGoodsDomain.setGoodsNum(skuDomain.getGoodsNum());
				contractGoodsDomain.setGoodsWeight(skuDomain.getGoodsWeght());
				contractGoodsDomain.setPackageCode(packageCode);

				if (StringUtils.isNotBlank(skuDomain.getGoodsContract())) {
					contractGoodsDomain.setGoodsContract(skuDomain.getGoodsContract());
				}
				if (null == rsSkuReDomain.getPricesetRefrice()) {
					rsSkuReDomain.setPricesetRefrice(BigDecimal.ZERO);
				}
				contractGoodsDomain.setContractGoodsPefprice(rsSkuReDomain.getPricesetRefrice());
				makeGoods(contractGoodsDomain);
				contractGoodsDomainList.add(contractGoodsDomain);
			}
		}

		// Gift lines are looked up like sku lines, but every money field is set to 0 and makeGoods
		// is not called.
		if (null != giftSkuIdList && giftSkuIdList.size() > 0) {
			for (SkuDomain skuDomain : giftSkuIdList) {
				OcContractGoodsDomain contractGoodsDomain = new OcContractGoodsDomain();
				RsSkuReDomain rsSkuReDomain = null;
				if (null != skuDomain.getSkuId()) {
					Map<String, Object> maps = new HashMap<String, Object>();
					maps.put("skuId", skuDomain.getSkuId());
					String rsSkuReDomainStr = (String) this.getInternalRouter().inInvoke("rs.sku.getSku",
							maps);
					rsSkuReDomain = (RsSkuReDomain) JsonUtil.buildNormalBinder()
							.getJsonToObject(rsSkuReDomainStr, RsSkuReDomain.class);
				} else if (StringUtils.isNotBlank(skuDomain.getSkuCode())) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("skuCode", skuDomain.getSkuCode());
					map.put("tenantCode", ocContractDomain.getTenantCode());
					String RsSkuReDomainStr = (String) this.getInternalRouter()
							.inInvoke("rs.sku.getSkuByCode", map);
					rsSkuReDomain = (RsSkuReDomain) JsonUtil.buildNormalBinder()
							.getJsonToObject(RsSkuReDomainStr, RsSkuReDomain.class);
				}
				if (null == rsSkuReDomain) {
					this.logger.error("at.AtAuctionServiceImpl.makeContractGoodsDomainList.skuId",
							"赠品商品不存在  " + skuDomain.getSkuId());
					throw new Exception("赠品商品不存在");
				}
				if (1 != rsSkuReDomain.getDataOpbillstate().intValue() || null == rsSkuReDomain.getGoodsSupplynum()
						|| !(rsSkuReDomain.getGoodsSupplynum().longValue() > 0)) {
					this.logger.error("at.AtAuctionServiceImpl.makeContractGoodsDomainList.rsSkuReDomain",
							"GoodsSupplynum is null");
					throw new Exception("赠品商品不存在或库存不足");
				}
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("goodsCode", rsSkuReDomain.getGoodsCode());
				map.put("tenantCode", rsSkuReDomain.getTenantCode());
				String str = (String) this.getInternalRouter()
						.inInvoke("rs.resourceGoods.getResourceGoodsByCode", map);
				RsResourceGoodsReDomain rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil
						.buildNormalBinder().getJsonToObject(str, RsResourceGoodsReDomain.class);
				if (null == rsResourceGoodsReDomain) {
					this.logger.error("at.AtAuctionServiceImpl.makeContractGoodsDomainList.skuId",
							"赠品商品不存在  " + skuDomain.getSkuId());
					throw new Exception("赠品商品不存在");
				}
				if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {
					ocContractDomain.setMemberCode(rsResourceGoodsReDomain.getMemberCode());
					ocContractDomain.setMemberName(rsResourceGoodsReDomain.getMemberName());
				}
				// 转化处理
				BeanUtils.copyAllPropertys(contractGoodsDomain, rsResourceGoodsReDomain);
				BeanUtils.copyAllPropertys(contractGoodsDomain, rsSkuReDomain);
				contractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
				contractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());

				contractGoodsDomain.setGoodsName(rsResourceGoodsReDomain.getGoodsName());
				contractGoodsDomain.setGoodsCamount(skuDomain.getGoodsNum());
				contractGoodsDomain.setGoodsCweight(
						null == skuDomain.getGoodsWeght() ? BigDecimal.ZERO : skuDomain.getGoodsWeght());
				contractGoodsDomain.setGoodsNum(skuDomain.getGoodsNum());
				contractGoodsDomain.setGoodsWeight(skuDomain.getGoodsWeght());

				// 赠品

				contractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
				contractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
				contractGoodsDomain.setContractGoodsPrice(BigDecimal.ZERO);
				contractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
				contractGoodsDomain.setContractGoodsPefmoney(BigDecimal.ZERO);
				contractGoodsDomain.setContractGoodsPefprice(BigDecimal.ZERO);
				contractGoodsDomain.setContractGoodsAppraise(0);
				contractGoodsDomain.setRefundFlag(0);
				contractGoodsDomainList.add(contractGoodsDomain);

			}
		}
		if (ListUtil.isEmpty(contractGoodsDomainList)) {
			this.logger.info("at.AtAuctionServiceImpl.makeContractGoodsDomainList.contractGoodsDomainList.empty",
					"购物车为空");
			throw new Exception("购物车为空");
		}
		return contractGoodsDomainList;
	}

	/**
	 *
	 * 给包裹里商品的金额、重量、数量等信息赋值
	 *
	 * @param ocContractDomain
	 *            订单对象，多包裹状态下有些信息可能需要取订单的信息
	 * @param ocPackageDomain
	 *            包裹对象
	 * @throws Exception
	 */
	public void makePack(OcContractDomain ocContractDomain, OcPackageDomain ocPackageDomain) throws Exception {
		// Totals one package from its lines: quantity, deal amount, money, reference amount and
		// weight, replacing nulls with 0 on the lines themselves. Blank member codes on the
		// contract and on the package are filled from the first line. Freight is computed unless
		// the order-flow settings carry a non-zero freight value. A null freight becomes 0 and is
		// stored as text.
		if (null != ocPackageDomain && null != ocContractDomain) {
			BigDecimal goodsMoney = BigDecimal.ZERO;
			BigDecimal goodsInmoney = BigDecimal.ZERO;
			BigDecimal goodsPef = BigDecimal.ZERO;
			BigDecimal packageGoodsWeight = BigDecimal.ZERO;
			BigDecimal packageGoodsNum = BigDecimal.ZERO;
			for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {
				if (null == ocContractGoodsDomain.getGoodsNum()) {
					ocContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
				}
				packageGoodsNum = packageGoodsNum.add(ocContractGoodsDomain.getGoodsNum());
				if (null == ocContractGoodsDomain.getContractGoodsInmoney()) {
					ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
				}
				goodsInmoney = goodsInmoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
				if (null == ocContractGoodsDomain.getContractGoodsMoney()) {
					ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
				}
				goodsMoney = goodsMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
				if (null == ocContractGoodsDomain.getContractGoodsPefinmoney()) {
					ocContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
				}
				goodsPef = goodsPef.add(ocContractGoodsDomain.getContractGoodsPefinmoney());
				if (null == ocContractGoodsDomain.getGoodsWeight()) {
					ocContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);

				}
				packageGoodsWeight = packageGoodsWeight.add(ocContractGoodsDomain.getGoodsWeight());
				if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {
					ocContractDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
					ocContractDomain.setMemberName(ocContractGoodsDomain.getMemberName());
				}
				if (StringUtils.isBlank(ocPackageDomain.getMemberCode())) {
					ocPackageDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
					ocPackageDomain.setMemberName(ocContractGoodsDomain.getMemberName());
				}
			}
			ocPackageDomain.setGoodsWeight(packageGoodsWeight);
			ocPackageDomain.setGoodsNum(packageGoodsNum);
			ocPackageDomain.setWarehouseName(ocContractDomain.getWarehouseName());
			ocPackageDomain.setMemberBcode(ocContractDomain.getMemberBcode());
			ocPackageDomain.setMemberBname(ocContractDomain.getMemberBname());

			BigDecimal freightFare = BigDecimal.ZERO;
			TypeBean typeBean = getOcSetting(ocContractDomain.getContractType(), ocContractDomain.getTenantCode());
			// 无设置或校验运费时计算运费
			if (null == typeBean || checkFreight(typeBean)) {
				freightFare = getFreightFare(ocPackageDomain.getContractGoodsList(),
						ocContractDomain.getAreaCode());
			}
			if (null == freightFare) {
				freightFare = BigDecimal.ZERO;
			}
			ocPackageDomain.setPackageFare(freightFare.toString());
			// goodsMoney takes the summed deal amounts, goodsPmoney the summed line money, and
			// pricesetRefrice the reference total.
			ocPackageDomain.setGoodsMoney(goodsInmoney);
			ocPackageDomain.setPricesetRefrice(goodsPef);
			ocPackageDomain.setGoodsPmoney(goodsMoney);
		}
	}

	// ---- from AtAuctionServiceImpl.11.java










    /**
     * 运费为空统一判断
     * @param typeBean
     * @return
     */
    public boolean checkFreight(TypeBean typeBean){
        // true means freight should be computed: no settings, a blank freight value, or the text
        // "0". Any other value, for example "5", returns false, and makePack leaves freight at 0.
        if(null==typeBean){
            return true;
        }
        if(!StringUtils.isBlank(typeBean.getFreight()) && !"0".equals(typeBean.getFreight())){
            return false;
        }
        return true;
    }

    /**
     * OcContractSettlDomainList 转换成 Map
     * @param ocContractSettlDomainList
     * @return
     */
    private Map<String,BigDecimal> getListToMap(List<OcContractSettlDomain> ocContractSettlDomainList){
        // Sums settlement amounts per settlement code; for example, two INT lines of 3 and 2 give
        // INT → 5. As a side effect, each line's settlement type is set from the ContractSettlType
        // enum and a null amount is replaced by 0. An empty list returns null, which callers treat
        // as no settlements.
        if(ListUtil.isEmpty(ocContractSettlDomainList)){
            return null;
        }
        Map<String,BigDecimal> map = new HashMap<>();
        //settl平台类型
        Map<String,String> settlTypeMap = new HashMap<String,String>();
        //合同账期类型 枚举
        for(ContractSettlType contractSettlType : ContractSettlType.values()){
            settlTypeMap.put(contractSettlType.getCode(),contractSettlType.getType());
        }

        //转成Map类型
        for(OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList){
            //从枚举类型 获得结算类型
            ocContractSettlDomain.setContractSettlType(settlTypeMap.get(ocContractSettlDomain.getContractSettlBlance()));
            //设置默认值0
            if(null==ocContractSettlDomain.getContractSettlPmoney()){
                ocContractSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
            }
            BigDecimal sum = map.get(ocContractSettlDomain.getContractSettlBlance());
            //当前值为空，直接put，否则相加后再添加
            if(null==sum){
                map.put(ocContractSettlDomain.getContractSettlBlance(),ocContractSettlDomain.getContractSettlPmoney());
            }else{
                map.put(ocContractSettlDomain.getContractSettlBlance(),sum.add(ocContractSettlDomain.getContractSettlPmoney()));
            }
        }
        return map;
    }

    /**
     * 计算合同商品运费
     * @param ocContractGoodsDomainList
     * @param areaCode
     * @return
     */
    public BigDecimal getFreightFare(List<OcContractGoodsDomain> ocContractGoodsDomainList ,String areaCode)throws Exception{
        // Computes freight per freight template. Lines are grouped by their sku's template code,
        // with quantity and weight summed, and each template is priced once remotely for the area.
        // Lines whose sku has no template are skipped. An empty list throws, and a blank area
        // returns 0.
        if(ListUtil.isEmpty(ocContractGoodsDomainList)){
            throw new Exception("商品列表为空");
        }
        //如果地址为空 直接返回0
        if(StringUtils.isBlank(areaCode)){
            return BigDecimal.ZERO;
        }

        Map<String, Object> skuParamMap = new HashMap<>();
        Map<String, Object> expParamMap = new HashMap<>();
        //Map 按运费模板 code 存储数量
        Map<String, BigDecimal> quantityMap = new HashMap<>();
        //Map 存储运费模板 重量
        Map<String, BigDecimal> weightMap = new HashMap<>();
        //计算需要的运费模板集合
        for(OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList){
            // The parameter map is cleared and refilled for each line, so a tenant code from one
            // line never carries into the next.
            skuParamMap.clear();
            skuParamMap.put("skuCode", ocContractGoodsDomain.getSkuCode());
            if (StringUtils.isNotBlank(ocContractGoodsDomain.getTenantCode())) {
                skuParamMap.put("tenantCode" ,ocContractGoodsDomain.getTenantCode());
            }

            String RsSkuReDomainStr = null;
            try {
                RsSkuReDomainStr = (String) getInternalRouter().inInvoke("rs.sku.getSkuByCode",skuParamMap);
            } catch (Exception e) {
                logger.error("at.AtAuctionServiceImplgetFreightFare" ,skuParamMap);
            }
            // A failed sku lookup is only logged and leaves the string null; the line then fails
            // here as missing sku data.
            RsSkuReDomain rsSkuReDomain = (RsSkuReDomain) JsonUtil.buildNormalBinder().getJsonToObject(RsSkuReDomainStr ,RsSkuReDomain.class);
            if(rsSkuReDomain == null) {
                throw new Exception("商品sku信息有误" + skuParamMap.toString());
            }
            //获得sku上的模板code
            String freightExpCode = rsSkuReDomain.getFreightTemCode() ;

            // 运费模板为空
            if(StringUtils.isBlank(freightExpCode)){
                continue;
            }

            BigDecimal cquantity = quantityMap.get(freightExpCode);
            //从map里 获取模板数量
            if(cquantity == null){
                cquantity = BigDecimal.ZERO;
            }
            // A null quantity is set to 0 on the line itself before it is added.
            if(null==ocContractGoodsDomain.getGoodsCamount()){
                ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            }
            cquantity = cquantity.add(ocContractGoodsDomain.getGoodsCamount());
            quantityMap.put(freightExpCode ,cquantity);

            BigDecimal cweight = weightMap.get(freightExpCode) ;
            if(cweight == null){
                cweight = BigDecimal.ZERO;
            }
            //总重量为空，重新计算
            BigDecimal lineWeight = BigDecimal.ZERO;
            // Line weight uses the contract weight when it is positive, otherwise quantity times
            // unit weight. For example, quantity 2 and unit weight 1.5 give 3.
            if(ocContractGoodsDomain.getGoodsCweight() != null && ocContractGoodsDomain.getGoodsCweight().compareTo(BigDecimal.ZERO) > 0){
                lineWeight = ocContractGoodsDomain.getGoodsCweight();
            }else if(ocContractGoodsDomain.getGoodsOneweight() != null){
                lineWeight =ocContractGoodsDomain.getGoodsCamount().multiply(ocContractGoodsDomain.getGoodsOneweight()) ;
            }

            // Falls back to the goods weight only when the earlier steps left this line's weight
            // at zero; the line weight is then added to the template's running total.
            if(lineWeight.compareTo(BigDecimal.ZERO) == 0 && ocContractGoodsDomain.getGoodsWeight() != null){
                lineWeight = ocContractGoodsDomain.getGoodsWeight();
            }
            cweight = cweight.add(lineWeight);
            weightMap.put(freightExpCode ,cweight);
        }

        //处理计算运费
        //返回运费
        BigDecimal freightFare = BigDecimal.ZERO;
        // Example: lines under template T with quantity 2 and weight 3, and with quantity 1 and
        // weight 4, produce one request for T with quantity 3 and weight 7. A failed or null fare
        // adds nothing.
        for(Map.Entry<String ,BigDecimal> entry :quantityMap.entrySet()){
            String freightExpCode = entry.getKey();
            expParamMap.clear();
            expParamMap.put("freightExpCode" ,freightExpCode);
            expParamMap.put("areaCode" ,areaCode);
            expParamMap.put("quantity" ,entry.getValue());
            expParamMap.put("weight" ,weightMap.get(freightExpCode));
            BigDecimal fare = BigDecimal.ZERO;
            try {
                fare = (BigDecimal)getInternalRouter().inInvoke("wl.FreightTem.getFreightFare",expParamMap);
            } catch (Exception e) {
                logger.error("at.AtAuctionServiceImplgetFreightFare" , e.getMessage());
            }
            if(fare != null){
                freightFare=freightFare.add(fare) ;
            }
        }
        return freightFare;
    }


    /**
     * Session bean query. A failure is logged and null returned, which queryAuctionGinfoBean turns
     * into a null result.
     */
    private List<AuctionGinfoBean> queryAuctionGinfoBeanModelPage(Map<String, Object> parammap) {
        try {
            return atAuctionGinfoMapper.queryAuctionGinfoBean(parammap);
        } catch (Exception e) {
            logger.error("at.AtAuctionServiceImpl.queryAuctionGinfoBeanModelPage", e);
        }
        return null;
    }


    /*
     * 据竞拍标编码批量删除竞拍文件
     */
    private void deleteAuctionFileByAuctionCode(String auction, String tenantCode)  {
        // Removes the files of the auction. Unlike the single-row deletes there is no row-count
        // check, so an auction with no files is fine.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionCode", auction);
        map.put("tenantCode", tenantCode);
        try {
            atAuctionFileMapper.deleteAuctionFileByAuctionCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteAuctionFileByAuctionCode.ex", e);
        }
    }

    /**
     * 据竞拍标编码删除竞拍相关人员
     * @param auction
     * @param tenantCode
     */
    private void deleteAuctionMemByAuctionCode(String auction, String tenantCode)  {
        // Removes the member rows of the auction, with no row-count check.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionCode", auction);
        map.put("tenantCode", tenantCode);
        try {
            atAuctionMemMapper.deleteAuctionMemByAuctionCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteAuctionMemByAuctionCode.ex", e);
        }
    }

    /**
     * 据竞拍标编码批量删除竞拍商品
     * @param auction
     */
    @SuppressWarnings("unchecked")
    private void deleteAuctionGoodsByAuctionCode(String auction, String tenantCode)  {
        // Before deleting, each goods resource of the auction is re-enabled remotely. Those calls
        // are outside the try block, so a remote failure throws and the goods rows stay. The
        // delete itself has no row-count check.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionCode", auction);
        map.put("tenantCode", tenantCode);
        List<AtAuctionGoods> atAuctionGoods = queryatAuctionGoodsModelPage(map);
        if (ListUtil.isNotEmpty(atAuctionGoods)) {
            for (AtAuctionGoods auctionGoods : atAuctionGoods) {
                Map<String, Object> maps = new HashMap<String, Object>();
                maps.put("goodsCode", auctionGoods.getGoodsCode());
                maps.put("tenantCode", auctionGoods.getTenantCode());
                getInternalRouter().inInvoke("rs.resourceGoods.updateGinfoCodeEnable", maps);
            }
        }
        try {
            atAuctionGoodsMapper.deleteAuctionGoodsByAuctionCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteAuctionGoodsByAuctionCode.ex", e);
        }
    }


    /*
     * 据竞拍标编码批量删除子竞拍标
     */
    private void deleteAuctionGinfoByAuctionCode(String auction, String tenantCode)  {
        // Removes the sessions of the auction, with no row-count check. Session goods are handled
        // separately by deleteAuctionGoodsByAuctionCode.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionCode", auction);
        map.put("tenantCode", tenantCode);
        try {
            atAuctionGinfoMapper.deleteAuctionGinfoByAuctionCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteAuctionGinfoByAuctionCode.ex", e);
        }
    }

    /**
     * Timer step for a scheduled single-session auction. auctionruleReplynum lists weekdays as
     * digits, 1 for Monday through 7 for Sunday, as getWeek returns them; for example, 1245 runs
     * on Monday, Tuesday, Thursday and Friday. Nothing happens on other days. On a listed day the
     * first session is loaded: states 0 and 1 go to disposeSignAuction, a failed session may be
     * reopened for today, and other states close the enrolments.
     */
    @Override
    public void saveSignStartOrEnd(AtAuction atAuction) {
        if (null == atAuction) {
            return;
        }
        Integer datastate = atAuction.getDataState();
        if (null == datastate) {
            datastate = 0;
        }
        //当前日期
        Date date = getSysDate();
        //循环每日类型
        Integer auctionruleReplynum = atAuction.getAuctionruleReplynum(); //例如 1245
        // Characters that are not digits, such as a minus sign, are ignored.
        char[] chars = auctionruleReplynum.toString().toCharArray();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr =  dateFormat.format(date);
        int week = getWeek(dateStr);
        boolean startFlag  = false;
        AtAuctionGinfo atAuctionGinfo = null;
        for(char day : chars){
            if(Character.isDigit(day)){
                int weekDays = Integer.valueOf( String.valueOf(day));
                if(week == weekDays){
                    startFlag  = true;
                    Map<String, Object> param = new HashMap<String, Object>();
                    param.put("auctionCode", atAuction.getAuctionCode());
                    param.put("tenantCode", atAuction.getTenantCode());
                    List<AtAuctionGinfo>  atAuctionGinfos = queryatAuctionGinfoModelPage(param);
                    if (ListUtil.isEmpty(atAuctionGinfos)) {
                        logger.error("at.AtAuctionServiceImpl.saveSignStartOrEnd.atAuctionGinfos", param.toString());
                        return ;
                    }
                    // Only the first session returned is handled.
                    atAuctionGinfo = atAuctionGinfos.get(0);
                    break;
                }
            }
        }

        if(startFlag == true){
            Map<String, Object> maps = null;
            // A state of 0 or 1 starts or continues today's run through disposeSignAuction, with 0
            // as the session's expected old state.
            if (datastate == 1 || datastate == 0 ) {               //准备中
                //报名完成 to 开启调价
                disposeSignAuction(atAuction, datastate ,0 ,date ,dateStr,atAuctionGinfo);

            } else { //进行中
                //当前标的的状态,如果为流拍，判断当日是否能够报名调成
                if(atAuctionGinfo.getDataState() == -1){

                    SimpleDateFormat dateToTime = new SimpleDateFormat("HH:mm:ss");
                    SimpleDateFormat dateToDay = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String sdateStr = dateToTime.format(atAuction.getAuctionSdate());
                    String edateStr = dateToTime.format(atAuction.getAuctionEdate());
                    String dateTimeStr = dateToTime.format(date);

                    // Today's run takes the auction's time of day for start and end and applies it
                    // to the current date. For example, stored times 09:00:00 and 17:00:00 become
                    // those times today.
                    String sdateNewStr = dateStr + " " +sdateStr;
                    String edateNewStr = dateStr + " " + edateStr;
                    //是否满足调回条件
                    boolean flag = true;
                    try {
                        Date sdateNew = dateToDay.parse(sdateNewStr);
                        Date edateNew = dateToDay.parse(edateNewStr);

                        AtAuction atAuctionInfoNew = new AtAuction();
                        atAuctionInfoNew.setAuctionId(atAuction.getAuctionId());
                        atAuctionInfoNew.setAuctionSdate(sdateNew);
                        atAuctionInfoNew.setAuctionEdate(edateNew);

                        AtAuctionGinfo atAuctionGinfoNew = new AtAuctionGinfo();
                        atAuctionGinfoNew.setAuctionGinfoId(atAuctionGinfo.getAuctionGinfoId());
                        atAuctionGinfoNew.setAuctionSdate(sdateNew);
                        atAuctionGinfoNew.setAuctionEdate(edateNew);
                        // Auction and session get today's start and end before the delay check
                        // decides anything, so the dates are written even when the session is not
                        // reopened.
                        boolean result = this.updateAtAuctionGInfoSelective(atAuctionInfoNew, atAuctionGinfoNew);
                        String resultStr = result ? "成功" : "失败";
                        //判断延时标志
                        if (atAuctionGinfo.getAuctionruleDelayflag() == 0) {//是否延时竞拍
                            // Without delay, the session may reopen only while today's end time of
                            // day is still ahead of now. getTwoHourDiff returns 0 once that time
                            // is reached.
                            float twoHourDiff = Float.parseFloat(this.getTwoHourDiff(edateStr, dateTimeStr));
                            if (twoHourDiff <= 0) { //已延时不再执行
                                flag = false;
                            }
                        } else if (atAuctionGinfo.getAuctionruleDelayflag() == 1) {
                            // With delay, the limit is today's end plus auctionruleDelaysum
                            // minutes.
                            if (new Date(edateNew.getTime() + atAuction.getAuctionruleDelaysum() * 60 * 1000).before(date)) {
                                flag = false;
                            }
                        }
                    } catch (ParseException e) {
                        // A parse failure leaves flag true, so the session is reopened.
                        e.printStackTrace();
                    }

                    // Reopening calls disposeSignAuction with auction state 2 and session state -1
                    // as the expected old values.
                    if (flag) {
                        disposeSignAuction(atAuction,2,-1 ,date ,dateStr,atAuctionGinfo);
                    }
                }else{
                    // A session in any state other than -1, while the auction is past states 0 and
                    // 1, sets collections to 2 and moves the enrolments to "4".
                    updateCollection(atAuction.getAuctionId().toString(), atAuction.getTenantCode(), 2);
                    maps = new HashMap<String, Object>();
                    maps.put("dataState", "4");
                    //加附属信息
                    maps.put("auctionCode", atAuction.getAuctionCode());
                    maps.put("tenantCode", atAuction.getTenantCode());
                    maps.remove("oldDataState");
                    updateAllAuctionEnrollDstateModel(maps);
                }
            }

        }

    }







    /**
     * Timer start for an auction; the argument is used as the auction code. Fixed-price auctions
     * (type "00") that are audited and in state 0 move to 1 and return "SUCCESS", otherwise null.
     * Other auctions end at once when the start has passed and enrolments are below
     * auctionruleJoin. Otherwise open sessions are started, deposits may become active, and the
     * auction and session ids are returned as JSON.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public String auctionStartWithTimer(String auctionId) throws ApiException {
        Map<String, Object> auctionMap = new HashMap<String, Object>();
        auctionMap.put("auctionCode", auctionId);

        AtAuction auction = atAuctionMapper.getAuctionByCode(auctionMap);

        //为一口价时开始,直接修改市场标状态
        if (auction.getAuctionType().equals("00")) {              //00代表一口价商品
            if (auction.getAuctionAudit().intValue() == 1
                    && auction.getDataState().intValue() == 0) {

                this.updateStateatAuctionModel(auction.getAuctionId(), 1, 0, null);

                return "SUCCESS";
            }

            return null;
        }

        //没有人报名 直接结束
        Map<String, Object> enrollMap = new HashMap<String, Object>();
        enrollMap.put("auctionCode", auction.getAuctionCode());
        enrollMap.put("tenantCode", auction.getTenantCode());
        // Counts every enrolment of the auction, whatever its state.
        int enrollCount = atAuctionEnrollMapper.count(enrollMap);

        //是否报名人数达不到最低参与人数
        if (((auction.getAuctionSdate().getTime() - getSysDate().getTime()) <= 0) && auction.getAuctionruleJoin() != 0 && (enrollCount <= 0 || enrollCount < auction.getAuctionruleJoin())) {
            Map maps = new HashMap<String, Object>();
            maps.put("auctionCode", auction.getAuctionCode());
            maps.put("tenantCode", auction.getTenantCode());
            maps.put("dataState", "4");
            logger.error("at.AtAuctionServiceImplAtAuctionServiceImpl.saveStartOrEnd.更新竞标开始状态:" + JsonUtil.buildNonNullBinder().toJson(maps));
            updateAllAuctionEnrollDQDstateModel(maps);
            //退保证金
            clearingMargin(auction.getAuctionId());
            //结束市场标
            this.updateStateatAuctionModel(auction.getAuctionId(), 2, auction.getDataState(), null);
            updateCollection(auction.getAuctionId().toString(), auction.getTenantCode(), 2);

            Map<String, Object> param = new HashMap<String, Object>();
            param.put("auctionCode", auction.getAuctionCode());
            param.put("tenantCode", auction.getTenantCode());
            param.put("dataStateStr", "0,1");
            List<AtAuctionGinfo> atAuctionGinfos = this.queryatAuctionGinfoModelPage(param);
            // Sessions already in state 1 are also listed. The update from 0 returns false for
            // them, but releaseDt still runs for each listed session.
            for (AtAuctionGinfo info : atAuctionGinfos) {
                this.updateatAuctionGinfoState(info.getAuctionGinfoId(), -1, 0, null);
                //释放运输路径
                this.releaseDt(info, 0);
            }

            logger.error("at.AtAuctionServiceImpl没人报名，或者报名人数少于最底参与人数，结束场次");
            return null;
        }

        Map<String, Object> param = new HashMap<String, Object>();
        param.put("auctionCode", auction.getAuctionCode());
        param.put("tenantCode", auction.getTenantCode());
        param.put("dataStateStr", "0,1");

        List<AtAuctionGinfo> atAuctionGinfos = this.queryatAuctionGinfoModelPage(param);
        if (ListUtil.isEmpty(atAuctionGinfos)) {
            logger.error("at.AtAuctionServiceImpl.saveStartOrEnd.atAuctionUpdate", auction.getAuctionCode() + "==" + auction.getDataState());
            // With no open sessions, the auction moves to 2 unless its state is null or 3.
            if (auction.getDataState() != null && auction.getDataState() != 3)
                this.updateStateatAuctionModel(auction.getAuctionId(), 2, auction.getDataState(), null);
            logger.error("at.AtAuctionServiceImpl.saveStartOrEnd.atAuctionGinfos==null", param.toString());
            return null;
        }

        //更改标的状态
        this.updateStateatAuctionModel(auction.getAuctionId(), 1, auction.getDataState(), null);

        // This time comes from the JVM clock through Hutool's DateUtil, while the start check
        // above used the database time.
        Date date = DateUtil.date();
        Date auctionSdate = auction.getAuctionSdate();
        // Deposits become active when there is no deposit time, when the deposit time has not
        // passed yet, or when it lies before the start and the start is less than 300000 ms (5
        // minutes) away or already past. Example: deposit 09:00, start 10:00 and now 09:56 qualify
        // through the last test.
        Date auctionAdate = auction.getAuctionAdate();
        //判断是否进入保证金
        if (auctionAdate == null || (auctionAdate.compareTo(date)) >= 0 || ((auctionAdate.compareTo(auctionSdate)) < 0 && (auctionSdate.getTime() - date.getTime()) < 300000)) {
            //更改保证金的状态
            Map maps = new HashMap<String, Object>();
            maps.put("auctionCode", auction.getAuctionCode());
            maps.put("tenantCode", auction.getTenantCode());
            maps.put("dataState", "3");
            maps.put("oldDataState", "1");
            logger.error("at.AtAuctionServiceImplAtAuctionServiceImpl.saveStartOrEnd.更新竞标开始状态:" + JsonUtil.buildNonNullBinder().toJson(maps));
            updateAllAuctionEnrollDQDstateModel(maps);
            //收集指定竞拍配置的参数
            updateCollection(auction.getAuctionId().toString(), auction.getTenantCode(), 1);
        }

        // Sessions not yet in state 1 move from 0 to 1. Each session id is returned as text.
        List<String> goodsIds = new ArrayList<String>();
        for (AtAuctionGinfo atAuctionGinfo : atAuctionGinfos) {
            logger.error("at.AtAuctionServiceImplAtAuctionServiceImpl.saveStartOrEnd.atAuctionGinfo.getAuctionGinfoId():" + atAuctionGinfo.getAuctionGinfoId());
            //更改子标的状态
            if (atAuctionGinfo.getDataState() != 1)
                this.updateatAuctionGinfoState(atAuctionGinfo.getAuctionGinfoId(), 1, 0, null);
            goodsIds.add(atAuctionGinfo.getAuctionGinfoId().toString());
        }
        Map<String, Object> resp = new HashMap<String, Object>();
        resp.put("atAuctionStr", auction);
        resp.put("goodsInfoIdListStr", goodsIds);

        // The response JSON holds the auction under atAuctionStr and the session id list under
        // goodsInfoIdListStr.
        return JsonUtil.buildNormalBinder().toJson(resp);
    }

    /*
     * 修改竞拍场次状态为结束
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public String auctionEndWithTimer(final String auctionId, final String endTime) throws ApiException {
        // Timer end for an auction; the argument is again used as the auction code. Fixed-price
        // auctions move to 2 with no expected old state. Other auctions move to 2 with
        // auctionEdate set to endTime as parsed by Hutool's DateUtil.parseDateTime; enrolments go
        // to "4", collections to 2, and deposits are settled. Both paths return "SUCCESS" whatever
        // the updates reported.
        logger.error("======================修改数据为结束==========auctionId=" + auctionId + " endTime" + endTime);
        Map<String, Object> auctionMap = new HashMap<String, Object>();
        auctionMap.put("auctionCode", auctionId);

        //为一口价状态时直接结束
        AtAuction auction = this.atAuctionMapper.getAuctionByCode(auctionMap);
        if (auction.getAuctionType().equals("00")) {           //一口价
            this.updateStateatAuctionModel(auction.getAuctionId(), 2, null, null);  //结束市场标
            return "SUCCESS";
        }

        //更改竞拍场次状态
        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("auctionEdate", DateUtil.parseDateTime(endTime));
        this.updateStateatAuctionModel(auction.getAuctionId(), 2, null, map1);

        //更改当前保证金的状态
        Map maps = new HashMap<String, Object>();
        maps.put("auctionCode", auction.getAuctionCode());
        maps.put("tenantCode", auction.getTenantCode());
        maps.put("dataState", "4");
        updateAllAuctionEnrollDstateModel(maps);

        //收集指定竞拍配置的参数
        updateCollection(auction.getAuctionId().toString(), auction.getTenantCode(), 2);
        //先退保证金
        clearingMargin(auction.getAuctionId());

        logger.error("======================修改数据完成===========");

        return "SUCCESS";
    }

	// ---- from AtAuctionServiceImpl.12.java

    
    private void disposeSignAuction(AtAuction atAuction, Integer oldAtDataState, Integer oldGinfoDataState, Date now,
            String todayDateStr, AtAuctionGinfo atAuctionGinfo) {
        // 确认竞拍档期状态未被改动
        if (!updateStateatAuctionModel(atAuction.getAuctionId(), oldAtDataState, oldAtDataState, null)){
            return ;
        }
        // Once the stored state is confirmed, this starts the day's run when the start time of day
        // is reached. Auction and session go to 1, enrolments move from "1" to "3" through
        // updateAllAuctionEnrollDstate rather than the DQD statement saveStartOrEnd uses, and
        // collections go to 1. It then works out today's end, evaluates a session read in state 1
        // once that end has passed, and closes the auction unless the session was read in state 0
        // or 1.
        Date auctionSdate = atAuction.getAuctionSdate();
        Date auctionEdate = atAuction.getAuctionEdate();
        SimpleDateFormat dateToTime = new SimpleDateFormat("HH:mm:ss");
        String auctionSdateStr = dateToTime.format(auctionSdate);
        String auctionEdateStr = dateToTime.format(auctionEdate);
        String currentStr = dateToTime.format(now);
        boolean auctionflag = false;
        // getTwoHourDiff returns 0 when the current time of day is at or after the start time of
        // day, so auctionDiff <= 0 means the start has been reached. For example, start 09:00 and
        // now 09:30 give 0, while now 08:30 gives 0.5.
        float auctionDiff = Float.parseFloat(getTwoHourDiff(auctionSdateStr, currentStr));
        // 若到达竞拍开始时间
        if(auctionDiff <= 0){
            Map<String, Object> maps = new HashMap<>();
            maps.put("auctionCode", atAuction.getAuctionCode());
            maps.put("tenantCode", atAuction.getTenantCode());
            // 修改竞拍档期状态  1：竞拍中
            updateStateatAuctionModel(atAuction.getAuctionId(), 1, oldAtDataState, null);
            // 修改竞拍拍品信息状态  1：竞拍中
            updateatAuctionGinfoState(atAuctionGinfo.getAuctionGinfoId(), 1, oldGinfoDataState, null);
            // 修改报名信息状态  3：失效
            maps.put("dataState", "3");
            maps.put("oldDataState", "1");
            updateAllAuctionEnrollDstate(maps);
            // 修改往来状态 1：竞拍中
            updateCollection(atAuction.getAuctionId().toString(), atAuction.getTenantCode(), 1);
            
            // Defaults to the JVM's current time. It keeps that value when parsing fails or the
            // delay flag is neither 0 nor 1, and is then stored as the end if the auction closes.
            Date auctionEdateEnd = new Date();
            Boolean auctioChangeflag = false;
            String auctionEdateNowStr = todayDateStr + " " + auctionEdateStr;  // 竞拍档期结束时间str
            SimpleDateFormat time2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
            try{
                Date auctionEdateNow = time2.parse(auctionEdateNowStr);  // 竞拍档期结束时间
                // 若是拍品不延时，则竞拍结束时间为竞拍档期结束时间
                if(atAuctionGinfo.getAuctionruleDelayflag() == 0) {
                    auctionEdateEnd = auctionEdateNow;
                    auctionDiff = Float.parseFloat(getTwoHourDiff(auctionEdateStr, currentStr));
                    if(auctionDiff <= 0) {
                        auctioChangeflag = true;
                    }
                }else if(atAuctionGinfo.getAuctionruleDelayflag() == 1) {  //若是拍品延时，则竞拍结束时间为档期结束时间 + 拍品延时时长
                    auctionEdateEnd = new Date(auctionEdateNow.getTime() + atAuction.getAuctionruleDelaysum() * 60 * 1000);
                    if(auctionEdateEnd.before(now)) {
                        auctioChangeflag = true;
                    }
                }
                
            }catch(ParseException e){  
            	logger.error("at.AtAuctionServiceImplAtAuctionServiceImpl.saveSignStartOrEnd.disposeSignAuction,时间转换出错", e.getMessage());
                e.printStackTrace();  
            }  
            // 若已到达竞拍结束时间则执行
            if(auctioChangeflag) {
                // 若拍品为竞拍中状态
                if(atAuctionGinfo.getDataState() == 1) {
                    logger.error("at.AtAuctionServiceImplAtAuctionServiceImpl.saveSignStartOrEnd.开始评标" + atAuctionGinfo.getAuctionGinfoId());
                    signBidEvaluation(atAuctionGinfo, atAuction);
                }
            }
            // 拍品仍为未成交或竞拍中状态时，档期不结束
            if(atAuctionGinfo.getDataState() == 0 || atAuctionGinfo.getDataState() == 1) {
                // The session state tested here and above is the one passed in before this
                // method's updates. A session passed with state -1 is therefore neither evaluated
                // nor counted as keeping the auction open.
                auctionflag = true;
            }
            // 否则修改档期为  2：竞拍结束
            if(!auctionflag) {
                Map<String, Object> map1 = new HashMap<>();
                map1.put("auctionEdate", auctionEdateEnd);
                updateStateatAuctionModel(atAuction.getAuctionId(), 2, oldAtDataState, map1);
                // 修改报名信息状态  4：终止
                maps.put("dataState", "4");
                maps.remove("oldDataState");
                updateAllAuctionEnrollDstateModel(maps);
                // 修改往来状态    2：竞拍结束
                updateCollection(atAuction.getAuctionId().toString(), atAuction.getTenantCode(), 2);
            }
        }
    }
    
    /**
     * Evaluates the single session of a scheduled auction like bidEvaluation, with the same
     * 1-over-1 guard. Without bids the session goes to -1, but unlike bidEvaluation no deposit
     * records or goods are released here. With bids, a win record stores the session money as
     * amount and the price as current value for every rule type; the session then moves to 2 and
     * saveSignOrder builds the orders.
     */
    private void signBidEvaluation(AtAuctionGinfo atAuctionGinfo,AtAuction atAuction) {
        logger.error("at.AtAuctionServiceImpl.signBidEvaluation.start", "开始评标 " + atAuctionGinfo.getAuctionGinfoId());
        // 若拍品为竞拍中状态 修改拍品为评标中  0：未成交  1：评标中   2：已成交 -1：流拍
        // 将拍品信息状态修改为评标状态
        if (!updateStateatAuctionGinfoModel(atAuctionGinfo.getAuctionGinfoId(), 1, 1, null)){
            logger.error("at.AtAuctionServiceImpl.signBidEvaluation.error", atAuctionGinfo.getAuctionGinfoId());
            return ;
        }
        // 默认不流拍，无人出价则流拍
        boolean limitbidFlage = false;
        //查询出价明细
        Map<String, Object> map = new HashMap<>();
        map.put("auctionGinfoCode", atAuctionGinfo.getAuctionGinfoCode());
        map.put("tenantCode", atAuctionGinfo.getTenantCode());
        List<AtAuctionPrice> atAuctionPriceList = atAuctionPriceService.queryatAuctionPricePage(map).getList();
        if (ListUtil.isEmpty(atAuctionPriceList) || atAuctionPriceList.size() == 0) {
            limitbidFlage = true;
        }
        // 拍品流拍
        if (limitbidFlage) {
            // 更新拍品数据状态 -1：流拍
            updateatAuctionGinfoState(atAuctionGinfo.getAuctionGinfoId(), -1, 1, null);
            logger.error("at.AtAuctionServiceImpl.signBidEvaluation.no", "凭标结束(流拍):无人出价 " + atAuctionGinfo.getAuctionGinfoId());
            return;
        }
        // 若拍品已成交，不再执行成交
        if(atAuctionGinfo.getDataState() == 2) {
            logger.error("at.AtAuctionServiceImpl.signBidEvaluation.state", "凭标结束(已凭标) " + atAuctionGinfo.getAuctionGinfoId());
            return;
        }
        //生成成交明细
        AtAuctionWinDomain atAuctionWinDomain = new AtAuctionWinDomain();
        atAuctionWinDomain.setAuctionName(atAuction.getAuctionName());
        atAuctionWinDomain.setAuctionCode(atAuction.getAuctionCode());
        atAuctionWinDomain.setAuctionType(atAuction.getAuctionType());
        atAuctionWinDomain.setAuctionGinfoCode(atAuctionGinfo.getAuctionGinfoCode());
        atAuctionWinDomain.setAuctionGinfoName(atAuctionGinfo.getAuctionGinfoName());
        atAuctionWinDomain.setAuctionWinAmount(atAuctionGinfo.getAuctionGinfoMoney());
        atAuctionWinDomain.setMemberCode(atAuctionGinfo.getMemberCode());
        atAuctionWinDomain.setMemberName(atAuctionGinfo.getMemberName());
        atAuctionWinDomain.setMemberBcode(atAuctionGinfo.getAuctionGinfoMem());
        atAuctionWinDomain.setMemberBname(atAuctionGinfo.getAuctionGinfoMemname());
        atAuctionWinDomain.setMemberCcode(atAuctionGinfo.getMemberCcode());
        atAuctionWinDomain.setMemberCname(atAuctionGinfo.getMemberCname());
        atAuctionWinDomain.setAuctionWinNow(atAuctionGinfo.getAuctionGinfoPrice());
        atAuctionWinDomain.setTenantCode(atAuctionGinfo.getTenantCode());
        
        atAuctionWinService.saveatAuctionWin(atAuctionWinDomain);
        
        //更新拍品状态    已成交
        updateStateatAuctionGinfoModel(atAuctionGinfo.getAuctionGinfoId(), 2, 1, null);
        
        // 产生成交订单
        saveSignOrder(atAuctionGinfo.getAuctionGinfoId(), atAuction);
        logger.error("at.AtAuctionServiceImpl.signBidEvaluation.end", "评标结束 " + atAuctionGinfo.getAuctionGinfoId());
    }
    
    /**
     * Builds orders for a won scheduled session the same way as saveorder, one per top-level goods
     * category. It does not look up a deposit record, so no source bill code is set. Orders are
     * submitted through cateSignOrder.
     */
    private void saveSignOrder(Integer atAuctionGinfoId, AtAuction auction) {
        if(null == atAuctionGinfoId) {
            return;
        }
        logger.error("开始生成单品订单：", atAuctionGinfoId);
        AtAuctionGinfo atAuctionGinfo = getatAuctionGinfo(atAuctionGinfoId);    
        if(null == atAuctionGinfo){
            logger.error("at.AtAuctionServiceImpl.saveSignOrder", "生成单品订单查询包裹信息出错，atAuctionGinfo："+atAuctionGinfo);
            return;
        }
        
        List<OrderDomain> domainList = new ArrayList<OrderDomain>();
        Set<String> classcodes = new HashSet<String>();
        for (AtAuctionGoods result : atAuctionGinfo.getAtAuctionGoodsDomain()) {              
            // 查询 品类全称
            Map<String, Object> map = new HashMap<>();
            map.put("classtreeCode", result.getClasstreeCode());
            map.put("tenantCode", result.getTenantCode());
            String classtreeNameStr = (String) getInternalRouter().inInvoke("rs.rsClasstree.getClasstreeFullName", map);
            
            // classcodes 存储的是品类全称中第一个'/'之前的部分
            int first = classtreeNameStr.indexOf("/");
            String classStr = first < 0 ? classtreeNameStr : classtreeNameStr.substring(0, first);
            classcodes.add(classStr);
            result.setClasstree(classStr);

            // 更新拍品商品的成交信息
            Map<String, Object> queryMap = new HashMap<>();
            queryMap.put("goodsCode", result.getGoodsCode());
            queryMap.put("tenantCode", result.getTenantCode());
            try {
                getInternalRouter().inInvoke("rs.resourceGoods.updateGinfoCodeDeal", queryMap);
            } catch (Exception e) {
                logger.error("at.AtAuctionServiceImpl.saveatAuctionGinfoBatch|||", e);
            }        
        }
        
        logger.error("saveSignOrder:001", classcodes.size());  
        
        String contractType = "19";
        String atAuctionGinfoCode = atAuctionGinfo.getAuctionGinfoCode();
        String auctionName = auction.getAuctionName();
        Map<String, Object> queryMap = null;
        OrderDomain orderDomain = null;

        
        // 通过 um.user.getUserinfoByCode 获取 userinfoPhone
        Iterator<String> iter = classcodes.iterator();  
        Map<String,Object> userinfoMap = new HashMap<>();
        userinfoMap.put("userinfoCode", atAuctionGinfo.getAuctionGinfoMem());
        userinfoMap.put("tenantCode", atAuctionGinfo.getTenantCode());
        // The winner's user info is loaded once. Only the phone is copied, and only when the reply
        // decoded to an object.
        String s = internalInvoke("um.user.getUserinfoByCode", userinfoMap);
        // 一次性获取 用户信息 返回结果
        UmUserinfo umUserinfo =(UmUserinfo)JsonUtil.buildNormalBinder().getJsonToObject(s, UmUserinfo.class);
        // 为每个classcode生成OrderDomain，放入domainList
        while (iter.hasNext()) {  
            orderDomain = new OrderDomain();
            queryMap = new HashMap<>();
            TypeBean typeBean = getOcSetting(contractType, atAuctionGinfo.getTenantCode());
            if(null != typeBean){
                orderDomain.setContractBlance(typeBean.getBlance());
                orderDomain.setContractPmode(typeBean.getPmode());
                queryMap.put("contractBlance", typeBean.getBlance());
                queryMap.put("contractPmode", typeBean.getPmode());
            }
            orderDomain.setContractType(contractType);
            orderDomain.setGoodsReceiptMem(atAuctionGinfo.getAuctionGinfoMemname());
            orderDomain.setGoodsSupplierName(auctionName);
            if(null != umUserinfo) orderDomain.setGoodsReceiptPhone(umUserinfo.getUserinfoPhone());
            orderDomain.setContractNbillcode(atAuctionGinfo.getAuctionCode());
            orderDomain.setContractNbbillcode(atAuctionGinfoCode);
            List<PackageDomain> packageList = new ArrayList<>();
            orderDomain.setMemberBcode(atAuctionGinfo.getAuctionGinfoMem());
            orderDomain.setMemberBname(atAuctionGinfo.getAuctionGinfoMemname());
            orderDomain.setTenantCode(atAuctionGinfo.getTenantCode());
            orderDomain.setMemberCcode(atAuctionGinfo.getMemberCcode());
            orderDomain.setMemberCname(atAuctionGinfo.getMemberCname());
            orderDomain.setMemberCode(atAuctionGinfo.getMemberCode());
            orderDomain.setMemberName(atAuctionGinfo.getMemberName());  
            String memberCode = atAuctionGinfo.getAuctionGinfoMem();
            List<OcContractGoodsDomain> contractGoodsDomains = new ArrayList<>();
            String classcode = iter.next();         
            PackageDomain packageDomain = new PackageDomain();
            BigDecimal weightSum = BigDecimal.ZERO;    
            for (AtAuctionGoods result : atAuctionGinfo.getAtAuctionGoodsDomain()) {
                //一个订单只有一个包裹，一个组的
                
                if(classcode.equals(result.getClasstree())) {
                    OcContractGoodsDomain contractGoodsDomain = new OcContractGoodsDomain();
                    // The unit amount is the session price minus the session base price, the same
                    // on every line. The line's own base price is added back in CalculationMoney.
                    contractGoodsDomain.setContractGoodsInmoney(atAuctionGinfo.getAuctionGinfoPrice().subtract(atAuctionGinfo.getPricesetNprice()));   // 成交价-对价
                    contractGoodsDomain.setPricesetNprice(result.getPricesetNprice());  //对价
                    contractGoodsDomain.setGoodsCamount(new BigDecimal("1"));
                    contractGoodsDomain.setGoodsNum(new BigDecimal("1"));
                    contractGoodsDomain.setGoodsSupplyweight(result.getGoodsSupplyweight());
                    weightSum = weightSum.add(contractGoodsDomain.getGoodsSupplyweight());
                    contractGoodsDomain.setGoodsName(result.getGoodsName());
                    contractGoodsDomain.setPartsnameWeightunit(result.getPartsnameWeightunit());
                    contractGoodsDomain.setWarehouseCode(result.getWarehouseCode());
                    contractGoodsDomain.setWarehouseName(result.getWarehouseName());
                    contractGoodsDomain.setGoodsNo(result.getGoodsNo());
                    contractGoodsDomain.setGoodsCode(result.getGoodsCode());
                    contractGoodsDomain.setSkuCode(result.getSkuCode());
                    contractGoodsDomain.setSkuNo(result.getSkuNo());
                    contractGoodsDomain.setGoodsProperty5(result.getGoodsProperty5());
                    contractGoodsDomain.setSkuName(result.getGoodsName());
                    contractGoodsDomain.setGoodsRemark(result.getGoodsRemark());
                    contractGoodsDomain.setGoodsOrigin("19");
                    contractGoodsDomain.setDataPic(result.getDataPic());
                    contractGoodsDomain.setClasstreeName(result.getClasstreeName());
                    contractGoodsDomain.setClasstreeCode(result.getClasstreeCode());
                    contractGoodsDomain.setMemberBcode(atAuctionGinfo.getMemberCcode());
                    contractGoodsDomain.setMemberBname(atAuctionGinfo.getMemberCname());
                    contractGoodsDomain.setMemberCode(memberCode);
                    contractGoodsDomain.setMemberName(memberCode);
                    contractGoodsDomain.setTenantCode(atAuctionGinfo.getTenantCode());
                    contractGoodsDomains.add(contractGoodsDomain);       
                }
            }                    
            logger.error("加入包裹之前的contractGoodsList",JsonUtil.buildNormalBinder().toJson(contractGoodsDomains));
            packageDomain.setMemberCode(memberCode);
            packageDomain.setMemberName(memberCode);
            BigDecimal moneySum = CalculationMoney(contractGoodsDomains, atAuctionGinfo.getAppmanageIcode(),atAuctionGinfo.getTenantCode());
            packageDomain.setContractGoodsList(contractGoodsDomains);                            
            logger.error("加入包裹之后的contractGoodsList",JsonUtil.buildNormalBinder().toJson(contractGoodsDomains));
            packageList.add(packageDomain);    
            orderDomain.setPackageList(packageList);

            orderDomain.setContractInmoney(moneySum);
            orderDomain.setContractMoney(moneySum);
            orderDomain.setGoodsWeight(weightSum);
            
            domainList.add(orderDomain);   
            
        } 
        
        
         cateSignOrder(domainList, contractType, auction, atAuctionGinfoCode);     
    }
    
    // 凭标后批量生成订单
    public void cateSignOrder(List<OrderDomain> orderDomains, String contractType, AtAuction auction, String auctionGinfoCode ) {
        // The contract type passed in is replaced by "02" on entry. Since each order already
        // carries type "19", that value applies only to orders with a blank type. Orders whose
        // contract or packages fail to build are logged and skipped, and the rest go to the
        // contract engine in one call whose failure is only logged.
        contractType = "02";
        List<OcContractDomain> ocContractDomains = new ArrayList<>();
        List<Integer> shoppingGoodsIdList = new ArrayList<>();
        for (OrderDomain orderDomain : orderDomains) {
            OcContractDomain contractDomain = null;
            try {                   
                
                contractDomain = makeSignContractDomain(orderDomain, contractType, auction, auctionGinfoCode);       
                if (null == contractDomain) {
                    logger.error("at.AtAuctionServiceImpl.cateSignOrder.contractDomain");
                    continue;
                }
                contractDomain.setPackageList(makePackageDomainList(orderDomain.getPackageList(), contractDomain, shoppingGoodsIdList, orderDomain.getGiftSkuIdList()));

            } catch (Exception e) {
                logger.error("at.AtAuctionServiceImpl.cateSignOrder.ex", e);
                continue;
            }

            // The domain is added only when the build above succeeded.
            ocContractDomains.add(contractDomain);
        }
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("ocContractDomainList", JsonUtil.buildNormalBinder().toJson(ocContractDomains));
        try{
            String code = (String) getInternalRouter().inInvoke("oc.contractEngine.sendBatchSaveContract", pmap);
            logger.error("at.AtAuctionServiceImpl凭标后生成单品订单结束code=",code);
        }catch(Exception e){
            logger.error("at.AtAuctionServiceImpl凭标后生成单品订单结束出错",e);
        }

    }

    /**
     * Same as makeContractDomain without the deposit and pay-amount rules. It validates, copies
     * the order, fills type and settlement defaults, adds a default package when none exists, and
     * sets buyer, tenant, session code and order money.
     */
    public OcContractDomain makeSignContractDomain(OrderDomain orderDomain, String contractType, AtAuction auction, String auctionGinfoCode) throws Exception {

        if (null == orderDomain) {
            logger.error("OcServiceRepository.makeSignContractDomain", "UserSession is null");
            return null;
        }
        if(null == auction){
            logger.error("OcServiceRepository.makeSignContractDomain", "======++=====atAuction is null======++=====");
            return null;
        }
        if(StringUtils.isEmpty(auctionGinfoCode)){
            logger.error("OcServiceRepository.makeSignContractDomain", "auctionGinfoCode is null");
            return null;
        }
        
        OcContractDomain contractDomain = new OcContractDomain();
        try {
            BeanUtils.copyAllPropertys(contractDomain, orderDomain);
        } catch (Exception e) {
            logger.error("OcServiceRepository.makeSignContractDomain.ex", e);
            return null;
        }

        if (StringUtils.isBlank(contractDomain.getContractType())) {
            if (StringUtils.isBlank(contractType)) {
                contractType = "竞拍订单" ;
            }
            contractDomain.setContractType(contractType);
        }

        TypeBean typeBean = getOcSetting(contractDomain.getContractType(), contractDomain.getTenantCode());
        if (null != typeBean) {
            if (StringUtils.isBlank(contractDomain.getContractBlance())) {
                contractDomain.setContractBlance(typeBean.getBlance());
            }
            if (StringUtils.isBlank(contractDomain.getContractPmode())) {
                contractDomain.setContractPmode(typeBean.getPmode());
            }
        }

        createPackageDomainListOnOrder_temp(orderDomain);
        contractDomain.setMemberBcode(orderDomain.getMemberBcode());
        contractDomain.setMemberBname(orderDomain.getMemberBname());
        contractDomain.setTenantCode(orderDomain.getTenantCode());
        contractDomain.setContractNbbillcode(auctionGinfoCode);
        contractDomain.setDataBmoney(orderDomain.getContractMoney());
        contractDomain.setMemberCcode(orderDomain.getMemberCcode());
        contractDomain.setMemberCname(orderDomain.getMemberCname());
        return contractDomain;
    }
    
    /**
     * 相差的小时
     */
    private String getTwoHourDiff(String st1, String st2) {
        // Returns, as text, how many hours the first HH:mm:ss time is after the second on the same
        // day, or "0" when it is not later. Example: "14:30:00" against "13:45:00" gives 14.5 −
        // 13.75 = 0.75, and "14:30:00" against "15:00:00" gives "0" through the hour test. Callers
        // parse the text with Float.parseFloat and compare it with 0.
        String[] kk = null;
        String[] jj = null;
        kk = st1.split(":");
        jj = st2.split(":");
        // An earlier hour returns at once. Equal hours fall through to the exact comparison that
        // includes minutes and seconds.
        if (Integer.parseInt(kk[0]) < Integer.parseInt(jj[0])){
            return "0";
        }
        else {
            double y = Double.parseDouble(kk[0]) + Double.parseDouble(kk[1]) / 60.0 + Double.parseDouble(kk[2]) / 60.0 / 60.0;
            double u = Double.parseDouble(jj[0]) + Double.parseDouble(jj[1]) / 60.0 + Double.parseDouble(jj[2]) / 60.0 / 60.0;
            if ((y - u) > 0)
                return y - u + "";
            else
                return "0";
        }
    }
    
    /**
     * 获取 当前日期是星期几
     * @param dates
     * @return int ： [1, 7] => [星期一,星期日]
     */
    private int getWeek(String dates) {  
        // Calendar.DAY_OF_WEEK numbers Sunday 1 through Saturday 7. Subtracting 1 and mapping
        // Sunday's 0 to 7 gives Monday 1 through Sunday 7, the numbering that the digits of
        // auctionruleReplynum use.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");       
         Date d = null;
        try {
            d = f.parse(dates);
        } catch (ParseException e) {
            e.printStackTrace();
        }     
        cal.setTime(d);  
        int w = cal.get(Calendar.DAY_OF_WEEK)-1;     
        if(w==0) w=7;  
        return w;  
    }
   
}
