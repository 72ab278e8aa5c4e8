<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>bankReturn: bankReturnBack</title></head>
<body>
<h1>bankReturn: bankReturnBack</h1>
<p id="flag">${flag!}</p>
<p id="showAccount">${showAccount!}</p>
</body>
</html>
