package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.DoubleUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmUserMapper;
import com.talvibex.laser.service.user.dao.UmUserinfoMapper;
import com.talvibex.laser.service.user.domain.UmGroupDomain;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.user.domain.UmUsersendDomain;
import com.talvibex.laser.service.user.domain.UserSendBean;
import com.talvibex.laser.service.user.es.PprocessPollThread;
import com.talvibex.laser.service.user.es.PprocessPutThread;
import com.talvibex.laser.service.user.es.PprocessService;
import com.talvibex.laser.service.user.model.UmUconfig;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.user.model.UmUserinfoChannel;
import com.talvibex.laser.service.user.model.UmUsersend;
import com.talvibex.laser.service.user.service.UmGroupService;
import com.talvibex.laser.service.user.service.UmUsersendBaseService;
import com.talvibex.laser.service.user.service.UserBaseService;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

public class UserBaseServiceImpl extends BaseServiceImpl implements UserBaseService {

    private UmUserMapper umUserMapper;
    private UmUserinfoMapper umUserinfoMapper;
    private UmUsersendBaseService umUsersendBaseService;
    UmGroupService umGroupService;

    
    @Override
    public UmUsersend updateUserinfoOrg(String userinfoCode,String tenantCode, Map<String, Object> map) throws ApiException{
    	if (StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(tenantCode)){
    		return null;
    	}
    	UmUserinfo umUserinfo=getUserinfoByCodeModel(userinfoCode, tenantCode);
    	if(null==umUserinfo){
    		return null;
    	}
    	// The update uses only the map, so the map needs its own keys for the row. userinfoCode
    	// and tenantCode serve only to check that the entry exists and to fill in the
    	// notification.
    	updateUserinfoOrgModel(map);
    	UmUsersendDomain umUsersendDomain=new UmUsersendDomain();
    	umUsersendDomain.setUsersendType("custupdate");
    	umUsersendDomain.setUserinfoCode(umUserinfo.getUserinfoCode());
    	umUsersendDomain.setUserinfoType(umUserinfo.getUserinfoType());
    	umUsersendDomain.setTenantCode(umUserinfo.getTenantCode());
    	UmUsersend umUsersend = umUsersendBaseService.sendUsersend(umUsersendDomain);
		return umUsersend;
    }

    @Override
	public UmUsersend updateUserOcode(String userCode,String tenantCode,Map<String, Object> map) throws ApiException{
    	if (StringUtils.isBlank(userCode) || StringUtils.isBlank(tenantCode)){
    		return null;
    	}
    	// The caller's map is changed: userCode and tenantCode are written into it before the
    	// update.
    	map.put("userCode", userCode);
    	map.put("tenantCode", tenantCode);
		updateUserOcodeModel(map);
    	UmUsersendDomain umUsersendDomain=new UmUsersendDomain();
    	umUsersendDomain.setUsersendType("u-ouser");
    	umUsersendDomain.setUserinfoCode(userCode);
    	// Type 0 is sent because this notification is keyed by userCode and no user info is
    	// loaded.
    	umUsersendDomain.setUserinfoType(0);
    	umUsersendDomain.setTenantCode(tenantCode);
    	UmUsersend umUsersend = umUsersendBaseService.sendUsersend(umUsersendDomain);
		return umUsersend;
	}
    
    @Override
	public UmUsersend saveGroup(UmGroupDomain umGroupDomain) {
    	if( null == umGroupDomain ) {
    		logger.error("um.USER.UserBaseServiceImpl.sendSaveGroup.umGroupDomain.null");
    		return null;
        }
    	return umGroupService.saveGroupRe(umGroupDomain);
			
	}

	@Override
	public UmUsersend deleteGroupByCodeRe(String tenantCode,String groupCode) throws ApiException {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(groupCode)){
			logger.error("um.USER.UserBaseServiceImpl.deleteGroupByCodeRe.groupCode.null");
    		return null;
    	}
		UmUsersend umUsersend = umGroupService.deleteGroupByCodeRe(tenantCode,groupCode);
        return umUsersend;
	}
	
	@Override
	public UmUsersend deleteGroupRe(Integer groupId) throws ApiException {
		if (null == groupId){
			logger.error("um.USER.UserBaseServiceImpl.deleteGroupRe.umGroupDomain.null");
    		return null;
    	}
		UmUsersend umUsersend = umGroupService.deleteGroupRe(groupId);
        return umUsersend;
	}

	@Override
	public UmUsersend updateGroupRe(UmGroupDomain umGroupDomain) throws ApiException {
		if (null == umGroupDomain){
			logger.error("um.USER.UserBaseServiceImpl.updateGroupRe.umGroupDomain.null");
    		return null;
    	}
		UmUsersend umUsersend = umGroupService.updateGroupRe(umGroupDomain);
        return umUsersend;
	}
	@Override
	public UserSendBean updateSendUser(UmUserDomainBean umUserDomainBean) throws ApiException{
		updateUser(umUserDomainBean);
	    UserSendBean  userSendBean  = new UserSendBean();
		UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
		umUsersendDomain.setUsersendType("u-updateuser");
		umUsersendDomain.setUserinfoCode(umUserDomainBean.getUserCode());
		umUsersendDomain.setUserinfoType(umUserDomainBean.getUserType());
		umUsersendDomain.setTenantCode(umUserDomainBean.getTenantCode());
		UmUsersend umUsersend =umUsersendBaseService.sendUsersend(umUsersendDomain);
		userSendBean.setUmUsersend(umUsersend);
		return userSendBean;
	}
	
	@Override
	public List<UmUserinfo> queryNearStore(Map<String, Object> map) throws ApiException{
		//校验必填字段
		String zft=map.get("tenantCode")+"";
		if (StringUtils.isEmpty(zft)) {
			throw new ApiException("um.USER.UserBaseServiceImpl.queryNearStore.tenantCode", "租户号不能为空！");
		}
		String lat=map.get("lat")+"";
		String lng=map.get("lng")+"";
		if (StringUtils.isEmpty(lat)||StringUtils.isEmpty(lng)) {
			throw new ApiException("um.USER.UserBaseServiceImpl.queryNearStore.lat、lng", "经纬度不能为空！");
		}
		String userinfoQuality=map.get("userinfoQuality")+"";
		if (StringUtils.isEmpty(userinfoQuality)) {
			throw new ApiException("um.USER.UserBaseServiceImpl.queryNearStore.userinfoQuality", "资质不能为空！");
		}
		List<UmUconfig> umUconfigs =null;
		//获取配置中的UserinfoCode
		String userinfoCode="";
		try {
			
			 String slat=String.valueOf(map.get("lat"));
			 String slng=String.valueOf(map.get("lng"));
			 umUconfigs=this.checkRangeStore(Double.parseDouble(slat),Double.parseDouble(slng),String.valueOf(map.get("tenantCode")));
			if (ListUtil.isEmpty(umUconfigs)) {
				return null;
			}
			for (UmUconfig umUconfig : umUconfigs) {
				if(StringUtils.isNotBlank(umUconfig.getUserinfoCode()))
				userinfoCode+=umUconfig.getUserinfoCode()+",";
			}
			// This throws if no config had a userinfoCode, because the string is still empty. The
			// catch then returns null.
			userinfoCode=userinfoCode.substring(0, userinfoCode.length() - 1);
			
			map.put("userinfoCode", userinfoCode);
			// The query receives a comma-joined list of codes, for example "A,B", with fuzzy
			// matching turned on.
			map.put("fuzzy", true);
			List<UmUserinfo> queryUserinfoList  = umUserinfoMapper.query(map);
			if(ListUtil.isNotEmpty(queryUserinfoList)) {
				List<UmUserinfoChannel> uChannelList =null;
				for (UmUserinfo umUserinfo : queryUserinfoList) {
					uChannelList = getUmUserinfoChannelService().getUserinfoChannelListByInfoCode(umUserinfo.getTenantCode(),umUserinfo.getUserinfoCode());
					if (ListUtil.isEmpty(uChannelList)) {
						continue;
					}
					List<UmUserinfoChannel> umUserinfoChannelList = new ArrayList<UmUserinfoChannel>();
					for (UmUserinfoChannel channel : uChannelList) {
						// Only channels with this one channelCode are kept. An info entry whose
						// channel lookup comes back empty keeps whatever channel list it already
						// had.
						if(!EmptyUtil.isEmpty(channel.getChannelCode())&&channel.getChannelCode().equals("2021082500000006")) {
							umUserinfoChannelList.add(channel);
						}
					}
					umUserinfo.setUmUserinfoChannelList(umUserinfoChannelList);
				}
			}
			
			
			return queryUserinfoList;
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.queryNearStore", "参数转换异常");
			return null;
		}
		
	}
    
	public List<UmUconfig> checkRangeStore(double lat ,double lng ,String tenantCode){
		if(DoubleUtil.isBlank(lat) || DoubleUtil.isBlank(lng) || StringUtils.isBlank(tenantCode)){
			logger.error("um.USER.UserBaseServiceImpl.checkRange", "param-is-null");
			return null;
		}
		// All range configs for the tenant come from one remote map entry stored as a JSON list.
		// If that entry is missing, checkRangeStore returns null.
		String json=DisUtil.getRemotMap("Um_uconfig_0", tenantCode);
		if(StringUtils.isBlank(json)){
			logger.error("um.USER.UserBaseServiceImpl.checkRange", "disResult-is-null");
			return null;
		}
		return getRangeUconfig(lat,lng,json);
	}
	private List<UmUconfig> getRangeUconfig(double lat ,double lng ,String json){

		List<UmUconfig> mlist=JsonUtil.buildNormalBinder().getJsonToList(json, UmUconfig.class);
		List<UmUconfig> resList = new ArrayList<>();
		boolean flg = false;
		for(UmUconfig uconfigDomain:mlist){
			// Entries with no type are skipped. Any type other than "rd" is treated as a polygon
			// fence.
			if( StringUtils.isBlank(uconfigDomain.getUconfigType()) ) {
				continue;
			}
			// rd 按半径判断，其他类型按多边形围栏判断
			if( "rd".equals(uconfigDomain.getUconfigType()) ){
				flg = checkRadiusRange( lat , lng ,uconfigDomain);
			}else {
				flg = checkFenceRange( lat , lng ,uconfigDomain);
			}
			if(flg){
				resList.add(uconfigDomain);
			}
		}
		return resList;
	}

	private boolean checkFenceRange(double lat , double lng , UmUconfig uconfigDomain) {

		String uconfigLvalue = uconfigDomain.getUconfigLvalue();
		if( StringUtils.isBlank(uconfigLvalue) ){
			return false;
		}
		try{
			Point2D.Double point = new Point2D.Double();
			// x holds latitude and y holds longitude, so the fence vertices in uconfigLvalue must
			// use the same order.
			point.x = lat;
			point.y = lng;
			// A parse failure or an empty vertex list makes this throw, and the catch below treats
			// that as outside the fence.
			List<Point2D.Double> list = JsonUtil.buildNormalBinder().getJsonToList(uconfigLvalue, Point2D.Double.class);
			return isInPolygon(point, list);
		}catch(Exception e){
			return false;
		}

	}

	//半径
	private boolean checkRadiusRange(double lat , double lng , UmUconfig uconfigDomain) {
		logger.error("checkRadiusRange-------", JsonUtil.buildNonDefaultBinder().toJson(uconfigDomain));

		// The radius entry keeps longitude in UconfigValue, latitude in UconfigValue1 and the
		// radius in km in UconfigValue2. A non-numeric value falls into the catch and counts as
		// out of range.
		String lng1 = uconfigDomain.getUconfigValue();
		String lat1 = uconfigDomain.getUconfigValue1();
		String radius = uconfigDomain.getUconfigValue2();

		if(StringUtils.isBlank(lat1) || StringUtils.isBlank(lng1) || StringUtils.isBlank(radius)){
			return false;
		}


		try{
			return isInCircle(Double.valueOf(radius), lat, lng, Double.valueOf(lat1), Double.valueOf(lng1));
		}catch(Exception e){
			return false;
		}

	}

	/**
	 * 地球半径
	 */
	private static double EARTH_RADIUS = 6378.137;

	private static double rad(double d){
		return d * Math.PI / 180.0;
	}

	/**
	 * 两点距离是否在半径范围内
	 * @param r 半径，与地球半径单位相同（公里）
	 */
	public static boolean isInCircle(double r, double sLatitude, double sLongitude, double eLatitude, double eLongitude){
		double radLat1 = rad(sLatitude);
		double radLat2 = rad(eLatitude);
		// Haversine great-circle distance: a is the latitude difference and b the longitude
		// difference, both in radians. s is the central angle in radians, and multiplying by
		// EARTH_RADIUS turns it into kilometres. For example, 0.01 degrees of latitude at the same
		// longitude gives about 1.113 km.
		double a = radLat1 - radLat2;
		double b = rad(sLongitude) - rad(eLongitude);
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a/2), 2) +
				Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b/2), 2)));
		s = s * EARTH_RADIUS;

		// A point exactly on the circle (s equal to r) counts as inside. Only distances strictly
		// greater than r are rejected.
		if(s > r){
			return false;
		}
		return true;
	}

	/**
	 *
	 * @param point 检测点
	 * @param pts 多边形的顶点
	 * @return 点在多边形内返回true,否则返回false
	 */
	public static boolean isInPolygon(Point2D.Double point,List<Point2D.Double> pts){
		// Ray-casting test that counts how often the boundary crosses a ray from the point toward
		// larger y, then checks whether that count is odd. It expects pts to hold at least one
		// vertex, because pts.get(0) throws on an empty list. The closing edge comes from i % N
		// wrapping back to vertex 0.
		int N = pts.size();
		boolean boundOrVertex = true; //如果点位于多边形的顶点或边上，也算做点在多边形内，直接返回true
		int intersectCount = 0;//cross points count of x
		double precision = 2e-10; //浮点类型计算时候与0比较时候的容差
		Point2D.Double p1, p2;//neighbour bound vertices
		Point2D.Double p = point; //测试点

		p1 = pts.get(0);    //left vertex
		// The loop runs from 1 to N inclusive so that the last edge, from the last vertex back to
		// the first, is also checked.
		for (int i = 1; i <= N; ++i) {    //check all rays
			if (p.equals(p1)) {
				return boundOrVertex;    //p is an vertex
			}

			p2 = pts.get(i % N);    //right vertex

			if (p.x < Math.min(p1.x, p2.x) || p.x > Math.max(p1.x, p2.x)) {    //ray is outside of our interests
				p1 = p2;
				continue;    //next ray left point
			}

			// The point's x lies strictly between the edge's end x values, so the edge can cross
			// the ray without passing through a vertex.
			if (p.x > Math.min(p1.x, p2.x) && p.x < Math.max(p1.x, p2.x)) { //ray is crossing over by the algorithm (common part of)
				if(p.y <= Math.max(p1.y, p2.y)){    //x is before of ray
					// When p1.x equals p2.x, this inner branch is never taken, because p.x would
					// have to lie strictly between two equal x values.
					if(p1.x == p2.x && p.y >= Math.min(p1.y, p2.y)){    //overlies on a horizontal ray
						return boundOrVertex;
					}

					if(p1.y == p2.y){    //ray is vertical
						if(p1.y == p.y){    //overlies on a vertical ray
							return boundOrVertex;
						}else{//before ray
							++intersectCount;
						}
					}else{    //cross point on the left side
						double xinters = (p.x - p1.x) * (p2.y - p1.y) / (p2.x - p1.x) + p1.y;//cross point of y
						if(Math.abs(p.y - xinters) < precision){    //overlies on a ray
							return boundOrVertex;
						}

						if(p.y < xinters){    //before ray
							++intersectCount;
						}
					}
				}
			}else{    //special case when ray is crossing through the vertex
				// The ray passes exactly through vertex p2. If p1 and the next vertex p3 lie on
				// opposite sides in x, that counts as one crossing. If they lie on the same side,
				// the ray only touches the vertex, which counts as two, so the parity does not
				// change.
				if(p.x == p2.x && p.y <= p2.y){    //p crossing over p2
					Point2D.Double p3 = pts.get((i+1)%N); //next vertex
					if(p.x >= Math.min(p1.x, p3.x) && p.x <= Math.max(p1.x, p3.x)){    //p.x lies between p1.x & p3.x

						++intersectCount;
					}else{
						intersectCount += 2;
					}
				}
			}
			p1 = p2;    //next ray left point
		}

		// An even count means the point is outside and an odd count means it is inside. Points
		// found on an edge or vertex have already returned true above.
		if(intersectCount % 2 == 0) {//偶数在多边形外
			return false;
		} else { //奇数在多边形内
			return true;
		}

	}

	@Override
	public Map<String,Object> updateUserinfoHash(String userinfoCode, String tenantCode,int expires, Map<String, Object> map) throws ApiException {
		Map<String,Object> remap=new HashMap<String,Object>();

		if (StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(tenantCode)){
			remap.put("errorCode", "um.USER.UserBaseServiceImpl.updateUserinfoHash.null");
			remap.put("errorMsg", "参数为空");
    		return remap;
    	}
    	
    	UmUserinfo umUserinfo=getUserinfoByCodeModel(userinfoCode, tenantCode);
    	if(null == umUserinfo){
    		remap.put("errorCode", "um.USER.UserBaseServiceImpl.updateUserinfoHash.umUserinfo");
			remap.put("errorMsg", "参数异常");
			return remap;
    	}
		// The token has the form "um-<number>-<tenantCode>". Two cache entries are kept for it:
		// cacheKey-token holds the tenant, and the cacheKey map holds the userinfoCode under
		// token.
		String userinfoCodeToken=getNo(null,"UmUserinfo","userinfoCodeToken",tenantCode);
		String token="um-"+userinfoCodeToken+"-"+tenantCode;
		if(expires>0){
			// expires is given in minutes and stored in seconds, so 30 becomes 1800. Zero or a
			// negative value stores the entry with no expiry. The returned userinfoExpire is the
			// value in seconds.
			expires=expires*60;
			DisUtil.set(cacheKey+"-"+token, tenantCode,expires);
		}else{
			DisUtil.set(cacheKey+"-"+token, tenantCode);
		}
		DisUtil.setMap(cacheKey, token, userinfoCode);
		remap.put("userinfoToken", token);
		remap.put("userinfoExpire", expires);
		return remap;
	}
	String cacheKey="userinfoCodeToken";

	@Override
	public UmUserinfoReDomainBean getUserinfoByToken(String token) {
		if(StringUtils.isBlank(token)){
    		return null;
    	}
    	String tenantCode=DisUtil.getRemot(cacheKey+"-"+token);
    	if(StringUtils.isBlank(tenantCode)){
    		DisUtil.delMap(cacheKey,new String[]{token});
    		return null;
    	}else{
    		String userinfoCode=DisUtil.getMap(cacheKey,token);
    		if(StringUtils.isBlank(userinfoCode)){
    			DisUtil.del(cacheKey+"-"+token);
    			return null;
    		}else{
    			DisUtil.delMap(cacheKey,new String[]{token});
    			DisUtil.del(cacheKey+"-"+token);
    			return makeUserinfoReDomain(getUserinfoByCode(userinfoCode, tenantCode), false);
    		}
    	
    	}
	}
    
    private static PprocessService pprocessService;
    private static Object ulock = new Object();

	public PprocessService getPprocessService() {
    	// A single static service is shared by all instances. It is built lazily under the lock,
    	// with 100 poll threads, so two concurrent first calls cannot create it twice.
    	synchronized (ulock) {
	    	if(null==pprocessService){//首次调用时初始化
	    		pprocessService=new PprocessService((UserBaseService) SpringApplicationContextUtil.getBean("userBaseService"));
	    		for (int i = 0; i < 100; i++) {
	    			pprocessService.addPollPool(new PprocessPollThread(pprocessService));
				}
	    	}
    	}
		return pprocessService;
	}
    
    @Override
    public void queryLoadUserinfo(String tenantCode) throws ApiException {
	    
	    loadDb(tenantCode);
    }
    private void loadDb(String tenantCode) throws ApiException {
    	try {
    		Map<String, Object> map = new HashMap<String, Object>();
    	    map.put("tenantCode", tenantCode);
    	    QueryResult<UmUserinfo> result  =null;
    	    boolean flag=true;
    	    int startRow=0;
    		// Pages through user info, handing each page to a put thread. Paging stops when a page
    		// is empty, when the result is incomplete, or when a page holds fewer rows than the
    		// page size. The start row is reset once the load ends.
    		do {
    			startRow=getPprocessService().getStartRow();
    			map.put("startRow", startRow);
    			map.put("rows", getPprocessService().getPage());
    			result =queryUserinfoReModelPage(map);
    			if(null!=result&&null!=result.getPageTools()&&null!=result.getRows()&&!result.getRows().isEmpty()){
    				// This assignment has no effect, because startRow is read again from the
    				// service at the top of each loop.
    				startRow=result.getPageTools().getRecordCountNo();
    				getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),makeListUserinfoReDomainByQua(result.getRows())));
    				// A full last page leads to one more query, which comes back empty and ends
    				// the loop.
    				if(result.getRows().size()!=getPprocessService().getPage()){
    					flag=false;
    				}
    			}else{
    				flag=false;
    			}
    		} while (flag);
    		getPprocessService().initStartRow();
    	} catch (Exception e) {
    		throw new ApiException("um.USER.UserBaseServiceImpl.loadDb.an.e", e);
    	}
    }
    

	@Override
	public void updateCacheUserinfo(UmUserinfoDomainBean umUserinfoDomainBean) throws ApiException {
		updateCache(umUserinfoDomainBean);
		
	}

	@Override
	public void updateUserinfoPaybalance(Map<String, Object> map) throws ApiException {
    	if (null == map) {
			return;
		}
    	int i = 0 ;
    	try {
    		i = umUserinfoMapper.updateUserinfoPaybalance(map);
		} catch (Exception e) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfoPaybalance.ex");
		}
		
	}

	@Override
	public boolean chekRegister(String loginName, String tenantCode) {
		Map<String, Object> parameter = new HashMap<>();
		// Registration counts as existing when any user matches this login name and tenant with
		// quality "buy".
		parameter.put("userName", loginName);
		parameter.put("tenantCode", tenantCode);
		parameter.put("userinfoQuality", "buy");
		List<UmUser> query = umUserMapper.query(parameter);
		
		if (CollectionUtils.isEmpty(query)) {
			return false;
		}
		return true;
	}

    @Override
	public QueryResult<Map> queryXiangYuUserinfo(Map<String,Object> map) {
    	QueryResult<Map> queryResult = new QueryResult<>();
    	int i = umUserinfoMapper.countXiangYuUserinfo(map);
    	queryResult.setTotal(i);
    	// The list query runs only when the count is positive. Otherwise the result carries a
    	// total of 0 and no list.
    	if(i > 0) {
            List<Map> list = umUserinfoMapper.queryXiangYuUserinfo(map);
            queryResult.setList(list);
    	}
		return queryResult;
	}
}
