-- 355_job, 356_job: scheduled jobs (scheduleService, jobHostnameService); loaded at every start, re-runnable

-- 定时任务（job_schedule）：调度名称、分组、表达式、类型、调用地址与参数；data_state 1 开启，0 关闭。 (model JobSchedule)
CREATE TABLE IF NOT EXISTS job_schedule (
  schedule_id INT NOT NULL AUTO_INCREMENT,
  schedule_name VARCHAR(255) NULL,
  schedule_des VARCHAR(255) NULL,
  schedule_ticode VARCHAR(255) NULL,
  schedule_tappkey VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  schedule_group VARCHAR(255) NULL,
  schedule_exp VARCHAR(255) NULL,
  schedule_type VARCHAR(255) NULL,
  schedule_jobclass VARCHAR(255) NULL,
  schedule_method VARCHAR(255) NULL,
  schedule_url TEXT NULL,
  schedule_param TEXT NULL,
  schedule_level INT NULL,
  schedule_apicode VARCHAR(255) NULL,
  schedule_exjob_id VARCHAR(255) NULL,
  schedule_msg TEXT NULL,
  schedule_sync VARCHAR(255) NULL,
  schedule_num INT NULL,
  schedule_stopnum INT NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (schedule_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 任务运行主机（job_hostname）：集群类型(1)的调度保存时记录的当前主机名。 (model JobHostname)
CREATE TABLE IF NOT EXISTS job_hostname (
  hostname_id INT NOT NULL AUTO_INCREMENT,
  hostname_name VARCHAR(255) NULL,
  schedule_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (hostname_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
