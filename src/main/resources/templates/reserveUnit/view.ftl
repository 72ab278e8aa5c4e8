<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>reserveUnit: view</title></head>
<body>
<h1>reserveUnit: view</h1>
<pre id="reserveUnit">${reserveUnitReBean!}</pre>
</body>
</html>
