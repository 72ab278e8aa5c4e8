<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>update password</title></head>
<body>
<h1>update password</h1>
<form action="updatepwd.json" method="post">
<p><label>imgCode <input name="imgCode"/></label></p>
<p><label>verCode <input name="verCode"/></label></p>
<p><label>userPassword <input name="userPassword" type="password"/></label></p>
<p><button type="submit">send</button></p>
</form>
</body>
</html>
