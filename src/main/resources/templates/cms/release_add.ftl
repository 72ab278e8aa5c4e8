<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>cms: release_add</title></head>
<body>
<h1>cms: release_add</h1>
</body>
</html>
