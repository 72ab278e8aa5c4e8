-- 322-324 files: 文件管道、文件信息、文件存储、上传模板、用户上传及明细 (fchannelService, fileService, fmUpFileService, fmUpUserFileService, fmUpUserFileListService); loaded at every start, re-runnable

-- 文件管道 (model FmFchannel)
CREATE TABLE IF NOT EXISTS fm_fchannel (
  fchannel_id INT NOT NULL AUTO_INCREMENT,
  fchannel_code VARCHAR(255) NULL,
  fchannel_name VARCHAR(255) NULL,
  file_sort VARCHAR(255) NULL,
  fchannel_type INT NULL,
  fchannel_push INT NULL,
  fchannel_path VARCHAR(255) NULL,
  fchannel_filename VARCHAR(255) NULL,
  fchannel_url VARCHAR(255) NULL,
  fchannel_port INT NULL,
  fchannel_user VARCHAR(255) NULL,
  fchannel_passwd VARCHAR(255) NULL,
  fchannel_param VARCHAR(255) NULL,
  fchannel_remark VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (fchannel_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 文件信息 (model FmFile)
CREATE TABLE IF NOT EXISTS fm_file (
  file_id INT NOT NULL AUTO_INCREMENT,
  file_code VARCHAR(255) NULL,
  file_name VARCHAR(255) NULL,
  file_sort VARCHAR(255) NULL,
  file_type VARCHAR(255) NULL,
  file_ctype VARCHAR(255) NULL,
  file_size INT NULL,
  file_url VARCHAR(255) NULL,
  file_owner VARCHAR(255) NULL,
  file_remark VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  file_context LONGBLOB NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (file_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 文件存储 (model FmFilelist)
CREATE TABLE IF NOT EXISTS fm_filelist (
  filelist_id INT NOT NULL AUTO_INCREMENT,
  file_code VARCHAR(255) NULL,
  fchannel_push INT NULL,
  filelist_path VARCHAR(255) NULL,
  fchannel_type INT NULL,
  fchannel_code VARCHAR(255) NULL,
  filelist_ocode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (filelist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 上传模板 (model FmUpFile)
CREATE TABLE IF NOT EXISTS fm_up_file (
  upfile_id INT NOT NULL AUTO_INCREMENT,
  upfile_code VARCHAR(255) NULL,
  upfile_name VARCHAR(255) NULL,
  upfile_sort VARCHAR(255) NULL,
  upfile_type VARCHAR(255) NULL,
  upfile_qtype VARCHAR(255) NULL,
  upfile_path VARCHAR(255) NULL,
  upfile_url VARCHAR(255) NULL,
  upfile_weight INT NULL,
  upfile_check TEXT NULL,
  upfile_apicode VARCHAR(255) NULL,
  upfile_apiparam TEXT NULL,
  upfile_return TEXT NULL,
  upfile_apicode1 VARCHAR(255) NULL,
  upfile_apiparam1 TEXT NULL,
  upfile_return1 TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (upfile_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 用户上传 (model FmUpUserFile)
CREATE TABLE IF NOT EXISTS fm_up_user_file (
  upuserfile_id INT NOT NULL AUTO_INCREMENT,
  upuserfile_code VARCHAR(255) NULL,
  upfile_code VARCHAR(255) NULL,
  upuserfile_name VARCHAR(255) NULL,
  upuserfile_filename VARCHAR(255) NULL,
  upuserfile_url VARCHAR(255) NULL,
  upuserfile_num INT NULL,
  upuserfile_mnum INT NULL,
  upuserfile_enum INT NULL,
  upfile_path VARCHAR(255) NULL,
  upfile_qtype VARCHAR(255) NULL,
  upfile_sort VARCHAR(255) NULL,
  upfile_type VARCHAR(255) NULL,
  upfile_weight INT NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  goods_class VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (upuserfile_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 上传明细 (model FmUpUserFileList)
CREATE TABLE IF NOT EXISTS fm_up_user_file_list (
  upuserfile_list_id INT NOT NULL AUTO_INCREMENT,
  upuserfile_list_code VARCHAR(255) NULL,
  upuserfile_code VARCHAR(255) NULL,
  upuserfile_list_no VARCHAR(255) NULL,
  upuserfile_list_no1 VARCHAR(255) NULL,
  upuserfile_list_no2 VARCHAR(255) NULL,
  upuserfile_list_json TEXT NULL,
  upuserfile_error TEXT NULL,
  upuserfile_error1 TEXT NULL,
  member_code VARCHAR(255) NULL,
  goods_class VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (upuserfile_list_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
