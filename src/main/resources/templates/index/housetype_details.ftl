<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>index: housetype_details</title></head>
<body>
<h1>index: housetype_details</h1>
</body>
</html>
