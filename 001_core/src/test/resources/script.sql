SET SCHEMA "SALES";
CREATE COLUMN TABLE orders (order_id INTEGER PRIMARY KEY, customer_id INTEGER NOT NULL, amount DECIMAL(15, 2));
CREATE SEQUENCE order_seq START WITH 1 INCREMENT BY 1;
INSERT INTO orders VALUES (order_seq.NEXTVAL, 7, 12.50);
/* the best customers */
WITH big AS (SELECT customer_id, SUM(amount) total FROM orders GROUP BY customer_id)
SELECT c.name, b.total, RANK() OVER (ORDER BY b.total DESC) AS pos
  FROM big b JOIN customers c ON c.id = b.customer_id
 WHERE b.total BETWEEN 10 AND 1000;
SELECT region, product, SUM(amount) FROM sales GROUP BY ROLLUP (region, product) HAVING SUM(amount) > 0;
UPDATE orders SET amount = amount * 1.1 WHERE customer_id IN (SELECT id FROM customers WHERE vip = 'Y');
DELETE FROM orders WHERE amount IS NULL;
LOCK TABLE orders IN EXCLUSIVE MODE NOWAIT;
TRUNCATE TABLE staging;
COMMIT;
