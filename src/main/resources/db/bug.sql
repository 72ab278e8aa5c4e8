-- 120_bug: 问题反馈/公告、回复、问答分类 (bugService, qaBugsortService); loaded at every start, re-runnable

-- 问题/公告 (model QaBug)
CREATE TABLE IF NOT EXISTS qa_bug (
  bug_id INT NOT NULL AUTO_INCREMENT,
  bug_title VARCHAR(255) NULL,
  bug_sort INT NULL,
  bugsort_name VARCHAR(255) NULL,
  bugsort_code VARCHAR(255) NULL,
  bug_type INT NULL,
  bug_dir INT NULL,
  bug_show INT NULL,
  bug_url VARCHAR(255) NULL,
  bug_url1 VARCHAR(255) NULL,
  bug_url2 VARCHAR(255) NULL,
  bug_tag VARCHAR(255) NULL,
  bug_tel VARCHAR(255) NULL,
  bug_qq VARCHAR(255) NULL,
  bug_email VARCHAR(255) NULL,
  bug_other VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  bug_content TEXT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (bug_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 问题回复 (model QaBuglist)
CREATE TABLE IF NOT EXISTS qa_buglist (
  buglist_id INT NOT NULL AUTO_INCREMENT,
  bug_id INT NULL,
  buglist_content TEXT NULL,
  buglist_url VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (buglist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 问答分类 (model QaBugsort)
CREATE TABLE IF NOT EXISTS qa_bugsort (
  bugsort_id INT NOT NULL AUTO_INCREMENT,
  bugsort_code VARCHAR(255) NULL,
  bugsort_type VARCHAR(255) NULL,
  bugsort_name VARCHAR(255) NULL,
  bugsort_url VARCHAR(255) NULL,
  bugsort_partcode VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (bugsort_id),
  KEY idx_qa_bugsort_code (tenant_code, bugsort_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
