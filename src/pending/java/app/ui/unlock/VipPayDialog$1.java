package app.ui.unlock;

import app.vip.order.ui.TimeSlotAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VipPayDialog$1 extends Lambda<TimeSlotAdapter> implements Function0<TimeSlotAdapter> {

  public static final VipPayDialog$1 INSTANCE = new VipPayDialog$1();

  public VipPayDialog$1() {
      super(0);
    }

  @Override
  public final TimeSlotAdapter invoke() {
    return new TimeSlotAdapter();
  }
}
