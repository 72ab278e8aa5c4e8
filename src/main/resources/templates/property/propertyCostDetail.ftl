<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>property: propertyCostDetail</title></head>
<body>
<h1>property: propertyCostDetail</h1>
<p>project ${projectCode!} houseType ${houseType!} year ${yearData!}</p>
<#if propertyMgmt??><p>record <span>${propertyMgmt.propertyMgmtCode!}</span> house <span>${propertyMgmt.houseTag!}</span> buyer <span>${propertyMgmt.memberName!}</span> amount <span>${propertyMgmt.totalAmount!}</span> overdue <span>${propertyMgmt.overdueDays!}</span> status <span>${propertyMgmt.costStatus!}</span> remark <span>${propertyMgmt.remark!}</span></p></#if>
</body>
</html>
