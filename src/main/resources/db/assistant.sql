-- 110_assistant: 云助手签到表 (clSigninService); loaded at every start, re-runnable

-- 云助手签到表 (model ClSignin)
CREATE TABLE IF NOT EXISTS cl_signin (
  signin_id INT NOT NULL AUTO_INCREMENT,
  signin_code VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  signin_date DATETIME NULL,
  signin_address VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  data_state INT NULL,
  PRIMARY KEY (signin_id),
  KEY idx_cl_signin_code (tenant_code, signin_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
