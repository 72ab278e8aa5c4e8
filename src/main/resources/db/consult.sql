-- 134_consult: 咨询留言及其回复 (csConsultService); loaded at every start, re-runnable

-- 咨询留言 (model CsConsult)
CREATE TABLE IF NOT EXISTS cs_consult (
  consult_id INT NOT NULL AUTO_INCREMENT,
  consult_code VARCHAR(255) NULL,
  consult_name VARCHAR(255) NULL,
  consult_type VARCHAR(255) NULL,
  consult_cont TEXT NULL,
  consult_fileurl VARCHAR(255) NULL,
  consult_opcode VARCHAR(255) NULL,
  consult_opname VARCHAR(255) NULL,
  consult_url VARCHAR(255) NULL,
  consult_show INT NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  userinfo_code VARCHAR(255) NULL,
  userinfo_compname VARCHAR(255) NULL,
  consult_man VARCHAR(255) NULL,
  consult_tel VARCHAR(255) NULL,
  consult_phone VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (consult_id),
  KEY idx_cs_consult_code (tenant_code, consult_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 咨询留言回复 (model CsConsultList)
CREATE TABLE IF NOT EXISTS cs_consult_list (
  consult_list_id INT NOT NULL AUTO_INCREMENT,
  consult_list_code VARCHAR(255) NULL,
  consult_code VARCHAR(255) NULL,
  consult_list_cont TEXT NULL,
  consult_list_fileurl VARCHAR(255) NULL,
  consult_list_show INT NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (consult_list_id),
  KEY idx_cs_consult_list_code (tenant_code, consult_list_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
