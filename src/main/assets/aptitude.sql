CREATE TABLE category (id INTEGER PRIMARY KEY, name TEXT);
CREATE TABLE topic (id INTEGER PRIMARY KEY, category_id INTEGER, name TEXT, text TEXT);
CREATE TABLE mcq (id INTEGER PRIMARY KEY, name TEXT);
CREATE TABLE mcq_des (id INTEGER PRIMARY KEY, mcq_id INTEGER, question TEXT, ans_one TEXT, ans_two TEXT, ans_three TEXT, ans_four TEXT, ans TEXT);
INSERT INTO category (id, name) VALUES
(1, 'Series'),
(2, 'Relations and Directions');
INSERT INTO topic (id, category_id, name, text) VALUES
(1, 1, 'Number Series', 'A number series follows one rule from term to term. Try the differences first (2, 5, 8, 11 adds 3 each time), then the ratios (3, 6, 12, 24 doubles), then squares and cubes (1, 4, 9, 16 and 1, 8, 27, 64). When no single rule fits, read the odd and even places as two series.'),
(2, 1, 'Letter Series', 'Give each letter its place in the alphabet, A = 1 to Z = 26, and solve the series as numbers. A, C, E, G moves on two places each time, so I comes next. Past Z the count starts again at A.'),
(3, 2, 'Blood Relations', 'Draw a family tree: one row a generation, each person marked male or female. The brother of a parent is an uncle and his child a cousin; the son of a brother or sister is a nephew. Work from the speaker outwards, one link at a time.'),
(4, 2, 'Direction Sense', 'Draw each move with North at the top. A right turn from North faces East and a left turn faces West. For the distance from the start, add up the moves along each axis and use Pythagoras: 3 km North and 4 km East is 5 km from the start.');
INSERT INTO mcq (id, name) VALUES
(1, 'Number Series'),
(2, 'Analogy'),
(3, 'Odd One Out');
INSERT INTO mcq_des (mcq_id, question, ans_one, ans_two, ans_three, ans_four, ans) VALUES
(1, '2, 4, 8, 16, ?', '32', '24', '30', '64', 'a'),
(1, '3, 6, 9, 12, ?', '14', '15', '16', '18', 'b'),
(1, '1, 4, 9, 16, 25, ?', '30', '35', '36', '49', 'c'),
(1, '5, 10, 20, 40, ?', '60', '70', '100', '80', 'd'),
(1, '1, 1, 2, 3, 5, 8, ?', '11', '12', '13', '15', 'c'),
(1, '2, 6, 12, 20, 30, ?', '40', '42', '44', '36', 'b'),
(1, '100, 90, 81, 73, ?', '66', '65', '64', '67', 'a'),
(1, '1, 8, 27, 64, ?', '100', '125', '144', '81', 'b'),
(1, '7, 14, 28, 56, ?', '84', '98', '70', '112', 'd'),
(1, '2, 3, 5, 7, 11, ?', '12', '15', '17', '13', 'd'),
(2, 'Book : Author :: Painting : ?', 'Painter', 'Canvas', 'Brush', 'Gallery', 'a'),
(2, 'Hot : Cold :: Up : ?', 'Top', 'Down', 'High', 'Sky', 'b'),
(2, 'Bird : Nest :: Bee : ?', 'Hole', 'Den', 'Hive', 'Stable', 'c'),
(2, 'Eye : See :: Ear : ?', 'Smell', 'Talk', 'Taste', 'Hear', 'd'),
(2, 'Doctor : Hospital :: Teacher : ?', 'School', 'Court', 'Farm', 'Shop', 'a'),
(2, '4 : 16 :: 5 : ?', '20', '25', '30', '10', 'b'),
(2, 'Cow : Calf :: Dog : ?', 'Kitten', 'Cub', 'Puppy', 'Foal', 'c'),
(2, 'Pen : Write :: Knife : ?', 'Eat', 'Fork', 'Sharp', 'Cut', 'd'),
(2, 'Water : Thirst :: Food : ?', 'Hunger', 'Plate', 'Cook', 'Taste', 'a'),
(2, 'Fish : Water :: Bird : ?', 'Tree', 'Air', 'Nest', 'Feather', 'b'),
(3, 'Which is the odd one out?', 'Apple', 'Mango', 'Potato', 'Banana', 'c'),
(3, 'Which number is the odd one out?', '2', '3', '5', '9', 'd'),
(3, 'Which shape is the odd one out?', 'Cube', 'Circle', 'Square', 'Triangle', 'a'),
(3, 'Which month is the odd one out?', 'January', 'June', 'March', 'July', 'b'),
(3, 'Which animal is the odd one out?', 'Dog', 'Cat', 'Sparrow', 'Cow', 'c'),
(3, 'Which number is the odd one out?', '8', '27', '64', '100', 'd'),
(3, 'Which material is the odd one out?', 'Wood', 'Iron', 'Copper', 'Silver', 'a'),
(3, 'Which number is the odd one out?', '11', '21', '13', '17', 'b'),
(3, 'Which vehicle is the odd one out?', 'Car', 'Bus', 'Ship', 'Truck', 'c'),
(3, 'Which number is the odd one out?', '4', '9', '16', '20', 'd');
