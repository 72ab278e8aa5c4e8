-- 428_customization: attendance branches, branch infos, manual returns; loaded at every start, re-runnable

-- model PosAttendanceBrh
CREATE TABLE IF NOT EXISTS pos_attendance_brh (
  attendance_brh_id INT NOT NULL AUTO_INCREMENT,
  brh_id VARCHAR(255) NULL,
  mcht_id VARCHAR(255) NULL,
  brh_type VARCHAR(255) NULL,
  upd_date VARCHAR(255) NULL,
  desc_info VARCHAR(255) NULL,
  status VARCHAR(255) NULL,
  term_id VARCHAR(255) NULL,
  data_state INT NULL DEFAULT 0,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (attendance_brh_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PosBrhInfo
CREATE TABLE IF NOT EXISTS pos_brh_info (
  brh_info_id INT NOT NULL AUTO_INCREMENT,
  brh_id VARCHAR(255) NULL,
  brh_name VARCHAR(255) NULL,
  mcht_id VARCHAR(255) NULL,
  brh_addr VARCHAR(255) NULL,
  contact_name VARCHAR(255) NULL,
  contact_phone VARCHAR(255) NULL,
  data_state INT NULL DEFAULT 0,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (brh_info_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PosManualReturn
CREATE TABLE IF NOT EXISTS pos_manual_return (
  manual_return_id INT NOT NULL AUTO_INCREMENT,
  id VARCHAR(255) NULL,
  sys_ssn VARCHAR(255) NULL,
  txn_num VARCHAR(255) NULL,
  mchtno VARCHAR(255) NULL,
  term_id VARCHAR(255) NULL,
  term_ssn VARCHAR(255) NULL,
  retrivl_ref VARCHAR(255) NULL,
  inst_date VARCHAR(255) NULL,
  pan VARCHAR(255) NULL,
  amt_trans VARCHAR(255) NULL,
  amt_return VARCHAR(255) NULL,
  sa_state VARCHAR(255) NULL,
  txn_info VARCHAR(255) NULL,
  opr_id VARCHAR(255) NULL,
  upd_id VARCHAR(255) NULL,
  create_date VARCHAR(255) NULL,
  upd_date VARCHAR(255) NULL,
  data_state INT NULL DEFAULT 0,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (manual_return_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

