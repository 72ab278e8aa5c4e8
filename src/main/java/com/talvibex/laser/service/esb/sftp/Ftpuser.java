/*
 * Serves as the FTP server's user manager, building users from JSON records cached under one map
 * key, one record per user code. For username and password logins, authenticate loads the user,
 * creates its home directory if absent and compares the MD5 of the supplied password with the
 * stored value. Anonymous logins load the record stored under anonymous. Lookups, existence checks
 * and admin checks all read the same cached map, while save, delete and listing user names only
 * print a line. Each lookup rebuilds the user from the cache, so cache changes apply on the next
 * call.
 */
package com.talvibex.laser.service.esb.sftp;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.ftp.FtpBaseUser;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MD5Util;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.ftpserver.ftplet.Authentication;
import org.apache.ftpserver.ftplet.AuthenticationFailedException;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.User;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.usermanager.AnonymousAuthentication;
import org.apache.ftpserver.usermanager.UsernamePasswordAuthentication;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.ConcurrentLoginPermission;
import org.apache.ftpserver.usermanager.impl.TransferRatePermission;
import org.apache.ftpserver.usermanager.impl.WritePermission;

public class Ftpuser extends BaseServiceImpl implements UserManager { 
	public static final String SYS_CODE = "ecore.ESB.CORE.FtpuserServiceImpl"; 


	/**
	 * Returns null when the cache has no non-blank record for the code or the JSON parses to null;
	 * otherwise it copies name, password, home directory, enabled flag and idle time into a new
	 * BaseUser.
	 */
	private User getUserByCode(String ftpuserCode) {
		String key = "EsftpFtpuser-list";
		String ftpuserjson = DisUtil.getMap(key, ftpuserCode);
		if (StringUtils.isBlank(ftpuserjson)) {
			return null;
		}
		FtpBaseUser ftpBaseUser = (FtpBaseUser)JsonUtil.buildNormalBinder().getJsonToObject(ftpuserjson, FtpBaseUser.class);
		if(null==ftpBaseUser)return null;
		BaseUser thisUser = null;
		thisUser = new BaseUser();
		thisUser.setName(ftpBaseUser.getName());
		thisUser.setPassword(ftpBaseUser.getPassword());
		thisUser.setHomeDirectory(ftpBaseUser.getHomeDirectory());
		thisUser.setEnabled(ftpBaseUser.isEnabled());
		thisUser.setMaxIdleTime(ftpBaseUser.getMaxIdleTime());
		List<Authority> authorities = new ArrayList<Authority>();
		// WritePermission is added only when the record's write flag is set.
		if (ftpBaseUser.isWriteper()) {
			authorities.add(new WritePermission());
		}

		// Concurrent-login and transfer-rate limits are always added, taken straight from the
		// record's counts and rates.
		authorities.add(new ConcurrentLoginPermission(ftpBaseUser.getMaxln(), ftpBaseUser.getMaxlpip()));
		authorities.add(new TransferRatePermission(ftpBaseUser.getDownloadrate(), ftpBaseUser.getUploadrate()));		thisUser.setAuthorities(authorities);
		return thisUser;
	}


	@Override
	public User authenticate(Authentication authentication) throws AuthenticationFailedException { 
		if (authentication instanceof UsernamePasswordAuthentication) { 
			UsernamePasswordAuthentication upauth = (UsernamePasswordAuthentication) authentication; 
			String user = upauth.getUsername(); 
			String password = upauth.getPassword(); 
			if (user == null) { 
				throw new AuthenticationFailedException("Authentication failed"); 
			} 

			if (password == null) { 
				// A missing password counts as empty, so it is still hashed and compared instead
				// of failing on null.
				password = ""; 
			}

			//具体读取user信息的过程
			User thisuser = this.getUserByCode(user);

			if(null==thisuser) throw new AuthenticationFailedException("Authentication failed thisuser");

			// Runs before the password check, so the home directory exists after any attempt for a
			// known user.
			File file=new File(thisuser.getHomeDirectory());  
			//判断文件夹保存路径存不存在，如果不存在则创建该文件夹！ 
			if(!file.exists()){
				file.mkdirs(); 
			} 

			try {  

				String storedPassword = thisuser.getPassword();

				// The stored password must hold the MD5 output of the plain password, because the
				// supplied one is hashed and compared with equals.
				if (MD5Util.MD5(password).equals(storedPassword)) {  
					return thisuser;
				} else {
					throw new AuthenticationFailedException("Authentication failed"); 
				} 
			} catch (FtpException e) { 
				throw new AuthenticationFailedException("Authentication failed", e); 
			} 
		} else if (authentication instanceof AnonymousAuthentication) { 
			//具体读取user信息的过程
			User thisuser = this.getUserByCode("anonymous"); 
			
			if(null!=thisuser){
				return thisuser; 
			}else{				
				throw new AuthenticationFailedException("Authentication failed"); 
			}
		} else { 
			// Any other authentication type raises IllegalArgumentException, not
			// AuthenticationFailedException.
			throw new IllegalArgumentException( "Authentication not supported by this user manager"); 
		} 
	}

	@Override
	public void delete(String userName) throws FtpException {
		System.out.println("===delete");
	} 
	@Override
	public boolean doesExist(String userCode) throws FtpException { 
		String key = "EsftpFtpuser-list";
		String ftpuserjson = DisUtil.getMap(key, userCode);
		if (StringUtils.isBlank(ftpuserjson)) {
			return false;
		}
		return true;
	}


	@Override
	public String getAdminName() throws FtpException {
		String key = "EsftpFtpuser-list";
		String ftpuserjson = DisUtil.getMap(key, "admin");
		if (StringUtils.isBlank(ftpuserjson)) {
			return "";
		}
		return "admin";
	}


	@Override
	public String[] getAllUserNames() throws FtpException {
		System.out.println("===getAllUserNames");
		// Returns null rather than an empty array.
		return null;
	}


	@Override
	public User getUserByName(String ftpuserCode) throws FtpException {
		return this.getUserByCode(ftpuserCode);
	}


	@Override
	public boolean isAdmin(String ftpuserCode) throws FtpException {
		// A user is admin only if its code is admin, the record exists and the user is enabled, so
		// a disabled admin record yields false.
		User user = this.getUserByCode(ftpuserCode);
		if(null== user){
			return false;
		}
		return getAdminName().equals(ftpuserCode) && user.getEnabled(); 
	}

	@Override
	public void save(User user) throws FtpException {
		System.out.println("===save");
	}
}
