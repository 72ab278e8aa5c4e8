<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>capital: orderSuccessInWaitLinePay</title></head>
<body>
<h1>capital: orderSuccessInWaitLinePay</h1>
<p>record <span>${code!}</span> tenant <span>${tenantCode!}</span> <a href="${cashierUrl!}">cashier</a></p>
</body>
</html>
