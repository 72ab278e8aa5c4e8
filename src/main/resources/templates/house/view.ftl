<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>house: view</title></head>
<body>
<h1>house: view</h1>
<pre id="house">${houseReBean!}</pre>
</body>
</html>
