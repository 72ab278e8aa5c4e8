/*
 * Registers a servlet-hosted instance at startup and keeps that registration refreshed.
 * contextInitialized runs after injection and builds a RegeditBean from RegeditUtil.make(), then
 * resolves its appKey template. It replaces the bean with the matching discovered instance via
 * getRegeditBeanOne, writes it with PointUtils.doAddcache, and starts a SendMsg thread that
 * rewrites it every three seconds. getLocalIp and getLocalHostLANAddress choose a LAN address for
 * the host.
 */
package com.talvibex.laser.service.esb.point;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.point.RegeditBean;
import com.talvibex.laser.service.suppercore.point.RegeditUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Random;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.client.ServiceInstance;

public class ServletPoint   {
	private final static SupperLogUtil logger = new SupperLogUtil(ServletPoint.class);

	@Autowired
	RegeditUtil regeditUtil;

	@PostConstruct
	public  void contextInitialized() {
		String ip = "";
		RegeditBean regeditBean=RegeditUtil.make();
		regeditBean.setContextPath("/");
		// A non-blank appKey is treated as a template. {ip} and {uuid} each become ip, a dash and
		// a random digit 0-9, and {ipPort} becomes ip, dash and port, so with ip as set above and
		// port 8080 it gives "-8080". A blank appKey becomes ip, dash and port.
		String appkeyStr = regeditBean.getAppkey();
		if (StringUtils.isNotBlank(appkeyStr)) {
			Random r=new Random();
			appkeyStr = appkeyStr.replace("{ip}", ip+"-"+r.nextInt(10));
			appkeyStr = appkeyStr.replace("{uuid}", ip+"-"+r.nextInt(10));
			appkeyStr = appkeyStr.replace("{ipPort}", ip+"-"+regeditBean.getAppPort());

		} else {
			appkeyStr = ip + PointUtils.MORE_POINT_SPLIT +regeditBean.getAppPort();
		}
		regeditBean.setAppkey(appkeyStr);
		logger.info("ServletPoint", "server start appKey = "+regeditBean.getAppkey());
		// The finally block starts the refresh thread even when the catch returns, so refreshing
		// begins whether or not the first registration succeeded.
		try {
			regeditBean=getRegeditBeanOne(regeditBean);
			
			PointUtils.doAddcache(regeditBean);
		} catch (Exception e) {
			return;
		} finally {
			// 启动定时刷新注册信息的线程
			SendMsg sendMsg=new SendMsg(regeditBean);
			sendMsg.start();
		}
	}
	
	/**
	 * Returns null when the bean, its service code or its appKey is blank. It returns the given
	 * bean unchanged when no instances are listed or none has a matching key. On a match it
	 * returns a new bean built from that instance with AppUuid set to the key, and fields such as
	 * apptype and contextPath are not carried over.
	 */
	public  RegeditBean getRegeditBeanOne(RegeditBean regeditBean) {
		if(null==regeditBean||StringUtils.isBlank(regeditBean.getAppIcode())||StringUtils.isBlank(regeditBean.getAppkey())){
			logger.error("ServletPoint.getRegeditBeanOne");
			return null;
		}

		List<ServiceInstance> list=regeditUtil.getServiceInstance(regeditBean.getAppIcode());
		if (ListUtil.isEmpty(list)) {
			logger.error("ServletPoint.getRegeditBeanOne.getAppIcode", regeditBean.getAppIcode());
			return regeditBean;
		}
		String key="";
		 for (ServiceInstance serviceInstance : list) {
			 key=regeditUtil.getAppanageKey(serviceInstance);
			 if (regeditBean.getAppkey().equals(key)) {
				 String appIcode = regeditBean.getAppIcode();
				 regeditBean = new RegeditBean();
				 regeditBean.setAppTenant("00000000");
				 regeditBean.setAppUuid(key);
					
				 regeditBean.setAppIcode(appIcode);
				 regeditBean.setAppIp(serviceInstance.getHost());
				 regeditBean.setRouterDir((String)serviceInstance.getMetadata().get("routerDir"));
				 regeditBean.setAppkey(key);
				 regeditBean.setAppPort(String.valueOf(serviceInstance.getPort()));
				 regeditBean.setAppVirIp(serviceInstance.getHost());
				 regeditBean.setLastDate(new Date());
				 return regeditBean;
			 }
		 }
		 logger.error("ServletPoint.getRegeditBeanOne.regeditBean", regeditBean.getAppIcode()+"="+key);
		return regeditBean;
		
	}

	public  String getLocalIp() {
		try {
			// 获取本机IP
			InetAddress inetAddress = getLocalHostLANAddress();
			return null == inetAddress ? null : inetAddress.getHostAddress();
		} catch (Exception e) {
			logger.error("ServletPoint.getLocalIp.e", e);
			return null;
		}

	}

	/**
	 * Prefers the first site-local, non-loopback address across all interfaces, then the first
	 * non-loopback address seen, then InetAddress.getLocalHost(). Any exception is logged and
	 * yields null.
	 */
	public  InetAddress getLocalHostLANAddress() throws Exception {
		try {
			InetAddress candidateAddress = null;
			// 遍历所有的网络接口
			for (Enumeration ifaces = NetworkInterface.getNetworkInterfaces(); ifaces.hasMoreElements();) {
				NetworkInterface iface = (NetworkInterface) ifaces.nextElement();
				// 在所有的接口下再遍历IP
				for (Enumeration inetAddrs = iface.getInetAddresses(); inetAddrs.hasMoreElements();) {
					InetAddress inetAddr = (InetAddress) inetAddrs.nextElement();
					if (!inetAddr.isLoopbackAddress()) {// 排除loopback类型地址
						if (inetAddr.isSiteLocalAddress()) {
							// 如果是site-local地址，就是它了
							return inetAddr;
						} else if (candidateAddress == null) {
							// site-local类型的地址未被发现，先记录候选地址
							candidateAddress = inetAddr;
						}
					}
				}
			}
			if (candidateAddress != null) {
				return candidateAddress;
			}
			// 如果没有发现 non-loopback地址.只能用最次选的方案
			InetAddress jdkSuppliedAddress = InetAddress.getLocalHost();
			return jdkSuppliedAddress;
		} catch (Exception e) {
			logger.error("ServletPoint.getLocalHostLANAddress.e", e);
			return null;
		}

	}

	/**
	 * The loop condition never becomes false. Each pass updates lastDate, rewrites the bean and
	 * sleeps 3 seconds. An Exception skips to the next pass after the same sleep, while any other
	 * Throwable is rethrown after sleeping, which ends the thread.
	 */
	class SendMsg extends  Thread {
		private RegeditBean regeditBean;
		SendMsg(RegeditBean regeditBean) {
			this.regeditBean=regeditBean;
		}
		@Override
		public void run() {
			boolean flag=true;
			while (flag) {
				try {
					regeditBean.setLastDate(new Date());
					PointUtils.doAddcache(regeditBean);
				} catch (Exception e) {
					try {
						sleep(3000);
					} catch (Exception e1) {
					}
					continue;
				} catch (Throwable e) {
					try {
						sleep(3000);
					} catch (Exception e1) {
					}
					throw e;
				}
				try {
					sleep(3000);
				} catch (Exception e1) {
				}
			}
		}
	}
	/**
	 * Prints one random integer from 0 to 9, the range used for the appKey suffixes above.
	 */
	public static void main(String[] args) {
		try{
			Random r=new Random();
			System.out.println(r.nextInt(10) );
		}catch (Exception e){
			e.printStackTrace();
		}
	}

}
