/*
 * Builds and sends one plain-text SMTP mail from settings held in fields. The host and auth
 * setters also write mail.smtp.* entries into the shared Properties, so they must run before
 * sendMail. sendMail makes a new Session from those properties, with an Authenticator giving the
 * stored user name and password when auth is on. It builds a new MimeMessage from sender,
 * recipients, subject and body, replacing any made by createMimeMessage, and sends it.
 */
package com.talvibex.laser.service.tool.util;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * 邮件工具：设置服务器、发件人、登录用户与口令、主题、正文、收件人后 sendMail() 发送一封（SMTP）。
 */
public class EmailUtil {

	private final Properties props = new Properties();
	private MimeMessage mimeMsg;
	private String smtpHost;
	private boolean needAuth;
	private String userName;
	private String password;
	private String from;
	private String to;
	private String cc;
	private String subject;
	private String body;

	/** 创建邮件 */
	public void createMimeMessage() {
		this.mimeMsg = new MimeMessage(Session.getInstance(this.props));
	}

	public void setNeedAuth(boolean needAuth) {
		this.needAuth = needAuth;
		this.props.put("mail.smtp.auth", needAuth ? "true" : "false");
	}

	public void setSmtpHost(String smtpHost) {
		this.smtpHost = smtpHost;
		// A null host is stored as "" because Properties, being a Hashtable, rejects null values.
		this.props.put("mail.smtp.host", null == smtpHost ? "" : smtpHost);
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setTo(String to) {
		this.to = to;
	}

	/** 抄送（逗号分隔）。 */
	public void setCc(String cc) {
		this.cc = cc;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setBody(String body) {
		this.body = body;
	}

	/** 发送到当前收件人；返回发送的封数。 */
	public int sendMail() throws MessagingException {
		// The Authenticator reads userName and password when the session asks for them, not when
		// this line runs.
		Session session = this.needAuth ? Session.getInstance(this.props, new Authenticator() {
			protected PasswordAuthentication getPasswordAuthentication() {
				return new PasswordAuthentication(userName, password);
			}
		}) : Session.getInstance(this.props);
		this.mimeMsg = new MimeMessage(session);
		this.mimeMsg.setFrom(new InternetAddress(this.from));
		// InternetAddress.parse takes a comma-separated list, so one call can address several
		// recipients.
		this.mimeMsg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(this.to));
		if (null != this.cc && !this.cc.trim().isEmpty()) {
			this.mimeMsg.setRecipients(Message.RecipientType.CC, InternetAddress.parse(this.cc));
		}
		this.mimeMsg.setSubject(this.subject, "UTF-8");
		this.mimeMsg.setText(this.body, "UTF-8");
		this.mimeMsg.saveChanges();
		Transport.send(this.mimeMsg);
		// Always 1 whatever the recipient count; a failed send throws MessagingException instead.
		return 1;
	}

	@Override
	public String toString() {
		return "EmailUtil[smtpHost=" + smtpHost + ", from=" + from + ", to=" + to + ", subject=" + subject + "]";
	}
}
