package solveDex;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Reference to gotoPreviewPage. The boxed position from the adapter is unboxed before forwarding.
 */
public final class TopicDetailActivity$2
  extends FunctionReferenceImpl
  implements Function1
{
  @Override
  public Object invoke(Object p1)
  {
    invoke(((Number)p1).intValue());
    return Unit.INSTANCE;
  }
  
  public final void invoke(int p1)
  {
    TopicDetailActivity.access$gotoPreviewPage((TopicDetailActivity)receiver, p1);
  }

  public TopicDetailActivity$2(Object receiver)
  {
    super(1, receiver, TopicDetailActivity.class, "gotoPreviewPage", "gotoPreviewPage(I)V", 0);
  }
}
