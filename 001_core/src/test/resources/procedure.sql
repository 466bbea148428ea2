-- Declarations, a cursor, a handler, loops, a signal, DML and a select with joins
CREATE PROCEDURE "SALES"."sales.orders::process_orders" (
    IN  iv_customer INTEGER,
    IN  it_items    TABLE (item_id INT, qty INT),
    OUT ev_total    DECIMAL(15, 2)
)
LANGUAGE SQLSCRIPT
SQL SECURITY INVOKER
DEFAULT SCHEMA "SALES"
AS
BEGIN
    DECLARE lv_count INTEGER := 0;
    DECLARE lc_limit CONSTANT INTEGER = 100;
    DECLARE la_ids INTEGER ARRAY;
    DECLARE lt_open TABLE (order_id INT, amount DECIMAL(15, 2));
    DECLARE CURSOR c_orders (p_customer INT) FOR
        SELECT order_id, amount FROM orders WHERE customer_id = :p_customer;
    DECLARE too_many CONDITION FOR SQL_ERROR_CODE 10001;
    DECLARE EXIT HANDLER FOR SQLEXCEPTION
        BEGIN
            INSERT INTO error_log (code, message) VALUES (::SQL_ERROR_CODE, ::SQL_ERROR_MESSAGE);
        END;

    ev_total := 0;
    FOR r AS c_orders(:iv_customer) DO
        ev_total := :ev_total + r.amount;
        lv_count := :lv_count + 1;
    END FOR;
    IF :lv_count > :lc_limit THEN
        SIGNAL too_many SET MESSAGE_TEXT = 'too many orders: ' || :lv_count;
    END IF;
    WHILE :lv_count > 0 DO
        la_ids[:lv_count] := :lv_count;
        lv_count := :lv_count - 1;
    END WHILE;
    lt_open = SELECT o.order_id, SUM(i.qty * p.price) AS amount
                FROM orders AS o
                INNER JOIN :it_items AS i ON i.item_id = o.item_id
                LEFT OUTER JOIN "SALES"."PRICES" p ON p.item_id = i.item_id
               WHERE o.customer_id = :iv_customer
               GROUP BY o.order_id;
    UPDATE orders SET status = 'BILLED' WHERE customer_id = :iv_customer;
    DELETE FROM staging WHERE customer_id = :iv_customer;
    MERGE INTO order_totals t USING :lt_open s ON t.order_id = s.order_id
        WHEN MATCHED THEN UPDATE SET t.amount = s.amount
        WHEN NOT MATCHED THEN INSERT VALUES (s.order_id, s.amount);
END;
