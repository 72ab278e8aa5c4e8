/*
 * Manages greenhouse-controller device records and the views built around them. Private helpers
 * read and write the device table through DevDeviceMapper: reads log and return null or 0 on
 * failure, while writes wrap failures in ApiException. Registration in saveDeviceInfo runs a chain
 * in which each step's new code feeds the next: greenhouse numbering, greenhouse, device,
 * controller, controller property, then two monitoring areas. Query methods build map-shaped views
 * per greenhouse by joining devices to greenhouses, controller properties, monitoring areas and
 * hourly history. A device counts as online when its cached last-seen time is under one minute
 * old, and a failed duplex send marks the device offline and pushes a notice to its member.
 */
package com.talvibex.laser.service.device.service.impl;

import com.github.pagehelper.PageInfo;
import com.talvibex.laser.service.device.DeviceConstants;
import com.talvibex.laser.service.device.dao.DevDeviceMapper;
import com.talvibex.laser.service.device.domain.DevControllerDomain;
import com.talvibex.laser.service.device.domain.DevControllerPropertyDomain;
import com.talvibex.laser.service.device.domain.DevDeviceDomain;
import com.talvibex.laser.service.device.domain.DevGreenhouseDomain;
import com.talvibex.laser.service.device.domain.DevMonitoringDomain;
import com.talvibex.laser.service.device.hanlder.connection.ConnWatchAction;
import com.talvibex.laser.service.device.model.DevControllerProperty;
import com.talvibex.laser.service.device.model.DevDevice;
import com.talvibex.laser.service.device.model.DevGreenhouse;
import com.talvibex.laser.service.device.model.DevMonitoring;
import com.talvibex.laser.service.device.model.dto.DevDeviceDto;
import com.talvibex.laser.service.device.service.DevControllerPropertyService;
import com.talvibex.laser.service.device.service.DevControllerService;
import com.talvibex.laser.service.device.service.DevDeviceService;
import com.talvibex.laser.service.device.service.DevGreenhouseService;
import com.talvibex.laser.service.device.service.DevMonitoringHistoryService;
import com.talvibex.laser.service.device.service.DevMonitoringService;
import com.talvibex.laser.service.device.service.DevPropertyHistoryService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.dd.DdEntity;
import com.talvibex.laser.service.esb.core.dd.DdTransUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.mns.support.PushMsgSupport;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 
 * device 服务实现
 * 
 */
public class DevDeviceServiceImpl extends BaseServiceImpl implements DevDeviceService {
    /**
     * Prefix used in log lines and ApiException codes raised by this class.
     */
    public static final String SYS_CODE = "device.DevDeviceServiceImpl";

    private DevDeviceMapper devDeviceMapper;
    
    /**
     * Used for greenhouse lookups by code in the list views, and for the max-number query and
     * insert during registration.
     */
    @Autowired
    private DevGreenhouseService devGreenhouseService;
    
    /**
     * Supplies controller properties: tempMax in queryHpDeviceList, and the full settings in
     * queryControllerData. Also saves the property created at registration.
     */
    @Autowired
    private DevControllerPropertyService devControllerPropertyService;
    
    /**
     * Used only by saveControllerInfo, to create the controller whose code the property and
     * monitoring areas then reference.
     */
    @Autowired
    private DevControllerService devControllerService;
    
    @Autowired
    private DevPropertyHistoryService devPropertyHistoryService;
    
    /**
     * Provides the monitoring areas: current readings, operationState and area numbers for each
     * device. Also creates the two default areas.
     */
    @Autowired
    private DevMonitoringService devMonitoringService;
    
    /**
     * Feeds the hourly trend chart in queryControllerData.
     */
    @Autowired
    private DevMonitoringHistoryService devMonitoringHistoryService;

    public void setDevDeviceMapper(DevDeviceMapper devDeviceMapper) {
        this.devDeviceMapper = devDeviceMapper;
    }

    /**
     * Returns null when the database time cannot be read, so the gmtCreate and gmtModified values
     * set from it may end up null.
     */
    private Date getSysDate() {
        try {
            return this.devDeviceMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("device.DevDeviceServiceImpl.getSysDate", e);
            return null;
        }
    }
    
    /**
     * 功能描述: 参数校验实体
     */
    private String checkDevice (DevDeviceDomain devDeviceDomain) {
    	if (devDeviceDomain == null) {
    		return  "参数为空";
		}
    	// Any non-null domain passes. Callers treat a blank message as success and throw only when
    	// text comes back.
    	String msg = "";
    	return msg;
    }

    /**
     * 功能描述: 实体设置默认值
     */
    private void setDeviceDefault(DevDevice devDevice) {
    	if (devDevice == null) {
    		return;
		}
    	// A new row starts with dataState 0 unless the caller chose a value.
    	if (null == devDevice.getDataState()) {
    		devDevice.setDataState(0);
		}
    	// A caller-supplied creation time is kept. Otherwise both timestamps come from separate
    	// database-time reads, so they can differ slightly or be null.
    	if (null == devDevice.getGmtCreate()) {
    		devDevice.setGmtCreate(getSysDate());
		}
    	devDevice.setGmtModified(getSysDate());
		// A blank deviceCode is replaced by a generated UUID string. saveDevice returns this code,
		// so callers learn the generated value from its return.
		if (StringUtils.isBlank(devDevice.getDeviceCode())) {
			devDevice.setDeviceCode(createUUIDString());
		}
	}
    
    /**
     * 功能描述: 获取设备信息表最大编号
     */
    private int getDeviceMaxCode() {
		// A failed read is logged and reported as 0, which cannot be told apart from a stored
		// maximum of 0.
		int code = 0;
		try {
			return this.devDeviceMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("device.DevDeviceServiceImpl.getDeviceMaxCode", e);
		}
		return code;
    }



    /**
     * Unlike setDeviceDefault, only gmtModified is touched, so dataState, gmtCreate and deviceCode
     * keep the values copied from the stored row.
     */
    private void setDeviceUpdataDefault(DevDevice devDevice) {
    	if (devDevice == null) {
    		return;
		}
    	devDevice.setGmtModified(getSysDate());
	}

    private void saveDeviceModel(DevDevice devDevice) throws ApiException {
    	if (devDevice == null) {
    		return;
		}
        // Insert failures surface as ApiException with the original cause attached. The affected
        // row count is not checked here.
        try {
            this.devDeviceMapper.insert(devDevice);
        } catch (Exception e) {
            throw new ApiException("device.DevDeviceServiceImpl.saveDeviceModel.ex", e);
        }
    }
    
    /**
     * A null id and a database error both yield null. updateDevice therefore reports either case
     * as missing data.
     */
    private DevDevice getDeviceModelById(Integer deviceId) {
        if (null == deviceId) {
            return null;
        }
        try {
            return this.devDeviceMapper.selectByPrimaryKey(deviceId);
        } catch (Exception e) {
            this.logger.error("device.DevDeviceServiceImpl.getDeviceModelById", e);
            return null;
        }
    }

    public DevDevice getDeviceModelByCode(Map<String, Object> map) {
        // An empty or null map returns null before the mapper is reached, so a lookup with no
        // criteria never runs.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.devDeviceMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("device.DevDeviceServiceImpl.getDeviceModelByCode", e);
            return null;
        }
    }

    /**
     * The delete must affect exactly one row. Zero or several matches raise an ApiException after
     * the statement has already run.
     */
    public void delDeviceModelByCode(Map<String, Object> map) {
        // An empty map returns without deleting anything, so no unfiltered delete is issued.
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = this.devDeviceMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("device.DevDeviceServiceImpl.delDeviceModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException("device.DevDeviceServiceImpl.delDeviceModelByCode.num");
        }
    }

    /**
     * Like the code-based delete, exactly one row must be removed, or an ApiException is raised.
     */
    private void deleteDeviceModel(Integer deviceId) throws ApiException {
        if (null == deviceId) {
            return;
        }
        int count = 0;
        try {
            count = this.devDeviceMapper.deleteByPrimaryKey(deviceId);
        } catch (Exception e) {
            throw new ApiException("device.DevDeviceServiceImpl.deleteDeviceModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException("device.DevDeviceServiceImpl.deleteDeviceModel.num");
        }
    }

    private void updateDeviceModel(DevDevice devDevice) throws ApiException {
    	if (devDevice == null) {
    		return;
		}
        // The selective update writes only the non-null fields of the entity. Unlike the delete
        // helpers, the affected row count is not checked.
        try {
            this.devDeviceMapper.updateByPrimaryKeySelective(devDevice);
        } catch (Exception e) {
            throw new ApiException("device.DevDeviceServiceImpl.updateDeviceModel.ex", e);
        }
    }

    /**
     * oldDataState goes to the mapper along with the new state. A count of 0, for example when no
     * row matches, is reported as an ApiException. A null id or null new state returns silently
     * without touching the database.
     */
    private void updateStateDeviceModel(Integer deviceId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == deviceId || null == dataState) {
            return;
        }
        Map<String, Object> upMap = new HashMap<String, Object>();
        upMap.put("deviceId", deviceId);
        upMap.put("dataState", dataState);
        upMap.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = this.devDeviceMapper.updateStateByPrimaryKey(upMap);
        } catch (Exception e) {
            throw new ApiException("device.DevDeviceServiceImpl.updateStateDeviceModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException("device.DevDeviceServiceImpl.updateStateDeviceModel.null");
        }
    }
    
    /**
     * The caller's map goes to the mapper unchanged, with no null or empty check, and zero updated
     * rows raise an ApiException.
     */
    private void updateStateDeviceModel(Map<String, Object> map) throws ApiException {
        int count = 0;
        try {
            count = this.devDeviceMapper.updateStateDeviceByCode(map);
        } catch (Exception e) {
            throw new ApiException("device.DevDeviceServiceImpl.updateStateDeviceModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException("device.DevDeviceServiceImpl.updateStateDeviceModel.null");
        }
    }

    /**
     * When devDevice is given, the domain values are copied onto that existing entity, which is
     * how updateDevice merges changes into the stored row. Returns null if the copy fails.
     */
    private DevDevice makeDevice(DevDeviceDomain devDeviceDomain, DevDevice devDevice) {
        if (null == devDeviceDomain) {
            return null;
        }
        if (null == devDevice) {
            devDevice = new DevDevice();
        }        try{
            
            // The target comes first and the source second. overThis and makeDeviceDomainByMap use
            // the same order.
            BeanUtils.copyAllPropertys(devDevice, devDeviceDomain);
        }catch(Exception e){
            this.logger.error("device.DevDeviceServiceImpl.makeDevice", e);
            return null;
        }
    
        return devDevice;
    }

    /**
     * Runs the same mapper query as queryDeviceListModel. Paging applies only when PageHelper's
     * startPage was called on this thread just before, as queryDeviceListPage does. Errors give
     * null.
     */
    private List<DevDevice> queryDeviceModelPage(Map<String, Object> map) {
        try {
            return this.devDeviceMapper.query(map);
        } catch (Exception e) {
            this.logger.error("device.DevDeviceServiceImpl.queryDeviceModel", e);
            return null;
        }
    }
    
    private List<DevDevice> queryDeviceListModel(Map<String, Object> map) {
        try {
            return this.devDeviceMapper.query(map);
        } catch (Exception e) {
            this.logger.error("device.DevDeviceServiceImpl.queryDeviceListModel", e);
            return null;
        }
    }
    
    /**
     * A failed count is logged and reported as 0.
     */
    private int countDevice(Map<String, Object> map) {
    	int count = 0;
		try {
			count = this.devDeviceMapper.count(map);
		} catch (Exception e) {
			this.logger.error("device.DevDeviceServiceImpl.countDevice", e);
		}
		return count;
	}

    /**
     * Returns the stored deviceCode, which setDeviceDefault generates when the caller left it
     * blank.
     */
    @Override
    public String saveDevice(DevDeviceDomain devDeviceDomain) throws ApiException {
		String msg = checkDevice(devDeviceDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("device.DevDeviceServiceImpl.saveDevice.checkDevice", msg);
		}
		// Passing null makes makeDevice start from a fresh entity, so only the domain's values and
		// the defaults below reach the insert.
		DevDevice devDevice =  makeDevice(devDeviceDomain, null);
		// Defaults must be set before the insert so that the generated deviceCode is both stored
		// and returned.
		setDeviceDefault(devDevice);
		saveDeviceModel(devDevice);
        return devDevice.getDeviceCode();
    }
        
    @Override
    public void updateDeviceState(Integer deviceId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateDeviceModel(deviceId, dataState, oldDataState);
    }

    @Override
    public void updateDevice(DevDeviceDomain devDeviceDomain) throws ApiException {
		String msg = checkDevice(devDeviceDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("device.DevDeviceServiceImpl.updateDevice.checkDevice", msg);
		}
		// deviceId is the lookup key. A domain without an id gets null back here, so it fails with
		// "数据为空".
		DevDevice oldDevDevice = getDeviceModelById(devDeviceDomain.getDeviceId());
        if (null == oldDevDevice) {
            throw new ApiException("device.DevDeviceServiceImpl.updateDevice.null", "数据为空");
        }
        // The domain values are merged onto the loaded row, so the selective update below writes
        // back the stored fields along with the changed ones.
        DevDevice devDevice = makeDevice(devDeviceDomain, oldDevDevice);
        setDeviceUpdataDefault(devDevice);
        updateDeviceModel(devDevice);
    }

    @Override
    public DevDevice getDevice(Integer deviceId) {
        return getDeviceModelById(deviceId);
    }

    @Override
    public void deleteDevice(Integer deviceId) throws ApiException {
		deleteDeviceModel(deviceId);
    }

    /**
     * The record count is computed from the same query map, so it reflects the filter and not the
     * page size.
     */
    @Override
    public QueryResult<DevDevice> queryDevicePage(Map<String, Object> map) {
    	// startPage is not called here, so the list holds whatever the mapper returns for the map.
    	List<DevDevice> devDeviceList = queryDeviceModelPage(map);
    	// Makes one remote member lookup per device to fill memberPhone and memberName, so the
    	// cost grows with the size of the list.
    	querySetDeviceInfo(devDeviceList);
        QueryResult<DevDevice> queryResult = new QueryResult<DevDevice>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDevice(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(devDeviceList);
        return queryResult;
	}

    /**
     * 功能描述: 填充通过会员中心获取的会员信息
     */
	private void querySetDeviceInfo(List<DevDevice> devDeviceList) {
		if (ListUtil.isEmpty(devDeviceList)) {
			return;
		}
		for (DevDevice device : devDeviceList) {
			// The member and tenant codes go out under the keys the member lookup reads. A device
			// whose lookup returns an empty map keeps its phone and name unset.
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("merberCode", device.getMemberCode());
        	param.put("tenantCode", device.getTenantCode());
        	Map<String, Object> mbUserJson = getMbUserInfoByCode(param);
        	if (MapUtil.isNotEmpty(mbUserJson)) {
        		device.setMemberPhone((String) mbUserJson.get("mbuserPhone"));
        		device.setMemberName((String) mbUserJson.get("mbuserRelname"));
			}
		}
	}

	@Override
    public DevDevice getDeviceByCode(Map<String, Object> map) {
        return getDeviceModelByCode(map);
    }

    @Override
    public void delDeviceByCode(Map<String, Object> map) throws ApiException {
        delDeviceModelByCode(map);
    }

	@Override
	public Map<String, Object> deviceLogin(Map<String, Object> map) {
		return null;
	}	

	
	@Override
	public PageInfo<DevDevice> queryDeviceListPage(Map<String, Object> map) {
		// startPage must come right before the query so that paging binds to it. The paging values
		// are read from the same map, which is how queryPageOnlineDevice passes page and size.
		super.startPage(map);
		List<DevDevice> devDeviceList = queryDeviceModelPage(map);
		 return getPageInfo(devDeviceList);
	}
	
	/**
	 * Each call creates a new 10-thread scheduler that runs ConnWatchAction immediately and then
	 * every 30 seconds. Calling it twice runs two independent scans.
	 */
	@Override
	public void batchOnlineDeviceScan() {
		try {
				ScheduledExecutorService service = Executors.newScheduledThreadPool(10);
			    service.scheduleAtFixedRate(new ConnWatchAction(), 0, 30, TimeUnit.SECONDS);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	

	
	/**
	 * 功能描述: 设备离线后会员收到离线消息推送
	 */
	public void deviceOfflineExit(String deviceCode, String greenhouseCode, String memberCode, String tenantCode) {
		Map<String, Object> param = new HashMap<String, Object>();
		// The "et" signal goes to the device over the duplex channel first. If invokeCallBack
		// throws, the exception leaves this method and the member lookup and push below are
		// skipped.
		param.put("signalingCode", "et");
		param.put("deviceCode", deviceCode);
		invokeCallBack(param);
		// The map is cleared and reused, so the member lookup receives only the member code,
		// without the tenant code that querySetDeviceInfo sends.
		param.clear();
		param.put("merberCode", memberCode);
		Map<String, Object> mbUserMap = getMbUserInfoByCode(param);
        // Without member info there is no mbuserCode to address, so the push is abandoned after
        // logging.
        if (MapUtil.isEmpty(mbUserMap)) {
            logger.error(SYS_CODE+" / execute pushAlarmMsgBySys getMbUserMap is null.");
            return;
        }
        String mbUserCode = (String)mbUserMap.get("mbuserCode");
        Map<String, String> contentMap = new HashMap<>();
    	contentMap.put("deviceCode", deviceCode);
        contentMap.put("greenhouseCode",greenhouseCode);
        
    	Map<String, Object> sendMap = new ConcurrentHashMap<String, Object>();
    	// The push goes to the member's mbuserCode with message type "dn". It carries the device
    	// and greenhouse codes, and is saved asynchronously through the mns service.
    	Map<String, Object> mnsMap = PushMsgSupport.pushAlisasNotificationBySystem(mbUserCode, "", "离线提醒", "dn", tenantCode, contentMap, DateUtil.parseDateTime(new Date()));
    	// The notification map is sent as a JSON string under the single key the mns save call
    	// reads.
    	sendMap.put( "mnsMnslistDomainBean", JsonUtil.buildNormalBinder().toJson(mnsMap));
		inAsyncInvokeI("mns.mns.saveSendMnslist", sendMap);
	}

	
	@Override
	public boolean checkRequestDeviceByOnline(Map<String, Object> map) {
		if (MapUtil.isEmpty(map)) {
			return false;
		}
		// A missing or blank deviceCode counts as offline, with no cache read.
		String deviceCode = (String) map.get("deviceCode");
		if (StringUtils.isBlankLoop(deviceCode)) {
			return false;
		}
		// The cache holds the device's last-seen time in epoch milliseconds as a string. A missing
		// entry means offline.
		String lastDate = SupDisUtil.getDisCache().get("dev.device-" + deviceCode);
		
		if (!StringUtils.isBlank(lastDate)) {
			
		    // The string is parsed as a long, so a non-numeric cache value throws
		    // NumberFormatException instead of returning false. With a last-seen time 30 seconds
		    // ago the result is true. At 90 seconds ago it is false.
		    if (checkLastDate(Long.parseLong(lastDate))) {
				return true;	
			}
		}
		return false;
	}

	
	/**
	 * 功能描述: 设备订阅上报尝试双向通知
	 */
	@SuppressWarnings({ "unchecked", "unused" })
	@Override
	public void invokeCallBack(Map<String, Object> map) {
		String deviceCode = null;
		try {
			if (MapUtil.isEmpty(map)) {
				logger.info("error: invokeCallBack(map) send interrupt / param: map is null");
				return;
			}
			Map<String, Object> resultMap = (Map<String, Object>) JsonUtil.buildNonNullBinder().getJsonToMap(JsonUtil.buildNonNullBinder().toJson(map), String.class, Object.class);
			
			logger.info(SYS_CODE+":invokeCallBack(map) send data: " + JsonUtil.buildNonNullBinder().toJson(map));
			
			// The caller's original map, not the converted copy, goes to the duplex service with
			// type "101".
			internalInvokeCallBack("dev.long.duplexService", map, "101");
		} catch (Exception ex) {
		    logger.info(SYS_CODE+":invokeCallBack(map) send interrupt / ex: " + ex );
		    if (StringUtils.isNotBlank(deviceCode)) {
				Map<String, Object> param = new HashMap<String, Object>();
				param.put("deviceCode", deviceCode);
				DevDevice devDevice = getDeviceByCode(param);
		    	if (null != devDevice) {
		    		overThis(devDevice);
				}
			}
		    // Every failure is rethrown as ApiException after logging, so callers such as
		    // deviceOfflineExit stop at this point.
		    throw new ApiException(SYS_CODE+".invokeCallBack(map) send interrupt / ex: ",ex);
		}
	}
	
	
	
	
	/**
	 * 功能描述: 设备订阅上报尝试双向通知, 传入实体
	 */
	@SuppressWarnings({ "unused", "unchecked" })
	@Override
	public void invokeCallBack(Object object) {
		String deviceCode = null;
    	try {
			// The object is round-tripped through JSON into a plain map, so any bean or map can be
			// sent and its deviceCode read by key.
			Map<String, Object> resultMap = (Map<String, Object>) JsonUtil.buildNonNullBinder().getJsonToMap(JsonUtil.buildNonNullBinder().toJson(object), String.class, Object.class);
			// deviceCode is captured before the send so that a failed send can still find the
			// device and mark it offline.
			if(resultMap.containsKey("deviceCode")) {
				deviceCode = (String) resultMap.get("deviceCode");
			}
		    logger.info(SYS_CODE+":invokeCallBack(object) send data: " + JsonUtil.buildNonNullBinder().toJson(resultMap));
		    internalInvokeCallBack("dev.long.duplexService", resultMap, "101");
		} catch (Exception ex) {
		    logger.info(SYS_CODE+":invokeCallBack(object) send interrupt / ex: " + ex );
		    if (StringUtils.isNotBlank(deviceCode)) {
				Map<String, Object> param = new HashMap<String, Object>();
				param.put("deviceCode", deviceCode);
				DevDevice devDevice = getDeviceByCode(param);
		    	if (null != devDevice) {
		    		overThis(devDevice);
				}
			}
		    throw new ApiException(SYS_CODE+".invokeCallBack(object) send interrupt / ex: ",ex);
		}
	}
	
	/**
	 * 功能描述: 长连双工通知失败, 设备置为离线并推送离线消息
	 */
	private void overThis(DevDevice devDevice) {
		try {
			// Setting DEVICE_STATE_0 and then saving through updateDevice persists the offline
			// state, because the domain carries deviceId for the row lookup.
			devDevice.setDeviceState(DeviceConstants.DEVICE_STATE_0);
			DevDeviceDomain devDeviceDomain = new DevDeviceDomain();
			BeanUtils.copyAllPropertys(devDeviceDomain, devDevice);
			updateDevice(devDeviceDomain);

			// The offline signal and member push run only after the state update succeeds. An
			// exception in either step is printed and swallowed here, so invokeCallBack still
			// throws its own ApiException afterwards.
			deviceOfflineExit(devDevice.getDeviceCode(), devDevice.getGreenhouseCode(), devDevice.getMemberCode(), devDevice.getTenantCode());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void inAsyncInvokeI(String apiCode, Map<String, Object> paramMap) {
		// Exposes the base class's asynchronous invoke through the service interface, and
		// deviceOfflineExit uses it to save the push message.
		inAsyncInvoke(apiCode, paramMap);
	}
	

	@Override
	public List<Map<String, Object>> queryHpDeviceList(Map<String, Object> map) {
		List<DevDevice> devDeviceList = queryDeviceListModel(map);
        if (ListUtil.isEmpty(devDeviceList)) {
             // An empty result gives null rather than an empty list, so callers must check for
             // null.
             return null;
        }
        List<DevDeviceDto> devDeviceDtoList= new ArrayList<DevDeviceDto>();
        
        Map<String, Object> greenhouseMaps = new HashMap<String, Object>();
        Map<String,DevDevice> deviceMaps = new HashMap<String, DevDevice>();
        // Devices whose greenhouse is not found get no greenhouseNo. Their entries then carry a
        // null greenhouseNo, which listSort cannot parse.
        for (DevDevice devDevice : devDeviceList) {
        	Map<String, Object> rmap = new HashMap<String, Object>();
            rmap.put("greenhouseCode",devDevice.getGreenhouseCode());
            // One greenhouse lookup per device. Only greenhouses that are found get a greenhouseNo
            // entry.
            DevGreenhouse greenhouse = devGreenhouseService.getGreenhouseByCode(rmap);
            
            if (null == greenhouse) {
            	continue;
			}
            greenhouseMaps.put(devDevice.getGreenhouseCode(), greenhouse.getGreenhouseNo());
            deviceMaps.put(devDevice.getDeviceCode(), devDevice);
		}
        
        List<Map<String, Object>> resultListMap=new ArrayList<Map<String,Object>>();
        
        // Records which greenhouse codes already have an entry in resultListMap. Only its keys are
        // read.
        Map<String, String> ghCodes = new HashMap<String, String>();
        for (final DevDevice device : devDeviceList) {
        	Map<String, Object> resultMap = new HashMap<String, Object>();
        	resultMap.put("greenhouseNo", greenhouseMaps.get(device.getGreenhouseCode()));
        	
        	resultMap.put("greenhouseCode", device.getGreenhouseCode());
        	Map<String, Object> param = new HashMap<String, Object>();
        	// Both list queries below receive the same map, which pins them to this device's code
        	// with fuzzy matching off.
        	param.put("fuzzy", false);
        	param.put("deviceCode", device.getDeviceCode());
        	List<DevControllerProperty> controllerProperties = devControllerPropertyService.queryControllerPropertyList(param);
        	List<DevMonitoring> devMonitoringList = devMonitoringService.queryMonitoringList(param);
        	
        	if (ListUtil.isEmpty(controllerProperties) || ListUtil.isEmpty(devMonitoringList)) {
        		logger.info(SYS_CODE, "queryHpDeviceList query=(controllerPropertyList or devMonitoringList) is null, skip device");
        		// A skipped device never reaches the ghCodes update at the end of the loop. A
        		// later device in the same greenhouse then opens a new entry instead of merging.
        		continue;
			}
        	// Only the first controller property of the device supplies tempMax for the
        	// temperature state.
        	DevControllerProperty controllerProperty = controllerProperties.get(0);
        	// refreshDate and deviceState come from the first device that opens a greenhouse
        	// entry. Devices merged into it later do not change them.
        	resultMap.put("refreshDate", device.getRefreshDate());
        	resultMap.put("deviceState", device.getDeviceState());
        	
        	List<Map<String, Object>> controllers = new ArrayList<>();
        	for (DevMonitoring devMonitoring : devMonitoringList) {
        		Map<String, Object> deviceMap = new HashMap<String, Object>();
        		deviceMap.put("monitoringCode", devMonitoring.getMonitoringCode());
        		deviceMap.put("area", devMonitoring.getControlAreaNo());
        		deviceMap.put("tempValue", devMonitoring.getTempValue());
        		deviceMap.put("humidityValue", devMonitoring.getHumidityValue());
        		
        		// tempValueState is 0 while the integer part of the temperature is below tempMax,
        		// and 1 at or above it. For example, temp 29.9 with tempMax 30 gives 0, and temp
        		// 30.2 gives 1.
        		if (devMonitoring.getTempValue().intValue() < controllerProperty.getTempMax().intValue()) {
					deviceMap.put("tempValueState", 0);
				} else {
					deviceMap.put("tempValueState", 1);
				}
        		deviceMap.put("controllerPropertyCode", devMonitoring.getControllerPropertyCode());
        		deviceMap.put("runTime", devMonitoring.getTuyereSize());
        		// runTime keeps the raw seconds, and runTimeTag is the short label. For example,
        		// 3700 seconds gives "1(h)".
        		deviceMap.put("runTimeTag", runTimeFormat(devMonitoring.getTuyereSize().intValue()));
        		if (devMonitoring.getOperationState() != null) {
        			// operationState is tested by decimal substring. For example, 15 contains "1"
        			// and "5". If it contains both CONTROL_MODEL_1 and CONTROL_MODEL_2,
        			// CONTROL_MODEL_1 wins. Containing OPERATION_STATE_5 gives AIR_BLOWER_STATE_0.
        			if (devMonitoring.getOperationState().toString().contains(String.valueOf(DeviceConstants.CONTROL_MODEL_1))) {
            			deviceMap.put("controlModel", DeviceConstants.CONTROL_MODEL_1);
            		} else if (devMonitoring.getOperationState().toString().contains(String.valueOf(DeviceConstants.CONTROL_MODEL_2))) {
            			deviceMap.put("controlModel", DeviceConstants.CONTROL_MODEL_2);
            		}
                    if (devMonitoring.getOperationState().toString().contains(String.valueOf(DeviceConstants.OPERATION_STATE_5))) {
                    	deviceMap.put("airBlowerState", DeviceConstants.AIR_BLOWER_STATE_0);
            		} else {
            			deviceMap.put("airBlowerState", DeviceConstants.AIR_BLOWER_STATE_1);
            		}
        		}
        		
        		
        		
				controllers.add(deviceMap);
			}
        	// 同一大棚的设备合并到已有条目的设备列表中
        	if (ghCodes.containsKey(device.getGreenhouseCode())) {
				// When the greenhouse was seen earlier, this device's areas are appended to that
				// entry's existing "devices" list. No new entry is added. If the existing list is
				// empty, the device's areas are dropped.
				for (Map<String, Object> devMap : resultListMap) {
					String sn = (String) devMap.get("greenhouseCode");
					if (StringUtils.isBlank(sn)) {
						continue;
					}
					if (sn.equals(device.getGreenhouseCode())) {
						List<Map<String, Object>> devMList = (List<Map<String, Object>>) devMap.get("devices");
						if (ListUtil.isEmpty(devMList)) {
							break;
						}
						devMList.addAll(controllers);
						resultMap.put("devices", devMList);
					}
				}
			} else {
				resultMap.put("devices", controllers);
				resultListMap.add(resultMap);
			}
        	// Registered only after the device's areas have been placed, so the first device of a
        	// greenhouse takes the else branch above.
        	ghCodes.put(device.getGreenhouseCode(), (String) greenhouseMaps.get(device.getGreenhouseCode()));
		}
        
        // Entries are ordered by greenhouse number. Because of the merging above, each greenhouse
        // code appears at most once.
        listSort(resultListMap);
		return resultListMap;
	}
	
	
	/**
	 * Sorts ascending by greenhouseNo parsed as an int, for example "2" before "10". A missing or
	 * non-numeric value throws inside the sort. That exception is only logged, and the list keeps
	 * whatever order it had reached.
	 */
	public void listSort(List<Map<String, Object>> resultList) {
		try {
			Collections.sort(resultList, new Comparator<Map<String, Object>>() {
		        @Override
		        public int compare(Map<String, Object> o1, Map<String, Object> o2) {
		        	Integer s1 = Integer.parseInt(String.valueOf(o1.get("greenhouseNo")));
		        	Integer s2 = Integer.parseInt(String.valueOf(o2.get("greenhouseNo")));
		            // Equal numbers compare as 0, so their relative order is kept.
		            return s1.compareTo(s2);
		        }
		    });
		} catch (Exception ex) {
			logger.error(SYS_CODE+".Exception ex :" + ex);
		}
	}
	
	
	/**
	 * Shows only the largest non-zero unit, and hours are total hours rather than the remainder
	 * after days. Examples: 45 gives "45(s)", 3700 gives "1(h)" (hours 1, minutes 1, seconds 40),
	 * 90000 gives "1(d)". Zero or negative gives "0秒". The ',' flag adds grouping separators, so
	 * 2,000 days prints "2,000(d)".
	 */
	public static String runTimeFormat(long second) {
		String html = "0秒";
		if (second > 0) {
			Long s = second;
			// Integer division truncates. Hours are shown only when days is 0, which keeps them at
			// 23 or less, and minutes are shown only when hours is 0, which keeps them at 59 or
			// less.
			Integer days = (int) (s / 86400);
			Integer hours = (int) (s / 3600);
			// minutes is the remainder after whole hours. For 3700, 61 total minutes minus 60
			// gives 1.
			Integer minutes = (int) ((s / 60) - (hours * 60));
			Integer seconds = (int) (s - (minutes * 60) - (hours * 60 * 60));
			String format;
			Object[] array;
			if (days > 0) {
				format = "%1$,d(d)";
				array = new Object[] { days };
			} else if (hours > 0) {
				format = "%1$,d(h)";
				array = new Object[] { hours };
			} else if (minutes > 0) {
				format = "%1$,d(m)";
				array = new Object[] { minutes };
			} else {
				format = "%1$,d(s)";
				array = new Object[] { seconds };
			}
			html = String.format(format, array);
		}
		
		return html;
		
	}

	@Override
	public List<DevDevice> queryDeviceList(Map<String, Object> map) {
		List<DevDevice> devDeviceList = queryDeviceListModel(map);
        // As in queryHpDeviceList, no devices gives null instead of an empty list.
        if (ListUtil.isEmpty(devDeviceList)) {
             return null;
        }
		return devDeviceList;
	}

	@Override
	public void updateDeviceStateByCode(Map<String, Object> map) {
		// Delegates straight to the map-based state update, so zero matched rows raise an
		// ApiException.
		updateStateDeviceModel(map);
	}


	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public List<Map<String, Object>> queryDeviceInfoList(Map<String, Object> map) {
		 List<DevDevice> devDeviceList = queryDeviceListModel(map);
	        if (ListUtil.isEmpty(devDeviceList)) {
	             // No matching devices gives null instead of an empty list.
	             return null;
	        }
	        List<DevDeviceDto> devDeviceDtoList= new ArrayList<DevDeviceDto>();
	        devDeviceDtoList.addAll((ArrayList)devDeviceList);
	        
	        // The first greenhouse found for each code is kept. Iterating this HashMap has no
	        // defined order, which is why listSort runs at the end.
	        Map<String, DevGreenhouse> greenhouseMaps = new HashMap<String, DevGreenhouse>();
	        Map<String, List<Map<String, Object>>> controllerPropertyMaps = new HashMap<String, List<Map<String,Object>>>();
	        
	        for (DevDevice devDevice : devDeviceList) {
	        	Map<String, Object> rmap = new HashMap<String, Object>();
	            rmap.put("greenhouseCode",devDevice.getGreenhouseCode());
	            // Devices whose greenhouse lookup returns null contribute nothing to the result.
	            DevGreenhouse greenhouse = devGreenhouseService.getGreenhouseByCode(rmap);
	            
	            if (null == greenhouse) {
	            	continue;
				}
	            
				if (!greenhouseMaps.containsKey(devDevice.getGreenhouseCode())) {
					greenhouseMaps.put(devDevice.getGreenhouseCode(), greenhouse);
				}
				// rmap is reused, so the monitoring query is filtered by both the greenhouse code
				// and this device's code, with the ordering settings added.
				rmap.put("deviceCode", devDevice.getDeviceCode());
				rmap.put("order", true);
				rmap.put("orderStr", "CONTROL_AREA_NO ASC");
				// Areas are read in CONTROL_AREA_NO ascending order, one device at a time. Within
				// a greenhouse, areas are grouped by device in list order.
				List<DevMonitoring> devMonitoringList = devMonitoringService.queryMonitoringList(rmap);
				if (ListUtil.isEmpty(devMonitoringList)) {
					continue;
				}
				List<Map<String, Object>> remapList = new ArrayList<>();
				for (DevMonitoring devMonitoring : devMonitoringList) {
					Map<String, Object> remap = new HashMap<String, Object>();
					remap.put("monitoringCode", devMonitoring.getMonitoringCode());
					remap.put("controllerCode", devMonitoring.getControllerCode());
					remap.put("controllerPcode", devMonitoring.getControllerPcode());
					remap.put("controllerPropertyCode", devMonitoring.getControllerPropertyCode());
					remap.put("deviceCode", devMonitoring.getDeviceCode());
					remap.put("controlArea", devMonitoring.getControlArea());
					// Each area carries the state of the device that owns it, so areas from
					// different devices in one greenhouse can show different states.
					remap.put("deviceState", devDevice.getDeviceState());
					remap.put("controlAreaNo", devMonitoring.getControlAreaNo());
					remapList.add(remap);
				}
				// Areas of later devices in the same greenhouse are appended to the first device's
				// list.
				if (!controllerPropertyMaps.containsKey(devDevice.getGreenhouseCode())) {
					controllerPropertyMaps.put(devDevice.getGreenhouseCode(), remapList);
				} else {
					List<Map<String, Object>> getListMap = controllerPropertyMaps.get(devDevice.getGreenhouseCode());
					if (ListUtil.isNotEmpty(getListMap)) {
						getListMap.addAll(remapList);
						controllerPropertyMaps.put(devDevice.getGreenhouseCode(), getListMap);
					}
				}
	        }
	        
	        List<Map<String, Object>> resultMap= new ArrayList<Map<String,Object>>();
	        
	        // One result entry per found greenhouse. controlAreaList is null for a greenhouse none
	        // of whose devices returned any areas.
	        Iterator<Map.Entry<String, DevGreenhouse>> it = greenhouseMaps.entrySet().iterator();
	        while (it.hasNext()) {
				Map.Entry<String, DevGreenhouse> entry = it.next();
				System.out.println("key= "+ entry.getKey() + " and value= " + entry.getValue());
				String greenhouseJ = JsonUtil.buildNonNullBinder().toJson(entry.getValue());
				Map<String, Object> result = new HashMap<String, Object>();
				// Round-tripping the greenhouse through JSON turns its properties into top-level
				// keys. These include greenhouseNo, the value listSort parses.
				result.putAll((Map<String, Object>) JsonUtil.buildNonNullBinder().getJsonToMap(greenhouseJ, String.class, Object.class));
				result.put("controlAreaList", controllerPropertyMaps.get(entry.getKey()));
				resultMap.add(result);
			}
	        listSort(resultMap);
		
		return resultMap;
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public Map<String, Object> queryControllerData(Map<String, Object> map) {

		// Both codes must be present as keys. A key with a null value passes this check and fails
		// in the lookups below.
		if (!map.containsKey("controllerPropertyCode") || !map.containsKey("monitoringCode")) {
			throw new ApiException(SYS_CODE+".queryControllerData.null", "数据为空");
		}
		
		String controllerPropertyCode = (String) map.get("controllerPropertyCode");
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("controllerPropertyCode", controllerPropertyCode);
		DevControllerProperty devControllerProperty = devControllerPropertyService.getControllerPropertyByCode(param);
		
		if (null == devControllerProperty) {
			throw new ApiException(SYS_CODE+".queryControllerData.devControllerProperty", "区域属性为空");
		}
		
		String monitoringCode = (String) map.get("monitoringCode");
		// param is reused, so the monitoring lookup receives both the controllerPropertyCode and
		// the monitoringCode.
		param.put("monitoringCode", monitoringCode);
		DevMonitoring devMonitoring = devMonitoringService.getMonitoringByCode(param);
		if (null == devMonitoring) {
			throw new ApiException(SYS_CODE+".queryControllerData.devControllerProperty", "区域为空");
		}
		
		Map<String, Object> resultMap = new HashMap<String, Object>();
		List<Map<String, Object>> controlAreaList = new ArrayList<Map<String, Object>>();
		// The device list is queried with the caller's whole map, so every filter the caller sends
		// also narrows the devices.
		List<DevDevice> devDeviceList = queryDeviceListModel(map);
        if (ListUtil.isEmpty(devDeviceList)) {
             // No matching devices gives null even though the property and area were found.
             return null;
        }
        List<DevDeviceDto> devDeviceDtoList= new ArrayList<DevDeviceDto>();
        devDeviceDtoList.addAll((ArrayList)devDeviceList);
        
        Map<String, Object> greenhouseMaps = new HashMap<String, Object>();
        Map<String,DevDevice> deviceMaps = new HashMap<String, DevDevice>();
        List<String> deviceCodes = new ArrayList<String>();
        // greenhouseCode is taken from the device that owns the requested monitoring area. It
        // stays absent if that device is not in the query result.
        for (DevDevice devDevice : devDeviceList) {
            if (devMonitoring.getDeviceCode().equals(devDevice.getDeviceCode())) {
            	resultMap.put("greenhouseCode", devDevice.getGreenhouseCode());
			}
            deviceCodes.add(devDevice.getDeviceCode());
            deviceMaps.put(devDevice.getDeviceCode(), devDevice);
		}
        resultMap.put("controllerCode", devMonitoring.getControllerCode());
        resultMap.put("controlAreaNo", devMonitoring.getControlAreaNo());
        
        resultMap.put("controllerPropertyCode", devControllerProperty.getControllerPropertyCode());
        
        Map<String, Object> rmap = new HashMap<String, Object>();
        // The area query covers every matched device through this list of codes, not only the
        // device that owns the requested area.
        rmap.put("deviceCodes", deviceCodes);
        rmap.put("order", true);
        rmap.put("orderStr", "GMT_CREATE ASC");
        // Areas of all matched devices are listed in GMT_CREATE ascending order. Each area's
        // device state is looked up from deviceMaps by its deviceCode.
        List<DevMonitoring> devMonitoringList = devMonitoringService.queryMonitoringList(rmap);
		if (ListUtil.isEmpty(devMonitoringList)) {
			return null;
		}
		List<Map<String, Object>> remapList = new ArrayList<Map<String, Object>>();
		for (DevMonitoring monitoring : devMonitoringList) {
			Map<String, Object> remap = new HashMap<String, Object>();
			remap.put("monitoringCode", monitoring.getMonitoringCode());
			remap.put("controllerCode", monitoring.getControllerCode());
			remap.put("controllerPcode", monitoring.getControllerPcode());
			remap.put("controllerPropertyCode", monitoring.getControllerPropertyCode());
			remap.put("deviceCode", monitoring.getDeviceCode());
			remap.put("controlArea", monitoring.getControlArea());
			// Each area's deviceCode is looked up in deviceMaps. The query was limited to those
			// same codes, so a matching entry is expected.
			remap.put("deviceState", deviceMaps.get(monitoring.getDeviceCode()).getDeviceState());
			remap.put("controlAreaNo", monitoring.getControlAreaNo());
			remapList.add(remap);
		}
		controlAreaList.addAll(remapList);
		
		resultMap.put("controlAreaList", controlAreaList);
		// rmap is reused for the history query: deviceCodes is removed, and the single
		// monitoringCode and history type are added.
		rmap.put("monitoringCode", monitoringCode);
		rmap.remove("deviceCodes");
		rmap.put("relevantType", DeviceConstants.MONITORING_HISTORY_RETYPE_1);

		// 近12小时的趋势数据, 缺失的小时补零
		Calendar calendar=Calendar.getInstance();
		// The calendar is moved 12 hours back once. It serves as the history query's lower bound
		// and as the starting hour of the 12-step walk below.
		calendar.add(Calendar.HOUR_OF_DAY, -12);
		rmap.put("date", calendar.getTime());
		List<Map<String, Object>> trendChartList = devMonitoringHistoryService.queryTrendChartList(rmap);
		Map<String, Object> trendChartMap = new HashMap<>();
		
		// History rows are indexed by String.valueOf of their "date" value. These keys must match
		// the hour strings built below, for example "9", not "09".
		for (Map<String,Object> tcMap : trendChartList) {
			Set set=tcMap.keySet();
	        Iterator it=set.iterator();  
	        while(it.hasNext()){  
	            Object key=it.next();  
	            if (key.equals("date")) {
					trendChartMap.put(String.valueOf(tcMap.get("date")), tcMap);
				}
	        }
		}
        
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        int length = (12-trendChartList.size()); 
        // The calendar starts 12 hours back and moves forward one hour per step. With the current
        // hour at 14, the keys are "2" through "13". Hours with no history row get tempValue and
        // humidityValue 0, so the list always has 12 entries.
        for(int i=0; i < 12; i++){
        	String hourKey = calendar.get(Calendar.HOUR_OF_DAY)+"";
        	calendar.add(Calendar.HOUR_OF_DAY, 1);
        	if (trendChartMap.containsKey(hourKey)) {
        		mapList.add((Map<String, Object>) trendChartMap.get(hourKey));
			} else {
				Map<String, Object> propertyHistoryMap = new HashMap<String, Object>();
				propertyHistoryMap.put("tempValue", 0);
				propertyHistoryMap.put("humidityValue", 0);
            	propertyHistoryMap.put("date", hourKey);
            	mapList.add(propertyHistoryMap);
			}
        }
        resultMap.put("propertyHistoryList", mapList);
		
		// Adds the current readings of the requested area and the property's settings to the same
		// result map.
		getPropertyPackageData(resultMap, devControllerProperty, devMonitoring);
		// The operation-state flags come from the controller property's operationState, not from
		// the monitoring area's value.
		List<Map<String, Object>> operationStateList = getOperationStateList(devControllerProperty);
		resultMap.put("operationStateList", operationStateList);	
		return resultMap;
	}
	
	
	/**
	 * Copies the current readings and the controller settings into resultMap. controlModel follows
	 * the same substring rule as queryHpDeviceList, and is left unset when operationState is null.
	 */
	private void getPropertyPackageData(Map<String, Object> resultMap,
			DevControllerProperty devControllerProperty,
			DevMonitoring devMonitoring) {
		
		resultMap.put("tempValue", devMonitoring.getTempValue());
		resultMap.put("humidityValue", devMonitoring.getHumidityValue());
		resultMap.put("gmtModified", devMonitoring.getGmtModified());
		resultMap.put("tuyereOpenTime", devControllerProperty.getTuyereOpenTime());
		resultMap.put("tuyereCloseTime", devControllerProperty.getTuyereCloseTime());
		resultMap.put("tempMax", devControllerProperty.getTempMax());
		resultMap.put("tempMin", devControllerProperty.getTempMin());
		resultMap.put("tempAdvanceOpen", devControllerProperty.getTempAdvanceOpen());
		resultMap.put("tempAdvanceClose", devControllerProperty.getTempAdvanceClose());
		resultMap.put("mbreezeOpenDistanceTime", devControllerProperty.getMbreezeOpenDistanceTime());
		resultMap.put("motorSteppingTime", devControllerProperty.getMotorSteppingTime());
		resultMap.put("mbreezeOpenTime", devControllerProperty.getMbreezeOpenTime());
		resultMap.put("tempDetectingOpenTime", devControllerProperty.getTempDetectingOpenTime());
		resultMap.put("tempDetectingCloseTime", devControllerProperty.getTempDetectingCloseTime());
		if (devMonitoring.getOperationState() != null && devMonitoring.getOperationState().toString().contains(String.valueOf(DeviceConstants.CONTROL_MODEL_1))) {
			resultMap.put("controlModel", DeviceConstants.CONTROL_MODEL_1);
		} else if (devMonitoring.getOperationState() != null && devMonitoring.getOperationState().toString().contains(String.valueOf(DeviceConstants.CONTROL_MODEL_2))) {
			resultMap.put("controlModel", DeviceConstants.CONTROL_MODEL_2);
		}
		resultMap.put("tempMaxAlarm", devControllerProperty.getTempMaxAlarm());
		resultMap.put("tempMinAlarm", devControllerProperty.getTempMinAlarm());
	}
	
	

	/**
	 * Lists every dictionary operation state with a state flag. The flag is 1 when the dictionary
	 * code's digits appear in the controller's operationState as a decimal substring. For example,
	 * operationState 15 flags codes 1 and 5. A value of 0 or below flags nothing. Dictionary codes
	 * must be integers.
	 */
	private List<Map<String, Object>> getOperationStateList(DevControllerProperty devControllerProperty) {
		List<Map<String, Object>> operationStateList = new ArrayList<>();
		// An empty or missing dictionary gives an empty list, not null.
		List<DdEntity> ddOSList = DdTransUtil.getDdList("DevControllerProperty-operationState");
		if (ListUtil.isEmpty(ddOSList)) {
			return operationStateList;
		}
		// Codes become Integer keys. A repeated code keeps its last value, and HashMap iteration
		// order means the list does not follow dictionary order.
		Map<Integer, String> ddOSListMap = new HashMap<>();
		for (DdEntity dd : ddOSList) {
			ddOSListMap.put(Integer.valueOf(dd.getDdCode()), dd.getDdValue());
		}
		Iterator<Map.Entry<Integer, String>> it = ddOSListMap.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<Integer, String> entry = it.next();
			Map<String, Object> operationStateMap = new HashMap<>();
			operationStateMap.put("operationState", entry.getKey());
			operationStateMap.put("operationStateTag", entry.getValue());
			Integer operationState = devControllerProperty.getOperationState();
			if (operationState > 0) {
				// Matching is by substring, so a multi-digit code also matches inside a longer
				// value. For example, code 15 is flagged by operationState 215.
				if (operationState.toString().indexOf(String.valueOf(entry.getKey())) > -1) {
					operationStateMap.put("state", 1);	
				} else {
					operationStateMap.put("state", 0);
				}
			} else {
				operationStateMap.put("state", 0);
			}
			
			operationStateList.add(operationStateMap);
		}
		return operationStateList;
	}
	
	
	/**  
	* @Title: checkLastDate  
	* @Description: 判断当前时间之前一分钟内是否上线过 
	* @param lastDate 最后上线时间(毫秒)
	* @return boolean
	*/
	public static boolean checkLastDate(long lastDate) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		calendar.add(Calendar.MINUTE, -1);
		long date = calendar.getTimeInMillis();
		// The comparison is strict. A timestamp exactly one minute old is offline. At 10:00:00, a
		// last-seen time of 09:59:30 is online and 09:58:59 is not.
		if (lastDate > date) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * 功能描述: 分页内获取所有在线设备信息
	 */
	private List<DevDevice> queryPageOnlineDevice(int page, int size) {
		Map<String, Object> param = new HashMap<String, Object>();
		// Only devices stored with deviceState 1 are listed. page and size go through the same map
		// that startPage reads.
		param.put("deviceState", 1);
		param.put("page", page);
		param.put("size", size);
		PageInfo<DevDevice> devicePageInfo = queryDeviceListPage(param);
		// Returns the current page's rows. The total count in PageInfo is dropped.
		if (null != devicePageInfo) {
			return devicePageInfo.getList();
		}
		return null;
	}
	
	
	/**
	 * 功能描述: 转domain
	 */
	private DevDeviceDomain makeDeviceDomainByMap(Map<String, Object> map) {
		DevDeviceDomain devDeviceDomain = new DevDeviceDomain();
		try {
			// A failed map-to-domain copy is printed and reported as null.
			BeanUtils.copyAllPropertys(devDeviceDomain, map);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return devDeviceDomain;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> getMbUserInfoByCode(Map<String, Object> map) {
		Map<String, Object> parmMap = new HashMap<String, Object>();
		// The caller's map is copied, so adding dataState 0 does not change it.
		parmMap.putAll(map);
		parmMap.put("dataState", 0);
		Map<String, Object> postParm = new HashMap<String, Object>();
		// The whole filter is sent as one JSON string under "map".
		postParm.put("map", JsonUtil.buildNonNullBinder().toJson(parmMap));
		String resultJson = internalInvoke("mm.merber.getMbuserByCode", postParm);
		
		// A null parse result passes through as null. Callers such as deviceOfflineExit check for
		// an empty map before use.
		Map<String, Object> teamInfoMaps = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(resultJson, String.class, Object.class);
		if (teamInfoMaps==null) {
			return null;
		}
		return teamInfoMaps;
	}

	@Override
	public String saveDeviceInfo(DevDeviceDomain devDeviceDomain) throws ApiException {
		System.out.printf("adc...");
		// The duplicate-code check runs before anything is written, so a taken code creates no
		// greenhouse.
		String msg = checkSaveDeviceInfo(devDeviceDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE+".saveDeviceInfo.checkDevice", msg);
		}
		
		Map<String, Object> devMap = new HashMap<String, Object>();
		devMap.put("memberCode", devDeviceDomain.getMemberCode());
		devMap.put("tenantCode", devDeviceDomain.getTenantCode());
		
		
		// The new greenhouse takes the member's and tenant's highest number plus one. For example,
		// a maximum of 3 gives number 4 and the name "大棚【4】".
		int greenhouseNo = devGreenhouseService.getMaxGreenhouseNo(devMap)+ 1;
		
		String greenhouseCode = saveGreenhouse(devDeviceDomain, greenhouseNo);
		// A blank code from the greenhouse save is treated as failure, and the device is not
		// saved.
		if (StringUtils.isBlank(greenhouseCode)) {
			throw new ApiException(SYS_CODE+".saveDeviceInfo.checkDevice", "初始化大棚数据失败");
		}
		devDeviceDomain.setGreenhouseCode(greenhouseCode);
		
		// saveDevice runs its own checks and defaults, so a blank deviceCode is replaced by a
		// UUID, and that value is what this method returns.
		String deviceCode = saveDevice(devDeviceDomain);
		if (StringUtils.isBlank(deviceCode)) {
			throw new ApiException(SYS_CODE+".saveDeviceInfo.checkDevice", "设备添加失败");
		}
		
		// Controller, property and monitoring areas are created only after the device insert has
		// returned a code.
		saveControllerInfo(devDeviceDomain, greenhouseCode, deviceCode);
		
		return deviceCode;
	}
	
    @Override
    public String internalInvokeI(String apiCode, Map<String, Object> paramMap) {
        // Failures are logged and turned into null instead of being thrown, unlike the rethrowing
        // invokeCallBack methods.
        String jsonObj = null;
        try {
             jsonObj = this.internalInvoke(apiCode, paramMap);
        } catch (Exception e) {
          this.logger.error("device.DevDeviceServiceImpl.internalInvokeI", e);
          return null;
        }
        return jsonObj;
    }
    
	/**
	 * The controller and its property are created with Pcode "1". The property is linked to the
	 * new controller code, and both are passed on to the monitoring areas.
	 */
	private void saveControllerInfo(DevDeviceDomain devDeviceDomain, String greenhouseCode, String deviceCode) {
		DevControllerDomain devControllerDomain = new DevControllerDomain();
		devControllerDomain.setControllerPcode("1");
		devControllerDomain.setDeviceCode(deviceCode);
		devControllerDomain.setGreenhouseCode(greenhouseCode);
		devControllerDomain.setTenantCode(devDeviceDomain.getTenantCode());
		// The controller's new code links the property and both monitoring areas to this
		// controller.
		String controllerCode = devControllerService.saveController(devControllerDomain);
		
		DevControllerPropertyDomain devControllerPropertyDomain = new DevControllerPropertyDomain();
		devControllerPropertyDomain.setDeviceCode(deviceCode);
		devControllerPropertyDomain.setControllerCode(controllerCode);
		devControllerPropertyDomain.setControllerPcode("1");
		devControllerPropertyDomain.setTenantCode(devDeviceDomain.getTenantCode());
		// The returned property code is stored on both monitoring areas, so queryHpDeviceList and
		// queryControllerData can reach the property through them.
		String controllerPropertyCode = devControllerPropertyService.saveControllerProperty(devControllerPropertyDomain);
		
		saveDevMonitoring(greenhouseCode, deviceCode, controllerCode, controllerPropertyCode, devDeviceDomain.getTenantCode());
	}
	
	private void saveDevMonitoring(String greenhouseCode, String deviceCode, String controllerCode, String controllerPropertyCode, String tenantCode) {
		// Creates exactly two monitoring areas. Each uses the loop number 1 or 2 as its Pcode,
		// area and area number.
		for (int i = 1; i <= 2; i++) {
			DevMonitoringDomain devMonitoringDomain = new DevMonitoringDomain();
			devMonitoringDomain.setDeviceCode(deviceCode);
			devMonitoringDomain.setGreenhouseCode(greenhouseCode);
			devMonitoringDomain.setControllerCode(controllerCode);
			devMonitoringDomain.setControllerPcode(String.valueOf(i));
			devMonitoringDomain.setControllerPropertyCode(controllerPropertyCode);
			devMonitoringDomain.setControlAreaNo(String.valueOf(i));
			devMonitoringDomain.setControlArea(String.valueOf(i));
			devMonitoringDomain.setTenantCode(tenantCode);
			devMonitoringService.saveMonitoring(devMonitoringDomain);
		}
	}

	private String saveGreenhouse(DevDeviceDomain devDeviceDomain, int greenhouseNo) {
		DevGreenhouseDomain devGreenhouseDomain = new DevGreenhouseDomain();
		// The number is stored as a string. listSort later parses it back with Integer.parseInt
		// when ordering greenhouses.
		devGreenhouseDomain.setGreenhouseNo(String.valueOf(greenhouseNo));
		devGreenhouseDomain.setGreenhouseName("大棚【"+greenhouseNo+"】");
		devGreenhouseDomain.setTenantCode(devDeviceDomain.getTenantCode());
		// Only the new greenhouse code is returned. saveDeviceInfo treats a blank code as failure.
		String greenhouseCode = devGreenhouseService.saveGreenhouse(devGreenhouseDomain);
		return greenhouseCode;
	}

	/**
	 * The only rule checked: no existing device with the same deviceCode and tenantCode. Returns
	 * an empty string when the code is free.
	 */
	private String checkSaveDeviceInfo(DevDeviceDomain devDeviceDomain) {
		Map<String, Object> devMap = new HashMap<String, Object>();
		devMap.put("deviceCode", devDeviceDomain.getDeviceCode());
		devMap.put("tenantCode", devDeviceDomain.getTenantCode());
		// Uniqueness is scoped to the tenant, so the same deviceCode may exist under a different
		// tenantCode.
		DevDevice devDevice = getDeviceByCode(devMap);
		if (null != devDevice) {
			return "设备号已存在";
		}
		return "";
	}


}
