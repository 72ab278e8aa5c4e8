<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>index: release_add</title></head>
<body>
<h1>index: release_add</h1>
</body>
</html>
