##oracle##
select name from item where id ?id?
##oracle##
##postgresql##
select name from item where id ?id? and name ?name? and id > ??
##postgresql##
