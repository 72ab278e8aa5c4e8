<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>payment: resource</title></head>
<body>
<h1>payment: resource</h1>
<p id="userCode">${(user.userCode)!}</p>
</body>
</html>
