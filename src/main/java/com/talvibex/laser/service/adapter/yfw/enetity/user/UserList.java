package com.talvibex.laser.service.adapter.yfw.enetity.user;

/**
 * Plain data holder for one user record. Every field is a String except Id, so dates, codes and
 * numbers are kept exactly as given, with no parsing or format check. Any setter accepts null, and
 * nothing in the class trims, validates or copies the values.
 */
public class UserList {
    
    /**
     * Id is a primitive int, so it starts at 0 and can never be null. A record whose id was never
     * set cannot be told apart from one whose id really is 0.
     */
    private int Id;
    /**
     * The fields keep their capitalised names, which differ from the lower-case names the getters
     * and setters imply. Anything that reads the fields directly by reflection will see these
     * names, while bean-style access uses the accessor names. Renaming either side can change how
     * a record maps.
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
     * SyncDate, Lateststartdate, CSD, FSD, BIRTHDATE and TerminationDate are plain strings. Any
     * ordering or comparison done on them is textual unless the caller parses them first.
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
     * Upper-case names such as BIRTHDATE, EID, USCode, CSD, FSD, SUPERVISORCHINESENAME and
     * EMPLOYER give accessor names like getBIRTHDATE and getUSCode. Bean tools may derive a
     * property name for these that differs from the field name. Keep the accessor names unchanged
     * if anything binds to them.
     */
    private String BIRTHDATE;
    private String Gender;
    private String Grade;
    private String Supervisoremployeenumber;
    /**
     * The underscore names Store_email, Edu_level and Work_city carry through into their
     * accessors, for example getStore_email. Changing them changes the property names that bean
     * tools see.
     */
    private String Store_email;
    private String Firstname;
    private String Lastname;
    /**
     * Citizenidentificationnumber is a String, so leading zeros and any letters are kept exactly
     * as supplied.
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
		// Returns 0 when setId was never called.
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
