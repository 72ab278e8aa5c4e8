<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>map: panorama</title></head>
<body>
<h1>map: panorama</h1>
</body>
</html>
