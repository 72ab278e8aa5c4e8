<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>withdrawcard: saveBank</title></head>
<body>
<h1>withdrawcard: saveBank</h1>
<p id="bankcodeMark">${bankcodeMark!}</p>
<p id="userbankName">${userbankName!}</p>
<p id="userbankNo">${userbankNo!}</p>
<p id="backurl">${backurl!}</p>
<p id="bankCard">${(bankCard.bankcodeBankname)!}</p>
</body>
</html>
