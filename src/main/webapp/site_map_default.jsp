<html>
<head>
<title>Navigation map</title>
<link rel="stylesheet" type="text/css" href="/css/prof_look.css">
</head>
<body>
<!-- The site map that /site_map.jsp forwards to: the areas of the program and their main pages. -->
<h3>Navigation map</h3>
<ul>
  <li><a href="/my_home.jsp">Home</a></li>
  <li><a href="/ccd_content/cat_parent.jsp">Product manager</a></li>
  <li><a href="/ccd_workflow/colltop.jsp">Collaboration manager</a></li>
  <li><a href="/ccd_connectivity/feeds_main.jsp">Data sources and imports</a></li>
  <li><a href="/ccd_connectivity/syndication_main.jsp">Exports and distribution</a></li>
  <li><a href="/ccd_scheduler/schedule_top.jsp">Scheduler</a></li>
  <li><a href="/ccd_report/reports.jsp">Reports</a></li>
  <li><a href="/administration/adm_org_user.jsp">System administration</a></li>
  <li><a href="/help/help_intro.jsp">Help</a></li>
</ul>
</body>
</html>
