<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>building: view</title></head>
<body>
<h1>building: view</h1>
<pre id="building">${buildingReBean!}</pre>
</body>
</html>
