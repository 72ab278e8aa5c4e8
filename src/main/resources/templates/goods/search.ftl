<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>goods: search</title></head>
<body>
<h1>goods: search</h1>
<form action="searchlist"><p><input type="hidden" name="url" value="${url!}"/><label>keyword <input name="keyword"/></label> <button>search</button></p></form>
</body>
</html>
