package topup;

/**
 * The back icon or the title was tapped: leave the amount screen. Stateless, so one INSTANCE.
 */
public final class TopUpAmountBackEvent extends TopUpAmountEvent {
    public static final TopUpAmountBackEvent INSTANCE = new TopUpAmountBackEvent();
}
