/*
 * Registers the web application when its servlet context starts. It fills a RegeditBean from
 * RegeditUtil.make() with application code, address, port, type, router directory, virtual address
 * and key, passes it to PointUtils.doAddcache, and starts a thread that keeps re-sending the same
 * bean. Each field is filled only while the bean still has it blank. Values come from a bundle
 * named by an init parameter (default "laser") or from RegeditUtil.getResourceBundle with the
 * "appres.path" key. Every step catches and logs its own failure, so one missing value leaves that
 * field unset without stopping the later steps.
 */
package com.talvibex.laser.service.esb.point;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.point.RegeditBean;
import com.talvibex.laser.service.suppercore.point.RegeditUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Date;
import java.util.Enumeration;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.UUID;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class ServletPoint implements ServletContextListener {
	
	/**
	 * Key passed to RegeditUtil.getResourceBundle when loading the bundle that holds app.ip,
	 * app.port, app.virip and the key template.
	 */
	private static String path="appres.path";
	

    private static final SupperLogUtil logger = new SupperLogUtil(ServletPoint.class);

    public void contextDestroyed(ServletContextEvent sec) {

    }

    public void contextInitialized(ServletContextEvent sce) {
        // Catching here keeps a registration failure from escaping to the servlet container during
        // startup.
        try {
            start(sce);
        } catch (Exception e) {
            logger.error("ServletPoint.contextInitialized.e", e);
        }
    }


	private void start(ServletContextEvent sce) {
        logger.info("ServletPoint.start", "==========server start==========");
        String context = sce.getServletContext().getContextPath();

        // Removes every slash, so "/shop" becomes "shop" and "/a/b" becomes "ab".
        if(null != context && context.indexOf("/")>=0){
        	context=context.replace("/","");
        }
        // Stays "" when the bean already had an address and port, so the virtual-address fallback
        // below then also yields "".
        String appIp="";

        RegeditBean regeditBean = RegeditUtil.make();
        regeditBean.setContextPath(context);
        String appNameResourceName = sce.getServletContext().getInitParameter("appNameResourceName");  
        if (StringUtils.isBlank(appNameResourceName)) {
        	appNameResourceName = "laser";
        }
        String appNameResourceKey = sce.getServletContext().getInitParameter("appNameResourceKey");
        // If the "appNameResourceKey" init parameter is absent, getString(null) throws, and the
        // error is logged here. The code stays blank.
        if (StringUtils.isBlank(regeditBean.getAppIcode())) {
            try {
                ResourceBundle resourceBundle = ResourceBundle.getBundle(appNameResourceName);
                if (null != resourceBundle) {
                	regeditBean.setAppIcode(resourceBundle.getString(appNameResourceKey));
                }
            } catch (Exception e) {
                logger.error("ServletPoint.start.appicode", "e", e);
            }
        }
        String appKeyResourceName = sce.getServletContext().getInitParameter("appKeyResourceName");
        String appKeyResourceKey = sce.getServletContext().getInitParameter("appKeyResourceKey");
        logger.info("ServletPoint.start", "====1===");
        if(StringUtils.isBlank(regeditBean.getAppIp()) || StringUtils.isBlank(regeditBean.getAppPort())){
        	try {
        		logger.info("ServletPoint.ip",appKeyResourceName+"="+path);
                ResourceBundle resourceBundle = RegeditUtil.getResourceBundle(appKeyResourceName,path,"");
                if (null != resourceBundle) {
                	// getString throws MissingResourceException when "app.ip" is absent. The catch
                	// below then skips both the address and the port. A present but blank value
                	// falls back to the scanned local address.
                	appIp = resourceBundle.getString("app.ip");
                	if(StringUtils.isBlank(appIp)){
                		appIp=getLocalIp();
                	}
                    regeditBean.setAppIp(appIp);
                    regeditBean.setAppPort(resourceBundle.getString("app.port"));
                    logger.info("ServletPoint.ip1",appKeyResourceName+"="+path+"="+appIp);
                }
            } catch (Exception e) {
                logger.error("ServletPoint.contextInitialized.ip", "e", e);
            }
        }
        logger.info("ServletPoint.start", "====2===");
        if (StringUtils.isBlank(regeditBean.getApptype())) {
            try {
                ResourceBundle resourceBundle = ResourceBundle.getBundle(appNameResourceName);
                if (null != resourceBundle) {
                	// The containsKey guard leaves the type unset when the key is absent. A
                	// present but blank value becomes "0".
                	if(resourceBundle.containsKey("app.type")){
	                	String apptype = resourceBundle.getString("app.type");
	                	if(StringUtils.isBlank(apptype)){
	                		apptype="0";
	                	}
	                    regeditBean.setApptype(apptype);
                	}
                }
            } catch (Exception e) {
                logger.error("ServletPoint.start.type",e);
            }
        }
        
        logger.info("ServletPoint.start", "====3===");
        if (StringUtils.isBlank(regeditBean.getRouterDir())) {
            try {
                ResourceBundle resourceBundle = ResourceBundle.getBundle(appNameResourceName);
                // Looks in the application bundle first. Only if that bundle lacks "app.routerDir"
                // does it try RegeditUtil's bundle, with "0" as the third argument.
                if (null==resourceBundle||!resourceBundle.containsKey("app.routerDir")) {
                	resourceBundle = RegeditUtil.getResourceBundle(appKeyResourceName,path,"0");
                }
                if (null != resourceBundle) {
                	if(resourceBundle.containsKey("app.routerDir")){
	                	String routerDir = resourceBundle.getString("app.routerDir");
	                	if(StringUtils.isBlank(routerDir)){
	                		routerDir="0";
	                	}
	                    regeditBean.setRouterDir(routerDir);
                	}
                }
            } catch (Exception e) {
                logger.error("ServletPoint.start.type",e);
            }
        }
        
        logger.info("ServletPoint.start", "====4===");
        if (StringUtils.isBlank(regeditBean.getAppVirIp())) {
            try {
                ResourceBundle resourceBundle =  RegeditUtil.getResourceBundle(appKeyResourceName,path,"");
                if (null != resourceBundle) {
                	String virip = null;
                	String viriptype = null;
                	// An absent "app.virip" or "app.viriptype" is ignored here. Both then stay
                	// null, which leads to the appIp fallback.
                	try{
                		virip = resourceBundle.getString("app.virip");
                		viriptype = resourceBundle.getString("app.viriptype");
                	}catch(Exception e){
                		
                	}
                	// With viriptype "1", the scanned local address wins over any configured
                	// virip. Otherwise the configured virip is used, and appIp only when it is
                	// blank.
                	if("1".equals(viriptype)){
                		virip = getLocalIp();
                		logger.error("ServletPoint.start.virip",virip);
                		if(StringUtils.isBlank(virip)){
		                	virip = appIp;
		                }
                	}else{
		                if(StringUtils.isBlank(virip)){
		                	virip=appIp;
		                }
                	}
                    regeditBean.setAppVirIp(virip);
                }
            } catch (Exception e) {
                logger.error("ServletPoint.start.virip", "e", e);
            }
        }
        
        logger.info("ServletPoint.start", "====5===");
        if (StringUtils.isBlank(regeditBean.getAppkey())) {
            try {
                ResourceBundle resourceBundle =  RegeditUtil.getResourceBundle(appKeyResourceName,path,"");
                if (null != resourceBundle) {
                	String ip = getLocalIp();
                	String appkeyStr = resourceBundle.getString(appKeyResourceKey);
                	if (StringUtils.isNotBlank(appkeyStr))
        			{
        				appkeyStr = appkeyStr.replace("{ip}", ip);
        				appkeyStr = appkeyStr.replace("{uuid}", UUID.randomUUID().toString());
        			}
        			else
        			{
            			appkeyStr= UUID.randomUUID().toString();
            		}
                	regeditBean.setAppkey(appkeyStr);
                }
            } catch (Exception e) {
                logger.error("ServletPoint.start.appKeyResourceKey", "e", e);
            }
        }
        // Guarantees a key even when every earlier source failed, for example when the bundle or
        // the appKeyResourceKey entry is missing.
        if(StringUtils.isBlank(regeditBean.getAppkey())){
        	regeditBean.setAppkey(UUID.randomUUID().toString());
        }
        logger.info("ServletPoint.start", "server start appKey = " + regeditBean.getAppIcode() + ":" + regeditBean.getAppIp() + ":" + regeditBean.getAppkey());
        try {
			PointUtils.doAddcache(regeditBean);
		} catch (IOException e) {
		}finally{
			// Runs in finally, so the refresh thread starts whether or not the first doAddcache
			// call succeeded. The thread shares this same bean object.
			SendMsg sendMsg = new SendMsg(regeditBean);
	        sendMsg.start();
		}
		
    }

    // Refreshes the registration every three seconds for the life of the application.
    class SendMsg extends Thread {

        private RegeditBean regeditBean;

        SendMsg(RegeditBean regeditBean) {
            this.regeditBean = regeditBean;
        }

        @Override
        public void run() {
            boolean flag = true;
            while (flag) {
                try {
                    // The timestamp is updated before each send, so every cached copy carries the
                    // time of its latest refresh.
                    regeditBean.setLastDate(new Date());
                    PointUtils.doAddcache(regeditBean);
                } catch (Exception e) {
                    // retried after the pause below
                } finally {
                    try {
                        // The pause also follows a failed send, so failures retry at the same
                        // three-second pace.
                        sleep(3000);
                    } catch (Exception e) {
                    }
                }
            }

        }
    }


    public static void main(String[] args) {
        try {
            Random r = new Random();
            System.out.println(r.nextInt(10));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Returns the address chosen by getLocalHostLANAddress as text, or null when none was found or
     * an error occurred.
     */
    public String getLocalIp(){
    	try{
	    	InetAddress inetAddress = getLocalHostLANAddress();
	    	if(null == inetAddress)
	    		return null;
	    	return inetAddress.getHostAddress();
    	}catch(Exception e){
    		logger.error("ServletPoint.getLocalIp.e", e);
    		return null;
    	}
    }
    
    /**
     * Prefers the first non-loopback site-local address, such as 192.168.x.x or 10.x.x.x, and
     * returns it at once. Failing that, it returns the first non-loopback address of any kind,
     * then InetAddress.getLocalHost(). Any exception is logged and turned into null.
     */
    public InetAddress getLocalHostLANAddress() throws Exception {
    	try{
	        InetAddress candidateAddress = null;
	        for (Enumeration ifaces = NetworkInterface.getNetworkInterfaces(); ifaces
	                .hasMoreElements();) {
	            NetworkInterface iface = (NetworkInterface) ifaces.nextElement();
	            for (Enumeration inetAddrs = iface.getInetAddresses(); inetAddrs
	                    .hasMoreElements();) {
	                InetAddress inetAddr = (InetAddress) inetAddrs.nextElement();
	                if (!inetAddr.isLoopbackAddress()) {
	                    if (inetAddr.isSiteLocalAddress()) {
	                        return inetAddr;
	                    } else if (candidateAddress == null) {
	                        candidateAddress = inetAddr;
	                    }
	                }
	            } 
	        } 
	        if (candidateAddress != null) {
	            return candidateAddress;
	        }
	        InetAddress jdkSuppliedAddress = InetAddress.getLocalHost();
	        return jdkSuppliedAddress;
    	}catch(Exception e){
    		logger.error("ServletPoint.getLocalHostLANAddress.e", e);
    		return null;
    	}
    }  
}
