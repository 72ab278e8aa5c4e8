-- 442_qualify: tables of the qualify service; loaded at every start, re-runnable

-- QmQualifyApply (model QmQualifyApply)
CREATE TABLE IF NOT EXISTS qm_qualify_apply (
  qualify_apply_id INT NOT NULL AUTO_INCREMENT,
  qualifyapply_code VARCHAR(255) NULL,
  userinfo_code VARCHAR(255) NULL,
  userinfo_compname VARCHAR(255) NULL,
  qualify_code VARCHAR(255) NULL,
  qualify_name VARCHAR(255) NULL,
  qualify_deposit_flag INT NULL,
  qualify_deposit_amt VARCHAR(255) NULL,
  qualifyapply_deposit_amt VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  instance_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (qualify_apply_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- QmQualify (model QmQualify)
CREATE TABLE IF NOT EXISTS qm_qualify (
  qualify_id INT NOT NULL AUTO_INCREMENT,
  qualify_code VARCHAR(255) NULL,
  qualify_name VARCHAR(255) NULL,
  qualify_deposit_flag INT NULL,
  qualify_deposit_amt VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (qualify_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
