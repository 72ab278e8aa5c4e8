<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>index: project_details</title></head>
<body>
<h1>index: project_details</h1>
</body>
</html>
