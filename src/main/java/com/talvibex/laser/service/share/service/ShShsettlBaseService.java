/*
 * Declares the distribution commission operations published as an ESB service; it holds no state
 * and only defines the contract. Operation records arrive as a ShShsettlOplistBean batch, either
 * through the async entry or the direct one. A single ShShsettlOplist can be turned into a
 * returned list of ShChannelsend entries or sent with nothing returned. Settlement lists are
 * pushed or updated separately. Distributor users are saved, and partner figures are gathered from
 * a query map.
 */
package com.talvibex.laser.service.share.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.share.domain.ShShsettlOplistBean;
import com.talvibex.laser.service.share.domain.ShShsettlUserBean;
import com.talvibex.laser.service.share.model.AllDataDomain;
import com.talvibex.laser.service.share.model.ShChannelsend;
import com.talvibex.laser.service.share.model.ShShsettlList;
import com.talvibex.laser.service.share.model.ShShsettlListMap;
import com.talvibex.laser.service.share.model.ShShsettlOplist;

import java.util.List;
import java.util.Map;

@ApiService(id = "shShsettlBaseService", name = "分销分佣", description = "分销分佣服务")
public interface ShShsettlBaseService extends BaseService {
	/**
	 * 异步分销分佣业务记录批量新增
	 *
	 * @param shShsettlOplistBean 异步分销分佣业务记录信息
	 * @return String 唯一标识
	 * @exception ApiException
	 */
	@ApiMethod(code = "sh.shsettlBase.syncShsettlOplistBatch", name = "异步分销分佣业务记录批量新增", paramStr = "shShsettlOplistBean", description = "异步分销分佣业务记录批量新增")
	public String syncShsettlOplistBatch(ShShsettlOplistBean shShsettlOplistBean) throws ApiException;
	
	/**
	 * 分销分佣业务记录批量新增
	 *
	 * @param shShsettlOplistBean 异步分销分佣业务记录信息
	 * @return String 唯一标识
	 * @exception ApiException
	 */
	@ApiMethod(code = "sh.shsettlBase.sendShsettlOplistBatch", name = "分销分佣业务记录批量新增", paramStr = "shShsettlOplistBean", description = "异步分销分佣业务记录批量新增")
	public String sendShsettlOplistBatch(ShShsettlOplistBean shShsettlOplistBean) throws ApiException;
	
	
	/**
	 * Works from one operation record and returns the resulting ShChannelsend list. Unlike most
	 * methods here, it declares no ApiException.
	 */
	@ApiMethod(code = "sh.shsettlBase.sendSaveSendList", name = "异步分销分佣", paramStr = "shShsettlOplist", description = "异步分销分佣")
	public List<ShChannelsend>  sendSaveSendList(ShShsettlOplist shsettlOplist);
	
	/**
	 * Shares its display name with sendSaveSendList but has its own code. It returns void, so
	 * callers get no send list back.
	 */
	@ApiMethod(code = "sh.shsettlBase.autoSendList", name = "异步分销分佣", paramStr = "shShsettlOplist", description = "异步分销分佣")
	public void  autoSendList(ShShsettlOplist shsettlOplist);
	
	/**
	 * The only method keyed by a whole ShShsettlList rather than an operation record or bean.
	 */
	@ApiMethod(code = "sh.shsettlBase.sendSaveTransferList", name = "异步分销分佣推送", paramStr = "shShsettlList", description = "异步分销分佣推送")
	public void  sendSaveTransferList(ShShsettlList shsettlList);
	
	/**
	 * 分销用户新增
	 *
	 * @param shShsettlUserBean 分销用户信息
	 * @return String 唯一标识
	 * @exception ApiException
	 */
	@ApiMethod(code = "sh.shsettlBase.saveShsettlUser", name = "分销用户新增", paramStr = "shShsettlUserBean", description = "分销用户新增")
	public String saveShsettlUser(ShShsettlUserBean shShsettlUserBean) throws ApiException;
	
	/**
	 * 统计合伙人数据
	 *
	 * @param param 查询参数
	 * @return AllDataDomain  所有数据
	 * @exception ApiException
	 */
	@ApiMethod(code = "sh.shsettlBase.queryShsettlBaseData", name = "统计合伙人数据", paramStr = "map", description = "统计合伙人数据")
	public AllDataDomain queryShsettlBaseData(Map<String, Object> param) throws ApiException;

    /**
     * Takes a ShShsettlListMap bean instead of the plain Map used by queryShsettlBaseData, and
     * returns a String.
     */
    @ApiMethod(code = "sh.shsettlBase.updateShShsettlList", name = "修改分佣流水", paramStr = "shShsettlListMap", description = "修改分佣流水")
    public String updateShShsettlList(ShShsettlListMap shShsettlListMap) throws ApiException ;

}
