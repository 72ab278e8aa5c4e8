package com.talvibex.laser.html.est.bean.vo;

import java.util.List;
import java.util.Map;

/**
 * A team user's customers whose follow-up is due or overdue, as 028's follow-up and overdue lists answer them
 * (FollowCon, OverdueCon): the user's name, how many customers, and each customer (Member).
 */
public class OverdueMember {

	private String userName;
	private Integer count;
	private List<Member> members;

	public OverdueMember(String userName, Integer count, List<Member> members) {
		this.userName = userName;
		this.count = count;
		this.members = members;
	}

	public String getUserName() {
		return userName;
	}

	public Integer getCount() {
		return count;
	}

	public List<Member> getMembers() {
		return members;
	}

	/**
	 * One customer: name, phone, codes of the customer and the report, the date it is due from (the report's end date,
	 * or the flow link's creation) and the days past it, and the reservation's details (info).
	 */
	public static class Member {

		private String memberName;
		private String memberPhone;
		private String memberCode;
		private String reportCode;
		private Object date;
		private String days;
		private Map<String, Object> info;

		public Member() {
		}

		public Member(String memberName, String memberPhone, String memberCode, String reportCode, Object date, String days) {
			this.memberName = memberName;
			this.memberPhone = memberPhone;
			this.memberCode = memberCode;
			this.reportCode = reportCode;
			this.date = date;
			this.days = days;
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

		public String getDays() {
			return days;
		}

		public Map<String, Object> getInfo() {
			return info;
		}

		public void setInfo(Map<String, Object> info) {
			this.info = info;
		}
	}
}
