<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>withdrawcard: editbank</title></head>
<body>
<h1>withdrawcard: editbank</h1>
<p id="userbankNo">${(userbank.userbankNo)!}</p>
<p id="userbankName">${(userbank.userbankName)!}</p>
</body>
</html>
