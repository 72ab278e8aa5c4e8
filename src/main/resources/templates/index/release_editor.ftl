<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>index: release_editor</title></head>
<body>
<h1>index: release_editor</h1>
</body>
</html>
