SET FOREIGN_KEY_CHECKS = 0;
DELETE FROM users;
DELETE FROM hierarchy;
DELETE FROM departments;
DELETE FROM user_details;
DELETE FROM vacation_type;
DELETE FROM vacation_request_status;
DELETE FROM vacation_request_details;
DELETE FROM access_control_presence_type;
DELETE FROM access_control_history;
DELETE FROM delete_status;
DELETE FROM delete_request_details;
DELETE FROM public_holiday_calendar;
DELETE FROM year_calendar;
DELETE FROM month_calendar;
DELETE FROM log_actions_ud;
DELETE FROM log_actions_vrd;
INSERT INTO users (ID, USERNAME, PASSWORD) VALUES (1, 'ex', 'ex1234'), (2, 'anna', 'secret');
INSERT INTO hierarchy (ID) VALUES (1), (2), (3), (4);
INSERT INTO departments (ID, DEPARTMENT, MANAGER) VALUES (1, 'Sales', 2), (4, 'Accounting', 7), (5, 'Board', 4), (6, 'Security', 6), (9, 'Finance', 7), (10, 'Management', 5), (11, 'Projects', 5);
INSERT INTO user_details (ID, NAME, SURNAME, FATHERS_NAME, DEPARTMENT, ROLE, AFM, AMKA, EMPLOYMENT_DATE, EMAIL, REGULAR_VAC_DAYS_CURRENT, REGULAR_VAC_DAYS_OLD, SPECIAL_VAC_DAYS, ACTIVE, ACCESS_CARD) VALUES
 (1, 'Anna', 'Alpha', 'A', 1, 1, 1, 1, '2015-01-01', 'a@x', 20, 0, 0, 1, 'C1'),
 (2, 'Bob', 'Beta', 'B', 1, 2, 2, 2, '2015-01-01', 'b@x', 20, 0, 0, 1, 'C2'),
 (3, 'Carl', 'Gamma', 'C', 1, 1, 3, 3, '2015-01-01', 'c@x', 20, 0, 0, 0, 'C3'),
 (4, 'Dora', 'Delta', 'D', 10, 4, 4, 4, '2015-01-01', 'd@x', 20, 0, 0, 1, 'C4'),
 (5, 'Eva', 'Epsilon', 'E', 10, 3, 5, 5, '2015-01-01', 'e@x', 20, 0, 0, 1, 'C5'),
 (6, 'Fay', 'Zeta', 'F', 6, 1, 6, 6, '2015-01-01', 'f@x', 20, 0, 0, 1, 'C6'),
 (7, 'Gus', 'Eta', 'G', 4, 1, 7, 7, '2015-01-01', 'g@x', 20, 0, 0, 1, 'C7'),
 (8, 'Hal', 'Theta', 'H', 4, 2, 8, 8, '2020-01-01', 'h@x', 20, 0, 0, 1, 'C8'),
 (46, 'Ian', 'Iota', 'I', 1, 1, 46, 46, '2015-01-01', 'i@x', 20, 0, 0, 1, 'C46');
INSERT INTO vacation_type (ID) VALUES (1), (2), (5);
INSERT INTO vacation_request_status (ID, DESCRIPTION) VALUES (1, 'pending'), (2, 'pending manager'), (3, 'pending CEO'), (4, 'cancelled'), (5, 'pending 5'), (6, 'rejected'), (7, 'accepted'), (8, 'status 8'), (9, 'status 9'), (10, 'cancellation asked'), (11, 'status 11'), (12, 'status 12'), (13, 'status 13');
INSERT INTO vacation_request_details (ID, USER_RECORD_ID, START_DATE, END_DATE, CREATION_DATE, DURANCE, TYPE, STATUS, REQUEST_DESCRIPTION, REPLY_DESCRIPTION, STORED, ACCOUNTED) VALUES
 (1, 1, '2019-11-25', '2019-11-29', '2019-11-01 10:00:00', 5, 1, 7, '', 'approved', 1, 0),
 (2, 1, '2019-12-10', '2019-12-12', '2019-11-02 10:00:00', 3, 1, 1, '', '', 0, 0),
 (3, 7, '2019-11-27', '2019-11-27', '2019-11-03 10:00:00', 1, 2, 6, '', '', 1, 0),
 (4, 2, '2019-10-01', '2019-10-03', '2019-09-04 10:00:00', 3, 1, 2, '', '', 0, 0),
 (5, 5, '2019-12-01', '2019-12-05', '2019-11-05 10:00:00', 5, 5, 3, '', '', 0, 0),
 (6, 3, '2019-12-01', '2019-12-02', '2019-11-06 10:00:00', 2, 1, 1, '', '', 0, 0),
 (7, 1, '2019-08-01', '2019-08-02', '2019-07-07 10:00:00', 2, 1, 10, '', '', 0, 0),
 (8, 7, '2019-09-10', '2019-09-12', '2019-08-08 10:00:00', 3, 1, 4, '', '', 1, 0);
INSERT INTO access_control_presence_type (ID, TYPE) VALUES (1, 'IN'), (2, 'OUT');
INSERT INTO access_control_history (ID, DATE, USER_RECORD_ID, ACCESS_CONTROL_PRESENCE_TYPE_ID) VALUES
 (1, '2019-10-01', 46, 1), (2, '2019-10-15', 46, 1), (3, '2019-01-10', 46, 1), (4, '2019-01-11', 46, 2), (5, '2019-11-27', 2, 1), (6, '2019-10-05', 3, 1);
INSERT INTO delete_status (ID) VALUES (1), (2);
INSERT INTO delete_request_details (ID, USER_RECORD_ID, STATUS, RESOLVED) VALUES (1, 3, 1, 0), (2, 8, 2, 1);
INSERT INTO public_holiday_calendar (ID, DATE) VALUES (1, '2019-10-28'), (2, '2019-12-25');
INSERT INTO year_calendar (ID) VALUES (1), (2);
INSERT INTO month_calendar (ID, MONTHDESCRIPTION, START, END, YEARID) VALUES (1, 'January 2019', '2019-01-01', '2019-01-31', 1), (2, 'February 2019', '2019-02-01', '2019-02-28', 1), (3, 'January 2020', '2020-01-01', '2020-01-31', 2);
SET FOREIGN_KEY_CHECKS = 1;
