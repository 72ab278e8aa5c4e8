package com.talvibex.laser.html.est.bean.vo;

import java.io.Serializable;
import java.util.List;

/**
 * The overdue or waiting customers of one salesman as the app's lists show them (028's OverdueCon, FollowCon): his name,
 * how many, and the customers (Member: name, phone, member and report codes, a date and what the list adds).
 */
public class OverdueMember implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private Integer total;
	private List<Member> members;

	public OverdueMember() {
	}

	public OverdueMember(String name, Integer total, List<Member> members) {
		this.name = name;
		this.total = total;
		this.members = members;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

	public List<Member> getMembers() {
		return members;
	}

	public void setMembers(List<Member> members) {
		this.members = members;
	}

	public static class Member implements Serializable {

		private static final long serialVersionUID = 1L;

		private String memberName;
		private String memberPhone;
		private String memberCode;
		private String reportCode;
		private Object date;
		private Object info;

		public Member() {
		}

		public Member(String memberName, String memberPhone, String memberCode, String reportCode, Object date, Object info) {
			this.memberName = memberName;
			this.memberPhone = memberPhone;
			this.memberCode = memberCode;
			this.reportCode = reportCode;
			this.date = date;
			this.info = info;
		}

		public String getMemberName() {
			return memberName;
		}

		public void setMemberName(String memberName) {
			this.memberName = memberName;
		}

		public String getMemberPhone() {
			return memberPhone;
		}

		public void setMemberPhone(String memberPhone) {
			this.memberPhone = memberPhone;
		}

		public String getMemberCode() {
			return memberCode;
		}

		public void setMemberCode(String memberCode) {
			this.memberCode = memberCode;
		}

		public String getReportCode() {
			return reportCode;
		}

		public void setReportCode(String reportCode) {
			this.reportCode = reportCode;
		}

		public Object getDate() {
			return date;
		}

		public void setDate(Object date) {
			this.date = date;
		}

		public Object getInfo() {
			return info;
		}

		public void setInfo(Object info) {
			this.info = info;
		}
	}
}
