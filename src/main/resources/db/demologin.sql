-- 163_demologin: demo用户登录表 (demoLoginService); loaded at every start, re-runnable

-- demo用户登录表 (model DemoLogin)
CREATE TABLE IF NOT EXISTS demo_login (
  login_id INT NOT NULL AUTO_INCREMENT,
  login_code VARCHAR(255) NULL,
  login_name VARCHAR(255) NULL,
  passwd VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (login_id),
  KEY idx_demo_login_code (tenant_code, login_code),
  KEY idx_demo_login_name (login_name)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
