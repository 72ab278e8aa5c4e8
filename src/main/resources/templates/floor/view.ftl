<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>floor: view</title></head>
<body>
<h1>floor: view</h1>
<pre id="floor">${floorReBean!}</pre>
</body>
</html>
