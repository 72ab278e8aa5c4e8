/*
 * A caller builds groups with createCriteria or or() and chains andXxx conditions on the returned
 * Criteria, then passes the example to a mapper. Each condition rejects a null value at once with
 * a RuntimeException. orderByClause and distinct are separate settings, and clear resets them
 * together with the groups so the object can be reused.
 */
package com.talvibex.laser.service.assistant.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Criteria of cl_signin for ClSigninMapper's *ByExample methods, in the shape MyBatis Generator
 * gives: OR-ed groups of AND-ed conditions, each condition a column expression and its values.
 */
public class ClSigninExample {

	/**
	 * Kept as raw text, for example signin_date desc; null means no order is set.
	 */
	protected String orderByClause;

	protected boolean distinct;

	/**
	 * Groups in the order added; getOredCriteria returns this same list, so changes made through
	 * it show here.
	 */
	protected List<Criteria> oredCriteria;

	public ClSigninExample() {
		oredCriteria = new ArrayList<Criteria>();
	}

	public void setOrderByClause(String orderByClause) {
		this.orderByClause = orderByClause;
	}

	public String getOrderByClause() {
		return orderByClause;
	}

	public void setDistinct(boolean distinct) {
		this.distinct = distinct;
	}

	public boolean isDistinct() {
		return distinct;
	}

	public List<Criteria> getOredCriteria() {
		return oredCriteria;
	}

	public void or(Criteria criteria) {
		oredCriteria.add(criteria);
	}

	/**
	 * Unlike createCriteria, always appends the new group, even when the list already has one.
	 */
	public Criteria or() {
		Criteria criteria = new Criteria();
		oredCriteria.add(criteria);
		return criteria;
	}

	/**
	 * The first group: created and added on the first call, the new empty group afterwards.
	 */
	public Criteria createCriteria() {
		Criteria criteria = new Criteria();
		// Example: on a fresh object the first call adds group A. A second call returns a new
		// group B that is not in oredCriteria, so conditions put on B reach no query unless or(B)
		// adds it.
		if (oredCriteria.isEmpty()) {
			oredCriteria.add(criteria);
		}
		return criteria;
	}

	public void clear() {
		oredCriteria.clear();
		orderByClause = null;
		distinct = false;
	}

	/**
	 * One group of AND-ed conditions.
	 */
	public static class Criteria {

		protected List<Criterion> criteria;

		protected Criteria() {
			criteria = new ArrayList<Criterion>();
		}

		/**
		 * Right after createCriteria, before any andXxx call, a group is not valid because it
		 * holds no condition.
		 */
		public boolean isValid() {
			return !criteria.isEmpty();
		}

		/**
		 * Both getters return the same list object.
		 */
		public List<Criterion> getAllCriterion() {
			return criteria;
		}

		public List<Criterion> getCriteria() {
			return criteria;
		}

		/**
		 * For a condition with no value; a null condition text throws.
		 */
		protected void addCriterion(String condition) {
			if (null == condition) {
				throw new RuntimeException("Value for condition cannot be null");
			}
			criteria.add(new Criterion(condition));
		}

		/**
		 * property only names the value in the error text, for example Value for signinId cannot
		 * be null.
		 */
		protected void addCriterion(String condition, Object value, String property) {
			if (null == value) {
				throw new RuntimeException("Value for " + property + " cannot be null");
			}
			criteria.add(new Criterion(condition, value));
		}

		/**
		 * Each andXxx returns this group so calls chain:
		 * createCriteria().andTenantCodeEqualTo(t).andDataStateEqualTo(0) gives two AND-ed
		 * conditions in one group.
		 */
		public Criteria andSigninIdEqualTo(Integer value) {
			addCriterion("signin_id =", value, "signinId");
			return this;
		}

		public Criteria andSigninCodeEqualTo(String value) {
			addCriterion("signin_code =", value, "signinCode");
			return this;
		}

		public Criteria andTenantCodeEqualTo(String value) {
			addCriterion("tenant_code =", value, "tenantCode");
			return this;
		}

		public Criteria andDataStateEqualTo(Integer value) {
			addCriterion("data_state =", value, "dataState");
			return this;
		}
	}

	/**
	 * One condition: a column expression with no value (noValue), one value (singleValue) or a
	 * list of values (listValue).
	 */
	public static class Criterion {

		private String condition;

		private Object value;

		/**
		 * Exactly one of the three flags is true, set by whichever constructor ran.
		 */
		private boolean noValue;

		private boolean singleValue;

		private boolean listValue;

		protected Criterion(String condition) {
			this.condition = condition;
			this.noValue = true;
		}

		protected Criterion(String condition, Object value) {
			this.condition = condition;
			this.value = value;
			// Only a List value sets listValue; any other value, an array included, counts as a
			// single value.
			if (value instanceof List<?>) {
				this.listValue = true;
			} else {
				this.singleValue = true;
			}
		}

		public String getCondition() {
			return condition;
		}

		public Object getValue() {
			return value;
		}

		public boolean isNoValue() {
			return noValue;
		}

		public boolean isSingleValue() {
			return singleValue;
		}

		public boolean isListValue() {
			return listValue;
		}
	}
}
