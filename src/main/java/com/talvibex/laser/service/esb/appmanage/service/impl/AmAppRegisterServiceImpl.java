/*
 * Keeps app registrations in step across three sources: the distributed cache, the registry held
 * by RegeditUtil, and the app records behind AmAppwarService. It also publishes path-to-address
 * route entries in the cache. testCacheToAppwar acts only on the node whose own app key matches
 * the key stored under the shared job key. There it starts one RgThread per app key found in the
 * heartbeat and app-record cache maps, keeps them in the static rgMap, and stops threads whose
 * keys have gone. testAppwar reconciles one app key: it inserts a record for a newly registered
 * app, refreshes an existing record and its routes from the live registration, or counts failed
 * checks in appKeyDelMap and deletes the app after repeated misses.
 */
package com.talvibex.laser.service.esb.appmanage.service.impl;

import com.talvibex.laser.service.esb.appmanage.domain.AmAppwarDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AppwarUpdateDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmAppwar;
import com.talvibex.laser.service.esb.appmanage.model.AmAppwarJar;
import com.talvibex.laser.service.esb.appmanage.service.AmAppRegisterService;
import com.talvibex.laser.service.esb.appmanage.service.AmAppwarService;
import com.talvibex.laser.service.esb.appmanage.service.AppmanageService;
import com.talvibex.laser.service.esb.appmanage.thread.RgThread;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.point.RegeditBean;
import com.talvibex.laser.service.suppercore.point.RegeditUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.router.AppProperty;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 开放注册服务
 */
public class AmAppRegisterServiceImpl extends BaseServiceImpl implements AmAppRegisterService {
    /**
     * Prefix for the log keys of this class.
     */
    private static final String SYS_CODE = "am.ESB.APPMANAGE.AmAppRegisterServiceImpl";
    /**
     * Injected through its setter; reads, saves, updates and deletes app records.
     */
    private AmAppwarService amAppwarService;
    /**
     * Injected through its setter; used only to reload the app-manage cache after an insert or an
     * unmatched update.
     */
    AppmanageService appmanageService;
	public void setAppmanageService(AppmanageService appmanageService) {
		this.appmanageService = appmanageService;
	}


    public AmAppwarService getAmAppwarService() {
        return amAppwarService;
    }

    public void setAmAppwarService(AmAppwarService amAppwarService) {
        this.amAppwarService = amAppwarService;
    }

    /**
     * Picks the key of the node that drives registration. The value under apprg_mainkey wins while
     * the registry still lists it for this app name. Otherwise this node writes its own key and
     * reads the value back, so a key written by another node in between is what gets returned.
     * Returns an empty string, after logging, when the read-back key is blank or unregistered.
     */
    private String getNowJobKey(){
    	String appmanagerKey = ServletMain.getAppKey();
		String jobkey = "";
		//先获取内存
		if(StringUtils.isNotBlank(jobkey) && null!=regeditUtil.getRegeditBeanOne(ServletMain.getAppName(), jobkey)) {
			return jobkey;
		}
		String cacheKey="apprg_mainkey";
		jobkey =	DisUtil.getRemot(cacheKey);
		if(StringUtils.isNotBlank(jobkey) && null!=regeditUtil.getRegeditBeanOne(ServletMain.getAppName(), jobkey)) {
			return jobkey;
		}
		
		// Overwrites the stored key unconditionally; the read-back below, not this write, decides
		// which key is returned.
		DisUtil.set(cacheKey, appmanagerKey);
		jobkey =	DisUtil.getRemot(cacheKey);
		
		if(StringUtils.isNotBlank(jobkey) && null!=regeditUtil.getRegeditBeanOne(ServletMain.getAppName(), jobkey)) {
			return jobkey;
		}
		logger.error(SYS_CODE +".getNowJobKey.appmanagerKey-jobkey",  jobkey+"="+appmanagerKey);
		return "";
	}
    /**
     * Static, so shared by every instance: maps an app key to the registration thread started for
     * it. Being a ConcurrentHashMap lets the loops below remove entries while iterating keySet
     * without ConcurrentModificationException.
     */
    public static Map<String,RgThread> rgMap =new ConcurrentHashMap<String, RgThread>();
	/**
	 * Per app key, the number of failed checks as a decimal string, read and written only inside
	 * checkDel.
	 */
	public static Map<String,String> appKeyDelMap =new ConcurrentHashMap<String, String>();

    @Override
    public void testCacheToAppwar() {
        // 采用最新获取数据方式
        try {
            // Serialises concurrent calls on this instance, so two passes cannot both find a key
            // missing from rgMap and start two threads for it.
            synchronized (this) {
 
        		String jobkey = getNowJobKey();
        		String appmanagerKey = ServletMain.getAppKey();
        		// When this node is not the elected one, including when getNowJobKey returned an
        		// empty string, every thread in rgMap is removed and stopped and the pass ends.
        		if(!appmanagerKey.equals(jobkey)) {
        			if(MapUtil.isNotEmpty(rgMap)) {
            			for (String key : rgMap.keySet()) {
            				rgMap.remove(key).stop();
    					}
            		}
	        		return;
	        	}
	            // Collects every key seen in either cache map during this pass, including keys
	            // skipped below for a missing bean or an unsupported type; the last loop stops
	            // only threads whose key is absent here.
	            Map<String, String> keyMap=new HashMap<String, String>();
		            // 读取所有最新缓存的心跳(集群合并)
		            Map<String, String> appMap = DisUtil.getRemotMapAll("EcoreAppmanage-lineInfo");
		            logger.debug("======appMap======",appMap);
					Map<String, String> warkeyMap = DisUtil.getRemotMapAll("EcoreAppwar-pro");//先获取当前内存的所有应用
					logger.debug("======warkeyMap======",warkeyMap);
					// The Spring-managed bean, not this, is handed to each thread.
					AmAppRegisterService amAppRegisterService = (AmAppRegisterService) SpringApplicationContextUtil.getBean("amAppRegisterService");
		            long sleeptime =10*1000;
					int xh =0;//循环次数
					if(MapUtil.isNotEmpty(appMap)) {//先处理web在处理接口
						for (String key : appMap.keySet()) {
							keyMap.put(key, key);
							if(rgMap.containsKey(key)) {//为空则开启线程去注册，不为空则不处理
								logger.debug("======rgMap======",key);
								continue;//继续
							}
							RegeditBean regeditBean = (RegeditBean) JsonUtil.buildNormalBinder().getJsonToObject(appMap.get(key), RegeditBean.class);
							if (null==regeditBean ) {
								logger.debug("======regeditBean======",key);
								continue;
							}
							//一个注册完成时间间隔时长
							xh+=1;
							// The delay is cumulative across both loops: xh 1 and 2 add nothing
							// (10000), xh 3 adds 200 (10200), xh 4 and 5 add 200 each (10400,
							// 10600), xh 6 adds 400 (11000), so each later thread gets an equal or
							// longer delay.
							sleeptime=sleeptime+200*Math.floorDiv(xh,3);
							//开启线程
							RgThread rgThread = new RgThread(amAppRegisterService,regeditBean.getAppIcode(),key,sleeptime);
							rgMap.put(key, rgThread);
							rgThread.start();
						}
					}
            	
            	// Second pass over the app records; a key present in both maps already got its
            	// thread in the first pass and is skipped here by the rgMap check.
            	if(MapUtil.isNotEmpty(warkeyMap)) {//处理接口
            		
					for (String key : warkeyMap.keySet()) {
						keyMap.put(key, key);
						if(rgMap.containsKey(key)) {//为空则开启线程去注册，不为空则不处理
							logger.debug("======rgMap1======",key);
							continue;//继续
						}
						AmAppwar amAppwar = JsonUtil.buildNormalBinder().getJsonToObject(warkeyMap.get(key), AmAppwar.class);
						if (null==amAppwar ) {
							logger.debug("======amAppwar======",key);
							continue;
						}
						// Only records of type "0" or "1" get a thread; the key was still put into
						// keyMap, so an existing thread for it keeps running.
						if(!"0".equals(amAppwar.getAppwarApptype())&& !"1".equals(amAppwar.getAppwarApptype())){
							logger.debug("======AppwarApptype======",amAppwar.getAppwarApptype() );
							continue;
						}

						xh+=1;
						sleeptime =sleeptime+200*Math.floorDiv(xh,3);
						//开启线程
						RgThread rgThread = new RgThread(amAppRegisterService,amAppwar.getAppwarIcode(),key,sleeptime);
						rgMap.put(key, rgThread);
						rgThread.start();
					}
            	}
            	
					// Stops threads for keys that appeared in neither cache map this pass.
					for (String key : rgMap.keySet()) {
						if(!keyMap.containsKey(key)) {
							rgMap.remove(key).stop();
						}
					}
		           
            	}
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryCacheToAppwar.e", "", e);

        }
    }
    
    /**
     * Cache map of jar lists as JSON, keyed by app icode, type and tenant joined with "-"; read by
     * setNgCache.
     */
    private static String cache = "AmAppwar-jar";
    /**
     * Cache map of app-record lists as JSON, keyed by app icode and tenant joined with "-"; read
     * by setNgPcodeCache.
     */
    private static String cachewar = "AmAppwar-icode";
	/**
	 * Evaluates to "Appmanage-key-line"; this map is cleared together with the three other maps
	 * whenever an app key is deleted.
	 */
	private static String APPMANAGE_KEY = "Appmanage" + "-" + "key-line" ;

    /**
     * Registry lookups used by getNowJobKey, getPointAppKeys and testAppwar.
     */
    @Autowired
    RegeditUtil regeditUtil;
    
    /**
     * Returns null for a blank icode, otherwise the registered instances of that app as
     * RegeditUtil lists them.
     */
    public List<RegeditBean> getPointAppKeys(String appmanageIcode){
        if(StringUtils.isBlank(appmanageIcode)){
            return null;
        }
        return regeditUtil.getRegeditBeanList(appmanageIcode);
    }

    /**
     * 设置nginx转发关系
     */
    private void setNgCache(RegeditBean regeditBean,String tenantCode) {
        if(null==regeditBean){
            return;
        }
		String type = regeditBean.getApptype();
		if(StringUtils.isBlank(type)){
            type="1";//如果是空则默认是接口
        }
        // Lookup key is icode-type-tenant: icode "abc" with a blank type and tenant "00000000"
        // reads entry "abc-1-00000000".
        String listStr=DisUtil.getRemotMap(cache,regeditBean.getAppIcode()+ "-" + type+ "-" + tenantCode);
        if(StringUtils.isBlank(listStr)){//未生成jar包
            return;
        }
        List<AmAppwarJar> jarList =JsonUtil.buildNormalBinder().getJsonToList(listStr,AmAppwarJar.class);
        if(null==jarList ||jarList.isEmpty()){
            return;
        }
        //多实例
        List<RegeditBean> list = getPointAppKeys(regeditBean.getAppIcode());
        // Built as a comma-separated list of ip:port[/contextPath] over instances with a non-blank
        // IP. Instances h1:80 with context "svc" and h2:81 with none give "h1:80/svc,h2:81". It
        // stays empty when no instance qualifies.
        String url="";
        if(ListUtil.isNotEmpty(list)){
            String purl="";
            for (RegeditBean regeditBean1:list){
                if(StringUtils.isNotBlank(regeditBean1.getAppIp())) {
                    if( StringUtils.isNotBlank(purl) ){
                        purl+=",";
                    }
                    purl +=regeditBean1.getAppIp() + ":" + regeditBean1.getAppPort()
                            + (StringUtils.isNotBlank(regeditBean1.getContextPath()) ? ("/" + regeditBean1.getContextPath()) : "");
                }
            }
            if(StringUtils.isNotBlank(purl)) {
                url = purl;
            }

        }
        for (AmAppwarJar amAppwarJar:jarList) {
            String key = amAppwarJar.getAppmanageIcode();
            if(StringUtils.isBlank(key)){
                    continue;
            }
            // Codes without a dot produce no route.
            if( key.indexOf(".")<0){
                continue;
            }
            // Dots become path segments: code "a.b.c" becomes route key "/a/b/c".
            key ="/"+key.replace(".","/");
            // With no instance address the route key is deleted; otherwise it maps to the whole
            // address list.
            if(StringUtils.isBlank(url)) {
                DisUtil.del(key);
            }else {
                DisUtil.set(key,url);
            }
        }
    }


    /**
     * Same address list as setNgCache. The routes here come from the app records cached under
     * cachewar for icode-tenant, one key "/" + appwarIcode each, for example "/abc".
     */
    private void setNgPcodeCache(RegeditBean regeditBean,String tenantCode) {
        if(null==regeditBean){
            return;
        }
		String type = regeditBean.getApptype();
		if(StringUtils.isBlank(type)){
            type="1";//如果是空则默认是接口
        }
        String listStr=DisUtil.getRemotMap(cachewar,regeditBean.getAppIcode()+ "-" + tenantCode);
        if(StringUtils.isBlank(listStr)){//未生成jar包
            return;
        }
        List<AmAppwar> warList=JsonUtil.buildNormalBinder().getJsonToList(listStr,AmAppwar.class);
        if(null==warList ||warList.isEmpty()){
            return;
        }
        //多实例
        List<RegeditBean> list = getPointAppKeys(regeditBean.getAppIcode());
        String url="";
        if(ListUtil.isNotEmpty(list)){
            String purl="";
            for (RegeditBean regeditBean1:list){
                if(StringUtils.isNotBlank(regeditBean1.getAppIp())) {
                    if( StringUtils.isNotBlank(purl) ){
                        purl+=",";
                    }
                    purl +=regeditBean1.getAppIp() + ":" + regeditBean1.getAppPort()
                            + (StringUtils.isNotBlank(regeditBean1.getContextPath()) ? ("/" + regeditBean1.getContextPath()) : "");
                }
            }
            if(StringUtils.isNotBlank(purl)) {
                url = purl;
            }

        }
        for (AmAppwar amAppwar:warList) {
            String key = amAppwar.getAppwarIcode();
            key ="/"+key;
            if(StringUtils.isBlank(url)) {//空则删除信息
                DisUtil.del(key);
            }else {
                DisUtil.set(key,url);
            }
        }
    }

    /**
     * 检查应用属性中是否有该appkey的记录
     */
  private boolean checkAppicode(String appICode, String appwarAppkey) {
        // A blank icode counts as found.
        if (StringUtils.isBlank(appICode)) {
            return true;
        }
        // Loads the whole EcoreAppmanage-pro map of icode to AppProperty lists. The result is true
        // as soon as one property's appmanageAppkey equals appwarAppkey, and false when the map,
        // the icode's entry or a match is missing.
        Map<String, List<AppProperty>> appPropertyMap = DisUtil.getRemotMapByListJson("EcoreAppmanage-pro", String.class, AppProperty.class);
        if (MapUtil.isEmpty(appPropertyMap)) {
            return false;
        }
        if (null == appPropertyMap.get(appICode) || ListUtil.isEmpty(appPropertyMap.get(appICode))) {

            return false;
        }
        List<AppProperty> alist = appPropertyMap.get(appICode);
        if (ListUtil.isEmpty(alist)) {
            return false;
        }
        for (AppProperty appProperty : alist) {
            if (appProperty.getAppmanageAppkey().equals(appwarAppkey)) {
                return true;
            }
        }

        return false;
    }
    /**
     * Prints 100 * floorDiv(70, 3) = 100 * 23 = 2300.
     */
    public static void main(String[] args) {
      int  xh=70;
        int re=100*Math.floorDiv(xh,3);
        System.out.println(re);
    }
    /**
     * 应用清除
     * 超过5次仍未启动成功就删除
     */
    private boolean checkDel(String appwarAppkey) {
        // Blank keys are never counted.
        if(StringUtils.isBlank(appwarAppkey)){
            return  false;
        }
        // These four keys are never counted or deleted.
        if("laser".equals(appwarAppkey) || "com-mq".equals(appwarAppkey)  || "paas-test".equals(appwarAppkey)  || "bff-test".equals(appwarAppkey)){
            return false;
        }
        // Locking the map makes read, increment and write one step; the concurrent map alone would
        // let two callers read the same count.
        synchronized (appKeyDelMap){
            String n =appKeyDelMap.get(appwarAppkey);
            if(StringUtils.isBlank(n)){
                n="0";
            }
            int num=Integer.valueOf(n);
            num++;
            // Calls one to five store "1" to "5" and return false. The sixth computes 6, drops the
            // entry so counting starts over, and returns true.
            if(num>5){
                appKeyDelMap.remove(appwarAppkey);
                return true;
            }
            appKeyDelMap.put(appwarAppkey,String.valueOf(num));
        }
        return false;

    }

    /**
     * 校对配置
     */
    @Override
    public boolean testAppwar(String appwarAppicode, String appwarAppkey) {
        // Blank input is reported as success and is not counted as a failure.
        if (StringUtils.isBlank(appwarAppkey) || StringUtils.isBlank(appwarAppicode)) {
            logger.debug("======testAppwar======");
            return true;
        }
        // The cached record wins; the database is asked only when the cache has none, taking the
        // first row returned for the app key.
        String appwarjson= DisUtil.getRemotMap("EcoreAppwar-pro", appwarAppkey);
        AmAppwar amAppwar=null;
        if(StringUtils.isBlank(appwarjson)){
            QueryResult<AmAppwar> qlist= amAppwarService.queryAppwarPage(getQueryMapParam(  "appwarAppkey", new Object[]{appwarAppkey}));
            if(null!=qlist&&ListUtil.isNotEmpty(qlist.getList())){
                amAppwar=qlist.getList().get(0);
            }
        }else{
            amAppwar = JsonUtil.buildNormalBinder().getJsonToObject(appwarjson, AmAppwar.class);
        }

        RegeditBean regeditBean=regeditUtil.getRegeditBeanOne(appwarAppicode, appwarAppkey);
        // Neither a record nor a live registration: the miss is counted, and once checkDel trips
        // only the four cache entries are removed, since the query found no row.
        if(null==amAppwar && null==regeditBean){
            logger.debug(SYS_CODE + ".testAppwar.null.end", appwarAppicode+ "=" + appwarAppkey);
            if(checkDel(appwarAppkey)){//长时间注册不成功，则删除
                DisUtil.delMap("EcoreAppmanage-lineInfo", new String[]{appwarAppkey});//删除缓存
                DisUtil.delMap(APPMANAGE_KEY, new String[]{appwarAppkey});//删除缓存
                DisUtil.delMap("EcoreAppmanage-line", new String[]{appwarAppkey});//删除缓存
                DisUtil.delMap("EcoreAppwar-pro", new String[]{appwarAppkey});//删除缓存
            }
            return  false;
        }
        // Registered but unknown: a record is created under tenant "00000000", so routes are
        // written for that tenant.
        if(null==amAppwar && null!=regeditBean){
            insertAppwar(regeditBean);
            setNgCache(regeditBean,"00000000");
            setNgPcodeCache(regeditBean,"00000000");
            logger.debug(SYS_CODE + ".testAppwar.insert.end", appwarAppicode+ "=" + appwarAppkey);
            return true;
        }else{
            if(null!=regeditBean) {
                //更新
                updateAppwar(amAppwar, regeditBean);
                setNgCache(regeditBean, amAppwar.getTenantCode());
                setNgPcodeCache(regeditBean, amAppwar.getTenantCode());
            }else{
                // Type "2" records and the four reserved keys are skipped, so they are never
                // counted here.
                if("2".equals(amAppwar.getAppwarType()) ||"laser".equals(appwarAppkey) || "com-mq".equals(appwarAppkey)|| "paas-test".equals(appwarAppkey)|| "bff-test".equals(appwarAppkey)){//应用不删除
                    
                }else{
                    // Record without a registration: each miss is counted, and on the sixth the
                    // cache entries and the database row for the record's tenant are removed.
                    // Below that threshold updateAppwarDel marks the record with dataStateOld -1.
                    boolean bel= checkDel(appwarAppkey);//长时间注册不成功，则删除
                    if(bel){
                        DisUtil.delMap("EcoreAppmanage-lineInfo", new String[]{appwarAppkey});//删除缓存
                        DisUtil.delMap(APPMANAGE_KEY, new String[]{appwarAppkey});//删除缓存
                        DisUtil.delMap("EcoreAppmanage-line", new String[]{appwarAppkey});//删除缓存
                        DisUtil.delMap("EcoreAppwar-pro", new String[]{appwarAppkey});//删除缓存
                        try {
                            // The database delete uses the record's own tenant. If the delete
                            // throws, the error is logged and the method returns false.
                            amAppwarService.delAppwarByCode(getQueryMapParam(  "appwarAppkey,tenantCode",
                                    new Object[]{appwarAppkey,amAppwar.getTenantCode()}));
                            logger.debug(SYS_CODE + ".testAppwar.del.end", appwarAppicode+ "=" + appwarAppkey);
                           return  false;
                        }catch (Exception e){
                            logger.error(SYS_CODE + ".testAppwar.e", appwarAppkey +"="+amAppwar.getTenantCode(), e);
                            return  false;
                        }
                    }else{
                        //更新，拉取
                        updateAppwarDel(amAppwar, regeditBean);
                    }


                }
            }
        }
        // Reached after an update, a skipped reserved or type "2" record, or a counted miss below
        // the threshold; all of these report true.
        logger.debug(SYS_CODE + ".testAppwar.end", appwarAppicode+ "=" + appwarAppkey);
        return  true;
    }

    /**
     * 不存在新增momory
     * @param regeditBean
     */
    private void insertAppwar(RegeditBean regeditBean) {

        if(null==regeditBean){
            return;
        }
        // Builds a record from the registration under tenant "00000000", with appwarFwtype "0" and
        // the icode used as the name.
        AmAppwarDomain amAppwarDomain = new AmAppwarDomain();
        amAppwarDomain.setAppwarAppkey(regeditBean.getAppkey());
        amAppwarDomain.setAppwarApptype(regeditBean.getApptype());
        amAppwarDomain.setAppwarFwtype("0");
        amAppwarDomain.setAppwarIcode(regeditBean.getAppIcode());
        amAppwarDomain.setAppwarName(regeditBean.getAppIcode());
        amAppwarDomain.setAppwarType(regeditBean.getApptype());
        // A blank registry type falls back on the icode: "conX" gets type "1", "abc" gets "0";
        // appwarApptype keeps the blank value.
        if(StringUtils.isBlank(amAppwarDomain.getAppwarType())){
            if(regeditBean.getAppIcode().indexOf("con")==0){
                amAppwarDomain.setAppwarType("1");
            }else{
                amAppwarDomain.setAppwarType("0");
            }
        }
        // A blank router direction is set to "0" on the registration bean itself, so later readers
        // of that bean see "0". A non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        if(StringUtils.isBlank(regeditBean.getRouterDir())){
            regeditBean.setRouterDir("0");
        }
        amAppwarDomain.setRouterDire(Integer.valueOf(regeditBean.getRouterDir()));
        amAppwarDomain.setAppwarUuid(regeditBean.getAppUuid());
        amAppwarDomain.setAppwarIp(regeditBean.getAppIp());
        amAppwarDomain.setAppwarVirip(regeditBean.getAppVirIp());
        amAppwarDomain.setAppwarPort(regeditBean.getAppPort());
        amAppwarDomain.setAppwarContext(regeditBean.getContextPath());
        amAppwarDomain.setAppwarDomain("http://" + regeditBean.getAppIp() + ":" + regeditBean.getAppPort()
                + "/" + regeditBean.getContextPath());
        amAppwarDomain.setTenantCode("00000000");
        amAppwarDomain.setDataStateOld(0);
        amAppwarService.saveAppwar(amAppwarDomain);

		appmanageService.queryAppmanageLoadCache();

    }
    /** 注册客户过期时长 */
    public static final Long REGEDIT_OVER_TIME = 30000L;

    /**
     * 过期注册删除
     * @param regeditBean
     * @param tenantCode
     */
    private boolean delAppCache(RegeditBean regeditBean,String tenantCode){
        if(null==regeditBean){
            return false;
        }
        String appkey=regeditBean.getAppkey();
        if( "laser".equals(appkey) || "com-mq".equals(appkey) ){//用户，应用不删除
            return  false;
        }
        //不处理应用，只处理接口
        logger.debug(SYS_CODE + ".delAppCache.cache", regeditBean.getAppkey()+ "="+ DateUtil.getDateString(regeditBean.getLastDate(),"yyyy-MM-dd HH:mm:ss"));

        DisUtil.delMap("EcoreAppmanage-lineInfo", new String[]{regeditBean.getAppkey()});//删除缓存
        DisUtil.delMap(APPMANAGE_KEY, new String[]{regeditBean.getAppkey()});//删除缓存
        DisUtil.delMap("EcoreAppmanage-line", new String[]{regeditBean.getAppkey()});//删除缓存
         DisUtil.delMap("EcoreAppwar-pro", new String[]{regeditBean.getAppkey()});//删除缓存
        try {
            amAppwarService.delAppwarByCode(getQueryMapParam(  "appwarAppkey,tenantCode",
                    new Object[]{regeditBean.getAppkey(),tenantCode}));
        }catch (Exception e){
            logger.error(SYS_CODE + ".delAppCache.e", regeditBean.getAppkey()+ "="+tenantCode);
        }
        return  true;
    }

    private void updateAppwaruuid(AmAppwar amAppwar ,AppwarUpdateDomain appwarUpdateDomain){
        if(null==appwarUpdateDomain || null==amAppwar){
            return;
        }
        // A missing state is stored as 0.
        if(null==appwarUpdateDomain.getDataStateOld()){
            appwarUpdateDomain.setDataStateOld(0);
        }
        // Copies the update's address, uuid, state and route fields onto the passed record in
        // memory and sets its dataState to 1 before the service persists the update. Virtual IP
        // and type go to the service but are not copied onto the record.
        amAppwar.setAppwarIp(appwarUpdateDomain.getAppwarIp());
        amAppwar.setAppwarDomain(appwarUpdateDomain.getAppwarDomain());
        amAppwar.setAppwarUuid(appwarUpdateDomain.getAppwarUuid());
        amAppwar.setDataStateOld(appwarUpdateDomain.getDataStateOld());
        amAppwar.setAppwarPort(appwarUpdateDomain.getAppwarPort());
        amAppwar.setAppwarContext(appwarUpdateDomain.getAppwarContext());
        amAppwar.setRouterDire(appwarUpdateDomain.getRouterDire());
        amAppwar.setDataState(1);
        amAppwarService.updateAppwaruuid(appwarUpdateDomain);
        // The app-manage cache is reloaded only when the EcoreAppmanage-pro properties lack this
        // icode and appkey pair.
        if(!checkAppicode(amAppwar.getAppwarIcode(), amAppwar.getAppwarAppkey())){
			appmanageService.queryAppmanageLoadCache();
        }
    }
    private void updateAppwarDel( AmAppwar amAppwar, RegeditBean regeditBean){
        if(null==amAppwar){
            return;
        }
        // Reserved icodes are left untouched.
        if("laser".equals(amAppwar.getAppwarIcode()) || "com-mq".equals(amAppwar.getAppwarIcode()) || "paas-test".equals(amAppwar.getAppwarIcode())|| "bff-test".equals(amAppwar.getAppwarIcode())){
            return;
        }
        // The update carries only the keys, the tenant and dataStateOld -1; its address fields
        // stay null, and updateAppwaruuid copies those nulls onto the record.
        AppwarUpdateDomain appwarUpdateDomain = new AppwarUpdateDomain();
        appwarUpdateDomain.setAppwarAppkey(amAppwar.getAppwarAppkey());
        appwarUpdateDomain.setTenantCode(amAppwar.getTenantCode());
        appwarUpdateDomain.setAppwarIcode(amAppwar.getAppwarIcode());
        appwarUpdateDomain.setDataStateOld(-1);
        updateAppwaruuid(amAppwar,appwarUpdateDomain);
    }

    /**
     * 有-更新注册信息-UUID
     * @param amAppwar
     * @param regeditBean
     */
    private void updateAppwar( AmAppwar amAppwar, RegeditBean regeditBean) {
        if(null==amAppwar || null==regeditBean){
            return;
        }

        // Keys and tenant come from the stored record; address fields come from the live
        // registration.
        AppwarUpdateDomain appwarUpdateDomain = new AppwarUpdateDomain();
        appwarUpdateDomain.setAppwarAppkey(amAppwar.getAppwarAppkey());
        appwarUpdateDomain.setTenantCode(amAppwar.getTenantCode());
        appwarUpdateDomain.setAppwarIcode(amAppwar.getAppwarIcode());
        appwarUpdateDomain.setAppwarIp(regeditBean.getAppIp());
        appwarUpdateDomain.setAppwarVirip(regeditBean.getAppVirIp());
        appwarUpdateDomain.setAppwarUuid(regeditBean.getAppUuid());
        appwarUpdateDomain.setAppwarPort(regeditBean.getAppPort());
        appwarUpdateDomain.setAppwarContext(regeditBean.getContextPath());
        appwarUpdateDomain.setAppwarType(regeditBean.getApptype());
        String domain="http://" + regeditBean.getAppIp() + ":" + regeditBean.getAppPort()  + "/" + regeditBean.getContextPath();
        appwarUpdateDomain.setAppwarDomain(domain);
        if(StringUtils.isBlank(regeditBean.getRouterDir())){
            regeditBean.setRouterDir("0");
        }
        appwarUpdateDomain.setRouterDire(Integer.valueOf(regeditBean.getRouterDir()));
        // dataStateOld ends up 1 only when the health probe answers "ok", otherwise 0.
        appwarUpdateDomain.setDataStateOld(0);
        //运行探测一次
        if( checkHealthy(domain)){
            appwarUpdateDomain.setDataStateOld(1);
        }else{
            logger.debug(SYS_CODE + ".updateAppwar.checkHealthy",amAppwar.getAppwarAppkey());
        }
        updateAppwaruuid(amAppwar, appwarUpdateDomain);
    }

    private boolean checkHealthy(String domain) {
        if(StringUtils.isBlank(domain)){
            return false;
        }
        String url= domain + "/laserDirect/healthy";
        //补齐/
        if( "/".equals(domain.substring(domain.length()-1))){
            url= domain + "laserDirect/healthy";
        }
        try {
            String res= WebUtils.doGet(url,null);
            // Only a body exactly equal to "ok" counts as healthy; any other body, or an exception
            // from the request, gives false.
            if( !"ok".equals(res) ){
                return false;
            }
        }catch (Exception e){
            logger.error(SYS_CODE + ".checkHealthy.e",  domain + "/laserDirect/healthy", e);
            return false;
        }
        return true;
    }


}
