-- 065_account: 会员账户 (memberAccountService); loaded at every start, re-runnable

-- 会员账户 (model VdMemberAccount); the key is id
CREATE TABLE IF NOT EXISTS vd_member_account (
  id INT NOT NULL AUTO_INCREMENT,
  member_id VARCHAR(255) NULL,
  account_id VARCHAR(255) NULL,
  account_type VARCHAR(255) NULL,
  freeze_type INT NULL,
  freeze_state INT NULL,
  freeze_time DATETIME NULL,
  freeze_period INT NULL,
  risk_level INT NULL,
  unfreeze_time DATETIME NULL,
  expect_unfreeze_time DATETIME NULL,
  freeze_reason VARCHAR(255) NULL,
  operator_id VARCHAR(255) NULL,
  last_operator_id VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (id),
  KEY idx_vd_member_account_member (tenant_code, member_id),
  KEY idx_vd_member_account_freeze (freeze_state)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
