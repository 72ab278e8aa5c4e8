<#-- 409_pg/344_ifb: the letter IfbRequestServiceImpl.exportWordByIfbRequest renders for a distributor; its fields are the dataMap the code fills -->
授权情况说明函

致：${projectName}（招标项目编号：${projectCode}）

兹授权分销商 ${companyName} 以 ${brandName} 品牌产品参加上述项目的投标。
授权期限：${startDate} 至 ${endDate}。

${createDate}
