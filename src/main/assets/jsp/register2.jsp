<!DOCTYPE html>
<!-- Stand-in for the game's registration page, which lies outside the app: it shows what showlo gives. -->
<html>
<head><meta charset="utf-8"></head>
<body onload="itcast.getParameter()">
<form>
<input id="uuid" name="uuid"><input id="email" name="email"><input id="appid" name="appid">
</form>
<script>
function showlo(uuid, email, appid) {
	document.getElementById('uuid').value = uuid;
	document.getElementById('email').value = email;
	document.getElementById('appid').value = appid;
}
</script>
</body>
</html>
