<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>work order</title></head>
<body>
<h1>work order</h1>
<#if workOrder??>
<p>workOrderCode ${workOrder.workOrderCode!}, elevatorCode ${workOrder.opBillno1!}, type ${workOrder.orderTypeDesc!(workOrder.orderType)!}</p>
<p>badCode ${workOrder.badCode!}, badDesc ${workOrder.badDesc!}, happened ${workOrder.badHappenDate!}, address ${workOrder.areaAddress!}</p>
<p>raised by ${workOrder.orderSname!}, closed ${workOrder.hasClose!} by ${workOrder.closeUserName!}</p>
<#else>
<p>no such work order</p>
</#if>
</body>
</html>
