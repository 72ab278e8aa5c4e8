/*
 * Stores message-channel connection records (McChannel) and their queue or topic entries
 * (McChannelList) through two mappers, and rebuilds a distributed cache of connection and session
 * settings from them. The save, update, state-change and delete calls follow one pattern: copy the
 * domain bean into a model, validate it with check, fill defaults, then call a mapper helper that
 * turns a mapper failure or zero-row result into an ApiException coded with SYS_CODE. Read helpers
 * instead log the error and return null or 0. queryLoadChannelInit loads the active channels and
 * list rows and groups the rows by client id. It turns each channel into a ConnetBean and each row
 * into a producer or consumer session bean, then writes four JSON maps through DisUtil;
 * updateChannelDetailState reruns it after changing states. Both mapper fields must be set before
 * any method is used.
 */
package com.talvibex.laser.service.esb.channel.service.impl;

import com.talvibex.laser.service.esb.channel.dao.McChannelListMapper;
import com.talvibex.laser.service.esb.channel.dao.McChannelMapper;
import com.talvibex.laser.service.esb.channel.domain.McChannelDomainBean;
import com.talvibex.laser.service.esb.channel.domain.McChannelListDomainBean;
import com.talvibex.laser.service.esb.channel.model.McChannel;
import com.talvibex.laser.service.esb.channel.model.McChannelList;
import com.talvibex.laser.service.esb.channel.service.ChannelService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.jms.invo.ConnetBean;
import com.talvibex.laser.service.esb.core.jms.invo.ProducerSessionBean;
import com.talvibex.laser.service.esb.core.jms.invo.SessionBean;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The logger, info and getQueryParamMap members used below are not declared here and come from
 * BaseServiceImpl.
 */
public class ChannelServiceImpl extends BaseServiceImpl implements ChannelService {
	/**
	 * Prefix for every ApiException code and log message raised by this class, followed by the
	 * method name and a suffix such as ".ex" or ".null".
	 */
	public static final String SYS_CODE = "mc.ESB.CHANNEL.ChannelServiceImpl";
	
	/**
	 * Mapper for McChannelList rows; it is injected through the setter below and used by every
	 * list-row save, query, count, update and delete.
	 */
	private McChannelListMapper mcChannelListMapper;
	public McChannelListMapper getMcChannelListMapper() {
		return mcChannelListMapper;
	}

	public void setMcChannelListMapper(McChannelListMapper mcChannelListMapper) {
		this.mcChannelListMapper = mcChannelListMapper;
	}

	public McChannelMapper getMcChannelMapper() {
		return mcChannelMapper;
	}

	public void setMcChannelMapper(McChannelMapper mcChannelMapper) {
		this.mcChannelMapper = mcChannelMapper;
	}

	/**
	 * Mapper for McChannel rows; it also supplies the database time used for gmtCreate and
	 * gmtModified.
	 */
	private McChannelMapper mcChannelMapper;
	
	/**McChannel基本校验
	 * @param mcChannel
	 * @return
	 */
	private String check(McChannel mcChannel) {
        // A null record yields a fixed message instead of an empty one, so callers that test for a
        // non-blank result reject it.
        if (null == mcChannel) {
            return "参数为空";
        }
        // Each blank required field appends its own semicolon-ended message, so all problems are
        // reported together; a blank name and URL give "ChannelName为空;ChannelUrl为空;". An empty
        // result means the record passed.
        String msg = "";
        if (StringUtils.isBlank(mcChannel.getAppmanageIcode())) {
            msg += "Icode为空;";
        }
        if (StringUtils.isBlank(mcChannel.getChannelName())) {
            msg += "ChannelName为空;";
        }
        if (StringUtils.isBlank(mcChannel.getChannelUrl())) {
            msg += "ChannelUrl为空;";
        }
        if (StringUtils.isBlank(mcChannel.getChannelClentid())) {
        	msg += "ChannelClentid为空;";
        }
        return msg;

	}
	
	/**McChannelList基本校验
	 * @param mcChannelList
	 * @return
	 */
	private String check(McChannelList mcChannelList) {
		 // Used on the update path only; unlike the domain-bean check, it also requires
		 // ChannelListType, which createSeesion uses to pick producer or consumer.
		 if (null == mcChannelList) {
	            return "参数为空";
	        }
	        String msg = "";

	        if (StringUtils.isBlank(mcChannelList.getChannelClentid())) {
	            msg += "ChannelClentid为空;";
	        }
	        if (StringUtils.isBlank(mcChannelList.getChannelListName())) {
	            msg += "ChannelListName为空;";
	        }
	        if (StringUtils.isBlank(mcChannelList.getChannelListType())) {
	            msg += "ChannelListType为空;";
	        }
	        return msg;
	}
	
	/**McChannel基本默认值
	 * @param mcChannel
	 */
	private void setDefault(McChannel mcChannel) {
		 // A missing dataState becomes 0, and queryLoadChannelInit loads only state 1, so a newly
		 // saved channel stays out of the cache until its state is changed.
		 if (null == mcChannel) {
	            return;
	        }
		if (null == mcChannel.getDataState()) {
			mcChannel.setDataState(0);
		}
		if (null == mcChannel.getGmtCreate()) {
			// Creation time comes from the database clock; if that lookup fails, getSysDate
			// returns null and gmtCreate stays null.
			mcChannel.setGmtCreate(getSysDate());
		}
	}
	
	private void saveChannelMode(McChannel mcChannel) throws ApiException {
		// A null model is skipped silently rather than reported.
		if (null == mcChannel) {
			return;
		}
		try {
			mcChannelMapper.insert(mcChannel);
		} catch (Exception e) {
			// The mapper's exception is not attached, so only the code tells which insert failed.
			throw new ApiException(SYS_CODE + ".saveChannelMode.ex");
		}
	}
	
	private Date getSysDate() {
	        try {
	            // Timestamps come from the database server's clock, not the JVM's.
	            return mcChannelMapper.selectSysDate();
	        } catch (Exception e) {
	            this.logger.error(SYS_CODE + ".getSysDate", e);
	        }
	        // Reached only after a failure that has already been logged; callers then store a null
	        // timestamp.
	        return null;
	}
	
	/**McChannelListDomainBean基本校验
	 * @param mcChannelListDomainBean
	 * @return
	 */
	private String check(McChannelListDomainBean mcChannelListDomainBean) {
		 // The save path checks only client id and list name, so a row without a type can be
		 // inserted; createSeesion later treats such a row as a consumer.
		 if (null == mcChannelListDomainBean) {
	            return "参数为空";
	        }
	        String msg = "";
	        if (StringUtils.isBlank(mcChannelListDomainBean.getChannelClentid())) {
	            msg += "ChannelClentid为空;";
	        }
	        if (StringUtils.isBlank(mcChannelListDomainBean.getChannelListName())) {
	            msg += "ChannelListName为空;";
	        }
	        return msg;
	}

	/**McChannelList基本默认值
	 * @param mcChannelList
	 */
	private void setDefault(McChannelList mcChannelList) {
		 if (null == mcChannelList) {
	            return;
	        }
		if (null == mcChannelList.getDataState()) {
			mcChannelList.setDataState(0);
		}
		if (null == mcChannelList.getGmtCreate()) {
			// Same rule as for channels: the database time, or null when it cannot be read.
			mcChannelList.setGmtCreate(getSysDate());
		}
	}
	
	private void saveChannelMode(McChannelList mcChannelList) throws ApiException {
		if (null == mcChannelList) {
			return;
		}
		try {
			mcChannelListMapper.insert(mcChannelList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveChannelMode.ex");
		}
	}
	
	/**McChannel更新状态
	 * @param channelId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	private void updateStateChannelMode(Integer channelId, Integer dataState, Integer oldDataState)
			throws ApiException {
		// A null id or new state returns without an exception and without touching the database.
		if (null == channelId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// The keys are the parameter names the mapper statement reads; oldDataState is passed even
		// when null.
		map.put("channelId", channelId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = mcChannelMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateListMode.ex");
		}
		// A result of zero rows updated is reported as an error, so the caller learns that no row
		// was changed.
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateListMode.null");
		}
	}
	
	/**McChannelList更新状态
	 * @param channelListId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	private void updateStateListMode(Integer channelListId, Integer dataState, Integer oldDataState)
			throws ApiException {
		// Same contract as the channel version: null inputs are a silent no-op, and zero rows
		// updated throws.
		if (null == channelListId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelListId", channelListId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = mcChannelListMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateListMode.ex");
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateListMode.null");
		}
	}
	
	/**创建连接需要的队列属性
	 * @param connectName
	 * @param appmanageIcode
	 * @param mcChannelListList
	 * @param pmap
	 * @param cmap
	 * @param icodemap
	 */
	private void createSeesion(String connectName, String appmanageIcode,List<McChannelList> mcChannelListList, Map<String, List<ProducerSessionBean>> pmap,
			Map<String, List<SessionBean>> cmap, Map<String, List<String>> icodemap) {
		// Nothing is added when there are no rows, when any output map is null, or when the
		// connection name is blank.
		if (null == mcChannelListList || mcChannelListList.isEmpty() || null == icodemap
				|| null == pmap || null == cmap) {
			return;
		}
		if (StringUtils.isBlank(connectName)) {
			return;
		}
		List<ProducerSessionBean> plist = null;
		List<SessionBean> clist = null;
		List<String> icodelist = null;
		String channelListIcode=null;
		String icodeKey=null;
		// Each row lands in exactly one of the producer or consumer lists; producer rows with an
		// icode are also recorded in icodemap.
		for (McChannelList mcChannelList : mcChannelListList) {
			//topic
			channelListIcode=mcChannelList.getChannelListIcode();
			if(StringUtils.isNotBlank(channelListIcode) && "Producer".equals(mcChannelList.getChannelListType())){
				// Example: app code "app1" and row icode "t1" give the key "app1-t1-Producer",
				// whose list collects the row names. Channels sharing an app code add to the same
				// list.
				icodeKey=appmanageIcode+"-"+channelListIcode+"-"+mcChannelList.getChannelListType();
				icodelist=icodemap.get(icodeKey);
				if(null==icodelist){
					icodelist=new ArrayList<String>();
					icodemap.put(icodeKey, icodelist);
				}
				icodelist.add(mcChannelList.getChannelListName());
			}
			// The match is exact and case-sensitive; any other type, including null, is treated as
			// a consumer.
			if ("Producer".equals(mcChannelList.getChannelListType())) {
				// Lists are keyed by connection name, so two channels with the same name share one
				// producer list and one consumer list.
				plist = pmap.get(connectName + "-" + "Producer");
				if (null == plist) {
					plist = new ArrayList<ProducerSessionBean>();
					pmap.put(connectName + "-" + "Producer", plist);
				}
				ProducerSessionBean producerSessionBean = makeProducerBean(mcChannelList);
				if (null != producerSessionBean) {
					producerSessionBean.setConnectName(connectName);
				}
				plist.add(producerSessionBean);
			} else {
				clist = cmap.get(connectName + "-" + "Consumer");
				if (null == clist) {
					clist = new ArrayList<SessionBean>();
					cmap.put(connectName + "-" + "Consumer", clist);
				}
				SessionBean sessionBean = makeSessionBean(mcChannelList);
				if (null != sessionBean) {
					sessionBean.setConnectName(connectName);
				}
				clist.add(sessionBean);
			}
		}
	}
	
	/**转bean
	 * @param mcChannelList
	 * @return
	 */
	private ProducerSessionBean makeProducerBean(McChannelList mcChannelList) {
		if (null == mcChannelList) {
			return null;
		}
		Map<String,String> paramMap=null;
		StringBuffer paramSB=null;
		// The JSON object in mesparam becomes a query string appended to the message name, for
		// example name "orders" with {"a":"1","b":null} becomes "orders?a=1&b=". The row itself is
		// modified, and pairs follow the returned map's iteration order.
		if(null != mcChannelList.getChannelListMesparam() && mcChannelList.getChannelListMesparam().length() > 0 ){
			paramSB=new StringBuffer("?");	
			paramMap=JsonUtil.buildNormalBinder().getJsonToMap(mcChannelList.getChannelListMesparam(), String.class, String.class);
			for (String key : paramMap.keySet()) {
	            String strValue = (String) paramMap.get(key);
	            // The buffer starts as "?", which has length 1, so "&" is written only before the
	            // second and later pairs.
	            if (paramSB.length() > 1) {
	            	paramSB.append("&");
	            }
	            paramSB.append(key + "=" + (null == strValue ? "" : strValue));
			}
			mcChannelList.setChannelListMesname(mcChannelList.getChannelListMesname() +  paramSB.toString());
		}
		// The same conversion applies to the reply message name, using the reply parameters.
		if(null != mcChannelList.getChannelListRepmesparam() && mcChannelList.getChannelListRepmesparam().length() > 0 ){
			paramSB=new StringBuffer("?");	
			paramMap=JsonUtil.buildNormalBinder().getJsonToMap(mcChannelList.getChannelListRepmesparam(), String.class, String.class);
			for (String key : paramMap.keySet()) {
	            String strValue = (String) paramMap.get(key);
	            if (paramSB.length() > 1) {
	            	paramSB.append("&");
	            }
	            paramSB.append(key + "=" + (null == strValue ? "" : strValue));
			}
			mcChannelList.setChannelListRepmesname(mcChannelList.getChannelListRepmesname() +  paramSB.toString());
		}
		ProducerSessionBean producerSessionBean = new ProducerSessionBean();
		producerSessionBean.setAckMode(mcChannelList.getChannelListAckmode());
		producerSessionBean.setDeliveryMode(mcChannelList.getChannelListDelmode());
		producerSessionBean.setMessageName(mcChannelList.getChannelListMesname());
		producerSessionBean.setMessageType(mcChannelList.getChannelListMestype());
		producerSessionBean.setName(mcChannelList.getChannelListName());
		producerSessionBean.setReplyAckMode(mcChannelList.getChannelListRepackmode());
		producerSessionBean.setReplyDeliveryMode(mcChannelList.getChannelListRepdelmode());
		producerSessionBean.setReplyMessageName(mcChannelList.getChannelListRepmesname());
		// A stored 1 means transacted; any other value gives false.
		if (1 == mcChannelList.getChannelListIsreptran()) {
			producerSessionBean.setReplyTransacted(true);
		} else {
			producerSessionBean.setReplyTransacted(false);
		}
		// String.valueOf turns a null reply type into the text "null" rather than failing.
		producerSessionBean.setReplyType(String.valueOf(mcChannelList.getChannelListReptype()));
		if (1 == mcChannelList.getChannelListIstran()) {
			producerSessionBean.setTransacted(true);
		} else {
			producerSessionBean.setTransacted(false);
		}

		return producerSessionBean;
	}
	
	/**转bean
	 * @param mcChannelList
	 * @return
	 */
	private SessionBean makeSessionBean(McChannelList mcChannelList) {
		if (null == mcChannelList) {
			return null;
		}
		Map<String,String> paramMap=null;
		StringBuffer paramSB=null;
		// This matches the producer conversion but parses with the static JsonUtil.getJsonToMap
		// and casts each value to String.
		if(null != mcChannelList.getChannelListMesparam() && mcChannelList.getChannelListMesparam().length() > 0 ){
			paramSB=new StringBuffer("?");	
			paramMap=JsonUtil.getJsonToMap(mcChannelList.getChannelListMesparam());
			for (String key : paramMap.keySet()) {
	            String strValue = (String) paramMap.get(key);
	            if (paramSB.length() > 1) {
	            	paramSB.append("&");
	            }
	            paramSB.append(key + "=" + (null == strValue ? "" : strValue));
			}
			mcChannelList.setChannelListMesname(mcChannelList.getChannelListMesname() +  paramSB.toString());
		}
		if(null != mcChannelList.getChannelListRepmesparam() && mcChannelList.getChannelListRepmesparam().length() > 0 ){
			paramSB=new StringBuffer("?");	
			paramMap=JsonUtil.getJsonToMap(mcChannelList.getChannelListRepmesparam());
			for (String key : paramMap.keySet()) {
	            String strValue = (String) paramMap.get(key);
	            if (paramSB.length() > 1) {
	            	paramSB.append("&");
	            }
	            paramSB.append(key + "=" + (null == strValue ? "" : strValue));
			}
			mcChannelList.setChannelListRepmesname(mcChannelList.getChannelListRepmesname() +  paramSB.toString());
		}
		SessionBean sessionBean = new SessionBean();
		sessionBean.setAckMode(mcChannelList.getChannelListAckmode());
		sessionBean.setDeliveryMode(mcChannelList.getChannelListDelmode());
		sessionBean.setMessageName(mcChannelList.getChannelListMesname());
		sessionBean.setMessageType(mcChannelList.getChannelListMestype());
		sessionBean.setName(mcChannelList.getChannelListName());
		sessionBean.setReplyAckMode(mcChannelList.getChannelListRepackmode());
		sessionBean.setReplyDeliveryMode(mcChannelList.getChannelListRepdelmode());
		sessionBean.setReplyType(String.valueOf(mcChannelList.getChannelListReptype()));
		// The consumer pool settings default to 0 when the row has none, so the bean never holds
		// null for them.
		sessionBean.setCorePoolSize(null==mcChannelList.getChannelListCorepoolsize() ? 0 : mcChannelList.getChannelListCorepoolsize());
		sessionBean.setMaximumPoolSize(null==mcChannelList.getChannelListMaximumpoolsize() ? 0 : mcChannelList.getChannelListMaximumpoolsize());
		sessionBean.setKeepAliveTime(null==mcChannelList.getChannelListKeepalivetime() ? 0 : mcChannelList.getChannelListKeepalivetime());
		if (1 == mcChannelList.getChannelListIsreptran()) {
			sessionBean.setReplyTransacted(true);
		} else {
			sessionBean.setReplyTransacted(false);
		}
		if (1 == mcChannelList.getChannelListIstran()) {
			sessionBean.setTransacted(true);
		} else {
			sessionBean.setTransacted(false);
		}
		return sessionBean;
	}
	
	/**转bean
	 * @param mcChannel
	 * @return
	 */
	private ConnetBean makeBean(McChannel mcChannel) {
		// Only the URL, client id, name and MQ app key are copied; the bean's other properties
		// keep their defaults.
		if (null == mcChannel) {
			return null;
		}
		ConnetBean connetBean = new ConnetBean();
		connetBean.setBrokerURL(mcChannel.getChannelUrl());
		connetBean.setClientID(mcChannel.getChannelClentid());
		connetBean.setName(mcChannel.getChannelName());
		connetBean.setMqAppkey(mcChannel.getChannelMqappkey());
		return connetBean;
	}
	
	/**McChannelList按ClentID分组成HashMap
	 * @param mcChannelListList
	 * @return
	 */
	private Map<String, List<McChannelList>> makeMap(List<McChannelList> mcChannelListList) {
		// Returns null, not an empty map, for no rows; queryLoadChannelInit checks for that before
		// looking up a channel.
		if (null == mcChannelListList || mcChannelListList.isEmpty()) {
			return null;
		}
		Map<String, List<McChannelList>> map = new HashMap<String, List<McChannelList>>();
		List<McChannelList> list = null;
		for (McChannelList mcChannelList : mcChannelListList) {
			// Grouping is by client id, which is also the key each channel uses for its lookup; a
			// null client id becomes one more HashMap key.
			list = map.get(mcChannelList.getChannelClentid());
			if (null == list) {
				list = new ArrayList<McChannelList>();
				map.put(mcChannelList.getChannelClentid(), list);
			}
			list.add(mcChannelList);
		}
		return map;
	}

	/**查询McChannel列表
	 * @param map
	 * @return
	 */
	private List<McChannel> queryChannel(Map<String, Object> map) {
		try {
			return mcChannelMapper.queryChannel(map);
		} catch (Exception e) {
			// A failure is logged and reported as null; queryLoadChannelInit then leaves the cache
			// untouched.
			this.logger.error(SYS_CODE + ".queryChannel", e);
		}
		return null;
	}
	
	/**查询McChannelList列表
	 * @param map
	 * @return
	 */
	private List<McChannelList> queryChannelList(Map<String, Object> map) {
		try {
			return mcChannelListMapper.queryChannelList(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryChannelList", e);
		}
		return null;
	}

	@Override
	public void saveMcChannel(McChannelDomainBean mcChannelDomainBean) throws ApiException {
		McChannel mcChannel = new McChannel();
		// Validation runs on the copied model; a null domain bean makes makeModel return null, and
		// check turns that into the "parameter empty" message, so the method throws.
		mcChannel = makeModel(mcChannel, mcChannelDomainBean);
		String msg = check(mcChannel);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveMcChannel.null", msg);
		}
		// Defaults are applied only after validation passes, so a rejected bean causes no database
		// call at all.
		setDefault(mcChannel);
		saveChannelMode(mcChannel);
	}
	
	/**转为McChannel对象
	 * @param mcChannel
	 * @param mcChannelDomainBean
	 * @return
	 */
	private McChannel makeModel(McChannel mcChannel, McChannelDomainBean mcChannelDomainBean) {
		// When a target is given it is filled in place, which lets the update path merge bean
		// values into the row it loaded.
		if (mcChannelDomainBean == null) {
			return null;
		}
		if (mcChannel == null) {
			mcChannel = new McChannel();
		}
		// Any exception from the copy is caught here, and the target is returned as it stands.
		try {
			BeanUtils.copyAllPropertys(mcChannel, mcChannelDomainBean);
		} catch (Exception e) {
		}
		return mcChannel;
	}
	
	/**转为McChannelList对象
	 * @param mcChannelList
	 * @param mcChannelListDomainBean
	 * @return
	 */
	private McChannelList makeModel(McChannelList mcChannelList, McChannelListDomainBean mcChannelListDomainBean) {
		if (mcChannelListDomainBean == null) {
			return null;
		}
		if (mcChannelList == null) {
			mcChannelList = new McChannelList();
		}
		try {
			BeanUtils.copyAllPropertys(mcChannelList, mcChannelListDomainBean);
		} catch (Exception e) {
		}
		return mcChannelList;
	}

	@Override
	public void saveMcChannelList(McChannelListDomainBean mcChannelListDomainBean) throws ApiException {
		// The domain bean is validated before copying, with the shorter rule set that does not
		// require a type.
		String msg = check(mcChannelListDomainBean);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveMcChannelList.null", msg);
		}
		McChannelList mcChannelList = new McChannelList();
		mcChannelList = makeModel(mcChannelList, mcChannelListDomainBean);
		setDefault(mcChannelList);
		saveChannelMode(mcChannelList);
	}

	@Override
	public void queryLoadChannelInit() {
		info(SYS_CODE + ".queryLoadChannelInit", "=====chiannel==start====");
		//载入McChannel
		Map<String, Object> map = new HashMap<String, Object>();
		// The same map filters both the channel query and the list-row query below, so only rows
		// with dataState 1 are loaded from either table.
		map.put("dataState", 1);// 状态为1的才是生效的。
		List<McChannel> mcChannelList = queryChannel(map);
		//McChannel，缓存KEY
		String cachekey = "McChannel-start";
		//Producer，缓存KEY
		String listpkey = "McChannelList-p-start";
		//Consumer,缓存KEY
		String listckey = "McChannelList-c-start";
		//Topic缓存
		String listicodekey = "McChannelList-icode-start";
		// Null means the query failed, and the cache is left as it was; an empty result instead
		// deletes all four cache keys.
		if (null == mcChannelList) {
			return;
		}
		if (mcChannelList.isEmpty()) {
			DisUtil.delVer(cachekey);
			DisUtil.delVer(listpkey);
			DisUtil.delVer(listckey);
			DisUtil.delVer(listicodekey);
			return;
		}
		// The rows are grouped by client id so each channel below can pick out its own rows.
		Map<String, List<McChannelList>> listMap = makeMap(queryChannelList(map));
		logger.debug(SYS_CODE + ".queryLoadChannelInit listMap is ", JsonUtil.buildNormalBinder().toJson(listMap));
		Map<String, List<ConnetBean>> connetMap = new HashMap<String, List<ConnetBean>>();
		List<ConnetBean> connetList = null;
		//pmap key-connentName-type(Producer),value session
		Map<String, List<ProducerSessionBean>> pmap = new HashMap<String, List<ProducerSessionBean>>();
		//cmap key-connectName-type(Consumer),value session
		Map<String, List<SessionBean>> cmap = new HashMap<String, List<SessionBean>>();
		Map<String, List<String>> icodemap = new HashMap<String, List<String>>();
		//逐条遍历组装，
		for (McChannel mcChannel : mcChannelList) {
			connetList = connetMap.get(mcChannel.getAppmanageIcode());
			if (null == connetList) {
				connetList = new ArrayList<ConnetBean>();
				connetMap.put(mcChannel.getAppmanageIcode(), connetList);
			}
			connetList.add(makeBean(mcChannel));
			createSeesion(mcChannel.getChannelName(), mcChannel.getAppmanageIcode(),null == listMap ? null : listMap.get(mcChannel.getChannelClentid()), pmap, cmap, icodemap);
		}
		// Each group is stored as a JSON string per key; icodemap is passed to DisUtil as it is.
		Map<String,String> cacheconnetMap=new HashMap<String,String>();
		for(String key:connetMap.keySet()){
			cacheconnetMap.put(key, JsonUtil.buildNormalBinder().toJson(connetMap.get(key)));
		}
		Map<String,String>  cachepMap=new HashMap<String,String>();
		for(String key:pmap.keySet()){
			cachepMap.put(key, JsonUtil.buildNormalBinder().toJson(pmap.get(key)));
		}
		Map<String,String >  cachecMap=new HashMap<String,String>();
		 for(String key:cmap.keySet()){
			 cachecMap.put(key, JsonUtil.buildNormalBinder().toJson(cmap.get(key)));
		 }
		// The four maps are written under fixed keys, which later readers use to find the
		// connection, producer, consumer and topic settings.
		DisUtil.setJsonVer(cachekey, cacheconnetMap);
		DisUtil.setJsonVer(listpkey, cachepMap);
		DisUtil.setJsonVer(listckey, cachecMap);
		DisUtil.setJsonVer(listicodekey, icodemap);
		info(SYS_CODE + ".queryLoadChannelInit", "=====chiannel==end====");
	}
	
	@Override
	public void updateChannelState(Integer channelId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateChannelMode(channelId, dataState, oldDataState);
	}

	@Override
	public void updateChannelListState(Integer channelListId, Integer dataState, Integer oldDataState)
			throws ApiException {
		updateStateListMode(channelListId, dataState, oldDataState);
	}

	@Override
	public QueryResult<McChannel> queryMcChannelPage(Map<String, Object> map) {
		// The list and the count use the same filter map; on failure the list is null and the
		// count is 0.
		List<McChannel> mcChannelList = queryMcChannel(map);
		QueryResult<McChannel> queryResult = new QueryResult<McChannel>();
		PageTools pageTools = new PageTools();
		// Only the record count is set on PageTools; the paging fields stay at their defaults.
		pageTools.setRecordCount(countMcChannel(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(mcChannelList);
		return queryResult;
	}

	
	@Override
	public QueryResult<McChannelList> queryMcChannelListPage(Map<String, Object> map) {
		List<McChannelList> mcChannelList = queryChannelListPage(map);
		QueryResult<McChannelList> queryResult = new QueryResult<McChannelList>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countMcChannelList(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(mcChannelList);
		return queryResult;
	}

	private int countMcChannel(Map<String, Object> map) {
		int i = 0;
		try {
			// A failed count is logged and reported as 0 rather than thrown.
			i = mcChannelMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countMcChannel", e);
		}
		return i;
	}
	
	private int countMcChannelList(Map<String, Object> map) {
		int i = 0;
		try {
			i = mcChannelListMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countMcChannel", e);
		}
		return i;
	}

	private List<McChannel> queryMcChannel(Map<String, Object> parameters) {
		try {
			return this.mcChannelMapper.query(parameters);
		} catch (Exception e) {
			// The failure is logged with an empty message and the caller gets null.
			this.logger.error("", e);
		}
		return null;
	}
	
	private List<McChannelList> queryChannelListPage(Map<String, Object> parameters) {
		try {
			return this.mcChannelListMapper.query(parameters);
		} catch (Exception e) {
			this.logger.error("", e);
		}
		return null;
	}
	
	@Override
	public void deleteChannelById(Integer channelId) throws ApiException {
		deleteChannel(channelId);
	}
	
	@Override
	public void deleteChannelListById(Integer channelListId) throws ApiException {
		deleteChannelList(channelListId);
	}
	
	private void deleteChannel(Integer channelId) throws ApiException {
		int i = 0;
		try {
			// Deleting a missing id affects zero rows and throws the ".no" code below.
			i = this.mcChannelMapper.deleteByPrimaryKey(channelId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteChannel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".deleteChannel.no");
		}
	}
	
	private void deleteChannelList(Integer channelListId) throws ApiException {
		int i = 0;
		try {
			i = this.mcChannelListMapper.deleteByPrimaryKey(channelListId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteChannel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".deleteChannel.no");
		}
	}
	
	private void deleteChannelListByIcode(String channelListIcode) throws ApiException {
		int i = 0;
		try {
			i = this.mcChannelListMapper.deleteChannelListByIcode(channelListIcode);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteChannelListByIcode.ex", e);
		}
		// Only a negative count throws, so an app code with no list rows passes without error.
		if (i < 0) {
			throw new ApiException(SYS_CODE + ".deleteChannelListByIcode.no");
		}
	}
	
	/**
	 * Zero matching list rows is not an error here.
	 */
	private void deleteByChannelClentid(String channelClentid) throws ApiException {
		int i = 0;
		try {
			i = this.mcChannelListMapper.deleteByChannelClentid(channelClentid);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteChannelList.ex", e);
		}
		if (i < 0) {
			throw new ApiException(SYS_CODE + ".deleteChannelList.no");
		}
	}

	@Override
	public McChannel getMcChannel(Integer channelId) {
		// Unlike the query helpers, exceptions from this mapper call are not caught here.
		return mcChannelMapper.selectByPrimaryKey(channelId);
	}

	/**
	 * Used by getMcChannelList and updateMcChannelList; a null result means no row has that id.
	 */
	public McChannelList queryMcChannelList(Integer channelListId) {
		return mcChannelListMapper.selectByPrimaryKey(channelListId);
	}

	@Override
	public McChannelList getMcChannelList(Integer channelListId) {
		McChannelList mcChannelList = queryMcChannelList(channelListId);
		return mcChannelList;
	}

	@Override
	public void updateMcChannel(McChannelDomainBean mcChannelDomainBean) throws ApiException {
		// The stored row is loaded first, and a missing row is rejected before any copy or
		// validation.
		McChannel mcChannel = getMcChannel(mcChannelDomainBean.getChannelId());
		if (mcChannel == null) {
			throw new ApiException(SYS_CODE + ".updateMcChannel.exsit", "记录不存在");
		}
		// The bean's properties are copied onto the loaded row, and the merged record is what gets
		// validated and written.
		mcChannel = makeModel(mcChannel, mcChannelDomainBean);
		String msg = check(mcChannel);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateMcChannel.check", msg);
		}
		// gmtModified is set only when the merged record has none, and dataState falls back to 0
		// when missing.
		setUpdateDefaultValue(mcChannel);
		updateChannel(mcChannel);
	}
	
	@Override
	public void updateMcChannelList(McChannelListDomainBean mcChannelListDomainBean) throws ApiException {
		McChannelList mcChannelList = queryMcChannelList(mcChannelListDomainBean.getChannelListId());
		if (mcChannelList == null) {
			throw new ApiException(SYS_CODE + ".updateMcChannelList.exsit", "记录不存在");
		}
		mcChannelList = makeModel(mcChannelList, mcChannelListDomainBean);
		String msg = check(mcChannelList);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateMcChannelList.check", msg);
		}
		setUpdateDefaultValue(mcChannelList);
		updateChannelList(mcChannelList);
	}
	
	/**McChannel修改时默认值
	 * @param mcChannel
	 */
	private void setUpdateDefaultValue(McChannel mcChannel) {
		if (null == mcChannel) {
			return;
		}
		if (null == mcChannel.getDataState()) {
			mcChannel.setDataState(0);
		}
		if (null == mcChannel.getGmtModified()) {
			mcChannel.setGmtModified(getSysDate());
		}

	}
	
	/**McChannelList修改时默认值
	 * @param mcChannelList
	 */
	private void setUpdateDefaultValue(McChannelList mcChannelList) {
		if (null == mcChannelList) {
			return;
		}
		if (null == mcChannelList.getDataState()) {
			mcChannelList.setDataState(0);
		}
		if (null == mcChannelList.getGmtModified()) {
			mcChannelList.setGmtModified(getSysDate());
		}

	}
	
	private void updateChannel(McChannel mcChannel) throws ApiException {
		try {
			// The affected-row count is not checked, unlike the state updates and deletes.
			this.mcChannelMapper.updateByPrimaryKey(mcChannel);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateChannel", "", e);
		}
	}
	
	private void updateChannelList(McChannelList mcChannelList) throws ApiException {
		try {
			this.mcChannelListMapper.updateByPrimaryKey(mcChannelList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateChannel", "", e);
		}
	}
	
	@Override
	public List<McChannel> queryMcChannelList(Map<String, Object> map){
		return queryMcChannel(map);
	}
	
	@Override
	public void saveMcChannelByNew(McChannelDomainBean mcChannelDomainBean,List<McChannelListDomainBean> mcChannelListDomainBeanList) throws ApiException {
		saveMcChannel(mcChannelDomainBean);
		// With a null or empty list only the channel is saved; each list bean is validated on its
		// own, and the first one that fails throws and stops the loop.
		if(null!=mcChannelListDomainBeanList&&ListUtil.isNotEmpty(mcChannelListDomainBeanList)){
			for(McChannelListDomainBean mcChannelListDomainBean:mcChannelListDomainBeanList){
				saveMcChannelList(mcChannelListDomainBean);
			}
		}
	}
	
	@Override
	public void deleteChannelDetail(Integer channelId) throws ApiException {
		// The list rows go first: those by client id, then those by app code, then the channel
		// itself. A channel with no list rows is still deleted; an unknown id throws.
		McChannel vc =getMcChannel(channelId);
		if (null == vc) {
			throw new ApiException(SYS_CODE + ".deleteChannel.no");
		}
		deleteByChannelClentid(vc.getChannelClentid());
		deleteChannelListByIcode(vc.getAppmanageIcode());
		deleteChannel(channelId);
	}

	@Override
	public void updateChannelDetailState(Integer channelId, Integer dataState, Integer oldDataState) throws ApiException {
		// An unknown channel id returns silently, and the channel's own state change happens
		// before any list rows are touched.
		McChannel mcChannel=getMcChannel(channelId);
		if(mcChannel==null){
			return;
		}
		updateChannelState(channelId, dataState, oldDataState);
		// The app code is split on literal dots and the last segment picks the list rows;
		// "com.shop.order" searches channelListMesname for "fr-order".
		String[] appIcode=mcChannel.getAppmanageIcode().split("\\.");
		List<McChannelList> mcChannelListList=queryChannelListPage(getQueryParamMap("channelListMesname", "fr-"+appIcode[appIcode.length-1]));
		// With no matching list rows the method returns before reloading the cache.
		if(ListUtil.isEmpty(mcChannelListList)){
			return;
		}
		for(McChannelList mcChannelList:mcChannelListList){
			try {
				// A failure on one row is ignored so the remaining rows still get their state
				// changed.
				updateChannelListState(mcChannelList.getChannelListId(), dataState, oldDataState);
			} catch (Exception e) {
			}
		}
		// The cache is rebuilt from the database so the new states decide which channels and
		// sessions are active.
		queryLoadChannelInit();
	}
}
