-- The app's bundled database: the GTFS tables (as in SQLConstants' CREATE_* statements), the
-- app's own tables, and a small real subset of Metra: three Union Pacific lines out of Ogilvie.
-- The build runs this script into an SQLite file and cuts it into res/raw/xaa..xai.

CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

CREATE TABLE agency ( agency_id text, agency_name VARCHAR(255), agency_url VARCHAR(255), agency_timezone VARCHAR(50) );
INSERT INTO agency VALUES ('METRA', 'Metra', 'http://metrarail.com', 'America/Chicago');

CREATE TABLE routes ( route_id text, agency_id text, route_short_name VARCHAR(50), route_long_name VARCHAR(255), route_type text );
INSERT INTO routes VALUES
 ('UP-N',  'METRA', 'UP-N',  'Union Pacific North',     '2'),
 ('UP-NW', 'METRA', 'UP-NW', 'Union Pacific Northwest', '2'),
 ('UP-W',  'METRA', 'UP-W',  'Union Pacific West',      '2');

CREATE TABLE stops ( stop_id text, stop_name VARCHAR(255), stop_desc VARCHAR(255), stop_lat text, stop_lon text, zone_id text );
INSERT INTO stops VALUES
 ('OTC',         'Ogilvie Transportation Center', '', '41.8832', '-87.6405', 'A'),
 ('CLYBOURN',    'Clybourn',                      '', '41.9167', '-87.6685', 'A'),
 ('RAVENSWOOD',  'Ravenswood',                    '', '41.9682', '-87.6741', 'B'),
 ('ROGERSPARK',  'Rogers Park',                   '', '42.0093', '-87.6695', 'B'),
 ('DAVIS',       'Evanston Davis Street',         '', '42.0467', '-87.6836', 'C'),
 ('WILMETTE',    'Wilmette',                      '', '42.0767', '-87.7086', 'C'),
 ('IRVINGPK',    'Irving Park',                   '', '41.9525', '-87.7293', 'B'),
 ('JEFFERSONPK', 'Jefferson Park',                '', '41.9706', '-87.7609', 'B'),
 ('DESPLAINES',  'Des Plaines',                   '', '42.0413', '-87.8870', 'D'),
 ('ARLINGTNHT',  'Arlington Heights',             '', '42.0840', '-87.9808', 'E'),
 ('PALATINE',    'Palatine',                      '', '42.1131', '-88.0482', 'E'),
 ('OAKPARK',     'Oak Park',                      '', '41.8868', '-87.7937', 'B'),
 ('ELMHURST',    'Elmhurst',                      '', '41.8998', '-87.9408', 'D'),
 ('WHEATON',     'Wheaton',                       '', '41.8647', '-88.1072', 'E'),
 ('GENEVA',      'Geneva',                        '', '41.8816', '-88.3095', 'F');

-- The stops of each line in order from Ogilvie.
CREATE TABLE route_stops ( route_id text, stop_id text, stop_name VARCHAR(255), stop_sequence INTEGER );
-- Minutes from Ogilvie, used only to derive stop_times below.
CREATE TEMP TABLE run_minutes ( route_id text, stop_id text, stop_sequence INTEGER, minutes INTEGER );
INSERT INTO run_minutes VALUES
 ('UP-N',  'OTC', 1, 0), ('UP-N',  'CLYBOURN', 2, 8), ('UP-N',  'RAVENSWOOD', 3, 15),
 ('UP-N',  'ROGERSPARK', 4, 21), ('UP-N',  'DAVIS', 5, 27), ('UP-N',  'WILMETTE', 6, 33),
 ('UP-NW', 'OTC', 1, 0), ('UP-NW', 'CLYBOURN', 2, 8), ('UP-NW', 'IRVINGPK', 3, 16),
 ('UP-NW', 'JEFFERSONPK', 4, 21), ('UP-NW', 'DESPLAINES', 5, 33), ('UP-NW', 'ARLINGTNHT', 6, 43),
 ('UP-NW', 'PALATINE', 7, 49),
 ('UP-W',  'OTC', 1, 0), ('UP-W',  'OAKPARK', 2, 12), ('UP-W',  'ELMHURST', 3, 25),
 ('UP-W',  'WHEATON', 4, 41), ('UP-W',  'GENEVA', 5, 58);
INSERT INTO route_stops
 SELECT r.route_id, r.stop_id, s.stop_name, r.stop_sequence FROM run_minutes r JOIN stops s ON s.stop_id = r.stop_id;

-- Weekday, Saturday and Sunday services; Christmas 2026 runs the Sunday service.
CREATE TABLE calendar ( service_id text, monday text, tuesday text, wednesday text, thursday text, friday text, saturday text, sunday text, start_date VARCHAR(8), end_date VARCHAR(8) );
INSERT INTO calendar VALUES
 ('WK', '1', '1', '1', '1', '1', '0', '0', '20200101', '20351231'),
 ('SA', '0', '0', '0', '0', '0', '1', '0', '20200101', '20351231'),
 ('SU', '0', '0', '0', '0', '0', '0', '1', '20200101', '20351231');
CREATE TABLE calendar_dates ( service_id text, date VARCHAR(8), exception_type text );
INSERT INTO calendar_dates VALUES ('WK', '20261225', '2'), ('SU', '20261225', '1');

-- Trips leave each end hourly on weekdays (05:00-22:00) and every two hours at weekends; the
-- lines are staggered (:00, :20, :40) so that no two trains share a time at a shared stop.
CREATE TABLE trips ( route_id text, service_id text, trip_id text, trip_headsign VARCHAR(255), block_id text, shape_id text );
CREATE TEMP TABLE departures ( service_id text, hour INTEGER );
WITH RECURSIVE h(x) AS (SELECT 5 UNION ALL SELECT x + 1 FROM h WHERE x < 22)
 INSERT INTO departures SELECT 'WK', x FROM h;
WITH RECURSIVE h(x) AS (SELECT 6 UNION ALL SELECT x + 2 FROM h WHERE x < 22)
 INSERT INTO departures SELECT 'SA', x FROM h;
WITH RECURSIVE h(x) AS (SELECT 7 UNION ALL SELECT x + 2 FROM h WHERE x < 21)
 INSERT INTO departures SELECT 'SU', x FROM h;
CREATE TEMP TABLE line_start ( route_id text, minute INTEGER );
INSERT INTO line_start VALUES ('UP-N', 0), ('UP-NW', 20), ('UP-W', 40);
CREATE TEMP TABLE trip_start ( route_id text, service_id text, trip_id text, outbound INTEGER, start text );
INSERT INTO trip_start
 SELECT l.route_id, d.service_id,
        l.route_id || '_' || d.service_id || '_' || printf('%02d%02d', d.hour, l.minute) || (CASE o.x WHEN 1 THEN '_OUT' ELSE '_IN' END),
        o.x, printf('%02d:%02d', d.hour, l.minute)
 FROM line_start l, departures d, (SELECT 1 AS x UNION ALL SELECT 0) o;
INSERT INTO trips
 SELECT t.route_id, t.service_id, t.trip_id,
        CASE t.outbound WHEN 1 THEN (SELECT stop_name FROM route_stops WHERE route_id = t.route_id ORDER BY stop_sequence DESC LIMIT 1)
                        ELSE 'Ogilvie Transportation Center' END, '', ''
 FROM trip_start t;

CREATE TABLE stop_times ( trip_id text, arrival_time VARCHAR(8), departure_time VARCHAR(8), stop_id text, stop_sequence text, pickup_type text, drop_off_type text, service_id text );
INSERT INTO stop_times
 SELECT t.trip_id, time(t.start, '+' || m.offset || ' minutes'), time(t.start, '+' || m.offset || ' minutes'),
        m.stop_id, m.seq, '0', '0', t.service_id
 FROM trip_start t JOIN (
   SELECT r.route_id, r.stop_id, 1 AS outbound, r.stop_sequence AS seq, r.minutes AS offset FROM run_minutes r
   UNION ALL
   SELECT r.route_id, r.stop_id, 0, e.n + 1 - r.stop_sequence, e.total - r.minutes
   FROM run_minutes r JOIN (SELECT route_id, max(stop_sequence) AS n, max(minutes) AS total FROM run_minutes GROUP BY route_id) e
     ON e.route_id = r.route_id
 ) m ON m.route_id = t.route_id AND m.outbound = t.outbound;

-- Where a stop's trains end: Ogilvie and the far end of each line through it.
CREATE TABLE stop_final_dest ( stop_id text, dest_stop_id text, dest_stop_name VARCHAR(255) );
INSERT INTO stop_final_dest
 SELECT DISTINCT r.stop_id, e.stop_id, e.stop_name FROM route_stops r JOIN route_stops e
   ON e.route_id = r.route_id AND (e.stop_sequence = 1 OR e.stop_sequence = (SELECT max(stop_sequence) FROM route_stops WHERE route_id = r.route_id))
 WHERE e.stop_id != r.stop_id;

-- Destinations the smart guess falls back to, in priority order.
CREATE TABLE default_dest ( stop_id text, stop_name VARCHAR(255), sg_ignore_status text, priority INTEGER );
INSERT INTO default_dest VALUES
 ('OTC', 'Ogilvie Transportation Center', 'Y', 1),
 ('DAVIS', 'Evanston Davis Street', 'N', 2);

-- The app's own state.
CREATE TABLE app_env ( key text, value text );
INSERT INTO app_env VALUES ('VERSION', '4'), ('EULA', 'PENDING'), ('time_diff', 'true');
CREATE TABLE favorites ( key text, from_stop_id text, from_stop_name VARCHAR(255), to_stop_id text, to_stop_name VARCHAR(255), status text );
CREATE TABLE notification ( notify_id text, from_stop_id text, to_stop_id text, from_stop_name VARCHAR(255), to_stop_name VARCHAR(255), departure_time text, arrival_time text, trip_id text, notify_desc text, alert_status text );
CREATE TABLE smart_guess ( stop_id text, stop_name VARCHAR(255), weightage INTEGER );
