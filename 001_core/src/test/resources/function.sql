-- As in a design-time .hdbfunction file: the definition without CREATE
function "SALES"."sales.orders::open_orders" (in iv_customer integer, in iv_since date)
returns table (order_id integer, amount decimal(15, 2), created date)
language sqlscript
sql security definer
reads sql data
as
begin
    return select order_id, amount, created
             from orders
            where customer_id = :iv_customer and created >= :iv_since
            order by created desc;
end;
