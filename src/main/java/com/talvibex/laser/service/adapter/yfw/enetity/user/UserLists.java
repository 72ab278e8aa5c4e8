package com.talvibex.laser.service.adapter.yfw.enetity.user;

/**
 * Same field set and accessors as UserList, field for field. A change to one class does not carry
 * over to the other, so keep the two in step if records are moved between them.
 */
public class UserLists {

    
    /**
     * Primitive int with a default of 0, so an unset id reads as 0 rather than null.
     */
    private int Id;
    /**
     * As in UserList, the capitalised field names differ from the accessor-derived property names.
     * Reflection on the fields and bean access on the accessors will see different names.
     */
    private String EmployeeNo;
    private String Email;
    private String Mobile;
    private String DeptCode;
    private String CorpName;
    private String CorpCode;
    private String JobFamily;
    private String PersonType;
    private String PositionName;
    /**
     * The date-like fields in this class are unparsed strings, so any comparison on them is by
     * text rather than by date.
     */
    private String SyncDate;
    private String EmpDispName;
    private String EID;
    private String USCode;
    private String AssignmentCategory;
    private String Lateststartdate;
    private String CSD;
    private String FSD;
    private String OrganizationName;
    /**
     * Upper-case and underscore field names give accessors such as getBIRTHDATE and
     * getStore_email. Keep these accessor names unchanged if anything binds to them.
     */
    private String BIRTHDATE;
    private String Gender;
    private String Grade;
    private String Supervisoremployeenumber;
    private String Store_email;
    private String Firstname;
    private String Lastname;
    /**
     * Kept as a String so that leading zeros and letters survive unchanged.
     */
    private String Citizenidentificationnumber;
    private String Officephone;
    private String SUPERVISORCHINESENAME;
    private String EMPLOYER;
    private String Edu_level;
    private String Work_city;
    private String TerminationDate;

	/**
	 * @return the id
	 */
	public int getId() {
		return Id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(int id) {
		this.Id = id;
	}

	/**
	 * @return the employeeNo
	 */
	public String getEmployeeNo() {
		return EmployeeNo;
	}

	/**
	 * @param employeeNo
	 *            the employeeNo to set
	 */
	public void setEmployeeNo(String employeeNo) {
		this.EmployeeNo = employeeNo;
	}

	/**
	 * @return the email
	 */
	public String getEmail() {
		return Email;
	}

	/**
	 * @param email
	 *            the email to set
	 */
	public void setEmail(String email) {
		this.Email = email;
	}

	/**
	 * @return the mobile
	 */
	public String getMobile() {
		return Mobile;
	}

	/**
	 * @param mobile
	 *            the mobile to set
	 */
	public void setMobile(String mobile) {
		this.Mobile = mobile;
	}

	/**
	 * @return the deptCode
	 */
	public String getDeptCode() {
		return DeptCode;
	}

	/**
	 * @param deptCode
	 *            the deptCode to set
	 */
	public void setDeptCode(String deptCode) {
		this.DeptCode = deptCode;
	}

	/**
	 * @return the corpName
	 */
	public String getCorpName() {
		return CorpName;
	}

	/**
	 * @param corpName
	 *            the corpName to set
	 */
	public void setCorpName(String corpName) {
		this.CorpName = corpName;
	}

	/**
	 * @return the corpCode
	 */
	public String getCorpCode() {
		return CorpCode;
	}

	/**
	 * @param corpCode
	 *            the corpCode to set
	 */
	public void setCorpCode(String corpCode) {
		this.CorpCode = corpCode;
	}

	/**
	 * @return the jobFamily
	 */
	public String getJobFamily() {
		return JobFamily;
	}

	/**
	 * @param jobFamily
	 *            the jobFamily to set
	 */
	public void setJobFamily(String jobFamily) {
		this.JobFamily = jobFamily;
	}

	/**
	 * @return the personType
	 */
	public String getPersonType() {
		return PersonType;
	}

	/**
	 * @param personType
	 *            the personType to set
	 */
	public void setPersonType(String personType) {
		this.PersonType = personType;
	}

	/**
	 * @return the positionName
	 */
	public String getPositionName() {
		return PositionName;
	}

	/**
	 * @param positionName
	 *            the positionName to set
	 */
	public void setPositionName(String positionName) {
		this.PositionName = positionName;
	}

	/**
	 * @return the syncDate
	 */
	public String getSyncDate() {
		return SyncDate;
	}

	/**
	 * @param syncDate
	 *            the syncDate to set
	 */
	public void setSyncDate(String syncDate) {
		this.SyncDate = syncDate;
	}

	/**
	 * @return the empDispName
	 */
	public String getEmpDispName() {
		return EmpDispName;
	}

	/**
	 * @param empDispName
	 *            the empDispName to set
	 */
	public void setEmpDispName(String empDispName) {
		this.EmpDispName = empDispName;
	}

	/**
	 * @return the eID
	 */
	public String getEID() {
		return EID;
	}

	/**
	 * @param eID
	 *            the eID to set
	 */
	public void setEID(String eID) {
		this.EID = eID;
	}

	/**
	 * @return the uSCode
	 */
	public String getUSCode() {
		return USCode;
	}

	/**
	 * @param uSCode
	 *            the uSCode to set
	 */
	public void setUSCode(String uSCode) {
		this.USCode = uSCode;
	}

	/**
	 * @return the assignmentCategory
	 */
	public String getAssignmentCategory() {
		return AssignmentCategory;
	}

	/**
	 * @param assignmentCategory
	 *            the assignmentCategory to set
	 */
	public void setAssignmentCategory(String assignmentCategory) {
		this.AssignmentCategory = assignmentCategory;
	}

	/**
	 * @return the lateststartdate
	 */
	public String getLateststartdate() {
		return Lateststartdate;
	}

	/**
	 * @param lateststartdate
	 *            the lateststartdate to set
	 */
	public void setLateststartdate(String lateststartdate) {
		this.Lateststartdate = lateststartdate;
	}

	/**
	 * @return the cSD
	 */
	public String getCSD() {
		return CSD;
	}

	/**
	 * @param cSD
	 *            the cSD to set
	 */
	public void setCSD(String cSD) {
		this.CSD = cSD;
	}

	/**
	 * @return the fSD
	 */
	public String getFSD() {
		return FSD;
	}

	/**
	 * @param fSD
	 *            the fSD to set
	 */
	public void setFSD(String fSD) {
		this.FSD = fSD;
	}

	/**
	 * @return the organizationName
	 */
	public String getOrganizationName() {
		return OrganizationName;
	}

	/**
	 * @param organizationName
	 *            the organizationName to set
	 */
	public void setOrganizationName(String organizationName) {
		this.OrganizationName = organizationName;
	}

	/**
	 * @return the bIRTHDATE
	 */
	public String getBIRTHDATE() {
		return BIRTHDATE;
	}

	/**
	 * @param bIRTHDATE
	 *            the bIRTHDATE to set
	 */
	public void setBIRTHDATE(String bIRTHDATE) {
		this.BIRTHDATE = bIRTHDATE;
	}

	/**
	 * @return the gender
	 */
	public String getGender() {
		return Gender;
	}

	/**
	 * @param gender
	 *            the gender to set
	 */
	public void setGender(String gender) {
		this.Gender = gender;
	}

	/**
	 * @return the grade
	 */
	public String getGrade() {
		return Grade;
	}

	/**
	 * @param grade
	 *            the grade to set
	 */
	public void setGrade(String grade) {
		this.Grade = grade;
	}

	/**
	 * @return the supervisoremployeenumber
	 */
	public String getSupervisoremployeenumber() {
		return Supervisoremployeenumber;
	}

	/**
	 * @param supervisoremployeenumber
	 *            the supervisoremployeenumber to set
	 */
	public void setSupervisoremployeenumber(String supervisoremployeenumber) {
		this.Supervisoremployeenumber = supervisoremployeenumber;
	}

	/**
	 * @return the store_email
	 */
	public String getStore_email() {
		return Store_email;
	}

	/**
	 * @param store_email
	 *            the store_email to set
	 */
	public void setStore_email(String store_email) {
		this.Store_email = store_email;
	}

	/**
	 * @return the firstname
	 */
	public String getFirstname() {
		return Firstname;
	}

	/**
	 * @param firstname
	 *            the firstname to set
	 */
	public void setFirstname(String firstname) {
		this.Firstname = firstname;
	}

	/**
	 * @return the lastname
	 */
	public String getLastname() {
		return Lastname;
	}

	/**
	 * @param lastname
	 *            the lastname to set
	 */
	public void setLastname(String lastname) {
		this.Lastname = lastname;
	}

	/**
	 * @return the citizenidentificationnumber
	 */
	public String getCitizenidentificationnumber() {
		return Citizenidentificationnumber;
	}

	/**
	 * @param citizenidentificationnumber
	 *            the citizenidentificationnumber to set
	 */
	public void setCitizenidentificationnumber(
			String citizenidentificationnumber) {
		this.Citizenidentificationnumber = citizenidentificationnumber;
	}

	/**
	 * @return the officephone
	 */
	public String getOfficephone() {
		return Officephone;
	}

	/**
	 * @param officephone
	 *            the officephone to set
	 */
	public void setOfficephone(String officephone) {
		this.Officephone = officephone;
	}

	/**
	 * @return the sUPERVISORCHINESENAME
	 */
	public String getSUPERVISORCHINESENAME() {
		return SUPERVISORCHINESENAME;
	}

	/**
	 * @param sUPERVISORCHINESENAME
	 *            the sUPERVISORCHINESENAME to set
	 */
	public void setSUPERVISORCHINESENAME(String sUPERVISORCHINESENAME) {
		this.SUPERVISORCHINESENAME = sUPERVISORCHINESENAME;
	}

	/**
	 * @return the eMPLOYER
	 */
	public String getEMPLOYER() {
		return EMPLOYER;
	}

	/**
	 * @param eMPLOYER
	 *            the eMPLOYER to set
	 */
	public void setEMPLOYER(String eMPLOYER) {
		this.EMPLOYER = eMPLOYER;
	}

	/**
	 * @return the edu_level
	 */
	public String getEdu_level() {
		return Edu_level;
	}

	/**
	 * @param edu_level
	 *            the edu_level to set
	 */
	public void setEdu_level(String edu_level) {
		this.Edu_level = edu_level;
	}

	/**
	 * @return the work_city
	 */
	public String getWork_city() {
		return Work_city;
	}

	/**
	 * @param work_city
	 *            the work_city to set
	 */
	public void setWork_city(String work_city) {
		this.Work_city = work_city;
	}

	/**
	 * @return the terminationDate
	 */
	public String getTerminationDate() {
		return TerminationDate;
	}

	/**
	 * @param terminationDate
	 *            the terminationDate to set
	 */
	public void setTerminationDate(String terminationDate) {
		this.TerminationDate = terminationDate;
	}

}
