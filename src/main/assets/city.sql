-- Source of city.db (provinces, cities and a few districts by their 6-digit codes). Province
-- rows have city_code '00'; province and city rows have dist_code '00'. A municipality is one
-- city row with its province-level code (上海市 310000). Rebuild: python3 -c "import sqlite3; db=sqlite3.connect('city.db'); db.executescript(open('city.sql',encoding='utf-8').read()); db.commit()"
CREATE TABLE czgj_city (city_name TEXT, str_code TEXT, city_code TEXT, dist_code TEXT, fc TEXT);

INSERT INTO czgj_city VALUES ('北京市', '110000', '01', '00', 'B');
INSERT INTO czgj_city VALUES ('东城区', '110101', '01', '01', 'D');
INSERT INTO czgj_city VALUES ('朝阳区', '110105', '01', '05', 'C');
INSERT INTO czgj_city VALUES ('上海市', '310000', '01', '00', 'S');
INSERT INTO czgj_city VALUES ('黄浦区', '310101', '01', '01', 'H');
INSERT INTO czgj_city VALUES ('浦东新区', '310115', '01', '15', 'P');
INSERT INTO czgj_city VALUES ('江苏省', '320000', '00', '00', 'J');
INSERT INTO czgj_city VALUES ('南京市', '320100', '01', '00', 'N');
INSERT INTO czgj_city VALUES ('无锡市', '320200', '02', '00', 'W');
INSERT INTO czgj_city VALUES ('苏州市', '320500', '05', '00', 'S');
INSERT INTO czgj_city VALUES ('浙江省', '330000', '00', '00', 'Z');
INSERT INTO czgj_city VALUES ('杭州市', '330100', '01', '00', 'H');
INSERT INTO czgj_city VALUES ('宁波市', '330200', '02', '00', 'N');
INSERT INTO czgj_city VALUES ('广东省', '440000', '00', '00', 'G');
INSERT INTO czgj_city VALUES ('广州市', '440100', '01', '00', 'G');
INSERT INTO czgj_city VALUES ('深圳市', '440300', '03', '00', 'S');
