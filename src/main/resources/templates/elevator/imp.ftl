<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>elevator import</title></head>
<body>
<h1>elevator import</h1>
<form action="imp_commit.json" method="post" enctype="multipart/form-data">
<p><input type="file" name="file"/> <button>import</button></p>
</form>
</body>
</html>
