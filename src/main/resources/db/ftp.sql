-- 335_service: FTP 服务与用户 (ftpserverService, ftpuserService); loaded at every start, re-runnable

-- FTP 服务 (model FtpFtpserver)
CREATE TABLE IF NOT EXISTS ftp_ftpserver (
  ftpserver_id INT NOT NULL AUTO_INCREMENT,
  ftpserver_code VARCHAR(255) NULL,
  ftpserver_name VARCHAR(255) NULL,
  ftpserver_url VARCHAR(255) NULL,
  ftpserver_port VARCHAR(255) NULL,
  ftpserver_path VARCHAR(255) NULL,
  ftpserver_keysfile VARCHAR(255) NULL,
  ftpserver_keysps VARCHAR(255) NULL,
  ftpserver_userserverid VARCHAR(255) NULL,
  ftpserver_anonenabled INT NULL,
  ftpserver_maxlogins INT NULL,
  ftpserver_maxa INT NULL,
  ftpserver_maxlf INT NULL,
  ftpserver_maxal INT NULL,
  ftpserver_maxt INT NULL,
  appmanage_appkey VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (ftpserver_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- FTP 用户 (model FtpFtpuser)
CREATE TABLE IF NOT EXISTS ftp_ftpuser (
  ftpuser_id INT NOT NULL AUTO_INCREMENT,
  ftpuser_code VARCHAR(255) NULL,
  ftpuser_name VARCHAR(255) NULL,
  ftpuser_pswd VARCHAR(255) NULL,
  ftpuser_root VARCHAR(255) NULL,
  ftpuser_hdir VARCHAR(255) NULL,
  ftpuser_writeper INT NULL,
  ftpuser_idletime INT NULL,
  ftpuser_maxln INT NULL,
  ftpuser_maxlpip INT NULL,
  ftpuser_downloadrate INT NULL,
  ftpuser_uploadrate INT NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (ftpuser_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
