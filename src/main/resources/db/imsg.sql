-- 347_imsg: in-site messages, their states and templates, push messages and their archive; loaded at every start, re-runnable

-- 站内信（imsg_imsg）。 (model ImsgImsg)
CREATE TABLE IF NOT EXISTS imsg_imsg (
  imsg_id INT NOT NULL AUTO_INCREMENT,
  imsg_code VARCHAR(255) NULL,
  imsg_subject VARCHAR(255) NULL,
  imsg_type VARCHAR(255) NULL,
  imsg_suser_code VARCHAR(255) NULL,
  imsg_suser_name VARCHAR(255) NULL,
  imsg_auser_code VARCHAR(255) NULL,
  imsg_auser_name VARCHAR(255) NULL,
  imsg_check_flag VARCHAR(255) NULL,
  manualmsg_code VARCHAR(255) NULL,
  imsg_content TEXT NULL,
  imsg_exp TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (imsg_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 站内信阅读状态（imsg_imsgstate）：接收人对一条站内信的状态。 (model ImsgImsgstate)
CREATE TABLE IF NOT EXISTS imsg_imsgstate (
  imsgstate_id INT NOT NULL AUTO_INCREMENT,
  imsgstate_code VARCHAR(255) NULL,
  imsg_code VARCHAR(255) NULL,
  imsg_type VARCHAR(255) NULL,
  imsg_auser_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (imsgstate_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 站内信模板（imsg_imsgtemplate）：内容中的占位符由参数替换。 (model ImsgImsgtemplate)
CREATE TABLE IF NOT EXISTS imsg_imsgtemplate (
  imsgtemplate_id INT NOT NULL AUTO_INCREMENT,
  imsgtemplate_code VARCHAR(255) NULL,
  imsgtemplate_name VARCHAR(255) NULL,
  imsgtemplate_des VARCHAR(255) NULL,
  imsgtemplate_content TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (imsgtemplate_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 推送消息（imsg_pushmsg）：data_state 0 待发送，1 发送中，2 发送失败，3 校验后停止。 (model ImsgPushmsg)
CREATE TABLE IF NOT EXISTS imsg_pushmsg (
  pushmsg_id INT NOT NULL AUTO_INCREMENT,
  pushmsg_code VARCHAR(255) NULL,
  pushmsg_subject VARCHAR(255) NULL,
  pushmsg_type VARCHAR(255) NULL,
  pushmsg_suser_code VARCHAR(255) NULL,
  pushmsg_suser_name VARCHAR(255) NULL,
  pushmsg_auser_code VARCHAR(255) NULL,
  pushmsg_auser_name VARCHAR(255) NULL,
  pushmsg_check_flag VARCHAR(255) NULL,
  pushmsg_senddate DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  pushmsg_content TEXT NULL,
  pushmsg_exp TEXT NULL,
  pushmsg_jpush_type VARCHAR(255) NULL,
  mns_msg_type INT NULL,
  appmanage_icode VARCHAR(255) NULL,
  has_instant_push INT NULL,
  push_count INT NULL,
  call_validate_url TEXT NULL,
  valid_day INT NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (pushmsg_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 推送消息归档（imsg_pushmsg_history）：imsg_pushmsg 迁出的记录与归档批次号。 (model ImsgPushmsgHistory)
CREATE TABLE IF NOT EXISTS imsg_pushmsg_history (
  pushmsg_id INT NOT NULL AUTO_INCREMENT,
  pushmsg_code VARCHAR(255) NULL,
  pushmsg_subject VARCHAR(255) NULL,
  pushmsg_type VARCHAR(255) NULL,
  pushmsg_suser_code VARCHAR(255) NULL,
  pushmsg_suser_name VARCHAR(255) NULL,
  pushmsg_auser_code VARCHAR(255) NULL,
  pushmsg_auser_name VARCHAR(255) NULL,
  pushmsg_check_flag VARCHAR(255) NULL,
  pushmsg_senddate DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  pushmsg_content TEXT NULL,
  pushmsg_exp TEXT NULL,
  pushmsg_jpush_type VARCHAR(255) NULL,
  mns_msg_type INT NULL,
  appmanage_icode VARCHAR(255) NULL,
  has_instant_push INT NULL,
  push_count INT NULL,
  call_validate_url TEXT NULL,
  valid_day INT NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  transfer_batch_num VARCHAR(255) NULL,
  PRIMARY KEY (pushmsg_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
