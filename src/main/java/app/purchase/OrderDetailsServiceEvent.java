package app.purchase;

/**
 * "Report a problem" with this order was tapped. Stateless, so one INSTANCE.
 */
public final class OrderDetailsServiceEvent extends OrderDetailsEvent {
    public static final OrderDetailsServiceEvent INSTANCE = new OrderDetailsServiceEvent();
}
