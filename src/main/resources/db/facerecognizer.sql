-- 320_facerecognizer: tables of the facerecognizer mappers (models in service.facerecognizer.model); loaded at every start, re-runnable

-- RmrFaceData
CREATE TABLE IF NOT EXISTS rmr_face_data (
  rmr_facedata_id INT NOT NULL AUTO_INCREMENT,
  rmr_facedata_type VARCHAR(255) NULL,
  rmr_facedata_code VARCHAR(255) NULL,
  rmr_user_code VARCHAR(255) NULL,
  rmr_facedata_value LONGTEXT NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (rmr_facedata_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- RmrFaceDetect
CREATE TABLE IF NOT EXISTS rmr_face_detect (
  rmr_facedetect_id INT NOT NULL AUTO_INCREMENT,
  rmr_facedetect_code VARCHAR(255) NULL,
  rmr_facedetect_name VARCHAR(255) NULL,
  rmr_facedetect_type VARCHAR(255) NULL,
  rmr_facedetect_file LONGTEXT NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (rmr_facedetect_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- RmrFaceTrain
CREATE TABLE IF NOT EXISTS rmr_face_train (
  rmr_facetrain_id INT NOT NULL AUTO_INCREMENT,
  rmr_facetrain_code VARCHAR(255) NULL,
  rmr_facetrain_path VARCHAR(255) NULL,
  rmr_facetrain_filename VARCHAR(255) NULL,
  rmr_user_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (rmr_facetrain_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- RmrUserID
CREATE TABLE IF NOT EXISTS rmr_user_id (
  rmr_userid_id INT NOT NULL AUTO_INCREMENT,
  rmr_userid_code VARCHAR(255) NULL,
  rmr_userid_path VARCHAR(255) NULL,
  rmr_user_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (rmr_userid_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
