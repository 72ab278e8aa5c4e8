-- 211_service: 异常处理 (exceptionService), 异常处理参数 (exceptionParamService), 异常处理消息 (exceptionMsgService); loaded at every start, re-runnable

-- 异常处理 (model EmException)
CREATE TABLE IF NOT EXISTS em_exception (
  exception_id INT NOT NULL AUTO_INCREMENT,
  exception_code VARCHAR(255) NULL,
  exception_name VARCHAR(255) NULL,
  appapi_code VARCHAR(255) NULL,
  exception_error_code VARCHAR(255) NULL,
  exception_save VARCHAR(255) NULL,
  exception_suc_revalue TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (exception_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 异常处理参数 (model EmExceptionParam)
CREATE TABLE IF NOT EXISTS em_exception_param (
  exception_param_id INT NOT NULL AUTO_INCREMENT,
  exception_param_code VARCHAR(255) NULL,
  appapi_code VARCHAR(255) NULL,
  param_name VARCHAR(255) NULL,
  param_type VARCHAR(255) NULL,
  param_retype INT NULL,
  param_dvalue TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (exception_param_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 异常处理消息 (model EmExceptionMsg)
CREATE TABLE IF NOT EXISTS em_exception_msg (
  exception_msg_id INT NOT NULL AUTO_INCREMENT,
  exception_code VARCHAR(255) NULL,
  appapi_code VARCHAR(255) NULL,
  exception_msg_type INT NULL,
  exception_msg_body TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (exception_msg_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
