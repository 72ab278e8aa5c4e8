/*
 * Holds the input for creating a sign task from a template: tenant code, subject, template id,
 * expiry and due strings, a reference id, and three lists. The lists hold the nested Actor and
 * Attach entries and field values of the imported DocFieldValueInfo type. Callers fill it through
 * setters and read it back through getters, and nothing is checked or converted here, so null,
 * empty or malformed values pass through unchanged. equals, hashCode and toString cover all nine
 * fields, and Actor and Attach follow the same pattern, so two requests built from equal actors
 * and attachments compare equal.
 */
package com.talvibex.laser.bus.ext.data.sign.request;

import com.fasc.open.api.v5_1.req.signtask.DocFieldValueInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 模板创建签署任务 请求对象
 */
public class CreateSignTaskWithTemplateDomain implements Serializable {

	/**
	 * Kept fixed, so Java serialization does not reject a stream when fields change; a field
	 * absent from the stream reads back as null.
	 */
	private static final long serialVersionUID = 1L;

	private String tenantCode;

	private String signTaskSubject;

	private String signTemplateId;

	/**
	 * Held by reference; serializing this object succeeds only if the list instance and every
	 * element in it are serializable.
	 */
	private List<Actor> actors;

	private List<Attach> attaches;

	/**
	 * Plain text with no parsing or format check in this class; equals compares it character for
	 * character, so two spellings of the same moment count as different requests.
	 */
	private String expiresTime;

	private String dueDate;

	private String transReferenceId;

	/**
	 * Equality and hashing of this list depend on the imported element type's own equals and
	 * hashCode.
	 */
	private List<DocFieldValueInfo> docFieldValues;

	public String getTenantCode() {
		return tenantCode;
	}

	public String getSignTaskSubject() {
		return signTaskSubject;
	}

	public String getSignTemplateId() {
		return signTemplateId;
	}

	/**
	 * Returns the held list itself, so adding or removing actors through it changes this request
	 * and its hash code.
	 */
	public List<Actor> getActors() {
		return actors;
	}

	public List<Attach> getAttaches() {
		return attaches;
	}

	public String getExpiresTime() {
		return expiresTime;
	}

	public String getDueDate() {
		return dueDate;
	}

	public String getTransReferenceId() {
		return transReferenceId;
	}

	public List<DocFieldValueInfo> getDocFieldValues() {
		return docFieldValues;
	}

	public void setTenantCode(final String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public void setSignTaskSubject(final String signTaskSubject) {
		this.signTaskSubject = signTaskSubject;
	}

	public void setSignTemplateId(final String signTemplateId) {
		this.signTemplateId = signTemplateId;
	}

	/**
	 * Keeps the caller's list rather than a copy; null is accepted and treated by equals and
	 * hashCode as a value of its own.
	 */
	public void setActors(final List<Actor> actors) {
		this.actors = actors;
	}

	public void setAttaches(final List<Attach> attaches) {
		this.attaches = attaches;
	}

	public void setExpiresTime(final String expiresTime) {
		this.expiresTime = expiresTime;
	}

	public void setDueDate(final String dueDate) {
		this.dueDate = dueDate;
	}

	public void setTransReferenceId(final String transReferenceId) {
		this.transReferenceId = transReferenceId;
	}

	public void setDocFieldValues(final List<DocFieldValueInfo> docFieldValues) {
		this.docFieldValues = docFieldValues;
	}

	/**
	 * Compares the fields in declaration order and stops at the first mismatch; a pair matches
	 * when both are null or when the first one's equals accepts the second.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof CreateSignTaskWithTemplateDomain)) {
			return false;
		}
		CreateSignTaskWithTemplateDomain other = (CreateSignTaskWithTemplateDomain) o;
		// Asks the other side as well, so an instance of a subclass that narrows canEqual is never
		// equal to a plain instance, which keeps equals symmetric.
		if (!other.canEqual(this)) {
			return false;
		}
		Object thisTenantCode = this.getTenantCode();
		Object otherTenantCode = other.getTenantCode();
		if (thisTenantCode == null ? otherTenantCode != null : !thisTenantCode.equals(otherTenantCode)) {
			return false;
		}
		Object thisSignTaskSubject = this.getSignTaskSubject();
		Object otherSignTaskSubject = other.getSignTaskSubject();
		if (thisSignTaskSubject == null ? otherSignTaskSubject != null : !thisSignTaskSubject.equals(otherSignTaskSubject)) {
			return false;
		}
		Object thisSignTemplateId = this.getSignTemplateId();
		Object otherSignTemplateId = other.getSignTemplateId();
		if (thisSignTemplateId == null ? otherSignTemplateId != null : !thisSignTemplateId.equals(otherSignTemplateId)) {
			return false;
		}
		Object thisActors = this.getActors();
		Object otherActors = other.getActors();
		// By the List contract this needs the same size and equal elements in the same order, so
		// the same actors listed in a different order make the requests unequal.
		if (thisActors == null ? otherActors != null : !thisActors.equals(otherActors)) {
			return false;
		}
		Object thisAttaches = this.getAttaches();
		Object otherAttaches = other.getAttaches();
		if (thisAttaches == null ? otherAttaches != null : !thisAttaches.equals(otherAttaches)) {
			return false;
		}
		Object thisExpiresTime = this.getExpiresTime();
		Object otherExpiresTime = other.getExpiresTime();
		if (thisExpiresTime == null ? otherExpiresTime != null : !thisExpiresTime.equals(otherExpiresTime)) {
			return false;
		}
		Object thisDueDate = this.getDueDate();
		Object otherDueDate = other.getDueDate();
		if (thisDueDate == null ? otherDueDate != null : !thisDueDate.equals(otherDueDate)) {
			return false;
		}
		Object thisTransReferenceId = this.getTransReferenceId();
		Object otherTransReferenceId = other.getTransReferenceId();
		if (thisTransReferenceId == null ? otherTransReferenceId != null : !thisTransReferenceId.equals(otherTransReferenceId)) {
			return false;
		}
		Object thisDocFieldValues = this.getDocFieldValues();
		Object otherDocFieldValues = other.getDocFieldValues();
		if (thisDocFieldValues == null ? otherDocFieldValues != null : !thisDocFieldValues.equals(otherDocFieldValues)) {
			return false;
		}
		return true;
	}

	/**
	 * equals calls this on the other object; a subclass that adds state can override it to accept
	 * only its own type.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof CreateSignTaskWithTemplateDomain;
	}

	/**
	 * Folds each field into result by multiplying by 59 and adding the field's hash, or 43 for
	 * null; int overflow wraps silently. With all fields null the first step gives 1*59+43 = 102
	 * and the second 102*59+43 = 6061. It uses the same fields as equals, so equal objects get
	 * equal hashes.
	 */
	@Override
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object tenantCodeValue = this.getTenantCode();
		result = (result * 59) + (tenantCodeValue == null ? 43 : tenantCodeValue.hashCode());
		Object signTaskSubjectValue = this.getSignTaskSubject();
		result = (result * 59) + (signTaskSubjectValue == null ? 43 : signTaskSubjectValue.hashCode());
		Object signTemplateIdValue = this.getSignTemplateId();
		result = (result * 59) + (signTemplateIdValue == null ? 43 : signTemplateIdValue.hashCode());
		Object actorsValue = this.getActors();
		result = (result * 59) + (actorsValue == null ? 43 : actorsValue.hashCode());
		Object attachesValue = this.getAttaches();
		result = (result * 59) + (attachesValue == null ? 43 : attachesValue.hashCode());
		Object expiresTimeValue = this.getExpiresTime();
		result = (result * 59) + (expiresTimeValue == null ? 43 : expiresTimeValue.hashCode());
		Object dueDateValue = this.getDueDate();
		result = (result * 59) + (dueDateValue == null ? 43 : dueDateValue.hashCode());
		Object transReferenceIdValue = this.getTransReferenceId();
		result = (result * 59) + (transReferenceIdValue == null ? 43 : transReferenceIdValue.hashCode());
		Object docFieldValuesValue = this.getDocFieldValues();
		result = (result * 59) + (docFieldValuesValue == null ? 43 : docFieldValuesValue.hashCode());
		return result;
	}

	/**
	 * Lists calls their own toString, so nested actors and attachments print through the toString
	 * of Actor and Attach; null fields print as null.
	 */
	@Override
	public String toString() {
		return "CreateSignTaskWithTemplateDomain(tenantCode=" + this.getTenantCode() + ", signTaskSubject=" + this.getSignTaskSubject()
				+ ", signTemplateId=" + this.getSignTemplateId() + ", actors=" + this.getActors() + ", attaches=" + this.getAttaches()
				+ ", expiresTime=" + this.getExpiresTime() + ", dueDate=" + this.getDueDate() + ", transReferenceId="
				+ this.getTransReferenceId() + ", docFieldValues=" + this.getDocFieldValues() + ")";
	}

	/**
	 * One attachment entry made of five strings with no validation; equality, hashing and toString
	 * use all five fields in the same way as the outer class.
	 */
	public static class Attach implements Serializable {
		private static final long serialVersionUID = 1L;

		private String attachPath;

		private String attachName;

		private String fddFileUrl;

		private String uploadUrl;

		private String attachFileId;

		public String getAttachPath() {
			return attachPath;
		}

		public String getAttachName() {
			return attachName;
		}

		public String getFddFileUrl() {
			return fddFileUrl;
		}

		public String getUploadUrl() {
			return uploadUrl;
		}

		public String getAttachFileId() {
			return attachFileId;
		}

		public void setAttachPath(final String attachPath) {
			this.attachPath = attachPath;
		}

		public void setAttachName(final String attachName) {
			this.attachName = attachName;
		}

		public void setFddFileUrl(final String fddFileUrl) {
			this.fddFileUrl = fddFileUrl;
		}

		public void setUploadUrl(final String uploadUrl) {
			this.uploadUrl = uploadUrl;
		}

		public void setAttachFileId(final String attachFileId) {
			this.attachFileId = attachFileId;
		}

		/**
		 * All five strings must match, including which ones are null, so an entry with only
		 * attachFileId set differs from one with the same id plus a name.
		 */
		@Override
		public boolean equals(final Object o) {
			if (o == this) {
				return true;
			}
			if (!(o instanceof Attach)) {
				return false;
			}
			Attach other = (Attach) o;
			if (!other.canEqual(this)) {
				return false;
			}
			Object thisAttachPath = this.getAttachPath();
			Object otherAttachPath = other.getAttachPath();
			if (thisAttachPath == null ? otherAttachPath != null : !thisAttachPath.equals(otherAttachPath)) {
				return false;
			}
			Object thisAttachName = this.getAttachName();
			Object otherAttachName = other.getAttachName();
			if (thisAttachName == null ? otherAttachName != null : !thisAttachName.equals(otherAttachName)) {
				return false;
			}
			Object thisFddFileUrl = this.getFddFileUrl();
			Object otherFddFileUrl = other.getFddFileUrl();
			if (thisFddFileUrl == null ? otherFddFileUrl != null : !thisFddFileUrl.equals(otherFddFileUrl)) {
				return false;
			}
			Object thisUploadUrl = this.getUploadUrl();
			Object otherUploadUrl = other.getUploadUrl();
			if (thisUploadUrl == null ? otherUploadUrl != null : !thisUploadUrl.equals(otherUploadUrl)) {
				return false;
			}
			Object thisAttachFileId = this.getAttachFileId();
			Object otherAttachFileId = other.getAttachFileId();
			if (thisAttachFileId == null ? otherAttachFileId != null : !thisAttachFileId.equals(otherAttachFileId)) {
				return false;
			}
			return true;
		}

		protected boolean canEqual(final Object other) {
			return other instanceof Attach;
		}

		/**
		 * Same 59 and 43 scheme; with all five fields null the steps give 102, 6061, 357642,
		 * 21100921 and finally 1244954382.
		 */
		@Override
		public int hashCode() {
			int PRIME = 59;
			int result = 1;
			Object attachPathValue = this.getAttachPath();
			result = (result * 59) + (attachPathValue == null ? 43 : attachPathValue.hashCode());
			Object attachNameValue = this.getAttachName();
			result = (result * 59) + (attachNameValue == null ? 43 : attachNameValue.hashCode());
			Object fddFileUrlValue = this.getFddFileUrl();
			result = (result * 59) + (fddFileUrlValue == null ? 43 : fddFileUrlValue.hashCode());
			Object uploadUrlValue = this.getUploadUrl();
			result = (result * 59) + (uploadUrlValue == null ? 43 : uploadUrlValue.hashCode());
			Object attachFileIdValue = this.getAttachFileId();
			result = (result * 59) + (attachFileIdValue == null ? 43 : attachFileIdValue.hashCode());
			return result;
		}

		@Override
		public String toString() {
			return "CreateSignTaskWithTemplateDomain.Attach(attachPath=" + this.getAttachPath() + ", attachName=" + this.getAttachName()
					+ ", fddFileUrl=" + this.getFddFileUrl() + ", uploadUrl=" + this.getUploadUrl() + ", attachFileId="
					+ this.getAttachFileId() + ")";
		}
	}

	/**
	 * One participant of the task, described by five strings; initiator is also a String, so it is
	 * compared as exact text, not as a flag.
	 */
	public static class Actor implements Serializable {
		private static final long serialVersionUID = 1L;

		private String actorId;

		private String actorName;

		private String accountName;

		private String userCode;

		private String initiator;

		public String getActorId() {
			return actorId;
		}

		public String getActorName() {
			return actorName;
		}

		public String getAccountName() {
			return accountName;
		}

		public String getUserCode() {
			return userCode;
		}

		public String getInitiator() {
			return initiator;
		}

		public void setActorId(final String actorId) {
			this.actorId = actorId;
		}

		public void setActorName(final String actorName) {
			this.actorName = actorName;
		}

		public void setAccountName(final String accountName) {
			this.accountName = accountName;
		}

		public void setUserCode(final String userCode) {
			this.userCode = userCode;
		}

		public void setInitiator(final String initiator) {
			this.initiator = initiator;
		}

		/**
		 * actorId alone does not decide equality: two entries with the same actorId but a
		 * different name or userCode are different, and the outer List.equals treats them as
		 * distinct elements.
		 */
		@Override
		public boolean equals(final Object o) {
			if (o == this) {
				return true;
			}
			if (!(o instanceof Actor)) {
				return false;
			}
			Actor other = (Actor) o;
			if (!other.canEqual(this)) {
				return false;
			}
			Object thisActorId = this.getActorId();
			Object otherActorId = other.getActorId();
			if (thisActorId == null ? otherActorId != null : !thisActorId.equals(otherActorId)) {
				return false;
			}
			Object thisActorName = this.getActorName();
			Object otherActorName = other.getActorName();
			if (thisActorName == null ? otherActorName != null : !thisActorName.equals(otherActorName)) {
				return false;
			}
			Object thisAccountName = this.getAccountName();
			Object otherAccountName = other.getAccountName();
			if (thisAccountName == null ? otherAccountName != null : !thisAccountName.equals(otherAccountName)) {
				return false;
			}
			Object thisUserCode = this.getUserCode();
			Object otherUserCode = other.getUserCode();
			if (thisUserCode == null ? otherUserCode != null : !thisUserCode.equals(otherUserCode)) {
				return false;
			}
			Object thisInitiator = this.getInitiator();
			Object otherInitiator = other.getInitiator();
			if (thisInitiator == null ? otherInitiator != null : !thisInitiator.equals(otherInitiator)) {
				return false;
			}
			return true;
		}

		protected boolean canEqual(final Object other) {
			return other instanceof Actor;
		}

		/**
		 * An Actor with all fields null hashes to 1244954382; changing any field normally changes
		 * the hash, so an Actor should not be mutated while it sits in a hash-based collection.
		 */
		@Override
		public int hashCode() {
			int PRIME = 59;
			int result = 1;
			Object actorIdValue = this.getActorId();
			result = (result * 59) + (actorIdValue == null ? 43 : actorIdValue.hashCode());
			Object actorNameValue = this.getActorName();
			result = (result * 59) + (actorNameValue == null ? 43 : actorNameValue.hashCode());
			Object accountNameValue = this.getAccountName();
			result = (result * 59) + (accountNameValue == null ? 43 : accountNameValue.hashCode());
			Object userCodeValue = this.getUserCode();
			result = (result * 59) + (userCodeValue == null ? 43 : userCodeValue.hashCode());
			Object initiatorValue = this.getInitiator();
			result = (result * 59) + (initiatorValue == null ? 43 : initiatorValue.hashCode());
			return result;
		}

		/**
		 * Prints all five fields; the outer toString embeds this text once for each actor in the
		 * list.
		 */
		@Override
		public String toString() {
			return "CreateSignTaskWithTemplateDomain.Actor(actorId=" + this.getActorId() + ", actorName=" + this.getActorName()
					+ ", accountName=" + this.getAccountName() + ", userCode=" + this.getUserCode() + ", initiator=" + this.getInitiator() + ")";
		}
	}
}
